package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetSkill;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.system.Windows;

import standin.Device;

/**
 * The start of the hero jobs (J15-J22): the city of the default world, whose role has the heroes
 * 101 (orange, deployed), 102, 104 and 103, listed by fight power in that order.
 */
public abstract class HeroJob extends CityJob {
	/** As CityJob's, but waits for the announcement before closing it. */
	@Override
	protected void city() throws IOException {
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
		d = Device.start();
		d.waitMs(2500);
		d.tap(500, 470);
		d.waitMs(1500);
		d.tap(580, 640);
		for (int i = 0; i < 30 && top() != 132; i++) {
			d.waitMs(200);
		}
		d.tap(390, 440);
		assertEquals(0, top());
	}

	/** The hero screen from the bottom menu's hero icon. */
	protected HeroMainMenuWindows heroScreen() {
		tap(555, 680);
		assertEquals(5, top());
		return (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
	}

	/** Tab i of the hero screen while tab k is the chosen one. */
	protected void tab(int i, int k) {
		tap(i > k ? 228 + 142 * i : 180 + 142 * i, 150);
	}

	protected static Hero hero(int id) {
		return Param.getInstance().hsRoleHero.get(id);
	}

	protected static NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL skill(int hero, int box) {
		for (NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL s : Param.getInstance().skillList) {
			if (s.heroid == hero && s.boxIndex == box) {
				return s;
			}
		}
		return null;
	}

	/** The confirm button of the dialog on top. */
	protected void confirm() {
		assertEquals(23, top());
		tap(430, 535);
	}
}
