/*
 * Shows a city's message window with five tabs. The fixed first tab lists announcements copied
 * from Param, and the other four list chat messages that ResourceQueueManager returns for one
 * fixed type each. Clicking a tab loads that tab's messages into vChatMessage, and
 * setWorldChatMessage then copies them into the CityMessageItem list, so row i always shows
 * vChatMessage element i. Tapping a row opens a private-message input, an announcement detail
 * window, or asks the server for a combat playback, depending on the tab and the message type. The
 * tab bitmaps are recycled in hideWindow and reloaded in showWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.CityMessageItem;
import com.torvanex.game.ui.istyle.GuiFriendItemListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 城池信息
 */
public class CityMessageWindow extends ParentWindow {

    /**
     * Built once in the constructor. setWorldChatMessage and setListener both dereference it, so
     * they must not run before it exists.
     */
    private CityMessageItem guiMailItem = null;
    //消息种类的按钮
    private Button[] titleButton = new Button[5];
    //资源
    private Bitmap[] itemTypeList = new Bitmap[5];
    /**
     * In both arrays, index i is the image for tab i: itemTypeList holds the selected look and
     * unItemTypeList the unselected one.
     */
    private Bitmap[] unItemTypeList = new Bitmap[5];

    /**
     * Index of the selected tab, 0 to 4, parsed from the clicked button's data string. It starts
     * at 0, which matches the announcement list loaded in the constructor.
     */
    private int iChatType;

    /**
     * Backing list for the visible rows. A tapped row index is looked up here, so it must be
     * replaced together with a setWorldChatMessage call.
     */
    private Vector<ChatMessage> vChatMessage = new Vector<>();

    public CityMessageWindow(int idWindow) {
        super(idWindow);
        bFullScreen = false;

        // The bitmaps are loaded before addTitleList on purpose: that method ends with
        // updateTitle(0), which hands itemTypeList and unItemTypeList entries to the buttons.
        addComponentUI(new BackGround("citymessagebg", AnimationConfig.CITY_MESSAGE_BG_PNG, 0, 0));

        //资源
        loadItemTypeName();

        //按钮载入
        addTitleList();

        //初始化消息列表
        if (guiMailItem == null) {
            guiMailItem = new CityMessageItem();
            // The same rectangle serves as the bounds and as the visible area, giving a 930 by 427
            // viewport (1105 minus 175, and 635 minus 208).
            RectF rect = new RectF(175.0F,
                    208.0F,
                    1105.0F,
                    635.0F);
            guiMailItem.setLocationXY(rect);
            guiMailItem.setEyeRect(rect);
            guiMailItem.setmMode(1);
            guiMailItem.setAutoScroll(false);
            guiMailItem.setFocus(true);
            guiMailItem.setMessagerBg("messagevaluebg");
            addComponentUI(guiMailItem);
        }
        vChatMessage = getAnnouceMessageList();
        setWorldChatMessage();
        closeButton(1105, 20);
        setCurrentFrameShowWindow(true);
        this.setFocus(true); // 设置可以监听消息
        // Registered last because the listener is attached to guiMailItem, which is created above.
        setListener();
    }

    @Override
    public void showWindow() {
        super.showWindow();
        // 资源
        loadItemTypeName();
        // The tab bitmaps are reloaded first and then re-applied to the buttons for the current
        // tab, because hideWindow recycled the previous ones.
        updateTitle(iChatType);
    }

    /**
     * Only frees the tab bitmaps. showWindow reloads them.
     */
    @Override
    public void hideWindow() {
        //释放资源
        releaseItemTypeName();
    }

    @Override
    public boolean loadResource(int paramInt) {
        return false;
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void ready() {
    }

    @Override
    public void close() {
        // Removes this window from the global window registry by its ID.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        // Passes the event to the base class, then reports it as handled.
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

    /**
     * 载入标题按钮图片资源
     */
    private void loadItemTypeName() {
        // Only empty slots are filled, so the calls from the constructor and from showWindow do
        // not load a bitmap twice. Slot i uses the resource name suffix i plus 1.
        if (unItemTypeList != null) {
            for (int i = 0; i < unItemTypeList.length; i++) {
                if (unItemTypeList[i] == null) {
                    unItemTypeList[i] = ResourcesPool.CreatBitmap(
                            2, "uncitymessagetitle" + (i + 1), "ui_menu");
                }
            }
        }
        if (itemTypeList != null) {
            for (int i = 0; i < itemTypeList.length; i++) {
                if (itemTypeList[i] == null) {
                    itemTypeList[i] = ResourcesPool.CreatBitmap(
                            2, "citymessagetitle" + (i + 1), "ui_menu");
                }
            }
        }
    }

    /**
     * 把当前消息列表填入列表控件
     */

    public void setWorldChatMessage() {
        // The array length equals the message count, so an empty vector clears the list. For each
        // message, content goes to describe, type to id, playback ID to iState, and send time to
        // info.
        ItemsMenu[] systemMailItemList = new ItemsMenu[vChatMessage.size()];
        for (int i = 0; i < systemMailItemList.length; i++) {
            if (systemMailItemList[i] == null) {
                systemMailItemList[i] = new ItemsMenu();
            }

            ChatMessage cMessage = vChatMessage.elementAt(i);
            // A null element leaves a blank ItemsMenu in its row, so the row indexes still line up
            // with vChatMessage.
            if (cMessage != null) {
                systemMailItemList[i].describe = cMessage.getChatMessageContent();
                systemMailItemList[i].id = cMessage.getChatMessageType();
                systemMailItemList[i].iState = cMessage.getPlayBackID();
                systemMailItemList[i].info = cMessage.getSendTime();
            }
        }
        guiMailItem.setItemsMenuArray(systemMailItemList);
    }

    /**
     * 获取在线好友的列表
     */
    public ArrayList<SocialObj> getFriendOnlineList() {
        ArrayList<SocialObj> arraySocialObj = new ArrayList<>();
        // Collects only friends whose online value is above zero, keeping the order of the friends
        // list. It returns an empty list when there is no friends list.
        if (Param.getInstance().socialSelf.getFriendsList() != null) {
            for (int i = 0; i < Param.getInstance().socialSelf.getFriendsList().size(); i++) {
                SocialObj role = (SocialObj) Param.getInstance().socialSelf.getFriendsList().get(i);
                if (role.getIsOnLine() > 0) {
                    arraySocialObj.add(role);
                }
            }
        }
        return arraySocialObj;
    }

    /**
     * 释放资源
     */

    private void releaseItemTypeName() {
        if (unItemTypeList != null) {
            for (int i = 0; i < unItemTypeList.length; i++) {
                if (unItemTypeList[i] != null) {
                    // A recycled slot is set to null so that the next loadItemTypeName call
                    // creates a new bitmap for it.
                    if (!unItemTypeList[i].isRecycled()) {
                        unItemTypeList[i].recycle();
                        unItemTypeList[i] = null;
                    }
                }
            }
        }
        if (itemTypeList != null) {
            for (int i = 0; i < itemTypeList.length; i++) {
                if (itemTypeList[i] != null) {
                    if (!itemTypeList[i].isRecycled()) {
                        itemTypeList[i].recycle();
                        itemTypeList[i] = null;
                    }
                }
            }
        }
    }

    /**
     * cancel button
     */
    private void closeButton(int iX, int iY) {
        // The close button uses "guanbi1" normally and "guanbi2" while pressed. Clicking it calls
        // close().
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }

    public void addTitleList() {
        for (int i = 0; i < titleButton.length; i++) {
            titleButton[i] = new Button();
            // 设置按钮不需要根据分辨率缩放
            titleButton[i].setScale(false);
            // The tab index is stored as the button's data string and parsed back into iChatType
            // on click.
            titleButton[i].setData("" + i);
            addComponentUI(titleButton[i]);
            titleButton[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    iChatType = Integer.parseInt(strData);
                    updateTitle(iChatType);
                    // Tab to source mapping: tab 0 is the announcement copy, and tabs 1, 2, 3 and
                    // 4 are chat types 15, 13, 17 and 14. Tab 4 is also treated as private chat by
                    // the row listener.
                    if (iChatType == 4) {
                        vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(14);
                    }
                    if (iChatType == 1) {
                        vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(15);
                    }
                    if (iChatType == 3) {
                        vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(17);
                    } else if (iChatType == 0) {
                        vChatMessage = getAnnouceMessageList();
                    } else if (iChatType == 2) {
                        vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(13);
                    }

                    // Rebuilds the rows from the newly chosen vChatMessage.
                    setWorldChatMessage();

                }
            });
        }
        // Starts with tab 0 highlighted.
        updateTitle(0);
    }


    /**
     * 存放公告消息
     */

    public Vector<ChatMessage> getAnnouceMessageList() {
        // A local vector that shadows the field. It is filled in msgAnnouceList order, so entry i
        // matches msgAnnouceList entry i, which the row listener relies on.
        Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();
        if (Param.getInstance().msgAnnouceList != null) {
            for (int i = 0; i < Param.getInstance().msgAnnouceList.size(); i++) {
                ChatMessage cMessage = new ChatMessage();
                cMessage.setChatMessageContent(Param.getInstance().msgAnnouceList.get(i).pTitle);
                // Type 1000 marks client-side announcements, and the row listener opens them in
                // MessageInfoWindow.
                cMessage.setChatMessageType(1000);
                cMessage.setPlayBackId(1);
                cMessage.setSendTime((Param.getInstance().msgAnnouceList.get(i).pTime));
                vChatMessage.add(cMessage);
            }
        }

        return vChatMessage;
    }


    private void updateTitle(int idx) {
        // Tabs are laid out left to right from x equal to 150. The selected tab sits higher, at y
        // equal to 118, and takes 190 pixels; the others sit at y equal to 135 and take 142.
        // Example with idx 1: the tabs sit at x values 150, 292, 482, 624 and 766.
        int iX = 150, iY = 135, iW = 142;
        if (titleButton != null) {
            for (int i = 0; i < titleButton.length; i++) {
                if (i == idx) {
                    titleButton[i].setButtonBack(itemTypeList[i]);
                    titleButton[i].setLocation(new Vec2(iX, 118));
                    iX += (iW + 48);
                } else {
                    titleButton[i].setButtonBack(unItemTypeList[i]);
                    titleButton[i].setLocation(new Vec2(iX, iY));
                    iX += iW;
                }
            }
        }
    }

    public void setListener() {
        guiMailItem.addOnClickSelectIndexListener(new GuiFriendItemListener() {

            @Override
            public void onClickSelectIndex(int selectIndex) {
                // Logs the tapped row index to standard error.
                System.err.println("selectIndex = " + selectIndex);
                if (vChatMessage != null) {
                    if (selectIndex >= 0 && selectIndex < vChatMessage.size()) {
                        ChatMessage message = vChatMessage.elementAt(selectIndex);
                        // Private chat comes first: it applies on tab 4 or to any message of type
                        // 14, and opens an input window addressed to the message's sender ID.
                        if (iChatType == 4 || message.getChatMessageType() == 14) {  //私聊
                            if (vChatMessage != null) {
                                if (selectIndex >= 0 && selectIndex < vChatMessage.size()) {
                                    MessageInputWindow fiWindow = new MessageInputWindow(
                                            161, message.getFromID());
                                    Windows.getInstance().addWindows(fiWindow);
                                    ManageWindow.getManageWindow().setCurrentFrame(fiWindow);
                                }
                            }
                        } else if (message.getChatMessageType() == 1000) { //客户端的系统消息
                            // Looks up the announcement at the same index, which depends on the
                            // list order kept by getAnnouceMessageList.
                            MessageInfoWindow fiWindow = new MessageInfoWindow(
                                    195, Param.getInstance().msgAnnouceList.get(selectIndex));
                            Windows.getInstance().addWindows(fiWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(fiWindow);
                        } else if (vChatMessage != null) {
                            if (selectIndex >= 0 && selectIndex < vChatMessage.size()) {
                                // Any other message sends a playback request only when its
                                // playback ID is positive, and shows the network-loading state
                                // while it waits.
                                if (vChatMessage.elementAt(selectIndex).getPlayBackID() > 0) {
                                    ManageWindow.getManageWindow().setNetLoad(true);
                                    NetCombat.getInstance().sendReplyPacket_combat_attackplayback(
                                            vChatMessage.elementAt(selectIndex).getPlayBackID(), (byte) 0);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

}
