/*
 * Shows a six-slot hero grid with a detail panel for the focused hero, in two modes held in iType:
 * 0 pages through Param's mallList six entries per page, 1 shows the first six entries of Param's
 * recruitBoxList. setTitleByIndex switches mode, then setHeroData refills the slots and picks the
 * focused record, setHeroProp copies that record into the detail labels and the recruit and
 * reputation controls, and setTypeDiff turns each mode's controls on or off. Slot clicks read the
 * slot index from the button data and move heroFocus. Tab bitmaps are loaded in the constructor
 * and showWindow and recycled in hideWindow, so every component must exist before those refresh
 * methods run.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.RecruitBox;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Hashtable;

/*
 * Title:   招募(英雄招募)页面
 */
public class RecruitHeroWindow extends ParentWindow {

	/**
	 * The slot arrays are parallel: index i in every array belongs to grid slot i, laid out by
	 * addHeroButtonList in three columns and two rows.
	 */
	private Button[] 				heroBbgList = new Button[6];	//英雄背景底层
	private Button[] 				heroSbgList = new Button[6];	//英雄背景上层
	private Button[] 				heroIconList = new Button[6];	//英雄头像图
	private Button[] 				heroTypeList = new Button[6];	//英雄职业类型
	private Button[] 				recruitedList = new Button[6];	//英雄已招募
	
	/**
	 * Mode 0 gives these icons the "governmentbg3" background and mode 1 gives them "money1", so
	 * the same six buttons change look with the mode.
	 */
	private Button[] 				bMoneyList = new Button[6];		//元宝icon
	
	private TextLabel[] 			heroNameList = new TextLabel[6];	//英雄名字文本
	/**
	 * Mode 0 fills this with the record's buyStateDesc string; mode 1 fills it with the record's
	 * heroMoney.
	 */
	private TextLabel[] 			recruitDesList = new TextLabel[6];	//英雄招募状态,未招募:此处为英雄价格
	
	private Bitmap[] 				bTopHeroIconList = new Bitmap[2];	//招贤
	/**
	 * Only setTitleByIndex assigns this, and it sets only 0 or 1; the default 0 selects the
	 * mallList mode.
	 */
	private int 					iType;								//类型：0：招贤；1：招将
	
	private Bitmap[]				bComHeroIconList = new Bitmap[2];	//酒馆
	private BackGround				heroFocus;							//英雄选中效果
	private Button					bRecruit,bHeroBigIcon,bUpNextPage,bDownNextPage,bPageBg,bGetRuption;													//招募
	private Button					bRefreshTimeBgButton,bExchaneItem,bExchaneItemIcon,bFindHeroButton,bTopHero,bComHero;
	private Button					bCutTimeBgButton;
	private Button					bHeroType;
	/**
	 * Used only in mode 1. It is taken from recruitBoxList by setHeroData or by a slot click, then
	 * read by setHeroProp.
	 */
	private RecruitBox 				rBox;								//招将对象
	
	/**
	 * Read here as the item id for the count label and the exchange window, but never assigned in
	 * this class.
	 */
	public static int				idRcruitItem;
	
	/**
	 * Read only for the price text in the refresh confirmation dialog.
	 */
	public static int				refreshMoney;
	
	/**
	 * Zero-based and used only in mode 0: page p shows mallList entries p*6 to p*6+5, and tlPage
	 * displays p+1.
	 */
	private int						iPage=0;							//招贤的页面
	/**
	 * iHeroFocusIdx is a slot number from 0 to 5 within the page. In mode 1 iHeroIndex keeps the
	 * clicked slot, which setHeroData uses to pick rBox and which the recruit requests send.
	 */
	private int						iHeroFocusIdx,iHeroIndex;			//英雄焦点、英雄招将下标

	private TextLabel				tfHeroName=null;					//英雄名字
	private TextLabel 				tfHeroZhanfang=null;				//战防
	private TextLabel 				tfHeroZhanGong=null;				//战攻
	private TextLabel 				tfHeroAtk=null;						//攻击
	private TextLabel 				tfHeroDef=null;						//防御
	private TextLabel 				tfHeroHp=null;						//生命
	private TextLabel				tlMyRuption=null,tlHeroRuption=null,tlExchaneItemCount=null;//声望
	private TextLabel				tlPage;								//页码
	private TextLabel				tlHeroCount;						//武将数量
	private TextLabel				tlAddHeroLevel;						//武将队伍增加级别
	
	/**
	 * The mode 0 record shown in the detail panel. It comes from mallList at page*6 plus the
	 * focused slot.
	 */
	private NetMall.UST_MALLLIST_MALL_MALLHERO_LIST hero;				//英雄数据
	/* ========================== 构造函数 ========================== */
	
	public RecruitHeroWindow(int _WindowID, String strOpenPageLevel) {
		super(_WindowID);

		bFullScreen = false;
		BackGround bg = new BackGround("rHeroBg", 
						AnimationConfig.RECRUIT_HERO_BG_PNG, 
						0, 
						0);
		addComponentUI(bg);
		
		loadTabIconImage();
		topHeroButton(150, 118);
		// The second tab is only built when the open-page level is above 1, so bComHero can stay
		// null. Every later use outside its own listener checks for that.
		if(Common.getOpenPage(strOpenPageLevel) > 1){
			comHeroButton(340, 135);
		}
		// The recruit and reputation controls are created before setHeroData runs at the end of
		// the constructor, because setHeroProp uses them without null checks.
		recruitButton(855, 590);
		getRuptionButton(930, 590);
		
		tlMyRuption=new TextLabel(null,715,580,538,80, -1,
				24,5); 
		addComponentUI(tlMyRuption);
		tlHeroRuption=new TextLabel(null,715,620,538,80, -1, 
				24,5); 
		addComponentUI(tlHeroRuption);
		
		upNextPageTitle(270, 628);
		pageBgButton(376,631);
		downuNxtPageTitle(460, 628);
		tlPage=new TextLabel(""+(iPage+1),408,631,295,40, -1, 
				24,17); 
		addComponentUI(tlPage);
		
		refreshTimeBgButton(210, 625);
		heroIconButton(700, 300);
		// The slot buttons must exist before setHeroData, which calls methods on every array
		// element without checking for null.
		addHeroButtonList();
		heroFocus = new BackGround("herofocus", 
				AnimationConfig.HERO_FOCUS_PNG, 
				0, 
				0);
		addComponentUI(heroFocus);
		// At this point the detail labels are still null, so setHeroProp only updates the buttons.
		// The call at the end of label creation fills the text.
		setHeroData();
		
		// Selects mallList entry 0, the same record setHeroData picked for page 0, so the detail
		// panel starts on the first hero.
		if(Param.getInstance().mallList!=null&&!Param.getInstance().mallList.isEmpty()){
			hero=Param.getInstance().mallList.get(0);
		}
		tfHeroName=new TextLabel(null,800, 207, 150, 80, 
				-600054,
				24,
				17);
		addComponentUI(tfHeroName);
		
		tfHeroAtk=new TextLabel(null,1010
				, 257, 150, 80, 
				-600054,
				24,
				5);
		addComponentUI(tfHeroAtk);
		tfHeroDef=new TextLabel(null,1010
				, 327, 150, 80, 
				-600054,
				24,
				5);
		addComponentUI(tfHeroDef);
		tfHeroZhanGong=new TextLabel(null,1010
				, 393, 150, 80, 
				-600054,
				24,
				5);
		addComponentUI(tfHeroZhanGong);
		tfHeroZhanfang=new TextLabel(null,1010
				, 463, 150, 80, 
				-600054,
				24,
				5);
		addComponentUI(tfHeroZhanfang);
		tfHeroHp=new TextLabel(null,1010
				, 533, 538, 80, 
				-600054, 24,
				5);
		addComponentUI(tfHeroHp);
		heroTypeButton(710, 203);
		// Runs again now that the name and stat labels exist, so they show hero's values.
		setHeroProp();
		
		// Displays owned heroes over the city maximum, for example "7/10". updateHeroCount
		// refreshes it after changes.
		tlHeroCount=new TextLabel(getHeroCount()+"/"+Param.getInstance().majorCityInformation.getMaxHeroCount(),
				640,134,350,80, 
				-16711870,
				24,
				17);
		addComponentUI(tlHeroCount);
		tlAddHeroLevel=new TextLabel(""+Param.getInstance().majorCityInformation.getAddfightHeroNumLevel(),
				1070,134,350,80, 
				-65536,
				24,
				17);
		addComponentUI(tlAddHeroLevel);
		
		// iType is still 0 here, so this turns on the paging controls and turns off the mode 1
		// exchange, find and timer controls built below.
		setTypeDiff();
		
		exchangeItemButton(420, 623);
		exchangeItemIconButton(210, 625);
		findHeroButton(545, 623);
		tlExchaneItemCount=new TextLabel(null,280,629,150,80, 
				-600054,
				24,
				17);
		addComponentUI(tlExchaneItemCount);
		// Shows how many of idRcruitItem the player holds, over 1, for example "0/1". It stays
		// hidden until setTypeDiff switches to mode 1.
		tlExchaneItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(idRcruitItem)+"/1");
		tlExchaneItemCount.setVisiable(false);
		
		if (heroFocus != null) {
			// Places the focus frame for slot 0: x = 150 + 0 + 86 = 236, y = 210 + 0 + 208 = 418.
			heroFocus.setXY(150 + 180 * (iHeroFocusIdx % 3) + 86, 210 + 213
					* (iHeroFocusIdx / 3) + 208);
		}
		
		// close Button
		closeButton(1105, 15);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	/* 
	 * 武将大图函数
	 * Describe:动态获取玩家武将大图
	 */
	private void heroIconButton(int iX,int iY){
		bHeroBigIcon = new Button();
		bHeroBigIcon.setScale(false);
		bHeroBigIcon.setLocation(new Vec2((int)(iX),
									(int)(iY)));
		bHeroBigIcon.setFocus(true);
		addComponentUI(bHeroBigIcon);
	}
	/*
	 * 获取声望函数
	 * Describe:打开获取声望的窗口
	 */
	private void getRuptionButton(int iX,int iY){
		bGetRuption = new Button();
		bGetRuption.setScale(false);
		bGetRuption.setLocation(new Vec2((int)(iX),
									(int)(iY)));
		bGetRuption.setFocus(false);
		bGetRuption.setButtonBack("getrupation1");
		bGetRuption.setButtonPressedEffect("getrupation2");
		addComponentUI(bGetRuption);
		bGetRuption.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens a separate window, adds it to the window list and makes it the current
				// frame. The reputation button only calls this when setHeroProp has switched it
				// on.
				GovernmentWindow heroInfoWindows = new GovernmentWindow(156);
				Windows.getInstance().addWindows(heroInfoWindows);
				ManageWindow.getManageWindow().setCurrentFrame(heroInfoWindows);
			}
		});
	}
	/*
	 * 页码背景
	 * Describe:动态获取一个背景框
	 */
	private void pageBgButton(int iX,int iY){
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2((int)(iX),
									(int)(iY)));
		addComponentUI(bPageBg);
	}
	/*
	 * 看下一页
	 * Describe:动态获取下一页
	 */
	public void downuNxtPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2((int) (iX), (int) (iY)));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// 最后一页可以不满6个
				if(Param.getInstance().mallList!=null&&iPage<((Param.getInstance().mallList.size()-1)/6)){
					iPage++;
					// Refilling the slots also resets the focus to slot 0 of the new page and
					// shows its details.
					setHeroData();
					tlPage.setLabelText(""+(iPage+1));
				}
			}
		});
	}
	/*
	 * 看上一页
	 * Describe:动态获取上一页
	 */
	public void upNextPageTitle(int iX, int iY) {
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2((int) (iX), (int) (iY)));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Page 0 is the lower limit; clicks there do nothing.
				if(iPage>0){
					iPage--;
					setHeroData();
					tlPage.setLabelText(""+(iPage+1));
				}
			}
		});
	}
	/*
	 * 获取武将数量
	 * Describe:设置武将数量
	 */
	public int getHeroCount(){
		int iCount=0;
		// Returns 0 when the manager has no hero table, and the number of entries otherwise.
		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();
		if (_heroList != null) {
			iCount = _heroList.size();
		}
		return iCount;
	}
	/*
	 * 设置招贤和招将区别
	 * Describe:设置东西显示和隐藏
	 */
	public void setTypeDiff(){
		// Mode 0 turns on the paging controls and turns off the item exchange, find and timer
		// controls, then returns early. The reputation controls are left for setHeroProp.
		if(iType==0){
			if(bPageBg!=null){
				bPageBg.setFocus(true);
			}
			if(bDownNextPage!=null){
				bDownNextPage.setFocus(true);
			}
			if(bUpNextPage!=null){
				bUpNextPage.setFocus(true);
			}
			
			if(tlPage!=null){
				tlPage.setVisiable(true);
			}
			//元宝
			for(int i=0;i<bMoneyList.length;i++){
				if(bMoneyList[i]!=null){
					bMoneyList[i].setFocus(true);
					bMoneyList[i].setButtonBack("governmentbg3");
				}
			}
			//元宝招将
			if(bFindHeroButton!=null){
				bFindHeroButton.setFocus(false);
			}
			//招将符图标
			if(bExchaneItemIcon!=null){
				bExchaneItemIcon.setFocus(false);
			}
			//兑换
			if(bExchaneItem!=null){
				bExchaneItem.setFocus(false);
			}
			//招将符数量
			if(tlExchaneItemCount!=null){
				tlExchaneItemCount.setVisiable(false);
			}
			//刷新时间
			if(bRefreshTimeBgButton!=null){
				bRefreshTimeBgButton.setFocus(false);
			}
			
			if (bCutTimeBgButton != null) {
				bCutTimeBgButton.setFocus(false);
			}
			return;
		}
		// Mode 1 has no paging and no reputation requirement, so it turns those controls off and
		// turns on the item exchange, find and timer controls.
		if(bPageBg!=null){
			bPageBg.setFocus(false);
		}
		if(bDownNextPage!=null){
			bDownNextPage.setFocus(false);
		}
		if(bUpNextPage!=null){
			bUpNextPage.setFocus(false);
		}
		if(tlPage!=null){
			tlPage.setVisiable(false);
		}
		
		if(bGetRuption!=null){
			bGetRuption.setFocus(false);
		}
		
		if(tlMyRuption!=null){
			tlMyRuption.setVisiable(false);
		}
		if(tlHeroRuption!=null){
			tlHeroRuption.setVisiable(false);
		}
		
		for(int i=0;i<bMoneyList.length;i++){
			if(bMoneyList[i]!=null){
				bMoneyList[i].setFocus(true);
				bMoneyList[i].setButtonBack("money1");
			}
		}
		if(bFindHeroButton!=null){
			bFindHeroButton.setFocus(true);
		}
		if(tlExchaneItemCount!=null){
			tlExchaneItemCount.setVisiable(true);
		}
		if(bRefreshTimeBgButton!=null){
			bRefreshTimeBgButton.setFocus(true);
		}
		if(bExchaneItemIcon!=null){
			bExchaneItemIcon.setFocus(true);
		}
		if(bExchaneItem!=null){
			bExchaneItem.setFocus(true);
		}
		
		if (bCutTimeBgButton != null) {
			bCutTimeBgButton.setFocus(true);
		}
	}
	
	/*
	 * 设置英雄属性
	 * Describe:设置英雄显示东西并且初始
	 */
	private void setHeroProp(){
		// Each mode reads a different record type (hero or rBox), and a null record leaves the
		// panel as it was.
		if(iType==0){
			if(hero!=null){
				if(tfHeroName!=null){
					tfHeroName.setLabelText(hero.HeroName);
					tfHeroName.setColor(Common.getHeroColor(hero.trait));
				}
				
				if(tfHeroAtk!=null){
					tfHeroAtk.setLabelText(""+hero.atk);
				}
				if(tfHeroDef!=null){
					tfHeroDef.setLabelText(""+hero.def);
				}
				if(tfHeroZhanfang!=null){
					tfHeroZhanfang.setLabelText(""+hero.fightDef);
				}
				if(tfHeroZhanGong!=null){
					tfHeroZhanGong.setLabelText(""+hero.fightAtk);
				}
				if(tfHeroHp!=null){
					tfHeroHp.setLabelText(""+hero.hp);
				}
				if(bHeroType!=null){
					bHeroType.setButtonBack("rstype"+hero.heroType);
				}
				if(bHeroBigIcon!=null){
					bHeroBigIcon.setButtonBack(""+hero.bigicon);
				}
				
				
				// An owned hero (isHave above 0) turns off both recruiting and the reputation
				// prompt.
				if(hero.isHave>0){
						bRecruit.setFocus(false);
					    bGetRuption.setFocus(false);
					    tlMyRuption.setVisiable(false);
					    tlHeroRuption.setVisiable(false);
				}else{
					// buyStateDesc must hold a decimal integer, since parseInt throws otherwise.
					// If the player's reputation is below it, recruiting is turned off and the
					// current and required values are shown.
					if(Param.getInstance().majorCityInformation.getReputation()<Integer.parseInt(hero.buyStateDesc)){
						bRecruit.setFocus(false);
						NetSystem.UST_ICONLIST_SYSTEM_ICONINFO icon = ResourceQueueManager.getInstance().getIconListById(10000013);
						if(icon != null){
					    	String strOpen = icon.iconPageOpenLevel;
					    	// The button for getting more reputation is only turned on when icon
					    	// 10000013 exists and its page-open level check returns at least 1.
					    	if(strOpen!=null&&Common.getOpenPage(strOpen)>= 1){
					    		bGetRuption.setFocus(true);
					    	}else{
					    		bGetRuption.setFocus(false);
					    	}
						}else{
							bGetRuption.setFocus(false);
						}
					    
					    tlMyRuption.setLabelText("当前声望:"+Param.getInstance().majorCityInformation.getReputation());
					    tlHeroRuption.setLabelText("所需声望:"+Integer.parseInt(hero.buyStateDesc));
					    tlMyRuption.setVisiable(true);
					    tlHeroRuption.setVisiable(true);
					}else{
						// Enough reputation: recruiting is turned on and the reputation prompt is
						// hidden.
						bRecruit.setFocus(true);
						bGetRuption.setFocus(false);
						tlMyRuption.setVisiable(false);
						tlHeroRuption.setVisiable(false);
					}
				}
			}
			
		}else{
			if(rBox!=null){
				if(tfHeroName!=null){
					tfHeroName.setLabelText(rBox.heroName);
					tfHeroName.setColor(Common.getHeroColor(rBox.heroColor));
				}
				if(tfHeroZhanfang!=null){
					tfHeroZhanfang.setLabelText(""+rBox.iFightDef);
				}
				if(tfHeroZhanGong!=null){
					tfHeroZhanGong.setLabelText(""+rBox.iFightAttack);
				}
				if(tfHeroAtk!=null){
					tfHeroAtk.setLabelText(""+rBox.heroAttack);
				}
				if(tfHeroDef!=null){
					tfHeroDef.setLabelText(""+rBox.heroDef);
				}
				if(tfHeroHp!=null){
					tfHeroHp.setLabelText(""+rBox.heroHp);
				}
				if(bHeroType!=null){
					bHeroType.setButtonBack("rstype"+rBox.heroType);
				}
				if(bHeroBigIcon!=null){
					bHeroBigIcon.setButtonBack(""+rBox.heroPng);
				}
				
				
				// In mode 1, isRecruit 0 turns the recruit button off. This matches setHeroData,
				// which shows the recruited badge for that value.
				if(rBox.isRecruit==0){
					bRecruit.setFocus(false);
				}else{
					bRecruit.setFocus(true);
				}
			}
			
		}
	}
	//========================更新======================================//
	/*
	 * 更新背包内信息
	 */
	public void updateItemCount(){
		if(tlExchaneItemCount!=null){
			// Called when the bag changes, so the label matches the current item count.
			tlExchaneItemCount.setLabelText(ResourceQueueManager.getInstance().getCountById(idRcruitItem)+"/1");
		}
	}
	//========================招将英雄======================================//
	/*
	 * 增加武将按钮
	 * Describe:武将按钮
	 */
	private void addHeroButtonList(){
		int iX=150;
		int iY=210;
		int iW=180;
		int iH=213;
		for(int i=0;i<heroBbgList.length;i++){
			heroBbgList[i]=new Button();
			heroBbgList[i].setScale(false);
			// Slot i sits at column i%3 and row i/3. For example, slot 5 is at column 2, row 1, so
			// x = 150 + 360 = 510 and y = 210 + 213 = 423.
			heroBbgList[i].setLocation(new Vec2((iX+iW*(i%3)),(iY+iH*(i/3))));
			// The slot index is stored as the button's data string, and the shared click handler
			// parses it back.
			heroBbgList[i].setData(""+i);
			heroBbgList[i].setUnMove(false);
			addComponentUI(heroBbgList[i]);
			heroBbgList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					iHeroFocusIdx = Integer.parseInt(strData);
					if(iType==0){
						// The list index adds the page offset. For example, slot 2 on page 1 reads
						// mallList entry 8. Clicks on slots past the end of the list are ignored.
						if(iHeroFocusIdx+iPage*6>=0&&iHeroFocusIdx+iPage*6<Param.getInstance().mallList.size()){
							hero=Param.getInstance().mallList.get(iHeroFocusIdx+iPage*6);
							setHeroProp();
							if (heroFocus != null) {
								heroFocus
										.setXY(150
												+ 180
												* (iHeroFocusIdx % 3)
												+ 86,
												210 + 213
														* (iHeroFocusIdx / 3)
														+ 208);
							}
						}
					}else{
						// Stored before the bounds check, so later find or refresh requests use
						// the clicked slot.
						iHeroIndex=iHeroFocusIdx;
						if (heroFocus != null) {
							heroFocus.setXY(150 + 180 * (iHeroFocusIdx % 3)
									+ 86, 210 + 213 * (iHeroFocusIdx / 3) + 208);
						}
						if(iHeroFocusIdx>=0&&iHeroFocusIdx<Param.getInstance().recruitBoxList.size()){
							rBox=Param.getInstance().recruitBoxList.get(iHeroFocusIdx);
							setHeroProp();
						}
					}
				}
			});
			
			heroSbgList[i]=new Button();
			heroSbgList[i].setScale(false);
			// The head background and the portrait share an offset of 29 and 42 inside the slot,
			// so the portrait draws over its background.
			heroSbgList[i].setLocation(new Vec2((iX+iW*(i%3)+29),(iY+iH*(i/3)+42)));
			addComponentUI(heroSbgList[i]);
			
			heroIconList[i]=new Button();
			heroIconList[i].setScale(false);
			heroIconList[i].setLocation(new Vec2((iX+iW*(i%3)+29),(iY+iH*(i/3)+42)));
			addComponentUI(heroIconList[i]);
			
			heroTypeList[i]=new Button();
			heroTypeList[i].setScale(false);
			heroTypeList[i].setLocation(new Vec2((iX+iW*(i%3)+15),(iY+iH*(i/3)+25)));
			addComponentUI(heroTypeList[i]);
			
			recruitedList[i]=new Button();
			recruitedList[i].setScale(false);
			recruitedList[i].setButtonBack("yizhaomu");
			recruitedList[i].setLocation(new Vec2((iX+iW*(i%3)),(iY+iH*(i/3)+60)));
			recruitedList[i].setFocus(false);
			addComponentUI(recruitedList[i]);
			
			bMoneyList[i]=new Button();
			bMoneyList[i].setScale(false);
			bMoneyList[i].setButtonBack("money1");
			bMoneyList[i].setLocation(new Vec2((iX+iW*(i%3)+30),(iY+iH*(i/3)+155)));
			bMoneyList[i].setFocus(false);
			addComponentUI(bMoneyList[i]);
			
			
			heroNameList[i] = new TextLabel(null, iX + iW * (i % 3) + 81, iY
					+ iH * (i / 3) + 5, 150, 80, 
					-600054, 24,
					17);
			addComponentUI(heroNameList[i]);
			
			recruitDesList[i] = new TextLabel(null, iX + iW * (i % 3) + 81, iY
					+ iH * (i / 3) + 155, 150, 80, 
					-600054, 24,
					17);
			addComponentUI(recruitDesList[i]);
		}
	}
	/*
	 * 更新武将
	 */
	public void updateHeroCount(){
		// Both labels are null-checked because this can be called from outside the window.
		if(tlHeroCount!=null){
			tlHeroCount.setLabelText(getHeroCount()+"/"+Param.getInstance().majorCityInformation.getMaxHeroCount());
		}
		if(tlAddHeroLevel!=null){
			tlAddHeroLevel.setLabelText(""+Param.getInstance().majorCityInformation.getAddfightHeroNumLevel());
		}
	}

	/*
	 * 获取招将英雄
	 * Describe:动态获取英雄头像
	 */
	public void setHeroData(){
		if(iType==0){
			// Whenever the page has a first entry, focus resets to slot 0 of the page and the
			// detail panel shows that entry.
			if(Param.getInstance().mallList!=null&&iPage*6<Param.getInstance().mallList.size()){
				hero=Param.getInstance().mallList.get(iPage*6);
				setHeroProp();
				iHeroFocusIdx=0;
				if (heroFocus != null) {
					heroFocus.setXY(150 + 180 * (iHeroFocusIdx % 3) + 86, 210 + 213
							* (iHeroFocusIdx / 3) + 208);
				}
			}
			for(int i=0;i<heroBbgList.length;i++){
				// A slot whose list index (page*6+i) is past the end of the list has all its parts
				// turned off. For example, with 8 heroes on page 1 only slots 0 and 1 stay on.
				if(Param.getInstance().mallList!=null&&(iPage*6+i)<Param.getInstance().mallList.size()){
					heroBbgList[i].setFocus(true);
					heroSbgList[i].setFocus(true);
					heroIconList[i].setFocus(true);
					heroTypeList[i].setFocus(true);
					heroNameList[i].setVisiable(true);
					NetMall.UST_MALLLIST_MALL_MALLHERO_LIST temp = Param.getInstance().mallList.get(iPage*6+i);
					if(temp!=null){
						heroBbgList[i].setButtonBack("herocolor"+temp.trait);
						heroSbgList[i].setButtonBack("rheadbg"+temp.trait);
						
						heroIconList[i].setButtonBack(""+temp.icon);
						heroTypeList[i].setButtonBack("rstype"+temp.heroType);
						heroNameList[i].setLabelText(temp.HeroName);
						heroNameList[i].setColor(Common.getHeroColor(temp.trait));
						// Owned heroes show the recruited badge in place of the description text.
						if(temp.isHave>0){
							recruitDesList[i].setVisiable(false);
							recruitedList[i].setFocus(true);
							
						}else{
							recruitedList[i].setFocus(false);
							recruitDesList[i].setVisiable(true);
							recruitDesList[i].setLabelText(temp.buyStateDesc);
						}
					}
				}else{
					heroBbgList[i].setFocus(false);
					heroSbgList[i].setFocus(false);
					heroIconList[i].setFocus(false);
					heroTypeList[i].setFocus(false);
					heroNameList[i].setVisiable(false);
					recruitDesList[i].setVisiable(false);
					recruitedList[i].setFocus(false);
				}
			}
		}else{
			// Mode 1 ignores iPage and keeps the previously chosen iHeroIndex, provided it is
			// still inside recruitBoxList.
			if(Param.getInstance().recruitBoxList!=null&&iHeroIndex>=0&&iHeroIndex<Param.getInstance().recruitBoxList.size()){
				rBox=Param.getInstance().recruitBoxList.get(iHeroIndex);
				setHeroProp();
			}
			for(int i=0;i<heroBbgList.length;i++){
				// Only the first six recruitBoxList entries can be shown, since there is no paging
				// in this mode.
				if(Param.getInstance().recruitBoxList!=null&&i<Param.getInstance().recruitBoxList.size()){
					heroBbgList[i].setFocus(true);
					heroSbgList[i].setFocus(true);
					heroIconList[i].setFocus(true);
					heroTypeList[i].setFocus(true);
					heroNameList[i].setVisiable(true);
					recruitDesList[i].setVisiable(true);
					RecruitBox temp = Param.getInstance().recruitBoxList.get(i);
					if(temp!=null){
						heroBbgList[i].setButtonBack("herocolor"+temp.heroColor);
						heroSbgList[i].setButtonBack("rheadbg"+temp.heroColor);
						heroIconList[i].setButtonBack(""+temp.heroIcon);
						heroTypeList[i].setButtonBack("rstype"+temp.heroType);
						heroNameList[i].setLabelText(temp.heroName);
						heroNameList[i].setColor(Common.getHeroColor(temp.heroColor));
						if(temp.isRecruit==0){
							recruitDesList[i].setVisiable(false);
							recruitedList[i].setFocus(true);
						}else{
							recruitedList[i].setFocus(false);
							recruitDesList[i].setVisiable(true);
							recruitDesList[i].setLabelText(""+temp.heroMoney);
						}
					}
				}else{
					heroBbgList[i].setFocus(false);
					heroSbgList[i].setFocus(false);
					heroIconList[i].setFocus(false);
					heroTypeList[i].setFocus(false);
					heroNameList[i].setVisiable(false);
					recruitDesList[i].setVisiable(false);
					recruitedList[i].setFocus(false);
				}
			}
		}
	}

	/*
	 * 加载标签图标数据
	 * Describe:动态加载招贤和招将标签
	 */
	private void loadTabIconImage() {
		// Only null entries are created, so calling this again after releaseTabIconImage reloads
		// just what was recycled.
		for (int i = 0; i < bTopHeroIconList.length; i++) {
			if (bTopHeroIconList[i] == null) {
				int idx=i+1;
				bTopHeroIconList[i] = ResourcesPool.CreatBitmap(
						2,
						"tophero"+idx,
						"ui_menu");
			}
		}
		
		for (int i = 0; i < bComHeroIconList.length; i++) {
			if (bComHeroIconList[i] == null) {
				int idx=i+1;
				bComHeroIconList[i] = ResourcesPool.CreatBitmap(
						2,
						"comhero"+idx,
						"ui_menu");
			}
		}
	}

	/**
	 * Recycles and nulls each tab bitmap not already recycled. showWindow must then reload them
	 * and reassign them to the tab buttons.
	 */
	private void releaseTabIconImage() {
		for (int i = 0; i < bTopHeroIconList.length; i++) {
			if (bTopHeroIconList[i] != null && !bTopHeroIconList[i].isRecycled()) {
				bTopHeroIconList[i].recycle();
				bTopHeroIconList[i] = null;
			}
		}
		
		for (int i = 0; i < bComHeroIconList.length; i++) {
			if (bComHeroIconList[i] != null && !bComHeroIconList[i].isRecycled()) {
				bComHeroIconList[i].recycle();
				bComHeroIconList[i] = null;
			}
		}
		
	}

	/* ========================== 绘制函数 ========================== */

	@Override
	public boolean paint(Canvas _GL) {
		// Draws nothing itself and returns false.
		return false;
	}

	/* ========================== 更新数据函数 ========================== */
	@Override
	public void update() {
		super.update();
	}

	/* ========================== 点击事件函数 ========================== */

	/*
	 * 招募函数
	 * Describe:招贤中已招募的英雄给出提示
	 */
	private void recruitButton(int iX, int iY) {
		bRecruit = new Button();
		bRecruit.setScale(false);
		bRecruit.setButtonBack("recruit1");
		bRecruit.setButtonPressedEffect("recruit2");
		bRecruit.setLocation(new Vec2((int) (iX), (int) (iY)));
		addComponentUI(bRecruit);
		bRecruit.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only mode 0 with an already owned hero gives a response, the "already recruited"
				// dialog. Other clicks do nothing here.
				if(iType==0&&hero!=null&&hero.isHave!=0){
					PopDialog.showDialog("已招募！");
				}
			}
		});
	}
	
	/*
	 * 兑换物品函数
	 * Describe:兑换招将道具 idRcruitItem
	 */
	private void exchangeItemButton(int iX, int iY) {
		bExchaneItem = new Button();
		bExchaneItem.setScale(false);
		bExchaneItem.setLocation(new Vec2((int) (iX), (int) (iY)));
		bExchaneItem.setFocus(false);
		bExchaneItem.setButtonBack("alchemyexchange1");
		bExchaneItem.setButtonPressedEffect("alchemyexchange2");
		addComponentUI(bExchaneItem);
		bExchaneItem.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the exchange window for idRcruitItem as the current frame.
				ItemExchangeWindow windows = new ItemExchangeWindow(
						147, 
						idRcruitItem,-1);
				Windows.getInstance().addWindows(windows);
				ManageWindow.getManageWindow().setCurrentFrame(windows);
			}
		});
	}
	
	/* 招将道具图标*/
	private void exchangeItemIconButton(int iX, int iY) {
		bExchaneItemIcon = new Button();
		bExchaneItemIcon.setScale(false);
		bExchaneItemIcon.setLocation(new Vec2((int) (iX), (int) (iY)));
		bExchaneItemIcon.setFocus(false);
		bExchaneItemIcon.setButtonBack("recruitherotoken");
		addComponentUI(bExchaneItemIcon);

	}
	
	/* 元宝招将函数*/
	private void findHeroButton(int iX, int iY) {
		bFindHeroButton = new Button();
		bFindHeroButton.setScale(false);
		bFindHeroButton.setLocation(new Vec2((int) (iX), (int) (iY)));
		bFindHeroButton.setFocus(false);
		bFindHeroButton.setButtonBack("hfind1");
		bFindHeroButton.setButtonPressedEffect("hfind2");
		addComponentUI(bFindHeroButton);
		bFindHeroButton.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Sends a recruit request with action 2 for the slot in iHeroIndex, and sets the
				// network loading flag while the reply is pending.
				NetHero.getInstance().sendReplyPacket_hero_recruit(iHeroIndex, 2, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/* 英雄类型按钮*/
	private void heroTypeButton(int iX, int iY) {
		bHeroType = new Button();
		bHeroType.setScale(false);
		bHeroType.setLocation(new Vec2((int) (iX), (int) (iY)));
		bHeroType.setFocus(true);
		addComponentUI(bHeroType);
	}
	
	/* 刷新时间背景函数*/
	private void refreshTimeBgButton(int iX, int iY) {
		bRefreshTimeBgButton = new Button();
		bRefreshTimeBgButton.setScale(false);
		bRefreshTimeBgButton.setLocation(new Vec2((int) (iX), (int) (iY)));
		bRefreshTimeBgButton.setFocus(false);
		bRefreshTimeBgButton.setButtonBack("rtimebg");
		addComponentUI(bRefreshTimeBgButton);
	}
	
	/* 剪刷新时间函数*/
	private void cutTimeBgButton(int iX, int iY) {

		bCutTimeBgButton = new Button();
		bCutTimeBgButton.setScale(false);
		bCutTimeBgButton.setLocation(new Vec2((int) (iX), (int) (iY)));
		bCutTimeBgButton.setFocus(false);
		bCutTimeBgButton.setButtonBack("rtime1");
		bCutTimeBgButton.setButtonPressedEffect("rtime2");
		addComponentUI(bCutTimeBgButton);
		bCutTimeBgButton.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Button index 0 is "confirm". Only that choice sends the request with action 3
				// and sets the network loading flag.
				String strButtonList[] = { "确定", "取消" };
				PopDialog
						.showDialog(
								null, "刷新需要花费元宝：" + refreshMoney + ",是否继续?",
								strButtonList)
						.addOnClickListener(new ButtonListener() {
							@Override
							public void buttonOnClickAction(int buttonID,
									String strData) {
								if (buttonID == 0) {
									NetHero.getInstance()
											.sendReplyPacket_hero_recruit(
													iHeroIndex, 3, (byte) 0);
									ManageWindow.getManageWindow().setNetLoad(
											true);
								}
							}
						});
			}
		});

	}

	/*招贤标签函数
	 * Describe:调取武将信息
	 */
	private void topHeroButton(int iX, int iY) {
		bTopHero = new Button();
		// Index 0 of each tab bitmap pair is the selected look. The window opens in mode 0, so
		// this tab starts selected.
		bTopHero.setButtonBack(bTopHeroIconList[0]);
		bTopHero.setScale(false);
		bTopHero.setLocation(new Vec2((int) (iX), (int) (iY)));
		addComponentUI(bTopHero);
		bTopHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				setTitleByIndex(0);
			}
		});
	}
	
	/*酒馆函数*/
	private void comHeroButton(int iX, int iY) {
		bComHero = new Button();
		bComHero.setScale(false);
		bComHero.setLocation(new Vec2((int) (iX), (int) (iY)));
		// Starts with bitmap 1, the unselected look, because mode 0 is active when the window
		// opens.
		bComHero.setButtonBack(bComHeroIconList[1]);
		addComponentUI(bComHero);
		bComHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				setTitleByIndex(1);
			}
		});
	}
	
	public void setTitleByIndex(int idx) {
		// The selected tab moves to y 118 and the unselected one to y 135. bComHero is
		// null-checked here because this branch can run when the second tab was never built.
		if (idx == 0) { //招贤
			bTopHero.setButtonBack(bTopHeroIconList[0]);
			if (bComHero != null) {
				bComHero.setButtonBack(bComHeroIconList[1]);
				bComHero.setLocation(new Vec2(
										((340)),
										((135))));
			}
			bTopHero.setLocation(new Vec2(
									((150)),
									((118))));
			iType=0;
			// setHeroData already resets the focus when page entries exist. The reset here also
			// covers an empty list.
			setHeroData();
			iHeroFocusIdx=0;
			if (heroFocus != null) {
				heroFocus.setXY(150 + 180 * (iHeroFocusIdx % 3) + 86, 210 + 213
						* (iHeroFocusIdx / 3) + 208);
			}
			setTypeDiff();
		}else{						//招将
			// Only bComHero's listener passes a non-zero index, so bComHero exists in this branch.
			bTopHero.setButtonBack(bTopHeroIconList[1]);
			bComHero.setButtonBack(bComHeroIconList[0]);
			bTopHero.setLocation(new Vec2(
					((150)),
					((135))));
			bComHero.setLocation(new Vec2(
					((292 )),
					((118))));
			iType=1;
			setHeroData();
			setTypeDiff();
			// Puts the focus frame on slot 0 even though setHeroData picked rBox from iHeroIndex.
			iHeroFocusIdx=0;
			if (heroFocus != null) {
				heroFocus.setXY(150 + 180 * (iHeroFocusIdx % 3) + 86, 210 + 213
						* (iHeroFocusIdx / 3) + 208);
			}
		}
	}
	/* 关闭函数*/
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2((int) (iX), (int) (iY)));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				closeBuildUIMenu();
			}
		});
	}


	/* ========================== 设置监听事件 ========================== */

	public void setListener() {
	}

	/*
	 * 关闭窗口
	 */
	public void closeBuildUIMenu() {
		// Removes this window from the window list by its id. close() goes through the same path.
		Windows.getInstance().removeWindows(windowID);
	}

	/* ========================== 加载以及动态释放资源相关函数 ========================== */

	@Override
	public void ready() {
	}

	@Override
	public int getResourceCount() {
		// Reports zero resources, so there is nothing to load in stages.
		return 0;
	}

	@Override
	public boolean loadResource(int _Index) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// Passes the touch to the parent handler and then returns true whatever the parent
		// returned.
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float _MouseX, float _MouseY) {
		// Move events are not passed to super and are reported as handled.
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void close() {
		closeBuildUIMenu();
	}

	@Override
	public void hideWindow() {
		// Hiding frees the tab bitmaps. showWindow reloads them.
		releaseTabIconImage();
	}

	@Override
	public void showWindow() {
		super.showWindow();
		loadTabIconImage();
		// The tab buttons still hold the recycled bitmaps, so each gets its reloaded one. The
		// selected look is index 0 for the active mode's tab and index 1 for the other.
		if (bTopHero != null) {
			bTopHero.setButtonBack(bTopHeroIconList[iType == 0 ? 0 : 1]);
		}
		if (bComHero != null) {
			bComHero.setButtonBack(bComHeroIconList[iType == 0 ? 1 : 0]);
		}
	}

}
