/*
 * Draws a vertically scrolling list of ItemsMenu rows inside a clipped window and reports a tapped
 * row to a GuiButtonListListener. The constructor loads the shared bitmaps, then calls
 * setItemsMenuArray and setLocationXY, which hand the content size, position and visible window to
 * the CustomUIForMove base. draw clips to the window and paints each row at its index times the
 * row height. A touch down records the press, and a touch up that has moved less than 10 units is
 * mapped from its y to a row index. close recycles the bitmaps and releases every item.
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

public class TechnologyItemList extends CustomUIForMove {
	/**
	 * Index sent to the listener when the close region is tapped; rows are numbered from 0, so -1
	 * never clashes with a row.
	 */
	public static int cloeButton = -1;// 关闭按钮
	private float locationX;// 菜单的位置
	private float locationY;
	/**
	 * Matches the 1070 content width hard-coded in setItemsMenuArray.
	 */
	private final float menuItemWidth = 1070;// 每个 菜单项的宽度
	/**
	 * Row pitch; setItemsMenuArray multiplies it by the item count for the scroll content height,
	 * e.g. 4 items give 660.
	 */
	private float menuItemHeight = 165;// 每个 菜单项的高度

	private float saveDownX;// 点击的位置
	private float saveDownY;
	/**
	 * Held relative to (locationX, locationY); the touch tests subtract the location before
	 * calling contains.
	 */
	private RectF showRect;// 可用显示区域
	private float showMenuX;// 显示区域菜单的位置
	private float showMenuY;
	private float showMenuW;// 显示区域菜单的 宽度和高度
	private float showMenuH;

	public ItemsMenu[] itemList = null;// 菜单项列表

	private Bitmap bMenubg = null;// 菜单项的的背景

	private float buttonMenuX;// 单个按钮的位置
	private float buttonMenuY;
	private float buttonMenuW;// 单个按钮的 宽度和高度
	private float buttonMenuH;

	private int offY;
	private int selectItemIndex;// 选择的第几个菜单

	private Paint paint = new Paint();// 画菜单用的

	// 移动的坐标
	private float menuMove = 0;
	/**
	 * Snapshot of menuMove taken when a press lands inside the window.
	 */
	private float menuTempMove = 0;
	private Bitmap bUpdate;
	private Bitmap bComplete;
	private Bitmap bMoney;
	private Bitmap bStar;
	private Bitmap close;
	private Bitmap bStarBg;
	/**
	 * Star offsets from a row's drawing origin: two on an upper line at y+30 and three on a lower
	 * line at y+75. There are five entries, one for each star the draw loop paints.
	 */
	private int[] iStarX = new int[] { 730, 780, 705, 755, 805 };
	private int[] iStarY = new int[] { 30, 30, 75, 75, 75 };
	private float menuPadding;
	GuiButtonListListener selectListener;

	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	public void setShowRect(RectF rect) {
		// A null rect is ignored and the previous window is kept.
		if (rect != null)
			showRect = rect;
	}

	public TechnologyItemList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBg) {

		// Focus must be on, because both touch-down and touch-up return false without it.
		setFocus(true);
		setItemsMenuArray(itemList);
		menuPadding = 6;
		// Every bitmap comes from the "ui_menu" group; strBg chooses the row background.
		bMenubg = ResourcesPool.CreatBitmap(0,
				strBg, "ui_menu");
		bUpdate = ResourcesPool.CreatBitmap(0,
				"invest", "ui_menu");
		bComplete = ResourcesPool.CreatBitmap(0,
				"takeeffect", "ui_menu");
		bMoney = ResourcesPool.CreatBitmap(0, "money1",
				"ui_menu");
		bStar = ResourcesPool.CreatBitmap(0, "star",
				"ui_menu");
		bStarBg = ResourcesPool.CreatBitmap(0,
				"starbg", "ui_menu");
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);

	}

	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * Besides storing the position and sizes, this pushes the position and the eye rect to the
	 * base class and sets its mode and direction to 1.
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		locationX = _locationX;
		locationY = _locationY;

		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		buttonMenuH = _buttonH + offY;

		// The window rect starts at 0,0 because hit tests convert touches into coordinates
		// relative to the location.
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

	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// 释放原来的资源
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		itemList = _itemList;

		// 初始化新的资源
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		// 设置菜单滚动
		if (itemList != null) {
			int len = itemList.length;
			setMyRect(0, 0, 1070, len * (int) menuItemHeight, true);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// save and restore limit the clip to this list, so drawing done after it is not clipped;
		// super.draw runs before the clip.
		canvas.save();
		super.draw(canvas);
		if (paint == null)
			paint = new Paint();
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
	 * Row origin: x = px + 20, y = py + menuMove + index * buttonMenuH + menuPadding / 2 + 10. For
	 * example, with py 100, menuMove 0 and index 2, y = 100 + 0 + 330 + 3 + 10 = 443.
	 */
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item == null)
			return;

		buttonMenuX = px;
		buttonMenuY = py;
		float x = buttonMenuX + 20;
		float y = buttonMenuY + menuMove + index * buttonMenuH + menuPadding
				/ 2 + 10;
		// 图片菜单项的背景
		if (bMenubg != null) {
			canvas.drawBitmap(bMenubg, x, y, paint);
		}

		// 菜单头像
		if (item.bIcon != null) {
			canvas.drawBitmap(item.bIcon, x + 35, y + 8, paint);
		}
		// An iState above zero selects the detailed layout; otherwise only the larger name and
		// strOpenDes in gray are drawn.
		if (item.iState > 0) {
			// 名字
			if (item.roleName != null) {
				DrawBase.drawText(canvas, item.roleName, x + 180, y + 60, 24,
						Color.WHITE, 5);
			}
			// Below 5 stars the row shows the description, the cost with the money icon, the star
			// rating and the bUpdate button; at 5 or more it shows the description and the
			// bComplete badge.
			if (item.iStar < 5) {
				// 描述
				if (item.describe != null) {
					DrawBase.drawText(canvas, item.describe, x + 180 + 125, y
							+ 15, 26, -15007990, 5);
				}
				// 消费
				DrawBase.drawText(canvas, "\u6295\u8d44\u6d88\u8017\uff1a", x + 180 + 125, y + 15 + 60,
						24, Color.YELLOW, 5);
				canvas.drawBitmap(bMoney, x + 180 + 235, y + 15 + 52, paint);
				DrawBase.drawText(canvas, item.iMoney + "", x + 180 + 280, y
						+ 15 + 60, 24, Color.YELLOW, 5);

				// 画星星
				for (int i = 0; i < 5; i++) {
					// The first iStar positions get a filled star and the rest the empty
					// background; iStar 3 gives three filled and two empty.
					if (i < item.iStar)
						canvas.drawBitmap(bStar, x + iStarX[i], y + iStarY[i],
								paint);
					else
						canvas.drawBitmap(bStarBg, x + iStarX[i], y + iStarY[i],
								paint);
				}

				// 投资
				canvas.drawBitmap(bUpdate, x + 855, y + 45, paint);
			} else {
				// 描述
				if (item.describe != null) {
					DrawBase.drawText(canvas, item.describe, x + 370, y + 45
							+ 15, 24, -15007990, 5);

				}
				// 已生效
				canvas.drawBitmap(bComplete, x + 855, y + 30, paint);
			}
		} else {
			// 名字
			if (item.roleName != null) {
				DrawBase.drawText(canvas, item.roleName, x + 180, y + 60, 30,
						Color.WHITE, 5);

			}
			// 描述
			if (item.describe != null) {
				DrawBase.drawText(canvas, item.strOpenDes, x + 555,
						y + 15 + 40, 24, Color.GRAY, 17);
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
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		boolean b = false;
		if (!getFocus()) {
			return b;
		}
		super.onTouchEventDown(event, mouseX, mouseY);

		saveDownX = mouseX;
		saveDownY = mouseY;
		// 点下位置是否在显示区域内
		if (showRect != null) {
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				b = true;
				menuTempMove = menuMove;
			}

		}
		return b;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Extra pointers are always consumed.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (!getFocus()) {
			return false;
		}
		super.onTouchEventUp(event, mouseX, mouseY);
		boolean b = false;
		// The close region sits above the window's top-right corner, close-bitmap sized, with a
		// 2-unit gap.
		if (close != null) {
			if (Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
					- close.getWidth(), locationY - close.getHeight() - 2,
					close.getWidth(), close.getHeight())) {
				if (selectListener != null) {
					selectListener.onClickSelectIndex(cloeButton);
					b = true;
				}
			}
		}
		if (!b)
		{

			// 如果不是滑动
			float fDistance = Common.fDisTwoPoints(mouseX, mouseY, saveDownX,
					saveDownY);
			// Down and up points less than 10 units apart count as a tap; any longer movement is a
			// drag and selects nothing.
			if (fDistance < 10) {
				b = onClickSelectedVerticalMenuIndex(mouseX, mouseY);

			}
		}

		return b;
	}

	/**
	 * The index is (mouseY - (buttonMenuY + menuMove)) / buttonMenuH, truncated. With py 100,
	 * menuMove 0 and a tap at y 450, 350 / 165 = 2.12 gives row 2. The window check uses the saved
	 * press point, not the release point. The method returns true only when a listener is set.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		if (showRect != null) {
			if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
				if (itemList != null) {
					float y = buttonMenuY + menuMove;
					int index = (int) ((mouseY - y) / buttonMenuH);
					if (mouseY > y && index >= 0
							&& index < itemList.length) {
						selectItemIndex = index;
						if (selectListener != null) {
							selectListener.onClickSelectIndex(selectItemIndex);
							return true;
						}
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

	@Override
	public void close() {
		if (close != null) {
			if (!close.isRecycled())
				close.recycle();
			close = null;
		}
		if (bMenubg != null) {
			if (!bMenubg.isRecycled())
				bMenubg.recycle();
			bMenubg = null;
		}
		if (bUpdate != null) {
			if (!bUpdate.isRecycled())
				bUpdate.recycle();
			bUpdate = null;
		}
		if (bComplete != null) {
			if (!bComplete.isRecycled())
				bComplete.recycle();
			bComplete = null;
		}
		if (bMoney != null) {
			if (!bMoney.isRecycled())
				bMoney.recycle();
			bMoney = null;
		}
		if (bStar != null) {
			if (!bStar.isRecycled())
				bStar.recycle();
			bStar = null;
		}
		if (bStarBg != null) {
			if (!bStarBg.isRecycled())
				bStarBg.recycle();
			bStarBg = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		paint = null;

	}

	@Override
	public void update() {
		super.update();
		// Taken from the base px/py after its update, so the hit test in
		// onClickSelectedVerticalMenuIndex uses the current position.
		buttonMenuX = px;
		buttonMenuY = py;
	}

}
