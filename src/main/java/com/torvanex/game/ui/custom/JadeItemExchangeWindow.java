/*
 * Shows one page of up to six exchangeable entries in a three-by-two grid, each with an icon,
 * fragment icon, name, price and exchange button. The constructor builds every widget once and
 * fills them through updateItemInfo, the only method that swaps in a new list. The page buttons do
 * not change the grid themselves. They send a page request through NetItem and turn on the loading
 * state. Tapping an icon opens an ItemInfoWindow and tapping exchange opens an ItemCountWindow,
 * both built from the list held at tap time.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class JadeItemExchangeWindow  extends ParentWindow{
	
	/**
	 * Zero-based page index; the label shows iPage + 1, so page 0 reads "1", and both page
	 * requests are built from it.
	 */
	private int iPage;	//当前页码
	private TextLabel tlPage;

	
	private Button bDownNextPage = new Button();
	private Button bUpNextPage = new Button();
	private Button[] bItemBg = new Button[6];	
	private Button[] bItem = new Button[6];
	private Button[] bMoney = new Button[6];
	private Button[] bExchange = new Button[6];
	private TextLabel tlItemName[] = new TextLabel[6];
	private TextLabel tlItemPrice[] = new TextLabel[6];
	/**
	 * Holds only the current page: slot i shows element i directly, so items past the sixth never
	 * appear, and the list must not be null when updateItemInfo runs.
	 */
	private List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST> jianghunList = new ArrayList<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST>();
	public JadeItemExchangeWindow(int idWindow, int iPage, List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST> jianghunList) {
		super(idWindow);
		this.jianghunList = jianghunList;
		this.iPage = iPage;
		//1、添加背景
		this.addComponentUI(new BackGround("alchemyexchange", AnimationConfig.ALCHEMY_ITEM_EXCHANGE_BG_PNG, 0, 0));
		//页码显示
		this.tlPage = new TextLabel(iPage + 1 + "", 640, 510, 295, 40, -1, 24, 17);
		this.addComponentUI(tlPage);
		//2、设置非全屏窗口
		bFullScreen = false;
		//3、上一页按钮
		upNextPageTitle(505, 502);
		//4、下一页按钮
		downNextPageTitle(690, 502);
		//5、添加道具列表
		addItemList();
		// Must run after the page buttons and addItemList: it restyles the bUpNextPage built there
		// and writes into the slot arrays, which hold nulls until addItemList fills them.
		updateItemInfo(jianghunList, iPage);
		//7、关闭按钮
		closeButton(1095, 140);
		//8、添加监听
		setListener();
	}
	/**
	 * Builds the six slots by column i % 3 and row i / 3 from (178, 200) in 310 by 160 steps; for
	 * i = 4 the icon sits at (488, 360) and its background, offset by -18, at (470, 342). Content
	 * and visibility come later from updateItemInfo.
	 */
	public void addItemList() {
		//道具列表显示	
		int iX = 178;		
		int iY = 200;
		int iW = 310;
		int iH = 160;
		for(int i = 0; i < bItemBg.length; i++){
			//显示背景
			this.bItemBg[i] = new Button();
			this.bItemBg[i].setScale(false);
			this.bItemBg[i].setButtonBack("itemexchangebg2");
			this.bItemBg[i].setLocation(new Vec2(i %3 * iW + iX - 18, i / 3 * iH + iY - 18));
			this.addComponentUI(this.bItemBg[i]);
						
			//道具图标
			this.bItem[i] = new Button();
			this.bItem[i].setScale(false);
			this.bItem[i].setLocation(new Vec2(i % 3 * iW + iX, i /3 * iH + iY));
			// The slot index travels as the button data and is parsed back on click to pick the
			// entry.
			this.bItem[i].setData(i + "");
			this.addComponentUI(this.bItem[i]);
			this.bItem[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Reads the field at tap time, so taps after updateItemInfo use the newest
					// list; empty slots fail this size check and do nothing.
					if(idx < jianghunList.size()){
						NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST achemyItem = jianghunList.get(idx);
						// Builds a PackageObject from the entry's icon, description and name so
						// ItemInfoWindow can show it; the window is then registered and made the
						// current frame.
						PackageObject item = new PackageObject();
						item.setIcon(achemyItem.anu);
						item.setTrait(1);
						item.setDescription(achemyItem.desc);
						item.setItemname(achemyItem.name);
						item.setItemttype(5);
						ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
			
			//兑换按钮
			this.bExchange[i] = new Button();
			this.bExchange[i].setScale(false);
			this.bExchange[i].setButtonBack("exchange1");
			this.bExchange[i].setButtonPressedEffect("exchange2");
			this.bExchange[i].setLocation(new Vec2(i %3 * iW + iX + 160, i / 3 * iH + iY + 80));
			this.bExchange[i].setData(i + "");
			this.addComponentUI(this.bExchange[i]);
			this.bExchange[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					if(idx < jianghunList.size()){
						NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST achemyItem = jianghunList.get(idx);
						// Passes the entry's id, name, icon and the value shown as its price to a
						// new ItemCountWindow, opened the same way as the info window.
						ItemCountWindow window = new ItemCountWindow(148, achemyItem.jhID, achemyItem.name,achemyItem.anu, achemyItem.suiPianNum, 4, 5);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}
				}
			});
			
			
			//碎片图标
			this.bMoney[i] = new Button();
			this.bMoney[i].setScale(false);
			this.bMoney[i].setButtonBack("jadefregment");
			this.bMoney[i].setLocation(new Vec2(i %3 * iW + iX + 110, i / 3 * iH + iY + 32));
			this.addComponentUI(this.bMoney[i]);
			
			//道具名称
			this.tlItemName[i] = new TextLabel(null, i % 3 * iW + iX + 190, i / 3 * iH + iY, 330, 80, -1, 24, 17);
			this.addComponentUI(this.tlItemName[i]);
			//道具价格
			this.tlItemPrice[i] = new TextLabel(null, i % 3 * iW + iX + 190, i / 3 * iH + iY + 40, 330, 80, -1, 24, 17);
			this.addComponentUI(this.tlItemPrice[i]);
		}
	}
	/**
	 * Stores the list and page, refreshes the label and the previous-page look, then walks all six
	 * slots: slots below the list size get focus, visible labels, name, price and icon, the rest
	 * lose focus and hide their labels. A three-item list shows slots 0 to 2 and hides 3 to 5.
	 */
	public void updateItemInfo(List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNEXCHANGELIST> jianghunList, int iPage){
		this.jianghunList = jianghunList;
		this.iPage = iPage;
		if(this.tlPage != null){
			this.tlPage.setLabelText(iPage + 1 + "");
		}
		// On the first page the previous button gets the disabled look; its click handler also
		// ignores taps while iPage is 0.
		if(iPage == 0){
			this.bUpNextPage.setButtonBack("unupnextpage");
		}else{
			this.bUpNextPage.setButtonBack("upnextpage1");
			this.bUpNextPage.setButtonPressedEffect("upnextpage2");
		}
		for(int i = 0; i < tlItemName.length; i++ ){
			if(i < jianghunList.size()){
				this.bItemBg[i].setFocus(true);
				this.bItem[i].setFocus(true);
				this.bExchange[i].setFocus(true);
				this.bMoney[i].setFocus(true);
				this.tlItemName[i].setVisiable(true);	
				this.tlItemPrice[i].setVisiable(true);
				
				
				if(this.tlItemName[i] != null){
					this.tlItemName[i].setLabelText(jianghunList.get(i).name);
				}
				if(this.tlItemPrice[i] != null){
					this.tlItemPrice[i].setLabelText(jianghunList.get(i).suiPianNum + "");
				}
				// The icon is looked up by the entry's anu value, as a string, in the "prop"
				// group.
				Bitmap icon = ResourcesPool.CreatBitmap(2, jianghunList.get(i).anu + "", "prop");
				this.bItem[i].setIcon(icon);
				this.bItem[i].setButtonBack("rheadbg5");
			}else{
				this.bItemBg[i].setFocus(false);
				this.bItem[i].setFocus(false);
				this.bExchange[i].setFocus(false);
				this.bMoney[i].setFocus(false);
				this.tlItemName[i].setVisiable(false);
				this.tlItemPrice[i].setVisiable(false);
			}
		}
	}
	public void downNextPageTitle(int iX, int iY){
		this.bDownNextPage = new Button();
		this.bDownNextPage.setScale(false);
		this.bDownNextPage.setButtonBack("downnextpage1");
		this.bDownNextPage.setButtonPressedEffect("downnextpage2");
		this.bDownNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bDownNextPage);
		this.bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Only sends the request for iPage + 1 and sets the loading state; iPage and the
				// grid stay unchanged until updateItemInfo is called.
				NetItem.getInstance().sendReplyPacket_item_jianghunexchangelist(iPage + 1, (byte)0);
				ManageWindow.getManageWindow().setNetLoad(true);
			}
		});
	}
	
	public void upNextPageTitle(int iX, int iY){
		this.bUpNextPage = new Button();
		this.bUpNextPage.setScale(false);
		this.bUpNextPage.setButtonBack("unupnextpage");
		this.bUpNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(this.bUpNextPage);
		this.bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Keeps requests from going below page 0.
				if(iPage >= 1){
					NetItem.getInstance().sendReplyPacket_item_jianghunexchangelist(iPage - 1, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
	 * 关闭按钮
	 */
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}
	
	public void setListener() {
		
	}

	@Override
	public boolean loadResource(int resourceId) {
		return false;
	}
	
	@Override
	public int getResourceCount() {
		return 0;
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
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	/**
	 * Each touch handler forwards to ParentWindow and returns true whatever the parent returned.
	 */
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
	public void onClick() {
	}

	@Override
	public void ready() {
		// Asks for this window to be shown as the current frame once it is ready.
		setCurrentFrameShowWindow(true);
	}

	@Override
	public void hideWindow() {

	}
	@Override
	public void showWindow() {
		super.showWindow();
	}

}
