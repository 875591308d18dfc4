/*
 * Holds the outcome of one city attack as a flat set of properties: a record id, a type and result
 * byte, a wall width, and the attacker's identity, city hp, defence, wall image ids and formation
 * list. It also records the resources gained and lost, the same identity, city and army details
 * for the defender, and the defender's hero list. Every field is private, with a plain getter and
 * setter. Nothing is computed, validated or cross-checked, so keeping the two sides consistent is
 * up to whoever fills the object.
 */
package com.torvanex.game.object;

import com.torvanex.game.object.role.Hero;

import java.util.List;

public class AttackCityResult {
	private int id;
	/**
	 * type and result are raw bytes with no range check; what their values mean is decided by the
	 * code that sets them.
	 */
	private byte type;
	private byte result;
	/**
	 * Stored only; nothing here derives it from either side's wall ids.
	 */
	private int wallWidth;
	private int fromUserId;// 攻击用户id
	private String fromUserName;// 攻击用户名字
	private int fromUserIcon;// 攻击用户头像
	private int fromUserLevel;// 攻击用户等级
	private int fromCityHp;// 攻击用户城市hp
	private int fromCityDef;// 攻击用户防御
	/**
	 * The Png and Anu ids of each wall are independent fields; setting one never updates the
	 * other.
	 */
	private int fromWallPngId;
	private int fromWallAnuId;
	/**
	 * Starts null, so getDefendFormationMatrix returns null until setDefendFormationMatrix runs,
	 * and readers must check before iterating.
	 */
	private List<MatrixFormation> defendFormationMatrix = null;// 攻击用户兵队伍
	/**
	 * exp, wood and sliver are the amounts gained, and robWood and robSliver the amounts lost; the
	 * class never relates them, e.g. it does not check that wood matches the defender's robWood.
	 */
	private int exp;		// 获得战斗经验
	private int wood;		// 掠夺的柴火数量
	private int sliver;		// 掠夺的银币数量
	private int robWood;	// 被掠夺的柴火数量
	private int robSliver;	// 被掠夺的银币数量
	private int targetUserId;// 被攻击用户id
	private String targetUserName;// 被攻击用户名字
	private int targetUserIcon;// 被攻击用户头像
	private int targetUserLevel;// 被攻击用户等级
	private int targetCityHp;// 被攻击用户城市hp
	private int targetCityDef;// 被攻击用户防御
	private int targetWallPngId;
	private int targetWallAnuId;
	/**
	 * Like the attacker's list, this and the hero list below start null and stay null unless their
	 * setters run.
	 */
	private List<MatrixFormation> targetSoliderList=null;// 被攻击用户兵
	private List<Hero> targetHeroList=null;//被攻击用户英雄
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getResult() {
		return result;
	}

	public void setResult(byte result) {
		this.result = result;
	}

	public int getWallWidth() {
		return wallWidth;
	}

	public void setWallWidth(int wallWidth) {
		this.wallWidth = wallWidth;
	}

	public int getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public int getFromUserIcon() {
		return fromUserIcon;
	}

	public void setFromUserIcon(int fromUserIcon) {
		this.fromUserIcon = fromUserIcon;
	}

	public int getFromUserLevel() {
		return fromUserLevel;
	}

	public void setFromUserLevel(int fromUserLevel) {
		this.fromUserLevel = fromUserLevel;
	}

	public int getFromCityHp() {
		return fromCityHp;
	}

	public void setFromCityHp(int fromCityHp) {
		this.fromCityHp = fromCityHp;
	}

	public int getFromCityDef() {
		return fromCityDef;
	}

	public void setFromCityDef(int fromCityDef) {
		this.fromCityDef = fromCityDef;
	}

	public int getFromWallPngId() {
		return fromWallPngId;
	}

	public void setFromWallPngId(int fromWallPngId) {
		this.fromWallPngId = fromWallPngId;
	}

	public int getFromWallAnuId() {
		return fromWallAnuId;
	}

	public void setFromWallAnuId(int fromWallAnuId) {
		this.fromWallAnuId = fromWallAnuId;
	}

	public int getRobWood() {
		return robWood;
	}

	public void setRobWood(int robWood) {
		this.robWood = robWood;
	}

	public int getRobSliver() {
		return robSliver;
	}

	public void setRobSliver(int robSliver) {
		this.robSliver = robSliver;
	}

	public List<MatrixFormation> getDefendFormationMatrix() {
		return defendFormationMatrix;
	}

	/**
	 * Stores the caller's list reference itself, so later edits to that list are visible through
	 * the getter.
	 */
	public void setDefendFormationMatrix(
			List<MatrixFormation> defendFormationMatrix) {
		this.defendFormationMatrix = defendFormationMatrix;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getWood() {
		return wood;
	}

	public void setWood(int wood) {
		this.wood = wood;
	}

	public int getSliver() {
		return sliver;
	}

	public void setSliver(int sliver) {
		this.sliver = sliver;
	}

	public int getTargetUserId() {
		return targetUserId;
	}

	public void setTargetUserId(int targetUserId) {
		this.targetUserId = targetUserId;
	}

	public String getTargetUserName() {
		return targetUserName;
	}

	public void setTargetUserName(String targetUserName) {
		this.targetUserName = targetUserName;
	}

	public int getTargetUserIcon() {
		return targetUserIcon;
	}

	public void setTargetUserIcon(int targetUserIcon) {
		this.targetUserIcon = targetUserIcon;
	}

	public int getTargetUserLevel() {
		return targetUserLevel;
	}

	public void setTargetUserLevel(int targetUserLevel) {
		this.targetUserLevel = targetUserLevel;
	}

	public int getTargetCityHp() {
		return targetCityHp;
	}

	public void setTargetCityHp(int targetCityHp) {
		this.targetCityHp = targetCityHp;
	}

	public int getTargetCityDef() {
		return targetCityDef;
	}

	public void setTargetCityDef(int targetCityDef) {
		this.targetCityDef = targetCityDef;
	}

	public int getTargetWallPngId() {
		return targetWallPngId;
	}

	public void setTargetWallPngId(int targetWallPngId) {
		this.targetWallPngId = targetWallPngId;
	}

	public int getTargetWallAnuId() {
		return targetWallAnuId;
	}

	public void setTargetWallAnuId(int targetWallAnuId) {
		this.targetWallAnuId = targetWallAnuId;
	}

	public List<MatrixFormation> getTargetSoliderList() {
		return targetSoliderList;
	}

	public void setTargetSoliderList(List<MatrixFormation> targetSoliderList) {
		this.targetSoliderList = targetSoliderList;
	}

	public List<Hero> getTargetHeroList() {
		return targetHeroList;
	}

	public void setTargetHeroList(List<Hero> targetHeroList) {
		this.targetHeroList = targetHeroList;
	}	
}
