/*
 * Runs a two-tab hero recruitment window. Tab 0 (iType 0) sends one-shot or ten-shot recruit
 * requests paid in money or gold, and shows a showcase that cycles through Param's heroList. Tab 1
 * shows up to ten exchangeable heroes from Param's mallList in a five-by-two grid. The constructor
 * builds every component once; setTitleByIndex then calls setTypeDiff, which switches whole groups
 * on or off instead of rebuilding them. update() drives the five-second showcase rotation, the
 * message index, finished-task popups and the free gold recruit countdown. The static costs, count
 * and cdRefreshTime are read while the window is built, so they must be set before it is
 * constructed.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.RotateImage;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.istyle.VerticalTextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NewRecruitHeroWindow extends ParentWindow
{
	/**
	 * Ten parallel slot arrays for the exchange grid on tab 1; index i in each array belongs to
	 * the same hero slot, and setHeroData fills slot i from mallList entry i.
	 */
	private Button[] heroBbgList=new Button[10];
	private Button[] heroSbgList=new Button[10];
	private Button[] heroIconList=new Button[10];
	private Button[] heroTypeList=new Button[10];
	private Button[] bMoneyList=new Button[10];
	private Button[] bExchangeList=new Button[10];
	private TextLabel[] heroNameList=new TextLabel[10];
	private TextLabel[] recruitDesList=new TextLabel[10];
	/**
	 * Two tab images per tab button: setTitleByIndex puts index 0 on the selected tab and index 1
	 * on the other one.
	 */
	private Bitmap[] bTopHeroIconList=new Bitmap[2];
	private Bitmap[] bComHeroIconList=new Bitmap[2];
	private TextLabel tfHeroZhanfang=null;
	private TextLabel tfHeroZhanGong=null;
	private TextLabel tfHeroAtk=null;
	private TextLabel tfHeroDef=null;
	private TextLabel tfHeroHp=null;
	private TextLabel tfGoldRecruitPrompt=null;
	private TextLabel tfRecruitCount=null;//招募次数
	private TextLabel tfHeroSoulCount=null;//将魂数量
	private TextLabel tfHeroSoulAddPrompt=null;//提示
	private VerticalTextLabel tfHeroName=null;
	private Button bHeroAtkIcon,bHeroDefIcon,bHeroFightAtkIcon,bHeroFightDefIcon,bHeroHpIcon;
	private Button bHeroAtkFont,bHeroDefFont,bHeroFightAtkFont,bHeroFightDefFont,bHeroHpFont;
	private Button bHeroAtkFontBg,bHeroDefFontBg,bHeroFightAtkFontBg,bHeroFightDefFontBg,bHeroHpFontBg;
	private Button bGoldIcon;//元宝和铜币
	private Button bGoldRecruitPrompt;
	private Button[] bHeroListIcon;
	private TextLabel tlMyMoney=null;
	private TextLabel tlOneMoney=null;
	private TextLabel tlTenMoney=null;
	private TextLabel tlMyGold=null;
	private TextLabel tlOneGold=null;
	private TextLabel tlTenGold=null;
	private TextLabel tlGoldRecruitDes=null;
	private TextLabel tlFreeGoldRecruitDes=null;
	private ConutdownTimeItem cdTimeItem;
	/**
	 * Current tab, 0 for recruiting and 1 for exchanging; it starts at 0, so the recruit layout is
	 * the one shown at construction.
	 */
	private int iType;
	private Button bMoneyRecruitOneHero,bMoneyRecruitTenHero;
	private Button bGoldRecruitOneHero,bGoldRecruitTenHero;
	private Button bTopHero,bComHero;
	private Button bHeroBigIcon;
	private Button bHeroTypeBg,bHeroType;
	private BackGround bg;
	/**
	 * Messages handed in by the opener; only their count is used, to wrap idxMsg in update().
	 */
	private List<NetHero.UST_MSGLIST_HERO_NEWJIUGUANMSG> msgList;
	private RotateImage heroColorBgAni;
	/**
	 * Page-dot images under the showcase: index 0 marks the hero currently shown and index 1 marks
	 * every other one.
	 */
	private Bitmap[] bHeroIcon=new Bitmap[2];
	/**
	 * Position in Param's heroList of the hero in the showcase; it advances every five seconds in
	 * update() and wraps to 0.
	 */
	private int idxHeroShow;
	/**
	 * Time of the last showcase step, compared against 5000 ms in update().
	 */
	private long lCurTime;
	private int idxMsg;
	/**
	 * Time of the last message step, compared against 2000 ms in update().
	 */
	private long lCurMsgTime;
	/**
	 * Shared countdown for the free gold recruit; null or no time left means a free recruit is
	 * available.
	 */
	public static CountdownTimer cdRefreshTime;
	// 招募费用与次数
	public static int money, money10, gold, gold10, count;

	
	/**
	 * Builds all components for both tabs in a fixed order, then fills the live values. The tab-1
	 * grid and the hero-soul labels start hidden, so the window opens on tab 0.
	 */
	public NewRecruitHeroWindow(int idWindow,List<NetHero.UST_MSGLIST_HERO_NEWJIUGUANMSG> msgList)
	{
		super(idWindow);

		// Marks the window as not full screen.
		this.bFullScreen=false;
		
		this.msgList=msgList;
		
		bg=new BackGround("rHeroBg",AnimationConfig.RECRUIT_HERO_BG_PNG,0,0);
		
		addComponentUI(bg);
		
		// The tab bitmaps must exist before topHeroButton and comHeroButton, which set them as
		// button backs straight away.
		loadTabIconImage();
		
		topHeroButton(150,118);
		comHeroButton(340, 135);

		moneyRecruitOneHero(510, 295);
		moneyRecruitTenHero(510, 360);
		
		// Takes no coordinates because its position and images depend on whether the free gold
		// recruit is still cooling down.
		goldRecruitOneHero();
		goldRecruitTenHero(510, 585);
			
		// The cost and holding texts are built once from the static fields;
		// updateMoneyAndGoldCount later rewrites only the two holding labels, not the cost labels.
		tlMyMoney=new TextLabel("当前铜币为: ~&15&"+Param.getInstance().majorCityInformation.getMoney(),148,265,538,80,0xFFFFFFFF,24,5);
		addComponentUI(tlMyMoney);

		tlOneMoney=new TextLabel("单招一次消耗   ~&15&"+money+" ~&0&铜币",215, 320,538,80,0xFFFFFFFF,24,5);
		addComponentUI(tlOneMoney);

		tlTenMoney=new TextLabel("招十次消耗 ~&15&"+money10+" ~&0&铜币",215, 365,538,80,0xFFFFFFFF,24,5);
		addComponentUI(tlTenMoney);
		
		tlMyGold=new TextLabel("当前元宝为: ~&15&"+Param.getInstance().majorCityInformation.getGold(),148,532,538,80,0xFFFFFFFF,24,5);
		addComponentUI(tlMyGold);
		
		tlOneGold=new TextLabel("单招一次消耗 ~&15&"+gold+" ~&0&元宝",215, 565,538,80,0xFFFFFFFF,24,5);
		addComponentUI(tlOneGold);

		tlTenGold=new TextLabel("招十次消耗 ~&15&"+gold10+" ~&0&元宝",215, 600, 538, 80,0xFFFFFFFF, 24, 5);
		addComponentUI(tlTenGold);

		tlGoldRecruitDes=new TextLabel("(元宝十连招必出橙将)",365, 445,538,80,0xFF00FF00,24,5);
		addComponentUI(tlGoldRecruitDes);

		// Starts empty; updateCdTime supplies its text according to the countdown state.
		tlFreeGoldRecruitDes=new TextLabel(null, 148, 491, 538, 80,0xFF00FF00, 24, 5);
		addComponentUI(tlFreeGoldRecruitDes);
		
		// Shows the shared countdown in red; updateCdTime and update() decide whether it is shown.
		cdTimeItem=new ConutdownTimeItem(cdRefreshTime,375,520);
		cdTimeItem.setColor(0xFFFF0000);
		addComponentUI(cdTimeItem);

		heroTypeBgButton(1097, 227);
		heroTypeButton(1092, 207);

		tfHeroName=new VerticalTextLabel(null,1115, 277,0xFFF6D80A,24);
		addComponentUI(tfHeroName);
		
		heroColorBgAni=new RotateImage(785, 215, null);
		addComponentUI(heroColorBgAni);
		
		heroIconButton(830,212);
		
		bHeroHpIcon(705,495);
		bHeroAtkIcon(705,550);
		bHeroDefIcon(930,550);
		bHeroFightAtkIcon(705,605);
		bHeroFightDefIcon(930,605);
		
		bHeroHpFont(755,510);
		bHeroAtkFont(755,565);
		bHeroDefFont(980,565);
		bHeroFightAtkFont(755,620);
		bHeroFightDefFont(980,620);
		
		bHeroHpFontBg(815,505);
		bHeroAtkFontBg(815,560);
		bHeroDefFontBg(1035,560);
		bHeroFightAtkFontBg(815,615);
		bHeroFightDefFontBg(1035,615);
		
		bGoldRecruitPrompt(740,200);
		bGoldIcon(695, 185);
		
		tfGoldRecruitPrompt=new TextLabel(null, 775, 200, 538, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfGoldRecruitPrompt);
		
		tfHeroHp=new TextLabel(null,830, 505,538, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfHeroHp);
		
		tfHeroAtk=new TextLabel(null,830, 560,150, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfHeroAtk);
		
		tfHeroDef=new TextLabel(null, 1050, 560,150, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfHeroDef);
		
		tfHeroZhanGong=new TextLabel(null, 830, 615,150, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfHeroZhanGong);
		
		tfHeroZhanfang=new TextLabel(null, 1050, 615,150, 80,0xFFF6D80A, 24, 5);
		addComponentUI(tfHeroZhanfang);

		// Creates the ten hidden grid slots for tab 1; setHeroData fills and shows them only when
		// tab 1 is selected.
		addHeroButtonList();
		
		tfRecruitCount=new TextLabel(null,365,222,538,80,0xFFFFFF00,24,5);
		addComponentUI(tfRecruitCount);
		
		// The hero-soul count and the exchange prompt belong to tab 1, so both start hidden.
		tfHeroSoulCount=new TextLabel(Param.getInstance().majorCityInformation.getHeroSoul()+"",720,135,538,80, DrawBase.listColors[19], 24, 5);
		addComponentUI(tfHeroSoulCount);
		tfHeroSoulCount.setVisiable(false);
		
		tfHeroSoulAddPrompt=new TextLabel("以下武将无法通过招募获得",860,135,538,80,0xFFFFFF00, 24, 5);
		addComponentUI(tfHeroSoulAddPrompt);
		tfHeroSoulAddPrompt.setVisiable(false);
		
		// Has to run after cdTimeItem, tlFreeGoldRecruitDes and bGoldRecruitOneHero exist, since
		// it writes to all three.
		updateCdTime();
		
		// Needs the dot bitmaps from loadTabIconImage and a non-null heroList, whose size sets the
		// number of dots.
		addSingalHeroList();
		
		updateShowHeroInfo();
		
		updateMsgInfo();
		
		closeButton(1105,15);

		// Both timers start now, so the first showcase step comes about five seconds after opening
		// and the first message step about two seconds after.
		lCurMsgTime=lCurTime=System.currentTimeMillis();
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}

	/**
	 * Switches the gold single-recruit area between two states. While the countdown has time left,
	 * it shows the timer and the paid button at y 515. Otherwise it shows the one-free-recruit
	 * text and the free-recruit button at y 490.
	 */
	public void updateCdTime()
	{
		if(cdRefreshTime!=null && cdRefreshTime.getSurplusMillis()>0)
		{
			// The countdown is brought forward only on tab 0, so calling this while tab 1 is
			// showing does not reveal it over the grid.
			if(iType==0)
			{
				cdTimeItem.setFocus(true);
			}
			
			// Rebinds the item to the shared timer, in case cdRefreshTime was replaced after
			// construction.
			cdTimeItem.setCdTime(cdRefreshTime);
			
			tlFreeGoldRecruitDes.setLabelText("免费元宝招将：");	
			
			bGoldRecruitOneHero.setLocation(new Vec2(510,515));
			bGoldRecruitOneHero.setButtonBack("recriutone1");
			bGoldRecruitOneHero.setButtonPressedEffect("recruitone2");
		}
		else{
			tlFreeGoldRecruitDes.setLabelText("免费元宝招将次数：1");	
			cdTimeItem.setFocus(false);
			bGoldRecruitOneHero.setLocation(new Vec2(510,490));
			bGoldRecruitOneHero.setButtonBack("freerecruithero1");
			bGoldRecruitOneHero.setButtonPressedEffect("freerecruithero2");
		}
	}
	
	/**
	 * Copies the stats, name, type icon, portrait and colour backdrop of heroList[idxHeroShow]
	 * into the showcase. A null list or an index past its end leaves the previous values
	 * unchanged.
	 */
	public void updateShowHeroInfo()
	{
		if(Param.getInstance().heroList!=null && idxHeroShow<Param.getInstance().heroList.size())
		{
			NetHero.UST_HEROLIST_HERO_NEWJIUGUAN hero=Param.getInstance().heroList.get(idxHeroShow);
			
			tfHeroHp.setLabelText(hero.hp+"");
			
			tfHeroDef.setLabelText(hero.def+"");
			
			tfHeroAtk.setLabelText(hero.atk+"");
			
			tfHeroZhanGong.setLabelText(hero.fightAtk+"");

			tfHeroZhanfang.setLabelText(hero.fightDef+"");

			tfHeroName.setLabelText(hero.heroname);
			
			// The name colour and the rotating backdrop image are both chosen by hero.color.
			tfHeroName.setColor(Common.getHeroColor(hero.color));
			
			if(bHeroType!=null)
			{
				bHeroType.setButtonBack("rstype"+hero.herotype);
			}
			
			if(bHeroBigIcon!=null)
			{
				bHeroBigIcon.setButtonBack(hero.bigiconId+"");
			}
			
			if(heroColorBgAni!=null)
			{
				heroColorBgAni.setImage("herocolorbg"+hero.color, "ui_menu");
			}
			
			// moneyType 1 labels the showcase hero as obtainable by money recruiting with the
			// money icon; any other value uses the gold text and icon.
			if(hero.moneyType==1)
			{
				tfGoldRecruitPrompt.setLabelText("铜币招将有机会获得");
				bGoldIcon.setButtonBack("mmoney");
			}
			else{
				tfGoldRecruitPrompt.setLabelText("元宝招将有机会获得");
				bGoldIcon.setButtonBack("mgold");
			}
		}
	}
	
	/**
	 * Rewrites the remaining-recruits line from the static count.
	 */
	public void updateMsgInfo()
	{
		if(tfRecruitCount!=null)
		{
			tfRecruitCount.setLabelText("今日还可招将次数:"+count);
		}
	}
	
	/**
	 * The showcase portrait has no image until updateShowHeroInfo sets it from the hero's
	 * bigiconId.
	 */
	private void heroIconButton(int iX,int iY)
	{
		bHeroBigIcon=new Button();
		bHeroBigIcon.setScale(false);
		bHeroBigIcon.setLocation(new Vec2(iX, iY));
		bHeroBigIcon.setFocus(true);
		addComponentUI(bHeroBigIcon);
	}
	
	/**
	 * Creates one dot per hero in heroList, 35 px apart and centred on x 935. For 4 heroes, iX =
	 * 935 - 140/2 = 865, giving dots at 865, 900, 935 and 970. Integer division rounds odd
	 * products down: 3 heroes give 935 - 52 = 883.
	 */
	public void addSingalHeroList()
	{
		bHeroListIcon=new Button[Param.getInstance().heroList.size()];
		
		int iX=935-bHeroListIcon.length*35/2;
		
		int iY=485;
		
		int iW=35;
		
		for(int i=0;i<bHeroListIcon.length;i++)
		{
			bHeroListIcon[i]=new Button();
			bHeroListIcon[i].setScale(false);
			bHeroListIcon[i].setLocation(new Vec2(i*iW+iX,iY));
			addComponentUI(bHeroListIcon[i]);
		}
		
		updateSignalHeroList();
	}
	
	/**
	 * Redraws the dots so that only the one at idxHeroShow carries the highlighted image; it
	 * assumes bHeroListIcon has been built.
	 */
	public void updateSignalHeroList()
	{
		for(int i=0;i<bHeroListIcon.length;i++)
		{
			if(i==idxHeroShow)
			{
				bHeroListIcon[i].setButtonBack(bHeroIcon[0]);
			}else{
				bHeroListIcon[i].setButtonBack(bHeroIcon[1]);
			}
		}
	}
	
	/**
	 * Paid recruits send a request and raise the manager's net-load flag; the result is not
	 * handled in this window.
	 */
	public void moneyRecruitOneHero(int iX,int iY)
	{
		bMoneyRecruitOneHero=new Button();
		bMoneyRecruitOneHero.setScale(false);
		bMoneyRecruitOneHero.setLocation(new Vec2(iX, iY));
		bMoneyRecruitOneHero.setButtonBack("recriutone1");
		bMoneyRecruitOneHero.setButtonPressedEffect("recruitone2");
		addComponentUI(bMoneyRecruitOneHero);
		
		bMoneyRecruitOneHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// 铜币单招
				NetHero.getInstance().sendReplyPacket_hero_newjiuguanhandle(1, 1, (byte)0);
				
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	public void moneyRecruitTenHero(int iX,int iY)
	{
		bMoneyRecruitTenHero=new Button();
		bMoneyRecruitTenHero.setScale(false);
		bMoneyRecruitTenHero.setLocation(new Vec2(iX, iY));
		bMoneyRecruitTenHero.setButtonBack("recriutten1");
		bMoneyRecruitTenHero.setButtonPressedEffect("recriutten2");
		addComponentUI(bMoneyRecruitTenHero);
		
		bMoneyRecruitTenHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// 铜币十连招
				NetHero.getInstance().sendReplyPacket_hero_newjiuguanhandle(1, 2, (byte)0);
				
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/**
	 * Chooses the same image and position as updateCdTime for the current countdown state, so the
	 * two methods must be kept in step. A click sends the gold single request whether the recruit
	 * is free or paid.
	 */
	public void goldRecruitOneHero()
	{
		bGoldRecruitOneHero=new Button();
		bGoldRecruitOneHero.setScale(false);
		
		if(cdRefreshTime!=null && cdRefreshTime.getSurplusMillis()>0)
		{
			bGoldRecruitOneHero.setButtonBack("recriutone1");
			bGoldRecruitOneHero.setButtonPressedEffect("recruitone2");
			bGoldRecruitOneHero.setLocation(new Vec2(510,515));
		}
		else{
			bGoldRecruitOneHero.setButtonBack("freerecruithero1");
			bGoldRecruitOneHero.setButtonPressedEffect("freerecruithero2");
			bGoldRecruitOneHero.setLocation(new Vec2(510,490));
		}
		
		addComponentUI(bGoldRecruitOneHero);
		
		bGoldRecruitOneHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// 元宝单招
				NetHero.getInstance().sendReplyPacket_hero_newjiuguanhandle(2, 1, (byte)0);
				
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	public void goldRecruitTenHero(int iX,int iY)
	{
		bGoldRecruitTenHero=new Button();
		bGoldRecruitTenHero.setScale(false);
		bGoldRecruitTenHero.setLocation(new Vec2(iX, iY));
		bGoldRecruitTenHero.setButtonBack("recriutten1");
		bGoldRecruitTenHero.setButtonPressedEffect("recriutten2");
		addComponentUI(bGoldRecruitTenHero);
		
		bGoldRecruitTenHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// 元宝十连招
				NetHero.getInstance().sendReplyPacket_hero_newjiuguanhandle(2, 2, (byte)0);
				
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	/**
	 * Each of these builders places one fixed-image element of the showcase stat panel;
	 * setTypeDiff shows or hides them together with the showcase.
	 */
	private void bHeroAtkIcon(int iX,int iY)
	{
		bHeroAtkIcon=new Button();
		bHeroAtkIcon.setScale(false);
		bHeroAtkIcon.setButtonBack("atkicon");
		bHeroAtkIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroAtkIcon);
	}
	
	private void bHeroDefIcon(int iX,int iY)
	{
		bHeroDefIcon=new Button();
		bHeroDefIcon.setScale(false);
		bHeroDefIcon.setButtonBack("deficon");
		bHeroDefIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroDefIcon);
	}
	
	private void bHeroHpIcon(int iX,int iY)
	{
		bHeroHpIcon=new Button();
		bHeroHpIcon.setScale(false);
		bHeroHpIcon.setButtonBack("hpicon");
		bHeroHpIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroHpIcon);
	}
	
	private void bHeroFightAtkIcon(int iX,int iY)
	{
		bHeroFightAtkIcon=new Button();
		bHeroFightAtkIcon.setScale(false);
		bHeroFightAtkIcon.setButtonBack("zhgicon");
		bHeroFightAtkIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightAtkIcon);
	}
	
	private void bHeroFightDefIcon(int iX,int iY)
	{
		bHeroFightDefIcon=new Button();
		bHeroFightDefIcon.setScale(false);
		bHeroFightDefIcon.setButtonBack("zhanficon");
		bHeroFightDefIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightDefIcon);
	}
	
	private void bHeroAtkFont(int iX,int iY)
	{
		bHeroAtkFont=new Button();
		bHeroAtkFont.setScale(false);
		bHeroAtkFont.setButtonBack("atksfont");
		bHeroAtkFont.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroAtkFont);
	}
	
	private void bHeroDefFont(int iX,int iY)
	{
		bHeroDefFont=new Button();
		bHeroDefFont.setScale(false);
		bHeroDefFont.setButtonBack("defsfont");
		bHeroDefFont.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroDefFont);
	}
	
	private void bHeroHpFont(int iX,int iY)
	{
		bHeroHpFont=new Button();
		bHeroHpFont.setScale(false);
		bHeroHpFont.setButtonBack("hpsfont");
		bHeroHpFont.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroHpFont);
	}
	
	private void bHeroFightAtkFont(int iX,int iY)
	{
		bHeroFightAtkFont=new Button();
		bHeroFightAtkFont.setScale(false);
		bHeroFightAtkFont.setButtonBack("zhgsfont");
		bHeroFightAtkFont.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightAtkFont);
	}
	
	private void bHeroFightDefFont(int iX,int iY)
	{
		bHeroFightDefFont=new Button();
		bHeroFightDefFont.setScale(false);
		bHeroFightDefFont.setButtonBack("zhanfsfont");
		bHeroFightDefFont.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightDefFont);
	}
	
	private void bHeroAtkFontBg(int iX,int iY)
	{
		bHeroAtkFontBg=new Button();
		bHeroAtkFontBg.setScale(false);
		bHeroAtkFontBg.setButtonBack("heropropbg");
		bHeroAtkFontBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroAtkFontBg);
	}
	
	private void bHeroDefFontBg(int iX,int iY)
	{
		bHeroDefFontBg=new Button();
		bHeroDefFontBg.setScale(false);
		bHeroDefFontBg.setButtonBack("heropropbg");
		bHeroDefFontBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroDefFontBg);
	}
	
	private void bHeroHpFontBg(int iX,int iY)
	{
		bHeroHpFontBg=new Button();
		bHeroHpFontBg.setScale(false);
		bHeroHpFontBg.setButtonBack("heropropbg");
		bHeroHpFontBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroHpFontBg);
	}
	
	private void bHeroFightAtkFontBg(int iX,int iY)
	{
		bHeroFightAtkFontBg=new Button();
		bHeroFightAtkFontBg.setScale(false);
		bHeroFightAtkFontBg.setButtonBack("heropropbg");
		bHeroFightAtkFontBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightAtkFontBg);
	}
	
	private void bHeroFightDefFontBg(int iX,int iY)
	{
		bHeroFightDefFontBg=new Button();
		bHeroFightDefFontBg.setScale(false);
		bHeroFightDefFontBg.setButtonBack("heropropbg");
		bHeroFightDefFontBg.setLocation(new Vec2(iX, iY));
		addComponentUI(bHeroFightDefFontBg);
	}
	
	private void bGoldIcon(int iX,int iY)
	{
		bGoldIcon=new Button();
		bGoldIcon.setScale(false);
		bGoldIcon.setButtonBack("mgold");
		bGoldIcon.setLocation(new Vec2(iX, iY));
		addComponentUI(bGoldIcon);
	}
	
	private void bGoldRecruitPrompt(int iX,int iY)
	{
		bGoldRecruitPrompt=new Button();
		bGoldRecruitPrompt.setScale(false);
		bGoldRecruitPrompt.setButtonBack("herogoldrecruitprompt");
		bGoldRecruitPrompt.setLocation(new Vec2(iX, iY));
		addComponentUI(bGoldRecruitPrompt);
	}
	
	/**
	 * Returns the size of ResourceQueueManager's hero table, or 0 when that table is null.
	 */
	public int getHeroCount()
	{
		int iCount = 0;

		Hashtable<Integer, Hero> _heroList = ResourceQueueManager.getInstance().getHeroList();

		if (_heroList != null) {

			_heroList.entrySet().iterator();

			iCount=_heroList.size();
		}
		return iCount;
	}
	
	/**
	 * Applies the current iType to every component. Tab 0 shows the recruit controls and showcase
	 * and hides the grid and soul labels. Any other value does the reverse and fills the grid.
	 * Buttons and the rotating image are toggled with setFocus, text labels with setVisiable.
	 */
	public void setTypeDiff()
	{
		if(iType==0)
		{
			if(bg!=null)
			{
				// Each tab has its own background image, swapped in place on the same BackGround
				// component.
				bg.setBackground("rHeroBg", AnimationConfig.RECRUIT_HERO_BG_PNG);
			}
			
			if(bMoneyRecruitOneHero!=null)
			{
				bMoneyRecruitOneHero.setFocus(true);
			}
			
			if(bMoneyRecruitTenHero!=null)
			{
				bMoneyRecruitTenHero.setFocus(true);
			}
			
			if(bGoldRecruitOneHero!=null)
			{
				bGoldRecruitOneHero.setFocus(true);
			}
			
			if(bGoldRecruitTenHero!=null)
			{
				bGoldRecruitTenHero.setFocus(true);
			}
			
			if(tlMyMoney!=null)
			{
				tlMyMoney.setVisiable(true);
			}
			
			if(tlOneMoney!=null)
			{
				tlOneMoney.setVisiable(true);
			}
			
			if(tlTenMoney!=null)
			{
				tlTenMoney.setVisiable(true);
			}
			
			if(tlMyGold!=null)
			{
				tlMyGold.setVisiable(true);
			}
			
			if(tlOneGold!=null)
			{
				tlOneGold.setVisiable(true);
			}
			
			if(tlTenGold!=null)
			{
				tlTenGold.setVisiable(true);
			}
			
			if(tlGoldRecruitDes!=null)
			{
				tlGoldRecruitDes.setVisiable(true);
			}
			
			if(tlFreeGoldRecruitDes!=null)
			{
				tlFreeGoldRecruitDes.setVisiable(true);
			}
			
			// Restores the free or paid state of the gold single area, since the branch below
			// hides the countdown and the free-recruit text unconditionally.
			updateCdTime();
			
			if(bHeroType!=null)
			{
				bHeroType.setFocus(true);
			}			
			
			if(bHeroTypeBg!=null)
			{
				bHeroTypeBg.setFocus(true);
			}
			
			if(tfHeroName!=null)
			{
				tfHeroName.setVisiable(true);
			}			
			
			if(bHeroHpIcon!=null)
			{
				bHeroHpIcon.setFocus(true);
			}
			
			if(bHeroAtkIcon!=null)
			{
				bHeroAtkIcon.setFocus(true);
			}
			
			if(bHeroDefIcon!=null)
			{
				bHeroDefIcon.setFocus(true);
			}			
			
			if(bHeroFightAtkIcon!=null)
			{
				bHeroFightAtkIcon.setFocus(true);
			}			
			
			if(bHeroFightDefIcon!=null)
			{
				bHeroFightDefIcon.setFocus(true);
			}			
			
			if(bHeroHpFont!=null)
			{
				bHeroHpFont.setFocus(true);
			}			
			
			if(bHeroAtkFont!=null)
			{
				bHeroAtkFont.setFocus(true);
			}
			
			if(bHeroDefFont!=null)
			{
				bHeroDefFont.setFocus(true);
			}			
			
			if(bHeroFightAtkFont!=null)
			{
				bHeroFightAtkFont.setFocus(true);
			}			
			
			if(bHeroFightDefFont!=null)
			{
				bHeroFightDefFont.setFocus(true);
			}			
			
			if(bHeroHpFontBg!=null)
			{
				bHeroHpFontBg.setFocus(true);
			}			
			
			if(bHeroAtkFontBg!=null)
			{
				bHeroAtkFontBg.setFocus(true);
			}
			
			if(bHeroDefFontBg!=null)
			{
				bHeroDefFontBg.setFocus(true);
			}			
			
			if(bHeroFightAtkFontBg!=null)
			{
				bHeroFightAtkFontBg.setFocus(true);
			}			
			
			if(bHeroFightDefFontBg!=null)
			{
				bHeroFightDefFontBg.setFocus(true);
			}			
			
			if(bGoldIcon!=null)
			{
				bGoldIcon.setFocus(true);
			}
			
			if(bGoldRecruitPrompt!=null)
			{
				bGoldRecruitPrompt.setFocus(true);
			}
			
			if(tfGoldRecruitPrompt!=null)
			{
				tfGoldRecruitPrompt.setVisiable(true);
			}
			
			if(tfRecruitCount!=null)
			{
				tfRecruitCount.setVisiable(true);
			}
			
			if(tfHeroHp!=null)
			{
				tfHeroHp.setVisiable(true);
			}
			
			if(tfHeroZhanfang!=null)
			{
				tfHeroZhanfang.setVisiable(true);
			}
			
			if(tfHeroZhanGong!=null)
			{
				tfHeroZhanGong.setVisiable(true);
			}
			
			if(tfHeroAtk!=null)
			{
				tfHeroAtk.setVisiable(true);
			}
			
			if(tfHeroDef!=null)
			{
				tfHeroDef.setVisiable(true);
			}
			
			if(tfHeroName!=null)
			{
				tfHeroName.setVisiable(true);
			}
			
			if(heroColorBgAni!=null)
			{
				heroColorBgAni.setFocus(true);
			}			
			
			if(bHeroBigIcon!=null)
			{
				bHeroBigIcon.setFocus(true);
			}
			
			// The dot count is fixed when addSingalHeroList runs, so this loop covers only heroes
			// present at construction.
			if(bHeroListIcon!=null)
			{
				for(int i=0;i<bHeroListIcon.length;i++)
				{
					if(bHeroListIcon[i]!=null)
					{
						bHeroListIcon[i].setFocus(true);
					}
				}
			}
			
			// All ten grid slots are hidden on tab 0, whatever mallList contains.
			for(int i=0;i<heroBbgList.length;i++)
			{
				if(heroBbgList[i]!=null)
				{
					heroBbgList[i].setFocus(false);
				}
				
				if(heroSbgList[i]!=null)
				{
					heroSbgList[i].setFocus(false);
				}
				
				if(heroIconList[i]!=null)
				{
					heroIconList[i].setFocus(false);
				}
				
				if(heroTypeList[i]!=null)
				{
					heroTypeList[i].setFocus(false);
				}
				
				if(bMoneyList[i]!=null)
				{
					bMoneyList[i].setFocus(false);
				}
				
				if(bExchangeList[i]!=null)
				{
					bExchangeList[i].setFocus(false);
				}
				
				if(heroNameList[i]!=null)
				{
					heroNameList[i].setVisiable(false);
				}
				
				if(recruitDesList[i]!=null)
				{
					recruitDesList[i].setVisiable(false);
				}
			}
			
			// These two labels are created in the constructor before any tab switch can happen, so
			// they need no null check.
			tfHeroSoulCount.setVisiable(false);
			tfHeroSoulAddPrompt.setVisiable(false);
		}
		else{
			// The tab 1 branch mirrors the one above; the countdown is hidden here too, and only
			// updateCdTime on a return to tab 0 can bring it back.
			if(bg!=null)
			{
				bg.setBackground("rHeroBg1", AnimationConfig.RECRUIT_HERO_BG1_PNG);
			}
			
			if(bMoneyRecruitOneHero!=null)
			{
				bMoneyRecruitOneHero.setFocus(false);
			}
			
			if(bMoneyRecruitTenHero!=null)
			{
				bMoneyRecruitTenHero.setFocus(false);
			}
			
			if(bGoldRecruitOneHero!=null)
			{
				bGoldRecruitOneHero.setFocus(false);
			}
			
			if(bGoldRecruitTenHero!=null)
			{
				bGoldRecruitTenHero.setFocus(false);
			}
			
			if(tlMyMoney!=null)
			{
				tlMyMoney.setVisiable(false);
			}
			
			if(tlOneMoney!=null)
			{
				tlOneMoney.setVisiable(false);
			}
			
			if(tlTenMoney!=null)
			{
				tlTenMoney.setVisiable(false);
			}
			
			if(tlMyGold!=null)
			{
				tlMyGold.setVisiable(false);
			}
			
			if(tlOneGold!=null)
			{
				tlOneGold.setVisiable(false);
			}
			
			if(tlTenGold!=null)
			{
				tlTenGold.setVisiable(false);
			}
			
			if(tlGoldRecruitDes!=null)
			{
				tlGoldRecruitDes.setVisiable(false);
			}
			
			if(cdTimeItem!=null)
			{
				cdTimeItem.setFocus(false);
			}
			
			if(tlFreeGoldRecruitDes!=null)
			{
				tlFreeGoldRecruitDes.setVisiable(false);
			}
			
			if(bHeroType!=null)
			{
				bHeroType.setFocus(false);
			}			
			
			if(bHeroTypeBg!=null)
			{
				bHeroTypeBg.setFocus(false);
			}
			
			if(bHeroHpIcon!=null)
			{
				bHeroHpIcon.setFocus(false);
			}
			
			if(bHeroAtkIcon!=null)
			{
				bHeroAtkIcon.setFocus(false);
			}
			
			if(bHeroDefIcon!=null)
			{
				bHeroDefIcon.setFocus(false);
			}			
			
			if(bHeroFightAtkIcon!=null)
			{
				bHeroFightAtkIcon.setFocus(false);
			}			
			
			if(bHeroFightDefIcon!=null)
			{
				bHeroFightDefIcon.setFocus(false);
			}
			
			if(bHeroHpFont!=null)
			{
				bHeroHpFont.setFocus(false);
			}			
			
			if(bHeroAtkFont!=null)
			{
				bHeroAtkFont.setFocus(false);
			}
			
			if(bHeroDefFont!=null)
			{
				bHeroDefFont.setFocus(false);
			}			
			
			if(bHeroFightAtkFont!=null)
			{
				bHeroFightAtkFont.setFocus(false);
			}			
			
			if(bHeroFightDefFont!=null)
			{
				bHeroFightDefFont.setFocus(false);
			}
			
			if(bHeroHpFontBg!=null)
			{
				bHeroHpFontBg.setFocus(false);
			}			
			
			if(bHeroAtkFontBg!=null)
			{
				bHeroAtkFontBg.setFocus(false);
			}
			
			if(bHeroDefFontBg!=null)
			{
				bHeroDefFontBg.setFocus(false);
			}			
			
			if(bHeroFightAtkFontBg!=null)
			{
				bHeroFightAtkFontBg.setFocus(false);
			}			
			
			if(bHeroFightDefFontBg!=null)
			{
				bHeroFightDefFontBg.setFocus(false);
			}			
			
			if(bGoldIcon!=null)
			{
				bGoldIcon.setFocus(false);
			}
			
			if(bGoldRecruitPrompt!=null)
			{
				bGoldRecruitPrompt.setFocus(false);
			}
			
			if(tfHeroHp!=null)
			{
				tfHeroHp.setVisiable(false);
			}
			
			if(tfHeroZhanfang!=null)
			{
				tfHeroZhanfang.setVisiable(false);
			}
			
			if(tfHeroZhanGong!=null)
			{
				tfHeroZhanGong.setVisiable(false);
			}
			
			if(tfHeroAtk!=null)
			{
				tfHeroAtk.setVisiable(false);
			}
			
			if(tfHeroDef!=null)
			{
				tfHeroDef.setVisiable(false);
			}
			
			if(tfHeroName!=null)
			{
				tfHeroName.setVisiable(false);
			}
			
			if(heroColorBgAni!=null)
			{
				heroColorBgAni.setFocus(false);
			}			
			
			if(bHeroBigIcon!=null)
			{
				bHeroBigIcon.setFocus(false);
			}
			
			if(tfRecruitCount!=null)
			{
				tfRecruitCount.setVisiable(false);
			}
			
			if(tfGoldRecruitPrompt!=null)
			{
				tfGoldRecruitPrompt.setVisiable(false);
			}
			
			if(bHeroListIcon!=null)
			{
				for(int i=0;i<bHeroListIcon.length;i++)
				{
					if(bHeroListIcon[i]!=null)
					{
						bHeroListIcon[i].setFocus(false);
					}
				}
			}
			
			// The soul count and the prompt are visible only while the exchange grid is shown.
			tfHeroSoulCount.setVisiable(true);
			tfHeroSoulAddPrompt.setVisiable(true);
			
			// Refills the grid from the current mallList each time tab 1 is selected, so a list
			// updated while away shows up on return.
			setHeroData();
		}
	}
	
	/**
	 * Lays out ten slots in five columns and two rows, 200 px wide and 235 px high, starting at
	 * (170, 227). Slot i sits in column i%5 and row i/5; for i = 7 that is column 2, row 1, at
	 * (570, 462). Every part of a slot is placed by a fixed offset from that corner.
	 */
	private void addHeroButtonList()
	{
		int iX=170;
		
		int iY=227;
		
		int iW=200;
		
		int iH=235;
		
		for(int i=0;i<heroBbgList.length;i++)
		{
			heroBbgList[i]=new Button(); 
			
			heroBbgList[i].setScale(false);
			
			heroBbgList[i].setLocation(new Vec2(i%5*iW+iX,(i/5)*iH+iY));
			// The slot index is stored as button data so a click handler can recover it with
			// parseInt.
			heroBbgList[i].setData(i+"");
			heroBbgList[i].setFocus(false);
			heroBbgList[i].setUnMove(false);
			
			addComponentUI(heroBbgList[i]);
			
			heroSbgList[i]=new Button();
			
			heroSbgList[i].setScale(false);
			heroSbgList[i].setFocus(false);
			heroSbgList[i].setLocation(new Vec2(i%5*iW+iX+23,(i/5)*iH+iY+18));
			addComponentUI(heroSbgList[i]);
			
			heroIconList[i]=new Button(); 
			
			heroIconList[i].setScale(false);
			
			heroIconList[i].setFocus(false);
			heroIconList[i].setLocation(new Vec2(i%5*iW+iX+23,(i/5)*iH+iY+18));
			heroIconList[i].setData(i+"");
			
			addComponentUI(heroIconList[i]);
			
			heroIconList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID,String strData) {
					// The data string is always the slot index set above, so parseInt receives a
					// decimal number here.
					int iHeroIndex=Integer.parseInt(strData);
					
					// Clicks on slots beyond the current mallList size do nothing.
					if(Param.getInstance().mallList!=null && iHeroIndex<Param.getInstance().mallList.size())
					{
						NetMall.UST_MALLLIST_MALL_MALLHERO_LIST hero=Param.getInstance().mallList.get(iHeroIndex);
						// Opens a detail window for the clicked mall hero, with its bonds and
						// skills filtered by heroID, and makes it the current frame.
						GetHeroInfoWindow window=new GetHeroInfoWindow(0xb5,hero.HeroName, hero.bigicon, hero.heroType, hero.atk, hero.def, hero.fightAtk, hero.fightDef, hero.hp, hero.heroID,hero.isBuy,hero.skillName,hero.heroDesc,getHeroGroup(hero.heroID),getHeroSkill(hero.heroID),0);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}
			});
			
			heroTypeList[i]=new Button(); 
			
			heroTypeList[i].setScale(false);
			
			heroTypeList[i].setFocus(false);
			
			heroTypeList[i].setLocation(new Vec2(i%5*iW+iX-10,(i/5)*iH+iY-5));
			
			addComponentUI(heroTypeList[i]);
			
			bMoneyList[i]=new Button(); 
			
			bMoneyList[i].setScale(false);
			
			bMoneyList[i].setButtonBack("sherosoulicon");
			
			bMoneyList[i].setLocation(new Vec2(i%5*iW+iX+10,(i/5)*iH+iY+113));
			bMoneyList[i].setFocus(false);
			
			addComponentUI(bMoneyList[i]);
			
			bExchangeList[i]=new Button(); 
			
			bExchangeList[i].setScale(false);
			
			bExchangeList[i].setButtonBack("exchange1");
			bExchangeList[i].setButtonPressedEffect("exchange2");
			bExchangeList[i].setData(i+"");
			bExchangeList[i].setLocation(new Vec2(i%5*iW+iX+42,(i/5)*iH+iY+168));
			bExchangeList[i].setFocus(false);
			
			addComponentUI(bExchangeList[i]);
			
			// The exchange button opens the same detail window as clicking the icon; any exchange
			// happens from that window.
			bExchangeList[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID,String strData) {
					int iHeroIndex=Integer.parseInt(strData);
					
					if(Param.getInstance().mallList!=null && iHeroIndex<Param.getInstance().mallList.size())
					{
						NetMall.UST_MALLLIST_MALL_MALLHERO_LIST hero=Param.getInstance().mallList.get(iHeroIndex);
						GetHeroInfoWindow window=new GetHeroInfoWindow(0xb5,hero.HeroName, hero.bigicon, hero.heroType, hero.atk, hero.def, hero.fightAtk, hero.fightDef, hero.hp, hero.heroID,hero.isBuy,hero.skillName,hero.heroDesc,getHeroGroup(hero.heroID),getHeroSkill(hero.heroID),0);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}
			});
			
			heroNameList[i]=new TextLabel(null,i%5*iW+iX+60, (i/5)*iH+iY-27,150,80,0xFFF6D80A, 24, 17);
			addComponentUI(heroNameList[i]);

			recruitDesList[i]=new TextLabel(null,i%5*iW+iX+81, (i/5)*iH+iY+127,150,80,0xFFF6D80A, 24, 17);
			addComponentUI(recruitDesList[i]);
		}
	}
	
	/**
	 * Collects the yfList entries whose heroID matches and copies fid, desc, icon and name into
	 * new item objects. It returns an empty list, never null, when yfList is null or nothing
	 * matches.
	 */
	public List<NetItem.UST_YFLIST_ITEM_HEROITEMINFO> getHeroGroup(int idHero)
	{
		List<NetItem.UST_YFLIST_ITEM_HEROITEMINFO> yfTemp=new ArrayList<NetItem.UST_YFLIST_ITEM_HEROITEMINFO>();
		
		if(Param.getInstance().yfList!=null)
		{
			for(int i=0;i<Param.getInstance().yfList.size();i++)
			{
				NetMall.UST_YFLIST_MALL_MALLHERO_LIST t=Param.getInstance().yfList.get(i);
				
				if(t!=null && t.heroID==idHero)
				{
					NetItem.UST_YFLIST_ITEM_HEROITEMINFO item=new NetItem.UST_YFLIST_ITEM_HEROITEMINFO();
					
					item.fid=t.fid;
					item.desc=t.desc;
					item.icon=t.icon;
					item.name=t.name;
					
					yfTemp.add(item);
				}
			}
		}
		else{
			return yfTemp;
		}
		
		return yfTemp;
	}

	/**
	 * Same filtering as getHeroGroup, applied to heroSkillList and copying boxIndex, desc and
	 * skillName.
	 */
	public List<NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO> getHeroSkill(int idHero)
	{
		List<NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO> skillTemp=new ArrayList<NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO>();
		
		if(Param.getInstance().heroSkillList!=null)
		{
			for(int i=0;i<Param.getInstance().heroSkillList.size();i++)
			{
				NetMall.UST_SKILLLIST_MALL_MALLHERO_LIST t=Param.getInstance().heroSkillList.get(i);
				
				if(t!=null && t.heroID==idHero)
				{
					NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO item=new NetItem.UST_SKILLLIST_ITEM_HEROITEMINFO();
					
					item.boxIndex=t.boxIndex;
					item.desc=t.desc;
					item.skillName=t.skillName;
					
					skillTemp.add(item);
				}
			}
		}
		else{
			return skillTemp;
		}
		
		return skillTemp;
	}

	/**
	 * Refreshes the money, gold and hero-soul values from majorCityInformation, without changing
	 * which tab's labels are visible.
	 */
	public void updateMoneyAndGoldCount()
	{
		if(tlMyMoney!=null)
		{
			tlMyMoney.setLabelText("你现在的铜币为: ~&15&"+Param.getInstance().majorCityInformation.getMoney());
		}
		
		if(tlMyGold!=null)
		{
			tlMyGold.setLabelText("你现在的元宝为: ~&15&"+Param.getInstance().majorCityInformation.getGold());
		}
		
		
		if(tfHeroSoulCount!=null)
		{
			tfHeroSoulCount.setLabelText(Param.getInstance().majorCityInformation.getHeroSoul()+"");
		}
	}
	
	/**
	 * Shows slot i only when mallList has an entry i. With 6 entries, slots 0 to 5 are filled and
	 * 6 to 9 are hidden; entries past index 9 are never shown. A null entry leaves its slot
	 * visible with the old images.
	 */
	public void setHeroData()
	{
		for(int i=0;i<heroBbgList.length;i++)
		{
			if(Param.getInstance().mallList!=null && i<Param.getInstance().mallList.size())
			{
				heroBbgList[i].setFocus(true);
				heroSbgList[i].setFocus(true);
				heroIconList[i].setFocus(true);
				heroTypeList[i].setFocus(true);
				heroNameList[i].setVisiable(true);
				recruitDesList[i].setVisiable(true);
				bExchangeList[i].setFocus(true);
				bMoneyList[i].setFocus(true);
				
				NetMall.UST_MALLLIST_MALL_MALLHERO_LIST temp=Param.getInstance().mallList.get(i);
			
				if(temp!=null)
				{
					// The slot frame, the head background and the name colour are all chosen by
					// temp.trait.
					heroBbgList[i].setButtonBack("herotrait"+temp.trait);
					
					heroSbgList[i].setButtonBack("rheadbg"+temp.trait);
					
					// The hero icon is loaded from the "prop" group by its numeric icon id.
					Bitmap icon=ResourcesPool.CreatBitmap(2, temp.icon+"", "prop");
					
					heroIconList[i].setButtonBack(icon);
					
					heroTypeList[i].setButtonBack("rstype"+temp.heroType);
					
					heroNameList[i].setLabelText(temp.HeroName);
					
					heroNameList[i].setColor(Common.getHeroColor(temp.trait));
					
					// isBuy 1 shows the soul icon next to the price; any other value shows the
					// small gold icon.
					if(temp.isBuy==1)
					{
						bMoneyList[i].setButtonBack("sherosoulicon");
					}
					else{
						bMoneyList[i].setButtonBack("minigold");
					}
					
					recruitDesList[i].setLabelText(temp.jianghunNum+""); 
				}
			}
			else{
				heroBbgList[i].setFocus(false);
				heroSbgList[i].setFocus(false);
				heroIconList[i].setFocus(false);
				heroTypeList[i].setFocus(false);
				heroNameList[i].setVisiable(false);
				recruitDesList[i].setVisiable(false);
				bExchangeList[i].setFocus(false);
			}
		}
	}
	
	/**
	 * Loads only slots that are null. Repeated calls from showWindow therefore do nothing while
	 * the bitmaps are alive, and reload them after releaseTabIconImage.
	 */
	private void loadTabIconImage()
	{
		for(int i=0;i<bTopHeroIconList.length;i++)
		{
			if(bTopHeroIconList[i]==null)
			{
				bTopHeroIconList[i]=ResourcesPool.CreatBitmap(2, "tophero"+(i+1), "ui_menu");
			}
		}
		
		for(int i=0;i<bComHeroIconList.length;i++)
		{
			if(bComHeroIconList[i]==null)
			{
				bComHeroIconList[i]=ResourcesPool.CreatBitmap(2, "comhero"+(i+1), "ui_menu");
			}
		}
		
		for(int i=0;i<bHeroIcon.length;i++)
		{
			if(bHeroIcon[i]==null)
			{
				bHeroIcon[i]=ResourcesPool.CreatBitmap(2, "blighton"+(i+1), "ui_menu");
			}
		}
	}
	
	/**
	 * Recycles each loaded tab and dot bitmap and clears its slot, so the next loadTabIconImage
	 * creates fresh ones.
	 */
	private void releaseTabIconImage()
	{
		for(int i=0;i<bTopHeroIconList.length;i++)
		{	
			if(bTopHeroIconList[i]!=null && !bTopHeroIconList[i].isRecycled())
			{
				bTopHeroIconList[i].recycle();
				bTopHeroIconList[i]=null;
			}
		}
		
		for(int i=0;i<bComHeroIconList.length;i++)
		{
			if(bComHeroIconList[i]!=null && !bComHeroIconList[i].isRecycled())
			{
				bComHeroIconList[i].recycle();
				bComHeroIconList[i]=null;
			}
		}
		
		for(int i=0;i<bHeroIcon.length;i++)
		{
			if(bHeroIcon[i]!=null && !bHeroIcon[i].isRecycled())
			{
				bHeroIcon[i].recycle();
				bHeroIcon[i]=null;
			}
		}
	}
	/**
	 * Returns false; drawing is left to the components added with addComponentUI.
	 */
	@Override
	public boolean paint(Canvas canvas)
	{
		return false;
	}

	/**
	 * Runs once per frame after the base update. It advances the showcase and the message index on
	 * their own timers, shows at most one finished task per frame, and hides the countdown once it
	 * runs out.
	 */
	@Override
	public void update()
	{
		super.update();
		
		// A strict comparison, so a step needs more than 5000 ms. With three heroes the index goes
		// 0, 1, 2, 0.
		if(System.currentTimeMillis()-lCurTime>5000)
		{
			lCurTime=System.currentTimeMillis();
			
			idxHeroShow++;
			
			if(idxHeroShow>=Param.getInstance().heroList.size())
			{
				idxHeroShow=0;
			}
			
			updateSignalHeroList();
			
			updateShowHeroInfo();
		}
		
		// Message steps happen only on tab 0; while tab 1 shows, lCurMsgTime is not reset, so the
		// first frame back on tab 0 steps immediately.
		if(System.currentTimeMillis()-lCurMsgTime>2000 && iType==0)
		{
			lCurMsgTime=System.currentTimeMillis();
			
			idxMsg++;
			
			if(idxMsg>=msgList.size())
			{
				idxMsg=0;
			}
			
			updateMsgInfo();
		}
		
		// Popups are raised only while this window is the current one. Each frame takes the oldest
		// finished task, removes it from both task queues and from Param's list.
		if (Windows.getInstance().getCurrentWindowID() == windowID)
		{
			if(Param.taskFinishedList!=null && Param.taskFinishedList.size()>0)
			{
				TaskFinishWindow taskUi=new TaskFinishWindow(0x12, Param.taskFinishedList.elementAt(0));
				Windows.getInstance().addWindows(taskUi);
				ManageWindow.getManageWindow().setCurrentFrame(taskUi);
				
				ResourceQueueManager.getInstance().delTask(Param.taskFinishedList.elementAt(0).getId());
				ResourceQueueManager.getInstance().delEverydayTask(Param.taskFinishedList.elementAt(0).getId());
				Param.taskFinishedList.removeElementAt(0);
			} 
		} 
		
		// When the countdown reaches zero it is hidden once and the text switches to one free
		// recruit; the button keeps its paid image and position until updateCdTime runs again.
		if(cdRefreshTime!=null && cdRefreshTime.getSurplusMillis()<=0)
		{
			if(cdTimeItem.getFocus())
			{
				cdTimeItem.setFocus(false);
				
				tlFreeGoldRecruitDes.setLabelText("免费元宝招将次数：1");	
			}
		}
	}
	
	/**
	 * The type icon starts empty; updateShowHeroInfo sets it from the showcase hero's herotype.
	 */
	private void heroTypeButton(int iX,int iY)
	{
		bHeroType=new Button();
		bHeroType.setScale(false);
		bHeroType.setLocation(new Vec2(iX, iY));
		bHeroType.setFocus(true);
		addComponentUI(bHeroType);
	}
	
	private void heroTypeBgButton(int iX,int iY)
	{
		bHeroTypeBg=new Button();
		bHeroTypeBg.setScale(false);
		bHeroTypeBg.setLocation(new Vec2(iX, iY));
		bHeroTypeBg.setFocus(true);
		bHeroTypeBg.setButtonBack("heromainbg3");
		addComponentUI(bHeroTypeBg);
	}
	
	/**
	 * Clicking this tab selects the recruit layout through setTitleByIndex(0).
	 */
	private void topHeroButton(int iX,int iY)
	{
		bTopHero=new Button();
		bTopHero.setButtonBack(bTopHeroIconList[0]);
		bTopHero.setScale(false);
		bTopHero.setLocation(new Vec2(iX, iY));
		addComponentUI(bTopHero);
		bTopHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				setTitleByIndex(0);
			}
		});
	}
	
	/**
	 * Starts with the unselected image, since tab 0 is active at construction.
	 */
	private void comHeroButton(int iX,int iY)
	{
		bComHero=new Button();
		bComHero.setScale(false);
		bComHero.setLocation(new Vec2(iX, iY));
		bComHero.setButtonBack(bComHeroIconList[1]);
		addComponentUI(bComHero);
		
		bComHero.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				setTitleByIndex(1);
			}
		});
	}
	
	/**
	 * The selected tab is drawn with its index-0 image and raised to y 118, the other drops to y
	 * 135. The comparing tab also moves from x 340 to x 292 when selected. iType must be set
	 * before setTypeDiff, which reads it.
	 */
	public void setTitleByIndex(int idx)
	{
		if(idx==0)
		{
			bTopHero.setButtonBack(bTopHeroIconList[0]);
			if(bComHero!=null)
			{
				bComHero.setButtonBack(bComHeroIconList[1]);
				bComHero.setLocation(new Vec2(340,135));
			}
			bTopHero.setLocation(new Vec2(150,118));
			iType=0;
			setTypeDiff();
		}else{
			bTopHero.setButtonBack(bTopHeroIconList[1]);
			bComHero.setButtonBack(bComHeroIconList[0]);
			bTopHero.setLocation(new Vec2(150,135));
			bComHero.setLocation(new Vec2(292,118));
			iType=1;
			setTypeDiff();
		}
	}
	
	/**
	 * Builds the close button; a click removes this window through closeBuildUIMenu.
	 */
	private void closeButton(int iX,int iY)
	{
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				closeBuildUIMenu();
			}
		});
	}
	public void setListener()
	{
	}
	
	/**
	 * Removes this window from the shared Windows list by its id.
	 */
	public void closeBuildUIMenu()
	{
		Windows.getInstance().removeWindows(windowID);
	}
	
	@Override
	public void ready() {
		
	}

	/**
	 * Reports no resources to load; everything is created in the constructor.
	 */
	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
		
	}
	
	/**
	 * Passes the press to the base window and then returns true, so the touch is reported as
	 * handled.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event,mouseX,mouseY);

		return true;
	}

	/**
	 * Returns true without forwarding, so move events never reach the base window.
	 */
	@Override
	public boolean onTouchEventMove(MotionEvent event, float _MouseX, float _MouseY) {
		return true;
	}

	/**
	 * Passes the release to the base window so its components can act on it, and reports the touch
	 * as handled.
	 */
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event,mouseX,mouseY);
		
		return true;
	}

	/**
	 * Removes the window and then recycles the tab and dot bitmaps; showWindow reloads them if the
	 * window is shown again.
	 */
	@Override
	public void close() {
		closeBuildUIMenu();
		
		releaseTabIconImage();
	}
	
	@Override
	public void hideWindow() {
		
	}
	
	/**
	 * Reloads any recycled tab and dot bitmaps after the base window has been shown.
	 */
	@Override
	public void showWindow() {
		super.showWindow();

		loadTabIconImage();
	}
}
