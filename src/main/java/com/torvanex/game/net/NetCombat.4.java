package com.torvanex.game.net;
import com.torvanex.game.tool.DebugLog;
import java.io.DataOutputStream;

/**
 * Client-side senders for the combat message group, plus the plain data holders for the combat
 * packets. Each sender writes one request and queues it; none of them sends anything directly or
 * waits for a reply.
 */
public class NetCombat {

	/**
	 * Sends the request to activate a national policy.
	 * @param guoceid id of the policy
	 */
	public int sendReplyPacket_combat_guocejihuo(int guoceid, byte noUse) {
		try {
			// getDOS is called with the combat group and the request code, and its stream is where
			// the payload goes. Fields must be written after this call and before addPacket, or
			// they end up outside this packet.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOCEJIHUO);
			// Written as a 4-byte big-endian int, per DataOutputStream. The field order and width
			// are part of the wire format the server reads.
			dos.writeInt(guoceid);
			
			// addPacket queues whatever has been written since getDOS. Calling it before the
			// writes would queue a packet without its payload.
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			// Any exception, including an I/O failure while writing, is only logged. The caller
			// gets no signal, and the request may be lost or only partly written.
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		// Always returns 0, whether the request was queued or failed, so callers cannot use the
		// result to detect errors.
		return 0;
	}

	/**
	 * Requests one page of the national war ranking.
	 * @param rType ranking type
	 * @param page page number
	 */
	public int sendReplyPacket_combat_guozhan_ranking(int rType, int page, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_RANKING);
			// rType goes before page; swapping these two writes would make the server read the
			// ranking type as the page number.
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
		try {
			// The returned stream is ignored because this request carries no payload. The call
			// still has to happen before addPacket, since it starts the packet with its group and
			// code.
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
		try {
			// Header only, like the reward-info request. The claim depends on the request code
			// alone, with nothing in the body.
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
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHAN_LOG);
			// One int payload. The packet is queued immediately after this write.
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
		try {
			// Header-only request; no fields follow the message code.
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
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOJIA_MODIFY);
			// guojiaid is passed through without any check; any int value, including 0 or a
			// negative, is sent as is.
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
		try {
			// Header-only request. The updated names come back in
			// UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE entries.
			NetManager.getDOS(MessageDos.message_combat,MessageDos.CSPT_COMBAT_GUOZHANCITYNAMEUPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The plain holders from here on have only public fields and no behavior. Their names pair a
	 * list name with the message they belong to, and whatever fills them sets every field.
	 */
	public static class UST_ATKLOG_COMBAT_ATTACKPLAYBACK {
		public int HeroIdAtk;
		public String atkEffect;
		public int atkType;
		/**
		 * die, heroIdTarget and hp are Strings rather than ints, so one entry can hold several
		 * values in text form. Their layout is set by the sender of the data, not by this class.
		 */
		public String die;
		public String heroIdTarget;
		public String hp;
		public int skillAttackStep;
		public int skillNameAnu;
		public String skillNamePng;
		public int skillanu;
		public String skillpng;
		public int skillrange;
		public int sleepTime;
	}

	/**
	 * A wider form of the playback attack entry, with extra fields such as bout number, rage and
	 * heal list. The two types are separate and cannot be used in place of each other.
	 */
	public static class UST_ATKLOG_COMBAT_NEWATTACK {
		public int HeroIdAtk;
		public int JobKezhiAnu;
		public String JobKezhiPng;
		public String addHpList;
		public String atkEffect;
		public int atkType;
		public int boutNum;
		public String die;
		public String heroIdTarget;
		public String hp;
		public int nuqi;
		public int skillAttackStep;
		public int skillNameAnu;
		public String skillNamePng;
		public String skillNamePng1;
		public int skillanu;
		public int skilldis;
		public String skillpng;
		public int skillrange;
		public int sleepTime;
	}

	public static class UST_FORMATIONLIST_COMBAT_ZHENFAINFO {
		public String attribute;
		public int ficon;
		public int fid;
		public String fname;
	}

	public static class UST_JUNTUAN_COMBAT_JUNTUANLISTINFO {
		public int fightNum;
		public int isDefault;
		public int tHeroid;
		public String tName;
		public int tuanID;
		public int zhenID;
	}

	public static class UST_FORMATION_COMBAT_FORMATIONLISTINFO {
		public int bIndex;
		public int heroID;
		public int tuanID;
	}

	public static class UST_GUOCELIST_COMBAT_GUOCE {
		public String desc;
		public int gtime;
		public int guoceid;
		public String icon;
		public int jihuofushi;
		public int level;
		public String name;
		public int state;
		public int upgradefushi;
	}

	public static class UST_GUOJIALIST_COMBAT_GUOJIA {
		public int exp;
		public int fushi;
		public int guoid;
		public int level;
		public int maxexp;
		public String name;
	}

	public static class UST_GUOJIALIST_COMBAT_GUOZHAN_CITY {
		public int cityID;
		public String desc;
		public int exp;
		public int fushi;
		public String icon;
		public String name;
		public int namePointX;
		public int namePointY;
		public String namepng;
		public String png;
		public int pointX;
		public int pointY;
		public int tili;
	}

	public static class UST_GUOJIALIST_COMBAT_GUOZHANCITYNAMEUPDATE {
		public int cityid;
		public String name;
	}

	public static class UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING {
		public String name;
		public int point;
		public int ranking;
		public String title;
		public int userid;
	}

	public static class UST_LOGLIST_COMBAT_GUOZHAN_LOG {
		public String log;
	}

	/**
	 * The soldier entries for quick combat and arena end share the same five fields but are
	 * separate types. A value of one cannot be assigned to another, even though the layout
	 * matches.
	 */
	public static class UST_SOLDIERLIST_COMBAT_QUICKCOMBAT {
		public byte flag;
		public int id;
		public byte type;
		/**
		 * x and y are bytes, so each coordinate ranges from -128 to 127. A value written past 127
		 * wraps to a negative number.
		 */
		public byte x;
		public byte y;
	}

	public static class UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING {
		public String name;
		public int wincount;
	}

	public static class UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int isSelf;
		public String log;
	}

	public static class UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int Type;
		public int playerLevel;
		public String playerName;
		public int playerid;
	}

	public static class UST_RANKINGLIST_COMBAT_QUNXIONG_PLAYERLIST {
		public int jungong;
		public int shengwang;
	}

	public static class UST_SOLDIERLISTBACK_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	public static class UST_SOLDIERLIST_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	public static class UST_TARGETSOLDIERLIST_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	/**
	 * The arena-begin soldier entry has no flag field, unlike the arena-end entries.
	 */
	public static class UST_SOLDIERLIST_COMBAT_ARENABEGIN {
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	public static class UST_TARGETSOLDIERLISTBACK_COMBAT_ARENAEND {
		public byte flag;
		public int id;
		public byte type;
		public byte x;
		public byte y;
	}

	public static class UST_SOLDIERLIST_COMBAT_NEWATTACK {
		public int boxIndex;
		public int heroID;
		public byte x;
		public byte y;
	}

	public static class UST_SOLDIERLIST_COMBAT_ATTACKPLAYBACK {
		public int boxIndex;
		public int heroID;
		public byte x;
		public byte y;
	}

	public static class UST_HERODETAILLIST_COMBAT_NEWATTACK {
		public int AnuId;
		public String PngId;
		public int attackframe;
		public int bigiconId;
		public int guanjueIcon;
		public int hFlyAngle;
		public int hFlyAnuId;
		public int hFlyHeight;
		public int hFlyPngId;
		public int hFlyPngX;
		public int hFlyPngY;
		public int hFlySpeed;
		public int heroColor;
		public int herolevel;
		public int hp;
		public int iconId;
		public int id;
		public int jobLevel;
		public String jobLevelAnu;
		public String jobLevelPng;
		public String jobName;
		public String kezhiDesc;
		public int modelHeight;
		public int modelWidth;
		public String name;
		public int nuqi;
		public int pngHeight;
		public int pngWidth;
		public String skillName;
		public int soldierNum;
	}

	public static class UST_HERODETAILLIST_COMBAT_COMBATBEFOREPROPERTYUPDATE {
		public int atk;
		public int def;
		public int heroang;
		public int herodes;
		public int herodod;
		public int herores;
		public int herotar;
		public int heroten;
		public int herovio;
		public int hp;
		public int id;
	}

	public static class UST_HERODETAILLIST_COMBAT_ATTACKPLAYBACK {
		public int AnuId;
		public String PngId;
		public int attackframe;
		public int bigiconId;
		public int hFlyAngle;
		public int hFlyAnuId;
		public int hFlyHeight;
		public int hFlyPngId;
		public int hFlyPngX;
		public int hFlyPngY;
		public int hFlySpeed;
		public int heroColor;
		public int hp;
		public int iconId;
		public int id;
		public int modelHeight;
		public int modelWidth;
		public String name;
		public int pngHeight;
		public int pngWidth;
		public int soldierNum;
	}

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
	 * Every reward field is a String, ranking included, so any number in it has to be parsed
	 * before it can be used in arithmetic.
	 */
	public static class UST_REWLIST_COMBAT_ARENAREWINFO {
		public String gold;
		public String item;
		public String jungong;
		public String ranking;
	}

	public static class UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM {
		public int num;
		public String playerName;
		public int rankingIndex;
		public int reType;
	}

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

	public static class UST_INFOLIST_COMBAT_FIGHTNUMINFO {
		public int fightType;
		public String name;
		public int num;
	}

	public static class UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO {
		public int fightType;
		public String name;
		public int num;
	}

	public static class UST_JAILLIST_COMBAT_JAILINFO {
		public int icon;
		public int isOpen;
		public int jType;
		public String name;
		public int openLevel;
		public int rtime;
	}

	public static class UST_YAZHALIST_COMBAT_JAILYAZHAINFO {
		public String desc;
		public int typeID;
		public String typeName;
	}

	public static class UST_PLAYERLIST_COMBAT_JAILPLAYER {
		public int fightNum;
		public int icon;
		public int playerid;
		public String playername;
	}

	public static class UST_PLAYERLIST_COMBAT_REFRESHARENAPLAYER {
		public int arenaRanking;
		public int fightnum;
		public int level;
		public int userIcon;
		public int userId;
		public String userName;
	}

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

	public static class UST_HEROFORMATION_COMBAT_SAVEFORMATION {
		public int heroID;
		public int sIndex;
	}

	public static class UST_HIDDENHERO_COMBAT_NEWATTACK {
		public int nIndex;
	}

	public static class UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST {
		public String name;
		public int playerID;
		public int playerlevel;
		public int tili;
		public int winCount;
	}

	public static class UST_YUANFENLIST_COMBAT_NEWATTACK {
		public String desc;
		public int icon;
		public String name;
		public int type;
	}

	public static class UST_BAOLIST_COMBAT_SELFBAOZANGLIST {
		public int anu;
		public int bIndex;
		public int btype;
		public String icon;
		public String name;
		public String png;
		public int pro;
		public int time;
	}

	public static class UST_BAOLOGLIST_COMBAT_BAOZANGLOG {
		public int mID;
		public String msg;
		public int playID;
		public int playerID;
	}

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

	public static class UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG {
		public String zMsg;
	}

	/**
	 * The same fields as UST_ITEMLIST_COMBAT_WORLDBOSS_INFO_ITEM, kept as a separate type. A
	 * change to one is not carried over to the other.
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
