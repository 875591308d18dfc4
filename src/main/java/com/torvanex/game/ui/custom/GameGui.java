/*
 * Defines a minimal window. It draws a blue rectangle near the top-left corner, ignores all touch
 * input, and removes itself by its `windowID` on close. It loads no resources, and most lifecycle
 * hooks are empty.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class GameGui extends ParentWindow{

    public GameGui(int idWindow) {
        super(idWindow);
        
    }


    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int id) {
        return false;
    }

    @Override
    public void onClick() {
        
    }

    @Override
    public void update() {
        // Only the parent's update runs; this class adds no per-frame logic.
        super.update();
        
    }
    
    public boolean paint(Canvas canvas) {
        // A new `Paint` is made on each call. Both the left and top edges come from
        // `getPositionX(0)`, while the right and bottom edges are fixed at 100. Returns false.
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        p.setStrokeWidth(3);
        canvas.drawRect(new Rect(getPositionX(0), getPositionX(0), 100, 100), p);
        return false;
    }

    public void showWindow() {
        super.showWindow();
    }

    public void hideWindow() {
        
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
       
        // None of the four touch handlers calls the parent's handler, and each returns false.
        return false;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        return false;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
                    float mouseY) {
        return false;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        return false;
    }

    @Override
    public void ready() {
        
    }

    @Override
    public void onTouch(MotionEvent event) {
        
    }


    @Override
    public void close() {
        // Removes this window from the window list by its `windowID`.
        Windows.getInstance().removeWindows(windowID);
    }


   
}
