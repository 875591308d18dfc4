/*
 * Modal window that lets the player switch to another country. The constructor adds the
 * background, a warning label, three country buttons and a close button, and the nation string in
 * Param decides which button is marked as current. Tapping another country opens a confirmation
 * dialog that quotes the static iGold cost. Confirming closes this window, sends the change
 * request through NetCombat and turns on the network-loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ChangeCountryWindow extends ParentWindow {

	/**
	 * Indexed by button position, so entries 0, 1 and 2 must match the order used when idCountry
	 * is derived below.
	 */
	private String [] strCountryNameList = new String[]{"魏", "蜀", "吴"};
	/**
	 * Written by the country button listener and read later by the dialog's confirm listener, so
	 * the request carries whichever country was tapped last.
	 */
	private int idx;
	/**
	 * Keeps its default of 0 when no city information or nation is available, so the first button
	 * then shows as current.
	 */
	private int idCountry;
	/**
	 * Static, so all instances share one value, and it is read when the dialog text is built
	 * rather than when the window is created.
	 */
	public static int iGold;

	public ChangeCountryWindow(int idWindow) {
		super(idWindow);
		this.addComponentUI(new BackGround("changecountrybg", AnimationConfig.CHANGE_COUNTRY_BG_PNG, 0, 0));
		this.addComponentUI(new TextLabel("注意：变更国家之后，本周国战积分和今日积分清零", 640, 215, 1000, 80, Color.RED, 24, 17));
		// Matches by substring, so any nation text that contains neither of the first two names
		// falls to index 2.
		if(Param.getInstance().majorCityInformation != null && Param.getInstance().majorCityInformation.getNation() != null){
			if(Param.getInstance().majorCityInformation.getNation().indexOf("魏") >= 0){
				idCountry = 0;
			}else if(Param.getInstance().majorCityInformation.getNation().indexOf("蜀") >= 0){
				idCountry = 1;
			}else{
				idCountry = 2;
			}
		}
		// Must run after idCountry is set, because each button's image is chosen by comparing its
		// index against it.
		this.changeListButton();
		this.closeButton(960, 130);
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
		this.bFullScreen = false;
	}
	
	private void changeListButton(){
		int iX = 365;
		int iY = 510;
		int iW = 205;
		for (int i = 0; i < 3; i++) {
			Button bGetReward = new Button();
			bGetReward.setScale(false);
			// Buttons sit 205 apart in one row: x = 365, 570 and 775, all at y = 510.
			bGetReward.setLocation(new Vec2(i * iW + iX, iY));
			// The current country's button gets no pressed effect, and the idx check in its
			// listener ignores clicks on it.
			if(i == idCountry){
				bGetReward.setButtonBack("curnation");
				bGetReward.setButtonPressedEffect(null);
			}else{
				bGetReward.setButtonBack("ccwindowchange" + 1);
				bGetReward.setButtonPressedEffect("ccwindowchange" + 2);
			}

			bGetReward.setData(i + "");
			this.addComponentUI(bGetReward);
			bGetReward.addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idx = Integer.parseInt(strData);
					if(idx != idCountry){
						PopDialog.showDialog("变更为" + strCountryNameList[idx] + "国，需要" + iGold + "元宝，是否变更国家？\n   \n~&18&注意：变更国家后，本周国战积分与今日积分将清零！~&0&")
						.addOnClickListener(new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
								// The window closes before the request is sent, and the loading
								// state is turned on after it.
								close();
								NetCombat.getInstance().sendReplyPacket_combat_guojia_modify(idx, (byte)0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
					}
				}
			});
		}
	}
	
	private void closeButton(int iX, int iY){	
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	@Override
	public void ready() {
		
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void onClick() {
		
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		
		
		return false;
	}

	@Override
	public int getResourceCount() {
		
		return 0;
	}

	@Override
	public boolean loadResource(int idResource) {

		return false;
	}


	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	public void setListener() {
		
	}

}
