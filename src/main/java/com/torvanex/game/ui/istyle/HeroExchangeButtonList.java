/*
 * Shows a vertical list of menu items inside a clipped window, in one of four styles: image
 * buttons, rounded system buttons, hero choices with a heading and close icon, or skill rows. A
 * constructor picks the style, loads background sprites and pre-renders selected and unselected
 * row backgrounds. It then installs the items, which sizes the scroll content, and calls
 * setLocationXY, which sets the clip window and hands the position to the superclass. update
 * copies the superclass position into buttonMenuX/Y, and draw and the tap hit-test both place row
 * i at buttonMenuY + menuMove + buttonMenuH*i. A tap fires the listener with a row index, or with
 * cloeButton for the close icon, and close() releases all bitmaps, sprites and items.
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
 * 滑动菜单
 * 
 */
public class HeroExchangeButtonList extends CustomUIForMove{
	/**菜单项样式***/
	public static int imgStyle = 0,
					  sysStyle = 1,
					  heroList = 2,
					  skillList = 3,
					  cloeButton = -1;
	/**同上***/
	private int Sstyle;
	/**点击监听器***/
	GuiButtonListListener selectListener;
	/**菜单项宽度, **/
	private float menuItemWidth = 130;
	/**菜单项高度 **/
	private float menuItemHeight = 45+this.menuPadding;
	/**滑动区域**/
	private RectF showRect = null;
	/**显示区域x坐标y坐标**/
	private float locationX,
				  locationY;
	/**
	 * Screen point of the last touch-down, used on touch-up for both the tap-distance test and the
	 * inside-window test.
	 */
	private float saveDownX,
	 			  saveDownY;
	/**
	 * Clip window in screen coordinates; draw never paints rows outside it.
	 */
	private float showMenuX =0,
				  showMenuY =0, 
				  showMenuW =0,
				  showMenuH =0;
	/**按钮菜单的起始坐标***/
	private float buttonMenuX,buttonMenuY;
	/**按钮菜单宽度和高度**/
	private float buttonMenuW,buttonMenuH;	
	/**字体大小**/
	private int textSize =28;
	/**项的Y坐标向下的偏移量**/
	private int offY;
	/**选择项的索引***/
	private int selectItemIndex;
	/**项数组***/
	public ItemsMenu[] itemList =null;
	/***项选择时背景图****/
	private Bitmap  menuSelectBuffer=null;
	/**
	 * Only used once in a constructor to render a sprite frame into menuSelectBuffer.
	 */
	private Canvas  menuSelectCavnas=null;
	/***项不选时背景图***/
	private Bitmap  menuUnSelectBuffer=null;
	private Canvas  menuUnSelectCavnas=null;
	//菜单区域移动值
	private float menuMove=0,
				  menuTempMove=0;
	/**菜单项间间隔**/
	private float menuPadding;
	/**
	 * Hero row size; rows are 93 high, so buttonMenuH is 93 because offY stays 0 in this style.
	 */
	private float menuChooseHeroWidht,menuChooseHeroHeight;
	/**
	 * Created lazily in draw before any row is drawn; drawButtonItem calls paint.setColor for the
	 * system and hero styles and relies on this.
	 */
	private Paint paint;
	/**
	 * Row background sprite whose frames are copied into the selected and unselected buffers.
	 */
	private QSprite bgButtionItemSprite;
	private QSprite chooseBack;
	/**
	 * Loaded only in the hero style, so for other styles close stays null and the close-icon hit
	 * test in onTouchEventUp is skipped.
	 */
	private Bitmap close,heroIconbg;
	
	/**
	 * 构造函数
	 * @param itemList 项数组
	 * @param _locationX 菜单的绘制x坐标
	 * @param _locationY 菜单的绘制y坐标
	 */
	public HeroExchangeButtonList(ItemsMenu[] itemList,float _locationX, float _locationY,float _locationW,float _locationH,float showMenuWidth,float showMenuHeight,String strBgAnu,String[] aBgPng,int style){		
		// Stored first because drawButtonItem and draw choose their layout from Sstyle; styles
		// other than sysStyle and heroList leave the list without items or clip window.
		Sstyle=style;
		setFocus(true);
		
		if (strBgAnu!=null && aBgPng!=null) {
			chooseBack=ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng, "ui_menu");
			chooseBack.setAnimation(0);
		}
		if(style==sysStyle){
			// With offY 10, setLocationXY makes buttonMenuH 66+10=76, so each 66-high rounded box
			// is followed by a 10-pixel gap.
			menuItemHeight=66;
			setItemsMenuArray(itemList);
			offY=10;
			menuPadding=0;
		   setLocationXY(_locationX,_locationY,_locationW, _locationH, showMenuWidth, showMenuHeight,style);
		}else if(style==heroList){
			
			 menuChooseHeroWidht=576;
			 menuChooseHeroHeight=93;
			// menuItemHeight must be set before setItemsMenuArray, which sizes the scroll content
			// as item count times menuItemHeight (5 heroes give 465).
			menuItemHeight=menuChooseHeroHeight;
			setItemsMenuArray(itemList);
			if(bgButtionItemSprite==null){
				bgButtionItemSprite=ResourcesPool.CreatQsprite(5, "herochoosebg",AnimationConfig.FIGHTUI_CHOOSEHero_CHOOSE_ARRAY,"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			if (close==null) {
				close=ResourcesPool.CreatBitmap(5,"25","ui_menu");
			}
			if (heroIconbg==null) {
				heroIconbg=ResourcesPool.CreatBitmap(5,"zdjm_1","ui_menu");
			}

			menuSelectBuffer=Bitmap.createBitmap((int)menuChooseHeroWidht, (int)menuChooseHeroWidht, Bitmap.Config.ARGB_8888);
			menuSelectCavnas=new Canvas(menuSelectBuffer);
			// Frame 0 becomes the selected background and frame 1 the unselected one;
			// drawButtonItem picks between them by comparing with selectItemIndex.
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0,paint);
			
			menuUnSelectBuffer=Bitmap.createBitmap((int)menuChooseHeroWidht, (int)menuChooseHeroWidht, Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas=new Canvas(menuUnSelectBuffer);
			bgButtionItemSprite.setFrame(1);
			bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0,paint);
		   // The hero row size is passed instead of the _locationW/_locationH arguments.
		   setLocationXY(_locationX,_locationY,menuChooseHeroWidht, menuChooseHeroHeight, showMenuWidth, showMenuHeight,style);
		}
	}
	/**
	 * 构造函数
	 * @param itemList 项数组
	 * @param _locationX 菜单的绘制x坐标
	 * @param _locationY 菜单的绘制y坐标
	 */
	public HeroExchangeButtonList(ItemsMenu[] itemList,float _locationX, float _locationY,float showMenuHight,
			String strBgAnu,String[] aBgPng,String strSelectBg,String strUnSelectBg,int style){		
		// Second constructor, for the image and skill styles; it takes a single visible height and
		// uses menuItemWidth as the visible width.
		Sstyle=style;
		setFocus(true);
		
		if (strBgAnu!=null && aBgPng!=null) {
			chooseBack=ResourcesPool.CreatQsprite(5, strBgAnu, aBgPng, "ui_menu");
			chooseBack.setAnimation(0);
		}
		if(style==imgStyle){//有图片
			// Half of this padding (3) is added to every row's y offset in drawButtonItem.
			menuPadding=6;
			if (bgButtionItemSprite==null) {
				bgButtionItemSprite=ResourcesPool.CreatQsprite(5, 
						"xuanzhong", AnimationConfig.GUIBUTTONLIST_BGSPRITE_STRING_ARRAY,"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			// In the image style, the buffers are loaded from the named images instead of being
			// rendered from the sprite.
			menuSelectBuffer=ResourcesPool.CreatBitmap(2,strSelectBg, "ui_menu");
			menuUnSelectBuffer=ResourcesPool.CreatBitmap(2, strUnSelectBg, "ui_menu");
			// The field default is 45 (menuPadding is still 0 when that initializer runs), and it
			// is overridden to 55 here before the items are sized.
			menuItemHeight=55;
			setItemsMenuArray(itemList);
			setLocationXY(_locationX,_locationY,menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight,style);
		}else if (style==skillList) {
			if (bgButtionItemSprite==null) {
				bgButtionItemSprite=ResourcesPool.CreatQsprite(5, 
						"daojulan2", AnimationConfig.SKILL_ITEM_BG_PNG,"ui_menu");
				bgButtionItemSprite.setAnimation(0);
			}
			menuSelectBuffer=Bitmap.createBitmap((int)menuItemWidth, (int)menuItemHeight, Bitmap.Config.ARGB_8888);
			menuSelectCavnas=new Canvas(menuSelectBuffer);
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuSelectCavnas, 0, 0,paint);
			
			menuUnSelectBuffer=Bitmap.createBitmap((int)menuItemWidth, (int)menuItemHeight, Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas=new Canvas(menuUnSelectBuffer);
			// Both buffers get frame 0, so selected and unselected skill rows look the same.
			bgButtionItemSprite.setFrame(0);
			bgButtionItemSprite.drawAnimation(menuUnSelectCavnas, 0, 0,paint);
			setItemsMenuArray(itemList);
			setLocationXY(_locationX,_locationY,menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight,style);
		}
		
	}
	
	/**
	 * 设置显示的裁剪区域
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void setShowRect(int x,int y,int w,int h){
		// The rectangle starts at 0,0, so touch tests subtract locationX/Y to convert screen
		// points into window-relative ones before calling contains.
		showRect=Common.initRectF(x, y, w, h);
	}
	
	/**
	 * 由控件对象指定显示的裁剪区域
	 * @param rectF 
	 */
	public void setShowRect(RectF rectF){
		// A null argument keeps the previous window instead of clearing it.
		if(rectF!=null){
			showRect=rectF;
		}
	}
	
	/**
	 * 添加点击监听器
	 * @param _selectListener
	 */
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener){
		selectListener=_selectListener;
	}
	/**
	 * 设置必要参数
	 * @param _locationX 菜单的x坐标
	 * @param _locationY 菜单的y坐标
	 * @param _buttonW   菜单项的宽度
	 * @param _buttonH   菜单项高度
	 * @param showMenuWidht	     菜单显示的宽度
	 * @param showMenuHight   菜单显示的高度
	 * @param _style	     样式
	 */
	public void setLocationXY(float _locationX, float _locationY,float _buttonW,float _buttonH,float showMenuWidht,float showMenuHight,int _style){
		// Both branches store the same values, since buttonMenuX/Y have just been set equal to the
		// location; each sets showRect, which the touch handlers require to be non-null.
		if(_style==heroList){
			this.locationX=_locationX;
			this.locationY=_locationY;
			this.buttonMenuX=locationX;
			this.buttonMenuY=locationY;
			
			this.buttonMenuW = _buttonW;
			// Row pitch is the item height plus offY; drawButtonItem and
			// onClickSelectedVerticalMenuIndex both divide or multiply by this value.
			this.buttonMenuH = offY+_buttonH;
			
			setShowRect(0, 0,(int)showMenuWidht,(int)showMenuHight);
			
			//计算裁剪区域
			this.showMenuX=locationX;
			this.showMenuY=locationY;
			this.showMenuW=showMenuWidht;
			this.showMenuH=showMenuHight;
			setLocationXY(buttonMenuX, buttonMenuY);
			setEyeRect((int)buttonMenuX,(int) buttonMenuY, (int)showMenuW, (int)showMenuH);
			setmMode(1);
			setDirXY(1);
		}else{
			this.locationX=_locationX;
			this.locationY=_locationY;
			this.buttonMenuX=locationX;
			this.buttonMenuY=locationY;
			
			this.buttonMenuW = _buttonW;
			this.buttonMenuH = offY+_buttonH;
			
			setShowRect(0, 0,(int)showMenuWidht,(int)showMenuHight);
			
			//计算裁剪区域
			this.showMenuX=locationX;
			this.showMenuY=locationY;
			this.showMenuW=showMenuWidht;
			this.showMenuH=showMenuHight;
			setLocationXY(locationX, locationY);
			setEyeRect((int)locationX,(int) locationY, (int)showMenuW, (int)showMenuH);
			setmMode(1);
			setDirXY(1);
		}
	}
	
	/**
	 * 设置菜单项的数组
	 * @param _itemList
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList){
		// The old items are released before replacement; every element must be non-null, and
		// passing the current array again releases and then re-initializes each item.
		if(itemList!=null){
			for(int i=0;i<itemList.length;i++){
				itemList[i].release();
			}
			itemList=null;
		}
		itemList=_itemList;
		if(itemList!=null){
			for(int i=0;i<itemList.length;i++){
				itemList[i].initResItems();
			}
		}
		if(itemList!=null){
			int itemListSize=itemList.length;
			// The content height uses menuItemHeight, not buttonMenuH, so it leaves out offY.
			setMyRect(0, 0, (int)menuItemWidth, itemListSize * (int)menuItemHeight, true);
		}
	}
	
	/**绘制***/
	public void draw(Canvas canvas) {
		// This outer save pairs with the final restore; the inner save/clip pairs with the middle
		// restore.
		canvas.save();
		super.draw(canvas);
		if (chooseBack!=null) {
			// Drawn before clipping, offset 8 left and 10 up, so the backdrop frame can extend
			// beyond the clip window.
			chooseBack.drawAnimation(canvas, locationX-8, locationY-10);
		}
		if (paint==null) {
			paint=new Paint();
		}
		//裁剪区域
		canvas.save();
		canvas.clipRect(showMenuX, showMenuY, showMenuX+showMenuW, showMenuY+showMenuH);
		//绘制项
		if(itemList!=null){
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
		// The heading and close icon are drawn after the clip is removed. They sit above
		// locationY, outside the menu area.
		if (Sstyle==heroList) {
			DrawBase.drawText(canvas, "选择出战英雄", locationX+10, locationY-45, 30, 0xff492825, true, 5);
			if (close==null) {
				close=ResourcesPool.CreatBitmap(5,"25","ui_menu");
			}
			if (close!=null) {
				// This position must match the hit rectangle tested in onTouchEventUp.
				canvas.drawBitmap(close, locationX+showMenuW-close.getWidth(), locationY-close.getHeight()-2, paint);
			}
		}
		
		canvas.restore();
	}
	/**
	 * 绘制项
	 */
	private void drawButtonItem(Canvas canvas,int index) {
		ItemsMenu item=itemList[index];
		if(item!=null){
			float bgX,bgY;
			bgX=buttonMenuX+20;
			// Example, image style: buttonMenuH 55 and menuPadding 6 put row 2 at
			// buttonMenuY+0+110+3+10 = buttonMenuY+123, and every row is inset 20 pixels from
			// buttonMenuX.
			bgY=buttonMenuY+menuMove+(buttonMenuH*index)+menuPadding/2+10;
			//绘制背景框
			if(Sstyle==imgStyle){
				if(bgButtionItemSprite!=null){
					if (index==selectItemIndex) { 
						canvas.drawBitmap(menuSelectBuffer, bgX, bgY, paint);
					}else{
						canvas.drawBitmap(menuUnSelectBuffer, bgX, bgY, paint);
					}
				}
			}else if(Sstyle==sysStyle){
				RectF oval3=new RectF(bgX,bgY,bgX+buttonMenuW,bgY+(buttonMenuH-offY));// 设置个新的长方形
				DrawBase.drawRoundRect(canvas,oval3,10,10,new int[]{0xfffafae2},100,true);
			}else if(Sstyle==heroList){
				if(bgButtionItemSprite!=null){
					if (index==selectItemIndex) {
						// Shifted back 10 pixels, so hero backgrounds start at buttonMenuX+10.
						canvas.drawBitmap(menuSelectBuffer, bgX-10, bgY, paint);
					}else{
						canvas.drawBitmap(menuUnSelectBuffer, bgX-10, bgY, paint);
					}
					if (heroIconbg!=null) {
						canvas.drawBitmap(heroIconbg, bgX-10+5, bgY+3, paint);
					}
				}
			}
			//绘制标题
			if(item.titleName!=null){
				if(Sstyle==imgStyle){
					float fontX=bgX+15;
					float fontY=bgY+13;
					if (index==selectItemIndex) { 
						DrawBase.drawText(canvas, item.titleName, fontX, fontY, 16, 0xffffe400,5);
					}else{
						DrawBase.drawText(canvas, item.titleName, fontX, fontY, 16, 0xff00e4ff,5);
					}
				}else if(Sstyle==sysStyle){
					float fontX=bgX+25;
					// Vertically centres the text in the box: 66/2 - 28/2 + 28 puts the baseline
					// at bgY+47.
					float fontY=bgY+(buttonMenuH-offY)/2-textSize/2+textSize;
					if (item.iColor!=0) {
						paint.setColor(item.iColor);							
					}else{
						paint.setColor(0xFFFFFFFF);
					}
					paint.setTextSize(textSize);
					canvas.drawText(item.titleName, fontX,fontY , paint);
				}else if(Sstyle==heroList){
					// Hero titles are drawn only for items with an icon, and sit 44 pixels right
					// of the icon frame.
					if (item.imgTitleIcon!=null) {
						float fontX=bgX+5;
						float fontY=bgY+25;
						if (item.iColor!=0) {
							paint.setColor(item.iColor);							
						}else{
							paint.setColor(0xFFFFFFFF);
						}
						paint.setStyle(Paint.Style.FILL);
				        paint.setStrokeWidth(3);
						paint.setTextSize(20);
						canvas.drawText(item.titleName,fontX+44 , fontY, paint);
					}
				}
			}
		}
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
	
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		if(getFocus()){
			// Without focus the press is ignored; with focus the superclass sees it before this
			// class records the point.
			super.onTouchEventDown(event, x, y);
		}else {
			return false;
		}
		saveDownX=x;
		saveDownY=y;
		if(showRect.contains(saveDownX-locationX, saveDownY-locationY)){
			// Stores the scroll offset at press time; the press counts as handled only if it lands
			// inside the clip window.
			menuTempMove=menuMove;
			return true;
		}
		return false;
	}
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		if(getFocus()){
			super.onTouchEventMove(event, x, y);		
		}else {
			return false;
		}
		return false;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		// Every second-pointer press is reported as handled without any other action.
		return true;
	}
	
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		if(getFocus()){
			boolean isSelected = false;
			super.onTouchEventUp(event, x, y);
			if (close!=null) {
				// Tested before the rows, so a tap on the close icon sends cloeButton (-1) and no
				// row index; isSelected becomes true only if a listener is set.
				if (Common.IsPointerDown(x, y,
						locationX+showMenuW-close.getWidth(), locationY-close.getHeight()-2,
						close.getWidth(),close.getHeight())) 
				{
					if (selectListener!=null) {
						selectListener.onClickSelectIndex(cloeButton);
						isSelected=true;
					}
				}
			}
			//判断是否点击菜单--防止屏幕滚动时也选中某项
			if (!isSelected) {
				// A row is selected only if the finger moved less than 10 pixels between down and
				// up, so a drag that scrolls the list does not also choose a row.
				isSelected = Common.fDisTwoPoints(x, y, saveDownX, saveDownY)<10?onClickSelectedVerticalMenuIndex(x, y):false;
			}
			return isSelected; 
		}
		return false;
	}	
	/**
	 * 点击某选项
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean onClickSelectedVerticalMenuIndex(float x, float y) {
		// Tests the down point, not the up point, so a press that started outside the window never
		// selects.
		if(showRect.contains(saveDownX-locationX, saveDownY-locationY)){
			if(itemList!=null){
				//根据点击位置计算选项索引
				float tempY=buttonMenuY+menuMove;
				// Example: buttonMenuY 200, menuMove 0, pitch 93 and y 400 give (400-200)/93 =
				// 2.15, truncated to row 2.
				int index=(int)((y-tempY)/buttonMenuH);
				if(
						y>tempY&& 
						index>=0 &&
						index<itemList.length
				){
					// The highlight changes even without a listener, but true is returned only
					// when one is notified.
					selectItemIndex=index;
					if(selectListener!=null){
						selectListener.onClickSelectIndex(index);
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * 设置全屏触摸监听
	 */
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}
	
	public void close() {
		// Each bitmap is recycled only if not already recycled and then nulled, so calling close
		// twice does nothing more.
		if(close!=null){
			if (!close.isRecycled()) {
				close.recycle();
			}
			close=null;
		}
		if(menuSelectBuffer!=null){
			if (!menuSelectBuffer.isRecycled()) {
				menuSelectBuffer.recycle();
			}
			menuSelectBuffer=null;
		}
		if(menuUnSelectBuffer!=null){
			if (!menuUnSelectBuffer.isRecycled()) {
				menuUnSelectBuffer.recycle();
			}
			menuUnSelectBuffer=null;
		}
		if(itemList!=null){
			for(int i=0;i<itemList.length;i++){
				itemList[i].release();
			}
			itemList=null;
		}
		if(bgButtionItemSprite!=null){
			bgButtionItemSprite.releaseMemory();
			bgButtionItemSprite=null;
		}
		if (chooseBack!=null) {
			chooseBack.releaseMemory();
			chooseBack=null;
		}
		menuSelectCavnas=null;
		menuUnSelectCavnas=null;
		// draw recreates paint if it runs after close, but the buffers and items stay null.
		paint=null;
	}
	
	
	public void update() {
		super.update();
		// The position computed by the superclass update becomes the base for drawing rows and
		// mapping taps to indexes.
		buttonMenuX=px;
		buttonMenuY=py;
	}
}
