/*
 * Holds the data for one stage of a dungeon: its ids, display resources, rewards, city and wall
 * values before and after a siege, star and course counters, and the formations and heroes
 * attached to it. Every accessor only stores or returns a value, and no method computes one field
 * from another. The two lists start as null and are created by the first non-null add, so their
 * getters return null until something is added. Many fields are public or package-private as well
 * as having accessors, so code in this package can change them without going through a setter.
 */
package com.torvanex.game.object;

import com.torvanex.game.object.role.Hero;

import java.util.ArrayList;

/**
 *<p>Title:关卡</p>
 */

public class DungeonCustom
{
	/**
	 * Formations attached to this stage. This stays null until addArmItem receives a non-null
	 * formation, so anything reading it through getArmList must handle null.
	 */
	private ArrayList<MatrixFormation> customArm;
	private ArrayList<Hero> customHero;
	/**
	 * This field is package-private, so classes in this package can read or write it directly as
	 * well as through getDungeonId and setDungeonId.
	 */
	int dungeonId;
	/**
	 * The public fields from here through courseMoney also have a getter and a setter that only
	 * copy the value, so writing the field directly and calling the setter have the same effect.
	 */
	public String customPng;//关卡图片
	public String customNameIconID;
	public int customType;
	private int customNameIconX;
	private int customNameIconY;
	/**
	 * Star counts are stored exactly as they are set, and nothing in this class compares star with
	 * maxStar.
	 */
	public int star;
	public int maxStar;
	public int course;
	public int courseCurrent;
	public int courseMoney;
	//关卡id
	int customId;
	//关卡名称
	String customName;
	//关卡描述
	String customDescribe;
	//关卡状态
	byte customState;
	//木材
	int rewardWood;
	//银币
	int rewardSliver;
	//金币
	int rewardCoin;
	//钱券充值券
	int rewardCash;
	//经验
	int rewardExp;
	//名称1
	String rewardItem1Name;
	/**
	 * This count goes with rewardItem1Name, but the two are set separately and nothing here ties
	 * one to the other.
	 */
	int rewardItem1Count;
	//名称2
	String rewardItem2Name;
	int rewardItem2Count;
	//城墙血量
	int cityHp;
	//攻城之后城墙血量
	int targetCityHp;
	//城防
	int cityDef;
	//攻城之后城防
	int targetCityDef;
	//城墙模型宽度
	int wallWidth;
	//城墙资源
	int wallPngId;
	//城墙兽
	int wallAnuId;
	//攻城之后城墙资源
	int targetWallPngId;
	//资源Id
	private String sceneAnuId;
	private String customPngStr;
	private int customAnu;
	private int customLevel;
	/**
	 * Every new stage starts with 9 here, not 0, until setFplayericonid is called.
	 */
	private int fplayericonid =9;
	private String fnameid;
	private String scenePngId;
	//boss模型
	private int iBossPng;
		

	/**
	 * The boss picture is kept as an int, unlike the String ids used for the scene and name icons.
	 */
	public void setBossPng(int iPng) {
		this.iBossPng = iPng;
	}

	public int getBossPng() {
		return iBossPng;
	}
	int sceneId;
	private String sceneName;
	/**
	 * Writes the public field dungeonNameIconId, which is declared further down among the
	 * accessors.
	 */
	public void setDungeonNameIconId(String dungeonNameIconId) {
		this.dungeonNameIconId = dungeonNameIconId;
	}



	public String getDungeonNameIconId() {
		return dungeonNameIconId;
	}
	int targetWallAnuId;
	public String dungeonNameIconId;
	public void setCustomPng(String customPng) {
		this.customPng = customPng;
	}



	public String getCustomPng() {
		return customPng;
	}
	public void setCustomNameIconX(int customNameIconX) {
		this.customNameIconX = customNameIconX;
	}
	public int getCustomNameIconX() {
		return customNameIconX;
	}
	public void setCustomNameIconY(int customNameIconY) {
		this.customNameIconY = customNameIconY;
	}
	public int getCustomNameIconY() {
		return customNameIconY;
	}
	public void setCustomType(int customType) {
		this.customType = customType;
	}
	public int getCustomType() {
		return customType;
	}
	public void setCustomNameIconID(String customNameIconID) {
		this.customNameIconID = customNameIconID;
	}
	public String getCustomNameIconID() {
		return customNameIconID;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public int getStar() {
		return star;
	}
	public void setMaxStar(int maxStar) {
		this.maxStar = maxStar;
	}
	public int getMaxStar() {
		return maxStar;
	}
	public void setCourse(int course) {
		this.course = course;
	}
	public int getCourse() {
		return course;
	}
	public void setCourseCurrent(int courseCurrent) {
		this.courseCurrent = courseCurrent;
	}
	public int getCourseCurrent() {
		return courseCurrent;
	}
	public void setCourseMoney(int courseMoney) {
		this.courseMoney = courseMoney;
	}
	public int getCourseMoney() {
		return courseMoney;
	}
	/**
	 * Uses only its argument and not this stage's own lists. It returns the list's size, or 0 when
	 * the list is null or empty, so callers can pass getArmList() or getHeroList() before anything
	 * was added. Example: on a new stage, getSpecifyRoleSize(getHeroList()) gives 0; after two
	 * addHeroItem calls with non-null heroes it gives 2.
	 */
	public int getSpecifyRoleSize(ArrayList temArml){
		int tempSize = 0;
		if(temArml != null && !temArml.isEmpty()){
			tempSize = temArml.size();
		}
		return tempSize;	
	}
	/**
	 * A null formation is ignored and leaves the list as it was. Otherwise the list is created if
	 * needed and the formation is appended, even if it is already in the list.
	 */
	public void addArmItem(MatrixFormation temFor){
		if(null != temFor){
			if(null == customArm){
				customArm = new ArrayList<MatrixFormation>();
			}
			customArm.add(temFor);
		}
	}	
	
	/**
	 * Returns the internal list itself rather than a copy, so changes made by a caller are seen by
	 * this stage. It is null until the first non-null add.
	 */
	public ArrayList<MatrixFormation> getArmList(){
		return customArm;
	}
	/**
	 * Follows the same rules as addArmItem: null is ignored, the list is created on the first add,
	 * and duplicates are appended.
	 */
	public void addHeroItem(Hero temHe){
		if(null != temHe){
			if(null == customHero){
				customHero = new ArrayList<Hero>();
			}
			customHero.add(temHe);
		}
	}	
	
	/**
	 * Returns the internal hero list, which is null until addHeroItem has received a non-null
	 * hero.
	 */
	public ArrayList<Hero> getHeroList(){
		return customHero;
	}
	public int getDungeonId() {
		return dungeonId;
	}

	public void setDungeonId(int dungeonId) {
		this.dungeonId = dungeonId;
	}

	/**
	 * DungeonObj finds and replaces stages by this value, so changing it after the stage has been
	 * added changes which lookups find this stage.
	 */
	public int getCustomId() {
		return customId;
	}

	public void setCustomId(int customId) {
		this.customId = customId;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getCustomDescribe() {
		return customDescribe;
	}

	public void setCustomDescribe(String customDescribe) {
		this.customDescribe = customDescribe;
	}

	/**
	 * The state is a byte, stored and returned without any check on its range.
	 */
	public byte getCustomState() {
		return customState;
	}

	public void setCustomState(byte customState) {
		this.customState = customState;
	}

	public int getRewardWood() {
		return rewardWood;
	}

	public void setRewardWood(int rewardWood) {
		this.rewardWood = rewardWood;
	}

	public int getRewardSliver() {
		return rewardSliver;
	}

	public void setRewardSliver(int rewardSliver) {
		this.rewardSliver = rewardSliver;
	}

	public int getRewardCoin() {
		return rewardCoin;
	}

	public void setRewardCoin(int rewardCoin) {
		this.rewardCoin = rewardCoin;
	}

	public int getRewardCash() {
		return rewardCash;
	}

	public void setRewardCash(int rewardCash) {
		this.rewardCash = rewardCash;
	}

	public int getRewardExp() {
		return rewardExp;
	}

	public void setRewardExp(int rewardExp) {
		this.rewardExp = rewardExp;
	}

	public String getRewardItem1Name() {
		return rewardItem1Name;
	}

	public void setRewardItem1Name(String rewardItem1Name) {
		this.rewardItem1Name = rewardItem1Name;
	}

	public int getRewardItem1Count() {
		return rewardItem1Count;
	}

	public void setRewardItem1Count(int rewardItem1Count) {
		this.rewardItem1Count = rewardItem1Count;
	}

	public String getRewardItem2Name() {
		return rewardItem2Name;
	}

	public void setRewardItem2Name(String rewardItem2Name) {
		this.rewardItem2Name = rewardItem2Name;
	}

	public int getRewardItem2Count() {
		return rewardItem2Count;
	}

	public void setRewardItem2Count(int rewardItem2Count) {
		this.rewardItem2Count = rewardItem2Count;
	}

	

	public int getSceneId() {
		return sceneId;
	}

	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	

	public int getCityHp() {
		return cityHp;
	}

	public void setCityHp(int cityHp) {
		this.cityHp = cityHp;
	}

	/**
	 * This value is kept apart from cityHp; the class stores both and computes neither from the
	 * other.
	 */
	public int getTargetCityHp() {
		return targetCityHp;
	}

	public void setTargetCityHp(int targetCityHp) {
		this.targetCityHp = targetCityHp;
	}

	public int getCityDef() {
		return cityDef;
	}

	public void setCityDef(int cityDef) {
		this.cityDef = cityDef;
	}

	public int getTargetCityDef() {
		return targetCityDef;
	}

	public void setTargetCityDef(int targetCityDef) {
		this.targetCityDef = targetCityDef;
	}

	public int getWallWidth() {
		return wallWidth;
	}

	public void setWallWidth(int wallWidth) {
		this.wallWidth = wallWidth;
	}

	public int getWallPngId() {
		return wallPngId;
	}

	public void setWallPngId(int wallPngId) {
		this.wallPngId = wallPngId;
	}

	public int getWallAnuId() {
		return wallAnuId;
	}

	public void setWallAnuId(int wallAnuId) {
		this.wallAnuId = wallAnuId;
	}

	public int getTargetWallPngId() {
		return targetWallPngId;
	}

	public void setTargetWallPngId(int targetWallPngId) {
		this.targetWallPngId = targetWallPngId;
	}

	

	/**
	 * Reads targetWallAnuId, which is declared near the top between the boss and scene accessors.
	 */
	public int getTargetWallAnuId() {
		return targetWallAnuId;
	}

	public void setTargetWallAnuId(int targetWallAnuId) {
		this.targetWallAnuId = targetWallAnuId;
	}

	public String getSceneAnuId() {
		return sceneAnuId;
	}

	public void setSceneAnuId(String sceneAnuId) {
		this.sceneAnuId = sceneAnuId;
	}

	public String getCustomPngStr() {
		return customPngStr;
	}

	public void setCustomPngStr(String customPngStr) {
		this.customPngStr = customPngStr;
	}

	public int getCustomAnu() {
		return customAnu;
	}

	public void setCustomAnu(int customAnu) {
		this.customAnu = customAnu;
	}

	public int getCustomLevel() {
		return customLevel;
	}

	public void setCustomLevel(int customLevel) {
		this.customLevel = customLevel;
	}

	public int getFplayericonid() {
		return fplayericonid;
	}

	public void setFplayericonid(int fplayericonid) {
		this.fplayericonid = fplayericonid;
	}

	public String getFnameid() {
		return fnameid;
	}

	public void setFnameid(String fnameid) {
		this.fnameid = fnameid;
	}

	public String getScenePngId() {
		return scenePngId;
	}

	public void setScenePngId(String scenePngId) {
		this.scenePngId = scenePngId;
	}

	/**
	 * sceneName has no initial value, so this returns null until setSceneName is called.
	 */
	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}
	
}
