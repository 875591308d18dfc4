/*
 * Shows the entries of the shared static dungeonList as a paged grid of four slots, two columns by
 * two rows, with previous and next page buttons, a page label and a close button. The constructor
 * builds every widget once, then updateCommonTask works out the page count and fills or hides each
 * slot for the current page iPage. The page buttons change iPage and run updateCommonTask again.
 * Clicking a slot finds its entry at iPage*4 plus the slot index, and the entry's state decides
 * whether window 193 opens or a system message is queued.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class ActiveRoundWindow extends ParentWindow {
	//副本列表
	public static List<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO> dungeonList = new ArrayList<NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO>();
	//每页副本框
	private Button[] roundBgList = new Button[4];
	//每页副本项的icon
	private Button[] roundIconList = new Button[4];
	private TextLabel[] roundDesTitleList = new TextLabel[4];
	private TextLabel[] roundOpenTitleList = new TextLabel[4];
	private TextLabel[] roundRewardTitleList = new TextLabel[4];
	//每页副本打开时间
	private TextLabel[] roundOpenTime = new TextLabel[4];
	private TextLabel[] roundDesList = new TextLabel[4];
	private TextLabel[] roundReward = new TextLabel[4];
	private TextLabel[] roundCount = new TextLabel[4];
	private TextLabel[] roundCountDes = new TextLabel[4];
	//页码背景
	private Button bPageBg;
	//下一页按钮
	private Button bDownNextPage;
	//前一页按钮
	private Button bUpNextPage;
	//当前页
	private int iPage = 0;
	//最大页
	private int iMaxPage = 0;
	//页码文本
	private TextLabel tlPage;
	/**
	 * Order matters: addCommonTask must create the slot widgets before updateCommonTask touches
	 * them, and updateCommonTask sets iMaxPage before tlPage is built from it.
	 */
	public ActiveRoundWindow(int idWindow) {
		super(idWindow);
		this.bFullScreen = false;
		this.addComponentUI(new BackGround("activeroundbg", AnimationConfig.ACTIVE_ROUND_BG_PNG, 0, 0));
		addCommonTask();
		updateCommonTask();
		upNextPageTitle(510, 632);
		pageBgButton(612, 635);
		downuNxtPageTitle(700, 632);
		// Reads as current page over total, e.g. "1/3" for nine entries; with an empty list
		// iMaxPage stays 0 and the label reads "1/0".
		tlPage = new TextLabel(""+(iPage + 1 ) + "/" + iMaxPage, 643, 635, 295, 40, -1, 24,17);
		this.addComponentUI(tlPage);
		closeButton(1105, 10);
		setListener();
	}
	public void addCommonTask()
	{
		int iX = 140;
		int iY = 147;
		int iW = 510;
		int iH = 243;
		for(int i = 0; i < roundBgList.length; i++)
		{
			roundBgList[i] = new Button();
			roundBgList[i].setScale(false);
			// Slot i sits at x = (i%2)*510+140, y = (i/2)*243+147; e.g. slot 3 lands at (650,
			// 390).
			roundBgList[i].setLocation(new Vec2((i % 2) * iW+ iX, (i/2) * iH + iY));
			roundBgList[i].setButtonBack("activeround1");
			roundBgList[i].setButtonPressedEffect("activeround2");
			// The slot index travels as the button's data string and is parsed back in the click
			// handler.
			roundBgList[i].setData(""+i);
			this.addComponentUI(roundBgList[i]);
			
			roundBgList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Global index is page times four plus slot, e.g. page 1, slot 2 gives 6; it
					// must be below dungeonList.size() or get throws.
					NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen = dungeonList.get(iPage*4 + idx);
					if(dungoen != null)
					{
						// Only state 1 opens the detail window, state 2 reports the lord level is
						// too low, and any other state reports the opening time has not come.
						if(dungoen.state == 1)//活动开启，等级满级
						{
							// Skips everything if window 193 already exists, so repeated clicks
							// cannot stack copies.
							if(!Windows.getInstance().isContains(193))
							{
								// This window removes itself from Windows before the detail window
								// is added and made the current frame.
								close();
								ActiveRoundListWindow rWindow = new ActiveRoundListWindow(193, dungoen);
								Windows.getInstance().addWindows(rWindow);
								ManageWindow.getManageWindow().setCurrentFrame(rWindow);
							}
						}
						else if(dungoen.state == 2)
						{
							ChatMessage cMessage = new ChatMessage();
							cMessage.setChatMessageContent("君主等级不足");
							cMessage.setMoveDirect(1);
							ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);	
						}
						else
						{
							ChatMessage cMessage = new ChatMessage();
							cMessage.setChatMessageContent("活动开启时间未到");
							cMessage.setMoveDirect(1);
							ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);	
						}
					}
				}
			});
			
			// Shares the frame's origin; its image is set per entry in updateCommonTask.
			roundIconList[i] = new Button();
			roundIconList[i].setScale(false);
			roundIconList[i].setLocation(new Vec2((i % 2) * iW+ iX , (i/2) * iH + iY));
			this.addComponentUI(roundIconList[i]);
			
			// Title labels sit 160 px right of the slot origin, with rows at +20, +90 and +120;
			// the value labels line up 255 px right on the same rows.
			roundDesTitleList[i] = new TextLabel("玩法简介:", (i % 2) * iW + iX  +  160, (i/2) * iH + iY + 20, 365, 180, -1, 20,5);
			this.addComponentUI(roundDesTitleList[i]);
			
			roundOpenTitleList[i] = new TextLabel("开放时间:", (i % 2) * iW + iX  +  160, (i/2) * iH + iY + 90, 365, 180, -1, 20,5);
			this.addComponentUI(roundOpenTitleList[i]);
			
			roundRewardTitleList[i] = new TextLabel("活动奖励:", (i % 2) * iW + iX  +  160, (i/2) * iH + iY + 120, 365, 180, -1, 20,5);
			this.addComponentUI(roundRewardTitleList[i]);
			//玩法简介
			roundDesList[i] = new TextLabel(null, (i % 2) * iW + iX  +  255, (i/2) * iH + iY + 20, 205, 180, -1, 20,5);
			this.addComponentUI(roundDesList[i]);
			//开放时间
			roundOpenTime[i] = new TextLabel(null, (i % 2) * iW + iX  +  255, (i/2) * iH + iY + 90, 205, 180, -1, 20,5);
			this.addComponentUI(roundOpenTime[i]);
			//活动奖励
			roundReward[i] = new TextLabel(null, (i % 2) * iW + iX  +  255, (i/2) * iH + iY + 120, 205, 180, -1, 20,5);
			this.addComponentUI(roundReward[i]);
			//活动次数
			roundCount[i] = new TextLabel(null, (i % 2) * iW + iX  +  300, (i/2) * iH + iY + 160, 205, 180, -1, 20,17);
			this.addComponentUI(roundCount[i]);
			roundCountDes[i] = new TextLabel("(战斗失败不扣免费次数)", (i % 2) * iW + iX  +  300, (i/2) * iH + iY + 185, 305, 180, -1, 20,17);
			this.addComponentUI(roundCountDes[i]);
			
		}
	}
	
	public void updateCommonTask()
	{
		if(dungeonList != null)
		{
			// Ceiling division: 9 entries give 9/4 = 2 plus one for the remainder, so 3 pages; 8
			// entries give exactly 2.
			iMaxPage = (dungeonList.size()/4);
			if(dungeonList.size() % 4 > 0)
			{
				iMaxPage++;
			}
		}
		
		for(int i = 0; i < roundBgList.length; i++)
		{
			// A slot is shown only when its global index exists; e.g. 9 entries on iPage 2 show
			// slot 0 (index 8) and hide slots 1 to 3.
			if(dungeonList != null && (iPage*4+i) < dungeonList.size())
			{
				roundBgList[i].setFocus(true);
				roundIconList[i].setFocus(true);
				roundDesTitleList[i].setVisiable(true);
				roundOpenTitleList[i].setVisiable(true);
				roundRewardTitleList[i].setVisiable(true);
				roundOpenTime[i].setVisiable(true);
				roundDesList[i].setVisiable(true);
				roundReward[i].setVisiable(true);
				roundCount[i].setVisiable(true);
				roundCountDes[i].setVisiable(true);
				NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen = dungeonList.get((iPage*4+i));
				if(dungoen != null)
				{
					// The icon resource name is the decimal text of dungeonIcon.
					roundIconList[i].setButtonBack(""+dungoen.dungeonIcon);
					roundDesList[i].setLabelText(dungoen.desc1);
					roundOpenTime[i].setLabelText(dungoen.desc2);
					roundReward[i].setLabelText(dungoen.desc3);
					roundCount[i].setLabelText("每日免费参与次数:" + dungoen.count);
				}
				
			}
			else
			{
				roundBgList[i].setFocus(false);
				roundIconList[i].setFocus(false);
				roundDesTitleList[i].setVisiable(false);
				roundOpenTitleList[i].setVisiable(false);
				roundRewardTitleList[i].setVisiable(false);
				roundOpenTime[i].setVisiable(false);
				roundDesList[i].setVisiable(false);
				roundReward[i].setVisiable(false);
				roundCount[i].setVisiable(false);
				roundCountDes[i].setVisiable(false);
			}
		}
	}
	
	/**
	 * Recomputes iMaxPage like updateCommonTask but rewrites only the count text, leaving
	 * visibility, other labels and tlPage unchanged.
	 */
	public void updateFightCount()
	{
		if(dungeonList != null)
		{
			iMaxPage = (dungeonList.size()/4);
			if(dungeonList.size() % 4 > 0)
			{
				iMaxPage++;
			}
		}
		
		for(int i = 0; i < roundBgList.length; i++)
		{
			if(dungeonList != null && (iPage*4+i) < dungeonList.size())
			{
				NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen = dungeonList.get((iPage*4+i));
				if(dungoen != null)
				{
					roundCount[i].setLabelText("每日免费参与次数:" + dungoen.count);
				}	
			}			
		}		
	}
	private void pageBgButton(int iX, int iY)
	{
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bPageBg);
	}
	public void downuNxtPageTitle(int iX, int iY)
	{
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Works out the page total from the list size itself instead of reading iMaxPage,
				// with the same ceiling rule.
				int iTotlePage = dungeonList.size()/4;
				if(dungeonList.size() % 4 > 0)
				{
					iTotlePage++;
				}
				// Advances only while a later page exists, so with 3 pages iPage stops at 2.
				if(dungeonList != null && iPage < (iTotlePage-1))
				{
					iPage++;
					updateCommonTask();
					// Set after updateCommonTask so the total shown uses the freshly computed
					// iMaxPage.
					tlPage.setLabelText(""+(iPage + 1 ) + "/" + iMaxPage);
				}
			}
		});
	}
	public void upNextPageTitle(int iX, int iY)
	{		
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at the first page; there is no wrap-around to the last one.
				if(iPage > 0)
				{
					iPage--;
					updateCommonTask();
					tlPage.setLabelText(""+(iPage + 1 ) + "/" + iMaxPage);
				}
			}
		});
	}
	
	private void closeButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Uses the same close path as a slot click, removing this window by its id.
				close();		
			}
		});
	}
	public  void  setListener(){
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

	/**
	 * Each touch handler passes the event to the parent and then returns true whatever the
	 * parent's result.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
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
		// Marks this window as shown in the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removal goes through the Windows singleton using windowID, the id given to the
		// constructor.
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
