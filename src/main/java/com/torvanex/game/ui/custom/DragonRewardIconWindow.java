/*
 * Shows a full-screen reward prompt made of a background, a guide animation and a zooming reward
 * icon. The first tap on the icon hides the guide, swaps the icon image and sets bCloseStart.
 * paint then counts frames, and after more than 20 of them it replaces this window with a
 * DragonGetRewardWindow made the current frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class DragonRewardIconWindow extends ParentWindow{
	private BackGround bgPrompt;
	private Button bRewardIcon;
	public DragonRewardIconWindow(int idWindow) {
		super(idWindow);
		bFullScreen = true;
		addComponentUI(new BackGround("dragonwishbg", AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));
		// Kept in a field so the icon's click listener can hide it when the countdown starts.
		bgPrompt = new BackGround("guide", AnimationConfig.GUIDE_PNG_STRING, 755, 440);
		bgPrompt.setAnimation(2);
		addComponentUI(bgPrompt);
		// Builds the clickable icon, which the listener later switches from "dragonrewardicon1" to
		// "dragonrewardicon2".
		dragonWishSuccessButton(550, 300);
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}
	
	/**
	 * 龙许愿成功界面
	 * */
	private void dragonWishSuccessButton(int iX, int iY){
		bRewardIcon = new Button();
		bRewardIcon.setScale(false);
		bRewardIcon.setButtonBack("dragonrewardicon1");
		bRewardIcon.setZoom(true);
		bRewardIcon.setFillOut(false);
		bRewardIcon.setZoomStep(2);
		bRewardIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bRewardIcon);
		bRewardIcon.addOnClickListener(new ButtonListener() {
    		@Override
    		public void buttonOnClickAction(int buttonID, String strData) {
    			// The guard makes only the first tap count, so later taps neither reset the
    			// counter nor repeat the image swap.
    			if(bCloseStart == false){
    				bgPrompt.setVisiable(false);
    				bRewardIcon.setButtonBack("dragonrewardicon2");
    				bCloseStart = true;
    			}
    		}
    	});
	}
	/**
	 * Written once by the click listener and read by paint on every frame, so the tap and the
	 * timed hand-off share no other state.
	 */
	private boolean bCloseStart;
	/**
	 * Counts paint calls made after the tap, starting from the default 0.
	 */
	private int iCloseCount;
	
	@Override
	public void close() {
		
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void hideWindow() {
		super.showWindow();
	}
	@Override
	public boolean loadResource(int index) {
		return false;
	}
	@Override
	public void onClick() {
		
	}
	@Override
	public boolean paint(Canvas canvas) {
		if(bCloseStart == true){
			// Counting starts only after the tap, so the hand-off runs on the 21st paint call
			// after it.
			iCloseCount ++;
			if(iCloseCount > 20){
				// This window is removed before the next one is added and set as the current
				// frame.
				Windows.getInstance().removeWindows(windowID);
				DragonGetRewardWindow duWindow = new DragonGetRewardWindow(209);
				Windows.getInstance().addWindows(duWindow);
				ManageWindow.getManageWindow().setCurrentFrame(duWindow);
			}
		}
		// Returns false in every case; this window draws nothing itself beyond its components.
		return false;
	}
	@Override
	public void update() {
		super.update();
	}
	@Override
	public void ready() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	/**
	 * Each touch handler forwards the event to ParentWindow and then returns true, so every touch
	 * is reported as consumed.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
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
}
