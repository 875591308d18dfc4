/*
 * Shows the player's growth rules as a vertical list of rows clipped to a visible panel, each row
 * drawing a background bitmap with an item's titleName and roleName side by side. The constructor
 * loads the items and the background, then calls setLocationXY, which fixes the row geometry and
 * hands the visible panel to the CustomUIForMove base. Each frame, update copies the base's px and
 * py into the row origin, so drawing and the row hit test follow wherever the base places the
 * panel. A touch is claimed on down only inside the visible panel. On release, a tap that moved
 * under 10 units is turned into a row index and reported through GuiButtonListListener.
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

/***
 * 玩家升级规则
 */
public class GrowthRuleList extends CustomUIForMove {

	/**
	 * Close-button bitmap; the close hit test in onTouchEventUp runs only while this is non-null,
	 * and close() recycles it.
	 */
	private Bitmap close;

	private float locationX;
	private float locationY;

	// Menu list constants
	private final float menuItemWidth = 160;
	private float menuItemHeight = 35;

	/**
	 * Never assigned here, so it stays 0 and buttonMenuH equals the button height passed to
	 * setLocationXY (35 from the constructor).
	 */
	private int offY;

	private float menuMove;
	private float menuTempMove;
	private float menuPadding;

	/**
	 * Origin of row 0, overwritten from the base's px and py on every update.
	 */
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;

	private Bitmap bg = null;

	private RectF showRect = null;

	private float showMenuX = 0;
	private float showMenuY = 0;
	private float showMenuW = 0;
	private float showMenuH = 0;

	private float saveDownX;
	private float saveDownY;

	// Selected menu items
	private int selectItemIndex;

	public ItemsMenu itemList[] = null;

	private Paint paint = new Paint();

	GuiButtonListListener selectListener;

	/**
	 * Builds a list 160 wide whose visible height is showMenuHight, while setItemsMenuArray sets
	 * the full content height to the number of items times 35.
	 */
	public GrowthRuleList(
			final ItemsMenu[] itemList,
			final float _locationX, final float _locationY, final float showMenuHight) {
		menuMove = 0;
		menuTempMove = 0;
		setFocus(true);

		setItemsMenuArray(itemList);

		bg = ResourcesPool.CreatBitmap(2, "fhjj_diban2", "ui_menu");
		menuPadding = 6;

		setLocationXY(_locationX, _locationY, menuItemWidth,
				menuItemHeight, menuItemWidth, showMenuHight);
	}

	// Set show area
	public void setShowRect(int x, int y, int w, int h) {
		// Kept in panel-local coordinates with origin 0,0; touch tests subtract locationX and
		// locationY before checking it.
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		// A null rect is ignored, so the current area stays in effect.
		if (rect != null) {
			showRect = rect;
		}
	}

	/**
	 * 添加onClickSelectIndex监听器
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(
			final GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * 设置绘制点;
	 * 
	 * @param _locationX
	 * @param _locationY
	 * @param _buttonW
	 *            按钮宽度
	 * @param _buttonH
	 *            按钮高度
	 * @param showMenuWidht
	 *            显示面板宽度
	 * @param showMenuHight
	 *            显示面板高度
	 */
	public void setLocationXY(final float _locationX, final float _locationY, final float _buttonW,
			final float _buttonH, final float showMenuWidht, final float showMenuHight) {

		locationX = _locationX;
		locationY = _locationY;

		buttonMenuX = locationX;
		buttonMenuY = locationY;

		buttonMenuW = _buttonW;
		buttonMenuH = offY + _buttonH;

		// 设置显示的区域
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;

		// Passes the panel origin and visible window to the base class, whose px and py are read
		// back in update.
		setLocationXY(locationX, locationY);
		setEyeRect((int) locationX, (int) locationY, (int) showMenuW, (int) showMenuH);
		setmMode(1);
		setDirXY(1);
	}

	/**
	 * 设置当前的itemsMenu
	 * 
	 * @param _itemList
	 */
	public void setItemsMenuArray(final ItemsMenu[] _itemList) {
		// 清除菜单项资源;
		if (itemList != null) {
			// Old items are released before the new array is adopted, so an item present in both
			// arrays is released and then initialised again.
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		itemList = _itemList;

		// 菜单项图片资源申请;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		// 设置List大小
		if (itemList != null) {
			final int len = itemList.length;
			// Content height is the row count times 35; for example, 8 rows give a 160 by 280
			// panel against the visible showMenuHight.
			setMyRect(0, 0, (int) menuItemWidth, len * (int) menuItemHeight, true); // 真实面板
		}
	}

	private boolean bVisiable;		// 控制显示

	public void setVisiable(final boolean bVisiable) {
		this.bVisiable = bVisiable;
	}

	public boolean getVisiable() {
		return bVisiable;
	}

	@Override
	public void draw(final Canvas canvas) {
		// A hidden list draws nothing, and the touch handlers also ignore events while it is
		// hidden.
		if (!bVisiable) {
			return;
		}

		canvas.save();

		// The base draws before the clip is set, so only the rows are limited to the visible
		// panel.
		super.draw(canvas);

		if (paint == null) {
			paint = new Paint();
		}

		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
				+ showMenuH);

		// 设置按钮;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i); // 画按钮
			}
		}

		canvas.restore();

	}

	/**
	 * 画按钮项;
	 * 
	 * @param canvas
	 * @param index
	 */
	private void drawButtonItem(final Canvas canvas, final int index) {
		final ItemsMenu item = itemList[index];
		if (item != null) {
			// 所画的X Y坐标;
			float x = buttonMenuX + 20;
			// Row y: for index 2 with buttonMenuH 35, menuMove 0 and menuPadding 6, this gives
			// buttonMenuY + 70 + 3, then 10 lower, so buttonMenuY + 83. The background goes 5
			// below that and the text baseline 25 below.
			float y = buttonMenuY + menuMove + (buttonMenuH * index) + menuPadding / 2;
			y = y+10;
			// 画背景
			if (bg != null) {
				canvas.drawBitmap(bg, x, (y + 5), paint);
			}

			// 画等级描述; 
			if (item.titleName != null) {
				float titleNameX = x + 5;
				float titleNameY = y + 25;
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				paint.setTextSize(20);
				// roleName is drawn only when titleName is present, 55 units to the right of the
				// title.
				canvas.drawText(item.titleName,
						titleNameX + 15, titleNameY, paint);
				canvas.drawText(item.roleName,
						titleNameX + 70, titleNameY, paint);
			}

		}
	}

	@Override
	public void update() {
		super.update();
		// Keeps the row origin in step with the base's position, which both drawing and the row
		// hit test read.
		buttonMenuX = px;
		buttonMenuY = py;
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
	public boolean onTouchEventDown(final MotionEvent event, final float mouseX, final float mouseY) {
		if (!getFocus() || !bVisiable) {
			return false;
		}
		super.onTouchEventDown(event, mouseX, mouseY);

		saveDownX = mouseX;
		saveDownY = mouseY;

		// 在显示的区域内,要处理行为;否则要屏蔽掉
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
			return true;
		}

		return false;
	}

	@Override
	public boolean onTouchEventMove(final MotionEvent event, final float mouseX, final float mouseY) {
		if (!getFocus() || !bVisiable) {
			return false;
		}
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(final MotionEvent event, final float mouseX, final float mouseY) {

		// Second pointers are consumed without passing them to the base.
		return true;
	}

	@Override
	public boolean onTouchEventUp(final MotionEvent event, final float mouseX, final float mouseY) {
		if (!getFocus() || !bVisiable) {
			return false;
		}

		super.onTouchEventUp(event, mouseX, mouseY);

		boolean bool = false;
		if(close != null){
			// close Rect
			if (Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW - close.getWidth(),
					locationY - close.getHeight()-2.0F, close.getWidth(), close.getHeight())) {
				if (selectListener != null) {
					selectListener.onClickSelectIndex(cloeButton);
					bool = true;
				}
			}
		}
		if (!bool) {
			// else op click menu item
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
				bool = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return bool;
	}

	public static int cloeButton = -1;

	/**
	 * menuItem ClickSelect function;
	 * 
	 * @param mouseX
	 *            Event X axis
	 * @param mouseY
	 *            Event Y axis
	 * @return True If the click is within a specified area
	 */
	public boolean onClickSelectedVerticalMenuIndex(final float mouseX, final float mouseY) {
		boolean bool = false;
		// Uses the saved down point, not the release point, to decide whether the tap began inside
		// the visible panel.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {

			if (itemList != null) {
				final float y = buttonMenuY + menuMove; // 减去EyeRect的坐标;
				// Row index from the release y: for example, buttonMenuY 100, menuMove 0 and
				// mouseY 180 give (180 - 100) / 35 = 2.
				final int selectIndex = (int) ((mouseY - y) / buttonMenuH);
				// 保证选中的在范围内;
				if (mouseY > y && selectIndex >= 0 && selectIndex < itemList.length) {
					selectItemIndex = selectIndex;
					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						// The click counts as handled only when a listener received it.
						bool = true;
					}
				}
			}
		}
		return bool;
	}

	@Override
	public void setFullScreen(final boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	@Override
	public void close() {
		if (close != null) {
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}

		if (bg != null) {
			if (!bg.isRecycled()) {
				bg.recycle();
			}
			bg = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		// draw creates a new paint if the list is drawn again after closing.
		paint = null;
	}
}
