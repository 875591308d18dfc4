/*
 * Draws a vertically scrolling list of ItemsMenu rows inside a clipped window and turns taps into
 * row selections reported to a GuiButtonListListener. A constructor picks one of five styles, sets
 * row height and spacing, loads or pre-renders the selected and unselected row backgrounds, then
 * calls setItemsMenuArray and setLocationXY in that order, because the scroll extent depends on
 * row size. draw paints each row at a y offset shifted by menuMove, and the touch handlers use the
 * same row pitch, buttonMenuH, to map a tap back to an index. close recycles the bitmaps and
 * releases the items and sprites.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class GuiButtonList extends CustomUIForMove {

	/**
	 * Replace it through setItemsMenuArray, which releases the previous items and prepares the new
	 * ones.
	 */
	public ItemsMenu[] itemList = null;
	
	/**
	 * Starts at 0, so the first row is drawn with the selected background until a tap changes it.
	 */
	private int selectItemIndex;
	// 显示区域矩形
	private RectF showRect = null;
	// 菜单位置
	private float buttonMenuX, buttonMenuY;
	/**
	 * buttonMenuH is the row pitch, offY plus the button height; draw and the tap hit test both
	 * step rows by it.
	 */
	private float buttonMenuW, buttonMenuH;
	/**
	 * Screen origin of the list; showRect is kept relative to this point.
	 */
	private float locationX, locationY;
	//item的padding
	private float menuPadding = 0;
	
	/**
	 * Press position from onTouchEventDown; both the tap distance test and the window test in
	 * onClickSelectedVerticalMenuIndex read it.
	 */
	private float saveDownX, saveDownY;
	private Paint paint;
	private QSprite chooseBack;
	private float showMenuX, showMenuY;
	private float showMenuW, showMenuH;
	private int Sstyle;
	/**
	 * The five style codes work out to 0 through 4; Sstyle is compared against them to choose
	 * layout and backgrounds.
	 */
	public static int imgStyle = 0, sysStyle = imgStyle + 1,heroList=sysStyle+1,skillList=heroList+1,soulList=skillList+1;
	
	private Bitmap menuSelectBuffer = null;
	private Canvas menuSelectCavnas = null;
	private Bitmap menuUnSelectBuffer = null;
	private Canvas menuUnSelectCavnas = null;
	private QSprite bgButtionItemSprite;
	//每个item的大小（长度固定，高度可以有字固定）
	private float menuItemWidth = 130, menuItemHeight = menuItemWidth/2 - 20+menuPadding,
			menuChooseHeroHeight,menuChooseHeroWidht;
	/**
	 * Vertical gap added to each row; 10 in sysStyle and 0 in the other styles, where it is never
	 * set.
	 */
	private int offY;
	GuiButtonListListener selectListener;
	//选择英雄的关闭图标
	public static int cloeButton = -1;
	private Bitmap close;
	/**
	 * Title size for sysStyle rows; the baseline arithmetic in drawButtonItem also depends on it.
	 */
	private int textSize = 28;
	private Bitmap heroIconbg;
	
	/**
	 * Builds only sysStyle and heroList lists; any other style leaves the list with no items.
	 */
	public GuiButtonList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float _buttonW, float _buttonH,
			float showMenuWidht, float showMenuHight, String strBgAnu,
			String[] aBgPng, int style) {
		super();
		Sstyle = style;
		setFocus(true);
		// Optional frame sprite, drawn in draw slightly up and left of the list origin.
		if (strBgAnu != null && aBgPng != null) {
			chooseBack = ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng, "ui_menu");
			chooseBack.setAnimation(0);
		}
		if (style == sysStyle) {
			menuItemHeight = 66;
			offY = 10;
			// Row height and spacing must be set before setItemsMenuArray, which sizes the scroll
			// area as item count times row pitch.
			setItemsMenuArray(itemList);
			offY = 10;
			menuPadding = 0;
			setLocationXY(_locationX, _locationY, _buttonW, _buttonH,
					showMenuWidht, showMenuHight, style);
		} else if (style == heroList) {// 英雄系统的菜单
			menuChooseHeroWidht = 576;
			menuChooseHeroHeight = 73;
			menuItemHeight = menuChooseHeroHeight;
			setItemsMenuArray(itemList);

			if (bgButtionItemSprite == null) {
				bgButtionItemSprite = ResourcesPool.CreatQsprite(5,
						"herochoosebg",
						AnimationConfig.FIGHTUI_CHOOSEHero_CHOOSE_ARRAY,
						"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			if (close == null) {
				close = ResourcesPool.CreatBitmap(5,
						"25", "ui_menu");
			}
			if(heroIconbg==null)
			{
				heroIconbg=ResourcesPool.CreatBitmap(5, "zdjm_1", "ui_menu");
			}

			// Frame 0 of the row sprite is rendered into the selected buffer and frame 1 into the
			// unselected one, so draw only has to copy bitmaps.
			menuSelectBuffer = Bitmap.createBitmap(
					(int) menuChooseHeroWidht, (int) menuChooseHeroWidht,
					Bitmap.Config.ARGB_8888);
			menuSelectCavnas = new Canvas(menuSelectBuffer);
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0, paint);
			// 生成未选中选项框
			menuUnSelectBuffer = Bitmap.createBitmap(
					(int) menuChooseHeroWidht, (int) menuChooseHeroWidht,
					Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
			bgButtionItemSprite.setFrame(1);
			bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0,
					paint);
			setLocationXY(_locationX, _locationY, menuChooseHeroWidht,
					menuChooseHeroHeight, showMenuWidht, showMenuHight, style);
		}
	}

	/**
	 * Builds imgStyle, soulList and skillList lists; the row width is always menuItemWidth, and
	 * other styles get no items.
	 */
	public GuiButtonList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBgAnu,
			String[] aBgPng, int style) {
		super();

		Sstyle = style;
		setFocus(true);
		if (strBgAnu != null && aBgPng != null) {
			chooseBack = ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng, "ui_menu");
			chooseBack.setAnimation(0);
		}
		if ((style == imgStyle) || (style == GuiButtonList.soulList)) {
			menuPadding = 6;
			if (style == GuiButtonList.imgStyle) {
				menuSelectBuffer = ResourcesPool.CreatBitmap(2, "rwjm_zhuangtailan2", "ui_menu");
				menuUnSelectBuffer = ResourcesPool.CreatBitmap(2, "rwjm_zhuangtailan", "ui_menu");
			} else {
				menuSelectBuffer = ResourcesPool.CreatBitmap(2, "soulherobg1", "ui_menu");
				menuUnSelectBuffer = ResourcesPool.CreatBitmap(2, "soulherobg2", "ui_menu");
			}
			menuItemHeight = 60;
			setItemsMenuArray(itemList);
			// Example: with offY 0 and a row height of 60, buttonMenuH becomes 60, so row 3 begins
			// 180 pixels below the origin before padding.
			setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
					menuItemWidth, showMenuHight, style);
		} else if (style == GuiButtonList.skillList) {// 技能
			{
				if (bgButtionItemSprite == null) {
					bgButtionItemSprite = ResourcesPool.CreatQsprite(5,
							"daojulan2",
							AnimationConfig.SKILL_ITEM_BG_PNG,
							"ui_menu");
					bgButtionItemSprite.setAnimation(0);
				}
				
				// 生成选中选项框
				menuSelectBuffer = Bitmap.createBitmap((int) menuItemWidth,
						(int) menuItemHeight, Bitmap.Config.ARGB_8888);
				menuSelectCavnas = new Canvas(menuSelectBuffer);
				bgButtionItemSprite.setFrame(0);
				bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0, paint);
				// 生成未选中选项框
				menuUnSelectBuffer = Bitmap.createBitmap((int) menuItemWidth,
						(int) menuItemHeight, Bitmap.Config.ARGB_8888);
				menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
				bgButtionItemSprite.setFrame(0);
				bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0, paint);

				setItemsMenuArray(itemList);
				setLocationXY(_locationX, _locationY, menuItemWidth,
						menuItemHeight, menuItemWidth, showMenuHight, style);
			}
		}
	}

	public void setShowRect(int x, int y, int w, int h) {

		// Kept at 0,0 relative to the list origin; touch points are shifted by locationX and
		// locationY before they are tested against it.
		showRect = Common.initRectF(x, y, w, h);

	}

	public void setShowRect(RectF rect) {
		if (rect != null) {
			showRect = rect;
		}
	}

	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * Records the origin, the row pitch and the visible window, then passes the same values to the
	 * superclass position and eye rectangle; both branches store the same coordinates.
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight, int _style) {
		if (_style == heroList) {
			locationX = _locationX;
			locationY = _locationY;
			buttonMenuX = locationX;
			buttonMenuY = locationY;
			// 计算菜单大小
			buttonMenuW = _buttonW;
			buttonMenuH = offY + _buttonH;

			setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

			showMenuX = locationX;
			showMenuY = locationY;
			showMenuW = showMenuWidht;
			showMenuH = showMenuHight;
			setLocationXY(buttonMenuX, buttonMenuY);
			setEyeRect((int) buttonMenuX, (int) buttonMenuY, (int) showMenuW,
					(int) showMenuH);
			setmMode(1);
			setDirXY(1);
		} else {
			locationX = _locationX;
			locationY = _locationY;
			buttonMenuX = locationX;
			buttonMenuY = locationY;
			// 计算菜单大小
			buttonMenuW = _buttonW;
			buttonMenuH = offY + _buttonH;

			setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

			showMenuX = locationX;
			showMenuY = locationY;
			showMenuW = showMenuWidht;
			showMenuH = showMenuHight;
			setLocationXY(locationX, locationY);
			setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
					(int) showMenuH);
			setmMode(1);
			setDirXY(1);
		}

	}

	public int getSeclectIndex() {
		return selectItemIndex;
	}

	/**
	 * Passing null clears the list and leaves the scroll extent unchanged.
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		itemList = _itemList;
		if (itemList != null) {
			// Every element must be non-null here, because each one is initialised, even though
			// drawButtonItem skips null rows.
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}
		if (itemList != null) {
			int len = itemList.length;
			// Scroll extent uses the int-truncated row pitch (row height plus offY) multiplied by
			// the count.
			setMyRect(0, 0, (int) menuItemWidth, len * (int) (menuItemHeight + offY),
					true);
		}
	}

	/**
	 * The outer save and restore pair undoes any state super.draw may leave on the canvas.
	 */
	public void draw(Canvas canvas) {
		canvas.save();
		super.draw(canvas);// 移动接口管理设置的坐标
		if (chooseBack != null) {
			chooseBack.drawAnimation(canvas, locationX - 8, locationY - 10);
		}
		// Created lazily; close sets it to null, so the next draw makes a new one.
		if (paint == null) {
			paint = new Paint();
		}
		// Rows are clipped to the visible window; the inner save and restore pair keeps the clip
		// from reaching later drawing.
		canvas.save();
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW,
				showMenuY + showMenuH);
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
		if(Sstyle==GuiButtonList.heroList)
		{
			DrawBase.drawText(canvas, "\u9009\u62e9\u51fa\u6218\u82f1\u96c4", locationX+10, locationY-45, 30, 0xff492825, true, 5);
			if (close == null) {
				close = ResourcesPool.CreatBitmap(5,
						"25", "ui_menu");
			}
			// The icon sits above the top-right corner of the window, and onTouchEventUp tests
			// exactly this rectangle, so both must change together.
			if(close!=null)
			{
				canvas.drawBitmap(close, locationX+showMenuW-close.getWidth(), locationY-close.getHeight()-2, paint);
			}
		}
		canvas.restore();
	}

	/**
	 * Row top is buttonMenuY + menuMove + index * buttonMenuH + menuPadding / 2 + 10; for example,
	 * origin 100, pitch 60, padding 6 and index 2 give 100 + 120 + 3 + 10 = 233.
	 */
	private void drawButtonItem(Canvas canvas, int index) {
		ItemsMenu item = itemList[index];
		if (item == null) {
			return;
		}

		float px = buttonMenuX + 20, py = buttonMenuY + menuMove + index
				* buttonMenuH + menuPadding / 2 + 10;
		/**************************************** 绘制 Item背景 *****************************************/
		if ((Sstyle == GuiButtonList.imgStyle)
				|| (Sstyle == GuiButtonList.soulList) || (Sstyle == GuiButtonList.skillList)) {
			if (index == selectItemIndex) {
				canvas.drawBitmap(menuSelectBuffer, px, py, paint);
			} else {
				canvas.drawBitmap(menuUnSelectBuffer, px, py, paint);
			}// if
		} else if (Sstyle == GuiButtonList.sysStyle) {
			// The box is buttonMenuH - offY tall, so a gap of offY pixels stays visible between
			// sysStyle rows.
			RectF rect = new RectF(px, py, px + buttonMenuW, py + buttonMenuH
					- offY);
			{
				DrawBase.drawRoundRect(canvas, rect, 10, 10, new int[] { 0xfffafae2 },
						100, true);
			}
		} else if (Sstyle == GuiButtonList.heroList) 
		{
			if (bgButtionItemSprite != null) {
				if (index == selectItemIndex) {
					canvas.drawBitmap(menuSelectBuffer, px - 10, py, paint);
				} else {
					canvas.drawBitmap(menuUnSelectBuffer, px - 10, py, paint);
				}
				if(heroIconbg!=null)
				{
					canvas.drawBitmap(heroIconbg, px-20,3+py, paint);
				}
			}
		}
		/****************************************** 绘制 Icon *******************************************/
		/* 图标 */
		if (item.imgTitleIcon != null) {
			px = buttonMenuX + 32;
			py = buttonMenuY + menuMove + index
					* buttonMenuH + menuPadding / 2 + 10;
			//英雄列表
			if(Sstyle == heroList)
			{
				if (index == selectItemIndex) 
				{
					canvas.drawBitmap(item.imgTitleIcon, px-42, py
							+ buttonMenuH / 2 - item.imgTitleIcon.getHeight()
							/ 2, paint);
				} 
				else
				{
					canvas.drawBitmap(item.imgTitleIcon, px-42, py
							+ buttonMenuH / 2 - item.imgTitleIcon.getHeight()
							/ 2, paint);
				}// if			
			}
			else //其他
			{
				if (index == selectItemIndex) {
					// Icons are centred vertically in the row, and the selected row's icon moves
					// 13 pixels to the right.
					canvas.drawBitmap(item.imgTitleIcon, px + 13, py
							+ buttonMenuH / 2 - item.imgTitleIcon.getHeight()
							/ 2, paint);
				} else {
					canvas.drawBitmap(item.imgTitleIcon, px, py + buttonMenuH
							/ 2 - item.imgTitleIcon.getHeight() / 2, paint);
				}// if
			}
			
		}

		if (item.bIcon != null) {
			px = buttonMenuX + 34;
			py = buttonMenuY + menuMove + index
					* buttonMenuH + menuPadding / 2 + 10;

			if (index == selectItemIndex) {
				canvas.drawBitmap(item.bIcon, px, py + buttonMenuH / 2
						- item.bIcon.getHeight() / 2, paint);
			} else {
				// The unselected row's icon here is shifted 12 pixels to the right instead.
				canvas.drawBitmap(item.bIcon, px + 12, py + buttonMenuH / 2
						- item.bIcon.getHeight() / 2, paint);
			}// if

		}
		/****************************************** 绘制 标题 *******************************************/
		if (item.titleName != null) {
			if (Sstyle == imgStyle || Sstyle == soulList || Sstyle == skillList) {
				px = buttonMenuX + 55;
				py = buttonMenuY + menuMove + index
						* buttonMenuH + menuPadding / 2 + 20;

				if (item.bIcon != null) {
					// When an icon is present, the title starts past its width plus 20 pixels so
					// the two do not overlap.
					px += item.bIcon.getWidth() + 20;
				}
				if (item.iColor != 0) {
					paint.setColor(item.iColor);
				} else {
					paint.setColor(0xffffffff);
				}
				DrawBase.drawText(canvas,item.titleName, px, py+25,
						20,item.iColor, true, 18);
				DrawBase.drawText(canvas,"lv"+item.level, px, py,
						20,0xff1aff0a, true, 18);
			} 
			else if(Sstyle==GuiButtonList.heroList)
			{
				if(item.imgTitleIcon!=null)
				{
					px = buttonMenuX + 25;
					py = buttonMenuY + menuMove + index* buttonMenuH + menuPadding / 2 + 35;
					if (item.iColor != 0) {
						paint.setColor(item.iColor);
					} else {
						paint.setColor(0xffffffff);
					}
					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(3);
					paint.setTextSize(20);
					canvas.drawText(item.titleName, px+28+item.imgTitleIcon.getWidth(), py, paint);
					paint.setColor(0xff1aff0a);
					DrawBase.drawText(canvas,"lv"+item.level, px+buttonMenuW, py+ buttonMenuH/2-25-10,
							20,0xff492825, true, 18);			
				}

			}
			else if (Sstyle == GuiButtonList.sysStyle) {
				px = buttonMenuX + 45;
				// Baseline is the row top + 10, minus half the text size, plus the full text size,
				// plus half the box height; with textSize 28 and a box 66 tall this is the row top
				// + 10 - 14 + 28 + 33.
				py = buttonMenuY + menuMove + index * buttonMenuH + menuPadding / 2 + 10
						- textSize / 2 + textSize + (buttonMenuH - offY) / 2;
				if (item.iColor != 0) {
					paint.setColor(item.iColor);
				} else {
					paint.setColor(0xffffffff);
				}

				paint.setTextSize(textSize);
				canvas.drawText(item.titleName, px, py, paint);
			}
		}// if

	}

	public boolean isFocus() {
		return super.isFocus();
	}

	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	public void onTouch() {
		super.onTouch();
	}

	/**
	 * Vertical scroll offset applied to every row in both drawing and hit testing; menuTempMove
	 * keeps its value from the moment of the press.
	 */
	private float menuMove = 0, menuTempMove = 0;

	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventDown(event, x, y);
		saveDownX = x;
		saveDownY = y;
		// Only a press inside the visible window is claimed; for example, with the origin at
		// 100,200, a touch at 150,260 is tested as 50,60.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
			return true;
		}

		return false;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventMove(event, x, y);
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		return true;

	}

	/**
	 * A tap on the close icon is reported as cloeButton (-1), which can never be a row index, and
	 * it is counted only when a listener is set; otherwise a press and release less than 10 pixels
	 * apart counts as a row tap.
	 */
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventUp(event, x, y);
		boolean bSelect=false;
		if (close != null) {
			if (Common.IsPointerDown(x, y, locationX+showMenuW-close.getWidth()
					, locationY-close.getHeight()-2, close.getWidth(),
					close.getHeight())) {
				if (selectListener != null) {
					selectListener.onClickSelectIndex(GuiButtonList.cloeButton);
					bSelect=true;
				}
				
			}
		}
		if(!bSelect)
		{
			float pointerDis = Common.fDisTwoPoints(x, y, saveDownX, saveDownY);
			if (pointerDis < 10) {
				bSelect= onClickSelectedVerticalMenuIndex(x, y);
			}
		}
		return bSelect;
	}

	/**
	 * Index = (y - (buttonMenuY + menuMove)) / buttonMenuH, truncated; for example, origin 100,
	 * menuMove -30, pitch 60 and y 200 give 130 / 60, so row 2.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float x, float y) {
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			if (itemList != null) {
				float menuy = buttonMenuY + menuMove;
				int selectIndex = (int) ((y - menuy) / (buttonMenuH));
				// The y > menuy check is needed because the int cast truncates toward zero, so a
				// tap up to one pitch above the first row would otherwise map to row 0.
				if ((y > menuy) && (selectIndex >= 0)
						&& (selectIndex < itemList.length)) {
					selectItemIndex = selectIndex;
					// 选中
					if (selectListener != null) {
						selectListener.onClickSelectIndex(selectIndex);
						return true;
					}
				}
			}
		}
		return false;
	}

	public void setFullScreen(boolean bFullScreen) {
		super.setFullScreen(bFullScreen);
	}

	/**
	 * Frees the bitmaps, items and sprites; a later draw finds no items and draws no rows.
	 */
	public void close() {
		if(close!=null)
		{
			if (!close.isRecycled()) {
				close.recycle();
			}
			close = null;
		}
		
		if (menuSelectBuffer != null) {
			if (!menuSelectBuffer.isRecycled()) {
				menuSelectBuffer.recycle();
			}
			menuSelectBuffer = null;
		}
		if (menuUnSelectBuffer != null) {
			if (!menuUnSelectBuffer.isRecycled()) {
				menuUnSelectBuffer.recycle();
			}
			menuUnSelectBuffer = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		// *********************************************************该释放的释放*********************************************************//
		if (bgButtionItemSprite != null) {
			bgButtionItemSprite.releaseMemory();
			bgButtionItemSprite = null;
		}
		if (chooseBack != null) {
			chooseBack.releaseMemory();
			chooseBack = null;
		}
		// *********************************************************该空的置空置空*******************************************************//
		menuSelectCavnas = null;
		menuUnSelectCavnas = null;
		paint = null;
	}

	/**
	 * After the superclass update, px and py become the new row origin, so drawing and hit tests
	 * follow the moved position.
	 */
	public void update() {
		super.update();
		buttonMenuX = px;
		buttonMenuY = py;
	}

}
