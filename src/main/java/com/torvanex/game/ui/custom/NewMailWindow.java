/*
 * Builds a mail-composing window in which the player either picks up to three friends from a paged
 * list of six rows, or replies to one fixed recipient, and then sends a title and body through
 * NetEmail. The friends list is sorted by online status into arraySocialObj, and iChooseSign keeps
 * a parallel 0/1 flag for each entry, indexed as iPage*6+row. updatePlayerInfoList redraws the six
 * rows from both whenever the page changes. Title and body are typed in TextFeildEditActivity: a
 * touch-up on either area starts that activity and sets a flag, and update() later copies the
 * static textContent into the flagged label.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class NewMailWindow extends ParentWindow {

    /**
     * These initial instances are replaced by downuNxtPageTitle and upNextPageTitle, which the
     * constructors call.
     */
    private Button bDownNextPage = new Button(), bUpNextPage = new Button();
    /**
     * iPage is zero-based. iTotalPage keeps its default of 1 only when the friends list is null.
     */
    private int iTotalPage = 1, iPage;

    /**
     * Six rows per page; row i shows friend iPage*6+i.
     */
    private Button[] playerBgButton = new Button[6], playerChooseButton = new Button[6];
    private TextLabel tlPage, tlPlayerlName[] = new TextLabel[6], tlEmailTitle, tlEmailContent, tlReveiveName;
    /**
     * Records which label the next activity result belongs to. It is set on touch-up and cleared
     * in update() once text arrives.
     */
    private boolean bInputTitle, bInputContent;
    // True once the label holds real text rather than the grey hint.
    private boolean bTitleSet, bContentSet;

    /**
     * Hit rectangles checked in onTouchEventUp. Their bounds are exclusive on every side.
     */
    private int iTitleX = 620, iTitleY = 282, iTitleW = 440, iTitleH = 40;
    private int iContentX = 535, iContentY = 335, iContentW = 500, iContentH = 215;
    private ArrayList<SocialObj> arraySocialObj;
    /**
     * Holds 1 for selected and 0 for not, in the same order and length as arraySocialObj. It stays
     * null when the friends list is null.
     */
    private int[] iChooseSign;

    private boolean bReplyEmail;
    /**
     * Read only in reply mode, where it is the single player id sent.
     */
    private int idReciver;

    /*
     * 发送邮件窗口
     */
    public NewMailWindow(int idWindow) {
        super(idWindow);
        bFullScreen = false;
        addComponentUI(new BackGround("newmailbg", AnimationConfig.NEW_MAIL_BG_PNG, 0, 0));

        // Sorting happens before iChooseSign is sized, so flag index j always refers to sorted
        // entry j.
        arraySocialObj = sortSocial(Param.getInstance().socialSelf.getFriendsList());
        if (arraySocialObj != null) {
            iChooseSign = new int[arraySocialObj.size()];
            // Ceiling division, e.g. 13 friends give 13/6=2 with remainder 1, so 3 pages.
            iTotalPage = arraySocialObj.size() / 6;
            if (arraySocialObj.size() % 6 > 0) {
                iTotalPage += 1;
            }
        }

        /*
         * 发送按钮
         */
        sendButton(670, 565);

        /*
         * 上一页按钮
         */
        upNextPageTitle(300, 580);

        /*
         * 下一页按钮
         */
        downuNxtPageTitle(405, 580);

        /*
         * 创建分页文本
         */
        tlPage = new TextLabel((iPage + 1) + "/" + iTotalPage, 365, 585, 295, 40, -1, 24, 17);
        addComponentUI(tlPage);

        // The grey colour marks a hint. bTitleSet stays false, so titleText() sends "" unless the
        // player edits the title.
        tlEmailTitle = new TextLabel("邮件主题，不能超过8个字", 620, 272, 440, 40, -7829368, 24, 5);
        addComponentUI(tlEmailTitle);
        tlEmailContent = new TextLabel("正文不超过50字", 535, 335, 500, 215, -7829368, 24, 5);
        addComponentUI(tlEmailContent);
        // Starts empty; the row click handler fills it with the chosen names.
        tlReveiveName = new TextLabel(null, 620, 220, 500, 215, -1, 24, 5);
        addComponentUI(tlReveiveName);

        /*
         * 添加玩家列表
         */
        addPlayerList();
        // Must follow addPlayerList, because it dereferences the row button and label arrays that
        // addPlayerList fills.
        updatePlayerInfoList();

        closeButton(980, 105);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /*
     * 回复邮件窗口
     */
    public NewMailWindow(int idWindow, int idReciver, String strReceiveName, String strTitle) {
        super(idWindow);
        bFullScreen = false;
        // In reply mode, row clicks do nothing and sending targets idReciver only; iChooseSign is
        // still built but ignored.
        bReplyEmail = true;
        this.idReciver = idReciver;
        addComponentUI(new BackGround("newmailbg", AnimationConfig.NEW_MAIL_BG_PNG, 0, 0));

        arraySocialObj = sortSocial(Param.getInstance().socialSelf.getFriendsList());
        if (arraySocialObj != null) {
            iChooseSign = new int[arraySocialObj.size()];
            iTotalPage = arraySocialObj.size() / 6;
            if (arraySocialObj.size() % 6 > 0) {
                iTotalPage += 1;
            }
        }

        /*
         * 发送按钮
         */
        sendButton(670, 565);

        /*
         * 上一页按钮
         */
        upNextPageTitle(300, 580);

        /*
         * 下一页按钮
         */
        downuNxtPageTitle(405, 580);

        /*
         * 创建分页文本
         */
        tlPage = new TextLabel((iPage + 1) + "/" + iTotalPage, 365, 585, 295, 40, -1, 24, 17);
        addComponentUI(tlPage);

        // A supplied title is drawn in white and counted as set, so it is sent as-is unless the
        // player edits it.
        if (strTitle != null) {
            tlEmailTitle = new TextLabel(strTitle, 620, 277, 440, 40, -1, 24, 5);
            addComponentUI(tlEmailTitle);
            bTitleSet = true;
        } else {
            tlEmailTitle = new TextLabel("邮件主题，不能超过8个字", 620, 277, 440, 40, -7829368, 24, 5);
            addComponentUI(tlEmailTitle);
        }

        tlEmailContent = new TextLabel("正文不超过50字", 535, 335, 500, 215, -7829368, 24, 5);
        addComponentUI(tlEmailContent);
        // The receiver name is shown directly; no row selection changes it in this mode.
        tlReveiveName = new TextLabel(strReceiveName, 620, 220, 500, 215, -1, 24, 5);
        addComponentUI(tlReveiveName);

        /*
         * 添加玩家列表
         */
        addPlayerList();
        updatePlayerInfoList();

        closeButton(980, 105);

        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /**
     * Creates six stacked rows 55 px apart starting at y=255 (row 3 sits at 3*55+255=420). Each
     * row has a background button whose data is its row index, a choose overlay at the same spot,
     * and a name label 10 px lower.
     */
    public void addPlayerList() {
        int iX = 290, iY = 255, iH = 55;
        for (int i = 0; i < playerBgButton.length; i++) {
            playerBgButton[i] = new Button();
            playerBgButton[i].setData(i + "");
            playerBgButton[i].setButtonBack("newmailbg5");
            playerBgButton[i].setLocation(new Vec2(iX, i * iH + iY));
            addComponentUI(playerBgButton[i]);
            playerBgButton[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    //回复邮件
                    if (bReplyEmail) {
                    } else {
                        // Counts selections across all pages, not only the visible one, so the
                        // three-recipient limit is global.
                        int iCount = 0;
                        for (int j = 0; j < iChooseSign.length; j++) {
                            if (iChooseSign[j] > 0) {
                                iCount++;
                            }
                        }

                        // strData is the row index set with setData, 0 to 5.
                        int idx = Integer.parseInt(strData);
                        //已选中的收件人总是可以取消
                        if (iCount < 3 || iChooseSign[iPage * 6 + idx] > 0) {
                            // 1 - flag flips between 0 and 1.
                            iChooseSign[iPage * 6 + idx] = 1 - iChooseSign[iPage * 6 + idx];
                            playerChooseButton[idx].setFocus(!playerChooseButton[idx].getFocus());
                            // Rebuilds the receiver text from every selection in sorted list
                            // order, each name followed by ";", e.g. "A;C;".
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < iChooseSign.length; i++) {
                                if (iChooseSign[i] > 0)
                                    sb.append(arraySocialObj.get(i).getName()).append(";");
                            }
                            tlReveiveName.setLabelText(sb.toString());
                        } else {
                            PopDialog.showDialog("最多只能有三个收件人");
                        }
                    }
                }
            });

            playerChooseButton[i] = new Button();
            playerChooseButton[i].setButtonBack("ok");
            playerChooseButton[i].setLocation(new Vec2(iX, i * iH + iY));
            addComponentUI(playerChooseButton[i]);
            tlPlayerlName[i] = new TextLabel(null, 390, i * iH + iY + 10, 1125, 450, -1, 24, 17);
            addComponentUI(tlPlayerlName[i]);
        }
    }

    /**
     * Rows past the end of the list get focus false and a null name. When the list is null, all
     * six rows are cleared this way.
     */
    private void updatePlayerInfoList() {
        if (arraySocialObj != null) {
            SocialObj role;
            for (int i = 0; i < playerBgButton.length; i++) {
                if (iPage * 6 + i < arraySocialObj.size()) {
                    role = arraySocialObj.get(iPage * 6 + i);
                    // A null entry leaves that row's previous contents in place.
                    if (role != null) {
                        playerBgButton[i].setFocus(true);
                        if (iChooseSign[iPage * 6 + i] == 1) {
                            playerChooseButton[i].setFocus(true);
                        } else {
                            playerChooseButton[i].setFocus(false);
                        }
                        tlPlayerlName[i].setLabelText(role.getName());
                    }
                } else {
                    playerBgButton[i].setFocus(false);
                    playerChooseButton[i].setFocus(false);
                    tlPlayerlName[i].setLabelText(null);
                }
            }
        } else {
            for (int i = 0; i < playerBgButton.length; i++) {
                playerBgButton[i].setFocus(false);
                playerChooseButton[i].setFocus(false);
                tlPlayerlName[i].setLabelText(null);
            }
        }
    }

    public void downuNxtPageTitle(int iX, int iY) {
        bDownNextPage = new Button();
        bDownNextPage.setScale(false);
        bDownNextPage.setButtonBack("jadecompandadd1");
        bDownNextPage.setButtonPressedEffect("jadecompandadd2");
        bDownNextPage.setLocation(new Vec2(iX, iY));
        addComponentUI(bDownNextPage);
        bDownNextPage.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Stops at the last page index, iTotalPage-1; the label is updated before the rows
                // are redrawn.
                if (iPage < iTotalPage - 1) {
                    iPage += 1;
                    if (tlPage != null) {
                        tlPage.setLabelText((iPage + 1) + "/" + iTotalPage);
                    }
                    updatePlayerInfoList();
                }
            }
        });
    }

    public void upNextPageTitle(int iX, int iY) {
        bUpNextPage = new Button();
        bUpNextPage.setScale(false);
        bUpNextPage.setButtonBack("jadecompandremove1");
        bUpNextPage.setButtonPressedEffect("jadecompandremove2");
        bUpNextPage.setLocation(new Vec2(iX, iY));
        addComponentUI(bUpNextPage);
        bUpNextPage.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Stops at page 0.
                if (iPage > 0) {
                    iPage -= 1;
                    if (tlPage != null) {
                        tlPage.setLabelText((iPage + 1) + "/" + iTotalPage);
                    }
                    updatePlayerInfoList();
                }
            }
        });
    }

    /*
     * 按在线状态值从大到小对好友排序，结果放在新集合中返回，传入的集合不变。
     */
    private ArrayList<SocialObj> sortSocial(ArrayList<SocialObj> arrayList) {
        // Insertion sort: each friend goes before the first result entry with a strictly lower
        // online value, so ties keep input order. Values [0,1,1,0] for A,B,C,D give B,C,A,D. A
        // null or empty input is returned itself rather than a new list.
        ArrayList<SocialObj> resultArray;
        //arrayList为空时直接返回。
        if (arrayList == null || arrayList.isEmpty()) return arrayList;
        final int LENGTH = arrayList.size();
        resultArray = new ArrayList<SocialObj>(LENGTH);
        for (int k = 0; k < LENGTH; k++) {
            SocialObj social1 = arrayList.get(k);
            int net1 = social1.getIsOnLine();
            //标记social新的插入位置。
            int sign = -1;
            //插入到第一个在线状态值比当前小的元素之前。
            if (!resultArray.isEmpty()) {
                for (int i = 0; i < resultArray.size(); i++) {
                    SocialObj social2 = resultArray.get(i);
                    int net2 = social2.getIsOnLine();
                    // Strict comparison keeps equal values in their original relative order.
                    if (net1 > net2) {
                        resultArray.add(i, social1);
                        sign = i;
                        break;
                    }
                }
            }
            //sign == -1 说明还没在新集合中插入过，或者新集合为空。此时直接插入。
            if (sign == -1) {
                resultArray.add(social1);
            }
        }
        return resultArray;
    }

    /*
     * 发送邮件按钮
     */
    private void sendButton(int iX, int iY) {
        Button button = new Button();
        button.setScale(false);
        button.setButtonBack("sendmail1");
        button.setButtonPressedEffect("sendmail2");
        button.setLocation(new Vec2(iX, iY));
        addComponentUI(button);
        button.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                if (bReplyEmail) {
                    // Reply path: a single-entry recipient list holding idReciver.
                    List<NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW> playerIDList = new ArrayList<>();
                    NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW player = new NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW();
                    player.playerid = idReciver;
                    playerIDList.add(player);
                    // The window is removed and the loading indicator enabled before the packet is
                    // sent.
                    close();
                    ManageWindow.getManageWindow().setNetLoad(true);
                    // Null label texts and unedited hints are sent as empty strings.
                    NetEmail.getInstance().sendReplyPacket_email_send_email_new(playerIDList, titleText(), contentText(), (byte) 0);

                } else {
                    List<NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW> playerIDList = new ArrayList<>();
                    // iChooseSign is null when there is no friends list; the recipient list then
                    // stays empty and the "choose a recipient" dialog appears.
                    if (iChooseSign != null) {
                        for (int i = 0; i < iChooseSign.length; i++) {
                            if (iChooseSign[i] > 0) {
                                NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW player = new NetEmail.UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW();
                                player.playerid = arraySocialObj.get(i).getId();
                                playerIDList.add(player);
                            }
                        }
                    }
                    // Sending needs at least one recipient; otherwise the window stays open.
                    if (playerIDList.size() > 0) {
                        close();
                        ManageWindow.getManageWindow().setNetLoad(true);
                        NetEmail.getInstance().sendReplyPacket_email_send_email_new(playerIDList, titleText(), contentText(), (byte) 0);
                    } else {
                        PopDialog.showDialog("请选择收件人");
                    }
                }
            }
        });
    }

    /**
     * Returns "" while the hint is still shown or the label text is null, so hint text is never
     * sent.
     */
    private String titleText() {
        return !bTitleSet || tlEmailTitle.getLabelText() == null ? "" : tlEmailTitle.getLabelText();
    }

    /**
     * Same rule as titleText for the body, using bContentSet.
     */
    private String contentText() {
        return !bContentSet || tlEmailContent.getLabelText() == null ? "" : tlEmailContent.getLabelText();
    }

    private void closeButton(int iX, int iY) {
        Button button = new Button();
        button.setScale(false);
        button.setButtonBack("guanbi1");
        button.setButtonPressedEffect("guanbi2");
        button.setLocation(new Vec2(iX, iY));
        addComponentUI(button);
        button.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // The close button removes the window without sending anything.
                close();
            }
        });
    }

    /**
     * An empty hook that both constructors call last.
     */
    public void setListener() {
    }

    /**
     * Polls the static textContent on every update. If both input flags are false, the text is
     * dropped. Resetting textContent to null afterwards makes sure each result is applied only
     * once.
     */
    @Override
    public void update() {
        super.update();
        //如果结果不为空说明为刚才Activity返回的结果
        if (TextFeildEditActivity.textContent != null) {
            if (bInputTitle) {
                tlEmailTitle.setLabelText(TextFeildEditActivity.textContent);
                // -1 is the white colour used for real text, replacing the grey hint colour.
                tlEmailTitle.setColor(-1);
                bInputTitle = false;
                bTitleSet = true;
            } else if (bInputContent) {
                tlEmailContent.setLabelText(TextFeildEditActivity.textContent);
                bInputContent = false;
                tlEmailContent.setColor(-1);
                bContentSet = true;
            }
            TextFeildEditActivity.textContent = null;
        }
    }

    @Override
    public void close() {
        // Removes this window from the global window list by its windowID.
        Windows.getInstance().removeWindows(windowID);
    }

    /**
     * Needs no separately loaded resources; the background and buttons are given resource names
     * when they are built.
     */
    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean loadResource(int resourceId) {
        return false;
    }

    @Override
    public void ready() {
    }

    @Override
    public void onClick() {
    }

    /**
     * Draws nothing itself; the method just returns false.
     */
    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void hideWindow() {
    }

    /**
     * Passes each touch to the base window, then returns true to consume it.
     */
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
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        // The title area is checked first; the two rectangles do not overlap. For example, title
        // hits need x from 621 to 1059 and y from 283 to 321.
        if (mouseX > iTitleX && mouseX < iTitleX + iTitleW && mouseY > iTitleY && mouseY < iTitleY + iTitleH) {
            Intent intent = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
            GameActivity.getInstance().startActivity(intent);
            // The flag is set after the activity starts; update() applies its text when
            // textContent becomes non-null.
            bInputTitle = true;
        } else if (mouseX > iContentX && mouseX < iContentX + iContentW && mouseY > iContentY && mouseY < iContentY + iContentH) {
            Intent intent = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
            GameActivity.getInstance().startActivity(intent);
            bInputContent = true;
        }
        return true;
    }
}
