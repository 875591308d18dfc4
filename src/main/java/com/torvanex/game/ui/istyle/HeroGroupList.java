/*
 * Renders a vertically scrolling, clipped list of ItemsMenu rows and turns touches on it into
 * drag-scrolling or item selection reported to a GuiButtonListListener. setLocationXY must run
 * before drawing or touch handling, because it sets the viewport bounds and row size and starts
 * the fly-in effect that update() then advances each frame. menuMove is the shared scroll offset:
 * the touch handlers change it, and draw() and getIndex() read it to place rows and to map a touch
 * Y to a row. In auto-scroll mode rows stack upward from the bottom edge; otherwise they run
 * downward from the top.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 用于菜单滚动列表,当前选中列表项
 */
public class HeroGroupList extends CustomUIForMove{
	/** 菜单项宽度 */
	private float menuItemWidth;
	/** 菜单项高度 */
	private float menuItemHeight = 110;
	/** 菜单X坐标 */
	private float menuX = 0;
	/** 菜单Y坐标 */
	private float menuY = 0;
	/** 菜单宽度 */
	private float menuW = 0;
	/** 菜单高度 */
	private float menuH = 0;
	/** 定位坐标 */
	private RectF locationRect = null;
	/** 菜单滚动距离 */
	private float menuMove = 0;
	/** 备份滚动距离 */
	private float menuTempMove = 0;
	/** 滚动时的缓冲值 */
	private float moveStep = 3;
	
	/**
	 * Set true when a drag passes the 10-pixel threshold in onTouchEventMove, and false when a
	 * move stays within it.
	 */
	private boolean bMove;

	/**
	 * Tag stored and returned through setType and getType.
	 */
	private int iType;
	
	/** 菜单列表项 */
	public ItemsMenu[] itemList = null;
	/** 特效类型,默认是没有特效 */
	private int effectMode = 0;
	/** 默认菜单长度 */
	private int defaultItemLenth = 0;
	
	/** 自动滚动列表 */
	private boolean bAutoScroll = false;
	/** 自动处理按下事件 */
	GuiButtonListListener selectListener;
	/** 是否强制更改颜色 */
	private boolean bForceColor = false;
	
	/**
	 * Text colour passed to every DrawBase.drawText call for item text; it starts as opaque white.
	 */
	public int iColor;
	
	/**
	 * Sum of menuItemHeight over the non-null items, rebuilt by setItemsMenuArray; the scroll
	 * clamping in the touch handlers compares it with menuH.
	 */
	private int iHeight = 0;
	
	/** 列表项图像 */
	private Bitmap bMessageBg = null;
	/** 点击按钮图像 */
	private Bitmap bInfo = null;
	
	/** 描边字 */
	private boolean bStroke = true;
	/** 画笔 */
	private Paint paint;
	/** 文字矩形 */
	private Rect rectFont;
	
	/**
	 * Values for effectMode; only EFFECT_FLY has a branch in setEffectMode and updataEffectMode,
	 * and the other values leave menuMove unchanged.
	 */
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_FLY = 1;
	public static final int EFFECT_DROP = 2;
	
	/**
	 * Touch-down coordinates; they are the origin for drag distance and must lie inside the
	 * viewport for a drag or tap to count.
	 */
	private float saveDownX, saveDownY;
	/**
	 * Y of the last tap that selected a row, exposed through getSelectY.
	 */
	private int iSelectY;
	/**
	 * Frame counter of the fly-in effect; the step taken each frame grows with its square.
	 */
	private int effectTime;

	/**
	 * True once the fly-in has brought menuMove to 0, after which updataEffectMode leaves the
	 * offset alone.
	 */
	private boolean doneEffect;

	/**
	 * Starts focused, with white text and the ok bitmap from the ui_menu pool, and an empty array
	 * sized by defaultItemLenth, which is still 0 at this point.
	 */
	public HeroGroupList() {

		itemList = new ItemsMenu[defaultItemLenth];

		this.setFocus(true);

		if (paint == null) {
			paint = new Paint();
		}
		if (rectFont == null) {
			rectFont = new Rect();
		}
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}

		iColor = 0xffffffff;
		if (bInfo == null) {
			bInfo = ResourcesPool.CreatBitmap(2,
					"ok", "ui_menu");
		}
	}

	/**
	 * Loads the row background only once; a later call with another name keeps the first bitmap
	 * until close() recycles it.
	 */
	public void setMessagerBg(String strBg) {
		if (bMessageBg == null) {
			bMessageBg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}
	}
	public void setType(int iType)	{
		this.iType = iType;
	}
	public int getType()	{
		return iType;
	}
	/**
	 * 设置自由移动类型(自由移动:从下到上是 1到n)
	 * 
	 * @param flag
	 *            true是自由移动类型/false是单名移动类型
	 */
	public void setAutoScroll(boolean flag) {
		// Resets the offset because the two modes measure menuMove from different edges (bottom or
		// top), so an offset from one mode has no meaning in the other.
		menuMove = 0;
		this.bAutoScroll = flag;
	}
	
	public boolean getAutoScroll() {
		return bAutoScroll;
	}

	/**
	 * 获得默认列表的长度
	 */
	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	/**
	 * 设置默认列表的长度
	 * 
	 * @param defaultItemLenth
	 *            列表长度
	 */
	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}

	/**
	 * 设置特效
	 * 
	 * @param effectMode
	 *            特效枚举号码
	 */
	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch (this.effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			// The starting offset is locationRect.right, which displaces the rows by that many
			// pixels along Y; updataEffectMode then shrinks it. locationRect must already be set.
			this.menuMove = locationRect.right;
			break;
		default:
			break;
		}
		
	}
	/**
	 * 设置菜单滚动距离
	 */
	public void setMenuMove(int menuMove) {
		this.menuMove = menuMove;
	}
	
	/**
	 * 更新特效
	 */
	public void updataEffectMode() {
		switch (this.effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			if(!doneEffect) {
				effectTime++;
				// The decrements grow quadratically, being 1.5·t² with moveStep 3, so frames 1, 2
				// and 3 subtract 1.5, 6 and 13.5. An offset of 480 reaches 0 on frame 10, once the
				// running total reaches 577.5.
				this.menuMove -= moveStep * effectTime * effectTime / 2f;
				// Overshoot is clamped to 0 and the effect is marked done, so the fly-in runs once
				// per setEffectMode call.
				if(this.menuMove < 0) {
					this.menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 设置描边
	 */
	public void setStroke(boolean bStroke) {
		this.bStroke = bStroke;
	}

	/**
	 * 设置颜色
	 */
	public void setColor(int iColor) {
		// Marks the colour as set explicitly; the flag goes to every DrawBase.drawText call
		// together with iColor.
		bForceColor = true;
		this.iColor = iColor;
	}

	/**
	 * 监听按钮被点击.
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
		this.selectListener = _selectListener;
	}

	/**
	 * 设置列表项
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		menuMove = 0;
		/** 项高度 */
		iHeight = 0;
		// A null input gives an all-null array of defaultItemLenth.
		if (_itemList == null) {
			/** 如果没有置菜单要创建默认的长度 */
			itemList = new ItemsMenu[defaultItemLenth];
		}
		/** 如果新设置的菜单长度小于设定的默认长度 */
		else if(_itemList.length < defaultItemLenth) {
			// A short input is copied into an array of defaultItemLenth padded with nulls: 3 items
			// with a default of 5 leave slots 3 and 4 null, and draw() stops at a null entry.
			itemList = new ItemsMenu[defaultItemLenth];
			for (int i = 0; i < _itemList.length; i++) {
				itemList[i] = _itemList[i];
				if(itemList[i] != null) {
					itemList[i].initResItems();
				}
			}
		} else {
			// An input at least as long as the default is used directly, without copying, so this
			// list releases the caller's array in later calls and in close().
			this.itemList = _itemList;
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null) {
					itemList[i].initResItems();
				}
			}
		}
		// Counts only non-null rows: 4 items at the row height of 75 set by setLocationXY give an
		// iHeight of 300.
		for (int i = 0; i < itemList.length; i++) {
			ItemsMenu item = itemList[i];
			if (item != null) {
				iHeight += menuItemHeight;
			}
		}

		setDirXY(1);
		setMyRect(0, 0, (int)(itemList.length * menuItemWidth), (int)(menuItemHeight), true);
	}

	/**
	 * 设置坐标
	 * 
	 * @param _locationRect
	 *            矩形大小
	 */
	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;
		this.menuX = locationRect.left;
		// The viewport is inset 10 pixels from the top and is 20 pixels shorter than the rect: a
		// rect of 0,100,400,500 gives menuY 110 and menuH 380.
		this.menuY = locationRect.top + 10;
		this.menuW = locationRect.right - locationRect.left;
		this.menuH = locationRect.bottom - locationRect.top - 20;
		this.menuItemWidth = menuW;
		this.menuItemHeight = 75;
		this.setLocationXY(locationRect.left, locationRect.top + 10);
		// Every repositioning restarts the fly-in from locationRect.right, so the fields above
		// must be set before this call.
		this.setEffectMode(EFFECT_FLY);
		this.setLocationXY(menuX, menuY);
		this.setmMode(1);
		// The visible area given to the base class matches the clip rectangle used in draw().
		this.setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();
			canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);

			// Every early return has to restore the canvas saved above; otherwise the clip would
			// carry over to later drawing.
			if (itemList == null || itemList.length == 0) {
				DrawBase.setColor(0);
				canvas.restore();
				return;
			}
			float itemX = menuX;
			float itemY = menuY;
			/** 是否是自由滚动 */
			if (bAutoScroll) {
				/** 自由滚动 */
				itemY = itemY + menuMove + menuH - 5;
				for (int i = itemList.length - 1; i >= 0; i--) {
					ItemsMenu item = itemList[i];
					if (item == null) {
							break;
					}
					// Items without describe text take no row space, so the rows drawn after them
					// sit higher.
					if(item.describe != null) {
					String[] dressMes;
					dressMes = DrawBase.wenZi(item.describe,
							(int) menuItemWidth - 170, 24);
					itemY -= menuItemHeight;
					float dressX = itemX + 10;
					if (bMessageBg != null) {
						DrawBase.drawBitmap(canvas,bMessageBg, (int)dressX, (int)itemY,5);
							
					}
					if (item.info != null) {
						DrawBase.drawText(canvas, item.info, dressX, itemY,24,this.iColor,bForceColor,5);
						}
					for (int j = 0;j < dressMes.length;j++) {
						DrawBase.drawText(canvas,
								dressMes[j],
								dressX + 150,
								itemY + DrawBase.getHeight() * j,20,this.iColor,bForceColor,5);
					}}
					
				}
			} else {
				/** 强制滚动 */
				itemY = itemY + menuMove;
				// Nothing is drawn while the first row starts below the viewport, e.g. while the
				// fly-in offset still exceeds menuH.
				if (itemY > menuY + menuH) {
					DrawBase.setColor(0);
					canvas.restore();
					return;
				}
				for (int i = 0; i < itemList.length; i++) {
					ItemsMenu item = itemList[i];
					if (item == null) {
							break;
					}
					itemX = menuX;
					// Row i's top is i row heights below the offset start: with a height of 75 and
					// menuMove −150, row 2 sits exactly at menuY.
					float dressY = itemY + i * menuItemHeight;
					if (bMessageBg != null) {
						DrawBase.drawBitmap(canvas, bMessageBg, (int)itemX, (int)dressY, 5);
					}
					
				
					
					if (item.titleName != null) {
						DrawBase.drawText(canvas, item.titleName, itemX+65, dressY + 15, 24, 0xff00ff00, bForceColor, 5);
					}
				
					String[] dressMes;
					dressMes = DrawBase.wenZi(item.describe,
							(int) menuItemWidth - 150, 24);

					for (int j = 0; j < dressMes.length; j++) {
						DrawBase.drawText(canvas,
								dressMes[j],
										itemX + 200,
										dressY + DrawBase.getHeight() * j
										- 5,18,this.iColor,bForceColor,5);
					}
					// The icon is drawn last, on top of the background and the text.
					if (item.bIcon != null) {
						DrawBase.drawBitmap(canvas, item.bIcon, (int)itemX, (int)dressY+5, 5);
					}
				}
			}
			
			DrawBase.setColor(0);
			canvas.restore();
		}
	}

	/**
	 * Maps a touch Y to an array index using the same geometry as draw(), or returns -1 for an
	 * empty list or when the rows start below the viewport; callers still range-check the result.
	 */
	public int getIndex(int iMouseY) {
		if (itemList == null || itemList.length == 0) {
			return -1;
		}

		if (bAutoScroll) {
			// 自由移动
			float itemY = menuY + menuMove + menuH;
			// Counts rows up from the bottom anchor: with the anchor at 490, a height of 75, 10
			// items and a touch at 420, it gives (int)(10 − 70/75) = 9, the last item.
			return (int) (itemList.length - (itemY - iMouseY)
					/ menuItemHeight);
		} else {
			float y = menuY + menuMove;
			if (y > menuY + menuH) {
				return -1;
			} else {
				// With the top at 110, a height of 75 and a touch at 260, this gives (260 − 110) /
				// 75 = 2.
				return (int) ((iMouseY - y) / menuItemHeight);
			}
		}
	}
	public int getTotleHeight() {
		return iHeight;
	}

	@Override
	public void update() {
		super.update();
		// The fly-in advances only while the list has focus.
		if (this.getFocus()) {
			this.updataEffectMode();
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
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		boolean isOnTouch = super.onTouchEventDown(event, mouseX, mouseY);

		if (this.getFocus()) {
			saveDownX = mouseX;
			saveDownY = mouseY;
			// Snapshots the offset so that each move sets menuMove from the drag origin instead of
			// adding up per event.
			menuTempMove = menuMove;
			if (saveDownX > menuX && saveDownX < menuX + menuW
					&& saveDownY > menuY && saveDownY < menuY + menuH) {
				isOnTouch = true;
			}
		}
		return isOnTouch;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		boolean isOnTouch = super.onTouchEventMove(event, mouseX, mouseY);

		if (this.getFocus()) {
			float dy = mouseY - saveDownY;
			
			// Moves under 10 pixels do not scroll, so jitter during a tap is ignored; scrolling
			// also needs both the down point and the current point inside the viewport.
			if (dy >= 10 || dy <= -10) {

				// 是否是在范围中按下并移动
				if (saveDownX > menuX && saveDownX < menuX + menuW
						&& saveDownY > menuY && saveDownY < menuY + menuH
						&& mouseX > menuX && mouseX < menuX + menuW
						&& mouseY > menuY && mouseY < menuY + menuH) {
					menuMove = menuTempMove + dy;

					bMove = true;

					if (bAutoScroll) {
						/** 自由滚动 */
						if (menuMove < 0) {
							menuMove = 0;
						}
						// The auto-scroll offset stays within 0 to totalHeight − 20 while
						// dragging.
						if (menuMove > getTotleHeight() - 20) {
							menuMove = getTotleHeight() - 20;
						}
					} else {
						// 如果总高度 < 菜单高度
						if (getTotleHeight() < menuH) {
							// In top-anchored mode the offset is never positive while dragging,
							// and a list shorter than the viewport does not move; the lower bound
							// is applied on release.
							menuMove = 0;
						}
						if (menuMove > 0) {
							menuMove = 0;
						}
					}

					isOnTouch = true;
				}
			} else {
				bMove = false;
			}
		}
		return isOnTouch;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		boolean isOnTouch = super.onTouchEventPointerDown(event, mouseX, mouseY);
		if (!this.getFocus()) {

		}
		return isOnTouch;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean isOnTouch = super.onTouchEventUp(event, mouseX, mouseY);

		if (this.getFocus()) {

			float dMove;
			// Uses the larger axis of travel from the down point, so a release counts as a tap
			// only when both axes moved 5 pixels or less.
			if (Math.abs(mouseX - saveDownX) > Math.abs(mouseY - saveDownY)) {
				dMove = Math.abs(mouseX - saveDownX);
			} else {
				dMove = Math.abs(mouseY - saveDownY);
			}
		
			// Short travel goes to selection; longer travel is the end of a drag and only clamps
			// the offset.
			if (dMove >= -3 && dMove <= 5) {
				// 是否是在范围中按下并起来
				isOnTouch = onClickSelectMenuIndex(mouseX, mouseY);
			} else {
				// 松开的时候, 如果列表项总长度小于菜单长度,将菜单Y坐标设置为起始坐标.
				if (getTotleHeight() < menuH) {
					menuMove = 0;
				}else if (menuMove < menuH - getTotleHeight()) {
					// The lowest offset keeps the last row at the bottom edge: menuH 380 and 8
					// rows of 75 (600 in total) give −220.
					menuMove = menuH - getTotleHeight();
				}

				// Upper bound: the first row cannot be pulled below the top edge.
				if (menuMove > 0) {
					menuMove = 0;
				}

			}
		}
		return isOnTouch;
	}

	/**
	 * 当点击菜单序号时
	 */
	public boolean onClickSelectMenuIndex(float mouseX, float mouseY) {
		// Returns true whenever the down point was inside the viewport, even if no row was hit; a
		// hit also needs an index in range and an X within the row background's width.
		boolean isOnTouch = false;
		if (saveDownX > menuX && saveDownX < menuX + menuW
				&& saveDownY > menuY && saveDownY < menuY + menuH) {
			// 是否是在范围中按下并起来
			int selectIndex = getIndex((int) mouseY);
			
			if (itemList != null
					&& ((mouseX > menuX && mouseX < menuX + bMessageBg.getWidth()) 
						&& selectIndex >= 0 && selectIndex < itemList.length)
			) {
				this.iSelectY = (int) mouseY;
				if(selectListener != null) {
					// A tap in the left 120 pixels of a row calls the two-argument listener method
					// with -1, and a tap elsewhere calls the one-argument method; both receive the
					// row index.
					if(mouseX > menuX && mouseX < menuX + 120){
					selectListener.onClickSelectIndex(selectIndex, -1);
					} else {
					selectListener.onClickSelectIndex(selectIndex);
					}
				}
			}
			isOnTouch = true;
		}
		return isOnTouch;
	}
	

	/**
	 * The left edge of the list, paired with the tapped Y from getSelectY.
	 */
	public int getSelectX() {
		return (int)menuX;
	}
	
	public int getSelectY() {
		return iSelectY;
	}

	@Override
	public void setFocus(boolean magnify) {
		super.setFocus(magnify);
	}

	@Override
	public void setFullScreen(boolean reduce) {
		super.setFullScreen(reduce);
	}

	public void setItemColor(int index, int iColor) {
		// Out-of-range indices are ignored.
		if (index < 0 || index >= itemList.length){
			return;
		}
		itemList[index].iColor = iColor;
	}
	@Override
	public void close() {
		// Releases the items, drops the listener and recycles both bitmaps; a later draw() returns
		// before drawing any rows because itemList is null.
		paint = null;
		rectFont = null;
		locationRect = null;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		selectListener = null;
		if(bMessageBg != null && !bMessageBg.isRecycled()) {
			bMessageBg.recycle();
			bMessageBg = null;
		}
		
		if(bInfo != null && !bInfo.isRecycled()) {
			bInfo.recycle();
			bInfo = null;
		}
	}

}
