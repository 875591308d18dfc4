/*
 * Shows a scrollable grid of official ranks. Each slot draws a background, an optional trait
 * frame, an icon, a name and description text, and a status badge based on iCurPositionId. Callers
 * fill several parallel lists slot by slot. addIcon places each slot's rectangle in column-major
 * or row-major order, depending on getDirXY, and grows the grid as needed. draw walks the grid in
 * that same order to read every list at one shared index. On touch-up, checkTouch maps the point
 * to a slot and either toggles its selection state or reports the slot's content id to the
 * registered listener.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 官职列表
 */
public class PositionIconList extends CustomUIForMove {
    private boolean bDrawHorizotal;
    /**
     * The lists in this class are indexed by slot. draw reads listIcon, listRect, listContent,
     * listName, listDes and listItemTrait at the same index, so callers must append to each of
     * them once per slot and in the same order.
     */
    private List<Bitmap> listIcon = new ArrayList<Bitmap>();
    /**
     * Holds a state per slot: 0 means a tap reports the slot to the listener, while 1 and 2 mean a
     * tap toggles between them. A value of 2 marks a slot as picked for getSelectedArray.
     */
    private List<Integer> listSelect = new ArrayList<Integer>();
    /**
     * Holds rank ids. draw compares them with iCurPositionId, and checkTouch passes them to the
     * listener.
     */
    private Vector<Integer> listContent = new Vector<Integer>();
    private Vector<Integer> listNum = // 升级所需要的勋章数
            new Vector<Integer>();
    private Vector<Integer> listShengwang = // 升级所需要的声望数
            new Vector<Integer>();
    private List<RectF> listRect = new ArrayList<RectF>();
    /**
     * Holds, per slot, the item id whose owned count is looked up through ResourceQueueManager and
     * shown against the medal count in listNum.
     */
    private Vector<Integer> listItemID = new Vector<Integer>();
    private Vector<String> listName = new Vector<String>();
    private Vector<String> listDes = new Vector<String>();;
    /**
     * A value from 1 to 5 picks the trait frame bTraitList[value - 1]. Any other value draws no
     * frame.
     */
    private Vector<Integer> listItemTrait = new Vector<Integer>();
    private Bitmap bitmap = null;
    private int col = 0;
    private int row = 0;
    /**
     * setBKIcon overwrites offx with the background width and offy with the background height plus
     * 57.
     */
    private int offx = 290;// 每个icon之间的间隔，若不填则等于Icon长宽
    private int offy = 160;// 每个icon之间的间隔，若不填则等于Icon长宽
    private int IconW = 114;
    private int IconH = 114;
    private Paint paint = new Paint();
    private Bitmap iconRect = null;
    /**
     * checkTouch resets this to 0 when a different slot is hit and adds one when the same slot is
     * hit again.
     */
    private int keyTime = 0;// 该图标被连续点中的次数
    private int preIconIndex = -1;// 上一次选中的Icon
    private int iconIndex = -1; // 当前点中的Icon
    /**
     * When false, a tap that misses every slot leaves iconIndex at its previous value instead of
     * -1.
     */
    private boolean isResetIconIndex = true;// 是否每次点击屏幕，都重置iconIndex
    private Bitmap bCurPosition;
    private Bitmap bPositionUpdate;
    private Bitmap bHadPosition;
    /**
     * Index i holds the frame loaded as "rheadbg" + (i + 1), so it serves trait value i + 1.
     */
    private Bitmap bTraitList[];
    boolean btest = true;
    private int iCurPositionId; // 当前官位Id

    /**
     * px and py place the grid. w and h are the number of columns and rows kept visible.
     */
    public PositionIconList(int px, int py, int w, int h) {
        Bitmap bkBitmap = ResourcesPool.CreatBitmap(5,
                "positionbg", "ui_menu");
        // This must run before setEyeRect, because it sets the offx and offy that size the visible
        // area.
        setBKIcon(bkBitmap);

        setLocationXY(px, py);
        // The visible area starts 5 pixels below py and spans w cells across and h cells down. For
        // example, with offx 290 and w 2, it is 580 pixels wide.
        setEyeRect(this.px, this.py + 5, this.offx * w, this.offy * h);
        setmMode(1);

        bCurPosition = ResourcesPool.CreatBitmap(5,
                "curposition", "ui_menu");
        bPositionUpdate = ResourcesPool.CreatBitmap(5,
                "positionupdate", "ui_menu");
        bHadPosition = ResourcesPool.CreatBitmap(5,
                "hadposition", "ui_menu");
        // Loads the five trait frames: "rheadbg1" goes to index 0, up to "rheadbg5" at index 4.
        if (bTraitList == null) {
            bTraitList = new Bitmap[5];
            for (int i = 0; i < bTraitList.length; i++) {
                this.bTraitList[i] = ResourcesPool.CreatBitmap(
                        5, "rheadbg" + (i + 1),
                        "ui_menu");
            }
        }
    }

    /**
     * Recycles the background, the selection frame, each slot icon and the three status badges,
     * then drops the references so later null checks skip them.
     */
    @Override
    public void close() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (iconRect != null && !iconRect.isRecycled()) {
            iconRect.recycle();
            iconRect = null;
        }
        if (listIcon != null) {
            // Walks backward so that removing an entry does not shift the indexes still to be
            // visited.
            for (int i = listIcon.size() - 1; i >= 0; i--) {
                if (listIcon.get(i) != null
                        && !listIcon.get(i).isRecycled()) {
                    listIcon.get(i).recycle();
                    listIcon.remove(i);
                }
            }
            listIcon = null;
        }
        if (bCurPosition != null && !bCurPosition.isRecycled()) {
            bCurPosition.recycle();
            bCurPosition = null;
        }
        if (bPositionUpdate != null && !bPositionUpdate.isRecycled()) {
            bPositionUpdate.recycle();
            bPositionUpdate = null;
        }
        if (bHadPosition != null && !bHadPosition.isRecycled()) {
            bHadPosition.recycle();
            bHadPosition = null;
        }

        iconRect = null;

    }

    public void drawHorizotal(boolean bool) {
        bDrawHorizotal = bool;
    }

    public boolean getDrawHorizotal() {
        return bDrawHorizotal;
    }

    public void setBitmap(Bitmap bip) {
        bitmap = bip;
    }

    /**
     * Takes the icon size from the background bitmap when there is one, then derives the spacing
     * from it.
     */
    public void setBKIcon(Bitmap bip) {
        setBitmap(bip);
        if (bitmap != null) {
            IconW = bitmap.getWidth();
            IconH = bitmap.getHeight();
        }

        // For example, a 290 by 103 background gives offx 290 and offy 160.
        this.offx = IconW;
        this.offy = IconH + 57;
    }

    /**
     * Sizes the scrollable content from the grid, using the larger of icon size and spacing for
     * each cell.
     */
    public void setColRow(int col, int row) {
        this.col = col;
        this.row = row;

        int offx1 = Math.max(IconW, offx);
        int offy1 = Math.max(IconH, offy);
        // For example, with col 3, offx 290 and IconW 114, the content is 870 pixels wide.
        setMyRect(0, 0, this.col * offx1, this.row * offy1, true);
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
     * Counts every slot, null icons included. getIconLenth counts only the non-null ones.
     */
    public int getListRectLen() {
        return (listIcon != null && !listIcon.isEmpty()) ? listIcon.size() : 0;
    }

    public void setCurPositionId(int position) {
        this.iCurPositionId = position;
    }

    public int getCurPositionId() {
        return iCurPositionId;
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

    // 清空
    public void resetIcon() {
        listIcon = null;
        listRect = null;

        listContent = null;
        listItemID = null;
        listName = null;
        listDes = null;
        listNum = null;
        listShengwang = null;
        listItemTrait = null;
        if (listIcon != null) {
            for (int i = 0; i < listIcon.size(); i++) {
                listIcon.remove(i);
            }
        }

        listContent = new Vector<Integer>();

        listNum = new Vector<Integer>();
        listShengwang = new Vector<Integer>();
        listIcon = new ArrayList<Bitmap>();
        listRect = new ArrayList<RectF>();
        listSelect = new ArrayList<Integer>();

        listItemID = new Vector<Integer>();
        listName = new Vector<String>();
        listDes = new Vector<String>();

        listNum = new Vector<Integer>();

        listItemTrait = new Vector<Integer>();
    }

    // 修改某个Icon
    public void changeIcon(int index, Bitmap icon) {
        changeIcon(index, icon, "");
    }

    // 修改某个Icon
    public void changeIcon(int index, Bitmap icon, String strText) {
        listIcon.remove(index);
        listRect.remove(index);

        // The index is checked after the removal, so replacing the last slot fails this test and
        // appends through addIcon instead.
        if (index < listIcon.size()) {
            listIcon.add(index, icon);

            RectF rect = new RectF();
            int ii = index;

            int tempY = 0;
            if (col != 0)
                tempY = ii / col;
            rect.top = tempY * offy + 2;

            if (col != 0)
                ii = ii % col;
            rect.left = ii * offx + 2;

            rect.right = rect.left + IconW;
            rect.bottom = rect.top + IconH;

            listRect.add(index, rect);
        } else {
            addIcon(icon);
        }
    }

    /**
     * Appends when index is past the end. Otherwise it replaces the existing slot.
     */
    public void addIcon(int index, Bitmap icon) {
        if (index >= listIcon.size()) {
            addIcon(icon);
        } else {
            changeIcon(index, icon);
        }
    }

    /**
     * Counts only the slots whose icon is not null.
     */
    public int getIconLenth() {
        int len = 0;

        if (listIcon != null && !listIcon.isEmpty()) {
            for (int i = 0; i < listIcon.size(); i++) {
                Bitmap b = listIcon.get(i);
                if (b != null)
                    len++;
            }
        }

        return len;
    }

    /**
     * Loads the icon for this id from the "prop" resources. A missing bitmap still adds a slot,
     * which keeps every list aligned.
     */
    public void addIcon(int idIcon) {
        Bitmap icon = ResourcesPool.CreatBitmap(3, ""
                + idIcon, "prop");

        if (icon != null) {
            addIcon(icon);
        } else {
            addIcon(null);
        }

        // New slots start in state 0, so a tap reports them to the listener instead of toggling
        // them.
        listSelect.add(0);
    }

    public void setSelect() {
        for (int i = 0; i < listSelect.size(); i++) {
            listSelect.set(i, 1);
        }
    }

    public void cleanSelect() {
        for (int i = 0; i < listSelect.size(); i++) {
            listSelect.set(i, 0);
        }
    }

    /**
     * Turns state 2 into 1 and any other state into 2. Indexes out of range are ignored.
     */
    public void setselected(int idx) {
        if (idx >= 0 && idx < listSelect.size()) {
            if (listSelect.get(idx) == 2) {
                listSelect.set(idx, 1);
            } else {
                listSelect.set(idx, 2);
            }
        }
    }

    /**
     * Collects the rank ids of slots in state 2, in slot order. It returns null, not an empty
     * array, when none are selected.
     */
    public int[] getSelectedArray() {
        Vector<Integer> v = new Vector<Integer>();
        for (int i = 0; i < listSelect.size(); i++) {
            if (listSelect.get(i) == 2) {
                v.add(listContent.get(i));
            }
        }

        int[] is = null;
        if (v.size() > 0) {
            is = new int[v.size()];
            for (int i = 0; i < v.size(); i++) {
                is[i] = v.elementAt(i);
            }
        }
        return is;
    }

    /**
     * The grid grows by one column (dir 0) or one row (dir 1) when the count already reaches
     * row*col. The rectangle is relative to px and py, matching the offset subtracted in
     * checkTouch.
     */
    public void addIcon(Bitmap icon) {
        if (listIcon != null)
            listIcon.add(icon);
        if (listRect != null) {
            RectF rect = new RectF();
            int i = listRect.size();
            // For example, with dir 0, row 2 and col 3, the seventh icon (i 6) finds the grid
            // full, so col becomes 4.
            if (i >= row * col) {
                if (getDirXY() == 0) {
                    col++;
                } else if (getDirXY() == 1) {
                    row++;
                }
                setColRow(col, row);
            }

            // Column-major placement: with row 2 and i 5, tempY is 1 and the column is 2, giving
            // top offy+2 and left 2*offx+2.
            if (getDirXY() == 0) {
                int tempY = 0;
                if (row != 0)
                    tempY = i % row;

                if (row != 0)
                    i = i / row;

                rect.top = tempY * offy + 2;
                rect.left = i * offx + 2;

            } else if (getDirXY() == 1) {
                // Row-major placement: with col 2 and i 5, the slot goes to row 2, column 1.
                int tempY = 0;
                if (row != 0)
                    tempY = i / col;
                if (col != 0)
                    i = i % col;

                rect.top = tempY * offy + 2;
                rect.left = i * offx + 2;

            }
            rect.right = rect.left + IconW;
            rect.bottom = rect.top + offy;

            listRect.add(rect);
        }
    }

    public void addContent(int id) {
        listContent.add(new Integer(id));
    }

    public void addItemId(int ID) {
        listItemID.add(new Integer(ID));
    }

    public void addName(String str) {
        listName.add(str);
    }

    public void addDes(String des) {
        listDes.add(des);
    }

    public void addNum(int Num) {
        listNum.add(new Integer(Num));
    }

    public void addShengwang(int shengwang) {
        listShengwang.add(new Integer(shengwang));
    }

    public void addTrait(int Trait) {
        listItemTrait.add(new Integer(Trait));
    }

    /**
     * Once scrolling has finished in mode 0, this turns the horizontal scroll into a column index.
     * For example, eyeRect.left at px+580 with offx 290 gives index 2.
     */
    public void update() {
        super.update();

        if (getmFinished() && getmMode() == 0) {
            int i = (int) eyeRect.left - px;
            setCurIndex(i / offx);
        }
    }

    public void setIconRect(Bitmap bitmap) {
        iconRect = bitmap;
    }

    /**
     * Clips drawing to the visible area and draws each grid cell that has a slot, relative to px
     * and py.
     */
    public void draw(Canvas g) {

        if (!isVisible())
            return;

        g.save();
        g.clipRect(eyeRect, Region.Op.REPLACE);
        for (int j = 0; j < row; j++) {
            for (int k = 0; k < col; k++) {
                int offsite = row * k + j;

                // Recomputes the slot index in the same order addIcon used, so each cell shows the
                // slot whose rectangle lies under it.
                if (getDirXY() == 1) {
                    offsite = (col * j) + k;
                } else {
                    offsite = (row * k) + j;
                }

                if (listIcon != null && offsite < listIcon.size()) {
                    if (bitmap != null)
                        g.drawBitmap(bitmap, px + offx * k, py + offy * j,
                                paint);

                    Bitmap icon = listIcon.get(offsite); // 官位图片
                    RectF r = listRect.get(offsite);
                    if (icon != null) {
                        // A trait frame is drawn only for values from 1 to 5. This is the same
                        // range the check below enforces before indexing bTraitList.
                        int iTrait = listItemTrait.elementAt(offsite);
                        if (iTrait > 0 && iTrait <= bTraitList.length) {
                            DrawBase.drawBitmap(g, bTraitList[iTrait - 1], px
                                            + offx * k + 2 + 18, py + offy * j
                                            + 2 - 3 + 20, 20);
                        }
                        DrawBase.drawBitmap(g, icon, px + offx * k + 20, py
                                + offy * j + 19, 20);
                    }

                    DrawBase.drawText(g, listName.get(offsite), px + offx * k
                            + 146, py + offy * j + 15, 24, -1, true, 5);
                    DrawBase.drawText(g, listDes.get(offsite), px + offx * k
                            + 146, py + offy * j + 53, 24, -1, true, 5);
                    // Ranks up to and including the current one get the held badge. The current
                    // rank also gets its own badge.
                    if (listContent.get(offsite) <= iCurPositionId) {
                        DrawBase.drawBitmap(g, bHadPosition, px + offx * k, py
                                        + offy * j + 15, 20);

                        if (listContent.get(offsite) == iCurPositionId) {
                            DrawBase.drawBitmap(g, bCurPosition, px + offx * k
                                            + 146, py + offy * j + 88,
                                    20);
                        }
                    }

                    // Only the rank right after the current one shows the upgrade button and its
                    // medal and reputation requirements.
                    if (listContent.get(offsite) == iCurPositionId + 1) // 可升级官位
                    {
                        int iNum = listNum.elementAt(offsite);// 升级所需要的数量
                        DrawBase.drawBitmap(g, bPositionUpdate, px + offx * k + 75, py + offy * j + 150,
                                20);
                        DrawBase.drawText(g, "消耗勋章", px + offx * k + 185, py + offy * j + 87,
                                    20, -256, true, 17);

                            // The owned count over the required count is drawn with -65536 instead
                            // of -1 when the owned count falls short of iNum.
                            if (ResourceQueueManager.getInstance().getCountById(listItemID.get(offsite).intValue()) < iNum) {
                                DrawBase.drawText(g, "" + ResourceQueueManager.getInstance().getCountById(listItemID.get(offsite).intValue()) + "/" + iNum, px + offx * k + 255, py + offy * j + 87,
                                        20, -65536, true, 17);
                            }

                            else {
                                DrawBase.drawText(g, "" + ResourceQueueManager.getInstance().getCountById(listItemID.get(offsite).intValue()) + "/" + iNum, px + offx * k + 255, py + offy * j + 87,
                                        20, -1, true, 17);
                            }
                            int iShengwang = listShengwang.elementAt(offsite);
                            DrawBase.drawText(g, "需要声望", px + offx * k + 185, py + offy * j + 110,
                                    20, -256, true, 17);
                            // The required reputation is compared with the main city's reputation,
                            // and it is drawn with -65536 when the city falls short.
                            if (Param.getInstance().majorCityInformation.getReputation() < iShengwang) {
                                DrawBase.drawText(g, "" + iShengwang, px + offx * k + 255, py + offy * j + 110,
                                        20, -65536, true, 17);
                            }
                            else {
                                DrawBase.drawText(g, "" + iShengwang, px + offx * k + 255, py + offy * j + 110,
                                        20, 0xffffffff, true, 17);
                            }
                    }

                }

            }
        }

        g.restore();
    }

    /**
     * This is the only receiver of slot taps from checkTouch. Setting it again replaces the
     * previous one.
     */
    private GridIconListListener selectListener;

    public void addOnClickSelectIndexListener(
            GridIconListListener listener) {
        this.selectListener = listener;
    }

    public void onTouch() {
        super.onTouch();
    }

    public boolean onTouchEventDown(MotionEvent event, float mouseX,
            float mouseY) {

        boolean bFlag = super.onTouchEventDown(event, mouseX, mouseY);

        return bFlag;
    }

    public boolean onTouchEventMove(MotionEvent event, float mouseX,
            float mouseY) {
        boolean bFlag = super.onTouchEventMove(event, mouseX, mouseY);
        // While the list is hidden, moves are never reported as handled.
        if (!isVisible())
            bFlag = false;
        return bFlag;
    }

    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
            float mouseY) {
        boolean bFlag = super.onTouchEventPointerDown(event, mouseX, mouseY);

        return bFlag;
    }

    public void setkeyTime(int thisKeyTime) {
        keyTime = thisKeyTime;
    }

    public int getKeyTime() {
        return keyTime;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    /**
     * Records the old index first, so hasChangeIcon can tell whether the value changed.
     */
    public void setIconIndex(int id) {
        preIconIndex = iconIndex;
        iconIndex = id;
    }

    public boolean hasChangeIcon() {
        return preIconIndex != iconIndex;
    }

    public void setResetIconIndex(boolean b) {
        isResetIconIndex = b;
    }

    /**
     * Hit-tests only inside the visible area. The first slot whose rectangle holds the point
     * becomes iconIndex, and the method returns true.
     */
    private boolean checkTouch(float mouseX, float mouseY) {
        boolean bFlag = false;
        // The previous index is saved here so keyTime can tell a repeat tap on the same slot from
        // a tap on a new one.
        int preIconIndex = iconIndex;

        if (isResetIconIndex) {
            iconIndex = -1;
        }
        if (eyeRect.contains(mouseX, mouseY)) {

            for (int i = 0; i < listRect.size(); i++) {
                RectF rect = listRect.get(i);
                // Slot rectangles are stored relative to the grid origin, so px and py are
                // subtracted before the test.
                if (rect.contains(mouseX - px, mouseY - py)) {
                    if (preIconIndex != i) {
                        setkeyTime(0);
                    } else {
                        keyTime = ++keyTime;
                    }

                    iconIndex = i;
                    bFlag = true;
                    // A slot with a rank id either toggles its selection (state above 0) or
                    // reports that id. A slot without one is reported with -1.
                    if (selectListener != null) {
                        if (listContent != null && listContent.size
                                () > iconIndex && listContent.get(iconIndex) != null) {
                            if (listSelect.get(iconIndex) > 0) {
                                setselected(iconIndex);
                            } else {
                                selectListener.onClickSelectIndex(iconIndex, listContent.get(iconIndex));
                            }
                        } else {
                            selectListener.onClickSelectIndex(iconIndex, -1);
                        }
                    }
                    break;
                }
            }
        }
        return bFlag;
    }

    public boolean onTouchEventUp(MotionEvent event, float mouseX,
            float mouseY) {
        boolean bFlag = super.onTouchEventUp(event, mouseX, mouseY);

        // A tap is hit-tested only while the list has focus and the base class did not already
        // report the event as handled.
        if (!isFocus()) {

        } else {
            // 没有触发触摸事件时，需要监听点击事件
            if (!bFlag) {
                bFlag = checkTouch(mouseX, mouseY);
            }

        }

        return bFlag;
    }

}
