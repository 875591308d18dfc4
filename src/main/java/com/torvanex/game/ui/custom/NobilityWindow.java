/*
 * Shows the entries of Param's guanjueList in a scrollable NobilityItemList, together with the
 * player's reputation value and a close button. The constructor creates the list component, adds
 * the reputation label, then fills the list through updateNobilityList, which turns each entry
 * into one ItemsMenu row. Nothing is released on hide, and the shown data is read only when it is
 * built.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.NobilityItemList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class NobilityWindow extends ParentWindow{
	private NobilityItemList	guiMailItem = null;
	public NobilityWindow(int idWindow){
		super(idWindow);
		bFullScreen = false;
		BackGround factionBg = new BackGround("nobilitybg", AnimationConfig.NOBILITY_LIST_BG_PNG, 0, 0);
		addComponentUI(factionBg);
		if(guiMailItem == null){
			float buttonListX	= 260;
			float buttonListY	= 245;
			guiMailItem = new NobilityItemList(null, buttonListX, buttonListY, 285);
			// The visible rectangle starts at the list origin (260,245) and is 825 by 285 pixels;
			// its height matches the 285 passed to the constructor.
			RectF rect	= new RectF(260,245,1085,530);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setFocus(true);
			addComponentUI(guiMailItem);
		}
		// Reputation is read once here and is not refreshed while the window stays open.
		addComponentUI(new TextLabel(Param.getInstance().majorCityInformation.getReputation()+"", 445, 525, 150, 80, -1, 24, 5));
		updateNobilityList();
		closeButton(1015, 120);
		setListener();
	}
	/**
	 * The array is sized to guanjueList, so each entry gets a row. A null entry leaves a default
	 * ItemsMenu. gID fills both title and id, rank takes a fixed suffix as level, money becomes
	 * fightNum, and addHeroNum gets a "+" prefix (2 becomes "+2").
	 */
	public void updateNobilityList(){
		ItemsMenu[] systemMailItemList = new ItemsMenu[Param.getInstance().guanjueList.size()];
		for(int i = 0;i < systemMailItemList.length;i++){
			systemMailItemList[i] = new ItemsMenu();
			NetHero.UST_GUANJUELIST_HERO_GUANJUEINFOLIST cMessage = Param.getInstance().guanjueList.get(i);
			if(cMessage != null){
				systemMailItemList[i].titleName = cMessage.gID+"";
				systemMailItemList[i].roleName = cMessage.name;						
				systemMailItemList[i].level = cMessage.rank+"声望";
				systemMailItemList[i].fightNum = cMessage.money;								
				systemMailItemList[i].id = cMessage.gID;
				systemMailItemList[i].info = "+"+cMessage.addHeroNum;
			}
		}				
		// Replaces the whole row array, then selects row 0 even when the list is empty.
		guiMailItem.setItemsMenuArray(systemMailItemList);
		guiMailItem.setSelectIdx(0);
	}
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	@Override
	public boolean paint(Canvas canvas) {	
		return true;
	}

	public void setListener() {		
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int current) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventDown(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventMove(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent motionevent,
			float mouseX, float mouseY) {		
		super.onTouchEventPointerDown(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventUp(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Removes this window from Windows by its id.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
