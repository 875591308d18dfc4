/*
 * Holds the game client's shared state in one object reached through getInstance, which builds it
 * on the first call and returns that same object on every later call. Nearly all members are
 * public, mutable fields. Other code fills them from network reply structures and game model
 * objects, and reads them back directly. The object is a common store between screens and handlers
 * and owns no logic of its own. Some collections are created empty at construction, while others
 * stay null until assigned, so readers must null-check the latter. The finished-task list and the
 * hero color names are static, so they exist apart from any instance.
 */
package com.torvanex.constant;

import android.graphics.Bitmap;

import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSkill;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSoldier;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.AchemyItem;
import com.torvanex.game.object.ArenaPlayer;
import com.torvanex.game.object.AssistDefendData;
import com.torvanex.game.object.AttackCityResult;
import com.torvanex.game.object.CachotInfoItem;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.CityInformation;
import com.torvanex.game.object.CreateRoleReward;
import com.torvanex.game.object.DungeonObj;
import com.torvanex.game.object.EmailObj;
import com.torvanex.game.object.EquipEventExpression;
import com.torvanex.game.object.FactionWarObject;
import com.torvanex.game.object.FightReport;
import com.torvanex.game.object.FightResultObject;
import com.torvanex.game.object.FunctionOpen;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.MatrixFormation;
import com.torvanex.game.object.MineItem;
import com.torvanex.game.object.OnLineReward;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.PackageSkill;
import com.torvanex.game.object.ProduceBuildingObject;
import com.torvanex.game.object.ProfessionInbornBox;
import com.torvanex.game.object.RandomEvent;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.TreasureItem;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SkillsAnimation;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.CountdownTimer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The class declares no constructor, so the compiler's public no-argument one applies. An object
 * made with new Param() has its own fields and shares nothing with the one from getInstance, apart
 * from the static members.
 */
public class Param {
	/**
	 * Null until the first getInstance call, then holds the one instance returned from then on.
	 */
	private static Param param;
	/**
	 * Creates the instance lazily on first use. Nothing in this class resets the field, so state
	 * kept in the fields lasts as long as the class stays loaded.
	 */
	public static Param getInstance() {
		if (param == null) {
			param = new Param();
		}
		return param;
	}

	//雇佣英雄列表
	public List<NetHero.UST_HEROLIST_HERO_NEWJIUGUAN> heroList;
	//等级引导相关的包裹
	public Vector<PackageObject> hsEuipUPTable;
	//保存所有的英雄信息
	public Hashtable<Integer, Hero> hsRoleHero;
	public Vector<String> strCourseDesList;
	public String strGuideDes;
	//存放随机名字
	//男名字
	public String strMaleRandomName;
	//女名字
	public String strFemaleRandomName;
	//角色对象
	public Hero hero;
	public String title;
	public int RecruitArmCurNum = 0;
//=================================背包相关=======================
	public TreasureItem item;
	//背包列表
	public Vector<PackageObject> hsPackageTable;
	//技能书背包
	public Hashtable<Integer, PackageSkill> hsPackageSkill;
	/**
	 * Created empty when the instance is built, unlike hsPackageTable above, so it can be iterated
	 * before any data arrives.
	 */
	public Vector<PackageObject> vItemList = new Vector<PackageObject>();
	//====================== 技能相关=====================================
	//技能对象
	public Hashtable<Integer, PackageSkill> hsEquipSkill;
	//技能配置表
	public Hashtable<Integer, SkillConfig> skillConfigs;
	public List<NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL> skillList;
//===============================================================
	//==============副将=====================
	//副将技能列表
	public List<NetMall.UST_SKILLLIST_MALL_MALLHERO_LIST> heroSkillList;
	//抽取副将列表
	public List<NetMall.UST_MALLLIST_MALL_MALLHERO_LIST> mallList;
	//副将添加
	public List<NetCombat.UST_HIDDENHERO_COMBAT_NEWATTACK> tempHeroAddList;
	/*====头像引导==========*/
	//游戏头像引导
	public FunctionOpen foIcon;
	/**
	 * Has four slots, with valid indexes 0 to 3. The array exists from construction, but each
	 * element is null until set, so a reader must check the element and not just the array.
	 */
	public ProfessionInbornBox[] piBox = new ProfessionInbornBox[4];
	public int iDrangonLevel = 0;
	//主城角色
	public Building buildingList;
	/**
	 * Null until assigned. Once filled, each entry is a bare int array whose length and meaning
	 * are set by the code that fills it.
	 */
	public List<int[]> addPropertyDict = null;
	public int iSkillMaxLevel;
	
	//=============UI相关=====================
	//建筑物的图片和名字
	public ArrayList<Building> alChooseList;
	public ArrayList<SuperRole> alRoleDrawList;
	public boolean bFirstEnterGame = false;
	/*======系统======*/
	//游戏信息
	public List<NetLogin.UST_MSGLIST_LOGIN_SYSTEMUPDATEMSG> msgAnnouceList;
	/**
	 * Null until assigned, since no map object is created here.
	 */
	public Map<Integer, Integer> tipsCont;
	/*======副将======*/
	public String SelfName;
	//目标副将名字
	public String TargetName;
	/*============帐户相关=============*/
	//帐号登入的ID
	public int iAccountID;
	//主城info
	public int iconSelf;
	public int iconTarget;
	/**
	 * This and the other CityInformation fields below are null until assigned, so screens reading
	 * them before their data arrives must check for null.
	 */
	public CityInformation majorCityInformation;
	public List<NetBuilding.UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE> majorCityPageTab;
	public NetSystem.UST_ICONLIST_SYSTEM_ICONINFO iconInfo;
	//下级icon表
	public NetSystem.UST_ICONLIST_SYSTEM_ICONINFO iconNextInfo;
	/**
	 * Declared as a concrete ArrayList, like IconDescList below, so only an ArrayList can be
	 * assigned here, not any List.
	 */
	public ArrayList<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> IconList;
	//副城Info
	public ArrayList<NetSystem.UST_ICONDESCLIST_SYSTEM_ICONINFO> IconDescList;
	public CityInformation viceCityInformation;
	/*=======请赐各国信息========*/
	public CityInformation friendsCityInformation;
	//请赐界面显示
	public ArrayList<SuperRole> friendsRoleDrawList;
	public Hashtable<Integer, Building> friendsBuildingMap;
	/*=======请赐各国信息完成=====*/
	//最后登陆服务器ID
	public int idLastServer;

	//创建角色赠送的东西
	public CreateRoleReward crReward;
	//登陆奖励item
	public List<NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD> itemlist;
	//vip自己要领取的英雄
	public List<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST> itemList;
	/*======区分服务器相关=============*/
	//服务器列表
	public List<NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST> serverList;
	/*=======签到和签到报表=============*/
	//签到报表
	public List<NetSystem.UST_SIGNLOG_SYSTEM_SIGNINFO> signLog;
	//签到的item
	public List<NetSystem.UST_ITEMLIST_SYSTEM_SIGNINFO> everyRewardItemlist;
	public List<NetSystem.UST_VALUELIST_SYSTEM_CZQTL> chargeItemList;
	public List<NetSystem.UST_STATUSLIST_SYSTEM_LOGIN7REWARD> statusList;
	//龙珠奖励
	public List<NetSystem.UST_ITEMLIST_SYSTEM_LONGZHUREWINFO> dragonItemList;
	//等级奖励
	public List<NetSystem.UST_ITEMLIST_SYSTEM_LEVELREWINFO> itemDrangonlist;
	//vip奖励状态
	public List<NetMall.UST_VIPDESCLIST_MALL_VIPREWINFO> vipRewardStateList;
	//充值金额和提示信息
	public List<NetSystem.UST_VALUELIST_SYSTEM_SJFS> carryHeroList;
	//充值成功后领取的宠物信息
	public List<NetSystem.UST_ITEMLIST_SYSTEM_SJFS> carryHeroRewardItemList;
	/*============新将任务============*/
	public List<NetTask.UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST> taskList;
	public List<NetTask.UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST> taskItem;
	//播放每用户动画
	public ArrayList<SkillsAnimation> skillAnimation;
	/*==================游戏更新==================*/
	public List<NetSystem.UST_ITEMLIST_SYSTEM_TIP> updateItemlist;
	//任务完成
	public static Vector<Task> taskFinishedList = new Vector<Task>();
	//配置任务列表
	public Vector<Task> vTaskDictionary;
	//游戏任务列表
	public Vector<Task> vTaskEveryTask;
	//招将任务列表
	public Vector<Task> vWantedTaskDictionary;
	//已激活任务列表
	public Vector<Task> vActiveTaskList;
	/*==========充值======*/
	public List<NetSystem.UST_RECHARGELIST_SYSTEM_RECHARGE> rechargeList;
	//待充值列表
	public List<NetTask.UST_RLIST_TASK_RECHARGLIST> RList;
	//已充值列表
	public List<NetTask.UST_LABELLIST_TASK_RECHARGLIST> labelList;
	/*随机事件*/
	public RandomEvent randomEvent;
	
	public List<NetHero.UST_FENGLIST_HERO_FENGGUANLIST> fengList;
	//装备强化表
	public Vector<EquipEventExpression> vEquipEventExpression;
	/**
	 * Four fixed labels: green, blue, purple and gold, in that order. An index of 0 gives green
	 * and 3 gives gold, and an index outside 0 to 3 throws ArrayIndexOutOfBoundsException. The
	 * field is static and final, but the elements of the array can still be reassigned.
	 */
	public static final String[] heroColor = { "绿色", "蓝色", "紫色", "金色" };
	//人物建筑物列表
	public  Vector<Building> vRoleBuilding;
	
	/*================竞技场==================*/
	//竞技场排行榜
	public List<NetSystem.UST_RANKINGLIST_SYSTEM_ARENARANKING> rankingList;
	//玩家自身数据
	public ArenaPlayer arenaSelf = new ArenaPlayer();
	/**
	 * Stays null until assigned, unlike arenaSelf just above, which exists from construction.
	 */
	public List<ArenaPlayer> arenaPlayerList;

	//攻击过这个国家的英雄列表
	public Map<Integer, FightReport> beAttackMap;
	//主动攻击其他国家英雄的列表
	public Map<Integer, FightReport> attackTargetPlayerMap;
	public Map<Integer, FightReport> attackTargetPlayerWinMap;
	//攻击列表
	public List<SocialObj> attackPlayerList;
	
	//合服更新标识
	public boolean bGameUpdate = false;
	/**
	 * Both update flags start false and strUpdateTip starts null, so code reading them sees no
	 * pending update until something sets them.
	 */
	public boolean bDrangonUpdate = false;
	public String strUpdateTip = null;
	public List<NetHero.UST_RECRUITLIST_HERO_RECRUITNEEDDICT> heroRecruitResList;
	public String pMsgsg;
	public List<NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST> logList;//征战报表
	public List<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> plyaerList;
	public List<NetCombat.UST_PLAYERLIST_COMBAT_JAILPLAYER> playerList;//俘虏信息
	public List<NetCombat.UST_YAZHALIST_COMBAT_JAILYAZHAINFO> yazhaList;//俘虏鸦扎
	public List<NetCombat.UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING> rankingCompWarList;//排行表
	public List<NetCombat.UST_GUOJIALIST_COMBAT_GUOJIA> guojiaInfolist;
	public List<NetCombat.UST_GUOJIALIST_COMBAT_GUOZHAN_CITY> guojialist;
	public List<NetCombat.UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST> playerlist;
	public List<NetCombat.UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM> worldBossRaningList;
	public Vector<NetCombat.UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG> ziyuanMsgList;
	/**
	 * Null until assigned. Once filled, as a Hashtable it accepts neither a null Integer key nor a
	 * null list, and put with either throws NullPointerException.
	 */
	public Hashtable<Integer, ArrayList<NetBuilding.UST_ITEMLIST_BUILDING_TIANTIANREW>> rewardItemMap;//天天领取的英雄
	/**
	 * Also null until assigned, and the same Hashtable rule on null keys and values holds once it
	 * is filled.
	 */
	public Hashtable<Integer, Bitmap> hashmapBitmap;

	//保存最后一场旧将的信息
	public FightResultObject lastFightResult;
	public List<NetCombat.UST_SOLDIERLIST_COMBAT_NEWATTACK> fightHeroList;
	public List<NetCombat.UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST> rankingCampWarRewardList;
	public List<NetBuilding.UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO> vipDescList;
	public List<NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST> vipRewardList ;

	public List<NetSocial.UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING> imperialRankinglist;//皇城排行列表
	public List<NetSystem.UST_REWARDLIST_SYSTEM_REWARD_INFO> rewardList;
	public List<NetSocial.UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING> flowerRankingList;//排行
	public List<NetCombat.UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE> soldierAdd;//添加兵
	public List<NetMall.UST_YFLIST_MALL_MALLHERO_LIST> yfList;//刷新酒馆
	public List<NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK> yuanfenlist;
	public List<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> emailListnew;//新邮件列表
	public Vector<EmailObj> emailPlayerList;
	public Map<Integer, EmailObj> emailSystemMap;
	public List<NetHero.UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST> soldierList;
	public List<NetHero.UST_JHLIST_HERO_JINHUADIC> jhList;//进化英雄列表
	public List<NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD> soldierAddList;
	public List<NetSystem.UST_QUICKLIST_SYSTEM_FIGHTQUICK> quickList;

	/**
	 * Values are typed as Object, so each reader must cast to the type it expects, and a wrong
	 * cast fails only at run time with ClassCastException.
	 */
	public Map<Integer, Object> wardenSlaveMap;
	public int iSoulEliteMoney;
	/**
	 * These three timers are null until assigned. The timers in the tables further down are
	 * instead stored one per Integer key.
	 */
	public CountdownTimer cdSaviorRefreshTime;//刷新时间
	public CountdownTimer cdAddTreasureTime;
	public CountdownTimer cdPeachBanquetTime;
	/**
	 * This list and the following ones through juntuan are created empty at construction, so
	 * callers can add to them without first creating the list.
	 */
	public List<NetSocial.UST_MSGLIST_SOCIAL_BINGSHENGALLMSG> msgList = new ArrayList<NetSocial.UST_MSGLIST_SOCIAL_BINGSHENGALLMSG>();
	public List<NetSocial.UST_LIUDAOLIST_SOCIAL_LIUDAO> liudaoList = new ArrayList<NetSocial.UST_LIUDAOLIST_SOCIAL_LIUDAO>();
	public List<NetSocial.UST_MSGLIST_SOCIAL_XIANTAO> pbRoleList = new ArrayList<NetSocial.UST_MSGLIST_SOCIAL_XIANTAO>();//蟠桃路人甲
	public List<NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO> formationlist = new ArrayList<NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO>();
	/**
	 * Holds one formation object created at construction rather than a list, so it is non-null
	 * from the start.
	 */
	public NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO enemyFormtion = new NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO();
	public List<NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO> formation = new ArrayList<NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO>();//自己阵法
	public List<NetCombat.UST_JUNTUAN_COMBAT_JUNTUANLISTINFO> juntuan = new ArrayList<NetCombat.UST_JUNTUAN_COMBAT_JUNTUANLISTINFO>();//自己编队
	public List<PackageObject> jfShopItemList;//积分兑换
	public List<PackageObject> txShopItemList;
	/**
	 * Created empty, while trainBoxList on the next line stays null until assigned.
	 */
	public Vector<RecruitBox> recruitBoxList = new Vector<RecruitBox>();
	public Vector<RecruitBox> trainBoxList;
	/**
	 * Starts at -1 instead of Java's default 0, and keeps that value until code elsewhere assigns
	 * it.
	 */
	public int iSkipFightLevel = -1;
	//更新自己的英雄
	public List<Hero> tempHeroDetailList;
	public List<NetCombat.UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE> heroDetailList;

	/**
	 * Each Vector method is synchronized, so single adds and removes from different threads are
	 * handled one at a time. Iterating while another thread changes the vector still needs the
	 * caller to lock the vector itself, or the iterator throws ConcurrentModificationException.
	 */
	public Vector<IconAnimationObject> iconAnimationList = new Vector<IconAnimationObject>();

	/**
	 * These three lists, and soulMallList after them, start as empty instances; successList and
	 * vHeroUpSoulList below do not.
	 */
	public List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
	public List<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE> npcStateList = new ArrayList<NetItem.UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE>();
	public List<NetSystem.UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO> soulNpcInfoList = new ArrayList<NetSystem.UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO>();
	//list 静态数据
	public List<NetItem.UST_JIANGHUNLIST_ITEM_HUNDUIHUAN> soulMallList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_HUNDUIHUAN>();
	//活动静态数据
	public NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soulElite = new  NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG();
	public List<NetItem.UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS> successList;
	public Vector<HeroSoulItem> vHeroUpSoulList;


	public SocialObj curSocialRole;
	/**
	 * Created at construction, while curSocialRole above stays null until a role is assigned.
	 */
	public SocialObj socialSelf = new SocialObj();
	public List<NetSystem.UST_ZHENGWULIST_SYSTEM_ZHENGWU> zhengwuList;
	public String strPng;
	public String strAnu;
	public String juqingTalk;
	/**
	 * Starts empty, while dungeonMap on the next line is null until assigned.
	 */
	public List<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST> dungeonList = new ArrayList<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST>();
	public Map<Integer, DungeonObj> dungeonMap;

	public Map<Integer, SocialObj> friendsAllMap;
	public ArrayList<SocialObj> friendsSocialAllMap;


	public List<NetSocial.UST_KEJILIST_SOCIAL_GUILDKEJI> kejilist = new ArrayList<NetSocial.UST_KEJILIST_SOCIAL_GUILDKEJI>();
	public Vector<String> talkLowerList = new Vector<String>();
	public Vector<CachotInfoItem> vCachotItemList = new Vector<CachotInfoItem>();
	/**
	 * Created empty. Each Integer key maps to its own ArrayList, which the filling code must
	 * create before adding to it, since get returns null for an absent key.
	 */
	public Hashtable<Integer, ArrayList<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST>> fWarResult = new Hashtable<Integer, ArrayList<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST>>();
	//UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST
	public List<NetSocial.UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST> fWarMsglist = new ArrayList<NetSocial.UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST>();
	
	/**
	 * These three tables are created empty and are all keyed by Integer. The shown code does not
	 * tie their keys together, so an entry in one does not imply an entry in the others.
	 */
	public Hashtable<Integer, ArrayList<ProduceBuildingObject>> boxlistMap = new Hashtable<Integer, ArrayList<ProduceBuildingObject>>();
	public Hashtable<Integer, Integer> boxlistProduceNum = new Hashtable<Integer, Integer>();
	public Hashtable<Integer, Long> boxlistProduceTime = new Hashtable<Integer, Long>();
	public List<NetBuilding.UST_KJLIST_BUILDING_KEJIINFOLIST> kjlist = new ArrayList<NetBuilding.UST_KJLIST_BUILDING_KEJIINFOLIST>();;
	public List<NetHero.UST_GUANJUELIST_HERO_GUANJUEINFOLIST> guanjueList = new ArrayList<NetHero.UST_GUANJUELIST_HERO_GUANJUEINFOLIST>();

	public List<NetCombat.UST_ATKLOG_COMBAT_NEWATTACK> atkLog = new ArrayList<NetCombat.UST_ATKLOG_COMBAT_NEWATTACK>();

	/**
	 * Set to null explicitly, which is the same as the default, so readers must handle the case
	 * where no reward object has been assigned.
	 */
	public OnLineReward onLineReward = null;
	public Vector<AchemyItem> alchemyList = new Vector<AchemyItem>();
	/**
	 * Each of these three tables maps an Integer to its own CountdownTimer and is empty at
	 * construction. As Hashtables, they reject a null timer.
	 */
	public Hashtable<Integer, CountdownTimer> buildingTimeMap = new Hashtable<Integer, CountdownTimer>();
	public Hashtable<Integer, CountdownTimer> activeCdRefreshTime = new Hashtable<Integer, CountdownTimer>();
	public Hashtable<Integer, CountdownTimer> activeOpenTime = new Hashtable<Integer, CountdownTimer>();

	public Vector<TreasureItem> vBaoList = new Vector<TreasureItem>();

	public List<NetCombat.UST_GUOCELIST_COMBAT_GUOCE> guocelist  = new ArrayList<NetCombat.UST_GUOCELIST_COMBAT_GUOCE>();

	/**
	 * The four talk vectors start empty, so they can be appended to or iterated before any text is
	 * loaded.
	 */
	public Vector<String> talkList = new Vector<String>();
	public Vector<String> talkLoginList  = new Vector<String>();
	public Vector<String> talkFightList  = new Vector<String>();
	public Vector<String> talkFlushList = new Vector<String>();

	public List<NetTask.UST_GUIDELIST_TASK_GUIDETASK> guideList = new ArrayList<NetTask.UST_GUIDELIST_TASK_GUIDETASK>();

	/**
	 * Null at construction, unlike the ranking maps below, so code that reads these two must
	 * handle the null case.
	 */
	public Hashtable<Integer, ArrayList<Building>> buildListArray = null;
	public Hashtable<Integer, ArrayList<NetHero.UST_GENIUSLIST_HERO_GENIUSINFOFORHERO>> heroInbornList = null;

	/**
	 * These three maps are created empty. Each key holds an ArrayList that is absent until put, so
	 * get on an unknown key returns null rather than an empty list.
	 */
	public Hashtable<Integer, ArrayList<NetSystem.UST_RANKINGLIST_SYSTEM_RANKIING>> rankingListMap = new Hashtable<Integer, ArrayList<NetSystem.UST_RANKINGLIST_SYSTEM_RANKIING>>();
	public Hashtable<Integer, ArrayList<NetCombat.UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING>> countryWarRankingListMap = new Hashtable<Integer, ArrayList<NetCombat.UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING>>();
	public Hashtable<Integer, ArrayList<NetCombat.UST_LOGLIST_COMBAT_GUOZHAN_LOG>> countryWarLogListMap = new Hashtable<Integer, ArrayList<NetCombat.UST_LOGLIST_COMBAT_GUOZHAN_LOG>>();
	/**
	 * Maps an Integer to a String. Being a Hashtable, it cannot store a null string.
	 */
	public Hashtable<Integer, String> rankingMyMap = new Hashtable<Integer, String>();
	//两军对峙商城数据
	public List<PackageObject> rmShopItemList = new ArrayList<PackageObject>();
	//精英商品列表
	public List<PackageObject> jhShopItemList = new ArrayList<PackageObject>();
	//征服中心商城
	public List<PackageObject> cwShopItemList = new ArrayList<PackageObject>();
	public List<NetMall.UST_VIPDESCLIST_MALL_VIP> vipAllDescList = new ArrayList<NetMall.UST_VIPDESCLIST_MALL_VIP>();
	public List<NetMall.UST_VIPITEMLIST_MALL_VIP> vipItemList = new ArrayList<NetMall.UST_VIPITEMLIST_MALL_VIP>();
	
	/**
	 * Created empty at construction, so timers can be added before any label data has been
	 * received.
	 */
	public Vector<CountdownTimer> vLabelTime = new Vector<CountdownTimer>();
	
	//逍遥斋列表
	public List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
	//皇朝修真列表
	public List<NetDungeon.UST_CUSTOMLIST_DUNGEON_COURSELIST> customInfoList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_COURSELIST>();
	
	public List<MineItem> mineList = new ArrayList<MineItem>();
	
	//聊天信息list
	public Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();
	/**
	 * These chat vectors, and vChatMessage above, are created empty at construction, so messages
	 * can be appended as soon as the instance exists.
	 */
	public Vector<ChatMessage> vScrollChatMessage = new Vector<ChatMessage>();
	public Vector<ChatMessage> vIntenetMessage = new Vector<ChatMessage>();
	public Vector<ChatMessage> vScrollSystemMessage = new Vector<ChatMessage>();
	//存放商城的对象
	public Map<Integer, PackageObject> mallSkillMap = null;
	/**
	 * These two maps, and mallSkillMap above, stay null until assigned, because nothing here
	 * creates the maps.
	 */
	public Map<Integer, PackageObject> mallEquipMap = null;
	public Map<Integer, PackageObject> mallCoinMap = null;
	
	/**
	 * Null until assigned, so a reader must check it before looking up a report by key.
	 */
	public Map<Integer, FightReport> tempReportMap = null;
	
	public Map<Integer, AttackCityResult> attackResultMap = null;


	public List<NetHero.UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO> juexingExpList;

	public List<NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST> itemHeroBackPackList;
	
	/**
	 * The formation lists here, the default list below and formationData are all null until
	 * assigned.
	 */
	public List<MatrixFormation> defendFormationMatrix;
	public List<MatrixFormation> enemyFormationMatrix;
	//默认列表
	public List<MatrixFormation> defaultFormationMatrix;

	/**
	 * Four lists of the same element type, all null until assigned.
	 */
	public List<AssistDefendData> hsExternalAssistList; 
	public List<AssistDefendData> hsExternalDefendList;  
	public List<AssistDefendData> hsInternalAssistList;  
	public List<AssistDefendData> hsInternalDefendList;  

	public List<MatrixFormation> formationData;

	public List<NetSystem.UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW> fortuneRewardItemlist;
	public List<NetSystem.UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO> fortuneRewardList;

	/**
	 * Both the guild war list and factionWarObject exist from construction, so neither needs a
	 * null check before first use.
	 */
	public List<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_LIST> fWarlist = new ArrayList<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_LIST>();
	public FactionWarObject factionWarObject = new FactionWarObject();
}
