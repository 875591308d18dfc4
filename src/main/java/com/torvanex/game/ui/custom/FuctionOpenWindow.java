/*
 * Shows a pop-up that announces a newly opened feature, then sends the player to that feature's
 * screen. The constructor stacks a rotating backdrop, a panel, the feature icon, a caption and one
 * button, all built from the `iconInfo` it is given. Tapping the button removes window 93 and
 * calls `goHeadWindow`. That method uses `iconInfo.windowID` to pick one of three actions: open
 * the matching window, send a network request with the net-load flag turned on, or show a dialog
 * when a needed building, hero or page is not available. Building checks go through
 * `getTargetBuilding`, which searches the player's building list held in `Param`.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Vector;

public class FuctionOpenWindow extends ParentWindow{
     /**
      * May be null. The constructor and `iconButton` check for null, but `studyButton` and
      * `goHeadWindow` read `windowID` and `tap` from it directly.
      */
     private NetSystem.UST_ICONLIST_SYSTEM_ICONINFO iconInfo = null;
    
    /**
     * Components are added in this order: rotating image, panel, icon centred on (640,370),
     * caption (only when `iconInfo` is present), then the action button at (565,510).
     */
    public FuctionOpenWindow(int idWindow, final NetSystem.UST_ICONLIST_SYSTEM_ICONINFO iconInfo) {
        super(idWindow);
        
        this.iconInfo = iconInfo;
        this.addComponentUI(new RotateImage(340, 0, "rotatebg"));
        
        //gui背景图片
        this.addComponentUI(new BackGround("fuctionopenbg", AnimationConfig.FUCTION_BG_PNG,
                        0, 0));
        iconButton(640,370);
        
        if (this.iconInfo != null)
            this.addComponentUI(new TextLabel(this.iconInfo.iconName+"功能开启",640, 245, 325,180,0xFF00FF42,30,17));
        
        studyButton(565,510);
        // Makes the window visible and focused now, and marks it as not covering the full screen.
        this.setCurrentFrameShowWindow(true);
        this.setFocus(true);
        bFullScreen = false;
    }
    
    /**
     * The button is always added, even when there is no info or no bitmap. In those cases it has
     * no icon or no location set.
     */
    private void iconButton(int iX, int iY){
        Button b = new Button();
        if (iconInfo != null){
            // icon type 4 takes its image from the building set
            if (iconInfo.icontype == 4){
                Bitmap sureIcon = ResourcesPool.CreatBitmap(2, ""+iconInfo.iconID, "building");
                b.setIcon(sureIcon);
                if (sureIcon != null){
                    // Centres the bitmap on (iX,iY). For example, a 100×80 icon at (640,370) gets
                    // its top-left corner at (590,330).
                    b.setLocation(new Vec2(iX-sureIcon.getWidth()/2, iY-sureIcon.getHeight()/2));
                }
            }else{
                Bitmap sureIcon = ResourcesPool.CreatBitmap(2, ""+iconInfo.iconID, "ui_menu");
                b.setIcon(sureIcon);
                if (sureIcon != null){
                    b.setLocation(new Vec2(iX-sureIcon.getWidth()/2, iY-sureIcon.getHeight()/2));
                }
            }
        }
       
        b.setScale(false);
        this.addComponentUI(b);
    }
    
    /**
     * Ids of 10000 and above use the "know" artwork. For those ids `goHeadWindow` does nothing, so
     * a tap only removes window 93.
     */
    private void studyButton(int iX, int iY){
        Button b = new Button();
        if (iconInfo.windowID >= 10000){
            b.setButtonBack("know1");
            b.setButtonPressedEffect("know2");
        }else{
            b.setButtonBack("fuctionstudy1");
            b.setButtonPressedEffect("fuctionstudy2");
        }
        b.setScale(false);
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Window 93 is removed first, before `goHeadWindow` opens the target screen.
                Windows.getInstance().removeWindows(93);
                goHeadWindow();
                
            }
        });
    }
    
    /**
     * Dispatches on `windowID`. Branches that send a request only turn on the net-load flag and do
     * not open a window themselves. The `return`s after each dialog sit at the end of the method,
     * so they change nothing.
     */
    public void goHeadWindow(){
        int idWindow = iconInfo.windowID;
        if (idWindow < 10000){
            // Passes a list holding only 0 to `removeWindowsAboveID` before anything is opened.
            // This applies to every id below 10000, including ids that match no branch.
            Vector<Integer> v = new Vector<Integer>();
            v.add(new Integer(0));
            Windows.getInstance().removeWindowsAboveID(v);
            if (idWindow == 150){
                // Here `tap` is used as the building's use ID, not as a page index. The building
                // must exist and have a state of 0 or less.
                Building targetCurSelectBuild = getTargetBuilding(iconInfo.tap);
                if (targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
                    ProduceBuildingWindow heroInfoWindows = new ProduceBuildingWindow(150,targetCurSelectBuild);
                    Windows.getInstance().addWindows(heroInfoWindows);
                    ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
                }else{
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
            }else if (idWindow==5){
                Hashtable<Integer,Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                if (_heroList == null ||  _heroList.isEmpty()){
                    PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                    return;
                }
                // The open-page string comes from icon-list entry 10000001. `tap` is a 1-based
                // page number. For example, with tap 3 the window opens only if `getOpenPage`
                // returns 3 or more, and it then selects title index 2.
                String strOpen = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;
                if (Common.getOpenPage(strOpen) < iconInfo.tap){
                    PopDialog.showDialog("功能未开启");
                    return;
                }else{
                    HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(5,strOpen);
                    heroInfoWindows.setTitleByIdx(iconInfo.tap-1);
                    Windows.getInstance().addWindows(heroInfoWindows);
                    ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
                }
            }else if (idWindow==28){
                // A missing building is reported the same way as a locked one.
                Building targetBuilding = getTargetBuilding(3);
                if (targetBuilding == null){
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
                String strOpenLevel = targetBuilding.rolePro.getOpenFuctionLevelList();
                if (Common.getOpenPage(strOpenLevel) < iconInfo.tap){
                    PopDialog.showDialog("功能未开启");
                    return;
                }else{
                    // Sends the request before turning on the net-load flag. The 168 branch uses
                    // the opposite order.
                    NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte)0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }else if (idWindow==60){
                Building targetCurSelectBuild = getTargetBuilding(11);
                if (targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
                    TowerBabelWindow tbWindow = new TowerBabelWindow(60);
                    Windows.getInstance().addWindows(tbWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(tbWindow);
                }else{
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
            }else if (idWindow==50){
                Building targetBuilding = getTargetBuilding(13);
                // If building 13 is missing, nothing happens and no dialog is shown.
                if (targetBuilding != null){
                    HeroTrainWindow htWindow = new HeroTrainWindow(50,targetBuilding);
                    Windows.getInstance().addWindows(htWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(htWindow);
                }
            }else if (idWindow==22){
                // nothing is opened for this window id
            }
            else if (idWindow==168){
                // Resets the static alchemy index to 0 before the info request goes out.
                AlchemyWindow.idAlchemy = 0;
                ManageWindow.getManageWindow().setNetLoad(true);
                NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte)0);
            }
            else if (idWindow==96){
                // -1 is passed as the second mall argument. The tab index is `tap` minus 1, so tap
                // 1 selects the first title.
                NewMallWindow mwindow = new NewMallWindow(96, -1);
                mwindow.setTitleByIndex(iconInfo.tap-1);
                Windows.getInstance().addWindows(mwindow);
                ManageWindow.getManageWindow().setCurrentFrame(mwindow);
            }else if (idWindow==178){
                // Building use ID 14 must exist with a state of 0 or less before the jail info is
                // requested.
                Building targetCurSelectBuild = getTargetBuilding(14);
                if (targetCurSelectBuild != null&& targetCurSelectBuild.rolePro.getState() <= 0){
                    NetCombat.getInstance().sendReplyPacket_combat_jailinfo((byte)0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
                else{
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
            }else if (idWindow==105){
                SoulSocietyWindow ssWindoe = new SoulSocietyWindow(105);
                Windows.getInstance().addWindows(ssWindoe);
                ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
            }else if (idWindow==38){
                HeroIntensityWindow heroInfoWindows = new HeroIntensityWindow(38);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
            }else if (idWindow==96){
                NewMallWindow mwindow = new NewMallWindow(96,-1);
                mwindow.setTitleByIndex(iconInfo.tap-1);
                Windows.getInstance().addWindows(mwindow);
                ManageWindow.getManageWindow().setCurrentFrame(mwindow);
            }else if (idWindow==21){
                // If no arena players are cached, a refresh request is sent. Otherwise only the
                // ranking request is sent.
                if (Param.getInstance().arenaPlayerList == null || Param.getInstance().arenaPlayerList.isEmpty()){
                    ManageWindow.getManageWindow().setNetLoad(true);
                    NetCombat.getInstance().sendReplyPacket_combat_refresharenaplayer((byte)0);
                }else{
                    NetSystem.getInstance().sendReplyPacket_system_arenaranking((byte)0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }else if (idWindow==59){
                EveryDayRewardWindow siWindow = new EveryDayRewardWindow(59);
                Windows.getInstance().addWindows(siWindow);
                ManageWindow.getManageWindow().setCurrentFrame(siWindow);
            }else if (idWindow==75){
                NetMall.getInstance().sendReplyPacket_mall_buycashinfo((byte)0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }else if (idWindow==84){
                NetCombat.getInstance().sendReplyPacket_combat_worldboss_info((byte)0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }else if (idWindow==86){
                // Needs both building 7 (state 0 or less) and at least one hero. The building is
                // looked up again when the window is created.
                Building targetBuilding = getTargetBuilding(7);
                if (targetBuilding != null && targetBuilding.rolePro.getState() <= 0){
                    Hashtable<Integer,Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
                    if (_heroList != null && !_heroList.isEmpty()){
                        IntensityWindow window = new IntensityWindow(86,getTargetBuilding(7));
                        window.setTitleByIndex(iconInfo.tap-1);
                        Windows.getInstance().addWindows(window);    
                        ManageWindow.getManageWindow().setCurrentFrame(window);
                    }else{
                        PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
                        return;
                    }
                }
                else{
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
            }else if (idWindow==128){
                FormationWindow fWindow = new FormationWindow(128);
                Windows.getInstance().addWindows(fWindow);
                ManageWindow.getManageWindow().setCurrentFrame(fWindow);
            }else if (idWindow==128){
                NetHero.getInstance().sendReplyPacket_hero_longinfo((byte)0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }else if (idWindow==156){
                GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
                Windows.getInstance().addWindows(heroInfoWindows);
                ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
            }else if (idWindow==55){
                RoundWindow rWindow = new RoundWindow(55);
                Windows.getInstance().addWindows(rWindow);
                ManageWindow.getManageWindow().setCurrentFrame(rWindow);
            }else if (idWindow==123){
                // Building use ID 12 must exist with a state of 0 or less before the list request
                // is sent.
                Building targetCurSelectBuild = getTargetBuilding(12);
                if (targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
                    NetCombat.getInstance().sendReplyPacket_combat_selfbaozanglist((byte)0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
                else{
                    PopDialog.showDialog("建筑未开启");
                    return;
                }
            }else if (idWindow==162){
                UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
                Windows.getInstance().addWindows(usWindow);
                ManageWindow.getManageWindow().setCurrentFrame(usWindow);
            }else if (idWindow==3000){
                // Id 3000 only closes this window. The earlier `removeWindowsAboveID` call has
                // already run.
                close();
            }
        }
        
    }

    /**
     * Scans `vRoleBuilding` in order and returns the first non-null building whose `rolePro` use
     * ID matches. Returns null when the list is null, empty, or has no match.
     */
    public Building getTargetBuilding(int idTypeBuilding){
        Building targetBuilding = null;
        if (Param.getInstance().vRoleBuilding == null || Param.getInstance().vRoleBuilding.isEmpty()){
            return null;
        }
        for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++){
            Building building = (Building)(Param.getInstance().vRoleBuilding.elementAt(i));
            if (building != null){
                if (building.rolePro.getUseID() == idTypeBuilding){
                    targetBuilding = building;
                    break;
                }
            }
        }
        return targetBuilding;
    }
    
    @Override
    public void close() {
        // Removes this window by its own `windowID`.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        // This window loads no resources.
        return 0;
    }

    @Override
    public boolean loadResource(int id) {
        return false;
    }

    @Override
    public void onClick() {
        
    }

    @Override
    public void ready() {
        
    }

    public void setListener() {
        
    }

    /**
     * Returns false and draws nothing itself.
     */
    public boolean paint(Canvas canvas) {
                                
        return false;
    }

    public void showWindow() {
        super.showWindow();
    }

    /**
     * Left empty, so hiding has no effect here.
     */
    public void hideWindow() {
        
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler passes the event to the parent. It then returns true whatever the
        // parent returned.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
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
