/*
 * Shows a full-screen reward screen with three reward slots filled from Param.dragonItemList. The
 * constructor lays out the slots and their animated markers, sets their icons and counts with
 * updateItemKList, and adds a claim button. Tapping a slot with an item id above 1000 opens an
 * ItemInfoWindow built from that reward. Tapping the claim button closes the window, sends the
 * longzhurewhandle request, and may bring back the major city map.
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

public class DragonGetRewardWindow extends ParentWindow{
	/**
	 * There is one animated marker per slot, and both arrays have three entries, so index i in
	 * each refers to the same slot.
	 */
	private AniButton[] getRewardPrompt=new AniButton[3];
	private Button[] itemList=new Button[3];
	private Button bRewardIcon;
	
	
	private boolean bCloseStart;
	private int iCloseiAlpha;
	private int iCloseCount;
	
	public DragonGetRewardWindow(int idWindow){
		super(idWindow);
		bFullScreen=true;
		addComponentUI(new BackGround("dragonwishbg", AnimationConfig.DRANGON_WISH_BG_PNG, 0, 0));
		addComponentUI(new BackGround("dragongetrewardbg", AnimationConfig.DRANGON_GET_REWARD_BG_PNG, 0, 0));
		addItemList();
		updateItemKList();
		dragonWishSuccessButton(450, 475);
		this.setQuickClose(true);
		setCurrentFrameShowWindow(true);
		setFocus(true);
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public boolean loadResource(int resId) {
		return false;
	}
	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}
	
	private void dragonWishSuccessButton(int iX,int iY){
		bRewardIcon=new Button();
		bRewardIcon.setScale(false);
		bRewardIcon.setButtonBack("dragongetreward1");
		bRewardIcon.setButtonPressedEffect("dragongetreward2");
		bRewardIcon.setZoom(true);
		bRewardIcon.setFillOut(false);
		bRewardIcon.setZoomStep(2);
		bRewardIcon.setLocation(new Vec2(iX,iY));
		addComponentUI(bRewardIcon);
		bRewardIcon.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID,String strData) {
				// The window is removed before the request is sent. The map is shown only when
				// window 94 is not registered and a major city map exists, and the guide dialog
				// opens with it.
				close();
				NetSystem.getInstance().sendReplyPacket_system_longzhurewhandle((byte)0);
				if(Windows.getInstance().getWindowByID(94)==null&&Windows.getInstance().getMajorCityMap() !=null){
					Windows.getInstance().getMajorCityMap().showWindow();
					GuideDialog.showDialog();
				}
				
				
			}
		});
	}
	
	/**
	 * Slots are 216 pixels apart, starting at x 367, so they sit at 367, 583 and 799 with y 190.
	 * Each marker is offset by 57 (424, 640, 856) at y 314. Each slot stores its index as a
	 * string, which the listener parses back to find its reward.
	 */
	public void addItemList(){
		int iX=367;
		int iY=190;
		int iW=216;
		for(int i=0;i<itemList.length;i++){
			itemList[i]=new Button();
			itemList[i].setScale(false);
			itemList[i].setButtonBack("drangonitembg");
			itemList[i].setLocation(new Vec2(i*iW+iX, iY));
			itemList[i].setData(""+i);
			addComponentUI(itemList[i]);
			itemList[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID,String strData) {
					int idxItem=Integer.parseInt(strData);
					// The null and size checks mean a tap on a slot with no list entry, such as a
					// third slot when the list holds two, does nothing.
					if(Param.getInstance().dragonItemList!=null&&idxItem<Param.getInstance().dragonItemList.size()){
						NetSystem.UST_ITEMLIST_SYSTEM_LONGZHUREWINFO pk=Param.getInstance().dragonItemList.get(idxItem);
						// Only ids above 1000 open the detail window. Taps on rewards with ids of
						// 1000 or below are ignored.
						if(pk.rewarditemID>1000){
							PackageObject item=new PackageObject();
							item.setIcon(pk.rewarditemicon);
							item.setCount(pk.rewarditemnum);
							item.setTrait(pk.rewarditemtrait);
							item.setDescription(pk.rewarditemDesc);
							item.setItemname(pk.rewarditemName);
							item.setItemttype(pk.rewarditemtype);
							ItemInfoWindow iWindow = new ItemInfoWindow(61, item,-1);
							Windows.getInstance().addWindows(iWindow);
							ManageWindow.getManageWindow().setCurrentFrame(iWindow);
						}
					}
				}
			});
			
			getRewardPrompt[i]=new AniButton();
			getRewardPrompt[i].setIcon("dragonitemfocus",AnimationConfig.DRAGON_ITEM_FOCUS_PNG, "ui_menu");
			getRewardPrompt[i].setLocation(new Vec2(i*iW+iX+57,314));
			getRewardPrompt[i].setFocus(true);
			addComponentUI(getRewardPrompt[i]);
			
		}
	}
	
	public void updateItemKList(){
		for(int i=0;i<itemList.length;i++){
			// A slot with no entry, or with a null entry, keeps only its background.
			if(Param.getInstance().dragonItemList!=null&&i<Param.getInstance().dragonItemList.size()){
				NetSystem.UST_ITEMLIST_SYSTEM_LONGZHUREWINFO item=Param.getInstance().dragonItemList.get(i);
				if(item!=null){
					itemList[i].setIcon(getIcon(item.rewarditemID, item.rewarditemicon));
					itemList[i].setNum(item.rewarditemnum);
				}
			}
		}
	}
	
	/**
	 * Ids 1 to 8 each map to a fixed image from "ui_menu", and iIcon is ignored for them. Any
	 * other id uses iIcon as the image name in "prop". For example, id 3 gives "lpbuildingbg5",
	 * while id 2001 with icon 57 loads "57".
	 */
	public Bitmap getIcon(int itemID,int iIcon){
		Bitmap icon=null;
		if(itemID==1){
			icon=ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		}else if(itemID==2){
			icon=ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		}else if(itemID==3){
			icon=ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		}else if(itemID==4){
			icon=ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		}else if(itemID==5){
			icon=ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		}else if(itemID==6){
			icon=ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		}else if(itemID==7){
			icon=ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		}else if(itemID==8){
			icon=ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		}else{
			icon=ResourcesPool.CreatBitmap(2, ""+iIcon, "prop");
		}
		return icon;
	}

	@Override
	public int getResourceCount() {
		return 0;
	}
	public void update(){
		super.update();
	}
	@Override
	public void ready() {
	}

	@Override
	public void onClick() {
	}
	@Override
	public void showWindow() {
		super.showWindow();
	}
	@Override
	public void hideWindow() {
		super.showWindow();
	}
	@Override
	public boolean onTouchEventDown(MotionEvent e, float x, float y) {
		super.onTouchEventDown(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventMove(MotionEvent e, float x, float y) {
		super.onTouchEventMove(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float x, float y) {
		super.onTouchEventPointerDown(e,x,y);
		return true;
	}
	@Override
	public boolean onTouchEventUp(MotionEvent e, float x, float y) {
		super.onTouchEventUp(e,x,y);
		return true;
	}
	
}
