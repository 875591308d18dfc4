package com.torvanex.game.object;

import android.graphics.Bitmap;

/**
 * <p>
 * 描述：移动的魂魄效果结构体
 * 
 * </p>
 */
public class MoveSoul {

	public Bitmap soulAni;// 武魂效果图片

	public int iStep;// 移动的步长

	public int iSoulStartX;// 移动的起始x坐标

	public int iSoulStartY;// 移动的起始y坐标

	public int iSoulEndX;// 移动的终点x坐标

	public int iSoulEndY;// 移动的终点y坐标

	/**
	 * Defaults to moving toward (1000, 160) at 4 pixels per step; only the start point needs
	 * setting.
	 */
	public MoveSoul() {
		this.iSoulEndX = 1000;
		this.iSoulEndY = 160;
		this.iStep = 4;
	}

}
