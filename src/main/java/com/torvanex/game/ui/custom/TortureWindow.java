/*
 * Builds a small popup that shows a TortureObject. The constructor adds a background, a send
 * button, a type icon, name and description labels and a close button. When the object is present,
 * it also loads an animated sprite built from the object's anu and png fields. The send button
 * closes the window and, only for a positive tortureID, turns on the network-load state and sends
 * a reply packet carrying that id. update and paint advance and draw the sprite at a fixed point,
 * and hideWindow frees it. Touch handlers defer to the parent and then report the event as
 * consumed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.TortureObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class TortureWindow extends ParentWindow {
	private TortureObject to;
	private QSprite torture;
	private Button bSend;

	/**
	 * A null TortureObject still gives a window with the background, send, type and close buttons,
	 * but with no labels, no sprite, and both the send and type buttons set unfocused.
	 */
	public TortureWindow(int idWindow, TortureObject to) {
		super(idWindow);
		this.to = to;
		/** -----背景---- **/
		bgButton(BGBUTTON_X, BGBUTTON_Y);
		/** -----发送按钮----- **/
		sendButton(SENDBUTTON_X, SENDBUTTON_Y);
		/** ------类型----- **/
		typeButton(TYPE_X, TYPE_Y);
		if (this.to != null) {
			if (torture == null) {
				// The resource key is the object's anu as text, and the frame names come from its
				// png field split at commas. They are looked up under resource set 5 in the
				// soulicon directory; the sprite then starts on animation 0.
				torture = ResourcesPool.CreatQsprite(BASE_KXRES, "" + this.to.anu,
						Common.parseStringBySeparator(this.to.png, ','), BASE_DIRECTORY);
				torture.setAnimation(0);
			}
			/** -----姓名---- **/
			addComponentUI(new TextLabel(this.to.targetname, NAME_X, NAME_Y, 400, 160, DrawBase.listColors[15], 20, 17));
			/** -----描述---- **/
			addComponentUI(new TextLabel(this.to.desc, DEC_X, DEC_Y, 400, 160, -1, 12, 17));
		}
		/** ------关闭按钮------ **/
		closeButton(CLOSEBUTTON_X, CLOSEBUTTON_Y);
		// Marks this as a popup over the current screen rather than a full-screen window, and
		// gives it focus at once.
		bFullScreen = false;
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack(BASE_CLOSEBUTTONBACK_STR);
		b.setButtonPressedEffect(BASE_CLOSEBUTTONPRESSEFFECT_STR);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack(BGBUTTON_BACK_STR);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void typeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		if (to != null) {
			// The icon name is "t" followed by the object's type, so type 3 uses the image "t3".
			b.setButtonBack("t" + to.type);
			b.setFocus(true);
		} else {
			b.setFocus(false);
		}
		addComponentUI(b);
	}

	private void sendButton(int iX, int iY) {
		bSend = new Button();
		bSend.setScale(false);
		bSend.setButtonBack(SENDBUTTON_BACK_STR);
		bSend.setButtonPressedEffect(SENDBUTTON_BACKEFFECT_STR);
		bSend.setLocation(new Vec2(iX, iY));
		// Focus is set only when there is an object whose tortureID is above zero; an id of 0 or
		// below leaves the button unfocused.
		if (this.to != null && this.to.tortureID > 0) {
			bSend.setFocus(true);
		} else {
			bSend.setFocus(false);
		}
		addComponentUI(bSend);
		bSend.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window is removed before the request goes out. The same positive-id check
				// guards the send, so a zero id closes the window without any network traffic.
				close();
				if (to != null && to.tortureID > 0) {
					ManageWindow.getManageWindow().setNetLoad(true);
					// Sends the object's tortureID with a trailing byte of 0, after the window
					// manager is switched to its network-loading state.
					NetSystem.getInstance().sendReplyPacket_system_kuxingsend(to.tortureID, (byte) 0);
				}
			}
		});
	}

	@Override
	public void onClick() {
	}

	/**
	 * 注册监听事件
	 */
	public void setListener() {
	}

	@Override
	public void close() {
		// Removal is by the window id given to the constructor, so the same id must not be shared
		// with another open window.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		// Frees the sprite's image memory but keeps the reference, so update and paint still reach
		// the same sprite afterwards.
		if (torture != null)
			torture.releaseMemory();
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public boolean paint(Canvas canvas) {
		if (torture != null) {
			// The sprite is drawn at the fixed point 336, 290. paint returns false whether or not
			// there is a sprite.
			torture.drawAnimation(canvas, PACK_X, PACK_Y);
		}
		return false;
	}

	@Override
	public void update() {
		if (torture != null)
			torture.update();
	}

	@Override
	public void ready() {
	}

	/**
	 * 显示该窗口
	 */
	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// The parent still handles the touch, but returning true stops the event from reaching
		// anything beneath this popup. The other three touch handlers do the same.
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

	/******************* 窗口资源定义开始 *******************/
	// 关闭按钮
	private final static String BASE_CLOSEBUTTONBACK_STR = "niconclose1";
	private final static String BASE_CLOSEBUTTONPRESSEFFECT_STR = "niconclose2";
	private final static int BASE_KXRES = 5;
	private final static String BASE_DIRECTORY = "soulicon";
	private final static int BASE_BG4 = 4;

	private final static int BGBUTTON_X = 176;
	private final static int BGBUTTON_Y = 95;

	/**
	 * Resolves to "courtoperatebg4" by appending BASE_BG4.
	 */
	private final static String BGBUTTON_BACK_STR = "courtoperatebg" + BASE_BG4;

	private final static int CLOSEBUTTON_X = 589;
	private final static int CLOSEBUTTON_Y = 85;

	private final static int TYPE_X = 266;
	private final static int TYPE_Y = 122;

	private final static int NAME_X = 516;
	private final static int NAME_Y = 205;

	private final static int DEC_X = 496;
	private final static int DEC_Y = 295;

	private final static int SENDBUTTON_X = 467;
	private final static int SENDBUTTON_Y = 255;

	private final static String SENDBUTTON_BACK_STR = "shizhong1";
	private final static String SENDBUTTON_BACKEFFECT_STR = "shizhong2";

	private final static int PACK_X = 336;
	private final static int PACK_Y = 290;
	/******************* 窗口资源定义结束 *******************/
}
