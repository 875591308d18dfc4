package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.CityWarMySupportWindow;
import com.torvanex.game.ui.custom.FactionBoss;
import com.torvanex.game.ui.custom.FactionWarWindow;
import com.torvanex.game.ui.custom.ImmortalWindow;
import com.torvanex.game.ui.custom.PeachBanquetWindow;

public class J50GuildActivitiesTest extends GuildJob {
	/** 虎威 holds a banquet; 江东's banquet, immortal and boss; 西凉's guild war and city war. */
	@Test
	public void guildActivities() throws IOException {
		city();
		// The player now leads 虎威, a level-1 guild; the two checks that follow depend on that
		// level.
		createHuwei();
		// level 1: the immortal (level 3) is closed; no banquet runs, so the player holds one
		tap(880, 171);
		tap(755, 420);
		assertEquals("联盟等级未达到，活动未开启！", dialog());
		tap(610, 420);
		assertEquals(184, top());
		tap(625, 404);
		assertEquals("发起宴请需要消耗100元宝，获得1000声望，是否继续？", dialog());
		// Confirming closes the dialog; until(184) waits for the banquet window to come back.
		until(184);
		// selfIs 1: the banquet is the player's own.
		assertEquals(1, PeachBanquetWindow.selfIs);
		assertEquals("宴请人:赵云", label("tlOpenName"));
		tap(625, 404);
		assertEquals("已邀请盟友前来赴宴", lastMessage());
		// Closing and leaving the guild (the dialog confirmed) ends in the city, 0, so
		// joinJiangdong() can open the list.
		tap(1145, 40);
		tap(403, 173);
		dialog();
		assertEquals(0, top());
		// 江东: 孙策's banquet is joined and a passer-by summoned
		joinJiangdong();
		tap(880, 171);
		tap(610, 420);
		until(184);
		assertEquals("出席人数:~&15&3人", label("tlJoinNum"));
		tap(625, 404);
		// Joining raises the shown attendance from 3 to 4.
		assertEquals("出席人数:~&15&4人", label("tlJoinNum"));
		tap(545, 619);
		assertEquals("召唤路人参加宴会，能够增加自己500点行动力和50点声望，消耗20元宝，是否继续？", dialog());
		// The summon costs gold; until(184) waits for the window to return, and the passer-by then
		// fills row 1.
		until(184);
		assertEquals("渔夫", label("tlName", 1));
		tap(1145, 40);
		// the immortal: a seat taken, an ally summoned; calling the guild brings out the boss
		tap(755, 420);
		assertEquals(119, top());
		tap(387, 619);
		// selfIsJoin 1: the seat is taken.
		assertEquals(1, ImmortalWindow.selfIsJoin);
		tap(701, 619);
		assertEquals("邀请盟友一起降魔，消耗50元宝，是否继续？", dialog());
		until(119);
		assertEquals("太史慈", label("tlName", 3));
		tap(762, 379);
		assertEquals(121, top());
		assertEquals("68000/100000", label("tlBossHp"));
		tap(421, 308);
		// One strike takes 5000: 68000 → 63000.
		assertEquals("63000/100000", label("tlBossHp"));
		assertEquals("你对魔王造成了5000点伤害", lastMessage());
		// striking again within the wait asks for gold first
		tap(421, 308);
		// dialog() confirms the 50-gold strike.
		assertEquals("CD时间未到，立即击杀需要消耗元宝：50，是否继续？", dialog());
		tap(422, 423);
		assertEquals("领取成功：小还丹×2", dialog());
		// The claim leaves three reward items listed.
		assertEquals(3, FactionBoss.rewardItems.length);
		tap(768, 43);
		tap(1145, 40);
		tap(403, 173);
		dialog();
		// 西凉 is at war: its invitation opens the guild war's sign-up page over its guild window
		assertEquals(111, top());
		tap(1045, 639);
		tap(1060, 229);
		assertEquals("西凉盟主马腾邀请您加入西凉，共赴帮战，是否同意？", dialog());
		// Agreeing opens the war sign-up page (139), not the guild window (112) that 江东 opened.
		assertEquals(139, top());
		assertEquals(4, Param.getInstance().fWarlist.size());
		tap(285, 349);
		assertEquals(140, top());
		tap(588, 90);
		tap(675, 70);
		// The log tab lists two entries.
		assertEquals(2, FactionWarWindow.loglist.size());
		tap(125, 70);
		until(139);
		// signing up: the battle starts; a cheer; joining the fight leads to the city
		tap(160, 349);
		// ApplyState 1: signed up.
		assertEquals(1, Param.getInstance().factionWarObject.ApplyState);
		assertEquals("西凉\n3人", label("tlFactionWarName1"));
		tap(363, 404);
		assertEquals("西凉鼓舞1次，攻击+10%", FactionWarWindow.strGuwu);
		// The cheer makes a third war message.
		assertEquals(3, Param.getInstance().fWarMsglist.size());
		tap(487, 405);
		assertEquals(141, top());
		assertEquals("占领数量：~&19&2~&1&:~&31&1", label("tlScore"));
		tap(150, 60);
		assertEquals(142, top());
		tap(598, 102);
		// the empty 西门 is taken; 北门 is being fought over
		tap(615, 280);
		assertEquals(144, top());
		tap(485, 292);
		assertEquals("占领者：赵云\n占领帮派：西凉", label("tlOwner"));
		tap(548, 133);
		tap(505, 133);
		tap(485, 292);
		// A second try at the gate under attack is refused.
		assertEquals("该城门正在交战，请稍后再来", dialog());
		tap(548, 133);
		// backing a side: 西凉; nothing to claim before the end
		tap(690, 415);
		assertEquals(143, top());
		tap(420, 299);
		assertEquals("已支持西凉", lastMessage());
		assertEquals(1, CityWarMySupportWindow.yazhu);
		tap(690, 415);
		until(143);
		assertEquals("我的支持：西凉", label("tlCityOwner1Name"));
		tap(420, 299);
		// Support given, but claiming before the war ends is refused.
		assertEquals("城战尚未结束，无法领取", dialog());
	}
}
