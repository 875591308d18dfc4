/*
 * Draws a stroked rectangle outline in a fixed color and stroke width as one style layer,
 * configuring the paint on each draw and resetting it afterwards.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class IBorder extends IStyleImpl {
	// 矩形
	private Rect rect;
	private int color;
	private int paintWidth;
	private Paint paint;

	public IBorder(Rect rect, int color, int paintWidth) {
		this.rect = rect;
		this.color = color;
		this.paintWidth = paintWidth;
		paint = new Paint();
	}

	public void drawStyle(Canvas canvas) {
		super.drawStyle(canvas);
		paint.setColor(color);
		paint.setStrokeWidth(paintWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rect, paint);
		paint.reset();
	}
}
