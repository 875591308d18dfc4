/*
 * Shows the details of one hero skill in a window that does not fill the screen, with options to
 * upgrade it, refresh it, and get more skill books or refresh items. The constructor builds the
 * background, labels and buttons, then calls updateSkillInfo, which re-reads the skill from the
 * shared Param skill list and fills the labels. The upgrade and refresh buttons send NetSkill
 * requests and switch on the net-load state. The add and exchange buttons open an
 * ItemExchangeWindow for the item ids held in the static fields. The static fields must be set
 * before a window is built, because refreshItemButton and updateSkillInfo read them.
 * updateSkillBook and updateItemCount redraw only the count labels, without re-reading the list.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetSkill;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class DefSkillInfoWindow extends ParentWindow {
	
	private TextLabel tlSkillName;
	private TextLabel tlCurLevelDes;
	private TextLabel tlCurLevel;
	private TextLabel tlNextLevelDes;
	private TextLabel tlUpdateCondition;
	private TextLabel tlUpdateHeroLevel;
	private TextLabel tlUpdateMoney;
	private TextLabel tlRefreshItemCount;
	private TextLabel tlRefreshDes;
	
	private TextLabel tlUpdatePrompt;
	
	private Button bUpdate;
	private Button bSkillIcon;
	private Button bRefreshItemIcon;
	
	/**
	 * Starts as the record passed to the constructor, and each updateSkillInfo call replaces it
	 * with the matching entry from Param. It must not be null on entry, because the lookup reads
	 * skill.boxIndex before any null check.
	 */
	private com.torvanex.game.net.NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL skill;
	
	/**
	 * These four statics are shared by every instance. idSkillBook and idItem are item ids whose
	 * held counts are read from ResourceQueueManager. iCount is the required refresh-item amount
	 * shown after the slash. iIcon is the refresh item's icon name in the "prop" set.
	 */
	public static int idSkillBook;
	public static int idItem;
	public static int iCount;
	public static int iIcon;
	
	public  DefSkillInfoWindow(int idWindow,com.torvanex.game.net.NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL kSkill) {
		super(idWindow);
		bFullScreen=false;
		skill=kSkill;
		addComponentUI(new BackGround("defskillbg", AnimationConfig.DEF_SKILL_BG_PNG, 0, 0));
		
		tlSkillName=new TextLabel(null,410,215,500, 215,0xFFFFFF00,22,5);
		addComponentUI(tlSkillName);
		
		tlCurLevelDes=new TextLabel(null,310, 305, 400, 60,0xFFFFFFFF,22,5);
		addComponentUI(tlCurLevelDes);
		
		tlCurLevel=new TextLabel("下一级",310, 375, 500, 215,0xFF00FF00,24,5);
		addComponentUI(tlCurLevel);
		
		tlNextLevelDes=new TextLabel(null,310, 405, 400, 60,0xFFFFFFFF,22,5);
		addComponentUI(tlNextLevelDes);
		
		tlUpdateCondition=new TextLabel("升级条件",310, 480, 500, 215,0xFFFFFF00,24,5);
		addComponentUI(tlUpdateCondition);
		
		tlUpdateHeroLevel=new TextLabel(null,310, 515, 500,215,0xFFFFFFFF,24,5);
		addComponentUI(tlUpdateHeroLevel);
		
		tlUpdateMoney=new TextLabel(null,310, 550, 500,215,0xFFFFFFFF,24,5);
		addComponentUI(tlUpdateMoney);
		
		addComponentUI(new TextLabel("洗髓丹",875, 195, 500, 215,0xFFFFFFFF,24,17));
		
		tlRefreshItemCount=new TextLabel(null,865, 362, 500, 215,0xFF00FF00,24,17);
		addComponentUI(tlRefreshItemCount);
		
		// Opens an exchange window for the refresh item (idItem).
		bAddDevelopItem(945, 362);
		
		refreshButton(810, 425);
		
		
		refreshItemButton(820, 245);
		
		tlRefreshDes=new TextLabel("每次刷新被动技能消耗~&15&1枚洗髓丹~&0&。技能刷新后，新的被动技能为~&14&1级~&0&。",775, 500, 220, 80,0xFFFFFFFF,18,5);
		addComponentUI(tlRefreshDes);
		
		tlUpdatePrompt=new TextLabel(null,470, 525, 700, 215,0xFFFFFF00,30,17);
		addComponentUI(tlUpdatePrompt);
		
		skillIconButton(295, 200);
		
		exchangeSkillBookButton(595, 485);
		updateButton(595, 540);
		// This call must come after skillIconButton and updateButton. updateSkillInfo writes to
		// bSkillIcon and bUpdate, which would still be null if it ran earlier.
		updateSkillInfo();
		closeButton(975, 75);
		setCurrentFrameShowWindow(true);
		this.setFocus(true);
		setListener();
	}
	public void updateSkillInfo(){
		// Looks up the entry with the same boxIndex and heroid and takes the first match. If the
		// list is null or has no match, the current record is kept, so the labels show the old
		// data.
		if(Param.getInstance().skillList!=null){
			for(int i=0;i<Param.getInstance().skillList.size();i++){
				com.torvanex.game.net.NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL t=Param.getInstance().skillList.get(i);
				if(t.boxIndex==skill.boxIndex&&t.heroid==skill.heroid){
					skill=t;
					break;
				}
			}
		}
		if(skill!=null){
			Bitmap icon=ResourcesPool.CreatBitmap(2, skill.skillIcon+"", "prop");
			bSkillIcon.setButtonBack(icon);
			tlSkillName.setLabelText(skill.skillName+" Lv"+skill.skilllevel);
			tlCurLevelDes.setLabelText(skill.desc);
			// The branch is chosen by skill level against iSkillMaxLevel. With a maximum of 10, a
			// level-9 skill shows the next-level text, the requirements and an active upgrade
			// button. A level-10 skill clears those labels and shows the maximum-level prompt
			// instead.
			if(skill.skilllevel<Param.getInstance().iSkillMaxLevel){
				tlCurLevel.setVisiable(true);
				tlUpdateCondition.setVisiable(true);
				bUpdate.setFocus(true);
				tlNextLevelDes.setLabelText(skill.nextdesc);
				tlUpdateHeroLevel.setLabelText("武将等级 ："+skill.upgreadHeroLevel+"级");
				// The hero-level line turns red when the hero's current level is below
				// upgreadHeroLevel and green otherwise. If the hero is missing from hsRoleHero,
				// the label keeps its previous color.
				if(Param.getInstance().hsRoleHero.get(skill.heroid)!=null){
					if(Param.getInstance().hsRoleHero.get(skill.heroid).rolePro.getLevel()<skill.upgreadHeroLevel){
						tlUpdateHeroLevel.setColor(0xFFFF0000);
					}else{
						tlUpdateHeroLevel.setColor(0xFF00FF00);
					}
				}
				// Shows the number of skill books held, then the number needed (upgreadMoney). For
				// example, 3 held and 5 needed gives "3/5".
				tlUpdateMoney.setLabelText("技能书："+ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idSkillBook)+"/"+skill.upgreadMoney);
				tlUpdatePrompt.setLabelText(null);
			}else{
				tlCurLevel.setVisiable(false);
				tlUpdateCondition.setVisiable(false);
				tlNextLevelDes.setLabelText(null);
				tlUpdateHeroLevel.setLabelText(null);
				tlUpdateMoney.setLabelText(null);
				tlUpdatePrompt.setLabelText("已升至最高级");
				// Focus is given back when a later update finds the skill below the max level.
				bUpdate.setFocus(false);
			}
			
			// The refresh-item line is updated at every level, because refreshing does not depend
			// on the maximum level.
			tlRefreshItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idItem)+"/"+DefSkillInfoWindow.iCount);
		}
	}
	private void skillIconButton(int iX,int iY){
		bSkillIcon=new Button();
		bSkillIcon.setScale(false);
		bSkillIcon.setLocation(new Vec2(iX,iY));
		addComponentUI(bSkillIcon);
	}
	/**
	 * Recomputes only the skill-book line from the current record, for example after an exchange
	 * changes the held count. It does not look the skill up in Param again, and it does not change
	 * the button's focus.
	 */
	public void updateSkillBook(){
		if(skill!=null){
			if(skill.skilllevel<Param.getInstance().iSkillMaxLevel){
				tlUpdateMoney.setLabelText("技能书："+ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idSkillBook)+"/"+skill.upgreadMoney);
				tlUpdatePrompt.setLabelText(null);
			}else{
				tlUpdateMoney.setLabelText(null);
				tlUpdatePrompt.setLabelText("已升至最高级");
				
			}
		}
	}
	
	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}
	@Override
	public boolean loadResource(int resId) {
		return false;
	}
	/**
	 * Removes this window from the Windows registry by its own id.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(this.windowID);
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void ready() {
		
	}
	@Override
	public void update() {
		super.update();
	}
	@Override
	public void onClick() {
		
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	@Override
	public void hideWindow() {
	}
	/**
	 * Each touch handler forwards the event to the parent and then returns true, whatever the
	 * parent returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		super.onTouchEventDown(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		super.onTouchEventMove(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		super.onTouchEventPointerDown(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		super.onTouchEventUp(e,x,y);
		return true;
	}
	
	
	private void bAddDevelopItem(int iX,int iY){
		Button bAddDevelopItem=new Button();
		bAddDevelopItem.setScale(false);
		bAddDevelopItem.setButtonBack("add1");
		bAddDevelopItem.setButtonPressedEffect("add2");
		bAddDevelopItem.setLocation(new Vec2(iX,iY));
		addComponentUI(bAddDevelopItem);
		bAddDevelopItem.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// Builds the exchange window with id 147 for idItem and makes it the current frame
				// above this window.
				ItemExchangeWindow window=new ItemExchangeWindow(147,idItem,-1);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	
	private void refreshItemButton(int iX,int iY){
		 bRefreshItemIcon=new Button();
		bRefreshItemIcon.setScale(false);
		Bitmap icon=ResourcesPool.CreatBitmap(2, iIcon+"", "prop");
		bRefreshItemIcon.setIcon(icon);
		bRefreshItemIcon.setButtonBack("rheadbg6");
		bRefreshItemIcon.setLocation(new Vec2(iX,iY));
		addComponentUI(bRefreshItemIcon);
	}
	
	public void updateItemCount(){
		tlRefreshItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idItem)+"/"+DefSkillInfoWindow.iCount);
	}

	private void updateButton(int iX, int iY) {
		bUpdate= new Button();
		bUpdate.setScale(false);
		bUpdate.setButtonBack("skillupdate1");
		bUpdate.setButtonPressedEffect("skillupdate2");
		bUpdate.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpdate);
		bUpdate.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// Sends the upgrade request for this hero and skill box. The net-load state is
				// then switched on while the reply is awaited.
				NetSkill.getInstance().sendReplyPacket_skill_upgrade_skill(skill.heroid, skill.boxIndex, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void exchangeSkillBookButton(int iX, int iY) {
		Button bExchange = new Button();
		bExchange.setScale(false);
		bExchange.setButtonBack("exchangeskillbook1");
		bExchange.setButtonPressedEffect("exchangeskillbook2");
		bExchange.setLocation(new Vec2(iX, iY));
		addComponentUI(bExchange);
		bExchange.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				ItemExchangeWindow window=new ItemExchangeWindow(147,idSkillBook,-1);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	private void refreshButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("refreshskill1");
		b.setButtonPressedEffect("refreshskill2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		// The first tap only opens a confirmation dialog. The refresh request is sent from the
		// dialog's own listener, after the player confirms.
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				PopDialog.showDialog("技能刷新后，将返还一半的技能书。新的技能为~&14&1级~&0&。\n  \n是否刷新？").addOnClickListener(new ButtonListener() {
					@Override
					public void buttonOnClickAction(int buttonID,String strData) {
						// Uses whichever skill record is current when the player confirms, so an
						// updateSkillInfo call in between changes which box is targeted.
						NetSkill.getInstance().sendReplyPacket_skill_refresh_skill(skill.heroid, skill.boxIndex, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				});
			}
		});
	}
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				close();
			}
		});
	}
	public void setListener(){
	}
}
