/*
 * Shows a purchase dialog for one item: the constructor builds the name, icon, price and count
 * labels and buttons, and the add/remove buttons and typed input all change the shared iItemCount
 * and redraw the count and total price. update() polls a static text field that
 * TextFeildEditActivity fills after the count label is tapped, so a typed amount shows up on a
 * later frame. The sale button closes the window, then sends either a mall purchase or, when iType
 * is 3, a recharge-reward request, and raises the network-loading flag.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class MallInputCountWindow extends ParentWindow {
	private TextLabel tlCount;
	/**
	 * Quantity to buy; starts at 1 and every path that changes it keeps it at 1 or more.
	 */
	private int iItemCount = 1;
	private int idItem;
	private int iMoney;
	private int idHero = -1;
	/**
	 * 1 selects the "minijungong" price icon, other values the "minigold" one; 3 also hides the
	 * quantity buttons and switches the sale request.
	 */
	private int iType = 0;

	private TextLabel tlMoney;

	public MallInputCountWindow(int idWindow, int idItem, String strName,
			int iIcon, int iMoney, int iColor, int idHero, int iType) {
		super(idWindow);
		this.idItem = idItem;
		this.iType = iType;
		this.iMoney = iMoney;
		this.idHero = idHero;
		bg(400, 280);
		addComponentUI(new TextLabel(strName, 640, 290, 330, 80, Common
				.getHeroColor(iColor), 24, 17));
		// Starts as the unit price because the count starts at 1; later updates show iItemCount *
		// iMoney.
		tlMoney = new TextLabel("" + iMoney, 630, 425, 330, 80, Color.WHITE,
				24, 5);
		addComponentUI(tlMoney);
		tlCount = new TextLabel("" + iItemCount, 750, 360, 330, 80,
				Color.WHITE, 24, 17);
		addComponentUI(tlCount);
		Button button = new Button();
		button.setScale(false);
		// The item icon sits on a frame whose image name carries the item's colour index.
		Bitmap bmp = ResourcesPool.CreatBitmap(2, ""
				+ iIcon, "prop");
		button.setIcon(bmp);
		button.setButtonBack("rheadbg" + iColor);
		button.setLocation(new Vec2(435, 360));
		addComponentUI(button);
		Button moneyButton = new Button();
		moneyButton.setScale(false);
		if (iType == 1) {
			moneyButton.setButtonBack("minijungong");
		} else {
			moneyButton.setButtonBack("minigold");
		}
		moneyButton.setLocation(new Vec2(570, 417));
		addComponentUI(moneyButton);
		// With iType 3 the count cannot be stepped, and the sale button sends only idItem with no
		// count.
		if (iType != 3) {
			addCount(813, 354);
			removeCount(638, 354);
		}
		saleCount(750, 415);
		// Marks the dialog as not full screen.
		bFullScreen = false;
		closeButton(840, 260);
	}

	/**
	 * Adds the dialog background image first, so the labels and buttons added after it are listed
	 * above it.
	 */
	public void bg(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("itemcountbg");
		button.setLocation(new Vec2(iX, iY));
		button.setFocus(true);
		addComponentUI(button);
	}

	public void addCount(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("add1");
		button.setButtonPressedEffect("add2");
		button.setLocation(new Vec2(iX, iY));
		button.setFocus(true);
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Total is recomputed from the new count, e.g. count 3 at price 20 shows 60.
				iItemCount++;
				tlCount.setLabelText("" + iItemCount);
				tlMoney.setLabelText("" + iItemCount * iMoney);
			}
		});
	}

	public void removeCount(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("remove1");
		button.setButtonPressedEffect("remove2");
		button.setLocation(new Vec2(iX, iY));
		button.setFocus(true);
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Decrement then clamp, so pressing remove at 1 leaves the count at 1.
				iItemCount--;
				if (iItemCount < 1) {
					iItemCount = 1;
				}
				tlCount.setLabelText("" + iItemCount);
				tlMoney.setLabelText("" + iItemCount * iMoney);

			}
		});
	}

	public void saleCount(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("sale1");
		button.setButtonPressedEffect("sale2");
		button.setLocation(new Vec2(iX, iY));
		button.setFocus(true);
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window is removed before the request is sent; the reply is handled elsewhere
				// while the loading flag is up.
				close();
				// Recharge-reward path: sends only the item id and a zero byte, ignoring the
				// count.
				if (iType == 3) {
					NetTask.getInstance().sendReplyPacket_task_rechargreward(
							idItem, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					// Purchase path passes count, price type and hero id, so the server receives
					// the same quantity the label shows.
					NetMall.getInstance().sendReplyPacket_mall_buymallgoods(
							idItem, iItemCount, iType, idHero,
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("guanbi1");
		button.setButtonPressedEffect("guanbi2");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	/**
	 * Left empty: every button gets its listener as it is created.
	 */
	public void setListener() {

	}

	/**
	 * Draws nothing itself and reports true; the visible content comes from the components added
	 * in the constructor.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int iIndex) {
		return false;
	}

	@Override
	public void update() {
		super.update();
		// textContent is a static handoff from TextFeildEditActivity; it stays null until the user
		// submits text there.
		if (TextFeildEditActivity.textContent != null) {
			try {
				int iCount = Integer
						.parseInt(TextFeildEditActivity.textContent);
				// Zero, negative or unparseable input leaves the old count; e.g. "5" at price 20
				// sets count 5 and total 100, while "abc" throws, is caught, and changes nothing.
				if (iCount > 0) {
					iItemCount = iCount;
					tlCount.setLabelText("" + iItemCount);

					tlMoney.setLabelText("" + iItemCount * iMoney);
				}

			} catch (Exception e) {

			}

			// Cleared after every attempt so each submitted value is read only once, even when it
			// was rejected.
			TextFeildEditActivity.textContent = null;
		}
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}

	/**
	 * Unregisters this window from the global window list by its id.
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

	@Override
	public void onTouch(MotionEvent currentEvent) {
		super.onTouch(currentEvent);
	}

	/**
	 * The touch handlers forward to the base class and then report true whatever it returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		super.onTouchEventDown(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		super.onTouchEventMove(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent currentEvent,
			float fScreenX, float fScreenY) {
		super.onTouchEventPointerDown(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		// The base class handles button taps before the label region is checked.
		super.onTouchEventUp(currentEvent, fScreenX, fScreenY);
		// tapping the count label opens text input for a typed amount
		if (fScreenX > 720 && fScreenX < 810 && fScreenY > 360
				&& fScreenY < 400) {
			Intent intent = new Intent(GameActivity.getInstance(),
					TextFeildEditActivity.class);
			GameActivity.getInstance().startActivity(intent);
		}

		return true;
	}

}
