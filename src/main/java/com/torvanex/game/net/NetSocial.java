/*
 * Decodes the social family of network replies and builds the matching requests, covering friends,
 * guilds, guild bosses and events, guild and city wars, the imperial city and viewing another
 * player. readStream reads one subtype byte, and the branch for that subtype reads the rest of the
 * reply in a fixed order into the nested record classes. It then copies the results into the
 * shared Param singleton, into static fields of window classes, or into windows looked up by
 * numeric ID through Windows. Many branches create a window and make it current when none with
 * that ID is open, and refresh the open one otherwise. Each sendReplyPacket_ method takes a stream
 * from NetManager.getDOS for message_social and its subtype, writes its arguments, calls
 * addPacket, and returns 0 after logging rather than throwing on failure.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.CifyWarInfo;
import com.torvanex.game.object.FactionInfo;
import com.torvanex.game.object.FactionWarObject;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.AddMemberWindow;
import com.torvanex.game.ui.custom.ArenaPlayerInfoWindows;
import com.torvanex.game.ui.custom.BbshenWindow;
import com.torvanex.game.ui.custom.CityMemberListWindow;
import com.torvanex.game.ui.custom.CityWarDoorWindow;
import com.torvanex.game.ui.custom.CityWarMySupportWindow;
import com.torvanex.game.ui.custom.CityWarWindows;
import com.torvanex.game.ui.custom.FactionBoss;
import com.torvanex.game.ui.custom.FactionListWindow;
import com.torvanex.game.ui.custom.FactionWarJoinListWindow;
import com.torvanex.game.ui.custom.FactionWarWindow;
import com.torvanex.game.ui.custom.FactionWindow;
import com.torvanex.game.ui.custom.FhelpMallWindow;
import com.torvanex.game.ui.custom.FlowerRankingWindow;
import com.torvanex.game.ui.custom.FriendInfomationWindow;
import com.torvanex.game.ui.custom.FriendUI;
import com.torvanex.game.ui.custom.ImmortalWindow;
import com.torvanex.game.ui.custom.ImperialCityRankingWindow;
import com.torvanex.game.ui.custom.ImperialCityWarWindow;
import com.torvanex.game.ui.custom.ImperialFightLogWindow;
import com.torvanex.game.ui.custom.JoinListWindow;
import com.torvanex.game.ui.custom.ManagerTitleWindow;
import com.torvanex.game.ui.custom.PeachBanquetWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.custom.SearchFriendListWindow;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 社交操作交互<br>
 *
 */
public class NetSocial implements MessageInterface {

    /**
     * The single handler handed out by getInstance; it stays null until the first call creates it.
     */
    private static NetSocial netSocial;

    /**
     * Creates the handler on the first call and returns that same object on every later call, so
     * every caller that reads replies or sends requests shares one NetSocial.
     */
    public static NetSocial getInstance() {

        if (netSocial == null) {
            netSocial = new NetSocial();
        }
        return netSocial;
    }

    /**
     * Handles one social reply; dis must be positioned at the subtype byte. The branches form one
     * if/else chain on typeID, so at most one runs, and a subtype with no branch consumes only
     * that byte. Any exception thrown while reading or applying, for example an end of stream on a
     * reply shorter than its layout, is caught at the bottom and printed. Updates made before the
     * failure stay applied, and the rest of that branch is skipped.
     */
    @Override
    public void readStream(DataInputStream dis) {

        try {

            byte typeID = dis.readByte();
            // Logs the subtype and the current time in milliseconds before any field is read, so a
            // reply that fails part-way still leaves a trace of which subtype it was.
            DebugLog.INFO.println("NetSocial Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
            // Delete-friend reply layout: a result byte, the account ID, the friend ID, then a
            // type int. The removal below does not test the result byte, so the local lists change
            // whatever result the reply carries.
            if (typeID == MessageDos.CSPT_SOCIAL_DELETE_FRIEND) {

                byte retVal = dis.readByte();
                int accountID = dis.readInt();
                int friendID = dis.readInt();
                int type = dis.readInt();

                // Type 1 removes the ID from the confirmed friend list; any other value, for
                // example 2, removes it from the pending request list instead.
                if (type == 1) {
                    Param.getInstance().socialSelf.removeItem(friendID);
                } else {
                    Param.getInstance().socialSelf.deleteRequestItem(friendID);
                }

                // Window 22 is refreshed only when Windows reports it present and the lookup
                // yields a non-null FriendUI, so its list is redrawn from socialSelf without the
                // removed entry.
                if (Windows.getInstance().isContains(22)) {
                    FriendUI friendUI = (FriendUI) Windows.getInstance().getWindowByID(22);
                    if (friendUI != null) {
                        friendUI.refreshListData();
                    }
                }
                // Window 57 is told which friendID changed so it can update its own view; this
                // lookup has no isContains check and relies on the null test alone.
                FriendInfomationWindow window = (FriendInfomationWindow) Windows.getInstance().getWindowByID(57);
                if (window != null) {
                    window.updateFriendData(friendID);
                }

            } else {
                // Friend list reply layout: a result byte, the owner's account ID, a count, then
                // that many records of 17 fields each in the order read below.
                if (typeID == MessageDos.CSPT_SOCIAL_FRIENDS_LIST) {

                    byte retVal = dis.readByte();
                    int accountFriendID = dis.readInt();

                    // Every record is decoded into this temporary list before retVal is checked,
                    // so the whole reply is consumed from the stream even when the result signals
                    // failure.
                    List<UST_FRIENDS_LIST_SOCIAL_FRIENDS_LIST> friends_list = new ArrayList<UST_FRIENDS_LIST_SOCIAL_FRIENDS_LIST>();
                    UST_FRIENDS_LIST_SOCIAL_FRIENDS_LIST FRIENDS_LIST;
                    int size = dis.readInt();
                    int i;
                    for (i = 0; i < size; i++) {

                        FRIENDS_LIST = new UST_FRIENDS_LIST_SOCIAL_FRIENDS_LIST();
                        FRIENDS_LIST.friendID = dis.readInt();
                        // Strings are read with readUTF, which expects a two-byte length followed
                        // by modified UTF-8 bytes, so each string field must be written in that
                        // form by the other side.
                        FRIENDS_LIST.friendName = dis.readUTF();
                        FRIENDS_LIST.level = dis.readInt();
                        FRIENDS_LIST.picID = dis.readInt();
                        FRIENDS_LIST.isOnline = dis.readInt();
                        FRIENDS_LIST.type = dis.readInt();
                        FRIENDS_LIST.sos = dis.readInt();
                        FRIENDS_LIST.SlaveOwnerName = dis.readUTF();
                        FRIENDS_LIST.autobacktime = dis.readInt();
                        FRIENDS_LIST.safetytime = dis.readInt();
                        FRIENDS_LIST.flowerNum = dis.readInt();
                        FRIENDS_LIST.shengwang = dis.readInt();
                        FRIENDS_LIST.arenaRanking = dis.readInt();
                        FRIENDS_LIST.fightNum = dis.readInt();
                        FRIENDS_LIST.juewei = dis.readUTF();
                        FRIENDS_LIST.lianmeng = dis.readUTF();
                        FRIENDS_LIST.zanState = dis.readInt();
                        friends_list.add(FRIENDS_LIST);
                    }

                    SocialObj social;
                    CountdownTimer cdRefreshTime;
                    CountdownTimer cdSaftyTime;

                    // Only a result of 0 applies the records; any other value discards them and
                    // leaves socialSelf as it was, including its ID.
                    if (retVal == 0) {
                        Param.getInstance().socialSelf.setId(accountFriendID);
                        // Nothing is cleared before adding, so what a repeated list reply does
                        // with an ID already held is decided by addItem and addRequestItem.
                        for (i = 0; i < friends_list.size(); i++) {
                            FRIENDS_LIST = friends_list.get(i);
                            // The constructor takes the ID, name, type and online flag; the
                            // remaining decoded values are applied through setters afterwards.
                            social = new SocialObj(FRIENDS_LIST.friendID, FRIENDS_LIST.friendName, FRIENDS_LIST.type, FRIENDS_LIST.isOnline);
                            social.setLevel(FRIENDS_LIST.level);
                            social.setPngID(FRIENDS_LIST.picID);
                            social.setSos(FRIENDS_LIST.sos);
                            social.setFlowerCount(FRIENDS_LIST.flowerNum);
                            social.setSlaveName(FRIENDS_LIST.SlaveOwnerName);
                            social.setFightNum(FRIENDS_LIST.fightNum);
                            social.setJueWei(FRIENDS_LIST.juewei);
                            social.setLianMeng(FRIENDS_LIST.lianmeng);
                            social.setZanState(FRIENDS_LIST.zanState);
                            social.setAreanRankingt(FRIENDS_LIST.arenaRanking);

                            // The time from the reply is multiplied by 1000 to give the timer
                            // length, e.g. 45 gives 45000; the int product stays in range only for
                            // values up to 2147483. start() is called at once, so the countdown
                            // runs from the moment this reply is handled.
                            cdRefreshTime = new CountdownTimer(FRIENDS_LIST.autobacktime * 1000);
                            cdRefreshTime.start();  // 自动计时开始
                            social.setBackTime(cdRefreshTime);

                            // The second timer follows the same scaling and starting rule, e.g. a
                            // safetytime of 0 gives a timer of length 0.
                            cdSaftyTime = new CountdownTimer(FRIENDS_LIST.safetytime * 1000);
                            cdSaftyTime.start();  // 自动计时开始
                            social.setSaftyTime(cdSaftyTime);

                            // 1: 好友  2: 好友请求
                            if (FRIENDS_LIST.type == 1) {
                                Param.getInstance().socialSelf.addItem(social);
                            } else if (FRIENDS_LIST.type == 2) {
                                Param.getInstance().socialSelf.addRequestItem(social);
                            }

                            // Every decoded record is also handed to ResourceQueueManager,
                            // including one whose type is neither 1 nor 2 and so joined no list in
                            // socialSelf.
                            ResourceQueueManager.getInstance().addFriendsAllMap(social);

                        }
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_ADDFRIEND) {
                    // Add-friend reply layout: a result byte, then one record with the same 16
                    // fields as a friend list record, in the same order, without the trailing zan
                    // state.
                    byte retVal = dis.readByte();

                    int friendID = dis.readInt();
                    String friendName = dis.readUTF();
                    int level = dis.readInt();
                    int picID = dis.readInt();
                    int isOnline = dis.readInt();
                    int type = dis.readInt();
                    int sos = dis.readInt();
                    String SlaveOwnerName = dis.readUTF();
                    int autobacktime = dis.readInt();

                    int safetytime = dis.readInt();

                    int flowerNum = dis.readInt();

                    int shengwang = dis.readInt();
                    int arenaRanking = dis.readInt();
                    int fightNum = dis.readInt();
                    String juewei = dis.readUTF();
                    String lianmeng = dis.readUTF();

                    SocialObj social = null;
                    CountdownTimer cdRefreshTime;
                    CountdownTimer cdSaftyTime;

                    // Only result 0 builds and stores the entry; on any other result the fields
                    // were read and nothing changes, and no window is refreshed.
                    if (retVal == 0) {

                        // This branch applies the reputation value with setRupation and sets no
                        // zan state on the new SocialObj.
                        social = new SocialObj(friendID, friendName, type, isOnline);
                        social.setLevel(level);
                        social.setPngID(picID);
                        social.setSos(sos);
                        social.setSlaveName(SlaveOwnerName);
                        social.setFlowerCount(flowerNum);
                        social.setFightNum(fightNum);
                        social.setJueWei(juewei);
                        social.setLianMeng(lianmeng);
                        cdRefreshTime = new CountdownTimer(autobacktime * 1000);
                        cdRefreshTime.start();  // 自动计时开始
                        social.setBackTime(cdRefreshTime);

                        cdSaftyTime = new CountdownTimer(safetytime * 1000);
                        cdSaftyTime.start();  // 自动计时开始
                        social.setSaftyTime(cdSaftyTime);
                        social.setRupation(shengwang);
                        social.setAreanRankingt(arenaRanking);

                        // 2: 好友请求, 其余: 好友
                        if (social.getType() == 2) {
                            Param.getInstance().socialSelf.addRequestItem(social);
                        } else {
                            Param.getInstance().socialSelf.addItem(social);
                        }
                        // The entry is registered with ResourceQueueManager whichever of the two
                        // socialSelf lists it joined.
                        ResourceQueueManager.getInstance().addFriendsAllMap(social);

                        //刷新FriendsUI列表
                        if (Windows.getInstance().isContains(22)) {
                            FriendUI friendUI = (FriendUI) Windows.getInstance().getWindowByID(22);
                            if (friendUI != null) {
                                friendUI.refreshListData();
                            }
                        }
                        // Window 159 and window 57 are refreshed too, so a search list or detail
                        // view showing this player reflects the new relation; each step is skipped
                        // when its lookup returns null.
                        SearchFriendListWindow window = (SearchFriendListWindow) Windows.getInstance()
                                .getWindowByID(159);
                        if (window != null) {
                            window.updatePlayerOperate();
                        }
                        // 好友详情界面
                        FriendInfomationWindow fswindow = (FriendInfomationWindow) Windows
                                .getInstance().getWindowByID(57);
                        if (fswindow != null) {
                            fswindow.updateFriendData(friendID);
                        }

                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_OTHER_PLAYERS_LIST) {
                    // Other-players reply layout: a result byte, a count, then that many records
                    // of 15 fields, laid out like a friend list record without the type and zan
                    // state fields.
                    byte retVal = dis.readByte();

                    List<UST_OTHERPLAYER_LIST_SOCIAL_OTHER_PLAYERS_LIST> otherPlayer_list = new ArrayList<UST_OTHERPLAYER_LIST_SOCIAL_OTHER_PLAYERS_LIST>();
                    UST_OTHERPLAYER_LIST_SOCIAL_OTHER_PLAYERS_LIST OTHER_PLAYERS_LIST;
                    int size = dis.readInt();
                    int i;
                    for (i = 0; i < size; i++) {

                        OTHER_PLAYERS_LIST = new UST_OTHERPLAYER_LIST_SOCIAL_OTHER_PLAYERS_LIST();

                        OTHER_PLAYERS_LIST.otherPlayerID = dis.readInt();
                        OTHER_PLAYERS_LIST.otherPlayerName = dis.readUTF();
                        OTHER_PLAYERS_LIST.otherPlayerLv = dis.readInt();
                        OTHER_PLAYERS_LIST.otherPlayerIcon = dis.readInt();
                        OTHER_PLAYERS_LIST.otherPlayerIsOnline = dis.readInt();
                        OTHER_PLAYERS_LIST.sos = dis.readInt();
                        OTHER_PLAYERS_LIST.SlaveOwnerName = dis.readUTF();
                        OTHER_PLAYERS_LIST.autobacktime = dis.readInt();
                        OTHER_PLAYERS_LIST.safetytime = dis.readInt();
                        OTHER_PLAYERS_LIST.flowerNum = dis.readInt();
                        OTHER_PLAYERS_LIST.shengwang = dis.readInt();
                        OTHER_PLAYERS_LIST.arenaRanking = dis.readInt();
                        OTHER_PLAYERS_LIST.fightNum = dis.readInt();
                        OTHER_PLAYERS_LIST.juewei = dis.readUTF();
                        OTHER_PLAYERS_LIST.lianmeng = dis.readUTF();
                        otherPlayer_list.add(OTHER_PLAYERS_LIST);
                    }

                    SocialObj social;
                    CountdownTimer cdRefreshTime;
                    CountdownTimer cdSaftyTime;

                    // On result 0 the list in Param.friendsSocialAllMap is replaced rather than
                    // extended, so entries from an earlier search are dropped before the new ones
                    // are added.
                    if (retVal == 0) {

                        // size is reset to the number of decoded records, which equals the count
                        // read above.
                        size = otherPlayer_list.size();
                        Param.getInstance().friendsSocialAllMap = new ArrayList<SocialObj>(size);
                        for (i = 0; i < size; i++) {

                            OTHER_PLAYERS_LIST = otherPlayer_list.get(i);
                            // Built with the no-argument constructor and setters; the type is
                            // fixed at 3 instead of being read from the stream.
                            social = new SocialObj();

                            social.setId(OTHER_PLAYERS_LIST.otherPlayerID);
                            social.setName(OTHER_PLAYERS_LIST.otherPlayerName);
                            social.setPngID(OTHER_PLAYERS_LIST.otherPlayerIcon);
                            social.setLevel(OTHER_PLAYERS_LIST.otherPlayerLv);
                            social.setType(3); // 3：stranger
                            social.setIsOnLine(OTHER_PLAYERS_LIST.otherPlayerIsOnline);
                            social.setSos(OTHER_PLAYERS_LIST.sos);
                            social.setFlowerCount(OTHER_PLAYERS_LIST.flowerNum);
                            social.setSlaveName(OTHER_PLAYERS_LIST.SlaveOwnerName);

                            social.setRupation(OTHER_PLAYERS_LIST.shengwang);
                            social.setAreanRankingt(OTHER_PLAYERS_LIST.arenaRanking);

                            // Both timers are scaled by 1000 and started at once, as in the friend
                            // list branch, e.g. autobacktime 120 gives 120000.
                            cdRefreshTime = new CountdownTimer(OTHER_PLAYERS_LIST.autobacktime * 1000);
                            cdRefreshTime.start();  // 自动计时开始
                            social.setBackTime(cdRefreshTime);

                            cdSaftyTime = new CountdownTimer(OTHER_PLAYERS_LIST.safetytime * 1000);
                            cdSaftyTime.start();  // 自动计时开始
                            social.setSaftyTime(cdSaftyTime);

                            // Each entry goes both into the replaced Param list and to
                            // ResourceQueueManager, so both see the same SocialObj instance.
                            Param.getInstance().friendsSocialAllMap.add(social);

                            ResourceQueueManager.getInstance().addFriendsAllMap(social);
                            
                        }

                        // An open window 159 is refreshed from the new Param list; otherwise this
                        // reply itself creates the SearchFriendListWindow, registers it and makes
                        // it the current frame.
                        SearchFriendListWindow window = (SearchFriendListWindow) Windows
                                .getInstance().getWindowByID(159);
                        if (window != null) {
                            window.updatePlayerInfo();
                        } else {
                            window = new SearchFriendListWindow(159);
                            Windows.getInstance().addWindows(window);
                            ManageWindow.getManageWindow().setCurrentFrame(window);
                        }
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_SENDFLOWER) {
                    // Send-flower reply: one int compared with friend IDs. The first friend whose
                    // ID equals it gets zan state 1 and the scan stops, e.g. 1005 marks only the
                    // friend with ID 1005; with no match nothing changes, yet the window is still
                    // refreshed.
                    int reVal = dis.readInt();
                    SocialObj role;
                    // The friend list is fetched from socialSelf again on every pass and each
                    // element is cast to SocialObj; null entries are skipped.
                    for (int i = 0; i < Param.getInstance().socialSelf.getFriendsList().size(); i++) {
                        role = (SocialObj) Param.getInstance().socialSelf.getFriendsList().get(i);
                        if (null != role) {
                            if (role.getId() == reVal) {
                                role.setZanState(1);
                                break;
                            }
                        }
                    }
                    // The refresh uses only a null test on the lookup, with no isContains check
                    // first.
                    FriendUI friendUI = (FriendUI) Windows.getInstance().getWindowByID(22);
                    if (friendUI != null) {
                        friendUI.refreshListData();
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_FLOWERRANKING) {

                    List<UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING> flowerRankingList = new ArrayList<UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING>();
                    UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING FLOWERRANKING;
                    // Flower ranking reply: a count, then user ID, name and flower count per
                    // entry, in that order.
                    int size = dis.readInt();

                    for (int i = 0; i < size; i++) {
                        FLOWERRANKING = new UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING();
                        FLOWERRANKING.userID = dis.readInt();
                        FLOWERRANKING.userName = dis.readUTF();
                        FLOWERRANKING.Num = dis.readInt();
                        flowerRankingList.add(FLOWERRANKING);
                    }
                    // The decoded list replaces Param.flowerRankingList as a whole, and a new
                    // window 102 is then created and made current on every reply, without looking
                    // for an open one.
                    Param.getInstance().flowerRankingList = flowerRankingList;

                    FlowerRankingWindow fiWindow = new FlowerRankingWindow(102);
                    Windows.getInstance().addWindows(fiWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(fiWindow);

                } else if (typeID == MessageDos.CSPT_SOCIAL_FRIEND_INFO) {

                    // Friend detail reply: 12 fields with no result byte in front. The SocialObj
                    // built from them joins no list and goes only to the window created below; its
                    // type is never set.
                    int friendID = dis.readInt();
                    String friendName = dis.readUTF();
                    int level = dis.readInt();
                    int picID = dis.readInt();
                    int isOnline = dis.readInt();
                    int sos = dis.readInt();
                    String SlaveOwnerName = dis.readUTF();
                    int autobacktime = dis.readInt();
                    int safetytime = dis.readInt();
                    int flowerNum = dis.readInt();
                    int shengwang = dis.readInt();
                    int arenaRanking = dis.readInt();
                    SocialObj socialObj = new SocialObj();
                    socialObj.setId(friendID);
                    socialObj.setName(friendName);
                    socialObj.setPngID(picID);
                    socialObj.setLevel(level);
                    socialObj.setIsOnLine(isOnline);
                    socialObj.setSos(sos);
                    socialObj.setFlowerCount(flowerNum);
                    socialObj.setSlaveName(SlaveOwnerName);

                    // Both timers are scaled by 1000 and started at once, e.g. a safetytime of 60
                    // gives a timer of 60000.
                    CountdownTimer cdRefreshTime = new CountdownTimer(autobacktime * 1000);
                    cdRefreshTime.start();  // 自动计时开始
                    socialObj.setBackTime(cdRefreshTime);

                    CountdownTimer cdSaftyTime = new CountdownTimer(safetytime * 1000);
                    cdSaftyTime.start();  // 自动计时开始
                    socialObj.setSaftyTime(cdSaftyTime);

                    socialObj.setRupation(shengwang);
                    socialObj.setAreanRankingt(arenaRanking);
                    // A new FriendInfomationWindow with ID 57 is created for every detail reply,
                    // even when one with that ID is already open.
                    FriendInfomationWindow fiWindow = new FriendInfomationWindow(57, socialObj);

                    Windows.getInstance().addWindows(fiWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(fiWindow);

                } else if (typeID == MessageDos.CSPT_SOCIAL_HELP) {
                    int i = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_FLOWERRANKINGDESC) {
                    // The rule text is kept in a static field of FlowerRankingWindow, so it is
                    // there for any later window; no window is opened or refreshed by this branch.
                    FlowerRankingWindow.strGiveFloverRule = dis.readUTF();

                } else if (typeID == MessageDos.CSPT_SOCIAL_LOOKUP_FRIEND_ONEBUILDING) {
                    // Building detail reply: a count, then 45 fields per building in the order
                    // read below. The records are decoded first and then merged into buildings
                    // already held in Param.friendsBuildingMap; no building is created here.
                    List<UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING> buildingList = new ArrayList<UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING LOOKUP_FRIEND_ONEBUILDING = new UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING();
                        LOOKUP_FRIEND_ONEBUILDING.buildingId = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.buildingName = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.buildingNameIcon = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.buildingNameAnu = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.buildingType = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.level = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.buildingStatus = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.stateNum = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.statePeriod = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.x = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.y = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.animationId = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.imageId = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.buildicon = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.width = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.height = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.floorArea = dis.readInt();
                        // The two soldier types are single bytes on the wire while their counts
                        // are ints; reading either at the wrong width shifts every later field of
                        // the record.
                        LOOKUP_FRIEND_ONEBUILDING.soldierType1 = dis.readByte();
                        LOOKUP_FRIEND_ONEBUILDING.soldierType1Num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.soldierType2 = dis.readByte();
                        LOOKUP_FRIEND_ONEBUILDING.soldierType2Num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product1time = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product1num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product2time = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product2num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product3time = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product3num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product4time = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.product4num = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu1type = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu1level = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu1memo = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu2type = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu2level = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu2memo = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu3type = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu3level = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu3memo = dis.readUTF();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu4type = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu4level = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.topcpu4memo = dis.readUTF();

                        LOOKUP_FRIEND_ONEBUILDING.fixSilver = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.fixWood = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.fixCoin = dis.readInt();
                        LOOKUP_FRIEND_ONEBUILDING.fixCash = dis.readInt();
                        buildingList.add(LOOKUP_FRIEND_ONEBUILDING);
                    }

                    // _roop is the number of decoded building records to merge into the map.
                    int _roop = buildingList.size();

                    for (int i = 0; i < _roop; i++) {

                        UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING INQUIRE_LEVEL_DETAILS = buildingList.get(i);

                        int buildingId = INQUIRE_LEVEL_DETAILS.buildingId; // 建筑id
                        int buildType = INQUIRE_LEVEL_DETAILS.buildingType;  //建筑类型
                        int buildingLevel = INQUIRE_LEVEL_DETAILS.level;  // 建筑的等级
                        int buildingStatus = INQUIRE_LEVEL_DETAILS.buildingStatus;  //建筑状态
                        int statePeriod = INQUIRE_LEVEL_DETAILS.statePeriod;


                        int _x = INQUIRE_LEVEL_DETAILS.x;// x轴
                        int _y = INQUIRE_LEVEL_DETAILS.y;// y轴
                        //战斗图像动画 
                        int _anuID = INQUIRE_LEVEL_DETAILS.animationId;
                        // 战斗图像	  
                        String _pngID = INQUIRE_LEVEL_DETAILS.imageId;
                        int _width = INQUIRE_LEVEL_DETAILS.width;     //宽
                        int _height = INQUIRE_LEVEL_DETAILS.height;    //长

                        int floorArea = INQUIRE_LEVEL_DETAILS.floorArea;
                        //筛选出当前的建筑物
                        if(Param.getInstance().friendsBuildingMap==null || Param.getInstance().friendsBuildingMap.isEmpty()){
                            continue;
                        }
                        // Each record scans the whole map for a building whose rolePro user ID
                        // equals the record's buildingId; the map keys play no part in the match.
                        // The first match is updated and the break ends the scan; a record with no
                        // match changes nothing.
                        Map<Integer,Building> map =  Param.getInstance().friendsBuildingMap;
                        Iterator<Map.Entry<Integer,Building>> iter = map.entrySet().iterator();
                        
                        while(iter.hasNext()){
                            Map.Entry<Integer,Building> temp = iter.next();
                            Building _building = temp.getValue();
                            if(_building.rolePro.getUseID() ==buildingId){
                                //更新建筑物数据
                                _building.setInitialPosition(buildingId, _x, _y, _anuID, _pngID, _width, _height);
                                _building.setSoldierTypeOne(INQUIRE_LEVEL_DETAILS.soldierType1);
                                _building.setSoldierTypeOneNum(INQUIRE_LEVEL_DETAILS.soldierType1Num);
                                _building.setSoldierTypeTwo(INQUIRE_LEVEL_DETAILS.soldierType2);
                                _building.setSoldierTypeTwoNum(INQUIRE_LEVEL_DETAILS.soldierType2Num);
                                _building.setProduct1time(INQUIRE_LEVEL_DETAILS.product1time);
                                _building.setProduct1num(INQUIRE_LEVEL_DETAILS.product1num);
                                _building.setProduct2time(INQUIRE_LEVEL_DETAILS.product2time);
                                _building.setProduct2num(INQUIRE_LEVEL_DETAILS.product2num);
                                _building.setProduct3time(INQUIRE_LEVEL_DETAILS.product3time);
                                _building.setProduct3num(INQUIRE_LEVEL_DETAILS.product3num);
                                _building.setProduct4time(INQUIRE_LEVEL_DETAILS.product4time);
                                _building.setProduct4num(INQUIRE_LEVEL_DETAILS.product4num);
                                
                                int topcpu1type = INQUIRE_LEVEL_DETAILS.topcpu1type; // 天赋类型
                                int topcpu1level = INQUIRE_LEVEL_DETAILS.topcpu1level;//天赋等级
                                String topcpu1memo = INQUIRE_LEVEL_DETAILS.topcpu1memo;// 天赋描述
                                int topcpu2type = INQUIRE_LEVEL_DETAILS.topcpu2type;
                                int topcpu2level = INQUIRE_LEVEL_DETAILS.topcpu2level;
                                String topcpu2memo = INQUIRE_LEVEL_DETAILS.topcpu2memo;
                                
                                int topcpu3type = INQUIRE_LEVEL_DETAILS.topcpu3type;
                                int topcpu3level = INQUIRE_LEVEL_DETAILS.topcpu3level;
                                String topcpu3memo = INQUIRE_LEVEL_DETAILS.topcpu3memo;
                                
                                int topcpu4type = INQUIRE_LEVEL_DETAILS.topcpu4type;
                                int topcpu4level = INQUIRE_LEVEL_DETAILS.topcpu4level;
                                String topcpu4memo = INQUIRE_LEVEL_DETAILS.topcpu4memo;
                                
                                // statePeriod becomes the recruit time, which also feeds the
                                // countdown set a few steps below.
                                _building.rolePro.setType(buildType);   // 建筑类型type
                                _building.rolePro.setRecruitNeedTime(statePeriod);
                                _building.rolePro.setLevel(buildingLevel);
                                
                                // The new state depends on the building's current state as well as
                                // the reply: a building already in state 1 becomes 100, any other
                                // takes buildingStatus. Example: current 1 and reply 6 gives 100;
                                // current 3 and reply 6 gives 6.
                                if(
                                        _building.rolePro.getState()==1 ){
                                    _building.rolePro.setState(100);
                                }else{
                                 _building.rolePro.setState(buildingStatus);
                                }
                                
                                // The countdown is set only when the recruit time is 0 or more; a
                                // negative statePeriod such as -1 leaves the earlier countdown in
                                // place.
                                if (_building.rolePro.getRecruitNeedTime() >= 0) {
                                    _building.setCountdownTime(_building.rolePro.getRecruitNeedTime());
                                }
                                
                                // The state is narrowed to a byte for setAction; the cast keeps
                                // only the low 8 bits, so 100 and statuses from 0 to 127 pass
                                // unchanged.
                                _building.setAction((byte)1, (byte)_building.rolePro.getState());
                                
                                // 状态5到8时好友才能互动
                                if(buildingStatus>=5&&
                                        buildingStatus<=8){
                                    _building.completeFriensState = true;
                                }else{
                                    _building.completeFriensState = false;
                                }
                                break;
 
                            }
                       }
                     
                          
                          //筛选结束                   
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDCREATE) {
                    // Guild create reply: the ID is read, then window 111 is removed from Windows
                    // whatever value arrived.
                    int buildId = dis.readInt();
                    Windows.getInstance().removeWindows(111);

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDLIST) {
                    // Guild list reply: a new window takes the creation cost. An open window takes
                    // only the entries, and keeps its old cost.
                    int createMoney = dis.readInt();
                    // pageID follows the creation cost on the wire, and the entry count comes
                    // after both.
                    int pageID = dis.readInt();
                    List<UST_GLIST_SOCIAL_GUILDLIST> glist = new ArrayList<UST_GLIST_SOCIAL_GUILDLIST>();
                    UST_GLIST_SOCIAL_GUILDLIST GUILDLIST;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDLIST = new UST_GLIST_SOCIAL_GUILDLIST();
                        // Each guild entry has 8 fields: ID, name, level, ranking, member count,
                        // member limit, leader name and state.
                        GUILDLIST.guildid = dis.readInt();
                        GUILDLIST.name = dis.readUTF();
                        GUILDLIST.level = dis.readInt();
                        GUILDLIST.ranking = dis.readInt();
                        GUILDLIST.memberNum = dis.readInt();
                        GUILDLIST.memberMaxNum = dis.readInt();
                        GUILDLIST.mainPlayerName = dis.readUTF();
                        GUILDLIST.state = dis.readInt();
                        glist.add(GUILDLIST);
                    }
                    FactionListWindow flWindoe = (FactionListWindow) Windows
                            .getInstance().getWindowByID(111);
                    // The page is a static field: each reply sets it, for a new window too.
                    FactionListWindow.iPage = pageID;
                    if (flWindoe == null) {
                        flWindoe = new FactionListWindow(111, glist,createMoney);
                        Windows.getInstance().addWindows(flWindoe);
                        ManageWindow.getManageWindow().setCurrentFrame(flWindoe);
                    } else {
                        flWindoe.updateButtonList(glist);
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDMEMBERLIST) {

                    // Member list reply: a count, then 9 fields per member. The list is not kept
                    // in Param; it reaches only windows open right now, so with neither 112 nor
                    // 115 open the data is dropped once read.
                    List<UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist = new ArrayList<UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST>();
                    UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST GUILDMEMBERLIST;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDMEMBERLIST = new UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST();
                        GUILDMEMBERLIST.userid = dis.readInt();
                        GUILDMEMBERLIST.name = dis.readUTF();
                        GUILDMEMBERLIST.level = dis.readInt();
                        GUILDMEMBERLIST.guildTitle = dis.readInt();
                        GUILDMEMBERLIST.Gongxian = dis.readInt();
                        GUILDMEMBERLIST.joinTime = dis.readUTF();
                        GUILDMEMBERLIST.fightNum = dis.readInt();
                        GUILDMEMBERLIST.ranking = dis.readInt();
                        GUILDMEMBERLIST.juewei = dis.readUTF();
                        memberlist.add(GUILDMEMBERLIST);
                    }
                    FactionWindow flWindow = (FactionWindow) Windows.getInstance().getWindowByID(112);
                    if (flWindow != null) {
                        // The same list object goes to window 112 and later to window 115, so a
                        // change either window makes to it is seen by the other.
                        flWindow.updateMemberList(memberlist);
                    }
                    FhelpMallWindow rWindow = (FhelpMallWindow) Windows.getInstance().getWindowByID(217);
                    if (rWindow != null) {
                        // Window 217 only recalculates its points; it is not given the member
                        // list.
                        rWindow.updatePoints();
                    }
                    ManagerTitleWindow mtWindow = (ManagerTitleWindow) Windows.getInstance().getWindowByID(115);
                    if (mtWindow != null) {
                        mtWindow.updateMember(memberlist);
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_CHECKLIST) {
                    List<UST_MEMBERCHECK_SOCIAL_CHECKLIST> memberCheck = new ArrayList<UST_MEMBERCHECK_SOCIAL_CHECKLIST>();
                    UST_MEMBERCHECK_SOCIAL_CHECKLIST CHECKLIST;
                    // Join applicant reply: a count, then ID, name, level and apply time per
                    // applicant. Window 114 is created with the list when absent and updated with
                    // it otherwise.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        CHECKLIST = new UST_MEMBERCHECK_SOCIAL_CHECKLIST();
                        CHECKLIST.userid = dis.readInt();
                        CHECKLIST.name = dis.readUTF();
                        CHECKLIST.level = dis.readInt();
                        CHECKLIST.sTime = dis.readUTF();
                        memberCheck.add(CHECKLIST);
                    }
                    JoinListWindow flWindow = (JoinListWindow) Windows.getInstance().getWindowByID(114);
                    if (flWindow == null) {
                        flWindow = new JoinListWindow(114, memberCheck);
                        Windows.getInstance().addWindows(flWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(flWindow);
                    } else {
                        flWindow.updateMember(memberCheck);
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDJOIN) {
                    int returnValue = dis.readInt();
                    // Guild join reply: only a positive value is passed to window 111; zero or a
                    // negative value changes nothing on the client.
                    if (returnValue > 0) {
                        FactionListWindow flWindoe = (FactionListWindow) Windows
                                .getInstance().getWindowByID(111);
                        if (flWindoe != null) {
                            flWindoe.updateFactionList(returnValue);
                        }
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDEXIT) {
                    int returnValue = dis.readInt();
                    // Guild exit reply: window 112 is removed from Windows whatever value arrived.
                    Windows.getInstance().removeWindows(112);

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDREMOVEMEMBER) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDUPTITLE) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDMODIFEMEMO) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDINFO) {
                    // Guild info reply: 20 fields in the order below. isClient is used only to
                    // decide what happens when window 112 is absent and is not copied into
                    // FactionInfo.
                    int guildid = dis.readInt();

                    String name = dis.readUTF();

                    int level = dis.readInt();
                    int exp = dis.readInt();
                    int maxExp = dis.readInt();
                    int ranking = dis.readInt();
                    int gongxian = dis.readInt();
                    int memberNum = dis.readInt();
                    int memberMaxNum = dis.readInt();
                    int fbzMaxNum = dis.readInt();
                    int zlMaxNum = dis.readInt();
                    String BZname = dis.readUTF();
                    String memo = dis.readUTF();
                    int autoJoin = dis.readInt();
                    int isClient = dis.readInt();
                    int isAccuse = dis.readInt();
                    int JuanGongxian = dis.readInt();
                    int JuanGuildGongxian = dis.readInt();
                    // FactionInfo is filled field by field, so a field added to this reply has to
                    // be both read above and copied here to reach the windows.
                    FactionInfo fInfo = new FactionInfo();
                    fInfo.guildid = guildid;
                    fInfo.name = name;
                    fInfo.level = level;
                    fInfo.exp = exp;
                    fInfo.ranking = ranking;
                    fInfo.gongxian = gongxian;
                    fInfo.memberNum = memberNum;
                    fInfo.BZname = BZname;
                    fInfo.memo = memo;
                    fInfo.autoJoin = autoJoin;
                    fInfo.maxExp = maxExp;
                    fInfo.memberMaxNum = memberMaxNum;
                    fInfo.fbzMaxNum = fbzMaxNum;
                    fInfo.zlMaxNum = zlMaxNum;
                    fInfo.isAccuse = isAccuse;
                    fInfo.JuanGongxian = JuanGongxian;
                    fInfo.JuanGuildGongxian = JuanGuildGongxian;

                    FactionWindow flWindoe = (FactionWindow) Windows.getInstance()
                            .getWindowByID(112);
                    // Window 112 absent and isClient 1 opens a new FactionWindow with the info;
                    // absent and any other value only stores it in the static FactionWindow.fInfo;
                    // an open window is updated whatever isClient holds.
                    if (flWindoe == null) {
                        if (isClient == 1) {
                            flWindoe = new FactionWindow(112, fInfo);
                            Windows.getInstance().addWindows(flWindoe);
                            ManageWindow.getManageWindow().setCurrentFrame(flWindoe);
                        } else {
                            FactionWindow.fInfo = fInfo;
                        }
                    } else {
                        flWindoe.updateFactionInfo(fInfo);
                    }
                    // Windows 217 and 114 are refreshed after every guild info reply, so their
                    // points and auto-join display follow the new data.
                    FhelpMallWindow rWindow = (FhelpMallWindow) Windows.getInstance().getWindowByID(217);

                    if (rWindow != null) {
                        rWindow.updatePoints();
                    }
                    JoinListWindow flWindow = (JoinListWindow) Windows.getInstance().getWindowByID(114);
                    if (flWindow != null) {
                        flWindow.updateAutoJoin();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDISAUTOJOIN) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_REMOVEGUILD) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDINVITEJOIN) {
                    // Guild invite push: a guild ID followed by the message text to show.
                    int guildID = dis.readInt();
                    String invitemsg = dis.readUTF();
                    // The guild ID goes into the static MajorCityMap.iFaction, and the click
                    // handler reads that field when pressed, not this local; a second invite
                    // arriving before the click replaces the ID the acceptance will send.
                    MajorCityMap.iFaction = guildID;
                    // showDialog returns the dialog, and the listener attached here handles its
                    // button actions.
                    PopDialog.showDialog(invitemsg).addOnClickListener(new ButtonListener() {

                        @Override
                        public void buttonOnClickAction(int buttonID, String strData) {
                            // Accepting sends the agree request with the stored guild ID and 0 for
                            // the extra byte, then sets the network loading flag once the request
                            // is handed off.
                            NetSocial.this.sendReplyPacket_social_guildagree(MajorCityMap.iFaction, (byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }

                        // Press-down needs no action; only the click sends the acceptance.
                        @Override
                        public void buttonOnDownAction(int buttonID, String strData) {
                        }
                    });

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDAGREE) {

                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDAGREECHECK) {

                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDSYSTEMMSG) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDSYSTEMMSGMONEY) {

                    int iHeroRequestMoney = dis.readInt();
                    // The join-request cost is kept in a static field of AddMemberWindow for
                    // whichever window reads it; nothing is refreshed here.
                    AddMemberWindow.iHeroRequestMoney = iHeroRequestMoney;

                } else if (typeID == MessageDos.CSPT_SOCIAL_CAISHEN) {
                    // Four ints are read so that the reply is fully consumed; only the state
                    // refresh of window 112 follows.
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();

                    FactionWindow flWindoe = (FactionWindow) Windows
                            .getInstance().getWindowByID(112);
                    if (flWindoe != null) {
                        flWindoe.setActiveState();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_BINGSHENG) {

                    // Reply of ten ints. On the wire each gold value is followed by its reputation
                    // value, but they are stored into two arrays by tier, e.g. the second pair
                    // lands in gold[1] and reputation[1].
                    int level = dis.readInt();
                    int bingshengLevel = dis.readInt();
                    int currentLing = dis.readInt();
                    int maxLing = dis.readInt();
                    int gold1 = dis.readInt();
                    int reputation1 = dis.readInt();
                    int gold2 = dis.readInt();
                    int reputation2 = dis.readInt();
                    int gold3 = dis.readInt();
                    int reputation3 = dis.readInt();

                    BbshenWindow.level = level;
                    BbshenWindow.iHeroLevel = bingshengLevel;
                    BbshenWindow.iHeroExp = currentLing;
                    BbshenWindow.iHeroMaxExp = maxLing;
                    // The static gold and reputation arrays must already hold at least three
                    // elements, since index 2 is written.
                    BbshenWindow.gold[0] = gold1;
                    BbshenWindow.gold[1] = gold2;
                    BbshenWindow.gold[2] = gold3;
                    BbshenWindow.reputation[0] = reputation1;
                    BbshenWindow.reputation[1] = reputation2;
                    BbshenWindow.reputation[2] = reputation3;

                    // Window 118 and then window 112 are refreshed after all statics are set, so
                    // both read the new values.
                    BbshenWindow window = (BbshenWindow) Windows.getInstance()
                            .getWindowByID(118);
                    if (window != null) {
                        window.updateHeaven();
                    }

                    FactionWindow flWindoe = (FactionWindow) Windows.getInstance()
                            .getWindowByID(112);
                    if (flWindoe != null) {
                        flWindoe.setActiveState();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_LIUDAO) {
                    // Reply layout: four ints and a description, then a count and name, icon and
                    // join flag per entry. The header lands in ImmortalWindow statics and the
                    // entries replace Param.liudaoList.
                    int level = dis.readInt();
                    int selfIsJoin = dis.readInt();
                    int money = dis.readInt();
                    int shengwang = dis.readInt();
                    String desc = dis.readUTF();
                    List<UST_LIUDAOLIST_SOCIAL_LIUDAO> liudaoList = new ArrayList<UST_LIUDAOLIST_SOCIAL_LIUDAO>();
                    UST_LIUDAOLIST_SOCIAL_LIUDAO LIUDAO;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        LIUDAO = new UST_LIUDAOLIST_SOCIAL_LIUDAO();
                        LIUDAO.name = dis.readUTF();
                        LIUDAO.icon = dis.readInt();
                        LIUDAO.isJoin = dis.readInt();
                        liudaoList.add(LIUDAO);
                    }
                    ImmortalWindow.selfIsJoin = selfIsJoin;
                    ImmortalWindow.money = money;
                    ImmortalWindow.shengwang = shengwang;
                    ImmortalWindow.level = level;
                    ImmortalWindow.strDes = desc;
                    Param.getInstance().liudaoList = liudaoList;

                    // Window 119 refreshes from the statics and Param list set above; window 112
                    // then updates its active state.
                    ImmortalWindow window = (ImmortalWindow) Windows
                            .getInstance().getWindowByID(119);
                    if (window != null) {
                        window.updateImmortal();
                    }
                    FactionWindow flWindoe = (FactionWindow) Windows
                            .getInstance().getWindowByID(112);
                    if (flWindoe != null) {
                        flWindoe.setActiveState();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_XIANTAO) {
                    // Reply layout: eight named values, three further ints, a description, then a
                    // count and message entries of 5 fields each.
                    int openlevel = dis.readInt();
                    int openMoney = dis.readInt();
                    int zhaohuanMoney = dis.readInt();
                    int time = dis.readInt();
                    int IsSelf = dis.readInt();
                    String openName = dis.readUTF();
                    int joinNum = dis.readInt();
                    int openerShengwang = dis.readInt();
                    // These three ints are read only to move past them, so that desc is taken from
                    // its right position.
                    dis.readInt();
                    dis.readInt();
                    dis.readInt();
                    String desc = dis.readUTF();
                    List<UST_MSGLIST_SOCIAL_XIANTAO> msgList = new ArrayList<UST_MSGLIST_SOCIAL_XIANTAO>();
                    UST_MSGLIST_SOCIAL_XIANTAO XIANTAO;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        XIANTAO = new UST_MSGLIST_SOCIAL_XIANTAO();
                        XIANTAO.mType = dis.readInt();
                        XIANTAO.title = dis.readUTF();
                        XIANTAO.name = dis.readUTF();
                        XIANTAO.level = dis.readInt();
                        XIANTAO.icon = dis.readInt();
                        msgList.add(XIANTAO);
                    }

                    // A new banquet timer replaces Param.cdPeachBanquetTime and starts on each
                    // reply, e.g. time 300 gives a timer of 300000 counting from now.
                    Param.getInstance().cdPeachBanquetTime = new CountdownTimer(
                            time * 1000);
                    Param.getInstance().cdPeachBanquetTime.start();

                    PeachBanquetWindow.level = openlevel;
                    // The static money field takes the summon cost, while the opening cost goes to
                    // openMoney.
                    PeachBanquetWindow.money = zhaohuanMoney;
                    PeachBanquetWindow.shengwang = openerShengwang;
                    PeachBanquetWindow.selfIs = IsSelf;
                    PeachBanquetWindow.openMoney = openMoney;
                    PeachBanquetWindow.openName = openName;
                    PeachBanquetWindow.joinNum = joinNum;
                    PeachBanquetWindow.strDes = desc;
                    Param.getInstance().pbRoleList = msgList;

                    // Window 184 refreshes through its updateImmortal method after all statics and
                    // Param.pbRoleList are set, and window 112 updates its active state.
                    PeachBanquetWindow window = (PeachBanquetWindow) Windows
                            .getInstance().getWindowByID(184);
                    if (window != null) {
                        window.updateImmortal();
                    }
                    FactionWindow flWindoe = (FactionWindow) Windows
                            .getInstance().getWindowByID(112);
                    if (flWindoe != null) {
                        flWindoe.setActiveState();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_BINGSHENGALLMSG) {
                    UST_MSGLIST_SOCIAL_BINGSHENGALLMSG BINGSHENGALLMSG;
                    List<UST_MSGLIST_SOCIAL_BINGSHENGALLMSG> msgList = new ArrayList<UST_MSGLIST_SOCIAL_BINGSHENGALLMSG>();
                    // Full message reply: a count, then one string per message; the new list
                    // replaces Param.msgList as a whole.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        BINGSHENGALLMSG = new UST_MSGLIST_SOCIAL_BINGSHENGALLMSG();
                        BINGSHENGALLMSG.bsmsg = dis.readUTF();
                        msgList.add(BINGSHENGALLMSG);
                    }
                    Param.getInstance().msgList = msgList;
                } else if (typeID == MessageDos.CSPT_SOCIAL_BINGSHENGADDMSG) {

                    // Single message push. The list is capped at 10: when it already holds 10 or
                    // more, the oldest entry at index 0 is removed before appending, e.g. 10
                    // entries become 9 and then 10 again. Param.msgList has to have been set by
                    // the full message reply first.
                    String bsmsg = dis.readUTF();

                    UST_MSGLIST_SOCIAL_BINGSHENGALLMSG BINGSHENGALLMSG = new UST_MSGLIST_SOCIAL_BINGSHENGALLMSG();
                    BINGSHENGALLMSG.bsmsg = bsmsg;
                    if (Param.getInstance().msgList.size() >= 10) {
                        Param.getInstance().msgList.remove(0);
                    }
                    Param.getInstance().msgList.add(BINGSHENGALLMSG);
                    BbshenWindow window = (BbshenWindow) Windows.getInstance().getWindowByID(118);
                    if (window != null) {
                        // Window 118 redraws its message list when open.
                        window.setFightResultList();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_LIUDAOZHAOHUAN) {
                    int returnValue = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_LIUDAOHELP) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_XIANTAOCREATE) {
                    int returnValue = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_XIANTAOHELP) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_XIANTAOJOIN) {
                    int returnValue = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_XIANTAOZHAOHUAN) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDBOSS_INFO_ITEM) {
                    // Boss reply layout: description, total HP, icon name, animation, money, two
                    // ranking ints, two further ints, a ranking list, an item list, and last a
                    // level int.
                    String desc = dis.readUTF();
                    int bossAllHP = dis.readInt();
                    String bossIcon = dis.readUTF();
                    int bossAnu = dis.readInt();
                    int money = dis.readInt();
                    int rankingAll = dis.readInt();
                    int rankingAllHP = dis.readInt();
                    // These two ints are read only to reach the ranking count at its right
                    // position.
                    dis.readInt();
                    dis.readInt();
                    List<UST_RANKING_SOCIAL_GUILDBOSS_INFO_ITEM> ranking = new ArrayList<UST_RANKING_SOCIAL_GUILDBOSS_INFO_ITEM>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_RANKING_SOCIAL_GUILDBOSS_INFO_ITEM GUILDBOSS_INFO_ITEM = new UST_RANKING_SOCIAL_GUILDBOSS_INFO_ITEM();
                        GUILDBOSS_INFO_ITEM.reType = dis.readInt();
                        GUILDBOSS_INFO_ITEM.rankingIndex = dis.readInt();
                        GUILDBOSS_INFO_ITEM.playerName = dis.readUTF();
                        GUILDBOSS_INFO_ITEM.num = dis.readInt();
                        ranking.add(GUILDBOSS_INFO_ITEM);
                    }
                    List<UST_ITEMLIST_SOCIAL_GUILDBOSS_INFO_ITEM> itemList = new ArrayList<UST_ITEMLIST_SOCIAL_GUILDBOSS_INFO_ITEM>();
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_ITEMLIST_SOCIAL_GUILDBOSS_INFO_ITEM GUILDBOSS_INFO_ITEM = new UST_ITEMLIST_SOCIAL_GUILDBOSS_INFO_ITEM();
                        GUILDBOSS_INFO_ITEM.reType = dis.readInt();
                        GUILDBOSS_INFO_ITEM.itemId = dis.readInt();
                        GUILDBOSS_INFO_ITEM.itemName = dis.readUTF();
                        GUILDBOSS_INFO_ITEM.itemIcon = dis.readInt();
                        GUILDBOSS_INFO_ITEM.itemNum = dis.readInt();
                        GUILDBOSS_INFO_ITEM.itemtype = dis.readInt();
                        GUILDBOSS_INFO_ITEM.level = dis.readInt();
                        GUILDBOSS_INFO_ITEM.trait = dis.readInt();
                        GUILDBOSS_INFO_ITEM.sellable = dis.readInt();
                        GUILDBOSS_INFO_ITEM.atk = dis.readInt();
                        GUILDBOSS_INFO_ITEM.def = dis.readInt();
                        GUILDBOSS_INFO_ITEM.hp = dis.readInt();
                        GUILDBOSS_INFO_ITEM.itempropertydesc = dis.readUTF();
                        GUILDBOSS_INFO_ITEM.itemdesc = dis.readUTF();
                        itemList.add(GUILDBOSS_INFO_ITEM);
                    }

                    // The boss level is the final field of the reply, so it can only be read after
                    // both lists.
                    FactionBoss.level = dis.readInt();
                    FactionBoss.bossAllHP = bossAllHP;
                    FactionBoss.desc = desc;
                    FactionBoss.money = money;
                    FactionBoss.rankingAll = rankingAll;
                    FactionBoss.rankingAllHP = rankingAllHP;
                    FactionBoss.bossIcon = bossIcon;
                    FactionBoss.bossAnu = bossAnu;
                    int roop = itemList.size();
                    // rewardItems is replaced with a new array sized to the item count; a count of
                    // 0 gives an empty array rather than null.
                    FactionBoss.rewardItems = new PackageObject[roop];
                    for (int i = 0; i < roop; i++) {
                        PackageObject _package = new PackageObject();

                        // The item type handed to PackageObject comes from reType; the other item
                        // fields are copied one to one.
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
                        FactionBoss.rewardItems[i] = _package;
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDBOSS_FORMATIONID_INFO) {

                    int heroId = dis.readInt(); //英雄id
                    String strHero = dis.readUTF();
                    int level = dis.readInt();
                    int total = dis.readInt();
                    String bossIcon = dis.readUTF();
                    String strAtk = dis.readUTF();
                    String strArmy = dis.readUTF();
                    int atkTalentNum = dis.readInt();
                    int defTalentNum = dis.readInt();
                    int atkTalent1 = dis.readInt(); //攻击天赋1
                    int atkTalent2 = dis.readInt();//攻击天赋2
                    int atkTalent3 = dis.readInt();
                    int defTalent1 = dis.readInt();//防守天赋1
                    int defTalent2 = dis.readInt();
                    int defTalent3 = dis.readInt();
                    int army = dis.readInt();

                    List<UST_SOLDIERLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO> soldierList = new ArrayList<UST_SOLDIERLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_SOLDIERLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO GUILDBOSS_FORMATIONID_INFO = new UST_SOLDIERLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO();
                        GUILDBOSS_FORMATIONID_INFO.type = dis.readByte();//兵种
                        GUILDBOSS_FORMATIONID_INFO.id = dis.readInt();//佣兵ID
                        GUILDBOSS_FORMATIONID_INFO.x = dis.readByte();// x坐标 
                        GUILDBOSS_FORMATIONID_INFO.y = dis.readByte(); // y坐标 
                        soldierList.add(GUILDBOSS_FORMATIONID_INFO);
                    }
                    List<UST_HERODETAILLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO> heroDetailList = new ArrayList<UST_HERODETAILLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO>();

                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_HERODETAILLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO GUILDBOSS_FORMATIONID_INFO = new UST_HERODETAILLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO();

                        GUILDBOSS_FORMATIONID_INFO.id = dis.readInt(); //英雄id
                        GUILDBOSS_FORMATIONID_INFO.name = dis.readUTF();// 英雄的名字         
                        GUILDBOSS_FORMATIONID_INFO.atkType = dis.readByte(); // 攻击类型	
                        GUILDBOSS_FORMATIONID_INFO.atk = dis.readInt(); // 攻击力                    
                        GUILDBOSS_FORMATIONID_INFO.attackType = dis.readByte();//攻击兵种类型
                        GUILDBOSS_FORMATIONID_INFO.defType = dis.readByte(); // 防守类型
                        GUILDBOSS_FORMATIONID_INFO.def = dis.readInt();//防守力
                        GUILDBOSS_FORMATIONID_INFO.hpCurrent = dis.readInt();//当前HP
                        GUILDBOSS_FORMATIONID_INFO.hp = dis.readInt();// HP
                        GUILDBOSS_FORMATIONID_INFO.atkDistanceX = dis.readInt();//攻击距离
                        GUILDBOSS_FORMATIONID_INFO.atkDistanceY = dis.readInt();//攻击距离
                        GUILDBOSS_FORMATIONID_INFO.atkSpeed = dis.readInt(); // 攻击速度
                        GUILDBOSS_FORMATIONID_INFO.moveSpeed = dis.readInt();// 移动速度					               
                        GUILDBOSS_FORMATIONID_INFO.needAreaX = dis.readInt();//需要长 
                        GUILDBOSS_FORMATIONID_INFO.needAreaY = dis.readInt(); //需要宽
                        GUILDBOSS_FORMATIONID_INFO.skillId1 = dis.readInt(); // 技能id
                        GUILDBOSS_FORMATIONID_INFO.skillId2 = dis.readInt(); // 技能id
                        GUILDBOSS_FORMATIONID_INFO.skillId3 = dis.readInt(); // 技能id
                        GUILDBOSS_FORMATIONID_INFO.beKilledDropoutWood = dis.readInt(); //被杀死掉落木头                      
                        GUILDBOSS_FORMATIONID_INFO.beKilledDropoutWoodOdds = dis.readInt();// 被杀死掉落木头的概率                    					               
                        GUILDBOSS_FORMATIONID_INFO.beKilledDropoutSliver = dis.readInt(); //被杀死掉落白银，
                        GUILDBOSS_FORMATIONID_INFO.beKilledDropoutSliverOdds = dis.readInt();// 被杀死掉落白银的概率                      			               
                        GUILDBOSS_FORMATIONID_INFO.AnuId = dis.readInt();// 动画Id 
                        GUILDBOSS_FORMATIONID_INFO.PngId = dis.readUTF();// 资源Id
                        GUILDBOSS_FORMATIONID_INFO.iconId = dis.readInt();//60*60 建筑物状态下头像
                        GUILDBOSS_FORMATIONID_INFO.bigiconId = dis.readInt();//大头像 
                        GUILDBOSS_FORMATIONID_INFO.modelWidth = dis.readInt();  //模型宽
                        GUILDBOSS_FORMATIONID_INFO.modelHeight = dis.readInt();// 模型高

                        GUILDBOSS_FORMATIONID_INFO.attackframe = dis.readInt();// 攻击时的动画帧

                        GUILDBOSS_FORMATIONID_INFO.hFlyAnuId = dis.readInt(); // 飞行动画Id
                        GUILDBOSS_FORMATIONID_INFO.hFlyPngId = dis.readInt(); // 飞行资源Id
                        GUILDBOSS_FORMATIONID_INFO.hFlyPngX = dis.readInt();// 飞行资源X
                        GUILDBOSS_FORMATIONID_INFO.hFlyPngY = dis.readInt(); // 飞行资源Y
                        GUILDBOSS_FORMATIONID_INFO.hFlyHeight = dis.readInt();//高度
                        GUILDBOSS_FORMATIONID_INFO.hFlySpeed = dis.readInt();//速度
                        GUILDBOSS_FORMATIONID_INFO.hFlyAngle = dis.readInt();//角度
                        GUILDBOSS_FORMATIONID_INFO.pngWidth = dis.readInt();// PNG 中单个图片宽度
                        GUILDBOSS_FORMATIONID_INFO.pngHeight = dis.readInt(); // PNG 中单个图片高度
                        GUILDBOSS_FORMATIONID_INFO.herovio = dis.readInt();// 暴击几率
                        GUILDBOSS_FORMATIONID_INFO.herodes = dis.readInt(); // 毁坏
                        GUILDBOSS_FORMATIONID_INFO.herores = dis.readInt(); // 反抗
                        GUILDBOSS_FORMATIONID_INFO.heroten = dis.readInt(); // 健壮	
                        GUILDBOSS_FORMATIONID_INFO.herodod = dis.readInt(); // 闪避
                        GUILDBOSS_FORMATIONID_INFO.herotar = dis.readInt(); // 分数
                        GUILDBOSS_FORMATIONID_INFO.heroang = dis.readInt(); // 愤怒
                        GUILDBOSS_FORMATIONID_INFO.heroColor = dis.readInt(); // 显示颜色

                        heroDetailList.add(GUILDBOSS_FORMATIONID_INFO);
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDBOSS_INFO) {

                    // Boss state reply: HP, next time and reward state. A new window 121 takes
                    // them as bossHP, nextTime, rewStats, while an open one takes updateBossData
                    // with nextTime first, then bossHP, then rewStats.
                    int bossHP = dis.readInt();
                    int nextTime = dis.readInt();
                    int rewStats = dis.readInt();
                    FactionBoss window = (FactionBoss) Windows.getInstance().getWindowByID(121);
                    if (window == null) {

                        window = new FactionBoss(121, bossHP, nextTime, rewStats);
                        Windows.getInstance().addWindows(window);
                        ManageWindow.getManageWindow().setCurrentFrame(window);
                    } else {
                        window.updateBossData(nextTime, bossHP, rewStats);
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDBOSS_REWARD_ITEM) {
                    int money = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDBOSS_DELETETIME) {
                    int reTime = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_APPLY) {
                    dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_LIST) {
                    List<UST_GLIST_SOCIAL_GUILDWAR_LIST> glist = new ArrayList<UST_GLIST_SOCIAL_GUILDWAR_LIST>();
                    UST_GLIST_SOCIAL_GUILDWAR_LIST GUILDWAR_LIST;
                    // Guild war list reply: a count, then 6 fields per guild; the list replaces
                    // Param.fWarlist and window 139 refreshes its info text.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDWAR_LIST = new UST_GLIST_SOCIAL_GUILDWAR_LIST();
                        GUILDWAR_LIST.guildid = dis.readInt();
                        GUILDWAR_LIST.name = dis.readUTF();
                        GUILDWAR_LIST.bangzhu = dis.readUTF();
                        GUILDWAR_LIST.level = dis.readInt();
                        GUILDWAR_LIST.ranking = dis.readInt();
                        GUILDWAR_LIST.applyNum = dis.readInt();
                        glist.add(GUILDWAR_LIST);
                    }
                    Param.getInstance().fWarlist = glist;
                    FactionWarWindow flWindow = (FactionWarWindow) Windows
                            .getInstance().getWindowByID(139);
                    if (flWindow != null) {
                        flWindow.setInfoMessage();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_INFO) {
                    // Guild war info reply: 12 fields, copied into the shared
                    // Param.factionWarObject.
                    String guildName = dis.readUTF();
                    int guildLevel = dis.readInt();
                    int guildRanking = dis.readInt();
                    int guildApplyState = dis.readInt();
                    int windowID = dis.readInt();
                    int ApplyState = dis.readInt();
                    String openTimeDesc = dis.readUTF();
                    String Desc = dis.readUTF();
                    int currentNum = dis.readInt();
                    int maxNum = dis.readInt();
                    String ApplyDesc = dis.readUTF();
                    int factionWarStatus = dis.readInt();
                    // The shared object is created once and then overwritten field by field on
                    // later replies, so anything holding the reference sees the new values.
                    if(Param.getInstance().factionWarObject==null){
                        Param.getInstance().factionWarObject=new FactionWarObject();
                    }
                   
                    Param.getInstance().factionWarObject.guildName=guildName;
                    Param.getInstance().factionWarObject.guildLevel=guildLevel;
                    Param.getInstance().factionWarObject.guildRanking=guildRanking;
                    Param.getInstance().factionWarObject.guildApplyState=guildApplyState;
                    Param.getInstance().factionWarObject.windowID=windowID;
                    Param.getInstance().factionWarObject.ApplyState=ApplyState;
                    Param.getInstance().factionWarObject.openTimeDesc=openTimeDesc;
                    Param.getInstance().factionWarObject.Desc=Desc;
                    Param.getInstance().factionWarObject.currentNum=currentNum;
                    Param.getInstance().factionWarObject.maxNum=maxNum;
                    Param.getInstance().factionWarObject.ApplyDesc=ApplyDesc;
                    
                    FactionWarWindow flWindow = (FactionWarWindow) Windows
                            .getInstance().getWindowByID(139);

                    // A new window 139 is opened in mode 0 when absent; an open one is switched to
                    // mode 0 through updateFactionWarInfo.
                    if (flWindow == null) {
                        flWindow = new FactionWarWindow(139, 0);
                        Windows.getInstance().addWindows(flWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(flWindow);

                    } else {
                        flWindow.updateFactionWarInfo(0);
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANLIST) {

                    // warType is the key under which this pairing list is kept.
                    int warType = dis.readInt();
                    List<UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST> glist = new ArrayList<UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST>();
                    UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST GUILDWAR_DUIZHANLIST;
                    int size = dis.readInt();

                    for (int i = 0; i < size; i++) {

                        GUILDWAR_DUIZHANLIST = new UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST();
                        GUILDWAR_DUIZHANLIST.name1 = dis.readUTF();
                        GUILDWAR_DUIZHANLIST.name2 = dis.readUTF();
                        GUILDWAR_DUIZHANLIST.name3 = dis.readUTF();
                        glist.add(GUILDWAR_DUIZHANLIST);
                    }
                    // put replaces only the entry for this warType; lists under other keys stay,
                    // e.g. a reply for 2 leaves the list under 1 unchanged.
                    Param.getInstance().fWarResult.put(warType, (ArrayList) glist);

                    FactionWarWindow flWindow = (FactionWarWindow) Windows
                            .getInstance().getWindowByID(139);
                    if (flWindow != null) {
                        flWindow.updateData();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST) {

                    // Match player reply: a war type, then two blocks of guild name, player
                    // number, count and name plus level entries, then remaining time and send
                    // state.
                    int warType = dis.readInt();
                    String guild1Name = dis.readUTF();
                    // The player number is read apart from the list count and stored as given;
                    // nothing here requires the two to match.
                    int guild1playerNum = dis.readInt();
                    List<UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST> guild1playerlist = new ArrayList<UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST>();
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST GUILDWAR_DUIZHANPLAYERLIST = new UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST();
                        GUILDWAR_DUIZHANPLAYERLIST.playerName = dis.readUTF();
                        GUILDWAR_DUIZHANPLAYERLIST.playerLevel = dis.readInt();
                        guild1playerlist.add(GUILDWAR_DUIZHANPLAYERLIST);
                    }
                    String guild2Name = dis.readUTF();
                    int guild2playerNum = dis.readInt();
                    List<UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST> guild2playerlist = new ArrayList<UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST>();
                    size = dis.readInt();

                    for (int i = 0; i < size; i++) {

                        UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST GUILDWAR_DUIZHANPLAYERLIST = new UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST();
                        GUILDWAR_DUIZHANPLAYERLIST.playerName = dis.readUTF();
                        GUILDWAR_DUIZHANPLAYERLIST.playerLevel = dis.readInt();
                        guild2playerlist.add(GUILDWAR_DUIZHANPLAYERLIST);
                    }

                    int rTime = dis.readInt();
                    int sendstate = dis.readInt();

                    // The match timer is replaced and started before the window is looked up, so
                    // it runs even when no window opens.
                    FactionWarWindow.cdTime = new CountdownTimer(rTime * 1000);
                    FactionWarWindow.cdTime.start();
                    // Clearing the message list makes a new match start with no fight messages; a
                    // list never set stays null.
                    if (Param.getInstance().fWarMsglist != null) {
                        Param.getInstance().fWarMsglist.clear();
                    }
                    FactionWarWindow.guild1Name = guild1Name;
                    FactionWarWindow.guild2Name = guild2Name;

                    FactionWarWindow.warType = warType;
                    FactionWarWindow.guild1playerNum = guild1playerNum;
                    FactionWarWindow.guild2playerNum = guild2playerNum;
                    FactionWarWindow.guild1playerlist = guild1playerlist;
                    FactionWarWindow.guild2playerlist = guild2playerlist;
                    FactionWarWindow.guild1Name = guild1Name;
                    FactionWarWindow.guild1Name = guild1Name;
                    FactionWarWindow flWindow = (FactionWarWindow) Windows.getInstance().getWindowByID(139);

                    // Window 139 absent: it is opened in mode 1 only when sendstate is 0,
                    // otherwise only the statics change. Present: switched to mode 1 whatever
                    // sendstate holds.
                    if (flWindow == null) {
                        if (sendstate == 0) {
                            flWindow = new FactionWarWindow(139, 1);
                            Windows.getInstance().addWindows(flWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(flWindow);
                        }

                    } else {
                        flWindow.updateFactionWarInfo(1);
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANMSGLIST) {
                    // Full fight message reply: both win counts, a count, one string per message,
                    // then the cheer text; the list replaces Param.fWarMsglist.
                    int guild1WinCount = dis.readInt();
                    int guild2WinCount = dis.readInt();
                    List<UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST> msglist = new ArrayList<UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST>();
                    UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST GUILDWAR_DUIZHANMSGLIST;
                    int size = dis.readInt();

                    for (int i = 0; i < size; i++) {
                        GUILDWAR_DUIZHANMSGLIST = new UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST();
                        GUILDWAR_DUIZHANMSGLIST.gMsg = dis.readUTF();
                        msglist.add(GUILDWAR_DUIZHANMSGLIST);
                    }
                    String guwuStr = dis.readUTF();
                    Param.getInstance().fWarMsglist = msglist;
                    FactionWarWindow.guild1WinCount = guild1WinCount;
                    FactionWarWindow.guild2WinCount = guild2WinCount;
                    FactionWarWindow.strGuwu = guwuStr;
                    FactionWarWindow flWindow = (FactionWarWindow) Windows.getInstance().getWindowByID(139);
                    if (flWindow != null) {
                        flWindow.setFightResultList();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANMSGADD) {
                    // Single fight message push: the message is appended to Param.fWarMsglist with
                    // no size limit, and that list has to exist from an earlier full message
                    // reply.
                    int guild1WinCount = dis.readInt();
                    int guild2WinCount = dis.readInt();
                    String gMsg = dis.readUTF();
                    String guwuStr = dis.readUTF();
                    UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST GUILDWAR_DUIZHANMSGLIST = new UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST();
                    GUILDWAR_DUIZHANMSGLIST.gMsg = gMsg;
                    Param.getInstance().fWarMsglist.add(GUILDWAR_DUIZHANMSGLIST);
                    FactionWarWindow.guild1WinCount = guild1WinCount;
                    FactionWarWindow.guild2WinCount = guild2WinCount;
                    FactionWarWindow.strGuwu = guwuStr;
                    FactionWarWindow flWindow = (FactionWarWindow) Windows.getInstance().getWindowByID(139);
                    if (flWindow != null) {
                        flWindow.setFightResultList();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_GUWU) {
                    int returnValue = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_BEGIN) {
                    int returnType = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_LOG) {

                    // War log reply: a count, then 6 fields per entry; the list goes to
                    // FactionWarWindow.loglist and window 139 shows it when open.
                    List<UST_LOGLIST_SOCIAL_GUILDWAR_LOG> loglist = new ArrayList<UST_LOGLIST_SOCIAL_GUILDWAR_LOG>();
                    UST_LOGLIST_SOCIAL_GUILDWAR_LOG GUILDWAR_LOG;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDWAR_LOG = new UST_LOGLIST_SOCIAL_GUILDWAR_LOG();
                        GUILDWAR_LOG.logType = dis.readUTF();
                        GUILDWAR_LOG.guild1name = dis.readUTF();
                        GUILDWAR_LOG.guild2name = dis.readUTF();
                        GUILDWAR_LOG.guild1winCount = dis.readInt();
                        GUILDWAR_LOG.guild2winCount = dis.readInt();
                        GUILDWAR_LOG.isWin = dis.readInt();
                        loglist.add(GUILDWAR_LOG);
                    }
                    FactionWarWindow.loglist = loglist;

                    FactionWarWindow flWindow = (FactionWarWindow) Windows.getInstance().getWindowByID(139);
                    if (flWindow != null) {
                        flWindow.setMyStapData();
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_MEMO) {
                    // The rule text is kept statically in FactionWarWindow; no window is
                    // refreshed.
                    FactionWarWindow.fWarRule = dis.readUTF();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDWAR_PLAYERLIST) {

                    List<UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST> playerlist = new ArrayList<UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST>();
                    UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST GUILDWAR_PLAYERLIST;
                    // Each entry has a name, a title and a level.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDWAR_PLAYERLIST = new UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST();
                        GUILDWAR_PLAYERLIST.name = dis.readUTF();
                        GUILDWAR_PLAYERLIST.title = dis.readUTF();
                        GUILDWAR_PLAYERLIST.level = dis.readInt();
                        playerlist.add(GUILDWAR_PLAYERLIST);
                    }
                    FactionWarJoinListWindow flWindow = (FactionWarJoinListWindow) Windows.getInstance().getWindowByID(140);
                    // The join list is shown only when window 140 is not found. It is created with
                    // ID 140, so a later reply finds it and opens no other.
                    if (flWindow == null) {
                        flWindow = new FactionWarJoinListWindow(140, playerlist);
                        Windows.getInstance().addWindows(flWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(flWindow);

                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_APPLY) {
                    int returnValue = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_PLAYERLIST) {
                    // City war player list: a count, then 5 fields per player; a new window 142 is
                    // created and made current on every reply.
                    List<UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST> playerlist = new ArrayList<UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST>();
                    UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST CITYWAR_PLAYERLIST;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        CITYWAR_PLAYERLIST = new UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST();
                        CITYWAR_PLAYERLIST.guildid = dis.readInt();
                        CITYWAR_PLAYERLIST.guildname = dis.readUTF();
                        CITYWAR_PLAYERLIST.name = dis.readUTF();
                        CITYWAR_PLAYERLIST.level = dis.readInt();
                        CITYWAR_PLAYERLIST.fightNum = dis.readInt();
                        playerlist.add(CITYWAR_PLAYERLIST);
                    }
                    CityMemberListWindow ssWindow = new CityMemberListWindow(142, playerlist);
                    Windows.getInstance().addWindows(ssWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(ssWindow);

                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_BEGIN) {
                    int returnType = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_INFO) {
                    // City war info layout: two guild IDs, two names, two numbers, remaining time,
                    // rule text, cheer text, a count of gates with 10 fields each, then a send
                    // state.
                    int guild1id = dis.readInt();
                    int guild2id = dis.readInt();
                    String guild1name = dis.readUTF();
                    String guild2name = dis.readUTF();
                    int guild1Num = dis.readInt();
                    int guild2Num = dis.readInt();
                    int rtime = dis.readInt();
                    String memo = dis.readUTF();
                    String guwuMemo = dis.readUTF();
                    List<UST_MENLIST_SOCIAL_CITYWAR_INFO> menlist = new ArrayList<UST_MENLIST_SOCIAL_CITYWAR_INFO>();
                    UST_MENLIST_SOCIAL_CITYWAR_INFO CITYWAR_INFO;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        CITYWAR_INFO = new UST_MENLIST_SOCIAL_CITYWAR_INFO();
                        CITYWAR_INFO.menindex = dis.readInt();
                        CITYWAR_INFO.menname = dis.readUTF();
                        CITYWAR_INFO.state = dis.readInt();
                        CITYWAR_INFO.guildname = dis.readUTF();
                        CITYWAR_INFO.playerName = dis.readUTF();
                        CITYWAR_INFO.playerlevel = dis.readInt();
                        CITYWAR_INFO.guildName1 = dis.readUTF();
                        CITYWAR_INFO.targetGuildName = dis.readUTF();
                        CITYWAR_INFO.selfwinCount = dis.readInt();
                        CITYWAR_INFO.targetwinCount = dis.readInt();
                        menlist.add(CITYWAR_INFO);
                    }
                    // The send state comes after the gate list, so it can only be read once every
                    // gate is decoded.
                    int sendstate = dis.readInt();
                    CifyWarInfo cityInfo = new CifyWarInfo();
                    cityInfo.guild1id = guild1id;
                    cityInfo.guild2id = guild2id;
                    cityInfo.guild1name = guild1name;
                    cityInfo.guild2name = guild2name;
                    cityInfo.guild1Num = guild1Num;
                    cityInfo.guild2Num = guild2Num;
                    // The timer is scaled by 1000 and started while decoding, so it measures from
                    // receipt whether or not a window takes it.
                    cityInfo.cdCutdownTime = new CountdownTimer(rtime * 1000);
                    cityInfo.cdCutdownTime.start();
                    CityWarWindows flWindow = (CityWarWindows) Windows.getInstance().getWindowByID(141);
                    // Window 141 absent: it is opened only when sendstate is 0. Present: updated
                    // with the new info and gates whatever sendstate holds.
                    if (flWindow == null) {
                        if (sendstate == 0) {

                            flWindow = new CityWarWindows(141, cityInfo, menlist);
                            Windows.getInstance().addWindows(flWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(flWindow);
                        }

                    } else {
                        flWindow.updateCityInfo(cityInfo, menlist);
                    }

                    // Window 144 receives the same gate list object as window 141.
                    CityWarDoorWindow fdWindow = (CityWarDoorWindow) Windows.getInstance().getWindowByID(144);
                    if (fdWindow != null) {
                        fdWindow.updateInfo(menlist);
                    }
                    // Both texts are stored after the windows were created or updated, so anything
                    // those calls read from these statics still sees the previous reply's text.
                    CityWarWindows.strGuwu = guwuMemo;
                    CityWarWindows.strRule = memo;

                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_GUWU) {
                    String guwuMemo = dis.readUTF();
                    // Window 144 is refreshed with null before the new cheer text is stored in
                    // CityWarWindows.strGuwu.
                    CityWarDoorWindow flWindow = (CityWarDoorWindow) Windows.getInstance().getWindowByID(144);
                    if (flWindow != null) {
                        flWindow.updateInfo(null);
                    }
                    CityWarWindows.strGuwu = guwuMemo;

                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_HELP) {
                    String guwuStr = dis.readUTF();

                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_DUBO) {

                    // Bet reply: amount, supported side, result and description go into
                    // CityWarMySupportWindow statics; no window is refreshed.
                    int yazhu = dis.readInt();
                    String zhichi = dis.readUTF();
                    String win = dis.readUTF();
                    String desc = dis.readUTF();
                    CityWarMySupportWindow.yazhu = yazhu;
                    CityWarMySupportWindow.zhichi = zhichi;
                    CityWarMySupportWindow.win = win;
                    CityWarMySupportWindow.desc = desc;
                } else if (typeID == MessageDos.CSPT_SOCIAL_CITYWAR_DUBOREW) {
                    int returnType = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_LOOKPLAYER) {
                    // View-player reply: four lists in order, heroes of 36 fields, equipment of
                    // 19, skills of 13 and messages of 5. Heroes become Hero objects keyed by ID,
                    // equipment becomes PackageObjects in a Vector, and skills and messages pass
                    // through as read to a new window 155 opened on every reply.
                    List<UST_HEROLIST_SOCIAL_LOOKPLAYER> herolist = new ArrayList<UST_HEROLIST_SOCIAL_LOOKPLAYER>();
                    int size = dis.readInt();

                    for (int i = 0; i < size; i++) {

                        UST_HEROLIST_SOCIAL_LOOKPLAYER LOOKPLAYER = new UST_HEROLIST_SOCIAL_LOOKPLAYER();
                        LOOKPLAYER.id = dis.readInt();
                        LOOKPLAYER.name = dis.readUTF();
                        LOOKPLAYER.type = dis.readInt();
                        LOOKPLAYER.level = dis.readInt();
                        LOOKPLAYER.militaryRank = dis.readUTF();
                        LOOKPLAYER.atk = dis.readInt();
                        LOOKPLAYER.def = dis.readInt();
                        LOOKPLAYER.hp = dis.readInt();
                        LOOKPLAYER.fightAtk = dis.readInt();
                        LOOKPLAYER.fightDef = dis.readInt();
                        LOOKPLAYER.exp = dis.readInt();//当前经验值                        
                        LOOKPLAYER.upgradeNeedExp = dis.readInt();//升所需经验值                        
                        LOOKPLAYER.AnuId = dis.readInt();//动画ID                        
                        LOOKPLAYER.PngId = dis.readUTF();//资源ID
                        LOOKPLAYER.iconId = dis.readInt();//60*60 建筑物状态下头像
                        LOOKPLAYER.bigiconId = dis.readInt();  //大头像
                        LOOKPLAYER.color = dis.readInt();
                        LOOKPLAYER.fightNum = dis.readInt();//出战武将数量
                        LOOKPLAYER.soldierNum = dis.readInt();//佣兵数量
                        LOOKPLAYER.growUp = dis.readInt();//成长数值
                        LOOKPLAYER.jobLevel = dis.readInt();//居士等级
                        LOOKPLAYER.growUpMax = dis.readInt();//最大成长数值                          
                        LOOKPLAYER.jobName = dis.readUTF();//居士名字
                        LOOKPLAYER.fengguanid = dis.readInt();

                        LOOKPLAYER.herovio = dis.readInt();//暴击几率
                        LOOKPLAYER.herodes = dis.readInt();//毁坏                        
                        LOOKPLAYER.herores = dis.readInt();//反抗                        
                        LOOKPLAYER.heroten = dis.readInt();//健壮                        
                        LOOKPLAYER.herodod = dis.readInt();//闪避                        
                        LOOKPLAYER.herotar = dis.readInt();//分值
                        LOOKPLAYER.atkAdd = dis.readInt();//攻击加值
                        LOOKPLAYER.defAdd = dis.readInt();//防御加值
                        LOOKPLAYER.hpAdd = dis.readInt();//体力加值
                        LOOKPLAYER.fightAtkAdd = dis.readInt();//攻击天赋加值
                        LOOKPLAYER.fightDefAdd = dis.readInt();//防御天赋加值
                        LOOKPLAYER.desc = dis.readUTF();//描述

                        herolist.add(LOOKPLAYER);
                    }

                    List<UST_ITEMLIST_SOCIAL_LOOKPLAYER> itemList = new ArrayList<UST_ITEMLIST_SOCIAL_LOOKPLAYER>();
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        UST_ITEMLIST_SOCIAL_LOOKPLAYER LOOKPLAYER = new UST_ITEMLIST_SOCIAL_LOOKPLAYER();
                        LOOKPLAYER.id = dis.readInt();// 英雄的Id
                        LOOKPLAYER.equipmentID = dis.readInt();//装备ID 
                        LOOKPLAYER.itemid = dis.readInt();//   装备type id
                        LOOKPLAYER.itemname = dis.readUTF();//  装备名称
                        LOOKPLAYER.itemlevel = dis.readInt();// 装备等级

                        LOOKPLAYER.itemtype = dis.readInt();//装备类型

                        LOOKPLAYER.currentIntensify = dis.readInt(); // 当前的强化数
                        LOOKPLAYER.maxIntensify = dis.readInt(); // 强化的最大数量

                        LOOKPLAYER.itemdesc = dis.readUTF();//   描述
                        LOOKPLAYER.atk = dis.readInt();//   增加攻击                    
                        LOOKPLAYER.def = dis.readInt();// 增加防守                    
                        LOOKPLAYER.hp = dis.readInt();// 增加HP

                        LOOKPLAYER.fightAtk = dis.readInt(); // 增加攻击天赋
                        LOOKPLAYER.fightDef = dis.readInt(); // 增加防守天赋

                        LOOKPLAYER.icon = dis.readInt();// 图标
                        LOOKPLAYER.trait = dis.readInt();//品质

                        LOOKPLAYER.IntensifyfightAtk = dis.readInt(); // 强化增加攻击天赋
                        LOOKPLAYER.IntensifyfightDef = dis.readInt(); // 强化增加防守天赋
                        LOOKPLAYER.upgreadItemIntesifyLevel = dis.readInt(); // 升级需要的强化级别

                        itemList.add(LOOKPLAYER);

                    }
                    List<UST_SKILLLIST_SOCIAL_LOOKPLAYER> skillList = new ArrayList<UST_SKILLLIST_SOCIAL_LOOKPLAYER>();
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_SKILLLIST_SOCIAL_LOOKPLAYER LOOKPLAYER = new UST_SKILLLIST_SOCIAL_LOOKPLAYER();
                        LOOKPLAYER.heroid = dis.readInt();
                        LOOKPLAYER.boxIndex = dis.readInt();
                        LOOKPLAYER.skillId = dis.readInt();
                        LOOKPLAYER.skilllevel = dis.readInt();
                        LOOKPLAYER.skillType = dis.readInt();
                        LOOKPLAYER.skillIcon = dis.readInt();
                        LOOKPLAYER.skillName = dis.readUTF();
                        LOOKPLAYER.desc = dis.readUTF();
                        LOOKPLAYER.nextdesc = dis.readUTF();
                        LOOKPLAYER.openlevel = dis.readInt();

                        LOOKPLAYER.useState = dis.readInt();// 使用状态
                        LOOKPLAYER.upgreadMoney = dis.readInt(); // 升级要的金额
                        LOOKPLAYER.upgreadHeroLevel = dis.readInt();//升级需要的英雄等级

                        skillList.add(LOOKPLAYER);
                    }
                    List<UST_MSGLIST_SOCIAL_LOOKPLAYER> msgList = new ArrayList<UST_MSGLIST_SOCIAL_LOOKPLAYER>();
                    size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        UST_MSGLIST_SOCIAL_LOOKPLAYER LOOKPLAYER = new UST_MSGLIST_SOCIAL_LOOKPLAYER();
                        LOOKPLAYER.id = dis.readInt();
                        LOOKPLAYER.fid = dis.readInt();
                        LOOKPLAYER.name = dis.readUTF();//名称                         
                        LOOKPLAYER.icon = dis.readInt();//头像                       
                        LOOKPLAYER.desc = dis.readUTF();//描述内容
                        msgList.add(LOOKPLAYER);
                    }

                    // Heroes are keyed by their ID as an Integer; a second hero with the same ID
                    // replaces the first.
                    Hashtable hsRoleHero = new Hashtable();
                    Hero hero;
                    for (int i = 0; i < herolist.size(); i++) {
                        UST_HEROLIST_SOCIAL_LOOKPLAYER LOOKPLAYER1 = herolist.get(i);
                        hero = null;
                        if (LOOKPLAYER1 != null) {
                            hero = new Hero();
                            hero.rolePro.setUseID(LOOKPLAYER1.id);
                            hero.rolePro.setNickname(LOOKPLAYER1.name);
                            hero.rolePro.setType(LOOKPLAYER1.type);
                            hero.rolePro.setLevel(LOOKPLAYER1.level);
                            hero.rolePro.setRank(LOOKPLAYER1.militaryRank); //军衔名字

                            hero.rolePro.setAtk(LOOKPLAYER1.atk);
                            hero.rolePro.setDef(LOOKPLAYER1.def);
                            hero.rolePro.setCurrentHP(LOOKPLAYER1.hp);
                            hero.rolePro.setFightAtk(LOOKPLAYER1.fightAtk);//攻击天赋
                            hero.rolePro.setFightDef(LOOKPLAYER1.fightDef);// 防守天赋
                            hero.rolePro.setExp(LOOKPLAYER1.exp);//当前经验值
                            hero.rolePro.setUpgradeNeedExp(LOOKPLAYER1.upgradeNeedExp);//升所需经验值
                            hero.rolePro.setPngID(LOOKPLAYER1.PngId);//资源ID
                            hero.rolePro.setAnuID(LOOKPLAYER1.AnuId);//动画ID
                            hero.rolePro.setIonID(LOOKPLAYER1.iconId);//60*60 建筑物状态下头像

                            hero.rolePro.setBigIconId(LOOKPLAYER1.bigiconId);
                            hero.rolePro.setColor(LOOKPLAYER1.color);
                            hero.rolePro.setFightNum(LOOKPLAYER1.fightNum); // 可以出战人数数量
                            hero.setGrowUp(LOOKPLAYER1.growUp);//		成长值

                            hero.rolePro.setCritOdds(LOOKPLAYER1.herovio);//暴击几率
                            hero.rolePro.setWreck(LOOKPLAYER1.herodes);//毁坏      
                            hero.rolePro.setResistance(LOOKPLAYER1.herores);//反抗
                            hero.rolePro.setTenacity(LOOKPLAYER1.heroten);//健壮
                            hero.rolePro.setDodge(LOOKPLAYER1.herodod);//闪避

                            hero.rolePro.setScore(LOOKPLAYER1.herotar);//		评分
                            hero.rolePro.setAtkAdd(LOOKPLAYER1.atkAdd);//攻击加值
                            hero.rolePro.setDefAdd(LOOKPLAYER1.defAdd);//防御加值
                            hero.rolePro.setHpAdd(LOOKPLAYER1.hpAdd);//体力加值
                            hero.rolePro.setFightAtkAdd(LOOKPLAYER1.fightAtkAdd);//攻击天赋加值
                            hero.rolePro.setFightDefAdd(LOOKPLAYER1.fightDefAdd);//防御天赋加值

                            hero.rolePro.setDiscrib(LOOKPLAYER1.desc);//描述

                            // The key is the ID read back from rolePro after it was set, so it
                            // equals the decoded hero ID.
                            hsRoleHero.put(new Integer(hero.rolePro.getUseID()), hero);
                        }
                    }

                    // Equipment keeps wire order; each object carries the hero ID through
                    // setHeroId, linking it by value to an entry of the hero table.
                    Vector hsEuipUPTable = new Vector();
                    PackageObject po;
                    for (int i = 0; i < itemList.size(); i++) {
                        po = new PackageObject();

                        UST_ITEMLIST_SOCIAL_LOOKPLAYER HEROITEMINF = itemList.get(i);
                        po.setHeroId(HEROITEMINF.id);// 英雄的Id

                        // setItemid takes the equipment ID, not the itemid value that was also
                        // read for this entry.
                        po.setItemid(HEROITEMINF.equipmentID);// 装备ID 
                        po.setItemname(HEROITEMINF.itemname); // 装备名称     
                        po.setBodypart(HEROITEMINF.itemtype);//装备类型                        
                        po.setNeedLevel(HEROITEMINF.itemlevel);//等级  

                        po.setIntensityNum(HEROITEMINF.currentIntensify);//当前的强化数 
                        po.setMaxIntensityNum(HEROITEMINF.maxIntensify);// 强化的最大数量

                        po.setDescription(HEROITEMINF.itemdesc); //装备描述

                        po.setAtk(HEROITEMINF.atk);//装备中增加的攻击值
                        po.setDef(HEROITEMINF.def);//装备中增加的防守值
                        po.setHp(HEROITEMINF.hp);//装备中增加的HP值
                        po.setIcon(HEROITEMINF.icon);//图标

                        po.setTrait(HEROITEMINF.trait);//品质     
                        po.setFightAtk(HEROITEMINF.fightAtk); //增加攻击天赋
                        po.setFightDef(HEROITEMINF.fightDef); //增加防守天赋

                        po.setUpgreadItemIntesifyLevel(HEROITEMINF.upgreadItemIntesifyLevel); //升级需要的强化级别

                        hsEuipUPTable.add(po);
                    }

                    ArenaPlayerInfoWindows heroInfoWindows = new ArenaPlayerInfoWindows(155, hsRoleHero, hsEuipUPTable, msgList, skillList);
                    Windows.getInstance().addWindows(heroInfoWindows);
                    ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDACCUSE) {
                    int returnValue = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDDONATE) {
                    int ruling = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDKEJI) {
                    List<UST_KEJILIST_SOCIAL_GUILDKEJI> kejilist = new ArrayList<UST_KEJILIST_SOCIAL_GUILDKEJI>();
                    UST_KEJILIST_SOCIAL_GUILDKEJI GUILDKEJI;
                    // Tech list reply: a count, then 7 fields per entry; the list replaces
                    // Param.kejilist and window 112 redraws its tech data.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        GUILDKEJI = new UST_KEJILIST_SOCIAL_GUILDKEJI();
                        GUILDKEJI.kejiType = dis.readInt();
                        GUILDKEJI.kejiTypeName = dis.readUTF();
                        GUILDKEJI.kejiIcon = dis.readUTF();
                        GUILDKEJI.level = dis.readInt();
                        GUILDKEJI.addPro = dis.readInt();
                        GUILDKEJI.addProNextLevel = dis.readInt();
                        GUILDKEJI.gongxian = dis.readInt();
                        kejilist.add(GUILDKEJI);
                    }
                    Param.getInstance().kejilist = kejilist;
                    FactionWindow flWindow = (FactionWindow) Windows.getInstance().getWindowByID(112);
                    if(flWindow!=null){
                        flWindow.updateTechData();
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_GUILDKEJIUPGREAD) {
                    int ruling = dis.readInt();
                } else if (typeID == MessageDos.CSPT_SOCIAL_HUANGCHENGINFO) {
                    // Imperial city info: 12 fields stored into ImperialCityWarWindow statics; two
                    // timers are rebuilt, one from rTime and one from cdTime, each scaled by 1000
                    // and started at once.
                    String pName = dis.readUTF();
                    String gName = dis.readUTF();
                    int TimeType = dis.readInt();
                    int rTime = dis.readInt();
                    String desc = dis.readUTF();
                    String guize = dis.readUTF();
                    int selfRanking = dis.readInt();
                    int skillNum = dis.readInt();
                    int cdTime = dis.readInt();
                    int guwuGold = dis.readInt();
                    int guwuJungong = dis.readInt();
                    String guwuAddNum = dis.readUTF();
                    
                    ImperialCityWarWindow.timeType = TimeType;
                    ImperialCityWarWindow.cdTime = new CountdownTimer(rTime * 1000);
                    ImperialCityWarWindow.cdTime.start();
                    ImperialCityWarWindow.strDes = desc;
                    ImperialCityWarWindow.strRule = guize;
                    ImperialCityWarWindow.strTopName = pName;
                    ImperialCityWarWindow.strFactionName = gName;
                    ImperialCityWarWindow.selfRanking=selfRanking;
                    ImperialCityWarWindow.skillNum = skillNum;
                    ImperialCityWarWindow.cdFightTime = new CountdownTimer(cdTime * 1000);
                    ImperialCityWarWindow.cdFightTime.start();
                             
                    ImperialCityWarWindow.guwuGold = guwuGold;
                    ImperialCityWarWindow.guwuJungong = guwuJungong;
                    ImperialCityWarWindow.guwuAddNum = guwuAddNum;

                    // Window 185 is created when absent; otherwise updateData reads the statics
                    // just set.
                    ImperialCityWarWindow icWindow = (ImperialCityWarWindow) Windows.getInstance().getWindowByID(185);
                    if (icWindow == null) {
                        icWindow = new ImperialCityWarWindow(185);
                        Windows.getInstance().addWindows(icWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(icWindow);
                    } else {
                        icWindow.updateData();
                    }

                } else if (typeID == MessageDos.CSPT_SOCIAL_HUANGCHENGAPPLY) {
                    int returnType = dis.readInt();

                } else if (typeID == MessageDos.CSPT_SOCIAL_HUANGCHENGRANKING) {
                    // Ranking reply: own rank, own name and own count, then a name and count per
                    // entry; the list replaces Param.imperialRankinglist and the own values go to
                    // window 186.
                    int selfRank = dis.readInt();
                    String selfName = dis.readUTF();
                    int selfSkillNum = dis.readInt();
                    List<UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING> rankinglist = new ArrayList<UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING>();
                    UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING HUANGCHENGRANKING;
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {

                        HUANGCHENGRANKING = new UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING();
                        HUANGCHENGRANKING.name = dis.readUTF();
                        HUANGCHENGRANKING.num = dis.readInt();
                        rankinglist.add(HUANGCHENGRANKING);
                    }
                    
                    Param.getInstance().imperialRankinglist=rankinglist;
                    ImperialCityRankingWindow icWindow = (ImperialCityRankingWindow) Windows.getInstance().getWindowByID(186);
                    if(icWindow==null){
                    icWindow = new ImperialCityRankingWindow(186,selfRank,selfName,selfSkillNum);
                    Windows.getInstance().addWindows(icWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(icWindow);
                    }else{
                      
                        icWindow.updateTopPlayerInfo(selfRank,selfName,selfSkillNum);
                    }
                } else if (typeID == MessageDos.CSPT_SOCIAL_HUANGCHENGFIGHTLOG) {
                     
                    List<UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG> fightLoglist = new ArrayList<UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG>();
                    UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG HUANGCHENGFIGHTLOG;
                    // Fight log reply: a count, then attacker, target and fight ID per entry. The
                    // list reaches only a newly created window 154; when one is already open the
                    // decoded list is not applied.
                    int size = dis.readInt();
                    for (int i = 0; i < size; i++) {
                        HUANGCHENGFIGHTLOG = new UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG();
                        HUANGCHENGFIGHTLOG.name = dis.readUTF();
                        HUANGCHENGFIGHTLOG.targetName = dis.readUTF();
                        HUANGCHENGFIGHTLOG.fightID = dis.readInt();
                        fightLoglist.add(HUANGCHENGFIGHTLOG);
                    }
                    ImperialFightLogWindow window = (ImperialFightLogWindow) Windows.getInstance().getWindowByID(154);
                    if (window == null) {
                        window = new ImperialFightLogWindow(154,fightLoglist);
                        Windows.getInstance().addWindows(window);
                        ManageWindow.getManageWindow().setCurrentFrame(window);
                    }
                }
            }
        } catch (Exception e) {
            // Every branch's failures end here; the stack trace is printed and the method returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * 类型: 删除好友 (CSPT_SOCIAL_DELETE_FRIEND)
     *
     * @param accountID
     * @param friendID
     * @param noUse
     *
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_delete_friend(int accountID, int friendID, byte noUse) {

        try {
            // Every sender has this shape: getDOS with message_social and the subtype, the payload
            // writes, then addPacket. Here the account ID and then the friend ID are written; the
            // delete-friend branch of readStream handles the reply. The byte argument is never
            // written.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_DELETE_FRIEND);
            dos.writeInt(accountID);
            dos.writeInt(friendID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            // Any exception is only logged to DEBUG; the method still returns 0, so the caller
            // cannot tell a sent request from a failed one.
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	 好友列表 (CSPT_SOCIAL_FRIENDS_LIST)
     *
     * @param accountID
     * @param noUse
     *
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_friends_list(int accountID, byte noUse) {

        try {
            // Writes the account ID only; the reply refills socialSelf in the friend list branch
            // when its result is 0.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_FRIENDS_LIST);
            dos.writeInt(accountID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	添加好友 (CSPT_SOCIAL_ADDFRIEND)
     *
     * @param nameType 获取好友的类型
     * @param requestName 获取好友的名称
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_addfriend(int nameType, String requestName, byte noUse) {

        try {
            // Writes the name type, then the name with writeUTF; the add-friend branch stores the
            // returned entry when its result is 0.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_ADDFRIEND);
            dos.writeInt(nameType);
            dos.writeUTF(requestName);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	查找其他玩家 (CSPT_SOCIAL_OTHER_PLAYERS_LIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_other_players_list(byte noUse) {

        try {
            // The subtype alone is the request, so the returned stream is not needed; the reply
            // replaces Param.friendsSocialAllMap and opens or refreshes window 159.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_OTHER_PLAYERS_LIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型: 玩家送花
     *
     * @param targetAccountID 送花对象ID
     * @param num 花数量
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_sendflower(int targetAccountID, int num, byte noUse) {

        try {
            // Writes the target ID, then the flower count; the reply's single int selects the
            // friend whose zan state becomes 1.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_SENDFLOWER);
            dos.writeInt(targetAccountID);
            dos.writeInt(num);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型: 鲜花排行榜
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_flowerranking(byte noUse) {

        try {
            // No payload; the reply replaces the ranking list and opens a new window 102 each
            // time.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_FLOWERRANKING);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	 查看好友详细信息
     *
     * @param accountID 查看好友ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_friend_info(int accountID, byte noUse) {

        try {
            // Writes the account ID; the reply opens a new detail window 57 for that player.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_FRIEND_INFO);
            dos.writeInt(accountID);

            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	 显示帮助信息内容
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_help(byte noUse) {

        try {
            // No payload; the reply carries a single int.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_HELP);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型: 获取鲜花规则描述
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_flowerrankingdesc(byte noUse) {

        try {
            // No payload; the reply only sets the static rule text of FlowerRankingWindow.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_FLOWERRANKINGDESC);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型: 查看好友的单个建筑物详细信息
     *
     * @param accountID 好友的ID
     * @param buildingID 建筑物的ID
     * @param noUse
     *
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_lookup_friend_onebuilding(int accountID, int buildingID, byte noUse) {

        try {
            // Writes the friend's account ID, then the building ID. The reply updates only
            // buildings already in Param.friendsBuildingMap with a matching ID, so that map must
            // hold the friend's buildings for it to have any effect.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_LOOKUP_FRIEND_ONEBUILDING);
            dos.writeInt(accountID);
            dos.writeInt(buildingID);

            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	创立联盟 (CSPT_SOCIAL_GUILDCREATE)
     *
     * @param guildName 联盟名称
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildcreate(String guildName, byte noUse) {

        try {
            // Writes the guild name with writeUTF; the reply removes window 111.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDCREATE);
            dos.writeUTF(guildName);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	联盟列表 (CSPT_SOCIAL_GUILDLIST)
     *
     * @param pageID 联盟列表页码
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildlist(int pageID, byte noUse) {

        try {
            // Writes the page number; the reply sets FactionListWindow.iPage and opens or
            // refreshes window 111.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDLIST);
            dos.writeInt(pageID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	获取联盟成员列表 (CSPT_SOCIAL_GUILDMEMBERLIST)
     *
     * @param guildID 联盟ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildmemberlist(int guildID, byte noUse) {

        try {
            // Writes the guild ID; the reply reaches only member windows that are open when it
            // arrives.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDMEMBERLIST);
            dos.writeInt(guildID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	申请加入的成员列表 (CSPT_SOCIAL_CHECKLIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_checklist(byte noUse) {

        try {
            // No payload; the reply opens or updates window 114 with the applicants.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CHECKLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	加入联盟 (CSPT_SOCIAL_GUILDJOIN)
     *
     * @param guildid 联盟ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildjoin(int guildid, byte noUse) {

        try {
            // Writes the guild ID; a positive reply value is passed on to window 111.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDJOIN);
            dos.writeInt(guildid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	退出联盟 (CSPT_SOCIAL_GUILDEXIT)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildexit(byte noUse) {

        try {
            // No payload; the reply removes window 112.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDEXIT);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	从帮会中移除成员 (CSPT_SOCIAL_GUILDREMOVEMEMBER)
     *
     * @param userID 移除成员ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildremovemember(int userID, byte noUse) {

        try {
            // Writes the ID of the member to remove.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDREMOVEMEMBER);
            dos.writeInt(userID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	升级头衔 (CSPT_SOCIAL_GUILDUPTITLE)
     *
     * @param userID 升级成员ID
     * @param upType 升级类型
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guilduptitle(int userID, int upType, byte noUse) {

        try {
            // Writes the member ID, then the up type, in that order.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDUPTITLE);
            dos.writeInt(userID);
            dos.writeInt(upType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	修改帮会内容 (CSPT_SOCIAL_GUILDMODIFEMEMO)
     *
     * @param memo 帮会内容
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildmodifememo(String memo, byte noUse) {

        try {
            // Writes the memo text with writeUTF.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDMODIFEMEMO);
            dos.writeUTF(memo);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	获取帮会信息 (CSPT_SOCIAL_GUILDINFO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildinfo(byte noUse) {

        try {
            // No payload; the reply builds a FactionInfo and opens window 112 only when its
            // isClient field is 1 and the window is absent.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	是否自动加入帮会 (CSPT_SOCIAL_GUILDISAUTOJOIN)
     *
     * @param value
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildisautojoin(int value, byte noUse) {

        try {
            // Writes the value as one int.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDISAUTOJOIN);
            dos.writeInt(value);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	撤销帮会 (CSPT_SOCIAL_REMOVEGUILD)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_removeguild(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_REMOVEGUILD);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	邀请玩家加入帮会 (CSPT_SOCIAL_GUILDINVITEJOIN)
     *
     * @param InviteType 邀请类型
     * @param userID 玩家名称
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildinvitejoin(int InviteType, String userID, byte noUse) {

        try {
            // Writes the invite type as an int, then the second argument as a String with
            // writeUTF.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDINVITEJOIN);
            dos.writeInt(InviteType);
            dos.writeUTF(userID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	同意加入帮会 (CSPT_SOCIAL_GUILDAGREE)
     *
     * @param guildID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildagree(int guildID, byte noUse) {

        try {
            // Writes the guild ID; the invite dialog's click handler calls this with
            // MajorCityMap.iFaction.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDAGREE);
            dos.writeInt(guildID);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	审核成员请求加入 (CSPT_SOCIAL_GUILDAGREECHECK)
     *
     * @param checkType 审核类型
     * @param useridList 玩家列表
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildagreecheck(int checkType, List<UST_USERIDLIST_SOCIAL_GUILDAGREECHECK> useridList,
            byte noUse) {

        try {
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDAGREECHECK);
            // Writes the check type, then a count and that many user IDs; a null list is sent as a
            // count of 0 with no IDs, and e.g. a list of three gives 3 followed by three ints.
            dos.writeInt(checkType);
            if (useridList == null) {
                dos.writeInt(0);
            } else {
                dos.writeInt(useridList.size());
                for (int i = 0; i < useridList.size(); i++) {
                    dos.writeInt(useridList.get(i).userid);
                }
            }
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	获得系统消息 (CSPT_SOCIAL_GUILDSYSTEMMSG)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildsystemmsg(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDSYSTEMMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	给系统消息 (CSPT_SOCIAL_GUILDSYSTEMMSGMONEY)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildsystemmsgmoney(byte noUse) {

        try {
            // No payload; the reply stores the cost in AddMemberWindow.iHeroRequestMoney.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDSYSTEMMSGMONEY);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	邀请财神 (CSPT_SOCIAL_CAISHEN)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_caishen(byte noUse) {

        try {
            // No payload; the reply refreshes the active state of window 112.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CAISHEN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取兵神 (CSPT_SOCIAL_BINGSHENG)
     *
     * @param bType 获取兵神类型
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_bingsheng(int bType, byte noUse) {

        try {
            // Writes bType; the reply fills the BbshenWindow statics and refreshes windows 118 and
            // 112.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_BINGSHENG);
            dos.writeInt(bType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取仙岛状态 (CSPT_SOCIAL_LIUDAO)
     *
     * @param sIndex 仙岛ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_liudao(int sIndex, byte noUse) {

        try {
            // Writes sIndex; the reply fills the ImmortalWindow statics and Param.liudaoList.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_LIUDAO);
            dos.writeInt(sIndex);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取仙桃信息 (CSPT_SOCIAL_XIANTAO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_xiantao(byte noUse) {

        try {
            // No payload; the reply rebuilds the banquet timer and the PeachBanquetWindow statics.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_XIANTAO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取兵神滚动所有消息 (CSPT_SOCIAL_BINGSHENGALLMSG)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_bingshengallmsg(byte noUse) {

        try {
            // No payload; the reply replaces Param.msgList, which the single message push needs to
            // exist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_BINGSHENGALLMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取兵神新添滚动消息 (CSPT_SOCIAL_BINGSHENGADDMSG)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_bingshengaddmsg(byte noUse) {

        try {
            // No payload; the reply appends one message to Param.msgList within its cap of 10.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_BINGSHENGADDMSG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	给军帖召唤 (CSPT_SOCIAL_LIUDAOZHAOHUAN)
     *
     * @param sIndex 仙岛ID
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_liudaozhaohuan(int sIndex, byte noUse) {

        try {
            // Writes sIndex.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_LIUDAOZHAOHUAN);
            dos.writeInt(sIndex);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取仙岛救助信息 (CSPT_SOCIAL_LIUDAOHELP)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_liudaohelp(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_LIUDAOHELP);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	开启仙桃 (CSPT_SOCIAL_XIANTAOCREATE)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_xiantaocreate(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_XIANTAOCREATE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	仙桃救助奖励 (CSPT_SOCIAL_XIANTAOHELP)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_xiantaohelp(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_XIANTAOHELP);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	参加仙桃 (CSPT_SOCIAL_XIANTAOJOIN)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_xiantaojoin(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_XIANTAOJOIN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	仙桃召唤 (CSPT_SOCIAL_XIANTAOZHAOHUAN)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_xiantaozhaohuan(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_XIANTAOZHAOHUAN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }

        return 0;
    }

    /**
     * 类型:	获得联盟boss信息 (CSPT_SOCIAL_GUILDBOSS_INFO_ITEM)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildboss_info_item(byte noUse) {

        try {
            // No payload; the reply fills the FactionBoss statics and reward items.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDBOSS_INFO_ITEM);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获得联盟boss介绍 (CSPT_SOCIAL_GUILDBOSS_FORMATIONID_INFO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildboss_formationid_info(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDBOSS_FORMATIONID_INFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获得联盟boss详细信息 (CSPT_SOCIAL_GUILDBOSS_INFO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildboss_info(byte noUse) {

        try {
            // No payload; the reply opens or updates window 121.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDBOSS_INFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获得联盟boss排名奖励 (CSPT_SOCIAL_GUILDBOSS_REWARD_ITEM)
     *
     * @param rType 奖励类型
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildboss_reward_item(int rType, byte noUse) {

        try {
            // Writes rType.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDBOSS_REWARD_ITEM);
            dos.writeInt(rType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获得联盟boss刷新时间 (CSPT_SOCIAL_GUILDBOSS_DELETETIME)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildboss_deletetime(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDBOSS_DELETETIME);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	申请去打群雄 (CSPT_SOCIAL_GUILDWAR_APPLY)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_apply(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_APPLY);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取群雄列表 (CSPT_SOCIAL_GUILDWAR_LIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_list(byte noUse) {

        try {
            // No payload; the reply replaces Param.fWarlist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_LIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取群雄信息 (CSPT_SOCIAL_GUILDWAR_INFO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_info(byte noUse) {

        try {
            // No payload; the reply refills Param.factionWarObject and opens or refreshes window
            // 139 in mode 0.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_INFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取群雄对战列表 (CSPT_SOCIAL_GUILDWAR_DUIZHANLIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_duizhanlist(byte noUse) {

        try {
            // No payload; the reply replaces one entry of Param.fWarResult by war type.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取群雄对战玩家列表 (CSPT_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_duizhanplayerlist(byte noUse) {

        try {
            // No payload; the reply clears the fight messages and sets the match statics.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取群雄对战log列表 (CSPT_SOCIAL_GUILDWAR_DUIZHANMSGLIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_duizhanmsglist(byte noUse) {

        try {
            // No payload; the reply replaces Param.fWarMsglist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANMSGLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	群雄对战新log (CSPT_SOCIAL_GUILDWAR_DUIZHANMSGADD)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_duizhanmsgadd(byte noUse) {

        try {
            // No payload; the reply appends to Param.fWarMsglist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_DUIZHANMSGADD);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	鼓舞 (CSPT_SOCIAL_GUILDWAR_GUWU)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_guwu(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_GUWU);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	开启群雄 (CSPT_SOCIAL_GUILDWAR_BEGIN)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_begin(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_BEGIN);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	群雄log (CSPT_SOCIAL_GUILDWAR_LOG)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_log(byte noUse) {

        try {
            // No payload; the reply sets FactionWarWindow.loglist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_LOG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	群雄说明 (CSPT_SOCIAL_GUILDWAR_MEMO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_memo(byte noUse) {

        try {
            // No payload; the reply sets the static rule text.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_MEMO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	群雄玩家列表 (CSPT_SOCIAL_GUILDWAR_PLAYERLIST)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildwar_playerlist(byte noUse) {

        try {
            // No payload; the reply opens window 140 only when none is open.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDWAR_PLAYERLIST);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	申请打城门 (CSPT_SOCIAL_CITYWAR_APPLY)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_apply(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_APPLY);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取城门玩家对战 (CSPT_SOCIAL_CITYWAR_PLAYERLIST)
     *
     * @param guildid
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_playerlist(int guildid, byte noUse) {

        try {
            // Writes the guild ID; the reply opens a new window 142.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_PLAYERLIST);
            dos.writeInt(guildid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	开启城门 (CSPT_SOCIAL_CITYWAR_BEGIN)
     *
     * @param menIndex 城门索引
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_begin(int menIndex, byte noUse) {

        try {
            // Writes the gate index.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_BEGIN);
            dos.writeInt(menIndex);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取城门信息 (CSPT_SOCIAL_CITYWAR_INFO)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_info(byte noUse) {

        try {
            // No payload; the reply builds a CifyWarInfo and updates windows 141 and 144.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_INFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	城门鼓舞 (CSPT_SOCIAL_CITYWAR_GUWU)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_guwu(byte noUse) {

        try {
            // No payload; the reply refreshes window 144 and stores the cheer text.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_GUWU);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	城门助战 (CSPT_SOCIAL_CITYWAR_HELP)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_help(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_HELP);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	城门下注 (CSPT_SOCIAL_CITYWAR_DUBO)
     *
     * @param guildid
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_dubo(int guildid, byte noUse) {

        try {
            // Writes the guild ID.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_DUBO);
            dos.writeInt(guildid);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取城门下注胜利奖励 (CSPT_SOCIAL_CITYWAR_DUBOREW)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_citywar_duborew(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_CITYWAR_DUBOREW);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	查看其他玩家 (CSPT_SOCIAL_LOOKPLAYER)
     *
     * @param id
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_lookplayer(int id, byte noUse) {
        try {
            // Writes the player ID; the reply opens a new window 155 with that player's heroes,
            // equipment, skills and messages.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_LOOKPLAYER);
            dos.writeInt(id);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	弹劾帮会 (CSPT_SOCIAL_GUILDACCUSE)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildaccuse(byte noUse) {

        try {
            // No payload.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDACCUSE);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	捐赠功贡 (CSPT_SOCIAL_GUILDDONATE)
     *
     * @param Num
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guilddonate(int Num, byte noUse) {

        try {
            // Writes the amount.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDDONATE);
            dos.writeInt(Num);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	获取科技列表 (CSPT_SOCIAL_GUILDKEJI)
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildkeji(byte noUse) {

        try {
            // No payload; the reply replaces Param.kejilist.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDKEJI);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型:	科技升级 (CSPT_SOCIAL_GUILDKEJIUPGREAD)
     *
     * @param kejiType
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_guildkejiupgread(int kejiType, byte noUse) {

        try {
            // Writes kejiType.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_GUILDKEJIUPGREAD);
            dos.writeInt(kejiType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型: 获取皇城信息
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_huangchenginfo(byte noUse) {

        try {
            // No payload; the reply rebuilds the ImperialCityWarWindow statics and timers.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_HUANGCHENGINFO);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型: 皇城申请
     *
     * @param hType 申请类型
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_huangchengapply(int hType, byte noUse) {

        try {
            // Writes hType.
            DataOutputStream dos = NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_HUANGCHENGAPPLY);
            dos.writeInt(hType);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型: 获取皇城排名列表
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_huangchengranking(byte noUse) {

        try {
            // No payload; the reply replaces Param.imperialRankinglist and opens or updates window
            // 186.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_HUANGCHENGRANKING);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * 类型: 获取皇城log列表
     *
     * @param noUse
     * @return 传送封包消息
     */
    public int sendReplyPacket_social_huangchengfightlog(byte noUse) {

        try {
            // No payload; the reply opens window 154 only when none is open.
            NetManager.getDOS(MessageDos.message_social, MessageDos.CSPT_SOCIAL_HUANGCHENGFIGHTLOG);
            NetManager.getInstance().addPacket();
        } catch (Exception e) {
            DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
        }
        return 0;
    }

    /**
     * One friend or request entry of the friend list reply; its fields are read in declaration
     * order, which is the wire order, and then copied into a SocialObj.
     */
    public static class UST_FRIENDS_LIST_SOCIAL_FRIENDS_LIST {

        public int friendID; // # 好友ID

        public String friendName; // # 好友的名称

        public int level;//#等级

        public int picID;// #好友的图像ID

        public int isOnline; //#好友是否在线

        public int type; // #好友的类型

        /**
         * Passed unchanged to SocialObj.setSos.
         */
        public int sos;

        public String SlaveOwnerName; // #式神的主人

        public int autobacktime; //#自动撤兵时间

        public int safetytime; //#  驻守的剩余时间

        public int flowerNum;//# 送花数量

        public int shengwang;//#声望

        public int arenaRanking;//# 大乱斗排名

        public int fightNum;//# 出战数量

        public String juewei;//# 爵位

        public String lianmeng;//# 联盟名称

        public int zanState;//# 赞的状态
    }

    /**
     * One entry of the other-players reply, read in declaration order; it becomes a SocialObj with
     * type 3.
     */
    public static class UST_OTHERPLAYER_LIST_SOCIAL_OTHER_PLAYERS_LIST {

        public int otherPlayerID; // #其他玩家ID

        public String otherPlayerName; // #其他玩家名字

        public int otherPlayerLv; // #其他玩家等级

        public int otherPlayerIcon; //#其他玩家图标Id

        public int otherPlayerIsOnline;  //# 其他玩家是否在线

        /**
         * Passed unchanged to SocialObj.setSos.
         */
        public int sos;

        public String SlaveOwnerName; // #式神的主人

        public int autobacktime; //#自动撤兵时间

        public int safetytime;  //#  驻守的剩余时间

        public int flowerNum; //#鲜花数量

        public int shengwang; //#声望

        public int arenaRanking;//# 大乱斗排名

        public int fightNum;//# 出战数量

        public String juewei;//# 爵位

        public String lianmeng;//# 联盟名称
    }

    /**
     * One flower ranking entry; the whole list is kept in Param.flowerRankingList.
     */
    public static class UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING {

        public int userID; // #玩家的ID

        public String userName; // #玩家的名字

        public int Num; // #玩家收到鲜花的数量
    }

    /**
     * One imperial fight log entry; the list goes to a newly created window 154.
     */
    public static class UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG {

        public String name; //  #进攻的玩家

        public String targetName; //  #被打的玩家

        public int fightID;  // #战斗id
    }

    /**
     * One imperial ranking entry; the list is kept in Param.imperialRankinglist.
     */
    public static class UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING {

        public String name; // #玩家名称

        public int num; // #拥有的关卡数
    }

    /**
     * One guild tech entry; the list is kept in Param.kejilist.
     */
    public static class UST_KEJILIST_SOCIAL_GUILDKEJI {

        public int kejiType; // #科技类型      

        public String kejiTypeName; // #科技类型的名称

        public String kejiIcon;// #科技图片

        public int level;// #当前等级

        public int addPro;// #增加的属性值

        public int addProNextLevel;// #增加的下级属性值

        public int gongxian;// #升级的功贡数量
    }

    /**
     * One guild member entry; the list goes to windows 112 and 115 when open.
     */
    public static class UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST {

        public int userid; // #ID

        public String name;// #名称

        public int level; // #级别

        public int guildTitle; // #联盟头衔

        public int Gongxian;// #功贡
        public String joinTime;// #加入时间

        public int fightNum;// #战斗力

        public int ranking;// #排名

        public String juewei;// #爵位
    }

    /**
     * One guild list entry, shown by window 111.
     */
    public static class UST_GLIST_SOCIAL_GUILDLIST {

        public int guildid; // #ID

        public String name;// #名称

        public int level;// #等级

        public int ranking; // #序号

        public int memberNum;// #成员数量

        public int memberMaxNum;// #成员Max数量

        public String mainPlayerName; // #名称

        public int state; // #状态
    }

    /**
     * One guild war list entry; the list is kept in Param.fWarlist.
     */
    public static class UST_GLIST_SOCIAL_GUILDWAR_LIST {

        public int guildid; // #ID

        public String name;// #名称

        public String bangzhu;// #帮主

        public int level;// #等级

        public int ranking; // #排名

        public int applyNum;// #报名数量
    }

    /**
     * One banquet message entry; the list is kept in Param.pbRoleList.
     */
    public static class UST_MSGLIST_SOCIAL_XIANTAO {

        public int mType; // #消息类型 	

        public String title; // #以队当前形式拼组

        public String name;// #参战玩家名称

        public int level;// #参战玩家等级

        public int icon;// #参战玩家头像
    }

    /**
     * Holds one message for both the full list and the single push; Param.msgList holds at most 10
     * after a push.
     */
    public static class UST_MSGLIST_SOCIAL_BINGSHENGALLMSG {

        public String bsmsg;// #兵神消息
    }

    /**
     * Holds one fight message; Param.fWarMsglist gains one per push with no limit.
     */
    public static class UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST {

        public String gMsg;// #对战消息
    }

    /**
     * One building record of the building detail reply, merged into the Building whose rolePro
     * user ID equals buildingId.
     */
    public static class UST_BUILDINGLIST_SOCIAL_LOOKUP_FRIEND_ONEBUILDING {

        public int buildingId;// #建筑id
        public String buildingName;// #建筑物等级名称
        public int buildingNameIcon;// #建筑物等级名称 图标
        public String buildingNameAnu;// #建筑物等级名称动画
        public int buildingType;//建筑类型
        public int level;//建筑的等级
        public int buildingStatus;//建筑状态
        public int stateNum;//状态显示数量
        /**
         * Becomes the building's recruit time and, when 0 or more, its countdown.
         */
        public int statePeriod;
        public int x;//x轴
        public int y;//y轴
        public int animationId;//战斗图像动画 
        public String imageId;//战斗图像
        public int buildicon;//60*60 建筑物状态下头像
        public int width;//宽
        public int height;//长	
        public int floorArea;//占地面积
        public byte soldierType1;// 佣兵1
        public int soldierType1Num;//佣兵数量
        public byte soldierType2;//佣兵2
        public int soldierType2Num;//佣兵数量

        public int product1time;//生产 1
        public int product1num;//原材料 1

        public int product2time;//生产 2 
        public int product2num;//原材料 2

        public int product3time;//生产 3 
        public int product3num;//原材料 3

        public int product4time;//生产 4 
        public int product4num;//原材料 4

        public int topcpu1type; // #天赋类型
        public int topcpu1level;//#天赋等级
        public String topcpu1memo;// #天赋描述

        public int topcpu2type;
        public int topcpu2level;
        public String topcpu2memo;

        public int topcpu3type;
        public int topcpu3level;
        public String topcpu3memo;

        public int topcpu4type;
        public int topcpu4level;
        public String topcpu4memo;

        public int fixSilver;//花费的银两
        public int fixWood;//花费的木材
        public int fixCoin;//花费的金币
        public int fixCash;//花费的金额
    }

    /**
     * One soldier placement of the formation reply; type, x and y are single bytes on the wire and
     * the ID is an int.
     */
    public static class UST_SOLDIERLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO {

        public byte type;//兵种
        public int id;//佣兵ID
        public byte x;// x坐标 
        public byte y; // y坐标 
    }

    /**
     * One hero of the formation reply, read in declaration order, with the three type fields as
     * single bytes.
     */
    public static class UST_HERODETAILLIST_SOCIAL_GUILDBOSS_FORMATIONID_INFO {

        public int id; //英雄id
        public String name;// 英雄的名字         
        public byte atkType; // 攻击类型	

        public int atk;// 攻击力                    
        public byte attackType;//攻击兵种类型
        public byte defType;		// 防守类型
        public int def;//防守力

        public int hpCurrent;//当前HP
        public int hp;		// HP

        public int atkDistanceX;//攻击距离
        public int atkDistanceY;//攻击距离
        public int atkSpeed;		// 攻击速度
        public int moveSpeed;// 移动速度					               

        public int needAreaX;//需要长 
        public int needAreaY; //需要宽
        public int skillId1; // 技能id
        public int skillId2; // 技能id
        public int skillId3; // 技能id

        public int beKilledDropoutWood; //被杀死掉落木头
        public int beKilledDropoutWoodOdds;// 被杀死掉落木头的概率                    					               

        public int beKilledDropoutSliver; //被杀死掉落白银，
        public int beKilledDropoutSliverOdds;// 被杀死掉落白银的概率                      			               

        public int AnuId;// 动画Id 
        public String PngId;// 资源Id
        public int iconId;//60*60 建筑物状态下头像
        public int bigiconId;//大头像 

        public int modelWidth;//模型宽
        public int modelHeight;// 模型高

        public int attackframe;// 攻击时的动画帧

        public int hFlyAnuId; // 飞行动画Id
        public int hFlyPngId; // 飞行资源Id
        public int hFlyPngX;// 飞行资源X
        public int hFlyPngY; // 飞行资源Y
        public int hFlyHeight;//高度
        public int hFlySpeed;//速度
        public int hFlyAngle;//角度
        public int pngWidth;// PNG 中单个图片宽度
        public int pngHeight; // PNG 中单个图片高度
        public int herovio;// 暴击几率
        public int herodes;  // 毁坏
        public int herores;  // 反抗
        public int heroten;  // 健壮	
        public int herodod;  // 闪避
        public int herotar;  // 分数
        public int heroang;  // 愤怒
        public int heroColor;  // 显示颜色
    }

    /**
     * One player of the first guild in a match; the second guild uses a separate type of the same
     * shape.
     */
    public static class UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST {

        public String playerName;//#player名字;

        public int playerLevel;//#player level;
    }

    /**
     * One entry of the liudao reply; the list is kept in Param.liudaoList.
     */
    public static class UST_LIUDAOLIST_SOCIAL_LIUDAO {

        public String name; // #玩家名称

        public int icon; // #头像

        public int isJoin;// #是否参加
    }

    /**
     * One reward item of the boss reply, copied into a PackageObject of FactionBoss.rewardItems.
     */
    public static class UST_ITEMLIST_SOCIAL_GUILDBOSS_INFO_ITEM {

        /**
         * Becomes the item type of the PackageObject.
         */
        public int reType;
        public int itemId; // 道具的id

        public String itemName;// 道具的名称
        public int itemIcon; // 道具的图像
        public int itemNum; // 道具的数量
        public int itemtype;
        public int level;
        public int trait;
        public int sellable;
        public int atk;
        public int def;
        public int hp;
        public String itempropertydesc;
        public String itemdesc;
    }

    /**
     * One join applicant, shown by window 114.
     */
    public static class UST_MEMBERCHECK_SOCIAL_CHECKLIST {
        
        public int userid; // #ID

        public String name;// #名称

        public int level; // #级别

        public String sTime; // #申请时间
    }

    /**
     * One gate of the city war info reply; the list goes to windows 141 and 144.
     */
    public static class UST_MENLIST_SOCIAL_CITYWAR_INFO {

        public int menindex;//#城门index

        public String menname;//#城门名称

        public int state;//#城门状态

        public String guildname;//#军队名称

        public String playerName;//#玩家名称

        public int playerlevel;//#玩家level

        public String guildName1;//#军队1名称

        public String targetGuildName;//#目标军队名称

        public int selfwinCount;//#军队1胜利数量

        public int targetwinCount;//#目标胜利数量
    }

    /**
     * One guild war log entry; the list is kept in FactionWarWindow.loglist.
     */
    public static class UST_LOGLIST_SOCIAL_GUILDWAR_LOG {

        public String logType;//#日志类型

        public String guild1name;//#队伍1名称

        public String guild2name;//#队伍2名称

        public int guild1winCount;//#赢的数量

        public int guild2winCount;//#赢的数量

        public int isWin;//# 是否胜利
    }

    /**
     * One message of the view-player reply, passed as read to window 155.
     */
    public static class UST_MSGLIST_SOCIAL_LOOKPLAYER {

        public int id;

        public int fid;

        public String name;//#名字

        public int icon;//#图像 index

        public String desc;//#描述
    }

    /**
     * One equipment entry of the view-player reply, copied into a PackageObject kept in a Vector.
     */
    public static class UST_ITEMLIST_SOCIAL_LOOKPLAYER {

        public int id;// 英雄的Id
        public int equipmentID;//装备ID
        public int itemid;// 装备type id
        public String itemname;// 装备名称
        public int itemlevel;// 装备等级
        public int itemtype;//装备类型
        public int currentIntensify; // 当前的强化数
        public int maxIntensify; // 强化的最大数量
        public String itemdesc;// 描述
        public int atk;// 增加攻击
        public int def;// 增加防守
        public int hp;// 增加HP
        public int fightAtk; // 增加攻击天赋
        public int fightDef; // 增加防守天赋
        public int icon;// 图标
        public int trait;//品质
        public int IntensifyfightAtk; // 强化增加攻击天赋
        public int IntensifyfightDef; // 强化增加防守天赋
        public int upgreadItemIntesifyLevel; // 升级需要的强化级别
    }

    /**
     * One user ID of an approval request; only userid is written by
     * sendReplyPacket_social_guildagreecheck.
     */
    public static class UST_USERIDLIST_SOCIAL_GUILDAGREECHECK {

        public int userid;//#ID
    }

    /**
     * One ranking entry of the boss reply, read as type, index, name and number.
     */
    public static class UST_RANKING_SOCIAL_GUILDBOSS_INFO_ITEM {

        public int reType;
        public int rankingIndex; // #当前排名

        public String playerName;//# 玩家的名字

        public int num;
    }

    /**
     * One pairing row of three names; the list is stored per war type in Param.fWarResult.
     */
    public static class UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST {

        public String name1;//# 联盟名称1        

        public String name2;//# 联盟名称2  

        public String name3;//# 联盟名称3  
    }

    /**
     * One hero of the view-player reply, copied into a Hero's rolePro and keyed by id.
     */
    public static class UST_HEROLIST_SOCIAL_LOOKPLAYER {

        public int id;//英雄的FIndex
        public String name;//英雄的名称
        public int type;//英雄的兵种
        public int level;//当前等级
        public String militaryRank;//军衔
        public int atk;//攻击力
        public int def;//防守力
        public int hp;//体力
        public int fightAtk;//攻击天赋
        public int fightDef;//防守天赋
        public int exp;//当前经验值
        public int upgradeNeedExp;//升所需经验值
        public int AnuId;//动画ID
        public String PngId;//资源ID
        public int iconId;//60*60 建筑物状态下头像
        public int bigiconId;  //大头像
        public int color;
        public int fightNum;//出战武将数量
        public int soldierNum;//佣兵数量
        public int growUp;//成长数值
        public int jobLevel;//居士等级
        public int growUpMax;//最大成长数值                          
        public String jobName;//居士名字

        public int fengguanid; //封官id

        public int herovio;//暴击几率
        public int herodes;//毁坏                        
        public int herores;//反抗                        
        public int heroten;//健壮                        
        public int herodod;//闪避                        
        public int herotar;//分值
        public int atkAdd;//攻击加值
        public int defAdd;//防御加值
        public int hpAdd;//体力加值
        public int fightAtkAdd;//攻击天赋加值
        public int fightDefAdd;//防御天赋加值
        public String desc;//描述
    }

    /**
     * One city war player, shown by window 142.
     */
    public static class UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST {

        public int guildid;//队伍id

        public String guildname;//队伍之名称

        public String name;//玩家的名字

        public int level;//玩家的等级

        public int fightNum;//战斗力
    }

    /**
     * One guild war player, shown by window 140.
     */
    public static class UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST {

        public String name;//玩家名字

        public String title;//军衔

        public int level;//等级
    }

    /**
     * One skill of the view-player reply, passed as read to window 155.
     */
    public static class UST_SKILLLIST_SOCIAL_LOOKPLAYER {

        public int heroid;

        public int boxIndex;

        public int skillId;

        public int skilllevel;

        public int skillType;

        public int skillIcon;//图标信息

        public String skillName;

        public String desc;

        public String nextdesc;//描述下级内容

        public int openlevel;

        public int useState;//使用状态

        public int upgreadMoney; //升级需要的金额

        public int upgreadHeroLevel;//升级需要的英雄等级
    }

    /**
     * One player of the second guild in a match, read as name then level like the first guild's
     * entries.
     */
    public static class UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST {

        public String playerName;//#player名字;

        public int playerLevel;//#player level;
    }
}
