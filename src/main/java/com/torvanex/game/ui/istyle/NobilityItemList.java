/*
 * Shows a vertical, clipped list of ItemsMenu rows and reports taps on a row to a listener. The
 * constructor loads three row bitmaps, installs the items (which sizes the scrollable content) and
 * then fixes the visible window through setLocationXY. Each update() copies the inherited px and
 * py into the row origin, which draw() and tap mapping both read. A touch counts as a tap only if
 * it starts inside the window and ends within 10 pixels of where it started. close() recycles the
 * bitmaps and releases the items.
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

/**
 * <p>
 * Title: 爵位列表
 * </p>
 * 
 */
public class NobilityItemList extends CustomUIForMove {

	private Paint paint;
	private float locationX;
	private float locationY;
	private int offY;
	public static int cloeButton = -1;
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	private float menuMove = 0f;

	private float menuTempMove = 0;
	private Bitmap close;
	private float menuPadding;
	private final float menuItemWidth = 780;
	private float menuItemHeight = 55;
	private RectF showRect = null;

	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;

	public ItemsMenu[] itemList = null;
	private float saveDownX;
	private float saveDownY;
	GuiButtonListListener selectListener;
	private int selectItemIndex;

	// 背景
	private Bitmap bItemBg;
	// 已获得标记
	private Bitmap bItemGot;
	// 铜币
	private Bitmap bItemMoney;

	/**
	 * Items are installed before setLocationXY runs, so the content rect is already sized when the
	 * view window is set; each row is 780 wide and 55 high.
	 */
	public NobilityItemList(ItemsMenu[] itemviewList, float locationX, float locationY, float showMenuHight) {
		super();
		setFocus(true);
		setItemsMenuArray(itemviewList);
		// 菜单面板背景
		bItemBg = ResourcesPool.CreatBitmap(5, "nobilitybg", "ui_menu");
		// 已获得标记
		bItemGot = ResourcesPool.CreatBitmap(5, "gotnobility", "ui_menu");
		// 铜币图标
		bItemMoney = ResourcesPool.CreatBitmap(5,
				"money1", "ui_menu");
		menuPadding = 6;

		// Row width doubles as window width, so the visible window is 780 wide and showMenuHight
		// tall.
		setLocationXY(locationX, locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
	}

	/**
	 * 设置显示的区域
	 * 
	 */
	public void setShowRect(int sx, int sy, int sw, int sh) {
		showRect = Common.initRectF(sx, sy, sw, sh);
	}

	/**
	 * 设置显示的区域
	 * 
	 * @param rect
	 */
	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	public void addOnClickSelectIndexListener(GuiButtonListListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setLocationXY(float x, float y, float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		locationX = x;
		locationY = y;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// offY is not assigned anywhere in this class and stays 0, so the row pitch equals
		// _buttonH, 55 here.
		buttonMenuH = offY + _buttonH;

		// showRect starts at 0,0 in local coordinates, which is why the touch tests subtract
		// locationX and locationY before calling contains.
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);
		showMenuX = this.locationX;
		showMenuY = this.locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int) locationX, (int) locationY, (int) this.showMenuW, (int) this.showMenuH);

		this.setmMode(1);
		this.setDirXY(1);
	}

	/**
	 * Old items are released before the new array replaces them. The content height is the item
	 * count times 55, so 10 items give a 780 by 550 rect.
	 */
	public void setItemsMenuArray(ItemsMenu[] items) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();// 释放资源
			}
			itemList = null;
		}
		itemList = items;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();// 初始化资源
			}
		}
		if (itemList != null) {
			int dw = 0, dh = 0;
			dw = (int) menuItemWidth;
			dh = itemList.length * (int) menuItemHeight;
			setMyRect(0, 0, dw, dh, true);
		}
	}

	private void drawButtonItem(Canvas canvas, int i) {
		ItemsMenu item = itemList[i];
		if (item == null) {
			return;
		}
		float x = buttonMenuX;
		// With padding 6 and menuMove at 0, row 2 sits at buttonMenuY + 110 + 3 + 13, which is
		// buttonMenuY + 126.
		float y = buttonMenuY + menuMove + buttonMenuH * i + menuPadding / 2
				+ 13;
		// A row without titleName draws nothing but still keeps its slot, so the rows below it do
		// not shift up.
		if (item.titleName != null) {

			// 绘制背景
			DrawBase.drawBitmap(canvas, bItemBg, (int) x - 20, (int) y,
					5);
			// 绘制称号
			DrawBase.drawText(canvas, item.titleName + "", x + 50f, y,
					24, -1,
					5);
			// 绘制角色名
			DrawBase.drawText(canvas, item.roleName, x + 155f, y,
					24, -1,
					5);
			// 绘制等级
			DrawBase.drawText(canvas, item.level + "", x + 275f, y,
					24, -1,
					5);
			// 绘制钱币图标
			DrawBase.drawBitmap(canvas, bItemMoney, (int) x + 402, (int) y,
					5);
			// 绘制钱币数
			DrawBase.drawText(canvas, item.fightNum + "", x + 445f, y,
					24, -1,
					5);

			// 绘制说明
			DrawBase.drawText(canvas, item.info, x + 575f, y,
					24, -1,
					5);
			// 已获得的爵位绘制标记
			if (item.id <= Param.getInstance().majorCityInformation
					.getPositionId()) {
				// The marker appears on every item whose id is not above the city's current
				// position id. For example, position 3 marks items 1, 2 and 3.
				DrawBase.drawBitmap(canvas, bItemGot, (int) x + 665, (int) y,
						5);
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// save and restore bracket the clip so it does not affect later drawing. super.draw runs
		// before the clip is set, so it draws unclipped.
		canvas.save();
		super.draw(canvas);
		if (paint == null) {
			paint = new Paint();
		}

		// The clip uses the window origin captured in setLocationXY, not the px and py that
		// update() refreshes.
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
	}

	@Override
	public boolean isFocus() {
		return super.isFocus();
	}

	@Override
	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	@Override
	public void onTouch() {
		super.onTouch();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		boolean isButton = false;

		if (!getFocus())
			return false;

		super.onTouchEventDown(event, x, y);
		saveDownX = x;
		saveDownY = y;
		// The press is claimed only when it lands inside the visible window, and the current
		// offset is then remembered in menuTempMove.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
			isButton = true;
		}
		return isButton;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if (!getFocus())
			return false;
		super.onTouchEventMove(event, x, y);
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		// Second-finger presses are always consumed and do nothing else.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		if (!getFocus())
			return false;
		super.onTouchEventUp(event, x, y);
		boolean isButton = false;
		if (!isButton) {
			// 滑动小于10，算做点击事件
			if (Common.fDisTwoPoints(x, y, saveDownX, saveDownY) < 10) {
				isButton = onClickSelectedVerticalMenuIndex(x, y);
			}
		}
		return isButton;
	}

	public boolean onClickSelectedVerticalMenuIndex(float x, float y) {
		boolean _ret = false;

		// The hit test reuses the press point, so a tap that starts outside the window selects
		// nothing even if it is released inside it.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {

			if (itemList == null) {
				return _ret;
			}
			// 根据抬起位置计算所在的item
			float movedY = buttonMenuY + menuMove;

			// With buttonMenuY 100 and y 230, (230 - 100) / 55 is 2.36, which truncates to row 2.
			// The y > movedY check is needed because the int cast turns values between -1 and 0
			// into 0.
			int id = (int) ((y - movedY) / buttonMenuH);
			if (y > movedY && id >= 0 && id < itemList.length) {
				selectItemIndex = id;
				// selectItemIndex is set even without a listener, but the method returns true only
				// when a listener was notified.
				if (selectListener != null) {
					selectListener.onClickSelectIndex(id);
					return _ret = true;
				}
			}
		}
		return _ret;
	}

	public void setSelectIdx(int index) {
		selectItemIndex = index;
	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	@Override
	public void close() {
		// Each bitmap is recycled at most once and then nulled, so a second close() does no
		// further work on it.
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		if (bItemGot != null) {
			if (!bItemGot.isRecycled()) {
				bItemGot.recycle();
			}
			bItemGot = null;
		}
		if (bItemBg != null) {
			if (!bItemBg.isRecycled()) {
				bItemBg.recycle();
			}
			bItemBg = null;
		}
		if (bItemMoney != null) {
			if (!bItemMoney.isRecycled()) {
				bItemMoney.recycle();
			}
			bItemMoney = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();// 释放资源
			}
			itemList = null;
		}
		paint = null;
	}

	@SuppressWarnings("static-access")
	@Override
	public void update() {
		super.update();
		// These values are copied after super.update() runs, so drawing and tap mapping use the
		// latest px and py.
		this.buttonMenuX = px;
		this.buttonMenuY = py;
	}
}
