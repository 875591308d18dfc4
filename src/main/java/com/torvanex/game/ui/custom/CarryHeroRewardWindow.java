/*
 * Shows the carry-hero activity's reward list as a window that is not full-screen. Each row comes
 * from one entry of Param's carryHeroList, leaving out the last entry. Each row's icons, names and
 * counts are gathered from carryHeroRewardItemList by matching sid, so the three arrays line up
 * index by index. Tapping a row whose entry has state 1 sends a claim request for that sid and
 * turns on the network loading flag. updateSevenRewardItemList rebuilds the rows from Param, and
 * the close button removes the window from Windows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.CarryHeroRewardItemList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**带英雄活动奖励列表窗口
 *
 */
public class CarryHeroRewardWindow extends ParentWindow{

	/**
	 * Scrollable reward rows, created once in the constructor and then reused by
	 * updateSevenRewardItemList and setListener.
	 */
	private CarryHeroRewardItemList guiButtonList = null;
	
	public CarryHeroRewardWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen=false;
		addComponentUI(new BackGround("carryherorewardbg", AnimationConfig.CARRY_HERO_REARD_BG_PNG, 0, 0));		
		// The field is still null at this point, so this block always runs during construction.
		if(guiButtonList==null){
			float buttonListX=290f;
			float buttonListY=260f;
			
			ItemsMenu[] itemList=null;
			if(Param.getInstance().carryHeroList!=null){
				// The last entry of carryHeroList is left out of the rows. With 4 entries, size is
				// 3 and the rows show entries 0 to 2. With 0 or 1 entries, size is not above 0,
				// itemList stays null, and the list is built with no rows.
				int size = (Param.getInstance().carryHeroList.size()-1);
				if(size>0){
					itemList = new ItemsMenu[size];
					for(int i=0; i<itemList.length; i++){
						itemList[i] = new ItemsMenu();
						// Row i uses entry i, so a row's index equals its entry's index in
						// carryHeroList, which the click listener in setListener relies on.
						NetSystem.UST_VALUELIST_SYSTEM_SJFS item = Param.getInstance().carryHeroList.get(i);
						itemList[i].iState= item.state;
						itemList[i].imgItemIcon = getRewardList(item.sid);
						itemList[i].strNameList = getRewardNameList(item.sid);
						itemList[i].itemValue = getItemCount(item.sid);
						itemList[i].titleName = item.memo3;
					}
				}
			}
			
			
			//创建选项列表
			guiButtonList = new CarryHeroRewardItemList(itemList, buttonListX, buttonListY, 275f, "carryherorewardlistbg");
			//显示区域
			guiButtonList.setShowRect(290, 260, 1005, 555);
			addComponentUI(guiButtonList);
		}
		
		closeButton(965, 130);
		
		// Must run after guiButtonList is created, because setListener attaches nothing while the
		// list is null.
		setListener();
	}
	
	/**
	 * 获取物品图标列表
	 * @return
	 */
	public Bitmap[] getRewardList(int iDay){
		// Returns null when the reward list is missing or no reward has a sid equal to iDay.
		// Otherwise it returns one bitmap per matching reward, in list order.
		Bitmap[] bRewardIcon=null;
		if(Param.getInstance().carryHeroRewardItemList!=null){
			List<NetSystem.UST_ITEMLIST_SYSTEM_SJFS> temp = new ArrayList<NetSystem.UST_ITEMLIST_SYSTEM_SJFS>();
			for(int i=0; i<Param.getInstance().carryHeroRewardItemList.size(); i++){
				NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = Param.getInstance().carryHeroRewardItemList.get(i);
				// Only rewards whose sid equals the entry's sid belong to this row. The same
				// filter in getRewardNameList and getItemCount keeps all three arrays in the same
				// order.
				if(t.sid==iDay){
					temp.add(t);
				}
			}
			
			if(temp!=null && temp.size()>0){
				bRewardIcon = new Bitmap[temp.size()];
				for(int i=0; i<bRewardIcon.length; i++){
					if(i<temp.size()){
						NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = temp.get(i);
						if(t!=null){
							// IDs 1 to 8 use fixed icons from the ui_menu set. Any other ID loads
							// a prop icon named by rewarditemicon, so rewarditemicon 305 loads
							// "305" from prop.
							if(t.rewarditemID==1){
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
							}else if (t.rewarditemID==2) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
							}else if (t.rewarditemID==3) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lbuildingbg5", "ui_menu");
							}else if (t.rewarditemID==4) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
							}else if (t.rewarditemID==5) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
							}else if (t.rewarditemID==6) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
							}else if (t.rewarditemID==7) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
							}else if (t.rewarditemID==8) { 
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
							}else{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, t.rewarditemicon+"", "prop");
							}						
						}					
					}				
				}
				return bRewardIcon;
			}else{
				return bRewardIcon;
			}		
				
		}else{
			return bRewardIcon;
		}		
	}
	
	/**
	 * 获取物品描述
	 * @return
	 */
	public String[] getRewardNameList(int id){
		// Uses the same filter and the same null returns as getRewardList. IDs 1 to 8 get fixed
		// Chinese labels, and any other ID uses the reward's own rewarditemName.
		String[] strItemName=null;
		if(Param.getInstance().carryHeroRewardItemList!=null){
			List<NetSystem.UST_ITEMLIST_SYSTEM_SJFS> temp = new ArrayList<NetSystem.UST_ITEMLIST_SYSTEM_SJFS>();
			for(int i=0; i<Param.getInstance().carryHeroRewardItemList.size(); i++){
				NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = Param.getInstance().carryHeroRewardItemList.get(i);
				if(t.sid==id){
					temp.add(t);
				}
			}
			
			if(temp!=null && temp.size()>0){
				strItemName = new String[temp.size()];
				for(int i=0; i<strItemName.length; i++){
					if(i<temp.size()){
						NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = temp.get(i);
						if(t!=null){
							if(t.rewarditemID==1){
								strItemName[i] = "铜币";
							}else if (t.rewarditemID==2) { 
								strItemName[i] = "粮食";
							}else if (t.rewarditemID==3) { 
								strItemName[i] = "木头";
							}else if (t.rewarditemID==4) { 
								strItemName[i] = "军功";
							}else if (t.rewarditemID==5) { 
								strItemName[i] = "声望";
							}else if (t.rewarditemID==6) { 
								strItemName[i] = "元宝";
							}else if (t.rewarditemID==7) { 
								strItemName[i] = "行动力";
							}else if (t.rewarditemID==8) { 
								strItemName[i] = "将魂";
							}else{
								strItemName[i] = t.rewarditemName;
							}						
						}					
					}				
				}
				return strItemName;
			}else{
				return strItemName;
			}		
				
		}else{
			return strItemName;
		}		
	}
	

	/**
	 * 更新列表
	 */
	public void updateSevenRewardItemList(){
		// Rebuilds the rows exactly as the constructor does, so later changes to Param's lists
		// show up. When there are fewer than two entries, a null itemList is passed on as it is.
		ItemsMenu[] itemList=null;
		if(Param.getInstance().carryHeroList!=null){
			int size = (Param.getInstance().carryHeroList.size()-1);
			if(size>0){
				itemList = new ItemsMenu[size];
				for(int i=0; i<itemList.length; i++){
					itemList[i] = new ItemsMenu();
					NetSystem.UST_VALUELIST_SYSTEM_SJFS item = Param.getInstance().carryHeroList.get(i);
					itemList[i].iState= item.state;
					itemList[i].imgItemIcon = getRewardList(item.sid);
					itemList[i].strNameList = getRewardNameList(item.sid);
					itemList[i].itemValue = getItemCount(item.sid);
					itemList[i].titleName = item.memo3;
				}
			}
		}
		
		if(guiButtonList!=null){		
			guiButtonList.setItemsMenuArray(itemList);
		}
	}
	
	/**
	 * 获取物品数量
	 * @return
	 */
	public int[] getItemCount(int iDay){
		// Each count comes straight from rewarditemnum of a matching reward. Returns null when
		// nothing matches, the same as the icon and name arrays.
		int[] bRewardCount=null;
		if(Param.getInstance().carryHeroRewardItemList!=null){
			List<NetSystem.UST_ITEMLIST_SYSTEM_SJFS> temp = new ArrayList<NetSystem.UST_ITEMLIST_SYSTEM_SJFS>();
			for(int i=0; i<Param.getInstance().carryHeroRewardItemList.size(); i++){
				NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = Param.getInstance().carryHeroRewardItemList.get(i);
				if(t.sid==iDay){
					temp.add(t);
				}
			}
			
			if(temp!=null && temp.size()>0){
				bRewardCount = new int[temp.size()];
				for(int i=0; i<bRewardCount.length; i++){
					if(i<temp.size()){
						NetSystem.UST_ITEMLIST_SYSTEM_SJFS t = temp.get(i);
						if(t!=null){
							bRewardCount[i]=t.rewarditemnum;
						}					
					}				
				}
				return bRewardCount;
			}else{
				return bRewardCount;
			}		
				
		}else{
			return bRewardCount;
		}
	}
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY){
		// Tapping it calls close, which removes this window from Windows.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {	
					CarryHeroRewardWindow.this.close();
			}
		});
	}
	
	/**
	 * 监听事件
	 */
	public void setListener(){
		//按钮监听事件
		if(guiButtonList!=null){
			// selectIndex is used directly as an index into carryHeroList, which matches how the
			// rows were built from entry 0 upward.
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				public void onClickSelectIndex(int selectIndex) {
					if(Param.getInstance().carryHeroList!=null){
						if(selectIndex<Param.getInstance().carryHeroList.size()){
							// Only entries in state 1 send the claim request; taps on rows in any
							// other state do nothing.
							if(Param.getInstance().carryHeroList.get(selectIndex).state==1){
								NetSystem.getInstance().sendReplyPacket_system_sjfs_lingjiang(Param.getInstance().carryHeroList.get(selectIndex).sid, (byte)0);
								// Turns on ManageWindow's network loading flag once the request
								// has been sent.
								ManageWindow.getManageWindow().setNetLoad(true);
							}							
						}					
					}				
				}
				// Clicks on individual buttons inside a row are ignored.
				public void onClickSelectIndex(int selectIndex, int idxButton) {
				}			
			});
		}
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing here and returns true.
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
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Each touch handler passes the event to the parent window and then returns true, whatever
		// the parent did.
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

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		// Marks the window to be shown in the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes only this window, looked up by windowID; CarryHeroWindow opens it with id 224.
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
