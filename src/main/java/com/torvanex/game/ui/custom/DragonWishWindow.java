/*
 * Shows the wish chosen by idxWish as dragon art, a matching text banner and a confirm button,
 * fading in from a white overlay. The index picks both the banner bitmap and the button's normal
 * and pressed images. Clicking the button removes this window and makes a new DragonRewardWindow,
 * id 206, carrying the same index, the current frame. The fade runs in paint and is gated by a
 * static flag shared by every instance.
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
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class DragonWishWindow extends ParentWindow {

	private int idxWish;

	public DragonWishWindow(int idWindow, int idxWish) {
		super(idWindow);
		bFullScreen = false;
		this.idxWish = idxWish;
		addComponentUI(new BackGround("dragonwishbg", AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));
		dragonBgButton(370, 45);
		dragonWishTextButton(270, 420);
		dragonWishButton(395, 560);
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

	private void dragonWishTextButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		// The banner bitmap name is formed by appending the wish index.
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "dragonwishtext" + idxWish, "ui_menu");
		b.setIcon(bIcon);
		b.setButtonBack("dragonwishtextbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void dragonWishButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		// Each wish owns a consecutive pair of images. For example, idxWish 2 gives dragonwishb3
		// and, when pressed, dragonwishb4; idxWish 1 gives b1 and b2.
		b.setButtonBack("dragonwishb" + ((idxWish - 1) * 2 + 1));
		b.setButtonPressedEffect("dragonwishb" + ((idxWish - 1) * 2 + 2));
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removal comes first; then the reward window gets the same wish index and becomes
				// the current frame.
				DragonWishWindow.this.close();
				DragonRewardWindow duWindow = new DragonRewardWindow(206, DragonWishWindow.this.idxWish);
				Windows.getInstance().addWindows(duWindow);
				ManageWindow.getManageWindow().setCurrentFrame(duWindow);
			}
		});
	}

	/**
	 * Starts above the 255 maximum because paint subtracts 20 before its first draw, giving 236.
	 */
	private int iCloseiAlpha = 256;

	/**
	 * Static, so all instances share it: after one fade ends, later windows of this class skip the
	 * fade while it stays false.
	 */
	public static boolean bCloseStart = true;

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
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
		// Each paint lowers the white overlay by 20 (236, 216 and so on). The 13th call reaches
		// -4, which Math.max draws as 0, and the fade stops.
		if (bCloseStart) {
			iCloseiAlpha -= 20;
			canvas.drawARGB(Math.max(iCloseiAlpha, 0), 255, 255, 255);
			if(iCloseiAlpha<=0)
				bCloseStart = false;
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
