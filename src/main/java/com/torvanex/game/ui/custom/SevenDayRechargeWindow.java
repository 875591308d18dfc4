/*
 * Shows a cumulative-recharge event dialog. The constructor reads the static fields and
 * `Param.chargeItemList` once to build the labels, up to seven reward-tier rows and an action
 * button. The static fields must therefore be filled before the window is created.
 * `updateChargeState` later re-reads `state`, `currentNum`, `currentDay` and `maxDay` to refresh
 * the button images and the two count labels in place. Pressing the button opens the recharge
 * window while `state` is 0, and otherwise sends a claim packet and marks the manager as waiting
 * on the network.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/****************************************************
 * 七天充值
 */
public class SevenDayRechargeWindow extends ParentWindow{
	
	/**
	 * Read only when the constructor builds its label, so changing it later does not change an
	 * open window; `memo1` works the same way.
	 */
	public static String htime;
	
	public static String memo1;
	public static String memo2;
	
	/**
	 * Static, so the values are shared by every instance; after changing them, call
	 * `updateChargeState` on the open window to show them.
	 */
	public static int currentNum = 0;
	public static int currentDay = 0;
	public static int maxDay = 0;
	/**
	 * Only 0, 1 and 2 choose button images; with any other value the button is created without a
	 * background image.
	 */
	public static int state = 0;
	
	private Button bRewardState;
	
	/**
	 * Top-left position of each tier row, paired by index with the Y array and with
	 * `chargeItemList`; having seven entries caps the rows at seven.
	 */
	private int[] iGoldPositionX = { 390, 635, 880, 853, 825, 800, 770 };
	private int[] iGoldPositionY = { 95, 95, 95, 210, 327, 445, 560 };
	
	private TextLabel tlCurChargeCount;
	private TextLabel tlRechargeCount;
	
	/**
	 * The labels copy the static values at this moment, so the order is: set the statics, then
	 * construct.
	 */
	public SevenDayRechargeWindow(final int idWindow) {
		super(idWindow);
		
		bFullScreen = false;
		
		addComponentUI(new BackGround("sevendayrechargebg",
				AnimationConfig.SEVEN_DAY_RECHARGE_BG_PNG, 0, 0));
		
		addComponentUI(new TextLabel("累计充值：",120,
				85,290,100,-1,24,5));
		
		// For example, `currentNum` 150 gives the text "150元".
		tlCurChargeCount = new TextLabel(currentNum + "元",230,
				85,290,100,-1,24,5);
		addComponentUI(tlCurChargeCount);
		
		addComponentUI(new TextLabel(htime,600,
				300,350,100,-1,26,17));
		addComponentUI(new TextLabel(memo1,450,
				370,300,140,-1,24,5));
		addComponentUI(new TextLabel("说明：累计充值奖励将会在到达条件后以邮件形式立即返还！",290,
				15,700,140,0xFFFFFF00,24,5));
		
		// For example, `currentDay` 3 and `maxDay` 7 give "3/7".
		tlRechargeCount = new TextLabel(currentDay + "/" + maxDay,600,
				510,290,100,-1,30,17);
		addComponentUI(tlRechargeCount);
		
		
		addRechangeValueList();
		operateButton(495,570);
		closeButton(1115, 40);
		
		setListener();
	
	}
	
	/**
	 * For each of the seven slots, the tier at the same index in `chargeItemList` adds three
	 * labels: a prompt at (X, Y), the amount at X+100, and the reward text at (X+40, Y+35). Slot 3
	 * at (853, 210), for example, puts the amount at (953, 210) and the reward at (893, 245).
	 * Tiers past the seventh are ignored, and a short or null list leaves slots empty.
	 */
	private void addRechangeValueList()
	{
		TextLabel[] tlPrompt = new TextLabel[7];
		TextLabel[] tlValue = new TextLabel[7];
		TextLabel[] tlRewardItem = new TextLabel[7];
		
		for(int i=0;i<tlPrompt.length;i++)
		{
			// A null list, or one with fewer than i+1 entries, skips slot i.
			if(Param.getInstance().chargeItemList != null && Param.getInstance().chargeItemList.size() > i)
			{
				
				NetSystem.UST_VALUELIST_SYSTEM_CZQTL t = Param.getInstance().chargeItemList.get(i);
				
				if(t != null)
				{
					tlPrompt[i] = new TextLabel("累计充值：",iGoldPositionX[i],
							iGoldPositionY[i],290,100,0xFF00FF00,20,5);
					addComponentUI(tlPrompt[i]);
					
					tlValue[i] = new TextLabel(t.num + "元",iGoldPositionX[i] + 100,
							iGoldPositionY[i],290,100,0xFFFFFF00,20,5);
					addComponentUI(tlValue[i]);
					
					tlRewardItem[i] = new TextLabel(t.rew,iGoldPositionX[i] + 40,
							iGoldPositionY[i] + 35,290,100,0xFFFFFF00,20,5);
					addComponentUI(tlRewardItem[i]);

				}
			}
		}
	}
	
	private void goldIconButton(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("minigold");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	/**
	 * The images are chosen from `state` at construction, but the click handler reads `state`
	 * again at click time, so it acts on the current value.
	 */
	private void operateButton(int iX,int iY)
	{
		bRewardState = new Button();
		bRewardState.setScale(false);
		if(state == 0)
		{
			bRewardState.setButtonBack("gorecharge1");
			bRewardState.setButtonPressedEffect("gorecharge2");
			
		}else if(state == 1)
		{
			bRewardState.setButtonBack("scgetreward1");
			bRewardState.setButtonPressedEffect("scgetreward2");
		}else if(state == 2)
		{
			bRewardState.setButtonBack("gotcarryhero");
			bRewardState.setButtonPressedEffect(null);
		}
		bRewardState.setLocation(new Vec2(iX, iY));
		addComponentUI(bRewardState);
		
		bRewardState.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 未充值时打开充值窗口，否则请求领取奖励
				if(state == 0)
				{
					RechargeWindow mwindow = new RechargeWindow(191);
					Windows.getInstance().addWindows(mwindow);
					ManageWindow.getManageWindow().setCurrentFrame(mwindow);
				}else
				{
					// `setNetLoad(true)` runs after the send; the button's appearance does not
					// change until `updateChargeState` is called.
					NetSystem.getInstance().sendReplyPacket_system_czqtl_lingqu((byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
				
			}
		});	}
	
	/**
	 * Refreshes only the action button and the two count labels; the tier rows and the
	 * `htime`/`memo1` labels stay as first built. Each step is guarded by a null check, and a
	 * `state` outside 0–2 keeps the previous images.
	 */
	public void updateChargeState()
	{
		if(bRewardState != null)
		{
			if(state == 0)
			{
				bRewardState.setButtonBack("gorecharge1");
				bRewardState.setButtonPressedEffect("gorecharge2");
				
			}else if(state == 1)
			{
				bRewardState.setButtonBack("scgetreward1");
				bRewardState.setButtonPressedEffect("scgetreward2");
			}else if(state == 2)
			{
				bRewardState.setButtonBack("gotcarryhero");
				bRewardState.setButtonPressedEffect(null);
			}
		}
		
		if(tlRechargeCount != null)
		{
			tlRechargeCount.setLabelText(currentDay + "/" + maxDay);
		}
		
		if(tlCurChargeCount != null)
		{
			tlCurChargeCount.setLabelText(currentNum + "元");
		}
	}
	
	/**
	 * The close button calls this window's `close`, which removes it from `Windows` by its id.
	 */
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

	public void setListener()
	{
		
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
	public int getResourceCount() {
		
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch( event);
		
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

	@Override
	public void onClick() {
		
		
	}

	/**
	 * Asks the base window to show this window as the current frame once it is ready.
	 */
	@Override
	public void ready() {

		setCurrentFrameShowWindow(true);
	}
	
	@Override
	public void close()
	{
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
