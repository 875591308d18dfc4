/*
 * Holds the data for one task: display text and icons, prerequisites, reward amounts, progress
 * counts, a quick-entry target, gold costs for star actions and a list of reward items. Each
 * setter stores its value as given, with no range or consistency checks, and each getter returns
 * the stored value. The reward item list is the only collection; it starts empty at construction
 * and grows through addRewardItem.
 */
package com.torvanex.game.object;

import java.util.Vector;

/**
 * 任务数据对象
 */
public class Task {
	// 任务基本属性
	private int id;
	private int icon; // 头像
	private int titleIcon; // 枱头像
	private int order;// 顺序
	private int heroExp; // 英雄经验
	private int jungong; // 军工
	private int reputation; // 声望
	/**
	 * Stored as an int flag rather than a boolean; the class does not read it itself.
	 */
	private int isQuickIn; // 是否立即进入
	private int quickInType; // 立即进入 类型
	private int quickInID; // 立即进入 ID
	private int quickInPageID; // 立即进入 分页
	private int iPeach;// 桃子个数
	/**
	 * setState accepts any int, so the valid state values are whatever the callers use.
	 */
	private int iState;// 任务状态
	private String taskName;
	private String describe;
	private int taskType;// 任务类型
	private String strTaskType; // 任务类型 字符串
	private String strTalk;
	/**
	 * Declared together but kept apart; each has its own getter and setter and neither is derived
	 * from the other.
	 */
	private int onceHp, allHp;
	private int acceptNeedLevel;
	private int beforeTaskId;
	private int rewardcoin;
	private int rewardcash;
	private int rewardExp;
	private int rewardActive;
	private int taskCompleteAllCount;
	private int taskCompleteCurrentCount;
	private int taskDetailsTipId;
	/**
	 * iHuanNum and iAllhuanNum differ in letter case in their names, and the setter parameter is
	 * spelled iAllHuanNum, so a text search for one spelling misses the others.
	 */
	private int iHuanNum;
	private int iAllhuanNum;
	private int iStar;
	private int iGold1;
	private int iGold2;
	private int iAttackHun;

	private int buyStarGold;
	private int refreshStarGold;
	private int addMaxCountGold;
	// 奖励的物品列表
	public Vector<PackageObject> vItemList = new Vector<PackageObject>();
	private int npcId;
	private int tipid;

	public void setBuyStarGold(int buyStarGold) {
		this.buyStarGold = buyStarGold;
	}

	/**
	 * Appends with no null or duplicate check, so the list keeps the items in the order of the
	 * calls.
	 */
	public void addRewardItem(PackageObject item) {
		vItemList.add(item);
	}

	/**
	 * Returns the live Vector; changes made by the caller show up in this task.
	 */
	public Vector<PackageObject> getRewardItemList() {
		return vItemList;
	}

	public int getBuyStarGold() {
		return buyStarGold;
	}

	public void setAddMaxCountGold(int addMaxCountGold) {
		this.addMaxCountGold = addMaxCountGold;
	}

	public int getAddMaxCountGold() {
		return addMaxCountGold;
	}

	public void setRefreshStarGold(int refreshStarGold) {
		this.refreshStarGold = refreshStarGold;
	}

	public int getRefreshStarGold() {
		return refreshStarGold;
	}

	public void setHuanNum(int iHuanNum) {
		this.iHuanNum = iHuanNum;
	}

	public int getHuanNum() {

		return iHuanNum;
	}

	public void setAllHuanNum(int iAllHuanNum) {
		this.iAllhuanNum = iAllHuanNum;
	}

	public int getAllHuanNum() {

		return iAllhuanNum;
	}

	public void setStar(int iStar) {
		this.iStar = iStar;

	}

	public int getStar() {

		return iStar;
	}

	public void setGold1(int iGold1) {
		this.iGold1 = iGold1;

	}

	public int getGold1() {

		return iGold1;
	}

	public void setGold2(int iGold2) {
		this.iGold2 = iGold2;

	}

	public int getGold2() {

		return iGold2;
	}

	public int getOnceHp() {
		return onceHp;
	}

	public void setOnceHp(int onceHp) {
		this.onceHp = onceHp;
	}

	public int getAllHp() {
		return allHp;
	}

	public void setAllHp(int allHp) {
		this.allHp = allHp;
	}

	public int getAttackHun() {

		return iAttackHun;
	}

	public void setAttackHun(int iAttackHun) {
		this.iAttackHun = iAttackHun;

	}

	public String getTalk() {
		return strTalk;
	}

	public void setTalk(String strTalk) {
		this.strTalk = strTalk;
	}

	public int getHeroExp() {
		return heroExp;
	}

	public void setHeroExp(int heroExp) {
		this.heroExp = heroExp;
	}

	public int getJunGong() {
		return jungong;
	}

	public void setJunGong(int jungong) {
		this.jungong = jungong;
	}

	public int getReputation() {
		return reputation;
	}

	public void setReputation(int reputation) {
		this.reputation = reputation;
	}

	public int getIsQuickIn() {
		return isQuickIn;
	}

	public void setIsQuickIn(int isQuickIn) {
		this.isQuickIn = isQuickIn;
	}

	public int getQuickInType() {
		return quickInType;
	}

	public void setQuickInType(int quickInType) {
		this.quickInType = quickInType;
	}

	/**
	 * The getter drops "In" from its name but reads the same quickInID that setQuickInID writes.
	 */
	public int getQuickID() {
		return quickInID;
	}

	public void setQuickInID(int quickInID) {
		this.quickInID = quickInID;
	}

	/**
	 * Reads quickInPageID, the same field setQuickPageID writes.
	 */
	public int getQuickPageID() {
		return quickInPageID;
	}

	public void setQuickPageID(int quickInPageID) {
		this.quickInPageID = quickInPageID;
	}

	public int getRewardActive() {
		return rewardActive;
	}

	public void setRewardActive(int rewardActive) {
		this.rewardActive = rewardActive;
	}

	public int getPeach() {
		return iPeach;
	}

	public void setPeach(int iPeach) {
		this.iPeach = iPeach;
	}

	public int getState() {

		return iState;
	}

	public void setState(int iState) {
		this.iState = iState;
	}

	public int getTaskDetailsTipId() {
		return taskDetailsTipId;
	}

	public void setTaskDetailsTipId(int taskDetailsTipId) {
		this.taskDetailsTipId = taskDetailsTipId;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getTitleIcon() {
		return titleIcon;
	}

	/**
	 * The parameter is named icon but it is stored in titleIcon; the icon field is untouched.
	 */
	public void setTitleIcon(int icon) {
		this.titleIcon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/*
	 * 获取任务名称
	 */
	public String getTaskName() {
		return taskName;
	}

	/*
	 * 设置任务类型
	 */
	public void setTaskTypeString(String strTaskType) {
		this.strTaskType = strTaskType;
	}

	/*
	 * 输出 任务类型
	 */
	public String getTaskTypeStirng() {
		return strTaskType;
	}

	/*
	 * 设置任务顺序
	 */
	public void setTaskOrder(int iOrder) {
		order = iOrder;
	}

	/*
	 * 输出 任务顺序
	 */
	public int getOrder() {
		return order;
	}

	/*
	 * 设置任务名称
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/*
	 * 获取任务类型
	 */
	public int getTaskType() {
		return taskType;
	}

	/*
	 * 设置任务类型
	 */
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	/*
	 * 获取接受任务所需等级
	 */
	public int getAcceptNeedLevel() {
		return acceptNeedLevel;
	}

	public void setAcceptNeedLevel(int acceptNeedLevel) {
		this.acceptNeedLevel = acceptNeedLevel;
	}

	/*
	 * 获取 上一个任务ID
	 */
	public int getBeforeTaskId() {
		return beforeTaskId;
	}

	public void setBeforeTaskId(int beforeTaskId) {
		this.beforeTaskId = beforeTaskId;
	}

	/*
	 * 获取奖励钱币数量
	 */
	public int getRewardcoin() {
		return rewardcoin;
	}

	public void setRewardcoin(int rewardcoin) {
		this.rewardcoin = rewardcoin;
	}

	/*
	 * 获取奖励点券数量
	 */
	public int getRewardcash() {
		return rewardcash;
	}

	public void setRewardcash(int rewardcash) {
		this.rewardcash = rewardcash;
	}

	/*
	 * 获取奖励经验值
	 */
	public int getRewardExp() {
		return rewardExp;
	}

	public void setRewardExp(int rewardExp) {
		this.rewardExp = rewardExp;
	}

	/*
	 * 获取任务描述
	 */
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/*
	 * 设置任务总次数
	 */
	public void setTaskCompleteAllCount(int taskCompleteAllCount) {
		this.taskCompleteAllCount = taskCompleteAllCount;
	}

	/*
	 * 输出 任务完成总次数
	 */
	public int getTaskCompleteAllCount() {
		return taskCompleteAllCount;
	}

	/*
	 * 设置任务完成当前次数
	 */
	public void setTaskCompleteCurrentCount(int taskCompleteCurrentCount) {
		this.taskCompleteCurrentCount = taskCompleteCurrentCount;
	}

	/*
	 * 输出任务完成当前次数
	 */
	public int getTaskCompleteCurrentCount() {
		return taskCompleteCurrentCount;
	}

	public int getNpcId() {
		return npcId;
	}

	public void setNpcId(int npcId) {
		this.npcId = npcId;
	}

	public int getTipid() {
		return tipid;
	}

	public void setTipid(int tipid) {
		this.tipid = tipid;
	}

}
