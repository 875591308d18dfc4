/*
 * Handles the skill module's messages. For a hero-skill reply, readStream first reads every skill
 * record into a local list. It then sets the item and skill-book statics on DefSkillInfoWindow,
 * stores the max skill level, and merges the records into Param's shared skill list before
 * refreshing the windows found by IDs 5, 210 and 211. The change-used, refresh and upgrade replies
 * each carry one byte that is read and ignored. The four send methods write a hero ID, three of
 * them also a boxIndex, through NetManager and return 0.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.AttackSkillInfoWindow;
import com.torvanex.game.ui.custom.DefSkillInfoWindow;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 技能模块的消息 */
public class NetSkill implements MessageInterface {
	
	private static NetSkill netSkill;
	private byte messageID = MessageDos.message_skill;
	
	public int heroID;

	// 英雄技能
	public static class UST_SKILLLIST_SKILL_HERO_SKILL {
		public int heroid;		// 英雄ID
		public int boxIndex;	// 显示索引
		public int skillId;		// 技能ID
		public int skilllevel;	// 等级
		public int skillType;	// 类型
		public int skillIcon;	// 图标
		public String skillName;// 名称
		public String desc;		// 技能描述
		public String nextdesc;	// 下级技能描述
		public int openlevel;	// 开放等级
		public int useState;		// 使用状态
		public int upgreadMoney;	// 升级需要的银币
		public int upgreadHeroLevel;// 升级需求等级
	}
	
	private NetSkill(){}
	
	/**
	 * The constructor is private, so this lazily created instance is the only one.
	 */
	public static NetSkill getInstance(){
		if(netSkill == null){
			netSkill = new NetSkill();
		}
		return netSkill;
	}
	
	/** 解析技能消息 */
	public void readStream(DataInputStream dis) {
		try {
			byte typeID = dis.readByte();

			DebugLog.INFO.println("NetSkill Message ID = " + typeID +
					"  SystemTime = " + System.currentTimeMillis());
			
			if (typeID == MessageDos.CSPT_SKILL_CHANGE_USED_SKILL) {
				dis.readByte();
			} else if (typeID == MessageDos.CSPT_SKILL_HERO_SKILL) {
				
				// Header order is max level, item ID, item count, item icon and skill-book ID,
				// then a record count; each record is six ints, three UTF strings and four ints.
				int maxLevel = dis.readInt();
				int itemid = dis.readInt();
				int itemnum = dis.readInt();
				int itemicon = dis.readInt();
				int skillbookid = dis.readInt();

				// All records are collected before any shared state changes, so an IOException
				// partway through leaves Param and the window statics as they were.
				List<UST_SKILLLIST_SKILL_HERO_SKILL> skillList = new ArrayList<UST_SKILLLIST_SKILL_HERO_SKILL>();
				// A size of 0 or less reads no records, yet the statics below are still set and
				// the windows still refreshed.
				int size = dis.readInt();
				int i;
				for (i = 0; i < size; i++) {
					UST_SKILLLIST_SKILL_HERO_SKILL HERO_SKILL = new UST_SKILLLIST_SKILL_HERO_SKILL();
					HERO_SKILL.heroid = dis.readInt();
					HERO_SKILL.boxIndex = dis.readInt();
					HERO_SKILL.skillId = dis.readInt();
					HERO_SKILL.skilllevel = dis.readInt();
					HERO_SKILL.skillType = dis.readInt();
					HERO_SKILL.skillIcon = dis.readInt();
					HERO_SKILL.skillName = dis.readUTF();
					HERO_SKILL.desc = dis.readUTF();
					HERO_SKILL.nextdesc = dis.readUTF();
					HERO_SKILL.openlevel = dis.readInt();
					HERO_SKILL.useState = dis.readInt();
					HERO_SKILL.upgreadMoney = dis.readInt();
					HERO_SKILL.upgreadHeroLevel = dis.readInt();
					
					skillList.add(HERO_SKILL);
				}
				
				// 显示英雄技能
				DefSkillInfoWindow.iCount = itemnum;
				DefSkillInfoWindow.idItem = itemid;
				DefSkillInfoWindow.iIcon = itemicon;
				DefSkillInfoWindow.idSkillBook = skillbookid;
				
				Param.getInstance().iSkillMaxLevel = maxLevel;
				// Created on first use so the merge below always has a list to search.
				if(Param.getInstance().skillList == null) {
					Param.getInstance().skillList = new ArrayList<UST_SKILLLIST_SKILL_HERO_SKILL>();
				}
				
				// An incoming record replaces the first stored entry with the same heroid and
				// boxIndex; otherwise it is appended. With stored (hero 7, box 2) and incoming (7,
				// 2) and (7, 3), the first overwrites that slot and the second adds a new entry,
				// so this never removes entries.
				for(i=0; i<skillList.size(); i++) {
					UST_SKILLLIST_SKILL_HERO_SKILL HERO_SKILL = skillList.get(i);
					boolean bFind = false;
					if(HERO_SKILL != null) {
						for(int j=0; j<Param.getInstance().skillList.size(); j++) {
							UST_SKILLLIST_SKILL_HERO_SKILL t = Param.getInstance().skillList.get(j);
							if(t != null && t.boxIndex == HERO_SKILL.boxIndex && t.heroid == HERO_SKILL.heroid) {
								Param.getInstance().skillList.set(j, HERO_SKILL);
								bFind = true;
								break;
							}
						}
					}
					if(!bFind) {
						Param.getInstance().skillList.add(HERO_SKILL);
					}
				}
				
				// 主界面的英雄技能刷新
				HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows.getInstance()
										.getWindowByID(5);
				// A null lookup skips that window's refresh; the same holds for the two windows
				// below.
				if (hmWindow != null) {
					hmWindow.updateHeroSkill();
				}
				// 攻击技能更新
				AttackSkillInfoWindow aSkillWindow = (AttackSkillInfoWindow) Windows.getInstance()
										.getWindowByID(210);
				if (aSkillWindow != null) {
					aSkillWindow.updateSkillInfo();
				}
				// 防御技能更新
				DefSkillInfoWindow dSkillWindow = (DefSkillInfoWindow) Windows.getInstance()
										.getWindowByID(211);
				if (dSkillWindow != null) {
					dSkillWindow.updateSkillInfo();
				}
			} else if (typeID == MessageDos.CSPT_SKILL_REFRESH_SKILL) {
				// Refresh and upgrade replies, like change-used, carry one byte that is read and
				// dropped, so no window is updated from them here.
				dis.readByte();
			} else if (typeID == MessageDos.CSPT_SKILL_UPGRADE_SKILL) {
				dis.readByte();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**CSPT_SKILL_CHANGE_USED_SKILL*/
	public int sendReplyPacket_skill_change_used_skill(int heroId, int boxIndex, byte noUse){
		try{
			
			// Writes heroId then boxIndex as four-byte ints after the getDOS header and only then
			// calls addPacket; noUse is not sent and exceptions are only logged.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_skill, MessageDos.CSPT_SKILL_CHANGE_USED_SKILL);
			dos.writeInt(heroId);
			dos.writeInt(boxIndex);
			
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- "+e);
		}
		
		return 0;
	}
	/**CSPT_SKILL_HERO_SKILL*/
	public int sendReplyPacket_skill_hero_skill(int heroId,byte noUse){
		try{
			
			// Sends only the hero ID, under the same message ID whose reply readStream merges into
			// the skill list.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_skill, MessageDos.CSPT_SKILL_HERO_SKILL);
			dos.writeInt(heroId);
	
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- "+e);
		}
		
		return 0;
	}
	/**CSPT_SKILL_REFRESH_SKILL*/
	public int sendReplyPacket_skill_refresh_skill(int heroId,int boxIndex,
			byte noUse){
		try{
			
			// Same layout as the change-used request, heroId then boxIndex, under the refresh
			// message ID.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_skill, MessageDos.CSPT_SKILL_REFRESH_SKILL);
			dos.writeInt(heroId);
			dos.writeInt(boxIndex);
	
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- "+e);
		}
		
		return 0;
	}
	/**CSPT_SKILL_UPGRADE_SKILL*/
	public int sendReplyPacket_skill_upgrade_skill(int heroId,
			int boxIndex,byte noUse){
		try{
			
			// Same layout again, heroId then boxIndex, under the upgrade message ID.
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_skill, MessageDos.CSPT_SKILL_UPGRADE_SKILL);
			dos.writeInt(heroId);
			dos.writeInt(boxIndex);
	
			NetManager.getInstance().addPacket();
		}catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- "+e);
		}
		
		return 0;
	}
}
