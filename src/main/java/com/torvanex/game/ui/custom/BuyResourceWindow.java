/*
 * Lets the player buy a resource with one of two purchase types chosen by iType: 0 uses one
 * background and purchase code 4, any other value uses another background and code 2. The
 * constructor adds the background, buy button, three labels and close button, then fills the
 * labels from the public static price, amount and remaining-count fields. Those statics are shared
 * by all instances, so updateBuyResourceData() must be called again after they change for the
 * labels to show the new values.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetMall;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class BuyResourceWindow extends ParentWindow {
	private TextLabel tlMoney,tlNum,tlCount;
	private int iType;
	/**
	 * Static, so every open window reads the same values; for iType 0 the set ending in 4 is
	 * shown, otherwise the set ending in 2.
	 */
	public static int money1,num1,count1,money2,num2,count2;
	public static int money3,num3,count3,money4,num4,count4;
	public BuyResourceWindow(int idWindow,int iType) {
		super(idWindow);
		this.iType = iType;
		bFullScreen = false;
		// The same iType test picks the background here, the purchase code in the buy handler and
		// the static set in updateBuyResourceData().
		if(iType == 0){
			// 大背景图
			addComponentUI(new BackGround("buyactivebg",AnimationConfig.BUY_ACTIVE_BG_PNG,0,0));
		}else{
			// 大背景图
			addComponentUI(new BackGround("buymoneybg",AnimationConfig.BUY_MONEY_BG_PNG,0,0));
		}
		addBuyResourceList();
		
		tlMoney = new TextLabel(null,622, 327,490, 65,0xFFFFFFFF, 25, 5);
		addComponentUI(tlMoney);
		tlNum = new TextLabel(null,622, 370,490, 65,0xFFFFFFFF,25, 5);
		addComponentUI(tlNum);
		tlCount = new TextLabel(null,640, 435,490, 65,0xFFFFFFFF,20, 17);
		addComponentUI(tlCount);
		
		updateBuyResourceData();
		
		closeButton(798, 135);

		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
	}
	
	public void addBuyResourceList(){
		Button bBuy = new Button();
		bBuy.setScale(false);
		bBuy.setButtonBack("buyresource1");
		bBuy.setButtonPressedEffect("buyresource2");
		bBuy.setLocation(new Vec2(580.0F, 480.0F));
		addComponentUI(bBuy);
		// 购买按钮添加监听
		bBuy.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				//活力购买
				if(iType == 0){
					// Sends purchase code 4 for iType 0 and 2 otherwise, with byte 0, and raises
					// the net-load flag after either send.
					NetMall.getInstance().sendReplyPacket_mall_buycash(4, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}else{
					//铜币购买
					NetMall.getInstance().sendReplyPacket_mall_buycash(2, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
	 * Only sets label text, so it is safe to call repeatedly and is called once from the
	 * constructor after the labels exist.
	 */
	public void updateBuyResourceData(){
		if(iType == 0){
			tlMoney.setLabelText(money4+"");
			tlNum.setLabelText(num4+"");
			// The remaining-purchases line embeds the count in its text.
			tlCount.setLabelText("今天还可以购买"+count4+"次");
		}else{
			tlMoney.setLabelText(money2+"");
			tlNum.setLabelText(num2+"");
			tlCount.setLabelText("今天还可以购买"+count2+"次");
		}
	}
	
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	public void setListener() {

	}
	/**
	 * Removes this window by its own windowID, the ID passed to the constructor.
	 */
	public void close() {
		Windows.getInstance().removeWindows(windowID);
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
	public void showWindow() {
		super.showWindow();
	}
	/**
	 *事件分发
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,float mouseY) {
		// Each touch handler forwards to the superclass and then returns true regardless of its
		// result.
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
