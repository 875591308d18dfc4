/*
 * Plain data record for one hero soul entry and its next level, with no logic.
 */
package com.torvanex.game.object;

public class HeroSoulItem {

	public String NextName;
	public int Nextanu; // 下一级英魂的天命值
	public String name;
	public String desc;
	public int idhero;
	public int level;
	public int trait;
	public int type;
	public int isopen;
	public int anu;
	public int price;
	public int jhID;
	public String boxName;
}
