package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.object.PackageObject;
import com.torvanex.game.ui.custom.AlchemyWindow;

public class J26AlchemyTest extends ItemsJob {
	/** J26: the training pill refined from ganoderma and ginseng, then one bought for 30 of the 40 fragments. */
	@Test
	public void alchemy() throws IOException {
		start();
		tap(545, 400);
		assertEquals(168, top());
		tap(200, 295);
		tap(680, 575);
		assertEquals(6, bag(9705).getCount());
		assertNull(bag(8025));
		tap(1075, 170);
		assertEquals(169, top());
		// the third pill's icon shows that pill, not one of its two materials
		tap(848, 250);
		assertEquals(61, top());
		assertEquals("培养丹", ((PackageObject) field("item")).getItemname());
		d.back();
		until(169);
		tap(1000, 300);
		assertEquals(148, top());
		tap(780, 435);
		assertEquals(10, AlchemyWindow.info.suipianNum);
	}
}
