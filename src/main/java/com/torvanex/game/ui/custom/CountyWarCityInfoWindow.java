/*
 * Shows one city of the country-war map: its name, owning nation, countdown, garrison count and
 * description, plus a paged table of up to six defenders with an attack button per row. Everything
 * shown comes from this class's public static fields and from the lists held by Param.
 * updateCityInfo and updatePersonInfo copy that state into the widgets, and they must be called
 * again whenever it changes. The page, refresh, one-key and attack buttons do not change the
 * display themselves; they send NetCombat requests and set a flag on the window manager. Closing
 * clears Param's player list and removes the window by its ID.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CountyWarCityInfoWindow extends ParentWindow {

	/**
	 * Both buttons are created without a background image; they get one only when updateCityInfo
	 * finds this city's entry in guojialist.
	 */
	private Button bCityIcon;// 城市图标
	private Button bCityName;
	private Button bDownNextPage = new Button();// 向下翻页按钮
	private Button bUpNextPage = new Button();// 向上翻页按钮

	/**
	 * Six rows per page. The five row arrays share one index, and that index is also the position
	 * in Param's playerlist that the row displays.
	 */
	private Button[] bPersonBg = new Button[6];
	private TextLabel[] tlPersonName = new TextLabel[6];// 防守人的信息
	private TextLabel[] tlPersonActive = new TextLabel[6];
	private TextLabel[] tlPersonLevel = new TextLabel[6];
	private TextLabel[] tlPersonVectory = new TextLabel[6];

	private Button[] bAttack = new Button[6];// 攻击按钮
	private Button bFight;// 一键战斗

	/**
	 * Static, so the page state outlives any one window instance. The page buttons keep iPage
	 * 1-based and never move it below 1 or above iTotalPage.
	 */
	public static int iPage = 1, iTotalPage = 1;

	private TextLabel tlCityName;// 城市名字
	private TextLabel tlNationName;// 城市所属国家
	private TextLabel tlTime;// 占领时间
	private ConutdownTimeItem cdOpenAndCloseTimerItem;// 计时
	private TextLabel tlDefPersonCount;// 当前守城人数
	private TextLabel tlPrompt;// 提示信息
	/**
	 * Both update methods read these fresh on every call. guojiaID indexes strNationName, cityID
	 * goes with every request this window sends, and citystate picks which buttons are enabled.
	 */
	public static int cityID, guojiaID, playerNum, citystate;
	public static String name;
	/**
	 * This timer is handed to the countdown item at construction and again on every
	 * updateCityInfo, so a replaced timer object appears after the next update.
	 */
	public static CountdownTimer cdFightTime;
	private String[] strNationName = { "魏", "蜀", "吴" };
	private TextLabel tlPage;

	/**
	 * Order matters here. updatePersonInfo runs before bFight and tlPage exist, which is why it
	 * null-checks them. updateCityInfo must come after fightButton, because it calls bFight
	 * without a check, and after cityIconButton, or the icon and name images are skipped.
	 */
	public CountyWarCityInfoWindow(int idWindow) {
		super(idWindow);
		// 底板
		addComponentUI(new BackGround("countrywarcityinfobg", AnimationConfig.COUNTRY_WAR_CITY_INFO_BG_PNG, 0, 0));
		// 城市名称图
		cityNameButton(545, 50);
		// 城市名称
		tlCityName = new TextLabel(null, 310, 160, 295, 40, Color.YELLOW, 24, 5);
		addComponentUI(tlCityName);
		// 国家名称
		tlNationName = new TextLabel(null, 310, 205, 295, 40, Color.YELLOW, 24, 5);
		addComponentUI(tlNationName);
		// 占领时间
		tlTime = new TextLabel("占领时间：", 680, 160, 295, 40, Color.YELLOW, 24, 5);
		addComponentUI(tlTime);
		// 倒计时
		cdOpenAndCloseTimerItem = new ConutdownTimeItem(cdFightTime, 870, 190);
		cdOpenAndCloseTimerItem.setTextSize(24);
		addComponentUI(cdOpenAndCloseTimerItem);
		// 守城人数
		tlDefPersonCount = new TextLabel(null, 680, 205, 295, 40, Color.YELLOW, 24, 5);
		addComponentUI(tlDefPersonCount);
		// 提示信息
		tlPrompt = new TextLabel(null, 310, 240, 545, 80, Color.WHITE, 20, 5);
		addComponentUI(tlPrompt);

		// 守城人物列表
		addPersonInfoList();
		// 攻击列表
		addAttackList();
		// 刷新守城人物列表信息
		updatePersonInfo();
		// 一键攻击
		fightButton(940, 230);

		// 城市图标
		cityIconButton(168, 175);

		// 更新城市信息，国家编号：魏0，蜀1，吴2
		updateCityInfo();

		// 上一页
		upNextPageTitle(500, 615);
		// 页码背景
		pageBgButton(603, 618);
		// 下一页
		downuNxtPageTitle(685, 615);
		// 页码
		tlPage = new TextLabel(iPage + "/" + iTotalPage, 630, 615, 295, 40, Color.WHITE, 24, 17);
		addComponentUI(tlPage);
		// 刷新按钮
		refreshButton(1000, 615);

		// 标准窗口
		bFullScreen = false;
		// 关闭按钮
		closeButton(1105, 10);

		setListener();
	}

	/**
	 * 更新城市信息.
	 */
	public void updateCityInfo() {
		if (cdOpenAndCloseTimerItem != null) {
			cdOpenAndCloseTimerItem.setCdTime(cdFightTime);
		}
		if (tlCityName != null) {
			tlCityName.setLabelText("城市名字：" + name);
		}
		if (tlNationName != null && guojiaID >= 0 && guojiaID < strNationName.length) {
			tlNationName.setLabelText("所属国家：" + strNationName[guojiaID]);
		} else {
			tlNationName.setLabelText("所属国家：");
		}
		if (tlPrompt != null && Param.getInstance().guojialist != null
				&& Param.getInstance().guojialist.size() > 0) {
			// Linear search by cityID. The first match wins and ends the loop. With no match, the
			// prompt and images keep whatever they showed before.
			for (int i = 0; i < Param.getInstance().guojialist.size(); i++) {
				NetCombat.UST_GUOJIALIST_COMBAT_GUOZHAN_CITY t = Param.getInstance().guojialist.get(i);
				if (t != null && t.cityID == cityID) {
					tlPrompt.setLabelText(t.desc);
					if (bCityIcon != null) {
						bCityIcon.setButtonBack(t.icon);
						bCityName.setButtonBack(t.namepng);
					}
					break;
				}
			}
		}
		if (tlDefPersonCount != null) {
			tlDefPersonCount.setLabelText("驻守人数：" + playerNum);
		}
		// 0未占领，1自己占领，2敌人占领
		if (citystate == 0) {// 未占领
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					bAttack[i].setFocus(false);
				}
			}
			bFight.setFocus(false);
		} else if (citystate == 1) {// 自己占领
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					bAttack[i].setFocus(false);
				}
			}
			bFight.setFocus(true);
			bFight.setButtonBack("countrywardef1");
			bFight.setButtonPressedEffect("countrywardef1");
		} else if (citystate == 2) {// 敌人占领
			// A row's attack button is enabled only if playerlist has an entry at that index: 4
			// entries turn on buttons 0–3 and turn off 4–5. Unlike updatePersonInfo, this method
			// stores no player ID on the buttons.
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					if (Param.getInstance().playerlist != null && i < Param.getInstance().playerlist.size()) {
						bAttack[i].setFocus(true);
					} else {
						bAttack[i].setFocus(false);
					}
				}
			}
			bFight.setFocus(false);
		}
	}

	/**
	 * Fills the six rows from Param's playerlist, refreshes the page label and repeats the
	 * citystate button rules. The player IDs the attack buttons send are stored only by this
	 * method.
	 */
	public void updatePersonInfo() {
		for (int i = 0; i < bPersonBg.length; i++) {
			// Rows that have an entry in playerlist are written, the others emptied. At most six
			// rows are shown, one for each index of the current page.
			if (Param.getInstance().playerlist != null && i < Param.getInstance().playerlist.size()) {
				NetCombat.UST_PLAYERLIST_COMBAT_GUOZHAN_CITYPLAYERLIST t = Param.getInstance().playerlist.get(i);
				// A null entry leaves that row showing its previous text rather than blanking it.
				if (t != null) {
					tlPersonName[i].setLabelText(t.name);
					tlPersonActive[i].setLabelText(t.tili + "");
					tlPersonLevel[i].setLabelText(t.playerlevel + "");
					tlPersonVectory[i].setLabelText(t.winCount + "");
				}
			} else {
				tlPersonName[i].setLabelText(null);
				tlPersonActive[i].setLabelText(null);
				tlPersonLevel[i].setLabelText(null);
				tlPersonVectory[i].setLabelText(null);
			}
		}
		if (tlPage != null) {
			tlPage.setLabelText(iPage + "/" + iTotalPage);
		}
		// 0未占领，1自己占领，2敌人占领
		if (citystate == 0) {// 未占领
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					bAttack[i].setFocus(false);
				}
			}
			if (bFight != null) {
				bFight.setFocus(false);
			}
		} else if (citystate == 1) {// 自己占领
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					bAttack[i].setFocus(false);
				}
			}
			if (bFight != null) {
				bFight.setFocus(true);
				bFight.setButtonBack("countrywardef1");
				bFight.setButtonPressedEffect("countrywardef1");
			}
		} else if (citystate == 2) {// 敌人占领
			if (bAttack != null) {
				for (int i = 0; i < bAttack.length; i++) {
					if (Param.getInstance().playerlist != null && i < Param.getInstance().playerlist.size()) {
						// The player ID is stored on the button as a decimal string, and the
						// attack click handler parses it back with Integer.parseInt.
						bAttack[i].setData(Param.getInstance().playerlist.get(i).playerID + "");
						bAttack[i].setFocus(true);
					} else {
						bAttack[i].setFocus(false);
					}
				}
			}
			if (bFight != null) {
				bFight.setFocus(false);
			}
		}
	}

	/** 刷新按钮. */
	private void refreshButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("countrywarrefresh1");
		b.setButtonPressedEffect("countrywarrefresh2");

		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the same list request as the page buttons, with the page number left
				// unchanged.
				NetCombat.getInstance().sendReplyPacket_combat_guozhan_cityplayerlist(cityID, iPage, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	/** 页码背景 */
	private void pageBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);

		b.setButtonBack("pagebg");

		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	// 城市图标
	private void cityIconButton(int iX, int iY) {
		bCityIcon = new Button();
		bCityIcon.setScale(false);

		bCityIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bCityIcon);
	}

	// 城市名称
	private void cityNameButton(int iX, int iY) {
		bCityName = new Button();
		bCityName.setScale(false);
		bCityName.setLocation(new Vec2(iX, iY));
		addComponentUI(bCityName);
	}

	// 一键攻击
	private void fightButton(final int iX, final int iY) {
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("countrywarattack1");
		bFight.setButtonPressedEffect("countrywarattack2");

		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);

		bFight.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the move request for this city whenever clicked. The update methods enable
				// this button only when citystate is 1; they then set both its normal and pressed
				// images to countrywardef1.
				NetCombat.getInstance().sendReplyPacket_combat_guozhan_move(cityID, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});

	}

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
				// iPage moves before the request goes out, so the label shows the new number only
				// after updatePersonInfo runs. For example, page 2 of 3 requests page 3, while a
				// click on page 3 of 3 sends nothing.
				if (iPage < iTotalPage) {
					iPage++;
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_cityplayerlist(cityID, iPage, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}

		});

	}

	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");

		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);

		bUpNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// On page 1 a click sends nothing. Otherwise it requests the previous page, with
				// iPage already lowered.
				if (iPage > 1) {
					iPage--;
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_cityplayerlist(cityID, iPage, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}

		});
	}

	/** 守城人物列表. */
	private void addPersonInfoList() {
		// Row i sits at y = 363 + 40*i, so row 5 is at 563. Each background is drawn 5 px lower at
		// x 140, in line with the attack buttons.
		int iX = 265;
		int iY = 363;
		int iH = 40;
		for (int i = 0; i < bPersonBg.length; i++) {
			bPersonBg[i] = new Button();
			bPersonBg[i].setScale(false);
			bPersonBg[i].setLocation(new Vec2(140, i * iH + iY + 5));
			bPersonBg[i].setButtonBack("deferbg");
			addComponentUI(bPersonBg[i]);

			// 名字
			tlPersonName[i] = new TextLabel(null, iX, i * iH + iY, 395, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPersonName[i]);

			// 体力

			tlPersonActive[i] = new TextLabel(null, 500, iY + i * iH, 395, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPersonActive[i]);

			// 等级
			tlPersonLevel[i] = new TextLabel(null, 735, iY + i * iH, 395, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPersonLevel[i]);

			// 胜利
			tlPersonVectory[i] = new TextLabel(null, 975, iY + i * iH, 395, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPersonVectory[i]);

		}

	}

	/** 攻击按钮列表. */
	private void addAttackList() {
		// Attack buttons use y = 368 + 40*i, so each one lines up with its row background.
		int iX = 1045;
		int iY = 368;
		int iH = 40;

		for (int i = 0; i < bAttack.length; i++) {
			bAttack[i] = new Button();
			bAttack[i].setScale(false);
			bAttack[i].setLocation(new Vec2(iX, i * iH + iY));
			bAttack[i].setButtonBack("countrywarfight1");
			bAttack[i].setButtonPressedEffect("countrywarfight2");

			addComponentUI(bAttack[i]);
			bAttack[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The ID must be a decimal integer string. Only a positive value sends the
					// fight request and sets the manager's going-fight flag; 0 or less is ignored.
					int idx = Integer.parseInt(strData);
					if (idx > 0) {
						NetCombat.getInstance().sendReplyPacket_combat_guozhan_fight(cityID, idx, (byte) 0);
						ManageWindow.getManageWindow().setGoingFight(true);
					}
				}
			});
		}

	}

	/** 关闭按钮. */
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
				CountyWarCityInfoWindow.this.close();
			}
		});
	}

	/**
	 * Called last in the constructor and does nothing; all listeners are attached while the
	 * buttons are built.
	 */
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
	public boolean loadResource(int iIndex) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent e) {
		super.onTouch(e);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent e, float fX, float fY) {
		super.onTouchEventDown(e, fX, fY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float fX, float fY) {
		super.onTouchEventMove(e, fX, fY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float fX, float fY) {
		super.onTouchEventPointerDown(e, fX, fY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float fX, float fY) {
		super.onTouchEventUp(e, fX, fY);
		return true;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		// Marks this window as shown for the current frame.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Clears the shared player list so a later window starts with empty defender rows until
		// the list is filled again. The static page, city and timer fields are not reset.
		if (Param.getInstance().playerlist != null) {
			Param.getInstance().playerlist.clear();
		}
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
	}
	
	@Override
	public void showWindow(){
		super.showWindow();
	}
}
