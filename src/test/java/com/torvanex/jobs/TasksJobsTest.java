package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.object.Task;
import com.torvanex.game.ui.custom.ActiveWindow;
import com.torvanex.game.ui.custom.EveryDayRewardWindow;
import com.torvanex.game.ui.custom.ExerciseWindows;
import com.torvanex.game.ui.custom.FortuneWhealWindow;
import com.torvanex.game.ui.custom.OperateActivityWindow;
import com.torvanex.game.ui.custom.SaviorWindow;
import com.torvanex.game.ui.custom.SearchTreasureWindow;
import com.torvanex.game.ui.custom.TaskUIWindow;
import com.torvanex.game.ui.custom.ThreeInviteWindow;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.Windows;

/** Jobs J51-J58 and J60 in one session of the default world (see TasksJob). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TasksJobsTest extends TasksJob {
	// J51: the main-task list; "go" opens the target, or the server finishes the task; the ring task
	@Test
	public void j51MainTasks() {
		left(10000011);
		until(15);
		assertEquals(4, Param.getInstance().vTaskDictionary.size());
		tap(580, 331);
		until(45);
		d.back();
		tap(1080, 466);
		until(18);
		tap(606, 503);
		until(0);
		assertEquals(null, ResourceQueueManager.getInstance().getTaskById(102));
		assertEquals("兵精粮足", ResourceQueueManager.getInstance().getTaskById(105).getTaskName());
		left(10000011);
		until(15);
		tap(1080, 331);
		assertTrue(Windows.getInstance().getCurrentWindow() instanceof TaskUIWindow);
		Task ring = ResourceQueueManager.getInstance().getTaskById(104);
		assertEquals(ring.getTaskCompleteAllCount(), ring.getTaskCompleteCurrentCount());
		tap(855, 365);
		assertTrue(Windows.getInstance().getCurrentWindow() instanceof TaskUIWindow);
		assertEquals(2, ResourceQueueManager.getInstance().getTaskById(104).getHuanNum());
		tap(645, 643);
		until(0);
	}

	// J52: the daily tasks and chests; a chest not yet reached only shows the item; free stamina
	@Test
	public void j52DailyActivity() {
		left(10000091);
		until(66);
		assertEquals(4, Param.getInstance().vActiveTaskList.size());
		tap(1095, 448);
		until(150);
		d.back();
		until(66);
		assertEquals("当前活跃度:30,可以领取奖励", label("tlCurActive"));
		assertEquals("", served(700, 225));
		until(61);
		d.back();
		until(66);
		tap(425, 225);
		assertEquals(2, ActiveWindow.rewardItemList[1].getIsHavest());
		assertEquals("当前活跃度:30,再增加30活跃度可以领取奖励", label("tlCurActive"));
		tap(1133, 38);
		left(10000087);
		until(194);
		tap(610, 500);
		until(0);
		assertEquals(70, Param.getInstance().majorCityInformation.getJunLing());
		assertEquals(null, ResourceQueueManager.getInstance().getIconListById(10000087));
	}

	// J53: the grand reward refused until all are achieved; one achievement claimed
	@Test
	public void j53Achievements() {
		arrows(true);
		tap(1235, 335);
		until(80);
		assertEquals(4, Param.getInstance().taskList.size());
		tap(1020, 218);
		assertEquals("需完成全部成就才可领取大奖", dialog());
		tap(685, 348);
		assertEquals(3, Param.getInstance().taskList.get(1).state);
		assertEquals(2, ExerciseWindows.iAllState);
	}

	// J54: sign in (once a day), retro-sign for gold, the cumulative and login rewards
	@Test
	public void j54aSignIn() {
		arrows(false);
		tap(1235, 230);
		until(59);
		assertEquals("7", label("tlSignCount"));
		tap(1045, 428);
		assertEquals("8", label("tlSignCount"));
		assertEquals("", served(1045, 428));
		tap(885, 428);
		assertEquals("补签需要20元宝，是否补签？", dialog());
		assertEquals(480, Param.getInstance().majorCityInformation.getGold());
		tap(412, 207);
		assertEquals(2, Param.getInstance().everyRewardItemlist.get(1).rewStatus);
		tap(197, 207);
		until(61);
		d.back();
		tap(500, 638);
		assertEquals(3, EveryDayRewardWindow.everydayReward[1].state);
		tap(690, 638);
		assertEquals("登录天数不足，明日再来领取", dialog());
	}

	// J54: the online reward, taken once its time is up; until the next one nothing is sent
	@Test
	public void j54bOnlineReward() {
		arrows(false);
		tap(1235, 145);
		until(157);
		tap(610, 500);
		assertTrue(MajorCityMap.onLineTime.getSurplusMillis() > 0);
		assertEquals("", served(610, 500));
	}

	// J54: the daily salary: the nobility salary, then the arena-rank reward
	@Test
	public void j54cDailySalary() {
		arrows(false);
		tap(1235, 315);
		until(163);
		tap(995, 353);
		assertEquals(1, Param.getInstance().majorCityInformation.getGuanJueRewStatus());
		tap(995, 548);
		assertEquals(1, Param.getInstance().arenaSelf.rankingState);
		assertFalse(((com.torvanex.game.ui.istyle.Button[]) field("bGetReward"))[1].getFocus());
	}

	// J55: the 7-day login reward of day 3; a day already taken sends nothing
	@Test
	public void j55aSevenDays() {
		arrows(false);
		tap(1235, 485);
		until(175);
		assertEquals(7, Param.getInstance().statusList.size());
		tap(1120, 560);
		assertEquals(2, Param.getInstance().statusList.get(2).status);
		assertEquals("", served(1120, 230));
	}

	// J55: the welfare centre: three invitations, the savior (no drive before helping), the tamer
	@Test
	public void j55bWelfareEvents() {
		welfare(155, 230);
		until(176);
		tap(915, 555);
		assertEquals(2, ThreeInviteWindow.retValue);
		d.back();
		tap(155, 315);
		until(227);
		assertEquals("", served(910, 473));
		tap(605, 473);
		assertEquals(1, SaviorWindow.state);
		tap(910, 473);
		assertEquals("驱赶流寇成功，获得铜币5000", dialog());
		assertEquals(2, SaviorWindow.count);
		d.back();
		tap(155, 400);
		until(223);
		tap(810, 588);
		assertEquals("驯服成功，获得武将：神龙", dialog());
		assertEquals(2, Param.getInstance().carryHeroList.get(3).state);
		tap(310, 588);
		until(224);
		tap(895, 530);
		assertEquals(2, Param.getInstance().carryHeroList.get(1).state);
	}

	// J56: the treasure search: search, open the chest, fight for the two items
	@Test
	public void j56aTreasureSearch() {
		left(10000079);
		tap(240, 400);
		until(228);
		assertEquals(3, SearchTreasureWindow.currentCount);
		tap(605, 485);
		for (int i = 0; i < 200 && SearchTreasureWindow.stype != 1; i++) {
			d.waitMs(100);
		}
		assertEquals(2, SearchTreasureWindow.currentCount);
		tap(595, 323);
		for (int i = 0; i < 200 && SearchTreasureWindow.stype != 2; i++) {
			d.waitMs(100);
		}
		assertEquals("玄铁剑", SearchTreasureWindow.item2Name);
		tap(455, 628);
		assertEquals("击败强敌，获得元宝100、玄铁剑", dialog());
		assertEquals(0, SearchTreasureWindow.stype);
	}

	// J56: the fortune wheel: a free spin, a second one refused for want of gold, the prize taken
	@Test
	public void j56bFortuneWheel() {
		left(10000079);
		tap(240, 485);
		until(225);
		tap(765, 593);
		for (int i = 0; i < 200 && (Integer) field("idxReward") != 1; i++) {
			d.waitMs(100);
		}
		assertEquals(1, won());
		assertEquals(2, FortuneWhealWindow.count);
		assertEquals("", served(765, 593));
		assertEquals("元宝不足", AccountJob.lastShown());
		tap(445, 593);
		until(226);
		tap(525, 548);
		assertEquals("领取成功", dialog());
		assertEquals(0, won());
		assertEquals(3, FortuneWhealWindow.count);
	}

	// J57: the grand achievement reward levels the lord up: the level-up reward, the dragon wish
	@Test
	public void j57LevelUpChain() {
		arrows(true);
		tap(1235, 335);
		if (ExerciseWindows.iAllState == 1) {
			tap(685, 348);
		}
		tap(1020, 218);
		until(203);
		assertEquals(11, Param.getInstance().majorCityInformation.getLevel());
		tap(887, 530);
		until(205);
		tap(427, 592);
		until(206);
		until(205);
		tap(427, 592);
		tap(255, 173);
		until(205);
		tap(427, 592);
		tap(444, 578);
		until(208);
		tap(582, 332);
		until(209);
		tap(505, 498);
		assertEquals("祈愿成功：神龙宝甲、元宝500、将魂200", dialog());
	}

	// J58: level reward, cumulative recharge, single recharge (refused: none today), activity points
	@Test
	public void j58OperationActivities() {
		welfare(240, 230);
		until(240);
		tap(960, 613);
		assertEquals("领取成功：铜币10000、精铁箱、元宝袋", dialog());
		assertEquals(15, OperateActivityWindow.iRewardLevel);
		tap(220, 322);
		tap(970, 598);
		assertEquals("领取成功：精铁箱x2、将魂石x5、元宝100", dialog());
		assertEquals(500, OperateActivityWindow.currentGetPay);
		tap(220, 386);
		tap(750, 538);
		assertEquals("今日尚未单笔充值满100元宝，无法领取", dialog());
		tap(220, 451);
		tap(745, 558);
		assertEquals(70, Param.getInstance().majorCityInformation.getJunLing());
		// the drops activity has no panel: the points claim is gone with the points page
		tap(220, 516);
		assertEquals("", served(745, 558));
	}

	// J60: on the patrol task a random event comes; an option is picked
	@Test
	public void j60RandomEvent() {
		left(10000091);
		tap(1095, 388);
		until(90);
		assertEquals(3, Param.getInstance().randomEvent.vOptionName.size());
		tap(400, 282);
		assertEquals("百姓感恩戴德，声望+50", dialog());
		assertEquals(null, Param.getInstance().randomEvent);
	}

	/** The number of wheel slots won. */
	static int won() {
		int n = 0;
		for (int s : FortuneWhealWindow.iRewardState) {
			n += s;
		}
		return n;
	}
}
