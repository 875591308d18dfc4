/*
 * Shows a non-full-screen panel with up to ten icon buttons and a close button. The buttons get
 * their images and positions from the area-5 icon list. A tap parses the button's stored icon id
 * and passes it to updateStrength. For most ids, updateStrength checks building state, open level
 * or the hero list, then either shows a popup or opens a window by adding it to Windows and making
 * it the current frame. Two ids instead set the network-load flag and send a request.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Vector;

public class UpdateStrengthWindow extends ParentWindow {
    /**
     * Ten fixed slots, so at most ten icons from the list are shown and any further entries are
     * ignored.
     */
    private Button[] bPlayBack = new Button[10];


    /**
     * updateButtonList must run after addPlayBackButtonList, because it dereferences every
     * bPlayBack entry and would throw a NullPointerException on an unfilled slot.
     */
    public UpdateStrengthWindow(int idWindow) {
        super(idWindow);
        addComponentUI(new BackGround("updatestrengthbg", AnimationConfig.UPDATE_STRENGTH_BG_PNG, 0, 0));
        addPlayBackButtonList();
        updateButtonList();
        closeButton(1105, 100);
        this.setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
        bFullScreen = false;
    }


    /**
     * Each button gets its own listener, but they all route through updateStrength. The buttonID
     * argument is ignored and only the data string matters.
     */
    private void addPlayBackButtonList() {
        for (int i = 0; i < bPlayBack.length; i++) {
            bPlayBack[i] = new Button();
            bPlayBack[i].setScale(false);
            this.addComponentUI(bPlayBack[i]);
            bPlayBack[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // strData is the decimal icon id that updateButtonList wrote with setData, so
                    // parsing it yields a value such as 10000059 that matches a case label.
                    int idxPlayer = Integer.parseInt(strData);

                    updateStrength(idxPlayer);
                }
            });

        }
    }

    /**
     * Public so the layout can be refilled from the current icon list after construction.
     */
    public void updateButtonList() {
        Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(5, true);
        // On a null or empty list the method returns early, so buttons keep whatever images, data
        // and positions they already had.
        if (vIconHorizon == null || vIconHorizon.isEmpty()) return;
        int iX = 160;
        int iY = 240;
        int iW = 240;
        int iH = 110;
        // Slots are laid out four per row, 240 wide and 110 high, from (160, 240). For example, i
        // = 5 gives x = 5 % 4 * 240 + 160 = 400 and y = 5 / 4 * 110 + 240 = 350.
        for (int i = 0; i < bPlayBack.length; i++) {
            if (i < vIconHorizon.size()) {
                bPlayBack[i].setFocus(true);
                bPlayBack[i].setButtonBack("" + vIconHorizon.elementAt(i).iconID);
                // The pressed image is named by the next integer id, so icon 10000059 uses
                // "10000059" normally and "10000060" when pressed.
                bPlayBack[i].setButtonPressedEffect("" + (vIconHorizon.elementAt(i).iconID + 1));
                bPlayBack[i].setData("" + vIconHorizon.elementAt(i).iconID);
                bPlayBack[i].setLocation(new Vec2(i % 4 * iW + iX, i / 4 * iH + iY));
            } else {
                // Surplus slots lose focus, but their previous image, data and location are left
                // in place.
                bPlayBack[i].setFocus(false);
            }
        }
    }

    // idx is the icon id stored in the clicked button's data
    public void updateStrength(int idx) {
        Building building;
        // Cases apply up to three kinds of gate before opening a window: building state, an
        // open-level threshold and a non-empty hero list. An id with no matching case does
        // nothing.
        switch (idx) {
            case 10000059: {
                building = MajorCityMap.getTargetBuildingAllArea(7);
                // A missing building, or a building whose state is above zero, blocks the feature
                // with the shared popup.
                if (building == null || building.rolePro.getState() > 0) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }
                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                // 10000059 and 10000077 open the same window type for building 7, with title index
                // 0 and 1 respectively.
                IntensityWindow window = new IntensityWindow(86, building);
                window.setTitleByIndex(0);
                Windows.getInstance().addWindows(window);
                ManageWindow.getManageWindow().setCurrentFrame(window);

            }
            break;
            case 10000061: {

                // The open level comes from icon 10000001 and is turned into a number by
                // Common.getOpenPage. The thresholds differ per case: 10000107 needs above 0,
                // 10000065 and 10000109 need above 1, and 10000061 and 10000063 need above 2.
                String strOpenLevel = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;

                if (Common.getOpenPage(strOpenLevel) <= 2) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                // Every hero-menu case builds HeroMainMenuWindows(5, …) and differs only in the
                // title index: 0, 1, 2, 4 or 5.
                HeroMainMenuWindows heromainWindows = new HeroMainMenuWindows(5, strOpenLevel);
                heromainWindows.setTitleByIdx(2);
                Windows.getInstance().addWindows(heromainWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heromainWindows);
            }
            break;
            case 10000063: {
                String strOpenLevel = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;

                if (Common.getOpenPage(strOpenLevel) <= 2) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                HeroMainMenuWindows hmwindow = new HeroMainMenuWindows(5, ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel);
                hmwindow.setTitleByIdx(4);
                Windows.getInstance().addWindows(hmwindow);
                ManageWindow.getManageWindow().setCurrentFrame(hmwindow);
            }
            break;
            case 10000065: {
                String strOpenLevel = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;

                if (Common.getOpenPage(strOpenLevel) <= 1) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                HeroMainMenuWindows heroInfWindows = new HeroMainMenuWindows(5, ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel);
                heroInfWindows.setTitleByIdx(5);
                Windows.getInstance().addWindows(heroInfWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfWindows);
            }
            break;
            // Both ids open the same window and have no gate.
            case 10000069:
            case 10000071:
                RoundWindow rWindow = new RoundWindow(55);
                Windows.getInstance().addWindows(rWindow);
                ManageWindow.getManageWindow().setCurrentFrame(rWindow);
                break;

            // This case checks only the state of building 6; it does not require any heroes.
            case 10000073:
                building = MajorCityMap.getTargetBuildingAllArea(6);
                if (building == null || building.rolePro.getState() > 0) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }
                HeroIntensityWindow heroInWindows = new HeroIntensityWindow(38);
                Windows.getInstance().addWindows(heroInWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInWindows);
                break;

            case 10000077: {
                building = MajorCityMap.getTargetBuildingAllArea(7);
                if (building == null || building.rolePro.getState() > 0) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                // A third gate runs after the state and hero checks. It uses the building's own
                // open-function list instead of icon 10000001's level.
                if (Common.getOpenPage(building.rolePro.getOpenFuctionLevelList()) <= 1) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                IntensityWindow window = new IntensityWindow(86, building);
                window.setTitleByIndex(1);
                Windows.getInstance().addWindows(window);
                ManageWindow.getManageWindow().setCurrentFrame(window);


            }
            break;
            case 10000075:
                // No window opens here; the method only sets the network-load flag and sends a
                // guild-info request with argument 0.
                ManageWindow.getManageWindow().setNetLoad(true);
                NetSocial.getInstance().sendReplyPacket_social_guildinfo((byte) 0);
                break;
            case 10000067:
                // This case sends the request before setting the load flag, the reverse of the
                // guild case above.
                NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
                break;
            case 10000107: {
                String strOpenLevel = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;

                if (Common.getOpenPage(strOpenLevel) <= 0) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(5, strOpenLevel);
                heroInfoWindows.setTitleByIdx(0);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
            }
            break;
            case 10000109: {
                String strOpenLevel = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;

                if (Common.getOpenPage(strOpenLevel) <= 1) {
                    PopDialog.showDialog("功能未开启");
                    return;
                }

                Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null || _heroList.isEmpty()) {
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }

                HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(5, strOpenLevel);
                heroInfoWindows.setTitleByIdx(1);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
            }
            break;
            case 10000111: {
                // Opens with no gate of any kind.
                GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
            }
            break;
        }
    }


    /**
     * The close button uses fixed images and is placed at the given coordinates, (1105, 100) from
     * the constructor.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Delegates to this class's close override, which removes the window by id.
                close();
            }

        });
    }


    /**
     * The panel declares no resources to load: ready is empty, getResourceCount returns 0 and
     * loadResource returns false.
     */
    @Override
    public void ready() {

    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int paramInt) {
        return false;
    }

    public void setListener() {

    }

    @Override
    public boolean paint(Canvas paramGraphics) {

        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void close() {
        // Removes this window from Windows by its windowID and does not call the superclass close.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX,
                                    float mouseY) {
        // Each touch handler passes the event to the superclass, where the child buttons are
        // handled, then returns true whatever the superclass returned, so the touch counts as
        // consumed.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX,
                                    float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
                                           float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

}
