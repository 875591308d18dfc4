/*
 * A vertically scrolling list, built on CustomUIForMove, that draws each ItemsMenu entry as a
 * card. Each card has a background, which uses a second bitmap for the selected row, a centred
 * title and level, and up to three rows that each show a value, an arrow and the next value. The
 * constructor loads bitmaps and installs the items, which sizes the scrollable content, then lays
 * out position and clip window through setLocationXY. A press records its point, and on release
 * any movement under 10 units counts as a tap that maps the y position to a row index and notifies
 * the listener. update() copies the base position into the row origin, and close() recycles
 * bitmaps and releases items.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class FormationItemList extends CustomUIForMove {

	public static int cloeButton = -1;

	/***
	 * @param _locationX
	 * 设置按钮坐标
	 * @param _locationY
	 * 设置按钮坐标
	 * @param _buttonW
	 * 按钮的宽度
	 * @param _buttonH
	 * 按钮的高度
	 * @param showMenuWidht
	 * 显示列表的宽
	 * @param showMenuHight
	 * 显示列表的高
	 */
	public void setLocationXY(float _locationX, float _locationY,
							  float _buttonW, float _buttonH, float showMenuWidht,
							  float showMenuHight) {
		// The row origin starts at the list origin, and update() later overwrites it with the base
		// class px and py.
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// offY is never assigned here, so it stays 0 and the row pitch equals _buttonH, which is
		// 200 from the constructor.
		buttonMenuH = offY + _buttonH;

		// showRect is relative to the list origin, so touch tests subtract locationX and locationY
		// before checking it.
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		// The draw clip uses these absolute values, unlike showRect.
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		// Passes position and visible window to the base class only after the local fields are
		// set, so both hold the same geometry.
		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
				(int) showMenuH);

		setmMode(1);
		// 列表沿1方向移动
		setDirXY(1);
	}

	// 用于显示在软件右上角的关闭按钮
	private Bitmap close;
	// 用来显示list的文字等等
	private Paint paint = new Paint();
	// 列表项的背景，[1]为选中状态
	private Bitmap[] bFocus = new Bitmap[2];
	/**
	 * Arrow drawn between each current and next property value.
	 */
	private Bitmap bForward;
	// 某一项按钮的高
	private float menuItemHeight = 200F;
	// 按钮的宽度
	private final float menuItemWidth = 300;

	// 用于用户的触摸的。
	private RectF showRect = null;

	// 选择某项Menu的监听器
	GuiButtonListListener selectListener;



	/**
	 * The list owns these items: it releases them when the array is replaced and in close().
	 */
	public ItemsMenu[] itemList;

	/**
	 * 列表显示的区域。
	 */
	public FormationItemList(ItemsMenu[] itemList, float _locationX, float _locationY, float showMenuHight) {
		// Focus is set first because draw and every touch handler do nothing without it.
		setFocus(true);
		// 设置列表项
		setItemsMenuArray(itemList);

		// Loads the row backgrounds "fllist1" and "fllist2"; draw uses index 1 for the selected
		// row.
		for (int i = 0; i < bFocus.length; i++) {
			bFocus[i] = ResourcesPool.CreatBitmap(5, "fllist" + (i + 1), "ui_menu");
		}

		if (bForward == null) {
			bForward = ResourcesPool.CreatBitmap(5, "forward", "ui_menu");
		}

		// Must be set before layout; each row's y gets half of it, which is 3.
		menuPadding = 6;
		// The item width doubles as the visible width, so the window is 300 wide and showMenuHight
		// tall.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
	}

	/***
	 * 设置显示区域
	 * 
	 * @param x
	 *            可视区域的相对位置
	 * @param y
	 *            可视区域的相对位置
	 * @param w
	 *            可视区域的宽度
	 * @param h
	 *            可视区域的高度
	 */
	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	/**
	 * 设置可视区域
	 * 
	 * @param rect
	 */
	public void setShowRect(RectF rect) {
		// A null rect is ignored and the previous one kept.
		if (rect != null)
			showRect = rect;
	}

	/**
	 * 点击某项内容交给用户
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/** 文字区域的坐标 **/
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;

	/**
	 * 列表项之间的间距
	 */
	private float menuPadding;

	/**
	 * 附加在按钮高度上的偏移
	 */
	private int offY;
	/** 整个列表的坐标 **/
	private float locationX;
	private float locationY;

	private float showMenuX = 0;
	private float showMenuY = 0;
	private float showMenuW = 0;
	private float showMenuH = 0;

	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// Releases the old items first. Passing the same array again releases each item and then
		// calls initResItems on it.
		if (itemList != null) {
			int i;
			for (i = 0; i < itemList.length; i++)
				itemList[i].release();
			itemList = null;
		}
		itemList = _itemList;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		// Content height is the count times 200, so 5 items give a 300×1000 rect. A null array
		// leaves the previous rect.
		if (itemList != null) {
			int len = itemList.length;
			setMyRect(0, 0, (int) menuItemWidth, len * (int) menuItemHeight, true);
		}
	}

	/**
	 * 设置当前选择的项值
	 * 
	 * @param selectItemIndex
	 */
	public void setSelectIdx(int selectItemIndex) {
		// Not range-checked; an index outside the list highlights no row.
		this.selectItemIndex = selectItemIndex;
	}

	@Override
	public void draw(Canvas canvas) {
		if (getFocus()) {
			canvas.save();
			// The base draws before the clip is set, so only the rows are clipped to the list
			// window.
			super.draw(canvas);
			if (paint == null) {

				paint = new Paint();
			}
			canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);
			if (itemList != null) {
				for (int index = 0; index < itemList.length; index++) {
					drawButtonItem(canvas, index);
				}
			}
			// Restore undoes the clip set after save().
			canvas.restore();
		}
	}

	// 列表项的滚动偏移
	private float menuMove = 0;

	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu menu = itemList[index];
		if (menu != null) {
			float x = buttonMenuX;
			// Example: buttonMenuY 100, menuMove 0, index 2, pitch 200, padding 6 give 100 + 400 +
			// 3 + 10 = 513.
			float y = buttonMenuY + menuMove + buttonMenuH * (index) + menuPadding / 2 + 10;

			// A row without a title draws nothing but still takes its slot.
			if (menu.titleName != null) {
				if (index == selectItemIndex) {
					DrawBase.drawBitmap(canvas, bFocus[1], (int) x, (int) y, 5);
				} else {
					DrawBase.drawBitmap(canvas, bFocus[0], (int) x, (int) y, 5);
				}
				DrawBase.drawText(canvas, menu.titleName, x + 320 / 2, y + 5,
						24, menu.iColor, 17);

				DrawBase.drawText(canvas, menu.level, x + 320 / 2, y + 30, 24,
						menu.iColor, 17);
				// i counts the property lines drawn, so a null or empty one leaves no gap. If
				// strProp1 is empty, strProp2 lands at y + 80 rather than y + 115.
				int i = 0;
				if (menu.strProp1 != null) {
					if (!menu.strProp1.equals("")) {
						DrawBase.drawText(canvas, menu.strProp1, x + 60, y + (80 + i * 35), 20,
								menu.iColor, 17);

						// The arrow sits 10 units lower than its text line, between the value at x
						// + 60 and the next value at x + 210.
						DrawBase.drawBitmap(canvas, bForward, (int) x + 120, (int) y + (90 + i * 35), 5);

						DrawBase.drawText(canvas, menu.strNextProp1, x + (60 + 150), y + (80 + i * 35), 20,
								menu.iColor, 17);
						i++;
					}
				}
				if (menu.strProp2 != null) {
					if (!menu.strProp2.equals("")) {
						DrawBase.drawText(canvas, menu.strProp2, x + 60, y + (80 + i * 35), 20,
								menu.iColor, 17);

						DrawBase.drawBitmap(canvas, bForward, (int) x + 120, (int) y + (90 + i * 35), 5);

						DrawBase.drawText(canvas, menu.strNextProp2, x + (60 + 150), y + (80 + i * 35), 20,
								menu.iColor, 17);
						i++;
					}
				}
				if (menu.strProp3 != null) {
					if (!menu.strProp3.equals("")) {
						DrawBase.drawText(canvas, menu.strProp3, x + 60, y + (80 + i * 35), 20,
								menu.iColor, 17);

						DrawBase.drawBitmap(canvas, bForward, (int) x + 120, (int) y + (90 + i * 35), 5);

						DrawBase.drawText(canvas, menu.strNextProp3, x + (60 + 150), y + (80 + i * 35), 20,
								menu.iColor, 17);
						i++;
					}
				}
			}
		}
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

	private float saveDownX;
	private float saveDownY;

	@Override
	public boolean onTouchEventDown(final MotionEvent event, float mouseX,
			float mouseY) {
		// 如果焦点已经移走了，不接受用户的消息
		if (getFocus()) {
			super.onTouchEventDown(event, mouseX, mouseY);
			// Saves the press point for the tap-distance check and the hit test on release.
			saveDownX = mouseX;
			saveDownY = mouseY;

			// Claims the gesture only when the press falls inside the visible window.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				menuTempMove = menuMove;
				return true;
			}
			return false;
		}
		return false;
	}

	private float menuTempMove = 0;

	@Override
	public boolean onTouchEventMove(final MotionEvent event, float mouseX,
			float mouseY) {
		//如果焦点已经移走了，不接受用户的消息
		if (getFocus()) {
			// Moves go to the base class only while focused, and the method always returns false.
			super.onTouchEventMove(event, mouseX, mouseY);
		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(final MotionEvent event,
			float mouseX, float mouseY) {
		// Extra pointers are always reported as consumed.
		return true;
	}

	@Override
	public boolean onTouchEventUp(final MotionEvent event, float mouseX,
			float mouseY) {
		boolean result = false;
		// 如果焦点已经移走了，不接受用户的消息
		if (!getFocus())
			return false;
		super.onTouchEventUp(event, mouseX, mouseY);
		// A release farther than 10 units from the press is a drag and selects nothing.
		result = false;
		// 判断点击的距离小于10
		if (!result && Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10)
			result = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
		return result;
	}

	/**
	 * Uses the press point for the window test and the release y for the row. Example: buttonMenuY
	 * 100, menuMove 0, mouseY 530 give 430 / 200 = row 2.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean result = false;
		// 是否可视矩形内
		if (showRect
				.contains(saveDownX - locationX, saveDownY - locationY)
				&& itemList != null) {
			int selectIndex;
			// 低于间距
			float y = buttonMenuY + menuMove;
			selectIndex = (int) ((mouseY - y) / buttonMenuH);
			// Needed because the int cast truncates toward zero, so a point up to one row above
			// the list would otherwise map to row 0.
			if (mouseY > y) {
				if (selectIndex >= 0 && selectIndex < itemList.length) {
					selectItemIndex = selectIndex;
					// The selection changes even without a listener, but the result is true only
					// when a listener was called.
					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						result = true;
					}
				}
			}
		}
		return result;
	}

	@Override
	public void setFullScreen(boolean bfull) {
		super.setFullScreen(bfull);
	}

	/**
	 * Defaults to 0, so the first row is highlighted until set.
	 */
	private int selectItemIndex;

	@Override
	public void close() {
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		if (bFocus != null) {
			for (int i = 0; i < bFocus.length; i++) {
				if (bFocus[i] != null) {
					if (!bFocus[i].isRecycled()) {
						bFocus[i].recycle();
						bFocus[i] = null;
					}
				}
			}
		}
		if (bForward != null) {
			if (!bForward.isRecycled()) {
				bForward.recycle();
				bForward = null;
			}
		}

		// Items are released and the array nulled, so a later draw skips the rows.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				// 释放资源
				itemList[i].release();
			}
			itemList = null;
		}
		// draw recreates the Paint if it is drawn again.
		paint = null;
	}

	@Override
	public void update() {
		super.update();
		// Rows and tap mapping follow whatever position the base class holds after its update.
		buttonMenuX = px;
		buttonMenuY = py;
	}

}
