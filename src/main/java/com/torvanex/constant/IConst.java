package com.torvanex.constant;

/**
 * 常量接口
 */
public interface IConst {

	// 新手引导
	byte LT = 5; // left top
	/**
	 * The corner codes follow a pattern: RT, RV and RB are LT, LV and LB plus 4, and HT and HV are
	 * LT and LV plus 12. The bottom codes sit 31, 30 and 30 above their top codes.
	 */
	byte LV = 6;
	byte LB = 36; // left bottom
	byte RT = 9;// right top
	byte RV = 10;
	byte RB = 40; // right bottom
	byte HT = 17;
	byte HV = 18;
	byte HB = 48;

	/** 攻击回合 */
	byte ATTACK_ATTACK = 0;
	/**
	 * The attack and be-attacked round values are 0 and 1, so a byte or a boolean-style check can
	 * test them.
	 */
	byte ATTACK_BEATTACK = 1;

	/** 攻击等待阶段 */
	byte ATTACK_PLAYER_WAIT_HELP = 0;
	/**
	 * Values 0 to 4 run through one attack in order: wait for help, wait to attack, go, then win
	 * or lose.
	 */
	byte ATTACK_PLAYER_WAIT_ATTACK = 1;

	/** 等待服务器返回攻城结果 */
	byte ATTACK_PLAYER_GO = 2;

	/** 玩家赢了 */
	byte ATTACK_PLAYER_WIN = 3;

	/** 玩家失败了 */
	byte ATTACK_PLAYER_LOST = 4;

	/** 对于好友的态度 */
	byte friendNone = 0;
	/**
	 * The attitude values 0 to 3 are separate, so each friend holds exactly one of them.
	 */
	byte friendExternalDefend = 1;
	byte friendAttackByMyself = 2;
	byte friendAttackByOther = 3;

	/** 社交页面显示状态 */

	/** 社交好友 */
	byte SOCIAL_TYPE_SOCIAL = 1;

	/**
	 * This has the same value as SOCIAL_TYPE_SOCIAL and SOCIAL_TYPE_GOODFRIEND_STATE. Because of
	 * that, these constants cannot appear as separate case labels in one switch.
	 */
	byte SOCIAL_TYPE_FRIENDS = 1;

	byte SOCIAL_TYPE_RANKING = 2;
	/**
	 * This has the same value as SOCIAL_TYPE_RANKING, so a tab value alone cannot tell the two
	 * apart.
	 */
	byte SOCIAL_TYPE_OCCUPY_STATE = 2;
	byte SOCIAL_TYPE_NET_FRIEND_STATE = 3;
	byte SOCIAL_TYPE_GOODFRIEND_STATE = 1;

	// 换装和换技能
	String DIALOG_STATE_STR_TITLE_CHANGE_SKILL = "换技能";
	String DIALOG_STATE_STR_TITLE_CHANGE_EUIP = "换装";

	// 系统邮件
	byte EMAIL_TYPE_SYSTEM = 1;
	// 玩家邮件
	byte EMAIL_TYPE_PLAYER = 2;

	/**
	 * 右下角菜单选项区域常量
	 *
	 */
	byte MAJORCITY_MAIN = 0;
	byte MAJORCITY_FRIENDS = 1;

	/**
	 * 游戏场景根信息Tips常量
	 * 
	 *
	 */
	int GAME_INFO_TIPS = 0;
	int GAME_INFO_MAPDATA = 1;
	int GAME_INFO_DIALOG = 3;
	int GAME_INFO_TIPS_NEW = 10;

	/**
	 * These sit above the GAME_INFO values 0 to 10, so they can share one dispatch with them
	 * without clashing.
	 */
	int HERO_CHANGE_EUIP = 201;
	int HERO_CHANGE_SKILL = 202;

	// 游戏初始化---1 Android 初始游戏的设置坐标
	int GAME_INIT_SDK = 1000;
	/**
	 * The SDK init codes start at 1000 to keep them apart from the scene-info and hero-change
	 * codes.
	 */
	int GAME_91_CENTER = 1001;

	int MAJOR_MENU_AREA_LEFT = 2;
	int MAJOR_MENU_AREA_RIGHT = 8;
	int MAJOR_MENU_AREA_TOP = 3;
	int MAJOR_MENU_AREA_BOTTOM = 1;
	int MAJOR_MENU_AREA_ACTIVE = 9;
	int MAJOR_MENU_AREA_WELFARE = 10;
	
	/**
	 * Guide ids are odd numbers counting up from 10000001 in steps of 2. A new guide should take
	 * the next free odd id so that it matches no existing one.
	 */
	int MAJOR_EQUIP_UPDATE = 10000077;// 装备强化设置坐标
	int MAJOR_FACTION_TECHNOLOGY = 10000075;// 仙盟科技设置坐标
	int MAJOR_HERO_TECHNOLOGY = 10000073;// 英雄科技设置坐标
	int MAJOR_HERO_UPDATED = 10000069;// 英雄升级设置引导
	int MAJOR_CITY_UPDATED = 10000071;// 城市升级引导
	int MAJOR_HERO_COLOR = 10000067;// 英雄进阶引导
	int MAJOR_HERO_POSITION = 10000065;// 上阵引导
	int MAJOR_HERO_SOUL_UPDATE = 10000063;// 英雄将魂引导
	int MAJOR_HERO_EXCHANGE_JOB = 10000061;// 英雄转职引导
	int MAJOR_EQUIP_INTENSITY = 10000059;// 装备强化引导
	int MAJOR_IMPERIAL_CIRY_WAR_ACTIVE = 10000057;// 皇城战之占领皇城引导
	int FACTION_PEACH_ACTIVE = 10000053;// 仙盟桃园对话
	int FACTION_DIVEL_ACTIVE = 10000055;// 仙盟诸神光临对话

	/**
	 * Fields in an interface are implicitly public, static and final, so these are constants even
	 * though they do not say final.
	 */
	public static int MAJOR_MENU_HERO = 10000001;// 招募武将引导
	public static int MAJOR_MENU_STORE_HOURSR = 10000003;// 良马引导
	public static int MAJOR_MENU_FORMATION = 10000005;// 布阵引导
	public static int MAJOR_MENU_FRIEND = 10000007;// 好友引导
	public static int MAJOR_MENU_MALL = 10000009;// 商城引导
	public static int MAJOR_MENU_TASK = 10000011;// 主线任务引导
	public static int MAJOR_GOVERMENT = 10000013;// 政府
	public static int MAJOR_EVERY_DAY_REWARD = 10000015;// 每日签到
	public static int MAJOR_ON_LINE_REWARD = 10000017;// 领取在线奖励
	public static int MAJOR_MENU_DAY_ACTIVE = 10000019;// 每日活跃引导
	public static int MAJOR_MENU_DAY_SIGNUP = 10000021;// 每日报名
	public static int MAJOR_MENU_CITY_MESSAGE = 10000023;// 城主引导
	public static int MAJOR_EXERCISE_MESSAGE = 10000025;// 军事演练
	public static int MAJOR_EXERCISE1_MESSAGE = 10000027;// 军事演练第一次登陆提示
	public static int MAJOR_EXERCISE2_MESSAGE = 10000029;// 军事演练第二次登陆提示
	public static int MAJOR_UPDATE_STRENGTH_MESSAGE = 10000031;// 强化
	/**
	 * This is a small index, not a guide id. It matches no value in the 10000001+ range.
	 */
	public static int MAJOR_MENU_UPDATE_STRENGT = 5;
	public static int MAJOR_MENU_FACTION = 10000033;// 仙盟
	public static int MAJOR_MENU_ALCHEMY = 10000035;// 招募武将
	public static int MAJOR_MENU_SOUL = 10000037;// 修士
	public static int MAJOR_MENU_WORLD_BOSS = 10000039;// 世界BOSS
	public static int MAJOR_MENU_CAMP_WAR = 10000041;// 阵营战
	public static int MAJOR_MENU_FIRST_RECHANGE = 10000043;// 首次充值
	public static int MAJOR_THREE_INVITE = 10000045;// 叁顾送礼
	public static int MAJOR_SEVEN_REWARD = 10000047;// 七天奖励
	/**
	 * This is a small index, not a guide id, like MAJOR_MENU_UPDATE_STRENGT.
	 */
	public static int MAJOR_MENU_FACTION_ACTIVE = 4;// 仙盟任务
	public static int MAJOR_RANKING_LIST = 10000051;// 排行榜
	public static int MAJOR_ACTIVE_ROOM = 10000049;// 活跃房间数字引导
	public static int MAJOR_ACTIVE_CENTER = 10000079;// 进入活跃任务线\主线任务
	public static int MAJOR_ACTIVE_ROUND = 10000085;// 进入周任务
	public static int MAJOR_ACTIVE_REWARD = 10000087;
	public static int MAJOR_BACK_CITY = 10000083;// 后退按钮
	public static int MAJOR_WELFARE_CENTER = 10000081;// 福利中心
	public static int MAJOR_MAIL_LIST = 10000089;// 邮件列表
	public static int MAJOR_EVERY_DAY_TASK = 10000091;// 每日任务
	public static int MAJOR_TAKE_CITY = 10000093;// 玩家占领城池对话
	public static int MAJOR_SAVIO = 10000095;// 救星对话
	public static int MAJOR_SEVEN_DAY_RECHARGE = 10000097;// 元宝狂欢
	public static int MAJOR_CARRY_HERO = 10000099;// 驯龙高手
	public static int MAJOR_SEARCH_TREASUR = 10000101;// 神州探宝
	public static int MAJOR_FORTUNE_WHEEL = 10000103;// 天官赐福
	public static int MAJOR_COUNTRY_WAR = 10000105;// 三国凯旋
	public static int MAJOR_GET_ON_EQUIP = 10000107;// 宝物对话
	public static int MAJOR_UPDATE_SKILL = 10000109;// 技能升级
	public static int MAJOR_UP_NOBILITY = 10000111;// 爵位提升
	public static int MAJOR_EXSISE = 10000113;// 武将训练
	public static int MAJOR_ALCHEMY = 10000115;// 寻访召唤
	public static int MAJOR_JADE_HOUSE = 10000117;// 装备改造
	public static int MAJOR_OPERATE_ACTIVE = 10000119;// 运营引导

	String CLIENT_VERSION = "3.0.0.0";
	
	String CHANNEl_VERSION = "101";

	/**
	 * mall 商店常量
	 * 
	 *
	 */
	public final static int MALL_EQUIP_TYPE = 1;
	public final static int MALL_SKILL_TYPE = 2;
	public final static int MALL_CASH_TYPE = 3;

	/**
	 * 资源建筑物
	 */
	/** 建筑物状态 **/
	int BUILDING_TYPE_STATE_PRODUCTION = 2;
	int BUILDING_TYPE_STATE_RECRUIT = 3;// 神将令将领招募
	int BUILDING_TYPE_STATE_SEARCHWAIT = 4;
	int BUILDING_TYPE_STATE_SPEEDUP = 5;
	int BUILDING_TYPE_STATE_STEALED = 7;
	int BUILDING_TYPE_STATE_HARVESTED = 8;
	int BUILDING_TYPE_STATE_HAVE_SLAVE = 9;// 建筑物有奴隶
	/**
	 * State values are not ordered by meaning: 6 and 100 sit apart from their neighbours. Compare
	 * state values by equality only.
	 */
	int BUILDING_TYPE_STATE_HARVESTED_STEALED = 6;// 收获别人建筑成功
	int BUILDING_TYPE_STATE_SLAVE_WORKING = 10;
	int BUILDING_TYPE_STATE_FREE = 0;
	int BUILDING_TYPE_STATE_UPGRADE = 1;
	int BUILDING_TYPE_STATE_UPGRADE_DONE = 100;
	int BUILDING_TYPE_STATE_ATTACK_CITY = 11;
	int BUILDING_TYPE_STATE_DAMAGED = 12;

	/** 建筑物类型 **/
	int BUILDING_TYPE_ADMIN = 0;// 总管/英雄
	int BUILDING_TYPE_ADMIN_DONE = 1;// 总管/英雄已经建造好
	int BUILDING_TYPE_ADMIN_UPDATE = 2;// 总管/英雄建造中
	/**
	 * Each building type is a base in tens. The base plus 1 means done, plus 2 or 3 means in
	 * progress, and so on. This lets a type be found from a state by dividing by 10.
	 */
	int BUILDING_TYPE_HERO = 10;// 总管/英雄
	int BUILDING_TYPE_HERO_DONE = 11;// 总管/英雄已经建造好
	int BUILDING_TYPE_HERO_UPDATE = 12;// 总管/英雄建造中
	int BUILDING_TYPE_HERO_ZHAOMU = 13;// 总管/英雄招募
	int BUILDING_TYPE_GOLDORE = 30; // 金矿
	int BUILDING_TYPE_GOLDORE_DONE = 31;// 金矿完成建造
	int BUILDING_TYPE_GOLDORE_PRODUCTIONWAIT = 32;// 金矿生产但没收获
	int BUILDING_TYPE_GOLDORE_UPDATE = 33;// 金矿建造中
	int BUILDING_TYPE_CRYSTALS = 40;// 水晶
	int BUILDING_TYPE_CRYSTALS_DONE = 41;// 水晶完成建造
	int BUILDING_TYPE_CRYSTALS_PRODUCTIONWAIT = 42;// 水晶生产但没收获
	int BUILDING_TYPE_CRYSTALS_UPDATE = 43;// 水晶建造中
	int BUILDING_TYPE_CITYPEOPLE = 50;// 人口
	int BUILDING_TYPE_CITYPEOPLE_DONE = 51;// 人口已经建造好
	int BUILDING_TYPE_CITYPEOPLE_UPDATE = 52;// 人口建造中
	int BUILDING_TYPE_TREASURE = 20;// 聚宝盆
	int BUILDING_TYPE_TREASURE_DONE = 21;// 聚宝盆已经建造好
	int BUILDING_TYPE_TREASURE_UPDATE = 22;// 聚宝盆建造中

	int BUILDING_TYPE_CAGE = 60;// 奴隶营
	int BUILDING_TYPE_CAGE_NULL = 61;// 空闲，可是还没开发出来
	int BUILDING_TYPE_CAGE_HAVESLAVE = 62;// 抓到俘虏，等待劳动改造
	int BUILDING_TYPE_CAGE_ATTACK = 63;// 攻击
	int BUILDING_TYPE_CAGE_SEND = 64;// 已经运走俘虏

	int BUILDING_TYPE_GATEWAY = 70;// 寺院
	int BUILDING_TYPE_GATEWAY_DONE = 71;// 寺院完成建造
	// wood type for Exploitation
	int BUILDING_TYPE_WOOD = 102;// 木头

	// money type for Exploitation
	int BUILDING_TYPE_MONEY1 = 103;
	int BUILDING_TYPE_MONEY2 = 104;
	int BUILDING_TYPE_MONEY3 = 105;

	int BUILDING_TYPE_LIBRARY = 100;// 藏书阁
	int BUILDING_TYPE_LIBRARY_DONE = 101;// 藏书阁完成建造
	int BUILDING_TYPE_LIBRARY_HARVESTED = 105;// 藏书阁收获
	int BUILDING_TYPE_LIBRARY_PRODUCTIONWAIT = 102;// 藏书阁生产但没收获
	int BUILDING_TYPE_LIBRARY_UPDATE = 103;// 藏书阁建造中
	int BUILDING_TYPE_LIBRARY_WAITHARVEST = 104;// 藏书阁等待收获
	/**
	 * The value 10 is the same as BUILDING_TYPE_HERO and BUILDING_TYPE_STATE_SLAVE_WORKING.
	 */
	int BUILDING_TYPE_LIBRARY_STEALED = 10;// 藏书阁被偷

	/** 主UI的建筑类型 **/
	int BUILDING_TYPE_MASTER = 120;
	int BUILDING_TYPE_PACIFYCITY = 140;
	int BUILDING_TYPE_SOLDIERS = 130;

	/** 第二批可升级建筑物 **/
	int BUILDING_TYPE_STABLE = 110; // 马厩
	/** 第三批可升级建筑物 **/
	int BUILDING_TYPE_BARRACKS = 80;
	int BUILDING_TYPE_BARRACKS_DONE = 81;// 兵营完成建造
	int BUILDING_TYPE_BARRACKS_PRODUCTIONWAIT = 82;// 兵营生产但没收获
	int BUILDING_TYPE_BARRACKS_UPDATE = 83;// 兵营建造中
	int BUILDING_TYPE_BARRACKS_WAITHARVEST = 84;// 兵营等待收获
	int BUILDING_TYPE_BARRACKS_HARVESTED = 85;// 兵营收获
	int BUILDING_TYPE_BARRACKS_STEALED = 86;// 兵营被偷

	int BUILDING_TYPE_RANGE = 90;
	int BUILDING_TYPE_RANGE_DONE = 91;// 矮人铸矿完成建造
	int BUILDING_TYPE_RANGE_PRODUCTIONWAIT = 92;// 矮人铸矿生产但没收获
	int BUILDING_TYPE_RANGE_UPDATE = 93;// 矮人铸矿建造中
	int BUILDING_TYPE_RANGE_WAITHARVEST = 94;// 矮人铸矿等待收获
	int BUILDING_TYPE_RANGE_HARVESTED = 95;// 矮人铸矿收获
	int BUILDING_TYPE_RANGE_STEALED = 96;// 矮人铸矿被偷

	// 奖励
	int BUILDING_TYPE_SELIVER = 101;
	int BUILDING_TYPE_GAIN = 150;//for GAIN reward
	int BUILDING_TYPE_GAIN_DONE = 151;//for GAIN reward
	int BUILDING_TYPE_GAIN_UPDATE = 152;//for GAIN reward
	int BUILDING_TYPE_GAIN_SEARCHWAIT = 153;//for GAIN reward
	int BUILDING_TYPE_FRIENDS_SPEEDUP = 160;// 加速，免费的 
	int BUILDING_TYPE_FRIENDS_SH = 161;// 打开或者获得防御方列表 
	int BUILDING_TYPE_FRIENDS_S = 162;// 对方正在防守，攻击锁住了 
	int BUILDING_TYPE_FRIENDS_H = 163;// 对方没有被防守，攻击锁
	int BUILDING_TYPE_METALLURHY = 164;
	int BUILDING_TYPE_TRAIN = 165;
}
