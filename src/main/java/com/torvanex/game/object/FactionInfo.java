package com.torvanex.game.object;

public class FactionInfo {
	public int level;//等级
	public int exp;//经验
	public int maxExp;//最大经验
	public int memberNum;//当前成员数
	public int memberMaxNum;//最大成员数
	public int zlMaxNum;//最大战力
	public int fbzMaxNum;//最大副帮主数
	public int gongxian;//工会总贡献值
	public String memo;//帮派公告
	public String name;//帮派名称
	public String BZname;//帮主名称
	public int iTitle;
	public int guildid;//帮派ID;
	public int JuanGuildGongxian;//捐帮贡
	public int JuanGongxian;//捐过的工会贡献值
	public int ranking;//排行
	/**
	 * 1 is on, 0 is off.
	 */
	public int autoJoin;//自动加入按钮1启用 0不启用
	public int isAccuse;//举报按钮
	public int factionGongxian;//个人工会贡献值
}
