/*
 * Builds the world-boss screen: a background, a boss HP bar with a numeric label, name,
 * description and last-killer labels, attack and revive buttons sharing one spot, ranking,
 * inspire, reward and close buttons, five reward slots and two countdowns. The constructor reads
 * the public static fields, so they must be set before a WorldBoss is created. Later server data
 * arrives through updateBossData, which restarts both countdowns and redraws HP, and through
 * updateUpdateKillerPlayerName, which refreshes reward markers and the killer label. Each frame,
 * update watches the revive countdown and switches to attack mode once it runs out. Button clicks
 * send combat requests through NetCombat or open child windows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class WorldBoss extends ParentWindow {
	public static PackageObject[] rewardItems;//奖励道具列表
	/**
	 * Reward claim state: 1 enables claiming and shows the claim prompt on usable slots, and any
	 * positive value makes the constructor and updateUpdateKillerPlayerName refresh the slot
	 * markers.
	 */
	public static int rewstats;
	public static int rankingAllHP;
	public static int rankingAll;
	public static String desc;
	public static String bossName;
	public static String bossIcon;
	/**
	 * Full boss HP, used as the total of the HP bar and of the "current/total" label.
	 */
	public static int bossAllHP;
	public static int bossAnu;
	/**
	 * Cost shown in the confirmation dialog for skipping the revive countdown.
	 */
	public static int money;
	/**
	 * Passed to WorldBossInspireWindow as its gold and wood values.
	 */
	public static int iGoldInspire;
	public static int iWoodInspire;
	public static String killerName;

	private Button bAttack, bInvive, bInspire, bGetReward;
	private FightExpBar bossHp = null;

	/**
	 * One entry per reward slot, filled by addItemButtonList; the length of 5 bounds the loop in
	 * updateRewardState.
	 */
	private Button[] gotReward = new Button[5];
	private AniButton[] getRewardPrompt = new AniButton[5];

	/**
	 * refreshTime is the revive wait in seconds, multiplied by 1000 for CountdownTimer: a negative
	 * value hides the revive countdown and its prompt, zero or less gives attack mode, and a
	 * positive value gives revive mode.
	 */
	private int bossHP, refreshTime, iInspireState;
	private String strGuwuDes;
	private TextLabel tlHpValue;
	private TextLabel tlLastKillPlayerName;
	private Button bRefreshTimeTitle;
	private ConutdownTimeItem cdRefreshTimer;
	private ConutdownTimeItem cdOpenAndCloseTimer;
	private TextLabel tlInvivePrompt;

	public WorldBoss(int idWindow, int bossHP, int refreshTime,
			int guwuState, String guwuDesc, int iOverAndOpenTime) {
		super(idWindow);
		this.bossHP = bossHP;
		this.refreshTime = refreshTime;
		this.iInspireState = guwuState;
		this.strGuwuDes = guwuDesc;

		bFullScreen = false;

		// backGround
		addComponentUI(new BackGround("worldbossbg", AnimationConfig.WORLD_BOSS_BG_PNG, 0, 0));

		// 加载血条
		bossHp = new FightExpBar("worldbosshpbg", "worldbosshp",
				this.bossHP, bossAllHP, 345, 130);
		addComponentUI(bossHp);

		tlHpValue = new TextLabel(this.bossHP + "/" + bossAllHP, 735, 135, 550, 80,
				0xffffff00, 20, 17);
		addComponentUI(tlHpValue);

		// 加载世界Boss名称
		addComponentUI(new TextLabel(bossName, 490, 195, 250, 80, 0xffff0000, 30, 17));

		// 加载战力描述
		addComponentUI(new TextLabel(desc, 410, 285, 210, 180, 0xffffffff, 24, 5));

		tlLastKillPlayerName = new TextLabel(killerName, 920, 351, 550, 80,
				0xffffff00, 24, 5);
		addComponentUI(tlLastKillPlayerName);
		// 立即挑战按钮
		immediatelyAttackButton(440, 570);
		// Both buttons sit at (440, 570) and get opposite focus from refreshTime, so only one of
		// them is active at a time.
		invivieButton(440, 570);

		// 加载世界Boss头像
		heroIconButton(160, 180);

		// 加载排行榜按钮
		chartsButton(150, 520);

		// 加载鼓舞按钮
		inspireButton(270, 520);
		
		getRewardButton(820, 600);

		// 加载奖励道具按钮
		addItemButtonList();
		
		//加载复活倒计时文本
		refreshTimeTitleButton(420, 495);
		
		// Started at once, so a refreshTime of 30 gives a 30000 ms countdown; with a negative
		// refreshTime the item is unfocused right away.
		CountdownTimer cdRefreshTime = new CountdownTimer(
				this.refreshTime * 1000);
		cdRefreshTime.start();
		cdRefreshTimer = new ConutdownTimeItem(cdRefreshTime, 580, 650);
		if (this.refreshTime < 0) {
			cdRefreshTimer.setFocus(false);
		}
		addComponentUI(cdRefreshTimer);
		
		// Countdown for the boss open/close time; the attack button also treats its expiry as
		// permission to fight.
		CountdownTimer cdOpenAndCloseTime = new CountdownTimer(
				iOverAndOpenTime * 1000);
		cdOpenAndCloseTime.start();
		cdOpenAndCloseTimer = new ConutdownTimeItem(cdOpenAndCloseTime, 515, 565);
		addComponentUI(cdOpenAndCloseTimer);
		
		tlInvivePrompt = new TextLabel("复活倒计时:", 400, 625, 550, 80,
				0xffffff00, 24, 5);
		addComponentUI(tlInvivePrompt);
		if (this.refreshTime < 0) {
			tlInvivePrompt.setVisiable(false);
		} else {
			tlInvivePrompt.setVisiable(true);
		}
		
		// Only a positive state refreshes the slot markers; otherwise they keep the unfocused
		// state set in addItemButtonList.
		if(rewstats > 0){
			updateRewardState();
		}
		
		// 加载关闭按钮
		closeButton(1105, 10);

		// 注册侦听
		setListener();
	}
	
	private void heroIconButton(int iX, int iY) {
		Button bossIcon = new Button();
		bossIcon.setButtonBack("10018");
		bossIcon.setLocation(new Vec2(iX, iY));

		addComponentUI(bossIcon);
	}

	/**
	 * Applies a server refresh: it stores the new values, reselects attack or revive mode,
	 * replaces both countdowns with timers started now, and redraws the HP bar and label, so
	 * bossHP 3000 with bossAllHP 10000 shows "3000/10000". A refreshTime of 0 focuses the revive
	 * countdown, but update unfocuses it on the next frame because it has already expired.
	 */
	public void updateBossData(int refreshTime, int bossHP, int guwuState,
			String guwuDesc, int iOverAndOpenTime) {
		this.bossHP = bossHP;
		this.refreshTime = refreshTime;
		this.iInspireState = guwuState;
		this.strGuwuDes = guwuDesc;
		
		//刷新按钮状态
		if(bAttack != null && bInvive != null){
			if(refreshTime <= 0){
				bAttack.setFocus(true);
				bInvive.setFocus(false);
			}else{
				bAttack.setFocus(false);
				bInvive.setFocus(true);
				
			}
		}

		
		//刷新复活倒计时
		CountdownTimer cdRefreshTime = new CountdownTimer(
				this.refreshTime * 1000);
		cdRefreshTime.start();
		cdRefreshTimer.setCdTime(cdRefreshTime);
		if(this.refreshTime < 0){
			cdRefreshTimer.setFocus(false);
		}else{
			cdRefreshTimer.setFocus(true);
		}
		
		CountdownTimer cdOpenAndCloseTime = new CountdownTimer(
				iOverAndOpenTime * 1000);
		cdOpenAndCloseTime.start();
		cdOpenAndCloseTimer.setCdTime(cdOpenAndCloseTime);
		if(refreshTime < 0){
			tlInvivePrompt.setVisiable(false);
		}else{
			tlInvivePrompt.setVisiable(true);
		}
		
		//刷新血条
		bossHp.setExpValue(bossHP, bossAllHP);
		if(tlHpValue != null){
			tlHpValue.setLabelText(bossHP + "/" + bossAllHP);
		}
	}

	private void chartsButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("killchats1");
		b.setButtonPressedEffect("killchats2");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 弹出排行榜窗口
				WorldBossRankingWindow window = new WorldBossRankingWindow(
						173);
				// A child window is opened by registering it with Windows and then making it the
				// current frame; the item and inspire windows are opened the same way.
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	private void immediatelyAttackButton(int iX, int iY) {
		bAttack = new Button();
		bAttack.setScale(false);
		bAttack.setButtonBack("startattack1");
		bAttack.setButtonPressedEffect("startattack1");
		if(refreshTime <= 0){
			bAttack.setFocus(true);
		}else{
			bAttack.setFocus(false);
		}
		bAttack.setLocation(new Vec2(iX, iY));

		addComponentUI(bAttack);

		bAttack.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Fighting is allowed when the stored refreshTime is exactly 0 or when either
				// countdown has run out; the request raises the network-loading flag and sends
				// fightbegin.
				if((refreshTime == 0) || cdRefreshTimer.getCdTime().getSurplusMillis() <= 0 || cdOpenAndCloseTimer.getCdTime().getSurplusMillis() <= 0){
					ManageWindow.getManageWindow().setNetLoad(true);
					NetCombat.getInstance().sendReplyPacket_combat_fightbegin(6, -1, (byte)0);
				} else{
					// While the revive countdown still runs, the player may pay money to clear it;
					// confirming sends the deletetime request.
					if(cdRefreshTimer.getCdTime().getSurplusMillis() > 0){
						PopDialog.showDialog("CD时间未到，立即击杀需要消耗元宝："+money+"，是否继续？")
						.addOnClickListener(new ButtonListener() {
							
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {
								ManageWindow.getManageWindow().setNetLoad(true);
								NetCombat.getInstance().sendReplyPacket_combat_worldboss_deletetime((byte)0);
							}
						});
					}else{
						PopDialog.showDialog("世界BOSS未开启");
					}
				}
			}
		});
	}
	
	private void invivieButton(int iX, int iY) {
		bInvive = new Button();
		bInvive.setScale(false);
		bInvive.setButtonBack("invive1");
		bInvive.setButtonPressedEffect("invive2");
		if(refreshTime <= 0){
			bInvive.setFocus(false);
		}else{
			bInvive.setFocus(true);
		}
		bInvive.setLocation(new Vec2(iX, iY));

		addComponentUI(bInvive);

		bInvive.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The same paid skip as the attack button; once the countdown has finished, a
				// click does nothing.
				if(cdRefreshTimer.getCdTime().getSurplusMillis() > 0){
					PopDialog.showDialog("CD时间未到，立即击杀需要消耗元宝："+money+"，是否继续？")
					.addOnClickListener(new ButtonListener() {
						
						@Override
						public void buttonOnClickAction(int buttonID, String strData) {
							ManageWindow.getManageWindow().setNetLoad(true);
							NetCombat.getInstance().sendReplyPacket_combat_worldboss_deletetime((byte)0);
						}
					});
				}
			}
		});
	}

	private void inspireButton(int iX, int iY) {
		bInspire = new Button();
		bInspire.setScale(false);
		bInspire.setButtonBack("inspire1");
		bInspire.setButtonPressedEffect("inspire2");
		bInspire.setLocation(new Vec2(iX, iY));

		addComponentUI(bInspire);

		bInspire.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// State 1 blocks inspiring; any other value opens the inspire window as type 0
				// with the static gold and wood values and the stored description.
				if (iInspireState != 1) {
					WorldBossInspireWindow window = new WorldBossInspireWindow(
							172, iGoldInspire,
							iWoodInspire, strGuwuDes, 0);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				} else {
					PopDialog.showDialog("不可以鼓舞");
				}
			}
		});
	}
	
	private void refreshTimeTitleButton(int iX, int iY) {
		bRefreshTimeTitle = new Button();
		bRefreshTimeTitle.setScale(false);
		// A negative refreshTime picks the refreshtimetitle image and anything else picks
		// overtimetitle; the choice is made only when the window is built.
		if(refreshTime < 0){
			bRefreshTimeTitle.setButtonBack("refreshtimetitle");
		}else{
			bRefreshTimeTitle.setButtonBack("overtimetitle");
		}
		bRefreshTimeTitle.setLocation(new Vec2(iX, iY));

		addComponentUI(bRefreshTimeTitle);
	}
	
	/**
	 * Call this after the static reward and killer fields change: it refreshes the slot markers
	 * when rewstats is positive, enables the claim button only for rewstats 1, and relabels the
	 * last killer. bGetReward must already exist, which the constructor ensures.
	 */
	public void updateUpdateKillerPlayerName(){
		if(rewstats > 0){
			updateRewardState();
		}
		if(rewstats == 1){
			bGetReward.setFocus(true);
		}else{
			bGetReward.setFocus(false);
		}
		if(tlLastKillPlayerName != null){
			tlLastKillPlayerName.setLabelText(killerName);
		}
	}
	
	private void getRewardButton(int iX, int iY) {
		bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setButtonBack("gettaskreward1");
		bGetReward.setButtonPressedEffect("gettaskreward2");
		if(rewstats == 1){
			bGetReward.setFocus(true);
		}else{
			bGetReward.setFocus(false);
		}
		bGetReward.setLocation(new Vec2(iX, iY));

		addComponentUI(bGetReward);

		bGetReward.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The handler checks rewstats itself, so a click sends the claim only in state 1.
				if(rewstats == 1){
					NetCombat.getInstance().sendReplyPacket_combat_worldboss_reward_item(0, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
	 * Builds five reward slots from rewardItems, which must hold at least five items; four sit in
	 * a row at y 465 and the fifth at (722, 250). Each slot adds an icon button, a claimed marker
	 * offset by (15, 50) and a prompt animation offset by (70, 118), so slot 0 at (655, 465) puts
	 * them at (670, 515) and (725, 583). Markers and prompts start unfocused.
	 */
	public void addItemButtonList() {
		int iXList[] = { 655, 775, 895, 1015, 722 };
		int iYList[] = { 465, 465, 465, 465, 250 };

		for (int i = 0; i < iXList.length; i++) {
			Bitmap sureIcon = ResourcesPool.CreatBitmap(
					2,
					WorldBoss.rewardItems[i].getIcon() + "",
					"prop");
			Button b = new Button();
			b.setScale(false);
			b.setIcon(sureIcon);
			// The item id is stored as the button's string data and parsed back in the click
			// handler to look up the item.
			b.setData(WorldBoss.rewardItems[i].getItemid() + "");
			b.setLocation(new Vec2(iXList[i], iYList[i]));
			addComponentUI(b);

			b.addOnClickListener(new ButtonListener() {

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int id = Integer.parseInt(strData);
					PackageObject po = getRewordById(id);
					if (null != po) {
						// 弹出奖励道具信息窗口
						ItemInfoWindow iWindow = new ItemInfoWindow(
								61, po, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});

			gotReward[i] = new Button();
			gotReward[i].setScale(false);
			gotReward[i].setButtonBack("towergotreward");
			gotReward[i].setLocation(new Vec2(iXList[i] + 15, iYList[i] + 50));
			gotReward[i].setFocus(false);
			addComponentUI(gotReward[i]);

			getRewardPrompt[i] = new AniButton();
			getRewardPrompt[i].setIcon("getpromptani",
					AnimationConfig.GET_PROMPT_PNG, "ui_menu");
			addComponentUI(getRewardPrompt[i]);
			getRewardPrompt[i].setLocation(new Vec2(iXList[i] + 70, iYList[i] + 118));
			getRewardPrompt[i].setFocus(false);
		}

	}
	
	/**
	 * For each slot, an item with useable of 0 or less hides both marker and prompt; otherwise
	 * rewstats 1 shows the prompt and any other state shows the claimed marker. Slots with no
	 * button or no item are skipped.
	 */
	public void updateRewardState() {
		for (int i = 0; i < gotReward.length; i++) {
			if(gotReward[i] == null){
				continue;
			}
			if (WorldBoss.rewardItems[i] == null) {
				continue;
			}
			if(rewardItems[i].getUseable() <= 0){
				gotReward[i].setFocus(false);
				getRewardPrompt[i].setFocus(false);
			}
			else if (WorldBoss.rewstats == 1) {
				gotReward[i].setFocus(false);
				getRewardPrompt[i].setFocus(true);
			} else {
				gotReward[i].setFocus(true);
				getRewardPrompt[i].setFocus(false);
			}
		}
	}

	/**
	 * A linear scan returns the first item whose id matches, or null when rewardItems is null or
	 * nothing matches.
	 */
	public PackageObject getRewordById(int id) {
		if (rewardItems != null) {
			for (int i = 0; i < rewardItems.length; i++) {
				PackageObject p = WorldBoss.rewardItems[i];
				if (p.getItemid() == id) {
					return p;
				}
			}
		}
		return null;
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));

		addComponentUI(b);

		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				Windows.getInstance().removeWindows(
						84);
			}
		});
	}

	public void setListener() {

	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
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
	public void update() {
		super.update();
		// Runs once per expiry: when the focused revive countdown reaches zero it is unfocused, so
		// this block does not repeat, attack replaces revive, and the revive prompt is hidden.
		if(cdRefreshTimer != null && cdRefreshTimer.getFocus() && (cdRefreshTimer.getCdTime().getSurplusMillis() <= 0)){
			cdRefreshTimer.setFocus(false);
			if(bAttack != null && bInvive != null){
				if(bAttack.getFocus() == false){
					bAttack.setFocus(true);
				}
				if(bInvive.getFocus()){
					bInvive.setFocus(false);
				}
			}
			if(tlInvivePrompt != null){
				tlInvivePrompt.setVisiable(false);
			}
		}
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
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
