/*
 * Shows a horizontal row of arena cards, one per menu item, with a ranking-player record drawn on
 * each card and clipped to a location rectangle. The constructor pre-renders a selected and an
 * unselected card background into two bitmaps, which drawPlayerItem reuses for every card before
 * adding the icon, texts, stats and lock mark. update copies the base class position into
 * menuX/menuY and advances the fly-in effect, which slides all cards from the right edge to rest.
 * A touch counts as a tap when the finger moved at most 10 px horizontally; the tapped card index
 * is then passed to the listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.ArenaPlayer;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.List;

public class GuiJingJiChangGalleryItem extends CustomUIForMove {
	
	/**
	 * Fixed card size in pixels: each card's x is offset by a multiple of menuItemWidth, and
	 * hit-testing divides by it.
	 */
	private  final float menuItemWidth = 146;
	private  final float menuItemHeight = 312;
	/**
	 * Card backgrounds drawn once in the constructor, from sprite frame 1 (selected) and frame 0
	 * (unselected), then copied onto the canvas for each card.
	 */
	private Bitmap menuSelectBuffer = null;
	private Canvas menuSelectCavnas = null;
	private Bitmap menuUnSelectBuffer = null;
	private Canvas menuUnSelectCavnas = null;
	private float menuX = 0;		// 抬头位置
	private float menuY = 0;
	private float menuW = 0;
	private float menuH = 0;
	private RectF locationRect = null;
	
	private float saveDownX;
	private float saveDownY;

	public  final static int EFFECT_NONE=0x0000;
	public  final static int EFFECT_FLY=0x0001;
	public	final static int EFFECT_DROP=0x0002;
	/**
	 * menuMove is added to every card's x; the fly-in effect reduces it to 0, and menuTempMove
	 * keeps its value from touch-down.
	 */
	private float menuMove = 0f, menuTempMove = 0f;	// 平移位置

	private float moveStep = 3f;
	GuiBuildGalleryItemListener selectListener;// 点击监听器
	
	public ItemsMenu itemList[] = null;
	private boolean doneEffect;// 特效是否执行完毕
	private int effectTime;
	private int effectMode = EFFECT_NONE;
	/**
	 * Starts at 0, so the first card shows the selected background until a tap with a registered
	 * listener changes it.
	 */
	private int selectItemIndex;
	private Paint paint;
	
	List<ArenaPlayer> playerList;        //排行榜列表
	Rect fontRect = new Rect();
	//背景
	private QSprite bgMenuItemSprite;
	private Bitmap notAttackBg;
	
	//构造体
	public GuiJingJiChangGalleryItem(RectF _locationRect) {
		if(bgMenuItemSprite==null){
			bgMenuItemSprite = ResourcesPool.CreatQsprite(5, "ui_item_bg", 
			AnimationConfig.GUIGALLERYITEM_BGSPRITE_ITEM_STRING_ARRAY, "ui_menu");
			bgMenuItemSprite.setAnimation(0);
		}
		setLocationXY(_locationRect);		// 设置菜单布局位置
		// If creating a buffer fails, the error is only printed; a buffer left null is skipped by
		// the null checks in drawPlayerItem.
		try{
			menuSelectBuffer = Bitmap.createBitmap((int) menuItemWidth, (int) menuItemHeight, Bitmap.Config.ARGB_8888);
			menuSelectCavnas = new Canvas(menuSelectBuffer);
			bgMenuItemSprite.setFrame(1);
			bgMenuItemSprite.drawAnimation(menuSelectCavnas, 0f, 0f, paint);
			menuUnSelectBuffer = Bitmap.createBitmap((int) menuItemWidth, (int) menuItemHeight, Bitmap.Config.ARGB_8888);
			menuUnSelectCavnas = new Canvas(menuUnSelectBuffer);
			bgMenuItemSprite.setFrame(0);
			bgMenuItemSprite.drawAnimation(menuUnSelectCavnas, 0f, 0f, paint);
			
		}catch (Exception e) {
			e.printStackTrace();
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		
		if(notAttackBg==null){
			notAttackBg=ResourcesPool.CreatBitmap(5, "lock_small", "ui_menu");
		}
	}

	// 设置菜单特效
	public void setEffectMode(int _effectMode) {
		effectMode = _effectMode;
		switch (effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			// Starting the offset at the clip rectangle's right edge puts the first card outside
			// the visible area.
			menuMove = locationRect.right;
			break;
		}
	}

	// 更新列表特效模式
	public void updataEffectMode() {
		switch (effectMode) {
		case EFFECT_NONE:
			break;
		case EFFECT_FLY:
			if (doneEffect) {
				effectTime = 0;
			} else {
				effectTime++;
				// Each frame moves further than the last: with moveStep 3 the steps are 1.5, 6,
				// 13.5, so after three frames the offset has dropped by 21.
				menuMove -= moveStep * effectTime * effectTime / 2;
				// The clamp stops the slide exactly at rest and marks the effect done, so later
				// updates leave menuMove at 0.
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		}
	}

	// 添加点击索引功能
	public void addOnClickSelectIndexListener(GuiBuildGalleryItemListener _selectListener) {
		selectListener = _selectListener;
	}

	// 设置菜单项数组
	public void setItemsMenuArray(ItemsMenu[] _itemList,List<ArenaPlayer> _playerList) {
		// Items being replaced are released before the new array is installed, and each new item
		// loads its resources here.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();		// 释放资源
			}
			itemList = null;
		}
		playerList = _playerList;
		itemList = _itemList;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].initResItemsFriends();		// 初始化资源
			}
			// Content size is one card width per item, e.g. 5 items give 730 x 312; a null array
			// keeps room for one card.
			setMyRect(0, 0, (int) (itemList.length * menuItemWidth), (int) menuItemHeight, true);
		} else {
			setMyRect(0, 0, (int) menuItemWidth, (int) menuItemHeight, true);
		}
	}

	// 设置抬头位置
	public void setLocationXY(RectF _locationRect) {
		locationRect = _locationRect;
		// Also moves the base class position, which update copies back into menuX/menuY.
		setLocationXY(locationRect.left, locationRect.top);
		menuX = locationRect.left;
		menuY = locationRect.top;
		menuW = locationRect.right - locationRect.left;
		menuH = locationRect.bottom - locationRect.top;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (isVisible()) {
			canvas.save();
			if(paint==null){
				paint=new Paint();
			}
			// Clipping keeps cards that are pushed outside locationRect by menuMove or scrolling
			// from being drawn.
			canvas.clipRect(locationRect);		// 进行裁剪
			if (itemList != null) {
				// 画项
				for (int i = 0; i < itemList.length; i++) {
					drawPlayerItem(canvas, i);
				}
			}
			canvas.restore();
		}
	}
	
	private void drawPlayerItem(Canvas canvas,int index){
		ItemsMenu item=itemList[index];
		if(item==null){
			return;
		}
		if(paint==null){
			paint=new Paint();
			paint.setAntiAlias(true);
		}
		// Example: index 2 with menuX 100 and menuMove 0 gives x = 100 + 292 = 392.
		float x = menuX + menuMove +  menuItemWidth * index;		// X坐标
		float y = menuY;		// Y坐标
		if (index == selectItemIndex) {
			if (menuSelectBuffer != null) {
				canvas.drawBitmap(menuSelectBuffer, x, y, paint);		// 画已选菜单项目
			}
		}else {
			if (menuUnSelectBuffer != null) {
				canvas.drawBitmap(menuUnSelectBuffer, x, y, paint);		// 画没选择菜单项目
			}
		}
		// From here x is the card centre, e.g. 392 + 73 = 465, and the later positions are
		// measured from it.
		x+=menuItemWidth/2;

		float imgTitleIconX=x- 32;  //名将图标
		float imgTitleIconY=y+ 15;
		if (item.imgTitleIcon!=null) {
			canvas.drawBitmap(item.imgTitleIcon, imgTitleIconX, imgTitleIconY, paint);
		}
		
		float levelX=x; //副本提示文字
		float levelY=y+ 100;
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(item.describe,levelX,levelY, paint);
		
		float titleNameX=x-73+10; //名将名字
		float titleNameY=y+110;
		// The last argument tells the title drawer whether this card is the selected one.
		DrawBase.drawWordRightToLeft(canvas, item.titleName, titleNameX, titleNameY, 126, -7650048, 22, selectItemIndex==index);
		
		float describeX=x; //介绍文字
		float describeY=y+170;
		// Reset drops the blue colour and alignment left by the description text before the stats
		// are drawn.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.DKGRAY);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(5);
		paint.setTextSize(20);
		//竞技场数据显示
		if(playerList!=null&& index< playerList.size()){
			ArenaPlayer tempPlayer=playerList.get(index);
			if (tempPlayer==null) {
				return;
			}
			
			float offx=20f, offy=25;
			int color0=Color.DKGRAY;
			int color1=0xff59b73b;
			int color2=0xffbf2644;
			String strJinfen="积分:";
			String strWin="胜利:";
			String strShibai="失败:";
			String strTaopao="逃跑:";
			
			paint.setTextAlign(Paint.Align.CENTER);
			
			paint.setColor(color0);
			canvas.drawText( strJinfen, describeX-offx, describeY+0*offy, paint);
			paint.setColor(color1);
			paint.getTextBounds(strJinfen, 0, strJinfen.length(), fontRect);
			// Both texts are centred, so the value is moved right by the measured label width to
			// sit after the label.
			canvas.drawText( tempPlayer.iJunGongCount+"", describeX-offx+fontRect.width(), describeY+0*offy, paint);
			
			paint.setColor(color0);
			canvas.drawText( strWin, describeX-offx, describeY+1*offy, paint);
			paint.setColor(color2);
			paint.getTextBounds(strWin, 0, strWin.length(), fontRect);
			canvas.drawText( tempPlayer.winTime+"", describeX-offx+fontRect.width(), describeY+1*offy, paint);
			
			paint.setColor(color0);
			canvas.drawText( strShibai, describeX-offx, describeY+2*offy, paint);
			paint.setColor(color2);
			paint.getTextBounds(strShibai, 0, strShibai.length(), fontRect);
			canvas.drawText( tempPlayer.lostTime+"", describeX-offx+fontRect.width(), describeY+2*offy, paint);
			
			paint.setColor(color0);
			canvas.drawText( strTaopao, describeX-offx, describeY+3*offy, paint);
			paint.setColor(color1);
			paint.getTextBounds(strTaopao, 0, strTaopao.length(), fontRect);
			canvas.drawText( tempPlayer.escapeTime+"", describeX-offx+fontRect.width(), describeY+3*offy, paint);
			
			//isAttack //1不能攻击
			float notAttackBgX=x;
			// The lock mark's y is fixed at 77 + 52 + 3 * 25 = 204 and does not include menuY.
			float notAttackBgY=77+52;
			int isAttack=tempPlayer.isAttack;
			if(isAttack==1&&notAttackBg!=null){
				DrawBase.drawBitmap(canvas, notAttackBg,(int)notAttackBgX+16, (int)(notAttackBgY+3*offy), 20);
			}
		}
	}

	@Override
	public void update() {
		super.update();	
		// Copying px/py each frame lets cards follow any movement the base class applies.
		menuX = px;
		menuY = py;
		updataEffectMode();
	}

	public boolean isFocus() {
		return super.isFocus();
	}

	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	public void onTouch() {
		super.onTouch();
	} // onTouch()

	public  boolean onTouchEventDown(MotionEvent event,float mouseX,float mouseY) {
    	super.onTouchEventDown(event,mouseX,mouseY);
	if(isVisible()){
		// The down position is kept for the tap test in onTouchEventUp and the eyeRect check in
		// onClickSelectMenuIndex.
		saveDownX = mouseX;
		saveDownY = mouseY;
		menuTempMove = menuMove;
	}
    // Returning false leaves the down event unconsumed even after it was recorded.
    return false;
}
	
	public boolean onTouchEventMove(MotionEvent event,float mouseX,float mouseY) {
		if(isVisible()){
			super.onTouchEventMove(event,mouseX,mouseY);
		}
		return false;
	}
	
	public  boolean onTouchEventUp(MotionEvent event,float mouseX,float mouseY) {
		if(isVisible()){
			boolean bReturn = super.onTouchEventUp(event,mouseX,mouseY);
			// Only horizontal drift is measured; within ±10 px the release is handled as a tap and
			// consumed.
			float dist = mouseX - saveDownX;
			if (dist >= -10f && dist <= 10f) {
				onClickSelectMenuIndex(mouseX, mouseY);		// 点击菜单项
				return true;
			}
			return bReturn;
		}
		return false;
	}

	public void onClickSelectMenuIndex(float mouseX,float mouseY) {
		if (eyeRect != null) {
			// The tap counts only if the press began inside eyeRect, so a drag that started
			// elsewhere cannot select a card.
			if (eyeRect.contains(saveDownX, saveDownY)) {			// 按下时 按钮的落脚点在点击区域
				if (itemList != null) {
					float x = menuX + menuMove;			// 第一个菜单项的 X坐标
					// Example: first card x 100, tap at 400 gives 300 / 146 = 2; the mouseX > x
					// check is needed because truncation would also give 0 for taps just left of
					// the first card.
					int selectIndex = (int) ((mouseX - x) / menuItemWidth);
					if (mouseX > x && selectIndex >= 0 && selectIndex < itemList.length) {
						if (selectListener != null) {
							selectListener.onClickSelectIndex(selectIndex);
							// The highlighted card changes only when a listener is registered.
							selectItemIndex = selectIndex;
						}
					}
				}
			}
		}
	}

	public void setFocus(boolean focus) {
		super.setFocus(focus);
	}
	
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Releases the sprite and both background buffers, recycles each item's title icon, then
	 * releases the items themselves and clears the references.
	 */
	public void close() {
		if (bgMenuItemSprite != null) {
			bgMenuItemSprite.releaseMemory();
			bgMenuItemSprite = null;
		}
		if(notAttackBg!=null&&!notAttackBg.isRecycled()){
			notAttackBg.recycle();
			notAttackBg=null;
		}
		if (menuSelectBuffer != null&&!menuSelectBuffer.isRecycled()) {
			menuSelectBuffer.recycle();
			menuSelectBuffer = null;
		}
		menuSelectBuffer = null;
		if (menuUnSelectBuffer != null&&!menuUnSelectBuffer.isRecycled()) {
			menuUnSelectBuffer.recycle();
			menuUnSelectBuffer = null;
		}
		menuUnSelectBuffer = null;
		paint=null;
		locationRect = null;
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				// Icons are recycled before release() is called on each item in the next loop.
				if(itemList[i]!=null&&itemList[i].imgTitleIcon!=null&&!itemList[i].imgTitleIcon.isRecycled()){
					itemList[i].imgTitleIcon.recycle();
					itemList[i].imgTitleIcon=null;
				}
			}
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();		
			}
			itemList = null;
		}
		selectListener = null;
		playerList=null;
		menuUnSelectCavnas = null;
		menuSelectCavnas = null;
	}
}
