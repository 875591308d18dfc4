/*
 * Shows a popup of the player's main-city stats, read from the shared Param singleton, as
 * fixed-position text labels over a background image. It also adds buttons that open the
 * head-icon, nation-change and building-upgrade windows. Each label's text is taken once at
 * construction; updateCityInfo and updateHeroIcon read the singleton again later to refresh only
 * some of those labels. addUpdateComponent is not called by the constructor, so a caller must
 * invoke it to add the building-level badge and upgrade button. Opening another window always
 * takes two calls, Windows.addWindows followed by ManageWindow.setCurrentFrame, and closing
 * removes this window by its windowID.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.ProduceBuildingObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

public class CityInfoUIWindow extends ParentWindow{
	
	/**
	 * Kept as a field, unlike the other buttons, so that updateHeroIcon can replace its image
	 * later.
	 */
	private Button bHead;
	private TextLabel tlBuildingLevel;
	private TextLabel tlCityLevel;
	private FightExpBar expBar;
	private TextLabel tlExp; //经验值
	private TextLabel tlNobilityName;
	private TextLabel tlFightNum; //战力
	private TextLabel tlID; //ID
	private TextLabel tlActive; //行动力
	private TextLabel tlMoney;
	/**
	 * Despite its name, this label shows getGold(), and updateCityInfo keeps that same pairing;
	 * any change to what it shows must be made in both places.
	 */
	private TextLabel tlFood;
	/**
	 * Shows getJunGong(), not a wood value; the constructor and updateCityInfo both rely on this
	 * pairing.
	 */
	private TextLabel tlWood;
	private TextLabel tlMoneyProduction;
	/**
	 * Shows the production rate for type 8 with the 行动力/小时 suffix and sits at y 450, on the same
	 * row as tlActive.
	 */
	private TextLabel tlWoodProduction;
	private TextLabel tlRopution;//声望值
	private TextLabel tlNation;
	private TextLabel tlHeroNum;
	
	public CityInfoUIWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen = false;
		
		addComponentUI(new BackGround("maincitybg", AnimationConfig.MAIN_CITY_BG_PNG, 0, 0));
		
		// 城市等级
		tlCityLevel = new TextLabel("" + Param.getInstance().majorCityInformation.getLevel(),		
				340, 233, 150, 80, Color.WHITE, 24, 5);
		addComponentUI(tlCityLevel);
		//用户等级进度经验
		expBar = new FightExpBar("heroexpbarbg","heroexpbar", Param
				.getInstance().majorCityInformation.getExp(), Param.getInstance().majorCityInformation.getMaxExp(),
				745, 242);
		addComponentUI(expBar);//经验值进度条
		// Built as "exp/maxExp", so an exp of 120 with a maximum of 500 displays "120/500".
		tlExp = new TextLabel(Param.getInstance().majorCityInformation.getExp() + "/" + Param.getInstance().majorCityInformation.getMaxExp(),
				870, 237, 250, 80, Color.WHITE, 24, 17);
		addComponentUI(tlExp); //经验值
		// Reads a static field of GovernmentWindow once; updateCityInfo does not refresh this
		// label.
		tlNobilityName = new TextLabel(GovernmentWindow.strNobilityName,
				750, 273, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlNobilityName); //爵位名
		tlFightNum = new TextLabel(""+ Param.getInstance().majorCityInformation.getFightNum(),
				750, 193, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlFightNum); //战斗力
		tlID = new TextLabel("" + MainMenuWindow.playerID,
				750, 153, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlID);//ID
		// 行动力
		tlActive = new TextLabel("" + Param.getInstance().majorCityInformation.getJunLing(), 
				570, 450, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlActive);//行动力
		//钱币
		tlMoney = new TextLabel("" + Param.getInstance().majorCityInformation.getMoney(), 
				570, 500, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlMoney); // 钱币	
		// 元宝
		tlFood = new TextLabel("" + Param.getInstance().majorCityInformation.getGold(), 
				570, 550, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlFood);
		//军功
		tlWood = new TextLabel("" + Param.getInstance().majorCityInformation.getJunGong(), 
				570, 600, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlWood);
		// The rate is the sum from getHarvestSpeedByType, so it shows 0 when no production data
		// exists for type 1.
		tlMoneyProduction = new TextLabel(getHarvestSpeedByType(1) + "铜币/小时", 
				860, 500, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlMoneyProduction);
		tlWoodProduction = new TextLabel(getHarvestSpeedByType(8) + "行动力/小时", 
				860, 450, 250, 80, Color.WHITE, 24, 5);
		addComponentUI(tlWoodProduction);
		
		tlRopution = new TextLabel("" + Param.getInstance().majorCityInformation.getReputation(), 
				340, 271, 150, 80, Color.WHITE, 24, 5);
		addComponentUI(tlRopution);
		tlNation = new TextLabel(Param.getInstance().majorCityInformation.getNation(), 
				340, 313, 150, 80, Color.WHITE, 24, 5);
		addComponentUI(tlNation);
		tlHeroNum = new TextLabel("", 
				340, 351, 150, 80, Color.WHITE, 24, 5);
		addComponentUI(tlHeroNum);
		// A null hero list is shown as zero heroes, so three heroes with a maximum of 10 display
		// "3/10" and a null list displays "0/10".
		if (ResourceQueueManager.getInstance().getHeroList() != null) {
			tlHeroNum.setLabelText(ResourceQueueManager.getInstance().getHeroList().size()
					+ "/" + Param.getInstance().majorCityInformation.getMaxHeroCount());
		} else {
			tlHeroNum.setLabelText("0/" + Param.getInstance().majorCityInformation.getMaxHeroCount());
		}
		
		// These labels are not kept in fields, so nothing in this class can change them after
		// construction.
		addComponentUI(new TextLabel("" + Param.getInstance().arenaSelf.iCharts, 
				340, 193, 150, 80, Color.WHITE, 24, 5));
		addComponentUI(new TextLabel("" + Param.getInstance().majorCityInformation.getCityName(), 
				340, 153, 150, 80, Color.WHITE, 24, 5));
		addComponentUI(new TextLabel(Param.getInstance().majorCityInformation.getFactionName(), 
				750, 313, 150, 80, Color.WHITE, 24, 5));
		heroHeadButton(220, 460);
		setHeroHeadButton(205, 600);
		changeNationButton(495, 310);
		closeButton(1105, 10); // 关闭按钮
		// setListener has an empty body, so this call adds no behaviour.
		setListener();
	}
	
	/**
	 * This method dereferences rolePro on the building that MajorCityMap returns for area 8, so
	 * that lookup must return a building before it is called.
	 */
	public void addUpdateComponent() {
		int iX = 435, iY = 70;
		LvButton(iX, iY); // 初始等级
		
		// Placed just right of the "lv" badge drawn at x 435, so the two read together as the
		// level display.
		tlBuildingLevel = new TextLabel("" + MajorCityMap.getTargetBuildingAllArea(8).rolePro.getLevel(),		
				480, 68, 225, 180, Color.YELLOW, 24, 5);
		addComponentUI(tlBuildingLevel); // 建筑的等级
		
		buildingUpdateButton(540, 50);
	}
	
	/***
	 * 创建初始等级按钮
	 * @param iX
	 * @param iY
	 */
	private void LvButton(int iX, int iY) {
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		
		addComponentUI(b);
	}
	
	/***
	 * 创建头像按钮
	 * @param iX
	 * @param iY
	 */
	private void heroHeadButton(int iX, int iY){
		
		bHead = new Button();
		
		bHead.setScale(false);
		// 显示当前主城头像
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" 
				+ Param.getInstance().majorCityInformation.getHeadIcon(), "prop");
		bHead.setButtonBack(bIcon);
		bHead.setLocation(new Vec2(iX , iY));
		
		addComponentUI(bHead);
	}
	/***
	 * 创建修改头像按钮
	 * @param iX
	 * @param iY
	 */
	private void setHeroHeadButton(int iX, int iY){
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("setherohead1");
		b.setButtonPressedEffect("setherohead2");
		b.setLocation(new Vec2(iX, iY));
		
		addComponentUI(b);
		
		// Each click creates a new SetMajorHeadWindow with id 199 and makes it the current frame;
		// this window stays open underneath.
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
				SetMajorHeadWindow hcWindow = new SetMajorHeadWindow(199);
				
				Windows.getInstance().addWindows(hcWindow);
				ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
			}
		});
	}
	
	/***
	 * 创建更换国家按钮
	 * @param iX
	 * @param iY
	 */
	private void changeNationButton(int iX, int iY){
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("changenation1");
		b.setButtonPressedEffect("changenation12");
		b.setLocation(new Vec2(iX, iY));
		
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
				ChangeCountryWindow hcWindow = new ChangeCountryWindow(237);
				
				Windows.getInstance().addWindows(hcWindow);
				ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
			}
		});
	}
	/***
	 * 得到各种产出的速率值
	 * @param iType
	 * @return
	 */
	public int getHarvestSpeedByType(int iType) {
		// Looks up the building list for iType in boxlistMap and adds up productionNum for each
		// non-null item whose openLevel is at or below the city level. A missing map, an empty map
		// or no list for the type returns 0. For example, items with (openLevel 1, 100) and
		// (openLevel 5, 200) give 100 at city level 3.
		int iHarvestSpeed = 0;
		ArrayList<ProduceBuildingObject> boxlist = null;
		if (Param.getInstance().boxlistMap != null && !Param.getInstance().boxlistMap.isEmpty()) {
			boxlist = Param.getInstance().boxlistMap.get(iType);
		}
		if (boxlist == null) {
			return iHarvestSpeed;
		}
		for (int i = 0; i < boxlist.size(); i++) {
			ProduceBuildingObject item = boxlist.get(i);
			if (item != null && item.openLevel <= Param.getInstance().majorCityInformation.getLevel()) {
				iHarvestSpeed += item.productionNum;
			}
		}
		return iHarvestSpeed;
	}
	/**
	 * 更新UI中的显示
	 */
	public void updateCityInfo() {
		// Refreshes level, exp, money, gold, JunGong, hero count and nation only; ID, fight
		// number, 行动力, production rates, reputation and nobility keep their constructor values.
		if (Param.getInstance().majorCityInformation != null) {
			tlCityLevel.setLabelText("" + Param.getInstance().majorCityInformation.getLevel());
			expBar.setExpValue(Param.getInstance().majorCityInformation.getExp(), Param.getInstance().majorCityInformation.getMaxExp());
			tlExp.setLabelText(Param.getInstance().majorCityInformation.getExp() + "/" + Param.getInstance().majorCityInformation.getMaxExp());
			tlMoney.setLabelText("" + Param.getInstance().majorCityInformation.getMoney());
			tlWood.setLabelText("" + Param.getInstance().majorCityInformation.getJunGong());
			tlFood.setLabelText("" + Param.getInstance().majorCityInformation.getGold());
			if (ResourceQueueManager.getInstance().getHeroList() != null) {
				tlHeroNum.setLabelText(ResourceQueueManager.getInstance().getHeroList().size()
						+ "/" + Param.getInstance().majorCityInformation.getMaxHeroCount());
			} else {
				tlHeroNum.setLabelText("0/" + Param.getInstance().majorCityInformation.getMaxHeroCount());
			}
			tlNation.setLabelText(Param.getInstance().majorCityInformation.getNation());
		}
	}
	
	/***
	 * 更新头像
	 */
	public void updateHeroIcon() {
		// Builds the bitmap again from the current head icon value, so this should be called after
		// that value changes in Param.
		if (bHead != null) {
			// 显示当前主城头像
			Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" 
					+ Param.getInstance().majorCityInformation.getHeadIcon(), "prop");
			bHead.setButtonBack(bIcon);
		}
	}
	
	/***
	 * 创建建筑升级按钮
	 * @param iX
	 * @param iY
	 */
	private void buildingUpdateButton(int iX, int iY){
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX, iY));
		
		addComponentUI(b);
		
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
				// Opens the upgrade window for the same area-8 building shown by
				// addUpdateComponent, then closes this window after the new one becomes current.
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, MajorCityMap.getTargetBuildingAllArea(8));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				
				close();
			}
		});
	}
	/***
	 * 创建用户爵位信息按钮
	 * @param iX
	 * @param iY
	 */
	private void updateNobilityButton(int iX, int iY){
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("updatenobilty1");
		b.setButtonPressedEffect("updatenobilty2");
		b.setLocation(new Vec2(iX, iY));
		
		addComponentUI(b);
		
		
		b.addOnClickListener(new ButtonListener() {
		
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
				// Opens NobilityWindow with id 153 on top of this window without closing this one.
				NobilityWindow window = new NobilityWindow(153);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
					});
	}
	
	/***
	 * 创建关闭按钮
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX, int iY){
		
		Button b = new Button();
		
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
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
	public void onClick() {
		
	}
	
	@Override
	public void ready() {
		// Tells the window system to show this window in the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}
	
	public void setListener(){
		
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		
		// Draws nothing itself and reports true.
		return true;
	}
	
	@Override
	public void update() {
		super.update();
		
	}
	@Override
	public boolean loadResource(int resId) {
		
		return false;
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		
		super.onTouch(event);
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		
		// Each touch override passes the event to ParentWindow and then returns true, whatever the
		// superclass returned.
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
	public void close() {
		// Removing by windowID is the only cleanup; the labels and buttons are not released one by
		// one.
		Windows.getInstance().removeWindows(windowID);		
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void hideWindow() {}
	@Override
	public void showWindow() {
		super.showWindow();
	}
}
