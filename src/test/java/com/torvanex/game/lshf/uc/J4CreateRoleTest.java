package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.CreateRoleWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

public class J4CreateRoleTest extends AccountJob {
	/** The head the role window has chosen (0 刘, 1 关, 2 张). */
	static int head() {
		try {
			// Reads the private idxHead of the window on top, so that window must be a
			// CreateRoleWindow.
			Field f = CreateRoleWindow.class.getDeclaredField("idxHead");
			f.setAccessible(true);
			return f.getInt(Windows.getInstance().getCurrentWindow());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** On server 2 (no role): random name, a typed name, create; the story, its battle, the city. */
	@Test
	public void createRole() throws IOException {
		newRole();
		assertEquals(72, top());
		tap(740, 625);
		assertEquals("孙尚香", Param.getInstance().strFemaleRandomName);
		// the head 刘 (sent as 10002, country 1) and an empty name, which the server refuses: the
		// window stays and keeps the head, so the next press sends it again
		d.tap(395, 250);
		d.tap(540, 640);
		d.type("");
		d.press();
		d.tap(880, 625);
		// Waits up to 100 × 200 ms = 20 s for the refused request. The asserts after the loop
		// check the result.
		for (int i = 0; i < 100 && ManageWindow.getManageWindow().getNetLoad(); i++) {
			d.waitMs(200);
		}
		assertEquals(72, top());
		assertEquals(0, head());
		d.tap(540, 640);
		d.type("刘备");
		d.press();
		d.tap(880, 625);
		until(94);
		assertEquals("刘备", CreateRoleWindow.strName);
		// Four story pages, each tapped after a 1 s wait, with window 94 still on top.
		for (int i = 0; i < 4; i++) {
			assertEquals(94, top());
			d.waitMs(1000);
			tap(640, 560);
		}
		// the story ends in the new role's battle (J30): its call to arms, then skipped; the city
		d.waitMs(1000);
		d.tap(640, 560);
		d.waitMs(1000);
		d.tap(588, 648);
		until(239);
		assertNotNull(Windows.getInstance().getMajorCityMap());
		assertEquals(239, top());
	}
}
