/*
 * Shows a quantity picker for one package item, then sends one of three server requests depending
 * on the mode the caller passes: mode 0 uses the item, mode 3 sells it, and any other value
 * converts it into hero souls. The constructor lays out a background, the item name coloured by
 * its trait, the icon, a count label, plus and minus buttons, a mode-specific confirm button and a
 * close button. The plus and minus listeners share iItemCount with the confirm listener, which
 * reads it when the request is sent. After a request goes out, the window closes and the manager's
 * network-loading flag is set.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 
 * 快速使用物品窗口 道具
 */
public class QuickUseItemWindow extends ParentWindow {


	private PackageObject item;
	
	/**
	 * Quantity the player has picked. It starts at the full stack size and is moved only by the
	 * plus and minus buttons.
	 */
	private int iItemCount;

	// 0 使用道具 3 出售 其他为武将化魂
	private int iType;

	/**
	 * Label that shows iItemCount; each change to the count rewrites its text.
	 */
	private TextLabel uiRecruitCount;

	public QuickUseItemWindow(int idWindow, PackageObject item, int iType) {
		super(idWindow);

		this.item = item;

		this.iType = iType;
		
		this.backGroundButton(400, 280);

		this
				.addComponentUI(new TextLabel(item.getItemname(), 630, 290, 375, 50,
						Common.getHeroColor(item.getTrait()), 24, 17));

		// Starting at the full count means the plus button does nothing until minus has been
		// pressed. With a stack of 5, the label reads 5, and one minus press gives 4.
		this.iItemCount = item.getCount();

		this.uiRecruitCount = new TextLabel(iItemCount + "", 750, 357, 375,
				50, Color.YELLOW, 24, 17);

		
		this.addComponentUI(uiRecruitCount);
		
		// 添加道具图
		itemIcon(435, 357);
		// 添加
		addCount(640, 354);
		// 减少
		removeCount(800, 354);
		
		// 确定按钮
		confirmButton(685, 410);
		
		this.bFullScreen = false;

		// 添加关闭按钮
		closeButton(840, 260);
	}


	private void itemIcon(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);

		Bitmap icon = ResourcesPool.CreatBitmap(
				2, item.getIcon() + "",
				"prop");

		b.setIcon(icon);
		b.setButtonBack("rheadbg" + item.getTrait());
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);
	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        添加 按钮
	 */
	public void addCount(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("add1");
		b.setButtonPressedEffect("add2");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		this.addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// The upper limit is read from the item again on each press.
				if (iItemCount < item.getCount()) {

					iItemCount++;
					uiRecruitCount.setLabelText(iItemCount + "");
				}
			}
		});

	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        减少
	 */
	public void removeCount(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("remove1");
		b.setButtonPressedEffect("remove2");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		this.addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				iItemCount--;
				// Floors the count at 1, so pressing minus at 1 leaves it at 1 and the label is
				// rewritten unchanged.
				if (iItemCount < 1) {
					iItemCount = 1;
				}
				uiRecruitCount.setLabelText(iItemCount + "");
			}
		});

	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        背景
	 */
	private void backGroundButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("quickacountuse");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	/**
	 * 
	 * 添加关闭按钮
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
				// Removes window 126 through the window manager rather than through close().
				Windows.getInstance().removeWindows(
						126);
			}
		});
	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        确认按钮
	 */
	
	private void confirmButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);

		// The confirm button's images are picked by the same three-way mode test as its click
		// action below, so the two tests must stay in step.
		if (iType == 0) {

			b.setButtonBack("itemuse1");

			b
					.setButtonPressedEffect("itemuse2");
			
		} else if (iType == 3) {
			
			b.setButtonBack("itemsale1");
			
			b.setButtonPressedEffect("itemsale2");
			
		} else {
			
			b.setButtonBack("changesoul1");
			
			b.setButtonPressedEffect("changesoul2");
		}

		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
				if (iType == 0) {

					// Closes first, then sends the use request with the item id and the picked
					// count. The remaining arguments 2, 2, -1 and 0 are passed as fixed values.
					if (iItemCount > 0) {
						close();
						NetItem.getInstance().sendReplyPacket_item_bag_manipulate(
								2,
								2,
								item.getItemid(), iItemCount, -1, (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				} else if (iType == 3) {

					// A sale asks for confirmation first, and only the dialog's button sends the
					// request. The dialog shows salecoin times count, so 3 items at 20 coins each
					// show 60.
					PopDialog
							.showDialog(
									"出售一共能获得"
											+ (item.getSalecoin() * iItemCount)
											+ "铜币，是否出售？")
							.addOnClickListener(new ButtonListener() {

								@Override
								public void buttonOnClickAction(int buttonID,
										String strData) {
									close();

									// The first argument is 0 for item types below 5 and 1
									// otherwise. After sending, window 61 is also removed.
									NetItem
											.getInstance()
											.sendReplyPacket_item_sell_item(
													item.getItemttype() < 5 ? 0
															: 1,
													item.getItemid(),
													iItemCount,
													(byte) 0);

									Windows
											.getInstance()
											.removeWindows(
													61);

									ManageWindow.getManageWindow().setNetLoad(
											true);
								}
							});
				}else {
					
					// Soul conversion uses the same sell request with the first argument fixed at
					// 1. Its dialog shows salecoin times count as the soul total.
					PopDialog.showDialog(
							"武将化魂不能恢复，化魂会获得" 
									+ (item.getSalecoin() * iItemCount) + "将魂,是否继续？").addOnClickListener(new ButtonListener() {

										@Override
										public void buttonOnClickAction(int buttonID, String strData) {
											close();
											NetItem.getInstance().sendReplyPacket_item_sell_item(1, item.getItemid(), iItemCount, (byte) 0);
											ManageWindow.getManageWindow().setNetLoad(true);
										}
									});
				}
			}
		});	
	}
	
	
	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// Each touch handler lets the parent handle the event, then returns true so the event is
		// reported as handled.
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		
	}

	@Override
	public int getResourceCount() {
		return 0;
	}


}
