/*
 * Shows a ranking list inside a clipped window, one 45 px row per entry: the rank as a medal
 * bitmap for the first three rows or as title text for the rest, followed by name, level and the
 * fightNum value. The constructor installs the items, loads the three rank bitmaps, sets a font
 * loaded from the assets folder and fixes the geometry. update copies the base-class position into
 * buttonMenuX/Y, which both drawing and hit-testing use. A release within 10 px of its press
 * inside the window reports the tapped row's index to the listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class RankingList extends CustomUIForMove {

	/**
	 * Index given to the listener for a close-icon tap; row indices start at 0, so -1 stays
	 * distinct.
	 */
	public static int cloeButton = -1;
	private RectF showRect;
	private int offY; // 缝隙
	private float locationX;
	private float locationY;
	private float buttonMenuX;
	private float buttonMenuY;
	private float buttonMenuW;
	private float buttonMenuH;
	private Bitmap close;
	private float showMenuX;
	private float showMenuY;
	private float showMenuW;
	private float showMenuH;
	/**
	 * Rank images for rows 0–2, loaded as "ranking1" to "ranking3".
	 */
	private Bitmap ranking[] = new Bitmap[3];

	public ItemsMenu[] itemList = null;
	private Paint paint = new Paint();
	private float saveDownX;
	private float saveDownY;

	private float menuMove = 0;
	private float menuTempMove = 0;
	private int selectItemIndex;
	private final float menuItemWidth = 602;
	/**
	 * Fields are initialized in declaration order, so menuPadding is still 0 here and the row
	 * height is 45; the later assignment of 6 does not change it.
	 */
	private float menuItemHeight = 45 + this.menuPadding;
	private float menuPadding;

	GuiButtonListListener selectListener;
	/**
	 * 构造函数 x,y为显示位置
	 * 
	 * @param itemList
	 * @param _locationX
	 * @param _locationY
	 * @param showMenuHight
	 */
	public RankingList(ItemsMenu[] itemList, float _locationX, float _locationY,
			float showMenuHight) {
		this.setFocus(true);
		this.setItemsMenuArray(itemList);
		for(int i = 0; i < this.ranking.length; i++) {
			if (this.ranking[i] == null) {
				this.ranking[i] = ResourcesPool.CreatBitmap(2, 
						"ranking" + (i + 1), "ui_menu");
			}
		}
		menuPadding = 6;
		// Every text drawn with this Paint uses the "mn.ttf" font from the app's assets.
		paint.setTypeface(Typeface.createFromAsset(GameActivity.getInstance()
				.getAssets(), "mn.ttf"));
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);
	}
	
	public void setShowRect(int x, int y, int w, int h) {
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

	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;

		this.buttonMenuX = locationX;
		this.buttonMenuY = locationY;
		this.buttonMenuW = _buttonW;
		// Row stride: 0 + 45 = 45.
		this.buttonMenuH = this.offY + _buttonH;

		this.setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		this.showMenuX = locationX;
		this.showMenuY = locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;

		this.setLocationXY(locationX, locationY);
		this.setEyeRect((int) locationX, (int) locationY, (int) showMenuW,
				(int) showMenuH);
		this.setmMode(1);
		this.setDirXY(1);
	}

	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		this.itemList = _itemList;
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].initResItems();
			}
		}
		if (this.itemList != null) {
			int len = this.itemList.length;
			// Content height is count × 45; for example, 20 entries give 900 px of scrollable
			// content.
			this.setMyRect(0, 0, (int) menuItemWidth, len
					* ((int) this.menuItemHeight), true);
		}

	}

	public void draw(Canvas g) {
		g.save();
		super.draw(g);
		if (paint == null) {
			paint = new Paint();
		}
		/****** 显示区域裁剪 ******/
		g.clipRect(
				this.showMenuX,
				this.showMenuY,
				this.showMenuX +
				this.showMenuW,
				this.showMenuY
						+ this.showMenuH);
		/****** 显示区域裁剪 ******/
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				drawButtonItem(g, i);
			}
		}
		g.restore();
	}

	private void drawButtonItem(Canvas g, int index) {
		ItemsMenu item = itemList[index];
		if (item != null) {
			float x = this.buttonMenuX + 20;
			// Example: with buttonMenuY = 200 and menuMove = 0, row 3 is drawn at y = 200 + 135 +
			// 3 + 10 = 348.
			float y = this.buttonMenuY + this.menuMove + this.buttonMenuH
					* index + this.menuPadding / 2 + 10;
			if (item.titleName != null) {
				float dx = x + 5;
				float dy = y + 25;
				// The white, 20 px style is reset on each row because the level colour set later
				// persists on the shared Paint.
				paint.setColor(-1);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				paint.setTextSize(20);
				// The first three rows show a rank bitmap in place of the title text.
				if (index < 3) {
					g.drawBitmap(this.ranking[index], dx - 5, dy - 20, paint);
				} else {
					g.drawText(item.titleName, dx, dy, paint);
				}
				/** 名字 **/
				g.drawText(item.roleName, dx + 90, dy, paint);
				/** 等级 **/
				paint.setColor(-15007990);
				DrawBase.drawText(g, "" + item.level, dx + 225, dy - 10, 20,
						-15007990, 18);
				/** 财富 **/
				g.drawText("" + item.fightNum, dx + 285, dy, paint);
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
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Records the press point for the tap-distance check and claims the gesture only if the
		// press is inside the window.
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventDown(event, mouseX, mouseY);
		this.saveDownX = mouseX;
		this.saveDownY = mouseY;
		// 当前所在的显示区域
		if (this.showRect.contains(this.saveDownX - this.locationX,
				this.saveDownY - this.locationY)) {
			this.menuTempMove = this.menuMove;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		if (!this.getFocus()) {
			return false;
		}
		// Lets the base class handle dragging, but never claims move events.
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Consumes extra-finger presses without acting on them.
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX,
			float mouseY) {
		boolean isSelected = false;
		if (!this.getFocus()) {
			return false;
		}
		super.onTouchEventUp(event, mouseX, mouseY);
		if (this.close != null) {
			if (Common.IsPointerDown(mouseX, mouseY, this.locationX
					+ this.showMenuW - this.close.getWidth(), this.locationY
					- close.getHeight() - 2, this.close.getWidth(),
					this.close.getHeight())) {
				if (this.selectListener != null) {
					/** 监听 **/
					this.selectListener.onClickSelectIndex(cloeButton);
					isSelected = true;
				}
			}
		}
		if (isSelected == false) {
			//抬起和按下距离不可以太远
			float touchDis = Common.fDisTwoPoints(mouseX, mouseY,
					this.saveDownX, this.saveDownY);
			// Only releases within 10 px of the press count as taps; longer movements are drags.
			if (touchDis < 10) {
				/** 点中相对的建筑 点击弹出菜单 */
				isSelected = this.onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return isSelected;
	}

	/**
	 * Unlike the building list, any point across the full width of a row selects it. Example: with
	 * buttonMenuY = 200 and mouseY = 340, the row is (340 − 200) / 45 = 3.
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean isSelected = false;
		if (!this.showRect.contains(this.saveDownX - this.locationX,
				this.saveDownY - this.locationY)) {
			/** 落点不在显示区域不作处理 **/
			return false;
		}
		if (this.itemList == null) {
			return false;
		}
		float y = this.buttonMenuY + this.menuMove;
		int selectIndex = (int) ((mouseY - y) / this.buttonMenuH);
		// The check that mouseY > y stops taps just above the list from truncating to row 0.
		if (mouseY > y && selectIndex >= 0
				&& selectIndex < this.itemList.length) {
			this.selectItemIndex = selectIndex;
			if (this.selectListener != null) {
				/** 监听 **/
				this.selectListener.onClickSelectIndex(selectIndex);
				isSelected = true;
			}
		}
		return isSelected;
	}

	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Releases the items and clears the list; paint is nulled, and draw recreates it if needed.
	 */
	public void close() {
		if (this.close != null) {
			if (!this.close.isRecycled()) {
				this.close.recycle();
			}
			this.close = null;
		}
		if (this.itemList != null) {
			for (int i = 0; i < this.itemList.length; i++) {
				this.itemList[i].release();
			}
			this.itemList = null;
		}
		this.paint = null;
	}

	public void update() {
		super.update();
		// Keeps the drawing and hit-test origin in step with the base class's position.
		this.buttonMenuX = this.px;
		this.buttonMenuY = this.py;
	}

}
