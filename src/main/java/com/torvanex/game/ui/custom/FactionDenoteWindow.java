/*
 * Shows a small dialog in which the player picks how many units to donate and sees the personal
 * and faction contribution that amount would earn. The constructor receives the per-unit rates and
 * builds a background, a prompt label and a count label. It then wires four step buttons, a donate
 * button and a cancel button. Each step handler changes the shared iDenoteCount and rebuilds both
 * labels from it, so the labels match the last click. Donating sends the current count to the
 * server and switches the window manager into its network-loading state, but the window stays
 * open; the cancel button removes it.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

//***************************************************************************************************************************************************
//                                              属性
//***************************************************************************************************************************************************

public class FactionDenoteWindow extends ParentWindow{
    /**
     * Personal contribution earned per donated unit. The prompt shows this times iDenoteCount, and
     * it stays fixed for the life of the window.
     */
    private int iPrivateDenote = 0; // 个人贡献数量
    /**
     * Faction contribution earned per donated unit, multiplied the same way as iPrivateDenote.
     */
    private int iFactionDenote = 0; // 联盟贡献数量
    /**
     * Units the player will donate. It starts at 1, and the remove handlers clamp it back to 1
     * when a step would take it lower; the add handlers have no upper bound.
     */
    private int iDenoteCount = 1; // 默认捐献1
    /**
     * Shows the bare count at x 635, between the remove buttons (x 362 and 464) and the add
     * buttons (x 705 and 810).
     */
    private TextLabel tlDenoteCount;
    /**
     * Shows the full sentence with the donated amount and both contribution totals; every step
     * handler rebuilds it.
     */
    private TextLabel tlDenotePrompt;

    //***************************************************************************************************************************************************
//                                              接口
//***************************************************************************************************************************************************
    public FactionDenoteWindow(int idWindow, int iPrivate, int iFaction) {
        super(idWindow);
        // The rates must be stored before the first prompt is built below, because the prompt
        // multiplies them by the count. With rates 5 and 3 and the starting count of 1, it reads 1
        // unit, 5 personal and 3 faction.
        iPrivateDenote = iPrivate;
        iFactionDenote = iFaction;
        addComponentUI( new BackGround("denotebg",AnimationConfig.FACTION_DENOTE_BG_PNG,0,0));
        //============================================================================================================
        StringBuffer sb = new StringBuffer();
        sb.append("捐献"); sb.append(iDenoteCount); sb.append("元宝,可获得"); sb.append(iDenoteCount * iPrivateDenote);
        sb.append("个人贡献和"); sb.append(iDenoteCount * iFactionDenote); sb.append("联盟贡献");
        tlDenotePrompt = new TextLabel(sb.toString(),345,260,610,160,0xffffffff,30, 5);
        addComponentUI(tlDenotePrompt);
        //============================================================================================================
        tlDenoteCount = new TextLabel("" + iDenoteCount,635,388,610,160,0xffffffff,24, 17);
        addComponentUI(tlDenoteCount);
        //============================================================================================================
        removeTenButton(362,388);
        removeOneButton(464,388);
        addTenButton(705,388);
        addOneButton(810,388);
        denoteButton(420,470);
        closeButton(730,470);
        //============================================================================================================
        bFullScreen = false;
    }
    //***************************************************************************************************************************************************
//                                              私有
//***************************************************************************************************************************************************
    private void addTenButton(int iX, int iY){
        // Builds the +10 step button at the given position and registers it as a window component
        // before attaching its click handler.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addten1");
        b.setButtonPressedEffect("addten2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Adds 10 with no cap, then rewrites both labels from the new count. With rates 5
                // and 3, a count of 1 becomes 11 and the prompt shows 55 and 33.
                iDenoteCount += 10;
                if(tlDenoteCount != null)
                    tlDenoteCount.setLabelText("" + iDenoteCount);
                StringBuffer sb = new StringBuffer();
                sb.append("捐献"); sb.append(iDenoteCount); sb.append("元宝,可获得"); sb.append(iDenoteCount * iPrivateDenote);
                sb.append("个人贡献和"); sb.append(iDenoteCount * iFactionDenote); sb.append("军团贡献");
                if(tlDenotePrompt != null)
                    tlDenotePrompt.setLabelText(sb.toString());
            }
        });
    }
    private void addOneButton(int iX, int iY){
        // Same as addTenButton but steps up by 1, so a count of 11 becomes 12 and, with rates 5
        // and 3, the prompt shows 60 and 36.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addone1");
        b.setButtonPressedEffect("addone2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                iDenoteCount += 1;
                if(tlDenoteCount != null)
                    tlDenoteCount.setLabelText("" + iDenoteCount);
                StringBuffer sb = new StringBuffer();
                sb.append("捐献"); sb.append(iDenoteCount); sb.append("元宝,可获得"); sb.append(iDenoteCount * iPrivateDenote);
                sb.append("个人贡献和"); sb.append(iDenoteCount * iFactionDenote); sb.append("军团贡献");
                if(tlDenotePrompt != null)
                    tlDenotePrompt.setLabelText(sb.toString());
            }
        });
    }
    private void removeTenButton(int iX, int iY){
        // Builds the -10 step button; its handler lowers the count and then applies the floor of
        // 1.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("removeten1");
        b.setButtonPressedEffect("removeten2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                iDenoteCount -= 10;
                // Floor check: from a count of 4, subtracting 10 gives -6, which becomes 1. The
                // count therefore never goes below one unit.
                if(iDenoteCount < 1)
                    iDenoteCount = 1;
                if(tlDenoteCount != null)
                    tlDenoteCount.setLabelText("" + iDenoteCount);
                StringBuffer sb = new StringBuffer();
                sb.append("捐献"); sb.append(iDenoteCount); sb.append("元宝,可获得"); sb.append(iDenoteCount * iPrivateDenote);
                sb.append("个人贡献和"); sb.append(iDenoteCount * iFactionDenote); sb.append("军团贡献");
                if(tlDenotePrompt != null)
                    tlDenotePrompt.setLabelText(sb.toString());
            }
        });
    }
    private void removeOneButton(int iX, int iY){
        // Builds the -1 step button with the same floor of 1. At a count of 1, a click leaves it
        // at 1 but still rewrites both labels.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("removeone1");
        b.setButtonPressedEffect("removeone2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                iDenoteCount -= 1;
                if(iDenoteCount < 1)
                    iDenoteCount = 1;
                if(tlDenoteCount != null)
                    tlDenoteCount.setLabelText("" + iDenoteCount);
                StringBuffer sb = new StringBuffer();
                sb.append("捐献"); sb.append(iDenoteCount); sb.append("元宝,可获得"); sb.append(iDenoteCount * iPrivateDenote);
                sb.append("个人贡献和"); sb.append(iDenoteCount * iFactionDenote); sb.append("军团贡献");
                if(tlDenotePrompt != null)
                    tlDenotePrompt.setLabelText(sb.toString());
            }
        });
    }
    private void closeButton(int iX, int iY){
        // Builds the cancel button; its handler calls close(), which unregisters this window by
        // its id.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("denotecancel1");
        b.setButtonPressedEffect("denotecancel2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }
    private void denoteButton(int iX, int iY){
        // Builds the donate button. The handler sends the current iDenoteCount with a zero byte
        // flag, then turns on the manager's network-loading state.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("denote1");
        b.setButtonPressedEffect("denote2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Neither the count nor the window is reset here, so another click sends the same
                // amount again.
                NetSocial.getInstance().sendReplyPacket_social_guilddonate(iDenoteCount, (byte)0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }

    //***************************************************************************************************************************************************
//                                              公有
//***************************************************************************************************************************************************
    public void updateFriendData(int id){

    }
    //***************************************************************************************************************************************************
//                                              实现
//***************************************************************************************************************************************************
    @Override
    public void update() {
        super.update();
    }

    @Override
    public boolean loadResource(int resourceId) {
        // Loads nothing and returns false, consistent with getResourceCount reporting 0.
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
        // Marks the window to be shown in the current frame once it is ready.
        setCurrentFrameShowWindow(true);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Passes the touch to the parent, then returns true whatever the parent returned,
        // reporting the event as handled. The move, pointer-down and up overrides below do the
        // same.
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
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void close() {
        // Removes this window from the Windows singleton by its id. The cancel button is the only
        // caller shown here.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        // Showing is delegated to the parent, while hideWindow is left empty.
        super.showWindow();
    }

    @Override
    public int getResourceCount() {
        return 0;
    }
}
