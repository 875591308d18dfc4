/*
 * A minimal window: the constructor only passes the ID to ParentWindow, and paint and every touch
 * handler return false without doing any work. close removes the window from Windows by its own
 * windowID.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class HelpWindow extends ParentWindow
{
  public HelpWindow(int idWindow)
  {
    super(idWindow);
  }

  /**
   * The empty body replaces ParentWindow's update, so no per-frame parent update runs for this
   * window.
   */
  public void update() {
  }

  public boolean paint(Canvas canvas) {
    return false;
  }

  public void onTouch(MotionEvent event) {
  }

  public void onClick() {
  }

  public int getResourceCount() {
    return 0;
  }

  public boolean loadResource(int index) {
    return false;
  }

  public boolean onTouchEventDown(MotionEvent event, float x, float y) {
    return false;
  }

  public boolean onTouchEventMove(MotionEvent event, float x, float y) {
    return false;
  }

  public boolean onTouchEventUp(MotionEvent event, float x, float y) {
    return false;
  }

  public void ready() {
  }

  @Override
  public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
    return false;
  }

  public void close() {
    Windows.getInstance().removeWindows(this.windowID);
  }

  public void hideWindow() {
  }

  /**
   * Only delegates to ParentWindow.showWindow.
   */
  public void showWindow()
  {
    super.showWindow();
  }
}
