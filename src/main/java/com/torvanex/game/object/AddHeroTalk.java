/*
 * Groups one hero's battle dialogue for a given round with its speaker lines.
 */
package com.torvanex.game.object;

import java.util.Vector;

public class AddHeroTalk {
	public int idAddHero;						// 技能所属英雄ID
	public int idAttack;						// 对方的ID
	public int iBoutNum;						// 在第几回合说话
	public Vector<AddHeroTalkOperate> vOperate = new Vector<AddHeroTalkOperate>();
}
