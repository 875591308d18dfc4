/*
 * Shows a confirmation dialog for training one hero at one training box, then animates the hero's
 * experience gain once the result arrives. The constructor snapshots the hero's level and
 * experience. It looks up the box in the shared training box list for the gold cost and the
 * experience on offer, and lays out labels and icons in one of two layouts chosen by the training
 * type. The confirm button sends the training request; updateHeroData must then be called to swap
 * in the refreshed hero and set a step count, which update spends one step per frame.
 * updateConfirmState ties the confirm button's focus to the box's cooldown, and close reads that
 * focus.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Iterator;
import java.util.Map;

/**
 * 英雄培养选择
 */
public class HeroTrainConfirmWindow extends ParentWindow {



	private VerticalTextLabel tlVerHeroName;

	private FightExpBar heroExpBar;			// 英雄经验进度条

	private TextLabel tlTrainDiscuss;
	private TextLabel tlHeroLevel;
	private TextLabel tlHeroExpRatio;
	private TextLabel tlHeroExp;

	private Button bConfirm;

	private int iExp;		// 你将获得的经验

	/**
	 * Snapshot of the hero taken in the constructor; update animates from these toward the
	 * refreshed hero's values.
	 */
	private int iLastExp;
	private int iLastTotelExp;
	private int iHeroLevel;

	/**
	 * Animation steps left; -1 means idle, and update only acts while the count is zero or more,
	 * so a count of N runs for N + 1 frames.
	 */
	private int iPlayCount = -1;



	private Hero hero;
	/**
	 * Training type; 2 triples the box's experience and adds the gold cost line to the layout.
	 */
	private int iType;
	/**
	 * Matched against RecruitBox.index in the shared training box list, and sent with the train
	 * request.
	 */
	private int iBoxId;

	/**
	 * Level and experience are read before any widget is built, so the animation starts from the
	 * values the hero had when the dialog opened.
	 */
	public HeroTrainConfirmWindow(int idWindow, int iType, Hero hero , int iBoxId) {
		super(idWindow);

		this.hero = hero;
		this.iType = iType;
		bFullScreen = false;
		this.iBoxId = iBoxId;

		iHeroLevel = hero.rolePro.getLevel();
		iLastExp = hero.rolePro.getExp();
		iLastTotelExp = hero.rolePro.getUpgradeNeedExp();

		this.addComponentUI(new BackGround("herotrainconfirm", AnimationConfig.HERO_CHOOSE_CONFIRM_BG_PNG, 0, 0));

		heroTypeBgButton(360, 240);
		heroTypeButton(360, 230, this.hero);
		heroTrainTypeButton(718, 220, iType);
		heroBigIconButton(410, 200, this.hero);

		this.tlVerHeroName = new VerticalTextLabel("" + hero.rolePro.getNickname(), 378, 300, Common.getHeroColor(hero.rolePro.getColor()) , 24);
		this.addComponentUI(tlVerHeroName);

		// Stays 0, and iExp stays 0, when the list is null or empty or has no box with this index;
		// the first matching box wins.
		int iGold = 0;
		// 计算报价
		if (Param.getInstance().trainBoxList != null && !Param.getInstance().trainBoxList.isEmpty()) {
			for (int i = 0; i < Param.getInstance().trainBoxList.size(); i++) {
				RecruitBox bBox = Param.getInstance().trainBoxList.get(i);
				if (bBox != null && bBox.index == iBoxId) {
					iGold = bBox.iGoldMoney;

					// For example, a box offering 40 experience shows 120 when iType is 2.
					if (iType == 2) {
						iExp = bBox.iExp * 3;
					} else {
						iExp = bBox.iExp;
					}

					break;
				}
			}
		}

		// Both branches show the same labels; type 2 also shows the cost text and gold icon, and
		// places the experience rows lower, with the bar at y 385 instead of 365.
		if (iType == 2) {

			this.heroExpBar = new FightExpBar("heroexpbarbg", "heroexpbar", hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp(), 715, 385);
			this.addComponentUI(heroExpBar);

			this.trianDiscussButton(620, 280);
			this.trianDiscussGoldButton(710, 280);
			this.tlTrainDiscuss = new TextLabel("" + iGold, 765, 280, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlTrainDiscuss);

			this.tlHeroLevel = new TextLabel("" + hero.rolePro.getLevel(), 670, 385, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroLevel);

			// Truncated integer percentage, e.g. 45 of 120 gives 37%; getUpgradeNeedExp must be
			// nonzero because it is the divisor.
			this.tlHeroExpRatio = new TextLabel("" + hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp() + "%", 840, 380, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroExpRatio);

			this.tlHeroExp = new TextLabel("" + iExp, 725, 325, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroExp);

			this.heroLevelButton(620, 370);
			this.heroExpButton(620, 320);

		} else {

			this.heroExpBar = new FightExpBar("heroexpbarbg", "heroexpbar", hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp(), 715, 365);
			this.addComponentUI(heroExpBar);

			this.tlHeroLevel = new TextLabel("" + hero.rolePro.getLevel(), 670, 365, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroLevel);

			this.tlHeroExp = new TextLabel("" + iExp, 725, 303, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroExp);

			this.tlHeroExpRatio = new TextLabel("" + hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp() + "%", 840, 360, 150, 80, 0xFF00FF42, 20, 5);
			this.addComponentUI(tlHeroExpRatio);


			this.heroLevelButton(620, 358);
			this.heroExpButton(620, 290);

		}


		this.confirmButton(710, 440);
		this.closeButton(942, 160);

		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
	}


	/**
	 * 英雄底图按钮
	 * @param x
	 * @param y
	 */
	private void heroTypeBgButton(int x, int y) {
		// Display only: no click listener is attached, so the button just shows the image named by
		// its key.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("heromainbg3");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}


	private void trianDiscussButton(int x, int y) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("discussfont");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}

	private void trianDiscussGoldButton(int x, int y) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("minigold");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}

	/**
	 * 英雄品质类型按钮
	 * @param x
	 * @param y
	 */
	private void heroTypeButton(int x, int y, Hero role) {
		Button b = new Button();
		b.setScale(false);
		// The image key comes from the field hero's color, e.g. color 3 gives "rstype3".
		b.setButtonBack("rstype" + hero.rolePro.getColor());
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}


	/**
	 * 英雄大图
	 * @param x
	 * @param y
	 */
	private void heroBigIconButton(int x, int y, Hero role) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("" + hero.rolePro.getBigIconId());
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}

	/**
	 * 英雄培养类型
	 * @param x
	 * @param y
	 */
	private void heroTrainTypeButton(int x, int y, int iType) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("traintype" + iType);
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}


	/**
	 * 英雄等级图标
	 * @param x
	 * @param y
	 */
	private void heroLevelButton(int x, int y) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("heromainbg7");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}



	/**
	 * 英雄升级值
	 * @param x
	 * @param y
	 */
	private void heroExpButton(int x, int y) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("heroexp");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);
	}

	public void updateHeroData() {

		int iRatio = hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp();

		if (Param.getInstance().hsRoleHero != null && !Param.getInstance().hsRoleHero.isEmpty()) {
			// Replaces the held hero with the entry from the resource manager's hero list that has
			// the same use ID, so later reads see the refreshed level and experience; if none
			// matches, the old object is kept.
			Iterator<Map.Entry<Integer, Hero>> iter = ResourceQueueManager.getInstance().getHeroList().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero _hero = entry.getValue();
				if (_hero != null && _hero.rolePro.getUseID() == hero.rolePro.getUseID()) {
					hero = _hero;
					break;
				}
			}
		}

		// Before the refresh, iRatio holds the old percentage. On a level-up, each 20% step counts
		// as one frame, so a full level is 5 frames: the old level's remaining steps, 5 per skipped
		// level, then the new level's steps. The first line sets the count, the += calls add to it.
		if (hero.rolePro.getLevel() > iHeroLevel) {
			// Example: opened at level 5 with an old ratio of 60%, now level 6 at 40%: 5 - 3 = 2
			// steps to finish level 5, none for skipped levels, plus 40 / 20 = 2, giving 4.
			iPlayCount = 5 - iRatio / 20;
			iPlayCount += (hero.rolePro.getLevel() - (iHeroLevel + 1)) * 5;
			iPlayCount += (hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp()) / 20;
		} else {
			// Same level, e.g. 20% to 70%: 70 / 20 - 20 / 20 = 3 - 1 = 2 steps.
			iPlayCount = (hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp()) / 20 - iRatio / 20;
		}

	}


	/**
	 * 确认按钮
	 * @param x
	 * @param y
	 */
	private void confirmButton(int x, int y) {
		// Kept in a field because updateConfirmState and close read and change its focus.
		bConfirm = new Button();
		bConfirm.setScale(false);
		bConfirm.setButtonBack("confirm1");
		bConfirm.setButtonPressedEffect("confirm2");
		bConfirm.setLocation(new Vec2(x, y));
		this.addComponentUI(bConfirm);

		bConfirm.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {

				// Turns on the network loading state before sending; the request carries the box
				// index, the hero's use ID, the training type and a zero byte.
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_drill_train(iBoxId, hero.rolePro.getUseID(), iType, (byte) 0);
			}
		});
	}

	/**
	 * 根据训练位冷却状态更新确认按钮
	 */
	public void updateConfirmState() {
		// Finds the box by index, as the constructor does; if it is absent, the button's focus is
		// left unchanged.
		if (Param.getInstance().trainBoxList != null && !Param.getInstance().trainBoxList.isEmpty()) {
			for (int i = 0; i < Param.getInstance().trainBoxList.size(); i++) {
				RecruitBox t = Param.getInstance().trainBoxList.get(i);
				if (t != null && t.index == iBoxId) {

					// A box still cooling down unfocuses the confirm button; otherwise the button
					// is refocused.
					if (t.cdTime.getSurplusMillis() > 0) {

						bConfirm.setFocus(false);

					} else {

						bConfirm.setFocus(true);
					}

					break;
				}
			}
		}
	}


	private void closeButton(int x, int y) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(x, y));
		this.addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Calls the overridden close below, so dismissing also checks the confirm button's
				// focus.
				close();

			}
		});
	}

	/**
	 * 设置监听
	 */
	public void setListener() {


	}


	@Override
	public void close() {

		// Window 51 is also removed, but only while the confirm button is unfocused, which
		// updateConfirmState sets while the box's cooldown runs.
		if (!bConfirm.getFocus()) {
			Windows.getInstance().removeWindows(51);
		}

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
	public boolean loadResource(int iStep) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void update() {
		super.update();

		if (iPlayCount >= 0) {

			// Each step adds a fifth of the snapshot's level total, so a full level takes five
			// steps, matching the 20% steps counted in updateHeroData.
			iLastExp += iLastTotelExp / 5;

			// Going past the total resets the bar to 0 and raises the shown level by one.
			if (iLastExp > iLastTotelExp) {
				iLastExp = 0;

				tlHeroLevel.setLabelText("" + (++iHeroLevel));
			}

			heroExpBar.setExpValue(iLastExp, iLastTotelExp);

			tlHeroExpRatio.setLabelText("" + (iLastExp * 100 / iLastTotelExp) + "%");

			if (iPlayCount > 0) {
				// Shrinks the shown gain evenly over the remaining steps, e.g. 100 with 3 steps
				// left shows 67, then 34 with 2 left, then 0 with 1 left.
				iExp -= iExp / iPlayCount;
				tlHeroExp.setLabelText("" + iExp);
			}

			// The last step overwrites the bar, level and percentage with the refreshed hero's
			// real values, so rounding in the stepped values does not stay on screen.
			if (iPlayCount == 0) {
				heroExpBar.setExpValue(hero.rolePro.getExp(), hero.rolePro.getUpgradeNeedExp());

				tlHeroLevel.setLabelText("" + hero.rolePro.getLevel());

				tlHeroExpRatio.setLabelText("" + hero.rolePro.getExp() * 100 / hero.rolePro.getUpgradeNeedExp() + "%");

				tlHeroExp.setLabelText("" + 0);
			}

			// Drops to -1 after the last step, which stops the animation until updateHeroData sets
			// a new count.
			iPlayCount--;
		}

	}

	@Override
	public void ready() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		// Each touch handler delegates to the superclass and then returns true, whatever the
		// superclass returned.
		super.onTouchEventDown(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		super.onTouchEventPointerDown(event, x, y);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		super.onTouchEventUp(event, x, y);
		return true;
	}

}
