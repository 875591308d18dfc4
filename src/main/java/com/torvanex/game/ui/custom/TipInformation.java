/*
 * Shows a short text tip in a framed box centred horizontally, then removes itself after a set
 * number of update calls. Each showTip overload creates a window with id 26, lays out the text
 * through setTip, registers the window and makes it the current frame; any omitted arguments fall
 * back to the static defaults. update counts cutTime down once per call. close clears strInfo
 * before removing the window, so paint and update both treat a null strInfo as closed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.Common;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class TipInformation extends ParentWindow{
	private String strContent;
	private int cutTime;
	//显示区域的宽度
	private int MaxShowWidth;
	private int drawX,drawY;
	private String [] strInfo;	
	private int[] fontwidtharray;
	private int singleH,frameW,frameH;
	private Rect rectFrame;
	private int curTextSize,curColour;

	
	//显示区域y   0  使用默认  
	private static int frameY=0;
	private static int textSize=25;
	private static int fontcolour=0xffffffff;
	/**
	 * The duration is counted in update calls, not in milliseconds.
	 */
	private static int showTime=30;//显示时长
	
	public static TipInformation showTip(String _str,int _y,int _textSize,int _colour){
		TipInformation tip = new TipInformation(26);
		tip.setTip(_str,_y, _textSize, _colour,showTime);
		Windows.getInstance().addWindows(tip);
		ManageWindow.getManageWindow().setCurrentFrame(tip);
		return tip;
	}
	
	public static TipInformation showTip(String _str,int _textSize,int _colour){
		TipInformation tip = new TipInformation(26);
		tip.setTip(_str,frameY,_textSize,_colour,showTime);
		Windows.getInstance().addWindows(tip);
		ManageWindow.getManageWindow().setCurrentFrame(tip);
		return tip;
	}
	
	public static TipInformation showTip(String _str,int _showTime){
		TipInformation tip = new TipInformation(26);
		tip.setTip(_str,frameY,textSize,fontcolour,_showTime);
		Windows.getInstance().addWindows(tip);
		ManageWindow.getManageWindow().setCurrentFrame(tip);
		return tip;
	}
	
	public static TipInformation showTip(String _str){
		TipInformation tip = new TipInformation(26);
		tip.setTip(_str,frameY,textSize,fontcolour,showTime);
		Windows.getInstance().addWindows(tip);
		ManageWindow.getManageWindow().setCurrentFrame(tip);
		return tip;
	}
	
	
	public TipInformation(int idWindow) {
		super(idWindow);
		bFullScreen = false;
	}
	
	public void setTip(String _str,int _y,int _textSize,int _colour,int time){
		strContent = _str;
		curTextSize=_textSize;
		curColour=_colour;
		cutTime = time;
		DrawBase.setTextSize(curTextSize);
		// Text wraps at three fifths of the screen width; on a 1280-wide screen, lines wrap at 768
		// pixels.
		MaxShowWidth = VariableUtil.screenWidth*3/5;
		strInfo = DrawBase.wenZi(strContent, MaxShowWidth, curTextSize);
		fontwidtharray = new int[strInfo.length];
		for (int i = 0; i < strInfo.length; i++) {
			fontwidtharray[i] = DrawBase.stringWidth(strInfo[i]);
		}
		// On a 1280-wide screen, a widest line of 400 gives drawX (1280-400)>>1 = 440 and frameW
		// 400. Wider lines are capped at MaxShowWidth and centred on that width.
		if (Common.Max(fontwidtharray) <= MaxShowWidth) {
			drawX = (VariableUtil.screenWidth - Common.Max(fontwidtharray) ) >> 1;
			frameW=Common.Max(fontwidtharray);
		} else {
			drawX = (VariableUtil.screenWidth - MaxShowWidth) >> 1;
			frameW=MaxShowWidth;
		}
		drawY=_y==0?VariableUtil.screenHeight/3:_y;
		singleH=DrawBase.getHeight();
		frameH=singleH*(strInfo.length);
		int off=5;
		// The frame extends 5 pixels past the text on every side, and frameH is one line height
		// per wrapped line.
		rectFrame=new Rect(drawX-off, drawY-off, drawX+frameW+off, drawY+frameH+off);
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		if(strInfo != null){
			DrawBase.drawBox(canvas, rectFrame, new int[]{0xff708090,0xffcecece,0xfff5f5e9}, true);
			for(byte j = 0;j<strInfo.length;j++){
				DrawBase.drawText(canvas, strInfo[j], drawX, drawY+(((j*singleH)))-4, curTextSize, curColour, true, 5, true);
			}
			return true;
		}
		return true;
	}

	@Override
	public void update() {
		if(strInfo != null){
			// With the default of 30, the tip closes on the 30th update.
			cutTime--;
			if(cutTime<=0)
			close();
		} else {
			close();	
		}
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
	public void onClick() {
		
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		strInfo = null;
		Windows.getInstance().removeWindows(getWindowID());
	}

	@Override
	public void hideWindow() {
		
	}
	
	@Override
	public void showWindow() {
		super.showWindow();
	}
}
