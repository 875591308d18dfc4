/*
 * Builds a window listing the ten top world-boss players and a summary line for the local player.
 * The constructor adds the background, creates twenty empty labels in fixed rows, fills them once
 * from the shared ranking list, then adds the self-info label and a close button. Label text is
 * set only when the constructor calls updateTopPlayerInfo, so later changes to the ranking list
 * show only if that method is called again. Closing removes the window by its id from the global
 * window manager.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class WorldBossRankingWindow extends ParentWindow{

	/**
	 * One label per ranking row for the player name; the length of 10 sets how many rows are built
	 * and filled.
	 */
	private TextLabel[] topPlayerNameList = new TextLabel[10];
	/**
	 * Parallel to topPlayerNameList: the same index holds that player's count, drawn 130 pixels to
	 * its right.
	 */
	private TextLabel[] topPlayerFightNumList = new TextLabel[10];
	
	public WorldBossRankingWindow(int idWindow) 
	{
		super(idWindow);
		
		BackGround bg = new BackGround("worldbossranking",AnimationConfig.WORLD_BOSS_RANKING_BG_PNG,0,0);
		addComponentUI(bg);
		
		addTopPlayerInfoList();
		
		updateTopPlayerInfo();
		
		StringBuffer sb = new StringBuffer();
		
		// A rank is printed only for places 1 to 10; zero, a negative value or anything above 10
		// shows the fixed unranked text instead.
		if(WorldBoss.rankingAll <= 10 && WorldBoss.rankingAll > 0)
		{
			sb.append(WorldBoss.rankingAll);
		}else
		{
			sb.append("未上榜");
		}
		
		sb.append("            ");
		
		sb.append(Param.getInstance().majorCityInformation.getCityName());
		
		sb.append("            ");
		sb.append(WorldBoss.rankingAllHP);
		
		// The rank, city name and HP value share one label, separated by runs of spaces rather
		// than by separate labels.
		TextLabel selfInfoLabel = new TextLabel(sb.toString(),635,608,550,80,-1,24,17);
		addComponentUI(selfInfoLabel);
		
		closeButton(850, 10);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}
	
	/**
	 * Rows step down by 40 pixels from y = 122, so row 0 is at 122 and row 9 at 482; labels start
	 * with null text until filled.
	 */
	public void addTopPlayerInfoList()
	{
		int iX = 570;
		int iY = 122;
		int iH = 40;
		for(int i = 0; i < topPlayerNameList.length; i++)
		{
			topPlayerNameList[i] = new TextLabel(null,iX,i*iH + iY,225,180,-1,24,17);
			addComponentUI(topPlayerNameList[i]);
			
			topPlayerFightNumList[i] = new TextLabel(null,700,iY + i*iH,225,180,-1,24,5);
			addComponentUI(topPlayerFightNumList[i]);
		}
		
	}
	public void updateTopPlayerInfo()
	{
		List<NetCombat.UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM> rankingList = Param.getInstance().worldBossRaningList;
		// With no ranking data the labels are left untouched, so they keep whatever text they had.
		if(rankingList == null || rankingList.isEmpty() == true)
		{
			return;
		}
		
		for(int i = 0; i < topPlayerNameList.length; i++)
		{
			// Rows past the end of the list, or whose entry is null, are cleared so fewer than ten
			// players leaves blank rows.
			if(rankingList.size() > i)
			{
				NetCombat.UST_RANKING_COMBAT_WORLDBOSS_INFO_ITEM player = rankingList.get(i);
				if(player != null)
				{
					topPlayerNameList[i].setLabelText(player.playerName);
					topPlayerFightNumList[i].setLabelText("" + player.num);
				}else
				{
					topPlayerNameList[i].setLabelText(null);
					topPlayerFightNumList[i].setLabelText(null);
				}
				
			}else
			{
				topPlayerNameList[i].setLabelText(null);
				topPlayerFightNumList[i].setLabelText(null);
			}
		}
	}

	private int saveDownX;
	private int saveDownY;
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{
		@Override
			public void buttonOnClickAction(int buttonID,String strData)
			{
				WorldBossRankingWindow.this.close();
			}
		});
	}
	
	public void setListener() 
	{
		
	}

	
	/**
	 * Removal goes through the window manager by windowID, so the close button and any other
	 * caller end up on the same path.
	 */
	@Override
	public void close() 
	{
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() 
	{
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void ready() {
		
	}

	@Override
	public void showWindow() 
	{
		super.showWindow();
	}

	/**
	 * Each touch handler passes the event to the parent and then returns true, so touches over
	 * this window are always consumed.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventDown(event, mouseX, mouseY);

		saveDownX = (int) mouseX;
		saveDownY = (int) mouseY;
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

}
