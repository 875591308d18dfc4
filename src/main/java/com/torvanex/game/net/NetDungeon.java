/*
 * Handles the client side of dungeon-related network messages. readStream reads a one-byte type ID
 * and, for each recognized ID, reads that message's fields in fixed wire order into the nested
 * record classes. It then updates shared state held in Param, ResourceQueueManager and static
 * window fields, and refreshes open windows looked up by numeric ID. Each sendReplyPacket method
 * gets an output stream from NetManager for one message ID, writes that request's fields, and
 * calls addPacket to queue it. One instance is created on the first getInstance call and shared
 * afterwards.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.DungeonCustom;
import com.torvanex.game.object.DungeonObj;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.ActiveRoundListWindow;
import com.torvanex.game.ui.custom.ActiveRoundWindow;
import com.torvanex.game.ui.custom.QuickFightWindow;
import com.torvanex.game.ui.custom.RoundInfoWindow;
import com.torvanex.game.ui.custom.RoundWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageInterface so the network layer can pass incoming dungeon messages to
 * readStream; it has no instance fields, so all lasting state lives in Param, ResourceQueueManager
 * and the windows.
 */
public class NetDungeon implements MessageInterface {

	/**
	 * Shared instance for getInstance; stays null until the first call creates it.
	 */
	private static NetDungeon netDungeon;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static NetDungeon getInstance() {
		if (netDungeon == null) {
			netDungeon = new NetDungeon();
		}
		return netDungeon;
	}
	
	@Override
	public void readStream(DataInputStream dis) {
		try {
			byte typeID = dis.readByte();
			DebugLog.INFO.println("NetDungeon Message ID = " + typeID + "  " + "SystemTime = " + System.currentTimeMillis());

			if (typeID == MessageDos.CSPT_DUNGEON_CHANGECUSTOMSTATE) {
				// The status byte comes before the list. The list is read in full whatever the
				// status, so the stream stays aligned, but it is applied below only when the
				// status is 0.
				byte retVal = dis.readByte();	 //[0回复  1失败]

				List<UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE>();
				
				// Every list in these messages is a 4-byte count followed by that many entries; a
				// count of 0 gives an empty list and the loop body never runs.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE CHANGECUSTOMSTATE = new UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE();
					CHANGECUSTOMSTATE.dungeonId = dis.readInt();	
					CHANGECUSTOMSTATE.customId = dis.readInt();	
					CHANGECUSTOMSTATE.state = dis.readByte();	//0	未完成  1	未开始  2	已完成  3	已开启
					customList.add(CHANGECUSTOMSTATE);
				}
				// Only a success status changes local state; a status of 1 discards the decoded
				// list.
				if (retVal==0) {
					for (int i = 0; i < customList.size(); i++) {
						UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE CHANGECUSTOMSTATE = customList.get(i);
						
						// Each entry is matched by dungeon ID against Param.dungeonMap, using a
						// boxed Integer key. If the map is null or the dungeon is not cached, the
						// entry is skipped without any message.
						if(Param.getInstance().dungeonMap != null && Param.getInstance().dungeonMap.containsKey(new Integer(CHANGECUSTOMSTATE.dungeonId)) ) {
							DungeonObj dungeon = (DungeonObj) Param.getInstance().dungeonMap.get(new Integer(CHANGECUSTOMSTATE.dungeonId));
							// Linear search over the cached dungeon's stages; the first stage with
							// a matching custom ID gets the new state and the search stops.
							// Example: an entry with dungeonId 5, customId 12 and state 2 finds
							// dungeon 5 and sets state 2 on its stage 12; if dungeon 5 has no
							// stage 12, nothing changes.
							for(int j = 0; j < dungeon.getCustomNum(); j++) {
								DungeonCustom custom = (DungeonCustom) dungeon.getCustomList().get(j);
								if(custom.getCustomId() == CHANGECUSTOMSTATE.customId) {
									custom.setCustomState(CHANGECUSTOMSTATE.state);
									break;
								}
							}
						}
					}
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_CUSTOMDETAILINFO) {
				// This branch reads the whole stage detail message into discarded values and local
				// lists only. The reads are still needed so the message is consumed in wire order,
				// and no shared state or window is changed here.
				dis.readByte();	 //请求消息状态 [0回复  1失败]
				dis.readInt();	//永远为-1  
				dis.readInt();	 //战斗模版id
				dis.readInt();	//  商队id
				// readUTF reads a 2-byte length and then that many modified UTF-8 bytes, so these
				// unnamed strings must still be read to reach the next int.
				dis.readUTF();	
				dis.readInt();	 //行走格子数
				dis.readInt();	//  掉落商品id
				dis.readUTF();	
				dis.readUTF();	 //本任务描述
				dis.readUTF();	 //其他任务描述
				dis.readInt();  //成功条件 0 玩家士兵存活武将血量达标  1敌方武将全灭
				dis.readInt();	//  目标武将血量
				dis.readInt();	//目标生存数量
				dis.readInt();	//扫荡消耗内力
				dis.readInt();	//最小掉落木材
				dis.readInt();	//最大掉落木材
				dis.readInt();	//最小掉落银两
				dis.readInt();	//最大掉落银两
				dis.readInt();
				// Each bonus entry is ten 4-byte ints, so it takes 40 bytes on the wire after the
				// list's count.
				List<UST_SOLDIERADD_DUNGEON_CUSTOMDETAILINFO> soldierAdd = new ArrayList<UST_SOLDIERADD_DUNGEON_CUSTOMDETAILINFO>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERADD_DUNGEON_CUSTOMDETAILINFO CUSTOMDETAILINFO = new UST_SOLDIERADD_DUNGEON_CUSTOMDETAILINFO();
					CUSTOMDETAILINFO.id = dis.readInt();	
					CUSTOMDETAILINFO.hpadd = dis.readInt();	//兵种血量加成
					CUSTOMDETAILINFO.atkadd = dis.readInt();	//兵种攻击加成
					CUSTOMDETAILINFO.defadd = dis.readInt();	//兵种防御加成
					CUSTOMDETAILINFO.herovio = dis.readInt();	//暴击率
					CUSTOMDETAILINFO.herodes = dis.readInt();	//破盾
					CUSTOMDETAILINFO.herores = dis.readInt();	//闪避
					CUSTOMDETAILINFO.heroten = dis.readInt();	//韧性
					CUSTOMDETAILINFO.herodod = dis.readInt();	//破闪
					CUSTOMDETAILINFO.herotar = dis.readInt();	//格挡
					soldierAdd.add(CUSTOMDETAILINFO);
				}
				
				List<UST_SOLDIERLIST_DUNGEON_CUSTOMDETAILINFO> soldierList = new ArrayList<UST_SOLDIERLIST_DUNGEON_CUSTOMDETAILINFO>();
				
				// The same size variable is reused for each list; each count is read right before
				// its own entries.
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLIST_DUNGEON_CUSTOMDETAILINFO CUSTOMDETAILINFO = new UST_SOLDIERLIST_DUNGEON_CUSTOMDETAILINFO();
					// Type and grid position are single signed bytes, so each unit entry takes 7
					// bytes: 1 type, 4 ID, 1 x, 1 y.
					CUSTOMDETAILINFO.type = dis.readByte();	//[1军师  2武将  3士兵]
					CUSTOMDETAILINFO.id = dis.readInt();	
					CUSTOMDETAILINFO.x = dis.readByte();	//格子位置sn
					CUSTOMDETAILINFO.y = dis.readByte();	
					soldierList.add(CUSTOMDETAILINFO);
				}
				
				// Each hero entry mixes bytes, ints and two strings in a fixed order. The reads
				// must match the server's widths exactly: reading atkType as an int, for example,
				// would misread every later field of this and all following entries.
				List<UST_HERODETAILLIST_DUNGEON_CUSTOMDETAILINFO> heroDetailList = new ArrayList<UST_HERODETAILLIST_DUNGEON_CUSTOMDETAILINFO>();
				
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_HERODETAILLIST_DUNGEON_CUSTOMDETAILINFO CUSTOMDETAILINFO = new UST_HERODETAILLIST_DUNGEON_CUSTOMDETAILINFO();
					CUSTOMDETAILINFO.id = dis.readInt();	//武将TID
					CUSTOMDETAILINFO.name = dis.readUTF();	//武将名
					CUSTOMDETAILINFO.atkType = dis.readByte();	//1	单个2横排	3竖排	4十字	5斜叉	6	全屏	7	一字	8	对角	9	3*3	10	5*5
					CUSTOMDETAILINFO.attackType = dis.readByte();	//1direct2	long3	zidan
					CUSTOMDETAILINFO.atk = dis.readInt();	//攻击力
					CUSTOMDETAILINFO.defType = dis.readByte();	//defencetype
					CUSTOMDETAILINFO.def = dis.readInt();	
					CUSTOMDETAILINFO.hp = dis.readInt();	
					CUSTOMDETAILINFO.critOdds = dis.readInt();	
					CUSTOMDETAILINFO.atkDistanceX = dis.readInt();	
					CUSTOMDETAILINFO.atkDistanceY = dis.readInt();	
					CUSTOMDETAILINFO.atkSpeed = dis.readInt();	
					CUSTOMDETAILINFO.moveSpeed = dis.readInt();	//移动速度
					CUSTOMDETAILINFO.needAreaX = dis.readInt();	
					CUSTOMDETAILINFO.needAreaY = dis.readInt();	
					CUSTOMDETAILINFO.skillId1 = dis.readInt();	//技能id1
					CUSTOMDETAILINFO.skillId2 = dis.readInt();	//技能id2
					CUSTOMDETAILINFO.skillId3 = dis.readInt();	//技能id3
					CUSTOMDETAILINFO.beKilledDropoutWood = dis.readInt();	//木材掉落基数
					CUSTOMDETAILINFO.beKilledDropoutWoodOdds = dis.readInt();	//木材掉落概率
					CUSTOMDETAILINFO.beKilledDropoutSliver = dis.readInt();	//银两掉落基数
					CUSTOMDETAILINFO.beKilledDropoutSliverOdds = dis.readInt();	//银两掉落概率
					CUSTOMDETAILINFO.AnuId = dis.readInt();	//武将动画ID
					// PngId is a string on the wire, unlike the int icon and flying-object image
					// IDs around it.
					CUSTOMDETAILINFO.PngId = dis.readUTF();	//武将png资源ID
					CUSTOMDETAILINFO.iconId = dis.readInt();	//武将icon资源ID
					CUSTOMDETAILINFO.bigiconId = dis.readInt();	//武将iconBig资源ID
					CUSTOMDETAILINFO.modelWidth = dis.readInt();	//武将原地攻击模型宽度
					CUSTOMDETAILINFO.modelHeight = dis.readInt();	//武将原地攻击模型高度
					CUSTOMDETAILINFO.attackframe = dis.readInt();	//远程武器攻击时发射的帧
					CUSTOMDETAILINFO.hFlyAnuId = dis.readInt();	//飞行物动画ID
					CUSTOMDETAILINFO.hFlyPngId = dis.readInt();	//飞行物PNGID
					CUSTOMDETAILINFO.hFlyPngX = dis.readInt();	//飞行物PNGX值
					CUSTOMDETAILINFO.hFlyPngY = dis.readInt();	//飞行物PNGY值
					CUSTOMDETAILINFO.hFlyHeight = dis.readInt();	//飞行物飞行的高度
					CUSTOMDETAILINFO.hFlySpeed = dis.readInt();	//飞行速度
					CUSTOMDETAILINFO.hFlyAngle = dis.readInt();	//飞行角度
					CUSTOMDETAILINFO.pngWidth = dis.readInt();	//png宽度
					CUSTOMDETAILINFO.pngHeight = dis.readInt();	//png高度
					CUSTOMDETAILINFO.herovio = dis.readInt();	//hit
					CUSTOMDETAILINFO.herodes = dis.readInt();	//destry
					CUSTOMDETAILINFO.herores = dis.readInt();	//resist
					CUSTOMDETAILINFO.heroten = dis.readInt();	//tenacity
					CUSTOMDETAILINFO.herodod = dis.readInt();	//dodge
					CUSTOMDETAILINFO.herotar = dis.readInt();	//target
					CUSTOMDETAILINFO.heroang = dis.readInt();	//angry
					CUSTOMDETAILINFO.heroColor = dis.readInt();	//quality
					heroDetailList.add(CUSTOMDETAILINFO);
				}

				// These trailing fields come after all three lists, so they are reached only once
				// every list entry has been consumed.
				dis.readInt();	//敌人血量

				dis.readInt();	//地图模板ID
				dis.readInt();	//地图模板子ID
				dis.readUTF();	//背景图x
			} else if (typeID == MessageDos.CSPT_DUNGEON_CUSTOMEND) {
				// The battle-end reply carries status, dungeon, stage, result and two resource
				// amounts, then two unit lists with the same 8-byte entry layout that
				// sendReplyPacket_dungeon_customend writes: type byte, ID int, x, y and flag
				// bytes.
				dis.readByte();	 //请求消息状态 [0回复  1失败]
				dis.readInt();	 //副本ID
				dis.readInt();	 //关卡ID
				dis.readInt();	 //是否成功0失败1成功
				dis.readInt();	 //获取木材
				dis.readInt();	 //获取银两
				
				List<UST_SOLDIERLISTBACK_DUNGEON_CUSTOMEND> soldierListBack = new ArrayList<UST_SOLDIERLISTBACK_DUNGEON_CUSTOMEND>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_SOLDIERLISTBACK_DUNGEON_CUSTOMEND CUSTOMEND = new UST_SOLDIERLISTBACK_DUNGEON_CUSTOMEND();
					CUSTOMEND.type = dis.readByte();	//[1军师  2武将  3士兵]
					CUSTOMEND.id = dis.readInt();	
					CUSTOMEND.x = dis.readByte();	
					CUSTOMEND.y = dis.readByte();	
					CUSTOMEND.flag = dis.readByte();	//[0没死   1死了]
					soldierListBack.add(CUSTOMEND);
				}
				
				List<UST_TARGETSOLDIERLISTBACK_DUNGEON_CUSTOMEND> targetSoldierListBack = new ArrayList<UST_TARGETSOLDIERLISTBACK_DUNGEON_CUSTOMEND>();
				
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TARGETSOLDIERLISTBACK_DUNGEON_CUSTOMEND CUSTOMEND = new UST_TARGETSOLDIERLISTBACK_DUNGEON_CUSTOMEND();
					CUSTOMEND.type = dis.readByte();	//[1军师  2武将  3士兵]
					CUSTOMEND.id = dis.readInt();	
					CUSTOMEND.x = dis.readByte();	
					CUSTOMEND.y = dis.readByte();	
					CUSTOMEND.flag = dis.readByte();	//[0没死   1死了]
					targetSoldierListBack.add(CUSTOMEND);
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_COURSEINFO) {
				// Reads a course header and two lists, then rebuilds the reward queue from the
				// item list.
				dis.readByte();	 //请求消息状态 [0回复  1失败]
				dis.readInt();	 //地图ID
				dis.readInt();	 //商队ID
				dis.readUTF();	 //关卡说明
				// The course header fields are read only to move past them; the lists follow.
				dis.readInt();	 //商队距离
				
				List<UST_CUSTOMLIST_DUNGEON_COURSEINFO> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_COURSEINFO>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_CUSTOMLIST_DUNGEON_COURSEINFO COURSEINFO = new UST_CUSTOMLIST_DUNGEON_COURSEINFO();
					COURSEINFO.courseId = dis.readInt();	//商队ID
					COURSEINFO.courseDifficulty = dis.readInt();	//商队难度系数
					COURSEINFO.courseStart = dis.readInt();	//商队出发时间
					COURSEINFO.moveNum = dis.readInt();	//商队移动格数
					COURSEINFO.desc = dis.readUTF();	//描述
					COURSEINFO.openState = dis.readInt();	//状态 0进行中 1商队死 2普通结束 3重伤结束
					customList.add(COURSEINFO);
				}
				
				List<UST_ITEMLIST_DUNGEON_COURSEINFO> itemList = new ArrayList<UST_ITEMLIST_DUNGEON_COURSEINFO>();
				
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ITEMLIST_DUNGEON_COURSEINFO COURSEINFO = new UST_ITEMLIST_DUNGEON_COURSEINFO();
					COURSEINFO.courseId = dis.readInt();	//商队ID
					COURSEINFO.customID = dis.readInt();	//掉落关卡id
					COURSEINFO.itemid = dis.readInt();	//物品ID
					COURSEINFO.itemName = dis.readUTF();	//物品名称
					COURSEINFO.itemtype = dis.readInt();	//物品类型
					COURSEINFO.level = dis.readInt();	//物品等级
					COURSEINFO.trait = dis.readInt();	//物品资质
					COURSEINFO.sellable = dis.readInt();	//物品是否出售
					COURSEINFO.num = dis.readInt();	//物品数量
					COURSEINFO.currentIntensify = dis.readInt();	//物品当前强化等级
					COURSEINFO.atk = dis.readInt();	//物品攻击加成
					COURSEINFO.def = dis.readInt();	//物品防御加成
					COURSEINFO.hp = dis.readInt();	//物品血量加成
					COURSEINFO.icon = dis.readInt();	//物品icon图片ID
					COURSEINFO.itempropertydesc = dis.readUTF();	//物品属性描述
					COURSEINFO.itemdesc = dis.readUTF();	//物品描述
					itemList.add(COURSEINFO);
				}
				
				// This int comes after both lists and is read so the whole message is consumed
				// before the queue is rebuilt.
				dis.readInt();	//商队
				
				// Both clears run before any item is added, even when the item list is empty, so
				// an empty reply leaves the reward queue empty and no items from an earlier reply
				// remain.
				ResourceQueueManager.getInstance().cleanDesList();
				ResourceQueueManager.getInstance().removeAllRewardItem();
				
				for (int i = 0; i < itemList.size(); i++) {
					UST_ITEMLIST_DUNGEON_COURSEINFO CUSTOMINFO = itemList.get(i);
					// Null entries and entries with an item ID of 0 or below are skipped. Example:
					// items with IDs 301, 0 and 305 queue two PackageObjects.
					if(CUSTOMINFO == null) { continue; }
					if(CUSTOMINFO.itemid > 0) {
						// Each queued item gets a new PackageObject filled field by field from the
						// decoded entry, then is handed to ResourceQueueManager in list order.
						PackageObject pk = new PackageObject();					
						pk.setCourseId(CUSTOMINFO.courseId);
						pk.setItemid(CUSTOMINFO.itemid);
						pk.setItemname(CUSTOMINFO.itemName);
						pk.setItemttype(CUSTOMINFO.itemtype);
						pk.setNeedLevel(CUSTOMINFO.level);
						pk.setTrait(CUSTOMINFO.trait);
						pk.setSellable(CUSTOMINFO.sellable);
						pk.setCount(CUSTOMINFO.num);
						pk.setIntensityNum(CUSTOMINFO.currentIntensify);
						pk.setAtk(CUSTOMINFO.atk);
						pk.setDef(CUSTOMINFO.def);
						pk.setHp(CUSTOMINFO.hp);
						pk.setIcon(CUSTOMINFO.icon);
						pk.setDescription(CUSTOMINFO.itemdesc);
						pk.setPropertyDescription(CUSTOMINFO.itempropertydesc);
						ResourceQueueManager.getInstance().addItem(pk);
					}
				}
				
				
			} else if (typeID == MessageDos.CSPT_DUNGEON_CUSTOMBOSSINFO) {
				// Both boss lists are decoded into locals only; the branch ends without updating
				// Param, ResourceQueueManager or any window.
				dis.readByte();	 //请求消息状态 [0回复  1失败]

				List<UST_CUSTOMLIST_DUNGEON_CUSTOMBOSSINFO> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_CUSTOMBOSSINFO>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_CUSTOMLIST_DUNGEON_CUSTOMBOSSINFO CUSTOMBOSSINFO = new UST_CUSTOMLIST_DUNGEON_CUSTOMBOSSINFO();
					CUSTOMBOSSINFO.dungeonId = dis.readInt();	//活动ID
					CUSTOMBOSSINFO.dungeonNameIconId = dis.readUTF();	//活动名字
					CUSTOMBOSSINFO.customId = dis.readInt();	//关卡ID
					CUSTOMBOSSINFO.customLevel = dis.readInt();	//关卡等级
					CUSTOMBOSSINFO.customName = dis.readUTF();	//关卡名字key
					CUSTOMBOSSINFO.customPng = dis.readUTF();	//关卡PNGID
					CUSTOMBOSSINFO.customAnu = dis.readInt();	//关卡ANUID
					CUSTOMBOSSINFO.customDescribe = dis.readUTF();	//描述key
					CUSTOMBOSSINFO.customType = dis.readInt();	//关卡类型
					CUSTOMBOSSINFO.customNameIconID = dis.readUTF();	//关卡名称Icon
					CUSTOMBOSSINFO.state = dis.readByte();	//0	未完成  1	未开始  2	已完成  3	已开启
					CUSTOMBOSSINFO.star = dis.readInt();	//双星
					CUSTOMBOSSINFO.maxStar = dis.readInt();	//满星
					CUSTOMBOSSINFO.course = dis.readInt();	//商队ID
					CUSTOMBOSSINFO.courseCurrent = dis.readInt();	//出发步数
					CUSTOMBOSSINFO.courseMoney = dis.readInt();	//商队时间是否加速
					CUSTOMBOSSINFO.bossPng = dis.readInt();
					customList.add(CUSTOMBOSSINFO);
				}
				
				List<UST_ITEMLIST_DUNGEON_CUSTOMBOSSINFO> itemList = new ArrayList<UST_ITEMLIST_DUNGEON_CUSTOMBOSSINFO>();
				
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ITEMLIST_DUNGEON_CUSTOMBOSSINFO CUSTOMBOSSINFO = new UST_ITEMLIST_DUNGEON_CUSTOMBOSSINFO();
					CUSTOMBOSSINFO.customID = dis.readInt();	//掉落关卡id
					CUSTOMBOSSINFO.itemid = dis.readInt();	//物品ID
					CUSTOMBOSSINFO.itemName = dis.readUTF();	//物品名称
					CUSTOMBOSSINFO.itemtype = dis.readInt();	//物品类型
					CUSTOMBOSSINFO.level = dis.readInt();	//物品等级
					CUSTOMBOSSINFO.trait = dis.readInt();	//物品资质
					CUSTOMBOSSINFO.sellable = dis.readInt();	//物品是否出售
					CUSTOMBOSSINFO.num = dis.readInt();	//物品数量
					CUSTOMBOSSINFO.currentIntensify = dis.readInt();	//物品当前强化等级
					CUSTOMBOSSINFO.atk = dis.readInt();	//物品攻击加成
					CUSTOMBOSSINFO.def = dis.readInt();	//物品防御加成
					CUSTOMBOSSINFO.hp = dis.readInt();	//物品血量加成
					CUSTOMBOSSINFO.icon = dis.readInt();	//物品icon图片ID
					CUSTOMBOSSINFO.itempropertydesc = dis.readUTF();	//物品属性描述
					CUSTOMBOSSINFO.itemdesc = dis.readUTF();	//物品描述
					itemList.add(CUSTOMBOSSINFO);
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_COMBATQUICK) {
				
				// This message has no status byte; it starts directly with the result count.
				List<UST_RETURNMSG_DUNGEON_COMBATQUICK> returnMsg = new ArrayList<UST_RETURNMSG_DUNGEON_COMBATQUICK>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_RETURNMSG_DUNGEON_COMBATQUICK COMBATQUICK = new UST_RETURNMSG_DUNGEON_COMBATQUICK();
					COMBATQUICK.cIndex = dis.readInt();	//关卡索引
					COMBATQUICK.itemid = dis.readInt();	//物品ID
					returnMsg.add(COMBATQUICK);
				}
				
				// The multiplier follows the last result entry on the wire, so it can only be read
				// after the loop.
				int rewardBei = dis.readInt();	//服务端倍率
				
				// Window 92 is cast to QuickFightWindow. If that window is not open, the results
				// and multiplier are dropped. If the registered window has another type, the cast
				// throws and the outer catch prints it.
				QuickFightWindow rWindow = (QuickFightWindow) Windows.getInstance().getWindowByID(92);
				if(rWindow != null) {
					rWindow.updateQuickFightData(returnMsg, rewardBei);
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_ALLSTARREW) {
				// Only the dungeon ID is read; no state changes for this message.
				dis.readInt();	//副本ID
				
			} else if (typeID == MessageDos.CSPT_DUNGEON_DUNGEONLIST) {
				// Dungeon list entries are decoded first and then merged into the cached list
				// below.
				List<UST_DUNGEONLIST_DUNGEON_DUNGEONLIST> dungeonList = new ArrayList<UST_DUNGEONLIST_DUNGEON_DUNGEONLIST>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_DUNGEONLIST_DUNGEON_DUNGEONLIST DUNGEONLIST = new UST_DUNGEONLIST_DUNGEON_DUNGEONLIST();
					DUNGEONLIST.dungeonId = dis.readInt();	//活动ID
					DUNGEONLIST.dungeonIcon = dis.readInt();	//活动Icon
					DUNGEONLIST.dungeonName = dis.readUTF();
					DUNGEONLIST.state = dis.readByte();	//0	已完成  1	可挑战  2	未开启
					DUNGEONLIST.dungeonType = dis.readInt();	//22正常活动  23双倍掉落活动
					DUNGEONLIST.desc1 = dis.readUTF();	//三星第一个条件
					DUNGEONLIST.desc2 = dis.readUTF();	//三星第二个条件
					DUNGEONLIST.desc3 = dis.readUTF();	//三星第三个条件
					DUNGEONLIST.count = dis.readInt();	//可参与次数
					DUNGEONLIST.gold = dis.readInt();
					dungeonList.add(DUNGEONLIST);
				}
				// The cached list is created on first use and then merged by dungeon ID rather
				// than replaced.
				if(Param.getInstance().dungeonList == null) {
					Param.getInstance().dungeonList = new ArrayList<UST_DUNGEONLIST_DUNGEON_DUNGEONLIST>();
				}
				
				// A known ID overwrites its slot in place, keeping list order, and a new ID is
				// appended. Example: cached IDs [1, 2, 3] and reply IDs [2, 4] give [1, 2 (new
				// data), 3, 4]. Cached entries missing from the reply stay.
				for (int i = 0; i < dungeonList.size(); i++) {
					UST_DUNGEONLIST_DUNGEON_DUNGEONLIST dungeon = dungeonList.get(i);
					boolean bFind = false;
					for (int j = 0; j < Param.getInstance().dungeonList.size(); j++) {
						UST_DUNGEONLIST_DUNGEON_DUNGEONLIST temp = (UST_DUNGEONLIST_DUNGEON_DUNGEONLIST) Param.getInstance().dungeonList.get(j);
						// Null slots in the cached list are skipped during matching and never
						// replaced.
						if(temp == null) {continue;}
						if(temp.dungeonId == dungeon.dungeonId) {
							bFind = true;
							Param.getInstance().dungeonList.set(j, dungeon);
							break;
						}
					}
					if(!bFind) {
						Param.getInstance().dungeonList.add(dungeon);
					}
				}
				// Window 55 is refreshed only after the merge so it reads the updated
				// Param.dungeonList; both update calls run in this order.
				RoundWindow rWindow = (RoundWindow) Windows.getInstance().getWindowByID(55);
				if(rWindow != null) {
					rWindow.updateDungoenData();
					rWindow.updateDungeonList();
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_CUSTOMLIST) {

				List<UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_CUSTOMLIST_DUNGEON_CUSTOMLIST CUSTOMLIST = new UST_CUSTOMLIST_DUNGEON_CUSTOMLIST();
					CUSTOMLIST.dungeonId = dis.readInt();	//活动ID
					CUSTOMLIST.customId = dis.readInt();	//关卡ID
					CUSTOMLIST.customLevel = dis.readInt();	//关卡等级
					CUSTOMLIST.customName = dis.readUTF();	//关卡名字key
					CUSTOMLIST.customPng = dis.readUTF();	//关卡图标ID
					CUSTOMLIST.state = dis.readByte();	//0	未完成  1	未开始  2	已完成  3	已开启
					CUSTOMLIST.star = dis.readInt();	//双星信息
					CUSTOMLIST.maxStar = dis.readInt();	//满星信息
					CUSTOMLIST.pointX = dis.readInt();	//关卡x坐标
					CUSTOMLIST.pointY = dis.readInt();	//关卡y坐标
					CUSTOMLIST.customDesc = dis.readUTF();	//关卡描述
					customList.add(CUSTOMLIST);
				}
				
				// Same merge as the dungeon list, but keyed by customId: a matching stage is
				// replaced in place, and a new one is appended.
				if(Param.getInstance().customList == null) {
					Param.getInstance().customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
				}
				for (int i = 0; i < customList.size(); i++) {
					UST_CUSTOMLIST_DUNGEON_CUSTOMLIST custom = (UST_CUSTOMLIST_DUNGEON_CUSTOMLIST) customList.get(i);
					boolean bFind = false;
					for (int j = 0; j < Param.getInstance().customList.size(); j++) {
						UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = (UST_CUSTOMLIST_DUNGEON_CUSTOMLIST) Param.getInstance().customList.get(j);
						if(temp == null) {continue;}
						if(temp.customId == custom.customId) {
							Param.getInstance().customList.set(j,custom);
							bFind = true;
							break;
						}
					}
					if(!bFind) {
						Param.getInstance().customList.add(custom);
					}
				}
				// Windows 55 and 56 are refreshed independently, each only if it is open.
				RoundWindow rWindow = (RoundWindow) Windows.getInstance().getWindowByID(55);
				if(rWindow != null) {
					rWindow.updateRoundInfo();
				}
				
				RoundInfoWindow riWindow = (RoundInfoWindow) Windows.getInstance().getWindowByID(56);
				if(riWindow != null) {
					riWindow.updateStar();
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_COURSELIST) {
				// Three header ints come before the course count. The quick-combat flag is used
				// only if a new window has to be created.
				int currentCourseID = dis.readInt();	//当前商队ID
				int targetCourseID = dis.readInt();	//目标商队ID
				int isQuickCombat = dis.readInt();	//是否可扫荡 1	可扫荡  2	不可扫荡
				
				List<UST_CUSTOMLIST_DUNGEON_COURSELIST> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_COURSELIST>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					// Each course entry ends with six reward slots of the same shape: int ID, UTF
					// name, int count, int icon, int trait. All six are always on the wire.
					UST_CUSTOMLIST_DUNGEON_COURSELIST COURSELIST = new UST_CUSTOMLIST_DUNGEON_COURSELIST();
					COURSELIST.dungeonId = dis.readInt();	//活动ID
					COURSELIST.customId = dis.readInt();	//关卡ID
					COURSELIST.courseId = dis.readInt();	//商队ID
					COURSELIST.courseIcon = dis.readUTF();	//商队图片ID
					COURSELIST.courseCloseIcon = dis.readUTF();	//商队关闭图片ID
					COURSELIST.courseName = dis.readUTF();	//商队名称
					COURSELIST.openLevel = dis.readInt();	//商队开启等级
					COURSELIST.courseFightNum = dis.readInt();
					COURSELIST.moveNum = dis.readInt();
					COURSELIST.openState = dis.readInt();
					COURSELIST.mainCityExp = dis.readInt();
					COURSELIST.heroExp = dis.readInt();
					COURSELIST.money = dis.readInt();	//商队银两奖励
					COURSELIST.jungong = dis.readInt();	//商队军功奖励
					COURSELIST.hun = dis.readInt();	//商队魂经验奖励
					COURSELIST.itemid1 = dis.readInt();	//商队物品奖励1
					COURSELIST.itemName1 = dis.readUTF();	//商队物品奖励1名称
					COURSELIST.itemnum1 = dis.readInt();	//商队物品奖励1数量
					COURSELIST.itemicon1 = dis.readInt();	//商队物品奖励1Icon
					COURSELIST.itemtrait1 = dis.readInt();	//商队物品奖励1资质
					COURSELIST.itemid2 = dis.readInt();	//商队物品奖励2
					COURSELIST.itemName2 = dis.readUTF();	//商队物品奖励2名称
					COURSELIST.itemnum2 = dis.readInt();	//商队物品奖励2数量
					COURSELIST.itemicon2 = dis.readInt();	//商队物品奖励2Icon
					COURSELIST.itemtrait2 = dis.readInt();	//商队物品奖励2资质
					COURSELIST.itemid3 = dis.readInt();	//商队物品奖励3
					COURSELIST.itemName3 = dis.readUTF();	//商队物品奖励3名称
					COURSELIST.itemnum3 = dis.readInt();	//商队物品奖励3数量
					COURSELIST.itemicon3 = dis.readInt();	//商队物品奖励3Icon
					COURSELIST.itemtrait3 = dis.readInt();	//商队物品奖励3资质
					COURSELIST.itemid4 = dis.readInt();	//商队物品奖励4
					COURSELIST.itemName4 = dis.readUTF();	//商队物品奖励4名称
					COURSELIST.itemnum4 = dis.readInt();	//商队物品奖励4数量
					COURSELIST.itemicon4 = dis.readInt();	//商队物品奖励4Icon
					COURSELIST.itemtrait4 = dis.readInt();	//商队物品奖励4资质
					COURSELIST.itemid5 = dis.readInt();	//商队物品奖励5
					COURSELIST.itemName5 = dis.readUTF();	//商队物品奖励5名称
					COURSELIST.itemnum5 = dis.readInt();	//商队物品奖励5数量
					COURSELIST.itemicon5 = dis.readInt();	//商队物品奖励5Icon
					COURSELIST.itemtrait5 = dis.readInt();	//商队物品奖励5资质
					COURSELIST.itemid6 = dis.readInt();	//商队物品奖励6
					COURSELIST.itemName6 = dis.readUTF();	//商队物品奖励6名称
					COURSELIST.itemnum6 = dis.readInt();	//商队物品奖励6数量
					COURSELIST.itemicon6 = dis.readInt();	//商队物品奖励6Icon
					COURSELIST.itemtrait6 = dis.readInt();	//商队物品奖励6资质
					customList.add(COURSELIST);
				}
				// The current and target course IDs are stored in static fields before any window
				// work, so they are set even when the list is empty.
				RoundInfoWindow.currentCourseID = currentCourseID;
				RoundInfoWindow.targetCourseID = targetCourseID;
				// An empty list changes no window. Otherwise an open window 56 gets the new list;
				// if it is not open, a new RoundInfoWindow 56 is built with the list and the
				// quick-combat flag, registered, and made the current frame.
				if(customList != null && !customList.isEmpty()) {
					RoundInfoWindow rWindow = (RoundInfoWindow) Windows.getInstance().getWindowByID(56);
					if(rWindow != null) {
						rWindow.updateCustomList(customList);
					}else {
						RoundInfoWindow rWindow1 = new RoundInfoWindow(56, customList, isQuickCombat);
						Windows.getInstance().addWindows(rWindow1);
						ManageWindow.getManageWindow().setCurrentFrame(rWindow1);
					}
				}
			} else if (typeID == MessageDos.CSPT_DUNGEON_DUNGEONHDINFO) {
				// Entries use the dungeon-list layout plus six timing and art fields, read in this
				// order.
				List<UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO> dungeonList = new ArrayList<UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO>();
				
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO DUNGEONHDINFO = new UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO();
					DUNGEONHDINFO.dungeonId = dis.readInt();	//活动ID
					DUNGEONHDINFO.dungeonIcon = dis.readInt();	//活动Icon
					DUNGEONHDINFO.dungeonName = dis.readUTF();
					DUNGEONHDINFO.state = dis.readByte();	//0	已完成  1	可挑战  2	未开启
					DUNGEONHDINFO.dungeonType = dis.readInt();	//22正常活动  23双倍掉落活动
					DUNGEONHDINFO.desc1 = dis.readUTF();	//三星第一个条件
					DUNGEONHDINFO.desc2 = dis.readUTF();	//三星第二个条件
					DUNGEONHDINFO.desc3 = dis.readUTF();	//三星第三个条件
					DUNGEONHDINFO.count = dis.readInt();	//可参与次数
					DUNGEONHDINFO.gold = dis.readInt();
					DUNGEONHDINFO.beginTimeType = dis.readInt();	//活动开启关闭时间类型
					DUNGEONHDINFO.beginTime = dis.readInt();	//活动开启关闭时间
					DUNGEONHDINFO.cdTime = dis.readInt();	//活动cd刷新时间
					DUNGEONHDINFO.cdGold = dis.readInt();	//活动cd刷新消耗元宝
					DUNGEONHDINFO.dungeonAnu = dis.readInt();	//活动动画ID
					DUNGEONHDINFO.dungeonPng = dis.readUTF();	//活动图片
					dungeonList.add(DUNGEONHDINFO);
				}
				
				// The decoded list replaces ActiveRoundWindow's static list outright, unlike the
				// merge used for the plain dungeon list.
				ActiveRoundWindow.dungeonList = dungeonList;
				
				// times arrive in seconds, timers take milliseconds
				for (int i = 0; i < dungeonList.size(); i++) {
					UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO DUNGEONHDINFO = dungeonList.get(i);
					// Two countdown timers are built, started at once, and stored in Param under
					// the dungeon ID, one for the refresh cooldown and one for the open/close
					// time. Example: a cdTime of 90 gives a 90000 ms countdown.
					CountdownTimer cdRefreshTimer = new CountdownTimer(DUNGEONHDINFO.cdTime * 1000);
					cdRefreshTimer.start();
					Param.getInstance().activeCdRefreshTime.put(DUNGEONHDINFO.dungeonId, cdRefreshTimer);
					
					CountdownTimer cdOpenAndCloseTimer = new CountdownTimer(DUNGEONHDINFO.beginTime * 1000);
					cdOpenAndCloseTimer.start();
					Param.getInstance().activeOpenTime.put(DUNGEONHDINFO.dungeonId, cdOpenAndCloseTimer);
				}
				
				// Window 193 is refreshed if open; this does not affect the window chain below.
				ActiveRoundListWindow arlWindow = (ActiveRoundListWindow) Windows.getInstance().getWindowByID(193);
				if(arlWindow != null) {
					arlWindow.updateDungeonInfo();
				}
				
				// Fallback chain: window 56 is updated if open; otherwise window 192 is updated if
				// open; otherwise a new ActiveRoundWindow 192 is created, registered and made the
				// current frame. So this reply can open a window by itself.
				RoundInfoWindow rWindow = (RoundInfoWindow) Windows.getInstance().getWindowByID(56);
				if(rWindow != null) {
					rWindow.updateActiveRoundFight();
				}else {
					ActiveRoundWindow arWindow = (ActiveRoundWindow) Windows.getInstance().getWindowByID(192);
					if(arWindow != null) {
						arWindow.updateFightCount();
					}else {
						arWindow = new ActiveRoundWindow(192);
						Windows.getInstance().addWindows(arWindow);
						ManageWindow.getManageWindow().setCurrentFrame(arWindow);
					}
				}
			}
		} catch (Exception e) {
			// Catches every exception, including failed casts and null state, so a bad message
			// never leaves readStream. The stack trace is its only record.
			e.printStackTrace();
		}
	}

	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_changecustomstate(byte param) {
		try {
			NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_CHANGECUSTOMSTATE);
			
			// addPacket takes no arguments, so the packet it queues is the one set up by the
			// preceding getDOS call. Each send method keeps getDOS, its writes and addPacket
			// together in that order.
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		// Returns 0 whether or not the send succeeded; a failure shows only as a debug log line.
		return 0;
	}
	
	/**
	 * @param dungeonid int
	 * @param customid int
	 * @param courseId int
	 * @return int
	 */
	public int sendReplyPacket_dungeon_customdetailinfo(int dungeonid, int customid, int courseId, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_CUSTOMDETAILINFO);
			dos.writeInt(dungeonid);
			dos.writeInt(customid);
			dos.writeInt(courseId);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Reports a finished battle: dungeon and stage ints, result byte, wood and silver ints, then
	 * the player and target unit lists. Each list is a count followed by 8 bytes per unit. A null
	 * list is sent as count 0, the same as an empty one. Example: two player units add 4 + 16 = 20
	 * bytes.
	 */
	public int sendReplyPacket_dungeon_customend(int dungeonId, int customid, byte state, int wood, int sliver,List<UST_SOLDIERLIST_DUNGEON_CUSTOMEND> soldierList,List<UST_TARGETSOLDIERLIST_DUNGEON_CUSTOMEND> targetSoldierList, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_CUSTOMEND);
			dos.writeInt(dungeonId);
			dos.writeInt(customid);
			dos.writeByte(state);
			dos.writeInt(wood);
			dos.writeInt(sliver);
			
			if(soldierList == null) {
				dos.writeInt(0);
			}else {
				dos.writeInt(soldierList.size());
				for (int i=0;i<soldierList.size();i++) {
					// Unit fields are written with the same widths the CSPT_DUNGEON_CUSTOMEND
					// branch of readStream reads: byte, int, byte, byte, byte.
					dos.writeByte(soldierList.get(i).type);
					dos.writeInt(soldierList.get(i).id);
					dos.writeByte(soldierList.get(i).x);
					dos.writeByte(soldierList.get(i).y);
					dos.writeByte(soldierList.get(i).flag);
				}
			}
			
			if(targetSoldierList == null) {
				dos.writeInt(0);
			}else {
				dos.writeInt(targetSoldierList.size());
				for (int i=0;i<targetSoldierList.size();i++) {
					dos.writeByte(targetSoldierList.get(i).type);
					dos.writeInt(targetSoldierList.get(i).id);
					dos.writeByte(targetSoldierList.get(i).x);
					dos.writeByte(targetSoldierList.get(i).y);
					dos.writeByte(targetSoldierList.get(i).flag);
				}
			}

			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param dungeonID int
	 * @param customID int
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_courseinfo(int dungeonID, int customID, byte param) {
		// Writes dungeon then stage as two ints; the reply for this message ID rebuilds the reward
		// queue in readStream.
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_COURSEINFO);
			dos.writeInt(dungeonID);
			dos.writeInt(customID);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_custombossinfo(byte param) {
		try {
			NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_CUSTOMBOSSINFO);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_combatquick(int dungeonId, int customId, int courseId, int count, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_COMBATQUICK);
			dos.writeInt(dungeonId);
			dos.writeInt(customId);
			dos.writeInt(courseId);
			dos.writeInt(count);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_allstarrew(int dungeonid, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_ALLSTARREW);
			dos.writeInt(dungeonid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_dungeonlist(byte param) {
		try {
			NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_DUNGEONLIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * @param dungeonId int 
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_customlist(int dungeonId, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_CUSTOMLIST);
			dos.writeInt(dungeonId);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_courselist(int dungeonID, int customID, byte param) {
		try {
			DataOutputStream dos = (DataOutputStream) NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_COURSELIST);
			dos.writeInt(dungeonID);
			dos.writeInt(customID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * @param param byte
	 * @return int
	 */
	public int sendReplyPacket_dungeon_dungeonhdinfo(byte param) {
		try {
			NetManager.getDOS(MessageDos.message_dungeon, MessageDos.CSPT_DUNGEON_DUNGEONHDINFO);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * One stage-state update; applied to the DungeonCustom with the same custom ID inside the
	 * cached DungeonObj.
	 */
	public static class UST_CUSTOMLIST_DUNGEON_CHANGECUSTOMSTATE {
		public int dungeonId;	
		public int customId;
		public byte state;		//[0未完成  1未开始  2已完成  3已开启]
	}
	
	/**
	 * Per-unit-type stat bonuses from a stage detail reply, filled in the field order shown and
	 * not kept after readStream returns.
	 */
	public static class UST_SOLDIERADD_DUNGEON_CUSTOMDETAILINFO {
		public int id;
		public int hpadd;		//兵种血量加成
		public int atkadd;		//兵种攻击加成
		public int defadd;		//兵种防御加成
		public int herovio;		//暴击率
		public int herodes;		//破盾
		public int herores;		//闪避
		public int heroten;		//韧性
		public int herodod;		//破闪
		public int herotar;		//格挡
	}
	
	/**
	 * Unit placement on the stage grid: byte type, int ID and signed byte coordinates.
	 */
	public static class UST_SOLDIERLIST_DUNGEON_CUSTOMDETAILINFO {
		public byte type;		//[1军师  2武将  3	士兵]
		public int id;
		public byte x;			//格子位置sn
		public byte y;
	}
	
	/**
	 * Full stat, art and projectile record for one hero in a stage detail reply; its fields are
	 * filled in declaration order, which is also the wire order.
	 */
	public static class UST_HERODETAILLIST_DUNGEON_CUSTOMDETAILINFO {
		public int id;				//武将TID
		public String name;			//武将名
		public byte atkType;		//1	单个2横排	3竖排	4十字	5斜叉	6	全屏	7	一字	8	对角	9	3*3	10	5*5
		public byte attackType;		//1direct2	long3	zidan
		public int atk;				//攻击力
		public byte defType;		//defencetype
		public int def;				
		public int hp;				
		public int critOdds;		 
		public int atkDistanceX;	
		public int atkDistanceY;	
		public int atkSpeed;		
		public int moveSpeed;		//移动速度
		public int needAreaX;		
		public int needAreaY;		
		public int skillId1;		//技能id1
		public int skillId2;		//技能id2
		public int skillId3;		//技能id3
		public int beKilledDropoutWood;			//木材掉落基数
		public int beKilledDropoutWoodOdds;		//木材掉落概率
		public int beKilledDropoutSliver;		//银两掉落基数
		public int beKilledDropoutSliverOdds;	//银两掉落概率
		public int AnuId;						//武将动画ID
		public String PngId;					//武将png资源ID
		public int iconId;						//武将icon资源ID
		public int bigiconId;					//武将iconBig资源ID
		public int modelWidth;					//武将原地攻击模型宽度
		public int modelHeight;					//武将原地攻击模型高度
		public int attackframe;					//远程武器攻击时发射的帧
		public int hFlyAnuId;					//飞行物动画ID
		public int hFlyPngId;					//飞行物PNGID
		public int hFlyPngX;					//飞行物PNGX值
		public int hFlyPngY;					//飞行物PNGY值
		public int hFlyHeight;					//飞行物飞行的高度
		public int hFlySpeed;					//飞行速度
		public int hFlyAngle;					//飞行角度
		public int pngWidth;					//png宽度
		public int pngHeight;					//png高度
		public int herovio;						//hit
		public int herodes;						//destry
		public int herores;						//resist
		public int heroten;						//tenacity
		public int herodod;						//dodge
		public int herotar;						//target
		public int heroang;						//angry
		public int heroColor;					//quality
	}
	
	/**
	 * Course progress entry; decoded by readStream but held only in a local list.
	 */
	public static class UST_CUSTOMLIST_DUNGEON_COURSEINFO {
		public int courseId;			//商队ID
		public int courseDifficulty;	//商队难度系数
		public int courseStart;			//商队出发时间
		public int moveNum;				//商队移动格数
		public String desc;				//描述
		public int openState;			//状态 0进行中 1商队死 2普通结束 3重伤结束
	}
	
	/**
	 * Drop item for a course; readStream turns entries with an item ID above 0 into PackageObjects
	 * for ResourceQueueManager.
	 */
	public static class UST_ITEMLIST_DUNGEON_COURSEINFO {
		public int courseId;			//商队ID
		public int customID;			//掉落关卡id
		public int itemid;				//物品ID
		public String itemName;			//物品名称
		public int itemtype;			//物品类型
		public int level;				//物品等级
		public int trait;				//资质
		public int sellable;			//物品是否可出售
		public int num;					//物品数量
		public int currentIntensify;	//物品当前强化等级
		public int atk;					//物品攻击加成
		public int def;					//物品防御加成
		public int hp;					//物品血量加成
		public int icon;				//物品icon
		public String itempropertydesc;	//物品属性描述
		public String itemdesc;			//物品描述
	}
	
	/**
	 * Course entry whose rewards are six numbered slots instead of a list, so every course carries
	 * exactly six slots on the wire; it is passed to RoundInfoWindow.
	 */
	public static class UST_CUSTOMLIST_DUNGEON_COURSELIST {
		public int dungeonId;			//活动ID
		public int customId;			//关卡ID
		public int courseId;			//商队ID
		public String courseIcon;		//商队图片ID
		public String courseCloseIcon;	//商队关闭图片ID
		public String courseName;		//商队名称
		public int openLevel;			//商队开启等级
		public int courseFightNum;
		public int moveNum;
		public int openState;
		public int mainCityExp;
		public int heroExp;
		public int money;			
		public int jungong;			
		public int hun;				
		public int itemid1;				//物品ID
		public String itemName1;		//物品名字
		public int itemnum1;			//物品数量
		public int itemicon1;			//物品icon
		public int itemtrait1;			//物品资质
		public int itemid2;				//物品ID
		public String itemName2;		//物品名字
		public int itemnum2;			//物品数量
		public int itemicon2;			//物品icon
		public int itemtrait2;			//物品资质
		public int itemid3;				//物品ID
		public String itemName3;		//物品名字
		public int itemnum3;			//物品数量
		public int itemicon3;			//物品icon
		public int itemtrait3;			//物品资质
		public int itemid4;				//物品ID
		public String itemName4;		//物品名字
		public int itemnum4;			//物品数量
		public int itemicon4;			//物品icon
		public int itemtrait4;			//物品资质
		public int itemid5;				//物品ID
		public String itemName5;		//物品名字
		public int itemnum5;			//物品数量
		public int itemicon5;			//物品icon
		public int itemtrait5;			//物品资质
		public int itemid6;				//物品ID
		public String itemName6;		//物品名字
		public int itemnum6;			//物品数量
		public int itemicon6;			//物品icon
		public int itemtrait6;			//物品资质
	}
	
	/**
	 * One quick-combat result, a stage index and an item ID, passed in a list to QuickFightWindow
	 * with the server multiplier.
	 */
	public static class UST_RETURNMSG_DUNGEON_COMBATQUICK {
		public int cIndex;
		public int itemid;
	}
	
	/**
	 * Received unit entry from a battle-end reply; it has the same fields as the outgoing
	 * UST_SOLDIERLIST_DUNGEON_CUSTOMEND, but it is a separate class.
	 */
	public static class UST_SOLDIERLISTBACK_DUNGEON_CUSTOMEND {
		public byte type;//[1军师  2武将  3	士兵]
		public int id;
		public byte x;
		public byte y;
		public byte flag;//[0没死   1死了]
	}
	
	/**
	 * Received enemy unit entry from a battle-end reply, with the same 8-byte layout as the player
	 * units.
	 */
	public static class UST_TARGETSOLDIERLISTBACK_DUNGEON_CUSTOMEND {
		public byte type;//[1军师  2武将  3	士兵]
		public int id;
		public byte x;
		public byte y;
		public byte flag;//[0没死   1死了]
	}
	
	/**
	 * Outgoing player unit written by sendReplyPacket_dungeon_customend in field order.
	 */
	public static class UST_SOLDIERLIST_DUNGEON_CUSTOMEND {
		public byte type;//[1军师  2武将  3	士兵]
		public int id;
		public byte x;
		public byte y;
		public byte flag;//[0没死   1死了]
	}
	
	/**
	 * Outgoing enemy unit written by sendReplyPacket_dungeon_customend after the player list.
	 */
	public static class UST_TARGETSOLDIERLIST_DUNGEON_CUSTOMEND {
		public byte type;//[1军师  2武将  3	士兵]
		public int id;
		public byte x;
		public byte y;
		public byte flag;//[0没死   1死了]
	}
	/**
	 * The dungeon-list entry plus timing and art fields. cdTime and beginTime feed the two
	 * countdown timers started for each dungeon, and the whole list is stored in
	 * ActiveRoundWindow.
	 */
	public static class UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO {
		public int dungeonId;			//活动ID
		public int dungeonIcon;			//活动PngId
		public String dungeonName;		//活动名称
		public byte state;				//0	已挑战  1	可挑战  2	
		public int dungeonType;			//22正常活动  23双倍掉落活动
		public String desc1;			//描述1
		public String desc2;			//描述2
		public String desc3;			//描述3
		public int count;				//剩余次数
		public int gold;
		public int beginTimeType;		//时间类型
		public int beginTime;			//时间
		public int cdTime;				//刷新时间
		public int cdGold;				//刷新花费
		public int dungeonAnu;			//活动动画ID
		public String dungeonPng;		//活动图片
	}
	
	/**
	 * Cached in Param.dungeonList, where each list reply overwrites it by dungeonId or appends it.
	 */
	public static class UST_DUNGEONLIST_DUNGEON_DUNGEONLIST {
		public int dungeonId;			//活动ID
		public int dungeonIcon;			//活动PngId
		public String dungeonName;		//活动名称
		public byte state;				//0	已挑战  1	可挑战  2	未开启
		public int dungeonType;			//22正常活动  23双倍掉落活动
		public String desc1;			//描述1
		public String desc2;			//描述2
		public String desc3;			//描述3
		public int count;				//剩余次数
		public int gold;
	}
	
	/**
	 * Cached in Param.customList, where each stage list reply overwrites it by customId or appends
	 * it.
	 */
	public static class UST_CUSTOMLIST_DUNGEON_CUSTOMLIST {
		public int dungeonId;			//活动ID
		public int customId;			//关卡id
		public int customLevel;			//关卡等级
		public String customName;		//名称key
		public String customPng;		//关卡图标ID
		public byte state;				//0	未完成  1	未开始  2	已完成  3	已开启
		public int star;				//双星信息
		public int maxStar;				//满星信息
		public int pointX;				//关卡x坐标
		public int pointY;				//关卡y坐标
		public String customDesc;		//关卡描述
	}
	
	/**
	 * Boss stage entry; decoded by readStream but not stored anywhere.
	 */
	public static class UST_CUSTOMLIST_DUNGEON_CUSTOMBOSSINFO {
		public int dungeonId;					//活动ID
		public String dungeonNameIconId;		//活动名字
		public int customId;					//关卡ID
		public int customLevel;					//关卡等级
		public String customName;				//关卡名字key
		public String customPng;				//关卡PNGID
		public int customAnu;					//关卡ANUID
		public String customDescribe;			//描述key
		public int customType;					//关卡类型
		public String customNameIconID;			//关卡名称Icon
		public byte state;						//0	未完成  1	未开始  2	已完成  3	已开启
		public int star;						//双星
		public int maxStar;						//满星
		public int course;						//商队ID
		public int courseCurrent;				//出发步数
		public int courseMoney;					//商队时间是否加速
		public int bossPng;
	}
	
	/**
	 * Same item layout as UST_ITEMLIST_DUNGEON_COURSEINFO without the leading course ID; decoded
	 * but not queued.
	 */
	public static class UST_ITEMLIST_DUNGEON_CUSTOMBOSSINFO {
		public int customID;			//掉落关卡id
		public int itemid;				//物品ID
		public String itemName;			//物品名称
		public int itemtype;			//物品类型
		public int level;				//物品等级
		public int trait;				//资质
		public int sellable;			//物品是否可出售
		public int num;					//物品数量
		public int currentIntensify;	//物品当前强化等级
		public int atk;					//物品攻击加成
		public int def;					//物品防御加成
		public int hp;					//物品血量加成
		public int icon;				//物品icon
		public String itempropertydesc;	//物品属性描述
		public String itemdesc;			//物品描述
		
	}
}
