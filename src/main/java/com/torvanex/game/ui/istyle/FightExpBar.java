/*
 * Draws a horizontal progress bar: an optional background bitmap with a fill bitmap centred on it.
 * The fill is clipped to the share cExp of iMaxExp and grows either from the left or from the
 * right. Both bitmaps come from ResourcesPool by name. close recycles and drops them, while
 * release recycles them in place so that reload can recreate them by name. Drawing is gated by
 * this class's own focus flag rather than the base class one.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class FightExpBar extends CustomUI{
	private int iX = 0;
	private int iY = 0;
	private String strBg;
	private String strExp;
	private Bitmap bg;
	private Bitmap exp;
	private int iMaxExp;
	private int cExp;
	private boolean bFocus=true;
	private boolean bLeftToRight=true;
	
	public FightExpBar(String strBg, String strExp, int cExp, int iMaxExp, int iX, int iY){
		this.cExp = cExp;
		this.iMaxExp = iMaxExp;
		this.iX = iX;
		this.iY = iY;
		this.strBg = strBg;
		this.strExp = strExp;
		if(this.strBg != null){
			bg = ResourcesPool.CreatBitmap(2, this.strBg, "ui_menu");
		}
		if(this.strExp != null){
			exp = ResourcesPool.CreatBitmap(2, this.strExp, "ui_menu");
		}
		paint = new Paint();
	}
	
	public FightExpBar(String strBg, String strExp, int iX, int iY, boolean bLeftToRight){
		this.bLeftToRight = bLeftToRight;
		this.iX = iX;
		this.iY = iY;
		this.strBg = strBg;
		this.strExp = strExp;
		if(this.strBg != null){
			bg = ResourcesPool.CreatBitmap(2, this.strBg, "ui_menu");
		}
		if(this.strExp != null){
			if(bLeftToRight){
				exp = ResourcesPool.CreatBitmap(2, this.strExp, "ui_menu");
			}else{
				// The right-to-left fill is loaded with an extra argument of 180.
				exp = ResourcesPool.CreatBitmap(2, this.strExp, "ui_menu", 180);
				
			}
		}
		paint = new Paint();
	}
	
	@Override
	public void setFocus(boolean bf){
		bFocus = bf;
	}
	
	/**
	 * Takes effect at the next draw; a value above iMaxExp clips wider than the fill bitmap, which
	 * then simply shows in full.
	 */
	public void setExpValue(int cExp, int iMaxExp){
		this.cExp = cExp;
		this.iMaxExp = iMaxExp;
		
	}
	
	@Override
	public void draw(Canvas g) {
		if(bFocus){
			super.draw(g);
			g.save();
			if(bg != null){
				// REPLACE discards any earlier clip, and the bottom is the screen height, so below
				// iY only the horizontal span limits drawing.
				g.clipRect(iX, iY, iX + bg.getWidth(), iY + VariableUtil.screenHeight, Region.Op.REPLACE);
				if(bg != null){
					g.drawBitmap(bg, iX, iY, paint);
				}
				// Both values must be positive: a zero maximum would divide by zero, and a zero
				// value has no fill to show.
				if(cExp > 0 && bg != null && exp != null && iMaxExp > 0){
					// The fill width is cExp times the fill bitmap width over iMaxExp, multiplied
					// as long to avoid int overflow; a 200-pixel fill at 30 of 120 shows 50 pixels
					// from its left edge, which sits (background width minus fill width)/2 in from
					// iX.
					if(bLeftToRight){
						/** 从左到右 */
						g.clipRect(iX + (bg.getWidth() - exp.getWidth())/2,
								iY,
								iX + (bg.getWidth() - exp.getWidth())/2 + ((long)cExp * (long)exp.getWidth()) / iMaxExp,
								VariableUtil.screenHeight,
								Region.Op.REPLACE);
						g.drawBitmap(exp, iX + (bg.getWidth() - exp.getWidth())/2,
								iY +(bg.getHeight() - exp.getHeight())/2, paint);
					}else{
						
						// Mirrors the left-to-right case: the clip ends at the fill's right edge
						// and starts the computed width before it, so 30 of 120 on a 200-pixel
						// fill shows its rightmost 50 pixels.
						g.clipRect(iX + (bg.getWidth() - exp.getWidth())/2 + exp.getWidth()
								- (int)((((long)cExp * exp.getWidth()) == 0)?0
										:(((long)cExp * exp.getWidth())/(long)iMaxExp)),
								iY,
								iX + (bg.getWidth() - exp.getWidth())/2 + exp.getWidth(),
								VariableUtil.screenHeight,
								Region.Op.REPLACE);
						g.drawBitmap(exp, iX + (bg.getWidth() - exp.getWidth())/2,
								iY +(bg.getHeight() - exp.getHeight())/2, paint);
						
					}
				}//end if
			}else{
				// Without a background the fill is drawn straight at iX, iY with the same width
				// rule.
				if(cExp > 0 && exp != null && iMaxExp > 0){
					if(bLeftToRight){
						g.clipRect(iX, iY, iX + ((long)cExp * (long)exp.getWidth()) / iMaxExp, VariableUtil.screenHeight, Region.Op.REPLACE);
						g.drawBitmap(exp, iX, iY, paint);
					}else{
						
						g.clipRect(iX + exp.getWidth()
								 - (int)((((long)cExp * exp.getWidth()) == 0)?0
										:(((long)cExp * exp.getWidth())/(long)iMaxExp)) , 
								iY,
								iX + exp.getWidth(),
								VariableUtil.screenHeight,
								Region.Op.REPLACE);
						g.drawBitmap(exp, iX, iY, paint);
						
					}
				}//end if
					
			}
			g.restore();
			
		}
	}

	@Override
	public void close() {
		if(bg != null && !bg.isRecycled()){
			bg.recycle();
			bg = null;
		}
		if (exp != null && !exp.isRecycled()) {
			exp.recycle();
			exp = null;
		}
	}
	
	@Override
	public void release() {
		// Keeps the references and name strings, so reload can find the recycled bitmaps and load
		// them again.
		if(strBg != null && !bg.isRecycled()){
			bg.recycle();
		}
		if(strExp != null && !exp.isRecycled()){
			exp.recycle();
		}
			
	}

	@Override
	public void reload() {
		// Recreates only bitmaps that have been recycled; both are loaded without the 180
		// argument.
		if(strBg != null && bg.isRecycled()){
			bg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}
		if(strExp != null && exp.isRecycled()){
			exp = ResourcesPool.CreatBitmap(2, strExp, "ui_menu");
		}
	}
}
