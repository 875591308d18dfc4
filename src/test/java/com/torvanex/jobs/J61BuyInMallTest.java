/*
 * Buys two goods in the mall, one paid with gold and one with merit, checking window numbers,
 * labels and balances after each reply.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.ui.custom.NewMallWindow;
import com.torvanex.game.ui.system.Windows;

public class J61BuyInMallTest extends MallJob {
	/** A goods' info; the merit tab's two pages; one 铜钱袋 for 300 of the 500 gold (plus, then minus twice: one); one 小还丹 for 200 merit. */
	@Test
	public void buy() throws IOException {
		city();
		tap(895, 680);
		assertEquals(96, top());
		// The window is fetched once; later assertions reread its list after tab taps, so the same
		// object must be refilled in place.
		NewMallWindow mall = (NewMallWindow) Windows.getInstance().getCurrentWindow();
		assertEquals(7, mall.shopItemList.size());
		tap(220, 270);
		assertEquals(61, top());
		// The back key closes the info window, and until waits for the mall to return.
		d.back();
		until(96);
		tap(720, 620);
		assertEquals("2/2", label("tlPage"));
		tap(400, 158);
		assertEquals(4, mall.shopItemList.size());
		assertEquals("1/1", label("tlPage"));
		tap(405, 344);
		assertEquals(148, top());
		tap(836, 378);
		tap(660, 378);
		tap(660, 378);
		assertEquals("1", label("tlCount"));
		tap(805, 439);
		assertEquals("购买成功：铜钱袋×1", dialog());
		// 500 gold less 300 for the bag leaves 200.
		assertEquals(200, gold());
		assertNotNull(ResourceQueueManager.getInstance().getPackageElement(7758));
		confirm();
		assertEquals(96, top());
		tap(215, 158);
		tap(405, 344);
		until(148);
		assertEquals("200", label("tlMoney"));
		tap(805, 439);
		assertEquals("购买成功：小还丹×1", dialog());
		// 200 merit paid leaves 100, so the role held 300 before.
		assertEquals(100, info().getJunGong());
	}
}
