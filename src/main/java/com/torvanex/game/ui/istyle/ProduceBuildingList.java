/*
 * Shows a vertically laid-out list of production buildings inside a clipped window and turns short
 * taps on a row's right-hand button into row-index callbacks. Each row draws a background, an icon
 * and text. Unlocked rows also show either a running countdown with a gold price and complete
 * button, or an upgrade price and upgrade button. Locked rows show only the required level. The
 * constructor loads the bitmaps, installs the items and sets the geometry. update and draw copy
 * the base-class position px/py into buttonMenuX/Y, and the touch handlers hit-test against those
 * values. close recycles bitmaps and releases the items.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class ProduceBuildingList extends CustomUIForMove{
	/**
	 * Index sent to the listener when the close icon is hit; rows report indices of 0 or more, so
	 * -1 cannot be mistaken for a row.
	 */
	public static int cloeButton = -1;
	/**
	 * Touch area in coordinates relative to locationX/locationY; setLocationXY sets it to (0, 0,
	 * window width, window height).
	 */
	private RectF showRect;
	/**
	 * Never assigned here, so it stays 0 and buttonMenuH equals the row height passed to
	 * setLocationXY.
	 */
	private int offY; // 缝隙
	private float locationX;
	private float locationY;
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;
	private Bitmap close;
	private float showMenuX;
	private float showMenuY;
	private float showMenuW;
	private float showMenuH;
	public ItemsMenu[] itemList = null;
	private Bitmap bUpdate, bCompleteDiscuss, bUpdateDiscuss, bComplete,
			bMoney, bWood;
	private Bitmap bMenubg = null;
	private Paint paint = new Paint();
	private float saveDownX;
	private float saveDownY;

	/**
	 * Vertical offset added to every row's y, both when drawing and when hit-testing, so the two
	 * stay aligned; it starts at 0.
	 */
	private float menuMove = 0;
	private float menuTempMove = 0;
	private int selectItemIndex;
	private final float menuItemWidth = 970;
	/**
	 * Row stride in pixels, used for the content height, for drawing and, through buttonMenuH, for
	 * tap hit-testing.
	 */
	private float menuItemHeight = 145;
	private float menuPadding;

	GuiButtonListListener selectListener;

	/**
	 * 构造函数 x,y为显示位置
	 * 
	 * @param itemList
	 * @param _locationX
	 * @param _locationY
	 * @param showMenuHight
	 * @param strBg
	 */
	public ProduceBuildingList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBg) {
		this.setFocus(true);
		this.setItemsMenuArray(itemList);
		// Half of this padding (3 px) is added to each row's top when drawing.
		menuPadding = 6;
		bMenubg = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		bUpdate = ResourcesPool.CreatBitmap(0, "bpUpdate", "ui_menu");
		bCompleteDiscuss = ResourcesPool.CreatBitmap(0,
				"pbuildcompletediscuss", "ui_menu");
		bUpdateDiscuss = ResourcesPool.CreatBitmap(0, "pbuildupdatediscuss",
				"ui_menu");
		bComplete = ResourcesPool.CreatBitmap(0, "bpComplete", "ui_menu");
		bMoney = ResourcesPool.CreatBitmap(0, "money1", "ui_menu");
		bWood = ResourcesPool.CreatBitmap(0, "minigold", "ui_menu");
		// The row width doubles as the visible window width; only the window height comes from the
		// caller.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
	}

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	public void setLocationXY(float _locationX, float _locationY, float _buttonW,
			float _buttonH, float showMenuWidht, float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;
		this.buttonMenuX = locationX;
		this.buttonMenuY = locationY;
		this.buttonMenuW = _buttonW;
		// Row stride: 0 + 145 = 145 with the constructor's arguments.
		this.buttonMenuH = offY + _buttonH;
		// Kept at origin 0,0 because touch checks subtract locationX/locationY before testing
		// containment.
		this.setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		this.showMenuX = locationX;
		this.showMenuY = locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;
		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int) locationX, (int) locationY,
				(int) showMenuW, (int) showMenuH);
		this.setmMode(1);
		this.setDirXY(1);
	}

	/**
	 * Releases the previous items, then calls initResItems on the new ones and sizes the
	 * scrollable content to count × 145 (for example, 5 items give 725 px). Passing null clears
	 * the list but leaves the content size unchanged.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		this.itemList = _itemList;
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].initResItems();
			}
		}
		if (this.itemList != null) {
			int len = this.itemList.length;
			this.setMyRect(0, 0, (int) menuItemWidth, len
					* ((int) this.menuItemHeight), true);
		}
	}

	public void draw(Canvas g) {
		g.save();
		super.draw(g);
		if (paint == null) {
			paint = new Paint();
		}
		/****** 显示区域裁剪 ******/
		g.clipRect(
				this.showMenuX,
				this.showMenuY,
				this.showMenuX + this.showMenuW, 
				this.showMenuY + this.showMenuH);
		/****** 显示区域裁剪 ******/
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				drawButtonItem(g, i);
			}
		}
		g.restore();
	}

	private void drawButtonItem(Canvas g, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			// Re-read every frame so rows follow the base-class position even between update
			// calls.
			this.buttonMenuX = (float)(this.px);
			this.buttonMenuY = (float)(this.py);
			float x = this.buttonMenuX + 20;
			// Example: with py = 100 and menuMove = 0, row 2 is drawn at y = 100 + 0 + 290 + 3 +
			// 10 = 403.
			float y = this.buttonMenuY + this.menuMove + this.buttonMenuH * index + this.menuPadding / 2 + 10;
			// 按钮背景
			if (bMenubg != null) {
				g.drawBitmap(bMenubg, x, y, paint);
			}
			// 图标
			if (item.bIcon != null) {
				g.drawBitmap(item.bIcon, x + 35, y + 8, paint);
			}
			// A row is unlocked only when its required level (isOnline) is at most the main city's
			// current level.
			if (item.isOnline <= Param.getInstance().majorCityInformation
					.getLevel()) {
				// 标题
				if (item.roleName != null) {
					DrawBase.drawText(g, item.roleName, x + 180, y + 15, 24,
							-1, 5);
				}
				// 等级
				if (item.level != null) {
					DrawBase.drawText(g, item.level, x + 360, y + 20, 24,
							-15007990, 5);
				}
				// 描述
				if (item.describe != null) {
					DrawBase.drawText(g, item.describe, x + 180, y + 83, 24,
							-15007990, 5);
				}
				// 是否为待收取状态
				if (item.cTimer != null) {
					// Remaining time converted to whole seconds, then split: 3725 s gives hours 1,
					// minutes 2 and seconds 5, shown as 01:02:05.
					int tmpTime = (int) item.cTimer.getSurplusMillis() / 1000;
					short hours = (short) (tmpTime / 3600);
					short minites = (short) (tmpTime / 60 % 60);
					byte second = (byte) (tmpTime % 60);

					if (tmpTime > 0) {
						String giftTime = Common.strFormat(hours, 2) + ":"
								+ Common.strFormat(minites, 2) + ":"
								+ Common.strFormat(second, 2);
						DrawBase.drawText(g, giftTime, x + 605, y + 35, 24,
								-15007990, 17);
						g.drawBitmap(bWood, x + 795, y + 30, paint);
						g.drawBitmap(bCompleteDiscuss, x + 791, y + 5, paint);
						// 需要的钱
						int iGold = (int) (item.cTimer.getSurplusMillis() / 1000 / item.fightNum);
						if (iGold <= 0) {
							iGold = 1;
						}
						DrawBase.drawText(g, "" + iGold, x + 860, y + 35, 24,
								-15007990, 17);
						g.drawBitmap(bComplete, x + 795, y + 75, paint);
					} else {
						// Countdown finished or absent: shows the upgrade price from typeMenu and
						// the upgrade button in the same slot as the complete button.
						g.drawBitmap(bUpdateDiscuss, x + 815, y + 5, paint);
						// MONEY
						g.drawBitmap(bMoney, x + 795, y + 25, paint);
						// MONEY GOLD
						DrawBase.drawText(g, "" + item.typeMenu, x + 860,
								y + 35, 24, -15007990,
								17);
						// 升级
						g.drawBitmap(bUpdate, x + 795, y + 75, paint);
					}
				}
			} else {
				// 描述
				if (item.describe != null) {
					// Locked row: shows the unlock-level message built from isOnline instead of
					// the description.
					DrawBase.drawText(g, "君主" + item.isOnline + "级开启", x + 180,
							y + 83, 24, -15007990, 5);
				}
			}
		}
	}

	public boolean isFocus() {
		return super.isFocus();
	}

	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	public void onTouch() {
		super.onTouch();
	}

	/**
	 * Records the press point for the later tap-distance test and claims the gesture only if the
	 * press lands inside the visible window.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventDown(event, mouseX, mouseY);
		this.saveDownX = mouseX;
		this.saveDownY = mouseY;
		// 当前所在的显示区域
		if (this.showRect.contains(this.saveDownX - this.locationX,
				this.saveDownY - this.locationY)) {
			this.menuTempMove = this.menuMove;
			return true;
		}
		return false;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	/**
	 * Consumes every extra-finger press without acting on it.
	 */
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	/**
	 * Tests the close icon first and the row buttons only if the close icon was not hit. A row
	 * click needs the release within 10 px of the press.
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean isSelected = false;
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventUp(event, mouseX, mouseY);
		if (this.close != null) {
			if (Common.IsPointerDown(mouseX, mouseY, this.locationX
					+ this.showMenuW - this.close.getWidth(),
					this.locationY - close.getHeight() - 2,
					this.close.getWidth(), this.close.getHeight())) {
				if (this.selectListener != null) {
					/** 监听 **/
					this.selectListener.onClickSelectIndex(cloeButton);
					isSelected = true;
				}
			}
		}
		if (!isSelected) {
			// 抬起和按下距离不可以太远
			float touchDis = Common.fDisTwoPoints(mouseX, mouseY,this.saveDownX, this.saveDownY);
			// Releases 10 px or more from the press are treated as drags and select nothing.
			if (touchDis < 10) {
				// 点中相对的建筑 点击弹出菜单
				isSelected = this.onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return isSelected;
	}

	/**
	 * Hit-tests only the button column: x from buttonMenuX + 815 to + 975, and y more than 85 px
	 * below the row's top. Example: with buttonMenuY = 100 and mouseY = 500, the row is (500 −
	 * 100) / 145 = 2, its top is 390, and 500 > 475, so row 2 is reported.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean isSelected = false;
		// Uses the press point, not the release point, so a tap that starts outside the window is
		// ignored.
		if (!this.showRect.contains(this.saveDownX - this.locationX,
				this.saveDownY - this.locationY)) {
			/** 落点不在显示区域不作处理 **/
			return false;
		}
		if (this.itemList == null) {
			return false;
		}
		float y = this.buttonMenuY + this.menuMove;
		float x = this.buttonMenuX + 20 + 795;
		int selectIndex = (int) ((mouseY - y) / this.buttonMenuH);

		// The check that mouseY > y is needed because the int cast truncates toward zero: a tap
		// just above the list would otherwise yield row 0.
		if (mouseY > y && selectIndex >= 0 && selectIndex < this.itemList.length
						&& mouseX > x && mouseX < x + 160 // 按钮上的升级按钮
						&& (mouseY > selectIndex * this.buttonMenuH + y + 85
								&& y < selectIndex * this.buttonMenuH + y
										+ 145)) {
			this.selectItemIndex = selectIndex;
			if (this.selectListener != null) {
				/** 监听 **/
				this.selectListener.onClickSelectIndex(selectIndex);
				isSelected = true;
			}
		}
		return isSelected;
	}

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Each bitmap is recycled only if it is not already recycled and is then nulled, so repeated
	 * calls skip it; items are released and the list is cleared.
	 */
	public void close() {
		if (this.close != null) {
			if (!this.close.isRecycled()) {
				this.close.recycle();
			}
			this.close = null;
		}
		if (bMenubg != null) {
			if (!bMenubg.isRecycled()) {
				bMenubg.recycle();
			}
			bMenubg = null;
		}
		if (bUpdate != null) {
			if (!bUpdate.isRecycled()) {
				bUpdate.recycle();
			}
			bUpdate = null;
		}
		if (bComplete != null) {
			if (!bComplete.isRecycled()) {
				bComplete.recycle();
			}
			bComplete = null;
		}
		if (bMoney != null) {
			if (!bMoney.isRecycled()) {
				bMoney.recycle();
			}
			bMoney = null;
		}
		if (bUpdateDiscuss != null) {
			if (!bUpdateDiscuss.isRecycled()) {
				bUpdateDiscuss.recycle();
			}
			bUpdateDiscuss = null;
		}
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		
		// draw recreates the Paint if it runs after close.
		this.paint = null;
	}

	public void update() {
		super.update();
		// Keeps the hit-test origin in step with the base class's moved position.
		this.buttonMenuX = (float)(this.px);
		this.buttonMenuY = (float)(this.py);
	}
}
