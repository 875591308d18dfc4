/*
 * Popup listing up to eight icon buttons for area 9 when iType is 0, or area 10 otherwise, fetched
 * from ResourceQueueManager. updateIconList sets each button's images, position and data to an
 * icon id and rebuilds vIconId in the same order. paint and update use vIconId to draw and advance
 * matching prompt animations from Param's iconAnimationList at the same grid cells. Tapping a
 * button passes its icon id to MajorCityMap.operateButton. A touch-up the parent does not handle
 * closes the popup, and showWindow aims a guide pointer at the button matching the current guide
 * step.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 * 二级图标窗口，按类型显示区域9或区域10的图标
 */
public class IconTwoLevelWindow extends ParentWindow {
    /**
     * Icons are laid out in columns of four: button i goes to column i/4 and row i%4.
     */
    private Button[] bIconList = new Button[8];
    /**
     * Icon ids currently shown, in button order, so position i here matches button i and its
     * animation cell.
     */
    private Vector<Integer> vIconId = new Vector<>();
    Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = null;
    private int iType;

    /**
     * Background frame is 1 - iType, so type 0 gets frame 1 and type 1 gets frame 0. A negative
     * type skips the frame but still selects area 10.
     */
    public IconTwoLevelWindow(int idWindow,int iType) {
        super(idWindow);
        this.iType = iType;
        this.bFullScreen = false;
        BackGround bg = new BackGround("icontwolevelbg", AnimationConfig.ICON_TWO_LEVEL_BG_PNG, 0, 0);
        if (iType >= 0) {
            bg.setAnimation(1 - iType);
        }
        addComponentUI(bg);
        if (iType == 0){
            vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(9,true);
        }else{
            vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(10,true);
        }
         if (vIconHorizon != null) {
            if (vIconHorizon.size() > 4) {
            }
            for (int i = 0; i < bIconList.length; i++) {
                bIconList[i] = new Button();
                bIconList[i].setScale(false);
                addComponentUI(bIconList[i]);
                bIconList[i].addOnClickListener(new ButtonListener() {
                    @Override
                    public void buttonOnClickAction(int buttonID, String strData) {
                        // strData is the icon id written by updateIconList, not a button position.
                        int idx = Integer.parseInt(strData);
                        MajorCityMap window = Windows.getInstance().getMajorCityMap();
                        if (window != null) {
                            window.operateButton(idx);
                        }
                        }

                });
            }
        }
        // Runs even when no buttons were created; updateIconList returns early when the area
        // list is null.
        updateIconList();
        setScale(90, 560);
        setMasking(false);
        setQuickClose(true);
        setListener();
    }

    /**
     * Re-fetches the area list on every call. The x origin is 115 when more than four icons need
     * two columns, else 160. For example, icon 5 of 6 sits at (200,275).
     */
    public void updateIconList() {
        if (iType == 0){
            vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(9,true);
        }else{
            vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(10,true);
        }
        if (vIconHorizon == null) {
            return;
        }
        int iX;
        if (vIconHorizon.size() > 4) {
            iX = 115;
        } else {
            iX = 160;
        }
        int iY = 190;
        int iW = 85;
        int iH = 85;
        // Cleared before the loop so the id list never keeps entries from an earlier, longer list.
        vIconId.removeAllElements();
        for (int i = 0; i < bIconList.length; i++) {
            if (vIconHorizon != null && i < vIconHorizon.size()) {
                bIconList[i].setFocus(true);
                bIconList[i].setButtonBack("" + vIconHorizon.get(i).iconID);
                // The pressed image name is the icon id plus one.
                bIconList[i].setButtonPressedEffect("" + (vIconHorizon.get(i).iconID + 1));
                bIconList[i].setLocation(new Vec2(iX + (i / 4) * iW, iY + (i % 4) * iH));
                bIconList[i].setData("" + vIconHorizon.get(i).iconID);
                vIconId.add(vIconHorizon.get(i).iconID);
            } else {
                bIconList[i].setFocus(false);
            }
            if (vIconHorizon != null && i < vIconHorizon.size()) {
                if (vIconHorizon.get(i).iconID == 10000017) {
                }
            }
        }
    }

    /**
     * Adds a button at the given point whose click closes the popup.
     */
    public void cancelButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("gamenoticeknow1");
        b.setButtonPressedEffect("gamenoticeknow2");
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

    /**
     * Uses the same column and row math as the buttons, but with y origin 290, plus 40 on x and
     * minus 10 on y. For example, icon 0 with four or fewer icons draws at (200,280). It returns
     * true in both branches.
     */
    @Override
    public boolean paint(Canvas canvas) {
        if (vIconHorizon != null) {
            int iX;
            if (vIconHorizon.size() > 4) {
                iX = 115;
            } else {
                iX = 160;
            }
            int iY = 290;
            int iW = 85;
            int iH = 85;

            for (int i = 0; i < vIconId.size(); i++) {
                int idx = vIconId.elementAt(i);
                // Scans the whole animation list for each shown id, and every matching entry with
                // a sprite is drawn.
                for (int j = 0; j < Param.getInstance().iconAnimationList.size(); j++) {
                    IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(j);
                    if (iconInfo != null && iconInfo.iIconId == idx) {
                        if (iconInfo.spPropmt != null) {
                            iconInfo.spPropmt.drawAnimation(canvas, iX + (i / 4) * iW + 40, iY + (i % 4) * iH - 10);
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Advances the same matching prompt animations that paint draws, so they move between frames.
     */
    @Override
    public void update() {
        super.update();
        if (vIconHorizon != null) {
            if (vIconHorizon.size() > 4) {
            }
            for (int i = 0; i < vIconId.size(); i++) {
                int idx = vIconId.elementAt(i);
                for (int j = 0; j < Param.getInstance().iconAnimationList.size(); j++) {
                    IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(j);
                    if (iconInfo != null && iconInfo.iIconId == idx) {
                        if (iconInfo.spPropmt != null) {
                            iconInfo.spPropmt.update();
                        }
                    }
                }
            }
        }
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
    public void onTouch(MotionEvent event) {
        super.onTouch(event);
    }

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
        // When the parent reports the touch-up as unhandled, the popup closes; otherwise it stays
        // open.
        boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
        if (!bool) {
            close();
        }
        return true;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
        // Marks this window to show in the current frame once it is ready.
        setCurrentFrameShowWindow(true);
    }

    @Override
    public void close() {
        com.torvanex.game.ui.system.Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        // The guide block runs only when the guide step targets this window and its pageindex is
        // at least 10000001. In that case the pageindex is compared with button data, which holds
        // icon ids.
        super.showWindow();
        //设置新手指引
        if (ManageWindow.guideStep != null
                && guideAnimation != null
                && ManageWindow.guideStep.windowID == windowID
                && ManageWindow.guideStep.pageindex >= 10000001) {
            if (Windows.getInstance().getMajorCityMap() != null) {
                for (int i = 0; i < bIconList.length; i++) {
                    Button b = bIconList[i];

                    // Buttons with no data are skipped before the match test.
                    if (b != null && b.getData() == null) {
                        continue;
                    }

                    if (b != null && b.getData() != null
                            && b.getData().equals("" + ManageWindow.guideStep.pageindex)) {
                        // When no button matches, lx and ly keep whatever values the guide step
                        // already had.
                        ManageWindow.guideStep.lx = b.getLocationX();
                        ManageWindow.guideStep.ly = b.getLocationY();

                        break;
                    }
                }
            }

            // Treats the target as an 85-pixel square. For example, lx 115 and ly 190 give rx 200
            // and ry 275; icon 1 then points at (242,275) and icon 3 at (200,232).
            ManageWindow.guideStep.rx = ManageWindow.guideStep.lx + 85;
            ManageWindow.guideStep.ry = ManageWindow.guideStep.ly + 85;

            if (ManageWindow.guideStep.icon == 1) {
                ManageWindow.guideStep.x = ManageWindow.guideStep.rx + ((ManageWindow.guideStep.rx - ManageWindow.guideStep.lx) >> 1);
                ManageWindow.guideStep.y = ManageWindow.guideStep.ry;
            } else if (ManageWindow.guideStep.icon == 2) {
                ManageWindow.guideStep.x = ManageWindow.guideStep.rx + ((ManageWindow.guideStep.rx - ManageWindow.guideStep.lx) >> 1);
                ManageWindow.guideStep.y = ManageWindow.guideStep.ly;
            } else if (ManageWindow.guideStep.icon == 3) {
                ManageWindow.guideStep.x = ManageWindow.guideStep.rx;
                ManageWindow.guideStep.y = ManageWindow.guideStep.ly + ((ManageWindow.guideStep.ry - ManageWindow.guideStep.ly) >> 1);
            } else if (ManageWindow.guideStep.icon == 4) {
                ManageWindow.guideStep.x = ManageWindow.guideStep.lx;
                ManageWindow.guideStep.y = ManageWindow.guideStep.ly + ((ManageWindow.guideStep.ry - ManageWindow.guideStep.ly) >> 1);
            }
        }

        // Runs on every show, whether or not the guide block ran.
        reloadCustomList();
    }
}
