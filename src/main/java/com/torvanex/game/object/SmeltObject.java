/*
 * Plain holder of an icon id, a name and two public counts, mNum and needNum, with no behavior.
 */
package com.torvanex.game.object;

/**
 * 点石成金封装对象
 * */
public class SmeltObject {

	public int mIcon;
	public int mNum;
	public int needNum;
	public String mName;
	
}
