/*
 * Builds a popup for the pending random event held in Param.getInstance().randomEvent. The icon,
 * event name, description and one button per option are each read from that shared field when the
 * constructor runs. Every part checks the field for null, so with no event only the frames are
 * shown. Choosing an option sends the event id and option index to the server, sets the
 * network-loading flag, clears the shared event and removes window 90. Only touch-down is passed
 * to the parent; other touch events are reported handled without being forwarded.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class RandomEventWindow extends ParentWindow {
	
	/**
	 * Text size of the event description; fontColor below is the colour of the event name.
	 */
	private static int fontSize = 15;
	private static int fontColor = 0xFF0AF6FF;

	public RandomEventWindow(int idWindow) {
		super(idWindow);

		this.addComponentUI(new BackGround("suiji_db", AnimationConfig.RANDOM_EVENT_BG_PNG, 200, 130));

		// 道具图标背景
		this.iconButton(220, 153);

		// 事件名字
		this.nameButton(430, 155);

		// 选项背景
		optionBgButton(374, 260);

		this.addOption();

		// 事件描述
		if (Param.getInstance().randomEvent != null) {
			this.addComponentUI(new TextLabel(Param.getInstance().randomEvent.describe,
					374, 185, 220, 70, Color.WHITE, fontSize, 5));
		}

		this.bFullScreen = false;
	}

	/**
	 * 
	 *        增加选项
	 */
	public void addOption() {

		if (Param.getInstance().randomEvent != null && Param.getInstance().randomEvent.vOptionName != null) {

			int iX = 380, iY = 270;
			// With a single option, its row moves down 15 pixels to 285. Otherwise rows start at
			// 270 and step 30, so a third option lands at 330.
			if (Param.getInstance().randomEvent.vOptionName.size() < 2) {
				iY = 270 + 15;
			}
			for (int i = 0; i < Param.getInstance().randomEvent.vOptionName.size(); i++) {
				Button b = new Button();
				b.setScale(false);

				b.setButtonBack("suiji_dikuangtiao");

				if (Param.getInstance().randomEvent != null) {
					b.setBtnText(Param.getInstance().randomEvent.vOptionName.elementAt(i), 16);
				}

				b.setLocation(new Vec2(iX, iY + (i * 30)));

				b.setColor(0xFFFFF600);

				// 方便区分行号
				b.setData(i + "");

				this.addComponentUI(b);

				b.addOnClickListener(new ButtonListener() {
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {

						// The row index was stored as the button's data string, so parsing it back
						// gives the chosen option; the first button sends index 0.
						int idx = Integer.parseInt(strData);
						if (Param.getInstance().randomEvent != null) {
							NetTask.getInstance().sendReplyPacket_task_taskrandomsubmit(
									Param.getInstance().randomEvent.eventID, idx,
									(byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);

							// Clearing the shared event after submitting means a popup built later
							// shows only its frames.
							Param.getInstance().randomEvent = null;
						}
						
						// The window is removed by id 90 whether or not an event was still
						// pending.
						Windows.getInstance().removeWindows(90);
					}
				});

			}
		}
	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        图标按钮
	 */
	private void iconButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);

		if (Param.getInstance().randomEvent != null) {
			Bitmap icon = ResourcesPool.CreatBitmap(0,
					Param.getInstance().randomEvent.optionpng + "", "prop");

			b.setIcon(icon);
		}

		b.setButtonBack("suiji_peitukuang");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);
	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        文本框背景
	 */
	private void optionBgButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("suiji_xiaodikuang");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	/**
	 * @param iX
	 * @param iY
	 * 
	 *        添加名字背景
	 */
	private void nameButton(int iX, int iY) {

		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("suiji_xiaoguoxian");
		if (Param.getInstance().randomEvent != null) {
			b.setBtnText(Param.getInstance().randomEvent.eventname, 20);
		}
		b.setLocation(new Vec2(iX, iY));
		b.setColor(fontColor);
		this.addComponentUI(b);
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Returns true without drawing anything itself.
		return true;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		// Move, second-pointer and up events are not passed to the parent, so child components
		// receive only touch-down through it.
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(
				this.getWindowID());
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

}
