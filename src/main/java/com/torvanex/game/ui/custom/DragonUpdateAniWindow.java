/*
 * Plays the dragon level-up animation chosen by iLevel over a prompt background, in a window that
 * is not full screen. update polls the animation each tick, and when it has played, removes this
 * window. Level 7 then starts the wish sequence at stage 1. Other levels bring back the major city
 * map and the guide dialog only when window 94 is absent and the map exists.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class DragonUpdateAniWindow extends ParentWindow{
	private BackGround bgDragonUpdateAni;
	/**
	 * Chooses both the animation shown and the path taken after it has played.
	 */
	private int iLevel;
	public DragonUpdateAniWindow(int idWindow, int iLevel) {
		super(idWindow);
		bFullScreen = false;
		this.iLevel = iLevel;
		addComponentUI(new BackGround("getdrangonaniprompt", AnimationConfig.DRANGON_PROMPT_ANI_PNG, 0, 0));
		// Level n uses animation n-1 for levels 2 to 7, e.g. level 4 uses DRANGON_UPDATE_ANI3_PNG.
		// For any other level the field stays null, and update's hand-off never runs.
		if(iLevel == 2){
			bgDragonUpdateAni = new BackGround("getdrangonani1", AnimationConfig.DRANGON_UPDATE_ANI1_PNG, 0, 0);
		}else if(iLevel ==3){
			bgDragonUpdateAni = new BackGround("getdrangonani2", AnimationConfig.DRANGON_UPDATE_ANI2_PNG, 0, 0);
		}else if(iLevel ==4){
			bgDragonUpdateAni = new BackGround("getdrangonani3", AnimationConfig.DRANGON_UPDATE_ANI3_PNG, 0, 0);
		}else if(iLevel ==5){
			bgDragonUpdateAni = new BackGround("getdrangonani4", AnimationConfig.DRANGON_UPDATE_ANI4_PNG, 0, 0);
		}else if(iLevel ==6){
			bgDragonUpdateAni = new BackGround("getdrangonani5", AnimationConfig.DRANGON_UPDATE_ANI5_PNG, 0, 0);
		}else if(iLevel ==7){
			bgDragonUpdateAni = new BackGround("getdrangonani6", AnimationConfig.DRANGON_UPDATE_ANI6_PNG, 0, 0);
		}
		addComponentUI(bgDragonUpdateAni);
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}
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
		return false;
	}
	@Override
	public void update() {
		super.update();
		// Checked on every update tick after ParentWindow's own update, so the hand-off follows
		// the frame on which the animation reports it is done.
		if(bgDragonUpdateAni != null && bgDragonUpdateAni.bPlayDone()){
			Windows.getInstance().removeWindows(windowID);
			// Level 7 opens DragonWishWindow at stage 1, which DragonRewardWindow later advances
			// to stages 2 and 3.
			if(iLevel == 7){
				DragonWishWindow duWindow = new DragonWishWindow(205, 1);
				Windows.getInstance().addWindows(duWindow);
				ManageWindow.getManageWindow().setCurrentFrame(duWindow);
			}else if(Windows.getInstance().getWindowByID(94) == null && Windows.getInstance().getMajorCityMap() != null){
				Windows.getInstance().getMajorCityMap().showWindow();
				GuideDialog.showDialog();
			}
		}
	}
	@Override
	public void ready() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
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
		close();
		return true;
	}
}
