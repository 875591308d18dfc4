/*
 * Shows a popup list of city-war players, turning each network player record into an ItemsMenu
 * with a name, a level text and a fight-power text. These items are shown in a FactionItemList
 * that is clipped to a fixed rectangle. The constructor builds the list control and then calls
 * updateMember, which rebuilds the item array and resets the selection to the first row. Callers
 * can call updateMember again later to replace the rows, and the close button removes the window
 * by its ID.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FactionItemList;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class CityMemberListWindow extends ParentWindow{
	/**成员列表*/
	private FactionItemList guiMailItem = null;
	
	public CityMemberListWindow(int idWindow,List<NetSocial.UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST> playerlist) {
		super(idWindow);
		
		addComponentUI(new BackGround("bangpaizhanUI2", AnimationConfig.CITY_WAR_MEMBER_BG_PNG, 0, 0));
		if(null == guiMailItem){
			// 定义按钮控件数组
			float buttonListX = 215;
			float buttonListY = 150;
			// The array has one slot per list entry; a null record still gets a blank ItemsMenu,
			// and an empty list gives a control with no rows.
			ItemsMenu[] systemMailItemList = new ItemsMenu[playerlist.size()];
			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				NetSocial.UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST cMessage =playerlist.get(i);
				if(cMessage!=null){
					systemMailItemList[i].titleName = cMessage.name;
					// A player at level 12 with a fight number of 3400 shows "12级" and "战力：3400".
					systemMailItemList[i].roleName=cMessage.level+"级";
					systemMailItemList[i].level="战力："+cMessage.fightNum;
				}
			}
			guiMailItem = new FactionItemList(systemMailItemList, buttonListX,
					buttonListY, 200, 6);
			// 设置控件可显示区域
			RectF rect = new RectF(215, 150, 555, 390);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setFocus(true);
			this.addComponentUI(guiMailItem);
		}
		// Replaces the items passed to the constructor with a fresh array built from the same
		// list, which also sets the selection index.
		updateMember(playerlist);
		closeButton(570, 74); // 关闭按钮
		
		bFullScreen = false;
	}
	
	/**
	 * Requires guiMailItem to have been built by the constructor and memberCheck to be non-null,
	 * because size() is called on it directly.
	 */
	public void updateMember(List<NetSocial.UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST> memberCheck){
		ItemsMenu[] systemMailItemList = new ItemsMenu[memberCheck.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			NetSocial.UST_PLAYERLIST_SOCIAL_CITYWAR_PLAYERLIST cMessage =memberCheck.get(i);
			if(cMessage!=null){
				systemMailItemList[i].titleName = cMessage.name;
				systemMailItemList[i].roleName=cMessage.level+"级";
				systemMailItemList[i].level="战力："+cMessage.fightNum;
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
		// The selection is reset to the first row on every update, even when the new list is
		// empty.
		guiMailItem.setSelectIdx(0);
	}
	
	/***
	 * 创建关闭按钮
	 * @param iX
	 * @param iY
	 */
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
	@Override
	public void update() {
		super.update();
	}
	@Override
	public boolean loadResource(int resId) {
		
		return false;
	}
	@Override
	public void onClick() {
		
	}
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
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
	
	@Override
	public boolean paint(Canvas canvas) {
		
		return false;
	}
	@Override
	public void close() {
		// Closing only removes this window from Windows by its ID.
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
