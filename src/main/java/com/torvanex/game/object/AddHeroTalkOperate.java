package com.torvanex.game.object;

public class AddHeroTalkOperate {
	/**
	 * An idHero of -1 means the hero that owns the skill speaks.
	 */
	public int idHero;							// 英雄ID   （-1已接技能所属英雄）
	public String strTalk;						// 说的话
}
