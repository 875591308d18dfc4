/*
 * Holds the setup and outcome of one battle: combat id, attacker and defender user ids, a result
 * byte, a wall width, and for each side the wall's hp, defence, image id and animation id plus its
 * list of SuperRole soldiers, along with one hero list. The empty constructor leaves everything at
 * its defaults, so a caller builds the record through setters before reading it. Attacker and
 * defender values mirror each other field for field but are stored separately. No method derives
 * one side from the other or checks the result against the walls.
 */
package com.torvanex.game.object;

import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SuperRole;

import java.util.List;

//战斗属性
public class CombatInfo {

	private int idCombat;
	private int iDefendUserId;
	private int idAttackUser; //攻击者用户id
	/**
	 * Stored as given, so a byte other than 0 or 1 passes through unchanged.
	 */
	private byte btCombatResult; //战斗结果 0-攻击失败  1-攻击胜利

	/**
	 * A single value for both sides, whereas hp, defence, image and animation ids are kept per
	 * side.
	 */
	private int iWallWidth; //城墙宽度

	private int iAttackWallHp; //攻击方城墙hp
	private int iAttackWallDef; //攻击方城墙防御值
	private int iAttackWallPngId; //攻击方城墙等级图片
	private int iAttackWallAnuId;

	/**
	 * Declared as List<SuperRole>, so it can hold any SuperRole subtype; the setter keeps the
	 * caller's list reference rather than a copy.
	 */
	private List<SuperRole> aAttackSoldierMatrix; //攻击方士兵列
	
	private int iDefendWallHp;
	private int iDefendWallDef;
	private int iDefendWallPngId;
	private int iDefendWallAnuId;
	private List<SuperRole> aDefndSoldierMatrix; //防守方士兵列

	/**
	 * A single list beside the two soldier lists; heroes are not split into attacker and defender
	 * here.
	 */
	private List<Hero> aZombatHeroList;
	
	public CombatInfo()
	{
		
	}
	
	public void setCombatId( int idCombat )
	{
		this.idCombat = idCombat;
	}
	
	public int getCombatid()
	{
		return idCombat;
	}
//战斗结果
	public void setCombatResult(byte btCombatResult)
	{
		this.btCombatResult = btCombatResult;
	}
	
	public  byte getCombatResult()
	{
		return this.btCombatResult;
	}
	//城墙宽度
	public void setWallWidth(int iWallWidth)
	{
		this.iWallWidth = iWallWidth;
	}
	
	public int getWallWidth()
	{
		return iWallWidth;
	}
	//攻击者id
	public void setAttackUserId(int iAttackUserId)
	{
		this.idAttackUser = iAttackUserId;
	}
	
	public int getAttackUserId()
	{
		return this.idAttackUser;
	}
//攻击方城墙hp
	public void setAttackWallHp(int iHp)
	{
		this.iAttackWallHp = iHp;
	}
	
	public int getAttackWallHp()
	{
		return this.iAttackWallHp;
	}
//攻击方城墙防御值
	public void setAttackWallDef(int iDef)
	{
		this.iAttackWallDef = iDef;
	}
	
	public int getAttackWallDef()
	{
		return this.iAttackWallDef;
	}
//攻击方城墙等级图片
	public void setAttackWallPngId(int iAttackWallPngId)
	{
		this.iAttackWallPngId = iAttackWallPngId;
	}
	
	public int getAttackWallPngId()
	{
		return this.iAttackWallPngId;
	}
//攻击方城墙动画id
	public void setAttackWallAunId(int iAttackWallAnuId)
	{
		// The setter spells Aun and the getter spells Anu, but both touch iAttackWallAnuId.
		this.iAttackWallAnuId= iAttackWallAnuId;
	}
	
	public int getAttackWallAnuId()
	{
		return this.iAttackWallAnuId;
	}
//攻击方士兵列表
	public void setAttackSoldierList(List<SuperRole> aAttackSoldierMatrix)
	{
		this.aAttackSoldierMatrix = aAttackSoldierMatrix;
	}
	
	public List<SuperRole> getAttackSoldierList()
	{
		return this.aAttackSoldierMatrix;
	}
	//防守方士兵列表
	public void setDefendSoldierList(List<SuperRole> aDefndSoldierMatrix)
	{
		this.aDefndSoldierMatrix = aDefndSoldierMatrix;
	}
	
	public List<SuperRole> getDefendSoldierList()
	{
		return this.aDefndSoldierMatrix;
	}
//防守方id
	public void setDefendUserId(int iDefendUserId)
	{
		this.iDefendUserId = iDefendUserId;
	}
	
	public int getDefendUserId()
	{
		return this.iDefendUserId;
	}
//防守方城墙hp
	public void setDefendWallHp(int iHp)
	{
		this.iDefendWallHp = iHp;
	}
	public int getDefendWallHp()
	{
		return this.iDefendWallHp;
	}
//防守方城墙防御值
	public void setDefendWallDef(int iDef)
	{
		this.iDefendWallDef = iDef;
	}
	
	public int getDefendWallDef()
	{
		return this.iDefendWallDef;
	}
//防守方城墙等级图片
	public void setDefendkWallPngId(int iDefendWallPngId)
	{
		// Writes iDefendWallPngId, which getDefendWallPngId returns, even though the setter's name
		// differs.
		this.iDefendWallPngId = iDefendWallPngId;
	}
	
	public int getDefendWallPngId()
	{
		return this.iDefendWallPngId;
	}
	
	public void setDefendWallAunId(int iDefendWallAnuId)
	{
		this.iDefendWallAnuId= iDefendWallAnuId;
	}
	
	public int getDefendWallAnuId()
	{
		return this.iDefendWallAnuId;
	}
//英雄列表
	public void setHeroList( List<Hero> aZombatHeroList )
	{
		// Keeps the caller's list reference, so changes made to it later are seen through
		// getHeroList.
		this.aZombatHeroList = aZombatHeroList;
	}
	
	public List<Hero> getHeroList()
	{
		return aZombatHeroList;
	}
}
