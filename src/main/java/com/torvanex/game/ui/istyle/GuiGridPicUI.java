/*
 * Shows ItemsMenu entries as a grid of 80-pixel cells laid out row by row, clipped to the
 * rectangle passed to the constructor. setItemsMenuArray fixes the row count and derives the
 * column count, and draw and the tap hit-test both map a cell to colum * row + column with that
 * count. Three cell bitmaps are held in static fields, so the first instance loads them and later
 * instances reuse them until close recycles them. A release within 10 pixels horizontally of the
 * press reports an unlocked item's index to the GuiMallGalleryItemListener and makes it the
 * selected cell; the vertical offset menuMove changes only through the fly-in effect run from
 * update.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 图片分组UI类
 */
public class GuiGridPicUI extends CustomUIForMove {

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
	private float menuTempMove = 0;
	/** 菜单加速度 */
	private float moveStep = 3;
	/** 菜单项行数与列数 */
	private int rows;
	private int colum;
	/** 菜单项宽度 */
	private final float menuItemWidth = 80;
	/** 菜单项高度 */
	private final float menuItemHeight = 80;

	/** 菜单列表数组 */
	public ItemsMenu[] itemList = null;

	/** 效果模型 */
	private int effectMode = 0;
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_FLY = 1;
	public static final int EFFECT_DROP = 2;

	private boolean doneEffect;
	private int effectTime;

	/**
	 * Static, so all instances share one copy of each bitmap; each is loaded only while its field
	 * is null.
	 */
	private static Bitmap bgMenuItem;
	private static Bitmap bgSelectMenuItem;
	private static Bitmap bgLockMenuItem;
	private Paint paint;
	Rect rectFont;

	GuiMallGalleryItemListener selectListener;
	private int selectItemIndex;
	/**
	 * When set, draw frames the selected cell and refreshes blnSelectLockState from it.
	 */
	private boolean blnShowSelectEffect;
	/**
	 * True when the selected cell held a locked item at its last draw with the select effect on.
	 */
	private boolean blnSelectLockState;

	public GuiGridPicUI(RectF _locationRect) {
		super();

		rectFont = new Rect();

		if (bgMenuItem == null) {
			bgMenuItem = ResourcesPool.CreatBitmap(5, "daojulan2", "ui_menu");
		}

		if (bgSelectMenuItem == null) {
			bgSelectMenuItem = ResourcesPool.CreatBitmap(5, "xuanzhongkuang", "ui_menu");
		}

		if (bgLockMenuItem == null) {
			bgLockMenuItem = ResourcesPool.CreatBitmap(5, "mengban", "ui_menu");
		}

		// Runs before any item array exists, so the grid is empty until setItemsMenuArray is
		// called.
		setLocationXY(_locationRect);
		setFocus(true);
		DrawBase.initBitmapNumber();

	}

	public void setItemIndex(int iItemIndex) {
		this.selectItemIndex = iItemIndex;
	}

	public int getItemIndex() {
		return this.selectItemIndex;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setColum(int colum) {
		this.colum = colum;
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
			// The offset starts at the area's right-edge coordinate, pushing the rows below view
			// before the fly-in brings them up.
			menuMove = locationRect.right;

			break;
		}
		case EFFECT_DROP: {
			break;
		}
		}
	}

	/**
	 * 更新整体效果
	 */
	public void updataEffectMode() {
		switch (effectMode) {
		case EFFECT_FLY: {
			if (false == doneEffect) {
				effectTime += 1;

				// With moveStep 3 the steps are 1.5, 6, 13.5 and so on, growing with the square of
				// the frame count until the offset passes zero and is clamped.
				menuMove -= (moveStep * effectTime * effectTime) / 2;

				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}

			else {
				// Once the effect is done, effectTime stays at zero on every later frame.
				effectTime = 0;
			}

			break;
		}
		case EFFECT_DROP: {
			break;
		}
		}
	}

	/**
	 * 增加点击道具信息监听
	 * 
	 * @param _selectListener
	 *            监听动作
	 */
	public void addOnClickSelectIndexListener(
			GuiMallGalleryItemListener _selectListener) {
		this.selectListener = _selectListener;
	}

	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;
		// locationRect is the caller's own RectF, so this also shifts the caller's rectangle down
		// 10 pixels: (0, 100, 400, 500) becomes (0, 110, 400, 510), keeping its height.
		this.locationRect.set(_locationRect.left, _locationRect.top + 10,
				_locationRect.right, _locationRect.bottom + 10);

		this.menuX = this.locationRect.left;
		this.menuY = this.locationRect.top;
		this.menuW = this.locationRect.right - this.locationRect.left;
		this.menuH = this.locationRect.bottom - this.locationRect.top;

		setLocationXY(this.menuX, this.menuY);
		setmMode(1);
		setDirXY(0);
		setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	public void setItemsMenuArray(ItemsMenu[] _itemList, int _row) {
		// A null array leaves the previous list, rows and columns as they were.
		if (_itemList != null) {
			this.itemList = _itemList;
			this.rows = _row;

			// _row must be above zero, because the division throws on zero. The column count
			// rounds up so every item gets a cell: 10 items in 3 rows give 3 with a remainder of
			// 1, so colum is 4.
			int i = this.itemList.length / rows;
			colum = (this.itemList.length % rows == 0) ? (i + 0) : (i + 1);

			if (this.itemList != null) {
				for (int j = 0; j < this.itemList.length; j++) {
					// Every element is dereferenced, so the array must hold no null entries.
					this.itemList[j].initResItems();
				}
			}
			setMyRect(0, 0, colum * (int) menuItemWidth, rows
					* (int) menuItemHeight, true);

		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();

			if (paint == null) {
				paint = new Paint();
			}

			// Clipping to locationRect hides cells outside the area, such as those still below
			// view during the fly-in.
			canvas.clipRect(this.locationRect);
			if (itemList != null) {

				// Every rows × colum cell is drawn, including empty trailing ones: with 10 items
				// and 4 columns, cells 10 and 11 show only the background.
				for (int r = 0; r < rows; r++) {
					for (int c = 0; c < colum; c++) {
						drawIItem(canvas, r, c);
					}
				}
			}
			canvas.restore();
		}
	}

	/**
	 * 绘制网格项
	 * 
	 * @param canvas
	 *            画布
	 */
	private void drawIItem(Canvas canvas, int rs, int cm) {
		// Row-major index: with 4 columns, the cell at row 1, column 2 is item 6.
		int pos = colum * rs + cm;
		float _x = menuX + cm * menuItemWidth;
		// Each row starts 10 pixels below its slot, plus the current menuMove offset.
		float _y = menuY + menuMove + rs * menuItemHeight + 10;

		if (bgMenuItem != null) {
			canvas.drawBitmap(bgMenuItem, _x, _y, paint);
		}

		if (itemList != null && itemList.length > pos) {
			ItemsMenu _menu = itemList[pos];
			if (_menu != null) {

				if (paint == null) {
					paint = new Paint();
					paint.reset();
					paint.setAntiAlias(true);

					// 设置笔的颜色
					paint.setColor(0xff8b4513);
					// 设置风格为实线
					paint.setStyle(Paint.Style.FILL);
					// 设置笔的宽度为2像素
					paint.setStrokeWidth(2);
					paint.setTextSize(18);
				}

				if (_menu.imgTitleIcon != null) {
					// The icon is centered horizontally on the background bitmap and aligned with
					// the cell's top.
					float ix = _x
							+ (bgMenuItem.getWidth() - _menu.imgTitleIcon
									.getWidth()) / 2;
					float iy = _y;
					canvas.drawBitmap(_menu.imgTitleIcon, ix, iy, paint);
				}

				// The selection frame is drawn 3 pixels left of and 5 pixels above the cell so
				// that it surrounds the background.
				if (isBlnShowSelectEffect() && selectItemIndex == pos) {
					// 绘制选中效果
					if (bgSelectMenuItem != null) {
						canvas.drawBitmap(bgSelectMenuItem, _x - 3, _y - 5,
								paint);
					}

					// 只有道具没有处于锁定图标时，点击变色才有选中方框
					if (_menu.bitmapLock != null) {
						setBlnSelectLockState(true);
					} else {
						setBlnSelectLockState(false);
					}

				}

				/** 绘制字符串 */
				if (_menu.bitmapLock == null) {

					// Only items without a lock bitmap show their description, centered on the
					// background width and drawn 46 pixels below the cell top.
					if (_menu.describe != null) {
						paint.getTextBounds(_menu.describe, 0,
								_menu.describe.length(), rectFont);

						float describeX = _x
								+ (bgMenuItem.getWidth() - rectFont.width()) / 2;
						float describeY = _y + 58 - 12;

						DrawBase.drawText(canvas, _menu.describe, describeX,
								describeY, 13, 0xffffffff, true, 5);
					}
				} else {
					float lockMenuItemX = _x
							+ (bgMenuItem.getWidth() - _menu.bitmapLock
									.getWidth()) / 2;
					float lockMenuItemY = _y + bgMenuItem.getHeight()
							- _menu.bitmapLock.getHeight() - 10;

					// Locked items instead get the shared overlay bitmap, centered over the cell
					// background.
					if (bgLockMenuItem != null) {
						canvas.drawBitmap(
								bgLockMenuItem,
								_x
										+ (bgMenuItem.getWidth() - bgLockMenuItem
												.getWidth()) / 2, _y
										+ ((bgMenuItem.getHeight() - bgLockMenuItem
												.getHeight()) >> 1), paint);
					}
				}
			}
		}

	}

	@Override
	public void update() {
		super.update();
		if (getFocus()) {
			// menuX and menuY are reassigned on each focused frame before the effect step, so
			// drawing and the hit-test use the values copied here rather than those from
			// setLocationXY.
			menuX = px;
			menuY = py;
			updataEffectMode();
		}
	}

	@Override
	public boolean getFocus() {
		return super.getFocus();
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

		return b;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float _x, float _y) {

		super.onTouchEventMove(event, _x, _y);

		if (!getFocus()) {

		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float _x, float _y) {

		boolean b = super.onTouchEventPointerDown(event, _x, _y);

		return b;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float _x, float _y) {

		boolean b = super.onTouchEventUp(event, _x, _y);

		if (getFocus()) {
			float mx = _x - saveDownX;

			// Only horizontal travel is checked, so a vertical slide between press and release
			// still counts as a tap.
			if (mx >= -10 && mx <= 10) {
				onClickSelectMenuIndex(_x, _y);
			}
		}
		return b;
	}

	public void onClickSelectMenuIndex(float x, float y) {
		int n = -1;

		// The press point must lie inside the eye rectangle, while the cell is computed from the
		// release point.
		if (eyeRect.contains(saveDownX, saveDownY)) {

			float menuItemY = menuY + menuMove;
			float menuItemX = menuX;

			int _row = (int) ((y - menuItemY) / menuItemHeight);
			int _colum = (int) ((x - menuItemX) / menuItemWidth);

			// Example: with menuX 0, menuY 110, menuMove 0, 4 columns and a release at (170, 200),
			// _row is 90 / 80 = 1 and _colum is 170 / 80 = 2, so n is 6.
			n = this.colum * _row + _colum;

			if (itemList != null && _row >= 0 && _colum >= 0 && n < itemList.length) {

				ItemsMenu _menu = itemList[n];
				if (_menu != null) {
					// 点击了道具，处于可选状态时进行点击响应
					if (_menu.bitmapLock == null) {
						// This is called without a null check, so a listener must be registered
						// before an unlocked item can be tapped; locked items are ignored and keep
						// the old selection.
						selectListener.onClickSelectIndex(n);
						selectItemIndex = n;
					}
				}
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
		// Clearing the static fields lets the next constructed instance load fresh bitmaps.
		if (bgMenuItem != null) {
			if (!bgMenuItem.isRecycled()) {
				bgMenuItem.recycle();
				bgMenuItem = null;
			}
		}

		if (bgSelectMenuItem != null) {
			if (!bgSelectMenuItem.isRecycled()) {
				bgSelectMenuItem.recycle();
				bgSelectMenuItem = null;
			}
		}

		if (bgLockMenuItem != null) {
			if (!bgLockMenuItem.isRecycled()) {
				bgLockMenuItem = null;
			}
		}

		itemList = null;
		this.locationRect = null;

	}

	public boolean isBlnShowSelectEffect() {
		return blnShowSelectEffect;
	}

	public void setBlnShowSelectEffect(boolean blnShowSelectEffect) {
		this.blnShowSelectEffect = blnShowSelectEffect;
	}

	public boolean isBlnSelectLockState() {
		return blnSelectLockState;
	}

	/**
	 * Written from drawIItem during draw, so its value follows the most recent frame.
	 */
	public void setBlnSelectLockState(boolean blnSelectLockState) {
		this.blnSelectLockState = blnSelectLockState;
	}
}
