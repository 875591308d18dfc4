/*
 * Holds one player's social record (id, name, online flag, level, avatar, titles, two countdown
 * timers) and, on the owning record, three lists of other SocialObj records: friends, pending
 * friend requests and enemies. The lists stay null until an add or remove call creates them, so
 * the count methods check for null and report 0. Adding a friend or request first removes any
 * entry with the same id and then appends, which keeps one entry per id as long as the lists
 * change only through these methods. Enemies are appended with no such check.
 */
package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

import java.util.ArrayList;

public class SocialObj {
	private CountdownTimer cdBackTime;
	private CountdownTimer cdSaftyTime;

	private int iFlowerCount; // 鲜花數目
	private int iAreanRanking; // 名人堂 名次
	private int iRupation; // 名聲-名人堂

	private String juewei; // 爵位
	private String lianmeng; // 联盟

	private int sos;
	private int isAttack;
	private int type; // 1:好友

	private int id;
	private String name; // 昵称
	private int isOnLine; // 在线状态

	/**
	 * Null until addItem or removeItem creates it; the getters below hand out this same list, not
	 * a copy.
	 */
	private ArrayList<SocialObj> friendsList;

	private ArrayList<SocialObj> requestList; // 申请好友列表

	private ArrayList<SocialObj> enemyList; // 仇敌列表

	private int fightNum;
	private int level; // 等级
	private int pngID; // 头像
	private int attackNeedTime;

	private String strSlaveName; // 宿敌名

	private String location; // 大致地点

	private int zanState; // 赞赏状态

	public void setZanState(int zanState) {
		this.zanState = zanState;
	}

	public int getZanState() {
		return zanState;
	}

	public SocialObj() {

	}

	public SocialObj(int id, String name, int type, int isOnLine) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.isOnLine = isOnLine;
	}

	public void setFightNum(int fightNum) {
		this.fightNum = fightNum;
	}

	public int getFightNum() {
		return fightNum;
	}

	public void setJueWei(String juewei) {
		this.juewei = juewei;
	}

	public String getJueWei() {
		return juewei;
	}

	public void setLianMeng(String lianmeng) {
		this.lianmeng = lianmeng;
	}

	public String getLianMeng() {
		return lianmeng;
	}

	public void setRupation(int iRupation) {
		this.iRupation = iRupation;
	}

	public int getRupation() {
		return iRupation;
	}

	public void setAreanRankingt(int iAreanRanking) {
		this.iAreanRanking = iAreanRanking;
	}

	public int getAreanRanking() {
		return iAreanRanking;
	}

	public void setFlowerCount(int iFlowerCount) {
		this.iFlowerCount = iFlowerCount;
	}

	public int getFlowerCount() {
		return iFlowerCount;
	}

	public void setSlaveName(String strSlaveName) {
		this.strSlaveName = strSlaveName;
	}

	public String getSlaveName() {
		return this.strSlaveName;
	}

	public void setBackTime(CountdownTimer cdBackTime) {
		this.cdBackTime = cdBackTime;
	}

	public CountdownTimer getBackTime() {
		return this.cdBackTime;
	}

	public void setSaftyTime(CountdownTimer cdSaftyTime) {
		this.cdSaftyTime = cdSaftyTime;
	}

	public CountdownTimer getSaftyTime() {
		return this.cdSaftyTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIsOnLine() {
		return isOnLine;
	}

	public void setIsOnLine(int isOnLine) {
		this.isOnLine = isOnLine;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPngID() {
		return pngID;
	}

	public void setPngID(int pngID) {
		this.pngID = pngID;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getAttackNeedTime() {
		return attackNeedTime;
	}

	public void setAttackNeedTime(int attackNeedTime) {
		this.attackNeedTime = attackNeedTime;
	}

	public int getSos() {
		return sos;
	}

	public void setSos(int sos) {
		this.sos = sos;
	}

	public int getIsAttack() {
		return isAttack;
	}

	public void setIsAttack(int isAttack) {
		this.isAttack = isAttack;
	}

	/*
	 * 输出 此从好友总数
	 */
	public int getFriendsNum() {
		int friendsNum = 0;
		if (friendsList != null && !friendsList.isEmpty()) {
			friendsNum = friendsList.size();
		}
		return friendsNum;
	}

	/*
	 * 输出 此從好友數目，不計userID本人
	 */
	public int getGoodFriednNum(int userID) {
		int friendsNum = 0, goodFriendsNum = 0;
		SocialObj social;
		if (friendsList != null && !friendsList.isEmpty()) {
			friendsNum = friendsList.size();
		}
		for (int i = 0; i < friendsNum; i++) {
			social = friendsList.get(i);
			// 1好友
			if (social.getType() == 1) {
				if (social.getId() != userID) {
					social.getIsOnLine();
					goodFriendsNum++;
				}
			}
		}

		return goodFriendsNum;
	}

	/*
	 * 添加好友Item，先刪除同ID的舊Item
	 */
	public void addItem(SocialObj social) {
		if (social == null) {
			return;
		}

		if (friendsList == null) {
			friendsList = new ArrayList<SocialObj>();
		}
		removeItem(social.getId());
		friendsList.add(social);
	}

	/*
	 * 刪除好友Item
	 */
	public void removeItem(int id) {
		if (friendsList == null) {
			friendsList = new ArrayList<SocialObj>();
		}
		for (int i = 0; i < friendsList.size(); i++) {
			if (friendsList.get(i).getId() == id) {
				friendsList.remove(i);
				break;
			}
		}
	}

	/*
	 * 輸出friendsList
	 */
	public ArrayList<SocialObj> getFriendsList() {
		return friendsList;
	}

	/*
	 * 是否包含friendId
	 */
	public boolean bContainsFriendId(int id) {
		boolean bContains = false;
		for (int i = 0; i < friendsList.size(); i++) {
			if (friendsList.get(i).getId() == id) {
				bContains = true;
				break;
			}
		}
		return bContains;
	}

	/*
	 * 輸出 申請好友總數
	 */
	public int getRequestNum() {
		int friendsNum = 0;
		if (requestList != null && !requestList.isEmpty()) {
			friendsNum = requestList.size();
		}
		return friendsNum;
	}

	/*
	 * 添加一个申请好友请求
	 */
	public void addRequestItem(SocialObj social) {
		if (social == null) {
			return;
		}

		if (requestList == null) {
			requestList = new ArrayList<SocialObj>();
		}
		deleteRequestItem(social.id);
		requestList.add(social);
	}

	/*
	 * 刪除请求好友Item
	 */
	public void deleteRequestItem(int id) {
		if (requestList == null) {
			requestList = new ArrayList<SocialObj>();
		}
		for (int i = 0; i < requestList.size(); i++) {
			if (requestList.get(i).getId() == id) {
				requestList.remove(i);
				break;
			}
		}
	}

	/*
	 * 輸出requestList
	 */
	public ArrayList<SocialObj> getRequestList() {
		return requestList;
	}

	/*
	 * 获取仇敌数量
	 */
	public int getEnemyNum() {
		int friendsNum = 0;
		if (enemyList != null && !enemyList.isEmpty()) {
			friendsNum = enemyList.size();
		}
		return friendsNum;
	}

	/*
	 * 添加一个仇敌
	 */
	public void addEnemyItem(SocialObj social) {
		if (social == null) {
			return;
		}

		if (enemyList == null) {
			enemyList = new ArrayList<SocialObj>();
		}
		enemyList.add(social);
	}

	/*
	 * 輸出enemyList
	 */
	public ArrayList<SocialObj> getEnemyList() {
		return enemyList;
	}
}
