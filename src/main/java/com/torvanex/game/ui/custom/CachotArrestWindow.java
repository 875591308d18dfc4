/*
 * Shows up to eight players from Param's playerList in a grid of four columns and two rows, and
 * lets the user pick one for the slot held in iCachotIdx. The constructor builds every cell's icon
 * button, action button and two labels, then fills them once through updateTopPlayerInfo. Pressing
 * a cell's action button closes the window, sends a jail-handle request with the slot index and
 * that player's id, and turns on the network loading state. The refresh button instead requests a
 * new player list and leaves the window open.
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
 * 缉拿副本界面
 */
public class CachotArrestWindow extends ParentWindow {

    /**
     * Index of the slot picked in CachotWindow, which stores it before opening a follow-up
     * request. It is read here and by CachotPressWindow as the first argument of
     * sendReplyPacket_combat_jailhandle. Being static, it outlives any one window and starts at 0.
     */
    public static int iCachotIdx = 0;


    /**
     * Eight cells, where index j is column j % 4 and row j / 4, in the same order as playerList.
     */
    private TextLabel[] tlFightCountList = new TextLabel[8];
    private TextLabel[] tlPlayerNameList = new TextLabel[8];
    private Button[] bPlayerIconList = new Button[8];
    private Button[] bPlayerOperateList = new Button[8];


    public CachotArrestWindow(int idWindow) {
        super(idWindow);


        addComponentUI(new BackGround("cachotplayerbg",
                AnimationConfig.CACHOT_ARREST_BG_PNG, 0, 0));


        // These two calls must run before updateTopPlayerInfo, because it writes into the cells
        // they create.
        addPlayerIconList();
        addPlayerFightCount();
        updateTopPlayerInfo();

        refreshPlayerButton(552, 595);
        closeButton(980, 20);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();

        bFullScreen = false;
    }

    /**
     * Places a fight-count label and a name label in each cell. For j = 5 (column 1, row 1) the
     * count label lands at x = 173 + 347 = 520 and y = 265 + 88 = 353. The name label sits 23 to
     * the right and 137 down, at (543, 490). The labels start empty, and updateTopPlayerInfo
     * supplies their text.
     */
    public void addPlayerFightCount() {
        int iX = 347;
        int iY = 88;
        int iW = 173;
        int iH = 265;

        for (int j = 0; j < tlFightCountList.length; j++) {

            tlFightCountList[j] = new TextLabel(null, ((j % 4) * iW + iX),
                    ((j / 4) * iH + iY), 225, 180,
                    -1, 24, 5);
            addComponentUI(tlFightCountList[j]);
            tlPlayerNameList[j] = new TextLabel(null, ((j % 4) * iW + iX + 23),
                    ((j / 4) * iH + iY + 137), 225, 180,
                    -1, 26, 17);
            addComponentUI(tlPlayerNameList[j]);

        }

    }


    /**
     * Creates one icon button and one action button per cell, with a row step of 255 instead of
     * the 265 the labels use. For i = 5 the icon is at (491, 390) and the action button is 8 left
     * and 142 down, at (483, 532). Each action button stores its cell index as data, so the shared
     * listener code can tell which cell was pressed.
     */
    public void addPlayerIconList() {

        int iX = 318;
        int iY = 135;
        int iW = 173;
        int iH = 255;

        for (int i = 0; i < bPlayerIconList.length; i++) {
            bPlayerIconList[i] = new Button();
            bPlayerIconList[i].setScale(false);
            bPlayerIconList[i].setLocation(new Vec2(((i % 4) * iW + iX), ((i / 4) * iH + iY)));
            addComponentUI(bPlayerIconList[i]);

            bPlayerOperateList[i] = new Button();
            bPlayerOperateList[i].setScale(false);
            bPlayerOperateList[i].setData(i + "");
            bPlayerOperateList[i].setButtonBack("cachotoperate3");
            bPlayerOperateList[i].setButtonPressedEffect("cachotoperate4");
            bPlayerOperateList[i].setLocation(new Vec2(((i % 4) * iW + iX - 8), ((i / 4) * iH + iY + 142)));
            addComponentUI(bPlayerOperateList[i]);

            bPlayerOperateList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // The index is used only if playerList has that many entries, so a click on an
                    // empty cell does nothing.
                    int idx = Integer.parseInt(strData);
                    if (idx < Param.getInstance().playerList.size()) {
                        NetCombat.UST_PLAYERLIST_COMBAT_JAILPLAYER p = Param.getInstance()
                                .playerList.get(idx);
                        if (p != null) {
                            close();
                            // Sends 0 as the second argument, where CachotPressWindow sends 1, and
                            // passes the player's id rather than the cell index.
                            NetCombat.getInstance().sendReplyPacket_combat_jailhandle(iCachotIdx, 0, p.playerid, (byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                }
            });

        }

    }


    /**
     * Copies the fight count, name and icon name from each playerList entry into the matching
     * cell. It does nothing when the list is null, and cells past the end of the list are left
     * untouched.
     */
    public void updateTopPlayerInfo() {
        if (Param.getInstance().playerList != null) {
            for (int i = 0; i < bPlayerIconList.length; i++) {
                if (i < Param.getInstance().playerList.size()) {
                    NetCombat.UST_PLAYERLIST_COMBAT_JAILPLAYER p = Param.getInstance()
                            .playerList.get(i);
                    tlFightCountList[i].setLabelText(p.fightNum + "");
                    tlPlayerNameList[i].setLabelText(p.playername);

                    // 设置 icon
                    bPlayerIconList[i].setButtonBack(p.icon + "");
                }
            }
        }
    }


    /**
     * Adds the refresh button. Pressing it sends the same player-list request that CachotWindow
     * sends for a slot with no icon, and this window stays open.
     */
    private void refreshPlayerButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("refreshcachotplayer1");
        b.setButtonPressedEffect("refreshcachotplayer2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                NetCombat.getInstance().sendReplyPacket_combat_jailplayer((byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }

    /**
     * Close button, which removes this window by its id and sends nothing.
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
