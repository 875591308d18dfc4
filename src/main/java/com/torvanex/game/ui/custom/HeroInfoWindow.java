/*
 * Popup that summarises one hero: name, level, two bars with their numeric values, skill name and
 * property description over a fixed background, all placed relative to iX and iY. The constructor
 * reads every value once, so the popup does not follow later changes to the hero. It is not full
 * screen, draws no masking, and closes on any touch release that no component consumes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 详细信息显示
 */
public class HeroInfoWindow extends ParentWindow {
	
	public HeroInfoWindow(int idWindow, int iX, int iY,Hero hero) {
		super(idWindow);
		bFullScreen = false;
		bgButton(iX, iY);
		addComponentUI(new TextLabel(hero.rolePro.getNickname(), iX + 10, iY + 5,
				350, 80, 0xffff9c00, 18,
				5));
		addComponentUI(new TextLabel(hero.rolePro.getLevel() + "级", iX + 150, iY + 5,
				350, 80, 0xffffff00, 18,
				5));
		// The first bar takes the effect HP and then rolePro's current HP, and the label below
		// prints the same two values in the same order, separated by a slash.
		addComponentUI(new FightExpBar(null, "fightherohpvalue", hero.geteffectProperty().getEffectHp(),hero.rolePro.getCurrentHP(),iX + 60, iY + 38));
		// The second bar uses getNuQi against a fixed maximum of 100, which matches the /100 text
		// shown beside it.
		addComponentUI(new FightExpBar(null, "fightskillvalue", hero.rolePro.getNuQi(),100,iX + 60, iY + 65));
		addComponentUI(new TextLabel(hero.geteffectProperty().getEffectHp()+ "/"+hero.rolePro.getCurrentHP(), iX + 120, iY + 29,
				350, 80, 0xffffffff, 16,
				17));
		addComponentUI(new TextLabel(hero.rolePro.getNuQi()+ "/100", iX + 120, iY+54,
				350, 80, 0xffffffff, 16,
				17));
		addComponentUI(new TextLabel(hero.getSkillName(), iX + 65, iY + 80,
				350, 80, 0xff00ff12, 18,
				5));
		addComponentUI(new TextLabel(hero.getPropDes(), iX + 10, iY + 105,
				350, 80, 0xffffffff, 18,
				5));		
		setMasking(false);
		setCurrentFrameShowWindow(true);
		setFocus(true); // 获得焦点
		setListener();
	}
	public void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("heroinfobg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	public void setListener() {
		
	}
	public boolean paint(Canvas canvas) {
		return true;
	}
	public void update() {
		super.update();
	}
	
	public int getResourceCount() {
		return 0;
	}
	public boolean loadResource(int resourceId) {
		return false;
	}
	
	public void onTouch(MotionEvent event) {
		super.onTouch(event);	
	}
	
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		// A release not consumed by a child dismisses the popup; the event is reported as handled
		// either way.
		boolean consumed = super.onTouchEventUp(event, mouseX, mouseY);
		if (!consumed) {
			close();
		}
		return true;
	}
	
	public void onClick() {
		
	}

	public void ready() {
		// Marks the window to show in the current frame again each time it is made ready.
		setCurrentFrameShowWindow(true);
	}
	 
	public void close() {
		Windows.getInstance().removeWindows(windowID);		
	}
	
	public void hideWindow() {
		
	}
	
	public void showWindow() {
		super.showWindow();
	}
}
