/*
 * Builds and drives the government-affairs window: a rank panel showing reputation, the prestige
 * still needed for the next rank, the rank name and eleven rank attribute bonuses, plus two affair
 * cards that can each be selected, handled or refreshed. Display values come from static fields of
 * this class and from the shared Param instance, so whoever changes them must then call
 * updateAddProp, updateRepution, updateHeroIntensityData or updateBuildingLevel to push the new
 * text into the labels. The handle and refresh buttons act on the card index held in addType and
 * send requests through NetSystem, switching on the manager's network-loading state first. The
 * close and building-upgrade buttons both take this window down through close().
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.StarLevel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 政务窗口
 */
public class GovernmentWindow extends ParentWindow {
	// 威望数
	private TextLabel tlRupotion;
	// 离下个爵位的威望
	private TextLabel tlNextLevelRupotion;
	// 爵位名字
	private TextLabel tlNobilityName;
	// 提示 爵位属性加成对所有武将有效
	private TextLabel tlGovernItemCount;

	// 今日免费刷新次数
	private TextLabel tlGovernCount;

	// 政务底板
	private Button[] bIntensityPropertyBg = new Button[2];
	// 政务名字
	private TextLabel[] bIntensityProperty = new TextLabel[2];
	// 政务已处理状态
	private AniButton[] bIntensityPropertyState = new AniButton[2];
	// 政务图标
	private Button[] bIntensityPropertyIcon = new Button[2];

	// 当前选中的政务
	private int addType = 0;

	// 全局ID
	public static int gID;

	// 免费刷新次数
	public static int zhengwuCount = 0;
	// 刷新政务消耗的元宝
	public static int zhengwuItemId = 0;

	// 政务星级
	private StarLevel[] bIntensityPropertyLvBg = new StarLevel[2];

	// 消耗类型图标
	private Button[] bIntensityPropertyValueBg = new Button[2];

	// 消耗数量
	private TextLabel[] tlIntensityPropertyCurValue = new TextLabel[2];

	// 获得威望
	private TextLabel[] tlIntensityPropertyNextValue = new TextLabel[2];

	// 威望标识
	private Button[] bIntensityDisscussFont = new Button[2];

	// 密谈底板
	private Button[] bIntensityDisscussBg = new Button[2];

	// 爵位名字
	public static String strNobilityName;
	// 离下个爵位的威望
	public static int iNextLevelRepution = 0;

	// 属性加成
	// 攻击
	private TextLabel tlNobilityAddAtk;
	// 防御
	private TextLabel tlNobilityAddDef;
	// 法攻
	private TextLabel tlNobilityAddFightAtk;
	// 法防
	private TextLabel tlNobilityAddFightDef;
	// 命中
	private TextLabel tlNobilityAddScore;
	// 闪避
	private TextLabel tlNobilityAddDodge;
	// 暴击
	private TextLabel tlNobilityAddCritOdds;
	// 韧性
	private TextLabel tlNobilityAddTenacity;
	// 必杀
	private TextLabel tlNobilityAddWreck;
	// 守护
	private TextLabel tlNobilityAddResistance;
	// 统兵
	private TextLabel tlNobilityAddHp;

	// 爵位加成
	public static String strNobilityAddAtk;
	/**
	 * Like strNobilityAddAtk above, these are read only by updateAddProp, so assigning them
	 * changes nothing on screen until that method runs again; a null value is concatenated as the
	 * text null.
	 */
	public static String strNobilityAddDef;
	public static String strNobilityAddFightAtk;
	public static String strNobilityAddFightDef;
	public static String strNobilityAddScore;
	public static String strNobilityAddDodge;
	public static String strNobilityAddCritOdds;
	public static String strNobilityAddTenacity;
	public static String strNobilityAddWreck;
	public static String strNobilityAddResistance;
	public static String strNobilityAddHp;

	/**
	 * Shows the level of the building returned by MajorCityMap.getTargetBuildingAllArea(8);
	 * created in addUpdateComponent and rewritten only by updateBuildingLevel.
	 */
	private TextLabel tlBuildingLevel;

	/**
	 * Labels get their starting text here from the static fields, zhengwuCount and Param, so those
	 * must be set before the window is created; later changes appear only through the matching
	 * update method.
	 */
	public GovernmentWindow(int idWindow) {
		super(idWindow);

		addComponentUI(new BackGround("governmentbg", AnimationConfig.GOVERNMENT_BG_PNG, 0, 0));

		addUpdateComponent();

		// addHeroIntensityBgList runs before tlGovernCount exists, which is why
		// updateHeroIntensityData null-checks that label.
		addHeroIntensityBgList();
		// Handle and refresh buttons; both act on the card index in addType, which starts at 0 to
		// match the card highlighted by addHeroIntensityBgList.
		intensityButton(675, 572);
		intensityTenButton(940, 572);

		tlRupotion = new TextLabel(
				"" + Param.getInstance().majorCityInformation.getReputation(), 375, 202, 150, 80,
				-600054, 24, 5);
		addComponentUI(tlRupotion);

		// An iNextLevelRepution of zero or below is shown as the rank-at-maximum message instead
		// of a number; updateRepution applies the same rule.
		if (iNextLevelRepution > 0) {
			tlNextLevelRupotion = new TextLabel("" + iNextLevelRepution, 375, 247, 150, 80,
					-600054, 24, 5);
		} else {
			tlNextLevelRupotion = new TextLabel("爵位已达满级", 375, 247, 150, 80,
					-600054, 24, 5);
		}
		addComponentUI(tlNextLevelRupotion);

		tlNobilityName = new TextLabel(strNobilityName, 355, 150, 250, 80,
				-600054, 30, 17);
		addComponentUI(tlNobilityName);

		tlGovernItemCount = new TextLabel("爵位属性加成对所有武将有效", 250, 622, 350, 80,
				-600054, 20, 5);
		addComponentUI(tlGovernItemCount);

		tlGovernCount = new TextLabel("今日免费刷新次数:" + zhengwuCount, 1010, 620, 650, 80,
				-600054, 20, 17);
		addComponentUI(tlGovernCount);

		// Bonus labels sit in two columns, x 165 and x 380, with rows 45 apart: the row y values
		// work out to 345, 390, 435, 480, 525 and 570.
		int iX = 165;
		int iY = 345;

		int iH = 45;

		// 攻击
		tlNobilityAddAtk = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddAtk);
		// 防御
		tlNobilityAddDef = new TextLabel(null, 380, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddDef);
		iY += iH;
		// 法攻
		tlNobilityAddFightAtk = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddFightAtk);
		// 法防
		tlNobilityAddFightDef = new TextLabel(null, 380, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddFightDef);

		// Later rows are set from fixed offsets instead of adding iH again, but the result
		// continues the spacing: after the second row iY is 390, and iH + 390 gives 435.
		iY = iH + 390;

		// 命中
		tlNobilityAddScore = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddScore);
		// 闪避
		tlNobilityAddDodge = new TextLabel(null, 380, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddDodge);

		iY = iH + 435;
		// 暴击
		tlNobilityAddCritOdds = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddCritOdds);
		// 韧性
		tlNobilityAddTenacity = new TextLabel(null, 380, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddTenacity);

		iY = iH + 480;
		// 必杀
		tlNobilityAddWreck = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddWreck);
		// 守护
		tlNobilityAddResistance = new TextLabel(null, 380, iY, 320, 80, 0xffffffff, 24,
				5);
		addComponentUI(tlNobilityAddResistance);

		iY = iH + 525;
		// 统兵
		tlNobilityAddHp = new TextLabel(null, iX, iY, 320, 80, 0xffffffff, 24, 5);
		addComponentUI(tlNobilityAddHp);

		// The bonus labels were created with null text; this fills them from the static bonus
		// strings.
		updateAddProp();

		closeButton(1105, 10);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}

	/**
	 * Rewrites each bonus label as a fixed markup prefix, the Chinese stat name and the matching
	 * static string. Each label is null-checked, so the method skips any label that has not been
	 * created yet instead of failing.
	 */
	public void updateAddProp() {
		// 攻击
		if (tlNobilityAddAtk != null) {
			tlNobilityAddAtk.setLabelText("~&15&攻击:~&0&  " + strNobilityAddAtk);
		}
		// 防御
		if (tlNobilityAddDef != null) {
			tlNobilityAddDef.setLabelText("~&15&防御:~&0&  " + strNobilityAddDef);
		}
		// 法攻
		if (tlNobilityAddFightAtk != null) {
			tlNobilityAddFightAtk.setLabelText("~&15&法攻:~&0&  " + strNobilityAddFightAtk);
		}
		// 法防
		if (tlNobilityAddFightDef != null) {
			tlNobilityAddFightDef.setLabelText("~&15&法防:~&0&  " + strNobilityAddFightDef);
		}
		// 命中
		if (tlNobilityAddScore != null) {
			tlNobilityAddScore.setLabelText("~&15&命中:~&0&  " + strNobilityAddScore);
		}
		// 闪避
		if (tlNobilityAddDodge != null) {
			tlNobilityAddDodge.setLabelText("~&15&闪避:~&0&  " + strNobilityAddDodge);
		}
		// 暴击
		if (tlNobilityAddCritOdds != null) {
			tlNobilityAddCritOdds.setLabelText("~&15&暴击:~&0&  " + strNobilityAddCritOdds);
		}
		// 韧性
		if (tlNobilityAddTenacity != null) {
			tlNobilityAddTenacity.setLabelText("~&15&韧性:~&0&  " + strNobilityAddTenacity);
		}
		// 必杀
		if (tlNobilityAddWreck != null) {
			tlNobilityAddWreck.setLabelText("~&15&必杀:~&0&  " + strNobilityAddWreck);
		}
		// 守护
		if (tlNobilityAddResistance != null) {
			tlNobilityAddResistance.setLabelText("~&15&守护:~&0&  " + strNobilityAddResistance);
		}
		// 统兵
		if (tlNobilityAddHp != null) {
			tlNobilityAddHp.setLabelText("~&15&统兵:~&0&  " + strNobilityAddHp);
		}
	}

	// 建筑等级与升级按钮
	public void addUpdateComponent() {
		// The level icon goes at (435, 60) and the level text 45 pixels right and 2 up from it, at
		// (480, 58); the upgrade button is placed separately at (540, 40).
		int iX = 435;
		int iY = 60;

		// 等级标识
		LvButton(iX, iY);

		// The level is read once here; later level changes appear only after updateBuildingLevel.
		tlBuildingLevel = new TextLabel(""
				+ MajorCityMap.getTargetBuildingAllArea(8).rolePro
						.getLevel(), iX + 45, iY - 2, 225, 180, 0xffffff00,
				24, 5);
		addComponentUI(tlBuildingLevel);
		iX = 540;
		iY = 40;
		buildingUpdateButton(iX, iY);
	}

	/**
	 * Adds a non-scaled level icon with no click handler.
	 */
	private void LvButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	private void buildingUpdateButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the upgrade window for the same building the level label reads, makes it
				// the current frame and then closes this window.
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, MajorCityMap.getTargetBuildingAllArea(8));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				GovernmentWindow.this.close();
			}
		});
	}
	
	/**
	 * Re-reads the building level on each call; the null check covers a call made before
	 * addUpdateComponent has built the label.
	 */
	public void updateBuildingLevel() {
		if(tlBuildingLevel != null) {
			tlBuildingLevel.setLabelText("" + MajorCityMap.getTargetBuildingAllArea(8).rolePro.getLevel());
		}
	}

	/**
	 * Builds the two affair cards side by side, 250 pixels apart: card 0 starts at x 630 and card
	 * 1 at x 880, and every part of a card is offset from that origin. The card index is stored as
	 * the background button's data string so the shared click handler can recover it with
	 * Integer.parseInt.
	 */
	public void addHeroIntensityBgList() {
		int iX = 630;
		int iY = 150;

		int iW = 250;

		for (int i = 0; i < bIntensityPropertyBg.length; i++) {
			bIntensityPropertyBg[i] = new Button();
			bIntensityPropertyBg[i].setScale(false);
			bIntensityPropertyBg[i].setData("" + i);
			bIntensityPropertyBg[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bIntensityPropertyBg[i]);
			bIntensityPropertyBg[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Selecting a card updates addType, which the handle and refresh buttons read,
					// then redoes the highlight and reloads the card contents.
					int idx = Integer.parseInt(strData);
					addType = idx;
					updateHeroIntensityBgTitle(idx);
					updateHeroIntensityData();
				}
			});

			// 政务图标
			bIntensityPropertyIcon[i] = new Button();
			bIntensityPropertyIcon[i].setScale(false);
			bIntensityPropertyIcon[i].setLocation(new Vec2(i * iW + iX + 10, 215));
			addComponentUI(bIntensityPropertyIcon[i]);

			// 已处理状态动画
			bIntensityPropertyState[i] = new AniButton();
			// The handled-state animation starts set to draw its last frame;
			// updateHeroIntensityData changes this when it turns the animation on.
			bIntensityPropertyState[i].setIcon("governoperated",
					AnimationConfig.GOVERN_STATE_PNG, "ui_menu");
			bIntensityPropertyState[i].setOffsetLoop(1);
			bIntensityPropertyState[i].setDrawLastFrame(true);
			bIntensityPropertyState[i].setLocation(new Vec2(i * iW + iX + 122, 385));
			addComponentUI(bIntensityPropertyState[i]);

			bIntensityProperty[i] = new TextLabel(null, i * iW + iX + 112, 170, 150, 80,
					-600054, 30, 17);
			addComponentUI(bIntensityProperty[i]);

			bIntensityPropertyLvBg[i] = new StarLevel(i * iW + iX + 22, 385, "mstar", "mstarbg");
			addComponentUI(bIntensityPropertyLvBg[i]);

			bIntensityDisscussBg[i] = new Button();
			bIntensityDisscussBg[i].setScale(false);
			bIntensityDisscussBg[i].setButtonBack("governmentdiscussbg");
			bIntensityDisscussBg[i].setLocation(new Vec2(i * iW + iX + 22, 440));
			addComponentUI(bIntensityDisscussBg[i]);

			// 消耗类型图标
			bIntensityPropertyValueBg[i] = new Button();
			bIntensityPropertyValueBg[i].setScale(false);
			// money1 is the starting cost icon until updateHeroIntensityData picks one from the
			// affair data.
			bIntensityPropertyValueBg[i].setButtonBack("money1");
			bIntensityPropertyValueBg[i].setLocation(new Vec2(i * iW + iX + 87, 445));
			addComponentUI(bIntensityPropertyValueBg[i]);

			bIntensityDisscussFont[i] = new Button();
			bIntensityDisscussFont[i].setScale(false);
			bIntensityDisscussFont[i].setButtonBack("governmentbg3");
			bIntensityDisscussFont[i].setLocation(new Vec2(i * iW + iX + 87, 495));
			addComponentUI(bIntensityDisscussFont[i]);

			// 消耗数量
			tlIntensityPropertyCurValue[i] = new TextLabel(null, i * iW + iX + 135, 452, 150, 80,
					-600054, 24, 5);
			addComponentUI(tlIntensityPropertyCurValue[i]);

			// 获得威望
			tlIntensityPropertyNextValue[i] = new TextLabel(null, i * iW + iX + 135, 495, 150, 80,
					-600054, 24, 5);
			addComponentUI(tlIntensityPropertyNextValue[i]);

		}

		// Starting state: card 0 highlighted and both cards filled from
		// Param.getInstance().zhengwuList.
		updateHeroIntensityBgTitle(0);
		updateHeroIntensityData();

	}

	/**
	 * Gives the selected card the sintensitybg1 background and every other card sintensitybg2; an
	 * index outside 0..1 leaves no card highlighted.
	 */
	private void updateHeroIntensityBgTitle(int idx) {
		for (int i = 0; i < bIntensityPropertyBg.length; i++) {
			if (i == idx) {
				bIntensityPropertyBg[i].setButtonBack("sintensitybg1");
			} else {
				bIntensityPropertyBg[i].setButtonBack("sintensitybg2");
			}
		}
	}

	/**
	 * Fills each card slot from the entry with the same index in zhengwuList. With a null list
	 * nothing on the cards changes; a slot past the end of the list only has its handled marker
	 * cleared, and a null entry leaves the slot as it was, so earlier names, stars and costs can
	 * remain. The free-refresh count label is refreshed in every case.
	 */
	public void updateHeroIntensityData() {
		if (Param.getInstance().zhengwuList != null) {

			for (int i = 0; i < tlIntensityPropertyCurValue.length; i++) {
				if (i < Param.getInstance().zhengwuList.size()) {
					NetSystem.UST_ZHENGWULIST_SYSTEM_ZHENGWU temp = Param.getInstance().zhengwuList
							.get(i);
					if (temp != null) {
						// 政务名字
						bIntensityProperty[i].setLabelText(temp.name);
						// 政务星级
						bIntensityPropertyLvBg[i].setData(temp.star, temp.starMax);
						// 消耗类型
						if (temp.food > 0) {
							// Food takes priority: an affair with food 20 and gold 50 shows the
							// money1 icon and 20. Gold is shown only when food is zero or less,
							// and with both at zero or less the icon and amount keep whatever the
							// slot showed before.
							bIntensityPropertyValueBg[i].setButtonBack("money1");
							// 消耗数量
							tlIntensityPropertyCurValue[i].setLabelText("" + temp.food);
						} else if (temp.gold > 0) {
							bIntensityPropertyValueBg[i].setButtonBack("minigold");
							// 消耗数量
							tlIntensityPropertyCurValue[i].setLabelText("" + temp.gold);
						}

						// 获得威望
						tlIntensityPropertyNextValue[i].setLabelText("" + temp.shengwang);

						// 政务图标
						Bitmap sureIcon = ResourcesPool.CreatBitmap(2,
								"" + temp.icon, "prop");
						// The icon bitmap is created from the affair's icon number turned into a
						// string, in the prop category.
						bIntensityPropertyIcon[i].setButtonBack(sureIcon);

						// 政务是否已处理
						if (temp.status > 0) {
							// The guard reconfigures the marker only when it goes from unfocused
							// to focused, so refreshing an affair that is already handled leaves
							// its animation settings alone.
							if (bIntensityPropertyState[i].getFocus() == false) {
								bIntensityPropertyState[i].setFocus(true);
								bIntensityPropertyState[i].setDrawLastFrame(false);
								bIntensityPropertyState[i].setOffsetLoop(1);
							}
						} else {
							// A status of zero or below counts as not handled and clears the
							// marker.
							bIntensityPropertyState[i].setFocus(false);
						}
					}

				} else { // 无对应政务
					bIntensityPropertyState[i].setFocus(false);
				}
			}
		}

		// This null check is needed because the constructor first reaches this method through
		// addHeroIntensityBgList, before tlGovernCount is created.
		if (tlGovernCount != null) {
			tlGovernCount.setLabelText("今日免费刷新次数:" + zhengwuCount);
		}
	}

	/**
	 * Pushes the current reputation from Param and the static iNextLevelRepution and
	 * strNobilityName into their labels, with the same rank-at-maximum rule as the constructor.
	 */
	public void updateRepution() {
		if (tlRupotion != null) {
			tlRupotion.setLabelText("" + Param.getInstance().majorCityInformation.getReputation());
		}

		if (tlNextLevelRupotion != null) {

			if (iNextLevelRepution > 0) {
				tlNextLevelRupotion.setLabelText("" + iNextLevelRepution);
			} else {
				tlNextLevelRupotion.setLabelText("爵位已达满级");
			}

		}

		if (tlNobilityName != null) {
			tlNobilityName.setLabelText(strNobilityName);
		}
	}

	/**
	 * Adds a button that opens a NobilityWindow with id 153 and makes it the current frame; unlike
	 * the building-upgrade button it does not close this window.
	 */
	private void updateNobilityButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("updatenobilty1");
		b.setButtonPressedEffect("updatenobilty2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NobilityWindow window = new NobilityWindow(
						153);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	private void intensityButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("gevernoperate1");
		b.setButtonPressedEffect("gevernoperate2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// A handle request is sent only when the list has an entry at addType and that
				// entry's status is zero or below, so an affair already handled produces no
				// request; for example with two entries and addType 1 the request is (1, 1, 0).
				if (Param.getInstance().zhengwuList != null
						&& !Param.getInstance().zhengwuList.isEmpty()) {

					if (Param.getInstance().zhengwuList.size() > addType) {
						NetSystem.UST_ZHENGWULIST_SYSTEM_ZHENGWU temp = Param.getInstance().zhengwuList
								.get(addType);
						if (temp.status <= 0) {
							ManageWindow.getManageWindow().setNetLoad(true);
							NetSystem.getInstance()
									.sendReplyPacket_system_zhengwuhandle(addType, 1,
											(byte) 0);
						}
					}

				}
			}
		});
	}

	// 刷新政务
	private void intensityTenButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("gevernrefresh1");
		b.setButtonPressedEffect("gevernrefresh2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (Param.getInstance().zhengwuList != null
						&& !Param.getInstance().zhengwuList.isEmpty()) {

					if (Param.getInstance().zhengwuList.size() > addType) {
						// Refresh does not check the affair's status. With free refreshes left the
						// request goes out at once; with zhengwuCount at zero or below a dialog
						// first shows zhengwuItemId as the ingot cost, and the same (addType, 2,
						// 0) request is sent only from the dialog's click listener, which reads
						// addType when it runs rather than when the dialog opens.
						if (zhengwuCount > 0) {
							ManageWindow.getManageWindow().setNetLoad(true);
							NetSystem.getInstance()
									.sendReplyPacket_system_zhengwuhandle(addType, 2,
											(byte) 0);
						} else {
							// 免费次数用完，确认后消耗元宝刷新
							PopDialog.showDialog(
									"刷新政务需要消耗" + zhengwuItemId + "元宝，是否继续？")
									.addOnClickListener(new ButtonListener() {

										@Override
										public void buttonOnClickAction(int buttonID,
												String strData) {
											ManageWindow.getManageWindow().setNetLoad(true);
											NetSystem.getInstance()
													.sendReplyPacket_system_zhengwuhandle(
															addType, 2, (byte) 0);
										}
									});
						}

					}

				}
			}
		});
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
				// Closing only removes this window from the shared list; the static values it
				// shows are left as they are.
				GovernmentWindow.this.close();
			}
		});
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	/**
	 * The window loads no resources of its own: the count is zero and loadResource reports false.
	 */
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void onClick() {

	}

	@Override
	public void hideWindow() {

	}

	/**
	 * Each touch handler passes the event to ParentWindow and then returns true whatever the
	 * parent returned.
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

	/**
	 * 设置监听器
	 */
	public void setListener() {
	}

	/**
	 * 关闭
	 */
	@Override
	public void close() {
		// Removes this window from the shared Windows list by its id; used by both the close
		// button and the building-upgrade button.
		Windows.getInstance().removeWindows(windowID);
	}
}
