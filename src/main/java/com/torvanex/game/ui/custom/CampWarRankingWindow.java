/*
 * Shows up to four camp-war reward items from the static compWarItemList, marks each as claimable
 * or claimed from the shared static rewStaus, and offers claim and close buttons. The constructor
 * builds the item slots first and then calls updateRewardState, which fills each slot's icon and
 * item id by list index and sets the markers. Clicking a slot looks the item up by that id and
 * opens an ItemInfoWindow, while the claim button either shows a dialog or sends a claim request.
 * The static fields must be set before construction, or updateRewardState called again after they
 * change.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetCombat;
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

import java.util.List;

/** 
* @ClassName: CampWarRankingWindow 
* @Description: 阵营战排名奖励
*/
public class CampWarRankingWindow extends ParentWindow {
	/**
	 * Slot i shows compWarItemList entry i, so only the first four entries appear.
	 */
	private Button rewardItem[] = new Button[4];
	private Button gotReward[] = new Button[4];
	private AniButton getRewardPrompt[] = new AniButton[4];
	/**
	 * Shared by all instances: 0 or less means rewards cannot be claimed, 1 means claimable, 2
	 * means all claimed.
	 */
	public static int rewStaus;

	public static List<NetCombat.UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO> compWarItemList;
	public static List<NetCombat.UST_RANKINGLIST_COMBAT_QUNXIONG_WINRANKING> rankingList;
	
	/**
	 * 构造函数
	 * @param idWindow
	 */
	public CampWarRankingWindow(int idWindow) {
		super(idWindow);

		addComponentUI(new BackGround("campwarrewardbg", AnimationConfig.CAMP_WAR_REWARD_BG_PNG, 0, 0));
		addItemButtonList();
		// Must run after addItemButtonList, because it reads the slot arrays that method fills.
		updateRewardState();
		getRewardButton(560, 575);
		closeButton(870, 90);

		this.bFullScreen = false;
	}

	/**
	 * 按钮list 
	 * @return void
	 */
	public void addItemButtonList() {

		// 固定位置 奖励
		int[] iXList = { 420, 585, 750, 420 };
		// Three slots sit in a row at y 430 and the fourth at (420, 250).
		int[] iYList = { 430, 430, 430, 250 };
		for (int i = 0; i < iXList.length; i++) {
			rewardItem[i] = new Button();
			rewardItem[i].setScale(false);
			rewardItem[i].setLocation(new Vec2(iXList[i], iYList[i]));
			addComponentUI(rewardItem[i]);	
			// strData is the item id string that updateRewardState stores with setData, and
			// parseInt throws NumberFormatException if it is not a number.
			rewardItem[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int id = Integer.parseInt(strData);
					if(compWarItemList == null){return ;}
					NetCombat.UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO temp = null;
					// Linear search where the first matching itemId wins, and with no match
					// nothing opens.
					for (int i = 0; i < compWarItemList.size(); i++) {
						if (compWarItemList.get(i).itemId == id) {
							temp = compWarItemList.get(i);
							break;
						}
					}
					if(temp != null){
						// Copies the listed item's icon, trait, description, name and type into a
						// PackageObject, then opens it in a new ItemInfoWindow that is made the
						// current frame.
						PackageObject item = new PackageObject();
						item.setIcon(temp.itemIcon);
						item.setTrait(temp.trait);
						item.setDescription(temp.itemdesc);
						item.setItemname(temp.itemName);
						item.setItemttype(temp.itemtype);
						ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1); 
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
			gotReward[i] = new Button();
			gotReward[i].setScale(false);
			gotReward[i].setButtonBack("towergotreward");
			// Markers are offset from the slot: for slot 0 at (420, 430), the claimed marker goes
			// to (435, 480) and the prompt animation to (490, 548).
			gotReward[i].setLocation(new Vec2(iXList[i] + 15, iYList[i] + 50));
			gotReward[i].setFocus(false);
			addComponentUI(gotReward[i]);
			
			getRewardPrompt[i] = new AniButton();
			getRewardPrompt[i].setIcon("getpromptani", AnimationConfig.GET_PROMPT_PNG, "ui_menu");
			addComponentUI(getRewardPrompt[i]);
			getRewardPrompt[i].setLocation(new Vec2(iXList[i] + 70, iYList[i] + 118));
			getRewardPrompt[i].setFocus(false);
		}
	}

	/**
	 * 更新领取标志
	 */
	public void updateRewardState() {
		for (int i = 0; i < gotReward.length; i++) {
			if(gotReward[i] != null && compWarItemList != null){
				// Slots past the end of the list keep their existing icon, data and markers.
				if(i < compWarItemList.size()){
					NetCombat.UST_ITEMLIST_COMBAT_ZHENYINGZHANREWITEMINFO temp = compWarItemList.get(i);
					if(rewStaus <= 0){//奖励不可领取
						gotReward[i].setFocus(false);
						getRewardPrompt[i].setFocus(false);
					}else if(rewStaus == 1){//可领取
						// The item's own rewStaus of 1 turns on the prompt animation only while
						// the global status is 1.
						if(temp.rewStaus == 1){
							gotReward[i].setFocus(false);
							getRewardPrompt[i].setFocus(true);
						}else{
							gotReward[i].setFocus(false);
							getRewardPrompt[i].setFocus(false);
						}
					}else if(rewStaus == 2){//已经全部领完
						// With the global status at 2, items whose own rewStaus is 1 show the
						// claimed marker instead.
						if(temp.rewStaus == 1){
							gotReward[i].setFocus(true);
							getRewardPrompt[i].setFocus(false);
						}else{
							gotReward[i].setFocus(false);
							getRewardPrompt[i].setFocus(false);
						}
					}
					// Loads the icon by the item's icon number as a string, and stores the itemId
					// so the slot's click handler can find this entry.
					Bitmap sureIcon = ResourcesPool.CreatBitmap(2, "" + temp.itemIcon, "prop");
					rewardItem[i].setIcon(sureIcon);
					rewardItem[i].setData(""+temp.itemId);
				}
			}
			
		}
	}

	/**
	 * 创建关闭按钮
	 * @return void
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under id 99.
				Windows.getInstance().removeWindows(99);
			}
		});
	}

	/**
	 * 领取 Button
	 * @param iX
	 * @param iY
	 * @return void
	 */
	private void getRewardButton(int iX, int iY) {
		Button bGetReward = new Button();
		bGetReward.setScale(false);
		bGetReward.setButtonBack("gettaskreward1");
		bGetReward.setButtonPressedEffect("gettaskreward2");
		bGetReward.setLocation(new Vec2(iX, iY));
		addComponentUI(bGetReward);
		bGetReward.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// A status of 0 or less only shows a dialog; otherwise it sends the claim request
				// with zero arguments and turns on the network loading state.
				if(rewStaus <= 0){
					PopDialog.showDialog("奖励不能领取!");
				}else{
					NetCombat.getInstance().sendReplyPacket_combat_zhenyingzhanrewarditem(0, (byte) 0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});

	}
	@Override
	public boolean loadResource(int paramInt) {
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
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// All four touch handlers pass the event to the parent and then return true, whatever the
		// parent returns.
		super.onTouchEventDown(event, mouseX, mouseY);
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean paint(Canvas canvas) {
		return false;
	}

	@Override
	public void close() {
		// Removes this window using its own windowID.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
	}

	@Override
	public void showWindow() {
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

}
