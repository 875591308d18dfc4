package com.torvanex.game.object;

public class FightResultObject {
	/**
	 * 1 means success, 0 means failure.
	 */
	public int resultValue;// 返回值(1成功,0失败)
	public PackageObject po;// 战斗结果里获得的道具
	public int customid;// 进攻模式的关卡号
	public int itemicon;// 道具图标信息
	public int coin;// 战斗结果里获得的铜币
	public int gold;// 战斗结果里获得的gold
	public int exp;// 战斗结果里获得的君主经验
	public int heroExp;// 战斗结果里获得的角色经验
	public int hun;// 战斗结果里获得的武将魂魄
	public int itemnum;// 道具数量
	public int dungeonid; // 副本ID
	public int maxstart; // 副本可开始战斗次数
	public int currentstart; // 副本已打开战斗次数
	public int reputation; // 战斗结果里获得的神明声望
	public int jungong; // 战斗结果里获得的军功
	/**
	 * 1 is normal attack, 2 is direct attack; courseid applies to normal mode.
	 */
	public int attackType; // 进攻模式(1正常进攻模式,2直接进攻)
	public int courseid; // 扫荡结束时的关卡号(正常模式)
}
