/*
 * Decodes combat-related server messages and encodes the client requests that share their type
 * constants. readStream reads one type byte and then, in one long if-else chain, reads that
 * message's fields in a fixed order. It copies them into the nested record classes and turns them
 * into game objects such as Hero, AttackLog, MineItem and PackageObject. The results go to the
 * shared Param singleton or to static fields of window classes, and then a window registered under
 * a fixed id is opened or refreshed. The sendReplyPacket_* methods go the other way: each takes a
 * DataOutputStream from NetManager.getDOS, writes its arguments and calls addPacket. Both
 * directions work only while every field's order and width match the other side exactly, because
 * the stream marks no field boundaries apart from readUTF lengths and the int count placed before
 * each list.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.ArenaPlayer;
import com.torvanex.game.object.AttackLog;
import com.torvanex.game.object.CachotInfoItem;
import com.torvanex.game.object.FightActive;
import com.torvanex.game.object.FightResultObject;
import com.torvanex.game.object.MineItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.TreasureItem;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.ArenaRewardListWindow;
import com.torvanex.game.ui.custom.ArenaWindow;
import com.torvanex.game.ui.custom.AutoFightTowerWindow;
import com.torvanex.game.ui.custom.CachotArrestWindow;
import com.torvanex.game.ui.custom.CachotPressWindow;
import com.torvanex.game.ui.custom.CachotWindow;
import com.torvanex.game.ui.custom.CampWarRankingWindow;
import com.torvanex.game.ui.custom.CampWarWindow;
import com.torvanex.game.ui.custom.ChangeCountryWindow;
import com.torvanex.game.ui.custom.CountryWarFightResultWindow;
import com.torvanex.game.ui.custom.CountryWarRankingListWindow;
import com.torvanex.game.ui.custom.CountryWarRewardWindow;
import com.torvanex.game.ui.custom.CountryWindow;
import com.torvanex.game.ui.custom.CountyWarCityInfoWindow;
import com.torvanex.game.ui.custom.CountyWarWindow;
import com.torvanex.game.ui.custom.CreateRoleWindow;
import com.torvanex.game.ui.custom.FightActiveInfoWindow;
import com.torvanex.game.ui.custom.FightDialog;
import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.custom.GetRewardWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.HelpPromptWindow;
import com.torvanex.game.ui.custom.MineInfoWindow;
import com.torvanex.game.ui.custom.ResourceWarWindows;
import com.torvanex.game.ui.custom.TakeCityWindows;
import com.torvanex.game.ui.custom.TowerBabelWindow;
import com.torvanex.game.ui.custom.TreasureLogWindow;
import com.torvanex.game.ui.custom.TreasureWindows;
import com.torvanex.game.ui.custom.WorldBoss;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream; import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/*
 * Reads combat-related network messages and hands the results to the
 * matching windows. The nested classes below are message records.
 */
public class NetCombat {

	/**
	 * One action of the playback message, read in declaration order from HeroIdAtk to
	 * skillAttackStep. Unlike the NEWATTACK log row, it has no bout number, rage value, counter
	 * animation or hp-change list, and all of its strings are kept exactly as received.
	 */
	public static class UST_ATKLOG_COMBAT_ATTACKPLAYBACK {
		public int HeroIdAtk;// 出手者的id
		/**
		 * Received as one readUTF string and never split in the playback branch; its NEWATTACK
		 * counterpart goes through Common.parseStringBySeparator with ','.
		 */
		public String heroIdTarget;// 目标列表
		public int atkType;
		public String atkEffect;
		public String hp;// 目标血量
		public String die;
		public int sleepTime;// 休眠时间
		public int skillanu;// 技能动画id
		public String skillpng;// 技能动画名称
		public int skillNameAnu;// 技能名动画id
		public String skillNamePng;// 技能名动画名称
		public int skillrange;// 技能释放范围
		public int skillAttackStep;
	}

	/**
	 * One index per hidden hero in a NEWATTACK message. The branch reads a count, then that many
	 * ints, and passes the resulting list to both Param.tempHeroAddList and
	 * NewFightMap.setEmbattleAttackerHero.
	 */
	public static class UST_HIDDENHERO_COMBAT_NEWATTACK {
		public int nIndex;
	}

	/**
	 * Per-hero display row of a NEWATTACK message, read in declaration order from id to herolevel.
	 * Each row is turned into a Hero: hFlyAnuId becomes the unit type, hFlyPngId goes to setSex,
	 * and the job, title, skill and counter fields go to the matching Hero setters.
	 */
	public static class UST_HERODETAILLIST_COMBAT_NEWATTACK {
		public int id;// 武将id
		public String name;// 武将名字
		public int hp;// 武将血量
		/**
		 * Copied into Hero.rolePro.setNuQi; the nuqi field of each attack log row is a separate
		 * value.
		 */
		public int nuqi;
		public int AnuId;// 动画id
		public String PngId;// 图片Id
		public int iconId;// 头像id
		public int bigiconId;// bigiconId
		public int modelWidth;// 武将动画宽度
		public int modelHeight;// 武将动画高度
		public int attackframe;// 武将动画攻击帧
		public int hFlyAnuId;// 兵种对应动画ID
		/**
		 * In the NEWATTACK branch, this value is the argument given to Hero.setSex.
		 */
		public int hFlyPngId;// 兵种对应动画PNGid最后1个值0-3表示默认方向和向上下、1向左、2向右
		public int hFlyPngX;// 横向移动调整X值
		public int hFlyPngY;// 横向移动调整Y值
		public int hFlyHeight;// 武将对应的飞行高度
		public int hFlySpeed;// 飞行速度
		public int hFlyAngle;// 飞行角度
		public int pngWidth;// PNG文件中一个动画宽度
		public int pngHeight;// PNG文件中一个动画高度
		public int heroColor;
		public int soldierNum;
		public int jobLevel;
		public String jobLevelAnu;
		public String jobLevelPng;
		public String jobName;
		public int guanjueIcon;
		public String skillName;
		public String kezhiDesc;
		public int herolevel;
	}

	/**
	 * Per-hero row of the playback message. Up to pngHeight it matches the NEWATTACK hero row,
	 * except that there is no nuqi after hp, and it ends with heroColor and soldierNum. Reading it
	 * with the NEWATTACK layout would shift every later field by four bytes.
	 */
	public static class UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK {
		public int id;// 武将id
		public String name;// 武将名字
		public int hp;// 武将血量
		public int AnuId;// 动画id
		public String PngId;// 图片Id
		public int iconId;// 头像id
		public int bigiconId;// bigiconId
		public int modelWidth;// 武将动画宽度
		public int modelHeight;// 武将动画高度
		public int attackframe;// 武将动画攻击帧
		public int hFlyAnuId;// 兵种对应动画ID
		public int hFlyPngId;
		public int hFlyPngX;// 横向移动调整X值
		public int hFlyPngY;// 横向移动调整Y值
		public int hFlyHeight;// 武将对应的飞行高度
		public int hFlySpeed;// 飞行速度
		public int hFlyAngle;// 飞行角度
		public int pngWidth;// PNG文件中一个动画宽度
		public int pngHeight;// PNG文件中一个动画高度
		public int heroColor;
		public int soldierNum;
	}

	/**
	 * Per-hero stat row of COMBATBEFOREPROPERTYUPDATE: eleven ints read in declaration order, from
	 * id to heroang, so each row takes 44 bytes on the wire.
	 */
	public static class UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE {
		public int id;
		public int atk;
		public int def;
		public int hp;
		public int herovio;
		public int herodes;
		public int herores;
		public int heroten;
		public int herodod;
		public int herotar;
		public int heroang;
	}

	/**
	 * One action of a NEWATTACK message. Wire order differs from the declaration: after skillrange
	 * come skilldis, skillNamePng1, skillAttackStep, nuqi, JobKezhiAnu, JobKezhiPng and addHpList.
	 * Any edit must follow the read loop, not this field list.
	 */
	public static class UST_ATKLOG_COMBAT_NEWATTACK {
		public int boutNum;
		public int HeroIdAtk;// 出手者的id
		public String heroIdTarget;// 目标列表
		public int atkType;// 0,普通攻击1,技能攻击
		public String atkEffect;// 符合条件则添加攻击效果
		public String hp;// 目标血量
		public String die;// 死亡判断英雄列表索引位0死,1表示不死
		public int sleepTime;// 休眠时间
		public int skillanu;// 技能动画id
		public String skillpng;// 技能动画名称
		public int skillNameAnu;// 技能名动画id
		public String skillNamePng;// 技能名动画名称
		public String skillNamePng1;// 技能战斗动画名称
		public int skillrange;// 技能释放范围
		public int skilldis;// 释放技能休息时间
		public int skillAttackStep;// 攻击步骤 0,表示技能准备、1,表示技能发生，技能放完休息几秒钟释放,2,表示技能结束,
		public int nuqi;// 表示怒气值
		public int JobKezhiAnu;// 兵种克制动画
		public String JobKezhiPng;// 兵种克制动画名称
		/**
		 * Split with ',' by Common.parseStringBySeparator into AttackLog.strAddHpList. The hp and
		 * die strings are not copied to AttackLog and stay only in this row, which Param.atkLog
		 * keeps.
		 */
		public String addHpList;//血量变化列表
	}
	
	/**
	 * Treasure row of SELFBAOZANGLIST, read in declaration order. Each row becomes a TreasureItem
	 * whose countdown is built from time multiplied by 1000, so a time of 90 yields 90000.
	 */
	public static class UST_BAOLIST_COMBAT_SELFBAOZANGLIST {
		public int bIndex;// 宝藏下标
		public String name;
		public int pro;// 百分比
		public int time;// 宝藏停留时间
		public String png;// 动画图片名
		public int btype;
		public String icon;
		public int anu;
	}
	
	/**
	 * Log row of BAOZANGLOG, read as mID, msg, playID, playerID. The list is passed unchanged to a
	 * new TreasureLogWindow.
	 */
	public static class UST_BAOLOGLIST_COMBAT_BAOZANGLOG {
		public int mID;
		public String msg;//消息内容
		public int playID;//消息类型0表示全民垓下产出消息，1表示自己的
		public int playerID;//玩家id
	}
	
	/**
	 * Formation row of ZHENFAINFO, read as fid, fname, ficon, attribute into a list local to that
	 * branch.
	 */
	public static class UST_FORMATIONLIST_COMBAT_ZHENFAINFO {
		public int fid;//阵法id
		public String fname;//阵法名称
		public int ficon;//阵法图标
		public String attribute;//阵法属性描述
	}
	
	/**
	 * Assignment row of FORMATIONLISTINFO; the whole list replaces Param.formation, and an open
	 * FormationWindow then reloads from it.
	 */
	public static class UST_FORMATION_COMBAT_FORMATIONLISTINFO {
		public int tuanID;//军团id
		public int heroID;//武将id
		public int bIndex;//守护者界面下标
	}
	
	/**
	 * City row of GUOZHAN_CITY. Wire order is cityID, name, pointX, pointY, namePointX,
	 * namePointY, png, icon, tili, exp, fushi, desc, namepng, which is not the declaration order.
	 * The list becomes Param.guojialist, whose names GUOZHANCITYNAMEUPDATE later overwrites by
	 * cityID.
	 */
	public static class UST_GUOJIALIST_COMBAT_GUOZHAN_CITY {
		public int cityID;//城池id
		public int exp;
		public int fushi;
		public String name;//城池名称
		public String desc;
		public int pointX;
		public int pointY;
		public int namePointX;//名字平面图X
		public int namePointY;//名字平面图Y
		public String namepng;
		public String png;//图标
		public String icon;//城池小图标
		public int tili;
	}
	
	/**
	 * Country row of GUOJIA, read in declaration order; the list replaces Param.guojiaInfolist.
	 */
	public static class UST_GUOJIALIST_COMBAT_GUOJIA {
		public int guoid;//国家id
		public String name;//国家名称
		public int level;
		public int exp;
		public int maxexp;//修为上限
		public int fushi;
	}
	
	/**
	 * Policy row of GUOCE, read in declaration order. GUOCEUPGRADE sends the same fields in the
	 * same order and overwrites the Param.guocelist entries whose guoceid matches.
	 */
	public static class UST_GUOCELIST_COMBAT_GUOCE {
		public int guoceid;//国策id
		public String name;//国策名称
		public int level;//国策等级
		public String icon;
		public int gtime;
		public int state;
		public String desc;
		public int upgradefushi;
		public int jihuofushi;

	}
	
	/**
	 * Ranking row of GUOZHAN_RANKING, read in declaration order. Each page's list is stored in
	 * Param.countryWarRankingListMap under its ranking type.
	 */
	public static class UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING {
		public int ranking;//排名
		public int userid;//玩家id
		public String name;//名字
		public int point;//积分或战力
		public String title;//官衔
	}
	
	/**
	 * One cityid and name pair from GUOZHANCITYNAMEUPDATE, matched against Param.guojialist by
	 * cityID.
	 */
	public static class UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE {
		public int cityid;//城池id
		public String name;//城池名称
	}
	
	/**
	 * Row of the second list in FIGHTNUMINFO. The first list has the same three fields under its
	 * own record class, and both lists go to FightActiveInfoWindow.
	 */
	public static class UST_INFOLIST_COMBAT_FIGHTNUMINFO {
		public int fightType;//活动类型
		public String name;//活动名称
		public int num;//活动次数
	}
	
	/**
	 * One text line of GUOZHAN_LOG; the list is kept per log type in Param.countryWarLogListMap.
	 */
	public static class UST_LOGLIST_COMBAT_GUOZHAN_LOG {
		public String log;//日志
	}
	/**
	 * Shared instance, created lazily; getInstance is the only code that assigns it.
	 */
	private static NetCombat netCombat;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static NetCombat getInstance() {
		if (netCombat == null) {
			netCombat = new NetCombat();
		}
		return netCombat;
	}

	/**
	 * Decodes one combat message from dis. Each branch reads exactly the fields the server wrote,
	 * in the same order and width: readByte takes 1 byte, readInt 4 big-endian bytes, and readUTF
	 * a 2-byte length followed by modified UTF-8. A type byte that matches no branch causes
	 * nothing more to be read. Windows are found by id through
	 * Windows.getInstance().getWindowByID, and each branch tests the result for null before using
	 * it.
	 */
	public void readStream(DataInputStream dis) {
		try {
			// Read as a signed byte, so its range is -128 to 127 before it is compared with each
			// MessageDos constant.
			byte typeID = dis.readByte();
			DebugLog.INFO.println("NetCombat Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
			// Arena summary: nine ints and two strings, all read before any state changes, then
			// copied into Param.arenaSelf.
			if (typeID == MessageDos.CSPT_COMBAT_ARENAINFO) {// 竞技场主界面
				 int level = dis.readInt();
				 int arenaRanking = dis.readInt();
				 int fightCount = dis.readInt();
				 int fightmaxCount = dis.readInt();
			     String fightlog=dis.readUTF();
			     int addMaxCountMoney = dis.readInt();
			     int rankingState = dis.readInt();
			     String rankingItemName = dis.readUTF();
			     int rankingJungong = dis.readInt();
			     int cdTime = dis.readInt();
			     int cdGold = dis.readInt();

			     // arenaSelf is shared through the Param singleton. arenaRanking is stored as
			     // iCharts, rankingJungong as iJunGongCount and rankingItemName as
			     // strRankingRewardItem, so readers must use those names.
			     Param.getInstance().arenaSelf.level=level;
			     Param.getInstance().arenaSelf.iCharts=arenaRanking;
			     Param.getInstance().arenaSelf.fightCount=fightCount;
			     Param.getInstance().arenaSelf.fightmaxCount=fightmaxCount;
			     Param.getInstance().arenaSelf.fightlog=fightlog;
			     Param.getInstance().arenaSelf.addMaxCountMoney=addMaxCountMoney; 
			     Param.getInstance().arenaSelf.rankingState=rankingState;
			     Param.getInstance().arenaSelf.iJunGongCount = rankingJungong;
			     Param.getInstance().arenaSelf.strRankingRewardItem = rankingItemName;
			     
			     // A new CountdownTimer replaces the old one on every summary and is started at
			     // once. The server value is multiplied by 1000, so 45 becomes 45000; values above
			     // 2147483 overflow int.
			     Param.getInstance().arenaSelf.cdRefreshTime = new CountdownTimer(
							cdTime * 1000);
			     Param.getInstance().arenaSelf.cdRefreshTime.start();
			     
			     Param.getInstance().arenaSelf.removeRefreshTimeMoney = cdGold;
			    
			     // Window 21 is refreshed only when the lookup finds it; this message never opens
			     // it.
			     ArenaWindow jingJiChang = (ArenaWindow) Windows
	 					.getInstance().getWindowByID(21);
				 if (jingJiChang != null) {
					 jingJiChang.updateMyArenaInfo();
				 }

				// If the GetRewardWindow under id 163 is found, it gets updateRewStatue(true)
				// after every arena summary.
				GetRewardWindow grWindow = (GetRewardWindow) Windows.getInstance().getWindowByID(163);
				if (grWindow != null) {
					grWindow.updateRewStatue(true);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_REFRESHARENAPLAYER) {// 刷新玩家
				// Opponent list: a count, then userId, userName, userIcon, level, arenaRanking and
				// fightnum per player. Parsing finishes before Param is touched, so a read failure
				// partway through leaves the previous arenaPlayerList in place.
				List<UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER> playerList = new ArrayList<UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER refreshPlayer = new UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER();
					refreshPlayer.userId = dis.readInt();
					refreshPlayer.userName = dis.readUTF();
					refreshPlayer.userIcon = dis.readInt();
					refreshPlayer.level = dis.readInt();
					refreshPlayer.arenaRanking = dis.readInt();
					refreshPlayer.fightnum = dis.readInt();
					playerList.add(refreshPlayer);
				}
				size = playerList.size();
				// Replaces Param.arenaPlayerList with a new list presized to the count. userIcon
				// becomes iconId, arenaRanking becomes iCharts and fightnum becomes
				// iFightCapacity.
				Param.getInstance().arenaPlayerList = new ArrayList(size);
				for (int i = 0; i < size; i++) {
					UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER refreshPlayer = playerList
							.get(i);
					ArenaPlayer arenaPlayer = new ArenaPlayer();
					arenaPlayer.userId = refreshPlayer.userId;
					arenaPlayer.userName = refreshPlayer.userName;
					arenaPlayer.iconId = refreshPlayer.userIcon;
					arenaPlayer.level = refreshPlayer.level;
					arenaPlayer.iCharts = refreshPlayer.arenaRanking;
					arenaPlayer.iFightCapacity = refreshPlayer.fightnum;
					// Every refreshed opponent starts with isAttack set to 0.
					arenaPlayer.isAttack = 0;
					Param.getInstance().arenaPlayerList.add(arenaPlayer);
				}

				// With a count of 0 the list is replaced by an empty one, but window 21 is not
				// asked to redraw.
				if (size > 0 && Param.getInstance().arenaPlayerList != null) {
					ArenaWindow jingJiChang = (ArenaWindow) Windows.getInstance().getWindowByID(21);
					if (jingJiChang != null) {
						jingJiChang.updatePlayerInfo();
					}
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_ARENABEGIN) {// 竞技场开始
				// Arena start. The branch reads the morale flag byte, type, morale cells, three
				// strings, both side ids and eight hp totals. Then come the soldier list, hero
				// list, scene fields and bonus list. All values stay in local variables, but every
				// read still has to match the server so that the whole message is consumed.
				byte isMorale = dis.readByte();// 是否有士气宝箱
				int type = dis.readInt();// 0表示不使用 1，2 ,3对应类型攻击
				int useMorale = dis.readInt();// 1表示脚底有1格士气、2表示脚底有2格士气、3表示脚底有3格士气
				String AAnuId = dis.readUTF();// A
				String DAnuId = dis.readUTF();// D
				String defAnti = dis.readUTF();// A
				int playID = dis.readInt();// 我的军团的id
				int defPlayID = dis.readInt();// 怪的id
				// The eight totals are not in symmetric order. The player's come as total, all,
				// soldier all, soldier; the defender's come as all, total, soldier all, soldier.
				// Keep this read order when renaming them.
				int playerTotalHp = dis.readInt();
				int playerTotalHpAll = dis.readInt();
				int playerTotalSolierHpAll = dis.readInt();
				int playerTotalSolierHp = dis.readInt();
				int defTotalHpAll = dis.readInt();
				int defTotalHp = dis.readInt();
				int defTotalSolierHpAll = dis.readInt();
				int defTotalSolierHp = dis.readInt();

				List<UST_SOLDIERLIST_COMBAT_ARENABEGIN> arenaSoldierList = new ArrayList<UST_SOLDIERLIST_COMBAT_ARENABEGIN>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLIST_COMBAT_ARENABEGIN arenaSoldier = new UST_SOLDIERLIST_COMBAT_ARENABEGIN();
					// type, x and y are signed single bytes (-128 to 127) and id is a 4-byte int,
					// so each row takes 7 bytes.
					arenaSoldier.type = dis.readByte();
					arenaSoldier.id = dis.readInt();
					arenaSoldier.x = dis.readByte();
					arenaSoldier.y = dis.readByte();
					arenaSoldierList.add(arenaSoldier);
				}
				List<UST_HERODETAILLIST_COMBAT_ARENABEGIN> heroDetailList = new ArrayList<UST_HERODETAILLIST_COMBAT_ARENABEGIN>();
				size = dis.readInt();
				// Hero row: id and name, then atkType and attackType as bytes, atk as an int,
				// defType as a byte, and def, hp, reach, speeds, area, three skill ids and four
				// drop values as ints. Display data and the seven stats follow, ending with
				// heroColor.
				for (int i = 0; i < size; i++) {
					UST_HERODETAILLIST_COMBAT_ARENABEGIN arenaHero = new UST_HERODETAILLIST_COMBAT_ARENABEGIN();
					arenaHero.id = dis.readInt();
					arenaHero.name = dis.readUTF();
					arenaHero.atkType = dis.readByte();
					arenaHero.attackType = dis.readByte();
					arenaHero.atk = dis.readInt();
					arenaHero.defType = dis.readByte();
					arenaHero.def = dis.readInt();
					arenaHero.hp = dis.readInt();
					arenaHero.atkDistanceX = dis.readInt();
					arenaHero.atkDistanceY = dis.readInt();
					arenaHero.atkSpeed = dis.readInt();
					arenaHero.moveSpeed = dis.readInt();
					arenaHero.needAreaX = dis.readInt();
					arenaHero.needAreaY = dis.readInt();
					arenaHero.skillId1 = dis.readInt();
					arenaHero.skillId2 = dis.readInt();
					arenaHero.skillId3 = dis.readInt();
					arenaHero.beKilledDropoutWood=dis.readInt();
					arenaHero.beKilledDropoutWoodOdds=dis.readInt();
					arenaHero.beKilledDropoutSliver=dis.readInt();
					arenaHero.beKilledDropoutSliverOdds=dis.readInt();
					arenaHero.AnuId = dis.readInt();
					arenaHero.PngId = dis.readUTF();
					arenaHero.iconId = dis.readInt();
					arenaHero.bigiconId = dis.readInt();
					arenaHero.modelWidth = dis.readInt();
					arenaHero.modelHeight = dis.readInt();
					arenaHero.attackframe = dis.readInt();
					arenaHero.hFlyAnuId = dis.readInt();
					arenaHero.hFlyPngId = dis.readInt();
					arenaHero.hFlyPngX = dis.readInt();
					arenaHero.hFlyPngY = dis.readInt();
					arenaHero.hFlyHeight = dis.readInt();
					arenaHero.hFlySpeed = dis.readInt();
					arenaHero.hFlyAngle = dis.readInt();
					arenaHero.pngWidth = dis.readInt();
					arenaHero.pngHeight = dis.readInt();
					arenaHero.herovio=dis.readInt();
					arenaHero.herodes=dis.readInt();
					arenaHero.herores=dis.readInt();
					arenaHero.heroten=dis.readInt();
					arenaHero.herodod=dis.readInt();
					arenaHero.herotar=dis.readInt();
					arenaHero.heroang=dis.readInt();
					arenaHero.heroColor=dis.readInt();
					heroDetailList.add(arenaHero);
				}

				// The scene type, animation name and background sit between the hero list and the
				// bonus list, so they must be read exactly at this point.
				int scenetype = dis.readInt();
				String sceneAnuId = dis.readUTF();
				int sceneBG = dis.readInt();

				List<UST_SOLDIERADD_COMBAT_ARENABEGIN> soldierAddList = new ArrayList<UST_SOLDIERADD_COMBAT_ARENABEGIN>();
				size = dis.readInt();
				// Bonus rows are ten ints each (id, hp, atk and def bonuses, six stats), 40 bytes
				// per row. Unlike the hero row, they have no heroang.
				for (int i = 0; i < size; i++) {
					UST_SOLDIERADD_COMBAT_ARENABEGIN soldierAddListItem = new UST_SOLDIERADD_COMBAT_ARENABEGIN();
					soldierAddListItem.id = dis.readInt();
					soldierAddListItem.hpadd = dis.readInt();
					soldierAddListItem.atkadd = dis.readInt();
					soldierAddListItem.defadd = dis.readInt();
					soldierAddListItem.herovio = dis.readInt();
					soldierAddListItem.herodes = dis.readInt();
					soldierAddListItem.herores = dis.readInt();
					soldierAddListItem.heroten = dis.readInt();
					soldierAddListItem.herodod = dis.readInt();
					soldierAddListItem.herotar= dis.readInt();
					soldierAddList.add(soldierAddListItem);
				}

			} else if (typeID == MessageDos.CSPT_COMBAT_ARENAEND) {// 竞技场结束
				// Arena end: the result byte, ten named ints, then one more int. Two soldier lists
				// follow, then seven closing ints, all kept in locals.
				byte result = dis.readByte();// 胜败 0败，1胜
				int systemID = dis.readInt();// 角斗场副本id
				int customID = dis.readInt();// 角斗场副本角色id
				int courseID = dis.readInt();// 角斗场副本关卡id
				int start = dis.readInt();// 星级评价0-3
				int hp = dis.readInt();// 士兵所有血量
				int hurtlevel = dis.readInt();// 伤害值等级0,1
				int itemId = dis.readInt();// 奖励道具发id
				int killRate = dis.readInt();// 击杀率0-100%
				int enemylevel = dis.readInt();// 属性敌等级0,1
				int useTime = dis.readInt();// 使用时间
				// Read and discarded; removing this read would shift the list count that follows
				// by four bytes.
				dis.readInt();

				List<UST_SOLDIERLISTBACK_COMBAT_ARENAEND> soldierListBack = new ArrayList<UST_SOLDIERLISTBACK_COMBAT_ARENAEND>();
				int size = dis.readInt();
				// Each row is type, id, x, y, flag: one int and four bytes, 8 bytes in all. This
				// is the same layout sendReplyPacket_combat_arenaend writes for each soldier.
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLISTBACK_COMBAT_ARENAEND soldierBackItem = new UST_SOLDIERLISTBACK_COMBAT_ARENAEND();
					soldierBackItem.type = dis.readByte();
					soldierBackItem.id = dis.readInt();
					soldierBackItem.x = dis.readByte();
					soldierBackItem.y = dis.readByte();
					soldierBackItem.flag = dis.readByte();
					soldierListBack.add(soldierBackItem);
				}
				List<UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND> targetSoldierListBack = new ArrayList<UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND targetSoldierBackItem = new UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND();
					targetSoldierBackItem.type = dis.readByte();
					targetSoldierBackItem.id = dis.readInt();
					targetSoldierBackItem.x = dis.readByte();
					targetSoldierBackItem.y = dis.readByte();
					targetSoldierBackItem.flag = dis.readByte();
					targetSoldierListBack.add(targetSoldierBackItem);
				}
				int mine = dis.readInt();// 军团内一共多少武将数量
				int die = dis.readInt();// 死亡数量
				int hurt = dis.readInt();// 伤兵数量
				int kill = dis.readInt();// 杀敌数量
				int killDie = dis.readInt();// 死亡数量
				int killHurt = dis.readInt();// 伤兵数量
				int playertime = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_REFRESHARENATIME) {// 竞技场刷新功能
				// The byte is widened to int and keeps its sign, so 0xFF arrives as -1.
				int result = dis.readByte();

			} else if (typeID == MessageDos.CSPT_COMBAT_REFRESHTOWER) {// 爬塔主界面
				 // Tower screen: 26 values in fixed order, with the twelve reward-item fields in
				 // the middle. They are stored as TowerBabelWindow statics, so they are in place
				 // whether or not window 60 is open.
				 int currentNum = dis.readInt();// 第X层
				 int maxNum = dis.readInt();
				 int maxNumHistory = dis.readInt();
				 int refreshMaxCount = dis.readInt();
				 int targetFightNum = dis.readInt();//挑战所需总战力
				 int rewardItemLevel = dis.readInt();//达到这个层次可领取下一个奖励
				 int currentRewardNum = dis.readInt();//当前领取数量
				 int nextRewardNum = dis.readInt();//下一次可领取奖励的索引
				 int rewarditemIcon=dis.readInt();
				 String rewarditemName =dis.readUTF();
				 int rewarditemtype=dis.readInt();
				 int rewarditemlevel=dis.readInt();
				 int rewarditemtrait=dis.readInt();
				 int rewarditemnum=dis.readInt();
				 int rewarditematk=dis.readInt();
				 int rewarditemdef=dis.readInt();
				 int rewarditemhp=dis.readInt();
				 int rewarditemfightAtk=dis.readInt();
				 int rewarditemfightDef=dis.readInt();
				 String rewarditemDesc =dis.readUTF();
			     int count=dis.readInt();//刷新数量
			     int needMoney = dis.readInt();
				 int lostCount = dis.readInt();
				 int cdTime = dis.readInt();
			     int cdGold = dis.readInt();
			     int addCountGold = dis.readInt();

			     // Mapping: currentNum goes to iCurLayer, maxNum to iMaxLayer, maxNumHistory to
			     // iCurTopLayer, rewardItemLevel to iNextLayer, count to iRefreshLayerCount and
			     // needMoney to iRefreshLayerMoney.
			     TowerBabelWindow.iCurLayer=currentNum;
		         TowerBabelWindow.iMaxLayer=maxNum;
		         System.out.println("TowerBabelWindow.iCurLayer = " + TowerBabelWindow.iCurLayer);
		         TowerBabelWindow.iRefreshLayerCount = count;
		         TowerBabelWindow.iRefreshLayerMoney = needMoney;
		         TowerBabelWindow.iCurTopLayer = maxNumHistory;
		         TowerBabelWindow.iTargetFightNum = targetFightNum;
		         TowerBabelWindow.iCurRewardCount = currentRewardNum;
		         TowerBabelWindow.iNextRewardCount = nextRewardNum;
		         TowerBabelWindow.iNextLayer = rewardItemLevel;
		         // Replaced and started on every message, with the value scaled by 1000 (20
		         // becomes 20000).
		         TowerBabelWindow.cdRefreshTime = new CountdownTimer(
						cdTime * 1000);
		         TowerBabelWindow.cdRefreshTime.start();
		         
		         TowerBabelWindow.lostCount = lostCount;
		         TowerBabelWindow.cdGold = cdGold;
		         TowerBabelWindow.addGold = addCountGold;

					// Reward preview item: rewarditemtype goes to setBodypart, rewarditemfightAtk
					// and rewarditemfightDef go to setAtkAdd and setDefAdd, and rewarditemnum goes
					// to setCount.
					PackageObject po=new PackageObject();
					po.setItemname(rewarditemName);
					po.setBodypart(rewarditemtype);
					po.setNeedLevel(rewarditemlevel);
					po.setIcon(rewarditemIcon);
					po.setDescription(rewarditemDesc);
					po.setAtk(rewarditematk);
					po.setDef(rewarditemdef);
					po.setHp(rewarditemhp);
					po.setAtkAdd(rewarditemfightAtk);
					po.setDefAdd(rewarditemfightDef);
					po.setTrait(rewarditemtrait);
					po.setCount(rewarditemnum);
			     TowerBabelWindow.item = po;
			     
			     if(maxNumHistory>TowerBabelWindow.iCurTopLayer)
			     {
			     }
			     // Window 60 redraws from the statics only if it is found.
			     TowerBabelWindow tbWindow = (TowerBabelWindow) Windows
	 					.getInstance().getWindowByID(60);
	 			if (tbWindow != null) {
	 				tbWindow.updateLayerData();
	 			} 
			} else if (typeID == MessageDos.CSPT_COMBAT_AUTOTOWER) {// 爬塔一键领取
				 // Sweep result: one int, then the same twelve reward-item fields in the same
				 // order as the tower screen.
				 int RewardJungongNum = dis.readInt();
				 int rewarditemIcon=dis.readInt();
				 String rewarditemName =dis.readUTF();
				 int rewarditemtype=dis.readInt();
				 int rewarditemlevel=dis.readInt();
				 int rewarditemtrait=dis.readInt();
				 int rewarditemnum=dis.readInt();
				 int rewarditematk=dis.readInt();
				 int rewarditemdef=dis.readInt();
				 int rewarditemhp=dis.readInt();
				 int rewarditemfightAtk=dis.readInt();
				 int rewarditemfightDef=dis.readInt();
				 String rewarditemDesc =dis.readUTF();

			     AutoFightTowerWindow.iCurRewardCount = RewardJungongNum;
				PackageObject po=new PackageObject();
				po.setItemname(rewarditemName);
				po.setBodypart(rewarditemtype);
				po.setNeedLevel(rewarditemlevel);
				po.setIcon(rewarditemIcon);
				po.setDescription(rewarditemDesc);
				po.setCount(rewarditemnum);
				po.setAtk(rewarditematk);
				po.setDef(rewarditemdef);
				po.setHp(rewarditemhp);
				po.setAtkAdd(rewarditemfightAtk);
				po.setDefAdd(rewarditemfightDef);
				po.setTrait(rewarditemtrait);

		        AutoFightTowerWindow.item = po;
		        // This branch does not look for an existing window. Each message builds a new
		        // AutoFightTowerWindow with id 62, registers it and makes it current, after the
		        // statics above are set.
		        AutoFightTowerWindow aftWindow = new AutoFightTowerWindow(62);
		        Windows.getInstance().addWindows(aftWindow);
				ManageWindow.getManageWindow().setCurrentFrame(aftWindow);
			} else if (typeID == MessageDos.CSPT_COMBAT_RANKINGORWINCOUNTREWARD) {// 竞技场与破阵
				int getStatue = dis.readInt();
				
			} else if (typeID == MessageDos.CSPT_COMBAT_QUICKCOMBAT) {
				int getStatue = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_WORLDBOSS_INFO) {// 世界BOSS信息
				// Boss state: four ints, a text and two costs. An absent window 84 is created with
				// bossHP before nextTime. An open one is updated through updateBossData, which
				// takes nextTime before bossHP, so the two calls do not share an argument order.
				int bossHP = dis.readInt();//boss当前血量
				int bossTime = dis.readInt();
				int nextTime = dis.readInt();
				int guwuState = dis.readInt();
				String guwuDesc = dis.readUTF();
				int guwuGold = dis.readInt();
				int guwuFood = dis.readInt();



				WorldBoss window = (WorldBoss) Windows
					.getInstance().getWindowByID(84);
				if (window == null) {
				     window = new WorldBoss(84,bossHP,nextTime,guwuState,guwuDesc,bossTime);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}  else{
				    window.updateBossData(nextTime,bossHP,guwuState,guwuDesc,bossTime);
				} 
				
				// The two inspire costs are stored only after the window has been created or
				// updated.
				WorldBoss.iGoldInspire = guwuGold;
				WorldBoss.iWoodInspire = guwuFood;
            } else if (typeID == MessageDos.CSPT_COMBAT_WORLDBOSS_INFO_ITEM) {// 世界BOSS信息
				// Boss detail: strings and ints, then a ranking list and a reward list, each
				// preceded by its own count.
				String bossName = dis.readUTF();
				String desc = dis.readUTF();
				int bossAllHP = dis.readInt();
				String bossIcon = dis.readUTF();
				int bossAnu = dis.readInt();
				int money = dis.readInt();
				int rankingAll = dis.readInt();
				int rankingAllHP = dis.readInt();
				String killerName = dis.readUTF();
				int rewStats = dis.readInt();
				 List<UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM> ranking = new ArrayList<UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM rankingItem = new UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM();
						// Ranking row read as reType, rankingIndex, playerName, num.
						rankingItem.reType = dis.readInt();
						rankingItem.rankingIndex = dis.readInt();
						rankingItem.playerName = dis.readUTF();
						rankingItem.num = dis.readInt();
						ranking.add(rankingItem);
					}
				 List<UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM> itemList = new ArrayList<UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM>();
					size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM itemListItem = new UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM();
						// Reward row of seventeen fields. itemName follows itemId, and the two
						// description strings come after hp. ZHENYINGZHANREWITEMINFO rows use the
						// same layout.
						itemListItem.reType = dis.readInt();
						itemListItem.itemId = dis.readInt();
						itemListItem.itemName = dis.readUTF();

                        
						itemListItem.itemIcon = dis.readInt();
						itemListItem.itemNum = dis.readInt();
						itemListItem.itemtype = dis.readInt();
						itemListItem.level = dis.readInt();
						itemListItem.trait = dis.readInt();
						itemListItem.sellable = dis.readInt();
						itemListItem.atk = dis.readInt();
						itemListItem.def = dis.readInt();
						itemListItem.hp = dis.readInt();
						itemListItem.itempropertydesc = dis.readUTF();
						itemListItem.itemdesc = dis.readUTF();
						itemListItem.beginLevel = dis.readInt();
						itemListItem.endLevel = dis.readInt();
						itemListItem.rewStaus = dis.readInt();
						itemList.add(itemListItem);
					}
					
					// The ranking list is shared through Param.worldBossRaningList, while the
					// scalar details go to WorldBoss statics.
					Param.getInstance().worldBossRaningList = ranking;
					WorldBoss.bossAllHP = bossAllHP;
					WorldBoss.desc = desc;
					WorldBoss.money = money;
					WorldBoss.rankingAll = rankingAll;
					WorldBoss.rankingAllHP = rankingAllHP;
					WorldBoss.bossIcon = bossIcon;
					WorldBoss.bossAnu = bossAnu;
					WorldBoss.bossName = bossName;
					WorldBoss.killerName = killerName;
					WorldBoss.rewstats = rewStats;
					 
						// WorldBoss.rewardItems is replaced by an array sized to the reward count,
						// so an empty list gives a zero-length array rather than null.
						int roop = itemList.size();
						WorldBoss.rewardItems = new PackageObject[roop];
						for (int i = 0; i < roop; i++) {

							PackageObject _package = new PackageObject();
							int type = itemList.get(i).reType;
							String strName = itemList.get(i).itemName;
							int itemId = itemList.get(i).itemId;
							int level = itemList.get(i).level;
							int iCount = itemList.get(i).itemNum;
							String strDes = itemList.get(i).itemdesc;

							String strPropertyDes = itemList.get(i).itempropertydesc;

							int atk = itemList.get(i).atk;
							int def = itemList.get(i).def;
							int hp = itemList.get(i).hp;
							int icon = itemList.get(i).itemIcon;

							int sellable = itemList.get(i).sellable;
							int trait = itemList.get(i).trait;
							int rewStaus = itemList.get(i).rewStaus;

							_package.setTrait(trait);
							_package.setSellable(sellable);
							_package.setItemttype(type);
							_package.setItemname(strName);
							_package.setItemid(itemId);
							_package.setNeedLevel(level);
							_package.setCount(iCount);
							_package.setDescription(strDes);
							_package.setPropertyDescription(strPropertyDes);
							_package.setAtk(atk);
							_package.setDef(def);
							_package.setHp(hp);
							_package.setIcon(icon);
							// This call runs after setItemttype(type), so every reward item ends
							// with item type 5 whatever its reType was. rewStaus is stored through
							// setUseable.
							_package.setItemttype(5);
							_package.setUseable(rewStaus);

						
							WorldBoss.rewardItems[i]=_package;
						}
						
				// Only the killer-name refresh is triggered here; window 84 is not created by this
				// message.
				WorldBoss window = (WorldBoss) Windows
				.getInstance().getWindowByID(84);
				if (window != null) {
				     window.updateUpdateKillerPlayerName();
				} 
			} else if (typeID == MessageDos.CSPT_COMBAT_WORLDBOSS_REWARD_ITEM) {// 世界BOSS领取
				int getStatue = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_WORLDBOSS_DELETETIME) {// 世界BOSS清楚CD时间
			    
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_APPLY) {// 群雄角逐报名成功
				int getStatue = dis.readInt();
				
				
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_PLAYERLIST) {// 群雄角逐玩家列表
				// Camp war lobby: three counted lists (players, logs, rank rewards), then
				// timeType, time and two inspire costs.
				List<UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> plyaerList = new ArrayList<UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST plyaerListItem = new UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST();
					plyaerListItem.Type = dis.readInt();
					plyaerListItem.playerid = dis.readInt();
					plyaerListItem.playerName = dis.readUTF();
					plyaerListItem.playerLevel = dis.readInt();
					plyaerList.add(plyaerListItem);
				}
				size = dis.readInt();
				List<UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST> logList = new ArrayList<UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST>();
				for (int i = 0; i < size; i++) {
					UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST logListItem = new UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST();
					logListItem.isSelf = dis.readInt();
					logListItem.log = dis.readUTF();
					logList.add(logListItem);
				}
				size = dis.readInt();
				List<UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST> rankingList = new ArrayList<UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST>();
				for (int i = 0; i < size; i++) {
					UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST rankingListItem = new UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST();
					rankingListItem.shengwang = dis.readInt();
					rankingListItem.jungong = dis.readInt();
					rankingList.add(rankingListItem);
				}
				int timeType = dis.readInt();
				int time = dis.readInt();
				int guwuGold = dis.readInt();
				int guwuFood = dis.readInt();
				
				
				
				// The timer is replaced and started on every lobby message, with time scaled by
				// 1000.
				CampWarWindow.timeType = timeType;
				CampWarWindow. cdTime = new CountdownTimer(
						time * 1000);
				CampWarWindow.cdTime.start(); 

				// ADDPLAYER and ADDLOG later append to these three lists, so those broadcasts
				// build on the lists set here.
				Param.getInstance().plyaerList = plyaerList;
				Param.getInstance().logList = logList;
				Param.getInstance().rankingCampWarRewardList = rankingList;
				 CampWarWindow.guwuGold = guwuGold;
				 CampWarWindow.guwuFood = guwuFood;
				 
				 // Window 98 is created and made current the first time; after that, the same
				 // message only refreshes its lists.
				 CampWarWindow chatWindow = (CampWarWindow) Windows
					.getInstance().getWindowByID(98);
				 if (chatWindow == null) {
				     chatWindow = new CampWarWindow(98);
					Windows.getInstance().addWindows(chatWindow);
					ManageWindow.getManageWindow().setCurrentFrame(chatWindow);
				  
				 }  else {
					 chatWindow.updateDataList();
				 }
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_ADDPLAYER) {// 广播成功信息
				// Single joining player, with the same four fields in the same order as a lobby
				// row. It is appended to the Param.plyaerList that the lobby message set, and an
				// open window 98 redraws.
				int Type = dis.readInt();
				int playerid = dis.readInt();
				String playerName = dis.readUTF();
				int playerLevel = dis.readInt();
				UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST qxAddPlayer = new UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST();
				qxAddPlayer.Type = Type;
				qxAddPlayer.playerid = playerid;
				qxAddPlayer.playerName = playerName;
				qxAddPlayer.playerLevel = playerLevel;	
				Param.getInstance().plyaerList.add(qxAddPlayer);
				
				 CampWarWindow chatWindow = (CampWarWindow) Windows
					.getInstance().getWindowByID(98);
				 if (chatWindow != null) {
					 chatWindow.updateDataList();
				 }
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_ADDLOG) {// 群雄角逐日志
				// Single log line. It is appended only when Param.logList exists, but the window
				// refresh runs either way.
				int isSelf = dis.readInt();
				String qunxionglog = dis.readUTF();
				UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST qxAddLog = new UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST();
				qxAddLog.isSelf = isSelf;
				qxAddLog.log = qunxionglog;
				if (Param.getInstance().logList != null) {
					Param.getInstance().logList.add(qxAddLog);
				}	

				 CampWarWindow chatWindow = (CampWarWindow) Windows
					.getInstance().getWindowByID(98);
				 if (chatWindow != null) {
					 chatWindow.updateDataList();
				 }
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_WINRANKING) {// 群雄角逐连胜排行榜
				// Win-streak ranking: name and wincount per row. The list becomes
				// CampWarRankingWindow.rankingList, and window 98, if open, redraws its top list.
				List<UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING> rankingList = new ArrayList<UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING rankingListItem = new UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING();
					rankingListItem.name = dis.readUTF();
					rankingListItem.wincount = dis.readInt();
					rankingList.add(rankingListItem);
				}	
				CampWarRankingWindow.rankingList = rankingList;
				
				CampWarWindow chatWindow = (CampWarWindow) Windows
					.getInstance().getWindowByID(98);
				if (chatWindow != null) {
					chatWindow.updateTopPlayerList(); 
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_SELFINFO) {// 群雄角逐自己信息
				// Own camp war record: ten values copied one-to-one into CampWarWindow statics,
				// then an open window 98 redraws its own data.
				int topWinCount = dis.readInt();
				int currentWinCount = dis.readInt();
				int WinCount = dis.readInt();
				int lostCount = dis.readInt();
				int guwu = dis.readInt();
				String guwuDesc= dis.readUTF();
				int shengwang= dis.readInt();
				int jungong= dis.readInt();
				int point1= dis.readInt();
				int point2 = dis.readInt();

				CampWarWindow.topWinCount = topWinCount;
				CampWarWindow.currentWinCount = currentWinCount;
				CampWarWindow.WinCount = WinCount;
				CampWarWindow.lostCount = lostCount;
				CampWarWindow.guwu = guwu;
				CampWarWindow.guwuDesc = guwuDesc;
				CampWarWindow.shengwang = shengwang;
				CampWarWindow.jungong = jungong;
				CampWarWindow.point1 = point1;
				CampWarWindow.point2 = point2;

				CampWarWindow chatWindow = (CampWarWindow) Windows
					.getInstance().getWindowByID(98);
				if (chatWindow != null) {
					chatWindow.updateMyFightData();
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_QUNXIONG_GUWU) {// 群雄角逐鼓舞
				// Only the inspire-state static changes; no window is refreshed.
				int inspireState = dis.readInt();
		  
				CampWarWindow.iInspireState = inspireState;
				
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARINFO) {// 争雄之路攻城主界面
				 // Resource war page: eleven header values, then the counted entry list. Entries
				 // carry fightnum before time, whereas ZIYUANWARUPDATEONE sends time before money
				 // and puts fightnum last.
				 int openState = dis.readInt();
			     int sendType = dis.readInt();
			     String timeDesc = dis.readUTF();
				 int rTime = dis.readInt();
				 int gold = dis.readInt();
				 int silver= dis.readInt();
				 int guwujungong= dis.readInt();
				 String guwudesc= dis.readUTF();
				 int guwuFoodCount = dis.readInt();
				 int page = dis.readInt();
				 int maxpageNum = dis.readInt();

				 List<UST_ZIYUANLIST_COMBAT_ZIYUANWARINFO> ziyuanList = new ArrayList<UST_ZIYUANLIST_COMBAT_ZIYUANWARINFO>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_ZIYUANLIST_COMBAT_ZIYUANWARINFO ziyuanListItem = new UST_ZIYUANLIST_COMBAT_ZIYUANWARINFO();
						ziyuanListItem.index = dis.readInt();
						ziyuanListItem.name = dis.readUTF();
						ziyuanListItem.icon1= dis.readUTF();
						ziyuanListItem.icon2= dis.readUTF();
						ziyuanListItem.icon3= dis.readUTF();
						ziyuanListItem.state = dis.readInt();
						ziyuanListItem.userid = dis.readInt();
						ziyuanListItem.userName = dis.readUTF();
						ziyuanListItem.fightnum= dis.readInt();
						ziyuanListItem.time = dis.readInt();
						ziyuanListItem.money = dis.readInt();
						ziyuanListItem.shengwang = dis.readInt();
						ziyuanListItem.x = dis.readInt();
						ziyuanListItem.y = dis.readInt();
						ziyuanListItem.ressilver = dis.readInt();
						ziyuanList.add(ziyuanListItem);
					}	
					TakeCityWindows.iGold = gold;
					TakeCityWindows.iJungong = guwujungong;
					TakeCityWindows.iOpenState = openState;
					TakeCityWindows.strDes = guwudesc;
					// Param.mineList is shared with GOLDMINEINFO. Both branches clear and refill
					// it, so it holds whichever page arrived last.
					Param.getInstance().mineList.clear();
					// The page-wide timer is rTime multiplied by 1000.
					TakeCityWindows.cdFightTime = new CountdownTimer(rTime * 1000);
					TakeCityWindows.cdFightTime.start();
					TakeCityWindows.timeDes = timeDesc;
					TakeCityWindows.iPage = page;
					TakeCityWindows.maxpage = maxpageNum;
					for (int i = 0; i < ziyuanList.size(); i++) {
						MineItem item = new MineItem();
						item.index = ziyuanList.get(i).index;
						item.name = ziyuanList.get(i).name;
						item.icon1 = ziyuanList.get(i).icon1;
						item.icon2 = ziyuanList.get(i).icon2;
						item.icon3 = ziyuanList.get(i).icon3;
						item.state = ziyuanList.get(i).state;
						item.userid = ziyuanList.get(i).userid;
						item.userName = ziyuanList.get(i).userName;
						// Each entry gets its own started CountdownTimer built from time times
						// 1000, using the two-argument constructor with 1.
						item.cdFightTime = new CountdownTimer(ziyuanList.get(i).time * 1000,1);
						item.cdFightTime.start();
						item.money = ziyuanList.get(i).money;
						item.shengwang = ziyuanList.get(i).shengwang;
						item.x = ziyuanList.get(i).x;
						item.y = ziyuanList.get(i).y;
						item.fightnum = ziyuanList.get(i).fightnum;
						item.ressilver = ziyuanList.get(i).ressilver;
						
						Param.getInstance().mineList.add(item);
					}
					TakeCityWindows miWindow = (TakeCityWindows) Windows.getInstance()
							.getWindowByID(213);
					// A new window 213 opens only when none is found and sendType is 0. With any
					// other sendType an open window is refreshed, and if none is open nothing is
					// shown.
					if (miWindow == null && sendType==0) {
						miWindow = new TakeCityWindows(213);
		
						Windows.getInstance().addWindows(miWindow);
						ManageWindow.getManageWindow().setCurrentFrame(miWindow);
					} else {
						if(miWindow!=null)
						miWindow.updateMineList();
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARGUWU) {// 争雄之路争雄之路鼓舞
				int getStatue = dis.readInt();
			
					
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARBACK) {// 争雄之路攻城撤退
				int getStatue = dis.readInt();	
				
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARMSG) {// 争雄之路轮播公告
				// Ticker texts: every non-null row is queued in ResourceQueueManager in the order
				// received.
				List<UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG> ziyuanMsgList = new ArrayList<UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG ziyuanMsgListItem = new UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG();
					ziyuanMsgListItem.zMsg = dis.readUTF();
					ziyuanMsgList.add(ziyuanMsgListItem);
				}
				for (int i = 0; i < ziyuanMsgList.size(); i++) {
					UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG msgItem = ziyuanMsgList.get(i);
					if(msgItem!=null)
					ResourceQueueManager.getInstance().addResourceWarMessage(msgItem);
				}
					
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARADDMSG) {// 争雄之路轮播公告广播
				// A single ticker text is wrapped in the same record type and queued the same way.
				String ziyuanMsg = dis.readUTF();
				UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG msgItem = new UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG();
				msgItem.zMsg = ziyuanMsg;
				ResourceQueueManager.getInstance().addResourceWarMessage(msgItem);
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARBEGIN) {// 争雄之路一件占领图
				 int getStatue = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_ZIYUANWARUPDATEONE) {// 争雄之路替换一个数据
				// Single-entry update, with fields in a different order from the page list. Only
				// the first mineList entry whose index matches is updated, then the loop stops. If
				// none matches, the list is unchanged but both windows are still notified.
				int index = dis.readInt();
				String name = dis.readUTF();
				String icon1 = dis.readUTF();
				String icon2 = dis.readUTF();
				String icon3 = dis.readUTF();
				int state = dis.readInt();
				int userid = dis.readInt();
				String userName = dis.readUTF();
				int time = dis.readInt();
				int money = dis.readInt();
				int shengwang = dis.readInt();
				int x = dis.readInt();
				int y = dis.readInt();
				int ressilver = dis.readInt();
				int fightnum = dis.readInt();

				for (int i = 0; i < Param.getInstance().mineList.size(); i++) {
					MineItem mine = Param.getInstance().mineList.get(i);
					if (mine.index == index) {
						mine.index = index;
						mine.name = name;
						mine.icon1 = icon1;
						mine.icon2 = icon2;
						mine.icon3 = icon3;
						mine.userid = userid;
						mine.userName = userName;
						mine.cdFightTime = new CountdownTimer(time * 1000,1);
						mine.cdFightTime.start();
						mine.money = money;
						mine.shengwang = shengwang;
						mine.x = x;
						mine.y = y;
						mine.state = state;
						mine.ressilver = ressilver;
						mine.fightnum = fightnum;
						break;
					}
				}
				TakeCityWindows chatWindow = (TakeCityWindows) Windows
				.getInstance().getWindowByID(213);
				if (chatWindow != null) {
					chatWindow.updateMineData();
				}
				// Window 124 gets a separate MineItem built from the same values with a
				// one-argument CountdownTimer. The list entry updated above is not passed to it.
				MineInfoWindow miWindow = (MineInfoWindow) Windows.getInstance()
				.getWindowByID(124);
				if (miWindow != null) {
					MineItem mine = new MineItem();
					mine.index = index;
					mine.name = name;
					mine.icon1 = icon1;
					mine.icon2 = icon2;
					mine.icon3 = icon3;
					mine.userid = userid;
					mine.userName = userName;
					mine.cdFightTime = new CountdownTimer(time * 1000);
					mine.cdFightTime.start();
					mine.money = money;
					mine.shengwang = shengwang;
					mine.x = x;
					mine.y = y;
					mine.state = state;
					mine.ressilver = ressilver;
					miWindow.updateMineData(mine);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_MINEWARRULE) {// 争雄之路规则
				// Each rule message opens a new HelpPromptWindow 125 showing the text.
				String rule = dis.readUTF();
				HelpPromptWindow window = new HelpPromptWindow(125, rule);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			} else if (typeID == MessageDos.CSPT_COMBAT_COMBATBEFOREPROPERTYUPDATE) {// 出征前武将加成属性修改
				// Pre-fight stats: bonus rows and hero rows go into locals. Then come four ints, a
				// string, two ints, a string, and a tail of reads whose only job is to reach the
				// end of the message.
				List<UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE> soldierAddList = new ArrayList<UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE soldierAddListItem = new UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE();
					soldierAddListItem.id = dis.readInt();
					soldierAddListItem.hpadd = dis.readInt();
					soldierAddListItem.atkadd = dis.readInt();
					soldierAddListItem.defadd = dis.readInt();
					soldierAddListItem.herovio = dis.readInt();
					soldierAddListItem.herodes = dis.readInt();
					soldierAddListItem.herores = dis.readInt();
					soldierAddListItem.heroten = dis.readInt();
					soldierAddListItem.herodod = dis.readInt();
					soldierAddListItem.herotar= dis.readInt();
					soldierAddList.add(soldierAddListItem);
				}
				List<UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE> heroDetailList = new ArrayList<UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE heroDetailListItem = new UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE();
					heroDetailListItem.id = dis.readInt();
					heroDetailListItem.atk = dis.readInt();
					heroDetailListItem.def = dis.readInt();
					heroDetailListItem.hp = dis.readInt();
					heroDetailListItem.herovio = dis.readInt();
					heroDetailListItem.herodes = dis.readInt();
					heroDetailListItem.herores = dis.readInt();
					heroDetailListItem.heroten = dis.readInt();
					heroDetailListItem.herodod = dis.readInt();
					heroDetailListItem.herotar= dis.readInt();
					heroDetailListItem.heroang= dis.readInt();
					heroDetailList.add(heroDetailListItem);
				}
				int vio = dis.readInt();
				int des = dis.readInt();
				int res = dis.readInt();
				int ten = dis.readInt();
				String strArticleNameList = dis.readUTF();
				int danateGoldCount = dis.readInt();
				int sysID = dis.readInt();
				String articleEffectTypeList = dis.readUTF();
				// Eleven trailing reads (four UTF, int, UTF, int, two UTF, int, UTF) whose values
				// are dropped. Their types and order must match the server, or a later readUTF
				// takes a wrong length.
				dis.readUTF();
				dis.readUTF();
				dis.readUTF();
				dis.readUTF();
				dis.readInt();
				dis.readUTF();
				dis.readInt();
				dis.readUTF();
				dis.readUTF();
				dis.readInt();
				dis.readUTF();
			} else if (typeID == MessageDos.CSPT_COMBAT_DOUBLEMONEY) {// 矿值额度更新
				// Inspire and double-coin state go into MineInfoWindow statics.
				int guwuState = dis.readInt();
				String guwuMoney = dis.readUTF();
				int doubleMoney = dis.readInt();
				int doubleIsOpen = dis.readInt();
				 MineInfoWindow.iGuwuMoney = guwuMoney; 
				 MineInfoWindow.iDoubleMoney = doubleMoney;
				 MineInfoWindow.iDoubleIsOpen = doubleIsOpen; 
				 MineInfoWindow.guwuState = guwuState; 
				MineInfoWindow windowByID = (MineInfoWindow) Windows.getInstance().getWindowByID(124);
			} else if (typeID == MessageDos.CSPT_COMBAT_WORLDBOSSGUWU) {// 世界boss鼓舞
				int guwuSuccess = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_FIGHTNUMUPDATE) {// 额度增长提醒
				int fightType = dis.readInt();
				int oldfightNum = dis.readInt();
				int newfightNum = dis.readInt();
				// Placed at half the screen width and three quarters of its height using integer
				// division; on a 480×800 screen this is (240, 600).
				FightActive fa = new FightActive(fightType, oldfightNum, newfightNum, VariableUtil.screenWidth / 2,
						VariableUtil.screenHeight * 3 / 4);
				ManageWindow.getManageWindow().addFightActive(fa);
			} else if (typeID == MessageDos.CSPT_COMBAT_FIGHTNUMINFO) {// 主界面信息
				// Two lists with the same row layout (fightType, name, num), each with its own
				// count. Every message opens a new FightActiveInfoWindow 129.
				List<UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO> infoTypeList = new ArrayList<UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO infoTypeListItem = new UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO();
					infoTypeListItem.fightType = dis.readInt();
					infoTypeListItem.name = dis.readUTF();
					infoTypeListItem.num = dis.readInt();
					infoTypeList.add(infoTypeListItem);
				}
				List<UST_INFOLIST_COMBAT_FIGHTNUMINFO> infoList = new ArrayList<UST_INFOLIST_COMBAT_FIGHTNUMINFO>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_INFOLIST_COMBAT_FIGHTNUMINFO infoListItem = new UST_INFOLIST_COMBAT_FIGHTNUMINFO();
					infoListItem.fightType = dis.readInt();
					infoListItem.name = dis.readUTF();
					infoListItem.num = dis.readInt();
					infoList.add(infoListItem);
				}

				FightActiveInfoWindow faWindow = new FightActiveInfoWindow(129, infoTypeList,
						infoList);
				Windows.getInstance().addWindows(faWindow);
				ManageWindow.getManageWindow().setCurrentFrame(faWindow);

			} else if (typeID == MessageDos.CSPT_COMBAT_NEWATTACK) {// 战斗返回
				// Battle result, the largest message. The order is: header, placements, hero rows,
				// attack log, bond rows, result ints, reward item, extra rewards and talk, hidden
				// heroes, second talk. Everything is parsed before any Param field is written, so
				// a failed read leaves the previous battle's data in place.
				int jumpAttack = dis.readInt();//跳过战斗
				int iconSelf=dis.readInt();
				int iconTarget=dis.readInt();
				String sceneAnuId = dis.readUTF();
				String scenePngId = dis.readUTF();
				String SelfName =dis.readUTF();
				String TargetName =dis.readUTF();
				int HpSelf=dis.readInt();
				int sysID = dis.readInt();
				List<UST_SOLDIERLIST_COMBAT_NEWATTACK> soldierList = new ArrayList<UST_SOLDIERLIST_COMBAT_NEWATTACK>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLIST_COMBAT_NEWATTACK soldierListItem = new UST_SOLDIERLIST_COMBAT_NEWATTACK();
					// boxIndex and heroID are ints and x and y are signed bytes, so each placement
					// takes 10 bytes.
					soldierListItem.boxIndex = dis.readInt();
					soldierListItem.heroID = dis.readInt();
					soldierListItem.x = dis.readByte();
					soldierListItem.y = dis.readByte();
					soldierList.add(soldierListItem);
				}
				List<UST_HERODETAILLIST_COMBAT_NEWATTACK> heroDetailList = new ArrayList<UST_HERODETAILLIST_COMBAT_NEWATTACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_HERODETAILLIST_COMBAT_NEWATTACK heroDetailListItem = new UST_HERODETAILLIST_COMBAT_NEWATTACK();
					heroDetailListItem.id = dis.readInt();
					heroDetailListItem.name = dis.readUTF();
					heroDetailListItem.hp = dis.readInt();
					heroDetailListItem.nuqi = dis.readInt();
					heroDetailListItem.AnuId = dis.readInt();
					heroDetailListItem.PngId = dis.readUTF();
					heroDetailListItem.iconId = dis.readInt();
					heroDetailListItem.bigiconId = dis.readInt();
					heroDetailListItem.modelWidth = dis.readInt();
					heroDetailListItem.modelHeight = dis.readInt();
					heroDetailListItem.attackframe = dis.readInt();
					heroDetailListItem.hFlyAnuId = dis.readInt();
					heroDetailListItem.hFlyPngId = dis.readInt();
					heroDetailListItem.hFlyPngX = dis.readInt();
					heroDetailListItem.hFlyPngY = dis.readInt();
					heroDetailListItem.hFlyHeight = dis.readInt();
					heroDetailListItem.hFlySpeed = dis.readInt();
					heroDetailListItem.hFlyAngle = dis.readInt();
					heroDetailListItem.pngWidth = dis.readInt();
					heroDetailListItem.pngHeight = dis.readInt();
					
					// After pngHeight come color, soldier count, job level and its two animation
					// strings, job name, title icon, skill name, counter text and level. This tail
					// is what separates this row from the playback hero row.
					heroDetailListItem.heroColor = dis.readInt();
					heroDetailListItem.soldierNum = dis.readInt();
					heroDetailListItem.jobLevel= dis.readInt();
					heroDetailListItem.jobLevelAnu= dis.readUTF();
					heroDetailListItem.jobLevelPng= dis.readUTF();
					heroDetailListItem.jobName = dis.readUTF();
					heroDetailListItem.guanjueIcon = dis.readInt();
					heroDetailListItem.skillName = dis.readUTF();
					heroDetailListItem.kezhiDesc = dis.readUTF();
					heroDetailListItem.herolevel = dis.readInt();
					heroDetailList.add(heroDetailListItem);
				}

				List<UST_ATKLOG_COMBAT_NEWATTACK> atkLog = new ArrayList<UST_ATKLOG_COMBAT_NEWATTACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ATKLOG_COMBAT_NEWATTACK atkLogItem = new UST_ATKLOG_COMBAT_NEWATTACK();
					atkLogItem.boutNum = dis.readInt();
					atkLogItem.HeroIdAtk = dis.readInt();
					atkLogItem.heroIdTarget = dis.readUTF();
					atkLogItem.atkType = dis.readInt();
					atkLogItem.atkEffect = dis.readUTF();
					atkLogItem.hp = dis.readUTF();
					atkLogItem.die = dis.readUTF();
					atkLogItem.sleepTime = dis.readInt();
					atkLogItem.skillanu = dis.readInt();
					atkLogItem.skillpng = dis.readUTF();
					atkLogItem.skillNameAnu = dis.readInt();
					atkLogItem.skillNamePng = dis.readUTF();
					atkLogItem.skillrange = dis.readInt();
					atkLogItem.skilldis = dis.readInt();
					atkLogItem.skillNamePng1 = dis.readUTF();
					atkLogItem.skillAttackStep = dis.readInt();
					atkLogItem.nuqi = dis.readInt();
					atkLogItem.JobKezhiAnu = dis.readInt();
					atkLogItem.JobKezhiPng = dis.readUTF();
					atkLogItem.addHpList = dis.readUTF();
					atkLog.add(atkLogItem);
				}
				List<UST_YUANFENLIST_COMBAT_NEWATTACK> yuanfenlist = new ArrayList<UST_YUANFENLIST_COMBAT_NEWATTACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_YUANFENLIST_COMBAT_NEWATTACK yuanfenlistItem = new UST_YUANFENLIST_COMBAT_NEWATTACK();
					// Bond row: type, icon, name, desc. The list is kept in Param.yuanfenlist and
					// passed to setHeroGroupButton.
					yuanfenlistItem.type = dis.readInt();
					yuanfenlistItem.icon = dis.readInt();
					yuanfenlistItem.name = dis.readUTF();
					yuanfenlistItem.desc = dis.readUTF();
					yuanfenlist.add(yuanfenlistItem);
				}
				
				// Result block of ten ints, from resultValue to gold, copied into the
				// FightResultObject below.
				int resultValue = dis.readInt();
				int maxstart = dis.readInt();
				int currentstart = dis.readInt();
				int attackType = dis.readInt();
				int dungeonid = dis.readInt();
				int customid = dis.readInt();
				int courseid = dis.readInt(); 
				int exp = dis.readInt();
				int coin = dis.readInt();
				int gold = dis.readInt();

				// Reward item in the same twelve-field layout as the tower and sweep messages.
				int rewarditemIcon=dis.readInt();
				String rewarditemName =dis.readUTF();
				int rewarditemtype=dis.readInt();
				int rewarditemlevel=dis.readInt();
				int rewarditemtrait=dis.readInt();
				int rewarditemnum=dis.readInt();
				int rewarditematk=dis.readInt();
				int rewarditemdef=dis.readInt();
				int rewarditemhp=dis.readInt();
				int rewarditemfightAtk=dis.readInt();
				int rewarditemfightDef=dis.readInt();
				String rewarditemDesc =dis.readUTF();
				
				// heroExp, jungong, reputation and hun also go into the FightResultObject. talk is
				// split into dialog entries further down.
				int heroExp = dis.readInt();
			    int jungong = dis.readInt();
			    int reputation= dis.readInt();
			     int hun = dis.readInt();
				String talk =dis.readUTF();
				
				List<UST_HIDDENHERO_COMBAT_NEWATTACK> HiddenHero = new ArrayList<UST_HIDDENHERO_COMBAT_NEWATTACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_HIDDENHERO_COMBAT_NEWATTACK hiddenListItem = new UST_HIDDENHERO_COMBAT_NEWATTACK();
					hiddenListItem.nIndex = dis.readInt();
					HiddenHero.add(hiddenListItem);
				}
				// The second talk string comes after the hidden-hero list and is passed to
				// addHeroTalkList.
				String yTalk =dis.readUTF();
				
				// When a role name exists, every occurrence of the text name in yTalk is replaced
				// with it. String.replaceAll treats the pattern as a regular expression and the
				// replacement as a template.
				if(CreateRoleWindow.strName!=null){
					 yTalk = yTalk.replaceAll("name", CreateRoleWindow.strName);
				}
				System.out.println("talk = " + talk);
				int _roop = soldierList.size();
				ArrayList _arenaSoldierList= new ArrayList(_roop);
				
				int heroNum = heroDetailList.size();
				
				List<Hero> tempHeroDetailList=new ArrayList<Hero>();
				
				// One Hero per detail row, in the order received, so tempHeroDetailList ends up
				// the same length as heroDetailList.
				for(int i=0;i<heroNum;i++){
					UST_HERODETAILLIST_COMBAT_NEWATTACK _hero = heroDetailList.get(i);
					Hero _rph = new Hero();
					_rph.rolePro.setUseID(_hero.id);
					_rph.rolePro.setNickname(_hero.name);
					_rph.rolePro.setCurrentHP(_hero.hp);

					_rph.rolePro.setPngID(_hero.PngId);
					_rph.rolePro.setAnuID(_hero.AnuId);

					_rph.rolePro.setUnittype(_hero.hFlyAnuId);

					_rph.rolePro.setJobAnu(_hero.jobLevelAnu);
					_rph.rolePro.setJobPng(_hero.jobLevelPng);

					_rph.setJobLevel(_hero.jobLevel);
					_rph.rolePro.setIonID(_hero.iconId);
					_rph.rolePro.setBigIconId(_hero.bigiconId);
					_rph.rolePro.setModelWidth(_hero.modelWidth);
					_rph.rolePro.setModelHeight(_hero.modelHeight);
					_rph.setAttackFrame(_hero.attackframe);
					_rph.rolePro.setColor(_hero.heroColor); 

					_rph.setDrawModelCount(1,false);

					_rph.rolePro.setNuQi(_hero.nuqi);
					
					
					_rph.setJobName(_hero.jobName);
					_rph.setGuanJueIcon(_hero.guanjueIcon);
					 _rph.setSkillName(_hero.skillName);
					 _rph.setPropDes(_hero.kezhiDesc);
					 _rph.rolePro.setLevel(_hero.herolevel);
					_rph.setSex(_hero.hFlyPngId);
					tempHeroDetailList.add(_rph);
				}
				
				// Each log row becomes an AttackLog, with heroIdTarget and addHpList split at ','.
				// Rows keep the received order, which is the order passed to setAttackLog.
				Vector<AttackLog> attackLogList = new Vector<AttackLog>();
				for (int i = 0; i < atkLog.size(); i++) {

					UST_ATKLOG_COMBAT_NEWATTACK logItem = atkLog.get(i);
					AttackLog aLog = new AttackLog();
					aLog.boutNum = logItem.boutNum;
					aLog.HeroIdAtk = logItem.HeroIdAtk;
					aLog.atkType = logItem.atkType;
					aLog.strAttackList = Common.parseStringBySeparator(logItem.heroIdTarget, ',');
					aLog.strAddHpList = Common.parseStringBySeparator(logItem.addHpList, ',');
					
					aLog.sleepTime = logItem.sleepTime;
					aLog.skillanu = logItem.skillanu;
					aLog.skillpng = logItem.skillpng;
					aLog.skillrange = logItem.skillrange;
					aLog.skillNameAnu = logItem.skillNameAnu;
					aLog.skillNamePng = logItem.skillNamePng;
					aLog.soilderPropAnu = logItem.JobKezhiAnu;
					aLog.soilderPropPng = logItem.JobKezhiPng;
					aLog.skillAttackStep = logItem.skillAttackStep;
					aLog.nuqi = logItem.nuqi;
					aLog.skilldis = logItem.skilldis;
					aLog.skillNamePng1 = logItem.skillNamePng1;
					attackLogList.add(aLog);
				}
				// Collects the result numbers; this object is stored in Param.lastFightResult and
				// given to the new fight map.
				FightResultObject fro = new FightResultObject();
				fro.resultValue = resultValue;
				fro.maxstart = maxstart;
				fro.currentstart = currentstart;
				fro.attackType = attackType;
				fro.dungeonid = dungeonid;
				fro.customid = customid;
				fro.courseid = courseid;
				fro.exp = exp;
				fro.coin = coin;
				fro.gold = gold;
				fro.heroExp = heroExp;
				fro.customid = customid;
				fro.courseid = courseid;	
				fro.jungong = jungong;	
				fro.reputation = reputation;	
				fro.hun = hun;	
				
				// The reward PackageObject receives rewarditemtype both as the body part and as
				// the item type.
				PackageObject po=new PackageObject();
				po.setItemname(rewarditemName);
				po.setBodypart(rewarditemtype);
				po.setNeedLevel(rewarditemlevel);		
				po.setDescription(rewarditemDesc);
				po.setIcon(rewarditemIcon);
				po.setTrait(rewarditemtrait);
				po.setCount(rewarditemnum);
				po.setItemttype(rewarditemtype);
				fro.po = po;
				

				
				
				// From here on the parsed battle is published through Param. HpSelf is stored as
				// iSkipFightLevel.
				Param.getInstance().lastFightResult = fro;
				
				Param.getInstance().atkLog = atkLog;

				Param.getInstance().tempHeroDetailList = tempHeroDetailList;
				Param.getInstance().fightHeroList=soldierList;

				Param.getInstance().SelfName=SelfName;
				Param.getInstance().TargetName=TargetName;
				Param.getInstance().iconSelf=iconSelf;
				Param.getInstance().iconTarget=iconTarget;
				Param.getInstance().strAnu=sceneAnuId;
				Param.getInstance().strPng=scenePngId;
				Param.getInstance().yuanfenlist=yuanfenlist;
				Param.getInstance().tempHeroAddList=HiddenHero;
				Param.getInstance().iSkipFightLevel=HpSelf;

				
				// A NewFightMap with id 2 is built only when none is registered. Its setters run
				// before show(1), setFightBg runs after it, then the loading state is released. If
				// a map with id 2 already exists, only the Param fields above change.
				if (!Windows.getInstance().isContains(2)) {						
					NewFightMap fm = new NewFightMap(2,jumpAttack);
					fm.setAttackLog(attackLogList);
					fm.setAttackResult(fro);
					fm.setHeroListId(soldierList);
					fm.setPlayerName(SelfName,TargetName);
					fm.setHeroGroupButton(yuanfenlist);
					fm.addHeroTalkList(yTalk);

					fm.setEmbattleAttackerHero(tempHeroDetailList,HiddenHero);
					fm.show(1);
					fm.setFightBg(sceneAnuId, scenePngId, "battlefield");
					ManageWindow.getManageWindow().setGoingFight(false);
					ManageWindow.getManageWindow().releaseLoading();
				}
				// A non-empty talk is split at '#' and every piece is appended to
				// Param.talkFightList. The first queued entry is then removed and split at '*'.
				if(talk ==null || talk.length()<=0){
					
				}else{
					String[] strTalkList = Common.parseStringBySeparator(talk,'#');
					for (int i = 0; i < strTalkList.length; i++)
						Param.getInstance().talkFightList.add(strTalkList[i]);
					if (Param.getInstance().talkFightList != null && Param.getInstance().talkFightList.size() > 0) {
						strTalkList = Common.parseStringBySeparator(
								Param.getInstance().talkFightList.elementAt(0), '*');
						Param.getInstance().talkFightList.removeElementAt(0);
						
						
						
						
						// At least six parts are needed: parts 0, 3 and 4 are passed as text, and
						// parts 1, 2 and 5 go through Integer.parseInt. For A*10*20*B*C*1 the
						// dialog gets A, B, C, 10, 20, 0 and 1. With fewer parts, no dialog is
						// shown, but the entry has already been removed.
						if(strTalkList==null || strTalkList.length<6){
									
						} else{
						FightDialog pd = new FightDialog(94,
								strTalkList[0], strTalkList[3],
								strTalkList[4],Integer.parseInt(strTalkList[1]), 
								Integer.parseInt(strTalkList[2]),0,Integer.parseInt(strTalkList[5]));
						// Added with the two-argument addWindows and position 0, the same call the
						// guide dialog below uses.
						Windows.getInstance().addWindows(pd, 0);
						ManageWindow.getManageWindow().setCurrentFrame(pd);
						}
					} 
				}
				// Looked up again by id 2, so this also reaches a fight map that was already open
				// before this message.
				NewFightMap fightMap = (NewFightMap) Windows
				.getInstance().getWindowByID(2);	
				if(fightMap!=null){
					fightMap.setPlayerStart(true);	
				}
				// A guide entry is shown only when talkLowerList has entries and window 190 is not
				// open. The head entry is split at '*' once to get iType from part 0 (this needs
				// six parts) and again for the dialog (this needs eight). It is removed only after
				// the first check passes.
				if (Param.getInstance().talkLowerList != null && Param.getInstance().talkLowerList.size() > 0 && !Windows.getInstance().isContains(190)) {
					String[] strTalkList = Common.parseStringBySeparator(
							Param.getInstance().talkLowerList.elementAt(0), '*');
					
					if(strTalkList==null || strTalkList.length<6){
						
					} else{
					
					
					int iType = Integer.parseInt(strTalkList[0]);
					strTalkList = Common.parseStringBySeparator(
							Param.getInstance().talkLowerList.elementAt(0), '*');
					Param.getInstance().talkLowerList.removeElementAt(0);
					if(strTalkList==null || strTalkList.length<8){
								
					} else{
				    // Text parts 4, 5 and 6 and int parts 2, 3, 1 and 7 fill the GuideDialog, with
				    // iType placed between parts 3 and 1 in the argument list.
				    GuideDialog pd = new GuideDialog(94,
							strTalkList[4], strTalkList[5],
							strTalkList[6],Integer.parseInt(strTalkList[2]), 
							Integer.parseInt(strTalkList[3]),iType,Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[7]));
					Windows.getInstance().addWindows(pd, 0);
					ManageWindow.getManageWindow().setCurrentFrame(pd);
					// Reverses the setPlayerStart(true) made above while the guide dialog is
					// shown.
					fightMap.setPlayerStart(false);
					}
					}
				}
				
				
				
			} else if (typeID == MessageDos.CSPT_COMBAT_SAVEFORMATION) {// 保存列表
				int getStatue = dis.readByte();
			} else if (typeID == MessageDos.CSPT_COMBAT_ZHENFAINFO) {// 阵法信息
				 // Formation rows are read into a local list in the order fid, fname, ficon,
				 // attribute.
				 List<UST_FORMATIONLIST_COMBAT_ZHENFAINFO> formationList = new ArrayList<UST_FORMATIONLIST_COMBAT_ZHENFAINFO>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_FORMATIONLIST_COMBAT_ZHENFAINFO formationListItem = new UST_FORMATIONLIST_COMBAT_ZHENFAINFO();
						formationListItem.fid = dis.readInt();
						formationListItem.fname = dis.readUTF();
						formationListItem.ficon = dis.readInt();
						formationListItem.attribute = dis.readUTF();
						formationList.add(formationListItem);
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_FORMATIONLISTINFO) {// 守护者英雄
				 // Assignment rows replace Param.formation. An open window 128 reloads both its
				 // formation data and its role list.
				 List<UST_FORMATION_COMBAT_FORMATIONLISTINFO> formation = new ArrayList<UST_FORMATION_COMBAT_FORMATIONLISTINFO>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_FORMATION_COMBAT_FORMATIONLISTINFO formationItem = new UST_FORMATION_COMBAT_FORMATIONLISTINFO();
						formationItem.tuanID = dis.readInt();
						formationItem.heroID = dis.readInt();
						formationItem.bIndex = dis.readInt();
						formation.add(formationItem);
					}
					Param.getInstance().formation=formation;
					
					FormationWindow window = (FormationWindow) Windows
					.getInstance().getWindowByID(128);
					if (window != null) {
						window.setFormationData();
						window.setUpdateRoleList();
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_JUNTUANLISTINFO) {// 军团列表
				 // Army rows (tuanID, tName, tHeroid, isDefault, zhenID, fightNum) replace
				 // Param.juntuan. An open window 128 reloads only its formation data.
				 List<UST_JUNTUAN_COMBAT_JUNTUANLISTINFO> juntuan = new ArrayList<UST_JUNTUAN_COMBAT_JUNTUANLISTINFO>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_JUNTUAN_COMBAT_JUNTUANLISTINFO juntuanItem = new UST_JUNTUAN_COMBAT_JUNTUANLISTINFO();
						juntuanItem.tuanID = dis.readInt();
						juntuanItem.tName = dis.readUTF();
						juntuanItem.tHeroid = dis.readInt();
						juntuanItem.isDefault= dis.readInt();
						juntuanItem.zhenID = dis.readInt();
						juntuanItem.fightNum = dis.readInt();
						juntuan.add(juntuanItem);
					}
					Param.getInstance().juntuan=juntuan;

					FormationWindow window = (FormationWindow) Windows
					.getInstance().getWindowByID(128);
					if (window != null) {
						window.setFormationData();
					}
				
			} else if (typeID == MessageDos.CSPT_COMBAT_FIGHTBEGIN) {// 发快速战斗
				byte type = dis.readByte();
			} else if (typeID == MessageDos.CSPT_COMBAT_ATTACKPLAYBACK) {// 回放战斗
				// Playback: three ids, two strings and two totals, then placements, heroes in the
				// shorter playback layout, and log rows without bout numbers. The message ends
				// with the result int, and the parsed values stay in locals.
				int systemID = dis.readInt();
				int customID = dis.readInt();
				int courseID = dis.readInt();
				String AAnuId = dis.readUTF();
				String DAnuId = dis.readUTF();
				int playerTotalHp = dis.readInt();
				int defTotalHp = dis.readInt();
				List<UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK> soldierList = new ArrayList<UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK soldierListItem = new UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK();
					soldierListItem.boxIndex = dis.readInt();
					soldierListItem.heroID = dis.readInt();
					soldierListItem.x = dis.readByte();
					soldierListItem.y = dis.readByte();
					soldierList.add(soldierListItem);
				}
				List<UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK> heroDetailList = new ArrayList<UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK heroDetailListItem = new UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK();
					heroDetailListItem.id = dis.readInt();
					heroDetailListItem.name = dis.readUTF();
					heroDetailListItem.hp = dis.readInt();
					heroDetailListItem.AnuId = dis.readInt();
					heroDetailListItem.PngId = dis.readUTF();
					heroDetailListItem.iconId = dis.readInt();
					heroDetailListItem.bigiconId = dis.readInt();
					heroDetailListItem.modelWidth = dis.readInt();
					heroDetailListItem.modelHeight = dis.readInt();
					heroDetailListItem.attackframe = dis.readInt();
					heroDetailListItem.hFlyAnuId = dis.readInt();
					heroDetailListItem.hFlyPngId = dis.readInt();
					heroDetailListItem.hFlyPngX = dis.readInt();
					heroDetailListItem.hFlyPngY = dis.readInt();
					heroDetailListItem.hFlyHeight = dis.readInt();
					heroDetailListItem.hFlySpeed = dis.readInt();
					heroDetailListItem.hFlyAngle = dis.readInt();
					heroDetailListItem.pngWidth = dis.readInt();
					heroDetailListItem.pngHeight = dis.readInt();
					heroDetailListItem.heroColor = dis.readInt();
					heroDetailListItem.soldierNum = dis.readInt();
					heroDetailList.add(heroDetailListItem);
				}
				List<UST_ATKLOG_COMBAT_ATTACKPLAYBACK> atkLog = new ArrayList<UST_ATKLOG_COMBAT_ATTACKPLAYBACK>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ATKLOG_COMBAT_ATTACKPLAYBACK atkLogItem = new UST_ATKLOG_COMBAT_ATTACKPLAYBACK();
					atkLogItem.HeroIdAtk = dis.readInt();
					atkLogItem.heroIdTarget = dis.readUTF();
					atkLogItem.atkType = dis.readInt();
					atkLogItem.atkEffect = dis.readUTF();
					atkLogItem.hp = dis.readUTF();
					atkLogItem.die = dis.readUTF();
					atkLogItem.sleepTime = dis.readInt();
					atkLogItem.skillanu = dis.readInt();
					atkLogItem.skillpng = dis.readUTF();
					atkLogItem.skillNameAnu = dis.readInt();
					atkLogItem.skillNamePng = dis.readUTF();
					atkLogItem.skillrange = dis.readInt();
					atkLogItem.skillAttackStep = dis.readInt();
					atkLog.add(atkLogItem);
				}

				int resultValue = dis.readInt();// 战斗结果0失败1胜利
			} else if (typeID == MessageDos.CSPT_COMBAT_GOLDMINEINFO) {// 攻城拔寨主界面
				// Gold mine page: nine header ints, then entries that have a page number after
				// index and no fightnum. Param.mineList is cleared and refilled, skipping null
				// rows, and ResourceWarWindows statics take the header values.
				int goldMineCount = dis.readInt();
				 int goldMineGoldNum = dis.readInt();
				 int goldMine1pro= dis.readInt();//1的概率
				 int goldMine2pro= dis.readInt();//2的概率
				 int goldMine3pro= dis.readInt();//3的概率	 
				 int levelBegin = dis.readInt();//角色等级起始
				 int levelEnd= dis.readInt();//角色等级结束	
				 int maxpageNum = dis.readInt();
				 int maxTime = dis.readInt();
				 List<UST_ZIYUANLIST_COMBAT_GOLDMINEINFO> ziyuanList = new ArrayList<UST_ZIYUANLIST_COMBAT_GOLDMINEINFO>();
					int size = dis.readInt();
					for (int i = 0; i < size; i++) {
						UST_ZIYUANLIST_COMBAT_GOLDMINEINFO ziyuanListItem = new UST_ZIYUANLIST_COMBAT_GOLDMINEINFO();
						ziyuanListItem.index = dis.readInt();
						ziyuanListItem.page = dis.readInt();
						ziyuanListItem.name = dis.readUTF();
						ziyuanListItem.icon1= dis.readUTF();
						ziyuanListItem.icon2= dis.readUTF();
						ziyuanListItem.icon3= dis.readUTF();
						ziyuanListItem.state = dis.readInt();
						ziyuanListItem.userid = dis.readInt();
						ziyuanListItem.userName = dis.readUTF();
						ziyuanListItem.time = dis.readInt();
						ziyuanListItem.money = dis.readInt();
						ziyuanListItem.shengwang = dis.readInt();
						ziyuanListItem.x = dis.readInt();
						ziyuanListItem.y = dis.readInt();
						ziyuanListItem.ressilver = dis.readInt();
						ziyuanList.add(ziyuanListItem);
					}	
				Param.getInstance().mineList.clear();
				ResourceWarWindows.goldMineCount = goldMineCount;
				ResourceWarWindows.goldMine1pro = goldMine1pro;
				ResourceWarWindows.goldMine2pro = goldMine2pro;
				ResourceWarWindows.goldMine3pro = goldMine3pro;
				ResourceWarWindows.levelBegin = levelBegin;
				ResourceWarWindows.levelEnd =levelEnd;
				// goldMineGoldNum is stored as iDissGold.
				ResourceWarWindows.iDissGold = goldMineGoldNum;
				ResourceWarWindows.maxTime = maxTime;
				for (int i = 0; i < ziyuanList.size(); i++) {
					
					UST_ZIYUANLIST_COMBAT_GOLDMINEINFO info = ziyuanList.get(i);
					
					if(info!=null){
					MineItem mine = new MineItem();
					mine.index = info.index;
					mine.page = info.page;
					mine.name = info.name;
					mine.icon1 = info.icon1;
					mine.icon2 = info.icon2;
					mine.icon3 = info.icon3;
					mine.userid = info.userid;
					mine.userName = info.userName;
					// This branch uses the one-argument CountdownTimer, with time multiplied by
					// 1000.
					mine.cdFightTime = new CountdownTimer(info.time * 1000);
					mine.cdFightTime.start();
					mine.money = info.money;
					mine.shengwang = info.shengwang;
					mine.x = info.x;
					mine.y = info.y;
					mine.state = info.state;
					mine.ressilver = info.ressilver;

					Param.getInstance().mineList.add(mine);
					}
				}
				// maxpage is set after the list is rebuilt and before the window is refreshed or
				// opened.
				ResourceWarWindows.maxpage = maxpageNum;
				
				ResourceWarWindows rwWindow  = (ResourceWarWindows) Windows
					.getInstance().getWindowByID(123);
				// If window 123 is open it refreshes its list and then its data; otherwise a new
				// one is created and made current.
				if (rwWindow != null) {
					 rwWindow.updateMineList();
					 rwWindow.updateMineData();
				} else {
					rwWindow = new ResourceWarWindows(123);
					Windows.getInstance().addWindows(rwWindow);
					ManageWindow.getManageWindow().setCurrentFrame(rwWindow);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_GOLDMINEHANDLE) {// 攻城拔寨操作
				int modry = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_ZHENYINGZHANEXIT) {// 是否返回主城
				int getStatue = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_ZHENYINGZHANREWITEMINFO) {// 活动兑换道具
				// Exchange rewards: rewStaus comes before the count, and each row has the
				// seventeen fields of the boss reward row. Both values go into
				// CampWarRankingWindow statics, then window 99 is refreshed or opened.
				List<UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO> itemList = new ArrayList<UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO>();
				int rewStaus = dis.readInt();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO itemListItem = new UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO();
					itemListItem.reType = dis.readInt();
					itemListItem.itemId = dis.readInt();
					itemListItem.itemName = dis.readUTF();
					itemListItem.itemIcon = dis.readInt();
					itemListItem.itemNum = dis.readInt();
					itemListItem.itemtype = dis.readInt();
					itemListItem.level = dis.readInt();
					itemListItem.trait = dis.readInt();
					itemListItem.sellable = dis.readInt();
					itemListItem.atk = dis.readInt();
					itemListItem.def = dis.readInt();
					itemListItem.hp = dis.readInt();
					itemListItem.itempropertydesc = dis.readUTF();
					itemListItem.itemdesc = dis.readUTF();
					itemListItem.beginLevel = dis.readInt();
					itemListItem.endLevel = dis.readInt();
					itemListItem.rewStaus = dis.readInt();

					itemList.add(itemListItem);
				}
				
				CampWarRankingWindow.rewStaus = rewStaus;
				CampWarRankingWindow.compWarItemList = itemList;
			  	
				CampWarRankingWindow window = (CampWarRankingWindow) Windows.getInstance().getWindowByID(99);
				if (window != null) {
					window.updateRewardState();
				}  else{
				    window = new CampWarRankingWindow(99);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_ZHENYINGZHANREWARDITEM) {// 兑换道具
				int getStatue = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_JAILINFO) {// 监狱信息
				// Jail: a total count, then rows of name, icon, rtime, jType, openLevel, isOpen.
				// Param.vCachotItemList is emptied and refilled with CachotInfoItem objects whose
				// timers start from rtime times 1000, and window 178 is refreshed or opened.
				int count = dis.readInt();
				List<UST_JAILLIST_COMBAT_JAILINFO> jailList = new ArrayList<UST_JAILLIST_COMBAT_JAILINFO>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_JAILLIST_COMBAT_JAILINFO jailListItem = new UST_JAILLIST_COMBAT_JAILINFO();
					jailListItem.name = dis.readUTF();
					jailListItem.icon = dis.readInt();
					jailListItem.rtime = dis.readInt();
					jailListItem.jType = dis.readInt();
					jailListItem.openLevel = dis.readInt();
					jailListItem.isOpen = dis.readInt();
					jailList.add(jailListItem);
				}
				
				CachotWindow.iCachotCount = count;
				if (Param.getInstance().vCachotItemList != null) {
					Param.getInstance().vCachotItemList.removeAllElements();
				}
				for (int i = 0; i < jailList.size(); i++) {
					UST_JAILLIST_COMBAT_JAILINFO t = jailList.get(i);
					if(t!=null){
					CachotInfoItem item = new CachotInfoItem();
					item.icon = t.icon;
					item.jType = t.jType;
					item.name = t.name;
					item.cdFightTime = new CountdownTimer(t.rtime * 1000);
					item.cdFightTime.start();
					item.isOpen = t.isOpen;
					item.openLevel = t.openLevel;
					Param.getInstance().vCachotItemList.add(item);
					}
				}
				
				CachotWindow window  = (CachotWindow) Windows.getInstance().getWindowByID(178);
				if(window!=null){
					window.updateTopPlayerInfo();
				}else{
					window= new CachotWindow(178);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_JAILPLAYER) {// 监狱玩家信息
				// Arrest candidates: playerid, playername, icon and fightNum per row. The list
				// replaces Param.playerList, and window 179 is refreshed or opened.
				List<UST_PLAYERLIST_COMBAT_JAILPLAYER> playerList = new ArrayList<UST_PLAYERLIST_COMBAT_JAILPLAYER>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_PLAYERLIST_COMBAT_JAILPLAYER playerListItem = new UST_PLAYERLIST_COMBAT_JAILPLAYER();
					playerListItem.playerid = dis.readInt();
					playerListItem.playername = dis.readUTF();
					playerListItem.icon = dis.readInt();
					playerListItem.fightNum = dis.readInt();
					playerList.add(playerListItem);
				}
				Param.getInstance().playerList=playerList;
								
				CachotArrestWindow window  = (CachotArrestWindow) Windows.getInstance().getWindowByID(179);
				if(window!=null){
					window.updateTopPlayerInfo();
				}else{
					window= new CachotArrestWindow(179);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_JAILHANDLE) {// 监狱操作
				int modry = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_JAILYAZHAINFO) {// 镇压信息
				// Suppression options: typeID, typeName and desc per row, stored in
				// Param.yazhaList. Window 180 is created if absent; an open one is not told to
				// refresh.
				List<UST_YAZHALIST_COMBAT_JAILYAZHAINFO> yazhaList = new ArrayList<UST_YAZHALIST_COMBAT_JAILYAZHAINFO>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_YAZHALIST_COMBAT_JAILYAZHAINFO yazhaListItem = new UST_YAZHALIST_COMBAT_JAILYAZHAINFO();
					yazhaListItem.typeID = dis.readInt();
					yazhaListItem.typeName = dis.readUTF();
					yazhaListItem.desc = dis.readUTF();
					yazhaList.add(yazhaListItem);
				}
				Param.getInstance().yazhaList=yazhaList;
				
				CachotPressWindow window  = (CachotPressWindow) Windows.getInstance().getWindowByID(180);
				if(window==null){
					 window = new CachotPressWindow(180);
					    Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
				}
				
			} else if (typeID == MessageDos.CSPT_COMBAT_ARENAREWINFO) {// 竞技场奖励信息
				// Arena reward table in which every column is a string. Each message creates a new
				// ArenaRewardListWindow 132 from the list.
				List<UST_REWLIST_COMBAT_ARENAREWINFO> rewList = new ArrayList<UST_REWLIST_COMBAT_ARENAREWINFO>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_REWLIST_COMBAT_ARENAREWINFO rewListItem = new UST_REWLIST_COMBAT_ARENAREWINFO();
					rewListItem.ranking = dis.readUTF();
					rewListItem.gold = dis.readUTF();
					rewListItem.jungong = dis.readUTF();
					rewListItem.item = dis.readUTF();
					rewList.add(rewListItem);
				}

				ArenaRewardListWindow window = new ArenaRewardListWindow(132, rewList);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			} else if (typeID == MessageDos.CSPT_COMBAT_BAOZANGINFO) {// 争雄之路宝藏额度次数更新
				 // Treasure header into TreasureWindows statics: money goes to iMoney, desc to
				 // strRule and maxNum to iMaxCounts. An open window 219 redraws its cost display.
				 int money = dis.readInt();
				 String desc = dis.readUTF();
				 int maxNum = dis.readInt();

				 TreasureWindows.iMoney = money;
				 TreasureWindows.iMaxCounts = maxNum;
				 TreasureWindows.strRule = desc;
				TreasureWindows window  = (TreasureWindows) Windows.getInstance().getWindowByID(219);
	 			if (window != null) {
	 				window.updateDisMoney();
	 			} 
			} else if (typeID == MessageDos.CSPT_COMBAT_SELFBAOZANGLIST) {// 争雄之路宝藏信息
				// Treasure list: Param.vBaoList is emptied and refilled, each item getting a
				// started timer of time times 1000. Window 219 is then opened, or its page and
				// treasures are redrawn.
				List<UST_BAOLIST_COMBAT_SELFBAOZANGLIST> baoList = new ArrayList<UST_BAOLIST_COMBAT_SELFBAOZANGLIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_BAOLIST_COMBAT_SELFBAOZANGLIST baoListItem = new UST_BAOLIST_COMBAT_SELFBAOZANGLIST();
					baoListItem.bIndex = dis.readInt();
					baoListItem.name = dis.readUTF();
					baoListItem.pro = dis.readInt();
					baoListItem.time = dis.readInt();
					baoListItem.png = dis.readUTF();
					baoListItem.btype = dis.readInt();
					baoListItem.icon= dis.readUTF();
					baoListItem.anu= dis.readInt();
					baoList.add(baoListItem);
				}
				
				if (Param.getInstance().vBaoList != null) {
					Param.getInstance().vBaoList.removeAllElements();
				}
				for (int i = 0; i < baoList.size(); i++) {
					UST_BAOLIST_COMBAT_SELFBAOZANGLIST t=baoList.get(i);
					TreasureItem item = new TreasureItem();
					item.bIndex=t.bIndex;
					item.btype=t.btype;
					item.icon=t.icon;
					item.name=t.name;
					item.png=t.png;
					item.pro =t.pro;
					item.cdFightTime = new CountdownTimer(t.time*1000,1);
					item.cdFightTime.start();
					item.btype=t.btype;
					item.icon=t.icon;
					item.anu=t.anu;
					Param.getInstance().vBaoList.add(item);
				}
				
				TreasureWindows window  = (TreasureWindows) Windows.getInstance().getWindowByID(219);
				if(window==null){
					window = new TreasureWindows(219);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}else{
					window.updatePage();
					window.updateTreasure();
				}
					

			} else if (typeID == MessageDos.CSPT_COMBAT_BAOZANGSERCH) {// 争雄之路单个宝藏更新
				 // Single treasure result: Param.item is replaced by a new TreasureItem. This
				 // record also carries PlayerName, which the list rows lack.
				 int bIndex = dis.readInt();//下标
				 String name = dis.readUTF();//名称
				 String PlayerName = dis.readUTF();
				 int pro = dis.readInt();
				 int time= dis.readInt();//展示时间
				 String png = dis.readUTF();
				 int btype = dis.readInt();
				 String icon = dis.readUTF();
				 int anu = dis.readInt();
				 
				Param.getInstance().item = new TreasureItem();

				Param.getInstance().item.bIndex =bIndex;
				Param.getInstance().item.btype =btype;
				Param.getInstance().item.icon=icon;
				Param.getInstance().item.name=name;
				Param.getInstance().item.png=png;
				Param.getInstance().item.pro=pro;
				Param.getInstance().item.PlayerName=PlayerName;
				Param.getInstance().item.cdFightTime = new CountdownTimer(time*1000,1);
				Param.getInstance().item.cdFightTime.start();
				Param.getInstance().item.anu=anu;
				TreasureWindows window  = (TreasureWindows) Windows.getInstance().getWindowByID(219);
				if(window!=null){
					window.updateTreasure();
				}
				
			} else if (typeID == MessageDos.CSPT_COMBAT_BAOZANGHANDLE) {// 争雄之路宝藏操作
				int mindex = dis.readInt();//下标
			} else if (typeID == MessageDos.CSPT_COMBAT_BAOZANGLOG) {// 争雄之路宝藏搜索与产出日志
				// Each log message opens a new TreasureLogWindow 220 with the rows as received.
				List<UST_BAOLOGLIST_COMBAT_BAOZANGLOG> baoLogList = new ArrayList<UST_BAOLOGLIST_COMBAT_BAOZANGLOG>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_BAOLOGLIST_COMBAT_BAOZANGLOG baoLogListItem = new UST_BAOLOGLIST_COMBAT_BAOZANGLOG();
					baoLogListItem.mID = dis.readInt();
					baoLogListItem.msg = dis.readUTF();
					baoLogListItem.playID = dis.readInt();
					baoLogListItem.playerID= dis.readInt();
					baoLogList.add(baoLogListItem);
				}
				
				TreasureLogWindow window = new TreasureLogWindow(220, baoLogList);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
				
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_CITY) {// 国家战主界面城池列表
				// The city list replaces Param.guojialist and the trailing string goes to
				// CountyWarWindow.rule. No window is opened or refreshed here.
				List<UST_GUOJIALIST_COMBAT_GUOZHAN_CITY> guojialist = new ArrayList<UST_GUOJIALIST_COMBAT_GUOZHAN_CITY>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUOJIALIST_COMBAT_GUOZHAN_CITY guojiaListItem = new UST_GUOJIALIST_COMBAT_GUOZHAN_CITY();
					guojiaListItem.cityID= dis.readInt();
					guojiaListItem.name = dis.readUTF();
					guojiaListItem.pointX= dis.readInt();
					guojiaListItem.pointY= dis.readInt();
					guojiaListItem.namePointX= dis.readInt();
					guojiaListItem.namePointY= dis.readInt();
					guojiaListItem.png= dis.readUTF();
					guojiaListItem.icon= dis.readUTF();
					guojiaListItem.tili= dis.readInt();
					guojiaListItem.exp= dis.readInt();
					guojiaListItem.fushi= dis.readInt();
					guojiaListItem.desc= dis.readUTF();
					guojiaListItem.namepng= dis.readUTF();
					guojialist.add(guojiaListItem);
				}
				String rule = dis.readUTF();
				Param.getInstance().guojialist=guojialist;
				CountyWarWindow.rule = rule;
				
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_CITY_UPDATE) {// 更新城池信息
				// City detail goes into CountyWarCityInfoWindow statics. A ztime of 0 or more
				// starts a timer of ztime times 1000; a negative ztime such as -1 sets the timer
				// to null instead.
				int cityID= dis.readInt();//城池id
				String name = dis.readUTF();//城池名称
				int  guojiaID= dis.readInt();//所属国家id
				int ztime= dis.readInt();//战斗时间
				int playerNum= dis.readInt();//驻守人数
				int citystate= dis.readInt();

				 CountyWarCityInfoWindow.cityID = cityID;
				 CountyWarCityInfoWindow.name=name;
				 CountyWarCityInfoWindow.guojiaID=guojiaID;
				 if(ztime>=0){
				 CountyWarCityInfoWindow.cdFightTime = new CountdownTimer(
						ztime*1000,1);
				 CountyWarCityInfoWindow.cdFightTime.start();
				 }else{
					 CountyWarCityInfoWindow.cdFightTime=null; 
				 }
				 CountyWarCityInfoWindow.playerNum=playerNum;
				 CountyWarCityInfoWindow.citystate=citystate;
				 
				 // Window 230 opens on the first detail message and is refreshed on later ones.
				 CountyWarCityInfoWindow cwWindow  = (CountyWarCityInfoWindow) Windows.getInstance().getWindowByID(230);
					if(cwWindow==null){
					     cwWindow = new CountyWarCityInfoWindow(230);
					    Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(cwWindow);
					}else{
						cwWindow.updateCityInfo();
					}
				// The city player list is emptied after each city update, and CITYPLAYERLIST
				// refills it one page at a time.
				if(Param.getInstance().playerlist!=null){
					Param.getInstance().playerlist.clear();
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_CITYPLAYERLIST) {// 国家战城池玩家信息
				// Player page: page and max page go into statics, the rows replace
				// Param.playerlist, and an open window 230 redraws.
				int page = dis.readInt();
				int  MaxPage= dis.readInt();
				List<UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST> playerlist = new ArrayList<UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST playerlistItem = new UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST();
					playerlistItem.playerID = dis.readInt();
					playerlistItem.name = dis.readUTF();
					playerlistItem.playerlevel = dis.readInt();
					playerlistItem.tili = dis.readInt();
					playerlistItem.winCount= dis.readInt();
					playerlist.add(playerlistItem);
				}

				CountyWarCityInfoWindow.iPage = page;
				CountyWarCityInfoWindow.iTotalPage = MaxPage;
				Param.getInstance().playerlist=playerlist;
				CountyWarCityInfoWindow cwWindow  = (CountyWarCityInfoWindow) Windows.getInstance().getWindowByID(230);
				if(cwWindow!=null){
					cwWindow.updatePersonInfo();
				}
			
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_SELFINFO) {// 国家主界面自己信息
				 // Own country war status. sendType 2 opens window 229 when it is not already
				 // open. An open window is refreshed whatever the sendType; any other sendType
				 // with no open window changes only the statics.
				 int sendType = dis.readInt();
				int score = dis.readInt();
				int allScore = dis.readInt();
				int tili = dis.readInt();
				int tiliMax = dis.readInt();
				int moveCount = dis.readInt();
				int guojiaRank = dis.readInt();
				int gtime = dis.readInt();
				String gtimeDesc = dis.readUTF();

				 CountyWarWindow.score = score;
				 CountyWarWindow.allScore = allScore;
				 CountyWarWindow.tili = tili;
				 CountyWarWindow.tiliMax = tiliMax;
				 CountyWarWindow.moveCount = moveCount;
				 CountyWarWindow.guojiaRank = guojiaRank;
				 CountyWarWindow.cdFightTime = new CountdownTimer(
						gtime * 1000);
				 CountyWarWindow.cdFightTime.start();
				 CountyWarWindow.timeDes = gtimeDesc;
				 
				 CountyWarWindow cwWindow  = (CountyWarWindow) Windows.getInstance().getWindowByID(229);
					if(cwWindow==null){
						if(sendType==2){
							cwWindow = new CountyWarWindow(229);
					    Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(cwWindow);
						
						}
					}else{
						cwWindow.updateMyConutryWarInfo();
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_FIGHT) {// 城池战斗返回
				 int fightType = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_MOVE) {// 移动地图返回
			   // The reply is only the new city id, stored directly in CountyWarWindow.cityID.
			   CountyWarWindow.cityID = dis.readInt();
			   CountyWarWindow cwWindow  = (CountyWarWindow) Windows.getInstance().getWindowByID(229);
				if(cwWindow!=null){
					cwWindow.updateDefPrompt();
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOJIA) {// 国家信息
				 // The country list replaces Param.guojiaInfolist, the trailing string goes to
				 // CountryWindow.rule, and window 235 is refreshed or opened.
				 List<UST_GUOJIALIST_COMBAT_GUOJIA> guojialist = new ArrayList<UST_GUOJIALIST_COMBAT_GUOJIA>();
				 int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUOJIALIST_COMBAT_GUOJIA countryListItem = new UST_GUOJIALIST_COMBAT_GUOJIA();
					countryListItem.guoid = dis.readInt();
					countryListItem.name = dis.readUTF();
					countryListItem.level = dis.readInt();
					countryListItem.exp= dis.readInt();
					countryListItem.maxexp= dis.readInt();
					countryListItem.fushi= dis.readInt();
					guojialist.add(countryListItem);
				}
				String tequan = dis.readUTF();
				Param.getInstance().guojiaInfolist = guojialist;
				 CountryWindow.rule = tequan;
				 CountryWindow cwWindow  = (CountryWindow) Windows.getInstance().getWindowByID(235);
					if(cwWindow!=null){
						cwWindow.updateCountryInfo();
					}else{
						cwWindow = new CountryWindow(235);
					    Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(cwWindow);	
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOCE) {// 国策信息
				 // The policy list replaces Param.guocelist; only an open window 235 is refreshed.
				 List<UST_GUOCELIST_COMBAT_GUOCE> guocelist = new ArrayList<UST_GUOCELIST_COMBAT_GUOCE>();
				 int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUOCELIST_COMBAT_GUOCE guoceListItem = new UST_GUOCELIST_COMBAT_GUOCE();
					guoceListItem.guoceid = dis.readInt();
					guoceListItem.name = dis.readUTF();
					guoceListItem.level = dis.readInt();
					guoceListItem.icon= dis.readUTF();
					guoceListItem.gtime= dis.readInt();
					guoceListItem.state= dis.readInt();
					guoceListItem.desc= dis.readUTF();
					guoceListItem.upgradefushi= dis.readInt();
					guoceListItem.jihuofushi= dis.readInt();
					guocelist.add(guoceListItem);
				}
				Param.getInstance().guocelist = guocelist;
				
				 CountryWindow cwWindow  = (CountryWindow) Windows.getInstance().getWindowByID(235);
					if(cwWindow!=null){
						cwWindow.updatePolicy();
					}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOCEUPGRADE) {// 国策升级返回
				// The upgrade reply carries a full policy row. Every Param.guocelist entry with
				// that guoceid is overwritten, since the loop does not stop at the first match.
				// When guocelist is null, nothing is updated and no refresh happens.
				int guoceid = dis.readInt();
				String name = dis.readUTF();
				 int level = dis.readInt();
				String icon = dis.readUTF();
				int gtime = dis.readInt();
				int state = dis.readInt();
				String desc = dis.readUTF();
				 int upgradefushi = dis.readInt();
				 int jihuofushi = dis.readInt();
				 
				 if(Param.getInstance().guocelist!=null){
				 for(int i=0;i<Param.getInstance().guocelist.size();i++){
				    if(Param.getInstance().guocelist.get(i).guoceid==guoceid){
				    	Param.getInstance().guocelist.get(i).name = name;
				    	Param.getInstance().guocelist.get(i).level = level;
				    	Param.getInstance().guocelist.get(i).icon = icon;
				    	Param.getInstance().guocelist.get(i).gtime = gtime;
				    	Param.getInstance().guocelist.get(i).state = state;
				    	Param.getInstance().guocelist.get(i).desc = desc;
				    	Param.getInstance().guocelist.get(i).upgradefushi = upgradefushi;
				    	Param.getInstance().guocelist.get(i).jihuofushi = jihuofushi;
				    }
				 }
				 CountryWindow cwWindow  = (CountryWindow) Windows.getInstance().getWindowByID(235);
					if(cwWindow!=null){
						cwWindow.updatePolicy();
					}
				 }
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOCEJIHUO) {// 国策激活返回
				int guoceid = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_RANKING) {// 国家战排行
				// Ranking page: rType, page, max page and own rank, then the rows. The rows
				// replace whatever list Param.countryWarRankingListMap held for that rType, with
				// the key autoboxed to Integer. An open window 232 is told which type and page to
				// show.
				int rType = dis.readInt();
				int page = dis.readInt();
				int maxpage = dis.readInt();
				int selfRank = dis.readInt();
				
				 List<UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING> guozhanRankinglist = new ArrayList<UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING>();
				 int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING rankingItem = new UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING();
					rankingItem.ranking = dis.readInt();
					rankingItem.userid = dis.readInt();
					rankingItem.name = dis.readUTF();
					rankingItem.point = dis.readInt();
					rankingItem.title = dis.readUTF();
					guozhanRankinglist.add(rankingItem);
				}
				Hashtable countryWarRankingListMap = Param.getInstance().countryWarRankingListMap;
				countryWarRankingListMap.put(rType, guozhanRankinglist);
				
				CountryWarRankingListWindow.selfRank = selfRank;

				 CountryWarRankingListWindow cwWindow  = (CountryWarRankingListWindow) Windows.getInstance().getWindowByID(232);
				if(cwWindow!=null){
					cwWindow.updateButtonList(rType,page);
				}else{
						cwWindow = new CountryWarRankingListWindow(232);
					    Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(cwWindow);
					}		
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_REW) {// 国家战奖励
				// The reward info is stored under different static names: point1 becomes ranking,
				// point2 score, rewStaus iState, guojiaName money, strRef gongxian and desc hun.
				// Keep this mapping when renaming either side.
				int point1 = dis.readInt();
				int point2 = dis.readInt();
				int rewStaus = dis.readInt();//0表示没有奖励
				String guojiaName = dis.readUTF();
				String strRef = dis.readUTF();
				String desc = dis.readUTF();
				CountryWarRewardWindow.ranking = point1;
				CountryWarRewardWindow.score = point2;
				CountryWarRewardWindow.iState = rewStaus;
				CountryWarRewardWindow.money = guojiaName;
				CountryWarRewardWindow.gongxian = strRef;
				CountryWarRewardWindow.hun = desc;

				CountryWarRewardWindow cwWindow = (CountryWarRewardWindow) Windows.getInstance().getWindowByID(231);
				if(cwWindow!=null){
					cwWindow.updateRewardState();
				}else{
					cwWindow = new CountryWarRewardWindow(231);
					Windows.getInstance().addWindows(cwWindow);
					ManageWindow.getManageWindow().setCurrentFrame(cwWindow);
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_REW_LINGQU) {// 国家战奖励领取
				// The claim status overwrites CountryWarRewardWindow.iState, and an open window
				// 231 redraws.
				int getStatue = dis.readInt();
				CountryWarRewardWindow.iState = getStatue;
				CountryWarRewardWindow cwWindow = (CountryWarRewardWindow) Windows.getInstance().getWindowByID(231);
				if(cwWindow!=null){
					cwWindow.updateRewardState();
				}
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_LOG) {// 国家战日志
				// The log rows replace the list stored for that rType in
				// Param.countryWarLogListMap. Window 233 then opens or shows that type.
				int rType = dis.readInt();
				 List<UST_LOGLIST_COMBAT_GUOZHAN_LOG> loglist = new ArrayList<UST_LOGLIST_COMBAT_GUOZHAN_LOG>();
				 int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_LOGLIST_COMBAT_GUOZHAN_LOG guozhanLog = new UST_LOGLIST_COMBAT_GUOZHAN_LOG();
					guozhanLog.log = dis.readUTF();
					loglist.add(guozhanLog);
				}
				
				Hashtable countryWarLogListMap = Param.getInstance().countryWarLogListMap;
				countryWarLogListMap.put(rType, loglist);
			
				 CountryWarFightResultWindow cwWindow  = (CountryWarFightResultWindow) Windows.getInstance().getWindowByID(233);
					if(cwWindow==null){
						cwWindow = new CountryWarFightResultWindow(233);
					    Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(cwWindow);
					}else{
						cwWindow.updateResultList(rType);
					}		
					
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHAN_BUMOVENUM) {// 国家战补满移动次数返回
				CountyWarWindow.iAddMoveCountGold = dis.readInt();
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOJIA_MODIFY) {// 国家修改资金返回
				ChangeCountryWindow.iGold = dis.readInt();	
			} else if (typeID == MessageDos.CSPT_COMBAT_GUOZHANCITYNAMEUPDATE) {// 国家战更新城池名称
				 // Every received pair is compared with every Param.guojialist entry, so 20 cities
				 // and 3 updates mean 60 checks. Names whose cityID matches are overwritten, and
				 // window 229 is refreshed only when guojialist exists.
				 List<UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE> guojialist = new ArrayList<UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE>();
				 int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE nameItem = new UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE();
					nameItem.cityid = dis.readInt();
					nameItem.name = dis.readUTF();
					guojialist.add(nameItem);
				}
				 if(Param.getInstance().guojialist!=null){
					 for(int i=0;i<Param.getInstance().guojialist.size();i++){
						 for(int j=0;j<guojialist.size();j++){
						    if(Param.getInstance().guojialist.get(i).cityID==guojialist.get(j).cityid){
						    	Param.getInstance().guojialist.get(i).name = guojialist.get(j).name;
						    }
						 }
					 }
				 
					 CountyWarWindow cwWindow  = (CountyWarWindow) Windows.getInstance().getWindowByID(229);
					if(cwWindow!=null){
						cwWindow.updateCityInfo();
					}
				 }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Outgoing own-side soldier row for sendReplyPacket_combat_arenaend, written as type, id, x,
	 * y, flag (8 bytes).
	 */
	public static class UST_SOLDIERLIST_COMBAT_ARENAEND {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	/**
	 * Outgoing target-side row for the same request, with the same 8-byte layout.
	 */
	public static class UST_TARGETSOLDIERLIST_COMBAT_ARENAEND {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	/**
	 * Soldier row written by sendReplyPacket_combat_quickcombat, with the same 8-byte layout.
	 */
	public static class UST_SOLDIERLIST_COMBAT_QUICKCOMBAT {
		public byte type;
		public int id;
		public byte x;
		public byte y;
		public byte flag;
	}

	// 竞技场界面
	public int sendReplyPacket_combat_arenainfo(byte reason) {
		// Nothing is written after the header from NetManager.getDOS; the request carries only the
		// category and the type constant that readStream's arena summary branch tests. Exceptions
		// are logged, and 0 is returned either way, as in every sender here.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENAINFO);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 刷新玩家竞技场的
	public int sendReplyPacket_combat_refresharenaplayer(byte reason) {
		// Header-only request using the type whose incoming message rebuilds
		// Param.arenaPlayerList.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHARENAPLAYER);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场挑战开始
	public int sendReplyPacket_combat_arenabegin(int type, int id, byte reason) {
		// The payload is two big-endian ints, type then id (8 bytes), and addPacket is called only
		// after both writes.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENABEGIN);

			dos.writeInt(type);
			dos.writeInt(id);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场挑战结束
	public int sendReplyPacket_combat_arenaend(int attackType, int targetUserId, int customId, int courseId,
			byte result, int getWood, int getSilver, int hpAll, int hpRemain,

			List<UST_SOLDIERLIST_COMBAT_ARENAEND> soldierList,
			List<UST_TARGETSOLDIERLIST_COMBAT_ARENAEND> targetSoldierList, byte reason) {
		// Payload: four ints, the result byte and four more ints (33 bytes), then each list as a
		// count followed by 8-byte rows. A null list is sent as count 0, so two soldiers and one
		// target give 33 + 4 + 16 + 4 + 8 = 65 bytes.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ARENAEND);

			dos.writeInt(attackType);
			dos.writeInt(targetUserId);
			dos.writeInt(customId);
			dos.writeInt(courseId);
			dos.writeByte(result);
			dos.writeInt(getWood);
			dos.writeInt(getSilver);
			dos.writeInt(hpAll);
			dos.writeInt(hpRemain);

			if (soldierList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(soldierList.size());
				for (int i = 0; i < soldierList.size(); i++) {
					dos.writeByte(soldierList.get(i).type);
					dos.writeInt(soldierList.get(i).id);
					dos.writeByte(soldierList.get(i).x);
					dos.writeByte(soldierList.get(i).y);
					dos.writeByte(soldierList.get(i).flag);
				}
			}

			if (targetSoldierList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(targetSoldierList.size());
				for (int i = 0; i < targetSoldierList.size(); i++) {
					dos.writeByte(targetSoldierList.get(i).type);
					dos.writeInt(targetSoldierList.get(i).id);
					dos.writeByte(targetSoldierList.get(i).x);
					dos.writeByte(targetSoldierList.get(i).y);
					dos.writeByte(targetSoldierList.get(i).flag);
				}
			}

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 竞技场刷新挑战冷却时间
	public int sendReplyPacket_combat_refresharenatime(int type, int id, byte reason) {
		// Writes type and id as two ints, the same payload shape as the arena start request.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHARENATIME);

			dos.writeInt(type);
			dos.writeInt(id);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 刷新试炼塔
	public int sendReplyPacket_combat_refreshtower(int type, byte reason) {
		// One int payload, sent with the type constant that readStream's tower branch also
		// handles.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_REFRESHTOWER);

			dos.writeInt(type);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 扫荡
	public int sendReplyPacket_combat_autotower(byte reason) {
		// Header-only; the incoming message of this type opens a fresh AutoFightTowerWindow.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_AUTOTOWER);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 领取排行奖励或者连胜奖励
	public int sendReplyPacket_combat_rankingorwincountreward(int type, byte reason) {
		// A single int selects which reward is claimed.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_RANKINGORWINCOUNTREWARD);

			dos.writeInt(type);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 快速战斗
	public int sendReplyPacket_combat_quickcombat(int type, int id,
			List<UST_SOLDIERLIST_COMBAT_QUICKCOMBAT> soldierList, byte reason) {
		// Writes type, id, then a counted list of 8-byte soldier rows, with null sent as count 0.
		// Three soldiers give 4 + 4 + 4 + 24 = 36 bytes.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUICKCOMBAT);

			dos.writeInt(type);
			dos.writeInt(id);

			if (soldierList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(soldierList.size());
				for (int i = 0; i < soldierList.size(); i++) {
					dos.writeByte(soldierList.get(i).type);
					dos.writeInt(soldierList.get(i).id);
					dos.writeByte(soldierList.get(i).x);
					dos.writeByte(soldierList.get(i).y);
					dos.writeByte(soldierList.get(i).flag);
				}
			}

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS信息
	public int sendReplyPacket_combat_worldboss_info(byte reason) {
		// Header-only request using the type whose incoming message updates or opens window 84.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_WORLDBOSS_INFO);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 获取物品
	public int sendReplyPacket_combat_worldboss_info_item(byte reason) {
		// Header-only request using the type whose incoming message fills WorldBoss statics and
		// rewardItems.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_INFO_ITEM);

			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS领取奖励
	public int sendReplyPacket_combat_worldboss_reward_item(int rType, byte reason) {
		// rType is the whole payload, one int.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_REWARD_ITEM);
			dos.writeInt(rType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 世界BOSS 删除时间
	public int sendReplyPacket_combat_worldboss_deletetime(byte reason) {
		// Header-only; readStream's branch for this type reads nothing further.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSS_DELETETIME);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战报名
	public int sendReplyPacket_combat_qunxiong_apply(byte reason) {
		// Header-only; readStream handles the same type by reading one status int.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_APPLY);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战报名名单
	public int sendReplyPacket_combat_qunxiong_playerlist(byte reason) {
		// Header-only request using the type whose incoming message replaces the camp war lists in
		// Param.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_PLAYERLIST);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 增加玩家
	public int sendReplyPacket_combat_qunxiong_addplayer(byte reason) {
		// Header-only, using the type that readStream treats as an append to Param.plyaerList.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_ADDPLAYER);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 增加战报
	public int sendReplyPacket_combat_qunxiong_addlog(byte reason) {
		// Header-only, using the type that readStream treats as an append to Param.logList.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_ADDLOG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 赢家排行
	public int sendReplyPacket_combat_qunxiong_winranking(byte reason) {
		// Header-only, using the type whose rows become CampWarRankingWindow.rankingList.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_WINRANKING);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 自己信息
	public int sendReplyPacket_combat_qunxiong_selfinfo(byte reason) {
		// Header-only, using the type whose values fill CampWarWindow's own-record statics.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_QUNXIONG_SELFINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 群雄搦战 鼓舞
	public int sendReplyPacket_combat_qunxiong_guwu(int guwuType, byte reason) {
		// guwuType is written as one int.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_QUNXIONG_GUWU);
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战主界面 //页号
	public int sendReplyPacket_combat_ziyuanwarinfo(int page, byte reason) {
		// page is written as one int; the incoming page of this type clears and refills
		// Param.mineList.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARINFO);
			dos.writeInt(page);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战鼓舞 //鼓舞类型
	public int sendReplyPacket_combat_ziyuanwarguwu(int guwuType, byte reason) {
		// guwuType is written as one int.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARGUWU);
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战，撤回队伍
	public int sendReplyPacket_combat_ziyuanwarback(byte reason) {
		// Header-only; readStream handles this type by reading one status int.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARBACK);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,获取消息
	public int sendReplyPacket_combat_ziyuanwarmsg(byte reason) {
		// Header-only; incoming messages of this type are queued in ResourceQueueManager.
		try {
			NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_ZIYUANWARMSG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,增加消息
	public int sendReplyPacket_combat_ziyuanwaraddmsg(byte reason) {
		// Header-only, with the same type as the single ticker broadcast.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARADDMSG);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战,开始出战
	public int sendReplyPacket_combat_ziyuanwarbegin(int mineID, byte reason) {
		// mineID is written as one int.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARBEGIN);
			dos.writeInt(mineID);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战，更新单个战区的信息
	public int sendReplyPacket_combat_ziyuanwarupdateone(byte reason) {
		// Header-only, with the same type as the single-entry update that readStream applies to
		// Param.mineList.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZIYUANWARUPDATEONE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 资源战规则
	public int sendReplyPacket_combat_minewarrule(byte reason) {
		// Header-only; incoming text of this type opens a HelpPromptWindow.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_MINEWARRULE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 战斗前的属性更新
	public int sendReplyPacket_combat_combatbeforepropertyupdate(byte reason) {
		// Header-only, using the type whose incoming message carries the pre-fight bonus and hero
		// rows.
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_COMBATBEFOREPROPERTYUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	// 双倍银币是否开启
	public int sendReplyPacket_combat_doublemoney(int isOpen, byte reason) {
		// isOpen is written as one int.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat, MessageDos.CSPT_COMBAT_DOUBLEMONEY);
			dos.writeInt(isOpen);
			NetManager.getInstance().addPacket();
		} catch (Exception ex) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + ex);
		}
		return 0;
	}

	/**
	 * One hero's slot for sendReplyPacket_combat_saveformation, written as heroID then sIndex (8
	 * bytes).
	 */
	public static class UST_HEROFORMATION_COMBAT_SAVEFORMATION{
		public int heroID;
		public int sIndex;
	}

	/**
	 * Writes guwuType as one int after the header.
	 */
	public int sendReplyPacket_combat_worldbossguwu(int guwuType,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_WORLDBOSSGUWU);
			dos.writeInt(guwuType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only, using the type whose incoming message places a FightActive on screen.
	 */
	public int sendReplyPacket_combat_fightnumupdate(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTNUMUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming message of this type opens FightActiveInfoWindow 129.
	 */
	public int sendReplyPacket_combat_fightnuminfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTNUMINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * type is written as one int; the incoming message of this type is the large battle result
	 * that readStream turns into a fight map.
	 */
	public int sendReplyPacket_combat_newattack(int type,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_NEWATTACK);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Payload: formationID, isUsed, a counted list of heroID and sIndex pairs, zhenid, mainHeroID.
	 * A null list is written as count 0, so five heroes give 4 + 4 + 4 + 40 + 4 + 4 = 60 bytes.
	 */
	public int sendReplyPacket_combat_saveformation(int formationID,
			int isUsed, List<UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation,
			int zhenid, int mainHeroID, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_SAVEFORMATION);
			dos.writeInt(formationID);
			dos.writeInt(isUsed);
			if (null == heroFormation) {
				dos.writeInt(0);
			} else {
				dos.writeInt(heroFormation.size());
				for (int i = 0; i < heroFormation.size(); i++) {
					dos.writeInt(heroFormation.get(i).heroID);
					dos.writeInt(heroFormation.get(i).sIndex);
				}
			}
			dos.writeInt(zhenid);
			dos.writeInt(mainHeroID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows of this type are read into a list local to readStream.
	 */
	public int sendReplyPacket_combat_zhenfainfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENFAINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.formation.
	 */
	public int sendReplyPacket_combat_formationlistinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FORMATIONLISTINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.juntuan.
	 */
	public int sendReplyPacket_combat_juntuanlistinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JUNTUANLISTINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Writes arenaType then userid as two ints.
	 */
	public int sendReplyPacket_combat_fightbegin(int arenaType,
			int userid, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_FIGHTBEGIN);
			dos.writeInt(arenaType);
			dos.writeInt(userid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * fID is written as one int; the incoming playback is parsed into locals.
	 */
	public int sendReplyPacket_combat_attackplayback(int fID,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ATTACKPLAYBACK);
			dos.writeInt(fID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * pageNum is written as one int; the incoming page rebuilds Param.mineList and opens or
	 * refreshes window 123.
	 */
	public int sendReplyPacket_combat_goldmineinfo(int pageNum,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GOLDMINEINFO);
			dos.writeInt(pageNum);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * hIndex then hType, two ints.
	 */
	public int sendReplyPacket_combat_goldminehandle(int hIndex,
			int hType, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GOLDMINEHANDLE);
			dos.writeInt(hIndex);
			dos.writeInt(hType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; readStream handles this type by reading one status int.
	 */
	public int sendReplyPacket_combat_zhenyingzhanexit(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANEXIT);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows fill CampWarRankingWindow.compWarItemList.
	 */
	public int sendReplyPacket_combat_zhenyingzhanrewiteminfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANREWITEMINFO);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * rType is written as one int.
	 */
	public int sendReplyPacket_combat_zhenyingzhanrewarditem(int rType,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ZHENYINGZHANREWARDITEM);
			dos.writeInt(rType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows rebuild Param.vCachotItemList.
	 */
	public int sendReplyPacket_combat_jailinfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat, MessageDos.CSPT_COMBAT_JAILINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.playerList.
	 */
	public int sendReplyPacket_combat_jailplayer(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILPLAYER);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Three ints in order: dIndex, dType, value.
	 */
	public int sendReplyPacket_combat_jailhandle(int dIndex,
			int dType, int value, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILHANDLE);
			dos.writeInt(dIndex);
			dos.writeInt(dType);
			dos.writeInt(value);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * dIndex is written as one int; the incoming rows replace Param.yazhaList.
	 */
	public int sendReplyPacket_combat_jailyazhainfo(int dIndex,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_JAILYAZHAINFO);
			dos.writeInt(dIndex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; each incoming table opens a new ArenaRewardListWindow.
	 */
	public int sendReplyPacket_combat_arenarewinfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_ARENAREWINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming values go to TreasureWindows statics.
	 */
	public int sendReplyPacket_combat_baozanginfo(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows rebuild Param.vBaoList.
	 */
	public int sendReplyPacket_combat_selfbaozanglist(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_SELFBAOZANGLIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming result replaces Param.item.
	 */
	public int sendReplyPacket_combat_baozangserch(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGSERCH);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * btype then bindex, two ints.
	 */
	public int sendReplyPacket_combat_baozanghandle(int btype,
			int bindex, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGHANDLE);
			dos.writeInt(btype);
			dos.writeInt(bindex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; each incoming log opens a new TreasureLogWindow.
	 */
	public int sendReplyPacket_combat_baozanglog(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_BAOZANGLOG);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.guojialist.
	 */
	public int sendReplyPacket_combat_guozhan_city(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITY);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming detail fills CountyWarCityInfoWindow statics and clears
	 * Param.playerlist.
	 */
	public int sendReplyPacket_combat_guozhan_city_update(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITY_UPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * cityID then page, two ints; the incoming page replaces Param.playerlist.
	 */
	public int sendReplyPacket_combat_guozhan_cityplayerlist(int cityID,
			int page, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_CITYPLAYERLIST);
			dos.writeInt(cityID);
			dos.writeInt(page);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming status fills CountyWarWindow statics.
	 */
	public int sendReplyPacket_combat_guozhan_selfinfo(
			byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_SELFINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * cityID then playerID, two ints.
	 */
	public int sendReplyPacket_combat_guozhan_fight(int cityID,
			int playerID, byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_FIGHT);
			dos.writeInt(cityID);
			dos.writeInt(playerID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * cityID is written as one int; the incoming reply sets CountyWarWindow.cityID.
	 */
	public int sendReplyPacket_combat_guozhan_move(int cityID,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOZHAN_MOVE);
			dos.writeInt(cityID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.guojiaInfolist.
	 */
	public int sendReplyPacket_combat_guojia(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(
					MessageDos.message_combat, MessageDos.CSPT_COMBAT_GUOJIA);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Header-only; the incoming rows replace Param.guocelist.
	 */
	public int sendReplyPacket_combat_guoce(byte flagOfHasReplyPacket) {
		try {
			NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOCE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * guoceid is written as one int; the incoming reply overwrites the matching Param.guocelist
	 * entries.
	 */
	public int sendReplyPacket_combat_guoceupgrade(int guoceid,
			byte flagOfHasReplyPacket) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,
					MessageDos.CSPT_COMBAT_GUOCEUPGRADE);
			dos.writeInt(guoceid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Sends the request to activate a national policy.
	 * @param guoceid id of the policy
	 */
	public int sendReplyPacket_combat_guocejihuo(int guoceid, byte noUse) {
		// guoceid is the only payload, one int; readStream reads a single int for the same type.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOCEJIHUO);
			dos.writeInt(guoceid);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests one page of the national war ranking.
	 * @param rType ranking type
	 * @param page page number
	 */
	public int sendReplyPacket_combat_guozhan_ranking(int rType, int page, byte noUse) {
		// rType then page, two ints; the incoming rows are stored under rType in
		// Param.countryWarRankingListMap.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_RANKING);
			dos.writeInt(rType);
			dos.writeInt(page);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests the national war reward information.
	 */
	public int sendReplyPacket_combat_guozhan_rew(byte noUse) {
		// Header-only; the incoming values go to CountryWarRewardWindow statics.
		try {
			NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_REW);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Claims the national war reward.
	 */
	public int sendReplyPacket_combat_guozhan_rew_lingqu(byte noUse) {
		// Header-only; the incoming status overwrites CountryWarRewardWindow.iState.
		try {
			NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_REW_LINGQU);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests the national war battle log.
	 * @param rType log type
	 */
	public int sendReplyPacket_combat_guozhan_log(int rType, byte noUse) {
		// rType is written as one int; the incoming rows are stored under rType in
		// Param.countryWarLogListMap.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_LOG);
			dos.writeInt(rType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests the national war move count information.
	 */
	public int sendReplyPacket_combat_guozhan_bumovenum(byte noUse) {
		// Header-only; the incoming int is stored in CountyWarWindow.iAddMoveCountGold.
		try {
			NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_BUMOVENUM);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Sends the country change request.
	 * @param guojiaid id of the country
	 */
	public int sendReplyPacket_combat_guojia_modify(int guojiaid, byte noUse) {
		// guojiaid is written as one int; the incoming int is stored in ChangeCountryWindow.iGold.
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOJIA_MODIFY);
			dos.writeInt(guojiaid);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests the updated national war city names.
	 */
	public int sendReplyPacket_combat_guozhancitynameupdate(byte noUse) {
		// Header-only; the incoming pairs rename Param.guojialist entries by cityID.
		try {
			NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHANCITYNAMEUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Army row. Fields are declared alphabetically, but the wire order is tuanID, tName, tHeroid,
	 * isDefault, zhenID, fightNum.
	 */
	public static class UST_JUNTUAN_COMBAT_JUNTUANLISTINFO {
		public int fightNum;
		public int isDefault;
		public int tHeroid;
		public String tName;
		public int tuanID;
		public int zhenID;
	}

	/**
	 * Win-streak row, read as name then wincount.
	 */
	public static class UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING {
		public String name;
		public int wincount;
	}

	/**
	 * Log row, read as isSelf then log. Rows come from the lobby message and from each single-log
	 * broadcast.
	 */
	public static class UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int isSelf;
		public String log;
	}

	/**
	 * Player row, read as Type, playerid, playerName, playerLevel. The single-player broadcast
	 * builds the same record from separate reads.
	 */
	public static class UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int Type;
		public int playerLevel;
		public String playerName;
		public int playerid;
	}

	/**
	 * Read as shengwang then jungong, the reverse of the declaration order.
	 */
	public static class UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int jungong;
		public int shengwang;
	}

	/**
	 * Own-side soldier row of ARENAEND, read as type, id, x, y, flag.
	 */
	public static class UST_SOLDIERLISTBACK_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	/**
	 * ARENABEGIN placement, read as a type byte, an id int, then x and y bytes.
	 */
	public static class UST_SOLDIERLIST_COMBAT_ARENABEGIN {
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	/**
	 * Opponent-side soldier row of ARENAEND, in the same order as the own side.
	 */
	public static class UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	/**
	 * NEWATTACK placement row; the list is stored as Param.fightHeroList and passed to
	 * setHeroListId.
	 */
	public static class UST_SOLDIERLIST_COMBAT_NEWATTACK {
		public int boxIndex;
		public int heroID;
		public byte x;
		public byte y;
	}

	/**
	 * Playback placement row, with the same 10-byte layout as the NEWATTACK one.
	 */
	public static class UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK {
		public int boxIndex;
		public int heroID;
		public byte x;
		public byte y;
	}

	/**
	 * ARENABEGIN hero row. The declaration is alphabetical, so follow the read loop for the
	 * sequence of byte and int fields.
	 */
	public static class UST_HERODETAILLIST_COMBAT_ARENABEGIN {
		public int AnuId;
		public String PngId;
		public int atk;
		public int atkDistanceX;
		public int atkDistanceY;
		public int atkSpeed;
		public byte atkType;
		public byte attackType;
		public int attackframe;
		public int beKilledDropoutSliver;
		public int beKilledDropoutSliverOdds;
		public int beKilledDropoutWood;
		public int beKilledDropoutWoodOdds;
		public int bigiconId;
		public int def;
		public byte defType;
		public int hFlyAngle;
		public int hFlyAnuId;
		public int hFlyHeight;
		public int hFlyPngId;
		public int hFlyPngX;
		public int hFlyPngY;
		public int hFlySpeed;
		public int heroColor;
		public int heroang;
		public int herodes;
		public int herodod;
		public int herores;
		public int herotar;
		public int heroten;
		public int herovio;
		public int hp;
		public int iconId;
		public int id;
		public int modelHeight;
		public int modelWidth;
		public int moveSpeed;
		public String name;
		public int needAreaX;
		public int needAreaY;
		public int pngHeight;
		public int pngWidth;
		public int skillId1;
		public int skillId2;
		public int skillId3;
	}

	/**
	 * Arena reward row whose four columns are all strings, read as ranking, gold, jungong, item.
	 */
	public static class UST_REWLIST_COMBAT_ARENAREWINFO {
		public String gold;
		public String item;
		public String jungong;
		public String ranking;
	}

	/**
	 * Boss ranking row, read as reType, rankingIndex, playerName, num.
	 */
	public static class UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM {
		public int num;
		public String playerName;
		public int rankingIndex;
		public int reType;
	}

	/**
	 * Boss reward row; each row is turned into one PackageObject in WorldBoss.rewardItems.
	 */
	public static class UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM {
		public int atk;
		public int beginLevel;
		public int def;
		public int endLevel;
		public int hp;
		public int itemIcon;
		public int itemId;
		public String itemName;
		public int itemNum;
		public String itemdesc;
		public String itempropertydesc;
		public int itemtype;
		public int level;
		public int reType;
		public int rewStaus;
		public int sellable;
		public int trait;
	}

	/**
	 * Row of the first list in FIGHTNUMINFO, with the same three fields as the second list.
	 */
	public static class UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO {
		public int fightType;
		public String name;
		public int num;
	}

	/**
	 * Jail row, read as name, icon, rtime, jType, openLevel, isOpen; rtime becomes a timer scaled
	 * by 1000.
	 */
	public static class UST_JAILLIST_COMBAT_JAILINFO {
		public int icon;
		public int isOpen;
		public int jType;
		public String name;
		public int openLevel;
		public int rtime;
	}

	/**
	 * Suppression row, read as typeID, typeName, desc.
	 */
	public static class UST_YAZHALIST_COMBAT_JAILYAZHAINFO {
		public String desc;
		public int typeID;
		public String typeName;
	}

	/**
	 * Arrest candidate row, read as playerid, playername, icon, fightNum.
	 */
	public static class UST_PLAYERLIST_COMBAT_JAILPLAYER {
		public int fightNum;
		public int icon;
		public int playerid;
		public String playername;
	}

	/**
	 * Opponent row, read as userId, userName, userIcon, level, arenaRanking, fightnum, then copied
	 * onto an ArenaPlayer.
	 */
	public static class UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER {
		public int arenaRanking;
		public int fightnum;
		public int level;
		public int userIcon;
		public int userId;
		public String userName;
	}

	/**
	 * Bonus row read as id, hpadd, atkadd, defadd, then six stats; it has the same layout as the
	 * ARENABEGIN bonus row.
	 */
	public static class UST_SOLDIERADD_COMBAT_COMBATBEFOREPROPERTYUPDATE {
		public int atkadd;
		public int defadd;
		public int herodes;
		public int herodod;
		public int herores;
		public int herotar;
		public int heroten;
		public int herovio;
		public int hpadd;
		public int id;
	}

	/**
	 * ARENABEGIN bonus row of ten ints, 40 bytes on the wire.
	 */
	public static class UST_SOLDIERADD_COMBAT_ARENABEGIN {
		public int atkadd;
		public int defadd;
		public int herodes;
		public int herodod;
		public int herores;
		public int herotar;
		public int heroten;
		public int herovio;
		public int hpadd;
		public int id;
	}

	/**
	 * City player row, read as playerID, name, playerlevel, tili, winCount.
	 */
	public static class UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST {
		public String name;
		public int playerID;
		public int playerlevel;
		public int tili;
		public int winCount;
	}

	/**
	 * Bond row, read as type, icon, name, desc.
	 */
	public static class UST_YUANFENLIST_COMBAT_NEWATTACK {
		public String desc;
		public int icon;
		public String name;
		public int type;
	}

	/**
	 * Gold mine entry, read as index, page, name, three icons, state, userid, userName, time,
	 * money, shengwang, x, y, ressilver.
	 */
	public static class UST_ZIYUANLIST_COMBAT_GOLDMINEINFO {
		public String icon1;
		public String icon2;
		public String icon3;
		public int index;
		public int money;
		public String name;
		public int page;
		public int ressilver;
		public int shengwang;
		public int state;
		public int time;
		public String userName;
		public int userid;
		public int x;
		public int y;
	}

	/**
	 * Holds one ticker text; both the list message and the single broadcast queue this type.
	 */
	public static class UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG {
		public String zMsg;
	}

	/**
	 * Exchange reward row, with the same seventeen-field wire layout as the boss reward row.
	 */
	public static class UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO {
		public int atk;
		public int beginLevel;
		public int def;
		public int endLevel;
		public int hp;
		public int itemIcon;
		public int itemId;
		public String itemName;
		public int itemNum;
		public String itemdesc;
		public String itempropertydesc;
		public int itemtype;
		public int level;
		public int reType;
		public int rewStaus;
		public int sellable;
		public int trait;
	}

	/**
	 * Resource war entry; on the wire, fightnum follows userName and comes before time.
	 */
	public static class UST_ZIYUANLIST_COMBAT_ZIYUANWARINFO {
		public int fightnum;
		public String icon1;
		public String icon2;
		public String icon3;
		public int index;
		public int money;
		public String name;
		public int ressilver;
		public int shengwang;
		public int state;
		public int time;
		public String userName;
		public int userid;
		public int x;
		public int y;
	}

}
