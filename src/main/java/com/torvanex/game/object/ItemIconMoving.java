/*
 * Holds an item icon bitmap and button coordinates, with a step that defaults to 5.
 */
package com.torvanex.game.object;

import android.graphics.Bitmap;

public class ItemIconMoving {

	public Bitmap bIcon;  // 道具icon显示的图标
	
	public int iButtonX; // 按钮坐标x
	
	public int iButtonY; // 按钮坐标y
	
	public int iStep = 5; // 移动速度
}
