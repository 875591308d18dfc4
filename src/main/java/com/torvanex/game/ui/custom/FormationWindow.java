/*
 * Runs a full-screen formation editor with a paged grid of heroes not yet placed (eight per page)
 * and a nine-slot board. The player drags heroes between the grid and the slots, and most drops
 * end by sending the new layout through NetCombat.sendReplyPacket_combat_saveformation. Shared
 * state: iHeroId maps each slot to a hero use ID, iFormationData marks the open slots, and
 * vHeroList holds the heroes still in the grid. Placed heroes live in Param.hsRoleHero, where they
 * are often replaced by clones whose screen position is set to the slot anchor. The constructor
 * releases the other windows first, and close releases hero sprites and reloads those windows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.attack.FightMouseJoint;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FormationWindow extends ParentWindow {	
	private BackGround bg;
	
	private Button bFormationPrompt;                               //阵容提示
	private TextLabel tlFormationHero;                             //阵容武将数量

	private TextLabel tlNextAddHeroLevel;                          //下次可多上阵武将等级

	/**
	 * Heroes shown in the grid, in page order. Built from hsRoleHero, leaving out any hero whose
	 * use ID appears as heroID in any Param.formation entry.
	 */
	private Vector<Hero> vHeroList = new Vector<Hero>();           //　武将数据 
	/**
	 * Cell i sits at (35 + (i % 2) * 130, 125 + (i / 2) * 117), giving two columns of four rows.
	 * For example, cell 5 is at (165, 359).
	 */
	private Button[] roleBgList = new Button[8];                   
	private Button[] roleIconList = new Button[8];
	private Button[] roleTypeIconList = new Button[8];
	private TextLabel[] heroNameList = new TextLabel[8];
	private int iRoleBgX = 35, iRoleBgY = 125, iRoleBgW = 130, iRoleBgH = 117;
	/**
	 * Index in vHeroList of the hero shown in cell 0. It moves in steps of 8 and stays 0 until a
	 * page button is pressed.
	 */
	private int iRoleHead;                                         //阵容列表页面索引
	private TextLabel tlPage;                                      //阵容列表页码
	
	/**
	 * 1 marks a slot that accepts a hero and 0 a closed one. It is filled from the
	 * locationOpenState text of the chosen zhenList entry.
	 */
	private int[] iFormationData = new int[9];                     //阵法点位开放状态
	private int iFormationW = 140, iFormationH = 130;
	/**
	 * Slot anchor points, where X[i] pairs with Y[i]. They form three columns of three slots, with
	 * slots 0 to 2 in the rightmost column and y running 307, 447, 597 down each column.
	 */
	private int[] iFormationXList=new int[]{803, 786, 774, 661, 631, 606, 520, 476, 441};   //阵法九点位
	private int[] iFormationYList= new int[]{307, 447, 597, 307, 447, 597, 307, 447, 597};
	
	
	/**
	 * Hero use ID placed in each slot, or -1 for an empty slot. Counting and the touch code treat
	 * only values above 0 as placed.
	 */
	private int[] iHeroId = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};   //武将列表
	/**
	 * Non-null only while a drag is under way. It holds the source hero and a clone that paint
	 * draws at the finger.
	 */
	private FightMouseJoint roleJoint;
	/**
	 * Touch-down point. On release, a squared move distance below 20 counts as a tap and anything
	 * else as a drag.
	 */
	private float saveDownX, saveDownY;
	
	
	private int iPage = 1;
	/**
	 * When above 0, this ID is sent in every save in place of jutuan.zhenID. Only
	 * setArmyGroupFormation sets it.
	 */
	private int idFormation;
	private int idxFormation;      //阵法idx
	/**
	 * Every save and every formation lookup is skipped while this is null.
	 */
	private NetCombat.UST_JUNTUAN_COMBAT_JUNTUANLISTINFO jutuan;
	
	/**
	 * Slot a drag started from, or -1 when the drag began in the grid or no drag is active. A drop
	 * onto an occupied slot uses it to swap the two heroes.
	 */
	private int idxChange = -1;

	public FormationWindow(int idWindow) {
		super(idWindow);
		
		// The city map and all open windows are released before this screen builds its own
		// graphics, and close reloads them.
		MajorCityMap mcm = (MajorCityMap) Windows.getInstance().getWindowByID(0);
		if (mcm != null) {
			mcm.releaseMajorCityMemory();
		}
		Windows.getInstance().releaseAllWindows();
		
		//阵容背景１
		BackGround bg1 = new BackGround("sfbg1", AnimationConfig.FORMATION_BG1_PNG, 0, 0);
		addComponentUI(bg1);
		
		//阵容背景
		bg = new BackGround("sfbg", AnimationConfig.FORMATION_BG_PNG, 0, 0);
		addComponentUI(bg);
		
		setBuildMenuItem();
		
		//自动阵容
		autoFormationButton(990, 580);
		
		// Takes the first juntuan entry. setFormationData below looks it up again by tuanID to
		// pick up the current data.
		if (Param.getInstance().juntuan != null && !Param.getInstance().juntuan.isEmpty()) {
			jutuan = Param.getInstance().juntuan.get(0);
		}
		
		//阵容页数		
		tlPage = new TextLabel(iPage + "", 140, 599, 295, 40, -1, 24, 17);
		addComponentUI(tlPage);

		//阵容武将数
		tlFormationHero = new TextLabel(null, 1140, 140, 295, 40, -1, 30, 5);
		addComponentUI(tlFormationHero);
		
		tlNextAddHeroLevel = new TextLabel(null, 970, 215, 395, 40, -1, 28, 5);
		addComponentUI(tlNextAddHeroLevel);

		
		// Needs jutuan from the step above. Fills iFormationData and iHeroId from the saved
		// formation and updates the count label created just before.
		setFormationData();

		roleLeftButton(53, 597);
		roleRightButton(195, 597);
		
		updateFormationHeroCount();
		
		//关闭按钮
		closeButton(1180, 10);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = true;
		
	}
	
	/**
	 * 更新坐标数据
	 */
	public void updateRoleList() {
		for (int i = 0; i < iFormationData.length; i++) {			
			if (iHeroId[i] >= 0 && (Param.getInstance().hsRoleHero != null &&
					Param.getInstance().hsRoleHero.get(iHeroId[i]) != null)) {
				Hero role = Param.getInstance().hsRoleHero.get(iHeroId[i]);
				
				role.rolePro.setScreenX(iFormationXList[i]);
				role.rolePro.setScreenY(iFormationYList[i]);
				Param.getInstance().hsRoleHero.put(iHeroId[i], role);
			}
		}
	}
	
	/**
	 * 更新阵法数据
	 */
	public void updateFormationData() {
		// Replaces jutuan with the juntuan entry at idxFormation when that index is inside the
		// list.
		if (Param.getInstance().juntuan != null && idxFormation < Param.getInstance().juntuan.size() 
				&& idxFormation < Param.getInstance().juntuan.size()) {
			jutuan = Param.getInstance().juntuan.get(idxFormation);
		}
	}
	
	/**
	 * 更新阵营数量数据
	 */
	public void updateFormationHeroCount() {
		if (tlFormationHero != null) {
			tlFormationHero.setLabelText(getFormationHeroCount() + "/" + (Param.getInstance().majorCityInformation.getFightHeroCount()));
		}
		if (Param.getInstance().majorCityInformation.getNextAddfightHeroNumLevel() <= 0) {
			if (bFormationPrompt != null) {
				bFormationPrompt.setFocus(false);
			}
			if (tlNextAddHeroLevel != null) {
				tlNextAddHeroLevel.setLabelText(null);
			}
		} else {
			if (tlNextAddHeroLevel != null) {
				tlNextAddHeroLevel.setLabelText(Param.getInstance().majorCityInformation.getNextAddfightHeroNumLevel() + "级可多上阵1名武将");
			}
		}
	}
	
	/**
	 * Builds the unplaced-hero list, then creates all eight grid cells. A cell gets a hero's look
	 * only when the list reaches that cell, and the others start hidden on the plain "itembg"
	 * background.
	 */
	private void setBuildMenuItem() {
		if (Param.getInstance().hsRoleHero != null && !Param.getInstance().hsRoleHero.isEmpty()) {
			Map<Integer, Hero> map = Param.getInstance().hsRoleHero;		
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			Map.Entry<Integer, Hero> entry;
			
			while (iter.hasNext()) {
				entry = iter.next();
				Hero _hero = (Hero) entry.getValue();
				
				if (_hero != null) {
					boolean bInJutuan = false;
					
					// Any formation entry with a matching heroID excludes the hero, whatever its
					// tuanID.
					for (int i = 0; i < Param.getInstance().formation.size(); i++) {
						NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO temp = Param.getInstance().formation.get(i);
						
						if (temp != null && temp.heroID == _hero.rolePro.getUseID()) {
							bInJutuan = true;
							break;
						}
					}
					
					if (!bInJutuan) {
						vHeroList.add(_hero);
					} 
				}
			}
		} 
		
		for (int i = 0; i < roleBgList.length; i++) {
			roleBgList[i] = new Button();
			roleBgList[i].setScale(false);
			roleBgList[i].setLocation(new Vec2(iRoleBgX + i % 2 * (iRoleBgW), iRoleBgY + i / 2 * 
					(iRoleBgH)));
			roleBgList[i].setButtonBack("itembg");
			roleBgList[i].setData(i + "");
			addComponentUI(roleBgList[i]);
			// Pressing a cell starts a drag of the hero at iRoleHead + cell index, so a press on
			// an empty cell does nothing. The cell index comes back as strData, which was set
			// through setData above.
			roleBgList[i].addOnClickListener(new ButtonListener() {
				public void buttonOnClickAction(int buttonID, String strData) {}

				public void buttonOnDownAction(int buttonID, String strData) {
					int selectIndex = Integer.parseInt(strData);
					if (vHeroList != null && iRoleHead + selectIndex < vHeroList.size()) {
						Hero _role = vHeroList.elementAt(iRoleHead + selectIndex);
						if (_role != null) {
							roleJoint = new FightMouseJoint();
							roleJoint.setSuperRole(_role);
							roleJoint.setCloneRole(_role.cloneHeroBaseData(false));
							// The clone starts at the cell's top-left corner and follows the
							// finger from the first move event.
							Vec2 _temp = new Vec2(iRoleBgX + selectIndex % 2 * (iRoleBgW),  
									iRoleBgY + selectIndex / 2 * (iRoleBgH));
							roleJoint.setTarget(_temp);
						}
					}	
				}
			});
			
			roleIconList[i] = new Button();
			roleIconList[i].setScale(false);
			// The icon sits 3 pixels inside the cell.
			roleIconList[i].setLocation(new Vec2(iRoleBgX + i % 2 * (iRoleBgW) + 3, iRoleBgY + i / 2 * 
					(iRoleBgH) + 3));
			addComponentUI(roleIconList[i]);
			
			roleTypeIconList[i] = new Button();
			roleTypeIconList[i].setScale(false);
			roleTypeIconList[i].setLocation(new Vec2(iRoleBgX + i % 2 * (iRoleBgW), iRoleBgY + i / 2 * 
					(iRoleBgH)));
			addComponentUI(roleTypeIconList[i]);
			
			heroNameList[i] = new TextLabel(null, iRoleBgX + i % 2 * (iRoleBgW) + 45, iRoleBgY + i / 2 * 
					(iRoleBgH) + 86, 150, 80, -600054, 18, 17);
			addComponentUI(heroNameList[i]);
			
			
			// iRoleHead is still 0 here, so cell i shows list entry i. Later refreshes go through
			// setRoleHeadData.
			if (vHeroList != null && vHeroList.size() > i) {
				Hero _hero = vHeroList.elementAt(i);
				if (_hero != null) {
					roleBgList[i].setButtonBack("rheadbg"+_hero.rolePro.getColor());
					roleIconList[i].setFocus(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2,
							_hero.rolePro.getIonID() + "", "prop");
					roleIconList[i].setIcon(bIcon);

					roleTypeIconList[i].setFocus(true);
					roleTypeIconList[i].setButtonBack("rstype"+_hero.rolePro.getType());

					heroNameList[i].setVisiable(true);
					heroNameList[i].setLabelText(_hero.rolePro.getNickname());
					heroNameList[i].setColor(Common.getHeroColor(_hero.rolePro.getColor()));
				}		
			} else {
				
				roleIconList[i].setFocus(false);
				roleTypeIconList[i].setFocus(false);
				heroNameList[i].setVisiable(false);
			}
			

		}
	}
	
	
	
	/**
	 * 保存阵容按钮
	 * @param iX
	 * @param iY
	 */
	private void saveFormationButton(int iX, int iY){
		
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("sformationb");
		b.setButtonPressedEffect("sformationp");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				
				if (jutuan != null) {
					
					// One entry per slot holding an ID of 0 or more. For example, iHeroId {-1, 12,
					// -1, 7, -1...} yields (12, slot 1) and (7, slot 3).
					List<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation = new ArrayList<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION>();
					
					for (int i = 0; i < iHeroId.length; i++) {
						if (iHeroId[i] >= 0) {
							NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION ucd = new NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION();
							ucd.heroID = iHeroId[i];
							ucd.sIndex = i;
							heroFormation.add(ucd);
						}
					}
					
					// Hero of the lowest-numbered filled slot, or -1 when all slots are empty. In
					// the example above this is 12.
					int idHero = -1;
					if (heroFormation.size() > 0) {
						idHero = heroFormation.get(0).heroID;
					}
					
					// A formation chosen through setArmyGroupFormation takes precedence over the
					// one stored in jutuan.
					if (idFormation > 0) {
						NetCombat.getInstance().sendReplyPacket_combat_saveformation(
								jutuan.tuanID, 1,
								heroFormation,
								idFormation, idHero,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					} else {
						NetCombat.getInstance().sendReplyPacket_combat_saveformation(
								jutuan.tuanID, 1,
								heroFormation,
								jutuan.zhenID, idHero,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			}
		});
	}
	
	/**
	 * 自动阵容按钮
	 * @param iX
	 * @param iY
	 */
	private void autoFormationButton(int iX, int iY){
		
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("autoformation1");
		b.setButtonPressedEffect("autoformation2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				//自动上阵
				autoFormation();
				
				if (jutuan != null) {
					
					List<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation = new ArrayList<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION>();
					
					for (int i = 0; i < iHeroId.length; i++) {
						if (iHeroId[i] >= 0) {
							NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION ucd = new NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION();
							ucd.heroID = iHeroId[i];
							ucd.sIndex = i;
							heroFormation.add(ucd);
						}
					}
					
					int idHero = -1;
					if (heroFormation.size() > 0) {
						idHero = heroFormation.get(0).heroID;
					}
					
					if (idFormation > 0) {
						NetCombat.getInstance().sendReplyPacket_combat_saveformation(
								jutuan.tuanID, 1,
								heroFormation,
								idFormation, idHero,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					} else {
						NetCombat.getInstance().sendReplyPacket_combat_saveformation(
								jutuan.tuanID, 1,
								heroFormation,
								jutuan.zhenID, idHero,
								(byte) 0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
				
				
			}
		});

	}
	
	/**
	 * 自动上阵
	 */
	public void autoFormation() {
		//下阵
		for (int i = 0; i < iHeroId.length; i++) {
			// Each slot with an ID above 0 gives its hero back to the grid list and becomes empty.
			if (iHeroId[i] > 0) {
				if (vHeroList != null) {
					vHeroList.add(Param.getInstance().hsRoleHero.get(iHeroId[i]));
				}
				iHeroId[i] = -1; 
			}
		}
		
		//战斗力排序
		for (int i = 0; i < vHeroList.size(); i++) {
			// After pass i, position i holds the smallest fight number among positions i to the
			// end, so the whole list ends up in ascending order.
			for (int j = i; j < vHeroList.size(); j++) {
				if (((Hero)vHeroList.elementAt(i)).rolePro.getFightNum() > ((Hero)vHeroList.elementAt(j)).rolePro.getFightNum()) {
					Hero hero = vHeroList.elementAt(i);
					vHeroList.setElementAt(vHeroList.elementAt(j), i);
					vHeroList.setElementAt(hero, j);
				}
			}	
		}
		
		//武将列表上阵
		for (int i = vHeroList.size() - 1; i >= 0; i--) {
			if (i < vHeroList.size() && i >= 0) {
				Hero role = vHeroList.elementAt(i);
				
				if (role != null) {
					for (int j = 0; j < iFormationData.length; j++) {
						// Each hero takes the first open, empty slot in index order and only while
						// the placed count is below getFightHeroCount. Once the limit is hit, the
						// remaining heroes stay in the list.
						if (iFormationData[j] == 1 && iHeroId[j] <= 0 && 
								getFormationHeroCount() < Param.getInstance().majorCityInformation.getFightHeroCount()) {
							
							iHeroId[j] = role.rolePro.getUseID();
							
							// The map entry is replaced by a fresh clone positioned on the slot,
							// and that clone is what paint and update use.
							role = Param.getInstance().hsRoleHero.get(role.rolePro.getUseID()).cloneHeroBaseData(false);
							role.rolePro.setScreenX(iFormationXList[j]);
							role.rolePro.setScreenY(iFormationYList[j]);
							Param.getInstance().hsRoleHero.put(iHeroId[j], role);
							if (i < vHeroList.size() && i >= 0) {
								vHeroList.removeElementAt(i);
							}
							break;
						}
					}
				}
			}
		}
		setRoleHeadData();
	}
	
	/**
	 * 英雄列表左按钮
	 * @param iX
	 * @param iY
	 */
	private void roleLeftButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("jadecompandremove1");
		b.setButtonPressedEffect("jadecompandremove2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				iRoleHead -= 8;
				iPage -= 1;
				if (iRoleHead < 0) {
					if (vHeroList.size() % 8 == 0) {
						iRoleHead = vHeroList.size() - 8;
						iPage = iRoleHead / 8 + 1;
					} else {
						iRoleHead = vHeroList.size() - vHeroList.size() % 8;
						iPage = iRoleHead / 8 + 1;
					}
					if (iRoleHead < 0) {
						iRoleHead = 0;
						iPage = 1;
					}
				}
				tlPage.setLabelText(iPage + "");
				setRoleHeadData();
			}
		});
	}
	
	/**
	 * 阵法切换按钮
	 * @param iX
	 * @param iY
	 */
	private void formationChangeButton(int iX, int iY){
		
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("rfch");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				if (jutuan != null) {
					FormationListWindow fWindow = new FormationListWindow(146,
							jutuan.zhenID);
					Windows.getInstance().addWindows(fWindow);		
					ManageWindow.getManageWindow().setCurrentFrame(fWindow);
				}
				
			}
		});
	}
	
	/**
	 * 阵容右按钮
	 * @param iX
	 * @param iY
	 */
	private void roleRightButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("jadecompandadd1");
		b.setButtonPressedEffect("jadecompandadd2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				iRoleHead += 8;
				iPage += 1;
				if(iRoleHead >= vHeroList.size()) {
					if (vHeroList.size() % 8 == 0) {
						iRoleHead = vHeroList.size() - 8;
					} else {
						iRoleHead = vHeroList.size() - vHeroList.size() % 8;
					}
					if (iRoleHead < 0) {
						iRoleHead = 0;
					}
					iPage = vHeroList.size() / 8;
					if (vHeroList.size() % 8 > 0) {
						iPage += 1;
					}
				}
				tlPage.setLabelText(iPage + "");
				setRoleHeadData();
			}
		});
	}
	
	/**
	 * Redraws the eight cells from vHeroList starting at iRoleHead. Cells beyond the list end go
	 * back to "itembg" with the icon, type and name hidden.
	 */
	public void setRoleHeadData() {
		for (int i = 0; i < roleBgList.length; i++) {
			if (vHeroList != null && vHeroList.size() > iRoleHead + i) {
				Hero _hero = vHeroList.elementAt(iRoleHead + i);
				if (_hero != null) {
					roleBgList[i].setButtonBack("rheadbg" + _hero.rolePro.getColor());
					roleIconList[i].setFocus(true);
					Bitmap bIcon = ResourcesPool.CreatBitmap(
							2,
							_hero.rolePro.getIonID() + "", "prop");
					roleIconList[i].setIcon(bIcon);
				    
					roleTypeIconList[i].setFocus(true);
					roleTypeIconList[i].setButtonBack("rstype" + _hero.rolePro.getType());					
					
					heroNameList[i].setVisiable(true);
					heroNameList[i].setLabelText(_hero.rolePro.getNickname());
					heroNameList[i].setColor(Common.getHeroColor(_hero.rolePro.getColor()));
				}
			} else {
				roleBgList[i].setButtonBack("itembg");
				roleIconList[i].setFocus(false);
				roleTypeIconList[i].setFocus(false);
				heroNameList[i].setVisiable(false);
			}
		}
	}
	
	/**
	 * 关闭按钮
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener() {
	}
	
	/**
	 * Stores the hero ID that a tap on a slot compares with, to set the flag passed to
	 * RoleInfoWindow.
	 */
	public void setArmyGroupMain(int idxHero) {
		if(jutuan != null){
			jutuan.tHeroid = idxHero;
		}
	}
	
	/**
	 * Switches to formation gID idxFormation and resets the open slots from that formation's text.
	 * The heroes already placed are then packed into the new open slots. Neither a save nor a
	 * count refresh is done here.
	 */
	public void setArmyGroupFormation(int idxFormation) {
		if(jutuan != null){
			this.idFormation = idxFormation;
			
			for (int i = 0; i < iFormationData.length; i++) {
				iFormationData[i] = 0;
			}
			
			NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO zhFa = null;
			
			for (int j = 0; j < Param.getInstance().formationlist.size(); j++) {
				NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO temp = (NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO)Param.getInstance().formationlist.get(j);
				
				if (temp.gID == idxFormation) {
					zhFa = temp;
					break;
				}
			}
			
			if (zhFa != null) {
				// Comma-separated slot indices, for example "0,4,8" opens slots 0, 4 and 8.
				// Indices outside 0 to 8 are ignored, and a non-numeric piece makes
				// Integer.parseInt throw.
				String strOpenState = zhFa.locationOpenState;
				
				if (strOpenState != null) {
					String[] strIdxList = Common.parseStringBySeparator(strOpenState, ',');

					for (int k = 0; k < strIdxList.length; k++) {
						int idx = Integer.parseInt(strIdxList[k]);

						if (idx >= 0 && idx < iFormationData.length) {
							iFormationData[idx] = 1;
						}
					}
				}
			}
			
			// Uses the iFormationData just rebuilt. A hero whose sprInstance is null is replaced
			// by a clone before being positioned.
			iHeroId = getFormationHeroList();
			
			for (int i = 0; i < iHeroId.length; i++) {
				if (iHeroId[i] > 0) {
					Hero role = Param.getInstance().hsRoleHero.get(iHeroId[i]);
					if (role != null && role.sprInstance == null) {
						role = Param.getInstance().hsRoleHero.get(iHeroId[i]).cloneHeroBaseData(false);
						Param.getInstance().hsRoleHero.put(iHeroId[i], role);
					}
					if (role != null) {
						role.rolePro.setScreenX(iFormationXList[i]);
						role.rolePro.setScreenY(iFormationYList[i]);
					}
				}
			}
		}
	}
	
	/**
	 * Counts only IDs above 0, so both -1 and 0 count as empty.
	 */
	public int getFormationHeroCount() {
		int iFormationHeroCount = 0;
		for (int i = 0; i < iHeroId.length; i++) {
			if (iHeroId[i] > 0) {
				iFormationHeroCount += 1;
			}
		}
		return iFormationHeroCount;
	}
	
	/**
	 * Reloads jutuan by tuanID, clears all slots, opens the slots of jutuan.zhenID, and then
	 * places each Param.formation entry with the same tuanID at its bIndex. Entries whose bIndex
	 * is outside 0 to 8 or whose heroID is not above 0 are skipped. The count label is refreshed
	 * even when jutuan is null.
	 */
	public void setFormationData() {
		if (jutuan != null) {
			for (int j = 0; j < Param.getInstance().juntuan.size(); j++) {
				if (Param.getInstance().juntuan.get(j).tuanID == jutuan.tuanID) {
					jutuan = Param.getInstance().juntuan.get(j);
					break;
				}
			}
			
			for (int i = 0; i < iFormationData.length; i++) {
				iFormationData[i] = 0;
			}
			for (int i = 0; i < iHeroId.length; i++) {
				iHeroId[i] = -1;
			}
			
			NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO zhFa = null;
			
			for (int j = 0; j < Param.getInstance().formationlist.size(); j++) {
				NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO temp = (NetHero.UST_ZHENLIST_HERO_ZHENLISTINFO)Param.getInstance().formationlist.get(j);
				
				if (temp.gID == jutuan.zhenID) {
					zhFa = temp;
					break;
				}
			}
			
			if (zhFa != null) {
				String strOpenState = zhFa.locationOpenState;
				
				if (strOpenState != null) {
					String[] strIdxList = Common.parseStringBySeparator(strOpenState, ',');

					for (int k = 0; k < strIdxList.length; k++) {
						int idx = Integer.parseInt(strIdxList[k]);

						if (idx >= 0 && idx < iFormationData.length) {
							iFormationData[idx] = 1;
						}
					}
				}
			}
			
			for (int i = 0; i < Param.getInstance().formation.size(); i++) {
				NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO temp = (NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO)Param.getInstance().formation.
				get(i);
				
				if (temp != null && temp.tuanID == jutuan.tuanID) {

					int idx = temp.bIndex;

					if (idx >= 0 && idx < iHeroId.length) {
						if (temp.heroID > 0 && Param.getInstance().hsRoleHero != null) {
							iHeroId[idx] = temp.heroID;
							Hero role = Param.getInstance().hsRoleHero.get(iHeroId[idx]);
							if (role != null && role.sprInstance == null) {
								role = Param.getInstance().hsRoleHero.get(iHeroId[idx]).cloneHeroBaseData(false);
								Param.getInstance().hsRoleHero.put(iHeroId[idx], role);
							}
							if (role != null) {
								role.rolePro.setScreenX(iFormationXList[idx]);
								role.rolePro.setScreenY(iFormationYList[idx]);
							}
						}
					}
				}
			}
		}
		updateFormationHeroCount();
	}
	
	/**
	 * Rebuilds the grid list with the same rule as setBuildMenuItem and then redraws the cells.
	 * iRoleHead and the page label keep their values.
	 */
	public void setUpdateRoleList() {
		vHeroList.removeAllElements();
		if (Param.getInstance().hsRoleHero != null && !Param.getInstance().hsRoleHero.isEmpty()) {
			Map<Integer, Hero> map = Param.getInstance().hsRoleHero;		
			Iterator<Map.Entry<Integer, Hero>> iter = map.entrySet().iterator();
			Map.Entry<Integer, Hero> entry;
			
			while (iter.hasNext()) {
				entry = iter.next();
				Hero _hero = (Hero) entry.getValue();
				
				if (_hero != null) {
					boolean bInJutuan = false;
					
					for (int i = 0; i < Param.getInstance().formation.size(); i++) {
						NetCombat.UST_FORMATION_COMBAT_FORMATIONLISTINFO temp = Param.getInstance().formation.get(i);
						
						if (temp != null && temp.heroID == _hero.rolePro.getUseID()) {
							bInJutuan = true;
							break;
						}
					}
					
					if (!bInJutuan) {
						vHeroList.add(_hero);
					} 
				}
			}
		} 
		setRoleHeadData();
	}
	
	/**
	 * Moves placed heroes, in slot order, into the open slots in order. For example, open slots
	 * {0, 4, 8} and iHeroId {-1, 5, -1, 9, -1...} give 5 in slot 0, 9 in slot 4 and -1 in slot 8.
	 * Heroes beyond the number of open slots are left out.
	 */
	public int[] getFormationHeroList() {
		int[] temp = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
		int idx = 0;
		for (int i = 0; i < iFormationData.length; i++) {
			for (int j = idx; j < iHeroId.length; j++) {
				if (iFormationData[i] > 0 && iHeroId[j] > 0) {
					temp[i] = iHeroId[j];
					idx = j+1;
					break;
				}
			}	
		}
		return temp;
	}

	/**
	 * Releases the sprites of every hero in hsRoleHero and in the grid list and empties the list.
	 * It then removes this window and reloads the windows the constructor released.
	 */
	@Override
	public void close() {	
		if (Param.getInstance().hsRoleHero != null && !Param.getInstance().hsRoleHero.isEmpty()) {
			Iterator<Map.Entry<Integer, Hero>> iter = Param.getInstance().hsRoleHero.entrySet().iterator();
			Map.Entry<Integer, Hero> entry;

			while (iter.hasNext()) {
				entry = iter.next();
				Hero _hero = (Hero) entry.getValue();

				if (_hero != null) {
					if (_hero != null && _hero.sprInstance != null) {
						_hero.sprInstance.releaseMemory();
					}
					_hero.sprInstance = null;
				}
			}
		}
		
		if (vHeroList != null) {
			for (int i = 0; i < vHeroList.size(); i++) {
				Hero _hero = vHeroList.elementAt(i);
				if (_hero != null) {
					if (_hero != null && _hero.sprInstance != null) {
						_hero.sprInstance.releaseMemory();
					}
					_hero.sprInstance = null;
				}
			}
			vHeroList.removeAllElements();
		}
		
		Windows.getInstance().removeWindows(windowID);
		Windows.getInstance().reloadAllWindows();
	}

	public int getResourceCount() {
		return 0;
	}

	public void hideWindow() {
		
	}

	public boolean loadResource(int resourceId) {
		return false;
	}

	public void onClick() {
		
	}

	/**
	 * Draws the placed heroes in slot order, passing the slot index to setOffsetW and a running
	 * draw order. The drag clone is drawn last so it appears on top.
	 */
	public boolean paint(Canvas canvas) {
		 int iOrder = 0;
			for (int i = 0; i < iFormationData.length; i++) {
				if (iHeroId[i] >= 0 && (Param.getInstance().hsRoleHero != null &&
						Param.getInstance().hsRoleHero.get(iHeroId[i]) != null)) {
					Param.getInstance().hsRoleHero.get(iHeroId[i]).setOffsetW(i);
					Param.getInstance().hsRoleHero.get(iHeroId[i]).drawFormationModel(canvas, iOrder);
					iOrder += 1;
				}
			}
			if (roleJoint != null) {
				roleJoint.drawClone(canvas);
			}
		

		return false;
	}

	public void ready() {
		
	}

	public void showWindow() {
		super.showWindow();
		
	}

	/**
	 * The pick rectangle for slot i starts at (x - 45, y - 130) and measures 140 by 130. For slot
	 * 0 that is (758, 177). Only the first slot hit is checked, and an occupied one starts a drag
	 * and records its index in idxChange.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		saveDownX = mouseX;
		saveDownY = mouseY;
		//选择英雄
		for (int i = 0; i < iFormationData.length; i++) {
			if (Common.IsPointerDown(mouseX, mouseY, iFormationXList[i] - 45,
					iFormationYList[i] - 130, iFormationW, iFormationH)) {				
				if (iHeroId[i] > 0) {
					idxChange = i;
					Hero _role = (Hero) Param.getInstance().hsRoleHero
							.get(iHeroId[i]);
					if (_role != null) {
						roleJoint = new FightMouseJoint();
						roleJoint.setSuperRole(_role);
						roleJoint.setCloneRole(_role.cloneHeroBaseData(false));
						Vec2 _temp = new Vec2(mouseX, mouseY);
						roleJoint.setTarget(_temp);
					}
				}
				break;
			} 
		}
		
		return true;
	}
	
	/**
	 * 清除武将
	 * @param idHero
	 */
	private void cleanHero(int idHero) {
		for (int j = 0; j < iHeroId.length; j++) {
			if (iHeroId[j] == idHero) {
					iHeroId[j] = -1;
			} 
		}
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		
		// Moves the clone's target to the finger during a drag.
		if (roleJoint != null && roleJoint.getSuperRole() != null) {
			Vec2 _temp = new Vec2(mouseX, mouseY);
			roleJoint.setTarget(_temp);
		}
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		
		return true;
	}

	/**
	 * A drag releases the hero onto a slot or back to the grid and usually saves. A short
	 * press-and-release opens the hero info window for the slot under the finger.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		
		if (roleJoint != null) {
			//拖拽
			if (!((mouseY - saveDownY) * (mouseY - saveDownY) + (mouseX - saveDownX)
					* (mouseX - saveDownX) < 20)) {
				int idx = -1;
				// 角色向阵容中拖拽
				for (int i = 0; i < iFormationData.length; i++) {
					//阵容点位
					if (Common.IsPointerDown(mouseX, mouseY,
							iFormationXList[i] - 70, iFormationYList[i] - 90,
							iFormationW, iFormationH)) {
						idx = i;
						break;
					}
				}
				
				int idHero = roleJoint.getCloneRole().rolePro.getUseID();
				
				// The dragged hero is first taken off any slot it holds and returned to the grid.
				// A hero dragged from the grid is in no slot, so nothing changes for it here.
				for (int j = 0; j < iHeroId.length; j++) {
					if (iHeroId[j] == idHero) {
							if(vHeroList != null) {
								System.out.println("add idHero = "+ idHero);
								vHeroList.add(Param.getInstance().hsRoleHero.get(idHero));
								setRoleHeadData();
							}
							iHeroId[j] = -1;
					} 
				}		
				// 未拖到开放点位，直接保存阵容
				if (idx < 0 || iFormationData[idx] != 1) {
					idxChange = -1;
					
					List<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation = new ArrayList<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION>();
					
					for (int i = 0; i < iHeroId.length; i++) {
						if (iHeroId[i] >= 0) {
							NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION ucd = new NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION();
							ucd.heroID = iHeroId[i];
							ucd.sIndex = i;
							heroFormation.add(ucd);
						}
					}
					
					int idHero1 = -1;
					if (heroFormation.size() > 0) {
						idHero1 = heroFormation.get(0).heroID;
					}
					
					if (jutuan != null) {
						if (idFormation > 0) {
							NetCombat.getInstance().sendReplyPacket_combat_saveformation(
									jutuan.tuanID, 1,
									heroFormation,
									idFormation, idHero1,
									(byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);
						} else {
							NetCombat.getInstance().sendReplyPacket_combat_saveformation(
									jutuan.tuanID, 1,
									heroFormation,
									jutuan.zhenID, idHero1,
									(byte) 0);
							ManageWindow.getManageWindow().setNetLoad(true);
						}
					}
					
				} else {
					
					// At the limit, the drop is accepted only onto an occupied slot, which is a
					// replacement. Otherwise a dialog is shown and the drag ends without a save.
					if (getFormationHeroCount() >= Param.getInstance().majorCityInformation.getFightHeroCount()) {
						boolean bReplace = false;
						//阵容点位
						for (int i = 0; i < iFormationData.length; i++) {
							if (Common.IsPointerDown(mouseX, mouseY,
									iFormationXList[i] - 70, iFormationYList[i] - 90,
									iFormationW, iFormationH) && iHeroId[i] > 0) {
								bReplace = true;
								break;
							}
						}
						if (!bReplace) {
							PopDialog.showDialog("上阵武将数量已达上限");
							roleJoint = null;
							idxChange = -1;
							return true;
						}
						
					}

					// An occupied target either swaps its hero into the drag's starting slot
					// (repositioned by a clone) or, for a grid drag, sends that hero back to the
					// grid.
					if (iHeroId[idx] > 0 && vHeroList != null) {
						if (idxChange >= 0) {
							iHeroId[idxChange] = iHeroId[idx];
							Hero role = Param.getInstance().hsRoleHero.get(iHeroId[idx]).cloneHeroBaseData(false);
							role.rolePro.setScreenX(iFormationXList[idxChange]);
							role.rolePro.setScreenY(iFormationYList[idxChange]);
							Param.getInstance().hsRoleHero.put(iHeroId[idx], role);
							idxChange = -1;
						} else {
							System.out.println("iHeroId[idx] = "+ iHeroId[idx]);
							vHeroList.add(Param.getInstance().hsRoleHero.get(iHeroId[idx]));
							setRoleHeadData();
						}
					}

					// Any other copy of the dragged ID is cleared before it takes the target slot,
					// so a hero never occupies two slots.
					cleanHero(idHero);
					iHeroId[idx] = idHero;
					
					if (Param.getInstance().hsRoleHero.get(iHeroId[idx]) != null) {
						Hero hero = (Hero) Param.getInstance().hsRoleHero.get(iHeroId[idx]);
						
						// The positioned clone replaces the map entry, and the hero's grid entry
						// is removed.
						Hero role = Param.getInstance().hsRoleHero.get(iHeroId[idx]).cloneHeroBaseData(false);
						role.rolePro.setScreenX(iFormationXList[idx]);
						role.rolePro.setScreenY(iFormationYList[idx]);
						Param.getInstance().hsRoleHero.put(iHeroId[idx], role);
						
						for (int i = 0; i < vHeroList.size(); i++) {
							Hero r = vHeroList.elementAt(i);
							if ( r != null && r.rolePro.getUseID() == idHero) {
								System.out.println("remove idHero = "+ idHero);
								vHeroList.removeElementAt(i);
								break;
							}
						}
						setRoleHeadData();
					}
					
					//保存阵容
					if (jutuan != null) {
						
						List<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION> heroFormation = new ArrayList<NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION>();
						
						for (int i = 0; i < iHeroId.length; i++) {
							if (iHeroId[i] >= 0) {
								NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION ucd = new NetCombat.UST_HEROFORMATION_COMBAT_SAVEFORMATION();
								ucd.heroID = iHeroId[i];
								ucd.sIndex = i;
								heroFormation.add(ucd);
							}
						}
						
						int idHero1 = -1;
						if (heroFormation.size() > 0) {
							idHero1 = heroFormation.get(0).heroID;
						}
						
						if (jutuan != null) {
							if (idFormation > 0) {
								NetCombat.getInstance().sendReplyPacket_combat_saveformation(
										jutuan.tuanID, 1,
										heroFormation,
										idFormation, idHero1,
										(byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
							} else {
								NetCombat.getInstance().sendReplyPacket_combat_saveformation(
										jutuan.tuanID, 1,
										heroFormation,
										jutuan.zhenID, idHero1,
										(byte) 0);
								ManageWindow.getManageWindow().setNetLoad(true);
							}
						}
					}
				}
				// Ends the drag after handling a drop so a later release does not reuse it.
				roleJoint = null;
				idxChange = -1;
				return true;
			}
			roleJoint = null;
		}
		// Tap handling uses the same rectangle as touch-down. When the tapped slot's hero is
		// jutuan.tHeroid, the flag passed to RoleInfoWindow is true.
		if ((mouseY - saveDownY) * (mouseY - saveDownY) + (mouseX - saveDownX)
				* (mouseX - saveDownX) < 20) {
			//点击
			idxChange = -1;
			for (int i = 0; i < iFormationData.length; i++) {
				if (Common.IsPointerDown(mouseX, mouseY,
						iFormationXList[i] - 45, iFormationYList[i] - 130,
						iFormationW, iFormationH)) {

					if (iHeroId[i] > 0) {
						Hero _role = (Hero) Param.getInstance().hsRoleHero
								.get(iHeroId[i]);
						boolean bSign = false;
						if (jutuan != null && jutuan.tHeroid == _role.rolePro.getUseID()) {
							bSign = true;
						}
						RoleInfoWindow fWindow = new RoleInfoWindow(
								16, _role, bSign); 
						Windows.getInstance().addWindows(fWindow);
						ManageWindow.getManageWindow().setCurrentFrame(
								fWindow);
					}
					return true;
				}
			}
			return true;
		}
		return true;
	}

	@Override
	public void update() {
		super.update();
		// Advances every placed hero found in hsRoleHero once per frame.
		for (int i = 0; i < iFormationData.length; i++) {
			if (iHeroId[i] >= 0 && (Param.getInstance().hsRoleHero != null &&
					Param.getInstance().hsRoleHero.get(iHeroId[i]) != null)) {
					Param.getInstance().hsRoleHero.get(iHeroId[i]).update();
			}
		}
	}

}
