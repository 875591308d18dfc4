/*
 * Builds a confirmation window from three image buttons (background, confirm, cancel) and a text
 * label, and shows it through static showDialog factories that add it to Windows and make it the
 * current frame in ManageWindow. Each factory picks a style constant and a window id, and
 * onTouchEventUp uses the style to choose its confirm hit test. Cancel is handled by a click
 * listener on its button, while confirm is found by testing raw touch-up coordinates against the
 * sure box. A single ButtonListener set through addOnClickListener receives both outcomes, and the
 * window removes itself from Windows by id in every handled case.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GridIconList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ExitGameDialog extends ParentWindow {
	/**
	 * Style tags 0 to 4 in declaration order, stored in styleDialog; onTouchEventUp only tells
	 * BBDialog apart from the rest.
	 */
	private static int tileDialog = 0;
	private static int commeDialog = tileDialog + 1;
	private static int gropDialog = commeDialog + 1;
	private static int forChoseDialog = gropDialog + 1;
	private static int BBDialog = forChoseDialog + 1;
	private QSprite spriteBack, spriteBack1;
	private QSprite prompt, buttom;
	private int backW, backH, backX, backY;
	private int closeW, closeH, closeX, closeY;
	private int iPromptX, iPromptY;
	private String tile;
	private String strText;
	private String[] gropStr;
	private Bitmap fork;
	private int styleDialog;
	GridIconList contents = null;
	GridIconList buttoms = null;
	RectF rectPoint = null;
	RectF rectConfirm = null;
	RectF rectCancel = null;
	/**
	 * Button id passed to the listener when the confirm area is released in any style except
	 * BBDialog, which passes 0 instead.
	 */
	public static int intSureID = -2;
	public static int intcloseID = -1;
	/**
	 * fontSize and fontColor are static, so each setDialog call overwrites the shared value, and
	 * overloads that pass fontColor reuse whatever the last dialog stored.
	 */
	private static int fontSize = 18;
	private static int fontColor = 0xFFFFFFFF;
	private ButtonListener listener;

	/**
	 * Components are added back to front: background, confirm at the sure box (580,485, 200 by
	 * 79), then cancel at (810,485). sureX to sureH must be set before confirmButton runs and are
	 * reused later as the touch-up hit box.
	 */
	public ExitGameDialog(int idWindow) {
		super(idWindow);
		bgButton(190, 70);
		sureX = 580;
		sureY = 485;
		sureW = 200;
		sureH = 79;
		confirmButton(sureX, sureY);
		closeButton(810, 485);
		setLevelComponent(false);

		bFullScreen = false;
	}

	private int sureX, sureY, sureW, sureH;

	public static ExitGameDialog showDialog(String _describ, String _tile,
			int _fontColor) {
		// Each factory does the same steps in order: configure, add to Windows, then make current,
		// so the window is already in the list when it becomes the frame.
		ExitGameDialog pd = new ExitGameDialog(23);
		pd.setDialog(_describ, _tile, null, tileDialog, fontSize, _fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static ExitGameDialog showDialog(String _describ, String _tile) {
		ExitGameDialog pd = new ExitGameDialog(23);
		pd.setDialog(_describ, _tile, null, tileDialog, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static ExitGameDialog showDialog(String _describ, int _fontColor) {
		ExitGameDialog pd = new ExitGameDialog(23);
		pd.setDialog(_describ, null, null, commeDialog, fontSize, _fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	/**
	 * No setDialog call here, so no text label is added and styleDialog stays 0, which sends
	 * touches down the non-BBDialog path.
	 */
	public static ExitGameDialog showDialog() {
		ExitGameDialog pd = new ExitGameDialog(23);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	private void initDataForChose() {

	}

	/**
	 * trile is passed as both the description and the title; the array styles use window id 25.
	 */
	public static ExitGameDialog showDialog(String trile, String[] strArray) {
		ExitGameDialog pd = new ExitGameDialog(25);
		pd.setDialog(trile, trile, strArray, gropDialog, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static ExitGameDialog showDialog(String title, String text,
			String[] strArray) {
		ExitGameDialog pd = new ExitGameDialog(25);
		// Only this factory sets BBDialog, and only the overload it calls creates rectConfirm.
		pd.setDialog(BBDialog, fontSize, fontColor, text, title, strArray);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("exitgamedialogbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void confirmButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("exitgameconfirm1");
		b.setButtonPressedEffect("exitgameconfirm2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("exitgamecancel1");
		b.setButtonPressedEffect("exitgamecancel2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		// Cancel notifies the listener before removing the window; confirm in onTouchEventUp
		// removes the window first and notifies after.
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (listener != null) {
					listener.buttonCancelAction(buttonID, null);
				}
				closeDialog();
			}
		});
	}

	public static ExitGameDialog showDialogForChose(String _title) {
		ExitGameDialog pd = new ExitGameDialog(24);
		pd.setDialogForChose(forChoseDialog, _title, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	/**
	 * Stores caller-supplied grids as given, without adding them as components.
	 */
	private void setDialogForChose(int _styleDilaog, String _tile,
			GridIconList contents, GridIconList buttoms, int _fontSize,
			int _fontColor) {
		styleDialog = _styleDilaog;
		tile = _tile;
		this.contents = contents;
		this.buttoms = buttoms;
		fontSize = _fontSize;
		fontColor = _fontColor;
		initDataForChose();
	}

	private void setDialogForChose(int _styleDilaog, String _tile,
			int _fontSize, int _fontColor) {
		styleDialog = _styleDilaog;
		tile = _tile;
		// rectPoint is built only once per dialog. Only its left and top are read below, and they
		// centre a 478 by 230 area: on a 1280 by 720 screen, left = 640 - 239 = 401 and top = 360
		// - 115 = 245.
		if (rectPoint == null)
			rectPoint = new RectF((VariableUtil.screenWidth >> 1) - 478 / 2,
					(VariableUtil.screenHeight >> 1) - 230 / 2, 478, 230);
		// The grid starts 20 px right of and 68 px below that corner and is 442 (533 - 91) by 127.
		contents = new GridIconList((int) rectPoint.left + 20,
				(int) rectPoint.top + 68, 533 - 91, 127);
		ResourcesPool.CreatBitmap(3, "94", "ui_menu");
		Bitmap iconRect = ResourcesPool.CreatBitmap(3, "27", "ui_menu");
		contents.setCanMove(false);
		contents.setIconRect(iconRect);
		contents.setOffXY(95, 115);
		contents.setColRow(3, 1);
		// This overrides the x derived from rectPoint with a fixed offset from screen centre, for
		// example 640 - 142 = 498 on a 1280-wide screen; y keeps the grid's own py.
		contents.setLocationXY((VariableUtil.screenWidth >> 1) - 142,
				contents.py);
		contents.setVisible(true);
		addComponentUI(contents);
		fontSize = _fontSize;
		fontColor = _fontColor;
		initDataForChose();
	}

	private void setContents() {

	}

	private void setButtoms() {

	}

	/**
	 * Draws nothing itself and always reports success.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	private void setDialog(String _describ, String _tile, String[] _gropStr,
			int _styleDilaog, int _fontSize, int _fontColor) {
		strText = _describ;
		tile = _tile;
		gropStr = _gropStr;
		styleDialog = _styleDilaog;
		fontSize = _fontSize;
		fontColor = _fontColor;
		// Both setDialog overloads add an identical TextLabel at fixed coordinates, so text
		// placement does not depend on the style.
		addComponentUI(new TextLabel(strText, 140 + 110, 150 + 95, 620 + 50,
				300 - 85, -1, 24, 5));
	}

	private void setDialog(int _styleDilaog, int _fontSize, int _fontColor,
			String strText, String _tile, String[] _gropStr) {
		this.strText = strText;
		tile = _tile;
		gropStr = _gropStr;
		styleDialog = _styleDilaog;
		fontSize = _fontSize;
		fontColor = _fontColor;
		// With the constructor values this is (580, 483) to (780, 562), the same box lifted 2 px
		// that the other styles test through Common.IsPointerDown.
		rectConfirm = new RectF(sureX, sureY - 2, sureX + sureW, sureY - 2 + sureH);
		addComponentUI(new TextLabel(this.strText, 140 + 110, 150 + 95,
				620 + 50, 300 - 85, -1, 24, 5));
	}

	private void closeDialog() {
		Windows.getInstance().removeWindows(getWindowID());
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// ParentWindow handles the press before the event is consumed.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Move and extra-pointer events are consumed without any action.
	 */
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		// Confirm closes and reports id 0; any other handled hit only closes, with no listener
		// call.
		if (styleDialog == BBDialog) {
			if (rectConfirm != null && rectConfirm.contains(mouseX, mouseY)) {
				closeDialog();
				if (listener != null) {
					listener.buttonOnClickAction(0, null);
				}
			} else if ((rectCancel != null && rectCancel
					.contains(mouseX, mouseY))
					|| Common.IsPointerDown(mouseX, mouseY, closeX, closeY,
							closeW, closeH)) {
				closeDialog();
			}
		} else {
			// The close box is tested first, so where it overlaps the sure box, closing wins and
			// the listener is not called.
			if (Common.IsPointerDown(mouseX, mouseY, closeX, closeY, closeW,
					closeH)) {
				closeDialog();
			} else if (Common.IsPointerDown(mouseX, mouseY, sureX, sureY - 2,
					sureW, sureH)) {
				closeDialog();
				if (listener != null) {
					listener.buttonOnClickAction(intSureID, null);
				}
			}
		}

		return true;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	/**
	 * Replaces any earlier listener; the one listener receives both the confirm and the cancel
	 * callbacks.
	 */
	public void addOnClickListener(ButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	/**
	 * Performs the same removal as closeDialog, without notifying the listener.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(getWindowID());
	}

	/**
	 * Frees the bitmaps of whichever sprites exist; showWindow reloads the same ones after the
	 * parent's own showWindow runs.
	 */
	@Override
	public void hideWindow() {
		if (spriteBack != null)
			spriteBack.releaseMemory();
		if (spriteBack1 != null)
			spriteBack1.releaseMemory();
		if (prompt != null)
			prompt.releaseMemory();
		if (buttom != null)
			buttom.releaseMemory();
	}

	@Override
	public void showWindow() {
		super.showWindow();
		if (spriteBack != null)
			spriteBack.reloadBitMap();
		if (spriteBack1 != null)
			spriteBack1.reloadBitMap();
		if (prompt != null)
			prompt.reloadBitMap();
		if (buttom != null)
			buttom.reloadBitMap();
	}
}
