/*
 * Builds a hero soul window with three parts: a hero list on the left, the selected hero's eight
 * soul slots arranged around a 3x3 grid, and a paged nine-slot soul bag on the right. The
 * constructor creates every component in a fixed order, loads the first hero, fills both grids,
 * and then attaches the list listener. Picking a hero in the list sets heroIndex, reloads the hero
 * and refreshes the slots and soul-count labels. A horizontal swipe inside the bag area moves
 * idxOffset through the pages, wrapping at both ends. The info and close-prompt buttons switch the
 * bag area between the slot grid and a text summary.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HeroSoulWindows extends ParentWindow {

	private GuiButtonList guiButtonList = null;

	/**
	 * The slot arrays are parallel: index i of the button, description label and name label all
	 * belong to the same slot. There are 8 soul-up slots and 9 bag slots per page.
	 */
	private AniButton[] aSoulUpList = new AniButton[8];
	private TextLabel tlSoulUpDesList[] = new TextLabel[8];
	private TextLabel tlSoulUpNameList[] = new TextLabel[8];
	private AniButton[] aSoulStoreList = new AniButton[9];
	private TextLabel tlSoulStoreDesList[] = new TextLabel[9];
	private TextLabel tlSoulStoreNameList[] = new TextLabel[9];

	/**
	 * These four fields mark the bag rectangle that onTouchEventUp tests for swipes, x 440..745
	 * and y 55..380. The add*List methods shadow iW and iH with their own locals.
	 */
	private int iPageX = 440;
	private int iPageY = 55;
	private int iW = 305;
	private int iH = 325;
	/**
	 * Maps each soul-up slot to a cell of a 3x3 grid, clockwise from the top-left, with centre
	 * cell 4 left out; column is p % 3 and row is p / 3. For example, slot 3 maps to cell 5, which
	 * is column 2, row 1.
	 */
	private int[] iUpSoulPoistion = new int[] { 0, 1, 2, 5, 8, 7, 6, 3 };
	private Button[] bSelect;
	private Hero hero = null;
	/**
	 * Holds the hero table keys in that table's iteration order; heroIndex indexes into it.
	 */
	private int[] heroId = null;
	private int heroIndex = 0;
	private int DIR_NONE = -1;
	private int DIR_LEFT = 0;
	private int DIR_RIGHT = 1;
	final float buttonListH = 360f;
	private Bitmap bSoulBg;

	/**
	 * Current bag page, from 0 to bSelect.length - 1. Bag slot i on the page shows soulList entry
	 * idxOffset * 9 + i.
	 */
	private int idxOffset;

	private TextLabel tlSoulInfo;
	private TextLabel tlSoulCount;
	private TextLabel tlHeroSoul;
	private HeroImage heroImage;
	private List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList;
	private Button bClosePrompt;
	private Button bSearchSoul;
	private Button bSoulElite;

	public HeroSoulWindows(int idWindow) {
		super(idWindow);
		bFullScreen = false;

		BackGround backGround = new BackGround("wuhunbeibao",
				AnimationConfig.HERO_SOUL_BG_PNG, 0, 0);
		this.addComponentUI(backGround);

		// One background bitmap is shared by all 17 AniButtons, so it must be loaded before
		// addSoulUpList and addSoulStoreList call setButtonBack.
		if (bSoulBg == null)
			bSoulBg = ResourcesPool.CreatBitmap(2, "soulanibg", "ui_menu");

		if (guiButtonList == null) {
			final float buttonListX = 20;
			final float buttonListY = 40;

			String[][] nameList = ResourceQueueManager.getInstance()
					.getHeorInformationTitleName();
			ItemsMenu itemList[] = null;

			if (nameList != null) {
				// Each nameList row supplies the title at [0], the level at [1] and a colour trait
				// at [3], which getHeroColor parses. If nameList is null, itemList stays null and
				// is passed to GuiButtonList as is.
				itemList = new ItemsMenu[nameList.length];
				for (int i = 0; i < itemList.length; i++) {
					itemList[i] = new ItemsMenu();
					itemList[i].titleName = nameList[i][0];
					itemList[i].level = nameList[i][1];
					itemList[i].iColor = getHeroColor(nameList[i][3]);
				}
			}

			guiButtonList = new GuiButtonList(itemList, buttonListX,
					buttonListY, buttonListH, null, null,
					GuiButtonList.soulList);
			guiButtonList.setShowRect(0, 0, 110, 440);
			this.addComponentUI(guiButtonList);
		}
		
		// bSelect must exist before the swipe code or the info/close-prompt listeners use it.
		addPageList();
		initHeroList();
		heroIndex = 0;
		changeHero(DIR_NONE);
		
		addSoulUpList();
		addSoulStoreList();

		// The listeners of these buttons refer to one another's fields; that works because the
		// listeners only run after all four are created.
		goInfoButton(323, 65);
		goSeachSoulButton(607, 388);
		soulEliteButton(460, 388);
		closePromptButton(560, 388);

		// Starts hidden, holding a soul count; updateUpSoulList replaces the text with the
		// per-slot summary.
		tlSoulInfo = new TextLabel("" + Param.getInstance().majorCityInformation.getSoulCount(), 460, 110,  250, 280, 0xFFF6D80A, 16, 5);
		tlSoulInfo.setVisiable(false);
		this.addComponentUI(tlSoulInfo);
		
		tlSoulCount = new TextLabel("魂力：" + hero.rolePro.getSoulCount(),460, 75, 250, 80, 0xffffffff, 20, 5);
		tlSoulCount.setVisiable(false);
		this.addComponentUI(tlSoulCount);
		
		tlHeroSoul = new TextLabel("魂力：" + hero.rolePro.getSoulCount(), 145, 70, 250, 80, 0xffffffff, 20, 5);
		this.addComponentUI(tlHeroSoul);

		// Both updates write to labels created above, so they must follow the label construction.
		updateSoulList();
		updateUpSoulList();

		heroImage = new HeroImage(hero, 210, 195);
		this.addComponentUI(heroImage);
		
		closeButton(740, 5);

		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}

	/**
	 * Each slot stores its own index as its data string, and the click handler parses it back.
	 * Slot 3 (cell 5) lands at x = 138 + 2 * 110 = 358 and y = 110 + 1 * 123 = 233.
	 */
	public void addSoulUpList() {
		int iX = 138;
		int iY = 110;
		int iW = 110;
		int iH = 123;
		for (int i = 0; i < aSoulUpList.length; i++) {
			aSoulUpList[i] = new AniButton();
			aSoulUpList[i].setButtonBack(bSoulBg);
			aSoulUpList[i].setLocation(new Vec2(iX + iUpSoulPoistion[i] % 3
					* iW, iY + iUpSoulPoistion[i] / 3 * iH));
			aSoulUpList[i].setData("" + i);
			this.addComponentUI(aSoulUpList[i]);

			aSoulUpList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Looks up this slot for the current hero. When the slot exists but isopen is
					// 0, a dialog shows the level the slot needs; otherwise the click does nothing
					// further.
					int idx = Integer.parseInt(strData);
					HeroSoulItem soulUp = ResourceQueueManager.getInstance()
							.getSoulUpHeroByIdx(heroId[heroIndex], idx);

					if (soulUp != null) {
						int anu = soulUp.anu;
					}

					if (soulUp != null && soulUp.isopen == 0) {
						PopDialog.showDialog("将魂位未开启，武将" + soulUp.level
								+ "级可开启！");
						return;

					}
				}
			});

			// The description label sits 40 px below the name label, and both are shifted 23 px
			// right of the slot button.
			tlSoulUpDesList[i] = new TextLabel(null, iX
					+ iUpSoulPoistion[i] % 3 * iW + 23, iY
					+ iUpSoulPoistion[i] / 3 * iH + 40, 150, 100, 0xffffffff,
					14, 17);
			this.addComponentUI(tlSoulUpDesList[i]);

			tlSoulUpNameList[i] = new TextLabel(null, iX
					+ iUpSoulPoistion[i] % 3 * iW + 23, iY
					+ iUpSoulPoistion[i] / 3 * iH, 150, 100, 0xffffffff, 14, 17);
			this.addComponentUI(tlSoulUpNameList[i]);

		}
	}

	/**
	 * Each slot appends exactly one line to sb, so tlSoulInfo ends up with eight lines in slot
	 * order. An open slot with anu > 0 gets its icon, a "name Lv level: desc" line and both
	 * labels. An open slot with anu <= 0 gets an empty-slot line and cleared labels. A closed slot
	 * gets icon 10000 and a line with its required level. A missing slot gets icon 10000 and a
	 * plain not-open line.
	 */
	public void updateUpSoulList() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < aSoulUpList.length; i++) {
			HeroSoulItem soul = ResourceQueueManager.getInstance()
					.getSoulUpHeroByIdx(heroId[heroIndex], i);

			if (soul != null) {
				if (soul.isopen == 1) {
					aSoulUpList[i].setIcon(soul.anu);
					if (soul.anu > 0) {
						sb.append(soul.name);
						sb.append("Lv");
						sb.append(soul.level);
						sb.append(":");
						sb.append(soul.desc);
						sb.append("\n");
						StringBuffer sbDes = new StringBuffer();

						sbDes.append("Lv" + soul.level);

						tlSoulUpDesList[i].setLabelText(sbDes.toString());
						tlSoulUpDesList[i].setColor(getColor(soul));
						tlSoulUpNameList[i].setLabelText(soul.name);
						tlSoulUpNameList[i].setColor(getColor(soul));
					} else {
						sb.append("空挡");
						sb.append("\n");
						tlSoulUpDesList[i].setLabelText(null);
						tlSoulUpNameList[i].setLabelText(null);
					}

				} else {
					aSoulUpList[i].setIcon(10000);
					sb.append("未开启：武将");
					sb.append(soul.level);
					sb.append("级可开启！");
					sb.append("\n");
					tlSoulUpDesList[i].setLabelText(null);
					tlSoulUpNameList[i].setLabelText(null);
				}
			} else {
				aSoulUpList[i].setIcon(10000);
				sb.append("未开启");
				sb.append("\n");
				tlSoulUpDesList[i].setLabelText(null);
				tlSoulUpNameList[i].setLabelText(null);
			}

		}

		tlSoulInfo.setLabelText(sb.toString());
	}

	/**
	 * Re-reads the hero through resetHero before both soul-count labels are redrawn, so the labels
	 * follow a changed heroIndex.
	 */
	public void updateHeroSoul() {
		resetHero();
		tlSoulCount.setLabelText("魂力：" + hero.rolePro.getSoulCount());
		tlHeroSoul.setLabelText("魂力：" + hero.rolePro.getSoulCount());
	}

	/**
	 * Lays the nine bag slots out on a 3x3 grid starting at (460, 70) with steps of 103 x 102. For
	 * example, slot 5 is column 2, row 1, at (666, 172).
	 */
	public void addSoulStoreList() {
		int iX = 460;
		int iY = 70;
		int iW = 103;
		int iH = 102;
		for (int i = 0; i < aSoulStoreList.length; i++) {
			aSoulStoreList[i] = new AniButton();
			aSoulStoreList[i].setButtonBack(bSoulBg);
			aSoulStoreList[i].setData("" + i);
			aSoulStoreList[i].setLocation(new Vec2(iX + i % 3 * iW, iY + i / 3
					* iH));
			this.addComponentUI(aSoulStoreList[i]);

			aSoulStoreList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (soulList != null) {
						if (idxOffset * 9 + idx < soulList.size()) {
							NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG jianghunbag = soulList
									.get(idxOffset * 9 + idx);
						}
					}

					// g = idxOffset * 9 + idx is the slot's global bag index. When g is at or past
					// the unlocked count, g - count + 1 slots are requested. For example, count
					// 12, page 1, slot 4 gives g = 13 and asks to unlock 2. Net loading is then
					// flagged while the reply is awaited.
					if (idxOffset * 9 + idx >= Param.getInstance().majorCityInformation
							.getSoulBagCount()) {
						int iLen = idxOffset * 9
								+ idx
								- Param.getInstance().majorCityInformation
										.getSoulBagCount() + 1;
						if (iLen > 0) {
							NetItem.getInstance()
									.sendReplyPacket_item_bagunlock(iLen, 0,
											(byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}
					}

				}
			});

			tlSoulStoreDesList[i] = new TextLabel(null, iX + i % 3 * iW + 26,
					iY + i / 3 * iH + 40, 150, 100, 0xffffffff, 14, 17);
			this.addComponentUI(tlSoulStoreDesList[i]);

			tlSoulStoreNameList[i] = new TextLabel(null, iX + i % 3 * iW + 26,
					iY + i / 3 * iH, 150, 100, 0xffffffff, 14, 17);
			this.addComponentUI(tlSoulStoreNameList[i]);
		}
	}

	/**
	 * Returns opaque white for every soul, whatever is passed in.
	 */
	public int getColor(HeroSoulItem soul) {
		return 0xffffffff;
	}

	/**
	 * Reloads the bag list and sets each slot of the current page. A slot with an entry gets that
	 * entry's anu icon; its labels are cleared only when anu <= 0 and are otherwise left as they
	 * were. An empty slot below the unlocked bag count gets icon 0, and one past that count gets
	 * icon 10000.
	 */
	public void updateSoulList() {
		soulList = ResourceQueueManager.getInstance().getSoulListByType(
				SoulSocietyWindow.SOUL_BAG_TYPE);
		for (int i = 0; i < aSoulStoreList.length; i++) {
			if (idxOffset * 9 + i < soulList.size()) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = soulList
						.get(idxOffset * 9 + i);
				aSoulStoreList[i].setIcon(soul.anu);
				if (soul.anu <= 0) {
					tlSoulStoreDesList[i].setLabelText(null);
					tlSoulStoreNameList[i].setLabelText(null);
				}
			} else {
				if (idxOffset * 9 + i < Param.getInstance().majorCityInformation
						.getSoulBagCount()) {
					aSoulStoreList[i].setIcon(0);
				} else {
					aSoulStoreList[i].setIcon(10000);
				}

				tlSoulStoreDesList[i].setLabelText(null);
				tlSoulStoreNameList[i].setLabelText(null);
			}

		}
	}

	/**
	 * Closes by removing the window registered under id 106.
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance().removeWindows(106);
			}
		});
	}

	/**
	 * Enters info mode. It shows the summary and count labels, unfocuses the bag slots, page dots,
	 * search and elite buttons, hides the bag labels and focuses the close-prompt button.
	 * closePromptButton undoes each of these steps.
	 */
	private void goInfoButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("chakan0");
		b.setButtonPressedEffect("chakan1");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				bClosePrompt.setFocus(true);
				bSearchSoul.setFocus(false);
				bSoulElite.setFocus(false);
				tlSoulInfo.setVisiable(true);
				tlSoulCount.setVisiable(true);

				for (int i = 0; i < aSoulStoreList.length; i++) {
					aSoulStoreList[i].setFocus(false);
					tlSoulStoreDesList[i].setVisiable(false);
					tlSoulStoreNameList[i].setVisiable(false);
				}

				for (int j = 0; j < bSelect.length; j++) {
					bSelect[j].setFocus(false);
		
				}
				
				
			}
		});
	}

	/**
	 * Removes the window registered under id 106, the same action as the X button.
	 */
	private void goSeachSoulButton(int iX, int iY) {
		bSearchSoul = new Button();
		bSearchSoul
				.setScale(false);
		bSearchSoul.setButtonBack("qianwangxunhun0");
		bSearchSoul
				.setButtonPressedEffect("qianwangxunhun1");
		bSearchSoul.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bSearchSoul);

		bSearchSoul.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance().removeWindows(106);
			}
		});
	}

	/**
	 * Opens a SoulEliteWindow with id 110 and the elite values from Param, registers it with
	 * Windows and makes it the current frame.
	 */
	private void soulEliteButton(int iX, int iY) {
		bSoulElite = new Button();
		bSoulElite.setScale(false);
		bSoulElite.setButtonBack("hunzhijinghua0");
		bSoulElite.setButtonPressedEffect("hunzhijinghua1");
		bSoulElite.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bSoulElite);

		bSoulElite.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				SoulEliteWindow ssWindoe = new SoulEliteWindow(
						110,
						Param.getInstance().soulElite,Param.getInstance().iSoulEliteMoney);
				Windows.getInstance().addWindows(ssWindoe);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
			}
		});
	}

	private void closePromptButton(int iX, int iY) {
		bClosePrompt = new Button();
		bClosePrompt.setScale(false);
		// Starts unfocused, so it only responds after goInfoButton has focused it.
		bClosePrompt.setFocus(false);
		bClosePrompt.setButtonBack("guanbi0");
		bClosePrompt.setButtonPressedEffect("guanbi0");
		bClosePrompt.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bClosePrompt);

		bClosePrompt.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				bClosePrompt.setFocus(false);
				bSearchSoul.setFocus(true);
				bSoulElite.setFocus(true);
				tlSoulInfo.setVisiable(false);
				tlSoulCount.setVisiable(false);


				for (int i = 0; i < aSoulStoreList.length; i++) {
					aSoulStoreList[i].setFocus(true);
					tlSoulStoreDesList[i].setVisiable(true);
					tlSoulStoreNameList[i].setVisiable(true);
				}

				for (int j = 0; j < bSelect.length; j++) {
					bSelect[j].setFocus(true);
		
				}
			}
		});
	}

	public Hero getHero() {
		return hero;
	}

	/**
	 * Parses the trait as an int, so non-numeric text throws NumberFormatException. Traits 2 to 5
	 * map to the colours noted below and anything else stays white; for example, "3" gives
	 * 0xFF00ffff.
	 */
	public int getHeroColor(String strColor) {
		int trait = Integer.parseInt(strColor);
		int iColor = 0xFFffffff;
		// 绿色
		if (trait == 2) {
			iColor = 0xFF24F838;

			// 蓝色
		} else if (trait == 3) {
			iColor = 0xFF00ffff;
			// 紫色
		} else if (trait == 4) {
			iColor = 0xFFD407BA;
			// 神将
		} else if (trait == 5) {
			iColor = 0xFFFF9F08;
		}
		return iColor;
	}

	/**
	 * Returns early when there are no heroes. Otherwise it calls addHeroRes on each non-null hero
	 * in hsRoleHero, then swaps hero only when the table holds the current key. When the key is
	 * absent, hero keeps its previous value.
	 */
	public void resetHero() {
		if (heroId == null || heroId.length == 0) {
			return;
		}

		// heroIndex must already lie inside heroId; changeHero and the list listener set it before
		// calling here.
		Integer key = new Integer(heroId[heroIndex]);
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance()
				.getHeroList();
		// 重置出战武将资源
		if (Param.getInstance().hsRoleHero == null
				|| Param.getInstance().hsRoleHero.isEmpty()) {

		} else {
			Map<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero _hero = entry.getValue();
				if (_hero != null) {
					_hero.addHeroRes();
				}
			}
		}

		// 更换对应武将资源
		if (_heroList == null || !_heroList.containsKey(key))
			return;

		hero = _heroList.get(key);
		if (hero != null)
			hero.setAction((byte) 0, (byte) 0);
	}

	/**
	 * Wraps around at both ends. With 3 heroes, moving left from 0 gives -1, which wraps to 2;
	 * moving right from 2 gives 3, which wraps to 0.
	 */
	public void changeHero(int dir) {
		if (heroId == null || heroId.length == 0) {
			return;
		}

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

	/**
	 * heroId follows the Hashtable's iteration order, not key order. When the table is null,
	 * heroId stays null, and changeHero and resetHero then return early.
	 */
	public void initHeroList() {

		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance()
				.getHeroList();

		if (_heroList != null) {
			Iterator<Map.Entry<Integer, Hero>> iter = _heroList.entrySet()
					.iterator();
			heroId = new int[_heroList.size()];
			int i = 0;
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				heroId[i] = entry.getKey();
				i++;
			}
		}

	}

	/**
	 * Only the single-argument overload acts; the two-argument callback is left empty.
	 */
	public void setListener() {

		if (guiButtonList != null) {
			guiButtonList
					.addOnClickSelectIndexListener(new GuiButtonListListener() {

						@Override
						public void onClickSelectIndex(int selectIndex,
								int idxButton) {
						}

						@Override
						public void onClickSelectIndex(int selectIndex) {
							// The list's selection index is used directly as an index into heroId,
							// then the hero, image, slots and both labels are refreshed.
							heroIndex = selectIndex;
							resetHero();
							heroImage.setHeroImage(hero);
							updateUpSoulList();
							tlSoulCount.setLabelText("魂力："
									+ hero.rolePro.getSoulCount());
							tlHeroSoul.setLabelText("魂力："
									+ hero.rolePro.getSoulCount());
						}
					});
		}

	}

	/**
	 * The number of dots is the page count that the swipe code wraps over. Four dots 25 px apart
	 * are centred on x = 600, giving x positions 550, 575, 600 and 625.
	 */
	private void addPageList() {
		bSelect = new Button[4];
		int iX = 600;
		int iY = 355;
		for (int i = 0; i < bSelect.length; i++) {
			bSelect[i] = new Button();
			bSelect[i].setScale(false);
			bSelect[i].setLocation(new Vec2(iX - bSelect.length * 25 / 2
					+ i * 25, iY));
			bSelect[i].setData("" + i);
			this.addComponentUI(bSelect[i]);
		}
		updatePageList(0);
	}

	/**
	 * Highlights only the dot whose index equals idx; all others get the unselected image.
	 */
	public void updatePageList(int idx) {
		for (int i = 0; i < bSelect.length; i++) {
			if (bSelect[i] != null) {
				if (i == idx) {
					bSelect[i].setButtonBack("jfsd_fenye_dianji");
				} else {
					bSelect[i].setButtonBack("jfsd_fenye_weidianji");
				}
			}
		}
	}

	@Override
	public void ready() {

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
	public void onClick() {

	}

	
	/**
	 * Touch-down position, which onTouchEventUp compares with the release point to detect a swipe.
	 */
	private int saveDownX;
	private int saveDownY;
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);

		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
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

	/**
	 * A swipe changes page only when the superclass did not consume the release, the release falls
	 * inside the bag rectangle, and either axis moved more than 10 px. Direction comes from offerX
	 * alone: positive means the previous page, anything else the next. For example, down at x 500
	 * and up at x 470 gives -30, so the next page. A mostly vertical drag with offerX <= 0 also
	 * advances. The method returns true in every case.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);

		if (!bool) {
			if (mouseX > iPageX && mouseX < iPageX + iW && mouseY > iPageY
					&& mouseY < iPageY + iH) {
				int offerX = (int) mouseX - saveDownX;
				int offerY = (int) mouseY - saveDownY;

				if (Math.max(Math.abs(offerX), Math.abs(offerY)) > 10) {
					if (offerX > 0) {

						idxOffset--;

						if (idxOffset < 0) {
							idxOffset = bSelect.length - 1;
						}

					} else {
						idxOffset++;

						if (idxOffset >= bSelect.length) {
							idxOffset = 0;
						}
					}
					updateSoulList();
					updatePageList(idxOffset);
				}
			}
		}
		return true;
	}

	/**
	 * Removes this window by its own windowID.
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

	/**
	 * Draws nothing itself and returns false.
	 */
	@Override
	public boolean paint(Canvas canvas) {

		return false;
	}

	@Override
	public void update() {
		super.update();
	}
}
