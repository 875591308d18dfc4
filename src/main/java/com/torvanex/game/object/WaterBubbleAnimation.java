/*
 * Moves a sprite up from its start point to iYOffset above it over iStep draw calls, then ends.
 * Each draw moves by the remaining distance divided by the remaining steps; update ends the
 * animation once those steps are used up.
 */
package com.torvanex.game.object;

import android.graphics.Canvas;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;

public class WaterBubbleAnimation {
	private boolean bOver;
	private QSprite aFightActive; //精灵动画
	public int iStartX;
	public int iStartY;
	private int iEndY;
	private int iStep = 20;
	
	public WaterBubbleAnimation(int iX, int iY, int iYOffset, String strAun, String strPng[], int iStep){
		iStartX = iX;
		iStartY = iY;
		iEndY = iStartY - iYOffset;
		this.iStep = iStep;
		aFightActive = ResourcesPool.CreatQsprite(5, strAun, strPng, "ui_menu");
		aFightActive.setAnimation(0);
	}
	
	/**
	 * 输出
	 * @param canvas
	 */
	public void draw(Canvas canvas){
		if (aFightActive != null) {
			if (iStep > 0) {
				// Integer division; the last step, with iStep at 1, covers the full remainder and
				// so lands exactly on iEndY. Example: start 300, offset 100, iStep 20 moves first
				// by (200 - 300) / 20 = -5.
				iStartY += (iEndY - iStartY)/iStep;
				iStep--;
			}
			aFightActive.drawAnimation(canvas, iStartX, iStartY);
		}
	}
	
	
	/**
	 * 更新
	 */
	public void update(){
		if (aFightActive != null) {
			aFightActive.update();
			// Steps are counted down in draw, so this ends only after draw has run iStep times; a
			// starting iStep of 0 or less ends on the first update.
			if(iStep <= 0){
				aFightActive.releaseMemory();
				aFightActive = null;
				bOver = true;
			}		
		}
	}
	
	/**
	 * 判断动画是否完成
	 * @return 动画是否完成
	 */
	public boolean bActionDone(){
		return bOver;
	}
}
