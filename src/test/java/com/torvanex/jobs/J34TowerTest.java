package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.ui.custom.AutoFightTowerWindow;
import com.torvanex.game.ui.custom.TowerBabelWindow;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.Windows;

import standin.Device;

public class J34TowerTest extends BattleJob {
	/**
	 * Climb on to the top floor reached (its pushed result), fight the next, remove the cool-down, restart
	 * (norevives.world: no revives left) and climb again from floor 1.
	 */
	@Test
	public void tower() throws IOException {
		// The account is saved before the device starts with norevives.world.
		AccountJob.savedAccount();
		d = Device.start(new File(Device.DEFAULT_WORLD), new File("src/test/resources/norevives.world"));
		loginToCity(d);
		outside();
		tap(540, 240);
		assertEquals(60, top());
		// Floor 5 on opening. The climb's pushed result raises it to 12 and shows a reward count
		// of 220.
		assertEquals(5, TowerBabelWindow.iCurLayer);
		tap(700, 630);
		assertEquals(62, top());
		assertEquals(220, AutoFightTowerWindow.iCurRewardCount);
		assertEquals(12, TowerBabelWindow.iCurLayer);
		tap(607, 503);
		tap(700, 630);
		fightToEnd();
		tap(757, 617);
		assertEquals(60, top());
		// One fought floor: 12 becomes 13, and a cool-down starts.
		assertEquals(13, TowerBabelWindow.iCurLayer);
		assertTrue(TowerBabelWindow.cdRefreshTime.getSurplusMillis() > 0);
		tap(790, 628);
		confirm();
		assertTrue(TowerBabelWindow.cdRefreshTime.getSurplusMillis() <= 0);
		// no revives left for today: the fight stays off once the cool-down is gone
		assertEquals(0, TowerBabelWindow.lostCount);
		// bFight is private and read by reflection. With no revives left, it stays off even after
		// the cool-down is cleared.
		assertFalse(((Button) field(Windows.getInstance().getWindowByID(60), "bFight")).getFocus());
		tap(460, 360);
		confirm();
		// Restarting goes back to floor 1.
		assertEquals(1, TowerBabelWindow.iCurLayer);
		// still no revives: floor 1 may be fought
		assertEquals(0, TowerBabelWindow.lostCount);
		// Floor 1 may be fought without a revive.
		assertTrue(((Button) field(Windows.getInstance().getWindowByID(60), "bFight")).getFocus());
		// on floor 1 restarting does nothing
		tap(460, 360);
		assertEquals(60, top());
		// On floor 1 restarting sends no request.
		assertFalse(waiting());
		// 攻击 climbs again to the top floor reached (combat/5 type 1, its pushed result)
		tap(700, 630);
		assertEquals(62, top());
	}
}
