/*
 * Draws a vertically scrolling list of ItemsMenu rows, clipped to a rectangle set by
 * setLocationXY. It has two layouts: a normal one anchored to the top, and an auto-scroll one
 * anchored to the bottom edge. setLocationXY must run before setEffectMode(EFFECT_FLY), because it
 * sets the bounds and locationRect that the effect and draw read; setItemsMenuArray then loads the
 * rows and sums their height. The touch handlers share the down point and a saved offset. A
 * vertical drag moves menuMove, and on release the offset is either clamped or, for a short
 * travel, treated as a tap that getIndex maps to a row for the listener. update advances the
 * fly-in effect each frame, and close releases the rows and recycles the bitmaps.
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

public class ArenaRewardList extends CustomUIForMove{

	private int iType ;	
	
	/**
	 * Row pitch in pixels: every row y, the total height and getIndex use it, and setLocationXY
	 * sets it back to 52.
	 */
	private float menuItemHeight = 52;	
	/**
	 * Set to menuW by setLocationXY, so it is 0 until then; setItemsMenuArray multiplies it by the
	 * array length for the move rect width.
	 */
	private float menuItemWidth;		
	/**
	 * Visible clip area: it starts 10 pixels below locationRect and is 20 pixels shorter, trimming
	 * 10 pixels at each vertical edge.
	 */
	private float menuX = 0;			
	private float menuY = 0;			
	private float menuW = 0;			
	private float menuH = 0;			
	private RectF locationRect = null;
	
	private boolean bMove ;		
	/**
	 * Touch-down point: move and up events measure travel from it, and tap hit tests require it to
	 * lie inside the menu area.
	 */
	private float saveDownX ;	
	private float saveDownY ;	
	
	/**
	 * Vertical offset added to every row's y. After a drag in normal mode it is kept at or below
	 * 0; in auto-scroll mode it is kept between 0 and total height minus 20.
	 */
	private float menuMove = 0;			
	/**
	 * Offset captured at touch-down; a drag sets menuMove to this value plus the finger travel.
	 */
	private float menuTempMove = 0;		
	public static final int EFFECT_NONE    = 0;	
	public static final int EFFECT_FLY = 1;		
	public static final int EFFECT_DROP = 2;	
	/**
	 * Acceleration of the fly-in: each frame subtracts moveStep times the frame count squared,
	 * halved.
	 */
	private float moveStep = 3;			
	private int effectTime;				
	private boolean doneEffect;		

	public ItemsMenu[] itemList = null;		
	private int effectMode = EFFECT_NONE;	
	GuiButtonListListener selectListener ;						
	private Paint paint;
	/**
	 * Minimum array length: setItemsMenuArray pads shorter inputs to this size with null slots.
	 */
	private int defaultItemLenth = 0;
	private boolean bAutoScroll = false;
	
	private boolean bForceColor = false;

	private int iSelectY;
	/**
	 * Summed height of the non-null rows, 52 per row once setLocationXY has run.
	 */
	private int iHeight = 0 ;
	
	private Bitmap bMessageBg = null;
	private Bitmap bJungongIcon = null;
	private Bitmap bGoldIcon = null;
	private boolean bStroke= true;
	private Rect rectFont;
	public int iColor;
	/**
	 * defaultItemLenth is still 0 here, so the list starts as an empty array; both icon bitmaps
	 * are loaded once and the text color starts opaque white.
	 */
	public ArenaRewardList(){
		itemList = new ItemsMenu[defaultItemLenth];
		setFocus(true);
		if(paint == null){
			paint = new Paint();
		}
		if(rectFont == null){
			rectFont = new Rect();
		}		
		if(paint==null){
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		
		iColor = 0xffffffff;
		if(bJungongIcon == null){
			bJungongIcon = ResourcesPool.CreatBitmap(2, "minijungong", "ui_menu");
		}
		if(bGoldIcon == null){
			bGoldIcon = ResourcesPool.CreatBitmap(2, "minigold", "ui_menu");
		}
	}
	/**
	 * Only the first background is loaded; later calls are ignored while one is held.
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
	/**
	 * Resets the offset so the list starts at the anchor edge of the new mode.
	 */
	public void setAutoScroll(boolean bAutoScroll){
		menuMove = 0;
		this.bAutoScroll = bAutoScroll;
	}
	
	public boolean getAutoScroll(){
		return this.bAutoScroll;
	}	
	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	/**
	 * Affects only later setItemsMenuArray calls, not the current array.
	 */
	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}
	
	/**
	 * Only EFFECT_FLY has setup: it starts the offset at locationRect.right and restarts the frame
	 * count, so locationRect must already be set. Other modes only store the value.
	 */
	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch(effectMode){
			case EFFECT_FLY:
				doneEffect = false;
				effectTime = 0;
				menuMove = locationRect.right;				
				break;
		}
	}
	
	public void setMenuMove(int v){
		menuMove = v;
	}
	
	/**
	 * The offset falls by 1.5, 6, 13.5 and so on, so after t frames it has moved 1.5 times the sum
	 * of the squares up to t. An offset of 800 therefore reaches 759 by frame 11 and clamps to 0
	 * on frame 12. The effect then stays done until setEffectMode restarts it.
	 */
	public void updataEffectMode() {
		switch(effectMode){
			case EFFECT_FLY:
				if( doneEffect ){
					break;
				}
				effectTime ++ ;
				menuMove -= ( moveStep*effectTime*effectTime)/2 ;
				if(menuMove < 0){
					menuMove = 0 ;
					effectTime = 0 ;
					doneEffect = true ;
				}
				break;

		}
	}
	public void setStroke(boolean bStroke){
		this.bStroke = bStroke;
	}
	/**
	 * Once set, bForceColor stays true and is passed with every text draw; auto-scroll rows draw
	 * in iColor.
	 */
	public void setColor(int iColor){
		bForceColor = true;
		this.iColor = iColor;		
	}
	
	public void addOnClickSelectIndexListener(GuiButtonListListener selectListener_){
		selectListener = selectListener_;
	}

	/**
	 * A shorter array is copied into a defaultItemLenth-sized array, so the extra slots stay null.
	 * In normal mode a null slot stops drawing at that row, and rows after it are never drawn;
	 * auto-scroll mode skips null slots.
	 */
	public void setItemsMenuArray(ItemsMenu[] itemList_){		
		// Both the offset and the summed height restart for the new rows.
		menuMove = 0;
		iHeight = 0;
		if(itemList_ == null){
			itemList = new ItemsMenu[defaultItemLenth];
		}else if(itemList_.length < defaultItemLenth){
			itemList = new ItemsMenu[defaultItemLenth];
			for(int i=0; i<itemList_.length; i++){
				itemList[i] = itemList_[i];		
				if(itemList[i] != null){
					itemList[i].initResItems();
				}
			}
		}else{
			itemList = itemList_;
			for(int i=0; i<itemList.length; i++){
				if(itemList[i] != null){
					itemList[i].initResItems();
				}
			}
		}
		
		// Only non-null rows add height: 5 slots holding 3 items give 156.
		for(int i = 0;i < itemList.length;i ++){
			ItemsMenu item = itemList[i];
			if(item == null){
				continue;
			}
			iHeight += menuItemHeight ;
		}		
		setDirXY( 1 ) ;
		setMyRect(0, 0, (int)(itemList.length * menuItemWidth), (int) menuItemHeight, true);
	}
	
	/**
	 * Example: a rect of (100, 50, 700, 450) gives menuY 60, menuW 600 and menuH 380. Each call
	 * also restarts the fly-in effect.
	 */
	public void setLocationXY(RectF rectF) {
		locationRect = rectF;
		menuX = locationRect.left;
		menuY = locationRect.top + 10;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top - 20;
		
		menuItemWidth = menuW ;
		menuItemHeight = 52;			
		super.setLocationXY(locationRect.left, locationRect.top + 10) ;
		setEffectMode(EFFECT_FLY) ;		
		super.setLocationXY( menuX , menuY ) ;			
		super.setmMode(1) ;	
		setEyeRect((int)menuX, (int)menuY, (int)menuW,(int)menuH);
	}
	
	/**
	 * super.draw runs even when unfocused. The canvas is restored on every return path so that the
	 * clip does not leak to later drawing.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);		
		if( getFocus() == false ){
			return ;
		}			
		canvas.save();
		canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);
		if(itemList == null || itemList.length == 0 ){
			DrawBase.setColor(0);
			canvas.restore();
			return ;
		}		
		float x = menuX ;
		float y = menuY;	
		// In auto-scroll mode the rows are walked from last to first, each anchored to the bottom
		// edge. Each row sits one row height above the row after it.
		if(bAutoScroll){			
			y = menuY + menuMove + menuH - 5 ;
			for(int i = itemList.length - 1 ;i >= 0;i --){
				ItemsMenu item = itemList[i];	
				if(item == null){
					continue;
				}
				// Rows without describe are skipped but keep their slot, because y is derived from
				// the index i and not from a count of drawn rows.
				if(item.describe == null){
					continue;
				}
				x = menuX + 10 ;
				// Example with 4 slots: row 3 sits at menuY + menuMove + menuH - 5, and row 1 sits
				// 2 * 52 = 104 above it.
				y = menuY + menuMove + menuH - 5 - (itemList.length - 1 - i) * menuItemHeight ;
				if( bMessageBg != null){
					DrawBase.drawBitmap(canvas, bMessageBg, (int)x, (int)y, 5);
				}		
				if( item.info != null ){
					DrawBase.drawText(canvas, item.info, x, y,24, iColor, bForceColor, 5);
				}
			}
		}else{		
			y = menuY + menuMove;
			// When the offset pushes the first row past the clip bottom, no row can show, so
			// drawing stops early.
			if(y > menuY + menuH){
				DrawBase.setColor(0);
				canvas.restore();
				return ;
			}
			
			for(int i = 0;i < itemList.length;i ++){
				ItemsMenu item = itemList[i];	
				
				if(item == null){	
					DrawBase.setColor(0);
					canvas.restore();
					return ;
				}
				x = menuX ;
				y = menuY + menuMove + i * menuItemHeight ;
				
				if( bMessageBg != null){
					DrawBase.drawBitmap(canvas, bMessageBg, (int)x, (int)y,  5);
				}
				
				// Columns sit at fixed offsets from menuX: iRanking at 70, bGoldIcon and titleName
				// at 165 and 215, bJungongIcon and describe at 320 and 370, and info at 540. Text
				// is white, with bForceColor passed on.
				if( item.iRanking != null ){
					DrawBase.drawText(canvas, item.iRanking, x+70, y+2, 24, 0xffffffff, bForceColor, 17);	
				}				
				if( item.titleName != null ){
					if( bGoldIcon != null ){
						DrawBase.drawBitmap(canvas, bGoldIcon, (int)x+165, (int)y,  5);	
					}					
					DrawBase.drawText(canvas, item.titleName, x+215, y+2, 24, 0xffffffff, bForceColor, 5);	
				}				
				if( item.describe != null ){
					if( bJungongIcon != null ){
						DrawBase.drawBitmap(canvas, bJungongIcon, (int)x+320, (int)y,  5);	
					}					
					DrawBase.drawText(canvas, item.describe, x+370, y+2, 24, 0xffffffff, bForceColor, 5);	
				}				
				if( item.info != null ){
					DrawBase.drawText(canvas, item.info, x+540, y+2, 24, 0xffffffff, bForceColor, 17);
				}												
			}
		}
		DrawBase.setColor(0);
		canvas.restore();
	}
	

	/**
	 * Maps a screen y to a row using draw's geometry and returns -1 for an empty list or one
	 * pushed below the view. Normal example: menuY 60, menuMove -104 and y 100 give (100 + 44) /
	 * 52, so row 2. Auto-scroll example with 4 slots, menuY 60, menuMove 0 and menuH 380: a y of
	 * 400 gives 4 - 40/52, which truncates to 3. Callers must range-check the result.
	 */
	public int getIndex(int y_){
		int index = -1;
		if(itemList == null || itemList.length == 0){
			return index;
		}
		if(bAutoScroll){			
			float totalY = menuY + menuMove + menuH ;
			index = (int)(itemList.length - ((totalY - y_) / menuItemHeight));
		}else{			
			float totalY = menuY + menuMove ;
			if(totalY > menuY + menuH){
				return index;
			}				
			index = (int)((y_ - totalY) / (menuItemHeight) );		
		}		
		return index;
	}
	
	public int getTotleHeight(){
		return iHeight;
	}

	@Override
	public void update() {
		super.update();		
		if( getFocus() == false ){
			return ;
		}
		
		
		updataEffectMode() ;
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
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		boolean bOnTouchEventDown = super.onTouchEventDown(event, x, y);		
		if(getFocus() == false){
			return bOnTouchEventDown;
		}		
		// These are saved before the focus-independent hit test, so that the move and up events
		// always measure from this touch.
		saveDownX = x;
		saveDownY = y;
		menuTempMove = menuMove;
		// The event is claimed only when the down point lies strictly inside the menu area;
		// otherwise the superclass result stands.
		if(saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH ){
			bOnTouchEventDown = true;
		}		
		return bOnTouchEventDown;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		boolean bOnTouchEventMove = super.onTouchEventMove(event, x, y);
		if(getFocus() == false)
			return bOnTouchEventMove;
		float temp = y - saveDownY ;
		// Vertical travel under 10 pixels does not scroll and clears bMove. Scrolling also needs
		// both the down point and the current point inside the menu area.
		if(temp >= 10 || temp <= -10  ){			
			if( saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH && x > menuX && x < menuX + menuW && y > menuY && y < menuY + menuH ){
				menuMove = menuTempMove + temp;
				bMove = true;
				if(bAutoScroll){
					if (menuMove < 0){
						menuMove = 0 ;
					}
					// Example: a total height of 156 caps the auto-scroll offset at 136.
					if(menuMove > getTotleHeight() - 20){
						menuMove = getTotleHeight() - 20;
					}					
				}else{
					// Content shorter than the view never scrolls, and the offset never goes
					// positive, so the first row cannot be dragged below the top.
					if(getTotleHeight() < menuH){
						menuMove = 0 ;
					}
					if (menuMove > 0){
						menuMove = 0 ;
					}
				}
				bOnTouchEventMove = true;
			}
		}
		else{
			bMove = false;
		}			
		return bOnTouchEventMove;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		boolean bOnTouchEventPointerDown = super.onTouchEventPointerDown(event, x, y);
		return bOnTouchEventPointerDown;
	}		
	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		boolean bOnTouchEventUp = super.onTouchEventUp(event, x, y);
		if(getFocus() == false){
			return bOnTouchEventUp;
		}	
		float dis = 0;
		// The larger of the x and y travel decides between a drag and a tap. Travel over 5 is a
		// drag; after a drag in normal mode the offset is snapped so the last row is not lifted
		// above the bottom edge.
		if(Math.abs(x - saveDownX) > Math.abs(y - saveDownY)){
			dis =  Math.abs(x - saveDownX);
		}else{
			dis = Math.abs(y - saveDownY);
		}
		if( dis < -3 || dis > 5 ){
			if(!bAutoScroll){
				if(getTotleHeight() < menuH){
					menuMove = 0 ;
				}else if(menuMove < menuH - getTotleHeight()){
					menuMove = menuH - getTotleHeight();
					
				}
				if(menuMove > 0){
					menuMove = 0;
				}	
			}

		}
		else{
			// A short travel counts as a tap, and the hit test's result becomes the return value.
			bOnTouchEventUp =  onClickSelectMenuIndex(x,y);
		}			
		return bOnTouchEventUp;
	}
	/**
	 * Returns true whenever the down point lay in the menu area, even if no row is hit. A row
	 * fires only when x lies within the bMessageBg width from menuX. Taps in the first 120 pixels
	 * use the two-argument callback with -1, and other taps use the one-argument form.
	 */
	public boolean onClickSelectMenuIndex(float x,float y){
		boolean bOnClickSelectMenuIndex = false;	
			if(saveDownX > menuX && saveDownX < menuX + menuW && saveDownY > menuY && saveDownY < menuY + menuH){
				bOnClickSelectMenuIndex = true;
				if(itemList != null){				
					int selectIndex = getIndex(((int)y));					
					if(x > menuX && x < menuX + bMessageBg.getWidth()){
						if(selectIndex >= 0 && selectIndex < itemList.length){
							// Stores the tap y for getSelectY.
							iSelectY = (int)y;
							if(selectListener != null){
								if(x > menuX && x < menuX + 120 ){
									selectListener.onClickSelectIndex(selectIndex,-1);
								}else{
									selectListener.onClickSelectIndex(selectIndex);
								}				
							}
						}
					}
				}
			}		
			return bOnClickSelectMenuIndex;
	}

	
	
	public int getSelectX(){
		return (int)menuX;
	}
	
	public int getSelectY(){
		return iSelectY ;
	}
	
	@Override
	public void setFocus(boolean b) {
		super.setFocus(b);
	}
	@Override
	public void setFullScreen(boolean bfullScreen) {
		super.setFullScreen(bfullScreen);
	}
	
	public void setItemColor(int index,int color){
		// Indexes outside the array are ignored.
		if(index >= 0 && index < itemList.length){
			itemList[index].iColor = color;
		}
	}

	

	
	@Override
	public void close() {
		paint = null;
		rectFont = null;
		locationRect = null;
		if(itemList != null){
			for(int i = 0;i < itemList.length;i ++){
				if(itemList[i] != null){
					itemList[i].release();
				}
			}
			itemList = null ;
		}
		selectListener = null;
		if(bMessageBg != null && !bMessageBg.isRecycled()){
			bMessageBg.recycle();
			bMessageBg = null;
		}
		if(bJungongIcon != null && !bJungongIcon.isRecycled()){
			bJungongIcon.recycle();
			bJungongIcon = null;
		}
		if(bGoldIcon != null && !bGoldIcon.isRecycled()){
			bGoldIcon.recycle();
			bGoldIcon = null;
		}
	}


}
