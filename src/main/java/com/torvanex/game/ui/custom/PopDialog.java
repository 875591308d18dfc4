/*
 * Builds a modal pop-up window with a background, a confirm button and a cancel button, plus
 * either a text label or a three-column icon grid. Each static showDialog variant follows the same
 * sequence: build the window under a fixed window ID, fill it through a setDialog or
 * setDialogForChose overload, register it with Windows, then make it ManageWindow's current frame.
 * The release path takes one of two routes. Cancel notifies the listener's buttonCancelAction and
 * then removes the window. Confirm is hit-tested in onTouchEventUp, removes the window, and then
 * notifies buttonOnClickAction. fontSize and fontColor are static, so every setDialog call also
 * changes them for dialogs built later.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GridIconList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * @Description:弹出框 支持各种弹出、对话框
 */
public class PopDialog extends ParentWindow {

	/**
	 * Button ID passed to the listener when a confirm touch lands in a dialog whose style is not
	 * BBDialog.
	 */
	public static int intSureID = -2;//确定
	public static int intcloseID = -1;//取消

	/**
	 * Style codes are consecutive integers from 0 to 4; onTouchEventUp only distinguishes BBDialog
	 * from all other styles.
	 */
	private static int tileDialog = 0;//带标题
	private static int commeDialog = tileDialog + 1;//无标题
	private static int gropDialog = commeDialog + 1;
	private static int forChoseDialog = gropDialog + 1;

	private static int BBDialog = forChoseDialog + 1;

	/**
	 * These defaults are shared by every instance, and each setDialog or setDialogForChose call
	 * overwrites them with the values it receives.
	 */
	private static int fontSize = 18;
	private static int fontColor = Color.WHITE;

	private int styleDialog;//对话框样式
	private String strText;//对话框 文本
	private String tile;//对话框标题
	private String[] gropStr;//对话框 按钮组
	private Bitmap fork;//对话框 叉
	private int backW;
	private int backH;
	private int backX;
	private int backY;
	private int closeW;
	private int closeH;
	private int closeX;
	private int closeY;
	private ButtonListener listener;

	private QSprite prompt;//对话框 提示
	private int iPromptX;
	private int iPromptY;
	private QSprite buttom;//对话框 按钮
	private QSprite spriteBack, spriteBack1;//对话框背景、标题背景

	/**
	 * Only the setDialogForChose path creates or assigns these grids; they stay null for text
	 * dialogs.
	 */
	GridIconList contents = null, buttoms = null;

	RectF rectPoint = null, rectConfirm = null, rectCancel = null;

	public PopDialog(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("dialogbg", AnimationConfig.DIALOG_BG_PNG, 0, 0));
		// The confirm rectangle must be set before confirmButton places the button at sureX and
		// sureY, and before setDialog builds rectConfirm from the same four fields.
		sureX = 362;
		sureY = 510;
		sureW = 154;
		sureH = 59;
		confirmButton(sureX, sureY);
		closeButton(690, 510);
		setLevelComponent(false);
		bFullScreen = false;
	}

	public static PopDialog showDialog(String _describ, String _tile, int _fontColor) {
		PopDialog pd = new PopDialog(23);
		pd.setDialog(_describ, _tile, null, tileDialog, fontSize, _fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static PopDialog showDialog(String _describ, String _tile) {
		PopDialog pd = new PopDialog(23);
		pd.setDialog(_describ, _tile, null, tileDialog, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static PopDialog showDialog(String _describ, int _fontColor) {
		PopDialog pd = new PopDialog(23);
		pd.setDialog(_describ, null, null, commeDialog, fontSize, _fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	public static PopDialog showDialog(String _describ) {
		PopDialog pd = new PopDialog(23);
		pd.setDialog(_describ, null, null, commeDialog, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	private void initDataForChose() {}

	/**
	 * The same string is used both as the body text and as the title.
	 */
	public static PopDialog showDialog(String trile, String[] strArray) {
		PopDialog pd = new PopDialog(25);
		pd.setDialog(trile, trile, strArray, gropDialog, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	/**
	 * Uses the BBDialog style, so confirm is detected through rectConfirm and reports button ID 0
	 * rather than intSureID.
	 */
	public static PopDialog showDialog(String title, String text, String[] strArray) {
		PopDialog pd = new PopDialog(25);
		pd.setDialog(BBDialog, fontSize, fontColor, text, title, strArray);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	private int sureX, sureY, sureW, sureH;

	private void confirmButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("confirm1");
		b.setButtonPressedEffect("confirm2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * The listener is notified before the window is removed, which is the reverse of the confirm
	 * order in onTouchEventUp.
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("cancel1");
		b.setButtonPressedEffect("cancel2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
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

	public static PopDialog showDialogForChose(String _title) {
		PopDialog pd = new PopDialog(24);
		pd.setDialogForChose(forChoseDialog, _title, fontSize, fontColor);
		Windows.getInstance().addWindows(pd);
		ManageWindow.getManageWindow().setCurrentFrame(pd);
		return pd;
	}

	/**
	 * Takes grids that were built elsewhere instead of creating them, and adds neither grid to the
	 * component list.
	 */
	private void setDialogForChose(int _styleDilaog, String _tile, GridIconList contents1, GridIconList buttoms1, int _fontSize, int _fontColor) {
		styleDialog = _styleDilaog;
		tile = _tile;

		contents = contents1;
		buttoms = buttoms1;

		fontSize = _fontSize;
		fontColor = _fontColor;

		initDataForChose();
	}

	private void setDialogForChose(int _styleDilaog, String _tile, int _fontSize, int _fontColor) {
		styleDialog = _styleDilaog;
		tile = _tile;
		// The rectangle is created once per instance and left and top are centred on the screen;
		// on a screen 1280 wide, left is 640 - 239 = 401.
		if (rectPoint == null) {
			rectPoint = new RectF((VariableUtil.screenWidth >> 1) - 239, (VariableUtil.screenHeight >> 1) - 115, 478, 230);
		}

		contents = new GridIconList((int) rectPoint.left + 20, (int) rectPoint.top + 68, 442, 127);
		ResourcesPool.CreatBitmap(3, "94", "ui_menu");
		Bitmap iconRect = ResourcesPool.CreatBitmap(3, "27", "ui_menu");

		contents.setCanMove(false);
		contents.setIconRect(iconRect);
		contents.setOffXY(95, 115);
		// Three cells in a single row, with the cell offsets set just above.
		contents.setColRow(3, 1);
		contents.setLocationXY((VariableUtil.screenWidth >> 1) - 142, contents.py);
		contents.setVisible(true);
		addComponentUI(contents);

		fontSize = _fontSize;
		fontColor = _fontColor;

		initDataForChose();
	}

	private void setContents() {}

	private void setButtoms() {}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	private void setDialog(String _describ, String _tile, String[] _gropStr, int _styleDilaog, int _fontSize, int _fontColor) {
		strText = _describ;
		tile = _tile;
		gropStr = _gropStr;
		styleDialog = _styleDilaog;
		fontSize = _fontSize;
		fontColor = _fontColor;

		addComponentUI(new TextLabel(strText, 250, 245, 670, 215, -1, 24, 5));
	}

	private void setDialog(int _styleDilaog, int _fontSize, int _fontColor, String strText, String _tile, String[] _gropStr) {

		this.strText = strText;
		tile = _tile;
		gropStr = _gropStr;
		styleDialog = _styleDilaog;
		fontSize = _fontSize;
		fontColor = _fontColor;

		// Matches the area tested for confirm in non-BB dialogs: left 362, top 508, right 516,
		// bottom 567.
		rectConfirm = new RectF(sureX, sureY - 2, sureX + sureW, sureY - 2 + sureH);
		addComponentUI(new TextLabel(this.strText, 250, 245, 670, 215, -1, 24, 5));
	}

	/**
	 * Removing the window by its ID is the only way a dialog closes, whatever the path.
	 */
	private void closeDialog() {
		Windows.getInstance().removeWindows(getWindowID());
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Passing the press to the parent lets child buttons react to it, and returning true keeps
		// the touch from reaching windows underneath.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		// BBDialog dialogs test the RectF fields. Every other style tests the same confirm area
		// through Common.IsPointerDown, with sureY shifted up by 2.
		if (styleDialog == BBDialog) {
			if (rectConfirm != null && rectConfirm.contains(mouseX, mouseY)) {
				// The window is removed before the listener runs, so a listener that opens a new
				// dialog does so after this one is gone.
				closeDialog();
				if (listener != null) {
					listener.buttonOnClickAction(0, null);
				}
			} else if (rectCancel != null && rectCancel.contains(mouseX, mouseY)) {
				closeDialog();
			} else if (Common.IsPointerDown(mouseX, mouseY, closeX, closeY, closeW, closeH)) {
				closeDialog();
			}
		} else {

			// The close area is checked first, so a touch that lies in both areas counts as a
			// close and not as a confirm.
			if (Common.IsPointerDown(mouseX, mouseY, closeX, closeY, closeW, closeH)) {
				closeDialog();
			} else if (Common.IsPointerDown(mouseX, mouseY, sureX, sureY - 2, sureW, sureH)) {
				closeDialog();
				if (listener != null) {
					listener.buttonOnClickAction(intSureID, null);
				}
			}
		}
		return true;
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public void addOnClickListener(ButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceID) {
		return false;
	}

	@Override
	public void onClick() {}

	@Override
	public void ready() {
		// Called by the window system once the window is ready; it marks the current frame as
		// showing.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(getWindowID());
	}

	@Override
	public void hideWindow() {

		// Sprite bitmaps are released while hidden and reloaded by showWindow; a null sprite is
		// skipped.
		if (spriteBack != null) {
			spriteBack.releaseMemory();
		}
		if (spriteBack1 != null) {
			spriteBack1.releaseMemory();
		}
		if (prompt != null) {
			prompt.releaseMemory();
		}
		if (buttom != null) {
			buttom.releaseMemory();
		}
	}

	@Override
	public void showWindow() {
		super.showWindow();
		if (spriteBack != null) {
			spriteBack.reloadBitMap();
		}
		if (spriteBack1 != null) {
			spriteBack1.reloadBitMap();
		}
		if (prompt != null) {
			prompt.reloadBitMap();
		}
		if (buttom != null) {
			buttom.reloadBitMap();
		}
	}
}
