/*
 * Draws a numeric string by copying glyph-wide slices from a bitmap strip that holds the ten
 * digits side by side. The constructor loads the strip and divides its width by 10 for the glyph
 * width. draw lays the characters out from px, or centres them on px when setBottom(true) is set.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class TextImageLabel extends CustomUI {
	private String strText;// 文字信息 
	private int iNum = -1;// 数字和文字选择一样
	private boolean bBottom;// 是否居中画
	private boolean bVisiable = true;// 是否可见
	private Bitmap bNum = null;// 数字的图片
	private int iCharWidth = 0;// 每个字的宽度
	private int iCharHeight = 0;// 每个字的高度
	
	/**
	 * The text starts as the decimal form of the given number, while the iNum field stays -1 until
	 * setNum is called.
	 */
	public TextImageLabel(int iNum, int iX, int iY,String strNumImgPath) {
		paint = new Paint();
		setLocationXY(iX, iY);
		strText = iNum+"";
		if (bNum == null)
			bNum = ResourcesPool.CreatBitmap(5,
					strNumImgPath,"ui_menu");
		// A 200-pixel-wide strip gives 20-pixel glyphs; the strip must hold 0 to 9 in that order.
		iCharWidth = bNum.getWidth() / 10;
		iCharHeight = bNum.getHeight();
	}

	public void setNum(int iNum) {
		this.iNum = iNum;
	}

	public int getNum() {
		return iNum;
	}
	
	public void setBottom(boolean bBottom)
	{
		this.bBottom=bBottom;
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

	@Override
	public void close() {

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
			// Centring moves the start left by half the text width: "123" with 20-pixel glyphs at
			// px 100 starts at 70.
			if(bBottom)
				drawUpdateNum(canvas, px - iCharWidth * strText.length() / 2, py,strText);
			else
				drawUpdateNum(canvas, px, py,strText);
		}
	}

	public void drawUpdateNum(Canvas canvas, int x, int y, String strNum) {
		for (int i = 0; i < strNum.length(); i++) {
			drawUpdateChar(canvas, iCharWidth * i + x, y, strNum.charAt(i));
		}

	}

	public void drawUpdateChar(Canvas canvas, int x, int y, char ch) {
		int index = 0;
		// Any character other than 0 to 9 keeps index 0 and so draws the '0' glyph.
		switch (ch) {
		case '0':
			index = 0;
			break;
		case '1':
			index = 1;
			break;
		case '2':
			index = 2;
			break;
		case '3':
			index = 3;
			break;
		case '4':
			index = 4;
			break;
		case '5':
			index = 5;
			break;
		case '6':
			index = 6;
			break;
		case '7':
			index = 7;
			break;
		case '8':
			index = 8;
			break;
		case '9':
			index = 9;
			break;

		}
		canvas.save();
		// REPLACE sets the clip to exactly this glyph cell. The strip is shifted left by index *
		// iCharWidth, so for '7' with 20-pixel glyphs it is drawn at x - 140, and only glyph 7
		// shows through. restore brings back the earlier clip.
		canvas.clipRect(x, y, iCharWidth + x, iCharHeight + y,Region.Op.REPLACE);
		canvas.drawBitmap(bNum, x - iCharWidth * index, y, new Paint());
		canvas.restore();

	}

}
