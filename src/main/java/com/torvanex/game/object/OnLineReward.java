package com.torvanex.game.object;

public class OnLineReward {

	/**
	 * 0 means no reward can be claimed; otherwise it is the claimable tier.
	 */
	public int onlinetime;// 当前在线等级(可领取第几等级的奖励 0为不可领取)
	public int time;// 在线需要多少分钟
	public int rewJunling; // 奖励的军令
	public int rewtime1;
	public int rewtime2;
	public int rewtime3;
	public int rewtime4;
	public int rewMoney;// 奖励的金币
	public int rewJungong;// 奖励的军功
}
