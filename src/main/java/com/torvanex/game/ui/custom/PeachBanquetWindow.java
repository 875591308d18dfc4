/*
 * Shows the peach banquet window: a countdown, six summon slots (portrait, summon button and name
 * label), a guest list, and one action button whose skin and network request depend on the
 * countdown and on selfIs. Slot and guest data come from Param.getInstance().pbRoleList, split by
 * mType (1 for slots, 0 for guests), and the counts and texts come from the static fields. Whoever
 * changes those values has to call updateImmortal so that the labels, skins and lists are rebuilt.
 * Every click sends a NetSocial request and turns on the network loading state of ManageWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.net.NetSocial.UST_MSGLIST_SOCIAL_XIANTAO;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ChatMessageItem;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * 桃花宴界面
 */
public class PeachBanquetWindow extends ParentWindow {
	// 出席人数
	private TextLabel tlJoinNum;

	// 提示
	private TextLabel tlPrompt;
	 
	// 召唤的仙桃人名字
	private TextLabel[] tlName;
	

	// 操作仙桃人头像列表
	private Button[] bImmortalOperateList;
	// 操作仙桃人
	private Button bOperatePeach; 
	// 仙桃人头像列表
	private Button[] bImmortalButtonList;
	// 宴会人员列表
	private ChatMessageItem guiFightResultList;

	// 当前点击仙人
	public int idxImmortal;
	
	// 字符串提示
	public static String strDes;
	//仙桃宴，开启人名称
	public static String openName;
	//出席人数
	public static int joinNum;

	/**
	 * These static fields are shared by every instance and are read only by updateImmortal and the
	 * click handlers, so setting them changes nothing on screen until updateImmortal runs.
	 */
	public static int level;
	public static int selfIs;//列表中是否已有自己
	public static int money;//召唤路人所需元宝
	public static int shengwang;//参加者增加的声望
	public static int openMoney;//开启仙桃宴消耗元宝数
	
	// 宴会剩余时间
	private ConutdownTimeItem cdFightTimer;

	//请求参与仙桃宴，剩余时间
	private TextLabel tlTimePrompt;
	
	//仙桃宴，开启人名称
	private TextLabel tlOpenName;
	
	/**
	 * Construction order matters. updateImmortal, near the end, uses bOperatePeach, tlName, the
	 * slot arrays and cdFightTimer, so every component has to exist before that call.
	 */
	public PeachBanquetWindow(int idWindow) {
		super(idWindow);

		// Six slots. Every slot loop takes its bound from these array lengths, so all three arrays
		// must keep the same size.
		this.bImmortalButtonList = new Button[6];
		this.bImmortalOperateList = new Button[6];
		this.tlName = new TextLabel[6];
		this.guiFightResultList = null;
		this.addComponentUI(new BackGround("dinnerbg", AnimationConfig.FACTION_DINNER_BG_PNG, 0, 0));

		cdFightTimer = new ConutdownTimeItem(null, 340, 420);
		this.addComponentUI(cdFightTimer);
		// The field was set to null just above, so the constructor always builds the guest list
		// here.
		if (this.guiFightResultList == null) {
			this.guiFightResultList = new ChatMessageItem();
			// The same rectangle is both the position and the visible area of the guest list.
			RectF rect = new RectF(900, 195, 1150, 415); 
			this.guiFightResultList.setLocationXY(rect);
			this.guiFightResultList.setEyeRect(rect);
			this.guiFightResultList.setmMode(1);
			this.guiFightResultList.setAutoScroll(false);
			this.guiFightResultList.setFocus(true);
			this.guiFightResultList.setTextSize(20);
			this.addComponentUI(this.guiFightResultList); 
		}
		this.addImmortalButton();
		// 操作仙桃人
		this.callFactionButton(570, 380);
		
		// 提示
		tlPrompt = new TextLabel(null, 415, 210, 445, 180, -1, 22, 5);
		// The label is created with null text and is filled from strDes by updateImmortal.
		addComponentUI(tlPrompt);//仙桃人提示
		
		// 仙桃宴开启人
		tlOpenName = new TextLabel(null, 640, 170, 200, 90, -1, 24, 17);
		addComponentUI(tlOpenName);
		//参与人数
		tlJoinNum = new TextLabel(null, 900, 405, 200, 90, -1, 20, 5);
		addComponentUI(tlJoinNum);//参与人数
		
		// 召唤说明
		addComponentUI(new TextLabel("每召唤一名路人,即可增加举办者500行动力,50声望",175, 445, 600, 90, Color.RED,20,5));//提示
		//请求参与仙桃宴，剩余时间
		tlTimePrompt = new TextLabel("宴会剩余时间：", 165, 394, 200, 90, Color.WHITE,20,5);
		addComponentUI(tlTimePrompt);
		
		this.updateImmortal();
		// 关闭按钮
		this.closeButton(1118, 14);
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
		this.bFullScreen = false;
	}

	/**
	 * Slot i starts at x = 175 + 157·i. The portrait sits 10 px further right at y 480, the summon
	 * button at y 595, and the name 60 px right of the button. For slot 2 that gives portrait x
	 * 499, button x 489 and name x 549.
	 */
	private void addImmortalButton() {
		int iX = 175;
		int iY = 595;
		int iW = 157;
		for (int i = 0; i < this.bImmortalButtonList.length; i++) {
			// 仙桃人头像初始化
			this.bImmortalButtonList[i] = new Button();
			this.bImmortalButtonList[i].setScale(false);
			this.bImmortalButtonList[i].setLocation(new Vec2(i * iW + iX + 10,
					480));
			// The slot index is stored as button data and parsed back with Integer.parseInt in the
			// click handler.
			this.bImmortalButtonList[i].setData("" + i);
			// 添加头像按钮组件
			this.addComponentUI(this.bImmortalButtonList[i]);

			//仙桃召唤按钮初始化
			bImmortalOperateList[i] = new Button();
			this.bImmortalOperateList[i].setLocation(new Vec2(i * iW + iX, iY));
			this.bImmortalOperateList[i].setData("" + i);
			this.bImmortalOperateList[i].setButtonBack("peachcall1");
			this.bImmortalOperateList[i].setButtonPressedEffect("peachcall2");
			// 仙桃人头像添加按钮组件
			this.addComponentUI(this.bImmortalOperateList[i]);
			// 添加按钮点击事件
			this.bImmortalOperateList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The slot index is saved in idxImmortal, but the confirm callback below sends
					// the summon request without it.
					idxImmortal = Integer.parseInt(strData);
					if (idxImmortal < bImmortalOperateList.length) {
						// The cost shown comes from the static money field at the moment of the
						// click.
						PopDialog.showDialog("召唤路人参加宴会，能够增加自己500点行动力和50点声望，消耗"+money+"元宝，是否继续？")
						.addOnClickListener(new ButtonListener() {//按钮监听
							@Override
							public void buttonOnClickAction(int buttonID, String strData) {//按钮监听 
								NetSocial.getInstance().sendReplyPacket_social_xiantaozhaohuan((byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
								
							}
						});
					}
				}
			});

			// 仙桃人名字初始化
			this.tlName[i] = new TextLabel(null, i * iW + iX + 60, iY, 200, 90,
					Color.WHITE, 24,
					17);
			
			// 添加仙桃人名字
			this.addComponentUI(this.tlName[i]);

		}
	}

	/**
	 * Copies the entries of pbRoleList whose mType equals iType, keeping their order. It always
	 * returns a new list, which is empty when nothing matches and never null.
	 */
	public List<UST_MSGLIST_SOCIAL_XIANTAO> getRoleListByList(int iType) {
		List<UST_MSGLIST_SOCIAL_XIANTAO> list = new ArrayList<UST_MSGLIST_SOCIAL_XIANTAO>();
		for (int i = 0; i < Param.getInstance().pbRoleList.size(); i++) {
			UST_MSGLIST_SOCIAL_XIANTAO msg = Param.getInstance().pbRoleList
					.get(i);
			if (msg.mType == iType) {
				list.add(msg);
			}
		}
		return list;
	}

	private void callFactionButton(int iX, int iY) {
		
		// 按钮初始化	
		bOperatePeach = new Button();
		//不缩放
		bOperatePeach.setScale(false);
		bOperatePeach.setButtonBack("peachoperate1");
		bOperatePeach.setButtonPressedEffect("peachoperate2");
		bOperatePeach.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bOperatePeach);
		bOperatePeach.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// While the banquet countdown is running, a player already in the list (selfIs >
				// 0) sends help and anyone else sends join. Once it has run out, the button offers
				// to create a new banquet after a confirm dialog that shows openMoney.
				if (cdFightTimer.getCdTime().getSurplusMillis() > 0) {
					if (selfIs>0) {
						NetSocial.getInstance().sendReplyPacket_social_xiantaohelp((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					else {
						NetSocial.getInstance().sendReplyPacket_social_xiantaojoin((byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				} else {
					PopDialog.showDialog("发起宴请需要消耗"+openMoney+"元宝，获得1000声望，是否继续？")
					.addOnClickListener(new ButtonListener() {//按钮监听
						@Override
						public void buttonOnClickAction(int buttonID, String strData) {//按钮监听 
							
							ManageWindow.getManageWindow().setNetLoad(true);
							NetSocial.getInstance().sendReplyPacket_social_xiantaocreate((byte) 0);
							
						}
					});
				}
			}
		});
	}


	/**
	 * Takes the countdown from Param.cdPeachBanquetTime, then picks the button skins that match
	 * the branches of the click handler: peachoperate1/2 for help, 3/4 for join, 5/6 for create.
	 */
	public void updateImmortal() {
		this.cdFightTimer.setCdTime(Param.getInstance().cdPeachBanquetTime);
		if (this.cdFightTimer.getCdTime().getSurplusMillis() > 0) {
			if (selfIs>0) {
				this.bOperatePeach.setButtonBack("peachoperate1");
				this.bOperatePeach.setButtonPressedEffect("peachoperate2");
			}else {
				this.bOperatePeach.setButtonBack("peachoperate3");
				this.bOperatePeach.setButtonPressedEffect("peachoperate4");
			}
		} else {
			this.bOperatePeach.setButtonBack("peachoperate5");
			this.bOperatePeach.setButtonPressedEffect("peachoperate6");
	 		
		}

		// 刷新左右仙人
		List<UST_MSGLIST_SOCIAL_XIANTAO> list = this.getRoleListByList(1);
		for (int i = 0; i < this.bImmortalButtonList.length; i++) {
			if (list != null && list.size() > i) {
				tlName[i].setVisiable(true);
				UST_MSGLIST_SOCIAL_XIANTAO role = list.get(i);
				if (role != null) {
					
					//召唤的人 名字为空则不显示
					if(role.name!=null){
						tlName[i].setVisiable(true);
						tlName[i].setLabelText(role.name);
					} 
					else {
						tlName[i].setVisiable(false);
					}
					// The role's numeric icon is used directly as the resource name. An icon above
					// 0 means the slot is filled, so the summon button loses focus.
					this.bImmortalButtonList[i].setButtonBack(""
							+ role.icon);
					if (role.icon > 0) {
						// 仙人召唤图标
						this.bImmortalOperateList[i].setFocus(false);
					} else {
						// 为空则显示召唤按钮
						this.bImmortalOperateList[i].setFocus(true);
					}
				} else {
					tlName[i].setVisiable(false);
					// 为空则显示召唤按钮
					this.bImmortalButtonList[i].setButtonBackNull();
					this.bImmortalOperateList[i].setFocus(true);
				}
			} else {
				this.bImmortalButtonList[i].setButtonBackNull();
				tlName[i].setVisiable(false);
				// 为空则显示召唤按钮
				this.bImmortalOperateList[i].setFocus(true);
			}
		}
		// The text is rebuilt on every call, so a null openName or strDes is shown exactly as
		// Java's string conversion renders it.
		if(tlOpenName != null){ 
			tlOpenName.setLabelText("宴请人:"+openName);
		} 
		if(tlJoinNum != null){ 
			tlJoinNum.setLabelText("出席人数:~&15&"+joinNum+"人");
		} 
		if(tlPrompt != null){ 
			tlPrompt.setLabelText(strDes);
		} 
		this.setFightResultList();
	}

	/**
	 * Builds one menu row per type-0 role from its title, name and level. A null entry leaves the
	 * describe of its row unset, and an empty list passes null to clear the guest list.
	 */
	public void setFightResultList() {
		List<UST_MSGLIST_SOCIAL_XIANTAO> list = this.getRoleListByList(0);
		if (list != null && list.size() > 0) {
			ItemsMenu[] itemsMenu = new ItemsMenu[list.size()];

			for (int i = 0; i < itemsMenu.length; i++) {
				itemsMenu[i] = new ItemsMenu();
				UST_MSGLIST_SOCIAL_XIANTAO role = list.get(i);
				if (role != null) {

					itemsMenu[i].describe = "~&15&"
							+ role.title
							+ " ~&1&"
									+ role.name + "  ~&15&Lv" + role.level;

				}
			}

			// 设置列表选项
			this.guiFightResultList.setItemsMenuArray(itemsMenu);
		} else {
			this.guiFightResultList.setItemsMenuArray(null);
		}
	}

	// 关闭按钮
	private void closeButton(int iX, int iY) {
		// The close button only removes this window through close().
		Button b = new Button();
		// 不缩放
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}


	public void setListener() {

	}

	@Override
	public void close() {
		// Removal goes by windowID, so the window must still be registered in Windows.
		Windows.getInstance().removeWindows(this.windowID);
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
	public void ready() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

	/**
	 * Each touch handler passes the event to ParentWindow and then returns true, so this window
	 * reports every touch as handled.
	 */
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
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Per-frame updates are left to ParentWindow. The countdown display is refreshed only through
	 * updateImmortal.
	 */
	@Override
	public void update() {
		super.update();
	}

}
