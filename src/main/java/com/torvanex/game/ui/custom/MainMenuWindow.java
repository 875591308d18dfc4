/*
 * Runs the login screen shown when the game starts. A splash phase first shows a logo on white;
 * after that comes a menu with account and password fields, login and register buttons, a server
 * strip, an enter-game button and falling peach-flower sprites. The constructor loads saved
 * accounts through init, lays out the widgets, selects the last-used server through
 * updateServerName and clears per-session state with removeAllGameData. Each frame, update
 * advances the splash counter, spawns flowers and opens pending notices, while paint draws the
 * current phase and moves the flowers. Button listeners send login or enter-game packets through
 * NetLogin and hand control to other windows through ManageWindow, and static fields carry the
 * chosen server and player outward.
 */
package com.torvanex.game.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.animation.QSprite;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.RegistUI;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.net.NetManager;
import com.torvanex.game.object.ArenaPlayer;
import com.torvanex.game.object.PeachFlower;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 * 进入游戏后的主界面
 */
public class MainMenuWindow extends ParentWindow
{
	/**
	 * Values for iState: btFlushState is the opening splash phase and btMainMenuState the menu
	 * phase; update moves from the first to the second once.
	 */
	public static final byte btFlushState = 0;
	public static final byte btMainMenuState = 1;
	
	/**
	 * Compared every frame against the two phase constants; the constructor replaces this default
	 * with the caller's first state.
	 */
	private int iState = 0;
	
	/**
	 * X position of the most recent touch-down, recorded by onTouchEventDown.
	 */
	float iDownX;
	/**
	 * Loaded in init from the preferences key VariableUtil.savePassword, defaulting to 1 when the
	 * key is absent; static, so it outlives this window.
	 */
	public static int iRemenberPassword;
	
	/**游戏背景**/
	private QSprite backGround;
	/**
	 * Counts update calls during the splash phase; passing 20 switches iState to the menu phase.
	 */
	private int iCount;
	/**
	 * Counts paint calls during the splash phase and controls only whether the logo is drawn,
	 * independently of iCount.
	 */
	private int iLoginCount;
	/**游戏名字背景**/
	private Button bGameName;
	/**账号输入文字背景框**/
	private Button bAccountBg;
	/**密码输入文字背景框**/
	private Button bPasswordBg;
	/**账号输入框**/
	private TextLabel tlUserName;
	/**密码输入框**/
	private TextLabel tlUserPassword;
	/**登录按钮**/
	private Button bLogin;
	/**快速登录按钮**/
	private Button bQuickLogin;
	/**注册按钮**/
	private Button bRegister;
	/**服务器信息背景框**/
	private Button bServerBg;
	/**进入游戏按钮**/
	private Button bEnterGame;
	private Bitmap bLoginInputBg;
	private Bitmap bLoginRole;
	/**
	 * These values, not the label texts, are what the login listeners send; they stay null when no
	 * account or password was saved.
	 */
	private String strUserName;
	private String strPassword;
	/**
	 * Placeholder texts shown when nothing is saved; the login listener rejects input while a
	 * label still shows one of them.
	 */
	private String strEnterName = "输入账号";
	private String strEnterPwd = "输入密码";
	/**
	 * Index into VariableUtil.userName of the account shown, set to the last saved entry.
	 */
	private int idxCurName;
	/**进入游戏时显示服务器内容**/
	public static NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST severItem = null;
	/**
	 * Eight animation frames for a flower; PeachFlower.iImg indexes this array and wraps to 0 at
	 * its length.
	 */
	private Bitmap[] bPeachFlowerList = new Bitmap[8];
	/**
	 * Flowers currently on screen; update refills this list, and paint moves the flowers and
	 * removes those that fall past the bottom.
	 */
	private Vector<PeachFlower> vFlower = new Vector<PeachFlower>();
	
	private TextLabel tlServerNamePrompt;
	/**服务器名字信息和状态的文本控件**/
	private TextLabel tlServerName;
	
	/**
	 * Set from the selected server when entering the game and kept static so other windows can
	 * read the server id, player id, "address:port" string and server name.
	 */
	public static int idServer;
	public static int playerID;
	public static String strUrl;
	public static String severName;
	
	public MainMenuWindow(int iWindowID,byte iFirstState)
	{
		super(iWindowID);
		// init must run first because it fills VariableUtil.userName and userPassword, which the
		// label setup below reads.
		init();
		iState = iFirstState;
		if(bLoginInputBg == null)
		{
			// Each bitmap is created only while its field is null; hideWindow recycles both and
			// sets them back to null.
			bLoginInputBg = ResourcesPool.CreatBitmap(2, "cplogo", "ui_menu");
		}
		if(bLoginRole == null)
		{
			bLoginRole = ResourcesPool.CreatBitmap(2, "splogo", "ui_menu");
		}
		for(int i = 0; i < bPeachFlowerList.length; i++)
		{
			bPeachFlowerList[i] = ResourcesPool.CreatBitmap(2, "peach" + (i + 1), "ui_menu");
		}
		passwordBgButton(462,370);
		accountBgButton(462,300);
		// Labels use fixed screen coordinates; for example, the account label lands at x 600, y
		// 305 (825-225, 590-285), inside the account background placed at 462,300.
		tlUserName = new TextLabel(null, 825 - 225, 590 - 285, 140, 40, 0xffffffff, 20, 5);
		tlUserPassword = new TextLabel(null, 825 - 225, 660 - 285, 140, 40, 0xffffffff, 20, 5);
		tlUserPassword.setType(1);
		addComponentUI(tlUserName);
		addComponentUI(tlUserPassword);

		// Preselects the newest saved account: with saved names a, b, c, the index is 2 and "c" is
		// shown. With none saved, the placeholder appears and strUserName stays null.
		if(VariableUtil.userName != null && VariableUtil.userName.length >= 1){
			idxCurName = VariableUtil.userName.length-1;
			strUserName = VariableUtil.userName[idxCurName];
			tlUserName.setLabelText(strUserName);
		}else{
			tlUserName.setColor(0xffffffff);
			tlUserName.setLabelText(strEnterName);
		}
		// The password is likewise the last saved entry, taken independently of the account index.
		if(VariableUtil.userPassword != null && VariableUtil.userPassword.length >= 1){
			strPassword =  VariableUtil.userPassword[VariableUtil.userPassword.length-1];
			tlUserPassword.setLabelText(strPassword);
		}else{
			tlUserPassword.setColor(0xffffffff);		
			tlUserPassword.setLabelText(strEnterPwd);
		}
		loginButton(465,445);
		registButton(670,445);
		Param.getInstance().bFirstEnterGame = false;
		// Both buttons must exist before updateServerName runs, because it sets their focus when
		// it finds the last server.
		serverBgButton(390,520);
		enterGameButton(550,620);
		
		tlServerNamePrompt = new TextLabel("点击换区", 750, 530, 140, 40, 0xffffffff, 24, 5);
		addComponentUI(tlServerNamePrompt);
		tlServerName = new TextLabel(null, 420, 530, 440, 40, 0xffffff00, 24, 5);
		addComponentUI(tlServerName);
		
		// Hidden until updateServerName finds the last-used server in the list.
		tlServerNamePrompt.setVisiable(false);
		tlServerName.setVisiable(false);
		// 更新服务器名称消息
		updateServerName();
		// Clears any earlier connection and session data before a new login begins.
		NetManager.getInstance().clean();
		
		removeAllGameData();
	}
	
	/**
	 * Removes focus from the login, quick-login, register and input-background buttons and hides
	 * both input labels; update and updateServerName repeat the same steps inline.
	 */
	private void closeRegister() {
		if(bLogin != null && bLogin.getFocus()){
			bLogin.setFocus(false);
		}
		if(bQuickLogin!=null && bQuickLogin.getFocus()){
			bQuickLogin.setFocus(false);
		}
		if(bRegister!=null && bRegister.getFocus()){
			bRegister.setFocus(false);
		}
		
		if(bPasswordBg!=null && bPasswordBg.getFocus()){
			bPasswordBg.setFocus(false);
		}
		if(bAccountBg!=null && bAccountBg.getFocus()){
			bAccountBg.setFocus(false);
		}
		if(tlUserName!=null && tlUserName.getVisiable()){
			tlUserName.setVisiable(false);
		}
		if(tlUserPassword!=null && tlUserPassword.getVisiable()){
			tlUserPassword.setVisiable(false);
		}
	}

	/**
	 * Finds Param.idLastServer in the downloaded list and switches the screen from login inputs to
	 * server selection. It shows the name and status, focuses the server strip and enter-game
	 * button, and hides the login controls. Without a list, nothing happens. If no id matches,
	 * severItem keeps any earlier choice, and that server is shown instead.
	 */
	public void updateServerName(){
		if(Param.getInstance().serverList != null){
			for(int i=0; i<Param.getInstance().serverList.size(); i++){
				NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST temp = Param.getInstance().serverList.get(i);
				if(temp!=null && temp.serverid==Param.getInstance().idLastServer){
					severItem = temp;
					break;
				}
			}
			if(severItem != null){
				StringBuffer sb = new StringBuffer();
				sb.append(severItem.serverName);
				// Spaces separate the name from a status word; serverState 0 through 4 each add a
				// word, and any other state adds nothing after the spaces.
				sb.append("      ");
				if(severItem.serverState == 1)sb.append("流畅");	
				else if(severItem.serverState == 0) sb.append("维护中");
				else if(severItem.serverState == 2)	sb.append("火爆");
				else if(severItem.serverState == 3)	sb.append("爆满");
				else if(severItem.serverState == 4)	sb.append("已满");
				tlServerName.setLabelText(sb.toString());
				tlServerNamePrompt.setVisiable(true);
				tlServerName.setVisiable(true);
				bServerBg.setFocus(true);
				bEnterGame.setFocus(true);
				
				if(bLogin != null && bLogin.getFocus()){
					bLogin.setFocus(false);
				}
				if(bQuickLogin != null && bQuickLogin.getFocus()){
					bQuickLogin.setFocus(false);
				}
				if(bRegister != null && bRegister.getFocus()){
					bRegister.setFocus(false);
				}
				
				if(bPasswordBg!=null && bPasswordBg.getFocus()){
					bPasswordBg.setFocus(false);
				}
				if(bAccountBg!=null && bAccountBg.getFocus()){
					bAccountBg.setFocus(false);
				}
				if(tlUserName != null && tlUserName.getVisiable()){
					tlUserName.setVisiable(false);
				}
				if(tlUserPassword != null && tlUserPassword.getVisiable()){
					tlUserPassword.setVisiable(false);
				}
			}
		}
	}
	
	/**
	 * Used when a server is picked by id. It updates only severItem and the name label, leaving
	 * visibility and focus as they are. It expects Param.serverList to be non-null.
	 */
	public void updateServerName(int idx){
		for(int i=0; i<Param.getInstance().serverList.size(); i++){
			NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST temp = Param.getInstance().serverList.get(i);
			if(temp!=null && temp.serverid==idx){
				severItem = temp;
				break;
			}
		}
		if(severItem != null){
			StringBuffer sb = new StringBuffer();
			sb.append(severItem.serverName);
			sb.append("      ");
			
			if(severItem.serverState == 1)sb.append("流畅");	
			else if(severItem.serverState == 0) sb.append("维护中");
			else if(severItem.serverState == 2)	sb.append("火爆");
			else if(severItem.serverState == 3)	sb.append("爆满");
			else if(severItem.serverState == 4)	sb.append("已满");
			tlServerName.setLabelText(sb.toString());
		}
	}
	
	/**
	 * Runs inside the constructor before any widget exists, so the full-screen background becomes
	 * the first component added.
	 */
	public void init() {
		setFocus(true);
		/**<这一部分是为了读取记住密码的按钮>**/
		GameActivity.getInstance().sharedPreferences.edit();
		
		// Saved accounts and passwords are single comma-separated strings stored under
		// VariableUtil.backUserName and backPassword; each is split into an array here.
		VariableUtil.userName = Common.parseStringBySeparator(GameActivity.getInstance().sharedPreferences.getString(VariableUtil.backUserName, null), ',');
		VariableUtil.userPassword = Common.parseStringBySeparator(GameActivity.getInstance().sharedPreferences.getString(VariableUtil.backPassword, null), ',');
		
		SharedPreferences sharedPreferences = GameActivity.getInstance().getSharedPreferences("base65", Context.MODE_PRIVATE);
		iRemenberPassword = sharedPreferences.getInt(VariableUtil.savePassword, 1);
		
		addComponentUI(new BackGround("background", AnimationConfig.UI_BACKGROUND_PNG, 0, 0));
	}
	
	/**
	 * Replaces both label texts and the fields that the login listeners send, for example with
	 * credentials returned from registration.
	 */
	public void updateUserNameAndPassword(String strNewUserName,String strNewUserPassword) {
		tlUserName.setColor(0xffffffff);
		tlUserName.setLabelText(strNewUserName);
		tlUserPassword.setColor(0xffffffff);		
		tlUserPassword.setLabelText(strNewUserPassword);
		strUserName = strNewUserName;
		strPassword = strNewUserPassword;
	}
	
	public void updateRegist() {
		startGame();
	}

	/**
	 * The login listener requires both labels to hold something other than their placeholders and
	 * a non-empty password. It then sends a login packet with the device id and the
	 * strUserName/strPassword fields and turns on the network-loading indicator; otherwise it
	 * shows a dialog.
	 */
	private void loginButton(int iX, int iY) {
		bLogin = new Button();
		bLogin.setScale(false);
		bLogin.setButtonBack("gamelogin1");
		bLogin.setButtonPressedEffect("gamelogin2");
		bLogin.setLocation(new Vec2(iX,iY));
		addComponentUI(bLogin);
		bLogin.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				if(tlUserName != null && tlUserPassword != null
						&& !tlUserName.getLabelText().equals(strEnterName) 
						&& !tlUserPassword.getLabelText().equals(strEnterPwd) 
						&& !tlUserPassword.getLabelText().equals("")){
					NetLogin.getInstance().sendReplyPacket_login_login(VariableUtil.deviceId,strUserName,strPassword,"3.0.0.0","101",(byte) 0,"","",0,(byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					PopDialog.showDialog("请输入正确的用户名和密码！");
				}
			}
		});
	}
	
	/**
	 * Acts only when a server has been selected. For serverState 0, it shows the server's
	 * description, or a default maintenance notice, and stops. Otherwise, it points NetManager at
	 * the server and, when PlayerName is non-empty, sends enter-game for that character and marks
	 * login done. With no character name, it opens CreateRoleWindow for that server instead.
	 */
	private void enterGameButton(int iX, int iY) {
		bEnterGame = new Button();
		bEnterGame.setScale(false);
		bEnterGame.setButtonBack("entergame1");
		bEnterGame.setButtonPressedEffect("entergame2");
		bEnterGame.setLocation(new Vec2(iX,iY));
		bEnterGame.setFocus(false);
		addComponentUI(bEnterGame);
		bEnterGame.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				if(severItem != null){
					idServer = severItem.serverid;
					severName = severItem.serverName;
					if(severItem.serverState == 0){
						if(severItem.serverDesc!=null && !severItem.serverDesc.equals("")){
							PopDialog.showDialog(severItem.serverDesc);
						}else{
							PopDialog.showDialog("服务器临时维护中！");
						}
					}else{
							// The connection string joins address and port with a colon; for
							// example, host h and port 8000 give "h:8000".
							strUrl = severItem.serverAddress+":"+severItem.serverPort;
							NetManager.getInstance().clean();
							NetManager.getInstance().setConnectionType((byte)2,strUrl);
							if(severItem.PlayerName != null && !severItem.PlayerName.equals("")){
									ManageWindow.getManageWindow().setNetLoad(true);
									NetLogin.getInstance().sendReplyPacket_login_entergame(severItem.playerID,(byte)0);
									VariableUtil.userId = severItem.playerID;
									playerID = severItem.playerID;
									ManageWindow.getManageWindow().setLoginDone(true);
							}else{
								playerID = severItem.playerID;
								CreateRoleWindow window = new CreateRoleWindow(72,playerID, strUrl, idServer);
								Windows.getInstance().addWindows(window);
								ManageWindow.getManageWindow().setCurrentFrame(window);
							}
					}
				}	
			}
		});
	}
	
	/**
	 * The images and action depend on the credentials loaded. With no account or password, it
	 * saves the remember flag and requests a quick registration. An empty password shows an error.
	 * Otherwise it logs in with the stored credentials. Both network paths call startGame first,
	 * which clears session data and turns on the loading indicator.
	 */
	private void quickLoginButton(int iX, int iY){
		bQuickLogin = new Button();
		bQuickLogin.setScale(false);
		if(strUserName==null){
			bQuickLogin.setButtonBack("quickregister1");
			bQuickLogin.setButtonPressedEffect("quickregister2");
		}else{
			bQuickLogin.setButtonBack("quicklogin1");
			bQuickLogin.setButtonPressedEffect("quicklogin2");
		}
		bQuickLogin.setLocation(new Vec2(iX,iY));
		addComponentUI(bQuickLogin);
		bQuickLogin.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				if(strUserName==null || strPassword==null){
					// A 0 becomes 1 and any other value is kept, so the value written below is
					// never 0.
					if(iRemenberPassword == 0)iRemenberPassword =(1 - iRemenberPassword);
					// Points the activity's preferences at the same private file that init reads
					// the flag from, then stores the flag with commit.
					GameActivity.getInstance().sharedPreferences = GameActivity.getInstance().getSharedPreferences("base65", Context.MODE_PRIVATE );
					SharedPreferences.Editor edit = GameActivity.getInstance().sharedPreferences.edit();
					edit.putInt(VariableUtil.savePassword, iRemenberPassword);
					edit.commit();
					
					startGame();
					NetManager.getInstance().clean();	
					ManageWindow.getManageWindow().setNetLoad(true);
					NetLogin.getInstance().sendReplyPacket_login_quickregister("3.0.0.0","101",(byte)0);

				}else if(strPassword.equals("")){
					PopDialog.showDialog("请输入正确的用户名和密码！");
				}else{
					startGame();
					NetManager.getInstance().clean();
					NetLogin.getInstance().sendReplyPacket_login_login(VariableUtil.deviceId,strUserName,strPassword,"3.0.0.0","101",(byte) 0,"","",0,(byte)0);
				}
			}
		});
	}
	
	/**
	 * Opens RegistUI as a separate activity after setting its change type to 0.
	 */
	private void registButton(int iX, int iY) {
		bRegister = new Button();
		bRegister.setScale(false);
		bRegister.setButtonPressedEffect("gameregister2");
		bRegister.setButtonBack("gameregister1");
		bRegister.setLocation(new Vec2(iX,iY));
		addComponentUI(bRegister);
		bRegister.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				Intent regist = new Intent();
				RegistUI.setChangeType(0);
				regist.setClass(GameActivity.getInstance(),RegistUI.class);
				GameActivity.getInstance().startActivity(regist);
			}
		});
	}
	
	/**
	 * This button and the two backgrounds below are images only and get no click listener.
	 */
	private void gameNameButton(int iX, int iY) {
		bGameName = new Button();
		bGameName.setScale(false);
		bGameName.setButtonBack("gamename");
		bGameName.setLocation(new Vec2(iX,iY));
		addComponentUI(bGameName);
	}

	private void passwordBgButton(int iX, int iY) {
		bPasswordBg = new Button();
		bPasswordBg.setScale(false);
		bPasswordBg.setButtonBack("passwordbg");
		bPasswordBg.setLocation(new Vec2(iX,iY));
		addComponentUI(bPasswordBg);
	}
	
	private void accountBgButton(int iX, int iY) {
		bAccountBg = new Button();
		bAccountBg.setScale(false);
		bAccountBg.setButtonBack("accountbg");
		bAccountBg.setLocation(new Vec2(iX,iY));
		addComponentUI(bAccountBg);
	}
	
	/**
	 * Starts unfocused and becomes focused only through updateServerName. A click opens
	 * ServerChangeWindow as the current frame, but only when a server list exists.
	 */
	private void serverBgButton(int iX, int iY) {
		bServerBg = new Button();
		bServerBg.setScale(false);
		bServerBg.setButtonBack("serverbg");
		bServerBg.setLocation(new Vec2(iX, iY));
		bServerBg.setFadeOut(true);
		bServerBg.setFocus(false);
		addComponentUI(bServerBg);
		bServerBg.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				if(Param.getInstance().serverList != null){
					ServerChangeWindow friendUi = new ServerChangeWindow(214);
					Windows.getInstance().addWindows(friendUi);
					ManageWindow.getManageWindow().setCurrentFrame(friendUi);
				}		
			}
		});
	}
	
	/**
	 * Touch hooks in this window do nothing except record the down X, and each one reports the
	 * event as consumed.
	 */
	@Override
	public void onTouch(MotionEvent event) {
	}

	@Override
	public void onClick() {
	}

	/**
	 * The window declares no resources to the loader; its bitmaps are created directly in the
	 * constructor.
	 */
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int iId) {
		return false;
	}


	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		iDownX = mouseX;
		return true;
	}


	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {

		return true;
	}


	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		return true;
	}

	/**
	 * Leaves the login screen by dropping focus, clearing per-session data and showing the
	 * network-loading indicator; the listeners call this before sending their packets.
	 */
	public void startGame() {
		setFocus(false);
		removeAllGameData();
		ManageWindow.getManageWindow().setNetLoad(true);
		release();	
	}
	
	private void release() {
		
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}
	
	/**
	 * 更新
	 */
	@Override
	public void update()
	{
		super.update();
		// The splash phase lasts until update has run 21 times; iCount is not reset, but iState no
		// longer matches afterwards, so this block runs once.
		if(iState == btFlushState)
		{
			iCount++;
			if(iCount > 20)
			{
				iState = btMainMenuState;
				if(GameActivity.getInstance() != null)
				{
					// Sends message code 10000 to the activity's handler when the menu phase
					// begins.
					Message msg = GameActivity.getInstance().handler.obtainMessage();
					msg.what = 10000;
					GameActivity.getInstance().handler.sendMessage(msg);
				}
				// Entering the menu phase hides the login inputs and the server strip, clears the
				// downloaded server list and resets the network manager.
				if(bLogin != null && bLogin.getFocus()){
					bLogin.setFocus(false);
				}
				if(bQuickLogin != null && bQuickLogin.getFocus()){
					bQuickLogin.setFocus(false);
				}
				if(bRegister != null && bRegister.getFocus()){
					bRegister.setFocus(false);
				}
				if(bPasswordBg != null && bPasswordBg.getFocus()){
					bPasswordBg.setFocus(false);
				}
				if(bAccountBg != null && bAccountBg.getFocus()){
					bAccountBg.setFocus(false);
				}
				if(tlUserName != null && tlUserName.getVisiable()){
					tlUserName.setVisiable(false);
				}
				if(tlUserPassword != null && tlUserPassword.getVisiable()){
					tlUserPassword.setVisiable(false);
				}
				if(tlServerNamePrompt != null){
					tlServerNamePrompt.setVisiable(false);
				}
				if(tlServerName != null){
					tlServerName.setVisiable(false);
				}
				if(bServerBg != null){
					bServerBg.setFocus(false);
				}
				if(bEnterGame != null){
					bEnterGame.setFocus(false);
				}
				if(Param.getInstance().serverList != null){
					Param.getInstance().serverList.clear();
				}
				NetManager.getInstance().clean();
			}
		} 
		// Keeps flowers falling: an empty list gets five new flowers. A list under four gets a few
		// more, and the loop bound is redrawn from getRandom on every pass.
		if(vFlower != null){
			if(vFlower.size() == 0)
			{
				for(int i = 0; i < 5; i++)
				{
					PeachFlower p = new PeachFlower();
					// Each flower starts above the top edge at a random x, drifts left or right
					// with equal chance, and falls at a random downward speed.
					p.iX = Common.getRandom(200, 1000);
					p.iY = -Common.getRandom(50, 100);
					p.iSpeedX = (Common.getRandom(0, 100) > 50 ? -1 : 1) * Common.getRandom(3, 6);
					p.iSpeedY = Common.getRandom(5, 10);
					vFlower.add(p);
				}
			}
			else if(vFlower.size() < 4)
			{
				for(int i = 0; i < Common.getRandom(1, 3); i++)
				{
					PeachFlower p = new PeachFlower();
					p.iX = Common.getRandom(200, 1000);
					p.iY = -Common.getRandom(50, 100);
					p.iSpeedX = (Common.getRandom(0, 100) > 50 ? -1 : 1) * Common.getRandom(3, 6);
					p.iSpeedY = Common.getRandom(5, 10);
					vFlower.add(p);
				}
			}
		}
		// A pending notice in Param opens GameNoticeWindow; clearing pMsgsg afterwards stops it
		// from reopening on the next frame.
		if(Param.getInstance().pMsgsg != null){
			GameNoticeWindow copyCityWindow = new GameNoticeWindow(122,Param.getInstance().title,Param.getInstance().pMsgsg);
			Windows.getInstance().addWindows(copyCityWindow);
			ManageWindow.getManageWindow().setCurrentFrame(copyCityWindow);
			Param.getInstance().pMsgsg = null;
		}
	}

	/**
	 * 绘制过程
	 */
	@Override
	public boolean paint(Canvas canvas) {
		// In the splash phase, paint fills the screen white and centers the logo for the first 19
		// calls, since the counter is raised before the test. Centering halves the leftover space
		// with >> 1; for example, a 1280-wide screen and a 400-wide logo give x 440.
		if(iState == btFlushState)
		{
			iLoginCount++;
			canvas.drawColor(0xffffffff);
			if(iLoginCount < 20)
			{
				canvas.drawBitmap(bLoginRole, (VariableUtil.screenWidth - bLoginRole.getWidth()) >> 1, (VariableUtil.screenHeight - bLoginRole.getHeight()) >> 1, new Paint());
			}
		}
		else if(iState == btMainMenuState)
		{
			// Flower motion lives in paint, so flowers move once per drawn frame. A flower is
			// removed as soon as its y passes the screen height.
			if(vFlower != null){
				for(int i = 0; i < vFlower.size(); i++)
				{
					PeachFlower p = vFlower.elementAt(i);
					if(p != null)
					{
						canvas.drawBitmap(bPeachFlowerList[p.iImg], p.iX, p.iY, new Paint());
						// The animation frame advances only when the global run count is a
						// multiple of 3; after frame 7 it wraps to 0.
						if(VariableUtil.iRunCount % 3 == 0)
						{
							p.iImg++;
						}
						p.iX += p.iSpeedX;
						p.iY += p.iSpeedY;
						if(p.iImg >= bPeachFlowerList.length)
						{
							p.iImg = 0;
						}
						if(p.iY > VariableUtil.screenHeight)
						{
							vFlower.removeElementAt(i);
						}
					}
				}
			}
		}
		// The version text is drawn in both phases, near the bottom-right corner.
		DrawBase.drawText(canvas, "V3.0.0.0", VariableUtil.screenWidth - 80, VariableUtil.screenHeight - 40, 24, 0xffffffff, 17);
		return false;
	}
	
	/**
	 * Resets session state so a new login starts empty. Most Param references are set to null, and
	 * the self social and arena objects are replaced with fresh ones. Chat, icon, alchemy and
	 * email collections are emptied in place, so any code still holding them sees them empty.
	 */
	public void removeAllGameData(){
		Param.getInstance().friendsBuildingMap = null;
		Param.getInstance().friendsRoleDrawList = null;
		Param.getInstance().friendsAllMap = null;
		Param.getInstance().friendsSocialAllMap = null;
		
		Param.getInstance().vRoleBuilding = null;
		Param.getInstance().hsRoleHero = null;
		Param.getInstance().heroRecruitResList = null;
		Param.getInstance().alChooseList = null;
		
		Param.getInstance().arenaPlayerList = null;
		Param.getInstance().defendFormationMatrix = null;
		Param.getInstance().enemyFormationMatrix = null;
		Param.getInstance().attackPlayerList = null;
		Param.getInstance().attackTargetPlayerMap = null;
		Param.getInstance().beAttackMap = null;
		Param.getInstance().skillConfigs = null;
		
		Param.getInstance().alRoleDrawList = null;
		Param.getInstance().hsPackageTable = null;
		Param.getInstance().hsEuipUPTable = null;
		Param.getInstance().hsEquipSkill = null;
		Param.getInstance().hsPackageSkill = null;
		Param.getInstance().hsExternalAssistList = null;
		Param.getInstance().hsExternalDefendList = null;
		Param.getInstance().hsInternalAssistList = null;
		Param.getInstance().hsInternalDefendList = null;
		Param.getInstance().vTaskDictionary = null;
		Param.getInstance().vWantedTaskDictionary = null;
		Param.getInstance().vTaskEveryTask = null;
		Param.getInstance().skillAnimation = null;
		Param.getInstance().dungeonMap = null;
		
		Param.getInstance().customList = null;
		Param.getInstance().socialSelf = new SocialObj();
		Param.getInstance().majorCityInformation = null;
		Param.getInstance().viceCityInformation = null;
		Param.getInstance().friendsCityInformation = null;
        
		Param.getInstance().arenaSelf = new ArenaPlayer();	
		Param.getInstance().emailSystemMap = null;
		Param.getInstance().mallSkillMap = null;
		Param.getInstance().mallCoinMap = null;
		Param.getInstance().mallEquipMap = null;
		Param.getInstance().tempReportMap = null;
		Param.getInstance().attackResultMap = null;
		Param.getInstance().addPropertyDict = null;
		Param.getInstance().trainBoxList = null;
		Param.getInstance().recruitBoxList = null;
		Param.getInstance().guideList = null;
		Param.getInstance().IconList = null;
		ManageWindow.guideStep = null;
		MajorCityMap.targetBuild = null;
		
		if(Param.getInstance().vScrollChatMessage != null){
			Param.getInstance().vScrollChatMessage.removeAllElements();
		}
		if(Param.getInstance().talkList != null){
			Param.getInstance().talkList.removeAllElements();
		}
		Param.getInstance().randomEvent = null;
		if(Param.getInstance().iconAnimationList != null){
			Param.getInstance().iconAnimationList.removeAllElements();
		}
		if(Param.getInstance().alchemyList != null){
			Param.getInstance().alchemyList.removeAllElements();
		}
		if(Param.getInstance().talkLoginList != null){
			Param.getInstance().talkLoginList.removeAllElements();
		}
		if(Param.getInstance().talkLowerList != null){
			Param.getInstance().talkLowerList.removeAllElements();
		}
		if(Param.getInstance().talkFlushList != null){
			Param.getInstance().talkFlushList.removeAllElements();
		}
		// Clears the logged-in player id, which the enter-game listener sets again.
		VariableUtil.userId = 0;
		if(NewFightMap.drawroleList != null){
			NewFightMap.drawroleList.removeAllElements();
		}
		if(Param.getInstance().emailListnew != null){
			Param.getInstance().emailListnew.clear();
		}
	}

	@Override
	public void close() {
		// Recycles each flower bitmap and then drops the array, so this window must not be painted
		// in the menu phase after close.
		if(bPeachFlowerList != null)
		{
			for(int i = 0; i < bPeachFlowerList.length; i++)
			{
				if(bPeachFlowerList[i] != null)
				{
					bPeachFlowerList[i].recycle();
					bPeachFlowerList[i] = null;
				}
			}
			bPeachFlowerList = null;
		}
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		// Frees the splash bitmaps; showWindow reloads only the background sprite, not these
		// bitmaps.
		if(backGround != null)
		{
			backGround.releaseMemory();
		}
		
		if(bLoginInputBg != null && !bLoginInputBg.isRecycled())
		{
			bLoginInputBg.recycle();
			bLoginInputBg = null;
		}
		if(bLoginRole != null && !bLoginRole.isRecycled())
		{
			bLoginRole.recycle();
			bLoginRole = null;
		}
	}

	@Override
	public void showWindow() {
		super.showWindow();
		if(backGround != null)
		{
			backGround.reloadBitMap();
		}
	}
}
