/*
 * Builds the main window of the carry-hero activity from Param's carryHeroList. The first three
 * entries fill pairs of memo1 and memo2 labels. The last entry supplies a side label and sets the
 * image and action of the fight button. When that entry's state is 1 the button sends a claim
 * request for its sid, and when it is 0 the button closes this window and opens a RoundWindow.
 * updateHeroState re-applies the images, and the reward button opens CarryHeroRewardWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**带英雄活动窗口
 *
 */
public class CarryHeroWindow extends ParentWindow{

	/**
	 * Kept as a field so updateHeroState can swap its images. It is set by fightButton during
	 * construction, so updateHeroState depends on the constructor having run.
	 */
	private Button bGetHero;
	
	public CarryHeroWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen=false;
		
		addComponentUI(new BackGround("carryherobg", AnimationConfig.CARRY_HERO_BG_PNG, 0, 0));
		
		addRechangeValueList();
		
		rewardButton(245, 565);
		
		fightButton(755,565);
		
		// The last entry of carryHeroList is the hero entry, and its memo1 goes in a yellow label
		// at the right. The label is skipped when the list is null or empty.
		if(Param.getInstance().carryHeroList!=null && Param.getInstance().carryHeroList.size()>0){
			NetSystem.UST_VALUELIST_SYSTEM_SJFS temp = Param.getInstance().carryHeroList.get(Param.getInstance().carryHeroList.size()-1);
			addComponentUI(new TextLabel(temp.memo1, 870, 245, 190, 300, Color.YELLOW, 30, 5));
		}
		
		heroIconButton(660, 215);
		
		closeButton(1105, 10);
		
		setListener();
	}
	
	/**
	 * 充值数值列表
	 * @return
	 */
	private void addRechangeValueList(){
		// Rows are 100 apart starting at y 240, so entry 2 puts its prompt at y 440 and its value
		// 50 below, at y 490.
		int iX = 180, iY=240, iH=100;
		
		TextLabel[] tlPrompt = new TextLabel[3];
		TextLabel[] tlValue = new TextLabel[3];
		for(int i=0; i<tlPrompt.length; i++){
			// At most three entries are shown, and fewer when the list is shorter or null, which
			// leaves the unused array slots null.
			if(Param.getInstance().carryHeroList!=null && i<Param.getInstance().carryHeroList.size()){
				NetSystem.UST_VALUELIST_SYSTEM_SJFS temp = Param.getInstance().carryHeroList.get(i);
				tlPrompt[i] = new TextLabel(temp.memo1, iX, iY+iH*i, 290, 100, -1, 26, 5);
				addComponentUI(tlPrompt[i]);
				tlValue[i] = new TextLabel(temp.memo2, 260, iY+iH*i+50, 290, 100, Color.YELLOW, 24, 5);
				addComponentUI(tlValue[i]);							
			}		
		}
	}

	/**
	 * 英雄图标按钮
	 * @param iX
	 * @param iY
	 */
	private void heroIconButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		// Shows an image only; no click listener is attached.
		b.setButtonBack("10028");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	/**
	 * 查看奖励按钮
	 * @param iX
	 * @param iY
	 */
	private void rewardButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("carryherireward1");
		b.setButtonPressedEffect("carryherireward2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {	
				// Opens the reward list as a new window with id 224 and makes it the current
				// frame, without closing this one.
				CarryHeroRewardWindow friendUi = new CarryHeroRewardWindow(224);
				Windows.getInstance().addWindows(friendUi);
				ManageWindow.getManageWindow().setCurrentFrame(friendUi);
			}
		});
	}
	
	/**
	 * 出战按钮
	 * @param iX
	 * @param iY
	 */
	private void fightButton(int iX, int iY){
		bGetHero = new Button();
		bGetHero.setScale(false);
		// With a null or empty list, no image is set on the button.
		if(Param.getInstance().carryHeroList!=null && Param.getInstance().carryHeroList.size()>0){
			NetSystem.UST_VALUELIST_SYSTEM_SJFS t = Param.getInstance().carryHeroList.get(Param.getInstance().carryHeroList.size()-1);
			// State 0 shows the fight images and state 1 the claim images. Any other state shows a
			// single image with no pressed effect.
			if(t.state==0){
				bGetHero.setButtonBack("carryherofight1");
				bGetHero.setButtonPressedEffect("carryherofight2");
			}else if(t.state==1){
				bGetHero.setButtonBack("getcarryhero1");
				bGetHero.setButtonPressedEffect("getcarryhero2");
			}else{
				bGetHero.setButtonBack("gotcarryhero");
				bGetHero.setButtonPressedEffect(null);
			}
		}
		bGetHero.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetHero);
		bGetHero.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {	
				if(Param.getInstance().carryHeroList!=null && Param.getInstance().carryHeroList.size()>0){
					NetSystem.UST_VALUELIST_SYSTEM_SJFS t = Param.getInstance().carryHeroList.get(Param.getInstance().carryHeroList.size()-1);
					// State is read again at click time, so the action follows the current list
					// rather than the images chosen earlier. Any state other than 0 or 1 does
					// nothing.
					if(t.state==1){
						NetSystem.getInstance().sendReplyPacket_system_sjfs_lingjiang(t.sid, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}else if(t.state==0){
						// This window is closed before the RoundWindow with id 55 is added and
						// made current.
						CarryHeroWindow.this.close();
						RoundWindow rWindow = new RoundWindow(55);
						Windows.getInstance().addWindows(rWindow);
						ManageWindow.getManageWindow().setCurrentFrame(rWindow);
					}
				}
			}
		});
	}
	
	/**
	 * 更新状态
	 */
	public void updateHeroState(){
		// Repeats the image choice from fightButton for the current last entry. Call it after
		// carryHeroList changes so the button matches the list.
		if(Param.getInstance().carryHeroList!=null && Param.getInstance().carryHeroList.size()>0){
			NetSystem.UST_VALUELIST_SYSTEM_SJFS t = Param.getInstance().carryHeroList.get(Param.getInstance().carryHeroList.size()-1);
			if(t.state==0){
				bGetHero.setButtonBack("carryherofight1");
				bGetHero.setButtonPressedEffect("carryherofight2");
			}else if(t.state==1){
				bGetHero.setButtonBack("getcarryhero1");
				bGetHero.setButtonPressedEffect("getcarryhero2");
			}else{
				bGetHero.setButtonBack("gotcarryhero");
				bGetHero.setButtonPressedEffect(null);
			}
		}
	}
	
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {	
					// Removes this window through close.
					CarryHeroWindow.this.close();
			}
		});
	}
	
	/**
	 * 监听事件
	 */
	public void setListener(){
	
	
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing here and returns true.
		return true;
	}

	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Each touch handler passes the event to the parent window and then returns true
		// regardless.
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
		
		return true;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		// Marks the window to be shown in the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes only this window from Windows, looked up by windowID.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	
	
	

}
