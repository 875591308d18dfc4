package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

/**
 * Recruit slot state for one hero card; tfState is 1 if convertible and 0 if not.
 */
public class RecruitBox {
	public int index;// 箱子编号
	public int heroId;//同名num
	public String heroName;// 名字
	public String  strDes;//描述
	public int heroIcon;// 卡牌编号
	public int heroPng;// 卡牌大图
	public int heroColor;// 颜色
	public int heroType;// 类型
	public int heroAttack;//攻击
	public int heroDef;//防御
	public int heroHp;//生命
	public int heroMoney;
	public int iFightAttack;//战斗力攻击力
	public int iFightDef;//战斗力防御力
	
	public int isopen; //是否未解锁
	public int iSliverMoney;//银币本次消耗
	public int iGoldMoney;//金币本次消耗
	public int iSliverExp;//银币本次经验增长
	public int iGoldExp;//金币本次经验增长
	public int iExp;//本次经验
	public int unlockMoney;//解锁消耗
	/**
	 * Conversion countdown, separate from cdTime, which is the slot's own countdown.
	 */
	public CountdownTimer cdTfTime;
	public int tfState;//转换状态 1 可转 0不可转
	public int tfExp;//转换经验
	public CountdownTimer cdTime;//倒计时
	public int reTime;//重置时间
	public int refreshMoney;//刷新消耗
	public int tfItemNum;//转换道具数量
	public int overMoney;//结束
	public int isRecruit;//是否可招募
	/**
	 * Skill name and skill id, both stored as strings.
	 */
	public String strSkillName;
	public String strIdSkill;
}
