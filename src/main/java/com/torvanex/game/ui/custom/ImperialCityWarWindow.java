/*
 * Builds the imperial-city war screen from a background, two countdown items, status labels and
 * seven buttons, all filled from the public static fields that updateData reads. Those statics are
 * shared by every instance and are read during construction, so cdFightTime in particular must be
 * non-null before the window is built or refreshed. The inspire, fight and revive buttons do
 * nothing while timeType is 0, and the rule, ranking and log buttons act at any time. The fight
 * and revive buttons sit at the same point, and updateData and update switch focus between them as
 * cdFightTime runs out. Once the war has begun, close asks for confirmation before leaving.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ImperialCityWarWindow extends ParentWindow{
	/**
	 * Only 0 is tested: 0 selects the not-started art and prompt and blocks the action buttons and
	 * the confirmation on close, and any other value enables them.
	 */
	public static int  timeType = 0;    //0还没开始  1正在进行中
	public static String  guwuAddNum;   //鼓舞的数值加成
	public static int  guwuGold;   //鼓舞金币
	public static int  guwuJungong;  //鼓舞军贡
	/**
	 * cdFightTime backs cdRefreshTimer and decides which of the fight and revive buttons is
	 * focused; cdTime backs cdFightTimer. Both are static, so every open instance shares them.
	 */
	public static CountdownTimer cdFightTime; 
	public static CountdownTimer cdTime;
	public static String strFactionName;//所属联盟名称
	public static String strTopName;//城主名称
	/**
	 * selfRanking and skillNum are shown only when above 0; at 0 or below, updateData clears their
	 * labels instead of showing a zero.
	 */
	public static int selfRanking;//联盟排名
	public static int skillNum;//杀敌总数
	public static String strDes; //描述
	public static String strRule; //规则
	
	//显示对象
	private TextLabel tlDes; //描述
	private TextLabel tlTopName; //城主名字
	private TextLabel tlFactionName; //联盟名字
	private TextLabel tlFactionRanking; //联盟排名
	private TextLabel tlMyRanking; //杀敌总数


	private TextLabel tlRefreshTimePompt; //刷新提示
	private ConutdownTimeItem cdFightTimer; //战斗倒计时
	private ConutdownTimeItem cdRefreshTimer; //刷新倒计时
	
	private Button bGuwu;
	private Button bFight;
	private Button bRule;
	/**
	 * Named as it stands; this is the button built by inviveButton.
	 */
	private Button bInvive;
	
	/**
	 * Builds the labels and timers first, because updateData dereferences tlRefreshTimePompt,
	 * cdRefreshTimer, bFight and bInvive without null checks and is called after all of them
	 * exist.
	 */
	public ImperialCityWarWindow(int idWindow) {
		super(idWindow);
		// 添加背景
		addComponentUI(new BackGround("imperialcitywarbg", AnimationConfig.IMPERIAL_CITY_WAR_BG_PNG, 0, 0));
		cdFightTimer = new ConutdownTimeItem(null, 1000, 271);
		addComponentUI(cdFightTimer);
		tlDes = new TextLabel(null, 230, 340, 390, 150, -1, 24, 5);
		addComponentUI(tlDes);
		tlRefreshTimePompt = new TextLabel(null, 800, 245, 395, 80, 0xffff0000, 24, 5);
		addComponentUI(tlRefreshTimePompt);
		tlTopName = new TextLabel(null, 460, 180, 390, 150,DrawBase.listColors[15], 24, 17);
		addComponentUI(tlTopName);
		tlFactionName = new TextLabel(null, 460, 230, 390, 150, DrawBase.listColors[15], 24, 17);
		addComponentUI(tlFactionName);	
		tlFactionRanking = new TextLabel(null, 800, 367, 390, 150, DrawBase.listColors[15], 26, 5);
		addComponentUI(tlFactionRanking);
		tlMyRanking = new TextLabel(null, 800, 415, 390, 150, DrawBase.listColors[15], 26, 5);
		addComponentUI(tlMyRanking);
		cdRefreshTimer = new ConutdownTimeItem(cdFightTime, 1030, 650);
		// If the fight countdown has already run out at construction, the refresh timer starts
		// unfocused, so update never runs its switch-over for it.
		if(cdFightTime.getSurplusMillis() <= 0){
			cdRefreshTimer.setFocus(false);
		}
		addComponentUI(cdRefreshTimer);
		killRanking(488, 550);
		fightLog(280, 550);
		
		ruleButton(990, 165);
		guwuButton(785, 510);
		// Fight and revive share the point 970,510; focus, set in updateData and update, decides
		// which one is active.
		fightButton(970, 510);
		inviveButton(970, 510);
		// Fills every label and sets focus from the static fields; the constructor's earlier focus
		// choice for cdRefreshTimer is replaced here.
		updateData();
		
		//添加关闭按钮
		closeButton(1118, 14);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		
		bFullScreen = false;
	}

	private void ruleButton(int iX, int iY) {
		bRule = new Button();
		bRule.setScale(false);
		bRule.setButtonBack("imperialcityrule1");
		bRule.setButtonPressedEffect("imperialcityrule2");
		bRule.setLocation(new Vec2(iX, iY));
		addComponentUI(bRule);

		// 注册按键监听事件
		bRule.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The rule window gets id 186 and the static rule text. It is registered with
				// Windows before being made the current frame.
				ImperialCityRuleWindow window=new ImperialCityRuleWindow(186, strRule);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);			
			}
		});

	}
	
	//击杀玩家榜
	public void killRanking(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("killranking1");
		b.setButtonPressedEffect("killranking2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		
		b.addOnClickListener(new ButtonListener() {	
			public void buttonOnClickAction(int buttonID, String strData) {
				// Each network button sends its request and then turns on the loading state in
				// ManageWindow.
				NetSocial.getInstance().sendReplyPacket_social_huangchengranking((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	
	}
	
	//鼓舞按钮
	public void guwuButton(int iX, int iY){
		bGuwu = new Button();
		bGuwu.setScale(false);
		bGuwu.setButtonBack("inspire1");
		bGuwu.setButtonPressedEffect("inspire2");
		bGuwu.setLocation(new Vec2(iX, iY));
		addComponentUI(bGuwu);
		
		
		bGuwu.addOnClickListener(new ButtonListener() {	
			public void buttonOnClickAction(int buttonID, String strData) {
				// Before the war starts (timeType 0), the press is ignored. updateData swaps in
				// inactive art with no pressed effect for this state.
				if(timeType != 0){
					WorldBossInspireWindow window=new WorldBossInspireWindow(172, guwuGold, guwuJungong, guwuAddNum, 2);
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			}
		});
			
	}
	
	//战斗按钮
	public void fightButton(int iX, int iY){
		bFight = new Button();
		bFight.setScale(false);
		bFight.setButtonBack("imperialfight1");
		bFight.setButtonPressedEffect("imperialfight2");
		bFight.setLocation(new Vec2(iX, iY));
		addComponentUI(bFight);
		
		//这里的功能需要根据时间进行变换
		
		bFight.addOnClickListener(new ButtonListener() {	
			public void buttonOnClickAction(int buttonID, String strData) {
				if(timeType != 0){
					// Apply requests carry an action code; this button sends 1, the revive button
					// 4 and the confirmed exit in close sends 5.
					NetSocial.getInstance().sendReplyPacket_social_huangchengapply(1, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
		
	//复活按钮
	public void inviveButton(int iX, int iY){
		bInvive = new Button();
		bInvive.setScale(false);
		bInvive.setButtonBack("imperialrevive1");
		bInvive.setButtonPressedEffect("imperialrevive2");
		bInvive.setLocation(new Vec2(iX, iY));
		// Starts unfocused; updateData then focuses it whenever cdFightTime still has time left.
		bInvive.setFocus(false);
		addComponentUI(bInvive);
		bInvive.addOnClickListener(new ButtonListener() {	
			public void buttonOnClickAction(int buttonID, String strData) {
				if(timeType != 0){
					NetSocial.getInstance().sendReplyPacket_social_huangchengapply(4, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	//屠杀记录
	public void fightLog(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("fightlog1");
		b.setButtonPressedEffect("fightlog2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

	
		b.addOnClickListener(new ButtonListener() {	
			public void buttonOnClickAction(int buttonID , String strData) {
				NetSocial.getInstance().sendReplyPacket_social_huangchengfightlog((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	//更新快速加载的数据
	public void updateData(){
		if(cdFightTimer != null){
			cdFightTimer.setCdTime(cdTime);
		}
		if(tlDes != null){
			tlDes.setLabelText(strDes);  
		}
		
		if(timeType == 0){
			tlRefreshTimePompt.setLabelText("开始倒计时:");
			if(bGuwu != null){
				bGuwu.setButtonBack("campwarinspire3");
				bGuwu.setButtonPressedEffect(null);
			}
			if(bFight != null){
				bFight.setButtonBack("imperialfight3");
				bFight.setButtonPressedEffect(null);
			}
		}else{
			if(bGuwu != null){
				bGuwu.setButtonBack("inspire1");
				bGuwu.setButtonPressedEffect("inspire2");
			}
			if(bFight != null){
				bFight.setButtonBack("imperialfight1");
				bFight.setButtonPressedEffect("imperialfight2");
			}
			tlRefreshTimePompt.setLabelText("结束倒计时:");
		}
		
		if(tlTopName != null){
			tlTopName.setLabelText("本期城主:"+strTopName);
		}
		
		if(tlFactionName != null){
			tlFactionName.setLabelText("所属联盟:"+strFactionName);
		}
		// Example: with 30000 ms left, the refresh timer and revive button are focused and fight
		// is not, until update sees the time reach 0. With -5 ms left, fight is focused, and
		// revive and the refresh timer are not.
		cdRefreshTimer.setCdTime(cdFightTime);
		
		// At exactly 0 ms this takes the else branch; update then makes the switch on its next
		// call.
		if(cdFightTime.getSurplusMillis() < 0){
			cdRefreshTimer.setFocus(false);
			bFight.setFocus(true); //战斗按钮打开
			bInvive.setFocus(false); //复活按钮关闭
		}else{
			cdRefreshTimer.setFocus(true);
			bFight.setFocus(false);
			bInvive.setFocus(true);
		}
		
		if(selfRanking > 0){
			tlFactionRanking.setLabelText("联盟排名:"+selfRanking);
		}else{
			tlFactionRanking.setLabelText(null);
		}
		if(skillNum > 0){
			tlMyRanking.setLabelText("杀敌总数:"+skillNum);
		}else{
			tlMyRanking.setLabelText(null);
		}
	}
	
	//关闭按钮
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);

		// 注册按钮监听事件
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}



	@Override
	public boolean loadResource(int idResource) {
		return false;
	}

	public void setListener() {

	}

	@Override
	public void hideWindow() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	/**
	 * Before the war (timeType 0) the window is removed at once. Otherwise a dialog is shown, and
	 * the window stays open unless its button is pressed.
	 */
	@Override
	public void close() {
		//判断 是在战斗中 还是在没开始战斗
		
		if(timeType == 0){  //没有开始战斗
			Windows.getInstance().removeWindows(windowID);
		}else{           //已经进入战斗
			PopDialog.showDialog("您要退出皇城争夺战吗?").addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {					
					// The exit request (code 5) is sent before the window is removed, so the
					// request goes out even though the window is gone.
					NetSocial.getInstance().sendReplyPacket_social_huangchengapply(5, (byte)0);
					Windows.getInstance().removeWindows(windowID);
				}
			});
		}
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
	}

	@Override
	public void onClick() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		// Each touch handler passes the event to ParentWindow and returns true whatever the
		// superclass returned.
		super.onTouchEventDown(event,mouseX,mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventMove(event,mouseX,mouseY);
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
		super.onTouchEventUp(event,mouseX,mouseY);
		return true;
	}
	
//倒计时结束时 打开战斗按钮 关闭复活按钮
	@Override
	public void update() {
		super.update();
		if(cdRefreshTimer != null && cdRefreshTimer.getFocus()){
			if(cdRefreshTimer.getCdTime().getSurplusMillis() <= 0){
				cdRefreshTimer.setFocus(false);
				if(bFight != null && bInvive != null){
					if(!bFight.getFocus()){
						bFight.setFocus(true);
					}
					if(bInvive.getFocus()){
						bInvive.setFocus(false);
					}
				}
			}
		}
	}
}
