/*
 * Builds a popup with six level-reward slots and up to three reward items. All its buttons are
 * laid out once, in the constructor, from the static iStatusIndex and the shared Param item list.
 * A slot is drawn as taken, claimable or locked when its index is below, equal to or above
 * iStatusIndex. Clicking the claimable slot clears windows, closes this one, sends a claim packet
 * and opens an animation window. Clicking an item whose ID is above 1000 opens an item-info
 * window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

public class DragonUpdateWindow extends ParentWindow{

	/**
	 * Level passed in at construction. Values below 7 pick the first prompt image and add a
	 * remaining-count image; 7 or more shifts the prompt 50 px right and adds no count.
	 */
	private int iLevel;
	private Button[]  rewardItem = new Button[6];
	private Button[]  gotReward = new Button[6];
	private Button[]  itemList = new Button[3];
	/**
	 * Static, so every instance shares it. It must be set before construction, because
	 * addRewardButton reads it to place level labels and the prompt animation, and the click
	 * listener reads it again when a slot is tapped.
	 */
	public static int iStatusIndex ;
	private AniButton getRewardPrompt;
		
	/**
	 * Order matters here: addRewardButton fills rewardItem and gotReward before
	 * updateRewardItemList uses them, and addItemList fills itemList before updateItemKList sets
	 * icons on it.
	 */
	public DragonUpdateWindow(int idWindow,int dragonLevel) {
		super(idWindow);
		this.iLevel=dragonLevel;
		bFullScreen=false;
		addComponentUI(new BackGround("drangonupdatebg",AnimationConfig.DRANGON_UPDATE_BG_PNG,0,0));
		addRewardButton();
		updateRewardItemList();
		addItemList();
		updateItemKList();
		updateLevelButton(725,85,dragonLevel);
		promptButton(185,435);
		Param.getInstance().bDrangonUpdate=false;
		countButton(295,435);
		setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		
	}

	public void addRewardButton(){
		int iX=255;
		int iY=505;
		int iW=120;
		// Slots sit 120 px apart starting at x=255, so slot 3 lands at 3*120+255 = 615.
		for(int i=0;i<rewardItem.length;++i){
			rewardItem[i]=new Button();
			rewardItem[i].setScale(false);
			// The slot index is stored as the button data, so the shared listener can get it back
			// with parseInt.
			rewardItem[i].setData(""+i);
			rewardItem[i].setLocation(new Vec2(i*iW+iX,iY));
			addComponentUI(rewardItem[i]);
			rewardItem[i].addOnClickListener(new ButtonListener(){

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx=Integer.parseInt(strData);
					// Only the slot equal to iStatusIndex at click time reacts; taps on other
					// slots do nothing.
					if(iStatusIndex==idx){
						// Window IDs handed to removeWindowsAboveID, including this window's own
						// ID.
						Vector<Integer> v = new Vector<Integer>();
						v.add(new Integer(0));
						v.add(new Integer(93));
						v.add(new Integer(windowID));
						
						Windows.getInstance().removeWindowsAboveID(v);
						close();
						// The guide dialog is shown only when none of windows 2, 33 and 18 is
						// open.
						if(!Windows.getInstance().isContains(2)&&!Windows.getInstance().isContains(33)
								&&!Windows.getInstance().isContains(18)){
							GuideDialog.showDialog();
						}
						
						// The claim packet carries the current iStatusIndex and a byte flag of 0.
						NetSystem.getInstance().sendReplyPacket_system_levelrewhandle(iStatusIndex, (byte)0);
						DragonUpdateAniWindow duWindow=new DragonUpdateAniWindow(204,iLevel);
						Windows.getInstance().addWindows(duWindow);
						ManageWindow.getManageWindow().setCurrentFrame(duWindow);
						
					}
				}

				@Override
				public void buttonOnDownAction(int buttonID, String strData) {
					
				}
			});
			
			gotReward[i]=new Button();
			gotReward[i].setScale(false);
			addComponentUI(gotReward[i]);
			// Labels are only added for slots after the current one. The image suffix is i+2, so
			// slot 3 gets "rewardlevel5" at slot x+60, next to a "drangonlv" image at slot x+20.
			if(i>iStatusIndex){
				Button bLevel=new Button();
				bLevel.setScale(false);
				bLevel.setButtonBack("rewardlevel"+(i+2));
				bLevel.setLocation(new Vec2(i*iW+iX+60,550));
				addComponentUI(bLevel);
				Button bLevel1=new Button();
				bLevel1.setScale(false);
				bLevel1.setButtonBack("drangonlv");
				bLevel1.setLocation(new Vec2(i*iW+iX+20,550));
				addComponentUI(bLevel1);
			}
		}
		
		getRewardPrompt =new AniButton();
        getRewardPrompt.setIcon("getpromptani",AnimationConfig.GET_PROMPT_PNG,"ui_menu");
        // Places the animation over the current slot; with iStatusIndex 2, x = 2*120+255+53 = 548.
        getRewardPrompt.setLocation(new Vec2(iStatusIndex*iW+iX+53,615));
        addComponentUI(getRewardPrompt);
	}

	/**
	 * Image names use the suffix i+1. The gotReward overlay is focused only for taken slots and
	 * the current one. Locked slots only lose focus and keep whatever back image the overlay
	 * already had.
	 */
	public void updateRewardItemList(){
		
		int iX=255;
		int iW=120;
		for(int i=0;i<rewardItem.length;++i){
			if(i<iStatusIndex){
				gotReward[i].setFocus(true);
				rewardItem[i].setButtonBack("drangongot"+(i+1));
				gotReward[i].setButtonBack("drangonrewardgot");
				gotReward[i].setLocation(new Vec2(i*iW+iX+20,565));
				
			}else if(i==iStatusIndex){
				gotReward[i].setFocus(true);
				rewardItem[i].setButtonBack("drangonget"+(i+1));
				gotReward[i].setButtonBack("drangongetreward");
				gotReward[i].setLocation(new Vec2(i*iW+iX+15,545));
			}else{
				gotReward[i].setFocus(false);
				
				rewardItem[i].setButtonBack("drangonunget"+(i+1));
			}
		}
}
	public void addItemList(){
		// Three item buttons sit 216 px apart from x=367.
		int iX=367;
		int iY=250;
		int iW=216;
		for(int i=0;i<itemList.length;++i){
			itemList[i]=new Button();
			itemList[i].setScale(false);
			itemList[i].setButtonBack("drangonitembg");
			itemList[i].setLocation(new Vec2(i*iW+iX,iY));
			itemList[i].setData(""+i);
			addComponentUI(itemList[i]);
			itemList[i].addOnClickListener(new ButtonListener(){

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idxItem=Integer.parseInt(strData);
					// Guards against a null list and indexes past its size, so with fewer than
					// three entries the extra buttons do nothing.
					if(Param.getInstance().itemDrangonlist!=null&&idxItem<Param.getInstance().itemDrangonlist.size()){
						NetSystem.UST_ITEMLIST_SYSTEM_LEVELREWINFO pk=Param.getInstance().itemDrangonlist.get(idxItem);
						                // Only IDs above 1000 open the detail window; IDs up to
						                // 1000 give no response.
						                if(pk.rewarditemID > 1000){
										PackageObject item = new PackageObject();
										item.setIcon(pk.rewarditemicon);
										item.setCount(pk.rewarditemnum);
										item.setTrait(pk.rewarditemtrait);
										item.setDescription(pk.rewarditemDesc);
										item.setItemname(pk.rewarditemName);
										item.setItemttype(pk.rewarditemtype);
										ItemInfoWindow iWindow = new ItemInfoWindow(61,item,-1);
										Windows.getInstance()
												.addWindows(iWindow);
										ManageWindow.getManageWindow()
										.setCurrentFrame(iWindow);
						}
					}
				}
				
			});
		}
	}
	
	public void updateItemKList(){
		for(int i=0;i<itemList.length;++i){
			// The same guard as the click handler. Null entries are skipped, so such buttons show
			// only their background.
			if(Param.getInstance().itemDrangonlist!=null&&i<Param.getInstance().itemDrangonlist.size()){
				NetSystem.UST_ITEMLIST_SYSTEM_LEVELREWINFO item=Param.getInstance().itemDrangonlist.get(i);
				if(item!=null){
					itemList[i].setIcon(getIcon(item.rewarditemID,item.rewarditemicon));
					itemList[i].setNum(item.rewarditemnum);
				}
			}
			
		}
	}
	/**
	 * IDs 1 to 8 map to fixed images in the ui_menu group. Any other ID loads from the prop group
	 * by its icon number, so ID 1500 with icon 37 loads "37".
	 */
	public Bitmap getIcon(int itemID,int iIcon){
		Bitmap icon;
		if(itemID==1){
			icon= ResourcesPool.CreatBitmap(2,"lmoney","ui_menu");
		}else if(itemID==2){
			icon=ResourcesPool.CreatBitmap(2,"lfood","ui_menu");
		}else if(itemID==3){
			icon=ResourcesPool.CreatBitmap(2,"lpbuildingbg5","ui_menu");
		}else if(itemID==4){
			icon=ResourcesPool.CreatBitmap(2,"ljungong","ui_menu");
		}else if(itemID==5){
			icon=ResourcesPool.CreatBitmap(2,"lshengwangicon","ui_menu");
		}else if(itemID==6){
			icon=ResourcesPool.CreatBitmap(2,"lgold","ui_menu");
		}else if(itemID==7){
			icon=ResourcesPool.CreatBitmap(2,"lactive","ui_menu");
		}else if(itemID==8){
			icon=ResourcesPool.CreatBitmap(2,"lherosoulicon","ui_menu");
		}else{
			icon=ResourcesPool.CreatBitmap(2,""+iIcon,"prop");	
		}
		return icon;
	}
	
	/**
	 * Returns a fixed string for IDs 1 to 8 and null for any other ID, so callers must handle
	 * null.
	 */
	public String getItemName(int itemID){
		String strItemName=null;
		if(itemID==1){
			strItemName="\u94dc\u5e01";
		}else if(itemID==2){
			strItemName="\u7cae\u98df";
		}else if(itemID==3){
			strItemName="\u6728\u5934";
		}else if(itemID==4){
			strItemName="\u519b\u529f";
		}else if(itemID==5){
			strItemName="\u58f0\u671b";
		}else if(itemID==6){
			strItemName="\u5143\u5b9d";
		}else if(itemID==7){
			strItemName="\u884c\u52a8\u529b";
		}else if(itemID==8){
			strItemName="\u5c06\u9b42";
		}
		return strItemName;
	}
   
	
	/**
	 * Picks prompt image 1 at the given position for levels below 7. Otherwise it uses prompt
	 * image 2, moved 50 px right.
	 */
	private void promptButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		if(iLevel<7){
		      b.setButtonBack("drangonprompt1");
			  b.setLocation(new Vec2(iX,iY));
		}else{
			b.setButtonBack("drangonprompt2");
			b.setLocation(new Vec2(iX+50,iY));
		}
		addComponentUI(b);
	}
	
	/**
	 * The image name is the level plus one, so level 4 loads "residuecount5". No button is added
	 * at level 7 or above.
	 */
	private void countButton(int iX,int iY){
		if(iLevel<7){
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("residuecount"+(iLevel+1));
			b.setZoom(true);
			b.setFillOut(false);
			b.setLocation(new Vec2(iX,iY));
			addComponentUI(b);
		}
	}
	/**
	 * Shows the level badge as "level" plus the value passed in; its click listener does nothing.
	 */
	private void updateLevelButton(int iX,int iY,int iLeve){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("level"+iLeve);
		b.setZoom(true);
		b.setFillOut(false);
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				
			}
		});
	}
	
	public void setListener(){
		
	}
	
	/**
	 * Removes this window from the Windows registry by its ID. The animation window opened on
	 * claim is unaffected.
	 */
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		super.showWindow();
	}
	
	@Override
	public boolean loadResource(int paramInt) {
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
	public void showWindow() {
		super.showWindow();
	}

	/**
	 * Each touch handler passes the event to the parent, then returns true, so the event counts as
	 * consumed.
	 */
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
	
}
