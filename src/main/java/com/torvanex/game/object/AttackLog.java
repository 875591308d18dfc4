package com.torvanex.game.object;

/**
 * Log entry for one attack step during battle playback.
 */
public class AttackLog {
	public int HeroIdAtk;							// 释放技能英雄ID
	public int atkType;								// 攻击者类型
	/**
	 * The round counter runs from 1 to 6.
	 */
	public int boutNum;								// 当前攻击方进行第几回合的战斗			（1_6）
	public int sleepTime;							// 攻击方停留时间
	public int atkState; 							// 攻击者是否为主将
	public String skillpng;							// 技能所需要的图片资源
	public int skillanu;							// 技能所需的动画资源ID
	public String skillNamePng;							// 技能的名字图片
	public String skillNamePng1;							// 技能的名字图片
	public int skillNameAnu;						// 技能的名字动画
	public int skillAttackStep;						// 技能执行的时机
	public int nuqi;							
	public int skilldis;							// 技能名称偏移量
	public int skillrange;							// 技能范围
	public int soilderPropAnu;						// 兵具攻击动画
	public String soilderPropPng;					// 兵具攻击图片
	/**
	 * Damage and heal details are kept as raw strings, one per affected unit.
	 */
	public String[] strAttackList;					// 伤害人信息
	public String[] strAddHpList;					// 增加血量信息
}
