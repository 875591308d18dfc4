/*
 * Builds a detail panel for one hero with a background, stat labels, type and icon images, a mark
 * button and a close button. The mark flag starts from the constructor argument and can only
 * change from unmarked to marked through the mark button. On close, a marked hero's use ID is
 * passed to the FormationWindow registered under ID 128, and the panel then removes itself from
 * the window registry. Touch events go to the parent and are always reported as handled.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 类描述: 英雄详细信息界面
 */
public class RoleInfoWindow extends ParentWindow {
    /**
     * May be null, in which case only the background, the mark button and the close button are
     * built.
     */
    private Hero role;
    private Button bSignIn;
    private boolean bSign;                          //是否标记为主将

    public RoleInfoWindow(int idWindow, Hero role, boolean bSign){
        super(idWindow);
        this.role = role;
        this.bSign = bSign;
        addComponentUI(new BackGround("rinfobg", AnimationConfig.ROLE_INFO_BG_PNG, 0, 0));
        // All label text comes from role.rolePro, so this block is skipped when no hero is given.
        if(this.role != null){
            //昵称
            addComponentUI(new TextLabel(this.role.rolePro.getNickname(), 490, 115,
                    375, 50, Common.getHeroColor(this.role.rolePro.getColor()), 24, 17));
            //等级
            addComponentUI(new TextLabel(""+this.role.rolePro.getLevel(), 800, 115,
                    375, 50, -1, 24, 17));
            //外功
            addComponentUI(new TextLabel("" + this.role.rolePro.getAtk(), 500, 485,
                    375, 50, -1, 24, 5));
            //内功
            addComponentUI(new TextLabel("" + this.role.rolePro.getDef(), 830, 485,
                    375, 50, -1, 24, 5));
            //武功
            addComponentUI(new TextLabel("" + this.role.rolePro.getFightAtk(), 500, 550,
                    375, 50, -1, 24, 5));
            //防御
            addComponentUI(new TextLabel("" + this.role.rolePro.getFightDef(), 830, 550,
                    375, 50, -1, 24, 5));
            //血量
            addComponentUI(new TextLabel(""+this.role.rolePro.getCurrentHP(), 500, 615,
                    375, 50, -1, 24, 5));
        }
        // These helpers read role.rolePro, so like the labels above they are added only when a
        // hero is given.
        if(this.role != null){
            heroTypeButton(330, 100);
            heroIconButton(580, 190);
        }
        // The mark and close buttons do not read the hero, so they are created even when role is
        // null.
        setArmyGroupMainButton(830, 600);
        closeButton(960, 40);
        setCurrentFrameShowWindow(true);
        setListener();
        bFullScreen = false;
    }

    /**
     * 设置主将按钮
     * @param iX
     * @param iY
     */
    private void setArmyGroupMainButton(int iX, int iY){
        bSignIn = new Button();
        bSignIn.setScale(false);
        // The starting image follows the constructor flag: "weibiaoji" while unmarked, "biaoji"
        // once marked.
        if(!bSign){
            bSignIn.setButtonBack("weibiaoji");
        }else{
            bSignIn.setButtonBack("biaoji");
        }
        bSignIn.setLocation(new Vec2(iX, iY));
        addComponentUI(bSignIn);
        bSignIn.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // A click only marks and never unmarks, so once bSign is true further clicks do
                // nothing. The flag is acted on only later, in close().
                if(!bSign){
                    bSignIn.setButtonBack("biaoji");
                    bSign = true;
                }
            }
        });
    }

    /**
     * 设置英雄职业
     * @param iX
     * @param iY
     */
    private void heroTypeButton(int iX, int iY){
        Button bHeroType = new Button();
        bHeroType.setScale(false);
        bHeroType.setLocation(new Vec2(iX, iY));
        bHeroType.setFocus(true);
        // The image key is "rbtype" followed by the hero type, so type 2 gives "rbtype2".
        bHeroType.setButtonBack("rbtype" + role.rolePro.getType());
        addComponentUI(bHeroType);
    }

    /**
     * 英雄图标
     * @param iX
     * @param iY
     */
    private void heroIconButton(int iX, int iY){
        Button bHeroType = new Button();
        bHeroType.setScale(false);
        bHeroType.setLocation(new Vec2(iX, iY));
        bHeroType.setFocus(true);
        // The big icon ID itself, turned into a string, is the image key, so ID 1005 gives "1005".
        bHeroType.setButtonBack("" + role.rolePro.getBigIconId());
        addComponentUI(bHeroType);
    }

    /**
     * 关闭按钮
     * @param iX
     * @param iY
     */
    private void closeButton(int iX, int iY){
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Going through close() rather than removing the window directly makes sure a
                // pending mark reaches the formation window first.
                RoleInfoWindow.this.close();
            }
        });
    }

    public void setListener(){

    }

    @Override
    public void ready() {

    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void close() {
        // Nothing is sent when the hero is unmarked or absent. A null lookup result, when no
        // window has ID 128, also skips the update.
        if(bSign){
            if(this.role != null){
                FormationWindow window = (FormationWindow)Windows.getInstance().getWindowByID(128);
                if(window != null){
                    //标识已在阵形主将中
                    window.setArmyGroupMain(this.role.rolePro.getUseID());
                }
            }
        }
        // Removal runs whether or not the mark was sent.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void onClick() {

    }
    /**
     * Draws nothing itself and returns false. The resource methods below likewise report no
     * resources of their own.
     */
    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }
    @Override
    public int getResourceCount() {
        return 0;
    }
    @Override
    public boolean loadResource(int idResource) {
        return false;
    }

    @Override
    public void update(){
        super.update();
    }

    @Override
    public void hideWindow() {
    }

    /**
     * Each touch handler calls the parent first and then returns true no matter what the parent
     * returned, so every touch is treated as consumed by this window.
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
        return true;
    }
}
