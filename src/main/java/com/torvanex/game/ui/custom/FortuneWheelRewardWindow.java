/*
 * Shows a popup of up to eight fortune-wheel rewards taken from Param's fortuneRewardItemlist.
 * They are laid out as a four-by-two grid of slot backgrounds, item icons and name labels, with
 * claim, cancel and close buttons. The constructor builds every component in addItemList before
 * updateItemList fills them, so the arrays must be populated before any update. Claiming closes
 * the window, sends the reply packet and turns on ManageWindow's network loading state. Cancel and
 * close only remove the window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class FortuneWheelRewardWindow extends ParentWindow{
	/**
	 * The three arrays run in parallel: index i holds the slot background, icon button and name
	 * label of reward i. The loops index them by bItemBg.length or bItem.length, so all three must
	 * keep the same length.
	 */
	private Button bItemBg[] = new Button[8];
	private Button bItem[] = new Button[8];
	private TextLabel tlItemName[] = new TextLabel[8];
	/**
	 * iCount caps how many rewards are shown, even when the list holds more.
	 */
	public FortuneWheelRewardWindow(int idWindow, int iCount) 
	{
		super(idWindow);
		bFullScreen = false;
		
		addComponentUI(new BackGround("fortunegetrewardbg", AnimationConfig.FORTUNE_WHEEL_REWARD_BG_PNG, 0 , 0));
		addItemList();
		updateItemList(iCount);
		getRewardButton(470, 525);
		cancelButton(670, 525);
		closeButton(1105,10);
		setListener();
	}
	//奖励物品列表
	private void addItemList()
	{
		// Slots are 143 by 155 apart, four per row. For i = 5, column 5 % 4 = 1 and row 5 / 4 = 1
		// put the background at (335 + 143, 190 + 155) = (478, 345). The icon sits 13 pixels
		// inside that, and the label starts 60 right and 122 down.
		int iX = 335;
		int iY = 190;
		int iW = 143;
		int iH = 155;
		for(int i=0;i<bItemBg.length;i++){
			bItemBg[i] = new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setLocation(new Vec2( (i%4) * iW +iX ,  (i/4)*iH + iY));
			// The slot index is stored as the button's data string, "0" to "7".
			bItemBg[i].setData(""+i);
			bItemBg[i].setButtonBack("storeitembg1");
			addComponentUI(bItemBg[i]);
			
			bItem[i] = new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2( (i%4) * iW +iX + 13,  (i/4)*iH + iY + 13));
			addComponentUI(bItem[i]);
			
			tlItemName[i] = new TextLabel((String)null,(i%4) * iW +iX + 60,(i/4)*iH + iY + 122,295, 40,-1, 18, 17);
			addComponentUI(tlItemName[i]);
		}
	}
	
	//更新奖励物品列表
	private void updateItemList(int iCount){
		for(int i=0;i<bItem.length;i++){
			// A slot is filled only when the list exists, has an entry at i, and i is below
			// iCount. For iCount 3 and five rewards, slots 0 to 2 are filled and 3 to 7 are
			// cleared.
			if(Param.getInstance().fortuneRewardItemlist != null && i < Param.getInstance().fortuneRewardItemlist.size() && i < iCount){
				NetSystem.UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW value = Param.getInstance().fortuneRewardItemlist.get(i);
				// A null entry is skipped without clearing, so that slot keeps what it showed
				// before; in the constructor that is the blank state from addItemList.
				if(value == null) continue;
				// rewarditemtrait picks both the frame name suffix here and the label colour
				// through Common.getHeroColor below.
				bItem[i].setButtonBack("rheadbg"+ value.rewarditemtrait);
				bItem[i].setIcon(getIcon(value.rewarditemID,value.rewarditemicon));
				bItem[i].setNum(value.rewarditemnum);
				// IDs under 1000 take their name from getItemName, which knows only 1 to 8 and
				// returns null otherwise. Larger IDs use the name sent with the reward.
				if(value.rewarditemID<1000){
					tlItemName[i].setLabelText(getItemName(value.rewarditemID));
				}
				else{
					tlItemName[i].setLabelText(value.rewarditemName);
				}
				tlItemName[i].setColor(Common.getHeroColor(value.rewarditemtrait));
				// Focus on the background marks a filled slot; cleared slots have it turned off.
				bItemBg[i].setFocus(true);
			}
			else{
				bItem[i].setNum(0);
				bItem[i].setIcon(null);
				bItem[i].setButtonBackNull();
				tlItemName[i].setLabelText(null);
				bItemBg[i].setFocus(false);
			}
		}
	}
	
	/**
	 * IDs 1 to 8 map to fixed frames in the ui_menu pool. Any other ID loads the frame named by
	 * the decimal text of iIcon from the prop pool, so iIcon is read only in that case.
	 */
	public Bitmap getIcon(int itemID,int iIcon){
		Bitmap icon;
		if(itemID == 1){
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		}
		else if(itemID == 2){
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		}
		else if(itemID == 3){
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		}
		else if(itemID == 4){
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		}
		else if(itemID == 5){
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		}
		else if(itemID == 6){
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		}
		else if(itemID == 7){
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		}
		else if(itemID == 8){
			icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		}
		else{
			icon  = ResourcesPool.CreatBitmap(2, ""+iIcon, "prop");
		}
		return icon;
		
	}
	/**
	 * Returns a fixed label for IDs 1 to 8, in the same order as getIcon, and null for any other
	 * ID.
	 */
	public String getItemName(int itemID){
		String strItemName = null;
		
		if(itemID == 1){
			strItemName = "\u94dc\u5e01";
		}
		else if(itemID == 2){
			strItemName = "\u7cae\u98df";
		}
		else if(itemID == 3){
			strItemName = "\u6728\u5934";
		}
		else if(itemID == 4){
			strItemName = "\u519b\u529f";
		}
		else if(itemID == 5){
			strItemName = "\u58f0\u671b";
		}
		else if(itemID == 6){
			strItemName ="\u5143\u5b9d";
		}
		else if(itemID == 7){
			strItemName = "\u884c\u52a8\u529b";
		}
		else if(itemID == 8){
			strItemName = "\u5c06\u9b42";
		}
		
		return strItemName;
	}
	public void setListener() 
	{
	}

	@Override
	public int getResourceCount() 
	{
		return 0;
	}
	
	
	@Override
	public boolean loadResource(int paramInt) 
	{
		return false;
	}
	
	/**
	 * Draws nothing of its own and reports true.
	 */
	@Override
	public boolean paint(Canvas canvas) 
	{
		return true;
	}

	@Override
	public void update() 
	{
		super.update();
	}
	
	/**
	 * Removes this window by its own windowID; all three buttons end here.
	 */
	@Override
	public void close() 
	{
		Windows.getInstance().removeWindows(windowID);
	}
	
	@Override
	public void hideWindow()
	{
	}
	
	@Override
	public void showWindow() 
	{
		super.showWindow();
	}

	@Override
	public void ready() 
	{
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void onClick() 
	{
	}

	@Override
	public void onTouch(MotionEvent event)
	{
		super.onTouch(event);
	}
	
	/**
	 * Each touch handler passes the event to ParentWindow and returns true whatever the parent
	 * returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);
		
		
		
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		
		
		
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		

		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		
		
		
		return true;
	}
		
		
	//领取奖励按钮
	private void getRewardButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("fortunegetreward1");
		b.setButtonPressedEffect("fortunegetreward2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				// Claiming is the only path that contacts the server. close() runs first, then the
				// reply with a byte 0 argument is sent, then network loading is switched on.
				close();
				NetSystem.getInstance().sendReplyPacket_system_xyzhuanpan_rew((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
				
			}
			
		});
	}
	//取消领取奖按钮
	private void cancelButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("fortunrcancel1");
		b.setButtonPressedEffect("fortunrcancel2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				close();
			}
			
		});
	}
	
	//关闭按钮
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
			b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				close();
			}
	
		});
	}
}
