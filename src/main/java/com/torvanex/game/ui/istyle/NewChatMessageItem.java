/*
 * Renders a vertically scrollable list of chat messages inside a clipped rectangle and turns
 * touches into drags or item taps. setLocationXY fixes the viewport and item width and starts a
 * slide-in offset, setItemsMenuArray loads the items and sums their height, and draw, getIndex and
 * the touch handlers all read and clamp the shared scroll offset menuMove. In auto-scroll mode
 * items are stacked upward from the bottom edge, so the last array entry sits lowest; otherwise
 * they flow downward from the top. update advances the slide-in each frame while the view has
 * focus, and close releases the items and the message background.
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

public class NewChatMessageItem extends CustomUIForMove {

	private float menuX = 0;
	private float menuY = 0;
	private float menuW = 0;
	private float menuH = 0;
	private RectF locationRect = null;
	/**
	 * Vertical scroll offset in pixels, added to every item's y in draw and getIndex. In
	 * auto-scroll mode it is kept between 0 and total height minus 20; otherwise between menuH
	 * minus total height minus 10 and 0, e.g. menuH 400 and total 1000 allow -610 to 0.
	 */
	private float menuMove = 0;
	/**
	 * Offset captured at touch down, so each move event sets the offset from the drag start
	 * instead of accumulating per event.
	 */
	private float menuTempMove = 0;
	/**
	 * Acceleration factor of the fly effect in updataEffectMode.
	 */
	private float moveStep = 3;
	public ItemsMenu[] itemList = null;
	private float menuItemWidth;
	private float menuItemHeight;
	private Paint paint;
	private Rect rectFont;
	public final static int EFFECT_NONE = 0;
	public final static int EFFECT_FLY = 1;
	public final static int EFFECT_DROP = 2;
	private int effectMode = EFFECT_NONE;
	/**
	 * Minimum item array length; shorter arrays passed to setItemsMenuArray are padded with null
	 * slots.
	 */
	private int defaultItemLenth = 0;
	private boolean bAutoScroll = false;
	private boolean doneEffect;
	private int effectTime;
	public int iColor = 0;
	private int iSelectY;
	private int selectIndex;
	private boolean bForceColor = false;
	/**
	 * Total content height computed by setItemsMenuArray and used only for clamping menuMove.
	 */
	private int iHeight = 0;
	private Bitmap bMessageBg = null;
	private Bitmap bDeviveLine = null;
	private int iTextSize = 24;
	private int iType ;
	private boolean bStroke = true;

	public NewChatMessageItem() {
		super();
		// defaultItemLenth is still 0 here, so the array is empty and draw and getIndex take their
		// empty-list early returns until items are set.
		itemList = new ItemsMenu[defaultItemLenth];
		setFocus(true);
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
		bDeviveLine = ResourcesPool.CreatBitmap(2,
				"chatdeviveline", "ui_menu");
	}

	/**
	 * Loaded only once; later calls with another name are ignored while a background is held.
	 */
	public void setMessagerBg(String strBg){
		if(bMessageBg == null){
			bMessageBg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}
	}
	
	public void setType(int iType){
		this.iType = iType;
	}
	
	public int getType(){
		return iType;
	}
	
	public void setTextSize(int iTextSize){
		this.iTextSize = iTextSize;
	}
	
	public int getTextSize(){
		return iTextSize;
	}
	
	/**
	 * The offset is reset because its anchor differs by mode: 0 means bottom-aligned when
	 * auto-scrolling and top-aligned otherwise.
	 */
	public void setAutoScroll(boolean bAutoScroll) {
		menuMove = 0;
		this.bAutoScroll = bAutoScroll;
	}

	public boolean getAutoScroll() {
		return bAutoScroll;
	}

	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	/**
	 * Takes effect only on the next setItemsMenuArray call; the current array is not resized.
	 */
	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}

	/**
	 * EFFECT_FLY reads locationRect, so it must follow a setLocationXY call that stored a
	 * rectangle; it parks the offset at the rectangle's right value and restarts the timer. The
	 * other modes only record the mode.
	 */
	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch (effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			menuMove = this.locationRect.right;
			break;
		case EFFECT_DROP:
			break;
		}
	}

	public void setMenuMove(int menuMove) {
		this.menuMove = menuMove;
	}

	/**
	 * For the fly effect, t is incremented and then moveStep*t*t/2 is subtracted: with step 3 the
	 * drops are 1.5, 6, 13.5, 21 after three frames in total. Once the offset goes below zero it
	 * is set to 0 and the effect is marked done, so later calls do nothing until setEffectMode
	 * restarts it.
	 */
	public void updataEffectMode() {
		switch (effectMode) {
		case EFFECT_NONE:

			break;
		case EFFECT_FLY:
			if (!doneEffect) {
				effectTime++;
				menuMove -= moveStep * effectTime * effectTime
						/ 2;
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		case EFFECT_DROP:

			break;
		}
	}

	public void setStroke(boolean bStroke){
		this.bStroke = bStroke;
	}
	
	public void setColor(int iColor){
		bForceColor = true;
		this.iColor = iColor;
	}

	GuiFriendItemListener selectListener;
	public void addOnClickSelectIndexListener(GuiFriendItemListener _selectListener){
		selectListener = _selectListener;
	}
	
	/**
	 * Every old item is released first. A caller array at least defaultItemLenth long is adopted
	 * by reference, not copied; a shorter one is copied into a padded array, e.g. default 50 and 3
	 * items give 47 trailing nulls. The wrap width uses menuItemWidth, which setLocationXY sets,
	 * so call that first for a meaningful height.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null) {
					itemList[i].release();
				}
			}
			itemList = null;
		}
		menuMove = 0;
		if (_itemList == null) {
			itemList = new ItemsMenu[defaultItemLenth];
		} else {
			if (_itemList.length < defaultItemLenth) {
				itemList = new ItemsMenu[defaultItemLenth];
				for (int i = 0; i < _itemList.length; i++) {
					itemList[i] = _itemList[i];
					if (itemList[i] != null)
						itemList[i].initResItems();
				}
			} else {
				itemList = _itemList;
				for (int i = 0; i < itemList.length; i++) {
					if (itemList[i] != null) {
						itemList[i].initResItems();
					}
				}
			}
		} 
		 
		// Height is recomputed from zero on every call; each item contributes its wrapped
		// description height, one line height, and the divider height plus an 8 pixel gap when the
		// divider bitmap is loaded.
		iHeight = 0;
		for (int i = 0; i < itemList.length; i++) {
			if (itemList[i] == null) {
				continue;
			}
			if (itemList[i].describe != null) {
				iHeight += DrawBase.getHeight(itemList[i].describe,
						(int) this.menuItemWidth-140, iTextSize);
			}
			iHeight += DrawBase.getHeight();
			if (bDeviveLine != null) {
				iHeight += bDeviveLine.getHeight();
				iHeight += 8;
			}

		} 
 
		setDirXY(1);
		// Width counts one item width per slot, padding slots included.
		setMyRect(0, 0, (int) (itemList.length * menuItemWidth),
				(int) menuItemHeight, true);
		 
	}

	/**
	 * The viewport is the rectangle inset 10 pixels at top and bottom: top 100 and bottom 500 give
	 * menuY 110 and menuH 380. Each call also restarts the fly effect, so repositioning replays
	 * the slide-in.
	 */
	public void setLocationXY(RectF locationRect) {
		this.locationRect = locationRect;
		menuX =  locationRect.left;
		menuY = locationRect.top+10;
		menuW = locationRect.right - this.locationRect.left;
		menuH =  locationRect.bottom - this.locationRect.top-20;
		menuItemWidth = menuW;
		menuItemHeight = 70;
		setLocationXY(this.locationRect.left, this.locationRect.top+10);
		setEffectMode(NewChatMessageItem.EFFECT_FLY);
		setLocationXY(menuX, menuY);
		setmMode(1);
		setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);  
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (!getFocus()) {
			return;
		}
		canvas.save();
		// The clip keeps scrolled items from painting outside the viewport; each return below
		// restores the canvas to balance this save.
		canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH); 
		 
		if (itemList == null) {
			DrawBase.setColor(0);
			canvas.restore();
			return;
		}
		if (itemList.length == 0) {
			DrawBase.setColor(0);
			canvas.restore();
			return;
		} 
	 
		String describe = null; 
		float x = menuX;
		if (bAutoScroll) {// 绘制逻辑为自下向上,自动滚屏逻辑
			// Starts 5 pixels above the bottom edge plus the offset; each item first moves y up by
			// its own block and then draws there, so the last entry lands lowest.
			float y = menuY + menuMove + menuH - 5;  
			for (int i = itemList.length - 1; i >= 0; i--) {
				// Null slots, such as the padded ones after the real items, are skipped.
				if (itemList[i] == null) {
					continue;
				}
				if (itemList[i].describe != null) {
					String[] des = DrawBase.wenZi(itemList[i].describe,
							(int) menuItemWidth - 210, iTextSize);
					// One extra line height is reserved for the header row: 2 wrapped lines at
					// line height 30 take 3*30+8 = 98 pixels.
					y -= (des.length + 1) * DrawBase.getHeight() + 8;
					float x1 = x+70;
					float y1 = y;
					// The header row is drawn only when info is present: channel label at x, "V"
					// with the level at x+90 when positive, the name at x+140 with a flag telling
					// whether id is positive, info at x+1070; y1 then drops one line so the
					// description starts beneath it.
					if(itemList[i].info != null){ 
						 DrawBase.drawText(canvas, getChatType(itemList[i].iState), x,  
                                 y1,  iTextSize, 0xffffff00, bForceColor,
                                 5, true);
						 if(itemList[i].titleIcon > 0){
						 DrawBase.drawText(canvas, "V"+itemList[i].titleIcon, x+90,  
                                 y1,  iTextSize, 0xffffff00, bForceColor,
                                 5, true);
						 }
						 DrawBase.drawText(canvas, itemList[i].titleName, x + 70+70,  
                                 y1,  iTextSize, iColor, bForceColor,
                                 5, true,itemList[i].id>0?true:false);
						 
						 DrawBase.drawText(canvas, itemList[i].info, x + 1070,  
                                 y1,  iTextSize, iColor, bForceColor,
                                 5); 
						y1+= DrawBase.getHeight(); 
					}
					
					// Background goes at x+70, description text at x+140, and the divider at x+10,
					// 4 pixels under the last line.
					if (bMessageBg != null) {
						DrawBase.drawBitmap(canvas, bMessageBg, (int) x1,
								(int) y1, 5);
					} 
					DrawBase.setColor(0xffffffff);  
					for (int j = 0; j < des.length; j++) {
						DrawBase.drawText(canvas, des[j], x1 + 70,
								y1,  iTextSize, iColor, bForceColor,
								5);
						y1 += DrawBase.getHeight();
					} 
					if (bDeviveLine != null) {
						DrawBase.drawBitmap(canvas, bDeviveLine, (int) x1 - 60,
								(int) y1 + 4, 5);
					}
				} 
			} 
		} else {// 绘制逻辑为自上向下
			// If the offset pushes the first item below the viewport, nothing is drawn.
			float y = menuY + menuMove;
			if (y > menuY + menuH) {
				canvas.restore();
				return;
			}
			for (int i = 0; i < itemList.length; i++) {
				// A null slot ends the list here instead of being skipped, so padding stops the
				// loop.
				if (itemList[i] == null) {
					break;
				}
				// Title and info start at the same y as the description and never advance y; only
				// describe lines move the next item down, so an item without describe takes no
				// height.
				if (itemList[i].titleName != null) {
					float x2 = x + 140 + 7;
					describe = itemList[i].titleName;
					float y1 = y;
					String[] des = DrawBase.wenZi(describe,
							(int) menuItemWidth - 20, iTextSize);
					for (int j = 0; j < des.length; j++) {
						DrawBase.drawText(canvas, des[j], x2,  
								y1, iTextSize, iColor, bForceColor,
								5, bStroke);
						y1 += DrawBase.getHeight();
					}
				} 
				if (itemList[i].info != null) {
					float x2 = x + 227 + 13;
					describe = itemList[i].info;
					float y1 = y;
					if (bMessageBg != null) {
						DrawBase.drawBitmap(canvas, bMessageBg, (int) x2,
								(int) y1, 5);
					} 
					// Wrapping is measured with size 15 while the lines are drawn at iTextSize.
					String[] des = DrawBase.wenZi(describe,
							(int) menuItemWidth - 20, 15);
					for (int j = 0; j < des.length; j++) {
						DrawBase.drawText(canvas, des[j], x2,  
								y1, iTextSize, iColor, bForceColor,
								5, bStroke);
						y1 += DrawBase.getHeight();
					}
				}

				if (itemList[i].describe != null) {
					float x3 = x + 10;
					describe = itemList[i].describe;
					float y1 = y;
					// Type 1 narrows the wrap width by 100 pixels; both branches advance y by the
					// wrapped line count.
					if (iType == 1) {
						String[] des = DrawBase.wenZi(describe,
								(int) menuItemWidth - 20 - 100, iTextSize);
						for (int j = 0; j < des.length; j++) {
							DrawBase.drawText(canvas, des[j], x3,  
									y1, iTextSize, iColor, bForceColor,
									5, bStroke);
							y1 += DrawBase.getHeight();
						}
						y += des.length * DrawBase.getHeight();
					} else {
						String[] des = DrawBase.wenZi(describe,
								(int) menuItemWidth - 20, iTextSize); 
						for (int j = 0; j < des.length; j++) {
							DrawBase.drawText(canvas, des[j], x3,  
									y1, iTextSize, iColor, bForceColor,
									5, bStroke);
							y1 += DrawBase.getHeight();
						}
						y += des.length * DrawBase.getHeight();
					}
				}  
			} 
		}
		DrawBase.setColor(0); 
		canvas.restore();
	}
	
	/**
	 * State codes 1, 2, 3, 8 and 4 map to private, alliance, system, event and loudspeaker labels;
	 * any other value, 0 included, gets the world label.
	 */
	private String getChatType(int iType){
		String strChatName = "";
		if(iType == 1){
			strChatName = "[私聊]";
		}else if(iType == 2){
			strChatName = "[联盟]";
		}else if(iType == 3){
			strChatName = "[系统]";
		}else if(iType == 8){
			strChatName = "[活动]";
		}else if(iType == 4){
			strChatName = "[喇叭]";
		}else{
			strChatName = "[世界]";
		}
		return strChatName;
	}

	/**
	 * Returns the index of the item under the given y, or -1, by repeating draw's layout walk.
	 */
	public int getIndex(int iMouseY) {
		if (itemList == null) {
			return -1;
		}
		if (itemList.length == 0) {
			return -1;
		}
		if (bAutoScroll) {
			// Starts at the bottom edge without draw's 5 pixel inset. The first item, counted from
			// the bottom, whose top lies above the touch wins, and that top is kept for
			// getSelectY; items without describe are skipped as in draw.
			float y = menuY + menuMove + menuH;
			for (int i = itemList.length - 1; i >= 0; i--) {
				if (itemList[i] == null) {
					continue;
				}
				if (itemList[i].describe != null) {
					String[] des = DrawBase.wenZi(itemList[i].describe,
							(int) menuItemWidth - 210, iTextSize);
					// Same bottom-up walk as draw, with the same 8 pixel gap and wrap width.
					y -= (des.length + 1) * DrawBase.getHeight() + 8;
					if (iMouseY > y) {
						iSelectY = (int) y;
						return i;
					}
				} 
			}
		} else {
			// Walks cumulative item bottoms and returns the first item whose bottom lies below the
			// touch; a null slot ends the search with -1.
			float y = menuY + menuMove;
			if (y > menuY + menuH) {
				return -1;
			}
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] == null) {
					return -1;
				}

				String[] des = DrawBase.wenZi(itemList[i].describe,
						(int) menuItemWidth - 20, 15);
				y += des.length * DrawBase.getHeight();
				if (iMouseY < y) {
					return i;
				}
			}
		}
		return -1;
	}

	public int getTotleHeight() {
		return iHeight;
	}

	@Override
	public void update() {
		super.update(); 
		if (!getFocus()) {
			return;
		}
		// The effect advances only while focused, so an unfocused list holds its slide position.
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

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventDown(event, mouseX, mouseY);
		if (!getFocus()) {
			return bool;
		}
		// Down point and current offset are kept for the move and up handlers. The event is
		// claimed only for presses strictly inside the viewport; edge pixels fall through to the
		// superclass result.
		saveDownX = mouseX;
		saveDownY = mouseY;
		menuTempMove = menuMove;
		if (saveDownX > menuX && saveDownX < menuX + this.menuW
				&& saveDownY > menuY && saveDownY < menuY + this.menuH) {
			return true;
		}
		return bool;
	}

	private float saveDownX;
	private float saveDownY;
	private boolean bMove;

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventMove(event, mouseX, mouseY);
		if (!getFocus()) {
			return bool;
		}
		// Despite its name, cx is the vertical distance. Scrolling starts only past 10 pixels, and
		// both the down point and the current point must be inside the viewport, so dragging
		// outside leaves the last offset.
		float cx = mouseY - saveDownY;
		if (cx >= 10 || cx <= -10) {
			if (saveDownX > menuX && saveDownX < menuX + this.menuW
					&& saveDownY > menuY && saveDownY < menuY + this.menuH) {
				if (mouseX > menuX && mouseX < menuX + this.menuW
						&& mouseY > menuY && mouseY < menuY + this.menuH) {
					// E.g. a snapshot of -100 and a finger moved up 50 give -150 before clamping.
					menuMove = menuTempMove + cx;
					bMove = true;
					if (bAutoScroll) {
						if (menuMove < 0) {
							menuMove = 0;
						}
						if (menuMove > getTotleHeight() - 20) {
							menuMove = getTotleHeight() - 20;
						}
					} else {
						// Content shorter than the viewport is pinned to offset 0.
						if (getTotleHeight() < menuH) {
							menuMove = 0;
						} else if (menuMove < menuH - getTotleHeight() - 10) {
							menuMove = menuH - getTotleHeight() - 10;
						}
						if (menuMove > 0) {
							menuMove = 0;
						}
					}
					return true;
				}
			}
		} else {
			bMove = false;
		}
		return bool;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventPointerDown(event, mouseX, mouseY);
		if(!getFocus()){
			return bool;
		}
		return bool;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		if (!getFocus()) {
			return bool;
		}
		float dis;
		// Takes the drag component with the larger magnitude; a movement within 10 pixels either
		// way counts as a click.
		if (Math.abs(mouseX - saveDownX) > Math.abs(mouseY - saveDownY)) {
			dis = mouseX - saveDownX;
		} else {
			dis = mouseY - saveDownY;
		}
		if (dis >= -10 && dis <= 10) {
			bool = onClickSelectMenuIndex(mouseX, mouseY);
		}
		// Re-applies the move handler's bounds on every release, so an offset set by setMenuMove
		// or a release without moves is pulled back into range.
		if (bAutoScroll) {
			if (menuMove < 0) {
				menuMove = 0;
			}
			if (menuMove > getTotleHeight() - 20) {
				menuMove = getTotleHeight() - 20;
			}
		} else {
			if (getTotleHeight() < menuH) {
				menuMove = 0;
			} else if (menuMove < menuH - getTotleHeight() - 10) {
				menuMove = menuH - getTotleHeight() - 10;
			}
			if (menuMove > 0) {
				menuMove = 0;
			}
		}
		return bool;
	}

	/**
	 * The viewport test uses the down point but the item lookup uses the release y. Returns true
	 * whenever the press began inside, even with no hit; the listener fires only for a valid index
	 * and a release x right of menuX, though selectIndex is updated either way.
	 */
	public boolean onClickSelectMenuIndex(float mouseX, float mouseY) {
		boolean bReturn = false;
		if (saveDownX > menuX && saveDownX < menuX + this.menuW
				&& saveDownY > menuY && saveDownY < menuY + this.menuH) {
			bReturn = true;

			if (itemList != null) {
				selectIndex = getIndex((int) mouseY);
				if (mouseX <= menuX) {
					return bReturn;
				}
				if (selectIndex >= 0 && selectIndex < itemList.length
						&& selectListener != null) {
					selectListener.onClickSelectIndex(selectIndex);
				}
			}
		}
		return bReturn;
	}

	/**
	 * Returns menuX + 140 plus the selected title's width, or menuX + 140 when there is no title.
	 */
	public int getSelectX() {
		if (itemList != null) {
			if (selectIndex < itemList.length && itemList[selectIndex] != null) {
				if (itemList[selectIndex].titleName != null) {
					return (int) menuX
							+ 140
							+ DrawBase.getStringWidth(itemList[selectIndex].titleName);
				}
			}
		}
		return (int) menuX + 140;
	}

	/**
	 * iSelectY is set only by the auto-scroll branch of getIndex.
	 */
	public int getSelectY() {
		return iSelectY;
	}

	@Override
	public void setFocus(boolean focus) {
		super.setFocus(focus);
	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * After close, itemList is null, so draw and getIndex return early; the background is recycled
	 * only if not already recycled.
	 */
	@Override
	public void close() {
		paint = null;
		rectFont = null;
		locationRect = null;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null) {
					itemList[i].release();
				}
			}
			itemList = null;
		} 
		selectListener = null;
		if(bMessageBg != null && !bMessageBg.isRecycled()){
			bMessageBg.recycle();
			bMessageBg = null;
		}
	}

}
