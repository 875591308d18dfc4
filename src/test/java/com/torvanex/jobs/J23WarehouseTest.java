/*
 * Goes through the warehouse (window 45): the hero-card tab fills only four name labels, one pill
 * is used, a sword is sold, and a card becomes hero 107. Each bag check looks up the item by ID
 * after the action, and null means the stack is gone.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.ui.istyle.TextLabel;

public class J23WarehouseTest extends ItemsJob {
	/** J23: the hero-card tab lists four cards; one pill used out of five; the sword sold; a hero taken from a card. */
	@Test
	public void warehouse() throws IOException {
		start();
		tap(640, 680);
		assertEquals(45, top());
		Object[] names = (Object[]) field("tlItemName");
		tap(335, 122);
		assertNotNull(((TextLabel) names[3]).getLabelText());
		// A null label at index 4 marks the end of the four listed cards.
		assertNull(((TextLabel) names[4]).getLabelText());
		tap(145, 122);
		slot(4);
		assertEquals(61, top());
		tap(720, 418);
		assertEquals(126, top());
		for (int i = 0; i < 4; i++) {
			tap(805, 359);
		}
		tap(690, 415);
		// Five pills minus the one used leaves four.
		assertEquals(4, bag(8011).getCount());
		assertEquals("使用小还丹×1，主将经验+500", dialog());
		confirm();
		slot(0);
		tap(635, 418);
		assertEquals("出售一共能获得500铜币，是否出售？", dialog());
		confirm();
		assertNull(bag(8001));
		slot(1);
		assertEquals(181, top());
		tap(670, 540);
		assertNotNull(ResourceQueueManager.getInstance().getHero(107));
		assertNull(bag(8031));
	}
}
