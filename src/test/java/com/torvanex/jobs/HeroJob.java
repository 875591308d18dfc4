package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSkill;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.system.Windows;

/**
 * The start of the hero jobs (J15-J22): the city of the default world, whose role has the heroes
 * 101 (orange, deployed), 102, 104 and 103, listed by fight power in that order.
 */
public abstract class HeroJob extends CityJob {
	/** The hero screen from the bottom menu's hero icon. */
	protected HeroMainMenuWindows heroScreen() {
		tap(555, 680);
		assertEquals(5, top());
		return (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
	}

	/** Tab i of the hero screen while tab k is the chosen one. */
	protected void tab(int i, int k) {
		// Tabs are 142 px apart, and those right of the chosen tab sit 48 px further on. For
		// example, tab 1 from tab 0 is at 228 + 142 = 370, and tab 0 from tab 1 is at 180.
		tap(i > k ? 228 + 142 * i : 180 + 142 * i, 150);
	}

	protected static Hero hero(int id) {
		// Null when the role does not hold that hero, as after a dismissal.
		return Param.getInstance().hsRoleHero.get(id);
	}

	protected static NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL skill(int hero, int box) {
		for (NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL s : Param.getInstance().skillList) {
			if (s.heroid == hero && s.boxIndex == box) {
				return s;
			}
		}
		// Null when the hero has no skill in that box.
		return null;
	}
}
