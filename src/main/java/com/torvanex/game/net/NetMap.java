/*
 * Handles the map module's messages: readStream reads a message type byte and then reads that
 * type's fields in order. For map info it puts the major city map on screen, then places any
 * pending guide dialog and create-role reward window on top of it. An update-map reply with result
 * 0 or 3 stores the map type and update time in VariableUtil and answers with a map-info request
 * that carries them back. The three send methods write a request through NetManager for the map
 * module, and each returns 0 whether or not it fails.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.object.CityInformation;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.CreateRoleRewardWindow;
import com.torvanex.game.ui.custom.FightResultRewardWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** 地图消息类 */
public class NetMap implements MessageInterface {
	
	private static NetMap netMap;
	/**
	 * Creates the single shared instance on the first call; later calls return that same object.
	 */
	public static NetMap getInstance(){
		if(netMap == null){
			netMap = new NetMap();
		}
		return netMap;
	}
	
	/** 解析地图消息 */
	public void readStream(DataInputStream dis) {
		try {
			// The first byte picks the message type, and every field after it must be read in wire
			// order, or each later field is misread.
			byte typeID = dis.readByte();
			DebugLog.INFO.println("NetMap Message ID = " + typeID +
					"  SystemTime = " + System.currentTimeMillis());
			
			if (typeID == MessageDos.CSPT_MAP_MAP_INFO) {
				// Eighteen ints are read and discarded so the reads stay in step with this
				// message's layout; none of them is used.
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				
				// 如果为登录地图信息
				if(Param.getInstance().majorCityInformation == null){
					Param.getInstance().majorCityInformation = new CityInformation();
				}
				
				// 移除启程窗口
				Windows.getInstance().removeWindows(71);
				// 指定如果游戏已经登录
				VariableUtil.STR_INGAME_FIRST_STATE = false;
				// 保存战斗前英雄信息
				FightResultRewardWindow.getBeforeFightHeroInfo();
				//移除剧情窗口
				Windows.getInstance().removeWindows(8);
				
				// 显示主城地图
				MajorCityMap world = new MajorCityMap(Param.getInstance().vRoleBuilding
						,Param.getInstance().alRoleDrawList, (byte)0, 0);
				// The map is added and made the current frame before the dialogs below, so a guide
				// dialog or reward window opened afterwards becomes current on top of it.
				Windows.getInstance().addWindows(world);
				ManageWindow.getManageWindow().setCurrentFrame(world);
				// The null check skips the arrow update when Windows has no major city map
				// registered.
				if (Windows.getInstance().getMajorCityMap() != null) {
					Windows.getInstance().getMajorCityMap().updateMenuArrow();
				}
				world.updateIconPrompt();
				
				// 申请游戏渠道数据信息
				GameActivity.getInstance().sendGameDataRequest();
				
				// Only the first queued talk entry is used per map-info message, split on '*'. An
				// entry with fewer than 6 fields returns from readStream at once, which also skips
				// the create-role reward check below. With 8 or more fields, "1*x*10*20*a*b*c*3"
				// gives type 1, ints 10 and 20, texts a, b and c, and last int 3.
				if (Param.getInstance().talkLowerList != null &&
						Param.getInstance().talkLowerList.size() > 0) {
					String[] strTalkList = Common.parseStringBySeparator(
										Param.getInstance().talkLowerList.elementAt(0), '*');
					if (strTalkList != null) {
						if (strTalkList.length < 6) {
							return;
						}
						int iType = Integer.parseInt(strTalkList[0]);
						strTalkList = Common.parseStringBySeparator(
										Param.getInstance().talkLowerList.elementAt(0), '*');
						// Once field 0 has parsed, the entry is dropped before the dialog is
						// built, so an entry with 6 or 7 fields is removed without showing
						// anything.
						Param.getInstance().talkLowerList.removeElementAt(0);
						if (strTalkList != null && strTalkList.length >= 8) {
							GuideDialog pd = new GuideDialog(190,
											strTalkList[4], strTalkList[5],
											strTalkList[6], Integer.parseInt(strTalkList[2]),
											Integer.parseInt(strTalkList[3]), iType, 
											Integer.parseInt(strTalkList[7]));
							pd.setFillColor(true);
							pd.setTextSize(20);
							Windows.getInstance().addWindows(pd, 0);
							ManageWindow.getManageWindow().setCurrentFrame(pd);
						}
					}
				}
				
				// Shown when a create-role reward exists with state 0 or below. Its values come
				// from the first talkLoginList entry split on '*', with fields 0, 3 and 4 as text
				// and 1, 2 and 5 as ints; that entry is read, not removed.
				if (Param.getInstance().crReward != null
						&& Param.getInstance().crReward.state <= 0) {
					String[] strTalkList = Common.parseStringBySeparator(
							Param.getInstance().talkLoginList.elementAt(0), '*');
					CreateRoleRewardWindow window = new CreateRoleRewardWindow(
								239, strTalkList[0],
								strTalkList[3], strTalkList[4], Integer.parseInt(strTalkList[1]),
								Integer.parseInt(strTalkList[2]), 0,
								Integer.parseInt(strTalkList[5]));
					Windows.getInstance().addWindows(window);
					ManageWindow.getManageWindow().setCurrentFrame(window);
				}
			} else if (typeID == MessageDos.CSPT_MAP_UPDATE_MAP) {
				// retVal 0 and 3 are handled alike; any other value leaves VariableUtil untouched
				// and sends nothing, though every field is still read.
				byte retVal = dis.readByte();
				byte mapType = dis.readByte();
				int updateTime = dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				
				// 地图管理员更新信息
				if (retVal == 0) {
					VariableUtil.GAME_ADMIN_UPDATE_NUM = updateTime;
					VariableUtil.GAME_ADMIN_UPDATE_TYPE = mapType;
					// The request echoes the map type and update time just received; noUse is
					// passed as 0 and never written.
					this.sendReplyPacket_map_map_info(mapType, updateTime, (byte)0);
				} else if (retVal == 3) {
					VariableUtil.GAME_ADMIN_UPDATE_NUM = updateTime;
					VariableUtil.GAME_ADMIN_UPDATE_TYPE = mapType;
					this.sendReplyPacket_map_map_info(mapType, updateTime, (byte)0);
				}
			} else if (typeID == MessageDos.CSPT_MAP_WORLD_MAP) {
				// The world-map reply is read field by field and dropped; nothing is stored or
				// shown.
				dis.readInt();
				dis.readUTF();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}
		} catch (Exception e) {
			// Any exception, including a NumberFormatException from the talk fields, ends handling
			// of this message here, and windows already added stay open.
			e.printStackTrace();
		}
	}
	
	/**CSPT_MAP_MAP_INFO 申请地图信息*/
	public int sendReplyPacket_map_map_info(byte mapType, int updateTime, byte noUse) {
		try {
			
			// mapType goes out as one byte and updateTime as a four-byte int after the header from
			// getDOS. addPacket runs only after both writes, noUse is not sent, and errors are
			// only logged.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_map,
					MessageDos.CSPT_MAP_MAP_INFO);
			dos.writeByte(mapType);				// 地图类型
			dos.writeInt(updateTime);			// 更新时间
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		
		return 0;
	}
	
	/**CSPT_MAP_UPDATE_MAP 申请更新地图*/
	public int sendReplyPacket_map_update_map(byte mapType, int updateTime, byte noUse) {
		try {
			
			// Same layout as the map-info request, a byte map type then an int update time, under
			// the update-map message ID.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_map,
					MessageDos.CSPT_MAP_UPDATE_MAP);
			dos.writeByte(mapType);				// 地图类型
			dos.writeInt(updateTime);			// 更新时间
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		
		return 0;
	}
	
	/**CSPT_MAP_WORLD_MAP 申请世界地图*/
	public int sendReplyPacket_map_world_map(byte noUse) {
		try {
			
			// Sends only the header; the returned stream is never written to.
			NetManager.getDOS(MessageDos.message_map,
					MessageDos.CSPT_MAP_WORLD_MAP);
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		
		return 0;
	}
}
