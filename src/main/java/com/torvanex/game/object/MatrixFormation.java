package com.torvanex.game.object;

/**
 * 位置对应的阵法类
 * 
 * 
 */
public class MatrixFormation {
	public static final byte TYPE_HERO = 0; // 主将
	public static final byte TYPE_SOLDIER = 1; // 士兵

	public int id; // 自己的id

	/**
	 * Matches TYPE_HERO (0) or TYPE_SOLDIER (1).
	 */
	public byte type; // 本类型，主将0，兵1

	public byte flag;// 是否出场
	
	/**
	 * x and y are bytes, so each must fit in -128..127.
	 */
	public byte x;

	public byte y;

	public int iAttack;	// 攻击力
	
	public int iDef;	// 防御力
	
	public int iCritOdds; //暴击率
	
	public int iDodge;   // 闪避率
	
	public int iWreck;
	
	public int iHp;		// 生命
	
	public int iResistance;	// 抵抗力
	
	public int iTenacity; // 韧性
	
	public int iScore;	// 评分

	public int num; // 数量
}
