/*
 * Describes one dungeon and owns the ordered list of its DungeonCustom stages, along with star
 * progress, the required level and display resources. Stages are added through the two
 * addCustomItem overloads and found again by customId through getCustomById, while getCustomNum
 * and getCustomList read the same list. The list stays null until the first non-null stage is
 * added, and the counting and lookup methods handle that by returning 0 or null.
 */
package com.torvanex.game.object;

import java.util.ArrayList;

public class DungeonObj {
	
	private int iMaxStarRewardState;
	public void setMaxStarRewardState(int iMaxStarRewardState)
	{
		this.iMaxStarRewardState = iMaxStarRewardState;
	}
	public int getMaxStarRewardState()
	{
		return iMaxStarRewardState;
	}
	private int iCurrentStar;
	public void setCurrentStar(int iCurrentStar)
	{
		this.iCurrentStar = iCurrentStar;
	}
	public int getCurrentStar()
	{
		return iCurrentStar;
	}
	private int iMaxStar;
	/**
	 * This setter and getMaxRewardStar below are the only way to reach iMaxStar.
	 */
	public void setMaxRewardStar(int iMaxStar)
	{
		this.iMaxStar = iMaxStar;
	}
	public int getMaxRewardStar()
	{
		return iMaxStar;
	}
	private String dungeonNameIconId;  //攻城名字字符标识
	
	public String getDungeonNameIconId() {
		return dungeonNameIconId;
	}
	public void setDungeonNameIconId(String dungeonNameIconId) {
		this.dungeonNameIconId = dungeonNameIconId;
	}
	private int iNeedLevel;//需要等级
	public int getNeedLevel()
	{
		return iNeedLevel;
	}
	public void setNeedLevel(int iNeedLevel){
		this.iNeedLevel = iNeedLevel;
	}
	//攻城id
	private int id;
	//攻城名字
	private String name;
	//state显示状态  TypeConfig
	private byte state;
	//描述
	private String describe;
	//副本列表
	private ArrayList<DungeonCustom> customList;
	/**
	 * 获得攻城id
	 */
	public int getId() {
		return id;
	}
	/**
	 * 设置攻城id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * 获得攻城名字
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置攻城名字
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 获得显示状态
	 */
	public byte getState() {
		return state;
	}
	/**
	 * 设置显示状态
	 */
	public void setState(byte state) {
		this.state = state;
	}
	/**
	 * 获得描述
	 */
	public String getDescribe() {
		return describe;
	}
	/**
	 * 设置描述
	 */
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	/**
	 * 获得关卡数量
	 */
	public int getCustomNum(){
		// Returns 0 both when no stage was ever added, so the list is null, and when the list
		// exists but is empty.
		int customCount = 0;
		if(customList != null && !customList.isEmpty()){
			customCount = customList.size();
		}
		return customCount;
	}
	/**
	 * 增加关卡数据
	 */
	public void addCustomItem(DungeonCustom custom){
		// Appends without checking customId, so unlike the indexed overload this one can hold two
		// stages with the same id. getCustomById then returns the one that comes first.
		if(custom != null){
			if(null == customList ){
				customList = new ArrayList<DungeonCustom>();
			}
			customList.add(custom);
		}
	}
	/**
	 * 增加关卡数据；已有相同关卡id时替换该关卡原位置的数据
	 */
	public void addCustomItem(int index,DungeonCustom custom){
		if(custom != null){
			if(null == customList ){
				customList = new ArrayList<DungeonCustom>();
			}
			// Replacing a stage keeps its old position and ignores index. Example with ids
			// [3,5,7]: adding id 5 at index 0 overwrites position 1 and the size stays 3; adding
			// id 9 at index 1 gives [3,9,5,7]; adding id 9 at index 10 appends it.
			for(int i=0;i<customList.size();i++)
			{
				 DungeonCustom cusTemp=customList.get(i);
				 if(cusTemp.getCustomId()==custom.getCustomId())
				 {
					 customList.set(i, custom);
					 return;
				 }
			}
			// An index equal to or greater than the size falls back to appending. A negative index
			// reaches ArrayList.add(int, E), which throws IndexOutOfBoundsException.
			if( index <customList.size()){
				customList.add(index,custom);				
			}else{
				customList.add(custom);
			}
		}
	}
	/**
	 * 得到相应关卡的数据
	 */
	public DungeonCustom getCustomById(int idxCustom)
	{
		if(customList!=null)
		{
			DungeonCustom custom = null;
			// Scans the list in order and returns the first stage whose id matches, or null if
			// none does.
			for(int i=0;i<customList.size();i++)
			{
				DungeonCustom temCus = customList.get(i);
				if(temCus.getCustomId()==idxCustom)
				{
					custom = temCus;
					break;
				}
			}
			return custom;
		}
		return null;
	}
	/**
	 * 得到副本关卡数据
	 */
	public ArrayList<DungeonCustom> getCustomList(){
		// Returns the internal list rather than a copy, and it is null before the first add.
		return customList;
	}
	
	/**
	 * 资源Id
	 */
	
	private int anuString;
	
	public String getPngString() {
		return pngString;
	}
	
	public void setPngString(String pngString) {
		this.pngString = pngString;
	}
	public int getAnuString() {
		return anuString;
	}
	
	public void setAnuString(int anuString) {
		this.anuString = anuString;
	}
	private String pngString;
	// 地图图标
	private int dungeonIcon;
	
	public int getDungeonIcon() {
		return dungeonIcon;
	}

	public void setDungeonIcon(int dungeonIcon) {
		this.dungeonIcon = dungeonIcon;
	}
	
}
