/*
 * Shows a vertically scrolling list of ItemsMenu rows, clipped to a fixed window, and reports taps
 * on a row's button to a GuiButtonListListener. The scroll position comes from the CustomUIForMove
 * base as px and py. update copies them into buttonMenuX and buttonMenuY, so drawing and hit
 * testing share the same position. A touch-down inside the window records the press point, and the
 * touch-up counts as a tap only within 10 pixels of it. The row index is then derived from the
 * vertical offset.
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

public class GetRewardList extends CustomUIForMove {
	
	/**
	 * Index sent to the listener for the close button, kept apart from row indices, which start at
	 * 0.
	 */
	public static int cloeButton = -1;
	private final float menuItemWidth = 970;
	private float menuItemHeight = 145;
	private RectF showRect = null;
	public ItemsMenu[] itemList = null;
	private Bitmap bMenubg = null;
	private Paint paint = new Paint();
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH, locationX,
			locationY;
	private float menuMove = 0;
	private int offY;
	private float menuTempMove = 0;	

	/** 显示部分的坐标和宽高 **/
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;
	private Bitmap bUpdate;
	private Bitmap bUpdateDiscuss;
	private Bitmap bComplete;
	private float menuPadding;

	// 资源
	private Bitmap close;// 关闭按钮

	private float saveDownX;// 按下的X坐标
	private float saveDownY;
	private int selectItemIndex;
	
	GuiButtonListListener selectListener;// 选择标签页的监听

	/**
	 * Items are set before the location, so the scrollable content height already matches the item
	 * count; the list takes focus at once.
	 */
	public GetRewardList(ItemsMenu[] _itemList, float _locationX,
			float _locationY, float showMenuHight, String strBg) {
		setFocus(true);

		setItemsMenuArray(_itemList);
		menuPadding = 6;
		bMenubg = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		bUpdate = ResourcesPool.CreatBitmap(0, "bpUpdate", "ui_menu");
		bUpdateDiscuss = ResourcesPool.CreatBitmap(0, "pbuildupdatediscuss",
				"ui_menu");
		bComplete = ResourcesPool.CreatBitmap(0, "bpComplete", "ui_menu");
		this.setLocationXY(_locationX, _locationY, menuItemWidth,
				menuItemHeight, menuItemWidth, showMenuHight);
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

	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// Row pitch shared by drawing and hit testing: offY plus the button height, 145 with offY
		// at its default 0.
		buttonMenuH = offY + _buttonH;
		this.setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		this.setLocationXY(locationX, locationY);
		// The eye rect is the visible window on screen, while showRect holds the same size at the
		// origin for testing touches made relative to locationX and locationY.
		this.setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
				(int) showMenuH);
		// 仅沿纵向滚动
		this.setmMode(1);
		this.setDirXY(1);
	}

	/**
	 * Old items are released before being replaced; every element must be non-null because release
	 * and initResItems are called unchecked.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		itemList = _itemList;

		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		if (itemList != null) {
			int len = itemList.length;
			// Content height is one 145-pixel row per item, e.g. 4 items give 580.
			this.setMyRect(0, 0, 970, len * (int) menuItemHeight, true);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Saving before the clip and restoring at the end keeps the clip from reaching later
		// drawing.
		canvas.save();
		super.draw(canvas);
		if (paint == null) {
			paint = new Paint();
		}
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
				+ showMenuH);
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
	}

	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {

			buttonMenuX = px;
			buttonMenuY = py;
			float x = buttonMenuX + 20;
			// For index 2 with 145-pixel rows, y is py plus menuMove plus 290 plus 13 (half the 6
			// padding, plus 10).
			float y = buttonMenuY + menuMove + (buttonMenuH * index)
					+ menuPadding / 2 + 10;
			if (bMenubg != null) {
				canvas.drawBitmap(bMenubg, x, y, paint);
			}
			if (item != null) {
				if (item.bIcon != null) {
					canvas.drawBitmap(item.bIcon, 35 + x, 8 + y, paint);
				}
				// 是否开放
				if (item.isOnline <= Param.getInstance().majorCityInformation
						.getLevel()) {
					if (item.roleName != null) {
						DrawBase.drawText(canvas, item.roleName, x + 180,
								y + 15, 24, 0xffffffff, 5);
					}

					if (item.level != null) {
						DrawBase.drawText(canvas, item.level, x + 360, y + 20,
								20, 0xff1aff0a, 5);
					}

					if (item.describe != null) {
						DrawBase.drawText(canvas, item.describe, x + 180,
								y + 83, 20, 0xff1aff0a, 5);
					}

					// 时间
					if (item.cTimer != null) {
						// Remaining whole seconds split into minutes and seconds, e.g. 125000 ms
						// gives 2 and 5. While time remains, the countdown and bComplete are
						// drawn. At zero, bUpdateDiscuss, typeMenu and bUpdate are drawn instead.
						int tmpTime = (int) item.cTimer.getSurplusMillis() / 1000;
						short minites = (short) (tmpTime / 60);
						byte second = (byte) (tmpTime % 60);
						if (tmpTime > 0) {
							String giftTime = Common.strFormat(minites, 2)
									+ ":" + Common.strFormat(second, 2);
							DrawBase.drawText(canvas, giftTime, x + 865, y + 35,
									20, 0xff1aff0a, 17);
							canvas.drawBitmap(bComplete, x + 795, y + 75, paint);
						} else {
							canvas.drawBitmap(bUpdateDiscuss, x + 815, y + 5,
									paint);
							DrawBase.drawText(canvas, "" + item.typeMenu, x
									+ 940, y + 35, 20, 0xff1aff0a, 17);
							canvas.drawBitmap(bUpdate, x + 795, y + 75, paint);
						}
					}
				} else {
					if (item.describe != null) {
						DrawBase.drawText(canvas, "君主" + item.isOnline + "级开启",
								x + 180, y + 83, 24, 0xff1aff0a, 5);
					}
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

	@Override
	public void onTouch() {
		super.onTouch();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		if (getFocus()) {
			super.onTouchEventDown(event, mouseX, mouseY);
			saveDownX = mouseX;
			saveDownY = mouseY;
			// Only presses inside the window claim the gesture; menuTempMove keeps the scroll
			// offset at press time.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				menuTempMove = menuMove;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		// Dragging is left to the base class, and the move is not consumed.
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {

		// Extra pointers are consumed and ignored.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus()) {
			return false;
		}
		super.onTouchEventUp(event, mouseX, mouseY);
		boolean bResult = false;
		// The close button sits just above the window's top-right corner and fires only when a
		// listener is set.
		if (close != null
				&& Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
						- close.getWidth(), locationY - close.getHeight() - 2,
						close.getWidth(), close.getHeight())) {
			if (selectListener != null) {
				selectListener.onClickSelectIndex(cloeButton);
				bResult = true;
			}

		}

		if (bResult == false) {
			// A release 10 pixels or more from the press is a drag, not a selection.
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10f) {
				bResult = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return bResult;
	}

	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean bResult = false;
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			int selectIndex = -1;
			if (itemList == null) {
				return bResult;
			}
			float y = buttonMenuY + menuMove;
			float x = buttonMenuX + 20 + 795;
			// Example with y at 100: mouseY 500 gives index 2 (400/145 truncated). It is accepted
			// only below 100+290+85 = 475 and with mouseX between buttonMenuX+815 and +975.
			selectIndex = (int) ((mouseY - y) / buttonMenuH);
			// Testing mouseY > y rules out taps above the list, whose negative offset would
			// truncate toward index 0.
			if (mouseY > y && selectIndex >= 0
					&& selectIndex < itemList.length && mouseX > x
					&& mouseX < x + 160 && mouseY > y + selectIndex
					* buttonMenuH + 85
					&& y < y + selectIndex * buttonMenuH + 145) {
				selectItemIndex = selectIndex;
				if (selectListener != null) {
					selectListener.onClickSelectIndex(selectIndex);
					bResult = true;
				}
			}
		}

		return bResult;
	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	@Override
	public void close() {
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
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
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		paint = null;
	}

	@Override
	public void update() {
		super.update();
		// Copying after super.update lets the next hit test use the current scroll position even
		// before a redraw.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
