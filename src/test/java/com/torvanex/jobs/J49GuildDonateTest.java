package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.Windows;

public class J49GuildDonateTest extends GuildJob {
	/** 虎威's leader donates, upgrades a technology (and can't pay for another), buys in the shop. */
	@Test
	public void donateResearchAndBuy() throws IOException {
		city();
		createHuwei();
		assertEquals("1000", label("tlGongxian"));
		assertEquals("500", label("tlGongxianExp"));
		// the count never goes under 1
		tap(430, 329);
		assertEquals(167, top());
		tap(488, 412);
		assertEquals("1", label("tlDenoteCount"));
		tap(729, 412);
		// At 11 the prompt shows 11 × 10 = 110 personal and 11 × 5 = 55 guild contribution.
		assertEquals("捐献11元宝,可获得110个人贡献和55军团贡献", label("tlDenotePrompt"));
		tap(386, 412);
		assertEquals("1", label("tlDenoteCount"));
		tap(475, 494);
		assertEquals("捐献成功：个人贡献+10，联盟贡献+5", lastMessage());
		tap(785, 494);
		assertEquals(112, top());
		// Donating 1 adds 5 to tlGongxian (1000 to 1005) and 10 to tlGongxianExp (500 to 510).
		assertEquals("1005", label("tlGongxian"));
		assertEquals("510", label("tlGongxianExp"));
		// the shop: 幸运宝石 was bought today; 小还丹 is bought; 将魂 costs more than the player has
		tap(430, 379);
		assertEquals(217, top());
		assertEquals("510", label("tfGold"));
		tap(710, 264);
		assertEquals(217, top());
		assertEquals("此商品不可兑换", lastMessage());
		tap(385, 264);
		assertEquals(148, top());
		tap(705, 444);
		assertEquals("兑换成功：小还丹×5", dialog());
		until(217);
		// Buying 小还丹 sets getSellable to 1 on the first shop item.
		assertEquals(1, Param.getInstance().jhShopItemList.get(0).getSellable());
		// 小还丹×5 cost 510 − 400 = 110.
		assertEquals("400", label("tfGold"));
		tap(1035, 264);
		tap(705, 444);
		assertEquals("个人贡献不足", dialog());
		tap(1132, 38);
		until(112);
		// technologies: 攻击 is upgraded; 防御 costs more than the guild has; 招募 on the next page
		tap(740, 171);
		// As leader, the first upgrade button is focused, unlike for 江东's vice-leader.
		assertTrue(((Button[]) field(Windows.getInstance().getCurrentWindow(), "bTechUpdateList"))[0].getFocus());
		tap(735, 384);
		assertEquals(2, Param.getInstance().kejilist.get(0).level);
		assertEquals("Lv2", label("tlTechLevelList", 0));
		// Upgrading 攻击 spends 1005 − 800 = 205 of tlGongxian.
		assertEquals("800", label("tlGongxian"));
		tap(1095, 384);
		assertEquals("联盟贡献不足", dialog());
		tap(928, 634);
		// The next page starts with 招募.
		assertEquals("招募", label("tlTechNameList", 0));
	}
}
