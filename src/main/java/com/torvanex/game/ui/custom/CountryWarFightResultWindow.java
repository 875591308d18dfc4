/*
 * Shows a paged list of country-war log lines, with two title tabs that pick which of two log
 * lists from the shared Param map is shown. The constructor builds the background, the tabs, ten
 * row slots, the page label, the page buttons and the close button, then loads the first tab's
 * list. Tab clicks set iType and reload the list, while the page buttons move iPage and refill the
 * rows through updatePage. The window shares iType, iPage, iMaxPage and loglist across these
 * handlers, and on close it recycles the tab bitmaps and unregisters itself.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * 国战战况窗口
 */
public class CountryWarFightResultWindow extends ParentWindow {
	/**
	 * One tab per log type; the tab's index, stored as its data string, becomes iType.
	 */
	private Button titleButton[] = new Button[2];

	private Bitmap itemTypeList[] = new Bitmap[2];

	private Bitmap unItemTypeList[] = new Bitmap[2];

	/**
	 * Replaced in downNextPageTitle, so this initial instance is never added to the window.
	 */
	private Button bDownNextPage = new Button();

	private Button bUpNextPage = new Button();

	private BackGround bg;

	private int iMaxPage = 1;

	private int iPage;

	/**
	 * Must match the ten row slots in bResultBg and tlResult, because page offsets are computed
	 * with this value while rows are indexed by slot.
	 */
	private int iPageItemCount = 10;

	private TextLabel tlPage;

	/** 结果背景 */
	private Button bResultBg[] = new Button[10];
	/** 结果文本 */
	private TextLabel tlResult[] = new TextLabel[10];
	/** 日志列表 */
	private List<NetCombat.UST_LOGLIST_COMBAT_GUOZHAN_LOG> loglist = new ArrayList<NetCombat.UST_LOGLIST_COMBAT_GUOZHAN_LOG>();
	/** 当前国战日志类型 */
	private int iType;

	/**
	 * 函数功能：构造函数 参数： idWindow 窗口ID 返回：
	 */
	public CountryWarFightResultWindow(int idWindow) {
		super(idWindow);
		bg = new BackGround("countrywarfightresult",
				AnimationConfig.COUNTRY_WAR_FIGHT_RESULT_BG_PNG, 0, 0);
		addComponentUI(bg);
		// The tab bitmaps must be loaded before addTitleList, because it calls updateTitle, which
		// assigns them to the tabs.
		loadItemTypeName();
		addTitleList();
		addResultBgList();

		pageBgButton(608, 598);
		// tlPage has to exist before updateResultList runs below, since that method always writes
		// the page text into it.
		tlPage = new TextLabel(String.valueOf((iPage + 1)), 635, 595, 295, 40,
				Color.WHITE, 24, 17);
		addComponentUI(tlPage);
		upNextPageTitle(505, 595);
		downNextPageTitle(692, 595);
		// ===结果文本
		updateResultList(1);
		closeButton(1100, 10);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}

	/** 加入结果列表背景 */
	private void addResultBgList() {
		int iX = 140;
		int iY = 215;
		int iH = 37;
		for (int i = 0; i < bResultBg.length; i++) {
			bResultBg[i] = new Button();
			bResultBg[i].setScale(false);
			bResultBg[i].setButtonBack("deferbg");
			bResultBg[i].setLocation(new Vec2(iX, iY + i * iH));
			addComponentUI(bResultBg[i]);
			tlResult[i] = new TextLabel(null, 220, iY - 4 + i * iH, 1000, 40,
					Color.WHITE, 24, 5);
			addComponentUI(tlResult[i]);
		}
	}

	/** 更新结果文本列表 */
	public void updateResultList(int iResultType) {
		// Reloads only when the requested type is the selected tab; otherwise only the page label
		// is refreshed. The map key is the tab index plus one.
		if ((iType + 1) == iResultType) {
			loglist = Param.getInstance().countryWarLogListMap
					.get(iResultType);
			iPage = 0;
			iMaxPage = 1;
			if (loglist != null) {
				// Page count is the ceiling of size over 10: 23 entries give 23 / 10 = 2, and
				// remainder 3 adds one, so 3 pages. A null list keeps 1 page.
				iMaxPage = loglist.size() / iPageItemCount;
				if (loglist.size() % iPageItemCount > 0) {
					iMaxPage++;
				}
			}
			// Fills the slots from the first ten entries, matching page 0 set just above.
			for (int i = 0; i < bResultBg.length; i++) {
				if (loglist != null && loglist.size() > i) {
					bResultBg[i].setFocus(true);
					tlResult[i].setVisiable(true);
					tlResult[i].setLabelText(loglist.get(i).log);
				} else {
					bResultBg[i].setFocus(false);
					tlResult[i].setVisiable(false);
				}
			}
		}
		tlPage.setLabelText((iPage + 1) + "/" + iMaxPage);
	}

	/** 翻页 */
	private void updatePage() {
		for (int i = 0; i < bResultBg.length; i++) {
			// Row i shows entry iPage * 10 + i, so on the second page (iPage 1) row 3 shows entry
			// 13. Rows past the end of the list are hidden and their backgrounds lose focus.
			if (loglist != null && loglist.size() > iPage * iPageItemCount + i) {
				bResultBg[i].setFocus(true);
				tlResult[i].setVisiable(true);
				tlResult[i]
						.setLabelText(loglist.get(iPage * iPageItemCount + i).log);
			} else {
				bResultBg[i].setFocus(false);
				tlResult[i].setVisiable(false);
			}
		}
	}

	/** 加入标题控件列表 */
	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Parses back the index stored with setData, then reloads with iType + 1 so
					// the type check in updateResultList passes.
					iType = Integer.parseInt(strData);
					updateTitle(iType);
					updateResultList(iType + 1);
				}
			});
		}
		updateTitle(iType);
	}

	/** 更新标题栏 */
	private void updateTitle(int idx) {
		// The selected tab is drawn higher (y 118) and takes 190 px of width, and the others take
		// 142 px, so with tab 1 selected tab 0 sits at x 150 and tab 1 at x 292.
		int iX = 150, iY = 135, iW = 142;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX += 190;
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}

	/** 页数背景 */
	private void pageBgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/** 下一页标签 */
	public void downNextPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at the last page, since iPage ranges from 0 to iMaxPage - 1.
				if (iPage < iMaxPage - 1) {
					iPage++;
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + iMaxPage);
					}
					updatePage();
					// Once past page 0, the previous-page button switches from its inactive image
					// to the active one with a pressed effect.
					if (iPage > 0) {
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				}
			}
		});
	}

	/** 上一页 */
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		// Starts with the inactive image because the window opens on page 0.
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (iPage >= 1) {
					iPage--;
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + iMaxPage);
					}
					updatePage();
					// Back on the first page, the button is returned to its inactive image.
					if (iPage == 0) {
						bUpNextPage.setButtonBack("unupnextpage");
					}
				}
			}
		});
	}

	/** 载入标题图片 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				// Only empty slots are filled, so calling this again does not load a bitmap twice;
				// the resource names end in 1 and 2, one per tab.
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2,
							"uncountrywarresulttitle" + (i + 1),
							"ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2,
							"countrywarresulttitle" + (i + 1),
							"ui_menu");
				}
			}
		}
	}

	/** 释放图片 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				// Each bitmap is recycled at most once and its slot is nulled, which lets
				// loadItemTypeName recreate it later.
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

	@Override
	public boolean loadResource(int paramInt) {
		// No staged resource loading; all images are requested in the constructor.
		return false;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	/**
	 * 函数功能：关闭按钮 参数： ix,iy 位置 返回：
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
				close();
			}
		});
	}

	/**
	 * 函数功能：绘制 参数： canvasgdi 返回：
	 */
	@Override
	public boolean paint(Canvas canvasgdi) {
		// Draws nothing itself; the visible content comes from the components added with
		// addComponentUI.
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public void onClick() {

	}

	/**
	 * 函数功能：触摸动作 参数： event 返回：
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// The parent dispatches the event to the components, and this handler then returns true no
		// matter what the parent returned; the other touch handlers below follow the same pattern.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	/**
	 * 函数功能：滑动动作 参数： event 返回：
	 */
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

	/**
	 * 函数功能：抬起动作 参数： event 返回：
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	public void setListener() {

	}

	/** 关闭窗口 */
	@Override
	public void close() {
		// Bitmaps are recycled before the window is removed from the Windows registry by its
		// windowID.
		releaseItemTypeName();
		Windows.getInstance().removeWindows(windowID);
	}

	/** 显示窗口 */
	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void hideWindow() {

	}
}
