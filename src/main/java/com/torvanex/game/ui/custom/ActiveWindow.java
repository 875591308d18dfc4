/*
 * Shows the player's daily activity panel: a bar of current against maximum activity, five reward
 * slots laid out along that bar, and ten task rows with buttons that lead to where each task is
 * done. The activity values and the reward list are static fields written from elsewhere. The
 * constructor reads them once, so updateRewardItemList and setEventListText must be called again
 * to show new values. Tapping a claimable reward sends a claim request to the server, and tapping
 * any other reward opens its item details. Tapping the button of an unfinished task row goes
 * through goHeadTask, which either opens a local window chosen by the task's quick ID or asks the
 * server where to send the player.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;

public class ActiveWindow extends ParentWindow {
	/* 活跃度最大值 */
	public static int iActiveMaxNum;
	/* 当前活跃度 */
	public static int iActiveNum;
	/* 离下一个奖励活跃度点的距离 */
	private int iLackActive;
	// 奖励的道具列表 5个
	public static PackageObject[] rewardItemList = new PackageObject[5];
	/* 显示奖励道具的背景 */
	private Button[] rewardItemBg = new Button[5];
	/* 显示奖励道具的图标 */
	private Button[] rewardItem = new Button[5];
	/* 领取奖励之后显示 */
	private Button[] gotReward = new Button[5];
	/* 动画显示能领奖励 */
	private AniButton[] getRewardPrompt = new AniButton[5];
	/* 显示需求活跃度 */
	private Button[] activePrompt = new Button[5];
	/* 前往任务列表 */
	private Button[] goHeadList = new Button[10];
	/* 显示任务名字列表 */
	private TextLabel[] taskNameList = new TextLabel[10];
	/* 任务完成进度列表 */
	private TextLabel[] taskCompeleteList = new TextLabel[10];
	/**
	 * Per-row label showing how much activity the task grants.
	 */
	private TextLabel[] taskActive = new TextLabel[10];
	/* 经验条 */
	private FightExpBar expBar;
	/**
	 * Headline built by setEventListText and updateRewardItemList; the hint part is added only
	 * while the last reward is neither claimed nor claimable.
	 */
	private TextLabel tlCurActive;

	public ActiveWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("everydaytaskbg",
				AnimationConfig.ACTIVE_BG1_PNG, 0, 0));
		// The bar starts from the static values as they are when this window is built.
		expBar = new FightExpBar("towerbarbg", "towerbar", iActiveNum,
				iActiveMaxNum, 183, 260);
		addComponentUI(expBar);
		tlCurActive = new TextLabel(null, 185, 160, 515, 180, 0xfff1e910, 24,
				5);
		addComponentUI(tlCurActive);
		addRewardButton();
		updateRewardItemList();
		addTaskList();
		// updateRewardItemList runs before setEventListText because the headline hint depends on
		// iLackActive and on the slot focus flags that updateRewardItemList sets.
		setEventListText();
		closeButton(1105, 10);
		setListener();
	}

	/**
	 * Builds the five reward slots. Each slot stacks a background, the item icon, a claimed
	 * marker, a claimable animation and a label with the required activity, and
	 * updateRewardItemList positions them all later.
	 */
	public void addRewardButton() {
		for (int i = 0; i < gotReward.length; i++) {
			rewardItemBg[i] = new Button();
			rewardItemBg[i].setScale(false);
			rewardItemBg[i].setButtonBack("produceiconbg");
			rewardItemBg[i].setFocus(true);
			addComponentUI(rewardItemBg[i]);
			rewardItem[i] = new Button();
			rewardItem[i].setScale(false);
			// The slot index is stored as text so the listener can find the matching entry in
			// rewardItemList.
			rewardItem[i].setData("" + i);
			addComponentUI(rewardItem[i]);
			rewardItem[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnDownAction(int buttonID, String strData) {

				}

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// A claim is sent only when the player has enough activity and isHavest is 1.
					// Slots that are already claimed (2) or not yet reached fall through to the
					// item details window.
					int iData = Integer.parseInt(strData);
					if (rewardItemList != null
							&& iData < rewardItemList.length) {
						if (rewardItemList[iData] != null
								&& iActiveNum >= rewardItemList[iData]
								.getNeedActiveNum()
								&& rewardItemList[iData].getIsHavest() == 1) {
							// 领取活跃度奖励
							ManageWindow.getManageWindow().setNetLoad(true);
							NetTask.getInstance()
									.sendReplyPacket_task_active_getitem(
											rewardItemList[iData].getItemid(),
											(byte) 0);
						} else {
							if (rewardItemList[iData] != null) {
								ItemInfoWindow iWindow = new ItemInfoWindow(61,
										rewardItemList[iData],
										-1);
								Windows.getInstance().addWindows(iWindow);
								ManageWindow.getManageWindow()
										.setCurrentFrame(iWindow);
							}
						}
					}
				}
			});
			gotReward[i] = new Button();
			gotReward[i].setScale(false);
			gotReward[i].setButtonBack("towergotreward");
			addComponentUI(gotReward[i]);
			getRewardPrompt[i] = new AniButton();
			getRewardPrompt[i].setIcon("getpromptani",
					AnimationConfig.GET_PROMPT_PNG, "ui_menu");
			addComponentUI(getRewardPrompt[i]);
			activePrompt[i] = new Button();
			activePrompt[i].setScale(false);
			addComponentUI(activePrompt[i]);
		}
	}

	/* 添加任务列表 */
	public void addTaskList() {
		// Rows sit in two columns 500 apart and rows 60 apart: index i goes to column i % 2 and
		// row i / 2, so i = 3 lands at x 688, y 430.
		int iX = 188;
		int iY = 370;
		int iW = 500;
		int iH = 60;
		for (int i = 0; i < goHeadList.length; i++) {
			taskNameList[i] = new TextLabel(null, i % 2 * iW + iX, i / 2 * iH
					+ iY, 225, 180, 0xffffffff, 24, 5);
			addComponentUI(taskNameList[i]);

			// The progress and reward labels sit 132 and 240 to the right of the name in the same
			// row, and the go button sits 352 to the right and 5 higher.
			taskCompeleteList[i] = new TextLabel(null, i % 2 * iW + iX + 132,
					i / 2 * iH + iY, 225, 180, 0xffffffff, 24,
					17);
			addComponentUI(taskCompeleteList[i]);

			taskActive[i] = new TextLabel(null, i % 2 * iW + iX + 240,
					i / 2 * iH + iY, 225, 180, 0xffffffff, 24,
					17);
			addComponentUI(taskActive[i]);

			goHeadList[i] = new Button();
			goHeadList[i].setScale(false);
			goHeadList[i].setLocation(new Vec2(i % 2 * iW + iX + 352, i / 2
					* iH + iY - 5));
			goHeadList[i].setData("" + i);
			addComponentUI(goHeadList[i]);
			goHeadList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnDownAction(int buttonID, String strData) {

				}

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The index is checked against the current task list because it can hold fewer
					// than ten tasks; tapping a finished task does nothing.
					int iIndex = Integer.parseInt(strData);
					Task task = null;
					if (iIndex < Param.getInstance().vActiveTaskList.size()) {
						task = Param.getInstance().vActiveTaskList
								.elementAt(iIndex);
					}
					if (task != null) {
						if (task.getTaskCompleteCurrentCount() < task
								.getTaskCompleteAllCount()) {
							goHeadTask(task);
						}
					}
				}
			});
		}
		// Fills the rows at once so they show data the first time the window appears.
		updateTaskData();
	}

	/**
	 * Quick-in type 1 is resolved on the client by the task's quick ID. Any other type sends the
	 * task ID to the server and shows the loading indicator. For targets tied to a building, the
	 * building counts as open only when it is found and its state is 0 or less. Pages treat
	 * quickPageID as a 1-based tab number, compared against the open-page count from
	 * Common.getOpenPage.
	 */
	public void goHeadTask(Task task) {
		Building targetCurSelectBuild = null;
		if (task.getQuickInType() == 1) {
			int idWindow = task.getQuickID();
			// Branches that send a request only show the loading indicator and open no window
			// here.
			if (idWindow == 123) {
				targetCurSelectBuild = getTargetBuilding(12);
				if (targetCurSelectBuild != null
						&& targetCurSelectBuild.rolePro.getState() <= 0) {
					NetCombat.getInstance().sendReplyPacket_combat_selfbaozanglist(
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 150) {// 矿场界面
				targetCurSelectBuild = getTargetBuilding(task.getQuickPageID());
				if (targetCurSelectBuild != null
						&& targetCurSelectBuild.rolePro.getState() <= 0) {
					ProduceBuildingWindow heroInfoWindows = new ProduceBuildingWindow(
							150, targetCurSelectBuild);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(
							heroInfoWindows);
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 5) {// 英雄坊界面
				Hashtable<Integer, Hero> _heroList = ResourceQueueManager
						.getInstance().getHeroList();
				// A hero list that is null or empty blocks the hero screen and shows a recruit
				// prompt instead.
				if (_heroList == null || _heroList.isEmpty()) {
					PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
				} else {
					String strOpen = ResourceQueueManager.getInstance()
							.getIconListById(10000001).iconPageOpenLevel;
					// For example, if the open-page count is 2 and the task wants page 3, the
					// not-open dialog is shown; otherwise tab quickPageID - 1 is selected.
					if (Common.getOpenPage(strOpen) < task.getQuickPageID()) {
						PopDialog.showDialog("功能未开启");
					} else {
						HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(
								5, strOpen);
						heroInfoWindows.setTitleByIdx(task.getQuickPageID() - 1);
						Windows.getInstance().addWindows(heroInfoWindows);
						ManageWindow.getManageWindow().setCurrentFrame(
								heroInfoWindows);
					}
				}
			} else if (idWindow == 28) {// 酒馆界面
				Building targetTavern = getTargetBuilding(3);
				// The tavern is checked only for existence, not state, and its page limit comes
				// from the building's own open-level list.
				if (targetTavern == null) {
					PopDialog.showDialog("建筑未开启");
					return;
				}
				String strOpenLevel = targetTavern.rolePro
						.getOpenFuctionLevelList();
				if (Common.getOpenPage(strOpenLevel) < task.getQuickPageID()) {
					PopDialog.showDialog("功能未开启");
				} else {
					NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg(
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			} else if (idWindow == 60) {// 通天塔
				targetCurSelectBuild = getTargetBuilding(11);
				if (targetCurSelectBuild != null
						&& targetCurSelectBuild.rolePro.getState() <= 0) {
					TowerBabelWindow tbWindow = new TowerBabelWindow(60);
					Windows.getInstance().addWindows(tbWindow);
					ManageWindow.getManageWindow().setCurrentFrame(tbWindow);
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 50) {// 校场界面
				Building targetBuilding = getTargetBuilding(13);
				if (targetBuilding != null
						&& targetBuilding.rolePro.getState() <= 0) {
					HeroTrainWindow htWindow = new HeroTrainWindow(50,
							targetBuilding);
					Windows.getInstance().addWindows(htWindow);
					ManageWindow.getManageWindow().setCurrentFrame(htWindow);
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 22) {// 好友
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO icon = ResourceQueueManager
						.getInstance().getIconListById(10000007);
				if (icon == null
						|| Common.getOpenPage(icon.iconPageOpenLevel) < task
								.getQuickPageID()) {
					PopDialog.showDialog("功能未开启");
				} else {
					FriendUI friendUi = new FriendUI(22);
					Windows.getInstance().addWindows(friendUi);
					ManageWindow.getManageWindow()
							.setCurrentFrame(friendUi);
				}
			} else if (idWindow == 168) {// 炼丹炉
				// Resets the alchemy window's static ID before requesting its data.
				AlchemyWindow.idAlchemy = 0;
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_liandaninfo(
						(byte) 0);
			} else if (idWindow == 96) {// 商城
				NewMallWindow mwindow = new NewMallWindow(96, -1);
				mwindow.setTitleByIndex(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			} else if (idWindow == 178) {
				targetCurSelectBuild = getTargetBuilding(14);
				if (targetCurSelectBuild != null
						&& targetCurSelectBuild.rolePro.getState() <= 0) {
					NetCombat.getInstance().sendReplyPacket_combat_jailinfo((byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 105) {
				SoulSocietyWindow ssWindoe =new SoulSocietyWindow(105);
				Windows.getInstance().addWindows(ssWindoe);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
			} else if (idWindow == 38) {
				HeroIntensityWindow heroInfoWindows = new HeroIntensityWindow(
						38);
				Windows.getInstance().addWindows(heroInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
			} else if (idWindow == 96) {// 商城
				NewMallWindow mwindow1 = new NewMallWindow(96, -1);
				mwindow1.setTitleByIndex(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(mwindow1);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow1);
			} else if (idWindow == 21) {// 竞技场
				targetCurSelectBuild = getTargetBuilding(4);
				if (targetCurSelectBuild != null
						&& targetCurSelectBuild.rolePro.getState() <= 0) {
					/* 开始竞技场之路 */
					if (Param.getInstance().arenaPlayerList == null
							|| Param.getInstance().arenaPlayerList.isEmpty()) {
						ManageWindow.getManageWindow().setNetLoad(true);
						NetCombat.getInstance()
								.sendReplyPacket_combat_refresharenaplayer(
										(byte) 0);
					} else {
						NetSystem.getInstance()
								.sendReplyPacket_system_arenaranking((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 192) {
				NetDungeon.getInstance().sendReplyPacket_dungeon_dungeonhdinfo(
						(byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			} else if (idWindow == 59) {// 签到
				EveryDayRewardWindow siWindow = new EveryDayRewardWindow(59);
				Windows.getInstance().addWindows(siWindow);
				ManageWindow.getManageWindow().setCurrentFrame(siWindow);
			} else if (idWindow == 75) {// 充值
				NetMall.getInstance().sendReplyPacket_mall_buycashinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			} else if (idWindow == 84) {// 世界boss
				NetCombat.getInstance()
						.sendReplyPacket_combat_worldboss_info((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			} else if (idWindow == 86) {
				Building targetBuilding = getTargetBuilding(7);
				if (targetBuilding != null
						&& targetBuilding.rolePro.getState() <= 0) {
					Hashtable<Integer, Hero> _heroList1 = ResourceQueueManager
							.getInstance().getHeroList();
					if (_heroList1 == null || _heroList1.isEmpty()) {
						PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
					} else {
						IntensityWindow window = new IntensityWindow(86,
								getTargetBuilding(7));
						window.setTitleByIndex(task.getQuickPageID() - 1);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				} else {
					PopDialog.showDialog("建筑未开启");
				}
			} else if (idWindow == 128) {// 阵型
				FormationWindow fWindow = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow);
			} else if (idWindow == 128) {
				NetHero.getInstance().sendReplyPacket_hero_longinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			} else if (idWindow == 156) {// 政府
				GovernmentWindow heroInfoWindows2 = new GovernmentWindow(156);
				Windows.getInstance().addWindows(heroInfoWindows2);
				ManageWindow.getManageWindow()
						.setCurrentFrame(heroInfoWindows2);
			} else if (idWindow == 55) {
				// The open level is read from building 10's open-level list through
				// Common.getIndexOpenLevel with index 1. Page 2 needs the city level to reach it;
				// below that, a scrolling system message names the required level instead of
				// opening the window.
				int openLevel = Common.getIndexOpenLevel(MajorCityMap
						.getTargetBuildingAllArea(10)
						.rolePro.getOpenFuctionLevelList(), 1);
				if ((task.getQuickPageID() == 2)
						&& openLevel > Param.getInstance().majorCityInformation
								.getLevel()) {
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent((openLevel + "级开放"));
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(
							cMessage);
				} else {
					RoundWindow rWindow = new RoundWindow(55);
					rWindow.setRoundTab(task.getQuickPageID() - 1);
					Windows.getInstance().addWindows(rWindow);
					ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				}
			} else if (idWindow == 162) {// 强化
				UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
				Windows.getInstance().addWindows(usWindow);
				ManageWindow.getManageWindow().setCurrentFrame(usWindow);
			} else if (idWindow == 3000) {// 返回
				close();
			}
		} else {
			// For other quick-in types the server chooses the destination from the task ID.
			NetTask.getInstance().sendReplyPacket_task_taskquickin(
					task.getId(), (byte) 0);
			ManageWindow.getManageWindow().setNetLoad(true);
		}
	}
	
	/**
	 * Scans the player's buildings in order and returns the first one whose use ID equals the
	 * given type. Returns null when the list is null, empty or has no match.
	 */
	public Building getTargetBuilding(int idTypeBuilding) {
		Building building = null;
		Building targetBuilding = null;
		if (Param.getInstance().vRoleBuilding != null
				&& !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
				building = Param.getInstance().vRoleBuilding
						.elementAt(i);
				if (building != null) {
					if (building.rolePro.getUseID() == idTypeBuilding) {
						targetBuilding = building;
						break;
					}
				}
			}
		}
		return targetBuilding;
	}

	/**
	 * Refreshes all ten rows from vActiveTaskList. Rows past the list's size lose their go-button
	 * focus, and their name and progress text are cleared. A finished row (current count at least
	 * the total) shows a white done label and an ok icon with no pressed effect. An unfinished row
	 * shows current/total in red and the go icon.
	 */
	public void updateTaskData() {
		for (int i = 0; i < goHeadList.length; i++) {
			Task task = null;
			if (Param.getInstance().vActiveTaskList != null
					&& i < Param.getInstance().vActiveTaskList.size()) {
				task = Param.getInstance().vActiveTaskList.elementAt(i);
			}
			if (task != null) {
				taskNameList[i].setLabelText(task.getTaskName());
				taskActive[i].setLabelText("活跃度 +" + task.getRewardActive());
				if (task.getTaskCompleteCurrentCount() >= task
						.getTaskCompleteAllCount()) {
					taskCompeleteList[i].setLabelText("已完成");
					taskCompeleteList[i].setColor(0xffffffff);
					goHeadList[i].setButtonBack("ok");
					goHeadList[i].setButtonPressedEffect(null);
				} else {
					goHeadList[i].setButtonBack("gohead1");
					goHeadList[i].setButtonPressedEffect("gohead2");
					taskCompeleteList[i].setLabelText(task
							.getTaskCompleteCurrentCount()
							+ "/" + task.getTaskCompleteAllCount());
					taskCompeleteList[i].setColor(0xffff0000);
				}
			} else {
				goHeadList[i].setFocus(false);
				taskNameList[i].setLabelText(null);
				taskCompeleteList[i].setLabelText(null);
			}
		}
	}

	/**
	 * Refreshes the task rows, the headline and the bar from the static values, using iLackActive
	 * and the last slot's flags from the latest updateRewardItemList.
	 */
	public void setEventListText() {
		updateTaskData();
		StringBuffer sb = new StringBuffer();
		sb.append("当前活跃度:");
		sb.append(iActiveNum);
		// The hint is skipped once the last reward is claimed or claimable. Otherwise it shows the
		// remaining gap, or says a reward can be claimed when the gap is 0.
		if (!gotReward[gotReward.length - 1].getFocus()
				&& !getRewardPrompt[gotReward.length - 1].getFocus()) {
			if (iLackActive > 0) {
				sb.append(",再增加");
				sb.append(iLackActive);
				sb.append("活跃度可以领取奖励");
			} else {
				sb.append(",可以领取奖励");
			}
		}
		tlCurActive.setLabelText(sb.toString());
		expBar.setExpValue(iActiveNum, iActiveMaxNum);
	}

	/**
	 * Places each reward slot along the bar and sets its state from isHavest: 1 shows the claim
	 * animation, 2 shows the claimed marker, and any other value shows neither. Slots with a null
	 * item are skipped. Every slot is skipped when iActiveMaxNum is 0 or less, which also keeps
	 * the position division from dividing by zero.
	 */
	public void updateRewardItemList() {
		if (rewardItemList != null) {
			boolean bCanGetReward = false;
			int iTempActive = 0;
			iLackActive = 0;
			for (int i = 0; i < rewardItemList.length; i++) {
				PackageObject po = rewardItemList[i];
				if (po != null && iActiveMaxNum > 0) {
					// This local hides the static field of the same name; the static current
					// activity is read as ActiveWindow.iActiveNum.
					int iActiveNum = po.getNeedActiveNum();
					if (po.isHavest == 1) {
						bCanGetReward = true;
					}
					// Only the first slot in array order that needs more than the current activity
					// sets the gap. For example, current 30 with needs 20, 40, 60 gives a gap of
					// 10 from the second slot.
					if (iTempActive == 0) {
						if (iActiveNum > ActiveWindow.iActiveNum) {
							iTempActive = iActiveNum - ActiveWindow.iActiveNum;
						}
					}
					/* 按所需活跃度在进度条上的比例排布位置 */
					rewardItem[i].setLocation(new Vec2((int) (iActiveNum * 951
							/ iActiveMaxNum + 158 - 50), 198.0f));
					Bitmap bIcon = ResourcesPool.CreatBitmap(0, ""
							+ po.getIcon(), "prop");
					rewardItem[i].setButtonBack(bIcon);
					// The x position is need * 951 / max with integer division, plus 158, minus an
					// offset for each part. For example, need 50 of max 100 gives 475, so the
					// background sits at 573 and the icon (offset 50) at 583.
					rewardItemBg[i].setLocation(new Vec2(
							(int) (iActiveNum * 951 / iActiveMaxNum + 158 - 60),
							188.0f));
					gotReward[i]
							.setLocation(new Vec2(
									(int) (iActiveNum * 951 / iActiveMaxNum
											+ 158 - 60), 230.0f));
					getRewardPrompt[i].setLocation(new Vec2(
							(int) (iActiveNum * 951 / iActiveMaxNum + 158 - 16),
							299.0f));
					activePrompt[i].setLocation(new Vec2(
							(int) (iActiveNum * 951 / iActiveMaxNum + 158 - 50),
							292.0f));
					// The required-activity label uses layerbg1 once that amount is reached and
					// layerbg2 before.
					if (ActiveWindow.iActiveNum >= iActiveNum) {
						activePrompt[i].setButtonBack("layerbg1");
					} else {
						activePrompt[i].setButtonBack("layerbg2");
					}
					activePrompt[i].setBtnText("" + iActiveNum, 20);
					if (po.getIsHavest() != 2) {
						if (po.getIsHavest() == 1) {
							getRewardPrompt[i].setFocus(true);
						} else {
							getRewardPrompt[i].setFocus(false);
						}
						gotReward[i].setFocus(false);
					} else if (po.getIsHavest() == 2) {
						gotReward[i].setFocus(true);
						getRewardPrompt[i].setFocus(false);
					}
				}
			}
			// The gap is kept only when nothing is claimable. If any slot has isHavest 1 it stays
			// 0, so the headline says a reward can be claimed.
			if (!bCanGetReward) {
				iLackActive = iTempActive;
			}
			// Builds the same headline as setEventListText, but does not refresh the tasks or the
			// bar.
			StringBuffer sb = new StringBuffer();
			sb.append("当前活跃度:");
			sb.append(iActiveNum);
			if (!gotReward[gotReward.length - 1].getFocus()
					&& !getRewardPrompt[gotReward.length - 1].getFocus()) {
				if (iLackActive > 0) {
					sb.append(",再增加");
					sb.append(iLackActive);
					sb.append("活跃度可以领取奖励");
				} else {
					sb.append(",可以领取奖励");
				}
			}
			tlCurActive.setLabelText(sb.toString());
		}
	}

	/**
	 * Adds the close button at the given position; tapping it removes this window through close.
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	public void setListener() {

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
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	/**
	 * Each touch handler passes the event to the parent and returns true whatever the parent
	 * returns.
	 */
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
		// Marks this window to be shown as the current frame.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes this window from the window list by its ID.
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
