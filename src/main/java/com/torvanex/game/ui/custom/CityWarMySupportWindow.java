/*
 * Shows a small popup that either lets the player back one of two guilds in the city war or claim
 * the result of that backing, depending on iType. The constructor reads the static fields as they
 * stand at that moment, so the caller must fill the guild names, ids and texts first;
 * CityWarWindows.updateCityInfo writes the names and ids. In backing mode, taps on the two tick
 * buttons choose which guild id goes into idxFaction, and the main button sends it. In claim mode
 * the main button sends the reward request instead. Either click closes the window before sending
 * and then turns on the network loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CityWarMySupportWindow extends ParentWindow {

	private BackGround bg;
	private Button bSupport;	//支持
	/**
	 * Holds a guild id, not a 0/1 index: it starts as idFaction1, and onTouchEventUp switches it
	 * between idFaction1 and idFaction2.
	 */
	private int idxFaction;		//下注哪个行会
	private int iType;			//0为下注模式，其他为领奖模式
	
	private TextLabel tlCityOwner1Name, tlCityOwner2Name,tlDes;
	
	/**
	 * Two tick buttons, filled only in backing mode; in claim mode both slots stay null, and the
	 * null checks in onTouchEventUp rely on that.
	 */
	private Button[] bFactionWarName116List = new Button[2];
	/**
	 * CityWarWindows passes this as iType when it opens the window, so 0 opens backing mode and
	 * any other value opens claim mode.
	 */
	public static int yazhu;	//押注
	public static int idFaction1,idFaction2;
	public static String strFactionName1, strFactionName2;
	public static String desc;
	public static String zhichi;
	public static String win;
	public CityWarMySupportWindow(int idWindow,int iType) {
		super(idWindow);
		this.iType = iType;
		if (iType == 0) {
			bg = new BackGround("bangpaizhanUI4",AnimationConfig.CITY_WAR_MY_SUPPORT_BG1_PNG, 0, 0);
			addComponentUI(bg);
		}else{
			bg = new BackGround("bangpaizhanUI3",AnimationConfig.CITY_WAR_MY_SUPPORT_BG_PNG, 0, 0);
			addComponentUI(bg);
		}
		
		if (iType == 0) {
			tlCityOwner1Name = new TextLabel(strFactionName1,
					423, 140, 295, 40,
					DrawBase.listColors[19], 14, 17);
			addComponentUI(tlCityOwner1Name);
			tlCityOwner2Name = new TextLabel(strFactionName2,
					423, 175, 295, 40,
					DrawBase.listColors[31], 14, 17);
			addComponentUI(tlCityOwner2Name);
			tlDes = new TextLabel(desc,297,210,203,70, -1, 14, 5);
			addComponentUI(tlDes);
			// The buttons stack 35 apart: the first sits at (323,144) and the second at (323,179),
			// level with the two guild name labels at y 140 and 175.
			int iX = 323;
			int iY = 144;
			int iH = 35;
			for (int i = 0; i < bFactionWarName116List.length; i++) {
				bFactionWarName116List[i] = new Button();
				bFactionWarName116List[i].setScale(false);
				bFactionWarName116List[i].setLocation(new Vec2(iX, i * iH + iY));
				bFactionWarName116List[i]
						.setButtonBack("duigou2");
				bFactionWarName116List[i].setData("" + i);
				// The first guild starts ticked, matching idxFaction = idFaction1 below, so
				// pressing support without a tap backs guild 1.
				if (i == 0)
					bFactionWarName116List[i].setFocus(true);
				else
					bFactionWarName116List[i].setFocus(false);
				addComponentUI(bFactionWarName116List[i]);
			}
			idxFaction = idFaction1;
		}else{
			tlCityOwner1Name = new TextLabel("我的支持：" + zhichi,
					335, 155, 295, 40,
					DrawBase.listColors[19], 14, 5);
			addComponentUI(tlCityOwner1Name);
			tlCityOwner2Name = new TextLabel("获胜帮派：" + win,
					335, 190, 295, 40,
					DrawBase.listColors[31], 13, 5);
			addComponentUI(tlCityOwner2Name);
			tlDes = new TextLabel(desc,297,220,203,70, -1, 14, 5);
			addComponentUI(tlDes);
		}
	
		supportButton(365, 275);
		closeButton(524, 100);

		bFullScreen = false;
	}

	private void supportButton(int iX, int iY) {
		bSupport = new Button();
		bSupport.setScale(false);
		if (iType == 0) {
			bSupport.setButtonBack("zhichianniu");
			bSupport.setButtonPressedEffect("zhichianniu2");
		}else{
			bSupport.setButtonBack("lingquanniu1111");
			bSupport.setButtonPressedEffect("lingquanniu11113");
		}
			
		bSupport.setLocation(new Vec2(iX, iY));
		addComponentUI(bSupport);

		bSupport.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {// 支持
				// The window is removed before the request is sent and the loading state is set.
				close();
				if (iType == 0) {
					// Sends the guild id picked with the tick buttons, not the button index.
					NetSocial.getInstance().sendReplyPacket_social_citywar_dubo(idxFaction,(byte)0);
				}else{
					NetSocial.getInstance().sendReplyPacket_social_citywar_duborew((byte)0);
				}
				
				
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	// 更新
	public void update() {
		super.update();
		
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
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);

		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {

		super.onTouchEventUp(event, mouseX, mouseY);

		// Hit-tests each tick button with a fixed 26 by 26 box from its location, strict on every
		// edge; for example a tap at (330,185) lies in the second box (x 323..349, y 179..205) and
		// sets idxFaction to idFaction2.
		boolean bFind = false;
		int idx = -1;
		for (int i = 0; i < bFactionWarName116List.length; i++) {
			if (bFactionWarName116List[i] != null
					&& mouseX > bFactionWarName116List[i].getLocationX()
					&& mouseX < bFactionWarName116List[i].getLocationX() + 26
					&& mouseY > bFactionWarName116List[i].getLocationY()
					&& mouseY < bFactionWarName116List[i].getLocationY() + 26) {
				bFactionWarName116List[i].setFocus(true);
				if (i == 0)
					idxFaction = idFaction1;
				else
					idxFaction = idFaction2;
				bFind = true;
				idx = i;
			}
		}
		// The other button is unticked only when one was hit, so a tap elsewhere keeps the current
		// choice; the method returns true either way.
		if (idx >= 0) {
			for (int i = 0; i < bFactionWarName116List.length; i++) {
				if (bFind && i != idx) {
					if (bFactionWarName116List[i] != null)
						bFactionWarName116List[i].setFocus(false);
				}
			}

			return true;
		}

		return true;
	}

	// 绘制
	public boolean paint(Canvas canvas) {

		return false;
	}

	/**
	 * Removes this window from the window list by its id; the close button and the support button
	 * both call it.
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
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

}
