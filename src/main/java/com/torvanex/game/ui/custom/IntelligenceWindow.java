/*
 * Shows a non-fullscreen window with a scrolling message list and two tabs, and turns a tap on a
 * message into a network request. A tab click stores the tab index in iOperateType, swaps the tab
 * images so only the chosen tab looks selected, then reloads the list. Tab 0 shows the info list
 * and tab 1 the interaction list, both read from ResourceQueueManager. The loaded messages stay in
 * vChatMessage so the click listener can map a tapped row back to its message. The constructor
 * must create the list view and the tab bitmaps before anything fills or listens to them.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.InaternetMessageListener;
import com.torvanex.game.ui.istyle.InternetMessageItem;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 * 情报界面
 */
public class IntelligenceWindow extends ParentWindow {
	/** 消息的显示界面 **/
	private InternetMessageItem guiMailItem = null;
	/** 操作的类型 **/
	private int iOperateType;

	/**
	 * Tab buttons; each button's index is also its tab type and is stored as the button's data
	 * string.
	 */
	private Button titleButton[] = new Button[2];

	private Bitmap[] itemTypeList = new Bitmap[2]; // 2个标签的选中图
	private Bitmap[] unItemTypeList = new Bitmap[2]; // 2个标签的未选中图

	/**
	 * The list last shown in guiMailItem; the click listener indexes into it, so it must be the
	 * same list that built the displayed rows.
	 */
	private Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();

	/**
	 * 初始化界面
	 */
	public IntelligenceWindow(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		bgButton(115, 95);

		if (guiMailItem == null) {
			guiMailItem = new InternetMessageItem();
			// The same rectangle sets both the list's position and its visible area, so rows
			// outside it are not seen.
			RectF rect = new RectF(135, 115, 695, 330);
			guiMailItem.setLocationXY(rect);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setAutoScroll(true);
			guiMailItem.setFocus(false);
			addComponentUI(guiMailItem);
		}
		// Must run before addTitleList, which gives each tab its background from itemTypeList;
		// otherwise the tabs would get null images.
		loadItemTypeName();
		addTitleList();
		// 关闭按钮
		closeButton(670, 75);
		// iOperateType still holds its default 0 here, so the window opens on the info messages.
		updateData();
		setListener();
	}

	public void addTitleList() {
		int iX = 145;
		int iY = 58;

		int iW = 100; // 每个button的宽度

		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setButtonBack(itemTypeList[i]);
			titleButton[i].setScale(false);
			titleButton[i].setLocation(new Vec2(i * iW + iX, iY));
			// The listener parses this string back into iOperateType, e.g. the second tab stores
			// "1" and selects the interaction list.
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);

			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					iOperateType = Integer.parseInt(strData);

					updateTitle(iOperateType);
					updateData();
				}
			});
		}
		// Highlights tab 0 to match the default iOperateType of 0.
		updateTitle(0);
	}

	/**
	 * 按当前标签刷新消息列表
	 */
	public void updateData() {
		// Any value other than 0 or 1 leaves the current list unchanged.
		switch (iOperateType) {
		case 0: {
			guiMailItem.setFocus(true);
			setInfoMessage();
			break;
		}
		case 1: {
			guiMailItem.setFocus(true);
			setInternetMessage();
			break;
		}
		default:
			break;
		}
	}

	// 更新Title
	private void updateTitle(int idx) {
		for (int i = 0; i < titleButton.length; i++) {
			if (i == idx) {
				titleButton[i].setButtonBack(itemTypeList[i]);
			} else {
				titleButton[i].setButtonBack(unItemTypeList[i]);
			}
		}
	}

	/**
	 * 列表
	 */
	private void loadItemTypeName() {
		// 未选中
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					// Image names use a 1-based suffix, so slot 0 loads "uninttitle1"; only empty
					// slots are filled, so calling again loads nothing twice.
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "uninttitle"
									+ (i + 1), "ui_menu");
				}
			}
		}
		// 选中
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "inttitle"
									+ (i + 1), "ui_menu");
				}
			}
		}
	}

	/**
	 * 设置情报消息数据
	 */
	public void setInfoMessage() {
		vChatMessage = ResourceQueueManager.getInstance()
				.getInfoMessageList();
		// Builds one row per message; a null message still gets an empty row so row indexes stay
		// aligned with vChatMessage.
		ItemsMenu[] systemMailItemList = new ItemsMenu[vChatMessage.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			ChatMessage cMessage = vChatMessage.elementAt(i);
			if (cMessage != null) {
				systemMailItemList[i].describe = cMessage
						.getChatMessageContent();
				systemMailItemList[i].area = cMessage.getChildType();
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
	}
	
	/**
	 * 设置互动消息数据
	 */
	public void setInternetMessage() {
		// Same row building as setInfoMessage, but from the interaction list.
		vChatMessage = ResourceQueueManager.getInstance()
				.getInternetMessageList();
		ItemsMenu[] systemMailItemList = new ItemsMenu[vChatMessage.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			ChatMessage cMessage = vChatMessage.elementAt(i);
			if (cMessage != null) {
				systemMailItemList[i].describe = cMessage
						.getChatMessageContent();
				systemMailItemList[i].area = cMessage.getChildType();
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
	}

	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("niconclose1");
		b.setButtonPressedEffect("niconclose2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	/**
	 * 情报框背景
	 */
	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("qingbaokuang");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	public void setListener() {
		guiMailItem.addOnClickSelectIndexListener(new InaternetMessageListener() {
			@Override
			public void onClickSelectIndex(int selectIndex, int iOperate) {
				System.err.println("selectIndex = " + selectIndex);
				// The bounds check drops indexes that fall outside the list currently held.
				if (vChatMessage != null && selectIndex >= 0
						&& selectIndex < vChatMessage.size()) {
					ChatMessage cMessage = vChatMessage.elementAt(selectIndex);
					// Only messages of type 8 trigger a request; taps on other types do nothing.
					if (cMessage.getChatMessageType() == 8) {
						// Child type 1 tapped with operation 0 asks for the sender's friend info;
						// every other case sends a modify request for the message's id.
						if (cMessage.getChildType() == 1 && iOperate == 0) {
							NetSocial.getInstance()
									.sendReplyPacket_social_friend_info(
											cMessage.getFromID(), (byte) 0);
							// Flags the window manager as loading from the network after the
							// request is sent.
							ManageWindow.getManageWindow().setNetLoad(true);
						} else {
							// 请求修改该互动消息
							NetEmail.getInstance()
									.sendReplyPacket_email_hudong_message_modify(
											cMessage.getMessageId(), (byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}
					}
				}
			}
		});
	}

	/**
	 * 绘制窗口
	 */
	@Override
	public boolean paint(Canvas canvas) {
		// Draws nothing itself and reports success.
		return true;
	}

	/**
	 * 更新窗口
	 */
	@Override
	public void update() {
		super.update();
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

	@Override
	public void close() {
		// Closing removes the window from the Windows registry by its id rather than hiding it.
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
	public void onClick() {

	}

	@Override
	public void ready() {
		// Marks the window to be shown in the current frame.
		this.setCurrentFrameShowWindow(true);
	}
}
