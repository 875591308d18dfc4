/*
 * Shows one gate of a city war: its name, occupier and guild, the win counts of two guilds, the
 * rule text, and an inspire explanation. It also offers inspire and attack buttons. Both buttons,
 * and their images, stay inactive when the gate's playerName equals the city name from
 * Param.getInstance().majorCityInformation. When given a fresh gate list, updateInfo replaces the
 * stored gate entry with the matching one and redraws the labels and buttons.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

/**
 * 城战城门信息
 */
public class CityWarDoorWindow extends ParentWindow {

    /**
     * The gate being shown. updateInfo replaces it with the list entry that has the same menindex.
     */
    private NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO info;
    private Button bGuwu;
    private Button bFight;
    private TextLabel tlOwner;
    private TextLabel tlFightResult;
    private TextLabel tlGuwu;

    /**
     * info must not be null, because guwuButton and fightButton read info.playerName before any
     * null check.
     */
    public CityWarDoorWindow(int idWindow, NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO info) {
        super(idWindow);
        this.info = info;
        // 背景
        addComponentUI(new BackGround("bangpaizhanUI5",
                AnimationConfig.CITY_WAR_DOOR_BG_PNG, 0, 0));
        // Both buttons are created before updateInfo runs, since updateInfo changes the images of
        // bGuwu and bFight.
        guwuButton(305,
                268);
        fightButton(430,
                268);
        // 占领者
        tlOwner = new TextLabel(null,
                350,
                160,
                295,
                60, Color.WHITE, 14, 5);
        addComponentUI(tlOwner);
        // 战斗结果
        tlFightResult = new TextLabel(null,
                390,
                210,
                295,
                40, Color.WHITE, 16, 17);
        addComponentUI(tlFightResult);
        if (info != null) {
            // The text after the ~&31& prefix is the gate's name.
            addComponentUI(new TextLabel("~&31&" + info.menname,
                    272,
                    130,
                    295,
                    40, Color.WHITE, 22, 5));
            addComponentUI(new TextLabel(CityWarWindows.strRule,
                    390,
                    240,
                    295,
                    40, Color.WHITE, 14, 17));
        }
        // 鼓舞说明
        tlGuwu = new TextLabel(CityWarWindows.strGuwu,
                308,
                300,
                200,
                40, Color.WHITE, 14, 5);
        addComponentUI(tlGuwu);
        // With a null list, no lookup happens and the labels are filled from the info passed to
        // the constructor.
        updateInfo(null);
        // 关闭
        closeButton(520,
                105);
        bFullScreen = false;
    }

    @Override
    public boolean loadResource(int paramInt) {
        return false;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void ready() {
        // 显示到当前界面
        this.setCurrentFrameShowWindow(true);
    }

    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Passes the event to the base class, then reports it as handled.
        super.onTouchEventDown(event, mouseX, mouseY);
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
        // Removes this window from the global window registry by its ID.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public int getResourceCount() {
        return 0;
    }

    @Override
    public void hideWindow() {
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void update() {
    }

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

    /**
     * When the gate's playerName matches the city name, the button shows "gulianniu1" with no
     * pressed effect, and its click does nothing.
     */
    public void guwuButton(int iX, int iY) {
        bGuwu = new Button();
        bGuwu.setScale(false);
        if (info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
            bGuwu.setButtonBack("gulianniu1");
        } else {
            bGuwu.setButtonBack("gulianniu");
            bGuwu.setButtonPressedEffect("gulianniu2");
        }
        bGuwu.setLocation(new Vec2(iX, iY));
        addComponentUI(bGuwu);
        bGuwu.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Sends the inspire request with the argument 0 and shows the network-loading
                // state.
                if (!info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
                    NetSocial.getInstance().sendReplyPacket_social_citywar_guwu((byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

    /**
     * Takes the first list entry whose menindex matches the current gate. With no match or a null
     * list, the previous info is kept.
     */
    public void updateInfo(List<NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO> menlist) {
        if (info != null && menlist != null) {
            for (int i = 0; i < menlist.size(); i++) {
                NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO temp = menlist.get(i);
                if (temp != null && temp.menindex == info.menindex) {
                    info = temp;
                    break;
                }
            }
        }
        if (tlGuwu != null) {
            // The inspire text is read again from the static CityWarWindows.strGuwu, so changes to
            // it show up on each update.
            tlGuwu.setLabelText(CityWarWindows.strGuwu);
        }
        if (info != null) {
            if (tlOwner != null) {
                tlOwner.setLabelText("占领者：" + info.playerName + "\n占领帮派：" + info.guildname);
            }
            // The result line is written only when guildname is non-empty; otherwise the label
            // keeps its earlier text. For example, guildName1 "A" with 2 wins and targetGuildName
            // "B" with 3 wins gives "~&19&A  2   ~&1&:   ~&31&3  B".
            if (info.guildname != null && !info.guildname.equals("")) {
                StringBuffer sb = new StringBuffer();
                sb.append("~&19&" + info.guildName1);
                sb.append("  ");
                sb.append(info.selfwinCount);
                sb.append("   ~&1&:   ");
                sb.append("~&31&" + info.targetwinCount);
                sb.append("  ");
                sb.append(info.targetGuildName);
                if (tlFightResult != null) {
                    tlFightResult.setLabelText(sb.toString());
                }
            }
            // Same condition as in the click handlers: a match shows the inactive images and
            // clears the pressed effects.
            if (info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
                bGuwu.setButtonBack("gulianniu1");
                bGuwu.setButtonPressedEffect(null);
            } else {
                bGuwu.setButtonBack("gulianniu");
                bGuwu.setButtonPressedEffect("gulianniu2");
            }
            if (info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
                bFight.setButtonBack("gongdaanniu1");
                bFight.setButtonPressedEffect(null);
            } else {
                bFight.setButtonBack("gongdaanniu");
                bFight.setButtonPressedEffect("gongdaanniu2");
            }
        }
    }

    public void fightButton(int iX, int iY) {
        bFight = new Button();
        bFight.setScale(false);
        if (info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
            bFight.setButtonBack("gongdaanniu1");
        } else {
            bFight.setButtonBack("gongdaanniu");
            bFight.setButtonPressedEffect("gongdaanniu2");
        }
        bFight.setLocation(new Vec2(iX, iY));
        addComponentUI(bFight);
        bFight.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Sends an attack request for this gate's menindex with the argument 0, and shows
                // the network-loading state.
                if (!info.playerName.equals(Param.getInstance().majorCityInformation.getCityName())) {
                    NetSocial.getInstance().sendReplyPacket_social_citywar_begin(info.menindex, (byte) 0);
                    ManageWindow.getManageWindow().setNetLoad(true);
                }
            }
        });
    }

}
