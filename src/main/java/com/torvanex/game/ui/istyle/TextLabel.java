/*
 * Draws a text label through DrawBase, with an optional offset background bitmap and an optional
 * number. One constructor sets only a number and a position; the other sets the text, box size,
 * colour, font size and the _modi value passed to drawTextWordMove. draw paints the background,
 * then the text or its mask, then the number.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;

public class TextLabel extends CustomUI 
{
	private String strText;// 文字信息
	private int iW;//文字区域宽度
	private int iH;//文字区域高度
	private int iColor;//文本颜色
	private int iFontSize;//文字大小
	private int _modi;
	/**
	 * Any value above 0 makes draw show eight asterisks in place of the text, whatever its length.
	 */
	private int iType;//文本框类型 0正常文本 大于0显示为********
	private Bitmap bg = null;// 背景图片
	
	/**
	 * The default -1 hides the number; 0 and above are drawn.
	 */
	private int iNum = -1;// 数字和文字选择一样
	private boolean bVisiable = true;// 是否可见	
	private int bgOffsetX;
	private int bgOffsetY;
	
	public TextLabel(int iNum, int iX, int iY) {
		this.iNum = iNum;
		
		paint = new Paint();
		setLocationXY(iX, iY);
	}
	public TextLabel(String strText,int iX, int iY,int iW,int iH,int iColor,int iFontSize,int _modi) {
		
		paint = new Paint();
		setLocationXY(iX, iY);
		this.strText=strText;
		this.iW=iW;
		this.iH=iH;
		this.iColor=iColor;
		this.iFontSize=iFontSize;
		this._modi=_modi;
	}
	public void setType(int iType) {
		this.iType=iType;
	}
	public int getWidth() {
		return iW;
	}
	public int getHeight() {
		return iH;
	}
	public void setTextW(int iW) {
		this.iW=iW;
	}
	
	public void setNum(int iNum) {
		this.iNum = iNum;
	}

	public int getNum() {
		return iNum;
	}
	
	public void setFontSize(int iFontSize) {
		this.iFontSize=iFontSize;
	}

	public int getFontSize() {
		return iFontSize;
	}

	public void setColor(int iColor) {
		this.iColor=iColor;
	}

	public int getColor() {
		return iColor;
	}
	public void setVisiable(boolean bVisiable) {
		this.bVisiable = bVisiable;
	}

	public boolean getVisiable() {
		return bVisiable;
	}
	
	public void setLabelText(String strText) {
		this.strText = strText;

	}

	public String getLabelText() {
		return strText;
	}
	
	/**
	 * draw places the background at px - bgOffsetX, py - bgOffsetY.
	 */
	public void setBackground(String strBg,int bgOffsetX,int bgOffsetY)
	{
		bg = ResourcesPool.CreatBitmap(5,
				strBg,"ui_menu");
		this.bgOffsetX=bgOffsetX;
		this.bgOffsetY=bgOffsetY;		
	}

	@Override
	public void close() 
	{
		// bg is nulled only when it was not already recycled.
		if (bg != null) {
			if (bg.isRecycled() == false) {
				bg.recycle();
				bg = null;
			}

		}

	}

	@Override
	public void reload() {

	}

	@Override
	public void release() {

	}

	
	@Override
	public void draw(Canvas canvas) {
		if (bVisiable) {
			if(bg!=null)
				DrawBase.drawBitmap(canvas, bg, px-bgOffsetX, py-bgOffsetY,5);
			if(strText!=null)
			{
				if(iType>0)
				{
					DrawBase.drawTextWordMove(canvas, "********", px, py, iW, iH, iColor, iFontSize,_modi, true);
				}else
				{
					DrawBase.drawTextWordMove(canvas, strText, px, py, iW, iH, iColor, iFontSize,_modi, true);
				}
			}
			// The number is drawn at the same px, py as the text.
			if(iNum>=0)
			{
				DrawBase.drawUpdateNum(canvas,px,py,iNum+"");
			}

		}
	}

}
