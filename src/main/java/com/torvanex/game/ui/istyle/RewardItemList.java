/*
 * Draws a vertically scrolling list of reward rows, each with a day icon, item icons with their
 * amounts and a claim state, and reports taps on a row's claim column to a listener. The
 * constructor loads the shared bitmaps, sets the items and calls setLocationXY, which fixes the
 * row pitch, the clip viewport and the inherited view rect. setItemsMenuArray builds one sprite
 * per row and swaps in the item array. Each update copies the inherited position into
 * buttonMenuX/Y, which both draw and hit testing read, so rows follow the base class's scrolling.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class RewardItemList extends CustomUIForMove {
	public static int										cloeButton				= -1;
	/**
	 * Fixed row width; it is also the width passed to setMyRect for the scrollable content.
	 */
	private final float										menuItemWidth			= 802;
	/**
	 * Row height; the content height given to setMyRect is the item count times this, so 7 rows
	 * give 1155.
	 */
	private float											menuItemHeight			= 165;

	/**剪辑区域*/
	private RectF											showRect				= null;
	/**
	 * Screen-space clip rectangle applied in draw, copied from the location and the requested
	 * viewport size.
	 */
	private float											showMenuX				= 0;
	private float											showMenuY				= 0;
	private float											showMenuW				= 0;
	private float											showMenuH				= 0;

	private float											saveDownX;																		/**保留本次点击X坐标，用于判断是否没有滑动*/
	private float											saveDownY;																		/**保留本次点击Y坐标，用于判断是否没有滑动*/

	public ItemsMenu										itemList[]				= null;
	public QSprite											spList[]				= null;

	private Bitmap											menuSelectBuffer		= null;
	/**本控件位置*/
	private float											locationX;
	private float											locationY;
	private Paint											paint					= new Paint();
	/**每页选项容器位置*/
	private float											buttonMenuX;
	private float											buttonMenuY;
	private float											buttonMenuW;
	private float											buttonMenuH;
	private float											menuMove				= 0;														   // 玩家用手指滑动后的实际改变值
	public float											menuTempMove;
	/**
	 * Index 0 and 1 line up with item states 0 and 1, so iState picks the unclaimed or the claimed
	 * stamp directly.
	 */
	private String											strHandInName[]			= { "sevenrewardunget",
			"sevenrewardget"																				};
	private Bitmap											bHandIn[]				= new Bitmap[strHandInName.length];
	/**
	 * One icon per day; rows past the seventh draw no day icon.
	 */
	private Bitmap											bDayIcon[]				= new Bitmap[7];
	private Bitmap											itemBg					= null;
	/**
	 * Extra vertical gap added to the row pitch in setLocationXY.
	 */
	private int												offY;
	/**
	 * Half of this padding is added to each row's top, so with 6 every row starts 3 pixels lower.
	 */
	private float											menuPadding;
	//--------------------------------------------
	GuiButtonListListener									selectListener;

	/**
	 * Items are set before layout so the per-row sprites exist first; the row background loads
	 * from strBg while stamps, day icons and slot backgrounds use fixed names.
	 */
	public RewardItemList(ItemsMenu[] itemList, float _locationX, float _locationY, float showMenuHight, String strBg) {
		setFocus(true);
		this.setItemsMenuArray(itemList);
		this.menuPadding = 6;
		menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
		for (int i = 0; i < bHandIn.length; i++) {
			bHandIn[i] = ResourcesPool.CreatBitmap(2, strHandInName[i], "ui_menu");
		}
		for (int i = 0; i < bDayIcon.length; i++) {
			bDayIcon[i] = ResourcesPool.CreatBitmap(2, "sevenrewardlisticon" + (i + 1),
					"ui_menu");
		}
		itemBg = ResourcesPool.CreatBitmap(2, "itembg", "ui_menu");

	}

	/**设置剪辑区域*/
	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	/**设置剪辑区域*/
	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	/**添加选择每项选项监听器*/
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**设置绘制位置*/
	public void setLocationXY(float _locationX, float _locationY, float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// Row pitch used by both drawing and tap indexing; with offY 0 and a 165 button it is 165.
		buttonMenuH = offY + _buttonH;

		// showRect sits at the origin with the viewport's size and is used for hit tests; the
		// screen placement comes from showMenuX/Y below.
		setShowRect(0, 0, (int)showMenuWidht, (int)showMenuHight);
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int)locationX, (int)locationY, (int)showMenuW, (int)showMenuH);
		this.setmMode(1);
		this.setDirXY(1);
	}

	/**
	* setItemsMenuArray 添加菜单项到静态列表
	*/
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (_itemList != null) {
			// Sprites are rebuilt before itemList is replaced so bChange can still compare the old
			// states with the new ones: a changed row starts on animation 0, an unchanged or new
			// row on animation 1.
			spList = new QSprite[_itemList.length];
			for (int i = 0; i < _itemList.length; i++) {
				spList[i] = ResourcesPool.CreatQsprite(5, "everydaygotreward",
						AnimationConfig.GOT_REWARD_PNG, "ui_menu");
				spList[i].setLoopOffset(0);
				if (bChange(i, _itemList)) {
					spList[i].setAnimation(0);
				} else {
					spList[i].setAnimation(1);
				}
			}
		}
		// Old items are released only after the comparison above has read them.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		this.itemList = _itemList;
		if (this.itemList != null) {
			int len = this.itemList.length;
			// Content size handed to the base class for scrolling: the full row width by rows
			// times row height.
			this.setMyRect(0, 0, (int)menuItemWidth, len * (int)menuItemHeight, true);
		}
	}

	public boolean bChange(int i, ItemsMenu[] _itemList) {
		// Rows beyond the old list's length, or any row when there was no old list, count as
		// unchanged.
		if (itemList != null && i < itemList.length && itemList[i].iState != _itemList[i].iState) {
			return true;
		}
		return false;
	}

	public void draw(Canvas canvas) {
		if (getFocus()) {
			// Saving first lets restore drop the clip set below, so later drawing on this canvas
			// is not clipped.
			canvas.save();
			super.draw(canvas);
			if (paint == null) {
				paint = new Paint();
			}
			// 只在显示区域内绘制
			canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);
			// 绘制菜单
			if (itemList != null) {
				for (int i = 0; i < itemList.length; i++) {
					drawButtonItem(canvas, i);
				}
			}
			canvas.restore();
		}
	}

	/**
	* drawButtonItem 绘制每项list的背景、图标、数值及领取状态
	*
	* @param canvas
	* @param index  菜单项序号
	*/
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			float x = buttonMenuX;
			// Rows stack downward by pitch from the scrolled top; index 2 with pitch 165, padding
			// 6 and menuMove 0 starts at buttonMenuY + 333.
			float y = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2;
			// 绘制菜单项背景
			if (menuSelectBuffer != null) {
				canvas.drawBitmap(menuSelectBuffer, x, y, paint);
			}
			if (index < bDayIcon.length) {
				canvas.drawBitmap(bDayIcon[index], x, y + 45, paint);
			}
			if (item.imgItemIcon != null) {
				for (int i = 0; i < item.imgItemIcon.length; i++) {
					// Item slots start 115 pixels in and sit 156 apart; each icon is centred in a
					// 114-pixel box, so an 80-wide icon is shifted (114-80)>>1 = 17, the
					// subtraction binding before the shift.
					canvas.drawBitmap(itemBg, x + 115 + i * 156, y + 20, paint);
					canvas.drawBitmap(item.imgItemIcon[i], x + 115 + i * 156 + (114 - item.imgItemIcon[i].getWidth()
							>> 1), y + 20 + (114 - item.imgItemIcon[i].getHeight() >> 1), paint);
				}
			}
			if (item.itemValue != null) {
				for (int i = 0; i < item.itemValue.length; i++) {
					// Amounts are right-aligned so each number ends at x + 225 + i*155, inside its
					// slot.
					DrawBase.drawText(canvas, "" + item.itemValue[i], x + 225 + i * 155
							- DrawBase.getStringWidth("" + item.itemValue[i]), y + 110, 18, 0xffffffff, true, 5, true);
				}
			}
			// States 0 and 1 draw a static stamp from bHandIn; any higher state plays the row's
			// sprite, anchored 70 right of and 60 below the stamp position.
			if (item.iState < 2) {
				if (bHandIn != null) {
					canvas.drawBitmap(bHandIn[item.iState], x + 550, y + 60, paint);
				}
			} else {
				if (spList[index] != null) {
					// The sprite is drawn only when its anchor lies in showRect and its base stays
					// above 635 pixels.
					if (showRect.contains(x + 550 + 70, y + 60) && y + 60 + 60 < 635) {
						spList[index].drawAnimation(canvas, x + 550 + 70, y + 60 + 60);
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

	public void onTouch() {
		super.onTouch();
	}

	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		boolean ret = false;
		if (getFocus()) {
			super.onTouchEventDown(event, x, y);
			float dx = x;
			float dy = y;
			saveDownX = dx;
			saveDownY = dy;
			// The press, taken relative to the control's location, must fall within the viewport
			// for the control to claim the gesture; menuTempMove keeps the offset at press time.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				menuTempMove = menuMove;
				ret = true;
			}
		}

		return ret;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if (getFocus()) {
			super.onTouchEventMove(event, x, y);
		}
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		if (!getFocus()) {
			return false;
		}
		boolean ret = false;
		super.onTouchEventUp(event, x, y);
		// ret is still false here, so the tap check always runs after the base class handles the
		// release.
		if (!ret) {
			float downUpMakX = 10;
			float dis = Common.fDisTwoPoints(x, y, saveDownX, saveDownY);
			// 按下与抬起的距离很小时视为点击
			if (dis < downUpMakX) {
				ret = onClickSelectedVerticalMenuIndex(x, y);
			}
		}
		return ret;
	}

	/**
	* onClickSelectedVerticalMenuIndex 点击到某项的领取按钮区域时，通知监听器该项序号
	*
	* @param upx
	* @param upy
	* @return 是否已通知监听器
	*/
	public boolean onClickSelectedVerticalMenuIndex(float upx, float upy) {
		boolean ret = false;
		boolean bOk = false;
		// The press point is tested against showRect as raw coordinates, and the release x must
		// land in the 120-pixel claim column starting 550 pixels into the row.
		if (showRect.contains(saveDownX, saveDownY)) {
			if (upx > buttonMenuX + 550 && upx < buttonMenuX + 550  + 120) {
				bOk = true;
			}
		}
		if (bOk && itemList != null) {
			float y = buttonMenuY + menuMove;
			// 计算点击的菜单项序号
			int selectIndex = (int)((upy - y) / buttonMenuH);
			// upy > y is needed because the int cast truncates toward zero, so a point up to one
			// pitch above the list would otherwise map to row 0; without a listener the tap is not
			// consumed.
			if (upy > y && selectIndex >= 0 && selectIndex < itemList.length) {
				if (selectListener != null) {
					selectListener.onClickSelectIndex(selectIndex);
					ret = true;
				}
			}
		}
		return ret;
	}

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Recycles the bitmaps this control loaded, frees each sprite's memory and releases every
	 * item; the bitmap arrays and item array are nulled so nothing draws recycled bitmaps.
	 */
	public void close() {

		if (menuSelectBuffer != null) {
			if (!menuSelectBuffer.isRecycled()) {
				menuSelectBuffer.recycle();
			}
			menuSelectBuffer = null;
		}
		if (spList != null) {
			for (int i = 0; i < spList.length; i++) {
				if (spList[i] != null) {
					spList[i].releaseMemory();
				}
			}
		}
		if (bHandIn != null) {
			for (int i = 0; i < bHandIn.length; i++) {
				if (bHandIn[i] != null && !bHandIn[i].isRecycled()) {
					bHandIn[i].recycle();
				}
				bHandIn[i] = null;
			}
			bHandIn = null;
		}
		if (bDayIcon != null) {
			for (int i = 0; i < bDayIcon.length; i++) {
				if (bDayIcon[i] != null && !bDayIcon[i].isRecycled()) {
					bDayIcon[i].recycle();
				}
				bDayIcon[i] = null;
			}
			bDayIcon = null;
		}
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
		if (spList != null) {
			for (int i = 0; i < spList.length; i++) {
				if (spList[i] != null) {
					spList[i].update();
				}
			}
		}
		// Tracks the base class position after super.update, so the next draw and tap test use the
		// scrolled location.
		buttonMenuX = this.px;
		buttonMenuY = this.py;

	}

}
