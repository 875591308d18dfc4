/*
 * Shows a code-entry panel with a claim button and sends the typed code to the server. Tapping the
 * input rectangle starts TextFeildEditActivity. update() later picks up the static
 * TextFeildEditActivity.textContent, copies it into tlChatMessage and clears it. The claim button
 * sends one of two request packets, chosen by iType, and then turns on the network-load state.
 * While no text has arrived, paint() blinks a cursor in the input area.
 */
package com.torvanex.game.ui.custom;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.GameActivity;
import com.torvanex.game.lshf.uc.TextFeildEditActivity;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ExchangCodeWindow  extends ParentWindow{
	public TextLabel tlChatMessage = null;
	/**
	 * iInputX..iInputH define the tap rectangle for text input, from x 233 to 528 and y 226 to
	 * 286; it is 60 tall while the label drawn there is 40 tall.
	 */
	private int iInputX = 233;
	private int iInputY = 226;
	private int iInputW = 295;
	private int iInputH = 60;
	private int iType = 0;
	private String strReturn;
	public ExchangCodeWindow(int idWindow,int iType) {
		super(idWindow);
		this.iType = iType;
		this.strReturn = strReturn;
		bgButton(208, 182);
		getButton(488, 227);
		tlChatMessage = new TextLabel(null,iInputX,iInputY,295,40,Color.WHITE,18,5);
		this.addComponentUI(tlChatMessage);
		closeButton(568, 162);
		bFullScreen = false;
	}
	private void getButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("lingqu0");
		b.setButtonPressedEffect("lingqu1");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Nothing is sent while the label text is still null, that is, before any text has
				// come back from the edit activity.
				if(tlChatMessage != null && tlChatMessage.getLabelText() != null){
				   // iType 0 sends the newplayercard packet; any other value sends the reward
				   // packet with first argument 1; both then set the network-load state.
				   if(iType == 0){
					   NetSystem.getInstance().sendReplyPacket_system_newplayercard(tlChatMessage.getLabelText(),(byte)0);
					   ManageWindow.getManageWindow().setNetLoad(true);
				   }else{
					   NetSystem.getInstance().sendReplyPacket_system_reward_rew(1,tlChatMessage.getLabelText(),(byte)0);
					   ManageWindow.getManageWindow().setNetLoad(true);
				   }
				}
			}
		});
	}
	private void closeButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes whatever window is registered under id 104 in the Windows manager.
				Windows.getInstance().removeWindows(104);
			}
		});
	}
	private void bgButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("duihuanma");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);

	}
	@Override
	public boolean loadResource(int index) {//读取资源
		return false;
	}

	@Override
	public void onClick() {//当前窗口的按钮被点击事件

	}

	@Override
	public void ready() {//当前窗口被添加到Windows窗口管理器时的系统回调

		setCurrentFrameShowWindow(true);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		
		// Returning true consumes the touch, so nothing behind this window receives it.
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,
									float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);

		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}    
	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {//onTouch事件响应
		super.onTouchEventUp(event, mouseX, mouseY);
		// The comparisons are strict, so a tap exactly on an edge, such as x = 233, does not open
		// the editor.
		if(mouseX > iInputX && mouseX < iInputX + iInputW && mouseY > iInputY && mouseY < iInputY + iInputH){
			  Intent recruitHero = new Intent(GameActivity.getInstance(),TextFeildEditActivity.class);
			  GameActivity.getInstance().startActivity(recruitHero);
		}
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {//绘制当前窗口
		// When there is no text, a yellow "|" is drawn at the input origin on frames where
		// iRunCount is divisible by 3, which gives a blinking cursor.
		if(tlChatMessage.getLabelText() == null){
		   if(VariableUtil.iRunCount % 3 == 0){
			  DrawBase.drawText(canvas, "|", iInputX, iInputY, 20, Color.YELLOW, true, 5);
		   }
		}
		return false;
	}

	@Override
	public void update() {
		super.update();
		// The static is read and then set to null, so each edited text is applied only once; text
		// left there while this window is not updating waits for the next update().
		if(TextFeildEditActivity.textContent != null && tlChatMessage != null){
		   tlChatMessage.setLabelText(TextFeildEditActivity.textContent);
		   TextFeildEditActivity.textContent = null;
		}
	}

	@Override
	public int getResourceCount() {// 窗口的资源文件个数
		return 0;
	}

	@Override
	public void close() {// 自身销毁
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
