/*
 * A vertically scrolling list of menu rows, each drawn as a selected or unselected background
 * bitmap with an optional icon and title, clipped to a visible window. The constructor loads both
 * backgrounds and calls setLocationXY, which fixes the row pitch, the visible region and the touch
 * region. draw paints every row, offset by menuMove and its index. The touch handlers record the
 * press point, treat a release close to it as a tap, turn the tap's y into a row index, select
 * that row and report it to the listener. update copies the superclass fields px and py into
 * buttonMenuX/Y, which both drawing and hit-testing read.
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

/* 滑动列表菜单 */
public class HeroList extends CustomUIForMove {

	private Bitmap close;// 关闭按钮

	private int offY = 0;// 偏移量
	public ItemsMenu[] itemList = null;// 按钮列表
	private float buttonMenuX = 0;// 按钮相对于画布的x坐标
	private float buttonMenuY = 0;// 按钮相对于画布的y坐标
	private float locationX = 0;// 整个控件显示位置在画布x坐标
	private float locationY = 0;// 整个控件显示位置在画布y坐标
	private float buttonMenuW = 0;// 控件本身宽度
	/**
	 * Row pitch shared by drawButtonItem and onClickSelectedVerticalMenuIndex, so drawn rows and
	 * tap rows stay aligned; with the constructor's arguments it is 55.
	 */
	private float buttonMenuH = 0;// 按钮高度，含间隔
	private float menuPadding = 0;// 按钮间隔
	GuiButtonListListener selectListener;// 点击某个Item事件监听器
	
	public static int cloeButton = -1;// 表示关闭按钮的索引
	private final float menuItemWidth = 235;// 控件item宽度
	/**
	 * Evaluated at field initialization while menuPadding is still 0, so this is 55; setting
	 * menuPadding to 6 later in the constructor does not change it.
	 */
	private float menuItemHeight = 55 + menuPadding;// 控件item高度（含padding）
	private float saveDownX;// 保存pointdown
	private float saveDownY;// 保存pointdown
	private RectF showRect = null;// 显示部分
	private Bitmap menuSelectBuffer = null;// 选中背景
	private Bitmap menuUnSelectBuffer = null;// 非选中背景
	private float showMenuX = 0;// 菜单显示的x
	private float showMenuY = 0;// 菜单显示的y
	private float showMenuW = 0;// 菜单显示的w
	private float showMenuH = 0;// 菜单显示的h
	private int selectItemIndex;// 当前选中的item
	/**
	 * Refers to the shared DrawBase.sPaint object, so the color and text size set in
	 * drawButtonItem change that shared object.
	 */
	private Paint paint = DrawBase.sPaint;
	private int iTextSize = 20;
	private int iType = 0;//0文字居中，1图片居中
	private float menuMove = 0;// 菜单滚动偏移
	private float menuTempMove = 0;// 按下时用于保存值

	/**
	 * @param itemList
	 *            菜单项列表
	 * @param _locationX
	 *            菜单起始x坐标
	 * @param _locationY
	 *            菜单起始y坐标
	 * @param showMenuHight
	 *            菜单显示区域高度
	 * @param strBg
	 *            选中项背景图片名称
	 * @param strBgPress
	 *            非选中项背景图片名称
	 * @param iType 0文字居中，1图片居中
	 */
	public HeroList(ItemsMenu[] itemList, float _locationX, float _locationY,
			float showMenuHight, String strBg, String strBgPress, int iType) {
		super();
		this.iType = iType;
		setFocus(true);
		setItemsMenuArray(itemList);
		// menuPadding becomes 6 only after menuItemHeight is fixed, but it still shifts each drawn
		// row down by 3 in drawButtonItem.
		menuPadding = 6;
		menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		menuUnSelectBuffer = ResourcesPool.CreatBitmap(0, strBgPress,
				"ui_menu");
		// Passes the item width as both the button width and the visible width, and 55 as the row
		// height.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
	}

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		// A null rect leaves the previous region in place.
		if (rect != null) {
			showRect = rect;
		}
	}

	/**
	 * 增加OnClickListener监听器对象，处理列表中项目被点击时的相应事件。
	 * 
	 * @param _selectListener
	 *            监听器对象
	 */
	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * 菜单的显示坐标
	 * 
	 * @param _locationX
	 * @param _locationY
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// offY is 0 in this class, so the row pitch equals _buttonH.
		buttonMenuH = offY + _buttonH;
		// The visible region is stored at origin (0,0); the touch handlers subtract
		// locationX/locationY from the pointer before testing it.
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;
		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
				(int) showMenuH);
		setmMode(1);
		setDirXY(1);
	}

	/**
	 * 为一个自定义列表设置选项
	 * 
	 * @param _itemList
	 *            自定义的选项列表（有多少选项有几个变量）
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// Previous items are released before being replaced; every element of both arrays must be
		// non-null, since each is dereferenced.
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
			// The touch area spans all rows, not just the visible part: 8 items give 235 by 55*8 =
			// 440.
			int len = itemList.length;
			// 设置Rect,设置触屏容器的范围
			setMyRect(0, 0, (int) menuItemWidth, (int) menuItemHeight * len,
					true);
		}
	}

	/**
	 * 当菜单创建时自动选中 idxItem 索引所指的item
	 * 
	 * @param idxItem
	 *            索引
	 */
	public void setItemIndex(int idxItem) {
		// No range check; an index outside the list leaves every row drawn as unselected.
		selectItemIndex = idxItem;
	}

	/**
	 * 绘制。
	 */
	public void draw(Canvas canvas) {
		// save/restore limits the clip below to this list, so drawing done after draw returns is
		// not clipped.
		canvas.save();
		super.draw(canvas);
		// close sets paint to null, so a draw after close uses a new Paint instead of failing.
		if (paint == null) {
			paint = new Paint();
		}
		// Every row is drawn; rows scrolled outside the visible window are cut off by this clip.
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
				+ showMenuH);
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
	}

	/**
	 * 绘制列表项。
	 * 
	 * @param canvas
	 *            绘图板。
	 * @param index
	 *            欲绘制项的索引值。
	 */
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {

			float x = buttonMenuX + 20;
			// E.g. buttonMenuY 100, menuMove 0, pitch 55, padding 6, index 2: y = 100 + 110 + 3 +
			// 10 = 223; the background is drawn 20 further right than the icon.
			float y = buttonMenuY + menuMove + buttonMenuH * index
					+ menuPadding / 2 + 10;

			// 绘制底色
			if (index == selectItemIndex) {
				if (menuSelectBuffer != null) {
					// 选中
					canvas.drawBitmap(menuSelectBuffer, 20 + x, y,
							paint);
				}
			} else {
				if (menuUnSelectBuffer != null) {
					canvas.drawBitmap(menuUnSelectBuffer, 20 + x, y,
							paint);
				}
			}

			if (item.bIcon != null) {

				// Centers the icon vertically within one row pitch measured from y.
				canvas.drawBitmap(item.bIcon, x, y
						+ buttonMenuH
						/ 2
						- item.bIcon.getHeight()
						/ 2, paint);// 在(x,y)处画出图片

				if (item.titleName != null) {
					x = x + 2 + 40;
					// The baseline sits 30 below y, plus half the text size above 20 in integer
					// division: size 24 adds 2, size 21 adds 0.
					y = y + 25;
					paint.setColor(item.iColor);
					paint.setTextSize(iTextSize);
					// With an icon, type 0 text starts at the icon's x + 27 and type 1 at x + 47.
					if(iType == 0){
						canvas.drawText(item.titleName, x - 15, y
								+ 5 + (iTextSize-20)/2,
								paint);
					}else{
						canvas.drawText(item.titleName, x + 5, y
								+ 5 + (iTextSize-20)/2,
								paint);
					}
				}

			} else {
				if (item.titleName != null) {
					x = x + 2 + 40;
					y = y + 25;
					paint.setColor(item.iColor);
					paint.setTextSize(iTextSize);
					if(iType == 0){
						// Without an icon, type 0 text starts at x + 32, 5 further right than with
						// one; type 1 stays at x + 47.
						canvas.drawText(item.titleName, x - 10, y
								+ 5 + (iTextSize-20)/2,
								paint);
					}else{
						canvas.drawText(item.titleName, x + 5, y
								+ 5 + (iTextSize-20)/2,
								paint);
					}
				}
			}

		}
	}

	/**
	 * Takes effect on the next draw; drawButtonItem computes its baseline shift relative to size
	 * 20.
	 */
	public void setTextSize(int iTextSize) {
		this.iTextSize = iTextSize;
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

	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		boolean bDownTag = false;
		// Without focus nothing is recorded and false is returned.
		if (getFocus()) {
			super.onTouchEventDown(event, mouseX, mouseY);

			saveDownX = mouseX;
			saveDownY = mouseY;
			// Only a press inside the visible window counts; the press point is kept for both the
			// tap-distance test and the hit test in onClickSelectedVerticalMenuIndex.
			if (showRect.contains(saveDownX - locationX, saveDownY
					- locationY)) {
				bDownTag = true;
				menuTempMove = menuMove;
			}
		}
		return bDownTag;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		boolean bMoveTag = false;
		if (getFocus()) {
			super.onTouchEventMove(event, mouseX, mouseY);
		} 
		return bMoveTag;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x1,
			float y1) {
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean bUpTag = false;
		if (getFocus()) {
			super.onTouchEventUp(event, mouseX, mouseY);
			if (close != null) {
				if (Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
						* 1 - close.getWidth(), locationY - close.getHeight()
						- 2, close.getWidth(),
						close.getHeight())) {
					if (selectListener != null) {
						selectListener.onClickSelectIndex(cloeButton);
						bUpTag = true;
					}
				}
			}
			// A release less than 10 units from the press point counts as a tap; a longer drag
			// leaves the selection as it was.
			if (!bUpTag) {
				// 移动距离很小时视为点击
				if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
					bUpTag = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
				}
			}
		}
		return bUpTag;
	}

	public boolean onClickSelectedVerticalMenuIndex(float x, float y) {
		boolean bClick = false;
		// The press point, not the release point, decides whether the tap began inside the visible
		// window.
		if (showRect.contains(saveDownX - locationX, saveDownY
				- locationY)) {
			if (itemList != null) {
				float iClickY = buttonMenuY + menuMove;
				// Example: buttonMenuY 100, menuMove -30, y 200: iClickY is 70, (200-70)/55 =
				// 2.36, truncated to row 2.
				int selectIndex = (int) ((y - iClickY) / buttonMenuH);
				// The y > iClickY test is needed because the cast truncates toward zero, so a
				// point up to one row above the list would otherwise map to row 0.
				if (y > iClickY && selectIndex >= 0
						&& selectIndex < itemList.length) {
					// The selection changes even with no listener, but true is returned only when
					// a listener was notified.
					selectItemIndex = selectIndex;
					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						bClick = true;
					}
				}
			}
		}
		return bClick;
	}

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	public void close() {
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		if (menuSelectBuffer != null) {
			if (!menuSelectBuffer.isRecycled()) {
				menuSelectBuffer.recycle();
			}
			menuSelectBuffer = null;
		}
		if (menuUnSelectBuffer != null) {
			if (!menuUnSelectBuffer.isRecycled()) {
				menuUnSelectBuffer.recycle();
			}
			menuUnSelectBuffer = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		// Sets only this field to null; the shared DrawBase.sPaint object itself is left as it is.
		paint = null;
	}

	public void update() {
		super.update();
		// Drawing and tap hit-testing both read buttonMenuX/Y, so they follow the position copied
		// here.
		buttonMenuX = px;
		buttonMenuY = py;

	}
}
