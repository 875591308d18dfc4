/*
 * Builds a two-tab smithy window for one hero's equipment: a list of heroes sorted by fight number
 * on the left, three body-part slots (1, 2, 3) in the middle, and either an intensity panel or an
 * upgrade panel on the right. Picking a hero or a slot reloads the shared field value through
 * ResourceQueueManager.getEquipUpElement, and updatePackageUI and updateEquipData then fill the
 * labels from it. The intensity buttons send smithy requests with modes 1, 8 and 10, and the
 * upgrade button sends mode 2 with the chosen count of gold increments (iAddRatioCount). Each tab
 * shows or hides its widgets through setFocus on buttons and setVisiable on labels. updateButton's
 * focus flag is what marks the upgrade tab as active. hero must be resolved before any method that
 * reads hero.rolePro runs, so the constructor fixes the call order.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.EquipEventExpression;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 锻造和强化
 */
public class IntensityWindow extends ParentWindow {
	/**
	 * Shows the level of the building returned by MajorCityMap.getTargetBuildingAllArea(7);
	 * updateBuildingLevel rewrites it from the same source.
	 */
	private TextLabel tlBuildingLevel;
	// 锻造
	private Button aIntensityButton;
	/**
	 * The five and ten buttons send smithy modes 8 and 10 for the current item, where the single
	 * button sends mode 1.
	 */
	private Button aIntensityFiveButton;
	private Button aIntensityTenButton;
	/**
	 * bMoneyButton and bDiscussButton are icons with no click handler; setIntensityVisiable shows
	 * and hides them with the intensity tab.
	 */
	private Button bMoneyButton;
	private Button bDiscussButton;

	/**
	 * Holds value.getIntensifyMoney() while an item is selected, and is cleared whenever no item
	 * exists for the chosen slot.
	 */
	private TextLabel tlMoney;
	private TextLabel tlEquipName;
	private TextLabel tlShirtName;
	private TextLabel tlShootName;
	private TextLabel tlEquipDes;
	private TextLabel tlShirtDes;
	private TextLabel tlShootDes;
	private TextLabel tlIntensityItemName;
	private TextLabel tlIntensityItemDes;
	private Button bExchange;

	private Button bCollect;

	/**
	 * The two rows of the current-stat display. updateEquipData fills them in the order atk, hp,
	 * def, fightAtk, fightDef, and any positive stat after the second is skipped by the x bound
	 * check.
	 */
	private Button[] bCurPropIcon = new Button[2];
	private Button[] bCurPropFont = new Button[2];
	private TextLabel[] tlCurlEquipProp = new TextLabel[2];
	private TextLabel[] tlEquipAddProp = new TextLabel[2];
	private Button[] bCurPropBg = new Button[2];
	// 当前包裹的物品
	private PackageObject value = null;
	/**
	 * Index 0 is the highlighted title bitmap and index 1 the dim one. The intensity tab title
	 * uses 0 when active, and the update tab title mirrors this with itemUpdateList. close
	 * recycles these bitmaps and nulls them, and loadItemTypeName recreates them.
	 */
	private Bitmap[] itemIntensityList = new Bitmap[2];
	private Bitmap[] itemUpdateList = new Bitmap[2];
	/**
	 * Slot backgrounds: index 1 marks the selected body part and index 0 the other two, swapped in
	 * every slot click handler.
	 */
	private Bitmap[] itemBgList = new Bitmap[2];

	private Button bEquip;
	private Button bShirt;
	private Button bShoot;

	private Button bEquipBg;
	private Button bShirtBg;
	private Button bShootBg;

	/**
	 * Large icon on the right: the current item on the intensity tab and the item being upgraded
	 * on the upgrade tab, cleared when there is no item or no upgrade data.
	 */
	private Button bIntensityItem;

	/**
	 * equipIntensityButton and equipUpdateButton are the tab titles, and clicking either one calls
	 * setTitleByIndex.
	 */
	private Button equipIntensityButton;

	/**
	 * Besides sending the upgrade request, this button's focus flag doubles as the 'upgrade tab
	 * active' test read by updateEquipData and the bIntensityItem click handler.
	 */
	private Button updateButton;

	// 英雄
	private Hero hero = null;

	// 当前选中建筑
	private Building targetCurSelectBuild;

	// 英雄id列表
	private int[] heroId = null;
	// 显示的索引
	private int heroIndex = 0;

	// 过滤英雄列表
	private HeroList guiButtonList = null;
	// 背景
	private BackGround bgItemList;

	// 升级标签
	private Button equipUpdateButton;
	/**
	 * Number of gold increments chosen for the upgrade. It ranges from 0 to iMaxGoldCount, is sent
	 * with the mode 2 request, and updatePackageUI resets it to 0 whenever the item is reloaded.
	 */
	private int iAddRatioCount;
	/**
	 * Gold cost of one increment; the cost label shows iAddRatioCount * iGold, for example 3 * 20
	 * = 60.
	 */
	public static int iGold;
	/**
	 * Percentage added per increment; with a base of 30 and 2 increments of 5 the ratio label
	 * reads "30%+10%".
	 */
	public static int iAddRatio;
	/**
	 * Upper bound on iAddRatioCount. The description label quotes iGold * iMaxGoldCount as the
	 * most gold that can be spent, for example 20 * 5 = 100.
	 */
	public static int iMaxGoldCount;

	public static int iIntensityMaxTime;

	public static int iIntensityMaxMoney;

	/**
	 * Three material slots, 748, 885 and 1022 px across: 0 is material1, 1 is the item itself and
	 * 2 is material2. Each slot's data string is its index, which the click handler parses back.
	 */
	private Button[] bIconList = new Button[3];

	/**
	 * Count labels under the slots: slot 1 always reads "1/1", and slots 2 and 3 read
	 * owned/required, green when enough is owned and red otherwise.
	 */
	private TextLabel tlEquip1Count;
	private TextLabel tlEquip2Count;
	private TextLabel tlEquip3Count;

	private TextLabel tlEquip1Name;
	private TextLabel tlEquip2Name;
	private TextLabel tlEquip3Name;

	/**
	 * Shows the expression's baseSuccess, plus the bonus from gold increments when there is one.
	 */
	private TextLabel tlSuccessRatio;
	private TextLabel tlSuccessRatioDes;

	/**
	 * Two rows listing the stat gains the upgraded item would give, filled in the same stat order
	 * as the current-stat rows.
	 */
	private TextLabel[] tlNextLevelEquipProp = new TextLabel[2];

	/**
	 * Both of these are replaced by new buttons in downuNxtCompandCountTitle and
	 * upNextCompandCountTitle. The 'down' button raises iAddRatioCount and the 'up' button lowers
	 * it.
	 */
	private Button bDownNextCompandCount = new Button();
	private Button bUpCompandCount = new Button();

	// 使用金币的数量
	private TextLabel tlSuccessRatioMoney;
	// 当前装备部位
	private int iBodyPart;

	/**
	 * Order matters here: initHeroList and resetHero must run before the slot buttons, updateDes
	 * and updatePackageUI, since these read hero.rolePro. bgItemList must exist before
	 * setTitleByIndex can change its animation.
	 */
	public IntensityWindow(int idWindow, Building targetCurSelectBuild) {
		super(idWindow);

		this.targetCurSelectBuild = targetCurSelectBuild;

		// Marks the window as not full screen.
		bFullScreen = false;
		// 背景
		bgItemList = new BackGround("intensitybg",
				AnimationConfig.INTENSITY_BG_PNG, 0, 0);
		// Added first, so it is the first component registered with the window.
		addComponentUI(bgItemList);
		addUpdateComponent();
		// 初始化英雄列表
		initHeroList();

		// guiButtonList is null on every construction, so this block always builds the list. Its
		// entries follow heroId's sorted order, so the index reported on selection can be used
		// directly as heroIndex.
		if (guiButtonList == null) {
			float buttonListX = 110;
			float buttonListY = 210;
			ItemsMenu[] itemList = null;
			if (heroId != null) {
				itemList = new ItemsMenu[heroId.length];
				for (int i = 0; i < itemList.length; i++) {
					itemList[i] = new ItemsMenu();
					// Labels come from Param's hsRoleHero table, while resetHero reads
					// ResourceQueueManager's list; an id missing from this table leaves a blank
					// ItemsMenu entry.
					Hero hero = Param.getInstance().hsRoleHero.get(heroId[i]);
					if (hero != null) {
						itemList[i].titleName = hero.rolePro.getNickname();
						itemList[i].level = "" + hero.rolePro.getLevel();
						// A positive getIsUsed value is appended to "herostate" to choose the
						// state icon, and zero or below shows no icon.
						if (hero.rolePro.getIsUsed() > 0) {
							itemList[i].setStringIcon("herostate"
									+ hero.rolePro.getIsUsed());
						}
						itemList[i].iColor = Common.getHeroColor(hero.rolePro
								.getColor());
					}
				}
			}

			guiButtonList = new HeroList(itemList, buttonListX, buttonListY,
					430, "herolistsbg", "herolistbg", 1);
			// Clips the list's visible area to 220 by 430 px.
			guiButtonList.setShowRect(0, 0, 220, 430);
			guiButtonList.setTextSize(20);
			addComponentUI(guiButtonList);
		}
		// 重置英雄
		resetHero();
		// 标签类型的名字
		loadItemTypeName();

		// updateButton is created near the start, before any method that reads its focus flag.
		updateButton(875, 610);
		// 装备部位的背景
		equipBgButton(345, 200);
		shirtBgButton(345, 360);
		shootBgButton(345, 520);
		// 装备部位的按钮
		equipButton(365, 220);
		shirtButton(365, 380);
		shootButton(365, 540);
		// 装备的图标
		intensityItemButton(765, 217);
		// 装备 部位的名字
		tlEquipName = new TextLabel(null, 555, 230, 330, 80, 0xff00ff42, 24,
				17);
		addComponentUI(tlEquipName);

		tlShirtName = new TextLabel(null, 555, 390, 330, 80, 0xff00ff42, 24,
				17);
		addComponentUI(tlShirtName);

		tlShootName = new TextLabel(null, 555, 550, 330, 80, 0xff00ff42, 24,
				17);
		addComponentUI(tlShootName);

		tlEquipDes = new TextLabel(null, 555, 285, 330, 80, 0xff00ff42, 20,
				17);
		addComponentUI(tlEquipDes);

		tlShirtDes = new TextLabel(null, 555, 445, 330, 80, 0xff00ff42, 20,
				17);
		addComponentUI(tlShirtDes);

		tlShootDes = new TextLabel(null, 555, 605, 330, 80, 0xff00ff42, 20,
				17);
		addComponentUI(tlShootDes);
		// 强化物品的名字
		tlIntensityItemName = new TextLabel(null, 980, 220, 330, 80, 0xff00ff42,
				24, 17);
		addComponentUI(tlIntensityItemName);
		// 附加属性
		for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
			if (tlNextLevelEquipProp[i] == null) {
				tlNextLevelEquipProp[i] = new TextLabel(null, 970, i * 40 + 265,
						330, 80, 0xff00ff42, 20, 17);
				tlNextLevelEquipProp[i].setVisiable(false);
				addComponentUI(tlNextLevelEquipProp[i]);
			}
		}
		// The icon rows sit at y 360 and 440, 80 px apart, matching the value labels created at y
		// 365 and 445 below.
		addPropIconButton();
		tlIntensityItemDes = new TextLabel(null, 980, 300, 330, 80, 0xff00ff42,
				24, 17);
		addComponentUI(tlIntensityItemDes);

		// Fills the three slot name and description labels for the hero resolved above.
		updateDes();

		// 锻造花费maoney
		bMoneyButton(770, 523);

		// Current-stat values sit at x 895 and the bonus values at x 945 on the same rows, so
		// "(+n)" appears right after each stat.
		for (int i = 0; i < tlCurlEquipProp.length; i++) {
			tlCurlEquipProp[i] = new TextLabel(null, 895, i * 80 + 365, 330,
					80, 0xFFFFFFFF, 24, 5);
			addComponentUI(tlCurlEquipProp[i]);
		}
		for (int i = 0; i < tlEquipAddProp.length; i++) {
			tlEquipAddProp[i] = new TextLabel(null, 945, i * 80 + 365, 330, 80,
					0xff00ff00, 24, 5);
			addComponentUI(tlEquipAddProp[i]);
		}
		// 获取包裹的第一个可以锻造的元素
		value = ResourceQueueManager.getInstance().getEquipUpElement(
				hero.rolePro.getUseID(), 1);
		// 文本的使用金币
		tlMoney = new TextLabel(null, 895, 527, 330, 80, 0xffd0bd1c, 24,
				5);
		addComponentUI(tlMoney);

		addUpdateIconList();
		// Count labels sit 85 px under the name labels at y 457, and all six start hidden because
		// the window opens on the intensity tab.
		tlEquip1Count = new TextLabel(null, 965, 457 + 85, 330, 80, 0xff00ff00,
				18, 5);
		tlEquip1Count.setVisiable(false);
		addComponentUI(tlEquip1Count);

		tlEquip2Count = new TextLabel(null, 820, 457 + 85, 330, 80, 0xffd0bd1c,
				18, 5);
		tlEquip2Count.setVisiable(false);
		addComponentUI(tlEquip2Count);

		tlEquip3Count = new TextLabel(null, 1100, 457 + 85, 330, 80,
				0xffd0bd1c, 18, 5);
		tlEquip3Count.setVisiable(false);
		addComponentUI(tlEquip3Count);

		tlEquip1Name = new TextLabel(null, 935, 457, 330, 80, 0xff00ff00, 20,
				17);
		tlEquip1Name.setVisiable(false);
		addComponentUI(tlEquip1Name);

		tlEquip2Name = new TextLabel(null, 800, 457, 330, 80, 0xffd0bd1c, 20,
				17);
		tlEquip2Name.setVisiable(false);
		addComponentUI(tlEquip2Name);

		tlEquip3Name = new TextLabel(null, 1075, 457, 330, 80, 0xffd0bd1c, 20,
				17);
		tlEquip3Name.setVisiable(false);
		addComponentUI(tlEquip3Name);

		tlSuccessRatio = new TextLabel(null, 810, 400, 330, 80, 0xffd0bd1c, 24,
				17);
		tlSuccessRatio.setVisiable(false);
		addComponentUI(tlSuccessRatio);

		// 成功率没有加道具之前的描述信息
		tlSuccessRatioDes = new TextLabel("每消耗" + iGold + "元宝增加" + iAddRatio
				+ "%成功率，最多可用" + (iGold * iMaxGoldCount) + "元宝", 890, 388, 235, 60,
				0xffd0bd1c, 18, 5);
		// Built from the static values at construction; setUpdateVisiable and updateEquipData
		// rebuild the text each time they show an item, so later changes to the statics reach the
		// label.
		tlSuccessRatioDes.setVisiable(false);
		addComponentUI(tlSuccessRatioDes);

		tlSuccessRatioMoney = new TextLabel("0", 1000, 348, 330, 80, 0xffd0bd1c,
				24, 5);
		tlSuccessRatioMoney.setVisiable(false);
		addComponentUI(tlSuccessRatioMoney);

		// The decrement control is placed left of the gold amount label (x 1000) and the increment
		// control to its right.
		upNextCompandCountTitle(885, 345);
		downuNxtCompandCountTitle(1060, 345);

		// 锻造影响几率
		addDiscussButton(818, 530);

		// 锻造按钮;
		intensityEquipButton(750, 608);
		// 锻造5次
		intensityFiveButton(880, 608);
		// 锻造10次
		intensityTenButton(1010, 608);

		// 标题按钮
		equipIntensityButton(150, 118);

		// 如果打造开放等级已经解锁
		int level = Common
				.getOpenPage(targetCurSelectBuild.rolePro.getOpenFuctionLevelList());
		// Below an open level of 2 the upgrade tab title is never created and equipUpdateButton
		// stays null, which setTitleByIndex checks before using it.
		if (level > 1) {
			equipUpdateButton(340, 135);
		}

		// 收集材料
		addCollectionMaterial();
		// 兑换材料
		addExchange();

		// 关闭按钮
		closeButton(1105, 15);

		// Refreshes the three slot icons again for the hero resolved by resetHero.
		setEquipButtonIcon(bEquip, 1);
		// 设置衣服的图标
		setEquipButtonIcon(bShirt, 2);
		// 设置鞋子的图标
		setEquipButtonIcon(bShoot, 3);

		updateDes();
		// 装备部位
		iBodyPart = 1;

		// iBodyPart is set to 1 just before this call, so the first item loaded is the slot-1
		// equipment. value and every item label depend on it.
		updatePackageUI();
		// 显示这个窗口
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	/**
	 * Adds the building level badge, its level text and the building upgrade button at the top of
	 * the window.
	 */
	public void addUpdateComponent() {
		// 建筑物等级
		int iX = 465, iY = 62;
		LvButton(iX, iY);
		// 升级的等级
		tlBuildingLevel = new TextLabel(MajorCityMap
				.getTargetBuildingAllArea(7).rolePro.getLevel()
				+ "", 510, 60, 225, 180, 0xFFFFff00, 24, 5);
		addComponentUI(tlBuildingLevel);
		// 升级按钮
		buildingUpdateButton(570, 42);
	}

	/**
	 * Decorative "lv" badge drawn next to the building level number.
	 */
	private void LvButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	// 建筑的升级按钮
	private void buildingUpdateButton(int iX, int iY) {
		// Opens a BuildingUpdateWindow for the same building whose level is shown, makes it the
		// current frame, then closes this window, which recycles its bitmaps.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43,
						MajorCityMap.getTargetBuildingAllArea(7));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);

				close();
			}
		});
	}

	public void updateBuildingLevel() {
		// Returns quietly if the label has not been built yet, so the method can be called at any
		// time.
		if (tlBuildingLevel != null) {
			tlBuildingLevel.setLabelText(""
					+ MajorCityMap.getTargetBuildingAllArea(7).rolePro
							.getLevel());
		}
	}

	private void addPropIconButton() {
		// Builds two rows, each with a background at x 880 (8 px lower), a stat icon at x 760 and
		// a stat name image at x 820 (10 px lower); updateEquipData assigns their images.
		int iX = 760, iY = 360, iH = 80;

		for (int i = 0; i < bCurPropIcon.length; i++) {
			bCurPropBg[i] = new Button();
			bCurPropBg[i].setScale(false);
			bCurPropBg[i].setLocation(new Vec2(880, (i * iH) + iY + 8));
			bCurPropBg[i].setButtonBack("rHeroBg9");
			addComponentUI(bCurPropBg[i]);

			bCurPropIcon[i] = new Button();
			bCurPropIcon[i].setScale(false);
			bCurPropIcon[i].setLocation(new Vec2(iX, (i * iH) + iY));
			addComponentUI(bCurPropIcon[i]);

			bCurPropFont[i] = new Button();
			bCurPropFont[i].setScale(false);
			bCurPropFont[i].setLocation(new Vec2(820, (i * iH + 10) + iY));
			addComponentUI(bCurPropFont[i]);
		}
	}

	// 设置成为升级面板
	public void setUpdate() {
		// Switches to the upgrade tab like setTitleByIndex(1), but leaves the title positions and
		// the background animation unchanged. equipUpdateButton must already exist.
		equipIntensityButton.setButtonBack(itemIntensityList[1]);
		equipUpdateButton.setButtonBack(itemUpdateList[0]);
		setIntensityVisiable(false);
		setUpdateVisiable(true);
	}

	// 标题图标
	private void loadItemTypeName() {
		// Creates only the entries that are still null, so after close has recycled and nulled
		// them, showWindow's call reloads each one and skips nothing. Names get suffixes 1 and 2.
		if (itemIntensityList != null) {
			for (int i = 0; i < itemIntensityList.length; i++) {
				if (itemIntensityList[i] == null) {
					itemIntensityList[i] = ResourcesPool.CreatBitmap(
							2,
							"itemintensitytitle" + (i + 1), "ui_menu");
				}
			}
		}
		if (itemUpdateList != null) {
			for (int i = 0; i < itemUpdateList.length; i++) {
				if (itemUpdateList[i] == null) {
					itemUpdateList[i] = ResourcesPool.CreatBitmap(
							2, "itemupdatetitle"
									+ (i + 1), "ui_menu");
				}
			}
		}

		if (itemBgList != null) {
			for (int i = 0; i < itemBgList.length; i++) {
				if (itemBgList[i] == null) {
					itemBgList[i] = ResourcesPool.CreatBitmap(
							2, "intensityitembg"
									+ (i + 1), "ui_menu");
				}
			}
		}
	}

	public void upNextCompandCountTitle(int iX, int iY) {
		// The 'up' control lowers the increment count, stops at 0, and redraws the gold cost and
		// the success text.
		bUpCompandCount = new Button();
		bUpCompandCount.setScale(false);
		bUpCompandCount.setButtonBack("jadecompandremove1");
		bUpCompandCount.setButtonPressedEffect("jadecompandremove2");
		bUpCompandCount.setLocation(new Vec2(iX, iY));
		bUpCompandCount.setFocus(false);
		addComponentUI(bUpCompandCount);

		bUpCompandCount.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// With iGold 20 and a count of 3, one click leaves 2 and the cost label shows
				// "40".
				if (iAddRatioCount > 0) {
					iAddRatioCount--;
					tlSuccessRatioMoney.setLabelText(""
							+ (iAddRatioCount * iGold));

					EquipEventExpression eee = ResourceQueueManager
							.getInstance().getEquipEventExpression(2,
									value.getUpdateLevel(), iBodyPart);
					if (eee != null) {
						// Once the count reaches 0, only the base ratio is shown and the bonus
						// part disappears.
						if (iAddRatioCount <= 0) {
							tlSuccessRatio
									.setLabelText(eee.baseSuccess + "%");
						} else {
							tlSuccessRatio
									.setLabelText(eee.baseSuccess
											+ "%+"
											+ (iAddRatioCount * iAddRatio)
											+ "%");
						}
					}
				}
			}
		});

	}

	public void downuNxtCompandCountTitle(int iX, int iY) {
		// The 'down' control raises the increment count, up to iMaxGoldCount, and only when an
		// item is selected.
		bDownNextCompandCount = new Button();
		bDownNextCompandCount.setScale(false);
		bDownNextCompandCount.setButtonBack("jadecompandadd1");
		bDownNextCompandCount.setButtonPressedEffect("jadecompandadd2");
		bDownNextCompandCount.setLocation(new Vec2(iX, iY));
		bDownNextCompandCount.setFocus(false);
		addComponentUI(bDownNextCompandCount);

		bDownNextCompandCount.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// With iMaxGoldCount 5, clicks at a count of 5 do nothing; the lookup uses
				// value.getUpdateLevel() and the current body part.
				if (value != null && iAddRatioCount < iMaxGoldCount) {
					iAddRatioCount++;
					tlSuccessRatioMoney.setLabelText(""
							+ (iAddRatioCount * iGold));
					EquipEventExpression eee = ResourceQueueManager
							.getInstance().getEquipEventExpression(2,
									value.getUpdateLevel(), iBodyPart);
					if (eee != null) {
						if (iAddRatioCount <= 0) {
							tlSuccessRatio
									.setLabelText(eee.baseSuccess + "%");
						} else {
							tlSuccessRatio
									.setLabelText(eee.baseSuccess
											+ "%+"
											+ (iAddRatioCount * iAddRatio)
											+ "%");
						}
					}
				}
			}
		});

	}

	// 收集
	public void addCollectionMaterial() {
		// Opens an AlchemyItemWindow for the first material (blueprint) of the current item's
		// upgrade step, with the expression's dungeon description. It does nothing without an item
		// or an expression.
		bCollect = new Button();
		bCollect.setScale(false);
		bCollect.setButtonBack("collect1");
		bCollect.setButtonPressedEffect("collect2");
		bCollect.setLocation(new Vec2(770, 575));
		bCollect.setFocus(false);
		addComponentUI(bCollect);

		bCollect.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null) {
					EquipEventExpression eee = ResourceQueueManager
							.getInstance().getEquipEventExpression(2,
									value.getUpdateLevel(), iBodyPart);
					if (eee != null) {
						// A temporary PackageObject carries material1's icon, text, type, required
						// count and id into the window.
						PackageObject item = new PackageObject();
						item.setIcon(eee.icon1);
						item.setDescription(eee.desc1);
						item.setItemname(eee.name1);
						item.setItemttype(eee.type1);
						item.setCount(eee.num1);
						item.setItemid(eee.material1);

						AlchemyItemWindow window = new AlchemyItemWindow(221,
								item, eee.itemDungeondesc);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}
			}
		});

	}

	public void addExchange() {
		// Opens an ItemExchangeWindow for material2 and material3 of the current upgrade step, and
		// only when an item and its expression both exist.
		bExchange = new Button();
		bExchange.setScale(false);
		bExchange.setButtonBack("exchange1");
		bExchange.setButtonPressedEffect("exchange2");
		bExchange.setLocation(new Vec2(1040, 575));
		bExchange.setFocus(false);
		addComponentUI(bExchange);

		bExchange.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null) {
					EquipEventExpression eee = ResourceQueueManager
							.getInstance().getEquipEventExpression(2,
									value.getUpdateLevel(), iBodyPart);
					if (eee != null) {
						ItemExchangeWindow window = new ItemExchangeWindow(147,
								eee.material2, eee.material3);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}
			}
		});

	}

	// 直接打开面板，弹出提示
	public void updateOperatePrompt(int iType) {
		// Handles a failed request result: type 1 only informs that there is not enough money,
		// type 3 offers to collect the blueprint, type 2 offers the exchange, and any other type
		// shows nothing.
		if (iType == 1) {
			PopDialog.showDialog("打造失败，没有足够的金钱！");
		} else if (iType == 3) {
			PopDialog.showDialog("打造失败，没有足够的图纸，是否立即收集？")
					.addOnClickListener(new ButtonListener() {
						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							// The expression is looked up again when the dialog is confirmed, so
							// it uses the item and body part current at that moment.
							EquipEventExpression eee = ResourceQueueManager
									.getInstance().getEquipEventExpression(2,
											value.getUpdateLevel(), iBodyPart);
							if (eee != null) {
								int idMaterial = eee.material1;

								// Sends a collect request for material1, sets network loading
								// until the reply arrives, and removes the window registered as
								// 86.
								NetItem.getInstance()
										.sendReplyPacket_item_item_collect(
												idMaterial, (byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
								Windows.getInstance().removeWindows(86);
							}
						}
					});
		} else if (iType == 2) {
			PopDialog.showDialog("打造失败，没有足够的材料，是否立即兑换？")
					.addOnClickListener(new ButtonListener() {
						@Override
						public void buttonOnClickAction(int buttonID,
								String strData) {
							EquipEventExpression eee = ResourceQueueManager
									.getInstance().getEquipEventExpression(2,
											value.getUpdateLevel(), iBodyPart);
							if (eee != null) {
								// Opens the same exchange window as the bExchange button, for
								// material2 and material3.
								ItemExchangeWindow window = new ItemExchangeWindow(
										147, eee.material2, eee.material3);
								Windows.getInstance().addWindows(window);
								ManageWindow.getManageWindow().setCurrentFrame(
										window);
							}
						}
					});
		}
	}

	public void resetHero() {
		// An empty or missing id list leaves hero unchanged, which is null on first construction.
		if (heroId == null || heroId.length == 0) {
			return;
		}
		// heroIndex must be within heroId; it comes from the list index, whose order matches
		// heroId.
		Integer key = new Integer(heroId[heroIndex]);
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance()
				.getHeroList();
		// If the id is no longer in the hero table, the previously selected hero stays in place.
		if (_heroList != null && _heroList.containsKey(key)) {
			hero = _heroList.get(key);
		}

	}

	public void updateDes() {
		// Each slot gets its strengthening level and item name, or an empty text and "未装备" when
		// the hero has nothing equipped there.
		setDesIcon(tlEquipDes, 1);
		setDesIcon(tlShirtDes, 2);
		setDesIcon(tlShootDes, 3);

		setNameIcon(tlEquipName, 1);
		setNameIcon(tlShirtName, 2);
		setNameIcon(tlShootName, 3);
	}

	public void initHeroList() {
		// Copies the hero table's keys into heroId, then reorders them by descending getFightNum.
		// An empty table gives an empty array, and a null table leaves heroId unset.
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance()
				.getHeroList();
		if (_heroList != null) {
			Iterator<Map.Entry<Integer, Hero>> iter = _heroList.entrySet()
					.iterator();
			heroId = new int[_heroList.size()];
			int iIndex = 0;
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				heroId[iIndex] = entry.getKey();
				iIndex++;
			}
		}
		// 列表排序
		if (heroId != null && _heroList != null) {
			// Exchange sort: for fight numbers [100, 300, 200], i=0 swaps in 300 to give [300,
			// 100, 200], then i=1 swaps 100 and 200 to give [300, 200, 100]. Equal values are not
			// swapped.
			for (int i = 0; i < heroId.length; i++) {
				for (int j = i; j < heroId.length; j++) {
					if (_heroList.get(heroId[i]).rolePro.getFightNum() < _heroList
							.get(heroId[j]).rolePro.getFightNum()) {
						int temp = heroId[i];
						heroId[i] = heroId[j];
						heroId[j] = temp;
					}
				}
			}
		}
	}

	// 强化
	private void equipIntensityButton(int iX, int iY) {
		// Title of the intensity tab. It starts with the highlighted bitmap, since the window
		// opens on this tab.
		equipIntensityButton = new Button();
		equipIntensityButton.setScale(false);
		equipIntensityButton.setButtonBack(itemIntensityList[0]);
		equipIntensityButton.setLocation(new Vec2(iX, iY));
		addComponentUI(equipIntensityButton);

		equipIntensityButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				setTitleByIndex(0);
			}
		});
	}

	// 升级按钮
	private void updateButton(int iX, int iY) {
		// Starts hidden and is shown by setUpdateVisiable(true).
		updateButton = new Button();
		updateButton.setScale(false);
		// 是否关闭
		updateButton.setFocus(false);
		updateButton.setButtonBack("equipupdate1");
		updateButton.setButtonPressedEffect("equipupdate2");
		updateButton.setLocation(new Vec2(iX, iY));
		addComponentUI(updateButton);

		updateButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends smithy mode 2 with the item id, the hero's use id and the number of gold
				// increments, then sets network loading until the reply arrives.
				if (value != null) {
					NetBuilding.getInstance().sendReplyPacket_building_smithy(
							2, value.getItemid(), hero.rolePro.getUseID(),
							iAddRatioCount, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void equipUpdateButton(int iX, int iY) {
		// Starts with the dim bitmap because the intensity tab is active at first.
		equipUpdateButton = new Button();
		equipUpdateButton.setScale(false);
		equipUpdateButton.setButtonBack(itemUpdateList[1]);
		equipUpdateButton.setLocation(new Vec2(iX, iY));
		addComponentUI(equipUpdateButton);

		equipUpdateButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				setTitleByIndex(1);
			}
		});
	}

	public void setTitleByIndex(int idx) {
		// The active title gets its index 0 bitmap and sits at y 118, and the inactive one gets
		// index 1 at y 135. The update title moves from x 340 to 292 when active.
		if (idx == 0) {
			if (equipIntensityButton != null) {
				equipIntensityButton.setLocation(new Vec2(150, 118));
				equipIntensityButton.setButtonBack(itemIntensityList[0]);
			}
			if (equipUpdateButton != null) {
				equipUpdateButton.setButtonBack(itemUpdateList[1]);
				equipUpdateButton.setLocation(new Vec2(340, 135));
			}
			// The hide branch of either method never touches bIntensityItem, so the shown tab's
			// icon survives whichever call runs second.
			setIntensityVisiable(true);
			setUpdateVisiable(false);
			bgItemList.setAnimation(0);
		} else {
			if (equipIntensityButton != null) {
				equipIntensityButton.setButtonBack(itemIntensityList[1]);
				equipIntensityButton.setLocation(new Vec2(150, 135));
			}
			if (equipUpdateButton != null) {
				equipUpdateButton.setButtonBack(itemUpdateList[0]);
				equipUpdateButton.setLocation(new Vec2(292, 118));
			}

			setIntensityVisiable(false);
			setUpdateVisiable(true);
			bgItemList.setAnimation(1);
		}
	}

	public void setIntensityVisiable(boolean bVisable) {
		// Buttons are shown and hidden through setFocus, and labels through setVisiable.
		bMoneyButton.setFocus(bVisable);
		aIntensityButton.setFocus(bVisable);
		aIntensityFiveButton.setFocus(bVisable);
		aIntensityTenButton.setFocus(bVisable);
		tlMoney.setVisiable(bVisable);
		bDiscussButton.setFocus(bVisable);
		for (int i = 0; i < tlCurlEquipProp.length; i++) {
			if (tlCurlEquipProp[i] != null) {
				tlCurlEquipProp[i].setVisiable(bVisable);
			}
		}
		for (int i = 0; i < tlEquipAddProp.length; i++) {
			if (tlEquipAddProp[i] != null) {
				tlEquipAddProp[i].setVisiable(bVisable);
			}
		}
		for (int i = 0; i < bCurPropFont.length; i++) {
			if (bCurPropFont[i] != null) {
				bCurPropFont[i].setFocus(bVisable);
			}
		}
		for (int i = 0; i < bCurPropIcon.length; i++) {
			if (bCurPropIcon[i] != null) {
				bCurPropIcon[i].setFocus(bVisable);
			}
		}
		for (int i = 0; i < bCurPropBg.length; i++) {
			if (bCurPropBg[i] != null) {
				bCurPropBg[i].setFocus(bVisable);
			}
		}

		tlIntensityItemDes.setVisiable(bVisable);
		// Showing the tab reloads the item icon, trait background, name and strengthening level
		// from value, or blanks them when no item is selected.
		if (bVisable) {
			if (value != null) {
				Bitmap bIcon = ResourcesPool.CreatBitmap(
						0, value.getIcon()
								+ "", "prop");
				bIntensityItem.setIcon(bIcon);
				bIntensityItem.setButtonBack("rheadbg" + value.getTrait());
				tlIntensityItemName.setLabelText(value.getItemname());
				tlIntensityItemDes.setLabelText("强化等级："
						+ value.getIntensityNum());
			} else {
				bIntensityItem.setIcon(null);
				bIntensityItem.setButtonBackNull();
				tlIntensityItemName.setLabelText(null);
				tlIntensityItemDes.setLabelText(null);
			}
		}
	}

	public void addUpdateIconList() {
		// Slots are 137 px apart starting at x 748. The data string "0", "1" or "2" lets one
		// listener per slot know its position.
		int iX = 748, iY = 453, iW = 137;
		for (int i = 0; i < bIconList.length; i++) {
			bIconList[i] = new Button();
			bIconList[i].setButtonBack("rheadbg2");
			bIconList[i].setScale(false);
			bIconList[i].setFocus(false);
			bIconList[i].setLocation(new Vec2(iW * i + iX, iY));
			bIconList[i].setData("" + i);
			addComponentUI(bIconList[i]);

			bIconList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Slot 0 opens info for material1, slot 1 for the selected item itself and
					// slot 2 for material2, each in an ItemInfoWindow.
					int idx = Integer.parseInt(strData);
					EquipEventExpression eee = ResourceQueueManager
							.getInstance().getEquipEventExpression(2,
									value.getUpdateLevel(), iBodyPart);
					if (eee != null) {
						if (idx == 0) {
							PackageObject item = new PackageObject();
							item.setIcon(eee.icon1);
							item.setDescription(eee.desc1);
							item.setItemname(eee.name1);
							item.setItemttype(eee.type1);
							item.setCount(eee.num1);
							ItemInfoWindow iWindow = new ItemInfoWindow(61,
									item, -1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						} else if (idx == 1) {
							ItemInfoWindow iWindow = new ItemInfoWindow(61,
									value, -1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						} else if (idx == 2) {
							PackageObject item = new PackageObject();
							item.setIcon(eee.icon2);
							item.setDescription(eee.desc2);
							item.setItemname(eee.name2);
							item.setItemttype(eee.type2);
							item.setCount(eee.num2);
							ItemInfoWindow iWindow = new ItemInfoWindow(61,
									item, -1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						}
					}
				}
			});
		}

	}

	public void setUpdateVisiable(boolean bVisable) {
		// Hides or shows every upgrade widget. When showing with an item, it fills the material
		// slots, counts, success ratio and next-level gains from the expression for the item's
		// update level and body part.
		updateButton.setFocus(bVisable);
		for (int i = 0; i < bIconList.length; i++) {
			if (bIconList[i] != null) {
				bIconList[i].setFocus(bVisable);
			}
		}
		tlEquip1Count.setVisiable(bVisable);
		tlEquip2Count.setVisiable(bVisable);
		tlEquip3Count.setVisiable(bVisable);
		tlEquip1Name.setVisiable(bVisable);
		tlEquip2Name.setVisiable(bVisable);
		tlEquip3Name.setVisiable(bVisable);
		tlSuccessRatio.setVisiable(bVisable);
		tlSuccessRatio.setVisiable(bVisable);
		tlSuccessRatioDes.setVisiable(bVisable);
		tlSuccessRatioMoney.setVisiable(bVisable);

		bCollect.setFocus(bVisable);
		bExchange.setFocus(bVisable);
		// 隐藏属性
		for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
			tlNextLevelEquipProp[i].setVisiable(bVisable);
			tlNextLevelEquipProp[i].setLabelText(null);
		}
		if (bDownNextCompandCount != null) {
			bDownNextCompandCount.setFocus(bVisable);
		}
		if (bUpCompandCount != null) {
			bUpCompandCount.setFocus(bVisable);
		}
		// Only the show path fills data; the hide path at the end blanks the material labels and
		// rows.
		if (bVisable) {
			// 第一个装备,显示当前装备
			// 显示当前强化的物品
			if (value != null) {
				// The first slot is the item itself, coloured by trait through
				// Common.getHeroColor.
				tlEquip1Name.setLabelText(value.getItemname());
				tlEquip1Name.setColor(Common.getHeroColor(value.getTrait()));
				tlEquip1Count.setLabelText("1/1");
				Bitmap b = ResourcesPool.CreatBitmap(
						3, value
								.getUpgreadItemicon()
								+ "", "prop");
				bIntensityItem.setIcon(b);
				bIntensityItem.setButtonBack("rheadbg" + value.getTrait());
				b = ResourcesPool.CreatBitmap(3,
						value.getIcon() + "", "prop");
				bIntensityItem.setIcon(b);
				bIconList[1].setIcon(b);
				bIconList[1].setButtonBack("rheadbg" + value.getTrait());
				// 等级到达限制
				EquipEventExpression eee = ResourceQueueManager.getInstance()
						.getEquipEventExpression(2, value.getUpdateLevel(),
								iBodyPart);
				// A null expression means no upgrade step exists for this level and part, so the
				// slots, counts, ratio and gain rows are cleared.
				if (eee == null) {
					bIntensityItem.setIcon(null);
					bIntensityItem.setButtonBackNull();
					tlIntensityItemName.setLabelText(null);
					for (int i = 0; i < bIconList.length; i++) {
						if (bIconList[i] != null) {
							bIconList[i].setFocus(false);
						}
					}
					tlEquip1Count.setLabelText(null);
					tlEquip2Count.setLabelText(null);
					tlEquip3Count.setLabelText(null);
					tlEquip1Name.setLabelText(null);
					tlEquip2Name.setLabelText(null);
					tlEquip3Name.setLabelText(null);

					tlSuccessRatio.setLabelText(null);
					for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
						tlNextLevelEquipProp[i].setVisiable(false);
					}
				} else {
					// 图标一
					b = ResourcesPool.CreatBitmap(
							3, eee.icon1 + "",
							"prop");
					bIconList[0].setIcon(b);
					// 拥有的图纸数量
					tlEquip2Count.setLabelText(""
							+ ResourceQueueManager.getInstance().getCountById(
									eee.material1) + "/" + eee.num1);
					// Owned count against required: for example 3 owned and 5 needed shows "3/5"
					// in red, and 5 or more shows green.
					if (ResourceQueueManager.getInstance().getCountById(
							eee.material1) >= eee.num1) {
						tlEquip2Count.setColor(0xff00ff00);
					} else {
						tlEquip2Count.setColor(0xffff0000);
					}
					b = ResourcesPool.CreatBitmap(
							3, eee.icon2 + "",
							"prop");
					bIconList[2].setIcon(b);
					tlEquip2Name.setLabelText(eee.name1);

					tlEquip3Count.setLabelText(""
							+ ResourceQueueManager.getInstance().getCountById(
									eee.material2) + "/" + eee.num2);
					tlEquip3Name.setLabelText(eee.name2);

					if (ResourceQueueManager.getInstance().getCountById(
							eee.material2) >= eee.num2) {
						tlEquip3Count.setColor(0xff00ff00);
					} else {
						tlEquip3Count.setColor(0xffff0000);
					}
					// Keeps the ratio text in line with any increments chosen before the tab was
					// shown.
					if (iAddRatioCount <= 0) {
						tlSuccessRatio.setLabelText(eee.baseSuccess + "%");
					} else {
						tlSuccessRatio.setLabelText(eee.baseSuccess + "%+"
								+ iAddRatioCount * iAddRatio + "%");
					}

					tlSuccessRatioDes.setLabelText("每消耗" + iGold + "元宝增加"
							+ iAddRatio + "%成功率，最多可用" + (iGold * iMaxGoldCount)
							+ "元宝");
				}
				// 升级后物品的名字
				tlIntensityItemName.setLabelText(value.getUpgreadItemName());
				// Every row is made visible and blank before filling, so a stat the item lacks
				// leaves an empty row.
				for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
					tlNextLevelEquipProp[i].setVisiable(true);
					tlNextLevelEquipProp[i].setLabelText(null);
				}
				// x counts the filled rows. For gains atk 5, def 3 and fightAtk 2, the rows read
				// attack 5 and defence 3, and fightAtk is dropped because only two rows exist.
				int x = 0;
				if (value.getUpgreadItemAtk() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加攻击："
								+ value.getUpgreadItemAtk());
						x++;
					}
				}

				if (value.getUpgreadItemHp() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加统兵："
								+ value.getUpgreadItemHp());
						x++;
					}
				}

				if (value.getUpgreadItemDef() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加防御："
								+ value.getUpgreadItemDef());
						x++;
					}
				}

				if (value.getUpgreadItemFightAtk() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加法攻："
								+ value.getUpgreadItemFightAtk());
						x++;
					}
				}

				if (value.getUpgreadItemFightDef() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加法防："
								+ value.getUpgreadItemFightDef());
						x++;
					}
				}

			} else {
				// 显示 没有装备
				bIntensityItem.setIcon(null);
				tlIntensityItemName.setLabelText(null);
				for (int i = 0; i < bIconList.length; i++) {
					if (bIconList[i] != null) {
						bIconList[i].setFocus(false);
					}
				}
				tlEquip1Count.setLabelText(null);
				tlEquip2Count.setLabelText(null);
				tlEquip3Count.setLabelText(null);
				tlEquip1Name.setLabelText(null);
				tlEquip2Name.setLabelText(null);
				tlEquip3Name.setLabelText(null);

				tlSuccessRatio.setLabelText(null);
				for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
					tlNextLevelEquipProp[i].setVisiable(false);
				}
			}
		} else {
			// Hiding blanks the material names, counts and ratio, and hides the gain rows.
			for (int i = 0; i < bIconList.length; i++) {
				if (bIconList[i] != null) {
					bIconList[i].setFocus(false);
				}
			}
			tlEquip1Count.setLabelText(null);
			tlEquip2Count.setLabelText(null);
			tlEquip3Count.setLabelText(null);

			tlEquip1Name.setLabelText(null);
			tlEquip2Name.setLabelText(null);
			tlEquip3Name.setLabelText(null);
			tlSuccessRatio.setLabelText(null);
			for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
				tlNextLevelEquipProp[i].setVisiable(false);
			}
		}
	}

	// 设置三个装备部位的背景
	private void equipBgButton(int iX, int iY) {
		// Selecting a slot sets iBodyPart, reloads value for it through updatePackageUI and
		// highlights this background. The three slots follow the same pattern.
		bEquipBg = new Button();
		bEquipBg.setScale(false);
		bEquipBg.setButtonBack(itemBgList[1]);
		bEquipBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bEquipBg);

		bEquipBg.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				iBodyPart = 1;

				updatePackageUI();
				bEquipBg.setButtonBack(itemBgList[1]);
				bShirtBg.setButtonBack(itemBgList[0]);
				bShootBg.setButtonBack(itemBgList[0]);
				
				// If the hero has nothing equipped in the chosen part, a NewMallWindow for this
				// hero is opened on top.
				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void equipButton(int iX, int iY) {
		// The icon is set before placement; setEquipButtonIcon only needs the button object to
		// exist.
		bEquip = new Button();
		// 设置武器的图标
		setEquipButtonIcon(bEquip, 1);
		bEquip.setScale(false);
		bEquip.setLocation(new Vec2(iX, iY));
		addComponentUI(bEquip);

		bEquip.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Same effect as clicking the slot background: part 1 is selected and its
				// background highlighted.
				iBodyPart = 1;

				updatePackageUI();
				bEquipBg.setButtonBack(itemBgList[1]);
				bShirtBg.setButtonBack(itemBgList[0]);
				bShootBg.setButtonBack(itemBgList[0]);
				
				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void shirtBgButton(int iX, int iY) {
		// Background for body part 2; starts dim, since part 1 is selected on opening.
		bShirtBg = new Button();
		bShirtBg.setScale(false);

		bShirtBg.setButtonBack(itemBgList[0]);
		bShirtBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bShirtBg);

		bShirtBg.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				iBodyPart = 2;
				updatePackageUI();
				bEquipBg.setButtonBack(itemBgList[0]);
				bShirtBg.setButtonBack(itemBgList[1]);
				bShootBg.setButtonBack(itemBgList[0]);
				
				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void shirtButton(int iX, int iY) {
		bShirt = new Button();
		// 设置衣服的图标
		setEquipButtonIcon(bShirt, 2);
		bShirt.setScale(false);
		bShirt.setLocation(new Vec2(iX, iY));
		addComponentUI(bShirt);

		bShirt.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Same effect as clicking the part 2 background.
				iBodyPart = 2;
				updatePackageUI();
				bEquipBg.setButtonBack(itemBgList[0]);
				bShirtBg.setButtonBack(itemBgList[1]);
				bShootBg.setButtonBack(itemBgList[0]);
				

				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void shootBgButton(int iX, int iY) {
		// Background for body part 3, starting dim like part 2.
		bShootBg = new Button();
		bShootBg.setScale(false);
		bShootBg.setLocation(new Vec2(iX, iY));
		bShootBg.setButtonBack(itemBgList[0]);
		addComponentUI(bShootBg);

		bShootBg.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				iBodyPart = 3;
				updatePackageUI();

				bEquipBg.setButtonBack(itemBgList[0]);
				bShirtBg.setButtonBack(itemBgList[0]);
				bShootBg.setButtonBack(itemBgList[1]);
				
				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void shootButton(int iX, int iY) {
		bShoot = new Button();
		// 设置鞋子的图标
		setEquipButtonIcon(bShoot, 3);
		bShoot.setScale(false);
		bShoot.setLocation(new Vec2(iX, iY));
		addComponentUI(bShoot);

		bShoot.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Same effect as clicking the part 3 background.
				iBodyPart = 3;
				updatePackageUI();
				bEquipBg.setButtonBack(itemBgList[0]);
				bShirtBg.setButtonBack(itemBgList[0]);
				bShootBg.setButtonBack(itemBgList[1]);
				
				if(value == null ){
					
					NewMallWindow mwindow = new NewMallWindow(96, hero.rolePro.getUseID());
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}
			}
		});
	}

	private void intensityItemButton(int iX, int iY) {
		// Large item icon. Its click handler acts only while an item is selected and
		// updateButton's focus shows the upgrade tab is open.
		bIntensityItem = new Button();
		bIntensityItem.setScale(false);
		bIntensityItem.setLocation(new Vec2(iX, iY));
		addComponentUI(bIntensityItem);

		bIntensityItem.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null && updateButton != null
						&& updateButton.getFocus()) {
					ResourceQueueManager.getInstance().getEquipEventExpression(
							2, value.getUpdateLevel(), iBodyPart);
				}
			}
		});
	}

	// 根据身体部位，设置那个装备图标
	public void setEquipButtonIcon(Button b, int iPart) {
		// A null button is ignored. Otherwise the equipped item for iPart shows its icon on a
		// "rheadbg"+trait background, or the button shows the placeholder "equipsaleicon"+iPart
		// with no icon.
		if (b != null) {
			PackageObject weapon = ResourceQueueManager.getInstance()
					.getEquipUpElement(hero.rolePro.getUseID(), iPart);
			if (weapon != null) {
				Bitmap bIcon = ResourcesPool.CreatBitmap(
						0,
						weapon.getIcon() + "", "prop");
				b.setIcon(bIcon);
				b.setButtonBack("rheadbg" + weapon.getTrait());
			} else {
				b.setIcon(null);
				b.setButtonBack("equipsaleicon" + iPart);
			}
		}
	}

	// 部位的名字
	public void setNameIcon(TextLabel tlDes, int iPart) {
		// Shows the equipped item's name, or "未装备" when the slot is empty.
		if (tlDes != null) {
			PackageObject weapon = ResourceQueueManager.getInstance()
					.getEquipUpElement(hero.rolePro.getUseID(), iPart);
			if (weapon != null) {
				tlDes.setLabelText(weapon.getItemname());
			} else {
				tlDes.setLabelText("未装备");
			}
		}
	}

	// 部位的描述
	public void setDesIcon(TextLabel tlDes, int iPart) {
		// Shows the equipped item's strengthening level, or an empty text when the slot is empty.
		if (tlDes != null) {
			PackageObject weapon = ResourceQueueManager.getInstance()
					.getEquipUpElement(hero.rolePro.getUseID(), iPart);
			if (weapon != null) {
				StringBuffer sb = new StringBuffer();
				sb.append("强化等级：");
				sb.append(weapon.getIntensityNum());
				tlDes.setLabelText(sb.toString());
			} else {
				tlDes.setLabelText("");
			}
		}
	}

	/**
	 * Reloads value for the current hero and body part. Any item goes to updateEquipData and no
	 * item clears the display. Chosen gold increments are then dropped, so a bonus never carries
	 * over to another item.
	 */
	public void updatePackageUI() {
		// 获取包裹中装备数据
		value = ResourceQueueManager.getInstance().getEquipUpElement(
				hero.rolePro.getUseID(), iBodyPart);
		if (value != null) {
			// 显示当前强化的物品
			if (value != null) {
				updateEquipData();
			} else {
				// 显示 没有装备
				cleanEquipData();
			}
		} else {
			// 显示 没有装备
			bIntensityItem.setIcon(null);
			bIntensityItem.setButtonBackNull();
			tlIntensityItemName.setLabelText(null);
			tlIntensityItemDes.setLabelText(null);
			tlMoney.setLabelText(null);
			cleanEquipData();
		}
		// The cost label is only rewritten when there was something to reset; it then shows "0".
		if (iAddRatioCount != 0) {
			iAddRatioCount = 0;
			tlSuccessRatioMoney.setLabelText("" + (iAddRatioCount * iGold));
		}
	}

	public void updateEquipData() {
		// Two modes, keyed on updateButton's focus. Without focus (intensity tab) it fills the
		// current-stat rows and the cost. With focus it fills the upgrade panel. value must be
		// non-null on entry.
		if (updateButton == null || (!updateButton.getFocus())) {
			// All stat rows are hidden and blanked first, so only the stats this item has are
			// shown again.
			for (int i = 0; i < bCurPropFont.length; i++) {
				if (bCurPropFont[i] != null) {
					bCurPropFont[i].setFocus(false);
				}
			}
			for (int i = 0; i < bCurPropIcon.length; i++) {
				if (bCurPropIcon[i] != null) {
					bCurPropIcon[i].setFocus(false);
				}
			}
			for (int i = 0; i < bCurPropBg.length; i++) {
				if (bCurPropBg[i] != null) {
					bCurPropBg[i].setFocus(false);
				}
			}
			for (int i = 0; i < tlCurlEquipProp.length; i++) {
				if (tlCurlEquipProp[i] != null) {
					tlCurlEquipProp[i].setLabelText(null);
				}
			}
			for (int i = 0; i < tlEquipAddProp.length; i++) {
				if (tlEquipAddProp[i] != null) {
					tlEquipAddProp[i].setLabelText(null);
				}
			}

			// Slot icons are only rebuilt where none is set yet.
			if (bEquip.getIcon() == null) {
				setEquipButtonIcon(bEquip, 1);
			}
			if (bShirt.getIcon() == null) {
				setEquipButtonIcon(bShirt, 2);
			}
			if (bShoot.getIcon() == null) {
				setEquipButtonIcon(bShoot, 3);
			}
			// Stats fill rows in a fixed order: for atk 50, hp 0, def 20 and fightAtk 10, row 0
			// shows 50 with the atk images and row 1 shows 20 with the def images, and fightAtk is
			// dropped.
			int x = 0;
			if (value.getAtk() > 0) {
				if (x >= 0 && x < tlCurlEquipProp.length) {
					tlCurlEquipProp[x].setLabelText("" + value.getAtk());
					bCurPropFont[x].setButtonBack("atksfont");
					bCurPropIcon[x].setButtonBack("atkicon");
					bCurPropBg[x].setFocus(true);
					bCurPropFont[x].setFocus(true);
					bCurPropIcon[x].setFocus(true);
					x++;
				}
			}
			if (value.getHp() > 0) {
				if (x >= 0 && x < tlCurlEquipProp.length) {
					tlCurlEquipProp[x].setLabelText("" + value.getHp());
					bCurPropFont[x].setButtonBack("hpsfont");
					bCurPropIcon[x].setButtonBack("hpicon");
					bCurPropBg[x].setFocus(true);
					bCurPropFont[x].setFocus(true);
					bCurPropIcon[x].setFocus(true);
					x++;
				}
			}
			if (value.getDef() > 0) {
				if (x >= 0 && x < tlCurlEquipProp.length) {
					tlCurlEquipProp[x].setLabelText("" + value.getDef());
					bCurPropFont[x].setButtonBack("defsfont");
					bCurPropIcon[x].setButtonBack("deficon");
					bCurPropBg[x].setFocus(true);
					bCurPropFont[x].setFocus(true);
					bCurPropIcon[x].setFocus(true);
					x++;
				}
			}

			if (value.getFightAtk() > 0) {
				if (x >= 0 && x < tlCurlEquipProp.length) {
					tlCurlEquipProp[x].setLabelText("" + value.getFightAtk());
					bCurPropFont[x].setButtonBack("zhgsfont");
					bCurPropIcon[x].setButtonBack("zhgicon");
					bCurPropBg[x].setFocus(true);
					bCurPropFont[x].setFocus(true);
					bCurPropIcon[x].setFocus(true);
					x++;
				}
			}

			if (value.getFightDef() > 0) {
				if (x >= 0 && x < tlCurlEquipProp.length) {
					tlCurlEquipProp[x].setLabelText("" + value.getFightDef());
					bCurPropFont[x].setButtonBack("zhanfsfont");
					bCurPropIcon[x].setButtonBack("zhanficon");
					bCurPropBg[x].setFocus(true);
					bCurPropFont[x].setFocus(true);
					bCurPropIcon[x].setFocus(true);
					x++;
				}
			}

			// x restarts so the bonuses fill rows from the top in the same stat order, for example
			// atkAdd 5 gives "(+5)" on row 0.
			x = 0;
			if (value.getAtkAdd() > 0) {
				if (x >= 0 && x < tlEquipAddProp.length) {
					tlEquipAddProp[x]
							.setLabelText("(+" + (value.getAtkAdd()) + ")");
					x++;
				}
			}
			if (value.getHpAdd() > 0) {
				if (x >= 0 && x < tlEquipAddProp.length) {
					tlEquipAddProp[x].setLabelText("(+" + (value.getHpAdd())
							+ ")");
					x++;
				}
			}
			if (value.getDefAdd() > 0) {
				if (x >= 0 && x < tlEquipAddProp.length) {
					tlEquipAddProp[x].setLabelText("(+" + (value.getDefAdd())
							+ ")");
					x++;
				}
			}

			if (value.getFightAtkAdd() > 0) {
				if (x >= 0 && x < tlEquipAddProp.length) {
					tlEquipAddProp[x].setLabelText("(+"
							+ (value.getFightAtkAdd()) + ")");
					x++;
				}
			}

			if (value.getFightDefAdd() > 0) {
				if (x >= 0 && x < tlEquipAddProp.length) {
					tlEquipAddProp[x].setLabelText("(+"
							+ (value.getFightDefAdd()) + ")");
					x++;
				}
			}

			Bitmap bIcon = ResourcesPool.CreatBitmap(
					0, value.getIcon() + "",
					"prop");
			bIntensityItem.setIcon(bIcon);
			bIntensityItem.setButtonBack("rheadbg" + value.getTrait());
			// The cost of one intensity action comes straight from the item, and no gold
			// increments are added to it.
			tlMoney.setLabelText(value.getIntensifyMoney() + "");
			tlIntensityItemName.setLabelText(value.getItemname());
			tlIntensityItemDes.setLabelText("强化等级："
					+ value.getIntensityNum());
			updateDes();
		} else {
			// Upgrade mode: refreshes slot icons and descriptions, enables the material slots,
			// then fills them from the expression for the item's update level and body part.
			setEquipButtonIcon(bEquip, 1);
			setEquipButtonIcon(bShirt, 2);
			setEquipButtonIcon(bShoot, 3);
			for (int i = 0; i < bIconList.length; i++) {
				if (bIconList[i] != null) {
					bIconList[i].setFocus(true);
				}
			}
			updateDes();
			Bitmap b = ResourcesPool.CreatBitmap(3,
					value.getUpgreadItemicon() + "", "prop");
			bIntensityItem.setIcon(b);
			bIntensityItem.setButtonBack("rheadbg" + value.getTrait());
			b = ResourcesPool.CreatBitmap(3, value.getIcon() + "", "prop");
			bIconList[1].setIcon(b);
			bIconList[1].setButtonBack("rheadbg" + value.getTrait());
			tlEquip1Count.setLabelText("1/1");
			tlEquip1Name.setLabelText(value.getItemname());
			tlEquip1Name.setColor(Common.getHeroColor(value.getTrait()));
			EquipEventExpression eee = ResourceQueueManager.getInstance()
					.getEquipEventExpression(2, value.getUpdateLevel(),
							iBodyPart);
			// The same filling as setUpdateVisiable's show path, so both ways into the upgrade
			// panel display the same data.
			if (eee != null) {
				b = ResourcesPool.CreatBitmap(3, eee.icon1 + "", "prop");
				bIconList[0].setIcon(b);
				// 拥有的图纸数量
				tlEquip2Count.setLabelText(""
						+ ResourceQueueManager.getInstance().getCountById(
								eee.material1) + "/" + eee.num1);
				if (ResourceQueueManager.getInstance().getCountById(
						eee.material1) >= eee.num1) {
					tlEquip2Count.setColor(0xff00ff00);
				} else {
					tlEquip2Count.setColor(0xffff0000);
				}
				b = ResourcesPool.CreatBitmap(3, eee.icon2 + "", "prop");
				bIconList[2].setIcon(b);
				tlEquip3Count.setLabelText(""
						+ ResourceQueueManager.getInstance().getCountById(
								eee.material2) + "/" + eee.num2);
				tlEquip2Name.setLabelText(eee.name1);
				tlEquip3Name.setLabelText(eee.name2);
				if (ResourceQueueManager.getInstance().getCountById(
						eee.material2) >= eee.num2) {
					tlEquip3Count.setColor(0xff00ff00);
				} else {
					tlEquip3Count.setColor(0xffff0000);
				}
				if (iAddRatioCount <= 0) {
					tlSuccessRatio.setLabelText(eee.baseSuccess + "%");
				} else {
					tlSuccessRatio.setLabelText(eee.baseSuccess + "%+"
							+ iAddRatioCount * iAddRatio + "%");
				}
				tlSuccessRatioDes.setLabelText("每消耗" + iGold + "元宝增加"
						+ iAddRatio + "%成功率，最多可用" + (iGold * iMaxGoldCount)
						+ "元宝");
				for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
					tlNextLevelEquipProp[i].setVisiable(true);
					tlNextLevelEquipProp[i].setLabelText(null);
				}
				int x = 0;
				if (value.getUpgreadItemAtk() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加攻击："
								+ value.getUpgreadItemAtk());
						x++;
					}
				}

				if (value.getUpgreadItemHp() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加统兵："
								+ value.getUpgreadItemHp());
						x++;
					}
				}

				if (value.getUpgreadItemDef() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加防御："
								+ value.getUpgreadItemDef());
						x++;
					}
				}

				if (value.getUpgreadItemFightAtk() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加法攻："
								+ value.getUpgreadItemFightAtk());
						x++;
					}
				}

				if (value.getUpgreadItemFightDef() > 0) {
					if (x >= 0 && x < tlNextLevelEquipProp.length) {
						tlNextLevelEquipProp[x].setLabelText("增加法防："
								+ value.getUpgreadItemFightDef());
						x++;
					}
				}
				tlIntensityItemName.setLabelText(value.getUpgreadItemName());
			} else {
				// 等级到达限制
				bIntensityItem.setIcon(null);
				bIntensityItem.setButtonBackNull();
				tlIntensityItemName.setLabelText(null);
				for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
					tlNextLevelEquipProp[i].setVisiable(false);
				}
				for (int i = 0; i < bIconList.length; i++) {
					if (bIconList[i] != null) {
						bIconList[i].setFocus(false);
					}
				}
			}
		}
	}

	// 清空数据
	public void cleanEquipData() {
		// Clears both panels' item data and also the ratio description, which is only rebuilt the
		// next time an item with upgrade data is shown.
		bIntensityItem.setIcon(null);
		bIntensityItem.setButtonBackNull();
		tlIntensityItemName.setLabelText(null);
		tlIntensityItemDes.setLabelText(null);
		tlMoney.setLabelText(null);
		setEquipButtonIcon(bEquip, 1);
		setEquipButtonIcon(bShirt, 2);
		setEquipButtonIcon(bShoot, 3);
		updateDes();
		for (int i = 0; i < tlCurlEquipProp.length; i++) {
			if (tlCurlEquipProp[i] != null) {
				tlCurlEquipProp[i].setLabelText(null);
			}
		}
		for (int i = 0; i < tlEquipAddProp.length; i++) {
			if (tlEquipAddProp[i] != null) {
				tlEquipAddProp[i].setLabelText(null);
			}
		}
		for (int i = 0; i < tlNextLevelEquipProp.length; i++) {
			if (tlNextLevelEquipProp[i] != null) {
				tlNextLevelEquipProp[i].setLabelText(null);
			}
		}
		for (int i = 0; i < bIconList.length; i++) {
			if (bIconList[i] != null) {
				bIconList[i].setFocus(false);
			}
		}
		tlEquip1Count.setLabelText(null);
		tlEquip2Count.setLabelText(null);
		tlEquip3Count.setLabelText(null);
		tlEquip1Name.setLabelText(null);
		tlEquip2Name.setLabelText(null);
		tlEquip3Name.setLabelText(null);

		tlSuccessRatio.setLabelText(null);
		tlSuccessRatioDes.setLabelText(null);
	}

	// 锻造
	private void intensityEquipButton(int iX, int iY) {
		// Sends smithy mode 1 for the current item and hero, with -1 in place of a gold increment
		// count, then sets network loading until the reply arrives.
		aIntensityButton = new Button();
		aIntensityButton.setButtonBack("equipintensity1");
		aIntensityButton.setButtonPressedEffect("equipintensity2");
		aIntensityButton.setScale(false);
		aIntensityButton.setLocation(new Vec2(iX, iY));
		addComponentUI(aIntensityButton);

		aIntensityButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null) {
					NetBuilding.getInstance().sendReplyPacket_building_smithy(
							1, value.getItemid(), hero.rolePro.getUseID(), -1,
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	// 锻造5次
	private void intensityFiveButton(int iX, int iY) {
		// Same request as the single button, sent with mode 8.
		aIntensityFiveButton = new Button();
		aIntensityFiveButton.setButtonBack("equipintensityf1");
		aIntensityFiveButton.setButtonPressedEffect("equipintensityf2");
		aIntensityFiveButton.setScale(false);
		aIntensityFiveButton.setLocation(new Vec2(iX, iY));
		addComponentUI(aIntensityFiveButton);

		aIntensityFiveButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null) {
					NetBuilding.getInstance().sendReplyPacket_building_smithy(
							8, value.getItemid(), hero.rolePro.getUseID(), -1,
							(byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	// 锻造10次
	private void intensityTenButton(int iX, int iY) {
		// Same request as the single button, sent with mode 10.
		aIntensityTenButton = new Button();
		aIntensityTenButton.setButtonBack("equipintensitya1");
		aIntensityTenButton.setButtonPressedEffect("equipintensitya2");
		aIntensityTenButton.setScale(false);
		aIntensityTenButton.setLocation(new Vec2(iX, iY));
		addComponentUI(aIntensityTenButton);

		aIntensityTenButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (value != null) {
					NetBuilding.getInstance().sendReplyPacket_building_smithy(
							10, value.getItemid(),
							hero.rolePro.getUseID(), -1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	public void setListener() {
		// On selection, heroIndex follows the list index and resetHero resolves the hero. The
		// slots and texts are refreshed, and updatePackageUI reloads value for the current
		// iBodyPart, so the chosen body part is kept.
		if (guiButtonList != null) {
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				@Override
				public void onClickSelectIndex(int selectIndex) {
					heroIndex = selectIndex;
					resetHero();
					setEquipButtonIcon(bEquip, 1);
					setEquipButtonIcon(bShirt, 2);
					setEquipButtonIcon(bShoot, 3);
					updateDes();
					// Skips the item reload if the id was not found and hero is still null.
					if (hero != null) {
						value = ResourceQueueManager.getInstance()
								.getEquipUpElement(hero.rolePro.getUseID(), 1);
						updatePackageUI();
					}
				}

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {

				}
			});
		}
	}

	/**
	 * Decorative money icon at (770, 523), left of tlMoney.
	 */
	private void bMoneyButton(int iX, int iY) {
		bMoneyButton = new Button();
		bMoneyButton.setScale(false);
		bMoneyButton.setButtonBack("money1");
		bMoneyButton.setLocation(new Vec2(iX, iY));
		addComponentUI(bMoneyButton);
	}

	// 会影响锻造
	private void addDiscussButton(int iX, int iY) {
		bDiscussButton = new Button();
		bDiscussButton.setScale(false);
		bDiscussButton.setButtonBack("discuss");
		bDiscussButton.setLocation(new Vec2(iX, iY));
		addComponentUI(bDiscussButton);
	}

	/**
	 * The close button removes the window registered as 86 from Windows; it does not go through
	 * close().
	 */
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
				Windows.getInstance().removeWindows(86);
			}
		});
	}

	@Override
	public void ready() {

	}

	@Override
	public int getResourceCount() {
		// Returns zero resources and false from loadResource; the bitmaps are created in
		// loadItemTypeName instead.
		return 0;
	}

	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void close() {
		// Recycles and nulls each title and slot bitmap before removing this window by its own
		// windowID. Nulled slots are recreated by loadItemTypeName when showWindow runs.
		if (itemIntensityList != null) {
			for (int i = 0; i < itemIntensityList.length; i++) {
				if (itemIntensityList[i] != null
						&& (!itemIntensityList[i].isRecycled())) {
					itemIntensityList[i].recycle();
					itemIntensityList[i] = null;
				}
			}
		}
		if (itemUpdateList != null) {
			for (int i = 0; i < itemUpdateList.length; i++) {
				if (itemUpdateList[i] != null && (!itemUpdateList[i].isRecycled())) {
					itemUpdateList[i].recycle();
					itemUpdateList[i] = null;
				}
			}
		}
		
		if (itemBgList != null) {
			for (int i = 0; i < itemBgList.length; i++) {
				if (itemBgList[i] != null && (!itemBgList[i].isRecycled())) {
					itemBgList[i].recycle();
					itemBgList[i] = null;
				}
			}
		}
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public boolean paint(Canvas canvas) {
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
	public void showWindow() {
		// Reloads any bitmaps that close recycled, after the parent's own showWindow.
		super.showWindow();
		loadItemTypeName();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then always returns true.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Has an empty body, so calling it changes nothing.
	 */
	public void updateIntensityCount() {

	}
}
