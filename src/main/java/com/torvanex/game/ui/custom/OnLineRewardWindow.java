/*
 * Builds a small window that shows online-time progress toward reward thresholds, the rewards on
 * offer and a claim button. The constructor adds the background and the progress bar and creates
 * the four threshold buttons. It then positions and colours them in updateOnLineData, creates the
 * claim button, and adds one icon button per reward amount that is positive. All values come from
 * the shared Param.getInstance().onLineReward and the static MajorCityMap timers. updateOnLineData
 * is public, so it can be run again to refresh the bar, the markers and the claim button after
 * that state changes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class OnLineRewardWindow extends ParentWindow {

	/** 在线时长进度条 */
	private FightExpBar onLineTime = null;

	/**
	 * Threshold markers along the progress bar; indices 1 to 3 are placed, coloured and labelled
	 * in updateOnLineData from rewtime2, rewtime3 and rewtime4.
	 */
	private Button[] reward = new Button[4];
	/**
	 * Claim button; it stays null until bRetroactive runs, which happens after the constructor's
	 * first updateOnLineData call.
	 */
	private Button bGetReward;

	public OnLineRewardWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;

		addComponentUI(new BackGround("onlinerewardbg",
				AnimationConfig.ONLINE_REWARD_BG_PNG, 0, 0));
		addComponentUI(onLineTime = new FightExpBar("ontimebg", "ontimevalue",
				0, 0, 380, 250));

		// The markers must exist before updateOnLineData runs, since it dereferences reward[1] to
		// reward[3].
		addButtonList();

		updateOnLineData();

		bRetroactive(555, 478);

		// Reward slots run left to right from x=390 in 170-pixel steps, and i counts only the
		// rewards shown, so a skipped reward leaves no gap. For example, with rewJungong 0 and
		// rewMoney positive, the money slot sits at x=390 rather than 560.
		int iX = 390;
		int iY = 320;
		int iW = 170;
		int i = 0;
		// 军功
		if (Param.getInstance().onLineReward.rewJungong > 0) {
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
			Bitmap bIcon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
			b.setIcon(bIcon);
			b.setButtonBack("rheadbg1");
			b.setNum(Param.getInstance().onLineReward.rewJungong);
			// The label sits 57 pixels right of its slot, the same offset the later branches
			// compute as i * iW + iX + 57 (390 + 57 = 447).
			addComponentUI(new TextLabel("军功", 447, 440, 460, 80, -1, 24, 17));
			i++;
		}
		// 铜钱
		if (Param.getInstance().onLineReward.rewMoney > 0) {
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(b);
			Bitmap bIcon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
			b.setIcon(bIcon);
			b.setButtonBack("rheadbg1");
			b.setNum(Param.getInstance().onLineReward.rewMoney);
			addComponentUI(new TextLabel("铜币", i * iW + iX + 57, 440, 460, 80,
					-1, 24, 17));
			i++;
		}
		// 行动力
		if (Param.getInstance().onLineReward.rewJunling > 0) {
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(b);
			Bitmap bIcon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
			b.setIcon(bIcon);
			b.setButtonBack("rheadbg1");
			b.setNum(Param.getInstance().onLineReward.rewJunling);
			addComponentUI(new TextLabel("行动力", i * iW + iX + 57, 440, 460, 80,
					-1, 24, 17));
			i++;
		}

		closeButton(860, 125);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	public void addButtonList() {
		for (int i = 0; i < reward.length; i++) {
			reward[i] = new Button();
			reward[i].setScale(false);
			addComponentUI(reward[i]);
		}
	}

	public void updateOnLineData() {
		// Nothing is refreshed until reward data is present.
		if (Param.getInstance().onLineReward != null) {
			int iMini = MajorCityMap.onLineTime.getTotleMinites();
			// The bar goes from the total online minutes toward rewtime4, the last threshold.
			onLineTime.setExpValue(MajorCityMap.onLineTotleTime
					.getTotleMinites(),
					Param.getInstance().onLineReward.rewtime4);

			// Each marker's background comes from comparing its threshold with (onlinetime + time)
			// / 60 - iMini in integer arithmetic. For example, onlinetime 3000, time 600 and iMini
			// 10 give 3600 / 60 - 10 = 50, so a threshold of 30 gets layerbg2 and one of 60 gets
			// layerbg1.
			if (Param.getInstance().onLineReward.rewtime2 >= ((Param
					.getInstance().onLineReward.onlinetime + Param.getInstance().onLineReward.time) / 60 - iMini))
				reward[1].setButtonBack("layerbg1");
			else
				reward[1].setButtonBack("layerbg2");
			// x is the threshold's share of rewtime4 spread over 504 pixels, plus an offset, with
			// integer division. For example, rewtime2 30 and rewtime4 120 give 30 * 504 / 120 +
			// 345 = 471. rewtime4 is the divisor, so it must be non-zero.
			reward[1]
					.setLocation(new Vec2(
							Param.getInstance().onLineReward.rewtime2 * 504
									/ Param.getInstance().onLineReward.rewtime4
									+ 345, 275f));
			reward[1].setBtnText(Param.getInstance().onLineReward.rewtime2
					+ "分钟", 20);

			if (Param.getInstance().onLineReward.rewtime3 >= ((Param
					.getInstance().onLineReward.onlinetime + Param.getInstance().onLineReward.time) / 60 - iMini))
				reward[2].setButtonBack("layerbg1");
			else
				reward[2].setButtonBack("layerbg2");
			reward[2].setBtnText(Param.getInstance().onLineReward.rewtime3
					+ "分钟", 20);
			reward[2]
					.setLocation(new Vec2(
							Param.getInstance().onLineReward.rewtime3 * 504
									/ Param.getInstance().onLineReward.rewtime4
									+ 335, 275f));

			if (Param.getInstance().onLineReward.rewtime4 >= ((Param
					.getInstance().onLineReward.onlinetime + Param.getInstance().onLineReward.time) / 60 - iMini))
				reward[3].setButtonBack("layerbg1");
			else
				reward[3].setButtonBack("layerbg2");
			// For any non-zero rewtime4 the ratio is 1, so this marker sits at 504 + 335 = 839.
			reward[3]
					.setLocation(new Vec2(
							Param.getInstance().onLineReward.rewtime4 * 504
									/ Param.getInstance().onLineReward.rewtime4
									+ 335, 275f));
			reward[3].setBtnText(Param.getInstance().onLineReward.rewtime4
					+ "分钟", 20);

			// This is null on the constructor's call, so bRetroactive sets the first look; later
			// calls refresh it here with the same rule.
			if (bGetReward != null) {
				// While the current timer has time left, the button shows ungetreward with no
				// pressed effect. When the timer is null or has run out, it shows the claimable
				// look.
				if (MajorCityMap.onLineTime != null
						&& MajorCityMap.onLineTime.getSurplusMillis() > 0) {
					bGetReward.setButtonBack("ungetreward");
					bGetReward.setButtonPressedEffect(null);
				} else {
					bGetReward.setButtonBack("gettaskreward1");
					bGetReward.setButtonPressedEffect("gettaskreward1");
				}
			}
		}
	}

	/**
	 * Creates the claim button at (iX, iY) and assigns bGetReward; its look follows the same timer
	 * rule as updateOnLineData.
	 */
	private void bRetroactive(int iX, int iY) {
		bGetReward = new Button();
		bGetReward.setScale(false);

		if (MajorCityMap.onLineTime != null
				&& MajorCityMap.onLineTime.getSurplusMillis() > 0) {
			bGetReward.setButtonBack("ungetreward");
			bGetReward.setButtonPressedEffect(null);
		} else {
			bGetReward.setButtonBack("gettaskreward1");
			bGetReward.setButtonPressedEffect("gettaskreward1");
		}

		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				// A click does nothing while time remains or when there is no timer.
				if (MajorCityMap.onLineTime != null
						&& MajorCityMap.onLineTime.getSurplusMillis() <= 0) {
					// Once total minutes reach the last threshold, the window closes before the
					// request goes out; otherwise it stays open.
					if (MajorCityMap.onLineTotleTime.getTotleMinites() >= Param
							.getInstance().onLineReward.rewtime4) {
						close();
					}
					// Network loading is flagged, then the claim request is sent with argument 0.
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSystem.getInstance()
							.sendReplyPacket_system_onlinerew((byte) 0);
				}
			}
		});
	}

	/**
	 * 关闭
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean loadResource(int stepFlag) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas c) {
		return false;
	}

	@Override
	public void ready() {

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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Empty; the constructor calls it last.
	 */
	public void setListener() {

	}

	@Override
	public void close() {
		// Removes this window from the Windows registry by windowID; both the close button and a
		// claim at the final threshold end here.
		Windows.getInstance().removeWindows(windowID);
	}

}
