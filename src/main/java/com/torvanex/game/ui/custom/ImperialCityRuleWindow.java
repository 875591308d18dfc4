/*
 * Shows a fixed background with one text label holding the rule text passed to the constructor,
 * plus a close button at (925, 160). The text is set once at construction and nothing here changes
 * it later. Closing removes the window from Windows by its ID, and each touch handler defers to
 * the base class and then returns true.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ImperialCityRuleWindow extends ParentWindow 
{
	private TextLabel tlMyRankingInfo;
	
	public ImperialCityRuleWindow(int iWindowID,String strRule) 
	{
		super(iWindowID);
		addComponentUI(new BackGround("imperialwarrulebg", AnimationConfig.IMPERIAL_RULE_BG_PNG, 0, 0));
		
		// The rule text fills a 610 by 290 area at (330, 270); the text given to the constructor
		// is its only source.
		tlMyRankingInfo = new TextLabel(strRule,  330, 270, 610, 290, -1,
				24, 5);
		addComponentUI(tlMyRankingInfo);
		
		closeButton(925, 160);
		
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();	
		bFullScreen = false;
	}
		
	/**
	 * Builds a close button whose click calls close().
	 */
	private void closeButton(int iX, int iY)
	{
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
	
	/**
	 * @brief 设置事件监听器
	 */
	public void setListener()
	{
	}
	
	/**
	 * @brief 关闭本窗口，并且和Windows的id对应
	 */
	@Override
	public void close()
	{
		// Uses the ID passed to the constructor, so the entry removed from Windows is the one
		// registered under that ID.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() 
	{
		
		return 0;
	}

	@Override
	public void hideWindow() 
	{
		
	}

	@Override
	public boolean loadResource(int iType) 
	{
		
		return false;
	}

	@Override
	public void onClick() 
	{
		
		
	}

	@Override
	public boolean paint(Canvas canvas) 
	{
		return false;
	}

	@Override
	public void ready() 
	{
		
	}

	@Override
	public void showWindow()
	{
		super.showWindow();
		
	}

	@Override
	public boolean onTouchEventDown(MotionEvent e, float px, float py) 
	{
		super.onTouchEventDown(e, px, py);
		
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float px, float py) 
	{
		super.onTouchEventMove(e, px, py);
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float px, float py) 
	{
		super.onTouchEventPointerDown(e, px, py);
		
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent e, float px, float py) 
	{
		// No tap handling beyond the base class; the return value is true whatever the base call
		// returned.
		super.onTouchEventUp(e, px, py);
		
		
		return true;
	}
}
