/*
 * Popup for a chat participant, placed at the caller's coordinates, showing the player's name and
 * two actions. Add friend turns on the network-loading state, sends an add-friend request for the
 * stored player ID through NetSocial, and closes. Private chat asks the chat window (ID 97) to
 * switch to private chat and closes. Releasing a touch that the base class does not handle also
 * closes the popup.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ChatPlayerInfoWindow extends ParentWindow {

	/**
	 * Used only by the add-friend request, where it is sent as a decimal string.
	 */
	private int idPlayer;

	public ChatPlayerInfoWindow(int idWindow, int idPlayer, String strPlayer, int iWindowX, int iWindowsY) {
		super(idWindow);
		this.bFullScreen = false;
		this.idPlayer = idPlayer;
		// Every part is offset from (iWindowX, iWindowsY): the name at +35, +5, add friend at +35,
		// +45 and private chat at +160, +45.
		this.bgButton(iWindowX, iWindowsY);
		this.addComponentUI(new TextLabel(strPlayer, iWindowX + 35, iWindowsY + 5, 500, 215, Color.WHITE, 18, 5));
		this.addFriendButton(iWindowX + 35, iWindowsY + 45);
		this.chatButton(iWindowX + 160, iWindowsY + 45);
		this.setScale(90, 560);
		this.setMasking(false);
		this.setQuickClose(true);
		this.setListener();
	}
	
	/**
	 * Built as a Button with no pressed effect and no click listener, so tapping the panel
	 * triggers no action.
	 */
	public void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("chatplayerinfobg");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}	
	
	public void addFriendButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("chataddfriend1");
		b.setButtonPressedEffect("chataddfriend2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The loading state is set before the request is sent, and the popup closes
				// straight after without waiting for any reply.
				ManageWindow.getManageWindow().setNetLoad(true);
				NetSocial.getInstance().sendReplyPacket_social_addfriend(0, idPlayer + "", (byte)0);
				ChatPlayerInfoWindow.this.close();
			}
		});
	}	
	
	public void chatButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("chatprivate1");
		b.setButtonPressedEffect("chatprivate2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 97 is the chat window
				ChatWindow bwindow = (ChatWindow)Windows.getInstance().getWindowByID(97);
				if(bwindow != null){
					// No player ID is passed here. If the chat window is not open, the popup only
					// closes.
					bwindow.updatePrivateChat();
				}
				ChatPlayerInfoWindow.this.close();
			}
		});
	}
	

	public void setListener() {

	}
	
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {

		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event,float mouseX,float mouseY){
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event,float mouseX,float mouseY){
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		if(!bool){
			close();
		}
		return true;
	}
	
	@Override
	public void onClick() {
		
	}

	@Override
	public void ready() {
		
		// Per-frame display is turned on here, once the window is ready, rather than in the
		// constructor.
		this.setCurrentFrameShowWindow(true);
		
	}
	

	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
		
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

}
