/*
 * Runs a small guild dialog for inviting a member by name or for posting a paid recruitment
 * notice. The input button launches TextFeildEditActivity, and update copies the text that
 * activity leaves in its static textContent into tlName. paint draws a blinking caret while tlName
 * is still empty. The add button sends a guild invite with that name. The notice button first asks
 * for confirmation with a cost taken from iHeroRequestMoney and sends its request only from the
 * dialog's listener. Showing in the current frame is turned on in ready, not in the constructor.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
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

public class AddMemberWindow extends ParentWindow {

    /**
     * Static cost shown in the confirmation text. It is read when the button is clicked, so
     * whatever value was set most recently is shown.
     */
    public static int iHeroRequestMoney;
    private TextLabel tlName;

    public AddMemberWindow(int idWindow) {
        super(idWindow);
        bFullScreen = false;
        addMemberBg(200, 150);
        addComponentUI(new TextLabel("请输入添加帮众名称", 250, 180, 295, 40,
                Color.WHITE, 16, 5));
        inputNameButton(267, 213);
        // Holds null until text arrives from the editor. While it is null, paint shows the caret
        // and the add button sends nothing.
        tlName  = new TextLabel(null, 400, 212, 295, 40,
                Color.WHITE, 14, 17);
        addComponentUI(tlName);
        heroRequestButton(250, 260);
        confirmAddButton(365, 260);
        cancelButton(470, 260);
        closeButton(560, 125);

        setListener();
    }

    public void inputNameButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("flinput");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                Intent recruitHero = new Intent(GameActivity.getInstance(),
                        TextFeildEditActivity.class);
                GameActivity.getInstance().startActivity(recruitHero);
            }
        });
    }

    public void heroRequestButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("fayingxiongtie");
        b.setButtonPressedEffect("fayingxiongtie1");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Pressing this button only opens the confirmation dialog. The request is sent and
                // network loading is turned on only from the listener attached to the returned
                // dialog.
                PopDialog.showDialog(
                        "英雄帖招募需要消耗" + AddMemberWindow.iHeroRequestMoney + "元宝" + "\n" + "是否继续？").addOnClickListener(new ButtonListener() {
                    @Override
                    public void buttonOnClickAction(int buttonID, String strData) {
                        NetSocial.getInstance()
                                .sendReplyPacket_social_guildsystemmsg((byte) 0);
                        ManageWindow.getManageWindow().setNetLoad(true);
                    }
                });

            }
        });

    }

    public void confirmAddButton(int iX, int iY) {
        // 添加按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("cadd1");
        b.setButtonPressedEffect("cadd2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Only null blocks sending; an empty but non-null string from the editor would
                // still be sent as the name.
                if (null != tlName) {
                    if (null != tlName.getLabelText()) {

                        // 发送服务器
                        NetSocial.getInstance()
                                .sendReplyPacket_social_guildinvitejoin(1, tlName.getLabelText(),
                                        (byte) 0);
                                ManageWindow.getManageWindow().setNetLoad(true);

                    }
                }

            }
        });

    }

    public void cancelButton(int iX, int iY) {
        // 取消按钮
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("facancel1");
        b.setButtonPressedEffect("facancel2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {

                close();
            }
        });
    }

    private void addMemberBg(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addmenberbg");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    /**
     * The close control has only a normal image and no pressed image, unlike the cancel button.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }

    public void setListener() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
        // Turns on current-frame display here rather than in the constructor, as the other two
        // dialogs do.
        setCurrentFrameShowWindow(true);
    }

    @Override
    public void close() {

        Windows.getInstance().removeWindows(windowID);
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
    public void showWindow() {
        super.showWindow();

    }

    @Override
    public boolean paint(Canvas canvas) {
        // 名称为空时闪烁显示输入光标
        if(null!=tlName){
            // The caret is drawn only while the label is visible and has no text; once a name is
            // set, nothing extra is painted.
            if(tlName.getVisiable()){
                if(null==tlName.getLabelText()){
                    // Draws only when the counter is a multiple of 3 (0, 3, 6, ...), which makes
                    // the caret blink. How fast it blinks depends on how often iRunCount advances.
                    if (VariableUtil.iRunCount % 3 == 0) {
                        // Drawn 5 px above the label's location in yellow at size 20.
                        DrawBase.drawText(canvas, "|", tlName.getLocationX(), tlName.getLocationY() - 5, 20,
                                Color.YELLOW, true, 17);
                    }
                }   
            }
        }
        return true;
    }

    @Override
    public void update() {
        super.update();
        // The same consume-once handoff as the friend dialog: the shared text is copied, then set
        // to null so it is not applied again.
        if (null != TextFeildEditActivity.textContent && tlName != null) {
            tlName.setLabelText(TextFeildEditActivity.textContent);
            TextFeildEditActivity.textContent = null;
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Passes the event straight to the parent with no extra handling.
        super.onTouch(event);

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
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }
}
