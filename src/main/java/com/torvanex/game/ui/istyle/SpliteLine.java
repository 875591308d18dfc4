/*
 * Draws one divider sprite at a fixed point. The constructor picks the small or the regular line
 * resource from bLittle and selects animation 0. close and release both free the sprite's memory,
 * and reload brings its bitmap back.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class SpliteLine extends CustomUI
{
	private QSprite aSpliteLine;
	private int iX;
	private int iY;
	public SpliteLine(int iX,int iY,boolean bLittle)
	{
		if (bLittle)
		{
			aSpliteLine = ResourcesPool.CreatQsprite(5,"spliteline1",AnimationConfig.UI_SPLITE1_LINE_PNG, "ui_menu");			
		} else
		{
			aSpliteLine = ResourcesPool.CreatQsprite(5,"spliteline",AnimationConfig.UI_SPLITE_LINE_PNG, "ui_menu");			
		}
		aSpliteLine.setAnimation(0);
		this.iX = iX;
		this.iY = iY;
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		// The base view is drawn first, so the line sits on top of it.
		super.draw(canvas);
		if (aSpliteLine != null)
		{
			aSpliteLine.drawAnimation(canvas, iX, iY);
		}
	}
	@Override
	public void close()
	{
		if (aSpliteLine != null)
		{
			aSpliteLine.releaseMemory();
		}
	}
	@Override
	public void release()
	{
		if (aSpliteLine != null)
		{
			aSpliteLine.releaseMemory();
		}
	}
	@Override
	public void reload()
	{
		if (aSpliteLine != null)
		{
			aSpliteLine.reloadBitMap();
		}
	}
}
