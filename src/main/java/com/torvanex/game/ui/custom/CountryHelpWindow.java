/*
 * Shows a help text in a scrollable message area. The text is split at newlines, and each piece
 * becomes one ItemsMenu entry whose describe field is handed to the ChatMessageItem. Its only
 * button is an acknowledgement button, which closes the window. The touch handlers forward each
 * event to the parent and report it as handled.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CountryHelpWindow extends ParentWindow {

	private ChatMessageItem guiMailItem = null;

	public CountryHelpWindow(int idWindow,String strText) {
		super(idWindow);
		
		addComponentUI(new BackGround("countryhelpbg", AnimationConfig.COUNTRY_HELP_BG_PNG, 0, 0));
		
		if(guiMailItem==null){
			guiMailItem = new ChatMessageItem();
			// The same rectangle serves as the item's bounds and its visible area, from (340,195)
			// to (940,515), a region of 600 by 320.
			RectF rect = new RectF(340,195,940,515);
			guiMailItem.setLocationXY(rect);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setAutoScroll(false);
			guiMailItem.setFocus(true);
			guiMailItem.setStroke(false);
			addComponentUI(guiMailItem);
		}
		
		// One entry is made per piece the split returns, so the array length follows the number of
		// pieces in strText.
		String[] strDesList = Common.parseStringBySeparator(strText,'\n');
		ItemsMenu[] systemMailItemList = new ItemsMenu[strDesList.length];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			systemMailItemList[i].describe = strDesList[i];
		}	
		guiMailItem.setItemsMenuArray(systemMailItemList);
		
		// The acknowledgement button sits just below the message area, at (575,525), and closing
		// is its only action.
		closeButton(575, 525);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		
		bFullScreen = false;
	}

	private void closeButton(int iX,int iY){//关闭按钮
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("countryhelpknow1");
		b.setButtonPressedEffect("countryhelpknow2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	
		b.addOnClickListener(new ButtonListener(){

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener(){
		
	}

	/**
	 * Removes this window from the window list by its id.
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
	public boolean loadResource(int paramInt) {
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
	public void ready() {
	}


	@Override
	public void showWindow() {
		super.showWindow();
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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		
		return true;
	}
}
