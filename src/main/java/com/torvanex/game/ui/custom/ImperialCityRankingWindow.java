/*
 * Shows a ranking board with ten rows of name and number taken from
 * Param.getInstance().imperialRankinglist, plus one row for the player's own rank, name and kill
 * count passed to the constructor. The constructor creates every label before calling
 * updateTopPlayerInfo, which only sets text on those labels. A touch-down stores its point, and
 * touch-up turns a short tap inside a fixed horizontal band into a row index.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSocial;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class ImperialCityRankingWindow extends ParentWindow 
{
	private TextLabel tlMyRankingInfo;

	private TextLabel tlMyRankingName;
	private TextLabel tlMyRankingKillNum;
	
	/**
	 * Ten rows each; the list entries beyond index 9 are never shown.
	 */
	private TextLabel[] topPlayerNameList = new TextLabel[10];
	private TextLabel[] topPlayerFightNumList = new TextLabel[10];
	
	public ImperialCityRankingWindow(int iWindowID,int iSelfranking,String strSelfName,int iKillNum) 
	{
		super(iWindowID);
		addComponentUI(new BackGround("imperialcityrankingbg", AnimationConfig.IMPERIAL_RANKING_BG_PNG, 0, 0));
		
		addTopPlayerInfoList();
		
		// The own-rank labels are created before updateTopPlayerInfo runs, so its null checks pass
		// during construction.
		tlMyRankingInfo = new TextLabel(null,  460, 605, 325, 180, -1,
				24, 5);
		addComponentUI(tlMyRankingInfo);
		
		tlMyRankingName = new TextLabel(null,  615, 605, 325, 180, -1,
				24, 17);
		addComponentUI(tlMyRankingName);
		
		tlMyRankingKillNum = new TextLabel(null,  765, 605, 325, 180, -1,
				24, 17);
		addComponentUI(tlMyRankingKillNum);
		
		updateTopPlayerInfo(iSelfranking, strSelfName, iKillNum);
		
		closeButton(855, 10);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();	
		bFullScreen = false;
	}
	
	/**
	 * Places row i at y = 120 + 40·i, so the tenth row (i=9) sits at y=480; names sit at x=578 and
	 * numbers at x=785.
	 */
	public void addTopPlayerInfoList(){
		
		int iX = 578;
		int iY = 120;
		int iH = 40;
		
		for(int i = 0; i < topPlayerNameList.length; i++){
		
		   topPlayerNameList[i] = new TextLabel(null, iX,  i*iH+iY,  225, 180, -1,
				    24, 17);
		   addComponentUI(topPlayerNameList[i]);
		
		   topPlayerFightNumList[i] = new TextLabel(null, 785,  iY+i*iH,  225, 180, -1,
				    24, 5);
		   addComponentUI(topPlayerFightNumList[i]);
		}		
	}
	
	/**
	 * When the list is null or empty, the ten rows keep whatever text they already hold, which is
	 * null on first build; the own-rank row is still written.
	 */
	public void updateTopPlayerInfo(int iSelfranking,String strSelfName,int iKillNum){
		
		if (Param.getInstance().imperialRankinglist != null && !Param.getInstance().imperialRankinglist.isEmpty())
		{
			for(int i=0; i < topPlayerNameList.length; i++){
				
				// Rows past the list's size, or rows whose entry is null, are set to null text, so
				// a shorter list clears the rows left over from a longer one.
				if( Param.getInstance().imperialRankinglist.size() > i){
					
					NetSocial.UST_RANKINGLIST_SOCIAL_HUANGCHENGRANKING player = Param.getInstance().imperialRankinglist.get(i);
					
					if(player != null ){
						
						topPlayerNameList[i].setLabelText(player.name);
						topPlayerFightNumList[i].setLabelText(""+player.num);
						
					}else{
						
						topPlayerNameList[i].setLabelText(null);
						topPlayerFightNumList[i].setLabelText(null);					
					}
					
				}else{
					
					topPlayerNameList[i].setLabelText(null);
					topPlayerFightNumList[i].setLabelText(null);					
				}	
			}
		}
		
		if(tlMyRankingInfo != null ){
			// The rank and kill count are shown as plain decimal strings, so a rank of 0 shows as
			// "0".
			tlMyRankingInfo.setLabelText(""+iSelfranking);				
		}

		if(tlMyRankingName != null ){
			tlMyRankingName.setLabelText(strSelfName);				
		}
		
		if(tlMyRankingKillNum != null ){
			tlMyRankingKillNum.setLabelText(""+iKillNum);			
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
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	
	/**
	 * @brief 设置事件监听器
	 */
	public void setListener()
	{
	}
	
	/**
	 * @brief 关闭本窗口，并且和Windows的id对应
	 */
	@Override
	public void close()
	{
		Windows.getInstance().removeWindows(windowID);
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
	public boolean loadResource(int iType) 
	{
		
		return false;
	}

	@Override
	public void onClick() 
	{
		
		
	}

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

	/**
	 * Touch-down point, kept so that touch-up can measure how far the finger moved.
	 */
	private int	saveDownX;
	private int saveDownY;
	@Override
	public boolean onTouchEventDown(MotionEvent e, float px, float py) 
	{
		super.onTouchEventDown(e, px, py);
		
		this.saveDownX	= (int)px;
		this.saveDownY	= (int)py;
		
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent e, float px, float py) 
	{
		super.onTouchEventMove(e, px, py);
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float px, float py) 
	{
		super.onTouchEventPointerDown(e, px, py);
		
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent e, float px, float py) 
	{
		super.onTouchEventUp(e, px, py);
		
		// The move distance is the larger axis offset: a down at (500, 300) and an up at (506,
		// 292) gives max(6, 8) = 8.
		int offerX = (int)px - saveDownX;
		int offerY = (int)py - saveDownY;
		
		int moveDistance = Math.max(Math.abs(offerX), Math.abs(offerY));
		// A tap counts only when it moved under 10 pixels and x lies strictly between 440 and 880.
		if( px > 440 && px < 880 && moveDistance < 10)
		{
			// Maps y to a row 57 pixels tall, starting at y=120; py=234 gives (234-120)/57 = 2.
			int idx = ((int)py - 120) / 57;
		}
		return true;
	}
}
