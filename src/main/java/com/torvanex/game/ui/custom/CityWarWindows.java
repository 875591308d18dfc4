/*
 * Shows the city war board: the two guild names, their occupied counts, a fight countdown, and
 * nine doors, each with a name label and a fight animation placed from a fixed rectangle.
 * updateCityInfo copies a CifyWarInfo and a door list into those widgets. It also writes the guild
 * names and ids into CityWarMySupportWindow's static fields, which that window reads when the
 * support button opens it. Touches are handled on release: a tap on a guild name area asks the
 * server for that guild's player list, and a tap on a door opens CityWarDoorWindow for the
 * matching list entry. Index i in fDoorRect, tlNameList, mineFightList and menlist refers to the
 * same door.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.CifyWarInfo;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class CityWarWindows extends ParentWindow {

	private Button bSignUp,bMySupport;	//报名&我的支持

	/**
	 * Tap areas for the first and second guild names; onTouchEventUp maps index 0 to guild1id and
	 * index 1 to guild2id.
	 */
	private RectF[] fRect = {				//行会
			new RectF(50 , 35, 265, 85),
			new RectF(540 , 35, 755, 85)
			};

	/**
	 * Nine door rectangles; their order sets which menlist entry each door shows and opens, and
	 * their top-left corners place the name labels and fight animations.
	 */
	private RectF[] fDoorRect = {			//门
			new RectF(360 , 200, 470 , 280),		//门
			new RectF(475 , 112, 535 , 155),		//门
			new RectF(600 , 178, 660 , 235),		//门
			new RectF(585 , 255, 645 , 305),		//门
			new RectF(450 , 325, 505 , 380),		//门
			new RectF(290 , 320, 350 , 380),		//门
			new RectF(155 , 255, 210 , 305),		//门
			new RectF(135 , 180, 195 , 230),		//门
			new RectF(260 , 110, 325 , 165),		//门
			};

	private ConutdownTimeItem cdFightTimer;		//战斗倒计时
	private TextLabel tlCityOwner1Name, tlCityOwner2Name, tlScore;
	private TextLabel[] tlNameList;		//门主名字
	private AniButton[] mineFightList;	//门主战斗动画

	/**
	 * Set only by the constructor; updateCityInfo replaces menlist but not this field, so guild
	 * taps always use the ids given at construction.
	 */
	private CifyWarInfo cityInfo;
	private List<NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO> menlist;
	public CityWarWindows(int idWindow,CifyWarInfo cityInfo,List<NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO> menlist) {
		super(idWindow);
		
		bFullScreen = false;
		this.cityInfo = cityInfo;
		this.menlist = menlist;
		{
			BackGround bg = new BackGround("chengzhanUI",AnimationConfig.CITY_WAR_BG_PNG, 0,0);
			addComponentUI(bg);
			bMySupport(625,390);
			ruleButton(625,105);
			
			// The labels and the timer start empty because updateCityInfo, run at the end of this
			// block, writes into them.
			tlCityOwner1Name = new TextLabel(null, 140, 46,295, 40, DrawBase.listColors[19], 22, 17);
			addComponentUI(tlCityOwner1Name);
			tlCityOwner2Name = new TextLabel(null, 635, 46, 295, 40, DrawBase.listColors[31], 22, 17);
			addComponentUI(tlCityOwner2Name);
			tlScore = new TextLabel(null, 390, 60, 295, 40,-1, 14, 17);
			addComponentUI(tlScore);
			
			cdFightTimer = new ConutdownTimeItem(null, 205,415);
			cdFightTimer.setFocus(true);
			addComponentUI(cdFightTimer);
			
			// Labels sit 30 above each door and 15 to the right, or 30 for door 0; for example
			// door 0, with left 360 and top 200, gets its label at (390,170).
			tlNameList = new TextLabel[9];
			for (int i = 0; i < tlNameList.length; i++) {
				if(i==0){
					tlNameList[i] = new TextLabel(null, (int)fDoorRect[i].left+30, (int)fDoorRect[i].top - 30, 1000, 100, -2285, 16, 17);
				}else{
					tlNameList[i] = new TextLabel(null, (int)fDoorRect[i].left+15, (int)fDoorRect[i].top - 30, 1000, 100, -2285, 16, 17);
				}
				addComponentUI(tlNameList[i]);
			}
			
			mineFightList = new AniButton[9];
			for (int i = 0; i < mineFightList.length; i++) {
				mineFightList[i] = new AniButton();
				mineFightList[i] = new AniButton();
				mineFightList[i].setIcon(9999999);
				mineFightList[i].setLocation(new Vec2((int)fDoorRect[i].left,(int)fDoorRect[i].top));
				addComponentUI(mineFightList[i]);
			}
			// Fills the widgets from the constructor arguments, so it must run after tlNameList
			// and mineFightList exist.
			updateCityInfo(cityInfo, menlist);
			closeButton(740, 5);
		}
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	/**
	 * Builds a sign-up button that sends the apply request and turns on the loading state.
	 */
	public void bSignUp(int iX,int iY){//报名
		bSignUp = new Button();
		bSignUp.setScale(false);
		bSignUp.setButtonBack("baominganniusmsms");
		bSignUp.setButtonPressedEffect("baominganniusmsms2");
		bSignUp.setLocation(new Vec2(iX, iY));
		addComponentUI(bSignUp);
		
		bSignUp.addOnClickListener(new ButtonListener() {
			
			public void buttonOnClickAction(int buttonID, String strData) {
				NetSocial.getInstance().sendReplyPacket_social_citywar_apply((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	public void bMySupport(int iX,int iY){//我的支持
		bMySupport = new Button();
		bMySupport.setScale(false);
		bMySupport.setButtonBack("wodezhichianniu22");
		bMySupport.setButtonPressedEffect("wodezhichianniu223");
		bMySupport.setLocation(new Vec2(iX, iY));
		addComponentUI(bMySupport);
		
		bMySupport.addOnClickListener(new ButtonListener(){

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the support popup as window 143 with yazhu as its mode, so 0 gives backing
				// mode; it shows the guild names and ids that updateCityInfo last stored.
				CityWarMySupportWindow ssWindow = new CityWarMySupportWindow(143, CityWarMySupportWindow.yazhu);
				Windows.getInstance().addWindows(ssWindow);
				ManageWindow.getManageWindow().setCurrentFrame(ssWindow);
			}
		});
	}
	public void ruleButton(int iX,int iY){//帮派大战城挑战规则说明 
		Button bRule = new Button();
		bRule.setScale(false);
		bRule.setButtonBack("guizeshuoming");
		bRule.setButtonPressedEffect("guizeshuoming2");
		bRule.setLocation(new Vec2(iX, iY));
		addComponentUI(bRule);
		
		bRule.addOnClickListener(new ButtonListener(){

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only a help request is sent here, and the loading state turns on; the rules text
				// is not built in this window.
				NetSocial.getInstance().sendReplyPacket_social_citywar_help((byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	public static String strGuwu;
	public static String strRule;
	/**
	 * Rewrites every door slot; a slot past the end of the list, or one holding null, gets an
	 * empty label and a hidden animation.
	 */
	public void updateCityInfo(CifyWarInfo cityInfo,List<NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO> menlist){
		this.menlist = menlist;
		if(cityInfo != null){
			tlCityOwner1Name.setLabelText(cityInfo.guild1name);
			tlCityOwner2Name.setLabelText(cityInfo.guild2name);
			// The counts are wrapped in ~& tags carrying 19 and 31, the same indexes the two guild
			// name labels take from DrawBase.listColors.
			tlScore.setLabelText("占领数量：~&19&" + cityInfo.guild1Num + "~&1&:~&31&" + cityInfo.guild2Num);
			cdFightTimer.setCdTime(cityInfo.cdCutdownTime);
			
			// CityWarMySupportWindow reads these statics only when it is built, so a popup that is
			// already open keeps the old names and ids.
			CityWarMySupportWindow.strFactionName1 = cityInfo.guild1name;
			CityWarMySupportWindow.strFactionName2 = cityInfo.guild2name;
			CityWarMySupportWindow.idFaction1 = cityInfo.guild1id;
			CityWarMySupportWindow.idFaction2 = cityInfo.guild2id;
		}
		
		for (int i = 0; i < tlNameList.length; i++) {
			if( menlist != null && menlist.size() > i){
				NetSocial.UST_MENLIST_SOCIAL_CITYWAR_INFO temp = menlist.get(i);
				if(temp != null){
					// A slot with a player shows the door name, its win score, guild and player
					// level over three lines, tagged 19 when the guild name matches guild 1 and 31
					// otherwise; a slot without a player shows only the door name.
					if(temp.playerName != null && !temp.playerName.equals("")){
						if(temp.guildname.equals(cityInfo.guild1name)){
							tlNameList[i].setLabelText(temp.menname + " ~&19&" + temp.selfwinCount + "~&1&:~&31&" + temp.targetwinCount + "\n~&19&" + temp.guildname
								+ "\n~&19&" + temp.playerName + "  Lv" +temp.playerlevel);
						}else{
							tlNameList[i].setLabelText(temp.menname + " ~&19&" + temp.selfwinCount + "~&1&:~&31&" + temp.targetwinCount + "\n~&31&" + temp.guildname
									+ "\n~&31&" + temp.playerName + "  Lv" +temp.playerlevel);
						}
					}else{
						tlNameList[i].setLabelText(temp.menname);
					}
				}else{
					tlNameList[i].setLabelText(null);
				}
				// The fight animation shows only for state 2.
				if(temp != null && temp.state==2){
					mineFightList[i].setVisible(true);
				}else{
					mineFightList[i].setVisible(false);
				}
			}else{
				tlNameList[i].setLabelText(null);
				mineFightList[i].setVisible(false);
			}
		}
	}
	
	private void setListener(){
		
	}
	
	private void closeButton(int iX,int iY){//关闭
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	
		b.addOnClickListener(new ButtonListener(){
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	// 更新
	public void update() {
		super.update();
		
	}
	
	public void ready() {
	}

	public int getResourceCount() {
		return 0;
	}
	
	public boolean loadResource(int paramInt) {
		return false;
	}

	public void onClick() {
	}
	
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return true;
	}

	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		
		return true;
	}

	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {

		super.onTouchEventUp(event, mouseX, mouseY);
		
		
		
		// Guild areas and doors are checked separately on the same release, and within each array
		// the first hit wins.
		int idxFaction = -1;
		for (int i = 0; i < fRect.length; i++) {
			if (fRect[i].contains(mouseX, mouseY)) {
				idxFaction = i;
				break;
			}
		}
		if (idxFaction >= 0 && cityInfo != null) {
			if(idxFaction == 0){
				NetSocial.getInstance().sendReplyPacket_social_citywar_playerlist(cityInfo.guild1id, (byte)0);
			}else{
				NetSocial.getInstance().sendReplyPacket_social_citywar_playerlist(cityInfo.guild2id, (byte)0);
			}
			ManageWindow.getManageWindow().setNetLoad(true);
		}
		
		
		int idxDoor = -1;
		for (int i = 0; i < fDoorRect.length; i++) {
			if (fDoorRect[i].contains(mouseX, mouseY)) {
				idxDoor = i;
				break;
			}
		}
		// Opens the door popup as window 144 only when the list has an entry for that door; for
		// example a tap at (400,240) lies in door 0 and opens menlist.get(0).
		if (idxDoor >= 0 && menlist != null && menlist.size() > idxDoor) {
			CityWarDoorWindow ssWindow = new CityWarDoorWindow(144,menlist.get(idxDoor));
			Windows.getInstance().addWindows(ssWindow);
			ManageWindow.getManageWindow().setCurrentFrame(ssWindow);
		}
		return true;
	}
	
	public boolean paint(Canvas canvas) {
		
		return false;
	}

	/**
	 * Removes this board from the window list by its id.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
