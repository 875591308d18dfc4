/*
 * A confirmation dialog that shows a background and three fixed lines of text. The confirm button
 * sends a guild accuse request and turns on the network-load indicator, and the cancel button only
 * closes the window. Confirming leaves the window open.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class KickOutFactionLeaderWindow extends ParentWindow {

	public KickOutFactionLeaderWindow(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("kickoutleaderbg", AnimationConfig.KICK_OUT_LEADER_BG_PNG, 0, 0));
		
		// The three lines are 55 px apart and start at y = 245, 300 and 355.
		int iX = 295, iY = 245, iH = 55;
		TextLabel tl = new TextLabel("盟主超过一周未登录，即可弹劾盟主。", iX, iY, 600, 160, Color.WHITE, 24,	5);
		addComponentUI(tl);
		iY += iH;
		tl = new TextLabel("弹劾盟主需要花费100元宝，是否弹劾？", iX, iY, 600, 160, Color.WHITE, 24,	5);
		addComponentUI(tl);
		iY += iH;
		tl = new TextLabel("(弹劾成功后您将成为盟主)", iX, iY, 600, 160, Color.WHITE, 24,	5);
		addComponentUI(tl);
		
		kickOutButton(415, 510);
		closeButton(740, 510);
		// Marks the window as not full-screen.
		bFullScreen = false;
	}
	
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
				// Closes without sending anything.
				close();
			}
		});
	}
	
	private void kickOutButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("confirm1");
		b.setButtonPressedEffect("confirm2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the request with a byte argument of 0 and turns on the load indicator. The
				// window stays on screen; this listener does not close it.
				NetSocial.getInstance().sendReplyPacket_social_guildaccuse((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	public void updateFriendData(int id) {
		
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public void ready() {
		// Asks for the window to be shown in the current frame.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		// Forwards the event and then reports it handled. The move, pointer-down and up handlers
		// do the same.
		super.onTouchEventDown(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		super.onTouchEventMove(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		super.onTouchEventPointerDown(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		super.onTouchEventUp(e, x, y);
		return true;
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and returns false.
		return false;
	}
	
	@Override
	public void close() {
		// Removes this window from the global window registry by its id.
		Windows.getInstance().removeWindows(windowID);
	}
	
	@Override
	public void hideWindow() {
		
	}
	
	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	@Override
	public int getResourceCount() {
		return 0;
	}
}
