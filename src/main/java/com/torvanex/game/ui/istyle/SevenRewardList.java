/*
 * Shows a clipped, vertically stacked list of reward rows and reports taps on a row's action
 * button to a GuiButtonListListener. Each row is drawn from an ItemsMenu with a frame, icon and
 * texts, plus either a countdown or a ready state. The constructor loads the shared bitmaps, hands
 * the items to setItemsMenuArray and sizes the view through setLocationXY. Each frame, update and
 * drawButtonItem copy the inherited position px/py into buttonMenuX/Y, which
 * onClickSelectedVerticalMenuIndex uses to map a tap to a row. A tap is a press inside the visible
 * rectangle followed by a release within 10 px of it.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class SevenRewardList extends CustomUIForMove
{
	/** 菜單項寬度 */
	private final float menuItemWidth = 970;
	/**
	 * Row height; with offY added it becomes buttonMenuH, the step between rows used both for
	 * drawing and for hit-testing.
	 */
	private float menuItemHeight = 145;
	
	/**
	 * Extra spacing added to the row height in setLocationXY; no code here assigns it, so it adds
	 * 0.
	 */
	private int offY;
	/** 菜單可視的區域 */
	private RectF showRect = null;
	/** 可視區域 座标X */
	private float showMenuX = 0.0f;
	/** 可視區域 座标Y */
	private float showMenuY = 0.0f;
	/** 可視區域 寬度 */
	private float showMenuW = 0.0f;
	/** 可視區域 高度 */
	private float showMenuH = 0.0f;
	/** 菜單項列表 */
	public ItemsMenu[] itemList = null;
	/** 背景相框 */
	private Bitmap bMenubg = null;
	/** 繪制 畫筆 */
	private Paint paint = new Paint();
	
	/** 按鈕选择回调监听 */
	GuiButtonListListener selectListener;
	/** 菜單的移動距離 */
	private float menuMove = 0.0f;
	/** 移動菜單時用到的 臨時變量 */
	private float menuTempMove = 0.0f;
	/** 點擊時存儲一個 X 的位置 */
	private float saveDownX;
	/** 點擊時存儲一個 Y 的位置 */
	private float saveDownY;
	
	/** 選擇的那個項 */
	private int selectItemIndex;
	/**
	 * Index passed to the listener when the close area is tapped; it is negative, so it cannot
	 * clash with a row index, which is always 0 or more.
	 */
	public static int cloeButton = -1;
	/** 菜單每項 間隔 */
	private float menuPadding;
	
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;
	
	private Bitmap close;
	private Bitmap bUpdate;
	private Bitmap bCompleteDiscuss;
	private Bitmap bUpdateDiscuss;
	private Bitmap bComplete;
	private Bitmap bMoney;
	private Bitmap bWood;
	private float locationX;
	private float locationY;
	
	/**
	 * @param itemList
	 * @param _locationX
	 * @param _locationY
	 * @param showMenuHight
	 * @param strBg 相框
	 */
	public SevenRewardList(ItemsMenu[] itemList,float _locationX, float _locationY,float showMenuHight,String strBg)
	{
		super();
		this.setFocus(true);
		
		// Items go in before the window is sized; the content rectangle is the item count times
		// 145 px tall, e.g. 4 items give 970 x 580.
		this.setItemsMenuArray(itemList);
		this.menuPadding = 6f;
		this.bMenubg = ResourcesPool.CreatBitmap(0,strBg,"ui_menu");
        this.bUpdate = ResourcesPool.CreatBitmap(0,"bpUpdate", "ui_menu");
		this.bCompleteDiscuss = ResourcesPool.CreatBitmap(0,"pbuildcompletediscuss", "ui_menu");
		this.bUpdateDiscuss = ResourcesPool.CreatBitmap(0,"pbuildupdatediscuss", "ui_menu");
		this.bComplete = ResourcesPool.CreatBitmap(0,"bpComplete", "ui_menu");
		this.bMoney = ResourcesPool.CreatBitmap(0,"money1", "ui_menu");
		this.bWood = ResourcesPool.CreatBitmap(0,"pbuildingbg5", "ui_menu");
		
		// The row width serves as both the button width and the visible width, so only
		// showMenuHight limits how much of the list is seen.
		this.setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
	}

	
	
	/**
	 * 設置 可視菜單的區域
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void setShowRect(int x, int y, int w, int h)
	{
		this.showRect = Common.initRectF(x, y, w, h);
	}
	
	
	public void setShowRect(RectF rect)
	{
		// A null rect is ignored and the previous window is kept.
		if( rect != null )
		{
			this.showRect = rect;
		}
	}
	
	
	/**
	 * 菜單按鈕點擊 回調接口
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener)
	{
		this.selectListener = _selectListener;
	}
	
	
	public void setLocationXY(float _locationX, float _locationY,float _buttonW, float _buttonH,float showMenuWidht,float showMenuHight)
	{
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX =  locationX;
		buttonMenuY =  locationY;			
		buttonMenuW = _buttonW;
		// Row stride is offY plus the button height, which is 145 from the constructor.
		buttonMenuH = offY + _buttonH;
		
		// showRect is in local coordinates starting at 0,0; the touch handlers subtract
		// locationX/Y before testing it.
		this.setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);
		
		this.showMenuX = locationX;
		this.showMenuY = locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;
		
		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int) locationX, (int) locationY, (int) this.showMenuW, (int) this.showMenuH);
		this.setmMode(0x1);
		this.setDirXY(1);
	}
	
	
	
	/**
	 * 設置菜單項列表
	 * @param _itemList
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList)
	{
		// Old items are released before being replaced; every element is dereferenced, so the
		// array must hold no nulls.
		if( this.itemList != null )
		{
			for( int i=0;i<itemList.length;i++)
			{
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		
		this.itemList = _itemList;
		
		if( this.itemList != null )
		{
			for( int i=0;i<itemList.length;i++)
			{
				this.itemList[i].initResItems();
			}
		}
		
		if( this.itemList != null )
		{
			int len = itemList.length;
			// A null array leaves the previous content rectangle unchanged.
			this.setMyRect(0, 0, (int)menuItemWidth, len*((int)this.menuItemHeight), true);
		}
		
	}
	

	@Override
	public void draw(Canvas canvas)
	{
		// Saving before the clip lets restore remove it, so later drawing is not cut to this
		// window.
		canvas.save();
		super.draw(canvas);
		
		// close sets paint to null, so it is rebuilt here if drawing continues afterwards.
		if( this.paint == null )
		{
			this.paint = new Paint();
		}
		
		
		// Rows beyond the window are still drawn but are cut off here, which together with the
		// menuMove offset gives the scrolled view.
		canvas.clipRect( showMenuX, showMenuY, showMenuX + showMenuW, showMenuY + showMenuH);
		if( this.itemList != null )
		{
			for( int i=0;i<itemList.length;i++)
			{
				this.drawButtonItem(canvas,i);
			}
		}
		canvas.restore();
	}
	
	
	
	/**
	 * 繪制按鈕 項
	 * @param canvas
	 * @param index
	 */
	private void drawButtonItem(Canvas canvas, int index)
	{
		
		ItemsMenu item = itemList[index];
		if( item != null )
		{
			// Position is refreshed from px/py so the rows follow the view even before update
			// runs.
			this.buttonMenuX = px;
			this.buttonMenuY = py;
			
			float x = buttonMenuX + 20;
			// Row top: for index 2 with py 100, menuMove 0, stride 145 and padding 6 this is 100 +
			// 290 + 3 + 10 = 403.
			float y = buttonMenuY + menuMove + buttonMenuH * index + (menuPadding/2.0f) + 10;
			if( bMenubg != null )
			{
				canvas.drawBitmap(bMenubg, x, y, paint);
			}
			
			if( item.bIcon != null )
			{
				canvas.drawBitmap(item.bIcon, x+35, y + 8, paint);
			}

			// 判斷開啟等級
			if (item.isOnline <= Param.getInstance().majorCityInformation.getLevel()) {
				if( item.roleName != null )
				{
					DrawBase.drawText(canvas, item.roleName, x + 180, y + 15, 24, -1, 5);
				}
				
				if( item.level != null )
				{
					DrawBase.drawText(canvas, item.level, x + 360, y + 20, 24, -15007990, 5);
				}
				
				if( item.describe != null )
				{
					DrawBase.drawText(canvas, item.describe, x + 180, y + 83, 24, -15007990, 5);
				}
				
				// Only rows with a timer get the right-hand state; other rows show only their
				// texts.
				if (item.cTimer != null) {
					
					// The cast binds before the division, so milliseconds become whole seconds;
					// 3,725,000 ms gives 3725 s, which splits into 1 h, 2 min and 5 s.
					int tmpTime = (int) item.cTimer.getSurplusMillis() / 1000;
					short hours = (short) (tmpTime / 3600);
					short minites = (short) (tmpTime / 60 % 60);
					byte second = (byte) (tmpTime % 60);
					// While time remains, the row shows the countdown, fightNum times the
					// remaining seconds next to bWood, and the bComplete button; at 0 it shows
					// typeMenu next to bMoney and the bUpdate button.
					if (tmpTime > 0) {
						String giftTime = Common.strFormat(hours, 2) + ":" + Common.strFormat(minites, 2) + ":"
								+ Common.strFormat(second, 2);
						
						DrawBase.drawText(canvas, giftTime, x + 605, y + 35, 24, -15007990, 17);
						canvas.drawBitmap(bWood, x + 795, y + 30, paint);
						canvas.drawBitmap(bCompleteDiscuss, x + 791, y + 5, paint);
						
						// Shrinks as the timer runs down: fightNum 2 with 3725 s left shows 7450.
						DrawBase.drawText(canvas,""+(item.fightNum*(item.cTimer.getSurplusMillis()/1000)),x + 860, y + 35, 24,
								-15007990, 17);
						canvas.drawBitmap(bComplete, x + 795, y + 75, paint);
					} else {
						canvas.drawBitmap(bUpdateDiscuss, x + 815, y + 5, paint);
						canvas.drawBitmap(bMoney, x + 795, y + 25, paint);
						DrawBase.drawText(canvas,""+item.typeMenu,x + 860, y + 35, 24,
								-15007990, 17);
						canvas.drawBitmap(bUpdate, x + 795, y + 75, paint);
					}
				}
			}else{
				// Locked rows show only a message built around the required isOnline value, and
				// only if the row has a describe text.
				if (item.describe != null) {
					DrawBase.drawText(canvas, "\u541b\u4e3b" + item.isOnline+"\u7ea7\u5f00\u542f", x + 180, y + 83, 24, -15007990, 5);
				}
			}
		}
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
	public boolean onTouchEventDown(MotionEvent event, float mouseX,float mouseY)
	{
		// Without focus the press is not consumed and no press point is stored.
		if( this.getFocus() == false )
		{
			return false;
		}
		
		boolean isOnThis = false;
		super.onTouchEventDown(event, mouseX, mouseY);
		
		
		saveDownX = mouseX;
		saveDownY = mouseY;
		
		// The point is made local by subtracting the view location, because showRect starts at
		// 0,0.
		if( !this.showRect.contains( saveDownX - this.locationX , saveDownY - this.locationY ) )
		{
			return false;
		}
		else
		{
			// Snapshot of the scroll offset at press time.
			this.menuTempMove = this.menuMove;
		}
		
		isOnThis = true;
		return isOnThis;
	}


	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return false;
		
		
	}


	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY)
	{
		return true;
	}


	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		if( !this.getFocus() )
		{
			return false;
		}
		boolean isTouthEvent = false;
		
		super.onTouchEventUp(event, mouseX, mouseY);
		
        // The close area sits just above the top-right corner of the visible window, with its
        // bottom edge 2 px above locationY.
        if( this.close != null && Common.IsPointerDown(mouseX, mouseY, 
        		(locationX) + (showMenuW - this.close.getWidth()) , 
        		(locationY) - this.close.getHeight() - 2, 
        		this.close.getWidth(), this.close.getHeight()))
        {
	        if( this.selectListener != null )
	        {
	        	this.selectListener.onClickSelectIndex(cloeButton);
	        	isTouthEvent = true;
	        }
        }
		// Row taps are tested only when the close area did not fire.
		if( !isTouthEvent )
		{
			// Counts as a tap only if the finger moved less than 10 px: a press at 500,300 and a
			// release at 506,308 are exactly 10 px apart, so no row is chosen.
			if( Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10 )
			{
				isTouthEvent = this.onClickSelectedVerticalMenuIndex(mouseX,mouseY);
			} 
		}
		return isTouthEvent;
	}
	
	
	/**
	 * 通知回調縱向選中 幾個項
	 * @param mouseX
	 * @param mouseY
	 * @return
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY)
	{
		boolean isTouchEvent = false;
		// Uses the stored press point, so a press that started outside the window is ignored even
		// if it is released inside.
		if( this.showRect.contains( saveDownX - this.locationX , saveDownY - this.locationY ) )
		{
			if( itemList!= null )
			{
				float y = buttonMenuY + menuMove;
				float x = buttonMenuX + 20 + 795;
				// Row from height: with y 100 and stride 145, mouseY 500 gives 400 / 145 = 2.
				int bSelectIndex = (int) ((mouseY-y)/buttonMenuH);
				// A hit counts only on the row's action button: x lies within 160 px from
				// buttonMenuX + 815, where drawButtonItem draws the button at row x + 795, and y
				// is more than 85 px into the row, so row 2 above needs mouseY over 475.
				if(mouseY > y 
						&& bSelectIndex >=0 && bSelectIndex < itemList.length 
						&& mouseX >x && mouseX <x + 160 
						&& mouseY > y + bSelectIndex*buttonMenuH + 85
						&& y<y + bSelectIndex*buttonMenuH + 145)
				{
					this.selectItemIndex = bSelectIndex;
					// Without a listener the index is still stored, but the event is not consumed.
					if( this.selectListener != null )
					{
						this.selectListener.onClickSelectIndex(bSelectIndex);
						isTouchEvent = true;
					}
				}
			}
		}
		
		return isTouchEvent;
	}


	@Override
	public void setFullScreen(boolean fullScreen)
	{
		super.setFullScreen(fullScreen);
	}

	@Override
	public void close()
	{
		
		// Each bitmap is recycled only if it is not already recycled, then nulled so it is not
		// recycled twice.
		if( this.close != null )
		{
			if( !this.close.isRecycled() )
			{
				this.close.recycle();
			}
			this.close = null;
		}
		
		
		if( bMenubg != null )
		{
			if( !bMenubg.isRecycled() )
			{
				bMenubg.recycle();
			}
			bMenubg = null;
		}
		if (bUpdate != null) {
			if (!bUpdate.isRecycled()) {
				bUpdate.recycle();
			}
			bUpdate = null;
		}
		if (bComplete != null) {
			if (!bComplete.isRecycled()) {
				bComplete.recycle();
			}
			bComplete = null;
		}
		if (bMoney != null) {
			if (!bMoney.isRecycled()) {
				bMoney.recycle();
			}
			bMoney = null;
		}
		if (bUpdateDiscuss != null) {
			if (!bUpdateDiscuss.isRecycled()) {
				bUpdateDiscuss.recycle();
			}
			bUpdateDiscuss = null;
		}
		// Items are released and dropped, so a later draw paints no rows.
		if( this.itemList != null )
		{
			for( int i=0;i<itemList.length;i++)
			{
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		
	
		if( this.paint != null )
		{
			this.paint = null;
		}
		
		
		
	}
	@Override
	public void update()
	{
		super.update();
		
		// Keeps the hit-test origin in step with the current position.
		this.buttonMenuX = px;
		this.buttonMenuY = py;

	}
}
