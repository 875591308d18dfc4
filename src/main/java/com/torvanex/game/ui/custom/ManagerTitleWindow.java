/*
 * Shows the faction title-management panel: a scrollable list of guild members, the viewer's own
 * title, and the seats left for each title. The selected member, held in member, changes through
 * the list's selection listener and starts as the first entry. The three title buttons send a
 * guilduptitle request for that member with title 3, 2 or 1 and raise the network-loading flag.
 * updateMember can be called again with a new list to rebuild the rows and the remaining-seat
 * counts, which depend on limits in FactionWindow.fInfo.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FactionItemList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class ManagerTitleWindow extends ParentWindow {
	/**
	 * Member list widget; created once in the constructor and refilled by updateMember.
	 */
	private FactionItemList guiMailItem = null;
	private TextLabel tlDleaderCount;
	private TextLabel tlLleaderCount;
	private TextLabel tlMemberCount;
	/**
	 * Current member list; getTitle, getCountByTitle and the selection listener all read it, so
	 * replacing it through updateMember keeps them consistent.
	 */
	private List<UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist;
	/**
	 * Member that the title buttons act on; null when the list is empty.
	 */
	private UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST member;

	public ManagerTitleWindow(int idWindow,
			List<UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist) {
		super(idWindow);
		bFullScreen = false;
		this.memberlist = memberlist;
		addMemberBg(180, 90);
		// Uses the list assigned just above, so it must stay after that assignment.
		addComponentUI(new TextLabel(getTitle(VariableUtil.userId), 283, 303,
				295, 40, Color.WHITE, 16, 5));
		if (guiMailItem == null) {
			guiMailItem = new FactionItemList(null, 200, 160, 140, 3);
			RectF rect = new RectF(200, 160, 600, 290);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			addComponentUI(guiMailItem);
		}
		// Runs before the count labels exist; updateMemberCount skips null labels here and is
		// called again after the labels are created.
		updateMember(memberlist);
		tlDleaderCount = new TextLabel(null, 295, 360, 295, 40, Color.WHITE,
				14, 17);
		addComponentUI(tlDleaderCount);
		tlLleaderCount = new TextLabel(null, 410, 360, 295, 40, Color.WHITE,
				14, 17);
		addComponentUI(tlLleaderCount);
		tlMemberCount = new TextLabel(null, 540, 360, 295, 40, Color.WHITE, 14,
				17);
		addComponentUI(tlMemberCount);
		dleaderButton(250, 335);
		lleaderButton(370, 335);
		menberButton(490, 335);
		updateMemberCount();
		closeButton(600, 90);
		setListener();
	}

	/**
	 * Linear search by user id; if no entry matches, the title stays 0 and the result is null.
	 */
	public String getTitle(int userId) {
		int iTitle = 0;
		String strTitle;
		for (int i = 0; i < memberlist.size(); i++) {
			UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST member = memberlist.get(i);
			if (member.userid == userId) {
				iTitle = member.guildTitle;
				break;
			}
		}
		strTitle = getFactionTitle(iTitle);
		return strTitle;
	}

	/**
	 * Maps titles 4 down to 1 to their display labels; 0 and any other value give null.
	 */
	public String getFactionTitle(int iTitle) {
		String strTitle = null;
		switch (iTitle) {
		case 4:
			strTitle = "帮主";
			break;
		case 3:
			strTitle = "副帮主";
			break;
		case 2:
			strTitle = "长老";
			break;
		case 1:
			strTitle = "帮众";
			break;
		case 0:
			break;
		}
		return strTitle;
	}

	/**
	 * Counts members holding exactly the given title, e.g. 3 entries with title 2 return 3.
	 */
	public int getCountByTitle(int title) {
		int iCount = 0;
		for (int i = 0; i < memberlist.size(); i++) {
			UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST member = memberlist.get(i);
			if (member.guildTitle == title) {
				iCount++;
			}
		}
		return iCount;
	}

	/**
	 * Each label shows the limit minus the current holders; limits come from the shared
	 * FactionWindow.fInfo, so it must be set before this runs.
	 */
	public void updateMemberCount() {
		if (tlDleaderCount != null)
			tlDleaderCount.setLabelText("剩余"
					+ (FactionWindow.fInfo.fbzMaxNum - getCountByTitle(3))
					+ "人");
		if (tlLleaderCount != null)
			tlLleaderCount.setLabelText("剩余"
					+ (FactionWindow.fInfo.zlMaxNum - getCountByTitle(2))
					+ "人");
		// Ordinary seats subtract titles 3, 2 and 1 plus one more, e.g. limit 30 with 2, 3 and 10
		// holders gives 30 - 2 - 3 - 10 - 1 = 14.
		if (tlMemberCount != null)
			tlMemberCount.setLabelText("剩余"
					+ (FactionWindow.fInfo.memberMaxNum - getCountByTitle(3)
							- getCountByTitle(2) - getCountByTitle(1) - 1)
					+ "人");
	}

	/**
	 * Replaces the list, resets the selection to the first member, rebuilds all rows and refreshes
	 * the seat counts.
	 */
	public void updateMember(List<UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist) {
		this.memberlist = memberlist;
		if (memberlist != null && memberlist.size() > 0)
			member = memberlist.get(0);
		else
			member = null;
		// One row per list entry; a null entry still gets a blank row so row indexes match list
		// indexes.
		ItemsMenu[] systemMailItemList = new ItemsMenu[memberlist.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST cMessage = memberlist.get(i);
			if (cMessage != null) {
				systemMailItemList[i].titleName = cMessage.name;
				systemMailItemList[i].level = "" + cMessage.level;
				systemMailItemList[i].fightNum = cMessage.Gongxian;
				// The row's description shows the member's title label, which is null for title 0.
				systemMailItemList[i].describe = getFactionTitle(cMessage.guildTitle);// 权限
			}
		}
		// Selecting row 0 matches the member reset above, keeping the highlighted row and the
		// button target in step.
		guiMailItem.setItemsMenuArray(systemMailItemList);
		guiMailItem.setSelectIdx(0);
		updateMemberCount();
	}

	private void addMemberBg(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("tmbg");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
	}

	private void dleaderButton(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("dleader");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Asks for title 3 for the selected member; the button does nothing when no member
				// is selected.
				if (member != null) {
					NetSocial.getInstance()
							.sendReplyPacket_social_guilduptitle(member.userid,
									3, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void menberButton(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("menber");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Asks for title 1 for the selected member.
				if (member != null) {
					NetSocial.getInstance()
							.sendReplyPacket_social_guilduptitle(member.userid,
									1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void lleaderButton(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("lleader");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Asks for title 2 for the selected member.
				if (member != null) {
					NetSocial.getInstance()
							.sendReplyPacket_social_guilduptitle(member.userid,
									2, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button button = new Button();
		button.setScale(false);
		button.setButtonBack("X");
		button.setLocation(new Vec2(iX, iY));
		addComponentUI(button);
		button.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	/**
	 * Keeps member in step with the tapped row; indexes outside the current list are ignored and
	 * the previous selection stays.
	 */
	public void setListener() {
		guiMailItem.addOnClickSelectIndexListener(new GuiButtonListListener() {

			@Override
			public void onClickSelectIndex(int selectIndex) {
				if (selectIndex >= 0 && selectIndex < memberlist.size()) {
					member = memberlist.get(selectIndex);
				}
			}

			@Override
			public void onClickSelectIndex(int RectButtonIdx, int selectIndex) {
			}
		});
	}

	/**
	 * Draws nothing itself and reports true; the visible content comes from the added components.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int iIndex) {
		return false;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}

	/**
	 * Unregisters this window from the global window list by its id.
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
	public void onTouch(MotionEvent currentEvent) {
		super.onTouch(currentEvent);
	}

	/**
	 * The touch handlers forward to the base class and then report true whatever it returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		super.onTouchEventDown(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		super.onTouchEventMove(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent currentEvent,
			float fScreenX, float fScreenY) {
		super.onTouchEventPointerDown(currentEvent, fScreenX, fScreenY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent currentEvent, float fScreenX,
			float fScreenY) {
		super.onTouchEventUp(currentEvent, fScreenX, fScreenY);
		return true;
	}

}
