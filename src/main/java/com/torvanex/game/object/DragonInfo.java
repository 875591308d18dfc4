/*
 * Public-field record with an int name, pin, jie, exp, expMax, shuxing, itemID and desc.
 */
package com.torvanex.game.object;

public class DragonInfo
{
	public int name;
	public int pin;
	public int jie;
	public int exp;
	public int expMax;
	public String shuxing;
	public int itemID;
	public String desc;
}
