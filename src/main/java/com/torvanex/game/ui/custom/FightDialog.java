/*
 * Shows one line of fight or login dialogue: a background panel, an optional portrait, the
 * speaker's name, and text that grows by one character each frame. Queued talk strings live in
 * Param lists. showDialog takes the head of talkFightList, splits it on '*' and opens the next
 * dialog. Lifting a touch removes the current dialog and calls showDialog again, so the chain runs
 * until the queue is empty. getNextTalk takes its entries from talkFlushList and talkLowerList and
 * can also send the login combat reply. The portrait bitmap is recycled by hideWindow and reloaded
 * by showWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class FightDialog extends ParentWindow {
	/**
	 * Used for the dialogue text; the speaker's name is always drawn at size 30.
	 */
	private int fontSize = 20;
	private int fontColor = 0xFF0AF6FF;

	/**
	 * Portrait bitmap loaded from the "ui_menu" resources. hideWindow frees it and showWindow
	 * reloads it.
	 */
	private Bitmap bg = null;
	private Button iconBtn;
	private String strIcon;
	private String strName;
	private String strText;
	
	/**
	 * Advanced by one on every paint; compared with iTextCount, the full text length.
	 */
	private int iCurTextCount;
	private int iTextCount;
	
	/**
	 * Set only by the second constructor. getNextTalk sends it in the login combat reply.
	 */
	private int iReturn;
	
	private int iType;

	/**
	 * Because strText's length is read, strText must not be null. Unlike the second constructor,
	 * an icon name of "0" is still looked up here.
	 */
	public FightDialog(int idWindow, String strIcon, String strName,String strText, int iX, int iY, int iType,int iLeft) {
		super(idWindow);
		this.strIcon=strIcon;
		this.strName=strName;
		this.strText=strText;
		this.iType=iType;
		
		iTextCount = strText.length();
		
		bgButton(225,576);
		if (bg == null && strIcon!=null)
			bg = ResourcesPool.CreatBitmap(0, strIcon,
					"ui_menu");
		
		if(bg!=null){
			// Subtracting the bitmap height puts the portrait's bottom edge at iY.
			iconButton(iX,iY-bg.getHeight(),bg);
		}
		
		
		
		 setQuickClose(true);
		 setMasking(false);
		 setCurrentFrameShowWindow(true);
		 bFullScreen = false;
	}
	
	public FightDialog(int idWindow, String strIcon, String strName,String strText, int iX, int iY, int iType, int iReturn,int iLeft) {
		super(idWindow);
		this.strIcon=strIcon;
		this.strName=strName;
		this.strText=strText;
		this.iReturn = iReturn;
		this.iType=iType;
		
		iTextCount = strText.length();
		
		bgButton(225,576);
		if (bg == null && strIcon!=null && !strIcon.equals("0"))
			bg = ResourcesPool.CreatBitmap(0, strIcon,
					"ui_menu");
		
		if(bg!=null){
			iconButton(iX,iY-bg.getHeight(),bg);
		}
		
		setQuickClose(true);
		 setMasking(false);
		 setCurrentFrameShowWindow(true);
		 bFullScreen = false;
	}

	public void setTextSize(int fontSize) {
		this.fontSize = fontSize;
	}
	
	/**
	 * The head entry is removed before it is checked, so a bad entry is dropped rather than
	 * retried. Fields: [0] icon, [1] x, [2] y, [3] name, [4] text, [5] last argument. For example,
	 * "face*100*500*Guard*Halt*0" places the icon "face" with its bottom edge at (100,500), names
	 * the speaker Guard and shows Halt. Every dialog opened here uses window id 94 and type 0.
	 */
	public static FightDialog showDialog(){
		FightDialog pd = null;
		if(Param.getInstance().talkFightList != null && Param.getInstance().talkFightList.size()>0){
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkFightList.elementAt(0), '*');
			Param.getInstance().talkFightList.removeElementAt(0);
			if(strTalkList!= null && strTalkList.length < 2) 
				return pd;
			pd = new FightDialog(94,strTalkList[0],strTalkList[3],strTalkList[4],Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[2]),0,Integer.parseInt(strTalkList[5]));
			Windows.getInstance().addWindows(pd, 0);
			ManageWindow.getManageWindow().setCurrentFrame(pd);
		}
		return pd;
	}
	
	//登陆过程中
	public static FightDialog showLoginDialog(){
		FightDialog pd = null;
		if(Param.getInstance().talkFightList != null && Param.getInstance().talkFightList.size()>0){
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkFightList.elementAt(0), '*');
			Param.getInstance().talkFightList.removeElementAt(0);
			if(strTalkList!= null && strTalkList.length < 2) 
				return pd;
			pd = new FightDialog(94,strTalkList[0],strTalkList[3],strTalkList[4],Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[2]),0,Integer.parseInt(strTalkList[5]));
			Windows.getInstance().addWindows(pd, 0);
			ManageWindow.getManageWindow().setCurrentFrame(pd);
		}
		return pd;
	}
	
	private void iconButton(int iX, int iY,Bitmap bg) {
		Button b = new Button();
		iconBtn = b;
		b.setScale(false);
		b.setButtonBack(bg);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	private void bNameButton(int iX, int iY, String strName) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guidebg2");
		b.setTextSize(24);
		b.setBtnText(strName);
		b.setColor(fontColor);
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	private void bgButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("dlbg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}

	@Override
	public boolean paint(Canvas canvas) {
		// With a name, the text starts 40 pixels below 576. Without one, it is centred in a
		// 134-pixel box: a text height of 40 adds (134-40)/2 = 47, giving 623.
		int iY = 576;
		if(strName!=null && !strName.equals("0")){
			DrawBase.drawTextWordMove(canvas,strName,400,iY,540,110,0xFFFFFFFF,30,5,true);
		}
		if(strText!=null){
			if(strName!=null && !strName.equals("0")) {
				iY+=40;
	    	} else {
	    		iY+=(134 - DrawBase.getHeight(strText,400,fontSize))/2;
	    	}
			// reveal the text one more character per frame
			iCurTextCount++;
			if(iCurTextCount <=iTextCount){
				DrawBase.drawTextWordMove(canvas,strText.substring(0,iCurTextCount),400,iY,540,110,0xFFFFFFFF,fontSize,5,true);
			} else {
				DrawBase.drawTextWordMove(canvas,strText,400,iY,540,110,0xFFFFFFFF,fontSize,5,true);
			}
			
		}
		return true;
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	/**
	 * Move and second-pointer events skip the parent and are only reported as handled.
	 */
	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX,float mouseY) {
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		
		super.onTouchEventUp(event, mouseX, mouseY);
		// The dialog removes itself before the next queued line is shown. When the queue is empty,
		// showDialog opens nothing and the chain ends.
		Windows.getInstance().removeWindows(windowID);
		if (Param.getInstance().talkFightList != null){
			showDialog();
		}

		return true;
	}
	
	public void getNextTalk(){
		// Unless this is window 190, it steps the fight map (window 2): the first call marks the
		// player as started and a later call closes the map.
		if(windowID != 190) {
			if (Windows.getInstance().isContains(2)) {
				NewFightMap fightMap = (NewFightMap) (Windows.getInstance().getWindowByID(2));
				if (fightMap != null) {
					if (fightMap.getPlayerStart()) {
						fightMap.close();
					} else {
						fightMap.setPlayerStart(true);
					}
				}
			}
		}
		
		if (Param.getInstance().talkFlushList != null && Param.getInstance().talkFlushList.size() > 0) {
			// The head flush entry is split on '#' and each part is queued in talkLowerList. The
			// head of talkLowerList is then split on '*', and its field [0] chooses the action.
			String[] strTalkList = Common.parseStringBySeparator(Param.getInstance().talkFlushList.elementAt(0), '#');
			Param.getInstance().talkFlushList.removeElementAt(0);
			if(strTalkList!= null){
				for (int i = 0; i < strTalkList.length; i ++){
					Param.getInstance().talkLowerList.add(strTalkList[i]);
				}
				strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0), '*');

				if(strTalkList!= null){
					if(strTalkList.length < 6){
						close();
					} else {
						int iType = Integer.parseInt(strTalkList[0]);
						// For type 2, the reply uses iReturn and the entry stays in talkLowerList;
						// the net-load and going-fight flags are then set.
						if(iType == 2){
							NetLogin.getInstance().sendReplyPacket_login_logincombat(iReturn, (byte)0);
							ManageWindow.getManageWindow().setNetLoad(true);
							ManageWindow.getManageWindow().setGoingFight(true);
						} else {
							strTalkList = Common.parseStringBySeparator(Param.getInstance().talkLowerList.elementAt(0), '*');
							Param.getInstance().talkLowerList.removeElementAt(0);
								
							if(strTalkList!= null) {
								if(strTalkList.length < 8){
									close();
								} else {
									// Needs at least 8 fields: [1] return value, [2] x, [3] y, [4]
									// icon, [5] name, [6] text, [7] last argument. The new dialog
									// reuses this window's id.
									FightDialog pd = new FightDialog(windowID,strTalkList[4],strTalkList[5],strTalkList[6],Integer.parseInt(strTalkList[2]),Integer.parseInt(strTalkList[3]),iType,Integer.parseInt(strTalkList[1]),Integer.parseInt(strTalkList[7]));
									Windows.getInstance().addWindows(pd, 0);
									ManageWindow.getManageWindow().setCurrentFrame(pd);
								}
								
							}
						}
					}
				}
			}
		} else {
			// When no flush entry remains and no user id has been assigned yet, the role-creation
			// window (72) is opened.
			if (VariableUtil.userId <= 0) {
				CreateRoleWindow window = new CreateRoleWindow(72,MainMenuWindow.playerID,MainMenuWindow.strUrl,MainMenuWindow.idServer);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
			close();
		}
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}

	@Override
	public void onClick() {
	}

	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);

	}

	@Override
	public void close() {
		
	}

	@Override
	public void hideWindow() {
		// Freeing the bitmap on hide releases its pixel memory. Clearing the field lets showWindow
		// know it must reload.
		if(bg!=null){
			if(!bg.isRecycled()){
				bg.recycle();
			}
			bg=null;
		}
	}

	@Override
	public void showWindow() {
		// Skips the "0" placeholder icon, as the second constructor does, and rebinds the portrait
		// button to the new bitmap.
		if(bg==null && strIcon!=null && !strIcon.equals("0")){
			bg = ResourcesPool.CreatBitmap(0, strIcon,
					"ui_menu");
			if(bg!=null && iconBtn!=null){
				iconBtn.setButtonBack(bg);
			}
		}
	}

}
