package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.MineInfoWindow;
import com.torvanex.game.ui.custom.TakeCityWindows;

public class J37ResourceWarTest extends BattleJob {
	/** Pages, rules, inspire once, attack 孙权's mine (a battle), give up the own, occupy a free one. */
	@Test
	public void resourceWar() throws IOException {
		city();
		tap(50, 609);
		tap(155, 400);
		assertEquals(213, top());
		// Page 1 lists three mines.
		assertEquals(3, Param.getInstance().mineList.size());
		tap(723, 692);
		// Page 2 lists two mines. The mine list holds only the current page.
		assertEquals(2, TakeCityWindows.iPage);
		assertEquals(2, Param.getInstance().mineList.size());
		tap(503, 692);
		assertEquals(1, TakeCityWindows.iPage);
		tap(1120, 59);
		// Window 125 shows the rules.
		assertEquals(125, top());
		tap(615, 614);
		tap(275, 300);
		assertEquals(124, top());
		tap(525, 394);
		assertEquals(172, top());
		tap(460, 504);
		confirm();
		// guwuState 1 marks the inspire as used. A second try only shows a message.
		assertEquals(1, MineInfoWindow.guwuState);
		tap(953, 138);
		// inspired already: the code's own answer
		tap(525, 394);
		assertEquals("已鼓舞", lastMessage());
		assertEquals(124, top());
		tap(760, 394);
		fightToEnd();
		tap(757, 617);
		assertEquals(213, top());
		// After the battle, mine 0 is held by 1001.
		assertEquals(1001, Param.getInstance().mineList.get(0).userid);
		// the role's own mine can only be given up, after a warning
		tap(975, 300);
		assertEquals(124, top());
		tap(635, 394);
		confirm();
		assertEquals(213, top());
		// Giving up clears mine 2's userid to 0.
		assertEquals(0, Param.getInstance().mineList.get(2).userid);
		// a free mine is occupied without a battle
		tap(625, 350);
		tap(760, 394);
		confirm();
		// The free mine 1 goes to 1001 without fightToEnd.
		assertEquals(1001, Param.getInstance().mineList.get(1).userid);
	}
}
