/*
 * Shows a non-fullscreen window with three buttons that each send a flower request for the player
 * passed in, plus labels with the current reputation, money and gold read from Param. Each button
 * carries its index as data, which selects the flower count to send, and every send sets
 * ManageWindow's network-load flag. updateGiveFlowerData can be called again to refresh the three
 * labels from Param.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class GiveFlowerWindow extends ParentWindow {
    /**
     * Flower counts by button index: button 0 sends 1, button 1 sends 9 and button 2 sends 99.
     */
    private int[] flowerCountList = {1, 9, 99};
    private int idPlayer;
    public TextLabel tlGameMoney = null;
    public TextLabel tlMoney = null;
    public TextLabel tlRuption = null;
    private Button[] titleButton = new Button[3];

    /**
     * The labels are created before updateGiveFlowerData runs, since it writes to all three; they
     * sit 180 pixels apart from x 160.
     */
    public GiveFlowerWindow(int idWindow, int idPlayer) {
        super(idWindow);
        this.idPlayer = idPlayer;
        bgButton(100, 140);
        addTitleList();
        this.tlRuption = new TextLabel((String) null, 160, 287, 295, 40, -1, 18, 5);
        addComponentUI(this.tlRuption);
        this.tlGameMoney = new TextLabel((String) null, 340, 287, 295, 40, -1, 18, 5);
        addComponentUI(this.tlGameMoney);
        this.tlMoney = new TextLabel((String) null, 520, 287, 295, 40, -1, 18, 5);
        addComponentUI(this.tlMoney);
        updateGiveFlowerData();
        closeButton(670, 120);
        this.bFullScreen = false;
    }

    public void updateGiveFlowerData() {
        this.tlRuption.setLabelText("声望：" + Param.getInstance().majorCityInformation.getReputation());
        this.tlGameMoney.setLabelText("银两：" + Param.getInstance().majorCityInformation.getMoney());
        this.tlMoney.setLabelText("元宝：" + Param.getInstance().majorCityInformation.getGold());
    }

    /**
     * Buttons are 200 pixels apart from x 148, so button 2 sits at (548, 240).
     */
    public void addTitleList() {
        int iX = 148;
        int iY = 240;
        int iW = 200;
        for (int i = 0; i < this.titleButton.length; i++) {
            this.titleButton[i] = new Button();
            this.titleButton[i].setButtonBack("zengsong0");
            this.titleButton[i].setButtonPressedEffect("zengsong1");
            this.titleButton[i].setScale(false);
            this.titleButton[i].setLocation(new Vec2((i * iW) + iX, iY));
            this.titleButton[i].setData("" + i);
            addComponentUI(this.titleButton[i]);
            this.titleButton[i].addOnClickListener(new ButtonListener() {
                public void buttonOnClickAction(int ButtonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    // The bounds check drops any index that has no matching count.
                    if (idx >= 0 && idx < GiveFlowerWindow.this.flowerCountList.length) {
                        NetSocial.getInstance().sendReplyPacket_social_sendflower(GiveFlowerWindow.this.idPlayer, GiveFlowerWindow.this.flowerCountList[idx], (byte) 0);
                        ManageWindow.getManageWindow().setNetLoad(true);
                    }
                }
            });
        }
    }

    /**
     * Close control; its listener removes the window registered under ID 101 from Windows.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            public void buttonOnClickAction(int ButtonID, String strData) {
                Windows.getInstance().removeWindows(101);
            }
        });
    }

    private void bgButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("songxianhua");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    public boolean loadResource(int resourceId) {
        return false;
    }

    public void onClick() {
    }

    /**
     * Makes this window the shown current frame when ready() is called, whereas GetRewardWindow
     * does this in its constructor.
     */
    public void ready() {
        setCurrentFrameShowWindow(true);
    }

    /**
     * Each touch handler forwards the event to ParentWindow and returns true, whatever the parent
     * returned.
     */
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    public boolean paint(Canvas canvas) {
        return false;
    }

    public void close() {
        Windows.getInstance().removeWindows(this.windowID);
    }

    public void hideWindow() {
    }

    public void showWindow() {
        super.showWindow();
    }

    public int getResourceCount() {
        return 0;
    }
}
