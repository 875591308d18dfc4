/*
 * Shows a small account form whose fields depend on the static changeType, so setChangeType must
 * be called before the activity starts. onCreate builds a vertical layout, uses addViewText to
 * append a label and an EditText for each field, then appends the confirm button inside a
 * ScrollView. A click runs logic() to validate. If it passes, onClick reads the fields, sends the
 * matching NetLogin request or updates the main menu window, and finishes. Replies come back
 * through handler, which saves credentials after a successful registration and otherwise rebuilds
 * the main menu.
 */
package com.torvanex.game.lshf.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.MessageDos;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.net.NetManager;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Sound;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

public class RegistUI extends Activity implements View.OnClickListener {

	/**
	 * Holds the most recently created instance; onCreate sets it and handler clears it after a
	 * successful reply.
	 */
	public static RegistUI registUI;
	/**
	 * onCreate, onClick, logic and handler all read this value. Because it is static it keeps its
	 * value from one instance to the next, so it must be set before each launch.
	 */
	public static int changeType = 0;
	public static final int TYPE_REGIST = 0;
	public static final int TYPE_LOGIN = 1;
	public static final int TYPE_PASSWORD = 2;
	public static final int TYPE_HEADICON = 3;
	public static final int TYPE_NAME = 4;
	public static final int TYPE_EMAIL = 5;
	public static final int TEXTTYPE_REGIST = 0;
	public static final int TEXTTYPE_SIGN = 1;
	public static final int TEXTTYPE_PASSWORD = 2;// 密码
	public static final int TEXTTYPE_NEW_PASSWOED = 3;
	public static final int TEXTTYPE_NAME = 4;// 用户名
	public static final int TEXTTYPE_CONFIRM_PASSWORD = 5;// 确认密码
	public static final int TEXTTYPE_OLD_PASSWORD = 6;// 旧密码
	public static int SCREEN_WIDTH = 800;
	public static int SCREEN_HEIGHT = 480;
	/**
	 * Holds the last field type passed to addViewText and is used only by that method's switch.
	 */
	private static int myTextType = -1;
	Button btn_inter;
	EditText et_zhanghao, et_coder,et_oldcoder, et_codersure;
	boolean bln_sure = false;
	/**
	 * logic() sets this when validation passes and onClick clears it before sending, so each
	 * validated click sends at most one request.
	 */
	boolean bln_isJump = false;
	ScrollView myView = null;
	LinearLayout linearLayout = null;
	ViewGroup.LayoutParams layoutParams = null;
	/**
	 * 用来保存帐号和密码的用的
	 */
	String zhanghao = "-1", oldcoder = "-1",coder = "-1", codersure = "-1",newpassword="-1";
	private EditText et_newpassword;

	public int getChangeType() {
		return changeType;
	}

	public static void setChangeType(int changeType) {
		RegistUI.changeType = changeType;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent =this.getIntent();
		// Copies the screen size into the static fields; the edit widths below use
		// VariableUtil.screenWidth instead.
		SCREEN_WIDTH = this.getWindowManager().getDefaultDisplay().getWidth();
		SCREEN_HEIGHT = this.getWindowManager().getDefaultDisplay().getHeight();
		Bundle bundle = intent.getExtras();
		if(bundle!=null){
			bundle.getString("name");
			bundle.getString("email");
			bundle.getString("passWord");
		}
		// The layout has to exist before addViewText and addConfirmButton append to it.
		initLayout();
		registUI = this;
		String btnText = "确定";
		switch (changeType) {
		case TYPE_REGIST:
			addViewText("输入用户名：", TEXTTYPE_NAME);
			addViewText("输入密码：", TEXTTYPE_PASSWORD);
			addViewText("再次输入密码：", TEXTTYPE_CONFIRM_PASSWORD);
			break;
		case TYPE_LOGIN:
			addViewText("输入用户名：", TEXTTYPE_NAME);
			addViewText("输入密码：", TEXTTYPE_PASSWORD);
			break;
		case TYPE_PASSWORD:
			addViewText("输入用户名：", TEXTTYPE_NAME);
			addViewText("输入旧密码：", TEXTTYPE_OLD_PASSWORD);
			addViewText("输入新密码：", TEXTTYPE_PASSWORD);
			addViewText("确认新密码：", TEXTTYPE_CONFIRM_PASSWORD);
			break;
		case TYPE_NAME:
			// (byte) 4 equals TEXTTYPE_NAME, so the rename form reuses the account field.
			addViewText("修改名字：", (byte) 4);
			break;
		// TYPE_HEADICON and TYPE_EMAIL add no fields, which leaves only the button.
		default:
			break;
		}
		// Called last so the button sits below every field; it also installs the content view.
		addConfirmButton(btnText);
		initSound();
	}

	/**
	 * 该函数的作用是:初始化layout
	 */
	private void initLayout() {
		// The null check makes repeated calls reuse the same layout instead of replacing views
		// that were already added.
		if (linearLayout == null) {
			linearLayout = new LinearLayout(GameActivity.getInstance());
			linearLayout.setOrientation(LinearLayout.VERTICAL);

			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
		}
	}

	private void addConfirmButton(String btnText) {
		/**
		 *添加登陆按钮 
		 */
		Button login = new Button(GameActivity.getInstance());
		login.setText(btnText);
		login.setWidth(50);
		login.setOnClickListener(this);
		ViewGroup.LayoutParams loginParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(login, loginParams);

		/*
		 * myView是管理所有View节点的父亲节点 
		 */
		ScrollView myView = new ScrollView(this);
		myView.addView(linearLayout, layoutParams);
		setContentView(myView);
	}

	ViewGroup.LayoutParams editParams = null;

	private void addViewText(String userName, int textType) {
		myTextType = textType;
		TextView text = new TextView(GameActivity.getInstance());
		text.setText(userName);
		ViewGroup.LayoutParams userTextParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(text, userTextParams);
		// Created once and shared by every EditText added afterwards.
		if (editParams == null) {
			editParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		switch (myTextType) {
		case TEXTTYPE_NAME:
			/**
			 *用户帐号 
			 */
			et_zhanghao = new EditText(GameActivity.getInstance());
			// Sets the width to half the screen width, so 800 gives 400 pixels.
			et_zhanghao.setWidth(VariableUtil.screenWidth >> 1);
			et_zhanghao
					.setHint("只能为中文、英文字母、数字");
			linearLayout.addView(et_zhanghao, editParams);
			
			break;
		case TEXTTYPE_OLD_PASSWORD:
			et_oldcoder = new EditText(GameActivity.getInstance());
			et_oldcoder.setWidth(VariableUtil.screenWidth >> 1);
			/**
			 *旧密码 
			 */
			et_oldcoder.setHint("密码只能使用6-12个英文字母、数字！");
			linearLayout.addView(et_oldcoder, editParams);
			break;
		case TEXTTYPE_PASSWORD:
			et_coder = new EditText(GameActivity.getInstance());
			et_coder.setWidth(VariableUtil.screenWidth >> 1);
			/**
			 *密码 
			 */
			et_coder.setHint("密码只能使用6-12个英文字母、数字！");
			linearLayout.addView(et_coder, editParams);
			break;
		case TEXTTYPE_NEW_PASSWOED:
			et_newpassword = new EditText(GameActivity.getInstance());
			et_newpassword.setWidth(VariableUtil.screenWidth >> 1);
			et_newpassword.setHint("密码只能使用6-12个英文字母、数字！");
			linearLayout.addView(et_newpassword, editParams);
			break;
		case TEXTTYPE_CONFIRM_PASSWORD:

			et_codersure = new EditText(GameActivity.getInstance());
			et_codersure.setWidth(VariableUtil.screenWidth >> 1);
			et_codersure.setHint("输入确认密码！");
			linearLayout.addView(et_codersure, editParams);
			break;
		default:
			break;
		}

	}

	public void onClick(View v) {
		// logic() also sets bln_isJump, which the cases below use up.
		if (logic()) {
			String deviceID = VariableUtil.deviceId;
			if (et_zhanghao != null) {
				// A field that was never created leaves its string at the previous value, which is
				// "-1" on a fresh screen.
				zhanghao = et_zhanghao.getText().toString().trim();
			}
			if (et_oldcoder != null) {
				oldcoder = et_oldcoder.getText().toString();
			}
			if (et_coder != null) {
				coder = et_coder.getText().toString().trim();
			}
			switch (changeType) {
			case TYPE_REGIST:
				if (bln_isJump) {
					bln_isJump = false;
					NetLogin.getInstance().sendReplyPacket_login_register(
							zhanghao, coder, "3.0.0.0", "101",
							(byte) 0);
				}
				// handler also uses window id 8 for the rebuilt main menu; the update is skipped
				// when no window with that id is open.
				MainMenuWindow mainMenuWindow = (MainMenuWindow) Windows
						.getInstance()
						.getWindowByID(
								8);
				if (mainMenuWindow != null)
					mainMenuWindow.updateRegist();
				break;
			case TYPE_LOGIN:
				mainMenuWindow = (MainMenuWindow) Windows
						.getInstance().getWindowByID(
								8);
				if (mainMenuWindow != null)
					mainMenuWindow.updateUserNameAndPassword(
							zhanghao, coder);
				break;
			case TYPE_PASSWORD:
				if (bln_isJump) {
					bln_isJump = false;
					NetLogin.getInstance().sendReplyPacket_login_changpassword(
							deviceID, zhanghao, oldcoder, coder,
							(byte) 0);
				}
				break;
			case TYPE_HEADICON:
				if (bln_isJump) {
					bln_isJump = false;
					// The first argument is 2 here and 1 for a rename. This form has no fields, so
					// zhanghao is whatever the instance last held, "-1" on a fresh screen.
					NetLogin.getInstance().sendReplyPacket_login_changeinfo(
							2, deviceID, zhanghao, "", "",
							1, null, (byte) 0);
				}
				break;
			case TYPE_NAME:
				if (bln_isJump) {
					bln_isJump = false;
					NetLogin.getInstance().sendReplyPacket_login_changeinfo(
							1, deviceID, zhanghao, null,
							coder, 1, null, (byte) 0);
				}
				break;
			default:
				break;
			}
			// Every type closes the form once validation passes, whether or not a request was
			// sent.
			finish();

		}
	}

	/**
	 * Returns true and sets bln_isJump only when validation passes. Every failure shows a Toast
	 * and returns false. Inputs are trimmed here, and onClick trims the account and password too.
	 */
	public boolean logic() {
		boolean bln = false;
		if (et_zhanghao != null) {
			zhanghao = et_zhanghao.getText().toString().trim();
		}
		if (et_coder != null) {
			coder = et_coder.getText().toString().trim();
		}
		if (et_codersure != null) {
			codersure = et_codersure.getText().toString().trim();
		}
		if(et_newpassword!=null){
			newpassword = et_codersure.getText().toString().trim();
		}
		if (zhanghao.equals("")) {
			Toast.makeText(this, "请输入正确的 帐号密码！", Toast.LENGTH_SHORT).show();
		}
		else if (zhanghao.indexOf("@") != -1 && zhanghao.indexOf(".") != -1) {
			Toast.makeText(this, "主君，角色中不能同时使用@和.，您还是重新起一个吧！",
					Toast.LENGTH_SHORT).show();
		} else if (zhanghao.length() > 15) {
			Toast.makeText(this, "主君，您的名字太长了!", Toast.LENGTH_SHORT).show();
		} else {
			// coder stays "-1" when the form has no password field (rename or head icon), so the
			// password checks are skipped and validation passes.
			if(coder != null&&!coder.equals("-1")){
				if(coder.equals("")){
					Toast.makeText(this, "主君，您没有填写密码哎！", Toast.LENGTH_SHORT).show();
				}else if(!coder.equals("-1")&&Common.isUnicodeExist(coder)){
					Toast.makeText(this, "主君，密码只能使用英文字母、数字！", Toast.LENGTH_SHORT).show();
				}else{
					// The allowed length is 6 to 12 inclusive: "abc12" (5 characters) fails and
					// "abc123" (6) passes.
					if(coder.length()<6||coder.length()>12){
						Toast.makeText(this, "主君，密码6-12个字符或数字！", Toast.LENGTH_SHORT).show();
					}else{
						// Registration and the password-change form compare the two entries.
						if(changeType == TYPE_REGIST || changeType == TYPE_PASSWORD){
							// For example, "abc123" against "abc124" fails. Login skips this
							// comparison because it has no confirmation field.
							if(coder != null &&!coder.equals("-1")&&!coder.equals(codersure)){
								Toast.makeText(this, "主君，您两次输入的密码不一致，请重新输入！", Toast.LENGTH_SHORT).show();
							}else{
								bln = true;
								bln_isJump = true;
							}
							}else{
								bln = true;
								bln_isJump = true;
							}
					}
					
				}
			}else{
				bln = true;
				bln_isJump = true;
			}
		}

		return bln;
	}

	// 音乐初始化
	private void initSound() {
		// A non-null Sound instance means music already exists, so it is resumed rather than
		// restarted with city.mp3.
		if (Sound.getInstence() != null) {// 恢复播放
			Common.resumeMusic();
		} else {// 开始播放
			playMusic("city.mp3");
		}

	}

	// 根据音乐id播放音乐
	public void playMusic(int resid) {
		Common.playMusic(resid);
	}

	// 根据音乐name播放音乐
	public void playMusic(String name) {
		Common.playMusic(name);
	}

	/**
	 * Receives reply messages. msg.what 0 is handled as success; any other value sends the player
	 * back to a fresh main menu.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String userID = (String) msg.obj;
			// Reopens the named private preferences file on every message and stores it in
			// GameActivity's sharedPreferences field.
			GameActivity.getInstance().sharedPreferences = GameActivity.getInstance()
			.getSharedPreferences("base65",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = GameActivity.getInstance().sharedPreferences
					.edit();
			switch (msg.what) {
			case 0:
				
				switch (changeType) {
				case TYPE_REGIST:// 注册成功
					 // The credentials are remembered only when both were read from fields,
					 // meaning neither is still "-1".
					 if (!zhanghao.equals("-1") && !coder.equals("-1")) {
						ResourceQueueManager.getInstance().addRemneberRoleNamePwd(zhanghao, coder);
					}
					break;
				case TYPE_NAME:// 修改名字
					zhanghao.equals("-1");
					break;
				}
				// Clears the static reference so it does not outlive the closed screen.
				registUI = null;
				RegistUI.this.finish();
				break;
			default:
				// Removes every window, adds and focuses a new main menu with id 8, then clears
				// the net start flag and cleans the network manager.
				Windows.getInstance().removeAllWindows();
				MainMenuWindow mainMenuWindow = new MainMenuWindow(8,
						(byte) 1);
				Windows.getInstance().addWindows(
						mainMenuWindow);
				ManageWindow.getManageWindow().setCurrentFrame(
						mainMenuWindow);
				MessageDos.blnStartNet = false;
				NetManager.getInstance().clean();
				break;
			}
			// Runs after either branch.
			sharedPreferencesEditor.commit();
		}
	};

}
