/*
 * Shows a read-only panel for another player's support skill: icon, name, level out of the
 * maximum, and description, taken from a UST_SKILLLIST_SOCIAL_LOOKPLAYER record. It follows the
 * same steps as the active-skill window, with its own background and positions. The constructor
 * adds the background and labels, creates the icon button, fills everything in updateSkillInfo,
 * and adds the close button. The level cap is read from the shared Param singleton.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * [查看其他玩家辅助技能窗口]
 */
public class OtherPlayerDefSkillInfoWindow extends ParentWindow {

	private Button bSkillIcon;

	/* UI组件 */
	private TextLabel tlSkillName;

	private TextLabel tlSkillLevel;

	private TextLabel tlCurLevelDes;

	/**
	 * Record read by updateSkillInfo; when it is null, the icon and labels keep what they were
	 * built with.
	 */
	private NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill;

	public OtherPlayerDefSkillInfoWindow(int idWindow,
			NetSocial.UST_SKILLLIST_SOCIAL_LOOKPLAYER skill) {
		super(idWindow);
		bFullScreen = false;
		this.skill = skill;
		addComponentUI(new BackGround("defskillbg",
				AnimationConfig.DEF_SKILL_BG_PNG, 0, 0));
		tlSkillName = new TextLabel(null, 410, 215, 500, 215, Color.YELLOW, 22,
				5);
		addComponentUI(tlSkillName);
		tlSkillLevel = new TextLabel(null, 640, 215, 440, 40, Color.YELLOW, 22,
				5);
		addComponentUI(tlSkillLevel);
		tlCurLevelDes = new TextLabel(null, 310, 305, 400, 60, -1, 22,
				5);
		addComponentUI(tlCurLevelDes);

		// The icon button must be created before updateSkillInfo, which sets its background image.
		skillIconButton(295, 200);
		updateSkillInfo();
		closeButton(975, 75);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	public void updateSkillInfo() {
		if (skill != null) {
			// The icon is looked up by skillIcon turned into a string, from the prop set.
			Bitmap icon = ResourcesPool.CreatBitmap(2, "" + skill.skillIcon,
					"prop");
			bSkillIcon.setButtonBack(icon);
			tlSkillName.setLabelText(skill.skillName);

			// Reads as level over cap; for example, skilllevel 5 and iSkillMaxLevel 10 give
			// 5级/10级.
			tlSkillLevel
					.setLabelText(skill.skilllevel + "级/" + Param.getInstance().iSkillMaxLevel
							+ "级");

			tlCurLevelDes.setLabelText(skill.desc);
		}
	}

	/**
	 * 技能icon按钮
	 */
	private void skillIconButton(int iX, int iY) {
		// Assigns bSkillIcon, which updateSkillInfo depends on.
		bSkillIcon = new Button();
		bSkillIcon.setScale(false);
		bSkillIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bSkillIcon);
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	/**
	 * Empty; the constructor calls it last.
	 */
	public void setListener() {
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public boolean loadResource(int stepFlag) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {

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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;

	}

	public boolean paint(Canvas c) {
		return false;
	}

	public void close() {
		// Removes this window from Windows by windowID; the close button's handler calls this.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

}
