/*
 * Decodes the hero group of server messages and encodes the matching client requests. readStream
 * reads a one-byte message type, then reads that message's fields in strict wire order into locals
 * or UST_ holder objects. It writes the results into shared singletons: the Param lists, the
 * ResourceQueueManager hero and equipment stores, and static fields of window classes. It then
 * refreshes any window that Windows.getWindowByID reports open for a fixed numeric id. The
 * sendReplyPacket_ methods each get a stream from NetManager.getDOS for the hero category and one
 * type constant, write their arguments in order, and call addPacket to queue the packet.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.DragonInfo;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.ScreenAnimation;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.ui.custom.DragonWindow;
import com.torvanex.game.ui.custom.FormationListWindow;
import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.custom.HeroIntensityWindow;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.HeroPropWindow;
import com.torvanex.game.ui.custom.HeroSoulWindows;
import com.torvanex.game.ui.custom.HeroTrainConfirmWindow;
import com.torvanex.game.ui.custom.IntensityWindow;
import com.torvanex.game.ui.custom.NewRecruitHeroWindow;
import com.torvanex.game.ui.custom.RecriutedHeroListWindow;
import com.torvanex.game.ui.custom.TransferJobWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The casts from Hashtable lookups and Param lists to the UST_ element types, and the raw
 * ArrayList handed to heroInbornList, are unchecked generic conversions, and this annotation
 * suppresses those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class NetHero implements MessageInterface {
    /**
     * Stays null until the first getInstance call creates the single shared instance; later calls
     * return that same object.
     */
    private static NetHero netHero = null;
    public int heroID;

    /**
     * Creates the instance lazily on first use. The null test and the assignment are not
     * synchronized.
     */
    public static NetHero getInstance() {
        if (netHero == null) {
            netHero = new NetHero();
        }
        return netHero;
    }

    /**
     * Handles one hero-group message. Every field of a branch is read before anything is applied,
     * including fields that a branch keeps only in locals, because the next message starts right
     * after the last byte read here. Reading one field too few or too many shifts every later
     * read.
     */
    public void readStream(DataInputStream dis) {
        try {
            // The first byte chooses the branch. A type matching none of the else-if tests is
            // logged and then ignored, and its payload bytes are left unread by this method.
            final byte typeID = dis.readByte();
            // Logs each incoming message type with the current millisecond clock, so the arrival
            // order of replies can be traced.
            DebugLog.INFO.println("NetHero Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
            // Reads a status byte and then a count-prefixed list with six ints per entry. The
            // whole list is read before the status is checked, so the stream stays aligned even
            // when the server reports an error.
            if (typeID == MessageDos.CSPT_HERO_RECRUITNEEDDICT) {
                byte retVal = dis.readByte();
                List<UST_RECRUITLIST_HERO_RECRUITNEEDDICT> recruitList = new ArrayList<UST_RECRUITLIST_HERO_RECRUITNEEDDICT>();
                // The count comes straight from the stream. Zero or a negative value leaves the
                // loop unrun and the list empty, and the same holds for every count-prefixed list
                // in this method.
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_RECRUITLIST_HERO_RECRUITNEEDDICT RECRUITLIST = new UST_RECRUITLIST_HERO_RECRUITNEEDDICT();
                    RECRUITLIST.recruitTimes = dis.readInt();
                    RECRUITLIST.recruitNeedTime = dis.readInt();
                    RECRUITLIST.recruitNeedWood = dis.readInt();
                    RECRUITLIST.recruitNeedSliver = dis.readInt();
                    RECRUITLIST.recruitNeedCoin = dis.readInt();
                    RECRUITLIST.recruitNeedCash = dis.readInt();
                    
                    recruitList.add(RECRUITLIST);
                }

                // A status of 0 replaces Param.heroRecruitResList with the new list as a whole.
                // Any other status leaves the previous list in place.
                if (retVal == 0) // ok
                {
                    Param.getInstance().heroRecruitResList = recruitList;
                }
            } else if (typeID == MessageDos.CSPT_HERO_RECRUITLIST) {
                // Each entry holds 15 fields in the order assigned below: one type byte, a name,
                // stats, the animation id, the image id string, icon sizes and a description. As
                // in the branch above, the entries are read before the status byte is tested.
                byte retVal = dis.readByte();
                List<UST_RECRUITLIST_HERO_RECRUITLIST> recruitList = new ArrayList<UST_RECRUITLIST_HERO_RECRUITLIST>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_RECRUITLIST_HERO_RECRUITLIST RECRUITLIST = new UST_RECRUITLIST_HERO_RECRUITLIST();
                    RECRUITLIST.type = dis.readByte();
                    RECRUITLIST.name = dis.readUTF();
                    RECRUITLIST.recruitNeedPopulace = dis.readInt();
                    RECRUITLIST.atk = dis.readInt();
                    RECRUITLIST.def = dis.readInt();
                    RECRUITLIST.hp = dis.readInt();
                    RECRUITLIST.fightAtk = dis.readInt();
                    RECRUITLIST.fightDef = dis.readInt();
                    RECRUITLIST.AnuId = dis.readInt();
                    RECRUITLIST.PngId =dis.readUTF();
                    RECRUITLIST.iconId = dis.readInt();
                    RECRUITLIST.bigiconId= dis.readInt();
                    RECRUITLIST.modelWidth= dis.readInt();
                    RECRUITLIST.modelHeight= dis.readInt();
                    RECRUITLIST.description = dis.readUTF();
                    recruitList.add(RECRUITLIST);
                }

                // On success, a Hero object is built for every entry and then merged against the
                // shared hero table.
                if (retVal == 0) // ok
                {
                    int _roop = recruitList.size();
                    for (int i = 0; i < _roop; i++) {
                        Hero _hero = new Hero();
                        
                        UST_RECRUITLIST_HERO_RECRUITLIST RECRUITLIST = (UST_RECRUITLIST_HERO_RECRUITLIST) recruitList
                                .get(i);
                        byte _type = RECRUITLIST.type;
                        String _name = RECRUITLIST.name;
                        int _needPopulac = RECRUITLIST.recruitNeedPopulace;
                        int atk = RECRUITLIST.atk;
                        int def = RECRUITLIST.def;
                        int hp = RECRUITLIST.hp;
                        
                        int _iconId = RECRUITLIST.iconId;
                        int bigIconId = RECRUITLIST.bigiconId;
                        int _modelWidth = RECRUITLIST.modelWidth;
                        int _modelHeight = RECRUITLIST.modelHeight;
                        String _decription = RECRUITLIST.description;
                        String PngId = RECRUITLIST.PngId;
                        int AnuId = RECRUITLIST.AnuId;

                        // The stats and graphics ids from the entry go onto the hero's rolePro.
                        _hero.rolePro.setType(_type);
                        _hero.rolePro.setNickname(_name);
                        _hero.rolePro.setAtk(atk);
                        _hero.rolePro.setDef(def);
                        _hero.rolePro.setCurrentHP(hp);
                        _hero.rolePro.setRecruitNeedPopulace(_needPopulac);
                        
                        _hero.rolePro.setPngID(PngId);
                        _hero.rolePro.setAnuID(AnuId);
                        _hero.rolePro.setIonID(_iconId);
                        _hero.rolePro.setBigIconId(bigIconId);
                        
                        _hero.rolePro.setModelWidth(_modelWidth);
                        _hero.rolePro.setModelHeight(_modelHeight);
                        // The collision rectangle starts at the model origin and spans its full
                        // size. For example, a 40 by 60 model gets the rectangle (0, 0, 40, 60).
                        _hero.rolePro.setCollisonRect(0, 0, _modelWidth, _modelHeight);
                        
                        _hero.rolePro.setDiscrib(_decription);

                        // Sets the hero's starting action pair to (0, 0) before it is stored or
                        // compared.
                        _hero.setAction((byte) 0, (byte) 0);

                        // The table is fetched again for every entry. When it is null or empty,
                        // the new hero is added. Otherwise the first stored hero of the same type
                        // supplies the use id, model size, area, HP, attack and defense, which are
                        // copied onto the new object, and the scan stops there.
                        Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                        if (_heroList != null && !_heroList.isEmpty()) {
                            Iterator<Map.Entry<Integer, Hero>> iter = _heroList.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<Integer, Hero> entry = (Map.Entry<Integer, Hero>) iter
                                        .next();
                                Hero _hero0 = entry.getValue();
                                if (_hero0.rolePro.getType() == _type) {
                                    // The stored hero's use id and sizes take the place of the
                                    // values just set from the entry. A hero of that type
                                    // therefore keeps its existing identity and geometry.
                                    _hero.rolePro.setUseID(_hero0.rolePro.getUseID());
                                    
                                    _hero.rolePro.setModelWidth(_hero0.rolePro.getModelWidth());
                                    _hero.rolePro.setModelHeight(_hero0.rolePro.getModelHeight());
                                    _hero.rolePro.setArea(_hero0.rolePro.getArea());
                                    
                                    // HP, attack and defense are also taken from the stored hero,
                                    // which overrides the entry's values set above.
                                    _hero.rolePro.setCurrentHP(_hero0.rolePro.getCurrentHP());
                                    _hero.rolePro.setAtk(_hero0.rolePro.getAtk());
                                    _hero.rolePro.setDef(_hero0.rolePro.getDef());
                                    
                                    break;
                                }
                            }
                        } else {
                            ResourceQueueManager.getInstance().addHero(_hero);
                        }

                    }

                }
            } else if (typeID == MessageDos.CSPT_HERO_HEROINITIALINFO) {
                // Reads the initial-info payload into locals in wire order: a type byte, an image
                // byte, level, name, attack, defense, a skill string, the animation id, icon, big
                // icon and model width.
                byte type = dis.readByte();
                byte imageID = dis.readByte();
                int level = dis.readInt();
                String name = dis.readUTF();
                int attack = dis.readInt();
                int def = dis.readInt();
                String skillID = dis.readUTF();
                int AnuId = dis.readInt();
                int iconId = dis.readInt();
                int bigiconId= dis.readInt();
                int modelWidth= dis.readInt();
            } else if (typeID == MessageDos.CSPT_HERO_INFO) {
                // The full hero record. A status byte comes first, then a long fixed sequence of
                // ints and UTF strings. Every field is read before the status is checked, so a
                // failed status still consumes the complete record.
                byte retVal = dis.readByte();
                int id = dis.readInt();
                String name = dis.readUTF();  //英雄名称
                int type = dis.readInt();
                int level = dis.readInt();
                String militaryRank = dis.readUTF();  //英雄官爵
                int atk = dis.readInt();
                int def = dis.readInt();
                int hp = dis.readInt();
                int fightAtk = dis.readInt();
                int fightDef = dis.readInt();

                int exp = dis.readInt();
                int upgreadNeedExp = dis.readInt();
                // In this record the animation id is an int and comes before the image id, which
                // is a UTF string.
                int AnuId = dis.readInt();
                String PngId = dis.readUTF();
                int iconId = dis.readInt();
                int bigiconId= dis.readInt();
                int modelWidth= dis.readInt();
                int modelHeight= dis.readInt();
                String description = dis.readUTF();
                // attackframe goes to Hero.setAttackFrame. isUsed and color go onto rolePro
                // further down.
                int attackframe = dis.readInt();
                int isUsed = dis.readInt();
                int color = dis.readInt();
                
                // Seven intensify values follow: the current level for each of attack, defense and
                // HP, a shared maximum, and the per-stat values. After them come three per-stat
                // costs.
                int atkCurrentIntensify = dis.readInt();
                int defCurrentIntensify = dis.readInt();
                int hpCurrentIntensify = dis.readInt();
                int maxIntensify = dis.readInt();
                int atkIntensify = dis.readInt();
                int defIntensify = dis.readInt();
                int hpIntensify = dis.readInt();
                
                int atkNeedMoney = dis.readInt();
                int defNeedMoney = dis.readInt();
                int hpNeedMoney = dis.readInt();
                // These seven ints map in order to setCritOdds, setWreck, setResistance,
                // setTenacity, setDodge, setScore and setAnger on rolePro.
                int herovio = dis.readInt();
                int herodes = dis.readInt();
                int herores = dis.readInt();
                int heroten = dis.readInt();
                int herodod = dis.readInt();
                int herotar = dis.readInt();
                int heroang = dis.readInt();
                // hun becomes the soul count. soldierNum is passed to setDrawModelCount with false
                // as its second argument.
                int hun = dis.readInt();
                int fightNum = dis.readInt();
                int soldierNum = dis.readInt();
                int growUp = dis.readInt();
                int jobLevel = dis.readInt();
                // The job-level animation and image ids arrive as strings and go to setJobAnu and
                // setJobPng.
                String jobLevelAnu = dis.readUTF();
                String jobLevelPng = dis.readUTF();
                
                int growUpMax = dis.readInt();
                // The peiyang fields give the item id, name, icon, the count needed and a success
                // rate, each passed to the matching Hero setter.
                int peiyangItemId=dis.readInt();
                String peiyangItemName=dis.readUTF();
                int peiyangItemIcon=dis.readInt();
                int peiyangItemNum=dis.readInt();
                int peiyangSuccessRate=dis.readInt();
                String jobName = dis.readUTF();
                String jobNextName = dis.readUTF();
                int jobNeedLevel = dis.readInt();
                int jobNeedgrowUp = dis.readInt();
                
                String jobNeedItemName = dis.readUTF();
                int jobNeedItemid = dis.readInt();
                int jobNeedItemNum = dis.readInt();
                
                // fengguanid is stored through setPositionId.
                int fengguanid = dis.readInt();
                
                // These flat bonuses go onto rolePro through its own set*Add setters. They are
                // separate from the intensify and juexing values.
                int atkAdd = dis.readInt();
                int defAdd = dis.readInt();
                int hpAdd = dis.readInt();
                int fightAtkAdd = dis.readInt();
                int fightDefAdd = dis.readInt();
                
                // The nine juexing values are passed to the Hero addRouse* methods. Level and max
                // level are applied last, after the experience and stat additions.
                int juexinglevel = dis.readInt();
                int juexingMaxlevel = dis.readInt();
                int juexingExp = dis.readInt();
                int juexingMaxExp = dis.readInt();
                int juexingatkAdd = dis.readInt();
                int juexingdefAdd = dis.readInt();
                int juexinghpAdd = dis.readInt();
                int juexingfightAtkAdd = dis.readInt();
                int juexingfightDefAdd = dis.readInt();


                // On success, a new Hero is built from the record and handed to
                // ResourceQueueManager.addHero. No existing Hero object is modified here.
                if (retVal == 0) // ok
                {
                    Hero _hero = new Hero();

                    _hero.rolePro.setUseID(id);
                    _hero.rolePro.setNickname(name);
                    _hero.rolePro.setType(type);
                    _hero.rolePro.setLevel(level);
                    _hero.rolePro.setRank(militaryRank);
                    _hero.rolePro.setAtk(atk);
                    _hero.rolePro.setDef(def);
                    _hero.rolePro.setCurrentHP(hp);
                    _hero.rolePro.setFightAtk(fightAtk);
                    _hero.rolePro.setFightDef(fightDef);
                    _hero.rolePro.setExp(exp);
                    _hero.rolePro.setUpgradeNeedExp(upgreadNeedExp);
                    _hero.rolePro.setPngID(PngId);
                    _hero.rolePro.setAnuID(AnuId);
                    _hero.rolePro.setJobAnu(jobLevelAnu);
                    _hero.rolePro.setJobPng(jobLevelPng);
                    _hero.rolePro.setIonID(iconId);
                    _hero.rolePro.setBigIconId(bigiconId);
                    _hero.rolePro.setModelWidth(modelWidth);
                    _hero.rolePro.setModelHeight(modelHeight);
                    _hero.rolePro.setDiscrib(description);
                    _hero.setAttackFrame(attackframe);
                    _hero.rolePro.setIsUsed(isUsed);
                    
                    // The collision rectangle spans the model size from the origin, as in the
                    // recruit-list branch.
                    _hero.rolePro.setCollisonRect(0, 0, modelWidth, modelHeight);
                    
                    _hero.rolePro.setColor(color);
                    
                    _hero.rolePro.setCritOdds(herovio);
                    _hero.rolePro.setWreck(herodes);
                    _hero.rolePro.setResistance(herores);
                    _hero.rolePro.setTenacity(heroten);
                    _hero.rolePro.setDodge(herodod);
                    _hero.rolePro.setScore(herotar);
                    _hero.rolePro.setAnger(heroang);
                   
                    _hero.rolePro.setSoulCount(hun);
                    _hero.rolePro.setFightNum(fightNum);
                    
                    _hero.rolePro.setAtkAdd(atkAdd);
                    _hero.rolePro.setDefAdd(defAdd);
                    _hero.rolePro.setHpAdd(hpAdd);
                    _hero.rolePro.setFightAtkAdd(fightAtkAdd);
                    _hero.rolePro.setFightDefAdd(fightDefAdd);
                    
                    _hero.setAtkCurrentIntensify(atkCurrentIntensify);
                    _hero.setDefCurrentIntensify(defCurrentIntensify);
                    _hero.setHpCurrentIntensify(hpCurrentIntensify);
                    _hero.setMaxIntensify(maxIntensify);
                    _hero.setAtkIntensify(atkIntensify);
                    _hero.setDefIntensify(defIntensify);
                    _hero.setHpIntensify(hpIntensify);
                    
                    _hero.setAtkIntensifyMoney(atkNeedMoney);
                    _hero.setDefIntensifyMoney(defNeedMoney);
                    _hero.setHpIntensifyMoney(hpNeedMoney);
                    
                    _hero.setDrawModelCount(soldierNum,false);
                    _hero.setGrowUp(growUp);
                    _hero.setJobLevel(jobLevel);
                    
                    _hero.setGrowUpMax(growUpMax);
                    _hero.setPeiyangItemId(peiyangItemId);
                    _hero.setPeiyangItemName(peiyangItemName);
                    _hero.setPeiyangItemIcon(peiyangItemIcon);
                    _hero.setPeiyangItemNum(peiyangItemNum);
                    _hero.setPeiyangSuccessRate(peiyangSuccessRate);
                    
                    _hero.setJobName(jobName);
                    _hero.setNextJobName(jobNextName);
                    _hero.setJobNeedLevel(jobNeedLevel);
                    _hero.setJobNeedgrowUp(jobNeedgrowUp);
                    
                    _hero.setJobNeedItemName(jobNeedItemName);
                    _hero.setJobNeedItemid(jobNeedItemid);
                    _hero.setJobNeedItemNum(jobNeedItemNum);
                    
                    _hero.setPositionId(fengguanid);
                   
                    // 用于觉醒
                    _hero.addRouseExp(juexingExp);
                    _hero.addRouseMaxExp(juexingMaxExp);
                    
                    _hero.addRouseHpAdd(juexinghpAdd);
                    _hero.addRouseAtkAdd(juexingatkAdd);
                    _hero.addRouseDefAdd(juexingdefAdd);
                    _hero.addRouseFightAtkAdd(juexingfightAtkAdd);
                    _hero.addRouseFightDefAdd(juexingfightDefAdd);
                    
                    _hero.addRouseLevel(juexinglevel);
                    _hero.addRouseMaxLevel(juexingMaxlevel);
                    
                    // The hero is stored before the open windows are refreshed, so any window that
                    // reads the manager while updating sees this hero.
                    ResourceQueueManager.getInstance().addHero(_hero);
                    System.out.println("addhero ");
                    // getWindowByID returns null when no window with that id is open, and each
                    // refresh is skipped in that case. The cast expects the window registered
                    // under the id to be of the named class. A ClassCastException is not caught by
                    // the IOException handler.
                    HeroMainMenuWindows window = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
                    if(window!=null){
                    	window.updateHeroProperty();
                    	window.updateHeroButtonList();
                    	window.updatePositionUi();
                    }
                    // Windows 151, 149, 106 and 128 are refreshed the same way, each only if it is
                    // currently open.
                    HeroTrainConfirmWindow hcwindow = (HeroTrainConfirmWindow) Windows.getInstance().getWindowByID(151);
                    if(hcwindow!=null){
                    	hcwindow.updateHeroData();
                    }
                    TransferJobWindow tfwindow = (TransferJobWindow) Windows.getInstance().getWindowByID(149);
                    if(tfwindow!=null){
                    	tfwindow.updateHeroProperty();
                    }
                    HeroSoulWindows hsoulWindow = (HeroSoulWindows)Windows.getInstance().getWindowByID(106);
                    if(hsoulWindow!=null){
                    	hsoulWindow.updateHeroSoul();
                    }
                    FormationWindow fWindow = (FormationWindow) Windows.getInstance().getWindowByID(128);
                    if(fWindow!=null){
                    	fWindow.updateRoleList();
                    }
                }
               
            } else if (typeID == MessageDos.CSPT_HERO_RECRUIT) {
                // A single recruit slot. The fields are the status byte, slot index, open flag,
                // hero name, id, color, three stats, animation id, image id, icon, big icon, hire
                // cost, three further costs and a refresh time in seconds.
                byte retVal = dis.readByte();
                int index = dis.readInt();
                int isopen = dis.readInt();
                String heroName = dis.readUTF();
                int heroId = dis.readInt();
                int heroColor = dis.readInt();
                
                int heroAttack = dis.readInt();
                int heroDef = dis.readInt();
                int heroHp = dis.readInt();
                
                int AnuId = dis.readInt();
                // Here the image id arrives as an int and becomes its decimal string, so 12
                // becomes "12". In the other hero messages it is read as a UTF string.
                String PngId = dis.readInt()+"";
                int heroIcon = dis.readInt();
                int bigiconId= dis.readInt();
                
                int heroMoney = dis.readInt();
                
                int refreshMoney = dis.readInt();
                int unlockMoney = dis.readInt();
                int overMoney = dis.readInt();
                int reTime = dis.readInt();

                // On success the slot is rebuilt as a new RecruitBox. The animation id, image id
                // and big icon read above are not placed on it.
                if (retVal == 0) // ok
                {
                    RecruitBox rBox = new RecruitBox();
                    rBox.index = index;
                    rBox.isopen = isopen;
                    rBox.heroName = heroName;
                    rBox.heroColor = heroColor;
                    rBox.heroAttack = heroAttack;
                    rBox.heroId = heroId;
                    rBox.heroDef = heroDef;
                    rBox.heroHp = heroHp;
                    rBox.heroIcon = heroIcon;
                    rBox.heroMoney = heroMoney;
                    rBox.refreshMoney = refreshMoney;
                    rBox.overMoney = overMoney;
                    rBox.unlockMoney = unlockMoney;
                    rBox.reTime = reTime;
                    // reTime is in seconds and the timer takes milliseconds, so 90 becomes 90000.
                    // The product is int arithmetic, so values above 2147483 wrap around before
                    // the timer sees them.
                    rBox.cdTime = new CountdownTimer(reTime * 1000);
                    rBox.cdTime.start();
                    // The box replaces the slot at index only when the list exists and the index
                    // is below its size. Otherwise the box is dropped and window 28 is not
                    // refreshed, though its timer has already started.
                    if ((Param.getInstance().recruitBoxList != null)
                            && (index < Param.getInstance().recruitBoxList.size())) {
                        Param.getInstance().recruitBoxList.set(index, rBox);
                        NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows
                                .getInstance()
                                .getWindowByID(28);
                        if (rWindow != null) {
                            rWindow.setHeroData();
                        }
                    }

                }

            } else if (typeID == MessageDos.CSPT_HERO_REVIVE) {
                // A status of 0 sends a hero-info request for the same id. The fresh state then
                // arrives as a CSPT_HERO_INFO message, which rebuilds the hero in the branch
                // above.
                byte retVal = dis.readByte();
                int id = dis.readInt();

                if (retVal == 0) // ok
                {
                    sendReplyPacket_hero_info(id, (byte) 0);
                }

            } else if (typeID == MessageDos.CSPT_HERO_UPGRADE) {
                // Handled the same way as revive: success sends a hero-info request so the
                // upgraded stats arrive in a later CSPT_HERO_INFO reply.
                byte retVal = dis.readByte();
                int id = dis.readInt();

                if (retVal == 0) // ok
                {
                    sendReplyPacket_hero_info(id, (byte) 0);
                }

            } else if (typeID == MessageDos.CSPT_HERO_ADDPROPERTY) {
                // Reads the hero id, the new attack, defense and HP, a count, and then a list of
                // property and times pairs. Only the three stats are applied.
                byte retVal = dis.readByte();
                int id = dis.readInt();
                int atk = dis.readInt();
                int def = dis.readInt();
                int hp = dis.readInt();
                int count = dis.readInt();

                List<UST_ADDPROPERTYINFO_HERO_ADDPROPERTY> addPropertyInfo = new ArrayList<UST_ADDPROPERTYINFO_HERO_ADDPROPERTY>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_ADDPROPERTYINFO_HERO_ADDPROPERTY ADDPROPERTY = new UST_ADDPROPERTYINFO_HERO_ADDPROPERTY();
                    ADDPROPERTY.addProperty = dis.readByte();
                    ADDPROPERTY.addTimes = dis.readInt();
                    addPropertyInfo.add(ADDPROPERTY);
                }

                if (retVal == 0) // ok
                {
                    // This branch looks the hero up in Param.hsRoleHero, not in
                    // ResourceQueueManager. On success the id must already be a key there.
                    Hero _hero = (Hero) Param.getInstance().hsRoleHero.get(new Integer(id));

                    _hero.rolePro.setAtk(atk);
                    _hero.rolePro.setDef(def);
                    _hero.rolePro.setCurrentHP(hp);

                }

            } else if (typeID == MessageDos.CSPT_HERO_PROPERTYADDDICT) {
                // A dictionary of property upgrades. Each entry is a property byte and three ints,
                // all read before the status check.
                byte retVal = dis.readByte();

                List<UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT> addPropertyInfos = new ArrayList<UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT PROPERTYADDDICT = new UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT();
                    PROPERTYADDDICT.addProperty = dis.readByte();
                    PROPERTYADDDICT.addTimes = dis.readInt();
                    PROPERTYADDDICT.addNum = dis.readInt();
                    PROPERTYADDDICT.needPoints = dis.readInt();
                    addPropertyInfos.add(PROPERTYADDDICT);
                }

                if (retVal == 0) // ok
                {
                    for (int i = 0; i < addPropertyInfos.size(); i++) {
                        UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT _addPropertyInfos = (UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT) addPropertyInfos
                                .get(i);
                        // Each entry is passed on as a four-int array in the order property,
                        // times, number, points, with the byte widened to int. One call is made
                        // per entry.
                        ResourceQueueManager.getInstance().addHeroPropertyDict(
                                new int[] { _addPropertyInfos.addProperty,
                                        _addPropertyInfos.addTimes, _addPropertyInfos.addNum,
                                        _addPropertyInfos.needPoints });
                    }

                }

            } else if (typeID == MessageDos.CSPT_HERO_REMOVEHERO) {
            	// This message has no status byte, only the hero id. The hero is removed first,
            	// then window 5 rebuilds its hero list and its buttons.
            	int id = dis.readInt();

                ResourceQueueManager.getInstance().delHero(id);
                HeroMainMenuWindows window = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
                if(window!=null){
                	window.initHeroList();
                	window.updateHeroButtonList();
                }

            } else if (typeID == MessageDos.CSPT_HERO_HEROITEMINFO) {
            	// The equipment list for one hero. There is no status byte, just the hero id and a
            	// count-prefixed list of records, each read in full before any store is touched.
            	int id = dis.readInt();
            	
            	List<UST_ITEMLIST_HERO_HEROITEMINFO> itemList = new ArrayList<UST_ITEMLIST_HERO_HEROITEMINFO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_ITEMLIST_HERO_HEROITEMINFO HEROITEMINFO = new UST_ITEMLIST_HERO_HEROITEMINFO();
                    HEROITEMINFO.equipmentID = dis.readInt();
                    HEROITEMINFO.itemid = dis.readInt();
                    HEROITEMINFO.itemname = dis.readUTF();
                    HEROITEMINFO.itemlevel = dis.readInt();
                    HEROITEMINFO.itemtype = dis.readInt();
                    HEROITEMINFO.currentIntensify = dis.readInt();
                    HEROITEMINFO.maxIntensify = dis.readInt();
                    HEROITEMINFO.itemdesc = dis.readUTF();
                    HEROITEMINFO.atk = dis.readInt();
                    HEROITEMINFO.def = dis.readInt();
                    HEROITEMINFO.hp = dis.readInt();
                    HEROITEMINFO.fightAtk = dis.readInt();
                    HEROITEMINFO.fightDef = dis.readInt();
                    HEROITEMINFO.icon = dis.readInt();
                    HEROITEMINFO.trait = dis.readInt();
                    
                    HEROITEMINFO.IntensifyAddAtk = dis.readInt();
                    HEROITEMINFO.IntensifyAddDef = dis.readInt();
                    HEROITEMINFO.IntensifyAddHp = dis.readInt();
                    HEROITEMINFO.IntensifyfightAtk = dis.readInt();
                    HEROITEMINFO.IntensifyfightDef = dis.readInt();
                    
                    HEROITEMINFO.upgreadItemid = dis.readInt();
                    HEROITEMINFO.upgreadItemicon = dis.readInt();
                    HEROITEMINFO.upgreadItemAtk = dis.readInt();
                    HEROITEMINFO.upgreadItemDef = dis.readInt();
                    HEROITEMINFO.upgreadItemHp = dis.readInt();
                    HEROITEMINFO.upgreadItemFightAtk = dis.readInt();
                    HEROITEMINFO.upgreadItemFightDef = dis.readInt();
                    
                    HEROITEMINFO.IntensifyNextMoney = dis.readInt();
                    HEROITEMINFO.intensifyMaxAdd = dis.readInt();
                    HEROITEMINFO.intensifyMaxAddMoney = dis.readInt();
                    
                    HEROITEMINFO.upgreadItemName = dis.readUTF();
                    
                    HEROITEMINFO.upgreadItemIntesifyLevel = dis.readInt();
                    
                    HEROITEMINFO.updateLevel = dis.readInt();
                    
                    itemList.add(HEROITEMINFO);
                }
            	//根据HeroID 清空
                ResourceQueueManager.getInstance().deleteEquipUpByHeroId(id);
            	// The deletion above runs only after the whole list was read. An IOException
            	// partway through therefore leaves this hero's previous equipment untouched. After
            	// deletion each record becomes a new PackageObject tagged with the hero id.
            	for(int i=0;i<itemList.size();i++){
            		PackageObject po = new PackageObject();
            		
            		po.setHeroId(id);
            		
            		UST_ITEMLIST_HERO_HEROITEMINFO HEROITEMINF = itemList.get(i);
            		// The PackageObject item id comes from equipmentID, not from the itemid field.
            		// itemtype becomes the body part and itemlevel becomes the needed level.
            		po.setItemid(HEROITEMINF.equipmentID);
            		po.setItemname(HEROITEMINF.itemname);
            		
            		po.setUpgreadItemName(HEROITEMINF.upgreadItemName);
            		po.setBodypart(HEROITEMINF.itemtype);
            		
            		po.setNeedLevel(HEROITEMINF.itemlevel);
            		// currentIntensify and maxIntensify map to the intensity count and its
            		// maximum.
            		po.setIntensityNum(HEROITEMINF.currentIntensify);
            		po.setMaxIntensityNum(HEROITEMINF.maxIntensify);
            		
            		po.setDescription(HEROITEMINF.itemdesc);
            		
            		po.setAtk(HEROITEMINF.atk);
            		po.setDef(HEROITEMINF.def);
            		po.setHp(HEROITEMINF.hp);
            		po.setFightAtk(HEROITEMINF.fightAtk);
            		po.setFightDef(HEROITEMINF.fightDef);
            		
            		po.setIcon(HEROITEMINF.icon);
            		
            		po.setUpgreadItemicon(HEROITEMINF.upgreadItemicon);
            		po.setUpgreadItemid(HEROITEMINF.upgreadItemid);
            		
            		// The five Intensify* values become the object's atk, def, hp, fight-atk and
            		// fight-def additions.
            		po.setAtkAdd(HEROITEMINF.IntensifyAddAtk);
            		po.setDefAdd(HEROITEMINF.IntensifyAddDef);
            		po.setHpAdd(HEROITEMINF.IntensifyAddHp);
            		po.setFightAtkAdd(HEROITEMINF.IntensifyfightAtk);
            		po.setFightDefAdd(HEROITEMINF.IntensifyfightDef);
            		
            		po.setTrait(HEROITEMINF.trait);
            		
            		po.setUpgreadItemAtk(HEROITEMINF.upgreadItemAtk);
            		po.setUpgreadItemDef(HEROITEMINF.upgreadItemDef);
            		po.setUpgreadItemHp(HEROITEMINF.upgreadItemHp);
            		po.setUpgreadItemFightAtk(HEROITEMINF.upgreadItemFightAtk);
            		po.setUpgreadItemFightDef(HEROITEMINF.upgreadItemFightDef);
            		
            		po.setIntensifyMaxAdd(HEROITEMINF.intensifyMaxAdd);
            		po.setIntensifyMaxAddMoney(HEROITEMINF.intensifyMaxAddMoney);
            		// IntensifyNextMoney is stored as the intensify cost. The max-add value and
            		// its cost are stored just above it.
            		po.setIntensifyMoney(HEROITEMINF.IntensifyNextMoney);
            		
            		po.setUpgreadItemIntesifyLevel(HEROITEMINF.upgreadItemIntesifyLevel);
            		
            		po.setUpdatLevel(HEROITEMINF.updateLevel);
                    
                    ResourceQueueManager.getInstance().addEuipUPElement(po);
            	}
            	// Window 86 redraws its package view if it is open. This happens even when the
            	// list was empty and only the deletion took effect.
            	IntensityWindow window = (IntensityWindow)Windows.getInstance().getWindowByID(86);
        		if(window!=null){
        			window.updatePackageUI();
        		}
            } else if (typeID == MessageDos.CSPT_HERO_HEROINTENSIFY) {
            	// The result of intensifying one stat: hero id, stat selector, the new stat value,
            	// the current and maximum intensify levels, the next increment and the next cost.
            	int id = dis.readInt();
            	int type = dis.readInt();
            	int atkdefhp = dis.readInt();
            	int CurrentIntensify = dis.readInt();
            	int maxIntensify = dis.readInt();
            	int nextIntensifyNum = dis.readInt();
            	int nextNeedMoney = dis.readInt();
            	
            	// This branch looks the hero up in ResourceQueueManager. When no hero has the id,
            	// nothing is applied and no window is refreshed, though the fields are already
            	// consumed.
            	Hero hero = ResourceQueueManager.getInstance().getHero(id);
            	if(hero!=null){
            		// Selector 1 updates attack, 2 updates defense and 3 updates HP. In each case
            		// the new value replaces the base stat on rolePro. Any other selector changes
            		// nothing, but window 5 is still refreshed.
            		switch(type){
            		case 1:
            			hero.setAtkCurrentIntensify(CurrentIntensify);
            			hero.setAtkIntensify(nextIntensifyNum);
            			hero.setMaxIntensify(maxIntensify);
            			hero.rolePro.setAtk(atkdefhp);
            			hero.setAtkIntensifyMoney(nextNeedMoney);
            			break;
            		case 2:
            			hero.setDefCurrentIntensify(CurrentIntensify);
            			hero.setDefIntensify(nextIntensifyNum);
            			hero.setMaxIntensify(maxIntensify);
            			hero.rolePro.setDef(atkdefhp);
            			hero.setDefIntensifyMoney(nextNeedMoney);
            			break;
            		case 3:
            			hero.setHpCurrentIntensify(CurrentIntensify);
            			hero.setHpIntensify(nextIntensifyNum);
            			hero.setMaxIntensify(maxIntensify);
            			hero.rolePro.setCurrentHP(atkdefhp);
            			hero.setHpIntensifyMoney(nextNeedMoney);
            			break;
            		}
            		HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
            		if(hmWindow!=null){
            			hmWindow.updateHeroButtonList();
            		}
            	}
            } else if (typeID == MessageDos.CSPT_HERO_GENIUSINFOLIST) {
                // Reads a count-prefixed list of seven-field records (id, name, level, type,
                // number, cost, icon) into a local list.
                List<UST_GENIUSLIST_HERO_GENIUSINFOLIST> geniusList = new ArrayList<UST_GENIUSLIST_HERO_GENIUSINFOLIST>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                    UST_GENIUSLIST_HERO_GENIUSINFOLIST GENIUSINFOLIST = new UST_GENIUSLIST_HERO_GENIUSINFOLIST();
                    GENIUSINFOLIST.gID = dis.readInt();
                    GENIUSINFOLIST.gName = dis.readUTF();
                    GENIUSINFOLIST.gLevel = dis.readInt();
                    GENIUSINFOLIST.gType = dis.readInt();
                    GENIUSINFOLIST.gNum = dis.readInt();
                    GENIUSINFOLIST.gMoney = dis.readInt();
                    GENIUSINFOLIST.gIcon = dis.readInt();
                    geniusList.add(GENIUSINFOLIST);
                }

            } else if (typeID == MessageDos.CSPT_HERO_GENIUSINFO) {
                // One updated record for one hero. The current level comes first, then the hero id
                // and the record fields, which is a different order from the list message below.
                int currentLevel = dis.readInt();
                
                int heroID = dis.readInt();
                int gID = dis.readInt();
                String gName = dis.readUTF();
                int gLevel = dis.readInt();
                int gType = dis.readInt();
                int gNum = dis.readInt();
                int gMoney = dis.readInt();
                int gIcon = dis.readInt();

                int i;
                // The hero's list is looked up in Param.heroInbornList, which is filled by the
                // GENIUSINFOFORHERO branch. This requires that map to be non-null.
                ArrayList<UST_GENIUSLIST_HERO_GENIUSINFOFORHERO> geniusList = (ArrayList<UST_GENIUSLIST_HERO_GENIUSINFOFORHERO>) Param
                        .getInstance().heroInbornList
                        .get(new Integer(heroID));
                if (geniusList != null) {
                    // Only the first entry whose gID matches is updated, in place. When the hero
                    // has no list or no entry matches, the record is discarded.
                    for (i = 0; i < geniusList.size(); i++) {
                        UST_GENIUSLIST_HERO_GENIUSINFOFORHERO GENIUSINFOFORHERO = (UST_GENIUSLIST_HERO_GENIUSINFOFORHERO) geniusList
                                .get(i);
                        if (GENIUSINFOFORHERO.gID == gID) {
                            GENIUSINFOFORHERO.gName = gName;
                            GENIUSINFOFORHERO.gLevel = gLevel;
                            GENIUSINFOFORHERO.gType = gType;
                            GENIUSINFOFORHERO.gNum = gNum;
                            GENIUSINFOFORHERO.gMoney = gMoney;
                            GENIUSINFOFORHERO.gIcon = gIcon;
                            GENIUSINFOFORHERO.currentLevel = currentLevel;
                            break;
                        }
                    }
                }

            } else if (typeID == MessageDos.CSPT_HERO_GENIUSINFOFORHERO) {
            	// Replaces one hero's whole record list in Param.heroInbornList. Each record
            	// starts with its current level, followed by the seven fields of the list message.
            	int heroID = dis.readInt();
            	
                List<UST_GENIUSLIST_HERO_GENIUSINFOFORHERO> geniusList = new ArrayList<UST_GENIUSLIST_HERO_GENIUSINFOFORHERO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_GENIUSLIST_HERO_GENIUSINFOFORHERO GENIUSINFOFORHERO = new UST_GENIUSLIST_HERO_GENIUSINFOFORHERO();
                	
                	GENIUSINFOFORHERO.currentLevel = dis.readInt();
                	GENIUSINFOFORHERO.gID = dis.readInt();
                	GENIUSINFOFORHERO.gName = dis.readUTF();
                	GENIUSINFOFORHERO.gLevel = dis.readInt();
                	GENIUSINFOFORHERO.gType = dis.readInt();
                	GENIUSINFOFORHERO.gNum = dis.readInt();
                	GENIUSINFOFORHERO.gMoney = dis.readInt();
                	GENIUSINFOFORHERO.gIcon = dis.readInt();
                    geniusList.add(GENIUSINFOFORHERO);
                }
                // The map is created on the first use of this message, so later GENIUSINFO updates
                // can find the hero's list.
                if(Param.getInstance().heroInbornList==null){
                	Param.getInstance().heroInbornList = new Hashtable<Integer, ArrayList<UST_GENIUSLIST_HERO_GENIUSINFOFORHERO>>();
                }
                // The put replaces any earlier list for the hero, so records left out of this
                // message are gone afterwards.
                Param.getInstance().heroInbornList.put(new Integer(heroID), (ArrayList) geniusList);
            } else if (typeID == MessageDos.CSPT_HERO_GENIUSUPLEVEL) {
               // 不处理

            } else if (typeID == MessageDos.CSPT_HERO_HEROSTATSMODIFY) {
               // 不处理

            } else if (typeID == MessageDos.CSPT_HERO_HEROJIANGHUNINFO) {
                // Soul slots for one hero: the hero id, then count-prefixed entries of twelve
                // fields each.
                int id = dis.readInt();
                
                List<UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO> jianghunList = new ArrayList<UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO HEROJIANGHUNINFO = new UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO();
                	HEROJIANGHUNINFO.isopen = dis.readInt();
                	HEROJIANGHUNINFO.boxName = dis.readUTF();
                	HEROJIANGHUNINFO.jhID = dis.readInt();
                	HEROJIANGHUNINFO.type = dis.readInt();
                	HEROJIANGHUNINFO.level = dis.readInt();
                	HEROJIANGHUNINFO.name = dis.readUTF();
                	HEROJIANGHUNINFO.anu = dis.readInt();
                	HEROJIANGHUNINFO.price = dis.readInt();
                	HEROJIANGHUNINFO.desc = dis.readUTF();
                	HEROJIANGHUNINFO.NextName = dis.readUTF();
                	HEROJIANGHUNINFO.Nextanu = dis.readInt();
                	HEROJIANGHUNINFO.trait = dis.readInt();
                    jianghunList.add(HEROJIANGHUNINFO);
                }
                for(int i=0;i<jianghunList.size();i++){
                	UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO HEROJIANGHUNINFO = jianghunList.get(i);
                	if(HEROJIANGHUNINFO!=null){
                		// Each entry is copied into a HeroSoulItem tagged with the hero id and
                		// passed to updateSoulItem, one call per entry.
                		HeroSoulItem soul = new HeroSoulItem();
                		soul.idhero=id;
                		soul.isopen = HEROJIANGHUNINFO.isopen;
                		soul.jhID = HEROJIANGHUNINFO.jhID;
                		soul.level = HEROJIANGHUNINFO.level;
                		soul.name = HEROJIANGHUNINFO.name;
                		soul.anu = HEROJIANGHUNINFO.anu;
                		soul.price = HEROJIANGHUNINFO.price;
                		soul.desc = HEROJIANGHUNINFO.desc;
                		
                		soul.boxName = HEROJIANGHUNINFO.boxName;
                		soul.NextName = HEROJIANGHUNINFO.NextName;
                		soul.Nextanu = HEROJIANGHUNINFO.Nextanu;
                		
                		soul.type=HEROJIANGHUNINFO.type;
                		soul.trait=HEROJIANGHUNINFO.trait;
                		
                		ResourceQueueManager.getInstance().updateSoulItem(soul);
                	}
                }
                // Window 5 redraws its soul list after all items have been passed on, if it is
                // open.
                HeroMainMenuWindows hwindow = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
                if(hwindow!=null){
                	hwindow.updateSoulList();
                }
            } else if (typeID == MessageDos.CSPT_HERO_ZHENLISTINFO) {//没有英雄ID
                // The full formation list. Each record is read in the field order of
                // UST_ZHENLIST_HERO_ZHENLISTINFO, with the upgrade item count before its trait.
                List<UST_ZHENLIST_HERO_ZHENLISTINFO> zhenlist = new ArrayList<UST_ZHENLIST_HERO_ZHENLISTINFO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_ZHENLIST_HERO_ZHENLISTINFO ZHENLISTINFO = new UST_ZHENLIST_HERO_ZHENLISTINFO();
                	ZHENLISTINFO.gID = dis.readInt();
                	ZHENLISTINFO.isOpen = dis.readInt();
                	ZHENLISTINFO.isUse = dis.readInt();
                	ZHENLISTINFO.gName = dis.readUTF();
                	ZHENLISTINFO.pro1 = dis.readUTF();
                	ZHENLISTINFO.pro2 = dis.readUTF();
                	ZHENLISTINFO.pro3 = dis.readUTF();
                	ZHENLISTINFO.pro4 = dis.readUTF();
                	ZHENLISTINFO.pro1next = dis.readUTF();
                	ZHENLISTINFO.pro2next = dis.readUTF();
                	ZHENLISTINFO.pro3next = dis.readUTF();
                	ZHENLISTINFO.pro4next = dis.readUTF();
                	ZHENLISTINFO.desc = dis.readUTF();
                	ZHENLISTINFO.currentLevel = dis.readInt();
                	ZHENLISTINFO.currentExp = dis.readInt();
                	ZHENLISTINFO.maxExp = dis.readInt();
                	ZHENLISTINFO.gold = dis.readInt();
                	ZHENLISTINFO.goldExp = dis.readInt();
                	ZHENLISTINFO.hun = dis.readInt();
                	ZHENLISTINFO.hunExp = dis.readInt();
                	ZHENLISTINFO.trait = dis.readInt();
                	ZHENLISTINFO.png = dis.readUTF();
                	ZHENLISTINFO.anu = dis.readInt();
                	ZHENLISTINFO.locationOpenState = dis.readUTF();
                	ZHENLISTINFO.upgreadNeedLevel = dis.readInt();
                	ZHENLISTINFO.upgreadNeedItemID = dis.readInt();
                	ZHENLISTINFO.upgreadNeedItemName = dis.readUTF();
                	ZHENLISTINFO.upgreadNeedItemIcon = dis.readInt();
                	ZHENLISTINFO.upgreadNeedItemNum = dis.readInt();
                	ZHENLISTINFO.upgreadNeedItemTrait = dis.readInt();
                	ZHENLISTINFO.upgreadNeedItemDesc = dis.readUTF();
                	ZHENLISTINFO.upgreadNeedItemGold = dis.readInt();
                	
                    zhenlist.add(ZHENLISTINFO);
                }
                //清空所有的后 重新添加
                Param.getInstance().formationlist = zhenlist;
                // Window 146 redraws from the new list if it is open.
                FormationListWindow lwindow = (FormationListWindow) Windows.getInstance().getWindowByID(146);
                if(lwindow!=null){
                	lwindow.updateFormationList();
                }
            } else if (typeID == MessageDos.CSPT_HERO_ZHENINFO) {
            	// A single formation record. In this message the upgrade item trait is read before
            	// the item count, the reverse of the order in the list message, so the two layouts
            	// are not interchangeable.
            	int gID = dis.readInt();
            	int isOpen = dis.readInt();
            	int isUse = dis.readInt();
            	String gName = dis.readUTF();
            	
            	String pro1 = dis.readUTF();
            	String pro2 = dis.readUTF();
            	String pro3 = dis.readUTF();
            	String pro4 = dis.readUTF();
            	
            	String pro1next = dis.readUTF();
            	String pro2next = dis.readUTF();
            	String pro3next = dis.readUTF();
            	String pro4next = dis.readUTF();
            	
            	String desc = dis.readUTF();
            	
            	int currentLevel = dis.readInt();
            	int currentExp = dis.readInt();
            	int maxExp = dis.readInt();
            	int gold = dis.readInt();
            	int goldExp = dis.readInt();
            	int hun = dis.readInt();
            	int hunExp = dis.readInt();
            	int trait = dis.readInt();
            	
            	String png = dis.readUTF();
            	int anu = dis.readInt();
            	
            	String locationOpenState = dis.readUTF();
            	
            	int upgreadNeedLevel = dis.readInt();
            	int upgreadNeedItemID = dis.readInt();
            	final String upgreadNeedItemName = dis.readUTF();
            	int upgreadNeedItemIcon = dis.readInt();
            	int upgreadNeedItemTrait = dis.readInt();
            	int upgreadNeedItemNum = dis.readInt();
            	final String upgreadNeedItemDesc = dis.readUTF();
            	int upgreadNeedItemGold = dis.readInt();
            	
            	// The record replaces the first list entry with the same gID. If the list is null
            	// or no entry matches, the record is dropped, but window 146 is still refreshed.
            	if(Param.getInstance().formationlist!=null){
            		UST_ZHENLIST_HERO_ZHENLISTINFO ZHENLISTINFO = new UST_ZHENLIST_HERO_ZHENLISTINFO();
                	ZHENLISTINFO.gID = gID;
                	ZHENLISTINFO.isOpen = isOpen;
                	ZHENLISTINFO.isUse = isUse;
                	ZHENLISTINFO.gName = gName;
                	ZHENLISTINFO.pro1 = pro1;
                	ZHENLISTINFO.pro2 = pro2;
                	ZHENLISTINFO.pro3 = pro3;
                	ZHENLISTINFO.pro4 = pro4;
                	ZHENLISTINFO.pro1next = pro1next;
                	ZHENLISTINFO.pro2next = pro2next;
                	ZHENLISTINFO.pro3next = pro3next;
                	ZHENLISTINFO.pro4next = pro4next;
                	ZHENLISTINFO.desc = desc;
                	ZHENLISTINFO.currentLevel = currentLevel;
                	ZHENLISTINFO.currentExp = currentExp;
                	ZHENLISTINFO.maxExp = maxExp;
                	ZHENLISTINFO.gold = gold;
                	ZHENLISTINFO.hun = hun;
                	ZHENLISTINFO.trait = trait;
                	ZHENLISTINFO.png = png;
                	ZHENLISTINFO.anu = anu;
                	ZHENLISTINFO.goldExp = goldExp;
                	ZHENLISTINFO.hunExp = hunExp;
                	
                	ZHENLISTINFO.locationOpenState = locationOpenState;
                	
                	ZHENLISTINFO.upgreadNeedLevel = upgreadNeedLevel;
                	ZHENLISTINFO.upgreadNeedItemID = upgreadNeedItemID;
                	ZHENLISTINFO.upgreadNeedItemName = upgreadNeedItemName;
                	ZHENLISTINFO.upgreadNeedItemIcon = upgreadNeedItemIcon;
                	ZHENLISTINFO.upgreadNeedItemNum = upgreadNeedItemNum;
                	ZHENLISTINFO.upgreadNeedItemTrait = upgreadNeedItemTrait;
                	ZHENLISTINFO.upgreadNeedItemDesc = upgreadNeedItemDesc;
                	ZHENLISTINFO.upgreadNeedItemGold = upgreadNeedItemGold;
                	
            		for(int i=0;i<Param.getInstance().formationlist.size();i++){
            			UST_ZHENLIST_HERO_ZHENLISTINFO temp = (UST_ZHENLIST_HERO_ZHENLISTINFO)Param.getInstance().formationlist.get(i);
            			if(temp.gID == gID){
            				Param.getInstance().formationlist.set(i, ZHENLISTINFO);
            				break;
            			}
            		}
            	}
            	FormationListWindow lwindow = (FormationListWindow) Windows.getInstance().getWindowByID(146);
            	if(lwindow!=null){
            		lwindow.updateFormationList();
            	}
            } else if (typeID == MessageDos.CSPT_HERO_ZHENUPLEVEL) {
               // The level-up reply carries one int, read into a local.
               int heroID = dis.readInt();

            } else if (typeID == MessageDos.CSPT_HERO_ZHENSAVE) {
                // The save reply carries one int, read into a local.
                int zID = dis.readInt();

            } else if (typeID == MessageDos.CSPT_HERO_LONGINFO) {
            	// The dragon record. name is an int on the wire, followed by three ints, a
            	// description, an item id and an attribute string.
            	int name = dis.readInt();
            	int jie = dis.readInt();
            	int pin = dis.readInt();
            	int exp = dis.readInt();
            	int expMax = dis.readInt();
            	String desc = dis.readUTF();
            	int itemID = dis.readInt();
            	String shuxing = dis.readUTF();
            	
            	DragonInfo dInfo = new DragonInfo();
            	dInfo.name=name;
            	dInfo.jie=jie;
            	dInfo.pin=pin;
            	dInfo.exp=exp;
            	dInfo.expMax=expMax;
            	dInfo.desc=desc;
            	dInfo.itemID=itemID;
            	dInfo.shuxing=shuxing;
            	
            	// If window 130 is not open, a new DragonWindow is built with the record,
            	// registered and made the current frame. Otherwise the open window is updated in
            	// place.
            	DragonWindow window = (DragonWindow)Windows.getInstance().getWindowByID(130);
            	if(window==null){
            		window = new DragonWindow(130,dInfo);
            		Windows.getInstance().addWindows(window);
                    ManageWindow.getManageWindow().setCurrentFrame(window);
            	}else{
            		window.updateDragonInfo(dInfo);
            	}
            } else if (typeID == MessageDos.CSPT_HERO_LONGUPLEVEL) {
            	// The image list arrives as one comma-separated string that
            	// Common.parseStringBySeparator splits for the animation. The animation id and
            	// background stay as single strings.
            	String png = dis.readUTF();
            	String anu = dis.readUTF();
            	
            	int x = dis.readInt();
            	int y = dis.readInt();
            	String backgroundPng = dis.readUTF();
            	
            	ScreenAnimation sAni = new ScreenAnimation(x, y, anu, Common.parseStringBySeparator(png, ','),backgroundPng);
            	
            	// The animation is queued on the window manager before any sound is chosen.
            	ManageWindow.getManageWindow().addAnimation(sAni);
            	// Only the animation ids "301" and "321" have a sound: effect 8 and effect 9. Each
            	// plays only while Sound.iSetting is 0, and any other id plays nothing.
            	if(anu.equals("301")){
            		if(Sound.iSetting==0){
            			Sound.getInstence().playerEffect(8);
            		}
            	}else if(anu.equals("321")){
            		if(Sound.iSetting==0){
            			Sound.getInstence().playerEffect(9);
            		}
            	}
            } else if (typeID == MessageDos.CSPT_HERO_PEIYANG) {
            	// The reply carries one success int, read into a local.
            	int success = dis.readInt();

            } else if (typeID == MessageDos.CSPT_HERO_FENGGUANLIST) {//没有ID
                // A count-prefixed list of ten-field records that replaces Param.fengList as a
                // whole. There is no status byte or hero id.
                List<UST_FENGLIST_HERO_FENGGUANLIST> fengList = new ArrayList<UST_FENGLIST_HERO_FENGGUANLIST>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_FENGLIST_HERO_FENGGUANLIST FENGGUANLIST = new UST_FENGLIST_HERO_FENGGUANLIST();
                	
                	FENGGUANLIST.guanID = dis.readInt();
                	FENGGUANLIST.guanName = dis.readUTF();
                	FENGGUANLIST.guanOpenIcon = dis.readInt();
                	FENGGUANLIST.guanCloseIcon = dis.readInt();
                	FENGGUANLIST.hpAdd = dis.readInt();
                	
                	FENGGUANLIST.itemid = dis.readInt();
                	FENGGUANLIST.itemname = dis.readUTF();
                	FENGGUANLIST.itemnum = dis.readInt();
                	FENGGUANLIST.trait = dis.readInt();
                	FENGGUANLIST.shengwang = dis.readInt();
                	
                	fengList.add(FENGGUANLIST);
                }
                Param.getInstance().fengList = fengList;
            } else if (typeID == MessageDos.CSPT_HERO_HEROTYPEINTENSIFYLIST) {
                // A count-prefixed list of six-int records that replaces Param.soldierList as a
                // whole. Update messages later patch this list one entry at a time.
                List<UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST> soldierList = new ArrayList<UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST HEROTYPEINTENSIFYLIST = new UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST();
                	
                	HEROTYPEINTENSIFYLIST.heroType = dis.readInt();
                	HEROTYPEINTENSIFYLIST.addType = dis.readInt();
                	HEROTYPEINTENSIFYLIST.atklevel = dis.readInt();
                	HEROTYPEINTENSIFYLIST.atkNeedItemNUm = dis.readInt();
                	HEROTYPEINTENSIFYLIST.atk = dis.readInt();
                	HEROTYPEINTENSIFYLIST.atkNext = dis.readInt();
                	
                	soldierList.add(HEROTYPEINTENSIFYLIST);
                }
                
                Param.getInstance().soldierList = soldierList;
            } else if (typeID == MessageDos.CSPT_HERO_HEROTYPEINTENSIFYUPDATE) {
            	// One six-int record for a single hero type and add type. It replaces the first
            	// entry of Param.soldierList that matches both keys. The list must already have
            	// been set by the list message.
            	int heroType = dis.readInt();
            	int addType = dis.readInt();
            	int atklevel = dis.readInt();
            	int atkNeedItemNUm = dis.readInt();
            	int atk = dis.readInt();
            	int atkNext = dis.readInt();
            	UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST HEROTYPEINTENSIFYLIST = new UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST();
            	
            	HEROTYPEINTENSIFYLIST.heroType = heroType;
            	HEROTYPEINTENSIFYLIST.addType = addType;
            	HEROTYPEINTENSIFYLIST.atklevel = atklevel;
            	HEROTYPEINTENSIFYLIST.atkNeedItemNUm = atkNeedItemNUm;
            	HEROTYPEINTENSIFYLIST.atk = atk;
            	HEROTYPEINTENSIFYLIST.atkNext = atkNext;
            	
            	for(int i=0;i<Param.getInstance().soldierList.size();i++){
            		UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST t =(UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST)Param.getInstance().soldierList.get(i);
            		// Both heroType and addType must match. A record with no match is dropped, but
            		// window 38 is still refreshed.
            		if(t.heroType==HEROTYPEINTENSIFYLIST.heroType&&t.addType==HEROTYPEINTENSIFYLIST.addType){
            			Param.getInstance().soldierList.set(i, HEROTYPEINTENSIFYLIST);
            			break;
            		}
            	}
            	HeroIntensityWindow hiWindow = (HeroIntensityWindow) Windows.getInstance().getWindowByID(38);
            	if(hiWindow!=null){
            		hiWindow.updateHeroIntensityData();
            	}
            	
                
            } else if (typeID == MessageDos.CSPT_HERO_DILLSOLDIER) {
               // The reply carries one hero id, read into a local.
               int heroId = dis.readInt();

            } else if (typeID == MessageDos.CSPT_HERO_GUANJUEINFOLIST) {//没有ID
                // A count-prefixed list of five-field records that replaces Param.guanjueList as a
                // whole.
                List<UST_GUANJUELIST_HERO_GUANJUEINFOLIST> guanjueList = new ArrayList<UST_GUANJUELIST_HERO_GUANJUEINFOLIST>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_GUANJUELIST_HERO_GUANJUEINFOLIST GUANJUEINFOLIST = new UST_GUANJUELIST_HERO_GUANJUEINFOLIST();
                	
                	GUANJUEINFOLIST.gID = dis.readInt();
                	GUANJUEINFOLIST.name = dis.readUTF();
                	GUANJUEINFOLIST.rank = dis.readInt();
                	GUANJUEINFOLIST.money = dis.readInt();
                	GUANJUEINFOLIST.addHeroNum = dis.readInt();
                	
                	guanjueList.add(GUANJUEINFOLIST);
                }
                Param.getInstance().guanjueList = guanjueList;
            } else if (typeID == MessageDos.CSPT_HERO_NEWJIUGUAN) {
            	// Five header ints come first: two money prices, two gold prices and a refresh
            	// countdown in seconds. Then comes a count-prefixed list of fifteen-field hero
            	// records.
            	int money = dis.readInt();
            	int money10 = dis.readInt();
            	int gold = dis.readInt();
            	int gold10 = dis.readInt();
            	int cdTime = dis.readInt();
            	
                List<UST_HEROLIST_HERO_NEWJIUGUAN> heroList = new ArrayList<UST_HEROLIST_HERO_NEWJIUGUAN>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_HEROLIST_HERO_NEWJIUGUAN NEWJIUGUAN = new UST_HEROLIST_HERO_NEWJIUGUAN();
                	
                	NEWJIUGUAN.moneyType = dis.readInt();
                	NEWJIUGUAN.heroname = dis.readUTF();
                	NEWJIUGUAN.herotype = dis.readInt();
                	NEWJIUGUAN.atk = dis.readInt();
                	NEWJIUGUAN.def = dis.readInt();
                	NEWJIUGUAN.hp = dis.readInt();
                	NEWJIUGUAN.fightAtk = dis.readInt();
                	NEWJIUGUAN.fightDef = dis.readInt();
                	NEWJIUGUAN.AnuId = dis.readInt();
                	NEWJIUGUAN.PngId = dis.readUTF();
                	NEWJIUGUAN.iconId = dis.readInt();
                	NEWJIUGUAN.bigiconId= dis.readInt();
                	NEWJIUGUAN.color = dis.readInt();
                	NEWJIUGUAN.heroskillname = dis.readUTF();
                	NEWJIUGUAN.herodesc = dis.readUTF();
                	
                	heroList.add(NEWJIUGUAN);
                }
                // The records replace Param.heroList as a whole.
                Param.getInstance().heroList = heroList;
                
                // The prices and the timer are stored in static fields of NewRecruitHeroWindow, so
                // they are set even while that window is closed.
                NewRecruitHeroWindow.money=money;
                NewRecruitHeroWindow.money10=money10;
                NewRecruitHeroWindow.gold=gold;
                NewRecruitHeroWindow.gold10=gold10;
                // The countdown is replaced by a new one started now. For example, cdTime 30 gives
                // a 30000 ms timer.
                NewRecruitHeroWindow.cdRefreshTime = new CountdownTimer(cdTime*1000);
                NewRecruitHeroWindow.cdRefreshTime.start();
                
                // Window 28 redraws its countdown if it is open.
                NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows.getInstance().getWindowByID(28);
    			if(rWindow!=null){
    				rWindow.updateCdTime();
    			}
                
            } else if (typeID == MessageDos.CSPT_HERO_NEWJIUGUANHANDLE) {
            	// The result of a hire action: the money type, a new countdown in seconds, and a
            	// list of fifteen-field records for the heroes obtained.
            	int moneyType = dis.readInt();
            	int cdTime = dis.readInt();
            	
                List<UST_HEROLIST_HERO_NEWJIUGUANHANDLE> heroList = new ArrayList<UST_HEROLIST_HERO_NEWJIUGUANHANDLE>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_HEROLIST_HERO_NEWJIUGUANHANDLE NEWJIUGUANHANDLE = new UST_HEROLIST_HERO_NEWJIUGUANHANDLE();
                	
                	NEWJIUGUANHANDLE.itemID = dis.readInt();
                	NEWJIUGUANHANDLE.num = dis.readInt();
                	NEWJIUGUANHANDLE.heroname = dis.readUTF();
                	NEWJIUGUANHANDLE.herotype = dis.readInt();
                	NEWJIUGUANHANDLE.atk = dis.readInt();
                	NEWJIUGUANHANDLE.def = dis.readInt();
                	NEWJIUGUANHANDLE.hp = dis.readInt();
                	NEWJIUGUANHANDLE.fightAtk = dis.readInt();
                	NEWJIUGUANHANDLE.fightDef = dis.readInt();
                	NEWJIUGUANHANDLE.AnuId = dis.readInt();
                	NEWJIUGUANHANDLE.PngId = dis.readUTF();
                	NEWJIUGUANHANDLE.iconId = dis.readInt();
                	NEWJIUGUANHANDLE.bigiconId= dis.readInt();
                	NEWJIUGUANHANDLE.color = dis.readInt();
                	NEWJIUGUANHANDLE.heroname2 = dis.readUTF();
                	
                	heroList.add(NEWJIUGUANHANDLE);
                }
                
                // Each reply opens a new RecriutedHeroListWindow with id 187 and makes it the
                // current frame. No check is made for a window already open under that id.
                RecriutedHeroListWindow heroInfoWindows = new RecriutedHeroListWindow(187,moneyType, heroList);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
                
                // The shared refresh countdown restarts from the new cdTime, and window 28 shows
                // it if it is open.
                NewRecruitHeroWindow.cdRefreshTime = new CountdownTimer(cdTime*1000);
                NewRecruitHeroWindow.cdRefreshTime.start();
                
                NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows.getInstance().getWindowByID(28);
    			if(rWindow!=null){
    				rWindow.updateCdTime();
    			}
            } else if (typeID == MessageDos.CSPT_HERO_NEWJIUGUANMSG) {
                
            	// A count int, then a list of message records (name, color, icon, text).
            	int count = dis.readInt();
            	
            	List<UST_MSGLIST_HERO_NEWJIUGUANMSG> msgList = new ArrayList<UST_MSGLIST_HERO_NEWJIUGUANMSG>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_MSGLIST_HERO_NEWJIUGUANMSG NEWJIUGUANMSG = new UST_MSGLIST_HERO_NEWJIUGUANMSG();
                	NEWJIUGUANMSG.name = dis.readUTF();
                	NEWJIUGUANMSG.color = dis.readInt();
                	NEWJIUGUANMSG.icon = dis.readInt();
                	NEWJIUGUANMSG.msg = dis.readUTF();
                	msgList.add(NEWJIUGUANMSG);
                }
                
                // The count is stored statically on NewRecruitHeroWindow before the window is
                // looked up.
                NewRecruitHeroWindow.count=count;
                
                NewRecruitHeroWindow heroInfoWindows = (NewRecruitHeroWindow) Windows.getInstance().getWindowByID(28);
                // With no window 28 open, a new one is built from the message list, registered and
                // made current. An open window is refreshed through updateMsgInfo.
                if(heroInfoWindows==null){
                	NewRecruitHeroWindow heroInfoWindows1 = new NewRecruitHeroWindow(28, msgList);
                    Windows.getInstance().addWindows(heroInfoWindows1);
                    ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows1);
                }else{
                	heroInfoWindows.updateMsgInfo();
                }
            } else if (typeID == MessageDos.CSPT_HERO_JINHUADIC) {//没有ID
                // A count-prefixed list of six-field records that replaces Param.jhList as a
                // whole.
                List<UST_JHLIST_HERO_JINHUADIC> jhList = new ArrayList<UST_JHLIST_HERO_JINHUADIC>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_JHLIST_HERO_JINHUADIC JINHUADIC = new UST_JHLIST_HERO_JINHUADIC();
                	
                	JINHUADIC.tarit = dis.readInt();
                	JINHUADIC.level = dis.readInt();
                	JINHUADIC.itemID = dis.readInt();
                	JINHUADIC.itemName = dis.readUTF();
                	JINHUADIC.num = dis.readInt();
                	JINHUADIC.icon = dis.readInt();
                	jhList.add(JINHUADIC);
                }
                Param.getInstance().jhList = jhList;
            } else if (typeID == MessageDos.CSPT_HERO_JINHUAHANDLE) {
            	// The reply carries one success int, read into a local.
            	int success = dis.readInt();
            } else if (typeID == MessageDos.CSPT_HERO_YUANFENINFO) {
            	
            	// A hero id followed by a count-prefixed list of four-field records.
            	int HeroID = dis.readInt();
            	
                List<UST_MSGLIST_HERO_YUANFENINFO> msgList = new ArrayList<UST_MSGLIST_HERO_YUANFENINFO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_MSGLIST_HERO_YUANFENINFO YUANFENINFO = new UST_MSGLIST_HERO_YUANFENINFO();
                	
                	YUANFENINFO.fid = dis.readInt();
                	YUANFENINFO.name = dis.readUTF();
                	YUANFENINFO.icon = dis.readInt();
                	YUANFENINFO.desc = dis.readUTF();
                	
                	msgList.add(YUANFENINFO);
                }
                // The lookup uses Param.hsRoleHero with the autoboxed id. A HeroPropWindow with id
                // 202 is opened and made current only when the hero is found, otherwise the list
                // is dropped.
                Hero hero = (Hero)Param.getInstance().hsRoleHero.get(HeroID);
                if(hero!=null){
                	//弹出对话框
                	HeroPropWindow htWindow = new HeroPropWindow(202, hero, msgList);
                	// The window is registered and then made the current frame, as in the other
                	// branches that open windows.
                	Windows.getInstance().addWindows(htWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(htWindow);
                }
                
                
            } else if (typeID == MessageDos.CSPT_HERO_HEROJUEXING) {
            	// The reply carries one success int, read into a local.
            	int success = dis.readInt();
            	
            } else if (typeID == MessageDos.CSPT_HERO_JUEXINGEXPINFO) {
            	// A count-prefixed list of color and number pairs that replaces
            	// Param.juexingExpList as a whole.
            	List<UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO> juexingExpList = new ArrayList<UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO>();
                int size = dis.readInt();
                for (int i = 0; i < size; i++) {
                	UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO JUEXINGEXPINFO = new UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO();
                	JUEXINGEXPINFO.color = dis.readInt();
                	JUEXINGEXPINFO.num = dis.readInt();
                	juexingExpList.add(JUEXINGEXPINFO);
                }
                Param.getInstance().juexingExpList = juexingExpList;
            } else if (typeID == MessageDos.CSPT_HERO_GUANJUEINFO_NEW) {
            	// The rank record: an id, a name, the reputation for the next rank, and eleven
            	// stat bonuses sent as display strings.
            	int gID = dis.readInt();
            	String name = dis.readUTF();
                int NextRank = dis.readInt();
                String atk = dis.readUTF();
                String def = dis.readUTF();
                String fightAtk = dis.readUTF();
                String fightDef = dis.readUTF();
                String hp = dis.readUTF();
                String baoji = dis.readUTF();
                String mingzhong = dis.readUTF();
                String shanbi = dis.readUTF();
                String bisha = dis.readUTF();
                String renxing = dis.readUTF();
                String shouhu = dis.readUTF();
                // Everything is stored in static GovernmentWindow fields, so the values persist
                // while the window is closed. baoji, mingzhong, shanbi, bisha, renxing and shouhu
                // map to the crit, score, dodge, wreck, tenacity and resistance fields.
                GovernmentWindow.gID = gID;
                GovernmentWindow.strNobilityName = name;
                GovernmentWindow.iNextLevelRepution = NextRank;
                GovernmentWindow.strNobilityAddAtk = atk;
                GovernmentWindow.strNobilityAddDef = def;
                GovernmentWindow.strNobilityAddFightAtk = fightAtk;
                GovernmentWindow.strNobilityAddFightDef = fightDef;
                GovernmentWindow.strNobilityAddHp = hp;
                GovernmentWindow.strNobilityAddCritOdds = baoji;
                GovernmentWindow.strNobilityAddScore = mingzhong;
                GovernmentWindow.strNobilityAddDodge = shanbi;
                GovernmentWindow.strNobilityAddWreck = bisha;
                GovernmentWindow.strNobilityAddTenacity = renxing;
                GovernmentWindow.strNobilityAddResistance = shouhu;
                
                // Window 156 refreshes its bonus display if it is open.
                GovernmentWindow gWindow = (GovernmentWindow)Windows.getInstance().getWindowByID(156);
                if(gWindow!=null){
                	gWindow.updateAddProp();
                }
            } else if (typeID == MessageDos.CSPT_HERO_JUEXINGUPGRADE) {
            	// The reply carries one success int, read into a local.
            	int success = dis.readInt();
            }

        } catch (IOException e) {
            // A read failure only prints the stack trace and returns. Changes made before the
            // failure stay applied, and the rest of the message is not consumed here.
            e.printStackTrace();
        }

    }

    /**
     * Each sender follows the same three steps: getDOS opens a packet for the hero category and
     * one type, the arguments are written in order, and addPacket queues it. This request has no
     * payload after the header. The noUse byte is never written, and 0 is returned whether or not
     * an exception occurred.
     */
    public int sendReplyPacket_hero_recruitneeddict(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_RECRUITNEEDDICT);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            // A failure is only logged. Nothing tells the caller, since the return value is 0
            // either way.
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Requests the recruit list, with no payload after the header. The reply is parsed by the
     * CSPT_HERO_RECRUITLIST branch.
     */
    public int sendReplyPacket_hero_recruitlist(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_RECRUITLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Writes the type as one byte and then the level as an int, in that order.
     */
    public int sendReplyPacket_hero_heroinitialinfo(byte type, int level, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROINITIALINFO);
            dos.writeByte(type);
            dos.writeInt(level);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * Writes the hero id as the only payload. The revive and upgrade handlers call this to fetch a
     * fresh full record, which comes back as CSPT_HERO_INFO.
     */
    public int sendReplyPacket_hero_info(int id, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_INFO);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();

        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Writes the box index and then the type. The reply updates the recruit slot at the index the
     * server returns.
     */
    public int sendReplyPacket_hero_recruit(int boxindex, int type, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_RECRUIT);
            dos.writeInt(boxindex);
            dos.writeInt(type);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Writes the hero id. A successful reply triggers a further hero-info request.
     */
    public int sendReplyPacket_hero_revive(int id, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_REVIVE);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Sends the upgrade request with no payload. The reply's hero id drives the follow-up info
     * request.
     */
    public int sendReplyPacket_hero_upgrade(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_UPGRADE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Writes the hero id and then a count-prefixed list of property byte and int pairs. A null
     * list is sent as count 0. For example, two entries take 4 bytes of count plus 2 times (1 +
     * 4), which is 14 bytes after the id.
     */
    public int sendReplyPacket_hero_addproperty(int id, List<UST_ADDPROPERTY_HERO_ADDPROPERTY> addProperty,
            byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_ADDPROPERTY);
            dos.writeInt(id);

            if (addProperty == null) {
                dos.writeInt(0);
            } else {
                dos.writeInt(addProperty.size());
                for (int i = 0; i < addProperty.size(); i++) {
                    dos.writeByte(addProperty.get(i).propertyType);
                    dos.writeInt(addProperty.get(i).thisAddTimes);
                }
            }

            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Requests the property dictionary with no payload. The reply adds one int array per entry to
     * ResourceQueueManager.
     */
    public int sendReplyPacket_hero_propertyadddict(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_PROPERTYADDDICT);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Writes the id to remove. The CSPT_HERO_REMOVEHERO reply deletes it locally and refreshes
     * window 5.
     */
    public int sendReplyPacket_hero_removehero(int id, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_REMOVEHERO);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id. The reply replaces that hero's equipment set in ResourceQueueManager.
     */
    public int sendReplyPacket_hero_heroiteminfo(int id, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROITEMINFO);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id and then the type. The reply's selector chooses which stat the
     * HEROINTENSIFY branch updates.
     */
    public int sendReplyPacket_hero_herointensify(int heroid,int type, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROINTENSIFY);
            dos.writeInt(heroid);
            dos.writeInt(type);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the full list with no payload.
     */
    public int sendReplyPacket_hero_geniusinfolist(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GENIUSINFOLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes gID first and hero id second. Note that the upgrade request below writes them in the
     * opposite order.
     */
    public int sendReplyPacket_hero_geniusinfo(int gID,int heroID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GENIUSINFO);
            dos.writeInt(gID);
            dos.writeInt(heroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id. The reply replaces that hero's list in Param.heroInbornList.
     */
    public int sendReplyPacket_hero_geniusinfoforhero(int heroID, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GENIUSINFOFORHERO);
            dos.writeInt(heroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Writes hero id first and gID second, the reverse of sendReplyPacket_hero_geniusinfo.
     */
    public int sendReplyPacket_hero_geniusuplevel(int heroID,int gID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GENIUSUPLEVEL);
            dos.writeInt(heroID);
            dos.writeInt(gID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Writes the hero id and then the stats id.
     */
    public int sendReplyPacket_hero_herostatsmodify(int heroID,int statsID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROSTATSMODIFY);
            dos.writeInt(heroID);
            dos.writeInt(statsID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id. The reply passes each soul slot to updateSoulItem and refreshes window
     * 5.
     */
    public int sendReplyPacket_hero_herojianghuninfo(int id, byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROJIANGHUNINFO);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the formation list with no payload. The reply replaces Param.formationlist.
     */
    public int sendReplyPacket_hero_zhenlistinfo(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_ZHENLISTINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Sends no formation id. The single-record reply names its own gID, which selects the list
     * entry to replace.
     */
    public int sendReplyPacket_hero_zheninfo(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_ZHENINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Writes the formation id and then the type.
     */
    public int sendReplyPacket_hero_zhenuplevel(int zID,int zType,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_ZHENUPLEVEL);
            dos.writeInt(zID);
            dos.writeInt(zType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the formation id as the only payload.
     */
    public int sendReplyPacket_hero_zhensave(int zID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_ZHENSAVE);
            dos.writeInt(zID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Requests the dragon record with no payload. The reply opens or updates window 130.
     */
    public int sendReplyPacket_hero_longinfo(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_LONGINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Writes a single int type. The reply queues an animation and may play a sound.
     */
    public int sendReplyPacket_hero_longuplevel(int pType,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_LONGUPLEVEL);
            dos.writeInt(pType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id and then the type.
     */
    public int sendReplyPacket_hero_peiyang(int heroID,int pType,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_PEIYANG);
            dos.writeInt(heroID);
            dos.writeInt(pType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the list with no payload. The reply replaces Param.fengList.
     */
    public int sendReplyPacket_hero_fengguanlist(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_FENGGUANLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the list with no payload. The reply replaces Param.soldierList, which the update
     * message later patches.
     */
    public int sendReplyPacket_hero_herotypeintensifylist(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROTYPEINTENSIFYLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Sends no payload. The single-record reply carries the heroType and addType keys used for
     * matching.
     */
    public int sendReplyPacket_hero_herotypeintensifyupdate(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROTYPEINTENSIFYUPDATE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    /**
     * Writes three ints in the order hero type, add type, upgrade type.
     */
    public int sendReplyPacket_hero_dillsoldier(int heroType,int addType,int upgreadType,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_DILLSOLDIER);
            dos.writeInt(heroType);
            dos.writeInt(addType);
            dos.writeInt(upgreadType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    
    /**
     * Requests the rank list with no payload. The reply replaces Param.guanjueList.
     */
    public int sendReplyPacket_hero_guanjueinfolist(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GUANJUEINFOLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the prices, countdown and hero list with no payload.
     */
    public int sendReplyPacket_hero_newjiuguan(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_NEWJIUGUAN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the money type and then the number type. Each reply opens a new window 187.
     */
    public int sendReplyPacket_hero_newjiuguanhandle(int moneyType,int numType,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_NEWJIUGUANHANDLE);
            dos.writeInt(moneyType);
            dos.writeInt(numType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the message list with no payload. The reply opens window 28 if it is not already
     * open.
     */
    public int sendReplyPacket_hero_newjiuguanmsg(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_NEWJIUGUANMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the dictionary with no payload. The reply replaces Param.jhList.
     */
    public int sendReplyPacket_hero_jinhuadic(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_JINHUADIC);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id as the only payload.
     */
    public int sendReplyPacket_hero_jinhuahandle(int HeroID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_JINHUAHANDLE);
            dos.writeInt(HeroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id. The reply opens window 202 only if Param.hsRoleHero holds that hero.
     */
    public int sendReplyPacket_hero_yuanfeninfo(int HeroID,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_YUANFENINFO);
            dos.writeInt(HeroID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Writes the hero id and then a count-prefixed list of item ids, with a null list sent as
     * count 0. For example, three items take 4 bytes of count plus 12 bytes of ids after the hero
     * id.
     */
    public int sendReplyPacket_hero_herojuexing(int HeroID,List<UST_ITEMLIST_HERO_HEROJUEXING> itemlist,byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_HEROJUEXING);
            dos.writeInt(HeroID);
            if (itemlist == null) {
                dos.writeInt(0);
            } else {
                dos.writeInt(itemlist.size());
                for (int i = 0; i < itemlist.size(); i++) {
                    dos.writeInt(itemlist.get(i).itemid);                  
                }
            }
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the table with no payload. The reply replaces Param.juexingExpList.
     */
    public int sendReplyPacket_hero_juexingexpinfo(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_JUEXINGEXPINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Requests the rank record with no payload. The reply fills static GovernmentWindow fields.
     */
    public int sendReplyPacket_hero_guanjueinfo_new(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_GUANJUEINFO_NEW);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }
    
    /**
     * Sends no payload. The reply carries one success int.
     */
    public int sendReplyPacket_hero_juexingupgrade(byte noUse) {
        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_hero,
                    MessageDos.CSPT_HERO_JUEXINGUPGRADE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {

            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);

        }
        return 0;
    }

    /**
     * Holds one recruit-cost record, with its six ints in the order they are read from the
     * dictionary message.
     */
    public static class UST_RECRUITLIST_HERO_RECRUITNEEDDICT {
        public int recruitTimes;
        public int recruitNeedTime;
        public int recruitNeedWood;
        public int recruitNeedSliver;
        public int recruitNeedCoin;
        public int recruitNeedCash;

    }

    /**
     * Holds one recruit-list record. Its fields follow the wire order, and only some of them are
     * copied onto the Hero that is built.
     */
    public static class UST_RECRUITLIST_HERO_RECRUITLIST {
        public byte type;
        public String name;
        public int recruitNeedPopulace;
        public int atk;
        public int def;
        public int hp;
        public int fightAtk;
        public int fightDef;
        public int AnuId;
        /**
         * Read as a UTF string in this message, unlike the recruit-slot message, which sends it as
         * an int.
         */
        public String PngId;
        public int iconId;
        public int bigiconId;
        public int modelWidth;
        public int modelHeight;
        public String description;
    }
    
    /**
     * Holds one equipment record from the hero item message. Its fields are copied onto a
     * PackageObject for the hero.
     */
    public static class UST_ITEMLIST_HERO_HEROITEMINFO {
        /**
         * This value, not itemid, becomes the PackageObject item id.
         */
        public int equipmentID;
        public int itemid;
        public String itemname;
        public int itemlevel;
        public int itemtype;
        public int currentIntensify;
        public int maxIntensify;
        public String itemdesc;
        public int atk;
        public int def;
        public int hp;
        public int fightAtk;
        public int fightDef;
        public int icon;
        public int trait;
        
        /**
         * The five Intensify values become the package object's per-stat additions.
         */
        public int IntensifyAddAtk;
        public int IntensifyAddDef;
        public int IntensifyAddHp;
        public int IntensifyfightAtk;
        public int IntensifyfightDef;
        
        /**
         * Describes the item this one upgrades into: its id, icon, five stats, and further down
         * its name and intensify level.
         */
        public int upgreadItemid;
        public int upgreadItemicon;
        public int upgreadItemAtk;
        public int upgreadItemDef;
        public int upgreadItemHp;
        public int upgreadItemFightAtk;
        public int upgreadItemFightDef;
        
        public int IntensifyNextMoney;
        
        public int intensifyMaxAdd;
        public int intensifyMaxAddMoney;
        
        public String upgreadItemName;
        
        public int upgreadItemIntesifyLevel;
    	public int updateLevel;

    }
    
    /**
     * Holds one hero obtained by a hire action. The item id and number come first on the wire.
     */
    public static class UST_HEROLIST_HERO_NEWJIUGUANHANDLE {
        public int itemID;
        public int num;
        public String heroname;
        public int herotype;
        public int atk;
        public int def;
        public int hp;
        public int fightAtk;
        public int fightDef;
        public int AnuId;
        public String PngId;
        public int iconId;
        public int bigiconId;
        public int color;
        public String heroname2; 
    }
    
    /**
     * Holds one hero shown in the recruit screen. The money type comes first on the wire.
     */
    public static class UST_HEROLIST_HERO_NEWJIUGUAN {
        public int moneyType;
        public String heroname;
        public int herotype;
        public int atk;
        public int def;
        public int hp;
        public int fightAtk;
        public int fightDef;
        public int AnuId;
        public String PngId;
        public int iconId;
        public int bigiconId;
        public int color;
        public String heroskillname;
        public String herodesc;

    }
    
    /**
     * Holds one recruit-screen message, which is passed into NewRecruitHeroWindow when that window
     * is built.
     */
    public static class UST_MSGLIST_HERO_NEWJIUGUANMSG {
        public String name;
        public int color;
        public int icon;
        public String msg;  
    }
    
    /**
     * Holds one record handed to HeroPropWindow along with the hero.
     */
    public static class UST_MSGLIST_HERO_YUANFENINFO {
        public int fid;
        public String name;
        public int icon;
        public String desc;  
    }

    /**
     * Holds one per-hero record. currentLevel is read first and is kept apart from the shared
     * level field gLevel.
     */
    public static class UST_GENIUSLIST_HERO_GENIUSINFOFORHERO {
        public int currentLevel;
    	public int gID;
        public String gName;
        public int gLevel;
        public int gType;
        public int gNum;
        public int gMoney;
        public int gIcon;
    }
    
    /**
     * Holds the same record shape as the per-hero type, but without currentLevel.
     */
    public static class UST_GENIUSLIST_HERO_GENIUSINFOLIST {
    	public int gID;
        public String gName;
        public int gLevel;
        public int gType;
        public int gNum;
        public int gMoney;
        public int gIcon;
    }
    
    /**
     * Holds one entry of Param.soldierList. heroType and addType together identify the entry that
     * an update replaces.
     */
    public static class UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST {
    	public int heroType;
    	public int addType;
        public int atklevel;
        public int atkNeedItemNUm;
        public int atk;
        public int atkNext;
    }
    
    /**
     * Holds one soul slot as read from the wire, later copied into a HeroSoulItem.
     */
    public static class UST_JIANGHUNLIST_HERO_HEROJIANGHUNINFO {
    	public int isopen;
        public String boxName;
        public int jhID;
    	public int type;
        public int level;
        public String name;
        public int anu;
        public int price;
        public String desc;
        public String NextName;
        public int Nextanu;
        public int trait;
    }
    
    /**
     * Holds one formation entry of Param.formationlist, matched by gID when a single-record update
     * arrives.
     */
    public static class UST_ZHENLIST_HERO_ZHENLISTINFO {
    	public int gID;
    	public int isOpen;
    	public int isUse;
    	public String gName;
    	public String pro1;
    	public String pro2;
    	public String pro3;
    	public String pro4;
    	public String pro1next;
    	public String pro2next;
    	public String pro3next;
    	public String pro4next;
    	public String desc;
    	public int currentLevel;
    	public int currentExp;
    	public int maxExp;
    	public int gold;
    	public int goldExp;
		public int hun;
		public int hunExp;
		public int trait;
		public String png;
		public int anu;
		
		/**
		 * Stored as the string it arrives as. This code does not parse it.
		 */
		public String locationOpenState;
		
		public int upgreadNeedLevel;
		public int upgreadNeedItemID;
		public String upgreadNeedItemName;
		public int upgreadNeedItemIcon;
		/**
		 * Declared with trait before count, which matches the single-record message. The list
		 * message reads the count before the trait.
		 */
		public int upgreadNeedItemTrait;
		public int upgreadNeedItemNum;
		public String upgreadNeedItemDesc;
		public int upgreadNeedItemGold;
		
    }
    
    /**
     * Holds one entry of Param.fengList.
     */
    public static class UST_FENGLIST_HERO_FENGGUANLIST {
    	public int guanID;
    	public String guanName;
    	public int guanOpenIcon;
    	public int guanCloseIcon;
    	public int hpAdd;
    	public int itemid;
    	public String itemname;
    	public int itemnum;
    	public int trait;
    	public int shengwang;
    }
    
    /**
     * Holds one entry of Param.guanjueList.
     */
    public static class UST_GUANJUELIST_HERO_GUANJUEINFOLIST {
    	public int gID;
        public String name;
        public int rank;
        public int money;
    	public int addHeroNum;
    	
    }
    
    /**
     * An outgoing entry: sendReplyPacket_hero_addproperty writes propertyType as a byte and
     * thisAddTimes as an int.
     */
    public static class UST_ADDPROPERTY_HERO_ADDPROPERTY {
        public byte propertyType;
        public int thisAddTimes;
    }

    /**
     * A dictionary entry, flattened into an int array in field order for ResourceQueueManager.
     */
    public static class UST_ADDPROPERTYINFOS_HERO_PROPERTYADDDICT {
        public byte addProperty;
        public int addTimes;
        public int addNum;
        public int needPoints;
    }

    /**
     * An incoming pair from the add-property reply, read but not applied.
     */
    public static class UST_ADDPROPERTYINFO_HERO_ADDPROPERTY {
        public byte addProperty;
        public int addTimes;
    }
    
    /**
     * Holds one entry of Param.jhList. The first field is spelled tarit and is read first on the
     * wire.
     */
    public static class UST_JHLIST_HERO_JINHUADIC {
    	public int tarit;
    	public int level;
    	public int itemID;
    	public String itemName;
    	public int num;
    	public int icon;
    }
    /**
     * An outgoing entry: only itemid is written, one int per entry.
     */
    public static class UST_ITEMLIST_HERO_HEROJUEXING {
    	public int itemid;
    }
    
    /**
     * Holds one entry of Param.juexingExpList, with color read before num.
     */
    public static class UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO {
    	public int color;
    	public int num;
    }

}
