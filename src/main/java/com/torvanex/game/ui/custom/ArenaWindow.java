/*
 * Builds the arena screen. It shows a background, four selectable opponent slots, three top-ranked
 * player slots with view buttons, and the player's own rank, city, fight capacity and remaining
 * challenge count. It also holds a cooldown countdown and buttons for challenge, formation,
 * cooldown removal, rewards, fight log, ranking and close. Every label reads the shared Param
 * singleton, and updatePlayerInfo, updateTopPlayerInfo and updateMyArenaInfo copy fresh values
 * from it into the labels. Buttons either send a request through NetCombat, NetSocial or NetSystem
 * and turn on the manager's net-load flag, or create and switch to another window. update
 * re-enables challenging once the cooldown runs out.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.ArenaPlayer;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ArenaWindow extends ParentWindow{

	public ArenaWindow(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("arenabg", AnimationConfig.ARENA_BG_PNG, 0, 0));
		
		addPlayerButtonList();
		
		//我的排行
		myCharts = new TextLabel("" + Param.getInstance().arenaSelf.iCharts, 320, 160, 225,180,-1,24,5);
		addComponentUI(myCharts);
		
		//我的城市名称
		addComponentUI(new TextLabel(Param.getInstance().majorCityInformation.getCityName(), 275, 203, 225,180,-1,24,17));
		//我的战斗力
		myFightCapacity = new TextLabel("" + Param.getInstance().majorCityInformation.getFightNum(), 245, 265,225, 180,-1,24,5);
		addComponentUI(myFightCapacity);
		//我的可挑战次数
		tlFightCount = new TextLabel("" + Param.getInstance().arenaSelf.fightCount, 1050, 533,225, 180,-1,24,5);
		addComponentUI(tlFightCount);
		
		//奖励列表
		rewardListButton(205, 410);
		tlCdDes = new TextLabel("下次挑战:", 970, 574,225, 180,-65536,20,5);
		addComponentUI(tlCdDes);
		
		cdTimeItem = new ConutdownTimeItem(Param.getInstance().arenaSelf.cdRefreshTime, 1090, 600, true);
		cdTimeItem.setTextSize(20);
		cdTimeItem.setColor(-65536);
		addComponentUI(cdTimeItem);
		
		addPlayerInfoList();
		addTopPlayerInfoList();
		// Must follow addTopPlayerInfoList, because it writes into the labels and buttons that
		// method creates.
		updateTopPlayerInfo();
		//挑战按钮
		fightightButton(985, 565);
		//布阵按钮
		formationButton(985, 622);
		//移除CD时间
		removeCdButton(1110, 565);
		
		// Placed after fightightButton and removeCdButton because it calls setFocus on bFight and
		// bRemoveCD; run any earlier, those fields are still null and it throws
		// NullPointerException.
		updatePlayerInfo();
		//挑战记录
		ArenaFightLogButton(420, 170);
		//查看排行榜
		ArenaRakingButton(543, 170);
		
		closeButton(1120, 25);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		this.bFullScreen = false;
		setListener();
	}

	private TextLabel myCharts;
	private TextLabel myFightCapacity;
	private TextLabel tlFightCount;
	private TextLabel tlCdDes;
	private ConutdownTimeItem cdTimeItem;
	private TextLabel[] fightPlayerNameList = new TextLabel[4];
	private TextLabel[] fightPlayerRankingList = new TextLabel[4];
	private TextLabel[] fightPlayerFightNumList = new TextLabel[4];
	private TextLabel[] topPlayerNameList = new TextLabel[3];
	private TextLabel[] topPlayerFightNumList = new TextLabel[3];
	private Button[] bPlayerInfoList = new Button[3];
	private int[] iTopPlayerX = {770,530,995};
	private int[] iTopPlayerY = {235, 353, 353};

	/**
	 * Index of the selected opponent slot, 0 to 3, starting at 0 so the first slot is highlighted.
	 * The challenge button reads arenaPlayerList at 3 - idxPlayer, so slot 0 maps to the fourth
	 * entry.
	 */
	private int idxPlayer;
	private Button[] bPlayerList = new Button[4];
	private void addPlayerButtonList()
	{
		int iX = 180;
		int iY = 508;
		int iW = 200;
		for(int i = 0; i < bPlayerList.length; i++)
		{
			bPlayerList[i] = new Button();
			bPlayerList[i].setScale(false);
			// Slots are spaced 200 px apart on one row, giving x = 180, 380, 580, 780 at y = 508.
			bPlayerList[i].setLocation(new Vec2(i * iW + iX, iY));
			// The slot index travels as the button's data string and is parsed back in the click
			// listener.
			bPlayerList[i].setData("" + i);
			addComponentUI(bPlayerList[i]);
			bPlayerList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxPlayer = Integer.parseInt(strData);
					// idxPlayer is already overwritten before this check, so the range test only
					// guards the highlight refresh.
					if(idxPlayer >= 0 && idxPlayer < bPlayerList.length)
					{
						updatePlayerButtonList(idxPlayer);
					}
				}
			});
		}
		// Highlights the initial selection, slot 0, before any click.
		updatePlayerButtonList(idxPlayer);
	}
	/**
	 * The slot equal to idx gets the arenaplayerbg1 background and every other slot gets
	 * arenaplayerbg2. An idx outside 0 to 3 leaves all four unhighlighted.
	 */
	public void updatePlayerButtonList(int idx)
	{
		for(int i = 0; i < bPlayerList.length; i++)
		{
			if(i == idx)
			{
				bPlayerList[i].setButtonBack("arenaplayerbg1");
			}
			else
			{
				bPlayerList[i].setButtonBack("arenaplayerbg2");
			}
		}
	}
	
	/**
	 * Per slot, it lays out a name label, a ranking icon with its label, and a fight-capacity icon
	 * with its label, all offset from x = 270 + 200·i. Labels start with null text until
	 * updatePlayerInfo fills them.
	 */
	public void addPlayerInfoList()
	{
		int iX = 270;
		int iY = 522;
		int iW = 200;
		for(int i = 0; i < fightPlayerNameList.length; i++)
		{
			//小队名字
			fightPlayerNameList[i] = new TextLabel(null, i * iW + iX, iY,225,180,-1,24,17);
			addComponentUI(fightPlayerNameList[i]);
			//排行
			Button b = new Button();
			b.setScale(false);
			b.setLocation(new Vec2(i * iW + iX - 60, 573));
			b.setButtonBack("playerranking");
			addComponentUI(b);
			fightPlayerRankingList[i] = new TextLabel(null, i * iW + iX + 15, 570,225,180,-1,24,17);
			addComponentUI(fightPlayerRankingList[i]);
			//战斗力
			Button b1 = new Button();
			b1.setScale(false);
			b1.setLocation(new Vec2(i * iW + iX - 77, 605));
			b1.setButtonBack("atkvaluebg1");
			addComponentUI(b1);
			fightPlayerFightNumList[i] = new TextLabel(null, i * iW + iX - 20, 612,225,180,-1,24,5);
			addComponentUI(fightPlayerFightNumList[i]);
		}
	}

	
	public void updatePlayerInfo()
	{
		// Slot i shows list entry 3 - i, so the order is reversed: slot 0 shows entry 3 and slot 3
		// shows entry 0. If the list has fewer than four entries, all four slots are cleared
		// rather than partly filled.
		for(int i = fightPlayerNameList.length - 1; i >= 0; i--)
		{
			if(Param.getInstance().arenaPlayerList.size() >= 4){
				ArenaPlayer player = Param.getInstance().arenaPlayerList.get(3 - i);
				if(player != null)
				{
					fightPlayerNameList[i].setLabelText(player.userName);
					fightPlayerRankingList[i].setLabelText("" + player.iCharts);
					fightPlayerFightNumList[i].setLabelText("" + player.iFightCapacity);
				}
				else
				{
					fightPlayerNameList[i].setLabelText(null);
					fightPlayerRankingList[i].setLabelText(null);
					fightPlayerFightNumList[i].setLabelText(null);
				}
			}else{
				fightPlayerNameList[i].setLabelText(null);
				fightPlayerRankingList[i].setLabelText(null);
				fightPlayerFightNumList[i].setLabelText(null);
			}
		}
		
		// While cooldown time remains, challenging is disabled, the countdown and remove-CD button
		// get focus, and the "下次挑战" caption is shown. With no cooldown, or once it has expired, it
		// is the reverse.
		if(Param.getInstance().arenaSelf.cdRefreshTime != null && Param.getInstance().arenaSelf.cdRefreshTime.getSurplusMillis() > 0)
		{
			bFight.setFocus(false);
			cdTimeItem.setFocus(true);
			bRemoveCD.setFocus(true);
			tlCdDes.setVisiable(true);
		}
		else
		{
			bFight.setFocus(true);
			cdTimeItem.setFocus(false);
			bRemoveCD.setFocus(false);
			tlCdDes.setVisiable(false);
		}
		
	}

	/**
	 * Positions come from iTopPlayerX/iTopPlayerY. Entry 0 sits centered and higher at (770, 235),
	 * entries 1 and 2 sit left and right at y = 353, and each fight label is 45 px below its name.
	 */
	public void addTopPlayerInfoList()
	{
		for(int i = 0; i < topPlayerNameList.length; i++)
		{
			//小队名字
			topPlayerNameList[i] = new TextLabel(null, iTopPlayerX[i], iTopPlayerY[i],225,180,-1,24,17);
			addComponentUI(topPlayerNameList[i]);
			//战斗力
			topPlayerFightNumList[i] = new TextLabel(null, iTopPlayerX[i], iTopPlayerY[i] + 45,225,180,-1,24,17);
			addComponentUI(topPlayerFightNumList[i]);
			bPlayerInfoList[i] = new Button();
			bPlayerInfoList[i].setScale(false);
			bPlayerInfoList[i].setLocation(new Vec2(iTopPlayerX[i] - 47, iTopPlayerY[i] + 95));
			bPlayerInfoList[i].setButtonBack("arenasee1");
			bPlayerInfoList[i].setButtonPressedEffect("arenasee2");
			// This initial index is replaced by the ranking entry's value4 in updateTopPlayerInfo.
			// Either way, the data must parse as an integer for the click listener.
			bPlayerInfoList[i].setData("" + i);
			addComponentUI(bPlayerInfoList[i]);
			bPlayerInfoList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// idx is the slot index until updateTopPlayerInfo stores value4 here. After
					// that, value4 is what the look-player request carries.
					int idx = Integer.parseInt(strData);
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_lookplayer(idx, (byte)0);
				}
			});
		}
	}

	
	public void updateTopPlayerInfo()
	{
		// A null or empty ranking list returns early and leaves whatever the labels already show.
		if(Param.getInstance().rankingList == null || Param.getInstance().rankingList.isEmpty())
		{
			return;
		}
		for(int i = 0; i < topPlayerNameList.length; i++)
		{
			// Both lists must be longer than i. For example, with three ranking entries but only
			// two arena players, slot 2 is blanked.
			if(Param.getInstance().arenaPlayerList.size() > i && Param.getInstance().rankingList.size() > i){
				NetSystem.UST_RANKINGLIST_SYSTEM_ARENARANKING player = Param.getInstance().rankingList.get(i);
				if(player != null)
				{
					topPlayerNameList[i].setLabelText(player.value2);
					// A null entry clears both labels but keeps the button's previous data.
					topPlayerFightNumList[i].setLabelText(player.value3);
					bPlayerInfoList[i].setData(player.value4);
				}
				else
				{
					topPlayerNameList[i].setLabelText(null);
					topPlayerFightNumList[i].setLabelText(null);
				}
			}else{
				topPlayerNameList[i].setLabelText(null);
				topPlayerFightNumList[i].setLabelText(null);
			}
		}
	}
	
	/**
	 * 布阵按钮
	 * @param iX
	 * @param iY
	 */
	private void formationButton(int iX, int iY)
	{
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
	/**
	 * 奖励列表
	 * @param iX
	 * @param iY
	 */
	private void rewardListButton(int iX, int iY)
	{
		Button formation = new Button();
		formation.setScale(false);
		formation.setButtonBack("lookreward1");
		formation.setButtonPressedEffect("lookreward2");
		formation.setLocation(new Vec2(iX, iY));
		addComponentUI(formation);
		
		formation.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only requests the reward list and shows the loading indicator; no reward window
				// is opened here.
				NetCombat.getInstance().sendReplyPacket_combat_arenarewinfo((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}

	private Button bFight;
	private Button bRemoveCD;
	/**
	 * Re-reads rank, fight capacity and challenge count, resets the countdown to the current
	 * cdRefreshTime, then applies the same cooldown focus rule as updatePlayerInfo.
	 */
	public void updateMyArenaInfo()
	{
		myCharts.setLabelText("" + Param.getInstance().arenaSelf.iCharts);
		myFightCapacity.setLabelText("" + Param.getInstance().majorCityInformation.getFightNum());
		tlFightCount.setLabelText("" + Param.getInstance().arenaSelf.fightCount);
		
		if(cdTimeItem != null)
		{
			cdTimeItem.setCdTime(Param.getInstance().arenaSelf.cdRefreshTime);
		}
		
		if(Param.getInstance().arenaSelf.cdRefreshTime != null && Param.getInstance().arenaSelf.cdRefreshTime.getSurplusMillis() > 0)
		{
			bFight.setFocus(false);
			bRemoveCD.setFocus(true);
			cdTimeItem.setFocus(true);
			tlCdDes.setVisiable(true);
		}
		else
		{
			bFight.setFocus(true);
			bRemoveCD.setFocus(false);
			cdTimeItem.setFocus(false);
			tlCdDes.setVisiable(false);
		}
		
	}
	
	/**
	 * 挑战按钮
	 * @param iX
	 * @param iY
	 */
	private void fightightButton(int iX, int iY)
	{
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("arenafight1");
		bFight.setButtonPressedEffect("arenafight2");
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		
		bFight.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Fewer than four entries would make index 3 - idxPlayer unsafe, so the challenge
				// is refused with a dialog.
				if(Param.getInstance().arenaPlayerList.size() < 4){
					PopDialog.showDialog("没有可以挑战的人！");
					return;
				}
				// With free challenges left, the fight starts directly. Otherwise a dialog quotes
				// addMaxCountMoney, and only confirming it sends the same fightbegin request.
				if(Param.getInstance().arenaSelf.fightCount > 0)		//挑战次数不为0
				{
					ArenaPlayer aPlayer = Param.getInstance().arenaPlayerList.get(3 - idxPlayer);
					// A non-null opponent with userId above 0 counts as challengeable. Anything
					// else shows the "no one to challenge" dialog.
					if(aPlayer != null && aPlayer.userId > 0)
					{
						FightResultRewardWindow.getBeforeFightHeroInfo();
						ManageWindow.getManageWindow().setGoingFight(true);
						NetCombat.getInstance().sendReplyPacket_combat_fightbegin(4, aPlayer.userId, (byte)0);
					}
					else
					{
						PopDialog.showDialog("没有可以挑战的人！");
					}
				}
				else
				{
					PopDialog.showDialog("免费挑战次数已经用完，再次挑战需要消耗" + Param.getInstance().arenaSelf.addMaxCountMoney + "元宝，是否继续?").addOnClickListener(new ButtonListener() {
						
						@Override
						public void buttonOnClickAction(int buttonID, String strData) {
							// Re-reads the list and idxPlayer when the dialog is confirmed, so it
							// targets whatever is current at that moment.
							ArenaPlayer aPlayer = Param.getInstance().arenaPlayerList.get(3 - idxPlayer);
							if(aPlayer != null && aPlayer.userId > 0)
							{
								ManageWindow.getManageWindow().setGoingFight(true);
								NetCombat.getInstance().sendReplyPacket_combat_fightbegin(4, aPlayer.userId, (byte)0);
							}
							else
							{
								PopDialog.showDialog("没有可以挑战的人！");
							}
						}
					});
				}
			}
		});
	}
	/**
	 * 移除刷新cd按钮
	 * @param iX
	 * @param iY
	 */
	private void removeCdButton(int iX, int iY)
	{
		bRemoveCD = new Button();
		bRemoveCD.setScale(false);
		bRemoveCD.setButtonBack("removecdtime1");
		bRemoveCD.setButtonPressedEffect("removecdtime2");
		bRemoveCD.setLocation(new Vec2(iX, iY));
		addComponentUI(bRemoveCD);
		
		bRemoveCD.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The cost is whole remaining seconds divided by removeRefreshTimeMoney, rounded
				// up. For example, 125000 ms gives 125 s; with removeRefreshTimeMoney 60, that is
				// 125/60 = 2, and the remainder 5 adds 1, giving 3. Sub-second leftovers are
				// dropped by the first division.
				int iGold = (int)(Param.getInstance().arenaSelf.cdRefreshTime.getSurplusMillis() / 1000 / Param.getInstance().arenaSelf.removeRefreshTimeMoney);
				if(Param.getInstance().arenaSelf.cdRefreshTime.getSurplusMillis() / 1000 % Param.getInstance().arenaSelf.removeRefreshTimeMoney > 0)
				{
					iGold += 1;
				}
				PopDialog.showDialog("消除CD时间需要消耗" + iGold + "元宝,是否继续？").addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						// The request carries no price; the computed iGold is used only in the
						// confirmation text.
						NetCombat.getInstance().sendReplyPacket_combat_refresharenatime(1, -1, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				});
			}
		});
	}
	
	private void ArenaFightLogButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("arenafightlog1");
		b.setButtonPressedEffect("arenafightlog2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				ArenaFightLogWindow window = new ArenaFightLogWindow(154);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	private void ArenaRakingButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("arenaranking1");
		b.setButtonPressedEffect("arenaranking2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSystem.getInstance().sendReplyPacket_system_rankiing(-1, 0, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	@Override
	public boolean loadResource(int resId) {
		// Needs no resource loading, so it reports success at once. getResourceCount likewise
		// reports 0.
		return true;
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
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	@Override
	public int getResourceCount() {
		return 0;
	}

	public void setListener() {}

	@Override
	public void onClick() {}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {
		super.update();
		//CD时间结束后恢复挑战按钮
		if(Param.getInstance().arenaSelf.cdRefreshTime != null && Param.getInstance().arenaSelf.cdRefreshTime.getSurplusMillis() <= 0)
		{
			if(!bFight.getFocus())
			{
				bFight.setFocus(true);
				cdTimeItem.setFocus(false);
				bRemoveCD.setFocus(false);
				tlCdDes.setVisiable(false);
			}
			
		}
	}

	@Override
	public void close() 
	{
		// Closing removes this window from the Windows registry by its id instead of just hiding
		// it.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
	}
	
	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	

}
