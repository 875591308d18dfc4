/*
 * Shows a popup listing the players of a guild war in a FactionItemList. updateMember maps each
 * player record to an ItemsMenu row carrying name, title and level as text, hands the whole array
 * to the list and selects the first row. The constructor creates the list component before calling
 * updateMember, and updateMember can be called again later to replace the rows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial.UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FactionItemList;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class FactionWarJoinListWindow extends ParentWindow{
	public FactionWarJoinListWindow(int idWindow,List<UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST> playerlist) {
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("bangpaitankuang", AnimationConfig.FACTION_WAR_JOIN_LIST_BG_PNG, 0, 0));
		// The field initializer sets guiMailItem to null before the constructor body runs, so this
		// branch always creates the list here exactly once.
		if (guiMailItem == null) {
			final float buttonListX = 207;
			final float buttonListY = 142;
			guiMailItem = new FactionItemList(null, buttonListX, buttonListY, 200, 5);
			// The visible area spans from (207, 142) to (558, 345), a region 351 pixels wide and
			// 203 tall, matching the list's starting position.
			final RectF rect = new RectF(207, 142, 558, 345);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			addComponentUI(guiMailItem);
		}
		updateMember(playerlist);
		closeButton(560, 62);
		setListener();
	}
	private FactionItemList guiMailItem = null;
	/**
	 * memberCheck must be non-null, since its size is read directly. A null entry still gets an
	 * empty ItemsMenu so row indices stay aligned with the list, and each call replaces the
	 * previous rows and resets the selection to index 0.
	 */
	public void updateMember(List<UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST> memberCheck) {
		ItemsMenu systemMailItemList[] = new ItemsMenu[memberCheck.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			UST_PLAYERLIST_SOCIAL_GUILDWAR_PLAYERLIST cMessage = memberCheck.get(i);
			if (cMessage != null) {
				systemMailItemList[i].titleName = cMessage.name;
				// The numeric title and level are shown as their decimal text, e.g. a level of 35
				// becomes "35".
				systemMailItemList[i].roleName = cMessage.title + "";
				systemMailItemList[i].level = cMessage.level + "";
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
		guiMailItem.setSelectIdx(0);
	}
	private void closeButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closing removes this window from the Windows registry by its windowID.
				close();
			}
		});
	}
	
	public void setListener() {
		
	}
	
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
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
	public int getResourceCount() {
		return 0;
	}
	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}
	@Override
	public void update() {
		super.update();
	}
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and reports true.
		return true;
	}
	@Override
	public void onClick() {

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
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
