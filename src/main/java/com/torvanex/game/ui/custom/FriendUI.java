/*
 * Shows a two-tab friends window. Tab 0 lists the player's friends plus the player's own entry,
 * sorted by fight number, with the player's rank and add-friend, refresh and ranking controls. Tab
 * 1 shows a message field and a send button. The constructor builds every component, then
 * setGoodFriendListData rebuilds the rows from Param data and setListener wires the per-row
 * actions. Title buttons set iOperateType, and updateData switches focus and visibility to match
 * it. Message text is typed in a separate Android activity and comes back through the static
 * TextFeildEditActivity.textContent, which update() polls each frame.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FriendList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

/**
 * Window whose list rows, row actions and rank label all derive from arraySocialObj, so that list
 * and the list's items must stay in step.
 */
public class FriendUI extends ParentWindow {

	//标题按钮
	private Button[] titleButton = new Button[2];
	//操作类型  (0 好友列表  1 发送留言)
	private int iOperateType;
	//选中标题项目
	private Bitmap[] itemTypeList = new Bitmap[2];
	private Bitmap[] unItemTypeList = new Bitmap[2];
	//列表
	private FriendList guiButtonList = null;
	//发送留言输入栏位属性
	private int iInputX = 165;
	/**
	 * Tap rectangle for the message field tested in onTouchEventUp with strict bounds, so x must
	 * lie strictly between 165 and 680 and y strictly between 220 and 360.
	 */
	private int iInputY = 220;
	private int iInputW = 515;
	private int iInputH = 140;
	//好友列表
	ItemsMenu[] friendItemList;
	//好友请求列表
	ItemsMenu[] requestItemList;
	//社交列表
	ItemsMenu[] socialItemList;
	/**
	 * Row i of guiButtonList shows element i here, and setListener reads it by selectIndex, so it
	 * must be replaced together with the list items.
	 */
	private ArrayList<SocialObj> arraySocialObj;
	
	private Button bAddFriend;
	private Button bSendGM;
	private Button bFresh;
	
	public TextLabel tlChatMessage = null;
	//留言是否已编辑
	private boolean bMessageEdited = false;
	public TextLabel tlMyRanking = null;
	
	private Button bMyRanking;
	
    /**
     * Child windows are created with their own ids, while this one takes its id from the caller.
     */
    public FriendUI(int idWindow) {
        super(idWindow);
        arraySocialObj = new ArrayList<SocialObj>();
        bFullScreen = false; 
        BackGround bgBackGround = new BackGround("friendlistbg", AnimationConfig.FRIEND_BG_PNG, 0, 0);
		addComponentUI(bgBackGround);
		//好友列表
		if(guiButtonList == null){
			float buttonListX =120;
			float buttonListY =205;
			ItemsMenu[] itemList = null;
			
			if(Param.getInstance().socialSelf != null && Param.getInstance().socialSelf.getFriendsList() != null){
				for(int i=0; i< Param.getInstance().socialSelf.getFriendsList().size(); i++){
					arraySocialObj.add((SocialObj) Param.getInstance().socialSelf.getFriendsList().get(i));
				}
			}
			// The player's own entry is appended so it appears in the ranking; its id equal to
			// MainMenuWindow.playerID is what setListener uses to ignore taps on that row.
			SocialObj social = new SocialObj();
			social.setId(MainMenuWindow.playerID);
			social.setName(Param.getInstance().majorCityInformation.getCityName());
			social.setLevel(Param.getInstance().majorCityInformation.getLevel());
			social.setType(3);
			social.setFightNum(Param.getInstance().majorCityInformation.getFightNum());
			arraySocialObj.add(social);
			
			int arraySize = 0;
			if(arraySocialObj != null)
				arraySize = arraySocialObj.size();
			// After the own entry is appended the size is at least 1, so the rows array is built
			// here.
			if(arraySize > 0){
				itemList = new ItemsMenu[arraySize];
				for(int i = 0; i < itemList.length; i++)
				{
					itemList[i] = new ItemsMenu();
					SocialObj item = arraySocialObj.get(i);
					itemList[i].id = item.getId();
					// A name "Ash" at level 12 gives "AshLv12"; the level field holds the fight
					// number as text.
					itemList[i].roleName = item.getName()+ "Lv" +item.getLevel();
					itemList[i].level = ""+item.getFightNum();
					itemList[i].iState = item.getZanState();
				}
			}
			guiButtonList = new FriendList( itemList, buttonListX, buttonListY, 395,"frienditembg");
			guiButtonList.setShowRect(0, 0, 1000, 395);
			addComponentUI(guiButtonList);
		}
		//标题图片
		loadItemTypeName();
		//标题项
		addTitleList();
		//关闭按钮 
		closeButton(1105, 10);
		//添加好友按钮
		addFriendButton(940, 610);
		//刷新按钮 
		freshButton(765, 610);
		//发送按钮
		sendGMButton(590, 610);
		//我的排名按钮
		myRankingButton(192, 620);
		
		// Must exist before setGoodFriendListData runs at the end of the constructor, which writes
		// the rank into it only when it is non-null.
		tlMyRanking = new TextLabel(null, 520, 622, 600, 140, Color.YELLOW, 24, 5);
		addComponentUI(tlMyRanking);
		
		// Gray placeholder shown until update swaps in edited text and turns it white.
		tlChatMessage = new TextLabel("\u8bf7\u8f93\u516550\u4ee5\u5185\u7684\u7559\u8a00", iInputX, iInputY, 600, 140, Color.GRAY, 30, 5);
		addComponentUI(tlChatMessage);
		tlChatMessage.setVisiable(false);
		
		
		setGoodFriendListData();
		setListener();
		
		
    }

    /**
     * Each button's data is its own index as a string, so a click parses back to that tab number.
     * updateTitle(0) lays out the default tab but does not call updateData.
     */
    public void addTitleList(){
    	for(int i=0; i<titleButton.length; i++){
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(""+i);
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					iOperateType = Integer.parseInt(strData);
					updateTitle(iOperateType);
					//改变列表操作显示
					updateData();
				}
			});
		}
    	//默认选择项 （0）
		updateTitle(0);;
    }
    
    /**更新按钮状态  对应列表数据
     * */
    public void updateData(){
    	// Case 0 enables the list controls and hides the message field; case 1 does the reverse.
    	// Any other value changes nothing.
    	switch(iOperateType){
		case 0 :
			bAddFriend.setFocus(true);
			bFresh.setFocus(true);
			guiButtonList.setFocus(true);
			bMyRanking.setFocus(true);
			tlMyRanking.setVisiable(true);
			tlChatMessage.setVisiable(false);
			bSendGM.setFocus(false);
			break;
		case 1 :
			tlChatMessage.setVisiable(true);
			bSendGM.setFocus(true);
			bAddFriend.setFocus(false);
			bFresh.setFocus(false);
			guiButtonList.setFocus(false);
			bMyRanking.setFocus(false);
			tlMyRanking.setVisiable(false);
			break;
    	}
    	
    	
    }
    
    /**
     * Lays out the title tabs from left to right. The selected tab sits at y 118 and advances x by
     * 190; an unselected tab sits at y 135 and advances x by 142. With idx 0 the tabs land at
     * (150,118) and (340,135); with idx 1 they land at (150,135) and (292,118).
     */
    private void updateTitle(int idx){
    	int iX = 150;
		int iY = 135;
		int iW =142;
		if(this.titleButton != null){
			for(int i=0; i<titleButton.length; i++){
				if(i ==idx){
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX+=190;
				}
				else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX+=iW;
				}
					
			}
		}
    }
    /**
	 * 初始化标题按钮图片
	 * */
    private void loadItemTypeName() {
		// Loads a bitmap only for a slot that is still null. The names come from i+1, giving
		// "unfriendlisttitle1" and "unfriendlisttitle2".
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null)
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unfriendlisttitle" + (i + 1), "ui_menu");
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null)
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "friendlisttitle" + (i + 1), "ui_menu");
			}
		}
	}
    
    /**刷新按钮*/
	private void freshButton(int iX, int iY){
		bFresh = new Button();
		bFresh.setScale(false);
		bFresh.setButtonBack("search1");
		bFresh.setButtonPressedEffect("search2");
		bFresh.setLocation(new Vec2(iX, iY));
		addComponentUI(bFresh);
		bFresh.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Turns on the network loading state before requesting the other-players list.
				ManageWindow.getManageWindow().setNetLoad(true);
				NetSocial.getInstance().sendReplyPacket_social_other_players_list((byte)0);
				
			}
		});
		
	}
	
	private void myRankingButton(int iX, int iY){
		bMyRanking = new Button();
		bMyRanking.setScale(false);
		bMyRanking.setButtonBack("myrankingfriend");
		bMyRanking.setLocation(new Vec2(iX, iY));
		addComponentUI(bMyRanking);
		
		
	}
	
	/**
	 * Rebuilds the list from scratch each call: it copies the friends from Param, appends the
	 * player's own entry, sorts by fight number, rebuilds the rows and recomputes the rank shown
	 * in tlMyRanking.
	 */
	public void setGoodFriendListData(){
		arraySocialObj = new ArrayList<SocialObj>();
		if(Param.getInstance().socialSelf != null &&  Param.getInstance().socialSelf.getFriendsList() != null){
			for(int i=0; i<Param.getInstance().socialSelf.getFriendsList().size(); i++){
				arraySocialObj.add((SocialObj) Param.getInstance().socialSelf.getFriendsList().get(i));
			}
		}
		SocialObj social = new SocialObj();
		social.setId(MainMenuWindow.playerID);
		social.setName(Param.getInstance().majorCityInformation.getCityName());
		social.setLevel(Param.getInstance().majorCityInformation.getLevel());
		social.setType(3);
		social.setFightNum(Param.getInstance().majorCityInformation.getFightNum());
		arraySocialObj.add(social);
		
		arraySocialObj = sortSocial(arraySocialObj);
		if(arraySocialObj == null)
			friendItemList = null;
		else{
			friendItemList = new ItemsMenu[arraySocialObj.size()];
			for(int i=0; i<arraySocialObj.size(); i++){
				SocialObj socialObj =  arraySocialObj.get(i);
				friendItemList[i] = new ItemsMenu();
				friendItemList[i].id = socialObj.getId();
				friendItemList[i].roleName =socialObj.getName() + "Lv" + socialObj.getLevel();
				friendItemList[i].level = "" + socialObj.getFightNum();
				friendItemList[i].iState = socialObj.getZanState();
			}
		}
		guiButtonList.setItemsMenuArray(friendItemList);
		guiButtonList.setFocus(true);
	   
		if(arraySocialObj != null){
			int i=0;
			// 没有战力更低的人时排在最后
			int iMyRanking = arraySocialObj.size();
			// The rank is the index of the first entry whose fight number is strictly below the
			// player's. With sorted fights [900, 700 (self), 500] and own 700, index 2 is the
			// first lower one, so "2" is shown. Ties and the player's own entry count ahead.
			for(i=0; i<arraySocialObj.size(); i++){
				SocialObj socialObj =  arraySocialObj.get(i);
				if(Param.getInstance().majorCityInformation.getFightNum()>socialObj.getFightNum()){
					iMyRanking = i;
					break;
				}	
			}
			
			if(tlMyRanking != null){
				tlMyRanking.setLabelText(""+iMyRanking);
			}
		}
		
		
		
	}
	 
	
	/**
	 * Insertion sort into a new list, descending by fight number (isOnline holds the fight number
	 * here). Each element goes before the first entry with a strictly lower value, so equal values
	 * keep their input order: [500, 900, 500] becomes [900, 500, 500]. Null or empty input is
	 * returned as is.
	 */
	private ArrayList<SocialObj> sortSocial(ArrayList<SocialObj> arraySocialObj){
		ArrayList<SocialObj> socialList = arraySocialObj;
		if(arraySocialObj != null && !arraySocialObj.isEmpty()){
			int size = arraySocialObj.size();
			socialList = new ArrayList<SocialObj>(size);
			for(int k=0; k<size; k++){
				SocialObj social = arraySocialObj.get(k);
				int isOnline = social.getFightNum();
				int ii = -1;
				if(!socialList.isEmpty()){
					for(int i=0; i< socialList.size(); i++){
						SocialObj social2 = socialList.get(i);
						int isOnline2 = social2.getFightNum();
						if(isOnline > isOnline2){
							socialList.add(i, social);
							ii = i;
							break;
						}
					}
				}
				if(ii == -1){
					socialList.add(social);
				}
			}
		}
		return socialList;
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
				// Removes the window registered under id 22.
				Windows.getInstance().removeWindows(22);
			}
		});
	}
	
	/**发送消息按钮*/
	private void sendGMButton(int iX, int iY){
		bSendGM = new Button();
		bSendGM.setScale(false);
		bSendGM.setButtonBack("sendmessage1");
		bSendGM.setButtonPressedEffect("sendmessage2");
		bSendGM.setLocation(new Vec2(iX, iY));
		bSendGM.setFocus(false);
		addComponentUI(bSendGM);
		bSendGM.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The current label text is sent only once the user has edited it.
				if(bMessageEdited && tlChatMessage != null && tlChatMessage.getLabelText() != null){
					// Sends the label text, then turns on the network loading state.
					NetEmail.getInstance().sendReplyPacket_email_chat_send_message(5, 0, tlChatMessage.getLabelText(), (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**添加好友按钮*/
	private void addFriendButton(int iX, int iY){
		bAddFriend = new Button();
		bAddFriend.setScale(false);
		bAddFriend.setButtonBack("addfriend1");
		bAddFriend.setButtonPressedEffect("addfriend2");
		bAddFriend.setLocation(new Vec2(iX, iY));
		addComponentUI(bAddFriend);
		bAddFriend.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the add-by-name window with id 160 and makes it the current frame so it
				// receives input.
				AddFriendByNameWindow window = new AddFriendByNameWindow(160);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
				
			}
		});
	}
	
	/**
	 * Row button 0 opens the friend's info window, 1 opens a new mail addressed to them, and 2
	 * sends a flower. The index is bounds-checked against arraySocialObj, and the player's own row
	 * is ignored.
	 */
	public void setListener(){
		if(guiButtonList != null)
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				// The single-argument callback does nothing in this window.
				@Override
				public void onClickSelectIndex(int selectIndex) {
					
				}
				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {
					if(arraySocialObj != null && selectIndex >= 0 && selectIndex < arraySocialObj.size()){
						//自己不能操作自己
						if(arraySocialObj.get(selectIndex).getId() != MainMenuWindow.playerID){
							//查看信息
							if( idxButton== 0){
								FriendInfomationWindow fiWindow = new FriendInfomationWindow(57, arraySocialObj.get(selectIndex));
								Windows.getInstance().addWindows(fiWindow);
								ManageWindow.getManageWindow().setCurrentFrame(fiWindow);
							}
							//写信
							else if( idxButton== 1){
								NewMailWindow mlWindow = new NewMailWindow(197, arraySocialObj.get(selectIndex).getId(), arraySocialObj.get(selectIndex).getName(), null);
								Windows.getInstance().addWindows(mlWindow);
								ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
							}
							else if(idxButton == 2){
								// A flower is sent only while the friend's zan state is zero or
								// less.
								if(arraySocialObj.get(selectIndex).getZanState()<=0){
									NetSocial.getInstance().sendReplyPacket_social_sendflower(arraySocialObj.get(selectIndex).getId(),1,(byte)0);
									ManageWindow.getManageWindow().setNetLoad(true);
								}
							}
						}						
					}
					
					
				}
			});
	}
	
    /**
     * Returns false with a resource count of 0, so this window loads no resources of its own.
     */
    @Override
    public boolean loadResource(int idx) {
        return false;
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public void onClick() {

    }

    @Override
    public boolean paint(Canvas c) {
        return true;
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
    public boolean onTouchEventPointerDown(
    		MotionEvent event, float mouseX, float mouseY) {
    	super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    /**
     * Runs the base touch handling first. Only when the message field is visible, which means tab
     * 1, does a tap inside the input rectangle launch the text-edit activity; its result returns
     * through textContent in update.
     */
    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        if(tlChatMessage.getVisiable()){
	        if (mouseX > iInputX && mouseX < (iInputX + iInputW)
					&& (mouseY > iInputY && mouseY < (iInputY + iInputH)) ) {
	        	Intent recruitHero = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
	        	GameActivity.getInstance().startActivity(recruitHero);
			}
        }
        return true;
    }

    @Override
    public void update(){
        super.update();
        // Consumes textContent once by clearing it to null, so the same text is not reapplied each
        // frame. The color change to white marks the field as edited.
        if (tlChatMessage.getVisiable()) {
			if (TextFeildEditActivity.textContent != null) {
				// 编辑
				if (tlChatMessage != null) {
					tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
					TextFeildEditActivity.textContent = null;
					tlChatMessage.setColor(Color.WHITE);
					bMessageEdited = true;
				}
			} 
		}
    	
    }

    @Override
    public void ready() {
        setCurrentFrameShowWindow(true);
    }

    /**
     * 刷新List的数据
     */
    public void refreshListData(){
    	// Only tab 0 has list data to rebuild; on tab 1 the call does nothing.
    	switch(iOperateType){
    		case 0:{
    			setGoodFriendListData();
    			break;
    		}
    	}
    }
    
    
    @Override
    public void close(){
        // Removes this window by its own windowID.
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
