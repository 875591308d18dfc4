/*
 * Shows a confirmation popup for buying one mall entry. The constructor lays out a background, the
 * entry's name, price, icon with count, a currency badge and a buy button, adding each as a UI
 * component of the parent window. iType picks both the badge art and which NetMall buy request the
 * buy button sends: 0 selects the guild variant and any other value selects the alternate one.
 * Pressing buy closes the popup, sends the request with the entry's index, then switches on the
 * network loading state; the close button only closes.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.game.net.NetMall;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class FhelpInputCountWindow extends ParentWindow {
	private PackageObject item;
	private int iType;
	private TextLabel tlMoney;
	public FhelpInputCountWindow(int idWindow, PackageObject item,int iType) {
		super(idWindow);
		// The background is the first component added and is given focus, ahead of every other
		// widget built below.
		this.bg(400, 280);
		this.item=item;
		this.iType=iType;
		// getItemName reads this.item for ids outside 1–8, so item must be assigned above before
		// this call; the text colour follows the entry's trait.
		TextLabel tlName=new TextLabel(getItemName(this.item.getItemid()),640,290,330,80,Common.getHeroColor(item.getTrait()),24,17);
		addComponentUI(tlName);
		
		// The price shown is always getCoin(), even when it is zero, unlike the grid in
		// FhelpMallWindow, which falls back to the sale coin.
		tlMoney=new TextLabel(""+item.getCoin(),670,360,330,80,0xFFFFFFFF,24,5);
		addComponentUI(tlMoney);
		
		Button bItem = new Button();
		bItem.setScale(false);
		bItem.setIcon(getIcon(item.getItemid(), item.getIcon()));
		bItem.setNum(item.getCount());
		// The frame art name is built from the trait, e.g. trait 3 gives "rheadbg3".
		bItem.setButtonBack("rheadbg"+item.getTrait());
		bItem.setLocation(new Vec2(435,360));
		addComponentUI(bItem);
		
		Button bMoney = new Button();
		bMoney.setScale(false);
		if(this.iType==0){
			bMoney.setButtonBack("mfhelpicon");
		}else{
			bMoney.setButtonBack("countrywarmallbg2");
		}
		
		bMoney.setLocation(new Vec2(620,350));
		addComponentUI(bMoney);
		
		saleCount(650,420);
		// Marks the popup as windowed rather than full screen.
		this.bFullScreen=false;
		closeButton(840, 260);
	}
	
	/**
	 * Resource ids 1 to 8 map to fixed art in the "ui_menu" set; any other id uses the icon
	 * number, as text, as the bitmap name in the "prop" set.
	 */
	public Bitmap getIcon(int itemID,int iIcon){
		Bitmap icon=null;
		if(itemID==1){									//需要的资源是铜钱
			icon=ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		}else if(itemID==2){							//需要的资源是粮草
			icon=ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		}else if(itemID==3){							//需要的资源是木材
			icon=ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		}else if(itemID==4){							//需要的资源是军功
			icon=ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		}else if(itemID==5){							//需要的资源是声望
			icon=ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		}else if(itemID==6){							//需要的资源是元宝
			icon=ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		}else if(itemID==7){							//需要的资源是行动力
			icon=ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		}else if(itemID==8){							//需要的资源是将魂
			icon=ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		}else{
			icon=ResourcesPool.CreatBitmap(2, ""+iIcon, "prop");
		}
		return icon;
	}
	
	/**
	 * Ids 1 to 8 get fixed resource labels; every other id falls back to the entry's own item
	 * name.
	 */
	public String getItemName(int itemID){
		String strItemName=null;
		if(itemID==1){									//需要的资源是铜钱
			strItemName="铜币";
		}else if(itemID==2){							//需要的资源是粮草
			strItemName="粮食";
		}else if(itemID==3){							//需要的资源是木材
			strItemName="木头";
		}else if(itemID==4){							//需要的资源是军功
			strItemName="军功";
		}else if(itemID==5){							//需要的资源是声望
			strItemName="声望";
		}else if(itemID==6){							//需要的资源是元宝
			strItemName="元宝";
		}else if(itemID==7){							//需要的资源是行动力
			strItemName="行动力";
		}else if(itemID==8){							//需要的资源是将魂
			strItemName="将魂";
		}else{
			strItemName=item.getItemname();
		}
		return strItemName;
	}
	
	public void bg(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("fhelpexchangebg");
		b.setLocation(new Vec2(iX,iY));
		b.setFocus(true);
		addComponentUI(b);
	}
	public void saleCount(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("fhelpexchange1");
		b.setButtonPressedEffect("fhelpexchange2");
		b.setLocation(new Vec2(iX,iY));
		b.setFocus(true);
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {		
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The popup closes first, which removes it from Windows by its id, and only then
				// is the request sent; the index identifies the entry, and the trailing byte is
				// always 0 here.
				close();
				if(iType==0){
					NetMall.getInstance().sendReplyPacket_mall_guildmallbuy(item.getIndex(), (byte)0x00);
				}else{
					NetMall.getInstance().sendReplyPacket_mall_guomallbuy(item.getIndex(), (byte)0x00);
				}
				// Puts ManageWindow into its network loading state once the request is out.
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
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
				close();
			}
		});
	}

	public void setListener() {

	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}
	@Override
	public void update() {
		super.update();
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
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}

	@Override
	public void onClick() {

	}

	@Override
	public void ready() {
		this.setCurrentFrameShowWindow(true);
	}

	@Override
	public void close() {
		// Removes this popup from the Windows registry by its window id.
		Windows.getInstance().removeWindows(this.windowID);
	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void showWindow() {
		super.showWindow();
	}
}
