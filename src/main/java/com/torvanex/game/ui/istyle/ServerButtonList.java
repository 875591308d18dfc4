/*
 * Draws a clipped, vertically scrolling list of server entries and turns a short tap into a row
 * index for a GuiButtonListListener. The constructor loads two row background bitmaps and gives
 * the window and content size to the CustomUIForMove base class. update copies the base class's
 * px/py into buttonMenuX/Y, and both drawing and hit testing read those. A down event inside the
 * window records the point, and the matching up event selects a row only if the finger drifted
 * less than 10 units. close recycles the bitmaps and releases the items.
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

public class ServerButtonList extends CustomUIForMove {

	private final float menuItemWidth = 840; // 道具的宽度,即一个条目宽度
	private float menuItemHeight; // 道具的高度,即一个条目的高度

	private RectF showRect = null;
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;

	/**
	 * Index reported to the listener when the close icon is tapped; row indices passed to the
	 * listener are never negative, so -1 cannot be mistaken for a row.
	 */
	public static int cloeButton = -1;
	public ItemsMenu[] itemList = null;  // 道具数组
	
	private Bitmap   close;
	
	private Bitmap menuSelectBuffer = null;
	private Bitmap menuUnSelectBuffer = null;
	/**
	 * Row drawn with menuSelectBuffer; it starts at 0, so the first row looks selected before any
	 * tap.
	 */
	private int selectItemIndex;
	/**
	 * Zoom-in factor; it starts at 0 and grows by 0.3 per drawn frame while bZoom is set.
	 */
	private float fScale;
	private Paint paint = DrawBase.sPaint;
	private float locationX, locationY; // 显示窗口的坐标
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	private int offY;
	private float menuPadding;

	/**
	 * Down point, kept so the up event can measure drift and the hit test can check where the
	 * touch began.
	 */
	private float saveDownX, saveDownY;

	private float menuMove = 0;
	private float menuTempMove = 0;
	
	private boolean bZoom;
	GuiButtonListListener selectListener;


	public ServerButtonList(ItemsMenu[] itemList, 
			float _locationX, float _locationY,
			float showMenuHight,
			String strBg,String strBgPress
			) {
		// menuPadding is still 0 at this point
		menuItemHeight = 75 + menuPadding;
		setFocus(true);
		// The items are set before menuPadding becomes 6, so the content height uses 75-unit rows:
		// 4 items give 4*75 = 300.
		setItemsMenuArray(itemList);
		menuPadding = 6;
		menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		menuUnSelectBuffer = ResourcesPool.CreatBitmap(0, strBgPress, "ui_menu");
		// The window is as wide as one row (840) and as tall as the caller's height; rows beyond
		// it are clipped in draw.
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
	}

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	public void setZoom(boolean b){
		bZoom = b;
	}
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * Stores the window origin and sets the row pitch to offY plus the button height, 75 with offY
	 * at its default 0. The same window is given to the base class as its position and visible eye
	 * rect.
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, 
			float showMenuWidht, float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;
		this.buttonMenuX = locationX;
		this.buttonMenuY = locationY;
		this.buttonMenuW =  _buttonW;
		this.buttonMenuH = offY + _buttonH;

		// showRect stays at origin 0,0; touch tests subtract locationX/Y first so points are
		// window-relative.
		setShowRect(0, 0, (int) showMenuWidht,
				(int) showMenuHight);
		this.showMenuX = locationX;
		this.showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX,
				(int) locationY,
				(int) showMenuW,
				(int) showMenuH
				);
		setmMode(1);
		setDirXY(1);

	}

	/**
	 * Releases each old item before taking the new array, then calls initResItems on each new one,
	 * so no entry may be null. A null array leaves the base content size unchanged.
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
			setMyRect(0, 0, (int) menuItemWidth,
					 len * (int) menuItemHeight,
					true); // 设置容器大小
		}
	}


	/**
	 * save and restore bracket the zoom scale and the clip, so neither leaks into later drawing on
	 * the same canvas.
	 */
	public void draw(Canvas canvas) {
		canvas.save();
		super.draw(canvas);
		if(bZoom){
			
		// From 0, successive frames scale by 0.3, 0.6, 0.9 and then 1.2, and the next frame clamps
		// to 1; the scale pivots on the window center.
		if(fScale < 1F){
			fScale += 0.3F;
		}
		else if(fScale > 1F){
			fScale = 1F;
		}
		canvas.scale(fScale, fScale,
				this.showMenuX + this.showMenuW/2,
				this.showMenuY + this.showMenuH/2);
		}
	
		if (paint == null) {
			paint = new Paint();
		}
		// Rows outside the window, including those pushed out by scrolling, are cut off here.
		canvas.clipRect(this.showMenuX, this.showMenuY, this.showMenuX
				+ this.showMenuW, this.showMenuY + this.showMenuH);

		// 画道具列表
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		{
			canvas.restore();
		}
	}

	/**
	 * Row top is buttonMenuY + menuMove + 75*index + 3 + 10, so with menuMove 0 row 2 starts 163
	 * below buttonMenuY. The selected row gets menuSelectBuffer and the others get
	 * menuUnSelectBuffer.
	 */
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			float x = buttonMenuX + 20;
			float y = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2 + 10;

			if (index == selectItemIndex) {
				if (menuSelectBuffer != null) {
					canvas.drawBitmap(menuSelectBuffer, x, y, paint);
				}
			} else {
				if (menuUnSelectBuffer != null)
					canvas.drawBitmap(menuUnSelectBuffer, x, y, paint);
			}
			{
				// Columns are laid out from the title x: info at +200, role name at +330, and the
				// level 150 in from x+buttonMenuW and 10 higher. An icon's width plus 20 shifts
				// every column right.
				if (item.titleName != null) {
					float ico_title_name_x = x + 5;
					float ico_title_name_y = y + 35;

					if (item.imgTitleIcon != null) {
						ico_title_name_x += item.imgTitleIcon.getWidth()+20;
					}
		

					if (paint != null) {
						paint.setColor(0xffffffff);
						paint.setTextSize(24);
						canvas.drawText(item.titleName, ico_title_name_x,
								ico_title_name_y, paint);
						
						canvas.drawText(item.info, ico_title_name_x + 200,
								ico_title_name_y, paint);
						canvas.drawText(item.roleName, ico_title_name_x + 330,
								ico_title_name_y, paint);
						
						paint.setColor(0xFF1AFF0A);
						DrawBase.drawText(canvas, "lv"+item.level,
								ico_title_name_x + buttonMenuW-150 , ico_title_name_y - 10,
								20, 0xFF1AFF0A, 18);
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

	/**
	 * Claims the touch only when it lands inside the window. The down point is saved even when it
	 * is outside, and the later hit test then rejects the up event.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus())
			return false;
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = mouseX;
		saveDownY = mouseY;
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
		
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus())
			return false;
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	/**
	 * Consumes every extra-finger down event without acting on it.
	 */
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {

		return true;
	}

	/**
	 * The close region sits just above the window's top-right corner, 2 units up. A hit there
	 * reports cloeButton and skips row selection; otherwise a release within 10 units of the down
	 * point counts as a tap.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus())
			return false;
		super.onTouchEventUp(event, mouseX, mouseY);
		//关闭
		boolean temp = false;
		if(close != null && Common.IsPointerDown(mouseX, mouseY,locationX + showMenuW - close.getWidth(),
				locationY  - close.getHeight() - 2,
				close.getWidth(),
				close.getHeight()
				)){
			if(selectListener != null){
				selectListener.onClickSelectIndex(cloeButton);
				temp = true;
			}
		}
		if (!temp) {
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
				temp = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}

		return temp;
	}

	/**
	 * Uses the down point for the inside-window check and the up point for the row. For example,
	 * headY 100 and mouseY 260 give (260-100)/75 = 2.13, truncated to row 2. The mouseY > headY
	 * test matters because truncation would map a point just above the list to row 0. The row is
	 * marked selected even without a listener, but true is returned only when a listener is
	 * notified.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		if (!showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			return false;
		}

		if (itemList != null) {
			float headY = buttonMenuY + menuMove;
			float tempY = mouseY - headY;// 标点到头的距离
			int selectIndex = (int) (tempY / buttonMenuH);
			if (mouseY > headY && selectIndex >= 0
					&& selectIndex < itemList.length) {
				selectItemIndex = selectIndex;
				{
					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						return true;
					}
				}
			}
		}
		return false;

	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Recycles each bitmap at most once and nulls it, releases the items, and drops the paint;
	 * draw makes a new paint if it is called again.
	 */
	@Override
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
		paint = null;
	}

	/**
	 * Copies the base class's current position into the row origin, which is how movement from the
	 * base class reaches drawing and hit testing.
	 */
	@Override
	public void update() {
		super.update();
		buttonMenuX = px;
		buttonMenuY = py;
	}




}
