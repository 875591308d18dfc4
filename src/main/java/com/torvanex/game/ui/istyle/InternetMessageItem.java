/*
 * Draws a clipped, vertically scrollable list of message items inside a rectangle and reports taps
 * on them, including which action image was hit. setLocationXY must run first: it sets the clip
 * area and the item width, and it starts the fly-in effect; setItemsMenuArray then loads the
 * items. One offset, menuMove, is shared by the fly-in effect, touch dragging, drawing and
 * hit-testing, so all four agree on where each item sits. In auto-scroll mode items stack upward
 * from the bottom edge, with the last array entry drawn lowest; otherwise they flow downward from
 * the top. An item's height comes only from the wrapped line count of its describe text.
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

/**
 * Touch handling runs down (record the start point and offset), then move (drag the offset), then
 * up (treat a small movement as a tap and report the index), each step gated on getFocus.
 */
public class InternetMessageItem extends CustomUIForMove {
	/**
	 * 0 for a plain tap, 1 when a tap on an area 1 item lands on the right-hand action image;
	 * reset on every tap.
	 */
	private int iOperate;//操作类型
	/**
	 * Start point of the current touch; the move and click handlers test this point, not the
	 * current one, against the menu area.
	 */
	private float saveDownX, saveDownY;// 手按下时候的坐标
	private InaternetMessageListener selectListener;// 选择菜单回调函数
	private float menuX = 0;// 菜单起始X
	private float menuY = 0;// 菜单起始Y 
	private float menuW = 0;// 菜单宽 
	private float menuH = 0;// 菜单高 
	private float menuItemWidth,menuItemHeight;
	private RectF locationRect = null;// 菜单位置 
	/**
	 * Vertical offset added to the content's y in draw and getIndex; a positive value pushes
	 * content down.
	 */
	private float menuMove = 0;// 菜单移动坐标
	/**
	 * Copy of menuMove taken at touch down, so a drag sets the offset from this base plus total
	 * finger travel instead of adding up per move event.
	 */
	private float menuTempMove = 0;// 菜单刚刚移动坐标
	/**
	 * Acceleration factor for the fly-in effect, used in updataEffectMode.
	 */
	private float moveStep = 3;// 移动的步长
	public ItemsMenu[] itemList = null;
	public static final int EFFECT_NONE = 0;//菜单特效无
	public static final int EFFECT_FLY = 1;//菜单特效飞入 渐入
	public static final int EFFECT_DROP = 2;//菜单特效抛物线
	private int effectMode = EFFECT_NONE;//菜单特效
	/**
	 * Read only when an array is created, so it must be set before setItemsMenuArray if short
	 * lists are to be padded.
	 */
	private int defaultItemLenth = 0;//菜单默认项目长度
	private boolean bAutoScroll = false;//滚屏的时候是不是始终停留在底部
	private boolean bForceColor = false;//是否强制颜色
	/**
	 * Action images: index 0 is drawn for area 2 items, indices 1 and 2 for area 1 items.
	 */
	public Bitmap[] bOperateList = new Bitmap[3];
	private Paint paint;
	public int iColor;
	private Rect rectFont;
	//第二种特效用到的变量
	private boolean doneEffect;
	/**
	 * Tick counter of the fly-in; each tick's step grows with its square.
	 */
	private int effectTime;
	private Bitmap bSpliteLine;

	//xx内部参数    end================================================================
	public InternetMessageItem() {
		// defaultItemLenth is still 0 here, so the list starts empty until setItemsMenuArray is
		// called.
		itemList = new ItemsMenu[defaultItemLenth];
		for(int i =0;i<bOperateList.length;i++){
			if(bOperateList[i] == null){
				// Loads sjoperate1 to sjoperate3 in order, so index i holds image i+1.
				bOperateList[i] = ResourcesPool.CreatBitmap(
    					2, "sjoperate"+(i+1), "ui_menu");
			}
		}
		setFocus(true);
		if (paint == null) {
			paint = new Paint();
		}
		if (rectFont == null) {
			rectFont = new Rect();
		}
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		// -1 is the ARGB int for opaque white; drawText receives it together with bForceColor,
		// which stays false until setColor.
		this.iColor = -1;
		bSpliteLine = ResourcesPool.CreatBitmap(
				5, "sjfengexian", "ui_menu");
	}

	// xx公有函数部分 start============================================================

	/**
	 * 设置自动滚屏
	 */
	public void setAutoScroll(boolean bAutoScroll) {
		// Resets to the resting offset because the two modes clamp the offset to opposite ranges:
		// non-negative in auto-scroll, non-positive otherwise.
		this.menuMove = 0;
		this.bAutoScroll = bAutoScroll;
	}

	/**
	 * 获取自动滚屏
	 */
	public boolean getAutoScroll() {
		return bAutoScroll;
	}

	/**
	 * 获取菜单默认项目长度
	 */
	public int getDefaultItemLenth() {
		return defaultItemLenth;
	}

	/**
	 * 设置菜单默认项目长度
	 */
	public void setDefaultItemLenth(int defaultItemLenth) {
		this.defaultItemLenth = defaultItemLenth;
	}

	/**
	 * 设置菜单特效
	 */
	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
		switch (this.effectMode) {
		case EFFECT_NONE:

			break;
		case EFFECT_FLY:
			doneEffect = false;
			effectTime = 0;
			// The start offset comes from locationRect.right, so locationRect must already be set;
			// setLocationXY sets it before calling here. Content starts that far below its resting
			// place and slides up.
			menuMove = locationRect.right;
			break;
		case EFFECT_DROP:

			break;
		default:
			break;
		}
	}

	/**
	 * 修改菜单偏移量，部分特效，比如目前飞入特效执行完后，如果fouces切换，想再飞入需调此函数
	 */
	public void setMenuMove(int menuMove) {
		this.menuMove = menuMove;
	}

	/**
	 * 刷新菜单特效，在update中调用
	 */
	public void updataEffectMode() {
		switch (this.effectMode) {
		case EFFECT_NONE:

			break;
		case EFFECT_FLY:
			if (!doneEffect) {
				effectTime++;
				// The offset falls by moveStep*t*t/2 per tick, so the slide speeds up: with
				// moveStep 3, ticks 1, 2 and 3 subtract 1.5, 6 and 13.5, 21 in total.
				menuMove = menuMove - moveStep * effectTime * effectTime / 2;
				// Past zero the offset is clamped to 0 and the effect stops; only
				// setEffectMode(EFFECT_FLY) clears doneEffect and starts the slide again.
				if (menuMove < 0) {
					menuMove = 0;
					effectTime = 0;
					doneEffect = true;
				}
			}
			break;
		case EFFECT_DROP:

			break;
		default:
			break;
		}
	}

	/**
	 *设置字体颜色
	 */
	public void setColor(int iColor) {
		// The flag goes to every drawText call alongside iColor.
		bForceColor = true;
		this.iColor = iColor;
	}

	/**
	 * 设置屏幕触摸事件监听，添加的监听文件必须实现InaternetMessageListener方法类
	 */
	public void addOnClickSelectIndexListener(
			InaternetMessageListener _selectListener) {
		this.selectListener = _selectListener;
	}

	/**
	 * 菜单载入数据，载入数组大小可不固定
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// A new list starts at the resting offset.
		this.menuMove = 0;
		if (_itemList == null) {

			itemList = new ItemsMenu[defaultItemLenth];
		} else if (_itemList.length < defaultItemLenth) {
			// A short list is padded with null slots up to defaultItemLenth. The drawing and
			// hit-test loops pass over these null slots.
			itemList = new ItemsMenu[defaultItemLenth];
			for (int i = 0; i < _itemList.length; i++) {
				itemList[i] = _itemList[i];
				if (itemList[i] != null)
					itemList[i].initResItems();
			}
		} else {
			itemList = _itemList;
			for (int i = 0; i < itemList.length; i++) {
				if (itemList[i] != null)
					itemList[i].initResItems();
			}
		}

		this.setDirXY(1);
		// The width is item count times menuItemWidth, which stays 0 until setLocationXY has run.
		this.setMyRect(0, 0, (int) (itemList.length * menuItemWidth),
				(int) menuItemHeight, true);
	}

	/**
	 * 设置菜单的位置 _lacationRect：菜单的位置
	 * 
	 */
	public void setLocationXY(RectF _locationRect) {
		this.locationRect = _locationRect;
		this.menuX = locationRect.left;
		// There is a 10 px inset at top and bottom: a rect from top 100 to bottom 400 gives menuY
		// 110 and menuH 280.
		this.menuY = locationRect.top + 10;
		this.menuW = locationRect.right - locationRect.left;
		this.menuH = locationRect.bottom - locationRect.top - 20;
		this.menuItemWidth = menuW;
		// Fixed item height, used only for the size passed to setMyRect.
		this.menuItemHeight = 60;
		this.setLocationXY(locationRect.left, locationRect.top+10);
		// Restarts the fly-in every time the location changes; it relies on locationRect being
		// assigned above.
		this.setEffectMode(InternetMessageItem.EFFECT_FLY);
		this.setLocationXY(menuX, menuY);
		this.setmMode(1);
		//设置接收事件的坐标
		this.setEyeRect((int) menuX, (int) menuY, (int) menuW, (int) menuH);
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (getFocus()) {
			canvas.save();
			// Clipping hides items that are scrolled outside the inset area.
			canvas.clipRect(menuX, menuY, menuX + menuW, menuY + menuH);
			if (itemList == null || itemList.length == 0) {
				// 如果集合为空，不显示菜单
			} else if (bAutoScroll) {
				// 如果自动滚屏显示最新一条信息
				float y = menuY + menuMove + menuH-5;
				// Walking from the last item backwards, each item first moves y up by its wrapped
				// height and then draws downward from there. The newest item therefore ends 5 px
				// above the bottom edge, with older ones stacked above it.
				for (int i = itemList.length - 1; i >= 0; i--) {
					ItemsMenu item = itemList[i];
					if (item == null)
						continue;
					if (item.describe != null) {
						String[] des = DrawBase.wenZi(item.describe,
								(int) menuItemWidth - 20, 15);
						// A describe that wraps to 3 lines with a line height of 20 moves y up 60.
						y -= des.length * DrawBase.getHeight();
						float describeX = menuX + 10;
						float describeY =y;
						for (int j = 0; j < des.length; j++) {
							DrawBase.drawText(canvas, des[j], describeX,
									describeY,15,
									iColor,bForceColor,5);
							describeY += DrawBase.getHeight();
						}
						//绘制分割线
						DrawBase.drawBitmap(canvas, bSpliteLine, (int)menuX, (int)describeY,5);
						// Action images sit 35 px above the end of the text and 113 px in from the
						// right edge; area 1 adds a second image 100 px further left.
						if(item.area==2){
							//绘制确定操作图片
							DrawBase.drawBitmap(canvas, bOperateList[0], 
									(int) ((menuX + menuItemWidth) - 20-93),
									(int)(describeY- 35), 5);	
						}else if(item.area==1){
							DrawBase.drawBitmap(canvas, bOperateList[1], 
									(int) ((menuX + menuItemWidth) - 20-93),
									(int)(describeY- 35), 5);	
							//绘制拒绝操作图片
							DrawBase.drawBitmap(canvas, bOperateList[2], 
									(int) ((menuX + menuItemWidth) - 20-93-100),
									(int)(describeY-35), 5);	
						}
						//去掉分割线
						describeY -= DrawBase.getHeight();
					}
				}
			} else {
				//不滚屏根据手指来绘制
				float y = menuY + menuMove;
				// Dragging keeps the offset non-positive here, so this early return only fires
				// while the fly-in still holds content below the area.
				if (y > menuY + menuH) {
					canvas.restore();
					return;
				}
				for (int i = 0; i < itemList.length; i++) {
					ItemsMenu item = itemList[i];
					// Unlike auto-scroll mode, the first null slot ends drawing, so null padding
					// after the items draws nothing.
					if (item == null)
						break;
					{
						float describeX;
						float describeY;
						// Title and info start at the same y as the describe text, at fixed x
						// offsets 147 and 240, and add nothing to the item's height.
						if (item.titleName != null) {
							describeX = menuX+147;
							describeY =y;
							String[] des = DrawBase.wenZi(item.titleName, (int)menuItemWidth-20, 15);
							for(int j =0;j<des.length;j++){
								DrawBase.drawText(canvas, des[j], describeX, describeY,15,iColor,bForceColor,5);
								describeY += DrawBase.getHeight();
							}
						}
						if(item.info != null){
							describeX = menuX+240;
							describeY =y;
							String[] des = DrawBase.wenZi(item.info, (int)menuItemWidth-20, 15);
							for(int j =0;j<des.length;j++){
								DrawBase.drawText(canvas, des[j], describeX, describeY,15,iColor,bForceColor,5);
								describeY += DrawBase.getHeight();
							}
						}

						float describeX1;
						float describeY1; 
						// Only the describe text advances y, matching getIndex and getTotleHeight;
						// here the separator sits 5 px below the text.
						if (item.describe != null) { 
								describeX1 = menuX+10;
								describeY1 =y;
								String[] des = DrawBase.wenZi(item.describe, (int)menuItemWidth-20, 15);
								for(int j =0;j<des.length;j++){
									DrawBase.drawText(canvas, des[j], describeX1, describeY1,15,iColor,bForceColor,5);
									describeY1 += DrawBase.getHeight();
								}
								//绘制分割线
								DrawBase.drawBitmap(canvas, bSpliteLine, (int)menuX, (int)describeY1+5,5);
								if(item.area==2){
									//绘制确定操作图片
									DrawBase.drawBitmap(canvas, bOperateList[0], 
											(int) ((menuX + menuItemWidth) - 20-93),
											(int)(describeY1- 35), 5);	
								}else if(item.area==1){
									DrawBase.drawBitmap(canvas, bOperateList[1], 
											(int) ((menuX + menuItemWidth) - 20-93),
											(int)(describeY1- 35), 5);	
									//绘制拒绝操作图片
									DrawBase.drawBitmap(canvas, bOperateList[2], 
											(int) ((menuX + menuItemWidth) - 20-93-100),
											(int)(describeY1-35), 5);	
								}
							y += des.length * DrawBase.getHeight();
						}
						
						
					}
				}
			}
			// 恢复颜色
			DrawBase.setColor(0);
			// Restoring undoes clipRect so later drawing is not clipped.
			canvas.restore();
		}
	}

	/**
	 * 获得选择坐标在哪个item里面 iMouseY 按下时候的坐标
	 */
	public int getIndex(int iMouseY) {
		// Returns -1 when the list is empty, when the point misses every item, or when content is
		// pushed below the area.
		int idx = -1;
		if (itemList == null || itemList.length == 0) {
			// 如果集合为空，不显示菜单
		} else if (bAutoScroll) {
			// 如果自动滚屏显示最新一条信息
			float y = menuY + menuMove + menuH;
			// Uses the same bottom-up stacking as draw, but from the bottom edge without the 5 px
			// gap; the first item from the bottom whose top lies above iMouseY wins. With menuY
			// 110, menuH 280 and offset 0, a newest item of 2 lines of 20 has its top at 350, so a
			// y of 360 selects it.
			for (int i = itemList.length - 1; i >= 0; i--) {
				ItemsMenu item = itemList[i];
				if (item == null)
					continue;
				if (item.describe != null) {
					String[] des = DrawBase.wenZi(item.describe,
							(int) menuItemWidth - 20, 15);
					y -= des.length * DrawBase.getHeight();
					if (iMouseY > y) {
						idx = i;
						return idx;
					}
				}
			}
		} else {
			//不滚屏根据手指来计算
			float y = menuY + menuMove;
			if (y > menuY + menuH)
				return idx;
			for (int i = 0; i < itemList.length; i++) {
				ItemsMenu item = itemList[i];
				if (item == null)
					return idx;
				String[] des = DrawBase.wenZi(item.describe,
						(int) menuItemWidth - 20, 15);
				y += des.length * DrawBase.getHeight();
				// The first item whose bottom edge lies below iMouseY is chosen, so a y above the
				// first item also maps to index 0; a null slot ends the search with -1.
				if (iMouseY < y) {
					idx = i;
					return idx;
				}
			}
		}
		return idx;
	}
	/**
	 * 计算總高度
	 */
	public int getTotleHeight(){ 
		int iHeight = 0 ;  
		// Sums the wrapped describe heights and skips null slots; onTouchEventMove uses the sum as
		// the scroll limit.
		for (int i = 0; i < itemList.length; i++) {
			ItemsMenu item = itemList[i];
			if (item == null)
				continue;
			String[] des = DrawBase.wenZi(item.describe,
					(int) menuItemWidth - 20, 15);
			iHeight += des.length * DrawBase.getHeight();
		} 
		return iHeight;
	} 
	/**
	 * 行为前提帧同步
	 */
	public void update() {
		super.update();
		// Effect ticks advance only while focused, so an unfocused menu pauses its fly-in.
		if (getFocus()) {
			//刷新特效
			this.updataEffectMode();
		}
	}

	// xx公有函数部分 end================================================================

	/** 设置/获取相关值 */
	public boolean isFocus() {

		return super.isFocus();
	}

	public boolean isFullScreen() {

		return super.isFullScreen();
	}

	// xx场景焦点处理部分 start========================================================
	/** 绘逻辑入口 */
	public void onTouch() {

		super.onTouch();
	}

	/** 按下/放开 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventDown(event, mouseX, mouseY);
		if (getFocus()) {
			this.saveDownX = mouseX;
			this.saveDownY = mouseY;
			// Snapshot used as the drag base in onTouchEventMove.
			this.menuTempMove = menuMove;
			if (this.saveDownX > menuX
					&& this.saveDownX < menuX + menuW
					&& this.saveDownY > menuY
					&& this.saveDownY < menuY + menuH) {
				// Claims the event when the press is inside the inset area, even if the superclass
				// did not.
				bool = true;
			}
		}
		return bool;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventMove(event, mouseX, mouseY);
		if (getFocus()) {

			float dist = mouseY - saveDownY;
			// A 10 px vertical dead zone keeps jitter from scrolling, so a tap does not move the
			// list.
			if (dist >= 10 || dist <= -10) {
				if (this.saveDownX > menuX
						&& this.saveDownX < menuX + menuW
						&& this.saveDownY > menuY
						&& this.saveDownY < menuY + menuH) {
					if (mouseX > menuX && mouseX < menuX + menuW
							&& mouseY > menuY && mouseY < menuY + menuH) {
						menuMove = menuTempMove + dist;
						if (bAutoScroll) {
							// In auto-scroll, dragging down reveals older items above, up to total
							// height minus 20: a total of 500 allows 0 to 480.
							if (menuMove < 0) {
								menuMove = 0;
							}
							if (menuMove > getTotleHeight()-20) {
								menuMove = getTotleHeight()-20;
							}
						} else {
							// Otherwise the offset stays between menuH minus the total height and
							// 0: a total of 500 with menuH 280 allows -220 to 0, and content
							// shorter than the area stays at 0.
							if (getTotleHeight() < this.menuH) {
								menuMove = 0;
							} else if (menuMove < this.menuH - getTotleHeight()) {
								menuMove = this.menuH - getTotleHeight();
							}
							if (menuMove > 0) {
								menuMove = 0;
							}
						}
						bool = true;
					}

				}
			}
		}
		return bool;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		boolean bool = super.onTouchEventPointerDown(event, mouseX, mouseY);
		if (!getFocus()) {
		}
		return bool;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		boolean bool = super.onTouchEventUp(event, mouseX, mouseY);
		if (getFocus()) {
			float dist;
			// This takes whichever delta, horizontal or vertical, has the larger magnitude. The
			// release counts as a tap only if that delta is within ±10.
			if (Math.abs(mouseX - saveDownX) > Math.abs(mouseY - saveDownY)) {
				// dx 15 with dy 3 picks 15, so that release is not a tap.
				dist = mouseX - saveDownX;
			} else {
				dist = mouseY - saveDownY;
			}
			if (dist >= -10 && dist <= 10) {
				bool = onClickSelectMenuIndex(mouseX, mouseY);
			}
		}
		return bool;
	}

	/**
	 * 手指触屏事件
	 */
	public boolean onClickSelectMenuIndex(float mouseX, float mouseY) {
		boolean bool = false;
		// The press point decides whether the tap belongs to the menu; the release point picks the
		// item and the action.
		if (this.saveDownX > menuX && this.saveDownX < menuX + menuW
				&& this.saveDownY > menuY && this.saveDownY < menuY + menuH) {
			if (itemList != null) {
				int selectIndex = getIndex((int) mouseY);
				// 每次点击重新判断操作类型
				this.iOperate = 0;
				if(mouseX>menuX&&selectIndex>=0&&selectIndex<itemList.length&&
						itemList[selectIndex].area == 1){
					// Right of menuX+menuItemWidth-113 is where bOperateList[1] is drawn for area
					// 1 items; a tap on the left image stays operation 0.
					if(mouseX>(int)((menuX+menuItemWidth)-20-93)){
						this.iOperate = 1;
					}					
				}
				if (selectListener != null) {
					// The index can be -1 when no item was hit, and the listener is still called.
					selectListener.onClickSelectIndex(selectIndex,iOperate);
				}
			}

			// Returns true for any press inside the area, whether or not an item or listener
			// exists.
			bool = true;
		}
		return bool;
	}
	// xx场景焦点处理部分 end========================================================

	/** 设置数值 */
	public void setFocus(boolean focus) {
		super.setFocus(focus);
	}

	public void setFullScreen(boolean fullScreen) {

		super.setFullScreen(fullScreen);
	}

	/**
	 * 关闭释放内存
	 */
	public void close() {
		// Drops the references held here; the bitmaps in bOperateList and bSpliteLine are not
		// cleared.
		paint = null;
		rectFont = null;
		locationRect = null;
		itemList = null;
		selectListener = null;
	}

}
