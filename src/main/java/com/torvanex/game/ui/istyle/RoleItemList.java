/*
 * Shows a horizontal strip of 110 by 102 cells, each with a centred icon and a title, clipped to a
 * location rectangle, with an animated frame behind the selected cell. Taps that move at most 10
 * pixels on either axis select the cell under the finger and pass that item's id to the listener.
 * An optional fly-in effect starts the strip shifted right by the rectangle's right coordinate and
 * slides it back to zero in growing steps, one step per update. update also copies the base class
 * position into menuX/Y, which draw and hit testing read.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class RoleItemList extends CustomUIForMove {
	/**
	 * Effect modes for setEffectMode; only EFFECT_FLY changes behaviour, the others leave the
	 * strip where it is.
	 */
	public static final int							EFFECT_NONE			= 0;
	public static final int							EFFECT_FLY			= 1;
	public static final int							EFFECT_DROP			= 2;

	private Rect									fontRect			= new Rect();
	private final float								menuItemWidth		= 110;

	private final float								menuItemHeight		= 102;

	private Paint									paint;
	private float									saveDownX;																		// 保留本次点击X坐标，用于判断是否没有滑动
	private float									saveDownY;																		// 保留本次点击Y坐标，用于判断是否没有滑动
	private float									menuX				= 0;
	private float									menuY				= 0;
	private float									menuW				= 0;
	private float									menuH				= 0;
	private RectF									locationRect		= null;

	private float									menuMove			= 0;														// 玩家用手指滑动后的实际改变值
	private float									menuTempMove		= 0;														// 按下时记录的滑动值

	private int										selectItemIndex;
	private QSprite									bFocus;																			//选框背景
	/**
	 * Acceleration of the fly-in: step n moves the strip moveStep*n*n/2 pixels left.
	 */
	private float									moveStep			= 3;
	private Bitmap									bIconBg;

	public ItemsMenu								itemList[]			= null;

	private int										effectMode			= EFFECT_NONE;
	/**
	 * Rectangle from the constructor; layout is reapplied from it whenever items change, and taps
	 * outside it are ignored.
	 */
	private RectF									_locationRect;
	/**
	 * Set once the fly-in reaches zero, so later updates stop moving the strip.
	 */
	private boolean									doneEffect;
	private int										effectTime;

	GuiBuildGalleryItemListener	selectListener;

	/**
	 * The location is set before anything else because setEffectMode and draw read locationRect.
	 */
	public RoleItemList(RectF _locationRect) {
		setFocus(true);
		this._locationRect = _locationRect;
		setLocationXY(_locationRect);
		if (bIconBg == null) {
			bIconBg = ResourcesPool.CreatBitmap(5, "crbg7", "ui_menu");
		}
		if (bFocus == null) {
			bFocus = ResourcesPool.CreatQsprite(5, "crsbg",
					AnimationConfig.CREATE_ROLE_SELECT_BG_PNG, "ui_menu");
			bFocus.setAnimation(0);
		}
	}

	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch (this.effectMode) {
			case EFFECT_FLY:
				doneEffect = false;
				effectTime = 0;
				// The strip starts offset by the rectangle's right coordinate, placing the cells
				// off to the right before they slide in.
				menuMove = locationRect.right;
				break;

		}
	}

	public void updataEffectMode() {
		switch (this.effectMode) {
			case EFFECT_FLY:
				if (doneEffect) {
					effectTime = 0;
				} else {
					effectTime++;
					// Steps grow quadratically, 1.5, 6, 13.5 and so on, so from 800 the total
					// after 11 updates is 759 and the 12th reaches 975, clamping to 0.
					menuMove -= ((moveStep * effectTime * effectTime) / 2);
					if (menuMove < 0) {
						menuMove = 0;
						effectTime = 0;
						doneEffect = true;
					}
				}
				break;

		}

	}

	/**添加选择每项选项监听器*/
	public void addOnClickSelectIndexListener(GuiBuildGalleryItemListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	* setItemsMenuArray 添加菜单项到静态列表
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
				// The previous array is released first, then each new item loads its resources
				// before layout.
				itemList[i].initResItems();
			}
			int len = itemList.length;
			// Content is a single row of cells, so 5 items give a 550-pixel-wide scroll area.
			setMyRect(0, 0, len * (int)menuItemWidth, (int)menuItemHeight, true);
			// Layout is reapplied so the base class view rect matches after the content size
			// changes.
			setLocationXY(_locationRect);
		}
	}

	/**
	* setLocationXY 设置绘制位置
	*/
	public void setLocationXY(RectF _locationRect) {
		locationRect = _locationRect;
		menuX = locationRect.left;
		menuY = locationRect.top;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top;
		this.setLocationXY(menuX, menuY);
		this.setEyeRect((int)menuX, (int)menuY, (int)menuW, (int)menuH);
		this.setmMode(1);
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();
			if (paint == null) {
				paint = new Paint();
			}
			// 只在显示区域内绘制
			canvas.clipRect(locationRect);
			// 绘制菜单
			if (itemList != null) {
				for (int i = 0; i < itemList.length; i++) {
					drawGalleryItem(canvas, i);
				}
			}

			canvas.restore();
		}
	}

	private void drawGalleryItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item == null) {
			return;
		}
		if (paint == null) {
			paint = new Paint();
		}

		// Cells sit side by side from the scrolled left edge; index 3 with menuMove 0 starts 330
		// pixels right of menuX.
		float x = menuX + menuMove + menuItemWidth * index;
		float y = menuY;
		// 绘制被选中的动态背景
		if (index == selectItemIndex) {
			// The selection frame is only drawn while its cell is inside the band from 20 pixels
			// before the left edge to 80 before the right edge, offset up and left to surround the
			// cell.
			if (x > locationRect.left - 20 && x < locationRect.right - 80) {
				bFocus.drawAnimation(canvas, x - 13, y - 15);
			}

		}
		// 绘制图像
		if (item.imgTitleIcon != null) {
			// Both the background and the icon are centred in the 110 by 102 cell.
			canvas.drawBitmap(bIconBg, x + (menuItemWidth - bIconBg.getWidth()) / 2, y
					+ (menuItemHeight - bIconBg.getHeight()) / 2, paint);
			float imgTitleIconX = x + (menuItemWidth - item.imgTitleIcon.getWidth()) / 2;
			float imgTitleIconY = y + (menuItemHeight - item.imgTitleIcon.getHeight()) / 2;
			canvas.drawBitmap(item.imgTitleIcon, imgTitleIconX, imgTitleIconY, paint);
		}

		// 绘制文字
		if (item.titleName != null) {
			// The title starts near the cell's horizontal centre, just below the cell at y + 102.
			int titleNameX = (int)(x + menuItemWidth * 0.5f - 10);
			int titleNameY = (int)y + 102;
			DrawBase.drawTextWordMove(canvas, item.titleName, titleNameX, titleNameY, 200, 100, -1, 14, 17, true);
		}
	}

	public void update() {
		super.update();
		if (bFocus != null) {
			bFocus.update();
		}
		menuX = this.px;
		menuY = this.py;
		// One effect step runs per update, after the position has been refreshed.
		updataEffectMode();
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
		boolean ret = super.onTouchEventDown(event, x, y);
		float dx = x;
		float dy = y;
		saveDownX = dx; //保留本次点击X坐标
		saveDownY = dy; //保留本次点击Y坐标

		menuTempMove = menuMove;

		return ret;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		boolean ret = super.onTouchEventPointerDown(event, x, y);
		return ret;
	}

	public boolean onTouchEventUp(MotionEvent event, float x, float y) {

		if (!getFocus()) {
			return false;
		}
		boolean ret = false;
		float dx = x;
		float dy = y;

		ret = super.onTouchEventUp(event, x, y);
		// 按下与抬起的最大轴向距离很小时视为点击
		float len = Math.abs(dx - saveDownX) > Math.abs(dy - saveDownY) ? Math.abs(dx - saveDownX) : Math
				.abs(dy - saveDownY);
		// Since len cannot be negative only the upper bound of 10 decides; a release inside the
		// location rectangle returns true even when no cell is under it.
		if (len >= -10 && len <= 10) {
			if (itemList != null && _locationRect.contains(x, y)) {
				onClickSelectMenuIndex(x, y);
				ret = true;
			}
		}

		return ret;
	}

	/**
	* onClickSelectMenuIndex 根据点击位置选中菜单项，并通知监听器该项的id
	*
	* @param upx
	* @param upy
	*/
	public void onClickSelectMenuIndex(float upx, float upy) {
		if (this.eyeRect.contains(upx, upy)) {
			if (itemList != null) {
				float x = menuX + menuMove;
				// The index is the offset from the strip's scrolled left edge over the cell width,
				// truncated; menuX 100, menuMove 0 and upx 345 give 245/110 = 2.
				int selectIndex = (int)((upx - x) / menuItemWidth);
				if (upx > x && selectIndex >= 0 && selectIndex < itemList.length) {
					// The listener receives the item's id, not its position, and must have been
					// added before a tap lands on a cell.
					selectListener.onClickSelectIndex(itemList[selectIndex].id);
				}
				// selectItemIndex is stored even when out of range, in which case no cell draws
				// the frame.
				selectItemIndex = selectIndex;
			}
		}
	}

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Frees the focus sprite and icon background and releases every item; bFocus keeps its
	 * reference after its memory is released.
	 */
	public void close() {
		if (bFocus != null) {
			bFocus.releaseMemory();
		}
		if (bIconBg != null && !bIconBg.isRecycled()) {
			bIconBg.recycle();
			bIconBg = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
	}

}
