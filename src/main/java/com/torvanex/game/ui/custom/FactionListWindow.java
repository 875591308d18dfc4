/*
 * Presents one page of up to seven guilds received from the network, each row holding ranking,
 * name, level, member-count and leader labels plus two buttons, only one of which is focused
 * depending on the entry's state. The constructor builds the row widgets, fills them through
 * updateButtonList, then adds the paging, create and close buttons. updateButtonList is also the
 * refresh path when a new list arrives, and it reads the static iPage for the page label. Row
 * clicks send a join request for that row's guild, the paging buttons request the adjacent page
 * index, and updateFactionList sets one guild's state to 1 by id and redraws.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSocial.UST_GLIST_SOCIAL_GUILDLIST;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class FactionListWindow extends ParentWindow{
	public FactionListWindow(int idWindow, final List<UST_GLIST_SOCIAL_GUILDLIST> glist,final int iMoney) {
		super(idWindow);
		bFullScreen = false;
		this.glist = glist;
		this.iMoney = iMoney;
		this.addComponentUI(new BackGround("flistbg", AnimationConfig.FACTION_LIST_BG_PNG, 0, 0));
		
		// The row arrays must be filled before updateButtonList runs, because it writes into every
		// slot of them.
		addButtonList();
		updateButtonList(glist);
		// Preselects the first guild so faction is non-null whenever the list has at least one
		// entry.
		if (faction == null && glist != null && glist.size() > 0) {
			faction = glist.get(0);
		}
		
		downuNxtPageTitle(1017, 607);
		pageBgButton(935, 610);
		upNextPageTitle(832, 607);
		
		// Shows the page one-based, so iPage 0 displays "1"; this label is created after the first
		// updateButtonList call, which is why that method checks tlPage for null.
		tlPage = new TextLabel("" + (iPage + 1), 965, 610, 295, 40, Color.WHITE, 24, 17);
		addComponentUI(tlPage);
		
		createFactionTitle(570, 602);
		closeButton(1105, 10);
		setListener();
	}
	
	private Button bDownNextPage = new Button();
	private Button bUpNextPage = new Button();
	
	private Button createFactionTitle = new Button();
	
	// zero-based index of the page currently shown
	public static int iPage;
	
	/**
	 * Parallel arrays indexed by row: slot i of every array belongs to the same guild entry, and
	 * their length of 7 sets the number of rows per page.
	 */
	private TextLabel tlRanking[] = new TextLabel[7];
	private TextLabel tlName[] = new TextLabel[7];
	private TextLabel tlLevel[] = new TextLabel[7];
	private TextLabel tlMemberCount[] = new TextLabel[7];
	private TextLabel tLeaderlName[] = new TextLabel[7];
	
	private Button bOperate[] = new Button[7];
	private AniButton bApply[] = new AniButton[7];
	
	private TextLabel tlPage;
	
	/**
	 * Rows are spaced 55 pixels apart starting at y 205, so row 0 sits at 205 and row 6 at 205 + 6
	 * * 55 = 535. All label columns share that y and differ only in x.
	 */
	public void addButtonList() {
		int iX = 190;
		int iY = 205;
		int iH = 55;
		
		for(int i = 0;i < tlRanking.length;i++) {
			tlRanking[i] = new TextLabel(null, iX, i * iH + iY, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlRanking[i]);
			
			tlName[i] = new TextLabel(null, 325, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlName[i]);
			
			tlLevel[i] = new TextLabel(null, 500, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlLevel[i]);
			
			tlMemberCount[i] = new TextLabel(null, 680, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tlMemberCount[i]);
			
			tLeaderlName[i] = new TextLabel(null, 870, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			addComponentUI(tLeaderlName[i]);
			
			bOperate[i] = new Button();
			bOperate[i].setScale(false);
			bOperate[i].setButtonBack("factionapply1");
			bOperate[i].setButtonPressedEffect("factionapply2");
			bOperate[i].setLocation(new Vec2(1005, i * iH + iY));
			// The row index is stored as the button's data string so the shared listener can tell
			// which row was clicked.
			bOperate[i].setData("" + i);
			addComponentUI(bOperate[i]);
			bOperate[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// glist here is the field, not a copy, so after updateButtonList swaps in a
					// new page the click resolves against the new page's entries; the size check
					// ignores rows past the end of a short page.
					int idx = Integer.parseInt(strData);
					if (glist != null && idx < glist.size()) {
						faction = glist.get(idx);
						NetSocial.getInstance().sendReplyPacket_social_guildjoin(faction.guildid, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
			
			bApply[i] = new AniButton();
			// Sits 31 pixels below the row's top, so row 0's apply icon is at y 236.
			bApply[i].setLocation(new Vec2(1055, i * iH + iY + 31));
			bApply[i].setIcon("factionapply", AnimationConfig.FACTION_APPLY_PNG, "ui_menu");
			addComponentUI(bApply[i]);
		}
	}
	
	private List<UST_GLIST_SOCIAL_GUILDLIST> glist;
	private int iMoney;
	
	/**
	 * For each of the seven rows it writes the matching entry's fields into the labels, or clears
	 * the row when the list is null, shorter than seven, or holds a null entry. Member count is
	 * shown as "memberNum/memberMaxNum", e.g. "12/30".
	 */
	public void updateButtonList(List<UST_GLIST_SOCIAL_GUILDLIST> glist) {
		this.glist = glist;
		for(int i = 0;i < tlRanking.length;i++) {
			if (this.glist != null && i < this.glist.size()) {
				UST_GLIST_SOCIAL_GUILDLIST t = glist.get(i);
				if (t != null) {
					tlRanking[i].setLabelText(t.ranking + "");
					tlName[i].setLabelText(t.name);
					tlLevel[i].setLabelText(t.level + "");
					tlMemberCount[i].setLabelText(t.memberNum + "/" + t.memberMaxNum);
					tLeaderlName[i].setLabelText(t.mainPlayerName);
					// State 0 focuses the operate button and unfocuses the apply icon; any other
					// state does the reverse, so exactly one of the two is focused for a filled
					// row.
					if (t.state == 0) {
						bOperate[i].setFocus(true);
						bApply[i].setFocus(false);
					} else {
						bOperate[i].setFocus(false);
						bApply[i].setFocus(true);
					}
				} else {
					// A null entry inside the list is cleared the same way as a row beyond the
					// list's end.
					tlRanking[i].setLabelText(null);
					tlName[i].setLabelText(null);
					tlLevel[i].setLabelText(null);
					tlMemberCount[i].setLabelText(null);
					tLeaderlName[i].setLabelText(null);
					bOperate[i].setFocus(false);
					bApply[i].setFocus(false);
				}
			} else {
				tlRanking[i].setLabelText(null);
				tlName[i].setLabelText(null);
				tlLevel[i].setLabelText(null);
				tlMemberCount[i].setLabelText(null);
				tLeaderlName[i].setLabelText(null);
				bOperate[i].setFocus(false);
				bApply[i].setFocus(false);
			}
		}
		
		
		// When iPage is 1 or more the up button gets its pressable images; on the first page it
		// shows the unpressable image with no pressed effect.
		if (tlPage != null) {
			tlPage.setLabelText((iPage + 1) + "");
			if (iPage >= 1) {
				bUpNextPage.setButtonBack("upnextpage1");
				bUpNextPage.setButtonPressedEffect("upnextpage2");
			} else {
				bUpNextPage.setButtonBack("unupnextpage");
				bUpNextPage.setButtonPressedEffect(null);
			}
		}
	}
	
	private NetSocial.UST_GLIST_SOCIAL_GUILDLIST faction;
	/**
	 * Linear search for the first guild whose guildid equals returnValue; only on a match is its
	 * state set to 1 and the rows redrawn, so that row flips to the focused apply icon. An
	 * unmatched id changes nothing.
	 */
	public void updateFactionList(int returnValue) {
		boolean bFind = false;
		for(int i = 0;i < glist.size();i++) {
			UST_GLIST_SOCIAL_GUILDLIST t = glist.get(i);
			if (t.guildid == returnValue) {
				t.state = 1;
				bFind = true;
				break;
			}
		}
		
		if (bFind) {
			updateButtonList(glist);
		}
	}
	
	public void createFactionTitle(int iX,int iY) {
		createFactionTitle = new Button();
		createFactionTitle.setScale(false);
		createFactionTitle.setButtonBack("creatf1");
		createFactionTitle.setButtonPressedEffect("creatf2");
		createFactionTitle.setLocation(new Vec2(iX, iY));
		addComponentUI(createFactionTitle);
		createFactionTitle.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Passes the money value given to this window's constructor on to the create
				// window, registers the new window and makes it the current frame.
				CreateFactionWindow flWindow = new CreateFactionWindow(164,iMoney);
				Windows.getInstance().addWindows(flWindow);
				ManageWindow.getManageWindow().setCurrentFrame(flWindow);
			}

		});
	}
	
	private void pageBgButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	
	public void downuNxtPageTitle(int iX,int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// iPage is static, so every instance reads the same value. The request asks for
				// the next index, e.g. from iPage 0 it requests page 1, and the loading indicator
				// is switched on until a reply arrives.
				if (iPage >= 0) {
					NetSocial.getInstance().sendReplyPacket_social_guildlist(iPage + 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	public void upNextPageTitle(int iX,int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only requests a previous page when one exists, so from iPage 1 it asks for page
				// 0 and on page 0 a click does nothing.
				if (iPage >= 1) {
					NetSocial.getInstance().sendReplyPacket_social_guildlist(iPage - 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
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
				// Removes the window registered under id 111 from the Windows registry.
				Windows.getInstance().removeWindows(111);
			}
		});
	}
	
	public void setListener() {
		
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
		return true;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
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
