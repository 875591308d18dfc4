/*
 * Builds a popup window that shows one hero's growth values and combat attributes as text labels,
 * plus a scrolling list of bond entries taken from network messages. Each of the two constructors
 * builds the same layout, one from social player-lookup messages and one from hero bond-info
 * messages. All label text is fixed at construction time. The close button's click handler calls
 * close, which removes this window from the Windows registry by its id. The touch handlers pass
 * events to ParentWindow and then report them as handled.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.HeroGroupList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;
import java.util.Vector;

public class HeroPropWindow extends ParentWindow {

    /**
     * Scrolling list that gets one ItemsMenu per bond message; each constructor creates it and
     * adds it as a component before any items are set.
     */
    private HeroGroupList guiMailItem = null;
    /**
     * Hero read only during construction, through getGrowUp and rolePro; the labels hold text
     * copies, so later changes to the hero do not show until a new window is built.
     */
    private Hero hero;

    /**
     * Builds the window from social player-lookup messages; the layout steps match the other
     * constructor line for line, so any layout change must be made in both.
     */
    public HeroPropWindow(int idWindow, Hero hero, Vector<NetSocial.UST_MSGLIST_SOCIAL_LOOKPLAYER> msgList) {
        super(idWindow);
        this.hero = hero;
        bFullScreen = false;
        addComponentUI(new BackGround("heropropbg", AnimationConfig.HERO_PROP_BG_PNG, 0, 0));
        // iX is the left column and 400 the right column; iH is the row pitch, so the growth rows
        // land at y 200, 232, 264 and 296 (for example 32 + 264 = 296 for the last row).
        int iX = 160, iY = 200, iH = 32;
        //++++++++++成长+++++++++++++++++++
        addComponentUI(new TextLabel("~&3&培养:~&0&" + hero.getGrowUp(), iX, iY, 320, 80, -1, 24, 5));
        iY += iH;
        addComponentUI(new TextLabel("~&19&攻击成长:~&0&" + hero.rolePro.getAtkAdd(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&19&防御成长:~&0&" + hero.rolePro.getDefAdd(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 232;
        addComponentUI(new TextLabel("~&19&法攻成长:~&0&" + hero.rolePro.getFightAtkAdd(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&19&法防成长:~&0&" + hero.rolePro.getFightDefAdd(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 264;
        addComponentUI(new TextLabel("~&19&统兵成长:~&0&" + hero.rolePro.getHpAdd(), iX, iY, 320, 80, -1, 24, 5));
        iX = 160;
        // The attribute block starts lower, at 345, and steps by 32 each row: 345, 377, 409, 441,
        // 473 and 505, where each iH + n assignment equals the previous row's y plus one pitch.
        iY = 345;
        //++++++++++属性+++++++++++++++++++
        addComponentUI(new TextLabel("~&15&攻击:~&0&" + hero.rolePro.getAtk(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&防御:~&0&" + hero.rolePro.getDef(), 400, iY, 320, 80, -1, 24, 5));
        iY += iH;
        addComponentUI(new TextLabel("~&15&法攻:~&0&" + hero.rolePro.getFightAtk(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&法防:~&0&" + hero.rolePro.getFightDef(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 377;
        addComponentUI(new TextLabel("~&15&命中:~&0&" + hero.rolePro.getScore(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&闪避:~&0&" + hero.rolePro.getDodge(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 409;
        addComponentUI(new TextLabel("~&15&暴击:~&0&" + hero.rolePro.getCritOdds(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&韧性:~&0&" + hero.rolePro.getTenacity(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 441;
        addComponentUI(new TextLabel("~&15&必杀:~&0&" + hero.rolePro.getWreck(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&守护:~&0&" + hero.rolePro.getResistance(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 473;
        addComponentUI(new TextLabel("~&15&统兵:~&0&" + hero.rolePro.getCurrentHP(), iX, iY, 320, 80, -1, 24, 5));
        //++++++++++缘分列表+++++++++++++++++
        if (guiMailItem == null) {
            guiMailItem = new HeroGroupList();
            // The same rectangle sets both the position and the visible area, so the list shows
            // only inside x 600 to 1120 and y 235 to 530.
            RectF rect = new RectF(600, 235, 1120, 530);
            guiMailItem.setLocationXY(rect);
            guiMailItem.setEyeRect(rect);
            guiMailItem.setmMode(1);
            guiMailItem.setAutoScroll(false);
            guiMailItem.setFocus(true);
            guiMailItem.setMessagerBg("herogroupbg");
            addComponentUI(guiMailItem);
        }
        //++++++++++设置列表项+++++++++++++++++
        if (msgList != null) {
            ItemsMenu[] systemMailItemList = new ItemsMenu[msgList.size()];
            for (int i = 0; i < systemMailItemList.length; i++) {
                systemMailItemList[i] = new ItemsMenu();
                // The numeric icon field becomes a string by concatenation with an empty string
                // before the bitmap lookup under the "prop" name.
                systemMailItemList[i].bIcon = ResourcesPool.CreatBitmap(2, msgList.get(i).icon + "", "prop");
                systemMailItemList[i].describe = msgList.get(i).desc;
                systemMailItemList[i].titleName = msgList.get(i).name;
            }
            // The filled array is handed over only once, after every entry has its icon,
            // description and title.
            guiMailItem.setItemsMenuArray(systemMailItemList);
        }
        addComponentUI(new TextLabel("!布阵中放入特定武将,将会激活武将缘分", 865, 525, 520, 80, 0xffffff00, 20, 17));
        //++++++++++关闭按钮+++++++++++++++++
        closeButton(1125, 78);
        setQuickClose(true);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }
    /**
     * Builds the window from hero bond-info messages; only the message type differs, and each
     * entry's icon, desc and name are read the same way.
     */
    public HeroPropWindow(int idWindow, Hero hero,List<NetHero.UST_MSGLIST_HERO_YUANFENINFO> msgList) {
        super(idWindow);
        this.hero = hero;
        bFullScreen = false;
        addComponentUI(new BackGround("heropropbg", AnimationConfig.HERO_PROP_BG_PNG, 0, 0));
        int iX = 160, iY = 200, iH = 32;
        //++++++++++成长+++++++++++++++++++
        addComponentUI(new TextLabel("~&3&培养:~&0&" + hero.getGrowUp(), iX, iY, 320, 80, -1, 24, 5));
        iY += iH;
        addComponentUI(new TextLabel("~&19&攻击成长:~&0&" + hero.rolePro.getAtkAdd(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&19&防御成长:~&0&" + hero.rolePro.getDefAdd(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 232;
        addComponentUI(new TextLabel("~&19&法攻成长:~&0&" + hero.rolePro.getFightAtkAdd(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&19&法防成长:~&0&" + hero.rolePro.getFightDefAdd(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 264;
        addComponentUI(new TextLabel("~&19&统兵成长:~&0&" + hero.rolePro.getHpAdd(), iX, iY, 320, 80, -1, 24, 5));
        iX = 160;
        iY = 345;
        //++++++++++属性+++++++++++++++++++
        addComponentUI(new TextLabel("~&15&攻击:~&0&" + hero.rolePro.getAtk(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&防御:~&0&" + hero.rolePro.getDef(), 400, iY, 320, 80, -1, 24, 5));
        iY += iH;
        addComponentUI(new TextLabel("~&15&法攻:~&0&" + hero.rolePro.getFightAtk(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&法防:~&0&" + hero.rolePro.getFightDef(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 377;
        addComponentUI(new TextLabel("~&15&命中:~&0&" + hero.rolePro.getScore(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&闪避:~&0&" + hero.rolePro.getDodge(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 409;
        addComponentUI(new TextLabel("~&15&暴击:~&0&" + hero.rolePro.getCritOdds(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&韧性:~&0&" + hero.rolePro.getTenacity(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 441;
        addComponentUI(new TextLabel("~&15&必杀:~&0&" + hero.rolePro.getWreck(), iX, iY, 320, 80, -1, 24, 5));
        addComponentUI(new TextLabel("~&15&守护:~&0&" + hero.rolePro.getResistance(), 400, iY, 320, 80, -1, 24, 5));
        iY = iH + 473;
        addComponentUI(new TextLabel("~&15&统兵:~&0&" + hero.rolePro.getCurrentHP(), iX, iY, 320, 80, -1, 24, 5));
        //++++++++++缘分列表+++++++++++++++++
        if (guiMailItem == null) {
            guiMailItem = new HeroGroupList();
            RectF rect = new RectF(600, 235, 1120, 530);
            guiMailItem.setLocationXY(rect);
            guiMailItem.setEyeRect(rect);
            guiMailItem.setmMode(1);
            guiMailItem.setAutoScroll(false);
            guiMailItem.setFocus(true);
            guiMailItem.setMessagerBg("herogroupbg");
            addComponentUI(guiMailItem);
        }
        // A null msgList leaves the list without items, as in the other constructor.
        if (msgList != null) {
            ItemsMenu[] systemMailItemList = new ItemsMenu[msgList.size()];
            for (int i = 0; i < systemMailItemList.length; i++) {
                systemMailItemList[i] = new ItemsMenu();
                systemMailItemList[i].bIcon = ResourcesPool.CreatBitmap(2, msgList.get(i).icon + "", "prop");
                systemMailItemList[i].describe = msgList.get(i).desc;
                systemMailItemList[i].titleName = msgList.get(i).name;
            }
            guiMailItem.setItemsMenuArray(systemMailItemList);
        }
        addComponentUI(new TextLabel("!布阵中放入特定武将,将会激活武将缘分", 865, 525, 520, 80, 0xffffff00, 20, 17));
        //++++++++++关闭按钮+++++++++++++++++
        closeButton(1125, 78);
        setQuickClose(true);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }
    /**
     * Creates a non-scaling button that uses one image normally and another while pressed, then
     * adds it as a component at the given point. The listener ignores buttonID and strData and
     * always calls close.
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
                close();
            }
        });
    }

    public void setListener() {
    }

    @Override
    public void ready() {
    }

    /**
     * Returns false for every type; together with getResourceCount returning 0, this window lists
     * no resources of its own.
     */
    @Override
    public boolean loadResource(int type) {
        return false;
    }

    /**
     * Draws nothing itself and returns false for every canvas.
     */
    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    @Override
    public void hideWindow() {
    }
    /**
     * Only delegates to ParentWindow; no state of this window changes on show.
     */
    @Override
    public void showWindow(){
        super.showWindow();
    }
    /**
     * Forwards the press to ParentWindow, then returns true whatever the parent did, so this
     * window counts the event as handled.
     */
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }

    /**
     * Same pattern for moves: the parent handles the event first, and the window still reports it
     * as handled.
     */
    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    /**
     * Same pattern for an extra pointer going down.
     */
    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    /**
     * Same pattern for release.
     */
    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        return true;
    }
    /**
     * Removes the window from the Windows singleton using the inherited windowID. Both the close
     * button and any caller of close take this path.
     */
    @Override
    public void close() {
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }
    @Override
    public void onClick() {
    }
}
