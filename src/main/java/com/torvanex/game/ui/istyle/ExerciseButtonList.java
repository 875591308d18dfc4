/*
 * A vertical, scrollable list of menu rows drawn onto a Canvas, with scrolling, focus and the
 * touch base methods inherited from CustomUIForMove. A constructor picks one of the style
 * constants, loads the matching background sprites or bitmaps, installs the rows with
 * setItemsMenuArray (which sizes the scroll content) and calls setLocationXY to fix the display
 * area. Each frame, update copies the superclass position into buttonMenuX/Y, and draw clips to
 * the display area and paints row i at buttonMenuY + menuMove + buttonMenuH * i. A touch-down
 * records the press point, and a touch-up either reports the close button as cloeButton or, for a
 * short tap, turns the release y into a row index for the listener. close() recycles the bitmaps
 * and releases the items and sprites.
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

/**
 * @Description: 可滚动的按钮列表控件
 *               支持多种样式，可设置点击事件，并可设置焦点。
 */
public class ExerciseButtonList extends CustomUIForMove {

	/**
	 * 模版1,带系列图片
	 */
	public static int imgStyle = 0;

	/***
	 * 模板2,带系统图片
	 */
	public static int sysStyle = imgStyle +1;

	/***
	 * 模板3,指定模板
	 */
	public static int heroList = sysStyle +1;

	/**
	 * 模板4,指定模板,技能/装备图鉴
	 */
	public static int skillList = heroList +1;
	
	/**
	 * 关闭按钮对应的索引
	 */
	public static int cloeButton= -1;
	
	/** 菜单中每一项的宽 */
	private final float menuItemWidth = 45 + 135;

	/** 菜单中每一项的高 */
	private float menuItemHeight = 45 + this.menuPadding;


	/** 设置菜单区域 */
	private RectF showRect = null;

	/** 菜单中坐标x */
	private float locationX;
	/** 菜单中坐标y */
	private float locationY;
	
	/** 菜单展示区域坐标x */
	private float showMenuX = 0;
	/** 菜单展示区域坐标y */
	private float showMenuY = 0;
	
	/** 菜单宽*/
	private float showMenuW = 0;
	/** 菜单高 */
	private float showMenuH = 0;
	
	/** 按鈕位移X */
	private float buttonMenuX;
	/** 按鈕位移Y */
	private float buttonMenuY;
	
	/** 按鈕位移 w*/
	private float buttonMenuW;
	/** 按鈕位移 h*/
	private float buttonMenuH;
	
	/*** 点击监听器 ***/
	GuiButtonListListener selectListener;
	
	/** 字体大小 */
	private int textSize = 28;

	/**
	 * Press point from onTouchEventDown; onTouchEventUp measures the tap distance from it, and the
	 * row hit test checks it against showRect.
	 */
	private float saveDownX;
	private float saveDownY;

	/** 当前选择的条目。 */
	private int selectItemIndex;

	/** 菜单的内容列表 */
	public ItemsMenu[] itemList = null;

	/** 菜单背景 */
	private QSprite chooseBack;

	// 选中后背景图
	private Bitmap menuSelectBuffer = null;

	/**
	 * Canvases wrapping the generated row backgrounds. Only construction draws into them.
	 */
	private Canvas menuSelectCavnas = null;

	// 未选中背景图
	private Bitmap menuUnSelectBuffer = null;

	private Canvas menuUnSelectCavnas = null;

	/**
	 * Created lazily by draw and set to null by close, so the next draw makes a new one;
	 * constructors pass it to drawAnimation while it is still null.
	 */
	private Paint paint;
	
	
	/**
	 * Vertical offset added to every row in both drawing and hit testing; menuTempMove keeps its
	 * value from the last accepted press.
	 */
	private float menuMove = 0;
	private float menuTempMove = 0;

	/**
	 * Style chosen at construction; selects the branches in draw, drawButtonItem and
	 * setLocationXY.
	 */
	private int Sstyle = 0;

	/** 列表背景动画 */
	private QSprite bgButtionItemSprite;

	/** 菜单项间距 */
	private float menuPadding = 0;
	// 单个英雄的宽度  高度
	private float menuChooseHeroWidht = 0;
	private float menuChooseHeroHeight = 0;

	private Bitmap heroIconbg;
	/**
	 * Extra vertical gap per row, added both to the scroll content height and to buttonMenuH; only
	 * the sysStyle path sets it, to 10.
	 */
	private int offY = 0;

	// 关闭按键
	private Bitmap close;
	
	/**
	 * For imgStyle rows, picks the title x offset: 30 when true, 68 otherwise.
	 */
	private boolean bOffset=false;


	/**
	 * @Description: 构造函数
	 * 
	 * @param _locationX
	 *            控件在屏幕中的坐标x
	 * @param _locationY
	 *            控件在屏幕中的坐标y
	 */
	public ExerciseButtonList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float _locationW, float _locationH, float showMenuWidth, float showMenuHeight, String strBgAnu, String[] aBgPng, int style) {

		this.Sstyle = style;
		setFocus(true);

		// 菜单背景
		if ((strBgAnu != null) && (aBgPng != null)) {
			chooseBack = ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng,
					"ui_menu");
			chooseBack.setAnimation(0);
		}

		// This constructor configures only sysStyle and heroList. Height and offY are set before
		// setItemsMenuArray so the content height uses them: each row takes 66 + 10 = 76.
		if (style == sysStyle) {
			menuItemHeight = 66;
			offY = 10;
			setItemsMenuArray(itemList);
			menuPadding=0;
			setLocationXY(_locationX, _locationY, _locationW, _locationH,
					showMenuWidth, showMenuHeight,style);
		} else if (style == heroList) {
			// heroList rows are 576 by 93, and buttonMenuH becomes 0 + 93 because offY stays 0.
			menuChooseHeroWidht = 576;
			menuChooseHeroHeight = 93;
			menuItemHeight = menuChooseHeroHeight;
			setItemsMenuArray(itemList);

			if (bgButtionItemSprite == null) {
				bgButtionItemSprite = ResourcesPool
						.CreatQsprite(
								5,
								"herochoosebg",
								AnimationConfig.FIGHTUI_CHOOSEHero_CHOOSE_ARRAY,
								"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}

			if (close == null) {
				close = ResourcesPool.CreatBitmap(5, "25",
						"ui_menu");
			}
			
			if (heroIconbg == null) {
				heroIconbg = ResourcesPool.CreatBitmap(5, "zdjm_1", 
						"ui_menu");
			}
						
			// Pre-renders the sprite once: frame 0 becomes the selected row background and frame 1
			// the unselected one, so draw only blits bitmaps.
			menuSelectBuffer = Bitmap.createBitmap((int) menuChooseHeroWidht,
					(int) menuChooseHeroWidht, Bitmap.Config.ARGB_8888);
			menuSelectCavnas = new Canvas(menuSelectBuffer);
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0, paint);

			menuUnSelectBuffer = Bitmap.createBitmap((int) menuChooseHeroWidht,
					(int) menuChooseHeroWidht, Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
			bgButtionItemSprite.setFrame(1);
			bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0, paint);

			setLocationXY(_locationX, _locationY, menuChooseHeroWidht,
					menuChooseHeroHeight, showMenuWidth, showMenuHeight,style);
		}

	}

	/**
	 * @Description: 构造函数
	 * 
	 * @param _locationX
	 *            控件在屏幕中的坐标x
	 * @param _locationY
	 *            控件在屏幕中的坐标y
	 */
	public ExerciseButtonList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBgAnu,
			String[] aBgPng,String strSelectBg, String strUnSelectBg, int style,boolean bOffset) {

		this.Sstyle = style;
		this.bOffset=bOffset;
		setFocus(true);
		
		// Runs before any style value is set, so the content height uses menuItemHeight 45 and
		// offY 0: for example 4 items give 180.
		setItemsMenuArray(itemList);

		// 菜单背景
		if ((strBgAnu != null) && (aBgPng != null)) {
			chooseBack = ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng,
					"ui_menu");
			chooseBack.setAnimation(0);
		}

		if (style == imgStyle) {	
			menuPadding = 6;
			if (bgButtionItemSprite == null) {
				bgButtionItemSprite = ResourcesPool
						.CreatQsprite(
								5,
								"xuanzhong",
								AnimationConfig.GUIBUTTONLIST_BGSPRITE_STRING_ARRAY,
								"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			// imgStyle takes its selected and unselected backgrounds from two named bitmaps
			// instead of rendering the sprite.
			menuSelectBuffer = ResourcesPool.CreatBitmap(2, strSelectBg,
					"ui_menu");
			menuUnSelectBuffer = ResourcesPool.CreatBitmap(2, strUnSelectBg,
			"ui_menu");
			// menuItemHeight is still 45 here: its initializer reads menuPadding before that
			// field's own initializer runs, so it adds the default 0, and the 6 set above leaves
			// it unchanged.
			setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
			menuItemWidth, showMenuHight,style);
		} else if (style == skillList) {
			if (bgButtionItemSprite == null) {
				bgButtionItemSprite = ResourcesPool
						.CreatQsprite(
								5,
								"daojulan2",
								AnimationConfig.SKILL_ITEM_BG_PNG,
								"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			// Both skillList buffers are 180 by 45 and both receive frame 0, so selected and
			// unselected rows share one look.
			menuSelectBuffer = Bitmap.createBitmap((int) menuItemWidth,
					(int) menuItemHeight, Bitmap.Config.ARGB_8888);
			menuSelectCavnas = new Canvas(menuSelectBuffer);
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0, paint);

			menuUnSelectBuffer = Bitmap.createBitmap((int) menuItemWidth,
					(int) menuItemHeight, Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0, paint);
			
			setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
					menuItemWidth, showMenuHight,style);
		}

	}
	/***
	 * 设置菜单项展示区域
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void setShowRect(int x, int y,int w,int h){
		// showRect is in coordinates relative to locationX/locationY; the touch handlers subtract
		// the location before testing against it.
		showRect = Common.initRectF(x, y, w, h);
	}
	
	/***
	 * 设置菜单项展示区域
	 */
	public void setShowRect(RectF rect){
		// A null argument leaves the current rectangle in place.
		if(rect!=null){
			showRect = rect;
		}
	}

	/***
	 * 注册监听器
	 * 
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * @Title: setLocationXY
	 * @Description: 设置控件的位置
	 * @param _locationX
	 *            控件在屏幕中的坐标x
	 * @param _locationY
	 *            控件在屏幕中的坐标y
	 * 
	 * @param showMenuWidht
	 *            菜单展示区域的宽度
	 * @param showMenuHight
	 *            菜单展示区域的高度
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht, float showMenuHight,int Sstyle) {
		// Both branches store the same fields. buttonMenuH = offY + _buttonH is the row pitch used
		// by drawing and by the tap-to-index division.
		if (Sstyle == heroList) {
			this.locationX = _locationX;
			this.locationY = _locationY;

			buttonMenuX = locationX;
			buttonMenuY = locationY;
			buttonMenuW = _buttonW;
			buttonMenuH = offY+_buttonH;

			// 最大滚动区域
			setShowRect(0, 0, (int) showMenuWidht,
					(int) showMenuHight);
			
			/**菜单展示区域占据宽度*/
			showMenuX = this.locationX;
			showMenuY = this.locationY;
			showMenuW = showMenuWidht;
			showMenuH = showMenuHight;

			// 最大范围
			setLocationXY(buttonMenuX, buttonMenuY);
			// The eye rectangle is given in absolute screen coordinates, while showRect above
			// starts at (0,0) relative to the location.
			setEyeRect((int) buttonMenuX, (int) buttonMenuY, (int) showMenuW,
					(int) showMenuH);

			// 滚动模式
			setmMode(1);
			// 滚动方向
			setDirXY(1);
		} else{
			this.locationX = _locationX;
			this.locationY = _locationY;

			buttonMenuX = locationX;
			buttonMenuY = locationY;
			buttonMenuW = _buttonW;
			buttonMenuH = offY+_buttonH;

			// 最大滚动区域
			setShowRect(0, 0, (int) showMenuWidht,
					(int) showMenuHight);
			
			/**菜单展示区域占据宽度*/
			showMenuX = this.locationX;
			showMenuY = this.locationY;
			showMenuW = showMenuWidht;
			showMenuH = showMenuHight;

			// 最大范围
			setLocationXY(locationX, locationY);
			setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
					(int) showMenuH);

			// 滚动模式
			setmMode(1);
			// 滚动方向
			setDirXY(1);
			
		}

	}

	/**
	 * 
	 * @Title: setItemsMenuArray
	 * @Description: 设置列表项集合并计算滚动内容区域
	 * @return void 返回类型
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// 设置列表项集合
		int i = 0;
		// Old items are released before the swap. Passing the array that is already installed
		// releases its items and then initializes them again.
		if (itemList != null) {
			for (i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		itemList = _itemList;

		if (itemList != null) {
			for (i = 0; i < itemList.length; i++) {
				itemList[i].initResItems();
			}
		}

		if (itemList != null) {
			int len = itemList.length;
			// 设置滚动内容区域
			setMyRect(0, 0, (int) menuItemWidth, len * (int) (menuItemHeight + offY),
					true);
		}
	}

	/**
	 * The outer save/restore pairs with the final restore, so nothing drawn here leaks canvas
	 * state to the caller.
	 */
	public void draw(Canvas canvas) {
		// 堆栈辅助绘制

		canvas.save();

		super.draw(canvas);

		if (chooseBack != null) {
			// The list background sits 8 px left of and 10 px above the list origin.
			chooseBack.drawAnimation(canvas, locationX -  8, locationY - 10);
		}

		if (paint == null) {
			paint = new Paint();
		}
		
		// Rows scrolled outside the display area are clipped away. The save and restore around
		// the rows undo this clip for later drawing.
		canvas.save();
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
				+ showMenuH);

		// 绘制菜单项
		if (itemList != null) {
			for (int i = 0; i < itemList.length; ++i) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();

		// The title and close button are drawn after the restore, outside the clip, so they can
		// sit above the list area. The close bitmap's rectangle matches the hit test in
		// onTouchEventUp exactly.
		if (Sstyle==heroList) {
			DrawBase.drawText(canvas, "选择出战英雄", locationX+10, locationY - 45, 30,
					0xff492825, true, 5);
			
			/**关闭按钮绘制*/
			if (close==null) {
				close = ResourcesPool.CreatBitmap(5, "25",
						"ui_menu");
			}
			
			if (close!=null) {
				canvas.drawBitmap(close, locationX+showMenuW-close.getWidth(), locationY - close.getHeight()-2, paint);
			}
		}
	
		canvas.restore();
	}

	/**
	 * 
	 * @Title: drawButtonItem
	 * @Description:(内部方法)绘制一条菜单
	 * @param canvas
	 *            画布
	 * @param offset
	 *            索引号
	 * @return void
	 */
	private void drawButtonItem(Canvas canvas, int offset) {

		ItemsMenu item = itemList[offset];

		if (item != null) {
			float x = 0, y = 0;

			// 计算菜单项顶点
			x = buttonMenuX + 20;
			// Example for imgStyle with menuMove 0: buttonMenuH 45, menuPadding 6, row 2 gives y =
			// buttonMenuY + 90 + 3 + 10 = buttonMenuY + 103.
			y = buttonMenuY + menuMove + buttonMenuH * offset + menuPadding / 2+10;

			/** 绘制选中条 */
			if (Sstyle == imgStyle) {

				if (bgButtionItemSprite != null) {
					if (offset == selectItemIndex) {
						// 绘制选中区域
						canvas.drawBitmap(menuSelectBuffer, x, y, paint);
						
					} else {
						// 绘制未选中区域
						canvas.drawBitmap(menuUnSelectBuffer, x, y, paint);
					}
				}

			} else if (Sstyle == sysStyle) {

				// 背景圆角大小
				RectF roundRect = new RectF(x, y, x + buttonMenuW, y
						+ buttonMenuH-offY);

				// 绘制圆角矩形
				DrawBase.drawRoundRect(canvas, roundRect, 10, 10, new int[] {
						0xfffafae2, }, 100, true);

			} else if (Sstyle == heroList) {

				if (bgButtionItemSprite != null) {
					// 坐标
					if (offset == selectItemIndex) {
						// 绘制选中区域
						canvas.drawBitmap(menuSelectBuffer, x-10, y, paint);
					} else {
						// 绘制未选中绘制
						canvas.drawBitmap(menuUnSelectBuffer, x-10, y, paint);
					}
					
					if (heroIconbg != null) {
						canvas.drawBitmap(heroIconbg, x-10+5, y+3, paint);
					}
					
				}

			}

			/** 绘制文字 */
			if (item.titleName != null) {
				if (Sstyle == imgStyle) {
					y = y + 5;
					int iColor;
					
					if (offset == selectItemIndex) {
						iColor = 0xffffe400;
					}else {
						iColor = 0xff00e4ff;
					}

					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(3);
					paint.setTextSize(20);
					
					if (bOffset) {
						DrawBase.drawTextWordMove(canvas, item.titleName, (int) x+30, (int) y,
								(int) buttonMenuW, (int) buttonMenuH, iColor,
								20, 5, true);
					}else {
						DrawBase.drawTextWordMove(canvas, item.titleName, (int) x+68, (int) y,
								(int) buttonMenuW, (int) buttonMenuH, iColor,
								20, 17, true);
					}

				} else if (Sstyle == sysStyle) {

					x = x + 25;
					// 文字垂直居中
					y = y + (buttonMenuH-offY) / 2- textSize/2 + textSize;	
					// 设置画笔颜色
					if (item.iColor != 0) {
						paint.setColor(item.iColor);
					} else {
						// A zero item colour is replaced by opaque white and stored on the item,
						// so later frames take the branch that sets the paint colour.
						item.iColor = 0xffffffff;
					}

					// 设置文字大小
					paint.setTextSize(textSize);

					DrawBase.drawTextWordMove(canvas, item.titleName, 
							(int) x, (int) y, (int) buttonMenuW, (int) buttonMenuH,20, item.iColor,5, true);

				} else if (Sstyle == heroList) {

					// heroList rows draw their title only when the item has an icon; the text
					// lands 49 px right of the row x.
					if (item.imgTitleIcon != null) {

						x = x + 5;
						y = y + 25;

						// 设置画笔颜色
						if (item.iColor != 0) {
							paint.setColor(item.iColor);
						} else {
							item.iColor = 0xffffffff;
						}
						
						paint.setStyle(Paint.Style.FILL);
						paint.setStrokeWidth(3);
						paint.setTextSize(20);

						DrawBase.drawTextWordMove(canvas, item.titleName,
								(int) x+44, (int) y, (int) buttonMenuW,
								(int) buttonMenuH,
								20, item.iColor,
								5, true);
					}
				}
			}
		}
	}

	/**
	 * @Title: isFocus
	 * @Description: 焦点状态
	 * @return
	 */

	public boolean isFocus() {
		return super.isFocus();
	}

	/**
	 * @Title: isFullScreen
	 * @Description: 接触屏幕标识
	 * @return
	 */

	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	/**
	 * @Title: onTouch
	 * @Description: 触摸处理
	 */

	public void onTouch() {
		super.onTouch();
	}

	/**
	 * @Title: onTouchEventDown
	 * @Description:(手指按下) 按下点是否在菜单展示区域内
	 * @return boolean
	 */

	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {

		// Without focus the press is ignored, nothing is recorded and false is returned.
		if (getFocus() == false) {
			return false;
		}

		super.onTouchEventDown(event, mouseX, mouseY);

		saveDownX = mouseX;
		saveDownY = mouseY;
		
		boolean bPullDownFunction = false;

		// Returns true only when the press falls inside showRect after subtracting the list
		// origin. showRect must already exist, which the constructors' setLocationXY call provides
		// for their styles.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
			bPullDownFunction = true;
		}

		return bPullDownFunction;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {

		if (getFocus() == false) {
			return false;
		}

		// Dragging is handled by the superclass; this method always returns false.
		super.onTouchEventMove(event, mouseX, mouseY);

		return false;
	}

	// 响应手指点击屏幕
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Accepts every extra pointer without doing anything.
		return true;
	}

	/*
	 * 手指松开屏幕。 如果点击关闭按钮，通知监听器。 如果松开点与按下点足够接近，条目选中。
	 * 
	 * @Title: onTouchEventUp
	 * 
	 * @param mouseX
	 * 
	 * @param mouseY
	 * 
	 * @return
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {

		if (getFocus() == false) {
			return false;
		}

		super.onTouchEventUp(event, mouseX, mouseY);

		boolean isEndTouchEnent = false;
		
		/**关闭*/
		if (close!=null&&Common.IsPointerDown(mouseX, mouseY, locationX+showMenuW-close.getWidth(), locationY - close.getHeight()-2,close.getWidth(), close.getHeight())) {
			//关闭按鈕
			if (selectListener!=null) {
				selectListener.onClickSelectIndex(cloeButton);
				isEndTouchEnent = true;
				return isEndTouchEnent;
			}
		}
		
		
		
		/***当点击菜单条目后*/
		if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
			isEndTouchEnent = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
		}

		return isEndTouchEnent;
	}

	// 垂直菜单
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean bClickSelectedMenu = false;

		// 第一次点击在屏幕内有效区域内
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)
				& itemList != null) {

			// 菜单选项顶点坐标
			float itemTop = buttonMenuY + menuMove;
			// Example: itemTop 100, buttonMenuH 45, mouseY 230 gives 130 / 45 = 2.88, cast to row
			// 2. The mouseY > itemTop test is needed because the cast truncates toward zero, so y
			// 80 would also give row 0.
			int idx=(int) ((mouseY -itemTop)/buttonMenuH);
			// 在菜单范围内
			if ((mouseY > (itemTop)) && (idx >= 0)
					&& (idx < itemList.length)) {

				// The selection changes even without a listener, but true is returned only when a
				// listener was notified.
				selectItemIndex = idx;
				if(selectListener!=null){
					selectListener.onClickSelectIndex(idx);
					bClickSelectedMenu=true;
				}

			}
		}
		return bClickSelectedMenu;
	}

	/**
	 * @Title: setFullScreen
	 * @Description:设置接触屏幕标识
	 * @param fullScreen
	 * @return void
	 */

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * @Title: close
	 * @Description: 图片动画释放
	 */
	
	public void close() {
		
		// Each bitmap is recycled only if not already recycled, then set to null, so repeated
		// calls do nothing further. Afterwards draw skips the rows because itemList is null.
		if (close!=null) {
			
			if (!close.isRecycled()) {
				close.recycle();
			}
			
			close=null;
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

		// 菜单的内容列表.
		int i = 0;
		if (itemList != null) {
			for (i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		/**   列表背景动画 */
		if (bgButtionItemSprite != null) {
			bgButtionItemSprite.releaseMemory();
			bgButtionItemSprite = null;
		}
		
		/**   菜单背景 */
		if (chooseBack != null) {
			chooseBack.releaseMemory();
			chooseBack = null;
		}

		menuSelectCavnas = null;

		menuUnSelectCavnas = null;

		paint = null;
	}

	public void update() {
		super.update();
		// Takes the superclass position each frame; drawing and row hit tests read buttonMenuX/Y,
		// so rows follow it.
		buttonMenuX = px;
		buttonMenuY = py;
	}

}
