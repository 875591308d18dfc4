/*
 * A scrolling ranking list of players. Each row has a background, an avatar, a name, a level, and
 * a rank marker: bitmaps for the top three, then a number. Rows whose id differs from
 * MainMenuWindow.playerID also get three action icons at fixed x offsets. A tap in the icon area
 * reports the row and the icon column through the two-argument listener call. A tap on the close
 * bitmap reports cloeButton instead. Every release clamps menuMove between 0 and the content
 * height minus the visible height. Layout, focus gating and resource release follow the same
 * pattern as the other list, with a 1100 by 105 row.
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
import com.torvanex.game.ui.custom.MainMenuWindow;

public class FriendList extends CustomUIForMove {
	// 点击关闭按钮时回调的索引
	public static int cloeButton = -1;
	
	/***
	 * @param _locationX
	 *            设置按钮坐标
	 * @param _locationY
	 *            设置按钮坐标
	 * @param _buttonW
	 *            按钮的宽度
	 * @param _buttonH
	 *            按钮的高度
	 * @param showMenuWidht
	 *            显示列表的宽
	 * @param showMenuHight
	 *            显示列表的高
	 */
	public void setLocationXY(float _locationX, float _locationY,
							  float _buttonW, float _buttonH, float showMenuWidht,
							  float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// offY stays 0, so the row pitch is 105.
		buttonMenuH = offY + _buttonH;

		// Relative to the list origin, and compared against touch points minus locationX and
		// locationY.
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		// Base position and visible window are set after the local fields.
		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
				(int) showMenuH);

		setmMode(1);
		// 列表沿1方向移动
		setDirXY(1);
	}

	// 显示区域的list的底图
	private Bitmap bMenubg;

	// 用于显示在软件右上角的关闭按钮
	private Bitmap close;
	// 用来显示list的文字等等
	private Paint paint = new Paint();

	// 某一项按钮的高
	private float menuItemHeight = 105F;
	// 按钮的宽度
	private final float menuItemWidth = 1100;

	// 用于用户的触摸的。
	private RectF showRect = null;

	// 选择某项Menu的监听器
	GuiButtonListListener selectListener;


	/**
	 * Owned by the list: released on replacement and in close().
	 */
	public ItemsMenu[] itemList = null;

	/**
	 * 列表显示的区域。
	 * 
	 * @param itemList
	 * @param _locationX
	 * @param _locationY
	 * @param showMenuHight
	 * @param strBg
	 */
	public FriendList(ItemsMenu[] itemList, float _locationX, float _locationY,
					  float showMenuHight, String strBg) {
		// Allocated first to hold the three rank badges.
		bTopList = new Bitmap[3];
		setFocus(true);
		// 设置列表项
		setItemsMenuArray(itemList);
		menuPadding = 6;
		// The row background bitmap is named by the caller through strBg.
		bMenubg = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		bUpdate = ResourcesPool.CreatBitmap(0,"playeriteminfo", "ui_menu");
		bUpdateDiscuss = ResourcesPool.CreatBitmap(0,"playeritemflower", "ui_menu");
		bComplete = ResourcesPool.CreatBitmap(0,"playeritemmessage", "ui_menu");
		bUnflower = ResourcesPool.CreatBitmap(0,"unplayeritemflower", "ui_menu");
		// Loads "rankingtop1" to "rankingtop3" for ranks 1 to 3.
		for (int i = 0; i < bTopList.length; i++) {
			bTopList[i] = ResourcesPool.CreatBitmap(0, "rankingtop" + (i+1), "ui_menu");
		}
		// The visible window is 1100 wide and showMenuHight tall.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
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
		// Null is ignored.
		if (rect != null)
			showRect = rect;
	}

	/**
	 * 点击某项内容交给用户
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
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
		// Old items are released before the new ones load their resources.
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

		if (itemList != null) {
			int len = itemList.length;
			// Content height is the count times 105, so 10 rows give 1050.
			setMyRect(0, 0, (int) menuItemWidth, len * (int) menuItemHeight,
					true);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (getFocus()) {
			canvas.save();
			// Drawn before the clip, so only the rows are clipped.
			super.draw(canvas);
			if (paint == null) {
				paint = new Paint();
			}
			canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW,
					showMenuY + showMenuH);

			if (itemList != null) {
				for (int index = 0; index < itemList.length; index++) {
					drawButtonItem(canvas, index);
				}
			}
			canvas.restore();
		}
	}

	// 列表项的滚动偏移
	private float menuMove = 0;

	/** 列表项上的操作按钮 **/
	private Bitmap    bUpdate;  
	private Bitmap    bUpdateDiscuss; 
	private Bitmap    bComplete; 
	private Bitmap    bUnflower;
	private Bitmap[] bTopList;
	
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu menu = itemList[index];
		if (menu != null) {
			// Refreshes the origin from the base position on every row, so drawing is current even
			// without update().
			buttonMenuX = px;
			buttonMenuY = py;
			float x = buttonMenuX + 20;
			// Example: buttonMenuY 50, menuMove 0, index 3, padding 6 give 50 + 315 + 3 = 368,
			// with x inset by 20.
			float y = buttonMenuY + menuMove + buttonMenuH * (index)
					+ menuPadding / 2;
			// 显示列表的图片。
			if (bMenubg != null) {
				canvas.drawBitmap(bMenubg, x, y,paint);
			}

			// 头像
			if (menu.bIcon != null) {
				canvas.drawBitmap(menu.bIcon, x + 35, y + 8,paint);
				
			}

			// 玩家名字
			if (menu.roleName != null) {
				DrawBase.drawText(canvas, menu.roleName, x + 210, y + 10,24, 0xffffff00, 5);
			}
			if (menu.level != null) {
				DrawBase.drawText(canvas, menu.level, x + 210, y + 60, 20,0xffffffff, 5);
			}
			// The current player's own row gets no action icons.
			if(menu.id !=MainMenuWindow.playerID){
				if(bUpdate!=null){
					canvas.drawBitmap(bUpdate, x+550, y+25,paint);
				}
				if(bComplete!=null){
				   canvas.drawBitmap(bComplete, x+700, y+25,paint);
				}
				
				// A positive iState, or a missing bUpdateDiscuss, shows bUnflower in the third
				// slot.
				if(bUpdateDiscuss!=null && menu.iState<=0){ 
					 canvas.drawBitmap(bUpdateDiscuss, x+850, y+25,paint);
				}else{
					 canvas.drawBitmap(bUnflower, x+850, y+25,paint);   
				}
			}
			if(index < 3){
				// The badge is centred on x + 65 by subtracting half its width.
				canvas.drawBitmap(bTopList[index], x + 65 - (bTopList[index].getWidth() >> 1), y,paint);  
			}else{
				// From the fourth row on, the rank is index + 1, so index 3 shows "4".
				DrawBase.drawText(canvas, "" + (index + 1), x + 65, y + 30,30, 0xffffff00, 17);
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
			saveDownX = mouseX;
			saveDownY = mouseY;
			// Claims the gesture only when the press is inside the visible window.
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				// Snapshots the scroll offset at press time.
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
		// Unlike the other handlers, moves are forwarded whether or not the list has focus.
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(final MotionEvent event,
			float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(final MotionEvent event, float mouseX,
			float mouseY) {
		boolean result = false;
		// 如果焦点已经移走了，不接受用户的消息
		if (!getFocus())
			return false;

		// The close hit box is right-aligned to the visible width and sits just above the list
		// top, its height plus 2 up.
		super.onTouchEventUp(event, mouseX, mouseY);

		// 判断是否点击到关闭按钮上。
		result = close != null
				&& Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
						- close.getWidth(), locationY - close.getHeight() - 2,
						close.getWidth(), close.getHeight())
				&& selectListener != null;
		
		// A close tap sends cloeButton (-1) through the one-argument callback and skips row
		// selection.
		if (result) {
			selectListener.onClickSelectIndex(cloeButton);
		}
		// 判断点击的距离小于10
		if (!result
				&& Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10)
			result = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
		
		// Maximum scroll is the count times 105 minus the visible height, so 10 rows with a 500
		// window give 550.
		if (itemList != null && menuMove > itemList.length * menuItemHeight
				- showMenuH)
			menuMove = itemList.length * menuItemHeight - showMenuH;
		
		// Also catches content shorter than the window, where the maximum above is negative.
		if (menuMove < 0)
			menuMove = 0;
		
		return result;
	}

	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean result = false;
		// 是否可视矩形内
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)
				&& itemList != null) {
			int selectIndex;
			float y = buttonMenuY + menuMove;
			// The icon area starts at x + 570, matching the drawing inset of 20 plus 550. Taps
			// left of it, on the avatar or name, select nothing.
			float x = buttonMenuX + 20 + 550;
		
				// The float difference is cast to int, which truncates toward zero.
				selectIndex = (int) ((mouseY - y) / buttonMenuH);
				if (mouseY > y && selectIndex >= 0
						&& selectIndex < itemList.length && mouseX > x) {
					// Ignores releases within the top 8 units of the row.
					if (mouseY > selectIndex * buttonMenuH + y + 8
							&& y < selectIndex * buttonMenuH + y
									+ menuItemHeight) {
						if (selectListener != null) {
							// 每个操作按钮占150宽，共3个
							if ((mouseX - x) / 150 < 3) {
								// The column is the whole multiple of 150 to the right of the icon
								// start, so mouseX = x + 320 gives column 2.
								selectListener.onClickSelectIndex(selectIndex,
										((int) (mouseX - x)) / 150);
								result = true;
							}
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
		if (bUnflower != null) {
			if (!bUnflower.isRecycled()) {
				bUnflower.recycle();
			}
			bUnflower = null;
		}
		// The badges are recycled and the array dropped.
		for (int i = 0; i < bTopList.length; i++) {
			if (bTopList[i] != null) {
				if (!bTopList[i].isRecycled()) {
					bTopList[i].recycle();
				}
				bTopList[i] = null;
			}
		}
		bTopList = null;
		if (bComplete != null) {
			if (!bComplete.isRecycled()) {
				bComplete.recycle();
			}
			bComplete = null;
		}
		// Items are released and the array nulled, so draw skips the rows.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				// 释放资源
				itemList[i].release();
			}
			itemList = null;
		}
		paint = null;
	}

	@Override
	public void update() {
		super.update();
		// Drawing and tap mapping use the base class position after its update.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
