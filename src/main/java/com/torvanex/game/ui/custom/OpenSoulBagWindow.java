/*
 * Shows a dialog for unlocking a bag slot: a background image, labels with iMoneyCount and
 * iSoulBag, a confirm button and a close button. Confirming removes the dialog, sends the unlock
 * request for iSoulBag and flags network loading. Closing only removes the window. Unlike the
 * skill windows, it asks to be displayed in ready rather than in its constructor.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.net.NetItem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * [购买格子]
 */
public class OpenSoulBagWindow extends ParentWindow {
	/**
	 * Kept for the confirm handler's unlock request and also shown as a label.
	 */
	private int iSoulBag;

	public OpenSoulBagWindow(int idWindow, int iSoulBag, int iMoneyCount) {
		super(idWindow);
		this.iSoulBag = iSoulBag;

		bgButton(170, 175);
		updateButton(350, 285);

		// Both values are shown as plain decimal text at fixed positions beside each other.
		addComponentUI(new TextLabel(iMoneyCount + "", 246, 233, 150, 80, -1,
				14, 17));
		addComponentUI(new TextLabel(iSoulBag + "", 362, 233, 150, 80, -1, 14,
				17));

		closeButton(600, 155);
		bFullScreen = false;
	}

	private void updateButton(int iX, int iY) {
		Button bConfirm = new Button();
		bConfirm.setScale(false);
		bConfirm.setButtonBack("queding0");
		bConfirm.setButtonPressedEffect("queding1");
		bConfirm.setLocation(new Vec2(iX, iY));
		addComponentUI(bConfirm);
		bConfirm.addOnClickListener(new ButtonListener() {

			// The window is removed before the request is sent; the request carries iSoulBag, 1
			// and 0, and loading is flagged afterwards.
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
				NetItem.getInstance().sendReplyPacket_item_bagunlock(iSoulBag,
						1, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		// The close button has no pressed effect, unlike the confirm button.
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("kuozhanbeibao");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	@Override
	public boolean loadResource(int stepFlag) {

		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		// The window is marked for display here rather than in the constructor.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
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
	public boolean paint(Canvas c) {
		return false;
	}

	public void close() {
		// Removes this dialog from Windows by windowID; both buttons call this.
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
	public int getResourceCount() {
		return 0;
	}
}
