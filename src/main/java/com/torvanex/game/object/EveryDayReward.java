package com.torvanex.game.object;

public class EveryDayReward {
	/**
	 * Counts from 1, not 0.
	 */
	public int loginIndex;//连续签到次数 从1开始
	/**
	 * 0 means not claimable, 1 claimable, 2 already claimed.
	 */
	public int state;//是否签到 0不可签到 1可以签到 2已签到
	public PackageObject rewardItem; //奖励内容   仅需要icon
}
