/*
 * Plays scripted dialogue lines: records come from Param's talkLowerList, each parsed with '*' as
 * separator, and field 6 is revealed one character per paint call. Once a line is fully shown,
 * paint starts a timer; update waits 2000 ms, then pops the next record, and when the list runs
 * out getNextTalk parses the next group from talkFlushList with '#' and appends its records. Field
 * 0 of the group's head record picks what follows: type 1 shows more text, type 2 sends the combat
 * login reply and removes the window, other types open a GuideDialog. With no groups left and a
 * user id of zero or less, it opens CreateRoleWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.tool.Common;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 * 启动过程对话
 * 
 * */
public class FlushWindow extends ParentWindow
{
	public FlushWindow(int idWindow,int iReturn)
	{  		
		super(idWindow);		
		// Kept for the combat login reply sent when a type 2 record is reached.
		this.iReturn = iReturn;
		
		//开始出场  
		if(Param.getInstance().talkLowerList!=null&&Param.getInstance().talkLowerList.size()>0)
		{
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0),'*');
			// The record is consumed even when it turns out too short to show.
			Param.getInstance().talkLowerList.removeElementAt(0);
			if(strTalkList!=null)
			{  			
				if(strTalkList.length<7)
				{
					// Leaves the constructor early, skipping the fill colour, current-frame and
					// full-screen setup below; strText stays null, so paint draws nothing.
					return;
				}				
				strText = strTalkList[6];
			}
		}
		
		// Zero when there is no text, so paint never reveals characters or starts the timer, and
		// update never advances the dialogue.
		iTextCount = strText != null ? strText.length() : 0;	
		
		this.setFillColor(true);
		this.setCurrentFrameShowWindow(true);
		
		this.bFullScreen = true;
	}
	public boolean paint(Canvas canvas)
	{
		if(strText != null)
		{		
			// Typewriter effect: each paint shows one more character, so a 5-character line is
			// complete on the fifth call, after which the timer starts.
			if(iCurTextCount < iTextCount)
			{
				iCurTextCount++;
				DrawBase.drawTextWordMove(canvas, strText.substring(0, iCurTextCount), 410, 330, 470, 110, -1, fontSize, 5,true);
			}else
			{
				// The flag starts the timer only on the first full frame, so later paints do not
				// push the deadline back.
				if(!bStartTime)
				{
					bStartTime = true;
					this.lTime=System.currentTimeMillis();
				}
				DrawBase.drawTextWordMove(canvas, strText, 410, 330, 470, 110, -1, fontSize, 5,true);
			}
		}
		return true;
	}
	
    public void update()
    {  
    	if(this.bStartTime)
    	{  		
	  		// Advances only after the full line has been visible for over 2000 ms; lTime is a
	  		// boxed Long but is read only after paint has set it together with bStartTime.
	  		if(System.currentTimeMillis()-this.lTime>2000)
	    	{  		    			    		
	    		this.lTime=System.currentTimeMillis();    				
				bStartTime = false;
	    		if(Param.getInstance().talkLowerList!=null&&Param.getInstance().talkLowerList.size()>0)
				{
					String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0),'*');
					Param.getInstance().talkLowerList.removeElementAt(0);
					
					if(strTalkList!=null)
					{
						// A record with fewer than 7 fields ends the current group and moves on to
						// the next group.
						if(strTalkList.length<7)
						{
							this.close();
							getNextTalk();
							return;
						}
						
						strText = strTalkList[6];
						iTextCount = strText.length();
						
						iCurTextCount = 0;
						// Clearing the flag lets paint start a fresh timer once the new line is
						// fully revealed.
						this.bStartTime = false;
					}else
					{
						this.close();
					}
				}else
				{
					// talkLowerList is empty, so the next group is loaded or the dialogue ends.
					getNextTalk();
				}
	    	}						
    	}
    }
	
    public boolean onTouchEventDown(MotionEvent event,float fX,float fY)
    {
    	super.onTouchEventDown(event,fX,fY);
        return true;
    }    
    public boolean onTouchEventMove(MotionEvent event,float fX,float fY)
    {    	    	    	
        // Move and pointer-down events are swallowed without reaching ParentWindow, while down and
        // up events are passed on.
        return true;
    }
    public boolean onTouchEventUp(MotionEvent event,float fX,float fY)
    {            	       
    	super.onTouchEventUp(event,fX,fY);
        return true;
    }
    public boolean onTouchEventPointerDown(MotionEvent event,float fX,float fY)
    {    
    	return true;
    }
	
	public void ready()
	{
		this.setCurrentFrameShowWindow(true);
	}	
	
	public void close()
	{			
	}
	
	public void showWindow()
	{		
		super.showWindow();		
	}
	
	public void hideWindow()
	{		
	}
	
	public void getNextTalk()
	{
		// Loads the next group and acts on the type of the record at the head of talkLowerList;
		// update calls this when the current group ends.
		if(Param.getInstance().talkFlushList!=null&&Param.getInstance().talkFlushList.size()>0)
		{			
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkFlushList.elementAt(0),'#');
			Param.getInstance().talkFlushList.removeElementAt(0);
			if(strTalkList!=null)
			{
				for(int i=0;i<strTalkList.length;i++)
				{
					// Records are appended after any still queued, so the head is the new group's
					// first record only when the list was empty.
					Param.getInstance().talkLowerList.add(strTalkList[i]);
				}
				// Reads the head without removing it so the type can be checked before the record
				// is consumed.
				strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0),'*');
				if(strTalkList!=null)
				{
					// A head record with fewer than 6 fields has no usable type, so the window
					// removes itself.
					if(strTalkList.length<6)
					{
						Windows.getInstance().removeWindows(this.getWindowID());
						return;
					}
					
					int iType = Integer.parseInt(strTalkList[0]);
					if(iType == 1)
					{
						//渲染文字
						strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0),'*');
						Param.getInstance().talkLowerList.removeElementAt(0);
						if(strTalkList!=null && strTalkList.length<7)
						{
							Windows.getInstance().removeWindows(this.getWindowID());
							return;
						}
						
						strText = strTalkList[6];
						iTextCount = strText.length();
						iCurTextCount = 0;
					}else if(iType == 2)
					{
						// Sends iReturn in the combat login reply, then flags network loading and
						// the move to combat before removing this window.
						NetLogin.getInstance().sendReplyPacket_login_logincombat(iReturn, (byte)0);				
						ManageWindow.getManageWindow().setNetLoad(true);
						ManageWindow.getManageWindow().setGoingFight(true);
						
						Windows.getInstance().removeWindows(this.getWindowID());
					}else
					{
						strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0),'*');
						Param.getInstance().talkLowerList.removeElementAt(0);
						if(strTalkList!=null)
						{  			
							// Guide records need 8 fields: fields 4 to 6 are the dialog's texts,
							// fields 1, 2, 3 and 7 are parsed as integers, and iType is passed
							// along.
							if(strTalkList.length<8)
							{
								return;
							}		
							GuideDialog pd = new GuideDialog(94,strTalkList[4],strTalkList[5],strTalkList[6],Integer.parseInt(strTalkList[2]),Integer.parseInt(strTalkList[3]),iType,Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[7]));
							// Inserted at position 0 and made the current frame.
							Windows.getInstance().addWindows(pd,0);
							ManageWindow.getManageWindow().setCurrentFrame(pd);
						}
						
					}
				}				
			}
		}else
		{	
			this.close();	
			// With no groups left, a user id of zero or less opens CreateRoleWindow using
			// MainMenuWindow's player id, URL and server id.
			if(VariableUtil.userId <= 0)
			{
				CreateRoleWindow window = new CreateRoleWindow(72,MainMenuWindow.playerID,
						MainMenuWindow.strUrl,MainMenuWindow.idServer);
	    		Windows.getInstance().addWindows(window);
	    		ManageWindow.getManageWindow().setCurrentFrame(window);  
			}
		}
	}
	
	private int iReturn;
	public Vector<String> talkTempList = new Vector<String>();
	private String strText;
	private int iTextCount;
	private int iCurTextCount; 	
	private static int fontSize = 24;
	private static int fontColor = 0xFF0AF6FF;
	private boolean bStartTime;
	private Long lTime;
	
	public int getResourceCount() 
	{
		return 0;
	}
	public void onClick()
	{		
		
	}
	public boolean loadResource(int iIndex) 
	{					
		return false;
	}
}
