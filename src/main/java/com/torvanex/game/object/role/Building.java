/*
 * Holds the data the server sends for one building on the city map and draws that building each
 * frame: upgrade, demolition and sale costs, soldier production slots, and equipment and science
 * bonuses. setInitialPosition (or cloneBuildBaseData) fills the shared RoleProperty and loads a
 * sprite, reusing the images of an already loaded building that has the same animation id.
 * setAction maps an action number to an animation state and picks a looping or play-once sequence.
 * Each frame, update advances the sprite, recomputes the money or stamina output from the last
 * collection time stored in Param, and reports a finished upgrade to the server once its countdown
 * runs out. drawModel then paints the sprite with an optional breathing stretch, the production
 * overlay and the level label. The guide methods write arrow coordinates into the static
 * ManageWindow.guideStep and recentre the main city map on the building.
 */
package com.torvanex.game.object.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ScaleModelMatrix;
import com.torvanex.game.ui.system.Windows;

import java.util.Random;

/**
 * @category 建筑
 */
public class Building extends SuperRole {
	/**
	 * Set by setGuide; when true, ManageWindow.guideStep was last positioned around this building.
	 * The field is public, so other code can change it without moving the arrow.
	 */
	public boolean bGuide;
	/**
	 * Set by setHarvestGuide, in the same way as bGuide but with the harvest arrow layout.
	 */
	public boolean bHarvestGuide;
	public boolean completeFriensState; // 好友帮助状态
	private int iLevelOffsetX; // 建筑等级(x轴偏移量)
	private int iLevelOffsetY; // 建筑等级(y轴偏移量)
	/**
	 * update and updateBuilding test this together with a non-null countdown, and reset it to 0
	 * when the countdown runs out, so the completion packet goes out once per upgrade.
	 */
	private int isUpgrade; // 升级状态，大于0表示正在升级
	private String beginBuildDesc;// 开始开建的描述
	private int removeTimeGold;// 时间换金币
	/**
	 * Kept apart from the area in RoleProperty; cloneBuildBaseData copies the RoleProperty area,
	 * not this field.
	 */
	private int iArea; // 建筑占地
        // 军营建兵时间
        private int product1time;
        private int product1num;
        private int product2time;
        private int product2num;
        private int product3time;
        private int product3num;
        private int product4time;
        private int product4num;
        /**
         * Only stored and returned here; nothing in this class reads the four product slots or
         * these two values.
         */
        private int curProductTime; // 当前产兵的时间
        private int curProductNum; // 当前产兵的数量
        // 等级(装备)
        private int currentLevelAddAtk;// 当前等级提升的攻击——装备
        private int currentLevelAddDef;// 当前等级提升的防御——装备
        private int currentLevelAddHp;// 当前等级提升的血——装备

        private int nextLevelAddAtk;// 下一等级提升的攻击——装备
        private int nextLevelAddHp;// 下一等级提升的血——装备
        private int nextLevelAddDef;// 下一等级提升的防御——装备
        // 等级(科技)
        private int ScienceLevel;// 当前等级提升的等级——科技
        private int ScienceAddAtk;// 当前等级提升的攻击——科技
        private int ScienceAddDef;// 当前等级提升的防御——科技
        private int ScienceAddHp;// 当前等级提升的血——科技

        public int curSoldierType;// 当前生产的士兵类型
        public int curSoldierTypeNum;// 等待召集或招募的兵数
        private byte soldierTypeOne; // 士兵类型1
        private int soldierTypeOneNum; // 士兵类型1数量
        private byte soldierTypeTwo; // 士兵类型2
        private int soldierTypeTwoNum; // 士兵类型2数量
        private byte soldierTypeThree; // 士兵类型3
        private int soldierTypeThreeNum; // 士兵类型3数量
        private int soldierType1Time; // 士兵类型1建造时间
        private int soldierType2Time; // 士兵类型2建造时间
        private int soldierType3Time; // 士兵类型3建造时间

        // 拆除接口
        private int fixNeedSilver; // 建筑拆除消耗银币
        private int fixNeedWood;// 消耗木材
        private int fixNeedCoin;// 消耗铜币
        private int fixNeedCash;// 元宝

        private int Salewood;
        private int Salesliver; // 出售银币数量
        // 维修接口
        private String UpgradeNextLvDes; // 建筑下一等级描述
        private String UpgradeCurrentDes;
        private PackageObject item; // 需要的道具
        private int UpgradeMaxLv;
        private int UpgradeNeedCash; // 建筑升级所需的元宝
        private int UpgradeNeedCoin;// 建筑升级所需的铜币
        private int UpgradeNeedTime;// 建筑升级所需的时间
        private int UpgradeNeedWood;// 木材
        private int UpgradeNeedSilver; // 银币
        /**
         * Instance-level constants, so every Building carries its own copy; read them through an
         * instance.
         */
        public final byte askUpgrade = 1;// 1、请求升级 2、确认升级
        public final byte completeUpgrade = 2;// 1、请求升级 2、确认升级
        private int buildingNameIcon; // 建筑名称图片
        private String strBuildingNameAnu; // 建筑模型名称图片

        // 征兵接口 增益接口
        public final byte recruit = 1;// 1、请求征兵 2、确认征兵
        public final byte takeRecruit = 2;

        /**
         * Only stored and returned by isLandUseOk and setLandUseOk.
         */
        private boolean isLandUseOk;// 资源点
        private int iTabIndex;
        /**
         * Only a flag for callers; drawing in this class does not look at it.
         */
        private boolean showMenu = false;
        /**
         * 呼吸状态
         */
        private boolean breath = false;
        /**
         * Stored for callers; nothing in this class reads it.
         */
        private boolean blnShowShade = false;
        private int count = 5;
        /**
         * Created with the anti-alias flag and used for the countdown text; drawConutTime sets its
         * colour, style and shadow again on each call.
         */
        Paint paint = new Paint(1);
        /**
         * Null means no timer is running; setCountdownTime replaces it or clears it.
         */
        public CountdownTimer countdown; // 计时器

        /**
         * Vertical stretch added to scale 1 while breathing, moving back and forth between roughly
         * -0.05 and 0.05 in steps of 0.002.
         */
        private float upFrame = 0;
        /**
         * Starts at 0.05, so the first breathing draw jumps upFrame by 0.05; after upFrame passes
         * a bound, the step becomes plus or minus 0.002.
         */
        private float step = 0.05f;

        // 生产组件
        public static QSprite moneyProduceAni;
        public static QSprite activeProduceAni;
        /**
         * Cap used by update to clamp the computed output, and shown as the right side of
         * "current/max".
         */
        private int iProduceMax; // 最大生产上限
        /**
         * Recomputed by update while below iProduceMax; once it reaches the cap, recalculation
         * stops until setProduceData lowers it.
         */
        private int iCurProduce; // 当前已生成
        /**
         * Units per hour; update multiplies it by elapsed milliseconds and divides by 3,600,000.
         */
        private int iProduceSpeed; // 每小时生产数量
        /**
         * Shared static bitmaps for the production overlay, loaded once by the first constructor.
         */
        public static Bitmap bProduceBarBg;
        public static Bitmap bProduceBarValue;
        public static Bitmap bTextBg;

        /**
         * Sets up a role with action 0 and a fresh RoleProperty, and makes sure the shared
         * production sprites and bitmaps exist. The sprite itself is loaded later by
         * setInitialPosition or addBuildingResource.
         */
        public Building() {
                nowAction = 0;
                rolePro = new RoleProperty(this);
                completeProduction = false;
                // nextFloat is in [0,1), so upFrame starts in (0, 0.05]. For example, 0.4 gives
                // 0.05 - 0.02 = 0.03, so buildings built together breathe out of step.
                upFrame = 0.05f - (new Random().nextFloat() * 5f / 100f);  // 随机
                // 生产资源
                _paint = new Paint();
                // Each static resource is checked and created separately, so only the first
                // Building loads it and later ones reuse it.
                if (moneyProduceAni == null) {
                        // 如果金币生产动画没有创建 就进行创建
                        moneyProduceAni = ResourcesPool.CreatQsprite(0,
                                        "moneyproduceani",
                                        AnimationConfig.MONEY_PRODUCE_PNG,
                                        "ui_menu");
                        // Selects the first animation so update and drawAnimation have a sequence
                        // to run.
                        moneyProduceAni.setAnimation(0);
                }
                if (activeProduceAni == null) {
                        // 如果体力生产动画没有创建 就进行创建
                        activeProduceAni = ResourcesPool.CreatQsprite(0,
                                        "activeproduceani",
                                        AnimationConfig.ACTIVE_PRODUCE_PNG,
                                        "ui_menu");
                        activeProduceAni.setAnimation(0);
                }
                if (bProduceBarBg == null) {
                        // 生产背景
                        bProduceBarBg = ResourcesPool.CreatBitmap(2, "producevaluebg", "ui_menu");
                }
                if (bProduceBarValue == null) {
                        // 生产进度条
                        bProduceBarValue = ResourcesPool.CreatBitmap(2, "producevalue", "ui_menu");
                }
                if (bTextBg == null) {
                        // 生产文字背景
                        bTextBg = ResourcesPool.CreatBitmap(2, "producetextbg", "ui_menu");
                }

        }

        /**
         * 设置建筑等级偏移坐标X
         *
         * @param iLevelOffsetX
         */
        public void setLevelOffsetX(int iLevelOffsetX) {
                // drawModel draws the level label only when this offset is greater than 0.
                this.iLevelOffsetX = iLevelOffsetX;
        }

        public int getLevelOffsetX() {
                return this.iLevelOffsetX;
        }

        /**
         * 设置建筑等级偏移坐标Y
         *
         * @param iLevelOffsetY
         */
        public void setLevelOffsetY(int iLevelOffsetY) {
                this.iLevelOffsetY = iLevelOffsetY;
        }

        public int getLevelOffsetY() {
                return this.iLevelOffsetY;
        }

        /**
         * 设置升级状态
         *
         * @param isUpgrade
         */
        public void setIsUpgrade(int isUpgrade) {
                // A value above 0, together with a countdown from setCountdownTime, turns on the
                // completion check in update.
                this.isUpgrade = isUpgrade;
        }

        public int getIsUpgrade() {
                return this.isUpgrade;
        }

        public void setBeginBuildDesc(String beginBuildDesc) {
                this.beginBuildDesc = beginBuildDesc;
        }

        public String getBeginBuildDesc() {
                return this.beginBuildDesc;
        }

        /**
         * Stored for callers only; no cost calculation here uses it.
         */
        public void setRemoveTimeGold(int removeTimeGold) {
                this.removeTimeGold = removeTimeGold;
        }

        public int getRemoveTimeGold() {
                return this.removeTimeGold;
        }

        public void setArea(int iArea) {
                this.iArea = iArea;
        }

        public int getArea() {
                return this.iArea;
        }

        // 当前等级提高攻防血(装备)
        public void setCurrentLevelAddAtk(int currentLevelAddAtk) {
                this.currentLevelAddAtk = currentLevelAddAtk;
        }

        public int getCurrentLevelAddAtk() {
                return this.currentLevelAddAtk;
        }

        public void setCurrentLevelAddDef(int currentLevelAddDef) {
                this.currentLevelAddDef = currentLevelAddDef;
        }

        public int getCurrentLevelAddDef() {
                return this.currentLevelAddDef;
        }

        public void setCurrentLevelAddHp(int currentLevelAddHp) {
                this.currentLevelAddHp = currentLevelAddHp;
        }

        public int getCurrentLevelAddHp() {
                return this.currentLevelAddHp;
        }

        // 下一等级提高攻防血
        public void setNextLevelAddAtk(int nextLevelAddAtk) {
                this.nextLevelAddAtk = nextLevelAddAtk;
        }

        public int getNextLevelAddAtk() {
                return this.nextLevelAddAtk;
        }

        public void setNextLevelAddHp(int nextLevelAddHp) {
                this.nextLevelAddHp = nextLevelAddHp;
        }

        public int getNextLevelAddHp() {
                return this.nextLevelAddHp;
        }

        public void setNextLevelAddDef(int nextLevelAddDef) {
                this.nextLevelAddDef = nextLevelAddDef;
        }

        public int getNextLevelAddDef() {
                return this.nextLevelAddDef;
        }

        // 当前科技等级提升加成
        public void setScienceLevel(int ScienceLevel) {
                this.ScienceLevel = ScienceLevel;
        }

        public int getScienceLevel() {
                return this.ScienceLevel;
        }

        public void setScienceAddAtk(int ScienceAddAtk) {
                this.ScienceAddAtk = ScienceAddAtk;
        }

        public int getScienceAddAtk() {
                return this.ScienceAddAtk;
        }

        public void setScienceAddDef(int ScienceAddDef) {
                this.ScienceAddDef = ScienceAddDef;
        }

        public int getScienceAddDef() {
                return this.ScienceAddDef;
        }

        public void setScienceAddHp(int ScienceAddHp) {
                this.ScienceAddHp = ScienceAddHp;
        }

        public int getScienceAddHp() {
                return this.ScienceAddHp;
        }

        // 建筑模型名称图片
        public void setBuildingNameAnu(String strBuildingNameAnu) {
                this.strBuildingNameAnu = strBuildingNameAnu;
        }

        public String getBuildingNameAnu() {
                return this.strBuildingNameAnu;
        }

        // 建筑名称图片
        public void setBuildingNameIcon(int buildingNameIcon) {
                this.buildingNameIcon = buildingNameIcon;
        }

        public int getBuildingNameIcon() {
                return this.buildingNameIcon;
        }

        public void setTabIndex(int iTabIndex) {
                this.iTabIndex = iTabIndex;
        }

        public int getTabIndex() {
                return this.iTabIndex;
        }

        /**
         * 设置指引是否有效
         */
        public void setGuide(boolean bGuide, int idx) {
                // Stores the flag and, when it is true, fills guideStep with an arrow rectangle
                // and point from the model box; tileY is the bottom edge and tileY minus the model
                // height is the top.
                this.bGuide = bGuide;

                // When the flag is false, guideStep is left as it was, so any earlier arrow
                // position stays.
                if (this.bGuide) {                      // 刷新箭头位置
                        ManageWindow.guideStep.icon = idx;
                        // The rectangle spans the whole model. With tileX 100, tileY 300, width 80
                        // and height 120 it gives lx 100, ly 180, rx 180, ry 300.
                        ManageWindow.guideStep.lx = rolePro.gettileX();
                        ManageWindow.guideStep.ly = rolePro.gettileY() - (int) rolePro.getModelHeight();
                        ManageWindow.guideStep.rx = (int) (rolePro.gettileX() + rolePro.getModelWidth());
                        ManageWindow.guideStep.ry = rolePro.gettileY();
                        // With the example box this puts the arrow point at (140, 300), the bottom
                        // centre.
                        if (idx == 1) {         // 在建筑上 箭头朝向下方
                                ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1);
                                ManageWindow.guideStep.y = rolePro.gettileY();
                        } else if (idx == 2) {  // 在建筑下 箭头朝向上方
                                ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1);
                                ManageWindow.guideStep.y = rolePro.gettileY() - (int) rolePro.getModelHeight();
                        } else if (idx == 3) {  // 在建筑左 箭头朝向右
                                ManageWindow.guideStep.x = rolePro.gettileX() + (int) rolePro.getModelWidth();
                                ManageWindow.guideStep.y = rolePro.gettileY() - ((int) rolePro.getModelHeight() >> 1);
                        } else if (idx == 4) {  // 在建筑右 箭头朝向左
                                ManageWindow.guideStep.x = rolePro.gettileX();
                                ManageWindow.guideStep.y = rolePro.gettileY() - ((int) rolePro.getModelHeight() >> 1);
                        }
                        // 设置指引资源(等于当前建筑索引，动画相同)
                        if(Windows.getInstance().getMajorCityMap() != null){
                            // The animation index is icon minus 1, so idx 1 to 4 select guide
                            // animations 0 to 3.
                            Windows.getInstance().getMajorCityMap().guideAnimation.setAnimation(ManageWindow.guideStep.icon - 1);
                        
                            // Centres the view half a model width left of tileX; with the example
                            // box that is (60, 300).
                            Windows.getInstance().getMajorCityMap().getScaleModelMatrix().setMoveScreenCenter(rolePro.gettileX()-(rolePro.getModelWidth()/2),rolePro.gettileY());
                        }
                }
                
        }

        // 收获指引
        public void setHarvestGuide(boolean bGuide, int idx) {
            // Same steps as setGuide, but the arrow box is a fixed 60-pixel-wide band above the
            // model top instead of the model outline.
            bHarvestGuide = bGuide;
            if (bHarvestGuide) {

                ManageWindow.guideStep.icon = idx;
                // 调整箭头位置 1上 2下 3左 4右              
                ManageWindow.guideStep.lx = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1) - 30;
                ManageWindow.guideStep.ly = rolePro.gettileY() - (int) rolePro.getModelHeight() - 70;
                ManageWindow.guideStep.rx = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1) + 30;
                ManageWindow.guideStep.ry = rolePro.gettileY() - (int) rolePro.getModelHeight();
                // With the example box this gives (140, 230), 70 pixels above the bottom edge.
                if (idx == 1) {     //在建筑上 箭头朝向下方
                        ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1);
                        ManageWindow.guideStep.y = rolePro.gettileY() - 70;
                } else if (idx == 2) { //在建筑下 箭头朝向上方
                        // With the example box this gives (140, 110), 70 pixels above the top
                        // edge.
                        ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1);
                        ManageWindow.guideStep.y = rolePro.gettileY() - (int) rolePro.getModelHeight() - 70;

                } else if (idx == 3) {
                        // 在建筑左 箭头朝向右
                        ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1) + 30;
                        ManageWindow.guideStep.y = rolePro.gettileY() - (int) rolePro.getModelHeight() - 35;

                } else if (idx == 4) {
                        //在建筑右 箭头朝向左
                        ManageWindow.guideStep.x = rolePro.gettileX() + ((int) rolePro.getModelWidth() >> 1) - 30;
                        ManageWindow.guideStep.y = rolePro.gettileY() - (int) rolePro.getModelHeight() - 35;
                }
                // 设置指引资源(等于当前建筑索引，动画相同)
                if (Windows.getInstance().getMajorCityMap() != null) {
                        Windows.getInstance().getMajorCityMap().guideAnimation.setAnimation(ManageWindow.guideStep.icon - 1);
                        // 将屏幕中心移到建筑
                        Windows.getInstance().getMajorCityMap().getScaleModelMatrix().setMoveScreenCenter(rolePro.gettileX(), rolePro.gettileY());
                }
            }
        }

        public boolean getGuide() {
                return this.bGuide;
        }

        public boolean getHarvestGuide() {
                return this.bHarvestGuide;
        }

        /**
         * 升级所需时间
         *
         * @return
         */
        public int getUpgradeNeedTime() {
                return UpgradeNeedTime;
        }

        public void setUpgradeNeedTime(int upgradeNeedTime) {
                UpgradeNeedTime = upgradeNeedTime;
        }

        /**
         * 建筑升级银币
         *
         * @return
         */
        public int getUpgradeNeedSilver() {
                return UpgradeNeedSilver;
        }

        public void setUpgradeNeedSilver(int upgradeNeedSilver) {
                UpgradeNeedSilver = upgradeNeedSilver;
        }

        /**
         * 建筑升级木材
         *
         * @return
         */
        public int getUpgradeNeedWood() {
                return UpgradeNeedWood;
        }

        public void setUpgradeNeedWood(int upgradeNeedWood) {
                UpgradeNeedWood = upgradeNeedWood;
        }

        /**
         * 建筑升级铜币
         *
         * @return
         */
        public int getUpgradeNeedCoin() {
                return UpgradeNeedCoin;
        }

        public void setUpgradeNeedCoin(int upgradeNeedCoin) {
                UpgradeNeedCoin = upgradeNeedCoin;
        }

        /**
         * 建筑升级元宝
         *
         * @return
         */
        public int getUpgradeNeedCash() {
                return UpgradeNeedCash;
        }

        public void setUpgradeNeedCash(int upgradeNeedCash) {
                UpgradeNeedCash = upgradeNeedCash;
        }

        /**
         * 最大等级
         *
         * @return
         */
        public int getUpgradeMaxLv() {
                return UpgradeMaxLv;
        }

        public void setUpgradeMaxLv(int upgradeMaxLv) {
                UpgradeMaxLv = upgradeMaxLv;
        }

        /**
         * 建筑升级所需要的道具
         */
        public void setUpgradeNeedItem(PackageObject idItem) {
                // An item with a null or empty name means no item is needed, and the stored item
                // becomes null. idItem itself must not be null, since its name is read first.
                if (idItem.getItemname() == null || idItem.getItemname().equals("")) {

                        item = null;
                } else {
                        item = idItem;

                }
        }

        /**
         * Returns null when the last item given had no name.
         */
        public PackageObject getUpgradeNeedItem() {
                return this.item;
        }

        /**
         * 升级当前描述
         */
        public void setUpgradeCurrentDes(String strDes) {
                this.UpgradeCurrentDes = strDes;
        }

        public String getUpgradeCurrentDes() {
                return this.UpgradeCurrentDes;
        }

        /**
         * 下一升级描述
         */
        public void setUpgradeNextDes(String strDes) {
                this.UpgradeNextLvDes = strDes;
        }

        public String getUpgradeNextDes() {
                return this.UpgradeNextLvDes;
        }

        public int getFixNeedSilver() {
                return fixNeedSilver;
        }

        /**
         * The four demolition costs are only stored and returned; this class does not compare them
         * with player funds.
         */
        public void setFixNeedSilver(int fixNeedSilver) {

                this.fixNeedSilver = fixNeedSilver;
        }

        public int getFixNeedWood() {
                return fixNeedWood;
        }

        public void setFixNeedWood(int fixNeedWood) {

                this.fixNeedWood = fixNeedWood;
        }

        public int getFixNeedCoin() {
                return fixNeedCoin;
        }

        public void setFixNeedCoin(int fixNeedCoin) {

                this.fixNeedCoin = fixNeedCoin;
        }

        public int getFixNeedCash() {
                return fixNeedCash;
        }

        public void setFixNeedCash(int fixNeedCash) {

                this.fixNeedCash = fixNeedCash;
        }

        public int getSalewood() {
                return Salewood;
        }

        /**
         * Sale amounts are only stored and returned here.
         */
        public void setSalewood(int salewood) {
                Salewood = salewood;
        }

        public int getSalesliver() {
                return Salesliver;
        }

        public void setSalesliver(int salesliver) {
                Salesliver = salesliver;
        }

        public boolean isShowMenu() {
                return showMenu;
        }

        public void setShowMenu(boolean showMenu) {
                this.showMenu = showMenu;
        }

        public boolean isBreath() {
                return breath;
        }

        /**
         * Turning this off stops the stretch at once; upFrame keeps its last value and carries on
         * from there when breathing is turned on again.
         */
        public void setBreath(boolean breath) {
                this.breath = breath;
        }

        // 生产资源设置
        public void setProduceData(int iProduceMax, int iCurProduce) {
                // No clamping happens here; update caps the value at iProduceMax before calling
                // this.
                this.iProduceMax = iProduceMax;
                this.iCurProduce = iCurProduce;
        }

        // 生产速度设置
        public void setProduceSpeed(int iProduceSpeed) {
                // A speed of 0 keeps the computed output at the stored count from Param.
                this.iProduceSpeed = iProduceSpeed;
        }

        public boolean isBlnShowShade() {
                return blnShowShade;
        }

        public void setBlnShowShade(boolean blnShowShade) {
                // Only stored here.
                this.blnShowShade = blnShowShade;
        }

        /**
         * 根据网络包初始化角色属性
         *
         * @param _id
         * @param _x
         * @param _y
         * @param _anuID
         * @param _pngID
         * @param _width
         * @param _height
         */
        public void setInitialPosition(int _id, int _x, int _y, int _anuID,
                        String _pngID, float _width, int _height) {
                // Fills RoleProperty from server values and loads the sprite. The resource lookup
                // uses the _anuID argument, not RoleProperty, so it can run before setAnuID.
                this.rolePro.setUseID(_id);
                this.rolePro.settileX(_x);
                this.rolePro.settileY(_y);

                addBuildingResource(_pngID, _anuID);
                this.rolePro.setAnuID(_anuID);
                this.rolePro.setPngID(_pngID);
                // Width is a float and height an int; the drawing and guide code casts both as
                // needed.
                this.rolePro.setModelWidth(_width);
                this.rolePro.setModelHeight(_height);

        }

        public boolean isLandUseOk() {
                return isLandUseOk;
        }

        public void setLandUseOk(boolean isLandUseOk) {
                this.isLandUseOk = isLandUseOk;
        }

        public void setCountdownTime(int time) {
                // The time is in seconds, so 90 becomes a 90,000 ms timer. Zero or a negative
                // value clears the countdown, which stops both the countdown text and the upgrade
                // completion check.
                if (time > 0) {
                        // The product is worked out in int before it is widened to long, so it
                        // holds only for times up to 2,147,483 seconds.
                        long _time = time * 1000;
                        countdown = new CountdownTimer(_time);
                        // The timer starts at once, so it counts from the moment the server value
                        // is applied.
                        countdown.start();
                } else {
                        countdown = null;

                }

        }

        public CountdownTimer getCountdownTime() {
                return countdown;
        }

        /**
         * 加载建筑资源，同模型的已加载建筑复用其图片
         */
        public void addBuildingResource(String pngId, int anuId) {
                // Walks every entry of Param's building list, which must hold only Building
                // objects. The last building with the same animation id and a loaded image list
                // supplies the bitmaps, because the loop does not stop at the first match.
                Bitmap[] aBitmap = null;
                if (Param.getInstance().vRoleBuilding != null
                                && !Param.getInstance().vRoleBuilding.isEmpty()) {
                        for (int i = 0; i < Param.getInstance().vRoleBuilding
                                        .size(); i++) {
                                Building building = (Building) Param.getInstance().vRoleBuilding
                                                .elementAt(i);

                                if (building != null
                                                && building.rolePro.getAnuID() == anuId) {
                                        if (building.sprInstance.imgList != null) {
                                                aBitmap = building.sprInstance.imgList;
                                        }

                                }
                        }
                }
                // Images are reused only when a list was found and its first image is loaded;
                // otherwise the images are loaded again from the comma-separated png id list.
                if (aBitmap != null && aBitmap[0] != null) {

                        sprInstance = ResourcesPool.CreatQsprite(0, anuId + "",
                                        Common.parseStringBySeparator(pngId, ','),
                                        aBitmap, "building");
                } else {
                        sprInstance = ResourcesPool.CreatQsprite(0, anuId + "",
                                        Common.parseStringBySeparator(pngId, ','),
                                        "building");
                }
        }

        @Override
        public void setAction(byte _direction, byte action) {
                // The superclass switchActionState turns the action into nowAction; setAnimation
                // then maps that to an animation state and applies it, so the order matters.
                faceDirection = _direction;
                switchActionState(action, _direction);
                setAnimation();
        }

        @Override
        public void setAnimation() {
                // Action 100 plays once through setActionUpgradSequence; every other action uses
                // the repeating sequence.
                setActionState();
                if (nowAction == 100) {
                        setActionUpgradSequence();
                } else {
                        setActionSequence();
                }
        }

        @Override
        public void setActionState() {
                // 动作映射到动画状态
                switch (nowAction) {
                case 0:
                        nowAnimState = 0;
                        break;
                case 1:
                        nowAnimState = 1;
                        break;
                case 2:
                case 10:
                        nowAnimState = 3;
                        break;
                case 4:
                        nowAnimState = 4;
                        break;
                case 9:
                        nowAnimState = 2;
                        break;
                case 100:
                        nowAnimState = 6;
                        break;
                default:
                        break;
                }

        }

        @Override
        public void setActionSequence() {
                // Passes -1 as the loop offset, while the play-once sequence passes 1; update
                // watches isPlayDone only for action 100.
                int loop = -1;
                sprAnimation = nowAnimState;
                sprInstance.setLoopOffset(loop);
                sprInstance.setAnimation(sprAnimation);
        }

        public void setActionUpgradSequence() {
                // Used for action 100; update waits for isPlayDone and then switches the building
                // back to state 0.
                int loop = 1;
                sprAnimation = nowAnimState;
                sprInstance.setLoopOffset(loop);
                sprInstance.setAnimation(sprAnimation);
        }

        @Override
        public void update() {
                // An sprAnimation of -1 means no sequence is selected, so the sprite is not
                // advanced.
                if (sprInstance != null && sprAnimation != -1) {
                        sprInstance.update();
                }

                // When the play-once animation finishes, the role state is set to 0 and fed back
                // into setAction, which returns to a repeating sequence.
                if (nowAction == 100) {
                        if (sprInstance.isPlayDone()) {
                                rolePro.setState(0);
                                setAction((byte) 1, (byte) rolePro
                                                .getState());
                        }
                }

                // Only use ids 1 (money) and 8 (stamina) produce; each id updates its own shared
                // animation and output count.
                if (rolePro.getUseID() == 1) {
                        // 生产铜钱
                        moneyProduceAni.update();
                        if (iCurProduce < iProduceMax) {
                                // 上次领取时间（毫秒）
                                if (Param.getInstance().boxlistProduceTime != null
                                                && !Param.getInstance().boxlistProduceTime
                                                                .isEmpty()) {
                                        long t = Param.getInstance().boxlistProduceTime
                                                        .get(rolePro.getUseID());
                                        // 当前总产量
                                        int iProduced = Param.getInstance().boxlistProduceNum
                                                        .get(rolePro.getUseID())
                                                        + (int) (((System
                                                                        .currentTimeMillis() - t) * iProduceSpeed) / (3600000));
                                        // With a cap of 50, the 70 from the example is cut to 50,
                                        // and further frames stop recomputing.
                                        if (iProduced > iProduceMax) {
                                                iProduced = iProduceMax;
                                        }

                                        setProduceData(iProduceMax, iProduced);
                                }

                        }

                } else if (rolePro.getUseID() == 8) {
                        // 生产体力
                        activeProduceAni.update();
                        // Same calculation as for use id 1, but read from this building's stamina
                        // entries.
                        if (iCurProduce < iProduceMax) {
                                // 上次领取时间（毫秒）
                                if (Param.getInstance().boxlistProduceTime != null
                                                && !Param.getInstance().boxlistProduceTime
                                                                .isEmpty()) {
                                        long t = Param.getInstance().boxlistProduceTime
                                                        .get(rolePro.getUseID());
                                        // 当前总产量
                                        int iProduced = Param.getInstance().boxlistProduceNum
                                                        .get(rolePro.getUseID())
                                                        + (int) (((System
                                                                        .currentTimeMillis() - t) * iProduceSpeed) / (3600000));
                                        if (iProduced > iProduceMax) {
                                                iProduced = iProduceMax;
                                        }
                                        // Caps at iProduceMax exactly as the money branch does.
                                        setProduceData(iProduceMax, iProduced);
                                }
                        }

                }

                // isUpgrade is cleared before the packet is sent, so later frames, and
                // updateBuilding, do not send it again. The countdown object itself stays in
                // place.
                if (this.isUpgrade > 0 && this.countdown != null) {

                        if (this.countdown
                                        .getSurplusMillis() <= 0) {
                                this.isUpgrade = 0;
                                // 通知服务器建筑升级完成
                                NetBuilding.getInstance().sendReplyPacket_building_buildhandle(
                                                (int) (rolePro.getUseID()), -1,
                                                6, (byte) 0);
                        }
                }
        }

        /**
         * 通过时间来判断是否完成建筑
         */
        public void updateBuilding() {
                // Repeats the completion check at the end of update for callers that do not run
                // the full frame update; whichever runs first clears isUpgrade, so the other does
                // nothing.
                if (this.isUpgrade > 0 && this.countdown != null) {

                        if (this.countdown.getSurplusMillis() <= 0) {

                                this.isUpgrade = 0;
                                // 通知服务器建筑升级完成
                                NetBuilding.getInstance()
                                                .sendReplyPacket_building_buildhandle(
                                                                (int) (rolePro.getUseID()), -1,
                                                                6,
                                                                (byte) 0);
                        }
                }
        }

        /**
         * This class only ever sets it to false: in the constructor, and in drawConutTime while
         * time remains.
         */
        public boolean completeProduction; // 是否完成生产

        Paint _paint;

        /**
         * Draws the remaining time as minutes:seconds centred over the building. For example,
         * 125,000 ms left gives 125 seconds, so 2 minutes and 5 seconds, each formatted to width 2
         * by Common.strFormat.
         */
        private void drawConutTime(Canvas canvas, float _x, float _y,
                        ScaleModelMatrix sm) {
                if (this.countdown != null) {
                        float _buildX = _x;
                        float _buildY = _y;

                        paint.setColor(0xFFFFFF00);

                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setFakeBoldText(true);
                        paint.setShadowLayer(3, 2, 2, 0xFF000000);
                        // The cast applies to the milliseconds before the division, so partial
                        // seconds are dropped; 1,999 ms shows as 1 second.
                        int tmpTime = (int) countdown.getSurplusMillis() / 1000;
                        short minites = (short) (tmpTime / 60);
                        byte second = (byte) (tmpTime % 60);
                        // At 0 or fewer seconds nothing is drawn and completeProduction is left as
                        // it is.
                        if (tmpTime > 0) {
                                completeProduction = false;
                                if (sm != null) {
                                        // Dividing by the map scale keeps the text the same size
                                        // on screen; a scale of 2 gives 12.5. With no matrix, the
                                        // paint keeps its previous size.
                                        paint.setTextSize((25) / sm.getScaleX());
                                }
                                String giftTime = Common.strFormat(minites, 2) + ":"
                                                + Common.strFormat(second, 2);
                                int width = (int) paint.measureText(giftTime);
                                // Centred on _x by subtracting half the measured width, and placed
                                // half a model height plus 10 pixels above _y.
                                canvas.drawText("" + giftTime, _buildX - width / 2, _buildY
                                                - rolePro.getModelHeight() / 2 - 10, paint);
                        }
                }
        }

        /**
         * 绘制资源头像
         *
         * @param canvas
         */
        private void drawProduction(Canvas canvas, float _x, float _y) {
                // Draws the shared animation at the top centre of the model (x plus half the
                // width, y minus the height). The count text and its background are added only
                // when a cap above 0 has been set.
                if (rolePro.getUseID() == 1) {
                        // 绘制金钱动画
                        moneyProduceAni.drawAnimation(
                                        canvas,
                                        _x + (rolePro.getModelWidth()) / 2,
                                        _y - rolePro.getModelHeight());
                        if (iProduceMax > 0) {
                                // 进度条坐标
                                int i = (int) (_x + (rolePro.getModelWidth()) / 2 - bProduceBarBg
                                                .getWidth() / 2);
                                int iY = (int) (_y - rolePro.getModelHeight());
                                // 绘制生产文字背景
                                DrawBase.drawBitmap(canvas, bTextBg,
                                                (int) (_x + (rolePro.getModelWidth()) / 2 - bTextBg
                                                                .getWidth() / 2), iY + 3, 5);
                                // 绘制文字（已生产数量/最大上限）
                                DrawBase.drawText(canvas, iCurProduce + "/" + iProduceMax, _x
                                                + (rolePro.getModelWidth()) / 2, iY - 3,
                                                16, 0xFFFFFFFF,
                                                17);
                        }
                } else if (rolePro.getUseID() == 8) {
                        // 绘制体力动画
                        activeProduceAni.drawAnimation(
                                        canvas,
                                        _x + (rolePro.getModelWidth()) / 2,
                                        _y - rolePro.getModelHeight());
                        if (iProduceMax > 0) {
                                // 进度条坐标
                                int i = (int) (_x + (rolePro.getModelWidth()) / 2 - bProduceBarBg
                                                .getWidth() / 2);
                                int iY = (int) (_y - rolePro.getModelHeight());
                                // 绘制生产文字背景
                                DrawBase.drawBitmap(canvas, bTextBg,
                                                (int) (_x + (rolePro.getModelWidth()) / 2 - bTextBg
                                                                .getWidth() / 2), iY + 3, 5);
                                // 绘制文字（已生产数量/最大上限）
                                DrawBase.drawText(canvas, iCurProduce + "/" + iProduceMax, _x
                                                + (rolePro.getModelWidth()) / 2, iY - 3,
                                                16, 0xFFFFFFFF,
                                                17);
                        }
                }
        }

        public void drawGuide(Canvas canvas, float _x, float _y) {
        }

        @Override
        public void drawModel(Canvas canvas) {
                // Draws with no scale matrix; only the countdown text path in this class uses the
                // matrix.
                drawModel(canvas, null);
        }

        /**
         * 绘制模型
         */
        public void drawModel(Canvas canvas, ScaleModelMatrix sm) {
                // Draws the sprite, then the production overlay, then the level label, so overlays
                // are never hidden by the sprite.
                float titleX = rolePro.gettileX();
                float titleY = rolePro.gettileY();
                float _buildX = titleX;
                float _buildY = titleY;
                if (this.isBreath()) {
                        canvas.save();
                        // The pivot is tileX and tileY, the bottom of the model, so the base stays
                        // still while the top rises and falls. save and restore keep the overlays
                        // drawn after this unscaled.
                        canvas.scale(1f, 1f + upFrame, _buildX, _buildY);
                        // Reverses the direction at plus or minus 0.05. Starting from 0.03, the
                        // first draw adds 0.05 to reach 0.08, and later draws then take away 0.002
                        // each until the value drops below -0.05.
                        if (upFrame > 0.05f) {
                                step = -0.002f;
                        } else if (upFrame < -0.05f) {
                                step = 0.002f;
                        }
                        upFrame += step;
                        sprInstance.drawAnimation(canvas, 0, 0);
                        canvas.restore();
                } else {
                        sprInstance.drawAnimation(canvas, 0, 0);
                }
                // 绘制生产
                drawProduction(canvas, _buildX, _buildY);
                // The label is shown only when an X offset above 0 is set and the role state is 0
                // or less. It moves left 6 pixels per digit, so level 12 is drawn 12 pixels left
                // of the offset.
                if (getLevelOffsetX() > 0 && rolePro.getState() <= 0) {
                        String strLevel = rolePro.getLevel() + "";
                        DrawBase.drawBuildingLevel(canvas, getLevelOffsetX()
                                        - (strLevel.length() * 6), getLevelOffsetY(),
                                        strLevel);
                }

        }

        /**
         * Builds a new Building with the same id, position, sprite ids, size and area, and loads
         * its sprite, reusing the images of a loaded building with the same animation id. Upgrade
         * data, production values, countdown and guide flags are not copied.
         */
        public Building cloneBuildBaseData() {
                Building clbuild = new Building();
                clbuild.rolePro.setUseID(this.rolePro.getUseID());
                clbuild.rolePro.settileX(this.rolePro.gettileX());
                clbuild.rolePro.settileY(this.rolePro.gettileY());
                clbuild.rolePro.setAnuID(this.rolePro.getAnuID());
                clbuild.rolePro.setPngID(this.rolePro.getPngID());
                clbuild.addBuildingResource(this.rolePro.getPngID(),
                                this.rolePro.getAnuID());
                clbuild.rolePro.setModelWidth(this.rolePro.getModelWidth());
                clbuild.rolePro.setModelHeight(this.rolePro.getModelHeight());
                clbuild.rolePro.setArea(this.rolePro.getArea());
                // Applies the new object's default role state with direction 1, so the copy starts
                // on a repeating sequence rather than carrying over the source's action.
                clbuild.setAction((byte) 1, (byte) clbuild.rolePro
                                .getState());
                // Marks the copy as awake in RoleProperty right away; this class does not read the
                // flag.
                clbuild.rolePro.setwakeUp(true);
                return clbuild;

        }

        /**
         * @return the soldierTypeOne
         */
        public byte getSoldierTypeOne() {
                return soldierTypeOne;
        }

        /**
         * @param soldierTypeOne
         *                the soldierTypeOne to set
         */
        public void setSoldierTypeOne(byte soldierTypeOne) {
                // The three soldier type slots and their counts and times are only stored and
                // returned; this class does no recruiting with them.
                this.soldierTypeOne = soldierTypeOne;
        }

        /**
         * @return the soldierTypeOneNum
         */
        public int getSoldierTypeOneNum() {
                return soldierTypeOneNum;
        }

        /**
         * @param soldierTypeOneNum
         *                the soldierTypeOneNum to set
         */
        public void setSoldierTypeOneNum(int soldierTypeOneNum) {
                this.soldierTypeOneNum = soldierTypeOneNum;
        }

        /**
         * @return the soldierTypeTwo
         */
        public byte getSoldierTypeTwo() {
                return soldierTypeTwo;
        }

        /**
         * @param soldierTypeTwo
         *                the soldierTypeTwo to set
         */
        public void setSoldierTypeTwo(byte soldierTypeTwo) {
                this.soldierTypeTwo = soldierTypeTwo;
        }

        /**
         * @return the soldierTypeTwoNum
         */
        public int getSoldierTypeTwoNum() {
                return soldierTypeTwoNum;
        }

        /**
         * @param soldierTypeTwoNum
         *                the soldierTypeTwoNum to set
         */
        public void setSoldierTypeTwoNum(int soldierTypeTwoNum) {
                this.soldierTypeTwoNum = soldierTypeTwoNum;
        }

        /**
         * @return the soldierTypeThree
         */
        public byte getSoldierTypeThree() {
                return soldierTypeThree;
        }

        /**
         * @param soldierTypeThree
         *                the soldierTypeThree to set
         */
        public void setSoldierTypeThree(byte soldierTypeThree) {
                this.soldierTypeThree = soldierTypeThree;
        }

        /**
         * @return the soldierTypeThreeNum
         */
        public int getSoldierTypeThreeNum() {
                return soldierTypeThreeNum;
        }

        /**
         * @param soldierTypeThreeNum
         *                the soldierTypeThreeNum to set
         */
        public void setSoldierTypeThreeNum(int soldierTypeThreeNum) {
                this.soldierTypeThreeNum = soldierTypeThreeNum;
        }

        /**
         * @return the soldierType1Time
         */
        public int getSoldierType1Time() {
                return soldierType1Time;
        }

        /**
         * @param soldierType1Time
         *                the soldierType1Time to set
         */
        public void setSoldierType1Time(int soldierType1Time) {
                this.soldierType1Time = soldierType1Time;
        }

        /**
         * @return the soldierType2Time
         */
        public int getSoldierType2Time() {
                return soldierType2Time;
        }

        /**
         * @param soldierType2Time
         *                the soldierType2Time to set
         */
        public void setSoldierType2Time(int soldierType2Time) {
                this.soldierType2Time = soldierType2Time;
        }

        /**
         * @return the soldierType3Time
         */
        public int getSoldierType3Time() {
                return soldierType3Time;
        }

        /**
         * @param soldierType3Time
         *                the soldierType3Time to set
         */
        public void setSoldierType3Time(int soldierType3Time) {
                this.soldierType3Time = soldierType3Time;
        }

        /**
         * @return the product1time
         */
        public int getProduct1time() {
                return product1time;
        }

        /**
         * @param product1time
         *                the product1time to set
         */
        public void setProduct1time(int product1time) {
                // The product slots hold barracks production times and counts from the server,
                // kept for callers.
                this.product1time = product1time;
        }

        /**
         * @return the product1num
         */
        public int getProduct1num() {
                return product1num;
        }

        /**
         * @param product1num
         *                the product1num to set
         */
        public void setProduct1num(int product1num) {
                this.product1num = product1num;
        }

        /**
         * @return the product2time
         */
        public int getProduct2time() {
                return product2time;
        }

        /**
         * @param product2time
         *                the product2time to set
         */
        public void setProduct2time(int product2time) {
                this.product2time = product2time;
        }

        /**
         * @return the product2num
         */
        public int getProduct2num() {
                return product2num;
        }

        /**
         * @param product2num
         *                the product2num to set
         */
        public void setProduct2num(int product2num) {
                this.product2num = product2num;
        }

        /**
         * @return the product3time
         */
        public int getProduct3time() {
                return product3time;
        }

        /**
         * @param product3time
         *                the product3time to set
         */
        public void setProduct3time(int product3time) {
                this.product3time = product3time;
        }

        /**
         * @return the product3num
         */
        public int getProduct3num() {
                return product3num;
        }

        /**
         * @param product3num
         *                the product3num to set
         */
        public void setProduct3num(int product3num) {
                this.product3num = product3num;
        }

        /**
         * @return the product4time
         */
        public int getProduct4time() {
                return product4time;
        }

        /**
         * @param product4time
         *                the product4time to set
         */
        public void setProduct4time(int product4time) {
                this.product4time = product4time;
        }

        /**
         * @return the product4num
         */
        public int getProduct4num() {
                return product4num;
        }

        /**
         * @param product4num
         *                the product4num to set
         */
        public void setProduct4num(int product4num) {
                this.product4num = product4num;
        }

        /**
         * @return the curProductTime
         */
        public int getCurProductTime() {
                return curProductTime;
        }

        /**
         * @param curProductTime
         *                the curProductTime to set
         */
        public void setCurProductTime(int curProductTime) {
                this.curProductTime = curProductTime;
        }

        /**
         * @return the curProductNum
         */
        public int getCurProductNum() {
                return curProductNum;
        }

        /**
         * @param curProductNum
         *                the curProductNum to set
         */
        public void setCurProductNum(int curProductNum) {
                this.curProductNum = curProductNum;
        }

        /**
         * 损伤状态
         */
        private int damageState;

        /**
         * @return the damageState
         */
        public int getDamageState() {
                return damageState;
        }

        /**
         * @param damageState
         *                the damageState to set
         */
        public void setDamageState(int damageState) {
                this.damageState = damageState;
        }

}
