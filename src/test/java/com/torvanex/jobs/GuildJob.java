package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import com.torvanex.game.ui.custom.FactionWindow;

/** The start of the guild jobs J47-J50: the guild list, 江东 (by its invitation) or 虎威 (created). */
public abstract class GuildJob extends SocialJob {

	/** The guild icon: the player has no guild, so the list opens. */
	void guildList() {
		// 111 is the guild list, which the icon opens only while the player has no guild.
		tap(981, 680);
		assertEquals(111, top());
	}

	/** 江东 answers the application with an invitation; agreeing opens its guild window. */
	void joinJiangdong() throws IOException {
		// Goes through guildList(), so the player must be without a guild when this is called.
		guildList();
		tap(1060, 284);
		assertEquals("江东盟主孙策邀请您加入江东，是否同意？", dialog());
		assertEquals(112, top());
		assertEquals("江东", FactionWindow.fInfo.name);
	}

	/** The player creates 虎威 and leads it. */
	void createHuwei() throws IOException {
		guildList();
		tap(625, 626);
		type(560, 330, "虎威");
		tap(640, 506);
		assertEquals(112, top());
		assertEquals("虎威", FactionWindow.fInfo.name);
	}

	/** Types into a form as type(), which waits for the answer to the request it makes. */
	void typeAndWait(float x, float y, String text) {
		// Behaves exactly as type().
		type(x, y, text);
	}
}
