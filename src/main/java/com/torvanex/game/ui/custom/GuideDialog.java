/*
 * Shows a guide dialog: a fixed backdrop, an optional icon bitmap and a speaker name, with the
 * text revealed one more character on each paint call. The first tap-up completes the text, and
 * the next tap removes the window and pulls the next step from queues in Param. talkList and
 * talkLoginList hold '*'-separated records, and talkLowerList holds the records of the current
 * chain. talkFlushList holds '#'-separated batches that getNextTalk moves into talkLowerList. Each
 * step builds a new GuideDialog, adds it to Windows and makes it the current frame; a type-2 step
 * sends a combat login request instead.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class GuideDialog extends ParentWindow {
	private int iType;
	private String strName;
	private String strIcon;
	private String strText;
	private int fontSize = 20;
	/**
	 * Colour given to the name button built by bNameButton.
	 */
	private int fontColor = -16058625;
	private Bitmap bg = null;
	/**
	 * Total length of strText; iCurTextCount counts the characters already shown and the reveal
	 * ends once it reaches this value.
	 */
	private int iTextCount;
	private int iCurTextCount;
	/**
	 * Sent with the combat login request in getNextTalk; it stays 0 when the eight-argument
	 * constructor is used.
	 */
	private int iReturn;

	public GuideDialog(int idWindow, String strIcon, String strName,
			String strText, int iX, int iY, int iType, int iReturn, int iLeft) {
		super(idWindow);
		this.strIcon = strIcon;
		this.strName = strName;
		this.strText = strText;
		this.iReturn = iReturn;
		this.iType = iType;
		this.iTextCount = strText.length();
		bgButton(225, 456);

		// An icon name of "0" means no icon here; bg is always null at this point, since only this
		// constructor sets it.
		if (bg == null && this.strIcon != null && !this.strIcon.equals("0")) {
			bg = ResourcesPool.CreatBitmap(0, this.strIcon, "ui_menu");
		}
		if (bg != null) {
			// Subtracting the bitmap height puts the icon's bottom edge at iY.
			iconButton(iX, iY - bg.getHeight(), bg);
		}
		setQuickClose(true);
		setMasking(false);
		bFullScreen = false;
	}

	public GuideDialog(int idWindow, String strIcon, String strName,
			String strText, int iX, int iY, int iType, int iLeft) {
		super(idWindow);
		this.strIcon = strIcon;
		this.strName = strName;
		this.strText = strText;
		this.iType = iType;
		this.iTextCount = strText.length();
		bgButton(225, 456);

		// Unlike the other constructor, this one does not treat "0" as no icon.
		if ((bg == null) && (this.strIcon != null)) {
			bg = ResourcesPool.CreatBitmap(0, this.strIcon, "ui_menu");
		}
		if (bg != null) {
			iconButton(iX, iY - bg.getHeight(), bg);
		}
		setQuickClose(true);
		setMasking(false);
		bFullScreen = false;
	}

	public void setTextSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * Pops the head of talkList, removing it even when it yields fewer than two fields, and shows
	 * it as window 94. The field order is icon, x, y, name, text, then the last value as the final
	 * argument. Returns null when the list is null or empty or the record is too short.
	 */
	public static GuideDialog showDialog() {
		GuideDialog pd = null;
		if ((Param.getInstance().talkList != null)
				&& (Param.getInstance().talkList.size() > 0)) {
			String[] strTalkList = Common.parseStringBySeparator(
					Param.getInstance().talkList.elementAt(0), '*');
			Param.getInstance().talkList.removeElementAt(0);
			if ((strTalkList == null) || (strTalkList.length < 2))
				return pd;
			pd = new GuideDialog(94, strTalkList[0], strTalkList[3],
					strTalkList[4], Integer.parseInt(strTalkList[1]),
					Integer.parseInt(strTalkList[2]), 0,
					Integer.parseInt(strTalkList[5]));
			Windows.getInstance().addWindows(pd, 0);
			ManageWindow.getManageWindow().setCurrentFrame(pd);
		}
		return pd;
	}

	/**
	 * Works like showDialog but reads from talkLoginList.
	 */
	public static GuideDialog showLoginDialog() {
		GuideDialog pd = null;
		if ((Param.getInstance().talkLoginList != null)
				&& (Param.getInstance().talkLoginList.size() > 0)) {
			String[] strTalkList = Common.parseStringBySeparator(
					Param.getInstance().talkLoginList.elementAt(0),
					'*');
			Param.getInstance().talkLoginList.removeElementAt(0);
			if ((strTalkList == null) || (strTalkList.length < 2))
				return pd;
			pd = new GuideDialog(94, strTalkList[0], strTalkList[3],
					strTalkList[4], Integer.parseInt(strTalkList[1]),
					Integer.parseInt(strTalkList[2]), 0,
					Integer.parseInt(strTalkList[5]));
			Windows.getInstance().addWindows(pd, 0);
			ManageWindow.getManageWindow().setCurrentFrame(pd);
		}
		return pd;
	}

	private void iconButton(int iX, int iY, Bitmap bg) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack(bg);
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

	private void bNameButton(int iX, int iY, String strName) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guidebg2");
		b.setTextSize(24);
		b.setBtnText(strName);
		b.setColor(fontColor);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	public boolean paint(Canvas canvas) {
		// 456 matches the y at which bgButton places the backdrop.
		int iY = 456;
		if ((this.strName != null) && !(strName.equals("0"))) {
			DrawBase.drawTextWordMove(canvas, this.strName, 400, iY,
					540, 110, -1, 30, 5, true);
		}
		if (this.strText != null) {
			if (this.strName != null && !(strName.equals("0"))) {
				iY += 40;
			} else {
				// With no name, the text is centred in a 134-pixel-tall area: a text height of 54
				// gives (134-54)/2 = 40, so drawing starts at 496.
				iY += (134 - DrawBase.getHeight(this.strText, 400,
						this.fontSize)) / 2;
			}
			// The reveal advances once per paint, so its speed follows the frame rate; once past
			// the end, the full text is drawn.
			this.iCurTextCount += 1;
			if (this.iCurTextCount <= this.iTextCount)
				DrawBase.drawTextWordMove(canvas, this.strText
						.substring(0, this.iCurTextCount), 400, iY, 540, 110,
						-1, this.fontSize, 5, true);
			else
				DrawBase.drawTextWordMove(canvas, this.strText, 400, iY,
					540, 110, -1, this.fontSize, 5, true);
		}
		return true;
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event,
			float mouseX, float mouseY) {
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// A tap-up during the reveal only completes the text, and the dialog stays open.
		if (this.iCurTextCount < this.iTextCount)
			this.iCurTextCount = this.iTextCount;
		else {
			// The window is removed before the next step is built, so the follow-up dialog can
			// reuse the same windowID.
			Windows.getInstance().removeWindows(this.windowID);
			if (this.iType > 0) {
				if (Param.getInstance().talkLowerList != null) {
					if (Param.getInstance().talkLowerList.size() > 0) {
						String[] strTalkList = Common
								.parseStringBySeparator(
										Param.getInstance().talkLowerList
												.elementAt(0), '*');
						Param.getInstance().talkLowerList
								.removeElementAt(0);
						if (strTalkList != null) {
							if (strTalkList.length >= 8) {
								// talkLowerList records hold type, return value, x, y, icon, name,
								// text and the last value in fields 0 to 7. The new dialog keeps
								// this one's fill colour and uses size 20 text.
								GuideDialog pd = new GuideDialog(
										this.windowID, strTalkList[4],
										strTalkList[5], strTalkList[6],
										Integer.parseInt(strTalkList[2]),
										Integer.parseInt(strTalkList[3]),
										Integer.parseInt(strTalkList[0]),
										Integer.parseInt(strTalkList[1]),
										Integer.parseInt(strTalkList[7]));
								pd.setFillColor(getFillColor());
								pd.setTextSize(20);
								Windows.getInstance().addWindows(pd, 0);
								ManageWindow.getManageWindow()
										.setCurrentFrame(pd);
							} else {
								getNextTalk();
								close();
							}
						} else {
							close();}
					} else {
						// With the chain empty, a step whose type is not 2 loads the next batch. A
						// type-2 step instead acts on the fight map in window 2: it starts the
						// player, or closes the map if the player had already started. This is
						// skipped when the dialog is window 190.
						if (this.iType != 2) {
							getNextTalk();
						}
						else if ((Windows.getInstance()
								.isContains(2))
								&& (getWindowID() != 190)) {
							NewFightMap fightMap = (NewFightMap) Windows
									.getInstance().getWindowByID(
											2);
							if (fightMap != null)
								if (fightMap.getPlayerStart())
									fightMap.close();
								else {
									fightMap.setPlayerStart(true);
								}
						}
					}
				} else {
					showDialog();
				}
			}
			else showDialog();
		}

		return true;
	}

	/**
	 * Handles the fight map the same way as onTouchEventUp, then pulls the next '#'-separated
	 * batch from talkFlushList, appends its records to talkLowerList and shows the head record. A
	 * null or empty flush list, or a head record with fewer than six fields, ends in close().
	 */
	public void getNextTalk() {
		if ((Windows.getInstance().isContains(2))
				&& (getWindowID() != 190)) {
			NewFightMap fightMap = (NewFightMap) Windows.getInstance()
					.getWindowByID(2);
			if (fightMap != null)
				if (fightMap.getPlayerStart())
					fightMap.close();
				else {
					fightMap.setPlayerStart(true);
				}
		}
		if ((Param.getInstance().talkFlushList == null)
				|| (Param.getInstance().talkFlushList.size() <= 0)) {
			close();
		} else {
			String[] strTalkList = Common.parseStringBySeparator(
					Param.getInstance().talkFlushList.elementAt(0),
					'#');
			Param.getInstance().talkFlushList.removeElementAt(0);
			if (strTalkList != null) {
				for (int i = 0; i < strTalkList.length; i++)
					Param.getInstance().talkLowerList
							.add(strTalkList[i]);
				// The head is only peeked here to read its type, so a type-2 record stays queued
				// while the combat login request goes out with the net-load and going-fight flags
				// set.
				strTalkList = Common
						.parseStringBySeparator(
								Param.getInstance().talkLowerList
										.elementAt(0), '*');
				if (strTalkList != null) {
					if (strTalkList.length < 6) {
						close();
					} else {
						int iType = Integer.parseInt(strTalkList[0]);
						if (iType == 2) {
							NetLogin
									.getInstance()
									.sendReplyPacket_login_logincombat(
											this.iReturn, (byte) 0);
							ManageWindow.getManageWindow().setNetLoad(
									true);
							ManageWindow.getManageWindow()
									.setGoingFight(true);
							return;
						}
						// The head is parsed again and now removed, because the earlier peek left
						// it in place.
						strTalkList = Common
								.parseStringBySeparator(
										Param.getInstance().talkLowerList
												.elementAt(0), '*');
						Param.getInstance().talkLowerList
								.removeElementAt(0);
						if (strTalkList != null) {
							if (strTalkList.length >= 8) {
								GuideDialog pd = new GuideDialog(
										this.windowID, strTalkList[4],
										strTalkList[5], strTalkList[6],
										Integer.parseInt(strTalkList[2]),
										Integer.parseInt(strTalkList[3]),
										iType,
										Integer.parseInt(strTalkList[1]),
										Integer.parseInt(strTalkList[7]));
								Windows.getInstance().addWindows(pd, 0);
								ManageWindow.getManageWindow()
										.setCurrentFrame(pd);
							}
							else close();
						}
					}
					}
			}
		}
		}

	public int getResourceCount() {
		return 0;
	}

	public boolean loadResource(int index) {
		return false;
	}

	public void onClick() {
	}

	public void close() {
	}

	/**
	 * Marks the dialog to be shown once it becomes the current frame.
	 */
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	public void hideWindow() {
	}

	public void showWindow() {
	}
}
