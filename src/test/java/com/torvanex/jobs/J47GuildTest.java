package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.FactionListWindow;
import com.torvanex.game.ui.custom.FactionWindow;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.Windows;

public class J47GuildTest extends GuildJob {
	/** The list and its pages, an application, the name checks, an invitation, a new guild. */
	@Test
	public void joinOrCreateAGuild() throws IOException {
		city();
		guildList();
		assertEquals("蜀汉", label("tlName", 0));
		assertEquals("18/30", label("tlMemberCount", 0));
		tap(1045, 639);
		// iPage counts from 0 while tlPage shows from 1, so the second page is iPage 1.
		assertEquals(1, FactionListWindow.iPage);
		assertEquals("西凉", label("tlName", 0));
		// The second page holds fewer than three guilds, so the third name is null.
		assertEquals(null, label("tlName", 2));
		tap(860, 639);
		assertEquals("蜀汉", label("tlName", 0));
		// a list opened again starts on the page it shows
		tap(1045, 639);
		tap(1132, 38);
		guildList();
		// Reopened on its first page, the list shows tlPage "1" and 蜀汉 first.
		assertEquals("1", label("tlPage"));
		assertEquals("蜀汉", label("tlName", 0));
		// 黄巾 was applied to before; 蜀汉 now
		assertFalse(((Button[]) field(Windows.getInstance().getCurrentWindow(), "bOperate"))[2].getFocus());
		tap(1060, 229);
		assertEquals("已向蜀汉提交申请，请等待盟主审核", lastMessage());
		assertFalse(((Button[]) field(Windows.getInstance().getCurrentWindow(), "bOperate"))[0].getFocus());
		// no name typed: nothing is sent; an empty or a taken name: the server refuses
		tap(625, 626);
		assertEquals(164, top());
		assertEquals("创建联盟需要花费2万铜币", label("tlDissMoneyPrompt"));
		assertEquals(-1, served(640, 506).indexOf("GUILDCREATE"));
		assertEquals(164, top());
		type(560, 330, "");
		tap(640, 506);
		assertEquals("联盟名称不能为空", dialog());
		// The refusal closes the create window, which leaves the guild list 111 on top.
		assertEquals(111, top());
		tap(625, 626);
		type(560, 330, "蜀汉");
		tap(640, 506);
		assertEquals("该联盟名称已存在", dialog());
		// 江东's invitation, then (after closing its window) a guild of one's own
		joinJiangdong();
		// A member who joined through 江东's invitation has iTitle 3.
		assertEquals(3, FactionWindow.fInfo.iTitle);
		tap(1222, 38);
		assertEquals(111, top());
		tap(625, 626);
		type(560, 330, "虎威");
		tap(640, 506);
		assertEquals(112, top());
		// Creating the guild takes window 111 out of the windows and shows the guild's own window
		// 112.
		assertFalse(Windows.getInstance().isContains(111));
		assertEquals("虎威", label("tlName"));
		// The founder of 虎威 has iTitle 4, and the new guild holds only that one member out of 20
		// places.
		assertEquals(4, FactionWindow.fInfo.iTitle);
		assertEquals("1/20", label("tlPeopleCount"));
	}
}
