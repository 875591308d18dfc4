/*
 * Assigns byte codes to network message modules and to the operations inside each module, then
 * routes each incoming message to a handler singleton chosen by its leading module byte. Numbering
 * goes by position: each group has its own private byte counter that starts at zero and is
 * post-incremented by every constant declared under it, so a constant's value is its place in its
 * group. messageAnalytical reads one byte, hands the same stream to the chosen handler to read the
 * rest, and then clears the window's network-load state. startNet raises the start flag and
 * configures the connection manager, and sendHeart sends a heartbeat through that manager.
 */
package com.torvanex.game.net;

import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.system.ManageWindow;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Every member is static, so the class is used without instances and each counter runs once,
 * during class initialization, in textual order. The top counter gives fifteen module codes:
 * message_login is 0, message_hero is 1, and so on down to message_gm at 14. messageAnalytical
 * compares the first byte of each message against these values. Within a group,
 * CSPT_LOGIN_LOGINAUTO is 0, CSPT_LOGIN_LOGIN is 1 and CSPT_LOGIN_CHANGEINFO is 2. Inserting,
 * removing or reordering a declaration changes the value of every later constant in that group,
 * and so changes the codes other classes send or match.
 */
public class MessageDos {
	/** 启动当前网络 */
	public static boolean blnStartNet = false;
	/** 协议数量计数 */
	private static byte packetIdCounter = 0;
	/** 登录计数 */
	public static final byte message_login = packetIdCounter++;
	/** 武将计数 */
	public static final byte message_hero = packetIdCounter++;
	/** 士兵计数 */
	public static final byte message_soldier = packetIdCounter++;
	/** 建筑计数 */
	public static final byte message_building = packetIdCounter++;
	/** 技能计数 */
	public static final byte message_skill = packetIdCounter++;
	/** 战斗计数 */
	public static final byte message_combat = packetIdCounter++;
	/** 系统计数 */
	public static final byte message_system = packetIdCounter++;
	/** 任务计数 */
	public static final byte message_task = packetIdCounter++;
	/** 道具计数 */
	public static final byte message_item = packetIdCounter++;
	/** 地图计数 */
	public static final byte message_map = packetIdCounter++;
	/** 社交计数 */
	public static final byte message_social = packetIdCounter++;
	/** 副本计数 */
	public static final byte message_dungeon = packetIdCounter++;
	/** 邮件计数 */
	public static final byte message_email = packetIdCounter++;
	/** 商城计数 */
	public static final byte message_mall = packetIdCounter++;
	/** GM权限协议 */
	public static final byte message_gm = packetIdCounter++;
	// ****************************************************************登录**************************************************************
	private static byte csptLoginCounter = 0;
	/** 登录后自动登录 */
	public static final byte CSPT_LOGIN_LOGINAUTO = csptLoginCounter++;
	/** 登录 */
	public static final byte CSPT_LOGIN_LOGIN = csptLoginCounter++;
	/** 修改用户信息 */
	public static final byte CSPT_LOGIN_CHANGEINFO = csptLoginCounter++;
	/** 修改密码 */
	public static final byte CSPT_LOGIN_CHANGPASSWORD = csptLoginCounter++;
	/** 客户端版本检查 */
	public static final byte CSPT_LOGIN_CLIENTDOWNLOADCHECK = csptLoginCounter++;
	/** 注册 */
	public static final byte CSPT_LOGIN_REGISTER = csptLoginCounter++;
	/* 快速注册 */
	public static final byte CSPT_LOGIN_QUICKREGISTER = csptLoginCounter++;
	/** 服务器列表 */
	public static final byte CSPT_LOGIN_SERVERLIST = csptLoginCounter++;
	/** 创建角色 */
	public static final byte CSPT_LOGIN_CREATEPLAYER = csptLoginCounter++;
	/** 随机姓名 */
	public static final byte CSPT_LOGIN_RANDOMPLAYERNAME = csptLoginCounter++;
	/** 进入游戏 */
	public static final byte CSPT_LOGIN_ENTERGAME = csptLoginCounter++;
	/** 超时检查 */
	public static final byte CSPT_LOGIN_TIMEOUT = csptLoginCounter++;
	/** 聊天 */
	public static final byte CSPT_LOGIN_LOGIN_TALK = csptLoginCounter++;
	/** 公告消息 */
	public static final byte CSPT_LOGIN_PUBLICMSG = csptLoginCounter++;
	/** 强制客户端退出函数 */
	public static final byte CSPT_LOGIN_EXIT = csptLoginCounter++;
	/** 欢迎登陆消息 */
	public static final byte CSPT_LOGIN_LOGINMSG = csptLoginCounter++;
	/** 检查是否在战斗状态某个回调 */
	public static final byte CSPT_LOGIN_LOGINCOMBAT = csptLoginCounter++;
	/** 系统更新公告消息 */
	public static final byte CSPT_LOGIN_SYSTEMUPDATEMSG = csptLoginCounter++;
	/** 系统更新完成回调 */
	public static final byte CSPT_LOGIN_SYSTEMUPDATEHANDLE = csptLoginCounter++;
	/** 创建角色(并进入游戏带回武将信息) */
	public static final byte CSPT_LOGIN_CREATEPLAYERENTERGAME = csptLoginCounter++;

	// ********************************************************武将************************************************************
	private static byte csptHeroCounter = 0;
	/** 各种招兵令数量 */
	public static final byte CSPT_HERO_RECRUITNEEDDICT = csptHeroCounter++;
	/** 招兵名录 */
	public static final byte CSPT_HERO_RECRUITLIST = csptHeroCounter++;
	/** 玩家所有武将 */
	public static final byte CSPT_HERO_HEROINITIALINFO = csptHeroCounter++;
	/** 请求武将信息 */
	public static final byte CSPT_HERO_INFO = csptHeroCounter++;
	/** 自动招兵 */
	public static final byte CSPT_HERO_RECRUIT = csptHeroCounter++;
	/** 武将复活 */
	public static final byte CSPT_HERO_REVIVE = csptHeroCounter++;
	/** 武将升阶 */
	public static final byte CSPT_HERO_UPGRADE = csptHeroCounter++;
	/** 加点 */
	public static final byte CSPT_HERO_ADDPROPERTY = csptHeroCounter++;
	/** 加点字典 */
	public static final byte CSPT_HERO_PROPERTYADDDICT = csptHeroCounter++;
	/** 裁武将 */
	public static final byte CSPT_HERO_REMOVEHERO = csptHeroCounter++;
	/** 武将装备信息 */
	public static final byte CSPT_HERO_HEROITEMINFO = csptHeroCounter++;
	/** 武将资质培养 */
	public static final byte CSPT_HERO_HEROINTENSIFY = csptHeroCounter++;
	/** 天赋信息列表 */
	public static final byte CSPT_HERO_GENIUSINFOLIST = csptHeroCounter++;
	/** 武将天赋信息(天赋激活培养) */
	public static final byte CSPT_HERO_GENIUSINFO = csptHeroCounter++;
	/** 获得所有武将天赋信息 */
	public static final byte CSPT_HERO_GENIUSINFOFORHERO = csptHeroCounter++;
	/** 天赋升级 */
	public static final byte CSPT_HERO_GENIUSUPLEVEL = csptHeroCounter++;
	/** 武将属性转换 */
	public static final byte CSPT_HERO_HEROSTATSMODIFY = csptHeroCounter++;
	/** 镶嵌魂灵信息 */
	public static final byte CSPT_HERO_HEROJIANGHUNINFO = csptHeroCounter++;
	/** 阵法列表 */
	public static final byte CSPT_HERO_ZHENLISTINFO = csptHeroCounter++;
	/** 阵法信息 */
	public static final byte CSPT_HERO_ZHENINFO = csptHeroCounter++;
	/** 阵法升级 */
	public static final byte CSPT_HERO_ZHENUPLEVEL = csptHeroCounter++;
	/** 阵法保存状态 */
	public static final byte CSPT_HERO_ZHENSAVE = csptHeroCounter++;
	/** 武将龙格信息 */
	public static final byte CSPT_HERO_LONGINFO = csptHeroCounter++;
	/** 武将龙格升阶 */
	public static final byte CSPT_HERO_LONGUPLEVEL = csptHeroCounter++;
	/** 武将培养 */
	public static final byte CSPT_HERO_PEIYANG = csptHeroCounter++;
	/** 武将封官返回列表后 */
	public static final byte CSPT_HERO_FENGGUANLIST = csptHeroCounter++;
	/** 武将军衔强化列表列表 */
	public static final byte CSPT_HERO_HEROTYPEINTENSIFYLIST = csptHeroCounter++;
	/** 武将军衔强化 */
	public static final byte CSPT_HERO_HEROTYPEINTENSIFYUPDATE = csptHeroCounter++;
	/** 兌換兵種 */
	public static final byte CSPT_HERO_DILLSOLDIER = csptHeroCounter++;

	/** 爵位信息列表 **/
	public static final byte CSPT_HERO_GUANJUEINFOLIST = csptHeroCounter++;

	/** 获取随机九官 */
	public static final byte CSPT_HERO_NEWJIUGUAN = csptHeroCounter++;
	/** 九官锁定 */
	public static final byte CSPT_HERO_NEWJIUGUANHANDLE = csptHeroCounter++;
	/** 九官其他信息 */
	public static final byte CSPT_HERO_NEWJIUGUANMSG = csptHeroCounter++;
	/** 武将品阶字典 */
	public static final byte CSPT_HERO_JINHUADIC = csptHeroCounter++;
	/** 武将进化 */
	public static final byte CSPT_HERO_JINHUAHANDLE = csptHeroCounter++;
	/** 缘分信息 */
	public static final byte CSPT_HERO_YUANFENINFO = csptHeroCounter++;

	/** 突破军衔 */
	public static final byte CSPT_HERO_HEROJUEXING = csptHeroCounter++;
	/** 武将突破信息 */
	public static final byte CSPT_HERO_JUEXINGEXPINFO = csptHeroCounter++;
	/** 爵位列表信息 */
	public static final byte CSPT_HERO_GUANJUEINFO_NEW = csptHeroCounter++;
	/** 爵位升级 */
	public static final byte CSPT_HERO_JUEXINGUPGRADE = csptHeroCounter++;


	// /***************************************************武将END******************************************************************
	private static byte csptSoldierCounter = 0;
	// /***************************************************士兵Begin******************************************************************
	/** 查询所有士兵 */
	public static final byte CSPT_SOLDIER_INQUIRE_ALL_SOLDIERS = csptSoldierCounter++;
	/** 士兵详细信息 */
	public static final byte CSPT_SOLDIER_SOLDIER_INFO_LIST = csptSoldierCounter++;
	/** 所有士兵列表 */
	public static final byte CSPT_SOLDIER_ALL_SOLDIERS_LIST = csptSoldierCounter++;
	/** 解雇士兵 */
	public static final byte CSPT_SOLDIER_SOLDIER_DELETE = csptSoldierCounter++;
	/** 科技升级 */
	public static final byte CSPT_SOLDIER_SOLDIERS_KEJIADD = csptSoldierCounter++;
	/** 一键科技升级 */
	public static final byte CSPT_SOLDIER_SOLDIERS_KEJIADD_ONE = csptSoldierCounter++;
	/** 训练升级 */
	public static final byte CSPT_SOLDIER_SOLDIERS_UPLEVEL = csptSoldierCounter++;
	// /***************************************************士兵End******************************************************************
	private static byte csptBuildingCounter = 0;
	// /***************************************************建筑Begin******************************************************************
	/** 主城信息 */
	public static final byte CSPT_BUILDING_MAIN_BUILDING_INFO = csptBuildingCounter++;
	/** 建筑解域信息 */
	public static final byte CSPT_BUILDING_BUILDING_SLAVE = csptBuildingCounter++;

	/** 主城 */
	public static final byte CSPT_BUILDING_MAINBUILDING_PAGE = csptBuildingCounter++;
	/** 酒馆信息 */
	public static final byte CSPT_BUILDING_TAVERN_INFO = csptBuildingCounter++;
	/** 铁匠铺 */
	public static final byte CSPT_BUILDING_SMITHY = csptBuildingCounter++;
	/** 兵营信息 */
	public static final byte CSPT_BUILDING_DRILL_INFO = csptBuildingCounter++;
	/** 铁匠铺打造 */
	public static final byte CSPT_BUILDING_SMITHY_CREATE = csptBuildingCounter++;
	/** 铁匠铺熔炼 */
	public static final byte CSPT_BUILDING_SMITHY_YEJIN = csptBuildingCounter++;
	/** 兵营训练 */
	public static final byte CSPT_BUILDING_DRILL_TRAIN = csptBuildingCounter++;
	/** 书院 */
	public static final byte CSPT_BUILDING_COLLEGE = csptBuildingCounter++;
	/** 书院升级信息 */
	public static final byte CSPT_BUILDING_COLLEGEINFO = csptBuildingCounter++;

	/** 锻造装备预览信息 **/
	public static final byte CSPT_BUILDING_SMITHY_EQUIPMENT_PREVIEW = csptBuildingCounter++;
	/** 铁匠铺熔炼消息 **/
	public static final byte CSPT_BUILDING_SMITHY_SMELT = csptBuildingCounter++;
	/** 主城城墙血量 **/
	public static final byte CSPT_BUILDING_CITY_ATTACK_STATE = csptBuildingCounter++;
	/** 铁匠铺打造材料数量 **/
	public static final byte CSPT_BUILDING_SMITHY_MATERIAL_NUM = csptBuildingCounter++;
	/** 套装锻造 */
	public static final byte CSPT_BUILDING_SMITHY_SUIT = csptBuildingCounter++;
	/** 套装锻造信息 */
	public static final byte CSPT_BUILDING_SMITHY_SUIT_INFO = csptBuildingCounter++;
	/** 套装锻造提升成长 **/
	public static final byte CSPT_BUILDING_SMITHY_SUIT_TRAIN = csptBuildingCounter++;
	/** 书院招兵点数升级信息 **/
	public static final byte CSPT_BUILDING_COLLEGESOLDIERITEMINFO = csptBuildingCounter++;
	/** 抽奖信息**/
	public static final byte CSPT_BUILDING_RAFFLE_INFO = csptBuildingCounter++;
	/** 建设值信息 **/
	public static final byte CSPT_BUILDING_BUILDPOINT_INFO = csptBuildingCounter++;
	/** 建设值信息更新 **/
	public static final byte CSPT_BUILDING_BUILDPOINT_INFO_UPDATE = csptBuildingCounter++;
	/** 建筑次数列表 **/
	public static final byte CSPT_BUILDING_CITY_TIME_LIST = csptBuildingCounter++;
	/** 建筑次数更新 **/
	public static final byte CSPT_BUILDING_CITY_TIME_UPDATE = csptBuildingCounter++;
	/** 铁匠铺开启熔炼 **/
	public static final byte CSPT_BUILDING_MAKELOSEINFO = csptBuildingCounter++;
	/** 生产建筑信息 **/
	public static final byte CSPT_BUILDING_PRODUCTIONBUILDINFO = csptBuildingCounter++;
	/** 建筑消息回调 **/
	public static final byte CSPT_BUILDING_BUILDHANDLE = csptBuildingCounter++;
	/** 炼丹房科技信息 **/
	public static final byte CSPT_BUILDING_KEJIINFOLIST = csptBuildingCounter++;
	/** 炼丹房科技 **/
	public static final byte CSPT_BUILDING_KEJIINFO = csptBuildingCounter++;
	/** 炼丹房科技升级 **/
	public static final byte CSPT_BUILDING_KEJIUPGREAD = csptBuildingCounter++;
	/** 拥有状态的建筑 **/
	public static final byte CSPT_BUILDING_BUILDHAVESTANIMATION = csptBuildingCounter++;
	/** 每日奖励炼丹 **/
	public static final byte CSPT_BUILDING_TIANTIANREW = csptBuildingCounter++;
	/** 炼丹 **/
	public static final byte CSPT_BUILDING_LIANDAN = csptBuildingCounter++;
	/** 炼丹信息 **/
	public static final byte CSPT_BUILDING_LIANDANINFO = csptBuildingCounter++;
	/** 炼丹操作 **/
	public static final byte CSPT_BUILDING_LIANDANHANDLE = csptBuildingCounter++;
	/** 兑换文魄 **/
	public static final byte CSPT_BUILDING_LIANDANEXCHANGE = csptBuildingCounter++;
	/**生产建筑收益次数**/
	public static final byte CSPT_BUILDING_PRODUCTIONBUILDTIMEINFO = csptBuildingCounter++;
	/**创建角色奖励**/
	public static final byte CSPT_BUILDING_CREATEPLAYERREW = csptBuildingCounter++;
    // /***************************************************建筑End******************************************************************

	private static byte csptSkillCounter = 0;
	// /***************************************************技能Begin******************************************************************
	/** 改变当前使用的技能 */
	public static final byte CSPT_SKILL_CHANGE_USED_SKILL = csptSkillCounter++;
	/**武将技能**/
	public static final byte CSPT_SKILL_HERO_SKILL = csptSkillCounter++;
	/**刷新技能**/
	public static final byte CSPT_SKILL_REFRESH_SKILL = csptSkillCounter++;
	/**升级技能**/
	public static final byte CSPT_SKILL_UPGRADE_SKILL = csptSkillCounter++;
    // /***************************************************技能End******************************************************************

	private static byte csptCombatCounter = 0;
	// /***************************************************战斗Begin******************************************************************
	/** 武将竞技场信息 */
	public static final byte CSPT_COMBAT_ARENAINFO = csptCombatCounter++;
	/** 竞技场刷新符合条件的玩家列表 */
	public static final byte CSPT_COMBAT_REFRESHARENAPLAYER = csptCombatCounter++;
	/** 竞技场开始攻击战斗回调 */
	public static final byte CSPT_COMBAT_ARENABEGIN = csptCombatCounter++;
	/** 竞技场结束攻击战斗回调 */
	public static final byte CSPT_COMBAT_ARENAEND = csptCombatCounter++;
	/** 刷新竞技场攻击倒计时 */
	public static final byte CSPT_COMBAT_REFRESHARENATIME = csptCombatCounter++;
	/** 通天塔信息 */
	public static final byte CSPT_COMBAT_REFRESHTOWER = csptCombatCounter++;
	/** 攻打通天塔 */
	public static final byte CSPT_COMBAT_AUTOTOWER = csptCombatCounter++;
	/** 奖励排名 */
	public static final byte CSPT_COMBAT_RANKINGORWINCOUNTREWARD = csptCombatCounter++;
	/** 快速战斗 */
	public static final byte CSPT_COMBAT_QUICKCOMBAT = csptCombatCounter++;
	/** 世界boss状态 */
	public static final byte CSPT_COMBAT_WORLDBOSS_INFO = csptCombatCounter++;
	/** 世界boss信息 */
	public static final byte CSPT_COMBAT_WORLDBOSS_INFO_ITEM = csptCombatCounter++;
	/** 世界boss奖励 */
	public static final byte CSPT_COMBAT_WORLDBOSS_REWARD_ITEM = csptCombatCounter++;
	/** 世界boss时间 */
	public static final byte CSPT_COMBAT_WORLDBOSS_DELETETIME = csptCombatCounter++;
	/** 群雄报名 */
	public static final byte CSPT_COMBAT_QUNXIONG_APPLY = csptCombatCounter++;
	/** 群雄玩家列表 */
	public static final byte CSPT_COMBAT_QUNXIONG_PLAYERLIST = csptCombatCounter++;
	/** 群雄搜索玩家 */
	public static final byte CSPT_COMBAT_QUNXIONG_ADDPLAYER = csptCombatCounter++;
	/** 群雄日志 */
	public static final byte CSPT_COMBAT_QUNXIONG_ADDLOG = csptCombatCounter++;
	/** 群雄连胜排名 */
	public static final byte CSPT_COMBAT_QUNXIONG_WINRANKING = csptCombatCounter++;
	/** 群雄玩家个人信息 */
	public static final byte CSPT_COMBAT_QUNXIONG_SELFINFO = csptCombatCounter++;
	/** 群雄赌注 */
	public static final byte CSPT_COMBAT_QUNXIONG_GUWU = csptCombatCounter++;
	/** 资源战信息 */
	public static final byte CSPT_COMBAT_ZIYUANWARINFO = csptCombatCounter++;
	/** 资源战鼓舞 */
	public static final byte CSPT_COMBAT_ZIYUANWARGUWU = csptCombatCounter++;
	/** 资源战撤退 */
	public static final byte CSPT_COMBAT_ZIYUANWARBACK = csptCombatCounter++;
	/** 资源战全局日志 */
	public static final byte CSPT_COMBAT_ZIYUANWARMSG = csptCombatCounter++;
	/** 资源战添加日志 */
	public static final byte CSPT_COMBAT_ZIYUANWARADDMSG = csptCombatCounter++;
	/** 资源战开始 */
	public static final byte CSPT_COMBAT_ZIYUANWARBEGIN = csptCombatCounter++;
	/** 资源战更新城市信息 */
	public static final byte CSPT_COMBAT_ZIYUANWARUPDATEONE = csptCombatCounter++;
	/** 金矿规则 */
	public static final byte CSPT_COMBAT_MINEWARRULE = csptCombatCounter++;
	/** 战斗前属性更新 */
	public static final byte CSPT_COMBAT_COMBATBEFOREPROPERTYUPDATE = csptCombatCounter++;
	/** 金矿双倍时间 */
	public static final byte CSPT_COMBAT_DOUBLEMONEY = csptCombatCounter++;
	/** 世界boss鼓舞 */
	public static final byte CSPT_COMBAT_WORLDBOSSGUWU = csptCombatCounter++;
	/** 战斗次数更新 */
	public static final byte CSPT_COMBAT_FIGHTNUMUPDATE = csptCombatCounter++;
	/** 战斗次数信息 */
	public static final byte CSPT_COMBAT_FIGHTNUMINFO = csptCombatCounter++;
	/** 攻打流贼击败阵型列表 **/
	public static final byte CSPT_COMBAT_NEWATTACK = csptCombatCounter++;
	/**保存阵法信息**/
	public static final byte CSPT_COMBAT_SAVEFORMATION = csptCombatCounter++;
	/**阵法信息**/
	public static final byte CSPT_COMBAT_ZHENFAINFO = csptCombatCounter++;
	/**阵法选择**/
	public static final byte CSPT_COMBAT_FORMATIONLISTINFO = csptCombatCounter++;
	/**选择军团阵法信息**/
	public static final byte CSPT_COMBAT_JUNTUANLISTINFO = csptCombatCounter++;
	/**战斗开始**/
	public static final byte CSPT_COMBAT_FIGHTBEGIN = csptCombatCounter++;
	/**战斗回放**/
	public static final byte CSPT_COMBAT_ATTACKPLAYBACK = csptCombatCounter++;
	/**金矿信息**/
	public static final byte CSPT_COMBAT_GOLDMINEINFO = csptCombatCounter++;
	/**金矿操作信息**/
	public static final byte CSPT_COMBAT_GOLDMINEHANDLE = csptCombatCounter++;
	/**阵营战离开**/
	public static final byte CSPT_COMBAT_ZHENYINGZHANEXIT = csptCombatCounter++;
	/**阵营战领取物品信息**/
	public static final byte CSPT_COMBAT_ZHENYINGZHANREWITEMINFO = csptCombatCounter++;
	/**领取阵营战奖励**/
	public static final byte CSPT_COMBAT_ZHENYINGZHANREWARDITEM = csptCombatCounter++;
	/**监狱信息**/
	public static final byte CSPT_COMBAT_JAILINFO = csptCombatCounter++;
	/**抓人**/
	public static final byte CSPT_COMBAT_JAILPLAYER = csptCombatCounter++;
	/**监狱限定信息处理**/
	public static final byte CSPT_COMBAT_JAILHANDLE = csptCombatCounter++;
	/**监狱压榨信息**/
	public static final byte CSPT_COMBAT_JAILYAZHAINFO = csptCombatCounter++;
	/** 竞技场奖励信息 **/
	public static final byte CSPT_COMBAT_ARENAREWINFO = csptCombatCounter++;

	/** 报仇 */
	public static final byte CSPT_COMBAT_BAOZANGINFO = csptCombatCounter++;
	/** 自身报仇列表 */
	public static final byte CSPT_COMBAT_SELFBAOZANGLIST = csptCombatCounter++;
	/** 搜索报仇人 */
	public static final byte CSPT_COMBAT_BAOZANGSERCH = csptCombatCounter++;
	/** 报仇处理 */
	public static final byte CSPT_COMBAT_BAOZANGHANDLE = csptCombatCounter++;
	/** 报仇日志 */
	public static final byte CSPT_COMBAT_BAOZANGLOG = csptCombatCounter++;
	/** 国战城市 */
	public static final byte CSPT_COMBAT_GUOZHAN_CITY = csptCombatCounter++;
	/** 国战城市更新 */
	public static final byte CSPT_COMBAT_GUOZHAN_CITY_UPDATE = csptCombatCounter++;
	/** 国战城内玩家列表 */
	public static final byte CSPT_COMBAT_GUOZHAN_CITYPLAYERLIST = csptCombatCounter++;
	/** 国战玩家个人信息 */
	public static final byte CSPT_COMBAT_GUOZHAN_SELFINFO = csptCombatCounter++;
	/** 国战攻防 */
	public static final byte CSPT_COMBAT_GUOZHAN_FIGHT = csptCombatCounter++;
	/** 国战移动 */
	public static final byte CSPT_COMBAT_GUOZHAN_MOVE = csptCombatCounter++;
	/** 国战国家信息 */
	public static final byte CSPT_COMBAT_GUOJIA = csptCombatCounter++;
	/** 国策洗练 */
	public static final byte CSPT_COMBAT_GUOCE = csptCombatCounter++;
	/** 国策升阶 */
	public static final byte CSPT_COMBAT_GUOCEUPGRADE = csptCombatCounter++;
	/** 国策激活 */
	public static final byte CSPT_COMBAT_GUOCEJIHUO = csptCombatCounter++;
	/** 国战排行信息 */
	public static final byte CSPT_COMBAT_GUOZHAN_RANKING = csptCombatCounter++;
	/** 国战奖励信息 */
	public static final byte CSPT_COMBAT_GUOZHAN_REW = csptCombatCounter++;
	/** 国战奖励领取 */
	public static final byte CSPT_COMBAT_GUOZHAN_REW_LINGQU = csptCombatCounter++;
	/** 国战全局日志 */
	public static final byte CSPT_COMBAT_GUOZHAN_LOG = csptCombatCounter++;
	/** 国战补充移动次数 */
	public static final byte CSPT_COMBAT_GUOZHAN_BUMOVENUM = csptCombatCounter++;
	/** 国家信息更新**/
	public static final byte CSPT_COMBAT_GUOJIA_MODIFY = csptCombatCounter++;
	/** 国战城市名称更新**/
	public static final byte CSPT_COMBAT_GUOZHANCITYNAMEUPDATE = csptCombatCounter++;
    // /***************************************************战斗End******************************************************************

	private static byte csptSystemCounter = 0;
	// /***************************************************系统Begin******************************************************************
	/** 请求服务器发送SessionID */
	public static final byte CSPT_SYSTEM_SESSIONID = csptSystemCounter++;
	/** 网络通讯信息 */
	public static final byte CSPT_SYSTEM_COMMUNICATIONTEST = csptSystemCounter++;
	/** Tips */
	public static final byte CSPT_SYSTEM_TIPS = csptSystemCounter++;
	/** Tip */
	public static final byte CSPT_SYSTEM_TIP = csptSystemCounter++;
	/** 赋税 */
	public static final byte CSPT_SYSTEM_TAXATION = csptSystemCounter++;
	/** tipNoButton */
	public static final byte CSPT_SYSTEM_TIPSNOBUTTON = csptSystemCounter++;
	/** 压力测试 */
	public static final byte CSPT_SYSTEM_PRESSURETEST = csptSystemCounter++;
	/** 获取在线人数 */
	public static final byte CSPT_SYSTEM_GETONLINENUM = csptSystemCounter++;
	/** 排行 */
	public static final byte CSPT_SYSTEM_RANKIING = csptSystemCounter++;
	/** 祈福 */
	public static final byte CSPT_SYSTEM_QIFU = csptSystemCounter++;
	/** 祭天 */
	public static final byte CSPT_SYSTEM_JITIAN = csptSystemCounter++;
	/** 获取iconInfo */
	public static final byte CSPT_SYSTEM_ICONINFO = csptSystemCounter++;
	/** 添加iconInfo */
	public static final byte CSPT_SYSTEM_ICONADD = csptSystemCounter++;
	/** 移动次数奖励 */
	public static final byte CSPT_SYSTEM_MOVENUMREWARD = csptSystemCounter++;
	/** 添加iconInfo动画 */
	public static final byte CSPT_SYSTEM_ICONANIMATIONADD = csptSystemCounter++;
	/** 移除iconInfo动画 */
	public static final byte CSPT_SYSTEM_ICONANIMATIONREMOVE = csptSystemCounter++;
	/** 升级开始新手卡 */
	public static final byte CSPT_SYSTEM_NEWPLAYERCARD = csptSystemCounter++;
	/** 魂灵npc列表 */
	public static final byte CSPT_SYSTEM_JIANGHUNNPCINFO = csptSystemCounter++;
	/** 获取支付订单号 */
	public static final byte CSPT_SYSTEM_PAYORDERNO = csptSystemCounter++;
	/** 今日活动 */
	public static final byte CSPT_SYSTEM_ICONSHOW = csptSystemCounter++;
	/** 巡查**/
	public static final byte CSPT_SYSTEM_XUNCHA = csptSystemCounter++;
	/** 苦行**/
	public static final byte CSPT_SYSTEM_KUXING = csptSystemCounter++;
	/** 苦行发送**/
	public static final byte CSPT_SYSTEM_KUXINGSEND = csptSystemCounter++;
	/**登陆有奖之后退信息**/
	public static final byte CSPT_SYSTEM_REWARD_INFO = csptSystemCounter++;
	/**登陆有奖领取之后**/
	public static final byte CSPT_SYSTEM_REWARD_REW = csptSystemCounter++;
	/**领取VIP奖励后信息**/
	public static final byte CSPT_SYSTEM_VIPREWARD_LIST = csptSystemCounter++;
	/**充值兑换**/
	public static final byte CSPT_SYSTEM_TIPS_EXCHANGE = csptSystemCounter++;
	/**征务**/
	public static final byte CSPT_SYSTEM_ZHENGWU = csptSystemCounter++;
	/**征务领奖**/
	public static final byte CSPT_SYSTEM_ZHENGWUHANDLE = csptSystemCounter++;
	/**签到信息**/
	public static final byte CSPT_SYSTEM_SIGNINFO = csptSystemCounter++;
	/**签到操作**/
	public static final byte CSPT_SYSTEM_SIGNHANDLE = csptSystemCounter++;
	/**在线时间奖励信息**/
	public static final byte CSPT_SYSTEM_ONLINEREW = csptSystemCounter++;
	/**官爵奖励信息**/
	public static final byte CSPT_SYSTEM_GUANJUEREW = csptSystemCounter++;
	/**首次充值奖励信息**/
	public static final byte CSPT_SYSTEM_FIRSTRECHARGEREWARD = csptSystemCounter++;
	/**登陆7日奖励信息**/
	public static final byte CSPT_SYSTEM_LOGIN7REWARD = csptSystemCounter++;
	/**7天登陆奖励领取之后**/
	public static final byte CSPT_SYSTEM_LOGIN7REWARDHANDEL = csptSystemCounter++;
	/**奖励流失回调**/
	public static final byte CSPT_SYSTEM_MAOLU = csptSystemCounter++;
	/**竞技场排行奖励**/
	public static final byte CSPT_SYSTEM_ARENARANKING = csptSystemCounter++;
	/**跳转充值界面**/
	public static final byte CSPT_SYSTEM_RECHARGE = csptSystemCounter++;
	/**变换头像**/
	public static final byte CSPT_SYSTEM_HEADICON = csptSystemCounter++;
	/**冲级信息**/
	public static final byte CSPT_SYSTEM_LEVELREWINFO = csptSystemCounter++;
	/**冲级处理**/
	public static final byte CSPT_SYSTEM_LEVELREWHANDLE = csptSystemCounter++;
	/**龙珠信息**/
	public static final byte CSPT_SYSTEM_LONGZHUREWINFO = csptSystemCounter++;
	/**拿到龙珠之后**/
	public static final byte CSPT_SYSTEM_LONGZHUREWHANDLE = csptSystemCounter++;
	/**快速战斗是否消耗体力**/
	public static final byte CSPT_SYSTEM_FIGHTQUICK = csptSystemCounter++;
	/**一类Tips信息**/
	public static final byte CSPT_SYSTEM_TIPSFORTYPE = csptSystemCounter++;
	/**充值次数检查**/
	public static final byte CSPT_SYSTEM_RECHARGECHECK = csptSystemCounter++;
	/**移动平台有奖**/
	public static final byte CSPT_SYSTEM_MOBILEVALUE = csptSystemCounter++;
	/**苏醒返送**/
	public static final byte CSPT_SYSTEM_SJFS = csptSystemCounter++;
	/**苏醒返送领奖**/
	public static final byte CSPT_SYSTEM_SJFS_LINGJIANG = csptSystemCounter++;
	/**充值趣淘金**/
	public static final byte CSPT_SYSTEM_CZQTL = csptSystemCounter++;
	/**充值趣淘金领奖**/
	public static final byte CSPT_SYSTEM_CZQTL_LINGQU = csptSystemCounter++;
	/**幸运大转盘**/
	public static final byte CSPT_SYSTEM_XYZHUANPAN_INFO = csptSystemCounter++;
	/**幸运大转盘次数信息**/
	public static final byte CSPT_SYSTEM_XYZHUANPAN_COUNT = csptSystemCounter++;
	/**幸运大转盘转动**/
	public static final byte CSPT_SYSTEM_XYZHUANPAN = csptSystemCounter++;
	/**幸运大转盘转动奖励**/
	public static final byte CSPT_SYSTEM_XYZHUANPAN_REW = csptSystemCounter++;
	/**酒肆信息**/
	public static final byte CSPT_SYSTEM_JIUZHU_INFO = csptSystemCounter++;
	/**酒肆操作**/
	public static final byte CSPT_SYSTEM_JIUZHU_HANDLE = csptSystemCounter++;
	/**探索信息**/
	public static final byte CSPT_SYSTEM_TANSUO_INFO = csptSystemCounter++;
	/**探索操作**/
	public static final byte CSPT_SYSTEM_TANSUO_HANDLE = csptSystemCounter++;
	/**
	 * This constant has no doc comment, and its value comes only from its position. It follows
	 * CSPT_SYSTEM_TANSUO_HANDLE and takes the next value in the system group, and
	 * CSPT_SYSTEM_LEVELREWARDINFO takes the value after it. Each counter is declared above the
	 * constants that read it for a reason: a static initializer that reads a later static field by
	 * its simple name is an illegal forward reference and does not compile. Moving a counter
	 * declaration below its constants would therefore break the build rather than change any
	 * values.
	 */
	public static final byte CSPT_SYSTEM_JCHDLB = csptSystemCounter++;
	/**冲级送豪礼信息**/
	public static final byte CSPT_SYSTEM_LEVELREWARDINFO = csptSystemCounter++;
	/**冲级送豪礼领奖之后**/
	public static final byte CSPT_SYSTEM_LEVELREWARD = csptSystemCounter++;
	/**累计充值有好礼信息**/
	public static final byte CSPT_SYSTEM_TOTALRECHARGEINFO= csptSystemCounter++;
	/**累计充值有好礼领取奖励**/
	public static final byte CSPT_SYSTEM_TOTALRECHARGEGETREWARD= csptSystemCounter++;
	/**单笔充值奖励信息**/
	public static final byte CSPT_SYSTEM_SINGLE_PAY_INFO= csptSystemCounter++;
	/**单笔充值奖励领取**/
	public static final byte CSPT_SYSTEM_GET_SINGLE_PAY_REWARD= csptSystemCounter++;
	/**活动排行信息**/
	public static final byte CSPT_SYSTEM_HD_RANK_INFO= csptSystemCounter++;
	/**充值大礼包信息返回**/
	public static final byte CSPT_SYSTEM_JINLIORDER = csptSystemCounter++;
	// /***************************************************系统End******************************************************************
	private static byte csptTaskCounter = 0;
	// /***************************************************任务Begin******************************************************************
	/** 可接受任务 */
	public static final byte CSPT_TASK_CAN_ACCEPT_TASKS_LIST = csptTaskCounter++;
	/** 任务信息 */
	public static final byte CSPT_TASK_TASK_INFO = csptTaskCounter++;
	/** 任务完成 */
	public static final byte CSPT_TASK_TASK_FINISHED = csptTaskCounter++;
	/** 任务状态改变 */
	public static final byte CSPT_TASK_CHANGE_TASK_STATUS = csptTaskCounter++;
	/** 可接受内务任务列表 */
	public static final byte CSPT_TASK_CAN_ACCEPT_DAY_TASKS_LIST = csptTaskCounter++;
	/** 完成内务任务 */
	public static final byte CSPT_TASK_DAY_TASK_FINISHED = csptTaskCounter++;
	/** 内务任务刷新 */
	public static final byte CSPT_TASK_REFRESH_DAY_TASK = csptTaskCounter++;
	/** 内务任务完成 */
	public static final byte CSPT_TASK_TASKOFDAY_FINISHED = csptTaskCounter++;
	/** 活跃任务数据 */
	public static final byte CSPT_TASK_ACTIVE_TASKS_LIST = csptTaskCounter++;
	/** 活跃奖励列表 */
	public static final byte CSPT_TASK_ACTIVE_ITEM_LIST = csptTaskCounter++;
	/** 领取活跃任务奖励 */
	public static final byte CSPT_TASK_ACTIVE_GETITEM = csptTaskCounter++;
	/** 主线任务 */
	public static final byte CSPT_TASK_GUIDETASK = csptTaskCounter++;
	/** 十级后清除主线任务 */
	public static final byte CSPT_TASK_CLEARGUIDETASK = csptTaskCounter++;
	/** 成就信息 */
	public static final byte CSPT_TASK_ACHIEVEMENT_TASKS_LIST = csptTaskCounter++;
	/** 领取成就 */
	public static final byte CSPT_TASK_ACHIEVEMENT_GETITEM = csptTaskCounter++;
	/** 成就信息更新 */
	public static final byte CSPT_TASK_ACHIEVEMENT_TASKS_UPDATE = csptTaskCounter++;
	/** 军功信息 */
	public static final byte CSPT_TASK_FOUNDATION = csptTaskCounter++;
	/** 军功购买 */
	public static final byte CSPT_TASK_FOUNDATION_BUY = csptTaskCounter++;
	/** 军功领取 */
	public static final byte CSPT_TASK_FOUNDATION_GETREWARD = csptTaskCounter++;
	/** 军功领取列表 */
	public static final byte CSPT_TASK_FOUNDATION_GET_LIST = csptTaskCounter++;
	/** 立即完成任务 */
	public static final byte CSPT_TASK_TASKQUICKIN = csptTaskCounter++;
	/** 随机使者 */
	public static final byte CSPT_TASK_TASKRANDOM = csptTaskCounter++;
	/** 随机使者提交 */
	public static final byte CSPT_TASK_TASKRANDOMSUBMIT = csptTaskCounter++;
	/** 任务完成提示 */
	public static final byte CSPT_TASK_TASK_FINISHED_TIP = csptTaskCounter++;
	/** 充值list信息 */
	public static final byte CSPT_TASK_RECHARGLIST = csptTaskCounter++;
	/** 充值信息 */
	public static final byte CSPT_TASK_RECHARGUPDATE = csptTaskCounter++;
	/** 充值领取 */
	public static final byte CSPT_TASK_RECHARGREWARD = csptTaskCounter++;
	/** 军功信息 */
	public static final byte CSPT_TASK_FOUNDATIONNEW = csptTaskCounter++;
	/** 军功购买 */
	public static final byte CSPT_TASK_FOUNDATION_BUYNEW = csptTaskCounter++;
	/** 军功领取 */
	public static final byte CSPT_TASK_FOUNDATION_GETREWARDNEW = csptTaskCounter++;
	/**战役信息**/
	public static final byte CSPT_TASK_TASKS_HUAN_INFO = csptTaskCounter++;
	/**战役增加完成进度**/
	public static final byte CSPT_TASK_TASKS_HUAN_ADDCOUNT = csptTaskCounter++;
	/**战役开启星级**/
	public static final byte CSPT_TASK_TASKS_HUAN_STAR = csptTaskCounter++;
	/**战役刷新完成信息**/
	public static final byte CSPT_TASK_TASKS_HUAN_COMPLETE = csptTaskCounter++;
	/**战役领取奖励**/
	public static final byte CSPT_TASK_TASKS_HUAN_REW = csptTaskCounter++;
	/**充值购买商品并领取道具到背包**/
	public static final byte CSPT_TASK_RECHARGBUYITEM = csptTaskCounter++;
	// /***************************************************任务End******************************************************************
	private static byte csptItemCounter = 0;
	// /***************************************************道具Begin******************************************************************
	// /***************************************************道具BeginB******************************************************************
	/** 背包道具列表 */
	public static final byte CSPT_ITEM_GET_BACKPACK_ITEM_LIST = csptItemCounter++;
	/** 背包可装备列表 */
	public static final byte CSPT_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST = csptItemCounter++;
	/** 穿装备 */
	public static final byte CSPT_ITEM_EQUIP_ITEM = csptItemCounter++;
	/** 脱装备 */
	public static final byte CSPT_ITEM_DISBOARD_ITEM = csptItemCounter++;
	/** 宝石镶嵌 */
	public static final byte CSPT_ITEM_INSERT_ITEM = csptItemCounter++;
	/** 道具到期 */
	public static final byte CSPT_ITEM_TIME_IS_UP = csptItemCounter++;
	/** 出售装备 */
	public static final byte CSPT_ITEM_SELL_ITEM = csptItemCounter++;
	/** 修理装备 */
	public static final byte CSPT_ITEM_REPAIR_ITEM = csptItemCounter++;
	/** 武将装备列表 */
	public static final byte CSPT_ITEM_GET_HERO_EQUIPMEN_LIST = csptItemCounter++;
	/** 更新背包信息 */
	public static final byte CSPT_ITEM_UPDATE_BAG_ITEM = csptItemCounter++;
	/** 背包操作回调 */
	public static final byte CSPT_ITEM_BAG_MANIPULATE = csptItemCounter++;
	/** 取最强道具 */
	public static final byte CSPT_ITEM_BESTITEM = csptItemCounter++;
	/** 取登陆道具链表 */
	public static final byte CSPT_ITEM_LOGIN_ITEM_LIST = csptItemCounter++;
	/** 取登陆道具详细信息 */
	public static final byte CSPT_ITEM_LOGIN_ITEM = csptItemCounter++;
	/** 道具批量出售 */
	public static final byte CSPT_ITEM_ITEM_SELL_BATCH = csptItemCounter++;
	/** 获取商城列表 */
	public static final byte CSPT_ITEM_SHOP_ITEM_LIST = csptItemCounter++;
	/** 购买道具 */
	public static final byte CSPT_ITEM_SHOP_ITEM_BUY = csptItemCounter++;
	/** VIP道具 */
	public static final byte CSPT_ITEM_VIP_ITEM = csptItemCounter++;
	/** 挖矿 */
	public static final byte CSPT_ITEM_ITEM_COLLECT = csptItemCounter++;
	/** 道具课程解锁信息 */
	public static final byte CSPT_ITEM_ITEM_COLLECT_COURSE_INFO = csptItemCounter++;
	/**魂灵背包开启**/
	public static final byte CSPT_ITEM_JIANGHUNBAG = csptItemCounter++;
	/**添加魂灵**/
	public static final byte CSPT_ITEM_ADDJIANGHUN = csptItemCounter++;
	/**魂灵删除**/
	public static final byte CSPT_ITEM_REMOVEJIANGHUN = csptItemCounter++;
	/**魂灵更新**/
	public static final byte CSPT_ITEM_UPDATEJIANGHUN = csptItemCounter++;
	/**魂灵吞噬信息**/
	public static final byte CSPT_ITEM_JIANGHUNSEARCHSTATE = csptItemCounter++;
	/**魂灵吞噬**/
	public static final byte CSPT_ITEM_JIANGHUNSEARCH = csptItemCounter++;
	/**魂灵加经验**/
	public static final byte CSPT_ITEM_JIANGHUNADDEXP = csptItemCounter++;
	/**其他背包移动到魂灵背包**/
	public static final byte CSPT_ITEM_MOVETOBAG = csptItemCounter++;
	/**魂灵装备**/
	public static final byte CSPT_ITEM_EQUEMENTJIANGHUN = csptItemCounter++;
	/**脱下魂灵**/
	public static final byte CSPT_ITEM_UNEQUEMENTJIANGHUN = csptItemCounter++;
	/**魂灵分解**/
	public static final byte CSPT_ITEM_REMOVEALLJIANGHUN = csptItemCounter++;
	/**添加魂灵信息**/
	public static final byte CSPT_ITEM_ADDJIANGHUNLIST= csptItemCounter++;
	/**更新魂灵信息**/
	public static final byte CSPT_ITEM_UPDATEJIANGHUNLIST= csptItemCounter++;
	/**一键出售魂灵**/
	public static final byte CSPT_ITEM_SELLALLJIANGHUN= csptItemCounter++;
	/**分解魂灵**/
	public static final byte CSPT_ITEM_REMOVEJIANGHUNLIST= csptItemCounter++;
	/**魂灵招唤**/
	public static final byte CSPT_ITEM_ZHAOHUAN= csptItemCounter++;
	/**魂灵吸存经验检查**/
	public static final byte CSPT_ITEM_JIANGHUNADDEXPCHECK= csptItemCounter++;
	/**魂灵背包解锁**/
	public static final byte CSPT_ITEM_BAGUNLOCK= csptItemCounter++;
	/**魂对换**/
	public static final byte CSPT_ITEM_HUNDUIHUAN= csptItemCounter++;
	/**购买魂精华**/
	public static final byte CSPT_ITEM_BUYHUNJH= csptItemCounter++;
	/**魂灵吸存经验消耗元宝**/
	public static final byte CSPT_ITEM_JIANGHUNEXPBUY= csptItemCounter++;
	/** 兑换商城 */
	public static final byte CSPT_ITEM_EXCHANGE_ITEM_LIST = csptItemCounter++;
	/**魂灵升级**/
	public static final byte CSPT_ITEM_JIANGHUNUPGREAD= csptItemCounter++;
	/**魂灵梳理**/
	public static final byte CSPT_ITEM_JIANGHUNCOMBING= csptItemCounter++;
	/**魂合成信息**/
	public static final byte CSPT_ITEM_JIANGHUNEXCHANGELIST= csptItemCounter++;
	/**魂合成**/
	public static final byte CSPT_ITEM_JIANGHUNEXCHANGE= csptItemCounter++;
	/**武将装备信息回调**/
	public static final byte CSPT_ITEM_HEROITEMINFO= csptItemCounter++;
	/**梳理成功**/
	public static final byte CSPT_ITEM_JIANGHUNCOMBINGSUCCESS= csptItemCounter++;
	// /***************************************************道具BeginE******************************************************************
	// /***************************************************道具End******************************************************************
	// /***************************************************地图Begin******************************************************************
	private static byte csptMapCounter = 0;
	/**地图信息**/
	public static final byte CSPT_MAP_MAP_INFO = csptMapCounter++;
	/**更新地图信息**/
	public static final byte CSPT_MAP_UPDATE_MAP = csptMapCounter++;
	/**世界地图**/
	public static final byte CSPT_MAP_WORLD_MAP = csptMapCounter++;
	// /***************************************************地图End******************************************************************
	private static byte csptSocialCounter = 0;
	// /***************************************************社交Begin******************************************************************
	/** 删除好友 */
	public static final byte CSPT_SOCIAL_DELETE_FRIEND = csptSocialCounter++;
	/**好友列表加载**/
	public static final byte CSPT_SOCIAL_FRIENDS_LIST = csptSocialCounter++;
	/**添加好友**/
	public static final byte CSPT_SOCIAL_ADDFRIEND = csptSocialCounter++;
	/**社交查找好友列表**/
	public static final byte CSPT_SOCIAL_OTHER_PLAYERS_LIST = csptSocialCounter++;
	/**社交赠送鲜花**/
	public static final byte CSPT_SOCIAL_SENDFLOWER = csptSocialCounter++;
	/**鲜花排行榜**/
	public static final byte CSPT_SOCIAL_FLOWERRANKING = csptSocialCounter++;
	/**获得好友信息**/
	public static final byte CSPT_SOCIAL_FRIEND_INFO = csptSocialCounter++;
	/**援助好友功能**/
	public static final byte CSPT_SOCIAL_HELP = csptSocialCounter++;
	/**求花排行榜**/
	public static final byte CSPT_SOCIAL_FLOWERRANKINGDESC = csptSocialCounter++;
	/**好友单个建筑信息**/
	public static final byte CSPT_SOCIAL_LOOKUP_FRIEND_ONEBUILDING = csptSocialCounter++;
	/**创建军团**/
	public static final byte CSPT_SOCIAL_GUILDCREATE = csptSocialCounter++;
	/**军团列表**/
	public static final byte CSPT_SOCIAL_GUILDLIST = csptSocialCounter++;
	/**军团成员列表**/
	public static final byte CSPT_SOCIAL_GUILDMEMBERLIST = csptSocialCounter++;
	/**军团审批列表**/
	public static final byte CSPT_SOCIAL_CHECKLIST = csptSocialCounter++;
	/**军团申请**/
	public static final byte CSPT_SOCIAL_GUILDJOIN = csptSocialCounter++;
	/**军团退出**/
	public static final byte CSPT_SOCIAL_GUILDEXIT = csptSocialCounter++;
	/**军团移除军团成员**/
	public static final byte CSPT_SOCIAL_GUILDREMOVEMEMBER = csptSocialCounter++;
	/**军团人员升职**/
	public static final byte CSPT_SOCIAL_GUILDUPTITLE = csptSocialCounter++;
	/**军团备忘录**/
	public static final byte CSPT_SOCIAL_GUILDMODIFEMEMO = csptSocialCounter++;
	/**军团信息**/
	public static final byte CSPT_SOCIAL_GUILDINFO = csptSocialCounter++;
	/**军团是否自动加入**/
	public static final byte CSPT_SOCIAL_GUILDISAUTOJOIN = csptSocialCounter++;
	/**解散军团**/
	public static final byte CSPT_SOCIAL_REMOVEGUILD = csptSocialCounter++;
	/**邀请玩家加入**/
	public static final byte CSPT_SOCIAL_GUILDINVITEJOIN = csptSocialCounter++;
	/**同意申请回调**/
	public static final byte CSPT_SOCIAL_GUILDAGREE = csptSocialCounter++;
	/**检查是否有申请**/
	public static final byte CSPT_SOCIAL_GUILDAGREECHECK = csptSocialCounter++;
	/** 系统消息 */
	public static final byte CSPT_SOCIAL_GUILDSYSTEMMSG = csptSocialCounter++;
	/** 系统消息 */
	public static final byte CSPT_SOCIAL_GUILDSYSTEMMSGMONEY = csptSocialCounter++;
	/** 财神信息 */
	public static final byte CSPT_SOCIAL_CAISHEN = csptSocialCounter++;
	/** 兵盛信息 */
	public static final byte CSPT_SOCIAL_BINGSHENG = csptSocialCounter++;
	/** 流盗信息 */
	public static final byte CSPT_SOCIAL_LIUDAO = csptSocialCounter++;
	/** 献讨信息 */
	public static final byte CSPT_SOCIAL_XIANTAO = csptSocialCounter++;
	/**兵盛全局日志**/
	public static final byte CSPT_SOCIAL_BINGSHENGALLMSG = csptSocialCounter++;
	/**兵盛添加日志**/
	public static final byte CSPT_SOCIAL_BINGSHENGADDMSG = csptSocialCounter++;
	/**流盗招唤**/
	public static final byte CSPT_SOCIAL_LIUDAOZHAOHUAN = csptSocialCounter++;
	/**流盗救援**/
	public static final byte CSPT_SOCIAL_LIUDAOHELP = csptSocialCounter++;
	/**献讨创建房间**/
	public static final byte CSPT_SOCIAL_XIANTAOCREATE = csptSocialCounter++;
	/**献讨帮助**/
	public static final byte CSPT_SOCIAL_XIANTAOHELP = csptSocialCounter++;
	/**献讨加入**/
	public static final byte CSPT_SOCIAL_XIANTAOJOIN = csptSocialCounter++;
	/**献讨召唤**/
	public static final byte CSPT_SOCIAL_XIANTAOZHAOHUAN = csptSocialCounter++;
	/**公会boss列表**/
	public static final byte CSPT_SOCIAL_GUILDBOSS_INFO_ITEM = csptSocialCounter++;
	/**公会boss阵型信息**/
	public static final byte CSPT_SOCIAL_GUILDBOSS_FORMATIONID_INFO = csptSocialCounter++;
	/**公会boss挑战**/
	public static final byte CSPT_SOCIAL_GUILDBOSS_INFO = csptSocialCounter++;
	/**公会boss复活及领取奖励**/
	public static final byte CSPT_SOCIAL_GUILDBOSS_REWARD_ITEM = csptSocialCounter++;
	/**公会boss复活时间**/
	public static final byte CSPT_SOCIAL_GUILDBOSS_DELETETIME = csptSocialCounter++;
	/**帮派战报名**/
	public static final byte CSPT_SOCIAL_GUILDWAR_APPLY = csptSocialCounter++;
	/**帮派战所有信息**/
	public static final byte CSPT_SOCIAL_GUILDWAR_LIST = csptSocialCounter++;
	/**帮派战自身信息**/
	public static final byte CSPT_SOCIAL_GUILDWAR_INFO = csptSocialCounter++;
	/**帮派战对战列表**/
	public static final byte CSPT_SOCIAL_GUILDWAR_DUIZHANLIST = csptSocialCounter++;
	/**帮派战对战玩家首次列表**/
	public static final byte CSPT_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST = csptSocialCounter++;
	/**帮派战对战玩家二次列表**/
	public static final byte CSPT_SOCIAL_GUILDWAR_DUIZHANMSGLIST = csptSocialCounter++;
	/**帮派战对战日志**/
	public static final byte CSPT_SOCIAL_GUILDWAR_DUIZHANMSGADD = csptSocialCounter++;
	/**帮派战对战玩家鼓舞**/
	public static final byte CSPT_SOCIAL_GUILDWAR_GUWU = csptSocialCounter++;
	/**帮派战开启**/
	public static final byte CSPT_SOCIAL_GUILDWAR_BEGIN = csptSocialCounter++;
	/**帮派战真实日志列表**/
	public static final byte CSPT_SOCIAL_GUILDWAR_LOG = csptSocialCounter++;
	/**帮派战备忘录**/
	public static final byte CSPT_SOCIAL_GUILDWAR_MEMO = csptSocialCounter++;
	/**帮派战玩家列表**/
	public static final byte CSPT_SOCIAL_GUILDWAR_PLAYERLIST = csptSocialCounter++;
	/**军团战报名**/
	public static final byte CSPT_SOCIAL_CITYWAR_APPLY = csptSocialCounter++;
	/**军团战玩家列表**/
	public static final byte CSPT_SOCIAL_CITYWAR_PLAYERLIST = csptSocialCounter++;
	/**军团战开启**/
	public static final byte CSPT_SOCIAL_CITYWAR_BEGIN = csptSocialCounter++;
	/**军团战个人信息**/
	public static final byte CSPT_SOCIAL_CITYWAR_INFO = csptSocialCounter++;
	/**
	 * The four social constants from here on carry no doc comments. They continue the city-war
	 * run, taking the four values right after CSPT_SOCIAL_CITYWAR_INFO in declaration order. The
	 * counter is a byte, so if a group ever reached a 129th entry, post-increment would wrap that
	 * entry from 127 to -128. That negative value would still be distinct from the others in its
	 * group. Readers comparing against incoming signed bytes would then see it as negative.
	 */
	public static final byte CSPT_SOCIAL_CITYWAR_GUWU = csptSocialCounter++;
	/**
	 * This constant is one past CSPT_SOCIAL_CITYWAR_GUWU. Its initializer is not a constant
	 * expression, and the same holds for every constant in this class. Other classes therefore
	 * read its value from this class at run time instead of having it inlined when they compile.
	 * As a result, they pick up any renumbering without being recompiled themselves.
	 */
	public static final byte CSPT_SOCIAL_CITYWAR_HELP = csptSocialCounter++;
	/**
	 * This constant is one past CSPT_SOCIAL_CITYWAR_HELP. Swapping this line with a neighbour
	 * would also swap their two values, because each value comes only from the order in which the
	 * initializers run.
	 */
	public static final byte CSPT_SOCIAL_CITYWAR_DUBO = csptSocialCounter++;
	/**
	 * This is the last constant of the undocumented run. CSPT_SOCIAL_LOOKPLAYER takes the value
	 * after it. Removing this line would lower CSPT_SOCIAL_LOOKPLAYER, and every later social
	 * code, by one.
	 */
	public static final byte CSPT_SOCIAL_CITYWAR_DUBOREW = csptSocialCounter++;
	/** 查询玩家 */
	public static final byte CSPT_SOCIAL_LOOKPLAYER = csptSocialCounter++;
	/** 军团弹劾 */
	public static final byte CSPT_SOCIAL_GUILDACCUSE = csptSocialCounter++;
	/** 军团捐献 */
	public static final byte CSPT_SOCIAL_GUILDDONATE = csptSocialCounter++;
	/** 军团科技 */
	public static final byte CSPT_SOCIAL_GUILDKEJI = csptSocialCounter++;
	/** 军团科技升级 */
	public static final byte CSPT_SOCIAL_GUILDKEJIUPGREAD = csptSocialCounter++;
	/** 皇城信息 */
	public static final byte CSPT_SOCIAL_HUANGCHENGINFO = csptSocialCounter++;
	/** 皇城申请 */
	public static final byte CSPT_SOCIAL_HUANGCHENGAPPLY = csptSocialCounter++;
	/** 皇城连胜排名 */
	public static final byte CSPT_SOCIAL_HUANGCHENGRANKING = csptSocialCounter++;
	/** 皇城日志 */
	public static final byte CSPT_SOCIAL_HUANGCHENGFIGHTLOG = csptSocialCounter++;
	// /***************************************************社交End******************************************************************

	private static byte csptDungeonCounter = 0;
	// /***************************************************副本Begin******************************************************************
	/** 改变精英挑战状态 **/
	public static final byte CSPT_DUNGEON_CHANGECUSTOMSTATE = csptDungeonCounter++;
	/** 精英详细信息 **/
	public static final byte CSPT_DUNGEON_CUSTOMDETAILINFO= csptDungeonCounter++;
	/**精英结束**/
	public static final byte CSPT_DUNGEON_CUSTOMEND= csptDungeonCounter++;
	/**课程信息**/
	public static final byte CSPT_DUNGEON_COURSEINFO= csptDungeonCounter++;
	/**获取课程boss信息**/
	public static final byte CSPT_DUNGEON_CUSTOMBOSSINFO= csptDungeonCounter++;
	/**精英快速战斗**/
	public static final byte CSPT_DUNGEON_COMBATQUICK= csptDungeonCounter++;
	/**精英全三星奖励**/
	public static final byte CSPT_DUNGEON_ALLSTARREW= csptDungeonCounter++;
	/**获得副本列表**/
	public static final byte CSPT_DUNGEON_DUNGEONLIST= csptDungeonCounter++;
	/**获得精英列表**/
	public static final byte CSPT_DUNGEON_CUSTOMLIST= csptDungeonCounter++;
	/**获得课程列表**/
	public static final byte CSPT_DUNGEON_COURSELIST= csptDungeonCounter++;
	/**副本活动数据统计**/
	public static final byte CSPT_DUNGEON_DUNGEONHDINFO= csptDungeonCounter++;
        // /***************************************************副本End******************************************************************
	/** 邮箱 */
	private static byte csptEmailCounter = 0;
	// /***************************************************邮箱Begin******************************************************************
	/** 邮箱列表 */
	public static final byte CSPT_EMAIL_EMAIL_LIST = csptEmailCounter++;
	/** 批量删除邮件 */
	public static final byte CSPT_EMAIL_DELETE_SOME_EMAIL = csptEmailCounter++;
	/** 一键删除分页邮件 */
	public static final byte CSPT_EMAIL_DELETE_ALL_SOME_TYPE_EMAIL = csptEmailCounter++;
	/** 发送邮件 */
	public static final byte CSPT_EMAIL_SEND_EMAIL = csptEmailCounter++;
	/** 新邮件 */
	public static final byte CSPT_EMAIL_NEW_EMAIL = csptEmailCounter++;
	/** 改变邮件状态 */
	public static final byte CSPT_EMAIL_CHANGE_EMAIL_STATUS = csptEmailCounter++;

	/** 发送聊天消息 */
	public static final byte CSPT_EMAIL_CHAT_SEND_MESSAGE = csptEmailCounter++;
	/** 接收聊天消息 */
	public static final byte CSPT_EMAIL_CHAT_RECEIVE_MESSAGE = csptEmailCounter++;

	/** 接收互动消息 */
	public static final byte CSPT_EMAIL_HUDONG_RECEIVE_MESSAGE = csptEmailCounter++;
	/** 删除互动消息 */
	public static final byte CSPT_EMAIL_HUDONG_DELETE_MESSAGE = csptEmailCounter++;
	/**拒绝消息**/
	public static final byte CSPT_EMAIL_HUDONG_MESSAGE_MODIFY = csptEmailCounter++;
	/**邮件新协议获取邮件列表**/
	public static final byte CSPT_EMAIL_EMAIL_LIST_NEW = csptEmailCounter++;
	/**邮件新协议删除邮件**/
	public static final byte CSPT_EMAIL_EMAIL_DELETE_NEW = csptEmailCounter++;
	/**邮件新协议领取奖励**/
	public static final byte CSPT_EMAIL_EMAIL_GETITEM_NEW = csptEmailCounter++;
	/**邮件新协议发送邮件**/
	public static final byte CSPT_EMAIL_SEND_EMAIL_NEW = csptEmailCounter++;
	/**邮件新协议改变邮件状态**/
	public static final byte CSPT_EMAIL_EMAIL_STATUS_NEW= csptEmailCounter++;
	/**邮件改变状态**/
	public static final byte CSPT_EMAIL_EMAIL_STATUS_NEW1 = csptEmailCounter++;
	// /***************************************************邮箱End******************************************************************
	/** 商城 */
	private static byte csptMallCounter = 0;
	// /***************************************************商城Begin******************************************************************
	/** 商城列表 */
	public static final byte CSPT_MALL_MALL_LIST = csptMallCounter++;
	/** 购买商城商品 */
	public static final byte CSPT_MALL_BUYMALLGOODS = csptMallCounter++;
	/** 充值信息 */
	public static final byte CSPT_MALL_BUYCASHINFO = csptMallCounter++;
	/** 充值 */
	public static final byte CSPT_MALL_BUYCASH = csptMallCounter++;
	/** VIP */
	public static final byte CSPT_MALL_VIP = csptMallCounter++;
	/** 获取珍宝阁列表 */
	public static final byte CSPT_MALL_MALLHERO_LIST = csptMallCounter++;
	/** 购买珍宝阁商品 */
	public static final byte CSPT_MALL_BUYMALLHERO = csptMallCounter++;
	/**材料兑换**/
	public static final byte CSPT_MALL_MATERIALEXCHANGE = csptMallCounter++;
	/**VIP奖励领取**/
	public static final byte CSPT_MALL_VIPREWITEM = csptMallCounter++;
	/**VIP奖励领取之后**/
	public static final byte CSPT_MALL_VIPREWINFO = csptMallCounter++;
	/**获得军团商城信息**/
	public static final byte CSPT_MALL_GUILDMALL_LIST = csptMallCounter++;
	/**军团商城商品购买**/
	public static final byte CSPT_MALL_GUILDMALLBUY = csptMallCounter++;
	/**获得国家商城信息**/
	public static final byte CSPT_MALL_GUOMALL_LIST = csptMallCounter++;
	/**国家商城商品购买**/
	public static final byte CSPT_MALL_GUOMALLBUY = csptMallCounter++;
	// /***************************************************商城End******************************************************************
	/** GM */
	private static byte csptGmCounter = 0;
	/** GM权限设置城市坐标 */
	public static final byte CSPT_GM_CITYINFO = csptGmCounter++;

	/**
	 * Dispatches one incoming message. The first byte selects the module, and everything after it
	 * stays in the stream for that module's readStream, which continues from the current position.
	 * A byte that matches none of the fifteen module codes selects no handler and reads nothing
	 * more, but still reaches the load-state reset. Only IOException is handled here, including
	 * EOFException from a short stream. A runtime exception thrown by a handler propagates to the
	 * caller and skips both setNetLoad calls. The throws clause covers an IOException raised
	 * inside the catch block itself.
	 */
	public static void messageAnalytical(DataInputStream dis) throws IOException {
		// The variable is declared and zeroed outside the try so the catch block can include it in
		// the log line. If readByte itself fails, the logged id stays 0. That is also the value of
		// message_login, so a failure before the module byte is read prints the same id as a
		// failure inside the login handler.
		byte messageType = 0;
		// The try covers both the module-byte read and the handler call. An IOException thrown
		// anywhere inside a module's readStream therefore lands in the same catch, logged under
		// the module byte already read. For example, a failure while the combat handler is parsing
		// logs id 5, which is message_combat.
		try {
			// readByte returns a signed byte, so raw values 128 to 255 arrive as -128 to -1 and
			// match no module code. At end of stream it throws EOFException, which the catch below
			// handles like any other IOException.
			messageType = dis.readByte();
			// This is an if-else chain rather than a switch because the module constants are
			// initialized from counter++. That makes them not compile-time constants, and a switch
			// case label requires one. Each comparison is byte to byte. Since the counter gives
			// every module a distinct value from 0 to 14, at most one branch runs. Each branch
			// fetches its module's singleton through getInstance and passes the same stream, so
			// the handler reads the bytes that follow the module byte.
			if (messageType == message_login)
				NetLogin.getInstance().readStream(dis);
			else if (messageType == message_hero)
				NetHero.getInstance().readStream(dis);
			else if (messageType == message_soldier)
				NetSoldier.getInstance().readStream(dis);
			else if (messageType == message_building)
				NetBuilding.getInstance().readStream(dis);
			else if (messageType == message_skill)
				NetSkill.getInstance().readStream(dis);
			else if (messageType == message_combat)
				NetCombat.getInstance().readStream(dis);
			else if (messageType == message_system)
				NetSystem.getInstance().readStream(dis);
			else if (messageType == message_task)
				NetTask.getInstance().readStream(dis);
			else if (messageType == message_item)
				NetItem.getInstance().readStream(dis);
			else if (messageType == message_map)
				NetMap.getInstance().readStream(dis);
			else if (messageType == message_social)
				NetSocial.getInstance().readStream(dis);
			else if (messageType == message_dungeon)
				NetDungeon.getInstance().readStream(dis);
			else if (messageType == message_email)
				NetEmail.getInstance().readStream(dis);
			else if (messageType == message_mall)
				NetMall.getInstance().readStream(dis);
			else if (messageType == message_gm)
				NetGm.getInstance().readStream(dis);
			// This runs after whichever branch was taken, and also when no branch matched. An
			// unrecognized module byte therefore still clears the window's network-load state. The
			// call is skipped when a handler throws an IOException; in that case the catch block
			// makes the same call after logging and rewinding.
			ManageWindow.getManageWindow().setNetLoad(false);
		} catch (IOException e) {
			// Casting to int only widens the byte for string concatenation, so a signed value such
			// as -3 prints as -3 rather than as a character. For a message whose module byte is 6,
			// which is message_system, the logged id is 6. If readByte was the call that failed,
			// the id is 0.
			DebugLog.ERROR.println("MessageID is id = " + (int) messageType + "analytical error!");
			// DataInputStream.reset passes through to the wrapped stream, rewinding it to that
			// stream's last mark. Where the mark was set therefore decides what the next read
			// sees. If the wrapped stream does not support mark and reset, or the mark is no
			// longer valid, reset throws IOException. That exception is not caught here and leaves
			// the method through its throws clause, skipping both the stack-trace print and the
			// load-state reset below.
			dis.reset();
			// This prints the trace of the original read failure caught above, not of anything
			// from reset, and it runs only after the rewind has succeeded.
			e.printStackTrace();
			// This repeats the call at the end of the try, so the load state is cleared after a
			// handled read failure as well as after success. Without it, a message that failed to
			// parse would leave the window's network-load state as it was before this method ran.
			ManageWindow.getManageWindow().setNetLoad(false);
		}
	}

	/*** 请求服务器地址 */
	public static void startNet() {
		// The flag is raised before any network object is touched. Code reading this public field
		// therefore sees the network as started even while the calls below are still running.
		// Nothing in this class sets it back to false.
		blnStartNet = true;
		// The returned instance is discarded, so the call matters only for what getInstance does
		// when it runs. It comes before NetParse is requested and before the connection type is
		// set.
		NetManager.getInstance();
		// NetParse follows the same pattern: the result is discarded, and the call sits after
		// NetManager and before setConnectionType. Both singletons have therefore been requested
		// by the time the connection is configured.
		NetParse.getInstance();
		// The manager is fetched again rather than reusing the earlier reference. The byte
		// argument and Macro.URL_LAND are passed as they stand. Macro is referenced without an
		// import, so it resolves from this same package.
		NetManager.getInstance().setConnectionType((byte) 2, Macro.URL_LAND);
	}

	/*** 向服务器发送心跳包 */
	public static void sendHeart() {
		// This passes a fixed short code to the static getDOS and ignores its return value.
		// Nothing is written between this call and addPacket, so the heartbeat carries only what
		// getDOS sets up for that code.
		NetManager.getDOS((short) 5120);
		// addPacket is called on the singleton with no arguments, so it is linked to the getDOS
		// call above only by their order. sendHeart returns nothing and reports nothing about
		// whether the heartbeat was delivered.
		NetManager.getInstance().addPacket();
	}
}
