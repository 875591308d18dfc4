/*
 * Shows the stage picker for one chapter: up to five stage slots with power badges, a 2x2 reward
 * grid, up to six drop items, and sweep, fight and remove-CD buttons. The chapter entry is looked
 * up in Param's chapter list, and the window is treated as an event round when its dungeonId also
 * appears in ActiveRoundWindow.dungeonList. The selected slot index idx is the shared state.
 * updateButtonList, setButtonChoose, updateRewardItem and updateItemData all read idx and redraw
 * from customList[idx]. The fight and sweep handlers send the chosen course to the server or open
 * the sweep window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetDungeon.UST_CUSTOMLIST_DUNGEON_COURSELIST;
import com.torvanex.game.net.NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST;
import com.torvanex.game.net.NetDungeon.UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.StarLevel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class RoundInfoWindow extends ParentWindow {
	/**
	 * Static and set from outside. updateButtonList preselects the first course whose courseId
	 * equals this or targetCourseID.
	 */
	public static int currentCourseID;// 现在在第几关
	/**
	 * Besides preselection, the course with this id gets the bTaskGoal marker placed over its
	 * slot.
	 */
	public static int targetCourseID;// 需要攻打第几关
	// 圆角按钮id
	private Button[] buttonList;
	// 圆角按钮前面的名字
	private TextLabel[] bRoundInfoNameList = new TextLabel[5];
	// 战斗力按钮
	private Button[] fightActiveList = new Button[5];
	/**
	 * Power number drawn over each fightActiveList badge. It is yellow for open courses and gray
	 * for closed ones.
	 */
	private TextLabel[] tlFightActiveList = new TextLabel[5];
	// 道具按钮
	private Button[] buttonItemList = new Button[6];
	// 道具名字
	private TextLabel[] itemNameList = new TextLabel[6];
	// 关卡奖励
	private Button[] rewardItemList = new Button[4];
	// 关卡奖励名字
	private TextLabel[] rewardNameList = new TextLabel[4];
	// 战斗按钮
	private Button bFight;
	// 扫荡按钮
	private Button bChallenge;
	// 目标关卡标志
	private Button bTaskGoal;
	// 消除CD
	private Button bRemoveCD;
	// 关卡列表
	private List<UST_CUSTOMLIST_DUNGEON_COURSELIST> customList = new ArrayList<UST_CUSTOMLIST_DUNGEON_COURSELIST>();
	// 副本按钮下标
	private int idx;
	/**
	 * Copied from the matched chapter entry. It is used to find the event entry in
	 * ActiveRoundWindow.dungeonList and is sent in the remove-CD request.
	 */
	private int dungeonId;
	/**
	 * Paired with dungeonId to find this chapter again in Param's list in updateStar.
	 */
	private int customId;
	/**
	 * Chapter name shown as the window title.
	 */
	private String strName;
	// 当前选中关卡ICourseID
	private int iCourse;
	// 开启等级
	private int iChangeOpenLevel;

	// 有几率获取道具
	private TextLabel tlGetItemPrompt;
	// 等级开启挑战模式
	private TextLabel tlOpenPrompt;
	// 等级开启挑战模式说明
	private TextLabel tlLevelPrompt;
	// 挑战描述
	private TextLabel tlDisscussPrompt;
	// cd提示语
	private TextLabel tlCdPompt;
	// cd时间
	private ConutdownTimeItem cdRefreshTimerItem;
	/**
	 * Created only for non-event chapters, so updateStar does nothing when this is null.
	 */
	private StarLevel sl;
	// 是否为活动副本
	private boolean bActiveRound;

	/**
	 * Requires parmCustomList to be non-empty. The dungeonId/customId pair of its first course
	 * must also exist in Param's chapter list, because the lines after the loop read custom
	 * directly.
	 */
	public RoundInfoWindow(int idWindow, List<UST_CUSTOMLIST_DUNGEON_COURSELIST> parmCustomList, int isQuickCombat) {
		super(idWindow);
		customList = parmCustomList;
		UST_CUSTOMLIST_DUNGEON_CUSTOMLIST custom = null;
		for (int i = 0; i < Param.getInstance().customList.size(); i++) {
			UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
			if (temp.dungeonId == parmCustomList.get(0).dungeonId && temp.customId == parmCustomList.get(0).customId) {
				custom = temp;
				break;
			}
		}
		// Assigns the field declared further down. fullStar later replaces it with a fresh lookup.
		this.custom = custom;
		dungeonId = custom.dungeonId;
		customId = custom.customId;
		strName = custom.customName;
		// The third argument is stored as the player level that the sweep button's click handler
		// compares against.
		iChangeOpenLevel = isQuickCombat;
		// An event round is any chapter whose dungeonId appears in ActiveRoundWindow.dungeonList.
		// dungoen keeps the matched entry for the fight-cost and CD logic.
		for (int i = 0; i < ActiveRoundWindow.dungeonList.size(); i++) {
			UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO t = ActiveRoundWindow.dungeonList.get(i);
			if (t.dungeonId == dungeonId) {
				bActiveRound = true;
				dungoen = t;
				break;
			}
		}
		// The event-round check must run before fightButton below, because that method reads
		// bActiveRound and dungoen to pick the free or gold fight art.
		bFullScreen = false;
		// 背景
		addComponentUI(new BackGround("roundinfobg", AnimationConfig.ROUND_INFO_BG_PNG, 0, 0));
		// 有几率获取道具
		tlGetItemPrompt = new TextLabel("有几率获得:", -1, -1, 460, 80, Color.YELLOW, 24, 5);
		// The -1,-1 position is a placeholder, because addItemList moves this label next to the
		// item row.
		addComponentUI(tlGetItemPrompt);

		// 等级开启挑战模式
		tlOpenPrompt = new TextLabel(null, 700, 430, 450, 200, 0xFFF5D70A, 24, 5);
		addComponentUI(tlOpenPrompt);
		// 等级开启模式说明
		tlLevelPrompt = new TextLabel(null, 700, 470, 450, 200, 0xFFF5D70A, 22, 5);
		addComponentUI(tlLevelPrompt);
		// 挑战说明
		tlDisscussPrompt = new TextLabel(null, 220, 630, 600, 80, 0xFFF5D70A, 24, 5);
		addComponentUI(tlDisscussPrompt);
		// 扫荡按钮
		challengeButton(857, 627);
		// 战斗按钮
		fightButton(1010, 627);

		// cd
		// 提示语
		tlCdPompt = new TextLabel(null, 940, 630, 395, 80, Color.WHITE, 24, 5);
		addComponentUI(tlCdPompt);
		cdRefreshTimerItem = new ConutdownTimeItem(null, 1070, 657, true);
		addComponentUI(cdRefreshTimerItem);
		// Built before updateActiveRoundFight runs, because that method toggles bRemoveCD,
		// tlCdPompt and cdRefreshTimerItem without null checks on the first two.
		removeCdButton(1105, 617);

		// 按钮list
		setButtonList();
		// 目标关卡标志
		taskGoalButton();
		// Needs bTaskGoal to exist already and sets idx, which addItemList reads next.
		updateButtonList();
		// 道具按钮list
		addItemList();
		addRewardItemList();
		updateRewardItem();
		setButtonChoose(idx);
		// Runs before updateItemData on purpose. For non-event chapters it turns the fight button
		// off, and updateItemData then turns it back on when the course is open.
		updateActiveRoundFight();
		updateItemData();

		// 关闭按钮
		closeButton(1120, 25);
		addComponentUI(new TextLabel(strName, 180, 44, 500, 80, 0xFFF5D70A, 32, 5));

		if (!bActiveRound) {
			sl = new StarLevel(400, 55, "star", "starbg");
			sl.setFocus(true);
			sl.setData(custom.star, custom.maxStar);
			addComponentUI(sl);
		}
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setQuickDraw(true);
	}

	private UST_CUSTOMLIST_DUNGEON_CUSTOMLIST custom;

	/**
	 * The remove-CD button sits over the CD countdown and is shown only by updateActiveRoundFight
	 * while an event CD is still running.
	 */
	private void removeCdButton(int iX, int iY) {
		bRemoveCD = new Button();
		bRemoveCD.setScale(false);
		bRemoveCD.setButtonBack("removecdtime1");
		bRemoveCD.setButtonPressedEffect("removecdtime2");
		bRemoveCD.setLocation(new Vec2(iX, iY));
		addComponentUI(bRemoveCD);
		bRemoveCD.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				for (int i = 0; i < ActiveRoundWindow.dungeonList.size(); i++) {
					UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO t = ActiveRoundWindow.dungeonList.get(i);
					if (t.dungeonId == dungeonId) {
						bActiveRound = true;
						break;
					}
				}
				// Cost is the remaining CD in whole seconds divided by cdGold, rounded up. For
				// example, 125 s with cdGold 60 gives 125/60 = 2, and the remainder 5 > 0 bumps it
				// to 3.
				int iGold = (int) (Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId).getSurplusMillis() / 1000 / dungoen.cdGold);
				if (Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId).getSurplusMillis() / 1000 % dungoen.cdGold > 0) {
					iGold++;
				}
				PopDialog.showDialog("消除CD时间需要消耗" + iGold + "元宝,是否继续？").addOnClickListener(new ButtonListener() {

					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						// The server answers asynchronously, so only the net-load flag is raised
						// here and the window itself is not changed.
						ManageWindow.getManageWindow().setNetLoad(true);
						NetCombat.getInstance().sendReplyPacket_combat_refresharenatime(5, dungeonId, (byte) 0);
					}
				});
			}
		});
	}

	/**
	 * Re-reads star counts from Param's chapter list, so the widget follows any list refresh. It
	 * is called at the end of every updateItemData.
	 */
	public void updateStar() {
		if (sl != null) {
			for (int i = 0; i < Param.getInstance().customList.size(); i++) {
				UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
				if (temp.dungeonId == dungeonId && temp.customId == customId) {
					sl.setData(temp.star, temp.maxStar);
					break;
				}
			}
		}
	}

	// 关闭按钮
	private void closeButton(int iX, int iY) {
		// Removes the window registered under id 56 rather than going through close(), which uses
		// windowID.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance().removeWindows(56);
			}
		});
	}

	// 按钮list
	private void setButtonList() {
		// Five fixed slots 207 px apart from x=183. For example, slot 2 sits at 2*207+183 = 597.
		// The name label, power badge and power text keep fixed offsets from the same x.
		buttonList = new Button[5];
		int iX = 183;
		int iY = 170;
		int iW = 207;
		for (int i = 0; i < buttonList.length; i++) {
			buttonList[i] = new Button();
			buttonList[i].setScale(false);
			buttonList[i].setLocation(new Vec2(i * iW + iX, iY));
			// The slot index is stored as the button's data string and parsed back in the click
			// handler, so each listener knows its slot without capturing i.
			buttonList[i].setData("" + i);
			addComponentUI(buttonList[i]);
			buttonList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// idx is overwritten before the range check. Only when the slot maps to a
					// course are the course id, highlight, rewards and drops refreshed.
					idx = Integer.parseInt(strData);
					if (customList != null && !customList.isEmpty() && idx < customList.size()) {
						iCourse = customList.get(idx).courseId;
						setButtonChoose(idx);
						updateRewardItem();
						updateItemData();
					}
				}

			});
			bRoundInfoNameList[i] = new TextLabel(null, i * iW + iX + 62, 140, 460, 80, Color.WHITE, 24, 17);
			addComponentUI(bRoundInfoNameList[i]);
			fightActiveList[i] = new Button();
			fightActiveList[i].setScale(false);
			fightActiveList[i].setLocation(new Vec2(i * iW + iX - 30, 295));
			addComponentUI(fightActiveList[i]);
			tlFightActiveList[i] = new TextLabel(null, i * iW + iX + 27, 302, 560, 80, Color.WHITE, 24, 5);
			addComponentUI(tlFightActiveList[i]);
		}
	}

	/**
	 * Re-picks idx from the current/target course ids, then redraws rewards, highlight and drops.
	 * The drop-row position set by addItemList is not recalculated.
	 */
	public void updateCustomList(List<UST_CUSTOMLIST_DUNGEON_COURSELIST> parmCustomList) {
		customList = parmCustomList;
		updateButtonList();
		updateRewardItem();
		setButtonChoose(idx);
		updateItemData();
	}

	/**
	 * Looks the chapter up again by the first course's ids and closes the window once it has every
	 * star. If no entry matches, the previous custom is compared.
	 */
	public void fullStar() {
		for (int i = 0; i < Param.getInstance().customList.size(); i++) {
			UST_CUSTOMLIST_DUNGEON_CUSTOMLIST temp = Param.getInstance().customList.get(i);
			if (temp.dungeonId == customList.get(0).dungeonId && temp.customId == customList.get(0).customId) {
				custom = temp;
				break;
			}
		}
		if (custom.maxStar == custom.star) {
			close();
		}
	}

	/**
	 * idx becomes the first course matching currentCourseID or targetCourseID. With neither found,
	 * it falls back to the last course, which is size-1, or -1 on an empty list.
	 */
	public void updateButtonList() {
		boolean bFind = false;
		for (int i = 0; i < customList.size(); i++) {
			UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(i);
			if (temp.courseId == currentCourseID || temp.courseId == targetCourseID) {
				idx = i;
				bFind = true;
				break;
			}
		}
		if (!bFind) {
			idx = customList.size() - 1;
		}
		// Slots past the end of customList only get their button and name label hidden. Their
		// power badge and text are left as they were.
		if (buttonList != null) {
			for (int i = 0; i < buttonList.length; i++) {
				if (customList != null && !customList.isEmpty() && i < customList.size()) {
					buttonList[i].setFocus(true);
					bRoundInfoNameList[i].setVisiable(true);
					fightActiveList[i].setFocus(true);
					tlFightActiveList[i].setVisiable(true);
					UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(i);
					if (temp.openState > 0) {
						if (i == idx) {
							// The path checks skip setButtonBack when the slot already shows that
							// background.
							if (!"roundiconbg1".equals(buttonList[i].getBackPath())) {
								buttonList[i].setButtonBack("roundiconbg1");
							}
						} else {
							if (!"roundiconbg2".equals(buttonList[i].getBackPath())) {
								buttonList[i].setButtonBack("roundiconbg2");
							}
						}
						Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.courseIcon, "prop");
						buttonList[i].setIcon(bIcon);
						if (!"atkvaluebg1".equals(fightActiveList[i].getBackPath())) {
							fightActiveList[i].setButtonBack("atkvaluebg1");
						}
						tlFightActiveList[i].setColor(Color.YELLOW);
					} else {
						Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.courseCloseIcon, "prop");
						buttonList[i].setIcon(bIcon);
						if (!"roundiconbg3".equals(buttonList[i].getBackPath())) {
							buttonList[i].setButtonBack("roundiconbg3");
						}
						if (!"atkvaluebg2".equals(fightActiveList[i].getBackPath())) {
							fightActiveList[i].setButtonBack("atkvaluebg2");
						}
						tlFightActiveList[i].setColor(Color.GRAY);
					}
					tlFightActiveList[i].setLabelText("" + temp.courseFightNum);
					bRoundInfoNameList[i].setLabelText(temp.courseName);
					if (temp.courseId == targetCourseID) {
						// Puts the goal marker 14 px right of the slot's x. For example, slot 1
						// gives 1*207+183+14 = 404, at y 170.
						bTaskGoal.setLocation(new Vec2(i * 207 + 183 + 14, 170));
					}
				} else {
					buttonList[i].setFocus(false);
					bRoundInfoNameList[i].setVisiable(false);
				}
			}
		}
	}

	/**
	 * Called once from the constructor. It creates six drop slots 155 px apart, starting at x=705
	 * unless the course at idx has a fourth item id, in which case the row starts at 245.
	 */
	public void addItemList() {
		int iX = 705;
		int iY = 450;
		int iW = 155;
		UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(idx);
		if (temp != null && temp.itemid4 > 0) {
			iX = 245;
			iY = 450;
		}
		// The "chance to get" label sits 70 px left of the first slot, so it moves together with
		// the row.
		tlGetItemPrompt.setLocationXY(iX - 70, 395);
		for (int i = 0; i < buttonItemList.length; i++) {
			buttonItemList[i] = new Button();
			buttonItemList[i].setScale(false);
			buttonItemList[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(buttonItemList[i]);
			itemNameList[i] = new TextLabel("物品名字", i * iW + iX + 47, 572, 460, 80, Color.WHITE, 24, 17);
			addComponentUI(itemNameList[i]);
		}
	}

	/**
	 * Picks the drop and button state for customList[idx]. An open course above the player's level
	 * shows the level prompts instead of drops.
	 */
	public void updateItemData() {
		if (customList != null && !customList.isEmpty() && customList.size() > idx) {
			UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(idx);
			// The level gate only applies to open courses (openState > 0). Closed courses go to
			// the else branch and show their drops.
			if (temp.openState > 0 && Param.getInstance().majorCityInformation.getLevel() < temp.openLevel) {
				tlOpenPrompt.setVisiable(true);
				tlOpenPrompt.setLabelText("~&14&" + temp.openLevel + "级开启");
				tlLevelPrompt.setVisiable(true);
				// 未到开启等级时的提示
				tlLevelPrompt.setLabelText("~&15&！参加活动副本-征讨蛮夷可增加海量君主经验\n！扫荡已通关副本，能快速获得君主经验");
				for (int i = 0; i < buttonItemList.length; i++) {
					buttonItemList[i].setFocus(false);
					itemNameList[i].setVisiable(false);
				}
				if (bChallenge != null) {
					bChallenge.setFocus(false);
				}
				// Fight stays clickable while under-levelled, so its handler can show the
				// required-level message.
				bFight.setFocus(true);
				tlGetItemPrompt.setVisiable(false);
			} else {
				tlLevelPrompt.setVisiable(false);
				tlOpenPrompt.setVisiable(false);
				if (bChallenge != null) {
					// Sweep is enabled only when openState is exactly 2. Any other positive state
					// allows fighting but not sweeping.
					if (temp.openState == 2) {
						bChallenge.setFocus(true);
					} else {
						bChallenge.setFocus(false);
					}
				}
				// For event chapters, the fight button's focus is left to updateActiveRoundFight,
				// which ties it to the CD.
				if (!bActiveRound) {
					if (temp.openState > 0) {
						bFight.setFocus(true);
					} else {
						bFight.setFocus(false);
					}
				}
				// Each of the six drop fields fills its own slot when its icon id is above 0.
				// Empty fields are hidden and do not shift later items left, and the prompt label
				// shows if at least one slot is filled.
				boolean bItemPrompt = false;
				if (temp.itemicon1 > 0) {
					buttonItemList[0].setFocus(true);
					itemNameList[0].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon1, "prop");
					buttonItemList[0].setIcon(bIcon);
					buttonItemList[0].setButtonBack("rheadbg" + temp.itemtrait1);
					buttonItemList[0].setNum(temp.itemnum1);
					itemNameList[0].setLabelText(temp.itemName1);
					bItemPrompt = true;
				} else {
					buttonItemList[0].setFocus(false);
					itemNameList[0].setVisiable(false);
				}
				if (temp.itemicon2 > 0) {
					buttonItemList[1].setFocus(true);
					itemNameList[1].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon2, "prop");
					buttonItemList[1].setIcon(bIcon);
					buttonItemList[1].setButtonBack("rheadbg" + temp.itemtrait2);
					buttonItemList[1].setNum(temp.itemnum2);
					itemNameList[1].setLabelText(temp.itemName2);
					bItemPrompt = true;
				} else {
					buttonItemList[1].setFocus(false);
					itemNameList[1].setVisiable(false);
				}
				if (temp.itemicon3 > 0) {
					buttonItemList[2].setFocus(true);
					itemNameList[2].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon3, "prop");
					buttonItemList[2].setIcon(bIcon);
					buttonItemList[2].setButtonBack("rheadbg" + temp.itemtrait3);
					buttonItemList[2].setNum(temp.itemnum3);
					itemNameList[2].setLabelText(temp.itemName3);
					bItemPrompt = true;
				} else {
					buttonItemList[2].setFocus(false);
					itemNameList[2].setVisiable(false);
				}
				if (temp.itemicon4 > 0) {
					buttonItemList[3].setFocus(true);
					itemNameList[3].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon4, "prop");
					buttonItemList[3].setIcon(bIcon);
					buttonItemList[3].setButtonBack("rheadbg" + temp.itemtrait4);
					buttonItemList[3].setNum(temp.itemnum4);
					itemNameList[3].setLabelText(temp.itemName4);
					bItemPrompt = true;
				} else {
					buttonItemList[3].setFocus(false);
					itemNameList[3].setVisiable(false);
				}
				if (temp.itemicon5 > 0) {
					buttonItemList[4].setFocus(true);
					itemNameList[4].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon5, "prop");
					buttonItemList[4].setIcon(bIcon);
					buttonItemList[4].setButtonBack("rheadbg" + temp.itemtrait5);
					buttonItemList[4].setNum(temp.itemnum5);
					itemNameList[4].setLabelText(temp.itemName5);
					bItemPrompt = true;
				} else {
					buttonItemList[4].setFocus(false);
					itemNameList[4].setVisiable(false);
				}
				if (temp.itemicon6 > 0) {
					buttonItemList[5].setFocus(true);
					itemNameList[5].setVisiable(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemicon6, "prop");
					buttonItemList[5].setIcon(bIcon);
					buttonItemList[5].setButtonBack("rheadbg" + temp.itemtrait6);
					buttonItemList[5].setNum(temp.itemnum6);
					itemNameList[5].setLabelText(temp.itemName6);
					bItemPrompt = true;
				} else {
					buttonItemList[5].setFocus(false);
					itemNameList[5].setVisiable(false);
				}
				tlGetItemPrompt.setVisiable(bItemPrompt);
			}
		}
		// Runs even when customList is empty or idx is out of range.
		updateStar();
	}

	/**
	 * Event entry matching dungeonId. It stays null for non-event chapters.
	 */
	private UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO dungoen;

	/**
	 * Re-finds the event entry, hands the countdown its CD record from Param.activeCdRefreshTime
	 * keyed by dungeonId, and swaps the fight art between free and gold once no free tries (count)
	 * are left.
	 */
	public void updateActiveRoundFight() {
		for (int i = 0; i < ActiveRoundWindow.dungeonList.size(); i++) {
			UST_DUNGEONLIST_DUNGEON_DUNGEONHDINFO t = ActiveRoundWindow.dungeonList.get(i);
			if (t.dungeonId == dungeonId) {
				dungoen = t;
				break;
			}
		}
		if (cdRefreshTimerItem != null && dungoen != null) {
			cdRefreshTimerItem.setCdTime(Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId));
		}
		if (bActiveRound) {
			if (dungoen.count <= 0) {
				bFight.setButtonBack("goldfight1");
				bFight.setButtonPressedEffect("goldfight2");
			} else {
				bFight.setButtonBack("fight1");
				bFight.setButtonPressedEffect("fight2");
			}
			if (tlCdPompt != null) {
				tlCdPompt.setLabelText("攻占CD:");
			}
			// A CD at or below zero hides the timer, label and remove-CD button and allows
			// fighting. A running CD shows them and blocks the fight button.
			if (Param.getInstance().activeCdRefreshTime.get(dungoen.dungeonId).getSurplusMillis() <= 0) {
				tlCdPompt.setVisiable(false);
				bRemoveCD.setFocus(false);
				bFight.setFocus(true);
				cdRefreshTimerItem.setFocus(false);
			} else {
				tlCdPompt.setVisiable(true);
				bRemoveCD.setFocus(true);
				bFight.setFocus(false);
				cdRefreshTimerItem.setFocus(true);
			}
		} else {
			// Non-event chapters never show CD widgets. The fight button is switched off here, and
			// a later updateItemData restores it.
			tlCdPompt.setVisiable(false);
			bRemoveCD.setFocus(false);
			bFight.setFocus(false);
		}
	}

	/**
	 * Four reward slots in a 2x2 grid filled column by column: i/2 picks the column (255 px wide)
	 * and i%2 the row (90 px high). For example, i=3 lands at x=190+255=445 and y=430+90=520.
	 */
	public void addRewardItemList() {
		int iX = 190;
		int iY = 430;
		int iW = 255;
		int iH = 90;
		for (int i = 0; i < rewardItemList.length; i++) {
			rewardItemList[i] = new Button();
			rewardItemList[i].setScale(false);
			rewardItemList[i].setLocation(new Vec2(i / 2 * iW + iX, i % 2 * iH + iY));
			addComponentUI(rewardItemList[i]);
			rewardNameList[i] = new TextLabel(null, i / 2 * iW + iX + 80, i % 2 * iH + iY + 10, 460, 80, Color.WHITE, 24, 17);
			addComponentUI(rewardNameList[i]);
		}
	}

	/**
	 * Clears all four slots, then packs non-zero rewards from slot 0 in a fixed order: hero exp,
	 * city exp, jungong, money, hun. With only heroExp and money set, they take slots 0 and 1.
	 */
	public void updateRewardItem() {
		if (customList != null && !customList.isEmpty() && customList.size() > idx) {
			UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(idx);
			// 奖励道具初始化
			for (int i = 0; i < rewardItemList.length; i++) {
				rewardItemList[i].setFocus(false);
				rewardNameList[i].setVisiable(false);
			}
			// This local idx hides the field and counts filled reward slots. Only four slots
			// exist, so the fifth reward kind is shown only when a slot is still free.
			int idx = 0;
			if (temp.heroExp > 0) {
				rewardItemList[idx].setFocus(true);
				rewardNameList[idx].setVisiable(true);
				rewardItemList[idx].setButtonBack("heroexp");
				rewardNameList[idx].setLabelText("" + temp.heroExp);
				idx++;
			}
			if (temp.mainCityExp > 0) {
				rewardItemList[idx].setFocus(true);
				rewardNameList[idx].setVisiable(true);
				rewardItemList[idx].setButtonBack("mainexp");
				rewardNameList[idx].setLabelText("" + temp.mainCityExp);
				idx++;
			}
			if (temp.jungong > 0) {
				rewardItemList[idx].setFocus(true);
				rewardNameList[idx].setVisiable(true);
				rewardItemList[idx].setButtonBack("jungong");
				rewardNameList[idx].setLabelText("" + temp.jungong);
				idx++;
			}
			if (temp.money > 0) {
				rewardItemList[idx].setFocus(true);
				rewardNameList[idx].setVisiable(true);
				rewardItemList[idx].setButtonBack("sgold");
				rewardNameList[idx].setLabelText("" + temp.money);
				idx++;
			}
			if (temp.hun > 0 && idx < rewardItemList.length) {
				rewardItemList[idx].setFocus(true);
				rewardNameList[idx].setVisiable(true);
				rewardItemList[idx].setButtonBack("sherosoulicon");
				rewardNameList[idx].setLabelText("" + temp.hun);
				idx++;
			}
			if (temp != null) {
				// The action-cost line is refreshed with the selected course.
				tlDisscussPrompt.setLabelText("每次战斗消耗" + temp.moveNum + "行动力，失败不消耗行动力。");
			}
		}
	}

	/**
	 * The parameter idx shadows the field. It marks that slot as selected and copies its courseId
	 * into iCourse, which the fight request sends. If the selected course is closed, iCourse keeps
	 * its previous value.
	 */
	public void setButtonChoose(int idx) {
		if (buttonList != null) {
			for (int i = 0; i < buttonList.length; i++) {
				if (buttonList[i] != null) {
					UST_CUSTOMLIST_DUNGEON_COURSELIST temp;
					// 按照已有关卡设置按钮
					if (customList != null && !customList.isEmpty() && i < customList.size()) {
						buttonList[i].setFocus(true);
						bRoundInfoNameList[i].setVisiable(true);
						temp = customList.get(i);
						if (temp.openState > 0) {
							if (i == idx) {
								buttonList[i].setButtonBack("roundiconbg1");
								iCourse = customList.get(idx).courseId;
							} else {
								buttonList[i].setButtonBack("roundiconbg2");
							}
							Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.courseIcon, "prop");
							buttonList[i].setIcon(bIcon);
						} else {
							Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + temp.courseCloseIcon, "prop");
							buttonList[i].setIcon(bIcon);
							buttonList[i].setButtonBack("roundiconbg3");
						}
						bRoundInfoNameList[i].setLabelText(temp.courseName);
					} else {
						buttonList[i].setFocus(false);
						bRoundInfoNameList[i].setVisiable(false);
					}
					// This sweep check repeats for every slot and always uses the selected course:
					// openState 2 and a player level at least openLevel.
					if (customList != null && !customList.isEmpty() && customList.size() > idx) {
						temp = customList.get(idx);
						if (temp != null && bChallenge != null) {
							if (temp.openState == 2) {
								if (temp.openState > 0 && Param.getInstance().majorCityInformation.getLevel() < temp.openLevel) {
									bChallenge.setFocus(false);
								} else {
									bChallenge.setFocus(true);
								}
							} else {
								bChallenge.setFocus(false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The fight art reads dungoen, so this must run after the constructor's event lookup.
	 */
	private void fightButton(int iX, int iY) {
		bFight = new Button();
		bFight.setScale(false);
		if (bActiveRound) {
			if (dungoen.count <= 0) {
				bFight.setButtonBack("goldfight1");
				bFight.setButtonPressedEffect("goldfight2");
			} else {
				bFight.setButtonBack("fight1");
				bFight.setButtonPressedEffect("fight2");
			}
		} else {
			bFight.setButtonBack("fight1");
			bFight.setButtonPressedEffect("fight2");
		}
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		bFight.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// For event chapters the window closes before any check, so the level message and
				// cost dialog below appear after it is gone.
				if (bActiveRound) {
					close();
				}
				// 判断等级能否进入该关卡
				if (customList != null && !customList.isEmpty() && customList.size() > idx) {
					UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(idx);
					if (temp.openState > 0 && Param.getInstance().majorCityInformation.getLevel() < temp.openLevel) {
						ChatMessage cMessage = new ChatMessage();
						cMessage.setChatMessageContent(new StringBuilder(String.valueOf(temp.openLevel)).append("级开启").toString());
						cMessage.setMoveDirect(1);
						ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
						return;
					}
				}
				// With no free tries left, the gold cost is confirmed first. Otherwise the fight
				// request goes out directly with the iCourse chosen by setButtonChoose or the slot
				// click.
				if (bActiveRound && dungoen.count <= 0) {
					PopDialog.showDialog("没有免费次数了，挑战需要消耗" + dungoen.gold + "元宝,是否继续？").addOnClickListener(new ButtonListener() {

						@Override
						public void buttonOnClickAction(int buttonID, String strData) {
							close();
							FightResultRewardWindow.getBeforeFightHeroInfo();
							ManageWindow.getManageWindow().setGoingFight(true);
							NetCombat.getInstance().sendReplyPacket_combat_fightbegin(1, iCourse, (byte) 0);
						}
					});
				} else {
					// Hero info is captured before the request so the result window can compare it
					// after the fight.
					FightResultRewardWindow.getBeforeFightHeroInfo();
					ManageWindow.getManageWindow().setGoingFight(true);
					NetCombat.getInstance().sendReplyPacket_combat_fightbegin(1, iCourse, (byte) 0);
				}
			}
		});
	}

	/**
	 * No location is set here, because updateButtonList moves the marker over the slot holding
	 * targetCourseID.
	 */
	private void taskGoalButton() {
		bTaskGoal = new Button();
		bTaskGoal.setScale(false);
		bTaskGoal.setButtonBack("taskgoal");
		addComponentUI(bTaskGoal);
	}

	/**
	 * Polled every frame. Once the countdown reaches zero, its focus is dropped first so the
	 * refresh below runs only once per expired CD.
	 */
	@Override
	public void update() {
		super.update();
		if (cdRefreshTimerItem != null && cdRefreshTimerItem.getFocus() && cdRefreshTimerItem.getCdTime() != null && cdRefreshTimerItem.getCdTime().getSurplusMillis() <= 0) {
			cdRefreshTimerItem.setFocus(false);
			updateActiveRoundFight();
		}
	}

	/**
	 * Sweep opens a QuickFightWindow (id 92) for the selected course and makes it the current
	 * frame. The level check uses the threshold passed to the constructor, not the course's
	 * openLevel.
	 */
	private void challengeButton(int iX, int iY) {
		bChallenge = new Button();
		bChallenge.setScale(false);
		bChallenge.setButtonBack("challenge1");
		bChallenge.setButtonPressedEffect("challenge2");
		bChallenge.setLocation(new Vec2(iX, iY));
		addComponentUI(bChallenge);
		bChallenge.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (Param.getInstance().majorCityInformation.getLevel() >= iChangeOpenLevel) {
					// idx is not range-checked here. setButtonChoose and updateItemData keep the
					// button unfocused unless customList[idx] exists.
					UST_CUSTOMLIST_DUNGEON_COURSELIST temp = customList.get(idx);
					QuickFightWindow riWindow = new QuickFightWindow(92, temp);
					Windows.getInstance().addWindows(riWindow);
					ManageWindow.getManageWindow().setCurrentFrame(riWindow);
				} else {
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent(new StringBuilder(String.valueOf(iChangeOpenLevel)).append("级开启扫荡功能").toString());
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
				}
			}
		});
	}

	@Override
	public boolean loadResource(int resId) {

		// Loads nothing of its own, matching the zero returned by getResourceCount.
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then reports it as handled,
		// whatever the parent returned.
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

	@Override
	public boolean paint(Canvas canvas) {
		// Drawing is left to the components added with addComponentUI.
		return false;
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
		// Reapplies the selection highlight and iCourse each time the window is shown again.
		setButtonChoose(idx);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void close() {
		// Removes this window by its own id, unlike the close button, which removes id 56.
		Windows.getInstance().removeWindows(windowID);
	}

}
