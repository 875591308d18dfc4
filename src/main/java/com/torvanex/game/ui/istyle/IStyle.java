/*
 * Holds a window's background settings and an ordered list of style layers. drawStyle optionally
 * fills the whole canvas with bgColor, then draws each layer in the order it was added.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.torvanex.game.ui.system.ParentWindow;

import java.util.ArrayList;

/**
 * 窗口环境和窗体风格
 */
public class IStyle {
	// 背景色
	private int bgColor = -657761;
	// 是否把环境填充成bgColor
	private boolean isFillBackGround = false;
	// 背景图片矩形
	private Rect bgRect = null;
	private Bitmap bgColorBitmap;
	private IBorder border;
	private ParentWindow window;
	// 不填充背景，只有图片时，是否拉伸图片
	private boolean isStretch;
	/**
	 * Layers drawn in insertion order; duplicates are kept.
	 */
	private ArrayList<IStyleImpl> styleList;

	/**
	 * @param window 这个环境对象是属于哪个窗体的
	 */
	public IStyle(ParentWindow window) {
		this.window = window;
		styleList = new ArrayList<IStyleImpl>();
	}

	private void addStyleImpl(IStyleImpl styleImpl) {
		styleList.add(styleImpl);
	}

	public boolean isStretch() {
		return isStretch;
	}

	public void setBgImageStretch(boolean isStretch) {
		this.isStretch = isStretch;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * 设置背景颜色
	 */
	public void setBgColor(int bgColor, boolean isfill) {
		this.bgColor = bgColor;
		this.isFillBackGround = isfill;
	}

	public IBorder getBorder() {
		return border;
	}

	public void setBorder(IBorder border) {
		this.border = border;
		// The border is appended on every call, so calling setBorder twice draws both borders.
		addStyleImpl(border);
	}
	
	/**
	 * One paint reused across every drawStyle call.
	 */
	Paint paint = new Paint();

	public void drawStyle(Canvas canvas) {
		paint.setColor(getBgColor());
		paint.setStyle(Paint.Style.STROKE);
		if (isFillBackGround) {
			// drawPaint fills the entire clip area whatever the paint style, so STROKE has no
			// effect here.
			canvas.drawPaint(paint);
		}
		// reset clears the color and style once the background has been filled.
		paint.reset();
		paint.reset();
		if (styleList != null) {
			for (int i = 0; i < styleList.size(); i++) {
				styleList.get(i).drawStyle(canvas);
			}
		}
	}

}
