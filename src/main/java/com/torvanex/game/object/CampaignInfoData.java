/*
 * Holds one military operation's record: the operation, building, attacking user and target user
 * ids, a state byte, the remaining time, and lists of soldier formations, assist-defend entries
 * and heroes. The constructor fills every field except the assist-defend and hero lists, which
 * stay null until setAssisDefend, addAssistDefend or addHeroToCombat sets or creates them. Getters
 * return the stored list references rather than copies, so a caller that edits a returned list
 * edits this object.
 */
package com.torvanex.game.object;

import com.torvanex.game.object.role.Hero;

import java.util.ArrayList;
import java.util.List;

//军事行动数据
public class CampaignInfoData{

	private int idCampaignInfo; //兵营id
	private int idBuilding; //协防兵营id
	private int idAttack; //所属用户id
	private int idTarget; //目标用户id
	private byte btState; //军事行动状态
	
	private int iRemainTime; //剩余时间
	
	private List<MatrixFormation> aSoldierMatrix; //所有兵种状态
	private List<AssistDefendData> aAssistDefend;
	/**
	 * Stays null until the first addHeroToCombat call creates it.
	 */
	private List<Hero> aHeroList;
	
	
	public CampaignInfoData(int idCampaignInfo,int idBuilding,int idAttack,
			int idTarget,byte btState,int iRemainTime, 
			List<MatrixFormation> aSoldierMatrix)
	{
		this.idCampaignInfo = idCampaignInfo;
		this.idBuilding = idBuilding;
		this.idAttack = idAttack;
		this.idTarget = idTarget;
		this.btState = btState;
		this.iRemainTime = iRemainTime;
		// Keeps the caller's list reference, so later changes to that list show up here.
		this.aSoldierMatrix = aSoldierMatrix;
	}
	
	public void setCampaignInfoId(int idCampaignInfo)
	{
		this.idCampaignInfo = idCampaignInfo;
	}
	
	public int getCompaignInfoId()
	{
		return idCampaignInfo;
	}
	
	public void setBuildingId(int idBuilding)
	{
		this.idBuilding = idBuilding;
	}
	
	public int getBuildingId()
	{
		return idBuilding;
	}
	
	public void setAttackId(int idAttack)
	{
		this.idAttack = idAttack;
	}
	
	public int getAttackId()
	{
		return idAttack;
	}
	
	public void setTargetId(int idTarget)
	{
		this.idTarget = idTarget;
	}
	
	public int getTargetId()
	{
		return idTarget;
	}
	
	public void setState(byte btState)
	{
		this.btState = btState;
	}
	
	public byte getState()
	{
		return btState;
	}
	
	public void setRemainTime(int iRemainTime)
	{
		this.iRemainTime = iRemainTime;
	}
	
	public int getRemainTime()
	{
		return iRemainTime;
	}
	
	public void setSoldierMatrix(List<MatrixFormation> aSoldierMatrix)
	{
		this.aSoldierMatrix = aSoldierMatrix;
	}
	
	public List<MatrixFormation> getSolsierMatrix()
	{
		return aSoldierMatrix;
	}
	
	public void setAssisDefend(List<AssistDefendData> aAssistDefend)
	{
		this.aAssistDefend = aAssistDefend;
	}
	
	public List<AssistDefendData> getAssistDefend()
	{
		return aAssistDefend;
	}
	
	/**
	 * Creates the list on first use, so this works whether or not setAssisDefend ran; the same
	 * entry can be appended twice because nothing checks for duplicates.
	 */
	public void addAssistDefend(AssistDefendData add)
	{
		if(aAssistDefend == null)
			aAssistDefend  = new ArrayList<AssistDefendData>();
		aAssistDefend.add(add);
	}
	
	/**
	 * A null list is first replaced by an empty one, so after this call getAssistDefend returns an
	 * empty list rather than null; List.remove drops only the first equal entry.
	 */
	public void removeAssistDefend(AssistDefendData add)
	{
		if(aAssistDefend == null)
			aAssistDefend  = new ArrayList<AssistDefendData>();
		if(aAssistDefend.contains(add))
			aAssistDefend.remove(add);
	}

	public void addHeroToCombat( Hero hero )
	{
		if( aHeroList == null )
			aHeroList = new ArrayList<Hero>();
		
		aHeroList.add( hero );
	}
}
