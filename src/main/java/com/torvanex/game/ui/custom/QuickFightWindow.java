/*
 * Shows a window where the player picks how many quick-fight sweeps to run on one dungeon course,
 * sends that request, then plays the returned results back round by round. The constructor works
 * out the sweep cap from the player's JunLing and the course's moveNum. It sizes the reward icons
 * to the number of reward kinds the course grants, and wires four count buttons, a confirm button
 * and a close button. Once updateQuickFightData receives the per-round results, bExcuteRecruit
 * locks the count buttons and update reveals one round every fifth frame. Each step fills the
 * three visible round rows, the running reward totals and the per-item drop tallies. Closing works
 * only before playback starts or after it reaches the chosen count, and then hands off to a
 * pending finished-task window and the update dialog.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.net.NetDungeon.UST_CUSTOMLIST_DUNGEON_COURSELIST;
import com.torvanex.game.net.NetDungeon.UST_RETURNMSG_DUNGEON_COMBATQUICK;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;
import java.util.Vector;

/**
 * The course record supplies every reward amount, item id, icon, trait and name. Each reward list
 * walks the five kinds in one fixed order (mainCityExp, heroExp, money, jungong, hun), so icon
 * slot j and text slot j always refer to the same kind.
 */
public class QuickFightWindow extends ParentWindow{

	// 奖励列表
	private Button bRewardMajorExpList[][] = new Button[3][];
	/**
	 * These are three visible round rows; the constructor replaces these placeholder sizes with
	 * rows of iRewardType columns, matching the icon grid.
	 */
	private TextLabel tlRewardMajorExpList[][] = new TextLabel[3][];
	private TextLabel tlIdxRecruitList[] = new TextLabel[3];
	private Button buttonItemList[] = new Button[3];
	private TextLabel itemNameList[] = new TextLabel[3];
	/**
	 * There are six total slots, one per distinct dropped item in first-seen order.
	 */
	private Button buttonTotleItemList[] = new Button[6];
	private TextLabel itemTotleNameList[] = new TextLabel[6];
	/**
	 * Holds running totals across all revealed rounds, with one icon and one label per reward
	 * kind, allocated once iRewardType is known.
	 */
	private Button bTotleRewardist[];
	private TextLabel tlTotleRewardList[];
	/**
	 * The default of 5 is not clamped to iCanRecruitCount at construction, so the confirm button
	 * checks it against the cap again before sending.
	 */
	private int iRecuitCount = 5;// 招募次数
	/**
	 * Counts rounds already played back; only update advances it, so the progress label reads
	 * idxRecuit/iRecuitCount.
	 */
	private int idxRecuit;// 招募第几次
	private TextLabel tfRecruitCount;// 招募第几次
	private TextLabel uiNeedJunLingRecruitCount; // 需要军令扫荡次数
	private TextLabel uiRecruitCount; // 扫荡次数
	private TextLabel uiNeedJunLingCount; // 扫荡所需军令
	private int courseId;// 副本id
	private Button bQuickFight;// 快速战斗按钮
	/**
	 * Integer division of JunLing by moveNum, capped at 20; e.g. 130 JunLing at moveNum 6 gives
	 * 21, which is cut to 20.
	 */
	private int iCanRecruitCount; // 可扫荡次数

	/**
	 * Each record's cIndex is the zero-based round and its itemid is that round's drop, looked up
	 * through getHaveItem.
	 */
	private List<UST_RETURNMSG_DUNGEON_COMBATQUICK> returnMsg; // 返回一键战斗
	private UST_CUSTOMLIST_DUNGEON_COURSELIST course;
	/**
	 * Once set, it blocks all four count buttons and, until the last round is shown, both close
	 * paths.
	 */
	private boolean bExcuteRecruit; // 正在执行
	/**
	 * Stores flat pairs of [itemId, count], one pair per distinct dropped item in the same order
	 * as the total slots, so a pair starting at j maps to slot j / 2.
	 */
	private Vector<Integer> vItemIdCountList = new Vector<Integer>();

	/**
	 * This frame counter is reset when playback starts; a round is revealed whenever it is a
	 * multiple of 5.
	 */
	private int iRunCount;
	/**
	 * This multiplier applies to every per-round and total amount shown.
	 */
	private int iTimes = 1; // 奖励倍数

	public QuickFightWindow(int idWindow,
			UST_CUSTOMLIST_DUNGEON_COURSELIST course) {
		super(idWindow);
		this.course = course;
		courseId = course.courseId;
		// 加载背景
		addComponentUI(new BackGround("quickfightbg",
				AnimationConfig.QUICK_FIGHT_BG_PNG, 0, 0));

		// Integer division drops the remainder, so only fully affordable sweeps count.
		iCanRecruitCount = Param.getInstance().majorCityInformation
				.getJunLing() / course.moveNum;
		// 扫荡次数限制
		if (iCanRecruitCount > 20) {
			iCanRecruitCount = 20;
		}

		// 需要招募次数
		uiRecruitCount = new TextLabel("" + iRecuitCount, 910, 196, 375, 50,
				-15795984, 24, 17);
		addComponentUI(uiRecruitCount);

		// 扫荡进度
		tfRecruitCount = new TextLabel(null, 870, 140, 375, 50,
				-15795984, 24, 5);
		addComponentUI(tfRecruitCount);

		// 需要军令的扫荡次数
		uiNeedJunLingRecruitCount = new TextLabel(null, 815, 256, 375, 50,
				-15795984, 24, 17);
		addComponentUI(uiNeedJunLingRecruitCount);

		// 所需军令
		uiNeedJunLingCount = new TextLabel(null, 1050, 256, 375, 50,
				-15795984, 24, 5);
		addComponentUI(uiNeedJunLingCount);

		// 判断有那些奖励
		int iRewardType = 0;
		// 城池经验
		if (course.mainCityExp > 0) {
			iRewardType++;
		}
		// 英雄经验
		if (course.heroExp > 0) {
			iRewardType++;
		}
		// 灵魂
		if (course.hun > 0) {
			iRewardType++;
		}
		// 金钱
		if (course.money > 0) {
			iRewardType++;
		}
		// 军功
		if (course.jungong > 0) {
			iRewardType++;
		}

		// Each row gets one slot per reward kind the course grants, from 0 to 5; with none, the
		// rows are empty and every reward loop does nothing.
		bRewardMajorExpList = new Button[3][iRewardType];
		tlRewardMajorExpList = new TextLabel[3][iRewardType];
		bTotleRewardist = new Button[iRewardType];
		tlTotleRewardList = new TextLabel[iRewardType];

		// 添加按钮
		// 最大招募次数
		maxRecruitCountButton(1035, 195);
		// 加招募次数
		addOneRecruitButton(960, 195);
		// 减招募次数
		deleteRecruitButton(817, 195);
		// 最少招募次数
		minRecruitCountButton(743, 195);
		// 添加奖励按钮列表
		addRewardButtonList();
		// 添加item列表
		addItemList();
		// 添加招募轮次
		addIndexRecruitList();
		// 添加item合计
		addTotleItemList();
		// 添加奖励合计
		addTotleRewardList();

		// 初始化进度显示
		uiRecruitCount.setLabelText("" + iRecuitCount);
		// The labels are filled once with the default count; each count button later refreshes
		// these same four labels.
		uiNeedJunLingRecruitCount.setLabelText("" + iRecuitCount);
		// The JunLing cost is count times moveNum; e.g. 5 sweeps at moveNum 6 shows 30.
		uiNeedJunLingCount.setLabelText("" + iRecuitCount * course.moveNum);
		tfRecruitCount.setLabelText(idxRecuit + "/" + iRecuitCount);

		// 确定按钮
		confirmButton(850, 490);

		bFullScreen = false;
		// 关闭按钮
		closeButton(1105, 10);
	}

	// 添加奖励
	public void addRewardButtonList() {
		// Each round row is a two-column grid: j % 2 shifts x by 195, j / 2 moves down by 75, and
		// row i moves down by 175. E.g. row 1, slot 3 sits at (350, 420), with its text 80 to the
		// right and 10 lower.
		int iX = 155;
		int iY = 170;
		int iH = 175;
		for (int i = 0; i < bRewardMajorExpList.length; i++) {
			for (int j = 0; j < bRewardMajorExpList[i].length; j++) {
				bRewardMajorExpList[i][j] = new Button();
				bRewardMajorExpList[i][j].setScale(false);
				// Slots start unfocused; update focuses a row's slots once that round has been
				// revealed.
				bRewardMajorExpList[i][j].setFocus(false);
				bRewardMajorExpList[i][j].setButtonBack("mainexp");
				bRewardMajorExpList[i][j].setLocation(new Vec2(j % 2 * 195 + iX,
						iH * i + iY + j / 2 * 75));
				addComponentUI(bRewardMajorExpList[i][j]);

				tlRewardMajorExpList[i][j] = new TextLabel(null, j % 2 * 195
						+ iX + 80, iH * i + iY + 10 + j / 2 * 75, 460, 80,
						-1, 24, 17);
				addComponentUI(tlRewardMajorExpList[i][j]);
			}
		}

		// 可扫荡的奖励列表
		for (int i = 0; i < bRewardMajorExpList.length; i++) {
			// This second pass assigns the icon for each kind present, in the fixed reward order;
			// the length check keeps j inside the row.
			int j = 0;
			// 城池经验
			if (course.mainCityExp > 0 && j < bRewardMajorExpList[i].length) {
				bRewardMajorExpList[i][j].setButtonBack("mainexp");
				j++;
			}
			// 英雄经验
			if (course.heroExp > 0 && j < bRewardMajorExpList[i].length) {
				bRewardMajorExpList[i][j].setButtonBack("heroexp");
				j++;
			}

			// 金币
			if (course.money > 0 && j < bRewardMajorExpList[i].length) {
				bRewardMajorExpList[i][j].setButtonBack("sgold");
				j++;
			}

			// 军功
			if (course.jungong > 0 && j < bRewardMajorExpList[i].length) {
				bRewardMajorExpList[i][j].setButtonBack("jungong");
				j++;
			}

			// 武将魂玉
			if (course.hun > 0 && j < bRewardMajorExpList[i].length) {
				bRewardMajorExpList[i][j].setButtonBack("sherosoulicon");
				j++;
			}

		}

	}

	// 添加item列表
	public void addItemList() {
		// Builds three drop slots, one per visible round row, spaced 175 apart like the reward
		// rows; each name label sits 120 below its icon.
		int iX = 540;
		int iY = 150;
		int iH = 175;
		for (int i = 0; i < buttonItemList.length; i++) {
			buttonItemList[i] = new Button();
			buttonItemList[i].setScale(false);
			buttonItemList[i].setLocation(new Vec2(iX, i * iH + iY));
			addComponentUI(buttonItemList[i]);

			itemNameList[i] = new TextLabel(null, 540 + 57, i * iH + iY + 120,
					460, 80, -1, 24, 17);
			addComponentUI(itemNameList[i]);
		}

	}

	// 添加道具合计列表
	public void addTotleItemList() {
		int iX = 725;
		int iY = 490;
		int iW = 145;
		for (int i = 0; i < buttonTotleItemList.length; i++) {
			buttonTotleItemList[i] = new Button();
			buttonTotleItemList[i].setScale(false);
			buttonTotleItemList[i].setLocation(new Vec2(i * iW + iX, iY));
			// 设置按钮的焦点功能为false
			buttonTotleItemList[i].setFocus(false);
			// Slot 0 starts with item 1 when its icon id is positive. Otherwise, and for every
			// other slot, item 2 is used when its icon id is positive. updateTotleItem later
			// overwrites the slots that have actual drops.
			if (i == 0 && course.itemicon1 > 0) {
				// 创建物品icon
				Bitmap bIcon = ResourcesPool.CreatBitmap(
						2, course.itemicon1 + "",
						"prop");
				// 设置物品icon
				buttonTotleItemList[i].setIcon(bIcon);
				buttonTotleItemList[i].setButtonBack("rheadbg"
						+ course.itemtrait1);
			} else if (course.itemicon2 > 0) {
				// 创建物品icon
				Bitmap bIcon = ResourcesPool.CreatBitmap(
						2, course.itemicon2 + "",
						"prop");
				// 设置物品icon
				buttonTotleItemList[i].setIcon(bIcon);
				buttonTotleItemList[i].setButtonBack("rheadbg"
						+ course.itemtrait2);
			}
			addComponentUI(buttonTotleItemList[i]);

			// The text stays hidden until update counts a drop for this slot.
			itemTotleNameList[i] = new TextLabel("物品名字", i * iW + iX + 57, 610,
					460, 80, -1, 24, 17);
			itemTotleNameList[i].setVisiable(false);
			addComponentUI(itemTotleNameList[i]);
		}
	}

	// 开始扫荡
	public void updateQuickFightData(
			List<UST_RETURNMSG_DUNGEON_COMBATQUICK> returnMsg, int iTimes) {
		// Locks the count buttons and starts playback; resetting iRunCount makes the first round
		// appear on the fifth following update.
		bExcuteRecruit = true;
		this.returnMsg = returnMsg;
		iRunCount = 0;
		this.iTimes = iTimes;
		// This must run before playback so that vItemIdCountList holds the pairs that update
		// increments.
		updateTotleItem();
	}

	// 添加招募轮次
	public void addIndexRecruitList() {
		// Captions for the three visible rows, filled by update as rounds are revealed.
		int iX = 159;
		int iY = 145;
		int iH = 175;
		for (int i = 0; i < tlIdxRecruitList.length; i++) {
			tlIdxRecruitList[i] = new TextLabel(null, iX, i * iH + iY, 460, 80,
					-1, 24, 5);
			addComponentUI(tlIdxRecruitList[i]);
		}
	}

	// 添加奖励合计
	public void addTotleRewardList() {
		// The totals grid has two columns 190 apart and rows 60 apart, with each icon 80 left of
		// and 15 above its label; e.g. slot 2 puts its label at (805, 440).
		int iX = 805;
		int iY = 380;
		int iH = 60;
		int iW = 190;

		for (int i = 0; i < tlTotleRewardList.length; i++) {
			bTotleRewardist[i] = new Button();
			bTotleRewardist[i].setScale(false);
			bTotleRewardist[i].setLocation(new Vec2(i % 2 * iW + iX - 80, i / 2
					* iH + iY - 15));
			addComponentUI(bTotleRewardist[i]);

			tlTotleRewardList[i] = new TextLabel(null, i % 2 * iW + iX, i / 2
					* iH + iY, 460, 80, -1, 24,
					5);
			addComponentUI(tlTotleRewardList[i]);
		}

		// Icons follow the fixed reward order, so total slot j matches the label that update
		// writes for the same kind.
		int j = 0;

		// 城池经验
		if (course.mainCityExp > 0 && j < bTotleRewardist.length) {
			bTotleRewardist[j].setButtonBack("mainexp");
			j++;
		}
		// 英雄经验
		if (course.heroExp > 0 && j < bTotleRewardist.length) {
			bTotleRewardist[j].setButtonBack("heroexp");
			j++;
		}

		// 金币
		if (course.money > 0 && j < bTotleRewardist.length) {
			bTotleRewardist[j].setButtonBack("sgold");
			j++;
		}

		// 军功
		if (course.jungong > 0 && j < bTotleRewardist.length) {
			bTotleRewardist[j].setButtonBack("jungong");
			j++;
		}

		// 武将魂玉
		if (course.hun > 0 && j < bTotleRewardist.length) {
			bTotleRewardist[j].setButtonBack("sherosoulicon");
			j++;
		}
	}

	// 最大招募次数
	private void maxRecruitCountButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("maxcount1");
		b.setButtonPressedEffect("maxcount2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Jumps straight to the cap and refreshes the count, cost and progress labels; it
				// is ignored during playback.
				if (!bExcuteRecruit) {
					iRecuitCount = iCanRecruitCount;
					uiRecruitCount.setLabelText("" + iRecuitCount);
					uiNeedJunLingRecruitCount.setLabelText(""
							+ iRecuitCount);
					uiNeedJunLingCount.setLabelText("" + iRecuitCount
							* course.moveNum);
					tfRecruitCount.setLabelText(idxRecuit + "/" + iRecuitCount);
				}
			}
		});
	}

	// 最少招募次数
	private void minRecruitCountButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("mincount1");
		b.setButtonPressedEffect("mincount2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Resets the count to the floor of 1 and refreshes the same labels; it is ignored
				// during playback.
				if (!bExcuteRecruit) {
					iRecuitCount = 1;
					uiRecruitCount.setLabelText("" + iRecuitCount);
					uiNeedJunLingRecruitCount.setLabelText(""
							+ iRecuitCount);
					uiNeedJunLingCount.setLabelText("" + iRecuitCount
							* course.moveNum);
					tfRecruitCount.setLabelText(idxRecuit + "/" + iRecuitCount);
				}
			}
		});
	}

	// 加一次招募
	private void addOneRecruitButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("add1");
		b.setButtonPressedEffect("add2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (!bExcuteRecruit) {
					// Increments only while below the cap; at the cap it shows the limit dialog
					// instead.
					if (iCanRecruitCount > iRecuitCount) {
						iRecuitCount++;

						if (iRecuitCount > iCanRecruitCount) {
							iRecuitCount = iCanRecruitCount;
						}

						uiRecruitCount.setLabelText("" + iRecuitCount);
						uiNeedJunLingRecruitCount.setLabelText(""
								+ iRecuitCount);
						uiNeedJunLingCount.setLabelText("" + iRecuitCount
								* course.moveNum);
						tfRecruitCount.setLabelText(idxRecuit + "/"
								+ iRecuitCount);
					} else {
						PopDialog.showDialog("超出扫荡最大限制！");
					}

				}
			}
		});
	}

	// 减一次招募
	private void deleteRecruitButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("remove1");
		b.setButtonPressedEffect("remove2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				if (!bExcuteRecruit) {
					// The count never drops below 1, but the labels refresh even when it is
					// already 1.
					if (iRecuitCount > 1) {
						iRecuitCount--;
					}
					uiRecruitCount.setLabelText("" + iRecuitCount);
					uiNeedJunLingRecruitCount.setLabelText(""
							+ iRecuitCount);
					uiNeedJunLingCount.setLabelText("" + iRecuitCount
							* course.moveNum);
					tfRecruitCount.setLabelText(idxRecuit + "/" + iRecuitCount);
				}
			}
		});
	}

	// 关闭按钮
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closing is refused mid-playback. Once playback never started or idxRecuit has
				// reached the chosen count, the window is removed by the fixed id 92.
				if (!bExcuteRecruit || idxRecuit >= iRecuitCount) {
					// 删除这个界面
					Windows.getInstance()
							.removeWindows(92);

					// 显示任务界面
					// 看是否有已完成的任务 如果有 则显示第一个完成的任务
					if (Param.taskFinishedList != null
							&& Param.taskFinishedList.size() > 0) {
						// Only the first finished task is shown. It becomes the current frame and
						// is removed from both task queues and from the list, so the next close
						// shows the next one.
						TaskFinishWindow taskUi = new TaskFinishWindow(
								18,
								Param.taskFinishedList.elementAt(0));
						Windows.getInstance().addWindows(taskUi);

						// 把当前的操作放在当前窗口
						ManageWindow.getManageWindow().setCurrentFrame(taskUi);

						// 从任务队列中移除该任务
						ResourceQueueManager.getInstance().delTask(
								Param.taskFinishedList.elementAt(0).getId());
						ResourceQueueManager.getInstance().delEverydayTask(
								Param.taskFinishedList.elementAt(0).getId());

						Param.taskFinishedList.removeElementAt(0);
					}

					// 新版本更新
					if (Param.getInstance().bGameUpdate == true) {
						// The update notice follows the close whenever the update flag is set.
						PopSystemDialog.showDialog(
								(byte) 1, null,
								Param.getInstance().strUpdateTip,
								Param.getInstance().updateItemlist);
					}
				}

			}
		});
	}

	// 确定按钮
	private void confirmButton(int iX, int iY) {
		bQuickFight = new Button();
		bQuickFight.setScale(false);
		bQuickFight.setButtonBack("startquickfight1");
		bQuickFight.setButtonPressedEffect("startquickfight2");
		bQuickFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bQuickFight);
		bQuickFight.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// The request carries courseId and the chosen count; this check is the only guard
				// against the unclamped default exceeding the cap. The button loses focus after
				// sending.
				if (iCanRecruitCount >= iRecuitCount) {
					NetDungeon.getInstance().sendReplyPacket_dungeon_combatquick(-1,-1,
							courseId, iRecuitCount, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
					bQuickFight.setFocus(false);
				} else {
					PopDialog.showDialog("超出扫荡最大限制！");
				}
			}
		});
	}

	@Override
	public boolean loadResource(int paramInt) {
		// There is nothing to load; all widgets are built in the constructor.
		return false;
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		// Each touch handler passes the event to the base class first, then returns true whatever
		// the base class returned.
		super.onTouchEventDown(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		super.onTouchEventUp(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		super.onTouchEventPointerDown(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		super.onTouchEventMove(e, x, y);
		return true;
	}

	@Override
	public void update() {
		// Counts every frame, but a new round is revealed only when the counter is a multiple of
		// 5, pacing playback at one round per five updates.
		iRunCount++;

		super.update();

		if (bExcuteRecruit && (iRunCount % 5) == 0) {
			// Advancing stops once the chosen count is reached, so the final dialog below fires
			// only once.
			if (idxRecuit < iRecuitCount) {
				idxRecuit++;

				// 最多一次显示三个
				if (idxRecuit <= 3) {
					for (int i = 0; i < bRewardMajorExpList.length; i++) {
						if (i < idxRecuit) {
							// 显示轮次的背景
							for (int j = 0; j < bRewardMajorExpList[i].length; j++) {
								bRewardMajorExpList[i][j].setFocus(true);
							}

							// 设置本轮奖励
							if (course != null) {
								// Per-round amounts are the course value times iTimes, the same
								// every round; e.g. heroExp 40 at iTimes 2 shows 80.
								int j = 0;
								// 城池经验
								if (course.mainCityExp > 0
										&& j < tlRewardMajorExpList[i].length) {
									tlRewardMajorExpList[i][j].setLabelText(course.mainCityExp * iTimes
											+ "");
									j++;
								}
								// 英雄经验
								if (course.heroExp > 0
										&& j < tlRewardMajorExpList[i].length) {
									tlRewardMajorExpList[i][j].setLabelText(course.heroExp * iTimes
											+ "");
									j++;

								}

								// 金币
								if (course.money > 0
										&& j < tlRewardMajorExpList[i].length) {
									tlRewardMajorExpList[i][j]
											.setLabelText(course.money * iTimes + "");
									j++;

								}

								// 军功
								if (course.jungong > 0
										&& j < tlRewardMajorExpList[i].length) {
									tlRewardMajorExpList[i][j]
											.setLabelText(course.jungong * iTimes + "");
									j++;

								}

								// 武将魂玉
								if (course.hun > 0
										&& j < tlRewardMajorExpList[i].length) {
									tlRewardMajorExpList[i][j].setLabelText(course.hun * iTimes
											+ "");
									j++;
								}

								// item
								int idItem = getHaveItem(i);
								if (idItem > 0) {
									buttonItemList[i].setFocus(true);
									itemNameList[i].setVisiable(true);
									// Matches the drop against the course's item ids 1 to 5; any
									// other id falls through to item 6.
									if (idItem == course.itemid1) {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon1 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait1);
										itemNameList[i]
												.setLabelText(course.itemName1);
									} else if (idItem == course.itemid2) {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon2 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait2);
										itemNameList[i]
												.setLabelText(course.itemName2);
									} else if (idItem == course.itemid3) {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon3 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait3);
										itemNameList[i]
												.setLabelText(course.itemName3);
									} else if (idItem == course.itemid4) {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon4 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait4);
										itemNameList[i]
												.setLabelText(course.itemName4);
									} else if (idItem == course.itemid5) {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon5 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait5);
										itemNameList[i]
												.setLabelText(course.itemName5);
									} else {
										Bitmap bIcon = ResourcesPool
												.CreatBitmap(
														2,
														course.itemicon6 + "",
														"prop");
										buttonItemList[i].setIcon(bIcon);
										buttonItemList[i]
												.setButtonBack("rheadbg"
														+ course.itemtrait6);
										itemNameList[i]
												.setLabelText(course.itemName6);
									}
								} else {
									buttonItemList[i].setFocus(false);
									itemNameList[i].setVisiable(false);
								}
							}

							tlIdxRecruitList[i].setLabelText("第" + (i + 1) + "轮");
						}
					}
				} else {
					// From round 4 on, the three rows scroll to show the last three rounds. Reward
					// amounts are not rewritten because they are identical every round.
					for (int i = 0; i < tlIdxRecruitList.length; i++) {
						// Row i shows round idxRecuit - 3 + i + 1; e.g. at idxRecuit 5 the rows
						// show rounds 3, 4 and 5, looked up as cIndex 2, 3 and 4.
						int idxQuickFight = (idxRecuit - tlIdxRecruitList.length
								+ i + 1);

						// 轮次
						tlIdxRecruitList[i].setLabelText("第" + idxQuickFight
								+ "轮");
						// 物品
						int idItem = getHaveItem(idxQuickFight - 1);
						if (idItem > 0) {
							buttonItemList[i].setFocus(true);
							itemNameList[i].setVisiable(true);
							if (idItem == course.itemid1) {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon1
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait1);
								itemNameList[i].setLabelText(course.itemName1);
							} else if (idItem == course.itemid2) {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon2
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait2);
								itemNameList[i].setLabelText(course.itemName2);
							} else if (idItem == course.itemid3) {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon3
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait3);
								itemNameList[i].setLabelText(course.itemName3);
							} else if (idItem == course.itemid4) {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon4
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait4);
								itemNameList[i].setLabelText(course.itemName4);
							} else if (idItem == course.itemid5) {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon5
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait5);
								itemNameList[i].setLabelText(course.itemName5);
							} else {
								Bitmap bIcon = ResourcesPool.CreatBitmap(
										2, course.itemicon6
												+ "", "prop");
								buttonItemList[i].setIcon(bIcon);
								buttonItemList[i].setButtonBack("rheadbg"
										+ course.itemtrait6);
								itemNameList[i].setLabelText(course.itemName6);
							}
						} else {
							buttonItemList[i].setFocus(false);
							itemNameList[i].setVisiable(false);
						}

					}
				}

				// 设置奖励合计
				if (course != null) {
					// Each total is the course value times rounds done times iTimes; e.g.
					// mainCityExp 100 after 4 rounds at iTimes 2 shows 800.
					int j = 0;
					// 城池经验
					if (course.mainCityExp > 0
							&& j < tlTotleRewardList.length) {
						tlTotleRewardList[j].setLabelText(course.mainCityExp
								* idxRecuit * iTimes + "");
						j++;
					}
					// 英雄经验
					if (course.heroExp > 0
							&& j < tlTotleRewardList.length) {
						tlTotleRewardList[j].setLabelText(course.heroExp
								* idxRecuit * iTimes + "");
						j++;

					}

					// 金币
					if (course.money > 0
							&& j < tlTotleRewardList.length) {
						tlTotleRewardList[j]
								.setLabelText(course.money * idxRecuit * iTimes + "");
						j++;
					}

					// 军功
					if (course.jungong > 0
							&& j < tlTotleRewardList.length) {
						tlTotleRewardList[j]
								.setLabelText(course.jungong
										* idxRecuit * iTimes + "");
						j++;

					}

					// 武将魂玉
					if (course.hun > 0
							&& j < tlTotleRewardList.length) {
						tlTotleRewardList[j].setLabelText(course.hun
								* idxRecuit * iTimes + "");
						j++;
					}

				}

				// Adds this round's drop to its tally. With pairs [301, 0, 305, 0], a drop of 305
				// matches j = 2, so slot 1 is focused and shows 1, and the pair becomes [305, 1].
				int idItem = getHaveItem(idxRecuit - 1);
				if (idItem > 0) {
					for (int j = 0; j < vItemIdCountList.size(); j += 2) {
						if (vItemIdCountList.elementAt(j) == idItem) {
							if (!buttonTotleItemList[j / 2].getFocus()) {
								buttonTotleItemList[j / 2].setFocus(true);
							}
							buttonTotleItemList[j / 2].setNum(vItemIdCountList
									.elementAt(j + 1) + 1);
							vItemIdCountList.set(j + 1,
									vItemIdCountList.elementAt(j + 1) + 1);

							itemTotleNameList[j / 2].setVisiable(true);
						}
					}
				}

				// 设置当前进度
				if (tfRecruitCount != null) {
					tfRecruitCount.setLabelText(idxRecuit + "/" + iRecuitCount);
				}

				// On the last round the update notice takes priority; otherwise the finished
				// dialog is shown.
				if (idxRecuit == iRecuitCount) {

					// 新版本更新
					if (Param.getInstance().bGameUpdate == true) {
						PopSystemDialog.showDialog(
								(byte) 1, null,
								Param.getInstance().strUpdateTip,
								Param.getInstance().updateItemlist);
					} else {
						PopDialog.showDialog("扫荡结束");
					}
				}
			}
		}

	}

	@Override
	public void close() {
		// Applies the same rule and hand-off as the close button, but removes this window by its
		// own windowID instead of the fixed id.
		if (!bExcuteRecruit || idxRecuit >= iRecuitCount) {
			// 删除这个界面
			Windows.getInstance().removeWindows(windowID);

			// 显示任务界面
			// 看是否有已完成的任务 如果有 则显示第一个完成的任务
			if (Param.taskFinishedList != null
					&& Param.taskFinishedList.size() > 0) {
				TaskFinishWindow taskUi = new TaskFinishWindow(
						18,
						Param.taskFinishedList.elementAt(0));
				Windows.getInstance().addWindows(taskUi);

				// 把当前的操作放在当前窗口
				ManageWindow.getManageWindow().setCurrentFrame(taskUi);

				// 从任务队列中移除该任务
				ResourceQueueManager.getInstance().delTask(
						Param.taskFinishedList.elementAt(0).getId());
				ResourceQueueManager.getInstance().delEverydayTask(
						Param.taskFinishedList.elementAt(0).getId());

				Param.taskFinishedList.removeElementAt(0);
			}

			// 新版本更新
			if (Param.getInstance().bGameUpdate == true) {
				PopSystemDialog.showDialog((byte) 1,
						null, Param.getInstance().strUpdateTip,
						Param.getInstance().updateItemlist);
			}
		}

	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {

	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	// 获取第几轮有没有掉落装备
	public int getHaveItem(int idx) {
		// Returns the itemid of the first result whose cIndex equals idx, or -1 when there are no
		// results or no match. Callers treat only values above 0 as a drop, so a record with
		// itemid 0 also means no drop.
		int idItem = -1;

		if (returnMsg == null || returnMsg.isEmpty()) {
			return idItem;
		}

		for (int i = 0; i < returnMsg.size(); i++) {
			UST_RETURNMSG_DUNGEON_COMBATQUICK temp = returnMsg
					.get(i);
			if (temp != null && temp.cIndex == idx) {
				idItem = temp.itemid;
				break;
			}
		}

		return idItem;
	}

	// 更新合计
	public void updateTotleItem() {
		if (returnMsg == null || returnMsg.isEmpty()) {
			return;
		}

		// Collects distinct positive item ids in first-seen order; each new id also appends an
		// [id, 0] pair to vItemIdCountList for update to count.
		Vector<Integer> vItemIdList = new Vector<Integer>();
		for (int i = 0; i < returnMsg.size(); i++) {
			UST_RETURNMSG_DUNGEON_COMBATQUICK temp = returnMsg
					.get(i);
			if (temp != null && temp.itemid > 0) {
				boolean bFind = false;
				for (int j = 0; j < vItemIdList.size(); j++) {
					if (vItemIdList.elementAt(j) == temp.itemid) {
						bFind = true;
						break;
					}
				}

				if (bFind == false) {
					vItemIdList.add(temp.itemid);
					vItemIdCountList.add(temp.itemid);
					vItemIdCountList.add(new Integer(0));
				}
			}
		}

		for (int i = 0; i < vItemIdList.size(); i++) {
			// Only the first six distinct items get an icon and name.
			if (i < buttonTotleItemList.length) {
				int idItem = vItemIdList.elementAt(i);
				// Takes the icon, trait background and name from the course fields whose id
				// matches; any id matching none of items 1 to 5 uses item 6.
				if (idItem == course.itemid1) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon1 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait1);
					itemTotleNameList[i].setLabelText(course.itemName1);
				} else if (idItem == course.itemid2) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon2 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait2);
					itemTotleNameList[i].setLabelText(course.itemName2);
				} else if (idItem == course.itemid3) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon3 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait3);
					itemTotleNameList[i].setLabelText(course.itemName3);
				} else if (idItem == course.itemid4) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon4 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait4);
					itemTotleNameList[i].setLabelText(course.itemName4);
				} else if (idItem == course.itemid5) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon5 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait5);
					itemTotleNameList[i].setLabelText(course.itemName5);
				} else {
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2, course.itemicon6 + "",
							"prop");
					buttonTotleItemList[i].setIcon(bIcon);
					buttonTotleItemList[i]
							.setButtonBack("rheadbg" + course.itemtrait6);
					itemTotleNameList[i].setLabelText(course.itemName6);
				}
			}
		}
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

}
