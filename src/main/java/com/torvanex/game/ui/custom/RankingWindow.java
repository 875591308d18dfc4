/*
 * Shows a window with a background, two columns of ten labels (names at x 578 and fight numbers at
 * x 785) and a close button. updateTopPlayerInfo has an empty body, so the constructor does not
 * fill the labels. The touch handlers store the touch-down point, and on release they test for a
 * short tap inside the list area and work out a row index.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class RankingWindow extends ParentWindow {
	/**
	 * Parallel arrays: row i pairs topPlayerNameList[i] with topPlayerFightNumList[i].
	 */
	private TextLabel[] topPlayerNameList = new TextLabel[10];
	private TextLabel[] topPlayerFightNumList = new TextLabel[10];

	/**
	 * Touch-down point, saved in onTouchEventDown and compared against the release point in
	 * onTouchEventUp.
	 */
	private int saveDownX;
	private int saveDownY;

	public RankingWindow(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("arenarankingbg",
				AnimationConfig.RANKING_BG_PNG, 0, 0));
		addTopPlayerInfoList();
		updateTopPlayerInfo();
		closeButton(870, 10);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}

	public void addTopPlayerInfoList() {
		// Row i sits at y = 120 + 57 * i, so the tenth row is at 633; the same origin and step are
		// used to turn a tap back into a row.
		int iX = 578;
		int iY = 120;
		int iH = 57;
		for (int i = 0; i < topPlayerNameList.length; i++) {
			topPlayerNameList[i] = new TextLabel(null, iX, (i * iH + iY), 225,
					180, -1, 24,
					17);
			addComponentUI(topPlayerNameList[i]);
			topPlayerFightNumList[i] = new TextLabel(null, 785, (iY + i * iH),
					225, 180, -1, 24,
					5);
			addComponentUI(topPlayerFightNumList[i]);
		}
	}

	public void updateTopPlayerInfo() {

	}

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
				// 关闭界面
				close();
			}
		});
	}

	@Override
	public void ready() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void onClick() {

	}

	public void setListener() {

	}

	/**
	 * Removes this window by its id.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void showWindow() {
		super.showWindow();

	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// A tap counts when the larger axis movement is under 10 px and x lies in (440, 880); the
		// row comes from (y - 120) / 57, e.g. y 300 gives 180 / 57 = 3.
		int offerX = (int) mouseX - saveDownX;
		int offerY = (int) mouseY - saveDownY;
		int moveDistance = Math.max(Math.abs(offerX), Math.abs(offerY));
		if (mouseX > 440 && mouseX < 880 && moveDistance < 10) {
			int idx = ((int) mouseY - 120) / 57;

		}
		return true;
	}
}
