/*
 * Builds a non-fullscreen popup that shows login messages from the network as a scrollable list.
 * The constructor adds a background image, confirm and close buttons, a red title label and the
 * list. It then copies each message's text into an ItemsMenu for the list to render. Both buttons
 * call close(), and ready() marks the window for display in the current frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.net.NetLogin;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class AnnouceWindow extends ParentWindow {

	/**
	 * Created by the constructor and filled with one entry per message.
	 */
	private ChatMessageItem guiFightResultList = null;

	public AnnouceWindow(int idWindow, String strTitle, List<NetLogin.UST_MSGLIST_LOGIN_LOGINMSG> msgList) {
		super(idWindow);

		// Offsets are written as base plus adjustment: the background lands at (93, 35), the
		// confirm button at (358, 415) and the close button at (677, 15).
		bgButton(30+63, 20+15);
		comfirmButton(29+329,10+405);
		closeButton(664+13, 0+15);

		addComponentUI(new TextLabel(strTitle, 400, 45, 450, 80, 0xffff0000, 18, 17));
		if (guiFightResultList==null) {
			guiFightResultList = new ChatMessageItem( );
			// The same rectangle is both position and visible area: 455 wide by 270 tall, starting
			// at (183, 105).
			RectF rect = new RectF( 183,105,638,375);
			guiFightResultList.setLocationXY(rect);
			guiFightResultList.setEyeRect(rect);
			guiFightResultList.setmMode(1);
			guiFightResultList.setAutoScroll(false);
			guiFightResultList.setFocus(true);
			guiFightResultList.setStroke(false);
			addComponentUI(guiFightResultList);
		}

		// msgList must be non-null because size() is called on it. An empty list gives a
		// zero-length array and an empty list view. Only pMsg is carried over, into describe.
		ItemsMenu[] systemMailItemList = new ItemsMenu[msgList.size()];
		for(int i=0;i<systemMailItemList.length;i++){
			systemMailItemList[i] = new ItemsMenu();
			NetLogin.UST_MSGLIST_LOGIN_LOGINMSG cMessage = msgList.get(i);
			systemMailItemList[i].describe = cMessage.pMsg;
		}
		guiFightResultList.setItemsMenuArray(systemMailItemList);

		bFullScreen = false;

	}

	private void comfirmButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("queding0");
		b.setButtonPressedEffect("queding1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});

	}


	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});

	}

	/**
	 * The background image is a Button with no click listener, so it shows the artwork but does
	 * nothing when tapped.
	 */
	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("annoucebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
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
		setCurrentFrameShowWindow(true);
	}

	/**
	 * Each touch handler lets the parent process the event, then returns true whatever the parent
	 * returned.
	 */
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
	public boolean paint(Canvas canvas) {
		return false;
	}

	/**
	 * Removing the window by windowID through the Windows singleton is the whole teardown, and
	 * both buttons go through it.
	 */
	@Override
	public void close() {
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
