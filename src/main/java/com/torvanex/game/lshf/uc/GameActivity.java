package com.torvanex.game.lshf.uc;

import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.Macro;
import com.torvanex.game.net.MessageDos;
import com.torvanex.game.net.NetManager;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.ui.custom.ExitGameDialog;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * The activity the game starts in: holds the shared state the windows read (prefs, net flags),
 * hosts the game surface (R.layout.mainyoyo) and runs the messages the game and net threads post.
 */
public class GameActivity extends Activity {

	private static GameActivity instance = null;
	public SharedPreferences sharedPreferences = null;
	/** 等待服务器回应 */
	public volatile boolean bNetting = false;
	/** 进入战斗的载入画面 */
	public volatile boolean bGoingInFight = false;
	/** 进入游戏的载入画面 */
	public volatile boolean bLoginDone = false;

	public static GameActivity getInstance() {
		return instance;
	}

	public void onCreate(Bundle savedInstanceState) {
		// Set before anything else here, so code run from onCreate can already reach the activity
		// through getInstance.
		instance = this;
		super.onCreate(savedInstanceState);
		// 登录服务器地址 "host:port", set before anything reaches the network
		String server = getIntent().getStringExtra("server");
		if (server != null) {
			// This must come before MessageDos.startNet, because the NetManager made there takes
			// its address from Macro.URL_LAND.
			Macro.URL_LAND = server;
		}
		sharedPreferences = getSharedPreferences("base65", Context.MODE_PRIVATE);
		// 设备号保存在本地，下次启动沿用
		VariableUtil.deviceId = sharedPreferences.getString(VariableUtil.strDeviceId, null);
		if (VariableUtil.deviceId == null) {
			VariableUtil.deviceId = UUID.randomUUID().toString();
			sharedPreferences.edit().putString(VariableUtil.strDeviceId, VariableUtil.deviceId).commit();
		}
		VariableUtil.SCREEN_WIDTH_BASE = 1280f;
		VariableUtil.SCREEN_HEIGHT_BASE = 720f;
		// 声音设置在退出后保留
		Sound.iSetting = sharedPreferences.getInt(VariableUtil.iSoundSetting, 0);
		new Sound();
		// The layout inflates ManageWindow, so it has to precede setCurrentFrame below.
		setContentView(R.layout.mainyoyo);
		// Window 8 with byte 0 is the splash. Message 10000 swaps in window 8 with byte 1, the
		// login screen.
		MainMenuWindow land = new MainMenuWindow(8, (byte) 0);
		Windows.getInstance().addWindows(land);
		ManageWindow.getManageWindow().setCurrentFrame(land);
		MessageDos.startNet();
	}

	protected void onPause() {
		super.onPause();
		Common.pauseMusic();
	}

	protected void onResume() {
		super.onResume();
		Common.resumeMusic();
	}

	/** 按键交给游戏界面 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return ManageWindow.getManageWindow().onKeyDown(keyCode, event);
	}

	/**
	 * Built with the activity on the main thread, so handleMessage runs there and other threads
	 * post to it.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 提示信息
				// msg.obj must be a String, or the cast throws.
				PopDialog.showDialog((String) msg.obj);
				break;
			case 10000:// 闪屏结束，进入登录界面
				Windows.getInstance().removeAllWindows();
				MainMenuWindow land = new MainMenuWindow(8, (byte) 1);
				Windows.getInstance().addWindows(land);
				ManageWindow.getManageWindow().setCurrentFrame(land);
				break;
			case 20000:// 退出游戏
				// Sound, network and activity are released only after the dialog's button is
				// clicked, whatever its id.
				ExitGameDialog.showDialog().addOnClickListener(new ButtonListener() {
					public void buttonOnClickAction(int buttonID, String strData) {
						Sound.getInstence().free();
						NetManager.getInstance().clean();
						finish();
					}
				});
				break;
			default:// 30000: 登录数据已收到，不需要显示
				break;
			}
		}
	};

	/** 支付结果: 未完成时提示玩家 */
	public UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		public void callback(int statusCode, OrderInfo data) {
			// Any status other than SUCCESS shows the notice. Success shows nothing.
			if (statusCode != UCGameSDK.SUCCESS) {
				PopDialog.showDialog("支付未完成！");
			}
		}
	};

	/** 打开网址 (客户端更新下载) */
	public void platformRequest(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** 根据音乐name播放音乐 */
	public void playMusic(String name) {
		Common.playMusic(name);
	}

	/**
	 * 申请游戏渠道数据信息: the code names no channel service to send it to, so there is nothing
	 * to send; the city is already shown when this is called.
	 */
	public void sendGameDataRequest() {
	}
}
