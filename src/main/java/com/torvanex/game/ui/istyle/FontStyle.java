/*
 * Hands out one shared Paint set up as button text or theme text; each getter resets and
 * reconfigures the same object, so a Paint taken earlier changes with the next call.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Paint;

public class FontStyle {
	private static FontStyle fontStyle = null;
	static Paint paint = new Paint();
	
	public FontStyle(){
		
	}
	
	
	public static FontStyle getInstance(){
		// Every call replaces the shared Paint, though the FontStyle instance is created only
		// once.
		paint = new Paint();
		if(fontStyle == null){
			fontStyle = new FontStyle();
		}
		
		return fontStyle;
	}
	
	public Paint getButtonTextFont(){
		paint.reset();
		paint.setColor(0xff8B4500);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(8);
		paint.setTextSize(25);
		return paint;
	
	}
	
	public Paint getThemeTextFont(){
		paint.reset();
		paint.setColor(0xff8B4500);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(8);
		paint.setTextSize(30);
		return paint;
	
	}

}
