package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J42RankingsTest extends SocialJob {
	/** The rankings icon: six types come at once; tabs show them, pages are asked for. */
	@Test
	public void rankingsTabsAndPages() throws IOException {
		city();
		tap(1237, 507);
		assertEquals(182, top());
		assertEquals(6, Param.getInstance().rankingListMap.size());
		assertEquals("吕布", label("tlValue2", 0));
		assertEquals("1", label("tlPage"));
		// page 1 has no previous page: nothing is asked
		tap(860, 654);
		// Type 1 still holds page 1's seven rows, so the previous-page tap asked for nothing new.
		assertEquals(7, Param.getInstance().rankingListMap.get(1).size());
		tap(1045, 650);
		assertEquals("2", label("tlPage"));
		assertEquals("8", label("tlValue1", 0));
		// Page 2 has fewer rows than the window shows, so the fourth row's label is null.
		assertEquals(null, label("tlValue1", 3));
		// another tab shows its own list from what came, at its own page
		tap(680, 157);
		assertEquals("9000", label("tlValue6", 0));
		assertEquals("我的排名：16", label("tlMyRanking"));
		assertEquals("1", label("tlPage"));
		tap(210, 157);
		// Each tab keeps its own page, so the first tab is still on page 2 after the other tab
		// showed page 1.
		assertEquals("2", label("tlPage"));
		tap(860, 654);
		assertEquals("1", label("tlPage"));
		assertEquals("1", label("tlValue1", 0));
	}
}
