/*
 * Shows a small non-fullscreen popup whose background is a button image placed at (180, 90), with
 * a cancel button and an X button that both close it by removing the window by its ID. It does no
 * drawing of its own, and it returns true from its touch handlers after passing each event to the
 * parent. It turns on its own display when ready is called.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class TitleLimitsWindow extends ParentWindow{
	public TitleLimitsWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		addMemberBg(180,90);
		cancelButton(370,330);
		closeButton(600,80);	
		setListener();
	}
	/**
	 * The background is a Button with no click listener, so it carries no click action.
	 */
	private void addMemberBg(int iX ,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("titlelimitsbg");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	/**
	 * The cancel button and the X button share the same action: both call close.
	 */
	private void cancelButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbianniu");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	private void closeButton(int iX, int iY){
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

	/**
	 * Each touch handler forwards the event to the parent and then returns true, whatever the
	 * parent returned.
	 */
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
	public void onClick() {
		
	}

	@Override
	public void ready() {
		// Display is turned on here rather than in the constructor.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	public void setListener(){
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}

}
