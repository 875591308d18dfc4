/*
 * Base style layer with an empty drawStyle for subclasses to override.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;

public class IStyleImpl {

	public IStyleImpl() {
	}
	
	public void drawStyle(Canvas canvas){
	}
}
