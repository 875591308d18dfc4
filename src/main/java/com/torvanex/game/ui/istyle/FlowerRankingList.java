/*
 * Shows a scrolling flower ranking as a vertical, clipped list of ItemsMenu rows, and reports a
 * tapped row index to a GuiButtonListListener. Each row draws a rank marker or title, a role name,
 * a number in green and a button bitmap. The constructor loads the rows, three rank bitmaps and
 * the button bitmap. setLocationXY then fixes the draw origin, the row pitch and the visible
 * window, which serves as both draw clip and touch area. A touch released within 10 pixels of
 * where it went down counts as a click and is mapped to a row by onClickSelectedVerticalMenuIndex.
 * update copies the base class position into the draw origin.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

/**
 * 滚动鲜花榜
 */
public class FlowerRankingList extends CustomUIForMove {
    public static int cloeButton = -1; //关闭按钮的id

    private float locationX, locationY;
    private int selectItemIndex;
    GuiButtonListListener selectListener;
    private final float menuItemWidth = 602; //菜单宽
    /**
     * menuPadding is still 0 when this initializer runs, so each row is 35 tall regardless of the
     * later value 6.
     */
    private float menuItemHeight = 35 + this.menuPadding; //菜单高
    /**
     * Markers for the first three rows, loaded by the names ranking1 to ranking3.
     */
    private Bitmap[] ranking = new Bitmap[3];
    /**
     * Relative to locationX/locationY; touch points are shifted by that origin before the test.
     */
    private RectF showRect = null;//预料区域
    private float menuPadding;//偏移
    private float showMenuX = 0;
    private float showMenuY = 0;
    private float showMenuW = 0;
    private float showMenuH = 0;
    private float buttonMenuX, buttonMenuY, buttonMenuW, buttonMenuH;
    public ItemsMenu[] itemList = null;
    private int offY;
    private Paint paint = new Paint();
    private float menuMove = 0;
    private float menuTempMove = 0;
    private float saveDownX, saveDownY;
    private Bitmap bOperate;//按钮
    private Bitmap close;

    public FlowerRankingList(ItemsMenu[] l, float _locationX, float _locationY, float showMenuHight) {
        super();
        setFocus(true);

        setItemsMenuArray(l);
        // Only empty slots are filled, so each rank bitmap is created once here.
        for (int i = 0; i < ranking.length; i++) {
            if (ranking[i] == null) {
                ranking[i] = ResourcesPool.CreatBitmap(2, "ranking" + (i + 1), "ui_menu");
            }
        }

        if (bOperate == null) {
            bOperate = ResourcesPool.CreatBitmap(2, "zengsong0", "ui_menu");
        }
        menuPadding = 6;
        // The 602-wide row doubles as the window width; the window height comes from the caller.
        setLocationXY(_locationX, _locationY, menuItemWidth, menuItemHeight, menuItemWidth, showMenuHight);
    }

    public void setShowRect(int x, int y, int w, int h) {
        showRect = Common.initRectF(x, y, w, h);
    }

    public void setShowRect(RectF r) {
        if (r != null) {
            showRect = r;
        }
    }

    public void addOnClickSelectIndexListener(GuiButtonListListener _selectListener) {
        selectListener = _selectListener;
    }

    public void setLocationXY(float _locationX, float _locationY, float _buttonW, float _buttonH, float showMenuWidht, float showMenuHight) {
        locationX = _locationX;
        locationY = _locationY;
        buttonMenuX = locationX;
        buttonMenuY = locationY;
        buttonMenuW = _buttonW;
        // offY is not assigned in this class and stays 0, so the row pitch equals _buttonH.
        buttonMenuH = offY + _buttonH;

        setShowRect(0, 0, (int) showMenuWidht, (int) showMenuHight);

        showMenuX = locationX;
        showMenuY = locationY;
        showMenuW = showMenuWidht;
        showMenuH = showMenuHight;
        // Hands the origin to the inherited two-argument overload and the same window to
        // setEyeRect.
        setLocationXY(locationX, locationY);
        setEyeRect((int) locationX, (int) locationY, (int) showMenuW, (int) showMenuH);
        setmMode(1);
        setDirXY(1);
    }

    public void setItemsMenuArray(ItemsMenu[] l) {
        if (itemList != null) {
            for (int i = 0; i < itemList.length; i++) {
                // The previous rows are released before the new array replaces them, and each new
                // row then loads its resources.
                itemList[i].release();
            }
            itemList = null;
        }

        itemList = l;
        if (itemList != null) {
            for (int i = 0; i < itemList.length; i++) {
                itemList[i].initResItems();
            }
        }

        if (itemList != null) {
            int len = itemList.length;
            // The content height is the item count times the row height, so 10 rows give 350; a
            // null array leaves it as it was.
            setMyRect(0, 0, (int) menuItemWidth, len * (int) menuItemHeight, true);
        }
    }

    @Override
    public void draw(Canvas g) {
        // Draws whether or not focus is set; save/restore confines the clip to this call.
        g.save();
        super.draw(g);
        if (paint == null) {
            paint = new Paint();
        }
        g.clipRect(showMenuX, showMenuY, (showMenuX + showMenuW), (showMenuY + showMenuH));
        if (itemList != null) {
            for (int i = 0; i < itemList.length; i++) {
                drawButtonItem(g, i);
            }
        }
        g.restore();
    }

    private void drawButtonItem(Canvas g, int index) {
        ItemsMenu item = itemList[index];
        if (item != null) {
            float drawX = buttonMenuX;
            // With origin 100, no scroll, pitch 35, padding 6 and index 1 the row top is 138, then
            // 148; the text baseline sits 25 lower, at 173.
            float drawY = buttonMenuY + menuMove + buttonMenuH * index + menuPadding / 2f;
            drawY += 10;
            if (item.titleName != null) {
                float drawX0 = drawX + 5; //偏移量
                float drawY0 = drawY + 25;
                // The shared paint is set back to opaque white 20-size fill for every row, because
                // the previous row left it green.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(3);
                paint.setTextSize(20);
                // The top three ranks show their marker bitmap, 5 to the left of and 20 above the
                // baseline, instead of the title text.
                if (index < 3) {
                    g.drawBitmap(ranking[index], drawX0 - 5, drawY0 - 20, paint);
                } else {
                    g.drawText(item.titleName, drawX0, drawY0, paint);
                }

                g.drawText(item.roleName, drawX0 + 80, drawY0, paint);

                // The fightNum column is drawn in opaque green, 120 pixels right of the role name.
                paint.setColor(0xff1aff0a);
                g.drawText(item.fightNum + "", drawX0 + 200, drawY0, paint);

                if (bOperate != null) {
                    // The button bitmap sits 270 right of the text start and 30 above the
                    // baseline.
                    DrawBase.drawBitmap(g, bOperate, (int) drawX0 + 270, (int) drawY0 - 30, 5);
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
    public boolean onTouchEventDown(MotionEvent e, float _x, float _y) {
        boolean down = false;
        if (getFocus()) {
            super.onTouchEventDown(e, _x, _y);
            saveDownX = _x;
            saveDownY = _y;
            // Presses outside the visible window are not claimed; for presses inside, the scroll
            // offset at the press is remembered.
            if (showRect.contains(saveDownX - locationX, saveDownY - locationY)) {
                menuTempMove = menuMove;
                down = true;
            } else {
                down = false;
            }
        }
        return down;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent e, float _x, float _y) {
        if (getFocus()) {
            super.onTouchEventMove(e, _x, _y);
            //滚动
        }
        return false;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent e, float xx, float yy) {
        // Claims any second pointer going down without acting on it.
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent e, float _x, float _y) {
        boolean up = false;
        if (!getFocus()) {

        } else {
            super.onTouchEventUp(e, _x, _y);
            if (!up) {
                // Releases that moved 10 pixels or more are treated as drags and select nothing.
                if (Common.fDisTwoPoints(_x, _y, saveDownX, saveDownY) < 10) {
                    up = onClickSelectedVerticalMenuIndex(_x, _y);//点击事件
                }
            }
        }
        return up;
    }

    public boolean onClickSelectedVerticalMenuIndex(float _x, float _y) {
        boolean result = false;
        // The press point decides whether the tap was inside the window; the release point picks
        // the row.
        if (showRect.contains(saveDownX - locationX, saveDownY - locationY) == false) { //判断点击位置是否在预料区域里面
            return false;
        } else {
            if (itemList == null) {

            } else {
                float menuTop = buttonMenuY + menuMove;
                // For a release 100 below the top with pitch 35, this truncates 2.86 to row 2.
                int idx = (int) ((_y - menuTop) / buttonMenuH);
                // Required because the cast truncates toward zero: a point up to one pitch above
                // the top would give idx 0 and select the first row.
                if (_y > menuTop) {
                    if (idx >= 0 && idx < itemList.length) {
                        selectItemIndex = idx;

                        if (selectListener != null) {
                            selectListener.onClickSelectIndex(selectItemIndex);
                            // True only if a listener was told; the index is stored either way.
                            result = true;
                        }

                        return result;
                    } else {
                        /**
                         * 未击中有效按钮
                         */
                    }
                } else {
                    /**
                     * 未击中有效按钮
                     */
                }

            }
        }

        return result;
    }


    @Override
    public void setFullScreen(boolean full) {
        super.setFullScreen(full);
    }

    @Override
    public void close() {

        // Frees the rows the same way setItemsMenuArray does and drops the paint, which draw
        // recreates if it runs again.
        if (close != null) {
            if (!close.isRecycled()) {
                close.recycle();
            }
            close = null;
        }
        if (itemList != null) {
            for (int i = 0; i < itemList.length; i++) {
                itemList[i].release();
            }
            itemList = null;
        }
        paint = null;
    }

    @Override
    public void update() {
        super.update();
        // Keeps rows and hit testing on the position the base class holds in px and py.
        buttonMenuX = px;
        buttonMenuY = py;
    }
}
