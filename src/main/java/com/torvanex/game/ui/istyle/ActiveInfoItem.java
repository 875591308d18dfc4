/*
 * Draws a horizontally scrolling strip of item icons clipped to a given rectangle, and reports the
 * id of a tapped icon to a listener. setItemsMenuArray supplies the items and sizes the scrollable
 * content; draw places each item at menuX + menuMove + 92 × index, with arrows when content spills
 * past either edge. update copies the base position px/py into menuX/menuY and advances the
 * optional fly-in effect, which shrinks menuMove to zero. Touch-up treats small movements as taps:
 * it selects an item, or, on the arrows, shifts the content position by one visible width. close
 * recycles the bitmaps and drops the item array.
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
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class ActiveInfoItem extends CustomUIForMove
{
	// menu space
	private final float menuItemWidth = 92.0f;
	/**
	 * Also passed as the content height in setItemsMenuArray, so every item occupies one 92 × 82
	 * cell.
	 */
	private final float menuItemHeight = 82.0f;
	private float menuX = 0;
	private float menuY = 0;
	private float menuW = 0;
	private float menuH = 0;
	private RectF locationRect = null;
	/**
	 * Horizontal offset added to every item's x; the fly-in effect starts it at locationRect.right
	 * and lowers it to 0.
	 */
	private float menuMove = 0;
	private float menuTempMove = 0;
	/**
	 * Acceleration factor of the fly-in: each tick subtracts moveStep × t² / 2 from menuMove.
	 */
	private float moveStep = 3;

	/**
	 * item
	 */
	public ItemsMenu[] itemList = null;
	/**
	 * Index of the item drawn with the focus frame; set by every tap inside the visible area.
	 */
	private int selectItemIndex;
	private Paint paint;

	private float saveDownX;
	private float saveDownY;

	// 提示动画
	public QSprite[] spList = null;
	// 效果模式
	private int effectMode = 0;
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_FLY = 1;
	public static final int EFFECT_DROP = 2;

	/**
	 * Tick counter of the fly-in effect; reset to 0 when the effect starts and when it finishes.
	 */
	private int effectTime;
	private boolean doneEffect;

	private Bitmap bIconBg, bFocus, bArrowLeft, bArrowRight;
	private RectF _locationRect;

	GuiBuildGalleryItemListener selectListener;

	/**
	 * Loads the four bitmaps from the resource pool and sets up the visible area from the given
	 * rectangle before any items exist.
	 */
	public ActiveInfoItem(RectF locationRect)
	{
		this._locationRect = locationRect;
		setFocus(true);
		setLocationXY(locationRect);
		if (bIconBg == null)
		{
			bIconBg = ResourcesPool.CreatBitmap(
					5, "daojulan2",
					"ui_menu");
		}
		if (bFocus == null)
		{
			bFocus = ResourcesPool.CreatBitmap(
					2, "bfocus", "ui_menu");
		}

		if (bArrowLeft == null)
		{
			bArrowLeft = ResourcesPool.CreatBitmap(
					5, "active_right",
					"ui_menu");
		}
		if (bArrowRight == null)
		{
			bArrowRight = ResourcesPool.CreatBitmap(
					5, "active_left",
					"ui_menu");
		}
	}

	/**
	 * Only EFFECT_FLY (1) restarts anything: it pushes the strip to start at the right edge of the
	 * area; other modes are just stored.
	 */
	public void setEffectMode(int effectMode)
	{
		this.effectMode = effectMode;
		switch (effectMode)
		{
		case 1:
			doneEffect = false;
			effectTime = 0;
			menuMove = locationRect.right;
			break;
		default:
			break;
		}
	}

	/**
	 * 效果update
	 */
	public void updataEffectMode()
	{
		// Example with moveStep 3: ticks 1, 2, 3 subtract 1.5, 6 and 13.5, so menuMove drops by 21
		// after three ticks and speeds up until it passes zero.
		switch (effectMode)
		{
		case 1:
			if (doneEffect == true)
			{
				effectTime = 0;
				return;
			}

			effectTime++;
			menuMove -= (moveStep * effectTime * effectTime / 2.0f);

			// Overshooting below zero is clamped so the strip ends exactly at its base position
			// and the effect stops.
			if (menuMove < 0)
			{
				menuMove = 0;
				effectTime = 0;
				doneEffect = true;
			}
			break;
		}
	}

	public void addOnClickSelectIndexListener(
			GuiBuildGalleryItemListener _selectListener)
	{
		selectListener = _selectListener;
	}

	/**
	 * Releases the previous items before replacing them, then loads each new item's resources and
	 * creates a prompt animation for items whose id is in the shared icon-animation list.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList)
	{
		if (itemList != null)
		{
			for (int i = 0; i < itemList.length; i++)
			{
				itemList[i].release();
			}
		}

		itemList = _itemList;

		if (itemList != null)
		{
			spList = new QSprite[itemList.length];
			for (int i = 0; i < itemList.length; i++)
			{
				itemList[i].initResItems();

				if (getIsById(itemList[i].id))
				{
					spList[i] = ResourcesPool
							.CreatQsprite(
									5,
									"getpromptani",
									AnimationConfig.GET_PROMPT_PNG, "ui_menu");

					spList[i].setAnimation(0);
				}
			}
		}

		// Content width is 92 per item, so 5 items give a 460-pixel-wide content rect; a null
		// array gives width 0.
		int len = itemList != null ? itemList.length : 0;
		super.setMyRect(0, 0, len * 92, (int) menuItemHeight, true);
		setLocationXY(_locationRect);
	}

	/**
	 * Stores the rectangle as the clip and hit area, copies its corner and size into
	 * menuX/menuY/menuW/menuH, and makes it the eye rect that the tap test uses.
	 */
	public void setLocationXY(RectF locationRect)
	{
		this.locationRect = locationRect;
		menuX = this.locationRect.left;
		menuY = this.locationRect.top;
		menuW = this.locationRect.right - this.locationRect.left;
		menuH = this.locationRect.bottom - this.locationRect.top;
		super.setLocationXY(menuX, menuY);
		super.setEyeRect((int) (menuX), (int) (menuY), (int) (menuW),
				(int) (menuH));

		super.setmMode(1);
	}

	/**
	 * Each item sits in its own 92-pixel slot: with menuX 100 and menuMove 0, item 2 starts at x =
	 * 284; icons and the focus frame are centred in the slot.
	 */
	private void drawGalleryItem(Canvas canvas, int index)
	{

		ItemsMenu item = itemList[index];
		if (item != null)
		{
			if (paint == null)
			{
				paint = new Paint();
			}

			float x = menuX + menuMove + menuItemWidth * index;

			float y = this.menuY;

			if (item.imgTitleIcon != null)
			{
				canvas.drawBitmap(bIconBg, x
						+ (menuItemWidth - bIconBg.getWidth()) / 2.0f, y, paint);

				canvas.drawBitmap(item.imgTitleIcon, x
						+ (menuItemWidth - item.imgTitleIcon.getWidth()) / 2.0f, y, paint);
			}
			if (item.titleName != null)
			{
				// The title is drawn 10 pixels left of the slot centre and 62 pixels below the
				// top, under the icon.
				int titleNameX = (int) (x + menuItemWidth / 2.0f -10);
				int titleNameY = (int)y+62;
				DrawBase.drawTextWordMove(canvas, item.titleName, titleNameX, titleNameY, 200, 100, -1, 14, 17,true);
			}
			if (index == selectItemIndex)
			{
				canvas.drawBitmap(bFocus, x
						+ (menuItemWidth - bFocus.getWidth()) / 2.0f, y, paint);
			}

			// The prompt animation is drawn only when the focus frame's left edge lies strictly
			// inside the visible area, and is offset 15 pixels up and left.
			if (spList[index] != null)
			{
				if (x + (menuItemWidth - bFocus.getWidth()) / 2.0f > locationRect.left
						&& x + (menuItemWidth - bFocus.getWidth()) / 2.0f < locationRect.right)
				{
					spList[index].drawAnimation(
							canvas,
							x + (menuItemWidth - bFocus.getWidth()) / 2.0f
									- 15.0f, y - 15.0f);
				}

			}

		}
	}

	/**
	 * Items are drawn inside a clip to locationRect; the canvas is restored before the arrows so
	 * they can be drawn outside the area.
	 */
	@Override
	public void draw(Canvas canvas)
	{

		super.draw(canvas);

		canvas.save();

		if (paint == null)
		{
			paint = new Paint();
		}

		canvas.clipRect(locationRect);

		if (itemList != null)
		{
			for (int i = 0; i < itemList.length; i++)
			{
				drawGalleryItem(canvas, i);
			}
		}

		canvas.restore();
		if (itemList != null)
		{

			// The left arrow appears when the strip starts left of the area; the right arrow when
			// the strip's end, 92 × item count, passes the right edge.
			if (this.menuX + this.menuMove < this.locationRect.left
					&& bArrowLeft != null)
			{
				canvas.drawBitmap(bArrowLeft, locationRect.left - 40.0f,
						locationRect.centerY() - 30.0f, paint);
			}
			if (this.menuX + this.menuMove + menuItemWidth * itemList.length > locationRect.right
					&& bArrowRight != null)
			{
				canvas.drawBitmap(bArrowRight, locationRect.right - 5.0f,
						locationRect.centerY() - 30.0f, paint);
			}
		}
	}

	/**
	 * Linear scan of the shared icon-animation list; returns true on the first entry whose icon id
	 * matches.
	 */
	public boolean getIsById(int iconId)
	{

		boolean bFind = false;

		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++)
		{
			IconAnimationObject iconInfo = (IconAnimationObject) Param
					.getInstance().iconAnimationList.elementAt(i);

			if (iconInfo.iIconId == iconId)
			{
				bFind = true;
				break;
			}
		}

		return bFind;
	}

	@Override
	public void update()
	{
		super.update();
		if (spList != null)
		{
			for (int i = 0; i < spList.length; i++)
			{
				if (spList[i] != null)
				{
					spList[i].update();
				}
			}
		}
		// Keeping menuX/menuY in step with the base position is what makes the arrow taps, which
		// change px, move the drawn items.
		menuX = px;
		menuY = py;
		updataEffectMode();
	}

	@Override
	public boolean isFocus()
	{

		return super.isFocus();
	}

	@Override
	public boolean isFullScreen()
	{

		return super.isFullScreen();
	}

	@Override
	public void onTouch()
	{

		super.onTouch();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY)
	{
		boolean bool = super.onTouchEventDown(event, mouseX, mouseY);

		// The down position and offset are kept so onTouchEventUp can measure how far the finger
		// travelled.
		saveDownX = mouseX;
		saveDownY = mouseY;
		menuTempMove = menuMove;

		if (locationRect != null && itemList != null)
		{

			if (this.menuX + this.menuMove < this.locationRect.left
					&& bArrowLeft != null
					&& locationRect.left - 40.0f < mouseX
					&& mouseX < locationRect.left
					&& mouseY > locationRect.centerY() - 40.0f)
			{
				locationRect.centerY();
			}
			if (this.menuX + this.menuMove + menuItemWidth * itemList.length > locationRect.right
					&& bArrowRight != null
					&& locationRect.right + 5.0f < mouseX
					&& mouseX < locationRect.right + 45.0f
					&& mouseY > locationRect.centerY() - 40.0f)
			{
				locationRect.centerY();
			}
		}

		return bool;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY)
	{
		boolean bool = super.onTouchEventPointerDown(event, mouseX, mouseY);
		return bool;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		// Only taps act here; a movement over 10 pixels on its dominant axis does nothing beyond
		// the parent handling.
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);

		float value;
		// Uses whichever delta has the larger magnitude; a movement within 10 pixels is treated as a tap
		// rather than a drag.
		if (Math.abs(mouseX - saveDownX) > Math.abs(mouseY - saveDownY))
		{
			value = mouseX - saveDownX;

		} else
		{
			value = mouseY - saveDownY;
		}
		// a small movement counts as a tap
		if (value >= -10 && value <= 10)
		{
			onClickSelectMenuIndex(mouseX, mouseY);

			// An arrow tap counts only in a 40-pixel band directly above the area's vertical
			// centre and horizontally beside the matching arrow.
			if (this.menuX + this.menuMove < this.locationRect.left
					&& bArrowLeft != null
					&& locationRect.left - 40.0f < mouseX
					&& mouseX < locationRect.left
					&& mouseY > locationRect.centerY() - 40.0f)
			{

				if (locationRect.centerY() > mouseY)
				{
					// Paging moves the content position by one visible width: with width 400 and
					// px 100, the left arrow sets px to 500 and the right arrow sets it to -300.
					setLocationXY(locationRect.width() + px, py);
				}
			}
			if (itemList != null
					&& this.menuX + this.menuMove + menuItemWidth * itemList.length > locationRect.right
					&& bArrowRight != null
					&& locationRect.right < mouseX
					&& mouseX < locationRect.right + 45.0f
					&& mouseY > locationRect.centerY() - 40.0f)
			{

				if (locationRect.centerY() > mouseY)
				{
					setLocationXY(px - locationRect.width(), py);
				}
			}
		}

		return bool;
	}

	/**
	 * The tap must fall inside the eye rect; the index is the distance from the strip start
	 * divided by 92, truncated.
	 */
	public void onClickSelectMenuIndex(float mouseX, float mouseY)
	{

		if (eyeRect.contains(mouseX, mouseY))
		{
			if (itemList != null)
			{
				float x = menuX + menuMove;
				// Example: menuX 100, menuMove 0, mouseX 300 gives (300 - 100) / 92 = 2, so item 2
				// is reported.
				int selectIndex = (int) ((mouseX - x) / menuItemWidth);
				if (mouseX > x && selectIndex >= 0 && selectIndex < itemList.length)
				{
					selectListener.onClickSelectIndex(itemList[selectIndex].id);
				}

				// The selection is stored even when no listener call was made, which moves the
				// focus frame to that index.
				selectItemIndex = selectIndex;
			}
		}
	}

	@Override
	public void setFullScreen(boolean fullScreen)
	{

		super.setFullScreen(fullScreen);
	}

	/**
	 * After close, itemList is null, so draw skips both the items and the arrows.
	 */
	@Override
	public void close()
	{
		if (bFocus != null && !bFocus.isRecycled())
		{
			bFocus.recycle();
			bFocus = null;
		}

		if (bArrowLeft != null && !bArrowLeft.isRecycled())
		{
			bArrowLeft.recycle();
			bArrowLeft = null;
		}

		if (bArrowRight != null && !bArrowRight.isRecycled())
		{
			bArrowRight.recycle();
			bArrowRight = null;
		}

		if (bIconBg != null && !bIconBg.isRecycled())
		{
			bIconBg.recycle();
			bIconBg = null;
		}

		itemList = null;
	}

}
