/*
 * Plain data record for one city entry: name, head icon, flag icon, state, soldier list, a safety
 * countdown and a second countdown timer.
 */
package com.torvanex.game.object;

import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.tool.CountdownTimer;

import java.util.List;

public class OccupyObject {
	public String Name; // 名字
	public int headIcon;// 君主头像
	public int heroIcon;// 旗帜
	public int state;// 类型，有空的城池，也有废弃城池
	public List<NetBuilding.UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE> soldierList; // 士兵id和数量
	public CountdownTimer safetyTime; // 城池安全时间
	public CountdownTimer cdTime;
	public int isself;
}
