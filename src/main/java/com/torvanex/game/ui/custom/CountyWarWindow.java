/*
 * Builds the full-screen country-war map screen. The constructor first frees the major city map
 * and all other windows. It then lays out the background, five operation buttons, one button and
 * name label per entry of Param's guojialist, the stat labels, a countdown item and helper
 * buttons. Shared war state lives in public static fields, and updateMyConutryWarInfo copies them
 * into the labels. updateCityInfo places the city buttons from guojialist and then calls
 * updateDefPrompt to pin the defence marker to the city whose ID matches cityID. Most clicks send
 * a NetCombat request and set the window manager's net-load flag; the shop and help buttons open
 * local windows instead.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 国战主界面
 */
public class CountyWarWindow extends ParentWindow
{
	// 地图上得城市按钮列表
	private Button[] bCityList;
	// 防守提示按钮
	private Button bDefPrompt;
	// 城市说明列表
	private TextLabel[] tlCityNameList;
	// 右边操作按钮
	private Button[] bOperateList = new Button[5];
	// 本次国战的一些参数
	// 需要防守的国战城市ID
	public static int cityID;
	// 本次积分
	public static int score;
	// 本次所有的积分
	public static int allScore;
	// 体力
	public static int tili;
	// 最大体力
	public static int tiliMax;
	// 移动次数
	public static int moveCount;
	// 国家排名
	public static int guojiaRank;

	// 增加一次移动次数消耗的元宝
	public static int iAddMoveCountGold;
	// 开始国战的倒数时间
	public static CountdownTimer cdFightTime;
	// 刷新界面的时间
	public static String timeDes;
	// 本次玩法的操作说明
	public static String rule;

	private TextLabel tlScoreCount;// 积分显示
	private TextLabel tlActive;// 部队体力
	private TextLabel tlMoveCount;// 移动次数
	private TextLabel tlContryRanking;// 国家排名
	private TextLabel tlRefreshTimePompt;// 刷新时间描述
	private ConutdownTimeItem cdOpenAndCloseTimerItem;// 开始和结束计时器
	public CountyWarWindow(int idWindow)
	{
		super(idWindow);
		// 这里把国家城市关了
		final MajorCityMap mcm = (MajorCityMap) Windows.getInstance()
				.getWindowByID(0);

		// The window with ID 0 is cast to MajorCityMap, and a null result skips the release. The
		// map's memory is freed before every window is released below.
		if (mcm != null)
		{
			mcm.releaseMajorCityMemory();
		}

		// 释放掉所有的界面
		Windows.getInstance().releaseAllWindows();

		addComponentUI(new BackGround("countrywarbg",
				AnimationConfig.COUNTRY_WAR_BG_PNG, 0, 0));// 背景地图

		// 右边操作
		addOperateList();
		// 城市列表
		addCityList();
		// Stat labels stack downward from y 25 in 47-pixel steps, giving rows at 25, 72, 119 and
		// 166.
		int iX = 15;
		int iY = 25;
		int iH = 47;
		// 积分
		tlScoreCount = new TextLabel(null, iX, iY, 395, 80, Color.YELLOW, 24,
				5);
		addComponentUI(tlScoreCount);
		// 体力
		iY = iY + iH;
		tlActive = new TextLabel(null, iX, iY, 395, 80, Color.YELLOW, 24,
				5);
		addComponentUI(tlActive);
		// 移动次数
		iY = iY + 47;
		tlMoveCount = new TextLabel(null, iX, iY, 395, 80, Color.YELLOW, 24,
				5);
		addComponentUI(tlMoveCount);
		// 国家排名
		iY = iY + 47;
		tlContryRanking = new TextLabel(null, iX, iY, 395, 80, Color.YELLOW,
				24, 5);
		addComponentUI(tlContryRanking);
		// 描述
		tlRefreshTimePompt = new TextLabel(timeDes, 540,
				90, 395, 80, Color.YELLOW, 24,
				5);
		// timeDes and cdFightTime are read here when the window is built; later changes reach
		// these items only through updateMyConutryWarInfo.
		addComponentUI(tlRefreshTimePompt);
		// 刷新时间和开始时间
		cdOpenAndCloseTimerItem = new ConutdownTimeItem(cdFightTime, 730, 120);

		cdOpenAndCloseTimerItem.setTextSize(24);

		addComponentUI(cdOpenAndCloseTimerItem);
		// 增加移动次数
		addMoveCountButton(215, 122);
		// 玩法规则
		helpButton(1060, 20);
		// 防守城市
		defPromptButton();
		// defPromptButton must run before this call. updateCityInfo ends in updateDefPrompt, which
		// returns early while bDefPrompt is null, so the marker would not be placed.
		updateCityInfo();
		// 设置自己国家的文本信息
		updateMyConutryWarInfo();
		bFullScreen = true;
		closeButton(1160, 5);

		setListener();
	}

	/**
	 * The button opens a confirmation dialog that shows the iAddMoveCountGold cost as read at
	 * click time. Only the dialog's confirm listener sends the move-count request and sets the
	 * net-load flag.
	 */
	private void addMoveCountButton(int iX, int iY)
	{
		Button b = new Button();
		b.setButtonBack("addresource1");
		b.setButtonPressedEffect("addresource2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				PopDialog
						.showDialog(
								"增加一次行动次数，需要消耗" + iAddMoveCountGold + "元宝，是否继续？")
						.addOnClickListener(new ButtonListener()
						{
							@Override
							public void buttonOnClickAction(int buttonID,
									String strData)
							{
								NetCombat.getInstance()
										.sendReplyPacket_combat_guozhan_bumovenum(
												(byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
			}
		});
	}

	/**************************************************************
	 * 设置城市的文本信息
	 **************************************************************/
	public void updateMyConutryWarInfo()
	{
		// 积分
		if (tlScoreCount != null)
		{
			// Each label is null-checked, and each shows a current over maximum pair where
			// relevant; for example, score 30 and allScore 120 give 本次积分：30/120.
			tlScoreCount.setLabelText("本次积分：" + score + "/" + allScore);
		}
		// 部队体力
		if (tlActive != null)
		{
			tlActive.setLabelText("部队体力：" + tili + "/" + tiliMax);
		}
		// 移动次数
		if (tlMoveCount != null)
		{
			tlMoveCount.setLabelText("移动次数：" + moveCount);
		}
		// 国家名次
		if (tlContryRanking != null)
		{
			// Ranks above 100 are shown as "100+", so 101 and 250 read the same; ranks of 100 and
			// below are shown as the number.
			if (guojiaRank > 100)
			{
				tlContryRanking.setLabelText("今日国家排名：100+");
			}
			else
			{
				tlContryRanking.setLabelText("今日国家排名：" + guojiaRank);
			}
		}
		if (tlRefreshTimePompt != null)
		{
			tlRefreshTimePompt.setLabelText(timeDes);
		}
		if (cdOpenAndCloseTimerItem != null)
		{
			// The current static cdFightTime is handed to the countdown item, so a timer object
			// replaced since construction is picked up on refresh.
			cdOpenAndCloseTimerItem.setCdTime(cdFightTime);
		}
	}

	// 国家活动的城市列表
	private void addCityList()
	{
		// The arrays are sized to guojialist only when it has entries. Otherwise bCityList stays
		// null and no city buttons are made, which lets updateCityInfo call this again later.
		if (Param.getInstance().guojialist != null
				&& Param.getInstance().guojialist.size() > 0)
		{
			bCityList = new Button[Param.getInstance().guojialist.size()];
			tlCityNameList = new TextLabel[Param.getInstance().guojialist
					.size()];
		}

		if (bCityList != null)
		{
			for (int i = 0; i < bCityList.length; i++)
			{
				bCityList[i] = new Button();
				bCityList[i].setScale(false);
				// Each button stores its list index as string data, and the click handler parses
				// it back to look up the city.
				bCityList[i].setData(i + "");
				addComponentUI(bCityList[i]);
				bCityList[i].addOnClickListener(new ButtonListener()
				{
					@Override
					public void buttonOnClickAction(int buttonID, String strData)
					{
						int idx = Integer.parseInt(strData);
						// The index is checked against the list at click time, since guojialist
						// may have changed after the buttons were made. Out-of-range clicks do
						// nothing; otherwise the request carries that city's cityID.
						if (Param.getInstance().guojialist == null
								|| idx < 0
								|| idx >= Param.getInstance().guojialist.size())
						{
							return;
						}
						NetCombat.getInstance()
								.sendReplyPacket_combat_guozhan_cityplayerlist(
										Param.getInstance().guojialist.get(idx).cityID,
										1, (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				});
				// 名字
				tlCityNameList[i] = new TextLabel(null, 0, 0, 395, 80,
						Color.WHITE, 24, 17);
				// Name labels start at (0, 0) and are moved to each city's name point by
				// updateCityInfo.
				addComponentUI(tlCityNameList[i]);
			}
		}
	}

	/**************************************************************
	 * 更新地图上的城市按钮信息
	 **************************************************************/
	public void updateCityInfo()
	{
		// With no city data the method returns at once, so updateDefPrompt does not run either.
		if (Param.getInstance().guojialist == null
				|| Param.getInstance().guojialist.size() <= 0)
		{
			return;
		}
		if (bCityList == null)
		{
			addCityList();
		}
		for (int i = 0; i < bCityList.length; i++)
		{
			// Indexes past the current list size are skipped, so if the list is shorter, the extra
			// buttons stay where they were last placed.
			if (Param.getInstance().guojialist == null
					|| i >= Param.getInstance().guojialist.size())
			{
				continue;
			}
			NetCombat.UST_GUOJIALIST_COMBAT_GUOZHAN_CITY t = Param.getInstance().guojialist
					.get(i);
			if (t == null)
			{
				continue;
			}
			// The city image is set only while the button has none, so later calls keep the first
			// image even if t.png changes.
			if (bCityList[i].getButtonBack() == null)
			{
				bCityList[i].setButtonBack(t.png);
			}
			// Subtracting the button height puts its bottom edge on the city point; for example,
			// pointY 400 with a 60-pixel-high button gives y 340.
			bCityList[i].setLocation(new Vec2(t.pointX, t.pointY
					- bCityList[i].getHeight()));
			tlCityNameList[i].setLabelText(t.name);
			tlCityNameList[i].setLocationXY(t.namePointX - 20, t.namePointY
					- 10);
		}
		// 更新应该防守城市的提示信息
		updateDefPrompt();
	}

	public void addOperateList()
	{
		int iX = 1160;
		int iY = 170;
		int iH = 110;
		// Five buttons run down the right side at x 1160 and y 170 + 110 × i, which gives 170,
		// 280, 390, 500 and 610. Their images are countrywaroperate1 to 5, with pressed images
		// countrywaroperatep1 to 5.
		for (int i = 0; i < bOperateList.length; i++)
		{
			bOperateList[i] = new Button();
			bOperateList[i].setScale(false);
			bOperateList[i].setLocation(new Vec2(iX, i * iH + iY));
			bOperateList[i].setButtonBack("countrywaroperate" + (i + 1));
			bOperateList[i]
					.setButtonPressedEffect("countrywaroperatep" + (i + 1));
			bOperateList[i].setData(i + "");
			addComponentUI(bOperateList[i]);
			// 天下形势、国战记录、国战排行、奖励、国战商店
			bOperateList[i].addOnClickListener(new ButtonListener()
			{
				@Override
				public void buttonOnClickAction(int buttonID, String strData)
				{
					// The stored index picks the action: 0 world situation, 1 war log, 2 ranking,
					// 3 rewards, 4 war shop. Only the shop opens a window directly, with no
					// network request.
					int idx = Integer.parseInt(strData);
					// 奖励
					if (idx == 3)
					{
						NetCombat.getInstance()
								.sendReplyPacket_combat_guozhan_rew((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					// 国战排行
					else if (idx == 2)
					{
						NetCombat.getInstance()
								.sendReplyPacket_combat_guozhan_ranking(-1, -1,
										(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					// 国战记录
					else if (idx == 1)
					{
						NetCombat.getInstance()
								.sendReplyPacket_combat_guozhan_log(-1,
										(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					// 国战商店
					else if (idx == 4)
					{
						CountryWarMallWindow cwWindow = new CountryWarMallWindow(
								234);
						Windows.getInstance().addWindows(cwWindow);
						ManageWindow.getManageWindow().setCurrentFrame(
								cwWindow);
					}
					// 天下形势
					else if (idx == 0)
					{
						NetCombat.getInstance().sendReplyPacket_combat_guojia(
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
		}
	}

	private void helpButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("helpprompt1");
		b.setButtonPressedEffect("helpprompt2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// The rule text is read from the static field when the button is clicked, so the
				// help window shows whatever rule holds at that moment.
				HelpPromptWindow window = new HelpPromptWindow(
						125, rule);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	private void defPromptButton()
	{
		// No location is set here; the marker stays at its default place until updateDefPrompt
		// finds the city to defend.
		bDefPrompt = new Button();
		bDefPrompt.setScale(false);
		bDefPrompt.setButtonBack("defcityprompt");
		addComponentUI(bDefPrompt);
	}

	// 更新防守提示
	public void updateDefPrompt()
	{
		if (bDefPrompt == null
				|| (Param.getInstance().guojialist == null || Param
						.getInstance().guojialist.size() <= 0))
		{
			return;
		}
		// The loop finds the first city whose cityID equals the static cityID. With no match, idx
		// stays -1 and the marker is not moved.
		int idx = -1;
		for (int i = 0; i < Param.getInstance().guojialist.size(); i++)
		{
			NetCombat.UST_GUOJIALIST_COMBAT_GUOZHAN_CITY t = Param.getInstance().guojialist
					.get(i);
			if (t.cityID == CountyWarWindow.cityID)
			{
				idx = i;
				break;
			}
		}
		if (idx >= 0 && bCityList != null && bCityList[idx] != null)
		{
			// The marker's right edge lines up with the city button's right edge, and its bottom
			// sits on the city point. For example, pointX 300, button width 80 and marker width 40
			// give x 340.
			bDefPrompt.setLocation(new Vec2(
					Param.getInstance().guojialist.get(idx).pointX
							+ bCityList[idx].getWidth() - bDefPrompt.getWidth(),
					Param.getInstance().guojialist.get(idx).pointY
							- bDefPrompt.getHeight()));
		}
	}

	private void closeButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("backcity1");
		b.setButtonPressedEffect("backcity2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				close();
			}
		});
	}

	public void setListener()
	{

	}

	@Override
	public boolean paint(Canvas canvas)
	{
		// Nothing is drawn here; the method returns true in every case.
		return true;
	}

	@Override
	public void update()
	{
		super.update();
	}

	@Override
	public int getResourceCount()
	{
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt)
	{
		return false;
	}

	@Override
	public void onTouch(MotionEvent event)
	{
		super.onTouch(event);
	}

	/**
	 * Each touch handler forwards the event to ParentWindow and returns true whatever the parent
	 * returns.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void onClick()
	{

	}

	@Override
	public void ready()
	{
		// 默认显示一下当前窗口
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close()
	{
		// Closing removes this window from Windows by its windowID.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow()
	{
	}

	@Override
	public void showWindow()
	{
		super.showWindow();
	}

}
