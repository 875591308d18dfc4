/*
 * Shows the flower ranking as a scrolling list built from Param's flowerRankingList, next to a
 * fixed rule text, with a header image button and a close button. The constructor builds these
 * parts in order and then wires the list listener, which reads guiButtonList and so must run after
 * the list exists. Picking a row opens a GiveFlowerWindow for that row's user, makes it the
 * current frame and removes this window. Touch handlers pass events to ParentWindow and then
 * report them as consumed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FlowerRankingList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 送花窗口(可以赠送百花,积累百花排行)
 * 
 * */
public class FlowerRankingWindow extends ParentWindow
{
	/**
	 * Set once in the constructor; setListener dereferences it, so it must be assigned before
	 * setListener runs.
	 */
	private FlowerRankingList guiButtonList = null;
	/**
	 * Shared by all instances and read only when the constructor builds the rule label, so it must
	 * be set before the window is created; later changes do not reach an open window.
	 */
	public static String strGiveFloverRule = "";
	public FlowerRankingWindow(int idWindow)
	{  		
		super(idWindow);				
	
		this.rankingButton(73,95);
		this.closeButton(680,92);		
		
		if(guiButtonList == null)
		{			
			float buttonListX = 100;
			float buttonListY = 165;			
			// Rows mirror the ranking list one to one, so entry i becomes rank i+1; for example
			// the third entry gets the title 第3名. An empty ranking list gives an empty menu.
			ItemsMenu [] itemList = new ItemsMenu[Param.getInstance().flowerRankingList.size()];
			for(int i=0;i<itemList.length;i++)
			{
				NetSocial.UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING RANKIING = Param.getInstance().flowerRankingList.get(i);
				itemList[i] = new ItemsMenu();
				itemList[i].titleName =  "第"+(i+1)+"名";
				itemList[i].roleName = RANKIING.userName;
				itemList[i].fightNum = RANKIING.Num;				
			}
			guiButtonList = new FlowerRankingList(itemList,buttonListX,buttonListY,170);					
			// The visible area is 340 by 170, the same height passed to the list, so longer
			// rankings scroll inside it.
			guiButtonList.setShowRect(0, 0, 340, 170);						
			this.addComponentUI(guiButtonList);			
		}		
		
		this.addComponentUI(new TextLabel(strGiveFloverRule,505, 140, 180, 200, Color.WHITE,18, 5));
		
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
		this.bFullScreen = false;
	}
	
	/**
	 * 百花排行榜
	 * 
	 * */
	private void rankingButton(int iX, int iY)
	{		
		// Header image only; no click listener is attached.
		Button b = new Button();
        b.setScale(false);
        b.setButtonBack("xianhuapaihangbang");
        b.setLocation(new Vec2(iX,iY));        
        this.addComponentUI(b);  
	}
	/**
	 * 关闭窗口
	 * 
	 * */
	private void closeButton(int iX, int iY)
	{		
		Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX,iY));
        
        this.addComponentUI(b);
               
        b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID,String strData)
			{  					
				// Removes the window registered under id 102, not this window's own windowID.
				Windows.getInstance().removeWindows(102);
			}
		});
	}	
	public void setListener()
	{
		guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener(){
			public void onClickSelectIndex(int selectIndex, int idxButton)
			{
			}
			public void onClickSelectIndex(int selectIndex)
			{				
				// Ignores indices outside the current ranking list, which may have changed size
				// since the menu was built.
				if(selectIndex >= 0 && selectIndex < Param.getInstance().flowerRankingList.size())
				{
					 NetSocial.UST_FLOWERRANKINGLIST_SOCIAL_FLOWERRANKING RANKIING = Param.getInstance().flowerRankingList.get(selectIndex);
					 GiveFlowerWindow fiWindow = new GiveFlowerWindow(101, RANKIING.userID);
					 Windows.getInstance().addWindows(fiWindow);
			         ManageWindow.getManageWindow().setCurrentFrame(fiWindow);
			         // This window is removed only after the gift window is added and made
			         // current, so control passes straight to it.
			         close();	
				}
			}
		});
	}	
	
	public boolean onTouchEventDown(MotionEvent event,float fX,float fY)
    {
    	// ParentWindow routes the event to child components first; the method then returns true
    	// whatever the children did.
    	super.onTouchEventDown(event,fX,fY);
        return true;
    }
    
    public boolean onTouchEventMove(MotionEvent event,float fX,float fY)
    {
    	super.onTouchEventMove(event,fX,fY);
        return true;
    }
    
    public boolean onTouchEventUp(MotionEvent event,float fX,float fY)
    {   
    	super.onTouchEventUp(event,fX,fY);
        return true;
    }
    
    public boolean onTouchEventPointerDown(MotionEvent event,float fX,float fY)
    {    	
    	super.onTouchEventPointerDown(event,fX,fY);
        return true;
    }

	public int getResourceCount() 
	{
		// No resources of its own, so the count is 0 and loadResource reports false.
		return 0;
	}	
	
	public boolean loadResource(int iIndex) 
	{		
		return false;
	}
	
	public void ready(){}
	
	public void close()
	{
		Windows.getInstance().removeWindows(windowID);
	}
	
	public void showWindow()
	{		
		super.showWindow();		
	}	

	public void hideWindow()
	{		
	}	

	public void onClick()
	{	
	}

	public boolean paint(Canvas canvas)
	{
		
		// Draws nothing itself and returns false.
		return false;
	}
}
