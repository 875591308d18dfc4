/*
 * Shows up to five arena combat log lines, each next to a replay button that asks the server to
 * play back that fight. The constructor loads chat messages of type 12 from ResourceQueueManager
 * into vChatMessage. It then creates five text labels, fills them from that vector and adds five
 * replay buttons, enabling each one only if a message exists for its row. The vector must be
 * loaded before these steps run, and the labels must exist before updateTopPlayerInfo writes to
 * them.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class ArenaFightLogWindow extends ParentWindow{
	/**
	 * Fixed at five rows, matching the five replay buttons, so each row and its button share an
	 * index.
	 */
	private TextLabel[] tlArenaLogList = new TextLabel[5];
	/**
	 * Replaced in the constructor by the type-12 messages; the empty Vector here is only the value
	 * before that assignment.
	 */
	private Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();

	public ArenaFightLogWindow(int idWindow){
		super(idWindow);
		addComponentUI(new BackGround("fightlogbg", AnimationConfig.ARENA_LOG_BG_PNG,0,0));

		vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(12);

		
		// add text info
		addTopPlayerInfoList();
		updateTopPlayerInfo();
		
		// add btn info
		addPlayBackButtonList();
		
		// add close button
		closeButton(935, 125);
		
		// 显示当前窗口
		setCurrentFrameShowWindow(true);
		setFocus(true);
		
		setListener();
		bFullScreen = false;

	}

	public void addTopPlayerInfoList(){
		int iX = 375;
		int iY = 235;
		int iH = 60;
		for (int i = 0; i < tlArenaLogList.length; i++) {
			// Rows step 60 px down from y=235, so row 0 is at 235 and row 4 at 475. The labels
			// start with null text.
			tlArenaLogList[i] = new TextLabel(null, iX, i * iH  + iY, 500,180, 0xffffffff, 24, 5);
			addComponentUI(tlArenaLogList[i]);
		}
	}
	public void updateTopPlayerInfo(){
		for (int i = 0; i < tlArenaLogList.length; i++) {
			// Rows past the end of the list, or whose entry is null, get null text. With 2
			// messages, rows 2 to 4 are blank.
			if (vChatMessage.size() > i) {
				ChatMessage player = vChatMessage.get(i);
				if (player != null) {
					tlArenaLogList[i].setLabelText(player.getChatMessageContent());
				} else {
					tlArenaLogList[i].setLabelText(null);
				}
			} else {
				tlArenaLogList[i].setLabelText(null);
			}
		}
	}

	
	private void addPlayBackButtonList() {
		int iX = 888;
		int iY = 250;
		int iH = 60;
		Button bPlayBack[] = new Button[5];
		for (int i = 0; i < bPlayBack.length; i++) {
			bPlayBack[i] = new Button();
			bPlayBack[i].setScale(false);
			// Each button sits 15 px lower than its label row (250 against 235) and uses the same
			// 60 px step.
			bPlayBack[i].setLocation(new Vec2(iX, i * iH + iY));
			bPlayBack[i].setButtonBack("playerback1");
			bPlayBack[i].setButtonPressedEffect("playerback2");
			// The row index is stored as the button's data string and parsed back in the listener
			// to pick the message.
			bPlayBack[i].setData(i+"");
			// Only rows that have a message get focus. With 3 messages, buttons 0 to 2 are focused
			// and buttons 3 and 4 are not.
			if (vChatMessage!=null && i< vChatMessage.size()) {
				bPlayBack[i].setFocus(true);
			} else {
				bPlayBack[i].setFocus(false);
			}
			addComponentUI(bPlayBack[i]);
			bPlayBack[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idxPlayer = Integer.parseInt(strData);
					// The index is checked against the vector's current size before get. The
					// window then turns on the network-loading state and sends the fight's
					// playback id with a 0 flag byte.
					if (idxPlayer >= 0 && idxPlayer < vChatMessage.size()) {
						ManageWindow.getManageWindow().setNetLoad(true);
						NetCombat.getInstance().sendReplyPacket_combat_attackplayback(vChatMessage.get(idxPlayer).getPlayBackID(), (byte)0);
					}
				}
			});
		}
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
				close();
			}
		});

	}
	
	public void setListener() {
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	/**
	 * Each touch handler passes the event to the parent, then returns true regardless of the
	 * parent's result.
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
}
