/*
 * Shows a result panel with two reward slots. The first is a fixed icon whose count badge comes
 * from the static iCurRewardCount; the second is an item slot filled from the static item, with a
 * name label coloured by the item's trait. Both statics are read in the constructor, so they must
 * be set before the window is created, and the two update methods can refresh the slots later.
 * Tapping the item slot opens an item-info window, while the confirm button and close() both
 * remove window id 62 from Windows.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class AutoFightTowerWindow extends ParentWindow{

	/**
	 * Static, so it is shared by every instance and keeps its value between openings;
	 * updateCurRewardCountButton copies it onto the count badge.
	 */
	public static int iCurRewardCount;
	
	/**
	 * Reward item for the second slot. A null item, or one with an icon id of 0 or below, counts
	 * as no item and leaves that slot without icon, count or name.
	 */
	public static PackageObject item;
	
	public AutoFightTowerWindow(int idWindow){
		super(idWindow);
		
		BackGround bgMenu =new BackGround("refreshtowerresultbg", AnimationConfig.AUTO_FIGHT_TOWER_BG_PNG, 0, 0); 
		addComponentUI(bgMenu);
		
		curRewardCountButton(450, 300);
		taskRewardItemButton(690, 300);
		
		// Called after both slot buttons exist. updateCurRewardCountButton has no null check, so
		// it needs curRewardCountButton to have run first.
		updateRewardItemButton();
		updateCurRewardCountButton();
		
		TextLabel tlText = new TextLabel("军功", 492, 420, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlText);
		
		tlItemName = new TextLabel(null, 735, 420, 500, 80, Color.WHITE, 24, 17);
		addComponentUI(tlItemName);
		if (item != null && item.getIcon() > 0) {
			tlItemName.setLabelText(item.getItemname());
			tlItemName.setColor(Common.getHeroColor(item.getTrait()));
		}
		
		closeButton(552, 480);
		
		this.bFullScreen = false;
		this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
	}
	
	private Button bCurRewardCount;
	private Button bRewardItem;
	private TextLabel tlItemName;
	
	private void taskRewardItemButton(int iX, int iY)
	{
		bRewardItem = new Button();
		bRewardItem.setScale(false);
		bRewardItem.setLocation(new Vec2(iX,iY));
		bRewardItem.setFocus(true);
		addComponentUI(bRewardItem);
		bRewardItem.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Uses the same validity test as the display code, so tapping a slot with no item
				// does nothing. Otherwise it opens ItemInfoWindow with id 61 for the item and
				// makes it current.
				if (item != null && item.getIcon() > 0) {
					ItemInfoWindow iWindow = new ItemInfoWindow(61, item,-1);
					Windows.getInstance().addWindows(iWindow);
					ManageWindow.getManageWindow().setCurrentFrame(iWindow);
				}
			}
		});
	}
	
	public void updateRewardItemButton()
	{
		// Guards against being called before the button exists. When the item is missing or has no
		// icon, the previous icon, frame and count stay as they were.
		if (bRewardItem != null) {
			if (item != null && item.getIcon() > 0) {
				Bitmap bIcon=ResourcesPool.CreatBitmap(2,""+item.getIcon(),"prop");
				bRewardItem.setIcon(bIcon);
				// The frame background name comes from the trait, e.g. trait 3 gives "rheadbg3".
				// The badge then shows the item count.
				bRewardItem.setButtonBack("rheadbg"+item.getTrait());
				bRewardItem.setNum(item.getCount());
			}
		}
	}
	
	private void curRewardCountButton(int iX, int iY) {
		bCurRewardCount = new Button();
		bCurRewardCount.setScale(false);
		bCurRewardCount.setFocus(true);
		Bitmap icon=ResourcesPool.CreatBitmap(2,"jungong","ui_menu");
		bCurRewardCount.setIcon(icon);
		bCurRewardCount.setButtonBack("rheadbg1");
		bCurRewardCount.setLocation(new Vec2(iX,iY));
		addComponentUI(bCurRewardCount);
	}
	
	public void updateCurRewardCountButton()
	{
		bCurRewardCount.setNum(iCurRewardCount);
	}
	
	private void closeButton(int iX,int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("confirm1");
		b.setButtonPressedEffect("confirm2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes window 62 rather than looking up this instance's own id, the same as
				// close().
				Windows.getInstance().removeWindows(62);
			}
		});
	}
	
	public void setListener()
	{
		
	}
	
	@Override
	public void close() {
		Windows.getInstance().removeWindows(62);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public boolean loadResource(int id) {
		return false;
	}

	@Override
	public void onClick() {

	}

	@Override
	public boolean paint(Canvas g) {
		return false;
	}

	@Override
	public void ready() {

	}
	
	@Override
	public void showWindow() {
		super.showWindow();
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler forwards to ParentWindow and returns true, whatever the parent
		// returned.
		super.onTouchEventDown(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(
			MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

}
