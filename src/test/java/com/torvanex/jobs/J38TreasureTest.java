package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.TreasureWindows;

public class J38TreasureTest extends BattleJob {
	/** Rules, search, seize 孙权's treasure (a battle), withdraw from one, revenge from the log. */
	@Test
	public void treasure() throws IOException {
		city();
		outside();
		tap(715, 240);
		assertEquals(219, top());
		assertEquals(2, Param.getInstance().vBaoList.size());
		tap(1060, 54);
		assertEquals(125, top());
		tap(615, 614);
		// the search animation plays, then asks
		tap(995, 644);
		// Waits at most 200 × 100 ms = 20 s for the searched item. If it never comes, the next
		// line throws on a null item instead of failing an assert.
		for (int i = 0; i < 200 && Param.getInstance().item == null; i++) {
			d.waitMs(100);
		}
		assertEquals("孙权", Param.getInstance().item.PlayerName);
		assertEquals(4, TreasureWindows.iMoney);
		tap(750, 450);
		tap(625, 304);
		fightToEnd();
		tap(757, 617);
		assertEquals(219, top());
		// The seized treasure adds a third entry to the two listed before the search.
		assertEquals(3, Param.getInstance().vBaoList.size());
		assertEquals(0, Param.getInstance().item.bIndex);
		// the role's own: withdrawing warns first
		tap(400, 157);
		tap(750, 450);
		tap(625, 304);
		confirm();
		confirm();
		// Two confirms are needed, one for the warning and one for the withdrawal. Together they
		// take the list from three entries down to one.
		assertEquals(1, Param.getInstance().vBaoList.size());
		tap(1025, 649);
		assertEquals(220, top());
		tap(960, 170);
		fightToEnd();
		tap(757, 617);
		assertEquals(219, top());
	}
}
