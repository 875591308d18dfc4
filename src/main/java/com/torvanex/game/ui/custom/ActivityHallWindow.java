/*
 * Builds one window that hosts several activity panels behind a tab list filled from
 * Param.getInstance().labelList, and picks the panel by the selected label's pageType: 11 shows
 * the exchange-code input, 7 the ten-slot recharge rebate grid, 16 the six-slot value package
 * grid, and 12 or 13 the six-slot upgrade competition row. Every panel widget is created once in
 * the constructor; after that, widgets are only shown, hidden and refilled. The entries for the
 * active tab are filtered from Param.getInstance().RList into rRechangeList, and every slot's
 * click handler reads that list through the slot index stored as button data. The constructor and
 * a tab click run the same steps: pick the label, refilter the list, set the background and panel
 * visibility, load the countdown from vLabelTime at the same index, and fill or clear the
 * description lines. updateActivityHall refreshes the active panel without changing visibility,
 * and typed exchange codes come back through a static field that update polls.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.HeroList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class ActivityHallWindow extends ParentWindow {
	/**
	 * Tab list; each tab maps to the labelList element with the same index.
	 */
	private HeroList guiButtonList = null;// 标签栏
	/**
	 * Index of the selected tab, starting at 0 to match the constructor's labelList.get(0); it
	 * indexes both labelList and vLabelTime.
	 */
	private int idxSelect;
	/**
	 * Entries whose pageType equals the active label's, rebuilt as a new list on each switch; slot
	 * i of whichever panel is showing reads element i. Stays null until a label is found.
	 */
	private List<NetTask.UST_RLIST_TASK_RECHARGLIST> rRechangeList;
	/**
	 * Currently selected label; stays null when labelList is null or empty, and then no panel is
	 * chosen.
	 */
	private NetTask.UST_LABELLIST_TASK_RECHARGLIST activityLabel;

	/*----------------------兑换码界面----------------*/
	private Button bExchange;// 兑换
	private TextLabel tlExchangeCode;// 兑换码

	/**
	 * Rectangle of the code input box, used both to place tlExchangeCode and for the hit test in
	 * onTouchEventUp: x from 590 to 885, y from 365 to 425.
	 */
	private int iInputX = 590;// 兑换码输入框坐标
	private int iInputY = 365;
	private int iInputW = 295;
	private int iInputH = 60;
	/*----------------------兑换码界面----------------*/

	private BackGround bg;// 背景图标
	private TextLabel tlActivityDes;// 活动描述
	private TextLabel tlDeadLine;// 截至日期
	private ConutdownTimeItem cdFightTimer;// 活动时间

	/*----------------------价值礼包界面----------------*/
	private Button[] bItem;// 物品
	private Button[] bMoney;// 元宝
	private Button[] bSale;// 购买
	private TextLabel[] tlItemName;// 物品的名字
	private TextLabel[] tlItemPrice;// 物品的价格
	/*----------------------价值礼包界面----------------*/

	/*----------------------充值返利界面----------------*/
	private Button[] bRechangeFeedbackItem;// 物品
	private Button[] bRechangeFeedbackState;// 领取状态
	private VerticalTextLabel[] strRechangeFeedbackItemPrice;// 领取所需的充值元宝
	/*----------------------充值返利界面----------------*/

	/*----------------------等级竞赛界面----------------*/
	private int[] iUpgradeX = { 260, 443, 623, 825, 950, 1070 };// 物品坐标x
	private int[] iUpgradeY = { 450, 450, 450, 450, 450, 450 };// 物品坐标y
	private Button[] bUpgradeItem;// 物品
	private Button[] bupdradeState;// 领取状态
	private TextLabel[] strUpgradeDes;// 描述
	private TextLabel[] strUpgradePlayerName;// 玩家名字
	private TextLabel tlUpgradeMyDes;// 我的等级
	/*----------------------等级竞赛界面----------------*/

	public ActivityHallWindow(int idWindow) {
		super(idWindow);

		bg = new BackGround("exchangecodebg",
				AnimationConfig.ACTIVITY_HALL_BG_PNG, 0, 0);
		addComponentUI(bg);

		tlActivityDes = new TextLabel(null, 350, 155, 550, 80,
				0xffffffff, 24, 5);
		addComponentUI(tlActivityDes);

		tlDeadLine = new TextLabel(null, 350, 195, 550, 80,
				0xffffffff, 24, 5);
		addComponentUI(tlDeadLine);

		cdFightTimer = new ConutdownTimeItem(null, 680, 223);
		cdFightTimer.setColor(0xffffffff);
		cdFightTimer.setTextSize(30);
		addComponentUI(cdFightTimer);

		// Always true here, since field initializers run before the constructor body.
		if (guiButtonList == null) {
			float buttonListX = 20;
			float buttonListY = 150;
			// Left null when labelList is null or empty, and passed to HeroList in that state.
			ItemsMenu itemsMenu[] = null;
			if (Param.getInstance().labelList != null
					&& Param.getInstance().labelList.size() > 0) {
				// The first label becomes active, which agrees with idxSelect starting at 0.
				activityLabel = Param.getInstance().labelList.get(0);
				itemsMenu = new ItemsMenu[Param.getInstance().labelList.size()];
				for (int i = 0; i < itemsMenu.length; i++) {
					itemsMenu[i] = new ItemsMenu();
					NetTask.UST_LABELLIST_TASK_RECHARGLIST item = Param.getInstance().labelList
							.get(i);
					// A null label entry leaves a default ItemsMenu with no title in its tab.
					if (item != null) {
						itemsMenu[i].titleName = item.labelName;
						itemsMenu[i].iColor = 0xffff6400;
					}

				}
			}

			guiButtonList = new HeroList(itemsMenu, buttonListX, buttonListY,
					490, "herolistsbg", "herolistbg", 1);
			guiButtonList.setTextSize(24);
			guiButtonList.setShowRect(0, 0, 200, 930);
			addComponentUI(guiButtonList);
		}

		tlExchangeCode = new TextLabel("请输入CD-KEY", iInputX, iInputY,
				550, 80, 0xffffffff, 30,
				5);
		addComponentUI(tlExchangeCode);
		exchangeButton(875, 450);

		// These three builders must run before the pageType branch below, because the visibility
		// setters loop over the arrays they allocate and would fail on null arrays.
		addValuePackageItemList();
		addRechangeFeedbackItemList();
		addUpgradeItemList();

		// With no label, none of the panel setters run, the timer is not loaded and the
		// description lines keep their null text.
		if (activityLabel != null) {
			rRechangeList = getConListByLable(activityLabel.pageType);
			// A pageType outside 11, 7, 16, 12 and 13 matches no branch, so visibility stays as
			// built, but the timer and text lines below are still set.
			if (activityLabel.pageType == 11) {
				bg.setBackground("exchangecodebg",
						AnimationConfig.ACTIVITY_HALL_BG_PNG);
				setExchangeCodeVisiable(true);
				setValuePackageVisiable(false);
				setRechangeFeedbackVisiable(false);
				setUpgradeVisiable(false);
			} else if (activityLabel.pageType == 7) {
				bg.setBackground("rechangeaddbg",
						AnimationConfig.ACTIVITY_HALL_BG1_PNG);
				setExchangeCodeVisiable(false);
				setValuePackageVisiable(false);
				setRechangeFeedbackVisiable(true);
				setUpgradeVisiable(false);
			} else if (activityLabel.pageType == 16) {
				bg.setBackground("rechangerewardbg",
						AnimationConfig.ACTIVITY_HALL_BG2_PNG);
				setExchangeCodeVisiable(false);
				setValuePackageVisiable(true);
				setRechangeFeedbackVisiable(false);
				setUpgradeVisiable(false);
			} else if (activityLabel.pageType == 12
					|| activityLabel.pageType == 13) {
				bg.setBackground("upgradecompetitionbg",
						AnimationConfig.ACTIVITY_HALL_BG3_PNG);
				setExchangeCodeVisiable(false);
				setValuePackageVisiable(false);
				setRechangeFeedbackVisiable(false);
				setUpgradeVisiable(true);
			}
			// vLabelTime must hold an element at idxSelect; Vector.elementAt throws
			// ArrayIndexOutOfBoundsException otherwise.
			cdFightTimer.setCdTime(Param.getInstance().vLabelTime
					.elementAt(idxSelect));

			// The exchange-code page clears the activity description and deadline; every other
			// page shows the label's actdes and endTime.
			if (activityLabel.pageType == 11) {
				tlActivityDes.setLabelText(null);
				tlDeadLine.setLabelText(null);
			} else {
				tlActivityDes.setLabelText(activityLabel.actdes);
				tlDeadLine.setLabelText(activityLabel.endTime);
			}
		}

		closeButton(1195, 10);

		setCurrentFrameShowWindow(true);
		setFocus(true);

		setListener();
		bFullScreen = false;
	}

	/**
	 * Re-reads the label at idxSelect, rebuilds every tab title, refilters rRechangeList and
	 * refills only the panel for the current pageType. It never changes the background or panel
	 * visibility, so it depends on the panel already chosen by the constructor or the last tab
	 * click; pageType 11 has no refill branch.
	 */
	public void updateActivityHall() {

		if (Param.getInstance().labelList != null
				&& Param.getInstance().labelList.size() > 0) {
			activityLabel = Param.getInstance().labelList.get(idxSelect);
			// Titles are rebuilt with a different colour constant from the one the constructor
			// uses.
			ItemsMenu itemsMenu[] = new ItemsMenu[Param.getInstance().labelList
					.size()];
			for (int i = 0; i < itemsMenu.length; i++) {
				itemsMenu[i] = new ItemsMenu();
				NetTask.UST_LABELLIST_TASK_RECHARGLIST item = Param.getInstance().labelList
						.get(i);
				if (item != null) {
					itemsMenu[i].titleName = item.labelName;
					itemsMenu[i].iColor = 0xff1aff0a;
				}

			}
			guiButtonList.setItemsMenuArray(itemsMenu);
		}

		if (activityLabel != null) {
			// A fresh list replaces the old one, so the click handlers see new data at once.
			rRechangeList = getConListByLable(activityLabel.pageType);
			if (activityLabel.pageType == 7) {
				updateRechangeFeedback();
			} else if (activityLabel.pageType == 16) {
				updateValuePackage();
			} else if (activityLabel.pageType == 12
					|| activityLabel.pageType == 13) {
				updateUpdrade();
			}
			cdFightTimer.setCdTime(Param.getInstance().vLabelTime
					.elementAt(idxSelect));

			if (activityLabel.pageType == 11) {
				tlActivityDes.setLabelText(null);
				tlDeadLine.setLabelText(null);
			} else {
				tlActivityDes.setLabelText(activityLabel.actdes);
				tlDeadLine.setLabelText(activityLabel.endTime);
			}
		}
	}

	/**
	 * Creates the exchange button at the given position; its handler reads the code label when
	 * pressed.
	 */
	public void exchangeButton(int iX, int iY) {
		bExchange = new Button();
		bExchange.setScale(false);
		bExchange.setButtonBack("activityexchange1");// 兑换按钮
		bExchange.setButtonPressedEffect("activityexchange2");// 按下效果
		bExchange.setLocation(new Vec2(iX, iY));
		addComponentUI(bExchange);
		bExchange.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends only when the label no longer shows the placeholder, that is, after
				// update() has copied typed text into it; setNetLoad(true) follows each send.
				if (!"请输入CD-KEY".equals(tlExchangeCode.getLabelText())) {
					NetSystem.getInstance()
							.sendReplyPacket_system_newplayercard(
									tlExchangeCode.getLabelText(), (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});

	}

	/**
	 * The label is toggled with setVisiable and the button with setFocus. Showing the panel resets
	 * the text to the placeholder, so switching away and back discards a typed code.
	 */
	public void setExchangeCodeVisiable(boolean bVisiable) {
		if (tlExchangeCode != null) {
			tlExchangeCode.setVisiable(bVisiable);
		}
		if (bExchange != null) {
			bExchange.setFocus(bVisiable);
		}
		if (bVisiable) {
			tlExchangeCode.setLabelText("请输入CD-KEY");
		}
	}

	/*------------------------------------价值礼包界面------------------------------------*/
	public void addValuePackageItemList() {
		int iX = 260;
		int iY = 295;
		int iW = 330;
		int iH = 180;
		bItem = new Button[6];
		bMoney = new Button[6];
		bSale = new Button[6];
		tlItemName = new TextLabel[6];
		tlItemPrice = new TextLabel[6];

		for (int i = 0; i < bItem.length; i++) {
			bItem[i] = new Button();
			bItem[i].setScale(false);
			// Column i % 3, row i / 3; for i = 4 the icon sits at (1*330+260, 1*180+295) = (590,
			// 475).
			bItem[i].setLocation(new Vec2((i % 3) * iW + iX, (i / 3) * iH + iY));
			// The slot index travels as string data, and each handler parses it back to index
			// rRechangeList.
			bItem[i].setData("" + i);
			addComponentUI(bItem[i]);
			bItem[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);

					// The bounds check against the current list keeps hidden slots and shorter
					// lists from being read past their end.
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST pk = rRechangeList.get(idx);
						// Only entries with a positive icon id open the item detail window.
						if (pk.itemicon > 0) {
							PackageObject item = new PackageObject();

							item.setIcon(pk.itemicon);
							item.setNeedLevel(pk.itemlevel);
							item.setCount(pk.itemnum);
							item.setTrait(pk.itemtrait);
							item.setDescription(pk.itemdesc);
							item.setItemname(pk.itemName);
							item.setPropertyDescription(pk.itempropertydesc);
							item.setItemttype(pk.itemtype);

							// The detail window is registered with Windows and made the current
							// frame, so it shows on top of this one.
							ItemInfoWindow iWindow = new ItemInfoWindow(
									61, item,
									-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						}
					}
				}
			});

			bSale[i] = new Button();
			bSale[i].setScale(false);
			bSale[i].setLocation(new Vec2((i % 3) * iW + iX + 143, (i / 3) * iH
					+ iY + 78));
			bSale[i].setData("" + i);
			addComponentUI(bSale[i]);
			bSale[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(idx);
						// Only state 1 opens the purchase-count window; other states ignore the
						// tap.
						if (t.state == 1) {// 能购买
							MallInputCountWindow window = new MallInputCountWindow(
									148,
									t.id, t.itemName, t.itemicon,
									t.itemGold, t.itemtrait, -1, 3);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(
									window);
						}
					}
				}
			});

			// The gold icon has no click listener; it is decoration beside the price.
			bMoney[i] = new Button();
			bMoney[i].setScale(false);
			bMoney[i].setButtonBack("minigold");
			bMoney[i].setLocation(new Vec2((i % 3) * iW + iX + 117,
					(i / 3) * iH + iY + 37));
			addComponentUI(bMoney[i]);

			tlItemName[i] = new TextLabel(null, (i % 3) * iW + iX
					+ 173, (i / 3) * iH + iY, 330, 80, 0xffffffff, 24,
					17);
			addComponentUI(tlItemName[i]);

			tlItemPrice[i] = new TextLabel(null, (i % 3) * iW + iX
					+ 195, (i / 3) * iH + iY + 40, 330, 80,
					0xffffffff, 24, 17);
			addComponentUI(tlItemPrice[i]);
		}
	}

	/**
	 * Slots with a matching entry are shown and filled, and the rest are hidden; with four
	 * entries, slots 4 and 5 are hidden. A slot whose entry is null is shown but keeps its
	 * previous icon and text.
	 */
	public void updateValuePackage() {
		for (int i = 0; i < bItem.length; i++) {
			if (rRechangeList != null && i < rRechangeList.size()) {
				bItem[i].setFocus(true);
				bMoney[i].setFocus(true);
				bSale[i].setFocus(true);
				tlItemName[i].setVisiable(true);
				tlItemPrice[i].setVisiable(true);
				NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(i);
				if (t != null) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + t.itemicon,
							"prop");
					bItem[i].setButtonBack(bIcon);
					bItem[i].setNum(t.itemnum);
					tlItemName[i].setLabelText(t.itemName);
					tlItemPrice[i].setLabelText("" + t.itemGold);
					// State 1 gets the buyable artwork; every other state gets the not-buyable
					// one.
					if (t.state == 1) {
						bSale[i].setButtonBack("sale1");
					} else {
						bSale[i].setButtonBack("unsale");
					}
				}
			} else {
				bItem[i].setFocus(false);
				bMoney[i].setFocus(false);
				bSale[i].setFocus(false);
				tlItemName[i].setVisiable(false);
				tlItemPrice[i].setVisiable(false);
			}
		}
	}

	/**
	 * All six slots are switched first, then a refill re-hides slots beyond the list, so showing
	 * with fewer entries than slots leaves no empty cells visible.
	 */
	public void setValuePackageVisiable(boolean bVisiable) {
		for (int i = 0; i < bItem.length; i++) {
			bItem[i].setFocus(bVisiable);
			bMoney[i].setFocus(bVisiable);
			bSale[i].setFocus(bVisiable);
			tlItemName[i].setVisiable(bVisiable);
			tlItemPrice[i].setVisiable(bVisiable);
		}
		if (bVisiable) {
			updateValuePackage();
		}
	}

	/*------------------------------------价值礼包界面------------------------------------*/

	/*------------------------------------充值返利界面------------------------------------*/
	public void addRechangeFeedbackItemList() {
		// Lays out ten rebate cells in five columns and two rows; for i = 7 the icon sits at
		// (2*200+260, 1*190+283) = (660, 473).
		int iX = 260;
		int iY = 283;
		int iW = 200;
		int iH = 190;
		bRechangeFeedbackItem = new Button[10];
		bRechangeFeedbackState = new Button[10];
		strRechangeFeedbackItemPrice = new VerticalTextLabel[10];
		for (int i = 0; i < bRechangeFeedbackItem.length; i++) {
			bRechangeFeedbackItem[i] = new Button();
			bRechangeFeedbackItem[i].setScale(false);
			bRechangeFeedbackItem[i].setLocation(new Vec2((i % 5) * iW + iX,
					(i / 5) * iH + iY));
			bRechangeFeedbackItem[i].setData("" + i);
			addComponentUI(bRechangeFeedbackItem[i]);
			bRechangeFeedbackItem[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST pk = rRechangeList.get(idx);
						if (pk.itemicon > 0) {
							PackageObject item = new PackageObject();

							item.setIcon(pk.itemicon);
							item.setNeedLevel(pk.itemlevel);
							item.setCount(pk.itemnum);
							item.setTrait(pk.itemtrait);
							item.setDescription(pk.itemdesc);
							item.setItemname(pk.itemName);
							item.setPropertyDescription(pk.itempropertydesc);
							item.setItemttype(pk.itemtype);

							ItemInfoWindow iWindow = new ItemInfoWindow(
									61, item,
									-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						}
					}
				}
			});

			bRechangeFeedbackState[i] = new Button();
			bRechangeFeedbackState[i].setScale(false);
			// The claim button sits 130 pixels below its icon, shifted 2 to the right.
			bRechangeFeedbackState[i].setLocation(new Vec2((i % 5) * iW + iX
					+ 2, (i / 5) * iH + iY + 130));
			bRechangeFeedbackState[i].setData("" + i);
			addComponentUI(bRechangeFeedbackState[i]);
			bRechangeFeedbackState[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Sends a reward request with the entry id for any in-range slot, then sets
					// the network loading flag; the client does not check the entry's state.
					int idx = Integer.parseInt(strData);
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(idx);
						NetTask.getInstance().sendReplyPacket_task_rechargreward(t.id,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});

			// The vertical price label sits 10 pixels left of and 10 pixels below its icon's
			// origin.
			strRechangeFeedbackItemPrice[i] = new VerticalTextLabel(null, (i % 5)
					* iW + iX - 10, (i / 5) * iH + iY + 10, 0xffffffff, 12);
			addComponentUI(strRechangeFeedbackItemPrice[i]);
		}
	}

	/**
	 * Fills the rebate grid. State 0, 1 and 2 select the claim button's artwork, and only state 1
	 * gets a pressed effect; any other state keeps the previous artwork.
	 */
	private void updateRechangeFeedback() {
		for (int i = 0; i < bRechangeFeedbackItem.length; i++) {
			if (rRechangeList != null && i < rRechangeList.size()) {
				bRechangeFeedbackItem[i].setFocus(true);
				bRechangeFeedbackState[i].setFocus(true);
				strRechangeFeedbackItemPrice[i].setVisiable(true);
				NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(i);
				if (t != null) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + t.itemicon,
							"prop");
					bRechangeFeedbackItem[i].setButtonBack(bIcon);
					bRechangeFeedbackItem[i].setNum(t.itemnum);
					if (t.state == 0) {
						bRechangeFeedbackState[i]
								.setButtonBack("everydayrewardunget");
						bRechangeFeedbackState[i].setButtonPressedEffect(null);
					} else if (t.state == 1) {
						bRechangeFeedbackState[i]
								.setButtonBack("everydayrewardget1");
						bRechangeFeedbackState[i]
								.setButtonPressedEffect("everydayrewardget2");
					} else if (t.state == 2) {
						bRechangeFeedbackState[i]
								.setButtonBack("everydayrewardgot");
						bRechangeFeedbackState[i].setButtonPressedEffect(null);
					}
					// For example, a rank of 500 gives "充值500元宝".
					strRechangeFeedbackItemPrice[i].setLabelText("充值"
							+ t.rank + "元宝");
				}
			} else {
				bRechangeFeedbackItem[i].setFocus(false);
				bRechangeFeedbackState[i].setFocus(false);
				strRechangeFeedbackItemPrice[i].setVisiable(false);
			}
		}
	}

	public void setRechangeFeedbackVisiable(boolean bVisiable) {
		for (int i = 0; i < bRechangeFeedbackItem.length; i++) {
			bRechangeFeedbackItem[i].setFocus(bVisiable);
			bRechangeFeedbackState[i].setFocus(bVisiable);
			strRechangeFeedbackItemPrice[i].setVisiable(bVisiable);
		}
		if (bVisiable) {
			updateRechangeFeedback();
		}
	}

	/*------------------------------------充值返利界面------------------------------------*/

	/*------------------------------------等级竞赛界面------------------------------------*/
	public void addUpgradeItemList() {
		bUpgradeItem = new Button[6];
		bupdradeState = new Button[6];
		strUpgradeDes = new TextLabel[6];
		strUpgradePlayerName = new TextLabel[6];
		for (int i = 0; i < bUpgradeItem.length; i++) {
			bUpgradeItem[i] = new Button();
			bUpgradeItem[i].setScale(false);
			bUpgradeItem[i].setLocation(new Vec2(iUpgradeX[i], iUpgradeY[i]));
			bUpgradeItem[i].setData("" + i);
			addComponentUI(bUpgradeItem[i]);
			bUpgradeItem[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST pk = rRechangeList.get(idx);
						if (pk.itemicon > 0) {
							PackageObject item = new PackageObject();
							item.setIcon(pk.itemicon);
							item.setNeedLevel(pk.itemlevel);
							item.setCount(pk.itemnum);
							item.setTrait(pk.itemtrait);
							item.setDescription(pk.itemdesc);
							item.setItemname(pk.itemName);
							item.setPropertyDescription(pk.itempropertydesc);
							item.setItemttype(pk.itemtype);
							ItemInfoWindow iWindow = new ItemInfoWindow(
									61, item,
									-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(
									iWindow);
						}
					}
				}
			});

			bupdradeState[i] = new Button();
			bupdradeState[i].setScale(false);
			// Slots 0 to 2 put the state button 130 pixels below the icon, and slots 3 to 5 put it
			// 135 below.
			if (i < 3) {
				bupdradeState[i].setLocation(new Vec2(iUpgradeX[i] + 10,
						iUpgradeY[i] + 130));
			} else {
				bupdradeState[i].setLocation(new Vec2(iUpgradeX[i] + 10,
						iUpgradeY[i] + 135));
			}
			bupdradeState[i].setData("" + i);
			addComponentUI(bupdradeState[i]);
			bupdradeState[i].addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if (rRechangeList != null && idx < rRechangeList.size()) {
						NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(idx);
						NetTask.getInstance().sendReplyPacket_task_rechargreward(t.id,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});

			// The first three slots put the description 40 pixels above the icon, and the others
			// put it 105 pixels below.
			if (i < 3) {
				strUpgradeDes[i] = new TextLabel(null,
						iUpgradeX[i] + 50, iUpgradeY[i] - 40, 330,
						80, 0xffffffff, 24, 17);
				addComponentUI(strUpgradeDes[i]);
			} else {
				strUpgradeDes[i] = new TextLabel(null,
						iUpgradeX[i] + 50, iUpgradeY[i] + 105, 330,
						80, 0xffffffff, 24, 17);
				addComponentUI(strUpgradeDes[i]);
			}

			// The player name sits 100 pixels above every icon.
			strUpgradePlayerName[i] = new TextLabel(null,
					iUpgradeX[i] + 50, iUpgradeY[i] - 100, 330, 80,
					0xffffffff, 24, 17);
			addComponentUI(strUpgradePlayerName[i]);
		}

		tlUpgradeMyDes = new TextLabel(null, 1000, 320, 530, 80,
				0xffffffff, 30, 17);
		addComponentUI(tlUpgradeMyDes);
	}

	/**
	 * Fills the upgrade slots with the same state-to-artwork rule as the rebate grid. The
	 * description text depends on pageType and slot: for pageType 13 and rank 45, slot 1 shows
	 * "当前45级" and slot 4 shows "45级奖励"; for any other pageType and rank 3, slot 1 shows "战力：3" and
	 * slot 4 shows "排名：3". A rank of zero or less clears it.
	 */
	private void updateUpdrade() {
		for (int i = 0; i < bUpgradeItem.length; i++) {
			if (rRechangeList != null && i < rRechangeList.size()) {
				bUpgradeItem[i].setFocus(true);
				bupdradeState[i].setFocus(true);
				strUpgradeDes[i].setVisiable(true);
				strUpgradePlayerName[i].setVisiable(true);
				NetTask.UST_RLIST_TASK_RECHARGLIST t = rRechangeList.get(i);
				if (t != null) {
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, "" + t.itemicon,
							"prop");
					bUpgradeItem[i].setButtonBack(bIcon);
					if (t.state == 0) {
						bupdradeState[i].setButtonBack("everydayrewardunget");
						bupdradeState[i].setButtonPressedEffect(null);
					} else if (t.state == 1) {
						bupdradeState[i].setButtonBack("everydayrewardget1");
						bupdradeState[i]
								.setButtonPressedEffect("everydayrewardget2");
					} else if (t.state == 2) {
						bupdradeState[i].setButtonBack("everydayrewardgot");
						bupdradeState[i].setButtonPressedEffect(null);
					}
					if (activityLabel.pageType == 13) {
						if (t.rank <= 0) {
							strUpgradeDes[i].setLabelText(null);
						} else {
							if (i < 3) {
								strUpgradeDes[i].setLabelText("当前" + t.rank + "级");
							} else {
								strUpgradeDes[i].setLabelText(t.rank + "级奖励");
							}
						}
					} else {
						if (t.rank <= 0) {
							strUpgradeDes[i].setLabelText(null);
						} else {
							if (i < 3) {
								strUpgradeDes[i].setLabelText("战力：" + t.rank);
							} else {
								strUpgradeDes[i].setLabelText("排名："
										+ t.rank);
							}
						}
					}

					// Each visible slot also shows the entry's playerName above its icon.
					strUpgradePlayerName[i].setLabelText(t.playerName);
				}
			} else {
				bUpgradeItem[i].setFocus(false);
				bupdradeState[i].setFocus(false);
				strUpgradeDes[i].setVisiable(false);
				strUpgradePlayerName[i].setVisiable(false);
			}
		}
		// pageType 13 shows the player's level from majorCityInformation, and every other pageType
		// reaching here shows getFightNum.
		if (activityLabel.pageType == 13) {
			if (tlUpgradeMyDes != null) {
				tlUpgradeMyDes.setLabelText("我的等级："
						+ Param.getInstance().majorCityInformation.getLevel());// 我的等级
			}
		} else {
			if (tlUpgradeMyDes != null) {
				tlUpgradeMyDes
						.setLabelText("我的排名："
								+ Param.getInstance().majorCityInformation
										.getFightNum());// 我的排名
			}
		}

	}

	/**
	 * Switches all six slots and the player's own label together, then refills when showing.
	 */
	public void setUpgradeVisiable(boolean bVisiable) {
		for (int i = 0; i < bUpgradeItem.length; i++) {
			bUpgradeItem[i].setFocus(bVisiable);
			bupdradeState[i].setFocus(bVisiable);
			strUpgradeDes[i].setVisiable(bVisiable);
			strUpgradePlayerName[i].setVisiable(bVisiable);
		}
		if (tlUpgradeMyDes != null) {
			tlUpgradeMyDes.setVisiable(bVisiable);
		}
		if (bVisiable) {
			updateUpdrade();
		}
	}

	/*------------------------------------等级竞赛界面------------------------------------*/

	private List<NetTask.UST_RLIST_TASK_RECHARGLIST> getConListByLable(int iPageType) {
		// Builds a new list, on every call, of the RList entries whose pageType equals the
		// argument, keeping RList order; it returns an empty list when none match.
		List<NetTask.UST_RLIST_TASK_RECHARGLIST> tempList = new ArrayList<NetTask.UST_RLIST_TASK_RECHARGLIST>();
		NetTask.UST_RLIST_TASK_RECHARGLIST RECHARGLIST;
		for (int i = 0; i < Param.getInstance().RList.size(); i++) {
			RECHARGLIST = Param.getInstance().RList.get(i);
			if (RECHARGLIST.pageType == iPageType) {
				tempList.add(RECHARGLIST);
			}
		}
		return tempList;
	}

	/**
	 * Creates the close button; pressing it calls close(), which removes this window by its id.
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");// 关闭按钮
		b.setButtonPressedEffect("guanbi2");// 按下效果
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	// 设置标签栏监听事件
	public void setListener() {
		// Installs the tab handler; without a tab list, nothing is installed.
		if (guiButtonList != null) {
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {
					
				}

				@Override
				public void onClickSelectIndex(int selectIndex) {
					// The index is stored before the range check, so an out-of-range tap still
					// changes idxSelect, which updateActivityHall later uses.
					idxSelect = selectIndex;
					if (Param.getInstance().labelList != null
							&& selectIndex >= 0
							&& selectIndex < Param.getInstance().labelList
									.size()) {
						activityLabel = Param.getInstance().labelList
								.get(selectIndex);
						// Repeats the constructor's panel choice: the background and the four
						// visibility setters are applied in one fixed order for each pageType.
						if (activityLabel != null) {
							rRechangeList = getConListByLable(activityLabel.pageType);
							if (activityLabel.pageType == 11) {
								bg.setBackground("exchangecodebg",
										AnimationConfig.ACTIVITY_HALL_BG_PNG);
								setExchangeCodeVisiable(true);
								setValuePackageVisiable(false);
								setRechangeFeedbackVisiable(false);
								setUpgradeVisiable(false);
							} else if (activityLabel.pageType == 7) {
								bg.setBackground("rechangeaddbg",
										AnimationConfig.ACTIVITY_HALL_BG1_PNG);
								setExchangeCodeVisiable(false);
								setValuePackageVisiable(false);
								setRechangeFeedbackVisiable(true);
								setUpgradeVisiable(false);
							} else if (activityLabel.pageType == 16) {
								bg.setBackground("rechangerewardbg",
										AnimationConfig.ACTIVITY_HALL_BG2_PNG);
								setExchangeCodeVisiable(false);
								setValuePackageVisiable(true);
								setRechangeFeedbackVisiable(false);
								setUpgradeVisiable(false);
							} else if (activityLabel.pageType == 12
									|| activityLabel.pageType == 13) {
								bg.setBackground("upgradecompetitionbg",
										AnimationConfig.ACTIVITY_HALL_BG3_PNG);
								setExchangeCodeVisiable(false);
								setValuePackageVisiable(false);
								setRechangeFeedbackVisiable(false);
								setUpgradeVisiable(true);
							}
						}
						// The countdown is taken at the same index as the label, so vLabelTime
						// must run parallel to labelList.
						cdFightTimer.setCdTime(Param.getInstance().vLabelTime
								.elementAt(selectIndex));

						if (activityLabel.pageType == 11) {
							tlActivityDes.setLabelText(null);
							tlDeadLine.setLabelText(null);
						} else {
							tlActivityDes.setLabelText(activityLabel.actdes);
							tlDeadLine.setLabelText(activityLabel.endTime);
						}
					}
				}

				
			});
		}
	}

	@Override
	public boolean loadResource(int i) {
		// Loads no resources of its own and reports a count of zero below.
		return false;
	}

	@Override
	public void ready() {

	}

	@Override
	public void close() {
		// Removing by windowID takes this window out of the Windows registry.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void update() {
		super.update();
		// Polls the static text left by TextFeildEditActivity; copying it and then setting it to
		// null makes each typed code apply once.
		if (TextFeildEditActivity.textContent != null&&tlExchangeCode!=null) {
			tlExchangeCode.setLabelText(TextFeildEditActivity.textContent);
			TextFeildEditActivity.textContent = null;
		}
	}

	@Override
	public boolean paint(Canvas g) {
		// Draws nothing itself and returns false.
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

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean onTouchEventDown(MotionEvent event,
			float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then returns true, so this window
		// consumes every touch.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event,
			float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event,
			float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX,
				mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// Only on the exchange-code page does a release inside the input rectangle open the text
		// editor; the bounds are strict, so a touch exactly on the edge is ignored.
		if (activityLabel != null
				&& activityLabel.pageType == 11) {
			if (mouseX > iInputX && mouseX < iInputX + iInputW
					&& mouseY > iInputY && mouseY < iInputY + iInputH) {
				// Starts the editor activity from the game activity; its result arrives later
				// through the static textContent polled in update().
				Intent recruitHero = new Intent(GameActivity.getInstance(),
						TextFeildEditActivity.class);
				GameActivity.getInstance().startActivity(recruitHero);
			}
		}
		return true;
	}

	@Override
	public void onClick() {

	}

}
