/*
 * Wraps one animated sprite, loaded through ResourcesPool under the "ui_menu" group, as a UI
 * element drawn at a stored position. Callers advance it with update() each frame and paint it
 * with draw(). draw() paints only while the element has no focus and is visible. The scaling
 * constructor adds a grow-in effect pivoted at the position plus an offset. close() frees and
 * drops the sprite, while release() and reload() free and restore its bitmap memory and keep the
 * sprite object.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class BackGround extends CustomUI {
	
	
private int iX,iY;
	
	private boolean		  bVisiable = true;
	private QSprite 	  aBackground;
	private boolean		  bScale    = false;
	private int			  iScaleOffsetX;
	private int  		  iScaleOffsetY;
	private float		  fScale ;

	public BackGround(String strAnu, String[] aPng,int iX,int iY) {
			aBackground=ResourcesPool.CreatQsprite(5, strAnu, aPng, "ui_menu");
			if(aBackground != null)
				aBackground.setAnimation(0);
			this.iX = iX;
			this.iY = iY;
	}
	
	public BackGround(String strAnu, String[] aPng,int iX,int iY, boolean bScale, int iScaleOffsetX, int iScaleOffsetY) {
		aBackground=ResourcesPool.CreatQsprite(5, strAnu, aPng, "ui_menu");
		if(aBackground != null)
			aBackground.setAnimation(0);
		this.iX = iX;
		this.iY = iY;
		this.bScale = bScale;
		this.iScaleOffsetX = iScaleOffsetX;
		this.iScaleOffsetY = iScaleOffsetY;
	}

	public void setLoopCount(int iCount) {
		if(aBackground != null)
			 aBackground.setLoopOffset(iCount);
	}

	public void setVisiable(boolean bVisiable) {
		this.bVisiable = bVisiable;
	}

	public void setAnimation(int idAni) {
		if(aBackground != null)
			 aBackground.setAnimation(idAni);
	}

	public void setXY(int iX, int iY) {
		this.iX = iX;
		this.iY = iY;
	}

	public int getX() {
		return iX;
	}

	public int getY() {
		return iY;
	}
	public boolean getVisiable() {
		return bVisiable;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		if(getFocus() == false && bVisiable)
		{
				canvas.save();
				if(bScale == true)
				{
					// fScale starts at 0 and is never reset, so the grow-in runs once per
					// instance: draws go 0.3, 0.6, about 0.9, then 1.2, and the next draw clamps
					// to 1.0 where it stays.
					if(fScale < 1.0f)
						fScale = fScale + 0.3f;
					else  if(fScale > 1.0f)
						fScale = 1.0f;
					canvas.scale(fScale, fScale, iX	 + iScaleOffsetX, iY + iScaleOffsetY);
				}
				if(aBackground != null)
					aBackground.drawAnimation(canvas, iX, iY);
				// Pairs with the save above so the scale does not carry into later drawing on the
				// same canvas.
				canvas.restore();
		}
	}


	public void setBackground(String strAnu, String[] aPng) {
		if(aBackground != null)
			aBackground.releaseMemory();
		aBackground = ResourcesPool.CreatQsprite(5, strAnu, aPng, "ui_menu");
		aBackground.setAnimation(0);
	}

	public void update() {
			if(aBackground != null)
				 aBackground.update();

	}

	public boolean bPlayDone() {
		return aBackground.bActionDone();
	}

	public void close() {
		if(aBackground != null)
			aBackground.releaseMemory();
		aBackground = null;
	}

	public void release() {
		if (aBackground != null)
			aBackground.releaseMemory();
	}

	public void reload() {
		if (aBackground != null)
			aBackground.reloadBitMap();
	}
}
