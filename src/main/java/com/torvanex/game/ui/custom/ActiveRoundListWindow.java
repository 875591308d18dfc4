/*
 * Window for one event dungeon that lists its stages, its free attempts and two countdowns, and
 * lets the player clear the attempt cooldown or enter a stage. Shared state lives in Param:
 * customList holds the stages of all dungeons and is filtered by dungeonId, while
 * activeCdRefreshTime and activeOpenTime map dungeon ids to timers. The constructor creates the
 * labels, timer items and clear button before updateDungeonInfo uses them. addRoundInfoList sizes
 * the stage arrays before updateRoundInfo fills them. update watches the start countdown and
 * switches the window to the end countdown once it runs out.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动副本列表页面
 */
public class ActiveRoundListWindow extends ParentWindow {

	/**
	 * Dungeon on display. updateDungeonInfo may replace it with the matching entry from
	 * ActiveRoundWindow.dungeonList.
	 */
	private NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen;
	private TextLabel tlRefreshTimePompt;
	private Button bRemoveCD;
	private TextLabel tlCountPompt;
	private TextLabel tlCdPompt;
	
	/**
	 * Three parallel arrays with one slot per stage of this dungeon; index i in each belongs to
	 * the same stage.
	 */
	private Button[] bRoundIconList;
	private VerticalTextLabel[] bRoundNameList;
	private TextLabel[] bRoundDesList;
	
	private ConutdownTimeItem cdRefreshTimerItem;
	
	private ConutdownTimeItem cdOpenAndCloseTimerItem;

	public ActiveRoundListWindow(
			int idWindow,
			NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen) {
		super(idWindow);
		this.dungoen = dungoen;
		bFullScreen = false;
		
		// The background image list comes from the dungeon's comma-separated png string.
		addComponentUI(new BackGround("" + dungoen.dungeonAnu,
				Common.parseStringBySeparator(dungoen.dungeonPng, ','), 0, 0));
		
		tlRefreshTimePompt = new TextLabel(null, 500, 125, 395, 80, 0xffffff00, 30, 5);
		
		addComponentUI(tlRefreshTimePompt);

		tlCountPompt = new TextLabel(null, 162, 175, 395, 80, 0xffffffff, 24, 5);
		addComponentUI(tlCountPompt);

		tlCdPompt = new TextLabel(null, 162, 223, 395, 80, 0xffffffff, 24, 5);
		addComponentUI(tlCdPompt);

		cdRefreshTimerItem = new ConutdownTimeItem(null, 330, 250, true);
		addComponentUI(cdRefreshTimerItem);
		
		cdOpenAndCloseTimerItem = new ConutdownTimeItem(null, 740, 160);
		cdOpenAndCloseTimerItem.setTextSize(30);
		addComponentUI(cdOpenAndCloseTimerItem);

		// The clear button has to exist before updateDungeonInfo, which toggles its focus.
		removeCdButton(375, 210);
		
		updateDungeonInfo();
		
		addRoundInfoList();
		
		updateRoundInfo();
		
		closeButton(1105, 10);

		setListener();
	}

	/**
	 * 清除CD时间
	 * @param iX 按钮X坐标
	 * @param iY 按钮Y坐标
	 */
	private void removeCdButton(int iX , int iY){

		bRemoveCD = new Button();
		bRemoveCD.setScale(false);
		bRemoveCD.setButtonBack("removecdtime1");
		bRemoveCD.setButtonPressedEffect("removecdtime2");
		bRemoveCD.setLocation(new Vec2(iX , iY));
		addComponentUI(bRemoveCD);
		bRemoveCD.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Cost is the remaining cooldown in whole seconds divided by cdGold, rounded up.
				// Example: 125000 ms left with cdGold 60 gives 125 / 60 = 2 with remainder 5, so 3
				// gold.
				int iGold = (int) (Param.getInstance().activeCdRefreshTime
						.get(dungoen.dungeonId).getSurplusMillis() / 1000
						/ dungoen.cdGold);
				if (Param.getInstance().activeCdRefreshTime
						.get(dungoen.dungeonId).getSurplusMillis()
						/ 1000
						% dungoen.cdGold > 0) {
					iGold++;
				}
				// The request is sent only after the player confirms the dialog; the price shown
				// is computed at click time and is not part of the request.
				PopDialog.showDialog(
						"消除CD时间需要消耗" + iGold + "元宝,是否继续？")
						.addOnClickListener(new ButtonListener() {

							@Override
							public void buttonOnClickAction(int buttonID,
									String strData) {
								NetCombat.getInstance()
										.sendReplyPacket_combat_refresharenatime(
												5, dungoen.dungeonId,
												(byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
			}
		});
	}
	
	/**
	 * 添加副本关卡信息
	 */
	public void addRoundInfoList(){
		
		// Stages are matched by dungeonId. A null customList gives empty arrays and no stage
		// buttons.
		List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
		
		if(Param.getInstance().customList != null){
			
			for(int i = 0 ; i < Param.getInstance().customList.size() ; i++){
				
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = 
						Param.getInstance().customList.get(i);
				
				if(temp.dungeonId == dungoen.dungeonId){
					
					customList.add(temp);
				}
			}
		}
		
		bRoundIconList = new Button[customList.size()];
		
		bRoundNameList = new VerticalTextLabel[customList.size()];
		
		bRoundDesList = new TextLabel[customList.size()];
		
		for(int i = 0 ; i < bRoundIconList.length ; i++){
			
			bRoundIconList[i] = new Button();
			
			bRoundIconList[i].setScale(false);
			
			// Each button stores its index as data, which the listener parses back to find its
			// stage.
			bRoundIconList[i].setData("" + i);
			
			addComponentUI(bRoundIconList[i]);
			
			bRoundIconList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					
					int idx = Integer.parseInt(strData);
					
					// The list is rebuilt from Param at click time, so the index selects from the
					// current stage list; an index past its end does nothing.
					List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
					
					for(int i = 0 ; i < Param.getInstance().customList.size() ; i++){
						
						NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = 
								Param.getInstance().customList.get(i);
						
						if(temp.dungeonId == dungoen.dungeonId){
							
							customList.add(temp);
						}
					}
					
					if(idx >= 0 && idx < customList.size()){
						
						NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = 
								customList.get(idx);
						
						if(temp != null){
							
							// The window closes before the stage request is sent, and the loading
							// flag covers the server's reply.
							close();
							
							NetDungeon.getInstance().sendReplyPacket_dungeon_courselist(temp.dungeonId, temp.customId, (byte) 0);
							
							ManageWindow.getManageWindow().setNetLoad(true);
			    		}
					}
				}
			});

			// The name and description labels start with no text at -1 positions; updateRoundInfo
			// places them beside their button.
			bRoundNameList[i] = new VerticalTextLabel(null, -1, -1, -1, 24);
			
			addComponentUI(bRoundNameList[i]);
			
			bRoundDesList[i] = new TextLabel(null, -1, -1, 460, 80, 0xffffff00, 24, 0x00000011);
			
			addComponentUI(bRoundDesList[i]);
		}
	}
	
	/**
	 * 更新副本信息
	 */
	public void updateDungeonInfo(){
		
		// Looks up a fresher copy of this dungeon by id. If none is found, the current object is
		// kept.
		for(int i = 0 ; i < ActiveRoundWindow.dungeonList.size() ; i++){
			
			NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO temp = ActiveRoundWindow.dungeonList.get(i);
			
			if(temp != null && temp.dungeonId == dungoen.dungeonId){
				
				dungoen = temp;
				break;
			}
		}
		
		if(cdRefreshTimerItem != null){
			
			cdRefreshTimerItem.setCdTime(Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId));
		}
		
		if(cdOpenAndCloseTimerItem != null){
			
			cdOpenAndCloseTimerItem.setCdTime(Param.getInstance().activeOpenTime.get(dungoen.dungeonId));
		}
		
		// beginTimeType 1 labels the open countdown as counting to the start; any other value
		// labels it as counting to the end.
		if(dungoen.beginTimeType == 1){
			
			tlRefreshTimePompt.setLabelText("开始倒计时:");
		}else{
			
			tlRefreshTimePompt.setLabelText("结束倒计时:");
		}
		
		
		if (tlCountPompt != null) {
			tlCountPompt.setLabelText("每日免费征讨次数:" + dungoen.count);
		}

		if (tlCdPompt != null) {
			
			tlCdPompt.setLabelText("本次征讨CD:");
		}
		
		// The CD label and clear button are hidden when there is no refresh timer or it has run out.
		if(Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId) == null ||
				Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId).getSurplusMillis() <= 0){
			
			tlCdPompt.setVisiable(false);
			bRemoveCD.setFocus(false);
		}else{
			
			tlCdPompt.setVisiable(true);
			bRemoveCD.setFocus(true);
		}
	}
	
	/**
	 * 更新副本关卡信息
	 */
	public void updateRoundInfo(){
		
		// Same dungeonId filter as addRoundInfoList, rebuilt so the shown stages follow the
		// current customList.
		List<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST> customList = new ArrayList<NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST>();
		
		if(Param.getInstance().customList != null){
			
			for(int i = 0 ; i < Param.getInstance().customList.size() ; i++){
				
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = 
						Param.getInstance().customList.get(i);
				
				if(temp.dungeonId == dungoen.dungeonId){
					
					customList.add(temp);
				}
			}
		}
		// The array length was fixed when addRoundInfoList ran. Stages beyond it are never shown,
		// and slots beyond the current list are hidden and lose focus.
		for(int i = 0 ; i < bRoundIconList.length ; i++){
			
			if(customList != null && i < customList.size()){
				
				bRoundIconList[i].setFocus(true);
				
				bRoundNameList[i].setVisiable(true);
				
				bRoundDesList[i].setVisiable(true);
				
				NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = 
					customList.get(i);
				
				if(temp != null){
					
					// The icon bitmap is loaded from the stage's png name in the ui_menu pool on
					// every refresh.
					Bitmap customPng = ResourcesPool.CreatBitmap(
							2, temp.customPng, "ui_menu");
					
					bRoundIconList[i].setButtonBack(customPng);
					
					bRoundIconList[i].setLocation(new Vec2(temp.pointX,temp.pointY));
					
					bRoundNameList[i].setLabelText(temp.customName);
					
					// Labels sit at fixed offsets from the stage point: a stage at (200, 300) puts
					// its name at (228, 325) and its description at (270, 407).
					bRoundNameList[i].setLocationXY(temp.pointX + 28 , temp.pointY + 25);
					
					bRoundDesList[i].setLabelText(temp.customDesc);
					
					bRoundDesList[i].setLocationXY(temp.pointX + 70 , temp.pointY + 107);
				}
			}else{
				
				bRoundIconList[i].setFocus(false);
				
				bRoundNameList[i].setVisiable(false);
				
				bRoundDesList[i].setVisiable(false);
			}
		}
	}
	
	private void closeButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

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
	@Override
	public void ready() {

		// Marks the window to be shown on the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void update() {
		// super.update runs first, so the components tick before the countdown check.
		super.update();
		
		// 开始倒计时结束后切换为结束倒计时
		if(dungoen.beginTimeType == 1 &&
				Param.getInstance().activeOpenTime.get(dungoen.dungeonId) != null &&
				Param.getInstance().activeOpenTime.get(dungoen.dungeonId).getSurplusMillis() <= 0){
			
			// Setting type 2 changes the label text and also stops this branch from running again,
			// since the branch requires type 1.
			dungoen.beginTimeType = 2;
			
			updateDungeonInfo();
		}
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
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float corX, float corY) {
		// Touch handlers forward to ParentWindow and always return true, so touches stop at this
		// window.
		super.onTouchEventDown(event, corX, corY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float corX, float corY) {
		super.onTouchEventMove(event, corX, corY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float corX,
			float corY) {
		super.onTouchEventPointerDown(event, corX, corY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float corX, float corY) {
		super.onTouchEventUp(event, corX, corY);
		return true;
	}

	public void setListener() {
		
	}
}
