/*
 * Shows a small reward dialog made of image buttons and a text label, and draws a title and a
 * description that reveals itself a little more on each paint. The constructor adds every
 * component and loads the reward icon through ResourcesPool. After that, paint() runs each frame
 * and is the only place that changes the reveal counter. Pressing the reward button closes the
 * window through the Windows registry and then sends a building reply packet.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CreateRoleRewardWindow extends ParentWindow {
	/** 字体大小 */
	private int fontSize = 20;
	/** 字体颜色 */
	private int fontColor = -16058625;
	/** 背景 */
	private Bitmap bg = null;
	/** 获取领取奖励按钮 */
	private Button bGetReward;

	/** 资源图片名称 */
	private String strIcon;
	/** 标题 */
	private String strName;
	/** 文本内容 */
	private String strText;
	/** 文本长度 */
	private int iTextCount;
	/** 当前显示的文本长度 */
	private int iCurTextCount;

	/** 获取TYPE */
	private int iType;
	/** 返回 */
	private int iReturn;

	/**
	 * 创建角色奖励
	 * 
	 * @param idWindow
	 * @param strIcon
	 *            奖励icon
	 * @param strName
	 *            标题
	 * @param strText
	 *            描述
	 * @param iX
	 * @param iY
	 * @param iType
	 *            奖励类型
	 * @param iLeft
	 */
	public CreateRoleRewardWindow(int idWindow, String strIcon, String strName, String strText, int iX, int iY,
			int iType, int iLeft) {
		super(idWindow);

		bFullScreen = false;

		treasureBgButton(375, 95);

		bRetroactive(565, 340);

		this.strIcon = strIcon;
		this.strName = strName;
		this.strText = strText;
		this.iType = iType;
		// strText must not be null: its length is read here, so a null description fails before
		// the null check in paint is ever reached.
		iTextCount = strText.length();

		bgButton(225, 456);

		// bg is still null here from its field initializer, so the icon is loaded only when an
		// icon name was given.
		if (bg == null && this.strIcon != null) {
			bg = ResourcesPool.CreatBitmap(0, this.strIcon, "ui_menu");
		}
		if (bg != null) {
			// Shifts the icon up by its own height so its bottom edge sits at iY; with iY 300 and
			// an 80 px bitmap, the top lands at 220.
			iconButton(iX, iY - bg.getHeight(), bg);
		}

		// The label's text comes from the shared Param singleton when the window is built, so
		// later changes to that data are not shown.
		addComponentUI(new TextLabel(Param.getInstance().majorCityInformation.getMoveNumDes(), 620, 430, 1200, 80,
				-256, 18, 17));

		// Marks the dialog to show in the current frame and gives it focus, so it takes touches at
		// once.
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	private void treasureBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("createrolerewardbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dlbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void iconButton(int iX, int iY, Bitmap bg) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack(bg);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * 领取奖励按钮
	 * 
	 * @param iX
	 * @param iY
	 */
	private void bRetroactive(int iX, int iY) {
		bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setButtonBack("createrolerewardget1");
		bGetReward.setButtonPressedEffect("createrolerewardget2");
		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);
		// Closes the dialog first and then sends the reward request with byte 0; the packet is
		// sent even though the window is already gone.
		bGetReward.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();

				NetBuilding.getInstance().sendReplyPacket_building_createplayerrew((byte) 0);
			}
		});
	}

	/**
	 * 关闭按钮
	 * 
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	public void setListener() {
	}

	@Override
	public void ready() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public boolean paint(Canvas canvas) {
		int iY = 456;
		// A title of "0" counts as no title, the same as null.
		if (strName != null && !strName.equals("0")) {
			DrawBase.drawTextWordMove(canvas, strName, 400, iY, 540, 110, -1, 30, 5, true);
		}
		if (strText != null) {
			// With a title, the text starts 40 px below it. Without one, the text is centred in a
			// 134 px band: a text height of 54 gives 456 + (134 - 54) / 2 = 496.
			if (strName != null && !strName.equals("0")) {
				iY = iY + 40;
			} else {
				iY = iY + (134 - DrawBase.getHeight(strText, 400, fontSize)) / 2;
			}

			// Every paint call shows one more character. For "abc", frames 1 to 3 draw "a", "ab"
			// and "abc", and from frame 4 on the else branch draws the whole string.
			iCurTextCount++;
			if (iCurTextCount <= iTextCount) {
				DrawBase.drawTextWordMove(canvas, strText.substring(0, iCurTextCount), 400, iY, 540, 110,
						-1, fontSize, 5, true);
			} else {
				DrawBase.drawTextWordMove(canvas, strText, 400, iY, 540, 110, -1, fontSize, 5, true);
			}
		}
		// Always reports false after drawing.
		return false;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch override passes the event to ParentWindow and then returns true, so the event
		// counts as handled.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
}
