/*
 * Builds and drives a paged recharge-activity reward window: a label list on the left picks a
 * label from Param.getInstance().labelList, and that label's entries are fetched from
 * ResourceQueueManager into rRechangeList and shown two per page. idxLable and idxOffset are the
 * shared state, and the row-filling code maps row r to entry idxOffset*2 + r. The constructor
 * creates the components before updateItemData and addGoldActiveList write into them. Label clicks
 * and content-area swipes change the state, then refresh the rows and the page indicator buttons.
 * Reward and item-slot buttons act on the entry their row currently shows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.ConutdownTimeItem;
import com.torvanex.game.ui.istyle.ExerciseButtonList;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;

public class RechargeActiveWindows extends ParentWindow {
	/**
	 * Height passed to the label list on the left.
	 */
	final float buttonListH = 340;
	private ExerciseButtonList guiButtonList = null;//按钮列表
	/**
	 * Each page has two rows. The two-element arrays hold one component per row, and itemList
	 * holds four item slots per row.
	 */
	private Button itemBg[] = new Button[2];
	private Button itemList[] = new Button[8];
	private Button getRewardList[] = new Button[2];//领取
	private TextLabel getCountList[] = new TextLabel[2];//领取
	private Button gotItemList[] = new Button[2];//已领取
	private TextLabel exNameList[] = new TextLabel[2];
	private TextLabel exDesList[] = new TextLabel[2];
	private Button BQuickRecharge;//快速充值
	
	private BackGround bgRa1, bgRa2;
	/**
	 * Entries of the selected label; it is fetched again in several methods, so it always follows
	 * idxLable.
	 */
	private List<NetTask.UST_RLIST_TASK_RECHARGLIST> rRechangeList;
	/**
	 * Page indicator buttons, one per page of two entries; their count also bounds idxOffset when
	 * swiping.
	 */
	private Button[] bSelect;
	//页面翻动
	private int saveDownX, saveDownY;
	private int idxLable;
	/**
	 * Current page; row r shows entry idxOffset*2 + r.
	 */
	private int idxOffset;
	private ConutdownTimeItem cdFightTimer;//倒计时
	private TextLabel tlActiveDes;//活动描述
	private TextLabel tlActiveDes1;//活动描述
	
	public RechargeActiveWindows(int idWindow) {
		super(idWindow);
		bFullScreen = false;
		BackGround bg = new BackGround("by_zhongkuang"
				,AnimationConfig.RECRUIT_SOILDER_MBG_PNG, 18, 17);
		addComponentUI(bg);
		bg = new BackGround("exercisebg"
				,AnimationConfig.EXERICSE_BG_PNG, 35, 58);
		addComponentUI(bg);
		bg = new BackGround("rechangeactivebg3"
						,AnimationConfig.RECHARGE_BG3_PNG, 237, 58);
		addComponentUI(bg);
		bgRa1 = new BackGround("rechangeactivebg1"
				,AnimationConfig.RECHARGE_BG1_PNG, 0, 0);
		addComponentUI(bgRa1);
		bgRa2 = new BackGround("rechangeactivebg2"
						,AnimationConfig.RECHARGE_BG2_PNG, 0, 0);
		// bgRa1 and bgRa2 are alternatives; updateItemData shows one of them depending on the
		// label's pageType.
		bgRa2.setVisiable(false);
		addComponentUI(bgRa2);
		//页数: 每页两项
		int bSelectLength = 0;
		// idxLable is still 0 here, so the first label's entries are loaded.
		if(Param.getInstance().labelList != null && Param.getInstance().labelList.size() > 0 && Param.getInstance().RList != null){
			rRechangeList = ResourceQueueManager.getInstance().getConListByLable(Param.getInstance().labelList.get(idxLable).label);
		}
		if(rRechangeList != null){
			// Page count is rounded up; for example, 5 entries give 5/2 = 2 pages plus 1 for the
			// remainder, so 3 pages.
			bSelectLength = rRechangeList.size() / 2;
			if(rRechangeList.size() % 2 > 0){
				bSelectLength++;
			}
		}
		// With no entries this is a zero-length array, and swiping then keeps idxOffset at 0.
		bSelect = new Button[bSelectLength];
		//倒计时
		cdFightTimer = new ConutdownTimeItem(null, 505, 95);
		cdFightTimer.setType(1);
		addComponentUI(cdFightTimer);
		//活动描述
		tlActiveDes = new TextLabel("", 255, 115, 480, 80, 0xFF00FF42, 16, 5);
		addComponentUI(tlActiveDes);
		// Taller description label, used instead of tlActiveDes when pageType is 1000 or more.
		tlActiveDes1 = new TextLabel("", 255, 95, 480, 380, 0xFF00FF42, 16, 5);
		tlActiveDes1.setVisiable(false);
		addComponentUI(tlActiveDes1);
		//标签列表
		ItemsMenu itemsMenu[] = null;
		// With no labels, itemsMenu stays null and the list is built without items.
		if(Param.getInstance().labelList != null && Param.getInstance().labelList.size() > 0){
			itemsMenu = new ItemsMenu[Param.getInstance().labelList.size()];
			for(int i=0;i<itemsMenu.length;i++){
				itemsMenu[i] = new ItemsMenu();
				itemsMenu[i].titleName = Param.getInstance().labelList.get(i).labelName;
			}
		}
		guiButtonList = new ExerciseButtonList(itemsMenu, 35, 95, buttonListH, null, null, "herolistsbg", "herolistbg", ExerciseButtonList.imgStyle, true);
		addComponentUI(guiButtonList);
		
		// These calls must follow the component creation above, because updateItemData writes to
		// the buttons and labels they add.
		addMoneyButton(630, 70);//添加快速充值
		addButtonList();//添加按钮列表
		addGoldActiveList();
		updateItemData();
		//add close button
		closeButton(742, 12);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		//set button Listener
		setListener();
	}

	@Override
	public void ready() {
		
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public boolean loadResource(int paramInt) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	/**
	 * Lays out two rows 105 px apart. For example, slot 5 is column 5%4=1 and row 5/4=1, so it
	 * sits at x=1*80+275+10=365 and y=1*105+205+20=330.
	 */
	public void addButtonList(){
		int iX = 275, iY = 205;
		int iW = 80, iH = 105;
		Bitmap sureIcon = ResourcesPool.CreatBitmap(2, "cj_lingqu", "ui_menu");
		int i = 0;
		for(i=0;i<itemBg.length;i++){
			itemBg[i] = new Button();
			itemBg[i].setScale(false);
			itemBg[i].setButtonBack("ritembg");
			itemBg[i].setLocation(new Vec2(246, i*iH + 195));
			itemBg[i].setData(i+"");
			addComponentUI(itemBg[i]);
		}
		for(i=0;i<itemList.length;i++){
			itemList[i] = new Button();
			itemList[i].setScale(false);
			itemList[i].setButtonBack("daojulan2");
			itemList[i].setLocation(new Vec2((i%4)*iW+iX+10, (i/4)*iH+iY+20));
			itemList[i].setData(i+"");
			addComponentUI(itemList[i]);
			itemList[i].addOnClickListener(new ButtonListener() {//物品信息
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// The slot index gives its row through idx/4. For example, page 1 and slot 4
					// read entry 1*2+1=3. Only the first slot of a row (idx%4==0) opens the item
					// info window, and only when the entry has a positive icon.
					int idx = Integer.parseInt(strData);
					NetTask.UST_RLIST_TASK_RECHARGLIST pk = null;
					if(idxOffset*2+idx/4 < rRechangeList.size()){
						pk = rRechangeList.get(idxOffset*2+idx/4);
					}
					if(pk != null && idx % 4 == 0 && pk.itemicon > 0){
						PackageObject item = new PackageObject();
						item.setIcon(pk.itemicon);
						item.setNeedLevel(pk.itemlevel);
						item.setCount(pk.itemnum);
						item.setTrait(pk.itemtrait);
						item.setDescription(pk.itemdesc);
						item.setItemname(pk.itemName);
						item.setPropertyDescription(pk.itempropertydesc);
						ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
		}
		//领取
		iY = 230; iH=101;
		for(i=0;i<getRewardList.length;i++){
			getRewardList[i] = new Button();
			getRewardList[i].setScale(false);
			getRewardList[i].setIcon(sureIcon);
			getRewardList[i].setButtonBack("anniu_huang");
			getRewardList[i].setLocation(new Vec2(616, i*iH+iY));
			getRewardList[i].setData(i+"");
			addComponentUI(getRewardList[i]);
			getRewardList[i].addOnClickListener(new ButtonListener() {//领取
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					NetTask.UST_RLIST_TASK_RECHARGLIST pk = null;
					// The button index is the row, so the entry is idxOffset*2 + idx.
					if(idxOffset*2+idx < rRechangeList.size()){
						pk = rRechangeList.get(idxOffset*2+idx);
					}
					// The claim request is sent only for an entry whose state is 2, and the
					// network-loading flag is set while the reply is awaited.
					if(pk != null && pk.state == 2){
						NetTask.getInstance().sendReplyPacket_task_rechargreward(pk.id,(byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
			getCountList[i] = new TextLabel("", 681, i*iH + iY+30, 450, 80, 0xFF00FF42, 16, 17);
			addComponentUI(getCountList[i]);
		}
		//已领取
		iX = 615; iY = 203; iH=101;
		for(i=0;i<gotItemList.length;i++){
			gotItemList[i] = new Button();
			gotItemList[i].setScale(false);
			gotItemList[i].setIcon(sureIcon);
			gotItemList[i].setButtonBack("cj_yilingqu");
			gotItemList[i].setLocation(new Vec2(iX, i*iH+iY));
			gotItemList[i].setFocus(false);
			addComponentUI(gotItemList[i]);
		}
		//name
		iX=266;iY=202;iH=101;
		for(i=0;i<exNameList.length;i++){
			exNameList[i] = new TextLabel("", iX, i*iH + iY, 450, 80, 0xFF00E4FF, 16, 5);
			addComponentUI(exNameList[i]);
			exDesList[i] = new TextLabel("", iX, i*iH + iY + 30, 450, 80, 0xFF00FF42, 16, 5);
			addComponentUI(exDesList[i]);
		}
	}
	//添加关闭按钮
	private void closeButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("X");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window with the fixed id 80, while close() removes by windowID.
				Windows.getInstance().removeWindows(80);
			}
		});
	}
	//快速充值
	private void addMoneyButton(int iX, int iY){
		BQuickRecharge = new Button();
		BQuickRecharge.setScale(false);
		BQuickRecharge.setButtonBack("kuaisuchongzhi1");
		BQuickRecharge.setButtonPressedEffect("kuaisuchongzhi2");
		BQuickRecharge.setLocation(new Vec2(iX, iY));
		addComponentUI(BQuickRecharge);
		BQuickRecharge.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the VIP window with id 82 and makes it the current frame.
				VipWindow window = new VipWindow(82);
		    	Windows.getInstance().addWindows(window);
		    	ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});
	}

	//设置监听器
	public void setListener(){
		if(guiButtonList != null){
			// On a label click, the page returns to 0. The old indicator buttons are then removed
			// and reallocated, the rows are refilled, new indicator buttons are created, and page
			// 0 is highlighted. The order matters because addGoldActiveList fills the array that
			// resetTaskList just allocated.
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
				@Override
				public void onClickSelectIndex(int selectIndex) {
					idxOffset = 0;
					idxLable = selectIndex;
					resetTaskList(selectIndex);//刷新
					updateItemData();//refurbish
					addGoldActiveList();//refurbish
					updateGoldAddList(idxOffset);
				}
				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton) {
				}
			});
		}
	}
	public void resetTaskList(int idx){
		int bSelectLength = 0;
		// An out-of-range idx leaves the previous rRechangeList in place, but the indicator array
		// is still rebuilt from its size.
		if(Param.getInstance().labelList != null && Param.getInstance().labelList.size() > 0 && idx < Param.getInstance().labelList.size() && Param.getInstance().RList != null){
			rRechangeList = ResourceQueueManager.getInstance().getConListByLable(Param.getInstance().labelList.get(idx).label);
		}
		if(rRechangeList != null){
			bSelectLength = rRechangeList.size() / 2;
			if(rRechangeList.size() % 2 > 0){
				bSelectLength++;
			}
		}
		// Old indicator buttons are removed from the window before the array is replaced. The new
		// array holds nulls until addGoldActiveList fills it.
		if(bSelect != null){
			for(int i=0;i<bSelect.length;i++){
				removeComponentUI(bSelect[i]);
			}
		}
		bSelect = new Button[bSelectLength];
	}
	
	//触屏时调用
	@Override
	public boolean onTouchEventDown(MotionEvent event, float paramFloat1,
			float paramFloat2) {
		super.onTouchEventDown(event,paramFloat1,paramFloat2);	
		saveDownX = (int)paramFloat1;
		saveDownY = (int)paramFloat2;
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent event, float paramFloat1,
			float paramFloat2) {
		super.onTouchEventMove(event,paramFloat1,paramFloat2);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float paramFloat1,
			float paramFloat2) {
		super.onTouchEventPointerDown(event,paramFloat1,paramFloat2);
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent event, float paramFloat1,
			float paramFloat2) {
		boolean bool = super.onTouchEventUp(event,paramFloat1,paramFloat2);
		// Swipes are handled only when the base class did not consume the release.
		if (!bool) {
			// Only releases to the right of x=237, where the content panel begins, can change the
			// page.
			if(paramFloat1 > 237){//内容
				int offerX = (int)paramFloat1 - saveDownX;
				int offerY = (int)paramFloat2 - saveDownY;
				// A move counts as a swipe when either axis changes by more than 10 px. The
				// direction then depends on the sign of offerX alone, so a vertical swipe with
				// offerX <= 0 goes to the next page.
				if(Math.max(Math.abs(offerX), Math.abs(offerY)) > 10){//滑动
					if(offerX >0){
						// A rightward swipe goes to the previous page and wraps to the last one.
						// For example, with 3 pages, page 0 becomes page 2.
						idxOffset--;
						if(idxOffset < 0){
							// Math.max keeps idxOffset at 0 when there are no pages.
							idxOffset = Math.max(bSelect.length-1, 0);
						}
					}else{
						// A leftward swipe goes to the next page and wraps to 0 after the last
						// one.
						idxOffset++;
						if(idxOffset >= bSelect.length){
							idxOffset = 0;
						}
					}
					updateItemData();
					updateGoldAddList(idxOffset);
				}
			}
		}
		return true;
	}
	//添加页码
	private void addGoldActiveList(){
		// This also refetches the entries for idxLable. Indicator buttons are created only when
		// the label's pageType is 1; otherwise the array keeps its nulls, which updateGoldAddList
		// skips.
		if(Param.getInstance().labelList != null && Param.getInstance().labelList.size() > idxLable){
			rRechangeList = ResourceQueueManager.getInstance().getConListByLable(Param.getInstance().labelList.get(idxLable).label);
			NetTask.UST_LABELLIST_TASK_RECHARGLIST lable = null;
    		lable = Param.getInstance().labelList.get(idxLable);
    		if(lable != null){
    			if(lable.pageType != 1){return;}
    		}else{
    			return;
    		}
			int iX = 515,iY=405;
			for(int i=0;i<bSelect.length;i++){
				bSelect[i] = new Button();
				bSelect[i].setScale(false);
				// Buttons 25 px apart are centred on x=515. For example, 3 pages give 3*25/2 = 37
				// in integer division, so the buttons sit at 478, 503 and 528.
				bSelect[i].setLocation(new Vec2(iX - bSelect.length*25/2+i*25, iY));
				bSelect[i].setData(i+"");
				addComponentUI(bSelect[i]);
			}
			updateGoldAddList(0);
		}
	}
	//更新页码
	public void updateGoldAddList(int idx){
		// Highlights the button at idx and shows the others as unselected, skipping null slots.
		for(int i=0;i<bSelect.length;i++){
			if(bSelect[i] != null){
				if(i == idx){
					bSelect[i].setButtonBack("jfsd_fenye_dianji");
				}else{
					bSelect[i].setButtonBack("jfsd_fenye_weidianji");
				}
			}
		}
	}
	//刷新数据
	public void updateItemData(){
		int i = 0;
		if(Param.getInstance().labelList != null && Param.getInstance().labelList.size() > 0 && Param.getInstance().RList != null){
			rRechangeList = ResourceQueueManager.getInstance().getConListByLable(Param.getInstance().labelList.get(idxLable).label);
			NetTask.UST_LABELLIST_TASK_RECHARGLIST lable = null;
    		lable = Param.getInstance().labelList.get(idxLable);
    		if(lable != null){
    			// A pageType below 1000 uses the first layout: a countdown taken from vLabelTime
    			// at idxLable, the short description, and enabled row backgrounds and
    			// quick-recharge button.
    			if(lable.pageType < 1000){
    				bgRa1.setVisiable(true);
    				bgRa2.setVisiable(false);
    				cdFightTimer.setCdTime(Param.getInstance().vLabelTime.elementAt(idxLable));
    				tlActiveDes.setLabelText(lable.actdes);
    				for(i=0;i<itemBg.length;i++){
    					itemBg[i].setFocus(true);
    				}
    				BQuickRecharge.setFocus(true);
    				tlActiveDes.setLocationXY(255, 115);
    				tlActiveDes1.setVisiable(false);
    				tlActiveDes.setVisiable(true);
    			}else if(lable.pageType >= 1000){
    				// A pageType of 1000 or more uses the second layout: no countdown, the tall
    				// description, and row backgrounds and quick recharge without focus.
    				bgRa1.setVisiable(false);
    				bgRa2.setVisiable(true);
    				cdFightTimer.setCdTime(null);
    				tlActiveDes1.setLabelText(lable.actdes);
    				tlActiveDes1.setVisiable(true);
    				tlActiveDes.setVisiable(false);
    				for(i=0;i<itemBg.length;i++){
    					itemBg[i].setFocus(false);
    				}
    				BQuickRecharge.setFocus(false);
    			}
    		}
		}
        // For each of the two rows, the entry at idxOffset*2 + i is looked up.
        for(i=0;i<exNameList.length;i++){
        	NetTask.UST_RLIST_TASK_RECHARGLIST pk = null;
        	if(rRechangeList != null && idxOffset*2+i < rRechangeList.size()){
        		pk = rRechangeList.get(idxOffset*2+i);
        	}
        	if(pk != null){
        		// When the row has an entry, only the first of its four slots is set, and only
        		// when itemicon is positive.
        		if(pk.itemicon > 0){
        			Bitmap bIcon = ResourcesPool.CreatBitmap(2, pk.itemicon+"", "prop");
        			itemList[i*4].setIcon(bIcon);
        			itemList[i*4].setFocus(true);
        			itemList[i*4].setNum(pk.itemnum);
        		}else{
        			itemList[i*4].setIcon(null);
        			itemList[i*4].setFocus(false);
        		}
        	}else{
        		// When the row has no entry, all four slots, both labels, the count and both claim
        		// buttons are cleared or lose focus.
        		itemList[i*4].setIcon(null);
    			itemList[i*4].setFocus(false);
    			itemList[i*4+1].setIcon(null);
    			itemList[i*4+1].setFocus(false);
    			itemList[i*4+2].setIcon(null);
    			itemList[i*4+2].setFocus(false);
    			itemList[i*4+3].setIcon(null);
    			itemList[i*4+3].setFocus(false);
    			exNameList[i].setLabelText(null);
    			exDesList[i].setLabelText(null);
    			getRewardList[i].setFocus(false);
    			gotItemList[i].setFocus(false);
    			getCountList[i].setLabelText(null);
        	}
        }
	}
	
	@Override
	public void close() {
		 // Removes this window by its own id.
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
	public boolean paint(Canvas paramCanvas) {
		return false;
	}
	
	@Override
	public void update() {
		super.update();
	
	}
}
