/*
 * Full-screen screen that shows the dragon art and a zooming completion banner, then hands over to
 * the reward icon window without any input. Neither button has a listener, and close does nothing.
 * The hand-off comes from paint, which counts its calls and on the 21st removes this window and
 * makes a new DragonRewardIconWindow, id 208, the current frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class DragonWishCompletedWindow extends ParentWindow {

	public DragonWishCompletedWindow(int idWindow) {
		super(idWindow);
		bFullScreen = true;
		addComponentUI(new BackGround("dragonwishbg", AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));
		dragonBgButton(370, 45);
		dragonWishSuccessButton(300, 420);
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}

	private void dragonBgButton(int iX, int iY) {// 龙本体
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dragonicon");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void dragonWishSuccessButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "dragonwishcompleted", "ui_menu");
		b.setIcon(bIcon);
		b.setButtonBack("dragonwishtextbg");
		// The banner zooms in steps of 2 with fill-out turned off.
		b.setZoom(true);
		b.setFillOut(false);
		b.setZoomStep(2);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public void onClick() {

	}

	/**
	 * Starts true and is never cleared here, so the countdown in paint begins with the first
	 * paint.
	 */
	private boolean bCloseStart = true;

	private int iCloseCount;

	private int iCloseiAlpha;

	@Override
	public void close() {

	}

	@Override
	public void hideWindow() {
		super.showWindow();
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public boolean paint(Canvas canvas) {
		if (bCloseStart) {
			// One tick per paint call; the hand-off happens once the count passes 20.
			iCloseCount++;
			if (iCloseCount > 20) {
				iCloseiAlpha += 20;
				// This window is removed before the reward window is added and set as the current
				// frame.
				Windows.getInstance().removeWindows(windowID);
				DragonRewardIconWindow duWindow = new DragonRewardIconWindow(208);
				Windows.getInstance().addWindows(duWindow);
				ManageWindow.getManageWindow().setCurrentFrame(duWindow);
			}
		}
		return false;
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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void ready() {

	}

}
