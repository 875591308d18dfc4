/*
 * Lets a new player choose a role name and create the character. The name label starts with a
 * random name picked by head index. It can be replaced with text typed in TextFeildEditActivity,
 * which update polls through a static field, and the random button asks NetLogin for a new random
 * name. The create button sends the user id, label text, an icon parsed from
 * CreateRoleWindow.strRoleIconList, the head index and the server id in one request. The back
 * button only removes this window.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class InputRoleNameWindow extends ParentWindow {
	private TextLabel tlRoleName;
	/**
	 * These are set once in the constructor. iRoleIcon is never assigned here, so it stays 0, and
	 * the icon sent on create is parsed from strRoleIconList instead.
	 */
	private int iUserId;
	private int iCounrty;
	/**
	 * Its parity picks the male or female random name, and it indexes
	 * CreateRoleWindow.strRoleIconList.
	 */
	private int idxHead;
	private int iRoleIcon;
	private int iServerId;

	public InputRoleNameWindow(int idWindow, int iUserId, String strUrl, int iCounrty, int idxHead, int iServerId) {
		super(idWindow);
		this.iUserId = iUserId;
		this.iCounrty = iCounrty;
		this.idxHead = idxHead;
		this.iServerId = iServerId;

		// 添加背景
		addComponentUI(new BackGround("inputrolenamebg", AnimationConfig.INPUT_ROLE_NAME_BG_PNG, 0, 0));

		// 添加按钮
		roleNameBgButton(477, 345);
		goBackButton(680, 430);
		enterGameButton(460, 430);
		randomRoleNameButton(720, 343);

		// 添加角色名字
		tlRoleName = new TextLabel(null, 490, 345, 425, 180, -1, 24, 5);
		addComponentUI(tlRoleName);
		updateRoleName();

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		setQuickClose(true);
		
		bFullScreen = false;
	}

	// 更新随机的角色名字
	public void updateRoleName() {
		// Example: head index 2 is even and shows strMaleRandomName, and index 3 shows
		// strFemaleRandomName. If the chosen name is null, the label keeps its current text.
		if (idxHead % 2 == 0) {
			if (tlRoleName != null && Param.getInstance().strMaleRandomName != null) {
				tlRoleName.setLabelText(Param.getInstance().strMaleRandomName);
			}
		} else {
			if (tlRoleName != null && Param.getInstance().strFemaleRandomName != null) {
				tlRoleName.setLabelText(Param.getInstance().strFemaleRandomName);
			}
		}
	}

	/*
	 * 输入框输入角色名字的按钮
	 */
	private void roleNameBgButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("inputrolenamebg1");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 输入角色姓名
				Intent recruitHero = new Intent(GameActivity.getInstance(),TextFeildEditActivity.class);
				GameActivity.getInstance().startActivity(recruitHero);
			}
		});
	}

	/*
	 * 随机修改角色名字
	 */
	private void randomRoleNameButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("random1");
		b.setButtonPressedEffect("random1");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Loading is turned on before the random-name request is sent.
				ManageWindow.getManageWindow().setNetLoad(true);
				NetLogin.getInstance().sendReplyPacket_login_randomplayername((byte) 0);
			}
		});
	}

	// 返回按钮
	private void goBackButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("serverlistback1");
		b.setButtonPressedEffect("serverlistback2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		// 注册按钮监听事件
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 返回创建角色界面
				close();
			}
		});
	}

	private void enterGameButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("createrole1");
		b.setButtonPressedEffect("createrole2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				ManageWindow.getManageWindow().setNetLoad(true);
				// The icon string must parse as an int, or Integer.parseInt throws
				// NumberFormatException, and idxHead must be a valid index into strRoleIconList.
				// The name sent is whatever the label shows at the moment of the press.
				NetLogin.getInstance().sendReplyPacket_login_createplayer(iUserId,
														   tlRoleName.getLabelText(), 
														   Integer.parseInt(CreateRoleWindow.strRoleIconList[idxHead]),
														   idxHead,
														   iServerId,
														   (byte) 0);
			}
		});
	}

	@Override
	public boolean loadResource(int idResource) {
		return false;
	}

	public void setListener() {

	}

	@Override
	public void hideWindow() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
	}

	@Override
	public void onClick() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void update() {
		super.update();
		// Polled on every update; textContent is set back to null after copying, so each edit is
		// applied once. While tlRoleName is null, the text stays pending.
		if (TextFeildEditActivity.textContent != null) {
			if (tlRoleName != null) {
				tlRoleName.setLabelText(TextFeildEditActivity.textContent);
				TextFeildEditActivity.textContent = null;
			}
		}
	}
}
