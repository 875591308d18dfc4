/*
 * Shows the production boxes of one building and the harvest they are building up, using data that
 * the Param singleton holds in maps keyed by the building's use ID. The constructor and
 * updateBuildingList walk the box list the same way. Each builds the list rows and adds up the
 * harvest cap and the hourly speed from unlocked boxes only. Each frame, update() adds the amount
 * produced since the stored production time to the stored harvest, so the bar and the
 * "current/cap" label keep moving between server updates. Each button, list click and confirm
 * dialog sends a buildhandle packet through NetBuilding with an action code and then switches on
 * the net-loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.ProduceBuildingObject;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.ProduceBuildingList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

public class ProduceBuildingWindow extends ParentWindow {
    private Building building;
    private ProduceBuildingList guiButtonList = null;
    private ArrayList<ProduceBuildingObject> boxlist;
    /**
     * Set only by the list click listener and read by the speed-up confirmation in
     * updateGoldPrompt, so it stays 0 until a row has been clicked.
     */
    private int idxBox;     //选择的盒子索引
    /**
     * Amount stored as the server last reported it, without the production since the stored
     * production time; update() adds that elapsed part only for display.
     */
    private int iCurHarvest;         //当前采集量
    /**
     * Sum of boxProductionMax over boxes whose openLevel is at or below the city level; rebuilt
     * from zero in the constructor and in updateBuildingList.
     */
    private int iTotleLimitHarvest;  //最大采集量上限
    /**
     * Units per hour, because every use divides elapsed milliseconds by 3600*1000; summed from
     * productionNum over the same unlocked boxes as the cap.
     */
    private int iHarvestSpeed;       //采集速度

    private FightExpBar heroExpBar;
    private TextLabel tlAddHeroLevel;
    private TextLabel tlHarvestSpeed;


    public ProduceBuildingWindow(int idWindow,Building parBuild) {
        super(idWindow);
        this.building = parBuild;

                // Only the building whose use ID is 1 gets this background; windows for other
                // buildings add no background component.
                if(this.building.rolePro.getUseID() == 1){
                    BackGround bg = new BackGround("pbuildingbg", AnimationConfig.PRODUCE_BUILDING_BG_PNG,0,0);
                    addComponentUI(bg);
                }
        // If the map is null or empty, boxlist stays null, and the list below is built with a null
        // item array.
        if(Param.getInstance().boxlistMap!= null && !Param.getInstance().boxlistMap.isEmpty()) {
            boxlist = Param.getInstance().boxlistMap.get(this.building.rolePro.getUseID());
        }
        if(Param.getInstance().boxlistProduceNum != null && !Param.getInstance().boxlistProduceNum.isEmpty()) {
            // If this map is null or empty, iCurHarvest keeps its default of 0.
            iCurHarvest = Param.getInstance().boxlistProduceNum.get(this.building.rolePro.getUseID());
        }

        if(guiButtonList == null){

            iTotleLimitHarvest = 0;
            iHarvestSpeed = 0;
            float buttonListX = 145.0F;
            float buttonListY = 210.0F;
            ItemsMenu[] im = null;
            if(boxlist != null) {
                int itemMenuCount = boxlist.size();
                // A box list with zero entries is handled like a null list: im stays null and the
                // cap and speed stay 0.
                if (itemMenuCount > 0) {
                    im = new ItemsMenu[itemMenuCount];
                    for (int i = 0; i < im.length; i++) {
                        im[i] = new ItemsMenu();
                        ProduceBuildingObject parBox = boxlist.get(i);
                        im[i].roleName = parBox.boxName;
                        im[i].level = "Lv" + parBox.boxLevel;
                        im[i].typeMenu = parBox.boxUpgreadNeedWood;
                        im[i].describe = parBox.des;

                        im[i].cTimer = parBox.updateTime;
                        //立即完成所需金币
                        im[i].fightNum = MajorCityMap.getTargetBuildingAllArea(1).getRemoveTimeGold();
                        im[i].bIcon = ResourcesPool.CreatBitmap(2, "" + parBox.boxIcon, "prop");
                        im[i].isOnline = parBox.openLevel;         //开启等级
                        // Locked boxes still appear in the list but add nothing to the cap or
                        // speed; e.g. two boxes with max 100 and 200 and speed 10 and 20, where
                        // the second opens at level 5 and the city is level 3, give cap 100 and
                        // speed 10.
                        if(parBox.openLevel <= Param.getInstance().majorCityInformation.getLevel()) {
                            iTotleLimitHarvest  += parBox.boxProductionMax;
                            iHarvestSpeed  += parBox.productionNum;
                        }
                    }
                }
            }
            guiButtonList = new ProduceBuildingList(im, buttonListX, buttonListY, 440 , "pbuildinglistbg");
            guiButtonList.setShowRect(0,0,970,440);
            addComponentUI(guiButtonList);
        }
        //进度条计算.........................................
        if(null != Param.getInstance().boxlistProduceNum) {
            if(Param.getInstance().boxlistProduceNum.isEmpty()){

            }
        }

        //判断是否超出总量
        if(iCurHarvest > iTotleLimitHarvest){
            iCurHarvest = iTotleLimitHarvest;
        }

        heroExpBar = new FightExpBar("hanvestexpbg", "hanvestexp",iCurHarvest,iTotleLimitHarvest , 448, 130);
        addComponentUI(heroExpBar);

        tlAddHeroLevel = new TextLabel(iCurHarvest + "/" + iTotleLimitHarvest,640,135,350,80,Color.WHITE,24,17);
        addComponentUI(tlAddHeroLevel);
        tlHarvestSpeed = new TextLabel(null,220,143,350,80,Color.WHITE,24,17);
        addComponentUI(tlHarvestSpeed);
        // Shows the summed per-hour speed, which is only known after the box loop above has run.
        if (tlHarvestSpeed != null) tlHarvestSpeed.setLabelText(iHarvestSpeed + "");

        harvestButton(845,125);   //收获
        harvestThreeButton(1005,125);     //3倍收获
        closeButton(1105,10);

        // setListener must run after guiButtonList is created, because it attaches the row
        // listener only when the list is not null.
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
        bFullScreen = false;
    }

    /**
     * Not called by the constructor; the level label reads the level of the building area returned
     * for 1, not this window's building.
     */
    public void addUpdateComponent() {
        int iX = 425;
        int iY = 62;
        LvButton(iX,iY);
        addComponentUI(new TextLabel("" + MajorCityMap.getTargetBuildingAllArea(1).rolePro.getLevel(),470, iY-2,225,180,Color.YELLOW,24,5));

        buildingUpdateButton(530,42);
    }

    private void LvButton(int iX,int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("lv");
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
    }

    private void buildingUpdateButton(int iX,int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("buildingupdate1");
        b.setButtonPressedEffect("buildingupdate1");
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
        //单击事件
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                //建筑升级
               //打开升级建筑窗口
                BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43,MajorCityMap.getTargetBuildingAllArea(1));
                Windows.getInstance().addWindows(rWindow);
                ManageWindow.getManageWindow().setCurrentFrame(rWindow);
                close();//关闭生产建筑物窗口
            }
        });
    }

    //更新建造列表   buildID  建筑ID
    public void updateBuildingList(int buildID) {
        // Calls for other buildings are ignored, so one broadcast ID can be passed to every open
        // production window.
        if(buildID == building.rolePro.getUseID()) {    //如果是当前窗口的建筑,更新表中数据
            if(Param.getInstance().boxlistMap != null) {
                boxlist = Param.getInstance().boxlistMap.get(building.rolePro.getUseID());
            }

            iTotleLimitHarvest = 0;

            // The stored amount is reread and not clamped to the new cap here; the label is not
            // rewritten either, so it changes only when update() next runs with the stored amount
            // below the cap.
            iCurHarvest = Param.getInstance().boxlistProduceNum.get(building.rolePro.getUseID());
            System.out.println("iCurHarvest = " + iCurHarvest);

            iHarvestSpeed = 0;
            ItemsMenu[] im = null;
            if(boxlist != null) {
                int itemMenuCount = boxlist.size();
                if (itemMenuCount > 0) {
                    im = new ItemsMenu[itemMenuCount];
                    for (int i = 0; i < im.length; i++) {
                        im[i] = new ItemsMenu();
                        ProduceBuildingObject parBox = boxlist.get(i);
                        im[i].roleName = parBox.boxName;
                        im[i].level = "Lv" + parBox.boxLevel;
                        im[i].typeMenu = parBox.boxUpgreadNeedWood;
                        im[i].fightNum = MajorCityMap.getTargetBuildingAllArea(1).getRemoveTimeGold();
                        im[i].describe = parBox.des;
                        im[i].cTimer = parBox.updateTime;
                        im[i].bIcon = ResourcesPool.CreatBitmap(2, "" + parBox.boxIcon, "prop");
                        im[i].isOnline = parBox.openLevel;         //开启等级
                        if(parBox.openLevel <= Param.getInstance().majorCityInformation.getLevel()) {
                            iTotleLimitHarvest  += parBox.boxProductionMax;
                            iHarvestSpeed += parBox.productionNum;
                        }
                    }
                }
            }

            // Replaces the rows of the existing list in place, so the listener from setListener
            // stays attached.
            guiButtonList.setItemsMenuArray(im);

            //获得当前生产数量
            long t = Param.getInstance().boxlistProduceTime.get(this.building.rolePro.getUseID());
            // Elapsed milliseconds times units per hour, divided by milliseconds per hour; e.g.
            // 1,800,000 ms elapsed at speed 120 gives 1,800,000*120/3,600,000 = 60. The
            // subtraction is done in long, so the product does not overflow int.
            int iCurProduce = (int)((System.currentTimeMillis() - t)*iHarvestSpeed/ (3600*1000));
            // The bar gets the stored plus produced amount without clamping; update() clamps it on
            // a later frame only while the stored amount is below the cap.
            if (heroExpBar != null) heroExpBar.setExpValue(iCurHarvest + iCurProduce, iTotleLimitHarvest);
            if (tlHarvestSpeed != null) tlHarvestSpeed.setLabelText(iHarvestSpeed + "");
        }
    }
    //加速后提示
    public void updateGoldPrompt(int iType,int iGold) {
        // Type 5 confirms a speed-up of the box last clicked in the list and sends action 2 with
        // that box's index; type 7 confirms a triple harvest and sends action 4 with -1 in place
        // of a box index.
        if(iType == 5) {        //加速
            PopDialog dialog = PopDialog.showDialog("立即完成需要花费" + iGold + "元宝,是否继续？");
            dialog.addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    ProduceBuildingObject p = boxlist.get(idxBox);
                    NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), p.boxIndex, 2, (byte) 0);   //加速
                    // Each send switches on the net-loading state so that the reply can be waited
                    // for.
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            });
        }
        else if(iType == 7) {        //三倍收获
            PopDialog dialog = PopDialog.showDialog("三倍收获需要花费" + iGold + "元宝,是否继续？");
            dialog.addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 4, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            });
        }
    }
    private void harvestButton(int iX,int iY)
    {
        Button b = new Button();
        b.setButtonBack("harvest1");
        b.setButtonPressedEffect("harvest2");
        b.setScale(false);
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
        //单击事件
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                //收获
                NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 3, (byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });

    }
    private void harvestThreeButton(int iX,int iY){
        Button b = new Button();
        b.setButtonBack("harvestthree1");
        b.setButtonPressedEffect("harvestthree2");
        b.setScale(false);
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
        //单击事件
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                //三倍收获
                NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 7, (byte) 0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }
    private void closeButton(int iX,int iY)
    {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
        //单击事件
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }

    @Override
    public void update() {
        super.update();

        // Extrapolation runs only while the stored amount is below the cap; once the stored amount
        // reaches the cap, the bar and label keep their last values until updateBuildingList
        // changes the data.
        if(iCurHarvest < iTotleLimitHarvest){
            if (Param.getInstance().boxlistProduceTime != null && !Param.getInstance().boxlistProduceTime.isEmpty()) {
            long t = Param.getInstance().boxlistProduceTime.get(this.building.rolePro.getUseID());
            int iCurProduce = (int) ((System.currentTimeMillis() - t)*iHarvestSpeed/(3600*1000));
            // Limits the displayed production to the room left under the cap; e.g. stored 90, cap
            // 100 and 30 produced displays 100/100.
            if(iCurHarvest + iCurProduce > iTotleLimitHarvest) iCurProduce = iTotleLimitHarvest - iCurHarvest;
            if (heroExpBar != null) heroExpBar.setExpValue(iCurHarvest + iCurProduce, iTotleLimitHarvest);
            if(tlAddHeroLevel != null) {
                tlAddHeroLevel.setLabelText(iCurHarvest + iCurProduce + "/" + iTotleLimitHarvest);
            } else {
                if(iCurHarvest + iCurProduce > iTotleLimitHarvest){
                    iCurHarvest = iTotleLimitHarvest;
                    if(heroExpBar != null) heroExpBar.setExpValue(iCurHarvest, iTotleLimitHarvest);
                    if(tlAddHeroLevel != null) tlAddHeroLevel.setLabelText(iCurHarvest + "/" + iTotleLimitHarvest);
                }
            }
        }
        }
    }

    public void setListener(){
        if(guiButtonList != null) {
            guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
                @Override
                public void onClickSelectIndex(int selectIndex) {
                    // Indexes at or past the end of boxlist are ignored, and so are boxes whose
                    // openLevel is above the city level.
                    if(selectIndex < boxlist.size()) {
                        idxBox = selectIndex;
                        final ProduceBuildingObject p = boxlist.get(selectIndex);
                        if (p.openLevel <= Param.getInstance().majorCityInformation.getLevel()) {
                            // A box with time still left on its timer gets a speed-up request
                            // (action 2); any other unlocked box gets a start-production request
                            // (action 1).
                            if (p != null && p.updateTime.getSurplusMillis() > 0) {
                                //加速
                                NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), p.boxIndex, 2, (byte) 0);   //加速
                                ManageWindow.getManageWindow().setNetLoad(true);
                            } else {
                                //开始生产
                                NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), p.boxIndex, 1, (byte) 0);
                                ManageWindow.getManageWindow().setNetLoad(true);
                            }
                        }
                    }
                }

                @Override
                public void onClickSelectIndex(int selectIndex, int idxButton) {
                }
            });
        }
    }

    @Override
    public void ready() {

    }

    @Override
    public int getResourceCount() {
        // The window loads no resources of its own; its bitmaps come from its components.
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
        // Removes this window by its own ID; the upgrade button relies on this to hide the
        // production window.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Passes the event to the parent window and then always reports it as handled, whatever
        // the parent did with it.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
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
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }
}
