/*
 * Lists five slots from Param's vCachotItemList, each with an icon, an action button, a status
 * label and a countdown. It also shows a building level and a count taken from iCachotCount. The
 * constructor builds every component first and only then calls updateTopPlayerInfo, which sets
 * each slot's look from its item's isOpen, icon and jType. A slot click stores its index in
 * CachotArrestWindow.iCachotIdx and then sends either sendReplyPacket_combat_jailyazhainfo or
 * sendReplyPacket_combat_jailplayer, depending on the item. The upgrade button replaces this
 * window with a BuildingUpdateWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.CachotInfoItem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CachotWindow extends ParentWindow {

    /**
     * Shown in tlCount each time updateTopPlayerInfo runs. Nothing in this class assigns it, so
     * the value comes from outside the window.
     */
    public static int iCachotCount = 0;

    /**
     * Shows the level of building area 14 and is refreshed by updateBuildingLevel.
     */
    private TextLabel tlBuildingLevel;

    private Button[] bPlayerIconList = new Button[5];
    private Button[] bPlayerOperateList = new Button[5];
    private TextLabel[] tlOperateInfoList = new TextLabel[5];


    /**
     * One countdown per slot, fed from that item's cdFightTime.
     */
    private ConutdownTimeItem[] cdRefreshTimerList = new ConutdownTimeItem[5];

    private TextLabel tlCount;


    public CachotWindow(int idWindow) {
        super(idWindow);

        addComponentUI(new BackGround("cachotbg",
                AnimationConfig.CACHOT_BG_PNG, 0, 0));

        addUpdateComponent();

        tlCount = new TextLabel(null, 424, 235, 225, 180,
                -1, 24, 17);
        addComponentUI(tlCount);


        addPlayerIconList();
        // The timers must exist before the refresh below, because updateTopPlayerInfo sets a
        // countdown on every open slot.
        addRefreshTimeList();
        updateTopPlayerInfo();

        closeButton(1097, 130);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();

        bFullScreen = false;
    }

    public void addUpdateComponent() {

        int iX = 430;
        int iY = 175;

        LvButton(iX, iY);

        // The level text is read once here, and updateBuildingLevel reads it again later.
        tlBuildingLevel = new TextLabel(MajorCityMap.getTargetBuildingAllArea(14).rolePro.getLevel() + "", 475, 173, 225, 180,
                -256, 24, 5);
        addComponentUI(tlBuildingLevel);

        buildingUpdateButton((iX + 105), (iY - 20));

    }

    private void LvButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("lv");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    /**
     * The normal and pressed art use the same image, so pressing the button shows no visual
     * change.
     */
    private void buildingUpdateButton(int iX, int iY) {
        final Button b = new Button();
        b.setScale(false);
        b.setButtonBack("buildingupdate1");
        b.setButtonPressedEffect("buildingupdate1");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Opens the upgrade window with id 43 for the same building area 14, makes it the
                // current frame, and then closes this window.
                BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, MajorCityMap.getTargetBuildingAllArea(14));
                Windows.getInstance().addWindows(rWindow);
                ManageWindow.getManageWindow().setCurrentFrame(rWindow);
                close();
            }
        });
    }

    /**
     * Reads building area 14's level into the label again. It does nothing until
     * addUpdateComponent has created the label.
     */
    public void updateBuildingLevel() {
        if (tlBuildingLevel != null) {
            tlBuildingLevel.setLabelText(MajorCityMap.getTargetBuildingAllArea(14).rolePro.getLevel() + "");
        }
    }


    /**
     * Lays out five columns 198 apart, starting at x = 195. Icons sit at y = 340, while the action
     * buttons and status labels overlap at y = 480, 10 further left. For i = 4 the icon is at x =
     * 987 and the button and label are at x = 977. Each action button's data is its slot index.
     */
    public void addPlayerIconList() {

        int iX = 195;
        int iY = 340;
        int iW = 198;

        for (int i = 0; i < bPlayerIconList.length; i++) {
            bPlayerIconList[i] = new Button();
            bPlayerIconList[i].setScale(false);
            bPlayerIconList[i].setLocation(new Vec2((i * iW + iX), iY));
            addComponentUI(bPlayerIconList[i]);

            bPlayerOperateList[i] = new Button();
            bPlayerOperateList[i].setScale(false);
            bPlayerOperateList[i].setData(i + "");
            bPlayerOperateList[i].setLocation(new Vec2((i * iW + iX - 10), 480));
            addComponentUI(bPlayerOperateList[i]);

            bPlayerOperateList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    // The index is stored before the range check, so it changes even when the slot
                    // lies beyond the list.
                    CachotArrestWindow.iCachotIdx = idx;
                    if (idx < Param.getInstance().vCachotItemList.size()) {

                        CachotInfoItem temp = Param.getInstance().vCachotItemList.elementAt(idx);
                        // An item with an icon sends the info request only when jType is 0; for
                        // jType 1 or 2 nothing is sent. An item without an icon sends the
                        // player-list request instead.
                        if (temp.icon > 0) {
                            if (temp.jType == 0) {
                                NetCombat.getInstance().sendReplyPacket_combat_jailyazhainfo(CachotArrestWindow.iCachotIdx, (byte) 0);
                                ManageWindow.getManageWindow().setNetLoad(true);
                            }
                        } else {
                            // 打开 副本界面
                            NetCombat.getInstance().sendReplyPacket_combat_jailplayer((byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                }
            });

            tlOperateInfoList[i] = new TextLabel(null, (i * iW + iX - 10), 480, 225, 180,
                    -1, 30, 5);
            addComponentUI(tlOperateInfoList[i]);
        }

    }


    /**
     * Redraws the count and every slot from vCachotItemList. When the list is null, only the count
     * is updated.
     */
    public void updateTopPlayerInfo() {


        if (tlCount != null) {
            tlCount.setLabelText(iCachotCount + "");
        }

        if (Param.getInstance().vCachotItemList != null) {
            for (int i = 0; i < bPlayerIconList.length; i++) {
                if (i < Param.getInstance().vCachotItemList.size()) {
                    CachotInfoItem temp = Param.getInstance().vCachotItemList.elementAt(i);
                    // isOpen greater than 0 makes the slot usable. Otherwise the slot only shows
                    // its level requirement.
                    if (temp.isOpen > 0) {
                        if (temp.icon > 0) {
                            // The icon bitmap is built from the item's icon number within the prop
                            // group.
                            Bitmap icon = ResourcesPool.CreatBitmap(2, temp.icon + "", "prop");
                            bPlayerIconList[i].setButtonBack(icon);

                            // jType 0 keeps the button active with cachotoperate1 art and hides
                            // the status label. jType 1 or 2 removes the button's focus and shows
                            // a status text instead.
                            if (temp.jType == 0) {
                                bPlayerOperateList[i].setFocus(true);
                                tlOperateInfoList[i].setVisiable(false);
                                bPlayerOperateList[i].setButtonBack("cachotoperate1");
                                bPlayerOperateList[i].setButtonPressedEffect("cachotoperate2");
                            } else if (temp.jType == 1) {
                                bPlayerOperateList[i].setFocus(false);
                                tlOperateInfoList[i].setVisiable(true);
                                tlOperateInfoList[i].setLabelText("苦力中");
                            } else if (temp.jType == 2) {
                                bPlayerOperateList[i].setFocus(false);
                                tlOperateInfoList[i].setVisiable(true);
                                tlOperateInfoList[i].setLabelText("乞讨中");
                            }

                        } else {
                            // With no icon, the icon is cleared and the button stays active with
                            // cachotoperate3 art, so a click sends the player-list request.
                            bPlayerIconList[i].setButtonBackNull();
                            bPlayerOperateList[i].setFocus(true);
                            bPlayerOperateList[i].setButtonBack("cachotoperate3");
                            bPlayerOperateList[i].setButtonPressedEffect("cachotoperate4");
                            tlOperateInfoList[i].setVisiable(false);
                        }

                        // The countdown is set whether or not the slot has an icon, but it is
                        // never set for unopened slots.
                        cdRefreshTimerList[i].setCdTime(temp.cdFightTime);

                    } else { // 未开启
                        bPlayerOperateList[i].setFocus(false);
                        tlOperateInfoList[i].setVisiable(true);
                        // For example, openLevel 30 produces the text 30级开启.
                        tlOperateInfoList[i].setLabelText(temp.openLevel + "级开启");
                    }

                } else {
                    // Slots beyond the end of the list hide their label and lose focus.
                    tlOperateInfoList[i].setVisiable(false);
                    bPlayerOperateList[i].setFocus(false);
                }
            }
        }

    }


    /**
     * Countdowns are spaced 195 apart starting at x = 252, at y = 320, so slot 4's timer sits at x
     * = 1032, 20 pixels above the icon row.
     */
    public void addRefreshTimeList() {
        int iX = 252;
        int iY = 320;
        int iW = 195;

        for (int i = 0; i < cdRefreshTimerList.length; i++) {
            cdRefreshTimerList[i] = new ConutdownTimeItem(null, (i * iW + iX), iY);
            addComponentUI(cdRefreshTimerList[i]);
        }
    }


    /**
     * Close button, which removes this window by its id.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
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
    public boolean loadResource(int id) {
        return false;
    }

    @Override
    public boolean paint(Canvas g) {
        return false;
    }

    @Override
    public void onClick() {

    }

    public void setListener() {

    }

    @Override
    public void close() {
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void hideWindow() {

    }

    /**
     * Each touch handler passes the event to the parent and then returns true, whatever the parent
     * returned.
     */
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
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
}
