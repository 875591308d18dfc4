/*
 * Builds a panel for one attack skill of a hero: the icon, the name and level, the current and
 * next-level descriptions, and the hero level and skill-book count needed to upgrade. It also
 * holds buttons to upgrade, to open a skill-book exchange window, and to close. The constructor
 * lays out the labels and buttons, then fills them through updateSkillInfo. That method re-reads
 * the skill from the shared Param skill list, so a refreshed list replaces the stored entry.
 * updateSkillBook refreshes only the skill-book line, for when the book count changes but the
 * skill does not. Closing removes the window from Windows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class AttackSkillInfoWindow extends ParentWindow {

	//技能信息
	private NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL skill;
	//攻击类技能信息界面
	public AttackSkillInfoWindow(int idWindow,NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL skill) {
		super(idWindow);
		this.bFullScreen = false;
		this.skill=skill;
		//背景
		BackGround bg = new BackGround("attackskillbg",AnimationConfig.ATTACK_SKILL_BG_PNG,0,0);
		this.addComponentUI(bg);
		//技能名称
		tlSkillName = new TextLabel(null, 530, 215, 500, 215, Color.YELLOW, 22, 5);
		this.addComponentUI(tlSkillName);
		//当前技能说明
		tlCurLevelDes =new TextLabel(null, 420, 305, 400, 60, Color.WHITE, 22, 5);
		this.addComponentUI(tlCurLevelDes);
		//下一级
		tlCurLevel = new TextLabel("下一级", 420, 375, 500, 215, Color.GREEN, 24, 5);
		this.addComponentUI(tlCurLevel);
		//下一级技能说明
		tlNextLevelDes =new TextLabel(null, 420, 405, 400, 60, Color.WHITE, 22, 5);
		this.addComponentUI(tlNextLevelDes);
		//升级条件
		tlUpdateCondition =new TextLabel("升级条件", 420, 480, 500, 215, Color.YELLOW, 24, 5);
		this.addComponentUI(tlUpdateCondition);
		//将领等级
		tlUpdateHeroLevel = new TextLabel(null, 420, 515, 500, 215, Color.WHITE, 24, 5);
		this.addComponentUI(tlUpdateHeroLevel);
		//升级金额
		tlUpdateMoney = new TextLabel(null, 420, 550, 500, 215, Color.WHITE, 24, 5);
		this.addComponentUI(tlUpdateMoney);
		//升到顶级后提示语
		tlUpdatePrompt = new TextLabel(null, 555, 525, 700, 215, Color.YELLOW, 30, 5);
		this.addComponentUI(tlUpdatePrompt);
		//技能图标
		skillIconButton(415,200);
		//兑换技能书按钮
		exchangeSkillBookButton(710,485); 
		//升级
		updateButton(710,540);
		//更新区域
		updateSkillInfo();
		//关闭
		closeButton(860,85);
		  
		
		// updateSkillInfo runs just above, only after the icon and upgrade buttons are built,
		// because it writes to bSkillIcon and bUpdate; calling it before them would hit null
		// fields.
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
	}
	//更新界面技能信息
	public void updateSkillInfo()
	{
		// Looks for the entry with the same boxIndex and heroid in the shared list and swaps it
		// in, so after the list is reloaded the window shows the new level and texts. If no entry
		// matches, the stored skill is kept, and a null list skips the search.
		if(Param.getInstance().skillList!=null)
		{
			for(int i=0;i<Param.getInstance().skillList.size();i++)
			{
				//如果重新刷列表更新列表中当前技能
				NetSkill.UST_SKILLLIST_SKILL_HERO_SKILL t = Param.getInstance().skillList.get(i);
				if(t.boxIndex==skill.boxIndex&&t.heroid==skill.heroid)
				{
					skill=t;
					break;
				}
				
			}
		}
		if(skill!=null)
		{
			//图标
			Bitmap icon= ResourcesPool.CreatBitmap(2,""+skill.skillIcon,"prop");
			bSkillIcon.setButtonBack(icon);	
			//技能名称、技能等级
			tlSkillName.setLabelText(skill.skillName+" Lv"+skill.skilllevel);
			//当前技能说明
			tlCurLevelDes.setLabelText(skill.desc);
			// Chooses between two layouts. Below Param's iSkillMaxLevel, the next-level text and
			// upgrade requirements are shown; at or above it, they are cleared and a max-level
			// notice appears instead. With a maximum of 10, a skill at level 9 takes this branch
			// and one at level 10 does not.
			if(skill.skilllevel<Param.getInstance().iSkillMaxLevel)
			{
				
				//下一级技能说明
				tlNextLevelDes.setLabelText(skill.nextdesc);
				//升级条件
				//将领等级
				tlUpdateHeroLevel.setLabelText("武将等级 ："+skill.upgreadHeroLevel+"级");
				//判断等级是否达到
				if(Param.getInstance().hsRoleHero.get(skill.heroid)!=null)
				{
					// The requirement line turns red while the hero's level is below
					// upgreadHeroLevel and green otherwise, e.g. hero level 20 against a
					// requirement of 25 gives red. If the hero is missing from hsRoleHero, the
					// colour is left as it was.
					if(Param.getInstance().hsRoleHero.get(skill.heroid).rolePro.getLevel()<skill.upgreadHeroLevel)
					{
						tlUpdateHeroLevel.setColor(Color.RED);
					}
					else
						tlUpdateHeroLevel.setColor(Color.GREEN);
				}
				
				//升级金额
				tlUpdateMoney.setLabelText("技能书："+ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idSkillBook)+"/"+skill.upgreadMoney);
				// The skill-book line above reads held/needed, with the held count taken from
				// ResourceQueueManager for the skill-book id, e.g. 4 held against upgreadMoney 6
				// shows 4/6. The max-level prompt is cleared because this branch shows
				// requirements instead.
				tlUpdatePrompt.setLabelText(null);
			}
			else
			{
				//下一级技能说明
				tlCurLevel.setVisiable(false);
				// At max level the "next level" and "upgrade condition" headings are hidden and
				// bUpdate loses focus.
				tlUpdateCondition.setVisiable(false);
				tlNextLevelDes.setLabelText(null);
				//将领等级
				tlUpdateHeroLevel.setLabelText(null);
				//升级金额
				tlUpdateMoney.setLabelText(null);
				tlUpdatePrompt.setLabelText("已升至最高级");
				bUpdate.setFocus(false);
			}
		}
	}
	/**
	 * Refreshes only the held/needed skill-book line from the stored skill, without searching the
	 * shared list again, so it suits a change in book count alone. At max level it shows the
	 * max-level notice instead.
	 */
	public void updateSkillBook()
	{
		if(skill!=null)
		{
			if(skill.skilllevel<Param.getInstance().iSkillMaxLevel)
			{
				tlUpdateMoney.setLabelText("技能书："+ResourceQueueManager.getInstance().getCountById(DefSkillInfoWindow.idSkillBook)+"/"+skill.upgreadMoney);
				tlUpdatePrompt.setLabelText(null);
			}
			else
			{
				tlUpdateMoney.setLabelText(null);
				tlUpdatePrompt.setLabelText("已升至最高级");
			}
		}
	}
	
	//技能名称
	private TextLabel tlSkillName;
	//当前技能说明
	private TextLabel tlCurLevelDes;
	//下一级
	private TextLabel tlCurLevel;
	//下一级技能说明
	private TextLabel tlNextLevelDes;
	//升级条件
	private TextLabel tlUpdateCondition;
	//将领等级
	private TextLabel tlUpdateHeroLevel;
	//升级金额
	private TextLabel tlUpdateMoney;
	//升到顶级后提示语
	private TextLabel tlUpdatePrompt;
	//技能图标按钮
	private Button bSkillIcon;
	//升级按钮
	private Button bUpdate;
	/**
	 * 技能图标
	 * @param iX
	 * @param iY
	 */
	private void skillIconButton(int iX,int iY)
	{
		bSkillIcon = new Button();
		bSkillIcon.setScale(false);
		bSkillIcon.setLocation(new Vec2(iX,iY));
		addComponentUI(bSkillIcon);
	}
	/**
	 * 升级按钮
	 * @param iX
	 * @param iY
	 */
	private void updateButton(int iX,int iY)
	{
		bUpdate = new Button();
		bUpdate.setScale(false);
		bUpdate.setButtonBack("skillupdate1");
		bUpdate.setButtonPressedEffect("skillupdate2");
		bUpdate.setLocation(new Vec2(iX,iY));
		addComponentUI(bUpdate);
		// On click, sends an upgrade request for this hero and skill slot with a trailing byte of
		// 0, then turns on the window manager's network-loading state. The labels are not touched
		// here; they change only when updateSkillInfo runs again.
		bUpdate.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSkill.getInstance().sendReplyPacket_skill_upgrade_skill(skill.heroid, skill.boxIndex,(byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	private void exchangeSkillBookButton(int iX,int iY)
	{
		Button bExchange = new Button();
		bExchange .setScale(false);
		bExchange.setButtonBack("exchangeskillbook1");
		bExchange.setButtonPressedEffect("exchangeskillbook2");
		bExchange.setLocation(new Vec2(iX,iY));
		addComponentUI(bExchange);
		bExchange.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens ItemExchangeWindow with id 147 for the skill-book item id shared with
				// DefSkillInfoWindow, registers it with Windows and makes it the current frame,
				// without closing this window.
				int iItemID= DefSkillInfoWindow.idSkillBook;
				ItemExchangeWindow window = new ItemExchangeWindow(147, iItemID, -1);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}
	/**
	 * 关闭按钮
	 * @param iX
	 * @param iY
	 */
	private void closeButton(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener()
	{
		
	}
	
	/**
	 * 更新界面
	 */
	public void update()
	{
		super.update();
		
	}
	
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void hideWindow() {
		
	}
	@Override
	public boolean loadResource(int id) {
		return false;
	}
	@Override
	public void close() {
		// Removes this window from Windows by its windowID.
		Windows.getInstance().removeWindows(windowID);
	}
	@Override
	public void onClick() {
		
	}

	@Override
	public void ready() {
		
	}
	
	@Override
	public boolean paint(Canvas g) {
		return false;
	}
	@Override
	public void showWindow() {
		super.showWindow();
		
	}
	@Override
	public boolean onTouchEventDown(MotionEvent event,
			float mouseX, float mouseY) {
		// Each touch handler forwards to ParentWindow and then returns true, whatever the parent
		// returned.
		super.onTouchEventDown(event, mouseX, mouseY);
		
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent event,
			float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent event,
			float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(
			MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
}
