/*
 * Decodes the server's system-channel messages and encodes the client's requests on the same
 * channel. readStream reads a one-byte type ID, then reads that message's fields in a fixed order.
 * It stores them in the Param singleton or in static fields of window classes, then refreshes,
 * opens or defers the matching window, which it finds through Windows by numeric ID. Each
 * sendReplyPacket_system_* method opens a packet with NetManager.getDOS under message_system and a
 * type ID, writes its arguments and queues the packet with addPacket. The nested UST_* classes are
 * plain records that the read loops fill and that reach the UI through Param or window statics.
 */
package com.torvanex.game.net;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.UCSdkConfig;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.OnLineReward;
import com.torvanex.game.object.TortureObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.ArenaWindow;
import com.torvanex.game.ui.custom.BuyResourceWindow;
import com.torvanex.game.ui.custom.CarryHeroRewardWindow;
import com.torvanex.game.ui.custom.CarryHeroWindow;
import com.torvanex.game.ui.custom.DragonUpdateWindow;
import com.torvanex.game.ui.custom.DragonWishWindow;
import com.torvanex.game.ui.custom.EveryDayRewardWindow;
import com.torvanex.game.ui.custom.FirstRechangeWindow;
import com.torvanex.game.ui.custom.FortuneWhealWindow;
import com.torvanex.game.ui.custom.FuctionOpenWindow;
import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.ItemExchangeWindow;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.OnLineRewardWindow;
import com.torvanex.game.ui.custom.OperateActivityWindow;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.custom.PopSystemDialog;
import com.torvanex.game.ui.custom.RankingListWindow;
import com.torvanex.game.ui.custom.RechargeWindow;
import com.torvanex.game.ui.custom.RewardListWindow;
import com.torvanex.game.ui.custom.SaviorWindow;
import com.torvanex.game.ui.custom.SearchTreasureWindow;
import com.torvanex.game.ui.custom.SevenDayRechargeWindow;
import com.torvanex.game.ui.custom.SevenRewardWindow;
import com.torvanex.game.ui.custom.ThreeInviteWindow;
import com.torvanex.game.ui.custom.TortureWindow;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Used as a lazily created singleton. readStream, required by MessageInterface, is the one entry
 * point for incoming system messages. The send methods are called on the same instance.
 */
public class NetSystem implements MessageInterface{

	public static final byte CSPT_SYSTEM_SESSIONID			= 1;
	
	/**
	 * Every send method returns this value whether or not the packet was queued, so a caller
	 * cannot tell from the return value that an exception was logged.
	 */
	private static final byte dos_none						= 0;

	private static NetSystem netSystem;
	/**
	 * Creates the instance on the first call and returns that same instance on every later call;
	 * no lock guards the null check.
	 */
	public static NetSystem getInstance(){
		if(netSystem == null){
			netSystem = new NetSystem();
		}
		return netSystem;
	}
	
	@Override
	public void readStream(DataInputStream dis){
		try{
			// One signed byte selects the branch; the log line pairs it with the arrival time in
			// milliseconds.
			byte typeID = dis.readByte();
			DebugLog.INFO.println("NetSystem Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
			if(typeID == MessageDos.CSPT_SYSTEM_SESSIONID){
				int sessionId = dis.readInt();
				// The session ID goes into a static field of NetHandler, so every user of that
				// class shares it and each later SESSIONID message replaces it.
				NetHandler.sessionId = sessionId;
			}else if(typeID == MessageDos.CSPT_SYSTEM_COMMUNICATIONTEST){
				// Both values are read only to consume the message body; nothing is stored.
				dis.readInt();
				dis.readUTF();
			}else if(typeID == MessageDos.CSPT_SYSTEM_TIPS){
				String message = dis.readUTF();
				// The whole message is one string, read as modified UTF-8 with a two-byte length
				// prefix, and it is shown at once in a popup.
				PopDialog.showDialog(message);
			}else if(typeID == MessageDos.CSPT_SYSTEM_TIP){
				// Two ints and two bytes lead the TIP message; they are read in this order only to
				// reach the text and are not kept.
				dis.readInt();
				dis.readByte();
				dis.readByte();
				dis.readInt();
				String message = dis.readUTF();
				// Three counted lists follow the text, each preceded by its own int count. A count
				// of 0 leaves a list empty, and a negative count does too because the loop
				// condition fails at once. Each button entry is a string, a byte and an int, in
				// that order.
				List<UST_BUTTONLIST_SYSTEM_TIP> buttonList = new ArrayList<UST_BUTTONLIST_SYSTEM_TIP>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_BUTTONLIST_SYSTEM_TIP TIP = new UST_BUTTONLIST_SYSTEM_TIP();
					TIP.buttonName = dis.readUTF();
					TIP.buttonType = dis.readByte();
					TIP.buttonEvent = dis.readInt();
					buttonList.add(TIP);
				}
				List<UST_TIPINFOLIST_SYSTEM_TIP> tipInfoList = new ArrayList<UST_TIPINFOLIST_SYSTEM_TIP>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					// Each tip-info entry is six fields: title and content strings, then a string
					// and int pair for the NPC image, then another pair for the tip image.
					UST_TIPINFOLIST_SYSTEM_TIP TIP = new UST_TIPINFOLIST_SYSTEM_TIP();
					TIP.tipTitle = dis.readUTF();
					TIP.tipContent = dis.readUTF();
					TIP.npcpngID = dis.readUTF();
					TIP.npcanuID = dis.readInt();
					TIP.tippngID = dis.readUTF();
					TIP.tipanuID = dis.readInt();
					tipInfoList.add(TIP);
				}
				List<UST_ITEMLIST_SYSTEM_TIP> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_TIP>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					// Each reward item has thirteen fields: ID and icon ints, the name, five ints
					// for type, level, trait, count and attack, four more for defence, hp and the
					// two fight values, and a description string last.
					UST_ITEMLIST_SYSTEM_TIP TIP = new UST_ITEMLIST_SYSTEM_TIP();
					TIP.rewarditemID = dis.readInt();
					TIP.rewarditemicon = dis.readInt();
					TIP.rewarditemName = dis.readUTF();
					TIP.rewarditemtype = dis.readInt();
					TIP.rewarditemlevel = dis.readInt();
					TIP.rewarditemtrait = dis.readInt();
					TIP.rewarditemnum = dis.readInt();
					TIP.rewarditematk = dis.readInt();
					TIP.rewarditemdef = dis.readInt();
					TIP.rewarditemhp = dis.readInt();
					TIP.rewarditemfightAtk = dis.readInt();
					TIP.rewarditemfightDef = dis.readInt();
					TIP.rewarditemDesc = dis.readUTF();
					itemlist.add(TIP);
				}
				
				//当前打开了指定窗口时，先保存更新提示，推迟显示
				if(Windows.getInstance().isContains(18)
						||Windows.getInstance().isContains(92)
						||Windows.getInstance().isContains(56))
				{
					// Each deferred value is a single slot. A second TIP that arrives while one of
					// those windows is still open replaces the first tip's text and items; both
					// are not kept.
					Param.getInstance().bGameUpdate=true;
					Param.getInstance().strUpdateTip =message;
					Param.getInstance().updateItemlist=itemlist;
				}else{
					// With none of the three windows open, the dialog is shown at once with mode
					// byte 1, a null second argument and the parsed reward items; the button and
					// tip-info lists are not passed on.
					PopSystemDialog.showDialog((byte)1,null,message,itemlist);
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_TAXATION){
				// Eight ints are read only to keep the stream aligned; none are kept.
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_TIPSNOBUTTON){
				String message = dis.readUTF();
				// While window 2 is in the window list the text is dropped, not deferred, because
				// it has already been read. Otherwise it is queued as a system chat line with move
				// direction 1.
				if(!Windows.getInstance().isContains(2))
				{
					ChatMessage cMessage = new ChatMessage();
					cMessage.setChatMessageContent(message);
					cMessage.setMoveDirect(1);
					ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_PRESSURETEST){
				dis.readUTF();
			}else if(typeID == MessageDos.CSPT_SYSTEM_GETONLINENUM){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_RANKIING){
				// The ranking type is the key for both the cached rows and the player's own
				// ranking string. Replies for different types live side by side, and a new reply
				// for the same type overwrites the earlier page.
				int rankingType = dis.readInt();
				String selfRanking = dis.readUTF();
				int pageNum = dis.readInt();
				List<UST_RANKINGLIST_SYSTEM_RANKIING> rankingList = new ArrayList<UST_RANKINGLIST_SYSTEM_RANKIING>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_RANKINGLIST_SYSTEM_RANKIING RANKIING = new UST_RANKINGLIST_SYSTEM_RANKIING();
					// Each row is six strings whose meaning depends on the ranking type; they are
					// stored as received.
					RANKIING.value1 = dis.readUTF();
					RANKIING.value2 = dis.readUTF();
					RANKIING.value3 = dis.readUTF();
					RANKIING.value4 = dis.readUTF();
					RANKIING.value5 = dis.readUTF();
					RANKIING.value6 = dis.readUTF();
					rankingList.add(RANKIING);
				}
				// The cast holds because the list was created as an ArrayList a few lines above.
				Param.getInstance().rankingListMap.put(rankingType, (ArrayList<UST_RANKINGLIST_SYSTEM_RANKIING>)rankingList);
				Param.getInstance().rankingMyMap.put(rankingType, selfRanking);
				System.out.println("rankingType = " + rankingType);
				// An open window 182 is told which type and page just arrived. If it is not open,
				// this reply creates it and makes it the current frame, so a ranking request alone
				// is enough to bring the window up.
				RankingListWindow rWindow = (RankingListWindow)Windows.getInstance().getWindowByID(182);
				if(rWindow != null){
					rWindow.updateButtonList(rankingType, pageNum);
				}else{
					rWindow = new RankingListWindow(182);
					Windows.getInstance().addWindows(rWindow);
					ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_QIFU){
				// QIFU replies carry three ints that are consumed without being stored.
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_JITIAN){
				// Six ints are consumed for JITIAN and none are kept.
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_ICONINFO){
				// ICONINFO replaces the whole icon set. Each icon entry has thirteen fields in the
				// order read below. A second list carries timing, reward and open-level text for
				// each iconID. After IconList is stored, the animation list is brought in line
				// with it in two passes, and IconDescList is assigned only at the very end.
				List<UST_ICONLIST_SYSTEM_ICONINFO> IconList = new ArrayList<UST_ICONLIST_SYSTEM_ICONINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ICONLIST_SYSTEM_ICONINFO ICONINFO = new UST_ICONLIST_SYSTEM_ICONINFO();
					ICONINFO.iconID = dis.readInt();
					ICONINFO.iconName = dis.readUTF();
					ICONINFO.iconArea = dis.readInt();
					ICONINFO.iconIndex = dis.readInt();
					ICONINFO.iconDesc = dis.readUTF();
					ICONINFO.buttonID = dis.readInt();
					ICONINFO.talk = dis.readUTF();
					ICONINFO.iconPageOpenLevel = dis.readUTF();
					ICONINFO.foreverAnimation = dis.readInt();
					ICONINFO.icontype = dis.readInt();
					ICONINFO.iconlevel = dis.readInt();
					ICONINFO.windowID = dis.readInt();
					ICONINFO.tap = dis.readInt();
					IconList.add(ICONINFO);
				}
				List<UST_ICONDESCLIST_SYSTEM_ICONINFO> IconDescList = new ArrayList<UST_ICONDESCLIST_SYSTEM_ICONINFO>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ICONDESCLIST_SYSTEM_ICONINFO ICONINFO = new UST_ICONDESCLIST_SYSTEM_ICONINFO();
					ICONINFO.iconID = dis.readInt();
					ICONINFO.timeDesc = dis.readUTF();
					ICONINFO.rewardDesc = dis.readUTF();
					ICONINFO.openLevel = dis.readInt();
					IconDescList.add(ICONINFO);
				}
				// The raw cast turns the local List into the ArrayList type that Param declares;
				// it holds because the list was built as an ArrayList.
				Param.getInstance().IconList = (ArrayList)IconList;
				
				if(Windows.getInstance().getMajorCityMap() != null){
					// The menu arrow is refreshed against the new icon list before any animation
					// entry changes.
					Windows.getInstance().getMajorCityMap().updateMenuArrow();
				}
				if(Param.getInstance().IconList != null){
					for(int i = 0; i < Param.getInstance().IconList.size(); i++){
						UST_ICONLIST_SYSTEM_ICONINFO t = Param.getInstance().IconList.get(i);
						// First pass: each icon with foreverAnimation above 0 gets an animation
						// entry unless one with the same iconID already exists, so repeated
						// ICONINFO messages do not stack duplicates.
						if(t.foreverAnimation > 0){
							if(Param.getInstance().iconAnimationList == null){
								Param.getInstance().iconAnimationList = new Vector<IconAnimationObject>();
							}
							boolean bFind = false;
							for(int j = 0; j < Param.getInstance().iconAnimationList.size(); j++){
								IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(j);
								if(iconInfo.iIconId == t.iconID){
									bFind = true;
									break;
								}
							}
							if(!bFind){
								IconAnimationObject temp = new IconAnimationObject();
								temp.iIconId = t.iconID;
								temp.iType = 1;
								// Every new entry gets its own sprite with animation 0 selected.
								// iType is fixed at 1 here, while ICONANIMATIONADD takes the type
								// from the message.
								temp.spPropmt = ResourcesPool.CreatQsprite(5, "tasktop", AnimationConfig.TASK_TOP_PNG, "ui_menu");
								temp.spPropmt.setAnimation(0);
								Param.getInstance().iconAnimationList.add(temp);
								ResourceQueueManager.getInstance().updateFatherIcon();
							}
						}
					}
					// Second pass: entries whose iconID no longer appears in IconList are removed.
					// An icon that is still listed but now has foreverAnimation 0 keeps its entry,
					// because only absence from the list leads to removal.
					for(int i = 0; i < Param.getInstance().iconAnimationList.size(); i++){
						IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
						boolean bFind = false;
						for(int j = 0; j < Param.getInstance().IconList.size(); j++){
							UST_ICONLIST_SYSTEM_ICONINFO t = Param.getInstance().IconList.get(j);
							if(iconInfo.iIconId == t.iconID){
								bFind = true;
								break;
							}
						}
						if(!bFind){
							Param.getInstance().iconAnimationList.removeElementAt(i);
							// Stepping the index back stops the scan from skipping the element
							// that shifted into slot i. With entries [A, B] and A removed at i =
							// 0, B moves to slot 0 and i becomes -1. The loop increment then
							// brings i back to 0, so B is still checked.
							i--;
							ResourceQueueManager.getInstance().updateFatherIcon();
						}
					}
					if(Windows.getInstance().getMajorCityMap() != null){
						// Icon prompts are redrawn once, after both passes, and only while the
						// major city map exists.
						Windows.getInstance().getMajorCityMap().updateIconPrompt();
					}
				}
				Param.getInstance().IconDescList = (ArrayList)IconDescList;
			}else if(typeID == MessageDos.CSPT_SYSTEM_ICONADD){
				// ICONADD carries one icon as sixteen flat fields. Their wire order differs from
				// the field order of UST_ICONLIST_SYSTEM_ICONINFO: the timing and reward text sits
				// in the middle, and type comes after windowID and tap. The reads must keep this
				// sequence.
				int iconID = dis.readInt();
				String iconName = dis.readUTF();
				int iconArea = dis.readInt();
				int iconIndex = dis.readInt();
				String iconDesc = dis.readUTF();
				int buttonID = dis.readInt();
				String talk = dis.readUTF();
				String timeDesc = dis.readUTF();
				String rewardDesc = dis.readUTF();
				int openLevel = dis.readInt();
				String iconPageOpenLevel = dis.readUTF();
				int foreverAnimation = dis.readInt();
				int windowID = dis.readInt();
				int tap = dis.readInt();
				int type = dis.readInt();
				int showState = dis.readInt();
				UST_ICONDESCLIST_SYSTEM_ICONINFO temp = new UST_ICONDESCLIST_SYSTEM_ICONINFO();
				temp.iconID = iconID;
				temp.timeDesc = timeDesc;
				temp.rewardDesc = rewardDesc;
				temp.openLevel = openLevel;
				// The description record is appended only once an ICONINFO has created
				// IconDescList; before that it is thrown away.
				if(Param.getInstance().IconDescList != null){
					Param.getInstance().IconDescList.add(temp);
				}
				
				// foreverAnimation and showState stay in locals and are not copied into the
				// record, and iconlevel is left at 0.
				UST_ICONLIST_SYSTEM_ICONINFO ICONINFO = new UST_ICONLIST_SYSTEM_ICONINFO();
				ICONINFO.iconID = iconID;
				ICONINFO.iconName = iconName;
				ICONINFO.iconArea = iconArea;
				ICONINFO.iconIndex = iconIndex;
				ICONINFO.iconDesc = iconDesc;
				ICONINFO.icontype = type;
				ICONINFO.buttonID = buttonID;
				ICONINFO.talk = talk;
				ICONINFO.iconPageOpenLevel = iconPageOpenLevel;
				ICONINFO.windowID = windowID;
				ICONINFO.tap = tap;
				// An icon whose ID is already in IconList is neither replaced nor updated. Only a
				// new ID is appended, and only when IconList exists.
				boolean bFind = false;
				if(Param.getInstance().IconList != null){
					for(int i = 0; i < Param.getInstance().IconList.size(); i++){
						UST_ICONLIST_SYSTEM_ICONINFO tempIcon = Param.getInstance().IconList.get(i);
						if(tempIcon.iconID == iconID){
							bFind = true;
							break;
						}
					}
				}
				if(!bFind){
					if(Param.getInstance().IconList != null){
						Param.getInstance().IconList.add(ICONINFO);
					}
				}
				// A showState of 0 or less asks for the new feature to be announced. When the
				// topmost window has windowID 0 and the icon is not in area 5, window 93 opens
				// now. Otherwise the record is parked in Param.iconInfo, a single slot, so a later
				// parked icon overwrites an earlier one. A positive showState does neither.
				if(showState <= 0){
					// The topmost window is the last element of the window list. With an empty
					// list the index is -1, the lookup throws, and the catch at the end of
					// readStream ends handling.
					if(Windows.getInstance().getWindowByIndex(Windows.getInstance().getWindowList().size()-1).windowID == 0 && iconArea != 5)
					{
						FuctionOpenWindow iWindow = new FuctionOpenWindow(93,ICONINFO);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						if(ICONINFO.talk != null && ICONINFO.talk.length() > 0){
							// The talk text is split on '#' and each part is appended to the
							// guide's talk list before the dialog opens; "Hello#Tap here" adds two
							// lines. A null or empty talk skips the guide dialog.
							String[] strTalkList = Common.parseStringBySeparator(ICONINFO.talk, '#');
							for(int i = 0; i < strTalkList.length; i++)
								Param.getInstance().talkList.add(strTalkList[i]);
							GuideDialog.showDialog();
						}
					}else{
						Param.getInstance().iconInfo = ICONINFO;
					}
				}
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().updateMenuArrow();
				}
				// This applies the same check-then-add rule as the first ICONINFO pass, with iType
				// 1, but only to this one icon.
				if(foreverAnimation > 0){
					if(Param.getInstance().iconAnimationList == null){
						Param.getInstance().iconAnimationList = new Vector<IconAnimationObject>();
					}
					bFind = false;
					for(int j = 0; j < Param.getInstance().iconAnimationList.size(); j++){
						IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(j);
						if(iconInfo.iIconId == iconID){
							bFind = true;
							break;
						}
					}
					if(!bFind){
						IconAnimationObject aniTemp = new IconAnimationObject();
						aniTemp.iIconId = iconID;
						aniTemp.iType = 1;
						aniTemp.spPropmt = ResourcesPool.CreatQsprite(5, "tasktop", AnimationConfig.TASK_TOP_PNG, "ui_menu");
						aniTemp.spPropmt.setAnimation(0);
						Param.getInstance().iconAnimationList.add(aniTemp);
						ResourceQueueManager.getInstance().updateFatherIcon();
					}
				}
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().updateIconPrompt();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_MOVENUMREWARD){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_ICONANIMATIONADD){
				// Adds a single animation entry whose type comes from the server instead of being
				// fixed at 1.
				int iconID = dis.readInt();
				int type = dis.readInt();
				if(Param.getInstance().iconAnimationList == null){
					Param.getInstance().iconAnimationList = new Vector<IconAnimationObject>();
				}
				boolean bFind = false;
				for(int i = 0; i < Param.getInstance().iconAnimationList.size(); i++){
					IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
					if(iconInfo.iIconId == iconID){
						bFind = true;
						break;
					}
				}
				if(!bFind){
					IconAnimationObject temp = new IconAnimationObject();
					temp.iIconId = iconID;
					temp.iType = type;
					temp.spPropmt = ResourcesPool.CreatQsprite(5, "tasktop", AnimationConfig.TASK_TOP_PNG, "ui_menu");
					temp.spPropmt.setAnimation(0);
					Param.getInstance().iconAnimationList.add(temp);
					ResourceQueueManager.getInstance().updateFatherIcon();
				}else{
					// When the icon already has an entry, the list is left untouched and the early
					// return also skips the prompt refresh below.
					return;
				}
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().updateIconPrompt();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_ICONANIMATIONREMOVE){
				int iconID = dis.readInt();
				// Only the first entry with a matching iconID is released and removed, because the
				// loop breaks right after. The prompt refresh below runs whether or not a match
				// was found.
				for(int i = 0; i < Param.getInstance().iconAnimationList.size(); i++){
					IconAnimationObject iconInfo = Param.getInstance().iconAnimationList.elementAt(i);
					if(iconInfo.iIconId == iconID){
						iconInfo.release();
						Param.getInstance().iconAnimationList.removeElementAt(i);
						ResourceQueueManager.getInstance().updateFatherIcon();
						break;
					}
				}
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().updateIconPrompt();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_NEWPLAYERCARD){
				// One int is consumed and not kept.
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_JIANGHUNNPCINFO){
				// The leading int is thrown away. Each NPC entry is an ID, a name, an icon and
				// money, and the new list replaces soulNpcInfoList whole.
				dis.readInt();
				List<UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO> InfoList = new ArrayList<UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO JIANGHUNNPCINFO = new UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO();
					JIANGHUNNPCINFO.npcID = dis.readInt();
					JIANGHUNNPCINFO.name = dis.readUTF();
					JIANGHUNNPCINFO.npcIcon = dis.readInt();
					JIANGHUNNPCINFO.money = dis.readInt();
					InfoList.add(JIANGHUNNPCINFO);
				}
				Param.getInstance().soulNpcInfoList = InfoList;
			}else if(typeID == MessageDos.CSPT_SYSTEM_PAYORDERNO){
				dis.readUTF();
			}else if(typeID == MessageDos.CSPT_SYSTEM_ICONSHOW){
				// ICONSHOW fills one reusable record that is created on first use. Its iconName
				// becomes the name followed directly by the upper text, so "Forge" and " Lv5" give
				// "Forge Lv5". iconID holds the mini icon number and iconDesc the lower text. The
				// third int is discarded.
				String name = dis.readUTF();
				int miniicon = dis.readInt();
				dis.readInt();
				String Updes = dis.readUTF();
				String Downdes = dis.readUTF();
				if(Param.getInstance().iconNextInfo == null){
					Param.getInstance().iconNextInfo = new UST_ICONLIST_SYSTEM_ICONINFO();
				}
				Param.getInstance().iconNextInfo.iconName = name + Updes;
				Param.getInstance().iconNextInfo.iconID = miniicon;
				Param.getInstance().iconNextInfo.iconDesc = Downdes;
				if(Windows.getInstance().getMajorCityMap() != null){
					Windows.getInstance().getMajorCityMap().updateNextIconInfo();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_XUNCHA){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_KUXING){
				// Each KUXING message opens a new window 137 with the decoded object, without
				// looking for one that is already open.
				int kuxingid = dis.readInt();
				int type = dis.readInt();
				int anu = dis.readInt();
				String png = dis.readUTF();
				String targetname = dis.readUTF();
				String desc = dis.readUTF();
				int sendType = dis.readInt();
				TortureObject to = new TortureObject();
				to.tortureID = kuxingid;
				to.type = type;
				to.anu = anu;
				to.png = png;
				to.desc = desc;
				to.sendType = sendType;
				to.targetname = targetname;
				TortureWindow window = new TortureWindow(137,to);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}else if(typeID == MessageDos.CSPT_SYSTEM_KUXINGSEND){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_REWARD_INFO){
				// The new list replaces Param.rewardList. Window 145 is refreshed if it is open,
				// but it is not opened otherwise.
				List<UST_REWARDLIST_SYSTEM_REWARD_INFO> rewardList = new ArrayList<UST_REWARDLIST_SYSTEM_REWARD_INFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_REWARDLIST_SYSTEM_REWARD_INFO REWARD_INFO = new UST_REWARDLIST_SYSTEM_REWARD_INFO();
					REWARD_INFO.ID = dis.readInt();
					REWARD_INFO.title = dis.readUTF();
					REWARD_INFO.upname = dis.readUTF();
					REWARD_INFO.downname = dis.readUTF();
					REWARD_INFO.updes = dis.readUTF();
					REWARD_INFO.downdes = dis.readUTF();
					REWARD_INFO.item = dis.readInt();
					REWARD_INFO.icon = dis.readInt();
					REWARD_INFO.buttonname = dis.readInt();
					rewardList.add(REWARD_INFO);
				}
				Param.getInstance().rewardList = rewardList;
				RewardListWindow window = (RewardListWindow)Windows.getInstance().getWindowByID(145);
				if(window != null){
					window.updateRewardData();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_REWARD_REW){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_VIPREWARD_LIST){
				// VIP data arrives as two counted lists, tasks first and items second, each entry
				// starting with its own id.
				List<UST_TASKLIST_SYSTEM_VIPREWARD_LIST> taskList = new ArrayList<UST_TASKLIST_SYSTEM_VIPREWARD_LIST>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_TASKLIST_SYSTEM_VIPREWARD_LIST VIPREWARD_LIST = new UST_TASKLIST_SYSTEM_VIPREWARD_LIST();
					VIPREWARD_LIST.id = dis.readInt();
					VIPREWARD_LIST.taskName = dis.readUTF();
					VIPREWARD_LIST.describe = dis.readUTF();
					VIPREWARD_LIST.state = dis.readInt();
					taskList.add(VIPREWARD_LIST);
				}
				List<UST_ITEMLIST_SYSTEM_VIPREWARD_LIST> itemList = new ArrayList<UST_ITEMLIST_SYSTEM_VIPREWARD_LIST>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_VIPREWARD_LIST VIPREWARD_LIST = new UST_ITEMLIST_SYSTEM_VIPREWARD_LIST();
					VIPREWARD_LIST.id = dis.readInt();
					VIPREWARD_LIST.itemid1 = dis.readInt();
					VIPREWARD_LIST.item1Name = dis.readUTF();
					VIPREWARD_LIST.item1level = dis.readInt();
					VIPREWARD_LIST.item1trait = dis.readInt();
					VIPREWARD_LIST.item1num = dis.readInt();
					VIPREWARD_LIST.item1icon = dis.readInt();
					VIPREWARD_LIST.item1propertydesc = dis.readUTF();
					VIPREWARD_LIST.item1desc = dis.readUTF();
					itemList.add(VIPREWARD_LIST);
				}
				// The task list is stored before window 145 refreshes. Param.itemList is assigned
				// only after updateVipData returns, so during that call it still holds the items
				// from the previous message.
				Param.getInstance().vipRewardList = taskList;
				RewardListWindow window = (RewardListWindow)Windows.getInstance().getWindowByID(145);
				if(window != null){
					window.updateVipData();
				}
				Param.getInstance().itemList = itemList;
			}else if(typeID == MessageDos.CSPT_SYSTEM_TIPS_EXCHANGE){
				// The item ID is kept in a static so that the click listener, which runs later,
				// can read it. A newer TIPS_EXCHANGE arriving before the click changes the ID that
				// the listener will use.
				String message = dis.readUTF();
				ItemExchangeWindow.idExchangeItem = dis.readInt();
				PopDialog popDialog = PopDialog.showDialog(message);
				popDialog.addOnClickListener(new ButtonListener(){
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						ItemExchangeWindow window = new ItemExchangeWindow(147,ItemExchangeWindow.idExchangeItem,-1);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				});
			}else if(typeID == MessageDos.CSPT_SYSTEM_ZHENGWU){
				int zhengwuCount = dis.readInt();
				int itemID = dis.readInt();
				List<UST_ZHENGWULIST_SYSTEM_ZHENGWU> zhengwuList = new ArrayList<UST_ZHENGWULIST_SYSTEM_ZHENGWU>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ZHENGWULIST_SYSTEM_ZHENGWU ZHENGWU = new UST_ZHENGWULIST_SYSTEM_ZHENGWU();
					// On the wire shengwang comes before status, the reverse of their order in the
					// record.
					ZHENGWU.ID = dis.readInt();
					ZHENGWU.name = dis.readUTF();
					ZHENGWU.typename = dis.readUTF();
					ZHENGWU.star = dis.readInt();
					ZHENGWU.starMax = dis.readInt();
					ZHENGWU.icon = dis.readInt();
					ZHENGWU.food = dis.readInt();
					ZHENGWU.gold = dis.readInt();
					ZHENGWU.shengwang = dis.readInt();
					ZHENGWU.status = dis.readInt();
					zhengwuList.add(ZHENGWU);
				}
				// The count and item ID go to GovernmentWindow statics and the list goes to Param
				// before window 156 refreshes, so the refresh sees the new values.
				GovernmentWindow.zhengwuCount = zhengwuCount;
				GovernmentWindow.zhengwuItemId = itemID;
				Param.getInstance().zhengwuList = zhengwuList;
				GovernmentWindow hiWindow = (GovernmentWindow)Windows.getInstance().getWindowByID(156);
				if(hiWindow != null)
				{
					hiWindow.updateHeroIntensityData();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_ZHENGWUHANDLE){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_SIGNINFO){
				// SIGNINFO always stores its data first. It then refreshes window 59 only when
				// icon 10000021 is in the icon list and Common.getOpenPage returns at least 1 for
				// its page-open text. A missing icon or null text returns from readStream without
				// a refresh, but the stored data stays.
				int buttonStatus = dis.readInt();
				int addSignGold = dis.readInt();
				List<UST_SIGNLOG_SYSTEM_SIGNINFO> signLog = new ArrayList<UST_SIGNLOG_SYSTEM_SIGNINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_SIGNLOG_SYSTEM_SIGNINFO SIGNINFO = new UST_SIGNLOG_SYSTEM_SIGNINFO();
					// Each sign log entry is a single status int.
					SIGNINFO.status = dis.readInt();
					signLog.add(SIGNINFO);
				}
				List<UST_ITEMLIST_SYSTEM_SIGNINFO> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_SIGNINFO>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_SIGNINFO SIGNINFO = new UST_ITEMLIST_SYSTEM_SIGNINFO();
					// Sign reward items put days first, the claim status second to last and the
					// icon last.
					SIGNINFO.days = dis.readInt();
					SIGNINFO.rewarditemID = dis.readInt();
					SIGNINFO.rewarditemName = dis.readUTF();
					SIGNINFO.rewarditemtype = dis.readInt();
					SIGNINFO.rewarditemlevel = dis.readInt();
					SIGNINFO.rewarditemtrait = dis.readInt();
					SIGNINFO.rewarditemnum = dis.readInt();
					SIGNINFO.rewarditemDesc = dis.readUTF();
					SIGNINFO.rewStatus = dis.readInt();
					SIGNINFO.rewarditemicon = dis.readInt();
					itemlist.add(SIGNINFO);
				}
				Param.getInstance().everyRewardItemlist = itemlist;
				Param.getInstance().signLog = signLog;
				EveryDayRewardWindow.buttonStatus = buttonStatus;
				EveryDayRewardWindow.gold = addSignGold;
				UST_ICONLIST_SYSTEM_ICONINFO icon = ResourceQueueManager.getInstance().getIconListById(10000021);
				if(icon != null)
				{
					String strOpen = icon.iconPageOpenLevel;
					if(strOpen == null || Common.getOpenPage(strOpen)<1)
						return;
				}else
				{
					return;
				}
				EveryDayRewardWindow siWindow = (EveryDayRewardWindow)Windows.getInstance().getWindowByID(59);
				if(siWindow != null)
				{
					siWindow.updateTotleButton();
					siWindow.updateSignStateListButton();
					siWindow.updateSignUpState();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_SIGNHANDLE){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_ONLINEREW){
				// ONLINEREW carries four reward times, the current countdown, three reward amounts
				// and the total online time, all as ints.
				int rewtime1 = dis.readInt();
				int rewtime2 = dis.readInt();
				int rewtime3 = dis.readInt();
				int rewtime4 = dis.readInt();
				int time = dis.readInt();
				int rewMoney = dis.readInt();
				int rewJungong = dis.readInt();
				int rewJunling = dis.readInt();
				int onlinetime = dis.readInt();
				// Each message builds a new OnLineReward instead of updating the old one.
				Param.getInstance().onLineReward = new OnLineReward();
				Param.getInstance().onLineReward.rewtime1=rewtime1;
				Param.getInstance().onLineReward.rewtime2=rewtime2;
				Param.getInstance().onLineReward.rewtime3=rewtime3;
				Param.getInstance().onLineReward.rewtime4=rewtime4;
				Param.getInstance().onLineReward.rewMoney=rewMoney;
				Param.getInstance().onLineReward.rewJungong=rewJungong;
				Param.getInstance().onLineReward.rewJunling=rewJunling;
				Param.getInstance().onLineReward.time=time;
				Param.getInstance().onLineReward.onlinetime=onlinetime;
				//在线奖励
				MajorCityMap.onLineTime = new CountdownTimer(time *1000);
				MajorCityMap.onLineTime.start();
				//在线总时间
				MajorCityMap.onLineTotleTime = new CountdownTimer(onlinetime*1000, 1);
				MajorCityMap.onLineTotleTime.start();
				// cdOnLineTimer is pointed at the new countdown only while the major city map
				// exists; otherwise it is left alone.
				if(Windows.getInstance().getMajorCityMap() != null)
				{
					Windows.getInstance().getMajorCityMap().cdOnLineTimer.setCdTime(MajorCityMap.onLineTime);
				}
				//在线奖励时间
				OnLineRewardWindow siWindow = (OnLineRewardWindow)Windows.getInstance().getWindowByID(157);
				if(siWindow != null)
				{
					siWindow.updateOnLineData();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_GUANJUEREW){
				// Three ints are consumed and none are kept.
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_FIRSTRECHARGEREWARD){
				// The list goes into a FirstRechangeWindow static and no window is refreshed or
				// opened. On the wire the icon comes second, right after the item ID.
				List<UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD FIRSTRECHARGEREWARD = new UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD();
					FIRSTRECHARGEREWARD.rewarditemID = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemIcon = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemName = dis.readUTF();
					FIRSTRECHARGEREWARD.rewarditemtype = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemlevel = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemtrait = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemnum = dis.readInt();
					FIRSTRECHARGEREWARD.rewarditemDesc = dis.readUTF();
					itemlist.add(FIRSTRECHARGEREWARD);
				}
				FirstRechangeWindow.itemlist = itemlist;
			}else if(typeID == MessageDos.CSPT_SYSTEM_LOGIN7REWARD){
				// The three totals and the hero icon arrive as strings and are stored as received.
				int loginDay = dis.readInt();
				String allMoney = dis.readUTF();
				String allJungong = dis.readUTF();
				String allFood = dis.readUTF();
				String heroIcon = dis.readUTF();
				List<UST_STATUSLIST_SYSTEM_LOGIN7REWARD> statusList = new ArrayList<UST_STATUSLIST_SYSTEM_LOGIN7REWARD>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_STATUSLIST_SYSTEM_LOGIN7REWARD LOGIN7REWARD = new UST_STATUSLIST_SYSTEM_LOGIN7REWARD();
					LOGIN7REWARD.status = dis.readInt();
					statusList.add(LOGIN7REWARD);
				}
				// Each item entry starts with its day, followed by the same thirteen reward-item
				// fields that TIP uses.
				List<UST_ITEMLIST_SYSTEM_LOGIN7REWARD> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_LOGIN7REWARD>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_LOGIN7REWARD LOGIN7REWARD = new UST_ITEMLIST_SYSTEM_LOGIN7REWARD();
					LOGIN7REWARD.day = dis.readInt();
					LOGIN7REWARD.rewarditemID = dis.readInt();
					LOGIN7REWARD.rewarditemicon = dis.readInt();
					LOGIN7REWARD.rewarditemName = dis.readUTF();
					LOGIN7REWARD.rewarditemtype = dis.readInt();
					LOGIN7REWARD.rewarditemlevel = dis.readInt();
					LOGIN7REWARD.rewarditemtrait = dis.readInt();
					LOGIN7REWARD.rewarditemnum = dis.readInt();
					LOGIN7REWARD.rewarditematk = dis.readInt();
					LOGIN7REWARD.rewarditemdef = dis.readInt();
					LOGIN7REWARD.rewarditemhp = dis.readInt();
					LOGIN7REWARD.rewarditemfightAtk = dis.readInt();
					LOGIN7REWARD.rewarditemfightDef = dis.readInt();
					LOGIN7REWARD.rewarditemDesc = dis.readUTF();
					itemlist.add(LOGIN7REWARD);
				}
				SevenRewardWindow.loginDay = loginDay;
				SevenRewardWindow.allMoney = allMoney;
				SevenRewardWindow.allJungong = allJungong;
				SevenRewardWindow.allFood = allFood;
				SevenRewardWindow.heroIcon = heroIcon;
				Param.getInstance().statusList = statusList;
				// Param.itemlist, with a lower-case l, is a different field from Param.itemList,
				// which VIPREWARD_LIST sets. Swapping them would give one window the other's
				// items.
				Param.getInstance().itemlist = itemlist;
				SevenRewardWindow siWindow = (SevenRewardWindow)Windows.getInstance().getWindowByID(175);
				if(siWindow != null)
				{
					siWindow.updateSevenRewardItemList();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_LOGIN7REWARDHANDEL){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_MAOLU){
				// A result value, five stats in the order atk, def, fightAtk, fightDef and hp, and
				// a status string go into ThreeInviteWindow statics before window 176 refreshes.
				int retValue = dis.readInt();
				int atk = dis.readInt();
				int def = dis.readInt();
				int fightAtk = dis.readInt();
				int fightDef = dis.readInt();
				int hp = dis.readInt();
				String msgStatus = dis.readUTF();
				ThreeInviteWindow.retValue = retValue;
				ThreeInviteWindow.atk = atk;
				ThreeInviteWindow.def = def;
				ThreeInviteWindow.fightAtk = fightAtk;
				ThreeInviteWindow.fightDef = fightDef;
				ThreeInviteWindow.hp = hp;
				ThreeInviteWindow.msgStatus = msgStatus;
				ThreeInviteWindow siWindow = (ThreeInviteWindow)Windows.getInstance().getWindowByID(176);
				if(siWindow != null)
				{
					siWindow.updateOperate();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_ARENARANKING){
				List<UST_RANKINGLIST_SYSTEM_ARENARANKING> rankingList = new ArrayList<UST_RANKINGLIST_SYSTEM_ARENARANKING>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_RANKINGLIST_SYSTEM_ARENARANKING ARENARANKING = new UST_RANKINGLIST_SYSTEM_ARENARANKING();
					ARENARANKING.value1 = dis.readUTF();
					ARENARANKING.value2 = dis.readUTF();
					ARENARANKING.value3 = dis.readUTF();
					ARENARANKING.value4 = dis.readUTF();
					ARENARANKING.value5 = dis.readUTF();
					ARENARANKING.value6 = dis.readUTF();
					rankingList.add(ARENARANKING);
				}
				// The arena ranking opens window 21 when it is not already open. If it is open,
				// only the top-player area is refreshed.
				Param.getInstance().rankingList = rankingList;
				ArenaWindow arena = (ArenaWindow)Windows.getInstance().getWindowByID(21);
				if(arena == null)
				{
					ArenaWindow arena1 = new ArenaWindow(21);
					Windows.getInstance().addWindows(arena1);
					ManageWindow.getManageWindow().setCurrentFrame(arena1);
				}else
				{
					arena.updateTopPlayerInfo();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_RECHARGE){
				// The product list is the lookup table for RECHARGECHECK, which matches on pid. A
				// RECHARGE must therefore arrive before a RECHARGECHECK can start a payment.
				List<UST_RECHARGELIST_SYSTEM_RECHARGE> rechargeList = new ArrayList<UST_RECHARGELIST_SYSTEM_RECHARGE>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_RECHARGELIST_SYSTEM_RECHARGE RECHARGE = new UST_RECHARGELIST_SYSTEM_RECHARGE();
					RECHARGE.pid = dis.readInt();
					RECHARGE.name = dis.readUTF();
					RECHARGE.icon = dis.readInt();
					RECHARGE.tuijian = dis.readInt();
					RECHARGE.type = dis.readInt();
					RECHARGE.money = dis.readInt();
					RECHARGE.desc1 = dis.readUTF();
					RECHARGE.desc2 = dis.readUTF();
					RECHARGE.dikuang = dis.readInt();
					rechargeList.add(RECHARGE);
				}
				Param.getInstance().rechargeList = rechargeList;
				RechargeWindow siWindow = (RechargeWindow)Windows.getInstance().getWindowByID(191);
				if(siWindow != null)
				{
					siWindow.updateItemInfo();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_HEADICON){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_LEVELREWINFO){
				// The third int is thrown away. The item list and status index are stored before
				// the window check, so they are in place whether the window opens now or later.
				int level = dis.readInt();
				int statusIndex = dis.readInt();
				dis.readInt();
				List<UST_ITEMLIST_SYSTEM_LEVELREWINFO> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_LEVELREWINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_LEVELREWINFO LEVELREWINFO = new UST_ITEMLIST_SYSTEM_LEVELREWINFO();
					LEVELREWINFO.rewarditemID = dis.readInt();
					LEVELREWINFO.rewarditemicon = dis.readInt();
					LEVELREWINFO.rewarditemName = dis.readUTF();
					LEVELREWINFO.rewarditemtype = dis.readInt();
					LEVELREWINFO.rewarditemlevel = dis.readInt();
					LEVELREWINFO.rewarditemtrait = dis.readInt();
					LEVELREWINFO.rewarditemnum = dis.readInt();
					LEVELREWINFO.rewarditematk = dis.readInt();
					LEVELREWINFO.rewarditemdef = dis.readInt();
					LEVELREWINFO.rewarditemhp = dis.readInt();
					LEVELREWINFO.rewarditemfightAtk = dis.readInt();
					LEVELREWINFO.rewarditemfightDef = dis.readInt();
					LEVELREWINFO.rewarditemDesc = dis.readUTF();
					itemlist.add(LEVELREWINFO);
				}
				Param.getInstance().itemDrangonlist = itemlist;
				DragonUpdateWindow.iStatusIndex = statusIndex;
				// While window 2 is in the list, the dragon window is not shown. The flag and
				// level are left in Param, and a later deferral overwrites the earlier level.
				if(Windows.getInstance().isContains(2))
				{
					Param.getInstance().bDrangonUpdate=true;
					Param.getInstance().iDrangonLevel= level;
				}
				else
				{
					// Otherwise an open window 203 refreshes both of its lists, and a missing one
					// is created with the new level and made current.
					DragonUpdateWindow duWindow = (DragonUpdateWindow)Windows.getInstance().getWindowByID(203);
					if(duWindow == null)
					{
						duWindow = new DragonUpdateWindow(203,level);
						Windows.getInstance().addWindows(duWindow);
						ManageWindow.getManageWindow().setCurrentFrame(duWindow);
					}else
					{
						duWindow.updateItemKList();
						duWindow.updateRewardItemList();
					}
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_LEVELREWHANDLE){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_LONGZHUREWINFO){
				// rvalue decides whether a window follows. Above 0, the items are stored and a new
				// window 205 opens in mode 1. At 0 or below, the items are only stored.
				int rvalue = dis.readInt();
				List<UST_ITEMLIST_SYSTEM_LONGZHUREWINFO> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_LONGZHUREWINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_LONGZHUREWINFO LONGZHUREWINFO = new UST_ITEMLIST_SYSTEM_LONGZHUREWINFO();
					LONGZHUREWINFO.rewarditemID = dis.readInt();
					LONGZHUREWINFO.rewarditemicon = dis.readInt();
					LONGZHUREWINFO.rewarditemName = dis.readUTF();
					LONGZHUREWINFO.rewarditemtype = dis.readInt();
					LONGZHUREWINFO.rewarditemlevel = dis.readInt();
					LONGZHUREWINFO.rewarditemtrait = dis.readInt();
					LONGZHUREWINFO.rewarditemnum = dis.readInt();
					LONGZHUREWINFO.rewarditematk = dis.readInt();
					LONGZHUREWINFO.rewarditemdef = dis.readInt();
					LONGZHUREWINFO.rewarditemhp = dis.readInt();
					LONGZHUREWINFO.rewarditemfightAtk = dis.readInt();
					LONGZHUREWINFO.rewarditemfightDef = dis.readInt();
					LONGZHUREWINFO.rewarditemDesc = dis.readUTF();
					itemlist.add(LONGZHUREWINFO);
				}
				Param.getInstance().dragonItemList = itemlist;
				if(rvalue > 0)
				{
					//打开祈福详情页
					DragonWishWindow duWindow = new DragonWishWindow(205,1);
					Windows.getInstance().addWindows(duWindow);
					ManageWindow.getManageWindow().setCurrentFrame(duWindow);
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_LONGZHUREWHANDLE){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_FIGHTQUICK){
				// Each entry is a type, a value and a message. The list replaces Param.quickList
				// and no window is refreshed.
				List<UST_QUICKLIST_SYSTEM_FIGHTQUICK> quickList = new ArrayList<UST_QUICKLIST_SYSTEM_FIGHTQUICK>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_QUICKLIST_SYSTEM_FIGHTQUICK FIGHTQUICK = new UST_QUICKLIST_SYSTEM_FIGHTQUICK();
					FIGHTQUICK.rtype = dis.readInt();
					FIGHTQUICK.value = dis.readInt();
					FIGHTQUICK.msg = dis.readUTF();
					quickList.add(FIGHTQUICK);
				}
				Param.getInstance().quickList = quickList;
			}else if(typeID == MessageDos.CSPT_SYSTEM_TIPSFORTYPE){
				// The type is kept in a MajorCityMap static and is not captured by the listener,
				// so a click acts on the latest TIPSFORTYPE type. Type 1 opens window 191. Types 2
				// and 3 open window 177 with 1 and 0 respectively. Any other type does nothing on
				// click.
				int type = dis.readInt();
				String message = dis.readUTF();
				MajorCityMap.iTipsType = type;
				PopDialog popDialog = PopDialog.showDialog(message);
				popDialog.addOnClickListener(new ButtonListener(){
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						if(MajorCityMap.iTipsType == 1)
						{
							RechargeWindow mwindow = new RechargeWindow(191);
							Windows.getInstance().addWindows(mwindow);
							ManageWindow.getManageWindow().setCurrentFrame(mwindow);
						}else if(MajorCityMap.iTipsType == 2)
						{
							BuyResourceWindow window = new BuyResourceWindow(177,1);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}else if(MajorCityMap.iTipsType == 3)
						{
							BuyResourceWindow window = new BuyResourceWindow(177,0);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					}
				});
			}else if(typeID == MessageDos.CSPT_SYSTEM_RECHARGECHECK){
				// The int is a product pid from the last RECHARGE list. With no list loaded or no
				// matching pid, the handler returns and no payment starts.
				int retvalue = dis.readInt();
				if(Param.getInstance().rechargeList == null)return;
				UST_RECHARGELIST_SYSTEM_RECHARGE pk = null;
				for(int i = 0; i < Param.getInstance().rechargeList.size(); i ++)
				{
					if(Param.getInstance().rechargeList.get(i).pid == retvalue)
					{
						pk = Param.getInstance().rechargeList.get(i);
						break;
					}
				}
				if(pk == null)return;
				PaymentInfo pInfo = new PaymentInfo();
				// 设置是否允许连续支付
				pInfo.setAllowContinuousPay(true);
				// 设置自定义数据
				pInfo.setCustomInfo(MainMenuWindow.idServer+"#"+pk.pid); // 自定义数据
				pInfo.setServerId(UCSdkConfig.serverId); // 服务器ID
				pInfo.setNotifyUrl("http://203.0.113.10:8080/wssgz/servlet/UCAddGold"); // 设置交易结果通知
				// The amount is the product's money value from the stored RECHARGE list, not a
				// number carried in this message.
				pInfo.setAmount(pk.money); // 设置充值金额
				
				try {
					// The SDK is called with GameActivity's payment result listener. The checked
					// exception the SDK declares for this call is only printed, and readStream
					// then finishes normally.
					UCGameSDK.defaultSDK().pay(GameActivity.getInstance(), pInfo, GameActivity.getInstance().payResultListener);
				}catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_SJFS){
				// SJFS sends state entries and reward items as two lists; both kinds of entry
				// carry a sid.
				List<UST_VALUELIST_SYSTEM_SJFS> valueList = new ArrayList<UST_VALUELIST_SYSTEM_SJFS>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_VALUELIST_SYSTEM_SJFS SJFS = new UST_VALUELIST_SYSTEM_SJFS();
					SJFS.sid = dis.readInt();
					SJFS.memo1 = dis.readUTF();
					SJFS.memo2 = dis.readUTF();
					SJFS.memo3 = dis.readUTF();
					SJFS.state = dis.readInt();
					valueList.add(SJFS);
				}
				List<UST_ITEMLIST_SYSTEM_SJFS> itemList = new ArrayList<UST_ITEMLIST_SYSTEM_SJFS>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_SJFS SJFS = new UST_ITEMLIST_SYSTEM_SJFS();
					SJFS.sid = dis.readInt();
					SJFS.rewarditemID = dis.readInt();
					SJFS.rewarditemicon = dis.readInt();
					SJFS.rewarditemName = dis.readUTF();
					SJFS.rewarditemtype = dis.readInt();
					SJFS.rewarditemlevel = dis.readInt();
					SJFS.rewarditemtrait = dis.readInt();
					SJFS.rewarditemnum = dis.readInt();
					SJFS.rewarditematk = dis.readInt();
					SJFS.rewarditemdef = dis.readInt();
					SJFS.rewarditemhp = dis.readInt();
					SJFS.rewarditemfightAtk = dis.readInt();
					SJFS.rewarditemfightDef = dis.readInt();
					SJFS.rewarditemDesc = dis.readUTF();
					itemList.add(SJFS);
				}
				// Both lists are stored before either window refreshes. Windows 224 and 223 update
				// independently, and neither is opened if closed.
				Param.getInstance().carryHeroList = valueList;
				Param.getInstance().carryHeroRewardItemList = itemList;
				CarryHeroRewardWindow window = (CarryHeroRewardWindow)Windows.getInstance().getWindowByID(224);
				if(window != null)
				{
					window.updateSevenRewardItemList();
				}
				CarryHeroWindow cwindow = (CarryHeroWindow)Windows.getInstance().getWindowByID(223);
				if(cwindow != null)
				{
					cwindow.updateHeroState();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_SJFS_LINGJIANG){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_CZQTL){
				// The period text comes first as a string, then four ints, two memo strings and
				// the rows, each a count and reward text.
				String htime = dis.readUTF();
				int maxDay = dis.readInt();
				int currentDay = dis.readInt();
				int state = dis.readInt();
				int currentNum = dis.readInt();
				String memo1 = dis.readUTF();
				String memo2 = dis.readUTF();
				List<UST_VALUELIST_SYSTEM_CZQTL> valueList = new ArrayList<UST_VALUELIST_SYSTEM_CZQTL>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_VALUELIST_SYSTEM_CZQTL CZQTL = new UST_VALUELIST_SYSTEM_CZQTL();
					CZQTL.num = dis.readInt();
					CZQTL.rew = dis.readUTF();
					valueList.add(CZQTL);
				}
				SevenDayRechargeWindow.maxDay = maxDay;
				SevenDayRechargeWindow.currentDay = currentDay;
				SevenDayRechargeWindow.state = state;
				SevenDayRechargeWindow.currentNum = currentNum;
				SevenDayRechargeWindow.memo1 = memo1;
				SevenDayRechargeWindow.memo2 = memo2;
				SevenDayRechargeWindow.htime = htime;
				Param.getInstance().chargeItemList = valueList ;
				
				SevenDayRechargeWindow cwindow = (SevenDayRechargeWindow)Windows.getInstance().getWindowByID(222);
				if(cwindow != null)
				{
					cwindow.updateChargeState();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_CZQTL_LINGQU){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_XYZHUANPAN_INFO){
				// The grand prize name goes to a static and the segment names go to Param; nothing
				// is refreshed.
				String bigRewName = dis.readUTF();
				List<UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO> valueList = new ArrayList<UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO XYZHUANPAN_INFO = new UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO();
					XYZHUANPAN_INFO.index = dis.readInt();
					XYZHUANPAN_INFO.name = dis.readUTF();
					valueList.add(XYZHUANPAN_INFO);
				}
				FortuneWhealWindow.bigRewName = bigRewName;
				Param.getInstance().fortuneRewardList = valueList;
			}else if(typeID == MessageDos.CSPT_SYSTEM_XYZHUANPAN_COUNT){
				// The count and the two gold costs go into FortuneWhealWindow statics, and window
				// 225 is refreshed only if it is open.
				int count = dis.readInt();
				int gold_jixu = dis.readInt();
				int gold_addcount = dis.readInt();
				FortuneWhealWindow.count = count;
				FortuneWhealWindow.gold_jixu = gold_jixu;
				FortuneWhealWindow.gold_addcount = gold_addcount;
				FortuneWhealWindow cwindow = (FortuneWhealWindow)Windows.getInstance().getWindowByID(225);
				if(cwindow != null)
				{
					cwindow.updateCount();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_XYZHUANPAN){
				// Each entry is a single 1-based segment index.
				List<UST_VALUELIST_SYSTEM_XYZHUANPAN> valueList = new ArrayList<UST_VALUELIST_SYSTEM_XYZHUANPAN>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_VALUELIST_SYSTEM_XYZHUANPAN XYZHUANPAN = new UST_VALUELIST_SYSTEM_XYZHUANPAN();
					XYZHUANPAN.zindex = dis.readInt();
					valueList.add(XYZHUANPAN);
				}
				FortuneWhealWindow cwindow = (FortuneWhealWindow)Windows.getInstance().getWindowByID(225);
				if(cwindow != null)
				{
					cwindow.updateRewardIndex(valueList);
				}else
				{
					// With window 225 closed, the static wheel state is set directly. An empty
					// list resets every segment to 0. A non-empty list only adds marks, so earlier
					// 1s stay. Each zindex marks slot zindex - 1 and aims fRotate at that
					// segment's centre: zindex 3 gives slot 2 and fRotate 2 * 45 + 22.5 = 112.5.
					// With several entries, the last one sets fRotate.
					if(valueList.size() == 0)
					{
						for(int i = 0; i < FortuneWhealWindow.iRewardState.length; i ++)
						{
							FortuneWhealWindow.iRewardState[i] = 0;
						}
					}else
					{
						for(int i = 0; i < valueList.size(); i ++)
						{
							// The bound compares the list position with the array length, not the
							// zindex itself. A zindex of 0 or above the length throws, and the
							// catch at the end of readStream ends handling.
							if(i < FortuneWhealWindow.iRewardState.length)
							{
								FortuneWhealWindow.iRewardState[valueList.get(i).zindex - 1]=1;
								FortuneWhealWindow.fRotate = ((valueList.get(i).zindex - 1) * 45 + 22.5f);
							}
						}
					}
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_XYZHUANPAN_REW){
				// The reward items replace Param.fortuneRewardItemlist and no window is touched.
				List<UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW> itemlist = new ArrayList<UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW XYZHUANPAN_REW = new UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW();
					XYZHUANPAN_REW.rewarditemID = dis.readInt();
					XYZHUANPAN_REW.rewarditemicon = dis.readInt();
					XYZHUANPAN_REW.rewarditemName = dis.readUTF();
					XYZHUANPAN_REW.rewarditemtype = dis.readInt();
					XYZHUANPAN_REW.rewarditemlevel = dis.readInt();
					XYZHUANPAN_REW.rewarditemtrait = dis.readInt();
					XYZHUANPAN_REW.rewarditemnum = dis.readInt();
					XYZHUANPAN_REW.rewarditematk = dis.readInt();
					XYZHUANPAN_REW.rewarditemdef = dis.readInt();
					XYZHUANPAN_REW.rewarditemhp = dis.readInt();
					XYZHUANPAN_REW.rewarditemfightAtk = dis.readInt();
					XYZHUANPAN_REW.rewarditemfightDef = dis.readInt();
					XYZHUANPAN_REW.rewarditemDesc = dis.readUTF();
					itemlist.add(XYZHUANPAN_REW);
				}
				Param.getInstance().fortuneRewardItemlist = itemlist;
			}else if(typeID == MessageDos.CSPT_SYSTEM_JIUZHU_INFO){
				// JIUZHU_INFO has six ints and a description, then two items, each an ID, icon,
				// count and name.
				int maxDay = dis.readInt();
				int currentDay = dis.readInt();
				int state = dis.readInt();
				int count = dis.readInt();
				int cdtime = dis.readInt();
				int rewState = dis.readInt();
				String desc = dis.readUTF();
				int item1id = dis.readInt();
				int item1icon = dis.readInt();
				int item1Num = dis.readInt();
				String item1Name = dis.readUTF();
				int item2id = dis.readInt();
				int item2icon = dis.readInt();
				int item2Num = dis.readInt();
				String item2Name = dis.readUTF();
				// cdtime is in seconds, so 60 becomes a 60000 ms countdown. The timer is replaced
				// and started even while window 227 is closed.
				Param.getInstance().cdSaviorRefreshTime = new CountdownTimer(cdtime*1000);
				Param.getInstance().cdSaviorRefreshTime.start();
				SaviorWindow.maxDay = maxDay;
				SaviorWindow.currentDay = currentDay;
				SaviorWindow.state = state;
				SaviorWindow.count = count;
				SaviorWindow.rewState = rewState;
				SaviorWindow.desc = desc;
				SaviorWindow.item1id = item1id;
				SaviorWindow.item1icon = item1icon;
				SaviorWindow.item1Num = item1Num;
				SaviorWindow.item1Name = item1Name;
				SaviorWindow.item2id = item2id;
				SaviorWindow.item2icon = item2icon;
				SaviorWindow.item2Num = item2Num;
				SaviorWindow.item2Name = item2Name;
				SaviorWindow cwindow = (SaviorWindow)Windows.getInstance().getWindowByID(227);
				if(cwindow != null)
				{
					cwindow.updateData();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_JIUZHU_HANDLE){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_TANSUO_INFO){
				// The same seconds-to-milliseconds rule applies. Unlike JIUZHU_INFO, this reply
				// opens window 228 when it is not already open.
				int maxCount = dis.readInt();
				int currentCount = dis.readInt();
				int cdtime = dis.readInt();
				Param.getInstance().cdAddTreasureTime=new CountdownTimer(cdtime*1000);
				Param.getInstance().cdAddTreasureTime.start();
				SearchTreasureWindow.currentCount = currentCount;
				SearchTreasureWindow.maxCount = maxCount;
				SearchTreasureWindow cwindow = (SearchTreasureWindow)Windows.getInstance().getWindowByID(228);
				if(cwindow != null)
				{
					cwindow.updateCount();
				}else
				{
					SearchTreasureWindow stWindow=new SearchTreasureWindow(228);
					Windows.getInstance().addWindows(stWindow);
					ManageWindow.getManageWindow().setCurrentFrame(stWindow);
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_TANSUO_HANDLE){
				// The result type and two items go into SearchTreasureWindow statics. Window 228
				// is refreshed if open and is never opened here.
				int stype = dis.readInt();
				int item1id = dis.readInt();
				int item1icon = dis.readInt();
				int item1Num = dis.readInt();
				String item1Name = dis.readUTF();
				int item2id = dis.readInt();
				int item2icon = dis.readInt();
				int item2Num = dis.readInt();
				String item2Name = dis.readUTF();
				SearchTreasureWindow.stype=stype;
				SearchTreasureWindow.item1id = item1id;
				SearchTreasureWindow.item1icon = item1icon;
				SearchTreasureWindow.item1Num = item1Num;
				SearchTreasureWindow.item1Name = item1Name;
				SearchTreasureWindow.item2id = item2id;
				SearchTreasureWindow.item2icon = item2icon;
				SearchTreasureWindow.item2Num = item2Num;
				SearchTreasureWindow.item2Name = item2Name;
				SearchTreasureWindow cwindow = (SearchTreasureWindow)Windows.getInstance().getWindowByID(228);
				if(cwindow != null)
				{
					cwindow.updateState();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_JCHDLB){
				// Each activity is an ID, a label, time text and a description. The list goes into
				// an OperateActivityWindow static before window 240 refreshes.
				List<UST_HDLIST_SYSTEM_JCHDLB> hdlist = new ArrayList<UST_HDLIST_SYSTEM_JCHDLB>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_HDLIST_SYSTEM_JCHDLB JCHDLB = new UST_HDLIST_SYSTEM_JCHDLB();
					JCHDLB.actid = dis.readInt();
					JCHDLB.labelName = dis.readUTF();
					JCHDLB.time = dis.readUTF();
					JCHDLB.actdes = dis.readUTF();
					hdlist.add(JCHDLB);
				}
				OperateActivityWindow.hdlist = hdlist;
				OperateActivityWindow cwindow = (OperateActivityWindow)Windows.getInstance().getWindowByID(240);
				if(cwindow != null)
				{
					cwindow.updateTitle();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_LEVELREWARDINFO){
				// Level, gold reward and state come before the items. Each item puts its icon last
				// on the wire.
				int level = dis.readInt();
				int reward = dis.readInt();
				int state = dis.readInt();
				List<UST_REWARDLIST_SYSTEM_LEVELREWARDINFO> rewardList = new ArrayList<UST_REWARDLIST_SYSTEM_LEVELREWARDINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_REWARDLIST_SYSTEM_LEVELREWARDINFO LEVELREWARDINFO = new UST_REWARDLIST_SYSTEM_LEVELREWARDINFO();
					LEVELREWARDINFO.rewarditemID = dis.readInt();
					LEVELREWARDINFO.rewarditemName = dis.readUTF();
					LEVELREWARDINFO.rewarditemtype = dis.readInt();
					LEVELREWARDINFO.rewarditemtrait = dis.readInt();
					LEVELREWARDINFO.rewarditemnum = dis.readInt();
					LEVELREWARDINFO.rewarditemDesc = dis.readUTF();
					LEVELREWARDINFO.rewarditemicon = dis.readInt();
					rewardList.add(LEVELREWARDINFO);
				}
				OperateActivityWindow.iRewardLevel = level;
				OperateActivityWindow.iRewardLevelGold = reward;
				OperateActivityWindow.iRewardState=state;
				OperateActivityWindow.rewardLevelItemList = rewardList;
				OperateActivityWindow cwindow = (OperateActivityWindow)Windows.getInstance().getWindowByID(240);
				if(cwindow != null)
				{
					cwindow.updateLevelReward();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_LEVELREWARD){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_TOTALRECHARGEINFO){
				// The third int is thrown away. todayPay is stored in iTotelRecharge and worth in
				// iTotelRechargeWorth.
				int todayPay = dis.readInt();
				int totalPay = dis.readInt();
				dis.readInt();
				int worth = dis.readInt();
				int currentGetPay = dis.readInt();
				// Each payInfo entry is a single needPay int.
				List<UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO> payInfo = new ArrayList<UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
				UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO TOTALRECHARGEINFO = new UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO();
				TOTALRECHARGEINFO.needPay = dis.readInt();
				payInfo.add(TOTALRECHARGEINFO);
				}
				List<UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO> rewarditemlist = new ArrayList<UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
				UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO TOTALRECHARGEINFO = new UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO();
				TOTALRECHARGEINFO.rewarditemID = dis.readInt();
				TOTALRECHARGEINFO.rewarditemName = dis.readUTF();
				TOTALRECHARGEINFO.rewarditemtype = dis.readInt();
				TOTALRECHARGEINFO.rewarditemtrait = dis.readInt();
				TOTALRECHARGEINFO.rewarditemnum = dis.readInt();
				TOTALRECHARGEINFO.rewarditemDesc = dis.readUTF();
				TOTALRECHARGEINFO.rewarditemicon = dis.readInt();
				rewarditemlist.add(TOTALRECHARGEINFO);
				}
				OperateActivityWindow.totalPay = totalPay;
				OperateActivityWindow.iTotelRecharge = todayPay;
				OperateActivityWindow.iTotelRechargeWorth = worth;
				OperateActivityWindow.currentGetPay = currentGetPay;
				OperateActivityWindow.payInfo = payInfo;
				OperateActivityWindow.totelRewarditemlist = rewarditemlist;
				OperateActivityWindow cwindow = (OperateActivityWindow)Windows.getInstance().getWindowByID(240);
				if(cwindow != null)
				{
				cwindow.updateTotelRecharge();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_TOTALRECHARGEGETREWARD){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_SINGLE_PAY_INFO){
				// The same activity window receives the single-payment total in iSingelRecharge
				// and its reward items.
				int todayPay = dis.readInt();
				List<UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO> rewarditemlist = new ArrayList<UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO SINGLE_PAY_INFO = new UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO();
					SINGLE_PAY_INFO.rewarditemID = dis.readInt();
					SINGLE_PAY_INFO.rewarditemName = dis.readUTF();
					SINGLE_PAY_INFO.rewarditemtype = dis.readInt();
					SINGLE_PAY_INFO.rewarditemtrait = dis.readInt();
					SINGLE_PAY_INFO.rewarditemnum = dis.readInt();
					SINGLE_PAY_INFO.rewarditemDesc = dis.readUTF();
					SINGLE_PAY_INFO.rewarditemicon = dis.readInt();
					rewarditemlist.add(SINGLE_PAY_INFO);
				}
				OperateActivityWindow.iSingelRecharge = todayPay;
				OperateActivityWindow.singelRechargeItemList = rewarditemlist;
				OperateActivityWindow cwindow = (OperateActivityWindow)Windows.getInstance().getWindowByID(240);
				if(cwindow != null)
				{
					cwindow.updateSingelRecharge();
				}
			}else if(typeID == MessageDos.CSPT_SYSTEM_GET_SINGLE_PAY_REWARD){
				dis.readInt();
			}else if(typeID == MessageDos.CSPT_SYSTEM_HD_RANK_INFO){
				// Both lists go into OperateActivityWindow statics and no window is refreshed.
				List<UST_GET_STATE_SYSTEM_HD_RANK_INFO> get_state = new ArrayList<UST_GET_STATE_SYSTEM_HD_RANK_INFO>();
				int size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_GET_STATE_SYSTEM_HD_RANK_INFO HD_RANK_INFO = new UST_GET_STATE_SYSTEM_HD_RANK_INFO();
					HD_RANK_INFO.name = dis.readUTF();
					HD_RANK_INFO.level = dis.readInt();
					HD_RANK_INFO.exp = dis.readInt();
					get_state.add(HD_RANK_INFO);
				}
				List<UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO> rewarditemlist = new ArrayList<UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO>();
				size = dis.readInt();
				for(int i = 0; i < size; i++){
					UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO HD_RANK_INFO = new UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO();
					HD_RANK_INFO.needLevel = dis.readInt();
					HD_RANK_INFO.rewarditemID = dis.readInt();
					HD_RANK_INFO.rewarditemName = dis.readUTF();
					HD_RANK_INFO.rewarditemtype = dis.readInt();
					HD_RANK_INFO.rewarditemtrait = dis.readInt();
					HD_RANK_INFO.rewarditemnum = dis.readInt();
					HD_RANK_INFO.rewarditemDesc = dis.readUTF();
					HD_RANK_INFO.rewarditemicon = dis.readInt();
					rewarditemlist.add(HD_RANK_INFO);
				}
				OperateActivityWindow.get_state = get_state;
				OperateActivityWindow.rankingRewarditemlist = rewarditemlist;
			}else if(typeID == MessageDos.CSPT_SYSTEM_JINLIORDER){
				// Two strings are consumed and not kept.
				dis.readUTF();
				dis.readUTF();
			}
		}catch(Exception e){
			// Any exception ends handling of this message, such as EOFException from a short
			// message or ClassCastException from a window cast. Values already assigned before the
			// failure stay as they are, and any unread remainder is not consumed here.
			e.printStackTrace();
		}
	}

	/**
	 * getDOS starts a packet for the channel and type ID and returns the stream for its body, and
	 * addPacket queues the packet. This request has no body. An exception in either call is logged
	 * and dos_none is returned regardless.
	 */
	public int sendReplyPacket_system_sessionid(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SESSIONID);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is an int followed by a modified UTF-8 string. A null string or one over 65535
	 * encoded bytes throws before addPacket, so the exception is logged and nothing is queued.
	 */
	public int sendReplyPacket_system_communicationtest(int testIntData,String testStringData,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_COMMUNICATIONTEST);
			dos.writeInt(testIntData);
			dos.writeUTF(testStringData);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * No body is written. The noUse byte is not written in any of the send methods.
	 */
	public int sendReplyPacket_system_tips(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TIPS);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the tip ID.
	 */
	public int sendReplyPacket_system_tip(int tipID,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TIP);
			dos.writeInt(tipID);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int. The matching TAXATION branch in readStream consumes eight ints and
	 * keeps none.
	 */
	public int sendReplyPacket_system_taxation(int taxationType,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TAXATION);
			dos.writeInt(taxationType);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_tipsnobutton(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TIPSNOBUTTON);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the test ID.
	 */
	public int sendReplyPacket_system_pressuretest(int testID,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_PRESSURETEST);
			dos.writeInt(testID);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int. The matching branch in readStream reads one int and discards it.
	 */
	public int sendReplyPacket_system_getonlinenum(int testID,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_GETONLINENUM);
			dos.writeInt(testID);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * Type is written before page. The reply caches rows under that type and passes both values to
	 * window 182.
	 */
	public int sendReplyPacket_system_rankiing(int rankingType,int pageNum,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_RANKIING);
			dos.writeInt(rankingType);
			dos.writeInt(pageNum);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply's three ints are consumed without being kept.
	 */
	public int sendReplyPacket_system_qifu(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_QIFU);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the type.
	 */
	public int sendReplyPacket_system_jitian(int type,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JITIAN);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This asks for the full icon set, which the ICONINFO branch decodes and uses to replace
	 * IconList.
	 */
	public int sendReplyPacket_system_iconinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ICONINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the ICONADD branch handles single-icon additions.
	 */
	public int sendReplyPacket_system_iconadd(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ICONADD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_movenumreward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_MOVENUMREWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_iconanimationadd(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ICONANIMATIONADD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the matching branch removes at most one animation entry per
	 * message.
	 */
	public int sendReplyPacket_system_iconanimationremove(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ICONANIMATIONREMOVE);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The card number is written as modified UTF-8. A null cardNo throws before addPacket, so the
	 * exception is logged and no packet is queued.
	 */
	public int sendReplyPacket_system_newplayercard(String cardNo,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_NEWPLAYERCARD);
			dos.writeUTF(cardNo);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply replaces soulNpcInfoList.
	 */
	public int sendReplyPacket_system_jianghunnpcinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JIANGHUNNPCINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply's single string is read and thrown away.
	 */
	public int sendReplyPacket_system_payorderno(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_PAYORDERNO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply fills Param.iconNextInfo.
	 */
	public int sendReplyPacket_system_iconshow(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ICONSHOW);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_xuncha(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_XUNCHA);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The user ID is written before the type. The KUXING reply always opens a new window 137.
	 */
	public int sendReplyPacket_system_kuxing(int userid,int type,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_KUXING);
			dos.writeInt(userid);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int.
	 */
	public int sendReplyPacket_system_kuxingsend(int kuxingid,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_KUXINGSEND);
			dos.writeInt(kuxingid);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply refreshes window 145 only if it is open.
	 */
	public int sendReplyPacket_system_reward_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_REWARD_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The int rtype comes first, then vipID as a UTF string. A null vipID throws, and the packet
	 * is not queued.
	 */
	public int sendReplyPacket_system_reward_rew(int rtype,String vipID,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_REWARD_REW);
			dos.writeInt(rtype);
			dos.writeUTF(vipID);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply carries the task and item lists.
	 */
	public int sendReplyPacket_system_vipreward_list(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_VIPREWARD_LIST);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_tips_exchange(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TIPS_EXCHANGE);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply fills GovernmentWindow statics and Param.zhengwuList.
	 */
	public int sendReplyPacket_system_zhengwu(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ZHENGWU);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The index is written before the type, both as ints.
	 */
	public int sendReplyPacket_system_zhengwuhandle(int zhengwuIndex,int type,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ZHENGWUHANDLE);
			dos.writeInt(zhengwuIndex);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, rewIndex.
	 */
	public int sendReplyPacket_system_signinfo(int rewIndex,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SIGNINFO);
			dos.writeInt(rewIndex);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * Type is written before rewIndex, both as ints.
	 */
	public int sendReplyPacket_system_signhandle(int type,int rewIndex,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SIGNHANDLE);
			dos.writeInt(type);
			dos.writeInt(rewIndex);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply restarts both online timers.
	 */
	public int sendReplyPacket_system_onlinerew(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ONLINEREW);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_guanjuerew(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_GUANJUEREW);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply only sets FirstRechangeWindow.itemlist.
	 */
	public int sendReplyPacket_system_firstrechargereward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_FIRSTRECHARGEREWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_login7reward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LOGIN7REWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the day.
	 */
	public int sendReplyPacket_system_login7rewardhandel(int day,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LOGIN7REWARDHANDEL);
			dos.writeInt(day);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_maolu(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_MAOLU);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply opens window 21 if needed.
	 */
	public int sendReplyPacket_system_arenaranking(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_ARENARANKING);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This fetches the product list that RECHARGECHECK later searches by pid.
	 */
	public int sendReplyPacket_system_recharge(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_RECHARGE);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the icon ID.
	 */
	public int sendReplyPacket_system_headicon(int iconid,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_HEADICON);
			dos.writeInt(iconid);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_levelrewinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LEVELREWINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, bIndex.
	 */
	public int sendReplyPacket_system_levelrewhandle(int bIndex,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LEVELREWHANDLE);
			dos.writeInt(bIndex);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_longzhurewinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LONGZHUREWINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_longzhurewhandle(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LONGZHUREWHANDLE);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_fightquick(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_FIGHTQUICK);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the type.
	 */
	public int sendReplyPacket_system_tipsfortype(int type,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TIPSFORTYPE);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The pid is written as an int. The RECHARGECHECK reply starts an SDK payment only when its
	 * pid is found in the stored product list.
	 */
	public int sendReplyPacket_system_rechargecheck(int pid,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_RECHARGECHECK);
			dos.writeInt(pid);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	public int sendReplyPacket_system_mobilevalue(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_MOBILEVALUE);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply fills both SJFS lists.
	 */
	public int sendReplyPacket_system_sjfs(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SJFS);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, the sid.
	 */
	public int sendReplyPacket_system_sjfs_lingjiang(int sid,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SJFS_LINGJIANG);
			dos.writeInt(sid);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_czqtl(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_CZQTL);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_czqtl_lingqu(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_CZQTL_LINGQU);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_xyzhuanpan_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_XYZHUANPAN_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_xyzhuanpan_count(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_XYZHUANPAN_COUNT);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, xType. The reply lists the 1-based segment indexes.
	 */
	public int sendReplyPacket_system_xyzhuanpan(int xType,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_XYZHUANPAN);
			dos.writeInt(xType);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_xyzhuanpan_rew(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_XYZHUANPAN_REW);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply restarts cdSaviorRefreshTime.
	 */
	public int sendReplyPacket_system_jiuzhu_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JIUZHU_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, jtype.
	 */
	public int sendReplyPacket_system_jiuzhu_handle(int jtype,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JIUZHU_HANDLE);
			dos.writeInt(jtype);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply opens window 228 if it is closed.
	 */
	public int sendReplyPacket_system_tansuo_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TANSUO_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The body is one int, ctype.
	 */
	public int sendReplyPacket_system_tansuo_handle(int ctype,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TANSUO_HANDLE);
			dos.writeInt(ctype);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_jchdlb(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JCHDLB);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_levelrewardinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LEVELREWARDINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_levelreward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_LEVELREWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_totalrechargeinfo(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TOTALRECHARGEINFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_totalrechargegetreward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_TOTALRECHARGEGETREWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_single_pay_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_SINGLE_PAY_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body.
	 */
	public int sendReplyPacket_system_get_single_pay_reward(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_GET_SINGLE_PAY_REWARD);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * This request has no body; the reply is stored without any refresh.
	 */
	public int sendReplyPacket_system_hd_rank_info(byte noUse){
		try{
			NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_HD_RANK_INFO);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	/**
	 * The amount is written as an int. The JINLIORDER reply is two strings that readStream
	 * discards.
	 */
	public int sendReplyPacket_system_jinliorder(int money,byte noUse){
		try{
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_system, MessageDos.CSPT_SYSTEM_JINLIORDER);
			dos.writeInt(money);
			NetManager.getInstance().addPacket();
		}catch (Exception e){
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return dos_none;
	}
	
	/**
	 * A TIP button entry, filled in declared order; buttonType is read as a single byte.
	 */
	public static class UST_BUTTONLIST_SYSTEM_TIP{
		public String buttonName;
		public byte buttonType;
		public int buttonEvent;
	}
	
	/**
	 * A TIP info entry, filled in declared order from alternating string and int pairs.
	 */
	public static class UST_TIPINFOLIST_SYSTEM_TIP{
		public String tipTitle;
		public String tipContent;
		public String npcpngID;
		public int npcanuID;
		public String tippngID;
		public int tipanuID;
	}
	
	/**
	 * A TIP reward item. The LEVELREWINFO, LONGZHUREWINFO and XYZHUANPAN_REW records share this
	 * thirteen-field layout and wire order.
	 */
	public static class UST_ITEMLIST_SYSTEM_TIP{
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
	}
	
	/**
	 * An arena ranking row of six strings, stored as received in Param.rankingList. It has the
	 * same shape as the RANKIING rows but is a separate type.
	 */
	public static class UST_RANKINGLIST_SYSTEM_ARENARANKING{
		public String value1;
		public String value2;
		public String value3;
		public String value4;
		public String value5;
		public String value6;
	}
	
	/**
	 * Each LOGIN7REWARD status entry holds one int.
	 */
	public static class UST_STATUSLIST_SYSTEM_LOGIN7REWARD{
		public int status;
	}
	
	/**
	 * An activity entry. The four fields arrive in declared order.
	 */
	public static class UST_HDLIST_SYSTEM_JCHDLB{
		public int actid;
		public String labelName;
		public String time;
		public String actdes;
	}
	
	/**
	 * Each SIGNINFO log entry holds one int.
	 */
	public static class UST_SIGNLOG_SYSTEM_SIGNINFO{
		public int status;
	}
	/**
	 * ICONINFO fills every field. ICONADD leaves foreverAnimation and iconlevel at 0. ICONSHOW
	 * reuses the type for Param.iconNextInfo, with iconID holding a mini icon number.
	 */
	public static class UST_ICONLIST_SYSTEM_ICONINFO{
		public int iconID;
		public String iconName;
		public int iconArea;
		public int iconIndex;
		public String iconDesc;
		public int buttonID;
		public String talk;
		public String iconPageOpenLevel;
		public int foreverAnimation;
		public int windowID;
		public int icontype;
		public int iconlevel;
		public int tap;
	}
	/**
	 * Filled by ICONINFO and ICONADD, and matched to icons by iconID.
	 */
	public static class UST_ICONDESCLIST_SYSTEM_ICONINFO{
		public int iconID;
		public String timeDesc;
		public String rewardDesc;
		public int openLevel;
	}
	
	/**
	 * A total-recharge reward item. Its fields arrive in declared order, with the icon last.
	 */
	public static class UST_REWARDITEMLIST_SYSTEM_TOTALRECHARGEINFO
	{
		public int rewarditemID;//奖励物品ID
		public String rewarditemName;//物品名称
		public int rewarditemtype;//类型
		public int rewarditemtrait;//特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
		public int rewarditemicon;//图标
	}
	/**
	 * A VIP task entry. Its fields arrive in declared order.
	 */
	public static class UST_TASKLIST_SYSTEM_VIPREWARD_LIST{
		public int id;
		public String taskName;
		public String describe;
		public int state;
	}
	/**
	 * A ranking row of six strings, cached per ranking type in Param.rankingListMap.
	 */
	public static class UST_RANKINGLIST_SYSTEM_RANKIING{
		public String value1;
		public String value2;
		public String value3;
		public String value4;
		public String value5;
		public String value6;
	}
	/**
	 * A dragon level reward item, stored in Param.itemDrangonlist.
	 */
	public static class UST_ITEMLIST_SYSTEM_LEVELREWINFO{
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
	}
	/**
	 * A reward entry whose buttonname is read as an int.
	 */
	public static class UST_REWARDLIST_SYSTEM_REWARD_INFO{
		public int ID;
		public String title;
		public String upname;
		public String downname;
		public String updes;
		public String downdes;
		public int item;
		public int icon;
		public int buttonname;
	}
	/**
	 * A quick entry of type, value and message, kept in Param.quickList.
	 */
	public static class UST_QUICKLIST_SYSTEM_FIGHTQUICK{
		public int rtype;
		public int value;
		public String msg;
	}
	/**
	 * pid is the key that RECHARGECHECK matches, and money is the amount handed to the payment
	 * call.
	 */
	public static class UST_RECHARGELIST_SYSTEM_RECHARGE{
		public int pid;
		public String name;
		public int icon;
		public int tuijian;
		public int type;
		public int money;
		public String desc1;
		public String desc2;
		public int dikuang;
	}
	/**
	 * A seven-day reward item; day is read first, then the thirteen TIP-style reward fields.
	 */
	public static class UST_ITEMLIST_SYSTEM_LOGIN7REWARD{
		public int day;
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
	}
	/**
	 * A VIP reward item. Its fields arrive in declared order.
	 */
	public static class UST_ITEMLIST_SYSTEM_VIPREWARD_LIST{
		public int id;
		public int itemid1;
		public String item1Name;
		public int item1level;
		public int item1trait;
		public int item1num;
		public int item1icon;
		public String item1propertydesc;
		public String item1desc;
	}
	
	/**
	 * A level reward item. Its fields arrive in declared order, with the icon last.
	 */
	public static class UST_REWARDLIST_SYSTEM_LEVELREWARDINFO{
		public int rewarditemID;//奖励物品ID
		public String rewarditemName;//物品名称
		public int rewarditemtype;//类型
		public int rewarditemtrait;//特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
		public int rewarditemicon;//图标
	}
	/**
	 * Each total-recharge threshold entry holds a single int.
	 */
	public static class UST_PAYINFO_SYSTEM_TOTALRECHARGEINFO{
		public int needPay;
	}
	
	/**
	 * On the wire shengwang is read before status, unlike the declared order here.
	 */
	public static class UST_ZHENGWULIST_SYSTEM_ZHENGWU{
		public int ID;
		public String name;
		public String typename;
		public int star;
		public int starMax;
		public int icon;
		public int food;
		public int gold;
		public int status;
		public int shengwang;
	}
	/**
	 * needLevel is read first, then the reward item fields, with the icon last.
	 */
	public static class UST_REWARDITEMLIST_SYSTEM_HD_RANK_INFO{
		public int needLevel;//需求等级
		public int rewarditemID;//奖励物品ID
		public String rewarditemName;//物品名称
		public int rewarditemtype;//类型
		public int rewarditemtrait;//特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
		public int rewarditemicon;//图标
	}
	
	/**
	 * Fields arrive in declared order, with the icon second.
	 */
	public static class UST_ITEMLIST_SYSTEM_FIRSTRECHARGEREWARD{
		public int rewarditemID;//物品ID
		public int rewarditemIcon;//物品图标
		public String rewarditemName;//物品名称
		public int rewarditemtype;//物品类型
		public int rewarditemlevel;//物品等级
		public int rewarditemtrait;//物品特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
	}
	/**
	 * Fields arrive in declared order, with the icon last.
	 */
	public static class UST_REWARDITEMLIST_SYSTEM_SINGLE_PAY_INFO{
		public int rewarditemID;//奖励物品ID
		public String rewarditemName;//物品名称
		public int rewarditemtype;//类型
		public int rewarditemtrait;//特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
		public int rewarditemicon;//图标
	}
	/**
	 * Fields arrive in declared order, from days through the claim status, with the icon last.
	 */
	public static class UST_ITEMLIST_SYSTEM_SIGNINFO{
		public int days;//天数
		public int rewarditemID;//奖励物品ID 
		public String rewarditemName;//物品名称
		public int rewarditemtype;//物品类型
		public int rewarditemlevel;//物品等级
		public int rewarditemtrait;//特征
		public int rewarditemnum;//数量
		public String rewarditemDesc;//描述
		public int rewStatus;//物品领取状态
		public int rewarditemicon;//物品icon
	}
	/**
	 * Fields arrive in declared order; the list is kept in Param.dragonItemList.
	 */
	public static class UST_ITEMLIST_SYSTEM_LONGZHUREWINFO{
		public int rewarditemID;//物品Id
		public int rewarditemicon;//物品图标
		public String rewarditemName;//物品名字
		public int rewarditemtype;//物品类型
		public int rewarditemlevel;//物品等级
		public int rewarditemtrait;//物品特征
		public int rewarditemnum;//物品数量
		public int rewarditematk;//攻击
		public int rewarditemdef;//防御
		public int rewarditemhp;//生命
		public int rewarditemfightAtk;//fightAtk
		public int rewarditemfightDef;//fightDef
		public  String rewarditemDesc;
	}
	
	/**
	 * A ranking entry of name, level and experience, read in that order.
	 */
	public static class UST_GET_STATE_SYSTEM_HD_RANK_INFO{
		public String name;
		public int level;
		public int exp;
	}
	public static class UST_VALUELIST_SYSTEM_MOBILEVALUE{
		public String number;
		public String zhiling;
		public String itemid;
	}
	/**
	 * A wheel segment, with an index and a display name.
	 */
	public static class UST_VALUELIST_SYSTEM_XYZHUANPAN_INFO{
		public int index;
		public String name;
	}
	/**
	 * On the wire sid comes first, then the three memo strings, and state last.
	 */
	public static class UST_VALUELIST_SYSTEM_SJFS{
		public String memo1;
		public String memo2;
		public String memo3;
		public int sid;
		public int state;
	}
	/**
	 * sid is read first, and the icon is read third although it is declared last.
	 */
	public static class UST_ITEMLIST_SYSTEM_SJFS{
		public int sid;
		public int rewarditemID;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
		public int rewarditemicon;
	}
	/**
	 * zindex is 1-based; readStream maps it to slot zindex - 1 of iRewardState.
	 */
	public static class UST_VALUELIST_SYSTEM_XYZHUANPAN{
		public int zindex;
	}
	/**
	 * A seven-day recharge row: an int count followed by its reward text.
	 */
	public static class UST_VALUELIST_SYSTEM_CZQTL{
		public int num;
		public String rew;
	}
	/**
	 * A wheel reward item using the thirteen-field TIP layout.
	 */
	public static class UST_ITEMLIST_SYSTEM_XYZHUANPAN_REW{
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		public String rewarditemDesc;
	}
	/**
	 * An NPC entry; the list replaces Param.soulNpcInfoList whole.
	 */
	public static class UST_INFOLIST_SYSTEM_JIANGHUNNPCINFO{
		public int npcID;
		public String name;
		public int npcIcon;
		public int money;
	}
}
