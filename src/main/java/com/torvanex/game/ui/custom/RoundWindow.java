/*
 * Dungeon selection window with two tabs (0 normal, 1 elite, per the field note), a paged row of
 * four dungeon buttons, up to five stage icons for the current dungeon, and a fight button.
 * Dungeon and stage data come from the shared Param lists: getDungoenListByType filters dungeons
 * by type (tab plus one) and picks the current dungeon and page, updateDungeonList repaints the
 * four slots from iDungeonOffset, and updateRoundInfo places stage icons for iCurDungeonId. A tab
 * change must run filter, then slot update, then stage update, because the later steps read the
 * fields the filter sets. Stage icons and the fight button send a course-list request and switch
 * on network loading, and close recycles the title bitmaps.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class RoundWindow extends ParentWindow{
	//标题条 
	private Button[] titleButton;
	/**
	 * Tab index; the dungeonType filter is this plus one, so tab 0 selects type 1 and tab 1
	 * selects type 2.
	 */
	private int iRoundType;//0:普通 1:精英
	
	//关卡名背景与标题图片
	private Bitmap[] itemBgList;
	/**
	 * Selected-tab images, indexed by tab; unItemTypeList below holds the unselected ones.
	 */
	private Bitmap[] itemTypeList;
	private Bitmap[] unItemTypeList;
	
	/**
	 * Four visible dungeon slots; slot i shows dungeonList entry iDungeonOffset + i.
	 */
	private Button[] bRoundList;
	/**
	 * Selected slot within the page (0 to 3), not an index into dungeonList.
	 */
	private int iSelectDungoen;
	private Button bLeft;
	private Button bRight;
	
	/**
	 * Five stage icons; their positions and images come from each stage's data, not from fixed
	 * coordinates.
	 */
	private Button[] bRoundIconList;
	private TextLabel[] bRoundNameList;
	/**
	 * Stays 0 when no dungeon of the current type has state > 0.
	 */
	private int iCurDungeonId;
	
	private List<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST> dungeonList;
	/**
	 * Index of the first visible dungeon; every writer keeps it a multiple of 4.
	 */
	private int iDungeonOffset;
	
	private AniButton attackAni;
	private BackGround bg;
	
	/**
	 * Order matters here: bitmaps load before the title, slot and stage buttons use them, the data
	 * filter runs before the repaints, and the arrows are built after updateDungeonList, which is
	 * why it null-checks bLeft.
	 */
	public RoundWindow(int windowid){
		super(windowid);
		
		bRoundList = new Button[4];
		bRoundIconList = new Button[5];
		bRoundNameList = new TextLabel[5];
		itemBgList = new Bitmap[3];
		itemTypeList = new Bitmap[2];
		unItemTypeList = new Bitmap[2];
		attackAni = new AniButton();
		dungeonList = new ArrayList<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST>();
		
		bg = new BackGround("roundbg", AnimationConfig.ROUND_BG_PNG, 0, 0);
		addComponentUI(bg);
		
		titleButton = new Button[2];
		loadItemTypeName();
		addTitleList();
		
		// iRoundType is still 0 here, so the window opens on dungeon type 1.
		getDungoenListByType(iRoundType+1);
		addRoundList();
		addRoundInfoList();
		addFightAni();

		updateDungeonList();
		updateRoundInfo();
		
		roundLeftButton(115, 577);
		roundRightButton(915, 577);
		formationButton(1000, 586);
		
		closeButton(1120, 15);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}
	
	private void addFightAni() {
		attackAni = new AniButton();
		attackAni.setIcon("roundattackani", AnimationConfig.ROUND_ATTACK_PNG, "ui_menu");
		addComponentUI(attackAni);
	}
	

	/**
	 * Refreshes only the filtered list and current dungeon; callers must still call
	 * updateDungeonList and updateRoundInfo to repaint.
	 */
	public void updateDungoenData(){
		getDungoenListByType(iRoundType+1);
	}

	/**
	 * Rebuilds dungeonList from the shared Param list in its original order, keeping entries whose
	 * dungeonType equals iType; a null shared list leaves it empty and resets the current dungeon
	 * and page.
	 */
	public void getDungoenListByType(int iType){
		if(dungeonList != null){
			dungeonList.clear();
		}
		
		int i = 0;
		if(Param.getInstance().dungeonList != null){
			for(i = 0;i<Param.getInstance().dungeonList.size();i++){
				NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST temp = Param.getInstance().dungeonList.get(i);
				if(temp.dungeonType == iType){
					dungeonList.add(temp);
				}
			}
		}
		
		//找到当前玩家进行到的塔，显示数据
		if(dungeonList != null){
			// Scans from the end so the last dungeon with state > 0 becomes current. Its page is
			// found by rounding down to a multiple of 4: for i = 9, the selected slot is 1 and the
			// offset is 8. If none qualifies, no dungeon is current and the first page is shown.
			iCurDungeonId = 0;
			iDungeonOffset = 0;
			for(i = dungeonList.size()-1;i >= 0;i--){
				if(dungeonList.get(i).state > 0){
					iCurDungeonId = dungeonList.get(i).dungeonId;
					iSelectDungoen = i%4;
					iDungeonOffset = i - iSelectDungoen;
					break;
				}
			}
		}
	}

	/**
	 * Each button stores its index as its data string, which the click handler parses back to pick
	 * the tab.
	 */
	public void addTitleList(){
		for(int i = 0;i<titleButton.length;i++){
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i+"");
			addComponentUI(titleButton[i]);
			//添加事件
			titleButton[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Only tab 1 is level-gated: if the required open level exceeds the city
					// level, a system message with that level is queued and the tab stays as it
					// is.
					int openLevel = Common.getIndexOpenLevel(MajorCityMap.getTargetBuildingAllArea(10).rolePro.getOpenFuctionLevelList(),1);
					if(idx == 1 && openLevel > Param.getInstance().majorCityInformation.getLevel()){
						ChatMessage cMessage = new ChatMessage();
						cMessage.setChatMessageContent(openLevel+"级开放");
						cMessage.setMoveDirect(1);
						ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
						return;
					}
					// Same sequence as setRoundTab: background, title, filter, then both repaints.
					iRoundType = idx;
					if(bg != null){
						if(iRoundType == 0){
							bg.setBackground("roundbg", AnimationConfig.ROUND_BG_PNG);
						}else if(iRoundType == 1){
							bg.setBackground("sroundbg", AnimationConfig.ROUND1_BG_PNG);
						}						
					}

					updateTitle(iRoundType);
					getDungoenListByType(iRoundType+1);
					updateDungeonList();
					updateRoundInfo();
				}
			});
			
		}
		updateTitle(iRoundType);
	}
	
	/**
	 * The selected tab is drawn higher and wider. Example for idx 1: tab 0 goes to (150,135) and x
	 * becomes 292; tab 1 goes to (292,118).
	 */
	private void updateTitle(int idx){
		int iX = 150;
		int iY = 135;
		int iW = 142;
		
		if(titleButton != null){
			for(int i = 0;i<titleButton.length;i++){
				if(i == idx){
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX += 190;
				}else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}

			}
		}
	}
	
	/**
	 * Switches tab without the level check that the tab buttons apply; values other than 0 and 1
	 * keep the current background.
	 */
	public void setRoundTab(int iTab){
		iRoundType = iTab;
		
		if(bg != null){
			if(iRoundType == 0){
				bg.setBackground("roundbg", AnimationConfig.ROUND_BG_PNG);
			}else if(iRoundType == 1){
				bg.setBackground("sroundbg", AnimationConfig.ROUND1_BG_PNG);
			}						
		}
		
		updateTitle(iRoundType);
		getDungoenListByType(iRoundType+1);
		updateDungeonList();
		updateRoundInfo();		
	}
		
	
	/**
	 * Closes the window through close, so the title bitmaps are released as well.
	 */
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	/**
	 * Creates only slots that are null, so calling it again from showWindow reloads just the
	 * bitmaps that releaseMemoryName recycled.
	 */
	private void loadItemTypeName(){
		if(itemBgList != null){
			for(int i = 0;i<itemBgList.length;i++){
				if(itemBgList[i] == null){
					itemBgList[i] = ResourcesPool.CreatBitmap(2, "roundnameBg"+(i+1), "ui_menu");
				}
			}
		}
		
		if(unItemTypeList != null){
			for(int i = 0;i<unItemTypeList.length;i++){
				if(unItemTypeList[i] == null){
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unroundtitle"+(i+1), "ui_menu");
				}
			}
		}
		
		if(itemTypeList != null){
			for(int i = 0;i<itemTypeList.length;i++){
				if(itemTypeList[i] == null){
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "roundtitle"+(i+1), "ui_menu");
				}
			}
		}
	}
	
	/**
	 * Recycles and nulls each bitmap so that loadItemTypeName recreates them on the next
	 * showWindow.
	 */
	private void releaseMemoryName(){
		if(itemBgList != null){
			for(int i = 0;i<itemBgList.length;i++){
				if(itemBgList[i] != null && !itemBgList[i].isRecycled()){
					itemBgList[i].recycle();
					itemBgList[i] = null;
				}
			}
		}
		
		if(unItemTypeList != null){
			for(int i = 0;i<unItemTypeList.length;i++){
				if(unItemTypeList[i] != null){
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		
		if(itemTypeList != null){
			for(int i = 0;i<itemTypeList.length;i++){
				if(itemTypeList[i] != null){
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
		
		if(unItemTypeList != null){
			for(int i = 0;i<unItemTypeList.length;i++){
				if(unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()){
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		
		if(itemTypeList != null){
			for(int i = 0;i<itemTypeList.length;i++){
				if(itemTypeList[i] != null && !itemTypeList[i].isRecycled()){
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
		
	}
	
	/**
	 * Slots sit 180 pixels apart from x 200, so slot 3 is at 740; each stores its index as data.
	 */
	private void addRoundList(){
		int iX = 200;
		int iY = 563;
		int iW =180;
		for(int i = 0;i<bRoundList.length;i++){
			bRoundList[i] = new Button();
			bRoundList[i].setScale(false);
			bRoundList[i].setButtonBack(itemBgList[0]);
			bRoundList[i].setLocation(new Vec2(iX+iW*i, iY));
			bRoundList[i].setData(i+"");
			addComponentUI(bRoundList[i]);
			bRoundList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The slot index is stored before the state check, but the current dungeon and
					// the repaint change only for a dungeon with state > 0.
					iSelectDungoen = Integer.parseInt(strData);
					
					NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST temp = dungeonList.get(iDungeonOffset+iSelectDungoen);
					if(temp.state >0){
						//正常进入
						iCurDungeonId = temp.dungeonId;
						updateDungeonList();
						updateRoundInfo();						
					}		
				}
			});

		}
	}
	
	/**
	 * Slot backgrounds: itemBgList[0] for the selected open dungeon, [1] for other open ones, [2]
	 * for state <= 0; slots past the end of the list lose focus.
	 */
	public void updateDungeonList(){
		for(int i = 0;i<bRoundList.length;i++){
			//背景图片设置
			if(dungeonList != null && (iDungeonOffset + i) < dungeonList.size()){
				bRoundList[i].setFocus(true);
				
				NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONLIST temp = dungeonList.get(iDungeonOffset+i);
				if(temp != null){
					//根据当前的状态设置是否开启或者关闭
					if(temp.state >0){
						//正常进入
						if(iSelectDungoen == i){
							//选中状态
							bRoundList[i].setButtonBack(itemBgList[0]);
						}else{
							//正常状态
							bRoundList[i].setButtonBack(itemBgList[1]);
						}
					}else{
						bRoundList[i].setButtonBack(itemBgList[2]);
					}				
					//字体
					bRoundList[i].setBtnText(temp.dungeonName);
					// Text size is set after the text on every repaint.
					bRoundList[i].setTextSize(28);		
				}
			}else{
				bRoundList[i].setFocus(false);
			}
		}
		
		// The left arrow is re-enabled whenever the offset is greater than 0.
		if(iDungeonOffset > 0){
			if(bLeft != null){
				bLeft.setFocus(true);
			}
		}
	}

	/**
	 * Icons get no image here; updateRoundInfo assigns images and positions from stage data.
	 */
	public void addRoundInfoList(){
		for(int i = 0;i<bRoundIconList.length;i++){
			bRoundIconList[i] = new Button();
			bRoundIconList[i].setScale(false);
			bRoundIconList[i].setData(i+"");
			addComponentUI(bRoundIconList[i]);
			
			//添加事件
			bRoundIconList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					
					
					// The stage list for the current dungeon is rebuilt from the shared list on
					// each click, so idx maps to the same stage that updateRoundInfo placed on
					// this icon.
					List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
					for(int i = 0;i<Param.getInstance().customList.size();i++){
						NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
						if(temp.dungeonId == iCurDungeonId){
							customList.add(temp);
						}
					}					
					
					// Rejects icons beyond the current dungeon's stage count.
					if(idx < 0 || idx >= customList.size()){
						return;
					}					
					NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = customList.get(idx);
					if(temp == null){
						return;
					}
					
					// Only stages with state > 0 are requested; the request carries the dungeon
					// id, the stage id and a zero byte, and network loading is switched on until
					// the reply.
					if(temp.state > 0){
						//请求关卡数据
						NetDungeon.getInstance().sendReplyPacket_dungeon_courselist(temp.dungeonId,temp.customId, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}					
				}
			});
			
			//关卡名称标签
			bRoundNameList[i] = new TextLabel(null, -1, -1, 460, 80, -1, 24, 17);
			addComponentUI(bRoundNameList[i]);
			
		}
	}

	/**
	 * Shows the first five stages of the current dungeon in shared-list order. Each name label
	 * sits at x = pointX + width/2 - 30 and y = pointY - 42; with pointX 300 and an icon width
	 * 120, x is 330. The attack animation marks the centre of the first shown stage with star
	 * below maxStar.
	 */
	public void updateRoundInfo(){
		List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
		if(Param.getInstance().customList != null){
			for(int i = 0;i<Param.getInstance().customList.size();i++){
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
				if(temp.dungeonId == iCurDungeonId){
					customList.add(temp);
				}
			}			
		}
		
		boolean bFind = false;
		for(int i = 0;i<bRoundIconList.length;i++){
			//设置背景
			if(customList != null && i<customList.size()){
				bRoundIconList[i].setFocus(true);
				bRoundNameList[i].setVisiable(true);
				
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = customList.get(i);
				if(temp != null){
					// The image is reset only when its path changes.
					if(!(temp.customPng+"").equals(bRoundIconList[i].getBackPath())){
						bRoundIconList[i].setButtonBack(temp.customPng+"");
					}					
					bRoundIconList[i].setLocation(new Vec2(temp.pointX, temp.pointY));
					//关卡名称
					bRoundNameList[i].setLabelText(temp.customName);
					if(iRoundType == 0){
						bRoundNameList[i].setLocationXY(temp.pointX+bRoundIconList[i].getWidth()/2-30, temp.pointY-42);
					}else{
						bRoundNameList[i].setLocationXY(temp.pointX+bRoundIconList[i].getWidth()/2-30, temp.pointY-42);
					}		
					
					//设置可以闪光的位置
					if(!bFind){
						//当前找到的关卡没有打完
						if(temp.star < temp.maxStar){
							bFind = true;
							attackAni.setFocus(true);
							attackAni.setLocation(new Vec2(temp.pointX+bRoundIconList[i].getWidth()/2, temp.pointY+bRoundIconList[i].getHeight()/2));
						}
					}
				}
			}else{
				bRoundIconList[i].setFocus(false);
				bRoundNameList[i].setVisiable(false);
			}
			
			// Each pass before an unfinished stage is found turns the animation off, so it ends
			// hidden when no shown stage has star below maxStar.
			if(!bFind){
				attackAni.setFocus(false);
			}
		}
	}
	
	/**
	 * Moves back one page. From offset 4 it reaches 0, disables left and enables right; from 8 it
	 * reaches 4 and only enables right.
	 */
	private void roundLeftButton(int iX,int iY){
		bLeft = new Button();
		bLeft.setScale(false);
		bLeft.setButtonBack("sleftarrow1");
		bLeft.setButtonPressedEffect("sleftarrow2");
		bLeft.setLocation(new Vec2(iX, iY));
		addComponentUI(bLeft);
		
		bLeft.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				iDungeonOffset -= 4;
				if(iDungeonOffset < 0){
					iDungeonOffset =0;
				}else if(iDungeonOffset == 0){
					bLeft.setFocus(false);
					bRight.setFocus(true);
				}else{
					bRight.setFocus(true);
				}
				updateDungeonList();
			}
		});
	}
	
	/**
	 * Moves forward one page and clamps. With 10 dungeons: 0 to 4 enables left, 4 to 8 disables
	 * right, and a further 8 to 12 falls back to 10 - 10%4 = 8. With 8 dungeons, 4 to 8 equals the
	 * size and steps back to 4. An empty list stays at 0.
	 */
	private void roundRightButton(int iX,int iY){		
		bRight = new Button();
		bRight.setScale(false);
		bRight.setButtonBack("srightarrow1");
		bRight.setButtonPressedEffect("srightarrow2");
		bRight.setLocation(new Vec2(iX, iY));
		addComponentUI(bRight);
		
		bRight.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				iDungeonOffset += 4;
				if(iDungeonOffset >= dungeonList.size()){
					if(iDungeonOffset == dungeonList.size()){
						iDungeonOffset -= 4;
					}else{
						iDungeonOffset = dungeonList.size() - dungeonList.size()%4;	
					}					
					if(iDungeonOffset < 0){
						iDungeonOffset = 0;
					}					
				}else if((iDungeonOffset+4) >= dungeonList.size()){
					bRight.setFocus(false);
				}else{
					bLeft.setFocus(true);
				}
				
				updateDungeonList();
			}
		});
	}
	
	/**
	 * Targets the first stage of the current dungeon with star below maxStar; if none, the last
	 * stage is used, and with no stages nothing is sent. The request goes out only when that
	 * stage's state is > 0.
	 */
	private  void formationButton(int iX,int iY){
		Button formation = new Button();
		formation.setScale(false);
		formation.setButtonBack("fight1");
		formation.setButtonPressedEffect("fight2");
		formation.setLocation(new Vec2(iX, iY));
		addComponentUI(formation);

		formation.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
				for(int i = 0;i<Param.getInstance().customList.size();i++){
					NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
					if(temp.dungeonId == iCurDungeonId){
						customList.add(temp);
					}
				}
				
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = null;
				for(int i = 0;i<customList.size();i++){
					temp = customList.get(i);
					if(temp.star < temp.maxStar){
						//找到战斗的地方
						break;
					}
				}
				
				if(temp != null && temp.state > 0){
					//请求关卡数据
					NetDungeon.getInstance().sendReplyPacket_dungeon_courselist(temp.dungeonId,temp.customId, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}				
			}
		});
	}

	/**
	 * Bitmaps are released before the window is removed by its id.
	 */
	@Override
	public void close() {
		releaseMemoryName();
		
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	/**
	 * Returns false without drawing anything.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
		
	}

	/**
	 * Reloads the title bitmaps released by close and re-lays the title and dungeon slots; the
	 * filter and stage icons are not refreshed here.
	 */
	@Override
	public void showWindow() {
		super.showWindow();
		
		loadItemTypeName();
		updateTitle(iRoundType);
		
		updateDungeonList();
	}
	
	/**
	 * Each touch handler forwards to the parent and then reports the event as handled by returning
	 * true.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY){		
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY){
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY){
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY){
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
	
	/**
	 * Empty; called once at the end of the constructor.
	 */
	public void setListener() {
	}
}
