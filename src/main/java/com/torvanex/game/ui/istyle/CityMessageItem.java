/*
 * Shows a vertically scrolling list of message rows, each an ItemsMenu drawn with an optional
 * background bitmap, its info text on the left, its describe text wrapped beside it, and, when
 * iState is above zero, an icon in a fixed column chosen by the item id. A single offset,
 * menuMove, is added to every row's y position: dragging sets it, and the fly effect animates it
 * back to zero after setLocationXY. In auto-scroll mode rows are stacked upward from the bottom
 * edge and the offset stays at zero or above; otherwise rows run down from the top and the offset
 * stays at zero or below. A short touch is a tap: getIndex turns its y into a row index, and the
 * listener is told only if the tap falls in the icon column. setLocationXY should come before
 * setItemsMenuArray, because the row height and width it sets feed the total height and the
 * movable rect.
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

public class CityMessageItem extends CustomUIForMove {
	public static final int EFFECT_NONE=0;
	public static final int EFFECT_FLY=1;
	public static final int EFFECT_DROP=2;
	
	public int iColor;
	private int iSelectY;
	//整个组件的私有变量
	private float menuW;//菜单的宽度
	private float menuH;//菜单的高度
	/**
	 * Starts at 70 but setLocationXY sets it to 60, so whichever value is current when
	 * setItemsMenuArray runs is the one used for the total height.
	 */
	private float menuItemHeight = 70;//单个菜单的高度
	private float menuItemWidth;//单个菜单的宽
	private float menuX = 0;//菜单起始x坐标
	private float menuY = 0;//菜单起始y坐标
	
	private RectF locationRect = null;
	private float saveDownX;
	private float saveDownY;
	/**
	 * Scroll offset added to every row's y; kept at zero or above in auto-scroll mode and at zero
	 * or below otherwise by onTouchEventMove.
	 */
	private float menuMove = 0;
	/**
	 * Offset captured at touch down, so each drag is measured from where the previous drag left
	 * it.
	 */
	private float menuTempMove = 0;
	private boolean doneEffect;
	
	private float moveStep=3;
	private int effectTime;
	
	//这个组件的内存数据
	public ItemsMenu[] itemList = null;
	
	private int effectMode = EFFECT_NONE;
	private boolean bMove;
	private int defaultItemLenth = 0;
	private int iType;
	/**
	 * 是否自动将滚动定格在底部
	 * 默认为false,从顶部开始
	 */
	private boolean bAutoScroll = false;
	private boolean bForceColor = false;
	/**
	 * Sum of the row heights of the non-null items, worked out by setItemsMenuArray and used as
	 * the scroll limit.
	 */
	private int iHeight = 0 ;
	//需要渲染的
	private Paint paint;
	private Rect rectFont;
	
	private Bitmap bMessageBg = null;
	private Bitmap bPlayBack = null;
	private Bitmap bReply = null;
	private Bitmap bInfo = null;
	private boolean bStroke = true;
	  
	GuiFriendItemListener selectListener;
	
	public CityMessageItem() {
		super();
		// defaultItemLenth is still 0 here, so the list starts as an empty array rather than null.
		itemList = new ItemsMenu[defaultItemLenth];
		
		setFocus(true);
		
		if (paint == null)
			paint = new Paint();
		if (rectFont == null)
			rectFont = new Rect();
		
		if (paint == null){
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		
		iColor = Color.WHITE;
		
		if (bPlayBack == null) {
			bPlayBack = ResourcesPool
					.CreatBitmap(2, "playerback1",
							"ui_menu");
		}
		if (bReply == null) {
			bReply = ResourcesPool
					.CreatBitmap(2, "reply1",
							"ui_menu");
		}
		if (bInfo == null) {
			bInfo = ResourcesPool
					.CreatBitmap(2, "messageinfo",
							"ui_menu");
		}
		
	}

	/**
	 * Loads the background only the first time; later calls with another name keep the first
	 * bitmap.
	 */
	public void setMessagerBg(String strBg){
	 if (bMessageBg == null) {
			bMessageBg = ResourcesPool.CreatBitmap(2, strBg, "ui_menu");
		}	
	}
	
	public void setType(int iType) {
		this.iType = iType;
	}

	public int getType() {
		return iType;
	}

	/**
	 * 设置是否自动滚动到底部，并重置滚动位置
	 */
	public void setAutoScroll(boolean bAutoScroll) {
		// The offset is reset because its allowed sign differs between the two modes, so a value
		// kept from the other mode would place the rows outside the clamped range.
		menuMove = 0;
		this.bAutoScroll = bAutoScroll;
	}

	public boolean getAutoScroll() {
		return this.bAutoScroll;
	}
	
	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}

	public void setEffectMode(int effectMode){
		this.effectMode=effectMode;
		switch(effectMode){
		case EFFECT_FLY:
			doneEffect=false;
			effectTime=0;
			// Reads locationRect, so this path needs setLocationXY to have run first; menuMove is
			// added to y in draw, so the list starts shifted down by locationRect.right pixels.
			menuMove=locationRect.right;
			break;
		}
	}
	
	public void setMenuMove(int menuMove) {
		this.menuMove = menuMove;
	}
	
	public void updataEffectMode(){
		switch(effectMode){
		case EFFECT_FLY:
			if(!doneEffect){
				effectTime++;
				// The step grows with the square of the frame count: with moveStep 3 the total
				// moved after n frames is 1.5 times the sum of 1² to n², so an offset of 1000
				// reaches zero on frame 13, when the total first passes 1000.
				menuMove -= moveStep * effectTime * effectTime /2;
				if(menuMove<0){
					menuMove=0;
					effectTime=0;
					doneEffect=true;
				}
			}
		break;
		}
	}
	
	public void setStroke(boolean bStroke){
		this.bStroke = bStroke;
	}
	
	public void setColor(int iColor){
		bForceColor=true;
		this.iColor=iColor;
	}
	public void addOnClickSelectIndexListener(GuiFriendItemListener _selectListener) {
		selectListener = _selectListener;
	}
	/**
	 * 如果_itemList==null，则根据设置的defaultItemLenth适当设置
	 * _itemList.length > defaultItemLenth 则等于 _itemList.length
	 * _itemList.length < defaultItemLenth 则等于 defaultItemLenth
	 * @param _itemList
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		
		// Items from the previous array are released before they are replaced.
		if(itemList!=null){
			for(int i=0;i<itemList.length;i++){
				if (itemList[i] != null)
					itemList[i].release();
			}
			itemList=null;
		}
		
		menuMove =0;
		
		if (_itemList == null)
			itemList = new ItemsMenu[defaultItemLenth];
		else if (_itemList.length < defaultItemLenth) {
			itemList = new ItemsMenu[defaultItemLenth];
			for (int i = 0; i < _itemList.length; i++) {
				itemList[i] = _itemList[i];
				if (itemList[i] != null)
					itemList[i].initResItems();
			}

		} else {
			itemList = _itemList;
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null)
					itemList[i].initResItems();
			}
		}
		
		this.iHeight = 0;
		for(int i=0;i<itemList.length;i++){
			ItemsMenu m = itemList[i];
			if(m!=null){
					// iHeight is reset above, so each call sums only the current items.
					this.iHeight += menuItemHeight;
			}
		}
        
		// Sizes the movable rect as one item height tall and item count times row width wide.
		setDirXY(1);
		setMyRect(0, 0, (int)(itemList.length*menuItemWidth),(int)menuItemHeight, true);
	}
	
	/**
	 * 设置整个菜单的y,x,w,h
	 */
	public void setLocationXY(RectF _locationRect) {
		locationRect = _locationRect;
		menuX = locationRect.left;
		// Leaves a 10 pixel margin at the top and bottom of the visible area, which is why the
		// height loses 20.
		menuY = locationRect.top+10;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top-20;
		menuItemWidth = menuW;
		menuItemHeight = 60;
		setLocationXY(locationRect.left, locationRect.top + 10);
		// Sets locationRect before this call, because the fly effect reads it.
		setEffectMode(EFFECT_FLY);
		setLocationXY(menuX, menuY);
		
		setmMode(1);
		setEyeRect((int)menuX, (int)menuY, (int)menuW, (int)menuH);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();
			// Clips to the visible list so rows shifted by the offset are cut at its edges.
			canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);
			if (itemList != null && itemList.length != 0) {
				float iX = menuX;
				float drawY=0;
				if (bAutoScroll) {
					// Bottom edge of the list including the scroll offset; the last item is placed
					// just above it and each earlier item one row higher.
					float temp = menuY + menuMove + menuH;
					drawY = temp - 5;
					for (int i = itemList.length - 1; i >= 0; i--) {
						ItemsMenu m = itemList[i];
						// The walk stops at the first null slot it meets from the end.
						if (m == null)
							break;
							// Items with no describe are skipped without taking up a row, so later
							// rows close the gap.
							if (m.describe != null) {
								// Splits describe into lines that fit the row width less 170
								// pixels, leaving room for the 150 pixel text indent and the icon
								// column.
								String[] des = DrawBase.wenZi(m.describe,(int)menuItemWidth-170,24);
								int fontH = 24;
								drawY -= menuItemHeight;
								float fX = iX + 10;
								float fY = drawY ;
								if (bMessageBg != null) {
									DrawBase.drawBitmap(canvas, bMessageBg, (int)fX, (int)fY, 5);
								}
								if (m.iState > 0){
									if(m.id==14){
										if (bReply != null) {
											DrawBase.drawBitmap(canvas, bReply, (int)iX + 840, (int)fY+8, 5);
										}
									}else if(m.id==1000){
										if (bInfo != null) {
											DrawBase.drawBitmap(canvas, bInfo, (int)iX + 840, (int)fY+8, 5);
										}
									}else{
										if (bPlayBack != null) {
											DrawBase.drawBitmap(canvas, bPlayBack, (int)iX + 840, (int)fY+8, 5);
										}
									}
								}
								if (m.info != null) {
										DrawBase.drawText(canvas,m.info, fX,fY, fontH,iColor,bForceColor,5);
								}
								for (int j = 0; j < des.length; j++) {	
										DrawBase.drawText(canvas,des[j], fX+150, fY + DrawBase.getHeight() * j, fontH,iColor,bForceColor,5);
								}
							}
					}
				} else {
						float temp = menuY + menuMove;
						drawY = temp;
						
						// When the offset pushes the first row below the visible bottom nothing
						// can show, so it returns early; the clip is restored first to keep save
						// and restore paired.
						if(drawY>menuY+menuH) {
							canvas.restore();
							return;
						}
						
						for (int i = 0; i < itemList.length; i++) {
							ItemsMenu m = itemList[i];
							// Stops at the first null slot.
							if (m == null)
								break;
							 if (m.info!= null) {
								float fX = iX + 10;
								// Row y comes from the array index, so an item skipped for null
								// info still leaves its row empty.
								float fY = drawY + i * menuItemHeight;
								if (bMessageBg != null) {
									DrawBase.drawBitmap(canvas, bMessageBg, (int)fX, (int)fY, 5);
								}
								if (m.iState > 0){
									if(m.id==14){
										if (bReply != null) {
											DrawBase.drawBitmap(canvas, bReply, (int)iX + 840,(int)fY+8, 5);
										}
									}else if(m.id==1000){
										if (bInfo != null) {
											DrawBase.drawBitmap(canvas, bInfo, (int)iX + 840,(int)fY+8, 5);
										}
									}else{
										if (bPlayBack != null) {
											DrawBase.drawBitmap(canvas, bPlayBack, (int)iX + 840,(int)fY+8, 5);
										}
									}
								}
								if (m.info != null) {
									int fontH = 24;
									DrawBase.drawText(canvas,m.info, fX,fY, fontH,iColor,bForceColor,5);
								}
								String[] des = DrawBase.wenZi(m.describe,(int)menuItemWidth-170,15);
								for (int j = 0; j < des.length; j++) {
									int fontH = 24;
									DrawBase.drawText(canvas,des[j], fX+150, fY + DrawBase.getHeight() * j, fontH,iColor,bForceColor,5,bStroke);
								}
							}
						}
					}
				}
			// Resets DrawBase's shared color after the rows are drawn.
			DrawBase.setColor(0);
			canvas.restore();
		}
	}
	
	/**
	 * 通过点的y轴来获取对应的index
	 * 
	 * @param iY
	 *            点的y轴
	 * @return index
	 */
	public int getIndex(int iY){
		int index=-1;
			if (itemList != null && itemList.length != 0) {
				if (bAutoScroll) {
					float temp = menuY + menuMove + menuH;
					// Counts rows up from the bottom edge: with 5 items, height 60, menuY 10,
					// menuH 400 and offset 0, the bottom is 410 and y 380 gives 5 − 0.5 = 4.5,
					// truncated to 4, the last item.
					index = (int) (itemList.length - (temp - iY) / menuItemHeight);
				} else {
						float temp = menuY + menuMove;
					   // Returns -1 when the list has been shifted entirely below the visible
					   // area, matching the early return in draw.
					   if(temp>menuY+menuH) return -1;

						// Counts rows down from the shifted top: with top 10 and row height 60, y
						// 130 gives index 2.
						index = (int) ((iY - temp) / menuItemHeight);
					} 
		}
		return index;
	}
    
	public int getTotleHeight() {
		return iHeight;
	}
	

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

	@Override
	public boolean onTouchEventDown(MotionEvent event, float px, float py) {
		boolean bHandled = super.onTouchEventDown(event, px, py);
		
		if (getFocus()) {
			saveDownX = px;
			saveDownY = py;
			// Remembers the offset at touch down so the drag in onTouchEventMove is applied
			// relative to it.
			menuTempMove = menuMove;
			if (saveDownX > menuX && saveDownX < menuX + menuW
					&& saveDownY > menuY && saveDownY < menuY + menuH)
				bHandled = true;
		}

		return bHandled;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float px, float py) {
		boolean bHandled = super.onTouchEventMove(event, px, py);
		
		if (getFocus()) {
			float temp = py - saveDownY;
			// Vertical movement under 10 pixels is not treated as a drag.
			if (temp >= 10 || temp <= -10) {
				// Both the down point and the current point must lie inside the visible list for
				// the drag to scroll.
				if (saveDownX > menuX && saveDownX < menuX + menuW
						&& saveDownY > menuY && saveDownY < menuY + menuH
						&& px > menuX && px < menuX + menuW && py > menuY
						&& py < menuY + menuH) {
					menuMove = menuTempMove + temp;
					bMove = true;
					
					if (bAutoScroll) {
						if (menuMove < 0)
							menuMove = 0;
						// Auto-scroll offset is held between 0 and total height less 20: five rows
						// of 60 allow 0 to 280.
						if (menuMove > getTotleHeight() - 20)
							menuMove = getTotleHeight() - 20;
					} else {
						// Content shorter than the visible height cannot scroll; otherwise the
						// offset may go from menuH − iHeight up to 0, so a visible height of 400
						// and 600 pixels of rows allow −200 to 0.
						if (getTotleHeight() < menuH) {
							menuMove = 0;
						} else {
							if (menuMove < menuH - getTotleHeight())
								menuMove = menuH - getTotleHeight();
						}
						if (menuMove > 0) {
							menuMove = 0;
						}
					}
					
					bHandled = true;
				}
			} else 
				bMove = false;
			
		}
		
		return bHandled;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float px, float py) {
		boolean bHandled = super.onTouchEventPointerDown(event, px, py);
		
		if (getFocus()) {
		
		}
		
		return bHandled;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float px, float py) {
		boolean bHandled = super.onTouchEventUp(event, px, py);
		
		if (getFocus()) {
		
			float temp;
			// The delta with the larger magnitude is compared against the threshold.
			if (Math.abs(px - saveDownX) > Math.abs(py - saveDownY))
				temp = px - saveDownX;
			else
				temp = py - saveDownY;
			
			// Movement over 10 pixels either way counts as a drag and selects nothing; only a
			// short touch is passed on as a tap.
			if (!(temp >= -10 && temp <= 10)) {
				
			} else {
				bHandled = onClickSelectMenuIndex(px, py);
			}

		}
		
		return bHandled;
	}
	
	public boolean onClickSelectMenuIndex(float px, float py){
		boolean ret = false;
		// Inside-test uses the down point, while the row index and icon column come from the up
		// point.
		if (saveDownX > menuX && saveDownX < menuX + menuW
				&& saveDownY > menuY && saveDownY < menuY + menuH) {
			ret = true;
			if (itemList != null) {
				int index = getIndex((int) py);
				// Only taps in the icon column, 840 to 920 pixels from the list's left edge where
				// the icons are drawn, notify the listener.
				if (px > menuX + 840 &&px < menuX + 920 && index >= 0&& index < itemList.length) {
					iSelectY = (int)py;
					if (selectListener != null) {
						selectListener.onClickSelectIndex(index);
					}
				}
			}
			// Returns true for any touch that began inside the list, whether or not a row was hit.
			ret = true;
		}
		
		return ret;
	}
	
	public int getSelectX(){
		return (int)menuX;
	}
	
	public int getSelectY(){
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

	@Override
	public void close() {
		// Recycles the bitmaps the item owns and drops its other references.
		paint = null;
		rectFont = null;
		locationRect = null;
		itemList = null;
		selectListener = null;
		if (bMessageBg != null && !bMessageBg.isRecycled()) {
			bMessageBg.recycle();
			bMessageBg = null;
		}
		if (bPlayBack != null && !bPlayBack.isRecycled()) {
			bPlayBack.recycle();
			bPlayBack = null;
		}
		if (bReply != null && !bReply.isRecycled()) {
			bReply.recycle();
			bReply = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
	}
}
