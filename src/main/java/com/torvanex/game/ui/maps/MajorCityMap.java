/*
 * The main-city map window. It keeps the building sprites of the area on screen, draws them in
 * depth order through a pan/zoom matrix, and lays out the HUD: resource labels, menu icons, a chat
 * line and three building countdown rows. Each frame, update advances sprites and drains shared
 * Param state (a newly opened function, a flying icon, finished production upgrades), and then
 * paint draws the background and the buildings. A touch-down hit-tests the buildings, a move pans
 * the view once it passes 10 px, and a release opens the tapped building's window or the city info
 * panel. enterMapArea swaps between the main city and the outer area, releasing and reloading
 * bitmaps and rebuilding both draw lists; iMapArea and targetBuild are static and so are shared by
 * every instance.
 */
package com.torvanex.game.ui.maps;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.IConst;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.MatrixFormation;
import com.torvanex.game.object.ProduceBuildingObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.MouseJoint;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.ActiveRewardWindow;
import com.torvanex.game.ui.custom.ActiveWindow;
import com.torvanex.game.ui.custom.ActivityHallWindow;
import com.torvanex.game.ui.custom.AlchemyWindow;
import com.torvanex.game.ui.custom.BuildingUpdateWindow;
import com.torvanex.game.ui.custom.BuyResourceWindow;
import com.torvanex.game.ui.custom.CarryHeroWindow;
import com.torvanex.game.ui.custom.ChatWindow;
import com.torvanex.game.ui.custom.CityInfoUIWindow;
import com.torvanex.game.ui.custom.CityMessageWindow;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.custom.EveryDayRewardWindow;
import com.torvanex.game.ui.custom.ExerciseWindows;
import com.torvanex.game.ui.custom.FirstRechangeWindow;
import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.custom.FortuneWhealWindow;
import com.torvanex.game.ui.custom.FriendUI;
import com.torvanex.game.ui.custom.FuctionOpenWindow;
import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.custom.GrowthFundWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.HeroIntensityWindow;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.HeroTrainWindow;
import com.torvanex.game.ui.custom.IconTwoLevelWindow;
import com.torvanex.game.ui.custom.IntensityWindow;
import com.torvanex.game.ui.custom.MailListWindow;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.NewMallWindow;
import com.torvanex.game.ui.custom.NewTaskWindow;
import com.torvanex.game.ui.custom.OnLineRewardWindow;
import com.torvanex.game.ui.custom.OperateActivityWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.custom.ProduceBuildingWindow;
import com.torvanex.game.ui.custom.RechargeWindow;
import com.torvanex.game.ui.custom.RoundWindow;
import com.torvanex.game.ui.custom.SaviorWindow;
import com.torvanex.game.ui.custom.SevenDayRechargeWindow;
import com.torvanex.game.ui.custom.SevenRewardWindow;
import com.torvanex.game.ui.custom.SoulSocietyWindow;
import com.torvanex.game.ui.custom.StoreHouseWindow;
import com.torvanex.game.ui.custom.TaskUIWindow;
import com.torvanex.game.ui.custom.TechnologyWindow;
import com.torvanex.game.ui.custom.ThreeInviteWindow;
import com.torvanex.game.ui.custom.TowerBabelWindow;
import com.torvanex.game.ui.custom.UpdateStrengthWindow;
import com.torvanex.game.ui.custom.VipWindow;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.FuctionPromptList;
import com.torvanex.game.ui.istyle.GuiMenuArrows;
import com.torvanex.game.ui.istyle.GuiMenuArrowsListener;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.ScaleModelMatrix;
import com.torvanex.game.ui.system.Windows;
import com.tencent.stat.StatGameUser;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * A ParentWindow shown full screen (the constructor sets bFullScreen). Windows and ManageWindow
 * stack and focus it like the other windows, and other classes reach it through
 * Windows.getMajorCityMap.
 */
public class MajorCityMap extends ParentWindow  implements IConst{
	/**
	 * Direction codes held in blnAutoMoveState and read by checkAutoMoveMap. Each code picks the
	 * sign and axis of the autoMoveSpeed shift; buildTouchUp resets the state to AUTO_MOVE_NONE on
	 * every release.
	 */
	private static final int AUTO_MOVE_NONE = 0;
	private static final int AUTO_MOVE_LEFT = 1;
	private static final int AUTO_MOVE_RIGHT = 2;
	private static final int AUTO_MOVE_TOP = 3;
	private static final int AUTO_MOVE_BUTTOM = 4;
	// 大城和要塞相关属性
	public static int MAP_MAJORCITY_AREA = 1;
	/**
	 * Area code for the outer map. Building use ID 24 enters it from the city and use ID 25
	 * returns, both through setBuildingFrameState.
	 */
	public static int MAP_FIGHT_AREA = 2;
	/**
	 * Static, so every instance and both list filters see the area currently shown.
	 * getRoleDrawList, getBuildingTopAniList, buildTouchDown, update, paint and showWindow all
	 * branch on it.
	 */
	public static int iMapArea = MAP_MAJORCITY_AREA;
	/**
	 * Background of the outer area, created lazily by the first enterMapArea(2) and afterwards
	 * only released or reloaded.
	 */
	private QSprite mapQsprite;
	/**
	 * Background of the main city, created in the constructor. Its bitmap is released while the
	 * outer area is shown and reloaded on the way back.
	 */
	private QSprite mapMajorSprite;
	
	
	/**
	 * Owns the view matrix used by paint, the touch-to-map conversion in buildTouchDown and
	 * getMatrixScreenXY, and the pan state driven by the touch handlers.
	 */
	public ScaleModelMatrix scaleTrans = null; // 控制模型的位置，可以放大或缩小，以及控制视图剪切平面
	/**
	 * Set by buildTouchDown when a building body is hit, cleared by a drag past the move
	 * threshold, and consumed and cleared by buildTouchUp. Being static, it is shared by all
	 * instances.
	 */
	public static Building targetBuild = null; // 当前被点中的建筑

	/**
	 * Buildings of the current area whose use ID is below 1000. paint re-sorts this list by realY
	 * every frame and draws it before buildingTopAniList.
	 */
	public ArrayList<SuperRole> roleDrawList;
	/**
	 * Buildings of the current area whose use ID is above 1000, drawn after roleDrawList so they
	 * appear on top. A use ID of exactly 1000 passes neither filter and is not drawn.
	 */
	public ArrayList<SuperRole> buildingTopAniList;
	
	// 建筑列表数据
	public Vector<Building> buildingOnMapMap;
	
	public short testLevel;
	/**
	 * Map coordinates from the last getScreen2MapPixel call.
	 */
	float textX = 0, textY = 0;
	Matrix matrix = null;
	Canvas canvas = null;
	
	// 消息菜单按钮
	public GuiMenuArrows guiMenuArrows = null;
	// 大厅聊天信息
	public Button bWorldChatMessage = null;
	
	private Button bSound;
	// 城市信息面板起始坐标，宽，和高
	private int iCityInfoX = 0, iCityInfoY = 0, iCityInfoW = 290, iCityInfoH = 70;
	public static int iTipsType = 0;
	// 触屏移动距离记录
	private int saveDownX, saveDownY;
	/**
	 * Position of the current gesture's down event. buildTouchUp compares the release point
	 * against it to tell a tap from a drag.
	 */
	private float fFirstTouchX, fFirstTouchY;
	
	/**
	 * Top menu column layout: slot i sits at y = 105 + 85 * i, so slot 2 is at y 275. The online
	 * timer is placed relative to these values too.
	 */
	private int iTopMenuX = 1195;
	private int iTopMenuY = 105;
	private int iTopMenuH = 85;
	/**
	 * Five left-side icon slots, filled by updateMenuArrow from area 2 icons. Slots beyond the
	 * icon count lose focus.
	 */
	private Button[] bLeftButtonList = new Button[5];
	/**
	 * Row i of these three arrays and of tlBuildingUpdatePrompt and bBuidingUpdate describes the
	 * building whose use ID is idBuildingList[i]. All five arrays must keep the same length, since
	 * updateBuildingUpdateInfo indexes them with one loop bound.
	 */
	private Button[] bBuidingName = new Button[3];
	private ConutdownTimeItem[] cdBuidingCountTimeList = new ConutdownTimeItem[3];
	private TextLabel[] tlBuildingUpdatePrompt = new TextLabel[3];
	private Button[] bBuidingUpdate = new Button[3];
	/**
	 * Use IDs shown in the three building rows, in row order. Row 1 is use ID 7.
	 */
	private int [] idBuildingList = {8, 7, 13};
	private Button bCallSend;
	public TextLabel tlChatMessage = null;
	public TextLabel tlMajorName = null;
	public TextLabel tlMajorLevel = null;
	public TextLabel tlMajorJunGong = null;
	public TextLabel tlMajorActiveNum = null;
	public TextLabel tlMajorGold = null;
	public TextLabel tlMajorMoney = null;
	public TextLabel tlMajorFightNum = null;
	private TextImageLabel tlFightNum;
	
	/**
	 * Static so timer state survives a rebuilt map. cdOnLineTimer is built from onLineTime in
	 * initRes.
	 */
	public static CountdownTimer onLineTime = null, onLineTotleTime = null;
	public FightExpBar heroMainExp = null;
	private Button bNation;
	private Button bVipValue;
	public Button bActiveReward;

	public int iMenuTopX = 1127, iMenuTopY = 0, iMenuTopW = 68, iMenuTopH = 68;

	/**
	 * Five jail sprites. update advances only the first getJailUseNum of them.
	 */
	public QSprite[] arrestAnimation = new QSprite[5];
	/**
	 * Six decorative city animations. update advances them only while the main city area is shown.
	 */
	public QSprite[] majorCityAnimation = new QSprite[6];
	private int[] iArrestOffsetX = {143, 203, 262, 52, 155};
	private int[] iArrestOffsetY = {190, 163, 127, 130, 80};
		
	/**
	 * Countdown placed beside the top-menu icon 10000017 by updateMenuArrow, and hidden when that
	 * icon is absent.
	 */
	public ConutdownTimeItem cdOnLineTimer;
	private TextLabel tlNextIconName = null;
	private TextLabel tlNextIconDes = null;
	private AniButton bNextIcon;
	private Button bNextIconBg;
	private Button bNextIconClose;
	/**
	 * Carries the flying new-function icon animated in update; hidden and stripped of its image
	 * when no icon is in flight.
	 */
	public Button bOpenFuction;
	private Button bChatBg;
	
	/**
	 * Six top-right menu slots, filled from area 3 icons by updateMenuArrow. Each click parses the
	 * slot's data string as an icon ID for operateButton.
	 */
	private Button[] bTopMenu = new Button[6];
	/**
	 * Task prompt badge. It is visible only for city levels 7 to 29 while no guide step is active,
	 * and updateMenuArrow positions it next to icon 10000011.
	 */
	public BackGround newTaskPrompt = null;
	public int idTargetBuilding;
	/**
	 * The building last released on as a tap. It starts as an empty Building so
	 * getCurSelectBuilding has a value before the first tap.
	 */
	private Building targetCurSelectBuild = new Building();
	public static int  iFaction; 
	
	/**
	 * Current auto-pan direction, one of the AUTO_MOVE_ codes.
	 */
	int blnAutoMoveState = 0;
	/**
	 * Translation applied per checkAutoMoveMap call.
	 */
	private float autoMoveSpeed = 5;
	/**
	 * Tile position of the use-ID-14 building, refreshed each time the draw lists are rebuilt.
	 */
	private int iArrestX, iArrestY;
	/**
	 * Map type passed in by the caller. When it is 1, setBuildingFrameState ignores building taps.
	 */
	public byte majorCityType;
	/**
	 * Builds the map in a fixed order. The background and both draw lists come first, then the
	 * cached use-ID-14 building, the view matrix, the statistics report, and initRes last. initRes
	 * reads majorCityInformation without null checks, and any exception there is caught inside it,
	 * leaving the HUD partly built.
	 */
	public MajorCityMap(Vector<Building> buildingMap,ArrayList<SuperRole> roleDrawList, byte type, int idWindow) {
		super(idWindow);
		Windows.getInstance().releaseAllWindows();
		// Sound.iSetting 0 means music on; the sound button toggles it between 0 and 1.
		if (Sound.iSetting == 0) {
			Common.playMusic("city.mp3");
		}
		if (mapMajorSprite == null) {
			// Not guarded by enterMapArea's logic, so the city background exists from construction
			// whichever area is active.
			mapMajorSprite = ResourcesPool.CreatQsprite(5, "1", AnimationConfig.MAJOR_CITY_PNG, "mapdata");
			mapMajorSprite.setAnimation(0);			
		}
		this.buildingOnMapMap = buildingMap;
		// roleDrawList is filtered from the list passed in, while the top list is filtered from
		// Param's global draw list.
		this.roleDrawList = getRoleDrawList(roleDrawList);
		this.buildingTopAniList = getBuildingTopAniList(Param.getInstance().alRoleDrawList);
		
		// Assigns the field. The same lookup in initRes goes to locals.
		this.arrest = getTargetBuilding(14);
		if (arrest != null) {
			iArrestX = arrest.rolePro.gettileX();
			iArrestY = arrest.rolePro.gettileY();
		}
		majorCityType = type;
		scaleTrans = new ScaleModelMatrix(this);

		scaleTrans.setVisibleRegion();
		// The visible map is 1280 x 720 at start. enterMapArea widens it to 2648 for the area
		// outside.
		scaleTrans.setShowRect(0, 1280, 0, 720);
		
		// Reports the player's world name, account and level to the statistics service only when
		// city info is loaded; the login event below is tracked either way.
		StatGameUser gameUser = new StatGameUser();
		if (Param.getInstance().majorCityInformation != null) {
			gameUser.setWorldName(Param.getInstance().majorCityInformation.getCityName());
			gameUser.setAccount("" + MainMenuWindow.playerID);
			gameUser.setLevel("" + Param.getInstance().majorCityInformation.getLevel());
			StatService.reportGameUser(GameActivity.getInstance(), gameUser);
		}
		StatService.trackCustomEvent(GameActivity.getInstance(), "login", "true");

		bFullScreen = true;
		initRes();
	}

	public ScaleModelMatrix getScaleModelMatrix() {
		return scaleTrans;
	}
	
	
	/**
	 * Returns a new list holding the buildings of the current area with a use ID below 1000,
	 * reloading each kept sprite's bitmap on the way. A null input gives an empty list and never
	 * null. Every element is cast to Building, so the input must contain only buildings.
	 */
	public ArrayList<SuperRole> getRoleDrawList(ArrayList<SuperRole> roleDrawList) {
		ArrayList<SuperRole> roleList = new ArrayList<SuperRole>();
		if (roleDrawList != null) {
			for (int i = 0; i < roleDrawList.size(); i++) {
				Building building = (Building) roleDrawList.get(i);
				if (building != null) {
					if (building != null) {
						if (building.getArea() == iMapArea && building.rolePro.getUseID() < 1000) {
							if (building.sprInstance != null) {
								building.sprInstance.reloadBitMap();
							}
							roleList.add(building);
						}
					}
				}
			}
			return roleList;
		} else {
			return roleList;
		}
	}
	/**
	 * Same filter as getRoleDrawList, but it keeps use IDs above 1000, which paint draws after the
	 * main list. Kept sprites get their bitmaps reloaded for the same reason.
	 */
	public ArrayList<SuperRole> getBuildingTopAniList(ArrayList<SuperRole> roleDrawList) {
		ArrayList<SuperRole> roleList = new ArrayList<SuperRole>();
		if (roleDrawList != null) {
			for (int i = 0; i < roleDrawList.size(); i++) {
				Building building = (Building) roleDrawList.get(i);
				if (building != null) {
					if (building != null) {
						if (building.getArea() == iMapArea && building.rolePro.getUseID() > 1000) {
							if (building.sprInstance != null) {
								building.sprInstance.reloadBitMap();
							}
							roleList.add(building);
						}
					}
				}
			}
			return roleList;
		} else {
			return roleList;
		}
	}
	
	/**
	 * Switches the shown area. It releases the background that is leaving and creates or reloads
	 * the one arriving, then releases every building bitmap in the old draw list before rebuilding
	 * both lists. That order matters: getRoleDrawList reloads each kept building, so a building
	 * that stays shown gets its bitmap back after the release.
	 */
	public void enterMapArea(int iArea) {
		// 设置当前显示地图
		iMapArea = iArea;
		if (iArea == 2) {
			if (mapMajorSprite != null) {
				mapMajorSprite.releaseMemory();
			}
			
			if (mapQsprite == null) {
				// Area 2 indexes slot 1 of the area animation and image arrays.
				mapQsprite = ResourcesPool.CreatQsprite(5, AnimationConfig.MAJOR_AREA_MAP_ANU[iMapArea - 1], AnimationConfig.MAJOR_AREA_MAP_PNG[iMapArea - 1], "mapdata");
				mapQsprite.setAnimation(0);
			}else {
				mapQsprite.reloadBitMap();
			}
		}else {
			if (mapQsprite != null) {
				mapQsprite.releaseMemory();
			}
			if (mapMajorSprite != null) {
				mapMajorSprite.reloadBitMap();
			}
		}
		
		// Clears the old list in place as well, so any other holder of the same list object sees
		// it emptied.
		if (roleDrawList != null) {
			for (int i = 0; i < roleDrawList.size(); i++) {
				SuperRole _superRole = roleDrawList.get(i);
				if (_superRole instanceof Building) {
					Building _building = (Building) _superRole;
					if (_building.sprInstance != null) {
						_building.sprInstance.releaseMemory();
					}
				}
			}
			roleDrawList.clear();
		}
		roleDrawList = getRoleDrawList(Param.getInstance().alRoleDrawList);
		this.buildingTopAniList = getBuildingTopAniList(Param.getInstance().alRoleDrawList);
		// The use-ID-14 building is looked up again so iArrestX and iArrestY follow the new list
		// state.
		arrest = getTargetBuilding(14);
		if (arrest != null) {
			iArrestX = arrest.rolePro.gettileX();
			iArrestY = arrest.rolePro.gettileY();
		}
		// Restarts the view at the origin before the new area's width is set.
		scaleTrans.setStartPoint(0, 0);
		// Each area has its own width: 2648 outside, 1280 for the main city.
		scaleTrans.setShowRect(0, iArea == 2 ? 2648 : 1280, 0, 720);
	}
	
	public void reloadMapObject() {
	}
	
	/**
	 * Drops both background bitmaps. enterMapArea or showWindow reloads the active one.
	 */
	public void setReleaseMemory() {
		if (mapMajorSprite != null) {
			mapMajorSprite.releaseMemory();
		}	
		if (mapQsprite != null) {
			mapQsprite.releaseMemory();
		}	
	}
	
	public void ready(){
		setCurrentFrameShowWindow(true);
	}
	
	/**
	 * Rebinds the hit-test vector to Param.vRoleBuilding and rebuilds both draw lists from the
	 * global list. Unlike enterMapArea, it releases no bitmaps of the old list first.
	 */
	public void updateBuildingList() {
		this.buildingOnMapMap = Param.getInstance().vRoleBuilding;
		roleDrawList = getRoleDrawList(Param.getInstance().alRoleDrawList);
		this.buildingTopAniList = getBuildingTopAniList(Param.getInstance().alRoleDrawList);
		arrest = getTargetBuilding(14);
		if (arrest != null) {
			iArrestX = arrest.rolePro.gettileX();
			iArrestY = arrest.rolePro.gettileY();
		}
	}
	
	/**
	 * For each building that has production boxes, the speed is the sum of productionNum and the
	 * cap the sum of boxProductionMax over boxes whose openLevel is at most the city level. For
	 * example, boxes (level 1, 10, 100) and (level 5, 20, 200) at city level 3 give speed 10 and
	 * cap 100. With no city info both sums stay 0.
	 */
	public void updateBuildingProduce() {
		Building t;
		if (Param.getInstance().alRoleDrawList != null) {
			for (int i = 0; i < Param.getInstance().alRoleDrawList.size(); i++) {
				t = (Building) Param.getInstance().alRoleDrawList.get(i);
				if (t != null) {
					ArrayList<ProduceBuildingObject> boxlist = Param.getInstance().boxlistMap
							.get(t.rolePro.getUseID());
					if (boxlist != null) {
						int iProduceSpeed = 0;
						int iMaxProduce = 0;
						// The value is unboxed into an int, so boxlistProduceNum must hold an
						// entry for every use ID that boxlistMap has.
						int iCurproduce = Param.getInstance().boxlistProduceNum.get(t.rolePro.getUseID());
						for (int j = 0; j < boxlist.size(); j++) {
							ProduceBuildingObject _t = boxlist.get(j);
							if (Param.getInstance().majorCityInformation != null && _t.openLevel <= Param.getInstance().majorCityInformation.getLevel()) {
								iProduceSpeed += _t.productionNum;
								iMaxProduce += _t.boxProductionMax;
							}
						}
						t.setProduceData(iMaxProduce, iCurproduce);
						t.setProduceSpeed(iProduceSpeed);
					}
				}
			}
		}
	}
	private Building arrest;
	/**
	 * Per-frame step. It advances the background, every building in the global list whatever its
	 * area, the area animations and the jail sprites. It then consumes pending shared state: the
	 * new-function popup, the task prompt visibility, typed chat text, the chat refresh, the
	 * flying icon and finished box upgrades.
	 */
	public void update() {
		super.update();
		if (mapMajorSprite != null) {
			mapMajorSprite.update();
		}	

		// Runs over Param.vRoleBuilding, not the draw lists, so buildings of the hidden area keep
		// their timers running.
		if (Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
				Building building = (Building) Param.getInstance().vRoleBuilding.elementAt(i);
				if (building != null) {
					building.updateBuilding();
				}
			}
		}
		if (iMapArea == MAP_MAJORCITY_AREA) {
			if (majorCityAnimation != null) {
				for (int i = 0; i < majorCityAnimation.length; i++) {
					majorCityAnimation[i].update();
				}
			}
		}
		
		// With getJailUseNum 3, sprites 0 to 2 animate and 3 to 4 stay on their current frame.
		for (int i = 0; i < arrestAnimation.length; i++) {
			if (Param.getInstance().majorCityInformation != null && i < Param.getInstance().majorCityInformation.getJailUseNum()) {
				arrestAnimation[i].update();
			}
		}
				
		// 显示新功能开启
		if (Param.getInstance().iconInfo != null) {
			// Opens the new-function window only when the topmost window has ID 0 and the icon's
			// area is not 5. Its talk text is split on '#' into the shared talk queue before
			// GuideDialog shows it. iconInfo is cleared afterwards so the popup appears once;
			// otherwise it waits for a later frame.
			if (Windows.getInstance().getWindowByIndex(Windows.getInstance().getWindowList().size() - 1).windowID == 0
					&& Param.getInstance().iconInfo.iconArea != 5) {
				FuctionOpenWindow iWindow = new FuctionOpenWindow(93, Param.getInstance().iconInfo);
				Windows.getInstance().addWindows(iWindow);
				ManageWindow.getManageWindow().setCurrentFrame(iWindow);
				if (Param.getInstance().iconInfo.talk != null && Param.getInstance().iconInfo.talk.length() > 0) {
					String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().iconInfo.talk, '#');
					for (int i = 0; i < strTalkList.length; i++) {
						Param.getInstance().talkList.add(strTalkList[i]);
					}
					GuideDialog.showDialog();
				}
				Param.getInstance().iconInfo = null;
			}
		}
		
		if (newTaskPrompt != null && Param.getInstance().majorCityInformation != null) {
			// Same rule as initRes: level 7 shows the badge and level 30 hides it, and so does any
			// active guide step.
			if (ManageWindow.guideStep == null && Param.getInstance().majorCityInformation.getLevel() >= 7 && Param.getInstance().majorCityInformation.getLevel() < 30) {
				if (!newTaskPrompt.getVisiable()) {
					newTaskPrompt.setVisiable(true);
				}
			}else {
				if (newTaskPrompt.getVisiable()) {
					newTaskPrompt.setVisiable(false);
				}
			}
		}
		
		// ResourceQueueManager reorders the main list before the updates; paint sorts again with
		// this class's adjustRoleOrder.
		ResourceQueueManager.getInstance().adjustRoleOrder(roleDrawList);
		Building _building;
		if (roleDrawList != null && !roleDrawList.isEmpty()) {
			for (int i = 0; i < roleDrawList.size(); i++) {
				SuperRole _superRole = (SuperRole) roleDrawList.get(i);
				if (_superRole instanceof Building) {
					_building = (Building) _superRole;
					_building.update();
				}
			}
		}
		
		if (buildingTopAniList != null && !buildingTopAniList.isEmpty()) {
			for (int i = 0; i < buildingTopAniList.size(); i++) {
				SuperRole _superRole = (SuperRole) buildingTopAniList.get(i);
				if (_superRole instanceof Building) {
					_building = (Building) _superRole;
					_building.update();
				}
			}
		}
		
		// Text typed in the separate edit activity is handed over through a static field and
		// cleared once shown; the map takes it only when it is on top, so text typed for a window
		// above it is left to that window even when it comes mid-frame.
		if (TextFeildEditActivity.textContent != null && Windows.getInstance().getCurrentWindow() == this) {
			if (tlChatMessage != null) {
				tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
				TextFeildEditActivity.textContent = null;
			}
		}
		
		// lUpdateChatMessageTime starts at 0, so the first frame refreshes at once. It advances
		// only when a message is shown, so with no qualifying message the refresh is retried every
		// frame.
		if (System.currentTimeMillis() - lUpdateChatMessageTime > 5000) {
			setChatMessager();
		}
		
		// Moves the flying icon 1/iStep of the remaining distance each frame, then decrements
		// iStep. Going from 100 to 300 with iStep 4, x becomes 150, 200, 250 and 300. The location
		// is set before stepping, so each frame draws the previous position, and foIcon is cleared
		// when iStep reaches 0.
		if (Param.getInstance().foIcon != null) {
			if (bOpenFuction.getButtonBack() == null) {
				bOpenFuction.setButtonBack(Param.getInstance().foIcon.bIcon);
			}
			bOpenFuction.setFocus(true);
			bOpenFuction.setLocation(new Vec2(Param.getInstance().foIcon.iXStart, Param.getInstance().foIcon.iYStart));
			Param.getInstance().foIcon.iXStart += (Param.getInstance().foIcon.iXEnd - Param.getInstance().foIcon.iXStart) / Param.getInstance().foIcon.iStep;
			Param.getInstance().foIcon.iYStart += (Param.getInstance().foIcon.iYEnd - Param.getInstance().foIcon.iYStart) / Param.getInstance().foIcon.iStep;
			Param.getInstance().foIcon.iStep--;
			if (Param.getInstance().foIcon.iStep <= 0) {
				Param.getInstance().foIcon = null;
			}
		}else {
			if (bOpenFuction != null) {
				bOpenFuction.setFocus(false);
				bOpenFuction.setButtonBackNull();
			}
		}
		// For each production box whose upgrade timer has run out, the flag is cleared before the
		// request so it is sent once. The request is buildhandle with the building key, the box
		// index and operation 6.
		if (Param.getInstance().boxlistMap != null && !Param.getInstance().boxlistMap.isEmpty()) {
			ProduceBuildingObject p;
			Map<Integer, ArrayList<ProduceBuildingObject>> map = Param.getInstance().boxlistMap ;
			Iterator<Map.Entry<Integer, ArrayList<ProduceBuildingObject>>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, ArrayList<ProduceBuildingObject>> entry = iter.next();
				ArrayList<ProduceBuildingObject> bBuildingList = (ArrayList<ProduceBuildingObject>) entry.getValue();
				for (int i = 0; i < bBuildingList.size(); i++) {
					p = bBuildingList.get(i);
					if(p!=null && p.isUpgread>0&&p.updateTime.getSurplusMillis() <= 0){
						p.isUpgread = 0;					
						NetBuilding.getInstance().sendReplyPacket_building_buildhandle(entry.getKey(), p.boxIndex, 6, (byte) 0);
					}
				}
			}
		}
	}
	
	private long lUpdateChatMessageTime;
	/**
	 * Shows only the newest chat message, skipping child type 6 and message type 12. The text is
	 * "name:content", or just the content when the sender name is empty. Anything over 40
	 * characters is cut to 40 plus "...", so a 50-character message becomes 43.
	 */
	public void setChatMessager() {
		if (Param.getInstance().vChatMessage != null && Param.getInstance().vChatMessage.size() > 0) {
			ChatMessage cMessage = (ChatMessage) Param.getInstance().vChatMessage.elementAt(Param.getInstance().vChatMessage.size() - 1);
			if (cMessage != null && tlChatMessage != null) {
				if (cMessage.getChildType() != 6 && cMessage.getChatMessageType() != 12) {
					String strText;
					if (cMessage.getFromName() != null && !cMessage.getFromName().equals("")) {
						strText = cMessage.getFromName() + ":" + cMessage.getChatMessageContent();
					}else {
						strText = cMessage.getChatMessageContent();
					}
					if (strText.length() > 40) {
						strText = strText.substring(0, 40) + "...";
					}
					tlChatMessage.setLabelText(strText);
					lUpdateChatMessageTime = System.currentTimeMillis();
				}
			}
		}
	}
	
	
	/**
	 * Tallies the default formation: type 1 entries count per soldier id into slot id-1, so ids
	 * must lie in 1..12, and type 0 entries count as heroes.
	 */
	public void checkAutoTeamPrompt(){
		int [] iSoilderTypeCount = new int[12];
		int iHeroCount = 0;
		MatrixFormation matrixSingle;
		
		if (Param.getInstance().defaultFormationMatrix != null && !Param.getInstance().defaultFormationMatrix.isEmpty()) {
			for (int i = 0; i < Param.getInstance().defaultFormationMatrix.size(); i++) {
				matrixSingle = Param.getInstance().defaultFormationMatrix.get(i);
				if (matrixSingle != null) {
					if (matrixSingle.type == 1) {
						iSoilderTypeCount[matrixSingle.id - 1]++;
					}else if(matrixSingle.type == 0){
						iHeroCount++;
					}
				}
			}
		}
	}
	
	/**
	 * Selection sort, ascending by realY: the smallest realY comes first. Because paint draws in
	 * list order, rows with larger realY are drawn later and end up on top.
	 */
	public void adjustRoleOrder(ArrayList<SuperRole> alRoleDrawList){
		// The swap makes the sort unstable. [5a, 5b, 3] becomes [3, 5b, 5a], so buildings with
		// equal realY can trade draw order. It is O(n²) and runs on both lists every paint.
		if(alRoleDrawList != null && !alRoleDrawList.isEmpty()){
			int size = alRoleDrawList.size();
			for (int i = 0; i < size - 1; i++) {
				int iMin = i;
				SuperRole rMin = (SuperRole) alRoleDrawList.get(i);
				for (int j = i + 1; j < size; j++) {
					SuperRole roleTemp = (SuperRole) alRoleDrawList.get(j);
					if (rMin.rolePro.getrealY() > roleTemp.rolePro.getrealY()) {
						rMin = roleTemp;
						iMin = j;
					}
				}
				if (i != iMin) {
					SuperRole roleTemp = (SuperRole) alRoleDrawList.get(i);
					alRoleDrawList.set(i, rMin);
					alRoleDrawList.set(iMin, roleTemp);
				}
			}
		}
	}
	
	/**
	 * Draws through the view matrix in a fixed order: the area background, the sorted main
	 * buildings, then a second pass of guide marks so they sit above every building, then the top
	 * list. The canvas is saved and restored around the whole pass, and the method returns true on
	 * every path.
	 */
	public boolean paint(Canvas canvas) {
		
		canvas.save();
		canvas.drawColor(Color.TRANSPARENT);
		

		canvas.setMatrix(scaleTrans.getMatrix());
		if (iMapArea == MAP_MAJORCITY_AREA) {
			if (mapMajorSprite != null) {
				mapMajorSprite.drawAnimation(canvas, 0, 0);
			}
		}else {
			if (mapQsprite != null) {
				mapQsprite.drawAnimation(canvas, 0, 0);
			}
		}
		
		if (roleDrawList != null && !roleDrawList.isEmpty()) {
			adjustRoleOrder(roleDrawList);

			for (int i = 0; i < roleDrawList.size(); i++) {
				SuperRole _superRole = (SuperRole) roleDrawList.get(i);
				if (_superRole instanceof Building) {
					Building _building = (Building) _superRole;
					_building.drawModel(canvas, scaleTrans);
				}
			}
			
			for (int i = 0; i < roleDrawList.size(); i++) {
				SuperRole _superRole = (SuperRole) roleDrawList.get(i);
				if (_superRole instanceof Building) {
					Building _building = (Building) _superRole;
					// Guide marks are placed at the building's tile position, not at its realY.
					_building.drawGuide(canvas, _building.rolePro.gettileX(), _building.rolePro.gettileY());
				}
			}
		}
		
		if (buildingTopAniList != null && !buildingTopAniList.isEmpty()) {
			adjustRoleOrder(buildingTopAniList);

			for (int i = 0; i < buildingTopAniList.size(); i++) {
				SuperRole _superRole = (SuperRole) buildingTopAniList.get(i);
				if (_superRole instanceof Building) {
					Building _building = (Building) _superRole;
					_building.drawModel(canvas, scaleTrans);
				}
			}
		}
		
		canvas.restore();
		return true;
	}
	
	public void onClick(){
		
	}

	public int getResourceCount(){
		return 0;
	}
	/**
	 * Builds the HUD in dependency order. Sprites and labels come first, then bTopMenu and
	 * cdOnLineTimer, then the left buttons, and only then updateMenuArrow, which needs all three.
	 * The four building-row arrays are filled before updateBuildingUpdateInfo indexes them. Any
	 * exception is printed, the components not yet added stay missing, and the method returns
	 * false.
	 */
	private boolean initRes() {
		try {
			Building arrest = this.getTargetBuilding(14);
			int iArrestX = 0, iArrestY = 0;
			if (arrest != null) {
				iArrestX = arrest.rolePro.gettileX();
				iArrestY = arrest.rolePro.gettileY();
			}
			
			for (int i = 0; i < arrestAnimation.length; i++) {
				// All five jail sprites share one animation and image; only their update count
				// differs.
				arrestAnimation[i] = ResourcesPool.CreatQsprite(5, "arrestani", AnimationConfig.AUTO_TEAM_PNG_STRING, "ui_menu");
				arrestAnimation[i].setAnimation(0);
			}
			
			for (int i = 0; i < majorCityAnimation.length; i++) {
				// City animation i takes entry i of the config arrays, so those arrays need at
				// least six entries.
				majorCityAnimation[i] = ResourcesPool.CreatQsprite(5, AnimationConfig.MAJOR_CITY_ANI_ANU[i], AnimationConfig.MAJOR_CITY_ANI_PNG[i], "ui_menu");
				majorCityAnimation[i].setAnimation(0);
			}
			
			BackGround back;
			back = new BackGround("majortitlebg", AnimationConfig.MAJOR_TITLE_BG_PNG, 0, 0);
			addComponentUI(back);
			countyButton(0, -4);
			
			tlMajorLevel = new TextLabel(Param.getInstance().majorCityInformation.getLevel() + "",100 ,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorLevel);
			
			tlMajorName = new TextLabel(Param.getInstance().majorCityInformation.getCityName(), 170,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorName);
			
			tlMajorJunGong  = new TextLabel(Param.getInstance().majorCityInformation.getJunGong() + "",1150,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorJunGong);
			
			tlMajorActiveNum = new TextLabel(Param.getInstance().majorCityInformation.getJunLing() + "",492,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorActiveNum);
			
			StringBuffer sb = new StringBuffer();
			sb.append(Param.getInstance().majorCityInformation.getGold());
			tlMajorGold = new TextLabel(sb.toString(),935,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorGold);
			
			StringBuffer sb1 = new StringBuffer();
			// Amounts above 10000 are shown in units of ten thousand with a suffix character:
			// 123456 shows 12 plus the suffix, while exactly 10000 is printed in full.
			if (Param.getInstance().majorCityInformation.getMoney() > 10000) {
				sb1.append(Param.getInstance().majorCityInformation.getMoney() / 10000  + "万");
			}else {
				sb1.append(Param.getInstance().majorCityInformation.getMoney());
			}
			tlMajorMoney = new TextLabel(sb1.toString(),710,7 , 220, 45, Color.WHITE, 24, 5);
			addComponentUI(tlMajorMoney);
	
			tlFightNum = new TextImageLabel(Param.getInstance().majorCityInformation.getFightNum(), 150, 78, "fightnumshuzi");
			addComponentUI(tlFightNum);
			soundButton(5, 58);
			
			vipBgButton(8, 120);
			vipValueButton(68, 132);
			
			
			vipTopButton(8, 120);
			czhButton(129, 120);
			addActiveNumButton(415, 6);
			addMoneyButton(620, 6);
			addGoldButton(840, 6);
		
			for (int i = 0; i < bTopMenu.length; i++) {
				// Slot positions are fixed here; updateMenuArrow later assigns images, data and
				// focus from the icon list.
				bTopMenu[i] = new Button();
				bTopMenu[i].setLocation(new Vec2(iTopMenuX, iTopMenuY + iTopMenuH * i));
				bTopMenu[i].setFocus(true);
				addComponentUI(bTopMenu[i]);
				bTopMenu[i].addOnClickListener(new ButtonListener() {
					public void buttonOnClickAction(int buttonID, String strData) {
						// The slot's data string is the icon ID set by updateMenuArrow, so it must
						// be numeric.
						int idx = Integer.parseInt(strData);
						operateButton(idx);
					}
				});
			}
			
			
			cdOnLineTimer = new ConutdownTimeItem(onLineTime, -1, -1, true);
			addComponentUI(cdOnLineTimer);
			
			leftButtonListButton();
		
			heroMainExp = new FightExpBar("majorexpbg", "majorexpvalue", Param.getInstance().majorCityInformation.getExp(), Param.getInstance().majorCityInformation.getMaxExp(), 45, 50);			
			addComponentUI(heroMainExp);

			openFuctionButton(-1, -1);
			// Created only once per instance. Both vertical and horizontal picks pass the item's
			// icon ID to operateButton.
			if (guiMenuArrows == null) {
				guiMenuArrows = new GuiMenuArrows(VariableUtil.screenWidth,VariableUtil.screenHeight);
				guiMenuArrows.addOnClickSelectIndexListener(new GuiMenuArrowsListener() {
					
					public void onClickVerticalSelectIndex(int selectIndex) {
						operateButton(selectIndex);
					}
					public void onClickHorizontalSelectIndex(int selectIndex) {
						operateButton(selectIndex);
					}
					public void onClickButtonState() {
					}
				});
				addComponentUI(guiMenuArrows);
			}
			updateMenuArrow();
			
			chatBgButton(70, 660);
			textBgButton(10, 650);
			tlChatMessage = new TextLabel(null, 95, 655, 270, 50, Color.WHITE, 16, 5);
			addComponentUI(tlChatMessage);
			
			newTaskPrompt = new BackGround("newtask", AnimationConfig.NEW_TASK_PNG_STRING, 60, 280);
			addComponentUI(newTaskPrompt);
			// Initial visibility; update re-applies the same level rule every frame.
			if (ManageWindow.guideStep == null && Param.getInstance().majorCityInformation.getLevel() >= 7 && Param.getInstance().majorCityInformation.getLevel() < 30) {
				newTaskPrompt.setVisiable(true);
			}else {
				newTaskPrompt.setVisiable(false);
			}
			
			FuctionPromptList fptList = new FuctionPromptList();
			addComponentUI(fptList);
			addBuildingName();
			addBuildingCountTime();
			addBuildingPrompt();
			addBuidingUpdate();
			updateBuildingUpdateInfo();
			updateNextIconInfo();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	
	/**
	 * Refreshes the HUD from majorCityInformation. The nation flag uses the same character match
	 * as countyButton and the money label the same ten-thousand rule as initRes. Everything after
	 * the nation block assumes majorCityInformation is set.
	 */
	public void updateMajorInfo() {
		if (Param.getInstance().majorCityInformation != null) {
			if (Param.getInstance().majorCityInformation.getNation() != null && bNation != null) {
				if (Param.getInstance().majorCityInformation.getNation().indexOf("魏") >= 0) {
					bNation.setButtonBack("mcountry1");
				}else if (Param.getInstance().majorCityInformation.getNation().indexOf("蜀") >= 0) {
					bNation.setButtonBack("mcountry2");
				}else {
					bNation.setButtonBack("mcountry3");
				}
			}
		}
		if (tlMajorName != null) {
			tlMajorName.setLabelText(Param.getInstance().majorCityInformation.getCityName());
		}
		if (tlMajorLevel != null) {
			tlMajorLevel.setLabelText(Param.getInstance().majorCityInformation.getLevel() + "");
		}
		if (tlMajorJunGong != null) {
			tlMajorJunGong.setLabelText(Param.getInstance().majorCityInformation.getJunGong() + "");
		}
		
		if (tlMajorActiveNum != null) {
			tlMajorActiveNum.setLabelText(Param.getInstance().majorCityInformation.getJunLing() + "");
		}

		StringBuffer sb = new StringBuffer();
		sb.append(Param.getInstance().majorCityInformation.getGold());
		if (tlMajorGold != null) {
			tlMajorGold.setLabelText(sb.toString());
		}
	
		
		StringBuffer sb1 = new StringBuffer();
		if (Param.getInstance().majorCityInformation.getMoney() > 10000) {
			sb1.append(Param.getInstance().majorCityInformation.getMoney() / 10000 + "万");
		}else {
			sb1.append(Param.getInstance().majorCityInformation.getMoney());
		}

		if (tlMajorMoney != null) {
			tlMajorMoney.setLabelText(sb1.toString());
		}
		
		sb1 = new StringBuffer();
		if (Param.getInstance().majorCityInformation.getFood() > 10000) {
			sb1.append(Param.getInstance().majorCityInformation.getFood() / 10000 + "万");
		}else {
			sb1.append(Param.getInstance().majorCityInformation.getFood());
		}
		
		sb1 = new StringBuffer();
		if (Param.getInstance().majorCityInformation.getWood() > 10000) {
			sb1.append(Param.getInstance().majorCityInformation.getWood() / 10000 + "万");
		}else {
			sb1.append(Param.getInstance().majorCityInformation.getWood());
		}
		if (tlFightNum != null) {
			tlFightNum.setLabelText(Param.getInstance().majorCityInformation.getFightNum() + "");
		}
		
		
		if (bVipValue != null) {
			// VIP level 3 selects image "vipnum3".
			bVipValue.setButtonBack("vipnum" + Param.getInstance().majorCityInformation.getViplevel());
		}
		
		if (heroMainExp != null) {
			heroMainExp.setExpValue(Param.getInstance().majorCityInformation.getExp(), Param.getInstance().majorCityInformation.getMaxExp());
		}
	}
	
	
	/**
	 * Rebuilds the icon-driven menus. The arrow menus come from areas 1 and 8, the left column
	 * from area 2 and the top column from area 3. Each icon's image is named by its ID and its
	 * pressed image by ID+1, so 10000011 uses "10000011" and "10000012". The method then writes
	 * the unread mail count, positions the online timer, refreshes window 188 if it is open, and
	 * moves the task badge.
	 */
	public void updateMenuArrow() {
		if (guiMenuArrows != null) {
			Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(1, false);
			int horizontalCount = 0;
			if (vIconHorizon != null) {
				horizontalCount = vIconHorizon.size();
			}
			
			ItemsMenu[] _horizontalItemList = new ItemsMenu[horizontalCount];
			for (int i = 0; i < horizontalCount; i++) {
				_horizontalItemList[i] = new ItemsMenu();
				_horizontalItemList[i].titleName = vIconHorizon.elementAt(i).iconName;
				_horizontalItemList[i].setStringIcon(vIconHorizon.elementAt(i).iconID + "");
				_horizontalItemList[i].setEffectIcon((vIconHorizon.elementAt(i).iconID + 1) + "");
				_horizontalItemList[i].id = vIconHorizon.elementAt(i).iconID;
			}
			
			Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconTop = ResourceQueueManager.getInstance().getIconListByArea(8, false);
			int verticalCount = 0;
			if (vIconTop != null) {
				verticalCount = vIconTop.size();
			}
			
			ItemsMenu[] verticalItemList = new ItemsMenu[verticalCount];
			for (int i = 0; i < verticalCount; i++) {
				verticalItemList[i] = new ItemsMenu();
				verticalItemList[i].titleName = vIconTop.elementAt(i).iconName;
				verticalItemList[i].setStringIcon(vIconTop.elementAt(i).iconID + "");
				verticalItemList[i].setEffectIcon((vIconTop.elementAt(i).iconID + 1) + "");
				verticalItemList[i].id = vIconTop.elementAt(i).iconID;
			}
			guiMenuArrows.setItemsMenuArray(_horizontalItemList, verticalItemList);
		}
		// Counts emails with status 0 and stores the count in the area field of item 10000089 in
		// both menu lists of the registered map.
		if (Param.getInstance().emailListnew != null) {
			int iCount = 0;
			for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
				NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param.getInstance().emailListnew.get(i);
				if (t.emailStatus == 0) {
					iCount++;
				}
			}
			if (Windows.getInstance().getMajorCityMap() != null && Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList != null && Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList != null) {
				for (int i = 0; i < Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList.length; i++) {
					if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[i].id == 10000089) {
						Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[i].area = iCount;
						break;
					}
				}
				
				for (int i = 0; i < Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList.length; i++) {
					if (Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[i].id == 10000089) {
						Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[i].area = iCount;
						break;
					}
				}
			}
		}
		// Left icons stack at x 10, y = 315 + 85 * i, so the third sits at y 485. When area 2 has
		// no icons, the left buttons are left as they were.
		if (bLeftButtonList != null) {
			Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(2, true);
			if (vIconHorizon != null && !vIconHorizon.isEmpty()) {
				int iX = 10;
				int iY = 315;
				int iH = 85;
				for (int i = 0; i < bLeftButtonList.length; i++) {
					if (i < vIconHorizon.size()) {
						bLeftButtonList[i].setFocus(true);
						bLeftButtonList[i].setButtonBack(vIconHorizon.elementAt(i).iconID + "");
						bLeftButtonList[i].setButtonPressedEffect((vIconHorizon.elementAt(i).iconID + 1) + "");
						bLeftButtonList[i].setData(vIconHorizon.elementAt(i).iconID + "");
						bLeftButtonList[i].setLocation(new Vec2(iX, i * iH + iY));
					}else {
						bLeftButtonList[i].setFocus(false);
					}
				}
			}
		}

		if (bTopMenu != null) {
			Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon ;
			vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(3, true);
			int idx = -1;
			if (vIconHorizon != null && !vIconHorizon.isEmpty()) {
				boolean bOnline = false;
				// Besides filling the slots, the loop records which slot holds icon 10000017.
				for (int i = 0; i < bTopMenu.length; i++) {
					if (i < vIconHorizon.size()) {
						bTopMenu[i].setFocus(true);
						bTopMenu[i].setButtonBack(vIconHorizon.elementAt(i).iconID + "");
						bTopMenu[i].setButtonPressedEffect((vIconHorizon.elementAt(i).iconID + 1) + "");
						bTopMenu[i].setData(vIconHorizon.elementAt(i).iconID + "");
					}else {
						bTopMenu[i].setFocus(false);
					}
					if (vIconHorizon != null && i < vIconHorizon.size() && vIconHorizon.get(i).iconID == 10000017) {
						idx = i;
						bOnline = true;
					}
				}
				
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO icon = ResourceQueueManager.getInstance().getIconListById(10000017);
				if (cdOnLineTimer != null) {
					if (icon != null && bOnline) {
						if (Windows.getInstance().getMajorCityMap() != null) {
							cdOnLineTimer.setFocus(true);
							// The timer sits at (iTopMenuX + 40, iTopMenuY + 85 * idx + 50); for
							// idx 1 that is (1235, 240).
							cdOnLineTimer.setLocationXY(iTopMenuX + 40, iTopMenuY + iTopMenuH * idx + 50);
						}
					}else {
						cdOnLineTimer.setFocus(false);
					}
				}
			}else {
				// With no area 3 icons every top slot is hidden; the online timer keeps its
				// previous focus.
				for (int i = 0; i < bTopMenu.length; i++) {
					bTopMenu[i].setFocus(false);
				}
			}
		}
		
		IconTwoLevelWindow mcm =  (IconTwoLevelWindow) Windows.getInstance().getWindowByID(188);
		if (mcm != null) {
			mcm.updateIconList();
		}
		
		
		
		if (newTaskPrompt != null) {
			Vec2 t = getIconAnimationPos(10000011);
			if (t != null) {
				// The badge sits 85 px right of and 40 px below the task icon's position.
				newTaskPrompt.setXY((int) t.x + 85, (int) t.y + 40);
			}
		}
	}
	
	
		
	/**
	 * Returns (0, 0) when the active reward button is missing or hidden.
	 */
	public Vec2 getActiveIconAnimationPos() {
		if (bActiveReward != null && bActiveReward.getFocus()) {
			return bActiveReward.getLocation();
		}else {
			return new Vec2(0, 0);
		}
	}

	/**
	 * Looks the icon up in the container for its area: 2 in the left buttons by data match, 3 in
	 * the top slots, 1 and 8 in the arrow menus. A null icon or any other area gives (0, 0). An
	 * area 3 icon missing from the top slots gives (-1, -1).
	 */
	public Vec2 getIconAnimationPos(NetSystem.UST_ICONLIST_SYSTEM_ICONINFO _iconInfo) {
		Vec2 vec;
		int iX = 0, iY = 0;
		if (_iconInfo == null) {
			vec = new Vec2(iX, iY);
		}else{
			if (_iconInfo.iconArea == 2) {
				int id = _iconInfo.iconID;
				if (Windows.getInstance().getMajorCityMap() != null) {
					for (int i = 0; i < Windows.getInstance().getMajorCityMap().bLeftButtonList.length; i++) {
						Button b = Windows.getInstance().getMajorCityMap().bLeftButtonList[i];
						if (b != null && b.getData() != null) {
							if (b.getData().equals("" + id)) {
								iX = b.getLocationX();
								iY = b.getLocationY();
								break;
							}
						}
					}
				}
			}else if(_iconInfo.iconArea == 3){
				if (Windows.getInstance().getMajorCityMap() != null) {
					iX = getTopXIndexByIcon(_iconInfo.iconID);
					iY = getTopYIndexByIcon(_iconInfo.iconID);
				}
			}else if(_iconInfo.iconArea == 1){
				if (Windows.getInstance().getMajorCityMap() != null) {
					iX = Windows.getInstance().getMajorCityMap().guiMenuArrows.getHorizontalXById(_iconInfo.iconID);
					iY = Windows.getInstance().getMajorCityMap().guiMenuArrows.getHorizontalYById(_iconInfo.iconID);
				}
			}else if(_iconInfo.iconArea == 8){
				if (Windows.getInstance().getMajorCityMap() != null) {
					iX = Windows.getInstance().getMajorCityMap().guiMenuArrows.getVerticalXById(_iconInfo.iconID);
					iY = Windows.getInstance().getMajorCityMap().guiMenuArrows.getVerticalYById(_iconInfo.iconID);
				}
			}
			vec = new Vec2(iX, iY);
		}
		return vec;
	}
	
	
	/**
	 * Searches the left buttons, then the top slots, then the horizontal and vertical menus, and
	 * stops at the first that knows the icon. Only an x above 0 counts as found in the middle two,
	 * so an icon at x 0 falls through, and the vertical result is used unchecked at the end.
	 */
	public Vec2 getIconAnimationPos(int idIcon) {
		int iX = 0, iY = 0;
		boolean bFind = false;
		if (Windows.getInstance().getMajorCityMap() != null) {
			for (int i = 0; i < Windows.getInstance().getMajorCityMap().bLeftButtonList.length; i++) {
				Button b = Windows.getInstance().getMajorCityMap().bLeftButtonList[i];
				if (b != null && b.getData() != null) {
					if (b.getData().equals("" + idIcon)) {
						iX = b.getLocationX();
						iY = b.getLocationY();
						bFind = true;
						break;
					}
				}
			}
		}
		
		if (!bFind) {
			if (Windows.getInstance().getMajorCityMap() != null) {
				iX = getTopXIndexByIcon(idIcon);
				iY = getTopYIndexByIcon(idIcon);
				
				if (iX > 0) {
					bFind = true;
				}
			}
		}
		
		if (!bFind) {
			if (Windows.getInstance().getMajorCityMap() != null) {
				iX = Windows.getInstance().getMajorCityMap().guiMenuArrows.getHorizontalXById(idIcon);
				iY = Windows.getInstance().getMajorCityMap().guiMenuArrows.getHorizontalYById(idIcon);
				if (iX > 0) {
					bFind = true;
				}
			}
		}
		
		if (!bFind) {
			if (Windows.getInstance().getMajorCityMap() != null) {
				iX = Windows.getInstance().getMajorCityMap().guiMenuArrows.getVerticalXById(idIcon);
				iY = Windows.getInstance().getMajorCityMap().guiMenuArrows.getVerticalYById(idIcon);
			}
		}
		
		Vec2 vec;
		vec = new Vec2(iX, iY);
		return vec;
	}
	
	/**
	 * Returns the x of the first top slot whose data equals the icon ID, or -1. Slot data must be
	 * numeric.
	 */
	public int getTopXIndexByIcon(int idxIcon) {
		int iX = -1;
		for (int i = 0; i < bTopMenu.length; i++) {
			if (bTopMenu[i].getData() != null && Integer.parseInt(bTopMenu[i].getData()) == idxIcon) {
				iX = bTopMenu[i].getLocationX();
				break;
			}
		}
		return iX;
	}
	
	/**
	 * Y counterpart of getTopXIndexByIcon, also -1 when no slot matches.
	 */
	public int getTopYIndexByIcon(int idxIcon) {
		int iY = -1;
		for (int i = 0; i < bTopMenu.length; i++) {
			if (bTopMenu[i].getData() != null && Integer.parseInt(bTopMenu[i].getData()) == idxIcon) {
				iY = bTopMenu[i].getLocationY();
				break;
			}
		}
		return iY;
	}
	
	
	
	/**
	 * Re-anchors every pending icon animation to its icon's current on-screen position. An ID
	 * missing from the icon list resolves to (0, 0).
	 */
	public void updateIconPrompt() {
		IconAnimationObject iconInfo;
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
			iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
			NetSystem.UST_ICONLIST_SYSTEM_ICONINFO temp = ResourceQueueManager.getInstance().getIconListById(iconInfo.iIconId);
			if (iconInfo == null) {
			}else {
				if (Windows.getInstance().getMajorCityMap() != null) {
					Vec2 v = Windows.getInstance().getMajorCityMap().getIconAnimationPos(temp);
					iconInfo.iX = (int) v.x;
					iconInfo.iY = (int) v.y;
				}
			}
		}
	}
	
	/**
	 * Shows the next-function panel with the icon, name and description when Param holds an icon
	 * ID above 0, and hides it otherwise.
	 */
	public void updateNextIconInfo() {
		if (Param.getInstance().iconNextInfo != null) {
			if (Param.getInstance().iconNextInfo.iconID > 0) {
				closeNextIconPrompt(true);
				bNextIcon.setIcon(Param.getInstance().iconNextInfo.iconID);
				tlNextIconName.setLabelText(Param.getInstance().iconNextInfo.iconName);
				tlNextIconDes.setLabelText(Param.getInstance().iconNextInfo.iconDesc);
			}else {
				closeNextIconPrompt(false);
			}
		}else {
			closeNextIconPrompt(false);
		}
	}
	
	/**
	 * Dispatches a menu icon ID. Some IDs open a window at once by pushing it and making it
	 * current; others send a request and turn on the net-loading state. Nothing happens during
	 * guide steps whose windowID is 2000 or 3000. After any other call, even for an unknown ID,
	 * the first pending type-0 animation for that ID is removed and the parent icons are updated.
	 */
	public void operateButton(int idx) {
		if (ManageWindow.guideStep == null || (ManageWindow.guideStep.windowID != 2000 && ManageWindow.guideStep.windowID != 3000)) {
			switch (idx) {
			case 10000001:
				Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
				// The hero menu needs at least one hero; otherwise a dialog is shown instead.
				if (_heroList == null || _heroList.isEmpty()) {
					PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
				}else {
					HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(5, ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}
				break;
			case 10000003:
				StoreHouseWindow shWindow = new StoreHouseWindow(45);
				Windows.getInstance().addWindows(shWindow);
				ManageWindow.getManageWindow().setCurrentFrame(shWindow);
				break;
			case 10000005:
				FormationWindow fWindow = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow);
				break;
			case 10000007:
				FriendUI friendUi = new FriendUI(22);
				Windows.getInstance().addWindows(friendUi);
				ManageWindow.getManageWindow().setCurrentFrame(friendUi);
				break;
			case 10000009:
				NewMallWindow mwindow = new NewMallWindow(96, -1);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				break;
			case 10000011:
				if (Param.getInstance().vTaskDictionary == null || Param.getInstance().vTaskDictionary.size() <= 0) {
				}else {
					NewTaskWindow taskUI = new NewTaskWindow(15);
					Windows.getInstance().addWindows(taskUI);
					ManageWindow.getManageWindow().setCurrentFrame(taskUI);
				}
				break;
			case 10000013:
				GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
				Windows.getInstance().addWindows(heroInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				break;
			case 10000015:
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_tiantianrew((byte) 0);
				break;
			case 10000017:
				if (Param.getInstance().onLineReward != null) {
					OnLineRewardWindow  olWindow = new OnLineRewardWindow(157);
					Windows.getInstance().addWindows(olWindow);
					ManageWindow.getManageWindow().setCurrentFrame(olWindow);
				}else {
					PopDialog.showDialog("不可以领取在线奖励");
				}
				break;
			case 10000021:
				EveryDayRewardWindow siWindow = new EveryDayRewardWindow(59);
				Windows.getInstance().addWindows(siWindow);
				ManageWindow.getManageWindow().setCurrentFrame(siWindow);
				break;
			case 10000023:
				CityMessageWindow  cmWindow = new CityMessageWindow(158);
				Windows.getInstance().addWindows(cmWindow);
				ManageWindow.getManageWindow().setCurrentFrame(cmWindow);
				break;
			case 10000031:
				UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
				Windows.getInstance().addWindows(usWindow);
				ManageWindow.getManageWindow().setCurrentFrame(usWindow);
				break;
			case 10000033:
				ManageWindow.getManageWindow().setNetLoad(true);
				NetSocial.getInstance().sendReplyPacket_social_guildinfo((byte) 0);
				break;
			case 10000035:
				// Resets the alchemy selection before requesting; 10000115 sends the same request
				// without the reset.
				AlchemyWindow.idAlchemy = 0;
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte) 0);
				break;
			case 10000037:
				SoulSocietyWindow ssWindoe = new SoulSocietyWindow(105);
				Windows.getInstance().addWindows(ssWindoe);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
				break;
			case 10000039:
				ManageWindow.getManageWindow().setNetLoad(true);
				NetCombat.getInstance().sendReplyPacket_combat_worldboss_info((byte) 0);
				break;
			case 10000041:
				NetCombat.getInstance().sendReplyPacket_combat_qunxiong_playerlist((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000043:
				 FirstRechangeWindow frWindow = new FirstRechangeWindow(174);
				 Windows.getInstance().addWindows(frWindow);
				 ManageWindow.getManageWindow().setCurrentFrame(frWindow);
				break;
			case 10000045:
				 ThreeInviteWindow tiWindow = new ThreeInviteWindow(176);
				 Windows.getInstance().addWindows(tiWindow);
				 ManageWindow.getManageWindow().setCurrentFrame(tiWindow);
				break;
			case 10000047:
				 SevenRewardWindow srWindow = new SevenRewardWindow(175);
				 Windows.getInstance().addWindows(srWindow);
				 ManageWindow.getManageWindow().setCurrentFrame(srWindow);
				break;
			case 10000049:
				if (Param.getInstance().labelList != null && Param.getInstance().labelList.size() > 0) {
					ActivityHallWindow window = new ActivityHallWindow(183);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
				break;
			case 10000051:
				NetSystem.getInstance().sendReplyPacket_system_rankiing(-1, 0, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000089:
				MailListWindow mlWindow = new MailListWindow(196);
				Windows.getInstance().addWindows(mlWindow);
				ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
				break;
				
			case 10000057:
				NetSocial.getInstance().sendReplyPacket_social_huangchenginfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000079: {
				IconTwoLevelWindow itWindow = new IconTwoLevelWindow(188, 0);
				Windows.getInstance().addWindows(itWindow);
				ManageWindow.getManageWindow().setCurrentFrame(itWindow);
				break;
			}
			case 10000081: {
				IconTwoLevelWindow itWindow = new IconTwoLevelWindow(188, 1);
				Windows.getInstance().addWindows(itWindow);
				ManageWindow.getManageWindow().setCurrentFrame(itWindow);
				break;
			}
			case 10000085:
				NetDungeon.getInstance().sendReplyPacket_dungeon_dungeonhdinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000113:
				ExerciseWindows exWindow = new ExerciseWindows(80);
				Windows.getInstance().addWindows(exWindow);
				ManageWindow.getManageWindow().setCurrentFrame(exWindow);
				break;
			case 10000115:
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte) 0);
				break;
			case 10000117:
				SoulSocietyWindow ssWindow = new SoulSocietyWindow(105);
				Windows.getInstance().addWindows(ssWindow);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindow);
				break;
			case 10000093:
				NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarinfo(1, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000091:
				ActiveWindow awindow = new ActiveWindow(66);
				Windows.getInstance().addWindows(awindow);
				ManageWindow.getManageWindow().setCurrentFrame(awindow);
				break;
			case 10000087:
				ActiveRewardWindow arWindow = new ActiveRewardWindow(194);
				Windows.getInstance().addWindows(arWindow);
				ManageWindow.getManageWindow().setCurrentFrame(arWindow);
				break;
			case 10000095:
				SaviorWindow sWindow = new SaviorWindow(227);
				Windows.getInstance().addWindows(sWindow);
				ManageWindow.getManageWindow().setCurrentFrame(sWindow);
				break;
			case 10000097:
				SevenDayRechargeWindow sdrWindow = new SevenDayRechargeWindow(222);
				Windows.getInstance().addWindows(sdrWindow);
				ManageWindow.getManageWindow().setCurrentFrame(sdrWindow);
				break;
			case 10000099:
				CarryHeroWindow chWindow = new CarryHeroWindow(223);
				Windows.getInstance().addWindows(chWindow);
				ManageWindow.getManageWindow().setCurrentFrame(chWindow);
				break;
			case 10000101:
				NetSystem.getInstance().sendReplyPacket_system_tansuo_info((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				break;
			case 10000103:
				FortuneWhealWindow fwWindow = new FortuneWhealWindow(225);
				Windows.getInstance().addWindows(fwWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fwWindow);
				break;
			case 10000105:
				// Requests the city list while it is empty, and the player's own state once it is
				// loaded.
				if (Param.getInstance().guojialist == null || Param.getInstance().guojialist.size() <= 0) {
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_city((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else {
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_selfinfo((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
				break;
			case 10000119:
				OperateActivityWindow window = new OperateActivityWindow(240);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
				break;
				
			}
		
			for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
				IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
				if (iconInfo.iIconId == idx && iconInfo.iType == 0) {
					Param.getInstance().iconAnimationList.removeElementAt(i);
					ResourceQueueManager.getInstance().updateFatherIcon();
					break;
				}
			}
		}
	}
	
	
	/**
	 * Runs only when getMoveNumRewardStat is 0 or less. It removes icon 10000087 from the icon
	 * list and from the pending animations. The menus and animation anchors are refreshed only if
	 * it was found in the icon list.
	 */
	public void removeIcon() {
		if (Param.getInstance().majorCityInformation != null && Param.getInstance().majorCityInformation.getMoveNumRewardStat() <= 0) {
			boolean bFound = false;
			NetSystem.UST_ICONLIST_SYSTEM_ICONINFO t;
			IconAnimationObject iconInfo;
			if (Param.getInstance().IconList != null) {
				for (int i = 0; i < Param.getInstance().IconList.size(); i++) {
					t = Param.getInstance().IconList.get(i);
					if (t != null && t.iconID == 10000087) {
						Param.getInstance().IconList.remove(t);
						bFound = true;
					}
				}
			}
			
			if (Param.getInstance().iconAnimationList != null) {
				for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
					iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
					if (iconInfo != null && iconInfo.iIconId == 10000087) {
						Param.getInstance().iconAnimationList.removeElementAt(i);
					}
				}
			}
			if (Windows.getInstance().getMajorCityMap() != null && bFound) {
				Windows.getInstance().getMajorCityMap().updateMenuArrow();
				Windows.getInstance().getMajorCityMap().updateIconPrompt();
			}
		}
	}
	
	/**
	 * Returns the first building in Param.vRoleBuilding with the given use ID, from any area, or
	 * null when there is none or the vector is empty.
	 */
	public static Building getTargetBuilding(int idTypeBuilding) {
		Building targetBuilding = null;
		Building building;
		if (Param.getInstance().vRoleBuilding != null
				&& !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
				building = (Building) Param.getInstance().vRoleBuilding. elementAt(i);
				if (building != null) {					
					if (building.rolePro.getUseID() == idTypeBuilding) {
						targetBuilding = (Building) building;
						break;
					}
				}
			}
		}
		return targetBuilding;
	}
	
	/**
	 * Returns the first building in Param.vRoleBuilding with the given use ID, or null. The
	 * building rows and the upgrade window use it so they work in either area.
	 */
	public static Building getTargetBuildingAllArea(int idTypeBuilding) {
		Building targetBuilding = null;
		Building building;
		if (Param.getInstance().vRoleBuilding != null
				&& !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
				building = (Building) Param.getInstance().vRoleBuilding. elementAt(i);
				if (building != null) {					
					if (building.rolePro.getUseID() == idTypeBuilding) {
						targetBuilding = (Building) building;
						break;
					}
				}
			}
		}
		return targetBuilding;
	}
	
	/**
	 * The VIP background opens the VIP window on click.
	 */
	private void vipBgButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("vipbg");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				VipWindow window = new VipWindow(82);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	/**
	 * Opens the resource purchase window in mode 0, next to the label at x 492.
	 */
	private void addActiveNumButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("addresource1");
		b.setButtonPressedEffect("addresource2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				BuyResourceWindow window = new BuyResourceWindow(177, 0);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	
	/**
	 * Opens the resource purchase window in mode 1, next to the money label.
	 */
	private void addMoneyButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("addresource1");
		b.setButtonPressedEffect("addresource2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				BuyResourceWindow window = new BuyResourceWindow(177, 1);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	
	/**
	 * The gold plus opens the recharge window, as czhButton does.
	 */
	private void addGoldButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("addresource1");
		b.setButtonPressedEffect("addresource2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				RechargeWindow mwindow = new RechargeWindow(191);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}
		});
	}
	
	private void buyResourceButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("buyresourcebutton1");
		b.setButtonPressedEffect("buyresourcebutton2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				
			}
		});
	}
	
	private void vipTopButton(int iX, int iY) {
		AniButton b = new AniButton();
		b.setIcon("viptop", AnimationConfig.VIP_TOP_PNG, "ui_menu");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * Buttons get no location or image here; updateMenuArrow supplies both. A click parses the
	 * icon ID from the button data and ignores values of 0 or less.
	 */
	private void leftButtonListButton() {
		for (int i = 0; i < bLeftButtonList.length; i++) {
			bLeftButtonList[i] = new Button();
			addComponentUI(bLeftButtonList[i]);
			bLeftButtonList[i].addOnClickListener(new ButtonListener() {
				
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (idx > 0) {
						operateButton(idx);
					}
				}
			});
		}
	}
	/**
	 * Three fixed rows 40 px apart at y 200, 240 and 280, with images "cutdownbuilding1" to
	 * "cutdownbuilding3".
	 */
	private void addBuildingName() {
		int iX = 10, iY = 200, iH = 40;
		for (int i = 0; i < bBuidingName.length; i++) {
			bBuidingName[i] = new Button();
			bBuidingName[i].setLocation(new Vec2(iX, i * iH + iY));
			bBuidingName[i].setButtonBack("cutdownbuilding" + (i + 1));
			addComponentUI(bBuidingName[i]);
		}
	}
	
	private void addBuildingCountTime() {
		// Timers sit 23 px lower than their name rows (y 223, 263, 303) at x 160.
		int iX = 160, iY = 223, iH = 40;
		for (int i = 0; i < cdBuidingCountTimeList.length; i++) {
			cdBuidingCountTimeList[i] = new ConutdownTimeItem(null, iX, i * iH + iY);
			addComponentUI(cdBuidingCountTimeList[i]);
		}
	}
	private void addBuildingPrompt() {
		int iX = 110, iY = 200, iH = 40;
		for (int i = 0; i < tlBuildingUpdatePrompt.length; i++) {
			// Each row gets the same fixed prompt text; updateBuildingUpdateInfo toggles it
			// against the row's timer.
			tlBuildingUpdatePrompt[i] = new TextLabel("可升级", iX, i * iH + iY, 270, 50, Color.WHITE, 16, 5);
			addComponentUI(tlBuildingUpdatePrompt[i]);
		}
	}
	
	private void addBuidingUpdate() {
		int iX = 220, iY = 200, iH = 40;
		for (int i = 0; i < bBuidingUpdate.length; i++) {
			bBuidingUpdate[i] = new Button();
			bBuidingUpdate[i].setLocation(new Vec2(iX, i * iH + iY));
			bBuidingUpdate[i].setButtonBack("mbuildingupdate1");
			bBuidingUpdate[i].setButtonPressedEffect("mbuildingupdate2");
			// The row index travels as button data so the shared listener knows which building to
			// open.
			bBuidingUpdate[i].setData(i + "");
			addComponentUI(bBuidingUpdate[i]);
			bBuidingUpdate[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (idx >= 0 && idx < idBuildingList.length) {
						// Row 1 opens the upgrade window for use ID 7, searched across all areas.
						BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, getTargetBuildingAllArea(idBuildingList[idx]));
						Windows.getInstance().addWindows(rWindow);
						ManageWindow.getManageWindow().setCurrentFrame(rWindow);
					}
				}
			});
		}
	}
	
	/**
	 * For each row whose building exists, the timer uses the building's own countdown, or the
	 * shared buildingTimeMap entry for its use ID when the building has none. With no countdown or
	 * an expired one, the prompt shows and the button and timer hide; with time left, the reverse.
	 * Rows whose building is absent keep their previous state.
	 */
	public void updateBuildingUpdateInfo() {
		for (int i = 0; i < bBuidingName.length; i++) {
			Building building = getTargetBuildingAllArea(idBuildingList[i]);
			if (building != null) {
				if (building.getCountdownTime() == null) {
					cdBuidingCountTimeList[i].setCdTime(Param.getInstance().buildingTimeMap.get(building.rolePro.getUseID()));
				} else {
					cdBuidingCountTimeList[i].setCdTime(building.getCountdownTime());
				}
				if (building.getCountdownTime() == null || building.getCountdownTime().getSurplusMillis() <= 0) {
					tlBuildingUpdatePrompt[i].setVisiable(true);
					bBuidingUpdate[i].setFocus(false);
					cdBuidingCountTimeList[i].setFocus(false);
				}else {

					bBuidingUpdate[i].setFocus(true);
					tlBuildingUpdatePrompt[i].setVisiable(false);
					cdBuidingCountTimeList[i].setFocus(true);
				}
			}
		}
	}
	/**
	 * Opens the task window only for a known task ID and queues the task's talk lines, split on
	 * '#'. The guide dialog is shown even when the task has no talk.
	 */
	public void setTaskPanelListener(int idTask){
		if (ResourceQueueManager.getInstance().getTaskById(idTask) != null) {
			TaskUIWindow taskUI = new TaskUIWindow(15, idTask);
			Windows.getInstance().addWindows(taskUI);
			ManageWindow.getManageWindow().setCurrentFrame(taskUI);
			Task task = ResourceQueueManager.getInstance().getTaskById(idTask);
			if (task != null && task.getTalk() != null) {
				String[] strTalkList = Common.parseStringBySeparator(task.getTalk(), '#');
				for (int i = 0; i < strTalkList.length; i++) {
					Param.getInstance().talkList.add(strTalkList[i]);
				}
			}
			GuideDialog.showDialog();
		}
	}

	private void nextIconBgButton(int iX, int iY) {
		bNextIconBg = new Button();
		bNextIconBg.setScale(false);
		bNextIconBg.setButtonBack("nexticonbg");
		bNextIconBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bNextIconBg);
	}
	
	private void nextIconButton(int iX, int iY) {
		bNextIcon = new AniButton();
		bNextIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bNextIcon);
	}
	
	private void nextIconCloseButton(int iX, int iY) {
		bNextIconClose = new Button();
		bNextIconClose.setScale(false);
		bNextIconClose.setButtonBack("niconclose1");
		bNextIconClose.setButtonPressedEffect("niconclose2");
		bNextIconClose.setLocation(new Vec2(iX, iY));
		addComponentUI(bNextIconClose);
		bNextIconClose.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				closeNextIconPrompt(false);
			}
		});
	}
	
	/**
	 * Shows or hides all five parts of the next-function panel together. It does nothing until the
	 * background button exists, and it expects the other four to exist with it.
	 */
	public void closeNextIconPrompt(boolean bVisiable) {
		if (bNextIconBg != null) {
			bNextIconBg.setFocus(bVisiable);
			bNextIcon.setFocus(bVisiable);
			bNextIconClose.setFocus(bVisiable);
			tlNextIconName.setVisiable(bVisiable);
			tlNextIconDes.setVisiable(bVisiable);
		}
	}
	/**
	 * Name and description labels of the next-function panel, stacked 25 px apart.
	 */
	public void addNextIconName() {
		tlNextIconName = new TextLabel(null, 155, 310, 220, 25, DrawBase.listColors[15] , 16, 5);
		addComponentUI(tlNextIconName);
		
		tlNextIconDes = new TextLabel(null, 155, 335, 220, 25, Color.WHITE, 12, 5);
		addComponentUI(tlNextIconDes);
	}
	/**
	 * Picks the nation flag by the first match of two fixed characters in the nation name, falling
	 * back to "mcountry3". When city info or the nation is missing, no image is set.
	 */
	private void countyButton(int iX, int iY) {
		bNation = new Button();
		bNation.setScale(false);
		if (Param.getInstance().majorCityInformation != null) {
			if (Param.getInstance().majorCityInformation.getNation() != null) {
				if (Param.getInstance().majorCityInformation.getNation().indexOf("魏") >= 0) {
					bNation.setButtonBack("mcountry1");
				}else if (Param.getInstance().majorCityInformation.getNation().indexOf("蜀") >= 0) {
					bNation.setButtonBack("mcountry2");
				}else {
					bNation.setButtonBack("mcountry3");
				}
			}
		}
		bNation.setLocation(new Vec2(iX, iY));
		bNation.setFocus(true);
		addComponentUI(bNation);
	}
	private void vipValueButton(int iX, int iY) {
		bVipValue = new Button();
		bVipValue.setScale(false);
		bVipValue.setButtonBack("vipnum" + Param.getInstance().majorCityInformation.getViplevel());
		bVipValue.setLocation(new Vec2(iX, iY));
		bVipValue.setFocus(true);
		addComponentUI(bVipValue);
	}
	/**
	 * The initial image follows Sound.iSetting. A click flips it with 1 - value, writes it to the
	 * "base65" preferences file (mode 0 is MODE_PRIVATE) and commits synchronously, then resumes
	 * or pauses music. Clicks are ignored during guide steps 2000 and 3000.
	 */
	private void soundButton(int iX, int iY) {
		bSound = new Button();
		bSound.setScale(false);
		if (Sound.iSetting == 0) {
			bSound.setButtonBack("soundopen");
		}else {
			bSound.setButtonBack("soundclose");
		}
		bSound.setLocation(new Vec2(iX, iY));
		addComponentUI(bSound);
		bSound.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				if (ManageWindow.guideStep == null || (ManageWindow.guideStep.windowID != 2000 && ManageWindow.guideStep.windowID != 3000)) {
					Sound.iSetting = 1 - Sound.iSetting;
					GameActivity.getInstance().sharedPreferences = GameActivity.getInstance().getSharedPreferences("base65", 0);
					SharedPreferences.Editor editor = GameActivity.getInstance().sharedPreferences.edit();
					editor.putInt(VariableUtil.iSoundSetting, Sound.iSetting);
					editor.commit();
					if (Sound.iSetting == 0) {
						bSound.setButtonBack("soundopen");
						GameActivity.getInstance().playMusic("city.mp3");
					}else {
						bSound.setButtonBack("soundclose");
						Sound.getInstence().pauseMusic();
					}
				}
			}
		});
	}
	
	private void fightNumButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("fightnum");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		addComponentUI(b);
	}
	/**
	 * The chat icon opens the chat window unless a 2000 or 3000 guide step is active.
	 */
	private void textBgButton(int iX, int iY) {
		bCallSend = new Button();
		bCallSend.setScale(false);
		bCallSend.setButtonBack("chaticon1");
		bCallSend.setButtonPressedEffect("chaticon2");
		bCallSend.setLocation(new Vec2(iX, iY));
		bCallSend.setFocus(true);
		addComponentUI(bCallSend);
		bCallSend.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (ManageWindow.guideStep == null || (ManageWindow.guideStep.windowID != 2000 && ManageWindow.guideStep.windowID != 3000)) {
					ChatWindow chatWindow = new ChatWindow(97);
					Windows.getInstance().addWindows(chatWindow);
					ManageWindow.getManageWindow().setCurrentFrame(chatWindow);
				}
			}
		});
	}
	private void chatBgButton(int iX, int iY) {
		bChatBg = new Button();
		bChatBg.setScale(false);
		bChatBg.setButtonBack("majorcitychatbg");
		bChatBg.setLocation(new Vec2(iX, iY));
		bChatBg.setFocus(true);
		addComponentUI(bChatBg);
	}
	
	private void worldMessageBgButton(int iX, int iY) {
		bWorldChatMessage = new Button();
		bWorldChatMessage.setScale(false);
		bWorldChatMessage.setButtonBack("dhk");
		bWorldChatMessage.setLocation(new Vec2(iX, iY));
		bWorldChatMessage.setFocus(false);
		addComponentUI(bWorldChatMessage);
	}
	private void czhButton(int iX, int iY) {
		Button bTask = new Button();
		bTask.setScale(false);
		bTask.setButtonBack("addgold1");
		bTask.setButtonPressedEffect("addgold2");
		bTask.setLocation(new Vec2(iX, iY));
		addComponentUI(bTask);
		bTask.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				RechargeWindow mwindow = new RechargeWindow(191);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}
		});
	}
	
	/**
	 * Hidden at creation. A click requests the move-count reward and shows the loading state.
	 */
	private void activeRewardButton(int iX, int iY) {
		bActiveReward= new Button();
		bActiveReward.setScale(false);
		bActiveReward.setButtonBack("a_15");
		bActiveReward.setButtonPressedEffect("ea_15");
		bActiveReward.setLocation(new Vec2(iX, iY));
		bActiveReward.setFocus(false);
		addComponentUI(bActiveReward);
		bActiveReward.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSystem.getInstance().sendReplyPacket_system_movenumreward((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	/**
	 * Empty, hidden placeholder that update moves along the flying-icon path.
	 */
	private void openFuctionButton(int iX, int iY) {
		bOpenFuction = new Button();
		bOpenFuction.setScale(false);
		bOpenFuction.setLocation(new Vec2(iX, iY));
		bOpenFuction.setFocus(false);
		addComponentUI(bOpenFuction);
	}
	
	/**
	 * Requests the cash purchase info and shows the loading state.
	 */
	private void addActiveButton(int iX,int iY){				
		Button bTask = new Button();
		bTask.setScale(false);
		bTask.setButtonBack("jiahao1");
		bTask.setButtonPressedEffect("jiahao2");
		bTask.setLocation(new Vec2(iX, iY));
		addComponentUI(bTask);
		bTask.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				NetMall.getInstance().sendReplyPacket_mall_buycashinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void growthFundButton(int iX,int iY){				
		Button bTask = new Button();
		bTask.setScale(false);
		bTask.setButtonBack("a_22");
		bTask.setButtonPressedEffect("b_22");
		bTask.setLocation(new Vec2(iX, iY));
		addComponentUI(bTask);
		bTask.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				GrowthFundWindow siWindow = new GrowthFundWindow(81);
				Windows.getInstance().addWindows(siWindow);
				ManageWindow.getManageWindow().setCurrentFrame(siWindow);
			}
		});
	}
	/**
	 * Returns the key of the first entry the Hashtable iterator yields, which is not insertion
	 * order, or -1 when there are no heroes.
	 */
	public int getFirstHeroId() {
		int idx = -1;
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
		if (_heroList != null) {
			Iterator<Map.Entry<Integer, Hero>> iter = _heroList.entrySet().iterator();
			if (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = (Map.Entry<Integer, Hero>) iter.next();
				idx = entry.getKey();
			}
		}
		return idx;
	}
	
	
	/**
	 * 刷新可视区域
	 */
	public void refreshMapObject() {
		// Recomputes the view's visible region from its current transform.
		scaleTrans.setVisibleRegion();
	}

	/**
	 * 传入地图的xy坐标，产生经过视图变换的屏幕坐标xy坐标
	 * 
	 * @param mapx
	 *            投影前地图像素 x 坐标
	 * @param mapy
	 *            投影前地图像素 y 坐标
	 * @return 投影到屏幕后的xy坐标
	 */
	
	public float[] getMatrixScreenXY(float mapx, float mapy) {

		/**
		 * 通过mapXY产生屏幕坐标xy坐标
		 */

		float p2[] = { mapx, mapy };
		// Maps the point through the live view matrix in place. If the matrix scales by 2 and
		// shifts x by 10, map (5, 5) becomes screen (20, 10).
		Matrix m1 = scaleTrans.getMatrix();
		m1.mapPoints(p2);
		return p2;
	}
	
	/**
	 * 将屏幕坐标转换为地图坐标
	 * 
	 * @param screenX
	 *            屏幕x
	 * @param screenY
	 *            屏幕y
	 * @return 地图上对应的xy坐标像素
	 */
	public float[] getScreen2MapPixel(float screenX, float screenY){
		
		// Also keeps the result in textX and textY.
		float[] mapXY = scaleTrans.getMatrixMapXY(screenX, screenY);
		textX = mapXY[0];
		textY = mapXY[1];
		return mapXY;
	}
	
	public void onTouch(MotionEvent event){
		super.onTouch(event);	
	}

	/**
	 * The parent window and its components get the event first. The map acts only when nothing
	 * consumed it: it records the start point, hit-tests the buildings and starts a pan. It
	 * returns true unless the window is unfocused, so the event does not pass through to lower
	 * windows.
	 */
	public boolean onTouchEventDown(MotionEvent event, float MouseX, float MouseY) {
		boolean bool = super.onTouchEventDown(event, MouseX, MouseY);
		if (!bool) {
			saveDownX = (int) MouseX;
			saveDownY = (int) MouseY;
			// 如果当前页未处于焦点状态,不响应事件让其穿透，相应其它
			if (!getFocus()){
				return false;
			}else{
				fFirstTouchX = MouseX;
				fFirstTouchY = MouseY;
				buildTouchDown(event, MouseX, MouseY);
				scaleTrans.actionDown(event);
			}
		}
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventMove(event, mouseX, mouseY);
		if (!bool) {
			// 如果当前页未处于焦点状态,不响应事件让其穿透，相应其它
			if (!getFocus()){
				return false;
			}else{
				// 获得这次和按下时的距离
				int offerX = (int) mouseX - saveDownX;
				int offerY = (int) mouseY - saveDownY;
				// The drag threshold is the larger axis offset: a move of (8, 11) passes because
				// 11 > 10. Panning also drops the selected building so the release does not open
				// it.
				if (Math.max(Math.abs(offerX), Math.abs(offerY)) > 10) {
					scaleTrans.actionMove(event);
					targetBuild = null;
				}
			}
		}
		return true;
	}

	/**
	 * Runs tap handling before moving saveDownX and saveDownY to the release point.
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		System.out.println("major");
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		if (!bool) {
			// 如果当前页未处于焦点状态,不响应事件让其穿透，相应其它
			if (!getFocus()){
				return false;
			}else{
				buildTouchUp(event, mouseX, mouseY);
				saveDownX = (int) mouseX;
				saveDownY = (int) mouseY;
			}
		}
		return true;
	}

	/**
	 * Secondary pointers are consumed only while the map has focus.
	 */
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return getFocus();
	}

	/**
	 * 按下时检测收获区域或点中的建筑
	 */
	private void buildTouchDown(MotionEvent event, float MouseX, float MouseY) {
		// The first pass checks only the harvest zones of use IDs 1 and 8. A hit there sends the
		// harvest request and returns, so no building body is selected on the same touch.
		if (buildingOnMapMap == null || buildingOnMapMap.isEmpty()) {
			return;
		}
		Building _building;
		int buttomX;
		int buttomY;
		
		for (int i = 0; i < buildingOnMapMap.size(); i++) {
			_building = (Building) buildingOnMapMap.elementAt(i);
			// only the buildings of the area on screen can be tapped
			if (_building.getArea() != iMapArea) {
				continue;
			}
			buttomX = (int) _building.rolePro.gettileX();
			buttomY = (int) _building.rolePro.gettileY();
			if (_building.rolePro.getUseID() == 1 || _building.rolePro.getUseID() == 8) {
				// The touch is converted to map space by dividing by the screen scale ratio and
				// subtracting the view translation. The zone is 90 x 100, centered above the
				// model: tile (400, 500) with a 200 x 150 model gives x 455..545 and y 250..350.
				if (Common.IsPointerDown(
						MouseX / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO
								- scaleTrans.getTransX(),
						MouseY / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO
								- scaleTrans.getTransY(),
						(float) buttomX + (float) _building.rolePro.getModelWidth() / 2 - 45,
						(float) buttomY - _building.rolePro.getModelHeight() - 100,
						90, 100)) {
					NetBuilding.getInstance().sendReplyPacket_building_buildhandle(_building.rolePro.getUseID(), -1, 3, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
					// A building marked for the harvest guide has its mark cleared. The guide then
					// either finishes, with the guide task reported and the guide list cleared, or
					// moves to the step at nextIndex.
					if (_building.getHarvestGuide()) {
						_building.setHarvestGuide(false, -1);
						if (ResourceQueueManager.getInstance().lastIndexGuide(ManageWindow.guideStep)) {
							NetTask.getInstance().sendReplyPacket_task_guidetask((byte) 0);
							Param.getInstance().guideList = null;
							ManageWindow.guideStep = null;
						}else {
							ManageWindow.guideStep = Param.getInstance().guideList.get(ManageWindow.guideStep.nextIndex);
						}
					}
					return;
				}
			}
		}

		for (int i = 0; i < buildingOnMapMap.size(); i++) {
			_building = (Building) buildingOnMapMap.elementAt(i);
			if (_building.getArea() != iMapArea) {
				continue;
			}
			buttomX = (int) _building.rolePro.gettileX();
			buttomY = (int) _building.rolePro.gettileY();
			// The body rectangle runs from the tile x to x plus the model width, and from the tile
			// y minus the model height down to the tile y.
			if (Common.IsPointerDown(
					MouseX / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO
							- scaleTrans.getTransX(),
					MouseY / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO
							- scaleTrans.getTransY(), buttomX, buttomY
							- _building.rolePro.getModelHeight(),
							_building.rolePro.getModelWidth(), _building.rolePro
							.getModelHeight())) {
				// While a guide step is active, only the building whose use ID equals the step's
				// pageindex can be selected. The first body hit still ends the search either way.
				if (ManageWindow.guideStep != null) {
					if (ManageWindow.guideStep.pageindex == _building.rolePro.getUseID()) {
						targetBuild = _building;
						targetBuild.setBlnShowShade(true);
					}
				}else {
					targetBuild = _building;
					targetBuild.setBlnShowShade(true);
				}
				break;
			}
			
			if (_building.rolePro.getUseID() == 1 || _building.rolePro.getUseID() == 8) {
				if (Common.IsPointerDown(
						MouseX / VariableUtil.SCREEN_WIDTH_SCOLE_RATIO
								- scaleTrans.getTransX(),
						MouseY / VariableUtil.SCREEN_HEIGHT_SCOLE_RATIO
								- scaleTrans.getTransY(),
						(float) buttomX + (float) _building.rolePro.getModelWidth() / 2 - 45,
						(float) buttomY - _building.rolePro.getModelHeight() - 100,
						90, 100)) {
					NetBuilding.getInstance().sendReplyPacket_building_buildhandle(_building.rolePro.getUseID(), -1, 3, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
					if (_building.getHarvestGuide()) {
						_building.setHarvestGuide(false, -1);
						if (ResourceQueueManager.getInstance().lastIndexGuide(ManageWindow.guideStep)) {
							NetTask.getInstance().sendReplyPacket_task_guidetask((byte) 0);
							Param.getInstance().guideList = null;
							ManageWindow.guideStep = null;
						}else {
							ManageWindow.guideStep = Param.getInstance().guideList.get(ManageWindow.guideStep.nextIndex);
						}
					}
					break;
				}
			}
		}
		if (targetBuild != null) {
			targetBuild.setBlnShowShade(true);
		}
	}

	/**
	 * Buildings in state 3 are never opened. A selected building opens only if the release lies
	 * under 10 px (straight-line) from the down point: an offset of (6, 8) is exactly 10 and does
	 * not open, while (6, 7) does. With no building selected, a release in the city info area
	 * opens that panel, whose two rectangles together cover x 1..289 for y 1..69 and x 41..289 for
	 * y up to 169.
	 */
	private void buildTouchUp(MotionEvent event, float MouseX, float MouseY) {
		blnAutoMoveState = AUTO_MOVE_NONE;
		if (targetBuild != null) {
			if (targetBuild.rolePro.getState() == 3) {
				targetBuild = null;
			}
		}
		
		if (targetBuild != null) {
			targetCurSelectBuild = targetBuild;
			if (fDisTowPoints(new Point((int) MouseX, (int) MouseY), new Point((int) fFirstTouchX, (int) fFirstTouchY)) < 10) {
				// Must run before targetBuild is cleared, because setBuildingFrameState still
				// reads it for the guide step.
				setBuildingFrameState();
			}
			targetBuild = null;
		}else {
			if ((MouseX > this.iCityInfoX && MouseX < this.iCityInfoX + this.iCityInfoW && MouseY > this.iCityInfoY && MouseY < this.iCityInfoY + this.iCityInfoH) ||
					(MouseX > 40 && MouseX < this.iCityInfoX + this.iCityInfoW && MouseY > this.iCityInfoY && MouseY < this.iCityInfoY + this.iCityInfoH + 100)
				) {
				CityInfoUIWindow majorCityInfoWindows = new CityInfoUIWindow(7);
				Windows.getInstance().addWindows(majorCityInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(majorCityInfoWindows);
			}
		}
	}
	
	/**
	 * 计算两点之间距离
	 * 
	 * @param p1
	 *            点1
	 * @param p2
	 *            点2
	 * @return 两点之间的距离
	 */
	private float fDisTowPoints(Point p1, Point p2) {
		float x = 0, y = 0;
		x = p1.x - p2.x;
		y = p1.y - p2.y;
		// A (3, 4) offset gives 5.
		return (float) Math.sqrt(x * x + y * y);
	}
		
	public Building getCurSelectBuilding(){
		return targetCurSelectBuild;
	}
	
	/**
	 * Acts on a tapped building; nothing happens when majorCityType is 1. A building with state
	 * above 0 only posts a system message naming its opening level. Otherwise a 3000 guide step
	 * stops here, a 2000 step advances the guide and marks the next building or harvest target,
	 * and then the use ID picks the window to open or the request to send.
	 */
	private void setBuildingFrameState(){
		if (majorCityType != 1) {
			if (targetCurSelectBuild.rolePro.getState() > 0) {
				ChatMessage cMessage = new ChatMessage();
				cMessage.setChatMessageContent(targetCurSelectBuild.rolePro.getNickname() + Common.getOpenLevel(targetCurSelectBuild.rolePro.getOpenFuctionLevelList()) + "级开放");
				cMessage.setMoveDirect(1);
				ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
			}else {
				if (ManageWindow.guideStep != null && (ManageWindow.guideStep.windowID == 2000 || ManageWindow.guideStep.windowID == 3000)) {
					if (ManageWindow.guideStep.windowID == 3000) {
						return;
					}else {
						if (targetBuild != null) {
							targetBuild.setGuide(false, -1);
						}
						// When the next step is again a building (2000) or harvest (3000) step,
						// its target building is marked through pageindex and icon.
						if (ResourceQueueManager.getInstance().lastIndexGuide(ManageWindow.guideStep)) {
							Param.getInstance().guideList = null;
							ManageWindow.guideStep = null;
						}else {
							ManageWindow.guideStep = Param.getInstance().guideList.get(ManageWindow.guideStep.nextIndex);
							if (ManageWindow.guideStep.windowID == 2000) {
								ResourceQueueManager.getInstance().setBuildingGuide(ManageWindow.guideStep.pageindex, ManageWindow.guideStep.icon);
							}
							if (ManageWindow.guideStep.windowID == 3000) {
								ResourceQueueManager.getInstance().setBuildingHarvestGuide(ManageWindow.guideStep.pageindex, ManageWindow.guideStep.icon);
							}
						}
					}
				}
				if (targetCurSelectBuild.rolePro.getUseID() == 8) {
					GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 5){
					TechnologyWindow htWindow = new TechnologyWindow(152, targetCurSelectBuild);
					Windows.getInstance().addWindows(htWindow);
					ManageWindow.getManageWindow().setCurrentFrame(htWindow);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 13){
					HeroTrainWindow htWindow = new HeroTrainWindow(50, targetCurSelectBuild);
					Windows.getInstance().addWindows(htWindow);
					ManageWindow.getManageWindow().setCurrentFrame(htWindow);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 16){
					SoulSocietyWindow ssWindoe = new SoulSocietyWindow(105);
					Windows.getInstance().addWindows(ssWindoe);
					ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 14){
					NetCombat.getInstance().sendReplyPacket_combat_jailinfo((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 1){
					ProduceBuildingWindow heroInfoWindows = new ProduceBuildingWindow(150, targetCurSelectBuild);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 6){
					HeroIntensityWindow heroInfoWindows = new HeroIntensityWindow(38);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 3){
					NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 10){
					RoundWindow rWindow = new RoundWindow(55);
					Windows.getInstance().addWindows(rWindow);
					ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 11){
					TowerBabelWindow tbWindow = new TowerBabelWindow(60);
					Windows.getInstance().addWindows(tbWindow);
					ManageWindow.getManageWindow().setCurrentFrame(tbWindow);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 12){
					NetCombat.getInstance().sendReplyPacket_combat_selfbaozanglist((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 4){
					// Requests arena opponents while the list is empty, and the arena ranking once
					// it is filled.
					if (Param.getInstance().arenaPlayerList == null || Param.getInstance().arenaPlayerList.isEmpty()) {
						ManageWindow.getManageWindow().setNetLoad(true);
						NetCombat.getInstance().sendReplyPacket_combat_refresharenaplayer((byte) 0);
					}else {
						NetSystem.getInstance().sendReplyPacket_system_arenaranking((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}else if(targetCurSelectBuild.rolePro.getUseID() == 7){
					Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
					if (_heroList == null || _heroList.isEmpty()) {
						PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
					}else {
						IntensityWindow window = new IntensityWindow(86, targetCurSelectBuild);

						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}else if(targetCurSelectBuild.rolePro.getUseID() == 15){
					// Opens the exercise window only with a task list present and
					// ExerciseWindows.type in 1..3.
					if (Param.getInstance().taskList != null && (ExerciseWindows.type > 0 && ExerciseWindows.type < 4)) {
						ExerciseWindows exWindow = new ExerciseWindows(80);
						Windows.getInstance().addWindows(exWindow);
						ManageWindow.getManageWindow().setCurrentFrame(exWindow);
					}else {
						PopDialog.showDialog("没有成就奖励可以领取");
					}
				}else if(targetCurSelectBuild.rolePro.getUseID() == 17){
					ManageWindow.getManageWindow().setNetLoad(true);
					NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte) 0);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 24){
					// Use ID 24 leads to the outer area and use ID 25 back to the city, both
					// through enterMapArea.
					enterMapArea(MAP_FIGHT_AREA);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 25){
					enterMapArea(MAP_MAJORCITY_AREA);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 26){
					NewMallWindow mwindow = new NewMallWindow(96, -1);
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 27){
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_guildinfo((byte) 0);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 28){
					NetSystem.getInstance().sendReplyPacket_system_rankiing(-1, 0, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(targetCurSelectBuild.rolePro.getUseID() == 29){
					MailListWindow mlWindow = new MailListWindow(196);
					Windows.getInstance().addWindows(mlWindow);
					ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
				}
			}
		}
	}
	
	/**
	 * Places the building at the given tile, loads its resources, sets action 1 at full alpha and
	 * attaches it to a new mouse joint that starts at that tile. The view is then centered on the
	 * model's top edge, at realY minus the model height, and the menu arrows are hidden while page
	 * 2 is active. The buildingType and itemId arguments are not read.
	 */
	public void setBulid(Building build, int buildingType, int buildingX, int buildingY,
			int itemId) {
		targetBuild = null;
		targetBuild = (Building) build;
			
		targetBuild.rolePro.settileX(buildingX);
		targetBuild.rolePro.settileY(buildingY);
		targetBuild.addBuildingResource(targetBuild.rolePro.getPngID(),
				targetBuild.rolePro.getAnuID());
		
		targetBuild.setAction((byte) 1, (byte) targetBuild.rolePro.getState());
		targetBuild.sprInstance.setAnimationAlpha(100);			

		MouseJoint _moseJoint = new MouseJoint();
		_moseJoint.setSuperRole(targetBuild);
		_moseJoint.setCloneRole(targetBuild.cloneBuildBaseData());

		float[] point = { targetBuild.rolePro.gettileX(),
				targetBuild.rolePro.gettileY() };
		Vec2 _temp = new Vec2(point[0], point[1]);
		_moseJoint.setInitial(_temp);
		float[] screenPoint = getMatrixScreenXY(targetBuild.rolePro.getrealX(),
				targetBuild.rolePro.getrealY() - targetBuild.rolePro.getModelHeight());
		getScaleModelMatrix().setMoveScreenCenter(screenPoint[0],
				screenPoint[1]);
		guiMenuArrows.setFocus(false);
		iPageIndex = 2;
	}
	
	public void close(){
		
	}
	
	/**
	 * Shifts the view translation by autoMoveSpeed per call: LEFT by (+5, 0), RIGHT by (-5, 0),
	 * TOP by (0, +5) and BUTTOM by (0, -5). AUTO_MOVE_NONE does nothing.
	 */
	public void checkAutoMoveMap() {
		switch (blnAutoMoveState) {
		case AUTO_MOVE_LEFT:
			if (scaleTrans != null) {
				scaleTrans.setMoveTransXY(autoMoveSpeed, 0);
			}
			break;
		case AUTO_MOVE_RIGHT:
			if (scaleTrans != null) {
				scaleTrans.setMoveTransXY(-autoMoveSpeed, 0);
			}
			break;
		case AUTO_MOVE_TOP:
			if (scaleTrans != null) {
				scaleTrans.setMoveTransXY(0, autoMoveSpeed);
			}
			break;
		case AUTO_MOVE_BUTTOM:
			if (scaleTrans != null) {
				scaleTrans.setMoveTransXY(0, -autoMoveSpeed);
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Building bitmaps are released first, then both backgrounds.
	 */
	public void releaseMajorCityMemory() {
		releaseBuildingList();
		setReleaseMemory();
	}
	
	/**
	 * Releases the sprite bitmaps of every building in the global vector and in the global draw
	 * list, whatever the area.
	 */
	public void releaseBuildingList() {
		Building building;
		if (Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
				building = (Building) Param.getInstance().vRoleBuilding. elementAt(i);
				if (building != null && building.sprInstance != null) {
					building.sprInstance.releaseMemory();
				}
			}
		}
		
		if (Param.getInstance().alRoleDrawList != null) {
			Building _building;
			for (int i = 0; i < Param.getInstance().alRoleDrawList.size(); i++) {
				SuperRole _superRole = (SuperRole) Param.getInstance().alRoleDrawList.get(i);
				if (_superRole instanceof Building) {
					_building = (Building) _superRole;
					if (_building.sprInstance != null) {
						_building.sprInstance.releaseMemory();
					}
				}
			}
		}
	}
	
	/**
	 * Empty override, so the parent's hideWindow does not run for this map.
	 */
	@Override
	public void hideWindow(){

	}
	
	/**
	 * On becoming visible it places the guide highlight when the active step targets this window
	 * with an icon ID. It then clears the loading state and, unless window 2 is open, reloads the
	 * bitmaps of both building lists, the active background and the custom list.
	 */
	public void showWindow(){
		super.showWindow();
		
		if(ManageWindow.guideStep != null && guideAnimation != null){
			// The highlight box is 85 x 85 from the icon's position, and icon codes 1 to 4 put the
			// pointer beside it. For an icon at (10, 315) the box is (10, 315) to (95, 400): code
			// 1 puts the pointer at (137, 400), code 2 at (137, 315), code 3 at (95, 357) and code
			// 4 at (10, 357).
			if (ManageWindow.guideStep.windowID == windowID && ManageWindow.guideStep.pageindex >= 10000001) {
				ManageWindow.guideStep.lx = (int) getIconAnimationPos(ManageWindow.guideStep.pageindex).x;
				ManageWindow.guideStep.ly = (int) getIconAnimationPos(ManageWindow.guideStep.pageindex).y;
				boolean bleft = false;
				if (Windows.getInstance().getMajorCityMap() != null) {
					for (int i = 0; i < Windows.getInstance().getMajorCityMap().bLeftButtonList.length; i++) {
						Button b = Windows.getInstance().getMajorCityMap().bLeftButtonList[i];
						if (b != null && b.getData() != null) {
							if (b.getData().equals("" + ManageWindow.guideStep.pageindex)) {
								bleft = true;
								break;
							}
						}
					}
				}
				
				if (bleft) {
					ManageWindow.guideStep.rx = ManageWindow.guideStep.lx + 85;
					ManageWindow.guideStep.ry = ManageWindow.guideStep.ly + 85;
				}else {
					ManageWindow.guideStep.rx = ManageWindow.guideStep.lx + 85;
					ManageWindow.guideStep.ry = ManageWindow.guideStep.ly + 85;
				}
				
				if (ManageWindow.guideStep.icon == 1) {
					ManageWindow.guideStep.x = ManageWindow.guideStep.rx + ((ManageWindow.guideStep.rx - ManageWindow.guideStep.lx) >> 1);
					ManageWindow.guideStep.y = ManageWindow.guideStep.ry;
				}else if (ManageWindow.guideStep.icon == 2) {
					ManageWindow.guideStep.x = ManageWindow.guideStep.rx + ((ManageWindow.guideStep.rx - ManageWindow.guideStep.lx) >> 1);
					ManageWindow.guideStep.y = ManageWindow.guideStep.ly;
				}else if (ManageWindow.guideStep.icon == 3) {
					ManageWindow.guideStep.x = ManageWindow.guideStep.rx;
					ManageWindow.guideStep.y = ManageWindow.guideStep.ly + ((ManageWindow.guideStep.ry - ManageWindow.guideStep.ly) >> 1);
				}else if (ManageWindow.guideStep.icon == 4) {
					ManageWindow.guideStep.x = ManageWindow.guideStep.lx;
					ManageWindow.guideStep.y = ManageWindow.guideStep.ly + ((ManageWindow.guideStep.ry - ManageWindow.guideStep.ly) >> 1);
				}
			}

		}
		
		ManageWindow.getManageWindow().setNetLoad(false);
    	Long ltime=System.currentTimeMillis();
    	NewFightMap fightMap = (NewFightMap) Windows.getInstance().getWindowByID(2);
    	// While window 2 exists, the reload is skipped and the bitmaps stay released.
    	if (fightMap == null) {
    		if (roleDrawList != null) {
        		for (int i = 0; i < roleDrawList.size(); i++) {
        			SuperRole _superRole = (SuperRole) roleDrawList.get(i);
        			if (_superRole instanceof Building) {
        				Building _building = (Building) _superRole;
        				if (_building.sprInstance != null) {
        					_building.sprInstance.reloadBitMap();
        				}
        			}
        		}
        	}
        	
        	if (buildingTopAniList != null) {
        		for (int i = 0; i < buildingTopAniList.size(); i++) {
        			SuperRole _superRole = (SuperRole) buildingTopAniList.get(i);
        			if (_superRole instanceof Building) {
        				Building _building = (Building) _superRole;
        				if (_building.sprInstance != null) {
        					_building.sprInstance.reloadBitMap();
        				}
        			}
        		}
        	}
        	
        	if (iMapArea == MAP_MAJORCITY_AREA) {
        		if (mapMajorSprite != null) {
        			mapMajorSprite.reloadBitMap();
        		}
        	}else {
        		if (mapQsprite != null) {
        			mapQsprite.reloadBitMap();
        		}
        	}
        	
        	reloadCustomList();
    	}
    	
    	// Prints the reload time and the reloadMapObject time in milliseconds to standard output.
    	long time2 = System.currentTimeMillis();
    	long time1 = System.currentTimeMillis()-ltime;
    	System.out.println("time1 = " + time1);
    	reloadMapObject();
    	System.out.println("time2 = " + (System.currentTimeMillis()-time2));
	}
	
	public boolean loadResource(int paramInt){
		return false;
	}
	
	
	/**
	 * Hides the menu arrows while a building is being moved, as setBulid does.
	 */
	public void eventBuildingMove() {
		guiMenuArrows.setFocus(false);
	}
}
