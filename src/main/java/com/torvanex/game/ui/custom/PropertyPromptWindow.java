/*
 * Builds a fixed, non-fullscreen popup that explains ten character attributes. The constructor
 * adds a background image, one text label per explanation line and a close button, all as child
 * components of the parent window. Nothing is drawn or loaded here directly: paint returns false
 * and the resource count is zero, so display is left to the added components. Touch events go to
 * the parent window first and are then reported as handled. Closing removes the window by its own
 * id.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 
 * 属性说明弹窗
 */
public class PropertyPromptWindow extends ParentWindow {

	/**
	 * Only its length is read. It sets how many lines addPropertyPrompt adds, so it must not be
	 * longer than strPropertyPrompt or the loop will index past the strings.
	 */
	private TextLabel tlPropertyPromptList[] = new TextLabel[10];
	
	// 属性说明
	private String strPropertyPrompt[] = new String[] { "攻击力影响对其他玩家的伤害", "防御能够抵御其他玩家对自身的伤害", "被敌人攻击生命会降低",
			"暴击能够对敌人造成1.5倍伤害", "韧性能够降低敌人的暴击几率", "破击能够增大暴击时的伤害倍数", "抗性能够削弱暴击时的伤害倍数", "命中能够降低敌人的闪避",
			"闪避能够使自身躲避敌人的伤害", "当武将怒气值满时，就会发动武将技" };
	
	
	public PropertyPromptWindow(int idWindow) {
		super(idWindow);
		
		this.bFullScreen = false;
		
		this.addComponentUI(new BackGround("shuxingshuoming", AnimationConfig.PROPERTY_PROMPT_BG_PNG,
				164, 50));
		
		this.addPropertyPrompt();
		
		closeButton(366, 406);
	}

	/**
	 * 
	 *        增加文本介绍
	 */
	public void addPropertyPrompt() {
		
		// 文本的起始位置
		int iX = 284, iY = 100 - 6;
		
		// Y轴间距
		int iH = 31; 
		
		for (int i = 0; i < this.tlPropertyPromptList.length; i++) {
			this.addComponentUI(new TextLabel(this.strPropertyPrompt[i], iX, iY + (iH * i), 350, 
					80, -600054, 16, 5));  
		}
	}

	
	/**
	 * 
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY) {

		Bitmap sureIcon = ResourcesPool.CreatBitmap(
				2, "phb_guanbi", "ui_menu");

		Button b = new Button();
		b.setScale(false);
		b.setIcon(sureIcon);
		b.setButtonBack("tzlb_blue_diban");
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
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) { 
		super.onTouch(event);
		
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

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes this popup from the window manager by the id given to the constructor.
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		
	}

}
