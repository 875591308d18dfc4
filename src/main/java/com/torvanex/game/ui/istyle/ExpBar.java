/*
 * Draws a horizontal fill bar over a background bitmap, filling it in 4-pixel clipped strips in
 * proportion to a current value against a maximum. The values come either from the constructor and
 * setExpValue or, when a SuperRole is given, are reread from the role's effect HP and current HP
 * on every draw. The fill can grow from the left edge or from the right edge. close recycles both
 * bitmaps and drops them, while release recycles them but keeps the references so reload can see
 * the recycled state and rebuild them from the stored resource names.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region.Op;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

/**经验条
 */
public class ExpBar extends CustomUI{
	private Bitmap bg;
	private Bitmap exp;
	private String strBg;
	private String strExp;

	private int iX;//x坐标
	private int iY;//y坐标
	private int cExp;//当前经验值
	private int iMaxExp;//上限经验值
	/**
	 * When false, draw renders nothing at all, not even the base class.
	 */
	private boolean bFocus=true;
	private boolean bLeftToRight=true;//是否是左到右
	/**
	 * When set, draw overwrites cExp and iMaxExp from this role every frame, so setExpValue has no
	 * lasting effect.
	 */
	private SuperRole role;

	public ExpBar(String strBg, String strExp,int cExp, int iMaxExp, int x, int y) {
		this.cExp = cExp;
		this.iMaxExp = iMaxExp;
		iX = x;
		iY = y;
		this.strBg = strBg;
		this.strExp = strExp;
		if (this.strBg != null) {
			bg = ResourcesPool.CreatBitmap(2,this.strBg , "ui_menu");
		}
		if (this.strExp != null) {
			exp = ResourcesPool.CreatBitmap(2,this.strExp, "ui_menu");
		}
		paint = new Paint();
	}

	/**
	 * In this role-driven variant cExp and iMaxExp stay 0 here and are filled from the role at
	 * draw time.
	 */
	public ExpBar(String strBg, String strExp, SuperRole role, int x, int y,boolean bLeftToRight) {
		this.bLeftToRight=bLeftToRight;
		this.role = role;
		iX = x;
		iY = y;
		this.strBg = strBg;
		this.strExp = strExp;
		if (this.strBg != null) {
			bg = ResourcesPool.CreatBitmap(2,this.strBg , "ui_menu");
		}
		if (strExp != null) {
			exp = ResourcesPool.CreatBitmap(2, strExp, "ui_menu");
		}
		paint = new Paint();
	}

	/**
	 * 是否显示
	 * @param bFocus
	 */
	@Override
	public void setFocus(boolean bFocus) {
		this.bFocus = bFocus;
	}

	/**
	 * 更新经验条的经验值
	 * @param cExp 当前经验值
	 * @param iMaxExp 经验值上线
	 */
	public void setExpValue(int cExp, int iMaxExp) {
		this.cExp = cExp;
		this.iMaxExp = iMaxExp;
	}
	@Override
	public void draw(Canvas c) {
		if(bFocus){
			super.draw(c);
			c.save();
			// Op.REPLACE discards any clip set by the caller, so the bar can draw anywhere on
			// screen; the save and restore around the block put the caller's clip back.
			c.clipRect(0, 0, VariableUtil.screenWidth, VariableUtil.screenHeight, Op.REPLACE);
			if (bg != null) {
				c.drawBitmap(bg, iX, iY, paint);
			}
			if(role!=null){
				this.cExp = role.geteffectProperty().getEffectHp();
				this.iMaxExp = role.rolePro.getCurrentHP();
			}
			// Nothing is filled for zero or negative values, and the fill also needs both bitmaps
			// and a positive maximum, which keeps the division below from dividing by zero.
			if (cExp > 0) {
				if(bg != null && exp!= null && iMaxExp >0){		
					if(bLeftToRight){
						// The first 4-pixel strip starts 2 pixels in from the left edge of the
						// background.
						c.clipRect(iX+2, iY, iX + 4+2, VariableUtil.screenHeight,Op.REPLACE);
						// The subtraction binds before the shift, so the fill is centred: a
						// 20-high background and a 12-high fill give an offset of 4.
						c.drawBitmap(exp, iX+2, iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
						// The strip count uses long arithmetic so that width times value cannot
						// overflow int; width 108, value 50 and max 100 give 100*50/400 = 12, then
						// 13 after the increment.
						int iCount = (int)((long)(bg.getWidth()-8)*cExp/(iMaxExp*4L));
						iCount++;
						 // Over-full values are capped to the number of strips that fit the
						 // background, so width 108 gives 26.
						 if(cExp>iMaxExp)
						 {
							 iCount=(bg.getWidth()-4)/4;
						 }
						// Each middle strip reveals a 4-pixel slice of the fill bitmap, drawn 5
						// pixels further left than the slice.
						for (int i = 1; i < iCount; i ++) {
							c.clipRect(iX + i * 4+2, iY, iX + (i + 1) * 4+2, VariableUtil.screenHeight,Op.REPLACE);
							c.drawBitmap(exp, iX + i * 4+2 -5, iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
						}
						
						// The last slice draws the fill right-aligned to the end of the counted
						// strips, so the bitmap's right end caps the bar.
						c.clipRect(iX + iCount * 4, iY, iX + bg.getWidth()+4, VariableUtil.screenHeight,Op.REPLACE);
						c.drawBitmap(exp, iX + (iCount + 1) * 4-exp.getWidth(), iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
					}else{
						// Mirror of the left-to-right case, with every strip measured inward from
						// the background's right edge.
						c.clipRect(iX + bg.getWidth()-4-2, iY, iX + bg.getWidth()-2, VariableUtil.screenHeight,Op.REPLACE);
						c.drawBitmap(exp, iX +bg.getWidth()-4-2-exp.getWidth()+4, iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
						
						int iCount = (int)((long)(bg.getWidth()-8)*cExp/(iMaxExp*4L));
						iCount++;
						 if(cExp>iMaxExp)
						 {
							 iCount=(bg.getWidth()-4)/4;
						 }
						for (int i = iCount-1; i > 0; i --) {
							c.clipRect(iX +bg.getWidth()-( (i + 1) * 4+2), iY, iX + bg.getWidth()-(i * 4+2), VariableUtil.screenHeight,Op.REPLACE);
							c.drawBitmap(exp, iX + bg.getWidth()- ((i + 1) * 4+2)-5, iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
						}
						
						c.clipRect(iX +bg.getWidth()-iCount * 4-4, iY, iX + bg.getWidth()-iCount * 4, VariableUtil.screenHeight,Op.REPLACE);
						c.drawBitmap(exp, iX + bg.getWidth()-iCount * 4-4, iY + (bg.getHeight() - exp.getHeight() >> 1), paint);
					}					
				}
				
			}
			c.restore();
		}
	}
	@Override
	public void close() {
		// Recycles each bitmap and clears the reference, so the bar draws nothing further.
		if (bg != null && !bg.isRecycled()) {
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
		// Recycles the bitmaps without clearing the references, so reload can check isRecycled;
		// the name checks skip bars built without that bitmap.
		if (strBg != null && bg != null && !bg.isRecycled()) {
			bg.recycle();
		}
		if (strExp != null && exp != null && !exp.isRecycled()) {
			exp.recycle();
		}

	}
	@Override
	public void reload() {
		// Rebuilds a bitmap only when it has been recycled, using the same pool call as the
		// constructors.
		if (strBg != null && bg.isRecycled()) {
			bg = ResourcesPool.CreatBitmap(2,strBg , "ui_menu");
		}
		if (strExp != null && exp.isRecycled()) {
			exp = ResourcesPool.CreatBitmap(2,strExp, "ui_menu");
		}
	}
}
