/*
 * Shows a popup of a friend's details read from a SocialObj as stacked text labels, with buttons
 * to look up the player, delete the friend, and close. The constructor builds all labels once by
 * joining the current values into strings, so later changes to the SocialObj do not appear. Both
 * network buttons switch ManageWindow into network loading and send a NetSocial request keyed by
 * socialObj.getId(); only the delete path closes the window first. With a null SocialObj the popup
 * shows just its background and buttons, and both network buttons do nothing.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.object.SocialObj;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class FriendInfomationWindow extends ParentWindow{

	/**
	 * May be null; the constructor and both network handlers check it before use.
	 */
	private SocialObj socialObj;
	public FriendInfomationWindow(int idWindow,SocialObj socialObj) {
		super(idWindow);
		this.socialObj = socialObj;
		
		addComponentUI(new BackGround("frienditeminfo",AnimationConfig.FRIEND_INFO_BG_PNG,0,0));
		
		if(this.socialObj != null)
		{
			int iX = 400;
			int iY = 240;
			int iH = 38;
			// Later rows set iY to iH plus a constant instead of adding to it, so with iH 38 the
			// six rows land at 240, 278, 316, 354, 392 and 430. Changing iH shifts the later rows
			// by the new value, not by multiples of it.
			addComponentUI(new TextLabel("\u89d2\u8272\u540d\uff1a" + this.socialObj.getName(),iX,iY,400,160,-1,24,5));//角色名
			iY += iH;
			addComponentUI(new TextLabel("\u7b49\u7ea7\uff1a" + this.socialObj.getLevel(),iX,iY,400,160,-1,24,5));//等级
			iY = iH+278;
			addComponentUI(new TextLabel("\u6392\u540d\uff1a" + this.socialObj.getAreanRanking(),iX,iY,400,160,-1,24,5));//排名
			iY = iH+316;
			addComponentUI(new TextLabel("\u6218\u529b\uff1a" + this.socialObj.getFightNum(),iX,iY,400,160,-1,24,5));//战力
			iY = iH+354;
			addComponentUI(new TextLabel("\u7235\u4f4d\uff1a" + this.socialObj.getJueWei(),iX,iY,400,160,-1,24,5));//爵位
			iY = iH+392;
			addComponentUI(new TextLabel("\u8054\u76df\uff1a" + this.socialObj.getLianMeng(),iX,iY,400,160,-1,24,5));//联盟
		}
		
		
		
		friendHeroInfoButton(470,485);
		enterButton(700,485);
		closeButton(880,125);
		bFullScreen = false;
	}

	//关闭按钮
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);//用于缩放按钮的大小
		b.setButtonBack("guanbi1");//用于按钮底播放的帧名称
		b.setButtonPressedEffect("guanbi2");//用于按钮点击特效。播放的帧名称。
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
			b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				// Removes window id 57 directly instead of calling close(), which would use this
				// window's windowID.
				Windows.getInstance().removeWindows(57);
			}
	
		});
	}
	
	//删除好友按钮
	private void enterButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);//用于缩放按钮的大小
		b.setButtonBack("deletefriend1");//用于按钮底播放的帧名称
		b.setButtonPressedEffect("deletefriend2");//用于按钮点击特效。播放的帧名称。
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
			b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) 
			{
				// The delete request sends -1 and byte 0 alongside the friend's id. The window
				// closes before the loading state starts and the packet goes out.
				if(socialObj != null)
				{
					close();
				
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_delete_friend(-1, socialObj.getId(), (byte)0);
				}
			}
	
		});
	}
	
	//好友信息
	private void friendHeroInfoButton(int iX,int iY){
		Button b = new Button();
		b.setButtonBack("friendheroinfo1");
		b.setButtonPressedEffect("friendheroinfo2");
		b.setScale(false);//用于缩放按钮的大小
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
			b.addOnClickListener(new ButtonListener(){
				@Override
				public void buttonOnClickAction(int buttonID, String strData) 
				{
					// Unlike delete, the lookup leaves this window open while the request is
					// pending.
					if(socialObj != null)
					{
					ManageWindow.getManageWindow().setNetLoad(true);
					NetSocial.getInstance().sendReplyPacket_social_lookplayer(socialObj.getId(),(byte)0);
					}
				}
					
			});
	}
	/**
	 * Takes a friend id but does nothing with it.
	 */
	public void updateFriendData(int id) 
	{

		
		
		
	}

	
	@Override
	public int getResourceCount() 
	{
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) 
	{
		return false;
	}

	@Override
	public boolean paint(Canvas canvas) 
	{
		// Draws nothing of its own and reports false.
		return false;
	}

	/**
	 * Left empty, so ParentWindow.update is not run for this window.
	 */
	@Override
	public void update() 
	{
		
	}

	@Override
	public void close() 
	{
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() 
	{
		
	}

	@Override
	public void showWindow() 
	{
		super.showWindow();
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void onClick() 
	{
		
	}

	/**
	 * Each touch handler forwards to ParentWindow and returns true regardless of the parent's
	 * result.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);
		
		
		
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		
		
		
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		
		
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		
		
		
		return true;
	}

	
}
