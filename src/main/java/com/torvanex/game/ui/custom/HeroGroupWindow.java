/*
 * Small popup that shows a combination's name and description from a NetCombat entry over a
 * background whose image is chosen by iType. Type 1 places both texts 5 px in from iX and other
 * types 25 px, with a slightly taller description box. The window is not full screen, draws no
 * masking, and closes on any touch release that no component consumes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 组合显示
 */
public class HeroGroupWindow extends ParentWindow {
	
	public HeroGroupWindow(int idWindow,int iType, int iX, int iY,NetCombat.UST_YUANFENLIST_COMBAT_NEWATTACK heroGroup) {
		super(idWindow);
		bFullScreen = false;
		bgButton(iX, iY,iType);
		if(iType == 1){
			addComponentUI(new TextLabel(heroGroup.name, iX + 5, iY, 350, 80, 0xff00ff00, 24, 5));
			addComponentUI(new TextLabel(heroGroup.desc, iX + 5, iY + 45, 250, 80, 0xffffffff, 18, 5));		
		}else{
			addComponentUI(new TextLabel(heroGroup.name, iX + 25, iY, 350, 80, 0xff00ff00, 24, 5));
			addComponentUI(new TextLabel(heroGroup.desc, iX + 25, iY + 45, 250, 90, 0xffffffff, 18, 5));		
		}
		setMasking(false);
		setCurrentFrameShowWindow(true);
		setFocus(true); // 获得焦点
		setListener();
	}
	public void bgButton(int iX, int iY,int iType) {
		Button b = new Button();
		b.setScale(false);
		// The image name is herogroupbg followed by the type number, so each type used needs a
		// matching image.
		b.setButtonBack("herogroupbg" + iType);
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
		boolean consumed = super.onTouchEventUp(event, mouseX, mouseY);
		// A release not consumed by a child dismisses the popup; the event is reported as handled
		// either way.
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
