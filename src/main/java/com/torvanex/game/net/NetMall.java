/*
 * Decodes and builds the client's mall-related network messages: shop item lists, resource
 * purchases, VIP rules and reward states, the hero shop, and the guild and country-war shops.
 * readStream reads a one-byte sub-type and then reads that reply's fields in a fixed order. The
 * decoded lists are stored on the shared Param singleton or in static window fields, and any
 * matching window that is open is asked to redraw. Each sendReplyPacket_ method opens an outgoing
 * packet with message_mall and its sub-type, writes its int arguments in order, and queues it with
 * addPacket. The nested classes only hold one decoded record each.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.BuyResourceWindow;
import com.torvanex.game.ui.custom.CountryWarMallWindow;
import com.torvanex.game.ui.custom.FhelpMallWindow;
import com.torvanex.game.ui.custom.NewRecruitHeroWindow;
import com.torvanex.game.ui.custom.VipWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Class Introduction :商城、购买协议
 */
public class NetMall implements MessageInterface {
	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares one
	 * handler and it holds no per-message state.
	 */
	private static NetMall netMall;

	/**
	 * Creates the instance lazily on first use and returns the same object on every later call.
	 */
	public static NetMall getInstance() {
		if (netMall == null) {
			netMall = new NetMall();
		}

		return netMall;
	}

	// 消息读入口
	@Override
	public void readStream(DataInputStream dis) {
		try {
			// This byte picks the branch below. A sub-type that no branch matches leaves the rest
			// of the message unread and causes no other effect.
			byte typeID = dis.readByte();

			// The timestamp is wall-clock milliseconds. It is logged so the arrival of each reply
			// can be traced.
			DebugLog.INFO.println("NetMall Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());


			// The general mall list is a count followed by that many records of 19 fields each.
			// The reads must follow the server's exact order, because one extra or missing read
			// shifts every later field.
			if (typeID == MessageDos.CSPT_MALL_MALL_LIST) {

				List<UST_MALLLIST_MALL_MALL_LIST> mallList = new ArrayList<UST_MALLLIST_MALL_MALL_LIST>();

				// A count of zero, or a negative count, skips the loop, and Param then receives an
				// empty list.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_MALLLIST_MALL_MALL_LIST MALL_LIST = new UST_MALLLIST_MALL_MALL_LIST();
					MALL_LIST.pageID = dis.readInt();	//物品对应的页签ID
					MALL_LIST.goodsIndex = dis.readInt();	//商品在商城中的ID
					MALL_LIST.ItemID = dis.readInt(); //物品ID
					MALL_LIST.itemName = dis.readUTF();	//物品名字
					MALL_LIST.itemtype = dis.readInt();	//物品类别
					MALL_LIST.level = dis.readInt();	//使用等级
					MALL_LIST.trait = dis.readInt();	//品阶
					MALL_LIST.sellable = dis.readInt();	//是否可出售
					MALL_LIST.use = dis.readInt();	//是否可使用
					MALL_LIST.num = dis.readInt();	//数量
					MALL_LIST.atk = dis.readInt();	//攻击
					MALL_LIST.def = dis.readInt();	//防御
					MALL_LIST.hp = dis.readInt();	//生命
					MALL_LIST.icon = dis.readInt();	//图标
					MALL_LIST.itempropertydesc = dis.readUTF(); //物品属性描述
					MALL_LIST.itemdesc = dis.readUTF();	//物品描述
					MALL_LIST.sellMoney = dis.readInt();	//出售价格
					MALL_LIST.sellCoin = dis.readInt();	//出售T币
					MALL_LIST.rank = dis.readInt();	//排序

					mallList.add(MALL_LIST);
				}


				// A second pass converts each raw record into a PackageObject, which is the form
				// the shop screens use.
				List<PackageObject> shopReciveItemList = new ArrayList<PackageObject>();
				int size2 = mallList.size();
				for (int i2 = 0; i2 < size2; i2++) {

					UST_MALLLIST_MALL_MALL_LIST MALL_LIST = mallList.get(i2);
					PackageObject _package = new PackageObject();


					int iPageID = MALL_LIST.pageID;
					int _id = MALL_LIST.ItemID;
					String strName = MALL_LIST.itemName;
					int itemtype = MALL_LIST.itemtype;
					int level = MALL_LIST.level;
					int iCount = MALL_LIST.num;
					String strDes = MALL_LIST.itemdesc;
					String strPropertyDes = MALL_LIST.itempropertydesc;
					int atk = MALL_LIST.atk;
					int def = MALL_LIST.def;
					int hp = MALL_LIST.hp;
					int icon = MALL_LIST.icon;
					int sellable = MALL_LIST.sellable;
					int trait = MALL_LIST.trait;
					int iUse = MALL_LIST.use;
					// sellMoney is carried into setSalecoin and sellCoin into setCoin. Keep this
					// pairing in mind when reading salecoin and coin elsewhere.
					int iSellCoin = MALL_LIST.sellMoney;
					int iCoin = MALL_LIST.sellCoin;
					int iRank = MALL_LIST.rank;

					_package.setPageId(iPageID);
					_package.setUseable(iUse);
					_package.setTrait(trait);
					_package.setSellable(sellable);

					_package.setItemid(_id);
					_package.setItemname(strName);
					_package.setItemttype(itemtype);
					_package.setNeedLevel(level);
					_package.setCount(iCount);
					_package.setDescription(strDes);
					_package.setPropertyDescription(strPropertyDes);
					_package.setAtk(atk);
					_package.setDef(def);
					_package.setHp(hp);
					_package.setIcon(icon);
					_package.setSalecoin(iSellCoin);
					_package.setCoin(iCoin);
					_package.setRank(iRank);

					shopReciveItemList.add(_package);
				}

				// Replaces the whole list reference rather than merging into it. No window is
				// refreshed in this branch, so a screen picks up the new list the next time it
				// reads Param.
				Param.getInstance().rmShopItemList = shopReciveItemList;


			} else if (typeID == MessageDos.CSPT_MALL_BUYMALLGOODS) {
				// 购买商品反馈定义
				dis.readByte();

			} else if (typeID == MessageDos.CSPT_MALL_BUYCASHINFO) {
				// 获取元宝购买信息反馈定义

				int instanceID = dis.readInt();
				// The cash-info reply carries one item description, then three move counts and
				// three gold amounts, read strictly in that order.
				String name = dis.readUTF();
				int itemtype = dis.readInt();
				int level = dis.readInt();
				int trait = dis.readInt();
				int num = dis.readInt();
				int icon = dis.readInt();
				String Itempropertydesc = dis.readUTF();
				String Itemdesc = dis.readUTF();

				// The three moveNum values are read before the three gold values. Swapping these
				// two groups would mix the two arrays built below.
				int moveNum1 = dis.readInt();
				int moveNum2 = dis.readInt();
				int moveNum3 = dis.readInt();

				int gold1 = dis.readInt();
				int gold2 = dis.readInt();
				int gold3 = dis.readInt();


				// Packs the three counts into an array indexed 0 to 2, in the order they were
				// read.
				int[] iMoveNumList = new int[3];
				iMoveNumList[0] = moveNum1;
				iMoveNumList[1] = moveNum2;
				iMoveNumList[2] = moveNum3;

				// The gold amounts are packed the same way, so index i here pairs with index i of
				// iMoveNumList.
				int[] iGoldList = new int[3];
				iGoldList[0] = gold1;
				iGoldList[1] = gold2;
				iGoldList[2] = gold3;

				// The item object is built only for a positive instanceID. Here the item type goes
				// into setBodypart rather than setItemttype.
				if (instanceID > 0) {
					PackageObject po = new PackageObject();
					po.setItemid(instanceID);
					po.setItemname(name);
					po.setNeedLevel(level);
					po.setBodypart(itemtype);
					po.setIcon(icon);
					po.setDescription(Itemdesc);
					po.setPropertyDescription(Itempropertydesc);
					po.setCount(num);
					po.setTrait(trait);
				}
			} else if (typeID == MessageDos.CSPT_MALL_BUYCASH) {
				// The recharge reply is four fixed groups of money, num and count, which is 12
				// ints in total, read in group order.
				int money1 = dis.readInt();
				int num1 = dis.readInt();
				int count1 = dis.readInt();

				int money2 = dis.readInt();
				int num2 = dis.readInt();
				int count2 = dis.readInt();

				int money3 = dis.readInt();
				int num3 = dis.readInt();
				int count3 = dis.readInt();

				int money4 = dis.readInt();
				int num4 = dis.readInt();
				int count4 = dis.readInt();




				// The values are written to static fields of BuyResourceWindow, so they persist
				// even when that window is not open and can be read when it opens later.
				BuyResourceWindow.money1 = money1;
				BuyResourceWindow.num1 = num1;
				BuyResourceWindow.count1 = count1;


				BuyResourceWindow.money2 = money2;
				BuyResourceWindow.num2 = num2;
				BuyResourceWindow.count2 = count2;


				BuyResourceWindow.money3 = money3;
				BuyResourceWindow.num3 = num3;
				BuyResourceWindow.count3 = count3;


				BuyResourceWindow.money4 = money4;
				BuyResourceWindow.num4 = num4;
				BuyResourceWindow.count4 = count4;


				// Looks up the window registered under ID 177. It is refreshed only if it exists;
				// the cast assumes that ID holds a BuyResourceWindow, and a ClassCastException
				// would fall to the outer catch.
				BuyResourceWindow siWindow = (BuyResourceWindow)Windows.getInstance().getWindowByID(177);
				if (siWindow != null) {
					siWindow.updateBuyResourceData();
				}

			} else if (typeID == MessageDos.CSPT_MALL_VIP) {
				// vip 反馈定义

				//vip规则解析表
				List<UST_VIPDESCLIST_MALL_VIP> vipAllDescList = new ArrayList<UST_VIPDESCLIST_MALL_VIP>();

				// VIP rule descriptions come as a count followed by a level and a UTF text for
				// each entry.
				int size2 = dis.readInt();
				for (int i2 = 0; i2 < size2; i2++) {
					UST_VIPDESCLIST_MALL_VIP VIP = new UST_VIPDESCLIST_MALL_VIP();
					VIP.viplevel = dis.readInt();
					VIP.vipdesc = dis.readUTF();

					vipAllDescList.add(VIP);
				}


				//vip奖励物品
				List<UST_VIPITEMLIST_MALL_VIP> vipItemList = new ArrayList<UST_VIPITEMLIST_MALL_VIP>();

				// The VIP reward items follow the rule list in the same message, each with 14
				// fields and keyed by vipLevel.
				int size4 = dis.readInt();
				for (int i4 = 0; i4 < size4; i4++) {
					UST_VIPITEMLIST_MALL_VIP VIP = new UST_VIPITEMLIST_MALL_VIP();
					VIP.vipLevel = dis.readInt();
					VIP.rewarditemID = dis.readInt();
					VIP.rewarditemicon = dis.readInt();
					VIP.rewarditemName = dis.readUTF();
					VIP.rewarditemtype = dis.readInt();
					VIP.rewarditemlevel = dis.readInt();
					VIP.rewarditemtrait = dis.readInt();
					VIP.rewarditemnum = dis.readInt();
					VIP.rewarditematk = dis.readInt();
					VIP.rewarditemdef = dis.readInt();
					VIP.rewarditemhp = dis.readInt();
					VIP.rewarditemfightAtk = dis.readInt();
					VIP.rewarditemfightDef = dis.readInt();
					VIP.rewarditemDesc = dis.readUTF();

					vipItemList.add(VIP);
				}

				// Both lists are replaced together, so the loop below scans the list that was just
				// received.
				Param.getInstance().vipAllDescList = vipAllDescList;
				Param.getInstance().vipItemList = vipItemList;

				// 记录最高的VIP等级
				for (int i = 0; i < Param.getInstance().vipAllDescList.size(); i++) {
					UST_VIPDESCLIST_MALL_VIP t = Param.getInstance().vipAllDescList.get(i);
					// Guards against null entries, although every entry this branch adds is
					// freshly created.
					if (t != null) {
						if (VipWindow.iTotleVipLevel < t.viplevel) {
							VipWindow.iTotleVipLevel = t.viplevel;
						}
					}
				}

			} else if (typeID == MessageDos.CSPT_MALL_MALLHERO_LIST) {
				// 商城武将列表反馈定义

				List<UST_MALLLIST_MALL_MALLHERO_LIST> mallList = new ArrayList<UST_MALLLIST_MALL_MALLHERO_LIST>();

				// The hero shop reply holds three consecutive counted lists: heroes with 21 fields
				// each, then yf entries, then skill entries.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_MALLLIST_MALL_MALLHERO_LIST MALLHERO_LIST = new UST_MALLLIST_MALL_MALLHERO_LIST();
					MALLHERO_LIST.heroID = dis.readInt(); //武将序号
					MALLHERO_LIST.heroType = dis.readInt(); //武将类型
					MALLHERO_LIST.HeroName = dis.readUTF(); //武将名字
					MALLHERO_LIST.isHave = dis.readInt(); //武将是否已经拥有
					MALLHERO_LIST.heroPng = dis.readInt();
					MALLHERO_LIST.trait = dis.readInt(); //武将品阶
					MALLHERO_LIST.atk = dis.readInt(); //攻击加成
					MALLHERO_LIST.def = dis.readInt(); //防御加成
					MALLHERO_LIST.hp= dis.readInt(); //血量加成
					MALLHERO_LIST.icon = dis.readInt(); //武将身份图标
					MALLHERO_LIST.bigicon = dis.readInt();
					MALLHERO_LIST.tavernlv = dis.readInt(); //英雄酒馆等级
					MALLHERO_LIST.jianghunNum = dis.readInt(); //所需将魂数量
					MALLHERO_LIST.goldNum = dis.readInt(); //碎片用于购买的元宝数量
					MALLHERO_LIST.isBuy = dis.readInt(); //能否购买
					MALLHERO_LIST.buyStateDesc = dis.readUTF(); //按钮使用
					MALLHERO_LIST.skillId = dis.readUTF(); //武将技能ID
					MALLHERO_LIST.skillName = dis.readUTF(); //武将技能名字
					MALLHERO_LIST.fightAtk = dis.readInt();
					MALLHERO_LIST.fightDef = dis.readInt();
					MALLHERO_LIST.heroDesc = dis.readUTF();

					mallList.add(MALLHERO_LIST);
				}

				//缘分列表
				List<UST_YFLIST_MALL_MALLHERO_LIST> yfList = new ArrayList<UST_YFLIST_MALL_MALLHERO_LIST>();

				// Each yf entry names its heroID, so the entries can be grouped by hero after
				// decoding.
				int size2 = dis.readInt();
				for(int i2=0; i2<size2; i2++) {
					UST_YFLIST_MALL_MALLHERO_LIST MALLHERO_LIST = new UST_YFLIST_MALL_MALLHERO_LIST();
					MALLHERO_LIST.heroID = dis.readInt();
					MALLHERO_LIST.fid = dis.readInt();
					MALLHERO_LIST.name = dis.readUTF();
					MALLHERO_LIST.icon = dis.readInt();
					MALLHERO_LIST.desc = dis.readUTF();

					yfList.add(MALLHERO_LIST);
				}


				//技能符文信息
				List<UST_SKILLLIST_MALL_MALLHERO_LIST> skillList = new ArrayList<UST_SKILLLIST_MALL_MALLHERO_LIST>();

				// Skill entries also carry heroID plus boxIndex, which identifies one slot of that
				// hero.
				int size3 = dis.readInt();
				for (int i3=0; i3<size3; i3++) {
					UST_SKILLLIST_MALL_MALLHERO_LIST MALLHERO_LIST = new UST_SKILLLIST_MALL_MALLHERO_LIST();
					MALLHERO_LIST.heroID = dis.readInt();
					MALLHERO_LIST.boxIndex = dis.readInt();
					MALLHERO_LIST.skillName = dis.readUTF();
					MALLHERO_LIST.desc = dis.readUTF();

					skillList.add(MALLHERO_LIST);
				}

				// All three hero lists are swapped in at once, after decoding is complete, so a
				// failure part-way through leaves Param's previous lists untouched.
				Param.getInstance().mallList = mallList;
				Param.getInstance().yfList = yfList;
				Param.getInstance().heroSkillList = skillList;

				// The window registered under ID 28 rebuilds its hero display from the new Param
				// lists, and only if it is currently open.
				NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow)Windows.getInstance().getWindowByID(28);
				if (rWindow != null) {
					rWindow.setHeroData();
				}

			} else if (typeID == MessageDos.CSPT_MALL_BUYMALLHERO) {
				// 购买商城武将反馈定义
				int heroID = dis.readInt();	//武将ID HeroID
				// Updates isHave on the first hero in Param.mallList whose heroID matches, then
				// stops. The update depends on a hero list stored by an earlier hero shop reply;
				// if no hero matches, nothing changes apart from the window refresh.
				int isHave = dis.readInt();	//武将是否已拥有
				for (int i = 0; i < Param.getInstance().mallList.size(); i++) {
					UST_MALLLIST_MALL_MALLHERO_LIST MALLHERO_LIST = Param.getInstance().mallList.get(i);
					if (MALLHERO_LIST.heroID == heroID) {
						MALLHERO_LIST.isHave = isHave;
						break;
					}
				}

				// Refreshes the same ID 28 window so that the changed isHave shows without
				// fetching the list again.
				NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow)Windows.getInstance().getWindowByID(28);
				if (rWindow != null) {
					rWindow.setHeroData();
				}

			} else if (typeID == MessageDos.CSPT_MALL_MATERIALEXCHANGE) {
				// 物品兑换反馈定义
				dis.readByte();

			} else if (typeID == MessageDos.CSPT_MALL_VIPREWITEM) {	//领取vip奖励（等级）
				// vip礼包领取反馈定义
				dis.readInt();

			} else if (typeID == MessageDos.CSPT_MALL_VIPREWINFO) {	//获取vip礼包当前领取情况
				// vip礼包状态反馈定义

				List<UST_VIPDESCLIST_MALL_VIPREWINFO> vipDescList = new ArrayList<UST_VIPDESCLIST_MALL_VIPREWINFO>();

				// Reward state entries are three ints each: level, gold and status.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_VIPDESCLIST_MALL_VIPREWINFO VIPREWINFO = new UST_VIPDESCLIST_MALL_VIPREWINFO();
					VIPREWINFO.viplevel = dis.readInt();
					VIPREWINFO.vipGold = dis.readInt();
					VIPREWINFO.vipRewStatus = dis.readInt();

					vipDescList.add(VIPREWINFO);
				}

				// Stored for the window registered under ID 82, which is refreshed below when it
				// is open.
				Param.getInstance().vipRewardStateList = vipDescList;

				VipWindow rWindow = (VipWindow)Windows.getInstance().getWindowByID(82);
				if (rWindow != null) {
					rWindow.updateRewardState();
				}
			} else if (typeID == MessageDos.CSPT_MALL_GUILDMALL_LIST) {
				// 家族商店信息反馈定义

				List<UST_MALLLIST_MALL_GUILDMALL_LIST> mallList = new ArrayList<UST_MALLLIST_MALL_GUILDMALL_LIST>();

				// Guild shop records have 18 fields. Compared with the general mall list there is
				// no pageID or rank, and state is read second.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_MALLLIST_MALL_GUILDMALL_LIST GUILDMALL_LIST = new UST_MALLLIST_MALL_GUILDMALL_LIST();
					GUILDMALL_LIST.goodsIndex = dis.readInt();	//商品在商城中的ID
					GUILDMALL_LIST.state = dis.readInt();	//状态
					GUILDMALL_LIST.ItemID = dis.readInt(); //物品ID
					GUILDMALL_LIST.itemName = dis.readUTF();	//物品名字
					GUILDMALL_LIST.itemtype = dis.readInt();	//物品类别
					GUILDMALL_LIST.level = dis.readInt();	//使用等级
					GUILDMALL_LIST.trait = dis.readInt();	//品阶
					GUILDMALL_LIST.sellable = dis.readInt();	//是否可出售
					GUILDMALL_LIST.use = dis.readInt();	//是否可使用
					GUILDMALL_LIST.num = dis.readInt();	//数量
					GUILDMALL_LIST.atk = dis.readInt();	//攻击
					GUILDMALL_LIST.def = dis.readInt();	//防御
					GUILDMALL_LIST.hp = dis.readInt();	//生命
					GUILDMALL_LIST.icon = dis.readInt();	//图标
					GUILDMALL_LIST.itempropertydesc = dis.readUTF(); //物品属性描述
					GUILDMALL_LIST.itemdesc = dis.readUTF();	//物品描述
					GUILDMALL_LIST.sellMoney = dis.readInt();	//出售价格
					GUILDMALL_LIST.price = dis.readInt();	//出售金币

					mallList.add(GUILDMALL_LIST);
				}


				// Conversion differs from the general list: state, not sellable, feeds
				// setSellable; price feeds setCoin; goodsIndex is kept through setIndex for
				// purchase requests.
				List<PackageObject> shopReciveItemList = new ArrayList<PackageObject>();
				int size2 = mallList.size();
				for (int i2 = 0; i2 < size2; i2++) {

					UST_MALLLIST_MALL_GUILDMALL_LIST MALL_LIST = mallList.get(i2);
					PackageObject _package = new PackageObject();


					int id = MALL_LIST.goodsIndex;
					int _id = MALL_LIST.ItemID;
					String strName = MALL_LIST.itemName;
					int itemtype = MALL_LIST.itemtype;
					int level = MALL_LIST.level;
					int iCount = MALL_LIST.num;
					String strDes = MALL_LIST.itemdesc;
					String strPropertyDes = MALL_LIST.itempropertydesc;
					int atk = MALL_LIST.atk;
					int def = MALL_LIST.def;
					int hp = MALL_LIST.hp;
					int icon = MALL_LIST.icon;
					int trait = MALL_LIST.trait;
					int iUse = MALL_LIST.use;
					int iSellCoin = MALL_LIST.sellMoney;
					int iCoin = MALL_LIST.price;
					int iSellable = MALL_LIST.state;

					_package.setUseable(iUse);
					_package.setTrait(trait);
					_package.setSellable(iSellable);

					_package.setItemid(_id);
					_package.setItemname(strName);
					_package.setItemttype(itemtype);
					_package.setNeedLevel(level);
					_package.setCount(iCount);
					_package.setDescription(strDes);
					_package.setPropertyDescription(strPropertyDes);
					_package.setAtk(atk);
					_package.setDef(def);
					_package.setHp(hp);
					_package.setIcon(icon);
					_package.setSalecoin(iSellCoin);
					_package.setCoin(iCoin);
					_package.setIndex(id);

					shopReciveItemList.add(_package);
				}

				// Kept in jhShopItemList, separate from the other shop lists, so each shop screen
				// reads only its own data.
				Param.getInstance().jhShopItemList = shopReciveItemList;

				// Refreshes the window registered under ID 217 if it is open.
				FhelpMallWindow rWindow = (FhelpMallWindow)Windows.getInstance().getWindowByID(217);
				if (rWindow != null) {
					rWindow.updateItemInfo();
				}
			} else if (typeID == MessageDos.CSPT_MALL_GUILDMALLBUY) {
				// 家族商店购买反馈定义
				dis.readByte();

			} else if (typeID == MessageDos.CSPT_MALL_GUOMALL_LIST) {
				// 国战商店信息反馈定义

				List<UST_MALLLIST_MALL_GUOMALL_LIST> mallList = new ArrayList<UST_MALLLIST_MALL_GUOMALL_LIST>();

				// The country-war shop uses the same 18-field layout and the same conversion as
				// the guild shop, but stores into its own list.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_MALLLIST_MALL_GUOMALL_LIST GUOMALL_LIST = new UST_MALLLIST_MALL_GUOMALL_LIST();
					GUOMALL_LIST.goodsIndex = dis.readInt();	//商品在商城中的ID
					GUOMALL_LIST.state = dis.readInt();	//状态
					GUOMALL_LIST.ItemID = dis.readInt(); //物品ID
					GUOMALL_LIST.itemName = dis.readUTF();	//物品名字
					GUOMALL_LIST.itemtype = dis.readInt();	//物品类别
					GUOMALL_LIST.level = dis.readInt();	//使用等级
					GUOMALL_LIST.trait = dis.readInt();	//品阶
					GUOMALL_LIST.sellable = dis.readInt();	//是否可出售
					GUOMALL_LIST.use = dis.readInt();	//是否可使用
					GUOMALL_LIST.num = dis.readInt();	//数量
					GUOMALL_LIST.atk = dis.readInt();	//攻击
					GUOMALL_LIST.def = dis.readInt();	//防御
					GUOMALL_LIST.hp = dis.readInt();	//生命
					GUOMALL_LIST.icon = dis.readInt();	//图标
					GUOMALL_LIST.itempropertydesc = dis.readUTF(); //物品属性描述
					GUOMALL_LIST.itemdesc = dis.readUTF();	//物品描述
					GUOMALL_LIST.sellMoney = dis.readInt();	//出售价格
					GUOMALL_LIST.price = dis.readInt();	//出售金币

					mallList.add(GUOMALL_LIST);
				}


				List<PackageObject> shopReciveItemList = new ArrayList<PackageObject>();
				int size2 = mallList.size();
				for (int i2 = 0; i2 < size2; i2++) {

					UST_MALLLIST_MALL_GUOMALL_LIST MALL_LIST = mallList.get(i2);
					PackageObject _package = new PackageObject();


					int id = MALL_LIST.goodsIndex;
					int _id = MALL_LIST.ItemID;
					String strName = MALL_LIST.itemName;
					int itemtype = MALL_LIST.itemtype;
					int level = MALL_LIST.level;
					int iCount = MALL_LIST.num;
					String strDes = MALL_LIST.itemdesc;
					String strPropertyDes = MALL_LIST.itempropertydesc;
					int atk = MALL_LIST.atk;
					int def = MALL_LIST.def;
					int hp = MALL_LIST.hp;
					int icon = MALL_LIST.icon;
					int trait = MALL_LIST.trait;
					int iUse = MALL_LIST.use;
					int iSellCoin = MALL_LIST.sellMoney;
					int iCoin = MALL_LIST.price;
					int iSellable = MALL_LIST.state;

					_package.setUseable(iUse);
					_package.setTrait(trait);
					_package.setSellable(iSellable);

					_package.setItemid(_id);
					_package.setItemname(strName);
					_package.setItemttype(itemtype);
					_package.setNeedLevel(level);
					_package.setCount(iCount);
					_package.setDescription(strDes);
					_package.setPropertyDescription(strPropertyDes);
					_package.setAtk(atk);
					_package.setDef(def);
					_package.setHp(hp);
					_package.setIcon(icon);
					_package.setSalecoin(iSellCoin);
					_package.setCoin(iCoin);
					_package.setIndex(id);

					shopReciveItemList.add(_package);
				}

				// Kept in cwShopItemList, and the window registered under ID 234 is refreshed if
				// it is open.
				Param.getInstance().cwShopItemList = shopReciveItemList;

				CountryWarMallWindow rWindow = (CountryWarMallWindow)Windows.getInstance().getWindowByID(234);
				if (rWindow != null) {
					rWindow.updateItemInfo();
				}
			} else if (typeID == MessageDos.CSPT_MALL_GUOMALLBUY) {
				// 国战商店购买反馈定义
				dis.readByte();

			}
		} catch (Exception e) {
			// Any failure, such as an EOFException from a short message or a failed cast, is
			// printed and the rest of the message is dropped. Values already stored before the
			// failure remain in place.
			e.printStackTrace();
		}
	}

	/**
	 * Query store information
	 *
	 * @param noUse
	 *            无作用
	 */
	// 查询商城信息操作
	public int sendReplyPacket_mall_mall_list(byte noUse) {
		// The packet is opened by getDOS with the main id and this sub-type. This request carries
		// no body, so it is queued straight away.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_MALL_LIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		// Returns 0 on every path, including after an exception, so callers cannot detect a failed
		// send from the return value.
		return 0;
	}

	/**
	 * Purchase any goods
	 *
	 * @param itemID
	 *            商品在商城ID
	 * @param num
	 *            数量
	 * @param pageID
	 *            商品对应商店页签ID
	 * @param heroid
	 *            武将ID
	 * @param noUse
	 *            无作用
	 */
	// 购买指定商品操作
	public int sendReplyPacket_mall_buymallgoods(int itemID, int num,
												 int pageID, int heroid, byte noUse) {
		try {
			// The four ints must be written in this exact order (item, count, page, hero), because
			// the server reads them positionally.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_BUYMALLGOODS);
			// 发送报文
			dos.writeInt(itemID);
			dos.writeInt(num);
			dos.writeInt(pageID);
			dos.writeInt(heroid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		// Always 0, whatever the outcome; the noUse argument is never read.
		return 0;
	}

	/**
	 * Gets the information of recharge
	 *
	 * @param noUse
	 *            无作用
	 */
	// 获取元宝购买信息操作
	public int sendReplyPacket_mall_buycashinfo(byte noUse) {
		// Takes no body; only the sub-type tells the server which information to return.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_BUYCASHINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Recharge immediately
	 *
	 * @param buyType
	 *            购买类型
	 * @param noUse
	 *            无作用
	 */
	// 立即充值操作
	public int sendReplyPacket_mall_buycash(int buyType, byte noUse) {
		// buyType is the only body field. The reply arrives later as the twelve-int recharge
		// message handled in readStream.
		try {
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_BUYCASH);
			dos.writeInt(buyType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Gets the VIP configuration information
	 *
	 * @param noUse
	 *            无作用
	 */
	// 获取VIP的信息操作
	public int sendReplyPacket_mall_vip(byte noUse) {
		// This request has no body. Its reply fills both VIP lists and the highest-level value.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_VIP);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Obtain the generals shop list
	 *
	 * @param noUse
	 *            无作用
	 */
	// 获取武将商店列表操作
	public int sendReplyPacket_mall_mallhero_list(byte noUse) {
		// This request has no body. Its reply fills the three hero lists that the buy-hero reply
		// later depends on.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_MALLHERO_LIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Buy a general
	 *
	 * @param HeroID
	 *            武将序号
	 * @param buyType
	 *            购买类型
	 * @param noUse
	 *            无作用
	 */
	// 购买指定武将操作
	public int sendReplyPacket_mall_buymallhero(int HeroID, int buyType,
												byte noUse) {
		try {
			// Writes the hero number first and then the buy type, which is the order the server
			// expects.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_BUYMALLHERO);
			//写入武将序号
			dos.writeInt(HeroID);
			//写入购买类型
			dos.writeInt(buyType);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Properties of exchange
	 *
	 * @param itemid
	 *            兑换到itemID
	 * @param num
	 *            兑换的数量
	 * @param type
	 *            兑换的类型
	 * @param noUse
	 *            无作用
	 */
	// 物品兑换操作
	public int sendReplyPacket_mall_materialexchange(int itemid, int num,
													 int type, byte noUse) {
		try {
			// Three ints are written in order: item id, count, then exchange type.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_MATERIALEXCHANGE);
			//写入兑换物品Id
			dos.writeInt(itemid);
			//写入兑换的数量
			dos.writeInt(num);
			//写入兑换的类型
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Receive vipgift level
	 *
	 * @param vipLevel
	 *            Receive vipgift level
	 * @param noUse
	 *            无作用
	 */
	// 领取VIP礼物操作
	public int sendReplyPacket_mall_viprewitem(int vipLevel, byte noUse) {
		try {
			// The level whose reward is claimed is the only body field.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_VIPREWITEM);
			//Receive vipgift level
			dos.writeInt(vipLevel);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Get vipgift claim
	 *
	 * @param noUse
	 *            无作用
	 */
	// 获取VIP礼包是否领取操作
	public int sendReplyPacket_mall_viprewinfo(byte noUse) {
		// This request has no body. Its reply updates the reward state list and the window
		// registered under ID 82.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_VIPREWINFO);
			//Get vipgift claim
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Family shop info
	 *
	 * @param noUse
	 *            无作用
	 */
	// 家族商店信息操作
	public int sendReplyPacket_mall_guildmall_list(byte noUse) {
		// This request has no body. Its reply fills jhShopItemList.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_GUILDMALL_LIST);
			//Family shop info
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Family shop purchases
	 *
	 * @param goodsIndex
	 *            商品索引
	 * @param noUse
	 *            无作用
	 */
	// 家族商店购买操作
	public int sendReplyPacket_mall_guildmallbuy(int goodsIndex, byte noUse) {
		try {
			// goodsIndex should come from the value kept through setIndex on the guild shop list.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_GUILDMALLBUY);
			dos.writeInt(goodsIndex);
			//Family shop purchases
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * 国战商店信息
	 *
	 * @param noUse
	 *            无作用
	 */
	// 国战商店信息操作
	public int sendReplyPacket_mall_guomall_list(byte noUse) {
		// This request has no body. Its reply fills cwShopItemList.
		try {
			NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_GUOMALL_LIST);
			//国战商店信息
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * 国战商店购买
	 *
	 * @param goodsIndex
	 *            商品索引
	 * @param noUse
	 *            无作用
	 */
	// 国战商店购买操作
	public int sendReplyPacket_mall_guomallbuy(int goodsIndex, byte noUse) {
		try {
			// Uses the goodsIndex taken from the country-war list in the same way as the guild
			// purchase.
			DataOutputStream dos = NetManager.getDOS(
					MessageDos.message_mall, MessageDos.CSPT_MALL_GUOMALLBUY);
			dos.writeInt(goodsIndex);
			//国战商店购买
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * One raw general mall record. The field order in this class differs from the wire order, and
	 * only the read order in readStream matters.
	 */
	public static class UST_MALLLIST_MALL_MALL_LIST {
		public int pageID;			//物品对应的页签ID
		public int goodsIndex;		//商品在商城中的ID
		public int ItemID;			//物品ID
		public int itemtype;		//物品类别
		public int level;			//使用等级
		public int trait;			//品阶
		public int use;				//是否可使用
		public int sellable;		//是否可出售
		public int rank;			//排序

		public int num;				//数量
		public int atk;				//攻击
		public int def;				//防御
		public int hp;				//生命
		public int icon;			//图标
		public int sellMoney;		//出售价格
		public int sellCoin;		//出售T币

		public String itemName;		//物品名字
		public String itempropertydesc;//物品属性描述
		public String itemdesc;		//物品描述
	}

	/**
	 * One raw hero shop record. isHave is the only field changed after decoding, by the buy-hero
	 * reply.
	 */
	public static class UST_MALLLIST_MALL_MALLHERO_LIST {
		public int heroID;
		public int heroType;
		public String HeroName;
		public int isHave;
		public int heroPng;
		public int trait;
		public int atk;
		public int def;
		public int hp;
		public int icon;
		public int bigicon;
		public int tavernlv;
		public int jianghunNum;
		public int goldNum;
		public int isBuy;
		public String buyStateDesc;
		public String skillId;
		public String skillName;
		public int fightAtk;
		public int fightDef;
		public String heroDesc;
	}

	/**
	 * One yf entry, linked to its hero through heroID.
	 */
	public static class UST_YFLIST_MALL_MALLHERO_LIST {
		public int heroID;
		public int fid;
		public String name;
		public int icon;
		public String desc;
	}

	/**
	 * One skill entry, linked through heroID and slotted by boxIndex.
	 */
	public static class UST_SKILLLIST_MALL_MALLHERO_LIST {
		public int heroID;
		public int boxIndex;
		public String skillName;
		public String desc;
	}

	/**
	 * One VIP rule; viplevel also drives the highest-level computation.
	 */
	public static class UST_VIPDESCLIST_MALL_VIP {
		public int viplevel;
		public String vipdesc;
	}

	/**
	 * One VIP reward item, keyed by vipLevel.
	 */
	public static class UST_VIPITEMLIST_MALL_VIP {
		public int vipLevel;
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
	}

	/**
	 * One VIP reward state row with level, gold and status as received.
	 */
	public static class UST_VIPDESCLIST_MALL_VIPREWINFO {
		public int viplevel;
		public int vipGold;
		public int vipRewStatus;
	}

	/**
	 * One raw guild shop record. state is what becomes the sellable flag after conversion.
	 */
	public static class UST_MALLLIST_MALL_GUILDMALL_LIST {
		public int goodsIndex;		//商品在商城中的ID
		public int ItemID;			//物品ID
		public int itemtype;		//物品类别
		public int level;			//使用等级
		public int trait;			//品阶
		public int use;				//是否可使用
		public int sellable;		//是否可出售
		public int state;			//状态

		public int num;				//数量
		public int atk;				//攻击
		public int def;				//防御
		public int hp;				//生命
		public int icon;			//图标
		public int sellMoney;		//出售价格
		public int price;			//出售金币

		public String itemName;		//物品名字
		public String itempropertydesc;//物品属性描述
		public String itemdesc;		//物品描述
	}

	/**
	 * One raw country-war shop record, with the same layout as the guild record and converted the
	 * same way.
	 */
	public static class UST_MALLLIST_MALL_GUOMALL_LIST {
		public int goodsIndex;		//商品在商城中的ID
		public int ItemID;			//物品ID
		public int itemtype;		//物品类别
		public int level;			//使用等级
		public int trait;			//品阶
		public int use;				//是否可使用
		public int sellable;		//是否可出售
		public int state;			//状态

		public int num;				//数量
		public int atk;				//攻击
		public int def;				//防御
		public int hp;				//生命
		public int icon;			//图标
		public int sellMoney;		//出售价格
		public int price;			//出售金币

		public String itemName;		//物品名字
		public String itempropertydesc;//物品属性描述
		public String itemdesc;		//物品描述
	}
}
