/*
 * Draws a scrollable grid of item icons over repeated background tiles and reports which icon a
 * touch lands on. Icons are added one at a time with addIcon, which stores a cell rectangle for
 * each icon relative to the grid origin (px, py). When the grid is full, addIcon adds a column or
 * a row. Callers fill listContent and listNum with addContent and addNum in the same order, so
 * index i means the same cell in every list. draw walks the cells in the order addIcon filled
 * them, and the touch handlers hit-test the stored rectangles and pass the cell index and its
 * content id to a GridIconListListener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GridIconList extends CustomUIForMove {

	private boolean bDrawHorizotal;

	private GridIconListListener selectListener;

	private static final int STATE_USERABLE = 0;

	private static final int STATE_REPEAT = 1;

	private static final int STATE_EQUIP = 2;

	/**
	 * Background tile drawn once per grid cell under the icons; setBKIcon also takes the icon size
	 * from it.
	 */
	private Bitmap bitmap = null;

	/**
	 * One icon per cell in fill order; an entry may be null when its resource failed to load, and
	 * that cell then draws no icon but still takes a slot.
	 */
	private List<Bitmap> listIcon = new ArrayList<Bitmap>();

	private List<int[]> listIconState = null;

	/**
	 * Per-icon mark: 0 sends a tap to the listener, while 1 and 2 make a tap toggle between not
	 * chosen (1) and chosen (2); only addIcon(int) appends to it.
	 */
	private List<Integer> listSelect = new ArrayList<Integer>();

	/**
	 * Content id per cell, passed to the listener and collected by getSelectedArray.
	 */
	private Vector<Integer> listContent = new Vector<Integer>();

	/**
	 * Count per cell; values above zero are drawn as text near the cell's lower right.
	 */
	private Vector<Integer> listNum = new Vector<Integer>();

	/**
	 * Cell rectangle per icon, relative to (px, py), used both for drawing and for hit-testing.
	 */
	private List<RectF> listRect = new ArrayList<RectF>();

	private Paint paint = new Paint();

	/**
	 * Highlight drawn under the icon at iconIndex.
	 */
	private Bitmap iconRect = null;

	private Bitmap iconLock = null;

	private Bitmap iconRepeat = null;

	private Bitmap iconEquip = null;

	private Bitmap iconFinish = null;

	private QSprite spriteFinish = null;

	private int col = 0;

	private int row = 0;

	/**
	 * Distance between cell origins; setBKIcon resets it to the icon size plus 6.
	 */
	private int offx = 116;

	private int offy = 116;

	private int IconW = 116;

	private int IconH = 114;

	/**
	 * Counts repeated taps on the same icon; checkTouch sets it back to 0 when a different icon is
	 * hit.
	 */
	private int keyTime = 0;

	/**
	 * Value iconIndex had before the last setIconIndex call, compared by hasChangeIcon.
	 */
	private int preIconIndex = -1;

	boolean btest = true;

	/**
	 * Recycles the background tile, the highlight and every icon not yet recycled, then drops the
	 * icon list; listIcon is null afterwards, so resetIcon must run before icons are added again.
	 */
	public void close() {

		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}

		if (iconRect != null && !iconRect.isRecycled()) {

			iconRect.recycle();

			iconRect = null;

		}

		if (listIcon != null) {
			// Walks backward so that removing entry i does not shift entries still to be visited.
			for (int i = listIcon.size() - 1; i >= 0; i--) {
				if (null != listIcon.get(i) && !listIcon.get(i).isRecycled()) {
					listIcon.get(i).recycle();
					listIcon.remove(i);
				}
			}
			listIcon = null;
		}

		iconRect = null;
	}

	/**
	 * Index of the icon last hit by a touch, or -1 for none; draw puts the highlight under it.
	 */
	private int iconIndex = -1;

	public void drawHorizotal(boolean bDrawHorizotal) {
		this.bDrawHorizotal = bDrawHorizotal;
	}

	public boolean getDrawHorizotal() {
		return this.bDrawHorizotal;
	}



	/**
	 * w and h are the visible size in cells, and the window starts 5 pixels below the location.
	 * setBKIcon runs first so offx and offy already match the tile when the window is sized: a
	 * 100-pixel tile gives offx 106, so w 4 gives a window 424 wide.
	 */
	public GridIconList(int x, int y, int w, int h) {
		Bitmap b = ResourcesPool.CreatBitmap(5, "itembg", "ui_menu");
		setBKIcon(b);
		setLocationXY(x, y);
		setEyeRect(px, py + 5, offx * w, offy * h);
		setmMode(1);
	}

	/**
	 * Same as the first constructor but with a tile from the caller; it also loads the highlight
	 * bitmap if none is set.
	 */
	public GridIconList(Bitmap b, int x, int y, int w, int h) {
		setBKIcon(b);
		setLocationXY(x, y);
		setEyeRect(px, py + 5, offx * w, offy * h);
		if (null == iconRect) {
			iconRect = ResourcesPool.CreatBitmap(5,
					"intensitybg3", "ui_menu");
		}
		setmMode(1);
	}

	public void setBitmap(Bitmap b) {
		this.bitmap = b;
	}

	/**
	 * With a null bitmap the icon size stays as it was (116 by 114 at first), so the pitch becomes
	 * 122 by 120.
	 */
	public void setBKIcon(Bitmap b) {
		this.setBitmap(b);
		if (null != b) {
			IconW = b.getWidth();
			IconH = b.getHeight();
		}
		offx = IconW + 6;
		offy = IconH + 6;
	}

	/**
	 * Per axis, uses whichever of pitch and icon size is larger: pitch 122 with IconW 130 gives
	 * 130 per column.
	 */
	public void setColRow(int col, int row) {
		this.col = col;
		this.row = row;
		int w = offx;
		int h = offy;
		if (IconW > offx) {
			w = IconW;
		}
		if (IconH > offy) {
			h = IconH;
		}
		setMyRect(0, 0, this.col * w, this.row * h, true);
	}

	public int getCol() {
		return col;
	}

	public int getRow() {
		return row;
	}

	/**
	 * Changes only the pitch; rectangles already in listRect keep their positions, so call this
	 * before adding icons.
	 */
	public void setOffXY(int px, int py) {
		this.offx = px;
		this.offy = py;
	}

	public void resetListIconState() {
		listIconState = null;
		if (null == listIconState) {
			listIconState = new ArrayList<int[]>();
		}
	}

	/**
	 * Pads with nulls through index and then inserts data at index: on an empty list with index 2
	 * the result is null, null, data, null.
	 */
	public void setListIconState(int index, int[] data) {
		if (null == listIconState) {
			listIconState = new ArrayList<int[]>();
		}
		for (int j = listIconState.size(); j <= index; j++) {
			listIconState.add(j, null);
		}
		listIconState.add(index, data);
	}

	/**
	 * Counts icon slots, null entries included; 0 when the list is null.
	 */
	public int getListRectLen() {
		int len = 0;
		if (null != listIcon && !listIcon.isEmpty()) {
			len = listIcon.size();
		}
		return len;
	}

	/**
	 * Applies to rectangles built later and to setColRow; existing rectangles keep their size.
	 */
	public void setIconWH(int w, int h) {
		IconW = w;
		IconH = h;
	}

	public int getIconW() {
		return IconW;
	}

	public int getIconH() {
		return IconH;
	}

	/**
	 * Replaces every per-cell list, listSelect included, with a new empty one; col and row are
	 * unchanged, so a refilled grid grows from its current size.
	 */
	public void resetIcon() {
		listIcon = null;
		listRect = null;
		listContent = null;
		listNum = null;
		int i;
		if (null != listIcon) {
			for (i = 0; i < listIcon.size(); i++) {
				listIcon.remove(i);
			}
		}
		listContent = new Vector<Integer>();
		listNum = new Vector<Integer>();
		listIcon = new ArrayList<Bitmap>();
		listRect = new ArrayList<RectF>();
		listSelect = new ArrayList<Integer>();
	}

	public void changeIcon(int index, Bitmap iconBit) {
		changeIcon(index, iconBit, "");
	}

	/**
	 * index must be an existing slot, because remove throws otherwise. When index was the last
	 * slot, the removal puts it past the end, so the icon is appended through addIcon, which may
	 * grow the grid.
	 */
	public void changeIcon(int index, Bitmap iconBit, String info) {
		listIcon.remove(index);
		listRect.remove(index);
		// listRect is shortened the same way, so the new rect takes the old one's place.
		if (index < listIcon.size()) {
			listIcon.add(index, iconBit);
			RectF r = new RectF();
			int len = index;
			int len1 = 0;
			// Same cell mapping as addIcon: row-major by col when the direction is 1, column-major
			// by row otherwise.
			if (getDirXY() == 1) {
				if (col != 0) {
					len1 = len / col;
					len %= col;
				}
			} else if (row != 0) {
				len1 = len % row;
				len /= row;
			}
			r.top = len1 * offy + 2;
			r.left = len * offx + 2;
			r.right = r.left + IconW;
			r.bottom = r.top + IconH;
			listRect.add(index, r);

		} else {
			addIcon(iconBit);
		}
	}

	/**
	 * Appends when index is at or past the end, and otherwise replaces that slot.
	 */
	public void addIcon(int index, Bitmap iconBit) {
		if (index >= listIcon.size()) {
			addIcon(iconBit);
		} else {
			changeIcon(index, iconBit);
		}
	}

	/**
	 * Unlike getListRectLen, counts only non-null icons.
	 */
	public int getIconLenth() {
		int i;
		int len = 0;
		if (null == listIcon || listIcon.isEmpty()) {
			return len;
		}
		Bitmap b;
		for (i = 0; i < listIcon.size(); i++) {
			b = (Bitmap) listIcon.get(i);
			if (b != null) {
				len++;
			}
		}
		return len;
	}

	/**
	 * A failed load still appends a null slot, so later indices do not shift. Each call also
	 * appends a listSelect mark of 0.
	 */
	public void addIcon(int idIcon) {
		Bitmap b = ResourcesPool.CreatBitmap(3,
				idIcon + "", "prop");
		if (b != null) {
			addIcon(b);
		} else {
			addIcon((Bitmap) null);
		}
		listSelect.add(0);
	}

	/**
	 * Marks every slot 1, so taps toggle instead of reaching the listener.
	 */
	public void setSelect() {
		for (int i = 0; i < listSelect.size(); i++) {
			listSelect.set(i, 1);
		}
	}

	/**
	 * Sets every mark to 0, so taps reach the listener again.
	 */
	public void cleanSelect() {
		for (int i = 0; i < listSelect.size(); i++) {
			listSelect.set(i, 0);
		}
	}

	/**
	 * Toggles between 2 and 1, and a slot at 0 becomes 2; an index out of range is ignored.
	 */
	public void setselected(int idx) {
		if (idx >= 0 && idx < listSelect.size()) {
			if (listSelect.get(idx) == 2) {
				listSelect.set(idx, 1);
			} else {
				listSelect.set(idx, 2);
			}
		}
	}

	/**
	 * Collects the content ids of slots marked 2, in slot order, and returns null rather than an
	 * empty array when none are marked. listContent needs an entry for every marked slot.
	 */
	public int[] getSelectedArray() {
		int i;
		Vector<Integer> v = new Vector<Integer>();
		for (i = 0; i < listSelect.size(); i++) {
			if (listSelect.get(i) == 2) {
				v.add(listContent.get(i));
			}
		}
		int[] selectArray;
		if (v.size() > 0) {
			selectArray = new int[v.size()];
			for (i = 0; i < v.size(); i++) {
				selectArray[i] = v.elementAt(i);
			}
			return selectArray;
		}
		return null;
	}

	/**
	 * The new cell's index is listRect's size before the append. The rectangle is set 2 pixels
	 * into the cell and is IconW by IconH.
	 */
	public void addIcon(Bitmap iconBit) {
		listIcon.add(iconBit);

		int len1;
		RectF r = new RectF();
		int len = listRect.size();
		// Grows the grid by one column (dir 0) or one row (dir 1). It fires once the count of
		// earlier icons reaches row*col, so the new icon gets a drawn cell.
		if (len >= row * col) {
			if (getDirXY() == 0) {
				col += 1;
			} else if (getDirXY() == 1) {
				row += 1;
			}
			setColRow(col, row);
		}
		len1 = 0;
		// With dir 0, cells fill column by column: with row 3, cell 7 is at column 2, row 1. A
		// zero divisor skips the division.
		if (getDirXY() == 0) {
			if (row != 0) {
				len1 = len % row;
			}
			if (row != 0) {
				len /= row;
			}
			r.top = len1 * offy + 2;
			r.left = len * offx + 2;
		} else if (getDirXY() == 1) {
			if (col != 0) {
				len1 = len / col;
			}
			if (col != 0) {
				len %= col;
			}
			r.top = len1 * offy + 2;
			r.left = len * offx + 2;
		}

		r.right = r.left + IconW;
		r.bottom = r.top + IconH;
		listRect.add(r);
	}

	public void addContent(int id) {
		listContent.add(new Integer(id));
	}

	public void addNum(int iNum) {
		listNum.add(new Integer(iNum));
	}

	/**
	 * Once movement has finished in mode 0, the current index becomes the number of whole pitches
	 * between px and the window's left edge: an offset of 244 with offx 122 gives 2.
	 */
	public void update() {
		super.update();
		if (getmFinished()) {
			if (getmMode() == 0) {
				int left = (int) eyeRect.left - px;
				setCurIndex(left / offx);
			}
		}
	}

	public void setIconRect(Bitmap icon) {
		this.iconRect = icon;
	}

	/**
	 * Clips to the visible window and tiles the background over all col by row cells. It then
	 * draws each icon centred in its rectangle, with the highlight under the touched icon and any
	 * positive count as text.
	 */
	public void draw(Canvas canvas) {
		if (!isVisible()) {
			return;
		}
		canvas.save();
		// REPLACE discards any clip the caller set, so only the grid's own window limits drawing.
		canvas.clipRect(eyeRect.left, eyeRect.top, eyeRect.right, eyeRect.bottom, Region.Op.REPLACE);

		int i;
		int j;
		int index = 0;
		int iNum;
		Bitmap icon;
		RectF rect;
		if (bitmap != null) {
			for (j = 0; j < row; j++) {
				for (i = 0; i < col; i++) {
					canvas.drawBitmap(bitmap, px + i * offx, py + j * offy,
							paint);
				}
			}
		}
		for (j = 0; j < row; j++) {
			for (i = 0; i < col; i++) {
				int iconPos = i * row + j;
				
				// row-major when laid out along Y, column-major otherwise
				if (getDirXY() == 1) {
					index = j * col + i;
				} else {
					index = i * row + j;
				}
				
				// Cells past the icon count show only their background tile.
				if (listIcon != null && index < listIcon.size()) {
					icon = listIcon.get(index);
					rect = listRect.get(index);

					if (icon != null) {
						// The highlight sits 2 pixels up and left of the icon's centre.
						if (index == getIconIndex()) {
							DrawBase
									.drawBitmap(canvas, iconRect, (int) (px
											+ rect.centerX() - 2), (int) (py
											+ rect.centerY() - 2),
											3);
						}
						DrawBase
								.drawBitmap(
										canvas,
										icon,
										(int) (px + rect.centerX()),
										(int) (py + rect.centerY()),
										3);
					}
					if (null != listNum
							&& listNum.size() > index
							&& listNum.elementAt(index) != null) {
						iNum = listNum.elementAt(index).intValue();
						if (iNum > 0) {
							paint.setColor(Color.WHITE);
							paint.setStyle(Paint.Style.STROKE);
							paint.setStrokeWidth(2);
							String s = iNum + "";
							// The position comes from column i and row j rather than from rect:
							// IconW minus 10 across and IconH minus 30 down from the cell origin.
							float x = (float)(px + rect.width()-10 + i * offx );
							float y = (float)( py + rect.height()+j*offy-30);
							
							DrawBase.drawText(canvas, s, x,
									y, 20, 0xffffffff, true,9);
						}
					}
				}
			}
		}

		canvas.restore();
	}

	/**
	 * Only one listener is kept, and a later call replaces it.
	 */
	public void addOnClickSelectIndexListener(GridIconListListener l) {
		selectListener = l;
	}

	public void onTouch() {
		super.onTouch();
	}

	public boolean onTouchEventDown(MotionEvent argMotionEvent, float argX,
			float argY) {
		boolean flag = super.onTouchEventDown(argMotionEvent, argX, argY);
		return flag;
	}

	/**
	 * On move type 2, if the gesture began inside the window, the first rectangle under the finger
	 * becomes iconIndex. The listener gets onTouchMove with its content id, or onClickSelectIndex
	 * with -1 when the slot has no content. Returns false whenever the list is hidden.
	 */
	public boolean onTouchEventMove(MotionEvent argMotionEvent, float argX,
			float argY) {
		boolean flag = super.onTouchEventMove(argMotionEvent, argX, argY);
		if ((iMoveOperateType == 2)
				&& (selectListener != null) && eyeRect.contains(saveDownX, saveDownY)) {
			RectF rect;

			for (int i = 0; i < listRect.size(); i++) {
				rect = listRect.get(i);
				// Rectangles are relative to the grid origin, so the touch point is shifted by
				// (px, py) first.
				if (rect.contains(argX - px, argY - py)) {
					iconIndex = i;
					flag = true;
					if (selectListener != null) {
						if (null != listContent && listContent.size() > iconIndex
								&& null != listContent.get(iconIndex)) {
							selectListener.onTouchMove(iconIndex, (listContent
									.get(iconIndex)).intValue());
						} else {
							selectListener.onClickSelectIndex(iconIndex, -1);
						}
					}
					break;
				}
			}
		}

		if (!isVisible()) {
			flag = false;
		}
		return flag;
	}

	public boolean onTouchEventPointerDown(MotionEvent argMotionEvent,
			float argX, float argY) {
		boolean flag = super.onTouchEventPointerDown(argMotionEvent, argX, argY);
		return flag;
	}

	public void setkeyTime(int time) {
		keyTime = time;
	}

	public int getKeyTime() {
		return keyTime;
	}

	public int getIconIndex() {
		return iconIndex;
	}

	public void setIconIndex(int id) {
		preIconIndex = iconIndex;
		iconIndex = id;
	}

	/**
	 * True when the last setIconIndex call changed the value; touches that set iconIndex directly
	 * do not update preIconIndex.
	 */
	public boolean hasChangeIcon() {
		return preIconIndex != iconIndex;
	}

	/**
	 * When true, a tap that misses every icon clears iconIndex to -1; when false, the last
	 * highlight survives a miss.
	 */
	private boolean isResetIconIndex = true;

	public void setResetIconIndex(boolean bool) {
		isResetIconIndex = bool;
	}

	/**
	 * Hit-tests a tap and updates keyTime and iconIndex. Marks are toggled and the listener called
	 * only when a listener is set: a slot marked 1 or 2 has its mark toggled, and any other slot
	 * goes to the listener. Returns true only when an icon was hit.
	 */
	private boolean checkTouch(float argX, float argY) {
		boolean flag = false;
		int preIndex = iconIndex;
		if (isResetIconIndex) {
			iconIndex = -1;
		}

		RectF rect;
		if (eyeRect.contains(argX, argY)) {
			for (int i = 0; i < listRect.size(); i++) {
				rect = listRect.get(i);
				if (rect.contains(argX - px, argY - py)) {
					// Three taps on icon 4 leave keyTime at 2, and a tap on another icon resets it
					// to 0.
					if (preIndex != i) {
						setkeyTime(0);
					} else {
						keyTime++;
					}
					iconIndex = i;
					flag = true;
					if (selectListener != null) {
						if (null != listContent && listContent.size() > iconIndex
								&& null != listContent.get(iconIndex)) {
							if (iconIndex < listSelect.size() && listSelect.get(iconIndex) > 0) {
								setselected(iconIndex);
							} else {
								selectListener.onClickSelectIndex(iconIndex,
										(listContent.get(iconIndex)).intValue());
							}
						} else {
							selectListener.onClickSelectIndex(iconIndex, -1);
						}
					}
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Ignored while the list is not focused. Because of short-circuit evaluation, the hit-test
	 * runs only when the superclass did not handle the release.
	 */
	public boolean onTouchEventUp(MotionEvent argMotionEvent, float argX,
			float argY) {
		boolean flag = super.onTouchEventUp(argMotionEvent, argX, argY);
		if (!isFocus()) {
			return flag;
		}

		if (flag || checkTouch(argX, argY)) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
