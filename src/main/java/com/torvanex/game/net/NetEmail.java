package com.torvanex.game.net;

import android.os.Message;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.EmailObj;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.MailListWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the client side of the email, chat and interaction protocol. Incoming replies are parsed
 * in readStream; each sendReplyPacket method writes one request.
 */
public class NetEmail  implements MessageInterface {
	private static NetEmail netEmail;

	/**
	 * Lazy singleton without synchronization. It is safe only if it is first called from a single
	 * thread.
	 */
	public static NetEmail getInstance() {
		if (netEmail == null) {
			netEmail = new NetEmail();
		}
		return netEmail;
	}

	public static class UST_EMAILLIST_EMAIL_EMAIL_LIST
	{
		public int emailID;
		public int fromID;
		public String fromName;
		public String emailContent;
		public String sendTime;
		public int emailType;
		public int emailStatus;
		public int fromIcon;
	}

	/**
	 * One mail entry in the newer list format. Each mail carries three item slots, and every slot
	 * has the same fields in the same read order.
	 */
	public static class UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW
	{
		public int emailID;
		public int fromID;
		public String fromName;
		public String emailTitle;
		public String emailContent;
		public String sendTime;
		public String deleteTime;
		public int emailType;
		public int emailStatus;
		public int emailItemStatus;
		public int playBackID;
		public int buttonID;
		public int itemID1;
		public int itemicon1;
		public String itemName1;
		public int itemtype1;
		public int itemlevel1;
		public int temtrait1;
		public int itemnum1;
		public int itematk1;
		public int itemdef1;
		public int itemhp1;
		public int itemfightAtk1;
		public int itemfightDef1;
		public String itemDesc1;
		public int itemID2;
		public int itemicon2;
		public String itemName2;
		public int itemtype2;
		public int itemlevel2;
		public int temtrait2;
		public int itemnum2;
		public int itematk2;
		public int itemdef2;
		public int itemhp2;
		public int itemfightAtk2;
		public int itemfightDef2;
		public String itemDesc2;
		public int itemID3;
		public int itemicon3;
		public String itemName3;
		public int itemtype3;
		public int itemlevel3;
		public int temtrait3;
		public int itemnum3;
		public int itematk3;
		public int itemdef3;
		public int itemhp3;
		public int itemfightAtk3;
		public int itemfightDef3;
		public String itemDesc3;
	}

	public static class UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW
	{
		public int mailID;
	}

	public static class UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW
	{
		public int playerid;
	}

	/**
	 * Handles one reply of the email module. The first byte picks the sub-message, and the bytes
	 * that follow are read in the fixed order for that type.
	 */
	@Override
	public void readStream(DataInputStream dis) {

		try {
			byte typeID = dis.readByte();

			DebugLog.INFO.println("NetEmail Message ID = " + typeID
					+ "  SystemTime = " + System.currentTimeMillis());

			// Each branch must read exactly the fields the server wrote, in the same order. An
			// extra or missing read shifts every later field in that packet.
			if (typeID == MessageDos.CSPT_EMAIL_EMAIL_LIST)
			{
				List<UST_EMAILLIST_EMAIL_EMAIL_LIST> emailList = new ArrayList<UST_EMAILLIST_EMAIL_EMAIL_LIST>();
				UST_EMAILLIST_EMAIL_EMAIL_LIST EMAIL_LIST;
				// The size comes straight from the server with no upper bound. A negative size
				// skips the loop and produces an empty list.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					EMAIL_LIST = new UST_EMAILLIST_EMAIL_EMAIL_LIST();
					EMAIL_LIST.emailID = dis.readInt();
					EMAIL_LIST.fromID = dis.readInt();
					EMAIL_LIST.fromName = dis.readUTF();
					EMAIL_LIST.emailContent = dis.readUTF();
					EMAIL_LIST.sendTime = dis.readUTF();
					EMAIL_LIST.emailType = dis.readInt();
					EMAIL_LIST.emailStatus = dis.readInt();
					EMAIL_LIST.fromIcon = dis.readInt();
					emailList.add(EMAIL_LIST);
				}

				EmailObj email;
				for (int i = 0, length = emailList.size(); i < length; i++) {
					EMAIL_LIST = (UST_EMAILLIST_EMAIL_EMAIL_LIST) emailList
							.get(i);
					email = new EmailObj();
					email.setEmailID(EMAIL_LIST.emailID);
					email.setFromID(EMAIL_LIST.fromID);
					email.setFromName(EMAIL_LIST.fromName);
					email.setFromIcon(EMAIL_LIST.fromIcon);
					email.setEmailContent(EMAIL_LIST.emailContent);
					email.setSendTime(EMAIL_LIST.sendTime);
					email.setEmailType(EMAIL_LIST.emailType);
					email.setEmailStatus(EMAIL_LIST.emailStatus);
					ResourceQueueManager.getInstance().addEmailPlayerMap(email);
				}

			} else if (typeID == MessageDos.CSPT_EMAIL_DELETE_SOME_EMAIL) {
				// The result byte has to be consumed so the ID that follows is read from the
				// correct offset. Its value is not checked, so the local copy is deleted even if
				// the server failed.
				dis.readByte();
				int emailID = dis.readInt();
				ResourceQueueManager.getInstance().deleteEmailPlayerList(
						emailID);

			} else if (typeID == MessageDos.CSPT_EMAIL_DELETE_ALL_SOME_TYPE_EMAIL) {
				byte retVal = dis.readByte();
				// The type may be a system message (1) or a player message (2). Any other value
				// leaves both caches unchanged.
				int emailType = dis.readInt();// 可能为系统消息（1），也可能为玩家消息（2）

				if (retVal == 0) {
					if (emailType == 1) {
						// On success the cache is set to null rather than cleared, so later
						// readers must treat null as empty.
						Param.getInstance().emailSystemMap = null;
					} else if (emailType == 2) {
						Param.getInstance().emailPlayerList = null;
					}
				} else {
					// A failure message is sent through the activity handler with what 0. If the
					// activity does not exist yet, the failure is dropped silently.
					if (GameActivity.getInstance() != null) {
						Message msg = GameActivity.getInstance().handler
								.obtainMessage();
						msg.obj = "删除失败！";
						msg.what = 0;
						GameActivity.getInstance().handler.sendMessage(msg);
					}
				}

			} else if (typeID == MessageDos.CSPT_EMAIL_SEND_EMAIL) {
				byte retVal = dis.readByte();

				if (retVal != 0) {
					PopDialog.showDialog("邮件发送失败");
				} else {
					PopDialog.showDialog("邮件发送成功");
				}

			} else if (typeID == MessageDos.CSPT_EMAIL_NEW_EMAIL) {

				int emailID = dis.readInt();
				int fromID = dis.readInt();
				String fromName = dis.readUTF();
				int fromIcon = dis.readInt();
				String emailTitle = dis.readUTF();
				String emailContent = dis.readUTF();
				String sendTime = dis.readUTF();
				int emailType = dis.readInt();
				int emailStatus = dis.readInt();

				EmailObj email = new EmailObj();
				email.setEmailID(emailID);
				email.setFromID(fromID);
				email.setFromName(fromName);
				email.setFromIcon(fromIcon);
				email.setEmailTitle(emailTitle);
				email.setEmailContent(emailContent);
				email.setSendTime(sendTime);
				email.setEmailType(emailType);
				email.setEmailStatus(emailStatus);
				ResourceQueueManager.getInstance().updateEmailPlayerMap(email);

			} else if (typeID == MessageDos.CSPT_EMAIL_CHANGE_EMAIL_STATUS) {
				// These fields are read only to keep the stream aligned and are then discarded.
				// The same applies to the other branches that only read values.
				dis.readInt();
				dis.readInt();

			} else if (typeID == MessageDos.CSPT_EMAIL_CHAT_SEND_MESSAGE) {
				dis.readByte();

			} else if (typeID == MessageDos.CSPT_EMAIL_CHAT_RECEIVE_MESSAGE) {
				int sender = dis.readInt();
				int senderIcon = dis.readInt();
				String senderName = dis.readUTF();
				int msgType = dis.readInt();
				String chatMsg = dis.readUTF();
				String sendTime = dis.readUTF();

				int anuType = dis.readInt();
				int anuId = dis.readInt();
				String png = dis.readUTF();
				String desc = dis.readUTF();

				int playbackID = dis.readInt();

				int senderLevel = dis.readInt();
				int senderVipLevel = dis.readInt();

				ChatMessage cMessage = new ChatMessage();
				cMessage.setFromID(sender);
				cMessage.setFromIcon(senderIcon);
				cMessage.setFromName(senderName);
				cMessage.setChatMessageType(msgType);
				cMessage.setChatMessageContent(chatMsg);
				cMessage.setTortureAnuId(anuId);
				cMessage.setTortureAnuPng(png);
				cMessage.setTortureRoleName(desc);
				cMessage.setTortureTitleId(anuType);
				cMessage.setPlayBackId(playbackID);
				cMessage.setSendTime(sendTime);
				cMessage.setSenderLevel(senderLevel);
				cMessage.setSenderVip(senderVipLevel);
				// Type 6 goes only to the scrolling banner. Type 4 goes to both the chat list and
				// the banner. All other types go to the chat list only.
				if (msgType != 6) {
					ResourceQueueManager.getInstance().addChatMessageList(
							cMessage);
				}

				if (msgType == 6 || msgType == 4) { // 拷打或火爆公告
					ResourceQueueManager.getInstance()
							.addScrollChatMessageList(cMessage);
				}
			} else if (typeID == MessageDos.CSPT_EMAIL_HUDONG_RECEIVE_MESSAGE) {
				int msgid = dis.readInt();
				int sender = dis.readInt();
				// The sender name and the trailing int are read and thrown away; they are still
				// read so that later packets stay byte-aligned.
				dis.readUTF();
				int msgType = dis.readInt();
				int msgchildType = dis.readInt();
				String chatMsg = dis.readUTF();
				dis.readInt();

				ChatMessage cMessage = new ChatMessage();
				cMessage.setMessageId(msgid);
				cMessage.setFromID(sender);
				cMessage.setChatMessageType(msgType);
				cMessage.setChatMessageContent(chatMsg);
				cMessage.setChildType(msgchildType);
				ResourceQueueManager.getInstance().addInernetMessageList(
						cMessage);
			} else if (typeID == MessageDos.CSPT_EMAIL_HUDONG_DELETE_MESSAGE) {
				int msgid = dis.readInt();
				ResourceQueueManager.getInstance().removeInernetMessageById(
						msgid);
			} else if (typeID == MessageDos.CSPT_EMAIL_HUDONG_MESSAGE_MODIFY) {
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_EMAIL_EMAIL_LIST_NEW)
			{
				List<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW> emailListnew = new ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
				UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW EMAIL_LIST_NEW;
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					EMAIL_LIST_NEW = new UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW();
					EMAIL_LIST_NEW.emailID = dis.readInt();
					EMAIL_LIST_NEW.fromID = dis.readInt();
					EMAIL_LIST_NEW.fromName = dis.readUTF();
					EMAIL_LIST_NEW.emailTitle = dis.readUTF();
					EMAIL_LIST_NEW.emailContent = dis.readUTF();
					EMAIL_LIST_NEW.sendTime = dis.readUTF();
					EMAIL_LIST_NEW.deleteTime = dis.readUTF();
					EMAIL_LIST_NEW.emailType = dis.readInt();
					EMAIL_LIST_NEW.emailStatus = dis.readInt();
					EMAIL_LIST_NEW.emailItemStatus = dis.readInt();
					EMAIL_LIST_NEW.playBackID = dis.readInt();
					EMAIL_LIST_NEW.buttonID = dis.readInt();
					EMAIL_LIST_NEW.itemID1 = dis.readInt();
					EMAIL_LIST_NEW.itemicon1 = dis.readInt();
					EMAIL_LIST_NEW.itemName1 = dis.readUTF();
					EMAIL_LIST_NEW.itemtype1 = dis.readInt();
					EMAIL_LIST_NEW.itemlevel1 = dis.readInt();
					EMAIL_LIST_NEW.temtrait1 = dis.readInt();
					EMAIL_LIST_NEW.itemnum1 = dis.readInt();
					EMAIL_LIST_NEW.itematk1 = dis.readInt();
					EMAIL_LIST_NEW.itemdef1 = dis.readInt();
					EMAIL_LIST_NEW.itemhp1 = dis.readInt();
					EMAIL_LIST_NEW.itemfightAtk1 = dis.readInt();
					EMAIL_LIST_NEW.itemfightDef1 = dis.readInt();
					EMAIL_LIST_NEW.itemDesc1 = dis.readUTF();
					EMAIL_LIST_NEW.itemID2 = dis.readInt();
					EMAIL_LIST_NEW.itemicon2 = dis.readInt();
					EMAIL_LIST_NEW.itemName2 = dis.readUTF();
					EMAIL_LIST_NEW.itemtype2 = dis.readInt();
					EMAIL_LIST_NEW.itemlevel2 = dis.readInt();
					EMAIL_LIST_NEW.temtrait2 = dis.readInt();
					EMAIL_LIST_NEW.itemnum2 = dis.readInt();
					EMAIL_LIST_NEW.itematk2 = dis.readInt();
					EMAIL_LIST_NEW.itemdef2 = dis.readInt();
					EMAIL_LIST_NEW.itemhp2 = dis.readInt();
					EMAIL_LIST_NEW.itemfightAtk2 = dis.readInt();
					EMAIL_LIST_NEW.itemfightDef2 = dis.readInt();
					EMAIL_LIST_NEW.itemDesc2 = dis.readUTF();
					EMAIL_LIST_NEW.itemID3 = dis.readInt();
					EMAIL_LIST_NEW.itemicon3 = dis.readInt();
					EMAIL_LIST_NEW.itemName3 = dis.readUTF();
					EMAIL_LIST_NEW.itemtype3 = dis.readInt();
					EMAIL_LIST_NEW.itemlevel3 = dis.readInt();
					EMAIL_LIST_NEW.temtrait3 = dis.readInt();
					EMAIL_LIST_NEW.itemnum3 = dis.readInt();
					EMAIL_LIST_NEW.itematk3 = dis.readInt();
					EMAIL_LIST_NEW.itemdef3 = dis.readInt();
					EMAIL_LIST_NEW.itemhp3 = dis.readInt();
					EMAIL_LIST_NEW.itemfightAtk3 = dis.readInt();
					EMAIL_LIST_NEW.itemfightDef3 = dis.readInt();
					EMAIL_LIST_NEW.itemDesc3 = dis.readUTF();
					emailListnew.add(EMAIL_LIST_NEW);
				}

				// The cached list is created lazily so that list, delete and status packets can
				// each arrive first without a null check failing.
				if (Param.getInstance().emailListnew == null) {
					Param.getInstance().emailListnew = new ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
				}
				{
					// 已存在的邮件按ID替换，新邮件追加到末尾
					for (int i = 0; i < emailListnew.size(); i++) {
						UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = emailListnew
								.get(i);
						// Null entries from the parsed list are skipped. The parse loop above
						// never adds null, so this only matters if the list is built some other
						// way.
						if (t != null) {
							// Merge by emailID. When the ID is found, j stays on the matching
							// index because of the break, so set(j, ...) replaces that entry in
							// place. When it is not found, j ends at size() and the mail is
							// appended instead.
							boolean bFind = false;
							int j;
							for (j = 0; j < Param.getInstance().emailListnew
									.size(); j++) {
								UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW temp = Param
										.getInstance().emailListnew.get(j);
								if (t.emailID == temp.emailID) {
									bFind = true;
									break;
								}
							}
							if (!bFind) {
								Param.getInstance().emailListnew.add(t);
							} else {
								Param.getInstance().emailListnew
										.set(j, emailListnew.get(i));
							}

						}
					}

					MailListWindow rWindow = (MailListWindow) (Windows
							.getInstance().getWindowByID(196));
					if (rWindow != null) {
						rWindow.updateMailList();
					}
				}

				int iCount = 0;
				for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param
							.getInstance().emailListnew.get(i);
					// Unread count: an entry whose emailStatus is 0 counts as unread. The count is
					// rebuilt over the whole merged list each time, so a list packet that holds
					// only some mails still gives the full total.
					if (t.emailStatus == 0) {
						iCount += 1;
					}

				}
				// 遍历主菜单 刷新邮件图标的未读数字
				if (Windows.getInstance().getMajorCityMap() != null) {
					if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList != null
							&& Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList != null) {

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.horizontalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].area = iCount;
								break;
							}
						}

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.verticalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].area = iCount;
								break;
							}
						}

						// Each packet with unread mail adds another animation entry for the same
						// icon. Nothing here first checks whether one already exists.
						if (iCount > 0) {
							IconAnimationObject temp = new IconAnimationObject();
							temp.iIconId = 10000089;
							temp.iType = 1;
							temp.spPropmt = ResourcesPool.CreatQsprite(
									5,
									"tasktop",
									AnimationConfig.TASK_TOP_PNG, "ui_menu");
							temp.spPropmt.setAnimation(0);
							Param.getInstance().iconAnimationList.add(temp);
						} else {
							// This removal loop does not step i back after removeElementAt, so of
							// two adjacent entries for the same icon only the first is removed on
							// each pass.
							for (int i = 0; i < Param.getInstance().iconAnimationList
									.size(); i++) {
								IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
										.elementAt(i);
								if (iconInfo.iIconId == 10000089) {
									Param.getInstance().iconAnimationList
											.removeElementAt(i);
								}
							}
						}
					}
				}
			} else if (typeID == MessageDos.CSPT_EMAIL_EMAIL_DELETE_NEW) {
				// The reply carries a single mail ID. The request side, however, can ask for many
				// deletions in one packet. Only the first cached entry with that ID is removed.
				int retVal = dis.readInt();

				if (Param.getInstance().emailListnew == null) {
					Param.getInstance().emailListnew = new ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
				}
				for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param
							.getInstance().emailListnew.get(i);
					if (t != null) {
						if (t.emailID == retVal) {
							Param.getInstance().emailListnew.remove(i);
							break;
						}
					}
				}
				MailListWindow rWindow = (MailListWindow) (Windows
						.getInstance().getWindowByID(196));
				if (rWindow != null) {
					rWindow.updateMailList();
				}

				int iCount = 0;
				for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param
							.getInstance().emailListnew.get(i);
					if (t.emailStatus == 0) {
						iCount += 1;
					}

				}
				// 遍历主菜单 刷新邮件图标的未读数字
				if (Windows.getInstance().getMajorCityMap() != null) {
					if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList != null
							&& Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList != null) {

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.horizontalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].area = iCount;
								break;
							}
						}

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.verticalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].area = iCount;
								break;
							}
						}
					}
				}

				// Unlike the list handler, the delete and status handlers change the icon
				// animation even when the main city map is null.
				if (iCount > 0) {
					IconAnimationObject temp = new IconAnimationObject();
					temp.iIconId = 10000089;
					temp.iType = 1;
					temp.spPropmt = ResourcesPool.CreatQsprite(
							5,
							"tasktop",
							AnimationConfig.TASK_TOP_PNG, "ui_menu");
					temp.spPropmt.setAnimation(0);
					Param.getInstance().iconAnimationList.add(temp);
				} else {
					for (int i = 0; i < Param.getInstance().iconAnimationList
							.size(); i++) {
						IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
								.elementAt(i);
						if (iconInfo.iIconId == 10000089) {
							Param.getInstance().iconAnimationList
									.removeElementAt(i);
						}
					}
				}

			} else if (typeID == MessageDos.CSPT_EMAIL_EMAIL_GETITEM_NEW) {
				dis.readInt();

			} else if (typeID == MessageDos.CSPT_EMAIL_SEND_EMAIL_NEW) {
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_EMAIL_EMAIL_STATUS_NEW) {
				// The reply's field order is ID, read status, item status, and it must match the
				// server's write order. Only the first cached entry with this ID is updated.
				int emailID = dis.readInt();
				int emailStatus = dis.readInt();
				int emailItemStatus = dis.readInt();

				if (Param.getInstance().emailListnew == null) {
					Param.getInstance().emailListnew = new ArrayList<UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW>();
				}
				for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param
							.getInstance().emailListnew.get(i);
					if (t != null) {
						if (t.emailID == emailID) {
							Param.getInstance().emailListnew.get(i).emailStatus = emailStatus;
							Param.getInstance().emailListnew.get(i).emailItemStatus = emailItemStatus;
							break;
						}
					}
				}
				MailListWindow rWindow = (MailListWindow) (Windows
						.getInstance().getWindowByID(196));
				if (rWindow != null) {
					rWindow.updateMailList();
				}
				int iCount = 0;
				for (int i = 0; i < Param.getInstance().emailListnew.size(); i++) {
					UST_EMAILLISTNEW_EMAIL_EMAIL_LIST_NEW t = Param
							.getInstance().emailListnew.get(i);
					if (t.emailStatus == 0) {
						iCount += 1;
					}

				}
				// 遍历主菜单 刷新邮件图标的未读数字
				if (Windows.getInstance().getMajorCityMap() != null) {
					if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList != null
							&& Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList != null) {

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.horizontalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.horizontalItemList[j].area = iCount;
								break;
							}
						}

						for (int j = 0; j < Windows.getInstance()
								.getMajorCityMap().guiMenuArrows.verticalItemList.length; j++) {
							if (Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].id == 10000089) {
								Windows.getInstance().getMajorCityMap().guiMenuArrows.verticalItemList[j].area = iCount;
								break;
							}
						}
					}
				}

				if (iCount > 0) {
					IconAnimationObject temp = new IconAnimationObject();
					temp.iIconId = 10000089;
					temp.iType = 1;
					temp.spPropmt = ResourcesPool.CreatQsprite(
							5,
							"tasktop",
							AnimationConfig.TASK_TOP_PNG, "ui_menu");
					temp.spPropmt.setAnimation(0);
					Param.getInstance().iconAnimationList.add(temp);
				} else {
					for (int i = 0; i < Param.getInstance().iconAnimationList
							.size(); i++) {
						IconAnimationObject iconInfo = Param.getInstance().iconAnimationList
								.elementAt(i);
						if (iconInfo.iIconId == 10000089) {
							Param.getInstance().iconAnimationList
									.removeElementAt(i);
						}
					}
				}
			} else if (typeID == MessageDos.CSPT_EMAIL_EMAIL_STATUS_NEW1) {
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 通知服务器，向服务器发出请求，获取邮件列表
	 */
	public int sendReplyPacket_email_email_list(int emailType, byte noUse) {
		try {

			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_EMAIL_LIST);

			dos.writeInt(emailType);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * 请求服务器删除指定一封邮件
	 */
	public int sendReplyPacket_email_delete_some_email(int emailID, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_DELETE_SOME_EMAIL);

			dos.writeInt(emailID);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * 删除一个类别的所有邮件
	 */
	public int sendReplyPacket_email_delete_all_some_type_email(int emailType,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager
					.getDOS(MessageDos.message_email,
							MessageDos.CSPT_EMAIL_DELETE_ALL_SOME_TYPE_EMAIL);

			dos.writeInt(emailType);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * 发送邮件到玩家
	 */
	public int sendReplyPacket_email_send_email(String toName,
			String emailTitle, String emailContent, int emailType,
			int emailStatus, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_SEND_EMAIL);

			// writeUTF uses a two-byte length prefix, so a string whose modified UTF-8 form is
			// longer than 65535 bytes throws. That error is only logged here.
			dos.writeUTF(toName);
			dos.writeUTF(emailTitle);
			dos.writeUTF(emailContent);
			dos.writeInt(emailType);
			dos.writeInt(emailStatus);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_new_email(byte noUse) {
		try {
			// This request has no body; only the header chosen by getDOS is queued.
			NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_NEW_EMAIL);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	
	public int sendReplyPacket_email_change_email_status(int emailID,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_CHANGE_EMAIL_STATUS);
			dos.writeInt(emailID);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_chat_send_message(int msgType,
			int targetPlayerID, String chatMsg, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_CHAT_SEND_MESSAGE);
			dos.writeInt(msgType);
			dos.writeInt(targetPlayerID);
			dos.writeUTF(chatMsg);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_chat_receive_message(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_CHAT_RECEIVE_MESSAGE);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_hudong_receive_message(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_HUDONG_RECEIVE_MESSAGE);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_hudong_delete_message(int msgid,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_HUDONG_DELETE_MESSAGE);
			dos.writeInt(msgid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_hudong_message_modify(int msgid,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_HUDONG_MESSAGE_MODIFY);
			dos.writeInt(msgid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}


	public int sendReplyPacket_email_email_list_new(int emailType, byte noUse) {
		try {

			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_EMAIL_LIST_NEW);

			dos.writeInt(emailType);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}


	public int sendReplyPacket_email_email_delete_new(
			List<UST_EMAILIDLISTNEW_EMAIL_EMAIL_DELETE_NEW> emailIDListnew,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_email,
					MessageDos.CSPT_EMAIL_EMAIL_DELETE_NEW);

			// A null list is sent as a count of 0 with no IDs following, so the server still
			// receives a well-formed packet.
			if (emailIDListnew == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(emailIDListnew.size());
				for (int i = 0; i < emailIDListnew.size(); i++) {
					dos.writeInt(emailIDListnew.get(i).mailID);
				}
			}

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_email_getitem_new(int mailID, byte noUse) {
		try {
			DataOutputStream dos = NetManager
					.getDOS(MessageDos.message_email,
							MessageDos.CSPT_EMAIL_EMAIL_GETITEM_NEW);

			dos.writeInt(mailID);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_send_email_new(
			List<UST_PLAYERIDLIST_EMAIL_SEND_EMAIL_NEW> playerIDList,
			String emailTitle, String emailContent, byte noUse) {
		try {
			DataOutputStream dos = NetManager
					.getDOS(MessageDos.message_email,
							MessageDos.CSPT_EMAIL_SEND_EMAIL_NEW);

			// Wire layout: the count, then one int per player, then the title and content. A null
			// list sends a count of 0 and nothing else for the recipients.
			if (playerIDList == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(playerIDList.size());
				for (int i = 0; i < playerIDList.size(); i++) {
					dos.writeInt(playerIDList.get(i).playerid);
				}
			}
			dos.writeUTF(emailTitle);
			dos.writeUTF(emailContent);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_email_status_new(int emailID, byte noUse) {
		try {
			DataOutputStream dos = NetManager
					.getDOS(MessageDos.message_email,
							MessageDos.CSPT_EMAIL_EMAIL_STATUS_NEW);
			dos.writeInt(emailID);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	public int sendReplyPacket_email_email_status_new1(int emailID1, byte noUse) {
		try {
			DataOutputStream dos = NetManager
					.getDOS(MessageDos.message_email,
							MessageDos.CSPT_EMAIL_EMAIL_STATUS_NEW1);
			dos.writeInt(emailID1);

			NetManager.getInstance().addPacket();

		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

}
