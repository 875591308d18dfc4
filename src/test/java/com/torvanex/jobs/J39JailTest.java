package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.CachotWindow;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.Windows;

public class J39JailTest extends BattleJob {
	/** Arrest a player into the empty cell, press a prisoner, send the torture the server shows. */
	@Test
	public void jail() throws IOException {
		city();
		outside();
		tap(205, 400);
		assertEquals(178, top());
		assertEquals(5, Param.getInstance().vCachotItemList.size());
		// a cell not yet open has nothing to tap
		tap(834, 503);
		assertEquals(178, top());
		// Besides staying on window 178, waiting() must be false, because tapping the closed cell
		// started nothing.
		assertFalse(waiting());
		tap(636, 503);
		assertEquals(179, top());
		assertEquals(4, Param.getInstance().playerList.size());
		tap(607, 619);
		assertEquals(179, top());
		tap(365, 301);
		confirm();
		assertEquals(178, top());
		// The arrest fills a cell: the count becomes 2, and the entry at index 2 carries the new
		// prisoner's icon.
		assertEquals(2, CachotWindow.iCachotCount);
		assertEquals(9743, Param.getInstance().vCachotItemList.get(2).icon);
		tap(240, 503);
		assertEquals(180, top());
		tap(885, 264);
		assertEquals(137, top());
		assertEquals(1, Param.getInstance().vCachotItemList.get(0).jType);
		// 陆逊's cell is empty again, and shows no prisoner
		Button cell = ((Button[]) field(Windows.getInstance().getWindowByID(178), "bPlayerIconList"))[2];
		// Polls up to 100 × 200 ms = 20 s, since the cell's back image clears only after the
		// window updates.
		for (int i = 0; i < 100 && cell.getButtonBack() != null; i++) {
			d.waitMs(200);
		}
		assertNull(cell.getButtonBack());
		tap(522, 279);
		confirm();
		assertEquals(178, top());
	}
}
