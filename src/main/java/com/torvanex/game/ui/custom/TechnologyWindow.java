/*
 * Builds a non-fullscreen technology window for one building: a background, the level of the
 * building returned by MajorCityMap.getTargetBuildingAllArea(5) with an upgrade button, a
 * scrollable item list filled from the shared Param.getInstance().kjlist, and a close button.
 * Tapping an item that is open and has fewer than five stars sends an upgrade request with that
 * entry's kejiId and turns on the net-load state. updateBuildingLevel and updateBuildingList
 * re-read the same shared sources to refresh the label and the list in place. The upgrade button
 * replaces this window with a BuildingUpdateWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TechnologyItemList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class TechnologyWindow extends ParentWindow{
	private Building building;
	private TechnologyItemList guiButtonList = null;
	
	/**
	 * Index of the last tapped item that passed the range check in setListener. It is set before
	 * the open-state test, so it also records taps on entries that send nothing.
	 */
	private int idxBox;
	private TextLabel tlBuildingLevel;
	public TechnologyWindow(int idWindow,Building building) {
		super(idWindow);
		this.building = building;
		addComponentUI(new BackGround("technologybg", AnimationConfig.TECHNOLOGY_BG_PNG, 0, 0));
		//内部控件
		addUpdateComponent();
		// The field starts as null, so on construction the list is always built here.
		if(guiButtonList==null){
			float buttonListX = 125.0F;
			float buttonListY = 155.0F;
			float buttonListW = 500.0F;
			ItemsMenu[] itemList = null;
			// With a null or empty kjlist, itemList stays null and that null array is passed to
			// TechnologyItemList.
			if(Param.getInstance().kjlist != null){
				int size = Param.getInstance().kjlist.size();
				if(size > 0){
					itemList = new ItemsMenu[size];
					for(int i = 0; i<itemList.length; i++){
						itemList[i] = new ItemsMenu();
						// Each entry is copied field by field into an ItemsMenu. This copy sets
						// money but not wood or food, which updateBuildingList does set.
						NetBuilding.UST_KJLIST_BUILDING_KEJIINFOLIST item = Param.getInstance().kjlist.get(i);
						itemList[i].roleName = item.Name;
						itemList[i].describe = item.desc;
						itemList[i].bIcon = ResourcesPool.CreatBitmap(2, ""+item.icon, "prop");
						itemList[i].iStar = item.star;
						itemList[i].iMoney = item.money;
						itemList[i].iState = item.openState;
						itemList[i].strOpenDes = item.openStateDesc;
					}
				}
			}
			guiButtonList = new TechnologyItemList(itemList,buttonListX, buttonListY, buttonListW,"pbuildinglistbg");
			guiButtonList.setShowRect(0, 0, 1070, 500);
			addComponentUI(guiButtonList);	
		}		
		closeButton(1105, 10);
		setCurrentFrameShowWindow(true);
		this.setFocus(true);
		// This must run after guiButtonList is created, because setListener only attaches the
		// selection listener when the list is non-null.
		setListener();
		bFullScreen = false;
	}
	public void addUpdateComponent(){
		//"LVICON"
		int iX = 465;
		int iY = 62;
		LvButton(iX, iY);
		// The level is read from the area-5 building, not from the building passed to the
		// constructor.
		tlBuildingLevel = new TextLabel(""+MajorCityMap.getTargetBuildingAllArea(5).rolePro.getLevel(),510,60,225,180,0xffffff00,24,5);
		addComponentUI(tlBuildingLevel);
		//"BUILDINGUPDATE"
		iX = 570;
		iY = 42;
		buildingUpdateButton(iX, iY);
	}
	//升级等级显示
	private void LvButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}	
	//需要升级的建筑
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
				// Registers the update window (id 43) for the area-5 building and makes it the
				// current frame, then this window closes itself.
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43,MajorCityMap.getTargetBuildingAllArea(5));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);	
				TechnologyWindow.this.close();
			}
		});
	}
	public void updateBuildingLevel(){
		if(tlBuildingLevel!=null){
			tlBuildingLevel.setLabelText(""+MajorCityMap.getTargetBuildingAllArea(5).rolePro.getLevel());
		}
	}
	/**
	 * Rebuilds the ItemsMenu array from kjlist and replaces the list's contents. guiButtonList is
	 * created in the constructor, so it is non-null here, and a null or empty kjlist passes a null
	 * array.
	 */
	public void updateBuildingList(){
		ItemsMenu[] itemList = null;
		if(Param.getInstance().kjlist != null){
			int size = Param.getInstance().kjlist.size();
			if(size > 0){
				itemList = new ItemsMenu[size];
				for(int i = 0; i<itemList.length; i++){
					itemList[i] = new ItemsMenu();
					NetBuilding.UST_KJLIST_BUILDING_KEJIINFOLIST item = Param.getInstance().kjlist.get(i);
					itemList[i].roleName = item.Name;
					itemList[i].describe = item.desc;
					itemList[i].bIcon = ResourcesPool.CreatBitmap(2, ""+item.icon, "prop");
					itemList[i].iStar = item.star;
					itemList[i].iWood = item.wood;
					itemList[i].iMoney = item.money;
					itemList[i].iFood = item.food;
					itemList[i].iState = item.openState;
					itemList[i].strOpenDes = item.openStateDesc;
				}
			}
		}
		guiButtonList.setItemsMenuArray(itemList);
	}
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
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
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
	public void hideWindow() {
		
	}

	@Override
	public void ready() {
		
	}

	@Override
	public void update() {
		super.update();
	}

	public void setListener(){
		if(guiButtonList != null){
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				
				@Override
				public void onClickSelectIndex(int selectIndex) {
					// The index must fall inside the current kjlist; for example, a tap on row 7
					// is ignored when kjlist has 5 entries.
					if(selectIndex < Param.getInstance().kjlist.size()){
						idxBox = selectIndex;
						NetBuilding.UST_KJLIST_BUILDING_KEJIINFOLIST kejiInfo = Param.getInstance().kjlist.get(selectIndex);
						 // Entries with openState 0 or below send nothing.
						 if (kejiInfo.openState <= 0) {
							return;
						}
						// Only entries below five stars request an upgrade, so a 5-star entry is
						// left as it is. The net-load state is turned on right after the request
						// is sent.
						if(kejiInfo != null && kejiInfo.star < 5){
							NetBuilding.getInstance().sendReplyPacket_building_kejiupgread(kejiInfo.kejiId, (byte)0);
							ManageWindow.getManageWindow().setNetLoad(true);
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
	public void showWindow() {
		super.showWindow();
	}
	
	/**
	 * Each touch handler passes the event to the parent and then reports it as handled, whatever
	 * the parent returned.
	 */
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
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void onClick() {
		
	}
}
