/*
 * Shows a 3×3 grid of training slots backed by Param.getInstance().trainBoxList, together with a
 * building-level label and an upgrade button. The constructor builds every widget first and then
 * calls updateTrainListData, which sets each slot's focus flags from the list. An idle slot shows
 * its train button, which opens a hero-choice window, or a dialog when no heroes exist. A slot
 * whose cooldown is running shows its countdown and speed-up controls; speed-up confirms a cost
 * and sends a network request. The speed-up listener and its confirm callback share the field
 * idxAddSpeed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.role.Building;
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

public class HeroTrainWindow extends ParentWindow {

    /**
     * Five parallel button arrays plus the countdown array, all sized 9. Index i in each array
     * belongs to slot i, which is shown for trainBoxList entry i.
     */
    private Button[] bTrainBoxBgList = new Button[9];
    private Button[] bTrainBox = new Button[9];
    private Button[] bCuttimePrompt = new Button[9];
    private Button[] bCuttimeBg = new Button[9];
    private Button[] bAddSpeed = new Button[9];
    private ConutdownTimeItem[] cdTimeItem = new ConutdownTimeItem[9];
    private TextLabel tfHeroName = null;
    /**
     * Shared static value that appears in the next-unlock label text; this class only reads it.
     */
    public static int iNextLevel;
    private Building targetBuilding;
    private TextLabel tlBuildingLevel;

    /**
     * Order matters here: the slot arrays and tfHeroName must exist before updateTrainListData
     * runs, because that method calls setFocus on every slot element and moves the label.
     */
    public HeroTrainWindow(int idWindow, Building targetBuilding) {
        super(idWindow);
        this.targetBuilding = targetBuilding;
        this.bFullScreen = false;
        BackGround bg = new BackGround("herotrainbg", AnimationConfig.HERO_TRAIN_BG_PNG, 0, 0);
        addComponentUI(bg);
        addUpdateComponent();

        addHeroButtonList();
        tfHeroName = new TextLabel(null, 800, 207, 150, 80, 0xFFF6D80A, 24, 17);
        addComponentUI(tfHeroName);
        updateTrainListData();

        closeButton(1105, 10);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /**
     * The level text comes from the building returned by getTargetBuildingAllArea(13), not from
     * the targetBuilding argument.
     */
    public void addUpdateComponent() {
        int iX = 465;
        int iY = 72;
        LvButton(iX,iY);
        tlBuildingLevel = new TextLabel("" + MajorCityMap.getTargetBuildingAllArea(13).rolePro.getLevel(), 510, 70, 225, 180, 0xFFFFFF00, 24, 5);
        addComponentUI(tlBuildingLevel);
        buildingUpdateButton(570,52);
    }

    private void LvButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("lv");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    private void buildingUpdateButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("buildingupdate1");
        b.setButtonPressedEffect("buildingupdate1");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Opens window id 43 for the same area-13 building and registers it with Windows.
                // It then makes that window the current frame before this window removes itself.
                BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, MajorCityMap.getTargetBuildingAllArea(13));
                com.torvanex.game.ui.system.Windows.getInstance().addWindows(rWindow);
                ManageWindow.getManageWindow().setCurrentFrame(rWindow);
                close();
            }
        });
    }

    //更新等级
    public void updateBuildingLevel(){
        // The label is only assigned inside addUpdateComponent, so the guard covers a call made
        // before that has run.
        if (tlBuildingLevel!=null){
            tlBuildingLevel.setLabelText("" + MajorCityMap.getTargetBuildingAllArea(13).rolePro.getLevel());
        }
    }

    /**
     * Slot i sits at column i%3 and row i/3, with its origin at (175,160) and a stride of 335 by
     * 160. For example, slot 4 is at (510,320), and its sub-widgets are placed at fixed offsets
     * from that point.
     */
    private void addHeroButtonList() {
        int iX = 175;
        int iY = 160;
        int iW = 335;
        int iH = 160;

        for (int i = 0; i < bTrainBoxBgList.length; i++) {
            bTrainBoxBgList[i] = new Button();
            bTrainBoxBgList[i].setScale(false);
            bTrainBoxBgList[i].setLocation(new Vec2(iX + (i % 3) * iW, iY + (i / 3) * iH));
            bTrainBoxBgList[i].setButtonBack("herotrainboxbg");
            addComponentUI(bTrainBoxBgList[i]);

            bTrainBox[i] = new Button();
            bTrainBox[i].setScale(false);
            bTrainBox[i].setLocation(new Vec2(iX + (i % 3) * iW + 70, iY + (i / 3) * iH + 60));
            bTrainBox[i].setButtonBack("train1");
            bTrainBox[i].setButtonPressedEffect("train2");
            // The slot number is stored as text and parsed back in the listener, so one listener
            // class serves all nine slots.
            bTrainBox[i].setData("" + i);
            addComponentUI(bTrainBox[i]);

            bTrainBox[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // Taps on a slot at or beyond the list size are ignored.
                    int idx = Integer.parseInt(strData);
                    if (Param.getInstance().trainBoxList == null
                            || Param.getInstance().trainBoxList.isEmpty()
                            || idx >= Param.getInstance().trainBoxList.size()) {
                        return;
                    }

                    RecruitBox bBox = Param.getInstance().trainBoxList.get(idx);

                    if (ResourceQueueManager.getInstance().getHeroList() == null
                            || ResourceQueueManager.getInstance().getHeroList().isEmpty()) {
                        PopDialog.showDialog("没有武将，请在酒馆中招募武将。");
                    } else {
                        // The box's own index, not its grid position, is passed to the hero-choice
                        // window (id 51).
                        HeroChooseWindow hcWindow = new HeroChooseWindow(51, bBox.index);
                        com.torvanex.game.ui.system.Windows.getInstance().addWindows(hcWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
                    }
                }
            });

            bCuttimePrompt[i] = new Button();
            bCuttimePrompt[i].setScale(false);
            bCuttimePrompt[i].setLocation(new Vec2(iX + (i % 3) * iW + 40, iY + (i / 3) * iH + 50));
            bCuttimePrompt[i].setButtonBack("cuttimeprompt");
            addComponentUI(bCuttimePrompt[i]);

            bCuttimeBg[i] = new Button();
            bCuttimeBg[i].setScale(false);
            bCuttimeBg[i].setLocation(new Vec2(iX + (i % 3) * iW + 15, iY + (i / 3) * iH + 90));
            bCuttimeBg[i].setButtonBack("cuttimebg");
            addComponentUI(bCuttimeBg[i]);

            bAddSpeed[i] = new Button();
            bAddSpeed[i].setScale(false);
            bAddSpeed[i].setLocation(new Vec2(iX + (i % 3) * iW + 165, iY + (i / 3) * iH + 80));
            bAddSpeed[i].setButtonBack("addspeed1");
            bAddSpeed[i].setButtonPressedEffect("addspeed2");
            bAddSpeed[i].setData("" + i);
            addComponentUI(bAddSpeed[i]);

            bAddSpeed[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // The field first holds the slot position and is then replaced by bBox.index.
                    // The confirm callback reads the field when it fires, so the most recent
                    // speed-up tap decides which box is sent.
                    idxAddSpeed = Integer.parseInt(strData);

                    RecruitBox bBox = null;
                    if (Param.getInstance().trainBoxList != null
                            && !Param.getInstance().trainBoxList.isEmpty()
                            && idxAddSpeed < Param.getInstance().trainBoxList.size()) {
                        bBox = Param.getInstance().trainBoxList.get(idxAddSpeed);
                    }

                    if (bBox != null) {
                        idxAddSpeed = bBox.index;
                        // Remaining time is cut down to whole minutes, divided by overMoney and
                        // raised to at least 1, and the dialog shows that value plus 1. For
                        // example, 125 min with overMoney 60 gives 2, shown as 3; 30 min gives 0,
                        // raised to 1 and shown as 2.
                        int iMinute = (int) (bBox.cdTime.getSurplusMillis() / 1000 / 60);
                        int iDisscussGold = iMinute / bBox.overMoney;
                        if (iDisscussGold < 1) {
                            iDisscussGold = 1;
                        }
                        PopDialog.showDialog("加速需要消耗" + (iDisscussGold + 1) + "元宝。是否继续？")
                                .addOnClickListener(new ButtonListener() {
                            @Override
                            public void buttonOnClickAction(int buttonID, String strData) {
                                ManageWindow.getManageWindow().setNetLoad(true);
                                // Sends the box index with -1 and mode 3; the network load flag
                                // is raised first so the UI waits for the reply.
                                NetBuilding.getInstance().sendReplyPacket_building_drill_train(idxAddSpeed,
                                        -1, 3, (byte) 0x00);
                            }
                        });
                    }
                }
            });

            // A countdown display is created for each slot with no initial data;
            // updateTrainListData gives it the box's cdTime.
            cdTimeItem[i] = new ConutdownTimeItem(null, iX + (i % 3) * iW + 85, iY + (i / 3) * iH + 118);
            addComponentUI(cdTimeItem[i]);
        }
    }

    /**
     * Written by the speed-up click and read later by the dialog's confirm callback.
     */
    private int idxAddSpeed;

    /**
     * Does nothing while the list is null. For each slot inside the list, the background gets
     * focus. A running cooldown focuses the countdown widgets and unfocuses the train button; a
     * null box or an expired cooldown does the reverse. Slots past the list end have every widget
     * unfocused.
     */
    public void updateTrainListData() {
        if (Param.getInstance().trainBoxList == null) {
            return;
        }
        for (int i = 0; i < bTrainBoxBgList.length; i++) {
            if (i < Param.getInstance().trainBoxList.size()) {
                bTrainBoxBgList[i].setFocus(true);

                RecruitBox bBox = Param.getInstance().trainBoxList.get(i);
                if (bBox != null && bBox.cdTime.getSurplusMillis() > 0) {
                    bTrainBox[i].setFocus(false);
                    bCuttimePrompt[i].setFocus(true);
                    bCuttimeBg[i].setFocus(true);
                    bAddSpeed[i].setFocus(true);

                    cdTimeItem[i].setFocus(true);
                    cdTimeItem[i].setCdTime(bBox.cdTime);
                } else {
                    bTrainBox[i].setFocus(true);
                    bCuttimePrompt[i].setFocus(false);
                    bCuttimeBg[i].setFocus(false);
                    bAddSpeed[i].setFocus(false);
                    cdTimeItem[i].setFocus(false);
                }
            } else {
                bTrainBoxBgList[i].setFocus(false);
                bTrainBox[i].setFocus(false);
                bCuttimePrompt[i].setFocus(false);
                bCuttimeBg[i].setFocus(false);
                bAddSpeed[i].setFocus(false);
                cdTimeItem[i].setFocus(false);
            }
        }

        // When 1 to 8 boxes exist, the first unused slot (index iLen) shows its background and the
        // unlock label. For example, iLen 4 puts the label at (175+335+154, 160+160+77) =
        // (664,397). An empty or full list skips this, so the label keeps its old position and
        // text.
        int iLen = Param.getInstance().trainBoxList.size();

        if (iLen < bTrainBoxBgList.length && iLen > 0) {
            int iX = 175;
            int iY = 160;
            int iW = 335;
            int iH = 160;
            int iNextOpenX = iX + (iLen % 3) * iW + 99 + 55;
            int iNextOpenY = iY + (iLen / 3) * iH + 74 + 3;

            bTrainBoxBgList[iLen].setFocus(true);
            if (tfHeroName != null) {
                tfHeroName.setLocationXY(iNextOpenX, iNextOpenY);
                // The label reads as an unlock-at-lord-level message built from iNextLevel.
                tfHeroName.setLabelText("君主" + iNextLevel + "级开启");
            }
        }
    }

    /**
     * Places the close button at (1105,10); pressing it removes the window.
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

    public void setListener() {

    }

    @Override
    public void close() {
        // Removes this window from the Windows registry by its windowID.
        com.torvanex.game.ui.system.Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public boolean loadResource(int paramInt) {
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void ready() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler forwards to the parent and then returns true whatever the parent
        // returned, so the event counts as handled.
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
