/*
 * Builds a non-fullscreen window with two reward rows, each holding up to three reward items, a
 * claim button, an animated badge and a condition label. The constructor first lays out the static
 * backgrounds, then the item grid and claim controls. It then fills icons and labels from the item
 * list it was given, split by rewType 1 and 2 through getRewardItemList. updateRewStatue reads
 * claim flags held in Param to decide, per row, whether the claim button or the badge has focus,
 * and it can be called again after a claim. Tapping an item slot opens an ItemInfoWindow for
 * non-resource items, and tapping a claim button sends a network request.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetBuilding.UST_ITEMLIST_BUILDING_TIANTIANREW;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero.UST_GUANJUELIST_HERO_GUANJUEINFOLIST;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class GetRewardWindow extends ParentWindow {
    /**
     * One claim button per reward row: index 0 sends the system guanjuerew request and index 1 the
     * combat ranking-or-win-count request.
     */
    private Button[] bGetReward = new Button[2];
    /**
     * Six item slots in a 3x2 grid: slots 0-2 show rewType 1 entries and slots 3-5 show rewType 2
     * entries, so each row is capped at three.
     */
    private Button[] bRewardItem = new Button[6];
    /**
     * Badges that take focus in place of the matching claim button when that row's claim status is
     * above zero.
     */
    private AniButton[] bAniGetReward = new AniButton[2];
    /**
     * Shown as the row 1 condition; a value of 0 is displayed as a dash instead of a number.
     */
    private int iArenaRanking;
    /**
     * The caller's reward list, kept as given; it must be non-null because getRewardItemList
     * iterates it directly.
     */
    private List<UST_ITEMLIST_BUILDING_TIANTIANREW> itemList;
    private TextLabel[] tlRewardCondition = new TextLabel[2];
    /**
     * Name labels under each item slot, indexed like bRewardItem.
     */
    private TextLabel[] tlRewardItemName = new TextLabel[6];

    /**
     * Order matters here: addButtonList and addRewardItem must run before updateItemList and
     * updateRewStatue, which dereference the arrays those two fill, and would otherwise throw a
     * NullPointerException.
     */
    public GetRewardWindow(int idWindow, List<UST_ITEMLIST_BUILDING_TIANTIANREW> itemList, int iRanking) {
        super(idWindow);
        this.bFullScreen = false;
        this.itemList = itemList;
        this.iArenaRanking = iRanking;
        addComponentUI(new BackGround("getrewardwindowbg", AnimationConfig.GET_REWARD_WINDOW_BG_PNG, 0, 0));
        addButtonList();
        addRewardItem();
        updateItemList();
        updateRewStatue(false);
        bTitle(150, 125);
        closeButton(1105, 10);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }

    /**
     * Adds four decorative buttons per reward row: item background, row title, current-reward
     * title and its background. Rows sit 195 pixels apart from y 215, so for row 1 the background
     * lands at y 410, the title 7 pixels higher at 403, and the right-hand pieces at 435 and 480.
     * No references or listeners are kept for them.
     */
    public void addButtonList() {
        int next = 0;
        Button[] bItemBg = new Button[2];
        Button[] bItemTitle = new Button[2];
        Button[] bCurTitle = new Button[2];
        Button[] bCurTitleBg = new Button[2];
        while (true) {
            int i = next;
            if (i < bItemBg.length) {
                bItemBg[i] = new Button();
                bItemBg[i].setScale(false);
                bItemBg[i].setButtonBack("rewarditembg");
                bItemBg[i].setLocation(new Vec2(190, (i * 195) + 215));
                addComponentUI(bItemBg[i]);
                bItemTitle[i] = new Button();
                bItemTitle[i].setScale(false);
                bItemTitle[i].setButtonBack("rewarditemtitle" + (i + 1));
                bItemTitle[i].setLocation(new Vec2(200, ((i * 195) + 215) - 7));
                addComponentUI(bItemTitle[i]);
                bCurTitle[i] = new Button();
                bCurTitle[i].setScale(false);
                bCurTitle[i].setButtonBack("currewardtitle" + (i + 1));
                bCurTitle[i].setLocation(new Vec2(950, (i * 195) + 215 + 25));
                addComponentUI(bCurTitle[i]);
                bCurTitleBg[i] = new Button();
                bCurTitleBg[i].setScale(false);
                bCurTitleBg[i].setButtonBack("currewardtitlebg");
                bCurTitleBg[i].setLocation(new Vec2(940, (i * 195) + 215 + 70));
                addComponentUI(bCurTitleBg[i]);
                next = i + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Builds the item grid, the two claim buttons and the two badge/label pairs. A slot's position
     * is column idx % 3 times 200 plus 320 and row idx / 3 times 195 plus 230, so slot 4 lands at
     * (520, 425) and its name label at (580, 540).
     */
    public void addRewardItem() {
        int i = 0;
        int iX = 320;
        int iY = 230;
        int iW = 200;
        int iH = 195;
        for (int itemIndex = 0; itemIndex < this.bRewardItem.length; itemIndex++) {
            this.bRewardItem[itemIndex] = new Button();
            this.bRewardItem[itemIndex].setScale(false);
            this.bRewardItem[itemIndex].setButtonBack("itembg");
            this.bRewardItem[itemIndex].setLocation(new Vec2((itemIndex % 3) * iW + iX, (itemIndex / 3) * iH + iY));
            // The slot index travels as the button's data string so that the shared listener code
            // can recover which slot was tapped.
            this.bRewardItem[itemIndex].setData("" + itemIndex);
            addComponentUI(this.bRewardItem[itemIndex]);
            this.bRewardItem[itemIndex].addOnClickListener(new ButtonListener() {
                public void buttonOnClickAction(int ButtonID, String strData) {
                    int idx = Integer.parseInt(strData);
                    // The slot index maps to a reward type and a position: slot 4 gives type 4 / 3
                    // + 1 = 2 and position 4 % 3 = 1, the second rewType 2 entry.
                    List<UST_ITEMLIST_BUILDING_TIANTIANREW> juewei = GetRewardWindow.this.getRewardItemList((idx / 3) + 1);
                    // Slots past the number of entries for that type are ignored, so tapping an
                    // empty slot does nothing.
                    if (juewei != null && !juewei.isEmpty() && idx % 3 < juewei.size()) {
                        UST_ITEMLIST_BUILDING_TIANTIANREW temp = juewei.get(idx % 3);
                        // IDs 1 to 7 are the fixed resources that updateItemList draws with
                        // ui_menu icons; only other items get a detail window.
                        if (temp != null && temp.itemID > 7) {
                            // Copies the reward's display fields into a PackageObject for
                            // ItemInfoWindow, which is added to Windows and then set as
                            // ManageWindow's current frame.
                            PackageObject item = new PackageObject();
                            item.setIcon(temp.itemIcon);
                            item.setCount(temp.num);
                            item.setTrait(temp.trait);
                            item.setDescription(temp.itemDesc);
                            item.setItemname(temp.itemName);
                            item.setItemttype(temp.itemtype);
                            ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
                            Windows.getInstance().addWindows(iWindow);
                            ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                        }
                    }
                }
            });
            // The name label is offset 60 right and 115 below the slot origin, using the same grid
            // formula as the slot.
            this.tlRewardItemName[itemIndex] = new TextLabel((String) null, (itemIndex % 3) * 200 + 320 + 60, ((itemIndex / 3) * 195) + 230 + 115, 150, 80, -600054, 24, 17);
            addComponentUI(this.tlRewardItemName[itemIndex]);
        }
        // Claim buttons stack at x 940 from y 330, 195 apart, matching the row spacing used in
        // addButtonList.
        int iX2 = 940;
        int iY2 = 330;
        int next = 0;
        while (true) {
            int index = next;
            if (index < this.bGetReward.length) {
                this.bGetReward[index] = new Button();
                this.bGetReward[index].setScale(false);
                this.bGetReward[index].setButtonBack("gettaskreward1");
                this.bGetReward[index].setButtonPressedEffect("gettaskreward2");
                this.bGetReward[index].setLocation(new Vec2(iX2, (index * 195) + iY2));
                this.bGetReward[index].setData("" + index);
                addComponentUI(this.bGetReward[index]);
                this.bGetReward[index].addOnClickListener(new ButtonListener() {
                    public void buttonOnClickAction(int ButtonID, String strData) {
                        // Both requests set ManageWindow's network-load flag after sending; data
                        // values other than 0 or 1 do nothing.
                        int idx = Integer.parseInt(strData);
                        if (idx == 0) {
                            NetSystem.getInstance().sendReplyPacket_system_guanjuerew((byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        } else if (idx == 1) {
                            NetCombat.getInstance().sendReplyPacket_combat_rankingorwincountreward(1, (byte) 0);
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                });
                next = index + 1;
            } else {
                break;
            }
        }
        // Reuses i, still 0 from its declaration at the top, as the counter for the badge loop.
        while (true) {
            int k = i;
            if (k < this.bGetReward.length) {
                this.bAniGetReward[k] = new AniButton();
                this.bAniGetReward[k].setIcon("tgotreawrd", AnimationConfig.TOMMORW_GOT_REWARD_PNG, "ui_menu");
                // Badges sit 70 right of and 60 below each claim button, and condition labels sit
                // 60 right of and 45 above it.
                this.bAniGetReward[k].setLocation(new Vec2(1010, (k * 195) + 330 + 60));
                this.bAniGetReward[k].setOffsetLoop(1);
                // Starts on animation index 1; updateRewStatue later chooses 0 or 1.
                this.bAniGetReward[k].setAniIndex(1);
                addComponentUI(this.bAniGetReward[k]);
                this.tlRewardCondition[k] = new TextLabel((String) null, 1000, ((k * 195) + 330) - 45, 150, 80, -1, 24, 17);
                addComponentUI(this.tlRewardCondition[k]);
                i = k + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Fills the slot icons, counts and names. rewType 1 entries go to slots 0-2 and rewType 2
     * entries to slots 3-5, taking at most three of each in list order. Item IDs 1 to 7 use fixed
     * ui_menu icons and fixed labels; any other ID loads its itemIcon from the prop group and
     * shows its itemName. A slot with no matching entry keeps whatever icon and label it already
     * had.
     */
    public void updateItemList() {
        List<UST_ITEMLIST_BUILDING_TIANTIANREW> juewei = getRewardItemList(1);
        for (int i = 0; i < 3; i++) {
            if (juewei != null && !juewei.isEmpty() && i < juewei.size()) {
                UST_ITEMLIST_BUILDING_TIANTIANREW temp = juewei.get(i);
                if (temp != null) {
                    Bitmap icon;
                    if (temp.itemID == 1) {
                        icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("铜币");
                    } else if (temp.itemID == 2) {
                        icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("粮食");
                    } else if (temp.itemID == 3) {
                        icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("木头");
                    } else if (temp.itemID == 4) {
                        icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("军功");
                    } else if (temp.itemID == 5) {
                        icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("声望");
                    } else if (temp.itemID == 6) {
                        icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("元宝");
                    } else if (temp.itemID == 7) {
                        icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("行动力");
                    } else {
                        // The numeric icon is turned into a string key for the prop resource
                        // group.
                        icon = ResourcesPool.CreatBitmap(2, "" + temp.itemIcon, "prop");
                        this.tlRewardItemName[i].setLabelText(temp.itemName);
                    }
                    this.bRewardItem[i].setIcon(icon);
                    this.bRewardItem[i].setNum(temp.num);
                }
            }
        }
        // The second row repeats the same mapping with the slot index offset by 3, so slot 3 shows
        // the first rewType 2 entry.
        juewei = getRewardItemList(2);
        for (int i = 3; i < this.bRewardItem.length; i++) {
            if (juewei != null && !juewei.isEmpty() && i - 3 < juewei.size()) {
                UST_ITEMLIST_BUILDING_TIANTIANREW temp = juewei.get(i - 3);
                if (temp != null) {
                    Bitmap icon;
                    if (temp.itemID == 1) {
                        icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("铜币");
                    } else if (temp.itemID == 2) {
                        icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("粮食");
                    } else if (temp.itemID == 3) {
                        icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("木头");
                    } else if (temp.itemID == 4) {
                        icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("军功");
                    } else if (temp.itemID == 5) {
                        icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("声望");
                    } else if (temp.itemID == 6) {
                        icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("元宝");
                    } else if (temp.itemID == 7) {
                        icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
                        this.tlRewardItemName[i].setLabelText("行动力");
                    } else {
                        icon = ResourcesPool.CreatBitmap(2, "" + temp.itemIcon, "prop");
                        this.tlRewardItemName[i].setLabelText(temp.itemName);
                    }
                    this.bRewardItem[i].setIcon(icon);
                    this.bRewardItem[i].setNum(temp.num);
                }
            }
        }
    }

    /**
     * Switches focus per row between the claim button and its badge, then refreshes the condition
     * labels. Row 0 follows majorCityInformation.getGuanJueRewStatus() and row 1 follows
     * arenaSelf.rankingState. A value above zero gives the badge focus and takes it from the
     * button; zero or below does the reverse.
     */
    public void updateRewStatue(boolean bChange) {
        String name;
        if (Param.getInstance().majorCityInformation.getGuanJueRewStatus() > 0) {
            // The badge animation is reset only when the badge was not already focused, so
            // repeated calls leave a running badge alone; bChange selects index 0 instead of 1.
            if (!this.bAniGetReward[0].getFocus()) {
                this.bAniGetReward[0].setFocus(true);
                this.bAniGetReward[0].setOffsetLoop(1);
                if (bChange) {
                    this.bAniGetReward[0].setAniIndex(0);
                } else {
                    this.bAniGetReward[0].setAniIndex(1);
                }
            }
            this.bGetReward[0].setFocus(false);
        } else {
            this.bAniGetReward[0].setFocus(false);
            this.bGetReward[0].setFocus(true);
        }
        if (Param.getInstance().arenaSelf.rankingState > 0) {
            if (!this.bAniGetReward[1].getFocus()) {
                this.bAniGetReward[1].setFocus(true);
                this.bAniGetReward[1].setOffsetLoop(1);
                if (bChange) {
                    this.bAniGetReward[1].setAniIndex(0);
                } else {
                    this.bAniGetReward[1].setAniIndex(1);
                }
            }
            this.bGetReward[1].setFocus(false);
        } else {
            this.bAniGetReward[1].setFocus(false);
            this.bGetReward[1].setFocus(true);
        }
        if (!(Param.getInstance().majorCityInformation.getPositionId() <= 0 || Param.getInstance().guanjueList == null || Param.getInstance().guanjueList.isEmpty())) {
            int i = 0;
            while (true) {
                if (i >= Param.getInstance().guanjueList.size()) {
                    break;
                }
                UST_GUANJUELIST_HERO_GUANJUEINFOLIST temp = Param.getInstance().guanjueList.get(i);
                if (temp != null && temp.gID == Param.getInstance().majorCityInformation.getPositionId()) {
                    name = temp.name;
                    break;
                }
                i++;
            }
        }
        // Row 0's condition text comes from GovernmentWindow's static strNobilityName, not from
        // this window's own state.
        this.tlRewardCondition[0].setLabelText(GovernmentWindow.strNobilityName);
        // A ranking of 0 shows a dash; a ranking of 15, for example, shows "15".
        if (this.iArenaRanking == 0) {
            this.tlRewardCondition[1].setLabelText("——");
        } else {
            this.tlRewardCondition[1].setLabelText("" + this.iArenaRanking);
        }
    }

    /**
     * Returns a new list holding the non-null entries whose rewType equals iType, in their
     * original order. The result is empty, never null, when nothing matches. Each call rescans
     * itemList, so changes to the caller's list show up on the next call.
     */
    public List<UST_ITEMLIST_BUILDING_TIANTIANREW> getRewardItemList(int iType) {
        List<UST_ITEMLIST_BUILDING_TIANTIANREW> jueweiItemList = new ArrayList<>();
        for (int i = 0; i < this.itemList.size(); i++) {
            UST_ITEMLIST_BUILDING_TIANTIANREW temp = this.itemList.get(i);
            if (temp != null && temp.rewType == iType) {
                jueweiItemList.add(temp);
            }
        }
        return jueweiItemList;
    }

    private void bTitle(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("everyrewardtitle");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    /**
     * Close control; its listener calls close(), which removes this window from Windows by its own
     * windowID.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            public void buttonOnClickAction(int ButtonID, String strData) {
                GetRewardWindow.this.close();
            }
        });
    }

    /**
     * Left empty, though the constructor still calls it last.
     */
    public void setListener() {
    }

    public void close() {
        Windows.getInstance().removeWindows(this.windowID);
    }

    /**
     * Nothing is loaded here; this returns false, and getResourceCount reports zero.
     */
    public boolean loadResource(int resourceId) {
        return false;
    }

    public void onClick() {
    }

    public void ready() {
    }

    /**
     * This override draws nothing itself and returns false; the visible content comes from the
     * components added through addComponentUI.
     */
    public boolean paint(Canvas canvas) {
        return false;
    }

    public int getResourceCount() {
        return 0;
    }

    public void hideWindow() {
    }

    public void showWindow() {
        super.showWindow();
    }

    /**
     * Each touch handler forwards the event to ParentWindow and then returns true, whatever the
     * parent returned.
     */
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }
}
