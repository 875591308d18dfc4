/*
 * Lets the player pick a quantity of an item to exchange and then sends the exchange request. The
 * constructor lays out the item name, icon, currency icon, count and total labels, and the plus,
 * minus, confirm and close buttons. Plus and minus change iItemCount and rewrite both labels, with
 * the total always shown as count times unit price. A tap on the count area opens a text-entry
 * activity; update polls that activity's static textContent to take in a typed count. The confirm
 * button closes the window and sends one of three requests depending on iType.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetBuilding;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

/**
 * 兑换物品数量
 */
public class ItemCountWindow extends ParentWindow {
	/**
	 * Starts at 1; the minus button clamps it at 1, and typed values are only taken when positive.
	 */
	private int iItemCount = 1;
	private TextLabel tlCount; //数量
	private TextLabel tlMoney; //总价格
	private int idItem; //道具id
	private int iType; //兑换类型
	/**
	 * Unit price; the total label shows iItemCount*iMoney, e.g. a count of 3 at price 50 shows
	 * 150.
	 */
	private int iMoney; //单价
	
	/**
	 * 初始化界面
	 */
	public ItemCountWindow(int idWindow,int idItem,String strName,int iIcon,int iMoney,int iType,int iColor) {
		super(idWindow);
		this.idItem = idItem;
		this.iType = iType;
		this.iMoney = iMoney;
		bg(400,280);
		
		TextLabel tr = new TextLabel(strName,640,290,330,80,Common.getHeroColor(iColor),24,17);
		addComponentUI(tr);
		
		// The count starts at 1, so the first total shown equals the unit price.
		tlMoney = new TextLabel(iMoney+"",630,425,330,80,-1,24,5);
		addComponentUI(tlMoney);
		
		tlCount = new TextLabel(iItemCount+"",750,360,330,80,-1,24,17);
		addComponentUI(tlCount);
		
		//道具图标
		Button b = new Button();
		b.setScale(false);
		Bitmap icon = ResourcesPool.CreatBitmap(2,iIcon+"","prop");
		b.setIcon(icon);
		b.setButtonBack("rheadbg"+iColor);
		b.setLocation(new Vec2(435,360));
		addComponentUI(b);
		
		//类型
		Button bType = new Button();
		bType.setScale(false);

		// Picks the currency image: 1 uses "minigold", 3 "alchemyfregment", 4 "jadefregment", and
		// any other type "minijungong".
		if(iType == 1){
			bType.setButtonBack("minigold");	
		}else if(iType == 3){
			bType.setButtonBack("alchemyfregment");	
		}else if(iType == 4){
			bType.setButtonBack("jadefregment");	
		}else{
			bType.setButtonBack("minijungong");
		}
		bType.setLocation(new Vec2(570,417));
		addComponentUI(bType);
		
		//增加
		addCount(813,354);
		
		//减少
		removeCount(638,354);
		
		//出售
		saleCount(750,415);
		
		bFullScreen = false;
		closeButton(840, 260);
	}
	
	public void bg(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("itemcountbg");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		addComponentUI(b);
	}
	
	public void addCount(int iX,int iY){
		Button b= new Button();
		b.setScale(false);
		b.setButtonBack("add1");
		b.setButtonPressedEffect("add2");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {				
				// No upper limit; the total is an int product of count and unit price.
				iItemCount ++;
				tlCount.setLabelText(""+iItemCount);
				tlMoney.setLabelText(""+(iItemCount*iMoney));
			}
		});
	}
	
	//减少
	public void removeCount(int iX,int iY){
		Button b= new Button();
		b.setScale(false);
		b.setButtonBack("remove1");
		b.setButtonPressedEffect("remove2");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {				
				iItemCount --;
				// Keeps the count at least 1, so pressing minus at 1 leaves both labels at a count
				// of 1.
				if(iItemCount < 1){
					iItemCount = 1;
				}
				tlCount.setLabelText(""+iItemCount);
				tlMoney.setLabelText(""+(iItemCount*iMoney));
			}
		});
	}
	
	public void saleCount(int iX,int iY){
		Button b= new Button();
		b.setScale(false);
		b.setButtonBack("sale1");
		b.setButtonPressedEffect("sale2");
		b.setLocation(new Vec2(iX, iY));
		b.setFocus(true);
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {	
				// The window closes before the request is sent; types 3 and 4 have their own
				// requests, and all other types use the mall exchange, which also receives iType.
				close();
				if (iType == 3) {
					NetBuilding.getInstance()
							.sendReplyPacket_building_liandanexchange(idItem,
									iItemCount, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else if(iType == 4){
					NetItem.getInstance().sendReplyPacket_item_jianghunexchange(
							idItem, iItemCount, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				} else{
					//兑换材料
					NetMall.getInstance().sendReplyPacket_mall_materialexchange(
							idItem, iItemCount, iType, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
					// Only the mall-exchange branch also removes window 147.
					Windows.getInstance().removeWindows(147);
				}

			}
		});
	}
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX,int iY){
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
	
	public void setListener(){

	}
	
	/**
	 * 绘制窗口
	 */
	public boolean paint(Canvas canvas) {
		return true;
	}
	
	/**
	 * 更新窗口
	 */
	public void update() {
		super.update();
		// Checked on every update; a positive number replaces the count and refreshes both labels,
		// while text that is not a number, or is 0 or less, is ignored.
		if(TextFeildEditActivity.textContent != null){
			 try{
				int iCount = Integer.parseInt(TextFeildEditActivity.textContent);
				if(iCount > 0){
					iItemCount = iCount;
					tlCount.setLabelText(""+iItemCount);
					tlMoney.setLabelText(""+(iItemCount*iMoney));			
				}
			 }catch(Exception e){
				 
			 }
			// Cleared after each check so the same entry is applied only once.
			TextFeildEditActivity.textContent = null;
		}
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public boolean loadResource(int resourceIndex) {
		return false;
	}
	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		// A release inside x 720–810, y 360–400, the area around the count label, opens the
		// text-entry activity whose result update reads.
		if (mouseX > 720 && mouseX < 810 && mouseY > 360 && mouseY < 400) {
			Intent recruitHero = new Intent(GameActivity.getInstance(),
					TextFeildEditActivity.class);
			GameActivity.getInstance().startActivity(recruitHero);
		}
		return true;
	}
	@Override
	public void close() {
		// Removes this window from the Windows registry by its id.
		Windows.getInstance().removeWindows(windowID);
	}
	@Override
	public void hideWindow() {
		
	}
	@Override
	public void showWindow() {		
		super.showWindow();
	}
	@Override
	public void onClick() {
	
	}
	@Override
	public void ready() {
		// Marks the window to be shown in the current frame.
		this.setCurrentFrameShowWindow(true);
	}
}
