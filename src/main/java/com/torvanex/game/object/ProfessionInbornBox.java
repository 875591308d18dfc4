package com.torvanex.game.object;

// 职业筋骨属性 
public class ProfessionInbornBox {

	/**
	 * Cultivation box for one profession attribute type; the next* fields hold the bonus after the
	 * next training.
	 */
	public int cType;//筋骨类型
	public int level;//等级
	public int addAtk;//当前增加攻击力
	public int addDef;//当前增加防御
	public int addHp;//当前增加血量
	public int nextaddAtk;//提升后再修炼 加成的攻击
	public int nextaddDef;//提供后在修炼 加成的防御
	public int nextaddHp;//提供后再修炼 加成的血量
	public int currentExp;//当前经验
	public int maxExp;//最大值
}
