/*
 * Draws a vertically scrolling list of VIP reward rows and turns taps on them into listener
 * callbacks. The constructor loads the row backgrounds, builds the rows through setItemsMenuArray,
 * then fixes the viewport through setLocationXY. Each update copies px and py into the row origin;
 * draw lays out every row from that origin plus menuMove, and the release handler hit-tests
 * against the same origin and row pitch. A tap on the left 450 pixels of a row reports the item id
 * together with the icon column, and a tap further right reports only the id.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class VipRewardItemList extends CustomUIForMove {
	private Bitmap[] bHandIn;// 立即领取按钮背景
	private String[] strHandInName;// 立即领取按钮的图标名称
	private Bitmap bIconBack;// 道具背景
	private Bitmap bNameBack;// 名字背景
	/**
	 * Value passed to onClickSelectIndex, in place of an item id, when a release lands on the
	 * close image.
	 */
	public static int cloeButton = -1;// 点击关闭按钮时回调的索引
	private Bitmap close;
	private float menuPadding;// 按钮的填充
	private final float menuItemWidth = 602;// 按钮项的宽度
	/**
	 * menuPadding is still 0 when this initializer runs, so the row height is 108; the 6 assigned
	 * later in the constructor does not change it.
	 */
	private float menuItemHeight = 108 + menuPadding;// 按钮项的高度
	private int offY;// Y坐标轴的偏离的大小
	/**
	 * Viewport rectangle anchored at 0,0 and sized in setLocationXY; touch points are shifted by
	 * locationX/locationY before being tested against it.
	 */
	private RectF showRect = null;// 是否显示按钮项的其中单项
	private VipButtonListListener selectListener;// 该接口用于多行列表

	private float locationX, locationY;
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	private float saveDownX, saveDownY;

	public ItemsMenu[] itemList = null;// 选择菜单列表
	public QSprite[] spList = null;// 动画
	private Bitmap menuSelectBuffer = null;// 选择菜单项的背景的效果图

	private Paint paint = new Paint();

	// 滑动
	private float menuMove = 0;
	public float menuTempMove;

	/**
	 * setItemsMenuArray runs before menuPadding is set and before setLocationXY, so the content
	 * size it registers uses the 108-pixel rows, and the viewport is only set afterwards. The null
	 * checks below always load here because the fields start out null.
	 */
	public VipRewardItemList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBg) {

		strHandInName = new String[] { "rlingqu1", "vipyilingqu" };
		bHandIn = new Bitmap[strHandInName.length];
		setFocus(true);
		setItemsMenuArray(itemList);
		menuPadding = 6;
		// 加载通用的菜单背景
		if (menuSelectBuffer == null)
			menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		// 设置按钮项坐标XY及宽度高度
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);

		// 加载icon背景
		if (bIconBack == null)
			bIconBack = ResourcesPool.CreatBitmap(2, "tubiaokuang", "ui_menu");
		if (bNameBack == null)
			bNameBack = ResourcesPool.CreatBitmap(2, "mingzidikuang", "ui_menu");
		for (int i = 0; i < bHandIn.length; i++) {
			bHandIn[i] = ResourcesPool.CreatBitmap(2, strHandInName[i],
					"ui_menu");
		}
	}

	/**
	 * 设置是否显示/选择项 外框及偏移
	 */
	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	/**
	 * 设置是否显示/选择项 外框
	 */
	public void setShowRect(RectF rect) {
		if (rect != null)
			showRect = rect;
	}

	/**
	 * 添加事件处理类
	 */
	public void addOnClickSelectIndexListener(
			VipButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * 设置坐标XY及宽度高度
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;

		this.buttonMenuX = this.locationX;
		this.buttonMenuY = this.locationY;
		this.buttonMenuW = _buttonW;
		// Row pitch shared by drawButtonItem and the tap hit-test; both must use the same value
		// for a tap to resolve to the row drawn under it.
		this.buttonMenuH = offY + _buttonH;

		// The viewport rect starts at 0,0 because the touch handlers subtract locationX/locationY
		// before calling contains.
		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		this.showMenuX = this.locationX;
		this.showMenuY = this.locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;

		setLocationXY(this.locationX, this.locationY);
		setEyeRect((int) this.locationX, (int) this.locationY,
				(int) this.showMenuW, (int) this.showMenuH);

		setmMode(1);
		setDirXY(1);
	}

	/**
	 * 是否有动画的道具ID
	 * 
	 * @param iconId
	 *            道具ID
	 * 
	 * @return 是否找到
	 */
	public boolean getIsById(int iconId) {
		// Linear scan of the shared iconAnimationList; returns true at the first entry whose
		// iIconId matches, and false when the list is empty.
		boolean bFind = false;
		// 寻找目标
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo.iIconId == iconId) {
				bFind = true;
				break;
			}
		}

		return bFind;
	}

	/**
	 * 设置选择菜单列表
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// Items of the previous list are released before it is replaced, so callers must not keep
		// using the old array.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		itemList = _itemList;
		// 设置动画
		if (itemList != null) {
			// spList runs parallel to itemList: entry i holds a sprite only when the item's id is
			// in the animation list, otherwise it stays null and drawButtonItem and update skip
			// it.
			spList = new QSprite[itemList.length];
			for (int i = 0; i < itemList.length; i++) {

				itemList[i].initResItems();
				// 查找有没有的动画
				if (getIsById(itemList[i].id)) {
					spList[i] = ResourcesPool.CreatQsprite(5, "getpromptani",
							AnimationConfig.GET_PROMPT_PNG, "ui_menu");
					spList[i].setAnimation(0);
				}
			}
		}
		if (itemList != null) {
			int len = itemList.length;
			// Registers the scrollable content size: 602 wide and one 108-pixel row per item, so 5
			// items give a height of 540.
			setMyRect(0, 0, 600 + 2, len * (int) menuItemHeight, true);
		}
	}

	/**
	 * Draws only while focused. The save/clipRect/restore pair cuts off rows scrolled outside the
	 * viewport and removes the clip before anything drawn later; paint is rebuilt here because
	 * close sets it to null.
	 */
	public void draw(Canvas canvas) {
		if (getFocus()) {
			canvas.save();
			super.draw(canvas);
			if (paint == null)
				paint = new Paint();
			canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW,
					showMenuY + showMenuH);
			// 画菜单项
			if (itemList != null) {
				for (int i = 0; i < itemList.length; i++) {
					drawButtonItem(canvas, i);
				}
			}
			canvas.restore();
		}
	}

	/**
	 * 绘制菜单项
	 * 
	 * @param drawCanvas
	 * @param index
	 */
	private void drawButtonItem(Canvas drawCanvas, int index) {
		ItemsMenu item = itemList[index];

		if (item != null) {
			float bx = buttonMenuX;
			// Row top is origin plus scroll offset plus index times pitch plus half the padding;
			// with buttonMenuY 100, menuMove -50, index 2 and pitch 108 this gives 100 - 50 + 216
			// + 3 = 269.
			float by = buttonMenuY + menuMove + (buttonMenuH * index)
					+ menuPadding / 2;
			if (menuSelectBuffer != null)
				drawCanvas.drawBitmap(menuSelectBuffer, bx, by, paint);

			if (item.titleName != null) {
				int iIconX = (int) (15 + bx);
				int iIconY = (int) (40 + by);
				if (item.itemIconList != null) {
					// Icons sit 90 pixels apart starting 15 pixels into the row, each centred in
					// an icon frame; the hit-test divides the x offset by 90 to recover this
					// column.
					for (int i = 0; i < item.itemIconList.length; i++) {
						if (item.itemIconList[i] != null) {
							if (bIconBack != null) {
								drawCanvas.drawBitmap(bIconBack, iIconX + 90
										* i, iIconY, paint);
							}
							drawCanvas.drawBitmap(item.itemIconList[i],
									iIconX
											+ 90
											* i
											+ ((bIconBack.getWidth() - item.itemIconList[i]
													.getWidth()) >> 1),
									iIconY
											+ ((bIconBack.getHeight() - item.itemIconList[i]
													.getHeight()) >> 1), paint);
						}
					}
				}
				if (bNameBack != null) {
					drawCanvas.drawBitmap(bNameBack, bx + 5, by + 5, paint);
					paint.setColor(0xFFFFFFFF);
					DrawBase.drawTextWordMove(drawCanvas, item.titleName,
							(int) (5 + bx
									+ ((bNameBack.getWidth() - DrawBase
											.stringWidth(item.titleName)) >> 1)),

							(int) ((bNameBack.getHeight() - DrawBase
									.getHeight()) / 2 + by), 200, 40,
							0Xffffffff, 14, 5, true);

				}

				if (bHandIn != null) {
					// titleIcon 3 draws the second button image and 2 the first; any other value
					// draws no button.
					if (item.titleIcon == 3) {
						drawCanvas.drawBitmap(bHandIn[1], 450 + bx, iIconY + 15,
								paint);
					} else if (item.titleIcon == 2) {
						drawCanvas.drawBitmap(bHandIn[0], 450 + bx, iIconY + 15,
								paint);
					}
				}

				// 动画
				if (spList[index] != null && by > showMenuY
						&& by < showMenuY + showMenuH - 62) {
					spList[index].drawAnimation(drawCanvas, bx + 10, by + 10);
				}
			}
		}
	}

	/**
	 * 获取该层是否显示在画面最前端
	 */
	public boolean isFocus() {
		return super.isFocus();
	}

	/**
	 * 获取该层是否全屏
	 */
	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	public void onTouch() {
		super.onTouch();
	}

	/**
	 * 响应按下
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Stores the press point for the tap-distance test on release and the viewport test in
		// onClickSelectedVerticalMenuIndex; returns true only when the press starts inside the
		// viewport.
		if (getFocus() == false)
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

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		if (getFocus() == false)
			return false;
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Consumes extra pointers without acting on them.
		return true;
	}

	/**
	 * 响应抬起
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (getFocus() == false)
			return false;
		super.onTouchEventUp(event, mouseX, mouseY);
		boolean isClickItem = false;
		// The close hit area has the close bitmap's size and sits above the viewport's right edge,
		// 2 pixels clear of its top.
		if (close != null
				&& Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
						- close.getWidth(), locationY - close.getHeight() - 2,
						close.getWidth(), close.getHeight())) {
			if (selectListener != null) {
				selectListener.onClickSelectIndex(cloeButton);
				isClickItem = true;
			}
		}
		if (!isClickItem) {
			// A release within 10 pixels of the press counts as a tap; longer movements are
			// treated as drags and select nothing.
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
				isClickItem = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return isClickItem;
	}

	/**
	 * 触碰点击要显示的列表行索引
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean isClickItem = false;
		// Tests the press point, not the release point, so a gesture that began outside the
		// viewport never selects a row.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			if (itemList != null) {
				float fY = buttonMenuY + menuMove;
				// Row index comes from division: with fY 50 and mouseY 300, (300 - 50) / 108
				// truncates to 2. The mouseY > fY check is needed because the int cast truncates
				// toward zero, so a point just above the first row would also give 0.
				int selectIndex = (int) ((mouseY - fY) / (buttonMenuH));
				if (mouseY > fY && selectIndex >= 0
						&& selectIndex < itemList.length) {
					if (selectListener != null) {
						// Left of 450 is the icon area and the column is the x offset divided by
						// 90, so an offset of 200 gives column 2; from 450 on, where the button is
						// drawn, only the id is reported.
						if (mouseX - buttonMenuX < 450) {
							selectListener.onClickSelectItemIndex(
									itemList[selectIndex].id,
									(int) (mouseX - buttonMenuX) / 90);
						} else {
							selectListener
									.onClickSelectIndex(itemList[selectIndex].id);
						}
						isClickItem = true;
					}
				}
			}
		}
		return isClickItem;
	}

	/**
	 * 设置为全屏
	 */
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Recycles the close and row-background bitmaps and releases every item; paint is nulled here
	 * and recreated by draw if drawing happens again.
	 */
	public void close() {
		if (close != null) {
			if (!close.isRecycled())
				close.recycle();
			close = null;
		}
		if (menuSelectBuffer != null) {
			if (!menuSelectBuffer.isRecycled())
				menuSelectBuffer.recycle();
			menuSelectBuffer = null;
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
		// The row origin is overwritten from px and py on every update, replacing what
		// setLocationXY stored, so draw and the hit-test both follow these values.
		buttonMenuX = px;
		buttonMenuY = py;

	}
}
