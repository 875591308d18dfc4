/*
 * Shows a server picker with three parts: a menu of server groups (up to ten servers each), a
 * two-column grid with the name and state of every server in the selected group, and a row for the
 * last-used server. The constructor splits the shared server list from Param into groups in
 * reverse order, creates the labels and then fills them. Clicking a group changes idxGroup and
 * refreshes the grid through updateServerList. A touch release over a grid cell or the last-server
 * row passes that server id to the window with id 8, cast to MainMenuWindow, and then removes this
 * window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetLogin;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.ServerChange;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class ServerChangeWindow extends ParentWindow  {

	/**
	 * Group menu; its item index is the same index used for serverList and idxGroup.
	 */
	private ServerChange guiFightResultList=null;
	//上次登录
	private int iServerLastX=650;
	/**
	 * Top edge of the last-server row; with iServerLastX, iServerListW and iServerListH it also
	 * bounds the touch area in onTouchEventUp, x 650 to 1010 and y 140 to 200.
	 */
	private int iServerLadtY=140;
	private TextLabel tlLastServer;
	//服务器列表
	private int iServerListX=470;
	/**
	 * Grid origin and cell size: two columns 360 wide and five rows 60 high, so the grid spans x
	 * 470 to 1190 and y 300 to 600 both when laid out and when hit-testing touches.
	 */
	private int iServerListY=300;
	private int iServerListW=360;
	private int iServerListH=60;
	/**
	 * One name label and one state label per grid cell; ten cells match the group size of ten.
	 */
	private TextLabel[] tlServerList=new TextLabel[10];
	private TextLabel[] tlServerStateList=new TextLabel[10];
	//服务器分组标题
	private TextLabel tlServerListTitle;
	/**
	 * Selected group index, 0 until a group is clicked; index 0 holds the highest-numbered
	 * servers.
	 */
	private int  idxGroup;
	private int iGroupLen;
	/**
	 * serverList[i] holds the servers for menu item i, kept in the order they appear in the shared
	 * list.
	 */
	private Vector<NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST> [] serverList;
	public ServerChangeWindow(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("serverchangebg",
				AnimationConfig.SERVER_CHANGE_BG_PNG, 0, 0));
		guiFightResultList=  new ServerChange(null, 175, 180,390);
		guiFightResultList.setShowRect(0, 0, 180, 390);
		addComponentUI(guiFightResultList); 
		if(Param.getInstance().serverList!=null){
			// Rounds up: 23 servers give two full groups plus a remainder, so iGroupLen becomes 3.
			iGroupLen=Param.getInstance().serverList.size()/10;
			if(Param.getInstance().serverList.size()%10>0){
				iGroupLen++;
			}
			ItemsMenu[] systemMailItemList = new ItemsMenu[iGroupLen];
			serverList=new Vector[iGroupLen];
			for (int i = 0; i < systemMailItemList.length; i++) {
				systemMailItemList[i] = new ItemsMenu();
				// Groups are reversed: item i covers positions (iGroupLen-1-i)*10 and the nine
				// after it. With 23 servers, item 0 is 21--23 (its upper bound is the list size),
				// item 1 is 11--20 and item 2 is 01--10. Only the last item gets the zero prefix.
				if(iGroupLen-1-i==0){
				systemMailItemList[i].titleName = "0"+((iGroupLen-1-i)*10+1)+"--"+(i==0?Param.getInstance().serverList.size():((iGroupLen-i)*10) )+ "区";
				}else{
					systemMailItemList[i].titleName =((iGroupLen-1-i)*10+1)+"--"+(i==0?Param.getInstance().serverList.size():((iGroupLen-i)*10) )+ "区";
				}
				// Copies up to ten entries for this group; the size check only cuts short item 0,
				// whose group holds the remainder.
				for(int j=(iGroupLen-1-i)*10;j<(iGroupLen-1-i)*10+10;j++){
					if(j<Param.getInstance().serverList.size()){
						if(serverList[i]==null){
							serverList[i]=new Vector<NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST>();
						}	
						serverList[i].add(Param.getInstance().serverList.get(j));
					}
				}
			}
			guiFightResultList.setItemsMenuArray(systemMailItemList);
		}
		bFullScreen=false;
		tlLastServer=new TextLabel(null, iServerLastX, iServerLadtY,540, 40, Color.WHITE, 24,
				5);
		addComponentUI(tlLastServer);
		tlServerListTitle=new TextLabel(null, 770, 250,540, 40, Color.WHITE, 24,
				17);
		addComponentUI(tlServerListTitle);
		if(Param.getInstance().serverList!=null){
			// Title for the initial group, built with the same range rule as the menu items.
			if(iGroupLen-1-idxGroup==0){
				tlServerListTitle.setLabelText("服务器   "+"0"+((iGroupLen-1-idxGroup)*10+1)+"--"+(idxGroup==0?Param.getInstance().serverList.size():((iGroupLen-idxGroup)*10))+ "区");
			}else{
				tlServerListTitle.setLabelText("服务器   "+((iGroupLen-1-idxGroup)*10+1)+"--"+(idxGroup==0?Param.getInstance().serverList.size():((iGroupLen-idxGroup)*10))+ "区");
			}
		}
		addComponentUI(new TextLabel("上次登录", 450, iServerLadtY, 140, 40,Color.WHITE, 24,
				5));
		addComponentUI(new TextLabel("所有服务器", 210, 135, 815, 180,Color.WHITE, 24,
				5));
		// Order matters: the labels must exist before updateServerList and updateLastServer write
		// into them.
		addServerList();
		updateServerList();
		updateLastServer();
		setListener();
	}
	/**
	 * 添加服务器列表
	 */
	public void addServerList(){
		for(int i=0;i<tlServerList.length;i++){
			// Cell i sits in column i%2 and row i/2; its state label is the same cell shifted 230
			// px to the right.
			tlServerList[i]=new TextLabel(null, iServerListX+(i%2)*iServerListW, iServerListY+(i/2)*iServerListH,
					815, 180, Color.WHITE, 24,
					5);
			addComponentUI(tlServerList[i]);
			tlServerStateList[i]=new TextLabel(null, iServerListX+(i%2)*iServerListW+230, iServerListY+(i/2)*iServerListH,
					815, 180, Color.WHITE, 24,
					5);
			addComponentUI(tlServerStateList[i]);
		}
	}
	/**
	 * 服务器列表
	 */
	public void updateServerList(){
		for(int i=0;i<tlServerList.length;i++){
			// A missing group, or a cell beyond the group's size, clears both labels so a shorter
			// group does not show entries left from the previous one.
			if( serverList==null||idxGroup<0||idxGroup>=serverList.length||serverList[idxGroup]==null||serverList[idxGroup].size()<= i){
				tlServerList[i].setLabelText(null);
				tlServerStateList[i].setLabelText(null);
			}else{
				NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST severItem=serverList[idxGroup].elementAt(i);
				if(severItem!=null){
					tlServerList[i].setLabelText(severItem.serverName);
					// State 1 is shown in green; states 0, 2, 3 and 4 each get their own text in
					// red. Any other value leaves the state text and both colors as they were.
					if(severItem.serverState==1){
						tlServerStateList[i].setLabelText( "流畅");
						tlServerList[i].setColor(Color.GREEN);
						tlServerStateList[i].setColor(Color.GREEN);
					}else if(severItem.serverState==0){
						tlServerStateList[i].setLabelText( "维护中");
						tlServerList[i].setColor(Color.RED);
						tlServerStateList[i].setColor(Color.RED);
					}else if(severItem.serverState==2){
						tlServerStateList[i].setLabelText( "火爆");
						tlServerList[i].setColor(Color.RED);
						tlServerStateList[i].setColor(Color.RED);
					}else if(severItem.serverState==3){
						tlServerStateList[i].setLabelText( "爆满");
						tlServerList[i].setColor(Color.RED);
						tlServerStateList[i].setColor(Color.RED);
					}else if(severItem.serverState==4){
						tlServerStateList[i].setLabelText( "已满");
						tlServerList[i].setColor(Color.RED);
						tlServerStateList[i].setColor(Color.RED);
					}
				}
			}
		}

	}
	/**
	 * 更新上次服务器
	 */
	private void updateLastServer(){
		//上次登录服务器，显示最新登陆的那个
		if(Param.getInstance().serverList!=null){
			NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST severItem=null;
			// Takes the first entry whose serverid equals Param's idLastServer; if none matches,
			// the label keeps no text.
			for (int i = 0; i < Param.getInstance().serverList.size(); i++) {
				NetLogin.UST_SERVERLIST_LOGIN_SERVERLIST temp = Param.getInstance().serverList.get(i);
				if (temp != null) {
					if (temp.serverid == Param.getInstance().idLastServer ) {
						severItem = temp;
						break;
					}
				}
			}
			if(severItem != null) {	
				StringBuffer sb = new StringBuffer();
				// Name and state text are joined with spaces in one label, using the same state
				// mapping and colors as the grid.
				sb.append(severItem.serverName);
				sb.append("      ");
				if(severItem.serverState==1){					
					sb.append("流畅");
					tlLastServer.setColor(Color.GREEN);
			 	}else if(severItem.serverState==0){
			 		sb.append("维护中");
			 		tlLastServer.setColor(Color.RED);
			 	}else if(severItem.serverState==2){
			 		sb.append("火爆");
			 		tlLastServer.setColor(Color.RED);
	 			}else if(severItem.serverState==3){
			 		sb.append("爆满");
			 		tlLastServer.setColor(Color.RED);
			 	}else if(severItem.serverState==4){
			 		sb.append("已满");
			 		tlLastServer.setColor(Color.RED);
			 	}
				tlLastServer.setLabelText(sb.toString());
			}
		}
	}
	public void setListener(){
		if (guiFightResultList != null) {
			guiFightResultList.addOnClickSelectIndexListener(new GuiButtonListListener() {

				@Override
				public void onClickSelectIndex(int selectIndex) {
					// The clicked menu index maps directly into serverList, so the title and grid
					// follow the same reversed grouping as the constructor.
					idxGroup=selectIndex;
					if(iGroupLen-1-idxGroup==0){
						tlServerListTitle.setLabelText("服务器   "+"0"+((iGroupLen-1-idxGroup)*10+1)+"-"+(idxGroup==0?Param.getInstance().serverList.size():((iGroupLen-idxGroup)*10))+ "区");
					}								
					else{
						tlServerListTitle.setLabelText("服务器   "+((iGroupLen-1-idxGroup)*10+1)+"-"+(idxGroup==0?Param.getInstance().serverList.size():((iGroupLen-idxGroup)*10))+ "区");
					}
					updateServerList();
				}
				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {

				}
			});
		}
	}
	@Override
	public void onClick() {
	}
	@Override
	public int getResourceCount() {
		return 0;
	}
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}
	@Override
	public boolean loadResource(int resourceId) {	
		return false;
	}
    /* (non-Javadoc)
     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventDown(android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Returns true for every touch so the event stops at this window.
        super.onTouchEventDown(event, mouseX, mouseY);
        return true;
    }
   
    /* (non-Javadoc)
     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventMove(android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event, mouseX, mouseY);
        return true;
    }

    /* (non-Javadoc)
     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventPointerDown(android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event, mouseX, mouseY);
        return true;
    }

    /* (non-Javadoc)
     * @see com.torvanex.game.ui.system.ParentWindow#onTouchEventUp(android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event, mouseX, mouseY);
        if(mouseX>iServerListX&&mouseX<iServerListX+iServerListW*2&&mouseY>iServerListY&&mouseY<iServerListY+iServerListH*5){
        	// Converts the touch to a cell index: column is (x-470)/360, row is (y-300)/60 and
        	// index is column + 2*row. For x 900 and y 430 the column is 1 and the row is 2, so
        	// the index is 5, the sixth server of the group.
        	int idx=((int)mouseX-iServerListX)/iServerListW%2+2*(((int)mouseY-iServerListY)/iServerListH);
       	    // The server id is only sent when the group has an entry at that index, but the window
       	    // closes even when the touched cell is empty.
       	    if( serverList!=null&&idxGroup>=0&&idxGroup<serverList.length&&serverList[idxGroup]!=null&&serverList[idxGroup].size()> idx){
        	     MainMenuWindow land=(MainMenuWindow)Windows.getInstance().getWindowByID(8);
        	    if(land!=null){
        	    	land.updateServerName(serverList[idxGroup].elementAt(idx).serverid);
        	    }
        	}
       	    close();
        } 
         // The last-server row lies above the grid, so at most one of the two hit tests matches a
         // touch. This one sends idLastServer directly, without looking it up in the list.
         if(mouseX>iServerLastX&&mouseX<iServerLastX+iServerListW&&mouseY>iServerLadtY&&mouseY<iServerLadtY+iServerListH){
        	 MainMenuWindow land=(MainMenuWindow)Windows.getInstance().getWindowByID(8);
      	    if(land!=null){
      	    	land.updateServerName(Param.getInstance().idLastServer);
      	    }
      	    close();
        }
        return true;
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }
    @Override
	public void hideWindow() {

	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	@Override
	public void ready() {
		setCurrentFrameShowWindow(true);
	}

}
