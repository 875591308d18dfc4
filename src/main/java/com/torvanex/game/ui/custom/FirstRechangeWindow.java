/*
 * Builds the first-recharge reward window: a background, five reward slots, a fixed hero image,
 * one action button and a close button. The slots are filled once, at construction, from the
 * static itemlist, so that list must be set before the window is created. The action button claims
 * the reward or opens the recharge window, depending on the status stored in Param. Tapping a slot
 * that holds a real item opens an item info window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class FirstRechangeWindow extends ParentWindow {
    /**
     * Exactly five slots. List entries past index 4 are never shown, and slots past the list's end
     * stay empty.
     */
    private Button rewardItemList[] = new Button[5];
    private TextLabel tlRewardItemName[] = new TextLabel[5];

    /**
     * Shared static list. It is read when the slots are built and again on each slot tap.
     */
    public static List<NetSystem.UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD> itemlist;

    /**
     * The background is added first, followed by the slots, the hero image, the action button and
     * the close button.
     */
    public FirstRechangeWindow(int idWindow) {
        super(idWindow);
        BackGround bg = new BackGround("firstrechangebg", AnimationConfig.FIRST_RECHARGE_BG_PNG, 0, 0);
        addComponentUI(bg);
        addItemButtonList();
        heroIconButton(200, 215);
        getRewardButton(565, 535);
        closeButton(1075, 110);
        bFullScreen = false;
    }

    public void addItemButtonList(){
        int iX = 415;
        int iY = 340;
        int iW = 130;

        for(int i=0; i<rewardItemList.length; i++){
            rewardItemList[i] = new Button();
            rewardItemList[i].setScale(false);
            // Slot x positions are 415 + 130*i, giving 415, 545, 675, 805 and 935. Each name label
            // sits 45 pixels to the right of its slot.
            rewardItemList[i].setLocation(new Vec2((i*iW) + iX, iY));
            addComponentUI(rewardItemList[i]);
            rewardItemList[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // strData is the reward id stored by setData below. The tap looks up the first
                    // list entry with that id.
                    int id = Integer.parseInt(strData);
                    if(FirstRechangeWindow.itemlist != null) {
                        for (int j = 0; j < FirstRechangeWindow.itemlist.size(); j++) {
                            NetSystem.UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD temp = FirstRechangeWindow.itemlist.get(j);
                            // ids 1..7 are currencies, only real items get an info window
                            if (temp != null && temp.rewarditemID > 7 && temp.rewarditemID == id) {
                                PackageObject item = new PackageObject();
                                item.setIcon(temp.rewarditemIcon);
                                item.setTrait(temp.rewarditemtrait);
                                item.setDescription(temp.rewarditemDesc); // 装备描述
                                item.setItemname(temp.rewarditemName); // 装备名称
                                item.setItemttype(temp.rewarditemtype); //装备类型

                                // Opens window 61 for the matching entry and stops searching.
                                ItemInfoWindow iWindow = new ItemInfoWindow(61, item,-1);
                                Windows.getInstance().addWindows(iWindow);
                                ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                                break;
                            }
                        }
                    }
                }
            });

            tlRewardItemName[i] = new TextLabel(null, (i*iW) + iX + 45, 470, 490, 65, -1, 24, 17);
            addComponentUI(tlRewardItemName[i]);

            if(FirstRechangeWindow.itemlist != null){
                // Slot i shows itemlist entry i. A null entry leaves its slot blank.
                if(i < FirstRechangeWindow.itemlist.size()) {
                    NetSystem.UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD temp = itemlist.get(i);

                    if (temp != null) {
                        Bitmap icon;
                        // Ids 1 to 7 use fixed icons and labels from "ui_menu". Any other id loads
                        // its icon from the "prop" resources by number and shows the server-sent
                        // name.
                        if (temp.rewarditemID == 1) {
                            icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
                            tlRewardItemName[i].setLabelText("铜币");
                        } else if (temp.rewarditemID == 2) {
                            icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
                            tlRewardItemName[i].setLabelText("粮食");
                        } else if (temp.rewarditemID == 3) {
                            icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
                            tlRewardItemName[i].setLabelText("木材 ");
                        } else if (temp.rewarditemID == 4) {
                            icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
                            tlRewardItemName[i].setLabelText("军功");
                        } else if (temp.rewarditemID == 5) {
                            icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
                            tlRewardItemName[i].setLabelText("声望");
                        } else if (temp.rewarditemID == 6) {
                            icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
                            tlRewardItemName[i].setLabelText("元宝");
                        } else if (temp.rewarditemID == 7) {
                            icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
                            tlRewardItemName[i].setLabelText("行动力");
                        } else {
                            icon = ResourcesPool.CreatBitmap(2, temp.rewarditemIcon + "", "prop");
                            tlRewardItemName[i].setLabelText(temp.rewarditemName);
                        }
                        rewardItemList[i].setIcon(icon);
                        rewardItemList[i].setData(temp.rewarditemID + "");
                        rewardItemList[i].setNum(temp.rewarditemnum);
                        // Item frames follow their trait, so trait 3 gives "rheadbg3". Ids 1 to 7
                        // always use "rheadbg2".
                        if(temp.rewarditemID > 7)
                            rewardItemList[i].setButtonBack("rheadbg" + temp.rewarditemtrait);
                        else
                            rewardItemList[i].setButtonBack("rheadbg2");
                    }
                }
            }
        }
    }

    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("pbg3");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }

    private void getRewardButton(int iX, int iY) {
        Button bGetReward = new Button();
        bGetReward.setScale(false);
        // The button art is chosen once, at build time, while the click handler reads the status
        // again on each tap. Status 0 shows the recharge art and any other value shows the claim
        // art.
        if (Param.getInstance().majorCityInformation.getFirstRechargeRewStatu() == 0) {
            bGetReward.setButtonBack("immrechange1");
            bGetReward.setButtonPressedEffect("immrechange2");
        } else {
            bGetReward.setButtonBack("gettaskreward1");
            bGetReward.setButtonPressedEffect("gettaskreward2");
        }
        bGetReward.setLocation(new Vec2(iX, iY));
        addComponentUI(bGetReward);
        bGetReward.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Only status 1 claims the reward: the window closes, the claim packet is sent and
                // the net-load flag is set. Every other status, 0 included, opens the recharge
                // window (191).
                if (Param.getInstance().majorCityInformation.getFirstRechargeRewStatu() == 1) {
                    close();
                    NetSystem.getInstance().sendReplyPacket_system_firstrechargereward((byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                } else {
                    RechargeWindow mwindow = new RechargeWindow(191);
                    Windows.getInstance().addWindows(mwindow);
                    ManageWindow.getManageWindow().setCurrentFrame(mwindow);
                }
            }
        });
    }

    /**
     * Static hero image with no click listener.
     */
    private void heroIconButton(int iX, int iY) {
        Button  bGetReward = new Button();
        bGetReward.setScale(false);
        bGetReward.setButtonBack("10014");
        bGetReward.setLocation(new Vec2(iX, iY));
        addComponentUI(bGetReward);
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
    public void onClick() {

    }

    @Override
    public void ready() {
        // Marks this window as the current frame's shown window.
        setCurrentFrameShowWindow(true);
    }

    @Override
    public void close() {
        // Removes this window from the registry by its id.
        Windows.getInstance().removeWindows(windowID);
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
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler passes the event to the parent, then returns true.
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void showWindow() {

    }
}
