/*
 * Draws a clipped, scrollable list of chat message texts on a canvas and turns taps on it into
 * item indexes for a listener. setLocationXY fixes the view rectangle and starts a fly-in offset.
 * setItemsMenuArray installs the items and caches the summed height of their wrapped text. update
 * advances the fly-in each tick, and draw lays out wrapped lines from the shared menuMove offset.
 * In auto-scroll mode items stack upward from the bottom, last item first; otherwise they run
 * downward from the top. Touch-down and move drag menuMove within limits taken from the cached
 * height, and a short release resolves the item through getIndex. setLocationXY must run before
 * setEffectMode(EFFECT_FLY), which reads locationRect.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class ChatMessageItem extends CustomUIForMove {
	private float menuX = 0;
	private float menuY = 0;
	private float menuW = 0;
	private float menuH = 0;
	public int iColor;
	private RectF locationRect = null;

	/**
	 * Vertical offset added to the layout start in both draw and getIndex, so drawing and
	 * hit-testing scroll together; the fly effect also drives it down from the rectangle's right
	 * edge.
	 */
	private float menuMove = 0;
	/**
	 * Snapshot of menuMove taken on touch-down, so each move event applies the total drag distance
	 * to it instead of adding up deltas.
	 */
	private float menuTempMove = 0;
	private float moveStep = 3;

	public ItemsMenu[] itemList = null;
	private int effectMode = 0;
	public final static int EFFECT_NONE = 0;
	public final static int EFFECT_FLY = 1;
	public final static int EFFECT_DROP = 2;
	private int effectTime;
	/**
	 * Minimum itemList length; shorter arrays passed to setItemsMenuArray are copied into a
	 * null-padded array of this size.
	 */
	private int defaultItemLenth = 0;
	private boolean bAutoScroll = false;
	private boolean bForceColor = false;

	private int iType = 0;

	/**
	 * Sum of the wrapped heights of every describe text, computed once in setItemsMenuArray and
	 * used as the drag limit.
	 */
	private int iHeight = 0;
	private Bitmap bMessageBg = null;
	private int iTextSize = 24;
	private boolean bStroke = true;
	private Paint paint;
	private Rect rectFont;

	/**
	 * Loads only while no bitmap is held, so later calls with another name are ignored until close
	 * recycles and clears it.
	 */
	public void setMessagerBg(String strBg) {
		if (bMessageBg == null) {
			bMessageBg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}
	}

	public void setType(int iType) {
		this.iType = iType;
	}

	public int getType() {
		return this.iType;
	}

	public void setTextSize(int iSize) {
		iTextSize = iSize;
	}

	public int getTextSize() {
		return iTextSize;
	}

	/**
	 * Offset is reset because its valid range differs by mode: 0 up to the height minus 20 with
	 * auto-scroll, 0 down to a negative bound without it.
	 */
	public void setAutoScroll(boolean bFlag) {
		menuMove = 0;
		bAutoScroll = bFlag;
	}

	public boolean getAutoScroll() {
		return bAutoScroll;
	}

	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	public void setDefaultItemLenth(int lenth) {
		defaultItemLenth = lenth;
	}

	private float menuItemWidth;
	private float menuItemHeight;
	private boolean doneEffect;

	/**
	 * Only EFFECT_FLY has setup; it starts the offset at locationRect.right, so locationRect must
	 * already be set. Other modes are only stored.
	 */
	public void setEffectMode(int iMode) {
		effectMode = iMode;
		switch (iMode) {
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			menuMove = locationRect.right;
			break;
		}
	}

	public void setMenuMove(int move) {
		menuMove = move;
	}

	public void updataEffectMode() {
		switch (effectMode) {
		case EFFECT_FLY:
			if (!doneEffect) {
				effectTime++;
				// The step grows with the square of the tick count: with moveStep 3 it subtracts
				// 1.5, 6, 13.5, 24, 37.5, totalling 82.5 after five ticks. Once the offset passes
				// zero it snaps to 0 and the effect stops.
				menuMove -= moveStep * effectTime * effectTime / 2;
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		}
	}

	/**
	 * defaultItemLenth is still 0 here, so the first itemList is an empty array until
	 * setItemsMenuArray is called.
	 */
	public ChatMessageItem() {
		itemList = new ItemsMenu[defaultItemLenth];
		setFocus(true);
		if (paint == null)
			paint = new Paint();
		if (rectFont == null)
			rectFont = new Rect();

		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		iColor = -1;
	}

	public void setStroke(boolean flag) {
		bStroke = flag;
	}

	/**
	 * Passes bForceColor as true to every later drawText call together with iColor.
	 */
	public void setColor(int iCol) {
		bForceColor = true;
		iColor = iCol;
	}

	GuiFriendItemListener selectListener;

	public void addOnClickSelectIndexListener(GuiFriendItemListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * Releases the previous items before replacing them, and resets scrolling to the top.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null)
					itemList[i].release();
			}
			itemList = null;
		}
		menuMove = 0;
		if (_itemList == null)
			itemList = new ItemsMenu[defaultItemLenth];
		else {
			// Example: with defaultItemLenth 20 and 3 items, slots 3 to 19 stay null and only the
			// 3 real items get initResItems.
			if (_itemList.length < defaultItemLenth) {
				itemList = new ItemsMenu[defaultItemLenth];
				for (int i = 0; i < _itemList.length; i++) {
					itemList[i] = _itemList[i];
					if (itemList[i] != null)
						itemList[i].initResItems();
				}
			} else {
				// Arrays at least as long as the default are kept as given, not copied, so the
				// caller's array is shared.
				itemList = _itemList;
				for (int i = 0; i < itemList.length; i++) {
					if (itemList[i] != null)
						itemList[i].initResItems();
				}
			}
		}
		// 计算总高度
		iHeight = 0;
		// Counts only describe text, wrapped at menuItemWidth minus 20. Before setLocationXY,
		// menuItemWidth is 0, so the wrap width passed is -20.
		for (int i = 0; i < itemList.length; i++) {
			ItemsMenu im = itemList[i];
			if (im != null && im.describe != null) {
				iHeight += DrawBase.getHeight(im.describe, (int) menuItemWidth - 20, iTextSize);
			}
		}
		this.setDirXY(1);
		// Content rectangle is one item width per slot wide and menuItemHeight (60) tall.
		this.setMyRect(0, 0, (int) (itemList.length * menuItemWidth), (int) menuItemHeight, true);
	}

	/**
	 * Insets the view 10 px at top and bottom: a rectangle from top 100 to bottom 400 gives menuY
	 * 110 and menuH 280.
	 */
	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;
		menuX = this.locationRect.left;
		menuY = this.locationRect.top + 10;
		menuW = this.locationRect.right - this.locationRect.left;
		menuH = this.locationRect.bottom - this.locationRect.top - 20;
		menuItemWidth = menuW;
		menuItemHeight = 60;

		this.setLocationXY(this.locationRect.left, this.locationRect.top + 10);
		// Called after locationRect is assigned, because the fly effect reads its right edge.
		this.setEffectMode(EFFECT_FLY);
		this.setLocationXY(menuX, menuY);
		this.setmMode(1);
		this.setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// super.draw still runs while unfocused; only the list is skipped.
		if (!this.getFocus())
			return;
		canvas.save();
		// Clipping hides lines scrolled outside the view; every path after save reaches a matching
		// restore.
		canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);
		if (itemList == null || itemList.length == 0)
			;
		else {
			float X = menuX;
			float Y = 0;
			if (bAutoScroll) {
				// Starts 5 px above the view bottom. Example: menuY 110, menuH 280, offset 0 gives
				// 385; a two-line message with line height 30 then starts at 325.
				Y = menuY + menuMove + menuH - 5;

				for (int i = itemList.length - 1; i >= 0; i--) {
					ItemsMenu im = itemList[i];
					// Walking from the end, the first null slot met ends drawing, so only items
					// after the last null are drawn.
					if (im == null)
						break;
					float TempX = X;
					if (im.describe != null) {
						String[] temp = DrawBase.wenZi(im.describe, (int) menuItemWidth - 20, iTextSize);

						Y -= temp.length * DrawBase.getHeight();
						TempX += 10;
						float sY = Y;
						float sX = TempX;
						if (bMessageBg != null) {
							// drawMessageBg
							DrawBase.drawBitmap(canvas, bMessageBg, (int) sX, (int) sY, 5);
						}
						for (int j = 0; j < temp.length; j++) {
							DrawBase.drawText(canvas, temp[j], sX, sY, iTextSize, iColor, bForceColor, 5);
							sY += DrawBase.getHeight();
						}

						// Steps back one line so the status marker sits on the message's last
						// line, right of its text.
						sY -= DrawBase.getHeight();
						if (im.iWaiting == 1) {
							// 绘制waiting...
							if (VariableUtil.iRunCount / 5 % 3 == 0) {
								DrawBase.drawText(canvas, ".", sX + DrawBase.getStringWidth(temp[temp.length - 1]) + 3,
										sY, 15, iColor, true, 5, bStroke);
							} else if (VariableUtil.iRunCount / 5 % 3 == 1) {
								DrawBase.drawText(canvas, "..", sX + DrawBase.getStringWidth(temp[temp.length - 1]) + 3,
										sY, 15, iColor, true, 5, bStroke);
							} else {
								DrawBase.drawText(canvas, "...", sX + DrawBase.getStringWidth(temp[temp.length - 1]) + 3,
										sY, 15, iColor, true, 5, bStroke);
							}
						} else if (im.iWaiting == 2) {
							DrawBase.drawText(canvas, "成功！", sX + DrawBase.getStringWidth(temp[temp.length - 1]) + 50,
									sY, 15, Color.RED, true, 5, bStroke);
						}
					}

				}
			} else {

				// Top-down layout; a drag makes menuMove zero or negative so content rises. If the
				// start is below the view bottom nothing is drawn.
				Y = menuY + menuMove;
				if (Y > menuY + menuH) {
					canvas.restore();
					return;
				}

				for (int i = 0; i < itemList.length; i++) {
					ItemsMenu im = itemList[i];
					if (im == null)
						break;
					float TempX = 0, TempY = 0, sY, sX;
					String[] temp;
					// Title and info are drawn at fixed horizontal offsets on the item's first
					// line; only describe advances Y, so they add no height.
					if (im.titleName != null) {
						TempX = X + 147;
						TempY = Y;
						sY = TempY;
						sX = TempX;
						temp = DrawBase.wenZi(im.titleName, (int) menuItemWidth - 20, iTextSize);

						for (int j = 0; j < temp.length; j++) {
							DrawBase.drawText(canvas, temp[j], sX, sY, iTextSize, iColor, bForceColor,
									5, bStroke);

							sY += DrawBase.getHeight();
						}

					}
					if (im.info != null) {
						TempX = X + 240;
						TempY = Y;

						sY = TempY;
						sX = TempX;
						if (bMessageBg != null) {
							// drawMessageBg
							DrawBase.drawBitmap(canvas, bMessageBg, (int) sX, (int) sY, 5);
						}
						temp = DrawBase.wenZi(im.info, (int) menuItemWidth - 20, 15);

						for (int j = 0; j < temp.length; j++) {
							DrawBase.drawText(canvas, temp[j], sX, sY, iTextSize, iColor, bForceColor,
									5, bStroke);

							sY += DrawBase.getHeight();
						}
					}
					if (im.describe != null) {
						TempX = X + 10;
						TempY = Y;
						// Type 1 narrows the describe wrap width by 100 px; getIndex applies the
						// same reduction.
						if (iType == 1) {
							temp = DrawBase.wenZi(im.describe, (int) menuItemWidth - 20 - 100, iTextSize);

							sY = TempY;
							sX = TempX;

							for (int j = 0; j < temp.length; j++) {
								DrawBase.drawText(canvas, temp[j], sX, sY, iTextSize, iColor, bForceColor,
										5, bStroke);

								sY += DrawBase.getHeight();
							}
							Y += temp.length * DrawBase.getHeight();
						} else {
							temp = DrawBase.wenZi(im.describe, (int) menuItemWidth - 20, iTextSize);
							sY = TempY;
							sX = TempX;

							for (int j = 0; j < temp.length; j++) {
								DrawBase.drawText(canvas, temp[j], sX, sY, iTextSize, iColor, bForceColor,
										5, bStroke);

								sY += DrawBase.getHeight();
							}
							Y += temp.length * DrawBase.getHeight();
						}
					}
				}
			}
		}
		DrawBase.setColor(0);
		canvas.restore();
	}

	private int iSelectY;

	/**
	 * Returns the item index at screen y, or -1. Must follow the same layout as draw, so the wrap
	 * size here is iTextSize.
	 */
	public int getIndex(int y) {
		if (itemList == null || itemList.length == 0)
			return -1;
		else {
			if (bAutoScroll) {
				// Starts at the view bottom without draw's 5 px lift, so hit boundaries sit 5 px
				// below the drawn text. It returns the first item, counted from the end, whose top
				// is above y; items without describe are skipped.
				float tempY = menuY + menuMove + menuH;
				for (int i = itemList.length - 1; i >= 0; i--) {
					ItemsMenu im = itemList[i];
					if (im == null)
						break;
					if (im.describe != null) {
						String[] temp = DrawBase.wenZi(im.describe, (int) menuItemWidth - 20, iTextSize);

						tempY -= temp.length * DrawBase.getHeight();

						if (y > tempY)
							return i;

					}
				}
			} else {
				// Returns the first item whose bottom edge is below y, so any y above the content
				// start maps to the first item.
				float tempY = menuY + menuMove;

				if (tempY > menuY + menuH)
					return -1;
				for (int i = 0; i < itemList.length; i++) {
					ItemsMenu im = itemList[i];
					if (im == null)
						break;
					String[] temp = DrawBase.wenZi(im.describe, (int) menuItemWidth - 20 - (iType == 1 ? 100 : 0),
							iTextSize);

					tempY += temp.length * DrawBase.getHeight();
					if (y < tempY)
						return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Cached value; it is not recomputed when setTextSize or setType change the wrapping.
	 */
	public int getTotleHeight() {
		return iHeight;
	}

	@Override
	public void update() {
		super.update();
		if (!this.getFocus())
			return;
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

	/**
	 * Touch-down position, read by move, up and onClickSelectMenuIndex.
	 */
	private float saveDownX, saveDownY;
	private boolean bMove;

	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		boolean result = super.onTouchEventDown(event, x, y);
		if (!this.getFocus())
			return result;
		saveDownX = x;
		saveDownY = y;
		menuTempMove = menuMove;
		// Claims the event only when the press lands strictly inside the view.
		if (!(saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH)) {
			return result;
		}
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		boolean result = super.onTouchEventMove(event, x, y);
		if (!this.getFocus())
			return result;
		float value = y - saveDownY;
		// Vertical moves under 10 px count as no drag.
		if (value >= 10 || value <= -10) {
			if (!(saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH))
				return result;
			if (!(x > menuX && x < menuX + menuW && y > menuY && y < menuY + menuH))
				return result;
			// Example: pressed at offset -40 and dragged up 60 px gives -100 before clamping.
			menuMove = menuTempMove + value;
			bMove = true;
		} else {
			bMove = false;
			return result;
		}
		// Auto-scroll keeps the offset from 0 to height minus 20, e.g. 0 to 480 for height 500.
		if (bAutoScroll) {
			if (menuMove < 0)
				menuMove = 0;
			if (menuMove > getTotleHeight() - 20)
				menuMove = getTotleHeight() - 20;
		} else {
			// Content shorter than the view stays pinned at 0; otherwise the lower bound is menuH
			// minus height minus 10, e.g. 280 - 500 - 10 = -230.
			if (getTotleHeight() < menuH) {
				menuMove = 0;
			} else if (menuMove < menuH - getTotleHeight() - 10) {
				menuMove = menuH - getTotleHeight() - 10;
			}

			if (menuMove > 0)
				menuMove = 0;
		}
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		boolean result = super.onTouchEventPointerDown(event, x, y);
		if (!this.getFocus())
			return result;
		return result;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean flag = super.onTouchEventUp(event, x, y);
		if (!this.getFocus())
			return flag;
		float value = 0;
		// Uses the delta of larger magnitude; a tap is any release whose chosen delta stays within
		// ±10 px.
		if (Math.abs(x - saveDownX) > Math.abs(y - saveDownY))
			value = x - saveDownX;
		else
			value = y - saveDownY;
		// A release within 10 px on its dominant axis counts as a tap and selects an item.
		if (value >= -10 && value <= 10) {
			flag = onClickSelectMenuIndex(x, y);
		}
		return flag;
	}

	/**
	 * Tests the press position, not the release, against the view. It returns true for any press
	 * inside, and the listener receives -1 when no item matched. iSelectY changes only for a valid
	 * index.
	 */
	public boolean onClickSelectMenuIndex(float px, float py) {
		if (saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH) {
			if (this.itemList != null) {
				int selectIndex = getIndex((int) py);

				if (px > this.menuX) {
					if (selectIndex >= 0 && selectIndex < this.itemList.length) {
						this.iSelectY = (int) py;
					}
				}

				if (selectListener != null) {
					selectListener.onClickSelectIndex(selectIndex);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the view's left edge, not the touch x.
	 */
	public int getSelectX() {
		return (int) this.menuX;
	}

	public int getSelectY() {
		return this.iSelectY;
	}

	@Override
	public void setFocus(boolean _focus) {
		super.setFocus(_focus);
	}

	@Override
	public void setFullScreen(boolean _fullScreen) {
		super.setFullScreen(_fullScreen);
	}

	@Override
	public void close() {
		paint = null;
		rectFont = null;
		locationRect = null;
		// Items are released and itemList is nulled by the loop below.
		selectListener = null;
		if (bMessageBg != null && !bMessageBg.isRecycled()) {
			bMessageBg.recycle();
			bMessageBg = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
	}
}
