package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J46MailTest extends SocialJob {
	/**
	 * The mail count as the client holds it.
	 */
	static int mails() {
		return Param.getInstance().emailListnew.size();
	}

	/** Read and answer a mail, take an attachment, delete (and fail to), mark all read, write a new mail. */
	@Test
	public void readTakeDeleteAndWrite() throws IOException {
		city();
		tap(1067, 680);
		assertEquals(196, top());
		assertEquals(4, mails());
		tap(495, 648);
		// Deleting with no mail selected only warns.
		assertEquals("请选择需要删除的邮件", dialog());
		// all read: the mail with an attachment stays unread until it is taken
		tap(615, 650);
		assertEquals(0, Param.getInstance().emailListnew.get(0).emailStatus);
		assertEquals(1, Param.getInstance().emailListnew.get(1).emailStatus);
		tap(500, 360);
		assertEquals(198, top());
		tap(545, 613);
		assertEquals(197, top());
		type(700, 420, "好的");
		tap(720, 588);
		assertEquals("邮件发送成功", dialog());
		tap(917, 62);
		tap(500, 260);
		tap(835, 578);
		assertEquals("获得：元宝×100、回春丹×5", dialog());
		assertEquals(1, Param.getInstance().emailListnew.get(0).emailItemStatus);
		tap(350, 550);
		tap(495, 648);
		// After its attachment is taken, the mail is deleted, so four mails become three.
		assertEquals(3, mails());
		// the system mail can't be deleted: the failure comes through the activity's handler
		tap(350, 250);
		tap(495, 648);
		assertEquals("删除失败！", dialog());
		assertEquals(3, mails());
		tap(865, 638);
		tap(720, 588);
		assertEquals("请选择收件人", dialog());
		// Four recipients are picked from rows 55 px apart, at y 285, 340, 395 and 450. The fourth
		// is refused.
		for (int i = 0; i < 4; i++) {
			tap(410, 285 + 55 * i);
		}
		assertEquals("最多只能有三个收件人", dialog());
		until(197);
		// Each of the three kept names ends with a semicolon.
		assertEquals("张飞;关羽;马超;", label("tlReveiveName"));
		type(700, 300, "约战");
		type(700, 420, "明日校场见");
		tap(720, 588);
		assertEquals("邮件发送成功", dialog());
		assertEquals(196, top());
	}
}
