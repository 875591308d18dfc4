package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.CountryWarRewardWindow;
import com.torvanex.game.ui.custom.CountyWarCityInfoWindow;
import com.torvanex.game.ui.custom.CountyWarWindow;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

public class J40CountryWarTest extends BattleJob {
	/**
	 * Buy a move, page an enemy city and attack it (a battle), defend an own city, the policies,
	 * logs, rankings, rewards and the shop's refusals.
	 */
	@Test
	public void countryWar() throws IOException {
		city();
		tap(50, 609);
		tap(155, 485);
		assertEquals(229, top());
		assertEquals(4, Param.getInstance().guojialist.size());
		tap(235, 142);
		confirm();
		// After the bought move, the count is 4 and the next move is priced at 40 gold.
		assertEquals(4, CountyWarWindow.moveCount);
		assertEquals(40, CountyWarWindow.iAddMoveCountGold);
		tap(280, 430);
		assertEquals(230, top());
		assertEquals(6, Param.getInstance().playerlist.size());
		tap(713, 647);
		// Paging on replaces playerlist with page 2's single player, where page 1 held six.
		assertEquals(2, CountyWarCityInfoWindow.iPage);
		assertEquals(1, Param.getInstance().playerlist.size());
		// the rows past its one player are empty
		TextLabel[] names = (TextLabel[]) field(Windows.getInstance().getWindowByID(230), "tlPersonName");
		// Polls up to 100 × 200 ms = 20 s. The second name row keeps page 1's text until the
		// window refreshes.
		for (int i = 0; i < 100 && names[1].getLabelText() != null; i++) {
			d.waitMs(200);
		}
		assertNull(names[1].getLabelText());
		tap(1100, 392);
		fightToEnd();
		tap(757, 617);
		// Winning the attack sets the war score to 150.
		assertEquals(150, CountyWarWindow.score);
		tap(1133, 38);
		tap(580, 250);
		assertEquals(1, CountyWarCityInfoWindow.citystate);
		tap(995, 254);
		assertEquals(1, CountyWarWindow.cityID);
		tap(1133, 38);
		assertEquals(229, top());
		tap(1210, 218);
		assertEquals(235, top());
		tap(400, 157);
		tap(1000, 270);
		confirm();
		assertEquals(3, Param.getInstance().guocelist.get(0).level);
		tap(1000, 345);
		confirm();
		assertEquals(3600, Param.getInstance().guocelist.get(0).gtime);
		tap(1128, 38);
		tap(1210, 328);
		assertEquals(233, top());
		assertEquals(2, Param.getInstance().countryWarLogListMap.get(2).size());
		tap(1128, 38);
		tap(1210, 438);
		assertEquals(232, top());
		tap(400, 157);
		tap(720, 652);
		assertEquals(11, Param.getInstance().countryWarRankingListMap.get(2).get(0).ranking);
		tap(1128, 38);
		// rewards: the reply's rank, score and rewards; the claim moves the window to claimed
		tap(1210, 548);
		// Waits for window 231 before its private labels are read through field(), so they hold
		// the reply's values.
		until(231);
		Object rew = Windows.getInstance().getWindowByID(231);
		assertEquals("今日国内排名：8", ((TextLabel) field(rew, "tlCountryRanking")).getLabelText());
		assertEquals("今日国战积分：120", ((TextLabel) field(rew, "tlCountryScore")).getLabelText());
		TextLabel[] rewards = (TextLabel[]) field(rew, "tlCountryRewardList");
		assertEquals("铜钱：20000", rewards[0].getLabelText());
		assertEquals("国家贡献：100", rewards[1].getLabelText());
		assertEquals("将魂：50", rewards[2].getLabelText());
		assertEquals(1, CountryWarRewardWindow.iState);
		tap(795, 589);
		assertEquals(2, CountryWarRewardWindow.iState);
		// claimed: a second tap sends nothing
		tap(795, 589);
		// waiting() stays false, so the second claim started no request.
		assertFalse(waiting());
		tap(1128, 38);
		assertEquals(229, top());
		tap(1210, 658);
		assertEquals(234, top());
		// a good not on sale, and one the role lacks the contribution for
		tap(1050, 519);
		assertEquals("此商品不可兑换", lastMessage());
		// This good opens the buy window 148, and its confirm is the one refused for lack of
		// contribution.
		tap(390, 324);
		assertEquals(148, top());
		tap(705, 444);
		confirm();
		tap(1133, 38);
		// back to the activity centre the war was opened from
		tap(1225, 30);
		assertEquals(188, top());
	}
}
