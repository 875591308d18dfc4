/*
 * Lets the player pick a round count between 1 and 10 with four step buttons, then either sends it
 * in one item request or closes. The iDenoteCount field is changed only by the step listeners and
 * is read by the confirm button when it sends. The label tlDenoteCount is rewritten after each
 * change so the shown number follows the field. When the city's soul count is zero, confirming
 * opens a PopDialog showing a gold cost, and the request is sent only from that dialog's listener.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 自动寻玉窗口*
 */
public class AutoSoulSearchWindow extends ParentWindow {
    /**
     * Chosen round count. It starts at 1, and every button keeps it within 1..10, while the add
     * buttons may lower it further to a soul count between 1 and 9.
     */
    private int iDenoteCount = 1;
    private TextLabel tlDenoteCount;

    public AutoSoulSearchWindow(int idWindow) {
        super(idWindow);
        // 背景框
        addComponentUI(new BackGround("soulautobg", AnimationConfig.SOUL_AUTO_BG_PNG, 0, 0));
        // Created before the step buttons are added, so their listeners find it set; its first
        // text is the starting count of 1.
        tlDenoteCount = new TextLabel(iDenoteCount + "", 620, 350, 610, 160, 0xFFFFFFFF, 24, 17);
        addComponentUI(tlDenoteCount);
        addComponentUI(new TextLabel(",每次最多10轮", 615, 258, 610, 160, 0xFFFFFFFF, 28, 5));
        // The step buttons sit in a row at y 350: minus ten at 362, minus one at 464, plus ten at
        // 705, plus one at 810. Confirm and cancel sit below them at y 470.
        removeTenButton(362, 350);
        removeOneButton(464, 350);
        addTenButton(705, 350);
        addOneButton(810, 350);
        denoteButton(420, 470);
        closeButton(730, 470);
        setQuickClose(true);
        this.bFullScreen = false;
    }

    private void addTenButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addten1");
        b.setButtonPressedEffect("addten2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Adds ten, then caps the count at 10; for example 3 becomes 13 and is cut back to
                // 10.
                iDenoteCount = iDenoteCount + 10;
                if (iDenoteCount > 10) {
                    iDenoteCount = 10;
                }
                // If the soul count is between 1 and 9, the count may not exceed it: with 4 left,
                // the 10 above drops to 4. A soul count of 0, or of 10 and up, leaves the 10 cap
                // as the only limit.
                if (Param.getInstance().majorCityInformation.getSoulCount() > 0
                        && Param.getInstance().majorCityInformation.getSoulCount() < 10
                        && iDenoteCount > Param.getInstance().majorCityInformation.getSoulCount()) {
                    iDenoteCount = Param.getInstance().majorCityInformation.getSoulCount();
                }
                if (tlDenoteCount != null) {
                    tlDenoteCount.setLabelText(iDenoteCount + "");
                }
            }

        });
    }

    private void addOneButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("addone1");
        b.setButtonPressedEffect("addone2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Same clamping as the plus-ten button, one step at a time: at 10 it stays 10, and
                // with 6 left a count of 6 stays 6.
                iDenoteCount = iDenoteCount + 1;
                if (iDenoteCount > 10) {
                    iDenoteCount = 10;
                }
                if (Param.getInstance().majorCityInformation.getSoulCount() > 0
                        && Param.getInstance().majorCityInformation.getSoulCount() < 10
                        && iDenoteCount > Param.getInstance().majorCityInformation.getSoulCount()) {
                    iDenoteCount = Param.getInstance().majorCityInformation.getSoulCount();
                }
                if (tlDenoteCount != null) {
                    tlDenoteCount.setLabelText(iDenoteCount + "");
                }
            }

        });
    }

    private void removeTenButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("removeten1");
        b.setButtonPressedEffect("removeten2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Subtracts ten with a floor of 1, so 7 becomes -3 and is raised to 1. There is no
                // soul count check, since lowering the count never passes it.
                iDenoteCount = iDenoteCount - 10;
                if (iDenoteCount < 1) {
                    iDenoteCount = 1;
                }
                if (tlDenoteCount != null) {
                    tlDenoteCount.setLabelText(iDenoteCount + "");
                }
            }

        });
    }

    private void removeOneButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("removeone1");
        b.setButtonPressedEffect("removeone2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                iDenoteCount = iDenoteCount - 1;
                if (iDenoteCount < 1) {
                    iDenoteCount = 1;
                }
                if (tlDenoteCount != null) {
                    tlDenoteCount.setLabelText(iDenoteCount + "");
                }
            }

        });
    }

    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("denotecancel1");
        b.setButtonPressedEffect("denotecancel2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Only closes the window; no request is sent.
                AutoSoulSearchWindow.this.close();
            }

        });
    }

    private void denoteButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("confirm1");
        b.setButtonPressedEffect("confirm2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // With soul count left, the window closes and the request goes out at once with
                // the current count and a 0 byte; setNetLoad(true) is set after sending.
                if (Param.getInstance().majorCityInformation.getSoulCount() > 0) {
                    AutoSoulSearchWindow.this.close();
                    NetItem.getInstance().sendReplyPacket_item_jianghunsearch(iDenoteCount, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                } else {
                    // With none left, the dialog shows the cost as getJiangHunGoldNum times the
                    // count, e.g. 20 per round for 5 rounds shows 100. Nothing is sent until the
                    // dialog is confirmed.
                    PopDialog.showDialog("你今日寻玉轮数已用完。\n再次寻玉" + iDenoteCount + "轮需要花费"
                            + Param.getInstance().majorCityInformation.getJiangHunGoldNum() * iDenoteCount
                            + "元宝，是否继续寻玉？")
                            .addOnClickListener(new ButtonListener() {

                                @Override
                                public void buttonOnClickAction(int buttonID, String strData) {
                                    // Runs on confirm and reads iDenoteCount at that moment. It
                                    // sends the same request as the direct path, but closes the
                                    // window last instead of first.
                                    NetItem.getInstance().sendReplyPacket_item_jianghunsearch(iDenoteCount, (byte) 0);
                                    ManageWindow.getManageWindow().setNetLoad(true);
                                    AutoSoulSearchWindow.this.close();
                                }
                            });
                }

            }

        });
    }

    /**
     * There are no resources to load: the count is 0 and loadResource reports false.
     */
    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
        // Marks the window to be shown in the current frame once it is ready.
        setCurrentFrameShowWindow(true);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Lets the base class handle the touch, then returns true whatever it returned; the other
        // three touch handlers below do the same.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void close() {
        // Removes the window through Windows by windowID, without calling the base close.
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
