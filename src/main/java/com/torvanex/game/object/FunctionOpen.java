package com.torvanex.game.object;

import android.graphics.Bitmap;

/**
 * An icon that moves from the start point to the end point at iStep per move.
 */
public class FunctionOpen {

	public Bitmap bIcon; // 功能icon显示的图标

	public int iStep; // 移动速度
	
	public int iXStart; // 起始坐标x

	public int iYStart; // 起始坐标y
	
	public int iXEnd; // 结束坐标x

	public int iYEnd; // 结束坐标y
}
