/*
 * Shows a purchase dialog for one entry: a background, a price label of iMoney followed by 万, an
 * animated icon of the entry, a buy button and a close button. The entry and price are fixed at
 * construction. Pressing buy removes the dialog, sends a buy request with the entry's jhID through
 * NetItem, and flags a network load on the window manager.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.net.NetItem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SoulEliteWindow extends ParentWindow{

	/**
	 * The entry to buy; its anu supplies the icon and its jhID is sent with the buy request.
	 */
	private NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul;
	/**
	 * Used only for the price label built in the constructor.
	 */
	private int iMoney;
	public SoulEliteWindow(int idWindow,NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul,int iMoney) {
		super(idWindow);
		this.soul = soul;
		this.iMoney = iMoney;
		this.bgButton(290, 50);
		this.addComponentUI(new TextLabel(iMoney+"万", 388, 320, 150, 80, -1, 14, 17));
		this.buyButton(387, 378);
		this.soulEliteButton(398,146);
		this.closeButton(545, 32);
		bFullScreen = false;
	}
    private void soulEliteButton(int iX, int iY)
    {
        AniButton soulElite = new AniButton();
        // The icon is set only when an entry was passed in; otherwise just the "soulanibg"
        // background shows.
        if (this.soul !=null)
        {
        	soulElite.setIcon(soul.anu);
        }
        soulElite.setButtonBack("soulanibg");
        soulElite.setLocation(new Vec2(iX, iY));
        this.addComponentUI(soulElite);
        soulElite.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {               
            }
        });
    }
	
	/**
	 * @param iX 387
	 * @param iY 378
	 */
	private void buyButton(int iX, int iY)
	{
		Button aIntensity = new Button();
		aIntensity.setScale(false);
		aIntensity.setButtonBack("duihuananniu");
		aIntensity.setButtonPressedEffect("duihuananniu1");
		aIntensity.setLocation(new Vec2(iX,iY));
		this.addComponentUI(aIntensity);
		aIntensity.addOnClickListener(new ButtonListener() 
		{
			@Override
			public void buttonOnClickAction(int buttonID,String strData) 
			{
				// Removes the dialog first, then sends the buy request for soul.jhID and flags a
				// network load.
				close();
				NetItem.getInstance().sendReplyPacket_item_buyhunjh(1, soul.jhID, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	private void closeButton(int iX, int iY)
    {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                close();
            }
        });
    }
	/**背景图*/
	private void bgButton(int iX, int iY)
	{
		Button b = new Button();
        b.setScale(false);
        b.setButtonBack("duihuankuangzi");
        b.setLocation(new Vec2(iX, iY));
        this.addComponentUI(b);
	}
	@Override
	public boolean loadResource(int arg0) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}
	/**
	 * Each touch handler passes the event to ParentWindow and then reports it as handled.
	 */
	public boolean onTouchEventDown(MotionEvent e, float fX, float fY)
	{
		
		super.onTouchEventDown(e, fX, fY);
		return true;
	}
	public boolean onTouchEventMove(MotionEvent e, float fX, float fY) 
	{
		super.onTouchEventMove(e, fX, fY);
		return true;
	}
	public boolean onTouchEventPointerDown(MotionEvent e, float fX, float fY) 
	{
		super.onTouchEventPointerDown(e, fX, fY);
		return true;
	}
	public boolean onTouchEventUp(MotionEvent e, float fX, float fY)
	{
		super.onTouchEventUp(e, fX, fY);
		return true;
	}
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void close() {
		// Removes this dialog from Windows by its windowID.
		Windows.getInstance().removeWindows(this.windowID);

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
