/*
 * Base for a measured text line with width iLineW and height iLineH that draws itself.
 */
package com.torvanex.game.tool;

import android.graphics.Canvas;

public abstract class RichTextLine
{
	public int             iLineW;
	public int             iLineH;

	public abstract void draw(Canvas canvas, int color, int xBase, int yBase, int xPortMin, int xPortMax, boolean bScrollItem, boolean forceColor, int xTabBase );
}
