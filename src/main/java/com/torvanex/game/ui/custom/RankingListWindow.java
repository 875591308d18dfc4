/*
 * Shows a six-tab ranking list as a grid of seven rows by six text columns, with page controls, a
 * personal-ranking label and a close button. The constructor loads the tab images, builds every
 * component, and then fills the grid for tab 1, page 0. Clicking a tab stores its zero-based index
 * in idxStoreHouseType, swaps the background and re-lays the tabs. It then redraws the grid from
 * Param's rankingListMap, keyed by that index plus one. The page buttons only send a request
 * through NetSystem and turn on net loading, and close recycles the tab bitmaps before removing
 * the window.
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
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;

public class RankingListWindow extends ParentWindow {
	private TextLabel tlPage;
	/**
	 * Last page shown per tab, zero-based and indexed by idxStoreHouseType; tlPage displays it
	 * plus one.
	 */
	private int[] iPageList = new int[6];
	/**
	 * Both page buttons are replaced by new instances in downuNxtPageTitle and upNextPageTitle
	 * during construction, and only those replacements are added to the window.
	 */
	private Button bDownNextPage = new Button();
	private Button bUpNextPage = new Button();

	/**
	 * Six parallel columns of seven rows: row i of tlValueK shows valueK of the i-th ranking
	 * entry, so one page holds seven entries.
	 */
	private TextLabel[] tlValue1 = new TextLabel[7];
	private TextLabel[] tlValue2 = new TextLabel[7];
	private TextLabel[] tlValue3 = new TextLabel[7];
	private TextLabel[] tlValue4 = new TextLabel[7];
	private TextLabel[] tlValue5 = new TextLabel[7];
	private TextLabel[] tlValue6 = new TextLabel[7];
	/**
	 * Selected tab, 0 to 5; the ranking type used for map lookups and requests is this value plus
	 * one.
	 */
	private int idxStoreHouseType = 0;
	private Button[] titleButton = new Button[6];
	/**
	 * Selected-tab images, while unItemTypeList holds the unselected ones; both are filled by
	 * loadItemTypeName and recycled by releaseItemTypeName.
	 */
	private Bitmap[] itemTypeList = new Bitmap[6];
	private Bitmap[] unItemTypeList = new Bitmap[6];
	private TextLabel tlMyRanking;

	private BackGround bg = new BackGround("rankinglistlevelbg",
			AnimationConfig.RANKING_LIST_BG_PNG, 0, 0);

	public RankingListWindow(int idWindow) {
		super(idWindow);
		addComponentUI(bg);

		// The images must be loaded first, because addTitleList ends with updateTitle, which
		// assigns them to the tab buttons.
		loadItemTypeName();
		addTitleList();

		this.tlMyRanking = new TextLabel(null, 365, 615, 550, 80, -1,
				24, 5);
		addComponentUI(tlMyRanking);

		TextLabel overviewLabel = new TextLabel("整点刷新", 1055, 140, 550, 80,
				-256, 28,
				5);
		addComponentUI(overviewLabel);

		downuNxtPageTitle(1017, 622);
		pageBgButton(935, 625);
		upNextPageTitle(832, 622);
		// Shows the page number one-based, e.g. stored page 0 displays "1".
		tlPage = new TextLabel(null, 965, 625, 295, 40, -1,
				24, 17);
		addComponentUI(tlPage);
		// The labels must exist before updateButtonList dereferences them; type 1 here matches the
		// initial idxStoreHouseType of 0, so the guard inside passes.
		addButtonList();
		updateButtonList(1, 0);

		closeButton(1100, 10);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}

	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			// The tab index travels as the button's data string and is parsed back in the click
			// handler.
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxStoreHouseType = Integer.parseInt(strData);
					if (bg != null) {
						if (idxStoreHouseType == 0) {
							bg.setBackground("rankinglistlevelbg",
									AnimationConfig.RANKING_LIST_BG_PNG);
						} else if (idxStoreHouseType == 1) {
							bg.setBackground("rankinglistlevelbg1",
									AnimationConfig.RANKING_LIST_BG1_PNG);
						} else if (idxStoreHouseType == 2) {
							bg.setBackground("rankinglistlevelbg2",
									AnimationConfig.RANKING_LIST_BG2_PNG);
						} else if (idxStoreHouseType == 3) {
							bg.setBackground("rankinglistlevelbg3",
									AnimationConfig.RANKING_LIST_BG3_PNG);
						} else if (idxStoreHouseType == 4) {
							bg.setBackground("rankinglistlevelbg4",
									AnimationConfig.RANKING_LIST_BG4_PNG);
						} else if (idxStoreHouseType == 5) {
							bg.setBackground("rankinglistlevelbg5",
									AnimationConfig.RANKING_LIST_BG5_PNG);
						}
					}
					// Re-shows the page stored for that tab, so switching back to a tab keeps its
					// previous page number.
					updateTitle(idxStoreHouseType);
					updateButtonList(idxStoreHouseType + 1,
							iPageList[idxStoreHouseType]);
				}
			});
		}
		updateTitle(idxStoreHouseType);
	}

	/**
	 * 更新标题
	 */
	private void updateTitle(int idx) {
		// Lays the tabs left to right from x 150; the selected one sits 17 px higher (y 118) and
		// takes 48 px more room. Example for idx 1: tab 0 at 150, tab 1 at 292, and tab 2 at 292 +
		// 190 = 482.
		int iX = 150;
		int iY = 135;
		int iW = 142;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX += (iW + 48);
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}

	/**
	 * Loads only the slots that are still null, using names rankinglist1..6 and unrankinglist1..6,
	 * so repeated calls do not reload existing images.
	 */
	private void loadItemTypeName() {
		// 加载界面控件图片
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "unrankinglist"
									+ (i + 1), "ui_menu");
				}
			}
		}
		if (null != itemTypeList) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "rankinglist"
									+ (i + 1), "ui_menu");
				}
			}
		}

	}

	/**
	 * Recycles each live bitmap and nulls its slot, so a later loadItemTypeName would create it
	 * again.
	 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null
						&& !unItemTypeList[i].isRecycled()) {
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

	/**
	 * 添加排行榜列表
	 */
	public void addButtonList() {
		// Creates the grid with row i at y = 205 + 50 * i; these positions are provisional, since
		// updateValuePosition moves every label on each grid update.
		int iX = 190;
		int iY = 205;
		int iH = 50;
		for (int i = 0; i < tlValue1.length; i++) {
			tlValue1[i] = new TextLabel(null, iX, (i * iH + iY), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue1[i]);
			tlValue2[i] = new TextLabel(null, 325, (iY + i * iH), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue2[i]);
			tlValue3[i] = new TextLabel(null, 500, (iY + i * iH), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue3[i]);
			tlValue4[i] = new TextLabel(null, 680, (iY + i * iH), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue4[i]);
			tlValue5[i] = new TextLabel(null, 870, (iY + i * iH), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue5[i]);
			tlValue6[i] = new TextLabel(null, 870, (iY + i * iH), 295, 40,
					-1, 24,
					17);
			addComponentUI(tlValue6[i]);
		}
	}

	/**
	 * 更新按钮列表显示信息
	 */
	public void updateButtonList(int iType, int iPageNum) {
		// 判断当前类型是否一致
		if (idxStoreHouseType + 1 == iType) {
			// The list holds the entries of the current page; rows past its size, and null
			// entries, get null text so values from an earlier page do not remain.
			ArrayList<NetSystem.UST_RANKINGLIST_SYSTEM_RANKIING> rankingList = Param
					.getInstance().rankingListMap.get(iType);
			if (rankingList != null) {
				for (int i = 0; i < tlValue1.length; i++) {
					if (i < rankingList.size()) {
						NetSystem.UST_RANKINGLIST_SYSTEM_RANKIING t = rankingList.get(i);
						if (t != null) {
							tlValue1[i].setLabelText(t.value1);
							tlValue2[i].setLabelText(t.value2);
							tlValue3[i].setLabelText(t.value3);
							tlValue4[i].setLabelText(t.value4);
							tlValue5[i].setLabelText(t.value5);
							tlValue6[i].setLabelText(t.value6);
						} else {
							tlValue1[i].setLabelText(null);
							tlValue2[i].setLabelText(null);
							tlValue3[i].setLabelText(null);
							tlValue4[i].setLabelText(null);
							tlValue5[i].setLabelText(null);
							tlValue6[i].setLabelText(null);
						}
					} else {
						tlValue1[i].setLabelText(null);
						tlValue2[i].setLabelText(null);
						tlValue3[i].setLabelText(null);
						tlValue4[i].setLabelText(null);
						tlValue5[i].setLabelText(null);
						tlValue6[i].setLabelText(null);
					}
				}
			} else {
				for (int i = 0; i < tlValue1.length; i++) {
					tlValue1[i].setLabelText(null);
					tlValue2[i].setLabelText(null);
					tlValue3[i].setLabelText(null);
					tlValue4[i].setLabelText(null);
					tlValue5[i].setLabelText(null);
					tlValue6[i].setLabelText(null);
				}
			}
			updateValuePosition(iType);
			if (tlPage != null) {
				// iType is 1 to 6 here, because the guard ties it to idxStoreHouseType, so iType -
				// 1 stays inside iPageList.
				iPageList[iType - 1] = iPageNum;
				tlPage.setLabelText((iPageList[iType - 1] + 1) + "");
				// The up button only looks active from page 1 onward, which matches the >= 1 check
				// in its click handler.
				if (iPageList[iType - 1] >= 1) {
					bUpNextPage.setButtonBack("upnextpage1");
					bUpNextPage.setButtonPressedEffect("upnextpage2");
				} else {
					bUpNextPage.setButtonBack("unupnextpage");
					bUpNextPage.setButtonPressedEffect(null);
				}
			}
			// rankingMyMap is keyed by the same one-based type as rankingListMap.
			tlMyRanking.setLabelText(Param.getInstance().rankingMyMap
					.get(iType));

			// Type 4 moves the personal-ranking label right to x 482; every other type uses x 365.
			if (iType == 4) {
				tlMyRanking.setLocationXY(482, 620);
			} else {
				tlMyRanking.setLocationXY(365, 620);
			}

		}

	}

	/**
	 * Places row i at y = 265 + 50 * i (row 6 at 565), with column x positions chosen per type; a
	 * type outside 1 to 6 leaves the labels where they are.
	 */
	private void updateValuePosition(int iType) {
		int iX = 202;
		int iY = 265;
		int iH = 50;
		if (iType == 1) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(529, (i * iH + iY));
				tlValue4[i].setLocationXY(704, (i * iH + iY));
				tlValue5[i].setLocationXY(870, (i * iH + iY));
				tlValue6[i].setLocationXY(1029, (i * iH + iY));
			}
		} else if (iType == 2) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(529, (i * iH + iY));
				tlValue4[i].setLocationXY(689, (i * iH + iY));
				tlValue5[i].setLocationXY(865, (i * iH + iY));
				tlValue6[i].setLocationXY(1029, (i * iH + iY));
			}
		} else if (iType == 3) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(509, (i * iH + iY));
				tlValue4[i].setLocationXY(702, (i * iH + iY));
				tlValue5[i].setLocationXY(870, (i * iH + iY));
				tlValue6[i].setLocationXY(1029, (i * iH + iY));
			}
		} else if (iType == 4) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(509, (i * iH + iY));
				tlValue4[i].setLocationXY(699, (i * iH + iY));
				tlValue5[i].setLocationXY(870, (i * iH + iY));
				tlValue6[i].setLocationXY(1029, (i * iH + iY));
			}
		} else if (iType == 5) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(490, (i * iH + iY));
				tlValue4[i].setLocationXY(630, (i * iH + iY));
				tlValue5[i].setLocationXY(800, (i * iH + iY));
				tlValue6[i].setLocationXY(990, (i * iH + iY));
			}
		} else if (iType == 6) {
			for (int i = 0; i < tlValue1.length; i++) {
				tlValue1[i].setLocationXY(iX, (i * iH + iY));
				tlValue2[i].setLocationXY(335, (i * iH + iY));
				tlValue3[i].setLocationXY(490, (i * iH + iY));
				tlValue4[i].setLocationXY(782, (i * iH + iY));
				tlValue5[i].setLocationXY(800, (i * iH + iY));
				tlValue6[i].setLocationXY(990, (i * iH + iY));
			}
		}
	}

	/**
	 * A plain backdrop behind the page number, with no click listener.
	 */
	private void pageBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * Requests page current + 1 for type idxStoreHouseType + 1. iPageList is not changed here, so
	 * the shown page moves only when updateButtonList is called with the new page.
	 */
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
				if (iPageList[idxStoreHouseType] >= 0) {
					NetSystem.getInstance()
							.sendReplyPacket_system_rankiing(
									idxStoreHouseType + 1,
									iPageList[idxStoreHouseType] + 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});

	}

	/**
	 * Requests page current - 1, but only from page 1 upward, so a request never asks for a page
	 * below 0.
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
				if (iPageList[idxStoreHouseType] >= 1) {
					NetSystem.getInstance()
							.sendReplyPacket_system_rankiing(
									idxStoreHouseType + 1,
									iPageList[idxStoreHouseType] - 1, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});

	}

	/**
	 * Builds the close button at the given position; clicking it calls close.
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
				// 关闭界面
				close();
			}
		});
	}

	@Override
	public void ready() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void onClick() {

	}

	public void setListener() {

	}

	/**
	 * Releases the tab bitmaps before the window is removed by its id.
	 */
	@Override
	public void close() {
		releaseItemTypeName();
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void showWindow() {
		super.showWindow();

	}

	/**
	 * Each touch handler forwards the event to ParentWindow and always returns true.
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
}
