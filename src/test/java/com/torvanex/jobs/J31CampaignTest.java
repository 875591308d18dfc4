package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.RoundInfoWindow;

public class J31CampaignTest extends BattleJob {
	/** Chapters and stages, a cleared stage's courses, the next fight, a course above the level, a sweep. */
	@Test
	public void campaignAndSweep() throws IOException {
		city();
		outside();
		tap(370, 240);
		assertEquals(55, top());
		assertEquals(2, Param.getInstance().dungeonList.size());
		// the elite tab has no open chapter: none of the normal one's stages to fight, nothing sent
		tap(400, 157);
		tap(1050, 610);
		assertFalse(waiting());
		assertEquals(55, top());
		tap(210, 157);
		// a locked stage sends nothing
		tap(870, 320);
		assertFalse(waiting());
		assertEquals(55, top());
		tap(270, 300);
		assertEquals(56, top());
		assertEquals(1013, RoundInfoWindow.currentCourseID);
		tap(1145, 50);
		// fight on: the first stage without all stars
		tap(1050, 610);
		assertEquals(56, top());
		assertEquals(1022, RoundInfoWindow.currentCourseID);
		// 张角 opens at level 15: the code's own answer, nothing sent
		tap(647, 195);
		tap(1060, 650);
		assertEquals("15级开启", lastMessage());
		assertFalse(waiting());
		// sweep the cleared 前哨: 20 orders at 4 a run allow five runs, no sixth
		tap(233, 195);
		tap(900, 650);
		assertEquals(92, top());
		tap(985, 215);
		confirm();
		// the five runs shown one by one, then the end of the sweep
		tap(900, 510);
		waitFor(23);
	}
}
