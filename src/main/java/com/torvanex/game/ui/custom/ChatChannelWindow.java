/*
 * Small popup listing three chat channel buttons stacked vertically. Tapping one looks up the chat
 * window by ID 97, tells it to switch to the button's index plus one, and closes the popup. A
 * touch release that the base class reports as unhandled also closes it. When a guide step targets
 * this window, showWindow finds the matching button and writes the guide's box and pointer
 * position into the shared ManageWindow.guideStep.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ChatChannelWindow extends ParentWindow {

	/**
	 * Kept as a field so showWindow can find a button by its data when placing a guide step.
	 */
	private Button[] bIconList;

	public ChatChannelWindow(int idWindow) {
		super(idWindow);
		this.bFullScreen = false;
		this.bIconList = new Button[3];
		int iX = 40;
		int iY = 535;
		int iH = 55;
		for(int i = 0; i < this.bIconList.length; i++){
			this.bIconList[i] = new Button();
			this.bIconList[i].setScale(false);
			// Rows are 55 apart: y = 535, 590 and 645, all at x = 40.
			this.bIconList[i].setLocation(new Vec2(iX, i * iH + iY));
			this.bIconList[i].setButtonBack("chatchannel" + (i + 1));
			this.bIconList[i].setButtonPressedEffect("chatchannelp" + (i + 1));
			// Data holds the zero-based index as text. The listener parses it back, and guide
			// steps compare their pageindex against it.
			this.bIconList[i].setData(i + "");
			this.addComponentUI(this.bIconList[i]);
			this.bIconList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// 97 is the chat window
					ChatWindow bwindow = (ChatWindow)Windows.getInstance().getWindowByID(97);
					if(bwindow != null){
						// Channels are numbered from 1, so the first button selects channel 1. If
						// the chat window is not open, nothing is updated, but the popup still
						// closes.
						bwindow.updateChannel(idx + 1);
					}
					ChatChannelWindow.this.close();
				}
			});
		}
		this.setScale(90, 560);
		this.setMasking(false);
		this.setQuickClose(true);
		this.setListener();
	}
	
	public void cancelButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("gamenoticeknow1");
		b.setButtonPressedEffect("gamenoticeknow2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				ChatChannelWindow.this.close();
			}
		});
	}	

	public void setListener() {

	}
	
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}
	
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
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		// A release that the base class reports as unhandled closes the popup, yet the event is
		// still reported as consumed.
		if(!bool){
			close();
		}
		return true;
	}
	
	@Override
	public void onClick() {
		
	}

	@Override
	public void ready() {
		
		this.setCurrentFrameShowWindow(true);
		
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
		super.showWindow();
		// Only guide steps aimed at this window with a pageindex of 0 or more (a button index) are
		// positioned here.
		if(ManageWindow.guideStep != null && this.guideAnimation != null && ManageWindow.guideStep.windowID == this.windowID && ManageWindow.guideStep.pageindex >= 0){
			// Without the major city map, or with no button whose data matches, lx and ly keep
			// whatever values they already held.
			if(Windows.getInstance().getMajorCityMap() != null){
				for(int i = 0; i < bIconList.length; i++){
					Button b = this.bIconList[i];
					if(b != null && b.getData() != null && b.getData().equals(ManageWindow.guideStep.pageindex + "")){
						ManageWindow.guideStep.lx = b.getLocationX();
						ManageWindow.guideStep.ly = b.getLocationY();
						break;
					}
				}
			}
			// The box is 105 wide and 110 tall from the button's corner. Shift binds after
			// subtraction, so the half width is 105 >> 1 = 52. For the button at (40, 590): rx =
			// 145 and ry = 700. Icon 1 gives (197, 700), icon 2 gives (197, 590), icon 3 gives
			// (145, 645) and icon 4 gives (40, 645). Any other icon leaves x and y unchanged.
			ManageWindow.guideStep.rx = ManageWindow.guideStep.lx + 105;
			ManageWindow.guideStep.ry = ManageWindow.guideStep.ly + 110;
			if(ManageWindow.guideStep.icon == 1){
				ManageWindow.guideStep.x = ManageWindow.guideStep.rx + (ManageWindow.guideStep.rx - ManageWindow.guideStep.lx >> 1);
				ManageWindow.guideStep.y = ManageWindow.guideStep.ry;
			}else if(ManageWindow.guideStep.icon == 2){
				ManageWindow.guideStep.x = ManageWindow.guideStep.rx + (ManageWindow.guideStep.rx - ManageWindow.guideStep.lx >> 1);
				ManageWindow.guideStep.y = ManageWindow.guideStep.ly;
			}else if(ManageWindow.guideStep.icon == 3){
				ManageWindow.guideStep.x = ManageWindow.guideStep.rx;
				ManageWindow.guideStep.y = ManageWindow.guideStep.ly + (ManageWindow.guideStep.ry - ManageWindow.guideStep.ly >> 1);
			}else if(ManageWindow.guideStep.icon == 4){
				ManageWindow.guideStep.x = ManageWindow.guideStep.lx;
				ManageWindow.guideStep.y = ManageWindow.guideStep.ly + (ManageWindow.guideStep.ry - ManageWindow.guideStep.ly >> 1);
			}
		}
	}

}
