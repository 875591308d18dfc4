/*
 * Shows a block of help text as a list: each element split from strText on '\n' becomes one
 * ItemsMenu entry in a ChatMessageItem drawn over a background image. A single button closes the
 * window by removing it from Windows. The touch handlers forward to ParentWindow and return true.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

 public class HelpPromptWindow extends ParentWindow
 {
   private ChatMessageItem guiMailItem = null;
 
   public HelpPromptWindow(int idWindow, String strText)
   {
     super(idWindow);
     this.bFullScreen = false;
     addComponentUI(new BackGround("helppromptbg", AnimationConfig.HELP_PROMPT_BG_PNG, 0, 0));
     // guiMailItem starts as null, so this branch always runs in the constructor.
     if (this.guiMailItem == null) {
       this.guiMailItem = new ChatMessageItem();
 
       // The list occupies the 800 by 430 rectangle from (240,140) to (1040,570), and the same
       // rectangle is passed to setEyeRect.
       RectF rect = new RectF(240.0F, 140.0F, 1040.0F, 570.0F);
       this.guiMailItem.setLocationXY(rect);
       this.guiMailItem.setEyeRect(rect);
       this.guiMailItem.setmMode(1);
       this.guiMailItem.setAutoScroll(false);
       this.guiMailItem.setFocus(true);
       this.guiMailItem.setStroke(false);
 
       addComponentUI(this.guiMailItem);
     }
 
     // 每行文字作为一个列表项显示
     String[] strDesList = Common.parseStringBySeparator(strText, '\n');
 
     // Creates one ItemsMenu per element returned by the split, with only describe set, so the
     // array length always equals the number of elements.
     ItemsMenu[] systemMailItemList = new ItemsMenu[strDesList.length];
     for (int i = 0; i < systemMailItemList.length; i++) {
       systemMailItemList[i] = new ItemsMenu();
       systemMailItemList[i].describe = strDesList[i];
     }
     this.guiMailItem.setItemsMenuArray(systemMailItemList);
     cancelButton(560, 590);
     setListener();
   }
 
   public void cancelButton(int iX, int iY) {
     Button b = new Button();
     b.setScale(false);
     b.setButtonBack("gamenoticeknow1");
     b.setButtonPressedEffect("gamenoticeknow2");
     b.setLocation(new Vec2(iX, iY));
     addComponentUI(b);
     b.addOnClickListener(new ButtonListener() {
       public void buttonOnClickAction(int buttonID, String strData) {
         // Closes through close(), which removes this window from Windows by its own windowID.
         HelpPromptWindow.this.close();
       }
     });
   }
 
   public void setListener() {
   }
 
   public void onTouch(MotionEvent event) {
     super.onTouch(event);
   }
 
   public void update() {
     super.update();
   }
 
   /**
    * Returns true without drawing anything of its own.
    */
   public boolean paint(Canvas canvas) {
     return true;
   }
 
   public int getResourceCount() {
     return 0;
   }
 
   public boolean loadResource(int index) {
     return false;
   }
 
   public void onClick() {
   }
 
   public void close() {
     Windows.getInstance().removeWindows(this.windowID);
   }
 
   public void ready() {
     setCurrentFrameShowWindow(true);
   }
 
   public void showWindow() {
     super.showWindow();
   }
 
   public void hideWindow() {
   }
 
   /**
    * Each touch handler forwards to ParentWindow and returns true, whatever the parent returned.
    */
   public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
     super.onTouchEventPointerDown(event, mouseX, mouseY);
     return true;
   }
 
   public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
     super.onTouchEventDown(event, mouseX, mouseY);
     return true;
   }
 
   public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
     super.onTouchEventMove(event, mouseX, mouseY);
     return true;
   }
 
   public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
     super.onTouchEventUp(event, mouseX, mouseY);
     return true;
   }
 }
