/*
 * Draws a scrollable vertical list of policy rows on a canvas, each row showing a background,
 * icon, name, level, description and, for online rows with a timer, a countdown with action
 * buttons. The constructor installs the items first and then the geometry. draw clips to the
 * visible area and paints every row, and update and drawButtonItem copy px and py into buttonMenuX
 * and buttonMenuY, the origin that the hit tests read. A press records its point, and a release
 * that moved less than 10 units is treated as a tap, mapped to a row and an action half and
 * reported to the listener. close recycles every bitmap and releases the items.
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

/**
 * 滑动按钮列表
 */
public class CountryPolicyList extends CustomUIForMove
{
	/**
	 * Row index of the last tap that landed in the action column.
	 */
	private int selectItemIndex;
	private final float menuItemWidth  = 1070;
	private float menuItemHeight = 145;
	/**
	 * buttonMenuH is the row pitch used for both drawing and hit testing, offY plus the button
	 * height.
	 */
	private float buttonMenuX,buttonMenuY,buttonMenuW,buttonMenuH;
	private int offY;
	private Bitmap bUpdate,bComplete;
	private Bitmap bStart;
	/**
	 * Visible area in coordinates relative to locationX and locationY, which is why touch points
	 * are shifted by the location before the contains test.
	 */
	private RectF showRect = null;
	private float showMenuX = 0,showMenuY=0,showMenuW=0,showMenuH = 0;
	private float locationX,locationY;
	public ItemsMenu[] itemList = null;
	private Bitmap bMenubg = null;
	private Paint paint = new Paint();
	/**
	 * menuTempMove copies menuMove at each accepted press.
	 */
	private float menuMove = 0,menuTempMove = 0;
	private float saveDownX,saveDownY;
	private Bitmap close;
	/**
	 * Value passed to the listener when the close bitmap is tapped, so it never collides with the
	 * row codes, which are index*2 or index*2+1 and never negative.
	 */
	public static int cloeButton = -1;
	private float menuPadding;

	public CountryPolicyList(ItemsMenu[] itemList,float _locationX,float _locationY, float showMenuHight,String strBg )
	{
		super();
		setFocus( true );
		// Items are set before the geometry, so the content rectangle is already sized for the
		// item count.
		setItemsMenuArray(itemList);
		menuPadding = 6;
		bMenubg = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		bUpdate = ResourcesPool.CreatBitmap(0, "countrypolicyupdate", "ui_menu");
		bComplete = ResourcesPool.CreatBitmap(0, "bpComplete", "ui_menu");
		bStart = ResourcesPool.CreatBitmap(0, "countrypolicystart", "ui_menu");
		setLocationXY(_locationX,_locationY,menuItemWidth,menuItemHeight,menuItemWidth,showMenuHight);
	}
	
	/**事件添加*/
	GuiButtonListListener selectListener;

	public void setShowRect( int x, int y, int w, int h )
	{
		showRect = Common.initRectF( x, y, w, h );
	}

	public void setShowRect( RectF rect )
	{
		if( rect != null )
		{
			showRect = rect;
		}
	}

	public void addOnClickSelectIndexListener( GuiButtonListListener _selectListener )
	{
		selectListener = _selectListener;
	}

	public void setLocationXY(float _locationX, float _locationY,float _buttonW,float _buttonH,float showMenuWidht,float showMenuHight)
	{
		locationX = _locationX;
		locationY = _locationY;
		buttonMenuX = locationX;
		buttonMenuY = locationY;
		buttonMenuW = _buttonW;
		// With offY at its default of 0 and the constructor's 145, rows are 145 apart.
		buttonMenuH = offY + _buttonH;
		setShowRect(0, 0, (int)showMenuWidht, (int)showMenuHight);
		showMenuX = locationX;
		showMenuY = locationY;
		showMenuW = showMenuWidht;
		showMenuH = showMenuHight;
		setLocationXY( locationX,locationY );
		setEyeRect((int) ( locationX ), (int) (locationY), (int) (showMenuW), (int) (showMenuH) );
		setmMode( 1 );
		setDirXY( 1 );
	}

	public void setItemsMenuArray( ItemsMenu[] _itemList )
	{
		if( itemList != null )
		{
			for( int i=0;i<itemList.length;i++ )
			{
				itemList[i].release();
			}
			itemList = null;
		}
		itemList = _itemList;
		if( itemList != null )
		{
			for( int i=0;i<itemList.length;i++ )
			{
				itemList[i].initResItems();
			}
		}
		if( itemList != null )
		{
			int len = itemList.length;
			// Content height grows with the item count, for example 5 items give 5*145 = 725.
			setMyRect( 0,0, (int)menuItemWidth, len*(int)menuItemHeight,true );
		}
	}
	/**
	 * 绘制
	 * */
	public void draw(Canvas canvas)
	{
		if( getFocus() )
		{
			// The save and restore pair keeps the clip below from leaking into whatever is drawn
			// after this list.
			canvas.save();
			super.draw(canvas);
			// close sets paint to null, so it is rebuilt here if drawing happens after close.
			if( paint == null )
			{
				paint = new Paint();
			}
			canvas.clipRect(showMenuX, showMenuY, showMenuX+showMenuW, showMenuY+showMenuH);
			if( itemList != null )
			{
				for( int i=0;i<itemList.length;i++ )
				{
					drawButtonItem(canvas,i);
				}
			}
			canvas.restore();
		}
	}
	
	private void drawButtonItem(Canvas canvas,int index)
	{
		ItemsMenu item = itemList[index];
		if( item == null )return;
		buttonMenuX = px;
		buttonMenuY = py;
		float buttonDrawX = buttonMenuX + 20;
		// Row top is the origin plus scroll plus pitch times index plus half the padding plus 10,
		// so with padding 6 row 0 starts at py+13 and row 1 at py+158.
		float buttonDrawY = buttonMenuY+menuMove+buttonMenuH*index + menuPadding/2+10;
		if( bMenubg != null )
		{
			canvas.drawBitmap(bMenubg,buttonDrawX,buttonDrawY,paint );
		}
		if( item.bIcon!= null )
		{
			canvas.drawBitmap(item.bIcon, buttonDrawX+60, buttonDrawY+18, paint);
		}
		if( item.roleName != null )
		{
			DrawBase.drawText(canvas, item.roleName, buttonDrawX+180, buttonDrawY+15, 24,0xFFFFFFFF, 5);
		}
		if( item.level != null )
		{
			DrawBase.drawText( canvas,item.level,buttonDrawX+180, buttonDrawY+83, 24, 0xFF1AFF0A, 5);	
		}
		if( item.describe != null )
		{
			DrawBase.drawTextWordMove( canvas, item.describe, (int)buttonDrawX+360, (int)buttonDrawY+15, 300, 80, 0xFFFFFFFF, 20, 5, true);
		}
		if(item.isOnline > 0 && item.cTimer != null)
		{
			// The remaining time is turned into whole seconds, then split, for example 3725
			// seconds gives 1 hour, 2 minutes and 5 seconds, each passed to Common.strFormat with
			// width 2.
			int tmpTime = (int)item.cTimer.getSurplusMillis()/1000;
			short hours = (short)(tmpTime/(60*60));
			short minites = (short)((tmpTime/(60))%60);
			byte second = (byte)(tmpTime%(60));
			// While time remains the countdown is shown, and once it has run out the start bitmap
			// takes its place in the lower half of the action column.
			if(tmpTime > 0)
			{
				String giftTime = Common.strFormat( hours,2 )+":"+Common.strFormat( minites,2 )+":"+Common.strFormat( second,2 );
				DrawBase.drawText( canvas,giftTime,buttonDrawX+855, buttonDrawY+70,24, 0xFF1AFF0A,17);
				if(item.iMoney > 0)
				{
					canvas.drawBitmap( bUpdate, buttonDrawX+950-155, buttonDrawY+10-5, paint );
				}
			}else
			{
				if(item.iMoney > 0)
				{
					canvas.drawBitmap( bUpdate, buttonDrawX+950-155, buttonDrawY+10-5, paint );
				}
				canvas.drawBitmap( bStart, buttonDrawX+795, buttonDrawY+70, paint );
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

	public void onTouch()
	{
		super.onTouch();
	}
	/**
	 * 按下
	 * @param MotionEvent event 事件
	 * @param float x 检测x坐标
	 * @param float y 检测y坐标
	 * @return boolean 是否确认生效
	 * */
	public boolean onTouchEventDown(MotionEvent event,float x, float y) 
	{
		boolean isPointerDown = false;
		if( !getFocus() )return isPointerDown;
		super.onTouchEventDown(event,x,y);
		saveDownX = x;
		saveDownY = y;
		// The press only counts, and returns true, if it falls inside the visible area.
		if( showRect.contains(saveDownX-locationX, saveDownY-locationY) )
		{
			//temp记录
			menuTempMove = menuMove;
			isPointerDown = true;
		}
		return isPointerDown;
	}
	
	/**
	 * 移动
	 * @param MotionEvent event 事件
	 * @param float x 检测x坐标
	 * @param float y 检测y坐标
	 * @return boolean 是否确认生效
	 * */
	public boolean onTouchEventMove(MotionEvent event,float x, float y)
	{
		super.onTouchEventMove(event,x,y);
		// Moves are passed to the superclass but never reported as consumed here.
		return false;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event,float x, float y) 
	{
		return true;
	}
	
	/**
	 * 抬起
	 * @param MotionEvent event 事件
	 * @param float x 检测x坐标
	 * @param float y 检测y坐标
	 * @return boolean 是否确认生效
	 * */
	public boolean onTouchEventUp(MotionEvent event,float x, float y) 
	{
		if( !getFocus() )return false;
		super.onTouchEventUp(event,x,y);
		boolean isPointerDown = false;
		if( close != null )
		{
			// The close hit area sits just above the top-right corner of the visible area, 2 units
			// clear of it.
			if( Common.IsPointerDown( x, y, locationX+showMenuW-close.getWidth(),locationY-close.getHeight()-2,
					close.getWidth(),close.getHeight() ) == true )
			{
				if( selectListener != null  )
				{
					isPointerDown = true;
					selectListener.onClickSelectIndex( cloeButton );
				}
			}
		}
		if( !isPointerDown )
		{
			float offerMove = Common.fDisTwoPoints( x, y, saveDownX, saveDownY );
			// Taps and drags are told apart by the straight-line distance between press and
			// release, and only moves under 10 units reach row selection.
			if( offerMove <10 )
			{
				isPointerDown = onClickSelectedVerticalMenuIndex( x,y );
			}
		}
		return isPointerDown;
	}
	
	/*
	 * 垂直列表返回点击子菜单按钮
	 */
	public boolean onClickSelectedVerticalMenuIndex( float x, float y )
	{
		boolean isPointerDown = false;
		// The press point, not the release point, decides whether the tap began inside the visible
		// area.
		if( showRect.contains( saveDownX-locationX, saveDownY-locationY ) )
		{
			if( itemList != null )
			{
				float maxY = buttonMenuY+menuMove;
				// The action column starts at the same 20+795 offset where the update and start
				// bitmaps are drawn, and is 160 wide.
				float buttonDrawX = buttonMenuX + 20 + 795;
				// Example with pitch 145 and maxY 100: y = 400 gives (400-100)/145 = 2, so row 2,
				// which spans 390 to 535.
				int selectIndex = (int)( (y-maxY )/ buttonMenuH );
				if( 
						(y>maxY) &&(selectIndex>=0&&selectIndex<itemList.length) 
						&&
						(x>buttonDrawX&&x<buttonDrawX+160) 
						&&
						(y>buttonMenuH*selectIndex+maxY&&y<buttonMenuH*selectIndex+maxY+menuItemHeight) 
				  )
				{
					selectItemIndex =  selectIndex;
					if( selectListener != null )
					{
						// A row with time left only accepts its upper half and reports index*2,
						// for example 4 for row 2 when y is below 460.
						boolean bis = itemList[selectItemIndex] != null && itemList[selectItemIndex].cTimer.getSurplusMillis() > 0;
						if(bis)
						{
							if(y < buttonMenuH*selectIndex+maxY+70)
							{
								selectListener.onClickSelectIndex( selectIndex*2 );
							}
						} else
						{
							// A row whose timer has run out reports index*2 in its upper 70 units
							// and index*2+1 below, so y = 470 on row 2 gives 5.
							int n = y > buttonMenuH*selectIndex+maxY+70 ? 1 : 0;
							selectListener.onClickSelectIndex( selectIndex*2+n );
						}
						isPointerDown = true;
					}
				}
			}	
		}
		return isPointerDown;
	}

	@Override
	public void setFullScreen(boolean fullScreen) 
	{
		super.setFullScreen(fullScreen);		
	}

	public void close()
	{
		if( close != null )
		{
			if( close.isRecycled() == false )
			{
				close.recycle();
			}
			close = null;
		}
		if( bMenubg != null )
		{
			if( bMenubg.isRecycled() == false )
			{
				bMenubg.recycle();
			}
			bMenubg = null;
		}
		if(bUpdate != null){
			if(!bUpdate.isRecycled()){
				bUpdate.recycle();
			}
			bUpdate = null;
		}
		if(bComplete != null){
			if(!bComplete.isRecycled()){
				bComplete.recycle();
			}
			bComplete = null;
		}
		if( bStart != null )
		{
			if( !bStart.isRecycled() )
			{
				bStart.recycle();
			}
			bStart = null;
		}
		if( itemList != null )
		{
			for( int i=0;i<itemList.length;i++ )
			{
				itemList[i].release();
			}
			itemList = null;
		}
		// itemList ends up null whether or not there were items to release.
		itemList = null;
		paint = null;
	}	

	public void update( )
	{
		super.update();
		// Refreshing the origin here keeps taps aligned with rows when the superclass moves px or
		// py between frames.
		buttonMenuX = px;
		buttonMenuY = py;
	}
}
