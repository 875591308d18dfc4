/*
 * Draws one bitmap at a fixed point and can play a single pulse on it: once zoom is turned on, the
 * scale grows from 1 in steps of 0.1 up to 1.5, then shrinks back to 1, and zoom turns itself off.
 * Scaling is done around the image centre, and the steps are paced by VariableUtil.iRunCount, so a
 * step happens only when that counter is a multiple of iStep.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

/**
 * 此类用于放大或者缩小一个图片,无类似透明过渡的效果
 */
public class CloserImage extends CustomUI {
	private String strImg;
	private String strPath = "ui_menu";
	private Bitmap bImg;
	private int iX;
	private int iY;
	
	private float fScale=1f;
	
	private int iStep = 2;
	private int iCount;
	
	private boolean bZoom;
	private boolean bZoomOut;
	
	public CloserImage(int iX,int iY,String strImg) {
		super();
		this.iX = iX;
		this.iY = iY;
		paint = new Paint();
		this.strImg = strImg;
		if (strImg != null && !strImg.equals("")) {
			bImg = ResourcesPool.CreatBitmap(5, strImg, "ui_menu");
		}
		setFocus(true);
	}
	
	public void setZoom(boolean bZoom) {
		// Turning zoom off snaps the scale back to 1; turning it on starts the growing half of the
		// pulse.
		if(!bZoom)
			fScale = 1f;
		else
			bZoomOut = true;
		
		this.bZoom = bZoom;
	}
	
	public boolean getZoom() {
		return this.bZoom;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		if (getFocus()) {
			
			canvas.save();
			
			if (this.bZoom) {
			
				if (bZoomOut) {
					if (fScale >= 1f) {
						if(VariableUtil.iRunCount %iStep==0)fScale += 0.1f;
					}
					
					// At 1.5 the pulse switches to shrinking; with the default step of 2 it takes
					// five steps to get there.
					if (fScale >= 1.5) {
						bZoomOut = false;								//切换缩的时候
						canvas.translate(0, 0);
					}
					
					// While growing, the image is moved 10 pixels up until the scale passes 1.2
					// and 10 pixels down after that.
					if (fScale > 1.2f) {	
						canvas.translate(0, 10);
					}else{
						canvas.translate(0, -10);
					}
										
				} else {
					if (fScale > 1.0f) {
						if(VariableUtil.iRunCount %iStep==0)fScale -= 0.1f;
					}
					if (fScale <= 1.0f) {
						fScale = 1f;
						bZoom = false;
						canvas.translate(0, 0);
					}	
				}
			
			}
			
			if (fScale != 1.0f && bImg != null) {
				canvas.scale(fScale, fScale, iX+bImg.getWidth()/2, iY+bImg.getHeight()/2);
			}
			
			if (bImg != null) {
				// Replace drops any clip set by the caller and clips to the image bounds, under
				// the current scale.
				canvas.clipRect(iX, iY, iX+bImg.getWidth(), iY+bImg.getHeight(), Region.Op.REPLACE);
				canvas.drawBitmap(bImg, iX, iY, paint);
			}
			
			canvas.restore();
		}
	}
	
	public void setFillOut(boolean bFillOut) {
		// Passing false leaves the image drawn at twice its size until setZoom(false) resets it.
		if(!bFillOut)
			fScale = 2f;
	}
	
	public void setImage(String strImg, String strPath) {
		if (strImg != null) {
			this.strImg = strImg;
			this.strPath = strPath;
			bImg = ResourcesPool.CreatBitmap(5, strImg, strPath);
		}
	}
	
	public void setXY(int iX, int iY) {
		this.iX = iX;
		this.iY = iY;
	}

	@Override
	public void update() {
	}

	@Override
	public void close() {
		if (bImg != null && !bImg.isRecycled()) {
			bImg.recycle();
			bImg = null;
		}
	}

	@Override
	public void release() {
		if (bImg != null && !bImg.isRecycled()) {
			bImg.recycle();
			bImg = null;
		}
	}

	@Override
	public void reload() {
		if (strImg != null && bImg == null)
			bImg = ResourcesPool.CreatBitmap(5,strImg, strPath);
	}
	
	public void setZoomStep(int step){
		iStep = step;
	}

}
