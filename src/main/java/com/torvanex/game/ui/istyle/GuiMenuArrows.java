/*
 * Draws two icon menus anchored at one point: a horizontal grid that extends leftward with eight
 * items per row, and a vertical column above it. A toggle button slides both menus out of view or
 * back in. setItemsMenuArray computes the layout from the location in effect at that moment.
 * update advances the slide offsets each frame, and draw places the icons using those offsets. A
 * touch down records the press point and highlights the item under it; a touch up either reports
 * the item id to the listener or flips the show state, then clears the highlights.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.CustomUI;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.system.ParentWindow;

// 左右上下控制菜单器
public class GuiMenuArrows extends CustomUI {
	// 菜单选择监听
	private GuiMenuArrowsListener selectListener;
	public ItemsMenu[] horizontalItemList = null; //横向
	public ItemsMenu[] verticalItemList = null; // 纵向
	/**
	 * Type codes that drawButtonItems uses to choose which list and which highlight index apply.
	 */
	public static final byte STATIC_HORIZONTAL = 1;
	public static final byte STATIC_VERTICAL = 0;

	/**
	 * One flag per item; an entry set to true stops updateActivateMenu from changing that item's
	 * sprite frame.
	 */
	private boolean[] horizontalBoolean = null;
	private boolean[] verticalBoolean = null;
	private float horizontalMenuX;
	private float horizontalMenuY;
	private float horizontalMenuW;
	private float horizontalMenuH;

	private float verticalMenuX;
	private float verticalMenuY;
	private float verticalMenuW;
	private float verticalMenuH;

	public final float buttonW = 85f;
	public final float buttonH = 85f;
	/**
	 * The value -1 means no item is highlighted; touch down sets these and touch up always resets
	 * them.
	 */
	private int currentSelectItemIndexH = -1;
	private int currentSelectItemIndexV = -1;
	private Button bManagerState;

	private float buttonMenuStateX;
	private float buttonMenuStateY;

	/**
	 * Slide offsets. They are 0 when the menus are shown and grow by speedMove each update while
	 * hidden, up to horizontalMoveMaxX + buttonW for the grid and verticalMoveMaxY for the column.
	 */
	private float horizontalMoveX;
	private float verticalMoveY;
	/**
	 * Press point from the last touch down; the hit tests use it for the bounds check and use the
	 * current point for the index.
	 */
	private float saveDownX;
	private float saveDownY;
	private float locationX;
	private float locationY;
	/**
	 * Result of the last touch down before the toggle button was checked; move and pointer-down
	 * return it.
	 */
	private boolean flagFocus;
	private boolean currentIsShow = true;

	private static final byte FRAME_STATE_UNSELECT = 0;
	private static final byte FRAME_STATE_SELECT = 1;
	/**
	 * Grid width capped at 680, which is eight buttons of 85.
	 */
	private float horizontalMoveMaxX;
	private float verticalMoveMaxY;
	/**
	 * True while either offset is still sliding; selections and toggling are ignored while it is
	 * true.
	 */
	private boolean isMove = false;
	/**
	 * Pixels added to or removed from each offset per update.
	 */
	private float speedMove = 100f;
	private Paint paint;

	public GuiMenuArrows(int x, int y) {
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		setLocationXY(x, y);
		this.setFocus(true);
		// Places the toggle one button width to the left of and above the location, shifted 10 px
		// down; for (500, 400) it lands at (415, 325).
		managerButton(x - 85, y + 10 - 85);
	}

	private void managerButton(int x, int y) {
		bManagerState = new Button();
		bManagerState.setScale(false);
		bManagerState.setButtonBack("dan_1");
		bManagerState.setButtonPressedEffect("dan_2");
		bManagerState.setLocation(new Vec2(x, y));
	}

	public void addOnClickSelectIndexListener(
			GuiMenuArrowsListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setItemsMenuArray(ItemsMenu[] horizontalItemList,
			ItemsMenu[] verticalItemList) {
		// Recycles the old vertical bitmaps before the lists are replaced.
		releaseImg();
		this.horizontalItemList = horizontalItemList;
		this.verticalItemList = verticalItemList;
		if (this.horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				horizontalItemList[i].initResItems();
			}
			horizontalBoolean = new boolean[horizontalItemList.length];
		}
		if (this.verticalItemList != null) {
			for (int i = 0; i < verticalItemList.length; i++) {
				verticalItemList[i].initResItems();
			}
			verticalBoolean = new boolean[verticalItemList.length];
		}
		// Both arrays must be non-null here, because their lengths are read without a check.
		horizontalMenuW = horizontalItemList.length * buttonW;
		// Row count is length / 8 + 1, so 10 items give 2 rows (170 px) and exactly 8 items also
		// give 2 rows.
		horizontalMenuH = (horizontalItemList.length / 8 + 1) * buttonH;
		verticalMenuW = buttonW;
		verticalMenuH = verticalItemList.length * buttonH;
		// The grid sits one button above the location, and the column's bottom edge meets the
		// grid's top edge.
		horizontalMenuX = locationX;
		horizontalMenuY = locationY - buttonH;

		verticalMenuX = locationX - buttonW;
		verticalMenuY = locationY - buttonH - verticalMenuH;
		buttonMenuStateX = locationX - buttonW;
		buttonMenuStateY = locationY - buttonH;
		
		horizontalMoveMaxX = horizontalMenuW;
		if (horizontalMoveMaxX > 680f) {
			horizontalMoveMaxX = 680f;
		}
		// Distance from the column's top to the screen bottom, so hiding slides the whole column
		// off the bottom.
		verticalMoveMaxY = VariableUtil.screenHeight - verticalMenuY;
	}

	/**
	 * Only the vertical items' title and item icons are recycled and nulled; the horizontal items
	 * are left as they are.
	 */
	private void releaseImg() {
		if (verticalItemList == null) {
			return;
		}
		for (int i = 0; i < verticalItemList.length; i++) {
			if (verticalItemList[i].imgTitleIcon != null && !verticalItemList[i].imgTitleIcon.isRecycled()) {
				verticalItemList[i].imgTitleIcon.recycle();
				verticalItemList[i].imgTitleIcon = null;
			}
			if (verticalItemList[i].imgItemIcon != null ) {
				for (int j = 0; j < verticalItemList[i].imgItemIcon.length; j++) {
					if (verticalItemList[i].imgItemIcon[j] != null && !verticalItemList[i].imgItemIcon[j].isRecycled()) {
						verticalItemList[i].imgItemIcon[j].recycle();
						verticalItemList[i].imgItemIcon[j] = null;
					}
				}
			}
			
		}
	}
	@Override
	public void setLocationXY(float x, float y) {
		this.locationX = x;
		this.locationY = y;
	}

	/**
	 * Each item's release runs before the arrays are dropped; after this, draw skips both item
	 * loops.
	 */
	@Override
	public void close() {
		// 释放资源
		if (horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				horizontalItemList[i].release();
			}
			horizontalItemList = null;
		}
		if (verticalItemList != null) {
			for (int i = 0; i < verticalItemList.length; i++) {
				verticalItemList[i].release();
			}
			verticalItemList = null;
		}
		horizontalBoolean = null;
		verticalBoolean = null;
	}

	@Override
	public void draw(Canvas canvas) { // 绘制窗口所有的图形和文字
		super.draw(canvas);
		canvas.save();
		// Each clip uses REPLACE, so the column's clip discards the grid's clip, and items slid
		// past a menu's area are cut off.
		canvas.clipRect(horizontalMenuX - horizontalMenuW - buttonW, horizontalMenuY, horizontalMenuX - buttonW,
				horizontalMenuY + horizontalMenuH, Region.Op.REPLACE);
		if (horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				drawHorizontalButtonItem(canvas, i);
			}
		}
		canvas.clipRect(verticalMenuX, verticalMenuY, verticalMenuX + verticalMenuW, verticalMenuY + verticalMenuH, Region.Op.REPLACE);
		if (verticalItemList != null) {
			for (int i = 0; i < verticalItemList.length; i++) {
				drawVerticalButtonItem(canvas, i);
			}
		}
		canvas.restore();
		if (bManagerState != null) {
			bManagerState.draw(canvas);
		}
	}

	public void drawHorizontalButtonItem(Canvas canvas, int index) {
		ItemsMenu imp = horizontalItemList[index];
		// Item 0 is drawn two buttons left of the menu X, and each later column sits 85 px further
		// left, wrapping every eight items to a new row; index 9 lands at X + move - 255, Y + 85.
		float buttonX = horizontalMenuX + horizontalMoveX - 170f - index % 8 * 85;
		float buttonY = horizontalMenuY + index / 8 * 85;
		drawButtonItems(canvas,STATIC_HORIZONTAL,index,imp,buttonX,buttonY,0,3);
	}

	/**
	 * Returns the unshifted x, ignoring horizontalMoveX; it returns -1 when the menus are hidden,
	 * there is no list, or the id is absent.
	 */
	public int getHorizontalXById(int id) {
		if (horizontalItemList == null || !currentIsShow) {
			return -1;
		}
		for (int i = 0; i < horizontalItemList.length; i++) {
			if (horizontalItemList[i].id == id) {
				return (int) (horizontalMenuX - 170f - (i % 8) * 85f);
			}
		}
		return -1;
	}

	public int getHorizontalYById(int id) {
		if (!currentIsShow) {
			return -1;
		}
		if (horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				if (horizontalItemList[i].id == id) {
					return (int) (horizontalMenuY + 85f * (i / 8));
				}
			}
		}
		// Unlike the x lookup, an unknown id or a missing list falls back to the grid's top row.
		return (int) horizontalMenuY;
	}

	/**
	 * The id is ignored, because every vertical item shares the column x.
	 */
	public int getVerticalXById(int id) {
		return (int) (verticalMenuX);
	}

	/**
	 * Includes the slide offset; verticalItemList must be non-null.
	 */
	public int getVerticalYById(int id) {
		for (int i = 0; i < verticalItemList.length; i++) {
			if (verticalItemList[i].id == id) {
				return (int) (verticalMenuY + verticalMoveY + 85 * i);
			}
		}
		return -1;
	}
	
	public void drawVerticalButtonItem(Canvas canvas, int index) {
		ItemsMenu imp = verticalItemList[index];
		float buttonX = verticalMenuX;
		float buttonY = verticalMenuY + verticalMoveY + 85 * index;
		drawButtonItems(canvas,STATIC_VERTICAL,index,imp,buttonX,buttonY,0,0);
	}
	
	// 绘制菜单
	private void drawButtonItems(Canvas canvas,byte type,int index,ItemsMenu itemsMenu,float x,float y,
			float offX,float offY) {
		x += offX;
		y += offY;
		if (type == STATIC_VERTICAL) {
			// The highlighted index shows bEffectIcon instead of bIcon; the sprite is centred at
			// +42.5, half of a button.
			if (index == currentSelectItemIndexV) {
				DrawBase.drawBitmap(canvas, verticalItemList[index].bEffectIcon, (int) x, (int) y, 5);
			} else {
				DrawBase.drawBitmap(canvas, verticalItemList[index].bIcon, (int) x, (int) y, 5);
			}
			if (itemsMenu.sprite != null) {
				itemsMenu.sprite.drawAnimation(canvas, x + 42.5f, y + 42.5f, paint);
			}
			if (itemsMenu.area > 0) { // 显示数量
				DrawBase.drawBitmap(canvas, ParentWindow.bNumBg,(int) x + 5 , (int) y + 10, 5);
				// The count badge appears only when area is positive; the text is centred by
				// halving the width and height differences with >> 1.
				DrawBase.drawText(canvas, "" + itemsMenu.area, (int) x + 5 + (ParentWindow.bNumBg.getWidth() - DrawBase.getStringWidth("" + itemsMenu.area)>> 1), (int) y +2
						+ (ParentWindow.bNumBg.getHeight() - DrawBase.getHeight() >> 1), 24, -1, 5);
			}
		} else if (type == STATIC_HORIZONTAL) {
			if (index == currentSelectItemIndexH) {
				DrawBase.drawBitmap(canvas, horizontalItemList[index].bEffectIcon, (int) x, (int) y, 5);
			} else {
				DrawBase.drawBitmap(canvas, horizontalItemList[index].bIcon, (int) x, (int) y, 5);
			}
			if (itemsMenu.sprite != null) {
				itemsMenu.sprite.drawAnimation(canvas, x + 42.5f, y + 42.5f, paint);
			}
			if (itemsMenu.area > 0) { // 显示数量
				DrawBase.drawBitmap(canvas, ParentWindow.bNumBg,(int) x + 5 , (int) y + 5, 5);
				DrawBase.drawText(canvas, itemsMenu.area + "", (int) x + 2 + (ParentWindow.bNumBg.getWidth() - DrawBase.getStringWidth("" + itemsMenu.area)
						>> 1), (int) y+ 2  + (ParentWindow.bNumBg.getHeight() - DrawBase.getHeight() >> 1), 24, -1, 5);
			}
		
		}
	}

	/**
	 * Only swaps the toggle's image pair; the menus themselves move through updateMenuState.
	 */
	public void setShowState(boolean currentIsShow) {
		this.currentIsShow = currentIsShow;
		if (bManagerState != null) {
			if (this.currentIsShow) {
				bManagerState.setButtonBack("dan_1");
				bManagerState.setButtonPressedEffect("dan_2");
			} else {
				bManagerState.setButtonBack("dan_3");
				bManagerState.setButtonPressedEffect("dan_4");
			}
		}
	}
	
	public boolean getShowState() {
		return currentIsShow;
	}

	public void update() {
		super.update();
		updateMenuState();
	}

	/**
	 * Puts sprite frame 1 on the highlighted item and frame 0 on the others, skipping any item
	 * whose flag is true.
	 */
	private void updateActivateMenu() {
		if (verticalItemList != null) {
			for (int i = 0; i < verticalItemList.length; i++) {
				if (verticalItemList[i].sprite != null) {
					if (!verticalBoolean[i]) {
						if (currentSelectItemIndexV == i) {
							verticalItemList[i].sprite.setFrame(FRAME_STATE_SELECT);
						} else {
							verticalItemList[i].sprite.setFrame(FRAME_STATE_UNSELECT);
						}
					}
				}
			}
		}
		if (horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				if (horizontalItemList[i].sprite != null) {
					if (!horizontalBoolean[i]) {
						if (currentSelectItemIndexH == i) {
							horizontalItemList[i].sprite.setFrame(FRAME_STATE_SELECT);
						} else {
							horizontalItemList[i].sprite.setFrame(FRAME_STATE_UNSELECT);
						}
					}
				}
			}
		}
	}

	/**
	 * Shown state pulls both offsets toward 0, and hidden state pushes them to their maxima.
	 * isMove ends up reflecting the vertical step, because that assignment runs last.
	 */
	private void updateMenuState() {
		if (currentIsShow) {
			if (horizontalMoveX <= 0) {
				horizontalMoveX = 0;
				isMove = false;
			} else {
				horizontalMoveX -= speedMove;
				isMove = true;
			}
			
			// Checks the step before subtracting, so the column stops exactly at 0. The grid
			// subtracts first; from 150 it goes to 50, then -50, and is set to 0 on the next
			// update.
			if(verticalMoveY - speedMove < 0){
				verticalMoveY = 0;
				isMove = false;
			} else {
				verticalMoveY -= speedMove;
				isMove = true;
			}
		} else {
			if (horizontalMoveX >= horizontalMoveMaxX + buttonW) {
				horizontalMoveX = horizontalMoveMaxX + buttonW;
				isMove = false;
			} else {
				horizontalMoveX += speedMove;
				isMove = true;
			}
			
			if(verticalMoveY + speedMove > verticalMoveMaxY){
				verticalMoveY = verticalMoveMaxY;
				isMove = false;
			} else {
				verticalMoveY += speedMove;
				isMove = true;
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
		boolean isAllow = super.onTouchEventDown(event, x, y);
		saveDownX = x;// 按下的时候保 存坐标点
		saveDownY = y;
		boolean verticalFocusState = false;
		boolean horizontalFocusState = false;
		// saveDownX was just set to x, so distanceX is 0 here and only currentIsShow decides
		// whether items are tested.
		float distanceX = x - saveDownX;
		if (distanceX >=  -10 && distanceX <= 10 && currentIsShow) {
			// The effect plays only when Sound.iSetting is 0.
			if( Sound.iSetting == 0){
				Sound.getInstence().playerEffect(7);
			}
			verticalFocusState = onDownSelectedVerticalMenuIndex(x, y);
			horizontalFocusState = onDownSelectedHorizontalMenuIndex(x, y);
		}

		if (verticalFocusState || horizontalFocusState) {
			isAllow = true;
		}
		// flagFocus is stored before the toggle button is checked, so a press on the toggle alone
		// does not set it.
		this.flagFocus = isAllow;
		if (bManagerState != null) {
			boolean manageIsAllow = bManagerState.onTouchEventDown(event, x, y);
			if (manageIsAllow) {
				isAllow = true;
			}
		}
		return isAllow;
	}

	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		float dishMaxX = 10;
		float distanceX = x - saveDownX;
		if (distanceX >=  dishMaxX ) {
			
		}
		return flagFocus;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		super.onTouchEventPointerDown(event, x, y);
		return flagFocus;
	}

	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		System.out.println("arrow");
		boolean isAllow = super.onTouchEventUp(event, x, y);
		boolean verticalClickState = false;
		boolean horizontalClickState = false;
		boolean stateClickState = false;
		float distanceX = x - saveDownX;
		// A release counts as a tap only if it stays within 10 px horizontally of the press; a
		// larger drift skips every selection.
		if (distanceX >= -10 && distanceX <= 10) {
			if (currentIsShow) {
				verticalClickState = onClickSelectedVerticalMenuIndex(x, y);
				horizontalClickState = onClickSelectedHorizontalMenuIndex(x, y);
			}
			// The toggle is checked even while hidden, so the menus can be reopened.
			stateClickState = onClickSelectedMenuState(x, y);
		}
		if (verticalClickState || horizontalClickState || stateClickState) {
			isAllow = true;
		}
		currentSelectItemIndexH = -1;
		currentSelectItemIndexV = -1;
		if (bManagerState != null) {
			bManagerState.onTouchEventUp(event, x, y);
		}
		return isAllow;
	}

	public boolean onDownSelectedVerticalMenuIndex(float x, float y) { // 判断碰触点在菜单上 第几项
		boolean isCollision = false;
		// Returns true for any press inside the column, even while sliding or when no item
		// matches.
		if (!(saveDownX > verticalMenuX && saveDownX < verticalMenuX + verticalMenuW && saveDownY > verticalMenuY + verticalMoveY && saveDownY < verticalMenuY + verticalMoveY + verticalMenuH)) {
			return isCollision;
		}
		if (verticalItemList == null) {
			return isCollision;
		}
		isCollision = true;
		float screenY = verticalMenuY + verticalMoveY;
		// Truncated division gives the row; with top 100 and y 270 the index is 2. The y > screenY
		// test stops points just above the top from truncating to 0.
		int selectIndex = (int) (((y - screenY)) / buttonH);
		if (y > screenY) {
			if (selectIndex >= 0 && selectIndex < verticalItemList.length) {
				currentSelectItemIndexV = selectIndex;
			}
		}
		return isCollision;
	}

	public boolean onDownSelectedHorizontalMenuIndex(float x, float y) { // 判断碰触点在菜单上 第几项
		boolean isCollision = false;
		if (!(saveDownX > horizontalMenuX + horizontalMoveX - horizontalMoveMaxX - buttonW
				&& saveDownX < horizontalMenuX + horizontalMoveX + horizontalMenuW
				&& saveDownY > horizontalMenuY
				&& saveDownY < horizontalMenuY + horizontalMenuH)) {
			return isCollision;
		}
		if (horizontalItemList == null) {
			return isCollision;
		}
		// up is the right edge of column 0 and left is the grid top; columns count leftward from
		// up. With up 600, x 430 and y = top + 100, this gives column 2, row 1, index 10.
		float up = horizontalMenuX + horizontalMoveX - buttonW;
		float left = horizontalMenuY;
		int initNum = (int) ((up - x) / buttonW);
		int margin = (int) ((y - left) / buttonH);
		int selectIndex = initNum + margin * 8;
		if (up > x) {
			// Unlike the vertical test, this returns true only when an item matched while not
			// sliding.
			if ((selectIndex >= 0 && selectIndex < horizontalItemList.length) && !isMove) {
				currentSelectItemIndexH = selectIndex;
				isCollision = true; 
			}
		}
		return isCollision;
	}

	public boolean onClickSelectedVerticalMenuIndex(float x, float y) { // 判断碰触点在菜单上 第几项
		boolean isCollision = false;
		if (!(saveDownX > verticalMenuX && saveDownX < verticalMenuX + verticalMenuW && saveDownY > verticalMenuY + verticalMoveY && saveDownY < verticalMenuY + verticalMoveY + verticalMenuH)) {
			return isCollision;
		}
		// Returns true for any press inside the column, so the release is consumed even when no
		// item is chosen.
		isCollision = true;
		if (verticalItemList == null) {
			return isCollision;
		}
		float screenY = verticalMenuY + verticalMoveY;
		int selectIndex = (int) (((y - screenY)) / buttonH);
		if (y > screenY) {
			if (selectIndex >= 0 && selectIndex < verticalItemList.length && !isMove) {
				// A listener must be registered before a tap lands on an item, because it is
				// called without a null check.
				this.selectListener.onClickVerticalSelectIndex(verticalItemList[selectIndex].id);
			}
		}
		return isCollision;
	}

	public boolean onClickSelectedHorizontalMenuIndex(float x, float y) { // 判断碰触点在菜单上 第几项
		boolean isCollision = false;
		if (!(saveDownX > horizontalMenuX + horizontalMoveX - horizontalMoveMaxX - buttonW
				&& saveDownX < horizontalMenuX + horizontalMoveX + horizontalMenuW
				&& saveDownY > horizontalMenuY
				&& saveDownY < horizontalMenuY + horizontalMenuH)) {
			return isCollision;
		}
		if (horizontalItemList == null) {
			return isCollision;
		}
		float up = horizontalMenuX + horizontalMoveX - buttonW;
		float left = horizontalMenuY;
		int initNum = (int) ((up - x) / buttonW);
		int margin = (int) ((y - left) / buttonH);
		int selectIndex = initNum + margin * 8;
		if (up > x) {
			if ((selectIndex >= 0 && selectIndex < horizontalItemList.length) && !isMove) {
				this.selectListener.onClickHorizontalSelectIndex(horizontalItemList[selectIndex].id);
				isCollision = true;
			}
		}
		return isCollision;
	}

	public boolean onClickSelectedMenuState(float x, float y) { // 判断是否点中展开/收起按钮
		boolean isCollision = false;
		// The outer bounds extend horizontalMoveMaxX to the left, but only a press on the button
		// square itself toggles; a press in the strip to its left returns false.
		if (!(saveDownX > buttonMenuStateX - horizontalMoveMaxX && saveDownX < buttonMenuStateX + buttonW
				&& saveDownY > buttonMenuStateY && saveDownY < buttonMenuStateY + buttonH)) {
			return isCollision;
		}
		if (horizontalItemList == null) {
			return isCollision;
		}
		boolean horizontalCollision = false;
		if (saveDownX > buttonMenuStateX && saveDownX < buttonMenuStateX + buttonW
				&& saveDownY > buttonMenuStateY && saveDownY < buttonMenuStateY + buttonH) {
			horizontalCollision = true;
		}
		if (horizontalCollision) {
			if(!isMove){
				// The listener is told before the state flips; toggling is ignored while the menus
				// slide.
				this.selectListener.onClickButtonState();
				isCollision = horizontalCollision;
				currentIsShow = !currentIsShow;
				setShowState(currentIsShow);
			}
		}
		return isCollision;
	}

	/**
	 * Focus also drives the show state, so gaining focus opens the menus and losing it hides them;
	 * the constructor starts them shown.
	 */
	public void setFocus(boolean focus) { // 设置窗口是否在操作
		super.setFocus(focus);
		setShowState(focus);
	}

	public void setFullScreen(boolean fullScreen) { // 设置窗口是否全屏
		super.setFullScreen(fullScreen);
	}

	@Override
	public void release() {
		releaseImg();
	}

	/**
	 * Re-initializes item resources for both lists, for example after release.
	 */
	@Override
	public void reload() {
		if (horizontalItemList != null) {
			for (int i = 0; i < horizontalItemList.length; i++) {
				horizontalItemList[i].initResItems();
			}
		}
		if (verticalItemList != null) {
			for (int i = 0; i < verticalItemList.length; i++) {
				verticalItemList[i].initResItems();
			}
		}
	}
}
