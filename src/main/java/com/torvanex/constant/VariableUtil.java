/*
 * Holds the program's shared values in one class of static fields and no methods. Fixed constants
 * cover window IDs, chat and update type codes, resource and sprite names, pool indices, bag tabs
 * and event codes. Beside them sit mutable public statics such as the user's ID and password,
 * touch and camera coordinates, screen size and scale ratios, and the current dungeon and rescue
 * targets. Every value is read or written directly through the class name, so each mutable field
 * is global state that any caller can change at any time. Static initializers run once, in textual
 * order, when the class is first used; that order fixes the values of the deviceId-prefixed
 * storage keys and of the building type IDs derived by pre-increment.
 */
package com.torvanex.constant;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a default public one, but every member is static
 * and needs no instance. Final primitive and String fields with constant initializers are
 * compile-time constants under the language rules, so classes that use them carry the value
 * itself.
 */
public class VariableUtil {
	/** 默认最大缓存数量 */
	public static int DEFAULT_MAX_CACHE_SIZE = 65;
	
	/**
	 * Reads the platform line separator once, at class initialization. If the property is absent
	 * the fallback is a single newline. Unlike NEWLINE below, the result depends on the running
	 * system, for example a carriage return plus newline on Windows.
	 */
	public static final String LS = System.getProperty("line.separator", "\n");// 换行符
	/**
	 * Falls back to a backslash when the property is missing, so paths joined with FS then use the
	 * Windows-style separator.
	 */
	public static final String FS = System.getProperty("file.separator", "\\");// 文件分隔符
	/**
	 * A zero already typed as byte, usable where an int literal would otherwise need a cast to
	 * byte.
	 */
	public static final byte ZOERO = 0;
	/** 帧率限制 */
	public static int STATIC_LIMIT_FRAME = 20;
	/**
	 * Mutable like STATIC_LIMIT_FRAME above and starting at the same value of 20; the two are
	 * separate fields and can be set independently.
	 */
	public static int STATIC_FIGHT_FRAME = 20;
	/**
	 * Has no initializer, so it starts at 0 like any static long. Being a long, it can count far
	 * beyond the range of an int before it wraps.
	 */
	public static long iRunCount;// 运行时间计数器

	/**
	 * Always a single newline whatever the platform, unlike LS above, for text that must look the
	 * same on every system.
	 */
	public static final String NEWLINE = "\n";
	/** 迷宫上默认地面图片 */
	public static int MAP_DEFANUT_TILE = 17;
	
	
	
	

	
	/**
	 * Resource and sprite category names. As compile-time String constants they can serve as case
	 * labels in a switch on a String.
	 */
	public static final String STRING_RES_MUSIC = "music";
	public static final String STRING_SPRING_SMALLICON = "smallicon";
	public static final String STRING_SPRING_SOULICON = "soulicon";
	public static final String STRING_SPRING_SKILL = "skill";
	public static final String STRING_SPRING_SOLDIER = "soldier";
	public static final String STRING_SPRING_BEF = "battlefield";
	public static final String STRING_SPRING_PROP = "prop";
	/** 个性签名 */
	public static String signName="";
	
	
	
	
	
	/** 平台的用户ID号 */
	public static int userId;
	/** 当前手机设备的id */
	public static String deviceId;
	/** 设备上缓存保存的密码 */
	public static String password ="";
	/** 头像icon */
	public static int headIcon = 1;
	/** 角色名称*/
	public static String roleName;
	
	/**-----------------------本地缓存数据--------------------------*/
	public static String savePassword = "savePassword";
	/**
	 * These three plain keys carry no deviceId prefix, unlike the keys further down. They
	 * therefore name the same entries whatever device identifier is set later.
	 */
	public static String strUserName = "username";
	public static String strPassword = "userpassword";
	public static String strDeviceId = "deviceId";
	/** 缓存音乐大小 */
	public static String backVolume = deviceId + "backSoundVolume";
	/** 缓存上次登录的用户名 */
	public static String backUserName = deviceId + "backUserName";
	/** 游戏设置 */
	public static String iSoundSetting = deviceId + "soundsetting";
	/** 缓存上次登录的密码 */
	public static String backPassword = deviceId + "backPassword";
	/** 上次登录的个性签名 */
	public static String backSign = deviceId + "backSign";
	/** 邮箱缓存 */
	public static String backEmail = deviceId + "backEmail";
	/** 头像连接 */
	public static String backHeadIcon = deviceId + "backHeadIcon";
	/**
	 * Like every deviceId-prefixed key above it, this one is built by string concatenation during
	 * class initialization. deviceId is declared earlier without an initializer, so it is still
	 * null at that moment, and Java string concatenation turns null into the text null;
	 * backMapType thus becomes nullbackMapType. Assigning deviceId afterwards does not rebuild any
	 * of these keys; each keeps its value until it is itself reassigned.
	 */
	public static String backMapType = deviceId + "backMapType";
	public static String backMapLevel = deviceId + "backMapLevel";
	public static String backFightHeroList = deviceId + "backFightHero";
	
	/**----------------------------资源相关--------------------------*/
	public static final char RTF_COMMA = ',';
	/**
	 * A semicolon separator, the partner of the comma in RTF_COMMA. Both are char, so they compare
	 * directly with characters taken from a String.
	 */
	public static final char RTF_COM = ';';
	/**
	 * Resource kind tags start at 1, so a byte left at its default of 0 matches neither kind.
	 */
	public static final byte RES_PNG = 1;
	public static final byte RES_ANU = 2;
	
	/**---------------------------------------- 起点-----------------------------*/
	/** 触点与镜头坐标 */
	public static float currentMouseX, currentMouseY, currentDownPointX,
			currentDownPointY, currentCameraX, currentCameraY;
	/** 调试绘制开关 */
	public static final boolean BLN_DRAW_FRAME = true;
	/**
	 * The debug drawing switches are final, so they cannot be toggled at run time. Code guarded by
	 * BLN_SHOW_MEMEMORY, which is constantly false, still compiles, but that branch never runs.
	 */
	public static final boolean BLN_DRAW_GRID_RULER = true;
	public static final boolean BLN_SHOW_MEMEMORY  = false;
	/**
	 * Both dragon names are null until assigned, since neither has an initializer.
	 */
	public static String MY_DRAGON_NAME;
	public static String ENEMY_DRAGON_NAME;
	/**--------------武将属性和角色部位------------*/
	public static final byte ROLE_PARTS_ANIMATION_LOOP_NONE = 0;
	public static final byte ROLE_PARTS_ANIMATION_LOOP_ONCE = 1;
	/**
	 * Endless looping uses -1 rather than another positive number, leaving 0 for no animation and
	 * 1 for playing once.
	 */
	public static final byte ROLE_PARTS_ANIMATION_LOOP_FOREVER = -1;
	/** 武将攻击力 */
	public static final int HERO_ATTACK = 1;
	/** 武将防御力 */
	public static final int HERO_DEFEND = 2;
	/** 武将血量 */
	public static final int HERO_HP = 3;
	
	/**----------------------移动方向-----------------------*/
	/** 左 */
	public static final byte dIRECTION_LEFT = 0;
	/** 右 */
	public static final byte dIRECTION_RIGHT = 1;
	/**
	 * Equals the number of direction values above, 0 and 1. It can therefore size an array indexed
	 * by direction or bound a loop over them.
	 */
	public static final byte dIRECTION_COUNT = 2;
	
	/**------------------长连接接受信息返回状态---------------*/
	/** 推送消息(公告消息) */
	public static final byte CHAT_TYPE_ANNOUNCE = 6;
	/** GM */
	public static final byte CHAT_TYPE_GM = 5;
	/** 帮会 */
	public static final byte CHAT_TYPE_FACTION = 2;
	/** 私聊*/
	public static final byte CHAT_TYPE_PRIVATE = 1;
	/** 系统类型*/
	public final static byte CHAT_TYPE_SYSTEM = 3;
	/** 玩家互动*/
	public final static byte CHAT_MESSAGE_CHAT = 14;
	/** 千人朝拜*/
	public final static byte CHAT_TYPE_THOUSANDS_VOICE = 4;
	/** 世界*/
	public final static byte CHAT_TYPE_WORLD = 0;
	/** 竞技场战报 */
	public final static byte CHAT_ARENA_LOG = 12;
	/**
	 * Update states run from 1 to 3: plain update, forced update and error. btCurUpdateState
	 * further down starts at -1, which lies outside this range.
	 */
	public static final byte CLIENT_UPDATE_STATE = 1;
	/** 强制更新*/
	public static final byte CLIENT_FORCE_UPDATE_STATE = 2;
	/** 更新错误*/
	public static final byte CLIENT_UPDATE_ERROR = 3;
	/** APK更新地址 */
	public static String CLIENT_UPDATE_URL = null;
	
	/**
	 * Both admin update fields have no initializer, so they start at 0.
	 */
	public static byte GAME_ADMIN_UPDATE_TYPE;
	public static int GAME_ADMIN_UPDATE_NUM;

	/**------------------------状态-----------------------*/
	/** 新手教程内战斗的状态 **/
	public static boolean STR_INGAME_FIRST_STATE = true;
	/** 帮助状态 */
	public static final byte HELP_STATE_HELP = 1;
	/**
	 * Help states are 1 for help and 0 for no help, so a byte left at its default of 0 reads as no
	 * help.
	 */
	public static final byte HELP_STATE_NO_HELP = 0;
	/** 好友城池状态 **/
	public static byte friendCityState;
	/**
	 * These counters and state fields are public, mutable and start at 0.
	 */
	public static int RECRUIT_HERO_NUM = 0;
	public static byte BYTHEROSTATECHANGE = 0;
	public static int STATE_LANDUI_ANOTHER_USER = 0;
	/** 当前按钮最大ID **/
	public static int buttonCurrentMaxID = 0;

	public static int STATE_MODIFY_HEAD = 0;
	
	/**
	 * Starts at 0 and is mutable, so any code may set or reset the unread count.
	 */
	public static int intUnreadEmail = 0;
	/**
	 * Null until a list is assigned, so readers must check for null before iterating.
	 */
	public static List<Integer> heroListFight =null;
	/** 在线升级包升级默认状态**/
	public static byte btCurUpdateState = -1;
	
	/*常量*/
	
	public static final int STATE_DIALOG_SELECTTIME = 101;
	/** 用户名与密码列表 */
	public static String[] userName;
	/**
	 * Both login arrays are null until assigned. Nothing here ties their lengths to each other.
	 */
	public static String[] userPassword;
	
	/**
	 * A two-dimensional grid, null until assigned. Its rows are separate array objects in Java, so
	 * they need not share one length.
	 */
	public static int[][] MAP_DATA;
	/** 大转盘 **/
	public static final int WINID_UI_BIG_WHEEL = 4;
	/** 招募建筑起始序号 */
	public static int Building_Recruit_BeginIndex = 200;
	/** 招募建筑起始ID */
	public static int Building_Recruit_BeginID = Building_Recruit_BeginIndex;
	/** 步兵训练営 */
	public static int Building_type_StepBattalion = ++Building_Recruit_BeginIndex;
	/** 骑兵训练営 */
	public static int Building_type_Cavalry_Battalio = ++Building_Recruit_BeginIndex;
	/** 弩兵训练営 */
	public static int Building_type_Crossbow_camp = ++Building_Recruit_BeginIndex;
	/** 军营 */
	public static int Building_type_Military_camp = ++Building_Recruit_BeginIndex;
	/** 兵工厂 */
	public static int Building_type_Of = ++Building_Recruit_BeginIndex;
	/** 校练场 */
	public static int Building_type_The_Department = ++Building_Recruit_BeginIndex;
	/**
	 * The building type IDs above are derived by pre-incrementing Building_Recruit_BeginIndex in
	 * declaration order. BeginID copies 200 before any increment; then StepBattalion gets 201,
	 * Cavalry 202, Crossbow 203, Military camp 204, Of 205 and The_Department 206, leaving
	 * BeginIndex at 206. Moving, removing or inserting one of these declarations shifts every
	 * later ID. The end of the range, 299, is set here on its own and is not derived from the
	 * index.
	 */
	public static int Building_Recruit_EndID = 299;
	/** 每日任务的 */
	/** 副本 */
	public static int TASK_TYPE_DUNGEON = 1;
	/** 建造 */
	public static int TASK_TYPE_BUILDING = 2;
	/** 采集 */
	public static int TASK_TYPE_RESOURCE = 3;
	/** 强化 */
	public static int TASK_TYPE_STRENGTHEN = 4;
	/** 战斗 */
	public static int TASK_TYPE_FIGHT = 5;
	
	
	/**
	 * With no initializer, both base sizes are 0.0f until assigned. Under float rules, dividing by
	 * them before then yields infinity or NaN instead of throwing.
	 */
	public static float SCREEN_WIDTH_BASE ;
	public static float SCREEN_HEIGHT_BASE ;	
	
	/** 分辨率宽、高 **/
	public static int screenWidth = 1280;
	/**
	 * Defaults to a 1280 by 720 landscape resolution until it is overwritten.
	 */
	public static int screenHeight = 720;
	/** 屏幕缩放倍率 */
	public static float SCREEN_WIDTH_SCOLE_RATIO = 1.0f;
	/**
	 * Both ratios start at 1.0f, which means no scaling until they are set.
	 */
	public static float SCREEN_HEIGHT_SCOLE_RATIO = 1.0f;
	/** 素材名称 */
	public static final String STRING_SPRITE_MENU_UI = "ui_menu";
	public static final String STRING_SPRITE_MAP = "mapdata";
	public static final String STRING_SPRITE_FANI = "fani";
	public static final String STRING_SPRITE_HERO = "hero";
	public static final String STRING_SPRITE_DRAGON = "dragon";
	public static final String STRING_SPRITE_BUBBLE = "bubble";
	public static final String STRING_SPRITE_ROLE_WEAPON = "weapon";
	public static final String STRING_SPRITE_ROLE_CHEST = "chest";
	public static final String STRING_SPRITE_ROLE_UPHAND = "uphand";
	public static final String STRING_SPRITE_ROLE_DOWNHAND = "downhand";
	public static final String STRING_SPRITE_ROLE_COAT = "coat";
	public static final String STRING_SPRITE_ROLE_LEG = "leg";
	public static final String STRING_SPRITE_HEROICON = "heroheadicon";
	public static final String STRING_SPRITE_QUEST = "quest";
	
	public static final String STRING_SPRITE_BUILI = "building";
	public static final String STRING_SPRITE_ROLE_HAIR = "hair";
	public static final String STRING_SPRITE_ROLE_HEAD = "head";
	/**
	 * Holds eight part names in a fixed order: hair, head, chest, uphand, downhand, leg, coat,
	 * weapon. Only the array reference is final; any caller can still replace its elements. The
	 * comma after the last entry is legal Java and adds no ninth element.
	 */
	public static final String[] STRING_SPRITE_ROLE_LIST = {
		STRING_SPRITE_ROLE_HAIR,
		STRING_SPRITE_ROLE_HEAD,
		STRING_SPRITE_ROLE_CHEST,
		STRING_SPRITE_ROLE_UPHAND,
		STRING_SPRITE_ROLE_DOWNHAND,
		STRING_SPRITE_ROLE_LEG,
		STRING_SPRITE_ROLE_COAT,
		STRING_SPRITE_ROLE_WEAPON,
	};
	/** 兵力矩阵 x:主将A, Y:主将B */
	public static int SOLDIER_A_B = 100;
	/** 兵力矩阵 x:主将B, Y:主将A */
	public static int SOLDIER_B_A = 100;
	/** 武将矩阵 x:副将A, Y:主将B */
	public static int HERO_A_B = 100;
	/** 武将矩阵 x:副将B, Y:主将A */
	public static int HERO_B_A = 100;
	/**
	 * Matrix kind 0 is hero and 1 is soldier; side A is 0 and side B is 1. Each pair fits a
	 * two-slot array index.
	 */
	public static final byte MATRIX_TYPE_HERO = 0;
	public static final byte MATRIX_TYPE_SOLDIER = 1;
	public static final byte MATRIX_A = 0;
	public static final byte MATRIX_B = 1;
	
	/** 包囊界面按钮状态 */
	public static final int BAG_TYPE_All = 0;
	/**
	 * Bag tabs run from 0 to 5 without gaps, with 0 meaning all items.
	 */
	public static final int BAG_TYPE_EQUIP = 1;
	public static final int BAG_TYPE_PROP = 2;
	public static final int BAG_TYPE_BUILDING = 3;
	public static final int BAG_TYPE_HERO = 4;
	public static final int BAG_TYPE_CACHE = 5;
	/** 招募窗口事件
	 * @category 招募 刷新 完成 解锁 */
	public final static byte RECRUIT_WINDOW_RECRUIT = 1;
	/**
	 * Recruit window events run from 1 to 4, in the same order as the category tag above: recruit,
	 * refresh, complete, unlock.
	 */
	public final static byte RECRUIT_WINDOW_FRESH = 2;
	public final static byte RECRUIT_WINDOW_COMPLETE = 3;
	public final static byte RECRUIT_WINDOW_UNLOCK = 4;
	/** 装备合成、升级、分解事件 */
	public static final byte EQUIP_EVENT_TYPE_COMPAND = 1;
	/**
	 * Equipment events run from 1 to 3, in the order named in the comment above.
	 */
	public static final byte EQUIP_EVENT_TYPE_UPDATE = 2;
	public static final byte EQUIP_EVENT_TYPE_RESLOVE = 3;
	
	/**------------------------龙------------------*/
	public static int DRAGON_AUN_MY;
	/**
	 * The dragon animation IDs start at 0 and the PNG names at null until assigned.
	 */
	public static int DRAGON_AUN_ENEMY;
	public static String DRAGON_PNG_MY;
	public static String DRAGON_PNG_ENEMY;
	
	/**----------------------救援 攻略模块 ----------------*/
	public static int COMBAT_PLAYER_ID;
	/**
	 * Dungeon attack state: the win flag starts false and the IDs start at 0, so a reader cannot
	 * tell an unset ID from a real ID of 0.
	 */
	public static boolean DUNGEON_CURATTACK_CUSTOM_WIN;
	public static int DUNGEON_CURATTACK_CUSTOM_ID;
	public static int DUNGEON_CURATTACK_COURSE_ID;
	public static int DUNGEON_CURATTACK_DUNGEON_ID;
	public static int RESCUE_PLAYER_ID;
	
	/**------------------------UI元素大小-----------*/
	/** 标题大小 */
	public static final int PAINT_SIZE_TITLE = 70;
	/** 内容大小 */
	public static final int PAINT_SIZE_CONTENT = 50;

	/**--------------------脚本缓冲池-----------------------*/
	public static final int POOL_GLOBAL = 0;
	public static final int POOL_LOADING = 1;
	public static final int POOL_FRIGHT = 2;
	public static final int POOL_INGAME_TEMP = 3;
	public static final int POOL_SKILL = 4 ;
	public static final int POOL_GAMEMENU = 5 ;
	/**
	 * POOL_COUNT is 6, one more than the highest pool index, POOL_GAMEMENU at 5. An array of this
	 * size therefore has one slot for each pool from 0 through 5.
	 */
	public static final int POOL_COUNT = 6;
	
	/**-----------------------窗口管理器管理------------------------------*/
	
	/** 服务器列表 */
	public static final int WINID_SERVER_LIST_WINDOW = 71;
	/** 服务器切换窗口 */
	public static final int WINID_SERVER_CHANGE_WINDOW = 214;
	/** 登录主菜单 */
	public static final int WINID_MAIN_MENU = 8;
	
	
	/**
	 * Window IDs do not follow declaration order, so the group heading above a constant says
	 * nothing about its number.
	 */
	public static final int WINID_MAJOR_CITY_INFO = 7;
	public static final int WINID_HERO_INFO = 5;
	public static final int WINID_BUILDING_INFO = 6;
	public static final int WINID_FRIEND = 22;
	public static final int WINID_FRIEND_INFO_UI = 57;
	public static final int WINID_GIFT_PACKAGE_UI = 58;
	public static final int WINID_SIGN_IN_UI = 59;
	public static final int WINID_TOWER_UI = 60;
	public static final int WINID_ITEM_INFO_UI = 61;
	public static final int WINID_LUCKY_ERMIE_UI = 65;
	public static final int WINID_BUILDING_WHEEL_UI = 13;
	public static final int WINID_ROLEINFO_UI = 16;
	public static final int WINID_PROMPT_PROPERTY_WINDOW = 103;
	

	
	
	/**-------------------拜仙大会--------------------------*/
	public static final int WINID_IMMORTAL_WINDOW = 119;
	/**-------------------仙桃盛宴--------------------------*/
	public static final int WINID_PEACH_BANQUET_WINDOW = 120;
	/**-------------------重塑金身--------------------------*/
	public static final int WINID_GOLD_WEALTH_WINDOW = 117;
	/**-------------------八卦神斧--------------------------*/
	public static final int WINID_BB_SHEN_WINDOW = 118;
	/**-------------------主城迷宫四个界面------------------*/
	public static final int WINID_MAJORCITY = 0;
	/**
	 * Main city 0, friend city 1 and fight map 2 are the lowest window IDs, while the copy city
	 * and warden views use 19 and 20.
	 */
	public static final int WINID_FIGHT_MAP = 2;
	public static final int WINID_COPYCITY = 19;
	public static final int WINID_FRINEND_MAJORCITY = 1;
	public static final int WINID_WARDEN_COMPANY = 20;
	/**-------------------界面信息显示UI---------------------*/
	public static final int WINID_PROGRESSDIALOG_UI = 31;
	/**
	 * Progress, countdown and system dialogs take the consecutive IDs 31 to 33.
	 */
	public static final int WINID_COUNTDOWNDIALOG_UI = 32;
	public static final int WINID_SYSTEMDIALOG_UI = 33;
	/**-------------------活动--------------------------------*/
	public static final int WINID_INVITEGOODFRIEND_UI = 34;
	/**
	 * The activity group mixes consecutive IDs 35 and 36 with 66 and 18.
	 */
	public static final int WINID_REWARD_UI = 35;
	public static final int WINID_FIGHTRESULTREWARD_UI = 36;
	public static final int WINID_ACTIVE_UI = 66;
	public static final int WINID_COMMON_UI = 18;
	
	/**-------------------主界面武将名录界面--------------------*/
	public static final int WINID_HERO_EQUIP_UI = 37;
	/**
	 * Hero and equipment screens take IDs from 37 to 49, with gaps filled by other groups, such as
	 * 43, 45 and 47 below.
	 */
	public static final int WINID_HERO_INTENSITY_UI = 38;
	public static final int WINID_EQUIP_COMPARE_UI = 39;
	public static final int WINID_EQUIP_INTENSITY_UI = 40;
	public static final int WINID_RESTAURANT_UI = 41;
	public static final int WINID_EQUIP_INTENSITY_PROMPT_UI = 42;
	public static final int WINID_EQUIP_COMPAND_UPDATE_UI = 44;
	public static final int WINID_EQUIP_LIST_UI = 46;
	public static final int WINID_EQUIP_RESLOVE_UI = 48;
	public static final int WINID_EQUIP_UPDATE_UI = 49;
	/** 装备预览 */
	public static final int WINID_EQUIP_PREVIEW_WINDOW = 68;
	/** 炼金界面 */
	public static final int WINID_EQUIP_SMELT_WINDOW = 69;
	/**
	 * Hero training, hero choosing and training reward take 50 to 52.
	 */
	public static final int WINID_HERO_TRAIN_UI = 50;
	public static final int WINID_HERO_CHOOSE_UI = 51;
	public static final int WINID_TRAIN_REWARD_UI = 52;
	
	/**-------------------进出府升级界面--------------------*/
	public static final int WINID_BUILDING_UPDATE_UI = 43;
	/** 精炼界面 */
	public static final int WINID_METALLURGY_UI = 47;
	/** 仓库 */
	public static final int WINID_STORE_HOUSE_UI = 45;
	
	
	/**-------------------主界面士兵名录界面--------------------*/
	public static final int WINID_SOILDER_INTENSITY_UI = 54;
	/**
	 * The teaching window, 53, is numbered just below the soldier intensity window, 54, declared
	 * above it.
	 */
	public static final int WINID_TEACHING_UI = 53;
	
	
	/**-------------------揭榜招贤界面----------------------*/
	public static final int WINID_RECRUIT_UI = 11;
	/** 招募成功界面 */
	public static final int WINID_WELCOME_UI = 12;
	/** 兑换码 */
	public static final int WINID_EXCHANGE_CODE_WINDOW = 104;
	
	
	/**-------------------重建皇城(生产建筑)--------------*/
	public static final int WINID_BUILDING_UI = 3;
	
	/**--------------------军营_兵站--------------------*/
	public static final int WINID_PRODUCE_UI = 10;
	/**
	 * The new mail window is 197, far from the other mail IDs at 27 and 196 to 198.
	 */
	public static final int WINID_NEW_MAIL_WINDOW = 197;
	
	/**---------------------迷宫以是窗口、聊天界面-----------------*/
	public static final int WINID_DIALOG_WDS = 9;
	/**
	 * Dialog tile is 23 and common dialog 24, while the array dialog below takes 25.
	 */
	public static final int WINID_DIALOG_TILE = 23;
	public static final int WINID_DLALOG_ARRAY = 25;
	public static final int WINID_DIALOG_COMMON = 24;

	
	/**--------------------任务模块 、城策、妙计、绑册、多指、师门 --------------------*/
	/** 兵种提升界面 */
	public static final int WINID_SOILDER_MANGER_WINDOW = 76;
	/** 武将招募 */
	public static final int WINID_RECRUIT_INFO_WINDOW = 74;
	/** 装备定制 */
	public static final int WINID_EQUI_SUIT_WINDOW = 73;
	/** 攻占界面 */
	public static final int WINID_OCUUPY_WINDOW = 70;
	/** 激励 */
	public static final int WINID_ADD_ACTIVE_WINDOW = 75;
	/** 解散界面 */
	public static final int WINID_SOILDER_DISBAND_WINDOW = 77;
	/** 英雄资料界面 */
	public static final int WINID_HERO_INFO_WINDOW = 238;
	/** 创建角色 */
	public static final int WINID_CREATE_ROLE_WINDOW = 72;
	
	
	
	/**-------------------------橙星活动领奖窗口--------------------*/
	public static final int WINID_ALL_STAR_REWARD_WINDOW = 131;
	/**-------------------------龙主大招模块、征服、招贤--------------------------*/
	public static final int WINID_ASSIST_FIGHT = 17;
	
	
	/**-------------------------商城五个界面----------------------------*/
	public static final int WINID_MALL_UI = 14;
	/**-------------------------排行榜--------------------------------*/
	public static final int WINID_RANKING_WINDOW = 78;
	/**-------------------------月卡--------------------------------*/
	public static final int WINID_MALL_WINDOW = 79;
	
	
	/**-------------------------召唤模式 xml-----------------------*/
	public static final int WINID_EXERCISE_WINDOW = 80;
	/**-------------------------炼气、召唤获得英雄标签、寻访获得综合窗口、解雇英雄--------------------------------*/
	public static final int WINID_GET_REWARD_WINDOW = 163;
	/**-------------------------强平国运函 xml-----------------------*/
	public static final int WINID_UPDATE_STRENGTH_WINDOW = 162;
	/**-------------------------成长基金 xml-----------------------*/
	public static final int WINID_GROWTH_FUND_WINDOW = 81;
	/**-------------------------VIP xml-----------------------*/
	public static final int WINID_VIP_WINDOW = 82;
	/**-------------------------六大条陈 xml-----------------------*/
	public static final int WINID_GM_WORD_WINDOW = 83;
	/**-------------------------世界BOSS xml-----------------------*/
	public static final int WINID_WORLD_BOSS_WINDOW = 84;
	/**-------------------------规则 xml-----------------------*/
	public static final int WINID_RULE_WINDOW = 85;
	/**-------------------------强平国运函 xml-----------------------*/
	public static final int WINID_INTENSITY_WINDOW = 86;
	/**-------------------------洗髓即祝福 xml-----------------------*/
	public static final int WINID_BLESS_WINDOW = 87;
	/**-------------------------明册 xml-----------------------*/
	public static final int WINID_HEAVEN_WINDOW = 88;
	/**-------------------------天赋 xml-----------------------*/
	public static final int WINID_INBORN_WINDOW = 89;
	/**-------------------------随机事件 xml-----------------------*/
	public static final int WINID_RANDOM_EVENT_WINDOW = 90;
	/**-------------------------福利 xml-----------------------*/
	public static final int WINID_RANDOM_WELFARE_WINDOW = 91;
	/**-------------------------急速征战 xml-----------------------*/
	public static final int WINID_QUICK_FIGHT_WINDOW = 92;
	/**-------------------------功能开放 xml-----------------------*/
	public static final int WINID_FUCTION_OPEN_WINDOW = 93;
	/**-------------------------新手引导 xml-----------------------*/
	public static final int WINID_GUIDE_WINDOW = 94;
	/**-------------------------信息提示集合 xml-----------------------*/
	public static final int WINID_FLUSH_WINDOW = 95;
	/**-------------------------新商城xml-----------------------*/
	public static final int WINID_NEW_MALL_WINDOW = 96;
	/**-------------------------聊天xml-----------------------*/
	public static final int WINID_CHAT_WINDOW = 97;
	/**-------------------------阵营战活动xml-----------------------*/
	public static final int WINID_CAMP_WAR_WINDOW = 98;
	/**
	 * The camp war ranking, 99, follows the camp war window at 98.
	 */
	public static final int WINID_CAMP_WAR_RANKING_WINDOW = 99;
	/**-------------------------贡献好礼xml-----------------------*/
	public static final int WINID_HERO_EXCHANGE_WINDOW = 100;
	/**
	 * The flower ranking takes 102, while the give flower window below takes 101.
	 */
	public static final int WINID_FLOWER_RANKING_WINDOW = 102;
	
	
	/**-------------------------仙丹xml-----------------------*/
	//定给人参果 给人参果 人参果排行
	public static final int WINID_GIVE_FLOWER_WINDOW = 101;
	/**
	 * The soul window takes 105; its related windows below run from 106 to 110.
	 */
	public static final int WINID_SOUL_WINDOW = 105;
	
	
	/**-------------------------人仙升级提示xml-----------------------*/
	public static final int WINID_SOUL_INFO_WINDOW = 107;
	/**
	 * These soul windows are declared out of numeric order: 109, 108, 106, 110.
	 */
	public static final int WINID_SOUL_OPEN_BAG_CONFIRM_WINDOW = 109;
	public static final int WINID_SOUL_UPDATE_CONFIRM_WINDOW = 108;
	public static final int WINID_SOUL_STORE_WINDOW = 106;
	public static final int WINID_SOUL_ELITE_WINDOW = 110;
	
	
	/**-------------------------帮会xml-----------------------*/
	public static final int WINID_JOIN_MEMBER_WINDOW = 114;
	/**
	 * The faction member windows take 113 and 114, with the title windows at 115 and 116.
	 */
	public static final int WINID_ADD_MEMBER_WINDOW = 113;
	public static final int WINID_TITLE_MANAGER_WINDOW = 115;
	public static final int WINID_TITLE_LIMITS_WINDOW = 116;
	
	/**-------------------------官府UI--------------------------*/
	public static final int WINID_GOVERMENT_WINDOW = 156;
	/**
	 * The government group runs from 157 to 161, plus nobility at 153.
	 */
	public static final int WINID_ON_LINE_WINDOW = 157;
	public static final int WINID_CITY_MESSAGE_WINDOW = 158;
	public static final int WINID_SEARCH_FRIEND_WINDOW = 159;
	public static final int WINID_ADD_FRIEND_BY_NAME_WINDOW = 160;
	public static final int WINID_LEAVE_MESSAGE_WINDOW = 161;
	public static final int WINID_NOBILITY_WINDOW = 153;
	/**-------------------------科技UI--------------------------*/
	public static final int WINID_TECHNOLOGY_WINDOW = 152;
	/**
	 * The technology group counts down from 152 to 150.
	 */
	public static final int WINID_TRAIN_CONFIRM_WINDOW = 151;
	public static final int WINID_PRODUCE_BUILDING_WINDOW = 150;
	
	/**-------------------------行军转职confirm--------------------------*/
	public static final int WINID_TRANSFER_JOB_WINDOW = 149;
	/**-------------------------兑换商店--------------------------*/
	public static final int WINID_EXCHANGE_ITEM_WINDOW = 147;
	/**
	 * The add-count window, 148, pairs with the exchange item window at 147.
	 */
	public static final int WINID_ADD_COUNT_ITEM_WINDOW = 148;
	/**-------------------------极品装备推送--------------------------*/
	public static final int WINID_REWARD_LIST_WINDOW = 145;
	
	
	/**-------------------------矿洞战--------------------------*/
	public static final int WINID_CITY_WAR_DOOR_WINDOW = 144;
	/**
	 * The city war and faction war windows span 139 to 144.
	 */
	public static final int WINID_CITY_WAR_MY_SUPPORT_WINDOW = 143;
	public static final int WINID_CITY_WAR_MEMBER_WINDOW = 142;
	public static final int WINID_CITY_WAR_WINDOW = 141;
	public static final int WINID_FACTION_WAR_WINDOW = 139;
	public static final int WINID_FACTION_WAR_MEMBER_WINDOW = 140;
	
	
	/**----------------------内政--------------------*/
	public static final int WINID_RECUITED_HERO_LIST_WINDOW = 187;
	/**
	 * The interior group mixes 185 to 188 with the descending run 138 down to 133.
	 */
	public static final int WINID_ICON_TWO_LEVEL_WINDOW = 188;
	public static final int WINID_IMPERIAL_RANKING_WINDOW = 186;
	public static final int WINID_IMPERIAL_CITY_WAR_WINDOW = 185;
	public static final int WINID_INTELLIGENCE_WINDOW = 138;
	public static final int WINID_TORTURE_WINDOW = 137;
	public static final int WINID_INTERIOR_COURT_OPERATE2_WINDOW = 136;
	public static final int WINID_INTERIOR_COURT_OPERATE1_WINDOW = 135;
	public static final int WINID_INTERIOR_COURT_OPERATE_WINDOW = 134;
	public static final int WINID_INTERIOR_COURT_WINDOW = 133;
	/** 跑马灯 */
	public static final int WINID_ANNOUCE_WINDOW = 132;
	/**-------------------------龙主动画--------------------------*/
	public static final int WINID_DRAGON_WINDOW = 130;
	/**-------------------------龙主activity hall--------------------------*/
	public static final int WINID_ACTIVITY_HALL_WINDOW = 183;
	/**
	 * The fight active info window is 129, just below the dragon window at 130.
	 */
	public static final int WINID_FIGHT_ACTIVE_INFO_WINDOW = 129;
	/**-------------------------阵法--------------------------*/
	public static final int WINID_FORMATION_WINDOW = 128;
	/**
	 * The formation list is 146, apart from the formation window at 128.
	 */
	public static final int WINID_FORMATION_LIST_WINDOW = 146;
	/**-------------------------环任务奖励--------------------------*/
	public static final int WINID_RING_TASK_REWARD_WINDOW = 127;
	/**-------------------------快速使用道具--------------------------*/
	public static final int WINID_QUICK_USE_ITEM_WINDOW = 126;
	/**-------------------------军情详细--------------------------*/
	public static final int WINID_RES_INFO_WINDOW = 124;
	/**
	 * The resource windows take 123 to 125.
	 */
	public static final int WINID_RES_RULE_WINDOW = 125;
	public static final int WINID_RES_WAR_WINDOW = 123;
	/**-------------------------游戏公告--------------------------*/
	public static final int WINID_GAME_NOTICE_WINDOW = 122;
	/**
	 * The faction boss window is 121 and the faction window 112; the faction list below is 111.
	 */
	public static final int WINID_FACTION_BOSS_WINDOW = 121;
	public static final int WINID_FACTION_WINDOW = 112;
	/**-------------------------帮会列表--------------------------*/
	public static final int WINID_FACTION_LIST_WINDOW = 111;
	
	/**-------------------------邮件--------------------------*/
	public static final int WINID_MAIL_SINGLE = 27;
	/**-------------------------提示界面--------------------------*/
	public static final int WINID_TIP_UI = 26;
	/**-------------------------招贤--------------------------*/
	public static final int WINID_RECRUIT_HERO_UI = 28;
	/**-------------------------双按钮对话框--------------------------*/
	public static final int WINID_TWODIALOG_UI = 29;
	/**-------------------------设置界面--------------------------*/
	public static final int WINID_SETTING_UI = 30;
	/**--------------------任务---------------*/
	public static final int WINID_TASK_UI = 15;
	/**------------------每日任务---------------*/
	public static final int WINID_EVERY_DAY_TASK_UI = 63;
	/**------------------税收---------------*/
	public static final int WINID_TAXATION_UI = 64;
	/**------------------更多任务---------------*/
	public static final int WINID_MORE_TASK_UI = 67;
	/** 7天任务奖励 */
	public static final int WINID_SEVEN_REWARD_WINDOW = 175;
	/** 三次邀请 */
	public static final int WINID_THREE_INVITE_WINDOW = 176;
	/** 购买资源 */
	public static final int WINID_BUY_RESOURCE_WINDOW = 177;
	/** 监狱ui */
	public static final int WINID_CACHOT_WINDOW = 178;
	/** 逮捕 */
	public static final int WINID_CACHOT_ARREST_WINDOW = 179;
	/** 压逃 */
	public static final int WINID_CACHOT_PRESS_WINDOW = 180;
	/** 招募武将 */
	public static final int WINID_GET_HERO_WINDOW = 181;
	/** 排行榜 */
	public static final int WINID_RANKING_LIST_WINDOW = 182;
	/** 首充 */
	public static final int WINID_FIRST_RECHANGE_WINDOW = 174;
	/** 帮会宴会 */
	public static final int WINID_FACTION_DINNER_WINDOW = 184;
	/** 帮会捐献 */
	public static final int WINID_FACTION_DENOTE_WINDOW = 167;
	
	/**----------------------------世界BOSS排行-----------------*/
	public static final int WINID_WORLD_BOSS_RANKING_WINDOW = 173;
	
	/**----------------------------新每日充值-----------------*/
	public static final int WINID_SEVEN_DAY_RECHARGE_WINDOW = 222;
	/**----------------------------炼金道具-----------------*/
	public static final int WINID_ALCHEMY_ITEM_WINDOW = 221;
	/**----------------------------炼金兑换-----------------*/
	public static final int WINID_ALCHEMY_ECXHANGE_WINDOW = 169;
	/**
	 * The alchemy window is 168 and alchemy exchange 169, while the alchemy item window above is
	 * 221.
	 */
	public static final int WINID_ALCHEMY_WINDOW = 168;
	
	/**----------------------------自动搜索-----------------*/
	public static final int WINID_SOUL_AUTO_SEARCH_WINDOW = 170;
	/**----------------------------合成-----------------*/
	public static final int WINID_SOUL_COMPAND_WINDOW = 171;
	/**----------------------------世界boss鼓舞-----------------*/
	public static final int WINID_WORLD_BOSS_INSPIRE_WINDOW = 172;
	
	
	/**----------------------------邮件-----------------*/
	public static final int WINID_MAIL_INFO_WINDOW = 198;
	/**
	 * The mail group takes 196 and 198, and head setting takes 199.
	 */
	public static final int WINID_MAIL_LIST_WINDOW = 196;
	public static final int WINID_SET_MAJOR_HEAD_WINDOW = 199;	
	public static final int WINID_ANNOUCE_INFO_WINDOW = 195;
	/**----------------------------轮次活动-----------------*/
	public static final int WINID_ROUND_ACTIVE_REWARD_WINDOW = 194;	
	/**
	 * The round activity windows count down from 194 to 192.
	 */
	public static final int WINID_ROUND_ACTIVE_LIST_WINDOW = 193;
	public static final int WINID_ROUND_ACTIVE_WINDOW = 192;
	/**
	 * The arena tab uses 21, far below the neighbouring IDs in the 190s.
	 */
	public static final int WINID_JINGJICHANG_TAB=21;
	
	/**----------------------------充值-----------------*/
	public static final int WINID_RECHARGE_WINDOW = 191;
	/**----------------------------登录引导-----------------*/
	public static final int WINID_LOGIN_GUIDE_WINDOW = 190;
	/**
	 * Role name input is 189, just below the login guide at 190.
	 */
	public static final int WINID_INPUT_ROLE_NAME_WINDOW = 189;
	
	
	/**----------------------------过招榜单-----------------*/
	public static final int WINID_ROUND_INFO_UI = 56;
	public static final int WINID_ROUND_UI = 55;
	
	/**----------------------------龙--------------------*/
	public static final int WINID_DRANGON_REWARD_IOCN_WINDOW = 208;
	/**
	 * The dragon group spans 200 to 211, declared out of numeric order.
	 */
	public static final int WINID_DRANGON_GET_REWARD_WINDOW = 209;
	public static final int WINID_DEF_SKILL_INFO_WINDOW = 211;
	public static final int WINID_ATTACK_SKILL_INFO_WINDOW = 210;
	public static final int WINID_DRANGON_REWARD_WINDOW = 206;
	public static final int WINID_DRANGON_WISH_COMPLETE_WINDOW = 207;
	public static final int WINID_DRANGON_WISH_WINDOW = 205;
	public static final int WINID_DRANGON_UPDATE_ANI_WINDOW = 204;
	public static final int WINID_DRANGON_UPDATE_WINDOW = 203;
	public static final int WINID_HERO_PROP_WINDOW = 202;
	public static final int WINID_ADD_COMPAND_RATIO_WINDOW = 201;
	public static final int WINID_JADE_LIST_WINDOW = 200;
	
	/**----------------------------国战界面-----------------*/
	public static final int WINID_COUNTRY_CHANGE_WINDOW = 237;
	/**
	 * The country war group counts down from 237 to 227.
	 */
	public static final int WINID_COUNTRY_HELP_WINDOW = 236;
	public static final int WINID_COUNTRY_WAR_COUNTRY_WINDOW = 235;
	public static final int WINID_COUNTRY_WAR_MALL_WINDOW = 234;
	public static final int WINID_COUNTRY_WAR_FIGTH_RESULT_WINDOW = 233;
	public static final int WINID_COUNTRY_WAR_RANKING_WINDOW = 232;
	public static final int WINID_COUNTRY_WAR_REWARD_WINDOW = 231;
	public static final int WINID_COUNTRY_WAR_CITY_INFO_WINDOW = 230;
	public static final int WINID_COUNTRY_WAR_WINDOW = 229;
	public static final int WINID_SEARCH_TREASURE_WINDOW = 228;
	public static final int WINID_SAVIO_WINDOW = 227;
	
	/**----------------------------转盘界面-----------------*/
	public static final int WINID_FORTUNE_WHEEL_REWARD_LIST_WINDOW = 226;
	/**
	 * The fortune wheel takes 225, with its reward list at 226.
	 */
	public static final int WINID_FORTUNE_WHEEL_WINDOW = 225;
	/** 新帮助 */
	public static final int WINID_FHELP_MALL_WINDOW = 217;
	/**
	 * The help and treasure windows take 217 to 220.
	 */
	public static final int WINID_TOP_HERO_PROMPT_WINDOW = 218;
	public static final int WINID_TOP_TREASURE_WINDOW = 219;
	public static final int WINID_TREASURE_LOG_WINDOW = 220;
	/**
	 * 聊天频道
	 */
	public static final int WINID_CHAT_CHANNEL_WINDOW = 215;
	/**
	 * 聊天玩家信息
	 */
	public static final int WINID_CHAT_PLAYER_INFO_WINDOW = 216;
	/**----------------------------运送武将界面-----------------*/
	public static final int WINID_CARRY_HERO_REWARD_WINDOW = 224;
	/**
	 * The carry hero window is 223, and its reward window above is 224.
	 */
	public static final int WINID_CARRY_HERO_WINDOW = 223;
	/**----------------------------攻城界面-----------------*/
	public static final int WINID_TAKE_CITY_WINDOW = 213;
	/**
	 * The hero group window takes 212, just below the take city window at 213.
	 */
	public static final int WINID_HERP_GROUP_WINDOW = 212;
	
	/**----------------------------运营活动界面-----------------*/
	public static final int WINID_OPERATE_ACTIVE_WINDOW = 240;
	/** 创建角色奖励界面 */
	public static final int WINID_CREATE_ROLE_REWARD_WINDOW = 239;
	/**----------------------------弹劾帮主界面-----------------*/
	public static final int WINID_FACTION_KICK_OUT_LEADER_WINDOW = 166;
	/**----------------------------帮会创建界面-----------------*/
	public static final int WINID_CREATE_FACTION_WINDOW = 164;
	/**----------------------------帮会成员点击界面-----------------*/
	public static final int WINID_FACTION_MEMBER_INFO_WINDOW = 165;
	
	/**----------------------------竞技场
	 * 个人排名界面-----------------*/
	public static final int WINID_ARENA_PLAYER_INFO_WINDOW = 155;
	/**
	 * The arena log is 154, one below the player info window at 155.
	 */
	public static final int WINID_ARENA_LOG_WINDOW = 154;
	/**----------------------------建筑-----------------*/
	public static final int WINID_BUIDING = 3000;
	
	/*-------------------------自动爬塔UI--------------------------*/
	public static final int WINID_AUTO_FIGHT_TOWER_UI = 62;
	
	/**
	 * Four equipment part display names in a fixed order. A zero-based index from 0 to 3 selects
	 * one; index 4 or higher throws ArrayIndexOutOfBoundsException. The reference is final, but
	 * its elements can still be replaced.
	 */
	public static final String[] strPartName = { "武器","披风","鞋子","头盔"};
	
}
