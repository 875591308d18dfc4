/*
 * Shows a fixed-width vertical list of ItemsMenu buttons inside a clipped view, drawing the
 * selected row on the second background bitmap and reporting taps to a listener. The constructor
 * loads the rows and backgrounds and then calls setLocationXY, which sets the button origin, the
 * row pitch and the showRect hit area that the touch handlers read. A touch-down inside showRect
 * saves the down point, and on touch-up a travel under 10 pixels is treated as a tap and mapped to
 * a row. update copies px and py into the button origin each frame.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class ArmyGroupItemList extends CustomUIForMove {
	public static int cloeButton = -1;
	
	/**
	 * Row width, also passed as the show width by the constructor.
	 */
	private final float menuItemWidth = 366;	
	private float menuItemHeight = 65;			
	private RectF showRect = null;
	
	/**
	 * Origin and pitch of the button rows; buttonMenuH is offY plus the row height, so with offY
	 * at its default 0 the pitch is 65.
	 */
	private float buttonMenuX ;			
	private float buttonMenuY ;			
	private float buttonMenuW ;			
	private float buttonMenuH ;		    
	
	private float showMenuX = 0;
	private float showMenuY = 0;
	private float showMenuW = 0;	
	private float showMenuH = 0;			
		
	private float saveDownX ;	
	private float saveDownY ;		
	
	public ItemsMenu[] itemList = null;
	private Paint paint = new Paint();
		
    private int offY ;

	private float locationX;
	private float locationY;

	private Bitmap close ;
	
	private int selectItemIndex;

	GuiButtonListListener selectListener ;
	private float menuMove = 0;			
	private float menuTempMove = 0;		
	private Bitmap bgList[] = new Bitmap[2];
	/**
	 * Rows are loaded before the location is set, so the move rect uses the field height of 65: 4
	 * rows give 366 by 260.
	 */
	public ArmyGroupItemList(ItemsMenu[] itemList_,float locationX_,float locationY_,float showMenuHight){		
		setFocus(true);
		setItemsMenuArray(itemList_);
		for (int i = 0; i < bgList.length; i++) {
			bgList[i] = ResourcesPool.CreatBitmap(5, "fmlistf"+(i + 1), "ui_menu");
		}
		// Half of this padding, plus 10, is added to each row's y in drawButtonItem.
		menuPadding = 6;
		setLocationXY(locationX_, locationY_,menuItemWidth,menuItemHeight,menuItemWidth,showMenuHight);
	}

	
	/**
	 * The hit area is relative to locationX and locationY; the touch handlers subtract them before
	 * testing.
	 */
	public void setShowRect(int mX ,int mY,int mW,int mH){
		showRect = Common.initRectF(mX,mY,mW,mH);
	}
	
	/**
	 * A null rect is ignored and the previous area is kept.
	 */
	public void setShowRect(RectF rectF){
		if(rectF != null){
			showRect = rectF;
		}
	}
	
	public void addOnClickSelectIndexListener(GuiButtonListListener selectListener_){		
		selectListener = selectListener_;
	}	

	public void setLocationXY(float mx,float my,float buttonW,float buttonH,float showMenuWidht,float showMenuHight){
		locationX = mx;
		locationY = my;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = buttonW;
		buttonMenuH = offY + buttonH;
		setShowRect(0, 0,(int)showMenuWidht,(int)showMenuHight);
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;
		super.setLocationXY(locationX ,locationY) ;
		super.setEyeRect((int)locationX, (int)locationY, (int)showMenuW,(int)showMenuH);	
		super.setmMode(1);
		setDirXY(1);
	}
	/**
	 * Releases the previous rows, then keeps the new array itself and inits each row. Both loops
	 * call methods on every element, so elements must be non-null.
	 */
	public void setItemsMenuArray(ItemsMenu[] itemList_){		
		if(itemList != null){
			for(int i = 0;i < itemList.length;i ++){
				itemList[i].release();
			}
			itemList = null ;
		}
		itemList = itemList_;	
		if(itemList != null){
			for(int i = 0;i < itemList.length;i ++){
				itemList[i].initResItems();			
			}
		}		
		if(itemList != null){
			int len = itemList.length ;
			// Content height is the row count times 65.
			setMyRect(0, 0, (int)menuItemWidth, len * (int)menuItemHeight, true);
		}
	}
	

	/**
	 * An unfocused list draws nothing, not even the superclass; rows are clipped to the show area.
	 */
	@Override
	public void draw(Canvas canvas){		
		if(getFocus() == false){
			return ;
		}
		canvas.save();
		super.draw(canvas);
		if(paint == null)
			paint = new Paint();
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);
		if(itemList!=null){	
			for(int i = 0;i < itemList.length;i ++){
				drawButtonItem(canvas,i);
			}
		}
		canvas.restore();
	}
	private float menuPadding ;
	private void drawButtonItem(Canvas canvas,int index){
		ItemsMenu item = itemList[index];
		if(item == null){
			return ;
		}
		float x = buttonMenuX;
		// Example: with index 2, menuMove 0, pitch 65 and padding 6, y is buttonMenuY + 130 + 3 +
		// 10, which is 143 below the origin.
		float y = buttonMenuY + menuMove + buttonMenuH * index + menuPadding/2 + 10;
		if(item.titleName != null){
			// The selected row uses the second background, and every other row uses the first.
			if(index == selectItemIndex){
				DrawBase.drawBitmap(canvas, bgList[1], (int)x, (int)y, 5);
			}else{				
				DrawBase.drawBitmap(canvas, bgList[0], (int)x, (int)y, 5);
			}
			x += 180;
			y += 5;
			DrawBase.drawText(canvas, item.titleName, x, y, 30, item.iColor, 17);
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
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {	
		boolean result  = false;
		if(getFocus() == false){
			return result;
		}		
		super.onTouchEventDown( event, x, y ) ;
		saveDownX = x;
		saveDownY = y;
		// The touch is claimed only when the down point, shifted into showRect's local
		// coordinates, lies inside it.
		if(showRect.contains(saveDownX-locationX,saveDownY-locationY)){
			menuTempMove = menuMove;
			result = true;
		}		
		return result;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if(getFocus() == false){
			return false;
		}		
		// The superclass sees the move, but this list always returns false.
		super.onTouchEventMove( event, x, y ) ;
		return false;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {	
		boolean ret = false;
		if(getFocus() == false){
			return ret;
		}		
		super.onTouchEventUp( event, x, y ) ;
		if(!ret){
			// A straight-line travel under 10 pixels counts as a tap.
			float dis = Common.fDisTwoPoints( x, y, saveDownX, saveDownY );
			if(dis < 10){
				ret = onClickSelectedVerticalMenuIndex(x,y);
			}
		}	
		return ret;		
	}
	
	/**
	 * Example: buttonMenuY 100, menuMove 0 and a tap at y 240 give (240 - 100) / 65, so row 2. The
	 * y > totalY test keeps taps above the list from truncating to row 0. The selection changes
	 * even with no listener, but true is returned only when a listener got the call.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float x,float y){
		boolean result = false;
		if(showRect.contains(saveDownX-locationX,saveDownY-locationY)){
			if(itemList != null){			
				float totalY = buttonMenuY + menuMove;
				int selectIndex = (int)((y - totalY) / buttonMenuH);
				if(y > totalY && selectIndex >= 0 && selectIndex < itemList.length){
					selectItemIndex = selectIndex;
					if(selectListener != null){
						selectListener.onClickSelectIndex(selectIndex);	
						result = true;
					}				
				}
			}
		}		
		return result;
	}
	/**
	 * Changes only the highlighted row; no listener is called.
	 */
	public void setSelectIdx(int idx){
		selectItemIndex = idx;
	}
	@Override
	public void setFullScreen(boolean bfullScreen) {
		super.setFullScreen(bfullScreen);
	}

	/**
	 * Every row must be non-null for the release loop.
	 */
	@Override
	public void close() {
		if(itemList != null){
			for(int i = 0;i < itemList.length;i ++){
				itemList[i].release();
			}
			itemList = null;		
		}
		if(close != null){
			if(!close.isRecycled()){
				close.recycle();
			}
			close = null ;
		}
		itemList = null;
		paint = null;
	}
	@Override
	public void update() {
		super.update();
		// The rows follow the view's current position, so drawing and the tap math use the updated
		// origin.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
