/*
 * Builds a pop-up that offers up to two items for exchange, looking each one up by ID in the
 * shared itemHeroBackPackList held by the Param singleton. Each item gets one slot for each of its
 * prices that is above zero: one priced in jungong and one in gold. Each slot has an icon, a name,
 * a price label and an exchange button, and a running slot counter places the slots on a
 * two-column grid. Pressing an exchange button looks the item up again by the ID stored in the
 * button's data. It then opens an ItemCountWindow, registers that window with Windows and makes it
 * the current frame in ManageWindow. All components are created in the constructor, and most of
 * the overridden lifecycle and touch methods hand off to ParentWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * Non-full-screen window whose content is fixed at construction; the two stored IDs select which
 * exchange entries are shown.
 */
public class ItemExchangeWindow extends ParentWindow {
	public static int idExchangeItem = 0;
	private int idItem1;
	private int idItem2;

	/**
	 * An ID of zero or less, or one not found in the list, skips that item, so the window shows
	 * between zero and four priced slots; quick close and the close button are added in every
	 * case.
	 */
	public ItemExchangeWindow(int idWindow, int idItem1, int idItem2) {
		super(idWindow);
		this.idItem1 = idItem1;
		this.idItem2 = idItem2;
		addComponentUI(new BackGround("itemexchangebg",
				AnimationConfig.ITEM_EXCHANGE_BG_PNG, 0, 0));
		bFullScreen = false;
		// Exchange slots are laid out two per row, iW apart horizontally and iH vertically
		int idx = 0;
		// With these origins, slot idx sits at x = idx % 2 * 310 + 360 and y = idx / 2 * 160 +
		// 255, so slot 0 is at (360,255), slot 1 at (670,255), slot 2 at (360,415) and slot 3 at
		// (670,415).
		int iX = 360;
		int iY = 255;
		int iW = 310;
		int iH = 160;
		if (this.idItem1 > 0) {
			NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item1 = getExchangeItem(idItem1);
			if (item1 != null) {
				Button b = new Button();
				b.setScale(false);
				b.setButtonBack("itemexchangebg2");
				// Backing frame 18 pixels up and left of the slot origin; idx is still 0 here, so
				// plain iX and iY give the same position as the grid formula for slot 0.
				b.setLocation(new Vec2(iX - 18, iY - 18));
				addComponentUI(b);
				if (item1.price_jungong > 0) {
					Button b1 = new Button();
					b1.setScale(false);
					Bitmap icon = ResourcesPool.CreatBitmap(2,
							"" + item1.icon, "prop");
					b1.setIcon(icon);
					b1.setButtonBack("rheadbg" + item1.trait);
					b1.setData("" + item1.itemID);
					b1.setLocation(new Vec2(iX, iY));
					addComponentUI(b1);
					Button b2 = new Button();
					b2.setScale(false);
					b2.setButtonBack("minijungong");
					// Within a slot, the currency marker sits 110 right and 32 down from the
					// origin, and the labels start 170 right, with the price 40 below the name.
					b2.setLocation(new Vec2(iX + 110, iY + 32));
					addComponentUI(b2);

					addComponentUI(new TextLabel(item1.itemName, iX + 170, iY,
							330, 80, Common.getHeroColor(item1.trait), 24, 0x11));
					addComponentUI(new TextLabel("" + item1.price_jungong, iX + 170,
							iY + 40, 330, 80, 0xffffffff, 24, 0x11));
					Button b3 = new Button();
					b3.setScale(false);
					b3.setButtonBack("exchange1");
					b3.setButtonPressedEffect("exchange2");
					// The item ID is stored as this button's data string, and the listener
					// receives it back as strData.
					b3.setData("" + item1.itemID);
					b3.setLocation(new Vec2(iX + 160, iY + 80));
					addComponentUI(b3);

					b3.addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							// The listener ignores the item captured at build time and parses the
							// stored ID, then searches the list again, so it reads whatever the
							// shared list holds at click time.
							int idx = Integer.parseInt(strData);
							NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item = getExchangeItem(idx);
							// 148 is passed as the new window's ID; 2 is passed together with
							// price_jungong here, and the gold listeners pass 1 together with
							// price_gold.
							ItemCountWindow window = new ItemCountWindow(148,
									idx, item.itemName, item.icon,
									item.price_jungong, 2, item.trait);
							// The window is added to the Windows registry before ManageWindow
							// makes it the current frame.
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					});
					// Advancing idx moves the next slot, whether it is this item's gold slot or
					// the second item's first slot, one grid cell on.
					idx++;
				}
				// The gold slot places its own backing frame at the idx-derived position, because
				// after a jungong slot it lands in slot 1, beside the first frame.
				if (item1.price_gold > 0) {
					Button b1 = new Button();
					b1.setScale(false);
					b1.setButtonBack("itemexchangebg2");
					b1.setLocation(new Vec2(idx % 2 * iW + iX - 18, idx / 2
							* iH + iY - 18));
					addComponentUI(b1);
					Button b2 = new Button();
					b2.setScale(false);
					Bitmap icon = ResourcesPool.CreatBitmap(2,
							"" + item1.icon, "prop");
					b2.setIcon(icon);
					b2.setButtonBack("rheadbg" + item1.trait);
					b2.setData("" + item1.itemID);
					b2.setLocation(new Vec2(idx % 2 * iW + iX, idx / 2 * iH
							+ iY));
					addComponentUI(b2);
					Button b3 = new Button();
					b3.setScale(false);
					b3.setButtonBack("minigold");
					b3.setLocation(new Vec2(idx % 2 * iW + iX + 110, idx / 2
							* iH + iY + 32));
					addComponentUI(b3);

					addComponentUI(new TextLabel(item1.itemName, idx % 2 * iW
							+ iX + 170, idx / 2 * iH + iY, 330, 80, Common
							.getHeroColor(item1.trait), 24, 0x11));
					addComponentUI(new TextLabel("" + item1.price_gold, idx % 2
							* iW + iX + 170, idx / 2 * iH + iY + 40, 330, 80,
							0xffffffff, 24, 0x11));

					Button b4 = new Button();
					b4.setScale(false);
					b4.setButtonBack("exchange1");
					b4.setButtonPressedEffect("exchange2");
					b4.setData("" + item1.itemID);
					b4.setLocation(new Vec2(idx % 2 * iW + iX + 160, idx / 2
							* iH + iY + 80));
					addComponentUI(b4);

					b4.addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							int idx = Integer.parseInt(strData);
							NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item = getExchangeItem(idx);
							ItemCountWindow window = new ItemCountWindow(148,
									idx, item.itemName, item.icon,
									item.price_gold, 1, item.trait);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					});
					idx++;
				}
			}
		}
		// The second item continues the same idx, so its slots follow the first item's; for
		// example, if item1 had both prices, item2's jungong slot starts at slot 2, at (360,415).
		if (this.idItem2 > 0) {
			NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item = getExchangeItem(idItem2);
			if (item != null) {
				Button b = new Button();
				b.setScale(false);
				b.setButtonBack("itemexchangebg2");
				b.setLocation(new Vec2(idx % 2 * iW + iX - 18, idx / 2 * iH
						+ iY - 18));
				addComponentUI(b);
				if (item.price_jungong > 0) {
					Button b1 = new Button();
					b1.setScale(false);
					Bitmap icon = ResourcesPool.CreatBitmap(2,
							"" + item.icon, "prop");
					b1.setIcon(icon);
					b1.setButtonBack("rheadbg" + item.trait);
					b1.setData("" + item.itemID);
					b1.setLocation(new Vec2(idx % 2 * iW + iX, idx / 2 * iH
							+ iY));
					addComponentUI(b1);
					Button b2 = new Button();
					b2.setScale(false);
					b2.setButtonBack("minijungong");
					b2.setLocation(new Vec2(idx % 2 * iW + iX + 110, idx / 2
							* iH + iY + 32));
					addComponentUI(b2);

					addComponentUI(new TextLabel(item.itemName, idx % 2 * iW
							+ iX + 170, idx / 2 * iH + iY, 330, 80, Common
							.getHeroColor(item.trait), 24, 0x11));
					addComponentUI(new TextLabel("" + item.price_jungong, idx
							% 2 * iW + iX + 170, idx / 2 * iH + iY + 40, 330,
							80, 0xffffffff, 24, 0x11));

					Button b3 = new Button();
					b3.setScale(false);
					b3.setButtonBack("exchange1");
					b3.setButtonPressedEffect("exchange2");
					b3.setData("" + item.itemID);
					b3.setLocation(new Vec2(idx % 2 * iW + iX + 160, idx / 2
							* iH + iY + 80));
					addComponentUI(b3);

					b3.addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							int idx = Integer.parseInt(strData);
							NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item = getExchangeItem(idx);
							ItemCountWindow window = new ItemCountWindow(148,
									idx, item.itemName, item.icon,
									item.price_jungong, 2, item.trait);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					});
					idx++;
				}
				if (item.price_gold > 0) {
					Button b1 = new Button();
					b1.setScale(false);
					b1.setButtonBack("itemexchangebg2");
					b1.setLocation(new Vec2(idx % 2 * iW + iX - 18, idx / 2
							* iH + iY - 18));
					addComponentUI(b1);
					Button b2 = new Button();
					b2.setScale(false);
					Bitmap icon = ResourcesPool.CreatBitmap(2,
							"" + item.icon, "prop");
					b2.setIcon(icon);
					b2.setButtonBack("rheadbg" + item.trait);
					b2.setData("" + item.itemID);
					b2.setLocation(new Vec2(idx % 2 * iW + iX, idx / 2 * iH
							+ iY));
					addComponentUI(b2);
					b2.addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							
						}
					});
					Button b3 = new Button();
					b3.setScale(false);
					b3.setButtonBack("minigold");
					b3.setLocation(new Vec2(idx % 2 * iW + iX + 110, idx / 2
							* iH + iY + 32));
					addComponentUI(b3);

					addComponentUI(new TextLabel(item.itemName, idx % 2 * iW
							+ iX + 170, idx / 2 * iH + iY, 330, 80, Common
							.getHeroColor(item.trait), 24, 0x11));
					addComponentUI(new TextLabel("" + item.price_gold, idx % 2
							* iW + iX + 170, idx / 2 * iH + iY + 40, 330, 80,
							0xffffffff, 24, 0x11));

					Button b4 = new Button();
					b4.setScale(false);
					b4.setButtonBack("exchange1");
					b4.setButtonPressedEffect("exchange2");
					b4.setData("" + item.itemID);
					b4.setLocation(new Vec2(idx % 2 * iW + iX + 160, idx / 2
							* iH + iY + 80));
					addComponentUI(b4);

					b4.addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							int idx = Integer.parseInt(strData);
							NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST item = getExchangeItem(idx);
							ItemCountWindow window = new ItemCountWindow(148,
									idx, item.itemName, item.icon,
									item.price_gold, 1, item.trait);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					});
				}
			}
		}

		// Quick close and the close button at (945,125) are set up only after all slots are built,
		// so the close button is the last component added.
		setQuickClose(true);
		closeButton(945, 125);
		setListener();
	}

	/**
	 * Walks the list in order and returns the first non-null entry whose itemID equals idItem,
	 * skipping null entries and returning null when no entry matches.
	 */
	private NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST getExchangeItem(
			int idItem) {
		for (int i = 0; i < Param.getInstance().itemHeroBackPackList.size(); i++) {
			NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST temp = Param
					.getInstance().itemHeroBackPackList.get(i);
			if (temp != null && temp.itemID == idItem) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Adds a button with normal and pressed images at the given position; pressing it calls
	 * close().
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	@Override
	public void onClick() {

	}

	/**
	 * Called last by the constructor and currently adds nothing.
	 */
	public void setListener() {

	}

	/**
	 * Returns true without drawing anything itself.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	/**
	 * Reports zero resources to load, matching loadResource below, which returns false.
	 */
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	/**
	 * Each touch handler passes the event to ParentWindow and then returns true, whatever the
	 * parent returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float touchScreenX,
			float touchScreenY) {
		super.onTouchEventDown(event, touchScreenX, touchScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float touchScreenX,
			float touchScreenY) {
		super.onTouchEventMove(event, touchScreenX, touchScreenY);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float touchScreenX,
			float touchScreenY) {
		super.onTouchEventPointerDown(event, touchScreenX, touchScreenY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float touchScreenX,
			float touchScreenY) {
		super.onTouchEventUp(event, touchScreenX, touchScreenY);
		return true;
	}

	/**
	 * Marks the window to be shown when it is the current frame.
	 */
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Removes this window from the Windows registry using the windowID inherited from
	 * ParentWindow; the close button and quick close are how the user reaches it.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
