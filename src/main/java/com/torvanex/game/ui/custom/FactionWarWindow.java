/*
 * Builds and drives a faction-war window with six tabs: a main page (a registration list or a live
 * battle, chosen by iType), three bracket pages, a final page and a personal match log. The
 * constructor creates all of these widgets once and registers them with addComponentUI. After
 * that, a tab switch only toggles focus or visibility and rewrites label text. A tab click stores
 * its index in iOperateType, then updateData hides every group through setOthwerUnvisable and
 * fills the selected one from Param's faction-war data or from this class's public static fields.
 * This class reads those static fields and Param but never writes them, so the public fill methods
 * must be called again after that data changes. hideWindow recycles the tab and step bitmaps, and
 * showWindow reloads and reapplies them.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.FactionItemList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

/**
 * 帮派战
 */
public class FactionWarWindow extends ParentWindow {
	/**
	 * 规则说明
	 */
	public static String fWarRule;
	/**
	 * 当前页码
	 */
	public static int iPage;
	/**
	 * Names, member counts and win counts of the two factions in the current battle. Being static,
	 * they are shared by every instance and keep their values between windows.
	 * updateFactionWarInfo reads them for the battle view, and setFightResultList re-reads the win
	 * counts.
	 */
	public static String guild1Name;

	public static String guild2Name;

	public static int guild1WinCount;

	public static int guild2WinCount;

	/**
	 * Title image of the battle view. Its background name is "fwartitle" followed by warType,
	 * applied when the button is built and again on each battle-view refresh.
	 */
	private Button bWarTitle;

	/**
	 * Suffix for the battle title background, read by warTitleButton and by the battle branch of
	 * updateFactionWarInfo; for example, warType 2 selects "fwartitle2".
	 */
	public static int warType;

	/**
	 * Text placed in tlGuwu under the battle buttons, refreshed by updateFactionWarInfo and
	 * setFightResultList.
	 */
	public static String strGuwu;

	public static int guild1playerNum;

	public static int guild2playerNum;

	/**
	 * Member lists of faction one and faction two. setPlayerList turns each entry into one row; a
	 * null list leaves the matching scroll list as it was.
	 */
	public static List<NetSocial.UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST> guild1playerlist;

	public static List<NetSocial.UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST> guild2playerlist;

	/**
	 * Source for the personal log tab. setMyStapData reads up to the first four entries, one per
	 * row.
	 */
	public static List<NetSocial.UST_LOGLIST_SOCIAL_GUILDWAR_LOG> loglist;

	/**
	 * Countdown handed to cdFightTimer when the window is constructed.
	 */
	public static CountdownTimer cdTime;

	/**
	 * Six tab buttons. Button i carries the string data "i", which the click handler parses into
	 * iOperateType.
	 */
	private Button[] titleButton = new Button[6];

	/**
	 * Selected tab images, indexed like titleButton. loadItemTypeName fills null slots, and
	 * hideWindow recycles and nulls them.
	 */
	private Bitmap[] itemTypeList = new Bitmap[6];
	
	/**
	 * Unselected tab images, handled the same way as itemTypeList.
	 */
	private Bitmap[] unItemTypeList = new Bitmap[6];

	/**
	 * Scrollable faction list of the registration view, filled from Param's fWarlist.
	 */
	private FactionItemList guiMailItem = null;

	private Button bFight;

	private Button bGuwu;

	/**
	 * The initializer gives this field a Button before any focus call reaches it.
	 * downuNxtPageTitle replaces it with a positioned, configured button when that method runs.
	 */
	private Button bDownNextPage = new Button();

	/**
	 * Same as bDownNextPage, replaced by upNextPageTitle.
	 */
	private Button bUpNextPage = new Button();

	private Button bSign = new Button();

	private Button bSignRoleList = new Button();

	private Button bRule = new Button();

	/**
	 * Battle message log. Each row holds the gMsg of one fWarMsglist entry.
	 */
	private ChatMessageItem guiFightResultList = null;

	/**
	 * Member list of faction one in the battle view, placed on the left.
	 */
	private ChatMessageItem guiKingList = null;

	/**
	 * Member list of faction two, placed on the right and drawn in a different colour entry from
	 * faction one.
	 */
	private ChatMessageItem guiAmbitiousList = null;

	/**
	 * Widgets of tab 1. The three label rows hold name1, name2 and name3 of the first eight match
	 * entries.
	 */
	private TextLabel[] tlFactionWarName116List = new TextLabel[8];
	private TextLabel[] tlFactionWarName216List = new TextLabel[8];
	private TextLabel[] tlFactionWarName316List = new TextLabel[8];

	/**
	 * Per-side result markers of tab 1. Their background depends on whether name3 equals that
	 * side's name.
	 */
	private Button[] bFactionWarName116List = new Button[8];
	private Button[] bFactionWarName216List = new Button[8];

	/**
	 * Widgets of tab 2, with the same roles as the tab 1 arrays but for four matches.
	 */
	private TextLabel[] tlFactionWarName18List = new TextLabel[4];
	private TextLabel[] tlFactionWarName28List = new TextLabel[4];
	private TextLabel[] tlFactionWarName38List = new TextLabel[4];

	private Button[] bFactionWarName18List = new Button[4];
	private Button[] bFactionWarName28List = new Button[4];

	/**
	 * Widgets of tab 3, with the same roles for two matches.
	 */
	private TextLabel[] tlFactionWarName14List = new TextLabel[2];
	private TextLabel[] tlFactionWarName24List = new TextLabel[2];
	private TextLabel[] tlFactionWarName34List = new TextLabel[2];

	private Button[] bFactionWarName14List = new Button[2];
	private Button[] bFactionWarName24List = new Button[2];

	/**
	 * Tab 4 name labels. Label 0 holds name1 and label 1 holds name2 of the first match entry.
	 */
	private TextLabel[] tlFactionWarName1List = new TextLabel[2];

	/**
	 * Tab 4 animated buttons. Their icon shows whether each side's name matches name3.
	 */
	private AniButton[] bFactionWarNameList = new AniButton[2];

	/**
	 * Tab 5 rows: four step images, each with both guild names, both win counts, a vs marker and a
	 * result marker.
	 */
	private Button[] tlFactionWarStepList = new Button[4];

	private TextLabel[] tlFactionWarStep1List = new TextLabel[4];
	private TextLabel[] tlFactionWarStep2List = new TextLabel[4];

	private TextLabel[] tlFactionWarCount1List = new TextLabel[4];
	private TextLabel[] tlFactionWarCount2List = new TextLabel[4];

	private Button[] bFactionWarVsList = new Button[4];

	private Button[] bFactionWarResultList = new Button[4];

	/**
	 * Step images for tab 5. addMyStep reads their widths, so they must be loaded before it runs.
	 */
	private Bitmap[] bStepImg = new Bitmap[4];

	/**
	 * Main-page variant given by the caller. 0 shows the registration widgets and any other value
	 * shows the live battle widgets; on tab 0 it also selects the background animation.
	 */
	private int iType;

	private BackGround bBg;

	/**
	 * Selected tab, 0 to 5. It starts at 0 and is changed only by the tab click handler.
	 */
	private int iOperateType;

	private TextLabel tlName;

	private TextLabel tlLevel;

	private TextLabel tlOrder;

	private TextLabel tlState;

	private TextLabel tlFactionWarDes1;

	private TextLabel tlFactionWarDes2;

	/**
	 * Countdown display of the battle view, focused only in the battle branch of
	 * updateFactionWarInfo.
	 */
	private ConutdownTimeItem cdFightTimer;

	private TextLabel tlFactionWarName1;

	private TextLabel tlFactionWarName2;

	private TextLabel tlFactionWinCount1;

	private TextLabel tlFactionWinCount2;

	private TextLabel tlGuwu;

	/**
	 * Creates every widget in a fixed order, hides the tab 5 widgets, fills the main tab for
	 * iType, and adds the close button.
	 */
	public FactionWarWindow(int idWindow, int iType) {
		super(idWindow);
		this.iType = iType;
		bFullScreen = false;
		// 背景
		bBg = new BackGround("bangpaizhanUI",
				AnimationConfig.FACTION_WAR_BG_PNG, 0, 0);
		// On the main tab the background animation index equals iType; other tabs use iOperateType
		// + 1 (see updateData).
		bBg.setAnimation(iType);
		addComponentUI(bBg);

		if (guiMailItem == null) {
			float buttonListX = 370.f, buttonListY = 150.f;
			ItemsMenu[] systemMailItemList = null;
			// Each fWarlist entry becomes one ItemsMenu row: name goes to titleName, ranking as
			// text to iRanking, bangzhu to level, level to fightNum and applyNum as text to
			// describe. A null entry leaves an empty row, and a null fWarlist hands a null array
			// to the list.
			if (Param.getInstance().fWarlist != null) {
				systemMailItemList = new ItemsMenu[Param.getInstance().fWarlist
						.size()];
				for (int i = 0; i < systemMailItemList.length; i++) {
					systemMailItemList[i] = new ItemsMenu();
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_LIST cMessage = Param.getInstance().fWarlist
							.get(i);

					if (cMessage != null) {

						systemMailItemList[i].titleName = cMessage.name;
						systemMailItemList[i].iRanking = cMessage.ranking + "";
						systemMailItemList[i].level = cMessage.bangzhu;
						systemMailItemList[i].fightNum = cMessage.level;
						systemMailItemList[i].describe = cMessage.applyNum + "";
					}
				}
			}
			guiMailItem = new FactionItemList(systemMailItemList, buttonListX,
					buttonListY, 235.f, 0);
			// The visible rectangle spans x 370 to 710 and y 150 to 385, so its height, 385 - 150,
			// is 235.
			RectF rect = new RectF(370.f, 150.f, 710.f, 385.f);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setFocus(true);
			addComponentUI(guiMailItem);
		}

		// 帮派名
		tlName = new TextLabel(null, 200, 110, 295, 40, -1,
				14, 17);
		addComponentUI(tlName);
		// 等级
		tlLevel = new TextLabel(null, 125, 142, 295, 40, -1,
				14, 5);
		addComponentUI(tlLevel);

		// 排名
		tlOrder = new TextLabel(null, 125, 170, 295, 40, -1,
				14, 5);
		addComponentUI(tlOrder);

		// 报名资格
		tlState = new TextLabel(null, 125, 198, 295, 40, -1,
				14, 5);
		addComponentUI(tlState);


		// 加载页签
		loadItemTypeName();
		// 添加标签
		addTitleList();

		// 报名按钮
		signTitle(105, 325);
		// 报名列表
		signRoleListTitle(230, 325);
		// 报名说明
		tlFactionWarDes1 = new TextLabel(null, 95, 280, 220, 40,
				-1, 14, 5);
		addComponentUI(tlFactionWarDes1);

		tlFactionWarDes2 = new TextLabel(null, 105, 365, 200, 40,
				-1, 14, 5);
		addComponentUI(tlFactionWarDes2);

		// 规则说明
		ruleButton(255, 392);

		// 战斗结果
		if (guiFightResultList == null) {
			guiFightResultList = new ChatMessageItem();
			// The same rectangle sets both position and visible area, so the list scrolls inside
			// 180 by 120 pixels.
			RectF rect = new RectF(310.f, 230.f, 490.f, 350.f);
			guiFightResultList.setLocationXY(rect);
			guiFightResultList.setEyeRect(rect);
			guiFightResultList.setmMode(1);
			guiFightResultList.setAutoScroll(true);
			guiFightResultList.setFocus(true);
			addComponentUI(guiFightResultList);
		}
		if (guiKingList == null) {
			// 第一个帮派的成员列表
			guiKingList = new ChatMessageItem();
			RectF rect = new RectF(110.f, 168.f, 240.f, 380.f);
			guiKingList.setLocationXY(rect);
			guiKingList.setEyeRect(rect);
			guiKingList.setmMode(1);
			guiKingList.setAutoScroll(false);
			guiKingList.setFocus(true);
			guiKingList.setColor(DrawBase.listColors[19]);
			guiKingList.setAutoScroll(true);
			addComponentUI(guiKingList);
		}
		if (guiAmbitiousList == null) {
			// 第二个帮派的成员列表
			guiAmbitiousList = new ChatMessageItem();
			RectF rect = new RectF(570.f, 168.f, 700.f, 380.f);
			guiAmbitiousList.setLocationXY(rect);
			guiAmbitiousList.setEyeRect(rect);
			guiAmbitiousList.setmMode(1);
			guiAmbitiousList.setAutoScroll(false);
			guiAmbitiousList.setFocus(true);
			guiAmbitiousList.setAutoScroll(true);
			guiAmbitiousList.setColor(DrawBase.listColors[14]);
			addComponentUI(guiAmbitiousList);
		}

		// 帮战倒计时
		cdFightTimer = new ConutdownTimeItem(cdTime, 400, 200);
		addComponentUI(cdFightTimer);

		// 帮战标题
		warTitleButton(355, 115);

		// 帮派名称及人数
		tlFactionWarName1 = new TextLabel(null, 165, 115, 220, 40,
				DrawBase.listColors[19], 14, 17);
		addComponentUI(tlFactionWarName1);

		tlFactionWarName2 = new TextLabel(null, 625, 115, 200, 40,
				DrawBase.listColors[14], 14, 17);
		addComponentUI(tlFactionWarName2);

		tlFactionWinCount1 = new TextLabel(null, 315, 170, 220, 40,
				-18400, 14, 17);
		addComponentUI(tlFactionWinCount1);

		tlFactionWinCount2 = new TextLabel(null, 480, 170, 200, 40,
				-18400, 14, 17);
		addComponentUI(tlFactionWinCount2);

		tlGuwu = new TextLabel(null, 400, 410, 200, 40,
				-1, 14, 17);
		addComponentUI(tlGuwu);

		// 鼓舞
		guwuButton(308, 380);

		// 参与战斗
		fightButton(422, 380);

		// 添加16强
		add16List();
		// 添加8强
		add8List();
		// 添加4强
		add4List();
		// 冠军
		addChampionData();
		// 我的
		addMyStep();
		// Tab 5 widgets start hidden. iOperateType is still 0 at this point, so
		// updateFactionWarInfo fills the main tab.
		setMyStepUnvisiable();
		updateFactionWarInfo(iType);
		// 关闭按钮
		closeButton(740, 15);
		setListener();
	}

	/**
	 * Stores the variant in iType, but touches widgets only while tab 0 is selected, because the
	 * other tabs reuse this screen area. The stored iType is still used later by updateData.
	 * Variant 0 focuses the registration widgets and fills them from Param's factionWarObject; any
	 * other variant focuses the battle widgets and fills them from the static guild fields.
	 */
	public void updateFactionWarInfo(int iType) {
		this.iType = iType;
		if (iOperateType == 0) {
			// 页面更改
			bBg.setAnimation(iType);

			if (this.iType == 0) {
				guiMailItem.setFocus(true);
				bDownNextPage.setFocus(true);
				bUpNextPage.setFocus(true);
				tlName.setVisiable(true);
				tlLevel.setVisiable(true);
				tlOrder.setVisiable(true);
				tlState.setVisiable(true);
				tlFactionWarDes2.setVisiable(true);
				bSign.setFocus(true);
				bSignRoleList.setFocus(true);
				bRule.setFocus(true);

				guiFightResultList.setFocus(false);
				guiKingList.setFocus(false);
				guiAmbitiousList.setFocus(false);
				cdFightTimer.setFocus(false);
				bWarTitle.setFocus(false);
				tlFactionWarName1.setVisiable(false);
				tlFactionWarName2.setVisiable(false);
				tlFactionWinCount1.setVisiable(false);
				tlFactionWinCount2.setVisiable(false);
				tlFactionWarDes1.setVisiable(true);
				tlGuwu.setVisiable(false);
				bGuwu.setFocus(false);
				bFight.setFocus(false);
				// 赋值
				if (Param.getInstance().factionWarObject != null) {

					StringBuffer sb = new StringBuffer();
					sb.append("帮派参赛资格:");
					// Qualification reads as present only when guildApplyState is positive; zero
					// or negative gives the other text.
					if (Param.getInstance().factionWarObject.guildApplyState > 0) {
						sb.append("有");
					} else {
						sb.append("无");
					}
					tlState.setLabelText(sb.toString());
					tlOrder.setLabelText("帮派排名:"
							+ Param.getInstance().factionWarObject.guildRanking);
					tlName
							.setLabelText(Param.getInstance().factionWarObject.guildName);
					tlLevel.setLabelText("帮派等级:"
							+ Param.getInstance().factionWarObject.guildLevel);
					// The buffer is reused, so it is cleared to keep the qualification line out of
					// the description.
					sb.delete(0, sb.length());

					// The description is openTimeDesc, a newline, then the count as current/max
					// (for example 12/30), followed by a suffix chosen by whether ApplyState is
					// positive.
					sb.append(Param.getInstance().factionWarObject.openTimeDesc);
					sb.append("\n报名人数:");
					sb.append(Param.getInstance().factionWarObject.currentNum);
					sb.append("/");
					sb.append(Param.getInstance().factionWarObject.maxNum);

					if (Param.getInstance().factionWarObject.ApplyState > 0) {
						sb.append("   ~&3&个人已报名");
					} else {

						sb.append("  ~&14&个人未报名");
					}

					tlFactionWarDes1.setLabelText(sb.toString());

					tlFactionWarDes2
							.setLabelText(Param.getInstance().factionWarObject.ApplyDesc);
					// A positive windowID replaces the description with Desc and removes the sign,
					// list and rule buttons, leaving a panel that shows information only.
					if (Param.getInstance().factionWarObject.windowID > 0) {
						tlFactionWarDes1
								.setLabelText(Param.getInstance().factionWarObject.Desc);
						tlFactionWarDes2.setVisiable(false);

						bSign.setFocus(false);
						bSignRoleList.setFocus(false);
						bRule.setFocus(false);
					}
				}
			} else {

				guiMailItem.setFocus(false);
				bDownNextPage.setFocus(false);
				bUpNextPage.setFocus(false);

				tlName.setVisiable(false);
				tlLevel.setVisiable(false);

				tlOrder.setVisiable(false);
				tlState.setVisiable(false);

				tlFactionWarDes2.setVisiable(false);

				bSign.setFocus(false);
				bSignRoleList.setFocus(false);
				bRule.setFocus(false);

				guiFightResultList.setFocus(true);
				guiKingList.setFocus(true);
				guiAmbitiousList.setFocus(true);
				cdFightTimer.setFocus(true);
				bWarTitle.setFocus(true);
				tlFactionWarName1.setVisiable(true);
				tlFactionWarName2.setVisiable(true);
				tlFactionWinCount1.setVisiable(true);
				tlFactionWinCount2.setVisiable(true);
				tlGuwu.setVisiable(true);
				tlFactionWarDes1.setVisiable(false);
				tlFactionWarDes2.setVisiable(false);
				bGuwu.setFocus(true);
				bFight.setFocus(true);

				// 设置玩家列表
				setPlayerList();

				if (tlFactionWarName1 != null) {
					// Shows the name and member count on two lines; 15 members gives the name, a
					// newline and "15人".
					tlFactionWarName1.setLabelText(guild1Name + "\n"
							+ guild1playerNum + "人");
				}
				if (tlFactionWarName2 != null) {
					tlFactionWarName2.setLabelText(guild2Name + "\n"
							+ guild2playerNum + "人");
				}
				if (tlFactionWinCount1 != null) {
					tlFactionWinCount1.setLabelText(guild1WinCount + "");
				}
				if (tlFactionWinCount2 != null) {
					tlFactionWinCount2.setLabelText(guild2WinCount + "");
				}

				if (tlGuwu != null) {
					tlGuwu.setLabelText(strGuwu);
				}

				// Reapplied so that a warType changed since construction takes effect.
				bWarTitle.setButtonBack("fwartitle" + warType);
			}

		}
	}

	/**
	 * 添加标签
	 */
	public void addTitleList() {
		// Places the six tabs 110 pixels apart from x 75 at y 50; for example, tab 5 starts at 5 *
		// 110 + 75 = 625.
		int iX = 75, iY = 50, iW = 110;
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();

			titleButton[i].setButtonBack(itemTypeList[i]);
			titleButton[i].setScale(false);
			titleButton[i].setLocation(new Vec2(i * iW + iX, iY));
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);
			// updateTitle swaps the tab images first, then updateData hides every group and fills
			// the chosen one.
			titleButton[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					iOperateType = Integer.parseInt(strData);
					// 页面更改
					updateTitle(iOperateType);
					updateData();
				}
			});
		}
		// Marks tab 0 as selected, matching the initial iOperateType.
		updateTitle(0);

	}

	/**
	 * Fills tab 1 from the result list stored at index iOperateType. Match entry i feeds label i
	 * in each row, so entries 0 to 3 land in the left column and 4 to 7 in the right. A label with
	 * no matching entry is made visible but keeps its earlier text, and a null fWarResult only
	 * makes the labels visible.
	 */
	private void set16Data() {
		List<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST> glist = null;
		if (Param.getInstance().fWarResult != null) {
			glist = Param.getInstance().fWarResult.get(iOperateType);
		}
		for (int i = 0; i < tlFactionWarName116List.length; i++) {
			tlFactionWarName116List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName116List[i].setLabelText(temp.name1);
					}
				}
			}
		}
		for (int i = 0; i < tlFactionWarName216List.length; i++) {
			tlFactionWarName216List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName216List[i].setLabelText(temp.name2);
					}
				}
			}
		}

		for (int i = 0; i < tlFactionWarName316List.length; i++) {
			tlFactionWarName316List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName316List[i].setLabelText(temp.name3);
					}
				}
			}
		}
		// The side 1 marker is set only when name3 is non-empty: "sheng" if name3 equals name1,
		// otherwise "fy". For example, with name1 A, name2 B and name3 A, side 1 gets sheng and
		// side 2 gets fy. An empty name3 keeps the previous background.
		for (int i = 0; i < bFactionWarName116List.length; i++) {
			bFactionWarName116List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name1)) {
								bFactionWarName116List[i].setButtonBack("sheng");
							} else {
								bFactionWarName116List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
		// Mirror of the previous loop for side 2, comparing name3 with name2.
		for (int i = 0; i < bFactionWarName216List.length; i++) {
			bFactionWarName216List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name2)) {
								bFactionWarName216List[i].setButtonBack("sheng");
							} else {
								bFactionWarName216List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same scheme as set16Data for tab 2 over four entries. Entries 0 and 1 sit in the left column
	 * and 2 and 3 in the right, because add8List places them by i / 2.
	 */
	private void set8Data() {
		List<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST> glist = null;
		if (Param.getInstance().fWarResult != null) {
			glist = Param.getInstance().fWarResult.get(iOperateType);
		}
		for (int i = 0; i < tlFactionWarName18List.length; i++) {
			tlFactionWarName18List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName18List[i].setLabelText(temp.name1);
					}
				}
			}
		}
		for (int i = 0; i < tlFactionWarName28List.length; i++) {
			tlFactionWarName28List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName28List[i].setLabelText(temp.name2);
					}
				}
			}
		}

		for (int i = 0; i < tlFactionWarName38List.length; i++) {
			tlFactionWarName38List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName38List[i].setLabelText(temp.name3);
					}
				}
			}
		}
		// Same marker rule as in set16Data.
		for (int i = 0; i < bFactionWarName18List.length; i++) {
			bFactionWarName18List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name1)) {
								bFactionWarName18List[i].setButtonBack("sheng");
							} else {
								bFactionWarName18List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
		for (int i = 0; i < bFactionWarName28List.length; i++) {
			bFactionWarName28List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name2)) {
								bFactionWarName28List[i].setButtonBack("sheng");
							} else {
								bFactionWarName28List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same scheme for tab 3 over two entries, one per column.
	 */
	private void set4Data() {
		List<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST> glist = null;
		if (Param.getInstance().fWarResult != null) {
			glist = Param.getInstance().fWarResult.get(iOperateType);
		}

		for (int i = 0; i < tlFactionWarName14List.length; i++) {
			tlFactionWarName14List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName14List[i].setLabelText(temp.name1);
					}
				}
			}
		}
		for (int i = 0; i < tlFactionWarName24List.length; i++) {

			tlFactionWarName24List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName24List[i].setLabelText(temp.name2);
					}
				}
			}
		}

		for (int i = 0; i < tlFactionWarName34List.length; i++) {
			tlFactionWarName34List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						tlFactionWarName34List[i].setLabelText(temp.name3);
					}
				}
			}
		}

		// Same marker rule, over two matches.
		for (int i = 0; i < bFactionWarName14List.length; i++) {
			bFactionWarName14List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name1)) {
								bFactionWarName14List[i].setButtonBack("sheng");
							} else {
								bFactionWarName14List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
		for (int i = 0; i < bFactionWarName24List.length; i++) {
			bFactionWarName24List[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > i) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(i);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (temp.name3.equals(temp.name2)) {
								bFactionWarName24List[i].setButtonBack("sheng");
							} else {
								bFactionWarName24List[i].setButtonBack("fy");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 设置冠军的数据
	 */
	private void setChampionData() {
		// Reads only entry 0 of the tab 4 result list; extra entries are ignored.
		List<NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST> glist = null;
		if (Param.getInstance().fWarResult != null) {
			glist = Param.getInstance().fWarResult.get(iOperateType);
		}
		for (int i = 0; i < tlFactionWarName1List.length; i++) {
			tlFactionWarName1List[i].setVisiable(true);
			if (glist != null) {
				if (glist.size() > 0) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(0);
					if (temp != null) {
						if (i == 0) {
							tlFactionWarName1List[i].setLabelText(temp.name1);

						} else {
							tlFactionWarName1List[i].setLabelText(temp.name2);
						}
					}
				}
			}
		}
		// Each side gets icon 10000001 when name3 equals that side's own name and 10000002
		// otherwise. Nothing is set while name3 is null or empty.
		for (int i = 0; i < bFactionWarNameList.length; i++) {
			bFactionWarNameList[i].setFocus(true);
			if (glist != null) {
				if (glist.size() > 0) {
					NetSocial.UST_GLIST_SOCIAL_GUILDWAR_DUIZHANLIST temp = glist.get(0);
					if (temp != null) {
						if (temp.name3 != null && !temp.name3.equals("")) {
							if (i == 0) {
								if (temp.name3.equals(temp.name1)) {
									bFactionWarNameList[i]
									                   .setIcon(10000001);
								} else {
									bFactionWarNameList[i]
									                   .setIcon(10000002);
								}
							} else {
								if (temp.name3.equals(temp.name2)) {
									bFactionWarNameList[i]
									                   .setIcon(10000001);
								} else {
									bFactionWarNameList[i]
									                   .setIcon(10000002);
								}
							}
						}
					}
				}
			}

		}

	}

	/**
	 * Fills the tab 5 rows from loglist and does nothing unless tab 5 is selected, so it can be
	 * called whenever log data arrives. Row i shows log entry i. Rows beyond the end of the list
	 * keep their earlier text, and a null entry clears both names and counts of its row.
	 */
	public void setMyStapData() {
		if (iOperateType != 5) {
			return;
		}

		// The left side takes guild1name and guild1winCount.
		for (int i = 0; i < tlFactionWarStep1List.length; i++) {
			tlFactionWarStep1List[i].setVisiable(true);
			tlFactionWarCount1List[i].setVisiable(true);

			if (loglist != null) {
				if (loglist.size() > i) {
					NetSocial.UST_LOGLIST_SOCIAL_GUILDWAR_LOG temp = loglist.get(i);
					if (temp != null) {
						tlFactionWarStep1List[i].setLabelText(temp.guild1name);
						tlFactionWarCount1List[i]
						                       .setLabelText(temp.guild1winCount + "");
					} else {
						tlFactionWarStep1List[i].setLabelText(null);
						tlFactionWarCount1List[i].setLabelText(null);
					}
				}
			}
		}
		// The right side takes guild2name and guild2winCount and also sets the result marker of
		// the row.
		for (int i = 0; i < tlFactionWarStep2List.length; i++) {
			tlFactionWarStep2List[i].setVisiable(true);
			tlFactionWarCount2List[i].setVisiable(true);
			if (loglist != null) {
				if (loglist.size() > i) {
					NetSocial.UST_LOGLIST_SOCIAL_GUILDWAR_LOG temp = loglist.get(i);
					if (temp != null) {
						tlFactionWarStep2List[i].setLabelText(temp.guild2name);
						tlFactionWarCount2List[i]
						                       .setLabelText(temp.guild2winCount + "");
						// The result marker is focused only for a non-null entry. isWin 1 gives
						// rows 0 to 2 "fwresult1" and row 3 "fwresult3"; any other value gives
						// "fwresult2".
						bFactionWarResultList[i].setFocus(true);
						if (temp.isWin == 1) {
							if (i < 3) {
								bFactionWarResultList[i]
								                   .setButtonBack("fwresult1");
							} else {
								bFactionWarResultList[i]
								                   .setButtonBack("fwresult3");
							}

						} else {
							bFactionWarResultList[i]
							                   .setButtonBack("fwresult2");
						}
					} else {
						bFactionWarResultList[i].setFocus(false);
						tlFactionWarStep2List[i].setLabelText(null);
						tlFactionWarCount2List[i].setLabelText(null);
					}
				}
			}
		}

	}

	/**
	 * 添加16强名字
	 */
	public void add16List() {
		// Lays out eight labels as two columns of four: the column is i / 4 and the row is i % 4.
		// For i = 5, a first-name label lands at x 1 * 473 + 152 = 625 and y 1 * 86 + 112 = 198.
		int iX = 152, iY = 112, iW = 473, iH = 86;
		for (int i = 0; i < tlFactionWarName116List.length; i++) {
			tlFactionWarName116List[i] = new TextLabel(null, (i / 4) * iW + iX,
					(i % 4) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName116List[i]);
		}

		// Second names sit 40 pixels below the first names in the same columns.
		iX = 152;
		iY = 152;
		iW = 473;
		for (int i = 0; i < tlFactionWarName216List.length; i++) {
			tlFactionWarName216List[i] = new TextLabel(null, (i / 4) * iW + iX,
					(i % 4) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName216List[i]);
		}

		// Third names sit 18 pixels below the first names, in columns only 215 apart (x 292 and
		// 507).
		iX = 292;
		iY = 130;
		iW = 215;
		for (int i = 0; i < tlFactionWarName316List.length; i++) {
			tlFactionWarName316List[i] = new TextLabel(null, (i / 4) * iW + iX,
					(i % 4) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName316List[i]);
		}

		// Side 1 markers sit at x 105 or 105 + 560 = 665, aligned with the first names.
		iX = 105;
		iY = 112;
		iW = 560;
		for (int i = 0; i < bFactionWarName116List.length; i++) {
			bFactionWarName116List[i] = new Button();
			bFactionWarName116List[i].setScale(false);
			bFactionWarName116List[i].setLocation(new Vec2((i / 4) * iW + iX,
					(i % 4) * iH + iY));
			addComponentUI(bFactionWarName116List[i]);
		}

		iX = 105;
		iY = 152;
		iW = 560;
		for (int i = 0; i < bFactionWarName216List.length; i++) {
			bFactionWarName216List[i] = new Button();
			bFactionWarName216List[i].setScale(false);
			bFactionWarName216List[i].setLocation(new Vec2((i / 4) * iW + iX,
					(i % 4) * iH + iY));
			addComponentUI(bFactionWarName216List[i]);
		}
	}

	private void add8List() {
		// Two columns of two with row spacing 166. For i = 3, the first-name label lands at x 476
		// + 152 = 628 and y 166 + 158 = 324.
		int iX = 152, iY = 158, iW = 476, iH = 166;
		for (int i = 0; i < tlFactionWarName18List.length; i++) {
			tlFactionWarName18List[i] = new TextLabel(null, (i / 2) * iW + iX,
					(i % 2) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName18List[i]);
		}

		iX = 152;
		iY = 198;
		iW = 476;
		for (int i = 0; i < tlFactionWarName28List.length; i++) {
			tlFactionWarName28List[i] = new TextLabel(null, (i / 2) * iW + iX,
					(i % 2) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName28List[i]);
		}

		iX = 270;
		iY = 178;
		iW = 218;
		for (int i = 0; i < tlFactionWarName38List.length; i++) {
			tlFactionWarName38List[i] = new TextLabel(null, (i / 2) * iW + iX,
					(i % 2) * iH + iY, 220, 40, -18400, 14,
					17);
			addComponentUI(tlFactionWarName38List[i]);
		}

		iX = 105;
		iY = 160;
		iW = 560;
		for (int i = 0; i < bFactionWarName18List.length; i++) {
			bFactionWarName18List[i] = new Button();
			bFactionWarName18List[i].setScale(false);
			bFactionWarName18List[i].setLocation(new Vec2((i / 2) * iW + iX,
					(i % 2) * iH + iY));
			addComponentUI(bFactionWarName18List[i]);
		}

		iX = 105;
		iY = 200;
		iW = 560;
		for (int i = 0; i < bFactionWarName28List.length; i++) {
			bFactionWarName28List[i] = new Button();
			bFactionWarName28List[i].setScale(false);
			bFactionWarName28List[i].setLocation(new Vec2((i / 2) * iW + iX,
					(i % 2) * iH + iY));
			addComponentUI(bFactionWarName28List[i]);
		}
	}

	private void add4List() {
		// A single row: entry i moves i * iW to the right, so the second first-name label starts
		// at 152 + 476 = 628.
		int iX = 152, iY = 236, iW = 476;
		for (int i = 0; i < tlFactionWarName14List.length; i++) {
			tlFactionWarName14List[i] = new TextLabel(null, iX + i * iW, iY,
					220, 40, -18400, 14, 17);
			addComponentUI(tlFactionWarName14List[i]);
		}

		iX = 152;
		iY = 276;
		iW = 476;
		for (int i = 0; i < tlFactionWarName24List.length; i++) {
			tlFactionWarName24List[i] = new TextLabel(null, iX + i * iW, iY,
					220, 40, -18400, 14, 17);
			addComponentUI(tlFactionWarName24List[i]);
		}

		iX = 270;
		iY = 256;
		iW = 218;
		for (int i = 0; i < tlFactionWarName34List.length; i++) {
			tlFactionWarName34List[i] = new TextLabel(null, iX + i * iW, iY,
					220, 40, -18400, 14, 17);
			addComponentUI(tlFactionWarName34List[i]);
		}

		iX = 105;
		iY = 236;
		iW = 560;
		for (int i = 0; i < bFactionWarName14List.length; i++) {
			bFactionWarName14List[i] = new Button();
			bFactionWarName14List[i].setScale(false);
			bFactionWarName14List[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bFactionWarName14List[i]);
		}

		iX = 105;
		iY = 276;
		iW = 560;
		for (int i = 0; i < bFactionWarName24List.length; i++) {
			bFactionWarName24List[i] = new Button();
			bFactionWarName24List[i].setScale(false);
			bFactionWarName24List[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bFactionWarName24List[i]);
		}

	}

	private void addChampionData() {
		// The two final labels sit at x 250 and 518, and the animated buttons at x 110 and 630.
		int iX = 250, iY = 246, iW = 268;
		for (int i = 0; i < tlFactionWarName1List.length; i++) {
			tlFactionWarName1List[i] = new TextLabel(null, iX + i * iW, iY,
					220, 40, -18400, 20,
					17);
			addComponentUI(tlFactionWarName1List[i]);
		}

		iX = 110;
		iY = 190;
		iW = 520;
		for (int i = 0; i < bFactionWarNameList.length; i++) {
			bFactionWarNameList[i] = new AniButton();
			bFactionWarNameList[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bFactionWarNameList[i]);
		}
	}

	private void addMyStep() {
		// Four rows 76 pixels apart. Each step image is centred on x 390 by subtracting half its
		// width: a 120-pixel image starts at 330, and row 3 sits at y 120 + 3 * 76 = 348.
		int iX = 390, iY = 120, iH = 76;
		for (int i = 0; i < tlFactionWarStepList.length; i++) {
			tlFactionWarStepList[i] = new Button();
			tlFactionWarStepList[i].setScale(false);

			tlFactionWarStepList[i].setLocation(new Vec2(iX
					- (bStepImg[i].getWidth() / 2), iY + i * iH));
			tlFactionWarStepList[i].setButtonBack(bStepImg[i]);

			addComponentUI(tlFactionWarStepList[i]);
		}

		iX = 180;
		// Text rows start 35 pixels below the image rows: names at x 180 and 530, win counts at x
		// 320 and 450.
		iY = 155;
		for (int i = 0; i < tlFactionWarStep1List.length; i++) {
			tlFactionWarStep1List[i] = new TextLabel(null, iX, iY + i * iH, 220,
					40, -18400, 20,
					5);
			addComponentUI(tlFactionWarStep1List[i]);
		}

		for (int i = 0; i < tlFactionWarStep2List.length; i++) {
			tlFactionWarStep2List[i] = new TextLabel(null, 530, iY + i * iH,
					220, 40, -18400, 20,
					5);
			addComponentUI(tlFactionWarStep2List[i]);
		}

		for (int i = 0; i < tlFactionWarCount1List.length; i++) {
			tlFactionWarCount1List[i] = new TextLabel(null, 320, iY + i * iH, 220,
					40, -18400, 20,
					9);
			addComponentUI(tlFactionWarCount1List[i]);
		}

		for (int i = 0; i < tlFactionWarCount2List.length; i++) {
			tlFactionWarCount2List[i] = new TextLabel(null, 450, iY + i * iH, 220,
					40, -18400, 20,
					5);
			addComponentUI(tlFactionWarCount2List[i]);
		}

		iX = 380;
		iY = 160;
		for (int i = 0; i < bFactionWarVsList.length; i++) {
			bFactionWarVsList[i] = new Button();
			bFactionWarVsList[i].setScale(false);
			bFactionWarVsList[i].setLocation(new Vec2(iX, iY + i * iH));
			bFactionWarVsList[i].setButtonBack("213123212");
			addComponentUI(bFactionWarVsList[i]);
		}

		iX = 635;
		iY = 145;
		// Result markers get no background here; setMyStapData sets one per row.
		for (int i = 0; i < bFactionWarResultList.length; i++) {
			bFactionWarResultList[i] = new Button();
			bFactionWarResultList[i].setScale(false);
			bFactionWarResultList[i].setLocation(new Vec2(iX, iY + i * iH));
			addComponentUI(bFactionWarResultList[i]);

		}
	}

	/**
	 * 下一页按钮
	 */
	public void downuNxtPageTitle(int iX, int iY) {
		// Replaces bDownNextPage with a positioned button. When iPage is 0 or more, it requests
		// guild-list page iPage + 1 and turns on the network loading state; a negative iPage sends
		// nothing.
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);

		bDownNextPage.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				if (iPage >= 0) {
					NetSocial.getInstance().sendReplyPacket_social_guildlist(
							iPage + 1, (byte) 0);
					// 视图加载
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	/**
	 * 上一页按钮
	 */
	public void upNextPageTitle(int iX, int iY) {
		// Requests page iPage - 1 only when iPage is at least 1; on page 0 or below it shows the
		// already-first-page dialog instead.
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);

		bUpNextPage.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				if (iPage >= 1) {
					NetSocial.getInstance().sendReplyPacket_social_guildlist(
							iPage - 1, (byte) 0);
					// 视图加载
					ManageWindow.getManageWindow().setNetLoad(true);
				} else {
					PopDialog.showDialog("已经是第一页");
				}
			}
		});
	}

	/**
	 * 报名
	 */
	public void signTitle(int iX, int iY) {
		// Sends the registration request and turns on network loading. The window itself changes
		// only when its fill methods run again.
		bSign = new Button();
		bSign.setScale(false);
		bSign.setButtonBack("baominganniu");
		bSign.setButtonPressedEffect("baominganniu1");
		bSign.setLocation(new Vec2(iX, iY));
		addComponentUI(bSign);
		bSign.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_guildwar_apply(
						(byte) 0);
				// 视图加载
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	/**
	 * 报名列表
	 */
	public void signRoleListTitle(int iX, int iY) {
		// Requests the list of registered players, with the same loading behaviour as the sign
		// button.
		bSignRoleList = new Button();
		bSignRoleList.setScale(false);
		bSignRoleList.setButtonBack("baominganniu2");
		bSignRoleList.setButtonPressedEffect("baominganniu22");
		bSignRoleList.setLocation(new Vec2(iX, iY));
		addComponentUI(bSignRoleList);
		bSignRoleList.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_guildwar_playerlist(
								(byte) 0);
				// 视图加载
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * 规则说明
	 */
	public void ruleButton(int iX, int iY) {
		// Requests the rule text, with the same loading behaviour.
		bRule = new Button();
		bRule.setScale(false);
		bRule.setButtonBack("guizeshuoming");
		bRule.setButtonPressedEffect("guizeshuoming2");
		bRule.setLocation(new Vec2(iX, iY));
		addComponentUI(bRule);
		bRule.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_guildwar_memo(
						(byte) 0);
				// 视图加载
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * 帮派战标题
	 */
	public void warTitleButton(int iX, int iY) {
		// The title has no click handler; its image depends only on warType.
		bWarTitle = new Button();
		bWarTitle.setScale(false);

		bWarTitle.setButtonBack("fwartitle" + warType);
		bWarTitle.setLocation(new Vec2(iX, iY));
		addComponentUI(bWarTitle);
	}

	/**
	 * 鼓舞
	 */
	public void guwuButton(int iX, int iY) {
		// Sends the guwu request and turns on network loading.
		bGuwu = new Button();
		bGuwu.setScale(false);
		bGuwu.setButtonBack("gulianniu");
		bGuwu.setButtonPressedEffect("gulianniu2");
		bGuwu.setLocation(new Vec2(iX, iY));
		addComponentUI(bGuwu);
		bGuwu.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_guildwar_guwu(
						(byte) 0);
				// 视图加载
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/**
	 * 参与帮战
	 */
	public void fightButton(int iX, int iY) {
		// Sends the request to join the battle and turns on network loading.
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("canyuzhandouanniu");
		bFight.setButtonPressedEffect("canyuzhandouanniu2");
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		bFight.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_guildwar_begin(
						(byte) 0);
				// 视图加载
				ManageWindow.getManageWindow().setNetLoad(true);

			}
		});
	}

	/**
	 * Rebuilds the registration list from the current fWarlist, using the same field mapping as
	 * the constructor. A null fWarlist hands a null array to the list.
	 */
	public void setInfoMessage() {
		ItemsMenu[] systemMailItemList = null;
		if (Param.getInstance().fWarlist != null) {
			systemMailItemList = new ItemsMenu[Param.getInstance().fWarlist
					.size()];
			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				NetSocial.UST_GLIST_SOCIAL_GUILDWAR_LIST cMessage = Param.getInstance().fWarlist
						.get(i);

				if (cMessage != null) {

					systemMailItemList[i].titleName = cMessage.name;
					systemMailItemList[i].iRanking = cMessage.ranking + "";
					systemMailItemList[i].level = cMessage.bangzhu;
					systemMailItemList[i].fightNum = cMessage.level;
					systemMailItemList[i].describe = cMessage.applyNum + "";
				}
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
	}

	public void setFightResultList() {

		// Requires a non-null fWarMsglist. Each entry becomes one row whose describe is its gMsg.
		ItemsMenu[] systemMailItemList = new ItemsMenu[Param.getInstance().fWarMsglist
				.size()];

		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			NetSocial.UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST cMessage = Param.getInstance().fWarMsglist
					.get(i);
			systemMailItemList[i].describe = cMessage.gMsg;
		}

		guiFightResultList.setItemsMenuArray(systemMailItemList);

		// Also refreshes the win counts and tlGuwu from the static fields, so those values should
		// be set before this call.
		if (tlFactionWinCount1 != null) {
			tlFactionWinCount1.setLabelText(guild1WinCount + "");
		}
		if (tlFactionWinCount2 != null) {
			tlFactionWinCount2.setLabelText(guild2WinCount + "");
		}

		if (tlGuwu != null) {
			tlGuwu.setLabelText(strGuwu);
		}
	}

	/**
	 * Turns each member into "name      level级"; for example, level 30 ends in "30级". A null
	 * member gives a blank row, and a null list leaves that side unchanged.
	 */
	public void setPlayerList() {
		// 设置第一个帮派的成员列表
		ItemsMenu[] systemMailItemList;
		if (guild1playerlist != null) {
			systemMailItemList = new ItemsMenu[guild1playerlist.size()];

			for (int i = 0; i < guild1playerlist.size(); i++) {
				NetSocial.UST_GUILD1PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST socialObj = guild1playerlist.get(i);
				systemMailItemList[i] = new ItemsMenu();


				if (socialObj != null) {
					final StringBuffer sb = new StringBuffer();
					sb.append(socialObj.playerName);
					sb.append("      ");
					sb.append(socialObj.playerLevel + "级");
					systemMailItemList[i].describe = sb.toString();
				}
			}

			guiKingList.setItemsMenuArray(systemMailItemList);
		}

		// 设置第二个帮派的成员列表
		if (guild2playerlist != null) {
			systemMailItemList = new ItemsMenu[guild2playerlist.size()];

			for (int i = 0; i < guild2playerlist.size(); i++) {
				NetSocial.UST_GUILD2PLAYERLIST_SOCIAL_GUILDWAR_DUIZHANPLAYERLIST socialObj = guild2playerlist.get(i);
				systemMailItemList[i] = new ItemsMenu();


				if (socialObj != null) {
					final StringBuffer sb = new StringBuffer();
					sb.append(socialObj.playerName);
					sb.append("      ");
					sb.append(socialObj.playerLevel + "级");
					systemMailItemList[i].describe = sb.toString();
				}
			}

			guiAmbitiousList.setItemsMenuArray(systemMailItemList);
		}

		// Ends by rebuilding the message log the same way as setFightResultList, without touching
		// the counters.
		if (guiFightResultList != null) {

			systemMailItemList = new ItemsMenu[Param.getInstance().fWarMsglist
					.size()];

			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				NetSocial.UST_MSGLIST_SOCIAL_GUILDWAR_DUIZHANMSGLIST cMessage = Param.getInstance().fWarMsglist
						.get(i);
				systemMailItemList[i].describe = cMessage.gMsg;
			}

			guiFightResultList.setItemsMenuArray(systemMailItemList);
		}

	}

	/**
	 * Tab 0 uses iType as the background animation, and tab n uses n + 1, so tab 3 plays animation
	 * 4. It then hides all groups and shows the selected one.
	 */
	public void updateData() {
		if (iOperateType == 0) {
			bBg.setAnimation(iType);
		} else {
			bBg.setAnimation(iOperateType + 1);
		}
		setOthwerUnvisable(iOperateType);

	}

	/**
	 * The parameter, not the field, selects the tab. Every group is hidden first, so only the
	 * selected tab's widgets end up visible once its fill step re-shows them.
	 */
	public void setOthwerUnvisable(int iOperateType) {
		setMainUnvisable();
		set16Unvisiable();
		set8Unvisiable();
		set4Unvisiable();
		setChampionUnvisiable();
		setMyStepUnvisiable();
		if (iOperateType == 0) {
			// The field is 0 whenever this runs from updateData, so the main tab is refilled.
			updateFactionWarInfo(iType);
		} else if (iOperateType == 1) {

			this.set16Data();

		} else if (iOperateType == 2) {
			this.set8Data();
		} else if (iOperateType == 3) {
			set4Data();
		} else if (iOperateType == 4) {

			setChampionData();
		} else if (iOperateType == 5) {
			// Tab 5 shows only the step frames and vs markers here. It then requests the log, and
			// setMyStapData fills the rows once the data is in loglist.
			for (int i = 0; i < tlFactionWarStepList.length; i++) {
				bFactionWarVsList[i].setFocus(true);
				tlFactionWarStepList[i].setFocus(true);

			}
			// 我的
			NetSocial.getInstance().sendReplyPacket_social_guildwar_log((byte)0);
			// 视图加载
			ManageWindow.getManageWindow().setNetLoad(true);
			return;
		}
	}

	/**
	 * Hides the widgets of both main-tab variants, registration and battle, in a single pass.
	 */
	public void setMainUnvisable() {
		guiMailItem.setFocus(false);
		bDownNextPage.setFocus(false);
		bUpNextPage.setFocus(false);

		tlName.setVisiable(false);
		tlLevel.setVisiable(false);

		tlOrder.setVisiable(false);
		tlState.setVisiable(false);

		tlFactionWarDes2.setVisiable(false);

		bSign.setFocus(false);
		bSignRoleList.setFocus(false);
		bRule.setFocus(false);

		guiFightResultList.setFocus(false);
		guiKingList.setFocus(false);
		guiAmbitiousList.setFocus(false);
		cdFightTimer.setFocus(false);
		bWarTitle.setFocus(false);
		tlFactionWarName1.setVisiable(false);
		tlFactionWarName2.setVisiable(false);
		tlFactionWinCount1.setVisiable(false);
		tlFactionWinCount2.setVisiable(false);
		tlGuwu.setVisiable(false);
		bGuwu.setFocus(false);
		bFight.setFocus(false);
		tlFactionWarDes1.setVisiable(false);
		tlFactionWarDes2.setVisiable(false);
		bSign.setFocus(false);
		bSignRoleList.setFocus(false);
		bRule.setFocus(false);
	}

	/**
	 * Hides every label and marker of tab 1.
	 */
	private void set16Unvisiable() {
		for (int i = 0; i < tlFactionWarName116List.length; i++) {
			tlFactionWarName116List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName216List.length; i++) {
			tlFactionWarName216List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName316List.length; i++) {
			tlFactionWarName316List[i].setVisiable(false);
		}

		for (int i = 0; i < bFactionWarName116List.length; i++) {
			bFactionWarName116List[i].setFocus(false);
		}
		for (int i = 0; i < bFactionWarName216List.length; i++) {
			bFactionWarName216List[i].setFocus(false);
		}
	}

	/**
	 * Hides every label and marker of tab 2.
	 */
	private void set8Unvisiable() {
		for (int i = 0; i < tlFactionWarName18List.length; i++) {
			tlFactionWarName18List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName28List.length; i++) {
			tlFactionWarName28List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName38List.length; i++) {
			tlFactionWarName38List[i].setVisiable(false);
		}

		for (int i = 0; i < bFactionWarName18List.length; i++) {
			bFactionWarName18List[i].setFocus(false);
		}
		for (int i = 0; i < bFactionWarName28List.length; i++) {
			bFactionWarName28List[i].setFocus(false);
		}
	}

	/**
	 * Hides every label and marker of tab 3.
	 */
	private void set4Unvisiable() {
		for (int i = 0; i < tlFactionWarName14List.length; i++) {
			tlFactionWarName14List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName24List.length; i++) {
			tlFactionWarName24List[i].setVisiable(false);
		}
		for (int i = 0; i < tlFactionWarName34List.length; i++) {
			tlFactionWarName34List[i].setVisiable(false);
		}

		for (int i = 0; i < bFactionWarName14List.length; i++) {
			bFactionWarName14List[i].setFocus(false);
		}
		for (int i = 0; i < bFactionWarName24List.length; i++) {
			bFactionWarName24List[i].setFocus(false);
		}

	}

	/**
	 * Hides the labels and animated buttons of tab 4.
	 */
	private void setChampionUnvisiable() {
		for (int i = 0; i < tlFactionWarName1List.length; i++) {
			tlFactionWarName1List[i].setVisiable(false);
		}
		for (int i = 0; i < bFactionWarNameList.length; i++) {
			bFactionWarNameList[i].setFocus(false);
		}

	}

	/**
	 * Hides every tab 5 widget, including result markers that setMyStapData may have focused.
	 */
	private void setMyStepUnvisiable() {
		for (int i = 0; i < tlFactionWarStepList.length; i++) {
			tlFactionWarStepList[i].setFocus(false);
		}
		for (int i = 0; i < tlFactionWarStep1List.length; i++) {
			tlFactionWarStep1List[i].setVisiable(false);
		}

		for (int i = 0; i < tlFactionWarStep2List.length; i++) {
			tlFactionWarStep2List[i].setVisiable(false);
		}

		for (int i = 0; i < tlFactionWarCount1List.length; i++) {
			tlFactionWarCount1List[i].setVisiable(false);
		}

		for (int i = 0; i < tlFactionWarCount2List.length; i++) {
			tlFactionWarCount2List[i].setVisiable(false);
		}

		for (int i = 0; i < bFactionWarVsList.length; i++) {
			bFactionWarVsList[i].setFocus(false);
		}

		for (int i = 0; i < bFactionWarResultList.length; i++) {
			bFactionWarResultList[i].setFocus(false);
		}

	}

	/**
	 * 更新标签选择
	 * 
	 * @param idx
	 */
	private void updateTitle(int idx) {
		// The selected index gets its selected image and every other tab its unselected one. An
		// idx outside 0 to 5 leaves all six tabs unselected.
		if (titleButton == null) {
			return;
		}
		for (int i = 0; i < titleButton.length; i++) {
			Button button = titleButton[i];
			if (button != null) {
				if (i == idx) {
					button.setButtonBack(itemTypeList[i]);
				} else {
					button.setButtonBack(unItemTypeList[i]);
				}
			}
		}
	}

	/**
	 * 加载页签图片
	 */
	private void loadItemTypeName() {
		// Loads only null slots, so repeated calls reuse existing bitmaps and showWindow can
		// refill the slots hideWindow cleared.
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					// Unselected tab i uses "wwwq" followed by i + 1 twice, so tab 0 uses
					// "wwwq11".
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "wwwq" + (i + 1) + ""
							+ (i + 1), "ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					// Selected tab i uses "wwwq" followed by i + 1, so tab 0 uses "wwwq1".
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "wwwq"
							+ (i + 1), "ui_menu");
				}
			}
		}
		if (bStepImg != null) {
			for (int i = 0; i < bStepImg.length; i++) {
				if (bStepImg[i] == null) {
					// Step images are named "fwartitle1" to "fwartitle4".
					bStepImg[i] = ResourcesPool.CreatBitmap(2, "fwartitle"
							+ (i + 1), "ui_menu");
				}
			}
		}
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window through the same close path used elsewhere.
				close();
			}
		});
	}

	public void setListener() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and returns true.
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
	public boolean loadResource(int count) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float pixelX, float pixelY) {
		// Returns true whatever the parent returns; the move, pointer-down and up handlers below
		// follow the same pattern.
		super.onTouchEventDown(event, pixelX, pixelY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float pixelX, float pixelY) {
		super.onTouchEventMove(event, pixelX, pixelY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float pixelX,
			float pixelY) {
		super.onTouchEventPointerDown(event, pixelX, pixelY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float pixelX, float pixelY) {
		super.onTouchEventUp(event, pixelX, pixelY);
		return true;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		// Marks the window as shown in the current frame.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes this window, by its windowID, from the shared window registry.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		// Recycles and nulls the step and tab bitmaps. The buttons keep references to the recycled
		// bitmaps until showWindow reloads and reassigns them, so showWindow must run before those
		// buttons are shown again.
		if(bStepImg != null){
			for (int i = 0; i < bStepImg.length; i++) {
				if (bStepImg[i] != null && !bStepImg[i].isRecycled()) {
					bStepImg[i].recycle();
					bStepImg[i] =null;
				}
			}
		}
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}


		// 标签
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}


	}

	@Override
	public void showWindow() {
		super.showWindow();
		// Reloads before updateTitle and the step loop read the arrays, which hideWindow may have
		// emptied.
		loadItemTypeName();
		// Restores the selection for the current tab rather than resetting it to tab 0.
		updateTitle(iOperateType);

		// Reattaches the freshly loaded step images, because the buttons still hold the bitmaps
		// that hideWindow recycled.
		if (tlFactionWarStepList != null) {
			for (int i = 0; i < tlFactionWarStepList.length; i++) {
				if (tlFactionWarStepList[i] != null) {
					tlFactionWarStepList[i].setButtonBack(bStepImg[i]);
				}
			}
		}
	}
}
