/*
 * Shows a non-fullscreen panel for one mine: its icon and name, the occupant and their fight
 * power, an occupied-time countdown, the copper and prestige paid per occupation period, and
 * fight, inspire and retreat buttons. The constructor lays out every component at fixed
 * coordinates, then updateInfo fills the labels, the timer and the button focus from the current
 * MineItem. updateMineData swaps in a newer MineItem with the same index and reruns updateInfo.
 * The click handlers read the shared static state in TakeCityWindows and ResourceWarWindows, send
 * NetCombat requests and turn on the network-loading indicator before waiting for a reply.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.MineItem;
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

public class MineInfoWindow extends ParentWindow
{	
	/**占领的矿石*/
	private MineItem item;
	
	/**占领时间*/
	private ConutdownTimeItem cdFightTimer;
	/**占领者*/
	private TextLabel tlMineRoleName;
	/**战力*/
	private TextLabel tlRoleFightNum;
	/**获取的铜币*/
	private TextLabel tlGotMoney;
	/**获取的声望*/
	private TextLabel tlGotShengwang;
	
	/**战斗*/
	private Button bFight;
	/**鼓舞*/
	private Button bGuwu;
	/**撤退*/
	private Button bGiveUp;
	

	/**提示*/
	private TextLabel tlTimePrompt;
	
	/**加倍后获得的钱*/
	public static int iDoubleMoney;
	/**是否加倍*/
	public static int iDoubleIsOpen;
	/**鼓舞花费文字*/
	public static String iGuwuMoney;
	/**鼓舞状态*/
	public static int guwuState;
	
	public MineInfoWindow(int idWindow,MineItem item)
	{
		super(idWindow);
		// The item must be non-null here, because its name, money, shengwang and icon3 are read
		// during construction, even though the click handlers still check it for null.
		this.item = item;
		this.addComponentUI(new BackGround("takecityinfobg",
				AnimationConfig.TAKE_CITY_INFO_BG_PNG, 0, 0));
		
		this.itemIconButton(350, 245);
		this.addComponentUI(new TextLabel(item.name,400,365,250,100,0xff00ff00,20,17));
		
		
		
		// The occupant name and fight-power labels start with null text and are filled only by
		// updateInfo.
		tlMineRoleName = new TextLabel(null, 490, 245, 350, 100, 0xffffffff, 20, 5);
		this.addComponentUI(tlMineRoleName);

		tlRoleFightNum = new TextLabel(null, 490, 282, 150, 100,  0xffffffff, 20, 5);
		this.addComponentUI(tlRoleFightNum);
		
		tlTimePrompt = new TextLabel("已占领时间：", 490, 320, 270, 50, 0xffff0000, 20, 5);
		this.addComponentUI(tlTimePrompt);
		
		// The countdown gets no time here; updateInfo supplies item.cdFightTime once an occupant
		// exists.
		cdFightTimer = new ConutdownTimeItem(null, 625, 350, true );
		cdFightTimer.setColor(0xffff0000);
		this.addComponentUI(cdFightTimer);
		
		
		
		
		this.addComponentUI(new TextLabel("每占领两分钟可额外获得:", 710, 250, 250, 100, 0xffffffff, 18, 5));
		
		// The reward texts are fixed at construction and are not rebuilt by updateMineData, so
		// they keep the first item's money and shengwang.
		tlGotMoney = new TextLabel("铜币:"+item.money, 710, 285, 170, 50, 0xffffffff, 20, 5);
		this.addComponentUI(tlGotMoney);
		
		tlGotShengwang = new TextLabel("声望:"+item.shengwang, 710, 320, 170, 50, 0xffffffff, 20, 5);
		this.addComponentUI(tlGotShengwang);
		
		this.giveUpButton(580, 370);
		this.guwuButton(470, 370);
		this.fightButton(705, 370);
		
		// This has to run after the three button factories, since updateInfo sets focus on bFight,
		// bGuwu and bGiveUp and would hit null fields if moved earlier.
		this.updateInfo();
		
		this.closeButton(900, 190);
		
		this.bFullScreen = false;
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
	}
	
	
	/**
		 * 战斗按钮
		 * 
		 * @param iX int
		 * @param iY int
		 */
	private void fightButton(int iX, int iY)
	{
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("imperialfight1");
		bFight.setButtonPressedEffect("imperialfight2");
		bFight.setLocation(new Vec2(iX, iY));
		// The button starts without focus; updateInfo decides whether it is active for the current
		// occupant.
		bFight.setFocus(false);

		this.addComponentUI(bFight);
		bFight.addOnClickListener(new ButtonListener()
		{
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Fighting needs an open event (iOpenState > 0); the window closes before the
				// begin request is sent with this mine's index.
				if(item != null && TakeCityWindows.iOpenState > 0)
				{
					MineInfoWindow.this.close();
					NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarbegin(item.index, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else
				{
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent("活动未开启");
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
				}
				
			}

		});
	}
	
	
	/**
	 * 鼓舞按钮
	 * 
	 * @param iX int
	 * @param iY int
	 */
	private void guwuButton(int iX, int iY)
	{
		bGuwu = new Button();
		bGuwu.setScale(false);
		bGuwu.setButtonBack("inspire1");
		bGuwu.setButtonPressedEffect("inspire2");
		bGuwu.setLocation(new Vec2(iX, iY));
		bGuwu.setFocus(false);

		this.addComponentUI(bGuwu);
		bGuwu.addOnClickListener(new ButtonListener()
		{
			public void buttonOnClickAction(int buttonID, String strData)
			{
				
				// Inspiring needs an open event, a guwuState other than 1 and no fight in
				// progress; the result window is created with id 172 and mode 3 and made the
				// current frame.
				if(item!= null && guwuState != 1 && !ResourceWarWindows.bInFight && TakeCityWindows.iOpenState > 0)
				{
					/**显示加成界面 */
					WorldBossInspireWindow w = new WorldBossInspireWindow(172,
							TakeCityWindows.iGold,TakeCityWindows.iJungong,TakeCityWindows.strDes,3);
					Windows.getInstance().addWindows(w);
					ManageWindow.getManageWindow().setCurrentFrame(w);
					
				}else if(TakeCityWindows.iOpenState <= 0)
				{
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent("活动未开启");
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
				}else
				{
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent("已鼓舞");
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
				}
				
			}

		});
	}
	

	/**
	 * 撤退按钮
	 * 
	 * @param iX int
	 * @param iY int
	 */
	private void giveUpButton(int iX, int iY)
	{
		bGiveUp = new Button();
		bGiveUp.setScale(false);
		bGiveUp.setButtonBack("takeoffcity1");
		bGiveUp.setButtonPressedEffect("takeoffcity2");
		bGiveUp.setLocation(new Vec2(iX, iY));
		bGiveUp.setFocus(false);

		this.addComponentUI(bGiveUp);
		bGiveUp.addOnClickListener(new ButtonListener()
		{
			public void buttonOnClickAction(int buttonID, String strData)
			{
				
				if(item!= null)
				{
					// Retreat goes through a confirmation dialog, and the request is sent only
					// from the dialog's own listener.
					PopDialog popDialog = PopDialog.showDialog("撤退后，不能获得累计税收铜币，\n是否撤退？");
					popDialog.addOnClickListener(new ButtonListener() {

						public void buttonOnClickAction(int buttonID, String strData) {
							// After confirmation the retreat request goes out, the loading
							// indicator turns on and this window closes before any server reply
							// arrives.
							NetCombat.getInstance().sendReplyPacket_combat_ziyuanwarback((byte)0);
							ManageWindow.getManageWindow().setNetLoad(true);
							/**销毁界面*/
							MineInfoWindow.this.close();
						}
					});
					
				}
				
			}

		});
	}
	
	
	/**
	 * 关闭按钮
	 * @param iX int
	 * @param iY int
	 */
	private void closeButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			
			public void buttonOnClickAction(int buttonID, String strData)
			{
				Windows.getInstance().removeWindows(124);
			}

		});
		
	}
	
	
	
	
	
	
	/**
	 * icon
	 */
	private void itemIconButton(int iX, int iY) {
		// icon3 is turned into a string key for the prop pool; when no bitmap comes back the
		// button shows only its background.
		Bitmap bIcon = ResourcesPool.CreatBitmap(0,item.icon3+"","prop");
		Button b = new Button();
		b.setScale(false);
		if (bIcon != null) {
			b.setIcon(bIcon);
		}
		b.setButtonBack("takecityinfobg2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}
	
	
	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// The base class handles the touch first; returning true then reports every down, move,
		// pointer-down and up event as handled by this window.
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
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void update() {
		
	}

	@Override
	public void close() {
		// Removes this window by the id passed to the constructor.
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
	
	private void updateInfo()
	{
		// A state above 0 means the mine is shown as occupied; otherwise both labels are cleared,
		// fight and inspire are enabled, retreat is disabled and the time prompt is hidden.
		if(item.state > 0)
		{
			
			if(item.userid > 0)
			{
				
				// Fight power is shown only for a positive user id, so an occupied mine without
				// one keeps the previous text.
				this.tlRoleFightNum.setLabelText("战力:"+item.fightnum);
			}
			
			StringBuffer sb = new StringBuffer();
			
			// When the occupant is the local player, only retreat is active; for anyone else,
			// fight and inspire are active and retreat is not.
			if(item.userid == VariableUtil.userId)	
			{
				this.bGiveUp.setFocus(true);
				this.bGuwu.setFocus(false);
				this.tlTimePrompt.setVisiable(true);
				this.bFight.setFocus(false);
				this.tlMineRoleName.setLabelText("占领者:"+item.userName);
			}else
			{
				this.tlMineRoleName.setLabelText("占领者:"+item.userName);
				sb.delete(0, sb.length());
				
				this.bGiveUp.setFocus(false);
				this.bGuwu.setFocus(true);
				this.bFight.setFocus(true);
				this.tlTimePrompt.setVisiable(true);
			}
		}else{
			this.tlRoleFightNum.setLabelText(null);
			this.tlMineRoleName.setLabelText(null);
			
			this.bGiveUp.setFocus(false);
			this.bGuwu.setFocus(true);
			this.bFight.setFocus(true);
			this.tlTimePrompt.setVisiable(false);
		}
		
		// The countdown follows userid rather than state, so a positive userid starts the timer
		// even when state is 0, and a userid of 0 clears it.
		if(item.userid > 0)
		{
			this.cdFightTimer.setCdTime(item.cdFightTime);
		}else
		{
			this.cdFightTimer.setCdTime(null);
		}
	}
	
	
	public void updateMineData(MineItem mine)
	{
		// Updates for other mines are ignored; for example, an update with index 3 leaves a window
		// showing index 5 unchanged.
		if(mine.index == this.item.index)
		{
			this.item = mine;
			this.updateInfo();
		}
	}
}
