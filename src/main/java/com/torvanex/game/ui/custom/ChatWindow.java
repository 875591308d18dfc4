/*
 * Runs an in-game chat panel with six tab buttons, a scrolling message list, a channel picker and
 * a text input that sends messages to the server. Choosing a tab maps it to a message type, loads
 * that type's stored messages and rebuilds the list rows; tab 1 reads a separate message vector
 * instead. Tapping a row records the chosen message and may open a player info window, and
 * updatePrivateChat later uses that record to switch into private mode. Typed text arrives through
 * a static field on the text-edit activity, which update polls and clears each frame.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetEmail;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiFriendItemListener;
import com.torvanex.game.ui.istyle.NewChatMessageItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Vector;

public class ChatWindow extends ParentWindow {

	private NewChatMessageItem guiMailItem = null;
	private Button bSendMessage;
	private Button bChannel;
	/**
	 * One button, one selected bitmap and one unselected bitmap per tab; array index equals tab
	 * index.
	 */
	private Button[] titleButton = new Button[6];
	private Bitmap[] itemTypeList = new Bitmap[6];
	private Bitmap[] unItemTypeList = new Bitmap[6];
	public TextLabel tlChatMessage = null;

	private int iInputX = 225;
	private int iInputY = 645;
	private int iInputW = 695;
	private int iInputH = 60;

	/**
	 * Holds the messages behind the list rows, so a row index from a click maps straight to an
	 * element here.
	 */
	private Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();
	public TextLabel tlName = null;
	/**
	 * Last message clicked in the list; read by updatePrivateChat to fill in the recipient.
	 */
	private ChatMessage curChat;
	/**
	 * Channel code passed to the send call: 0 by default, 1 for private, 2 and 4 as set by
	 * updateChannel.
	 */
	private int iChatSendType;
	private int iChatType;
	private int idxTab;
	/**
	 * Target player for a private message; set to 0 after a confirmed type 4 send and when a
	 * clicked row has no other player.
	 */
	private int iPlayerId;

	public ChatWindow(int idWindow) {
		super(idWindow);

		bFullScreen = false;
		this.addComponentUI(new BackGround("chatbg", AnimationConfig.CONTACT_CHAT_BG_PNG, 0, 0));

		// Bitmaps must exist before addTitleList, whose final updateTitle(0) puts them on the
		// buttons.
		loadItemTypeName();

		this.addTitleList();
		this.closeButton(1195, 10);
		this.sendMessagerButton(1100, 640);
		this.asSendMessagerButton(40, iInputY);
		// guiMailItem has to be built here because setWorldChatMessage and setListener both
		// dereference it.
		if (guiMailItem == null) {
			guiMailItem = new NewChatMessageItem();
			RectF rect = new RectF(40, 120, 1240, 590);
			guiMailItem.setLocationXY(rect);
			guiMailItem.setEyeRect(rect);
			guiMailItem.setmMode(1);
			guiMailItem.setAutoScroll(true);
			guiMailItem.setFocus(true);
			this.addComponentUI(guiMailItem);
		}
		this.setWorldChatMessage();

		// Replaces the vector set by setWorldChatMessage; with idxTab still 0 it asks for type 0,
		// the same type.
		vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(0);

		tlChatMessage = new TextLabel(null, iInputX, iInputY, 600, 40, -1, 24, 5);
		this.addComponentUI(tlChatMessage);
		tlName = new TextLabel(null, 90, iInputY, 600, 40, -1, 24, 17);
		this.addComponentUI(tlName);

		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		bFullScreen = true;
		this.setListener();
	}

	private void sendMessagerButton(int iX, int iY) {
		bSendMessage = new Button();
		bSendMessage.setScale(false);
		bSendMessage.setButtonBack("sendmessage1");
		bSendMessage.setButtonPressedEffect("sendmessage2");
		bSendMessage.setLocation(new Vec2(iX, iY));
		bSendMessage.setFocus(true);
		this.addComponentUI(bSendMessage);
		bSendMessage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				if (tlChatMessage == null || tlChatMessage.getLabelText() == null) {
					return;
				}

				// Sending to one's own id is refused: the text is cleared and the input drops out
				// of private mode as after a normal send.
				if (iPlayerId == MainMenuWindow.playerID) {
					PopDialog.showDialog("不能和自己私聊");
					tlChatMessage.setLabelText(null);
					tlName.setVisiable(false);
					bChannel.setFocus(true);
					if (iChatSendType == 1) {// 玩家
						bChannel.setButtonBack("chatchannel4");
						bChannel.setButtonPressedEffect("chatchannelp4");
						iChatSendType = 0;
					}
				} else if (iChatSendType == 4) {// 小喇叭
					PopDialog.showDialog(
							"世界喊话每次需要消耗1个喇叭或10元宝，是否继续？（世界喊话优先扣除喇叭）\n当前喇叭数量：" + ResourceQueueManager.getInstance().getCountById(Param.getInstance().majorCityInformation.getLabaItemID()))
							.addOnClickListener(new ButtonListener() {

								@Override
								public void buttonOnClickAction(int buttonID, String strData) {
									NetEmail.getInstance().sendReplyPacket_email_chat_send_message(4, iPlayerId, tlChatMessage.getLabelText(), (byte) 0);
									tlChatMessage.setLabelText(null);
									iPlayerId = 0;
								}
							});
				} else {
					// After a normal send, a private session ends: the name label hides, the
					// channel button regains focus and its default art, and the type returns to 0.
					NetEmail.getInstance().sendReplyPacket_email_chat_send_message(iChatSendType, iPlayerId, tlChatMessage.getLabelText(), (byte) 0);

					tlChatMessage.setLabelText(null);
					tlName.setVisiable(false);
					bChannel.setFocus(true);
					if (iChatSendType == 1) {// 玩家
						bChannel.setButtonBack("chatchannel4");
						bChannel.setButtonPressedEffect("chatchannelp4");
						iChatSendType = 0;
					}
				}
			}
		});
	}

	private void asSendMessagerButton(int iX, int iY) {
		bChannel = new Button();
		bChannel.setScale(false);
		bChannel.setButtonBack("chatchannel4");
		bChannel.setButtonPressedEffect("chatchannelp4");
		bChannel.setLocation(new Vec2(iX, iY));
		bChannel.setFocus(true);
		this.addComponentUI(bChannel);
		bChannel.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 选择发言频道
				ChatChannelWindow chatWindow = new ChatChannelWindow(215);
				Windows.getInstance().addWindows(chatWindow);
				ManageWindow.getManageWindow().setCurrentFrame(chatWindow);
			}
		});
	}

	/**
	 * idx picks the channel button art by name suffix and the send type. For example, idx 2 gives
	 * art "chatchannel2", send type 2 and switches to tab 3; idx 1 changes only the send type to 4
	 * and leaves the tab as it is.
	 */
	public void updateChannel(int idx) {
		if (bChannel != null) {
			bChannel.setButtonBack("chatchannel" + idx);
			bChannel.setButtonPressedEffect("chatchannelp" + idx);
		}
		if (idx == 1) {// 小喇叭喊话
			iChatSendType = 4;
		} else if (idx == 2) {// 帮派喊话

			iChatSendType = 2;
			idxTab = 3;
			this.updateTitle(idxTab);
			this.setWorldChatMessage();
		} else if (idx == 3) {// 世界喊话

			idxTab = 0;
			this.updateTitle(idxTab);
			this.setWorldChatMessage();
			iChatSendType = 0;
		}
	}

	/**
	 * Enters private mode: the recipient comes from curChat, and the channel button loses focus
	 * while the name label shows. If no row was clicked, only the type and tab change.
	 */
	public void updatePrivateChat() {
		iChatSendType = 1;
		if (curChat != null) {
			tlName.setVisiable(true);
			bChannel.setFocus(false);
			tlName.setLabelText(curChat.getFromName());

			iPlayerId = curChat.getFromID();
		}
		idxTab = 2;
		this.updateTitle(idxTab);
		this.setWorldChatMessage();

	}

	private void autoScrollButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("zidonggunping");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	/**
	 * Fills only empty slots, so calling it again after releaseItemTypeName reloads only the
	 * bitmaps that were released.
	 */
	private void loadItemTypeName() {
		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "unchattitle" + (i + 1), "ui_menu");
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(2, "chattitle" + (i + 1), "ui_menu");
				}
			}
		}
	}

	public void setWorldChatMessage() {

		// Tab 1 has no entry in getChatTypeByTab, which would return -1, so it uses the vector
		// held in Param instead.
		if (idxTab == 1) {
			vChatMessage = Param.getInstance().vChatMessage;
		} else {
			iChatType = this.getChatTypeByTab(idxTab);
			vChatMessage = ResourceQueueManager.getInstance().getChatMessageByType(iChatType);
		}

		// Builds one row per message; a null message still gets an empty ItemsMenu, so row indices
		// stay aligned with vChatMessage.
		ItemsMenu[] systemMailItemList = new ItemsMenu[vChatMessage.size()];
		for (int i = 0; i < systemMailItemList.length; i++) {
			systemMailItemList[i] = new ItemsMenu();
			ChatMessage cMessage = vChatMessage.elementAt(i);
			if (cMessage != null) {
				systemMailItemList[i].describe = cMessage.getChatMessageContent();
				systemMailItemList[i].titleName = cMessage.getFromName();
				systemMailItemList[i].info = cMessage.getSendTime();
				systemMailItemList[i].id = cMessage.getFromID();
				systemMailItemList[i].titleIcon = cMessage.getSenderVip();
				systemMailItemList[i].iState = cMessage.getChatMessageType();
			}
		}
		guiMailItem.setItemsMenuArray(systemMailItemList);
	}

	/**
	 * Returns only friends whose online flag is above zero, and an empty list when there is no
	 * friends list.
	 */
	public ArrayList<SocialObj> getFriendOnlineList() {
		ArrayList<SocialObj> arraySocialObj = new ArrayList<SocialObj>();
		if (Param.getInstance().socialSelf.getFriendsList() != null) {
			for (int i = 0; i < Param.getInstance().socialSelf.getFriendsList().size(); i++) {
				SocialObj role = Param.getInstance().socialSelf.getFriendsList().get(i);
				if (role.getIsOnLine() > 0) {
					arraySocialObj.add(role);
				}
			}
			return arraySocialObj;
		}
		return arraySocialObj;
	}

	/**
	 * Recycles each live bitmap and clears its slot so loadItemTypeName can create it again.
	 */
	private void releaseItemTypeName() {

		if (unItemTypeList != null) {
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null) {
					if (unItemTypeList[i].isRecycled() == false) {
						unItemTypeList[i].recycle();
						unItemTypeList[i] = null;
					}
				}
			}
		}
		if (itemTypeList != null) {
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null) {
					if (itemTypeList[i].isRecycled() == false) {
						itemTypeList[i].recycle();
						itemTypeList[i] = null;
					}
				}
			}
		}
	}

	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under id 97 instead of using this window's own
				// windowID.
				Windows.getInstance().removeWindows(97);
			}
		});
	}

	private void titleButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("liaotianzi");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
	}

	public void setStoreHouse() {
	}

	public void addTitleList() {
		for (int i = 0; i < titleButton.length; i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			// The tab index is stored as the button's data string and parsed back in the listener.
			titleButton[i].setData("" + i);
			this.addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					idxTab = Integer.parseInt(strData);
					updateTitle(idxTab);
					setWorldChatMessage();
					// Leaving the private tab while a recipient name is shown ends private mode
					// and restores the default channel.
					if (idxTab != 2 && tlName.getVisiable()) {
						tlName.setVisiable(false);
						bChannel.setFocus(true);
						bChannel.setButtonBack("chatchannel4");
						bChannel.setButtonPressedEffect("chatchannelp4");
						iChatSendType = 0;
					}
				}
			});
		}
		updateTitle(0);
	}

	/**
	 * Same steps as a tab button click, for callers that switch tabs from code.
	 */
	public void setTab(int idxGoTab) {
		idxTab = idxGoTab;
		updateTitle(idxTab);
		setWorldChatMessage();

		if (idxTab != 2 && tlName.getVisiable()) {
			tlName.setVisiable(false);
			bChannel.setFocus(true);
			bChannel.setButtonBack("chatchannel4");
			bChannel.setButtonPressedEffect("chatchannelp4");
			iChatSendType = 0;
		}
	}

	/**
	 * Maps tab index to stored message type: 0→0, 2→1, 3→2, 4→8, 5→3. Tab 1 and any other value
	 * give -1.
	 */
	public int getChatTypeByTab(int iTab) {
		int iType = -1;
		if (iTab == 0) {// 世界
			iType = 0;
		} else if (iTab == 2) {// 私聊
			iType = 1;
		} else if (iTab == 3) {// 帮派
			iType = 2;
		} else if (iTab == 4) {// 小喇叭
			iType = 8;
		} else if (iTab == 5) {// 系统
			iType = 3;
		}
		return iType;
	}

	/**
	 * Lays the tabs out left to right from x 5. An unselected tab sits at y 40 and advances x by
	 * 142; the selected one is raised to y 23 and advances x by 190. For idx 2 the x values are 5,
	 * 147, 289 (raised), 479, 621, 763.
	 */
	private void updateTitle(int idx) {
		int iX = 5;
		int iY = 40;
		int iW = 146 - 4;
		if (titleButton != null) {
			for (int i = 0; i < titleButton.length; i++) {

				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 23));
					iX += 146 + 44;
				} else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}

	public void setListener() {
		guiMailItem.addOnClickSelectIndexListener(new GuiFriendItemListener() {

			@Override
			public void onClickSelectIndex(int selectIndex) {
				System.err.println("selectIndex = " + selectIndex);
				// Bounds check guards against a click index that is out of range for the current
				// vector.
				if (vChatMessage != null && selectIndex >= 0 && selectIndex < vChatMessage.size()) {
					curChat = vChatMessage.elementAt(selectIndex);
					// Only messages from another player with a positive id open the info window,
					// placed at the selected row and 33 pixels higher; any other row clears
					// iPlayerId.
					if (curChat != null && curChat.getFromID() > 0 && curChat.getFromID() != MainMenuWindow.playerID) {
						ChatPlayerInfoWindow chatWindow = new ChatPlayerInfoWindow(216, curChat.getFromID(),
								curChat.getFromName(), guiMailItem.getSelectX(), guiMailItem.getSelectY() - 33);
						Windows.getInstance().addWindows(chatWindow);

						ManageWindow.getManageWindow().setCurrentFrame(chatWindow);
					} else {
						iPlayerId = 0;
					}
				}
			}
		});
	}

	@Override
	public void update() {
		super.update();

		// The edit activity leaves its result in a static field; copying it in and nulling the
		// field means each text is used once. If tlChatMessage is null the text stays until a
		// later frame.
		if (TextFeildEditActivity.textContent != null) {
			if (tlChatMessage != null) {
				tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
				TextFeildEditActivity.textContent = null;
			}
		}
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	/**
	 * Bitmaps are freed while hidden; showWindow reloads them and reapplies the current tab
	 * layout.
	 */
	@Override
	public void hideWindow() {
		releaseItemTypeName();
	}

	@Override
	public boolean loadResource(int is) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public boolean paint(Canvas canvas) {
		// Draws a caret at the input position when the field is empty, on frames where iRunCount
		// is divisible by 3, so it blinks.
		if (tlChatMessage.getLabelText() == null) {
			if (VariableUtil.iRunCount % 3 == 0) {
				DrawBase.drawText(canvas, "|", iInputX, iInputY, 20, -256, true, 5);
			}
		}
		return false;
	}

	@Override
	public void ready() {
	}

	/**
	 * Reloading must come before updateTitle, which puts the bitmaps onto the tab buttons.
	 */
	@Override
	public void showWindow() {
		super.showWindow();
		loadItemTypeName();
		updateTitle(idxTab);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to the parent and then returns true, so this window
		// consumes every touch.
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
	public boolean onTouchEventUp(android.view.MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);

		// A release strictly inside the input box, x 225 to 920 and y 645 to 705, opens the text
		// entry activity whose result update picks up.
		if (mouseX > iInputX && mouseX < iInputX + iInputW && mouseY > iInputY && mouseY < iInputY + iInputH) {
			// 打开文字输入界面
			Intent recruitHero = new Intent(GameActivity.getInstance(), TextFeildEditActivity.class);
			GameActivity.getInstance().startActivity(recruitHero);
		}

		return true;
	}
}
