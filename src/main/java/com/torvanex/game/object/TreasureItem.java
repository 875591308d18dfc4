/*
 * Plain holder of public fields for one item plus a countdown timer that stays null until
 * assigned.
 */
package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

public class TreasureItem {
	public String PlayerName;
	public String name;
	public int bIndex;
	public int pro;
	public String png;
	public String icon;
	public int anu;
	public int btype;
	public CountdownTimer cdFightTime; // 争宝保护时间
}
