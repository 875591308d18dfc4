/*
 * Displays a five-slot jail panel filled from the shared Param.getInstance().vCachotItemList and
 * the static iCachotCount. For each slot, the constructor builds an icon button, an operate
 * button, a status label at the same spot, and a countdown timer. It then calls
 * updateTopPlayerInfo to fill them, which has to come after addRefreshTimeList because it sets
 * each slot's timer. Clicking an operate button records the slot in CachotArrestWindow.iCachotIdx
 * and, depending on that slot's item, sends one of two NetCombat requests while switching the
 * window manager to its network-loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.CachotInfoItem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class FactionDinnerWindow extends ParentWindow {
    /**
     * These four parallel arrays are indexed by slot 0 to 4. They must keep the same length,
     * because updateTopPlayerInfo indexes all of them inside one loop over bPlayerIconList.length.
     */
    private Button[] bPlayerIconList = new Button[5];
    private Button[] bPlayerOperateList = new Button[5];
    private TextLabel[] tlOperateInfoList = new TextLabel[5];
    private ConutdownTimeItem[] cdRefreshTimerList = new ConutdownTimeItem[5];
    private TextLabel tlCount;
    /**
     * Static count shown in tlCount. It is read only when updateTopPlayerInfo runs, so a new value
     * appears only after another call to that method.
     */
    public static int iCachotCount = 0;

    public FactionDinnerWindow(int idWindow) {
        super(idWindow);
        addComponentUI( new BackGround("dinnerbg",AnimationConfig.FACTION_DINNER_BG_PNG,0,0));
        //==========================================================================================================
        tlCount = new TextLabel(null,424,235,225,180, 0xffffffff,24, 17);
        addComponentUI(tlCount);
        //==========================================================================================================
        addPlayerIconList();
        //==========================================================================================================
        addRefreshTimeList();
        // The timers must already exist here, because this call runs setCdTime on each slot within
        // the list. Swapping it with addRefreshTimeList would reach a null timer.
        updateTopPlayerInfo();
        //==========================================================================================================
        closeButton(1118,14);
        // The window is shown and focused straight from the constructor, so ready() has nothing
        // left to do.
        setCurrentFrameShowWindow(true);
        setFocus(true);
        //==========================================================================================================
        setListener();
        bFullScreen = false;
    }

    public void addPlayerIconList(){
        // Slot i sits at x = 195 + 198*i, so slot 2 is at 591 and slot 4 at 987. Its operate
        // button and status label share a spot 10 px further left at y 480.
        int iX = 195;
        int iY = 340;
        int iW = 198;
        for(int i = 0; i < bPlayerIconList.length; i++){
            bPlayerIconList[i] =  new Button();
            bPlayerIconList[i].setScale(false);
            bPlayerIconList[i].setLocation(new Vec2(i * iW + iX, iY));
            addComponentUI(bPlayerIconList[i]);

            bPlayerOperateList[i] =  new Button();
            bPlayerOperateList[i].setScale(false);
            // The slot index travels as the button's data string and is parsed back in the click
            // handler.
            bPlayerOperateList[i].setData(""+i);
            bPlayerOperateList[i].setLocation(new Vec2(i * iW + iX - 10, 480));
            addComponentUI(bPlayerOperateList[i]);
            bPlayerOperateList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    // This is stored before the bounds check, so a click on a slot past the list
                    // end still updates the shared index.
                    CachotArrestWindow.iCachotIdx = idx;
                    if(idx < Param.getInstance().vCachotItemList.size()) {
                        CachotInfoItem temp = Param.getInstance().vCachotItemList.elementAt(idx);
                        // For an occupied slot (icon > 0), only jType 0 sends the jailyazhainfo
                        // request for the slot, and jTypes 1 and 2 do nothing. An empty slot sends
                        // the jailplayer request instead.
                        if(temp.icon > 0){
                            if(temp.jType == 0) {
                                NetCombat.getInstance().sendReplyPacket_combat_jailyazhainfo(CachotArrestWindow.iCachotIdx, (byte)0);//发抓捕数据请求
                                ManageWindow.getManageWindow().setNetLoad(true);
                            }
                        }else{
                            NetCombat.getInstance().sendReplyPacket_combat_jailplayer((byte)0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                }
            });

            tlOperateInfoList[i] = new TextLabel(null, i * iW + iX - 10, 480, 225,180, 0xffffffff,30, 5);
            addComponentUI(tlOperateInfoList[i]);
        }
    }
    /**
     * Refreshes the count label, then every slot from the shared list. If the list is null, only
     * the count is refreshed.
     */
    public void updateTopPlayerInfo(){
        if(tlCount != null)
            tlCount.setLabelText(""+iCachotCount);
        if(Param.getInstance().vCachotItemList != null) {
            for (int i = 0; i < bPlayerIconList.length; i++) {
                if (i < Param.getInstance().vCachotItemList.size()) {
                    CachotInfoItem temp = Param.getInstance().vCachotItemList.elementAt(i);
                    if(temp.icon > 0) {
                        // The icon image key is the icon number as text; for example, icon 12
                        // selects the key "12".
                        bPlayerIconList[i].setButtonBack("" + temp.icon);
                        // jType 0 enables the operate button with the cachotoperate1/2 images and
                        // hides the status label. jTypes 1 and 2 disable the button and show a
                        // status text instead. Any other jType leaves the button and label as they
                        // were.
                        if(temp.jType == 0) {
                            bPlayerOperateList[i].setFocus(true);
                            tlOperateInfoList[i].setVisiable(false);
                            bPlayerOperateList[i].setButtonBack("cachotoperate1");
                            bPlayerOperateList[i].setButtonPressedEffect("cachotoperate2");
                        }else if(temp.jType == 1) {
                            bPlayerOperateList[i].setFocus(false);
                            tlOperateInfoList[i].setVisiable(true);
                            tlOperateInfoList[i].setLabelText("苦力中");
                        }else if(temp.jType == 2) {
                            bPlayerOperateList[i].setFocus(false);
                            tlOperateInfoList[i].setVisiable(true);
                            tlOperateInfoList[i].setLabelText("乞讨中");
                        }
                    }else{
                        // Empty slot: the button is enabled with the cachotoperate3/4 images, and
                        // clicking it sends the jailplayer request.
                        bPlayerOperateList[i].setFocus(true);
                        bPlayerOperateList[i].setButtonBack("cachotoperate3");
                        bPlayerOperateList[i].setButtonPressedEffect("cachotoperate4");
                        tlOperateInfoList[i].setVisiable(false);
                    }
                    // Every slot within the list gets its countdown, whether it is occupied or
                    // empty.
                    cdRefreshTimerList[i].setCdTime(temp.cdFightTime);
                } else {
                    // Slot past the list end: the status is hidden and the button disabled, while
                    // the icon and timer keep whatever they last showed.
                    tlOperateInfoList[i].setVisiable(false);
                    bPlayerOperateList[i].setFocus(false);
                }
            }
        }
    }

    public void addRefreshTimeList(){
        // Timers sit at x = 252 + 200*i and y 320, so slot 4 is at 1052, slightly above the icons
        // at y 340. They are created with no text.
        int iX = 252;
        int iY = 320;
        int iW = 200;
        for(int i = 0; i < cdRefreshTimerList.length; i++){
            cdRefreshTimerList[i] = new ConutdownTimeItem(null, i * iW + iX, iY);
            addComponentUI(cdRefreshTimerList[i]);
        }
    }
    //***************************************************************************************************************************************************
//                                                按钮响应
//***************************************************************************************************************************************************
    private void closeButton(int iX,int iY){
        // Builds the close button at the given position; its handler calls close().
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

    public void setListener(){

    }
    //***************************************************************************************************************************************************
//                                              重载
//***************************************************************************************************************************************************

    @Override
    public void close() {
        // Removes this window from the Windows singleton by its id. The static iCachotCount and
        // the shared list keep their values for the next window.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public boolean loadResource(int resourceId) {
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
        // Passes the touch to the parent and reports it as handled regardless of the parent's
        // result. The other touch overrides below behave the same way.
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
