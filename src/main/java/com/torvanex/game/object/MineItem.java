package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

/**
 * One gold mine entry, with its owner, rewards, fight cooldown and list page.
 */
public class MineItem {
	public String name;// 名字
	public String userName;// 城主名字
	public int state;// 金矿的状态
	public int y;
	public int x;
	public int index;
	public int money;// 金币
	public int shengwang;// 声望
	public CountdownTimer cdFightTime;// 战斗时间
	public int fightnum;// 攻打次数
	public int page;// 页码
	public int ressilver;// 银块
	public String icon1;
	public String icon2;
	public String icon3;
	public int userid;// 玩家id
}
