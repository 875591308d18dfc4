package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import android.graphics.Bitmap;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.system.Windows;

public class J19OfficialPostTest extends HeroJob {
	/** The icon the post tab shows for post i+1. */
	@SuppressWarnings("unchecked")
	static Bitmap postIcon(int i) {
		// Reads the private positionList of hero window 5 by reflection. Each call reads the
		// current icons again, so a poll sees the list change.
		List<Bitmap> icons = (List<Bitmap>) field(field(Windows.getInstance().getWindowByID(5), "positionList"), "listIcon");
		// Returns null until the list has more than i icons, so a poll can call this before the
		// icons are loaded.
		return icons.size() > i ? icons.get(i) : null;
	}

	/** Fight for the post after the one hero 101 holds: the battle, its result, the post held. */
	@Test
	public void fightForOfficialPost() throws IOException {
		city();
		heroScreen();
		tab(5, 0);
		// a post further on is not fought for
		tap(760, 445);
		// A post further on sends no request.
		assertFalse(waiting());
		tap(760, 300);
		// Window 2 is the battle. The post is already held before result window 36 shows.
		until(2);
		assertEquals(2, hero(101).getPositionId());
		until(36);
		tap(757, 617);
		assertEquals(5, top());
		// another hero picked (102, no post yet): 都尉 is locked for him
		tap(210, 300);
		Bitmap locked = ResourcesPool.CreatBitmap(3, "7002", "prop");
		// The icons load after the hero switch. Polls up to 100 × 200 ms, about 20 s, before the
		// asserts.
		for (int i = 0; i < 100 && !locked.sameAs(postIcon(2)); i++) {
			d.waitMs(200);
		}
		assertEquals(102, ((HeroMainMenuWindows) Windows.getInstance().getWindowByID(5)).getHero().rolePro.getUseID());
		assertTrue(locked.sameAs(postIcon(2)));
	}
}
