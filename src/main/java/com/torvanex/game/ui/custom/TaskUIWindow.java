/*
 * Builds a detail window for one task, found by id, showing its description, name, progress,
 * experience and coin rewards, the first reward item, and confirm, quick-go and close buttons. The
 * constructor reads the task from ResourceQueueManager once and lays out every component through
 * addComponentUI. updateTaskInfo later refreshes labels and swaps the confirm button's art once
 * progress is complete. The quick-go button removes window 15 and then calls quickGoto. Depending
 * on the task's state and quick fields, quickGoto claims the reward, shows a dialog, opens another
 * window or sends a network request while setting ManageWindow's net-load flag. getTargetBuilding
 * scans Param's building vector and is shared by several quickGoto branches.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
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

import java.util.Hashtable;

public class TaskUIWindow extends ParentWindow {
	private BackGround bgTask;										// 背景
	private TextLabel tlHuanCount;									// 今天环式任务次数
	private TextLabel tlHeroExp;									// 武将经验
	private TextLabel tlGetCoin;									// 获得银两
	private TextLabel tlGetGold1;									// 花费银两
	private TextLabel tlGetGold2;									// 花费元宝1
	private TextLabel tlGetGold3;									// 花费元宝2
	private TextLabel tlTaskComplete;								// 任务完成度
	
	private Button bTaskTitle;										// 标题
	private Button bConfirm;										// 确定
	private Button bQuickGoto;										// 快速前往
	
	/**
	 * Set from the id lookup in the constructor and may be null when no task matches.
	 * updateTaskInfo replaces it only with a task of the same id.
	 */
	private Task task;
	public static String strHuanDesc;

	/**
	 * idWindow goes to ParentWindow and idTask selects the task. If the lookup gives null, the
	 * window still gets the background, titles, experience and coin frames without numbers, and
	 * the control buttons, but no description, name, progress or reward item.
	 */
	public TaskUIWindow(int idWindow, int idTask) {
		super(idWindow);
		
		task = ResourceQueueManager.getInstance().getTaskById(idTask);
		
		bgTask = new BackGround("taskbg", AnimationConfig.TASK_BG_PNG, 0, 0);
		addComponentUI(bgTask);
		
		if (task != null)
		{
			TextLabel tlTaskDesc = new TextLabel(task.getDescribe(), 415, 222, 490, 65, 0xffffffff, 24, 5);
			addComponentUI(tlTaskDesc);
			
			// When DrawBase.wenZi yields more than one element for width 250 and size 24, the name
			// label starts at y 340 instead of 353, which is 13 pixels higher.
			if (DrawBase.wenZi(task.getTaskName(), 250, 24).length > 1)
			{
				TextLabel tlTaskName = new TextLabel(task.getTaskName(), 420, 340, 250, 165, 0xffffffff, 24, 6);
				addComponentUI(tlTaskName);
			}
			else
			{
				TextLabel tlTaskName = new TextLabel(task.getTaskName(), 420, 353, 250, 165, 0xffffffff, 24, 6);
				addComponentUI(tlTaskName);
			}
			
			// Text is current count, a slash, then total count, so 3 of 5 gives "3/5".
			TextLabel tlCompleteCount = new TextLabel(task.getTaskCompleteCurrentCount() + "/" + task.getTaskCompleteAllCount(), 730, 340, 425, 50, 0xffffffff, 24, 5);
			addComponentUI(tlCompleteCount);
		}
		
		// 标题
		titleButton(390, 125);
		// 任务奖励经验
		taskRewardExpButton(430, 450);
		// 任务奖励银两
		taskRewardMoneyButton(600, 450);
		// 任务奖励道具
		taskRewardItemButton(770, 450);
		
		TextLabel tlLordExpTitle = new TextLabel("君主经验", 480, 570, 490, 65, 0xffffffff, 24, 17);
		addComponentUI(tlLordExpTitle);
		
		TextLabel tlHeroExpTitle = new TextLabel("武将经验", 650, 570, 490, 65, 0xffffffff, 24, 17);
		addComponentUI(tlHeroExpTitle);
		
		// Only element 0 of the reward list is named, in the color Common.getHeroColor gives for
		// its trait. The null and isEmpty checks keep elementAt(0) from running on an absent or
		// empty list.
		if (task != null && task.getRewardItemList() != null && !task.getRewardItemList().isEmpty())
		{
			TextLabel tlRewardItemName = new TextLabel(((PackageObject)task.getRewardItemList().elementAt(0)).getItemname(), 820, 570, 490, 65, Common.getHeroColor(((PackageObject)task.getRewardItemList().elementAt(0)).getTrait()), 24, 17);
			addComponentUI(tlRewardItemName);
		}
		
		// 快速前往
		quickGotoButton(790, 340);
		// 确定
		confirmButton(590, 620);
		// 关闭按钮
		closeButton(900, 20);
		
		// Marks this window as not full-screen; the flag is inherited from ParentWindow.
		bFullScreen = false;
	}
	
	/**
	 * Refreshes the labels and confirm button from a task sent in after construction; if the
	 * stored task is null, nothing changes.
	 */
	public void updateTaskInfo(Task task)
	{
		// The stored task is replaced only when the ids match, but the labels below read from the
		// argument either way.
		if (this.task != null && this.task.getId() == task.getId()) this.task = task; 
		if (this.task != null)
		{
			if (tlHuanCount != null)
			{
				tlHuanCount.setLabelText("总环数：" + task.getHuanNum() + "/" + task.getAllHuanNum());
				// More rounds than allowed, for example 11 of 10, gives listColors[14]; 10 of 10
				// or fewer gives listColors[6].
				if (task.getHuanNum() > task.getAllHuanNum())
					tlHuanCount.setColor(DrawBase.listColors[14]);
				else
					tlHuanCount.setColor(DrawBase.listColors[6]);
			}
			// Each label is updated only if its field holds a label, so any that were never
			// created are skipped.
			if (tlHeroExp != null) tlHeroExp.setLabelText("武将经验：" + task.getRewardExp());
			if (tlGetCoin != null) tlGetCoin.setLabelText("获得银两：" + task.getRewardcoin());
			if (tlGetGold1 != null) tlGetGold1.setLabelText("花费" + task.getRefreshStarGold() + "银两");
			if (tlGetGold2 != null) tlGetGold2.setLabelText("花费" + task.getAddMaxCountGold() + "元宝");
			if (tlGetGold3 != null) tlGetGold3.setLabelText("花费" + task.getBuyStarGold() + "元宝");
			// Once the current count reaches or passes the total, the confirm button loses its
			// icon and takes the "lingqujiangli" art. Nothing here switches it back, so the change
			// holds for later calls.
			if (task.getTaskCompleteCurrentCount() >= task.getTaskCompleteAllCount())
			{
				if (bConfirm != null)
				{
					bConfirm.setIcon(null);
					bConfirm.setButtonBack("lingqujiangli");
				}
			}
			if (tlTaskComplete != null) tlTaskComplete.setLabelText(task.getTaskCompleteCurrentCount() + "/" + task.getTaskCompleteAllCount());
		}
	}
	
	/** 刷新星级奖励 */
	private void refreshRewardButton(int iX, int iY)
	{
		// 刷新星级奖励
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("shuaxinjiangli");
		b.setButtonPressedEffect("shuaxinjiangli1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the ring-star request with first argument 0, then raises the net-load
				// flag; sellStarButton sends the same request with 1.
				NetTask.getInstance().sendReplyPacket_task_tasks_huan_star(0, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/** 销售星石 */
	private void sellStarButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("shixingjiangli");
		b.setButtonPressedEffect("shixingjiangli1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NetTask.getInstance().sendReplyPacket_task_tasks_huan_star(1, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/** 增加环数奖励 */
	private void addHuanCountButton(int iX, int iY)
	{
		// 增加环数奖励
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("zengjiahuanshu");
		b.setButtonPressedEffect("zengjiahuanshu1");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends the add-count request, then sets ManageWindow's net-load flag, as the
				// other request buttons here do.
				NetTask.getInstance().sendReplyPacket_task_tasks_huan_addcount((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/** 标题 */
	private void titleButton(int iX, int iY)
	{
		// Kept in a field and given no click listener, so it only displays the "maintask" art.
		bTaskTitle = new Button();
		bTaskTitle.setScale(false);
		bTaskTitle.setButtonBack("maintask");
		bTaskTitle.setLocation(new Vec2(iX, iY));
		addComponentUI(bTaskTitle);
	}

	/** 关闭按钮 */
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
				// Removes the window registered as 15 instead of calling close(), which removes by
				// this window's own windowID.
				Windows.getInstance().removeWindows(15);
			}
		});
	}
	
	/** 确定 */
	private void confirmButton(int iX, int iY)
	{
		bConfirm = new Button();
		bConfirm.setScale(false);
		bConfirm.setButtonBack("confirm1");
		bConfirm.setButtonPressedEffect("confirm2");
		bConfirm.setLocation(new Vec2(iX, iY));
		addComponentUI(bConfirm);
		bConfirm.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes window 15 and nothing else, even after updateTaskInfo has switched this
				// button to the reward art.
				Windows.getInstance().removeWindows(15);
			}
		});
	}
	
	/** 快速前往 */
	private void quickGotoButton(int iX, int iY)
	{
		bQuickGoto = new Button();
		bQuickGoto.setScale(false);
		bQuickGoto.setButtonBack("quickgoto1");
		bQuickGoto.setButtonPressedEffect("quickgoto2");
		bQuickGoto.setLocation(new Vec2(iX, iY));
		addComponentUI(bQuickGoto);
		bQuickGoto.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Window 15 is removed first, so any window quickGoto opens is added after that
				// removal.
				Windows.getInstance().removeWindows(15);
				quickGoto();
			}
		});
	}
	
	/** 任务奖励经验 */
	private void taskRewardExpButton(int iX, int iY)
	{
		// The frame's number is set only when a task exists, so without one an empty experience
		// frame is shown.
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "taskexp", "ui_menu");
		Button b = new Button();
		b.setScale(false);
		b.setIcon(bIcon);
		b.setButtonBack("itembg");
		b.setLocation(new Vec2(iX, iY));
		if (task != null)
		b.setNum(task.getRewardExp());
		addComponentUI(b);
	}
	
	/** 任务奖励银两 */
	private void taskRewardMoneyButton(int iX, int iY)
	{
		// Laid out like the experience frame, but its number is the task's coin reward.
		Bitmap bIcon = ResourcesPool.CreatBitmap(2, "taskrewardheroexp", "ui_menu");
		Button b = new Button();
		b.setScale(false);
		b.setIcon(bIcon);
		b.setButtonBack("itembg");
		b.setLocation(new Vec2(iX, iY));
		if (task != null)
		b.setNum(task.getRewardcoin());
		addComponentUI(b);
	}
	
	/** 任务奖励道具 */
	private void taskRewardItemButton(int iX, int iY)
	{
		// Nothing is added unless the reward list has an element, and only element 0 is shown even
		// when the list holds more.
		if (task != null && task.getRewardItemList() != null && !task.getRewardItemList().isEmpty())
		{
			final PackageObject item = (PackageObject)task.getRewardItemList().elementAt(0);
			if (item != null)
			{
				Bitmap bIcon = null; 
				Button b = new Button();
				b.setScale(false);

				// Ids 1 to 7 map to fixed "ui_menu" icons. Any other id, including 0 or a negative
				// one, loads the icon named by item.getIcon() from "prop".
				if (item.getItemid() == 1){
					bIcon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
				}else if (item.getItemid() == 2){
					bIcon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
				}else if (item.getItemid() == 3){
					bIcon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
				}else if (item.getItemid() == 4){
					bIcon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
				}else if (item.getItemid() == 5){
					bIcon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
				}else if (item.getItemid() == 6){
					bIcon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
				}else if (item.getItemid() == 7){
					bIcon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
				}else{
					bIcon = ResourcesPool.CreatBitmap(2, "" + item.getIcon(), "prop");
				}

				b.setIcon(bIcon);
				// Ids of 7 or lower, including 0 and negatives, get "rheadbg1". Higher ids get a
				// background chosen by trait, so trait 3 gives "rheadbg3".
				if (item.getItemid() <= 7)
				b.setButtonBack("rheadbg1");
				else
				b.setButtonBack("rheadbg"+item.getTrait());
				b.setLocation(new Vec2(iX, iY));
				b.setNum(item.getCount());
				addComponentUI(b);
				b.addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						// Reads element 0 from task again at click time instead of using the
						// captured item. It opens ItemInfoWindow 61 only for ids above 7, so
						// tapping ids 1 to 7 does nothing.
						if (((PackageObject)task.getRewardItemList().elementAt(0)).getItemid() > 7)
						{
							ItemInfoWindow iWindow = new ItemInfoWindow(61, (PackageObject)task.getRewardItemList().elementAt(0), -1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				});
			}
		}
	}
	
	/**
	 * Dereferences task at once, so it expects the constructor to have found one. A finished task
	 * claims its reward; an unfinished task with isQuickIn 1 navigates or asks the server; any
	 * other task does nothing.
	 */
	public void quickGoto()
	{
		if (task.getTaskCompleteCurrentCount() >= task.getTaskCompleteAllCount())
		{
			// 领取奖励
			
			if (task.getGold1() > 0)
			{
				// A positive gold1 opens RingTaskRewardWindow 127. Zero or less sends the complete
				// request with first argument 1, raises the net-load flag and closes this window.
				RingTaskRewardWindow taskUI = new RingTaskRewardWindow(127, task);
				Windows.getInstance().addWindows(taskUI);
				ManageWindow.getManageWindow().setCurrentFrame(taskUI);
			}
			else
			{
				NetTask.getInstance().sendReplyPacket_task_tasks_huan_complete(1, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
				close();
			}
		}
		else
		{
			if (task.getIsQuickIn() == 1)
			{
				// Type 1000 with more rounds done than allowed, for example 11 of 10, stops at a
				// dialog before any navigation; equal counts still pass.
				if (task.getTaskType() == 1000 && task.getHuanNum() > task.getAllHuanNum())
				{	
					PopDialog.showDialog("您当日的环式任务次数已用完。\n\n小技巧：可以购买次数来增加环式任务次数。");
				}
				else if (task.getQuickInType() == 1)
				{
					// quickInType 1 picks a local action by quick id, and any other type asks the
					// server through taskquickin. A quick id that matches no branch below does
					// nothing.
					int idWindow = task.getQuickID();
					
					if (idWindow == 150)
					{
						// The quick page id serves here as the building type searched for. A
						// building state of 0 or less opens the window; a higher state or no
						// building shows the dialog.
						Building targetCurSelectBuild = getTargetBuilding(task.getQuickPageID());
						
						if (targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0)
						{
							ProduceBuildingWindow heroInfoWindows = new ProduceBuildingWindow(150, targetCurSelectBuild);
							Windows.getInstance().addWindows(heroInfoWindows);
							ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
						}
						else
						{
							PopDialog.showDialog("建筑未开启");
						}
					}
					else if (idWindow == 45)
			    	{
						StoreHouseWindow shWindow = new StoreHouseWindow(45);
						// Quick page ids count from 1 while setPageId takes an index from 0, so
						// page 2 selects index 1.
						shWindow.setPageId(task.getQuickPageID() - 1);
						Windows.getInstance().addWindows(shWindow);
						ManageWindow.getManageWindow().setCurrentFrame(shWindow);
					}
					else if (idWindow == 5)
					{
						// The same open-level string is passed on to HeroMainMenuWindows. If
						// getOpenPage gives less than the requested page, for example 2 against 3,
						// only the dialog appears.
						String strOpenLevel=ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;
						
						if(Common.getOpenPage(strOpenLevel)<task.getQuickPageID()){
							PopDialog.showDialog("功能未开启");
						}else{
						
							Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
							// A null or empty hero table blocks the window with a prompt to
							// recruit.
							if (_heroList == null || _heroList.isEmpty())
							{
								PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
							}
							else
							{
								HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(5,strOpenLevel);
								heroInfoWindows.setTitleByIdx(task.getQuickPageID() - 1);
								Windows.getInstance().addWindows(heroInfoWindows);
								ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
							}
						}
						
					}
					else if (idWindow == 28)
					{
						// This reads building type 3 from getTargetBuilding, which returns null
						// when the player has no such building. In that case a dialog is shown.
						Building jiuguanBuilding = getTargetBuilding(3);
						if (jiuguanBuilding == null) {
							PopDialog.showDialog("建筑未开启");
						}else if(Common.getOpenPage(jiuguanBuilding.rolePro.getOpenFuctionLevelList())<task.getQuickPageID()){
							PopDialog.showDialog("功能未开启");
						}else{
							NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte)0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}
					}
					else if (idWindow == 60)
					{
						TowerBabelWindow tbWindow = new TowerBabelWindow(60);
						Windows.getInstance().addWindows(tbWindow);
						ManageWindow.getManageWindow().setCurrentFrame(tbWindow);
					}
					else if (idWindow == 50)
					{
						// Always looks up building type 13, whatever the quick page id is, with
						// the same state rule as window 150.
						Building targetBuilding = getTargetBuilding(13);
						if (targetBuilding != null && targetBuilding.rolePro.getState() <= 0)
						{
							HeroTrainWindow htWindow = new HeroTrainWindow(50, targetBuilding);
							Windows.getInstance().addWindows(htWindow);
							ManageWindow.getManageWindow().setCurrentFrame(htWindow);
						}
						else
						{
							PopDialog.showDialog("建筑未开启");
						}
					}
					//强化士兵
					else if(idWindow==54){
							// The quick page id is passed on as the soldier type.
							enterSoilderIntensity(task.getQuickPageID());
					}
					//炼丹
					else if (idWindow == 168)
					{
						// The static idAlchemy is reset to 0 before the alchemy info request is
						// sent.
						AlchemyWindow.idAlchemy=0;
						ManageWindow.getManageWindow().setNetLoad(true);
						NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte)0);
					}
					//炼魂
					else if (idWindow == 105)
					{
						SoulSocietyWindow ssWindoe = new SoulSocietyWindow(105);
						Windows.getInstance().addWindows(ssWindoe);
						ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
					}
					//培养武将
					else if(idWindow==38){
						HeroIntensityWindow heroInfoWindows = new HeroIntensityWindow(38);
						Windows.getInstance().addWindows(heroInfoWindows);
						ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
					}
					//商城
					else if(idWindow==96){
						NewMallWindow mwindow = new NewMallWindow(96,-1);
						mwindow.setTitleByIndex(task.getQuickPageID() - 1);
						Windows.getInstance().addWindows(mwindow);
						ManageWindow.getManageWindow().setCurrentFrame(mwindow);
					}
					//战神殿
					else if(idWindow==21){
						// A null or empty arena player list triggers a refresh request; otherwise
						// the ranking request is sent.
						if(Param.getInstance().arenaPlayerList==null ||  Param.getInstance().arenaPlayerList.isEmpty()){
		    				ManageWindow.getManageWindow().setNetLoad(true);
		    				NetCombat.getInstance().sendReplyPacket_combat_refresharenaplayer((byte)0);
		    			}else{
		    				NetSystem.getInstance().sendReplyPacket_system_arenaranking((byte)0);
		    				ManageWindow.getManageWindow().setNetLoad(true);
		    			}
					}
					else if(idWindow==59){
						EveryDayRewardWindow siWindow = new EveryDayRewardWindow(59);
						Windows.getInstance().addWindows(siWindow);
						ManageWindow.getManageWindow().setCurrentFrame(siWindow);
					}
					//充值
					else if(idWindow==75){
						NetMall.getInstance().sendReplyPacket_mall_buycashinfo((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					//世界BOSS
					else if(idWindow==84){
						NetCombat.getInstance().sendReplyPacket_combat_worldboss_info((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					//监狱
					else if(idWindow==178){
						NetCombat.getInstance().sendReplyPacket_combat_jailinfo((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					//强化
					else if(idWindow==86){
						// Needs building type 7 with a state of 0 or less and at least one hero.
						// The building is looked up again when the window is built.
						Building targetBuilding = getTargetBuilding(7);
						if (targetBuilding != null && targetBuilding.rolePro.getState() <= 0)
						{
							Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
							if (_heroList == null || _heroList.isEmpty())
							{
								PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
							}
							else
							{
								IntensityWindow window = new IntensityWindow(86, getTargetBuilding(7));
								// Converts the 1-based quick page id to a 0-based tab index, as
								// for the storehouse.
								window.setTitleByIndex(task.getQuickPageID() - 1);
								Windows.getInstance().addWindows(window);
								ManageWindow.getManageWindow().setCurrentFrame(window);
							}
						}
						else
						{
							PopDialog.showDialog("建筑未开启");
						}
					}
					//编队
					else if(idWindow==128){
						FormationWindow fWindow = new FormationWindow(128);
						Windows.getInstance().addWindows(fWindow);
						ManageWindow.getManageWindow().setCurrentFrame(fWindow);
					}
					else if(idWindow==128){
						NetHero.getInstance().sendReplyPacket_hero_longinfo((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					else if(idWindow==156){
						GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
						Windows.getInstance().addWindows(heroInfoWindows);
						ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
					}
					//日常
					else if(idWindow==55){
						RoundWindow rWindow = new RoundWindow(55);
						Windows.getInstance().addWindows(rWindow);
						ManageWindow.getManageWindow().setCurrentFrame(rWindow);
					}
					else if(idWindow==123){
						NetCombat.getInstance().sendReplyPacket_combat_selfbaozanglist((byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					//强化界面
					else if(idWindow==162){
						UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
						Windows.getInstance().addWindows(usWindow);
						ManageWindow.getManageWindow().setCurrentFrame(usWindow);
					}
				}
				else
				{
					// Sends the task id and raises the net-load flag; no window is opened on this
					// path.
					NetTask.getInstance().sendReplyPacket_task_taskquickin(task.getId(), (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		}
	}
	
	/** 按类型获取第一个建筑 */
	public Building getTargetBuilding(int idTypeBuilding)
	{
		// Returns the first building in Param's vRoleBuilding, in vector order, whose rolePro use
		// id equals the type, skipping null entries. A null or empty vector, or no match, gives
		// null. For use ids [7, 3, 3] and type 3, the element at index 1 is returned.
		Building targetBuilding = null;
		if (null != Param.getInstance().vRoleBuilding && !Param.getInstance().vRoleBuilding.isEmpty())
		{
			for(int i = 0; i < Param.getInstance().vRoleBuilding.size(); ++ i)
			{
				Building building = Param.getInstance().vRoleBuilding.elementAt(i);
				if(null != building && building.rolePro.getUseID() == idTypeBuilding)
				{
					targetBuilding = building;
					break;
				}
			}
		}
		return targetBuilding;
	}
	
	/**
	 * Always returns null, whatever type is passed.
	 */
	public Building getTopLevelBuilding (int idTypeBuilding) {
		return null;
	}
	
	/**征兵系统*/
	public void enterRecruitSoilderint(int idTypeBuilding) {
		
	}
	
	/**士兵强化*/
	public void enterSoilderIntensity(int iSoilderType) {
		
	}
	
	/**
	 * Returns false, and getResourceCount returns 0, so this window reports no resource stages to
	 * load.
	 */
	@Override
	public boolean loadResource(int indexStage) {
		return false;
	}
	
	@Override
	public void onClick() {
	}
	
	@Override
	public void ready() {
		// Only marks this window as shown in the current frame.
		setCurrentFrameShowWindow(true);
	}
	
	/**
	 * Forwards to ParentWindow, then returns true whatever the parent did; the move, pointer-down
	 * and up handlers below follow the same pattern.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Draws nothing itself and returns false.
	 */
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}
	
	@Override
	public void close() {
		// Removes by the inherited windowID, unlike the close and confirm buttons, which remove
		// window 15.
		Windows.getInstance().removeWindows(windowID);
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
