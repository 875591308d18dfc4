/*
 * Runs a small dialog that sends a friend request for a name or ID the player types. A touch
 * released inside the input rectangle launches TextFeildEditActivity. On every update the window
 * then takes the text that activity leaves in its static textContent, shows it in white, and marks
 * the input as entered. The add button sends that text to the server through NetSocial, but only
 * once real input has arrived instead of the gray hint. Closing removes the window from the
 * Windows registry.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class AddFriendByNameWindow extends ParentWindow {

    public TextLabel tlChatMessage = null;
    /**
     * These four fields set the input rectangle used by the touch-up hit test, from x 375 to 890
     * and y 350 to 410. The label is drawn 20 and 15 px inside it.
     */
    private int iInputX = 375;
    private int iInputY = 350;
    private int iInputW = 515;
    private int iInputH = 60;
    /**
     * Stays false while the label shows the gray hint. update sets it to true when text arrives,
     * and nothing here sets it back to false.
     */
    private boolean bInputEntered = false;

    public AddFriendByNameWindow(int idWindow) {
        super(idWindow);
        bgButton(355, 250);
        addPlayButtonList();
        // The gray hint stays in the label until update replaces it with entered text.
        tlChatMessage = new TextLabel("请输入需要添加好友的玩家名字或者ID",
                iInputX + 20, iInputY + 15, 600, 40, Color.GRAY, 30, 5);
        addComponentUI(tlChatMessage);
        // 关闭按钮
        closeButton(700, 425);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();

        bFullScreen = false;
    }

    private void addPlayButtonList() {

        Button bPlayBack = new Button();
        bPlayBack.setScale(false);
        bPlayBack.setLocation(new Vec2(490, 425));
        bPlayBack.setButtonBack("addmyfriend1");
        bPlayBack.setButtonPressedEffect("addmyfriend2");
        addComponentUI(bPlayBack);
        bPlayBack.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Whatever text the label holds is sent as the name. Sending only happens when
                // that text is non-null and was entered by the player, not the hint.
                if (null != tlChatMessage) {
                    if (bInputEntered && null != tlChatMessage.getLabelText()) {

                        // 发送服务器
                        ManageWindow.getManageWindow().setNetLoad(true);
                        NetSocial.getInstance().sendReplyPacket_social_addfriend(1, tlChatMessage.getLabelText(),
                                (byte) 0);
                    }
                }
            }
        });
    }

    private void bgButton(int iX, int iY) {
        // 背景
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addfriendbynamebg");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    private void closeButton(int iX, int iY) {
        // 关闭按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("close1");
        b.setButtonPressedEffect("close2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {

                close();
            }
        });
    }

    @Override
    public void onClick() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void ready() {
    }

    public void setListener() {
    }

    @Override
    public void close() {

        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void update() {
        super.update();
        // Reading the shared static and then setting it to null means each entered text is used
        // once, by whichever window's update sees it first.
        if (null != TextFeildEditActivity.textContent && tlChatMessage != null) {
            tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
            TextFeildEditActivity.textContent = null;
            tlChatMessage.setColor(Color.WHITE);
            bInputEntered = true;
        }
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    @Override
    public void hideWindow() {
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);

        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        // The comparisons are strict, so a release exactly on an edge (for example x = 375)
        // misses. Any release inside the rectangle reopens the editor, even after text was
        // entered, so the player can change it.
        if (mouseX > iInputX && mouseX < iInputX + iInputW && mouseY > iInputY
                && mouseY < iInputY + iInputH) {
            // Uses the GameActivity singleton as the context to start the text editor activity.
            Intent recruitHero = new Intent(GameActivity.getInstance(),
                    TextFeildEditActivity.class);
            GameActivity.getInstance().startActivity(recruitHero);
        }
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

}
