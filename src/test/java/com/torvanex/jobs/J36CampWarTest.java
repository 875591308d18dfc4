package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.CampWarRankingWindow;
import com.torvanex.game.ui.custom.CampWarWindow;

public class J36CampWarTest extends BattleJob {
	/** Join, inspire once (a second time is refused), claim the rank reward, leave after asking. */
	@Test
	public void campWar() throws IOException {
		city();
		tap(50, 609);
		tap(155, 315);
		assertEquals(98, top());
		// Four players and three ranks before joining.
		assertEquals(4, Param.getInstance().plyaerList.size());
		assertEquals(3, CampWarRankingWindow.rankingList.size());
		tap(915, 549);
		// Joining adds the role, bringing the players from 4 to 5. It also brings 4 log entries
		// and a win count of 6.
		assertEquals(5, Param.getInstance().plyaerList.size());
		assertEquals(4, Param.getInstance().logList.size());
		assertEquals(6, CampWarWindow.WinCount);
		tap(767, 549);
		assertEquals(172, top());
		tap(460, 504);
		confirm();
		// guwu 1 marks the inspire as used. The second try is refused before anything is sent.
		assertEquals(1, CampWarWindow.guwu);
		tap(953, 138);
		assertEquals(98, top());
		// inspired already: the code's own answer, nothing sent
		tap(767, 549);
		confirm();
		assertEquals(98, top());
		tap(830, 684);
		assertEquals(99, top());
		tap(615, 599);
		confirm();
		// rewStaus 2 after the rank reward is claimed.
		assertEquals(2, CampWarRankingWindow.rewStaus);
		tap(898, 118);
		assertEquals(98, top());
		// the war is under way: leaving asks first, then tells the server (the activity centre is below)
		tap(1160, 684);
		confirm();
		// Leaving returns to activity centre 188.
		assertEquals(188, top());
	}
}
