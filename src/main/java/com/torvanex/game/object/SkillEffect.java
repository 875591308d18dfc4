/*
 * Describes one skill effect as numeric settings for targeting, area and range, damage and stat
 * values, timing, summoning, life steal and rebound. It also carries an EMathCaluOperator and two
 * public countdown timers. Values go in through setters and come back unchanged, and the class
 * applies none of them itself. cloneSkilleffect copies every private field into a new object but
 * leaves CDTime and effectTime unset, so a copy starts with no timers.
 */
package com.torvanex.game.object;

import com.torvanex.game.tool.CountdownTimer;

public class SkillEffect {

	// 技能效果内部编号
	private int skillEffectId;
	// 目标 动作目标:0=敌方 1=友方 2=自己 3=所有对象
	private int target;
	// 作用区域:0=单体 1=横向范围(X轴) 2=纵向范围（Y轴） 3=全部友或敌 4=范围(XY轴)
	private int attackZone;
	// 0 是范围攻击 1是方案垂直 0 平行限定
	private int attackRangeType;
	// X轴攻击范围限定
	private int attackRangeX;
	// Y轴攻击范围限定
	private int attackRangeY;
	// 选择几个范围
	private int zoneNumber;
	// 属性作用方案:0=无 1=a实际值 2=最大攻击 3=最小攻击 4=最大生命 5=实际生命 6=最大魔法 7=实际魔法
	private int mathCaluOperator;
	/**
	 * Typed counterpart of the int mathCaluOperator. The two are set separately, and nothing here
	 * keeps them in agreement.
	 */
	private EMathCaluOperator caluOperator;
	// 单次技能攻击力
	private int skillAp;
	// 命中时间间隔 无时间间隔
	private int magicCd;
	// 技能具体作用：0-1直接发生伤害或者治疗 2-10增益类【增益类就是持续的】
	// 0 -- 直接伤害("MathCaluOperator"=1,"AtkSkillRate"=1,"DefSkillRate"=0) "MathCaluOperator"=5
	// 表示回血 相当于治疗
	// 1 -- 减魔护甲("MathCaluOperator"=3,"AtkSkillRate"=0,"DefSkillRate"=0.1)
	// 2 -- 物理攻击力增强("MathCaluOperator"=2,"AtkSkillRate"=0.1,"DefSkillRate"=0)
	// 3 -- 禁锢("MathCaluOperator"=8,"AtkSkillRate"=0,"DefSkillRate"=0)
	// 4 -- 英雄攻击最大恢复速度值("MathCaluOperator"=9,"AtkSkillRate"=0,"DefSkillRate"=1)
	// 5 -- 英雄防御最大恢复速度("MathCaluOperator"=10,"AtkSkillRate"=0,"DefSkillRate"=1)
	// 6 -- 单体禁锢("MathCaluOperator"=8,"AtkSkillRate"=0,"DefSkillRate"=0)
	// 7 -- Y 轴城墙直接伤害("MathCaluOperator"=12,"AtkSkillRate"=1.5,"DefSkillRate"=0)
	// 8 -- 回魔效果("MathCaluOperator"=11,"AtkSkillRate"=1,"DefSkillRate"=0)
	// 9 -- 治疗 恢复
	private byte isContinue;
	// 效果持续时间 second
	private int continueTime;
	// 命中时间间隔
	private int timeSinTime;
	// 激活时间才能进行作用
	private int holdingTime;
	// 攻击力
	private int atk;
	// 防御力
	private int def;
	// 血量
	private int hp;
	// 攻击速度 ms毫秒单位，越小，速度越加
	private int atkSpeed;
	// 移动速度
	private int moveSpeed;
	// 命中率
	private int hit;
	// 冷却时间
	private int cdTime;
	// 召唤单位ID
	private int callUnitId;
	// 召唤单位
	private int callLineNum;
	// 召唤单位的持续时间
	private int callContinueTime;
	// 吸血类型 0 表示不吸血
	private byte suckBloodType;
	// 吸血值
	private int suckBloodValue;
	// 反弹类型 反弹百分比:0-速度 1-攻击 2-防御 3-生命值
	private int reboundType;
	// 反弹值
	private int reboundValue;

	/**
	 * These public timers are never assigned in this class. New instances and clones hold null
	 * here until other code sets them, so callers must check before use.
	 */
	public CountdownTimer CDTime;
	public CountdownTimer effectTime;
	
	public EMathCaluOperator getCaluOperator() {
		return caluOperator;
	}

	public void setCaluOperator(EMathCaluOperator caluOperator) {
		this.caluOperator = caluOperator;
	}

	public int getHoldingTime() {
		return holdingTime;
	}

	public void setHoldingTime(int holdingTime) {
		this.holdingTime = holdingTime;
	}

	public int getCdTime() {
		return cdTime;
	}

	public void setCdTime(int cdTime) {
		// Stored only as a plain number; the CountdownTimer fields are not built from it here.
		this.cdTime = cdTime;
	}

	public int getskillEffectId() {
		return skillEffectId;
	}

	public void setskillEffectId(int skillEffectId) {
		this.skillEffectId = skillEffectId;
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getTimeSinTime() {
		return timeSinTime;
	}

	public void setTimeSinTime(int timeSinTime) {
		this.timeSinTime = timeSinTime;
	}

	public byte getIsContinue() {
		return isContinue;
	}

	public void setIsContinue(byte isContinue) {
		// Any byte is stored. Values outside those listed in the field's comment are not rejected
		// here.
		this.isContinue = isContinue;
	}

	public int getAttackRangeX() {
		return attackRangeX;
	}

	public void setAttackRangeX(int attackRangeX) {
		this.attackRangeX = attackRangeX;
	}

	public int getAttackRangeY() {
		return attackRangeY;
	}

	public void setAttackRangeY(int attackRangeY) {
		this.attackRangeY = attackRangeY;
	}

	public int getSkillAp() {
		return skillAp;
	}

	public void setSkillAp(int skillAp) {
		this.skillAp = skillAp;
	}

	public int getAttackZone() {
		return attackZone;
	}

	/**
	 * Any int is accepted, including values outside the documented zone codes.
	 */
	public void setAttackZone(int attackZone) {
		this.attackZone = attackZone;
	}

	public int getAttackRangeType() {
		return attackRangeType;
	}

	public void setAttackRangeType(int attackRangeType) {
		this.attackRangeType = attackRangeType;
	}

	public int getZoneNumber() {
		return zoneNumber;
	}

	public void setZoneNumber(int zoneNumber) {
		this.zoneNumber = zoneNumber;
	}

	public int getMathCaluOperator() {
		return mathCaluOperator;
	}

	public void setMathCaluOperator(int mathCaluOperator) {
		this.mathCaluOperator = mathCaluOperator;
	}

	public int getMagicCd() {
		return magicCd;
	}

	public void setMagicCd(int magicCd) {
		this.magicCd = magicCd;
	}

	public int getContinueTime() {
		return continueTime;
	}

	public void setContinueTime(int continueTime) {
		// Kept as given, and no timer is started from it in this class.
		this.continueTime = continueTime;
	}

	public int getAtk() {
		return atk;
	}

	public void setAtk(int atk) {
		this.atk = atk;
	}

	public int getDef() {
		return def;
	}

	public void setDef(int def) {
		this.def = def;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getAtkSpeed() {
		return atkSpeed;
	}

	public void setAtkSpeed(int atkSpeed) {
		// No lower bound is enforced, so zero or negative values pass through to whatever code
		// reads them.
		this.atkSpeed = atkSpeed;
	}

	public int getMoveSpeed() {
		return moveSpeed;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}

	public int getCallUnitId() {
		return callUnitId;
	}

	public void setCallUnitId(int callUnitId) {
		this.callUnitId = callUnitId;
	}

	public int getCallLineNum() {
		return callLineNum;
	}

	public void setCallLineNum(int callLineNum) {
		this.callLineNum = callLineNum;
	}

	public int getCallContinueTime() {
		return callContinueTime;
	}

	public void setCallContinueTime(int callContinueTime) {
		this.callContinueTime = callContinueTime;
	}

	public byte getSuckBloodType() {
		return suckBloodType;
	}

	public void setSuckBloodType(byte suckBloodType) {
		// Stored as given; a type of 0 keeps its value, and suckBloodValue is not cleared with it.
		this.suckBloodType = suckBloodType;
	}

	public int getSuckBloodValue() {
		return suckBloodValue;
	}

	public void setSuckBloodValue(int suckBloodValue) {
		this.suckBloodValue = suckBloodValue;
	}

	public int getReboundType() {
		return reboundType;
	}

	public void setReboundType(int reboundType) {
		this.reboundType = reboundType;
	}

	public int getReboundValue() {
		return reboundValue;
	}

	public void setReboundValue(int reboundValue) {
		this.reboundValue = reboundValue;
	}

	public SkillEffect cloneSkilleffect() {
		// A fresh instance, so CDTime and effectTime remain null on the copy whatever this object
		// holds.
		SkillEffect effect = new SkillEffect();
		// Each private field is copied through its setter. A field added to the class must get a
		// line here too, or clones will silently hold its default value.
		effect.setskillEffectId(this.skillEffectId);
		effect.setTarget(this.target);
		effect.setAttackZone(this.attackZone);
		effect.setAttackRangeType(this.attackRangeType);
		effect.setAttackRangeX(this.attackRangeX);
		effect.setAttackRangeY(this.attackRangeY);
		effect.setZoneNumber(this.zoneNumber);
		effect.setMathCaluOperator(this.mathCaluOperator);
		effect.setSkillAp(this.skillAp);
		effect.setMagicCd(this.magicCd);
		effect.setIsContinue(this.isContinue);
		effect.setContinueTime(this.continueTime);
		effect.setTimeSinTime(this.timeSinTime);
		effect.setHoldingTime(this.holdingTime);
		effect.setAtk(this.atk);
		effect.setDef(this.def);
		effect.setHp(this.hp);
		effect.setAtkSpeed(this.atkSpeed);
		effect.setMoveSpeed(this.moveSpeed);
		effect.setHit(this.hit);
		effect.setCdTime(this.cdTime);
		effect.setCallUnitId(this.callUnitId);
		effect.setCallLineNum(this.callLineNum);
		effect.setCallContinueTime(this.callContinueTime);
		effect.setSuckBloodType(this.suckBloodType);
		effect.setSuckBloodValue(this.suckBloodValue);
		effect.setReboundType(this.reboundType);
		effect.setReboundValue(this.reboundValue);
		// The operator is copied by reference, so the copy and the original point to the same
		// object.
		effect.setCaluOperator(this.caluOperator);
		
		return effect;
	}

}
