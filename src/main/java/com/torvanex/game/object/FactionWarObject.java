package com.torvanex.game.object;

public class FactionWarObject {
	public String guildName;//帮派名称
	public int guildLevel;//帮派等级
	public int guildRanking;//排位
	public String openTimeDesc;//开启时间
	public String Desc;//按钮描述
	public String ApplyDesc;//奖励
	public int ApplyState;//是否参加
	public int guildApplyState;//是否已申请军团战
	/**
	 * Neither pair is kept in bounds here; nothing checks currentNum against maxNum.
	 */
	public int maxNum,currentNum;
	public int windowID;
}
