/*
 * Builds a faction panel with four tabs: faction info and member list (0), tech upgrades (1),
 * activities (2) and a log (3). The constructor creates every widget once, and tab clicks then
 * show or hide groups of them through the set* methods. All tabs share one page counter, iPage,
 * which the two paging buttons step through with a row size chosen by idxTitle: 7 for members and
 * log entries, 4 for tech entries. Outside data enters through updateMemberList(List),
 * updateFactionInfo, the shared tech list and the log messages fetched from the resource queue.
 * Button clicks send network requests or open child windows.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.FactionInfo;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;
import java.util.Vector;

public class FactionWindow extends ParentWindow {

	/**
	 * Static, so all instances share it; the constructor and updateFactionInfo both replace it,
	 * and member-list syncing writes iTitle and factionGongxian into it.
	 */
	public static FactionInfo fInfo;

	/**
	 * The four tab buttons; each stores its index as its data string, and the click listener
	 * parses that string back into idxTitle.
	 */
	private Button[] titleButton = new Button[4];

	/**
	 * Tab images for the selected (itemTypeList) and unselected (unItemTypeList) states, indexed
	 * like titleButton and filled by loadItemTypeName.
	 */
	private Bitmap[] itemTypeList = new Bitmap[4];
	private Bitmap[] unItemTypeList = new Bitmap[4];
	/** 背景选中与非选中 */
	private Bitmap[] memberItemBg = new Bitmap[2];
	/**
	 * The constructor replaces these initial instances through cAnnouceTitle, downuNxtPageTitle
	 * and upNextPageTitle.
	 */
	private Button cAnnouce = new Button();
	private Button bDownNextPage = new Button();
	private Button bUpNextPage = new Button();
	private Button bJoinMemberList;
	private Button bFlist;
	private Button bJunxian;
	/**
	 * Created only when fInfo.isAccuse > 0 at construction, so it can stay null.
	 */
	private Button bKickOutLeader;
	private Button bMemberExit;
	private Button bExchange;
	// 当前选中了哪个标题
	private int idxTitle;

	/**
	 * Seven member rows per page; each row's background button doubles as the click target and
	 * stores its row index as data.
	 */
	private Button[] bMemberBgList = new Button[7];
	private TextLabel[] tlMemberNameList = new TextLabel[7];
	private TextLabel[] tlMemberLevelList = new TextLabel[7];
	private TextLabel[] tlMemberPositionList = new TextLabel[7];
	private TextLabel[] tlMemberRankingList = new TextLabel[7];
	private TextLabel[] tlMemberGongxianList = new TextLabel[7];
	private TextLabel[] tlMemberLoginTimeList = new TextLabel[7];

	/**
	 * Four tech slots per page, laid out as a 2x2 grid by addTechList.
	 */
	private Button[] bTechBgList = new Button[4];
	private Button[] bTechIconList = new Button[4];
	private Button[] bTechUpdateList = new Button[4];
	private TextLabel[] tlTechNameList = new TextLabel[4];
	private TextLabel[] tlTechLevelList = new TextLabel[4];
	private TextLabel[] tlUpdatePromptList = new TextLabel[4];
	private TextLabel[] tlDiscussPromptList = new TextLabel[4];
	private TextLabel[] tlOperatePromptList = new TextLabel[4];
	private Button[] bFactionLogBgList = new Button[7];
	private TextLabel[] tlFactionLogList = new TextLabel[7];
	/**
	 * Sized from the activity icon list in addActiveButtonList; stays null when that list is null
	 * or empty, so users check for null.
	 */
	private TextLabel[] tlFactionActiveOpenLevelList;

	private Button[] bFactionActiveList;

	/** 底部翻页 */
	private int iPage;
	/** 菜单背景 */
	private BackGround factionBg;
	/** 名字 */
	private TextLabel tlName;
	/** 等级 */
	private TextLabel tlLevel;
	/** 人数 */
	private TextLabel tlPeopleCount;
	/** 排行 */
	private TextLabel tlRanking;
	/** 经验 */
	private TextLabel tlExp;
	/** 帮贡 */
	private TextLabel tlGongxian;
	/** 联盟贡献 */
	private TextLabel tlGongxianExp;
	/** 联盟宣言 */
	private TextLabel tlAnnouce;
	/** 页面标示 */
	private TextLabel tlPage;
	/** 成员详细 */
	private NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST member;
	/** 成员列表 */
	private List<NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist;
	/** 经验条 */
	private FightExpBar expBar;
	/** 联盟exp */
	private TextLabel tlFactionExp, tlFLevel;
	private TextLabel tlGwOpenPrompt, tlBsOpenPrompt, tlImOpenPrompt, tlPaOpenPrompt, tlFbOpenPrompt;

	/**
	 * Replaced by updateLogList on each refresh; the paging buttons count pages from whatever it
	 * last held.
	 */
	private Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();

	public FactionWindow(int idWindow, FactionInfo fi) {
		super(idWindow);
		bFullScreen = false;

		// Set before any widget is built, because the kick-out check and the experience bar below
		// read it.
		fInfo = fi;

		factionBg = new BackGround("factionbg", AnimationConfig.FACTION_BG_PNG, 0, 0);
		addComponentUI(factionBg);

		// Must run before addTitleList and addMemberList, which call updateTitle(0) and
		// updateMemberList(0); those read the bitmaps loaded here.
		loadItemTypeName();
		addTitleList();

		tlName = new TextLabel(null, 190, 142, 295, 40, -1, 24, 5);
		addComponentUI(tlName);

		tlLevel = new TextLabel(null, 190, 183, 295, 40, -1, 24, 5);
		addComponentUI(tlLevel);

		tlRanking = new TextLabel(null, 190, 224, 295, 40, -1, 24, 5);
		addComponentUI(tlRanking);

		tlPeopleCount = new TextLabel(null, 190, 265, 295, 40, -1, 24, 5);
		addComponentUI(tlPeopleCount);

		tlExp = new TextLabel(null, 190, 307, 295, 40, -1, 24, 5);
		addComponentUI(tlExp);

		tlGongxian = new TextLabel(null, 190, 347, 295, 40, -1, 24, 5);
		addComponentUI(tlGongxian);

		tlGongxianExp = new TextLabel(null, 190, 388, 295, 40, -1, 24, 5);
		addComponentUI(tlGongxianExp);

		tlAnnouce = new TextLabel(null, 100, 520, 330, 80, -1, 24, 5);
		addComponentUI(tlAnnouce);

		cAnnouceTitle(385, 610);
		flistButton(92, 430);
		joinMemberList(290, 430);
		memberExit(375, 145);
		// isAccuse is read only here, so a later change in fInfo does not add or remove this
		// button.
		if (fInfo.isAccuse > 0) {
			kickOutLeader(375, 185);
		}
		junXian(375, 305);
		factionExchange(375, 355);

		downuNxtPageTitle(900, 602);
		upNextPageTitle(715, 602);
		// iPage is still 0 here, so the label starts as "1".
		tlPage = new TextLabel((iPage + 1) + "", 840, 600, 295, 40, -1, 24, 17);
		addComponentUI(tlPage);

		addMemberList();
		addFactionLog();

		expBar = new FightExpBar("factionexpbg", "factionexpvalue", fInfo.exp, fInfo.maxExp, 650, 300);
		expBar.setFocus(false);
		addComponentUI(expBar);
		tlFactionExp = new TextLabel(fInfo.exp + "/" + fInfo.maxExp, 930, 330, 200, 90, -1, 24, 17);
		tlFactionExp.setVisiable(false);
		addComponentUI(tlFactionExp);

		tlFLevel = new TextLabel(null, 867, 244, 200, 90, -1, 24, 5);
		tlFLevel.setVisiable(false);
		addComponentUI(tlFLevel);

		// The tech widgets must exist before any tab click, because setMemberOperate walks these
		// arrays on every tab switch, tab 0 included.
		addTechList();
		addActiveButtonList();

		tlGwOpenPrompt = new TextLabel(null, 440, 300, 200, 90, -1, 12, 17);
		tlGwOpenPrompt.setVisiable(false);
		addComponentUI(tlGwOpenPrompt);

		tlBsOpenPrompt = new TextLabel(null, 520, 300, 200, 90, -1, 12, 17);
		tlBsOpenPrompt.setVisiable(false);
		addComponentUI(tlBsOpenPrompt);

		tlImOpenPrompt = new TextLabel(null, 600, 300, 200, 90, -1, 12, 17);
		tlImOpenPrompt.setVisiable(false);
		addComponentUI(tlImOpenPrompt);

		tlPaOpenPrompt = new TextLabel(null, 680, 300, 200, 90, -1, 12, 17);
		tlPaOpenPrompt.setVisiable(false);
		addComponentUI(tlPaOpenPrompt);

		tlFbOpenPrompt = new TextLabel(null, 440, 385, 200, 90, -1, 12, 17);
		tlFbOpenPrompt.setVisiable(false);
		addComponentUI(tlFbOpenPrompt);

		
		// Runs after every label exists, so each null guard inside passes. memberlist is still
		// null here, so the own-member sync inside is skipped.
		this.updateFactionInfo(fInfo);

		closeButton(1195, 10);
		setListener();
	}

	/**
	 * Creates the tabs and wires their shared click logic, then draws tab 0 as selected.
	 */
	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData("" + i);
			this.addComponentUI(titleButton[i]);

			titleButton[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Each tab switch returns to page 1 and resets the previous-page button to its
					// disabled look with no pressed effect.
					iPage = 0;
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "");
					}
					bUpNextPage.setButtonBack("unupnextpage");
					bUpNextPage.setButtonPressedEffect(null);

					// idxTitle is assigned before the range check, so an out-of-range value would
					// stay stored even though the method returns early.
					idxTitle = Integer.parseInt(strData);
					if (idxTitle < 0 || idxTitle >= titleButton.length) {
						return;
					}
					updateTitle(idxTitle);

					switch (idxTitle) {
					// In each case the groups for the other tabs are hidden first and the target
					// group is shown last. setMemberOperate and setActiveOperate also hide the
					// member rows, so the order keeps the final state correct.
					case 0:
						factionBg.setBackground("factionbg", AnimationConfig.FACTION_BG_PNG);
						setMemberOperate(false);
						setActiveOperate(false);
						setFactionLog(false);
						setMajorListCustom(true);
						break;
					case 1:
						factionBg.setBackground("factionbg1", AnimationConfig.FACTION_BG1_PNG);
						setMajorListCustom(false);
						setActiveOperate(false);
						setFactionLog(false);
						setMemberOperate(true);
						break;
					case 2:
						factionBg.setBackground("factionbg2", AnimationConfig.FACTION_BG2_PNG);
						setMajorListCustom(false);
						setMemberOperate(false);
						setFactionLog(false);
						setActiveOperate(true);
						break;
					case 3:
						factionBg.setBackground("factionbg1", AnimationConfig.FACTION_BG1_PNG);
						setMajorListCustom(false);
						setMemberOperate(false);
						setActiveOperate(false);
						setFactionLog(true);
						break;
					}
				}
			});
		}

		updateTitle(0);
	}

	/**
	 * 添加活动图标按钮数组
	 */
	public void addActiveButtonList() {
		// The boolean passed here differs from the one in getActiveOpenLevel; both calls request
		// area 4.
		Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(4, true);
		if (vIconHorizon == null || vIconHorizon.size() <= 0)
			return;
		// Lays icons in rows of four: slot i goes to column i % 4 and row i / 4. For example, i =
		// 5 lands at (570 + 145, 380 + 110) = (715, 490).
		int iX = 570, iY = 380, iW = 145, iH = 110;
		bFactionActiveList = new Button[vIconHorizon.size()];
		tlFactionActiveOpenLevelList = new TextLabel[vIconHorizon.size()];

		for (int i = 0; i < bFactionActiveList.length; i++) {
			bFactionActiveList[i] = new Button();
			bFactionActiveList[i].setScale(false);
			bFactionActiveList[i].setFocus(false);
			bFactionActiveList[i].setButtonBack("" + vIconHorizon.elementAt(i).iconID);
			// The pressed image is the resource named by iconID + 1, and the click data is the
			// icon ID itself.
			bFactionActiveList[i].setButtonPressedEffect("" + (vIconHorizon.elementAt(i).iconID + 1));
			bFactionActiveList[i].setData("" + vIconHorizon.elementAt(i).iconID);
			bFactionActiveList[i].setLocation(new Vec2(iX + (i % 4) * iW, iY + (i / 4) * iH));
			addComponentUI(bFactionActiveList[i]);
			bFactionActiveList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int id = Integer.parseInt(strData);
					// When the icon ID is not found, getActiveOpenLevel returns -1, which passes
					// this check for any level of 0 or more, so the click reaches operateActive.
					if (getActiveOpenLevel(id) <= fInfo.level) {
						operateActive(id);
					} else {
						PopDialog.showDialog("联盟等级未达到，活动未开启！");
					}
				}
			});

			// Shows the required faction level under each icon. The label is offset by (42, 37)
			// from the icon and is shown only on the activities tab.
			tlFactionActiveOpenLevelList[i] = new TextLabel("联盟" + vIconHorizon.elementAt(i).iconlevel + "级开启",
					iX + (i % 4) * iW + 42, iY + (i / 4) * iH+37, 200, 90, DrawBase.listColors[15], 24, 17);
			tlFactionActiveOpenLevelList[i].setVisiable(false);
			addComponentUI(tlFactionActiveOpenLevelList[i]);
		}
	}

	/**
	 * Looks up an icon's unlock level by linear search over area 4, skipping null entries; returns
	 * -1 when the list is empty or the ID is absent.
	 */
	public int getActiveOpenLevel(int id) {
		Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(4, false);
		if (vIconHorizon == null || vIconHorizon.size() <= 0)
			return -1;
		for (int i = 0; i < vIconHorizon.size(); i++) {
			NetSystem.UST_ICONLIST_SYSTEM_ICONINFO t = vIconHorizon.elementAt(i);
			if (t != null && t.iconID == id) {
				return t.iconlevel;
			}
		}
		return -1;
	}

	/**
	 * Only these two activity IDs open a window; any other ID does nothing.
	 */
	public void operateActive(int iActive) {
		switch (iActive) {

		case 10000053:
			PeachBanquetWindow shWindow = new PeachBanquetWindow(184);
			Windows.getInstance().addWindows(shWindow);
			ManageWindow.getManageWindow().setCurrentFrame(shWindow);
			break;

		case 10000055:
			ImmortalWindow Window = new ImmortalWindow(119);
			Windows.getInstance().addWindows(Window);
			ManageWindow.getManageWindow().setCurrentFrame(Window);
			break;
		}
	}

	/** 宣言 */
	public void cAnnouceTitle(int iX, int iY) {
		// Opens a separate text-edit activity. Its result comes back through the static
		// TextFeildEditActivity.textContent, which update() polls.
		cAnnouce = new Button();
		cAnnouce.setScale(false);
		cAnnouce.setButtonBack("changc1");
		cAnnouce.setButtonPressedEffect("changc2");
		cAnnouce.setLocation(new Vec2(iX, iY));
		addComponentUI(cAnnouce);

		cAnnouce.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				Intent recruitHero = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
				GameActivity.getInstance().startActivity(recruitHero);
			}
		});
	}

	/**
	 * The selected tab is drawn higher (y = 132) and takes 190 pixels; the others sit at y = 149
	 * and take 142. For idx = 1 the x positions are 492, 634 (selected), 824 and 966.
	 */
	private void updateTitle(int idx) {
		int iX = 492, iY = 149, iW = 142;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 132));
					iX += 190;
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += (iW);
				}
			}
		}
	}
	/** 左右翻页 */
	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);

		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (idxTitle == 0) {
					// Ceiling division of the list size by the rows per page. For example, 15
					// members give 2 + 1 = 3 pages. An empty list gives 0 pages, and iPage >= -1
					// then returns at once. Until updateMemberList has run, memberlist is null
					// and the click does nothing.
					if (memberlist == null) {
						return;
					}
					// With 7 rows per page, the last page index is iTotlePage - 1. On the last
					// page the click is ignored, so iPage never passes the data.
					int iTotlePage = memberlist.size() / 7;
					if (memberlist.size() % 7 > 0) {
						iTotlePage++;
					}
					if (iPage >= iTotlePage - 1) {
						return;
					} else {
						iPage++;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (memberlist != null) {
						updateMember(memberlist);
					}
					// Leaving page 0 switches the previous-page button back to its active images.
					if (iPage > 0) {
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				} else if (idxTitle == 1) {
					// Tech paging uses 4 entries per page, matching the four slots built in
					// addTechList. For example, 9 entries give 2 + 1 = 3 pages.
					int iTotlePage = Param.getInstance().kejilist.size() / 4;
					if (Param.getInstance().kejilist.size() % 4 > 0) {
						iTotlePage++;
					}
					if (iPage >= iTotlePage - 1) {
						return;
					} else {
						iPage++;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (Param.getInstance().kejilist != null) {
						updateTechData();
					}
					if (iPage > 0) {
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				}

				else if (idxTitle == 3) {
					// Log paging uses 7 rows, counted from the message list as last fetched by
					// updateLogList.
					int iTotlePage = vChatMessage.size() / 7;
					if (vChatMessage.size() % 7 > 0) {
						iTotlePage++;
					}
					if (iPage >= iTotlePage - 1) {
						return;
					} else {
						iPage++;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (vChatMessage != null) {
						updateLogList();
					}
					if (iPage > 0) {
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				}

			}

		});

	}

	/**
	 * Starts with the disabled image and no pressed effect because iPage begins at 0. The
	 * activities tab (2) has no paging branch in either button.
	 */
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);

		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (idxTitle == 0) {
					// Page 0 is the floor; a click there is ignored.
					if (iPage < 1) {
						return;
					} else {
						iPage--;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (memberlist != null) {
						updateMember(memberlist);
					}

					// Only the background image is reset on reaching page 0; the pressed effect
					// set when leaving page 0 is kept.
					if (iPage == 0) {
						bUpNextPage.setButtonBack("unupnextpage");
					}
				} else if (idxTitle == 1) {
					if (iPage < 1) {
						return;
					} else {
						iPage--;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (Param.getInstance().kejilist != null) {
						updateTechData();
					}

					if (iPage == 0) {
						bUpNextPage.setButtonBack("unupnextpage");
					}
				}

				else if (idxTitle == 3) {
					if (iPage < 1) {
						return;
					} else {
						iPage--;
						if (tlPage != null) {
							tlPage.setLabelText((iPage + 1) + "");
						}
					}
					if (vChatMessage != null) {
						updateLogList();
					}

					if (iPage == 0) {
						bUpNextPage.setButtonBack("unupnextpage");
					}
				}
			}

		});

	}

	/**
	 * Builds seven member rows 50 pixels apart starting at y = 250. Each row has six label columns
	 * at fixed x positions, and all labels start empty.
	 */
	public void addMemberList() {

		int iX = 500;
		int iY = 250;
		int iH = 50;

		for (int i = 0; i < bMemberBgList.length; i++) {

			bMemberBgList[i] = new Button();
			bMemberBgList[i].setScale(false);
			bMemberBgList[i].setLocation(new Vec2(iX, i * iH + iY));
			bMemberBgList[i].setData("" + i);
			addComponentUI(bMemberBgList[i]);
			bMemberBgList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Highlights the clicked row first, even when that row has no member behind
					// it.
					updateMemberList(idx);
					// Maps a row to its list position as page * 7 + row. For example, page 1 row 2
					// is entry 9. The detail window opens only when that entry exists.
					if (memberlist != null && iPage * 7 + idx < memberlist.size()) {
						FactionMemberWindow fmWindow = new FactionMemberWindow(165, memberlist.get(iPage * 7 + idx));
						Windows.getInstance().addWindows(fmWindow);
						ManageWindow.getManageWindow().setCurrentFrame(fmWindow);
					}
				}
			});

			tlMemberNameList[i] = new TextLabel(null, 560, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberNameList[i]);

			tlMemberLevelList[i] = new TextLabel(null, 680, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberLevelList[i]);

			tlMemberPositionList[i] = new TextLabel(null, 765, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberPositionList[i]);

			tlMemberRankingList[i] = new TextLabel(null, 880, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberRankingList[i]);

			tlMemberGongxianList[i] = new TextLabel(null, 1025, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberGongxianList[i]);

			tlMemberLoginTimeList[i] = new TextLabel(null, 1150, i * iH + iY + 2, 295, 40, -1, 24, 17);
			addComponentUI(tlMemberLoginTimeList[i]);
		}
		// Marks row 0 as highlighted at start; this needs memberItemBg, which loadItemTypeName
		// loads.
		updateMemberList(0);
	}

	/**
	 * Overload that only moves the highlight: the focused row gets memberItemBg[1] and the rest
	 * get memberItemBg[0]. The List overload below stores data instead.
	 */
	public void updateMemberList(int iFocus) {
		for (int i = 0; i < bMemberBgList.length; i++) {
			if (iFocus == i) {
				bMemberBgList[i].setButtonBack(memberItemBg[1]);
			} else {
				bMemberBgList[i].setButtonBack(memberItemBg[0]);
			}
		}
	}

	/**
	 * Does nothing unless the member tab is active. The parameter shadows the field of the same
	 * name.
	 */
	public void updateMember(List<NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist) {
		if (idxTitle == 0) {
			// Scans the whole list, not just the visible page, for the local user's entry. It
			// copies that entry's title and contribution into fInfo; the tech tab later checks
			// that title for upgrade rights.
			for (int i = 0; i < memberlist.size(); i++) {
				NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST t = memberlist.get(i);
				if (t.userid == VariableUtil.userId) {
					fInfo.iTitle = t.guildTitle;
					fInfo.factionGongxian = t.Gongxian;
					if (tlGongxianExp != null) {
						tlGongxianExp.setLabelText(fInfo.factionGongxian + "");
					}
				}
			}
			for (int i = 0; i < tlMemberNameList.length; i++) {
				// Rows past the end of the list, and rows whose entry is null, are hidden and
				// unfocused; so are rows on a partial last page.
				if (iPage * 7 + i < memberlist.size()) {
					NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST t = memberlist.get(iPage * 7 + i);
					if (t != null) {
						bMemberBgList[i].setFocus(true);
						tlMemberNameList[i].setVisiable(true);
						tlMemberLevelList[i].setVisiable(true);
						tlMemberPositionList[i].setVisiable(true);
						tlMemberRankingList[i].setVisiable(true);
						tlMemberGongxianList[i].setVisiable(true);
						tlMemberLoginTimeList[i].setVisiable(true);
						tlMemberNameList[i].setLabelText(t.name);
						tlMemberLevelList[i].setLabelText(t.level + "");
						tlMemberPositionList[i].setLabelText(getFactionTitle(t.guildTitle));
						tlMemberRankingList[i].setLabelText("" + t.ranking);
						tlMemberGongxianList[i].setLabelText("" + t.Gongxian);
						tlMemberLoginTimeList[i].setLabelText(t.joinTime);
					} else {
						bMemberBgList[i].setFocus(false);
						tlMemberNameList[i].setVisiable(false);
						tlMemberLevelList[i].setVisiable(false);
						tlMemberPositionList[i].setVisiable(false);
						tlMemberRankingList[i].setVisiable(false);
						tlMemberGongxianList[i].setVisiable(false);
						tlMemberLoginTimeList[i].setVisiable(false);
					}
				} else {
					bMemberBgList[i].setFocus(false);
					tlMemberNameList[i].setVisiable(false);
					tlMemberLevelList[i].setVisiable(false);
					tlMemberPositionList[i].setVisiable(false);
					tlMemberRankingList[i].setVisiable(false);
					tlMemberGongxianList[i].setVisiable(false);
					tlMemberLoginTimeList[i].setVisiable(false);
				}
			}
		}
	}

	/**
	 * Builds seven log rows on the same grid as the member rows; they stay hidden until
	 * setFactionLog(true).
	 */
	public void addFactionLog() {

		int iX = 500;
		int iY = 250;
		int iH = 50;

		for (int i = 0; i < bFactionLogBgList.length; i++) {

			bFactionLogBgList[i] = new Button();
			bFactionLogBgList[i].setScale(false);
			bFactionLogBgList[i].setLocation(new Vec2(iX, i * iH + iY));
			bFactionLogBgList[i].setButtonBack(memberItemBg[0]);
			bFactionLogBgList[i].setFocus(false);
			addComponentUI(bFactionLogBgList[i]);

			tlFactionLogList[i] = new TextLabel(null, 510, i * iH + iY + 2, 800, 40, -1, 24, 5);
			tlFactionLogList[i].setVisiable(false);
			addComponentUI(tlFactionLogList[i]);
		}
	}

	public void updateLogList() {

		// Refetches log messages of type 16 on every call. If the fetch returns null, the rows
		// keep their previous state.
		vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(16);
		if (vChatMessage != null) {
			for (int i = 0; i < bFactionLogBgList.length; i++) {
				// The row for slot i shows message iPage * 7 + i; slots past the end are hidden.
				if (iPage * 7 + i < vChatMessage.size()) {
					ChatMessage cm = vChatMessage.get(iPage * 7 + i);
					bFactionLogBgList[i].setFocus(true);
					tlFactionLogList[i].setVisiable(true);
					tlFactionLogList[i].setLabelText(cm.getChatMessageContent());
				} else {
					bFactionLogBgList[i].setFocus(false);
					tlFactionLogList[i].setVisiable(false);
				}
			}
		}
	}

	/**
	 * Maps a guild title code to its display name. Codes 1 to 4 are named, with 4 being the
	 * leader; any other code returns null.
	 */
	public static String getFactionTitle(int iTitle) {
		String strTitle = null;
		switch (iTitle) {
		case 4:
			strTitle = "盟主";
			break;
		case 3:
			strTitle = "副盟主";
			break;
		case 1:
			strTitle = "盟众";
			break;
		case 2:
			strTitle = "精英盟众";
			break;
		}
		return strTitle;
	}

	/**
	 * Loads only slots that are still null, so calling it again does not reload bitmaps. Resource
	 * names are 1-based: "ftitle1" to "ftitle4", "unftitle1" to "unftitle4", "memberbg1" and
	 * "memberbg2".
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unftitle" + (i + 1), "ui_menu");
				}
			}
		}

		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "ftitle" + (i + 1), "ui_menu");
				}
			}
		}

		if (memberItemBg != null) {
			for (int i = 0; i < memberItemBg.length; i++) {
				if (memberItemBg[i] == null) {
					memberItemBg[i] = ResourcesPool.CreatBitmap(2, "memberbg" + (i + 1), "ui_menu");
				}
			}
		}

	}

	/**
	 * A false argument does nothing here, because setMemberOperate and setActiveOperate already
	 * hide the member rows. A true argument refreshes the rows only once a member list has
	 * arrived.
	 */
	public void setMajorListCustom(boolean bVisiable) {
		if (bVisiable && memberlist != null) {
			updateMember(memberlist);
		}
	}

	/**
	 * Hides the member rows whatever the flag is. It then sets the tech widgets to the flag, and
	 * on true updateTechData hides the slots without data again.
	 */
	public void setMemberOperate(boolean bVisiable) {
		for (int i = 0; i < tlMemberNameList.length; i++) {
			bMemberBgList[i].setFocus(false);
			tlMemberNameList[i].setVisiable(false);
			tlMemberLevelList[i].setVisiable(false);
			tlMemberPositionList[i].setVisiable(false);
			tlMemberRankingList[i].setVisiable(false);
			tlMemberGongxianList[i].setVisiable(false);
			tlMemberLoginTimeList[i].setVisiable(false);
		}

		for (int i = 0; i < bTechBgList.length; i++) {
			bTechBgList[i].setFocus(bVisiable);
			bTechIconList[i].setFocus(bVisiable);
			bTechUpdateList[i].setFocus(bVisiable);
			tlTechNameList[i].setVisiable(bVisiable);
			tlTechLevelList[i].setVisiable(bVisiable);
			tlUpdatePromptList[i].setVisiable(bVisiable);
			tlOperatePromptList[i].setVisiable(bVisiable);
			tlDiscussPromptList[i].setVisiable(bVisiable);
		}

		// The blanket show above is refined here: empty slots are hidden, and the upgrade button
		// or the prompt is chosen by title.
		if (bVisiable) {
			updateTechData();
		}
	}

	/**
	 * Toggles the activity group: level label, open prompts, experience bar and activity icons.
	 * The member rows are always hidden.
	 */
	public void setActiveOperate(boolean bVisiable) {
		tlFLevel.setVisiable(bVisiable);
		tlGwOpenPrompt.setVisiable(bVisiable);
		tlBsOpenPrompt.setVisiable(bVisiable);
		tlImOpenPrompt.setVisiable(bVisiable);
		tlPaOpenPrompt.setVisiable(bVisiable);
		tlFbOpenPrompt.setVisiable(bVisiable);
		expBar.setFocus(bVisiable);
		tlFactionExp.setVisiable(bVisiable);
		for (int i = 0; i < tlMemberNameList.length; i++) {
			bMemberBgList[i].setFocus(false);
			tlMemberNameList[i].setVisiable(false);
			tlMemberLevelList[i].setVisiable(false);
			tlMemberPositionList[i].setVisiable(false);
			tlMemberRankingList[i].setVisiable(false);
			tlMemberGongxianList[i].setVisiable(false);
			tlMemberLoginTimeList[i].setVisiable(false);
		}
		if (bFactionActiveList != null) {
			for (int i = 0; i < bFactionActiveList.length; i++) {
				if (bFactionActiveList[i] != null) {
					bFactionActiveList[i].setFocus(bVisiable);
				}
			}
		}
		if (tlFactionActiveOpenLevelList != null) {
			for (int i = 0; i < tlFactionActiveOpenLevelList.length; i++) {
				if (tlFactionActiveOpenLevelList[i] != null) {
					tlFactionActiveOpenLevelList[i].setVisiable(bVisiable);
				}
			}
		}
	}

	/**
	 * Shows all seven rows first; updateLogList then hides the ones past the data.
	 */
	public void setFactionLog(boolean bVisiable) {
		for (int i = 0; i < bFactionLogBgList.length; i++) {
			bFactionLogBgList[i].setFocus(bVisiable);
			tlFactionLogList[i].setVisiable(bVisiable);
		}
		if (bVisiable) {
			updateLogList();
		}
	}

	/**
	 * Builds a 2x2 grid of tech cards 360 by 192 pixels apart. Slot i sits at (500 + (i % 2) *
	 * 360, 218 + (i / 2) * 192), so slot 3 is at (860, 410).
	 */
	public void addTechList() {
		int iX = 500;
		int iY = 218;
		int iW = 360, iH = 192;

		for (int i = 0; i < bTechBgList.length; i++) {
			bTechBgList[i] = new Button();
			bTechBgList[i].setScale(false);
			bTechBgList[i].setButtonBack("factiontechbg");
			bTechBgList[i].setLocation(new Vec2(iX + i % 2 * iW, iY + i / 2 * iH));
			bTechBgList[i].setFocus(false);
			addComponentUI(bTechBgList[i]);

			bTechIconList[i] = new Button();
			bTechIconList[i].setScale(false);
			bTechIconList[i].setLocation(new Vec2(iX + i % 2 * iW + 10, iY + i / 2 * iH + 10));
			bTechIconList[i].setFocus(false);
			addComponentUI(bTechIconList[i]);

			bTechUpdateList[i] = new Button();
			bTechUpdateList[i].setScale(false);
			bTechUpdateList[i].setButtonBack("factiontechupdate1");
			bTechUpdateList[i].setButtonPressedEffect("factiontechupdate2");
			bTechUpdateList[i].setLocation(new Vec2(iX + i % 2 * iW + 180, iY + i / 2 * iH + 142));
			bTechUpdateList[i].setData("" + i);
			bTechUpdateList[i].setFocus(false);
			addComponentUI(bTechUpdateList[i]);
			bTechUpdateList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Maps the slot to tech entry iPage * 4 + idx, and sends an upgrade request
					// only for an existing, non-null entry. The loading flag is set after the
					// send.
					if (Param.getInstance().kejilist != null && iPage * 4 + idx < Param.getInstance().kejilist.size()) {
						NetSocial.UST_KEJILIST_SOCIAL_GUILDKEJI t = Param.getInstance().kejilist.get(iPage * 4 + idx);

						if (t != null) {
							NetSocial.getInstance().sendReplyPacket_social_guildkejiupgread(t.kejiType, (byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}
					}
				}
			});

			tlTechNameList[i] = new TextLabel(null, iX + i % 2 * iW + 230, i / 2 * iH + iY + 7, 800, 40, -1, 30, 17);
			tlTechNameList[i].setVisiable(false);
			addComponentUI(tlTechNameList[i]);

			tlTechLevelList[i] = new TextLabel(null, iX + i % 2 * iW + 65, i / 2 * iH + iY + 142, 800, 40, -1, 26,
					17);
			tlTechLevelList[i].setVisiable(false);
			addComponentUI(tlTechLevelList[i]);

			tlUpdatePromptList[i] = new TextLabel(null, iX + i % 2 * iW + 140, i / 2 * iH + iY + 42, 800, 80, -1, 20, 5);
			tlUpdatePromptList[i].setVisiable(false);
			addComponentUI(tlUpdatePromptList[i]);

			tlDiscussPromptList[i] = new TextLabel(null, iX + i % 2 * iW + 140, i / 2 * iH + iY + 92, 800, 80, -1, 20, 5);
			tlDiscussPromptList[i].setVisiable(false);
			addComponentUI(tlDiscussPromptList[i]);

			// This prompt shares its row with the upgrade button; updateTechData shows exactly one
			// of the two for each filled slot.
			tlOperatePromptList[i] = new TextLabel("只有盟主可以进行升级", iX + i % 2 * iW + 220, i / 2 * iH + iY + 142, 800, 40, Color.RED, 20,
					17);
			tlOperatePromptList[i].setVisiable(false);
			addComponentUI(tlOperatePromptList[i]);
		}
	}

	/**
	 * Does nothing unless the tech tab is active, so calls made from paging or tab changes on
	 * other tabs are ignored.
	 */
	public void updateTechData() {
		if (idxTitle == 1) {
			for (int i = 0; i < bTechIconList.length; i++) {
				if (Param.getInstance().kejilist != null && iPage * 4 + i < Param.getInstance().kejilist.size()) {
					NetSocial.UST_KEJILIST_SOCIAL_GUILDKEJI t = Param.getInstance().kejilist.get(iPage * 4 + i);

					bTechBgList[i].setFocus(true);
					bTechIconList[i].setFocus(true);
					// Title code 4 maps to the leader in getFactionTitle. Only that title gets an
					// active upgrade button; other members see the red prompt instead.
					if (fInfo.iTitle == 4) {
						bTechUpdateList[i].setFocus(true);
						tlOperatePromptList[i].setVisiable(false);
					} else {
						bTechUpdateList[i].setFocus(false);
						tlOperatePromptList[i].setVisiable(true);
					}
					tlTechNameList[i].setVisiable(true);
					tlTechLevelList[i].setVisiable(true);
					tlUpdatePromptList[i].setVisiable(true);
					tlDiscussPromptList[i].setVisiable(true);
					bTechIconList[i].setButtonBack(t.kejiIcon);
					tlTechNameList[i].setLabelText(t.kejiTypeName);
					tlTechLevelList[i].setLabelText("Lv" + t.level);
					tlUpdatePromptList[i].setLabelText("当前:" + t.addPro + "\n下级:"+t.addProNextLevel);
					tlDiscussPromptList[i].setLabelText("升级需要\n军团贡献:" + t.gongxian);

				} else {
					bTechBgList[i].setFocus(false);
					bTechIconList[i].setFocus(false);
					bTechUpdateList[i].setFocus(false);
					tlTechNameList[i].setVisiable(false);
					tlTechLevelList[i].setVisiable(false);
					tlUpdatePromptList[i].setVisiable(false);
					tlOperatePromptList[i].setVisiable(false);
					tlDiscussPromptList[i].setVisiable(false);
				}
			}
		}
	}

	public void joinMemberList(int iX, int iY) {
		bJoinMemberList = new Button();
		bJoinMemberList.setScale(false);
		bJoinMemberList.setButtonBack("joinlist1");
		bJoinMemberList.setButtonPressedEffect("joinlist2");
		bJoinMemberList.setLocation(new Vec2(iX, iY));
		addComponentUI(bJoinMemberList);
		bJoinMemberList.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// Requests the application list and turns on the manager's network-loading flag;
				// the reply is handled outside this window.
				NetSocial.getInstance().sendReplyPacket_social_checklist((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	public void memberExit(int iX, int iY) {
		bMemberExit = new Button();
		bMemberExit.setScale(false);
		bMemberExit.setButtonBack("exitf1");
		bMemberExit.setButtonPressedEffect("exitf2");
		bMemberExit.setLocation(new Vec2(iX, iY));
		addComponentUI(bMemberExit);
		bMemberExit.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// The exit request is sent only from the dialog's button listener, so closing the
				// dialog any other way sends nothing.
				PopDialog.showDialog("您确定退出联盟吗？").addOnClickListener(new ButtonListener() {

					@Override
					public void buttonOnClickAction(int buttonID, String strData) {

						NetSocial.getInstance().sendReplyPacket_social_guildexit((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				});

			}
		});
	}

	public void kickOutLeader(int iX, int iY) {
		bKickOutLeader = new Button();
		bKickOutLeader.setScale(false);
		bKickOutLeader.setButtonBack("kickoutleader1");
		bKickOutLeader.setButtonPressedEffect("kickoutleader2");
		bKickOutLeader.setLocation(new Vec2(iX, iY));
		addComponentUI(bKickOutLeader);
		bKickOutLeader.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				KickOutFactionLeaderWindow window = new KickOutFactionLeaderWindow(112);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	public void junXian(int iX, int iY) {
		bJunxian = new Button();
		bJunxian.setScale(false);
		bJunxian.setButtonBack("juxian1");
		bJunxian.setButtonPressedEffect("juxian2");
		bJunxian.setLocation(new Vec2(iX, iY));
		addComponentUI(bJunxian);
		bJunxian.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Passes the two fInfo values as they are at click time, not as they were at
				// construction.
				FactionDenoteWindow window = new FactionDenoteWindow(167, fInfo.JuanGongxian, fInfo.JuanGuildGongxian);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	/** 联盟兑换 */
	public void factionExchange(int iX, int iY) {
		bExchange = new Button();
		bExchange.setScale(false);
		bExchange.setButtonBack("exchange1");
		bExchange.setButtonPressedEffect("exchange2");
		bExchange.setLocation(new Vec2(iX, iY));
		addComponentUI(bExchange);
		bExchange.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Passes factionGongxian, which member-list syncing may have overwritten with the
				// value from the user's own list entry.
				FhelpMallWindow mwindow = new FhelpMallWindow(217, fInfo.factionGongxian);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}
		});

	}

	public void flistButton(int iX, int iY) {
		bFlist = new Button();
		bFlist.setScale(false);
		bFlist.setButtonBack("flisticonbg1");
		bFlist.setButtonPressedEffect("flisticonbg2");
		bFlist.setLocation(new Vec2(iX, iY));
		addComponentUI(bFlist);
		bFlist.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// Requests the faction list with 0 as its first argument and shows the
				// network-loading state.
				NetSocial.getInstance().sendReplyPacket_social_guildlist(0, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * Keeps the list reference for paging and row clicks, and keeps its first entry in member,
	 * before redrawing.
	 */
	public void updateMemberList(List<NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST> memberlist) {
		this.memberlist = memberlist;
		if (memberlist != null && memberlist.size() > 0) {
			member = memberlist.get(0);
		}
		updateMember(memberlist);
	}

	public void updateFactionInfo(FactionInfo fInfo) {
		// Writes the static field, so all instances see the new info.
		this.fInfo = fInfo;
		
		
		// Before the labels are written, the local user's title and contribution are copied from
		// the member list into the new info, so the contribution label shows the member-list
		// value.
		if (memberlist != null) {
			for (int i = 0; i < memberlist.size(); i++) {
				NetSocial.UST_MEMBERLIST_SOCIAL_GUILDMEMBERLIST t = memberlist.get(i);
				if (t.userid == VariableUtil.userId) {
					fInfo.iTitle = t.guildTitle;
					fInfo.factionGongxian = t.Gongxian;
					if (tlGongxianExp != null) {
						tlGongxianExp.setLabelText(fInfo.factionGongxian + "");
					}
				}
			}
		}
		
	

		if (fInfo != null) {
			if (tlName != null) {
				tlName.setLabelText(fInfo.name);
			}
			if (tlLevel != null) {
				tlLevel.setLabelText(fInfo.level + "");
			}

			if (tlExp != null) {
				tlExp.setLabelText(fInfo.exp + "/" + fInfo.maxExp);
			}

			if (tlGongxian != null) {
				tlGongxian.setLabelText(fInfo.gongxian + "");
			}

			if (tlGongxianExp != null) {
				tlGongxianExp.setLabelText(fInfo.factionGongxian + "");
			}
			if (tlPeopleCount != null) {
				tlPeopleCount.setLabelText(fInfo.memberNum + "/" + fInfo.memberMaxNum);
			}

			if (tlRanking != null) {
				tlRanking.setLabelText(fInfo.ranking + "");
			}

			if (tlAnnouce != null) {
				tlAnnouce.setLabelText(fInfo.memo);
			}
			if (tlFLevel != null) {
				tlFLevel.setLabelText(fInfo.level + "");
			}
			if (expBar != null) {
				expBar.setExpValue(fInfo.exp, fInfo.maxExp);
			}
			if (tlFactionExp != null) {
				tlFactionExp.setLabelText(fInfo.exp + "/" + fInfo.maxExp);
			}

			setActiveState();
		}

	}

	/**
	 * Called at the end of every non-null updateFactionInfo; its body is empty.
	 */
	public void setActiveState() {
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
				// Removes the window registered under ID 112, not the windowID used by close().
				Windows.getInstance().removeWindows(112);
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

		// Polls the shared edit result each frame. A non-null value is sent once as the new
		// declaration and then cleared. If tlAnnouce were null, the value would stay pending.
		if (TextFeildEditActivity.textContent != null) {
			if (tlAnnouce != null) {
				NetSocial.getInstance().sendReplyPacket_social_guildmodifememo(TextFeildEditActivity.textContent, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				TextFeildEditActivity.textContent = null;
			}
		}
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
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

	@Override
	public void onClick() {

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
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {
	}
}
