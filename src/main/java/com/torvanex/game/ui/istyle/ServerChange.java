/*
 * Draws a clipped vertical server-choice list in a font loaded from the mn.ttf asset and reports
 * tapped rows to a GuiButtonListListener. The constructor gives the window and content size to the
 * CustomUIForMove base class, and update copies that class's px/py into the row origin used by
 * drawing and hit tests. A down event inside the window followed by an up within 10 units selects
 * a row. Each titled row is text over a separator bitmap, with a focus bitmap laid over the
 * selected row.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;

public class ServerChange extends CustomUIForMove {

	private final float menuItemWidth = 602; // 道具的宽度,即一个条目宽度
	private float menuItemHeight; // 道具的高度,即一个条目的高度

	private RectF showRect = null;
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;

	public static int cloeButton = -1;
	public ItemsMenu[] itemList = null;  // 道具数组
	
	
	
	/**
	 * Row that gets the focus bitmap; it stays 0 until a tap changes it.
	 */
	private int selectItemIndex;

	private Paint paint = null;
	private float locationX, locationY; // 显示窗口的坐标
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	private int offY;
	private float menuPadding;

	private float saveDownX, saveDownY;

	private float menuMove = 0;
	private float menuTempMove = 0;

	GuiButtonListListener selectListener;

	public ServerChange(ItemsMenu[] itemList, 
			float _locationX, float _locationY,
			float showMenuHight
			) {
		// menuPadding is still 0 at this point
		menuItemHeight = 60 + menuPadding;
		paint = new Paint();
		setFocus(true);
		// The items are set while menuPadding is still 0, so the content height uses 60-unit rows:
		// 5 items give 5*60 = 300.
		setItemsMenuArray(itemList);
		menuPadding = 6;
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
		// bg must be loaded before the first draw of a titled row, because drawButtonItem draws it
		// for the selected row without checking it.
		bg = ResourcesPool.CreatBitmap(2, "serverchangefocus", "ui_menu");
		// The typeface is set on this class's own paint, so only this list's text uses it.
		paint.setTypeface(Typeface.createFromAsset(GameActivity.getInstance().getAssets(), "mn.ttf"));
		bLine = ResourcesPool.CreatBitmap(2, "serverchangebg3", "ui_menu");
	}

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * The row pitch is offY plus the given height, 60 here. The window goes to the base class as
	 * both its position and eye rect, while showRect stays at 0,0 for window-relative touch tests.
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
	 * Earlier items are not released here. Each new item gets initResItems, and the content height
	 * becomes items*60; a null array leaves the size as it was.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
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
	 * The clip inside save/restore limits rows to the window without affecting later drawing.
	 */
	public void draw(Canvas canvas) {
		canvas.save();
		super.draw(canvas);
		if (paint == null) {
			paint = new Paint();
		}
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
	 * Row top is buttonMenuY + menuMove + 60*index + 13. The title baseline sits 45 below it at
	 * x+25. The separator sits 60 below it at buttonMenuX-25, which puts it on the next row's top,
	 * and the focus bitmap sits 5 below it.
	 */
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			float x = buttonMenuX + 20;
			float y = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2 + 10;

			{
				if (item.titleName != null) {
					float ico_title_name_x = x + 5;
					float ico_title_name_y = y + 15;
					float offy = 30;

					paint.setAntiAlias(true);
					paint.setColor(0xffffffff);
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setFakeBoldText(true);
					paint.setTextSize(24);
					
			
				
					canvas.drawText(item.titleName, ico_title_name_x + 20,
							ico_title_name_y + offy, paint);
					if(bLine != null){
						canvas.drawBitmap(bLine,
							ico_title_name_x - 50,
							ico_title_name_y + offy + 15,
							paint);
					}
					// The focus bitmap is drawn last, so it covers the selected row's title and
					// separator; rows without a title get neither.
					if(selectItemIndex == index){
						canvas.drawBitmap(bg,
								ico_title_name_x - 50,
								y + 5,
								paint);	
					}

				}

			}
		}

	}
	private Bitmap bg;
	private Bitmap bLine;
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
	 * The down point is saved whether or not it is inside the window; only touches inside the
	 * window are claimed.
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
	 * Every extra-finger down event is consumed and ignored.
	 */
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {

		return true;
	}

	/**
	 * Only a tap counts: a release within 10 units of the down point, after which the row hit test
	 * decides.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus())
			return false;
		super.onTouchEventUp(event, mouseX, mouseY);
		boolean temp = false;
		if (!temp) {
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
				temp = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}

		return temp;
	}

	/**
	 * Uses the down point for the window check and the up point for the row. For example, headY 50
	 * and mouseY 185 give 135/60 = 2.25, which truncates to row 2. The mouseY > headY test stops a
	 * point just above the list from truncating to row 0.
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
	 * Recycles both bitmaps and drops the references to the items and the paint; the items
	 * themselves get no release call here.
	 */
	@Override
	public void close() {
		if (bg != null) {
			if (!bg.isRecycled()) {
				bg.recycle();
			}
			bg = null;
		}
		if (bLine != null) {
			if (!bLine.isRecycled()) {
				bLine.recycle();
			}
			bLine = null;
		}
		if (itemList != null) {
			itemList = null;
		}
		paint = null;
	}

	/**
	 * Moves the row origin to the base class's current px/py, so movement done there shows up in
	 * draw and in hit tests.
	 */
	@Override
	public void update() {
		super.update();
		buttonMenuX = px;
		buttonMenuY = py;
	}


	
}
