/*
 * Draws one bitmap spinning about its own centre, optionally with a one-off zoom that grows it to
 * full size or shrinks it from double size. update advances the angle by 9 degrees per call, and
 * draw applies the zoom step, clips to the image bounds, rotates and draws. release frees the
 * bitmap, and reload loads it again from the "dragon" folder using the name given to the
 * constructor.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUI;

public class RotateImage extends CustomUI {
	private Bitmap bImg;
	/**
	 * Rotation in degrees, advanced in update.
	 */
	private int iRote = 0;
	/**
	 * Starts at 0, so the fill-out zoom grows from nothing; setFillOut(false) sets it to 2.
	 */
	private float fScale;
	private  int iX;
	private  int iY;
	private boolean bFillOut = true;
	private boolean bZoom;
	private String strImg;
	private int iStep = 1;
	
	public RotateImage(int iX,int iY,String strImg){
		this.iX = iX;
		this.iY = iY;
		paint = new Paint();
		this.strImg = strImg;
		if (strImg!=null&&!strImg.equals("")) {
			bImg = ResourcesPool.CreatBitmap(5, strImg, "dragon");
		}
		setFocus(true);
	}
	/**设置是否需要做渐变动作，默认为 false 不作动作*/
	public void setZoom(boolean bZoom){
		this.bZoom = bZoom;
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (!getFocus()) {
			return ;
		}
		canvas.save();
		if (bZoom) {
			if (bFillOut) {
				// Growth by 0.2 happens only on frames where the global run count is a multiple of
				// iStep; once the scale reaches 1 it is clamped and zooming stops.
				if (fScale < 1 && VariableUtil.iRunCount % iStep == 0) {
					fScale += 0.2F;
				} else if (fScale >= 1) {
					fScale = 1;
					bZoom = false; 
				}
			} else {
				if (fScale > 1 && VariableUtil.iRunCount % iStep == 0) {
					fScale -= 0.1F;
				} else if (fScale <= 1) {
					fScale = 1;
					bZoom = false;
				}
			}
			if (bImg != null) {
				// Scaling pivots on the image centre so the zoom stays centred.
				canvas.scale(fScale, fScale,iX + bImg.getWidth() / 2, iY + bImg.getHeight() / 2);
			}
		}
		if (bImg!=null) {
			// REPLACE sets the clip to the image bounds, discarding any clip already on the
			// canvas.
			canvas.clipRect(iX,iY, iX + bImg.getWidth(),iY + bImg.getHeight(), Region.Op.REPLACE);
			canvas.rotate(iRote, iX + bImg.getWidth() / 2, iY+ bImg.getHeight() / 2);
			canvas.drawBitmap(bImg, iX, iY, paint);
		}
		canvas.restore();
	}
	/**是否做 放大补满动作 默认为true 由小 放大到1*/
	public void setFillOut(boolean bFillOut) {
		if (!bFillOut) {
			fScale = 2;
		}
		this.bFillOut = bFillOut;
	}
	/**ex: R.java    strImg = "fanshi1"; strPath = "mda001" */
	public void setImage(String strImg,String strPath){
		if (strImg != null) {
			bImg = ResourcesPool.CreatBitmap(5, strImg, strPath);
		}
	}
	
	public void setXY(int iX,int iY){
		this.iX = iX;
		this.iY = iY;
	}
	@Override
	public void update() {
		iRote += 9;
		// The angle runs 0, 9, and so on up to 360, then wraps to 0.
		if (iRote > 360) {
			iRote = 0;
		}
	}

	@Override
	public void close() {
		if (bImg!=null&&!bImg.isRecycled()) {
			bImg.recycle();
			bImg = null;
		}
	}

	@Override
	public void release() {
		if (bImg!=null&&!bImg.isRecycled()) {
			bImg.recycle();
			bImg = null;
		}
	}

	@Override
	public void reload() {
		// Reloads only after release or close cleared the bitmap, and always from the "dragon"
		// folder rather than a path given to setImage.
		if (strImg != null && bImg == null) {
			bImg = ResourcesPool.CreatBitmap(5, strImg, "dragon");
		}
	}
	/**设置动画播放间隔 默认为1*/
	public void setZoomStep(int i) {
		iStep = i;
	}

}
