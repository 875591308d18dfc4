/*
 * Shows the heroes from ResourceQueueManager's hero list in pages of eight cells on a four-by-two
 * grid, ordered by level from highest down, and lets the player pick one to send to a training
 * confirmation window for a given training position. The constructor has a fixed order: it builds
 * the sorted id array, creates the cells, sizes the page indicator from the id count, and only
 * then fills the cells through setHeroData. Tapping a cell records its index within the page,
 * horizontal swipes change the page and refill the cells, and both train buttons combine the two
 * indices to pick the hero. Page indicator bitmaps are freed in hideWindow and reloaded in
 * showWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 招募选择武将
 */
public class HeroChooseWindow extends ParentWindow {
	/**
	 * Eight cells per page; index i of each of the four arrays is the same grid cell, so
	 * setHeroData fills and clears them together.
	 */
	private Button herobgList[] = new Button[8];
	private Button heroIconList[] = new Button[8];
	private Button heroTypeList[] = new Button[8];
	private TextLabel heroDesList[] = new TextLabel[8];

	// 分页
	private Bitmap bCpageIconList[] = new Bitmap[2];
	/**
	 * One indicator per page; its length is the page count and bounds idxOffset when swiping.
	 */
	private Button bSelect[];
	/**
	 * Training position passed to the confirmation window and matched against RecruitBox.index to
	 * decide whether the train buttons get focus.
	 */
	private int idxSelect; // 训练位
	/**
	 * Hero ids sorted by level, highest first; page p, cell i shows heroId[p * 8 + i].
	 */
	private int[] heroId = null;

	/**
	 * idxHeroBg is the selected cell within the page (0 to 7), not an index into heroId; it is
	 * kept across page changes, so the same cell stays selected on the new page. idxOffset is the
	 * current page.
	 */
	private int idxHeroBg, idxOffset;
	/**
	 * Touch-down position, compared with the touch-up position to detect a swipe.
	 */
	private int saveDownX;
	private int saveDownY;

	private Button bTrain, bThreeTrain;

	public HeroChooseWindow(int idWindow, int idPos) {
		super(idWindow);
		this.idxSelect = idPos;

		bFullScreen = false;
		BackGround background = new BackGround("herochoosebg",
				AnimationConfig.HERO_CHOOSE_BG_PNG, 0, 0);
		addComponentUI(background);
		// 设置当前页签小图片
		loadTabIconImage();
		// 初始化名将
		initHeroList();
		// 添加武将按钮
		addHeroButtonList();
		// 分页按钮
		int iPageCount = 0;
		// Rounds up: 17 heroes give 17 / 8 = 2 full pages plus one for the remainder, so 3; with
		// no heroes the count stays 0.
		if (heroId != null && heroId.length > 0) {
			iPageCount = heroId.length / 8;
			if ((heroId.length % 8) != 0)
				iPageCount++;
		}
		// Must be sized after initHeroList and before addGoldActiveList, which creates one
		// indicator per element.
		bSelect = new Button[iPageCount];
		addGoldActiveList();
		// Runs before the train buttons are created, so its focus update is skipped here by the
		// null check on bTrain.
		setHeroData();

		// 培养
		trainButton(470, 565);
		trainThreeButton(665, 565);
		// 关闭
		closeButton(970, 65);

		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true); // 获得焦点
		setListener();
	}

	/**
	 * 初始化名将
	 */
	public void initHeroList() {
		// Copies the keys of the shared hero list into heroId, then orders them by rolePro level,
		// highest first, with an in-place exchange sort that swaps whenever a later id has a
		// higher level. Example: levels 3, 7, 5 become 7, 3, 5 after the first pass and 7, 5, 3
		// after the second.
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager
				.getInstance().getHeroList();
		int i;
		if (_heroList != null) {
			Iterator<Map.Entry<Integer, Hero>> iter = _heroList
					.entrySet().iterator();
			heroId = new int[_heroList.size()];
			i = 0;
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				int idHero = entry.getKey();
				heroId[i] = idHero;
				i++;
			}
		}
		if (heroId != null && _heroList != null) {
			for (i = 0; i < heroId.length; i++) {
				for (int j = i; j < heroId.length; j++) {
					if (_heroList.get(heroId[i]).rolePro.getLevel() < _heroList
							.get(heroId[j]).rolePro.getLevel()) {
						int temp = heroId[i];
						heroId[i] = heroId[j];
						heroId[j] = temp;
					}
				}
			}
		}
	}

	/**
	 * 武将按钮
	 */
	private void addHeroButtonList() {
		int iX = 292;
		int iY = 120, iW = 174, iH = 210;
		int i;
		// Cell i sits at column i % 4 and row i / 4; for i = 5 that is x = 292 + 174 = 466, y =
		// 120 + 210 = 330. The icon is offset 31 and 45 px into the cell, the type badge 14 and 13
		// px up and left of it.
		for (i = 0; i < heroIconList.length; i++) {
			herobgList[i] = new Button();
			herobgList[i].setScale(false);
			herobgList[i].setLocation(new Vec2(iX + (i % 4) * iW, (i / 4) * iH
					+ iY));
			// The cell index travels in the button data and is parsed back in the click listener.
			herobgList[i].setData("" + i);
			addComponentUI(herobgList[i]);
			herobgList[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxHeroBg = Integer.parseInt(strData);
					// Repaints only the cells that hold a hero on the current page, marking the
					// tapped one with itembg2 and the rest with itembg1.
					for (int i = 0; i < herobgList.length; i++) {
						if (idxOffset * 8 + i < heroId.length) {
							Hero hero = Param.getInstance().hsRoleHero
									.get(heroId[idxOffset * 8 + i]);
							if (hero != null) {
								if (idxHeroBg == i)
									herobgList[i].setButtonBack("itembg2");
								else
									herobgList[i].setButtonBack("itembg1");
							}
						}
					}
				}
			});
			heroIconList[i] = new Button();
			heroIconList[i].setScale(false);
			heroIconList[i].setLocation(new Vec2(iX + (i % 4) * iW + 31,
					(i / 4) * iH + iY + 45));
			addComponentUI(heroIconList[i]);

			heroTypeList[i] = new Button();
			heroTypeList[i].setScale(false);
			heroTypeList[i].setLocation(new Vec2(iX + (i % 4) * iW - 14,
					(i / 4) * iH + iY - 13));
			addComponentUI(heroTypeList[i]);
		}
		// Name and level labels sit 78 px right of each cell's left edge and 155 px down.
		for (i = 0; i < heroDesList.length; i++) {
			heroDesList[i] = new TextLabel(null, iX + 78 + (i % 4) * iW, (i / 4)
					* iH + iY + 155, 150, 80, 0xff00ff42, 18,
					17);
			addComponentUI(heroDesList[i]);
		}
	}

	/**
	 * 分页按钮容器
	 */
	private void addGoldActiveList() {
		int iX = 640;
		int iY = 530;
		for (int i = 0; i < bSelect.length; i++) {
			bSelect[i] = new Button();
			bSelect[i].setScale(false);
			// Indicators are 25 px apart and centred near x = 640: with 3 pages the first is at
			// 640 - 75 / 2 = 603 (integer division), then 628 and 653.
			bSelect[i].setLocation(new Vec2(iX - bSelect.length * 25 / 2 + i
					* 25, iY));
			bSelect[i].setData("" + i);
			addComponentUI(bSelect[i]);
		}
		// Page 0 starts highlighted, matching the initial idxOffset of 0.
		updateGoldAddList(0);
	}

	/**
	 * Gives the indicator at idx the second page bitmap and every other indicator the first; an
	 * idx outside the array highlights none.
	 */
	public void updateGoldAddList(int idx) {
		for (int i = 0; i < bSelect.length; i++) {
			if (bSelect[i] != null) {
				if (i == idx) {
					bSelect[i].setButtonBack(bCpageIconList[1]);
				} else {
					bSelect[i].setButtonBack(bCpageIconList[0]);
				}
			}
		}
	}

	/**
	 * 训练
	 */
	private void trainButton(int iX, int iY) {
		bTrain = new Button();
		bTrain.setScale(false);
		bTrain.setButtonBack("htrain1");
		bTrain.setButtonPressedEffect("htrain2");
		bTrain.setLocation(new Vec2(iX, iY));
		addComponentUI(bTrain);
		bTrain.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Returns when the selected cell is past the last hero, as on a partly filled last
				// page.
				if (idxHeroBg + idxOffset * 8 >= heroId.length)
					return;
				// Mode 1 is passed here; the three-times button passes 2 with the same hero and
				// training position.
				HeroTrainConfirmWindow hcWindow = new HeroTrainConfirmWindow(
						151,
						1,
						(Hero) ResourceQueueManager
								.getInstance()
								.getHeroList()
								.get(heroId[idxHeroBg + idxOffset * 8]),
						idxSelect);
				Windows.getInstance().addWindows(hcWindow);
				ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
			}
		});
	}

	/**
	 * 3次训练
	 */
	private void trainThreeButton(int iX, int iY) {
		bThreeTrain = new Button();
		bThreeTrain.setScale(false);
		bThreeTrain.setButtonBack("hthreetrain1");
		bThreeTrain.setButtonPressedEffect("hthreetrain2");
		bThreeTrain.setLocation(new Vec2(iX, iY));
		addComponentUI(bThreeTrain);
		bThreeTrain.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (idxHeroBg + idxOffset * 8 >= heroId.length)
					return;
				HeroTrainConfirmWindow hcWindow = new HeroTrainConfirmWindow(
						151,
						2,
						(Hero) ResourceQueueManager
								.getInstance()
								.getHeroList()
								.get(heroId[idxHeroBg + idxOffset * 8]),
						idxSelect);
				Windows.getInstance().addWindows(hcWindow);
				ManageWindow.getManageWindow().setCurrentFrame(hcWindow);
			}
		});
	}

	/**
	 * 关闭按钮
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
				Windows.getInstance().removeWindows(51);
			}
		});
	}

	public void setListener() {
	}

	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	public int getResourceCount() {
		return 0;
	}

	public void hideWindow() {
		// Frees the page indicator bitmaps while hidden; showWindow loads them again.
		releaseTabIconImage();
	}

	public boolean loadResource(int resourceId) {
		return false;
	}

	public void onClick() {
	}

	public boolean paint(Canvas canvas) {
		return false;
	}

	public void ready() {
	}

	public void showWindow() {
		super.showWindow();
		// Only null entries are recreated, so this also works when the bitmaps were never
		// released; the highlight is then reapplied so the indicators point at the current
		// bitmaps.
		loadTabIconImage();
		updateGoldAddList(idxOffset);
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean consumed = super.onTouchEventUp(event, mouseX, mouseY);

		// Swipe paging only runs when no child component took the touch.
		if (!consumed) {
			int offerX = (int) mouseX - saveDownX;
			int offerY = (int) mouseY - saveDownY;
			// A move counts as a swipe when its larger axis exceeds 10 px, and it pages only when
			// it is more horizontal than vertical. Example: down at x 400, up at x 300 gives
			// offerX = -100, a left swipe to the next page.
			if (Math.max(Math.abs(offerX), Math.abs(offerY)) > 10) {
				if (Math.abs(offerX) > Math.abs(offerY)) {
					// 水平滑动翻页
					if (offerX > 0) {
						idxOffset--;
						if (idxOffset < 0) {
							// A right swipe on page 0 wraps to the last page; with no pages it
							// stays at 0.
							idxOffset = Math.max(bSelect.length - 1, 0);
						}
					} else {
						idxOffset++;
						if (idxOffset >= bSelect.length) {
							// Moving past the last page wraps to page 0, which also covers the
							// zero-page case.
							idxOffset = 0;
						}
					}
					updateGoldAddList(idxOffset);
					setHeroData();
				}
			}
		}
		return true;
	}

	private void loadTabIconImage() {
		// Index 0 holds the normal page bitmap and index 1 the highlighted one, as
		// updateGoldAddList uses them.
		for (int i = 0; i < bCpageIconList.length; i++) {
			if (bCpageIconList[i] == null)
				bCpageIconList[i] = ResourcesPool.CreatBitmap(
						2, "cpages" + (i + 1), "ui_menu");
		}
	}

	private void releaseTabIconImage() {
		for (int i = 0; i < bCpageIconList.length; i++) {
			if (bCpageIconList[i] != null && !bCpageIconList[i].isRecycled()) {
				bCpageIconList[i].recycle();
				bCpageIconList[i] = null;
			}
		}
	}

	/**
	 * @Description:设置当前 训练武将的数据
	 */
	public void setHeroData() {
		// Cell i shows hero heroId[idxOffset * 8 + i], read from Param's hsRoleHero rather than
		// the list used for sorting; a cell whose id is missing there keeps what it showed before,
		// and cells past the end of heroId are cleared.
		int i;
		for (i = 0; i < herobgList.length; i++) {
			if ((idxOffset * 8 + i) < heroId.length) {
				Hero hero = Param.getInstance().hsRoleHero
						.get(heroId[(idxOffset * 8 + i)]);
				if (hero != null) {
					if (idxHeroBg == i)
						herobgList[i].setButtonBack("itembg2");
					else
						herobgList[i].setButtonBack("itembg1");

					// The icon is looked up by the hero's icon id in the prop group; the label
					// shows the nickname, then Lv and the level on a second line, coloured by
					// Common.getHeroColor for the hero's color value.
					Bitmap icon = ResourcesPool.CreatBitmap(
							2, "" + hero.rolePro.getIonID(),
							"prop");
					heroIconList[i].setButtonBack(icon);
					heroTypeList[i]
							.setButtonBack("rstype" + hero.rolePro.getType());
					StringBuffer sb = new StringBuffer();
					sb.append(hero.rolePro.getNickname());
					sb.append("\n");
					sb.append("Lv");
					sb.append(hero.rolePro.getLevel());
					heroDesList[i].setLabelText(sb.toString());
					heroDesList[i].setColor(Common.getHeroColor(hero.rolePro
							.getColor()));
				}
			} else {
				herobgList[i].setButtonBackNull();
				heroIconList[i].setButtonBackNull();
				heroTypeList[i].setButtonBackNull();
				heroDesList[i].setLabelText(null);
			}
		}
		// Without training boxes the train buttons keep their current focus state.
		if (Param.getInstance().trainBoxList == null || Param.getInstance().trainBoxList.isEmpty())
			return;
		for (i = 0; i < Param.getInstance().trainBoxList.size(); i++) {
			RecruitBox box = Param.getInstance().trainBoxList.get(i);
			if (box != null) {
				// Only the first box for this training position counts: while its cooldown has
				// time left both train buttons lose focus, otherwise both regain it; if no box
				// matches, focus is left unchanged.
				if (box.index == idxSelect) {
					if (box.cdTime.getSurplusMillis() > 0) {
						if (bTrain != null) {
							bTrain.setFocus(false);
							bThreeTrain.setFocus(false);
						}
					} else {
						if (bTrain != null) {
							bTrain.setFocus(true);
							bThreeTrain.setFocus(true);
						}
					}
					return;
				}
			}
		}
	}
}
