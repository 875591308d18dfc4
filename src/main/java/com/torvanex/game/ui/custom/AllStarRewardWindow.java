/*
 * Shows a small popup for a dungeon's full-star reward, where the claim button's look and action
 * depend on the dungeon's max-star reward state. States 0, 1 and 2 each select an image pair. In
 * state 1 a click sends a claim request with the dungeon id and shows the loading state, and in
 * every state the click closes the popup. A red note says the reward needs full stars on every
 * stage.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.object.DungeonObj;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class AllStarRewardWindow extends ParentWindow {

	/**
	 * The dungeon whose reward state the claim button reads when it is built and again on each
	 * click.
	 */
	private DungeonObj dungeon;

	public AllStarRewardWindow(int idWindow, DungeonObj dungeon) {
		super(idWindow);
		
		this.dungeon=dungeon;
		
		//背景图
		bgButton(235, 80); 
		
		//标题
		titleButton(330,60);
		
		addDes(dungeon);
		
		buyButton(358,295);

		closeButton(537, 60);
		addComponentUI(new TextLabel("本副本全部关卡全部满星方可领取",400,340,250,80,0xffff0000,14,17));
		
		bFullScreen = false;
	}
	
	private void addDes(DungeonObj dungeon) {
	}

	private void buyButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		// States 0 and 2 use the same image for both normal and pressed, so only state 1 shows a
		// press effect. Any other value leaves the button with no images set.
		if (dungeon.getMaxStarRewardState() == 0) {
			b.setButtonBack("nlingqu");
			b.setButtonPressedEffect("nlingqu");
		}else if(dungeon.getMaxStarRewardState() == 1){
			b.setButtonBack("lingqu0");
			b.setButtonPressedEffect("lingqu1");
		}else if(dungeon.getMaxStarRewardState() == 2){
			b.setButtonBack("yilingqu");
			b.setButtonPressedEffect("yilingqu");
		}
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Closes first, then sends the claim only if the state read at click time is 1,
				// with the dungeon id and a zero byte.
				close();
				if (dungeon.getMaxStarRewardState() == 1) {
					NetDungeon.getInstance().sendReplyPacket_dungeon_allstarrew(dungeon.getId(), (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void closeButton(int iX,int iY) {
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
	//背景图
	private void bgButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("starrewardbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	//标题
	private void titleButton(int iX,int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("starrewardtitle");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	
	@Override
	public boolean loadResource(int resoureceId) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		super.setCurrentFrameShowWindow(true);
	}

	/**
	 * Each touch handler passes the event to the parent and reports it as handled.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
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

	/**
	 * Draws nothing beyond the components and returns false.
	 */
	@Override
	public boolean paint(Canvas canvas) {

		return false;
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		// 视图隐藏事件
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
