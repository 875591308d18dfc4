/*
 * Shows a building's name, description, level change, upgrade cost, base build time and countdown,
 * and sends the upgrade or speed-up request for that building. The constructor builds every label
 * and both buttons from the Building it is given. updateBuilding() swaps in the matching Building
 * from Param.getInstance().vRoleBuilding and rewrites each label. update() runs each frame: every
 * 30th frame it recomputes the gold price or switches the button back to its upgrade look, and
 * every frame it checks whether one building on the main city map has finished upgrading. The
 * labels and button must exist before update() or updateBuilding() runs, which the constructor
 * guarantees.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class BuildingUpdateWindow extends ParentWindow {
	/**
	 * Starts true and is cleared the first time update() sees no time remaining, so the button
	 * reset runs once per window.
	 */
	private boolean bAddSpeed = true;
	private Building building;
	private TextLabel tlBuildingName,tlBuildinDes,tlUpdateDes,tlDissTime;
	private TextLabel tlCurrentLevel,tlDiscussMoney,tlDiscussGold;
	/**
	 * Shows the remaining build time; fed either by the building's own countdown or by
	 * Param.getInstance().buildingTimeMap keyed by the building's use ID.
	 */
	private ConutdownTimeItem cdRefreshTimer;
	private Button updateButton;
	public BuildingUpdateWindow(int idWindow, Building building) {
		super(idWindow);
		this.building = building;
		bFullScreen = false;
		// 大背景图
		addComponentUI(new BackGround("buildingupdatebg",AnimationConfig.BUILDING_UPDATE_BG_PNG,0,0));
		
		tlBuildingName = new TextLabel(this.building.rolePro.getNickname(),390, 169,400, 40,0xFFFFFF00,24, 5);
		addComponentUI(tlBuildingName);
		tlBuildinDes = new TextLabel(this.building.rolePro.getDiscrib(),375, 205,525, 185,0xFFFFFFFF,20, 5);
		addComponentUI(tlBuildinDes);
		// Text is green when getIsUpgrade() is positive and red otherwise.
		tlUpdateDes = new TextLabel(this.building.getBeginBuildDesc(),505, 327,525, 95,
				this.building.getIsUpgrade()>0?0xFF00FF00:0xFFFF0000,24, 5);
		addComponentUI(tlUpdateDes);
		StringBuffer sb = new StringBuffer();
		sb.append("(原始耗时: ~&15&");
		// Splits seconds into fields, e.g. 3725 gives hour 3725/3600 = 1, minutes 3725/60%60 = 2
		// and seconds 3725%60 = 5; the seconds fit in a byte because they are below 60.
		int tmpTime = this.building.getUpgradeNeedTime();
		short hour = (short)(tmpTime / 3600);
		short minites = (short)(tmpTime / 60 % 60);
		byte second = (byte)(tmpTime % 60);
		sb.append(Common.strFormat(hour, 2));
		sb.append(":");
		sb.append(Common.strFormat(minites, 2));
		sb.append(":");
		sb.append(Common.strFormat(second, 2));
		sb.append("~&0&)");
		tlDissTime = new TextLabel(sb.toString(),390, 460,525, 85,0xFFFFFFFF,24, 5);
		addComponentUI(tlDissTime);
		
		StringBuffer sb1 = new StringBuffer();
		sb1.append("Lv");
		sb1.append(this.building.rolePro.getLevel());
		// The arrow and next level are only shown while getIsUpgrade() is positive.
		if(this.building.getIsUpgrade()>0){
			sb1.append("→Lv");
			sb1.append(this.building.rolePro.getLevel()+1);
		}
		tlCurrentLevel = new TextLabel(sb1.toString(),495, 169,525, 85,0xFFFFFFFF,24, 5);
		addComponentUI(tlCurrentLevel);
		
		tlDiscussMoney = new TextLabel(""+this.building.getUpgradeNeedWood(),505, 370,525, 85,0xFFFFFFFF, 24, 5);
		addComponentUI(tlDiscussMoney);
		
		cdRefreshTimer = new ConutdownTimeItem(null,530,445);
		addComponentUI(cdRefreshTimer);
		// A building without its own countdown falls back to the shared map entry for its use ID.
		if(this.building.getCountdownTime()==null){
			cdRefreshTimer.setCdTime(Param.getInstance().buildingTimeMap.get(this.building.rolePro.getUseID()));
		}else{
			cdRefreshTimer.setCdTime(this.building.getCountdownTime());
		}
		
		addComponentUI(new TextLabel("升级条件",390, 327,140, 80,0xFFFFFF00, 24, 5));
		addComponentUI(new TextLabel("消耗铜币",390, 367,140, 80,0xFFFFFF00, 24, 5));
		addComponentUI(new TextLabel("耗时",390, 422,140, 80,0xFFFFFF00, 24, 5));
		
		
		// Created with no text; it only gets a price while a countdown has time left.
		tlDiscussGold = new TextLabel(null,720, 525,525, 85,0xFFFFFFFF, 24, 5);
		addComponentUI(tlDiscussGold);
		
		if(this.building.getCountdownTime()!=null && this.building.getCountdownTime().getSurplusMillis()>0){
			// The price is remaining seconds divided by getRemoveTimeGold(), rounded up, e.g.
			// 125000 ms with a divisor of 60 gives 125/60 = 2 plus 1 for the remainder 5, so 3.
			// Under one second left gives 0 and the label keeps no text.
			int iGold = (int)(this.building.getCountdownTime().getSurplusMillis()/1000/this.building.getRemoveTimeGold());
			if(this.building.getCountdownTime().getSurplusMillis()/1000%this.building.getRemoveTimeGold()>0){
				iGold=iGold+1;
			}
			if(iGold>0)tlDiscussGold.setLabelText(new StringBuilder().append(iGold).append("元宝立即完成").toString());	
		}else{
			tlDiscussGold.setLabelText(null);
		}
		// Runs after the countdown is set up because the button's images depend on whether time
		// remains.
		updateButton(560,515);
		closeButton(890,125);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		
		
	}
	
	/**
	 * 更新建筑物数据
	 */
	public void updateBuilding(){
		// Looks for the stored building with the same use ID; if none is found the current
		// reference is kept.
		if(Param.getInstance().vRoleBuilding!=null&&!Param.getInstance().vRoleBuilding.isEmpty()) {
			for(int i=0;i<Param.getInstance().vRoleBuilding.size();i++) {
				Building building = (Building)Param.getInstance().vRoleBuilding.elementAt(i);
				if(building!=null&&building.rolePro.getUseID()==this.building.rolePro.getUseID()) {
					this.building = building;
					break;
				}
			}
		}
		tlBuildingName.setLabelText(this.building.rolePro.getNickname());
		tlBuildinDes.setLabelText(this.building.rolePro.getDiscrib());
		
		StringBuffer sb = new StringBuffer();
		sb.append("Lv");
		sb.append(this.building.rolePro.getLevel());
		// Unlike the constructor, this level text puts the next level after the arrow without the
		// "Lv" prefix.
		if(this.building.getIsUpgrade()>0){
			sb.append("→");
			sb.append(this.building.rolePro.getLevel()+1);
		}
		if(tlCurrentLevel!=null)tlCurrentLevel.setLabelText(sb.toString());
		
		if(this.building.getCountdownTime()==null){
			cdRefreshTimer.setCdTime(Param.getInstance().buildingTimeMap.get(this.building.rolePro.getUseID()));
		}else{
			cdRefreshTimer.setCdTime(this.building.getCountdownTime());
		}
		
		if(tlDiscussMoney!=null)tlDiscussMoney.setLabelText(""+this.building.getUpgradeNeedWood());
		
		// Speed-up images while time remains, upgrade images otherwise.
		if(updateButton!=null){
			if(this.building.getCountdownTime()!=null && this.building.getCountdownTime().getSurplusMillis()>0){
				updateButton.setButtonBack("updateaddspeed1");
				updateButton.setButtonPressedEffect("updateaddspeed2");
			}else{
				updateButton.setButtonBack("update1");
				updateButton.setButtonPressedEffect("update2");
			}
		}
		
		if(tlUpdateDes!=null){
			tlUpdateDes.setLabelText(this.building.getBeginBuildDesc());
			tlUpdateDes.setColor(this.building.getIsUpgrade()>0?0xFF00FF00:0xFFFF0000);
		}
		
		if(tlDissTime!=null){
			StringBuffer sb1 = new StringBuffer();
			sb1.append("(原始耗时: ~&15&");
			int tmpTime = this.building.getUpgradeNeedTime();
			short hour = (short)(tmpTime / 3600);
			short minites = (short)(tmpTime / 60 % 60);
			byte second = (byte)(tmpTime % 60);
			sb1.append(Common.strFormat(hour, 2));
			sb1.append(":");
			sb1.append(Common.strFormat(minites, 2));
			sb1.append(":");
			sb1.append(Common.strFormat(second, 2));
			sb1.append("~&0&)");
			tlDissTime.setLabelText(sb1.toString());
		}
		
		if(this.building.getCountdownTime()!=null && this.building.getCountdownTime().getSurplusMillis()>0){
			// This price is not rounded up; a result of 0 or less shows the one-unit text instead.
			int iGold = (int)(this.building.getCountdownTime().getSurplusMillis()/1000/this.building.getRemoveTimeGold());
			if(iGold<=0){
				tlDiscussGold.setLabelText("1元宝立即完成");
			}else{
				tlDiscussGold.setLabelText(new StringBuilder().append(iGold).append("元宝立即完成").toString());
			}
		}else{
			tlDiscussGold.setLabelText(null);
		}
	}
	
	/**
	 * Only re-points the countdown item; labels and the button are left as they are.
	 */
	public void updateTime(){
		if(building.getCountdownTime()==null){
			cdRefreshTimer.setCdTime(Param.getInstance().buildingTimeMap.get(building.rolePro.getUseID()));
		}else{
			cdRefreshTimer.setCdTime(building.getCountdownTime());
		}
	}
	
	/**
	 * 升级按钮
	 */
	private void updateButton(int iX, int iY) {
		// The click handler reads the field building when clicked, so after updateBuilding() it
		// acts on the newer Building.
		updateButton = new Button();
		updateButton.setScale(false);
		if(building.getCountdownTime()!=null && building.getCountdownTime().getSurplusMillis()>0){
			updateButton.setButtonBack("updateaddspeed1");
			updateButton.setButtonPressedEffect("updateaddspeed2");
		}else{
			updateButton.setButtonBack("update1");
			updateButton.setButtonPressedEffect("update2");
		}
		updateButton.setLocation(new Vec2(iX,iY));
		addComponentUI(updateButton);
		updateButton.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				//点击按钮加速
				if(building.getCountdownTime()!=null && building.getCountdownTime().getSurplusMillis()>0){
					// Action code 2 is sent while time remains and 1 otherwise, both with -1 and
					// byte 0; the net-load flag is raised right after each send.
					NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 2, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					//点击按钮升级
					NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 1, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes window 43 rather than this instance's own ID.
				Windows.getInstance().removeWindows(43);
			}
		});
	}
	
	
	public void setListener() {

	}
	/**
	 * Same removal as the close button.
	 */
	public void close() {
		Windows.getInstance().removeWindows(43);
	}

	public int getResourceCount() {
		return 0;
	}

	public void hideWindow() {
	}
	
	public boolean loadResource(int paramInt) {
		return false;
	}

	public void onClick() {
	}

	public boolean paint(Canvas paramGraphics) {
		
		return false;
	}

	public void ready() {
	}
	
	
	public void update(){
		super.update();
		// Price and button state are refreshed only when VariableUtil.iRunCount is a multiple of
		// 30.
		if (VariableUtil.iRunCount % 30 == 0) {
			if(this.building.getCountdownTime()!=null && this.building.getCountdownTime().getSurplusMillis()>0){
				int iGold = (int)(this.building.getCountdownTime().getSurplusMillis()/1000/this.building.getRemoveTimeGold());
				// Same rounding up as the constructor; a result of 0 or less shows the one-unit
				// text.
				if(this.building.getCountdownTime().getSurplusMillis()/1000%this.building.getRemoveTimeGold()>0){
					iGold=iGold+1;
				}
				if(iGold<=0){
					tlDiscussGold.setLabelText("1元宝立即完成");
				}else{
					tlDiscussGold.setLabelText(new StringBuilder().append(iGold).append("元宝立即完成").toString());
				}
			}else{
				// Once time has run out the button goes back to the upgrade images, but only on
				// the first such pass.
				if(bAddSpeed){
					bAddSpeed=false;
					updateButton.setButtonBack("update1");
					updateButton.setButtonPressedEffect("update2");
					tlDiscussGold.setLabelText(null);
				}
				tlDiscussGold.setLabelText(null);
			}
		}
		// This check runs every frame, independent of the 30-frame gate and of this window's own
		// building.
		MajorCityMap mcm = (MajorCityMap)Windows.getInstance().getWindowByID(0);
		if(mcm!=null&&MajorCityMap.getTargetBuildingAllArea(7)!=null){
			Building building = MajorCityMap.getTargetBuildingAllArea(7);
			if(building.getIsUpgrade()>0){
				if(building.getCountdownTime()!=null&&building.getCountdownTime().getSurplusMillis()<=0){
					// The upgrade flag is cleared before action 6 is sent, so later frames fail
					// the getIsUpgrade() test and the request goes out once per finished
					// countdown.
					building.setIsUpgrade(0);
					NetBuilding.getInstance().sendReplyPacket_building_buildhandle(building.rolePro.getUseID(), -1, 6, (byte)0);	
				}
			}
		} 
	}

	public void showWindow() {
		super.showWindow();
	}
	
	/**
	 *事件分发
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,float mouseY) {
		// Each touch handler passes the event to the superclass and then returns true whatever the
		// superclass reported.
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
