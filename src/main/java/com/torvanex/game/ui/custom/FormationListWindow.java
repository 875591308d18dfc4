/*
 * Lists the formations in Param's formationlist and shows details for the selected one:
 * description, required level, needed and owned item counts and gold cost. idSelectIndex ties the
 * parts together: list clicks set it and refresh the labels, the upgrade button sends an upgrade
 * request for that entry's gID, and the select button makes its gID the formation in use and
 * passes it to the window registered as 128. The select button image shows whether the selected
 * entry's gID equals idxFormation. The constructor creates the labels before filling them and the
 * list before wiring its listener; touch events go to ParentWindow and are then reported as
 * consumed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FormationItemList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 阵法列表窗口
 * 
 * */
public class FormationListWindow extends ParentWindow
{
	/**
	 * Built in the constructor and refilled by updateFormationList; setListener only wires it when
	 * it is non-null.
	 */
	private FormationItemList guiButtonList = null;
	/**
	 * gID of the formation in use; comes from the constructor argument and is replaced when the
	 * select button is pressed.
	 */
	private int idxFormation = -1;
	private TextLabel tlFormationPrompt;			
	private TextLabel tlFormationUpdatePrompt;
	private TextLabel tlNeedItemCount;
	private TextLabel tlHaveItemCount;
	private TextLabel tlItemMoney;
	private Button bSelectFormation;
	//选择的阵法索引
	private int idSelectIndex;
	public FormationListWindow(int idWindow,int idxFormation)
	{  		
		super(idWindow);		
		this.idxFormation = idxFormation;
		this.addComponentUI(new BackGround("flbg",AnimationConfig.FORMATION_LIST_BG_PNG,0,0));
		if(guiButtonList == null)
		{
			float buttonListX = 285;
			float buttonListY = 85;			
			// One row per formation in list order, so row i and formationlist entry i share an
			// index; that index is what list clicks store in idSelectIndex.
			ItemsMenu [] itemList = new ItemsMenu[Param.getInstance().formationlist.size()];
			for(int i=0;i<itemList.length;i++)
			{
				itemList[i] = new ItemsMenu();
				itemList[i].titleName = Param.getInstance().formationlist.get(i).gName;	
				// The name colour comes from the formation's trait through Common.getHeroColor,
				// and the level shows as, for example, LV3 for a current level of 3.
				itemList[i].iColor    = Common.getHeroColor(Param.getInstance().formationlist.get(i).trait);							
				itemList[i].level     = "LV"+Param.getInstance().formationlist.get(i).currentLevel;		
				itemList[i].strProp1 = Param.getInstance().formationlist.get(i).pro1;
				itemList[i].strProp2 = Param.getInstance().formationlist.get(i).pro2;	
				itemList[i].strProp3 = Param.getInstance().formationlist.get(i).pro3;	
				itemList[i].strNextProp1 = Param.getInstance().formationlist.get(i).pro1next;
				itemList[i].strNextProp2 = Param.getInstance().formationlist.get(i).pro2next;	
				itemList[i].strNextProp3 = Param.getInstance().formationlist.get(i).pro3next;			
			}
			guiButtonList = new FormationItemList(itemList,buttonListX,buttonListY,565);					
			// The visible area is 265 by 565, the same height passed to the list, so longer lists
			// scroll inside it.
			guiButtonList.setShowRect(0, 0, 265, 565);						
			this.addComponentUI(guiButtonList);			
		}
				
		// The labels start empty and are filled by updateFormationData, which may run only after
		// all five exist.
		tlFormationPrompt = new TextLabel(null,590,130, 345, 90, Color.WHITE, 24, 5);
		this.addComponentUI(tlFormationPrompt);
		
		tlFormationUpdatePrompt = new TextLabel(null,590,310, 345, 90, Color.WHITE, 24, 5);
		this.addComponentUI(tlFormationUpdatePrompt);			
		
		tlNeedItemCount = new TextLabel(null,840,360, 345, 90, Color.WHITE, 24, 5);
		this.addComponentUI(tlNeedItemCount);		

		tlHaveItemCount = new TextLabel(null,840,400, 345, 90, Color.WHITE, 24, 5);
		this.addComponentUI(tlHaveItemCount);
		
		tlItemMoney = new TextLabel(null,650,490, 340, 90, Color.WHITE, 24, 5);
		this.addComponentUI(tlItemMoney);
			
		// idSelectIndex still has its default 0 here, so this shows the first formation when the
		// list is non-empty.
		this.updateFormationData();
		this.updateButton(590,545);
		// Created after updateFormationData; it reads entry idSelectIndex to choose its starting
		// image.
		this.selectButton(775,545);
		this.closeButton(900,35);		
		
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
		this.bFullScreen = false;
	}
	
	/**
	 * 更新阵法数据
	 * 
	 * */
	private void updateFormationData()
	{
		// Leaves the labels unchanged when the list is missing or empty or the index is out of
		// range, so an invalid click keeps the previous details.
		if(Param.getInstance().formationlist == null ||
				Param.getInstance().formationlist.size() <= 0 ||
				this.idSelectIndex < 0 || this.idSelectIndex >= Param.getInstance().formationlist.size())
		{
			return;
		}
		NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO formation = Param.getInstance().formationlist.get(this.idSelectIndex);
		if(formation == null)
		{			
			return;
		}
		tlFormationPrompt.setLabelText(formation.desc);
		// Shows the level needed to upgrade, for example 君主20级 for a required level of 20.
		tlFormationUpdatePrompt.setLabelText("君主"+formation.upgreadNeedLevel+"级");
	    tlNeedItemCount.setLabelText(""+formation.upgreadNeedItemNum);
		// The owned count is looked up by the needed item's id in ResourceQueueManager, so it
		// reflects that count at the moment this runs, not a value stored on the formation.
		tlHaveItemCount.setLabelText(""+ResourceQueueManager.getInstance().getCountById(formation.upgreadNeedItemID));
		tlItemMoney.setLabelText(""+formation.upgreadNeedItemGold);
					
	}
	/**
	 * 更新阵法列表数据
	 * 
	 * */
	public void updateFormationList()
	{
		// Rebuilds the rows with the same mapping as the constructor and swaps them into the
		// existing list; idSelectIndex is kept, so the labels refresh for the same index.
		ItemsMenu [] itemList = new ItemsMenu[Param.getInstance().formationlist.size()];
		for(int i=0;i<itemList.length;i++)
		{
			itemList[i] = new ItemsMenu();
			itemList[i].titleName = Param.getInstance().formationlist.get(i).gName;				
			itemList[i].iColor = Common.getHeroColor(Param.getInstance().formationlist.get(i).trait);		
			itemList[i].level = "LV"+Param.getInstance().formationlist.get(i).currentLevel;				
			itemList[i].strProp1 = Param.getInstance().formationlist.get(i).pro1;
			itemList[i].strProp2 = Param.getInstance().formationlist.get(i).pro2;	
			itemList[i].strProp3 = Param.getInstance().formationlist.get(i).pro3;	
			itemList[i].strNextProp1 = Param.getInstance().formationlist.get(i).pro1next;
			itemList[i].strNextProp2 = Param.getInstance().formationlist.get(i).pro2next;	
			itemList[i].strNextProp3 = Param.getInstance().formationlist.get(i).pro3next;			
		}
		guiButtonList.setItemsMenuArray(itemList);
		this.updateFormationData();
	}
	
	private void selectButton(int iX, int iY)
	{		
		bSelectFormation = new Button();
        bSelectFormation.setScale(false);
        // Starts in the selected image only when entry 0 (idSelectIndex at construction) has the
        // gID in use; otherwise it gets the normal and pressed images.
        if(Param.getInstance().formationlist != null &&
				Param.getInstance().formationlist.size() > 0 && 
				this.idxFormation == Param.getInstance().formationlist.get(idSelectIndex).gID)
        {        	
        	bSelectFormation.setButtonBack("selectedf");
        }else
        {
        	bSelectFormation.setButtonBack("selectf1");
            bSelectFormation.setButtonPressedEffect("selectf2");
        }
        bSelectFormation.setLocation(new Vec2(iX,iY));        
        this.addComponentUI(bSelectFormation); 
        
        bSelectFormation.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID,String strData)
			{  					
				if(Param.getInstance().formationlist == null || 
						Param.getInstance().formationlist.size() <= 0 ||
						idSelectIndex < 0 || idSelectIndex >= Param.getInstance().formationlist.size())
				{
					return ;
				}
				// After this assignment the comparison below holds, so a valid press always
				// switches the button to the selected image.
				idxFormation = Param.getInstance().formationlist.get(idSelectIndex).gID;
				// Looks up the window registered as 128 and casts it to FormationWindow; only a
				// positive gID is passed to it.
				FormationWindow window = (FormationWindow)Windows.getInstance().getWindowByID(128);
				if(window != null && idxFormation>0)
				{
					window.setArmyGroupFormation(idxFormation);
				}
				if(Param.getInstance().formationlist != null &&
						Param.getInstance().formationlist.size() > 0 &&
						idxFormation == Param.getInstance().formationlist.get(idSelectIndex).gID)
		        {
		        	bSelectFormation.setButtonBack("selectedf");
		        	bSelectFormation.setButtonPressedEffect("selectedf");
		        }else
		        {
		        	bSelectFormation.setButtonBack("selectf1");
		            bSelectFormation.setButtonPressedEffect("selectf2");
		        }	
			}
		});
	}
	
	private void updateButton(int iX, int iY)
	{		
		Button b = new Button();
        b.setScale(false);
        b.setButtonBack("updatef1");
        b.setButtonPressedEffect("updatef2");
        b.setLocation(new Vec2(iX,iY));        
        this.addComponentUI(b);                 
        
        b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID,String strData)
			{  				
				if(Param.getInstance().formationlist == null || 
						Param.getInstance().formationlist.size() <= 0 ||
						idSelectIndex < 0 || idSelectIndex >= Param.getInstance().formationlist.size())
				{
					return ;
				}
				//发送升级阵法网络包
				ManageWindow.getManageWindow().setNetLoad(true);
				// Network loading is flagged before the upgrade request for the selected gID is
				// sent, with 0 and (byte)0 as the other arguments.
				NetHero.getInstance().sendReplyPacket_hero_zhenuplevel(Param.getInstance().formationlist.get(idSelectIndex).gID, 0, (byte)0);
			}
		});
	}
	
	private void closeButton(int iX, int iY)
	{		
		Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX,iY));        
        this.addComponentUI(b);        
        
        b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID,String strData)
			{  				
				// Removes this window by its own windowID.
				close();
			}
		});
	}
	
	public void setListener()
	{
		if(guiButtonList != null)
		{
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener(){
				public void onClickSelectIndex(int selectIndex, int idxButton)
				{
				}
				public void onClickSelectIndex(int selectIndex)
				{					
					// The index is stored before any bounds check; updateFormationData and the
					// check below guard its use.
					idSelectIndex = selectIndex;					
					updateFormationData();			
					if(selectIndex >= 0 && selectIndex < Param.getInstance().formationlist.size())
					{
						// Same image rule as the select button: the selected image when the
						// clicked entry's gID equals idxFormation, otherwise the normal and
						// pressed images.
						if(Param.getInstance().formationlist != null &&
								Param.getInstance().formationlist.size() > 0 &&
								idxFormation == Param.getInstance().formationlist.get(idSelectIndex).gID)
				        {
				        	bSelectFormation.setButtonBack("selectedf");
				        	bSelectFormation.setButtonPressedEffect("selectedf");
				        }else
				        {
				        	bSelectFormation.setButtonBack("selectf1");
				            bSelectFormation.setButtonPressedEffect("selectf2");
				        }					
					}
				}
			});
		}
	}	
	
	@Override
	public void close()
	{
		Windows.getInstance().removeWindows(windowID);
	}
	
	@Override
	public int getResourceCount()
	{		
		// No resources of its own, so the count is 0 and loadResource reports false.
		return 0;
	}
	
	@Override
	public void hideWindow()
	{		
	}	
	
	@Override
	public boolean loadResource(int paramInt)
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
		// Draws nothing itself and returns false.
		return false;
	}
	
	@Override
	public void ready() {}
	
	@Override
	public void showWindow()
	{		
		super.showWindow();		
	}	
        
    @Override
    public boolean onTouchEventDown(MotionEvent event,float fX,float fY)
    {
    	// ParentWindow handles the event first; the method then returns true whatever the children
    	// did.
    	super.onTouchEventDown(event,fX,fY);
        return true;
    }
    
    @Override
    public boolean onTouchEventMove(MotionEvent event,float fX,float fY)
    {
    	super.onTouchEventMove(event,fX,fY);
        return true;
    }
    
    @Override
    public boolean onTouchEventUp(MotionEvent event,float fX,float fY)
    {   
    	super.onTouchEventUp(event,fX,fY);
        return true;
    }
    
    @Override
    public boolean onTouchEventPointerDown(MotionEvent event,float fX,float fY)
    {    	
    	super.onTouchEventPointerDown(event,fX,fY);
        return true;
    }
    
    public void update()
    {
    	// Only delegates to ParentWindow; this window adds no logic of its own here.
    	super.update();
    }
}
