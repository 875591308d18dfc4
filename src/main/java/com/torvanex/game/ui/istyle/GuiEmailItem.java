/*
 * Shows mail entries as a vertically scrolling list of 60-pixel rows, one per ItemsMenu, clipped
 * to the viewport given to setLocationXY. setLocationXY has to run before setItemsMenuArray or
 * draw, because it sets the row size, the viewport and the locationRect that the fly-in effect
 * reads. A single offset, menuMove, is shared by everything: update slides it toward zero for the
 * fly-in, a vertical drag rewrites it, draw places each row from it, and a tap maps its y back to
 * a row index through it. A short press and release inside the viewport reports the row to the
 * registered GuiFriendItemListener and highlights that row.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 邮件列表UI类
 */
public class GuiEmailItem extends CustomUIForMove {

	/** 列表项圆角背景 */
	private RectF roundRect = null;

	/** 菜单X坐标 */
	private float menuX = 0;
	/** 菜单Y坐标 */
	private float menuY = 0;
	/** 菜单宽 */
	private float menuW = 0;
	/** 菜单高 */
	private float menuH = 0;

	/** 菜单区域 */
	private RectF locationRect = null;

	/** 菜单项 Y=显示偏移量 */
	private float menuMove = 0;
	/**
	 * Snapshot of menuMove taken at touch-down; a drag sets menuMove to this value plus the
	 * finger's vertical travel, so the list follows the finger from where it was.
	 */
	private float menuTempMove = 0;
	/** 菜单加速度 */
	private float moveStep = 3;
	/** 菜单项列数 */
	private int colum;
	private int row;
	/** 菜单项宽度 */
	private float menuItemWidth;
	/** 菜单项高度 */
	private float menuItemHeight;

	/**
	 * Row drawn with the lighter highlight fill; taps set it, and a value outside the list
	 * highlights no row.
	 */
	private int selectItemIndex;
	/** 菜单列表数组 */
	public ItemsMenu[] itemList = null;

	/** 效果模型 */
	private int effectMode = 0;
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_FLY = 1;
	public static final int EFFECT_DROP = 2;
	private byte currentEvent = 0;
	private byte currentUp = 0;
	@SuppressWarnings("unused")
	private byte currentMove = 0;;
	private byte currentDown = 0;

	private boolean doneEffect;
	private int effectTime;

	/**
	 * Minimum list length: shorter arrays are padded with null slots up to it. It is read only
	 * when an array is built, so it must be set before setItemsMenuArray to take effect.
	 */
	private int defaultItemLenth = 0;

	private Paint paint;
	private Rect rectFont;

	GuiFriendItemListener selectListener;

	public GuiEmailItem() {
		super();
		// defaultItemLenth is still 0 here, so the list starts empty and draw shows the no-mail
		// message.
		this.itemList = new ItemsMenu[defaultItemLenth];
		setFocus(true);

		if (paint == null) {
			paint = new Paint();
		}

		if (rectFont == null) {
			rectFont = new Rect();
		}
		roundRect = new RectF();
	}

	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;

	}

	/**
	 * 设置整体效果
	 * 
	 * @param _mode
	 *            默认整体效果
	 */
	public void setEffectMode(int _mode) {
		effectMode = _mode;
		switch (_mode) {
		case EFFECT_FLY: {
			doneEffect = false;
			effectTime = 0;
			// The vertical offset starts at the viewport's right-edge coordinate, which pushes
			// every row down out of view before the fly-in pulls it back.
			menuMove = locationRect.right;
			break;
		}
		case EFFECT_DROP: {
			break;
		}
		}
	}

	public void setMenuMove(int move) {
		menuMove = move;
	}

	/**
	 * 更新整体效果
	 */
	public void updataEffectMode() {
		switch (effectMode) {
		case EFFECT_FLY: {
			if (false == doneEffect) {
				effectTime += 1;

				// The step grows with the square of the frame count: with moveStep 3 the steps are
				// 1.5, 6, 13.5 and so on, so after three frames the list has moved 21 pixels.
				menuMove -= (moveStep * effectTime * effectTime) / 2;

				// Clamping at zero stops the list exactly at its resting place and marks the
				// effect done, so later updates leave menuMove alone.
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		}
		case EFFECT_DROP: {
			break;
		}
		}

		if (doneEffect) {
		}
	}

	/**
	 * 增加点击道具信息监听
	 * 
	 * @param _selectListener
	 *            监听动作
	 */
	public void addOnClickSelectIndexListener(
			GuiFriendItemListener _selectListener) {
		this.selectListener = _selectListener;
	}

	/**
	 * 设置菜单项列表数组
	 * 
	 * @param _itemList
	 *            菜单项数组
	 * 
	 */
	@SuppressWarnings("null")
	public void setItemsMenuArray(ItemsMenu[] _itemList) {

		// Old entries are released before being replaced, so callers must not keep using items
		// from the previous array.
		if (this.itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				if (this.itemList[i] != null) {
					this.itemList[i].release();
				}
			}
			this.itemList = null;
		}

		// A null array yields an all-null list of defaultItemLenth slots.
		if (_itemList == null) {
			this.itemList = new ItemsMenu[defaultItemLenth];
		} else if (_itemList.length < defaultItemLenth) {
			this.itemList = new ItemsMenu[defaultItemLenth];
			for (int i = 0; i < _itemList.length; i++) {
				this.itemList[i] = _itemList[i];
				if (this.itemList[i] != null) {
					this.itemList[i].initResItems();
				}
			}
		} else {
			// A long enough array is kept as given, not copied, so later changes the caller makes
			// to it show in the list.
			this.itemList = _itemList;
			for (int i = 0; i < itemList.length; i++) {
				if (this.itemList[i] != null) {
					this.itemList[i].initResItems();
				}
			}
		}

		setDirXY(1);

		// Uses menuItemWidth and menuItemHeight, which are zero until setLocationXY has run.
		setMyRect(0, 0, (int) (this.itemList.length * menuItemWidth),
				(int) menuItemHeight, true);
	}

	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;
		menuX = this.locationRect.left;
		// The list area is inset 10 pixels at the top and, through the minus 20 below, 10 pixels
		// at the bottom: a rect from top 100 to bottom 500 gives menuY 110 and menuH 380.
		menuY = this.locationRect.top + 10;
		menuW = this.locationRect.right - this.locationRect.left;
		menuH = this.locationRect.bottom - this.locationRect.top - 20;

		// Each row spans the full viewport width and has a fixed height of 60.
		menuItemWidth = menuW;
		menuItemHeight = 60;

		setLocationXY(_locationRect.left, _locationRect.top + 10);
		// Every call to setLocationXY restarts the fly-in effect.
		setEffectMode(EFFECT_FLY);
		setLocationXY(menuX, menuY);
		setmMode(1);
		setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();
			canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);
			if (itemList != null && itemList.length != 0) {
				for (int i = 0; i < itemList.length; i++) {
					drawGalleryItem(canvas, i);
				}
			} else {
				DrawBase.drawText(canvas, "当前没有邮件查看", 220, 200, 30,
						Color.RED, true, 5);
			}

			canvas.restore();
		}
	}

	/**
	 * 绘制邮件列表项
	 * 
	 * @param canvas
	 *            画布
	 */
	private void drawGalleryItem(Canvas canvas, int _index) {
		float _x = menuX;
		// Rows stack downward from the viewport top, shifted by menuMove: with menuY 110 and
		// menuMove -30, row 2 starts at 110 - 30 + 120 = 200.
		float _y = menuY + menuMove + menuItemHeight * _index;

		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}

		if (roundRect != null) {
			if (selectItemIndex == _index) {

				paint.setColor(0xffffffe0);
			} else {

				paint.setColor(0xffffe4b5);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(3);
			// The card is inset 15 pixels on each side and 3 at top and bottom, so neighbouring
			// cards show a 6-pixel gap.
			roundRect.set(_x + 15, _y + 3, _x + menuItemWidth - 15, _y + menuItemHeight - 3);
			canvas.drawRoundRect(roundRect, 10, 10, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xff444444);
			canvas.drawRoundRect(roundRect, 12, 12, paint);
		}

		ItemsMenu _menu = itemList[_index];
		if (_menu != null) {

			if (_menu.imgTitleIcon != null) {

				float jx = _x + 20;
				float jy = _y + 2;
				canvas.drawBitmap(_menu.imgTitleIcon, jx, jy, paint);
			}

			if (_menu.titleName != null) {
				paint.setColor(0xff8b1a1a);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				paint.setTextSize(15);

				paint.getTextBounds(_menu.titleName, 0,
						_menu.titleName.length(), rectFont);

				float describeX = _x + 100;
				float describeY = _y + 50;
				canvas.drawText("标题：" + _menu.titleName, describeX, describeY, paint);
			}

			if (_menu.info != null) {
				paint.setColor(0xff8b1a1a);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				paint.setTextSize(15);

				paint.getTextBounds(_menu.info, 0, _menu.info.length(),
						rectFont);

				float describeX = _x + 100;
				float describeY = _y + 22;
				canvas.drawText("来自：" + _menu.info, describeX, describeY,
						paint);
			}

			/** 绘制字符串 */
			if (_menu.describe != null) {
				paint.setColor(0xff8b1a1a);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(30);
				paint.setTextSize(15);

				paint.getTextBounds(("时间：" + _menu.describe), 0,
						_menu.describe.length(), rectFont);

				paint.setStyle(Paint.Style.FILL);

				// The time is placed toward the row's right edge, shifted left by the width just
				// measured into rectFont and a further 50 pixels.
				float describeX = _x + menuItemWidth - rectFont.width() - 50;
				float describeY = _y + 30;
				String[] describe = DrawBase.wenZi(_menu.describe,
						(int) menuItemWidth - 20, 15);

				for (int i = 0; i < describe.length; i++) {
					DrawBase.drawText(canvas, describe[i], describeX,
							describeY, 15, 0xff8b1a1a, true, 5);
				}
			}
		}

	}

	@Override
	public void update() {
		super.update();
		if (getFocus()) {
			updataEffectMode();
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
	public boolean onTouchEventDown(MotionEvent event, float _x, float _y) {

		boolean b = super.onTouchEventDown(event, _x, _y);

		saveDownX = _x;
		saveDownY = _y;
		menuTempMove = menuMove;
		currentEvent = currentDown;

		return b;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float _x, float _y) {
		super.onTouchEventMove(event, _x, _y);
		// Only vertical travel scrolls this list; horizontal movement is ignored.
		float mx = _y - saveDownY;

		// Movements under 10 pixels leave the list where it is, so a slightly shaky tap does not
		// scroll it.
		if ((mx >= 10) || (mx <= -10)) {
			if ((saveDownX > this.menuX)
					&& (saveDownX < this.menuX + this.menuW)
					&& (saveDownY > this.menuY)
					&& (saveDownY < this.menuY + this.menuH)) {

				menuMove = menuTempMove + mx;

				// The lower bound lets the last row reach the viewport bottom: with menuH 380 and
				// 8 rows, the offset may go down to 380 - 480 = -100.
				if (menuMove < menuH - menuItemHeight * itemList.length) {
					menuMove = menuH - menuItemHeight * itemList.length;
				}

				// The upper clamp runs second, so a list shorter than the viewport, whose lower
				// bound is positive, is pinned at 0 with its first row at the top.
				if (menuMove > 0) {
					menuMove = 0;
				}
			}
		}
		currentEvent = currentMove;
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float _x, float _y) {

		boolean b = super.onTouchEventPointerDown(event, _x, _y);

		currentEvent = currentDown;
		return b;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float _x, float _y) {

		boolean b = super.onTouchEventUp(event, _x, _y);

		if (getFocus()) {
			float num = _x - saveDownX;
			float numY = _y - saveDownY;

			// A release within 10 pixels horizontally counts as a tap only when the list was not
			// dragged vertically.
			if (num >= -10 && num <= 10 && numY > -10 && numY < 10) {
				onClickSelectMenuIndex(_x, _y);
			}
			currentEvent = currentUp;
		}
		return b;
	}

	public void onClickSelectMenuIndex(float x, float y) {
		if ((saveDownX > this.menuX) && (saveDownX < this.menuX + this.menuW)
				&& (saveDownY > this.menuY)
				&& (saveDownY < this.menuY + this.menuH)) {

			if (itemList != null) {

				// Top of row 0 on screen, including the current scroll or fly-in offset.
				float menuItemY = menuY + menuMove;

				/** 计算行坐标 */
				int n = (int) ((y - menuItemY) / menuItemHeight);

				// The row index truncates the distance from row 0: with menuY 110, menuMove -30
				// and a tap at y 215, n is (215 - 80) / 60 = 2.25, so row 2.
				if (x > this.menuX) {
					if (n >= 0 && n < itemList.length) {
						if (selectListener != null) {
							selectListener.onClickSelectIndex(n);
						}
					}
				}
				// The highlight moves to n even when n is out of range or no listener is set.
				selectItemIndex = n;
			}
		}
	}

	@Override
	public void setFocus(boolean _blnFocus) {
		super.setFocus(_blnFocus);
	}

	@Override
	public void setFullScreen(boolean _blnFullScreen) {
		super.setFullScreen(_blnFullScreen);
	}

	@Override
	public void close() {
		this.paint = null;
		this.rectFont = null;
		this.roundRect = null;
		this.locationRect = null;
		// The listener is dropped below as well, so a closed view no longer reports taps.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null) {
					itemList[i].release();
				}
			}
			itemList = null;
		}
		selectListener = null;

	}

}
