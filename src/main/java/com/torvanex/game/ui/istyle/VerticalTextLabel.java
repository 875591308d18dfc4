/*
 * Draws a string one character per line, top to bottom from the label's position, in a settable
 * colour and size; hiding the label or clearing its text stops drawing, and close, release and
 * reload do nothing.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

public class VerticalTextLabel extends CustomUI {
	private boolean bVisiable = true;	// 是否可见(用户选择)
	private String strText;	// 标签文字内容
	private int iColor;		// 颜色
	private int iFontSize;

	public void setFontSize(int size) {
		iFontSize = size;
	}

	public int getFontSize() {
		return iFontSize;
	}

	public void setColor(int color){
		iColor = color;
	}

	public int getColor() {
		return iColor;
	}

	public void setVisiable(boolean visiable){
		bVisiable = visiable;
	}

	public boolean getVisiable(){
		return bVisiable;
	}

	public void setLabelText(String text){
		strText = text;
	}

	public String getLabelText(){
		return strText;
	}

	@Override
	public void draw(Canvas canvas){
		// A hidden label or one without text draws nothing.
		if(!bVisiable || strText == null){ return;}
		// 逐字竖向绘制
		for (int i=0; i<strText.length(); i++) {
			// Each character steps down by the font size plus 5 px, so at size 20 the third
			// character is 50 px below py.
			DrawBase.drawText(canvas, strText.charAt(i)+"", px, py + (iFontSize + 5) * i, iFontSize, iColor, 20);
		}
	}

	@Override
	public void close() {
	}

	@Override
	public void release() {
	}

	@Override
	public void reload() {
	}

	public VerticalTextLabel( String text, int x, int y, int color, int iFontSize ){
		// The constructor creates the inherited paint itself before placing the label.
		this.paint = new Paint();
		setLocationXY( x, y );
		strText = text;
		iColor = color;
		this.iFontSize = iFontSize;
	}

}
