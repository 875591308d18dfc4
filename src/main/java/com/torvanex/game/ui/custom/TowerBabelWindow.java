/*
 * Builds and refreshes the tower-climbing panel from the public static fields at the top, which
 * hold the tower state and are read here rather than passed in. The constructor creates every
 * component, then calls updateLayerData and updateFightNum, which turn that state into icons,
 * labels, button art and which buttons have focus. Button handlers ask for confirmation through
 * PopDialog, then send a NetCombat request and raise the manager's net-load flag. update() runs
 * each frame: it shows queued task-finished windows one at a time and turns the fight button back
 * on once the revive cooldown ends.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * Most of the tower state lives in static fields, so every instance shows the same values and
 * reads whatever they hold when its update methods run.
 */
public class TowerBabelWindow extends ParentWindow{
	public static int iCurLayer; 		//当前层数
	public static int iCurTopLayer; 	//当前解锁
	public static int iCurRewardCount; 	//当前累计奖励数量
	public static int iMaxLayer;    //最大层数
	/**
	 * The constructor reads this through updateLayerData with no null check, so it must be set
	 * before the window is built; only update() checks it for null.
	 */
	public static CountdownTimer cdRefreshTime; //复活冷却时间
	public static int iRefreshLayerCount; //免费刷新次数
	public static int iRefreshLayerMoney; //刷新元宝数
	public static int iTargetFightNum; 	//目标战斗力
	
	/**
	 * Used as seconds per gold piece in the clear-cooldown price, so a zero value would make the
	 * integer division throw.
	 */
	public static int cdGold;		//刷CD的元宝数
	public static int addGold;		//添加复活次数的元宝数
	/**
	 * When this reaches zero or below, updateLayerData disables fighting unless the player is back
	 * on layer 1 with a higher layer already unlocked.
	 */
	public static int lostCount;		//剩余复活次数
	public static int iNextLayer; 		//将到达层数
	public static int iNextRewardCount; //将到达累计奖励数量
	public static PackageObject item;		//奖励物品
	
	private Button bRefresh;
	private Button bFight;
	private Button bCurRewardCount;
	private Button bNextRewardCount;
	private Button bRemoveCD;
	
	/**
	 * The three arrays each hold 10 slots, and slot i stands for layer (i+1)*10, so together they
	 * mark milestones 10 through 100.
	 */
	private Button[] bRewardPrompt = new Button[10];
	private Button[] bGotReward = new Button[10];
	private Button[] bLayerNum = new Button[10];
	private Button bRewardItem;
	
	private FightExpBar expBar;  //进度条
	
	private TextLabel tlCurLayer;
	private TextLabel tlCurFightNum;
	private TextLabel tlTargetFightNum;
	private TextLabel tlNextRewardItemLevel;
	private TextLabel tlItemName;
	private TextLabel tlLostCount;
	private TextLabel tlUnFightDes;
	private TextLabel tlCdDes;
	private ConutdownTimeItem cdTimeItem;
	
	public TowerBabelWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen = false;
		
		//背景
		addComponentUI(new BackGround("towerbg", AnimationConfig.TOWER_BG_PNG,0,0));
		// The bar starts from whatever the static layer values hold now; updateLayerData sets it
		// again at the end of the constructor.
		expBar = new FightExpBar("towerbarbg","towerbar",iCurLayer,iMaxLayer,183,260);
		addComponentUI(expBar);
		
		//继续爬塔按钮
		goOnFightButton(643, 610);
		
		//重新刷塔按钮
		reFightButton(408, 340);
		
		//添加所有的塔奖励提示按钮
		addRewardPromptButton();
		
		//添加所有的领取奖励按钮
		addGotRewardButton();
		
		//添加所有的层数提示按钮
		addLayerNumButton();
		
		//添加奖励物品按钮
		taskRewardItemButton(1002, 428);
		
		//添加当前累计奖励图标按钮
		curRewardCountButton(665, 428);
		
		//添加下一次累计奖励图标
		nextRewardCountButton(855, 428);
		
		tlCurLayer = new TextLabel(null, 345, 342, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlCurLayer);
		
		tlCurFightNum = new TextLabel(null, 225, 550, 500, 80, Color.WHITE, 24, 5);
		addComponentUI(tlCurFightNum);
		
		tlTargetFightNum = new TextLabel(null, 500, 550, 500, 80, Color.WHITE, 24, 5);
		addComponentUI(tlTargetFightNum);
		
		tlNextRewardItemLevel = new TextLabel(null, 950, 362, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlNextRewardItemLevel);
	
		TextLabel tlCurRewardCount = new TextLabel("军功", 715, 550, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlCurRewardCount);
		
		TextLabel tlNextRewardCount = new TextLabel("军功", 900, 550, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlNextRewardCount);
		
		tlItemName = new TextLabel(null, 1055, 550, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlItemName);

		tlLostCount = new TextLabel(null, 180, 620, 500, 80, Color.WHITE, 24, 5);
		addComponentUI(tlLostCount);
		
		tlUnFightDes = new TextLabel("今日复活次数已用完，不可以挑战", 673, 620, 500, 80, Color.RED, 24, 17);
		addComponentUI(tlUnFightDes);
		
		tlCdDes = new TextLabel("复活计时:", 600, 620, 225, 180, Color.RED, 20, 5);
		addComponentUI(tlCdDes);
		
		
		cdTimeItem = new ConutdownTimeItem(null, 715, 643, true);
		cdTimeItem.setTextSize(20);
		cdTimeItem.setColor(Color.RED);
		addComponentUI(cdTimeItem);
		//刷CD按钮
		removeCdButton(740, 605);
		
		addCountButton(350, 615);
		
		// Runs only after every component above has been created, since it reads most of them
		// directly.
		updateLayerData();
		updateFightNum();
		
		closeButton(1108, 27);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		this.setListener();
	}
	
	
	//刷CD按钮
	private void removeCdButton(int iX,int iY){
		
		bRemoveCD = new Button();
		bRemoveCD.setScale(false);
		bRemoveCD.setButtonBack("removecdtime1");
		bRemoveCD.setButtonPressedEffect("removecdtime2");
		bRemoveCD.setLocation(new Vec2(iX, iY));
		addComponentUI(bRemoveCD);
		bRemoveCD.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Price is the remaining whole seconds divided by cdGold, rounded up: 125000 ms
				// with cdGold 10 gives 125/10 = 12, and the remainder 5 raises it to 13. Less than
				// one second left gives 0.
				int iGold = (int)(cdRefreshTime.getSurplusMillis()/1000/cdGold);
				if(cdRefreshTime.getSurplusMillis()/1000%cdGold>0){
					iGold++;
				}
				PopDialog.showDialog("消除CD时间需要消耗"+iGold+"元宝,是否继续？").addOnClickListener(
						new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
				
								// The same request method is sent with 2 here and 3 by the
								// add-revive button; which one is sent is all that separates the
								// two actions. The net-load flag is raised after sending.
								NetCombat.getInstance().sendReplyPacket_combat_refresharenatime(2, -1, (byte)0);
								
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
			}
		});
		
	}
	//添加塔奖励的图片提示
	public void addRewardPromptButton(){
		// Slots are placed 93 pixels apart from x 202, so slot 3 sits at x 481.
		int iX = 202;
		int iY = 153;
		int iW = 93;
		for(int i = 0;i < bRewardPrompt.length;i++){
			bRewardPrompt[i] = new Button();
			bRewardPrompt[i].setScale(false);
			
			bRewardPrompt[i].setLocation(new Vec2(i*iW+iX, iY));
			addComponentUI(bRewardPrompt[i]);
		}
	}
	//更新奖励提示icon
	public void updateRewardPromptIcon(){
		for(int i = 0;i < bRewardPrompt.length;i++){
			// The test is strict: with iCurLayer 10 slot 0 keeps the closed box, and from 11 on it
			// shows the opened one.
			if(iCurLayer > (i+1)*10){
				bRewardPrompt[i].setButtonBack("towerrewardbox2");
			}else{
				bRewardPrompt[i].setButtonBack("towerrewardbox1");
			}
		}
	}
	
	//添加领取奖励图标
	public void addGotRewardButton(){
		int iX = 192;
		int iY = 202;
		int iW = 93;
		for(int i = 0;i < bGotReward.length;i++){
			bGotReward[i] = new Button();
			bGotReward[i].setScale(false);
			bGotReward[i].setButtonBack("towergotreward");
			bGotReward[i].setLocation(new Vec2(i*iW+iX, iY));
			addComponentUI(bGotReward[i]);
		}
	}
	//更新已经领取奖励显示
	public void updateGotReward(){
		for(int i = 0;i < bGotReward.length;i++){
			if(iCurLayer > (i+1)*10){
				// Follows the same strict rule as the prompt icons: the got-reward marker gets
				// focus only once the layer is past the slot's milestone.
				bGotReward[i].setFocus(true);
			}else{
				bGotReward[i].setFocus(false);
			}
		}
	}
	
	//添加塔层显示
	public void addLayerNumButton(){
		int iX = 240;
		int iY = 280;
		int iW = 95;
		for(int i = 0; i < bLayerNum.length; i++){
			bLayerNum[i] = new Button();
			bLayerNum[i].setScale(false);
			bLayerNum[i].setLocation(new Vec2(i*iW+iX, iY));
			addComponentUI(bLayerNum[i]);
			
			
		}
	}
	//更新层数提示
	public void updatelayerNum(){
		for(int i = 0;i < bLayerNum.length;i++){

			if(iCurLayer > (i+1)*10){
				bLayerNum[i].setButtonBack("layerbg1");
			}else{
				bLayerNum[i].setButtonBack("layerbg2");
			}
			
			// The label is the slot number followed by "0层", so slot 0 reads "10层" and slot 9
			// reads "100层".
			bLayerNum[i].setBtnText((i+1)+"0层");
		}
	}
		
	//更新塔数据
	public void updateLayerData(){
		// Several labels are null-checked below, but bFight, expBar, tlItemName, tlCdDes,
		// cdTimeItem and bRemoveCD are not, so this must not be called before the constructor has
		// created them.
		updateRewardItemButton();
		updatelayerNum();
		updateGotReward();
		updateRewardPromptIcon();
		
		if(tlCurLayer != null)
			tlCurLayer.setLabelText(iCurLayer+"层");
		
		if(tlTargetFightNum != null)
			tlTargetFightNum.setLabelText(""+iTargetFightNum);
		
		if(tlLostCount != null)
			tlLostCount.setLabelText("今日复活次数:"+lostCount);

		updateCurRewardCountButton();
		
		updateNextRewardCountButton();
		
		if(tlNextRewardItemLevel != null)
			tlNextRewardItemLevel.setLabelText(""+iNextLayer);
		
		// The auto-fight art is shown under the same condition the fight handler uses to send an
		// auto-climb instead of starting a battle.
		if(iCurTopLayer > 1 && iCurLayer < iCurTopLayer){
			bFight.setButtonBack("towerautofight1");
			bFight.setButtonPressedEffect("towerautofight2");
		}else{
			bFight.setButtonBack("towerfight1");
			bFight.setButtonPressedEffect("towerfight2");
		}
		
		expBar.setExpValue(iCurLayer,iMaxLayer);
		
		// An icon id above zero is treated as a real reward item; otherwise the name label keeps
		// its previous text.
		if(item != null && item.getIcon() > 0){
			
			tlItemName.setLabelText(item.getItemname());
			
			tlItemName.setColor(Common.getHeroColor(item.getTrait()));
			
		}
		
		// While the revive cooldown runs, the countdown and the clear-cooldown button take the
		// fight button's place.
		if (cdRefreshTime.getSurplusMillis() > 0) {
			tlCdDes.setVisiable(true);
			cdTimeItem.setFocus(true);
			cdTimeItem.setCdTime(cdRefreshTime);
			bRemoveCD.setFocus(true);
			bFight.setFocus(false);
		}else{
			tlCdDes.setVisiable(false);
			cdTimeItem.setFocus(false);
			bRemoveCD.setFocus(false);
			bFight.setFocus(true);
			
		}
		
		
		//如果次数用完，只能从第一层开始
		if(lostCount <=0){
			if(iCurTopLayer > 1 && iCurLayer == 1){
				bFight.setFocus(true);
				tlUnFightDes.setVisiable(false);
			}else{
				bFight.setFocus(false);
				tlUnFightDes.setVisiable(true);
			}
			tlCdDes.setVisiable(false);
			cdTimeItem.setFocus(false);
			bRemoveCD.setFocus(false);
		}else{
			tlUnFightDes.setVisiable(false);
		}
		
	}
	
	//更新战斗力显示
	public void updateFightNum(){
		// Reads the player's fight power from the Param singleton, so it must be called again
		// whenever that value changes.
		if(tlCurFightNum != null)
			tlCurFightNum.setLabelText(""+Param.getInstance().majorCityInformation.getFightNum());
	}
	
	//任务详细奖励物品
	private void taskRewardItemButton(int iX,int iY){
		
		bRewardItem = new Button();
		bRewardItem.setScale(false);
		bRewardItem.setLocation(new Vec2(iX, iY));
		bRewardItem.setFocus(true);
		addComponentUI(bRewardItem);
		
		bRewardItem.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if(item != null && item.getIcon() > 0){
					// Opens an item detail window with id 61, registers it and makes it the
					// current frame; clicks with no valid item do nothing.
					ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
					Windows.getInstance().addWindows(iWindow);
					ManageWindow.getManageWindow().setCurrentFrame(iWindow);
				}
			}
		});
	}
	public void updateRewardItemButton(){
		if (bRewardItem != null && item != null
				&& item.getIcon() > 0) {
					
					// The icon bitmap is looked up by the item's icon number in the "prop" group,
					// and the frame is picked by trait, so trait 3 uses "rheadbg3".
					Bitmap bIcon = ResourcesPool.CreatBitmap(2, item.getIcon() + "", "prop");
					bRewardItem.setIcon(bIcon);
					
					bRewardItem.setButtonBack("rheadbg" + item.getTrait());
					
					bRewardItem.setNum(item.getCount());
				}
	}
	
	//当前累计军功
	private void curRewardCountButton(int iX,int iY){
		
		bCurRewardCount = new Button();
		bCurRewardCount.setScale(false);
		bCurRewardCount.setFocus(true);
		Bitmap sureIcon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		bCurRewardCount.setIcon(sureIcon);
		
		bCurRewardCount.setButtonBack("rheadbg1");
		bCurRewardCount.setLocation(new Vec2(iX, iY));
		addComponentUI(bCurRewardCount);
		
	}
	
	
	public void updateCurRewardCountButton(){
		// No null check here, so this relies on curRewardCountButton having run first.
		bCurRewardCount.setNum(iCurRewardCount);
	}
	
	//下一次累计军功
	private void nextRewardCountButton(int iX,int iY){
		
		bNextRewardCount = new Button();
		bNextRewardCount.setScale(false);
		bNextRewardCount.setLocation(new Vec2(iX, iY));
		
		Bitmap sureIcon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		bNextRewardCount.setIcon(sureIcon);
		
		bNextRewardCount.setButtonBack("rheadbg1");
		bNextRewardCount.setFocus(true);
		addComponentUI(bNextRewardCount);
		
	}
	
	public void updateNextRewardCountButton(){
		// Like the current-count button, this needs nextRewardCountButton to have created the
		// button first.
		bNextRewardCount.setNum(iNextRewardCount);
	}
	//继续攻击按钮
	private void goOnFightButton(int iX,int iY){
		
		bFight = new Button();
		
		// Whichever art is chosen here is replaced when updateLayerData runs at the end of the
		// constructor.
		if(iCurTopLayer > iCurTopLayer && iCurTopLayer > 1){
			bFight.setButtonBack("towerfight1");
			bFight.setButtonPressedEffect("towerfight2");
		}else{
			bFight.setButtonBack("towerautofight1");
			bFight.setButtonPressedEffect("towerautofight2");
		}
		
		bFight.setScale(false);
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		
		bFight.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				//已解锁更高层时自动爬塔
				if(iCurTopLayer > 1 && iCurTopLayer > iCurLayer){
					ManageWindow.getManageWindow().setNetLoad(true);
					NetCombat.getInstance().sendReplyPacket_combat_refreshtower(1, (byte)0);
				}else{//首次解锁
					//保存战斗前的武将信息
					FightResultRewardWindow.getBeforeFightHeroInfo();
					ManageWindow.getManageWindow().setGoingFight(true);
					NetCombat.getInstance().sendReplyPacket_combat_fightbegin(3, -1, (byte)0);
				}
				
			}
		});
	}
	
	//重置塔层按钮
	private void reFightButton(int iX,int iY){
		
		bRefresh = new Button();
		bRefresh.setButtonBack("resettowerlayer1");
		bRefresh.setButtonPressedEffect("resettowerlayer2");
		bRefresh.setScale(false);
		bRefresh.setLocation(new Vec2(iX, iY));
		addComponentUI(bRefresh);
		
		bRefresh.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Reset is refused with a message while only layer 1 has been unlocked, and
				// silently ignored while already on layer 1. Both confirmation paths send the same
				// mode-2 request; only the dialog text differs, depending on free resets.
				if(iCurTopLayer == 1){
					PopDialog.showDialog("没有刷新次数或者您还没有通过"+"\n"+"任何一层通天塔暂时不能自动爬塔");
					return;
				}
				if(iCurLayer == 1){
					return;
				}
				if (iRefreshLayerCount>0) {
					PopDialog.showDialog("您还有"+iRefreshLayerCount+"免费重置次数,是否继续?").addOnClickListener(
							new ButtonListener() {
								
								@Override
								public void buttonOnClickAction(int buttonID, String strData) {
									ManageWindow.getManageWindow().setNetLoad(true);
									NetCombat.getInstance().sendReplyPacket_combat_refreshtower(2, (byte)0);
								}
							});
				}else {
					PopDialog.showDialog("您已经没有免费重置次数,重置需要消耗"+iRefreshLayerMoney+"元宝,是否继续？").addOnClickListener(
							new ButtonListener() {
								
								@Override
								public void buttonOnClickAction(int buttonID, String strData) {
									ManageWindow.getManageWindow().setNetLoad(true);
									NetCombat.getInstance().sendReplyPacket_combat_refreshtower(2, (byte)0);
								}
							});
				}
				
										
			}
		});
		
	}
	
	//添加复活次数按钮
		private void addCountButton(int iX,int iY){
		// Always asks for confirmation and shows the addGold price before sending the add-revive
		// request.
		Button formation = new Button();
		formation.setScale(false);
		formation.setButtonBack("addresource1");
		formation.setButtonPressedEffect("addresource2");
		formation.setLocation(new Vec2(iX, iY));
		addComponentUI(formation);
		formation.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				PopDialog.showDialog("添加复活次数，需要消耗"+addGold+"元宝,是否继续？").addOnClickListener(
						new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
								NetCombat.getInstance().sendReplyPacket_combat_refresharenatime(3, -1, (byte)0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						});
			}
		});
	}
	
	//阵型
	private void formationButton(int iX,int iY){
		// Opens a formation window with id 128 and makes it the current frame.
		Button formation = new Button();
		formation.setScale(false);
		formation.setButtonBack("towerformation1");
		formation.setButtonPressedEffect("towerformation2");
		formation.setLocation(new Vec2(iX, iY));
		addComponentUI(formation);
		formation.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				FormationWindow fWindow = new FormationWindow(128);
				Windows.getInstance().addWindows(fWindow);
				ManageWindow.getManageWindow().setCurrentFrame(fWindow);
			}
		});
	}
	
	//关闭按钮
	private void closeButton(int iX,int iY){
		Button closeBtn = new Button();
		closeBtn.setScale(false);
		closeBtn.setButtonBack("guanbi1");
		closeBtn.setButtonPressedEffect("guanbi2");
		closeBtn.setLocation(new Vec2(iX, iY));
		addComponentUI(closeBtn);
		closeBtn.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance().removeWindows(60);
			}
		});
	}
	
	public void setListener() {
	}

	@Override
	public void close() {
		// Removes this window by its own id, which the parent class stores.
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
	public boolean loadResource(int resourceId) {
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
	public void update() {
		
		// Only while this window is the current frame: each call takes the head of the
		// finished-task queue, opens its window, deletes the task from both the regular and daily
		// lists by id, and then removes it. A backlog is therefore shown one window per update.
		if(Windows.getInstance().getCurrentWindowID() == windowID){
			if(Param.taskFinishedList!=null && Param.taskFinishedList.size() > 0){
				
				TaskFinishWindow taskUi =	new TaskFinishWindow(18, Param.taskFinishedList.elementAt(0));	
				Windows.getInstance().addWindows(taskUi);
				
				ManageWindow.getManageWindow().setCurrentFrame(taskUi);
				
				ResourceQueueManager.getInstance().delTask(Param.taskFinishedList
						.elementAt(0).getId());
				
				ResourceQueueManager.getInstance().delEverydayTask(Param.taskFinishedList
						.elementAt(0).getId());
				
				Param.taskFinishedList.removeElementAt(0);
			}
		}
		
		// When the countdown expires while fighting is disabled and revives are left, this switches
		// the display back. The focus check keeps it from repeating every frame.
		if (cdRefreshTime!=null&&cdRefreshTime.getSurplusMillis()<=0&&!bFight.getFocus()&&lostCount>0) {
			tlCdDes.setVisiable(false);
			cdTimeItem.setFocus(false);
			bRemoveCD.setFocus(false);
			bFight.setFocus(true);
		}
	}


	@Override
	public void ready() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Each touch handler passes the event to the parent's components, then always reports it
		// as handled.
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		
		return true;
	}
}
