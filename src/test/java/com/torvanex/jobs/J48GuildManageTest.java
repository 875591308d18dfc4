package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.FactionWindow;
import com.torvanex.game.ui.custom.KickOutFactionLeaderWindow;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

public class J48GuildManageTest extends GuildJob {
	/**
	 * Reads a TextLabel array field of the current window by reflection.
	 */
	static TextLabel[] labels(String name) {
		return (TextLabel[]) field(Windows.getInstance().getCurrentWindow(), name);
	}

	/** 江东's vice-leader: members, titles, kicks, applications, the notice, impeaching, leaving. */
	@Test
	public void manageTheGuild() throws IOException {
		city();
		joinJiangdong();
		assertEquals("孙策", label("tlMemberNameList", 0));
		assertEquals("副盟主", label("tlMemberPositionList", 1));
		assertEquals("黄盖", label("tlMemberNameList", 4));
		// only the leader upgrades technologies
		tap(740, 171);
		// For the vice-leader, the first upgrade button is unfocused and its prompt row is
		// visible.
		assertFalse(((Button[]) field(Windows.getInstance().getCurrentWindow(), "bTechUpdateList"))[0].getFocus());
		assertTrue(labels("tlOperatePromptList")[0].getVisiable());
		tap(550, 171);
		// 周瑜's card: befriend him, write to him, make him a plain member
		tap(600, 373);
		assertEquals(165, top());
		tap(640, 459);
		assertEquals("周瑜已成为你的好友", dialog());
		// 周瑜 brings the friends list to five entries.
		assertEquals(5, Param.getInstance().socialSelf.getFriendsList().size());
		tap(430, 459);
		assertEquals(161, top());
		type(600, 300, "今晚攻城");
		tap(645, 508);
		assertEquals("留言已发送", dialog());
		tap(907, 152);
		tap(850, 519);
		assertEquals(112, top());
		assertEquals("盟众", label("tlMemberPositionList", 2));
		// 太史慈 becomes elite; a vice-leader can't make another vice-leader
		tap(600, 423);
		tap(430, 519);
		// The title change is awaited with until, since 112 returns only after the reply.
		until(112);
		assertEquals("精英盟众", label("tlMemberPositionList", 3));
		tap(600, 423);
		tap(640, 519);
		assertEquals("权限不足，无法设置该职位", dialog());
		// kicking asks first; the leader can't be kicked
		tap(600, 473);
		tap(850, 459);
		assertEquals("您确认将黄盖,逐出帮派吗？", dialog());
		until(112);
		// Confirming the kick hides 黄盖's row at index 4.
		assertFalse(labels("tlMemberNameList")[4].getVisiable());
		tap(600, 273);
		tap(850, 459);
		// The first dialog is the kick question, and the second is the refusal to kick the leader.
		dialog();
		assertEquals("权限不足，无法将其逐出联盟", dialog());
		// applications: accepting none sends nothing; auto-accept; 陆逊 accepted; 凌统 refused
		tap(355, 455);
		assertEquals(114, top());
		assertEquals("陆逊", label("tlMemberNameList", 2));
		tap(504, 596);
		assertEquals(1, FactionWindow.fInfo.autoJoin);
		// With nothing selected, accepting sends no GUILDAGREECHECK, yet the window still returns
		// to 112.
		assertEquals(-1, served(483, 649).indexOf("GUILDAGREECHECK"));
		assertEquals(112, top());
		tap(355, 455);
		tap(520, 323);
		tap(483, 649);
		until(112);
		// The accepted 陆逊 appears in the member list at index 5.
		assertEquals("陆逊", label("tlMemberNameList", 5));
		tap(355, 455);
		tap(520, 223);
		tap(765, 649);
		assertEquals(112, top());
		assertEquals("已拒绝所选的申请", lastMessage());
		// the notice
		typeAndWait(440, 634, "明日辰时集合攻城");
		assertEquals("明日辰时集合攻城", label("tlAnnouce"));
		// impeaching the leader who has been away
		tap(440, 220);
		// The impeach window is checked by class, since it is compared without a window ID.
		assertEquals(KickOutFactionLeaderWindow.class, Windows.getInstance().getCurrentWindow().getClass());
		tap(470, 534);
		assertEquals("弹劾成功，您已成为江东盟主", dialog());
		tap(795, 534);
		assertEquals(FactionWindow.class, Windows.getInstance().getCurrentWindow().getClass());
		// After impeaching, iTitle is 4 and 赵云 heads the member list.
		assertEquals(4, FactionWindow.fInfo.iTitle);
		assertEquals("赵云", label("tlMemberNameList", 0));
		// leaving asks first
		tap(403, 173);
		assertEquals("您确定退出联盟吗？", dialog());
		// After the leave question, the guild list 111 is on top.
		assertEquals(111, top());
		assertEquals("您已退出联盟", lastMessage());
	}
}
