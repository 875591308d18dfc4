/*
 * Shows a treasure battle log as a list in a window that is not full screen, one row per entry of
 * the list passed in. Row i of the TreasureLogItem holds the msg of entry i, and the selection
 * listener relies on that match to map a tapped index back to its entry. Choosing a row closes the
 * window, then sends either a playback request or a treasure handling request and turns on the
 * network loading state.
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
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TreasureLogItem;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

/**
 * 宝藏战斗日志UI
 */
public class TreasureLogWindow extends ParentWindow {
	/**
	 * Created in the constructor before setListener, which dereferences it.
	 */
	private TreasureLogItem guiMailItem = null;//日志列表
	private List<NetCombat.UST_BAOLOGLIST_COMBAT_BAOZANGLOG> baoLogList;
	
	public TreasureLogWindow(int idWindow, List<NetCombat.UST_BAOLOGLIST_COMBAT_BAOZANGLOG> baoLogList) {
		super(idWindow);
		bFullScreen = false;//不是全屏显示
		this.baoLogList = baoLogList;
		addComponentUI(new BackGround("tfightlogbg", AnimationConfig.TREASURE_FIGHT_LOG_BG_PNG, 0, 0));
		
		// Always true here, since the field initializer runs before the constructor body.
		if (guiMailItem == null) {
			guiMailItem = new TreasureLogItem();
			// The same rect sets both the placement and the visible area: x 305 to 1040 and y 140
			// to 620, which is 735 by 480.
			RectF rect = new RectF(305, 140, 1040, 620); //设置Items坐标
			guiMailItem.setLocationXY(rect);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setAutoScroll(false);
			guiMailItem.setFocus(true);
			addComponentUI(guiMailItem);
		}
		
		// A null list sets no rows at all; an empty list passes a zero-length array.
		if(baoLogList != null){
			ItemsMenu[] systemMailItemList = new ItemsMenu[baoLogList.size()];
			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				systemMailItemList[i].describe = baoLogList.get(i).msg;
			}
			guiMailItem.setItemsMenuArray(systemMailItemList);
		}
		
		cancelButton(1020, 45);
		// Must follow the creation of guiMailItem above, or the listener call would hit a null
		// field.
		setListener();
	}
	
	public void cancelButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false); //设置是否放大
		b.setButtonBack("guanbi1"); //设置按钮图片
		b.setButtonPressedEffect("guanbi2"); //设置按钮按下背景
		b.setLocation(new Vec2(iX, iY)); //设置坐标
		addComponentUI(b); //添加UI
		
		b.addOnClickListener(new ButtonListener() { //添加按钮监听器
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	
	public void setListener(){
		guiMailItem.addOnClickSelectIndexListener(new GuiButtonListListener() {
			
			@Override
			public void onClickSelectIndex(int selectIndex, int idxButton) {
				// Drops indexes past the end of the list, and any tap at all when no list was
				// given.
				if (baoLogList == null || selectIndex >= baoLogList.size()) {
					return;
				}
				// The window is removed first; the entry is still read from the captured list
				// afterward.
				close();
				// Button index 0 requests playback by the entry's playID. Any other button index
				// sends a handle request with code 3 and the entry's playerID.
				if(idxButton == 0){
					NetCombat.getInstance().sendReplyPacket_combat_attackplayback(baoLogList.get(selectIndex).playID, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					NetCombat.getInstance().sendReplyPacket_combat_baozanghandle(3, 
							baoLogList.get(selectIndex).playerID, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
			
			@Override
			public void onClickSelectIndex(int selectIndex) {
				
			}
		});
	}
	

	
	
	@Override
	public boolean paint(Canvas canvas) {
		return true; 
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
	public boolean loadResource(int resourceId) {
		return false;
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Touch handlers pass the event to the base class, then always return true.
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
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}
	@Override
	public void close() {
		// Removes this window from the global window list by its id.
		Windows.getInstance().removeWindows(windowID);
	}
	@Override
	public void hideWindow() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
}
