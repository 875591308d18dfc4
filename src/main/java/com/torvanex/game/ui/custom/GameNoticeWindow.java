/*
 * Shows a notice: a panel, a yellow title, and a message list that does not scroll by itself. The
 * list is filled from the given text, split at newline characters, with one `ItemsMenu` per piece.
 * A decorative button sits at the top right, and a confirm button at the bottom closes the window.
 * Touch events go through the parent handlers. `ready` marks the window to show in the current
 * frame.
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
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

//公告窗口
public class GameNoticeWindow extends ParentWindow{
    /**
     * Holds the message list; it is filled once, in the constructor.
     */
    private ChatMessageItem guiMailItem = null;
    public GameNoticeWindow(int idWindow,String strTitle,String strText) {
        super(idWindow);
        this.bFullScreen = false;

        this.addComponentUI(new BackGround("gamenoticebg", AnimationConfig.GAME_NOTICE_BG_PNG,
                        0, 0)); 
        this.addComponentUI(new TextLabel(strTitle, 620, 90, 440, 40, 0xFFFFFF00,30,17));
        
        // The field is still null when the constructor body runs, so the list is always created
        // here.
        if (guiMailItem == null){
            guiMailItem = new ChatMessageItem();
            // The same rectangle is used as both the list's location and its visible area.
            RectF rect = new RectF(265, 150, 1010,570);
            guiMailItem.setLocationXY(rect);
            guiMailItem.setEyeRect(rect);
            guiMailItem.setmMode(1);
            guiMailItem.setAutoScroll(false);
            guiMailItem.setFocus(true);
            guiMailItem.setStroke(false);
            this.addComponentUI(guiMailItem);
        }  
        
        // Each piece returned by `parseStringBySeparator` becomes one `ItemsMenu`, with that piece
        // as its describe text.
        String[] strDesList = Common.parseStringBySeparator(strText, '\n');
        ItemsMenu[] systemMailItemList= new ItemsMenu[strDesList.length];
        for (int i = 0; i < systemMailItemList.length; i++) {
            systemMailItemList[i] = new ItemsMenu();
            systemMailItemList[i].describe = strDesList[i];
        }
        guiMailItem.setItemsMenuArray(systemMailItemList);
        
        pRewardButton(870,25);
        cancelButton(570, 580);
        setListener();
    }

    /**
     * Gets no click listener, so it is only drawn.
     */
    public void pRewardButton(int iX, int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("preward");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
    }
    
    public void cancelButton(int iX, int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("gamenoticeknow1");
        b.setButtonPressedEffect("gamenoticeknow2");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
                    @Override
                    public void buttonOnClickAction(int buttonID, String strData) {
                        // Closes this window, which removes it from the window list by its
                        // `windowID`.
                        close();
                    }
        });
    }
    
    public void setListener() {
        
    }
    public boolean paint(Canvas canvas) {
        
        // Returns true and draws nothing beyond the components.
        return true;
    }
    @Override
    public void update() {
        super.update();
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
    public void onTouch(MotionEvent event) {
            // Passes the touch event to the parent unchanged.
            super.onTouch(event);
    }
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler calls the parent's handler and then returns true, whatever the parent
        // returned.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
                    float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }
    @Override
    public void onClick() {
        
    }

    @Override
    public void ready() {
        // Marks the window to show in the current frame once it is ready, not in the constructor.
        this.setCurrentFrameShowWindow(true);
        
    }

    @Override
    public void close() {
        // Removes this window by its own `windowID`.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void hideWindow() {
        
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }


}
