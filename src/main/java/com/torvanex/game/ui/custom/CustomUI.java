/*
 * Abstract base for custom UI parts. It holds a shared Paint, a visible flag that also sets focus,
 * an integer position, full-screen and focus flags, and a state byte. Its touch handlers return
 * false by default, so a subclass must override them to handle events.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public abstract class CustomUI implements BaseInterface {
	/** 是否拥有焦点 */
	private boolean isFocus;
	/** 是否全屏窗口 */
	private boolean isFullScreen;

	protected Paint paint;

	protected boolean visible;

	protected int px, py;

	public void update() {
	}

	public void draw(Canvas canvas) {
	}

	public abstract void release();

	public CustomUI() {
		// Points at the static DrawBase.sPaint rather than a new Paint, so any change to it
		// affects every component.
		this.paint = DrawBase.sPaint;
		this.visible = true;
		this.px = 0;
		this.py = 0;
	}

	public abstract void reload();

	/** 点击事件 */
	public void onTouch() {
	}

	/** 关闭 */
	public abstract void close();

	/** 获取窗口焦点 */
	public boolean isFocus() {
		return isFocus;
	}

	/** 是否全屏窗口 */
	public boolean isFullScreen() {
		return isFullScreen;
	}

	/** 设置窗口焦点 */
	public void setFocus(boolean focus) {
		isFocus = focus;
	}

	/** 获取窗口焦点 */
	public boolean getFocus() {
		return isFocus;
	}

	/** 设置全屏窗口 */
	public void setFullScreen(boolean fullScreen) {
		isFullScreen = fullScreen;
	}

	public void setVisible(boolean show) {
		this.visible = show;
		// Hiding a component also removes its focus, and showing it gives focus back.
		setFocus(show);
	}

	public boolean isVisible() {
		return this.visible;
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		return false;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		return false;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		return false;
	}

	public void setLocationXY(float x, float y) {
		// Casting drops the fraction toward zero: 12.9 becomes 12 and -0.5 becomes 0.
		px = (int) x;
		py = (int) y;
	}
	
	/** 
	 * 获取控件X轴坐标
	 * */
	public int getLocationX() {
		return px;
	}
	
	/** 
	 *  获取控件y轴坐标
	 *  */
	public int getLocationY() {
		return py;
	}
	
	/**
	 * Starts at -1 until setState is called.
	 */
	private byte state = -1;
	/** 设置状态码 */
	public void setState(int newState){
		// Only the low 8 bits are kept, so setState(200) stores -56.
		this.state = (byte)newState;
	}
	public byte getState(){
		return state;
	}
}
