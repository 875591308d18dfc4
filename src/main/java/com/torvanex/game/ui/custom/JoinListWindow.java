/*
 * A dialog that lists pending applicants six per page, lets the player tick rows and then sends
 * the ticked user ids with a first argument of 1 (agree button) or 0 (refuse button). The row
 * widgets are built once and reused: updateMember refills them from memberCheck for the current
 * iPage, and the paging buttons change iPage and call it again. The auto-join button sends the
 * flipped FactionWindow.fInfo.autoJoin value and turns on the network-load indicator.
 * updateAutoJoin redraws the button icon from that shared flag.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSocial.UST_MEMBERCHECK_SOCIAL_CHECKLIST;
import com.torvanex.game.net.NetSocial.UST_USERIDLIST_SOCIAL_GUILDAGREECHECK;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class JoinListWindow extends ParentWindow {
	/**
	 * Each array has one slot per visible row, and the same index ties a row's background button,
	 * tick button and two labels together.
	 */
	private Button bAutoJoin, bDownNextPage, bUpNextPage, bMemberBgList[] = new Button[6], bSignList[] = new Button[6];
	private Bitmap memberItemBg[] = new Bitmap[2], bIcon;
	/**
	 * Zero-based page index; the label shows iPage + 1.
	 */
	private int iPage;
	
	private TextLabel tlPage, tlMemberNameList[] = new TextLabel[6], tlMemberLevelList[] = new TextLabel[6];
	private List<UST_MEMBERCHECK_SOCIAL_CHECKLIST> memberCheck;
	
	public JoinListWindow(int idWindow, List<UST_MEMBERCHECK_SOCIAL_CHECKLIST> memberCheck) {
		super(idWindow);
		
		bDownNextPage = new Button();
		bUpNextPage = new Button();
		
		bFullScreen = false;
		addComponentUI(new BackGround("fanctionjoinmemberlist", AnimationConfig.FACTION_JOIN_MEMBER_BG_PNG, 0, 0));
		this.memberCheck = memberCheck;
		// Must run before addMemberList, which puts memberItemBg[0] behind every row.
		loadItemTypeName();
		tlPage = new TextLabel(iPage + 1 + "", 728, 512, 295, 40, Color.WHITE, 24, 17);
		addComponentUI(tlPage);
		// Builds the row arrays that updateMember writes to, so it has to come first.
		addMemberList();
		updateMember(memberCheck);
		// Loaded before autoJoinButton, which sets this icon on the button when auto-join is on.
		bIcon = ResourcesPool.CreatBitmap(2, "autojicon", "ui_menu");
		
		autoJoinButton(449, 572);
		upNextPageTitle(595, 510);
		downNextPageTitle(782, 510);
		
		confirmAddButton(428, 625);
		cancelButton(710, 625);
		
		setListener();
	}
	
	private void loadItemTypeName() {
		// Only empty slots are filled, so calling this again does not reload a bitmap. Slot 0 is
		// the normal row background and slot 1 the ticked one.
		if (memberItemBg == null) return;
		for (int i=0; i<memberItemBg.length; i++)
			if (memberItemBg[i] == null)
				memberItemBg[i] = ResourcesPool.CreatBitmap(2, "factionjoinmemberbg" + (i + 1), "ui_menu");
	}
	
	public void setListener() {
		
	}
	
	/**
	 * Row i sits at y = 200 + i * 50; for example, row 3 has its background at (400, 350), its
	 * name at (465, 360), its level at (645, 360) and its tick at (790, 350).
	 */
	public void addMemberList() {
		int iX = 400, iY = 200, iH = 50;
		for (int i=0; i<bMemberBgList.length; i++) {
			bMemberBgList[i] = new Button();
			bMemberBgList[i].setScale(false);
			bMemberBgList[i].setLocation(new Vec2(iX, iY + i * iH));
			// The row index travels as the button data string and is parsed back in the click
			// listener below.
			bMemberBgList[i].setData(i + "");
			bMemberBgList[i].setButtonBack(memberItemBg[0]);
			addComponentUI(bMemberBgList[i]);
			bMemberBgList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Toggles the row's tick and swaps the background to match, so the background
					// always mirrors bSignList focus.
					bSignList[idx].setFocus(!bSignList[idx].getFocus());
					if (bSignList[idx].getFocus())
						bMemberBgList[idx].setButtonBack(memberItemBg[1]);
					else 
						bMemberBgList[idx].setButtonBack(memberItemBg[0]);
				}
			});
			
			tlMemberNameList[i] = new TextLabel(null, iX + 65, iY + i * iH + 10, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlMemberNameList[i]);
			
			tlMemberLevelList[i] = new TextLabel(null, iX + 245, iY + i * iH + 10, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlMemberLevelList[i]);
			
			bSignList[i] = new Button();
			bSignList[i].setScale(false);
			bSignList[i].setLocation(new Vec2(iX + 390, iY + i * iH));
			bSignList[i].setButtonBack("ok");
			bSignList[i].setFocus(false);
			addComponentUI(bSignList[i]);
		}
	}
	
	// Shows the current page of six applicants
	public void updateMember(List<UST_MEMBERCHECK_SOCIAL_CHECKLIST> memberlist) {
		// memberlist must be non-null because size() is called on it without a check. Every row's
		// tick and background is cleared first, so ticks never carry over to another page.
		this.memberCheck = memberlist;
		for (int i=0; i<tlMemberNameList.length; i++) {
			bSignList[i].setFocus(false);
			bMemberBgList[i].setButtonBack(memberItemBg[0]);
			// Row i shows list element iPage * 6 + i; for example, page 1, row 2 reads element 8.
			// Slots past the end of the list and null entries both hide their labels.
			if (iPage * 6 + i < memberlist.size()) {
				UST_MEMBERCHECK_SOCIAL_CHECKLIST t = memberlist.get(iPage * 6 + i);
				if (t != null) {
					bMemberBgList[i].setFocus(true);
					tlMemberNameList[i].setVisiable(true);
					tlMemberLevelList[i].setVisiable(true);
					tlMemberNameList[i].setLabelText(t.name);
					tlMemberLevelList[i].setLabelText(t.level + "");
				} else {
					bMemberBgList[i].setFocus(false);
					tlMemberNameList[i].setVisiable(false);
					tlMemberLevelList[i].setVisiable(false);
				}
			} else {
 				bMemberBgList[i].setFocus(false);
				tlMemberNameList[i].setVisiable(false);
				tlMemberLevelList[i].setVisiable(false);
			}
		}
	}
	
	public void downNextPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Page count is the ceiling of size / 6. With 13 entries, 13 / 6 = 2 plus one for
				// the remainder gives 3 pages, so iPage advances only while it is below 2. With 0
				// entries it never advances.
				int iTotlePage = memberCheck.size() / 6;
				if (memberCheck.size() % 6 > 0) iTotlePage++;
				if (iPage < iTotlePage - 1) { 
					iPage++;
					if (tlPage != null) tlPage.setLabelText((iPage + 1) + "");
					if (memberCheck != null)
						updateMember(memberCheck);
				} 
			}
		});
	}
	
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at page 0.
				if (iPage >= 1) { 
					iPage--;
					if (tlPage != null) tlPage.setLabelText((iPage + 1) + "");
					if (memberCheck != null)
						updateMember(memberCheck);
				} 
			}
		});
	}
	
	public void updateAutoJoin() {
		// Refreshes the icon from the current flag. autoJoinButton only sets the icon when the
		// button is created.
		if (FactionWindow.fInfo.autoJoin > 0) 
			bAutoJoin.setIcon(bIcon);
		else
			bAutoJoin.setIcon(null);
	}
	
	public void autoJoinButton(int iX, int iY) {
		bAutoJoin = new Button();
		bAutoJoin.setScale(false);
		if (FactionWindow.fInfo.autoJoin > 0) 
			bAutoJoin.setIcon(bIcon);
		bAutoJoin.setButtonBack("fanctionjoinmemberlist1");
		bAutoJoin.setLocation(new Vec2(iX, iY));
		addComponentUI(bAutoJoin);
		bAutoJoin.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the opposite of the current flag (0 becomes 1, 1 becomes 0). This assumes
				// the flag is 0 or 1. The icon is not changed here.
				NetSocial.getInstance().sendReplyPacket_social_guildisautojoin(1 - FactionWindow.fInfo.autoJoin, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	public void confirmAddButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("agree1");
		b.setButtonPressedEffect("agree2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The window closes before the request is built. Only ticked rows on the current
				// page are collected, because ticks are reset on each page change.
				close();
				List<UST_USERIDLIST_SOCIAL_GUILDAGREECHECK> useridList = new ArrayList<NetSocial.UST_USERIDLIST_SOCIAL_GUILDAGREECHECK>();
				for (int i=0; i<bSignList.length; i++) {
					if (bSignList[i].getFocus() && memberCheck != null)
						if (iPage * 6 + i < memberCheck.size()) {
							UST_USERIDLIST_SOCIAL_GUILDAGREECHECK t = new UST_USERIDLIST_SOCIAL_GUILDAGREECHECK();
							t.userid = memberCheck.get(iPage * 6 + i).userid;
							useridList.add(t);
						}
				}
				
				// The request is sent only when at least one row is ticked.
				if (useridList != null && useridList.size() > 0) {
					NetSocial.getInstance().sendReplyPacket_social_guildagreecheck(1, useridList, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	public void cancelButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("refuse1");
		b.setButtonPressedEffect("refuse2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				List<UST_USERIDLIST_SOCIAL_GUILDAGREECHECK> useridList = new ArrayList<NetSocial.UST_USERIDLIST_SOCIAL_GUILDAGREECHECK>();
				for (int i=0; i<bSignList.length; i++) {
					if (bSignList[i].getFocus() && memberCheck != null)
						if (iPage * 6 + i < memberCheck.size()) {	
							UST_USERIDLIST_SOCIAL_GUILDAGREECHECK t = new UST_USERIDLIST_SOCIAL_GUILDAGREECHECK();
							t.userid = memberCheck.get(iPage * 6 + i).userid;
							useridList.add(t);
						}
				}
				
				// useridList is always a new list here, so the refuse request is sent even when
				// nothing is ticked. The window closes afterwards in either case.
				if (useridList != null) {
					NetSocial.getInstance().sendReplyPacket_social_guildagreecheck(0, useridList, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
				
				close();
			}
		});
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself.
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
	public void onClick() {
		
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void onTouch(MotionEvent e) {
		super.onTouch(e);
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		// Forwards the event and then reports it handled, whatever the parent returns. The other
		// touch handlers do the same.
		super.onTouchEventDown(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		super.onTouchEventMove(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		super.onTouchEventUp(e, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		super.onTouchEventPointerDown(e, x, y);
		return true;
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
}
