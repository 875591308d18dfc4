/*
 * Shows a vertically scrolling list of ItemsMenu rows inside a clipped viewport, drawing each
 * row's fields in a column layout chosen by iType and highlighting the selected row. The
 * constructor installs the items and loads the highlight and row-background bitmaps, then
 * setLocationXY sets up the viewport and the inherited movement settings. update copies the
 * inherited position into the row origin that both drawButtonItem and the tap hit test use. A
 * touch that ends within 10 pixels of where it started counts as a tap: it is mapped to a row
 * index, stored as the selection and reported to the registered listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 阵营分配、选将列表
 */
public class FactionItemList extends CustomUIForMove{
	public static int cloeButton= -1;
	/***常量**/
	private final float menuItemWidth=920;//默认物品条宽度
	/**
	 * menuPadding is declared later and is still 0 when this initializer runs, so rows are 55
	 * high; the 6 assigned in the constructor only shifts where the text is drawn.
	 */
	private float menuItemHeight=55+this.menuPadding;
	
	/**ScreenRect**/
	private RectF showRect=null;//显示区域，相对于(locationX,locationY)显示域起始位置
	
	private float saveDownX;
	private float saveDownY;
	/***游戏选项**/
	private float showMenuX=0;
	private float showMenuY=0;
	private float showMenuW=0;
	private float showMenuH=0;
	public ItemsMenu[] itemList = null;
	private Paint paint = new Paint();
	/**
	 * Vertical offset added to every row; menuTempMove records its value at touch-down.
	 */
	private float menuMove = 0;
	private float menuTempMove=0;
	private float menuPadding;
	private float locationX;
	private float locationY;
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;
	/**
	 * Three highlight bitmaps; index 0 or index 1 is drawn behind the selected row, depending on
	 * iType.
	 */
	private Bitmap[] bFocus=new Bitmap[3];
	private Bitmap bFactionItemBg;
	private int iType=0; /**阵营分配：0,  单人模式：1 , 帮助：2,  选将界面：3， 双人模式：4， 方案：5,成就：6**/
	private int selectItemIndex=0;
	GuiButtonListListener selectListener;
	private Bitmap close;
	private int offY;
	
	/**
	 * 构造函数
	 * @param itemList
	 * @param _locationX
	 * @param _locationY
	 * @param showMenuHight
	 * @param iType  阵营分配：0,  单人模式：1 , 帮助：2,  选将界面：3， 双人模式：4， 方案：5，成就：6
	 */
	public FactionItemList(ItemsMenu[] itemList,float _locationX,float _locationY,float showMenuHight,int iType){
		// Items are installed before setLocationXY, and setMyRect in setItemsMenuArray uses the
		// 55-pixel row height.
		this.iType=iType;
		this.setFocus(true);
		this.setItemsMenuArray(itemList);
		for(int i=0;i<bFocus.length;i++){
			bFocus[i]=ResourcesPool.CreatBitmap(5, "flistf"+(i+1),"ui_menu");
		}
		bFactionItemBg=ResourcesPool.CreatBitmap(5,"factionitembg","ui_menu");
		menuPadding=6;
		this.setLocationXY(_locationX, _locationY,menuItemWidth,menuItemHeight,menuItemWidth,showMenuHight);
	}
	public void setShowRect(int x, int y,int w,int h ){
		showRect = Common.initRectF(x,y,w,h);
	}

	public void setShowRect(RectF rect ){
		if(rect!=null){
			showRect=rect;
		}		
	}
	
	public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener){
		selectListener=_selectListener;
	}
	
	public void setLocationXY(float _locationX, float _locationY,float _buttonW,float _buttonH,float showMenuWidht,float showMenuHight){
		this.locationX=_locationX;
		this.locationY=_locationY;
		this.buttonMenuX=this.locationX;
		this.buttonMenuY=this.locationY;
		this.buttonMenuW=_buttonW;
		// offY is not assigned in this class, so it is 0 here and rows are spaced by the button
		// height alone.
		this.buttonMenuH=offY+_buttonH;
		// The show rect is relative and always starts at (0,0), while showMenuX and showMenuY hold
		// the absolute viewport origin used for clipping.
		this.setShowRect(0, 0, (int)showMenuWidht, (int)showMenuHight);
		this.showMenuX=this.locationX;
		this.showMenuY=this.locationY;
		this.showMenuW=showMenuWidht;
		this.showMenuH=showMenuHight;
		// Passes the position and viewport to the inherited implementation, then sets its mode and
		// direction values to 1.
		this.setLocationXY(this.locationX, this.locationY);
		this.setEyeRect((int)this.locationX, (int)this.locationY,(int)this.showMenuW,(int)this.showMenuH);
		this.setmMode(1);
		this.setDirXY(1);
	}
	
	
	/**********************************************通用函数****************************************************************/
	/**
	 * 设置选项列表
	 * */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// The old items' resources are released before the reference is replaced; each element is
		// called without a null check, so both arrays must hold no null entries.
		if (itemList!=null) {
			for (int i=0;i<itemList.length;i++) {
				itemList[i].release();
			}
			itemList=null;
		}

		this.itemList = _itemList;

		if (itemList!=null) {
			for (int i=0;i<itemList.length;i++) {
				itemList[i].initResItems();
			}
		}

		if (itemList!=null) {
			int len=itemList.length;	
			
			// The content area is 920 wide and one row height per item, so 10 items give 550.
			setMyRect(0,0,920,len*(int)menuItemHeight, true);
		}	
	}
	
	@Override
	public void draw(Canvas c) {
		if (this.getFocus()) {
			c.save();	
			super.draw(c);

			if (paint==null) {
				paint = new Paint();
			}	

			// The default clip op intersects, so rows scrolled outside the viewport are hidden;
			// the restore below removes the clip again.
			c.clipRect(showMenuX, showMenuY, showMenuX+showMenuW, showMenuY+showMenuH);

			if (itemList!=null) {
				for (int i=0;i<itemList.length;i++) {
					this.drawButtonItem(c,i);

				}			
			}
			c.restore();
		}
	}
	
	private void drawButtonItem(Canvas c,int index) {
		ItemsMenu item = itemList[index];
		if (item!=null) {
			float x = buttonMenuX;
			// Row top: with origin 100, no scroll, height 55 and padding 6, row 2 lands at
			// 100+0+110+3+10 = 223.
			float y = buttonMenuY +menuMove+ buttonMenuH*index +menuPadding/2+10;
			// Each iType uses its own column offsets and text size, and every layout skips rows
			// whose titleName is null.
			if(iType==0){
				if(item.titleName!=null){
					// Only layout 0 draws a background bitmap behind each row and uses larger
					// text, and it draws no selection highlight.
					DrawBase.drawBitmap(c, bFactionItemBg, (int)x, (int)y, 5);
					x+=0;
					y+=10;
					DrawBase.drawText(c,""+item.iRanking, x+10, y,24,Color.WHITE,17);//排名
					DrawBase.drawText(c,item.titleName, x+150, y,24,Color.WHITE,17);//阵营
					DrawBase.drawText(c,""+item.level, x+325, y,24,Color.WHITE,17);//得分
					DrawBase.drawText(c,""+item.fightNum, x+505, y,24,Color.WHITE,17);//评级
					DrawBase.drawText(c,item.describe, x+690, y,24,Color.WHITE,17);//评语
				}
			}else if(iType==1){
				if(item.titleName!=null){
					if(index==selectItemIndex){
						DrawBase.drawBitmap(c, bFocus[1], (int)x, (int)y-5, 5);
					}
					x+=30;
					y+=5;
					DrawBase.drawText(c,item.titleName, x, y,14,Color.WHITE,17);//关卡
					DrawBase.drawText(c,item.roleName, x+60, y,14,Color.WHITE,17);//阵容
					DrawBase.drawText(c,""+item.level, x+113, y,14,Color.WHITE,17);//评级
					DrawBase.drawText(c,""+item.fightNum, x+170, y,14,Color.WHITE,17);//时间
					DrawBase.drawText(c,item.describe, x+250, y,14,Color.WHITE,17);//得分
				}
			}else if(iType==3){
				if(item.titleName!=null){
					if(index==selectItemIndex){
						DrawBase.drawBitmap(c, bFocus[0], (int)x, (int)y-5, 5);
					}
					x+=40;
					DrawBase.drawText(c,item.titleName, x, y,14,Color.WHITE,17);//武将特效
					DrawBase.drawText(c,""+item.level, x+100, y,14,Color.WHITE,17);//等级
					DrawBase.drawText(c,""+item.fightNum, x+210, y,14,Color.WHITE,17);//战斗
					DrawBase.drawText(c,item.describe, x+320, y,14,Color.WHITE,17);//描述
				}
			}else if(iType==5){
				if(item.titleName!=null){					
					if(index==selectItemIndex){
						DrawBase.drawBitmap(c, bFocus[1], (int)x+20, (int)y-5, 5);
					}
					x+=70;
					DrawBase.drawText(c,item.titleName, x, y,14,Color.WHITE,17);
					if(item.roleName!=null)
						DrawBase.drawText(c,item.roleName, x+120, y,14,Color.WHITE,17);
					if(item.level!=null)
						DrawBase.drawText(c,item.level, x+250, y,14,Color.WHITE,17);
				}
			}else if(iType==6){
				// Layout 6 draws no selection highlight.
				if (item.titleName!=null) {					

					x+=50;
					DrawBase.drawText(c,item.titleName, x, y,14,Color.WHITE,17);
					if(item.roleName!=null)
						DrawBase.drawText(c,item.roleName, x+120, y,14,Color.WHITE,17);
					if(item.level!=null)
						DrawBase.drawText(c,item.level, x+250, y,14,Color.WHITE,17);
				}
			}else{
				// Any other iType, such as 2 or 4, uses two columns with the bFocus[0] highlight.
				if (item.titleName!=null) {
					if(index==selectItemIndex){
						DrawBase.drawBitmap(c, bFocus[0], (int)x, (int)y-5, 5);
					}
					x+=70;
					DrawBase.drawText(c,item.titleName, x, y,14,Color.WHITE,17);
					if(item.roleName!=null)
						DrawBase.drawText(c,item.roleName, x+220, y,14,Color.WHITE,17);
				}
			}
			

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
	public boolean onTouchEventDown(MotionEvent touchEvent, float x, float y) {
		if (this.getFocus()) {
			super.onTouchEventDown(touchEvent, x, y);
			saveDownX=x;
			saveDownY=y;	
			// Taps only count when they start inside the viewport; the down point is kept for the
			// distance check in onTouchEventUp.
			if(showRect.contains(saveDownX - locationX, saveDownY - locationY)){
				menuTempMove=menuMove;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent touchEvent, float x, float y) {
		if (this.getFocus()) {
			super.onTouchEventMove(touchEvent, x, y);
			
		}
		return false;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent touchEvent, float x,
			float y) {
		// Second pointers are always reported as consumed without further handling.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent touchEvent, float x, float y) {
		if (this.getFocus()) {
			super.onTouchEventUp(touchEvent, x, y);
			boolean bSelected=false;
			float dis = Common.fDisTwoPoints(x, y, saveDownX, saveDownY);
			// bSelected is always false when tested here, so any release within 10 pixels of the
			// down point is handled as a tap.
			if(!bSelected&& dis<10){//判断列表选择行
				bSelected =this.onClickSelectedVerticalMenuIndex(x, y);			
			}
			return bSelected;
		}else{
			return false;
		}
	}
	/**
	 * 列表点击事件
	 * @param x
	 * @param y
	 * @return true表示选中某一项
	 */
	public boolean onClickSelectedVerticalMenuIndex(float x,float y){
		boolean result=false;
		int selectIndex=0;
		// Tests the saved down point, not the release point, against the viewport.
		if(showRect.contains(saveDownX - locationX, saveDownY - locationY)){
			if(itemList!=null){
				float tempMenuY=buttonMenuY+menuMove;
				// Row index from the release y: origin 100, no scroll, height 55 and y 230 give
				// 130/55 = 2.
				selectIndex=(int) ((y-tempMenuY)/this.buttonMenuH);
				
				// y must be below the first row's top, because the int cast truncates toward zero
				// and would turn a point just above it into index 0.
				if(y>tempMenuY&&selectIndex>=0&&selectIndex<itemList.length){			
					// The selection changes even without a listener, but true is returned only
					// when a listener is registered and notified.
					selectItemIndex=selectIndex;
					if(selectListener!=null){
						selectListener.onClickSelectIndex(selectIndex);
						result=true;
					}
				}
			}
		}
		return result;
	}

	public void setSelectIdx(int i) {
		selectItemIndex=i;
	}
	@Override
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}
	
	@Override
	public void close() {
		if(close!=null){
			if(!close.isRecycled()){
				close.recycle();
			}
			close=null;
		}
		if(itemList!=null){
			for(int i=0;i<itemList.length;i++){
				itemList[i].release();
			}
			itemList=null;
		}
		// draw recreates the Paint when it is null and skips rows while itemList is null.
		paint=null;
	}

	@Override
	public void update() {
		super.update();
		// Keeps the row origin in step with the inherited px and py, so drawing and hit testing
		// follow the list's current position.
		this.buttonMenuX=this.px;
		this.buttonMenuY=this.py;
	}
}
