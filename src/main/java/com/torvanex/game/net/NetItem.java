/*
 * Decodes every item-group reply from the server and builds the matching item-group requests.
 * readStream reads one type byte, then a single branch reads that reply's fields in a fixed wire
 * order. The branch then pushes the result into ResourceQueueManager, Param, static window fields,
 * or windows that are open and looked up by numeric ID. Each sendReplyPacket_ method gets a stream
 * from NetManager.getDOS for message_item plus a type code, writes its arguments as ints and
 * queues the packet with addPacket. Some replies send a request back: a time-is-up reply sends an
 * unequip, and confirming the new-equipment dialog sends an equip.
 */
package com.torvanex.game.net;

import android.os.Message;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.EveryDayReward;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.ScreenAnimation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.AddCompandRatioWindow;
import com.torvanex.game.ui.custom.AttackSkillInfoWindow;
import com.torvanex.game.ui.custom.DefSkillInfoWindow;
import com.torvanex.game.ui.custom.EveryDayRewardWindow;
import com.torvanex.game.ui.custom.GetHeroInfoWindow;
import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.IntensityWindow;
import com.torvanex.game.ui.custom.JadeItemExchangeWindow;
import com.torvanex.game.ui.custom.OpenSoulBagWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.custom.SoulCompandWindow;
import com.torvanex.game.ui.custom.SoulSocietyWindow;
import com.torvanex.game.ui.custom.SoulUpdateWindow;
import com.torvanex.game.ui.custom.TransferJobWindow;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 物品消息
 *
 */
public class NetItem implements MessageInterface {
    /**
     * Holds the single shared instance. It stays null until getInstance is first called.
     */
    private static NetItem netItem;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * Anything stored on it, such as the public heroID field, is therefore seen by every caller.
     */
    public static NetItem getInstance() {
        if (netItem == null) {
            netItem = new NetItem();
        }
        return netItem;
    }

    /**
     * Public field with no writer in this class. Inside the time-is-up branch of readStream, a
     * local also named heroID hides this field, so that branch reads the server's value and not
     * this one.
     */
    public int heroID;

    @Override
    public void readStream(DataInputStream dis) {
        // One try covers the whole decode. If the stream ends early, a readInt or readUTF throws
        // EOFException; a window cast that does not match throws ClassCastException. The catch
        // below logs either one and the rest of the branch is skipped. Anything the branch already
        // pushed into queues, Param or windows stays applied, so a half-read bag list can leave
        // some objects added and others not.
        try {
            // The first byte selects the reply type. Every branch below assumes the stream sits
            // right after this byte, so nothing may be read before it, and each branch must read
            // exactly its own reply body.
            byte typeID = dis.readByte();
            DebugLog.INFO.println("NetItem Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
            // The do-while(false) body runs once, and each branch ends in break, so no later test
            // runs after a match. A type byte that matches no branch reads nothing more and the
            // method simply returns with the body left unread.
            do {
                if (typeID == MessageDos.CSPT_ITEM_GET_BACKPACK_ITEM_LIST) {
                    // Both header values are read before the list whatever they hold, so the
                    // stream is positioned at the entry count that follows. Skipping either read
                    // would make the count come out of the wrong bytes.
                    final byte errorIndex = dis.readByte();
                    final int bagindexlength = dis.readInt();
                    // 如果错误单元格等于0，则继续处理
                    List<UST_ITEMHEROBACKPACKLIST_ITEM_GET_BACKPACK_ITEM_LIST> itemHeroBackPackList = new ArrayList<UST_ITEMHEROBACKPACKLIST_ITEM_GET_BACKPACK_ITEM_LIST>();
                    // Entry count sent by the server; a count of 0 gives an empty list and adds
                    // nothing to the bag. Each entry is a fixed run of ints and UTF strings that
                    // must be read in exactly this order. readUTF takes a two-byte length prefix
                    // and then that many bytes, so one swapped or missing read misaligns every
                    // later field and every later entry.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        // Each pass reads one full entry. Fields that are never copied to
                        // PackageObject later, such as skill names and icons, upgrade-target stats
                        // and the per-intensify fight increments, are still read so that the next
                        // entry starts on the right byte.
                        UST_ITEMHEROBACKPACKLIST_ITEM_GET_BACKPACK_ITEM_LIST itemhv = new UST_ITEMHEROBACKPACKLIST_ITEM_GET_BACKPACK_ITEM_LIST();
                        itemhv.equipmentID = dis.readInt();
                        itemhv.itemID = dis.readInt();
                        itemhv.itemName = dis.readUTF();
                        itemhv.itemtype = dis.readInt();
                        itemhv.level = dis.readInt();
                        itemhv.trait = dis.readInt();
                        itemhv.sellable = dis.readInt();
                        itemhv.use = dis.readInt();
                        itemhv.num = dis.readInt();
                        itemhv.currentIntensify = dis.readInt();
                        itemhv.atk = dis.readInt();
                        itemhv.def = dis.readInt();
                        itemhv.hp = dis.readInt();
                        itemhv.fightAtk = dis.readInt();
                        itemhv.fightDef = dis.readInt();
                        itemhv.intensifyMaxAdd = dis.readInt();
                        itemhv.intensifyMaxAddMoney = dis.readInt();
                        itemhv.icon = dis.readInt();
                        itemhv.skill1name = dis.readUTF();
                        itemhv.skill1icon = dis.readInt();
                        itemhv.skill2name = dis.readUTF();
                        itemhv.skill2icon = dis.readInt();
                        itemhv.skill3name = dis.readUTF();
                        itemhv.skill3icon = dis.readInt();
                        itemhv.itempropertydesc = dis.readUTF();
                        itemhv.itemdesc = dis.readUTF();
                        itemhv.upgreadItemid = dis.readInt();
                        itemhv.upgreadItemicon = dis.readInt();
                        itemhv.upgreadItemAtk = dis.readInt();
                        itemhv.upgreadItemDef = dis.readInt();
                        itemhv.upgreadItemHp = dis.readInt();
                        itemhv.upgreadItemFightAtk = dis.readInt();
                        itemhv.upgreadItemFightDef = dis.readInt();
                        itemhv.buildingID = dis.readInt();
                        itemhv.buildingType = dis.readInt();
                        itemhv.IntensifyMaxCount = dis.readInt();
                        itemhv.IntensifyAddAtk = dis.readInt();
                        itemhv.IntensifyAddDef = dis.readInt();
                        itemhv.IntensifyAddHp = dis.readInt();
                        itemhv.IntensifyfightAtkadd = dis.readInt();
                        itemhv.IntensifyfightDefadd = dis.readInt();
                        itemhv.IntensifyNextMoney = dis.readInt();
                        itemhv.sellMoney = dis.readInt();
                        itemHeroBackPackList.add(itemhv);
                    }
                    // Entries become bag objects only when the error byte is 0. For any other
                    // value the list has already been consumed, so the packet is fully read, but
                    // the bag queue is left exactly as it was.
                    if (errorIndex == 0) {
                        int roop = itemHeroBackPackList.size();
                        for (int i = 0; i < roop; i++) {
                            // A fresh PackageObject is built per entry. The instance ID from
                            // equipmentID is stored with setItemid, and the item's own itemID with
                            // setItemTypeId. Code that later looks an item up has to use whichever
                            // of the two it actually means.
                            PackageObject _package = new PackageObject();
                            int _id = itemHeroBackPackList.get(i).equipmentID;
                            String strName = itemHeroBackPackList.get(i).itemName;
                            int itemtype = itemHeroBackPackList.get(i).itemtype;
                            int level = itemHeroBackPackList.get(i).level;
                            int iIntensifyNum = itemHeroBackPackList.get(i).currentIntensify;
                            int iCount = itemHeroBackPackList.get(i).num;
                            int iBuildingId = itemHeroBackPackList.get(i).buildingID;
                            int iBuildingType = itemHeroBackPackList.get(i).buildingType;
                            String strDes = itemHeroBackPackList.get(i).itemdesc;
                            String strPropertyDes = itemHeroBackPackList.get(i).itempropertydesc;
                            int atk = itemHeroBackPackList.get(i).atk;
                            int def = itemHeroBackPackList.get(i).def;
                            int hp = itemHeroBackPackList.get(i).hp;
                            int intensifyMaxAdd = itemHeroBackPackList.get(i).intensifyMaxAdd;
                            int intensifyMaxAddMoney = itemHeroBackPackList.get(i).intensifyMaxAddMoney;
                            int icon = itemHeroBackPackList.get(i).icon;
                            int updateIcon = itemHeroBackPackList.get(i).upgreadItemicon;
                            int updateId = itemHeroBackPackList.get(i).upgreadItemid;
                            int intensifyMaxCount = itemHeroBackPackList.get(i).IntensifyMaxCount;
                            int intensifyAddAtk = itemHeroBackPackList.get(i).IntensifyAddAtk;
                            int intensifyAddDef = itemHeroBackPackList.get(i).IntensifyAddDef;
                            int intensifyAddHp = itemHeroBackPackList.get(i).IntensifyAddHp;
                            int intensifyNextMoney = itemHeroBackPackList.get(i).IntensifyNextMoney;
                            int sellable = itemHeroBackPackList.get(i).sellable;
                            int trait = itemHeroBackPackList.get(i).trait;
                            int iUse = itemHeroBackPackList.get(i).use;
                            int iSellCoin = itemHeroBackPackList.get(i).sellMoney;
                            int iItemId = itemHeroBackPackList
                                    .get(i).itemID;
                            int iItemFightAtk = itemHeroBackPackList.get(i).fightAtk;
                            int iItemFightDef = itemHeroBackPackList.get(i).fightDef;
                            // The setters are independent of one another, so their order does not
                            // matter. What matters is that each local was taken from the matching
                            // field of the same entry i.
                            _package.setItemTypeId(iItemId);
                            _package.setFightAtk(iItemFightAtk);
                            _package.setFightDef(iItemFightDef);
                            _package.setUseable(iUse);
                            _package.setTrait(trait);
                            _package.setSellable(sellable);
                            _package.setMaxIntensityNum(intensifyMaxCount);
                            _package.setAtkAdd(intensifyAddAtk);
                            _package.setDefAdd(intensifyAddDef);
                            _package.setHpAdd(intensifyAddHp);
                            _package.setIntensifyMoney(intensifyNextMoney);
                            _package.setItemid(_id);
                            _package.setItemname(strName);
                            _package.setItemttype(itemtype);
                            _package.setNeedLevel(level);
                            _package.setIntensityNum(iIntensifyNum);
                            _package.setCount(iCount);
                            _package.setBuildingId(iBuildingId);
                            _package.setBuildingType(iBuildingType);
                            _package.setDescription(strDes);
                            _package.setPropertyDescription(strPropertyDes);
                            _package.setAtk(atk);
                            _package.setDef(def);
                            _package.setHp(hp);
                            _package.setIntensifyMaxAdd(intensifyMaxAdd);
                            _package.setIntensifyMaxAddMoney(intensifyMaxAddMoney);
                            _package.setIcon(icon);
                            _package.setUpgreadItemicon(updateIcon);
                            _package.setUpgreadItemid(updateId);
                            // The bag position is the entry's place in this reply: a reply of
                            // three entries gives indexes 0, 1 and 2. The server's order therefore
                            // decides the slot order shown to the player.
                            _package.setIndex(i);
                            _package.setSalecoin(iSellCoin);

                            // Each object is appended to the shared bag queue one at a time as it
                            // is built. This branch does not clear the queue beforehand, so the
                            // result of repeated replies depends on what addPackageElement does
                            // with elements already present.
                            ResourceQueueManager.getInstance().addPackageElement(_package);
                        }
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST) {

                    // Equipped-state reply: an error byte, then a counted list whose entries are
                    // six ints each. For a count of 3 the list body is 4 + 3 × 24 = 76 bytes after
                    // the error byte.
                    final byte errorIndex = dis.readByte();
                    List<UST_ITEMHEROBACKPACKEQUIPLIST_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST> itemHeroBackPackEquipList = new ArrayList<UST_ITEMHEROBACKPACKEQUIPLIST_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST>();
                    int size = dis.readInt();
                    // The entries go into a list local to this branch. Reading all of them keeps
                    // the stream in step with the packet's full length.
                    for (int i = 0; i < size; i++) {
                        UST_ITEMHEROBACKPACKEQUIPLIST_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST itemIsEquip = new UST_ITEMHEROBACKPACKEQUIPLIST_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST();
                        itemIsEquip.equipmentID = dis.readInt();
                        itemIsEquip.itemttype = dis.readInt();
                        itemIsEquip.bodypart = dis.readInt();
                        itemIsEquip.isEquip = dis.readInt();
                        itemIsEquip.num = dis.readInt();
                        itemIsEquip.startTime = dis.readInt();
                        itemHeroBackPackEquipList.add(itemIsEquip);
                    }
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_EQUIP_ITEM) {
                    // Equip reply layout: hero, slot type and instance ID come first. Then follow
                    // the item's stats, the per-intensify increments, the upgrade-target stats,
                    // three cost ints, and finally the upgrade name and two trailing ints. This
                    // order differs from the bag-list entry, so the two readers cannot share code
                    // without matching both layouts.
                    int heroId = dis.readInt();
                    int itemtype = dis.readInt();
                    int equipmentID = dis.readInt();

                    int itemID = dis.readInt();
                    String itemname = dis.readUTF();
                    int itemlevel = dis.readInt();
                    int currentIntensify = dis.readInt();
                    int maxIntensify = dis.readInt();
                    String itemdesc = dis.readUTF();
                    int atk = dis.readInt();
                    int def = dis.readInt();
                    int hp = dis.readInt();
                    int fightAtk = dis.readInt();
                    int fightDef = dis.readInt();
                    int icon = dis.readInt();
                    int trait = dis.readInt();

                    int IntensifyAddAtk = dis.readInt();
                    int IntensifyAddDef = dis.readInt();
                    int IntensifyAddHp = dis.readInt();
                    int IntensifyfightAtkadd = dis.readInt();
                    int IntensifyfightDefadd = dis.readInt();

                    int upgreadItemid = dis.readInt();
                    int upgreadItemicon = dis.readInt();
                    int upgreadItemAtk = dis.readInt();
                    int upgreadItemDef = dis.readInt();
                    int upgreadItemHp = dis.readInt();
                    int upgreadItemFightAtk = dis.readInt();
                    int upgreadItemFightDef = dis.readInt();
                    int IntensifyNextMoney = dis.readInt();
                    int intensifyMaxAdd = dis.readInt();
                    int intensifyMaxAddMoney = dis.readInt();
                    String upgreadItemName = dis.readUTF();
                    int upgreadItemIntesifyLevel = dis.readInt();
                    int updateLevel = dis.readInt();
                    // The received slot type (itemtype) is stored as the body part, and the
                    // equipment instance ID is stored as the item ID. Only then is the object
                    // added to the equipped-item queue below.
                    PackageObject po = new PackageObject();
                    po.setHeroId(heroId);
                    po.setItemid(equipmentID);
                    po.setItemname(itemname);
                    po.setUpgreadItemName(upgreadItemName);
                    po.setBodypart(itemtype);
                    po.setNeedLevel(itemlevel);
                    po.setIntensityNum(currentIntensify);
                    po.setMaxIntensityNum(maxIntensify);
                    po.setDescription(itemdesc);
                    po.setAtk(atk);
                    po.setDef(def);
                    po.setHp(hp);
                    po.setIcon(icon);
                    // 强化装备，升级后的icon
                    po.setUpgreadItemicon(upgreadItemicon);
                    // 强化装备的id
                    po.setUpgreadItemid(upgreadItemid);
                    // 强化后的攻击,防守，血量
                    po.setAtkAdd(IntensifyAddAtk);
                    po.setDefAdd(IntensifyAddDef);
                    po.setHpAdd(IntensifyAddHp);
                    po
                            .setFightAtkAdd(IntensifyfightAtkadd);
                    po
                            .setFightDefAdd(IntensifyfightDefadd);

                    // 玉的种类
                    po.setTrait(trait);
                    // 升级后的攻击,防守，血量
                    po.setUpgreadItemAtk(upgreadItemAtk);
                    po.setUpgreadItemDef(upgreadItemDef);
                    po.setUpgreadItemHp(upgreadItemHp);
                    // 强化上限增加
                    po.setIntensifyMaxAdd(intensifyMaxAdd);
                    // 强化上限价格
                    po.setIntensifyMaxAddMoney(intensifyMaxAddMoney);
                    // 强化需要货币
                    po.setIntensifyMoney(IntensifyNextMoney);
                    // 升级后强化等级
                    po.setUpgreadItemIntesifyLevel(upgreadItemIntesifyLevel);
                    po.setFightAtk(fightAtk);
                    po.setFightDef(fightDef);
                    po.setUpgreadItemid(upgreadItemid);
                    // 要升级的装备图标
                    po.setUpgreadItemicon(upgreadItemicon);
                    // 升级要求的等级
                    po.setUpdatLevel(updateLevel);
                    // 升级后能加入的攻击力
                    po.setUpgreadItemAtk(upgreadItemAtk);
                    po.setUpgreadItemFightAtk(upgreadItemFightAtk);
                    po.setUpgreadItemFightDef(upgreadItemFightDef);
                    // 向资源队列里添加数据
                    ResourceQueueManager.getInstance().addEuipUPElement(po);

                    // 更新装备窗口中"强化"
                    IntensityWindow window = (IntensityWindow) Windows.getInstance().getWindowByID(86);
                    // Every window lookup is null-checked, so each refresh runs only when that
                    // window is open. The queue update comes first, so a refresh that reads the
                    // queue sees the newly equipped item.
                    if (window != null) {
                        window.updatePackageUI();
                    }
                    // 更新英雄强化信息
                    GovernmentWindow hiWindow = (GovernmentWindow) Windows.getInstance().getWindowByID(156);
                    if (hiWindow != null) {
                        hiWindow.updateHeroIntensityData();
                    }
                    // 更新技能书信息
                    AttackSkillInfoWindow aSkillWindow = (AttackSkillInfoWindow) Windows.getInstance().getWindowByID(210);
                    if (aSkillWindow != null) {
                        aSkillWindow.updateSkillBook();
                    }
                    DefSkillInfoWindow dSkillWindow = (DefSkillInfoWindow) Windows.getInstance().getWindowByID(211);
                    if (dSkillWindow != null) {
                        dSkillWindow.updateSkillBook();
                    }

                    // The equip animation plays only while the window with ID 5 is current. Its y
                    // position steps by 130 per slot type: itemtype 1 gives 273, itemtype 3 gives
                    // 273 + 2 × 130 = 533, and x stays at 803.
                    if (Windows.getInstance().getCurrentWindowID() == 5) {
                        int iX = 803;
                        int iY = 273;

                        int iH = 130;
                        // The frame names are produced from the given string by
                        // Common.parseStringBySeparator with ',' as the separator. The finished
                        // animation is handed to ManageWindow below, which takes over playing it.
                        ScreenAnimation sAni = new ScreenAnimation(iX, iY + (itemtype - 1)
                                * iH, "getonequip", Common.parseStringBySeparator("getonequip1", ','), null);

                        ManageWindow.getManageWindow().addAnimation(sAni);
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_DISBOARD_ITEM) {
                    // Unequip reply: the equipment instance is removed from the equipped-item
                    // queue whatever returnValue holds, because only the ID is passed on.
                    int equipmentId = dis.readInt();
                    int returnValue = dis.readInt();
                    ResourceQueueManager.getInstance().deleteEquipUpElement(equipmentId);
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_INSERT_ITEM) {
                    // The reply body is two ints and one byte, nine bytes in all. The last field
                    // is read with readByte, not readInt, and using the wrong width would shift
                    // the next packet's type byte.
                    int itemid = dis.readInt();
                    int buildHoleID = dis.readInt();
                    byte returnValue = dis.readByte();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_TIME_IS_UP) {
                    // When the server's byte is 0 the client at once sends an unequip request for
                    // that hero and instance. Any other value sends nothing. The finals keep the
                    // values fixed for the call below.
                    final int equipmentId = dis.readInt();
                    final int heroID = dis.readInt();
                    final byte returnValue = dis.readByte();
                    if (returnValue == 0) {
                        // The hero goes in first and the instance second, which is the order in
                        // which sendReplyPacket_item_disboard_item writes them. The unequip reply
                        // then comes back through the CSPT_ITEM_DISBOARD_ITEM branch above.
                        sendReplyPacket_item_disboard_item(heroID, equipmentId, (byte) 0);
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_SELL_ITEM) {
                    // Sell reply: two ints, then a single status byte, nine bytes in all.
                    int heroId = dis.readInt();
                    int equipmentID = dis.readInt();
                    byte returnValue = dis.readByte();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_REPAIR_ITEM) {
                    // The repair reply has the same shape as the sell reply: hero, instance, one
                    // status byte.
                    int heroId = dis.readInt();
                    int equipmentId = dis.readInt();
                    byte returnValue = dis.readByte();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_GET_HERO_EQUIPMEN_LIST) {
                    // Hero equipment reply: a status byte, then a count of entries of nine ints
                    // each, the hero ID followed by four instance/item pairs. For a count of 2
                    // that is 4 + 2 × 36 = 76 bytes after the status byte.
                    byte returnValue = dis.readByte();
                    List<UST_EQUIPMENLIST_ITEM_GET_HERO_EQUIPMEN_LIST> EquipmenList = new ArrayList<UST_EQUIPMENLIST_ITEM_GET_HERO_EQUIPMEN_LIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_EQUIPMENLIST_ITEM_GET_HERO_EQUIPMEN_LIST equipmen = new UST_EQUIPMENLIST_ITEM_GET_HERO_EQUIPMEN_LIST();
                        equipmen.heroid = dis.readInt();
                        equipmen.equipmentID1 = dis.readInt();
                        equipmen.itemid1 = dis.readInt();
                        equipmen.equipmentID2 = dis.readInt();
                        equipmen.itemid2 = dis.readInt();
                        equipmen.equipmentID3 = dis.readInt();
                        equipmen.itemid3 = dis.readInt();
                        equipmen.equipmentID4 = dis.readInt();
                        equipmen.itemid4 = dis.readInt();
                        EquipmenList.add(equipmen);
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_UPDATE_BAG_ITEM) {
                    // A single bag-item change. Its layout follows one backpack-list entry but
                    // starts with hero and update type. It also has extra fields: upgreadItemName
                    // right after the upgrade fight stats, and useTip plus useHeroID at the very
                    // end.
                    int herdId = dis.readInt();
                    int updatetype = dis.readInt();
                    int equipmentID = dis.readInt();
                    int itemID = dis.readInt();
                    String itemName = dis.readUTF();
                    int itemtype = dis.readInt();
                    int level = dis.readInt();
                    int trait = dis.readInt();
                    int sellable = dis.readInt();
                    int use = dis.readInt();
                    int num = dis.readInt();
                    int currentIntensify = dis.readInt();
                    int atk = dis.readInt();
                    int def = dis.readInt();
                    int hp = dis.readInt();
                    int fightAtk = dis.readInt();
                    int fightDef = dis.readInt();
                    int intensifyMaxAdd = dis.readInt();
                    int intensifyMaxAddMoney = dis.readInt();
                    int icon = dis.readInt();
                    String skill1name = dis.readUTF();
                    int skill1icon = dis.readInt();
                    String skill2name = dis.readUTF();
                    int skill2icon = dis.readInt();
                    String skill3name = dis.readUTF();
                    int skill3icon = dis.readInt();
                    String itempropertydesc = dis.readUTF();
                    String itemdesc = dis.readUTF();
                    int upgreadItemid = dis.readInt();
                    int upgreadItemicon = dis.readInt();
                    int upgreadItemAtk = dis.readInt();
                    int upgreadItemDef = dis.readInt();
                    int upgreadItemHp = dis.readInt();
                    int upgreadItemFightAtk = dis.readInt();
                    int upgreadItemFightDef = dis.readInt();
                    String upgreadItemName = dis.readUTF();
                    int buildingID = dis.readInt();
                    int buildingType = dis.readInt();
                    int IntensifyMaxCount = dis.readInt();
                    int IntensifyAddAtk = dis.readInt();
                    int IntensifyAddDef = dis.readInt();
                    int IntensifyAddHp = dis.readInt();
                    int IntensifyfightAtkadd = dis.readInt();
                    int IntensifyfightDefadd = dis.readInt();
                    int IntensifyNextMoney = dis.readInt();
                    int sellMoney = dis.readInt();
                    int useTip = dis.readInt();
                    int useHeroID = dis.readInt();

                    // Unlike the backpack-list branch, this one also copies the per-intensify
                    // fight increments, all upgrade-target stats and the upgrade name onto the
                    // object. An update therefore can carry more detail than the initial list.
                    PackageObject pk = new PackageObject();

                    pk.setItemTypeId(itemID);
                    pk.setUseable(use);
                    pk.setItemid(equipmentID);
                    pk.setItemname(itemName);
                    pk.setItemttype(itemtype);
                    pk.setNeedLevel(level);
                    pk.setIntensityNum(currentIntensify);
                    pk.setCount(num);
                    pk.setBuildingId(buildingID);
                    pk.setBuildingType(buildingType);
                    pk.setDescription(itemdesc);
                    pk.setPropertyDescription(itempropertydesc);
                    pk.setAtk(atk);
                    pk.setDef(def);
                    pk.setHp(hp);
                    pk.setIntensifyMaxAdd(intensifyMaxAdd);
                    pk.setIntensifyMaxAddMoney(intensifyMaxAddMoney);
                    pk.setIcon(icon);
                    pk.setUpgreadItemicon(upgreadItemicon);
                    pk.setUpgreadItemid(upgreadItemid);
                    pk.setMaxIntensityNum(IntensifyMaxCount);
                    pk.setAtkAdd(IntensifyAddAtk);
                    pk.setDefAdd(IntensifyAddDef);
                    pk.setHpAdd(IntensifyAddHp);
                    pk.setFightAtkAdd(IntensifyfightAtkadd);
                    pk.setFightDefAdd(IntensifyfightDefadd);
                    pk.setIntensifyMoney(IntensifyNextMoney);
                    pk.setTrait(trait);
                    pk.setSellable(sellable);
                    pk.setSalecoin(sellMoney);
                    pk.setFightAtk(fightAtk);
                    pk.setFightDef(fightDef);
                    pk.setUpgreadItemAtk(upgreadItemAtk);
                    pk.setUpgreadItemDef(upgreadItemDef);
                    pk.setUpgreadItemFightAtk(upgreadItemFightAtk);
                    pk.setUpgreadItemFightDef(upgreadItemFightDef);
                    pk.setUpgreadItemHp(upgreadItemHp);
                    pk.setUpgreadItemicon(upgreadItemicon);
                    pk.setUpgreadItemid(upgreadItemid);
                    pk.setUpgreadItemName(upgreadItemName);
                    // updatetype picks the queue action: 1 adds, 2 deletes and 3 updates. For any
                    // other value the queue is untouched, but the equip prompt and window
                    // refreshes below still run.
                    if (updatetype == 1) {
                        ResourceQueueManager.getInstance().addPackageElement(pk);
                    } else if (updatetype == 2) {
                        ResourceQueueManager.getInstance().deletePackageElement(pk);
                    } else if (updatetype == 3) {
                        ResourceQueueManager.getInstance().updatePackageElement(pk);
                    }

                    // A positive useTip offers to equip the new item right away. Copying useHeroID
                    // and equipmentID into finals lets the anonymous listener capture them. The
                    // dialog text embeds itemName as received.
                    if (useTip > 0) {
                        final int idHero = useHeroID;
                        final int idEquip = equipmentID;
                        PopDialog.showDialog("主公，您得到了一件新的装备:" + itemName + ",是否立即装备").addOnClickListener(
                                new ButtonListener() {

                                    // The press-down callback is required by ButtonListener and
                                    // left empty, so only a completed click does anything.
                                    @Override
                                    public void buttonOnDownAction(int buttonID, String strData) {
                                    }

                                    // Runs on a completed click and sends an equip request for the
                                    // captured hero and instance. The server's answer is decoded
                                    // by the CSPT_ITEM_EQUIP_ITEM branch above, which also plays
                                    // the equip animation if window 5 is current.
                                    @Override
                                    public void buttonOnClickAction(int buttonID, String strData) {
                                        sendReplyPacket_item_equip_item(idHero, idEquip, (byte) 0);

                                    }
                                });
                    }
                    // The window with ID 5 is cast to HeroMainMenuWindows here, while the equip
                    // branch only checks whether ID 5 is current. Either way, its item count is
                    // refreshed only if it is open.
                    HeroMainMenuWindows hwindow = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);

                    if (hwindow != null) {
                        hwindow.updateItemCount();
                    }

                    // The defence skill window gets both an item-count refresh and a skill-book
                    // refresh. The attack skill window below gets only the skill-book refresh.
                    DefSkillInfoWindow dSkillWindow = (DefSkillInfoWindow) Windows.getInstance().getWindowByID(211);
                    if (dSkillWindow != null) {
                        dSkillWindow.updateItemCount();
                        dSkillWindow.updateSkillBook();
                    }
                    // 更新技能书信息
                    AttackSkillInfoWindow aSkillWindow = (AttackSkillInfoWindow) Windows.getInstance().getWindowByID(210);
                    if (aSkillWindow != null) {
                        aSkillWindow.updateSkillBook();
                    }
                    // Window 149 is cast to TransferJobWindow and, if open, refreshes its item
                    // count last, after the queue has been changed.
                    TransferJobWindow tfwindow = (TransferJobWindow) Windows.getInstance().getWindowByID(149);
                    if (tfwindow != null) {
                        tfwindow.updateItemCount();
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_BAG_MANIPULATE) {
                    byte success = dis.readByte();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_BESTITEM) {
                    byte exist = dis.readByte();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_LOGIN_ITEM_LIST) {
                    // 创建一个临时的列表，用来存放读取出的奖励物品信息，然后再组装成每日奖励列表

                    List<UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST> itemList = new ArrayList<UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST>();
                    // The login reward reply has no status field. It starts directly with the
                    // entry count, and each entry leads with its login index and state.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST item = new UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST();
                        item.loginIndex = dis.readInt();
                        item.state = dis.readInt();
                        item.itemName = dis.readUTF();
                        item.itemtype = dis.readInt();
                        item.level = dis.readInt();
                        item.trait = dis.readInt();
                        item.sellable = dis.readInt();
                        item.num = dis.readInt();
                        item.currentIntensify = dis.readInt();
                        item.atk = dis.readInt();
                        item.def = dis.readInt();
                        item.hp = dis.readInt();
                        item.icon = dis.readInt();
                        item.skill1name = dis.readUTF();
                        item.skill1icon = dis.readInt();
                        item.skill2name = dis.readUTF();
                        item.skill2icon = dis.readInt();
                        item.skill3name = dis.readUTF();
                        item.skill3icon = dis.readInt();
                        item.itempropertydesc = dis.readUTF();
                        item.itemdesc = dis.readUTF();
                        itemList.add(item);
                    }
                    // The static reward array is replaced by a new one sized to this reply, and
                    // earlier rewards are dropped. An empty reply leaves an empty array. With 7
                    // entries, indexes 0 to 6 line up one-to-one with itemList.
                    EveryDayRewardWindow.everydayReward = new EveryDayReward[itemList.size()];
                    // 将临时列表中的数据组装成每日奖励列表
                    for (int i = 0; i < itemList.size(); i++) {
                        UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST loginItem = itemList.get(i);
                        EveryDayRewardWindow.everydayReward[i] = new EveryDayReward();
                        EveryDayRewardWindow.everydayReward[i].loginIndex = loginItem.loginIndex;
                        EveryDayRewardWindow.everydayReward[i].state = loginItem.state;
                        // A PackageObject is created only if EveryDayReward's constructor left
                        // rewardItem null. The fields below are then copied onto whichever object
                        // is there.
                        if (EveryDayRewardWindow.everydayReward[i].rewardItem == null) {
                            EveryDayRewardWindow.everydayReward[i].rewardItem = new PackageObject();
                        }
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setItemname(loginItem.itemName);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setItemttype(loginItem.itemtype);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setNeedLevel(loginItem.level);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setIntensityNum(loginItem.currentIntensify);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setCount(loginItem.num);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setDescription(loginItem.itemdesc);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setPropertyDescription(loginItem.itempropertydesc);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setAtk(loginItem.atk);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setDef(loginItem.def);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setHp(loginItem.hp);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setIcon(loginItem.icon);

                        // Only display fields are copied. The skill names and icons read above
                        // stay in the temporary list.
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setTrait(loginItem.trait);
                        EveryDayRewardWindow.everydayReward[i].rewardItem.setSellable(loginItem.sellable);
                    }

                    // The reward window (ID 59) reloads only after the whole array is filled, and
                    // only if it is open.
                    EveryDayRewardWindow siWindow = (EveryDayRewardWindow) Windows.getInstance().getWindowByID(59);
                    if (siWindow != null) {
                        siWindow.updateReward();
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_LOGIN_ITEM) {
                    // The claim reply is a single int result.
                    int success = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_ITEM_SELL_BATCH) {
                    // The batch-sell reply is one status byte.
                    byte returnValue = dis.readByte();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_SHOP_ITEM_LIST) {
                    // Shop reply: the shop type int comes before the counted list. Each entry has
                    // fourteen ints and three UTF strings, with the two description strings placed
                    // just before the two price ints.
                    int type = dis.readInt();
                    List<UST_SHOPITEMLIST_ITEM_SHOP_ITEM_LIST> shopItemList = new ArrayList<UST_SHOPITEMLIST_ITEM_SHOP_ITEM_LIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_SHOPITEMLIST_ITEM_SHOP_ITEM_LIST shopitem = new UST_SHOPITEMLIST_ITEM_SHOP_ITEM_LIST();
                        shopitem.itemId = dis.readInt();
                        shopitem.itemName = dis.readUTF();
                        shopitem.itemtype = dis.readInt();
                        shopitem.level = dis.readInt();
                        shopitem.trait = dis.readInt();
                        shopitem.sellable = dis.readInt();
                        shopitem.use = dis.readInt();
                        shopitem.num = dis.readInt();
                        shopitem.currentIntensify = dis.readInt();
                        shopitem.atk = dis.readInt();
                        shopitem.def = dis.readInt();
                        shopitem.hp = dis.readInt();
                        shopitem.icon = dis.readInt();
                        shopitem.itempropertydesc = dis.readUTF();
                        shopitem.itemdesc = dis.readUTF();
                        shopitem.sellMoney = dis.readInt();
                        shopitem.buyMoney = dis.readInt();
                        shopItemList.add(shopitem);
                    }
                    int roop = shopItemList.size();
                    List<PackageObject> shopReciveItemList = new ArrayList<PackageObject>();
                    for (int i = 0; i < roop; i++) {
                        // Shop entries carry their ID in itemId, which is stored with setItemid.
                        // buyMoney goes to setBuysliver and sellMoney to setSalecoin. The objects
                        // are collected in shopReciveItemList, which exists only inside this
                        // branch.
                        PackageObject _package = new PackageObject();
                        int _id = shopItemList.get(i).itemId;
                        String strName = shopItemList.get(i).itemName;
                        int itemtype = shopItemList.get(i).itemtype;
                        int level = shopItemList.get(i).level;
                        int iIntensifyNum = shopItemList.get(i).currentIntensify;
                        int iCount = shopItemList.get(i).num;
                        String strDes = shopItemList.get(i).itemdesc;
                        String strPropertyDes = shopItemList.get(i).itempropertydesc;
                        int atk = shopItemList.get(i).atk;
                        int def = shopItemList.get(i).def;
                        int hp = shopItemList.get(i).hp;
                        int icon = shopItemList.get(i).icon;
                        int sellable = shopItemList.get(i).sellable;
                        int trait = shopItemList.get(i).trait;
                        int iUse = shopItemList.get(i).use;
                        int iSellCoin = shopItemList.get(i).sellMoney;
                        int buysliver = shopItemList.get(i).buyMoney;
                        _package.setUseable(iUse);
                        _package.setTrait(trait);
                        _package.setSellable(sellable);
                        _package.setItemid(_id);
                        _package.setItemname(strName);
                        _package.setItemttype(itemtype);
                        _package.setNeedLevel(level);
                        _package.setIntensityNum(iIntensifyNum);
                        _package.setCount(iCount);
                        _package.setDescription(strDes);
                        _package.setPropertyDescription(strPropertyDes);
                        _package.setAtk(atk);
                        _package.setDef(def);
                        _package.setHp(hp);
                        _package.setIcon(icon);
                        _package.setSalecoin(iSellCoin);
                        _package.setBuysliver(buysliver);

                        shopReciveItemList.add(_package);
                    }
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_SHOP_ITEM_BUY) {
                    // The buy reply is a single int result.
                    int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_VIP_ITEM) {
                    // The VIP item reply is a single int.
                    int getType = dis.readInt();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_ITEM_COLLECT) {
                    // The collect reply is a single int result.
                    int returnValue = dis.readInt();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_ITEM_COLLECT_COURSE_INFO) {
                    // Collect-course reply: int, string, int, string, read in exactly that
                    // alternating order.
                    int maxIndex = dis.readInt();
                    String rewoedstring = dis.readUTF();
                    int cultvacyvalue = dis.readInt();
                    String rewoedstring1 = dis.readUTF();

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNBAG) {
                    // Soul bag reply: each entry is six ints, then name, anu, price, desc,
                    // NextName, Nextanu, trait and finally Nexttrait. Compared with the add-one
                    // reply, it has Nexttrait at the end and no npcid.
                    List<UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_JIANGHUNLIST_ITEM_JIANGHUNBAG jianghun = new UST_JIANGHUNLIST_ITEM_JIANGHUNBAG();
                        jianghun.jhInstanceID = dis.readInt();
                        jianghun.bagType = dis.readInt();
                        jianghun.jhID = dis.readInt();
                        jianghun.type = dis.readInt();
                        jianghun.level = dis.readInt();
                        jianghun.exp = dis.readInt();

                        jianghun.name = dis.readUTF();
                        jianghun.anu = dis.readInt();
                        jianghun.price = dis.readInt();
                        jianghun.desc = dis.readUTF();
                        jianghun.NextName = dis.readUTF();
                        jianghun.Nextanu = dis.readInt();
                        jianghun.trait = dis.readInt();
                        jianghun.Nexttrait = dis.readInt();
                        jianghunList.add(jianghun);
                    }
                    // The shared list in Param is replaced whole, not merged, before the two
                    // windows reload. Any window still holding the old list reference keeps it
                    // until it reloads.
                    Param.getInstance().jianghunList = jianghunList;

                    // The soul compose window (171) and the soul upgrade window (108) reload only
                    // if open.
                    SoulCompandWindow scWindow = (SoulCompandWindow) Windows.getInstance().getWindowByID(171);
                    if (scWindow != null) {
                        scWindow.updateSoulList();
                    }
                    SoulUpdateWindow suWindow = (SoulUpdateWindow) Windows.getInstance().getWindowByID(108);
                    if (suWindow != null) {
                        suWindow.updateSoulData();
                    }
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_ADDJIANGHUN) {
                    // The add reply differs from the bag layout: npcid sits between desc and
                    // NextName, and there is no trailing Nexttrait.
                    List<UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN> addJianghunList = new ArrayList<UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN addJianghun = new UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN();
                        addJianghun.jhInstanceID = dis.readInt();
                        addJianghun.bagType = dis.readInt();
                        addJianghun.jhID = dis.readInt();
                        addJianghun.type = dis.readInt();
                        addJianghun.level = dis.readInt();
                        addJianghun.exp = dis.readInt();

                        addJianghun.name = dis.readUTF();
                        addJianghun.anu = dis.readInt();
                        addJianghun.price = dis.readInt();
                        addJianghun.desc = dis.readUTF();
                        addJianghun.npcid = dis.readInt();
                        addJianghun.NextName = dis.readUTF();
                        addJianghun.Nextanu = dis.readInt();
                        addJianghun.trait = dis.readInt();
                        addJianghunList.add(addJianghun);

                    }
                    // The cast to ArrayList holds because the list was created as an ArrayList
                    // just above.
                    ResourceQueueManager.getInstance().addHeroSoulList((ArrayList<UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN>) addJianghunList);

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_REMOVEJIANGHUN) {
                    // Removal is applied by instance ID whatever returnValue holds.
                    final int jhInstanceID = dis.readInt();
                    final int returnValue = dis.readInt();
                    ResourceQueueManager.getInstance().removeHeroSoulList(jhInstanceID);

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_UPDATEJIANGHUN) {
                    // One updated soul, read in bag-entry order without Nexttrait, is packed into
                    // a bag-entry object and passed to updateHeroSoulList. Nexttrait is not in
                    // this reply, so the new object keeps the default 0.
                    final int jhInstanceID = dis.readInt();
                    final int bagType = dis.readInt();
                    final int jhID = dis.readInt();
                    final int type = dis.readInt();
                    final int level = dis.readInt();
                    final int exp = dis.readInt();
                    final String name = dis.readUTF();
                    final int anu = dis.readInt();
                    final int price = dis.readInt();
                    final String desc = dis.readUTF();
                    final String NextName = dis.readUTF();
                    final int Nextanu = dis.readInt();
                    final int trait = dis.readInt();
                    UST_JIANGHUNLIST_ITEM_JIANGHUNBAG newJianghun = new UST_JIANGHUNLIST_ITEM_JIANGHUNBAG();
                    newJianghun.jhInstanceID = jhInstanceID;
                    newJianghun.bagType = bagType;
                    newJianghun.jhID = jhID;
                    newJianghun.type = type;
                    newJianghun.level = level;
                    newJianghun.exp = exp;
                    newJianghun.name = name;
                    newJianghun.anu = anu;
                    newJianghun.price = price;
                    newJianghun.desc = desc;
                    newJianghun.NextName = NextName;
                    newJianghun.Nextanu = Nextanu;
                    newJianghun.trait = trait;
                    ResourceQueueManager.getInstance().updateHeroSoulList(newJianghun);

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNSEARCHSTATE) {
                    // Each state entry is two ints, npcid then state. The list is stored in Param
                    // and, if the soul-society window (105) is open, handed to it as well.
                    List<UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE> npcStateList = new ArrayList<UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE npcstate = new UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE();
                        npcstate.npcid = dis.readInt();
                        npcstate.state = dis.readInt();
                        npcStateList.add(npcstate);
                    }
                    Param.getInstance().npcStateList = npcStateList;
                    SoulSocietyWindow window = (SoulSocietyWindow) Windows.getInstance().getWindowByID(105);
                    if (window != null) {
                        window.addNpcStateList(npcStateList);
                    }

                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNSEARCH) {
                    // A new CountdownTimer replaces the static one and starts at once. Its
                    // duration is cdTime × 1000, so a cdTime of 30 gives 30000. A cdTime above
                    // 2147483 overflows int and wraps negative. The gold value is stored before
                    // the open window is asked to refresh.
                    final int cdGold = dis.readInt();
                    final int cdTime = dis.readInt();
                    SoulSocietyWindow.cdRefreshTime = new CountdownTimer(cdTime * 1000);
                    SoulSocietyWindow.cdRefreshTime.start();
                    SoulSocietyWindow.cdGold = cdGold;
                    SoulSocietyWindow heWindow = (SoulSocietyWindow) Windows.getInstance().getWindowByID(105);
                    if (heWindow != null) {
                        heWindow.updateCdTime();
                    }

                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNADDEXP) {
                    // The exp reply is a single int.
                    int exp = dis.readInt();

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_MOVETOBAG) {
                    // The move reply is a single instance ID.
                    int jianghunInstanceID = dis.readInt();

                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_EQUEMENTJIANGHUN) {
                    // 返回的数据未使用，仅按顺序读出
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    // The first string follows exactly seven ints, and the second follows six
                    // more. Changing the length of either run of ints would desynchronise both
                    // string reads.
                    dis.readUTF();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readUTF();
                    break;

                }
                else if (typeID == MessageDos.CSPT_ITEM_UNEQUEMENTJIANGHUN) {
                    // The single int in this reply is the value passed to deleteUpSoulItem.
                    final int returnValue = dis.readInt();
                    ResourceQueueManager.getInstance().deleteUpSoulItem(returnValue);
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_REMOVEALLJIANGHUN) {
                    // The bag type from the reply selects which list removeAllTypeList clears.
                    final int bagType = dis.readInt();
                    ResourceQueueManager.getInstance().removeAllTypeList(bagType);
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_ADDJIANGHUNLIST) {

                    // Batch-add reply: the same per-entry layout as the soul bag reply except that
                    // Nexttrait is missing.
                    List<UST_JIANGHUNLIST_ITEM_ADDJIANGHUNLIST> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_ADDJIANGHUNLIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_JIANGHUNLIST_ITEM_ADDJIANGHUNLIST jianghun = new UST_JIANGHUNLIST_ITEM_ADDJIANGHUNLIST();
                        jianghun.jhInstanceID = dis.readInt();
                        jianghun.bagType = dis.readInt();
                        jianghun.jhID = dis.readInt();
                        jianghun.type = dis.readInt();
                        jianghun.level = dis.readInt();
                        jianghun.exp = dis.readInt();

                        jianghun.name = dis.readUTF();
                        jianghun.anu = dis.readInt();
                        jianghun.price = dis.readInt();
                        jianghun.desc = dis.readUTF();
                        jianghun.NextName = dis.readUTF();
                        jianghun.Nextanu = dis.readInt();
                        jianghun.trait = dis.readInt();
                        jianghunList.add(jianghun);
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_UPDATEJIANGHUNLIST) {
                    // Batch update carries only instance ID and bag type per entry, eight bytes
                    // each. The list goes to updateSoulList after its size is printed to standard
                    // error.
                    List<UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST jianghun = new UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST();
                        jianghun.jhInstanceID = dis.readInt();
                        jianghun.bagType = dis.readInt();
                        jianghunList.add(jianghun);
                    }
                    System.err.println("jianghunList.size() = " + jianghunList.size());
                    ResourceQueueManager.getInstance().updateSoulList(jianghunList);
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_SELLALLJIANGHUN) {
                    final int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_REMOVEJIANGHUNLIST) {
                    // Batch removal also uses the eight-byte instance/bag-type entries, and the
                    // finished list is passed to removeSoulList.
                    List<UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST jianghun = new UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST();
                        jianghun.jhInstanceID = dis.readInt();
                        jianghun.bagType = dis.readInt();
                        jianghunList.add(jianghun);
                    }
                    ResourceQueueManager.getInstance().removeSoulList(jianghunList);
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_ZHAOHUAN) {
                    // The summon reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNADDEXPCHECK) {
                    // The exp-check reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_BAGUNLOCK) {
                    // Each unlock reply builds a new OpenSoulBagWindow with ID 109 from the open
                    // count and the result. It registers the window and makes it the current
                    // frame.
                    int openNum = dis.readInt();
                    int returnValue = dis.readInt();
                    OpenSoulBagWindow ssWindoe = new OpenSoulBagWindow(109, openNum,
                            returnValue);
                    Windows.getInstance().addWindows(ssWindoe);
                    ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
                    break;
                }

              else if (typeID == MessageDos.CSPT_ITEM_HUNDUIHUAN) {
                  // Each entry has eleven fields, with addMainType, addbufferType and addNum
                  // between anu and desc. The resulting list replaces Param.soulMallList whole; no
                  // window is refreshed here.
                  List<UST_JIANGHUNLIST_ITEM_HUNDUIHUAN> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_HUNDUIHUAN>();
                  int size = dis.readInt();
                  for (int i = 0; i < size; i++) {
                      UST_JIANGHUNLIST_ITEM_HUNDUIHUAN jianghun = new UST_JIANGHUNLIST_ITEM_HUNDUIHUAN();
                      jianghun.jhID = dis.readInt();
                      jianghun.level = dis.readInt();
                      jianghun.name = dis.readUTF();
                      jianghun.trait = dis.readInt();
                      jianghun.anu = dis.readInt();
                      jianghun.addMainType = dis.readInt();
                      jianghun.addbufferType = dis.readInt();
                      jianghun.addNum = dis.readInt();
                      jianghun.desc = dis.readUTF();
                      jianghun.suiPianNum = dis.readInt();
                      jianghun.isBuy = dis.readInt();

                      jianghunList.add(jianghun);
                  }
                  Param.getInstance().soulMallList = jianghunList;
                  break;
              }

                else if (typeID == MessageDos.CSPT_ITEM_BUYHUNJH) {
                    // The soul purchase reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNEXPBUY) {
                    // Exp purchase reply: ten fields, with the two strings in third and ninth
                    // place.
                    final int exp = dis.readInt();
                    final int jianghunInstanceID = dis.readInt();
                    final String remind = dis.readUTF();
                    final int recom_jhID = dis.readInt();
                    final int recom_exp = dis.readInt();
                    final int price1 = dis.readInt();
                    final int price5 = dis.readInt();
                    final int price10 = dis.readInt();
                    final String tip = dis.readUTF();
                    final int vip = dis.readInt();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_EXCHANGE_ITEM_LIST) {
                    // Exchange-list entries are itemID and name, then six ints.
                    List<UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST> itemHeroBackPackList = new ArrayList<UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST itemhv = new UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST();
                        itemhv.itemID = dis.readInt();
                        itemhv.itemName = dis.readUTF();
                        itemhv.itemtype = dis.readInt();
                        itemhv.level = dis.readInt();
                        itemhv.trait = dis.readInt();
                        itemhv.icon = dis.readInt();
                        itemhv.price_gold = dis.readInt();
                        itemhv.price_jungong = dis.readInt();
                        itemHeroBackPackList.add(itemhv);
                    }
                    // The finished list replaces Param.itemHeroBackPackList whole. That field
                    // shares its name with the local bag list in the first branch but holds
                    // exchange entries.
                    Param.getInstance().itemHeroBackPackList = itemHeroBackPackList;
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNUPGREAD) {
                    // The upgrade reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNCOMBING) {
                    // The combine reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNEXCHANGELIST) {
                    // The page value comes before the list and is handed to the window along with
                    // the list.
                    final int part = dis.readInt();
                    List<UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST> jianghunList = new ArrayList<UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST jianghun = new UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST();
                        jianghun.jhID = dis.readInt();
                        jianghun.level = dis.readInt();
                        jianghun.name = dis.readUTF();
                        jianghun.trait = dis.readInt();
                        jianghun.anu = dis.readInt();
                        jianghun.desc = dis.readUTF();
                        jianghun.suiPianNum = dis.readInt();

                        jianghunList.add(jianghun);
                    }

                    // If the exchange window (ID 169) is not open, a new one is built with this
                    // page and list and made current. Otherwise the open one is updated in place,
                    // so repeated page requests keep using one window.
                    JadeItemExchangeWindow window = (JadeItemExchangeWindow) Windows.getInstance().getWindowByID(169);
                    if (window == null) {
                        JadeItemExchangeWindow window1 = new JadeItemExchangeWindow(
                                169, part, jianghunList);
                        Windows.getInstance().addWindows(window1);
                        ManageWindow.getManageWindow().setCurrentFrame(window1);
                    } else {
                        window.updateItemInfo(jianghunList, part);
                    }
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNEXCHANGE) {
                    // The exchange reply is a single int.
                    final int returnValue = dis.readInt();
                    break;
                }

                else if (typeID == MessageDos.CSPT_ITEM_HEROITEMINFO) {
                    // The hero-info reply holds three counted lists in a row, after the item ID.
                    // Each list must be fully read before the next count is taken.
                    final int itemid = dis.readInt();
                    List<UST_HEROINFO_ITEM_HEROITEMINFO> heroInfo = new ArrayList<UST_HEROINFO_ITEM_HEROITEMINFO>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_HEROINFO_ITEM_HEROITEMINFO heroItem = new UST_HEROINFO_ITEM_HEROITEMINFO();
                        heroItem.heroID = dis.readInt();
                        heroItem.heroType = dis.readInt();
                        heroItem.HeroName = dis.readUTF();
                        heroItem.isHave = dis.readInt();
                        heroItem.heroPng = dis.readInt();
                        heroItem.trait = dis.readInt();
                        heroItem.atk = dis.readInt();
                        heroItem.def = dis.readInt();
                        heroItem.hp = dis.readInt();
                        heroItem.icon = dis.readInt();
                        heroItem.bigicon = dis.readInt();
                        heroItem.jianghunNum = dis.readInt();
                        heroItem.skillId = dis.readUTF();
                        heroItem.skillName = dis.readUTF();
                        heroItem.fightAtk = dis.readInt();
                        heroItem.fightDef = dis.readInt();
                        heroItem.desc = dis.readUTF();
                        heroInfo.add(heroItem);
                    }

                    List<UST_YFLIST_ITEM_HEROITEMINFO> yfList = new ArrayList<UST_YFLIST_ITEM_HEROITEMINFO>();
                    // size is reused for the second count. This count comes right after the last
                    // hero entry's desc string.
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_YFLIST_ITEM_HEROITEMINFO yfItem = new UST_YFLIST_ITEM_HEROITEMINFO();
                        yfItem.fid = dis.readInt();
                        yfItem.name = dis.readUTF();
                        yfItem.icon = dis.readInt();
                        yfItem.desc = dis.readUTF();
                        yfList.add(yfItem);
                    }

                    List<UST_SKILLLIST_ITEM_HEROITEMINFO> skillList = new ArrayList<UST_SKILLLIST_ITEM_HEROITEMINFO>();
                    // The third count comes right after the last fid entry.
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_SKILLLIST_ITEM_HEROITEMINFO skillItem = new UST_SKILLLIST_ITEM_HEROITEMINFO();
                        skillItem.boxIndex = dis.readInt();
                        skillItem.skillName = dis.readUTF();
                        skillItem.desc = dis.readUTF();
                        skillList.add(skillItem);
                    }

                    // Only the first hero entry feeds the window, and an empty hero list opens
                    // nothing. The other two lists were still consumed, so the stream stays
                    // aligned. The window also gets the item ID from the header and the trailing
                    // argument 1.
                    if (heroInfo != null && heroInfo.size() > 0) {
                        UST_HEROINFO_ITEM_HEROITEMINFO hero = heroInfo.get(0);
                        GetHeroInfoWindow window = new GetHeroInfoWindow(181, hero.HeroName,
                                hero.bigicon, hero.heroType, hero.atk, hero.def, hero.fightAtk, hero.fightDef, hero.hp,
                                itemid, hero.isHave, hero.skillName, hero.desc, yfList, skillList, 1);
                        Windows.getInstance().addWindows(window);
                        ManageWindow.getManageWindow().setCurrentFrame(window);

                    }

                    break;
                }
                else if (typeID == MessageDos.CSPT_ITEM_JIANGHUNCOMBINGSUCCESS) {
                    // Each success entry is two ints, level then num.
                    final int itemid = dis.readInt();
                    List<UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS> successList = new ArrayList<UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS successItem = new UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS();
                        successItem.level = dis.readInt();
                        successItem.num = dis.readInt();
                        successList.add(successItem);
                    }
                    // The item ID goes to the static AddCompandRatioWindow.idLuckyJade and the
                    // list to Param.successList. Both are written before setLoginDone(false) and
                    // before the handler message is posted.
                    AddCompandRatioWindow.idLuckyJade = itemid;
                    Param.getInstance().successList = successList;
                    ManageWindow.getManageWindow().setLoginDone(false);
                    // The Message, with what 30000 and the string as obj, is posted to
                    // GameActivity's handler only when an activity instance exists. Without one,
                    // nothing is posted and the stored values remain.
                    if (GameActivity.getInstance() != null) {
                        Message msg = GameActivity.getInstance().handler.obtainMessage();
                        msg.obj = "删除失败！";
                        msg.what = 30000;
                        GameActivity.getInstance().handler.sendMessage(msg);
                    }

                    break;
                }
            } while (false);
        } catch (Exception e) {
            // The stack trace and a debug line are both printed. The method still returns
            // normally, so the caller cannot tell a failed decode from a successful one.
            e.printStackTrace();
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
    }

    /**
     * 获取背包物品列表 CSPT_ITEM_GET_BACKPACK_ITEM_LIST.
     */
    public int sendReplyPacket_item_get_backpack_item_list(final int herdId, byte priority) {
        // Every sender follows this pattern. getDOS starts a packet for the item group with the
        // given type code, the body is written as big-endian ints, and addPacket queues it.
        // Exceptions are only logged and the method still returns 0, so the return value never
        // reports success or failure.
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_GET_BACKPACK_ITEM_LIST);
            // The body is one int, the hero ID; the reply fills the bag queue through the first
            // branch of readStream.
            dos.writeInt(herdId);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 返回当前装备信息代码 CSPT_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST.
     */
    public int sendReplyPacket_item_get_backpack_isequip_item_list(final int heroID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST);
            // The body is one int, the hero ID; the reply is decoded as six-int entries per
            // equipped item.
            dos.writeInt(heroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 装备物品 CSPT_ITEM_EQUIP_ITEM.
     */
    public int sendReplyPacket_item_equip_item(final int heroId, final int equipmentId, byte priority) {
        try {
            // Body: hero ID, then equipment instance ID, two ints. The new-equipment dialog calls
            // this, and the reply arrives in the CSPT_ITEM_EQUIP_ITEM branch of readStream.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_EQUIP_ITEM);
            dos.writeInt(heroId);
            dos.writeInt(equipmentId);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 卸载装备 CSPT_ITEM_DISBOARD_ITEM.
     */
    public int sendReplyPacket_item_disboard_item(final int heroId, final int itemID, byte priority) {
        try {
            // Body: hero ID, then instance ID. The time-is-up branch of readStream calls this with
            // the instance the server sent.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_DISBOARD_ITEM);
            dos.writeInt(heroId);
            dos.writeInt(itemID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 升级装备 CSPT_ITEM_INSERT_ITEM.
     */
    public int sendReplyPacket_item_insert_item(final int heroId, final int itemID, byte priority) {
        try {
            // Body: two ints, hero first and item second. The reply is read as two ints and a
            // byte.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_INSERT_ITEM);
            dos.writeInt(heroId);
            dos.writeInt(itemID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 装备时间到时，应该卸载的装备 CSPT_ITEM_TIME_IS_UP.
     */
    public int sendReplyPacket_item_time_is_up(final int heroId, final int equipmentId, byte priority) {
        try {
            // Body: hero, then instance. The server's answer comes back through the time-is-up
            // branch, which may in turn send an unequip.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_TIME_IS_UP);
            dos.writeInt(heroId);
            dos.writeInt(equipmentId);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 售卖装备 CSPT_ITEM_SELL_ITEM.
     */
    public int sendReplyPacket_item_sell_item(final int heroId, final int equipmentId, final int num,
            byte priority) {
        try {
            // Body: hero, instance and quantity, twelve bytes in all.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_SELL_ITEM);
            dos.writeInt(heroId);
            dos.writeInt(equipmentId);
            dos.writeInt(num);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 修复装备 CSPT_ITEM_REPAIR_ITEM.
     */
    public int sendReplyPacket_item_repair_item(final int heroId, final int equipmentId, final int paytype,
            byte priority) {
        try {
            // Body: hero, instance and payment type, twelve bytes in all.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_REPAIR_ITEM);
            dos.writeInt(heroId);
            dos.writeInt(equipmentId);
            dos.writeInt(paytype);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取当前对应英雄的装备信息 CSPT_ITEM_GET_HERO_EQUIPMEN_LIST.
     */
    public int sendReplyPacket_item_get_hero_equipmen_list(final int heroId, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_GET_HERO_EQUIPMEN_LIST);
            // The body is one int, the hero ID; each reply entry pairs four instance IDs with four
            // item IDs.
            dos.writeInt(heroId);

            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户更新背包中的数据 CSPT_ITEM_UPDATE_BAG_ITEM.
     */
    public int sendReplyPacket_item_update_bag_item(final int itemid, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_UPDATE_BAG_ITEM);
            // The body is one item ID; the reply's updatetype decides whether the bag queue adds,
            // deletes or updates.
            dos.writeInt(itemid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户在背包中请求的一些操作 CSPT_ITEM_BAG_MANIPULATE.
     */
    public int sendReplyPacket_item_bag_manipulate(final int manipulateType, final int bagIndex,
            final int itemInstanceID, final int building_x, final int building_y, byte priority) {
        try {
            // Body: five ints in fixed order, namely operation type, bag slot index, item instance
            // and the two building coordinates, twenty bytes in all.
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_BAG_MANIPULATE);
            dos.writeInt(manipulateType);
            dos.writeInt(bagIndex);
            dos.writeInt(itemInstanceID);
            dos.writeInt(building_x);
            dos.writeInt(building_y);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取最佳装备包 CSPT_ITEM_BESTITEM.
     */
    public int sendReplyPacket_item_bestitem(final int heroId, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_BESTITEM);
            // The body is one int, the hero ID; the reply is a single byte.
            dos.writeInt(heroId);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取每日登陆奖励，获取了啥 CSPT_ITEM_LOGIN_ITEM_LIST.
     */
    public int sendReplyPacket_item_login_item_list(final int herdId, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_LOGIN_ITEM_LIST);
            // The body is one int. The reply rebuilds EveryDayRewardWindow.everydayReward from
            // scratch.
            dos.writeInt(herdId);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取每日登陆奖励 CSPT_ITEM_LOGIN_ITEM.
     */
    public int sendReplyPacket_item_login_item(final int loginIndex, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_LOGIN_ITEM);
            // The body is the login index of the reward to claim, matching the loginIndex values
            // in the reward list.
            dos.writeInt(loginIndex);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 批量出售物品 CSPT_ITEM_ITEM_SELL_BATCH.
     */
    public int sendReplyPacket_item_item_sell_batch(final List<UST_ITEMLIST_ITEM_ITEM_SELL_BATCH> itemList,
            byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_ITEM_SELL_BATCH);
            // 如果传进来的装备列表为空，直接发一个0进入，让服务器端处理错误信息；否则还写入列表中道具实例ID
            if ( itemList == null ){
                dos.writeInt(0);
            } else {
                // The count goes first, then one instance ID per element. For two items with IDs
                // 501 and 502 the body is 2, 501, 502. An empty non-null list writes just 0, the
                // same as null.
                dos.writeInt(itemList.size());
                for ( int i = 0 ; i < itemList.size() ; i ++ ){
                    dos.writeInt(itemList.get(i).itemInstanceID);
                }
            }
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取商店列表CSPT_ITEM_SHOP_ITEM_LIST.
     */
    public int sendReplyPacket_item_shop_item_list(final int type, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_SHOP_ITEM_LIST);
            // The body is the shop type; the reply echoes a type int before its item list.
            dos.writeInt(type);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户购买商城里的内容 CSPT_ITEM_SHOP_ITEM_BUY.
     */
    public int sendReplyPacket_item_shop_item_buy(final int type, final int itemID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_SHOP_ITEM_BUY);
            // Body: shop type, then item ID.
            dos.writeInt(type);
            dos.writeInt(itemID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * VIP物品 CSPT_ITEM_VIP_ITEM.
     */
    public int sendReplyPacket_item_vip_item(byte priority) {
        try {
            // Requests with no arguments send only what getDOS sets up; the returned stream is not
            // written to.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_VIP_ITEM);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户提交某份或则升级相关 CSPT_ITEM_ITEM_COLLECT.
     */
    public int sendReplyPacket_item_item_collect(final int itemid, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_ITEM_COLLECT);
            // The body is one item ID; the reply is a single int.
            dos.writeInt(itemid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用户获取某份或则升级相关 CSPT_ITEM_ITEM_COLLECT_COURSE_INFO.
     */
    public int sendReplyPacket_item_item_collect_course_info(byte priority) {
        try {
            // Header only; the reply carries two int/string pairs.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_ITEM_COLLECT_COURSE_INFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 获取背包里的擊魂数据 CSPT_ITEM_JIANGHUNBAG.
     */
    public int sendReplyPacket_item_jianghunbag(byte priority) {
        try {
            // Header only. The reply is decoded by the CSPT_ITEM_JIANGHUNBAG branch, which
            // replaces Param.jianghunList and reloads two windows.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNBAG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 新增擊魂數據 CSPT_ITEM_ADDJIANGHUN.
     */
    public int sendReplyPacket_item_addjianghun(byte priority) {
        try {
            // Header only. The reply's entries are appended to the hero-soul queue by
            // addHeroSoulList.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_ADDJIANGHUN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 移除擊魂數據 CSPT_ITEM_REMOVEJIANGHUN.
     */
    public int sendReplyPacket_item_removejianghun(byte priority) {
        try {
            // Header only. The reply names one instance, which is removed from the hero-soul
            // queue.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_REMOVEJIANGHUN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 更新擊魂數據 CSPT_ITEM_UPDATEJIANGHUN.
     */
    public int sendReplyPacket_item_updatejianghun(byte priority) {
        try {
            // Header only. The reply carries one full soul record for updateHeroSoulList.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_UPDATEJIANGHUN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * NPC 的擊魂搜集状态 CSPT_ITEM_JIANGHUNSEARCHSTATE.
     */
    public int sendReplyPacket_item_jianghunsearchstate(byte priority) {
        try {
            // Header only. The reply's NPC states go to Param and to window 105 if it is open.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_JIANGHUNSEARCHSTATE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 進行擊魂搜索動作 CSPT_ITEM_JIANGHUNSEARCH.
     */
    public int sendReplyPacket_item_jianghunsearch(final int npcid, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNSEARCH);
            // The body is the NPC ID. The reply restarts the static countdown in
            // SoulSocietyWindow.
            dos.writeInt(npcid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 用戶為擊魂添加經驗 CSPT_ITEM_JIANGHUNADDEXP.
     */
    public int sendReplyPacket_item_jianghunaddexp(final int instanceID, final int heroID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNADDEXP);
            // Body: instance ID, then hero ID, two ints.
            dos.writeInt(instanceID);
            dos.writeInt(heroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 设定擊魂移動到背包或則擺放到某个位置 CSPT_ITEM_MOVETOBAG.
     */
    public int sendReplyPacket_item_movetobag(final int instanceID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_MOVETOBAG);
            // The body is the instance ID; the reply is that same-sized single int.
            dos.writeInt(instanceID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 设定某个擊魂装备到某个英雄 CSPT_ITEM_EQUEMENTJIANGHUN.
     */
    public int sendReplyPacket_item_equementjianghun(final int instanceID, final int heroIDID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_EQUEMENTJIANGHUN);
            // Body: instance, then hero. The reply is fifteen fields ending in a string.
            dos.writeInt(instanceID);
            dos.writeInt(heroIDID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 将某个装上去的魂放回去 CSPT_ITEM_UNEQUEMENTJIANGHUN.
     */
    public int sendReplyPacket_item_unequementjianghun(final int jianghunIndex, final int heroIDID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_UNEQUEMENTJIANGHUN);
            // Body: soul index, then hero. The reply's int is passed to deleteUpSoulItem.
            dos.writeInt(jianghunIndex);
            dos.writeInt(heroIDID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 清空擊魂背包 CSPT_ITEM_REMOVEALLJIANGHUN.
     */
    public int sendReplyPacket_item_removealljianghun(byte priority) {
        try {
            // Header only. The reply names the bag type whose list is cleared.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_REMOVEALLJIANGHUN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 新增擊魂條數據 CSPT_ITEM_ADDJIANGHUNLIST.
     */
    public int sendReplyPacket_item_addjianghunlist(byte priority) {
        try {
            // Header only. The reply is read as a counted list of full soul entries.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_ADDJIANGHUNLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 批量更新數據 CSPT_ITEM_UPDATEJIANGHUNLIST.
     */
    public int sendReplyPacket_item_updatejianghunlist(byte priority) {
        try {
            // Header only. The reply is a counted list of instance/bag-type pairs for
            // updateSoulList.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_UPDATEJIANGHUNLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 將背包中所有的某一類型的擊魂出售 CSPT_ITEM_SELLALLJIANGHUN.
     */
    public int sendReplyPacket_item_sellalljianghun(byte priority) {
        try {
            // Header only; the reply is a single int.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_SELLALLJIANGHUN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 批量移除魂數據 CSPT_ITEM_REMOVEJIANGHUNLIST.
     */
    public int sendReplyPacket_item_removejianghunlist(byte priority) {
        try {
            // Header only. The reply lists instance/bag-type pairs for removeSoulList.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_REMOVEJIANGHUNLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 執行擊魂召唤動作 CSPT_ITEM_ZHAOHUAN.
     */
    public int sendReplyPacket_item_zhaohuan(byte priority) {
        try {
            // Header only; the reply is a single int.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_ZHAOHUAN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 擊魂添加經驗检查 CSPT_ITEM_JIANGHUNADDEXPCHECK.
     */
    public int sendReplyPacket_item_jianghunaddexpcheck(final int instanceID, final int heroID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_JIANGHUNADDEXPCHECK);
            // Body: instance, then hero, the same layout as the add-exp request.
            dos.writeInt(instanceID);
            dos.writeInt(heroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 解鎖背包 CSPT_ITEM_BAGUNLOCK.
     */
    public int sendReplyPacket_item_bagunlock(final int openNum, final int openType, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_BAGUNLOCK);
            // Body: open count, then open type. The reply opens a new OpenSoulBagWindow.
            dos.writeInt(openNum);
            dos.writeInt(openType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 魂兌换 CSPT_ITEM_HUNDUIHUAN.
     */
    public int sendReplyPacket_item_hunduihuan(byte priority) {
        try {
            // Header only. The reply replaces Param.soulMallList.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_HUNDUIHUAN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 购买擊魂 CSPT_ITEM_BUYHUNJH.
     */
    public int sendReplyPacket_item_buyhunjh(final int buyType, final int buyJiangHunID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_BUYHUNJH);
            // Body: buy type, then soul ID.
            dos.writeInt(buyType);
            dos.writeInt(buyJiangHunID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 购买經驗瓶 CSPT_ITEM_JIANGHUNEXPBUY.
     */
    public int sendReplyPacket_item_jianghunexpbuy(byte priority) {
        try {
            // Header only; the reply is ten mixed fields.
            NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNEXPBUY);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 装备兑换列表 CSPT_ITEM_EXCHANGE_ITEM_LIST.
     */
    public int sendReplyPacket_item_exchange_item_list(byte priority) {
        try {
            // Header only. The reply replaces Param.itemHeroBackPackList.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_EXCHANGE_ITEM_LIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 升阶 CSPT_ITEM_JIANGHUNUPGREAD.
     */
    public int sendReplyPacket_item_jianghunupgread(final int heroid, final int jianghunBoxID, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNUPGREAD);
            // Body: hero ID, then box ID.
            dos.writeInt(heroid);
            dos.writeInt(jianghunBoxID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 合成 CSPT_ITEM_JIANGHUNCOMBING.
     */
    public int sendReplyPacket_item_jianghuncombing(final int jianghunInstanceID, final int num, final int luckType,
            byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNCOMBING);
            // Body: instance, count and luck type, twelve bytes in all.
            dos.writeInt(jianghunInstanceID);
            dos.writeInt(num);
            dos.writeInt(luckType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 擊魂兌換列表 CSPT_ITEM_JIANGHUNEXCHANGELIST.
     */
    public int sendReplyPacket_item_jianghunexchangelist(final int page, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_JIANGHUNEXCHANGELIST);
            // The body is one page int. The reply's page value is then passed to
            // JadeItemExchangeWindow.
            dos.writeInt(page);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 擊魂兌換 CSPT_ITEM_JIANGHUNEXCHANGE.
     */
    public int sendReplyPacket_item_jianghunexchange(final int JiangHunID, final int num, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_JIANGHUNEXCHANGE);
            // Body: soul ID, then count.
            dos.writeInt(JiangHunID);
            dos.writeInt(num);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 读取英雄信息 CSPT_ITEM_HEROITEMINFO.
     */
    public int sendReplyPacket_item_heroiteminfo(final int itemid, byte priority) {
        try {
            final DataOutputStream dos = NetManager.getDOS(MessageDos.message_item, MessageDos.CSPT_ITEM_HEROITEMINFO);
            // The body is one item ID. The reply opens GetHeroInfoWindow from its first hero
            // entry.
            dos.writeInt(itemid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 合成成功 CSPT_ITEM_JIANGHUNCOMBINGSUCCESS.
     */
    public int sendReplyPacket_item_jianghuncombingsuccess(byte priority) {
        try {
            // Header only. The reply updates idLuckyJade and Param.successList and posts to the
            // activity handler.
            NetManager.getDOS(MessageDos.message_item,
                    MessageDos.CSPT_ITEM_JIANGHUNCOMBINGSUCCESS);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 背包物品信息封装
     *
     */
    public static class UST_ITEMHEROBACKPACKLIST_ITEM_GET_BACKPACK_ITEM_LIST {
        /**
         * 物品实例ID.
         */
        public int equipmentID;
        /**
         * int 物品ID
         */
        public int itemID;
        /**
         * 物品名称
         */
        public String itemName;
        /**
         * 物品类型
         */
        public int itemtype;
        /**
         * 物品等级，需求等级
         */
        public int level;
        /**
         * 玉的品质
         */
        public int trait;
        /**
         * 是否可卖出
         */
        public int sellable;
        /**
         * 是否可使用
         */
        public int use;
        /**
         * 物品的个数
         */
        public int num;
        /**
         * 当前强化次数，
         */
        public int currentIntensify;
        /**
         * 物品增加的攻防信息
         */
        public int atk;
        /**
         * 物品增加的攻防信息
         */
        public int def;
        /**
         * 物品增加的攻防信息
         */
        public int hp;
        /**
         * 物品增加的攻防信息
         */
        public int fightAtk;
        /**
         * 物品增加的攻防信息
         */
        public int fightDef;
        /**
         * 强化上限增加
         */
        public int intensifyMaxAdd;
        /**
         * 强化上限价格
         */
        public int intensifyMaxAddMoney;
        /**
         * 装备ICON
         */
        public int icon;
        /**
         * int  新增攻击属性
         */
        public int upgreadItemAtk;
        /**
         * int  新增防御属性
         */
        public int upgreadItemDef;
        /**
         * int 新增属性
         */
        public int upgreadItemHp;
        /**
         * 升级后装备战斗力
         */
        public int upgreadItemFightAtk;
        /**
         * 升级后装备战斗力
         */
        public int upgreadItemFightDef;
        /**
         * 技能Skill1 名称
         */
        public String skill1name;
        /**
         * int 技能Skill1 图标Icon
         */
        public int skill1icon;
        /**
         * 技能Skill2 名称
         */
        public String skill2name;
        /**
         * int 技能Skill2 图标Icon
         */
        public int skill2icon;
        /**
         * 技能Skill3 名称
         */
        public String skill3name;
        /**
         * int 技能Skill3 图标Icon
         */
        public int skill3icon;
        /**
         * 附加属性描述
         */
        public String itempropertydesc;
        /**
         * 描述信息
         */
        public String itemdesc;
        /**
         * 升级装备id
         */
        public int upgreadItemid;
        /**
         * 升级装备图标
         */
        public int upgreadItemicon;
        /**
         * 所属建筑
         */
        public int buildingID;
        /**
         * 所属建筑类型，配合buildingID使用
         */
        public int buildingType;
        /**
         * 物品的最大强化次数
         */
        public int IntensifyMaxCount;
        /**
         * 每次强化物品，所增加的各个属性的值
         */
        public int IntensifyAddAtk;
        /**
         * Def increment per intensify step. Both bag branches copy it with setDefAdd.
         */
        public int IntensifyAddDef;
        /**
         * HP increment per intensify step, copied with setHpAdd in both bag branches.
         */
        public int IntensifyAddHp;
        /**
         * Fight-attack increment per intensify step. It is read in the backpack list but not
         * copied there; the single-item update copies its own value with setFightAtkAdd.
         */
        public int IntensifyfightAtkadd;
        /**
         * Fight-defence increment per intensify step. It is handled like the fight-attack one:
         * read here, and copied only in the single-item update.
         */
        public int IntensifyfightDefadd;
        /**
         * 下一次强化物品所需的货币
         */
        public int IntensifyNextMoney;
        /**
         * 出售所得银币
         */
        public int sellMoney;
    }

    /**
     * 返回当前装备信息 CSPT_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST
     */
    public static class UST_ITEMHEROBACKPACKEQUIPLIST_ITEM_GET_BACKPACK_ISEQUIP_ITEM_LIST {
        /**
         * 物品实例ID
         */
        public int equipmentID;
        /**
         * 道具类型
         */
        public int itemttype;
        /**
         * 部位
         */
        public int bodypart;
        /**
         * 是否装备
         */
        public int isEquip;
        /**
         * Read after isEquip as the fifth int of each entry.
         */
        public int num;

        /**
         * The last int of each entry. These entries stay in readStream's local list.
         */
        public int startTime;
    }

    /**
     * 英雄装备信息封装
     *
     */

    public static class UST_EQUIPMENLIST_ITEM_GET_HERO_EQUIPMEN_LIST {
        /**
         * 英雄ID
         */
        public int heroid;
        /**
         * 各部位的装备实例ID与物品ID
         */
        public int equipmentID1;
        /**
         * Item ID for slot 1. On the wire, each slot's instance ID is read directly before its
         * item ID, slot 1 to slot 4.
         */
        public int itemid1;
        /**
         * Instance ID for slot 2, read right after slot 1's item ID.
         */
        public int equipmentID2;
        public int itemid2;
        /**
         * Instance ID for slot 3.
         */
        public int equipmentID3;
        public int itemid3;
        /**
         * Instance ID for slot 4. Its item ID is the ninth and last int of the entry.
         */
        public int equipmentID4;
        public int itemid4;
    }

    /**
     * 批量出售的物品
     */
    public static class UST_ITEMLIST_ITEM_ITEM_SELL_BATCH {
        /**
         * 道具实例ID
         */
        public int itemInstanceID;
    }

    /**
     * 获取每日登陆奖励，获取了啥.
     *
     *
     */
    public static class UST_ITEMLIST_ITEM_LOGIN_ITEM_LIST {
        /**
         * 序列号
         */
        public int loginIndex;

        /**
         * Copied straight into EveryDayReward.state without any check, so its values are whatever
         * the server sends.
         */
        public int state;

        /**
         * 物品名称
         */
        public String itemName;
        /**
         * 物品类型
         */
        public int itemtype;
        /**
         * 物品等级，需求等级
         */
        public int level;
        /**
         * 玉的品质
         */
        public int trait;
        /**
         * 是否可卖出
         */
        public int sellable;

        /**
         * 物品的个数
         */
        public int num;
        /**
         * 当前强化次数，
         */
        public int currentIntensify;
        /**
         * 物品增加的攻防信息
         */
        public int atk;
        /**
         * 物品增加的攻防信息
         */
        public int def;
        /**
         * 物品增加的攻防信息
         */
        public int hp;
        /**
         * 装备ICON
         */
        public int icon;
        /**
         * 技能Skill1 名称
         */
        public String skill1name;
        /**
         * 技能Skill1 图标Icon
         */
        public int skill1icon;
        /**
         * 技能Skill2 名称
         */
        public String skill2name;
        /**
         * 技能Skill2 图标Icon
         */
        public int skill2icon;
        /**
         * 技能Skill3 名称
         */
        public String skill3name;
        /**
         * 技能Skill3 图标Icon
         */
        public int skill3icon;
        /**
         * 附加属性描述
         */
        public String itempropertydesc;
        /**
         * 描述信息
         */
        public String itemdesc;

    }

    /**
     * 获取商店里的物品列表，返回的数据消息
     *
     *
     */
    public static class UST_SHOPITEMLIST_ITEM_SHOP_ITEM_LIST {

        /**
         * 物品ID
         */
        public int itemId;
        /**
         * 物品名称
         */
        public String itemName;
        /**
         * 物品类型
         */
        public int itemtype;
        /**
         * 物品等级，需求等级
         */
        public int level;
        /**
         * 玉的品质
         */
        public int trait;
        /**
         * 是否可卖出
         */
        public int sellable;

        /**
         * 是否可使用
         */
        public int use;
        /**
         * 物品的个数
         */
        public int num;
        /**
         * 当前强化次数，
         */
        public int currentIntensify;
        /**
         * 物品增加的攻防信息
         */
        public int atk;
        /**
         * 物品增加的攻防信息
         */
        public int def;
        /**
         * 物品增加的攻防信息
         */
        public int hp;
        /**
         * 装备ICON
         */
        public int icon;
        /**
         * 附加属性描述
         */
        public String itempropertydesc;
        /**
         * 描述信息
         */
        public String itemdesc;
        /**
         * 出售所得银币
         */
        public int sellMoney;
        /**
         * 银币购买
         */
        public int buyMoney;

    }

    /**
     * 擊魂背包列表
     */
    public static class UST_JIANGHUNLIST_ITEM_JIANGHUNBAG {
        /**
         * int
         */
        public int jhInstanceID;

        /**
         * int
         */
        public int bagType;

        /**
         * int
         */
        public int jhID;

        /**
         * int
         */
        public int type;

        /**
         * int
         */
        public int level;

        /**
         * int
         */
        public int exp;

        /**
         * String
         */

        public String name;

        /**
         * int
         */

        public int anu;

        /**
         * int
         */

        public int price;

        /**
         * String
         */

        public String desc;

        /**
         * String
         */
        public String NextName;

        /**
         * int
         */
        public int Nextanu;

        /**
         * int
         */
        public int trait;

        /**
         * int
         */
        public int Nexttrait;

    }

    /**
     * 擊魂列表（新增某個魂）
     */
    public static class UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN {
        /**
         * int
         */
        public int jhInstanceID;

        /**
         * int
         */
        public int bagType;

        /**
         * int
         */
        public int jhID;

        /**
         * int
         */
        public int type;

        /**
         * int
         */
        public int level;

        /**
         * int
         */
        public int exp;

        /**
         * String
         */

        public String name;

        /**
         * int
         */

        public int anu;

        /**
         * int
         */

        public int price;

        /**
         * String
         */

        public String desc;

        /**
         * int
         */
        public int npcid;

        /**
         * String
         */
        public String NextName;

        /**
         * int
         */
        public int Nextanu;

        /**
         * int
         */
        public int trait;

    }
    /**
     * 擊魂列表（批量新增）
     */
    public static class UST_JIANGHUNLIST_ITEM_ADDJIANGHUNLIST {
        /**
         * int
         */
        public int jhInstanceID;
        /**
         * int
         */
        public int bagType;
        /**
         * int
         */
        public int jhID;
        /**
         * int
         */
        public int type;
        /**
         * int
         */
        public int level;
        /**
         * int
         */
        public int exp;
        /**
         * String
         */
        public String name;
        /**
         * int
         */
        public int anu;
        /**
         * int
         */
        public int price;
        /**
         * String
         */
        public String desc;

        /**
         * String
         */
        public String NextName;
        /**
         * int
         */
        public int Nextanu;
        /**
         * int
         */
        public int trait;

    }

    /**
     * 擊魂列表（批量更新）
     */
    public static class UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST {

        /**
         * int
         */
        public int jhInstanceID;

        /**
         * int
         */
        public int bagType;
    }

    /**
     * 擊魂列表（移除某個魂）
     */
    public static class UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST {

        /**
         * int
         */
        public int jhInstanceID;

        /**
         * int
         */
        public int bagType;
    }

    /**
     * 擊魂兌換列表
     */
    public static class UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST {
        /**
         * int
         */
        public int jhID;

        /**
         * int
         */
        public int level;

        /**
         * string
         */
        public String name;

        /**
         * int
         */
        public int trait;

        /**
         * int
         */
        public int anu;

        /**
         * string
         */
        public String desc;

        /**
         * int
         */
        public int suiPianNum;

    }
  /**
   * 擊魂兌魂列表
   */
  public static class UST_JIANGHUNLIST_ITEM_HUNDUIHUAN {
      /**
       * int
       */
      public int jhID;

      /**
       * int
       */
      public int level;

      /**
       * string
       */
      public String name;

      /**
       * int
       */
      public int trait;

      /**
       * int
       */
      public int anu;

      /**
       * int
       */
      public int addMainType;

      /**
       * int
       */
      public int addbufferType;

      /**
       * int
       */
      public int addNum;

      /**
       * string
       */
      public String desc;
      /**
       * int
       */
      public int suiPianNum;
      /**
       * int
       */
      public int isBuy;
  }
    /**
     * One NPC search-state pair, read as npcid then state. A list of these replaces
     * Param.npcStateList.
     */
    public static class UST_NPCSTATELIST_ITEM_JIANGHUNSEARCHSTATE {
        /**
         * int
         */
        public int npcid;

        /**
         * int
         */
        public int state;
    }

    /**
     * 合成成功率
     */

    public static class UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS {
        /**
         * int
         */
        public int level;

        /**
         * int
         */
        public int num;

    }

    /**
     * 装备兑换列表
     */
    public static class UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST {
        /**
         * Read in this field order: itemID, itemName, then the six ints below.
         */
        public int itemID;
        public String itemName;
        public int itemtype;
        public int level;
        public int trait;
        public int icon;
        /**
         * price_gold and price_jungong are the last two ints of each exchange entry.
         */
        public int price_gold;
        public int price_jungong;
    }

    /**
     * From each hero entry the window takes HeroName, bigicon, heroType, atk, def, fightAtk,
     * fightDef, hp, isHave, skillName and desc, and it does so only for the first entry of the
     * reply.
     */
    public static class UST_HEROINFO_ITEM_HEROITEMINFO {
        /**
         * int heroid
         */
        public int heroID;
        /**
         * int herotype
         */
        public int heroType;
        /**
         * String Name
         */
        public String HeroName;

        /**
         * int 是否拥有
         */
        public int isHave;
        /**
         * int 大小图
         */
        public int heroPng;

        /**
         * int trait
         */
        public int trait;
        /**
         * int atk
         */
        public int atk;
        /**
         * int def
         */
        public int def;
        /**
         * int hp
         */
        public int hp;
        /**
         * int icon
         */
        public int icon;
        /**
         * int bigicon
         */
        public int bigicon;
        /**
         * int jianghunNum
         */
        public int jianghunNum;
        /**
         * String skillId
         */
        public String skillId;
        /**
         * String skillName
         */
        public String skillName;
        /**
         * int fightAtk
         */
        public int fightAtk;
        /**
         * int fightDef
         */
        public int fightDef;

        /**
         * String desc
         */
        public String desc;

    }

    /**
     * Entries are read as fid, name, icon, desc, and the whole list is passed to GetHeroInfoWindow
     * unchanged.
     */
    public static class UST_YFLIST_ITEM_HEROITEMINFO {
        /**
         * int fid
         */
        public int fid;
        /**
         * String name
         */
        public String name;

        /**
         * int icon
         */
        public int icon;
        /**
         * String desc
         */
        public String desc;

    }

    /**
     * Entries are read as boxIndex, skillName, desc, and the whole list is passed to
     * GetHeroInfoWindow unchanged.
     */
    public static class UST_SKILLLIST_ITEM_HEROITEMINFO {
        /**
         * int boxIndex
         */
        public int boxIndex;
        /**
         * String skillName
         */
        public String skillName;

        /**
         * String desc
         */
        public String desc;

    }
}
