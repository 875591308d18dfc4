/*
 * Shows three slots, each with a reputation figure, a gold figure and a button that sends a
 * numbered social request. It also shows a hero level and experience line and a scrolling list of
 * messages taken from Param's msgList. Displayed numbers come from public static fields, read once
 * in the constructor and again each time updateHeaven runs, so those fields must be set before
 * either. The message list is filled only by setFightResultList, and closing removes the window
 * from Windows by its id.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 兵神界面*
 */
public class BbshenWindow extends ParentWindow {

    public static int level;
    /**
     * Static and shared by every instance. addMoney and updateHeaven read indexes 0 to 2, so
     * reputation and gold must each hold at least three entries.
     */
    public static int[] reputation = new int[3];
    public static int[] gold = new int[3];
    public static int iHeroLevel;
    public static int iHeroExp;
    public static int iHeroMaxExp;
    private BackGround bg;
    private Button[] bLightList;
    private ChatMessageItem guiFightResultList = null;
    private TextLabel tlHeroLevel;
    private TextLabel tlHeroExp;
    private TextLabel[] tlGetRenownMoney;
    private TextLabel[] tlDismissMoney;

    public BbshenWindow(int idWindow) {
        super(idWindow);
        bLightList = new Button[3];
        tlGetRenownMoney = new TextLabel[3];
        tlDismissMoney = new TextLabel[3];
        bg = new BackGround("bbshen", AnimationConfig.BBSHEN_BG_PNG, 0, 0);
        addComponentUI(bg);
        if (guiFightResultList == null) {
            guiFightResultList = new ChatMessageItem();
            // One rectangle from (300,60) to (800,255) serves as both the list's location and its
            // eye rect, and auto scroll is turned on.
            RectF rect = new RectF(300, 60, 800, 255);
            guiFightResultList.setLocationXY(rect);
            guiFightResultList.setEyeRect(rect);
            guiFightResultList.setmMode(1);
            guiFightResultList.setAutoScroll(true);
            guiFightResultList.setFocus(true);
            addComponentUI(guiFightResultList);
        }
        tlHeroLevel = new TextLabel(iHeroLevel + "", 100, 282, 225, 180, 0xFFD0BD1C, 16, 5);
        addComponentUI(tlHeroLevel);
        tlHeroExp = new TextLabel(iHeroExp + "/" + iHeroMaxExp, 180, 302, 225, 180, 0xFFD0BD1C, 16, 17);
        addComponentUI(tlHeroExp);
        addMoney();
        lightButton();
        setFightResultList();
        closeButton(750, 5);
        // The show and focus flags are set here in the constructor; ready() below does nothing.
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
        this.bFullScreen = false;
    }

    public void addMoney() {
        int iX = 230;
        int iY = 350;
        int iW = 240;
        // Column i sits at x 230 + 240*i, giving 230, 470 and 710. The reputation label is at y
        // 350 and the gold label at y 380.
        for (int i = 0; i < tlGetRenownMoney.length; i++) {
            tlGetRenownMoney[i] = new TextLabel(reputation[i] + "", iX + iW * i, iY, 225, 180,
                    0xFFD0BD1C, 16, 17);
            addComponentUI(tlGetRenownMoney[i]);
            tlDismissMoney[i] = new TextLabel(gold[i] + "", iX + iW * i, 380, 225, 180, 0xFFD0BD1C,
                    16, 17);
            addComponentUI(tlDismissMoney[i]);
        }
    }

    public void setFightResultList() {
        // With a null or empty msgList nothing is replaced, so a list set earlier stays shown.
        if (Param.getInstance().msgList == null || Param.getInstance().msgList.size() <= 0) {
            return;
        }
        // Builds one ItemsMenu per message, in msgList order, with only describe filled from
        // bsmsg. The whole array then replaces the list's items.
        ItemsMenu[] systemMailItemList = new ItemsMenu[Param.getInstance().msgList.size()];
        for (int i = 0; i < systemMailItemList.length; i++) {
            systemMailItemList[i] = new ItemsMenu();
            NetSocial.UST_MSGLIST_SOCIAL_BINGSHENGALLMSG cMessage = Param.getInstance().msgList
                    .get(i);
            systemMailItemList[i].describe = cMessage.bsmsg;
        }
        guiFightResultList.setItemsMenuArray(systemMailItemList);
    }

    private void lightButton() {
        int iX = 150;
        int iY = 410;
        int iW = 240;
        for (int i = 0; i < bLightList.length; i++) {
            bLightList[i] = new Button();
            bLightList[i].setButtonBack("shangxiang0");
            bLightList[i].setButtonPressedEffect("shangxiang1");
            bLightList[i].setScale(false);
            // The buttons sit at x 150, 390 and 630 on y 410. Each carries its index as text data,
            // which the listener parses back.
            bLightList[i].setLocation(new Vec2(iX + i * iW, iY));
            bLightList[i].setData(i + "");
            addComponentUI(bLightList[i]);
            bLightList[i].addOnClickListener(new ButtonListener() {

                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    if (idx < bLightList.length) {
                        // Slot indexes 0..2 go out as 1..3, so the middle button sends 2; the net
                        // load flag is set after sending.
                        NetSocial.getInstance().sendReplyPacket_social_bingsheng(idx + 1, (byte) 0);
                        ManageWindow.getManageWindow().setNetLoad(true);
                    }
                }

            });
        }
    }

    public void updateHeaven() {
        // Refreshes every label from the static fields. The label arrays have no null checks, so
        // this must run after the constructor has filled them.
        for (int i = 0; i < tlGetRenownMoney.length; i++) {
            tlGetRenownMoney[i].setLabelText(reputation[i] + "");
        }
        for (int i = 0; i < tlDismissMoney.length; i++) {
            tlDismissMoney[i].setLabelText(gold[i] + "");
        }
        if (tlHeroLevel != null) {
            tlHeroLevel.setLabelText(iHeroLevel + "");
        }
        if (tlHeroExp != null) {
            tlHeroExp.setLabelText(iHeroExp + "/" + iHeroMaxExp);
        }
    }

    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        // Uses the X image with no pressed effect, placed at (750,5).
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                BbshenWindow.this.close();
            }

        });
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    public void setListener() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {

    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void close() {
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Passes the touch to the base class and returns true whatever it returned; Move,
        // PointerDown and Up below do the same.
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

    @Override
    public void update() {
        super.update();
    }

}
