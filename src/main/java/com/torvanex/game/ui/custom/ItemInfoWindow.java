/*
 * Builds a popup that shows the details of either an inventory item or a hero soul item, and wires
 * its buttons to send item requests or open follow-up windows. The three constructors pick the
 * content: a bag view whose action buttons depend on the item's sell and use flags, a soul view
 * with three fixed soul buttons, and a hero equipment view whose index argument chooses between
 * put-on and take-off. The constructors store the item or soul and the hero and slot ids in
 * fields, and the click listeners read those fields later. Most action listeners either remove
 * window 61 or call close(), and those that send a request also set the manager's net-load flag.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ItemInfoWindow extends ParentWindow {

    /**
     * Set only by the soul constructor; the soul icon and soul button listeners read it, so it
     * stays null in item windows.
     */
    private HeroSoulItem soul;
    /**
     * Set by both item constructors and read by the icon, sale, use, put-on and take-off code; it
     * must be assigned before itemIconButton runs.
     */
    private PackageObject item;
    /**
     * Hero id sent with equip, unequip and soul requests; the first constructor never sets it, so
     * it stays 0 there.
     */
    private int idHero;
    private int iBagIndex;
    /**
     * Soul slot index sent with the soul take-off request.
     */
    private int idxSoul;

    /**
     * Bag view: a non-negative index chooses action buttons from the sellable and useable flags,
     * while a negative index shows only a confirm button.
     */
    public ItemInfoWindow(int idWindow, PackageObject p, int index) {
        super(idWindow);

        item = p;
        iBagIndex = index;

        itemInfoBgButton(415, 250);
        // Must come after item is assigned, because itemIconButton reads the item's icon, trait
        // and count.
        itemIconButton(445, 280);
        StringBuffer sb = new StringBuffer();

        // The name colour comes from Common.getHeroColor applied to the item's trait.
        TextLabel itemName = new TextLabel(p.getItemname(), 635,
                278, 250, 80, Common.getHeroColor(p.getTrait()), 24, 17);
        addComponentUI(itemName);

        // Item types below 5 are shown as equipment with an intensity level and stat rows; every
        // other type shows a text description instead.
        if (p.getItemttype() < 5) {
            itemIntensityLevelButton(445, 403);
            TextLabel text = new TextLabel("" + p.getIntensityNum(), 490, 435, 290, 70, -1, 18, 5);
            addComponentUI(text);
            // Stat rows start at y 325 and step by 40, and i counts the rows already placed so
            // zero stats leave no gap; for example atk 0, hp 120, def 30 puts hp at 325 and def at
            // 365, with value labels at 330 and 370.
            int iX = 560;
            int iY = 325;
            int iH = 40;
            int i = 0;
            // i is still 0 here, so the first row uses the base positions directly.
            if (p.getAtk() > 0) {
                equipPropertyButton(iX, iY, "satkicon", "atksfont");
                java.lang.String strATK = "" + p.getAtk();
                text = new TextLabel(strATK, 660, 330, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getHp() > 0) {
                equipPropertyButton(iX, iY + i * iH, "shpicon", "hpsfont");
                java.lang.String strHP = "" + p.getHp();
                text = new TextLabel(strHP, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getDef() > 0) {
                equipPropertyButton(iX, iY + i * iH, "sdeficon", "defsfont");
                java.lang.String strDEF = "" + p.getDef();
                text = new TextLabel(strDEF, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getFightAtk() > 0) {
                equipPropertyButton(iX, iY + i * iH, "szhgicon", "zhgsfont");
                java.lang.String strFA = "" + p.getFightAtk();
                text = new TextLabel(strFA, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }
            // Fight defence is the last possible row, so i is not advanced after it.
            if (p.getFightDef() > 0) {
                equipPropertyButton(iX, iY + i * iH, "szhanficon", "zhanfsfont");
                java.lang.String strFD = "" + p.getFightDef();
                text = new TextLabel(strFD, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
            }

        } else {
            // Description and property description are joined with a newline only when both exist;
            // if both are null the label gets an empty string.
            if (p.getDescription() != null) {
                sb.append(p.getDescription());
            }

            if (p.getProperyDescription() != null) {
                if (p.getDescription() != null) {
                                            /*换行处理*/
                    sb.append("\n");
                }
                sb.append(p.getProperyDescription());
            }

            TextLabel itemDescription = new TextLabel(sb.toString(), 575,
                    320, 290, 100, -1, 18, 5);
            addComponentUI(itemDescription);
        }

        // Button layout: two buttons sit at x 460 and 715, a single button is centred at 630; for
        // example sellable 1 and useable 0 gives one sale button at 630.
        if (index >= 0) {
            if (p.getSellable() > 0 && p.getUseable() > 0) {
                    /*可出售可使用*/
                saleEquipButton(460, 413);
                usingButton(715, 413);
            } else if (p.getSellable() > 0) {
                    /*可出售*/
                saleEquipButton(630, 413);
            } else if (p.getUseable() > 0) {
                /*可使用*/
                usingButton(630, 413);
            } else {
                    /*确定*/
                confirmpButton(630, 413);
            }
        } else {
            // A negative index means the item is shown for viewing only, so confirm is the sole
            // action.
            confirmpButton(630, 413);
        }

        closeButton(850, 240);
        bFullScreen = false;
    }

    /**
     * Soul view: shows the soul's name and description, and always adds the put-on, compound and
     * take-off buttons, which use soul.type, idHero and idxSoul.
     */
    public ItemInfoWindow(int idWindow, HeroSoulItem p, int idHero, int idxSoul) {
        super(idWindow);
        this.idHero = idHero;
        this.soul = p;
        this.idxSoul = idxSoul;
        itemInfoBgButton(415, 250);
        // Must follow the assignment of soul, because soulIconButton reads its icon number and
        // trait.
        soulIconButton(445, 280);
        StringBuffer sb = new StringBuffer();

        TextLabel itemName = new TextLabel(p.name, 635,
                278, 250, 80, Common.getHeroColor(p.trait), 24, 17);
        addComponentUI(itemName);

        // A null description leaves the label with an empty string.
        if (p.desc != null) {
            sb.append(p.desc);
        }

        TextLabel itemDescription = new TextLabel(sb.toString(), 575,
                320, 290, 100, -1, 18, 5);
        addComponentUI(itemDescription);
        soulGetOnButton(445, 422);
        soulCampondButton(595, 422);
        soulGetOffButton(745, 422);

        closeButton(850, 240);
        bFullScreen = false;
    }

    /**
     * Hero equipment view: the body matches the bag view up to the buttons, but here index is a
     * mode where 0 adds a put-on button, 1 adds a take-off button and any other value leaves only
     * the close button.
     */
    public ItemInfoWindow(int idWindow, PackageObject p, int index, int idHero) {
        super(idWindow);

        item = p;
        iBagIndex = index;
        this.idHero = idHero;

        itemInfoBgButton(415, 250);
        itemIconButton(445, 280);
        StringBuffer sb = new StringBuffer();

        TextLabel itemName = new TextLabel(p.getItemname(), 635,
                278, 250, 80, Common.getHeroColor(p.getTrait()), 24, 17);
        addComponentUI(itemName);

        if (p.getItemttype() < 5) {
            itemIntensityLevelButton(445, 403);
            TextLabel text = new TextLabel("" + p.getIntensityNum(), 490, 435, 290, 70, -1, 18, 5);
            addComponentUI(text);
            int iX = 560;
            int iY = 325;
            int iH = 40;
            int i = 0;
            if (p.getAtk() > 0) {
                equipPropertyButton(iX, iY, "satkicon", "atksfont");
                java.lang.String strATK = "" + p.getAtk();
                text = new TextLabel(strATK, 660, 330, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getHp() > 0) {
                equipPropertyButton(iX, iY + i * iH, "shpicon", "hpsfont");
                java.lang.String strHP = "" + p.getHp();
                text = new TextLabel(strHP, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getDef() > 0) {
                equipPropertyButton(iX, iY + i * iH, "sdeficon", "defsfont");
                java.lang.String strDEF = "" + p.getDef();
                text = new TextLabel(strDEF, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }

            if (p.getFightAtk() > 0) {
                equipPropertyButton(iX, iY + i * iH, "szhgicon", "zhgsfont");
                java.lang.String strFA = "" + p.getFightAtk();
                text = new TextLabel(strFA, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
                i++;
            }
            if (p.getFightDef() > 0) {
                equipPropertyButton(iX, iY + i * iH, "szhanficon", "zhanfsfont");
                java.lang.String strFD = "" + p.getFightDef();
                text = new TextLabel(strFD, 660, 330 + i * iH, 290, 70, -1, 24, 5);
                addComponentUI(text);
            }
        } else {
            if (p.getDescription() != null) {
                sb.append(p.getDescription());
            }

            if (p.getProperyDescription() != null) {
                if (p.getDescription() != null) {
                                            /*换行处理*/
                    sb.append("\n");
                }
                sb.append(p.getProperyDescription());
            }

            TextLabel itemDescription = new TextLabel(sb.toString(), 575,
                    320, 290, 100, -1, 18, 5);
            addComponentUI(itemDescription);
        }
        // For example index 1 skips put-on and adds only the take-off button at x 630 beside the
        // close button.
        if (index == 0) {
                        /*穿上*/
            getonButton(630, 413);
        } else if (index == 1) {
            getoffButton(630, 413);
        }
        closeButton(850, 240);
        bFullScreen = false;
    }

    /**
     * Removes window 61 first, then acts by item type: type 7 sends a hero item info request and
     * marks net load, type 5 with more than one piece opens QuickUseItemWindow in mode 0, and a
     * single type 5 piece sends a bag manipulate request at once; other types only close.
     */
    private void usingButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("itemuse1");
        b.setButtonPressedEffect("itemuse2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                Windows.getInstance().removeWindows(61);
                if (item.getItemttype() == 7) {
                    NetItem.getInstance().sendReplyPacket_item_heroiteminfo(item.getItemid(), (byte) 0x00);
                    ManageWindow.getManageWindow().setNetLoad(true);
                } else if (item.getItemttype() == 5) {
                    if (item.getCount() > 1) {
                        QuickUseItemWindow quWindow = new QuickUseItemWindow(126, item, 0);
                        Windows.getInstance().addWindows(quWindow);
                        ManageWindow.getManageWindow().setCurrentFrame(quWindow);
                    } else {
                        NetItem.getInstance().sendReplyPacket_item_bag_manipulate(2, 2, item.getItemid(), -1, -1, (byte) 0x00);
                    }
                }
            }
        });
    }

    /**
     * Type 7 items get different button artwork but the same click handling as other items.
     */
    private void saleEquipButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        if (item.getItemttype() == 7) {

            b.setButtonBack("changesoul1");
            b.setButtonPressedEffect("changesoul2");

        } else {
            b.setButtonBack("itemsale1");
            b.setButtonPressedEffect("itemsale2");
        }
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Stacks of more than one open QuickUseItemWindow in mode 3; otherwise a
                // confirmation dialog shows salecoin times count, for example salecoin 40 and
                // count 1 shows 40.
                if (item.getCount() > 1) {
                    QuickUseItemWindow quWindow = new QuickUseItemWindow(126, item, 3);
                    Windows.getInstance().addWindows(quWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(quWindow);
                } else {
                    PopDialog.showDialog("出售一共能获得" + item.getSalecoin() * item.getCount() + "铜币，"
                            + "是否出售？").addOnClickListener(new ButtonListener() {

                                @Override
                                public void buttonOnClickAction(int buttonID, String strData) {
                                    // The first argument is 0 for types below 5 and 1 otherwise,
                                    // matching the equipment split used by the constructors;
                                    // window 61 is removed only after the player confirms.
                                    NetItem.getInstance().sendReplyPacket_item_sell_item(item.getItemttype() < 5 ? 0 : 1, item.getItemid(), item.getCount(), (byte) 0x00);
                                    Windows.getInstance().removeWindows(61);
                                    ManageWindow.getManageWindow().setNetLoad(true);
                                }
                            });

                }
            }
        });
    }

    /**
     * Adds a put-on button whose listener only removes window 61 and sends no request.
     */
    private void getOnButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("geton1");
        b.setButtonPressedEffect("getonequip2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                Windows.getInstance().removeWindows(61);
            }
        });


    }

    /**
     * Closes this window through close(), marks net load, then sends the equip request for idHero
     * with the item's id.
     */
    private void getonButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("geton");
        b.setButtonPressedEffect("getonequip2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
                ManageWindow.getManageWindow().setNetLoad(true);
                NetItem.getInstance().sendReplyPacket_item_equip_item(idHero, item.getItemid(), (byte) 0x00);
            }
        });
    }

    /**
     * Closes this window, then asks ResourceQueueManager for the souls of the same type: a
     * non-empty list opens JadeListWindow 200 for that type and hero, and an empty list queues a
     * system chat message instead.
     */
    private void soulGetOnButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("soulgeton1");
        b.setButtonPressedEffect("soulgeton2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
                if (ResourceQueueManager.getInstance().getSoulListBySoulType(soul.type).size() > 0) {
                    JadeListWindow siWindow = new JadeListWindow(200, soul.type, idHero);
                    Windows.getInstance().addWindows(siWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(siWindow);
                } else {
                    ChatMessage cMessage = new ChatMessage();
                    cMessage.setChatMessageContent("没有此类型的宝玉，玉满斋可以获得");
                    cMessage.setMoveDirect(1);
                    ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                }
            }
        });
    }

    /**
     * Opens SoulCompandWindow 171 for the soul's type without closing this window.
     */
    private void soulCampondButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("soulcampond1");
        b.setButtonPressedEffect("soulcampond2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                SoulCompandWindow siWindow = new SoulCompandWindow(171, soul.type);
                Windows.getInstance().addWindows(siWindow);
                ManageWindow.getManageWindow().setCurrentFrame(siWindow);
            }
        });
    }

    /**
     * Closes this window, marks net load and sends the soul take-off request with idxSoul and
     * idHero.
     */
    private void soulGetOffButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("soulgetoff1");
        b.setButtonPressedEffect("soulgetoff2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
                ManageWindow.getManageWindow().setNetLoad(true);
                NetItem.getInstance().sendReplyPacket_item_unequementjianghun(idxSoul, idHero, (byte) 0x00);
            }
        });


    }

    /**
     * Closes this window, marks net load and sends the unequip request for idHero with the item's
     * id.
     */
    private void getoffButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("getoffequip1");
        b.setButtonPressedEffect("getoffequip2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
                ManageWindow.getManageWindow().setNetLoad(true);
                NetItem.getInstance().sendReplyPacket_item_disboard_item(idHero, item.getItemid(), (byte) 0x00);
            }
        });
    }

    /**
     * Confirm sends nothing; it only removes window 61.
     */
    private void confirmpButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("confirm1");
        b.setButtonPressedEffect("confirm2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                Windows.getInstance().removeWindows(61);
            }
        });
    }

    /**
     * Placed at the top-right corner of the background in all three views; it removes window 61.
     */
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                Windows.getInstance().removeWindows(61);
            }
        });
    }

    /**
     * Looks up the icon bitmap by the item's icon number in the prop set; if none is found, the
     * button keeps only its trait background, and setNum shows the stack count.
     */
    private void itemIconButton(int iX, int iY) {
        Bitmap bIcon = ResourcesPool.CreatBitmap(0, "" + item.getIcon(), "prop");
        Button b = new Button();
        b.setScale(false);
        if (bIcon != null) {
            b.setIcon(bIcon);
        }

        b.setButtonBack("rheadbg" + item.getTrait());
        b.setLocation(new Vec2(iX, iY));
        b.setNum(item.getCount());
        addComponentUI(b);
    }

    /**
     * Same as the item icon but uses the soul's icon number and sets no count.
     */
    private void soulIconButton(int iX, int iY) {
        Bitmap bIcon = ResourcesPool.CreatBitmap(0, "" + soul.anu, "prop");
        Button b = new Button();
        b.setScale(false);
        if (bIcon != null) {
            b.setIcon(bIcon);
        }

        b.setButtonBack("rheadbg" + soul.trait);
        b.setLocation(new Vec2(iX, iY));

        addComponentUI(b);
    }

    private void itemInfoBgButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("iteminfobg");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    private void itemIntensityLevelButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("intensitylevel");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    /**
     * Each stat row places three pieces: the icon at x, the stat name 40 to the right and 10
     * lower, and a background 90 to the right and 10 lower; the constructors place the value label
     * at x 660 separately.
     */
    private void equipPropertyButton(int iX, int iY, String strIcon, String strName) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack(strIcon);
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);

        Button b1 = new Button();
        b1.setScale(false);
        b1.setButtonBack(strName);
        b1.setLocation(new Vec2(iX + 40, iY + 10));
        addComponentUI(b1);

        Button b2 = new Button();
        b2.setScale(false);
        b2.setButtonBack("heromainbg8");
        b2.setLocation(new Vec2(iX + 90, iY + 10));
        addComponentUI(b2);
    }

    public boolean loadResource(int resource_id) {
        return false;
    }

    public void onClick() {
    }

    /**
     * Marks this window as shown in the current frame once it is ready.
     */
    public void ready() {
        this.setCurrentFrameShowWindow(true);
    }

    /**
     * Each touch handler passes the event to the parent and then returns true whatever the parent
     * returns, so the window reports every touch as handled.
     */
    public boolean onTouchEventDown(MotionEvent e, float mx, float my) {
        super.onTouchEventDown(e, mx, my);
        return true;
    }

    public boolean onTouchEventMove(MotionEvent e, float mx, float my) {
        super.onTouchEventMove(e, mx, my);
        return true;
    }

    public boolean onTouchEventPointerDown(MotionEvent e, float mx, float my) {
        super.onTouchEventPointerDown(e, mx, my);
        return true;
    }

    public boolean onTouchEventUp(MotionEvent e, float mx, float my) {
        super.onTouchEventUp(e, mx, my);
        return true;
    }

    public boolean paint(Canvas c) {
        return false;
    }

    public void hideWindow() {
    }

    public void showWindow() {
        super.showWindow();
    }

    /**
     * Removes the window by its own id given at construction, while the confirm, close and use
     * listeners remove window 61 directly.
     */
    public void close() {
        Windows.getInstance().removeWindows(this.windowID);
    }

    public int getResourceCount() {
        return 0;
    }

}
