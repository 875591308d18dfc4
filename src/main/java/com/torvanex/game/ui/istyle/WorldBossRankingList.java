/*
 * Draws a scrollable ranking list of ItemsMenu rows clipped to a fixed window, and reports tapped
 * rows to a GuiButtonListListener. The constructor loads the items and the three rank bitmaps,
 * then calls setLocationXY, which fills the button and window fields and configures the
 * CustomUIForMove base. update() copies the base position px/py into buttonMenuX/Y, and both draw
 * and the tap hit test work out row positions from those fields, so they stay aligned. A tap
 * selects a row only when the press starts inside the window and the finger moves less than 10
 * pixels before lifting.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class WorldBossRankingList extends CustomUIForMove{
	
	// 范围
	private float locationX, locationY;

	// 显示的范围尺寸
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0,
			showMenuH = 0;

	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;

	// 显示范围
	private RectF showRect = null;
	private float saveDownX, saveDownY;// 记录按下最后一个点的坐标
	
	// 数据
	public ItemsMenu[] itemList = null;
	// 项间距
	private int offY;


	// 触屏选择监听器
	GuiButtonListListener selectListener;

	// 动作值
	private float menuMove = 0, menuTempMove = 0;

	// 自画图兼简易封装
	private Paint paint = new Paint();

	// 关闭按钮的索引
	public static int cloeButton = -1;
	private Bitmap close;

	private int selectItemIndex;
	
	private final float menuItemWidth = 250, menuItemHeight;
	private float menuPadding;
	
	public WorldBossRankingList(ItemsMenu[] itemList, float _locationX, float _locationY, float showMenuHight) {
		super();
		// 项高在设置间距之前计算
		this.menuItemHeight =  25+menuPadding;
		// 使能标识
		setFocus(true);
		// menuItemHeight was computed while menuPadding still held its default 0, so it is 25, and
		// that value sets the content height here and the row stride below; the later assignment
		// of 6 only shifts the drawn and hit-tested offsets by menuPadding / 2.
		setItemsMenuArray(itemList);
		
		// Java runs field initialisers before the constructor body, so ranking already holds a
		// three-slot array here even though it is declared further down; each empty slot gets its
		// numbered rank bitmap.
		for (int i = 0; i < ranking.length; i++) {
			if (ranking[i] == null) {
				ranking[i] = ResourcesPool.CreatBitmap(2, "ranking" + (i + 1), "ui_menu");
			}
		}
		menuPadding = 6;
		setLocationXY(_locationX, _locationY, menuItemWidth, this.menuItemHeight, menuItemWidth, showMenuHight);
	}
	private Bitmap[] ranking = new Bitmap[3];
	// 设置显示区域
	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	// 增加触发事件
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		this.selectListener = _selectListener;
	}


	// 增加通用滚动菜单
		public void setLocationXY(float _locationX, float _locationY, float _buttonW,
				float _buttonH, float showMenuWidht, float showMenuHight) {
			// 菜单坐标
			this.locationX = _locationX;
			this.locationY = _locationY;
			buttonMenuX = locationX;
			buttonMenuY = locationY;
			buttonMenuW = _buttonW;
			// offY is never assigned in the shown code, so the row stride equals _buttonH, which
			// is 25 from the constructor.
			buttonMenuH = offY + _buttonH;

			// 显示范围
			this.setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

			// 更新坐标
			showMenuX = locationX;
			showMenuY = locationY;
			showMenuW = showMenuWidht;
			showMenuH = showMenuHight;

			this.setLocationXY(locationX, locationY);
			this.setEyeRect((int) locationX, (int) locationY, (int) showMenuW, (int) showMenuH);
			this.setmMode(1);
			this.setDirXY(1);

		}

	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// 释放资源
		if (itemList != null) {
			// Every old element gets release() before the reference is dropped, so each slot must
			// be non-null; the new array reference is kept as given, not copied.
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		// 数据引用
		itemList = _itemList;

		// 图片
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		// 最大长度
		if (itemList != null) {
			int len = itemList.length;
			// The row count times the integer row height goes to setMyRect as the content size,
			// e.g. 10 items give 250.
			this.setMyRect(0, 0,  (int) menuItemWidth, len * (int) menuItemHeight, true);
		}

	}
	public void draw(Canvas canvas) {
		// save/restore keeps the clip from reaching later drawing; the clip comes after super.draw
		// so the base drawing is not cut.
		canvas.save();

		super.draw(canvas);

		if (paint == null) {
			paint = new Paint();
		}

		// 裁剪菜单区域
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);

		// 绘制按钮
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
					drawButtonItem(canvas, i);
			}
		}

		canvas.restore();
	}

	private void drawButtonItem(Canvas canvas, int index) {
		// 值显示的项目
		ItemsMenu item = itemList[index];

		// 菜单项
		if (item != null) {
			float x = buttonMenuX+20;
			// Rows start 13 pixels below buttonMenuY (half of padding 6, plus 10) and step by
			// buttonMenuH; e.g. buttonMenuY 100, menuMove 0 and row 2 give y = 100 + 50 + 13 =
			// 163.
			float y = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2 + 10;

			if (item.titleName != null) {
				float titleNameX = x + 5;
				float titleNameY = y + 25;
				paint.setColor(Color.rgb(14, 248, 240));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				paint.setTextSize(14);
				// 前三名显示名次图片
				if (index < 3) {
					// Rows 0 to 2 show the rank image in place of titleName; a row whose titleName
					// is null draws nothing at all.
					canvas.drawBitmap(ranking[index], titleNameX-5, titleNameY-20, paint);
				} else {
					canvas.drawText(item.titleName, titleNameX, titleNameY, paint);
				}
				canvas.drawText(item.roleName, titleNameX + 70, titleNameY, paint);
				paint.setColor(Color.rgb(26, 255, 10));
				DrawBase.drawText(canvas, "" + item.level, titleNameX + 165, titleNameY-10, 20, Color.rgb(26, 255, 10), 18);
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

	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		boolean res = false;
		if (this.getFocus()) {
			super.onTouchEventDown(event, x, y);
			saveDownX = x;
			saveDownY = y;
			// showRect spans (0,0) to the window size, so the point is made relative to the
			// location first; only a press inside it records menuTempMove and claims the event.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				menuTempMove = menuMove;
				res = true;
			}
		}
		return res;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if (this.getFocus()) {
			super.onTouchEventMove(event, x, y);
		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		// Extra pointers are consumed without reaching the base class.
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean res = false;
		if (this.getFocus()) {
			super.onTouchEventUp(event, x, y);
			// 判断关闭按钮
			if (close != null && Common.IsPointerDown(x, y, locationX + showMenuW - close.getWidth(),
					locationY - close.getHeight() - 2, close.getWidth(), close.getHeight())
					&& this.selectListener != null) {
				selectListener.onClickSelectIndex(cloeButton);
				res = true;
			}
			// The 10-pixel limit separates a tap from a drag, so ending a scroll does not also
			// select a row.
			if (!res) {
				// 从按下 -> 抬起 没有大位移则判断选择
				if (Common.fDisTwoPoints(x, y, saveDownX, saveDownY) < 10) {
					res = onClickSelectedVerticalMenuIndex(x, y);
				}
			}
		}
		return res;
	}

	// 根据抬起点计算选中的项
	public boolean onClickSelectedVerticalMenuIndex(float x, float y) {
		boolean res = false;
		// The down point, not the up point, decides whether the touch began inside the window.
		if (this.showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			if (itemList != null) {
				// 列表顶部的当前坐标
				float tp = buttonMenuY + menuMove + menuPadding / 2 + 10;
				// 触摸点所在的项
				int selectIndex = (int) ((y - tp) / buttonMenuH);
				// y > tp is required because the int cast truncates toward zero, so a point up to
				// one row above tp would otherwise map to row 0.
				if (y > tp && selectIndex >= 0 && selectIndex < itemList.length) {
					selectItemIndex = selectIndex;

					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						res = true;
					}
				}
			}

		}
		return res;
	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	// 释放资源
	public void close() {
		// After close() paint is null, but draw recreates it and skips the null itemList, so a
		// later draw only runs super.draw.
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		// 数据引用
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		paint = null;
	}

	public void update() {
		super.update();
		// Row positions follow the base class position on each update, keeping drawing and hit
		// testing in step.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
