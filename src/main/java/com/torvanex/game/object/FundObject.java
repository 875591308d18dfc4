package com.torvanex.game.object;

public class FundObject {
	// 基金基本信息
	/**
	 * state: 前7位为阶数ID 第8位为购买状态
	 */
	public int state; // [1,1]状态位
	public int buyState; // 购买状态 1 为已领取 2 为可领取 0为不可领取 对应大表格里的状态
	public int AllGold; // [2,2]总共的金币数
	public String foundationDesc;// [3,3]基金描述
	public String buyDesc;// [4,4]基金购买描述
	public int nextLevel;

	// 10条
	public int icon; // [5,14]物品iD
	public String name;// [15,24]名称描述
	public int type;// [25,34]还是图片 1 是武将 2 是道具 3是英雄
}
