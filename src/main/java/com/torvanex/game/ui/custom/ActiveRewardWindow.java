/*
 * Pop-up window that shows the player's action points and lets them claim an action-point reward.
 * The constructor lays out a background, the claim button, an icon button carrying the current
 * value, a title label, and a description taken from the major-city information in Param. Clicking
 * claim closes the window, sends the reward request and turns on the network-loading state. The
 * touch handlers forward each event to ParentWindow and report it as consumed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 行动力回复界面
 */
public class ActiveRewardWindow extends ParentWindow {

    private Button bGetReward;

    public ActiveRewardWindow(int idWindow) {
        super(idWindow);
        bFullScreen = false;
        addComponentUI(new BackGround("activerewardbg",
                AnimationConfig.ACTIVE_REWARD_BG_PNG, 0, 0));
        bRetroactive(555,478);
        int iY = 265;
        // This icon button only displays the current action-point value; no click listener is
        // attached to it.
        Button b = new Button();
        b.setScale(false);
        b.setLocation(new Vec2(565, iY));
        addComponentUI(b);
        Bitmap bIcon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");

        b.setIcon(bIcon);

        b.setButtonBack("rheadbg1");

        // The value is read once here, and nothing in this window refreshes it afterward.
        b.setNum(Param.getInstance().majorCityInformation.getMoveNumValue());

        addComponentUI(new TextLabel("行动力", 622 , 385 , 460 , 80 , 0xffffffff, 24 , 0x00000011) );

        addComponentUI(new TextLabel(Param.getInstance().majorCityInformation.getMoveNumDes(), 620 , 430 , 1200 , 80 , 0xffffff00, 18 , 0x00000011) );


        setCurrentFrameShowWindow(true);

        setFocus(true);
        setListener();
    }

    /**
     * 初始化领取奖励按钮
     */
    private void bRetroactive(int iX, int iY){
        bGetReward = new Button();
        bGetReward.setScale(false);
        bGetReward.setButtonBack("gettaskreward1");
        bGetReward.setButtonPressedEffect("gettaskreward1");
        bGetReward.setLocation(new Vec2(iX, iY));
        addComponentUI(bGetReward);

        bGetReward.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // The window is removed before the request goes out; the loading flag then covers
                // the wait for the server's reply.
                close();
                NetSystem.getInstance().sendReplyPacket_system_movenumreward( (byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }

    /**
     * Builds a close button with normal and pressed images at the given point. Its click only
     * removes the window.
     */
    private void closeButton(int iX, int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX,iY));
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

    /**
     * Draws nothing of its own and returns false.
     */
    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void close() {
        // Removal goes by this window's id in the global window list. No request is sent and no
        // state changes on close.
        Windows.getInstance().removeWindows(windowID);


    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float corX, float corY) {

        // Each touch handler passes the event to ParentWindow, then returns true whatever the
        // parent returned.
        super.onTouchEventDown(event, corX, corY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float corX, float corY) {

        super.onTouchEventMove(event, corX, corY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float corX,
                                           float corY) {

        super.onTouchEventPointerDown(event, corX, corY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float corX, float corY) {

        super.onTouchEventUp(event, corX, corY);
        return true;
    }

    public void setListener() {

    }
}
