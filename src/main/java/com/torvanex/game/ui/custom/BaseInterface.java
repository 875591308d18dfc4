/*
 * Declares the per-frame update, draw and touch callbacks, with Down, Move, PointerDown and Up
 * handlers that each take the event plus x and y and return a boolean.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface BaseInterface {
    public void update();

    public void draw(Canvas canvas);

    public void onTouch();

    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY);

    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY);

    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY);

    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY);
}
