/*
 * Shows a mail-list popup with four tab buttons, a scrollable list of mails, and buttons to select
 * all, delete, mark all read, write a new mail and close. The constructor sorts the shared mail
 * list held in Param in place, builds the tabs and the list, then wires the listeners.
 * updateMailList rebuilds both the list control and the parallel iChooseSign selection array from
 * the mails of the current tab. Row clicks either toggle a selection or open the mail, while
 * delete and mark-all-read send requests through NetEmail. Tab bitmaps are recycled in hideWindow
 * and reloaded in showWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetEmail.UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW;
import com.torvanex.game.net.NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.MailItem;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class MailListWindow extends ParentWindow{

	private Button bAutoJoin;
	private boolean bAllSelected;
	private Bitmap bIcon;
	private MailItem guiMailItem = null;
	
	/**
	 * Four tabs; each tab's index is stored as the button data string and parsed back as the mail
	 * type, with 0 meaning all mails.
	 */
	private Button[] titleButton = new Button[4];
	
	/**
	 * Mail type of the current tab; it starts at 0, which getEmailListByType treats as the whole
	 * shared list.
	 */
	private int iEmailType;
	/**
	 * Selected and unselected tab images, indexed by tab; loadItemTypeName fills them and
	 * releaseItemTypeName recycles them.
	 */
	private Bitmap[] itemTypeList = new Bitmap[4];
	private Bitmap[] unItemTypeList = new Bitmap[4];
	private ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> emailList = new ArrayList<NetEmail.UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
	
	/**
	 * One flag per entry of emailList, 1 when selected and 0 otherwise; each updateMailList
	 * recreates it as all zeros, so selections do not survive a rebuild.
	 */
	private int []iChooseSign;
	
	public MailListWindow(int windowID) {
		super(windowID);
		this.bFullScreen = false;
		
		addComponentUI(new BackGround("maillistbg", AnimationConfig.MAIL_LIST_BG_PNG,
				0, 0));
		
		//按状态排序，未读邮件在前
		if (Param.getInstance().emailListnew != null
				&& !Param.getInstance().emailListnew.isEmpty()) {
			int size = Param.getInstance().emailListnew.size();
			// Selection sort by emailStatus, ascending. For example, statuses 1,0,1,0 become
			// 0,1,1,0 after i=0 and 0,0,1,1 after i=1. The sort is not stable, so mails with equal
			// status can change order, and it reorders the list that Param holds for every other
			// user of it.
			for (int i = 0; i < size - 1; i++) {
				int iMin = i;
				UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW rMin = Param.getInstance().emailListnew.get(i);
				for (int j = i + 1; j < size; j++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW roleTemp = Param.getInstance().emailListnew
							.get(j);
					if (rMin.emailStatus > roleTemp.emailStatus) {
						rMin = roleTemp;
						iMin = j;
					}
				}
				if (i != iMin) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW roleTemp = Param.getInstance().emailListnew
							.get(i);
					Param.getInstance().emailListnew.set(i, rMin);
					Param.getInstance().emailListnew.set(iMin, roleTemp);
				}
			}
		}
		
		// 读取邮件标签图片
		loadItemTypeName();
		addTitleList();
		
		// Icon placed on the select-all button while everything is selected, and cleared
		// otherwise.
		bIcon = ResourcesPool.CreatBitmap(2, "autojicon", "ui_menu");
		
		emailList = getEmailListByType(iEmailType);
		
		//新邮件建立按钮 
		newEmailButton(810, 615);

		// The list control must exist before updateMailList and setListener, because both call it
		// without a null check.
		if (guiMailItem == null) {
			// 创建控件
			guiMailItem = new MailItem();

			// 初始化控件属性
			RectF _rect = new RectF(294.000f, 200.000f, 985.000f, 600.000f); // 区域
			guiMailItem.setLocationXY(_rect);
			guiMailItem.setEyeRect(_rect);
			guiMailItem.setmMode(1);
			guiMailItem.setAutoScroll(false);
			guiMailItem.setFocus(true);
			guiMailItem.setMessagerBg("mailitembg");
			addComponentUI(guiMailItem);
		}
		
		//根据邮件列表刷新
		updateMailList();
		
			//全选按钮
			autoJoinButton(310, 620);
			
		//删除邮件按钮
		deleteEmailButton(440, 625);
		
		//全部已阅按钮
		allReadButton(550, 625);
		
		//关闭按钮
		closeButton(965, 15);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		
		// Registered last so that row clicks find guiMailItem and iChooseSign already built.
		setListener();
	}

	/****
	 * 全选按钮
	 *  参数： iX 按钮x坐标 iY 按钮y坐标
	 */
	public void autoJoinButton(int iX, int iY){
		bAutoJoin = new Button();
		bAutoJoin.setScale(false);
		bAutoJoin.setButtonBack("fanctionjoinmemberlist1");
		bAutoJoin.setLocation(new Vec2(iX,iY));
		addComponentUI(bAutoJoin);
		
		bAutoJoin.addOnClickListener(new ButtonListener() {	
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {					 	
				// Flips the select-all state, then applies it to every flag and colors each row
				// whose index is within guiMailItem.itemList.
				bAllSelected =!bAllSelected;
				if (bAllSelected) {
					bAutoJoin.setIcon(bIcon);
					if (iChooseSign != null) {
						for (int i = 0; i < iChooseSign.length; i++) {
							iChooseSign[i] = 1;
							if (guiMailItem != null && i>=0 && i< guiMailItem.itemList.length) {
								guiMailItem.setItemColor(i, 1);
							}
						}
					}
				} else {
					bAutoJoin.setIcon(null);
					if (iChooseSign != null) {
						for (int i = 0; i < iChooseSign.length; i++) {
							iChooseSign[i] = 0;
							if (guiMailItem != null && i>=0 && i< guiMailItem.itemList.length) {
								guiMailItem.setItemColor(i, 0);
							}
						}
					}
				}
			}
		});
	}
	
	//更新邮件列表
	public void updateMailList() {
		emailList = getEmailListByType(iEmailType);
		if (emailList != null) {
			iChooseSign = new int[emailList.size()]; //记录点击列表项的标号，判断邮件能否删除
			// Builds one ItemsMenu per mail: title, sender, send time, and status in area. iState
			// is 1 when all three item ids are zero or less (no attachment) and 0 otherwise.
			ItemsMenu[] systemMailItemList = new ItemsMenu[emailList.size()];
			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				systemMailItemList[i].titleName = emailList.get(i).emailTitle;
				systemMailItemList[i].describe = emailList.get(i).fromName;
				systemMailItemList[i].info = emailList.get(i).sendTime;
				systemMailItemList[i].area = emailList.get(i).emailStatus;
				if (emailList.get(i).itemID1 <= 0
						&& emailList.get(i).itemID2 <= 0
						&& emailList.get(i).itemID3 <= 0) {// 无附件
					systemMailItemList[i].iState = 1;
				} else {
					systemMailItemList[i].iState = 0;
				}
			}
			guiMailItem.setItemsMenuArray(systemMailItemList);
		}
	}
	
	//加载标题
	private void loadItemTypeName(){
		if(unItemTypeList!=null){
			for(int i=0;i<unItemTypeList.length;i++){
				// Only empty slots are loaded, so calling this again from showWindow reloads just
				// the images that hideWindow recycled.
				if(unItemTypeList[i]==null){
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2,"unmaillisttitle"+(i+1),"ui_menu");
				}
			}
		}
		if(itemTypeList!=null){
			for(int i=0;i<itemTypeList.length;i++){
				if(itemTypeList[i]==null){
					itemTypeList[i] = ResourcesPool.CreatBitmap(2,"maillisttitle"+(i+1),"ui_menu");
				}
			}
		}
	}
	
	//删除邮件按钮
	private void deleteEmailButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("deleteemail1");
		b.setButtonPressedEffect("deleteemail2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				List<UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW> playerIDList = new ArrayList<UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW>();
				//遍历选中邮件
				if (iChooseSign != null) {
					// Indexes into iChooseSign match emailList because updateMailList builds both
					// from the same list.
					for (int i = 0; i < iChooseSign.length; i++) {
						if (iChooseSign[i] > 0) { //选中的邮件
							UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW t = new UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW();
							t.mailID = emailList.get(i).emailID;
							playerIDList.add(t);
						}
					}
				}
				// A non-empty selection flags network loading and sends the selected mail ids in
				// one delete request; an empty selection shows a prompt instead of sending.
				if (playerIDList.size() > 0) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetEmail.getInstance().sendReplyPacket_email_email_delete_new(playerIDList, (byte) 0);
				} else {
					PopDialog.showDialog("请选择需要删除的邮件");
				}
			}

		});
	}
	
	//全部已阅邮件
	private void allReadButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("allread1");
		b.setButtonPressedEffect("allread2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if(emailList!=null){
					// Sends -1 as the mail id here, whereas opening a single mail sends that
					// mail's own emailID.
					NetEmail.getInstance().sendReplyPacket_email_email_status_new(-1, (byte) 0);	
				}
				
				if (emailList != null) {
					// Locally marks as status 1 only the unread mails (status 0) that have no
					// attachment; mails with attachments keep their status.
					for (int i = 0; i < emailList.size(); i++) {
						UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW temp = emailList.get(i);
						if(temp.itemID1<=0 && temp.itemID2<=0 
								&& temp.itemID3<=0 && temp.emailStatus == 0){
							temp.emailStatus = 1;
						}
					}
				}
			}
			
		});
	}
	
	//释放邮件标题图片
	private void releaseItemTypeName(){
		if(unItemTypeList!=null){
			for(int i=0;i<unItemTypeList.length;i++){
				// Recycles each bitmap and nulls the slot, so loadItemTypeName sees it as empty
				// and reloads it.
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if(itemTypeList!=null){
			for(int i=0;i<itemTypeList.length;i++){
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
	}
	
	private void newEmailButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("writeemail1");
		b.setButtonPressedEffect("writeemail2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the compose window with ID 197 and makes it the current frame.
				NewMailWindow mlWindow = new NewMailWindow(197);
				Windows.getInstance().addWindows(mlWindow);
				ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
			}
			
		});
	}
	
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closing only drops the icon and removes this window by its ID.
				MailListWindow.this.close();
			}
			
		});
	}
	
	public void addTitleList(){
		for(int i=0;i<titleButton.length;i++){
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(""+i);
			this.addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Switching tabs clears every selection first; the button's data then gives
					// the new type, which decides which mails are listed.
					bAllSelected = false;
					bAutoJoin.setIcon(null);
					if (iChooseSign != null) {
						for (int i = 0; i < iChooseSign.length; i++) {
							iChooseSign[i] = 0;
							if (guiMailItem != null && i>=0 && i< guiMailItem.itemList.length) {
								guiMailItem.setItemColor(i, 0);
							}
						}
					}
					iEmailType = Integer.parseInt(strData);
					emailList = getEmailListByType(iEmailType);
					updateTitle(iEmailType);
					updateMailList();
				}
			});
		}
		// Tab 0 starts selected, matching the default iEmailType.
		updateTitle(0);
	}
	
	public ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> getEmailListByType(int iType){
		ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> t=new ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
		// Type 0 returns the Param list itself, which is not a copy and may be null. Any other
		// type returns a new list of the non-null entries with that emailType, and those entries
		// are still the shared objects.
		if(iType==0){
			t = (ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>) Param.getInstance().emailListnew;
		}else{
			if(Param.getInstance().emailListnew!=null){
				for(int i=0;i<Param.getInstance().emailListnew.size();i++){
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW temp = Param.getInstance().emailListnew.get(i);
					if(temp!=null){
						if(temp.emailType==iType){
							t.add(temp);
						}
					}
				}
			}
		}
		return t;
	}
	private void updateTitle(int idx){
		// Tabs are laid out left to right from x=280. An unselected tab sits at y=135 and advances
		// x by 142, while the selected tab sits at y=118 and advances x by 190. With idx=0 the
		// tabs land at x 280, 470, 612 and 754.
		int iX = 280;
		int iY =135;
		int iW = 190-48;
		if(titleButton!=null){
			for(int i=0;i<titleButton.length;i++){
				if(i==idx){
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX,118));
					iX+=(iW+48);
					
				}else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX,iY));
					iX+=iW;
				}
			}
		}
	}
	/**
	 * 设置监听行为
	 */
	public void setListener() {
		// 加上点击事件响应
		guiMailItem.addOnClickSelectIndexListener(new GuiButtonListListener() {
			/**
			 * 点击条目上的选择按钮，切换选中状态
			 * @param selectIndex:选择的条目index
			 * @param idxButton:第几个选择按钮
			 */
			@Override
			public void onClickSelectIndex(int selectIndex,int idxButton) {
				// Two-argument callback from a row's select button: toggles that row's flag
				// between 0 and 1 and flips the row color to match.
				iChooseSign[selectIndex] = 1-iChooseSign[selectIndex];
				if (selectIndex>=0 && selectIndex< guiMailItem.itemList.length) {
					guiMailItem.setItemColor(selectIndex, 1-guiMailItem.itemList[selectIndex].iColor);
				}
			}
			@Override
			public void onClickSelectIndex(int selectIndex) {
				if (selectIndex >= 0 && selectIndex < emailList.size()) {
					int iCount = 0;
					if(emailList!=null){
						// A mail without attachments is marked read at once, both through the
						// server request and locally, and the list is rebuilt, which clears all
						// selections.
						if(emailList.get(selectIndex).itemID1<=0 && emailList.get(selectIndex).itemID2<=0 &&
								emailList.get(selectIndex).itemID3<=0) {
							NetEmail.getInstance().sendReplyPacket_email_email_status_new(emailList.get(selectIndex).emailID, (byte) 0);
							emailList.get(selectIndex).emailStatus = 1;
							updateMailList();
						}
					}
					
					// Counts status-0 mails over the whole Param list, not just the current tab.
					// The count is written into the area of the entry with the matching id in both
					// arrow lists of the main city map, stopping at the first match in each list.
					for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
						
						UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW temp = Param.getInstance().emailListnew
								.get(i);
						if (temp.emailStatus == 0) {
							iCount++;
						}
					}
					if (Windows.getInstance().getMajorCityMap() != null
							&& Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList != null
							&& Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList != null) {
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
					//点击进入邮件内容界面
					MailInfoWindow mlWindow = new MailInfoWindow(198,emailList.get(selectIndex));
					Windows.getInstance().addWindows(mlWindow);
					ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
				}
			}
		});
	}
	
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		// Only the tab bitmaps are released here; showWindow loads them again.
		releaseItemTypeName();
	}

	@Override
	public boolean loadResource(int arg0) {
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
	public void ready() {}

	@Override
	public void showWindow() {
		super.showWindow();
		// Reloads the recycled tab images and reapplies them to the tabs for the current type.
		loadItemTypeName();
		updateTitle(iEmailType);
	}

	@Override
	public void update() {
		super.update();
		
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and returns true, so the event is
		// reported as handled.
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
	/**
	 * 关闭窗口
	 */
	@Override
	public void close() {
		// Only the icon reference is dropped here; the tab bitmaps are not recycled in this
		// method.
		bIcon = null;
		Windows.getInstance().removeWindows(windowID);
	}
}
