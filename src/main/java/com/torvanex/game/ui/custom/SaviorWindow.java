/*
 * Shows a non-fullscreen window with a description, the days helped, the drives left today, a
 * cooldown countdown and two reward slots, all read from static fields and from Param's savior
 * cooldown timer. The constructor builds every component and then calls updateData, which re-reads
 * those values and redraws labels, reward slots and button images. The help and fight buttons send
 * jiuzhu handle requests to NetSystem; which action is sent depends on state, count and rewState
 * at the moment of the click. After sending, each request turns on the window manager's
 * network-loading flag.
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
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class SaviorWindow extends ParentWindow 
{
	/**
	 * Number of reward slots; bItem and tlItemName are sized by it, but updateItemList fills slot
	 * 0 from the item1 fields and any other slot from the item2 fields.
	 */
	private final static int BUTTON_SIZE = 2;
	private Button[]bItem = new Button[BUTTON_SIZE];
	private TextLabel[]tlItemName = new TextLabel[BUTTON_SIZE];
	private TextLabel tlPrompt, tlHelpDay, tlFightCount, tlCdDes,tlSafe;
	public static String desc;
	private Button bHelp,bFight;
	/**
	 * Static, so every instance shares them; updateData and both click listeners read them on each
	 * call, so clicks act on the current values even before the view is refreshed.
	 */
	public static int maxDay,currentDay,count,state,rewState;		// 总天数   当前天数   剩余次数   当前状态 
	public static int item1id,item1icon,item1Num;	// 奖励物品id  	图标	数量
	public static int item2id,item2icon,item2Num;	// 奖励物品id  	图标	数量
	public static String item1Name,item2Name;
	private ConutdownTimeItem cdTimeItem;

	public SaviorWindow(int idWindow) 
	{
		super(idWindow);
		bFullScreen = false;
		addComponentUI(new BackGround("saviorbg", AnimationConfig.SAVIOR_BG_PNG, 0, 0));
		addItemList();
		helpButton(550, 450);
		fightButton(855, 450);
		
		// Text starts null and is filled by updateData from desc, currentDay/maxDay and count.
		tlPrompt = new TextLabel(null, 640, 615, 990, 100, -1, 24, 17);
		this.addComponentUI(tlPrompt);
		tlHelpDay = new TextLabel(null, 640, 410, 280, 100, -1, 24, 17);
		this.addComponentUI(tlHelpDay);
		tlFightCount = new TextLabel(null, 940, 550, 290, 100, -1, 24, 17);
		this.addComponentUI(tlFightCount);
		//下次驱赶时间
		tlCdDes = new TextLabel("下次驱赶时间:", 815, 450, 225, 180, -1, 24, 5);
		this.addComponentUI(tlCdDes);
		
		tlSafe = new TextLabel("暂时安全", 945, 505, 225, 180, -1, 30, 17);
		this.addComponentUI(tlSafe);
		
		cdTimeItem = new ConutdownTimeItem(null, 1035, 480);
		this.addComponentUI(cdTimeItem);
		
		// Must run after tlCdDes and tlSafe exist, because updateData's cooldown branch uses them
		// without a null check.
		updateData();
		closeButton(1105, 10);
		setListener();
	}
	
	/**
	 * Can be called again whenever the static values or the cooldown change; the null checks skip
	 * components that are not yet built.
	 */
	public void updateData()
	{
		if(tlPrompt != null)
		{
			tlPrompt.setLabelText(desc);
		}
		if(tlHelpDay != null)
		{
			tlHelpDay.setLabelText("已相助：" + currentDay + "/" + maxDay + "天");   
		}
		if(tlFightCount != null)
		{
			tlFightCount.setLabelText("今日剩余驱赶次数：" + count);
		}
		if(cdTimeItem != null)
		{
			cdTimeItem.setCdTime(Param.getInstance().cdSaviorRefreshTime);
		}
		updateItemList();						// 奖励列表
		if(bHelp != null)
		{
			// State 0 shows a pressable help button, state 1 a greyed one with no pressed effect
			// (its click sends nothing), and state 2 a claim-reward button; any other state leaves
			// the current images.
			if(state == 0)
			{
				bHelp.setButtonBack("saviorhelp1");
				bHelp.setButtonPressedEffect("saviorhelp2");
			}
			else if(state == 1)
			{
				bHelp.setButtonBack("saviorhelp3");
				bHelp.setButtonPressedEffect(null);
			}
			else if(state == 2)
			{
				bHelp.setButtonBack("saviogetreward1");
				bHelp.setButtonPressedEffect("saviogetreward2");
			}
		}
		if(bFight != null)
		{
			// While the cooldown has time left, fight loses focus and the countdown caption and
			// the safe label appear; a null timer counts as no cooldown.
			if(Param.getInstance().cdSaviorRefreshTime != null
					&& Param.getInstance().cdSaviorRefreshTime.getSurplusMillis() > 0)
			{
				bFight.setFocus(false);
				tlCdDes.setVisiable(true);
				tlSafe.setVisiable(true);
			}
			else
			{
				bFight.setFocus(true);
				tlCdDes.setVisiable(false);
				tlSafe.setVisiable(false);
				
				// The active fight image needs both state > 0 and count > 0; for example state 1
				// with count 0 falls to the inactive saviofight3 image.
				if(state > 0 && count > 0)
				{
					if(rewState == 0)
					{
						bFight.setButtonBack("saviofight1");
						bFight.setButtonPressedEffect("saviofight2");
					}
					else
					{
						bFight.setButtonBack("saviogetreward1");
						bFight.setButtonPressedEffect("saviogetreward1");
					}
				}
				else 
				{
					bFight.setButtonBack("saviofight3");
					bFight.setButtonPressedEffect(null);
				}
				
			}	
		}
	}

	private void addItemList() 
	{
		// Slots sit iW apart, so slot 0 is at x 820 and slot 1 at x 965, with their name labels 47
		// further right at 867 and 1012.
		int iX = 820, iY = 235, iW = 145;
		for (int i = 0; i < bItem.length; i++)
		{
			bItem[i] = new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2(i * iW + iX, iY));
			addComponentUI(bItem[i]);

			tlItemName[i] = new TextLabel(null, i * iW + iX + 47, 357, 295, 40, -1, 18,17);
			addComponentUI(tlItemName[i]);
		}
	}

	/**
	 * Ids under 1000 are named by getItemName; ids from 1000 up use item1Name or item2Name as
	 * given.
	 */
	private void updateItemList() 
	{
		for (int i = 0; i < bItem.length; i++)
		{
			if(i == 0)
			{
				bItem[i].setButtonBack("rheadbg6");
				bItem[i].setIcon(getIcon(item1id,item1icon));
				bItem[i].setNum(item1Num);
				// An id from 9 to 999 gets null from getItemName, so its label shows no text.
				if(item1id < 1000)
				{
					tlItemName[i].setLabelText(getItemName(item1id));
				}
				else
				{
					tlItemName[i].setLabelText(item1Name);
				}
				tlItemName[i].setColor(Common.getHeroColor(6));
			}
			else
			{
				bItem[i].setButtonBack("rheadbg6");
				bItem[i].setIcon(getIcon(item2id,item2icon));
				bItem[i].setNum(item2Num);
				if(item2id < 1000)
				{
					tlItemName[i].setLabelText(getItemName(item2id));
				}
				else
				{
					tlItemName[i].setLabelText(item2Name);
				}
				tlItemName[i].setColor(Common.getHeroColor(6));
			}
		}
	}
	
	   /**
	    * Ids 1 to 8 map to fixed ui_menu bitmaps and ignore iIcon; any other id loads the bitmap
	    * named by iIcon from the prop set.
	    */
	   public Bitmap getIcon(int itemID,int iIcon){
			Bitmap icon = null;
			if (itemID == 1) {
				icon = ResourcesPool.CreatBitmap(2,"lmoney", "ui_menu");
			} else if (itemID == 2) {
				icon = ResourcesPool.CreatBitmap(2,"lfood", "ui_menu");
			} else if (itemID == 3) {
				icon = ResourcesPool.CreatBitmap(2,"lpbuildingbg5", "ui_menu");
			} else if (itemID == 4) {
				icon = ResourcesPool.CreatBitmap(2,"ljungong", "ui_menu");
			} else if (itemID == 5) {
				icon = ResourcesPool.CreatBitmap(2,"lshengwangicon", "ui_menu");
			} else if (itemID == 6) {
				icon = ResourcesPool.CreatBitmap(2,"lgold", "ui_menu");
			} else if(itemID == 7){
				icon = ResourcesPool.CreatBitmap(2,"lactive","ui_menu");
			}
			else if(itemID == 8){//将魂
				icon = ResourcesPool.CreatBitmap(2,"lherosoulicon","ui_menu");
			}
			else {
				// For example itemID 1005 with iIcon 35 loads the bitmap named "35" from prop.
				icon = ResourcesPool.CreatBitmap(2,iIcon+"","prop");
			}
			return icon;
		}
		/**
		 * Returns null for any id outside 1 to 8.
		 */
		public String getItemName(int itemID){
			String strItemName = null;
			if (itemID == 1) {
				strItemName = "铜币";
			} else if (itemID == 2) {
				strItemName = "粮食";
			} else if (itemID == 3) {
				strItemName = "木头";
			} else if (itemID == 4) {
				strItemName = "军功";
			} else if (itemID == 5) {
				strItemName = "声望";
			} else if (itemID == 6) {
				strItemName = "元宝";
			} else if (itemID == 7) {
				strItemName = "行动力";
			} else if(itemID == 8){
				strItemName = "将魂";
			}
			return strItemName;
		}

	private void helpButton(int iX, int iY)
	{
		bHelp = new Button();
		bHelp.setScale(false);
		// Repeats updateData's state-to-image mapping for the first draw, so a change to either
		// mapping has to be made in both places.
		if(state == 0)
		{
			bHelp.setButtonBack("saviorhelp1");
			bHelp.setButtonPressedEffect("saviorhelp2");
		}
		else if(state == 1)
		{
			bHelp.setButtonBack("saviorhelp3");
			bHelp.setButtonPressedEffect(null);
		}
		else if(state == 2)
		{
			bHelp.setButtonBack("saviogetreward1");
			bHelp.setButtonPressedEffect("saviogetreward2");
		}
		bHelp.setLocation(new Vec2(iX, iY));
		addComponentUI(bHelp);
		bHelp.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// State 0 sends handle action 1, state 2 sends action 4; state 1 or any other
				// value sends nothing and leaves the loading flag off.
				if(state == 0)
				{
					NetSystem.getInstance().sendReplyPacket_system_jiuzhu_handle(1, (byte)0x00);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
				else if(state == 2)
				{
					NetSystem.getInstance().sendReplyPacket_system_jiuzhu_handle(4, (byte)0x00);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}

	private void fightButton(int iX, int iY) 
	{
		bFight = new Button();
		bFight.setScale(false);
		// Same image rules as updateData, applied once before the button is added.
		if(state > 0 && count > 0)
		{
			if(rewState == 0)
			{
				bFight.setButtonBack("saviofight1");
				bFight.setButtonPressedEffect("saviofight2");
			}
			else
			{
				bFight.setButtonBack("saviogetreward1");
				bFight.setButtonPressedEffect("saviogetreward1");
			}
		}
		else
		{
			bFight.setButtonBack("saviofight3");
			bFight.setButtonPressedEffect(null);
		}
		
		// Unlike updateData, this only sets focus; the caption labels are not created yet at this
		// point.
		if(Param.getInstance().cdSaviorRefreshTime != null
				&& Param.getInstance().cdSaviorRefreshTime.getSurplusMillis() > 0)
		{
			bFight.setFocus(false);
		}
		else
		{
			bFight.setFocus(true);
		}
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		bFight.addOnClickListener(new ButtonListener() 
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				// Action 2 is sent when rewState is 0 and action 3 otherwise; with state 0 or no
				// drives left the click does nothing.
				if(state > 0 && count > 0)
				{
					if(rewState == 0)
					{
						NetSystem.getInstance().sendReplyPacket_system_jiuzhu_handle(2, (byte)0x00);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					else
					{
						NetSystem.getInstance().sendReplyPacket_system_jiuzhu_handle(3, (byte)0x00);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
				
			}
		});
	}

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
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Uses the outer instance's close, which removes the window from the Windows
				// registry.
				SaviorWindow.this.close();
			}
		});
	}

	public void setListener() 
	{

	}

	/**
	 * Returns true without drawing anything in this method.
	 */
	public boolean paint(Canvas canvas) {
		return true;
	}

	public void update() {
		super.update();
	}

	/**
	 * Removal is keyed by windowID, the id passed to the constructor.
	 */
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}

	public int getResourceCount() {
		return 0;
	}

	public boolean loadResource(int resourceIndex) {
		return false;
	}

	/**
	 * Marks the window to be shown in the current frame.
	 */
	public void ready() 
	{
		setCurrentFrameShowWindow(true);
	}

	public void onClick() {
	}

	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	/**
	 * Each touch handler forwards to ParentWindow and then returns true whatever the parent
	 * returned.
	 */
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

	@Override
	public void hideWindow()
	{
		
	}

	@Override
	public void showWindow() 
	{
		super.showWindow();
		
	}
}
