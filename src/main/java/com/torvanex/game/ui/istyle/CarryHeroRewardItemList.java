/*
 * Shows a list of reward rows inside a clipped window and turns taps on a row's status badge into
 * a selected row index. Each row draws a background bitmap, a title, framed item icons with names
 * and counts, and a status badge chosen by the row's iState. Row positions come from buttonMenuX/Y
 * plus menuMove plus the row pitch; update() copies the base class position px/py into
 * buttonMenuX/Y each frame. A touch-down inside the window records its point, and a touch-up
 * within 10 pixels of it counts as a click that is passed to onClickSelectedVerticalMenuIndex.
 * close() recycles the bitmaps and releases the items.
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

public class CarryHeroRewardItemList extends CustomUIForMove {

	private final float menuItemWidth = 802f;
	/**
	 * Row height; buttonMenuH is offY plus this, and offY keeps its default of 0, so rows are 190
	 * apart.
	 */
	private float menuItemHeight = 190f;
	private float menuPadding;

	private float locationX;
	private float locationY;

	/**
	 * 按钮实际坐标矩形：主要与移动量相关
	 */
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;

	/**
	 * 所有节点移动量累积值
	 */
	private float menuMove;

	/**
	 * 显示区域
	 */
	private RectF showRect = null;

	/**
	 * 显示坐标以及宽高
	 */
	private float showMenuX = 0;
	private float showMenuY = 0;
	private float showMenuW = 0;
	private float showMenuH = 0;

	/**
	 * 一级菜单数组
	 */
	public ItemsMenu[] itemList = null;

	private Bitmap menuSelectBuffer = null;
	private Paint paint = new Paint();

	// 用于保存触屏事件down的坐标
	private float saveDownX;
	private float saveDownY;

	/**
	 * 上次移动值
	 * 
	 */
	public float menuTempMove = 0;
	public static int cloeButton = -1;
	/**
	 * 偏移
	 * 
	 */
	private int offY;
	/**
	 * 手入状态
	 */
	private String[] strHandInName = {"sevenrewardunget","sevenrewardget","gotreward"};
	private Bitmap[] bHandIn = new Bitmap[3];
	private Bitmap itemBg = null;
	/**
	 * Items are set first so that setMyRect can size the content before the layout is applied; the
	 * badge bitmaps follow strHandInName order, so iState 0, 1 and 2 pick them in that order.
	 */
	public CarryHeroRewardItemList(ItemsMenu[] itemList, float lX, float lY,
			float showMenuHight, String strBg) {
		this.setFocus(true);
		this.setItemsMenuArray(itemList);
		this.menuPadding = 6f;
		menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg,
				"ui_menu");
		this.setLocationXY(lX, lY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
		for(int i = 0; i < bHandIn.length;i++){
			bHandIn[i] = ResourcesPool.CreatBitmap(2,strHandInName[i],
					"ui_menu");
		}
		itemBg = ResourcesPool.CreatBitmap(2,"rheadbg6",
				"ui_menu");
	}

	public void setShowRect(int _x, int _y, int _w, int _h) {
		showRect = Common.initRectF(_x, _y, _w, _h);
	}

	public void setShowRect(RectF rect) {
		if (null != rect)
			this.showRect = rect;
	}

	GuiButtonListListener selectListener;

	/**
	 * 设置监听
	 * 
	 * @param listener
	 *            监听
	 */
	public void addOnClickSelectIndexListener(GuiButtonListListener listener) {
		this.selectListener = listener;
	}

	/**
	 * 设置布局参数
	 */
	public void setLocationXY(float _locationX, float _locationY, float _buttonW, float _buttonH,
			float showMenuWidht, float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;
		this.buttonMenuX = locationX;
		this.buttonMenuY = locationY;
		this.buttonMenuW = _buttonW;
		// With offY at 0 this equals _buttonH, the vertical step from one row to the next.
		this.buttonMenuH = offY + _buttonH;
		setShowRect(0, 0, (int) showMenuWidht,
				(int) showMenuHight);
		//修改弹出菜单的显示坐标
		this.showMenuX = locationX;
		this.showMenuY = locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;
		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int)locationX, (int)locationY, (int)showMenuW, (int)showMenuH);
		this.setmMode(1);
		this.setDirXY(1);
	}

	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (null != this.itemList) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		this.itemList = _itemList;
		if (null != this.itemList) {
			int iL = itemList.length;
			// Content height is one row height per item, for example 5 items give 5 * 190 = 950.
			setMyRect(0, 0, (int) menuItemWidth, iL * (int) menuItemHeight,
					true);
		}
	}
	/**
	 * 判断是否改变状态
	 */
	public boolean bChange(int i, ItemsMenu[] _itemList) {
		// Compares row i's state with the same row in _itemList; it returns false when there is no
		// list or i is past its end, and _itemList must have at least i + 1 entries.
		if (null != itemList && i < itemList.length) {
			return (itemList[i].iState == _itemList[i].iState) ? false : true;
		}
		return false;
	}

	@Override
	public void draw(Canvas c) {
		if (getFocus()) {
			// save and restore wrap the clip so it does not affect later drawing on the canvas.
			c.save();
			super.draw(c);
			// close() sets paint to null, so it is created again here before use.
			if (null == paint)
				paint = new Paint();
			c.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
					+ showMenuH);
			if (null != itemList) {
				for (int i = 0; i < itemList.length; i++) {
					drawButtonItem(c, i);
				}
			}
			c.restore();
		}
	}

	/**
	 * 绘制按钮列表的按钮
	 */
	private void drawButtonItem(Canvas c, int i) {
		ItemsMenu _menu = itemList[i];
		//绘制的坐标，与移动有关
		if (null != _menu) {
			// Horizontal step between icon slots; slot j starts at dX + 130 * j.
			int lengthPadding = 130;
			float dX = this.buttonMenuX;
			// Example: buttonMenuY 100, menuMove 0, row 2 gives 100 + 0 + 190 * 2 + 3 = 483.
			float dY = this.buttonMenuY + menuMove + buttonMenuH * i + menuPadding
					/ 2;
			if (null != menuSelectBuffer)
				c.drawBitmap(menuSelectBuffer, dX, dY, paint);
			if (_menu.titleName != null)
			{
				//标题
				DrawBase.drawText(c, _menu.titleName, dX, dY +5, 20, 0xffffffff, true,5, true);
			}
			if (_menu.imgItemIcon != null)
			{
				for (int j = 0; j < _menu.imgItemIcon.length; j++)
				{
					//边框
					c.drawBitmap(itemBg, dX + lengthPadding * j, dY + 38, paint);
					// Centres the icon in the 114-pixel frame: an 80-pixel-wide icon is shifted
					// (114 - 80) >> 1 = 17 pixels.
					c.drawBitmap(_menu.imgItemIcon[j], dX + lengthPadding * j + ((114-_menu.imgItemIcon[j].getWidth())>>1), dY + 38 + ((114-_menu.imgItemIcon[j].getHeight())>>1),
							paint);
					DrawBase.drawText(c, _menu.strNameList[j], dX + lengthPadding * j + ((114-_menu.imgItemIcon[j].getWidth())>>1) +47, dY +30+ ((114-_menu.imgItemIcon[j].getHeight())>>1) + 114 + 8, 18, 0xffffffff, true,17, true);
				}
			}
			if(_menu.itemValue != null)
			{
				//数量
				for(int j = 0;j < _menu.itemValue.length;j++)
				{
					// Subtracting the text width right-aligns the count so it ends at x = dX + 110
					// in its slot.
					DrawBase.drawText(c, "" + _menu.itemValue[j], dX +  110 + lengthPadding * j - DrawBase.getStringWidth("" + _menu.itemValue[j])
							, dY + 125,18,0xffffffff, true, 5, true);
				}
			}
			// Only states 0 to 2 have a badge bitmap; rows with a higher state draw none.
			if(_menu.iState < 3)
			{
				//当前手入状态
				if(bHandIn != null)
					c.drawBitmap(bHandIn[_menu.iState], dX + 550 , dY + 60, paint);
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
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		if (getFocus()) {
			super.onTouchEventDown(e, x, y);
			this.saveDownX = x;
			this.saveDownY = y;
			// showRect starts at (0, 0), so the touch point is made relative to the list position
			// before the test.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				//按下坐标--记录上次移动量
				menuTempMove = menuMove;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		if (getFocus()) {
			super.onTouchEventMove(e, x, y);
		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		// Extra pointers are reported as handled but have no effect.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		boolean isClick = false;
		if (getFocus()) {
			super.onTouchEventUp(e, x, y);
			if (!isClick) {
				// A release less than 10 pixels from the down point is a tap; larger distances are
				// treated as drags and select nothing.
				if (Common.fDisTwoPoints(x, y, saveDownX, saveDownY) < 10) {
					isClick = onClickSelectedVerticalMenuIndex(x, y);
				}
			}
		}
		return isClick;
	}

	/**
	 * 选中索引
	 * @param xP 坐标x
	 * @param yP 坐标y
	 */
	public boolean onClickSelectedVerticalMenuIndex(float xP, float yP) {
		boolean result = false;
		// 通过down坐标，判断是否在显示区域，否则不处理
		if (!showRect.contains(saveDownX,
				saveDownY)) {
			return result;
		}
		
		//只有点击领取状态区域才会进行选中处理
		if(xP > this.buttonMenuX + 550 && xP < this.buttonMenuX + 670){
			if (null != itemList) {
				float _f = buttonMenuY + menuMove;
				// 记录选中的索引
				int selectIndex = (int) ((yP - _f) / buttonMenuH);
				// The int cast truncates toward zero, so a point 50 pixels above the first row
				// gives -50 / 190 = -0.26, which becomes row 0; this check rejects it.
				if (yP > _f) {
					if (selectIndex >= 0 && selectIndex < itemList.length) {
						if (null != selectListener) {
							selectListener.onClickSelectIndex(selectIndex);
							// A hit reports true only when a listener is registered.
							result = true;
						}
					}
				}
			}
		}
		
		return result;
	}

	@Override
	public void setFullScreen(boolean boo) {

		super.setFullScreen(boo);
	}

	@Override
	public void close() {
		if (null != menuSelectBuffer) {
			if (!menuSelectBuffer.isRecycled())
				menuSelectBuffer.recycle();
			menuSelectBuffer = null;
		}
		if (null != bHandIn) {
			for (int i = 0; i < bHandIn.length; i++) {
				if (null != bHandIn[i] && !bHandIn[i].isRecycled())
					bHandIn[i].recycle();
				bHandIn[i] =null;
			}
			bHandIn = null;
		}
		if (null != itemList) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		paint = null;
	}

	@Override
	public void reload() {
		
	}

	@Override
	public void update() {
		super.update();
		// The base class computes px and py; copying them here makes the rows drawn and the hit
		// tests follow that position.
		buttonMenuX = this.px;
		buttonMenuY = this.py;
	}

	@Override
	public void release() {
		
	}

}
