/*
 * Drives the registration form through bad inputs, each answered by a toast while the form stays
 * open, and through a name the server refuses, which returns to a new login window.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.torvanex.constant.Param;
import com.torvanex.game.net.MessageDos;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/** J1's rules: RegistUI's own answers to bad fields, and the server refusing a taken name. */
public class RegistUIRulesTest extends AccountJob {
	@Test
	public void formRefusesBadFields() throws IOException {
		start();
		d.tap(700, 470);
		// Each row is account, password, repeated password and the toast expected, and each row
		// breaks one rule.
		String[][] cases = {
				{"", "abc123", "abc123", "请输入正确的 帐号密码！"},
				{"a@b.c", "abc123", "abc123", "主君，角色中不能同时使用@和.，您还是重新起一个吧！"},
				{"abcdefghijklmnop", "abc123", "abc123", "主君，您的名字太长了!"},
				{"zhaoyun", "", "", "主君，您没有填写密码哎！"},
				{"zhaoyun", "密码密码密码", "密码密码密码", "主君，密码只能使用英文字母、数字！"},
				{"zhaoyun", "abc12", "abc12", "主君，密码6-12个字符或数字！"},
				{"zhaoyun", "abc123", "abc124", "主君，您两次输入的密码不一致，请重新输入！"}};
		// All rows reuse the same open form, so each pass also shows that the previous refusal did
		// not close it.
		for (String[] c : cases) {
			d.type(c[0]);
			d.type(c[1]);
			d.type(c[2]);
			d.press();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			assertFalse(RegistUI.registUI.isFinishing());
		}
		// nothing was sent, so no server list came
		settle();
		assertNull(Param.getInstance().serverList);
	}

	@Test
	public void takenNameGoesBackToLogin() throws IOException {
		start();
		ParentWindow login = Windows.getInstance().getWindowByID(8);
		d.tap(700, 470);
		d.type("tester");
		d.type("abc123");
		d.type("abc123");
		d.press();
		settle();
		assertEquals(8, top());
		// assertNotSame shows a new login window replaced the old one; the network flag and the
		// spinner are both off afterwards.
		assertNotSame(login, Windows.getInstance().getWindowByID(8));
		assertFalse(MessageDos.blnStartNet);
		assertFalse(ManageWindow.getManageWindow().getNetLoad());
	}
}
