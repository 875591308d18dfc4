/*
 * Builds and runs the camp war screen from static fields and the lists held by the Param
 * singleton, which are filled outside this class. The constructor lays out a combat-log list with
 * two tabs, two player lists and several stat labels, then fills them through updateMyFightData,
 * updateDataList and the top-player methods. These update methods are public and can be called
 * again to refresh the screen. Buttons send NetCombat requests or open child windows. paint polls
 * the countdown, and timeType decides both the countdown prompt and whether closing asks for
 * confirmation.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵营战界面
 */

public class CampWarWindow extends ParentWindow
{
	public static int shengwang = 0;  //声望
	public static int jungong = 0;     //军功
	public static int WinCount = 0;     //连胜场数
	public static int iInspireState = 0;
	public static int lostCount = 0;
	/**
	 * Value 1 selects the "start countdown" prompt and lets close remove the window at once; paint
	 * moves it from 1 to 2 when the countdown runs out.
	 */
	public static int timeType;

	/**
	 * Shown as the win totals in the two side labels, point1 on the left and point2 on the right.
	 */
	public static int point1;
	public static int point2;
	
	/**
	 * Zero lets the inspire button open the inspire window; any other value shows the "cannot
	 * inspire again" dialog instead.
	 */
	public static int guwu;
	public static String guwuDesc;
	public static int guwuFood;
	public static int guwuGold;
	
	public static int   topWinCount = 0;   //最高连胜场数
	public static int  currentWinCount = 0; //当前连胜次数
		
	private ChatMessageItem guiFightResultList = null;  // 战斗结果消息窗口
	private ChatMessageItem guiKingList = null;
	private ChatMessageItem guiAmbitiousList = null;
	
	/**
	 * Static and shared, so it is read both when the timer item is built and again in
	 * updateDataList, which lets a replaced timer reach an open window.
	 */
	public  static CountdownTimer cdTime; //倒计时
	private ConutdownTimeItem cdFightTimer;
	
	
	private TextLabel tlRefreshTimePompt;
	private TextLabel tlInspireDes;
	private TextLabel tlTotleFightWin;
	private TextLabel tlCurTopFightWin;
	private TextLabel tlCurFightWin;
	private TextLabel tlCurFightLost; 
	private TextLabel tlJunGong;
	private TextLabel tlShengwang;
	private TextLabel tlKillCount1; 
	private TextLabel tlKillCount2; 
	
	

	private Button[] titleButton = new Button[2];//集合按钮选项卡按钮集

	private Bitmap[] itemTypeList = new Bitmap[2];//集合按钮选中图片
	private Bitmap[] unItemTypeList = new Bitmap[2];//集合按钮不选中图片
	/**
	 * Index of the selected log tab, with 0 meaning all logs; it is kept so that updateDataList
	 * and showWindow restore the same tab.
	 */
	private int iFightResultType;

	private TextLabel[] tlTopKillPlayer = new TextLabel[3];  //连胜最多玩家
	
	public CampWarWindow(int idWindow)
	{

		super(idWindow);
		this.bFullScreen = false;
		addComponentUI(new BackGround("campwarbg", AnimationConfig.CAMP_WAR_BG_PNG, 0, 0));
		if(guiFightResultList == null)
		{
			guiFightResultList = new ChatMessageItem();
			RectF rect = new RectF(300, 310,975, 500);
			guiFightResultList.setLocationXY(rect);
			guiFightResultList.setEyeRect(rect);
			guiFightResultList.setmMode(1);
			guiFightResultList.setAutoScroll(true);
			guiFightResultList.setFocus(true);
			addComponentUI(guiFightResultList);
		}
		if(guiKingList == null)
		{
			guiKingList = new ChatMessageItem();
			RectF rect = new RectF(43, 245,295, 635);
			guiKingList.setLocationXY(rect);
			guiKingList.setEyeRect(rect);
			guiKingList.setmMode(1);
			guiKingList.setAutoScroll(false);
			guiKingList.setFocus(true);
			guiKingList.setColor(DrawBase.listColors[19]);
			// This later call overrides the false set above, so auto-scroll ends up enabled for
			// this list.
			guiKingList.setAutoScroll(true);
			addComponentUI(guiKingList);
		}
		
		if(guiAmbitiousList == null)
		{
			guiAmbitiousList = new ChatMessageItem();
			RectF rect = new RectF(1035, 245,1290, 635);
			guiAmbitiousList.setLocationXY(rect);
			guiAmbitiousList.setEyeRect(rect);
			guiAmbitiousList.setmMode(1);
			guiAmbitiousList.setAutoScroll(false);
			guiAmbitiousList.setFocus(true);
			guiAmbitiousList.setAutoScroll(true);
			guiAmbitiousList.setColor(DrawBase.listColors[14]);
			addComponentUI(guiAmbitiousList);
		}
		
		// The tab bitmaps must be loaded first, because addMallTabList ends with setTabByIndex(0),
		// which assigns these bitmaps as button backgrounds.
		loadItemTypeName();
		addMallTabList();
       
		tlRefreshTimePompt = new TextLabel(null, 470, 85, 395, 80, -1, 24, 5);
		addComponentUI(tlRefreshTimePompt);
		
		tlInspireDes = new TextLabel(null, 850, 610, 395, 80, -1, 24, 17);
		addComponentUI(tlInspireDes);
		
		cdFightTimer = new ConutdownTimeItem(cdTime, 670, 115);
		addComponentUI(cdFightTimer);
		
		tlTotleFightWin = new TextLabel(null, 420, 519, 395, 80, -1, 24, 5);
		addComponentUI(tlTotleFightWin);
		
		tlCurTopFightWin = new TextLabel(null, 420, 559, 395, 80, -1, 24, 5);
		addComponentUI(tlCurTopFightWin); 
		
		tlCurFightWin = new TextLabel(null, 570, 519, 395, 80, -1, 24, 5);
		addComponentUI(tlCurFightWin); 
		
		tlCurFightLost = new TextLabel(null, 570, 559, 395, 80, -1, 24, 5);
		addComponentUI(tlCurFightLost); 
		
		tlJunGong = new TextLabel(null, 420, 604, 292, 40, -1, 24, 5);
		addComponentUI(tlJunGong); 
		
		tlShengwang = new TextLabel(null, 550,604, 292, 40, -1, 24, 5);
		addComponentUI(tlShengwang); 
		
		tlKillCount1 = new TextLabel(null, 130, 140, 295, 40, -1, 24, 17);
		addComponentUI(tlKillCount1); 
		
		tlKillCount2 = new TextLabel(null, 1130, 140, 295, 40, -1, 24, 17);
		addComponentUI(tlKillCount2); 
		
		// These fill calls come after every label is created, because each label is only written
		// when its field is non-null.
		updateMyFightData();
		updateDataList();
		
		// Slots are created before updateTopPlayerList writes into them; swapping the two calls
		// would dereference null labels.
		addTopPlayerList();
		updateTopPlayerList();

		campWarRewardButton(775, 660);
		formationButton(940, 660);
		backCityButton(1105, 660);
		inspireButton(712, 525);
		enterWarButton(860, 525);
		
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}

	public void addTopPlayerList()
	{
		int iX = 460;
		int iY = 172;
		int iW = 210;
		
		for (int i = 0; i < tlTopKillPlayer.length; i++)
		{
			// Slots sit 210 pixels apart starting at x 460, so the three labels land at 460, 670
			// and 880 on the same row.
			tlTopKillPlayer[i] = new TextLabel(null, i * iW + iX, iY, 395, 80, -1, 24, 17);
			addComponentUI(tlTopKillPlayer[i]);
		}
	
	}

	public void updateTopPlayerList()
	{
		for (int i = 0; i < tlTopKillPlayer.length; i++)
		{
			// Slots past the end of the ranking list, or all slots when the list is null, keep
			// whatever text they already had.
			if (CampWarRankingWindow.rankingList != null && i < CampWarRankingWindow.rankingList.size())
			{
				NetCombat.UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING t = CampWarRankingWindow.rankingList.get(i);
				tlTopKillPlayer[i].setLabelText(t.name + "\n连胜  " + t.wincount + " 场");

			}
		}

	}

	/**
	 * 加载标签
	 */
	public void addMallTabList()
	{

		for (int i = 0; i < titleButton.length; i++)
		{
			titleButton[i] = new Button();
			// Each tab carries its own index as text ("0" or "1"), which the click handler parses
			// back to know which tab was pressed.
			titleButton[i].setData("" + i);
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener()
			{

				@Override
				public void buttonOnClickAction(int buttonID, String strData)
				{
					// The selection is stored before the list is rebuilt so later refreshes keep
					// showing the same filter.
					iFightResultType = Integer.parseInt(strData);
					setFightResultList(iFightResultType);
					setTabByIndex(iFightResultType);
				}
			});

		}
		setTabByIndex(0);

	}

	/**
	 * 设置标签页
	 */

	public void setTitleByIndex(int idx)
	{
		setTabByIndex(idx);
	}

	/**
	 * 给标签页指定位置设置坐标，和选中样式。
	 */
	public void setTabByIndex(int idx)
	{
		// Tabs start at x 297 and step 140, giving 297 and 437; the selected tab sits at y 238, 10
		// pixels above the others at 248.
		int iX = 297;
		int iY = 248;
		int iW = 140;
		if (titleButton != null)
		{
			for (int i = 0; i < titleButton.length; i++)
			{
				if (i == idx)
				{
					// Relies on loadItemTypeName having run; after hideWindow the bitmaps are null
					// until showWindow loads them again.
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 238));
				}
				else
				{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
				}
				iX += iW;
			}
		}

	}

	/**
	 * 加载按钮样式 
	 */
	private void loadItemTypeName()
	{
		if (unItemTypeList != null)
		{
			for (int i = 0; i < unItemTypeList.length; i++)
			{
				// Only empty slots are loaded, so repeated calls from the constructor and
				// showWindow do not load the same image twice.
				if (unItemTypeList[i] == null)
				{
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2,
							"uncampwarmessagetitle" + (i + 1), "ui_menu");
				}
			}
		}
		if (itemTypeList != null)
		{
			for (int i = 0; i < itemTypeList.length; i++)
			{
				if (itemTypeList[i] == null)
				{
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2,
							"campwarmessagetitle" + (i + 1), "ui_menu");
				}
			}
		}
	}

	/**
	 * 释放按钮样式 
	 */
	private void releaseItemTypeName()
	{
		if (unItemTypeList != null)
		{
			for (int i = 0; i < unItemTypeList.length; i++)
			{
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled())
				{
					// Each recycled entry is set to null so that loadItemTypeName treats it as
					// empty and creates it again on the next show.
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if (itemTypeList != null)
		{
			for (int i = 0; i < itemTypeList.length; i++)
			{
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled())
				{
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}

	}

	public void updateDataList()
	{
		// Rebuilds the log for the remembered tab rather than resetting it to tab 0.
		setFightResultList(iFightResultType);
		
		setPlayerList();
		
		// Value 1 means the war has not started yet, so the prompt counts down to the start; any
		// other value counts down to the end.
		if (timeType == 1)
		{
			tlRefreshTimePompt.setLabelText("开始倒计时:");
		}
		else
		{
			tlRefreshTimePompt.setLabelText("结束倒计时:");
		}
		 
		if (tlInspireDes != null)
		{
			tlInspireDes.setLabelText(guwuDesc);
		}
		
		if (cdFightTimer != null)
		{
			// Hands the timer item the current static timer, which may have been replaced since
			// the window was built.
			cdFightTimer.setCdTime(cdTime);
		}
		
		if(tlKillCount1 != null)
		{
			tlKillCount1.setLabelText("胜场:" + point1);
		}
		
		if(tlKillCount2 != null)
		{
			tlKillCount2.setLabelText("胜场:" + point2);
		} 

	}

	/**
	 * 设置战斗结果列表
	 * @param iType 所选标签 
	 */
	public void setFightResultList(int iType)
	{
		List<NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST> fightList = getFightResultByType(iType);

		// One menu item per log entry, whose describe text is the raw log string; the whole array
		// replaces what the list showed before.
		ItemsMenu[] systemMailItemList = new ItemsMenu[fightList.size()];

		for (int i = 0; i < systemMailItemList.length; i++)
		{
			systemMailItemList[i] = new ItemsMenu();
			NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST cMessage = fightList.get(i);
			systemMailItemList[i].describe = cMessage.log;
		}
		guiFightResultList.setItemsMenuArray(systemMailItemList);

	}

	/**
	 * 获取战斗结果列表
	 * @param iType 所选标签 
	 */
	public List<NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST> getFightResultByType(int iType)
	{
		List<NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST> fightList;

		// 标签0显示全部日志，其他标签按 isSelf 筛选
		if (iType == 0)
		{
			// Tab 0 uses the shared log list itself rather than a filtered copy.
			fightList = Param.getInstance().logList;
		}
		else
		{
			fightList = new ArrayList<NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST>();

			for (int i = 0; i < Param.getInstance().logList.size(); i++)
			{
				NetCombat.UST_LOGLIST_COMBAT_QUNXIONG_PLAYERLIST cMessage = Param.getInstance().logList.get(i);
				if (cMessage != null)
				{
					// The tab index is compared directly with isSelf, so tab 1 keeps only entries
					// whose isSelf is 1.
					if (cMessage.isSelf == iType)
					{
						fightList.add(cMessage);
					}
				}
			}
		}

		return fightList;
	}
	
	
	 
	public void setPlayerList()
	{
		
		// Type 1 players fill the left list (guiKingList) and type 2 players fill the right list
		// (guiAmbitiousList).
		List<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> playerLiset = getPlayerByType(1);
		// getPlayerByType always returns a new list, so this check always passes, and an empty
		// list clears the display.
		if (playerLiset != null)
		{
			ItemsMenu[] systemMailItemList = new ItemsMenu[playerLiset.size()];
					
		    for (int i = 0; i <  playerLiset.size(); i++)
		    {
		    	 NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST socialObj = playerLiset.get(i);
		    	 // A null entry still gets an empty menu item, so item positions stay aligned with
		    	 // the source list.
		    	 systemMailItemList[i] = new ItemsMenu();
		    	 if (socialObj != null)
		    	 {
		    		 StringBuffer sb = new StringBuffer();
		    		 sb.append(socialObj.playerName);
		    		 sb.append("   ");
		    		 // Produces text such as "name   30级", with three spaces between the name and
		    		 // the level.
		    		 sb.append(socialObj.playerLevel + "级");
		    		 systemMailItemList[i].describe=sb.toString();
		    		 
		    	 }
		    
		    }
		    guiKingList.setItemsMenuArray(systemMailItemList);
		}
		 
	    List<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> playerLiset2 = getPlayerByType(2);
		if (playerLiset2 != null)
		{
			ItemsMenu[] systemMailItemList = new ItemsMenu[playerLiset2.size()];
					
		    for (int i = 0; i <  playerLiset2.size(); i++)
		    {
		    	 NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST socialObj = playerLiset2.get(i);
		    	 systemMailItemList[i] = new ItemsMenu();
		    	 if (socialObj != null)
		    	 {
		    		 StringBuffer sb = new StringBuffer();
		    		 sb.append(socialObj.playerName);
		    		 sb.append("   ");
		    		 sb.append(socialObj.playerLevel + "级");
		    		 systemMailItemList[i].describe=sb.toString();
		    		 
		    	 }
		    	 
		    }
		    guiAmbitiousList.setItemsMenuArray(systemMailItemList);
		}
		 
	}
	
	
	/**
	 * 按类型获取玩家列表
	 */
	public List<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> getPlayerByType(int iType)
	{
		List<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST> playerList =new ArrayList<NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST>();

		
		// Entries that are null or whose Type differs are skipped; the result is a new list, so
		// callers cannot change Param's list through it.
		for (int i = 0; i < Param.getInstance().plyaerList.size(); i++)
		{
			NetCombat.UST_PLYAERLIST_COMBAT_QUNXIONG_PLAYERLIST cMessage = Param.getInstance().plyaerList.get(i);
			if (cMessage != null)
			{
				if (cMessage.Type == iType)
				{
					playerList.add(cMessage);
				}
			}
		}

		return playerList;
	}

	public void updateMyFightData()
	{
   	    
		// One buffer is reused and emptied before each label, so no text carries over from one
		// label to the next.
		StringBuffer sb = new StringBuffer();
		if (tlTotleFightWin != null)
		{
			// With currentWinCount at 3, this label reads "3场".
			sb.append(currentWinCount);
			sb.append("场");
			tlTotleFightWin.setLabelText(sb.toString());
		}
		sb.delete(0, sb.length());
		if (tlCurTopFightWin != null)
		{
			sb.append(topWinCount);
			sb.append("场");
			tlCurTopFightWin.setLabelText(sb.toString());
		}
		sb.delete(0, sb.length());
		if (tlCurFightWin != null)
		{
			sb.append(WinCount);
			sb.append("场");
			tlCurFightWin.setLabelText(sb.toString());
		}
		sb.delete(0, sb.length());
		if (tlCurFightLost != null)
		{
			sb.append(lostCount);
			sb.append("场");
			tlCurFightLost.setLabelText(sb.toString());
		}
		sb.delete(0, sb.length());
		if (tlJunGong != null)
		{
			sb.append("声望：~&15&");
			sb.append(shengwang);
			tlJunGong.setLabelText(sb.toString());
		}
		sb.delete(0, sb.length());
		if (tlShengwang != null)
		{
			sb.append("军功：~&15&");
			sb.append(jungong);
			tlShengwang.setLabelText(sb.toString());
		}
		
		// Repeats updates made in updateDataList, so either method alone keeps the side win counts
		// and inspire text current.
		if(tlKillCount1 != null)
		{
			tlKillCount1.setLabelText("胜场:" + point1);
		}
		
		if(tlKillCount2 != null)
		{
			tlKillCount2.setLabelText("胜场:" + point2);
		} 
		
		if (tlInspireDes != null)
		{
			tlInspireDes.setLabelText(guwuDesc);
		}
		
	}
	
	private void enterWarButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("campwarattack1");
		b.setButtonPressedEffect("campwarattack2");
		
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Sends the apply request with argument 0 and switches the window manager into its
				// network-loading state.
				NetCombat.getInstance().sendReplyPacket_combat_qunxiong_apply((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	
	private void inspireButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("campwarinspire1");
		b.setButtonPressedEffect("campwarinspire2");

		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				if(guwu == 0)
				{
					// Passes the inspire cost and description from the static fields; the window
					// is registered first and then made the current frame.
					WorldBossInspireWindow window = new WorldBossInspireWindow(172,guwuGold,guwuFood,guwuDesc,1);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
					
				}
				else
				{
					  PopDialog.showDialog("不能再次鼓舞!");
				}
				
			}
		});
	}

	private void campWarRewardButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("campwarreward1");
		b.setButtonPressedEffect("campwarreward2");
		
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				NetCombat.getInstance().sendReplyPacket_combat_zhenyingzhanrewiteminfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void formationButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("reswarformation1");
		b.setButtonPressedEffect("reswarformation2");
		
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Each press builds a new formation window, registers it, and makes it the current
				// frame.
				FormationWindow fWindow = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow);
			}
		});
	}
	
	
	private void backCityButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("reswarbackcity1");
		b.setButtonPressedEffect("reswarbackcity2");
		
		b.setLocation(new Vec2(iX, iY));

		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{  
				// Goes through close, so leaving by this button gets the same confirmation as any
				// other close.
				CampWarWindow.this.close();
			}
		});
	}

	public void setListener()
	{
	}
 
	@Override
	public void close()
	{
		// Before the war starts (timeType 1) the window closes at once; otherwise the player must
		// confirm, and the exit request is sent before the window is removed.
		if (timeType == 1)
		{
			Windows.getInstance().removeWindows(windowID);
		}
		else
		{
			PopDialog.showDialog("您要退出百朝大战吗?").addOnClickListener(new ButtonListener()
			{

				@Override
				public void buttonOnClickAction(int buttonID, String strData)
				{
					NetCombat.getInstance().sendReplyPacket_combat_zhenyingzhanexit((byte) 0);
					// Uses the outer instance's windowID because this code runs inside the
					// dialog's listener.
					Windows.getInstance().removeWindows(CampWarWindow.this.windowID);
				}
			});
		}
	}

	@Override
	public int getResourceCount()
	{
		// Reports no resources to load; the tab bitmaps are managed by showWindow and hideWindow
		// instead.
		return 0;
	}

	@Override
	public void hideWindow()
	{
		// Frees the tab bitmaps while the window is hidden; showWindow must reload them before the
		// tabs are styled again.
		releaseItemTypeName();
	}

	@Override
	public boolean loadResource(int paramInt)
	{
		return false;
	}

	@Override
	public void onClick()
	{

	}

	@Override
	public boolean paint(Canvas canvas)
	{
		// Runs every frame and draws nothing itself; it only checks whether the start countdown
		// has finished.
		if (timeType == 1)
		{
			if (cdFightTimer != null)
			{
				if (cdFightTimer.getCdTime().getSurplusMillis() <= 0)
				{
					// Setting timeType to 2 before sending means the player-list request goes out
					// only once, not on every later frame.
					timeType = 2;
					NetCombat.getInstance().sendReplyPacket_combat_qunxiong_playerlist((byte) 0);
				}
			}
		}
		return false;
	}

	@Override
	public void ready()
	{

	}

	@Override
	public void showWindow()
	{
		super.showWindow();
		// Bitmaps are reloaded before the tab styling is reapplied, because hideWindow recycled
		// and cleared them.
		loadItemTypeName();
		setTabByIndex(iFightResultType);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY)
	{
		
		super.onTouchEventDown(event, mouseX, mouseY);
		// Reports every touch-down as handled after the parent processes it, so this window
		// consumes the event.
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		// Move events are likewise reported as handled after delegating.
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY)
	{
		
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		// Extra-pointer touches are reported as handled after delegating.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		
		super.onTouchEventUp(event, mouseX, mouseY);
		// Touch-up is reported as handled after the parent has dispatched it to the components.
		return true;
	}

}
