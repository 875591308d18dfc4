/*
 * Shows a popup with the resource-war rules. It holds a frame image, the rule text from
 * ResourceWarWindows.strRwRule in a white 400 by 245 box, and a close button at the frame's top
 * right.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ResWarRuleWindow extends ParentWindow{

	/**
	 * The rule text is passed to the label once here, so later changes to strRwRule do not reach a
	 * popup that is already open.
	 */
	public ResWarRuleWindow(int idWindow) {
		super(idWindow);
		bgButton(180, 75);
		addComponentUI(new TextLabel(ResourceWarWindows.strRwRule, 200, 125, 400, 245, 0xffffffff, 14, 5));
		closeButton(590, 75);
		bFullScreen = false;
	}
	
	/**
	 * Builds a close button from the guanbi images with a pressed effect; the constructor places
	 * the X button instead.
	 */
	private void closeTitleButton(int iX , int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi0");
		b.setButtonPressedEffect("guanbi1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	/**
	 * Plain X image with no pressed effect; a tap removes the popup.
	 */
	private void closeButton(int iX , int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	/**
	 * Rule frame drawn as a button with no listener.
	 */
	private void bgButton(int iX , int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guizeshuomingkuang");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	/**
	 * Paints nothing itself and returns false.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	/**
	 * Each touch handler forwards to the parent window and returns true, marking the event as
	 * handled.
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

	@Override
	public void onClick() {
		
	}

	/**
	 * Removes this popup by its window ID.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {
		
	}

}
