/*
 * Draws a scrollable list of ItemsMenu rows inside a padded, clipped rectangle, either top-down or
 * bottom-anchored when auto-scroll is on, with two button bitmaps per row. setLocationXY must run
 * before the list is shown: it fixes the area and row width and starts the fly-in, which update
 * then advances one step per tick through the shared menuMove offset. Touch down saves the press
 * point and offset, move drags the offset, and up either clamps it or, for a near-still press,
 * resolves the row and button column and reports them to the registered listener. close recycles
 * the bitmaps the constructor loaded.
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

public class TreasureLogItem extends CustomUIForMove {

	public final static int EFFECT_NONE = 0;		//无效果
	public final static int EFFECT_FLY = 1;			//飞入
	public final static int EFFECT_DROP = 2;		//下落

	private float menuItemHeight = 65;		//文本窗体的行高
	private float menuItemWidth;		//文本窗体的列宽
	private float menuX = 0;						//文本窗体的绘制坐标X
	private float menuY = 0;						//文本窗体的绘制坐标Y
	private float menuW = 0;						//文本窗体的宽度
	private float menuH = 0;						//文本窗体的高度
	/**
	 * Area given to setLocationXY; setEffectMode reads its right edge, so it must already be set
	 * before EFFECT_FLY is chosen.
	 */
	private RectF locationRect = null;
	private float menuMove = 0;					//文本窗体的上下移动值(用户滑动屏幕产生)
	private float menuTempMove = 0;				//文本窗体的临时滑动值
	private float moveStep = 3;						//移动速度加速度值
	GuiButtonListListener	selectListener;			// 玩家点击行的回调接口

	public ItemsMenu[] itemList = null;		//所绘制文本的数组
	private int effectMode = EFFECT_NONE;			//绘制文本时的效果
	private int effectTime;						//动画计时
	private boolean doneEffect;						//动画效果完成

	private int defaultItemLenth = 0;				//文本数组默认的数组长度
	private boolean bAutoScroll = false;			//是否自动滑动最后一列
	private boolean bForceColor = false;			//是否强制文本字颜色

	private int		iHeight = 0;		// 保存菜单项目总高度
	private boolean bMove;				//是否正在滑动

	private Rect		rectFont;		// 绘制字体用到的矩形框
	private Paint		paint;			// 画笔
	public int			iColor;
	private int iType;

	/**
	 * Press point from onTouchEventDown; drag distance, tap detection and the inside-area test in
	 * the click handler are all measured from it.
	 */
	private float saveDownX;
	private float saveDownY;
	/**
	 * Y of the last tap that hit a row button, returned by getSelectY.
	 */
	private int iSelectY;
	private boolean bStroke = true;
	/**
	 * Row button bitmaps are loaded in the constructor and recycled in close; bPlayBack and bReply
	 * are drawn only when non-null.
	 */
	private Bitmap	bPlayBack = null;
	private Bitmap	bReply = null;
	private Bitmap	bInfo = null;

	public void setMessagerBg(String strBg) {}

	public void setType(int iType) {
		this.iType = iType;
	}

	public int getType() {
		return iType;
	}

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

	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}

	/**
	 * EFFECT_FLY restarts the animation by pushing the offset out to locationRect.right, which
	 * updataEffectMode then pulls back to 0; other modes only store the value.
	 */
	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch (this.effectMode) {
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			menuMove = locationRect.right;

			break;

		default:
			break;
		}
	}

	public void setMenuMove(int move) {
		menuMove = move;
	}

	/**
	 * Each tick removes moveStep*t*t/2 with t counting up, so the total after n ticks is
	 * n(n+1)(2n+1)/4: from 800 the offset is at 800-759=41 after 11 ticks and clamps to 0 on the
	 * 12th.
	 */
	public void updataEffectMode() {
		switch (this.effectMode) {
		case EFFECT_FLY:
			if (doneEffect == false) {
				effectTime++;
				menuMove -= moveStep * effectTime * effectTime / 2;
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;

		default:
			break;
		}
	}

	public void setStroke(boolean bStroke) {
		this.bStroke = bStroke;
	}

	public void setColor(int iColor) {
		this.bForceColor = true;

		this.iColor = iColor;
	}

	/**
	 * 注册玩家点击菜单索引接口
	 * @param _selectListener 保存菜单监听器接口对象
	 */
	public	void	addOnClickSelectIndexListener( GuiButtonListListener _selectListener )
	{
		selectListener = _selectListener;
	}

	/**
	 * 设置菜单项
	 * @param _itemList 菜单项列表
	 */
	public	void	setItemsMenuArray( ItemsMenu[] _itemList )
	{
		// New rows reset scrolling and the total height before it is recounted below.
		menuMove = 0;
		this.iHeight = 0;
		// A null or shorter array becomes a new array of defaultItemLenth slots with nulls after
		// the given items; a longer or equal array is kept by reference.
		if (_itemList == null) {
			itemList = new ItemsMenu[defaultItemLenth];
		} else if (_itemList.length<defaultItemLenth) {
			itemList = new ItemsMenu[defaultItemLenth];
			for (int i=0; i<_itemList.length; i++) {
				itemList[i] = _itemList[i];
				if (itemList[i]!=null) {
					itemList[i].initResItems();
				}
			}
		} else {
			itemList = _itemList;
			for (int i=0; i<itemList.length; i++) {
				if (itemList[i]!=null) {
					itemList[i].initResItems();
				}
			}
		}

		// Only non-null slots add height, so three items at row height 65 give 195 whatever the
		// array length.
		for (int i=0; i<itemList.length; i++) {
			ItemsMenu itemsMenu = itemList[i];

			if (itemsMenu != null) {
				this.iHeight += menuItemHeight;
			}
		}

		setDirXY(1);
		// menuItemWidth is only assigned in setLocationXY, so before that call the width here is
		// 0.
		setMyRect(0, 0, (int) (itemList.length*menuItemWidth), (int) menuItemHeight, true);
	}

	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;

		// Ten pixels of padding top and bottom: a rect from top 100 to bottom 500 gives menuY 110
		// and menuH 380.
		menuX = locationRect.left;
		menuY = locationRect.top + 10;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top - 20;

		menuItemWidth = menuW;
		menuItemHeight = 65;

		setLocationXY( _locationRect.left, _locationRect.top + 10 );

		// Every relocation restarts the fly-in animation.
		setEffectMode(EFFECT_FLY);

		setLocationXY( menuX, menuY );

		setmMode(1);
		setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);

		// Without focus nothing is drawn beyond what the base class draws.
		if(!getFocus()){return;}

		c.save();
		// Rows scrolled past the padded area are cut off here; every return below restores the
		// canvas first.
		c.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);

		if(itemList==null||itemList.length==0){
			DrawBase.setColor(Color.TRANSPARENT);
			c.restore();
			return;
		}

		float itemX = menuX;
		float itemY = menuY;
		if (bAutoScroll) {
			// Auto-scroll anchors the last slot to the bottom: drawing starts 5 px above the
			// bottom edge and walks slots backwards, lifting itemY one row before each drawn item.
			itemY += menuMove + menuH - 5;
			for (int j=itemList.length-1; j>=0; j--) {
				ItemsMenu itemsMenu = itemList[j];
				if (itemsMenu == null) {
					// A null slot ends drawing here; the restore at the end of draw still runs.
					break;
				}
				// Items without text are skipped without using up a row.
				if (itemsMenu.describe == null) {
					continue;
				}

				// Text wraps 170 px narrower than the row to leave room for the info column and
				// buttons.
				String[] describeNew = DrawBase.wenZi(itemsMenu.describe, (int) menuItemWidth - 170, 24);

				itemY -= menuItemHeight;

				float iX = itemX+10;
				float iY = itemY;

				if (bPlayBack != null) {
					DrawBase.drawBitmap(c, bPlayBack, (int) iX + 590, (int) iY, 5);	//回放
				}
				if (bReply != null) {
					DrawBase.drawBitmap(c, bReply, (int) iX + 700, (int) iY, 5);	//回顾
				}

				if (itemsMenu.info != null) {
					DrawBase.drawText(c, itemsMenu.info,
							iX, iY, 24, iColor, bForceColor, 5);
				}

				for (int i=0; i<describeNew.length; i++) {
					DrawBase.drawText(c, describeNew[i],
							iX + 150, iY + DrawBase.getHeight() * i, 24, iColor, bForceColor, 5);

				}
			}
		} else {
			// Top-down layout: row j starts at the scrolled top plus j row heights.
			itemY += menuMove;
			// If the offset has pushed the first row below the area, no row can show.
			if (itemY > menuY + menuH) {
				c.restore();
				return;
			}

			for (int j=0; j<itemList.length; j++) {
				ItemsMenu itemsMenu = itemList[j];
				if (itemsMenu == null) {
					break;
				}

				String[] describeNew = DrawBase.wenZi(itemsMenu.describe, (int) menuItemWidth - 350, 24);

				float iX = itemX;
				float iY = itemY + j * menuItemHeight;

				if (bPlayBack != null) {
					DrawBase.drawBitmap(c, bPlayBack, (int) iX + 500, (int) iY + 5, 5);	//回放
				}
				if (bReply != null) {
					DrawBase.drawBitmap(c, bReply, (int) iX + 610, (int) iY + 5, 5);	//回顾
				}

				if (itemsMenu.titleName != null) {
					DrawBase.drawText(c, itemsMenu.titleName,
							iX, iY + 10, 24, Color.WHITE, bForceColor, 5);
				}

				for (int i=0; i<describeNew.length; i++) {
					DrawBase.drawText(c, describeNew[i],
							iX, iY + DrawBase.getHeight() * i, 24, iColor, bForceColor, 5);

				}

				if (itemsMenu.info != null) {
					DrawBase.drawText(c, itemsMenu.info,
							iX + 340, iY + 100 / 2, 24, Color.YELLOW, bForceColor, 5);
				}

				// A positive per-item colour, set through setItemColor, marks the row with bInfo
				// at its left edge.
				if (itemsMenu.iColor > 0) {
					DrawBase.drawBitmap(c, bInfo, (int) iX, (int) iY, 5);
				}
			}
		}

		DrawBase.setColor(Color.TRANSPARENT);
		c.restore();
	}

	public int getIndex(int mouseY) {
		// -1 means no row; it is returned for an empty list or when rows are scrolled out below
		// the area.
		int index = -1;

		if(itemList==null||itemList.length==0){ return index;}

		if (bAutoScroll) {
			// Counts rows up from the scrolled bottom edge: with 10 slots, menuY 110, menuH 380
			// and offset 0, mouseY 460 gives 10-30/65=9.54, truncated to 9.
			float iY = menuY + menuMove + menuH;

			index = (int)(itemList.length - (iY - mouseY) / menuItemHeight);
		} else {
			// Counts rows down from the scrolled top: menuY 110 and offset -100 put it at 10, so
			// mouseY 250 gives 240/65=3.69, truncated to row 3.
			float iY = menuY + menuMove;

			if (iY > menuY + menuH) {
				return index;
			}

			index = (int)((mouseY - iY) / menuItemHeight);
		}

		return index;
	}

	public int getTotleHeight() {
		return this.iHeight;
	}

	@Override
	public void update() {
		super.update();

		if (!getFocus()) {
			return;
		}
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
	public boolean onTouchEventDown(MotionEvent evt, float x, float y) {
		boolean bReturn = super.onTouchEventDown(evt, x, y);

		if (!getFocus()) {return bReturn;}

		saveDownX = x;
		saveDownY = y;
		// Saving the offset at press time lets a drag set it to start value plus distance instead
		// of adding per event.
		menuTempMove = menuMove;

		if (saveDownX > menuX && saveDownX < menuX + menuW
				&& saveDownY > menuY && saveDownY < menuY + menuH) {
			bReturn = true;
		}

		return bReturn;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent evt, float x, float y) {
		boolean bReturn = super.onTouchEventMove(evt, x, y);

		if (!getFocus()) {return bReturn;}

		float i = y - saveDownY;
		// Vertical moves under 10 px don't scroll; both the press and the current point must lie
		// inside the area.
		if(i>=10||i<=-10){
			if (saveDownX > menuX && saveDownX < menuX + menuW
					&& saveDownY > menuY && saveDownY < menuY + menuH
					&& x > menuX && x < menuX + menuW
					&& y > menuY && y < menuY + menuH) {
				menuMove = menuTempMove + i;
				bMove = true;
			} else {
				return bReturn;
			}
		}else{

			bMove = false;
			return bReturn;

		}
		// Auto-scroll keeps the offset between 0 and total height minus 20: with 650 px of rows
		// the largest offset is 630.
		if (bAutoScroll) {
			if (menuMove < 0) {
				menuMove = 0;
			}
			if (menuMove > getTotleHeight() - 20) {
				menuMove = getTotleHeight() - 20;
			}
		} else {
			// Top-down lists that fit the area don't scroll, and the first row can't be pulled
			// below the top.
			if (getTotleHeight() < menuH) {
				menuMove = 0;
			}

			if (menuMove > 0) {
				menuMove = 0;
			}
		}
		bReturn = true;
		return bReturn;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent evt, float x, float y) {
		boolean bReturn = super.onTouchEventPointerDown(evt, x, y);

		if (!getFocus()) {return bReturn;}

		return bReturn;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent evt, float x, float y) {
		boolean bReturn = super.onTouchEventUp(evt, x, y);

		if (!getFocus()) {return bReturn;}

		// The larger of the horizontal and vertical distances decides; since it is never negative,
		// up to 5 px counts as a tap.
		float j = 0;
		if (Math.abs(x - saveDownX) > Math.abs(y - saveDownY)) {
	       j = Math.abs(x - saveDownX);
		} else {
		   j = Math.abs(y - saveDownY);
		}

		if (j >= -3 && j <= 5) {
			bReturn = onClickSelectMenuIndex(x, y);
		} else {
			// A release after a drag clamps the offset to menuH minus total height up to 0: menuH
			// 380 and 650 px of rows allow -270 to 0, in both layouts.
			if (getTotleHeight() < menuH) {
				menuMove = 0;
			} else if (menuMove < menuH-getTotleHeight()) {
				menuMove = menuH-getTotleHeight();
			}
			
			if (menuMove > 0) {
			  menuMove = 0;
			}
		}

		return bReturn;
	}

	public boolean onClickSelectMenuIndex(float x, float y) {
		boolean bReturn = false;

		if (saveDownX > menuX && saveDownX < menuX + menuW
				&& saveDownY > menuY && saveDownY < menuY + menuH) {

			if (itemList != null) {
				int index = getIndex((int)y);
				// Taps count only in the button column from 500 to 730 px right of the left edge
				// and on an existing row.
				if (x > menuX+500 && x < menuX+730  && index >= 0 && index < itemList.length) {
					iSelectY = (int)y;

					if (selectListener != null) {
						if (x > menuX+500) {
							// The integer division gives 0 for 500 to 609 px, -1 for 610 to 719 px
							// and -2 beyond: a tap at 650 px gives -150/110=-1.
							selectListener.onClickSelectIndex(index, (int)(menuX+500-x)/110);
						} else {
							selectListener.onClickSelectIndex(index);
						}
					}
				}
			}

			// Any press that began inside the area is consumed, even when no button was hit.
			bReturn = true;
		}

		return bReturn;
	}

	public int getSelectX() {
		return (int) menuX;
	}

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
	 * 设置列表项目颜色
	 * @param index 要设置的项目索引
	 * @param color 新的颜色
	 */
	public void setItemColor( int index, int color)
	{
		// Only the index is range-checked; the slot must hold an item.
		if (index >= 0 && index < itemList.length) {
			itemList[index].iColor = color;
		}
	}

	@Override
	public void close() {
		paint = null;
		rectFont = null;

		locationRect = null;
		itemList = null;

		selectListener = null;

		// Each bitmap is recycled once and then dropped, so close can run again.
		if (bPlayBack != null && !bPlayBack.isRecycled()) {
			bPlayBack.recycle();
			bPlayBack = null;
		}

		if (bReply != null && !bReply.isRecycled()) {
			bReply.recycle();
			bReply = null;
		}

		if (bInfo != null && !bInfo.isRecycled()) {
			bInfo.recycle();
			bInfo = null;
		}
	}

	public TreasureLogItem() {
		// defaultItemLenth is still 0 here, so the list is empty until setItemsMenuArray.
		itemList = new ItemsMenu[defaultItemLenth];

		setFocus(true);

		// 创建画笔
		if(this.paint==null){
			this.paint = new Paint();
		}

		if(rectFont==null)
		{
			this.rectFont = new Rect();
		}
		// 创建画笔
		if(paint==null)
		{
			this.paint = new Paint();
			this.paint.setAntiAlias(true);
		}
		iColor = Color.WHITE;

		if (bPlayBack == null) {
			bPlayBack = ResourcesPool.CreatBitmap(2, "treasureoperate1", "ui_menu");
		}

		if (bReply == null) {
			bReply = ResourcesPool.CreatBitmap(2, "treasureoperate2", "ui_menu");
		}

		if (bInfo == null) {
			bInfo = ResourcesPool.CreatBitmap(2, "ok", "ui_menu");
		}
	}

}
