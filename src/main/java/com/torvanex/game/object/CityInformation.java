/*
 * Holds a snapshot of one user's city and account state: level and experience, food, wood, money
 * and gold, junling and its cap, VIP values, hero-soul counts, faction, nation, reward statuses
 * and hero deployment limits. Each value is a private field with a setter and a getter that copy
 * it in or out with no checks or arithmetic. Related pairs such as exp and maxExp, junling and
 * junlingMax, or fightHeroNum and heroMaxNum stay consistent only if the caller sets them that
 * way. Unset ints read 0 and unset strings read null.
 */
package com.torvanex.game.object;

/**
 * 用户建筑信息集合存储类
 * 
 */
public class CityInformation {
	/**
	 * 用戶等級
	 */
	private int level;
	/**
	 * 用戶當前經驗
	 */
	private int exp;
	/**
	 * 用戶升級到下一级需要的經驗
	 */
	private int maxExp;
	/**
	 * 糧倉儲存糧食量
	 */
	private int food;
	
	/**
	 * Separate from heroSoul, iSoulCount and iSoulBagCount; each soul value has its own accessors,
	 * and setting one leaves the others unchanged.
	 */
	private int iSoulChip; //将魂碎片
	/**
	 * Set apart from strFactionName, so a caller changing faction must call both setFactionId and
	 * setFactionName.
	 */
	private int iFactionId; //帮会ID
	private String strFactionName; //帮会名称
	
	/**
	 * 木材量
	 */
	private int wood;
	/**
	 * vip等级
	 */
	private int viplevel;
	/**
	 * 军陇
	 */
	private int junling;
	/**
	 * 军陇上线
	 */
	private int junlingMax;
	
	/**
	 * 钱
	 */
	private int money;
	/**
	 * 最大士兵人口
	 */
	private int maxPeople;
	/**
	 * 头像Icon
	 */
	private int headIcon;
	
	/**
	 * 金币数量
	 */
	private int gold;
	
	/**
	 * 武将经验药水ID
	 */
	private int labaItemID;
	/**
	 * 将魂金币数量
	 */
	private int jianghunGoldNum;
	/**
	 * 城市名字
	 */
	private String cityName;
	/**
	 * 将魂当前数量
	 */
	private int heroSoul;
	/**
	 * 军陇上限增加值
	 */
	private int moveNumValue;
	/**
	 * 领取状态
	 */
	private int moveNumRewardStat;
	/**
	 * 奖励描述
	 */
	private String moveNumDesc;
	/**
	 * 下一次加上阵人数的级别
	 */
	private int nextAddfightHeroNumLevel;
	/**
	 * 监狱使用数量
	 */
	private int jailUseNum;
	
	/**
	 * 荣誉
	 */
	private int reputation;
	
	/**
	 * 爱心数量
	 */
	private int heartNum;
	
	//充值是否领取
	private int FirstRechargeRewStatus;
	
	
	/**
	 * Returns the stored level; nothing here raises it when exp reaches maxExp.
	 */
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getExp() {
		return exp;
	}
	/**
	 * Accepts any value, including one above maxExp or a negative one; no level-up or clamping
	 * happens here.
	 */
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getMaxExp() {
		return maxExp;
	}
	public void setMaxExp(int maxExp) {
		this.maxExp = maxExp;
	}
	public int getFood() {
		return food;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getWood() {
		return wood;
	}
	public void setWood(int wood) {
		this.wood = wood;
	}
	public int getJunLing() {
		return junling;
	}
	/**
	 * Not limited to junlingMax, so a caller that needs the cap must compare the two values
	 * itself.
	 */
	public void setJunLing(int junling) {
		this.junling = junling;
	}
	public int getJunLingMax() {
		return junlingMax;
	}
	public void setJunLingMax(int junlingMax) {
		this.junlingMax = junlingMax;
	}
	public int getMoney() {
		return money;
	}
	/**
	 * money and gold are separate fields, and changing one does not change the other.
	 */
	public void setMoney(int money) {
		this.money = money;
	}
	
	
	
	public int getMaxPeople() {
		return maxPeople;
	}
	public void setMaxPeople(int maxPeople) {
		this.maxPeople = maxPeople;
	}
	public int getHeadIcon() {
		return headIcon;
	}
	public void setHeadIcon(int headIcon) {
		this.headIcon = headIcon;
	}
	
	public int getGold() {
		return this.gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	
	
	//国家贡献
	private int iCountryGongxian;   
	
	public void setCountryGongxian(int iCountryGongxian)
	{
		this.iCountryGongxian = iCountryGongxian;
	}
	
	public int getCountryGongxian()
	{
		return this.iCountryGongxian;
	}
	
    
    //=================================    军陇体力奖励         =========================================
    public void setMoveNumValue(int moveNumValue)   //设置可领取的军陇体力值
    {
    	// The claimable amount goes with moveNumDesc and moveNumRewardStat, and all three are
    	// filled by separate calls.
    	this.moveNumValue = moveNumValue;
    }
    
    public int getMoveNumValue()
    {
    	return moveNumValue;
    }
    
    public void setMoveNumDes(String moveNumDescript)//设置奖励描述可领取的奖励
    {
    	// Stored in moveNumDesc and read back by getMoveNumDes.
    	this.moveNumDesc = moveNumDescript;
    }
    
    public String getMoveNumDes()
    {
    	return moveNumDesc;
    }
      
    
    //武将经验药水ID
    public void setLabaItemID( int id )
    {
    	this.labaItemID = id;
    }
    
    public int getLabaItemID()
    {
    	return labaItemID;
    }
    
  //将魂金币获取数量
    public void setJiangHunGoldNum( int id )
    {
    	this.jianghunGoldNum = id;
    }
    
    public int getJiangHunGoldNum()
    {
    	return jianghunGoldNum;
    }

    //将魂获取数量
    public void setHeroSoul( int money )
    {
    	this.heroSoul = money;
    }
    
    public int getHeroSoul()
    {
    	return heroSoul;
    }
    
    //下一个加上阵位阶级别
    
    
    public void setNextAddfightHeroNumLevel( int vlaue )
    {
    	// Stored apart from addfightHeroNumLevel, fightHeroNum and heroMaxNum; none of these is
    	// computed from another.
    	this.nextAddfightHeroNumLevel = vlaue;
    }
    
    public int getNextAddfightHeroNumLevel()
    {
    	return this.nextAddfightHeroNumLevel;
    }
    
    
    //监狱使用数量
    public void setJailUseNum( int value )
    {
    	this.jailUseNum = value;
    }
    
    public int getJailUseNum()
    {
    	return this.jailUseNum;
    }
    
    //首冲奖励状态
    public void setFirstRechargeRewStatus( int statu )
    {
    	// getFirstRechargeRewStatu reads the same field, so the setter and getter names do not
    	// match one to one.
    	this.FirstRechargeRewStatus = statu;
    }
    public int getFirstRechargeRewStatu()
    {
    	return this.FirstRechargeRewStatus;
    }

    
    
    /**
	 * 冠绝天下奖励状态值
	 */
    private int guanjueRewStatus = 0;
    
    /**
     * The field is set to 0 where it is declared, which is also the int default, so an unset
     * status reads 0.
     */
    public void setGuanJueRewStatus(int guanjueRewStatus)
    {
    	this.guanjueRewStatus = guanjueRewStatus;
    }
    public int getGuanJueRewStatus()
    {
    	return this.guanjueRewStatus;
    }
    
    private int fightNum; //阵法加成
    public void setFightNum( int value )
    {
    	this.fightNum = value;
    }
    public int getFightNum()
    {
    	return this.fightNum;
    }
    
    /**
     * Kept as a string rather than a numeric id.
     */
    private String nation; //国家
    public void setNation( String value )
    {
    	this.nation = value;
    }
    public String getNation()
    {
    	return this.nation;
    }
    
    private int iPositionId; //矿点id
    public void setPositionId (int value)
	{
		// Holds the mine point id as given; it is not checked against any list of points.
		iPositionId = value;
	}
	public int getPositionId ()
	{
		return iPositionId;
	}
	
	private int addfightHeroNumLevel; //可加上阵人数个数
	public void setAddfightHeroNumLevel(int fightHeroNum)
	{
		this.addfightHeroNumLevel=fightHeroNum;
	}
	public int getAddfightHeroNumLevel()
	{
		return this.addfightHeroNumLevel;
	}
	
	/**
	 * Read and written only through getJunGong and setJunGong.
	 */
	private int jungong;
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
		// Stored as given, with no link to arenaPoint or iCountryGongxian.
		this.reputation = reputation;
	}
	
	public int getHeartNum() {
		return heartNum;
	}
	public void setHeartNum(int heartNum) {
		this.heartNum = heartNum;
	}
	
	//竞技场积分	
	private int arenaPoint;	
	
	public int getArenaPoint() {
		return arenaPoint;
	}
	
	public void setArenaPoint(int arenaPoint) {
		this.arenaPoint = arenaPoint;
	}
	
	//vip领取额外军陇	
	private int vipAddMoveNum;
	
	//当前vip领取额外军陇
	private int vipCurrentNum;
	
	//下一等级领取的额外军陇	
	private int vipNextNum;
		
	/**
	 * vipAddMoveNum, vipCurrentNum and vipNextNum are set independently; none of them is derived
	 * from viplevel here.
	 */
	public int getVipAddMoveNum() {
		return vipAddMoveNum;
	}
	
	public void setVipAddMoveNum(int value) {
		this.vipAddMoveNum = value;
	}
	
	public int getVipCurrentNum() {
		return vipCurrentNum;
	}
		
	public void setVipCurrentNum(int value) {
		this.vipCurrentNum = value;
	}
	
	public int getVipNextNum() {
		return vipNextNum;
	}
		
	public void setVipNextNum(int value) {
		this.vipNextNum = value;
	}
	
	public int getViplevel() {
		return viplevel;
	}
	public void setViplevel(int viplevel) {
		// Changing the VIP level does not update the VIP junling values above; callers set those
		// separately.
		this.viplevel = viplevel;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setMoveNumRewardStat(int moveNumRewardStat) {
		// The only writer of moveNumRewardStat; any int is stored without a range check.
		this.moveNumRewardStat = moveNumRewardStat;		
	}
	public int getMoveNumRewardStat() {return moveNumRewardStat;}
	
	private int iAttackHun;  //攻击将魂
	public void setAttackHun(int value)
	{
		this.iAttackHun = value;
	}
	public int getAttackHun()
	{
		return this.iAttackHun;
	}
	
	
	   //======================================上阵带兵             ==========================================
    private int fightHeroNum;
    /**
     * The count is not capped at heroMaxNum, so a value above getMaxHeroCount is stored as given.
     */
    public void setFightHeroCount(int value)
    {
    	fightHeroNum = value;
    }
    public int getFightHeroCount()
    {
    	return fightHeroNum;
    }
    
    private int heroMaxNum;
    public void setMaxHeroCount(int value)
    {
    	heroMaxNum = value;
    }
    public int getMaxHeroCount()
    {
    	return heroMaxNum;
    }

    
    private int iFlowerCount;  //送花数
    public int getMyFlower()
    {
    	return iFlowerCount;
    }
    public void setMyFlower( int iFlowerCount )
    {
    	// Holds the flower count exactly as the caller passes it; nothing here adds or subtracts.
    	this.iFlowerCount = iFlowerCount;
    }
    
    
    private int iSoulCount;  //将魂数
    public int getSoulCount()
    {
    	return iSoulCount;
    }
    public void setSoulCount(int value)
    {
    	// Setting this changes neither iSoulBagCount nor the other soul fields.
    	iSoulCount = value;
    }
    
    private int iSoulBagCount; //将魂背包数
    public int getSoulBagCount()
    {
    	return iSoulBagCount;
    }
    public void setSoulBagCount(int value)
    {
    	iSoulBagCount = value;
    }
    
    
    public int getSoulChip()
    {
    	return iSoulChip;
    }
    public void setSoulChip(int value)
    {
    	iSoulChip = value;
    }

    
    public int getFactionId()
    {
    	return iFactionId;
    }
    public void setFactionId( int iFactionId )
    {
    	this.iFactionId = iFactionId;
    }
    
    public String getFactionName()
    {
    	return strFactionName;
    }
    public void setFactionName( String strFactionName )
    {
    	// A null name is stored as is, since there is no check here.
    	this.strFactionName = strFactionName;
    }

}
