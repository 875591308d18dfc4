package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

/**
 * Production building box state, filled from server data; all fields are public.
 */
public class ProduceBuildingObject {

	public int boxIndex;// 建筑箱子编号
	public String boxName;// 建筑种类名称
	public int boxIcon;// 建筑ICON编号
	public String des;//箱子描述
	public int boxLevel;// 箱子等级
	public int boxUpgreadNeedWood;// 升级消耗木材数量
	public int openLevel;// 解锁过关需要数量
	/**
	 * 1 means upgrading, 0 means not.
	 */
	public int isUpgread;// 是否正在升级 1-升级  0-没有升级
	public CountdownTimer updateTime;//升级倒计时
	public int boxProductionMax;//产出上限
	public int productionNum;//当前产出数量
	public int removeTimeNeedWood;//时间减少需要木材
}
