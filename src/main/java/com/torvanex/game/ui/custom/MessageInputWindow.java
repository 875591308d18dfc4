/*
 * Lets the player write and send a short message to another player, addressed either by a role
 * index or by a SocialObj. Tapping the input area starts a separate text-edit activity. Each
 * frame, update() checks the static TextFeildEditActivity.textContent, copies it into the label,
 * clears it and sets bTextEntered. After that, the send button sends the label text to the
 * SocialObj's id if one was given, or else to idxRole if it is positive, and turns on the
 * network-loading state. The window stays open after sending.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class MessageInputWindow extends ParentWindow {
	public TextLabel tlChatMessage = null;
	private SocialObj socialObj;
	/**
	 * The input area used for tap hit-testing. The label starts at the same origin but is drawn
	 * 600 wide, wider than the 515-wide tap area.
	 */
	private int iInputX = 400, iInputY = 245, iInputW = 515, iInputH = 140;
	private int idxRole;
	private boolean bTextEntered = false;

	/**
	 * With this constructor socialObj stays null, so sending depends on idxRole being positive.
	 */
	public MessageInputWindow(int idWindow, int idxRole) {
		super(idWindow);
		this.idxRole = idxRole;
		addComponentUI(new BackGround("messageinputbg", AnimationConfig.MESSAGE_INPUT_LIST_BG_PNG, 0, 0));

		// The label starts as grey hint text and turns white once text comes back from the edit
		// activity. The hint text is also label text, so sending waits until text has come back.
		tlChatMessage = new TextLabel("请输入50以内的留言", iInputX, iInputY, 600, 140, 0xFF888888, 30, 5);
		this.addComponentUI(tlChatMessage);
		addPlayButtonList();
		closeButton(880, 125);
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
		bFullScreen = false;
	}

	/**
	 * With this constructor idxRole stays 0, so sending depends on socialObj. If it is null,
	 * nothing is sent.
	 */
	public MessageInputWindow(int idWindow, SocialObj socialObj) {
		super(idWindow);
		this.socialObj = socialObj;
		addComponentUI(new BackGround("messageinputbg", AnimationConfig.MESSAGE_INPUT_LIST_BG_PNG, 0, 0));

		tlChatMessage = new TextLabel("请输入50以内的留言", iInputX, iInputY, 600, 140, 0xFF888888, 30, 5);
		this.addComponentUI(tlChatMessage);
		addPlayButtonList();
		closeButton(880, 125);
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
		bFullScreen = false;
	}

	private void addPlayButtonList() {
		Button bPlayBack = new Button();
		bPlayBack.setScale(false);
		bPlayBack.setLocation(new Vec2(590, 485));
		bPlayBack.setButtonBack("sendmail1");
		bPlayBack.setButtonPressedEffect("sendmail2");
		addComponentUI(bPlayBack);
		bPlayBack.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// All conditions must hold, so a tap before any text has come back from the edit
				// activity sends nothing.
				if (bTextEntered && tlChatMessage != null && tlChatMessage.getLabelText() != null) {
					// A SocialObj takes precedence over idxRole when both are set.
					if (socialObj != null) {
						NetEmail.getInstance().sendReplyPacket_email_chat_send_message(14, socialObj.getId(), tlChatMessage.getLabelText(), (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					} else if (idxRole > 0) {
						NetEmail.getInstance().sendReplyPacket_email_chat_send_message(14, idxRole, tlChatMessage.getLabelText(), (byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {

	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void update() {
		super.update();
		// Take over text entered in the edit activity
		if (TextFeildEditActivity.textContent != null && tlChatMessage != null) {
			tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
			// Clearing the shared field makes each piece of returned text apply only once.
			TextFeildEditActivity.textContent = null;
			tlChatMessage.setColor(0xFFFFFFFF);
			bTextEntered = true;
		}
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// Tapping the input area opens the text edit activity
		if (mouseX > iInputX && mouseX < iInputX + iInputW && mouseY > iInputY && mouseY < iInputY + iInputH) {
			// A new edit activity is started on every qualifying tap.
			Intent recruitHero = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
			GameActivity.getInstance().startActivity(recruitHero);
		}
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);

		return true;
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {

	}

	public void setListener() {

	}
}
