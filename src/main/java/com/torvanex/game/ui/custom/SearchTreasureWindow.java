/*
 * Shows a treasure-search window whose layout depends on the static stype, the counts and the two
 * reward item fields, which callers set before calling updateState or updateCount. The constructor
 * builds every component once, and updateState then shows or hides them to match stype. A search
 * click starts a zoom on img, and update polls it until the zoom ends, then sends request code 1.
 * A box click swaps the box image and sends code 2 once more than 20 update calls have passed;
 * fight and give-up send codes 3 and 4 at once. Each of these requests also switches on network
 * loading through ManageWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.CloserImage;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SearchTreasureWindow extends ParentWindow {
	public static int stype; // 寻宝窗口状态类型 0 可以开始寻宝 1开宝箱 2 选择取舍
	/**
	 * Shown as "currentCount/maxCount" in the count label; being static, the values are shared and
	 * only read at construction, in updateCount and in updateState.
	 */
	public static int maxCount;
	public static int currentCount;
	/**
	 * Fields item1* and item2* describe the two rewards shown when stype is 2; ids 1 to 8 take a
	 * fixed icon and name, other ids use the given icon number, and names for ids from 1000 up
	 * come from itemNName.
	 */
	public static int item1id;
	public static int item1icon;
	public static int item1Num;
	public static String item1Name;
	public static int item2id;
	public static int item2icon;
	public static int item2Num;
	public static String item2Name;

	/**
	 * Set by a search click and cleared by update once the zoom ends, so repeated clicks during
	 * the zoom send no extra requests.
	 */
	private boolean bStart;
	// 组件
	private Button bSearch;
	private Button bBox;
	private Button bFight;
	private Button bGiveUp;
	private Button bBoxPrompt;
	private ConutdownTimeItem cdTimeItem;
	private TextLabel tlSearchTreasureCount; // 冒险次数
	private TextLabel tlPrompt;
	private TextLabel tlFightPrompt;
	private BackGround bg = null; // 背景图
	private CloserImage img;

	/**
	 * Counts update calls after the box is clicked; reset together with bBoxOpen when stype 1 is
	 * applied and after the request is sent.
	 */
	private int iOpenStep;
	private boolean bBoxOpen;

	/**
	 * Slot 0 is filled from the item1 fields and slot 1 from the item2 fields.
	 */
	private Button bItem[] = new Button[2];
	private TextLabel tlItemName[] = new TextLabel[2];

	/**
	 * Made visible by the box click and switched off through setFocus(false) in states 0 and 2.
	 */
	private RotateImage heroColorBgAni;

	public SearchTreasureWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;

		// The zoom target of the search button; update waits on its getZoom before sending the
		// search request.
		img = new CloserImage(0, 0, "searchtreasurebg");
		addComponentUI(img);

		titleButton(452, 20);

		// 背景图片
		bg = new BackGround(
				"searchtreasurebg",
				AnimationConfig.SEARCH_TREASURE_BG_PNG,
				0,
				0);
		addComponentUI(bg);

		// 收益物品列表
		addItemList();

		// 提示文字
		tlPrompt = new TextLabel("后增加一次探索", 605, 620, 290, 100, -1, 24,
				5);
		addComponentUI(tlPrompt);

		// 冒险次数
		tlSearchTreasureCount = new TextLabel(String.valueOf(currentCount) + "/"
				+ maxCount, 640, 560, 280, 100, -1, 30, 17);
		addComponentUI(tlSearchTreasureCount);

		// 计时器
		cdTimeItem = new ConutdownTimeItem(
				Param.getInstance().cdAddTreasureTime,
				530,
				650);
		addComponentUI(cdTimeItem);

		// 提示文字
		tlFightPrompt = new TextLabel("若选择“放弃”，则不会获得，也不会损失", 640, 555, 590, 100,
				-1, 24, 17);
		addComponentUI(tlFightPrompt);

		searchButton(550, 460);
		fightButton(400, 605);
		giveUpButton(710, 605);
		boxButton(540, 300);
		boxPrompt(520, 505);

		heroColorBgAni = new RotateImage(500, 290, "treasureboxeffect");
		addComponentUI(heroColorBgAni);

		// Must run after all components exist, because updateState calls setFocus and setVisiable
		// on them without null checks.
		updateState();

		bFullScreen = true;

		// 关闭按钮
		closeButton(1140, 10);
		setListener();

	}

	/**
	 * Refreshes the count text and timer; the prompt is toggled here only while stype is 0, so in
	 * other states it keeps whatever updateState set.
	 */
	public void updateCount() {
		if (tlSearchTreasureCount != null) {
			tlSearchTreasureCount.setLabelText(String.valueOf(currentCount)
					+ "/" + maxCount);
		}
		if (cdTimeItem != null) {
			cdTimeItem.setCdTime(Param.getInstance().cdAddTreasureTime);
		}
		if (tlPrompt != null) {
			if (stype == 0) {
				if (Param.getInstance().cdAddTreasureTime.getSurplusMillis() > 0) {
					tlPrompt.setVisiable(true);
				} else {
					tlPrompt.setVisiable(false);
				}
			}

		}
	}

	/**
	 * Each branch sets focus or visibility for every component, so switching stype fully replaces
	 * the previous layout; a stype other than 0, 1 or 2 changes nothing.
	 */
	public void updateState() {
		if (stype == 0) {
			bg.setVisiable(true);
			if (bg != null) {
				bg.setBackground("searchtreasurebg",
						AnimationConfig.SEARCH_TREASURE_BG_PNG);
			}
			if (tlSearchTreasureCount != null) {
				tlSearchTreasureCount.setVisiable(true);
				tlSearchTreasureCount.setLabelText(String
						.valueOf(currentCount) + "/" + maxCount);
			}

			// The prompt shows only while the cooldown still has time left; a remaining time of 0
			// hides it.
			if (Param.getInstance().cdAddTreasureTime.getSurplusMillis() > 0) {
				tlPrompt.setVisiable(true);
			} else {
				tlPrompt.setVisiable(false);
			}

			cdTimeItem.setFocus(true);
			bSearch.setFocus(true);

			bBox.setFocus(false);
			bBoxPrompt.setFocus(false);

			heroColorBgAni.setFocus(false);

			for (int i = 0; i < bItem.length; i++) {
				bItem[i].setFocus(false);
				tlItemName[i].setVisiable(false);
			}
			bFight.setFocus(false);
			bGiveUp.setFocus(false);
			tlFightPrompt.setVisiable(false);

		} else if (stype == 1) {
			bg.setVisiable(false);

			// Resets the open flag and counter so a new box can be clicked and waits the full 20
			// steps again.
			bBoxOpen = false;
			iOpenStep = 0;

			bBox.setFocus(true);
			bBoxPrompt.setFocus(true);
			bBox.setButtonBack("treasurebox");

			cdTimeItem.setFocus(false);
			if (tlSearchTreasureCount != null) {
				tlSearchTreasureCount.setVisiable(false);
			}
			tlPrompt.setVisiable(false);
			bSearch.setFocus(false);

			for (int i = 0; i < bItem.length; i++) {
				bItem[i].setFocus(false);
				tlItemName[i].setVisiable(false);
			}
			bFight.setFocus(false);
			bGiveUp.setFocus(false);
			tlFightPrompt.setVisiable(false);

		} else if (stype == 2) {
			bg.setVisiable(true);
			if (bg != null) {
				bg.setBackground("searchtreasurefightbg",
						AnimationConfig.SEARCH_TREASURE_FIGHT_BG_PNG);
			}
			for (int i = 0; i < bItem.length; i++) {
				bItem[i].setFocus(true);
				tlItemName[i].setVisiable(true);
			}
			// Reads the static item fields, so they must be set before stype 2 is applied.
			updateItemList();
			tlFightPrompt.setVisiable(true);
			bFight.setFocus(true);
			bGiveUp.setFocus(true);

			bBox.setFocus(false);
			bBoxPrompt.setFocus(false);

			heroColorBgAni.setFocus(false);

			cdTimeItem.setFocus(false);
			if (tlSearchTreasureCount != null) {
				tlSearchTreasureCount.setVisiable(false);
			}
			tlPrompt.setVisiable(false);
			bSearch.setFocus(false);

		}

	}

	/**
	 * Hides every state-dependent component but leaves img, the title and the close button, so
	 * only the zoom animation stays in view.
	 */
	private void disableAllCustom() {
		for (int i = 0; i < bItem.length; i++) {
			bItem[i].setFocus(false);
			tlItemName[i].setVisiable(false);
		}
		bg.setVisiable(false);
		bFight.setFocus(false);
		bGiveUp.setFocus(false);

		bBox.setFocus(false);
		bBoxPrompt.setFocus(false);

		heroColorBgAni.setFocus(false);

		cdTimeItem.setFocus(false);
		if (tlSearchTreasureCount != null) {
			tlSearchTreasureCount.setVisiable(false);
		}
		tlPrompt.setVisiable(false);
		bSearch.setFocus(false);
		tlFightPrompt.setVisiable(false);
	}

	private void addItemList() {
		// Slot x is i * iW + iX, giving 235 and 930; each name label sits 47 further right, at 282
		// and 977, with y 417.
		int iX = 235;
		int iY = 295;
		int iW = 695;

		for (int i = 0; i < bItem.length; i++) {
			bItem[i] = new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bItem[i]);

			tlItemName[i] = new TextLabel(null, i * iW + iX + 47, 417, 295, 40,
					-1, 18, 17);
			addComponentUI(tlItemName[i]);

		}

	}

	private void updateItemList() {
		for (int i = 0; i < bItem.length; i++) {
			if (i == 0) {
				bItem[i].setButtonBack("rheadbg6");
				bItem[i].setIcon(getIcon(item1id, item1icon));
				bItem[i].setNum(item1Num);
				// For example item1id 6 takes its name from getItemName, while item1id 1500 uses
				// item1Name.
				if (item1id < 1000) {
					tlItemName[i].setLabelText(getItemName(item1id));
				} else {
					tlItemName[i].setLabelText(item1Name);
				}
				tlItemName[i].setColor(Common.getHeroColor(6));
			} else {
				bItem[i].setButtonBack("rheadbg6");
				bItem[i].setIcon(getIcon(item2id, item2icon));
				bItem[i].setNum(item2Num);
				if (item2id < 1000) {
					tlItemName[i].setLabelText(getItemName(item2id));
				} else {
					tlItemName[i].setLabelText(item2Name);
				}
				tlItemName[i].setColor(Common.getHeroColor(6));
			}
		}
	}

	/**
	 * Ids 1 to 8 map to fixed images in the ui_menu group; any other id loads the image named by
	 * iIcon from the prop group.
	 */
	public Bitmap getIcon(int itemID, int iIcon) {
		Bitmap icon = null;

		if (itemID == 1) {
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		} else if (itemID == 2) {
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		} else if (itemID == 3) {
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		} else if (itemID == 4) {
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		} else if (itemID == 5) {
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		} else if (itemID == 6) {
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		} else if (itemID == 7) {
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		} else if (itemID == 8) {
			icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		} else {
			// The icon number is turned into its decimal string, so iIcon 42 loads "42".
			icon = ResourcesPool.CreatBitmap(2, "" + iIcon, "prop");
		}

		return icon;
	}

	/**
	 * Returns null for any id outside 1 to 8.
	 */
	public String getItemName(int itemID) {
		String strItemName = null;
		if (itemID == 1) {
			strItemName = "铜币";
		} else if (itemID == 2) {
			strItemName = "粮食";
		} else if (itemID == 3) {
			strItemName = "木头";
		} else if (itemID == 4) {
			strItemName = "军功";
		} else if (itemID == 5) {
			strItemName = "声望";
		} else if (itemID == 6) {
			strItemName = "元宝";
		} else if (itemID == 7) {
			strItemName = "行动力";
		} else if (itemID == 8) {
			strItemName = "将魂";
		}
		return strItemName;
	}

	// 标题
	private void titleButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("searchtreasurebg1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	// 搜索按钮
	private void searchButton(int iX, int iY) {
		bSearch = new Button();
		bSearch.setScale(false);
		bSearch.setButtonBack("searchtreasure1");
		bSearch.setButtonPressedEffect("searchtreasure2");
		bSearch.setLocation(new Vec2(iX, iY));
		addComponentUI(bSearch);
		bSearch.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Ignores clicks until update has sent the request and cleared bStart.
				if (!bStart) {
					bStart = true;
				if (img != null) {
					img.setZoom(true);

				}

				// Hiding everything leaves only the zoom animation on screen while the request is
				// pending.
				disableAllCustom();

				}
			}
		});
	}

	public void boxPrompt(int iX, int iY) {
		bBoxPrompt = new Button();
		bBoxPrompt.setScale(false);
		bBoxPrompt.setButtonBack("openboxprompt");
		bBoxPrompt.setLocation(new Vec2(iX, iY));
		addComponentUI(bBoxPrompt);

	}

	// 宝箱按钮
	private void boxButton(int iX, int iY) {
		bBox = new Button();
		bBox.setScale(false);
		bBox.setButtonBack("treasurebox");
		bBox.setLocation(new Vec2(iX, iY));
		addComponentUI(bBox);
		bBox.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Clicks are ignored while an open is already counting down.
				if (!bBoxOpen) {
					bBoxOpen = true;
					// Uses setVisible, unlike the setFocus calls that hide this effect in
					// updateState.
					heroColorBgAni.setVisible(true);
					bBox.setButtonBack("treasureboxopen");
					bBoxPrompt.setFocus(false);
				}
			}
		});
	}

	// 挑战强敌按钮
	private void fightButton(int iX, int iY) {
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("searchtreasurefight1");
		bFight.setButtonPressedEffect("searchtreasurefight2");
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		bFight.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends code 3 with no local state change; the layout stays as it is until stype
				// and updateState are changed.
				NetSystem.getInstance()
						.sendReplyPacket_system_tansuo_handle(3, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});

	}

	// 放弃机会按钮
	private void giveUpButton(int iX, int iY) {
		bGiveUp = new Button();
		bGiveUp.setScale(false);
		bGiveUp.setButtonBack("searchtreasurefail1");
		bGiveUp.setButtonPressedEffect("searchtreasurefail2");
		bGiveUp.setLocation(new Vec2(iX, iY));
		addComponentUI(bGiveUp);

		bGiveUp.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Code 4, also sent without any local state change.
				NetSystem.getInstance()
						.sendReplyPacket_system_tansuo_handle(4, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});

	}

	public void updateHeroState() {

	}

	// 按钮函数 关闭
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("backcity1");
		b.setButtonPressedEffect("backcity2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	public void setListener() {
	}

	// 重载父类方法（窗口绘制）
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and reports success.
		return true;
	}

	// 重载父类方法（update）
	@Override
	public void update() {

		super.update();

		// 缩放动画结束后发送探索请求
		if (bStart) {
			// If img is null, bStart stays true and no search request is ever sent.
			if (img != null) {
				if (!img.getZoom()) {
					NetSystem.getInstance().sendReplyPacket_system_tansuo_handle(
							1,
							(byte) 0);

					ManageWindow.getManageWindow().setNetLoad(true);
					// Clearing the flag here limits each click to one request.
					bStart = false;
				}
			}
		}

		// 宝箱打开后等待若干帧再发送开箱请求
		if (bBoxOpen) {

			iOpenStep++;
			// With the counter starting at 0, the request goes out on the 21st update after the
			// click, and both fields are reset so it is not sent again.
			if (iOpenStep > 20) {
				NetSystem.getInstance()
						.sendReplyPacket_system_tansuo_handle(2, (byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
				bBoxOpen = false;
				iOpenStep = 0;
			}

		}

	}

	@Override
	public int getResourceCount() {
		// No resources are loaded step by step, so the count is 0 and loadResource reports false.
		return 0;
	}

	@Override
	public boolean loadResource(int iStep) {

		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then returns true whatever the
		// parent did.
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

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		// Marks this window to be shown in the current frame.
		setCurrentFrameShowWindow(true);
	}

	// 关闭窗口
	@Override
	public void close() {
		// Removes the window from Windows by its windowID.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

}
