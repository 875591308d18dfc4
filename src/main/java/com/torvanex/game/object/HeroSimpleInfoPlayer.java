package com.torvanex.game.object;

/**
 * Monarch level and experience, current against total.
 */
public class HeroSimpleInfoPlayer {

	public int level;// 君主等级
	public int iCurExp; // 当前经验
	public int iMaxExp; // 总经验
	public int userId; // 自己的ID
}
