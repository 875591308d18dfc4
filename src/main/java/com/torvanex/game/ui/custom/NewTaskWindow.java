/*
 * Builds a task window with two panels. One is a paged grid of up to six common tasks from Param's
 * vTaskDictionary. The other is a daily panel with up to ten active tasks from vActiveTaskList and
 * five activity reward slots placed along a progress bar. The constructor creates every widget
 * once. The update methods then refill text, icons, positions and visibility from the shared Param
 * data and the static activity fields, so they can be rerun whenever that data changes. Tab clicks
 * swap the background and flip which panel's widgets are focused or visible. Each "go" button
 * hands a Task to goHeadTask, which opens a window, sends a request, or asks the server. Bitmaps
 * loaded by loadItemTypeName are recycled in close and reloaded in showWindow.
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
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;

public class NewTaskWindow extends ParentWindow {
	/********************************** 每日任务 **********************************/
	private int idxTitleType = 0;
	/**
	 * Tab buttons. Index i reads itemTypeList[i] when selected and unItemTypeList[i] otherwise, so
	 * all three arrays must have the same length.
	 */
	private Button[] titleButton = new Button[1];
	private Bitmap[] itemTypeList = new Bitmap[1];
	private Bitmap[] unItemTypeList = new Bitmap[1];
	
	/**
	 * Reward slot widgets. Index i in each of these four arrays, and in activePrompt, pairs with
	 * rewardItemList[i].
	 */
	private Button[] rewardItemBg = new Button[5];
	private Button[] rewardItem = new Button[5];
	private Button[] gotReward = new Button[5];
	private AniButton[] getRewardPrompt = new AniButton[5];
	
	/**
	 * Current and maximum activity are static, so every instance reads the same values. The reward
	 * slot x positions divide by iActiveMaxNum, which is why updateRewardItemList skips placement
	 * when it is not positive.
	 */
	public static int iActiveNum;
	public static int iActiveMaxNum;
	/**
	 * Static reward list shared across instances. Each entry's need and isHavest value drive both
	 * the slot layout and the claim check in the reward click listener.
	 */
	public static PackageObject[] rewardItemList = new PackageObject[5];
	/**
	 * Written only by updateRewardItemList. It stays 0 when any reward is currently claimable.
	 */
	private int iLackActive;			//距离领取奖励需要的活跃度
	private Button[] activePrompt = new Button[5];
	
	/**
	 * Daily task rows, two per line. Row i shows element i of vActiveTaskList.
	 */
	private Button[] goHeadList = new Button[10];
	private TextLabel[] taskNameList = new TextLabel[10];
	private TextLabel[] taskCompeleteList = new TextLabel[10];
	private TextLabel[] taskActive = new TextLabel[10];
	
	/********************************** 普通任务 **********************************/
	private Button bPageBg;
	private Button bDownNextPage;
	private Button bUpNextPage;

	/**
	 * Common task cards, six per page. Card i shows element iPage*6+i of vTaskDictionary.
	 */
	private Button[] taskBgList = new Button[6];
	private Button[] taskIconList = new Button[6];
	private TextLabel[] taskComTaskNameList = new TextLabel[6];
	private TextLabel[] taskComTaskType = new TextLabel[6];
	private TextLabel[] taskComTaskDesList = new TextLabel[6];
	private TextLabel[] taskComTaskReward = new TextLabel[6];
	private Button[] taskExpIconList = new Button[6];
	private Button[] taskHeroExpIconList = new Button[6];
	private TextLabel[] taskComTaskRewardExp = new TextLabel[6];
	private TextLabel[] taskComTaskRewardHeroExp = new TextLabel[6];
	private Button[] goHeadComTaskList = new Button[6];
	
	/**
	 * iPage is zero-based. iMaxPage is the page count computed in updateCommonTask, and the page
	 * label shows iPage+1 over iMaxPage.
	 */
	private int iPage = 0;
	private int iMaxPage = 0;
	/**
	 * Card background owned by this window. It is recycled and nulled by releaseItemTypeName, then
	 * reloaded by loadItemTypeName.
	 */
	private Bitmap taskBg;
	private TextLabel tlPage;
	
	private BackGround bg;
	
	private FightExpBar expBar;
	private TextLabel tlCurActive;

	/**
	 * The call order below matters: bitmaps before the widgets that use them, and widgets before
	 * the methods that toggle or fill them.
	 */
	public NewTaskWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		
		bg = new BackGround("commontaskbg",AnimationConfig.ACTIVE_BG_PNG,0,0);
		addComponentUI(bg);
		
		
		// The bar starts from the static activity values. setEventListText later pushes fresh
		// values into it with setExpValue.
		expBar = new FightExpBar("towerbarbg","towerbar",NewTaskWindow.iActiveNum,NewTaskWindow.iActiveMaxNum,158,260);
		addComponentUI(expBar);
		
		tlCurActive = new TextLabel(null, 540, 160, 515, 180, 0xFFF1E910, 24, 5);
		addComponentUI(tlCurActive);
		
		// Must run before addTitleList and addCommonTask, because updateTitle and every card
		// background read these bitmaps.
		loadItemTypeName();
		addTitleList();
		
		addCommonTask();
		// Runs before tlPage is created, so iMaxPage is already computed when the "current/total"
		// text is built.
		updateCommonTask();
		upNextPageTitle(510,622);
		pageBgButton(612,625);
		downuNxtPageTitle(700,622);
		
		// Daily widgets are created here but positioned and filled later. updateRewardItemList
		// returns at once while idxTitleType is 0.
		addRewardButton();
		updateRewardItemList();
		addTaskList();
		setEventListText();
		// Hides the daily panel since the window opens on tab 0. This must follow addRewardButton
		// and addTaskList, because it dereferences every slot and row.
		setEveryDayTaskVisiable(false);
		// With an empty or null dictionary iMaxPage stays 0 and the label reads "1/0". With 13
		// tasks it reads "1/3".
		tlPage = new TextLabel((iPage+1)+"/"+iMaxPage,643,625,295,40,0xFFFFFFFF,24,17);
		addComponentUI(tlPage);
		
		closeButton(1105,10);
		
		setListener();
	}
	/**
	 * Card grid: the column is i%2 times 500 plus 150 and the row is i/2 times 135 plus 215. Slot
	 * 3, for example, sits at (650, 350). Every sub-widget is placed at a fixed offset from that
	 * corner.
	 */
	public void addCommonTask(){
		int iX = 150;
		int iY = 215;
		int iW = 500;
		int iH = 135;
		for(int i = 0; i < taskBgList.length; i++){
			taskBgList[i] =  new Button();
			taskBgList[i].setScale(false);
			taskBgList[i].setLocation(new Vec2(((i%2)*iW+iX), ((i/2)*iH+iY)));
			taskBgList[i].setButtonBack(taskBg);
			addComponentUI(taskBgList[i]);
			
			taskIconList[i] = new Button();
			taskIconList[i].setScale(false);
			taskIconList[i].setLocation(new Vec2(((i%2)*iW+iX) + 12, ((i/2)*iH+iY + 12)));
			addComponentUI(taskIconList[i]);
			
			taskComTaskNameList[i] = new TextLabel(null, ((i%2)*iW+iX) + 135, ((i/2)*iH+iY + 5), 365, 180, 0xFFFFFF00, 24, 5);
			addComponentUI(taskComTaskNameList[i]);
			
			taskComTaskType[i] = new TextLabel(null, ((i%2)*iW+iX) + 355, ((i/2)*iH+iY + 5), 365, 180, 0xFFFFFF00, 24, 5);
			addComponentUI(taskComTaskType[i]);
			
			taskComTaskDesList[i] = new TextLabel(null, ((i%2)*iW+iX) + 135, ((i/2)*iH+iY + 42), 365, 180, 0xFFFFFFFF, 18, 5);
			addComponentUI(taskComTaskDesList[i]);
			
			taskComTaskReward[i] = new TextLabel(null, ((i%2)*iW+iX) + 135, ((i/2)*iH+iY + 67), 365, 180, 0xFFFFFFFF, 18, 5);
			addComponentUI(taskComTaskReward[i]);
			
			taskExpIconList[i] =  new Button();
			taskExpIconList[i].setScale(false);
			taskExpIconList[i].setLocation(new Vec2(((i%2)*iW+iX) + 130, ((i/2)*iH+iY + 95)));
			taskExpIconList[i].setFocus(false);
			taskExpIconList[i].setButtonBack("taskexpicon");
			addComponentUI(taskExpIconList[i]);
			
			taskHeroExpIconList[i] =  new Button();
			taskHeroExpIconList[i].setScale(false);
			taskHeroExpIconList[i].setLocation(new Vec2(((i%2)*iW+iX) + 240, ((i/2)*iH+iY + 95)));
			taskHeroExpIconList[i].setFocus(false);
			taskHeroExpIconList[i].setButtonBack("taskheroexpicon");
			addComponentUI(taskHeroExpIconList[i]);
			
			taskComTaskRewardExp[i] = new TextLabel(null, ((i%2)*iW+iX) + 165, ((i/2)*iH+iY + 95), 365, 180, 0xFFFFFF00, 18, 5);
			addComponentUI(taskComTaskRewardExp[i]);
			
			taskComTaskRewardHeroExp[i] = new TextLabel(null, ((i%2)*iW+iX) + 275, ((i/2)*iH+iY + 95), 365, 180, 0xFFFFFF00, 18, 5);
			addComponentUI(taskComTaskRewardHeroExp[i]);
			
			goHeadComTaskList[i] = new Button();
			goHeadComTaskList[i].setScale(false);
			goHeadComTaskList[i].setLocation(new Vec2(((i%2)*iW+iX) + 375, ((i/2)*iH+iY + 93)));
			// The slot index is stored as button data and parsed back in the listener, so one
			// listener class serves all six slots.
			goHeadComTaskList[i].setData(i+"");
			goHeadComTaskList[i].setButtonBack("gohead1");
			goHeadComTaskList[i].setButtonPressedEffect("gohead2");
			addComponentUI(goHeadComTaskList[i]);
			
			goHeadComTaskList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnDownAction(int buttonID, String strData) {}
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					Task task = null;
					// The slot becomes a dictionary index using iPage at click time. Slot 2 on
					// page 1 maps to element 8. Out-of-range indexes leave task null and nothing
					// happens.
					int iIndex = iPage * 6 + idx;
					if(iIndex < Param.getInstance().vTaskDictionary.size()){
						task = Param.getInstance().vTaskDictionary.elementAt(iPage * 6 + idx);
					}
					// Only unfinished tasks are forwarded. A click on a completed card does
					// nothing.
					if(task != null && task.getTaskCompleteCurrentCount() < task.getTaskCompleteAllCount()){
						goHeadTask(task);
					}
				}
			});
		}
	}
	
	/**
	 * Page count is the ceiling of size over 6. With 13 tasks, 13/6 gives 2 and the remainder 1
	 * adds a third page. If the dictionary is null, iMaxPage keeps its previous value and every
	 * slot takes the hide branch.
	 */
	public void updateCommonTask(){
		if(Param.getInstance().vTaskDictionary != null){
			iMaxPage = Param.getInstance().vTaskDictionary.size() / 6;
			if(Param.getInstance().vTaskDictionary.size() % 6 > 0){
				iMaxPage += 1;
			}
		}
		
		for(int i = 0; i < taskBgList.length; i++){
			if(Param.getInstance().vTaskDictionary != null && iPage * 6 + i < Param.getInstance().vTaskDictionary.size()){
				// Focus and visibility are set before the null and empty-reward checks. A slot
				// whose task is null or has no rewards is shown with whatever icon and text it
				// held before.
				taskBgList[i].setFocus(true);
				taskIconList[i].setFocus(true);
				taskComTaskNameList[i].setVisiable(true);
				taskComTaskType[i].setVisiable(true);
				taskComTaskDesList[i].setVisiable(true);
				taskComTaskReward[i].setVisiable(true);
				goHeadComTaskList[i].setFocus(true);
				
				Task task = Param.getInstance().vTaskDictionary.elementAt(iPage * 6 + i);
				if(task == null){
					continue;
				}
				
				if(task.getRewardItemList() == null || task.getRewardItemList().isEmpty()){
					continue;
				}
				
				Bitmap icon = null;
				// Only the first reward item is displayed. Item ids 1 through 10 map to fixed
				// ui_menu icons, and any other id uses the item's own icon number from the prop
				// set.
				if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 1){
					icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 2){
					icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 3){
					icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 4){
					icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 5){
					icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 6){
					icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 7){
					icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 8){
					icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 9){
					icon = ResourcesPool.CreatBitmap(2, "taskexp", "ui_menu");
				}else if(((PackageObject)task.getRewardItemList().get(0)).getItemid() == 10){
					icon = ResourcesPool.CreatBitmap(2, "taskrewardheroexp", "ui_menu");
				}else{
					icon = ResourcesPool.CreatBitmap(2, ((PackageObject)task.getRewardItemList().get(0)).getIcon()+"", "prop");
				}
				
				taskIconList[i].setIcon(icon);
				// The icon frame image name is "rheadbg" followed by the item's trait value.
				taskIconList[i].setButtonBack("rheadbg"+((PackageObject)task.getRewardItemList().get(0)).getTrait());
				taskComTaskNameList[i].setLabelText(task.getTaskName());
				taskComTaskType[i].setLabelText(task.getTaskTypeStirng());
				taskComTaskDesList[i].setLabelText(task.getDescribe());
				String strItemName = ((PackageObject)task.getRewardItemList().get(0)).getItemname();
				// Reward text is the item name and count of the first reward only.
				taskComTaskReward[i].setLabelText("奖励"+strItemName+"x"+((PackageObject)task.getRewardItemList().get(0)).getCount());
				
				// The experience row appears only when getRewardExp is positive. The second label
				// shows getRewardcoin next to the hero-exp icon.
				if(task.getRewardExp() > 0){
					taskExpIconList[i].setFocus(true);
					taskHeroExpIconList[i].setFocus(true);
					taskComTaskRewardExp[i].setVisiable(true);
					taskComTaskRewardHeroExp[i].setVisiable(true);
					taskComTaskRewardExp[i].setLabelText(task.getRewardExp()+"");
					taskComTaskRewardHeroExp[i].setLabelText(task.getRewardcoin()+"");
				}else{
					taskExpIconList[i].setFocus(false);
					taskHeroExpIconList[i].setFocus(false);
					taskComTaskRewardExp[i].setVisiable(false);
					taskComTaskRewardHeroExp[i].setVisiable(false);
				}
			}else{
				// Slots beyond the end of the list hide every widget, including the experience row
				// that the show branch may have turned on.
				taskBgList[i].setFocus(false);
				taskIconList[i].setFocus(false);
				taskComTaskNameList[i].setVisiable(false);
				taskComTaskType[i].setVisiable(false);
				taskComTaskDesList[i].setVisiable(false);
				taskComTaskReward[i].setVisiable(false);
				goHeadComTaskList[i].setFocus(false);
				taskExpIconList[i].setFocus(false);
				taskHeroExpIconList[i].setFocus(false);
				taskComTaskRewardExp[i].setVisiable(false);
				taskComTaskRewardHeroExp[i].setVisiable(false);
			}
		}
	}
	/**
	 * 设置普通任务的显示
	 * @param bVisiable
	 */
	public void setCommonTaskVisiable(boolean bVisiable){
		for(int i = 0; i < taskBgList.length; i++){
			taskBgList[i].setFocus(bVisiable);
			taskIconList[i].setFocus(bVisiable);
			taskComTaskNameList[i].setVisiable(bVisiable);
			taskComTaskType[i].setVisiable(bVisiable);
			taskComTaskDesList[i].setVisiable(bVisiable);
			taskComTaskReward[i].setVisiable(bVisiable);
			goHeadComTaskList[i].setFocus(bVisiable);
		}
		bPageBg.setFocus(bVisiable);
		bDownNextPage.setFocus(bVisiable);
		bUpNextPage.setFocus(bVisiable);
		tlPage.setVisiable(bVisiable);
	}
	/**
	 * 设置每日任务的显示
	 * @param bVisiable
	 */
	public void setEveryDayTaskVisiable(boolean bVisiable){
		for(int i = 0; i < rewardItem.length; i++){
			rewardItem[i].setFocus(bVisiable);
			gotReward[i].setFocus(bVisiable);
			getRewardPrompt[i].setFocus(bVisiable);
			activePrompt[i].setFocus(bVisiable);
			rewardItemBg[i].setFocus(bVisiable);
		}
		
		for(int i = 0; i < goHeadList.length; i++){
			goHeadList[i].setFocus(bVisiable);
			taskNameList[i].setVisiable(bVisiable);
			taskCompeleteList[i].setVisiable(bVisiable);
			taskActive[i].setVisiable(bVisiable);
		}
		
		tlCurActive.setVisiable(bVisiable);
		expBar.setFocus(bVisiable);
	}
	private void pageBgButton(int iX,int iY){
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bPageBg);
	}
	/**
	 * Total pages are recomputed from the dictionary size at click time. Moving forward is allowed
	 * only below the last page: with 3 pages, from iPage 0 or 1.
	 */
	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);

		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				int iTotlePage = Param.getInstance().vTaskDictionary.size() / 6;
				if(Param.getInstance().vTaskDictionary.size() % 6 > 0){
					iTotlePage += 1;
				}
				if(Param.getInstance().vTaskDictionary != null && iPage < iTotlePage-1){
					iPage += 1;
					updateCommonTask();
					// The label is rebuilt after updateCommonTask so it uses the iMaxPage value
					// that call just recomputed.
					tlPage.setLabelText((iPage+1)+"/"+iMaxPage);
				}
			}
		});
	}
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Stops at the first page, so iPage never goes negative.
				if(iPage > 0){
					iPage -= 1;
					updateCommonTask();
					tlPage.setLabelText((iPage+1)+"/"+iMaxPage);
				}
			}
		});
	}
	
	/**
	 * The tab index is stored as button data. A click on index 0 shows and refreshes the common
	 * panel. Any other index shows the daily panel and recomputes the reward slots. Both paths
	 * then restyle the tabs.
	 */
	public void addTitleList(){
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);

			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxTitleType = Integer.parseInt(strData);
					if (idxTitleType == 0) {
						bg.setBackground("commontaskbg",AnimationConfig.ACTIVE_BG_PNG);
						setEveryDayTaskVisiable(false);
						setCommonTaskVisiable(true);
						updateCommonTask();
					}else{
						bg.setBackground("everydaytaskbg",AnimationConfig.ACTIVE_BG1_PNG);
						setEveryDayTaskVisiable(true);
						setCommonTaskVisiable(false);
						updateRewardItemList();
					}
					
					updateTitle(idxTitleType);
				}
			});
		}
		
		// Lays out the tabs once at construction with the default selection 0.
		updateTitle(idxTitleType);
	}
	
	/**
	 * Tabs run left to right from x=140. The selected tab uses its highlighted bitmap at y=126 and
	 * takes 190 px, and the others sit at y=143 and take 142 px. With three tabs and index 1
	 * selected, the x values are 140, 282 and 472.
	 */
	private void updateTitle(int idx){
		int iX = 140;
		int iY = 143;
		int iW = 142;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 126));
					iX += 190;
				}else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}

	

	/**
	 * Loads only entries that are still null. After releaseItemTypeName nulls the recycled
	 * bitmaps, a later call reloads exactly those, and otherwise it does nothing. showWindow
	 * relies on this.
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "untasktitle"
									+ (i + 1), "ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "tasktitle" + (i + 1), "ui_menu");
				}

			}
		}
		
		if(taskBg == null){
			taskBg = ResourcesPool.CreatBitmap(2, "comtaskbg", "ui_menu");
		}
	}

	/**
	 * Each bitmap is recycled and set to null, so the null checks in loadItemTypeName know to
	 * allocate it again. The isRecycled guard keeps a repeated call from recycling twice.
	 */
	private void releaseItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null
						&& !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}

			}
		}
		
		if(taskBg != null && !taskBg.isRecycled()){
			taskBg.recycle();
			taskBg = null;
		}
	}

	/**
	 * Creates the five reward slots hidden and unplaced. Positions depend on each reward's
	 * activity need, so updateRewardItemList assigns them later.
	 */
	public void addRewardButton(){
		for(int i = 0; i < gotReward.length; i++){
			rewardItemBg[i] = new Button();
			rewardItemBg[i].setScale(false);
			rewardItemBg[i].setButtonBack("produceiconbg");
			rewardItemBg[i].setFocus(false);
			addComponentUI(rewardItemBg[i]);
			
			rewardItem[i] = new Button();
			rewardItem[i].setScale(false);
			rewardItem[i].setData(i+"");
			rewardItem[i].setFocus(false);
			addComponentUI(rewardItem[i]);
			
			rewardItem[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnDownAction(int buttonID, String strData) {}
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// A reward is claimable when its entry exists, current activity reaches its
					// need, and isHavest is 1. The net-load flag is raised before the claim
					// request for that item id.
					if(rewardItemList != null && idx < rewardItemList.length){
						if(rewardItemList[idx] != null && iActiveNum >= rewardItemList[idx].getNeedActiveNum() && rewardItemList[idx].getIsHavest() == 1){
							ManageWindow.getManageWindow().setNetLoad(true);
							NetTask.getInstance().sendReplyPacket_task_active_getitem(rewardItemList[idx].getItemid(), (byte) 0);
						}else{
							// A null entry does nothing. Otherwise, for an unclaimable reward, a
							// detail window for the item is opened and made the current frame.
							if(rewardItemList[idx] == null){
								return;
							}
							ItemInfoWindow iWindow = new ItemInfoWindow(61, rewardItemList[idx],-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				}
			});
			
			gotReward[i] = new Button();
			gotReward[i].setScale(false);
			gotReward[i].setButtonBack("towergotreward");
			addComponentUI(gotReward[i]);
			
			getRewardPrompt[i] = new AniButton();
			getRewardPrompt[i].setIcon("getpromptani",AnimationConfig.GET_PROMPT_PNG,"ui_menu");
			getRewardPrompt[i].setFocus(false);
			addComponentUI(getRewardPrompt[i]);
			
			activePrompt[i] = new Button();
			activePrompt[i].setScale(false);
			addComponentUI(activePrompt[i]);
		}
	}
	
	/**
	 * Rows are laid two per line: x is 188 plus (i%2)*500 and y is 370 plus (i/2)*60. Progress
	 * sits at +132, activity at +240, and the go button at +352 and 5 px higher. Row 5 starts at
	 * (688, 490).
	 */
	public void addTaskList(){
		int iX = 188;
		int iY = 370;
		int iW = 500;
		int iH = 60;
		for(int i = 0; i < goHeadList.length; i++){
			taskNameList[i] = new TextLabel(null, iX+(i%2)*iW, iY+(i/2)*iH, 225, 180, 0xFFFFFFFF, 24, 5);
			addComponentUI(taskNameList[i]);
			taskCompeleteList[i] = new TextLabel(null, iX+(i%2)*iW + 132, iY+(i/2)*iH, 225, 180, 0xFFFFFFFF, 24, 17);
			addComponentUI(taskCompeleteList[i]);
			taskActive[i] = new TextLabel(null, iX+(i%2)*iW + 240, iY+(i/2)*iH, 225, 180, 0xFFFFFFFF, 24, 17);
			addComponentUI(taskActive[i]);
			
			goHeadList[i] = new Button();
			goHeadList[i].setScale(false);
			goHeadList[i].setLocation(new Vec2(iX + (i%2)*iW + 352, iY + (i/2)*iH - 5));
			goHeadList[i].setData(i+"");
			addComponentUI(goHeadList[i]);
			
			goHeadList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnDownAction(int buttonID, String strData) {}
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					Task task = null;
					if(idx < Param.getInstance().vActiveTaskList.size()){
						task = Param.getInstance().vActiveTaskList.elementAt(idx);
					}
					
					// As with the common cards, only tasks whose current count is below the
					// required count are forwarded.
					if(task != null && task.getTaskCompleteCurrentCount() < task.getTaskCompleteAllCount()){
						goHeadTask(task);
					}
				}
			});
		}
		
		// Fills the row labels immediately so the hidden daily panel already has text when first
		// shown.
		updateTaskData();
	}
	
	/**
	 * If quickInType is 1, the quick ID is dispatched here. Each branch either creates a window,
	 * registers it with Windows and makes it the current frame; or sends a request with the
	 * net-load flag set; or shows a popup when a prerequisite fails. Any other quickInType sends
	 * the task id to the server.
	 */
	public void goHeadTask(Task task){
		if(task.getQuickInType() == 1){
			int idWindow = task.getQuickID();
			if(idWindow == 150){										//生产建筑
				// Building-gated branches find the building by use ID and open the destination
				// only when it exists and rolePro.getState() is at most 0. Otherwise they show a
				// popup.
				Building targetCurSelectBuild = getTargetBuilding(task.getQuickPageID());
				
				if(targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
					ProduceBuildingWindow heroInfoWindows = new ProduceBuildingWindow(idWindow,targetCurSelectBuild);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 5){									//英雄列表
				// Requires at least one hero. The quick page id is then compared with
				// Common.getOpenPage of the open-level string on icon entry 10000001 before the
				// hero window opens on that tab.
				Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
				if(_heroList == null || _heroList.isEmpty()){
					PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
					return;
				}
				
				String strOpen = ResourceQueueManager.getInstance().getIconListById(10000001).iconPageOpenLevel;
				
				if(Common.getOpenPage(strOpen) < task.getQuickPageID()){
					PopDialog.showDialog("功能未开启");
				}else{
					HeroMainMenuWindows heroInfoWindows = new HeroMainMenuWindows(idWindow,strOpen);
					// Quick page ids are 1-based while window tabs are 0-based, hence the minus
					// one here and in the other tab-setting calls below.
					heroInfoWindows.setTitleByIdx(task.getQuickPageID()-1);
					Windows.getInstance().addWindows(heroInfoWindows);
					ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
				}
			}else if(idWindow == 28){									//酒馆招募
				
				// Needs the building with use ID 3. Its open-function string gates the requested
				// page before the request is sent.
				Building targetTavern = getTargetBuilding(3);
				if(targetTavern == null){
					PopDialog.showDialog("建筑未开启");
					return;
				}
				String strOpenLevel = targetTavern.rolePro.getOpenFuctionLevelList();
				if(Common.getOpenPage(strOpenLevel) < task.getQuickPageID()){
					PopDialog.showDialog("功能未开启");
				}else{
					NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}else if(idWindow == 45){										//仓库
				StoreHouseWindow shWindow = new StoreHouseWindow(45);
				shWindow.setPageId(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(shWindow);
				ManageWindow.getManageWindow().setCurrentFrame(shWindow);
			}else if(idWindow == 60){										//巴别塔
				Building targetCurSelectBuild = getTargetBuilding(11);
				
				if(targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
					TowerBabelWindow tbWindow = new TowerBabelWindow(60);
					Windows.getInstance().addWindows(tbWindow);
					ManageWindow.getManageWindow().setCurrentFrame(tbWindow);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 50){											//英雄训练
				Building targetBuilding = getTargetBuilding(13);
				
				if(targetBuilding != null && targetBuilding.rolePro.getState() <= 0){
					HeroTrainWindow htWindow = new HeroTrainWindow(50,targetBuilding);
					Windows.getInstance().addWindows(htWindow);
					ManageWindow.getManageWindow().setCurrentFrame(htWindow);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 22){										//不做处理
			}else if(idWindow == 168){										//自动炼丹
				// Resets the static idAlchemy before requesting alchemy info.
				AlchemyWindow.idAlchemy = 0;
				ManageWindow.getManageWindow().setNetLoad(true);
				NetBuilding.getInstance().sendReplyPacket_building_liandaninfo((byte) 0);
			}else if(idWindow == 96){										//跳转商城窗口
				NewMallWindow mwindow = new NewMallWindow(96,-1);
				mwindow.setTitleByIndex(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}else if(idWindow == 178){										//天牢窗口
				Building targetCurSelectBuild = getTargetBuilding(14);
				if(targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
					NetCombat.getInstance().sendReplyPacket_combat_jailinfo((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 105){										//亡灵社区
				SoulSocietyWindow ssWindoe = new SoulSocietyWindow(105);
				Windows.getInstance().addWindows(ssWindoe);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindoe);
			}else if(idWindow == 38){										//强化大师
				HeroIntensityWindow heroInfoWindows = new HeroIntensityWindow(idWindow);
				Windows.getInstance().addWindows(heroInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
			}else if(idWindow == 96){										//商城窗口
				NewMallWindow mwindow = new NewMallWindow(96,-1);
				mwindow.setTitleByIndex(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(mwindow);
				ManageWindow.getManageWindow().setCurrentFrame(mwindow);
			}else if(idWindow == 21){										//斗兽场
				// Closes this window first. If the cached arena player list has entries, it
				// requests the ranking; otherwise it requests a player refresh.
				close();
				if(Param.getInstance().arenaPlayerList != null && !Param.getInstance().arenaPlayerList.isEmpty()){
					NetSystem.getInstance().sendReplyPacket_system_arenaranking((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					ManageWindow.getManageWindow().setNetLoad(true);
					NetCombat.getInstance().sendReplyPacket_combat_refresharenaplayer((byte) 0);
				}
			}else if(idWindow == 192){										//异界
				close();
				NetDungeon.getInstance().sendReplyPacket_dungeon_dungeonhdinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}else if(idWindow == 59){										//每日奖励
				EveryDayRewardWindow siWindow = new EveryDayRewardWindow(59);
				Windows.getInstance().addWindows(siWindow);
				ManageWindow.getManageWindow().setCurrentFrame(siWindow);
			}else if(idWindow == 75){										//限时抢购
				NetMall.getInstance().sendReplyPacket_mall_buycashinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}else if(idWindow == 84){										//boss
				NetCombat.getInstance().sendReplyPacket_combat_worldboss_info((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}else if(idWindow == 86){								//强化转生
				Building targetBuilding = getTargetBuilding(7);
				if(targetBuilding != null && targetBuilding.rolePro.getState() <= 0){
					Hashtable<Integer, com.torvanex.game.object.role.Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
					if(_heroList == null || _heroList.isEmpty()){
						PopDialog.showDialog("您还没有英雄赶紧去招募一个吧");
						return;
					}
					
					IntensityWindow window = new IntensityWindow(86,getTargetBuilding(7));
					window.setTitleByIndex(task.getQuickPageID()-1);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 128){										//布阵窗口
				FormationWindow fWindow = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow);
			}else if(idWindow == 128){								//龙塔
				NetHero.getInstance().sendReplyPacket_hero_longinfo((byte) 0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}else if(idWindow == 156){								//宰相府
				GovernmentWindow heroInfoWindows = new GovernmentWindow(idWindow);
				Windows.getInstance().addWindows(heroInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
			}else if(idWindow == 55){									//圆桌
				// The open level comes from building type 10 through MajorCityMap. Only quick page
				// 2 is checked against the city level. When the level is too low, a system chat
				// message naming the level is queued and the method returns without closing.
				String strRoundOpen = MajorCityMap.getTargetBuildingAllArea(10).rolePro.getOpenFuctionLevelList();
				int openLevel = Common.getIndexOpenLevel(strRoundOpen, 1);
				if(task.getQuickPageID() == 2){		
					if(openLevel > Param.getInstance().majorCityInformation.getLevel()){
						ChatMessage cMessage = new ChatMessage();
						cMessage.setChatMessageContent(openLevel+"级开放");
						cMessage.setMoveDirect(1);
						ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
						return;
					}
				}
				close();
				RoundWindow rWindow = new RoundWindow(55);
				rWindow.setRoundTab(task.getQuickPageID()-1);
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);
			}else if(idWindow == 123){		//宝藏
				// Needs the building with use ID 12 in a usable state. This window closes before
				// the request is sent.
				Building targetCurSelectBuild = getTargetBuilding(12);
				
				if(targetCurSelectBuild != null && targetCurSelectBuild.rolePro.getState() <= 0){
					close();
					NetCombat.getInstance().sendReplyPacket_combat_selfbaozanglist((byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					PopDialog.showDialog("建筑未开启");
				}
			}else if(idWindow == 162){		//强化
				UpdateStrengthWindow usWindow = new UpdateStrengthWindow(162);
				Windows.getInstance().addWindows(usWindow);
				ManageWindow.getManageWindow().setCurrentFrame(usWindow);
			}else if(idWindow == 3000){//关闭全屏界面
				close();
			}else{					//切换主城区域
				// The fallback acts only for quick ID 0. It moves the main-city map to the area
				// given by the quick page id when that differs from the current area, then closes.
				// Other unmatched IDs do nothing.
				if(idWindow == 0){
					int iPageId = task.getQuickPageID();
					MajorCityMap window = Windows.getInstance().getMajorCityMap();
					if(window != null && iPageId != MajorCityMap.iMapArea){
						window.enterMapArea(iPageId);
					}
					close();
				}
			}
		}else{//服务器接口
			// Server-side jump: the task id is sent and the net-load flag is raised.
			NetTask.getInstance().sendReplyPacket_task_taskquickin(task.getId(), (byte) 0);
			ManageWindow.getManageWindow().setNetLoad(true);
		}
		return;
	}

	/**
	 * Scans vRoleBuilding linearly, skips null entries, and returns the first building whose
	 * rolePro use ID matches. Returns null when the list is null, empty, or has no match.
	 */
	public Building getTargetBuilding(int idTypeBuilding) {
		Building targetBuilding = null;
		if (Param.getInstance().vRoleBuilding != null
				&& !Param.getInstance().vRoleBuilding.isEmpty()) {
			for (int j = 0; j < Param.getInstance().vRoleBuilding.size(); j++) {
				Building building = Param.getInstance().vRoleBuilding
						.elementAt(j);
				if (building == null) {
					continue;
				}
				if (building.rolePro.getUseID() == idTypeBuilding) {
					targetBuilding = building;
					break;
				}
			}
		}
		return targetBuilding;
	}
	
	/**
	 * Refills the ten daily rows from vActiveTaskList. A row counts as done when its current count
	 * reaches the required count.
	 */
	public void updateTaskData(){
		for(int i = 0; i < goHeadList.length; i++){
			Task task = null;
			if(Param.getInstance().vActiveTaskList != null && i < Param.getInstance().vActiveTaskList.size()){
				task = Param.getInstance().vActiveTaskList.elementAt(i);
			}
			
			if(task != null){
				taskNameList[i].setLabelText(task.getTaskName());
				taskActive[i].setLabelText("活跃度 +"+task.getRewardActive());
				// Done rows show white "completed" text and the ok image with no pressed effect.
				// Unfinished rows show current/required in red with the go images.
				if(task.getTaskCompleteCurrentCount() >= task.getTaskCompleteAllCount()){
					taskCompeleteList[i].setLabelText("已完成");
					taskCompeleteList[i].setColor(0xFFFFFFFF);
					goHeadList[i].setButtonBack("ok");
					goHeadList[i].setButtonPressedEffect(null);
				}else{
					goHeadList[i].setButtonBack("gohead1");
					goHeadList[i].setButtonPressedEffect("gohead2");
					taskCompeleteList[i].setLabelText(task.getTaskCompleteCurrentCount()+"/"+task.getTaskCompleteAllCount());
					taskCompeleteList[i].setColor(0xFFFF0000);
				}
			}else{
				// Only the go button loses focus here. The name and progress labels are cleared to
				// null text, and the activity label is left unchanged.
				goHeadList[i].setFocus(false);
				taskNameList[i].setLabelText(null);
				taskCompeleteList[i].setLabelText(null);
			}
		}
	}
	
	/**
	 * Builds the activity summary from the static iActiveNum and the iLackActive last computed by
	 * updateRewardItemList, then refreshes the rows and the bar. Does nothing while the common tab
	 * is selected.
	 */
	public void setEventListText(){
		if (idxTitleType == 0) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		sb.append("当前活跃度:");
		sb.append(iActiveNum);
		if(iLackActive > 0){
			sb.append(",再增加");
			sb.append(iLackActive);
			sb.append("活跃度可以领取奖励");
		}else{
			sb.append(",可以领取奖励");
		}
		
		updateTaskData();
		tlCurActive.setLabelText(sb.toString());
		expBar.setExpValue(iActiveNum, iActiveMaxNum);
	}
	
	/**
	 * Places each reward slot along the bar by its activity need, sets the claim badges, and works
	 * out how much more activity the next reward needs. Does nothing on the common tab or when
	 * rewardItemList is null.
	 */
	public void updateRewardItemList(){
		if(idxTitleType == 0){
			return;
		}
		if(rewardItemList != null){
			boolean bCanGetReward = false;
			int iTempActive = 0;
			iLackActive = 0;
			for(int i = 0; i < rewardItemList.length; i++){
				PackageObject po = rewardItemList[i];
				// Skips null entries and avoids dividing by zero when iActiveMaxNum is not
				// positive.
				if(po != null && iActiveMaxNum > 0){
					// This local holds the reward's threshold and shadows the static field, which
					// is why the current activity is read through the class name below.
					int iActiveNum = po.getNeedActiveNum();
					if(po.isHavest == 1){
						bCanGetReward = true;
					}
					
					// Records the gap to the first entry, in array order, whose threshold exceeds
					// the current activity. With thresholds 20, 40 and 60 and current activity 30,
					// the gap is 40 minus 30, which is 10.
					if(iTempActive == 0 && iActiveNum > NewTaskWindow.iActiveNum){
						iTempActive = iActiveNum - NewTaskWindow.iActiveNum;
					}
					
					// x is 158 plus threshold*951/max in integer math, minus a per-widget offset.
					// A threshold of 50 out of 100 gives 158+475 = 633, so this icon sits at 583
					// and its background at 573.
					rewardItem[i].setLocation(new Vec2(158+iActiveNum*(961-10)/iActiveMaxNum - 50, 198));
					
					Bitmap bIcon = ResourcesPool.CreatBitmap(0, po.getIcon()+"", "prop");
					rewardItem[i].setButtonBack(bIcon);
					
					rewardItemBg[i].setLocation(new Vec2(158+iActiveNum*(961-10)/iActiveMaxNum - 60, 188));
					
					gotReward[i].setLocation(new Vec2(158+iActiveNum*(961-10)/iActiveMaxNum - 60, 230));
					
					getRewardPrompt[i].setLocation(new Vec2(158+iActiveNum*(961-10)/iActiveMaxNum - 16, 299));
					
					activePrompt[i].setLocation(new Vec2(158+iActiveNum*(961-10)/iActiveMaxNum - 50, 292));
					// A reached threshold gets the layerbg1 plate and an unreached one gets
					// layerbg2. The threshold number is drawn on the plate.
					if(iActiveNum <= NewTaskWindow.iActiveNum){
						activePrompt[i].setButtonBack("layerbg1");
					}else{
						activePrompt[i].setButtonBack("layerbg2");
					}
					activePrompt[i].setBtnText(iActiveNum+"", 20);
					
					// isHavest 1 shows the animated claim prompt, 2 shows the got-reward badge,
					// and any other value shows neither.
					if(po.getIsHavest() != 2){
						if(po.getIsHavest() == 1){
							getRewardPrompt[i].setFocus(true);
						}else{
							getRewardPrompt[i].setFocus(false);
						}
						gotReward[i].setFocus(false);
					}else if(po.getIsHavest() == 2){
						gotReward[i].setFocus(true);
						getRewardPrompt[i].setFocus(false);
					}
				}
			}
			// The shortfall is reported only when no reward is claimable. Otherwise iLackActive
			// stays 0 and the text says a reward can be claimed.
			if(!bCanGetReward){
				iLackActive = iTempActive;
			}
			
			// Same summary text as setEventListText, but this path does not refresh the task rows
			// or the progress bar.
			StringBuffer sb = new StringBuffer();
			sb.append("当前活跃度:");
			sb.append(iActiveNum);
			if(iLackActive > 0){
				sb.append(",再增加");
				sb.append(iLackActive);
				sb.append("活跃度可以领取奖励");
			}else{
				sb.append(",可以领取奖励");
			}
			
			tlCurActive.setLabelText(sb.toString());
		}
	}
	/**
	 * Adds the close control at the given point. A click runs close, which unregisters the window
	 * and recycles its bitmaps.
	 */
	private void closeButton(int iX,int iY) {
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
	
	
	public void setListener() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public int getResourceCount() {return 0;}

	@Override
	public boolean loadResource(int paramInt) {return false;}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	/**
	 * Each touch handler forwards to the parent and returns true, whatever the parent returned.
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

	@Override
	public void onClick() {}

	@Override
	public void ready() {
		// Calls setCurrentFrameShowWindow(true) when the window becomes ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
		
		releaseItemTypeName();
	}

	@Override
	public void hideWindow() {}
	
	@Override
	public void showWindow() {
		super.showWindow();
		loadItemTypeName();
	}
}
