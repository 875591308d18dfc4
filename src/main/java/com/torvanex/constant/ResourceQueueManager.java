/*
 * Keeps the game's client-side collections on the Param singleton up to date: buildings and the
 * draw list, heroes, package items, equipment, hero souls, tasks, skills, chat, mail, friends,
 * guide steps and assist/defend records. Almost every method first creates the Param collection it
 * needs if that collection is null, then scans it linearly by an id field to add, replace, remove
 * or filter entries. After many changes it looks up windows through
 * Windows.getInstance().getWindowByID and, when one is open, asks it to refresh, so the UI follows
 * the shared lists. The class itself holds only its singleton instance; all other state lives in
 * Param and VariableUtil.
 */
package com.torvanex.constant;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetSoldier;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.AssistDefendData;
import com.torvanex.game.object.AttackCityResult;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.object.DungeonObj;
import com.torvanex.game.object.EmailObj;
import com.torvanex.game.object.EquipEventExpression;
import com.torvanex.game.object.FightReport;
import com.torvanex.game.object.HeroSoulItem;
import com.torvanex.game.object.IconAnimationObject;
import com.torvanex.game.object.MatrixFormation;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.PackageSkill;
import com.torvanex.game.object.SkillConfig;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SkillsAnimation;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.ui.custom.ChatWindow;
import com.torvanex.game.ui.custom.FriendUI;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.HeroSoulWindows;
import com.torvanex.game.ui.custom.IntelligenceWindow;
import com.torvanex.game.ui.custom.MainMenuWindow;
import com.torvanex.game.ui.custom.NewRecruitHeroWindow;
import com.torvanex.game.ui.custom.SoulCompandWindow;
import com.torvanex.game.ui.custom.SoulSocietyWindow;
import com.torvanex.game.ui.custom.SoulUpdateWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 管理资源队列
 * 
 */
public class ResourceQueueManager {
	/* 单例管理类 */
	private static ResourceQueueManager resourceManager = null;

	/**
	 * 获得单例
	 */
	public static ResourceQueueManager getInstance() {
		// Creates the instance on first use; every later call returns that same object.
		if (resourceManager == null) {
			resourceManager = new ResourceQueueManager();
		}
		return resourceManager;
	}

	/* 添加一个建筑 */
	public void addBuilding(Building _orBuild) {
		// A null building is logged and then ignored, so neither the building list nor the draw
		// list receives a null entry.
		if (_orBuild == null) {
			DebugLog.INFO.println("addBuilding == null");
		} else {
			// The building vector is created here on first use, so callers never need to set it up
			// before adding.
			if (Param.getInstance().vRoleBuilding == null) {
				Param.getInstance().vRoleBuilding = new Vector<Building>();
			}
			// The building goes into both vRoleBuilding and the draw list alRoleDrawList, and
			// delBuilding removes it from both. Code that changes one list should keep the other
			// in step.
			Param.getInstance().vRoleBuilding.add(_orBuild);
			addMemberQueue(_orBuild);
		}
	}

	/**
	 * Walks guideList from index iNextOrder and returns the first step whose windowID and
	 * pageindex match the request, or null if none does. As a side effect, every step it passes
	 * whose windowID is 2000 or 3000, including the step it returns, flags buildings through
	 * setBuildingGuide or setBuildingHarvestGuide. For example, with steps [(2000, page 5),
	 * (idWindow, pageindex)] and iNextOrder 0, buildings with use ID 5 are flagged and then the
	 * second step is returned.
	 */
	public NetTask.UST_GUIDELIST_TASK_GUIDETASK getGuideStep(int idWindow,
			int pageindex, int iNextOrder) {
		// A null guideList means no guide data has been received, so there is no step to return.
		if (Param.getInstance().guideList == null) {
			return null;
		}
		// A start index at or past the end returns null instead of entering the loop.
		if (iNextOrder >= Param.getInstance().guideList.size()) {
			return null;
		}
		for (int i = iNextOrder; i < Param.getInstance().guideList.size(); i++) {
			NetTask.UST_GUIDELIST_TASK_GUIDETASK guideStep = (NetTask.UST_GUIDELIST_TASK_GUIDETASK) Param
					.getInstance().guideList.get(i);
			// Both window-ID checks run before the match test, so a matching step on window 2000
			// or 3000 still flags its buildings before it is returned.
			if (guideStep.windowID == 2000) {
				setBuildingGuide(guideStep.pageindex, guideStep.icon);
			}
			if (guideStep.windowID == 3000) {
				setBuildingHarvestGuide(guideStep.pageindex, guideStep.icon);
			}
			// A step matches only when both its window and its page match the request.
			if (guideStep.windowID == idWindow
					&& guideStep.pageindex == pageindex) {
				return guideStep;
			}
		}
		return null;
	}

	/**
	 * Turns on the guide marker with animation idAni for every building whose use ID equals id.
	 * More than one building can match, and null entries are skipped. If the list is missing or
	 * empty, nothing changes.
	 */
	public void setBuildingGuide(int id, int idAni) {
		if (Param.getInstance().vRoleBuilding == null) {
			return;
		}
		if (Param.getInstance().vRoleBuilding == null) {
			return;
		}
		if (Param.getInstance().vRoleBuilding.isEmpty()) {
			return;
		}
		for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
			Building building = (Building) Param.getInstance().vRoleBuilding
					.elementAt(i);
			if (building == null) {
				continue;
			}
			// The comparison uses rolePro.getUseID(), the same key that delBuilding and the
			// draw-list helpers use.
			if (building.rolePro.getUseID() != id) {
				continue;
			}
			building.setGuide(true, idAni);
		}
	}

	/**
	 * Works like setBuildingGuide but calls setHarvestGuide. It is reached from getGuideStep for
	 * steps on window 3000.
	 */
	public void setBuildingHarvestGuide(int id, int idAni) {
		if (Param.getInstance().vRoleBuilding == null) {
			return;
		}
		if (Param.getInstance().vRoleBuilding == null) {
			return;
		}
		if (Param.getInstance().vRoleBuilding.isEmpty()) {
			return;
		}
		for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
			Building building = (Building) Param.getInstance().vRoleBuilding
					.elementAt(i);
			if (building == null) {
				continue;
			}
			if (building.rolePro.getUseID() != id) {
				continue;
			}
			building.setHarvestGuide(true, idAni);
		}
	}

	/**
	 * Returns guideStep.nextIndex only when the step at that index is on the same window and page
	 * as guideStep. Otherwise it returns 0, and it also returns 0 when nextIndex is past the end
	 * of the list. Example: a step at (window 10, page 2) with nextIndex 7 returns 7 if
	 * guideList[7] is also (10, 2), and 0 if guideList[7] is (10, 3). A result of 0 therefore
	 * cannot be told apart from a real index 0.
	 */
	public int getGuideOrder(NetTask.UST_GUIDELIST_TASK_GUIDETASK guideStep,
			int iOrder) {
		if (Param.getInstance().guideList == null) {
			return 0;
		}
		if (guideStep.nextIndex >= Param.getInstance().guideList.size()) {
			return 0;
		}
		NetTask.UST_GUIDELIST_TASK_GUIDETASK gs = (NetTask.UST_GUIDELIST_TASK_GUIDETASK) Param
				.getInstance().guideList.get(guideStep.nextIndex);
		if (guideStep.windowID != gs.windowID
				|| guideStep.pageindex != gs.pageindex) {
			return 0;
		} else {
			return guideStep.nextIndex;
		}
	}

	/**
	 * Collects every vItemList entry whose iCourse equals idCourse into a new vector. The vector
	 * is new but holds the same PackageObject instances. vItemList must not be null, because it is
	 * not checked here.
	 */
	public Vector<PackageObject> getItemByCourseId(int idCourse) {
		Vector<PackageObject> temp = new Vector<PackageObject>();
		for (int i = 0; i < Param.getInstance().vItemList.size(); i++) {
			PackageObject pk = (PackageObject) Param.getInstance().vItemList
					.elementAt(i);
			if (pk.iCourse == idCourse) {
				temp.add(pk);
			}
		}
		return temp;
	}

	/**
	 * Appends without any duplicate check; vItemList must already exist.
	 */
	public void addItem(PackageObject item) {
		Param.getInstance().vItemList.add(item);
	}

	/**
	 * Empties vItemList in place, so other holders of the same vector see it empty too.
	 */
	public void removeAllRewardItem() {
		Param.getInstance().vItemList.removeAllElements();
	}

	/**
	 * Returns the openLevel of the first icon description whose iconID matches. It returns -1 when
	 * the list is missing or no entry matches, and null entries are skipped.
	 */
	public int getOpenLevelById(int id) {
		if (Param.getInstance().IconDescList == null) {
			return -1;
		}
		for (int i = 0; i < Param.getInstance().IconDescList.size(); i++) {
			NetSystem.UST_ICONDESCLIST_SYSTEM_ICONINFO temp = (NetSystem.UST_ICONDESCLIST_SYSTEM_ICONINFO) Param
					.getInstance().IconDescList.get(i);
			if (temp == null) {
				continue;
			}
			if (temp.iconID == id) {
				return temp.openLevel;
			}
		}
		return -1;
	}

	/**
	 * strCourseDesList is a flat list of string triples [id, description, state], filled by
	 * addCourseDesItem, so the loop steps by 3 and reads the id at j and the description at j+1.
	 * Example: after addCourseDesItem(4, "x", 1) the list is ["4", "x", "1"], and
	 * getDesItemByCourse(4) returns "x". Integer.parseInt assumes every triple starts with a
	 * numeric string. The method returns null when no triple matches.
	 */
	public String getDesItemByCourse(int i) {
		if (Param.getInstance().strCourseDesList == null) {
			Param.getInstance().strCourseDesList = new Vector<String>();
		}
		for (int j = 0; j < Param.getInstance().strCourseDesList.size(); j = j + 3) {
			String iTemp = (String) Param.getInstance().strCourseDesList
					.elementAt(j);
			if (Integer.parseInt(iTemp) == i) {
				String s = (String) Param.getInstance().strCourseDesList
						.elementAt(j + 1);
				return s;
			}
		}
		return null;
	}

	/**
	 * Uses the same triple scan as getDesItemByCourse but returns the state string at j+2, so with
	 * the example above getStateByCourse(4) returns "1" as text. Callers must parse it back to a
	 * number themselves.
	 */
	public String getStateByCourse(int i) {
		if (Param.getInstance().strCourseDesList == null) {
			Param.getInstance().strCourseDesList = new Vector<String>();
		}
		for (int j = 0; j < Param.getInstance().strCourseDesList.size(); j = j + 3) {
			String iTemp = (String) Param.getInstance().strCourseDesList
					.elementAt(j);
			if (Integer.parseInt(iTemp) == i) {
				String s = (String) Param.getInstance().strCourseDesList
						.elementAt(j + 2);
				return s;
			}
		}
		return null;
	}

	/**
	 * Appends one triple in the order id, description, state, which the two readers above depend
	 * on. There is no duplicate check, so adding an id again creates a second triple, and the
	 * readers return the earlier one.
	 */
	public void addCourseDesItem(int i, String strDes, int iState) {
		if (Param.getInstance().strCourseDesList == null) {
			Param.getInstance().strCourseDesList = new Vector<String>();
		}
		Param.getInstance().strCourseDesList.add(Integer.toString(i));
		Param.getInstance().strCourseDesList.add(strDes);
		Param.getInstance().strCourseDesList.add(Integer.toString(iState));
	}

	/**
	 * Empties the triple list but keeps the vector object. A null list is left null.
	 */
	public void cleanDesList() {
		if (Param.getInstance().strCourseDesList != null) {
			Param.getInstance().strCourseDesList.removeAllElements();
		}
	}

	/**
	 * Returns true when iconAnimationList holds an entry whose iIconId equals id. The list must
	 * not be null.
	 */
	public boolean getIconInfoById(int id) {
		boolean bFind = false;
		for (int i = 0; i < Param.getInstance().iconAnimationList.size(); i++) {
			IconAnimationObject iconInfo = (IconAnimationObject) Param
					.getInstance().iconAnimationList.elementAt(i);
			if (iconInfo.iIconId == id) {
				bFind = true;
				break;
			}
		}
		return bFind;
	}

	/**
	 * For icon area 9 and then area 10, checks whether any icon in the area has an entry in
	 * iconAnimationList. If one does, it makes sure a single parent entry with the area's fixed id
	 * (10000079 for area 9, 10000081 for area 10) is present, creating it with a "tasktop" sprite.
	 * If none does, it removes that parent entry. When area 9 has no icons, its parent entry is
	 * left untouched. When area 10 has no icons, its parent entry is removed.
	 */
	public void updateFatherIcon() {
		boolean bFind = false;
		Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> vIconHorizon = ResourceQueueManager
				.getInstance().getIconListByArea(9, true);
		if (vIconHorizon != null && vIconHorizon.size() > 0) {
			for (int i = 0; i < vIconHorizon.size(); i++) {
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO t = (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO) vIconHorizon
						.get(i);
				for (int j = 0; j < Param.getInstance().iconAnimationList
						.size(); j++) {
					// The break leaves only the inner loop. The outer loop goes on, but once bFind
					// is true it stays true for the area.
					if (t.iconID == ((IconAnimationObject) Param.getInstance().iconAnimationList
							.get(j)).iIconId) {
						bFind = true;
						break;
					}
				}
			}
			if (bFind) {
				// Scans for an existing parent entry first so repeated calls never add a second
				// copy with the same id.
				boolean bAddFatherIcon = true;
				for (int i = 0; i < Param.getInstance().iconAnimationList
						.size(); i++) {
					IconAnimationObject iconInfo = (IconAnimationObject) Param
							.getInstance().iconAnimationList.elementAt(i);
					if (iconInfo.iIconId != 10000079) {
						continue;
					}
					bAddFatherIcon = false;
					break;
				}
				if (bAddFatherIcon) {
					// The parent entry is created with iType 1 and its sprite set to animation 0
					// before it is added, so it is ready to draw.
					IconAnimationObject temp = new IconAnimationObject();
					temp.iIconId = 10000079;
					temp.iType = 1;
					temp.spPropmt = ResourcesPool.CreatQsprite(5, "tasktop",
							AnimationConfig.TASK_TOP_PNG, "ui_menu");
					temp.spPropmt.setAnimation(0);
					Param.getInstance().iconAnimationList.add(temp);
				}
			} else {
				// No icon in area 9 has an animation entry any more, so the first parent entry
				// with the area-9 id is removed.
				for (int i = 0; i < Param.getInstance().iconAnimationList
						.size(); i++) {
					IconAnimationObject iconInfo = (IconAnimationObject) Param
							.getInstance().iconAnimationList.elementAt(i);
					if (iconInfo.iIconId == 10000079) {
						Param.getInstance().iconAnimationList
								.removeElementAt(i);
						break;
					}
				}
			}
		}
		// bFind is reset so the result for area 9 does not carry over into the check for area 10.
		bFind = false;
		vIconHorizon = ResourceQueueManager.getInstance().getIconListByArea(10,
				true);
		if (vIconHorizon != null && vIconHorizon.size() > 0) {
			for (int i = 0; i < vIconHorizon.size(); i++) {
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO t = (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO) vIconHorizon
						.get(i);
				for (int j = 0; j < Param.getInstance().iconAnimationList
						.size(); j++) {
					if (t.iconID == ((IconAnimationObject) Param.getInstance().iconAnimationList
							.get(j)).iIconId) {
						bFind = true;
						break;
					}
				}
			}
			if (bFind) {
				boolean bAddFatherIcon = true;
				for (int i = 0; i < Param.getInstance().iconAnimationList
						.size(); i++) {
					IconAnimationObject iconInfo = (IconAnimationObject) Param
							.getInstance().iconAnimationList.elementAt(i);
					if (iconInfo.iIconId != 10000081) {
						continue;
					}
					bAddFatherIcon = false;
					break;
				}
				if (bAddFatherIcon) {
					IconAnimationObject temp = new IconAnimationObject();
					temp.iIconId = 10000081;
					temp.iType = 1;
					temp.spPropmt = ResourcesPool.CreatQsprite(5, "tasktop",
							AnimationConfig.TASK_TOP_PNG, "ui_menu");
					temp.spPropmt.setAnimation(0);
					Param.getInstance().iconAnimationList.add(temp);
				}
			} else {
				for (int i = 0; i < Param.getInstance().iconAnimationList
						.size(); i++) {
					IconAnimationObject iconInfo = (IconAnimationObject) Param
							.getInstance().iconAnimationList.elementAt(i);
					if (iconInfo.iIconId == 10000081) {
						Param.getInstance().iconAnimationList
								.removeElementAt(i);
						break;
					}
				}
			}
		} else {
			for (int i = 0; i < Param.getInstance().iconAnimationList
					.size(); i++) {
				IconAnimationObject iconInfo = (IconAnimationObject) Param
						.getInstance().iconAnimationList.elementAt(i);
				if (iconInfo.iIconId == 10000081) {
					Param.getInstance().iconAnimationList
							.removeElementAt(i);
					break;
				}
			}
		}
	}

	/**
	 * Keeps at most two resource-war messages by dropping the oldest before adding. Example: [m1,
	 * m2] plus m3 gives [m2, m3].
	 */
	public void addResourceWarMessage(
			NetCombat.UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG msg) {
		if (Param.getInstance().ziyuanMsgList == null) {
			Param.getInstance().ziyuanMsgList = new Vector<NetCombat.UST_ZIYUANMSGLIST_COMBAT_ZIYUANWARMSG>();
		}
		if (Param.getInstance().ziyuanMsgList.size() >= 2) {
			Param.getInstance().ziyuanMsgList.remove(0);
		}
		Param.getInstance().ziyuanMsgList.add(msg);
	}

	/**
	 * Turns each non-null add record into a new bag record by copying its fields one by one, and
	 * appends it to jianghunList. There is no check for an existing jhInstanceID, so a repeated
	 * record is stored twice. Afterwards, any open windows with IDs 105, 171 and 108 are
	 * refreshed.
	 */
	public void addHeroSoulList(
			ArrayList<NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN> jianghunList) {
		if (Param.getInstance().jianghunList == null) {
			Param.getInstance().jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		}
		for (int i = 0; i < jianghunList.size(); i++) {
			NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN soul = (NetItem.UST_ADDJIANGHUNLIST_ITEM_ADDJIANGHUN) jianghunList
					.get(i);
			if (soul != null) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG JIANGHUNBAG = new NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG();
				JIANGHUNBAG.jhInstanceID = soul.jhInstanceID;
				JIANGHUNBAG.bagType = soul.bagType;
				JIANGHUNBAG.jhID = soul.jhID;
				JIANGHUNBAG.level = soul.level;
				JIANGHUNBAG.exp = soul.exp;
				JIANGHUNBAG.name = soul.name;
				JIANGHUNBAG.anu = soul.anu;
				JIANGHUNBAG.price = soul.price;
				JIANGHUNBAG.desc = soul.desc;
				JIANGHUNBAG.Nextanu = soul.Nextanu;
				JIANGHUNBAG.NextName = soul.NextName;
				JIANGHUNBAG.type = soul.type;
				Param.getInstance().jianghunList.add(JIANGHUNBAG);
			}
		}
		// Window 105 receives the original incoming list, including any null entries that were
		// skipped above, not the new bag records.
		SoulSocietyWindow heWindow = (SoulSocietyWindow) Windows.getInstance()
				.getWindowByID(105);
		if (heWindow != null) {
			heWindow.setSoulAniPosition(jianghunList);
		}
		SoulCompandWindow scWindow = (SoulCompandWindow) Windows.getInstance()
				.getWindowByID(171);
		if (scWindow != null) {
			scWindow.updateSoulList();
		}
		SoulUpdateWindow suWindow = (SoulUpdateWindow) Windows.getInstance()
				.getWindowByID(108);
		if (suWindow != null) {
			suWindow.updateSoulData();
		}
	}

	/**
	 * Removes every soul whose bagType equals iType. The loop runs backwards so that each removal
	 * shifts only indexes it has already visited. Windows 171 and 108 are refreshed even when
	 * nothing was removed.
	 */
	public void removeAllTypeList(int iType) {
		if (Param.getInstance().jianghunList == null) {
			Param.getInstance().jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		}
		for (int i = Param.getInstance().jianghunList.size() - 1; i >= 0; i--) {
			NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
					.getInstance().jianghunList.get(i);
			if (soul.bagType == iType) {
				Param.getInstance().jianghunList.remove(i);
			}
		}
		SoulCompandWindow scWindow = (SoulCompandWindow) Windows.getInstance()
				.getWindowByID(171);
		if (scWindow != null) {
			scWindow.updateSoulList();
		}
		SoulUpdateWindow suWindow = (SoulUpdateWindow) Windows.getInstance()
				.getWindowByID(108);
		if (suWindow != null) {
			suWindow.updateSoulData();
		}
	}

	/**
	 * For each removal record, deletes every bag entry with the same jhInstanceID. The inner loop
	 * runs backwards so that removals do not skip entries.
	 */
	public void removeSoulList(
			List<NetItem.UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST> soulList) {
		if (Param.getInstance().jianghunList == null) {
			Param.getInstance().jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		}
		for (int i = 0; i < soulList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST REMOVEJIANGHUNLIST = (NetItem.UST_JIANGHUNLIST_ITEM_REMOVEJIANGHUNLIST) soulList
					.get(i);
			for (int j = Param.getInstance().jianghunList.size() - 1; j >= 0; j--) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
						.getInstance().jianghunList.get(j);
				if (REMOVEJIANGHUNLIST.jhInstanceID == soul.jhInstanceID) {
					Param.getInstance().jianghunList.remove(j);
				}
			}
		}
		SoulCompandWindow scWindow = (SoulCompandWindow) Windows.getInstance()
				.getWindowByID(171);
		if (scWindow != null) {
			scWindow.updateSoulList();
		}
		SoulUpdateWindow suWindow = (SoulUpdateWindow) Windows.getInstance()
				.getWindowByID(108);
		if (suWindow != null) {
			suWindow.updateSoulData();
		}
	}

	/**
	 * Changes only bagType on every bag entry whose jhInstanceID matches an update record; all
	 * other fields keep their values. Window 105 then receives the update list and window 106
	 * rebuilds its soul list.
	 */
	public void updateSoulList(
			List<NetItem.UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST> jianghunList) {
		if (Param.getInstance().jianghunList == null) {
			Param.getInstance().jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		}
		for (int i = 0; i < jianghunList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST soul = (NetItem.UST_JIANGHUNLIST_ITEM_UPDATEJIANGHUNLIST) jianghunList
					.get(i);
			for (int j = 0; j < Param.getInstance().jianghunList.size(); j++) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soulbag = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
						.getInstance().jianghunList.get(j);
				if (soulbag.jhInstanceID == soul.jhInstanceID) {
					soulbag.bagType = soul.bagType;
				}
			}
		}
		SoulSocietyWindow heWindow = (SoulSocietyWindow) Windows.getInstance()
				.getWindowByID(105);
		if (heWindow != null) {
			heWindow.soulMoveAddSoul(jianghunList);
		}
		HeroSoulWindows soulWindow = (HeroSoulWindows) Windows.getInstance()
				.getWindowByID(106);
		if (soulWindow != null) {
			soulWindow.updateSoulList();
		}
	}

	/**
	 * This overload takes ready-made bag records and appends the same objects, not copies,
	 * skipping nulls. Only window 106 is refreshed, unlike the ArrayList overload that also
	 * notifies 105, 171 and 108.
	 */
	public void addHeroSoulList(List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList) {
		if (Param.getInstance().jianghunList == null) {
			Param.getInstance().jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		}
		for (int i = 0; i < soulList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) soulList
					.get(i);
			if (soul != null) {
				Param.getInstance().jianghunList.add(soul);
			}
		}
		HeroSoulWindows soulWindow = (HeroSoulWindows) Windows.getInstance()
				.getWindowByID(106);
		if (soulWindow != null) {
			soulWindow.updateSoulList();
		}
	}

	/**
	 * Removes every entry with instance ID id, scanning backwards. Window 106 is refreshed even
	 * when the list was empty or nothing matched.
	 */
	public void removeHeroSoulList(int id) {
		if (Param.getInstance().jianghunList != null
				&& Param.getInstance().jianghunList.size() > 0) {
			for (int i = Param.getInstance().jianghunList.size() - 1; i >= 0; i--) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
						.getInstance().jianghunList.get(i);
				if (soul.jhInstanceID == id) {
					Param.getInstance().jianghunList.remove(i);
				}
			}
		}
		HeroSoulWindows soulWindow = (HeroSoulWindows) Windows.getInstance()
				.getWindowByID(106);
		if (soulWindow != null) {
			soulWindow.updateSoulList();
		}
	}

	public void updateHeroSoulList(NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soulUpdate) {
		if (Param.getInstance().jianghunList != null
				&& Param.getInstance().jianghunList.size() > 0) {
			for (int i = 0; i < Param.getInstance().jianghunList.size(); i++) {
				NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
						.getInstance().jianghunList.get(i);
				if (soul.jhInstanceID == soulUpdate.jhInstanceID) {
				}
			}
		}
		HeroSoulWindows soulWindow = (HeroSoulWindows) Windows.getInstance()
				.getWindowByID(106);
		if (soulWindow != null) {
			soulWindow.updateSoulList();
		}
	}

	/**
	 * Returns a new list of souls whose bagType equals iType. It returns an empty list, never
	 * null, when there are no souls.
	 */
	public List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> getSoulListByType(int iType) {
		List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		if (Param.getInstance().jianghunList == null
				|| Param.getInstance().jianghunList.size() <= 0) {
			return soulList;
		}
		for (int i = 0; i < Param.getInstance().jianghunList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
					.getInstance().jianghunList.get(i);
			if (soul.bagType == iType) {
				soulList.add(soul);
			}
		}
		return soulList;
	}

	/**
	 * Filters on the soul's own type field and also requires the bag to be
	 * SoulSocietyWindow.SOUL_BAG_TYPE, so souls in other bags are left out even when their type
	 * matches.
	 */
	public List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> getSoulListBySoulType(
			int iType) {
		List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG>();
		if (Param.getInstance().jianghunList == null
				|| Param.getInstance().jianghunList.size() <= 0) {
			return soulList;
		}
		for (int i = 0; i < Param.getInstance().jianghunList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
					.getInstance().jianghunList.get(i);
			if (soul.type == iType
					&& soul.bagType == SoulSocietyWindow.SOUL_BAG_TYPE) {
				soulList.add(soul);
			}
		}
		return soulList;
	}

	/**
	 * Returns the exp field of the first soul that matches both type and level, not a count of
	 * matching souls. It returns 0 when the list is empty or nothing matches.
	 */
	public int getSoulCountByType(int iType, int level) {
		int iCount = 0;
		if (Param.getInstance().jianghunList == null
				|| Param.getInstance().jianghunList.size() <= 0) {
			return iCount;
		}
		for (int i = 0; i < Param.getInstance().jianghunList.size(); i++) {
			NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG) Param
					.getInstance().jianghunList.get(i);
			if (soul.type == iType && soul.level == level) {
				iCount = soul.exp;
				return iCount;
			}
		}
		return iCount;
	}

	/**
	 * Returns true when the step's nextIndex points at or past the end of guideList, meaning no
	 * step follows it. It returns false for a null step or when no guide list is loaded.
	 */
	public boolean lastIndexGuide(NetTask.UST_GUIDELIST_TASK_GUIDETASK guideStep) {
		if (Param.getInstance().guideList == null) {
			return false;
		}
		if (guideStep != null
				&& guideStep.nextIndex >= Param.getInstance().guideList.size()) {
			return true;
		}
		return false;
	}

	/* 删除建筑 */
	public void delBuilding(int buildID) {
		// Removes each building whose use ID equals buildID from vRoleBuilding, and for each match
		// also removes the building from the draw list. vRoleBuilding must not be null here.
		for (int i = 0; i < Param.getInstance().vRoleBuilding.size(); i++) {
			Building building = (Building) Param.getInstance().vRoleBuilding
					.elementAt(i);
			if ((building == null)
					|| building.rolePro.getUseID() != buildID) {
				continue;
			}
			Param.getInstance().vRoleBuilding.removeElementAt(i);
			delMenmberQueus(buildID);
		}
	}

	/* 删除建筑 */
	public void delBuilding(Building _orBulid) {
		// Removes by the building's use ID, so a different object with the same use ID is removed
		// as well.
		if (_orBulid != null) {
			delBuilding(_orBulid.rolePro.getUseID());
		}

	}

	/* 根据id查找技能 */
	public SkillConfig getSkillById(int skillId) {
		// Returns null both when the skill map has not been created and when the id is absent. The
		// int key is autoboxed to match the Integer keys that insertSkillConfig uses.
		SkillConfig _po = null;
		if (Param.getInstance().skillConfigs != null
				&& Param.getInstance().skillConfigs.containsKey(skillId)) {
			_po = (SkillConfig) Param.getInstance().skillConfigs.get(skillId);
		}
		return _po;
	}

	/**
	 * Keeps one expression per combination of smithytype, level and bodypart: matching entries are
	 * removed, then ee is appended at the end. A null argument is ignored. The vector is created
	 * with an initial capacity of 4.
	 */
	public void addEquipEventExpression(EquipEventExpression ee) {
		if (null != ee) {
			if (Param.getInstance().vEquipEventExpression == null) {
				Param.getInstance().vEquipEventExpression = new Vector<EquipEventExpression>(
						4);
			}
			for (int i = 0; i < Param.getInstance().vEquipEventExpression
					.size(); i++) {
				EquipEventExpression temp = (EquipEventExpression) Param
						.getInstance().vEquipEventExpression.elementAt(i);
				if (ee.smithytype == temp.smithytype
						&& ee.level == temp.level
						&& ee.bodypart == temp.bodypart) {
					Param.getInstance().vEquipEventExpression
							.removeElementAt(i);
				}
			}
			Param.getInstance().vEquipEventExpression.add(ee);
		}
	}

	/**
	 * Looks up the first expression matching type, level and body part. It creates the empty
	 * vector if it is missing, so this getter can allocate, and it returns null on no match.
	 */
	public EquipEventExpression getEquipEventExpression(int iType, int iLevel,
			int iPart) {
		if (Param.getInstance().vEquipEventExpression == null) {
			Param.getInstance().vEquipEventExpression = new Vector<EquipEventExpression>(
					4);
		}
		for (int i = 0; i < Param.getInstance().vEquipEventExpression.size(); i++) {
			EquipEventExpression ee = (EquipEventExpression) Param
					.getInstance().vEquipEventExpression.elementAt(i);
			if (ee.smithytype == iType && ee.level == iLevel
					&& ee.bodypart == iPart) {
				return ee;
			}
		}
		return null;
	}

	/* 获取道具的数量 */
	public int getCountById(int id) {
		int iCount = 0;
		if (Param.getInstance().hsPackageTable != null) {
			for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++) {
				PackageObject value = (PackageObject) Param.getInstance().hsPackageTable
						.elementAt(i);
				if (value != null && value.getItemTypeId() == id) {
					iCount += value.getCount();

				}

			}
			return iCount;
		} else {
			return iCount;
		}
	}

	/* 添加一个背包道具 */
	public void addPackageElement(PackageObject packageObject) {
		// Appends without checking for an existing entry with the same item id, then refreshes the
		// package UI through ManageWindow.
		if (null != packageObject) {
			if (Param.getInstance().hsPackageTable == null) {
				Param.getInstance().hsPackageTable = new Vector<PackageObject>();
			}
			Param.getInstance().hsPackageTable.addElement(packageObject);
			ManageWindow.getManageWindow().updateWindowPackageUI();
		}
	}

	/* 获取指定ID的道具 */
	public PackageObject getPackageElement(int iItemId) {
		// Matches on getItemid(), the per-entry ID, whereas getCountById matches getItemTypeId().
		// The table must not be null. It returns null when nothing matches.
		PackageObject po = null;
		for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++) {
			PackageObject value = (PackageObject) Param.getInstance().hsPackageTable
					.elementAt(i);
			if (value.getItemid() == iItemId) {
				po = value;
				break;
			}
		}
		return po;
	}

	/*
	 * 更新背包道具
	 */

	public void updatePackageElement(PackageObject packageObject) {
		// Replaces the first entry with the same item id in place, so the slot keeps its position.
		// If no entry matches, nothing is added, but the package UI is still refreshed.
		if (null != packageObject) {
			if (Param.getInstance().hsPackageTable == null) {
				Param.getInstance().hsPackageTable = new Vector<PackageObject>();
			}
			for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++) {
				PackageObject temp = (PackageObject) Param.getInstance().hsPackageTable
						.elementAt(i);
				if (temp.getItemid() == packageObject.getItemid()) {
					Param.getInstance().hsPackageTable
							.setElementAt(packageObject, i);
					break;
				}
			}
			ManageWindow.getManageWindow().updateWindowPackageUI();
		}
	}

	/*
	 * 删除背包道具
	 */
	public void deletePackageElement(PackageObject packageObject) {
		if (packageObject != null) {
			if (Param.getInstance().hsPackageTable == null) {
				Param.getInstance().hsPackageTable = new Vector<PackageObject>();
			}
			for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++) {
				PackageObject temp = (PackageObject) Param.getInstance().hsPackageTable
						.elementAt(i);
				if (temp.getItemid() == packageObject.getItemid()) {
					Param.getInstance().hsPackageTable.removeElement(temp);
					break;
				}
			}
			ManageWindow.getManageWindow().updateWindowPackageUI();
		}
	}

	/*
	 * 添加装备进入强化表
	 */
	public void addEuipUPElement(PackageObject packageObject) {
		// Keeps at most one upgrade entry per hero and body part by deleting any existing pair
		// before appending. The delete call refreshes window 5 on its own, so window 5 is
		// refreshed twice on this path.
		if (packageObject != null) {
			if (Param.getInstance().hsEuipUPTable == null) {
				Param.getInstance().hsEuipUPTable = new Vector<PackageObject>();
			}
			deleteEquipUpElement(packageObject.getHeroId(),
					packageObject.getBodypart());
			Param.getInstance().hsEuipUPTable.add(packageObject);
			HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows
					.getInstance().getWindowByID(5);
			if (hmWindow != null) {
				hmWindow.updateHeroEquipList();
			}
		}
	}

	/*
	 * 将装备从装备强化表删除
	 */
	public void deleteEquipUpElement(int equipId) {
		if (Param.getInstance().hsEuipUPTable != null
				&& !Param.getInstance().hsEuipUPTable.isEmpty()) {
			for (int i = 0; i < Param.getInstance().hsEuipUPTable.size(); i++) {
				PackageObject po = (PackageObject) Param.getInstance().hsEuipUPTable
						.elementAt(i);
				if (po.getItemid() == equipId) {
					Param.getInstance().hsEuipUPTable.removeElement(po);
				}
			}
		}
		HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows
				.getInstance().getWindowByID(5);
		if (hmWindow != null) {
			hmWindow.updateHeroEquipList();
		}

	}

	/*
	 * 删除对应武将的全部装备
	 */
	public void deleteEquipUpByHeroId(int idHero) {
		if (Param.getInstance().hsEuipUPTable != null
				&& !Param.getInstance().hsEuipUPTable.isEmpty()) {
			for (int i = Param.getInstance().hsEuipUPTable.size() - 1; i >= 0; i--) {
				PackageObject po = (PackageObject) Param.getInstance().hsEuipUPTable
						.elementAt(i);
				if (po.getHeroId() == idHero) {
					Param.getInstance().hsEuipUPTable.removeElement(po);
				}
			}

		}
	}

	/**
	 * The second parameter is compared with getBodypart(), not with an item id. This is the delete
	 * that addEuipUPElement uses to keep one entry per hero and part.
	 */
	public void deleteEquipUpElement(int idHero, int equipId) {
		if (Param.getInstance().hsEuipUPTable != null
				&& !Param.getInstance().hsEuipUPTable.isEmpty()) {
			for (int i = 0; i < Param.getInstance().hsEuipUPTable.size(); i++) {
				PackageObject po = (PackageObject) Param.getInstance().hsEuipUPTable
						.elementAt(i);
				if (po.getHeroId() == idHero && po.getBodypart() == equipId) {
					Param.getInstance().hsEuipUPTable.removeElement(po);
				}
			}
		}
		HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows
				.getInstance().getWindowByID(5);
		if (hmWindow != null) {
			hmWindow.updateHeroEquipList();
		}

	}

	/*
	 * 根据对应武将得到某个装备
	 */
	public PackageObject getEquipUpElement(int idHero, int iPartId) {
		PackageObject po = null;
		if (Param.getInstance().hsEuipUPTable == null
				|| Param.getInstance().hsEuipUPTable.isEmpty()) {
			return po;
		}
		for (int i = 0; i < Param.getInstance().hsEuipUPTable.size(); i++) {
			PackageObject temp = (PackageObject) Param.getInstance().hsEuipUPTable
					.elementAt(i);
			if (temp.getHeroId() == idHero && temp.getBodypart() == iPartId) {
				po = temp;
				return po;
			}
		}

		return po;
	}

	/*
	 * 将index减100作为删除标记
	 */
	public void deleteEuipUPElement(PackageObject packageObject) {
		// The entry stays in hsEuipUPTable; only its index is shifted down by 100, so index 3
		// becomes -97. Calling this twice subtracts 200. Nothing happens while hsEuipUPTable is
		// null.
		if (packageObject != null && Param.getInstance().hsEuipUPTable != null) {
			int index = packageObject.getIndex();
			packageObject.setIndex(index - 100);
		}
	}

	// 英雄身上的魂
	public void addUpSoulItem(HeroSoulItem soul) {
		if (Param.getInstance().vHeroUpSoulList == null) {
			Param.getInstance().vHeroUpSoulList = new Vector<HeroSoulItem>();
		}
		Param.getInstance().vHeroUpSoulList.add(soul);
		HeroSoulWindows soulWindow = (HeroSoulWindows) Windows.getInstance()
				.getWindowByID(106);
		if (soulWindow != null) {
			soulWindow.updateUpSoulList();
		}
		HeroMainMenuWindows hwindow = (HeroMainMenuWindows) Windows
				.getInstance().getWindowByID(5);
		if (hwindow != null) {
			hwindow.updateSoulList();
		}
	}

	/**
	 * Keeps one entry per hero and soul type by removing the first match and appending soulUp at
	 * the end, so its position in the list changes. No window is refreshed.
	 */
	public void updateSoulItem(HeroSoulItem soulUp) {
		if (Param.getInstance().vHeroUpSoulList == null) {
			Param.getInstance().vHeroUpSoulList = new Vector<HeroSoulItem>();
		}
		for (int i = 0; i < Param.getInstance().vHeroUpSoulList.size(); i++) {
			HeroSoulItem soul = (HeroSoulItem) Param.getInstance().vHeroUpSoulList
					.elementAt(i);
			if (soul.idhero == soulUp.idhero && soul.type == soulUp.type) {
				Param.getInstance().vHeroUpSoulList.removeElementAt(i);
				break;
			}
		}
		Param.getInstance().vHeroUpSoulList.add(soulUp);
	}

	public void deleteUpSoulItem(int idSoul) {

	}

	/**
	 * Returns the soul for this hero and type, or null. The vector is created here if it is
	 * missing.
	 */
	public HeroSoulItem getSoulUpHeroByIdx(int idHero, int iType) {
		if (Param.getInstance().vHeroUpSoulList == null) {
			Param.getInstance().vHeroUpSoulList = new Vector<HeroSoulItem>();
		}
		for (int i = 0; i < Param.getInstance().vHeroUpSoulList.size(); i++) {
			HeroSoulItem soul = (HeroSoulItem) Param.getInstance().vHeroUpSoulList
					.elementAt(i);
			if (soul.idhero == idHero && soul.type == iType) {
				return soul;
			}
		}
		return null;
	}

	/**
	 * Returns every soul of idHero in a new vector, which is empty when none match. The elements
	 * are the same objects as in the shared list.
	 */
	public Vector<HeroSoulItem> getSoulUpHeroByIdx(int idHero) {
		if (Param.getInstance().vHeroUpSoulList == null) {
			Param.getInstance().vHeroUpSoulList = new Vector<HeroSoulItem>();
		}
		Vector<HeroSoulItem> temp = new Vector<HeroSoulItem>();
		for (int i = 0; i < Param.getInstance().vHeroUpSoulList.size(); i++) {
			HeroSoulItem soul = (HeroSoulItem) Param.getInstance().vHeroUpSoulList
					.elementAt(i);
			if (soul.idhero == idHero) {
				temp.add(soul);
			}
		}
		return temp;
	}

	/* 添加一个道具图标 */
	public void addObjectBitmap(int iconID) {
		if (Param.getInstance().hashmapBitmap == null) {
			Param.getInstance().hashmapBitmap = new Hashtable<>();
		}
		if (!Param.getInstance().hashmapBitmap.containsKey(new Integer(
				iconID))) {
			Bitmap _ob = ResourcesPool.CreatBitmap(0, iconID + "", "prop");
			if (_ob != null) {
				Param.getInstance().hashmapBitmap.put(new Integer(iconID), _ob);
			}
		}

	}

	/* 获取道具图标 */
	public Bitmap getObjectBitmap(int iconID) {
		Bitmap bitmapIcon = null;
		if (Param.getInstance().hashmapBitmap != null
				&& Param.getInstance().hashmapBitmap.containsKey(new Integer(
						iconID))) {
			bitmapIcon = (Bitmap) Param.getInstance().hashmapBitmap
					.get(new Integer(iconID));
		}
		if (bitmapIcon == null) {
			Bitmap defaultBitmap = ResourcesPool.CreatBitmap(0, iconID + "",
					"prop");
			if (defaultBitmap == null) {
				defaultBitmap = ResourcesPool.CreatBitmap(0, 0 + "", "prop");
			}
			bitmapIcon = defaultBitmap;
		}
		return bitmapIcon;
	}

	/**
	 * 清理图标
	 */
	public void cleanIconRes() {
		// The net effect is to drop the whole bitmap cache by setting it to null. The next
		// addObjectBitmap call creates a new map.
		if (Param.getInstance().hashmapBitmap != null
				&& !Param.getInstance().hashmapBitmap.isEmpty()) {
			Map<Integer, Bitmap> map = Param.getInstance().hashmapBitmap;
			Iterator<Map.Entry<Integer, Bitmap>> iter = map.entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry<Integer, Bitmap> entry = iter.next();
				int iconId = entry.getKey();
			}
		}
		Param.getInstance().hashmapBitmap = null;
	}

	/**
	 * Heroes are keyed by rolePro use ID, so adding a hero with an existing ID replaces the
	 * earlier one. After storing, it refreshes window 5's properties and buttons, the major city
	 * map's auto-team prompt and window 28's money counts, each only when present.
	 */
	public void addHero(Hero _orhero) {
		if (_orhero == null) {
			DebugLog.INFO.println("addHero == null");
		} else {
			if (Param.getInstance().hsRoleHero == null) {
				Param.getInstance().hsRoleHero = new Hashtable<>();
			}
			Param.getInstance().hsRoleHero.put(
					new Integer(_orhero.rolePro.getUseID()), _orhero);
			HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows
					.getInstance().getWindowByID(5);
			if (hmWindow != null) {
				hmWindow.updateHeroProperty();
				hmWindow.updateHeroButtonList();
			}
			if(Windows.getInstance().getMajorCityMap()!=null){
				Windows.getInstance().getMajorCityMap().checkAutoTeamPrompt();
			}
			NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows
					.getInstance().getWindowByID(28);
			if (rWindow != null) {
				rWindow.updateMoneyAndGoldCount();
			}
		}
	}

	/** 根据武将招募次数获取武将招募资源 */
	public NetHero.UST_RECRUITLIST_HERO_RECRUITNEEDDICT getHeroNeedResByTimes() {
		// Picks the recruit-cost record whose recruitTimes equals the number of heroes owned plus
		// one. Example: owning 3 heroes selects the record with recruitTimes 4. It returns null
		// when the list is missing or no record matches. A missing hero table counts as 0 heroes.
		NetHero.UST_RECRUITLIST_HERO_RECRUITNEEDDICT heroRes = null;
		if (Param.getInstance().heroRecruitResList != null) {
			int myHeroNum = 0;
			if (Param.getInstance().hsRoleHero != null) {
				myHeroNum = Param.getInstance().hsRoleHero.size();
			}
			int size = Param.getInstance().heroRecruitResList.size();
			for (int i = 0; i < size; i++) {
				heroRes = (NetHero.UST_RECRUITLIST_HERO_RECRUITNEEDDICT) Param
						.getInstance().heroRecruitResList.get(i);
				if (heroRes.recruitTimes == myHeroNum + 1) {
					return heroRes;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first hero with the matching rolePro type in the Hashtable's iteration order.
	 * That order is not defined, so when several heroes share a type, which one is returned is not
	 * fixed. It returns null when there is no match.
	 */
	public Hero getHeroByType(int heroType) {
		Hero _hero = null;
		if (Param.getInstance().hsRoleHero != null
				&& !Param.getInstance().hsRoleHero.isEmpty()) {
			Hashtable<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = entry.getValue();
				if (hero.rolePro.getType() == heroType) {
					_hero = hero;
					return _hero;
				}
			}

		}
		return _hero;
	}

	/**
	 * Finds the hero by scanning values for a matching use ID. Since addHero keys the table by
	 * that same ID, the result matches getHero for heroes stored through addHero.
	 */
	public Hero getShowHeroByID(int heroId) {
		Hero _hero = null;
		if (Param.getInstance().hsRoleHero != null
				&& !Param.getInstance().hsRoleHero.isEmpty()) {
			Hashtable<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = entry.getValue();
				if (hero.rolePro.getUseID() == heroId) {
					_hero = hero;
					return _hero;
				}
			}

		}
		return _hero;
	}

	/**
	 * isUse true stores isUsed 0 and false stores 1 on the first hero with this ID. It returns
	 * true once a hero is updated and false when there is none.
	 */
	public boolean setShowHeroIsUse(int heroId, boolean isUse) {
		boolean isSuccess = false;
		if (Param.getInstance().hsRoleHero != null
				&& !Param.getInstance().hsRoleHero.isEmpty()) {
			Hashtable<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = entry.getValue();
				if (hero.rolePro.getUseID() == heroId) {
					if (isUse) {
						hero.rolePro.setIsUsed(0);
						return true;
					} else {
						hero.rolePro.setIsUsed(1);
						return true;
					}
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Counts heroes whose isUsed is below 2, which covers states 0 and 1 as set by
	 * setShowHeroIsUse. Example: states {0, 1, 2} give 2.
	 */
	public int getShowHeroIsUseNum() {
		int isUseheroNum = 0;
		if (Param.getInstance().hsRoleHero != null
				&& !Param.getInstance().hsRoleHero.isEmpty()) {
			Hashtable<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = entry.getValue();
				if (hero.rolePro.getIsUsed() < 2) {
					isUseheroNum++;
				}
			}
			return isUseheroNum;
		}
		return isUseheroNum;
	}

	/** 获取矩阵第一个武将的id */
	public int getMatrixFormationHeroID(List<MatrixFormation> matrixFormationList) {
		// -100 is returned when the list is null, empty or has no entry of type 0; otherwise the
		// result is the id of the first type-0 entry.
		int heroID = -100;
		int size = 0;
		if (matrixFormationList != null && !matrixFormationList.isEmpty()) {
			size = matrixFormationList.size();
		}
		for (int i = 0; i < size; i++) {
			MatrixFormation matrixFormation = (MatrixFormation) matrixFormationList
					.get(i);
			if (matrixFormation.type == 0) {
				heroID = matrixFormation.id;
				break;
			}
		}
		return heroID;
	}

	/**
	 * 根据ID获取对应武将
	 */
	public Hero getHero(int heroID) {
		Hero _hero = null;
		if (Param.getInstance().hsRoleHero != null
				&& Param.getInstance().hsRoleHero.containsKey(new Integer(
						heroID))) {
			_hero = (Hero) Param.getInstance().hsRoleHero.get(new Integer(
					heroID));
		}
		return _hero;
	}

	/* 获取哈希表的英雄 */
	public Hashtable<Integer, Hero> getHeroList() {
		// Returns the live shared table, not a copy, so changes made by the caller affect Param.
		// It returns null for an empty table as well as a missing one.
		Hashtable<Integer, Hero> _heroList = null;
		if (Param.getInstance().hsRoleHero != null
				&& Param.getInstance().hsRoleHero.size() > 0) {
			_heroList = Param.getInstance().hsRoleHero;
		}
		return _heroList;
	}

	/**
	 * Removes by use ID, then re-runs the major city's auto-team prompt check. The int overload
	 * below does not do this check.
	 */
	public void delHero(Hero _hero) {
		if (_hero != null) {
			delHero(_hero.rolePro.getUseID());
			if(Windows.getInstance().getMajorCityMap()!=null){
				Windows.getInstance().getMajorCityMap().checkAutoTeamPrompt();
			}	
		}
	}

	/**
	 * 删除英雄
	 */
	public void delHero(int heroID) {
		// Removes the hero if present, then refreshes window 5's hero buttons even when nothing
		// was removed.
		if (Param.getInstance().hsRoleHero != null
				&& Param.getInstance().hsRoleHero.containsKey(new Integer(
						heroID))) {
			Param.getInstance().hsRoleHero.remove(new Integer(heroID));
		}

		HeroMainMenuWindows hmWindow = (HeroMainMenuWindows) Windows
				.getInstance().getWindowByID(5);
		if (hmWindow != null) {
			hmWindow.updateHeroButtonList();
		}

	}

	/** 增加绘图列表 */
	private void addMemberQueue(SuperRole role) {
		if (Param.getInstance().alRoleDrawList == null) {
			Param.getInstance().alRoleDrawList = new ArrayList<>();
		}
		if (role != null) {
			Param.getInstance().alRoleDrawList.add(role);
		}
	}

	/** 删除绘图列表中的某一项 */
	private void delMenmberQueus(int roleID) {
		// Only Building entries are compared, so a non-building role with the same use ID is never
		// removed here. At most the first match is removed.
		if (Param.getInstance().alRoleDrawList != null
				&& !Param.getInstance().alRoleDrawList.isEmpty()) {
			for (int i = 0; i < Param.getInstance().alRoleDrawList.size(); i++) {
				SuperRole _super = (SuperRole) Param.getInstance().alRoleDrawList
						.get(i);
				if (_super instanceof Building) {
					Building _bulid = (Building) _super;
					if ((_bulid.rolePro.getUseID() == roleID)) {
						Param.getInstance().alRoleDrawList.remove(i);
						break;
					}
				}
			}
		}
	}

	/**
	 * Removes by the role's use ID through the int overload, so again only buildings are affected.
	 */
	private void delMenmberQueus(SuperRole role) {
		if (role != null) {
			delMenmberQueus(role.rolePro.getUseID());
		}

	}

	/** 修改绘图列表 */
	public void changeMemberQueus(SuperRole role) {
		// Replaces the first Building in the draw list that has the same use ID as role, keeping
		// its position in draw order. If there is no such building, role is not added.
		if (role != null && Param.getInstance().alRoleDrawList != null
				&& !Param.getInstance().alRoleDrawList.isEmpty()) {
			for (int j = 0; j < Param.getInstance().alRoleDrawList.size(); j++) {
				SuperRole _super = (SuperRole) Param.getInstance().alRoleDrawList
						.get(j);
				if (_super instanceof Building) {
					Building _bulid = (Building) _super;
					if ((_bulid.rolePro.getUseID() == role.rolePro.getUseID())) {
						Param.getInstance().alRoleDrawList.set(j, role);
						break;
					}
				}
			}
		}
	}

	/**
	 * Sorts the given list in place by tileY in ascending order using selection sort, so entries
	 * with a larger tileY come later. Example: tileY values [5, 2, 9] become [2, 5, 9] after one
	 * swap of positions 0 and 1. The swaps can reorder entries with equal tileY.
	 */
	public void adjustRoleOrder(ArrayList<SuperRole> alRoleDrawList) {
		if (alRoleDrawList != null && !alRoleDrawList.isEmpty()) {
			int size = alRoleDrawList.size();
			for (int i = 0; i < size - 1; i++) {
				int iMin = i;
				SuperRole rMin = (SuperRole) alRoleDrawList.get(i);
				for (int j = i + 1; j < size; j++) {
					SuperRole roleTemp = (SuperRole) alRoleDrawList.get(j);
					// The strict greater-than keeps the earliest of several equal minimums as the
					// one to swap forward.
					if (rMin.rolePro.gettileY() > roleTemp.rolePro.gettileY()) {
						rMin = roleTemp;
						iMin = j;
					}
				}
				if (i != iMin) {
					SuperRole roleTemp = (SuperRole) alRoleDrawList.get(i);
					alRoleDrawList.set(i, rMin);
					alRoleDrawList.set(iMin, roleTemp);
				}
			}
		}
	}

	/**
	 * 根据ID号查找技能
	 */
	public SkillConfig getSkillConfig(int skillId) {
		// Unlike getSkillById, this getter creates the skill map if it is missing. It returns null
		// for an unknown ID.
		if (Param.getInstance().skillConfigs == null) {
			Param.getInstance().skillConfigs = new Hashtable<>();
		}
		return (SkillConfig) Param.getInstance().skillConfigs.get(new Integer(
				skillId));
	}

	/**
	 * Stores by skill ID, replacing any earlier config with that ID. The return value is always 0.
	 */
	public int insertSkillConfig(SkillConfig skillConf) {
		if (Param.getInstance().skillConfigs == null) {
			Param.getInstance().skillConfigs = new Hashtable<>();
		}
		Param.getInstance().skillConfigs.put(new Integer(skillConf.getSkillId()),
				skillConf);
		return 0;
	}

	// 添加到哈希表专门用于存储装备过来的技能
	public void addEquipSkill(PackageSkill skillCon) {
		if (Param.getInstance().hsEquipSkill == null) {
			Param.getInstance().hsEquipSkill = new Hashtable<Integer, PackageSkill>();
		}
		if (!Param.getInstance().hsEquipSkill.containsValue(skillCon)) {
			Param.getInstance().hsEquipSkill.put(
					skillCon.getBagIndex(), skillCon);

		}

	}

	/**
	 * Puts under the caller's key with no duplicate-value check, replacing any entry under that
	 * key.
	 */
	public void addEquipSkillByKey(Integer key, PackageSkill skillCon) {
		if (Param.getInstance().hsEquipSkill == null) {
			Param.getInstance().hsEquipSkill = new Hashtable<Integer, PackageSkill>();
		}
		Param.getInstance().hsEquipSkill.put(key, skillCon);
	}

	// 从哈希表专门用于存储装备过来的技能删除
	public void delEquipSkill(SkillConfig skillCon) {
		delEquipSkill(skillCon.getSkillId());
	}

	public void delEquipSkill(int index) {
		// The int is autoboxed for containsKey, and Integer.valueOf makes the matching key for
		// remove.
		if (Param.getInstance().hsEquipSkill != null
				&& Param.getInstance().hsEquipSkill.containsKey(index)) {
			Param.getInstance().hsEquipSkill.remove(Integer.valueOf(index));
		}
	}

	// 添加到哈希表其他已经学习过的技能
	public void addPackageSkill(PackageSkill skillCon) {
		if (null != skillCon) {
			if (Param.getInstance().hsPackageSkill == null) {
				Param.getInstance().hsPackageSkill = new Hashtable<Integer, PackageSkill>();
			}
			if (!Param.getInstance().hsPackageSkill.containsValue(skillCon)) {
				Param.getInstance().hsPackageSkill.put(
						new Integer(skillCon.getBagIndex()), skillCon);

			}
		}
	}

	// 从哈希表其他已经学习过的技能删除
	public void delPackageSkill(SkillConfig skillCon) {
		// Removes the learned skill stored under the config's bag index.
		delPackageSkill(skillCon.getBagIndex());
	}

	public void delPackageSkill(int index) {
		if (Param.getInstance().hsPackageSkill != null
				&& Param.getInstance().hsPackageSkill.containsKey(index)) {
			Param.getInstance().hsPackageSkill.remove(Integer.valueOf(index));
		}
	}

	/** 添加任务到活动任务列表 */
	public void addActiveTaskList(Task task) {

		// A task with the same ID as an existing one replaces it, but the new task is appended at
		// the end rather than taking the old position.
		if (Param.getInstance().vActiveTaskList == null) {
			Param.getInstance().vActiveTaskList = new Vector<Task>();
		}
		if (task != null) {
			for (int i = 0; i < Param.getInstance().vActiveTaskList.size(); i++) {
				Task _task = (Task) Param.getInstance().vActiveTaskList.get(i); // 如果列表中有重复，那么覆盖
				if (_task.getId() == task.getId()) {
					Param.getInstance().vActiveTaskList.remove(_task);
					break;
				}
			}
			Param.getInstance().vActiveTaskList.addElement(task);
		}
	}

	/** 添加到“已接任务”字典 */
	public void addTaskDictionary(Task task) {
		// Upserts the task by ID, then reorders the list. The first task of type 1001 is moved to
		// the front, shifting the tasks before it right by one. Then the first task of type 1000
		// is swapped into index 1 if a type-1001 task exists, or into index 0 otherwise. Example:
		// [B, C(1001), D(1000)] becomes [C, B, D], then [C, D, B]. Finally each task's name and
		// type are printed to standard output.
		if (Param.getInstance().vTaskDictionary == null) {
			Param.getInstance().vTaskDictionary = new Vector<Task>();
		}
		if (task != null) { // 重复则覆盖
			boolean bFind = false;
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				Task _task = (Task) Param.getInstance().vTaskDictionary.get(i);
				if (_task.getId() == task.getId()) {
					Param.getInstance().vTaskDictionary.set(i, task);
					bFind = true;
					break;
				}
			}
			if (!bFind) {
				Param.getInstance().vTaskDictionary.addElement(task);
			}
			
			//排序
			boolean bInMain=false;
			int iMainIdx=0;
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(i);
				if (t.getTaskType()==1001){
					bInMain=true;
					iMainIdx=i;
					break;
				}
			}
			// The shift loop copies each earlier task one slot to the right before t1 is written
			// into slot 0, which keeps the relative order of the other tasks.
			if (bInMain&&iMainIdx>0&&Param.getInstance().vTaskDictionary.size()>1){
				Task t1=(Task)Param.getInstance().vTaskDictionary.elementAt(iMainIdx);
				for (int i = iMainIdx; i >0; i--) {
					Param.getInstance().vTaskDictionary.set(i, (Task)Param.getInstance().vTaskDictionary.elementAt(i-1));					
				}
				Param.getInstance().vTaskDictionary.set(0, t1);
			}
			
			boolean bRingTask=false;
			int iRingTask=0;
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(i);
				if (t.getTaskType()==1000){
					bRingTask=true;
					iRingTask=i;
					break;
				}
			}
			// This uses bInMain, whether a type-1001 task exists, to choose slot 1 or slot 0, so a
			// main task already at the front stays there.
			if (bRingTask&&iRingTask!=0&&Param.getInstance().vTaskDictionary.size()>1){
				Task t1=(Task)Param.getInstance().vTaskDictionary.elementAt(iRingTask);
				if (bInMain){
					if (iRingTask!=1){
						Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(1);
						Param.getInstance().vTaskDictionary.set(1, t1);
						Param.getInstance().vTaskDictionary.set(iRingTask, t);
					}
				}else{
					if (iRingTask!=0){
						Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(0);
						Param.getInstance().vTaskDictionary.set(0, t1);
						Param.getInstance().vTaskDictionary.set(iRingTask, t);
					}
				}					
			}

			for (int i=0;i<Param.getInstance().vTaskDictionary.size();i++){
				Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(i);
				if (t!=null){
					System.out.println(""+t.getTaskName());
					System.out.println(""+t.getTaskType());
				}
			}
			
			
		}
	}

	/** 添加到悬赏任务字典 */
	public void addWantedTaskDictionary(Task task) {
		// A task whose ID is already present is ignored, and the existing entry is kept. A null
		// task is ignored.
		if (Param.getInstance().vWantedTaskDictionary == null) {
			Param.getInstance().vWantedTaskDictionary = new Vector<Task>();
		}
		if (task != null) { // 重复则不添加
			if (Param.getInstance().vWantedTaskDictionary != null) {
				for (int i = 0; i < Param.getInstance().vWantedTaskDictionary
						.size(); i++) {
					Task _task = (Task) Param.getInstance().vWantedTaskDictionary
							.get(i);
					if (_task.getId() == task.getId()) {
						return;
					}
				}
				if (!Param.getInstance().vWantedTaskDictionary.contains(task)) {
					Param.getInstance().vWantedTaskDictionary.addElement(task);
				}
			} else
				Param.getInstance().vWantedTaskDictionary.addElement(task);
		}
	}

	/** 根据ID得到任务信息 */
	public Task getTaskInformationByID(int taskID) {
		// Returns the first task with this ID in the accepted-task list, or null. getTaskById
		// below gives the same result.
		Task _task = null;
		if (Param.getInstance().vTaskDictionary != null) {
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				if (Param.getInstance().vTaskDictionary.get(i).getId() == taskID) {
					_task = Param.getInstance().vTaskDictionary.get(i);
					return _task;
				}
			}
		} else
			return null;
		return _task;
	}

	/** 根据ID得到任务信息 */
	public Task getTaskById(int taskId) {
		Task _task = null;
		if (Param.getInstance().vTaskDictionary != null) {
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				if (Param.getInstance().vTaskDictionary.get(i).getId() == taskId) {
					_task = (Task) Param.getInstance().vTaskDictionary.elementAt(i);
					return _task;
				}
			}
		} else
			return null;
		return _task;
	}

	/** 得到任务个数 */
	public int getTaskTypeCount() {
		// Returns how many tasks are in the accepted-task list, counting across all task types, or
		// 0 when the list is missing.
		int iTaskCount = 0;
		if (Param.getInstance().vTaskDictionary != null) {
			iTaskCount = Param.getInstance().vTaskDictionary.size();
		}

		return iTaskCount;
	}
	
	public void changeTaskToFirst(int idTask){
		// Swaps the task with ID idTask into index 0, and the old first task takes its place. If
		// the ID is absent, the order is unchanged.
		if(Param.getInstance().vTaskDictionary!=null&&Param.getInstance().vTaskDictionary.size()>0){
			Task first=Param.getInstance().vTaskDictionary.elementAt(0);
			for (int i=0;i<Param.getInstance().vTaskDictionary.size();i++){
				if(Param.getInstance().vTaskDictionary.get(i).getId()==idTask){
					Task temp=Param.getInstance().vTaskDictionary.elementAt(i);
					Param.getInstance().vTaskDictionary.set(0, temp);
					Param.getInstance().vTaskDictionary.set(i, first);
					break;
				}
			}
		}
	}

	/** 根据索引得到任务信息 */
	public Task getTaskInformationByIndex(int index) {

		// Only the upper bound is checked, so index must be zero or more.
		return Param.getInstance().vTaskDictionary != null
				&& index < Param.getInstance().vTaskDictionary.size() ? (Task) Param
				.getInstance().vTaskDictionary.get(index) : null;
	}

	/** 得到任务名字,在列表里显示 */
	public String[][] getTaskInformationTitleName() {
		// Builds one row per task, with the name in column 0 and the icon number as text in column
		// 1, in list order. It returns null when the list is missing or empty.
		String[][] taskListName = null;
		if (Param.getInstance().vTaskDictionary != null
				&& !Param.getInstance().vTaskDictionary.isEmpty()) {
			taskListName = new String[Param.getInstance().vTaskDictionary
					.size()][2];
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				Task _task = (Task) Param.getInstance().vTaskDictionary.get(i);
				taskListName[i][0] = _task.getTaskName();	
				taskListName[i][1]=_task.getIcon()+"";	
			}
			return taskListName;
		}
		return taskListName;
	}


	/** 得到充值列表根据iLable */
	public List<NetTask.UST_RLIST_TASK_RECHARGLIST> getConListByLable(int iLable) {
		// Returns a new list of recharge entries whose label equals iLable. RList must not be
		// null.
		ArrayList<NetTask.UST_RLIST_TASK_RECHARGLIST> tempList = new ArrayList<NetTask.UST_RLIST_TASK_RECHARGLIST>();
		for (int i = 0; i < Param.getInstance().RList.size(); i++) {
			NetTask.UST_RLIST_TASK_RECHARGLIST RECHARGLIST = (NetTask.UST_RLIST_TASK_RECHARGLIST) Param
					.getInstance().RList.get(i);
			if (RECHARGLIST.label == iLable)
				tempList.add(RECHARGLIST);
		}
		return tempList;
	}

	/** 该玩家所有武将 */
	public String[][] getHeorInformationTitleName() {
		// Builds one row per hero: nickname, level, "herostate" followed by isUsed + 1 (so isUsed
		// 0 gives "herostate1"), and color. Rows follow the Hashtable's iteration order. It
		// returns null when there are no heroes.
		String[][] heroListName = null;
		if (Param.getInstance().hsRoleHero != null
				&& !Param.getInstance().hsRoleHero.isEmpty()) {
			heroListName = new String[Param.getInstance().hsRoleHero.size()][4];
			int i = 0;
			Hashtable<Integer, Hero> map = Param.getInstance().hsRoleHero;
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Hero> entry = iter.next();
				Hero hero = entry.getValue();
				if (hero != null) {
					heroListName[i][0] = hero.rolePro.getNickname();
					heroListName[i][1] = hero.rolePro.getLevel() + "";
					heroListName[i][2] ="herostate"+ (hero.rolePro.getIsUsed()+1) + "";
					heroListName[i][3]=hero.rolePro.getColor()+"";
					i++;
				}
			}
			return heroListName;
		}
		return heroListName;
	}

	/** 从“已接任务”字典中删除任务 */
	public void delTask(int taskID) {
		// Removes the first task with this ID. It returns early when the list is null or empty, so
		// the reordering below runs only on a non-null list.
		if (Param.getInstance().vTaskDictionary == null
				|| Param.getInstance().vTaskDictionary.isEmpty()) {
			return;
		} else {
			for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
				Task _task = (Task) Param.getInstance().vTaskDictionary.get(i);
				if (_task.getId() == taskID) {
					Param.getInstance().vTaskDictionary.remove(i);
					break;
				}
			}
		}
		
		// 主线任务移到首位
		boolean bInMain=false;
		int iMainIdx=0;
		// This loop has no break, so the last type-1001 task is the one found. That task is
		// swapped with index 0 rather than shifted, unlike in addTaskDictionary.
		for (int i = 0; i < Param.getInstance().vTaskDictionary.size(); i++) {
			Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(i);
			if (t.getTaskType()==1001){
				bInMain=true;
				iMainIdx=i;
			}
		}
	
		if (bInMain&&iMainIdx>0&&Param.getInstance().vTaskDictionary.size()>1){
			Task t=(Task)Param.getInstance().vTaskDictionary.elementAt(0);
			Task t1=(Task)Param.getInstance().vTaskDictionary.elementAt(iMainIdx);
			Param.getInstance().vTaskDictionary.set(0, t1);
			Param.getInstance().vTaskDictionary.set(iMainIdx, t);					
		}
	}

	/** 添加到“每日任务” */
	public void addEverydayTask(Task task) {
		// Uses contains, which compares with equals, so an equal task is not added twice.
		if (Param.getInstance().vTaskEveryTask == null) {
			Param.getInstance().vTaskEveryTask = new Vector<Task>();
		}
		if (!Param.getInstance().vTaskEveryTask.contains(task)) {
			Param.getInstance().vTaskEveryTask.add(task);
		}
	}

	/** 得到每日任务 */
	public Task getEverydayTask(int taskID) {
		// Returns the first daily task with this ID, or null when the list is missing, empty or
		// has no match.
		if (Param.getInstance().vTaskEveryTask == null
				|| Param.getInstance().vTaskEveryTask.isEmpty()) {
			return null;
		} else {
			for (int i = 0; i < Param.getInstance().vTaskEveryTask.size(); i++) {
				if (Param.getInstance().vTaskEveryTask.get(i).getId() == taskID)
					return (Task) Param.getInstance().vTaskEveryTask.get(i);
			}
		}
		return null;
	}

	/** 删除每日任务 */
	public void delEverydayTask(int taskID) {
		// Removes only the first daily task with this ID. A missing or empty list is left as it
		// is.
		if (Param.getInstance().vTaskEveryTask == null
				|| Param.getInstance().vTaskEveryTask.isEmpty()) {
		} else {
			for (int i = 0; i < Param.getInstance().vTaskEveryTask.size(); i++) {
				Task _task = (Task) Param.getInstance().vTaskEveryTask.get(i);
				if (_task.getId() == taskID) {
					Param.getInstance().vTaskEveryTask.remove(i);
					break;
				}
			}
		}
	}
	
	public void putAttackTargetPlayerList(FightReport report) {
		// Reports are keyed by report ID, so a report with an existing ID replaces the earlier
		// one. A null report is ignored.
		if (Param.getInstance().attackTargetPlayerMap == null) {
			Param.getInstance().attackTargetPlayerMap = new Hashtable<>();
		}
		if (null != report)
			Param.getInstance().attackTargetPlayerMap.put(new Integer(report.getId()), report);
	}
	
	public void putBeAttackMap(FightReport report) {
		// Stores reports about being attacked, keyed by report ID like the attack map above.
		if (Param.getInstance().beAttackMap == null) {
			Param.getInstance().beAttackMap = new Hashtable<>(1);
		}
		if (null != report)
			Param.getInstance().beAttackMap.put(new Integer(report.getId()), report);
	}
	
	/**
	 * 根据建筑物ID查找战报
	 * @param buildingId 建筑物ID
	 * @return 找到返回FightReport对象，否则返回null
	 */
	public FightReport getAttackTargetPlayerList(int buildingId) {
		FightReport report = null;
		// A buildingId of -1 always yields null. Otherwise the first report with that building in
		// the Hashtable's iteration order is returned.
		if(buildingId != -1 && Param.getInstance().attackTargetPlayerMap != null) {
			if (Param.getInstance().attackTargetPlayerMap != null
					&& !Param.getInstance().attackTargetPlayerMap.isEmpty()) {
				Map<Integer,FightReport> reportMap = Param.getInstance().attackTargetPlayerMap;
				Iterator<Map.Entry<Integer,FightReport>> iterator = reportMap.entrySet().iterator();
				FightReport tempReport = null;
				while (iterator.hasNext()) {
					Map.Entry<Integer, FightReport> entry = iterator.next();
					tempReport = (FightReport) entry.getValue();
					if (tempReport.getBuildingId() == buildingId) {
						report = tempReport;
						break;
					}
				}
			}
		}
		return report;
	}
	
	/**
	 * Skips adding when an existing animation has the same skill ID and also matches the _type and
	 * _roleID parameters. The matrix and role ID of the new skill object itself are not compared,
	 * so the caller's arguments are what decide whether it counts as a duplicate.
	 */
	public void addSkillAnimation(SkillsAnimation skill,int _type , int _roleID) {
		if (Param.getInstance().skillAnimation == null) {
			Param.getInstance().skillAnimation = new ArrayList<>();
		}
		if (null != skill) {
			if (Param.getInstance().skillAnimation != null
					&& !Param.getInstance().skillAnimation.isEmpty()) {
				for (int i = 0; i < Param.getInstance().skillAnimation.size(); i++) {
					SkillsAnimation _temp = (SkillsAnimation) Param.getInstance().skillAnimation
							.get(i);
					if ((_temp.getSkillID() == skill.getSkillID())
							&& (_temp.getMatrix() == _type)
							&& (_temp.getRoleID() == _roleID)
					) {
						return;
					}
				}
			}
			// A second guard using equals also keeps the same animation object from being added
			// twice.
			if (!Param.getInstance().skillAnimation.contains(skill)) {
				Param.getInstance().skillAnimation.add(skill);
			}
		}
	}

	/**
	 * The loop does not stop at a match, so when several entries match, the last one is returned.
	 */
	public SkillsAnimation getSkillAnimation(int skillID,int _type , int _roleID) {
		SkillsAnimation _temp1 = null;
		if (Param.getInstance().skillAnimation != null
				&& !Param.getInstance().skillAnimation.isEmpty()) {
			for (int i = 0; i < Param.getInstance().skillAnimation.size(); i++) {
				SkillsAnimation _temp = (SkillsAnimation) Param.getInstance().skillAnimation
						.get(i);
				if ((_temp.getSkillID() == skillID)
						&& (_temp.getMatrix() == _type)
						&& (_temp.getRoleID() == _roleID)) {
					_temp1 = _temp;
				}
			}
		}
		return _temp1;
	}

	/** 删除技能动画 */
	public void delSkillAnimation(int index) {
		// An index outside 0 to size - 1, or an empty or missing list, is ignored.
		if (Param.getInstance().skillAnimation == null
				|| Param.getInstance().skillAnimation.isEmpty()) {

		} else if (index >= 0 && index < Param.getInstance().skillAnimation.size()) {
			Param.getInstance().skillAnimation.remove(index);

		}
	}

	public void cleanSkillAnimation() {
		if (Param.getInstance().skillAnimation != null) {
			Param.getInstance().skillAnimation.clear();
		}
	}

	public void addDungeonQueue(DungeonObj dungeon) {
		// Dungeons are keyed by ID, so a later dungeon with the same ID replaces the earlier one.
		if (dungeon != null) {
			if (Param.getInstance().dungeonMap == null) {
				Param.getInstance().dungeonMap = new Hashtable<>();
			}
			Param.getInstance().dungeonMap.put(new Integer(dungeon.getId()),
					dungeon);
		}
	}

	/**
	 * Copies every stat and the level into each entry with the same soldierType. An unknown type
	 * is not added, and nothing happens when the list has not been created.
	 */
	public void updateSoilderAdd(
			NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD soilderAdd) {
		if (Param.getInstance().soldierAddList == null) {
			return;
		} else {
			for (int i = 0; i < Param.getInstance().soldierAddList.size(); i++) {
				NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD temp = (NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD) Param
						.getInstance().soldierAddList.get(i);
				if (temp.soldierType == soilderAdd.soldierType) {
					temp.atk = soilderAdd.atk;
					temp.def = soilderAdd.def;
					temp.hp = soilderAdd.hp;
					temp.money = soilderAdd.money;
					temp.soldierLevel = soilderAdd.soldierLevel;
					temp.atkNext = soilderAdd.atkNext;
					temp.defNext = soilderAdd.defNext;
					temp.hpNext = soilderAdd.hpNext;
				}
			}
		}
	}

	/**
	 * Returns the level of the first entry with this soldier type, or 0 when the list is missing
	 * or has no match.
	 */
	public int getSoilderIntensityLevel(int iType) {
		if (Param.getInstance().soldierAddList == null) {
			return 0;
		} else {
			for (int i = 0; i < Param.getInstance().soldierAddList.size(); i++) {
				NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD temp = (NetSoldier.UST_SOLDIERLIST_SOLDIER_SOLDIERS_KEJIADD) Param
						.getInstance().soldierAddList.get(i);
				if (temp.soldierType == iType) {
					return temp.soldierLevel;
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the size, or 0 for a null or empty map, so callers can skip their own null check.
	 */
	public int getMapResourceQueueSize(Map map) {
		int mapSize = 0;
		if (map != null && !map.isEmpty()) {
			mapSize = map.size();
		}
		return mapSize;
	}

	/**
	 * Does the same as above for a vector.
	 */
	public int getVectorResourceQueueSize(Vector vector) {
		int mapSize = 0;
		if (vector != null && !vector.isEmpty()) {
			mapSize = vector.size();
		}
		return mapSize;
	}

	public void addFriendsBuilding(Building building) {
		// The map is keyed by use ID, so a repeat replaces the map entry, but the building is
		// still appended to the friends draw list again.
		if (building != null) {
			if (Param.getInstance().friendsBuildingMap == null) {
				Param.getInstance().friendsBuildingMap = new Hashtable<>();
			}
			Param.getInstance().friendsBuildingMap.put(new Integer(building.rolePro.getUseID()), building);
			addFriendsMemberQueue(building);
		}
	}

	/**
	 * This is the friends' counterpart of addMemberQueue and uses its own list, so it does not
	 * touch the player's draw order.
	 */
	private void addFriendsMemberQueue(SuperRole role) {
		if (Param.getInstance().friendsRoleDrawList == null) {
			Param.getInstance().friendsRoleDrawList = new ArrayList<>();
		}
		if (role != null) {
			Param.getInstance().friendsRoleDrawList.add(role);
		}
	}

	public void addFriendsAllMap(SocialObj social) {
		if (social != null) {
			if (Param.getInstance().friendsAllMap == null) {
				Param.getInstance().friendsAllMap = new Hashtable<>();
			}
			// Stores when the ID is new or the stored object is not equal to social. An equal
			// object already stored is kept as it is.
			if (!Param.getInstance().friendsAllMap
					.containsKey(new Integer(social.getId()))
					|| !((SocialObj)Param.getInstance().friendsAllMap.get(new Integer(social
							.getId()))).equals(social)) {
				Param.getInstance().friendsAllMap.put(new Integer(social.getId()), social);
			}
		}
	}

	public NetSystem.UST_ICONLIST_SYSTEM_ICONINFO getIconListById(int id) {
		// Returns the first icon with this iconID, or null when the list is missing or has no
		// match.
		if (Param.getInstance().IconList == null) {
			return null;
		}
		for (int i = 0; i < Param.getInstance().IconList.size(); i++) {
			NetSystem.UST_ICONLIST_SYSTEM_ICONINFO temp = (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO) Param
					.getInstance().IconList.get(i);
			if (temp.iconID == id) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Filters IconList by iconArea, then selection-sorts the result by iconIndex, ascending when
	 * bSequece is true and descending otherwise. Example: indexes [3, 1, 2] become [1, 2, 3]
	 * ascending or [3, 2, 1] descending. It returns null only when IconList is missing, and an
	 * empty vector when the area has no icons.
	 */
	public Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> getIconListByArea(int iArea, boolean bSequece) {
		if(Param.getInstance().IconList==null) return null;
		Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO> v =new Vector<NetSystem.UST_ICONLIST_SYSTEM_ICONINFO>();
		for(int i=0;i<Param.getInstance().IconList.size();i++)
		{
			NetSystem.UST_ICONLIST_SYSTEM_ICONINFO temp=(NetSystem.UST_ICONLIST_SYSTEM_ICONINFO) Param.getInstance().IconList.get(i);
			if(temp.iconArea==iArea)
			{
				v.add(temp);
			}
		}
		if(v.size()>0)			
		{
			int iSize=v.size();
			for (int i = 0; i < iSize - 1; i ++)
			{
				int iMin = i;
				NetSystem.UST_ICONLIST_SYSTEM_ICONINFO rMin= (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO)v.elementAt(i);
				for (int j = i + 1; j < iSize; j ++)
				{
					NetSystem.UST_ICONLIST_SYSTEM_ICONINFO roleTemp = (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO)v.elementAt(j);
					if(bSequece){
						if (rMin.iconIndex > roleTemp.iconIndex)
						{
							rMin = roleTemp;
							iMin = j;
						}
					}else{
						if (rMin.iconIndex < roleTemp.iconIndex)
						{
							rMin = roleTemp;
							iMin = j;
						}
					}
				}
				if (i != iMin)
				{
					NetSystem.UST_ICONLIST_SYSTEM_ICONINFO roleTemp = (NetSystem.UST_ICONLIST_SYSTEM_ICONINFO)v.elementAt(i);
					v.setElementAt(rMin, i);
					v.setElementAt(roleTemp, iMin);
				}
			}			
		}
		return v;
	}

	public void addRemneberRoleNamePwd(String strName, String strPwd) {	
		// Rebuilds the comma-separated account and password strings, with strName moved to the
		// end. The loop stops one short of the array's length, so the last element of
		// VariableUtil.userName is not carried over. Example: {"a", "b", "c"} with strName "a"
		// gives "b,a,". userPassword must be at least as long as userName, because it is read at
		// the same indexes.
		StringBuffer sbName=new StringBuffer();
		StringBuffer sbPwd=new StringBuffer();
		if(VariableUtil.userName!=null){
			for (int i=0;i<VariableUtil.userName.length-1;i++)
			{
				if(VariableUtil.userName[i].equals(strName)==false)
				{
					sbName.append(VariableUtil.userName[i]);
					sbName.append(',');
					
					sbPwd.append(VariableUtil.userPassword[i]);
					sbPwd.append(',');
				}
			}				
		}

		sbName.append(strName);
		sbName.append(',');
		// When iRemenberPassword is 0, a single space is stored in place of the password, so the
		// name and password lists stay the same length.
		if(MainMenuWindow.iRemenberPassword==0)
		{
			sbPwd.append(" ");
		}
		else
		{
			sbPwd.append(strPwd);
		}
		sbPwd.append(',');
		
		// Both strings are written to the preferences file named in this call, and commit() writes
		// them synchronously.
		GameActivity.getInstance().sharedPreferences=GameActivity.getInstance().getSharedPreferences("base65", 0);
		SharedPreferences.Editor editor= GameActivity.getInstance().sharedPreferences.edit();
		editor.putString(VariableUtil.backUserName, sbName.toString());
		editor.putString(VariableUtil.backPassword, sbPwd.toString());
		editor.commit();
		
		GameActivity.getInstance().sharedPreferences.edit();
		// Reads both strings back and re-splits them on commas, so VariableUtil's arrays reflect
		// exactly what was saved.
		VariableUtil.userName=Common.parseStringBySeparator(GameActivity.getInstance().sharedPreferences.getString(VariableUtil.backUserName, null),',');
		VariableUtil.userPassword=Common.parseStringBySeparator(GameActivity.getInstance().sharedPreferences.getString(VariableUtil.backPassword, null),',');
	}
	
	
	public void deleteFriendsAllMap(int id) {
		// Removes the friend with this ID from the all-friends map when present.
		if (Param.getInstance().friendsAllMap != null
				&& Param.getInstance().friendsAllMap.containsKey(new Integer(id))) {
			SocialObj obj = (SocialObj) Param.getInstance().friendsAllMap.get(new Integer(id));
			Param.getInstance().friendsAllMap.remove(new Integer(id));
		}
	}

	/**
	 * 获得玩家好友类
	 */
	public SocialObj getSocialObj(int userID,boolean isNullNew) {
		// When isNullNew is true and the user is unknown, it returns a new SocialObj with type 3.
		// That object is not stored in the map.
		SocialObj social = null;
		if (Param.getInstance().friendsAllMap != null
				&& Param.getInstance().friendsAllMap.containsKey(new Integer(userID)))
			social = (SocialObj) Param.getInstance().friendsAllMap.get(new Integer(userID));
		if(isNullNew&&social==null){
			social = new SocialObj();
			social.setType(3);
		}
		return social;
	}

	public void addEmailSystemMap(EmailObj email) {
		if (email != null) {
			if (Param.getInstance().emailSystemMap == null) {
				Param.getInstance().emailSystemMap = new Hashtable<>();
			}
			// Stores the mail when its ID is new or it differs from the stored copy by equals; an
			// equal copy already stored is left in place.
			if (!Param.getInstance().emailSystemMap
					.containsKey(new Integer(email.getEmailID()))
					|| !((EmailObj) Param.getInstance().emailSystemMap.get(new Integer(email
							.getEmailID()))).equals(email)) {
				Param.getInstance().emailSystemMap.put(new Integer(email.getEmailID()),
						email);
			}
		}
	}

	public void addChatMessageList(ChatMessage cMessage) {
		if (Param.getInstance().vChatMessage == null) {
			Param.getInstance().vChatMessage = new Vector<ChatMessage>();
		}
		// The oldest message is dropped only when there are more than 20, so the list settles at
		// 21 entries: 21 drops to 20 and then grows back to 21. Window 97 is refreshed after each
		// add.
		if (Param.getInstance().vChatMessage.size() > 20) {
			Param.getInstance().vChatMessage.remove(0);
		}
		Param.getInstance().vChatMessage.add(cMessage);
		ChatWindow window = (ChatWindow) Windows.getInstance().getWindowByID(
				97);
		if (window != null) {
			window.setWorldChatMessage();
		}
	}

	/**
	 * Type 0 also collects messages of type 4. Any other type matches only itself. vChatMessage
	 * must not be null.
	 */
	public Vector<ChatMessage> getChatMessageByType(int iType) {
		Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();
		for (int i = 0; i < Param.getInstance().vChatMessage.size(); i++) {
			ChatMessage chat = (ChatMessage) Param.getInstance().vChatMessage
					.elementAt(i);
			if (iType == 0) {
				if (chat.getChatMessageType() == iType
						|| chat.getChatMessageType() == 4) {
					vChatMessage.add(chat);
				}
			} else {
				if (chat.getChatMessageType() == iType) {
					vChatMessage.add(chat);
				}
			}
		}
		return vChatMessage;
	}

	/**
	 * A message is added once, at its first matching type, because of the break.
	 */
	public Vector<ChatMessage> getChatMessageByType(Vector<Integer> vType) {
		Vector<ChatMessage> vChatMessage = new Vector<ChatMessage>();
		for (int i = 0; i < Param.getInstance().vChatMessage.size(); i++) {
			ChatMessage chat = (ChatMessage) Param.getInstance().vChatMessage
					.elementAt(i);
			for (int j = 0; j < vType.size(); j++) {
				if (chat.getChatMessageType() == ((Integer) vType.elementAt(j))
						.intValue()) {
					vChatMessage.add(chat);
					break;
				}
			}
		}
		return vChatMessage;
	}

	public void addScrollChatMessageList(ChatMessage cMessage) {
		if (Param.getInstance().vScrollChatMessage == null) {
			Param.getInstance().vScrollChatMessage = new Vector<ChatMessage>();
		}
		// Holds up to four messages. Once full, each new message overwrites slot 3, so the first
		// three stay in place. Example: [a, b, c, d] plus e gives [a, b, c, e].
		if (Param.getInstance().vScrollChatMessage.size() < 4) {
			Param.getInstance().vScrollChatMessage.add(cMessage);
		} else {
			Param.getInstance().vScrollChatMessage.setElementAt(cMessage, 3);
		}
	}

	public void addSystemtMessageList(ChatMessage cMessage) {
		if (Param.getInstance().vScrollSystemMessage == null) {
			Param.getInstance().vScrollSystemMessage = new Vector<ChatMessage>();
		}
		// The starting x is half the screen width via a right shift, so a width of 800 gives 400.
		// No size limit is applied to this list.
		cMessage.iSysX = VariableUtil.screenWidth >> 1;
		Param.getInstance().vScrollSystemMessage.add(cMessage);
	}

	public void addInernetMessageList(ChatMessage cMessage) {
		if (Param.getInstance().vIntenetMessage == null) {
			Param.getInstance().vIntenetMessage = new Vector<ChatMessage>();
		}
		// The oldest message is dropped only when there are more than 50, so the list settles at
		// 51. Windows 22 and 138 are refreshed after each add.
		if (Param.getInstance().vIntenetMessage.size() > 50) {
			Param.getInstance().vIntenetMessage.removeElementAt(0);
		}
		Param.getInstance().vIntenetMessage.add(cMessage);
		FriendUI friendUI = (FriendUI) Windows.getInstance().getWindowByID(
				22);
		if (friendUI != null) {
			friendUI.updateData();
		}
		IntelligenceWindow window=(IntelligenceWindow) Windows.getInstance().getWindowByID(138);
		if(window!=null){
			window.updateData();
		}
	}
	
	

	/**
	 * Returns the type-7 messages from the internet list, skipping nulls. The list must exist.
	 */
	public Vector<ChatMessage> getInfoMessageList() {
		Vector<ChatMessage> vMessage=new Vector<ChatMessage>();
		ChatMessage cMessage;
		for (int i=0;i<Param.getInstance().vIntenetMessage.size();i++)
		{
			cMessage=(ChatMessage) Param.getInstance().vIntenetMessage.elementAt(i);
			if (cMessage!=null&&
					cMessage.getChatMessageType()==7) {
				vMessage.add(cMessage);				
			}
		}
		return vMessage;
	}
	
	/**
	 * Returns the type-8 messages from the same list.
	 */
	public Vector<ChatMessage> getInternetMessageList() {
		Vector<ChatMessage> vMessage=new Vector<ChatMessage>();
		ChatMessage cMessage;
		for (int i=0;i<Param.getInstance().vIntenetMessage.size();i++)
		{
			cMessage=(ChatMessage) Param.getInstance().vIntenetMessage.elementAt(i);
			if (cMessage!=null&&
					cMessage.getChatMessageType()==8) {
				vMessage.add(cMessage);				
			}
		}
		return vMessage;
	}	
	
	/*
	 * 根据messageID删除消息
	 */
	public void removeInernetMessageById(int idMessage) {
		// Removes the first message with this ID. Windows 22 and 138 are refreshed only when a
		// message was actually removed.
		ChatMessage cMessage;
		for (int i=0;i<Param.getInstance().vIntenetMessage.size();i++)
		{
			cMessage=(ChatMessage) Param.getInstance().vIntenetMessage.elementAt(i);
			if(cMessage!=null&&cMessage.getMessageId()==idMessage)
			{
				Param.getInstance().vIntenetMessage.removeElementAt(i);	
				FriendUI friendUI = (FriendUI) Windows.getInstance().getWindowByID(
						22);
				if (friendUI != null) {
					friendUI.updateData();
				}
				IntelligenceWindow window=(IntelligenceWindow) Windows.getInstance().getWindowByID(138);
				if(window!=null){
					window.updateData();
				}
				break;
			}
		}	
	}	

	public void addEmailPlayerMap(EmailObj email) {
		// Appends with no duplicate or type check; updateEmailPlayerMap does the de-duplication by
		// type.
		if (email != null) {
			if (Param.getInstance().emailPlayerList == null) {
				Param.getInstance().emailPlayerList = new Vector<EmailObj>();
			}			
			Param.getInstance().emailPlayerList.add(email);
		}
	}
	
	//保持一个类型邮件也只有一封
	public void updateEmailPlayerMap(EmailObj email) {
		// Entries with the same mail type as email are removed before addEmailPlayerMap appends
		// it, so the new mail ends up last.
		if (email != null) {
			if (Param.getInstance().emailPlayerList == null) {
				Param.getInstance().emailPlayerList = new Vector<EmailObj>();
			}
			//去除重复后添加
			for(int i=0;i<Param.getInstance().emailPlayerList.size();i++)
			{
				EmailObj temp=(EmailObj)Param.getInstance().emailPlayerList.elementAt(i);
				if(email.getEmailType()==temp.getEmailType())
				{
					Param.getInstance().emailPlayerList.removeElementAt(i);
				}
			}
			addEmailPlayerMap(email);
		}
	}
	
	/*
	 * 根据idEmail删除邮件
	 */

	public void deleteEmailPlayerList(int idEmail) {
		// Removes the first mail with this ID, creating the list if it is missing.
		if (Param.getInstance().emailPlayerList == null) {
			Param.getInstance().emailPlayerList = new Vector<EmailObj>();
		}
		for(int i=0;i<Param.getInstance().emailPlayerList.size();i++)
		{
			EmailObj temp=(EmailObj)Param.getInstance().emailPlayerList.elementAt(i);
			if(temp.getEmailID()==idEmail)
			{
				Param.getInstance().emailPlayerList.removeElementAt(i);
				break;
			}
		}	
	}
	
	public void addMallSkillMap(PackageObject po) {
		// Mall skill entries are keyed by getIndex(), so an entry with an existing index replaces
		// the earlier one.
		if (po != null) {
			if (Param.getInstance().mallSkillMap == null) {
				Param.getInstance().mallSkillMap = new Hashtable<>();
			}
			Param.getInstance().mallSkillMap.put(new Integer(po.getIndex()), po);
		}
	}

	public void addMallCoinMap(PackageObject po) {
		// Mall coin entries are keyed by index in the same way.
		if (po != null) {
			if (Param.getInstance().mallCoinMap == null) {
				Param.getInstance().mallCoinMap = new Hashtable<>();
			}
			Param.getInstance().mallCoinMap.put(new Integer(po.getIndex()), po);
		}
	}

	public void addHeroPropertyDict(int[] array) {
		// Stores the array reference itself, not a copy, so later changes to the caller's array
		// are seen here.
		if (array != null) {
			if (Param.getInstance().addPropertyDict == null) {
				Param.getInstance().addPropertyDict = new ArrayList<>();
			}
			Param.getInstance().addPropertyDict.add(array);
		}
	}

	public void addMallEquipMap(PackageObject po) {
		// Mall equipment entries are keyed by index in the same way.
		if (po != null) {
			if (Param.getInstance().mallEquipMap == null) {
				Param.getInstance().mallEquipMap = new Hashtable<>();
			}
			Param.getInstance().mallEquipMap.put(new Integer(po.getIndex()), po);
		}
	}

	public List<AssistDefendData> getExternalAssistList() {
		// Returns the shared list, which is null until the first add or remove.
		return Param.getInstance().hsExternalAssistList;
	}

	public void addExternalAssistList(AssistDefendData add) {
		if(Param.getInstance().hsExternalAssistList==null){
			Param.getInstance().hsExternalAssistList = new ArrayList<>();
		}
		Param.getInstance().hsExternalAssistList.add(add);
	}

	/**
	 * Assist lists are matched on getIdTargetAssistDefendRole(), while the defend lists below are
	 * matched on getIdAssistDefendRole(). Only the first match is removed.
	 */
	public void removeExternalAssistList(int iUserId) {
		if(Param.getInstance().hsExternalAssistList==null){
			Param.getInstance().hsExternalAssistList = new ArrayList<>();
		}
		AssistDefendData add;
		for(int i=0;i<Param.getInstance().hsExternalAssistList.size();i++){
			add=(AssistDefendData)Param.getInstance().hsExternalAssistList.get(i);
			if(add.getIdTargetAssistDefendRole()==iUserId){
				Param.getInstance().hsExternalAssistList.remove(i);
				break;
			}
		}		
	}

	public List<AssistDefendData> getInternalAssistList() {
		return Param.getInstance().hsInternalAssistList;
	}

	public void addInternalAssistList(AssistDefendData add) {
		if(Param.getInstance().hsInternalAssistList==null){
			Param.getInstance().hsInternalAssistList = new ArrayList<>();
		}
		Param.getInstance().hsInternalAssistList.add(add);
	}

	/**
	 * Removes the first internal assist entry whose target role equals iUserId.
	 */
	public void removeInternalAssistList(int iUserId) {
		if(Param.getInstance().hsInternalAssistList==null){
			Param.getInstance().hsInternalAssistList = new ArrayList<>();
		}
		AssistDefendData add;
		for(int i=0;i<Param.getInstance().hsInternalAssistList.size();i++){
			add=(AssistDefendData)Param.getInstance().hsInternalAssistList.get(i);
			if(add.getIdTargetAssistDefendRole()==iUserId){
				Param.getInstance().hsInternalAssistList.remove(i);
				break;
			}
		}		
	}

	public List<AssistDefendData> getExternalDefendList() {
		return Param.getInstance().hsExternalDefendList;
	}

	/**
	 * Appends without checking for an existing entry for the same role; refreshExternalDefendList
	 * below does the upsert.
	 */
	public void addExternalDefendList(AssistDefendData add) {
		if(Param.getInstance().hsExternalDefendList==null){
			Param.getInstance().hsExternalDefendList = new ArrayList<>();
		}
		Param.getInstance().hsExternalDefendList.add(add);
	}

	/**
	 * Upserts by getIdAssistDefendRole(): it replaces the first match in place or appends when
	 * there is none. A null argument is ignored.
	 */
	public void refreshExternalDefendList(AssistDefendData add) {
		if(Param.getInstance().hsExternalDefendList==null){
			Param.getInstance().hsExternalDefendList = new ArrayList<>();
		}
		if(add!=null){
			AssistDefendData temp;
			int userID;
			boolean bFound=false;
			int size=Param.getInstance().hsExternalDefendList.size();
			for(int i=0;i<size;i++){
				temp=(AssistDefendData)Param.getInstance().hsExternalDefendList.get(i);
				userID=temp.getIdAssistDefendRole();
				if(userID==add.getIdAssistDefendRole()){
					Param.getInstance().hsExternalDefendList.set(i, add);
					bFound=true;
					break;
				}
			}
			if(bFound==false){
				Param.getInstance().hsExternalDefendList.add(add);
			}
		}
	}
	
	/**
	 * Returns the first defend entry for iUserId, or null when there is none or the list is
	 * missing.
	 */
	public AssistDefendData getExternalDefendList(int iUserId) {
		if(Param.getInstance().hsExternalDefendList!=null){
			AssistDefendData add;
			AssistDefendData data=null;
			int userID;
			int size=Param.getInstance().hsExternalDefendList.size();
			for(int i=0;i<size;i++){
				add=(AssistDefendData)Param.getInstance().hsExternalDefendList.get(i);
				userID=add.getIdAssistDefendRole();					
				if(userID==iUserId){
					return add;
				}
			}
			return data;
		}
		return null;
		
	}

	/**
	 * Removes the first external defend entry for iUserId.
	 */
	public void removeExternalDefendList(int iUserId) {
		if(Param.getInstance().hsExternalDefendList==null){
			Param.getInstance().hsExternalDefendList = new ArrayList<>();
		}
		AssistDefendData add;
		for(int i=0;i<Param.getInstance().hsExternalDefendList.size();i++){			
			add=(AssistDefendData)Param.getInstance().hsExternalDefendList.get(i);
			if(add.getIdAssistDefendRole()==iUserId){
				Param.getInstance().hsExternalDefendList.remove(i);
				break;
			}
		}			
	}

	public List<AssistDefendData> getInternalDefendList() {
		return Param.getInstance().hsInternalDefendList;
	}
	
	/**
	 * When an entry with state 0 exists, only its formation matrix is replaced with add's, and the
	 * rest of that entry is kept. Otherwise add is appended. Unlike addInternalDefendList and
	 * refreshInternalDefendList, it does not update defaultFormationMatrix.
	 */
	public void saveInternalDefendList(AssistDefendData add) {		
		if(add!=null){
			if(Param.getInstance().hsInternalDefendList!=null){
				int size=Param.getInstance().hsInternalDefendList.size();
				boolean isSave=false;
				int defendState, i;
				for(i=0;i<size;i++){
					defendState=((AssistDefendData)Param.getInstance().hsInternalDefendList.get(i)).getAssistDefendState();
					if(defendState==0){
						AssistDefendData newAdd=(AssistDefendData)Param.getInstance().hsInternalDefendList.get(i);
						newAdd.setListDefendFormationMatrix(add.getListDefendFormationMatrix());
						Param.getInstance().hsInternalDefendList.set(i, newAdd);
						isSave=true;
						break;
					}else{
						continue;
					}				
				}
				if(isSave==false){
					Param.getInstance().hsInternalDefendList.add(add);
				}
			}else{
				Param.getInstance().hsInternalDefendList=new ArrayList<>();
				Param.getInstance().hsInternalDefendList.add(add);
			}
			
		}
	}

	/**
	 * When the entry's state is 0, defaultFormationMatrix is pointed at that entry's formation
	 * list, so both refer to the same list. add must not be null.
	 */
	public void addInternalDefendList(AssistDefendData add) {
		if(Param.getInstance().hsInternalDefendList==null){
			Param.getInstance().hsInternalDefendList = new ArrayList<>();
		}
		Param.getInstance().hsInternalDefendList.add(add);
		if(add.getAssistDefendState()==0){
			Param.getInstance().defaultFormationMatrix = add.getListDefendFormationMatrix();
		}
	}
	/**
	 * Upserts by getIdAssistDefendRole() like the external version, and also sets
	 * defaultFormationMatrix when the stored entry has state 0.
	 */
	public void refreshInternalDefendList(AssistDefendData add) {
		//防御
		if(Param.getInstance().hsInternalDefendList==null){
			Param.getInstance().hsInternalDefendList = new ArrayList<>();
		}
		if(add!=null){
			int size=Param.getInstance().hsInternalDefendList.size();
			boolean bFound=false;
			for(int i=0;i<size;i++){
				int userID=((AssistDefendData )Param.getInstance().hsInternalDefendList.get(i)).getIdAssistDefendRole();
				if(userID==add.getIdAssistDefendRole()){
					Param.getInstance().hsInternalDefendList.set(i, add);
					bFound=true;
					break;
				}
			}
			if(bFound==false){
				Param.getInstance().hsInternalDefendList.add(add);
			}
			if(add.getAssistDefendState()==0){
				Param.getInstance().defaultFormationMatrix = add.getListDefendFormationMatrix();
			}
		}
	}

	/**
	 * Removes the first internal defend entry for iUserId.
	 */
	public void removeInternalDefendList(int iUserId) {
		if(Param.getInstance().hsInternalDefendList==null){
			Param.getInstance().hsInternalDefendList = new ArrayList<>();
		}
		AssistDefendData add;
		for(int i=0;i<Param.getInstance().hsInternalDefendList.size();i++){
			add=(AssistDefendData)Param.getInstance().hsInternalDefendList.get(i);
			if(add.getIdAssistDefendRole()==iUserId){
				Param.getInstance().hsInternalDefendList.remove(i);
				break;
			}
		}		
	}


	/**
	 * Keyed by target player ID, so only the latest report per target is kept.
	 */
	public void addTempReportMap(FightReport report) {
		if(report!=null){
			if(Param.getInstance().tempReportMap==null){
				Param.getInstance().tempReportMap=new Hashtable<>();
			}
			Param.getInstance().tempReportMap.put(new Integer(report.getTargetPlayerId()),report);
		}
	}

	/**
	 * When the last report is removed, the map is set back to null. addTempReportMap creates it
	 * again when needed, so readers must allow for null.
	 */
	public void removeTempReportMap(int targerPlayId) {
		if(Param.getInstance().tempReportMap!=null && Param.getInstance().tempReportMap.containsKey(new Integer(targerPlayId)))
		{
			Param.getInstance().tempReportMap.remove(new Integer(targerPlayId));
			if(Param.getInstance().tempReportMap.size()==0){
				Param.getInstance().tempReportMap=null;
			}
		}		
	}

	/**
	 * Results are keyed by ID in a map created with an initial capacity of 1.
	 */
	public void addAttackCityResult(AttackCityResult attackCityResult) {
		if (attackCityResult != null) {
			if (Param.getInstance().attackResultMap == null) {
				Param.getInstance().attackResultMap = new Hashtable<>(1);
			}
			Param.getInstance().attackResultMap.put(new Integer(attackCityResult.getId()), attackCityResult);
		}
	}
	
	/**
	 * Winning reports are keyed by report ID, so a repeated ID replaces the earlier report.
	 */
	public void addAttackCityResultWinPlayer(FightReport fightReport) {
		if (fightReport != null) {
			if (Param.getInstance().attackTargetPlayerWinMap == null) {
				Param.getInstance().attackTargetPlayerWinMap = new Hashtable<>(1);
			}
			Param.getInstance().attackTargetPlayerWinMap.put(new Integer(fightReport.getId()), fightReport);
		}
	}

}
