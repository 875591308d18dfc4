/*
 * Draws a scrolling list of activity rows, each with an icon, a name, a description and an action
 * button, highlights the last tapped row and reports taps to a GuiButtonListListener. The
 * constructor builds the rows with setItemsMenuArray, loads the backgrounds and four button label
 * images, then fixes the viewport with setLocationXY. Each update copies px and py into the row
 * origin, draw lays rows out from that origin plus menuMove, and a short tap is mapped to a row by
 * dividing by the row pitch. The tapped row becomes selectItemIndex and its id goes to the
 * listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

public class WelfareActiveList extends CustomUIForMove {
	private Bitmap[] bHandIn;// 按钮文字图片
	private Bitmap bIconBack;// 道具背景
	private Bitmap bNameBack;// 名称背景
	private Bitmap bHandInBack;// 按钮背景
	public static int cloeButton = -1;// 点击关闭按钮时回调的索引
	private Bitmap close;
	private float menuPadding;// 按钮的填充
	private final float menuItemWidth = 602;// 按钮项的宽度
	/**
	 * menuPadding is still 0 when this initializer runs, so rows are 100 pixels high regardless of
	 * the 6 assigned in the constructor.
	 */
	private float menuItemHeight = 100 + menuPadding;// 按钮项的高度
	private int offY;// Y坐标轴的偏离的大小
	private RectF showRect = null;// 是否显示按钮项的其中单项
	GuiButtonListListener selectListener;// 列表点击回调

	private float locationX, locationY;
	private float showMenuX = 0, showMenuY = 0, showMenuW = 0, showMenuH = 0;
	private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
	private String[] strHandIn;
	private float saveDownX, saveDownY;

	public ItemsMenu[] itemList = null;// 选择菜单列表
	public QSprite[] spList = null;// 动画
	private Bitmap menuSelectBuffer = null;// 选择菜单项的背景的效果图
	private Bitmap menuUnSelectBuffer = null;// 未选中菜单项的背景
	private Paint paint = new Paint();
	/**
	 * Defaults to 0, so the first row shows the selected background until another row is tapped.
	 */
	private int selectItemIndex;// 选中项索引

	// 滑动
	private float menuMove = 0;
	public float menuTempMove;

	/**
	 * setItemsMenuArray runs before menuPadding and the viewport are set, so its content height
	 * uses 100-pixel rows. strBg becomes the background of the selected row and strBgPress the
	 * background of every other row.
	 */
	public WelfareActiveList(ItemsMenu[] itemList, float _locationX,
			float _locationY, float showMenuHight, String strBg,
			String strBgPress) {
		// The four label images are picked by titleIcon - 1, so titleIcon values 1 to 4 select
		// them in the order listed.
		bHandIn = new Bitmap[4];
		strHandIn = new String[] { "fl_jinru", "fl_canyu", "cj_lingqu",
				"fl_jibai" };
		setFocus(true);
		setItemsMenuArray(itemList);
		menuPadding = 6;
		// 加载通用的菜单背景
		if (menuSelectBuffer == null)
			menuSelectBuffer = ResourcesPool.CreatBitmap(0, strBg, "ui_menu");
		menuUnSelectBuffer = ResourcesPool.CreatBitmap(0, strBgPress,
				"ui_menu");
		// 设置按钮项坐标XY及宽度高度
		setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight,
				menuItemWidth, showMenuHight);

		// 加载icon背景
		if (bIconBack == null)
			bIconBack = ResourcesPool.CreatBitmap(2, "daojulan2", "ui_menu");
		if (bNameBack == null)
			bNameBack = ResourcesPool.CreatBitmap(2, "tbk_mingchengkuang",
					"ui_menu");
		// 按钮背景
		if (bHandInBack == null)
			bHandInBack = ResourcesPool.CreatBitmap(2, "anniuhuang_zuixiao1",
					"ui_menu");
		for (int i = 0; i < bHandIn.length; i++) {
			bHandIn[i] = ResourcesPool.CreatBitmap(2, strHandIn[i], "ui_menu");
		}
	}

	/**
	 * 设置是否显示/选择项 外框及偏移
	 */
	public void setShowRect(int x, int y, int w, int h) {
		showRect = Common.initRectF(x, y, w, h);
	}

	/**
	 * 设置是否显示/选择项 外框
	 */
	public void setShowRect(RectF rect) {
		if (rect != null)
			showRect = rect;
	}

	/**
	 * 添加事件处理类
	 */
	public void addOnClickSelectIndexListener(
			GuiButtonListListener _selectListener) {
		selectListener = _selectListener;
	}

	/**
	 * 设置坐标XY及宽度高度
	 */
	public void setLocationXY(float _locationX, float _locationY,
			float _buttonW, float _buttonH, float showMenuWidht,
			float showMenuHight) {
		this.locationX = _locationX;
		this.locationY = _locationY;

		this.buttonMenuX = this.locationX;
		this.buttonMenuY = this.locationY;
		this.buttonMenuW = _buttonW;
		// Row pitch shared by drawButtonItem and the hit-test in onClickSelectedVerticalMenuIndex.
		this.buttonMenuH = offY + _buttonH;

		setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

		this.showMenuX = this.locationX;
		this.showMenuY = this.locationY;
		this.showMenuW = showMenuWidht;
		this.showMenuH = showMenuHight;

		setLocationXY(this.locationX, this.locationY);
		setEyeRect((int) this.locationX, (int) this.locationY,
				(int) this.showMenuW, (int) this.showMenuH);

		setmMode(1);
		setDirXY(1);
	}

	/**
	 * 是否有动画的道具ID
	 * 
	 * @param iconId
	 *            道具ID
	 * 
	 * @return 是否找到
	 */
	public boolean getIsById(int iconId) {
		// Linear scan of the shared iconAnimationList; true at the first entry whose iIconId
		// matches, false for an empty list.
		boolean bFind = false;
		// 寻找目标
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
			IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
					.elementAt(i);
			if (iconInfo.iIconId == iconId) {
				bFind = true;
				break;
			}
		}

		return bFind;
	}

	/**
	 * 设置选择菜单列表
	 */
	public void setItemsMenuArray(ItemsMenu[] _itemList) {
		// Items of the previous list are released before it is replaced, so the old array must not
		// be used afterwards.
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}
		itemList = _itemList;
		// 设置动画
		if (itemList != null) {
			// spList runs parallel to itemList; only items whose id is in the animation list get a
			// sprite, and the null entries are skipped when drawing and updating.
			spList = new QSprite[itemList.length];
			for (int i = 0; i < itemList.length; i++) {

				itemList[i].initResItems();
				// 查找有没有的动画
				if (getIsById(itemList[i].id)) {
					spList[i] = ResourcesPool.CreatQsprite(5, "tasktop",
							AnimationConfig.TASK_TOP_PNG, "ui_menu");
					spList[i].setAnimation(0);
				}
			}
		}
		if (itemList != null) {
			int len = itemList.length;
			// Registers the scrollable content size: 602 wide and 100 pixels per item, so 4 items
			// give 400.
			setMyRect(0, 0, 600 + 2, len * (int) menuItemHeight, true);
		}
	}

	/**
	 * Draws whether or not the list has focus; the clip confines rows to the viewport and restore
	 * removes it afterwards. paint is rebuilt because close sets it to null.
	 */
	public void draw(Canvas canvas) {
		canvas.save();
		super.draw(canvas);
		if (paint == null)
			paint = new Paint();
		canvas.clipRect(showMenuX, showMenuY, showMenuX + showMenuW, showMenuY
				+ showMenuH);
		// 画菜单项
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				drawButtonItem(canvas, i);
			}
		}
		canvas.restore();
	}

	/**
	 * 绘制菜单项
	 * 
	 * @param drawCanvas
	 * @param index
	 */
	private void drawButtonItem(Canvas drawCanvas, int index) {
		ItemsMenu item = itemList[index];

		if (item != null) {
			float bx = buttonMenuX + 20;
			// Rows are shifted 20 right and 10 down from the origin; with buttonMenuY 100,
			// menuMove 0, index 1 and pitch 100 the top is 100 + 100 + 3 + 10 = 213.
			float by = buttonMenuY + menuMove + (buttonMenuH * index)
					+ menuPadding / 2 + 10;
			// Only the row at selectItemIndex gets the strBg background; all others get the
			// strBgPress one.
			if (index == selectItemIndex) {
				if (menuSelectBuffer != null)
					drawCanvas.drawBitmap(menuSelectBuffer, bx, by, paint);
			} else {
				if (menuUnSelectBuffer != null)
					drawCanvas.drawBitmap(menuUnSelectBuffer, bx, by, paint);
			}
			if (item.titleName != null) {
				int iIconX = (int) (15 + bx);
				int iIconY = (int) (15 + by);
				if (bIconBack != null) {
					drawCanvas.drawBitmap(bIconBack, iIconX, iIconY, paint);
					if (item.bIcon != null) {
						// Subtracting the icon size from the frame size and shifting right by one
						// centres the icon; a 70-pixel frame and a 50-pixel icon give an offset of
						// 10.
						drawCanvas.drawBitmap(
								item.bIcon,
								iIconX
										+ ((bIconBack.getWidth() - item.bIcon
												.getWidth()) >> 1),
								iIconY
										+ ((bIconBack.getHeight() - item.bIcon
												.getHeight()) >> 1), paint);
					}
				}
				if (bNameBack != null) {
					// The name frame sits 75 pixels right of the icon frame and 5 above it, with
					// the title centred across its width.
					drawCanvas.drawBitmap(bNameBack, iIconX + 75, iIconY - 5,
							paint);
					paint.setColor(0xFFFFFFFF);
					if (item.titleName != null && bIconBack != null) {
						drawCanvas
								.drawText(
										item.titleName,
										iIconX
												+ 75
												+ ((bNameBack.getWidth() - DrawBase
														.stringWidth(item.titleName)) >> 1),
										iIconY
												- 12
												+ ((bIconBack.getHeight() - DrawBase
														.getHeight()) >> 1),
										paint);
					}

				}

				if (item.describe != null) {
					// The description wraps into a 180 by 35 box beneath the name frame.
					DrawBase.drawTextWordMove(drawCanvas, item.describe,
							iIconX + 75, iIconY + 30, 180, 35, 0Xffffffff, 12,
							5, true);

				}
				if (bHandInBack != null) {
					drawCanvas.drawBitmap(bHandInBack, iIconX + 280, iIconY
							+ 15, paint);
					if (bHandIn != null) {
						// titleIcon must be 1 to 4; the label is centred on the button background
						// drawn 280 pixels right of the icon, and any other value throws
						// ArrayIndexOutOfBoundsException.
						drawCanvas.drawBitmap(
								bHandIn[item.titleIcon - 1],
								iIconX
										+ 280
										+ ((bHandInBack.getWidth() - bHandIn[item.titleIcon - 1]
												.getWidth()) >> 1),
								iIconY
										+ 15
										+ ((bHandInBack.getHeight() - bHandIn[item.titleIcon - 1]
												.getHeight()) >> 1), paint);
					}
				}

				// 动画
				if (spList[index] != null && by > showMenuY
						&& by < showMenuY + showMenuH - 62) {
					spList[index].drawAnimation(drawCanvas, bx, by);
				}
			}
		}
	}

	/**
	 * 获取该层是否显示在画面最前端
	 */
	public boolean isFocus() {
		return super.isFocus();
	}

	/**
	 * 获取该层是否全屏
	 */
	public boolean isFullScreen() {
		return super.isFullScreen();
	}

	public void onTouch() {
		super.onTouch();
	}

	/**
	 * 响应按下
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		if (getFocus() == false)
			return false;
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = mouseX;
		saveDownY = mouseY;
		// Stores the press point for the tap-distance test and the viewport test on release;
		// returns true only when the press starts inside the viewport.
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			menuTempMove = menuMove;
			return true;
		}
		return false;

	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		if (getFocus() == false)
			return false;
		super.onTouchEventMove(event, mouseX, mouseY);
		return false;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Consumes extra pointers without acting on them.
		return true;
	}

	/**
	 * 响应抬起
	 */
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		if (getFocus() == false)
			return false;
		super.onTouchEventUp(event, mouseX, mouseY);
		boolean isClickItem = false;
		// The close hit area has the close bitmap's size and sits above the viewport's right edge,
		// 2 pixels clear of its top.
		if (close != null
				&& Common.IsPointerDown(mouseX, mouseY, locationX + showMenuW
						- close.getWidth(), locationY - close.getHeight() - 2,
						close.getWidth(), close.getHeight())) {
			if (selectListener != null) {
				selectListener.onClickSelectIndex(cloeButton);
				isClickItem = true;
			}
		}
		if (!isClickItem) {
			// A release within 10 pixels of the press counts as a tap; anything longer is treated
			// as a drag and selects nothing.
			if (Common.fDisTwoPoints(mouseX, mouseY, saveDownX, saveDownY) < 10) {
				isClickItem = onClickSelectedVerticalMenuIndex(mouseX, mouseY);
			}
		}
		return isClickItem;
	}

	/**
	 * 触碰点击要显示的列表行索引
	 */
	public boolean onClickSelectedVerticalMenuIndex(float mouseX, float mouseY) {
		boolean isClickItem = false;
		if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
			if (itemList != null) {
				float fY = buttonMenuY + menuMove;
				// With fY 100 and mouseY 350, (350 - 100) / 100 truncates to row 2; the mouseY >
				// fY check keeps points just above the first row, which also truncate to 0, from
				// selecting it.
				int selectIndex = (int) ((mouseY - fY) / (buttonMenuH));
				if (mouseY > fY && selectIndex >= 0
						&& selectIndex < itemList.length) {
					// The highlight moves to the tapped row even when no listener is set; only a
					// present listener makes the method return true.
					selectItemIndex = selectIndex;
					if (selectListener != null) {
						selectListener
								.onClickSelectIndex(itemList[selectIndex].id);
						isClickItem = true;
					}
				}
			}
		}
		return isClickItem;
	}

	/**
	 * 设置为全屏
	 */
	public void setFullScreen(boolean fullScreen) {
		super.setFullScreen(fullScreen);
	}

	/**
	 * Recycles the close and both row-background bitmaps and releases every item; draw recreates
	 * paint if it is called again.
	 */
	public void close() {
		if (close != null) {
			if (!close.isRecycled())
				close.recycle();
			close = null;
		}
		if (menuSelectBuffer != null) {
			if (!menuSelectBuffer.isRecycled())
				menuSelectBuffer.recycle();
			menuSelectBuffer = null;
		}
		if (menuUnSelectBuffer != null) {
			if (!menuUnSelectBuffer.isRecycled())
				menuUnSelectBuffer.recycle();
			menuUnSelectBuffer = null;
		}
		if (itemList != null) {
			for (int i = 0; i < itemList.length; i++) {
				itemList[i].release();
			}
			itemList = null;
		}

		paint = null;
	}

	public void update() {
		super.update();
		if (spList != null) {
			for (int i = 0; i < spList.length; i++) {
				if (spList[i] != null) {
					spList[i].update();
				}
			}
		}
		// The row origin is overwritten from px and py on every update, replacing the values
		// setLocationXY stored, so drawing and hit-testing follow them.
		buttonMenuX = px;
		buttonMenuY = py;

	}
}
