/*
 * Builds the full-screen character creation screen. It has a background, a name field, three head
 * choices with a focus frame that moves between them, a random-name button and an enter-game
 * button. A head is picked at random when the window opens, and each head click moves the frame
 * and updates idxHead and iCounrty. The two network buttons set ManageWindow's loading flag and
 * then send NetLogin packets. Tapping the name area opens TextFeildEditActivity, and update()
 * moves the text typed there into the label through that activity's static textContent.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class CreateRoleWindow extends ParentWindow {
	private int idxHead;
	/**
	 * Index i here is the value that idxHead takes when this head is clicked.
	 */
	private Button[] bRoleSmallHeadIconList = new Button[3];
	
	private Button bFocus;
	
	/**
	 * Indexed by idxHead swapped as the enter-game button sends it. The entries are parsed as
	 * ints when sent.
	 */
	public static String[] strRoleIconList = new String[]{"10007", "10002", "10027"};

	/** 随机角色名 */
	private TextLabel tlRoleName;
	/** 随机角色头像数组 */
	private Button[] bRoleIconList;

	/** 用户ID */
	private int iUserId;
	/** 服务器ID */
	private int iServerId;
	/** 角色头像 */
	private int iRoleIcon;

	/** 国家 */
	private int iCounrty;

	/**
	 * Static, so the name last submitted with the enter-game button can be read without this
	 * window.
	 */
	public static String strName;

	/**
	 * 创建角色
	 * 
	 * @param idWindow
	 * @param iUserId
	 * @param strUrl
	 * @param iServerId
	 */
	public CreateRoleWindow(int idWindow, int iUserId, String strUrl, int iServerId) {
		super(idWindow);
		this.iUserId = iUserId;
		this.iServerId = iServerId;
		// 设置背景图片
		bgButton(0, 0);
		roleNameBgButton(193, 530); // 修改角色名背景
		enterGameButton(800, 600); // 进入游戏

		// Starts with no text, which updateRoleName fills in just below.
		tlRoleName = new TextLabel(null, 495, 610, 360 + 65, 180, -1, 20, 5);
		addComponentUI(tlRoleName);
		
		// idxHead must stay within 0..2, because the enter-game button uses it to pick an entry
		// from the three-entry strRoleIconList.
		idxHead = Common.getRandom(0, 3);
		iCounrty = idxHead;
		addSmallHeadIconList();
		randomRoleNameButton(720, 606); // 随机角色名字
		// Has to run after idxHead is chosen, because it places the frame from it, and before any
		// head click, because the click listener moves bFocus.
		focusButton();

		// iRoleIcon is still 0 here, so the even branch runs and the female random name is shown
		// first.
		updateRoleName();

		Param.getInstance().bFirstEnterGame = true;

		setCurrentFrameShowWindow(true); // 设置窗口在当前帧显示
		setFocus(true); // 设置窗口拥有焦点
		
		setListener();
		
		setQuickClose(true);
		
		bFullScreen = true;
	}

	public void updateRoleName() {
		// An odd icon picks the male name and an even one the female name. If the chosen name is
		// null, the label is left unchanged.
		if (iRoleIcon % 2 > 0) {
			if(tlRoleName != null
					&& Param.getInstance().strMaleRandomName != null) {
				tlRoleName.setLabelText(Param.getInstance().strMaleRandomName);
			}
		} else {
			if(tlRoleName != null
					&& Param.getInstance().strFemaleRandomName != null) {
				tlRoleName.setLabelText(Param.getInstance().strFemaleRandomName);
			}
		}
	}

	/**
	 * 创建剧本头像列表
	 */
	public void addRoleIconButtonList() {
		// The array is reused if it exists, but each call creates and adds three new buttons.
		if (bRoleIconList == null) {
			bRoleIconList = new Button[3];
		}
		int iX = 115;
		int iY = 95;
		for (int i = 0; i < bRoleIconList.length; i++) {
			bRoleIconList[i] = new Button();
			bRoleIconList[i].setButtonBack("createroleicon" + (i + 1));
			// Lays buttons out in rows of five with 112 px spacing. With three buttons, all sit in
			// row 0 at x 115, 227 and 339, y 95.
			bRoleIconList[i].setLocation(new Vec2(i % 5 * (92 + 20) + iX, i / 5 * (92 + 20) + iY));
			bRoleIconList[i].setData("" + i);
			addComponentUI(bRoleIconList[i]);
			bRoleIconList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The button's data string is its index, so a click makes the role icon 0, 1
					// or 2 and refreshes the name.
					iRoleIcon = Integer.parseInt(strData);
					updateRoleName();

				}
			});
		}
		setButtonBack(iRoleIcon);

	}

	public void setButtonBack(int iRoleIcon) {
		for (int i = 0; i < this.bRoleIconList.length; i++) {
		}
	}

	public void addSmallHeadIconList() {
		int iX = 285;
		int iY = 43;
		int iW = 250;
		for(int i = 0; i < bRoleSmallHeadIconList.length; ++i) {
			bRoleSmallHeadIconList[i] = new Button();
			// Spaces the heads 250 px apart, at x 285, 535 and 785.
			bRoleSmallHeadIconList[i].setLocation(new Vec2(iX + i * iW, iY));
			bRoleSmallHeadIconList[i].setButtonBack("createroleicon" + (i + 1));
			bRoleSmallHeadIconList[i].setData("" + i);
			addComponentUI(bRoleSmallHeadIconList[i]);
			bRoleSmallHeadIconList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxHead = Integer.parseInt(strData);
					iCounrty = idxHead;
					updateCountryList(iCounrty);
					// Uses the same formula as focusButton, so clicking head 2 puts the frame at x
					// 323 + 500 = 823. Change both together.
					bFocus.setLocation(new Vec2(323 + idxHead * iW, 120));
				}
			});
		}
	}
	
	public void updateCountryList(int iCountry) {
	}

	/**
	 * 修改角色昵称背景
	 * 
	 * @param iX
	 * @param iY
	 */
	private void roleNameBgButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("lastloginbg");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * 随机角色昵称
	 * 
	 * @param iX
	 * @param iY
	 */
	private void randomRoleNameButton(int iX, int iY) {
		Button b = new Button();
		b.setButtonBack("random1");
		b.setButtonPressedEffect("random2");
		b.setScale(false);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Turns on the loading flag before asking the server for a random name.
				ManageWindow.getManageWindow().setNetLoad(true);

				NetLogin.getInstance().sendReplyPacket_login_randomplayername((byte) 0);
			}
		});
	}
	
	private void focusButton() {
		bFocus = new Button();
		bFocus.setScale(false);
		bFocus.setButtonBack("fsheadiconbg");
		bFocus.setLocation(new Vec2(323 + idxHead * 250, 120));
		addComponentUI(bFocus);
	}
	
	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("crcountrybg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	/**
	 * 进入游戏
	 * 
	 * @param iX
	 * @param iY
	 */
	private void enterGameButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("select1");
		b.setButtonPressedEffect("select2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		// On click, the shown name is stored in strName and a create-player packet is sent. For
		// example, head 0 is swapped to index 1, which sends head id 10002 and country 1.
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				strName = tlRoleName.getLabelText();
				ManageWindow.getManageWindow().setNetLoad(true);
				// Indices 0 and 1 are swapped before sending, while 2 stays as it is; idxHead keeps
				// the chosen head.
				int idxSend = idxHead < 2 ? 1 - idxHead : idxHead;
				// Head id and country are both derived from the swapped index. The name is sent
				// as currently shown, even if it is empty.
				NetLogin.getInstance().sendReplyPacket_login_createplayer(iUserId, tlRoleName.getLabelText(),
						Integer.parseInt(strRoleIconList[idxSend]), idxSend, iServerId, (byte) 0);
			}
		});
	}

	/**
	 * 关闭按钮
	 * 
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered as 72, not this window's own windowID as close()
				// does.
				Windows.getInstance().removeWindows(72);
			}
		});
	}

	public void setListener() {
	}

	@Override
	public void ready() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	@Override
	public void close() {
		// Removes this window from the registry by its own id.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		
		// Opens the text editor when a touch-up falls inside a box that starts at the label's
		// location. The box extends by the label's height along both the x and y axes.
		if(mouseX > tlRoleName.getLocationX() && mouseX < tlRoleName.getLocationX()+tlRoleName.getHeight() && mouseY > tlRoleName.getLocationY() && mouseY < tlRoleName.getLocationY()+tlRoleName.getHeight()){	
			Intent recruitHero = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
			GameActivity.getInstance().startActivity(recruitHero);		
		}

		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Copies text returned from the editor into the label, then clears the static field so it is
	 * applied only once.
	 */
	public void update() {
		super.update();
		if(TextFeildEditActivity.textContent!=null&&tlRoleName!=null){
			tlRoleName.setLabelText(TextFeildEditActivity.textContent);
			TextFeildEditActivity.textContent=null;
		}
	}

}
