/*
 * Shows one page of a mine-capture map with up to 50 fixed slots. Each slot has a clickable mine
 * button, an owner name label, a money counter, a money background and an animated fight marker.
 * The constructor builds every component once. updateMineData then places, shows or hides each
 * slot from Param's shared mine list, and update rechecks owned mines every tenth run count to
 * refresh counters and fight markers. Page buttons only send a network request for the next or
 * previous page. Static fields hold page numbers, the fight countdown and the in-fight flag so
 * they are shared with other code.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.MineItem;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 攻城掠地
 */
public class TakeCityWindows extends ParentWindow {
    private BackGround bg = null;
    private Button bPageBg;//翻页底板
    private Button bDownNextPage;// 下一页
    private Button bUpNextPage;// 上一页
    public TextLabel tlChatMessage = null; //---聊天信息
    private TextLabel tlRefreshTimePompt;
    private TextLabel tlPage;
    public static int iJungong;
    public static int iDissGold;
    public static int iGold;
    public static String strDes;
    public static String strRwRule;
    public static String timeDes;
    public static int iOpenState;
    public static String timeDesc;
    public static int iLoopTime;
    /**
     * maxpage and iPage are 1-based and shown as "iPage/maxpage"; the page buttons only request
     * pages inside 1..maxpage.
     */
    public static int maxpage = 1;
    public static int iPage = 1;
    /**
     * Static, so the seven frames are loaded on the first construction only and then reused by
     * every later instance; each slot's fight marker is given this array.
     */
    public static Bitmap[] guideBitmap = null;
    private Button[] mineList;
    private TextLabel[] tlNameList;
    private AniButton[] mineFightList;
    private Button[] bMoneyBgList;
    private TextLabel[] tlMoneyCountList;
    /**
     * An instance field with no initializer, so it is null at the start of every constructor and
     * is loaded there each time; close drops the reference again.
     */
    private Bitmap bMoneyBg;
    public static int maxTime;
    public static int goldMine1pro;
    public static int goldMine2pro;
    public static int goldMine3pro;
    public static int goldMineCount;
    public static int levelBegin;
    public static int levelEnd;
    /**
     * Shows whatever timer is in the static cdFightTime when the window is constructed; a later
     * reassignment of cdFightTime is not picked up by this item.
     */
    private ConutdownTimeItem cdOpenAndCloseTimerItem;
    public static CountdownTimer cdFightTime;
    /**
     * Reset to false at the start of each updateMineData pass and set true when any listed mine's
     * userid equals VariableUtil.userId.
     */
    public static boolean bInFight;

    /**
     * 攻城掠地
     */
    public TakeCityWindows(int windowID) {
        super(windowID);
        takeCityBgButton(0, 0);// 地图底板
        bFullScreen = false;
        if (guideBitmap == null) {
            guideBitmap = new Bitmap[7];
            for (int i = 0; i < guideBitmap.length; i++) {
                guideBitmap[i] = ResourcesPool.CreatBitmap(0, "takecityfight" + (i + 1), "ui_menu");
            }
        }
        if (bMoneyBg == null) {
            bMoneyBg = ResourcesPool.CreatBitmap(0, "reswarmoneybg", "ui_menu");
        }
        // The bitmaps loaded above must exist first, because each slot receives bMoneyBg and
        // guideBitmap as it is created. tlPage is still null during this updateMineData call, so
        // its page-label step is skipped here.
        this.addMineList();
        this.updateMineData();
        upNextPageTitle(475, 660);// 上一页
        pageBgButton(523 + 84, 663);// 翻页底板
        downuNxtPageTitle(523 + 84 + 88, 660);// 下一页
        // Built from the static page fields, e.g. iPage 2 and maxpage 5 give "2/5".
        tlPage = new TextLabel(iPage + "/" + maxpage, 523 + 110, 658, 295, 40, Color.WHITE, 24, 17);
        this.addComponentUI(tlPage);
        backCityButton(1135 + 35, 20);// 返回主城
        helpButton(1065, 35);// 规则描述
        bg = new BackGround(
                "takecitybg", AnimationConfig.TAKE_CITY_BG_PNG, 0, 0);
        this.addComponentUI(bg);
        tlRefreshTimePompt = new TextLabel(timeDes, 540, 60, 395, 80, Color.YELLOW, 24, 5);
        this.addComponentUI(tlRefreshTimePompt);
        this.cdOpenAndCloseTimerItem = new ConutdownTimeItem(cdFightTime, 725 + 5, 90);
        this.cdOpenAndCloseTimerItem.setTextSize(24);
        this.addComponentUI(cdOpenAndCloseTimerItem);
        textBgButton(0, 640);
        // Starts with no text; setChatMessager fills it from the newest chat message.
        this.tlChatMessage = new TextLabel(null, 123, 682, 360, 25, Color.WHITE, 20, 5);
        this.addComponentUI(this.tlChatMessage);
        setChatMessager();
        bFullScreen = true;
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /**
     * Time the chat label was last set. It stays 0 until a message is shown, so until then update
     * retries setChatMessager on every call.
     */
    private long lUpdateChatMessageTime;

    /**
     * Reads only the last element of Param's chat vector. Messages with child type 6 or message
     * type 12 are skipped and leave the label and timestamp unchanged. A non-empty sender gives
     * "sender:content"; otherwise only the content is shown.
     */
    public void setChatMessager() {
        if (Param.getInstance().vChatMessage != null && Param.getInstance().vChatMessage.size() > 0) {
            ChatMessage cMessage = (ChatMessage) Param.getInstance().vChatMessage.elementAt(Param.getInstance().vChatMessage.size() - 1);
            if (cMessage != null && tlChatMessage != null) {
                if (cMessage.getChildType() != 6 && cMessage.getChatMessageType() != 12) {
                    if (cMessage.getFromName() != null && !cMessage.getFromName().equals(""))
                        tlChatMessage.setLabelText(cMessage.getFromName() + ":" + cMessage.getChatMessageContent());
                    else
                        tlChatMessage.setLabelText(cMessage.getChatMessageContent());
                    lUpdateChatMessageTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Always creates 50 slots whatever the list size; slots past the end of Param's mine list are
     * hidden by updateMineData. Each mine button stores its own index as a string, which its
     * listener parses back.
     */
    public void addMineList() {
        mineList = new Button[50];
        tlNameList = new TextLabel[50];
        mineFightList = new AniButton[50];
        bMoneyBgList = new Button[50];
        tlMoneyCountList = new TextLabel[50];
        for (int i = 0; i < mineList.length; i++) {
            mineList[i] = new Button();
            mineList[i].setData("" + i);
            this.addComponentUI(mineList[i]);
            mineList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // The index is checked against the current list size, since the list may be
                    // shorter than 50 or may change after the buttons were built.
                    idx = Integer.parseInt(strData);
                    if (idx >= 0 && idx < Param.getInstance().mineList.size()) {
                        MineItem info = (MineItem) Param.getInstance().mineList.get(idx);
                        // Opens the info window (id 124) for the mine at that index and makes it
                        // the current frame.
                        MineInfoWindow window = new MineInfoWindow(124, info);
                        Windows.getInstance().addWindows(window);
                        ManageWindow.getManageWindow().setCurrentFrame(window);
                    }
                }
            });
            bMoneyBgList[i] = new Button();
            bMoneyBgList[i].setButtonBack(bMoneyBg);
            this.addComponentUI(bMoneyBgList[i]);
            mineFightList[i] = new AniButton();
            mineFightList[i].setFocus(false);
            mineFightList[i].setIcon("takecityfight", AnimationConfig.TAKE_CITY_FIGHT_PNG, "ui_menu", guideBitmap);
            this.addComponentUI(mineFightList[i]);
        }
        for (int i = 0; i < mineList.length; i++) {
            // Labels start empty at 0,0; updateMineData sets their text and position.
            tlNameList[i] = new TextLabel(null, 0, 0, 1000, 100, Color.WHITE, 24, 17);
            this.addComponentUI(tlNameList[i]);
            tlMoneyCountList[i] = new TextLabel(null, 0, 0, 1000, 100, Color.WHITE, 20, 17);
            this.addComponentUI(tlMoneyCountList[i]);
        }
        this.addComponentUI(bg);
    }

    private int idx = -1;

    /**
     * Chat icon; a click opens a ChatWindow (id 97) on tab 4 and makes it current.
     */
    private void textBgButton(int iX, int iY) {
        Button bCallSend = new Button();
        bCallSend.setScale(false);
        bCallSend.setButtonBack("chaticon1");
        bCallSend.setButtonPressedEffect("chaticon2");
        bCallSend.setLocation(new Vec2(iX, iY));
        bCallSend.setFocus(true);
        this.addComponentUI(bCallSend);
        bCallSend.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                ChatWindow chatWindow = new ChatWindow(97);
                chatWindow.setTab(4);
                Windows.getInstance().addWindows(chatWindow);
                ManageWindow.getManageWindow().setCurrentFrame(chatWindow);
            }
        });
    }

    private void pageBgButton(int iX, int iY) {
        bPageBg = new Button();
        bPageBg.setScale(false);
        bPageBg.setButtonBack("pagebg");
        bPageBg.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bPageBg);
    }

    /**
     * iPage is not changed here; the button sends a request for iPage + 1 and turns on the loading
     * state. On the last page, e.g. iPage 3 of maxpage 3, a click does nothing.
     */
    public void downuNxtPageTitle(int iX, int iY) {// 下一页
        bDownNextPage = new Button();
        bDownNextPage.setScale(false);
        bDownNextPage.setButtonBack("downcity1");
        bDownNextPage.setButtonPressedEffect("downcity2");
        bDownNextPage.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bDownNextPage);
        bDownNextPage.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                if (iPage < maxpage) {
                    NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarinfo(iPage + 1, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

    /**
     * Mirror of the next-page button: it requests iPage - 1 and does nothing on page 1.
     */
    public void upNextPageTitle(int iX, int iY) {// 上一页
        bUpNextPage = new Button();
        bUpNextPage.setScale(false);
        bUpNextPage.setButtonBack("upcity1");
        bUpNextPage.setButtonPressedEffect("upcity2");
        bUpNextPage.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bUpNextPage);
        bUpNextPage.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                if (iPage > 1) {
                    NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarinfo(iPage - 1, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

    private void setListener() {
    }

    private void takeCityBgButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("takecitymap");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
    }

    /**
     * A click opens a FormationWindow (id 128) and makes it current.
     */
    private void formationButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("reswarformation1");
        b.setButtonPressedEffect("reswarformation2");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                FormationWindow fWindow = new FormationWindow(128);
                Windows.getInstance().addWindows(fWindow);
                ManageWindow.getManageWindow().setCurrentFrame(fWindow);
            }
        });
    }

    /**
     * 返回主城
     */
    private void backCityButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("backcity1");
        b.setButtonPressedEffect("backcity2");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // close clears the money bitmap reference and removes this window from Windows.
                close();
            }
        });
    }

    /**
     * 规则描述
     */
    private void helpButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("helpprompt1");
        b.setButtonPressedEffect("helpprompt2");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Requests the rule description from the server and shows the loading state; the
                // window itself shows no rule text here.
                NetCombat.getInstance().sendReplyPacket_combat_minewarrule((byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }

    @Override
    public void ready() {
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int index) {
        return false;
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void close() {//回收窗口
        bMoneyBg = null;
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void hideWindow() {
    }

    @Override
    public void showWindow() {
        super.showWindow();
        // Called after the parent's showWindow so the parent's state is in place first.
        this.reloadCustomList();
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        // Each touch handler delegates to the parent and then reports the event as handled,
        // whatever the parent returned.
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    @Override
    public void update() {
        super.update();
        // Runs on every update, but the per-mine work below only runs when VariableUtil.iRunCount
        // is a multiple of 10. Only mines with state above 0 that have a matching money label are
        // checked.
        if (mineList != null) {
            for (int i = 0; i < mineList.length; i++) {
                if (Param.getInstance().mineList != null && i < Param.getInstance().mineList.size()) {
                    MineItem info = Param.getInstance().mineList.get(i);
                    if (VariableUtil.iRunCount % 10 == 0) {
                        if (info != null) {
                            if (info.state > 0) {
                                if (tlMoneyCountList != null && i < tlMoneyCountList.length) {
                                    // When the mine timer's minute count is above 30, the mine is
                                    // reset to state 0 with no owner or name, and the whole page
                                    // is laid out again.
                                    if (info.cdFightTime.getMinites() > 30) {
                                        info.state = 0;
                                        info.userid = 0;
                                        info.userName = null;
                                        updateMineData();
                                    } else {
                                        // Counter equals remaining milliseconds times ressilver
                                        // divided by 1000, e.g. 12000 ms with ressilver 5 gives
                                        // 60.
                                        if (tlMoneyCountList != null && tlMoneyCountList[i] != null)
                                            tlMoneyCountList[i].setLabelText("" + ((info.cdFightTime.getSurplusMillis() * info.ressilver) / 1000));
                                    }
                                    // The fight marker gets focus only while the mine has an
                                    // owner, this window is the current one and at most 30000 ms
                                    // remain on its timer; otherwise focus is removed.
                                    if (info.userid > 0 && Windows.getInstance().getCurrentWindowID() == windowID) {
                                        if (info.cdFightTime.getSurplusMillis() > 30000) {
                                            if (mineFightList[i].getFocus()) {
                                                mineFightList[i].setFocus(false);
                                            }
                                        } else {
                                            if (!mineFightList[i].getFocus()) {
                                                mineFightList[i].setFocus(true);
                                            }
                                        }
                                    } else {
                                        if (mineFightList[i].getFocus()) {
                                            mineFightList[i].setFocus(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Re-reads the newest chat message at most every 5 seconds after the label was last set.
        if (System.currentTimeMillis() - lUpdateChatMessageTime > 5000) {
            this.setChatMessager();
        }
    }

    /**
     * Re-lays out the slots and rewrites the page label from the static page fields.
     */
    public void updateMineList() {
        this.updateMineData();
        if (tlPage != null) {
            tlPage.setLabelText(iPage + "/" + maxpage);
        }
    }

    /**
     * Unlike update, this does not check Param's mine list for null before calling size on it.
     */
    public void updateMineData() {
        bInFight = false;
        for (int i = 0; i < mineList.length; i++) {
            if (i < Param.getInstance().mineList.size()) {
                MineItem info = (MineItem) Param.getInstance().mineList.get(i);
                if (info != null) {
                    tlNameList[i].setVisiable(true);
                    tlNameList[i].setFocus(true);
                    tlMoneyCountList[i].setFocus(true);
                    bMoneyBgList[i].setVisible(true);
                    mineList[i].setFocus(true);
                    // Same 30000 ms rule as in update, but without the current-window check.
                    if (info.userid > 0) {
                        if (info.cdFightTime.getSurplusMillis() > 30000) {
                            if (mineFightList[i].getFocus()) {
                                mineFightList[i].setFocus(false);
                            }
                        } else {
                            if (!mineFightList[i].getFocus()) {
                                mineFightList[i].setFocus(true);
                            }
                        }
                    } else {
                        if (mineFightList[i].getFocus()) {
                            mineFightList[i].setFocus(false);
                        }
                    }
                    // The background is reloaded only when the button has none or its path differs
                    // from the mine's icon1, so unchanged mines keep their bitmap.
                    if (mineList[i].getButtonBack() == null || !mineList[i].getBackPath().equals("" + info.icon1)) {
                        mineList[i].setButtonBack("" + info.icon1);
                    }
                    // info.y is used as the bottom edge: y 400 with a button height of 120 puts
                    // the button's top at 280.
                    mineList[i].setLocation(new Vec2(info.x, info.y - mineList[i].getHeight()));
                    // The player's own mine gets the name colour 0xff00b0f0 instead of white and
                    // marks the player as in a fight.
                    if (info.userid == VariableUtil.userId) {
                        tlNameList[i].setColor(0xff00b0f0);
                        bInFight = true;
                    } else {
                        tlNameList[i].setColor(Color.WHITE);
                    }
                    tlNameList[i].setLabelText(info.userName);
                    // Name and counter sit 30 px left of the button's horizontal centre, 80 px and
                    // 40 px above info.y.
                    tlNameList[i].setLocationXY(info.x + mineList[i].getWidth() / 2 - 30, info.y - 80);
                    tlMoneyCountList[i].setLocationXY(info.x + mineList[i].getWidth() / 2 - 30, info.y - 40);
                    // The money counter shows only for mines with an owner, using the same
                    // milliseconds-times-ressilver formula as update.
                    if (info.userid > 0) {
                        tlMoneyCountList[i].setVisiable(true);
                        tlMoneyCountList[i].setLabelText("" + ((info.cdFightTime.getSurplusMillis() * info.ressilver) / 1000));
                    } else {
                        tlMoneyCountList[i].setVisiable(false);
                    }
                    // The fight marker sits at the button's horizontal centre, 60 px below its
                    // top.
                    mineFightList[i].setLocation(new Vec2(info.x + mineList[i].getWidth() / 2, info.y - mineList[i].getHeight() + 60));
                    // The money background was made visible above; this final choice leaves it
                    // shown only when state is above 0.
                    if (info.state > 0) {
                        bMoneyBgList[i].setVisible(true);
                    } else {
                        bMoneyBgList[i].setVisible(false);
                    }
                    // Centred under the button and then moved 20 px further left, on the same 40
                    // px line as the counter.
                    bMoneyBgList[i].setLocation(new Vec2(info.x + mineList[i].getWidth() / 2 - bMoneyBgList[i].getWidth() / 2 - 20, info.y - 40));
                }
            } else {
                // Unused slots hide their labels and money background. The mine button and fight
                // marker only lose focus here, with no visibility change.
                tlNameList[i].setVisiable(false);
                tlNameList[i].setFocus(false);
                tlMoneyCountList[i].setVisiable(false);
                bMoneyBgList[i].setVisible(false);
                mineList[i].setFocus(false);
                mineFightList[i].setFocus(false);
            }
        }
        // Skipped on the constructor's first call, because tlPage is created after this method
        // runs there.
        if (tlPage != null) {
            tlPage.setLabelText(iPage + "/" + maxpage);
        }
    }

}
