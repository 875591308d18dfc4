/*
 * Draws a star rating as a row of background slots with filled stars over them. setData gives the
 * filled and total counts, setXY the start point, and close recycles both bitmaps.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

/**
 * 用于显示星星等级
 */
public class StarLevel extends CustomUI
{
	private int iX;
	private int iY;
	private Bitmap star;
	private Bitmap starBg;
	private int iCur;
	private int iMax;
	
	public StarLevel(int iX,int iY,String strStarIcon,String strStarBg)
	{
		this.iX = iX;
		this.iY = iY;
		// paint is the field inherited from CustomUI; draw uses it for both bitmaps.
		this.paint = new Paint();
		if (strStarIcon != null)
		{
			this.star = ResourcesPool.CreatBitmap(5,strStarIcon,"ui_menu");
		}
		if (strStarBg != null)
		{
			this.starBg = ResourcesPool.CreatBitmap(5,strStarBg,"ui_menu");
		}
	}
	public void setData(int iCur,int iMax)
	{
		this.iCur = iCur;
		this.iMax = iMax;
	}
	@Override
	public void draw(Canvas canvas)
	{
		// Nothing is drawn without focus or when iX is 0 or less.
		if( this.getFocus() && this.iX > 0 )
		{		
			super.draw(canvas);
			// Slots are drawn first and stars over them, each stepping one bitmap width: with iMax
			// 5, iCur 3 and 20 px stars, stars fill x, x+20 and x+40 of five slots. iCur is not
			// capped by iMax.
			for (int i = 0; i < iMax; i++) 
			{
				if (this.starBg != null) 
				{
					canvas.drawBitmap(this.starBg, this.iX + this.starBg.getWidth()*i, this.iY, this.paint);
				}
			}
			for (int i = 0; i < iCur; i++) 
			{
				if (this.star != null) 
				{
					canvas.drawBitmap(this.star, iX + star.getWidth()*i, iY, paint);
				}
			}
		}
		return;
	}
	public void setXY(int iX,int iY)
	{
		this.iX = iX;
		this.iY = iY;
	}
	@Override
	public void close()
	{
		if (this.star != null) 
		{
			if (!this.star.isRecycled()) 
			{
				this.star.recycle();
				this.star = null;
			}
		}
		if (this.starBg != null) 
		{
			if (!this.starBg.isRecycled()) 
			{
				this.starBg.recycle();
				this.starBg = null;
			}
		}
	}
	@Override
	public void release()
	{
		
	}
	@Override
	public void reload()
	{
		
	}
}
