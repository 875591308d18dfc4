/*
 * Decodes the server's building-group messages and encodes the matching client requests.
 * readStream reads one type byte and then runs the branch for that type, which reads the fields in
 * exact wire order. Most branches then copy the values into the shared Param singleton (city info,
 * recruit and train boxes, buildings, production tables, tech list, alchemy list), pass buildings
 * and recipes to ResourceQueueManager, and ask any open window found through Windows to refresh.
 * The sendReplyPacket methods each take an output stream from NetManager tagged with the building
 * group and a message type, write their arguments in order and queue the packet with addPacket;
 * the server's answers come back through readStream.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.AchemyItem;
import com.torvanex.game.object.CityInformation;
import com.torvanex.game.object.CreateRoleReward;
import com.torvanex.game.object.EquipEventExpression;
import com.torvanex.game.object.OccupyObject;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.ProduceBuildingObject;
import com.torvanex.game.object.ProfessionInbornBox;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.SmeltObject;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.AlchemyWindow;
import com.torvanex.game.ui.custom.BuildingUpdateWindow;
import com.torvanex.game.ui.custom.CachotWindow;
import com.torvanex.game.ui.custom.CityInfoUIWindow;
import com.torvanex.game.ui.custom.CountryWarMallWindow;
import com.torvanex.game.ui.custom.CreateRoleRewardWindow;
import com.torvanex.game.ui.custom.FightResultRewardWindow;
import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.custom.FortuneWhealWindow;
import com.torvanex.game.ui.custom.GetRewardWindow;
import com.torvanex.game.ui.custom.GiveFlowerWindow;
import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.custom.HeroChooseWindow;
import com.torvanex.game.ui.custom.HeroIntensityWindow;
import com.torvanex.game.ui.custom.HeroMainMenuWindows;
import com.torvanex.game.ui.custom.HeroSoulWindows;
import com.torvanex.game.ui.custom.HeroTeachingWindow;
import com.torvanex.game.ui.custom.HeroTrainConfirmWindow;
import com.torvanex.game.ui.custom.HeroTrainWindow;
import com.torvanex.game.ui.custom.IntensityWindow;
import com.torvanex.game.ui.custom.NewMallWindow;
import com.torvanex.game.ui.custom.NewRecruitHeroWindow;
import com.torvanex.game.ui.custom.ProduceBuildingWindow;
import com.torvanex.game.ui.custom.RechargeWindow;
import com.torvanex.game.ui.custom.SoulSocietyWindow;
import com.torvanex.game.ui.custom.TechnologyWindow;
import com.torvanex.game.ui.custom.TowerBabelWindow;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * 建筑相关协议解析
 */
public class NetBuilding implements MessageInterface {

	/**
	 * Private, so the only instance is the one getInstance hands out.
	 */
	private NetBuilding() 
	{
	}

	/**
	 * Created on the first getInstance call and kept for the rest of the process; every caller
	 * shares it.
	 */
	private static NetBuilding netBuild;
	
	/**
	 * Lazily creates the shared instance on first use and returns the same object on every later
	 * call.
	 */
	public static NetBuilding getInstance()
	{
		if(netBuild == null)
		{
			netBuild = new NetBuilding();
		}
		return netBuild;
	}
	
	/**
	 * The stream carries no field lengths or framing, so each branch must read exactly the fields
	 * the server wrote, in the same order and with the same types. One read too many or too few
	 * shifts every later value. A type byte that matches no branch reads nothing more.
	 */
	@Override
	public void readStream(DataInputStream dis) {
		// Most branches read every field into locals before they touch shared state, so an EOF
		// partway through a message usually leaves Param as it was. Runtime exceptions such as
		// ClassCastException or NullPointerException are not caught by the IOException handler
		// below.
		try {
			// A single byte selects the branch. The branch constants come from MessageDos.
			byte typeID = dis.readByte();
			
			// Logs each incoming type with the wall-clock time.
			DebugLog.INFO.println("NetBuild Message ID = " + typeID + "  SystemTime = " + System.currentTimeMillis());
			
			// Main building and player summary. Every field is read whatever retVal is, so the
			// stream stays aligned, but the values are applied only when retVal is 0.
			if (typeID == MessageDos.CSPT_BUILDING_MAIN_BUILDING_INFO){
				// Read as a byte, unlike the int return codes that other branches use.
				byte retVal = dis.readByte();
				int level=dis.readInt();
				String name=dis.readUTF();
				int icon=dis.readInt();
				int exp=dis.readInt();
				int maxExp=dis.readInt();
				int food=dis.readInt();
				int wood=dis.readInt();
				int junliing=dis.readInt();
				int junlingMax=dis.readInt();
				int money=dis.readInt();
				int gold=dis.readInt();
				int viplevel=dis.readInt();
				int vipCurrentNum=dis.readInt();
				int vipNextNum=dis.readInt();
				int vipAddMoveNum=dis.readInt();
				int vipdesclist=dis.readInt();
				// A count-prefixed list of VIP description strings, one UTF string per entry.
				List<UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO> vipDescList= new ArrayList<UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO>(); ;
				// A count of zero or less leaves the list empty, and the loop body never runs.
				for(int i=0;i<vipdesclist;i++)
				{
					UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO MAIN_BUILDING_INFO=new UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO();
					MAIN_BUILDING_INFO.vipdesc=dis.readUTF();
					vipDescList.add(MAIN_BUILDING_INFO);
				}
				// These fields follow the VIP list in this fixed order. Adding a server field
				// means adding a read at the same position here.
				int arenaPoint=dis.readInt();
				int reputation=dis.readInt();//贡献值
				int jungong=dis.readInt();//军工
				int moveNumRewardStat=dis.readInt();//精力释放状态 >0有免费的可以获取 ，<=0 已经获取过或者不能获取
				int myGold=dis.readInt();//玩家金币数量
				int fightHeroNum=dis.readInt();//可上阵英雄数量
				int NextAddfightHeroNumLevel=dis.readInt();//下次加数量君主等级
				int HeroMaxNum=dis.readInt();//上阵英雄全部数量
				int addfightHeroNumLevel=dis.readInt();//再加一个可上阵英雄君主等级
				int jianghunSearchCoun=dis.readInt();//搜素次数  >0有免费的可以获取 ，<=0 已经获取过或者不能获取
				int jianghunBagSize=dis.readInt();//英魂背包总量
				int jianghunSuiPian=dis.readInt();//将魂碎片数量
				int guildID=dis.readInt();//公会ID  name="" gid=0，没有公会
				String guildName=dis.readUTF();//公会名
				int guanjueID=dis.readInt();
				String nation=dis.readUTF();//国籍 魏 蜀 吴
				int fightNum=dis.readInt();
				int guanjueRewStatus=dis.readInt();//官爵俸禄领取状态 >0未领取 <=0 未领取
				int FirstRechargeRewStatus=dis.readInt();//首次领取领取状态 >0未领取 <=0 未领取
				int jailUseNum=dis.readInt();//已使用弃卡次数
				int hunNum=dis.readInt();//元魂数量
				int jianghunGoldNum=dis.readInt();//将魂搜素一次所需金币
				int labaItemID=dis.readInt();//喇叭道具id
				int moveNumValue=dis.readInt();//体力数值
				String moveNumDesc=dis.readUTF();//体力描述
				int guozhangongxian=dis.readInt();//国战贡献
				
				// Any nonzero retVal drops everything decoded above and refreshes nothing.
				if (retVal == 0){
					// The CityInformation object is created only once. Later messages overwrite
					// fields on that same object, so any code that kept a reference to it sees the
					// new values.
					if(Param.getInstance().majorCityInformation == null){
						Param.getInstance().majorCityInformation = new CityInformation();
					}
					// guanjueID is stored through setPositionId.
					Param.getInstance().majorCityInformation.setPositionId(guanjueID);
					Param.getInstance().majorCityInformation.setNation(nation);
					Param.getInstance().majorCityInformation.setFightNum(fightNum);
					Param.getInstance().majorCityInformation.setLevel(level);
					Param.getInstance().majorCityInformation.setExp(exp);
					Param.getInstance().majorCityInformation.setMaxExp(maxExp);
					Param.getInstance().majorCityInformation.setFood(food);
					Param.getInstance().majorCityInformation.setWood(wood);
					Param.getInstance().majorCityInformation.setJunLing(junliing);
					Param.getInstance().majorCityInformation.setJunLingMax(junlingMax);
					Param.getInstance().majorCityInformation.setMoney(money);
					Param.getInstance().majorCityInformation.setGold(gold);
					// hunNum is stored through setHeroSoul.
					Param.getInstance().majorCityInformation.setHeroSoul(hunNum);
					Param.getInstance().majorCityInformation.setHeadIcon(icon);
					Param.getInstance().majorCityInformation.setCityName(name);
					Param.getInstance().majorCityInformation.setViplevel(viplevel);
					Param.getInstance().majorCityInformation.setVipCurrentNum(vipCurrentNum);
					Param.getInstance().majorCityInformation.setVipNextNum(vipNextNum);
					Param.getInstance().majorCityInformation.setVipAddMoveNum(vipAddMoveNum);
					Param.getInstance().majorCityInformation.setArenaPoint(arenaPoint);
					Param.getInstance().majorCityInformation.setJunGong(jungong);
					Param.getInstance().majorCityInformation.setReputation(reputation);
					Param.getInstance().majorCityInformation.setMoveNumRewardStat(moveNumRewardStat);
					Param.getInstance().majorCityInformation.setFightHeroCount(fightHeroNum);
					Param.getInstance().majorCityInformation.setMaxHeroCount(HeroMaxNum);
					// The search count jianghunSearchCoun is stored through setSoulCount. The bag
					// size and chip count follow in separate setters.
					Param.getInstance().majorCityInformation.setSoulCount(jianghunSearchCoun);
					Param.getInstance().majorCityInformation.setSoulBagCount(jianghunBagSize);
					Param.getInstance().majorCityInformation.setSoulChip(jianghunSuiPian);
					Param.getInstance().majorCityInformation.setFactionId(guildID);
					Param.getInstance().majorCityInformation.setFactionName(guildName);
					Param.getInstance().majorCityInformation.setAddfightHeroNumLevel(addfightHeroNumLevel);
					Param.getInstance().majorCityInformation.setGuanJueRewStatus(guanjueRewStatus);
					Param.getInstance().majorCityInformation.setFirstRechargeRewStatus(FirstRechargeRewStatus);
					Param.getInstance().majorCityInformation.setJailUseNum(jailUseNum);
					Param.getInstance().majorCityInformation.setNextAddfightHeroNumLevel(NextAddfightHeroNumLevel);
					Param.getInstance().majorCityInformation.setJiangHunGoldNum(jianghunGoldNum);
					Param.getInstance().majorCityInformation.setLabaItemID(labaItemID);
					Param.getInstance().majorCityInformation.setMoveNumValue(moveNumValue);
					Param.getInstance().majorCityInformation.setMoveNumDes(moveNumDesc);
					Param.getInstance().majorCityInformation.setCountryGongxian(guozhangongxian);
				
					// The VIP description list is replaced as a whole, not merged with the
					// previous one.
					Param.getInstance().vipDescList =vipDescList;
					
					// getWindowByID returns null when no window with that ID is open, so only open
					// windows refresh. The cast assumes the window under ID 96 is a NewMallWindow;
					// any other class there throws ClassCastException, which is not caught here.
					NewMallWindow nmwindow = (NewMallWindow) Windows.getInstance().getWindowByID(96);
					if (nmwindow != null){
						nmwindow.updatePoints() ;
					}
					// This refresh and the two after it run even when the major city map does not
					// exist.
					FortuneWhealWindow fwwindow = (FortuneWhealWindow) Windows.getInstance().getWindowByID(225);
					if (fwwindow != null){
						fwwindow.updateGold() ;
					}
					
					CountryWarMallWindow cwWindow = (CountryWarMallWindow) Windows.getInstance().getWindowByID(234);
					if (cwWindow != null){
						cwWindow.updatePoints() ;
					}
					
					// Passing true to updateRewStatus redraws the reward state from the values
					// just stored.
					GetRewardWindow grWindow = (GetRewardWindow) Windows.getInstance().getWindowByID(163);
					if (grWindow != null){
						grWindow.updateRewStatue(true);
					}
					
					// The refreshes in this block run only while the major city map exists.
					// Without the map, none of these windows are updated, even if they are open.
					if (Windows.getInstance().getMajorCityMap() != null){
						// The map updates its header info and its production display before
						// removeIcon runs.
						Windows.getInstance().getMajorCityMap().updateMajorInfo();
						Windows.getInstance().getMajorCityMap().updateBuildingProduce();
						Windows.getInstance().getMajorCityMap().removeIcon();
						GovernmentWindow gWindow = (GovernmentWindow) Windows.getInstance().getWindowByID(156);
						if (gWindow != null){
							gWindow.updateRepution() ;
						}
						HeroMainMenuWindows hwindow = (HeroMainMenuWindows) Windows.getInstance().getWindowByID(5);
						if (hwindow != null) {
							hwindow.updateAttackHun();
						}
						HeroIntensityWindow hiWindow = (HeroIntensityWindow) Windows.getInstance().getWindowByID(38);
						if (hiWindow != null){
							hiWindow.updateAttackHun() ;
						}
						GiveFlowerWindow gfwindow = (GiveFlowerWindow) Windows.getInstance().getWindowByID(101);
				    	if (gfwindow != null){
				    		gfwindow.updateGiveFlowerData();
				    	}
				    	
				    	SoulSocietyWindow soulWindow = (SoulSocietyWindow) Windows.getInstance().getWindowByID(105);
						if (soulWindow != null){
							soulWindow.soulData() ;
						}
						
						HeroSoulWindows hsoulWindow = (HeroSoulWindows) Windows.getInstance().getWindowByID(106);
						if (hsoulWindow != null){
							hsoulWindow.updateSoulList() ;
						}
						
						NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows.getInstance().getWindowByID(28);
						if (rWindow != null){
							rWindow.updateMoneyAndGoldCount() ;
						}
						
						FormationWindow fwindow = (FormationWindow) Windows.getInstance().getWindowByID(128);
						if (fwindow != null){
							fwindow.updateFormationHeroCount() ;
						}
						
						TowerBabelWindow tbWindow = (TowerBabelWindow) Windows.getInstance().getWindowByID(60);
						if (tbWindow != null){
							tbWindow.updateFightNum() ;
						}
						 
						// The city info window refreshes its hero icon before its city info.
						CityInfoUIWindow citywindow = (CityInfoUIWindow) Windows.getInstance().getWindowByID(7);
						if (citywindow != null){
							citywindow.updateHeroIcon();
							citywindow.updateCityInfo();
						}
						RechargeWindow reWindow = (RechargeWindow) Windows.getInstance().getWindowByID(191);
						if(reWindow != null){
							reWindow.updateVipInfo() ;
						}
					}
					// This static call runs whenever window 190 is present, whether or not the map
					// exists.
					if(Windows.getInstance().isContains(190)){
						FightResultRewardWindow.getBeforeFightHeroInfo();
					}
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_BUILDING_SLAVE){
				int equipmentID=dis.readInt();
				int professionType=dis.readInt();
				int profession=dis.readInt();
				String name=dis.readUTF();
				int level=dis.readInt();
				int soldierlist=dis.readInt();
				List<UST_SOLDIERLIST_BUILDING_BUILDING_SLAVE> soldierList= new ArrayList<UST_SOLDIERLIST_BUILDING_BUILDING_SLAVE>(); ;
				for(int i=0;i<soldierlist;i++)
				{
					UST_SOLDIERLIST_BUILDING_BUILDING_SLAVE BUILDING_SLAVE=new UST_SOLDIERLIST_BUILDING_BUILDING_SLAVE();
					BUILDING_SLAVE.sType=dis.readInt();
					BUILDING_SLAVE.soldierType=dis.readInt();
					BUILDING_SLAVE.num=dis.readInt();
					soldierList.add(BUILDING_SLAVE);
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_MAINBUILDING_PAGE){
				int mainbuildingpagelist=dis.readInt();
				List<UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE> mainBuildingPageList= new ArrayList<UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE>(); ;
				for(int i=0;i<mainbuildingpagelist;i++)
				{
					UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE MAINBUILDING_PAGE=new UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE();
					MAINBUILDING_PAGE.pageIndex=dis.readInt();
					MAINBUILDING_PAGE.pageName=dis.readUTF();
					MAINBUILDING_PAGE.imageId=dis.readUTF();
					mainBuildingPageList.add(MAINBUILDING_PAGE);
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_TAVERN_INFO){
				int maxrecruit=dis.readInt();
				int recruitnum=dis.readInt();
				int tavernlevel=dis.readInt();
				int tavern_box=dis.readInt();
				List<UST_TAVERN_BOX_BUILDING_TAVERN_INFO> tavenrBoxList= new ArrayList<UST_TAVERN_BOX_BUILDING_TAVERN_INFO>(); ;
				// Each box is read in the exact order below. The last two ints, fightatk and
				// fightdef, come after the three skill and description strings.
				for(int i=0;i<tavern_box;i++)
				{
					UST_TAVERN_BOX_BUILDING_TAVERN_INFO TAVERN_INFO=new UST_TAVERN_BOX_BUILDING_TAVERN_INFO();
					TAVERN_INFO.index=dis.readInt();
					TAVERN_INFO.isopen=dis.readInt();
					TAVERN_INFO.heroName=dis.readUTF();
					TAVERN_INFO.heroId=dis.readInt();
					TAVERN_INFO.heroType=dis.readInt();
					TAVERN_INFO.heroPng=dis.readInt();
					TAVERN_INFO.heroColor=dis.readInt();
					TAVERN_INFO.heroAttack=dis.readInt();
					TAVERN_INFO.heroDef=dis.readInt();
					TAVERN_INFO.heroHp=dis.readInt();
					TAVERN_INFO.heroIcon=dis.readInt();
					TAVERN_INFO.heroMoney=dis.readInt();
					TAVERN_INFO.unlockMoney=dis.readInt();
					TAVERN_INFO.overMoney=dis.readInt();
					TAVERN_INFO.isRecruit=dis.readInt();
					TAVERN_INFO.boxInfo=dis.readUTF();
					TAVERN_INFO.skillId=dis.readUTF();
					TAVERN_INFO.skillName=dis.readUTF();
					TAVERN_INFO.fightatk = dis.readInt();
					TAVERN_INFO.fightdef = dis.readInt();
					tavenrBoxList.add(TAVERN_INFO);
				}
				
				// The first message creates the Vector with room for the new boxes. Later messages
				// empty that same Vector and refill it, so code that kept the reference sees the
				// new contents.
				if(Param.getInstance().recruitBoxList == null)
				{
					Param.getInstance().recruitBoxList = new Vector<RecruitBox>(tavenrBoxList.size());
				}else 
				{
					Param.getInstance().recruitBoxList.removeAllElements();
				}
				
				// Each decoded box is copied into a RecruitBox. boxInfo is stored as strDes,
				// skillId as strIdSkill, skillName as strSkillName, and fightatk and fightdef as
				// iFightAttack and iFightDef.
				for(int i=0;i<tavenrBoxList.size();i++)
				{
					UST_TAVERN_BOX_BUILDING_TAVERN_INFO TAVERN_INFO =tavenrBoxList.get(i);
					RecruitBox rBox = new RecruitBox();
					rBox.index = TAVERN_INFO.index;
					rBox.isopen = TAVERN_INFO.isopen;
					rBox.heroName = TAVERN_INFO.heroName;
					rBox.heroColor = TAVERN_INFO.heroColor;
					rBox.heroAttack = TAVERN_INFO.heroAttack;
					rBox.heroId = TAVERN_INFO.heroId;
					rBox.heroDef = TAVERN_INFO.heroDef;
					rBox.heroHp = TAVERN_INFO.heroHp;
					rBox.heroIcon = TAVERN_INFO.heroIcon;
					rBox.heroMoney = TAVERN_INFO.heroMoney;
					rBox.isRecruit = TAVERN_INFO.isRecruit;
					rBox.unlockMoney = TAVERN_INFO.unlockMoney;
					rBox.overMoney = TAVERN_INFO.overMoney;
					rBox.strDes = TAVERN_INFO.boxInfo;
					rBox.heroPng = TAVERN_INFO.heroPng;
					rBox.heroType = TAVERN_INFO.heroType;
					rBox.strIdSkill = TAVERN_INFO.skillId;
					rBox.strSkillName = TAVERN_INFO.skillName;
					rBox.iFightAttack = TAVERN_INFO.fightatk;
					rBox.iFightDef = TAVERN_INFO.fightdef;
					Param.getInstance().recruitBoxList.add(rBox);
				}
				
				
				if(Param.getInstance().recruitBoxList != null){
					// The recruit window rereads recruitBoxList through setHeroData after the list
					// is rebuilt.
					NewRecruitHeroWindow rWindow = (NewRecruitHeroWindow) Windows.getInstance().getWindowByID(28);
					if (rWindow != null){
						rWindow.setHeroData() ;
					}
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY){
				int draflist=dis.readInt();
				int exchangedraftlist=dis.readInt();
				int needGold=dis.readInt();
			}else if (typeID == MessageDos.CSPT_BUILDING_DRILL_INFO){
				int nextBoxOpenLevel=dis.readInt();
				int threeGold=dis.readInt();
				int removetimeGold=dis.readInt();
				int exp=dis.readInt();
				// Each entry is read as two ints: a slot index, then a remaining time in seconds.
				int trainlist=dis.readInt();
				List<UST_DRILL_BOX_BUILDING_DRILL_INFO> drillBoxList= new ArrayList<UST_DRILL_BOX_BUILDING_DRILL_INFO>(); ;
				for(int i=0;i<trainlist;i++)
				{
					UST_DRILL_BOX_BUILDING_DRILL_INFO DRILL_INFO=new UST_DRILL_BOX_BUILDING_DRILL_INFO();
					DRILL_INFO.index=dis.readInt();
					DRILL_INFO.time=dis.readInt();
					drillBoxList.add(DRILL_INFO);
				}
				
				// The next-slot unlock level is kept in a static on HeroTrainWindow, so it is
				// current even while that window is closed.
				HeroTrainWindow.iNextLevel = nextBoxOpenLevel ;
				
				// The train list is reused in the same way as the recruit list: it is created
				// once, then cleared and refilled.
				if(Param.getInstance().trainBoxList == null)
				{
					Param.getInstance().trainBoxList = new Vector<RecruitBox>(drillBoxList.size());
				}else 
				{
					Param.getInstance().trainBoxList.clear();
				}
				
				for(int i = 0; i<drillBoxList.size(); i++)
				{
					UST_DRILL_BOX_BUILDING_DRILL_INFO TAVERN_INFO = drillBoxList.get(i);
					RecruitBox rBox = new RecruitBox();
					rBox.index = TAVERN_INFO.index;
					// Seconds become milliseconds, so 90 becomes a 90000 ms countdown, started at
					// once. The product is int arithmetic, so it is exact only up to 2147483
					// seconds.
					rBox.cdTime = new CountdownTimer(TAVERN_INFO.time * 1000);
					rBox.cdTime.start() ;
					// The three header values apply to the whole message and are copied into every
					// slot.
					rBox.overMoney = removetimeGold;
					rBox.iGoldMoney = threeGold ;
					rBox.iExp = exp ;
					Param.getInstance().trainBoxList.add(rBox);
				}
				
				// After the list is rebuilt, the train window, the train confirm window and the
				// hero choose window each refresh if open.
				HeroTrainWindow rWindow = (HeroTrainWindow) Windows.getInstance().getWindowByID(50);
				if (rWindow != null){
					rWindow.updateTrainListData() ;
				}
				
				HeroTrainConfirmWindow hcwindow = (HeroTrainConfirmWindow) Windows.getInstance().getWindowByID(151);
				if(hcwindow != null){
					hcwindow.updateConfirmState();
				}
				
				HeroChooseWindow hccwindow = (HeroChooseWindow)Windows.getInstance().getWindowByID(51);
				if(hccwindow != null){
					hccwindow.setHeroData();
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_CREATE){
				int SuccessGold=dis.readInt();
				int SuccessGoldMaxCount=dis.readInt();
				int SuccessGoldAddNum=dis.readInt();
				int create=dis.readInt();
				List<UST_CREATE_BUILDING_SMITHY_CREATE> createlist= new ArrayList<UST_CREATE_BUILDING_SMITHY_CREATE>(); ;
				for(int i=0;i<create;i++)
				{
					UST_CREATE_BUILDING_SMITHY_CREATE SMITHY_CREATE=new UST_CREATE_BUILDING_SMITHY_CREATE();
					SMITHY_CREATE.smithytype		 = dis.readInt();//打造类型
					SMITHY_CREATE.level		 		 = dis.readInt();//点燃
					SMITHY_CREATE.material1		 	 = dis.readInt();//材料1用itemid标识
					SMITHY_CREATE.num1		 	     = dis.readInt();//材料1需求数量
					SMITHY_CREATE.name1		 	     = dis.readUTF();//材料1名称
					SMITHY_CREATE.icon1		 	     = dis.readInt();//材料1图标
					SMITHY_CREATE.color1		     = dis.readInt();//材料1颜色
					SMITHY_CREATE.jungong1		     = dis.readInt();//材料1军功
					SMITHY_CREATE.gold1		 	     = dis.readInt();//材料1金钱
					SMITHY_CREATE.desc1		 	     = dis.readUTF();//材料1描述
					SMITHY_CREATE.type1		 	     = dis.readInt();//装备副类型 扇形，单手等
					// This dungeon description exists only in the material 1 block. The material 2
					// and material 3 blocks end at their type field.
					SMITHY_CREATE.itemDungeondesc1   = dis.readUTF();//材料1副本详细描述
					SMITHY_CREATE.material2		 	 = dis.readInt();//材料2表示 备注：套装类型标识  -1：非套装，否则为套装id
					SMITHY_CREATE.num2		 	     = dis.readInt();//材料2数量
					SMITHY_CREATE.name2		 	     = dis.readUTF();//材料2名称
					SMITHY_CREATE.icon2		 	     = dis.readInt();//材料2图标
					SMITHY_CREATE.color2		     = dis.readInt();//材料2装备颜色
					SMITHY_CREATE.jungong2		     = dis.readInt();//材料2军贡
					SMITHY_CREATE.gold2		 	     = dis.readInt();//材料2消耗金币
					SMITHY_CREATE.desc2		 	     = dis.readUTF();//材料2描述
					SMITHY_CREATE.type2		 	     = dis.readInt();//材料2装备副类型
					SMITHY_CREATE.material3		 	 = dis.readInt();//材料3
					SMITHY_CREATE.num3		 	     = dis.readInt();//材料3数量
					SMITHY_CREATE.name3		 	     = dis.readUTF();//材料3名称
					SMITHY_CREATE.icon3		 	     = dis.readInt();//材料3图标
					SMITHY_CREATE.color3		     = dis.readInt();//材料3颜色
					SMITHY_CREATE.jungong3		     = dis.readInt();//材料3军功
					SMITHY_CREATE.gold3		 	     = dis.readInt();//材料3金币数量
					SMITHY_CREATE.desc3		 	     = dis.readUTF();//材料3描述
					SMITHY_CREATE.type3		 	     = dis.readInt();//材料3类型
					SMITHY_CREATE.trait		 	     = dis.readInt();//属性
					SMITHY_CREATE.bodypart		     = dis.readInt();//可装备部位
					SMITHY_CREATE.money		 	     = dis.readInt();//消耗军功、贡献
					SMITHY_CREATE.baseSuccess		 = dis.readInt();//基础成功率
					createlist.add(SMITHY_CREATE);
				}
				// Each recipe becomes an EquipEventExpression and is handed to
				// ResourceQueueManager. What happens to an entry with the same forge type is
				// decided there, not here. itemDungeondesc1 is stored as itemDungeondesc.
				for(int i=0;i<createlist.size();i++)
				{
					UST_CREATE_BUILDING_SMITHY_CREATE SMITHY_CREATE=createlist.get(i);
					EquipEventExpression ee = new EquipEventExpression() ;
					ee.smithytype= SMITHY_CREATE.smithytype;
					ee.level= SMITHY_CREATE.level;
					ee.material1= SMITHY_CREATE.material1;
					ee.num1= SMITHY_CREATE.num1;
					ee.name1= SMITHY_CREATE.name1;
					ee.icon1= SMITHY_CREATE.icon1;
					ee.color1= SMITHY_CREATE.color1;
					ee.jungong1= SMITHY_CREATE.jungong1;
					ee.gold1= SMITHY_CREATE.gold1;
					ee.desc1= SMITHY_CREATE.desc1;
					ee.type1= SMITHY_CREATE.type1;
					ee.material2= SMITHY_CREATE.material2;
					ee.num2= SMITHY_CREATE.num2;
					ee.name2= SMITHY_CREATE.name2;
					ee.icon2= SMITHY_CREATE.icon2;
					ee.color2= SMITHY_CREATE.color2;
					ee.jungong2= SMITHY_CREATE.jungong2;
					ee.gold2= SMITHY_CREATE.gold2;
					ee.desc2= SMITHY_CREATE.desc2;
					ee.type2= SMITHY_CREATE.type2;
					ee.material3= SMITHY_CREATE.material3;
					ee.num3= SMITHY_CREATE.num3;
					ee.name3= SMITHY_CREATE.name3;
					ee.icon3= SMITHY_CREATE.icon3;
					ee.color3= SMITHY_CREATE.color3;
					ee.jungong3= SMITHY_CREATE.jungong3;
					ee.gold3= SMITHY_CREATE.gold3;
					ee.desc3= SMITHY_CREATE.desc3;
					ee.type3= SMITHY_CREATE.type3;
					ee.trait= SMITHY_CREATE.trait;
					ee.bodypart= SMITHY_CREATE.bodypart;
					ee.money= SMITHY_CREATE.money;
					ee.baseSuccess= SMITHY_CREATE.baseSuccess;
					ee.itemDungeondesc = SMITHY_CREATE.itemDungeondesc1 ;
					ResourceQueueManager.getInstance().addEquipEventExpression(ee);
				}
				// The gold cost, maximum gold count and added ratio go into IntensityWindow
				// statics, which the window reads when it draws.
				IntensityWindow.iGold = SuccessGold ;
				IntensityWindow.iMaxGoldCount = SuccessGoldMaxCount ;
				IntensityWindow.iAddRatio = SuccessGoldAddNum ;
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_YEJIN){
				PackageObject pk = null ;
				// returnType and chouckNum come before the item fields and must be read to keep
				// the stream aligned.
				int returnType=dis.readInt();
				int chouckNum=dis.readInt();
				int equipmentID=dis.readInt();//可铸金的装备ID
				String itemName=dis.readUTF();//可铸金装备的名称
				int itemtype=dis.readInt();
				int level=dis.readInt();//装备锻造等级
				int trait=dis.readInt();//装备元素属性
				int sellable=dis.readInt();//是否可出售 1：可出售 0：不可出售
				// Whether num is a price or a boss level depends on sellable. Both values end up
				// in the same PackageObject count field through setCount.
				int num=dis.readInt();//sellable==1，表示出售单价，sellable==0，表示地图BOSS等级
				int currentIntensify=dis.readInt();//装备愈久次数
				int atk=dis.readInt();//装备原始atk
				int def=dis.readInt();//装备原始def
				int hp=dis.readInt();//装备原始hp
				int intensifyMaxAdd=dis.readInt();
				int intensifyMaxAddMoney=dis.readInt();
				int icon=dis.readInt();//装备icon
				String str1=dis.readUTF();//词条1 名称
				int t1=dis.readInt();//词条1 大小
				String str2=dis.readUTF();//词条2 名称
				int t2=dis.readInt();//词条2 大小
				String str3=dis.readUTF();//词条3 名称
				int t3=dis.readInt();//词条3 大小
				String itempropertydesc = dis.readUTF();
				String itemdesc = dis.readUTF();
				int upgreadItemid = dis.readInt();
				int upgreadItemicon = dis.readInt();
				
				// The intensify ID and type are stored through setBuildingId and setBuildingType
				// on the PackageObject.
				int IntensifyID = dis.readInt();
				int IntensifyType = dis.readInt();
				int IntensifyMaxCount = dis.readInt();//	50	int	当前强化等级总增加值
				int IntensifyAddAtk = dis.readInt();//	6	int	当前强化等级增加atk值
				int IntensifyAddDef = dis.readInt();//	7	int	当前强化等级增加def值
				int IntensifyAddHp = dis.readInt();//	8	int	当前强化等级增加HP值
				int IntensifyNextMoney = dis.readInt();
				// The last int of the message is read so that nothing of this message is left in
				// the stream.
				int n = dis.readInt();
				pk = new PackageObject();
				pk.setItemid(equipmentID);
				pk.setItemname(itemName);
				pk.setItemttype(itemtype);
				pk.setNeedLevel(level);
				pk.setIntensityNum(currentIntensify);
				pk.setCount(num);
				pk.setBuildingId(IntensifyID);
				pk.setBuildingType(IntensifyType);
				pk.setDescription(itemdesc);
				pk.setPropertyDescription(itempropertydesc);
				pk.setAtk(atk);
				pk.setDef(def);
				pk.setHp(hp);
				pk.setIntensifyMaxAdd(intensifyMaxAdd);
				pk.setIntensifyMaxAddMoney(intensifyMaxAddMoney);
				pk.setIcon(icon);
				pk.setUpgreadItemicon(upgreadItemicon);
				pk.setUpgreadItemid(upgreadItemid);
				pk.setMaxIntensityNum(IntensifyMaxCount);
				pk.setAtkAdd(IntensifyAddAtk);
				pk.setDefAdd(IntensifyAddDef);
				pk.setHpAdd(IntensifyAddHp);
				pk.setIntensifyMoney(IntensifyNextMoney);
				pk.setTrait(trait);
				pk.setSellable(sellable);
				
				
			}else if (typeID == MessageDos.CSPT_BUILDING_DRILL_TRAIN){
				int nextBoxOpenLevel=dis.readInt();
				int threeGold=dis.readInt();
				int removetimeGold=dis.readInt();
				int exp=dis.readInt();
				int index=dis.readInt();
				int time=dis.readInt();
				
				// The unlock level updates even when trainBoxList does not exist yet.
				HeroTrainWindow.iNextLevel = nextBoxOpenLevel ;
				
				RecruitBox rBox = new RecruitBox();
				
				rBox.index = index;
				rBox.cdTime = new CountdownTimer(time * 1000);
				rBox.cdTime.start() ;
				rBox.overMoney = removetimeGold;
				rBox.iGoldMoney = threeGold ;
				rBox.iExp = exp ;
				// Nothing is stored or refreshed until a drill info message has created
				// trainBoxList; before that, this box is dropped.
				if(Param.getInstance().trainBoxList != null){
					
					// An index inside the list replaces that slot. Any other index appends at the
					// end: with 3 slots and index 5, the box lands at position 3, not 5.
					if(index < Param.getInstance().trainBoxList.size()){
						Param.getInstance().trainBoxList.set(index,rBox) ;
					}else{
						Param.getInstance().trainBoxList.add(rBox);
					}
					
					HeroTrainWindow rWindow = (HeroTrainWindow) Windows.getInstance().getWindowByID(50);
					if (rWindow != null){
						rWindow.updateTrainListData() ;
					}
					
					HeroTrainConfirmWindow hcwindow = (HeroTrainConfirmWindow) Windows.getInstance().getWindowByID(151);
					if(hcwindow != null){
						hcwindow.updateConfirmState();
					}
					
					HeroChooseWindow hccwindow = (HeroChooseWindow)Windows.getInstance().getWindowByID(51);
					if(hccwindow != null){
						hccwindow.setHeroData();
					}
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_COLLEGE){
				int returnType=dis.readInt();
				int moneyheroLevel=dis.readInt();
				int goldheroLevel=dis.readInt();
				int money=dis.readInt();
				int gold=dis.readInt();
				
				HeroTeachingWindow ht = (HeroTeachingWindow)Windows.getInstance().getWindowByID(53);
				if(ht != null){
					ht.updateMoneyAddLevel(moneyheroLevel, goldheroLevel ,money ,gold) ;
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_COLLEGEINFO){
				int cType=dis.readInt();
				int level=dis.readInt();
				int currentExp=dis.readInt();
				int maxExp=dis.readInt();
				int addAtk=dis.readInt();
				int addDef=dis.readInt();
				int addHp=dis.readInt();
				int nextaddAtk=dis.readInt();
				int nextaddDef=dis.readInt();
				int nextaddHp=dis.readInt();
				
				// Only cType from 1 to piBox.length is accepted. With a length of 4, values 1 to 4
				// map to slots 0 to 3, and 0, negatives or 5 are ignored.
				if(cType > 0 && cType < Param.getInstance().piBox.length+1){
					
					// A slot is created the first time its type arrives. After that, its fields
					// are overwritten in place.
					if(Param.getInstance().piBox[cType-1] == null){
						Param.getInstance().piBox[cType-1] = new ProfessionInbornBox() ;
					}
					Param.getInstance().piBox[cType-1].level = level ;
					Param.getInstance().piBox[cType-1].currentExp = currentExp ;
					Param.getInstance().piBox[cType-1].maxExp = maxExp ;
					Param.getInstance().piBox[cType-1].addAtk = addAtk ;
					Param.getInstance().piBox[cType-1].addDef = addDef ;
					Param.getInstance().piBox[cType-1].addHp = addHp ;
					Param.getInstance().piBox[cType-1].nextaddAtk = nextaddAtk ;
					Param.getInstance().piBox[cType-1].nextaddDef = nextaddDef ;
					Param.getInstance().piBox[cType-1].nextaddHp = nextaddHp ;
				}
				
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_EQUIPMENT_PREVIEW){
				int equipmentlist=dis.readInt();
				List<UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW> itemList= new ArrayList<UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW>(); ;
				for(int i=0;i<equipmentlist;i++)
				{
					UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW SMITHY_EQUIPMENT_PREVIEW=new UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW();
					SMITHY_EQUIPMENT_PREVIEW.itemName=dis.readUTF();
					SMITHY_EQUIPMENT_PREVIEW.itemtype=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.level=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.trait=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.sellable=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.num=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.currentIntensify=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.atk=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.def=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.hp=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.icon=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.skill1name=dis.readUTF();
					SMITHY_EQUIPMENT_PREVIEW.skill1icon=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.skill2name=dis.readUTF();
					SMITHY_EQUIPMENT_PREVIEW.skill2icon=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.skill3name=dis.readUTF();
					SMITHY_EQUIPMENT_PREVIEW.skill3icon=dis.readInt();
					SMITHY_EQUIPMENT_PREVIEW.itempropertydesc=dis.readUTF();
					SMITHY_EQUIPMENT_PREVIEW.itemdesc=dis.readUTF();
					itemList.add(SMITHY_EQUIPMENT_PREVIEW);
				}
				// Each preview entry becomes a PackageObject in an array sized to the list. The
				// mapping matches the one in the YEJIN branch, without the IDs and intensify
				// block.
				PackageObject[] poList = new PackageObject[itemList.size()];
				for(int i=0;i<itemList.size();i++)
				{
					UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW LOGIN_ITEM_LIST=itemList.get(i);
					poList[i] = new PackageObject();
					
					poList[i].setItemname(LOGIN_ITEM_LIST.itemName);
					poList[i].setItemttype(LOGIN_ITEM_LIST.itemtype);
					poList[i].setNeedLevel(LOGIN_ITEM_LIST.level);
					poList[i].setIntensityNum(LOGIN_ITEM_LIST.currentIntensify);
					poList[i].setCount(LOGIN_ITEM_LIST.num);
					poList[i].setDescription(LOGIN_ITEM_LIST.itemdesc);
					poList[i].setPropertyDescription(LOGIN_ITEM_LIST.itempropertydesc);
					poList[i].setAtk(LOGIN_ITEM_LIST.atk);
					poList[i].setDef(LOGIN_ITEM_LIST.def);
					poList[i].setHp(LOGIN_ITEM_LIST.hp);
					poList[i].setIcon(LOGIN_ITEM_LIST.icon);
					poList[i].setTrait(LOGIN_ITEM_LIST.trait);
					poList[i].setSellable(LOGIN_ITEM_LIST.sellable);
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_SMELT){
				String tongitemName=dis.readUTF();//铜材料名
				int tongnum=dis.readInt();//铜数量
				int tongneedNum=dis.readInt();//铜转化后line数量
				int tongicon=dis.readInt();//铜icon
				String tieitemName=dis.readUTF();//铁材料名
				int tienum=dis.readInt();//铁数量
				int tieneedNum=dis.readInt();//铁转化后line数量
				int tieicon=dis.readInt();//铁icon
				String gangitemName=dis.readUTF();//钢材料名
				int gangnum=dis.readInt();//钢数量
				int gangneedNum=dis.readInt();//钢转化后line数量
				int gangicon=dis.readInt();//钢icon
				
				// The array index follows that wire order: 0 is copper, 1 is iron, 2 is steel.
				SmeltObject[] so = new SmeltObject[3] ;
				so[0] = new SmeltObject() ;
				so[0].mName = tongitemName ;
				so[0].mNum = tongnum ;
				so[0].needNum = tongneedNum ;
				so[0].mIcon = tongicon ;
				so[1] = new SmeltObject() ;
				so[1].mName = tieitemName ;
				so[1].mNum = tienum ;
				so[1].needNum = tieneedNum ;
				so[1].mIcon = tieicon ;
				so[2] = new SmeltObject() ;
				so[2].mName = gangitemName ;
				so[2].mNum = gangnum ;
				so[2].needNum = gangneedNum ;
				so[2].mIcon = gangicon ;
				
			}else if (typeID == MessageDos.CSPT_BUILDING_CITY_ATTACK_STATE){
				int isself=dis.readInt();//是否被自己攻击
				int state=dis.readInt();//状态 0攻击中，1已攻陷，2已撤退占领 3反应中
				int safetyTime=dis.readInt();//攻击玩家进城保护时间
				int headIcon=dis.readInt();//攻击玩家头像
				String Name=dis.readUTF();//攻击玩家名
				int backTime=dis.readInt();//部队返回时间
				int heroIcon=dis.readInt();//攻击者 君主icon
				
				int soldierlist=dis.readInt();
				List<UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE> soldierList= new ArrayList<UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE>(); ;
				for(int i=0;i<soldierlist;i++)
				{
					UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE CITY_ATTACK_STATE=new UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE();
					CITY_ATTACK_STATE.soldiertype=dis.readInt();
					CITY_ATTACK_STATE.num=dis.readInt();
					soldierList.add(CITY_ATTACK_STATE);
				}
				
				OccupyObject occupy = new OccupyObject() ;
				occupy.isself = isself ;
				occupy.state = state ;
				occupy.headIcon = headIcon ;
				occupy.Name = Name ;
				occupy.heroIcon = isself ;
				occupy.heroIcon = heroIcon ;
				occupy.soldierList = soldierList ;
				// Both times arrive in seconds. They are turned into millisecond countdowns that
				// start when the message is received.
				occupy.safetyTime = new CountdownTimer(safetyTime * 1000) ;
				occupy.safetyTime.start() ;
				occupy.cdTime = new CountdownTimer(backTime * 1000) ;
				occupy.cdTime.start() ;
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_MATERIAL_NUM){
				int steel=dis.readInt();//钢数量
				int iron=dis.readInt();//铁数量
				int copper=dis.readInt();//铜数量
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_SUIT){
				int equipmentlist=dis.readInt();
				List<UST_ITEMLIST_BUILDING_SMITHY_SUIT> itemList= new ArrayList<UST_ITEMLIST_BUILDING_SMITHY_SUIT>(); ;
				for(int i=0;i<equipmentlist;i++)
				{
					UST_ITEMLIST_BUILDING_SMITHY_SUIT SMITHY_SUIT=new UST_ITEMLIST_BUILDING_SMITHY_SUIT();
					SMITHY_SUIT.itemtid=dis.readInt();
					SMITHY_SUIT.itemtype=dis.readInt();
					SMITHY_SUIT.level=dis.readInt();
					SMITHY_SUIT.trait=dis.readInt();
					SMITHY_SUIT.icon=dis.readInt();
					itemList.add(SMITHY_SUIT);
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_SUIT_INFO){
				int itemid=dis.readInt();
				// icon1 is read as a UTF string, not an int.
				String icon1=dis.readUTF();//套装名字
				int lines=dis.readInt();
				int icon2=dis.readInt();
				int needNum1=dis.readInt();
				int icon3=dis.readInt();
				int needNum2=dis.readInt();
				// After icon3, two counts are read in a row before icon4, so the reads do not
				// alternate icon and count here.
				int needNum3=dis.readInt();
				int icon4=dis.readInt();
				String equipmentName=dis.readUTF();
				String desc=dis.readUTF();
				int nextSuitid=dis.readInt();
				int intensitylevel=dis.readInt();
				int num=dis.readInt();
				List<UST_ITEMLIST_BUILDING_SMITHY_SUIT_INFO> itemList= new ArrayList<UST_ITEMLIST_BUILDING_SMITHY_SUIT_INFO>(); ;
				for(int i=0;i<num;i++)
				{
					UST_ITEMLIST_BUILDING_SMITHY_SUIT_INFO SMITHY_SUIT_INFO=new UST_ITEMLIST_BUILDING_SMITHY_SUIT_INFO();
					SMITHY_SUIT_INFO.itemName=dis.readUTF();
					SMITHY_SUIT_INFO.itemtype=dis.readInt();
					SMITHY_SUIT_INFO.level=dis.readInt();
					SMITHY_SUIT_INFO.trait=dis.readInt();
					SMITHY_SUIT_INFO.sellable=dis.readInt();
					SMITHY_SUIT_INFO.num=dis.readInt();
					SMITHY_SUIT_INFO.currentIntensify=dis.readInt();
					SMITHY_SUIT_INFO.atk=dis.readInt();
					SMITHY_SUIT_INFO.def=dis.readInt();
					SMITHY_SUIT_INFO.hp=dis.readInt();
					SMITHY_SUIT_INFO.icon=dis.readInt();
					SMITHY_SUIT_INFO.itempropertydesc=dis.readUTF();
					SMITHY_SUIT_INFO.itemdesc=dis.readUTF();
					SMITHY_SUIT_INFO.needNum=dis.readInt();
					itemList.add(SMITHY_SUIT_INFO);
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_SMITHY_SUIT_TRAIN){
				// A single byte is read, unlike the int return codes in other branches.
				int returnType=dis.readByte();//0成功，1失败
			}else if (typeID == MessageDos.CSPT_BUILDING_COLLEGESOLDIERITEMINFO){
				int info1=dis.readInt();//武器可用职业类型
				String weaponpro=dis.readUTF();//武器职业描述
				int info2=dis.readInt();
				int info3=dis.readInt();
				int info4=dis.readInt();
				int info5=dis.readInt();
				int info6=dis.readInt();
				String bodypro=dis.readUTF();
				String pifupro=dis.readUTF();
				
			}else if (typeID == MessageDos.CSPT_BUILDING_RAFFLE_INFO){
				int updataTime=dis.readInt();//更新时间（秒数）
				int futime=dis.readInt();//抽取费用
				int daynum=dis.readInt();//每天抽取次数
				int num=dis.readInt();
				List<UST_AWARDLI_BUILDING_RAFFLE_INFO> awardLi= new ArrayList<UST_AWARDLI_BUILDING_RAFFLE_INFO>(); ;
				for(int i=0;i<num;i++)
				{
					UST_AWARDLI_BUILDING_RAFFLE_INFO RAFFLE_INFO=new UST_AWARDLI_BUILDING_RAFFLE_INFO();
					RAFFLE_INFO.awardMsg=dis.readUTF();
					awardLi.add(RAFFLE_INFO);
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_BUILDPOINT_INFO){
				int buildlist=dis.readInt();
				List<UST_BUILDLIST_BUILDING_BUILDPOINT_INFO> buildlist2= new ArrayList<UST_BUILDLIST_BUILDING_BUILDPOINT_INFO>(); ;
				for(int i=0;i<buildlist;i++)
				{
					UST_BUILDLIST_BUILDING_BUILDPOINT_INFO BUILDPOINT_INFO=new UST_BUILDLIST_BUILDING_BUILDPOINT_INFO();
					BUILDPOINT_INFO.buildingId=dis.readInt();//建筑物ID
					BUILDPOINT_INFO.buildingName=dis.readUTF();//建筑物名称
					BUILDPOINT_INFO.buildOpenStats= dis.readInt();
					BUILDPOINT_INFO.btype=dis.readInt();//建筑类型  0：城池，1：功能建筑
					BUILDPOINT_INFO.bindex=dis.readInt();//建筑占地
					BUILDPOINT_INFO.bx=dis.readInt();//x坐标
					BUILDPOINT_INFO.by=dis.readInt();//y坐标
					BUILDPOINT_INFO.bx1=dis.readInt();//等级x坐标偏移
					BUILDPOINT_INFO.by1=dis.readInt();//等级y坐标偏移
					BUILDPOINT_INFO.level=dis.readInt();//建筑等级
					BUILDPOINT_INFO.animationId=dis.readInt();//资源表ID
					BUILDPOINT_INFO.imageId=dis.readUTF();
					BUILDPOINT_INFO.iconId=dis.readInt();//建筑icon
					BUILDPOINT_INFO.width=dis.readInt();//图片宽度
					BUILDPOINT_INFO.height=dis.readInt();//图片高度
					BUILDPOINT_INFO.desc=dis.readUTF();//描述
					BUILDPOINT_INFO.UpgradeNeedTime=dis.readInt();//需要升级或者建造需要的实际
					BUILDPOINT_INFO.UpgradeNeedWood=dis.readInt();//需要升级或者建造需要的木材
					BUILDPOINT_INFO.buildStats  = dis.readInt();//城池建设完成时间 0,1,2  0没有升级，1开始升级，2升级完成
					BUILDPOINT_INFO.buildStatsTime = dis.readInt();//城池建设完成时间
					BUILDPOINT_INFO.buildPageOpenLevel = dis.readUTF() ;//建筑功能页面开启等级
					BUILDPOINT_INFO.isUpgrade = dis.readInt() ;//建筑是否升级中 0 非升级中 ，1 升级中
					BUILDPOINT_INFO.beginBuildDesc = dis.readUTF() ;
					BUILDPOINT_INFO.removeTimeGold = dis.readInt();
					
					buildlist2.add(BUILDPOINT_INFO);
				}
				
				// The existing building collections are emptied only after the whole list has been
				// read, so a truncated message leaves the old buildings in place. Each new
				// Building is then handed to ResourceQueueManager.
				if(Param.getInstance().vRoleBuilding != null){
					Param.getInstance().vRoleBuilding.clear() ;
				}
				if(Param.getInstance().alRoleDrawList != null){
					Param.getInstance().alRoleDrawList.clear();
				}
				int size = buildlist2.size() ;
				
				for (int i = 0; i < size; i++) {
					UST_BUILDLIST_BUILDING_BUILDPOINT_INFO INQUIRE_ALL_BUILDINGS = buildlist2.get(i);
					int buildingId = INQUIRE_ALL_BUILDINGS.buildingId;//建筑物ID
					int level = INQUIRE_ALL_BUILDINGS.level ;
					int _anuID = INQUIRE_ALL_BUILDINGS.animationId;
					String _pngID = INQUIRE_ALL_BUILDINGS.imageId;
					int _width = INQUIRE_ALL_BUILDINGS.width;
					int _height = INQUIRE_ALL_BUILDINGS.height;
					int UpgradeNeedTime = INQUIRE_ALL_BUILDINGS.UpgradeNeedTime;
					int UpgradeNeedWood = INQUIRE_ALL_BUILDINGS.UpgradeNeedWood;
					
					// buildOpenStats becomes the role state. The entry's position comes from bx
					// and by, and its level label offsets from bx1 and by1.
					Building _building = new Building();
					_building.rolePro.setLevel(level) ;
					_building.rolePro.setNickname(INQUIRE_ALL_BUILDINGS.buildingName) ;
					_building.rolePro.setIonID(INQUIRE_ALL_BUILDINGS.iconId) ;
					_building.rolePro.setDiscrib(INQUIRE_ALL_BUILDINGS.desc) ;
					_building.rolePro.setState(INQUIRE_ALL_BUILDINGS.buildOpenStats) ;
					_building.rolePro.setOpenFuctionLevelList(INQUIRE_ALL_BUILDINGS.buildPageOpenLevel);
					_building.setUpgradeNeedTime(UpgradeNeedTime);
					_building.setUpgradeNeedWood(UpgradeNeedWood);
					_building.setArea(INQUIRE_ALL_BUILDINGS.bindex);
					// The countdown is set from buildStatsTime even when it is 0, unlike the
					// single-update branch, which sets it only for positive values.
					_building.setCountdownTime(INQUIRE_ALL_BUILDINGS.buildStatsTime);
					_building.setRemoveTimeGold(INQUIRE_ALL_BUILDINGS.removeTimeGold) ;
					_building.setBeginBuildDesc(INQUIRE_ALL_BUILDINGS.beginBuildDesc) ;
					_building.setIsUpgrade(INQUIRE_ALL_BUILDINGS.isUpgrade) ;
					// buildingId becomes the building's use ID here, which the update branches
					// later match through rolePro.getUseID.
					_building.setInitialPosition(buildingId, INQUIRE_ALL_BUILDINGS.bx, INQUIRE_ALL_BUILDINGS.by, _anuID, _pngID, _width, _height);
					// Every building starts with action arguments (1, 0). The time-list branches
					// later pass the building's state as the second argument.
					_building.setAction((byte)1, (byte)0);
					
					// The level offsets are set after the position.
					_building.setLevelOffsetX(INQUIRE_ALL_BUILDINGS.bx1) ;
					_building.setLevelOffsetY(INQUIRE_ALL_BUILDINGS.by1) ;
					
					ResourceQueueManager.getInstance().addBuilding(_building) ;
				}
				
				// The map rebuilds its building display once, after every building has been added.
				MajorCityMap window = (MajorCityMap) Windows.getInstance().getMajorCityMap();
				if (window != null){
					window.updateBuildingList() ;
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_BUILDPOINT_INFO_UPDATE){
				int buildingId=dis.readInt();
				String buildingName=dis.readUTF();
				int bindex=dis.readInt();
				int level=dis.readInt();
				int bx1=dis.readInt();
				int by1=dis.readInt();
				int buildOpenStats=dis.readInt();
				int animationId=dis.readInt();
				String imageId=dis.readUTF();
				int iconId=dis.readInt();
				int width=dis.readInt();
				int height=dis.readInt();
				String desc=dis.readUTF();
				int UpgradeNeedTime=dis.readInt();
				int UpgradeNeedWood=dis.readInt();
				int buildStats=dis.readInt();
				int buildStatsTime=dis.readInt();
				String buildPageOpenLevel=dis.readUTF();
				int isUpgrade = dis.readInt();
				String beginBuildDesc = dis.readUTF() ;
				int removeTimeGold = dis.readInt();
				
				Building _building = new Building();
				_building.rolePro.setLevel(level) ;
				_building.rolePro.setNickname(buildingName) ;
				_building.rolePro.setIonID(iconId) ;
				_building.rolePro.setDiscrib(desc) ;
				// This state is overwritten below by buildStats, so the role state ends as
				// buildStats.
				_building.rolePro.setState(buildOpenStats) ;
				_building.rolePro.setOpenFuctionLevelList(buildPageOpenLevel);
				_building.setUpgradeNeedTime(UpgradeNeedTime);
				_building.setUpgradeNeedWood(UpgradeNeedWood);
				_building.setRemoveTimeGold(removeTimeGold) ;
				_building.setBeginBuildDesc(beginBuildDesc) ;
				_building.setIsUpgrade(isUpgrade) ;
				_building.setLevelOffsetX(bx1) ;
				_building.setLevelOffsetY(by1) ;
				
				// A time of zero or less leaves the new Building's countdown at whatever Building
				// sets by default.
				if(buildStatsTime > 0){
					_building.setCountdownTime(buildStatsTime);
				}
				
				_building.rolePro.setState(buildStats) ;
				_building.setArea(bindex);
				
				// Finds the existing building with the same use ID, copies its tile position to
				// the new one, removes it through delBuilding, and stops at the first match.
				if(Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty())
				{
					for(int i=0; i<Param.getInstance().vRoleBuilding.size(); i++){
						Building building = (Building) Param.getInstance().vRoleBuilding.elementAt(i) ;
						
						if(building != null){
							if(building.rolePro.getUseID() == buildingId){
								// The old building's tile coordinates are used because this
								// message carries none.
								_building.setInitialPosition(buildingId, building.rolePro.gettileX(), building.rolePro.gettileY(), animationId, imageId, width, height);
								_building.setAction((byte)1, (byte)0);
								ResourceQueueManager.getInstance().delBuilding(building.rolePro.getUseID()) ;
								break;
							}
						}
					}
				}
				
				// When no existing building matched, the new one is still added, but without
				// setInitialPosition or setAction.
				ResourceQueueManager.getInstance().addBuilding(_building) ;
				
				// The map is asked for its building list and, below, for its upgrade info. Each
				// window after it refreshes its building-level display if it is open.
				MajorCityMap window = (MajorCityMap) Windows.getInstance().getMajorCityMap();
				if (window != null){
					window.updateBuildingList() ;
				}
				
				BuildingUpdateWindow bwindow = (BuildingUpdateWindow) Windows.getInstance().getWindowByID(43);
				if (bwindow != null){
					bwindow.updateBuilding() ;
				}
				
				MajorCityMap mwindow = (MajorCityMap) Windows.getInstance().getMajorCityMap();
				if (mwindow != null){
					mwindow.updateBuildingUpdateInfo() ;
				}
				
				AlchemyWindow alwindow = (AlchemyWindow) Windows.getInstance().getWindowByID(168);
				if (alwindow != null){
					alwindow.updateBuildingLevel() ;
				}
				
				GovernmentWindow gWindow = (GovernmentWindow) Windows.getInstance().getWindowByID(156);
				if (gWindow != null){
					gWindow.updateBuildingLevel() ;
				}
				
				CachotWindow cwindow = (CachotWindow) Windows.getInstance().getWindowByID(178);
				if (cwindow != null){
					cwindow.updateBuildingLevel() ;
				}
				
				HeroIntensityWindow hiWindow = (HeroIntensityWindow) Windows.getInstance().getWindowByID(38);
				if (hiWindow != null){
					hiWindow.updateBuildingLevel() ;
				}
				
				HeroTrainWindow rWindow = (HeroTrainWindow) Windows.getInstance().getWindowByID(50);
				if (rWindow != null){
					rWindow.updateBuildingLevel() ;
				}
				
				IntensityWindow iwindow = (IntensityWindow) Windows.getInstance().getWindowByID(86);
				if (iwindow != null){
					iwindow.updateBuildingLevel() ;
				}
				
				SoulSocietyWindow swindow = (SoulSocietyWindow) Windows.getInstance().getWindowByID(105);
				if (swindow != null){
					swindow.updateBuildingLevel() ;
				}
				
				TechnologyWindow twindow = (TechnologyWindow) Windows.getInstance().getWindowByID(152);
				if (twindow != null){
					twindow.updateBuildingLevel() ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_CITY_TIME_LIST){
				List<UST_BUILDLIST_BUILDING_CITY_TIME_LIST> buildlist= new ArrayList<UST_BUILDLIST_BUILDING_CITY_TIME_LIST>(); ;
				int size=dis.readInt();
				for(int i=0;i<size;i++)
				{
					UST_BUILDLIST_BUILDING_CITY_TIME_LIST CITY_TIME_LIST=new UST_BUILDLIST_BUILDING_CITY_TIME_LIST();
					CITY_TIME_LIST.buildingId=dis.readInt();
					CITY_TIME_LIST.buildingName=dis.readUTF();
					CITY_TIME_LIST.buildStats=dis.readInt();
					CITY_TIME_LIST.buildStatsTime=dis.readInt();
					buildlist.add(CITY_TIME_LIST);
				}
				
				for(int i=0; i<buildlist.size(); i++){
					UST_BUILDLIST_BUILDING_CITY_TIME_LIST temp = buildlist.get(i) ;
					
					if(temp != null){
						if(Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty()){
							// buildingId is matched against getUseID, as the single-update branch
							// does.
							Building _temp = MajorCityMap.getTargetBuilding(temp.buildingId) ;
							
							if(_temp != null){
								// The remaining seconds go into both the recruit need time and the
								// countdown. The state is set before setAction, so the action
								// receives the new state.
								_temp.rolePro.setRecruitNeedTime(temp.buildStatsTime);
								_temp.setCountdownTime(temp.buildStatsTime) ;
								_temp.rolePro.setState(temp.buildStats) ;
								_temp.rolePro.setNickname(temp.buildingName) ;
								// The state is cast to a byte for setAction. Values above 127
								// would wrap to negative numbers.
								_temp.setAction((byte)1, (byte)_temp.rolePro.getState());
								// ResourceQueueManager is told the building changed, after all its
								// fields are set.
								ResourceQueueManager.getInstance().changeMemberQueus(_temp);
							}
						}
					}
				}
				
				
			}else if (typeID == MessageDos.CSPT_BUILDING_CITY_TIME_UPDATE){
				int buildingId=dis.readInt();
				String buildingName=dis.readUTF();
				int buildStats=dis.readInt();
				int buildStatsTime=dis.readInt();
				
				
				if(Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty())
				{
					for(int i=0; i<Param.getInstance().vRoleBuilding.size(); i++){
						Building building = (Building) Param.getInstance().vRoleBuilding.elementAt(i) ;
						
						if(building != null){
							if(building.rolePro.getUseID() == buildingId){
								building.rolePro.setRecruitNeedTime(buildStatsTime);
								building.setCountdownTime(buildStatsTime) ;
								building.rolePro.setState(buildStats) ;
								building.rolePro.setNickname(buildingName) ;
								building.setAction((byte)1, (byte)building.rolePro.getState());
								ResourceQueueManager.getInstance().changeMemberQueus(building);
							}
						}
					}
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_MAKELOSEINFO){
				int returnType=dis.readInt();
				
				IntensityWindow window = (IntensityWindow) Windows.getInstance().getWindowByID(86);
				if (window != null){
					window.updateOperatePrompt(returnType) ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_PRODUCTIONBUILDINFO){
				int buildID=dis.readInt();
				int productionAllNum=dis.readInt();//每天产量
				int removeTimeNeedWood=dis.readInt();
				int num=dis.readInt();
				List<UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO> boxlist= new ArrayList<UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO>(); ;
				for(int i=0;i<num;i++)
				{
					UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO PRODUCTIONBUILDINFO=new UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO();
					PRODUCTIONBUILDINFO.boxIndex=dis.readInt();
					PRODUCTIONBUILDINFO.boxName=dis.readUTF();
					PRODUCTIONBUILDINFO.boxLevel=dis.readInt();
					PRODUCTIONBUILDINFO.boxIcon=dis.readInt();
					PRODUCTIONBUILDINFO.boxUpgreadNeedWood=dis.readInt();
					PRODUCTIONBUILDINFO.boxProductionMax=dis.readInt();
					PRODUCTIONBUILDINFO.boxUpgreadTime=dis.readInt();
					PRODUCTIONBUILDINFO.openLevel=dis.readInt();
					PRODUCTIONBUILDINFO.productionNum=dis.readInt();
					PRODUCTIONBUILDINFO.desc=dis.readUTF();
					PRODUCTIONBUILDINFO.isUpgread=dis.readInt();
					boxlist.add(PRODUCTIONBUILDINFO);
				}
				
				// Three Hashtables keyed by building ID are each created on first use. Each
				// message replaces only the entries for its own buildID.
				if(Param.getInstance().boxlistProduceNum == null){
					Param.getInstance().boxlistProduceNum = new Hashtable<Integer, Integer>() ;
				}
				// Prints the daily total to standard output.
				System.out.println("productionAllNum = " + productionAllNum) ;
				Param.getInstance().boxlistProduceNum.put(buildID,productionAllNum) ;
				
				if(Param.getInstance().boxlistMap == null){
					Param.getInstance().boxlistMap = new Hashtable<Integer, ArrayList<ProduceBuildingObject>>() ;
				}
				
				// Null entries are skipped, so plist can be shorter than the count that was read.
				ArrayList<ProduceBuildingObject> plist = new ArrayList<ProduceBuildingObject>() ;
				for(int i=0; i<boxlist.size(); i++){
					UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO t = boxlist.get(i) ;
					
					if(t != null){
						ProduceBuildingObject p = new ProduceBuildingObject() ;
						p.boxIndex = t.boxIndex ;
						p.boxName = t.boxName ;
						p.boxLevel = t.boxLevel ;
						p.boxUpgreadNeedWood = t.boxUpgreadNeedWood ;
						p.boxProductionMax = t.boxProductionMax ;
						p.openLevel = t.openLevel ;
						// The upgrade time in seconds becomes a millisecond countdown started now:
						// 60 becomes 60000 ms.
						p.updateTime = new CountdownTimer(t.boxUpgreadTime * 1000) ;
						p.updateTime.start() ;
						p.productionNum = t.productionNum ;
						p.des = t.desc;
						p.boxIcon = t.boxIcon;
						p.isUpgread = t.isUpgread;
						// The building-wide removeTimeNeedWood is copied into every slot.
						p.removeTimeNeedWood = removeTimeNeedWood;
						plist.add(p) ;
					}
				}
				Param.getInstance().boxlistMap.put(buildID, plist) ;
				
				if(Param.getInstance().boxlistProduceTime == null){
					Param.getInstance().boxlistProduceTime = new Hashtable<Integer, Long>() ;
				}
				
				// Records, in milliseconds, when this snapshot of the building's production
				// arrived.
				Param.getInstance().boxlistProduceTime.put(buildID, System.currentTimeMillis()) ;
				
				// The production window refreshes only this buildID, and the map refreshes its
				// production display.
				ProduceBuildingWindow window = (ProduceBuildingWindow) Windows.getInstance().getWindowByID(150);
				if (window != null){
					window.updateBuildingList(buildID) ;
				}
				
				MajorCityMap mwindow = (MajorCityMap) Windows.getInstance().getMajorCityMap();
				if(mwindow != null){
					mwindow.updateBuildingProduce() ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_BUILDHANDLE){
				int handleType=dis.readInt();
				int retValue=dis.readInt();
				
				ProduceBuildingWindow window = (ProduceBuildingWindow) Windows.getInstance().getWindowByID(150);
				if (window != null){
					window.updateGoldPrompt(handleType,retValue) ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_KEJIINFOLIST){
				List<UST_KJLIST_BUILDING_KEJIINFOLIST> kjlist= new ArrayList<UST_KJLIST_BUILDING_KEJIINFOLIST>(); ;
				int num=dis.readInt();
				for(int i=0;i<num;i++)
				{
					UST_KJLIST_BUILDING_KEJIINFOLIST KEJIINFOLIST=new UST_KJLIST_BUILDING_KEJIINFOLIST();
					KEJIINFOLIST.kejiId=dis.readInt();
					KEJIINFOLIST.Name=dis.readUTF();
					KEJIINFOLIST.desc=dis.readUTF();
					KEJIINFOLIST.star= dis.readInt();
					KEJIINFOLIST.money=dis.readInt();
					KEJIINFOLIST.food=dis.readInt();
					KEJIINFOLIST.wood=dis.readInt();
					KEJIINFOLIST.icon=dis.readInt();
					KEJIINFOLIST.openState=dis.readInt();
					KEJIINFOLIST.openStateDesc=dis.readUTF();
					
					kjlist.add(KEJIINFOLIST);
				}
				
				// The old list is cleared before it is replaced, so any code still holding the old
				// list also sees it empty.
				if(Param.getInstance().kjlist != null){
					Param.getInstance().kjlist.clear() ;
				}
				Param.getInstance().kjlist=kjlist;
				
				TechnologyWindow window = (TechnologyWindow) Windows.getInstance().getWindowByID(152);
				if (window != null){
					window.updateBuildingList() ;
				}
				
				
			}else if (typeID == MessageDos.CSPT_BUILDING_KEJIINFO){
				int kejiId = dis.readInt();
				String Name = dis.readUTF() ;
				String desc = dis.readUTF() ;
				int star = dis.readInt();
				int money = dis.readInt();
				int food = dis.readInt();
				int wood = dis.readInt();
				int icon = dis.readInt();
				int openState = dis.readInt();
				
				// kjlist must already exist, set by a KEJIINFOLIST message. If it is null, this
				// line throws NullPointerException, which the IOException handler does not catch.
				for(int i=0; i<Param.getInstance().kjlist.size(); i++){
					UST_KJLIST_BUILDING_KEJIINFOLIST t = Param.getInstance().kjlist.get(i) ;
					
					if(t != null){
						if(t.kejiId == kejiId){
							t.kejiId = kejiId ;
							t.Name = Name ;
							t.desc = desc ;
							t.star = star ;
							t.money = money ;
							t.food = food ;
							t.wood = wood ;
							t.icon = icon ;
							break ;
						}
					}
				}
				
				
				TechnologyWindow window = (TechnologyWindow) Windows.getInstance().getWindowByID(152);
				if (window != null){
					window.updateBuildingList() ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_KEJIUPGREAD){
				// One int result.
				int retValue=dis.readInt();
				
			}else if (typeID == MessageDos.CSPT_BUILDING_BUILDHAVESTANIMATION){
				// Two ints: an animation ID, then an area ID.
				int animationID = dis.readInt() ;
				int areaID = dis.readInt() ;
				
			}else if (typeID == MessageDos.CSPT_BUILDING_TIANTIANREW){
				List<UST_ITEMLIST_BUILDING_TIANTIANREW> itemList= new ArrayList<UST_ITEMLIST_BUILDING_TIANTIANREW>(); ;
				int num=dis.readInt();
				for(int i=0;i<num;i++)
				{
					UST_ITEMLIST_BUILDING_TIANTIANREW TIANTIANREW=new UST_ITEMLIST_BUILDING_TIANTIANREW();
					TIANTIANREW.rewType=dis.readInt();
					TIANTIANREW.itemID=dis.readInt();
					TIANTIANREW.itemName=dis.readUTF();
					TIANTIANREW.itemIcon=dis.readInt();
					TIANTIANREW.trait=dis.readInt();
					TIANTIANREW.itemtype=dis.readInt();
					TIANTIANREW.itemDesc=dis.readUTF();
					TIANTIANREW.num=dis.readInt();
					itemList.add(TIANTIANREW);
				}
				int ranking=dis.readInt();
				GetRewardWindow grWindow = (GetRewardWindow) Windows.getInstance().getWindowByID(163);
				// If the window is not open, a new one is built with the decoded list and ranking,
				// registered, and made the current frame. Otherwise only updateItemList is called,
				// and neither the list nor the ranking is passed to it.
				if (grWindow == null){
					grWindow = new GetRewardWindow(163,itemList,ranking);
					Windows.getInstance().addWindows(grWindow) ;
					ManageWindow.getManageWindow().setCurrentFrame(grWindow) ;
				}else{
					grWindow.updateItemList();
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_LIANDAN){
				int danID=dis.readInt();
				String danName=dis.readUTF();
				int successrate=dis.readInt();
				int icon=dis.readInt();
				int price=dis.readInt();
				List<UST_ITEMLIST_BUILDING_LIANDAN> itemList= new ArrayList<UST_ITEMLIST_BUILDING_LIANDAN>(); ;
				int num=dis.readInt();
				for(int i=0;i<num;i++)
				{
					UST_ITEMLIST_BUILDING_LIANDAN LIANDAN=new UST_ITEMLIST_BUILDING_LIANDAN();
					LIANDAN.itemid=dis.readInt();
					LIANDAN.itemName=dis.readUTF();
					LIANDAN.itemtype=dis.readInt();
					LIANDAN.trait=dis.readInt();
					LIANDAN.needNum=dis.readInt();
					LIANDAN.icon=dis.readInt();
					LIANDAN.itemdesc=dis.readUTF();
					LIANDAN.itemDungeondesc=dis.readUTF();
					itemList.add(LIANDAN);
				}
				
				// The alchemy list is created on first use. Pills are kept by danID: the first
				// entry with the same danID is replaced, and a new danID is appended.
				if(Param.getInstance().alchemyList == null){
					Param.getInstance().alchemyList = new Vector<AchemyItem>() ;
				}
				AchemyItem item = new AchemyItem() ;
				item.danID = danID ;
				item.danName = danName ;
				item.successrate = successrate ;
				item.itemList = itemList ;
				item.icon = icon ;
				item.price = price ;
				
				boolean bFind = false ;
				for(int i=0; i<Param.getInstance().alchemyList.size(); i++){
					AchemyItem _item = (AchemyItem) Param.getInstance().alchemyList.elementAt(i);
					if(_item.danID == danID){
						Param.getInstance().alchemyList.set(i, item) ;
						bFind = true ;
						break;
					}
				}
				
				if(!bFind){
					Param.getInstance().alchemyList.add(item) ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_LIANDANINFO){
				int level=dis.readInt();
				int failure=dis.readInt();
				int failureMax=dis.readInt();
				
				int addsuccessful=dis.readInt();
				int suipianNum=dis.readInt();
				
				AlchemyWindow.info.level = level ;
				AlchemyWindow.info.failure = failure ;
				AlchemyWindow.info.failureMax = failureMax ;
				AlchemyWindow.info.addsuccessful = addsuccessful ;
				AlchemyWindow.info.suipianNum = suipianNum ;
				
				// If the alchemy window is open, it refreshes. Otherwise window 168 is created,
				// registered and made the current frame, so this message also opens the window.
				AlchemyWindow window = (AlchemyWindow) Windows.getInstance().getWindowByID(168);
				if (window != null){
					window.updateAlchemyInfo() ;
				}else{
					window = new AlchemyWindow(168);
					Windows.getInstance().addWindows(window) ;
					ManageWindow.getManageWindow().setCurrentFrame(window) ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_LIANDANHANDLE){
				int returnType = dis.readInt() ;					//返回类型。返回0，成功，返回30来自炼丹室，返回29来自结束倒计时
				// Only a positive return type marks the alchemy run complete in an open window. A
				// return of 0 changes nothing here.
				if(returnType > 0){
					AlchemyWindow window = (AlchemyWindow) Windows.getInstance().getWindowByID(168);
					if (window != null){
						window.updateComplete() ;
					}
				}
			}else if (typeID == MessageDos.CSPT_BUILDING_LIANDANEXCHANGE){
				int returnType = dis.readInt() ;				//返回类型
				
			}else if (typeID == MessageDos.CSPT_BUILDING_PRODUCTIONBUILDTIMEINFO){
				int buildID=dis.readInt();
				int UpgreadTime=dis.readInt();
				int isUpgrade = dis.readInt();
				
				// buildingTimeMap is used without a null check, so it must exist before this
				// message arrives. The countdown is stored without being started here.
				Param.getInstance().buildingTimeMap.put(buildID, new CountdownTimer(UpgreadTime * 1000)) ;
				
				BuildingUpdateWindow bwindow = (BuildingUpdateWindow) Windows.getInstance().getWindowByID(43);
				if (bwindow != null){
					bwindow.updateTime() ;
				}
				
				// Every building with a matching use ID gets the new upgrade flag. The loop does
				// not stop at the first match.
				if(Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty())
				{
					for(int i=0; i<Param.getInstance().vRoleBuilding.size(); i++){
						Building building = (Building) Param.getInstance().vRoleBuilding.elementAt(i) ;
						
						if(building != null){
							if(building.rolePro.getUseID() == buildID){
								if(building != null){
									building.setIsUpgrade(isUpgrade) ;
								}
							}
						}
					}
				}
				
				MajorCityMap window = (MajorCityMap) Windows.getInstance().getMajorCityMap();
				if (window != null){
					window.updateBuildingUpdateInfo() ;
				}
				
			}else if (typeID == MessageDos.CSPT_BUILDING_CREATEPLAYERREW){
				int state=dis.readInt();//是否领取过 0 可领取 1 已经领取
				String name=dis.readUTF();//角色名称
				int icon=dis.readInt();//icon
				int color=dis.readInt();//0白装 1篮装
				String desc=dis.readUTF();//描述
				
				Param.getInstance().crReward = new CreateRoleReward();
				Param.getInstance().crReward.color = color ;
				Param.getInstance().crReward.desc = desc ;
				Param.getInstance().crReward.icon = icon ;
				Param.getInstance().crReward.state = state ;
				Param.getInstance().crReward.name = name ;
				
				if(Windows.getInstance().getMajorCityMap() != null){
					if(Param.getInstance().crReward != null){
						if(Param.getInstance().crReward.state <= 0){

							// The first element of talkLoginList is split on '*' and the list is
							// then emptied. The list must hold at least one element, and that
							// element at least six parts, with parts 1, 2 and 5 numeric. Otherwise
							// an exception that the IOException handler does not catch is thrown.
							String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLoginList.elementAt(0), '*') ;
							Param.getInstance().talkLoginList.removeAllElements() ;
							
							// For "a*1*2*b*c*3", the parts are "a","1","2","b","c","3", and the
							// window receives "a", "b", "c", 1, 2, 0 and 3.
							CreateRoleRewardWindow window = new CreateRoleRewardWindow(239,strTalkList[0],
									strTalkList[3],strTalkList[4],Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[2]),0,Integer.parseInt(strTalkList[5])) ;
							
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					}
				}
			}
			
		} 
		 catch (IOException e) {
			// An IOException ends the current message. Its stack trace is printed, and nothing is
			// rethrown to the caller.
			e.printStackTrace();
		} 
	}
	
	/**
	 * Asks the server for the main building info. getDOS opens an output stream tagged with the
	 * group and type, the one byte id is written, and addPacket queues it. noUse is never written.
	 * Any exception is logged, and every send method returns 0 whatever happens.
	 */
	public int sendReplyPacket_building_main_building_info(byte id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_MAIN_BUILDING_INFO);
			dos.writeByte(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is id, then userId, as two ints.
	 */
	public int sendReplyPacket_building_building_slave(int id, int userId, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_BUILDING_SLAVE);
			dos.writeInt(id);
			dos.writeInt(userId);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one byte id.
	 */
	public int sendReplyPacket_building_mainbuilding_page(byte id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_MAINBUILDING_PAGE);
			dos.writeByte(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one byte id. The answer is decoded by the tavern branch, which rebuilds
	 * recruitBoxList.
	 */
	public int sendReplyPacket_building_tavern_info(byte id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_TAVERN_INFO);
			dos.writeByte(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is four ints: the forge type, then three item IDs.
	 */
	public int sendReplyPacket_building_smithy(int smithytype, int itemid1, int itemid2, int itemid3, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY);
			dos.writeInt(smithytype);
			dos.writeInt(itemid1);
			dos.writeInt(itemid2);
			dos.writeInt(itemid3);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one byte id. The reply rebuilds trainBoxList.
	 */
	public int sendReplyPacket_building_drill_info(byte id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_DRILL_INFO);
			dos.writeByte(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one byte id. The reply feeds recipes to ResourceQueueManager.
	 */
	public int sendReplyPacket_building_smithy_create(byte id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_CREATE);
			dos.writeByte(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int type.
	 */
	public int sendReplyPacket_building_smithy_yejin(int ytype, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_YEJIN);
			dos.writeInt(ytype);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is the slot index, hero ID and train type. The reply updates or appends a single
	 * slot.
	 */
	public int sendReplyPacket_building_drill_train(int boxindex, int heroid, int traintype, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_DRILL_TRAIN);
			dos.writeInt(boxindex);
			dos.writeInt(heroid);
			dos.writeInt(traintype);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is four ints: building ID, college type, current hero, target hero.
	 */
	public int sendReplyPacket_building_college(int buildingId, int collegeType, int currentheroid, int targetheroid, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_COLLEGE);
			dos.writeInt(buildingId);
			dos.writeInt(collegeType);
			dos.writeInt(currentheroid);
			dos.writeInt(targetheroid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is the building ID. The reply fills one piBox slot.
	 */
	public int sendReplyPacket_building_collegeinfo(int buildingId, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_COLLEGEINFO);
			dos.writeInt(buildingId);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is the level, then tarit, as two ints.
	 */
	public int sendReplyPacket_building_smithy_equipment_preview(int level, int tarit, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_EQUIPMENT_PREVIEW);
			dos.writeInt(level);
			dos.writeInt(tarit);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int level.
	 */
	public int sendReplyPacket_building_smithy_smelt(int level, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_SMELT);
			dos.writeInt(level);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int user ID.
	 */
	public int sendReplyPacket_building_city_attack_state(int userid, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_CITY_ATTACK_STATE);
			dos.writeInt(userid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The type header alone is sent. getDOS is called only for its side effect, since no payload
	 * follows.
	 */
	public int sendReplyPacket_building_smithy_material_num(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_MATERIAL_NUM);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_smithy_suit(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_SUIT);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int item ID.
	 */
	public int sendReplyPacket_building_smithy_suit_info(int itemid, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_SUIT_INFO);
			dos.writeInt(itemid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int item ID. The reply carries a single result byte.
	 */
	public int sendReplyPacket_building_smithy_suit_train(int itemid, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_SMITHY_SUIT_TRAIN);
			dos.writeInt(itemid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_collegesoldieriteminfo(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_COLLEGESOLDIERITEMINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_raffle_info(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_RAFFLE_INFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only. The reply replaces the whole building set.
	 */
	public int sendReplyPacket_building_buildpoint_info(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_BUILDPOINT_INFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_buildpoint_info_update(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_BUILDPOINT_INFO_UPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_city_time_list(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_CITY_TIME_LIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_city_time_update(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_CITY_TIME_UPDATE);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_makeloseinfo(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_MAKELOSEINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_productionbuildinfo(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_PRODUCTIONBUILDINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is three ints: the building ID, slot index and handle type. The reply returns
	 * the handle type and a result.
	 */
	public int sendReplyPacket_building_buildhandle(int buildID, int buildBoxIndex, int handleType, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_BUILDHANDLE);
			dos.writeInt(buildID);
			dos.writeInt(buildBoxIndex);
			dos.writeInt(handleType);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int id. The reply replaces kjlist.
	 */
	public int sendReplyPacket_building_kejiinfolist(int id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_KEJIINFOLIST);
			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int id. The reply needs kjlist to exist already.
	 */
	public int sendReplyPacket_building_kejiinfo(int id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_KEJIINFO);
			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int id.
	 */
	public int sendReplyPacket_building_kejiupgread(int id, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_KEJIUPGREAD);
			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_buildhavestanimation(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_BUILDHAVESTANIMATION);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only. The reply may open the reward window.
	 */
	public int sendReplyPacket_building_tiantianrew(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_TIANTIANREW);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_liandan(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_LIANDAN);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only. The reply opens the alchemy window if it is not open.
	 */
	public int sendReplyPacket_building_liandaninfo(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_LIANDANINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is one int pill ID.
	 */
	public int sendReplyPacket_building_liandanhandle(int danID, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_LIANDANHANDLE);
			dos.writeInt(danID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The payload is the pill ID, then a count, as two ints.
	 */
	public int sendReplyPacket_building_liandanexchange(int danID, int num, byte noUse)
	{
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_LIANDANEXCHANGE);
			dos.writeInt(danID);
			dos.writeInt(num);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_productionbuildtimeinfo(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_PRODUCTIONBUILDTIMEINFO);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * Sends the header only.
	 */
	public int sendReplyPacket_building_createplayerrew(byte noUse)
	{
		try {
			NetManager.getDOS(MessageDos.message_building, MessageDos.CSPT_BUILDING_CREATEPLAYERREW);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	
	/**
	 * One ingredient of a pill recipe, read by the liandan branch and stored in
	 * AchemyItem.itemList.
	 */
	public static class UST_ITEMLIST_BUILDING_LIANDAN
	{
		public int itemid;
		public String itemName;
		public int itemtype;
		public int trait;		//表示装备愈久元素属性   0：无属性，1：火属性，2：水属性，3：风属性，4：土属性，
		public int needNum;		
		public int icon;		
		public String itemdesc;		
		public String itemDungeondesc;		
	}
	
	/**
	 * One reward entry. The list of these is handed to GetRewardWindow when that window is
	 * created.
	 */
	public static class UST_ITEMLIST_BUILDING_TIANTIANREW
	{
		public int rewType;									//1-道具，2-将魂
		public int itemID;									//道具id
		public String itemName;								//道具名称
		public int itemIcon;								//道具icon
		public int trait;									//属性
		public int itemtype;								//表示装备类型 普通
		public String itemDesc;								//物品描述
		public int num;										//数量
	}
	
	/**
	 * One technology entry. Param.kjlist holds these objects, and the KEJIINFO branch changes
	 * their fields in place.
	 */
	public static class UST_KJLIST_BUILDING_KEJIINFOLIST
	{
		public int kejiId;
		public String Name;
		public String desc;
		public int star;
		public int money;
		public int food;
		public int wood;
		public int icon;
		public int openState;//开启状态 ，小于0：不启用 ，大于0可升级 ，等于0:升级中
		public String openStateDesc;//开启类型描述信息 
		
	}
	
	/**
	 * One production slot as read from the stream, before it is converted to a
	 * ProduceBuildingObject.
	 */
	public static class UST_BOXLIST_BUILDING_PRODUCTIONBUILDINFO
	{
		public int boxIndex;
		public String boxName;
		public int boxLevel;
		public int boxIcon;
		public int boxUpgreadNeedWood;
		public int boxProductionMax;
		public int boxUpgreadTime;
		public int openLevel;
		public int productionNum;
		public String desc;
		public int isUpgread;
	}
	
	/**
	 * One building as read in the full-list branch. The branch reads fields in its own order, so a
	 * new field needs both a field here and a read at the matching position there.
	 */
	public static class UST_BUILDLIST_BUILDING_BUILDPOINT_INFO
	{
		public int buildingId;
		public String buildingName;
		public int buildOpenStats;
		public int btype;
		public int bindex;
		public int bx;
		public int by;
		public int bx1 ;
		public int by1 ;
		public int level;
		public int animationId;
		public String imageId;
		public int iconId;
		public int width;
		public int height;
		public String desc;
		public int UpgradeNeedTime;//升级所花的时间，分钟
		public int UpgradeNeedWood;
		public int buildStats  ;//城池建设完成时间 0,1,2
		public int buildStatsTime ;//城池建设完成时间
		public String buildPageOpenLevel;//建筑功能页面开启等级
		public int isUpgrade ;
		public String beginBuildDesc ;
		public int removeTimeGold ;
	}
	
	/**
	 * One remaining-time entry, matched to an existing building by use ID.
	 */
	public static class UST_BUILDLIST_BUILDING_CITY_TIME_LIST
	{
		public int buildingId;
		public String buildingName;
		public int buildStats;//建筑物状态 0,1,2
		public int buildStatsTime;//建筑剩余时间
	}
	
	/**
	 * One VIP description line.
	 */
	public static class UST_VIPDESCLIST_BUILDING_MAIN_BUILDING_INFO
	{
		public String vipdesc;
	}
	
	/**
	 * One soldier entry of three ints.
	 */
	public static class UST_SOLDIERLIST_BUILDING_BUILDING_SLAVE
	{
		public int sType;
		public int soldierType;
		public int num;
	}
	
	/**
	 * One attacking soldier type and its count, kept in OccupyObject.soldierList.
	 */
	public static class UST_SOLDIERLIST_BUILDING_CITY_ATTACK_STATE
	{
		public int soldiertype;
		public int num;
	}
	
	/**
	 * One preview entry. Only some of its fields are copied into a PackageObject.
	 */
	public static class UST_ITEMLIST_BUILDING_SMITHY_EQUIPMENT_PREVIEW
	{
		public String itemName;
		public int itemtype;
		public int level;
		public int trait;
		public int sellable;//是否可出售 1：可出售 0：不可出售
		public int num;//sellable==1，表示出售单价，sellable==0，表示地图BOSS等级
		public int currentIntensify;//装备愈久次数
		public int atk;
		public int def;
		public int hp;
		public int icon;
		public String skill1name;
		public int skill1icon;
		public String skill2name;
		public int skill2icon;
		public String skill3name;
		public int skill3icon;
		public String itempropertydesc;
		public String itemdesc;
	}
	
	/**
	 * One suit item, five ints.
	 */
	public static class UST_ITEMLIST_BUILDING_SMITHY_SUIT
	{
		public int itemtid;
		public int itemtype;
		public int level;
		public int trait;//表示装备愈久元素属性   0：无属性，1：火属性，2：水属性，3：风属性，4：土属性，
		public int icon;
	}
	
	/**
	 * One suit member entry, with needNum read last.
	 */
	public static class UST_ITEMLIST_BUILDING_SMITHY_SUIT_INFO
	{
		public String itemName;
		public int itemtype;
		public int level;
		public int trait;
		public int sellable;//是否可出售 1：可出售 0：不可出售
		public int num;//sellable==1，表示出售单价，sellable==0，表示地图BOSS等级
		public int currentIntensify;//装备愈久次数
		public int atk;
		public int def;
		public int hp;
		public int icon;
		public String itempropertydesc;
		public String itemdesc;
		public int needNum;
	}
	
	
	/**
	 * One page of the main building, read as an int and two strings.
	 */
	public static class UST_MAINBUILDINGPAGELIST_BUILDING_MAINBUILDING_PAGE
	{
		public int pageIndex;								//页号（11,12,...）中间2位代表不同的页号，个位数代表页面样式
		public String pageName;								//页名
		public String imageId;								//pic文件名
	}
	
	/**
	 * One tavern box as read from the stream. Every field is copied into a RecruitBox, some under
	 * new names.
	 */
	public static class UST_TAVERN_BOX_BUILDING_TAVERN_INFO
	{
		public int index;
		public int isopen;      //解锁状态 0 未开启 1 开启可招募 2 已经招募
		public String heroName;
		public int heroId;
		public int heroType;
		public int heroPng;
		public int heroColor;
		public int heroAttack;
		public int heroDef;
		public int heroHp;
		public int heroIcon;
		public int heroMoney;
		public int unlockMoney;
		public int overMoney;
		public int isRecruit;
		public String boxInfo;
		public String skillId;
		public String skillName;
		public int fightatk;
		public int fightdef;
	}
	
	/**
	 * One training slot. time is in seconds and is multiplied by 1000 for the countdown.
	 */
	public static class UST_DRILL_BOX_BUILDING_DRILL_INFO
	{
		public int index;
		public int time;
	}
	
	/**
	 * One forge recipe as read from the stream. It is copied field by field into an
	 * EquipEventExpression.
	 */
	public static class UST_CREATE_BUILDING_SMITHY_CREATE
	{
		public int  smithytype	;//打造类型
		public int  level		;//点燃
		public int  material1	;//材料1用itemid标识
		public int  num1		;//材料1需求数量
		public String  name1	;//材料1名称
		public int  icon1		;//材料1图标
		public int  color1		;//材料1颜色
		public int  jungong1	;//材料1军功
		public int  gold1		;//材料1金钱
		public String  desc1	;//材料1描述
		public int  type1		;//装备副类型 扇形，单手等
		public String  itemDungeondesc1;//材料1副本详细描述
		public int  material2	;//材料2表示 备注：套装类型标识  -1：非套装，否则为套装id
		public int  num2		;//材料2数量
		public String  name2	;//材料2名称
		public int  icon2		;//材料2图标
		public int  color2		;//材料2装备颜色
		public int  jungong2	;//材料2军贡
		public int  gold2		;//材料2消耗金币
		public String  desc2	;//材料2描述
		public int  type2		;//材料2装备副类型
		public int  material3	;//材料3
		public int  num3		;//材料3数量
		public String  name3	;//材料3名称
		public int  icon3		;//材料3图标
		public int  color3		;//材料3颜色
		public int  jungong3	;//材料3军功
		public int  gold3		;//材料3金币数量
		public String  desc3	;//材料3描述
		public int  type3		;//材料3类型
		public int  trait		;//属性
		public int  bodypart	;//可装备部位
		public int  money		;//消耗军功、贡献
		public int  baseSuccess	;//基础成功率
	}
	
	/**
	 * One raffle award message.
	 */
	public static class UST_AWARDLI_BUILDING_RAFFLE_INFO
	{
		public String awardMsg;
	}
}
