/*
 * Shows a small window that lists combat counts grouped by fight type in a scrolling list, with
 * two buttons that close it. The constructor merges the two server lists into one flat Vector of
 * triples: a header row for each type, then the detail rows that share its fightType. It then
 * turns the Vector into ItemsMenu rows and gives them to the list widget. close removes the window
 * from the Windows registry by its id, and every touch handler passes the event to the parent and
 * reports it as handled.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightActiveItemList;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;
import java.util.Vector;

public class FightActiveInfoWindow extends ParentWindow {

	/**
	 * The list widget. It is null when the constructor body starts, so it is created exactly once
	 * there.
	 */
	private FightActiveItemList guiMailItem = null;
	public FightActiveInfoWindow(int idWindow,List<NetCombat.UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO> infoTypeList,List<NetCombat.UST_INFOLIST_COMBAT_FIGHTNUMINFO> infoList) {
		super(idWindow);
		
		addComponentUI(new BackGround("gd_diban2", AnimationConfig.MAIN_CITY_BG1_PNG, 442, 43));
		
		if(guiMailItem==null){
			float buttonListX = 465;
			float buttonListY = 65;
			guiMailItem= new FightActiveItemList(null, buttonListX, buttonListY, 300);
			// The rectangle starts at the list's own origin (465,65) and runs to (700,370).
			RectF rect = new RectF(465, 65, 700,370);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			addComponentUI(guiMailItem);
		}
		
		// flat list of triples: name, count, fight type (-1 for sub-entries)
		Vector<String> vInfo= new Vector<String>();
		
		int i;
		int j;
		// Rows come out as each type's header followed by its matching details. For example, types
		// A(1) and B(2) with details x(1), y(2), z(1) give the order A, x, z, B, y. A detail whose
		// fightType matches no type is dropped, and a type that appears twice repeats its details.
		for(i=0;i<infoTypeList.size();i++){
			NetCombat.UST_INFOTYPELIST_COMBAT_FIGHTNUMINFO infoType=infoTypeList.get(i);
			if(infoType!=null){
				vInfo.add(infoType.name);
				vInfo.add(infoType.num+"");
				vInfo.add(infoType.fightType+"");
				for(j=0;j<infoList.size();j++){
					NetCombat.UST_INFOLIST_COMBAT_FIGHTNUMINFO info=infoList.get(j);
					if(info!=null && info.fightType==infoType.fightType){
						vInfo.add(info.name);
						vInfo.add(info.num+"");
						vInfo.add("-1");
					}
				}
			}
		}
		
		// The Vector always grows by exactly three strings, so the division leaves no remainder.
		// Headers carry their fightType in typeMenu, and details carry -1.
		ItemsMenu[] systemMailItemList= new ItemsMenu[vInfo.size()/3];
		for (i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i]=new ItemsMenu();
			systemMailItemList[i].titleName = vInfo.elementAt(i*3);
			systemMailItemList[i].roleName = vInfo.elementAt(i*3+1);
			systemMailItemList[i].typeMenu=Integer.parseInt(vInfo.elementAt(i*3+2));
		}
		
		guiMailItem.setItemsMenuArray(systemMailItemList);
		
		// The two buttons differ only in art and position; both call close.
		closeWindowButton(565, 390);
		closeButton(742, 12);
		bFullScreen = false;
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	private void closeWindowButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi0");
		b.setButtonPressedEffect("guanbi1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener(){
	}

	@Override
	public int getResourceCount() {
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
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Each touch handler lets the parent handle the event first, then returns true.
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
