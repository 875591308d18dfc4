/*
 * Shows a scrollable, clipped list of mail rows and turns taps on a row into listener callbacks.
 * setLocationXY fixes the viewport and row size and starts a fly-in, and setItemsMenuArray
 * installs the rows and sums their height. update advances the fly-in, and draw paints either
 * bottom-anchored wrapped messages (auto-scroll) or top-down rows with a status label. The touch
 * handlers share saveDownX/saveDownY and menuTempMove: down records them, move drags the offset,
 * and up either clamps the offset or, for a tap, resolves a row through getIndex.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class MailItem extends CustomUIForMove{
	
	/**
	 * Only EFFECT_FLY has behaviour here; EFFECT_NONE and EFFECT_DROP leave the offset alone.
	 */
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_FLY = 1;
	public static final int EFFECT_DROP = 2;
	
	private float menuItemWidth;				//单个menuItem宽度
	private float menuItemHeight = 110; 			//单个menuItem高度
	private float menuX = 0 , menuY = 0; 			//menu在屏幕上的位置
	private float menuW = 0 , menuH = 0; 			//menu宽度，高度
	private RectF locationRect = null;
	
	private float saveDownX, saveDownY; 		//按下时候的X坐标，Y坐标
	/**
	 * Vertical scroll offset shared by draw, getIndex and the touch handlers; in top-down mode
	 * zero or negative scrolls the rows up, in auto-scroll mode positive pushes the
	 * bottom-anchored rows down.
	 */
	private float menuMove = 0; 				//menu的偏移量
	/**
	 * Offset captured at press so each move adds the whole drag distance to it rather than
	 * accumulating per event.
	 */
	private float menuTempMove = 0;				//移动的时候临时的偏移量
	private boolean bMove; 						//判断是否已经滑动的标记 
	
	private float moveStep = 3;
	
	public ItemsMenu[] itemList = null;
	private int effectMode = EFFECT_NONE;
	private int effectTime;
	/**
	 * Minimum slot count; shorter arrays are padded with null slots up to this length.
	 */
	private int defaultItemLenth = 0;
	private boolean bAutoScroll = false;

	private boolean bForceColor = false;
	/**
	 * Sum of menuItemHeight over non-null rows, used as the scroll range when clamping.
	 */
	private int iHeight = 0;
	
	public void setType(int iType) {
		this.iType = iType;
	}
	
	public int getType() {
		return iType;
	}
	
	private int iType;
	
	private Bitmap bMessageBg = null;
	private Bitmap bInfo = null;
	/**
	 * The bitmap is loaded once; later calls with another name are ignored while one is held.
	 */
	public void setMessagerBg(String strBg) {
		if (bMessageBg == null) {
			bMessageBg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}
	}
	
	/**
	 * Resets the offset because the two modes read its sign differently.
	 */
	public void setAutoScroll(boolean bAuto) {
		menuMove = 0;
		bAutoScroll = bAuto;
	}
	
	public boolean getAutoScroll() {
		return bAutoScroll;
	}
	
	public MailItem() {
		// defaultItemLenth is still 0 here, so the list starts as an empty array.
		itemList = new ItemsMenu[defaultItemLenth]; // 初始化缓存
		
		setFocus(true);
		if (paint == null) paint = new Paint();
		if (rectFont == null) rectFont = new Rect();
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		iColor = Color.WHITE;
		if (bInfo == null) {
			bInfo = ResourcesPool.CreatBitmap(2, "ok", "ui_menu");
		}
	}
	
	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}
	
	/**
	 * EFFECT_FLY needs locationRect already set; setLocationXY assigns it before calling this.
	 */
	public void setEffectMode(int mode) {
		effectMode = mode;
		switch (effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			menuMove = locationRect.right;
			break;
		case EFFECT_DROP:
			break;
		}
	}
	
	public void setMenuMove(int Move){
		this.menuMove = Move;
	}
	
	/**
	 * Each focused update adds one tick and subtracts moveStep*t²/2, so the total drop after t
	 * ticks is 1.5·t(t+1)(2t+1)/6; from an offset of 720 that is 577.5 after 10 ticks and 759
	 * after 11, so it lands at 0 on the 11th.
	 */
	public void updataEffectMode() {
		switch (effectMode) {
			case EFFECT_FLY:
				if (doneEffect != true) {
					effectTime++;
					menuMove = menuMove - moveStep*effectTime*effectTime/2;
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
	
	public void setStroke(boolean bStroke) {
		this.bStroke  = bStroke;
	}
	
	public void setColor(int iColor) {
		this.bForceColor = true;
		this.iColor = iColor;
	}
	
	public void addOnClickSelectIndexListener(GuiButtonListListener selectListener) {
		this.selectListener = selectListener;
	}
	
	/**
	 * Call after setLocationXY: menuItemWidth is 0 and menuItemHeight 110 until then, and both
	 * feed iHeight and the rect set here.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemsList) {

		
		// The old items are released even when the new array is the same one.
		if (itemList != null) { // 清空缓存
			for(int i = 0;i < itemList.length; i++){
				if (itemList[i] != null) {
					itemList[i].release();
				}
			}
			itemList = null;
		}
		menuMove = 0;
		iHeight = 0;

		if (_itemsList == null) { // 设置默认缓存
			itemList = new ItemsMenu[defaultItemLenth];
		} else {
			// A short array is copied into a padded array of defaultItemLenth; otherwise the
			// caller's array is adopted directly.
			if (_itemsList.length < defaultItemLenth) {
				itemList = new ItemsMenu[defaultItemLenth];
				for (int i = 0; i < _itemsList.length; i++) { // 复制
					itemList[i] = _itemsList[i];
					if (itemList[i] != null) {
						itemList[i].initResItems();
					}
				}
			} else {
				itemList =_itemsList;
				for (int i = 0; i < itemList.length; i++) {
					if (itemList[i] != null) {
						itemList[i].initResItems();
					}
				}
			}
		}
		
		// Example: three non-null rows of height 100 give iHeight 300; null padding adds nothing.
		for (int i = 0; i < itemList.length; i++) {
			ItemsMenu itemsMenu = itemList[i];
			if (itemsMenu == null) {
				continue;		
			}else {
				iHeight += menuItemHeight;
			}
		}
		
		setDirXY(1);
		setMyRect(0, 0, (int)(itemList.length*menuItemWidth), (int)menuItemHeight, true);
	}
	
	/**
	 * Insets the viewport by 10 at the top and bottom: a rect (0,100,700,500) gives menuY 110,
	 * menuH 380, rows 700 wide and 100 high.
	 */
	public void setLocationXY(RectF rectfLocation) {
		locationRect = rectfLocation;
		menuX = rectfLocation.left;
		menuY = rectfLocation.top + 10;
		menuW = rectfLocation.right - rectfLocation.left;
		menuH = rectfLocation.bottom - rectfLocation.top - 20;
		menuItemWidth = menuW;
		menuItemHeight = 100;
		setLocationXY(rectfLocation.left, rectfLocation.top+10);
		setEffectMode(EFFECT_FLY);
		
		
		setLocationXY(menuX , menuY);
		setmMode(1); 
		setEyeRect((int)menuX, (int)menuY, (int)menuW, (int)menuH);
	}
	
	public int iColor;
	private boolean bStroke = true;
	private Paint paint;
	private Rect rectFont;
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {

			canvas.save();
			canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH); // 裁剪矩形
			
			if (itemList != null && itemList.length != 0) {
				float mx = menuX;
				float my = menuY;
				if (bAutoScroll) {
					// Auto-scroll anchors 5 below the viewport bottom and walks items from last to
					// first, moving up one row per item that has text.
					my = menuY + menuMove + menuH - 5;
					for (int i = itemList.length-1; i >= 0; i--) {
						ItemsMenu itemsMenu = itemList[i];
						if (itemsMenu == null) {
							// A null slot is skipped, so padded slots draw nothing and the
							// trailing restore still runs.
							continue;
						}else if (itemsMenu.describe != null) {
							// The text is wrapped to the row width less 170, and each returned
							// line is drawn one DrawBase.getHeight() lower.
							String[] describe = DrawBase.wenZi(itemsMenu.describe, (int)menuItemWidth - 170, 24);
							// Items with a null describe are skipped without using a row, so rows
							// stay packed.
							my = my - menuItemHeight;
							
							float draw_mx = mx + 10;
							float draw_my = my;
							if (bMessageBg != null) {
								DrawBase.drawBitmap(canvas, bMessageBg, (int) draw_mx, (int) draw_my, 5);
							}
							if (itemsMenu.info != null) {
								DrawBase.drawText(canvas, itemsMenu.info, draw_mx, draw_my, 24, iColor, bForceColor, 5);
							}
							for (int j = 0; j < describe.length; j++) {
								DrawBase.drawText(canvas, describe[j], draw_mx + 150, draw_my + DrawBase.getHeight() * j, 24, iColor, bForceColor, 5);
							}
						}
					}
				}
				else {
					// Once the first row starts below the viewport bottom nothing is visible, so
					// drawing stops.
					my = menuY + menuMove;
					if (my > menuY + menuH) {
						return;
					}
					float draw_mx = 0, draw_my = 0;
					for (int i = 0; i < itemList.length; i++) { // 遍历绘画  
						ItemsMenu itemsMenu = itemList[i]; // 获取对应的itemsMenu
						if (itemsMenu == null) { // 如果空 则不画 返回 
							// A null slot ends the loop, and canvas.restore below still runs
							// for this frame.
							break;
						} else { 
							// 绘画
							draw_mx = mx;
							draw_my = my + i * menuItemHeight;
							if (bMessageBg != null) {
								DrawBase.drawBitmap(canvas, bMessageBg, (int) draw_mx, (int) draw_my, 5);
							}
							if (itemsMenu.titleName != null) {
								DrawBase.drawText(canvas, itemsMenu.titleName, draw_mx + 85, draw_my + 10, 24, Color.WHITE, bForceColor, 5);
							}
							if (itemsMenu.describe != null) {
								DrawBase.drawText(canvas, itemsMenu.describe, draw_mx + 85, draw_my + 50, 24, Color.YELLOW, bForceColor, 5);
							}
							if (itemsMenu.info != null) {
								DrawBase.drawText(canvas, itemsMenu.info, draw_mx + 340, draw_my + 50, 24, Color.YELLOW, bForceColor, 5);
							}
							// iState picks the claim pair of labels (zero or below) or the read
							// pair; area picks red for 0 and green otherwise.
							if (itemsMenu.iState <= 0) {
								if (itemsMenu.area == 0) {
									DrawBase.drawText(canvas, "未领取", draw_mx + 595, draw_my + 10, 24, Color.RED, bForceColor, 5);
								}
								else {
									DrawBase.drawText(canvas, "已领取", draw_mx + 595, draw_my + 10, 24, Color.GREEN, bForceColor, 5);
								}			
							}else {
								if (itemsMenu.area == 0) {
									DrawBase.drawText(canvas, "未读", draw_mx + 595, draw_my + 10, 24, Color.RED, bForceColor, 5);
								}
								else {
									DrawBase.drawText(canvas, "已读", draw_mx + 595, draw_my + 10, 24, Color.GREEN, bForceColor, 5);
								}		
							} 
							
							// Rows whose iColor was set positive, for example through
							// setItemColor, get the bInfo bitmap drawn over them.
							if (itemsMenu.iColor > 0) {
								DrawBase.drawBitmap(canvas, bInfo, (int) draw_mx, (int) draw_my, 5);
							}

						}
					}
				}
			}
			DrawBase.setColor(0);
			
			canvas.restore();
		}
	}
	
	private int iSelectY;
	
	/**
	 * Returns -1 for an empty or null list; the result is not checked against the list length
	 * here, which onClickSelectMenuIndex does.
	 */
	public int getIndex(int mouseY) {

		if(itemList != null){
			if(itemList.length != 0){}
			else{return -1;}
		}else{return -1;}
		
		float my = menuY + menuMove;
		if (bAutoScroll) {
			my = menuY + menuMove + menuH;
			// Counts rows up from the bottom anchor: with 5 items, menuY 110, offset 0 and menuH
			// 380, the anchor is 490 and a touch at 450 gives 5 - 0.4, truncated to 4, the last
			// item.
			return (int) (itemList.length - (my - mouseY)/menuItemHeight);
		}else {
			if (my > menuY + menuH) {
				return -1;
			}else {
				// Example: menuY 110 and offset -50 put row 0 at 60; a touch at 300 gives 2.4,
				// truncated to row 2.
				return (int) ((mouseY - my)/menuItemHeight);
			}
		}
	}

	public int getTotleHeight() {
		return iHeight;
	}
	
	private boolean doneEffect;
	
	
	
	@Override
	public void update() {
		super.update();

		if (getFocus()) {
			updataEffectMode();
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
	
	/**
	 * The event is claimed only when the press falls inside the viewport.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		
		boolean bReturn = super.onTouchEventDown(event, x, y); // 调用父类方法
		if (getFocus()) {
			saveDownX = x; // 赋值x
			saveDownY = y; // 赋值y

			menuTempMove = menuMove; 
			
			if (saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY  && saveDownY < menuY + menuH) {
				bReturn = true;
			}
		}
		return bReturn;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		
		boolean bReturn = super.onTouchEventMove(event, x, y); // 调用父类方法
		if (getFocus()) {
			float moveY = y - saveDownY;
			// Drags under 10 pixels vertically leave the offset unchanged so that small jitter
			// still counts as a tap on release.
			if (!(moveY >= 10 || moveY <= -10)) {
				bMove = false;
				return bReturn;
			}
			if (saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY  && saveDownY < menuY + menuH) {
				if (x > menuX && x < menuX + menuW && y > menuY && y < menuY + menuH) {
					
					// Scrolling needs both the press and the current point inside the viewport.
					menuMove = menuTempMove + moveY;
					bMove = true;
					//滚动复位
					if (bAutoScroll) {
						// Auto-scroll keeps the offset between 0 and the total height less 20.
						if (menuMove < 0 ) {
							menuMove = 0;
						}
						if (menuMove > getTotleHeight()-20 ) {
							menuMove = getTotleHeight() - 20;
						}
					}else {
						// Top-down mode never lets the offset go positive and pins it to 0 when
						// all rows fit; the lower bound is applied on release.
						if (getTotleHeight() < menuH) {
							menuMove = 0;
						}
						if (menuMove > 0 ) {
							menuMove = 0;
						}
					}					
					bReturn = true;
				}
			}
			
		}
		return bReturn;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		
		boolean bReturn = super.onTouchEventPointerDown(event, x, y); // 调用父类方法
		return bReturn;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean bReturn = super.onTouchEventUp(event, x, y); // 调用父类方法
		if (getFocus()) {
			float moveMouse = 0;
			// The larger of the horizontal and vertical travel decides between a tap and a drag.
			if (Math.abs(x - saveDownX) > Math.abs(y - saveDownY)) { // 判断 x或y 的 坐标
				moveMouse =  Math.abs(x - saveDownX);
			} else {
				moveMouse = Math.abs(y - saveDownY);
			}
			
			// The travel is an absolute value, so a tap means at most 5 pixels of movement.
			if (moveMouse >= -3 && moveMouse <= 5) { // 点击了 
				bReturn = onClickSelectMenuIndex(x, y);
			} else { // 滑动了  
				//滚动复位
				if (getTotleHeight() < menuH) {
					menuMove = 0;
				}else { 
					// Stops the last row from rising above the viewport bottom: total 500 and
					// menuH 380 give a floor of -120.
					if (menuMove < menuH - getTotleHeight()) {
						menuMove = menuH - getTotleHeight();
					}
				}
				
				// This clamp runs only in top-down mode, so a positive auto-scroll offset is
				// kept when the finger is released.
				if (!bAutoScroll && menuMove > 0 ) {
					menuMove = 0;
				}
			}
		}
		return bReturn;
	}
	
	/**
	 * Returns true whenever the press was inside the viewport, even if no row was hit.
	 */
	public boolean onClickSelectMenuIndex(float x, float y) {
		boolean bReturn = false;
		if (saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY  && saveDownY < menuY + menuH) {
			if (itemList != null) {
				int selectIndex = getIndex((int)y);
				// Hits are limited to the width of bMessageBg, so setMessagerBg must have been
				// called before a tap.
				if (x > menuX && x < menuX + bMessageBg.getWidth() && selectIndex >= 0 && selectIndex < itemList.length) { 
					iSelectY = (int)y;
					if (selectListener != null) {
						// A tap within the first 120 pixels uses the two-argument callback with
						// -1; elsewhere the row index alone is passed.
						if (x > menuX && x < menuX + 120) {
							selectListener.onClickSelectIndex(selectIndex, -1);
						}
						else {
							selectListener.onClickSelectIndex(selectIndex);
						}
					}
				}
			}
			bReturn = true;
		}
		
		return bReturn;
	}

	public int getSelectX(){
		return (int)menuX;
	}
	
	public int getSelectY(){
		return iSelectY;
	}
	
	
	
	@Override
	public void setFocus(boolean bFocus) {
		super.setFocus(bFocus);
	}
	
	@Override
	public void setFullScreen(boolean bFullScreen) {
		super.setFullScreen(bFullScreen);
	}
	
	
	
	public void setItemColor(int index , int color ){
		if(index < 0 || index >= itemList.length)return;
		itemList[index].iColor = color;
	}
	
	GuiButtonListListener selectListener;
 
	/**
	 * Each bitmap is nulled only if it was not already recycled.
	 */
	@Override
	public void close(){	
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
		
		if (bMessageBg != null) {
			if (!bMessageBg.isRecycled()) {
				bMessageBg.recycle();
				bMessageBg = null;
			}
		}
		if (bInfo != null) {
			if (!bInfo.isRecycled()) {
				bInfo.recycle();
				bInfo = null;
			}
		}
		
	}
}
