/*
 * Shows a grid of item icons, each with a number in its lower right, inside a clipped window.
 * setIconNum must run first, since it creates the icon, rectangle and number lists and the digit
 * renderer that addIcon and draw use. setBKIcon, run by the constructor, fixes the cell size, and
 * setLayoutFrame places the window. addIcon stores icons column by column and grows the grid when
 * it is full, and draw walks the cells in the same order. The touch handlers return false for
 * every event.
 */
package com.torvanex.game.ui.istyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.CustomUIForMove;
import com.torvanex.game.ui.custom.DrawBase;
import com.torvanex.game.ui.custom.Picnum;

import java.util.ArrayList;
import java.util.List;

public class GridSoliderList extends CustomUIForMove {

    /**
     * Cell background; setBKIcon takes the cell size from it.
     */
    private Bitmap iconBg = null;

    /**
     * Grid size in cells; starts at 1 by 1 and grows in addIcon.
     */
    private int colList = 1;

    private int rowList = 1;


    /**
     * Gap between cells; setBKIcon sets both gaps to 5.
     */
    private float offx;

    /**
     * Cell size; 64 by 64 when no background is loaded.
     */
    private float iconW, iconH;

    private float offy;

    private List<Bitmap> iconList = null;

    private List<RectF> listRect = null;

    /**
     * Number shown for each icon, at the same index as iconList.
     */
    private List<Integer> strList = null;

    /**
     * Draws numbers from digit images; created in setIconNum.
     */
    private Picnum picNum;

    /**
     * Text drawn at the grid origin when there are no icons or no background.
     */
    private String tipInfo;


    public float getIconW() {
        return iconW;
    }

    public void setIconW(float iconW) {
        this.iconW = iconW;
    }

    public float getIconH() {
        return iconH;
    }

    public void setIconH(float iconH) {
        this.iconH = iconH;
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo;
    }

    /**
     * Recycles the background and every icon not yet recycled, then drops iconList; listRect and
     * strList are kept.
     */
    public void close() {
        if (null != iconBg && !iconBg.isRecycled()) {
            iconBg.recycle();
            iconBg = null;
        }



        if (null != iconList) {
            // Walking from the end, so removing at i leaves the lower indices in place.
            for (int i = iconList.size() - 1; i >= 0; i--) {
                if (null != iconList.get(i)
                        && !iconList.get(i).isRecycled()) {
                    iconList.get(i).recycle();
                    iconList.remove(i);
                }
            }
            iconList = null;
        }
    }

    /**
     * Starts with 64 by 64 cells and gaps of 5, since no background is loaded.
     */
    public GridSoliderList() {
       setBKIcon(null);
       setVisible(true);
    }

    /**
     * Sets a window w wide and h plus 5 high, starting 5 pixels below y; the coordinates are cut
     * to int.
     */
    public void setLayoutFrame(float x,float y,float w,float h){
        setLocationXY(x, y);
        setEyeRect((int) x, (int) y + 5, (int)w, (int)h + 5);
        setmMode(1);
    }
    

    /**
     * A null name or a failed load leaves 64 by 64 cells; both gaps are reset to 5 on every call.
     */
    public void setBKIcon(String iconBG) {
        if (null != iconBG){
            Bitmap iconTmp = ResourcesPool.CreatBitmap(
                    5, iconBG, "ui_menu");
            iconBg = iconTmp;
        }else{
            iconBg = null;
        }
        
        if (null != iconBg) {
            iconW = iconBg.getWidth();
            iconH = iconBg.getHeight();
        } else {
            iconW = 64f;
            iconH = 64f;
        }
        offx = 5f;
        offy = 5f;
    }

    /**
     * Content size is count times cell size plus gap: 7 columns of 64-pixel cells with gap 5 give
     * 483 pixels.
     */
    public void setColRow(int col, int row) {
        colList = col;
        rowList = row;
        setMyRect(0, 0, (int) (col * (iconW + offx)),
                (int) (row * (iconH + offy)), true);
    }

    public int getColNum() {
        return colList;
    }

    public int getRowNum() {
        return rowList;
    }

    public int getIconNum() {
        int len = 0;
        if (null != iconList && !iconList.isEmpty()) {
            len = iconList.size();
        }
        return len;
    }


    /**
     * Replaces all lists with new empty ones; max is only their starting capacity and does not
     * limit addIcon.
     */
    public void setIconNum(int max) {

        iconList = new ArrayList<Bitmap>(max);
        listRect = new ArrayList<RectF>(max);
        strList = new ArrayList<Integer>(max);


        picNum = new Picnum("nomal");

    }

    /**
     * When the bitmap fails to load, nothing is stored, not even a rectangle or a number.
     */
    public void addIcon(int iconID,int num) {        
        Bitmap b = ResourcesPool.CreatBitmap(
                5, iconID + "", "prop");
        if (b == null)
            return;
        
        iconList.add(b);

        RectF r = new RectF();
        int len = listRect.size();
        if (len >= (rowList * colList)) {

            if (getDirXY() == 0) {
                colList += 1;
            } else if (getDirXY() == 1) {
                rowList += 1;
                // A new row changes every earlier icon's column-major position, so each rectangle
                // is rebuilt: with 3 rows, icon 4 moves from column 1, row 1 to column 1, row 0.
                for (int k = 0; k < len; k++) {
                    RectF old = listRect.get(k);
                    old.top = (k % rowList) * (offy + iconH);
                    old.left = (k / rowList) * (offx + iconW);
                    old.right = old.left + iconW;
                    old.bottom = old.top + iconH;
                }
            }

        }
        // With rowList 2 and 64-pixel cells with gap 5, index 4 goes to row 0 and column 2, at
        // left 138.
        int len1 = 0;
        if (rowList != 0) {
            len1 = len % rowList;
        }
        r.top = len1 * (offy + iconH);
        if (colList != 0) {
            len = len / rowList;
        }
        r.left = len * (offx + iconW);

        r.right = r.left + iconW;
        r.bottom = r.top + iconH;
        listRect.add(r);
        
        strList.add(num);
    }

    public void update() {
        super.update();
    }

    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        canvas.save();
        canvas.clipRect(eyeRect.left, eyeRect.top, eyeRect.right,
                eyeRect.bottom);

        int i;
        int j;
        Bitmap icon;
        RectF rectf;

        // Background tiles are drawn only when icons exist; otherwise the tip text is drawn, if it
        // is set.
        if (null != iconBg && null != iconList && !iconList.isEmpty()) {
            for (j = 0; j < rowList; j++) {
                for (i = 0; i < 7; i++) {
                    canvas.drawBitmap(iconBg, px + (offx + iconW) * i, py
                            + (offy + iconH) * j, paint);
                }
            }
        } else {
            if (tipInfo != null) {
                DrawBase.drawText(canvas, tipInfo,
                        px, py + 10, 20, 0xffffffff, true, 5);
            }
        }

        for (j = 0; j < rowList; j++) {
            for (i = 0; i < colList; i++) {

                // icons are stored column by column
                int index = i * rowList + j;
                // Cells past the icon count, and slots with a null rectangle or icon, draw
                // nothing.
                if (iconList != null && index < iconList.size()) {
                    icon = iconList.get(index);

                    rectf = listRect.get(index);

                    if (rectf == null || icon == null) {
                        continue;
                    }
                    
                    DrawBase.drawBitmap(
                            canvas,
                            icon,
                            (int) (px + rectf.centerX()),
                            (int) (py + rectf.centerY()),
                            3);
                   

                    // Right-aligns the number by allowing one digit width for values up to 9 and
                    // two for larger ones, and lifts it 15 pixels above the rectangle's bottom.
                    // Any failure, such as a missing number entry, is logged and the icon stays
                    // drawn.
                    try {
                        int num = Integer.valueOf(strList.get(index));
                        int rate = 1;
                        if(num > 9){
                            rate = 2;
                        }
                        picNum.drawBitmapNumber(canvas, num, px+rectf.left + rectf.width()
                                - (picNum.getBitmapNumberOneWidth()) * rate, py + rectf.top
                                + rectf.height() - picNum.getBitmapNumberHeight()-15, paint); 
                    } catch (Exception e) {
                        DebugLog.ERROR.println("gridSoliderList draw pic num error");
                    }
                }
            }
        }


        canvas.restore();
    }


    public void onTouch() {
        super.onTouch();
    }

    /**
     * The superclass still gets the press, but its result is dropped.
     */
    public boolean onTouchEventDown(MotionEvent argMotionEvent, float argX,
            float argY) {
        super.onTouchEventDown(argMotionEvent, argX, argY);
        return false;
    }

    public boolean onTouchEventMove(MotionEvent argMotionEvent, float argX,
            float argY) {
        super.onTouchEventMove(argMotionEvent, argX, argY);
        return false;
    }

    public boolean onTouchEventPointerDown(MotionEvent argMotionEvent,
            float argX, float argY) {
        super.onTouchEventPointerDown(argMotionEvent, argX,
                argY);
        return false;
    }


    
    
    /**
     * Returns false without passing the release to the superclass.
     */
    public boolean onTouchEventUp(MotionEvent argMotionEvent, float argX,
            float argY) {
        return false;
    }

}
