/*
 * Shows the ring-task reward choice for one Task as three claim tiers side by side. Each tier has
 * a cost label plus experience and silver figures scaled by tier, and there is also a close
 * button. Pressing a tier closes this window, sends the completion request with tier number idx+1,
 * turns on the net-loading flag and removes window 15.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.Task;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 环任务领取奖励窗口
 */
public class RingTaskRewardWindow extends ParentWindow{

    /**
     * Supplies the gold costs and base rewards; buyButton reads it during construction, so it must
     * be non-null.
     */
    private Task task;
    public RingTaskRewardWindow(int idWindow,Task task){
        super(idWindow);
        this.task = task;
        addComponentUI(new BackGround("rtgetreward", AnimationConfig.RING_GET_REWARD_BG_PNG, 105, 125));
        buyButton();
        closeButton(660, 100);

        bFullScreen = false;
    }

    /**
     * Buttons are spaced 195 apart at x 160, 355 and 550 with y 295, using images rtgt1 to rtgt3
     * and pressed images ertgt1 to ertgt3.
     */
    private void buyButton(){
        Button bGetList[] = null;
        int iX = 160;
        int iY = 295;
        int iW = 195;

        // 领取按钮
        bGetList = new Button[3];
        for(int i = 0; i < bGetList.length; i++){
            bGetList[i] = new Button();
            bGetList[i].setScale(false);
            bGetList[i].setButtonBack("rtgt" + (i + 1));
            bGetList[i].setButtonPressedEffect("ertgt" + (i + 1));
            bGetList[i].setLocation(new Vec2(i*iW+iX,iY));
            bGetList[i].setData("" + i);
            addComponentUI(bGetList[i]);

            bGetList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    if(idx >= 0){
                        // Order on click: close this window, send tier idx+1 (so index 0 sends 1),
                        // set net loading, then remove window 15 as well.
                        close();

                        // 发送选择的奖励档位  1：免费领取  2、3：花费元宝领取
                        NetTask.getInstance().sendReplyPacket_task_tasks_huan_complete(idx+1,(byte)0);

                        ManageWindow.getManageWindow().setNetLoad(true);

                        Windows.getInstance().removeWindows(15);


                    }
                }
            });
        }

        // 领取所需元宝说明
        TextLabel tlNeedGold[] = new TextLabel[3];
        for(int i = 0; i < tlNeedGold.length; i++){
            // Cost labels sit 37 to the right of each button, at x 197, 392 and 587 with y 325.
            tlNeedGold[i] = new TextLabel(null,i*iW+iX + 37,325,375,50, DrawBase.listColors[14],14, 17);
            addComponentUI(tlNeedGold[i]);
            if(i == 0){
                tlNeedGold[i].setLabelText("免费领取");
            }else if(i == 1){
                // Tier 1 shows getGold1 and tier 2 shows getGold2; tier 0 is labelled free.
                tlNeedGold[i].setLabelText("花费元宝：" + task.getGold1());
            }else if(i == 2){
                tlNeedGold[i].setLabelText("花费元宝：" + task.getGold2());
            }
        }

        // Shifts the origin for the reward rows: experience at y 195 and silver at y 215.
        iX = 130;
        iY = 195;
        TextLabel tExp[] = new TextLabel[3];        // 经验
        for(int i = 0; i < tExp.length; i++){
            tExp[i] = new TextLabel(null,i*iW + iX,iY, 375,50,-3097316,16,5);
            addComponentUI(tExp[i]);
            // Scales base experience by tier+1, so a base of 100 shows 100, 200 and 300.
            tExp[i].setLabelText("武将经验：" + task.getRewardExp()*(i+1));
        }

        TextLabel tlMoney[] = new TextLabel[3];         // 银两
        for(int i = 0; i < tlMoney.length; i++){
            tlMoney[i] = new TextLabel(null, iX + i*iW, 215, 375, 50, -3097316, 16, 5);
            addComponentUI(tlMoney[i]);
            // Silver uses the same tier+1 scaling as experience.
            tlMoney[i].setLabelText("获得银两：" + task.getRewardcoin()*(i+1));
        }
    }

    /**
     * Its click runs close(), which removes only this window by windowID.
     */
    private void closeButton(int iX,int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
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
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int paramInt) {
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
            setCurrentFrameShowWindow(true);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler forwards to the parent and returns true no matter what the parent
        // returns.
        super.onTouchEventDown(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event,mouseX,mouseY);
        return true;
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
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void hideWindow() {

    }
}
