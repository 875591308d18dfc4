/*
 * Shows a seven-day login reward window. The constructor builds a background, a badge picked by
 * `loginDay`, and a `RewardItemList` with one entry per element of `Param.statusList`. Entry i
 * stands for day i+1: its icons and counts come from the `Param.itemlist` rows with that day, kept
 * in list order, so the icon array and the count array line up. Three total labels, fixed icons, a
 * hero icon and a close button follow. Tapping an entry whose status is 1 sends a claim for that
 * zero-based index and marks the manager as waiting on the network. `updateSevenRewardItemList`
 * rebuilds the entries from the same data after it changes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.RewardItemList;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/****************************************************
 * 七天登录奖励窗口
 * 点击可领取的一天后，发送领取命令给服务器
 */
public class SevenRewardWindow extends ParentWindow{
	
	/**
	 * Created in the constructor; `setListener` and `updateSevenRewardItemList` both check for
	 * null before using it.
	 */
	private RewardItemList guiButtonList = null;
	
	/**
	 * These statics are read once during construction, so they must be set before the window is
	 * created.
	 */
	public static int loginDay;
	public static String allMoney;
	public static String allFood;
	public static String allJungong;
	public static String heroIcon;
	
	public SevenRewardWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen = false;
		
		// 增加窗口背景
		addComponentUI(new BackGround("sevenrewardbg", AnimationConfig.SEVEN_REWARD_BG_PNG, 0, 0));
		
		addDayPrompt(165, 175);
		
		if(guiButtonList == null)
		{
			float buttonListX = 515;
			float buttonListY = 155;
			ItemsMenu[] itemList = null;
			// If `statusList` is null or empty, `itemList` stays null and is passed as is to
			// `RewardItemList`.
			if(Param.getInstance().statusList != null)
			{
				int size = Param.getInstance().statusList.size();
				if(size > 0)
				{
					itemList = new ItemsMenu[size];
					for(int i=0;i<itemList.length;i++)
					{
						itemList[i] = new ItemsMenu();
						
						NetSystem.UST_STATUSLIST_SYSTEM_LOGIN7REWARD item = Param.getInstance().statusList.get(i);
						itemList[i].iState = item.status;
						// Index and day are offset by one: entry 0 takes the rewards of day 1.
						itemList[i].imgItemIcon = getRewardList(i+1);
						itemList[i].itemValue = getItemCount(i+1);
						
					}
				}
			}
			
			
			guiButtonList = new RewardItemList(itemList, buttonListX, buttonListY,480,
					"sevenrewardlistbg");
			// Limits the list's shown area to the rectangle from (515, 155) to (1215, 635).
			guiButtonList.setShowRect(515, 155, 1215, 635);
			
			addComponentUI(guiButtonList);
			
		

		}
		
		addComponentUI(new TextLabel(allMoney,290,418,490,65,-1,24,5));
		addComponentUI(new TextLabel(allJungong,290,478,490,65,-1,24,5));
		addComponentUI(new TextLabel(allFood,290,538,490,65,-1,24,5));
		
		addMoneyPrompt(395, 395);
		addJungongPrompt(395, 455);
		addFoodPrompt(395, 515);
		addHeroIcon(60, 375);
		
		closeButton(1195, 12);
		
		// Shows and focuses the window, then attaches the list click listener, which needs
		// `guiButtonList` to exist already.
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	/**
	 * Keeps the `itemlist` rows whose `day` equals `iDay`, in list order, and maps each to an
	 * icon. Reward ids 1 to 7 take fixed images from "ui_menu"; any other id loads the "prop"
	 * image named by its `rewarditemicon`. For example, the rows (day 1, id 1), (day 2, id 9),
	 * (day 1, id 4) give day 1 the icons [lmoney, ljungong]. Returns null when `itemlist` is null
	 * or the day has no rows.
	 */
	public Bitmap[] getRewardList(int iDay)
	{
		Bitmap[] bRewardIcon = null;
		
		if(Param.getInstance().itemlist != null)
		{	
			List<NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD> temp = new ArrayList<NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD>();
			
			for(int i=0;i<Param.getInstance().itemlist.size();i++)
			{
				NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD t = Param.getInstance().itemlist.get(i);
				if(t.day == iDay){
					temp.add(t);
				}
			}
			if(temp != null && temp.size() > 0)
			{
				bRewardIcon = new Bitmap[temp.size()];
				for(int i=0;i<bRewardIcon.length;i++)
				{
					if(i < temp.size())
					{
						NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD t = temp.get(i);
						if(t != null)
						{
							if(t.rewarditemID == 1)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lmoney","ui_menu");
							}else if(t.rewarditemID == 2)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lfood","ui_menu");
							}else if(t.rewarditemID == 3)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lbuildingbg5","ui_menu");
							}else if(t.rewarditemID == 4)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "ljungong","ui_menu");
							}else if(t.rewarditemID == 5)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lshengwangicon","ui_menu");
							}else if(t.rewarditemID == 6)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lgold","ui_menu");
							}else if(t.rewarditemID == 7)
							{
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, "lactive","ui_menu");
							}else
							{
								// Appending "" turns the icon value into the resource name string.
								bRewardIcon[i] = ResourcesPool.CreatBitmap(2, t.rewarditemicon + "","prop");
							}
							
						}
					
					}
				}
				return bRewardIcon;
			}else{
				
				return bRewardIcon;
			}
		}else{
			
			return bRewardIcon;
		}
	}
	
	/**
	 * Repeats the constructor's entry building against the current `statusList`/`itemlist` and
	 * swaps the array into the list. Call it after claim results change the statuses; the badge,
	 * totals and hero icon are not refreshed.
	 */
	public void updateSevenRewardItemList()
	{
		
		ItemsMenu[] itemList = null;
		if(Param.getInstance().statusList != null)
		{
			int size = Param.getInstance().statusList.size();
			if(size > 0)
			{
				itemList = new ItemsMenu[size];
				for(int i=0;i<itemList.length;i++)
				{
					itemList[i] = new ItemsMenu();
					
					NetSystem.UST_STATUSLIST_SYSTEM_LOGIN7REWARD item = Param.getInstance().statusList.get(i);
					itemList[i].iState = item.status;
					itemList[i].imgItemIcon = getRewardList(i+1);
					itemList[i].itemValue = getItemCount(i+1);
					
				}
			}
		}
		
		if(guiButtonList != null)
		{
			guiButtonList.setItemsMenuArray(itemList);
		}
	}
	
	/**
	 * Uses the same day filter and order as `getRewardList`, so `count[i]` belongs to `icon[i]`.
	 * For example, day-1 rows with `rewarditemnum` 500 and 20 give [500, 20]. Returns null in the
	 * same cases.
	 */
	public int[] getItemCount(int iDay)
	{
		int[] bRewardCount = null;
		
		if(Param.getInstance().itemlist != null)
		{	
			List<NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD> temp = new ArrayList<NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD>();
			
			for(int i=0;i<Param.getInstance().itemlist.size();i++)
			{
				NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD t = Param.getInstance().itemlist.get(i);
				if(t.day == iDay)
					temp.add(t);
			}
			if(temp != null && temp.size() > 0)
			{
				bRewardCount = new int[temp.size()];
				for(int i=0;i<bRewardCount.length;i++)
				{
					if(i < temp.size())
					{
						NetSystem.UST_ITEMLIST_SYSTEM_LOGIN7REWARD t = temp.get(i);
						if(t != null)
						{
							bRewardCount[i] = t.rewarditemnum;
						}
					}
				}
				return bRewardCount;
			}else{
				
				return bRewardCount;
			}
		}else{
			
			return bRewardCount;
		}
	}
	
	/**
	 * The badge image name comes from `loginDay`; for example, day 3 uses "sevenrewardday3".
	 */
	public void addDayPrompt(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("sevenrewardday" + loginDay);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	/**
	 * Like the other prompt helpers, this adds a button with no click listener, which serves only
	 * as a fixed image.
	 */
	public void addMoneyPrompt(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("mmoney");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	public void addJungongPrompt(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("jungong");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	public void addFoodPrompt(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("activeicon");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	/**
	 * `heroIcon` is used directly as the image name, so it must be set before construction.
	 */
	public void addHeroIcon(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack(heroIcon);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	private void closeButton(int iX,int iY)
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
	 * Only the single-argument callback acts; the two-argument form does nothing.
	 */
	public void setListener()
	{
		if(guiButtonList != null)
		{
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				
				@Override
				public void onClickSelectIndex(int selectIndex) {
					// 状态为1表示当天奖励可领取
					if(Param.getInstance().statusList != null)
					{
						// Only the upper bound is checked before reading the status of the tapped
						// entry.
						if(selectIndex < Param.getInstance().statusList.size())
						{
							if(Param.getInstance().statusList.get(selectIndex).status == 1)
							{
								// Sends the zero-based list index, not the day number; tapping the
								// third entry sends 2.
								NetSystem.getInstance().sendReplyPacket_system_login7rewardhandel(selectIndex, (byte)0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						}
					}
				}

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {
					
				}
			});
		}
	}
	
	/**
	 * Removes this window from the `Windows` registry by its id; the close button calls it.
	 */
	@Override
	public void close()
	{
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

}
