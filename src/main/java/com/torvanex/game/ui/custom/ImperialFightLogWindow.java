/*
 * Shows up to five combat records as name-versus-target rows, each with a playback button beside
 * it. The constructor keeps the given list, builds the five text rows, fills them from the list
 * and then adds the buttons. Each button carries its own row index as string data. A press parses
 * that index, checks it against the same list and asks NetCombat for the replay by the entry's
 * fightID.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

//记录窗口
public class ImperialFightLogWindow extends ParentWindow {
	/**
	 * Kept by reference. Rows and button presses both read it, and it must be non-null because
	 * size() is called on it directly.
	 */
	private List<NetSocial.UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG> fightLoglist;
	
	/**
	 * The row count is fixed at 5; any list entries after the fifth get no row and no button.
	 */
	private TextLabel[] tlArenaLogList = new TextLabel[5];

	public ImperialFightLogWindow(int idWindow, List<NetSocial.UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG> fightLoglist) {
		super(idWindow);
		// 添加背景
		addComponentUI(new BackGround("fightlogbg", AnimationConfig.ARENA_LOG_BG_PNG, 0, 0));
		this.fightLoglist = fightLoglist;
		addTopPlayerInfoList();
		updateTopPlayerInfo();
		addPlayBackButtonList();
		closeButton(935, 125);
		
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		
		bFullScreen = false;
	}
	
	public void addTopPlayerInfoList() {
		// Rows sit 60 px apart: row 0 at y 235, row 4 at y 235 + 4*60 = 475. The buttons start 15
		// px lower, at y 250.
		int iX = 375;
		int iY = 235;
		int iH = 60;
		for (int i = 0; i < tlArenaLogList.length; i++) {
			tlArenaLogList[i] = new TextLabel(null, iX, i * iH + iY, 500, 180, -1, 24, 5);
			addComponentUI(tlArenaLogList[i]);
		}
	}
	
	public void updateTopPlayerInfo() {
		for (int i = 0; i < tlArenaLogList.length; i++) {
			// Example: a list of 3 fills rows 0 to 2. Rows 3 and 4, and any row whose entry is
			// null, get a null label, so text left over from an earlier call is cleared.
			if (fightLoglist.size() > i) {
				NetSocial.UST_FIGHTLOGLIST_SOCIAL_HUANGCHENGFIGHTLOG player = fightLoglist.get(i);
				if (player != null) {
					tlArenaLogList[i].setLabelText(player.name+"  VS  "+player.targetName);
				}
				else
				{
					tlArenaLogList[i].setLabelText(null);
				}
			}
			else
			{
				tlArenaLogList[i].setLabelText(null);
			}
		}
	}
	
	private void addPlayBackButtonList() {
		int iX = 888;
		int iY = 250;
		int iH = 60;
		// The array is local; after creation the buttons are reached only through the window's
		// component list and their listeners.
		Button[] bPlayBack = new Button[5];
		for (int i = 0; i < bPlayBack.length; i++) {
			bPlayBack[i] = new Button();
			bPlayBack[i].setScale(false);
			bPlayBack[i].setLocation(new Vec2(iX, i * iH + iY));
			bPlayBack[i].setButtonBack("playerback1");
			bPlayBack[i].setButtonPressedEffect("playerback2");
			// The index is stored as text because listeners receive it through strData; this works
			// only if setData passes the string on unchanged.
			bPlayBack[i].setData(i+"");
			addComponentUI(bPlayBack[i]);
			bPlayBack[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idxPlayer = Integer.parseInt(strData);
					// Example: with 3 entries, pressing button 4 parses 4, fails 4 < 3 and does
					// nothing. A null entry at a valid index is not checked here.
					if (idxPlayer >= 0 && idxPlayer < fightLoglist.size()) {
						
						// The loading state is turned on before the replay request is sent.
						ManageWindow.getManageWindow().setNetLoad(true);
						NetCombat.getInstance().sendReplyPacket_combat_attackplayback(fightLoglist.get(idxPlayer).fightID, (byte)0);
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
		// 注册按钮监听事件
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}


	@Override
	public boolean loadResource(int idResource) {
		return false;
	}

	public void setListener() {

	}

	@Override
	public void hideWindow() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void close() {
		// Closing only removes this window by its id.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
	}

	@Override
	public void onClick() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event,mouseX,mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event,mouseX,mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event,mouseX,mouseY);
		return true;
	}
}
