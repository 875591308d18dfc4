/*
 * Builds a small, non-fullscreen reward panel for a daily war: a background, one title tab,
 * ranking and score labels, three reward text lines, a claim button, a prompt for players who did
 * not take part, and a close button. The panel is driven by the public static fields, which are
 * set from outside. updateRewardState reads iState to choose which labels show and how the claim
 * button looks, then updateRewardList fills in the text. Tapping the claim button sends a claim
 * packet only in state 1. Closing recycles the tab bitmaps and removes the window by its id.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 国战奖励窗口
 */
public class CountryWarRewardWindow extends ParentWindow {
	/**
	 * 领取奖励状态
	 * 
	 * 0：不可领取，1：可领取，2：已领取，3：未参加今日国战
	 */
	public static int iState = 0;

	/**
	 * A ranking above 100 is shown as "100+" rather than the exact number.
	 */
	public static int ranking = 0;
	public static int score = 0;
	/**
	 * money, gongxian and hun are shown exactly as given on the three reward labels, in that
	 * order.
	 */
	public static String money;
	public static String gongxian;
	public static String hun;

	private Button bGetReward;

	/**
	 * updateTitle indexes both bitmap arrays with each tab's index, so they must be at least as
	 * long as this array.
	 */
	private Button[] titleButton = new Button[1];

	private Bitmap[] itemTypeList = new Bitmap[1]; // 选中后外围背景图
	private Bitmap[] unItemTypeList = new Bitmap[1]; // 未选中后外围背景图

	private TextLabel tlCountryRanking = null;
	private TextLabel tlCountryScore = null;
	private TextLabel[] tlCountryRewardList = new TextLabel[3];
	private TextLabel tlUngetRewardPrompt = null;

	// 窗口主背景图
	private BackGround bg = new BackGround("countrywarrewardbg",
			AnimationConfig.COUNTRY_WAR_REWARD_LIST_BG_PNG, 0, 0);

	public CountryWarRewardWindow(int idWindow) {
		super(idWindow);

		addComponentUI(bg); // 窗口背景图

		// Must run before addTitleList, because updateTitle sets each tab's background from these
		// bitmap arrays.
		loadItemTypeName(); // 加载选中未选中图片
		addTitleList(); // 放置标题按钮

		tlCountryRanking = new TextLabel(null, 620, 275, 350, 80, 0xFFF6D80A,
				24, 5);
		addComponentUI(tlCountryRanking);

		tlCountryScore = new TextLabel(null, 620, 320, 350, 80, 0xFFF6D80A, 24,
				5);
		addComponentUI(tlCountryScore);

		tlUngetRewardPrompt = new TextLabel("未参加今日国战，没有奖励！", 540, 300,
				690, 80, 0xFFF6D80A, 30, 5);
		tlUngetRewardPrompt.setVisiable(false);
		addComponentUI(tlUngetRewardPrompt);

		// Must run before updateRewardState, which reads every element of tlCountryRewardList
		// without checking it for null.
		addRewardList();

		getRewardButton(740, 565); // 领取按钮

		// Applies the static state once at construction, so the static fields should be set before
		// the window is built, or this method called again after they change.
		updateRewardState();

		closeButton(1100, 10); // 关闭窗口按钮

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}

	/**
	 * 放置标题按钮
	 */
	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);

			titleButton[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
				}
			});
		}
		updateTitle(0);
	}

	/**
	 * 更新按钮图片
	 * 
	 * @param idx
	 */
	private void updateTitle(int idx) {
		// The selected tab sits higher (y 118) and takes a 190 px step, while the others sit at y
		// 135 and take 142 px. For example, with three tabs and idx 0, they would land at x 150,
		// 340 and 482.
		int iX = 150, iY = 135, iW = 142;
		if (titleButton == null) {
			return;
		}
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

	/**
	 * 标题按钮选中与未选中图片加载
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				// Only missing slots are created, so calling this again after releaseItemTypeName
				// reloads the images. The file names take a suffix of the index plus one, as in
				// "uncountrywarrewardlist1".
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "uncountrywarrewardlist" + (i + 1),
							"ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "countrywarrewardlist" + (i + 1),
							"ui_menu");
				}
			}
		}
	}

	/**
	 * 标题图片释放
	 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				// Null and already recycled bitmaps are skipped. Each slot is nulled after
				// recycling, so loadItemTypeName can recreate it later.
				if (unItemTypeList[i] == null || unItemTypeList[i].isRecycled()) {
					continue;
				}
				unItemTypeList[i].recycle();
				unItemTypeList[i] = null;
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null || itemTypeList[i].isRecycled()) {
					continue;
				}
				itemTypeList[i].recycle();
				itemTypeList[i] = null;
			}
		}
	}

	private void addRewardList() {
		// The three reward labels stack 50 px apart, at y 400, 450 and 500.
		int iX = 620, iY = 400, iH = 50;
		for (int i = 0; i < tlCountryRewardList.length; i++) {
			tlCountryRewardList[i] = new TextLabel(null, iX, iY + i * iH, 600,
					80, 0xFFF6D80A, 24, 5);
			addComponentUI(tlCountryRewardList[i]);
		}
	}

	private void updateRewardList() {
		if (tlCountryRanking != null) {
			// For example, 101 shows "100+", while 100 and the default 0 show the number itself.
			if (ranking > 100) {
				tlCountryRanking.setLabelText("今日国内排名：100+");
			} else {
				tlCountryRanking.setLabelText("今日国内排名：" + ranking);
			}
		}
		if (tlCountryScore != null) {
			tlCountryScore.setLabelText("今日国战积分：" + score);
		}
		// Index 0 shows money, 1 shows gongxian and 2 shows hun.
		for (int i = 0; i < tlCountryRewardList.length; i++) {
			if (i == 0) {
				tlCountryRewardList[i].setLabelText(money);
			} else if (i == 1) {
				tlCountryRewardList[i].setLabelText(gongxian);
			} else if (i == 2) {
				tlCountryRewardList[i].setLabelText(hun);
			}
		}
	}

	private void getRewardButton(int iX, int iY) {
		bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);

		bGetReward.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Taps in any other state do nothing, so the button in states 0 and 2 shows an
				// image but sends no packet.
				if (iState == 1) {
					// 发送领取奖励包
					NetCombat.getInstance()
							.sendReplyPacket_combat_guozhan_rew_lingqu(
									(byte) 0);
					// The load indicator is switched on here; the claim reply moves iState on and
					// refreshes this window.
					ManageWindow.getManageWindow().setNetLoad(true);
				} 
			}
		});
	}

	/**
	 * 更改领取奖励的状态
	 */
	public void updateRewardState() {
		// States 0 to 2 all show the ranking, score and rewards and hide the prompt. They differ
		// only in the button images: "ungetcarryhero" with no pressed image, then
		// "saviogetreward1"/"saviogetreward2", then "gotcarryhero". State 3 hides the stats,
		// removes the button's focus and shows the prompt. Any other value leaves visibility as it
		// was.
		if (iState == 0) {
			if (tlCountryRanking != null) {
				tlCountryRanking.setVisiable(true);
			}
			if (tlCountryScore != null) {
				tlCountryScore.setVisiable(true);
			}
			if (tlCountryRewardList != null) {
				for (int i = 0; i < tlCountryRewardList.length; i++) {
					tlCountryRewardList[i].setVisiable(true);
				}
			}
			if (bGetReward != null) {
				bGetReward.setFocus(true);
				bGetReward.setButtonBack("ungetcarryhero");
				bGetReward.setButtonPressedEffect(null);
			}
			tlUngetRewardPrompt.setVisiable(false);
		} else if (iState == 1) {
			if (tlCountryRanking != null) {
				tlCountryRanking.setVisiable(true);
			}
			if (tlCountryScore != null) {
				tlCountryScore.setVisiable(true);
			}
			if (tlCountryRewardList != null) {
				for (int i = 0; i < tlCountryRewardList.length; i++) {
					tlCountryRewardList[i].setVisiable(true);
				}
			}
			if (bGetReward != null) {
				bGetReward.setFocus(true);
				bGetReward.setButtonBack("saviogetreward1");
				bGetReward.setButtonPressedEffect("saviogetreward2");
			}
			tlUngetRewardPrompt.setVisiable(false);
		} else if (iState == 2) {
			if (tlCountryRanking != null) {
				tlCountryRanking.setVisiable(true);
			}
			if (tlCountryScore != null) {
				tlCountryScore.setVisiable(true);
			}
			if (tlCountryRewardList != null) {
				for (int i = 0; i < tlCountryRewardList.length; i++) {
					tlCountryRewardList[i].setVisiable(true);
				}
			}
			if (bGetReward != null) {
				bGetReward.setFocus(true);
			}
			bGetReward.setButtonBack("gotcarryhero");
			bGetReward.setButtonPressedEffect(null);
			tlUngetRewardPrompt.setVisiable(false);
		} else if (iState == 3) {
			if (tlCountryRanking != null) {
				tlCountryRanking.setVisiable(false);
			}
			if (tlCountryScore != null) {
				tlCountryScore.setVisiable(false);
			}
			if (tlCountryRewardList != null) {
				for (int i = 0; i < tlCountryRewardList.length; i++) {
					tlCountryRewardList[i].setVisiable(false);
				}
			}
			if (bGetReward != null) {
				bGetReward.setFocus(false);
			}
			tlUngetRewardPrompt.setVisiable(true);
		}
		// The text is refreshed for every state, including 3 where the labels are hidden, so the
		// values are ready if the state later changes.
		updateRewardList();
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
				close();
			}
		});
	}

	@Override
	public int getResourceCount() {
		// Reports no resources to load, so loadResource is given no index to handle.
		return 0;
	}

	@Override
	public boolean loadResource(int index) {
		return false;
	}

	@Override
	public boolean onTouchEventDown(MotionEvent e, float mouseX, float mouseY) {
		// Returns true whatever the base handler returns.
		super.onTouchEventDown(e, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float mouseX, float mouseY) {

		super.onTouchEventMove(e, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(e, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float mouseX, float mouseY) {

		super.onTouchEventUp(e, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean paint(Canvas c) {
		// Returns false without drawing anything in this method.
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public void onClick() {
	}

	@Override
	public void close() {
		// The tab bitmaps are released before the window is removed from the window list.
		releaseItemTypeName();
		Windows.getInstance().removeWindows(windowID);
	}

	public void setListener() {
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
		
	}

}
