/*
 * Shows a window of server-run activities: a column of up to seven activity tabs on the left, and
 * a content area that shows one group of widgets per activity kind. The data comes from public
 * static fields (hdlist, the reward lists, payInfo, get_state and the counters). Those fields are
 * filled outside this class and must be set before construction for the window to open with
 * content. The constructor builds every group at once and then shows only the group for the first
 * activity's actid. Clicking a tab parses that actid from the tab's data and routes it through
 * updateContentBg, updateFocus and updateItemList, each of which hides or shows widgets. Claim
 * buttons send a reply packet and turn on the net-load indicator, and the public update methods
 * re-read the static fields to refresh labels and icons after new data arrives.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

/**
 * A ParentWindow whose static fields are shared by every instance, so a refresh through an update
 * method reads whatever values were last stored there.
 */
public class OperateActivityWindow extends ParentWindow {

	//操作活动界面
	private NetTask.UST_LABELLIST_TASK_RECHARGLIST activityLabel;
	/**
	 * Each entry becomes one tab, in list order. Only the first seven can appear, because there
	 * are seven tab buttons, and each entry's actid is stored as the tab's click data.
	 */
	public static List<NetSystem.UST_HDLIST_SYSTEM_JCHDLB> hdlist;	//活动列表
	private Button bWindowBg;//背景
	private Button bContBg;//活动内容背景
	/**
	 * Parallel to bActiveList: these background buttons take the clicks and show the selected or
	 * unselected image, while the matching bActiveList button draws the entry's labelName image on
	 * top.
	 */
	private Button[] bActiveListBg = new Button[7];//活动列表背景
	private Button[] bActiveList = new Button[7];//活动列表
	private Button bGetReward;//领取奖励按钮
	private TextLabel tlLevel;
	private TextLabel tlLevelGold;
	private Button[] bLevelRewardItem = new Button[3];
	/**
	 * Only the first three entries are drawn, one per bLevelRewardItem slot.
	 */
	public static List<NetSystem.UST_REWARDLIST_SYSTEM_LEVELREWARDINFO> rewardLevelItemList;//等级奖励道具列表
	public static int iRewardLevel;//等级
	public static int iRewardLevelGold;//钻石
	//累计充值
	public static int iTotelRecharge;//累计充值钻石数
	public static int iTotelRechargeWorth;//累计充值道具价值
	public static int iRewardState;//累计充值领取状态
	private Button bTotelGetReward;//累计充值领取
	public static List<NetSystem.UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO> totelRewarditemlist;
	private TextLabel tlTotelRechargeGold,tlItemListGold;//累计充值点数，道具价值
	private Button[] bTotelRechahgeRewardItem = new Button[3];//累计充值奖励道具
	/**
	 * Reward tiers for the cumulative recharge. The list length fixes how many tier markers are
	 * built, and the last entry's needPay is the full-scale value of expBar.
	 */
	public static List<NetSystem.UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO> payInfo;//累计充值信息列表
	/**
	 * Compared with each tier's needPay to pick the highlighted marker.
	 */
	public static int currentGetPay;//当前领取的充值数
	private FightExpBar expBar;//在累计充值背景下充值百分比
	/**
	 * Created only when payInfo has entries at construction time, so these stay null otherwise,
	 * and later refreshes never add markers.
	 */
	private Button[] bTotelRechargeNumBg;
	private TextLabel[] tlRechargeNum;
	//单笔充值
	private Button bSingalGetReward;//单笔充值领取按钮
	public static List<NetSystem.UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO> singelRechargeItemList;//单笔充值信息列表	
	public static int iSingelRecharge;//单笔充值数量
	private TextLabel tlSingalGold;
	private Button[] bSingalItem = new Button[4];
	//活跃度领取
	private Button bActiveGetReward;//活跃度领取按钮
	private Button bActiveIcon;	//活跃度图标
	//排名
	public static List<NetSystem.UST_GET_STATE_SYSTEM_HD_RANK_INFO> get_state;//排名信息列表
	private TextLabel[] tlPlayerRanking = new TextLabel[2];
	private TextLabel[] tlPlayerName = new TextLabel[2];
	private TextLabel[] tlPlayerLevel = new TextLabel[2];
	private TextLabel[] tlPlayerExp = new TextLabel[2];
	private Button[] bPlayerRewardItem = new Button[2];
	private Button bNextPage;//下一页
	/**
	 * Zero-based page of the ranking list, two ranks per page, so page p shows entries 2p and
	 * 2p+1.
	 */
	private int iPage;//获取第几页数据
	public static List<NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO> rankingRewarditemlist;//奖励的道具的信息列表
	
	private TextLabel tlActivityDes;
	private TextLabel tlDeadLine;
	
	private List<NetTask.UST_RLIST_TASK_RECHARGLIST> rRechangeList;
	public static int totalPay = 1;
	
	/**
	 * All six groups are built no matter which activities exist. If hdlist is null or empty, no
	 * group is chosen and the content background never gets an image.
	 */
	public OperateActivityWindow(int idWindow) {
		super(idWindow);
		addBg(79,6);
		addContentBg(320,216);
		
		tlActivityDes = new TextLabel(null, 310, 105, 850, 80, Color.WHITE, 20, 5);
		addComponentUI(tlActivityDes);
		tlDeadLine = new TextLabel(null, 310, 135, 820, 80, Color.WHITE, 15, 5);
		addComponentUI(tlDeadLine);
		
		addActiveTitle();
		addLevelReward();
		addTotelRechargeItem();
		addSingleRechargeReward();
		addActiveReward();
		addRankingReward();
		
		if(hdlist != null && hdlist.size() > 0)
		{
			// Passes the first entry's actid, not its index, because updateItemList and
			// updateContentBg branch on actid values. The tab highlight for row 0 was already set
			// inside addActiveTitle.
			updateItemList(hdlist.get(0).actid);
			updateContentBg(hdlist.get(0).actid);
		}
		closeButton(1115,40);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}
	
	/**界面背景*/
	private void addBg(int iX,int iY)
	{
		bWindowBg = new Button();
		bWindowBg.setScale(false);
		bWindowBg.setButtonBack("oabg");
		bWindowBg.setLocation(new Vec2(iX,iY));
		addComponentUI(bWindowBg);
	}
	/**
	 * The image is left unset here; updateContentBg chooses it by actid.
	 */
	private void addContentBg(int iX,int iY)
	{
		bContBg = new Button();
		bContBg.setScale(false);
		bContBg.setLocation(new Vec2(iX,iY));
		addComponentUI(bContBg);
	}
	/**活动列表标题*/
	private void addActiveTitle()
	{
		// Rows are 65 px apart starting at y=220, so row 3 sits at y=415, and each label is offset
		// 20 px right and 17 px down from its background.
		int iX = 140;
		int iY = 220;
		int iH = 65;
		//背景和数据
		for(int i=0;i<bActiveListBg.length;i++)
		{
			bActiveListBg[i] = new Button();
			bActiveListBg[i].setScale(false);
			bActiveListBg[i].setLocation(new Vec2(iX,i*iH+iY));
			bActiveListBg[i].setButtonBack("oatypebg1");
			addComponentUI(bActiveListBg[i]);
			// strData holds the actid written by updateTitle, not the row number, so
			// getIndexByData maps it back to the row to highlight.
			bActiveListBg[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					updateContentBg(idx);
					updateFocus(getIndexByData(idx));
					updateItemList(idx);
				}
			});
		}
		//标签
		for(int i=0;i<bActiveList.length;i++)
		{
			bActiveList[i] = new Button();
			bActiveList[i].setScale(false);
			bActiveList[i].setLocation(new Vec2(160,i*iH+iY+17));
			// Row numbers are stored here, but these label buttons get no click listener; clicks
			// are handled by the background buttons.
			bActiveList[i].setData(i+"");
			addComponentUI(bActiveList[i]);
		}
		updateTitle();
		updateFocus(0);
	}
	/**
	 * Maps an actid to a content background image. Any other value, 2 for example, keeps the image
	 * that was already showing.
	 */
	private void updateContentBg(int idx)
	{
		if(idx == 1)
		{
			bContBg.setButtonBack("oacontentbg2");
		}
		else if(idx == 3)
		{
			bContBg.setButtonBack("oacontentbg1");
		}
		else if(idx == 4)
		{
			bContBg.setButtonBack("oacontentbg6");
		}
		else if(idx == 5)
		{
			bContBg.setButtonBack("oacontentbg4");
		}
		else if(idx == 6)
		{
			bContBg.setButtonBack("oacontentbg3");
		}
		else if(idx == 7)
		{
			bContBg.setButtonBack("oacontentbg5");
		}
	}
	/**获得焦点下标*/
	private int getIndexByData(int idx)
	{
		// The search is linear. An actid that is not found falls back to row 0, so the first tab
		// is highlighted.
		int index = 0;
		if(hdlist != null)
		{
			for(int i=0;i<hdlist.size();i++)
			{
				NetSystem.UST_HDLIST_SYSTEM_JCHDLB pk = hdlist.get(i);
				if(pk != null && pk.actid == idx)
				{
					index = i;
					break;
				}
			}
		}
		return index;
	}
	/**
	 * Shows the widget group for one actid and hides the rest. For 6, every group is hidden and
	 * only the content background shows. Ids with no branch leave the current visibility
	 * unchanged. Call order within a branch does not matter because the groups share no widgets.
	 */
	private void updateItemList(int idx)
	{
		if(idx == 1)
		{
			setRankingFocus(false);
			setActiveFocus(false);
			setSingleRechargeFocus(false);
			setTotleRechargeFocus(false);
			setLevelRewardFocus(true);
		}
		else if(idx == 3)
		{
			setRankingFocus(false);
			setActiveFocus(false);
			setTotleRechargeFocus(true);
			setLevelRewardFocus(false);
			setSingleRechargeFocus(false);
		}
		else if(idx == 4)
		{
			setActiveFocus(false);
			setTotleRechargeFocus(false);
			setLevelRewardFocus(false);
			setSingleRechargeFocus(false);
			setRankingFocus(true);
		}
		else if(idx == 5)
		{
			setRankingFocus(false);
			setActiveFocus(false);
			setTotleRechargeFocus(false);
			setLevelRewardFocus(false);
			setSingleRechargeFocus(true);
		}
		else if(idx == 6)
		{
			setRankingFocus(false);
			setActiveFocus(false);
			setTotleRechargeFocus(false);
			setLevelRewardFocus(false);
			setSingleRechargeFocus(false);
		}
		else if(idx == 7)
		{
			setRankingFocus(false);
			setTotleRechargeFocus(false);
			setLevelRewardFocus(false);
			setSingleRechargeFocus(false);
			setActiveFocus(true);
		}
	}
	
	/**
	 * Here idx is a row index, not an actid. Besides swapping the highlight image, it copies that
	 * row's description and deadline text into the two header labels. If the row is past the end
	 * of hdlist, the previous text stays.
	 */
	private void updateFocus(int idx)
	{
		if(bActiveListBg == null)
			return;
		
		for(int i=0;i<bActiveListBg.length;i++)
		{
			if(idx == i)
			{
				bActiveListBg[i].setButtonBack("oatypebg2");
				if(hdlist != null && i < hdlist.size())
				{
					NetSystem.UST_HDLIST_SYSTEM_JCHDLB item = hdlist.get(i);
					tlActivityDes.setLabelText(item.actdes);
					tlDeadLine.setLabelText(item.time);
				}
			}
			else
			{
				bActiveListBg[i].setButtonBack("oatypebg1");
			}
		}
	}
	/**根据数据更新标题信息*/
	public void updateTitle()
	{
		// Public, so it can be called again after hdlist changes. Rows past the list end are
		// unfocused, while rows within it get their actid as click data and their label image.
		if(hdlist != null)
		{
			for(int i=0;i<bActiveListBg.length;i++)
			{
				if(i < hdlist.size())
				{
					NetSystem.UST_HDLIST_SYSTEM_JCHDLB item = hdlist.get(i);
					bActiveListBg[i].setFocus(true);
					bActiveListBg[i].setData(item.actid+"");
					bActiveList[i].setFocus(true);
					bActiveList[i].setButtonBack(item.labelName);			
				}
				else
				{
					bActiveListBg[i].setFocus(false);
					bActiveList[i].setFocus(false);
				}
			}
		}
		// Resets only the highlight and header text to row 0. The content background and the
		// visible group are not changed here.
		updateFocus(0);
	}
	/**等级悬赏功能*/
	private void addLevelReward()
	{
		// The claim button is at (905,590). The three reward slots are 140 px apart from x=430, so
		// they sit at x=430, 570 and 710 on y=495. The labels show the static level and diamond
		// values as they were at construction.
		int iX = 905;
		int iY = 590;
		int iW = 140;
		bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setButtonBack("levelgetreward1");
		bGetReward.setButtonPressedEffect("levelgetreward2");
		bGetReward.setLocation(new Vec2(iX,iY));
		addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the level-reward claim with argument 0 and shows the loading indicator.
				// The displayed values change only when updateLevelReward runs later.
				NetSystem.getInstance().sendReplyPacket_system_levelreward((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);				
			}
		});
		tlLevel = new TextLabel(iRewardLevel+"", 690, 220, 550, 80, Color.WHITE, 24, 17);
		addComponentUI(tlLevel);
		tlLevelGold = new TextLabel(iRewardLevelGold+"", 980, 530, 550, 80, Color.WHITE, 24, 17);
		addComponentUI(tlLevelGold);
		
		iX = 430;
		iY = 495;
		for(int i=0;i<bLevelRewardItem.length;i++)
		{
			bLevelRewardItem[i] = new Button();
			bLevelRewardItem[i].setScale(false);
			bLevelRewardItem[i].setLocation(new Vec2(i*iW + iX,iY));
			bLevelRewardItem[i].setData(i+"");
			addComponentUI(bLevelRewardItem[i]);
			bLevelRewardItem[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(rewardLevelItemList != null && idx < rewardLevelItemList.size())
					{
						NetSystem.UST_REWARDLIST_SYSTEM_LEVELREWARDINFO pk = rewardLevelItemList.get(idx);
						// Opens item details only for icons above 0, although the initial drawing
						// below also accepts icon 0.
						if(pk.rewarditemicon > 0)
						{
							PackageObject item = new PackageObject();
							item.setIcon(pk.rewarditemicon);
							item.setCount(pk.rewarditemnum);
							item.setTrait(pk.rewarditemtrait);
							item.setDescription(pk.rewarditemDesc);
							item.setItemname(pk.rewarditemName);
							item.setItemttype(pk.rewarditemtype);
							// The detail window is registered with Windows and made the current
							// frame, so it takes over from this window.
							ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				}
			});
		}
		for(int i=0;i<bLevelRewardItem.length;i++)
		{
			if(rewardLevelItemList != null && i < rewardLevelItemList.size())
			{
				NetSystem.UST_REWARDLIST_SYSTEM_LEVELREWARDINFO pk = rewardLevelItemList.get(i);
				if(pk != null && pk.rewarditemicon >= 0)
				{
					bLevelRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bLevelRewardItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
	}
	/**
	 * Buttons are toggled with setFocus and text labels with setVisiable; both are used to show or
	 * hide a whole group.
	 */
	private void setLevelRewardFocus(boolean bFocus)
	{
		if(bGetReward != null)
			bGetReward.setFocus(bFocus);
		if(tlLevelGold != null)
			tlLevelGold.setVisiable(bFocus);
		if(tlLevel != null)
			tlLevel.setVisiable(bFocus);
		if(bLevelRewardItem != null)
		{
			for(int i=0;i<bLevelRewardItem.length;i++)
			{
				if(bLevelRewardItem[i] != null)
					bLevelRewardItem[i].setFocus(bFocus);
			}
		}
	}
	/**获得道具图标*/
	private Bitmap getIconById(int itemID, int iconid)
	{
		// Item ids 1 to 7 use fixed images from the ui_menu set. Any other id loads an image from
		// the prop set, named by the decimal icon id: itemID 1005 with iconid 42 loads "42" from
		// prop.
		Bitmap icon;
		if(itemID == 1)
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		else if(itemID == 2)
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		else if(itemID == 3)
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		else if(itemID == 4)
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		else if(itemID == 5)
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		else if(itemID == 6)
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		else if(itemID == 7)
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		else	
			icon = ResourcesPool.CreatBitmap(2, ""+iconid, "prop");	
		return icon;
	}
	/**更新等级激励数据*/
	public void updateLevelReward()
	{
		// Refreshes the level panel from the static fields. Slots past the list end, or whose icon
		// is 0 or below, keep the image and number they already had.
		if(tlLevel != null)
			tlLevel.setLabelText(iRewardLevel+"");
		if(tlLevelGold != null)
			tlLevelGold.setLabelText(iRewardLevelGold+"");
		for(int i=0;i<bLevelRewardItem.length;i++)
		{
			if(i < rewardLevelItemList.size())
			{
				NetSystem.UST_REWARDLIST_SYSTEM_LEVELREWARDINFO pk = rewardLevelItemList.get(i);
				if(pk != null && pk.rewarditemicon > 0)
				{
					bLevelRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bLevelRewardItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
	}
	
	/**累计充值物品奖励*/
	private void addTotelRechargeItem()
	{
		// Same layout pattern as the level panel: claim button at (915,575), and three reward
		// slots 140 px apart starting at (440,490).
		int iX = 915;
		int iY = 575;
		int iW = 140;
		//领取按钮
		bTotelGetReward = new Button();
		bTotelGetReward.setScale(false);
		bTotelGetReward.setButtonBack("levelgetreward1");
		bTotelGetReward.setButtonPressedEffect("levelgetreward2");
		bTotelGetReward.setLocation(new Vec2(iX,iY));
		addComponentUI(bTotelGetReward);
		bTotelGetReward.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSystem.getInstance().sendReplyPacket_system_totalrechargegetreward((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);				
			}
		});
		tlTotelRechargeGold = new TextLabel(iTotelRecharge+"", 640, 260, 550, 80, Color.WHITE, 24, 17);
		addComponentUI(tlTotelRechargeGold);
		tlItemListGold = new TextLabel(iTotelRechargeWorth+"", 990, 525, 550, 80, Color.WHITE, 24, 17);
		addComponentUI(tlItemListGold);
		
		iX = 440;
		iY = 490;
		for(int i=0;i<bTotelRechahgeRewardItem.length;i++)
		{
			bTotelRechahgeRewardItem[i] = new Button();
			bTotelRechahgeRewardItem[i].setScale(false);
			bTotelRechahgeRewardItem[i].setLocation(new Vec2(i*iW + iX,iY));
			bTotelRechahgeRewardItem[i].setData(i+"");
			addComponentUI(bTotelRechahgeRewardItem[i]);
			bTotelRechahgeRewardItem[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(totelRewarditemlist != null && idx < totelRewarditemlist.size())
					{
						NetSystem.UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO pk = totelRewarditemlist.get(idx);
						if(pk.rewarditemicon > 0)
						{
							PackageObject item = new PackageObject();
							item.setIcon(pk.rewarditemicon);
							item.setCount(pk.rewarditemnum);
							item.setTrait(pk.rewarditemtrait);
							item.setDescription(pk.rewarditemDesc);
							item.setItemname(pk.rewarditemName);
							item.setItemttype(pk.rewarditemtype);
							ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				}
			});
		}
		for(int i=0;i<bTotelRechahgeRewardItem.length;i++)
		{
			if(totelRewarditemlist != null && i < totelRewarditemlist.size())
			{
				NetSystem.UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO pk = totelRewarditemlist.get(i);
				if(pk != null && pk.rewarditemicon >= 0)
				{
					bTotelRechahgeRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bTotelRechahgeRewardItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
		// Progress bar for cumulative recharge, scaled against the last tier's needPay further
		// down.
		expBar = new FightExpBar("totelrechargeexpbg","totelrechargeexp",100,100,410,380);
		addComponentUI(expBar);
		if(payInfo != null && payInfo.size() > 0)
		{
			iX = 400;
			iY = 397;
			int iLen = payInfo.size();
			int iCurIdx = getIndexByPay();
			bTotelRechargeNumBg = new Button[iLen];
			tlRechargeNum = new TextLabel[iLen];
			for(int i=0;i<bTotelRechargeNumBg.length;i++)
			{
				bTotelRechargeNumBg[i] = new Button();
				// Markers spread over 650 px from x=400. Multiplication comes before integer
				// division, so with four tiers the markers land at x=400, 562, 725 and 887, and
				// each amount label is placed 30 px to the right of its marker.
				bTotelRechargeNumBg[i].setLocation(new Vec2(i * 650/iLen + iX,iY));
				if(i == iCurIdx)
					//当前领取的档位
					bTotelRechargeNumBg[i].setButtonBack("rechangenumfocusbg");
				else
					//其他档位
					bTotelRechargeNumBg[i].setButtonBack("rechangenumbg");
				addComponentUI(bTotelRechargeNumBg[i]);
				tlRechargeNum[i] = new TextLabel(payInfo.get(i).needPay+"",
						i * 650/iLen + iX + 30, 407, 550, 80, Color.WHITE, 18, 17);
				addComponentUI(tlRechargeNum[i]);
			}
			// The check keeps the divisor above zero. Progress is reported in thousandths: 300
			// recharged against a last tier of 1000 gives 300 out of 1000.
			if(payInfo.get(payInfo.size() - 1).needPay > 0)
				expBar.setExpValue(iTotelRecharge * 1000 / payInfo.get(payInfo.size() - 1).needPay, 1000);
		}
	}
	/**
	 * Also toggles the per-tier markers and labels, which may be null when payInfo was empty at
	 * construction.
	 */
	private void setTotleRechargeFocus(boolean bFocus)
	{
		if(bTotelGetReward != null)
			bTotelGetReward.setFocus(bFocus);
		if(tlTotelRechargeGold != null)
			tlTotelRechargeGold.setVisiable(bFocus);
		if(tlItemListGold != null)
			tlItemListGold.setVisiable(bFocus);
		if(bTotelRechahgeRewardItem != null)
		{
			for(int i=0;i<bTotelRechahgeRewardItem.length;i++)
			{
				if(bTotelRechahgeRewardItem[i] != null)
					bTotelRechahgeRewardItem[i].setFocus(bFocus);
			}
		}
		if(bTotelRechargeNumBg != null)
		{
			for(int i=0;i<bTotelRechargeNumBg.length;i++)
			{
				if(bTotelRechargeNumBg[i] != null)
					bTotelRechargeNumBg[i].setFocus(bFocus);
			}	
		}
		if(expBar != null)
			expBar.setFocus(bFocus);
		if(tlRechargeNum != null)
		{
			for(int i=0;i<tlRechargeNum.length;i++)
			{
				if(tlRechargeNum[i] != null)
					tlRechargeNum[i].setVisiable(bFocus);
			}
		}
	}
	/**
	 * Refreshes the labels, the reward icons and the tier highlight. The number of markers stays
	 * as it was at construction; only which one is highlighted changes.
	 */
	public void updateTotelRecharge()
	{
		if(tlTotelRechargeGold != null)
			tlTotelRechargeGold.setLabelText(iTotelRecharge+"");
		if(tlItemListGold != null)
			tlItemListGold.setLabelText(iTotelRechargeWorth+"");
		if(bTotelRechahgeRewardItem != null)
		{
			for(int i=0;i<bTotelRechahgeRewardItem.length;i++)
			{
				if(totelRewarditemlist != null && i < totelRewarditemlist.size())
				{
					NetSystem.UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO pk = totelRewarditemlist.get(i);
					if(pk != null && pk.rewarditemicon > 0)
					{
						bTotelRechahgeRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
						bTotelRechahgeRewardItem[i].setNum(pk.rewarditemnum);
					}
				}
			}
		}
		if(bTotelRechargeNumBg != null)
		{
			int iCurIdx = getIndexByPay();
			for(int i=0;i<bTotelRechargeNumBg.length;i++)
			{
				if(i == iCurIdx)
					//当前领取的档位
					bTotelRechargeNumBg[i].setButtonBack("rechangenumfocusbg");
				else
					//其他档位
					bTotelRechargeNumBg[i].setButtonBack("rechangenumbg");
			}
			// Recomputes the bar with the same thousandths scale used at construction.
			if(payInfo.get(payInfo.size() - 1).needPay > 0)
				expBar.setExpValue(iTotelRecharge * 1000 / payInfo.get(payInfo.size() - 1).needPay, 1000);
		}
	}
	/**根据数据获得当前充值档位*/
	private int getIndexByPay()
	{
		// The first tier whose needPay equals currentGetPay wins. If none matches, tier 0 is
		// highlighted.
		int idx = 0;
		if(payInfo != null)
		{
			for(int i=0;i<payInfo.size();i++)
			{
				NetSystem.UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO info = payInfo.get(i);
				if(info.needPay == currentGetPay)
				{
					idx = i;
					break;
				}
			}
		}
		return idx;
	}

	/**单笔充值领取功能*/
	private void addSingleRechargeReward()
	{
		// Claim button at (695,515). Four reward slots 140 px apart start at (490,360), and the
		// recharge amount label sits below them at (595,615).
		int iX = 695;
		int iY = 515;
		int iW = 140;
		//领取按钮
		bSingalGetReward = new Button();
		bSingalGetReward.setScale(false);
		bSingalGetReward.setButtonBack("levelgetreward1");
		bSingalGetReward.setButtonPressedEffect("levelgetreward2");
		bSingalGetReward.setLocation(new Vec2(iX,iY));
		addComponentUI(bSingalGetReward);
		bSingalGetReward.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSystem.getInstance().sendReplyPacket_system_get_single_pay_reward((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);				
			}
		});
		tlSingalGold = new TextLabel(iSingelRecharge+"", 595, 615, 550, 80, Color.WHITE, 24, 17);
		addComponentUI(tlSingalGold);
		
		iX = 490;
		iY = 360;
		for(int i=0;i<bSingalItem.length;i++)
		{
			bSingalItem[i] = new Button();
			bSingalItem[i].setScale(false);
			bSingalItem[i].setLocation(new Vec2(i * iW + iX,iY));
			bSingalItem[i].setData(i+"");
			addComponentUI(bSingalItem[i]);
			bSingalItem[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(singelRechargeItemList != null && idx < singelRechargeItemList.size())
					{
						NetSystem.UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO pk =
								singelRechargeItemList.get(idx);
							// Unlike the other panels, this one checks the item id instead of the
							// icon, so only ids above 1000 open a detail window. Ids 1 to 7 are
							// drawn from the fixed ui_menu images.
							if(pk.rewarditemID > 1000)
							{
								PackageObject item = new PackageObject();
								item.setIcon(pk.rewarditemicon);
								item.setCount(pk.rewarditemnum);
								item.setTrait(pk.rewarditemtrait);
								item.setDescription(pk.rewarditemDesc);
								item.setItemname(pk.rewarditemName);
								item.setItemttype(pk.rewarditemtype);
								ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
								Windows.getInstance().addWindows(iWindow);
								ManageWindow.getManageWindow().setCurrentFrame(iWindow);
							}
					}
				}
			});
		}
		for(int i=0;i<bSingalItem.length;i++)
		{
			if(singelRechargeItemList != null && i <singelRechargeItemList.size())
			{
				NetSystem.UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO pk = singelRechargeItemList.get(i);
				if(pk != null && pk.rewarditemicon >= 0)
				{
					bSingalItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bSingalItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
	}
	/**
	 * Slots past the list end, or with a negative icon, keep their previous image.
	 */
	public void updateSingelRecharge()
	{
		if(tlSingalGold != null)
			tlSingalGold.setLabelText(iSingelRecharge+"");
		for(int i=0;i<bSingalItem.length;i++)
		{
			if(singelRechargeItemList != null && i < singelRechargeItemList.size())
			{
				NetSystem.UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO pk = singelRechargeItemList.get(i);
				if(pk != null && pk.rewarditemicon >= 0)
				{
					bSingalItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bSingalItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
	}
	/**
	 * The item loop has no null check, so it relies on addSingleRechargeReward having filled all
	 * four slots. The constructor does that before updateItemList can call this.
	 */
	private void setSingleRechargeFocus(boolean bFocus)
	{
		if(bSingalGetReward != null)
			bSingalGetReward.setFocus(bFocus);
		if(tlSingalGold != null)
			tlSingalGold.setVisiable(bFocus);
		for(int i=0;i<bSingalItem.length;i++)
		{
			bSingalItem[i].setFocus(bFocus);
		}
	}

	/**活跃度领取功能*/
	private void addActiveReward()
	{
		// The icon's number is read once from the city information at construction; nothing in
		// this class refreshes it.
		int iX = 690;
		int iY = 535;
		bActiveGetReward = new Button();
		bActiveGetReward.setScale(false);
		bActiveGetReward.setButtonBack("levelgetreward1");
		bActiveGetReward.setButtonPressedEffect("levelgetreward2");
		bActiveGetReward.setLocation(new Vec2(iX,iY));
		addComponentUI(bActiveGetReward);
		bActiveGetReward.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSystem.getInstance().sendReplyPacket_system_movenumreward((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);				
			}
		});
		//活跃度图标
		iX = 710;
		iY = 320;
		bActiveIcon = new Button();
		bActiveIcon.setScale(false);
		bActiveIcon.setButtonBack("lactive");
		bActiveIcon.setNum(Param.getInstance().majorCityInformation.getMoveNumValue());
		bActiveIcon.setLocation(new Vec2(iX,iY));
		addComponentUI(bActiveIcon);
	}
	private void setActiveFocus(boolean bFocus)
	{
		if(bActiveGetReward != null)
			bActiveGetReward.setFocus(bFocus);
		if(bActiveIcon != null)
			bActiveIcon.setFocus(bFocus);
	}
	
	/**排名玩家奖励*/
	private void addRankingReward()
	{
		// Four text columns at x=435, 545, 655 and 815, with two rows 140 px apart from y=400. The
		// labels start out holding iSingelRecharge until updateRankingData overwrites them.
		int iX = 435;
		int iY = 400;
		int iH = 140;
		for(int i=0;i<tlPlayerRanking.length;i++)
		{
			tlPlayerRanking[i] = new TextLabel(iSingelRecharge+"",
					iX, i * iH + iY, 550, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPlayerRanking[i]);
		}
		iX = iX + 110;
		for(int i=0;i<tlPlayerName.length;i++)
		{
			tlPlayerName[i] = new TextLabel(iSingelRecharge+"",
					iX, i * iH + iY, 550, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPlayerName[i]);
		}
		iX = iX + 110;
		for(int i=0;i<tlPlayerLevel.length;i++)
		{
			tlPlayerLevel[i] = new TextLabel(iSingelRecharge+"",
					iX, i * iH + iY, 550, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPlayerLevel[i]);
		}
		iX = iX + 160;
		for(int i=0;i<tlPlayerExp.length;i++)
		{
			tlPlayerExp[i] = new TextLabel(iSingelRecharge+"",
					iX, i * iH + iY, 550, 80, Color.WHITE, 24, 17);
			addComponentUI(tlPlayerExp[i]);
		}
		iX = 935;
		iY = 340;
		iH = 140;
		for(int i=0;i<bPlayerRewardItem.length;i++)
		{
			bPlayerRewardItem[i] = new Button();
			bPlayerRewardItem[i].setScale(false);
			bPlayerRewardItem[i].setLocation(new Vec2(iX,i * iH + iY));
			bPlayerRewardItem[i].setData(i+"");
			addComponentUI(bPlayerRewardItem[i]);
			bPlayerRewardItem[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO pk = 
							getItemByLevel((idx + 1) + iPage * 2);
					if(pk != null && pk.rewarditemicon >= 0)
					{
						PackageObject item = new PackageObject();
						item.setIcon(pk.rewarditemicon);
						item.setCount(pk.rewarditemnum);
						item.setTrait(pk.rewarditemtrait);
						item.setDescription(pk.rewarditemDesc);
						item.setItemname(pk.rewarditemName);
						item.setItemttype(pk.rewarditemtype);
						ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
		}
		for(int i=0;i<bPlayerRewardItem.length;i++)
		{
			if(rankingRewarditemlist != null && (iPage * 2 + i) < rankingRewarditemlist.size())
			{
				NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO pk =
						rankingRewarditemlist.get(iPage * 2 + i);
				if(pk != null && pk.rewarditemicon >= 0)
				{
					bPlayerRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
					bPlayerRewardItem[i].setNum(pk.rewarditemnum);
				}
			}
		}
		
		iX = 680;
		iY = 590;
		bNextPage = new Button();
		bNextPage.setScale(false);
		bNextPage.setButtonBack("operateactivenextpage1");
		bNextPage.setButtonPressedEffect("operateactivenextpage2");
		bNextPage.setLocation(new Vec2(iX,iY));
		addComponentUI(bNextPage);
		bNextPage.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Moves two ranks forward and wraps to page 0 once the page start passes the end
				// of get_state. With five entries, the pages go 0, 1, 2 and then back to 0.
				iPage = iPage + 1;
				if(iPage * 2 >= get_state.size())
					iPage = 0;
				updateRankingData();
			}
		});
		updateRankingData();
	}
	private void setRankingFocus(boolean bFocus)
	{
		// The label loops have no null checks, so addRankingReward must run before this. The
		// constructor calls it before updateItemList.
		for(int i=0;i<tlPlayerRanking.length;i++)
		{
			tlPlayerRanking[i].setVisiable(bFocus);
		}
		for(int i=0;i<tlPlayerName.length;i++)
		{
			tlPlayerName[i].setVisiable(bFocus);
		}
		for(int i=0;i<tlPlayerLevel.length;i++)
		{
			tlPlayerLevel[i].setVisiable(bFocus);
		}
		for(int i=0;i<tlPlayerExp.length;i++)
		{
			tlPlayerExp[i].setVisiable(bFocus);
		}
		for(int i=0;i<bPlayerRewardItem.length;i++)
		{
			if(bPlayerRewardItem[i] != null)
				bPlayerRewardItem[i].setFocus(bFocus);
		}
		if(bNextPage != null)
			bNextPage.setFocus(bFocus);
	}
	public void updateRankingData()
	{
		// Nothing changes when get_state is null or the page starts past its end. The rank numbers
		// are written for both rows, while the name, level and exp loops stop at the list end, so
		// on a page with a single entry the second row keeps its earlier text.
		if(get_state != null && iPage * 2 < get_state.size())
		{
			for(int i=0;i<tlPlayerRanking.length;i++)
			{
				tlPlayerRanking[i].setLabelText(((iPage * 2 + i) + 1)+"");
			}
			for(int i=0;i<tlPlayerName.length && iPage * 2 + i < get_state.size();i++)
			{
				tlPlayerName[i].setLabelText(get_state.get(iPage * 2 + i).name);
			}
			for(int i=0;i<tlPlayerLevel.length && iPage * 2 + i < get_state.size();i++)
			{
				tlPlayerLevel[i].setLabelText(get_state.get(iPage * 2 + i).level+"");
			}
			for(int i=0;i<tlPlayerExp.length && iPage * 2 + i < get_state.size();i++)
			{
				tlPlayerExp[i].setLabelText(get_state.get(iPage * 2 + i).exp+"");
			}	
			for(int i=0;i<bPlayerRewardItem.length;i++)
			{
				if(rankingRewarditemlist != null && (iPage * 2 + i) < rankingRewarditemlist.size())
				{
					NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO pk =
							rankingRewarditemlist.get(iPage * 2 + i);
					if(pk != null && pk.rewarditemicon >= 0)
					{
						bPlayerRewardItem[i].setButtonBack(getIconById(pk.rewarditemID, pk.rewarditemicon));
						bPlayerRewardItem[i].setNum(pk.rewarditemnum);
					}
				}
			}
		}
	}
	private NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO getItemByLevel(int iLevel)
	{ 
		// Returns the first reward whose needLevel equals the given rank, or null if none matches
		// or the list is null, in which case the click does nothing.
		NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO item = null;
		if(rankingRewarditemlist != null)
		{
			for(int i=0;i<rankingRewarditemlist.size();i++)
			{
				NetSystem.UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO temp = rankingRewarditemlist.get(i);
				if(temp.needLevel == iLevel)
				{
					item = temp;
					break;
				}
			}
		}
		return item;
	}
	/**关闭窗口*/
	private void closeButton(int iX,int iY)
	{
		// The close button is not kept in a field. Its only job is to call close when clicked.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("ractiveclose1");
		b.setButtonPressedEffect("ractiveclose2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	public void setListener()
	{
		
	}
	
	public void close() {
		// Removes this window from the Windows registry by the id passed to the constructor.
		Windows.getInstance().removeWindows(windowID);
	}
	public int getResourceCount() {
		return 0;
	}
	public void hideWindow() {
		
	}
	public boolean loadResource(int resId) {
		return false;
	}
	public void onClick() {
		
	}
	public boolean paint(Canvas canvas) {
		return false;
	}
	public void update() {
		super.update();
	}
	public void ready() {
		
	}
	public void showWindow() {
		super.showWindow();
	}
	
	/**
	 * Each touch handler passes the event to ParentWindow first and then returns true whatever
	 * that call did.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event,mouseX,mouseY);
		return true;
	}
	
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event,mouseX,mouseY);
		return true;
	}
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
