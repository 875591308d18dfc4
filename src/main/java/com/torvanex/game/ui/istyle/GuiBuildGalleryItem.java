/*
 * Shows buildings for sale as a horizontal strip of 130 by 312 cards clipped to a display
 * rectangle, with left and right arrows when cards lie beyond either edge. The constructor
 * prerenders two frames of a background sprite into selected and unselected card bitmaps, so each
 * card background is a single bitmap draw. Each update copies the CustomUIForMove base position
 * into menuX and menuY, then advances the optional fly-in effect, which slides the strip in from
 * the right by shrinking menuMove. A touch down selects the card under the finger and notifies
 * GuiBuildGalleryItemListener. A short tap on an arrow, on release, shifts the base position by
 * one display width.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 建筑商城
 */
public class GuiBuildGalleryItem extends CustomUIForMove {

	/**
	 * Set once the fly-in has brought menuMove down to 0; it stops further effect steps.
	 */
	private boolean doneEffect;
	public static final int EFFECT_NONE = 0; // 不移动效果
	public static final int EFFECT_FLY = 1; // 飞的效果
	public static final int EFFECT_DROP = 2; // 降落效果
	/**
	 * Frame counter of the running effect, reset to 0 at its start and end.
	 */
	private int effectTime;

	/**
	 * Card background prerendered from sprite frame 1 and used for the selected card; stays null
	 * if allocation fails.
	 */
	private Bitmap menuSelectBuffer = null;
	private Canvas menuSelectCavnas = null;
	private Bitmap menuUnSelectBuffer = null;
	private Canvas menuUnSelectCavnas = null;

	private Bitmap bArrowLeft;
	private Bitmap bArrowRight;
	private Bitmap bArrowLeftPressed;
	private Bitmap bArrowRightPressed;

	private Rect fontRect = new Rect();

	private final float menuItemWidth = 130;
	private final float menuItemHeight = 312;

	private float menuX = 0;
	private float menuY = 0;
	private float menuW = 0;
	private float menuH = 0;

	private RectF locationRect = null;

	/**
	 * Horizontal offset added to every card's x. The fly effect drives it from locationRect.right
	 * down to 0, and the arrow and hit tests include it.
	 */
	private float menuMove = 0;
	private float menuTempMove = 0;
	/**
	 * Scales the fly-in acceleration.
	 */
	private float moveStep = 3; // 设置跟随系数;

	// 选中的菜单项
	private int selectItemIndex;

	public ItemsMenu itemList[] = null;
	private Paint paint = null;
	private RectF _locationRect;
	private QSprite bgMenuItemSprite;

	private int effectMode = EFFECT_NONE;

	/**
	 * 配置物品大小等
	 * 
	 * @param _locationRect
	 */
	public GuiBuildGalleryItem(final RectF _locationRect) {
		this._locationRect = _locationRect;

		setFocus(true);

		// 菜单项背景动画
		if (bgMenuItemSprite == null) {
			// Created before the buffers are painted, since both buffers are filled from its
			// frames.
			bgMenuItemSprite = ResourcesPool.CreatQsprite(5, "ui_item_bg",
					AnimationConfig.GUIGALLERYITEM_BGSPRITE_ITEM_STRING_ARRAY, "ui_menu");
			bgMenuItemSprite.setAnimation(0);
		}

		setLocationXY(_locationRect); // 设置显示区域

		try {
			// ***************选中状态动画***************
			menuSelectBuffer = Bitmap.createBitmap((int) menuItemWidth, (int) menuItemHeight,
					Bitmap.Config.ARGB_8888);
			menuSelectCavnas = new Canvas(menuSelectBuffer);
			// Frame 1 becomes the selected background and frame 0 the unselected one.
			bgMenuItemSprite.setFrame(1);
			bgMenuItemSprite.drawAnimation(menuSelectCavnas, 0, 0, paint);

			// ***************未选中状态动画***************
			menuUnSelectBuffer = Bitmap.createBitmap((int) menuItemWidth, (int) menuItemHeight,
					Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
			bgMenuItemSprite.setFrame(0);
			bgMenuItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0, paint);

		} catch (final Exception e) {
			e.printStackTrace();
		} catch (final OutOfMemoryError e) {
			e.printStackTrace();
		}
		// 左右箭头
		if (bArrowLeft == null) {
			bArrowLeft = ResourcesPool.CreatBitmap(5, "arrow_left", "ui_menu");
		}
		if (bArrowRight == null) {
			bArrowRight = ResourcesPool.CreatBitmap(5, "arrow_right", "ui_menu");
		}
		// 左右箭头点击
		if (bArrowLeftPressed == null) {
			bArrowLeftPressed = ResourcesPool.CreatBitmap(5, "arrow_leftp", "ui_menu");
		}
		if (bArrowRightPressed == null) {
			bArrowRightPressed = ResourcesPool.CreatBitmap(5, "arrow_rightp", "ui_menu");
		}
		// bgLockItem is static, so it is shared by all instances and loaded only when none is
		// currently held.
		if (bgLockItem == null) {
			bgLockItem = ResourcesPool.CreatBitmap(5, "lock_small", "ui_menu");
		}
	}

	/**
	 * 设置移动模式
	 * 
	 * @param effectMode
	 *            , EFFECT_NONE, EFFECT_FLY, EFFECT_DROP
	 */

	public void setEffectMode(final int effectMode) {
		this.effectMode = effectMode;
		switch (effectMode) {
			case EFFECT_NONE:
				break;

			case EFFECT_FLY:
				doneEffect = false;
				effectTime = 0;
				// Starts the strip shifted by the rectangle's right coordinate, off to the right
				// of the display.
				menuMove = locationRect.right;
				break;

			case EFFECT_DROP:
				break;
			default:
				break;
		}
	}

	/**
	 * 移动效果更新
	 */
	public void updataEffectMode() {
		switch (effectMode) {
			case EFFECT_NONE:
				break;

			case EFFECT_FLY:
				if (doneEffect) {
					effectTime = 0;
					break;
				}
				effectTime++;
				// Each step grows with the square of the frame count. Steps of 1.5, 6, 13.5 and 24
				// move the strip 1.5, 7.5, 21 and 45 in total, so a start of 800 passes 0 on frame
				// 12 (975 in total) and is clamped there.
				menuMove -= moveStep * effectTime * effectTime / 2f; // 匀加速，否则可以设为匀速运动
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
				break;

			case EFFECT_DROP:
				break;
			default:
				break;
		}
	}

	GuiBuildGalleryItemListener selectListener;

	/**
	 * 添加onClickSelectIndex监听器
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(final GuiBuildGalleryItemListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * 设置当前的itemsMenu
	 * 
	 * @param _itemList
	 */
	public void setItemsMenuArray(final ItemsMenu[] _itemList) {
		// 清除菜单项资源;
		if (itemList != null) {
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
		// 设置占用区域
		final int len = itemList.length;
		setMyRect(0, 0, len * (int) menuItemWidth, (int) menuItemHeight, true); // 真实面板

		// 设置显示区域
		setLocationXY(_locationRect);
	}

	/**
	 * 设置显示区域
	 * 
	 * @param _locationRect
	 *            显示区域
	 */
	public void setLocationXY(final RectF _locationRect) {
		// Stores the rectangle itself; draw clips to it, and the arrow tests read its edges on
		// every event.
		locationRect = _locationRect;
		menuX = locationRect.left;
		menuY = locationRect.top;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top;

		setLocationXY(menuX, menuY);
		setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
		setmMode(1);
	}

	@Override
	public void draw(final Canvas canvas) {
		// The base draws before save and clip, so only the cards are clipped.
		super.draw(canvas);
		canvas.save();

		if (paint == null) {
			paint = new Paint();
		}

		canvas.clipRect(locationRect); // 裁剪显示区域

		// 设置菜单item;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawGalleryItem(canvas, i); // 画菜单项
			}
		}
		// Restored before the arrows, which sit outside the clip: the left one 40 units left of
		// the rectangle, the right one 5 units inside its right edge, both 40 above its vertical
		// centre.
		canvas.restore();

		if (itemList != null) {
			// The left arrow appears when the first card starts left of the rectangle.
			if (menuX + menuMove < locationRect.left && bArrowLeft != null) {
				canvas.drawBitmap(bArrowLeft, locationRect.left - 40, locationRect.centerY() - 40,
						paint);
				// One bPressed flag serves both arrows, so a press overlays the pressed image on
				// each visible arrow.
				if (bPressed) {
					canvas.drawBitmap(bArrowLeftPressed, locationRect.left - 40,
							locationRect.centerY() - 40, paint);
				}

			}
			// The right arrow appears when the strip's end passes the right edge; for example,
			// menuX 100, menuMove 0 and 5 cards end at 750, past a right edge at 500.
			if (menuX + menuMove + menuItemWidth * itemList.length > locationRect.right
					&& bArrowRight != null) {
				canvas.drawBitmap(bArrowRight, locationRect.right - 5, locationRect.centerY() - 40,
						paint);
				if (bPressed) {
					canvas.drawBitmap(bArrowRightPressed, locationRect.right - 5,
							locationRect.centerY() - 40, paint);
				}
			}
		}
	}

	/**
	 * 画菜单项;
	 * 
	 * @param canvas
	 * @param index
	 */
	private void drawGalleryItem(final Canvas canvas, final int index) {
		final ItemsMenu item = itemList[index];
		if (item != null) {
			if (paint == null) {
				paint = new Paint();
			}

			// 所画的X Y坐标;
			final float x = menuX + menuMove + (menuItemWidth * index);
			final float y = menuY;

			// 根据index和当前选中的index画不同的背景;
			if (index == selectItemIndex) {
				if (menuSelectBuffer != null) {
					canvas.drawBitmap(menuSelectBuffer, x, y, paint);
				}
			} else {
				if (menuUnSelectBuffer != null) {
					canvas.drawBitmap(menuUnSelectBuffer, x, y, paint);
				}
			}
			// 图标
			if (item.imgTitleIcon != null) {
				final float imgTitleIconX = x + (menuItemWidth - item.imgTitleIcon.getWidth()) / 2;
				final float imgTitleIconY = y + 55;
				canvas.drawBitmap(item.imgTitleIcon, imgTitleIconX, imgTitleIconY, paint);
			}

			// 画标题
			if (item.titleName != null) {
				paint.setColor(0xff66BAD8);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(30);
				paint.setTextSize(16);
				paint.getTextBounds(item.titleName, 0, item.titleName.length(), fontRect);
				// Centred by the measured text width, then drawn 10 units further left.
				final float titleNameX = x + (menuItemWidth - fontRect.width()) / 2;
				final float titleNameY = y + 20;
				canvas.drawText(item.titleName, titleNameX - 10, titleNameY, paint);
			}

			// 画描述
			if (item.describe != null) {
				final float describeX = x + 12;
				final float describeY = y + 110;
				DrawBase.drawTextWordMoveF(canvas, item.describe, describeX, describeY, 110,
						menuItemWidth, -1, 15, 5);
			}

			// 画锁提示
			if (-1 == Integer.parseInt(item.level) && bgLockItem != null) {
				final float itemLockX = x + (menuItemWidth - bgLockItem.getWidth()) / 2;
				final float itemLockY = y + 100;
				DrawBase.drawTextWordMove(canvas, "已达到最大数量", (int) itemLockX - 5,
						(int) itemLockY + 90, 120, 46, Color.RED, 15, 5, true);
			} else {
				// Otherwise the level requirement is shown only when none is built yet and the
				// city level is below the item's level. The lock bitmap's width only positions the
				// text; the bitmap itself is not drawn here.
				if (item.buildingNum==0&& -1 < Integer.parseInt(item.level)
						&& Param.getInstance().majorCityInformation.getLevel() < Integer.parseInt(item.level)
						&& bgLockItem != null) {
					final float itemLockX = x + (menuItemWidth - bgLockItem.getWidth()) / 2;
					final float itemLockY = y + 100;
					DrawBase.drawTextWordMove(canvas, "需要等级" + item.level + "级",
							(int) itemLockX + 5, (int) itemLockY + 90, 120, 46, Color.RED, 15, 5,
							true);
				}
			}

		}
	}

	@Override
	public void update() {
		super.update();
		// Card positions follow the base position, so paging through setLocationXY in
		// onTouchEventUp takes effect from here.
		menuX = px;
		menuY = py;

		updataEffectMode();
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
	/**
	 * Drives the pressed-arrow overlay; set on down over an arrow and cleared only by a matching
	 * tap on release.
	 */
	private boolean bPressed;

	@Override
	public boolean onTouchEventDown(final MotionEvent event, final float mouseX, final float mouseY) {
		final boolean bool = super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = mouseX;
		saveDownY = mouseY;
		menuTempMove = menuMove;

		// Left arrow press area: x between left-40 and left, y between centerY-40 and centerY.
		if (menuX + menuMove < locationRect.left && bArrowLeft != null
				&& locationRect.left - 40 < mouseX && mouseX < locationRect.left
				&& mouseY > locationRect.centerY() - 40 && locationRect.centerY() > mouseY) {
			bPressed = true;
		}

		// The right arrow press area starts 5 units past the right edge and ends 45 past it.
		if (menuX + menuMove + menuItemWidth * itemList.length > locationRect.right
				&& bArrowRight != null && locationRect.right + 5 < mouseX
				&& mouseX < locationRect.right + 45 && mouseY > locationRect.centerY() - 40
				&& locationRect.centerY() > mouseY) {
			bPressed = true;
		}

		// Selection happens on touch down, before any drag is known.
		onClickSelectMenuIndex(mouseX, mouseY);

		return bool;
	}

	@Override
	public boolean onTouchEventMove(final MotionEvent event, final float mouseX, final float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);

		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(final MotionEvent event, final float mouseX, final float mouseY) {
		final boolean bool = super.onTouchEventPointerDown(event, mouseX, mouseY);
		return bool;
	}

	@Override
	public boolean onTouchEventUp(final MotionEvent event, final float mouseX, final float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		float offset = 0f;
		// Uses whichever delta, x or y, has the larger magnitude, so a move counts as a tap only
		// when it stays within 10.
		if (Math.abs(mouseX - saveDownX) > Math.abs(mouseY - saveDownY))
			offset = mouseX - saveDownX;
		else {
			offset = mouseY - saveDownY;
		}
		// Arrows page only on a tap; a movement beyond 10 units leaves the position to the base.
		if (offset >= -10 && offset <= 10) {
			if (menuX + menuMove < locationRect.left && bArrowLeft != null
					&& locationRect.left - 40 < mouseX && mouseX < locationRect.left
					&& mouseY > locationRect.centerY() - 40 && locationRect.centerY() > mouseY) {
				// Pages back by one display width; for example, px 100 with a 400-wide rectangle
				// moves to 500, bringing earlier cards into view.
				setLocationXY(px + locationRect.width(), py);
				bPressed = false;
			}

			if (menuX + menuMove + menuItemWidth * itemList.length > locationRect.right
					&& bArrowRight != null && locationRect.right < mouseX
					&& mouseX < locationRect.right + 45 && mouseY > locationRect.centerY() - 40
					&& locationRect.centerY() > mouseY) {
				// Pages forward by one display width, bringing later cards into view.
				setLocationXY(px - locationRect.width(), py);
				bPressed = false;
			}
		}

		// Always reports the release as unhandled.
		return false;
	}

	/**
	 * menuItem点击选中的函数;
	 * 
	 * @param mouseX
	 *            事件的X轴
	 * @param mouseY
	 *            事件的Y轴
	 */
	public void onClickSelectMenuIndex(final float mouseX, final float mouseY) {
		// eyeRect is the visible window set through setEyeRect in setLocationXY, so touches
		// outside the display select nothing.
		if (eyeRect.contains(mouseX, mouseY)) {
			if (itemList != null) {
				final float x = menuX + menuMove; // 减去EyeRect的坐标;
				// Card index from x: for example, a strip at 100 and a touch at 370 give (370 -
				// 100) / 130 = 2.
				int selectIndex = (int) ((mouseX - x) / menuItemWidth);

				// 保证选中的在范围内;
				if (mouseX > x && selectIndex >= 0 && selectIndex < itemList.length) {
					// selectListener must be registered before touches arrive, since it is called
					// without a null check.
					selectListener.onClickSelectIndex(selectIndex);
				}
				selectItemIndex = selectIndex;
			}
		}
	}

	@Override
	public void setFullScreen(final boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	// 锁提示
	private static Bitmap bgLockItem;

	@Override
	public void close() {

		if (bgMenuItemSprite != null) {
			bgMenuItemSprite.releaseMemory();
			bgMenuItemSprite = null;
		}
		if (menuSelectBuffer != null && !menuSelectBuffer.isRecycled()) {
			menuSelectBuffer.recycle();
			menuSelectBuffer = null;
		}
		if (menuUnSelectBuffer != null && !menuUnSelectBuffer.isRecycled()) {
			menuUnSelectBuffer.recycle();
			menuUnSelectBuffer = null;
		}
		// The static lock bitmap is recycled and cleared here, so the next instance created loads
		// it again.
		if (bgLockItem != null && !bgLockItem.isRecycled()) {
			bgLockItem.recycle();
			bgLockItem = null;
		}
		if (bArrowLeft != null && !bArrowLeft.isRecycled()) {
			bArrowLeft.recycle();
			bArrowLeft = null;
		}
		if (bArrowRight != null && !bArrowRight.isRecycled()) {
			bArrowRight.recycle();
			bArrowRight = null;
		}
		if (bArrowLeftPressed != null && !bArrowLeftPressed.isRecycled()) {
			bArrowLeftPressed.recycle();
			bArrowLeftPressed = null;
		}
		if (bArrowRightPressed != null && !bArrowRightPressed.isRecycled()) {
			bArrowRightPressed.recycle();
			bArrowRightPressed = null;
		}
		if (bCreatBuilding != null && !bCreatBuilding.isRecycled()) {
			bCreatBuilding.recycle();
			bCreatBuilding = null;
		}
		if (bCreatBuildingBg != null && !bCreatBuildingBg.isRecycled()) {
			bCreatBuildingBg.recycle();
			bCreatBuildingBg = null;
		}
		menuSelectCavnas = null;
		menuUnSelectCavnas = null;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
	}

	private Bitmap bCreatBuilding;
	private Bitmap bCreatBuildingBg;
}
