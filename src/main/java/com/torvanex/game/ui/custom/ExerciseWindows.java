/*
 * Shows achievement tasks from Param.taskList nine to a page in a 3x3 grid, with a row of up to
 * six reward items from Param.taskItem and one page-indicator dot per page. Horizontal swipes
 * change idxOffset, which then refreshes the grid and the dots. Each slot maps to task index
 * idxOffset * 9 + slot. The static fields allstateCompleteNum, type and iAllState are set outside
 * this class and read here when the window is built, refreshed or clicked. The constructor
 * allocates bSelect before addGoldActiveList() fills it, and creates the slot buttons before
 * updateItemData() configures them.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ExerciseWindows extends ParentWindow{
	/**
	 * Static shared state: the completion count label text, the background variant, and the
	 * grand-reward state checked by the total-reward button.
	 */
	public static int allstateCompleteNum = 0;
	public static int type = 0;
	public static int iAllState;
	private BackGround exerciseBg;//任务面板背景
	/**
	 * Zero-based current page; the task for slot i is taskList.get(idxOffset * 9 + i).
	 */
	private int idxOffset = 0;
	/**
	 * One indicator button per page, so its length is the page count used for wrapping swipes.
	 */
	private Button[] bSelect;
	private Button[] itemBgList = new Button[9];
	private Button[] itemList = new Button[9];
	private Button[] getRewardList = new Button[9];
	private AniButton[] gotItemList = new AniButton[9];
	private TextLabel[] exDesList = new TextLabel[9];//任务名称
	private Button[] itemRewardList = new Button[6];//奖励掉落物品列表
	private TextLabel tlCompleteCount;//完成度
	
	/**
	 * Touch-down point, kept so onTouchEventUp can measure the swipe distance.
	 */
	private int saveDownX,saveDownY;
	public ExerciseWindows(int idWindow){
		super(idWindow);
	
		bFullScreen = false;
		exerciseBg = new BackGround(null,null,0,0);
		this.addComponentUI(exerciseBg);
		// Ceiling division: 20 tasks gives 20/9 = 2 plus 1 for the remainder, so 3 pages; 18 gives
		// 2; 0 tasks gives 0 pages, which turns swiping off.
		int bSelectLength = Param.getInstance().taskList.size() / 9;
		if(Param.getInstance().taskList.size() % 9 > 0){
		  bSelectLength += 1;	
		}
		tlCompleteCount = new TextLabel(""+allstateCompleteNum,1023,125,220,80,Color.WHITE,24,5);
		this.addComponentUI(tlCompleteCount);
		bSelect = new Button[bSelectLength];
		addButtonList();
		updateItemData(false);
		addRewardItemList();
		updateRewardItemList();
		addGoldActiveList();
		getTotleRewardButton(965, 195);
		closeButton(1105, 5);
				
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}
	//添加任务系列列表面板
	public void addButtonList(){
		int iX=145;
		int iY=260;
		int iW=340;//间距宽高
		int iH=140;
		for(int i=0;i<itemBgList.length;i+=1){
			itemBgList[i]=new Button();
			itemBgList[i].setScale(false);
			itemBgList[i].setButtonBack("exerciseitembg");
			// Slot i sits in column i%3 and row i/3; for example i = 5 gives (145 + 2*340, 260 +
			// 140) = (825, 400).
			itemBgList[i].setLocation(new Vec2(iX +(i%3)*iW, iY + (i/3)*iH));
		    this.addComponentUI(itemBgList[i]);
			
			itemList[i]=new Button();
			itemList[i].setScale(false);
			itemList[i].setLocation(new Vec2(iX +(i%3)*iW +13, iY + (i/3)*iH + 13));
			// The slot index is stored as text and parsed back in the listener to find the task on
			// the current page.
			itemList[i].setData(""+i);
			this.addComponentUI(itemList[i]);
			itemList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {//点击查看详情
					int idx = Integer.parseInt(strData);
					// Bounds check on the absolute index; for example, page 2 slot 3 is index 21
					// and is used only if the list has at least 22 entries.
					if(idxOffset * 9 +idx < Param.getInstance().taskList.size()){
						NetTask.UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST t = Param.getInstance().taskList.get(idxOffset * 9 + idx);
						// Only item ids above 6 open an ItemInfoWindow (id 61) built from the
						// task's item1 fields; lower ids do nothing on click.
						if(t != null && t.itemid1 > 6){
						   PackageObject item = new PackageObject();
						   item.setIcon(t.item1icon);
						   item.setCount(t.item1num);
						   item.setNeedLevel(t.item1level);
						   item.setTrait(t.item1trait);
						   item.setDescription(t.item1desc);
						   item.setItemname(t.item1Name);
						   item.setItemttype(t.item1type);
						   ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);//显示物品详情
				 		   Windows.getInstance().addWindows(iWindow);
				 		   ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				}
			});
			getRewardList[i]=new Button();
			getRewardList[i].setScale(false);
			getRewardList[i].setLocation(new Vec2(iX +(i%3)*iW + 145, iY + (i/3)*iH + 65));
			getRewardList[i].setData(""+i);
			this.addComponentUI(getRewardList[i]);
			getRewardList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {//获取任务奖励
					int idx = Integer.parseInt(strData);
					if(idxOffset * 9 +idx < Param.getInstance().taskList.size()){
						NetTask.UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST t = Param.getInstance().taskList.get(idxOffset * 9 + idx);
						// A claim is sent only for state 2, as type 1 with the task id; tapping a
						// slot in any other state sends nothing.
						if(t != null && t.state == 2){
						   NetTask.getInstance().sendReplyPacket_task_achievement_getitem(1, t.id, (byte)0);
						   ManageWindow.getManageWindow().setNetLoad(true);
						}
					}
				}
			});
			
			gotItemList[i]=new AniButton();
			// The "reward claimed" animation starts hidden and is shown only for state-3 tasks in
			// updateItemData.
			gotItemList[i].setIcon("everydaygotreward",AnimationConfig.GOT_REWARD_PNG,"ui_menu");
			gotItemList[i].setLocation(new Vec2(iX +(i%3)*iW + 145+70, iY + (i/3)*iH + 65 + 60));
			gotItemList[i].setFocus(false);
			gotItemList[i].setOffsetLoop(1);
			this.addComponentUI(gotItemList[i]);
			exDesList[i] = new TextLabel("",iX +(i%3)*iW + 215, iY + (i/3)*iH + 25, 220, 80, Color.WHITE, 20, 17);
			this.addComponentUI(exDesList[i]);
		}
	}
	//更新面板信息
	public void updateItemData(boolean bChange){
		if(tlCompleteCount != null){
		   tlCompleteCount.setLabelText(""+allstateCompleteNum);
		}
		for(int i=0;i<itemList.length;i+=1){
			// Slots past the end of the list and slots holding a null task are both hidden in the
			// same way.
			if(idxOffset * 9 +i < Param.getInstance().taskList.size()){
				NetTask.UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST t = Param.getInstance().taskList.get(idxOffset * 9 + i);
			    if(t != null){
			    itemBgList[i].setFocus(true);
				itemList[i].setFocus(true);
				getRewardList[i].setFocus(true);
				exDesList[i].setVisiable(true);
				Bitmap bIcon;
				// Item ids 1 to 7 map to fixed ui_menu icons; any other id loads the item's own
				// icon from "prop".
				if(t.itemid1 == 1){
						bIcon=ResourcesPool.CreatBitmap(2, "lmoney",
  	    					"ui_menu");
				}else if(t.itemid1 == 2){
						bIcon=ResourcesPool.CreatBitmap(2, "lfood",
  	    					"ui_menu");
				}else if(t.itemid1 == 3){
						bIcon=ResourcesPool.CreatBitmap(2, "lpbuildingbg5",
  	    					"ui_menu");
				}else if(t.itemid1 == 4){
						bIcon=ResourcesPool.CreatBitmap(2, "ljungong",
  	    					"ui_menu");
				}else if(t.itemid1 == 5){
						bIcon=ResourcesPool.CreatBitmap(2, "lshengwangicon",
	    					"ui_menu");
			    }else if(t.itemid1 == 6){
						bIcon=ResourcesPool.CreatBitmap(2, "lgold",
	    					"ui_menu");
				   }else if(t.itemid1 == 7){
						bIcon=ResourcesPool.CreatBitmap(2, "lactive",
    					    "ui_menu");
				   }else{
					    bIcon=ResourcesPool.CreatBitmap(2, ""+t.item1icon,
						"prop");
				}
				itemList[i].setIcon(bIcon);
				itemList[i].setButtonBack("rheadbg3");
				itemList[i].setNum(t.item1num);
				exDesList[i].setLabelText(t.taskName);
				// A state other than 1, 2 or 3 leaves the reward button and claimed mark as the
				// previous refresh set them.
				if(t.state == 1){//未完成
					getRewardList[i].setFocus(true);
					getRewardList[i].setButtonBack("exerciseunget");
					gotItemList[i].setFocus(false);
				}else if(t.state == 2){//完成未领奖
					getRewardList[i].setButtonBack("exercisegetreward1");
					getRewardList[i].setButtonPressedEffect("exercisegetreward2");
					getRewardList[i].setFocus(true);
					gotItemList[i].setFocus(false);
				}else if(t.state == 3){//已完成并领奖
					getRewardList[i].setFocus(false);
					// The animation index is set only when the mark was hidden, so repeated
					// refreshes do not reset it; bChange true starts at index 0, false at index 1,
					// and both the constructor and swipes pass false.
					if(!gotItemList[i].getFocus()){
						gotItemList[i].setFocus(true);
						gotItemList[i].setOffsetLoop(1);
						if(bChange){
						   gotItemList[i].setAniIndex(0);
						}else{
						   gotItemList[i].setAniIndex(1);	
						}
					}
				}
				}else{
					itemBgList[i].setFocus(false);
					itemList[i].setFocus(false);
					getRewardList[i].setFocus(false);
					gotItemList[i].setFocus(false);
					exDesList[i].setVisiable(false);
				}
			}else{
			    itemBgList[i].setFocus(false);
				itemList[i].setFocus(false);
				getRewardList[i].setFocus(false);
				gotItemList[i].setFocus(false);
				exDesList[i].setVisiable(false);
			}
		}
	}
	//添加奖励物品信息
	public void addRewardItemList(){
		int iX = 154;
		int iY = 124;
		int iW = 132;
		for(int i=0;i<itemRewardList.length;i+=1){
			    itemRewardList[i] = new Button();
			    itemRewardList[i].setScale(false);
			    // Reward slots are spaced 132 apart, so slot 5 sits at x = 154 + 660 = 814.
			    itemRewardList[i].setLocation(new Vec2(iX + i*iW,iY));
			    itemRewardList[i].setData(""+i);
			    itemRewardList[i].setButtonBack("rheadbg3");
			    this.addComponentUI(itemRewardList[i]);	
			    itemRewardList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(idx < Param.getInstance().taskItem.size()){
						NetTask.UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST t = Param.getInstance().taskItem.get(idx);
						// Only item ids above 7 open a detail window for a reward slot.
						if(t != null && t.itemid > 7){
							   PackageObject item = new PackageObject();
							   item.setIcon(t.itemicon);
							   item.setCount(t.itemnum);
							   item.setTrait(t.itemtrait);
							   item.setDescription(t.itemdesc);
							   item.setItemname(t.itemName);
							   item.setItemttype(t.itemType);
							   ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
					 		   Windows.getInstance().addWindows(iWindow);
					 		   ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						 }
					 
					}
				}
			});
		}
	}
	public void updateRewardItemList(){
		// Only type values 1 to 3 set a background; any other value leaves exerciseBg as
		// constructed with null images.
		if(type == 1){
		   exerciseBg.setBackground("exercisebg", AnimationConfig.EXERICSE_BG_PNG);
		}else if(type == 2){
			exerciseBg.setBackground("exercisebg", AnimationConfig.EXERICSE1_BG_PNG);
		}else if(type == 3){
			exerciseBg.setBackground("exercisebg", AnimationConfig.EXERICSE2_BG_PNG);
		}
		Bitmap icon;
		for(int i=0;i<itemRewardList.length;i+=1){
			// Slots beyond taskItem.size(), or holding null entries, keep the empty rheadbg3
			// background with no icon or count.
			if(i < Param.getInstance().taskItem.size()){
			NetTask.UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST t = Param.getInstance().taskItem.get(i);
		    	if(t != null){
		    	   if(t.itemid == 1){
		    		  icon=ResourcesPool.CreatBitmap(2, "lmoney",
   	    					"ui_menu");
		    	    }else if(t.itemid == 2){
		    			icon=ResourcesPool.CreatBitmap(2, "lfood",
 	    					"ui_menu");
		    	   }else if(t.itemid == 3){
		    		   icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5",
	    					"ui_menu");
		    	   }else if(t.itemid == 4){
		    		   icon = ResourcesPool.CreatBitmap(2, "ljungong",
	    					"ui_menu");
		    	   }else if(t.itemid == 5){
		    		   icon = ResourcesPool.CreatBitmap(2, "lshengwangicon",
		    				   "ui_menu");
		    	   }else if(t.itemid == 6){
		    		   icon = ResourcesPool.CreatBitmap(2, "lgold",
		    				   "ui_menu");
		    	   }else if(t.itemid == 7){
		    		   icon = ResourcesPool.CreatBitmap(2, "lactive",
		    				   "ui_menu");
		    	   }else{
		    	       icon=ResourcesPool.CreatBitmap(2, ""+t.itemicon,
		    				   "prop");
		    	   }
			    	itemRewardList[i].setIcon(icon);
			    	itemRewardList[i].setNum(t.itemnum);
		    	}
			}
		}
	}
	private void getTotleRewardButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("gettotlereward1");
		b.setButtonPressedEffect("gettotlereward2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// State 2 sends the grand-reward request as type 2 with id -1; states 1 and 3 only
				// show a dialog; any other value does nothing.
				if(iAllState == 2){
				   NetTask.getInstance().sendReplyPacket_task_achievement_getitem(2, -1, (byte)0);	
				   ManageWindow.getManageWindow().setNetLoad(true);
				}else if(iAllState == 1){
					PopDialog.showDialog("\u9700\u5b8c\u6210\u5168\u90e8\u6210\u5c31\u624d\u53ef\u9886\u53d6\u5927\u5956");
				}else if(iAllState == 3){
					PopDialog.showDialog("\u6210\u5c31\u5927\u5956\u5df2\u9886");
				}
			}
		});
	}
	private void closeButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under id 80.
				Windows.getInstance().removeWindows(80);
			}
		});
	}
	
	public void setListener(){
	
	}
	
	@Override
	public void ready() {
		
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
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
		boolean bActive = super.onTouchEventUp(event, mouseX, mouseY);
		// A swipe is handled only when no child consumed the touch-up, it ends at x > 237, and at
		// least one page exists.
		if(!bActive){
		   if(mouseX > 237 && bSelect.length > 0){
			  int offerX = ((int)mouseX) - saveDownX;
	          int offerY = ((int)mouseY) - saveDownY;
	          // The distance is the larger of the two axes, but the direction comes from x alone;
	          // a drag of (3, -30) passes the 10-pixel threshold and, since offerX > 0, goes back
	          // a page.
	          if(Math.max(Math.abs(offerX), Math.abs(offerY)) > 10){
	        	 if(offerX > 0){
		    		// Pages wrap: with 3 pages, going back from page 0 gives page 2, and going
		    		// forward from page 2 gives page 0.
		    		if(idxOffset > 0){
		    		   idxOffset--;
		    	    }else{
		    		   idxOffset = bSelect.length -1;
		    	    }
		    	 }else{
		    		 idxOffset++;
			    	 if(idxOffset >= bSelect.length){
			    	    idxOffset = 0;
			    	 }
		    	 }
	    	     updateItemData(false);
	    	     updateGoldAddList(idxOffset);
	          }
		   }
		}
		return true;
	}
	//显示当前第几页
	private void addGoldActiveList(){
	    int iX = 640;
	    int iY = 675;
	   for(int i=0;i<bSelect.length;i++){
		  bSelect[i]=new Button();
	      bSelect[i].setScale(false);
	      // Dots are centered on x = 640; with 3 pages, 3*25/2 = 37, so they sit at 603, 628 and
	      // 653.
	      bSelect[i].setLocation(new Vec2(iX - bSelect.length * 25/2 + i * 25, iY));
	      bSelect[i].setData(""+i);
	      this.addComponentUI(bSelect[i]);	
	  }
	  updateGoldAddList(0);	
	}
	//更新页码指示
	public void updateGoldAddList(int idx){
		// The dot at idx gets the "cpages2" image and every other dot gets "cpages1"; an idx with
		// no dot leaves all of them on "cpages1".
		for(int i=0;i<bSelect.length;i++){
			if(bSelect[i] != null){
				if(i == idx){
				   bSelect[i].setButtonBack("cpages2");
				}else{
				   bSelect[i].setButtonBack("cpages1");
				}
			}
		}
	}
	@Override
	public void close() {// 自身销毁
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
	public boolean paint(Canvas canvas) {//绘制
		
		// Returns false and draws nothing itself.
		return false;
	}
	@Override
	public void update() {
		super.update();
	}
	
}
