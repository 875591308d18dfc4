/*
 * Lists up to four players from Param.friendsSocialAllMap, each with a name, a level and an
 * add-friend button, plus buttons to refresh the list and to close. Rows are filled by
 * updatePlayerInfo, which enables a row's button only when a player exists at that index;
 * updatePlayerOperate can then turn off the buttons of players already in the friend list. A click
 * on an add button sends an add-friend request for that row's player through NetSocial, and the
 * refresh button asks for a new player list; both turn on the network-loading flag.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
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

public class SearchFriendListWindow extends ParentWindow
{
	/**
	 * The three arrays run in parallel, one entry per row; all are size 4, and the loops use
	 * tlPlayerName's length for each of them.
	 */
	private TextLabel[] tlPlayerName = new TextLabel[4];
	private TextLabel[] tlPlayerLevel = new TextLabel[4];
	private Button[] bPlayBack = new Button[4];
	
	public SearchFriendListWindow(int idWindow)
	{
		super(idWindow);
		addComponentUI(new BackGround("searchfriendlist", AnimationConfig.SEARCH_FRIEND_LIST_BG_PNG, 0, 0));		
		
		// Labels and buttons have to exist before updatePlayerInfo writes to them.
		addTopPlayerInfoList();
		addPlayBackButtonList();
		refreshPlayerButton(552, 488);
		updatePlayerInfo();
		closeButton(880, 125);
		
		//显示窗口在上方
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}
	
	// 刷新玩家
	private void refreshPlayerButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("refreshcachotplayer1");
		b.setButtonPressedEffect("refreshcachotplayer2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				ManageWindow.getManageWindow().setNetLoad(true);
				
				NetSocial.getInstance().sendReplyPacket_social_other_players_list((byte)0);
			}
		});
	}
	
	// 玩家显示
	public void addTopPlayerInfoList()
	{
		// Rows are iH apart, so the y values are 235, 298, 361 and 424.
		int iX = 465,iY = 235,iH = 63;
		for (int i = 0; i < tlPlayerName.length; i++)
		{
			//玩家名称
			tlPlayerName[i] = new TextLabel(null, iX, i * iH + iY, 500, 180,-1, 24, 5);
			addComponentUI(tlPlayerName[i]);
			//玩家等级
			tlPlayerLevel[i] = new TextLabel(null, 650, iY + i * iH, 500, 180, -1,24, 5);
			addComponentUI(tlPlayerLevel[i]);
		}
	}
	
	// 更新玩家按钮
	public void updatePlayerOperate()
	{
		for (int i = 0; i < tlPlayerName.length; i++)
		{
			// The row index is used directly as the key into friendsSocialAllMap.
			if(Param.getInstance().friendsSocialAllMap.size() > i)
			{
				SocialObj player = Param.getInstance().friendsSocialAllMap.get(i);
				if(player != null
						&& Param.getInstance().socialSelf.getFriendsList() != null
						&& Param.getInstance().socialSelf.bContainsFriendId(player.getId()) 
						){
					bPlayBack[i].setFocus(false);
				}
				else
				{
					bPlayBack[i].setFocus(true);
				}
			}
			else
			{
				bPlayBack[i].setFocus(true);
			}
		}
	}
	
	// 更新玩家信息
	public void updatePlayerInfo()
	{
		for (int i = 0; i < tlPlayerName.length; i++)
		{
			if(Param.getInstance().friendsSocialAllMap.size() > i)
			{
				SocialObj player = Param.getInstance().friendsSocialAllMap.get(i);
				if(player != null)
				{
					tlPlayerName[i].setLabelText(player.getName());
					//玩家等级
					tlPlayerLevel[i].setLabelText("(Lv" + player.getLevel() + ")");
					
					// Guards against a call made before addPlayBackButtonList has built the
					// buttons.
					if( bPlayBack != null 
							&& bPlayBack[i] != null )
					bPlayBack[i].setFocus(true);
				}
				else
				{
					tlPlayerName[i].setLabelText(null);
					//玩家等级
					tlPlayerLevel[i].setLabelText(null);
					
					if( bPlayBack != null 
							&& bPlayBack[i] != null )
						bPlayBack[i].setFocus(false);
				}
			}
			else
			{
				tlPlayerName[i].setLabelText(null);
				//玩家等级
				tlPlayerLevel[i].setLabelText(null);
				
				if( bPlayBack != null 
						&& bPlayBack[i] != null )
					bPlayBack[i].setFocus(false);
			}
		}
	}
	
	private void addPlayBackButtonList()
	{ 
		int iX = 790, iY = 235, iH = 63;
		for (int i = 0; i < bPlayBack.length; i++)
		{
			bPlayBack[i] = new Button();
			bPlayBack[i].setScale(false);
			bPlayBack[i].setLocation(new Vec2(iX, i * iH + iY));
			bPlayBack[i].setButtonBack("addmyfriend1");
			bPlayBack[i].setButtonPressedEffect("addmyfriend2");
			// The row index is stored as text and parsed back in the click handler.
			bPlayBack[i].setData(i + "");
			addComponentUI(bPlayBack[i]);
			bPlayBack[i].addOnClickListener(new ButtonListener()
			{
				@Override
				public void buttonOnClickAction(int buttonID,String strData) 
				{
					int idxPlayer = Integer.parseInt(strData);
					// 添加好友
					// 验证
					if( idxPlayer >= 0 
							&& idxPlayer < Param.getInstance().friendsSocialAllMap.size())
					{
						ManageWindow.getManageWindow().setNetLoad(true);
						
						// Sends the player's id as a string, with 0 as the first argument and a
						// zero byte as the last.
						NetSocial.getInstance().sendReplyPacket_social_addfriend(
								0, 
								"" + Param.getInstance().friendsSocialAllMap.get(idxPlayer).getId(),
								(byte)0x00);
					}
				}
			});
		}
	}
	
	private void closeButton(int iX, int iY) 
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				SearchFriendListWindow.this.close();
			}
		});
	}

	
	@Override
	public void close() 
	{
		// Removal is keyed by this window's windowID.
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public int getResourceCount() 
	{
		return 0;
	}

	@Override
	public void hideWindow() 
	{
		
	}

	@Override
	public boolean loadResource(int resourceIndex) 
	{
		
		return false;
	}

	@Override
	public void onClick() 
	{

	}

	/**
	 * Returns false without drawing anything in this method.
	 */
	@Override
	public boolean paint(Canvas canvas) 
	{
	
		return false;
	}

	@Override
	public void ready() 
	{
		
	}

	@Override
	public void showWindow() 
	{	
		super.showWindow();		
	}
	
	public void setListener()
	{

	}
	
	
	/**
	 * Each touch handler forwards to ParentWindow and then returns true whatever the parent
	 * returned.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event,float mouseX, float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);
	
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event,float mouseX, float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event,float mouseX, float mouseY)
	{
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event,float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		
		return true;
	}
	
}
