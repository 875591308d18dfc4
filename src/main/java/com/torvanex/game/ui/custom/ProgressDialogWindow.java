/*
 * Modal loading indicator that draws a background, a logo and a progress strip that moves 5 px to
 * the right on each paint and jumps back to the start after 470 px. show() resets the strip and
 * makes the window the current frame. cancel() only raises a flag, and the next update() removes
 * window ID 31. close() also removes ID 31 directly. Its touch handlers return true without
 * calling the parent, so no touch is passed on while it is shown.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ProgressDialogWindow extends ParentWindow {
    private int iBgX = 325;
    private int iBgY = 330;
    private int iLogoX = 555;
    private int iLogoY = 235;
    private int iProgressX = 345;
    private int iProgressY = 347;
    private int iProgressTransX = 0;
    private boolean isClose = false;
    private Bitmap bProgressBg;        //"progressbg"
    private Bitmap bProgress;   //"progress"
    private Bitmap bLogo;
    public ProgressDialogWindow(int idWindow ) {
        super(idWindow);
        this.setFocus(true);
        bFullScreen = false;

        // The bitmaps are loaded once, in the constructor; show() reuses them on every display.
        if (bProgressBg == null) bProgressBg = ResourcesPool.CreatBitmap(2, "progressbg", "ui_menu");
        if (bProgress == null) bProgress = ResourcesPool.CreatBitmap(2, "progress", "ui_menu");
        if(bLogo == null) bLogo = ResourcesPool.CreatBitmap(2,"logo2","ui_menu");
        setQuickClose(true);
        bFullScreen = false;
    }

    @Override
    public void ready() {
        setCurrentFrameShowWindow(true);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return true;
    }

    @Override
    public void setFocus(boolean focus) {
        super.setFocus(focus);
    }

    @Override
    public void onClick() {

    }

    /**
     * Unlike the production window, these handlers skip the parent handler and claim every event.
     */
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
       return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        return true;
    }

    @Override
    public boolean paint(Canvas canvas) {
        if(bProgressBg != null) DrawBase.drawBitmap(canvas, bProgressBg, iBgX, iBgY, 20);
        if(bLogo!= null) DrawBase.drawBitmap(canvas, bLogo, iLogoX, iLogoY, 20);
        if(bProgress != null) {
            DrawBase.drawBitmap(canvas, bProgress, iProgressX + iProgressTransX, iProgressY, 20);
            // The strip moves on paint calls, not on elapsed time, so its speed follows the frame
            // rate. It is drawn at offsets 0, 5, …, 470, which is 95 paints per sweep, and resets
            // once the offset reaches 475.
            iProgressTransX += 5;
            if(iProgressTransX > 470) iProgressTransX = 0;
        }
        return true;
    }

    public void setMessage(String msg) {
    }
    public void show() {
        // Each showing restarts the strip at its left end.
        iProgressTransX = 0;
        Windows.getInstance().addWindows(this);
        ManageWindow.getManageWindow().setCurrentFrame(this);
    }
    public void cancel() {
        if(bProgressBg != null && bProgressBg.isRecycled()){
            bProgressBg.recycle();
            bProgressBg = null;
        }
        if(bProgress != null && bProgress.isRecycled()){
            bProgress.recycle();
            bProgress = null;
        }
        if(bLogo != null && bLogo.isRecycled()){
            bLogo.recycle();
            bLogo = null;
        }
        // Removal is left to the next update() call through this flag and not done here.
        isClose = true;
    }

    @Override
    public void update() {
        super.update();
        if(isClose){
            // The flag is cleared before removal so that one cancel() leads to one removal.
            isClose = false;
            Windows.getInstance().removeWindows(31);
        }
    }

    @Override
    public void close() {
        Windows.getInstance().removeWindows(31);
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {
        super.showWindow();

    }
}
