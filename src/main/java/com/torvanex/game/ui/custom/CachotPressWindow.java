/*
 * Shows two text rows from Param's yazhaList, each with a choice button, and sends the chosen
 * option for the slot stored in CachotArrestWindow.iCachotIdx. The labels are filled only once, in
 * the constructor, so yazhaList must already hold its entries when the window is built. Pressing a
 * choice closes the window and sends a jail-handle request with second argument 1 and choice
 * number 1 or 2. It then turns on the network loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 押送副本界面
 */
public class CachotPressWindow extends ParentWindow {


    /**
     * One description row and one choice button per entry. Both arrays have two cells.
     */
    private TextLabel[] tlPlayerNameList = new TextLabel[2];
    private Button[] bPlayerOperateList = new Button[2];


    public CachotPressWindow(int idWindow) {
        super(idWindow);

        addComponentUI(new BackGround("cachotpressbg",
                AnimationConfig.CACHOT_PRESS_BG_PNG, 0, 0));


        addPlayerIconList();
        addPlayerFightCount();


        closeButton(935, 130);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();

        bFullScreen = false;
    }

    /**
     * Creates each description label at x = 355, stepping 65 down from y = 250, so the rows sit at
     * y = 250 and y = 315. Text is set immediately from yazhaList when the list exists and has an
     * entry for that row; otherwise the label stays empty.
     */
    public void addPlayerFightCount() {
        int iX = 355;
        int iY = 250;
        int iH = 65;

        for (int j = 0; j < tlPlayerNameList.length; j++) {
            tlPlayerNameList[j] = new TextLabel(null, iX,
                    (j * iH + iY), 625, 180,
                    -1, 24, 5);
            addComponentUI(tlPlayerNameList[j]);
            if (Param.getInstance().yazhaList != null) {
                if (j < Param.getInstance().yazhaList.size()) {
                    NetCombat.UST_YAZHALIST_COMBAT_JAILYAZHAINFO t = Param.getInstance().yazhaList.get(j);
                    tlPlayerNameList[j].setLabelText(t.desc);
                }
            }

        }

    }


    /**
     * Places the choice buttons at x = 830, with rows at y = 240 and y = 305, 10 above their
     * labels. A button's data is i + 1, so the first button sends 1 and the second sends 2. The
     * art names use i + 3, giving suffixes 3 and 4.
     */
    public void addPlayerIconList() {

        int iX = 830;
        int iY = 240;
        int iH = 65;

        for (int i = 0; i < bPlayerOperateList.length; i++) {
            bPlayerOperateList[i] = new Button();
            bPlayerOperateList[i].setScale(false);
            bPlayerOperateList[i].setData((i + 1) + "");
            bPlayerOperateList[i].setButtonBack("cachotplayerpress" + (i + 3));
            bPlayerOperateList[i].setButtonPressedEffect("pcachotplayerpress" + (i + 3));
            bPlayerOperateList[i].setLocation(new Vec2(iX, ((i) * iH + iY)));
            addComponentUI(bPlayerOperateList[i]);

            bPlayerOperateList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // Unlike the arrest window, there is no size check here, because the value
                    // sent comes from the button data rather than from a list lookup.
                    close();
                    int idx = Integer.parseInt(strData);
                    // The slot index is the static value that CachotWindow set before this window
                    // was opened.
                    NetCombat.getInstance().sendReplyPacket_combat_jailhandle(CachotArrestWindow.iCachotIdx, 1, idx, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            });

        }

    }


    /**
     * Close button, which removes this window by its id without sending any request.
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
     * The touch handlers delegate to the parent and return true in every case.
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
