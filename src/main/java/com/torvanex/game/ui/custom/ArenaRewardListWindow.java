/*
 * Shows the arena ranking reward table from the server as a scrolling list over a background, with
 * a close button and a yellow notice line below. The constructor turns each reward entry into an
 * ItemsMenu and reuses its fields: ranking goes to iRanking, item to info, gold to titleName and
 * jungong to describe. ArenaRewardList renders those entries. Closing removes the window from the
 * Windows registry by its id, and ready() marks it for display.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.ArenaRewardList;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class ArenaRewardListWindow extends ParentWindow {

	/**
	 * Created by the constructor; each row is drawn over the "arenareward" background image.
	 */
	private ArenaRewardList guiFightResultList = null;

	public ArenaRewardListWindow(int idWindow, List<NetCombat.UST_REWLIST_COMBAT_ARENAREWINFO> rewList) {
		super(idWindow);

		addComponentUI(new BackGround("arenarewardlistbg", AnimationConfig.ARENA_REWARD_LIST_BG_PNG, 0,0));
		closeButton(960, 106);

		if (guiFightResultList==null) {
			guiFightResultList = new ArenaRewardList( );
			// The list area is 620 by 300 px starting at (330, 250) and serves as both the layout
			// and the visible (eye) rectangle.
			RectF rect = new RectF( 330, 250, 950, 550);
			guiFightResultList.setLocationXY(rect);
			guiFightResultList.setEyeRect(rect);
			guiFightResultList.setmMode(1);
			guiFightResultList.setAutoScroll(false);
			guiFightResultList.setFocus(true);
			guiFightResultList.setStroke(false);
			guiFightResultList.setMessagerBg("arenareward");
			addComponentUI(guiFightResultList);
		}
		// rewList must be non-null because size() is called on it; an empty list gives an empty
		// table.
		ItemsMenu[] systemMailItemList = new ItemsMenu[rewList.size()];
		for(int i=0;i<systemMailItemList.length;i++){
			systemMailItemList[i] = new ItemsMenu();
			systemMailItemList[i].iRanking = rewList.get(i).ranking	;
			systemMailItemList[i].info = rewList.get(i).item;
			systemMailItemList[i].titleName = rewList.get(i).gold;
			systemMailItemList[i].describe = rewList.get(i).jungong;
		}
		guiFightResultList.setItemsMenuArray(systemMailItemList);

		bFullScreen = false;
		
		// The notice says ranking rewards can be claimed from the daily rewards after 5 a.m. the
		// next day. It sits below the list at y=565 in opaque yellow.
		addComponentUI(new TextLabel("竞技排名奖励需次日凌晨5点后在每日奖励领取", 315, 565, 815, 180, 0xffffff00, 24, 5));
	}

	private void comfirmButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("gamenoticeknow1");
		b.setButtonPressedEffect("gamenoticeknow2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});

	}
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

	/**
	 * Each touch handler passes the event to the parent and returns true.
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


	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	/**
	 * Removing the window by windowID is all this does; the close button's listener calls it.
	 */
	@Override
	public void close() {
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
