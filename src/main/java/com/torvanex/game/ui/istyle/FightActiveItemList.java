/*
 * Shows a vertical, clipped list of ItemsMenu rows during a fight, with each row drawing a title
 * and an optional role name, and reports a tapped row index to a GuiButtonListListener. The
 * constructor loads the items, then setLocationXY fixes the draw origin, the row pitch and the
 * visible window that draw clips to and touch handling tests against. Touch down records the press
 * point. Touch up treats a release within 10 pixels of it as a click, which
 * onClickSelectedVerticalMenuIndex maps to a row. update copies the base class position into the
 * draw origin.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 战斗中道具列表
 */
public class FightActiveItemList extends CustomUIForMove {
	public static int cloeButton = -1; //关闭按钮的id

	private float locationX, locationY;
	private int selectItemIndex;
	GuiButtonListListener selectListener;
	private final float menuItemWidth = 300; //菜单宽
	/**
	 * menuPadding is still 0 when this initializer runs, so the row height is 35, and setting
	 * menuPadding to 6 later does not change it.
	 */
	private float menuItemHeight = 35 + this.menuPadding; //菜单高
	/**
	 * Rectangle relative to locationX/locationY; touch points are shifted by that origin before
	 * being tested against it.
	 */
	private RectF showRect = null;//预料区域
	private float menuPadding;//偏移
	private float showMenuX = 0;
	private float showMenuY = 0;
	private float showMenuW = 0;
	private float showMenuH = 0;
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	public ItemsMenu[] itemList = null;
	private int offY;
	private Paint p = new Paint();
	private float menuMove = 0;
	private float menuTempMove = 0;
	private float saveDownX, saveDownY;
	private Bitmap close;
	private int iType;

	public FightActiveItemList(ItemsMenu[] l, float _locationX, float _locationY, float showMenuHight) {
		super();
		iType = iType;
		setFocus(true);
		setItemsMenuArray(l);
		menuPadding = 6;
		// The row width doubles as the visible window width, so the window is 300 wide and
		// showMenuHight tall.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
	}

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF r) {
		if (r != null) {
			showRect = r;
		}
	}

	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	public void setLocationXY(float _locationX, float _locationY, float _buttonW, float _buttonH, float showMenuWidht, float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// offY is not assigned in this class and stays 0, so the row pitch equals _buttonH, which
		// is 35 from the constructor.
		buttonMenuH = offY + _buttonH;

		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;
		// Also passes the origin to the inherited two-argument overload, and setEyeRect gives the
		// base class the same window that draw clips to.
		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX, (int) locationY, (int) showMenuW, (int) showMenuH);
		setmMode(1);
		setDirXY(1);
	}

	/**
	 * Releases every row of the previous array before adopting the new one, then asks each new row
	 * to load its resources.
	 */
	public void setItemsMenuArray(ItemsMenu[] l) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		itemList = l;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		if (itemList != null) {
			int len = itemList.length;
			// The content is one row height per item, so 5 rows give a height of 175; a null array
			// leaves the content size unchanged.
			setMyRect(0, 0, (int) menuItemWidth, len * (int) menuItemHeight, true);
		}
	}

	@Override
	public void draw(Canvas g) {
		if (getFocus()) {
			// Nothing is drawn while focus is off; save/restore keeps the clip below from reaching
			// later drawing on the same canvas.
			g.save();
			super.draw(g);
			if (p == null) {
				p = new Paint();
			}
			g.clipRect(showMenuX, showMenuY, (showMenuX + showMenuW), (showMenuY + showMenuH));
			if (itemList != null) {
				for (int i = 0; i < itemList.length; i++) {
					drawButtonItem(g, i);
				}
			}
			g.restore();
		}
	}

	private void drawButtonItem(Canvas g, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			float drawX = buttonMenuX;
			// Row top is the origin plus the scroll offset plus one pitch per index plus half the
			// padding: with buttonMenuY 100, menuMove 0, pitch 35, padding 6 and index 2 this
			// gives 173, then 183 after the extra 10.
			float drawY = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2;
			drawY += 10;
			if (item.titleName != null) {
				float drawX0 = drawX + 70f; //偏移量
				float drawY0 = drawY;
				DrawBase.drawText(g, item.titleName, drawX0, drawY0, 14, -1, 17);
				if (item.roleName != null) {
					DrawBase.drawText(g, item.roleName, drawX0 + 120, drawY0, 14, -1, 17);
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

	@Override
	public boolean onTouchEventDown(MotionEvent e, float _x, float _y) {
		boolean down = false;
		if (getFocus()) {
			super.onTouchEventDown(e, _x, _y);
			saveDownX = _x;
			saveDownY = _y;
			// Only presses inside the visible window are claimed, and the scroll offset at the
			// press is remembered.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				menuTempMove = menuMove;
				down = true;
			} else {
				down = false;
			}
		}
		return down;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float _x, float _y) {
		if (getFocus()) {
			super.onTouchEventMove(e, _x, _y);
			//滚动
		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float xx, float yy) {
		// Always claims a second pointer going down without acting on it.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float _x, float _y) {
		boolean up = false;
		if (!getFocus()) {

		} else {
			super.onTouchEventUp(e, _x, _y);
			if (!up) {
				// A release 10 pixels or more from the press counts as a drag and selects nothing.
				if (Common.fDisTwoPoints(_x, _y, saveDownX, saveDownY) < 10) {
					up = onClickSelectedVerticalMenuIndex(_x, _y);//点击事件
				}
			}
		}
		return up;
	}

	public boolean onClickSelectedVerticalMenuIndex(float _x, float _y) {
		boolean result = false;
		// The window test uses the press point, while the row is chosen from the release point.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY) == false) { //判断点击位置是否在预料区域里面
			return false;
		} else {
			if (itemList == null) {

			} else {
				float menuTop = buttonMenuY + menuMove;
				// Truncation maps a point 80 below the top with pitch 35 to row 2.
				int idx = (int) ((_y - menuTop) / buttonMenuH);
				// Needed because the cast truncates toward zero: a point up to one pitch above the
				// top would otherwise give idx 0 and pick the first row.
				if (_y > menuTop) {
					if (idx >= 0 && idx < itemList.length) {
						selectItemIndex = idx;

						if (selectListener != null) {
							selectListener.onClickSelectIndex(selectItemIndex);
							// The result is true only when a listener received the index; without
							// one the index is still stored.
							result = true;
						}

						return result;
					} else {
						/**
						 * 未击中有效按钮
						 */
					}
				} else {
					/**
					 * 未击中有效按钮
					 */
				}

			}
		}

		return result;
	}


	public void setSelectIdx(int idx) {
		selectItemIndex = idx;
	}

	@Override
	public void setFullScreen(boolean full) {
		super.setFullScreen(full);
	}

	@Override
	public void close() {

		// Releases the items the same way setItemsMenuArray does; draw recreates the Paint if it
		// runs again afterwards.
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		p = null;
	}

	@Override
	public void update() {
		super.update();
		// Keeps row drawing and hit testing aligned with the position the base class holds in px
		// and py.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
