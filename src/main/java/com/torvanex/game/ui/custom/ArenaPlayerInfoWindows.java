/*
 * Builds a window that shows the heroes in a hero table keyed by hero id, together with their
 * equipped items and skills, from the lists passed to the constructor. Construction sorts the hero
 * ids by fight number, selects the first one into hero, and creates every component in turn: the
 * background, the hero list, the portrait, the labels, the equipment slots and the skill slots.
 * Two title tabs switch between a property view and a skill view by toggling groups of components.
 * Picking a list row changes heroIndex, looks the hero up again and refreshes every label.
 * Clicking an equipment, property or skill slot opens a detail window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.GridIconList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroList;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ArenaPlayerInfoWindows extends ParentWindow {
	/**
	 * Hero currently shown. resetHero resolves it from hsRoleHero through heroId[heroIndex], and
	 * it stays null while the table is empty.
	 */
	private Hero hero = null;
	/**
	 * Hero ids sorted by descending fight number in initHeroList; list rows and heroIndex both
	 * index into this array.
	 */
	private int[] heroId = null;
	private int heroIndex = 0;
	/**
	 * Direction codes for changeHero. DIR_NONE leaves the index as it is but still wraps it and
	 * resolves the hero.
	 */
	private int DIR_NONE = -1;
	private int DIR_LEFT = 0;
	private int DIR_RIGHT = 1;
	final float buttonListH = 390;
	private HeroList guiButtonList = null;
	private Button bHeroProp;
	/**
	 * Three equipment slots; slot i shows the item worn on body part i + 1.
	 */
	private Button[] equipButton = new Button[3];
	private GridIconList gridEquip = null;
	private BackGround bgHeroMainMenu;
	private RotateImage heroColorBgAni;
	private Button heroImage;
	private TextLabel tlHeroFightNum;
	private TextLabel tlHeroLevel;
	private FightExpBar heroExpBar;
	private TextLabel tlHeroExp;
	private TextLabel tlHeroDes;
	private Button bHeroType;
	/**
	 * Tab 0 is the property view and tab 1 the skill view; itemTypeList holds their selected
	 * bitmaps and unItemTypeList the unselected ones.
	 */
	private Button[] titleButton = new Button[2];
	private Bitmap[] itemTypeList = new Bitmap[2];
	private Bitmap[] unItemTypeList = new Bitmap[2];
	/**
	 * Active tab index, set by the title buttons; updateHeroSkill only fills the skill slots while
	 * it is 1.
	 */
	private int iOperateType;
	/**
	 * Formation skill slots, which map to skill box indexes 3 and 4; the three attack slots map to
	 * boxes 0 to 2.
	 */
	private Button[] bDefSkillList = new Button[2];
	private TextLabel[] tlDefSkillNameList = new TextLabel[2];
	private TextLabel[] tlDefSkillLevelList = new TextLabel[2];

	private Button[] bAttackSkillList = new Button[3];
	private TextLabel[] tlAttackSkillNameList = new TextLabel[3];
	private TextLabel[] tlAttackSkillLevelList = new TextLabel[3];
	private Hashtable hsRoleHero;
	/**
	 * Equipped items; getEquipUpElement matches them by hero id and body part.
	 */
	private Vector<PackageObject> hsEuipUPTable;
	/**
	 * Message entries, filtered by hero id when the property button is pressed.
	 */
	private List<NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER> msgList;
	private List<NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER> skillList;
	private VerticalTextLabel tlVerHeroName;

	public ArenaPlayerInfoWindows(int idWindow, Hashtable hsRoleHero, Vector<PackageObject> hsEuipUPTable,
			List<NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER> msgList,
			List<NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER> skillList) {
		// Order matters below: initHeroList must fill heroId before the list rows are built,
		// changeHero must resolve hero before any label reads it, and setListener runs last
		// because its callback touches components created in between.
		super(idWindow);
		this.hsRoleHero = hsRoleHero;
		this.hsEuipUPTable = hsEuipUPTable;
		bFullScreen = false;
		this.msgList = msgList;
		this.skillList = skillList;
		// 背景
		bgHeroMainMenu = new BackGround("heromainbg", AnimationConfig.HERO_MAIN_BG_PNG, 0, 0);
		this.addComponentUI(bgHeroMainMenu);
		// init hero list
		initHeroList();
		// 标题图片
		loadItemTypeName();
		// addTitleList lays out the tabs through updateTitle, which reads the bitmaps that
		// loadItemTypeName has just created.
		addTitleList();
		// 武将列表
		if (guiButtonList == null) {
			float buttonListX = 110;
			float buttonListY = 210;
			ItemsMenu itemList[] = null;
			// heroId is only null when hsRoleHero is null, and then a null row array is passed to
			// the list.
			if (heroId != null) {
				itemList = new ItemsMenu[heroId.length];
				for (int i = 0; i < itemList.length; i++) {
					itemList[i] = new ItemsMenu();
					// The int id is autoboxed to an Integer key for the Hashtable lookup.
					Hero hero = (Hero) hsRoleHero.get(heroId[i]);
					if (hero != null) {
						itemList[i].titleName = hero.rolePro.getNickname();
						itemList[i].level = "" + hero.rolePro.getLevel();
						if (hero.rolePro.getIsUsed() > 0) {
							itemList[i].setStringIcon("herostate" + hero.rolePro.getIsUsed());
						}
						itemList[i].iColor = (Common.getHeroColor(hero.rolePro.getColor()));
					}
				}

			}
			guiButtonList = new HeroList(itemList, buttonListX, buttonListY, 430, "herolistsbg", "herolistbg", 1);
			guiButtonList.setTextSize(20);
			guiButtonList.setShowRect(0, 0, 220, 430);
			this.addComponentUI(guiButtonList);
		}

		// 当前武将形象
		{

			// Index 0 with DIR_NONE selects the hero with the highest fight number; when there are
			// no heroes, hero stays null and the null checks below fall back to empty values.
			heroIndex = 0;
			changeHero(DIR_NONE);
			heroColorBgAni = new RotateImage(445, 234, null);
			this.addComponentUI(heroColorBgAni);
			// heroImage must exist before setButtonBack is called on it.
			heroIconButton(460, 250);
			if (hero != null) {
				heroImage.setButtonBack("" + hero.rolePro.getBigIconId());
				heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
			}
		}
		// 人物描述
		{

			int iX = 310;
			int iY = 545;
			{
				int iW = 390;
				int iH = 80;

				tlHeroDes = new TextLabel(hero != null ? hero.rolePro.getDiscrib() : null, iX, iY, iW, iH, -1, 20, 5);
				this.addComponentUI(tlHeroDes);
			}
		}
		{

			int iX = 390;
			int iY = 504;
			// With no hero, the bar is built with a value of 0 out of 0.
			heroExpBar = new FightExpBar("heroexpbarbg", "heroexpbar", hero != null ? hero.rolePro.getExp() : 0,
					hero != null ? hero.rolePro.getUpgradeNeedExp() : 0, iX, iY);
			this.addComponentUI(heroExpBar);

			int iW = 350;
			int iH = 80;
			// Shows the experience as a fraction, for example 120 out of 300 needed gives
			// "120/300".
			tlHeroExp = new TextLabel(hero != null ? hero.rolePro.getExp() + "/" + hero.rolePro.getUpgradeNeedExp() : null, 500, 500, iW, iH,
					0xff00ff42, 20, 17);
			this.addComponentUI(tlHeroExp);
		}
		{
			tlHeroFightNum = new TextLabel(null, 405, 210, 320, 80, 0xffffffff, 20, 5);
			this.addComponentUI(tlHeroFightNum);
			if (hero != null)
				tlHeroFightNum.setLabelText("" + hero.rolePro.getFightNum());
		}
		// 属性
		{
			heroPropButton(330, 625);
		}
		// 武将等级
		{
			int iX = 355;
			int iY = 500;

			int iW = 150;
			int iH = 80;

			tlHeroLevel = new TextLabel(hero != null ? "" + hero.rolePro.getLevel() : null, iX, iY, iW, iH, 0xff00ff42, 20, 5);
			this.addComponentUI(tlHeroLevel);
		}
		// 武将名字
		tlVerHeroName = new VerticalTextLabel(hero != null ? "" + hero.rolePro.getNickname() : "", 330, 270,
				hero != null ? Common.getHeroColor(hero.rolePro.getColor()) : 0xffffffff, 24);
		this.addComponentUI(tlVerHeroName);
		// 装备
		addEquipList();
		gridEquip = new GridIconList(890, 205, 2, 3);
		gridEquip.setFocus(false);
		gridEquip.setVisible(true);
		gridEquip.setColRow(2, 15);// 网格数据
		gridEquip.setDirXY(1);
		this.addComponentUI(gridEquip);
		// 兵种类型
		{
			heroTypeButton(307, 200);
		}
		// 武将技能
		{
			addHeroSkill();
		}

		// bHeroType was created by heroTypeButton just above; its background name ends with the
		// hero's type value.
		if (hero != null)
			bHeroType.setButtonBack("rstype" + hero.rolePro.getType());
		// 关闭按钮
		this.closeButton(1105, 15);
		// Only tab 0's layout has been applied at this point; the skill slots were created without
		// focus and with hidden labels, so the property view is what shows first.
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setQuickDraw(true);
		setListener();
	}

	/**
	 * Creates only the entries that are still null, so calling it again does not reload bitmaps.
	 * Names are numbered from 1, so entry 0 loads the name ending in "1".
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null)
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2,
							"unhmtitle" + (i + 1), "ui_menu");
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null)
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "hmtitle" + (i + 1),
							"ui_menu");
			}
		}
	}

	/**
	 * Recycles each bitmap that is still live and nulls its entry. close calls it after the window
	 * has been removed.
	 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
	}

	/** 设置标题事件 */
	public void addTitleList() {
		// 标题按钮
		for (int i = 0; i < titleButton.length; i++) {
			// Each button carries its own index as string data, which the click handler parses
			// back into iOperateType.
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData("" + i);
			this.addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					iOperateType = Integer.parseInt(strData);
					setTitleByIdx(iOperateType);
				}
			});
		}
		// Only positions the tab bitmaps; visibility of the views is not touched here.
		updateTitle(0);
	}

	/**
	 * The order of the two visibility calls sets where the portrait ends up, because each setter
	 * moves it: tab 0 ends at the property position and tab 1 at the skill position. Both setters
	 * also toggle the name and fight labels, so the last two lines show them again in either tab.
	 */
	public void setTitleByIdx(int iOperateType) {
		updateTitle(iOperateType);
		if (iOperateType == 0) {
			bgHeroMainMenu.setBackground("heromainbg", AnimationConfig.HERO_MAIN_BG_PNG);
			setHeroSkillVisiable(false);
			setPropertyVisiable(true);
		} else if (iOperateType == 1) {
			setPropertyVisiable(false);
			setHeroSkillVisiable(true);
			bgHeroMainMenu.setBackground("heroskillbg", AnimationConfig.HERO_SKILL_BG_PNG);
		}
		tlVerHeroName.setVisiable(true);
		tlHeroFightNum.setVisiable(true);
	}

	/**
	 * Moves the portrait and its colour background to the skill layout positions whether it is
	 * showing or hiding the slots; setPropertyVisiable moves them back.
	 */
	public void setHeroSkillVisiable(boolean bVisiable) {
		for (int i = 0; i < bDefSkillList.length; i++) {
			bDefSkillList[i].setFocus(bVisiable);
			tlDefSkillNameList[i].setVisiable(bVisiable);
			tlDefSkillLevelList[i].setVisiable(bVisiable);
		}
		for (int i = 0; i < bAttackSkillList.length; i++) {
			bAttackSkillList[i].setFocus(bVisiable);
			tlAttackSkillNameList[i].setVisiable(bVisiable);
			tlAttackSkillLevelList[i].setVisiable(bVisiable);
		}
		tlVerHeroName.setVisiable(bVisiable);
		tlHeroFightNum.setVisiable(bVisiable);
		heroImage.setLocation(new Vec2(350, 350));
		heroColorBgAni.setXY(305, 354);

		// Slot contents are filled only when shown. By then the title click has already set
		// iOperateType to 1, which updateHeroSkill requires.
		if (bVisiable)
			updateHeroSkill();
	}

	/**
	 * 获取武将标题
	 */
	public String[][] getHeorInformationTitleName() {
		// Returns null when the table is null or empty. Otherwise it returns one row per non-null
		// hero holding name, level, state icon name and colour, in the table's iteration order.
		String[][] heroListName = null;
		if (hsRoleHero != null && !hsRoleHero.isEmpty()) {
			heroListName = new String[hsRoleHero.size()][4];
			int i = 0;

			Map<Integer, Hero> map = hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = (Hero) entry.getValue();
				if (hero != null) {
					heroListName[i][0] = hero.rolePro.getNickname();
					heroListName[i][1] = "" + hero.rolePro.getLevel();
					if (hero.rolePro.getIsUsed() > 0)
						heroListName[i][2] = "herostate" + (hero.rolePro.getIsUsed() + 1);
					heroListName[i][3] = "" + hero.rolePro.getColor();
					i++;
				}
			}

		}
		return heroListName;
	}

	/**
	 * Looks in the Param singleton's hero table, not in hsRoleHero, and skips the shown hero by
	 * its use id. Names are compared from their third character onward. Below colour 4 a match
	 * must be exactly one colour higher, so colour 2 matches colour 3; at colour 4 it must be
	 * colour 6.
	 */
	public boolean bHaveHero() {
		// 是否拥有同名且品质更高一级的武将
		boolean bFind = false;
		for (int i = 0; i < heroId.length; i++) {
			if (hero == null || hero.rolePro.getUseID() == heroId[i])
				continue;
			Hero role = (Hero) Param.getInstance().hsRoleHero.get(heroId[i]);
			if (role != null) {
				if (hero.rolePro.getNickname().substring(2).equals(role.rolePro.getNickname().substring(2))) {
					if (hero.rolePro.getColor() < 4 && (hero.rolePro.getColor() + 1) == (role.rolePro.getColor())) {
						bFind = true;
						break;
					}
					if (hero.rolePro.getColor() == 4 && (hero.rolePro.getColor() + 2) == (role.rolePro.getColor())) {
						bFind = true;
						break;
					}

				}

			}

		}
		return bFind;
	}

	/**
	 * Formation slots sit at x = 770 + i * 175, which is 770 and 945, at y 257. Attack slots sit
	 * at x = 710 + i * 148, which is 710, 858 and 1006, at y 455. The name and level labels are
	 * offset 50 px to the right.
	 */
	public void addHeroSkill() {
		{
			// X Y是起始坐标 iW是间隔距离
			int iX = 770;
			int iY = 257;
			int iW = 175;

			for (int i = 0; i < bDefSkillList.length; i++) {
				bDefSkillList[i] = new Button();
				bDefSkillList[i].setScale(false);
				bDefSkillList[i].setLocation(new Vec2((i * iW) + iX, iY));
				bDefSkillList[i].setFocus(false);
				bDefSkillList[i].setData("" + i);
				this.addComponentUI(bDefSkillList[i]);
				bDefSkillList[i].addOnClickListener(new ButtonListener() {
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill = getSkillById(hero.rolePro.getUseID(),
								Integer.parseInt(strData) + 3);// 阵法技能的格位从3开始
						if (skill != null) {
							// A skill the hero has not reached the opening level for opens no
							// detail window.
							if (hero.rolePro.getLevel() >= skill.openlevel) {
								OtherPlayerDefSkillInfoWindow mlWindow = new OtherPlayerDefSkillInfoWindow(
										211, skill);
								Windows.getInstance().addWindows(mlWindow);
								ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
							}
						}
					}
				});
				int iW1 = 385;
				int iH1 = 80;
				// 阵法技能名字
				tlDefSkillNameList[i] = new TextLabel(null, (i * iW) + iX + 50, 357, iW1, iH1, 0xffffff00, 20, 17);
				this.addComponentUI(tlDefSkillNameList[i]);
				tlDefSkillNameList[i].setVisiable(false);

				tlDefSkillLevelList[i] = new TextLabel(null, (i * iW) + iX + 50, 262, iW1, iH1, 0xffffff00, 20, 5);
				this.addComponentUI(tlDefSkillLevelList[i]);
				tlDefSkillLevelList[i].setVisiable(false);
			}

		}
		{
			// X Y是起始坐标 iW是间隔距离
			int iX = 710;
			int iY = 455;
			int iW = 148;

			for (int i = 0; i < bAttackSkillList.length; i++) {
				bAttackSkillList[i] = new Button();
				bAttackSkillList[i].setScale(false);
				bAttackSkillList[i].setLocation(new Vec2((i * iW) + iX, iY));
				bAttackSkillList[i].setFocus(false);
				bAttackSkillList[i].setData("" + i);
				this.addComponentUI(bAttackSkillList[i]);
				bAttackSkillList[i].addOnClickListener(new ButtonListener() {
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						// The attack slot index is used directly as the box index, 0 to 2.
						NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill = getSkillById(hero.rolePro.getUseID(),
								Integer.parseInt(strData));
						if (skill != null) {
							if (hero.rolePro.getLevel() >= skill.openlevel) {
								OtherPlayerAttackSkillInfoWindow mlWindow = new OtherPlayerAttackSkillInfoWindow(
										210, skill);
								Windows.getInstance().addWindows(mlWindow);
								ManageWindow.getManageWindow().setCurrentFrame(mlWindow);
							}
						}
					}
				});
				int iW1 = 385;
				int iH1 = 80;
				// 战法的名字
				tlAttackSkillNameList[i] = new TextLabel(null, (i * iW) + iX + 50, 555, iW1, iH1, 0xffffff00, 20, 17);
				this.addComponentUI(tlAttackSkillNameList[i]);
				tlAttackSkillNameList[i].setVisiable(false);
				tlAttackSkillLevelList[i] = new TextLabel(null, (i * iW) + iX + 50, 460, iW1, iH1, 0xffffff00, 20,
						5);
				this.addComponentUI(tlAttackSkillLevelList[i]);
				tlAttackSkillLevelList[i].setVisiable(false);
			}

		}
	}

	/**
	 * For each slot the icon comes from the skill's icon id in the "prop" pool. The level label
	 * reads "Lv" plus the level while it is below Param's maximum, so level 3 with a maximum of 10
	 * gives "Lv3", and 满级 once the maximum is reached. It is cleared while the skill is still
	 * locked. Slots with no skill have their icon and both labels cleared.
	 */
	public void updateHeroSkill() {
		if (skillList != null) {
			if (iOperateType == 1) {// 技能
				// 阵法技能
				for (int i = 0; i < bDefSkillList.length; i++) {
					NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill = getSkillById(hero.rolePro.getUseID(), i + 3);// 阵法技能的格位从3开始
					if (skill != null) {
						Bitmap icon = ResourcesPool.CreatBitmap(2, "" + skill.skillIcon, "prop");
						bDefSkillList[i].setButtonBack(icon);
						// 阵法技能名称
						tlDefSkillNameList[i].setLabelText(skill.skillName);
						if (skill.openlevel <= hero.rolePro.getLevel()) {
							if (skill.skilllevel < Param.getInstance().iSkillMaxLevel)
								// 阵法技能等级
								tlDefSkillLevelList[i].setLabelText("Lv" + skill.skilllevel);
							else
								tlDefSkillLevelList[i].setLabelText("满级");
						} else
							tlDefSkillLevelList[i].setLabelText(null);
					} else {
						bDefSkillList[i].setButtonBackNull();
						tlDefSkillNameList[i].setLabelText(null);
						tlDefSkillLevelList[i].setLabelText(null);
					}
				}

				// 战法
				for (int i = 0; i < bAttackSkillList.length; i++) {
					NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill = getSkillById(hero.rolePro.getUseID(), i);
					if (skill != null) {
						Bitmap icon = ResourcesPool.CreatBitmap(2, "" + skill.skillIcon, "prop");
						bAttackSkillList[i].setButtonBack(icon);

						// 战法名称
						tlAttackSkillNameList[i].setLabelText(skill.skillName);
						// 战法等级
						if (skill.openlevel <= hero.rolePro.getLevel()) {
							if (skill.skilllevel < Param.getInstance().iSkillMaxLevel)
								tlAttackSkillLevelList[i].setLabelText("Lv" + skill.skilllevel);
							else
								tlAttackSkillLevelList[i].setLabelText("满级");
						} else
							tlAttackSkillLevelList[i].setLabelText(null);
					} else {
						bAttackSkillList[i].setButtonBackNull();
						tlAttackSkillNameList[i].setLabelText(null);
						tlAttackSkillLevelList[i].setLabelText(null);
					}
				}
			}

		}

	}

	/**
	 * Linear scan returning the first entry whose box index and hero id both match; it returns
	 * null when nothing matches or the list is null.
	 */
	public NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER getSkillById(int idHero, int idBox) {
		NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill = null;
		if (skillList != null) {
			for (int i = 0; i < skillList.size(); i++) {
				NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER t = (NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER) skillList
						.get(i);
				if (t.boxIndex == idBox && t.heroid == idHero) {
					skill = t;
					break;
				}
			}

		}

		return skill;
	}

	/** 更新标题 */
	private void updateTitle(int idx) {
		// The selected tab is drawn 17 px higher and takes 48 px of extra width. With idx 0,
		// button 0 sits at (150, 118) and button 1 at (340, 135); with idx 1, button 0 sits at
		// (150, 135) and button 1 at (292, 118).
		int iX = 150;
		int iY = 135;

		int iW = 142;
		if (titleButton == null)
			return;
		for (int i = 0; i < titleButton.length; i++) {
			if (i == idx) {
				titleButton[i].setButtonBack(itemTypeList[i]);
				titleButton[i].setLocation(new Vec2(iX, iY - 17));
				iX += iW + 48;
			} else {
				titleButton[i].setButtonBack(unItemTypeList[i]);
				titleButton[i].setLocation(new Vec2(iX, iY));
				iX += iW;
			}

		}
	}

	public void setPropertyVisiable(boolean bVisiable) {
		// The grid is hidden through setVisible, while the buttons and the experience bar are
		// toggled through setFocus. The method ends by moving the portrait back to its property
		// layout position.
		gridEquip.setVisible(bVisiable);
		bHeroProp.setFocus(bVisiable);
		for (int i = 0; i < equipButton.length; i++) {
			equipButton[i].setFocus(bVisiable);
		}
		tlHeroDes.setVisiable(bVisiable);
		// Called with the same argument twice; the second call has the same effect as the first.
		tlHeroDes.setVisiable(bVisiable);
		tlHeroLevel.setVisiable(bVisiable);
		tlHeroFightNum.setVisiable(bVisiable);
		tlHeroExp.setVisiable(bVisiable);
		heroExpBar.setFocus(bVisiable);

		tlVerHeroName.setVisiable(bVisiable);
		heroImage.setLocation(new Vec2(460, 250));
		heroColorBgAni.setXY(445, 234);
	}

	/**
	 * The close button's click runs close, which removes this window and recycles the tab bitmaps.
	 */
	private void closeButton(int iX, int iY) {
		{
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("guanbi1");
			b.setButtonPressedEffect("guanbi2");
			b.setLocation(new Vec2(iX, iY));
			this.addComponentUI(b);
			b.addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					close();
				}
			});
		}
	}

	/** 添加装备框 */
	public void addEquipList() {
		// Slots are stacked 130 px apart at y 208, 338 and 468. Their data "1" to "3" is the body
		// part id used for the lookup.
		int iX = 738;
		int iY = 208;
		int iH = 130;
		for (int i = 0; i < equipButton.length; i++) {
			equipButton[i] = new Button();
			equipButton[i].setScale(false);
			equipButton[i].setData("" + (i + 1));
			equipButton[i].setLocation(new Vec2(iX, iY + (i * iH)));
			equipButton[i].setButtonBack("equipsaleicon" + (i + 1));
			this.addComponentUI(equipButton[i]);
			equipButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int iPartId = Integer.parseInt(strData);
					PackageObject po = getEquipUpElement(hero.rolePro.getUseID(), iPartId);
					// The detail window opens only when the selected hero has an item on that body
					// part.
					if (hero != null && po != null) {
						ItemInfoWindow iWindow = new ItemInfoWindow(61, po, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
		}
		setEquipButtonList();
	}

	/** 获得装备在英雄身上的相应位置的道具 */
	public PackageObject getEquipUpElement(int idHero, int iPartId) {
		// Returns the first item whose hero id and body part both match, or null when the vector
		// is null, empty or holds no match.
		PackageObject po = null;
		if (hsEuipUPTable == null || hsEuipUPTable.isEmpty())
			return po;
		for (int i = 0; i < hsEuipUPTable.size(); i++) {
			PackageObject temp = (PackageObject) hsEuipUPTable.elementAt(i);
			if (temp.getHeroId() == idHero && temp.getBodypart() == iPartId) {
				po = temp;
				break;
			}
		}
		return po;
	}

	/**
	 * Rebuilds the list rows from the current heroId order. It clamps heroIndex to the last row
	 * when the list has shrunk, so index 5 with four rows becomes 3, and then resolves hero again.
	 */
	public void updateHeroButtonList() {
		if (heroId != null) {
			ItemsMenu itemList[] = new ItemsMenu[heroId.length];
			for (int i = 0; i < itemList.length; i++) {
				itemList[i] = new ItemsMenu();
				Hero hero = (Hero) hsRoleHero.get(heroId[i]);
				if (hero != null) {
					itemList[i].titleName = hero.rolePro.getNickname();
					itemList[i].level = "" + hero.rolePro.getLevel();
					if (hero.rolePro.getIsUsed() > 0) {
						itemList[i].setStringIcon("herostate" + hero.rolePro.getIsUsed());
					}
					itemList[i].iColor = (Common.getHeroColor(hero.rolePro.getColor()));
				}
			}
			guiButtonList.setItemsMenuArray(itemList);// 更新武将列表
			if (heroIndex >= itemList.length)
				heroIndex = itemList.length - 1;
			resetHero();
			tlHeroDes.setLabelText(hero.rolePro.getDiscrib());// 更新人物简介
			heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());// 更新经验

			if (hero != null) {
				tlHeroFightNum.setLabelText("" + hero.rolePro.getFightNum());
			}
		} else {
			// 没有武将提示进入酒馆招募武将
			PopDialog.showDialog("您还没有武将，请进入酒馆招募武将！");
			// 删除窗口
			Windows.getInstance().removeWindows(5);
		}
	}

	public Hero getHero() {
		return hero;
	}

	/**
	 * Leaves hero unchanged when the id is not a key of the table, so an id that has been removed
	 * keeps the previous hero on screen.
	 */
	public void resetHero() {
		if (heroId == null || heroId.length == 0)
			return;
		Integer key = new Integer(heroId[heroIndex]);
		Hashtable<Integer, Hero> heroList = hsRoleHero;
		if (hsRoleHero != null && !hsRoleHero.isEmpty()) {
			Map<Integer, Hero> map = hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero value = (Hero) entry.getValue();
			}

		}
		if (heroList != null && heroList.containsKey(key))
			hero = (Hero) heroList.get(key);
	}

	/**
	 * Moves one step and wraps around. With three heroes, left from index 0 goes to 2, and right
	 * from index 2 goes back to 0.
	 */
	public void changeHero(int dir) {
		if (heroId == null || heroId.length == 0)
			return;
		if (dir == DIR_LEFT) {
			heroIndex--;
		} else if (dir == DIR_RIGHT) {
			heroIndex++;
		}
		if (heroIndex < 0) {
			heroIndex = heroId.length - 1;
		} else if (heroIndex >= heroId.length) {
			heroIndex = 0;
		}
		resetHero();
	}

	/** 按照战斗力初始化英雄列表 */
	public void initHeroList() {

		Hashtable<Integer, Hero> heroList = hsRoleHero;
		if (heroList != null) {
			Map<Integer, Hero> map = heroList;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();

			heroId = new int[heroList.size()];
			int i = 0;
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				heroId[i] = entry.getKey().intValue();
				i++;
			}

		}
		// 按照战斗力排序
		if (heroId == null || heroList == null)
			return;
		for (int i = 0; i < heroId.length; i++) {
			for (int j = i; j < heroId.length; j++) {
				if (heroList.get(heroId[i]).rolePro.getFightNum() < heroList.get(heroId[j]).rolePro.getFightNum()) {
					int temp = heroId[i];
					heroId[i] = heroId[j];
					heroId[j] = temp;
				}
			}
		}
	}

	/** 武将属性 */
	private void heroPropButton(int iX, int iY) {
		bHeroProp = new Button();
		bHeroProp.setScale(false);
		bHeroProp.setButtonBack("heroprop1");
		bHeroProp.setButtonPressedEffect("heroprop2");
		bHeroProp.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bHeroProp);
		bHeroProp.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (hero != null) {
					Vector<NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER> vMsgList = new Vector<NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER>();
					for (int i = 0; i < msgList.size(); i++) {
						if (((NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER) msgList.get(i)).id == hero.rolePro.getUseID())
							vMsgList.add((NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER) msgList.get(i));
					}
					HeroPropWindow htWindow = new HeroPropWindow(202, hero, vMsgList);
					Windows.getInstance().addWindows(htWindow);
					ManageWindow.getManageWindow().setCurrentFrame(htWindow);
				}
			}
		});
	}

	/**
	 * Public entry point for refreshing the equipment slots for the current hero.
	 */
	public void updateHeroEquipList() {

		setEquipButtonList();

	}

	/**
	 * A slot with an item shows the item's icon over a background chosen by the item's trait. An
	 * empty slot, or every slot while hero is null, gets its default numbered background and no
	 * icon.
	 */
	private void setEquipButtonList() {

		for (int i = 0; i < equipButton.length; i++) {
			PackageObject weapon = hero != null ? getEquipUpElement(hero.rolePro.getUseID(), (i + 1)) : null;

			if (weapon != null) {
				Bitmap bIcon = ResourcesPool.CreatBitmap(0, "" + weapon.getIcon(), "prop");
				equipButton[i].setIcon(bIcon);
				equipButton[i].setButtonBack("rheadbg" + weapon.getTrait());

			} else {
				equipButton[i].setIcon(null);
				equipButton[i].setButtonBack("equipsaleicon" + (i + 1));
			}
		}
	}

	private void heroIconButton(int iX, int iY) {
		heroImage = new Button();
		heroImage.setScale(false);
		heroImage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(heroImage);
	}

	private void heroTypeButton(int iX, int iY) {
		bHeroType = new Button();
		bHeroType.setScale(false);
		bHeroType.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bHeroType);
	}

	/**
	 * On selection the handler sets heroIndex and calls resetHero before reading hero, then
	 * refreshes the description, experience, type, name colour, equipment, portrait, level and
	 * fight number. updateHeroSkill only changes anything while tab 1 is active. The two-argument
	 * overload does nothing.
	 */
	public void setListener() {
		if (guiButtonList != null)
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				@Override
				public void onClickSelectIndex(int selectIndex) {
					heroIndex = selectIndex;
					resetHero();
					tlHeroDes.setLabelText(hero.rolePro.getDiscrib());// 更新人物简介
					heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());// 更新经验
					tlHeroExp.setLabelText(hero.rolePro.getExp() + "/" + hero.rolePro.getUpgradeNeedExp());
					if (hero != null)
						bHeroType.setButtonBack("rstype" + hero.rolePro.getType());
					if (tlVerHeroName != null) {
						tlVerHeroName.setLabelText(hero.rolePro.getNickname());
						tlVerHeroName.setColor(Common.getHeroColor(hero.rolePro.getColor()));
					}
					setEquipButtonList();
					heroImage.setButtonBack("" + hero.rolePro.getBigIconId());
					if (heroColorBgAni != null) {
						heroColorBgAni.setImage("herocolorbg" + hero.rolePro.getColor(), "ui_menu");
					}
					if (hero != null) {
						tlHeroLevel.setLabelText("" + hero.rolePro.getLevel());
						tlHeroFightNum.setLabelText("" + hero.rolePro.getFightNum());
					}
					updateHeroSkill();
				}

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {

				}
			});
	}

	@Override
	public void ready() {

	}

	@Override
	public int getResourceCount() {
		// The window reports no resources to load; everything it shows is created in the
		// constructor.
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Passes the event to the base window, then returns true so the event counts as handled.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		System.out.println("move");
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		// Unlike the other touch handlers, this returns whatever the base window decides.
		boolean bReturn = super.onTouchEventUp(event, mouseX, mouseY);
		return bReturn;
	}

	@Override
	public void close() {
		// Removes this window by its own id first, then recycles the tab bitmaps.
		Windows.getInstance().removeWindows(windowID);
		releaseItemTypeName();
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean paint(Canvas canvas) {

		// Draws nothing itself and returns false.
		return false;
	}

	@Override
	public void update() {
		super.update();
	}

}
