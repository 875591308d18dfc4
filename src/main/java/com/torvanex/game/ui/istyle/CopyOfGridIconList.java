/*
 * Shows item icons in a scrollable grid clipped to a viewport, and reports which icon the user
 * taps. addIcon places each icon column by column and adds a column or row when the grid is full.
 * The per-icon lists (bitmaps, cell rects, selection marks, content ids, counts, state arrays) are
 * read by the same position, so callers must call addIcon, addContent and addNum in step. draw
 * paints background tiles, the highlight, icons, selection overlays, counts and state badges for
 * each cell. A touch-up hit-tests the cell rects, counts repeated taps, and either toggles
 * selection or passes the content id to the listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.game.animation.QSprite;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Grid of icons on top of CustomUIForMove's scrolling viewport; eyeRect is the visible area and
 * px/py the grid origin.
 */
public class CopyOfGridIconList extends CustomUIForMove {

    private Bitmap bitmap = null;
    private int col = 0;// 列数
    private int row = 0;// 行数
    /**
     * Cell pitch; the constructors overwrite it through setBKIcon with the background size plus 6
     * (66 when no background bitmap is given and IconW stays 60).
     */
    private int offx = 62;// 格子间隔
    private int offy = 62;// 格子间隔
    /**
     * Each array is read by draw in order: [0] locked, [1] repeated, [2] equipped, [3] finished
     * (1) or animated finish (-1); a null entry draws no badge.
     */
    private List<int[]> listIconState = null;    //图标对应的状态纪录
    // 0-可用,1-已经使用过, 2选择状态
    private List<Bitmap> listIcon = new ArrayList<Bitmap>();
    /**
     * Only addIcon(int) appends to this list, so it can be shorter than listIcon; draw checks the
     * size before reading it.
     */
    private List<Integer> listSelect = new ArrayList<Integer>(); // 保存ListIcon对应Index是否被选中，1为选中，2为确定选中
    /**
     * Content ids, appended only by addContent; getSelectedArray and the listener read them by
     * icon position.
     */
    private Vector<Integer> listContent = new Vector<Integer>();
    /**
     * Per-icon counts appended by addNum; draw shows only values above zero.
     */
    private Vector<Integer> listNum = new Vector<Integer>();
    /**
     * Cell rects relative to px/py, one per addIcon call; checkTouch hit-tests them and draw
     * centres icons on them.
     */
    private List<RectF> listRect = new ArrayList<RectF>();
    /**
     * Icon size used for rect width and height; setBKIcon replaces it with the background bitmap's
     * size.
     */
    private int IconW = 60;
    private int IconH = 60;
    private Paint paint = new Paint();

    private Bitmap iconRect = null;

    private Bitmap iconLock = null;    //已锁定图标
    private Bitmap iconRepeat = null;    //已经添加过的图标
    private Bitmap iconEquip = null; //已经装备
    private Bitmap iconFinish = null;    //已完成
    private QSprite spriteFinish = null; //已经通关动画


    private GridIconListListener selectListener;

    /**
     * Reset to 0 when a different icon is tapped, incremented when the same icon is tapped again.
     */
    private int keyTime = 0;    //连续点击同一图标的次数
    /**
     * Only setIconIndex updates this, so hasChangeIcon compares against the value before the last
     * setIconIndex call, not before the last tap.
     */
    private int preIconIndex = -1; //选中的图标前一ID
    private int iconIndex = -1; //选中的图标ID

    /**
     * When true, checkTouch clears iconIndex to -1 before hit-testing, so a tap that misses every
     * icon leaves nothing selected.
     */
    private boolean isResetIconIndex = true;    //每一次单击是否重置选择item

    boolean btest = true;;

    // 可用(未帮佣)

    private static final int STATE_USERABLE = 0;
    // 重复

    private static final int STATE_REPEAT = 1;
    // 已装备

    private static final int STATE_EQUIP = 2;
    // 背景图片
    private Bitmap bgImg;
    // 选中图片
    private Bitmap selectImg;

    //返回内存
    @Override
    public void close() {
        // Recycles the bitmaps this grid holds; after close listIcon is null, so resetIcon must
        // run before icons are added again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }


        if (iconRect != null && !iconRect.isRecycled()) {
            iconRect.recycle();
            iconRect = null;
        }
        if (listIcon != null) {
            // Runs backwards so remove(i) does not shift entries not yet visited.
            for (int i = listIcon.size() - 1; i >= 0; i--) {
                if (listIcon.get(i) != null && !listIcon.get(i).isRecycled()) {
                    listIcon.get(i).recycle();
                    listIcon.remove(i);
                }
            }
            listIcon = null;
        }
        if (bgImg != null && !bgImg.isRecycled()) {
            bgImg.recycle();
            bgImg = null;
        }
        if (selectImg != null && !selectImg.isRecycled()) {
            selectImg.recycle();
            selectImg = null;
        }
        iconRect = null;
    }


    /**
     * 创建图标网格，w、h为可视区域的列数和行数
     */
    public CopyOfGridIconList(int x, int y, int w, int h) {

        // w and h are visible columns and rows; setBKIcon must come before setEyeRect because it
        // sets offx/offy, e.g. a 60x60 background gives offx 66 and w = 4 gives a 264-wide
        // viewport.
        Bitmap b = ResourcesPool.CreatBitmap(5, "daojulan2", "ui_menu");
        setBKIcon(b);
        setLocationXY(x, y);
        setEyeRect(px, py + 5, offx * w, offy * h);
        if (iconRect == null) {
            iconRect = ResourcesPool.CreatBitmap(5, "86", "ui_menu");
        }
        // Mode 1 keeps update from snapping the current index after scrolling; only mode 0 snaps.
        setmMode(1);    //默认相反
        bgImg = ResourcesPool.CreatBitmap(5, "ichoicebg", "ui_menu");
        selectImg = ResourcesPool.CreatBitmap(5, "choiceselect", "ui_menu");
    }

    public CopyOfGridIconList(Bitmap bkImg, int x, int y, int w, int h) {
        // Same setup as the other constructor, with a caller-supplied background bitmap.
        setBKIcon(bkImg);
        setLocationXY(x, y);
        setEyeRect(px, py + 5, offx * w, offy * h);
        if (iconRect == null)
            iconRect = ResourcesPool.CreatBitmap(5, "86", "ui_menu");
        setmMode(1);    //默认相反
        bgImg = ResourcesPool.CreatBitmap(5, "ichoicebg", "ui_menu");
        selectImg = ResourcesPool.CreatBitmap(5, "choiceselect", "ui_menu");
    }

    public void setBitmap(Bitmap image) {
        bitmap = image;
    }


    /**
     * 设置背景图标
     *
     * @param icon
     */
    public void setBKIcon(Bitmap icon) {
        setBitmap(icon);
        if (bitmap != null) {
            IconW = bitmap.getWidth();
            IconH = bitmap.getHeight();
        }
        // Adds a 6-pixel gap between cells; with a null icon the previous IconW/IconH are kept.
        setOffXY(IconW + 6, IconH + 6);
    }

    public void setColRow(int col, int row) {
        this.col = col;
        this.row = row;

        // Each cell takes the larger of icon size and pitch, e.g. col 3, row 2 at pitch 66 gives a
        // 198x132 content rect.
        int mW = Math.max(IconW, offx);
        int mH = Math.max(IconH, offy);
        setMyRect(0, 0, col * mW, row * mH, true);
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public void setOffXY(int offx, int offy) {
        this.offx = offx;
        this.offy = offy;
    }

    /**
     * 重置图标显示状态和个数、内容
     */
    public void resetListIconState() {
        // Replaces any previous states with an empty list, so draw shows no badges until
        // setListIconState is called.
        listIconState = null;
        if (listIconState == null) {
            listIconState = new ArrayList<int[]>();
        }
    }

    /**
     * 设置图标显示状态和个数、内容 STATE_USERABLE = 0,// 可用(未帮佣) STATE_REPEAT = 1, // 重复
     * STATE_EQUIP = 2, // 已装备
     */
    public void setListIconState(int index, int state[]) {
        if (listIconState == null)
            listIconState = new ArrayList<int[]>();
        // The array is stored as given, not copied. draw reads elements 0 to 3 until one matches,
        // so it needs four entries unless an earlier entry is 1.
        for (int i = listIconState.size(); i <= index; i++) {
            listIconState.add(i, null);
        }
        // Indices up to and including index are first padded with null, and then state is set at
        // index, replacing the placeholder.
        listIconState.set(index, state);
    }

    public int getListRectLen() {
        // Counts listIcon entries, null bitmaps included; returns 0 after close has set the list
        // to null.
        return (listIcon == null || listIcon.isEmpty()) ? 0 : listIcon.size();
    }

    public void setIconWH(int w, int h) {
        IconW = w;
        IconH = h;
    }

    public int getIconW() {
        return IconW;
    }

    public int getIconH() {
        return IconH;
    }

    /**
     * Gives every per-icon list, listSelect included, a new empty list; col, row and listIconState
     * stay as they were, so new icons reuse the current grid size until it fills.
     */
    public void resetIcon() {
        listIcon = null;
        listRect = null;
        listContent = null;
        listNum = null;

        if (listIcon != null) {
            for (int i = 0; i < listIcon.size(); i++) {
                listIcon.remove(i);
            }
        }
        listContent = new Vector<Integer>();
        listNum = new Vector<Integer>();
        listIcon = new ArrayList<Bitmap>();
        listRect = new ArrayList<RectF>();
        listSelect = new ArrayList<Integer>();
    }

    /**
     * 改变图标
     *
     * @param index
     * @param Bi
     */
    public void changeIcon(int index, Bitmap Bi) {
        // Delegates with an empty label.
        changeIcon(index, Bi, "");
    }

    /**
     * The old entry is removed first, so the bound check compares index against the shortened
     * list; replacing the last icon falls through to addIcon and appends it. On an in-range call
     * the rect at index in listRect is replaced.
     */
    public void changeIcon(int index, Bitmap Bi, String str) {
        listIcon.remove(index);
        if (index < listIcon.size()) {
            listIcon.add(index, Bi);
            RectF r = new RectF();
            int len = index;
            int j = 0;
            // Like addIcon and draw, this path uses row as the divisor: the row from len % row and
            // the column from len / row.
            if (row != 0)
                j = len % row;
            // E.g. row 3, index 4: row 4 % 3 = 1 gives top 1*66+2 = 68, column 4 / 3 = 1 gives
            // left 68 at pitch 66.
            r.top = j * offx + 2;
            j = len;
            if (row != 0)
                j /= row;
            r.left = j * offy + 2;
            r.right = r.left + IconW;
            r.bottom = r.top + IconH;
            listRect.set(index, r);
        } else {
            addIcon(Bi);
        }
    }

    public void addIcon(int index, Bitmap Bi) {
        // Indices at or past the end append; smaller ones replace in place through changeIcon.
        if (index >= listIcon.size()) {
            addIcon(Bi);
        } else {
            changeIcon(index, Bi);
        }
    }

    /**
     * Counts only non-null bitmaps, unlike getListRectLen, which also counts null entries.
     */
    public int getIconLenth() {
        Bitmap bm = null;
        int len = 0;
        if (listIcon != null && !listIcon.isEmpty()) {
            int j = listIcon.size();
            for (int i = 0; i < j; i++) {
                bm = listIcon.get(i);
                if (bm != null)
                    len++;
            }
            return len;
        } else {
            return len;
        }
    }

    /**
     * 添加图标
     *
     * @param idIcon
     */
    public void addIcon(int idIcon) {
        // Loads the bitmap named by the id from the prop group. A null bitmap is still added so
        // that positions stay aligned with listContent, and a 0 selection mark is added alongside
        // it.
        Bitmap newIcon = ResourcesPool.CreatBitmap(3, idIcon + "", "prop");
        if (newIcon != null) {
            addIcon(newIcon);
        } else {
            addIcon(null);
        }
        listSelect.add(0);
    }

    /**
     * 设置所有都选中
     */
    public void setSelect() {
        // Marks all icons 1: draw shows the background overlay, but getSelectedArray only collects
        // 2.
        for (int i = 0; i < listSelect.size(); i++) {
            listSelect.set(i, 1);
        }
    }

    /**
     * 清除所有选中
     */
    public void cleanSelect() {
        for (int i = 0; i < listSelect.size(); i++) {
            listSelect.set(i, 0);
        }
    }

    /**
     * 选中指定位置
     *
     * @param idx
     */
    public void setselected(int idx) {
        // Out-of-range indices are ignored; 2 becomes 1, and 0 or 1 becomes 2.
        if (idx < 0 || idx >= listSelect.size()) {
            return;
        }
        if (listSelect.get(idx) == 2) {
            listSelect.set(idx, 1);            // 取消确定选中
        } else {
            listSelect.set(idx, 2);        // 选择图标
        }
    }

    /**
     * 获取被选中的数组
     *
     * @return 数组
     */
    public int[] getSelectedArray() {

        // Collects content ids for marks equal to 2, in icon order; listContent must be at least
        // as long as listSelect.
        Vector<Integer> selected = new Vector<Integer>();
        for (int i = 0; i < listSelect.size(); i++) {
            if (listSelect.get(i) == 2) {
                selected.add(listContent.get(i));
            }
        }

        if (selected.size() > 0) {
            int[] selectArray = new int[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                selectArray[i] = selected.elementAt(i);
            }

            return selectArray;
        }
        // Returns null, not an empty array, when nothing is confirmed.
        return null;

    }

    /**
     * 添加图标
     *
     * @param Bi
     */
    public void addIcon(Bitmap Bi) {
        listIcon.add(Bi);
        RectF r = new RectF();
        int len = listRect.size();
        // -----BEGIN-----判断添加位置是否需要增加行或者列--------
        if (len >= row * col) {
            if (getDirXY() == 0) {
                col++;
            } else if (getDirXY() == 1) {
                row++;
            }
            setColRow(col, row);
        }
        // -----END-----判断添加位置是否需要增加行或者列--------
        int j = 0;
        // With row 0 the division is skipped, so every icon sits in one line at top 2, each offy
        // further right, while col grows on each add.
        if (row != 0)
            j = len % row;
        if (getDirXY() == 0) {
            r.top = j * offx + 2;
        } else if (getDirXY() == 1) {
            // For any other dirXY value, top stays at RectF's initial 0.
            r.top = j * offy + 2;
        }
        j = len;
        if (row != 0)
            j /= row;
        // Fills column by column: index 6 with row 2 gives column 3, row 0, so left = 3*offy+2.
        r.left = j * offy + 2;
        r.right = r.left + IconW;
        r.bottom = r.top + IconH;
        listRect.add(r);
    }

    public void addContent(int id) {
        // Must be called once per icon, in the same order as addIcon, for ids to match positions.
        listContent.add(new Integer(id));
    }

    /**
     * 添加num
     *
     * @param iNum
     */
    public void addNum(int iNum) {
        // Same ordering rule as addContent; a missing entry just shows no count.
        listNum.add(new Integer(iNum));
    }

    @Override
    public void update() {
        super.update();
        // After scrolling stops in mode 0, the index is the scroll offset divided by the pitch,
        // e.g. 132 / 66 = 2.
        if (getmFinished() && getmMode() == 0) {    //结束后
            int x = (int) eyeRect.left - px;
            setCurIndex(x / offx);
        }
    }

    /**
     * 设置蓝色框
     *
     * @param fc
     */
    public void setIconRect(Bitmap fc) {
        // Replaces the highlight frame drawn behind the selected icon.
        iconRect = fc;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        canvas.save();
        // REPLACE clipping confines drawing to the viewport; restore at the end removes it for
        // later drawing.
        canvas.clipRect(eyeRect.left, eyeRect.top, eyeRect.right,
                eyeRect.bottom, Region.Op.REPLACE);
        if (bitmap != null) {
            // Tiles the background over the whole row x col grid, visible or not; the clip hides
            // the rest.
            for (int j = 0; j < row; j++) {
                for (int i = 0; i < col; i++) {
                    canvas.drawBitmap(bitmap, px + offx * i, py + offy * j,
                            paint);
                }
            }
        }
        Bitmap b = null;
        RectF r = null;
        for (int j = 0; j < row; j++) {
            for (int i = 0; i < col; i++) {

                // Column-major index, matching the layout addIcon uses.
                int index = row * i + j;
                if (listIcon == null || index >= listIcon.size()) {
                    continue;
                }
                b = listIcon.get(index);
                r = listRect.get(index);
                if (b != null) {
                    // Drawn before the icon so the icon stays on top, shifted 2 pixels up and
                    // left.
                    if (index == getIconIndex()) {
                        DrawBase.drawBitmap(canvas, iconRect, (int) (r
                                .centerX() + px - 2), (int) (r.centerY()
                                + py - 2), 3);
                    }
                    DrawBase.drawBitmap(canvas, b, (int) (r.centerX() + px),
                            (int) (r.centerY() + py), 3);

                    //选择图标
                    if (index < listSelect.size() && listSelect.get(index) > 0) {
                        canvas.drawBitmap(bgImg, px + offx * i, py + offy
                                * j, paint);
                        if (listSelect.get(index) == 2) {
                            canvas.drawBitmap(selectImg, px + offx * i, py
                                    + offy * j, paint);
                        }
                    }
                }
                //如果需要显示个数，显示数字
                if (listNum != null && listNum.size() > index && listNum.elementAt(index) != null) {

                    int iNum = listNum.elementAt(index);
                    if (iNum > 0) {
                        paint.setColor(0xffffFFFF);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(2);
                        String sNum = iNum + "";
                        // Places the count near the cell's lower-right corner, 10 pixels in and 15
                        // up.
                        float Offsetx = px + r.width() - 10;
                        DrawBase.drawText(canvas, sNum, Offsetx + i * offx, py + r.height() + j * offy - 15,
                                12, 0xffffFFFF, true, 9);
                    }
                }

                //BEGIN 图标显示的锁定状态
                if (listIconState != null && !listIconState.isEmpty()) {
                    int[] arrState = listIconState.get(index);
                    if (arrState != null) {
                        // Badge bitmaps and the finish animation load once, on the first cell with
                        // a state array.
                        if (iconLock == null) {
                            iconLock = ResourcesPool.CreatBitmap(3, "152", "ui_menu"); //锁定
                        }
                        if (iconRepeat == null) {
                            iconRepeat = ResourcesPool.CreatBitmap(3, "67", "ui_menu"); //已经有了
                        }
                        if (iconEquip == null) {
                            iconEquip = ResourcesPool.CreatBitmap(3, "28", "ui_menu"); //装备
                        }
                        if (iconFinish == null) {
                            iconFinish = ResourcesPool.CreatBitmap(3, "133", "ui_menu"); //已完成
                        }
                        if (spriteFinish == null) {
                            spriteFinish = ResourcesPool.CreatQsprite(3, "end", new String[]{"end"}, "quest");
                            spriteFinish.setAnimation(0);
                        }

                        // Only the first matching state is drawn: locked, then repeated, then
                        // equipped (moved 15 pixels down-right), then finished, then the
                        // animation.
                        if (arrState[0] == 1) {
                            DrawBase.drawBitmap(canvas, iconLock, (int) (r
                                    .centerX() + px), (int) (r.centerY()
                                    + py), 3);
                        } else if (arrState[1] == 1) {
                            DrawBase.drawBitmap(canvas, iconRepeat, (int) (r
                                    .centerX() + px), (int) (r.centerY()
                                    + py), 3);
                        } else if (arrState[2] == 1) {
                            DrawBase.drawBitmap(canvas, iconEquip, (int) (r
                                    .centerX() + px + 15), (int) (r
                                    .centerY()
                                    + py + 15), 3);
                        } else if (arrState[3] == 1) {
                            DrawBase.drawBitmap(canvas, iconFinish, (int) (r
                                    .centerX() + px), (int) (r.centerY()
                                    + py), 3);
                        } else if (arrState[3] == -1) {
                            if (spriteFinish != null) {
                                spriteFinish.drawAnimation(canvas, (int) (r
                                        .centerX() + px), (int) (r.centerY()
                                        + py));
                            }
                        }
                    }
                }
                //END 图标显示的锁定状态
            }
        }

        canvas.restore();
    }

    public void addOnClickSelectIndexListener(GridIconListListener l) {
        this.selectListener = l;
    }

    @Override
    public void onTouch() {
        // Only forwards to the base class.
        super.onTouch();
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float _x, float _y) {
        boolean isTouch = super.onTouchEventDown(event, _x, _y);
        return isTouch;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float _x, float _y) {
        boolean isTouch = super.onTouchEventMove(event, _x, _y);
        // A hidden grid never claims a move event, whatever the base class returned.
        if (!isVisible()) {
            isTouch = false;
        }
        return isTouch;
    }


    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float _x, float _y) {
        boolean isTouch = super.onTouchEventPointerDown(event, _x, _y);
        return isTouch;
    }

    /**
     * 设置连续点击次数
     *
     * @param kTime
     */
    public void setkeyTime(int kTime) {
        this.keyTime = kTime;
    }

    /**
     * 获取连续点击次数
     */
    public int getKeyTime() {
        return keyTime;
    }

    /**
     * 获取选中图标ID
     */
    public int getIconIndex() {
        return iconIndex;
    }

    /**
     * 设置选中图标ID
     */
    public void setIconIndex(int id) {

        // Keeps the old value so hasChangeIcon can compare the two.
        this.preIconIndex = this.iconIndex;
        this.iconIndex = id;

    }

    /**
     * 图标是否发生变化
     */
    public boolean hasChangeIcon() {
        return preIconIndex != iconIndex;
    }

    /**
     * 设置是否重置ItemID，这个是每一次按下处理的
     */
    public void setResetIconIndex(boolean isReset) {
        this.isResetIconIndex = isReset;
    }

    /**
     * 检查点击
     */
    private boolean checkTouch(float x, float y) {
        boolean isFocus = false;
        // Captured before the reset below, so a repeat tap on the same icon is still counted with
        // isResetIconIndex on.
        int preItemIndex = iconIndex;    //之前选中的
        if (isResetIconIndex) {
            iconIndex = -1;    //每次点击初始化ID为-1
        }
        // eyeRect is in screen coordinates and the rects are relative to px/py, hence the
        // subtraction below.
        if (eyeRect.contains(x, y)) {
            for (int i = 0; i < listRect.size(); i++) {
                RectF r = listRect.get(i);

                if (r.contains(x - px, y - py)) {

                    if (preItemIndex != i) {
                        this.setkeyTime(0);

                    } else {
                        keyTime++;
                    }
                    iconIndex = i;
                    isFocus = true;

                    // With no listener, a tap moves the highlight but neither toggles selection
                    // nor reports anything.
                    if (selectListener != null) {

                        // With no content id the listener gets -1; an icon already marked toggles
                        // its mark and is not reported; otherwise the listener gets the icon's id.
                        if (listContent == null
                                || listContent.size() <= iconIndex
                                || listContent.get(iconIndex) == null) {//无数据时内容传-1
                            selectListener.onClickSelectIndex(iconIndex, -1);
                        } else if (listSelect.get(iconIndex) > 0) {//切换选中状态
                            this.setselected(iconIndex);
                        } else {
                            selectListener.onClickSelectIndex(iconIndex, listContent.get(iconIndex));
                        }
                    }
                    // The first rect that contains the point wins.
                    break;
                }
            }
        }
        return isFocus;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float _x, float _y) {
        boolean isTouch = super.onTouchEventUp(event, _x, _y);
        // An unfocused grid ignores the release.
        if (!isFocus()) {
            return isTouch;
        }
        // If the base class handled the release, no hit test runs; otherwise checkTouch decides
        // the result.
        if (isTouch) {


        } else if (checkTouch(_x, _y)) {
            return true;
        }

        return isTouch;
    }

}
