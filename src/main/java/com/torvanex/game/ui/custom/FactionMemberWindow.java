/*
 * Shows a popup for a single guild member, listing name, level, fightNum, juewei and guild title,
 * with six action buttons in two rows beneath. Each action is tied to the member's userid: leaving
 * a message opens a MessageInputWindow, adding a friend sends a friend request, and the kick and
 * title buttons send guild requests through NetSocial. Apart from the message button, each action
 * switches on the network-loading indicator. The kick and title actions close this popup first,
 * and the kick only proceeds after a confirmation dialog.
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

public class FactionMemberWindow extends ParentWindow{
	public FactionMemberWindow(int idWindow,NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST socialObj) {
		super(idWindow);
		this.socialObj = socialObj;
		this.addComponentUI(new BackGround("factionmemberbg", AnimationConfig.FACTION_MEMBER_BG_PNG, 0, 0));
		
		// With no member record no labels are created, but the action buttons are still added
		// below.
		if (this.socialObj != null) {
			int iX = 421;
			int iY = 232;
			// Labels step down 40 pixels each, giving y values 232, 272, 312, 352 and 392 for the
			// five rows.
			int iH = 40;
			this.addComponentUI(new TextLabel(socialObj.name,iX,iY,400,160, Color.WHITE, 24, 5));
			iY += iH;
			this.addComponentUI(new TextLabel(socialObj.level + "",iX,iY,400,160, Color.WHITE, 24, 5));
			iY += iH;
			this.addComponentUI(new TextLabel(socialObj.fightNum + "",iX,iY,400,160, Color.WHITE, 24, 5));
			iY += iH;
			this.addComponentUI(new TextLabel(socialObj.juewei + "",iX,iY,400,160, Color.WHITE, 24, 5));
			iY += iH;
			// The title number is turned into display text by FactionWindow.getFactionTitle, and
			// concatenating with an empty string makes the label receive a String even if that
			// call returns null.
			this.addComponentUI(new TextLabel(FactionWindow.getFactionTitle(socialObj.guildTitle) + "",iX,iY,400,160, Color.WHITE, 24, 5));
		}
		
		// The first button row sits at y 435 and the second at y 495, with the three columns at x
		// 375, 585 and 795.
		chatButton(375, 435);
		addFriendButton(585, 435);
		removeFactionButton(795, 435);
		
		setThirdTitleButton(375, 495);
		setSecondTitleButton(585, 495);
		removeTitleButton(795, 495);
		
		closeButton(940, 120);
		bFullScreen = false;
	}
	
	private void closeButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Goes through close(), which removes this window from the registry by its own
				// windowID.
				close();
			}
		});
	}
	
	private NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST socialObj;
	
	private void addFriendButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("faddfriend1");
		b.setButtonPressedEffect("faddfriend2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// This is the only handler that checks socialObj before use. It sends the userid
				// as text together with the first argument 0.
				if (socialObj != null) {
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_addfriend(0, socialObj.userid + "", (byte)0);
				}
			}
		});
	}
	
	private void removeFactionButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("kickoutfaction1");
		b.setButtonPressedEffect("kickoutfaction2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Clicking only shows a confirmation dialog naming the member; the removal request
				// is sent from the dialog's own listener, so dismissing the dialog sends nothing.
				PopDialog.showDialog("您确认将" + socialObj.name + ",逐出帮派吗？").addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						// The popup is closed before the request goes out, so it no longer shows
						// the member once the reply arrives.
						close();
						NetSocial.getInstance().sendReplyPacket_social_guildremovemember(socialObj.userid, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				});
			}
		});
	}
	
	private void setThirdTitleButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("setthirdtitle1");
		b.setButtonPressedEffect("setthirdtitle2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
				// Sends the member's userid with title value 2; the other two title buttons differ
				// only in the value they send.
				NetSocial.getInstance().sendReplyPacket_social_guilduptitle(socialObj.userid, 2, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void setSecondTitleButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("setsecondtitle1");
		b.setButtonPressedEffect("setsecondtitle2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
				// Sends title value 3 for the member.
				NetSocial.getInstance().sendReplyPacket_social_guilduptitle(socialObj.userid, 3, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void removeTitleButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("removetitle1");
		b.setButtonPressedEffect("removetitle2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
				// Sends title value 1 for the member.
				NetSocial.getInstance().sendReplyPacket_social_guilduptitle(socialObj.userid, 1, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void chatButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("leavemessage1");
		b.setButtonPressedEffect("leavemessage2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the message window with id 161 for this member's userid, registers it and
				// makes it the current frame. Unlike the other actions, this popup is not closed
				// here.
				MessageInputWindow fiWindow = new MessageInputWindow(161, socialObj.userid);
				Windows.getInstance().addWindows(fiWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fiWindow);
			}
		});
	}
	
	public void updateFriendData(int id) {
		
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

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

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and returns false, unlike the list windows, which return true.
		return false;
	}

	@Override
	public void onClick() {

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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
