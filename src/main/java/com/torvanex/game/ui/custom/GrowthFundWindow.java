/*
 * Shows the growth-fund panel: a buy button, a charge button that opens window 82, a close button
 * and a five-by-two grid of ten reward slots. Each slot has a claim button, a description backdrop
 * and a text label. The constructor builds every component first and then calls updateItemData.
 * That method reads the shared static iBuyState and itemList to pick button art and to decide
 * which parts are focused or visible. Clicks only send requests through NetTask and turn on the
 * net-load flag; nothing here changes iBuyState or itemList, so updateItemData has to run again
 * after they change.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.FundObject;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 文件功能说明：成长基金窗口
 */
public class GrowthFundWindow extends ParentWindow {

	private Button bBuyGrowthFund;

	/**
	 * Claim buttons, one per slot; index i lines up with bItemDesBg, tlItemDes and itemList.
	 */
	private Button[] bGetItem = new Button[10];

	private Button[] bItemDesBg = new Button[10];
	private TextLabel[] tlItemDes = new TextLabel[10];

	/**
	 * Static, so every instance shares one array; entries may be null, and each read checks both
	 * the length and null first.
	 */
	public static FundObject[] itemList = new FundObject[10];

	/**
	 * Static purchase flag: 0 means not bought, and any other value is handled as bought.
	 */
	public static int iBuyState = 0;

	public GrowthFundWindow(int idWindow) {
		super(idWindow);
		this.bFullScreen = false;
		addComponentUI(new BackGround("czjj_diban",
				AnimationConfig.GROW_FUND_BG_PNG, 0, 0));
		buyGrowthButton(495, 70);
		chargeButton(618, 70);
		addBuyItemButton(80, 243);
		addGetItemDes(118, 243);
		// Must follow the three builders above, because updateItemData dereferences every button
		// and label they create; called earlier it would hit null elements.
		updateItemData();
		closeButton(742, 12);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	/**
	 * Loops over all ten slots. When not bought, it blocks claiming and shows each description.
	 * When bought, it styles each slot by itemList[i].state: 0 is not claimable, 1 is claimable,
	 * and 2 is claimed with the description hidden. Any other state, or a null entry, leaves that
	 * slot as it was. The buy button art is set inside the loop, so it is written once per slot
	 * with the same value.
	 */
	public void updateItemData() {
		for (int i = 0; i < this.bGetItem.length; i++) {
			if (iBuyState == 0) {
				// 标记1：当前为不可领取状态
				this.bGetItem[i].setFocus(false);
				// 则显示点击上方查看说明
				this.bItemDesBg[i].setFocus(true);
				// 显示每一个子项的说明
				if (itemList != null && itemList.length > i
						&& itemList[i] != null) {
					this.tlItemDes[i].setLabelText(itemList[i].buyDesc);
				}

				// 没有购买
				this.bBuyGrowthFund.setButtonBack("goumai1");
				this.bBuyGrowthFund.setButtonPressedEffect("goumai2");
			} else {
				// 已购买成长基金
				this.bBuyGrowthFund.setButtonBack("goumai3");
				this.bBuyGrowthFund.setButtonPressedEffect("goumai3");
				if (itemList != null && itemList.length > i
						&& itemList[i] != null) {
					if (itemList[i].state == 0) {
						// 标记1：当前为不可领取状态
						this.bGetItem[i].setFocus(false);
						this.bItemDesBg[i].setFocus(true);
						// 显示每一个子项的说明
						this.tlItemDes[i].setVisiable(true);
					} else if (itemList[i].state == 1) {
						// 标记1：当前为可领取
						this.bGetItem[i].setFocus(true);
						this.bGetItem[i].setButtonBack("lingqu0");
						this.bGetItem[i].setButtonPressedEffect("lingqu1");
						this.bItemDesBg[i].setFocus(true);
						this.tlItemDes[i].setVisiable(true);
					} else if (itemList[i].state == 2) {
						// 标记1：当前为已领取
						this.bGetItem[i].setFocus(true);
						this.bGetItem[i].setButtonBack("yilingqu");
						this.bGetItem[i].setButtonPressedEffect("yilingqu");
						this.bItemDesBg[i].setFocus(false);
						this.tlItemDes[i].setVisiable(false);
					}
				}
			}

		}
	}

	public void addGetItemDes(int iX, int iY) {
		for (int i = 0; i < this.tlItemDes.length; i++) {
			// Uses the same grid as the claim buttons, shifted 38 right and 86 up: slot 7 is
			// column 2, row 1, giving x = 2*137+118 = 392 and y = 140+243-86 = 297.
			this.tlItemDes[i] = new TextLabel(null, i % 5 * 137 + iX,
					i / 5 * 140 + iY - 86, 180, 80, -1, 12,
					17);
			this.addComponentUI(this.tlItemDes[i]);
			if (itemList != null && itemList.length > i
					&& itemList[i] != null) {
				this.tlItemDes[i].setLabelText(itemList[i].buyDesc);
			}
		}
	}

	private void buyGrowthButton(int iX, int iY) {
		this.bBuyGrowthFund = new Button();
		this.bBuyGrowthFund.setScale(false);
		this.bBuyGrowthFund.setButtonBack("goumai1");
		this.bBuyGrowthFund.setButtonPressedEffect("goumai2");
		this.bBuyGrowthFund.setLocation(new Vec2(iX, iY));
		addComponentUI(this.bBuyGrowthFund);
		this.bBuyGrowthFund
				.addOnClickListener(new ButtonListener() {
					public void buttonOnClickAction(int buttonID,
							String strData) {
						// Sends the purchase request only while not yet bought; once iBuyState is
						// non-zero the tap does nothing.
						if (iBuyState == 0) {
							NetTask.getInstance()
									.sendReplyPacket_task_foundation_buynew(
											(byte) 0);
							ManageWindow.getManageWindow().setNetLoad(
									true);
						}
					}
				});
	}

	private void chargeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("chongzhi1");
		b.setButtonPressedEffect("chongzhi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				VipWindow window = new VipWindow(82);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under ID 81.
				Windows.getInstance().removeWindows(81);
			}
		});
	}

	private void addBuyItemButton(int iX, int iY) {
		for (int i = 0; i < this.bGetItem.length; i++) {
			this.bGetItem[i] = new Button();
			this.bGetItem[i].setScale(false);
			this.bGetItem[i].setButtonBack("lingqu0");
			this.bGetItem[i].setButtonPressedEffect("lingqu1");
			// The slot index travels as the button's data string and is parsed back in the click
			// handler, so one listener body serves all ten buttons.
			this.bGetItem[i].setData(i + "");
			// Five columns 137 apart and rows 140 apart: slot 7 is column 7%5=2, row 7/5=1, so it
			// lands at (2*137+80, 140+243) = (354, 383).
			this.bGetItem[i].setLocation(new Vec2(i % 5 * 137 + iX, i
					/ 5 * 140 + iY));
			addComponentUI(this.bGetItem[i]);
			this.bGetItem[i]
					.addOnClickListener(new ButtonListener() {
						public void buttonOnClickAction(int buttonID,
								String strData) {
							int idx = Integer.parseInt(strData);
							// Requests the reward only for a slot whose state is 1, the claimable
							// state.
							if (idx >= 0 && itemList[idx] != null
									&& itemList[idx].state == 1) {
								NetTask.getInstance()
										.sendReplyPacket_task_foundation_getrewardnew(
												idx, (byte) 0);
								ManageWindow.getManageWindow()
										.setNetLoad(true);
							}
						}
					});
			this.bItemDesBg[i] = new Button();
			this.bItemDesBg[i].setButtonBack("jijinshuoming");
			// Stays unfocused until updateItemData focuses it.
			this.bItemDesBg[i].setFocus(false);

			// Placed 15 left of and 85 above its claim button; for slot 7 that is (339, 298).
			this.bItemDesBg[i].setLocation(new Vec2(
					i % 5 * 137 + iX - 15, i / 5 * 140 + iY - 85));

			addComponentUI(this.bItemDesBg[i]);
		}

	}

	public void setListener() {
	}

	/**
	 * Draws nothing itself and returns false.
	 */
	public boolean paint(Canvas canvas) {
		return false;
	}

	public int getResourceCount() {
		return 0;
	}

	public boolean loadResource(int index) {
		return false;
	}

	public void onClick() {
	}

	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	public void ready() {
	}

	public void showWindow() {
		super.showWindow();
	}

	public void hideWindow() {
	}

	/**
	 * Each touch handler forwards to ParentWindow and then returns true, whatever the parent
	 * returned.
	 */
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
