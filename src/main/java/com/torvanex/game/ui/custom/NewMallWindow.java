/*
 * Shows a paged shop grid of six slots filled from Param's rmShopItemList, filtered by the page id
 * that belongs to the selected tab (tab index i shows page id i + 1). The constructor builds the
 * background, the two currency labels, the paging buttons, the six-slot grid and the two tabs,
 * then fills the slots from shopItemList and iPage. Tab clicks, page buttons and slot clicks all
 * share iPage and shopItemList, and slot i always maps to list position iPage*6 + i. Tab bitmaps
 * are loaded on show and recycled on hide, so setTabByIndex must run only after loadItemTypeName.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetItem;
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

import java.util.ArrayList;
import java.util.List;

public class NewMallWindow extends ParentWindow{

	private Button		bDownNextPage				= new Button();
	private Button		bUpNextPage					= new Button();
	/**
	 * Zero-based page index into shopItemList; page p covers entries p*6 to p*6 + 5.
	 */
	private int			iPage;
	/**
	 * Index of the selected tab; showWindow uses it to restore the tab art after the window is
	 * shown again.
	 */
	private int			idTitle;
	/**
	 * These six-element arrays are parallel: index i of each one belongs to the same grid cell.
	 */
	private Button[]	bItemBg						= new Button[6];
	private Button[]	bItem						= new Button[6];
	private Button[]	bMoney						= new Button[6];
	private Button[]	bExchange					= new Button[6];
	private TextLabel[]	tlItemName					= new TextLabel[6];
	private TextLabel[]	tlItemPrice					= new TextLabel[6];
	private TextLabel	tfGold						= null;
	private TextLabel	tfSilver					= null;
	private TextLabel	tlPage;
	private Button[]	titleButton					= new Button[2];
	/**
	 * Selected-tab bitmaps, indexed by tab; unItemTypeList holds the matching unselected bitmaps.
	 */
	private Bitmap[]	itemTypeList				= new Bitmap[2];
	private Bitmap[]	unItemTypeList				= new Bitmap[2];
	/**
	 * Items of the current tab only, rebuilt by getItemList whenever the tab changes.
	 */
	public List<PackageObject> shopItemList;

	/**
	 * Passed through unchanged to MallInputCountWindow when an exchange opens.
	 */
	private int idHero							= -1;

	public NewMallWindow(int idWindow,int idHero){
		super(idWindow);
		this.idHero = idHero;
		addComponentUI(new BackGround("mallbg", AnimationConfig.NEW_MALL_BG_PNG, 0, 0));
		// Page id 1 matches tab 0, which addMallTabList selects, so the first list and the first
		// tab agree.
		shopItemList = getItemList(1);
		// Must run before addMallTabList, whose setTabByIndex(0) reads these bitmaps.
		loadItemTypeName();

		tfGold = new TextLabel(null, 390, 600, 150, 80, -600054, 24, 5);
		addComponentUI(tfGold);
		tfGold.setLabelText(Param.getInstance().majorCityInformation.getGold() + "");
		tfSilver = new TextLabel(null, 225, 600, 150, 80, -600054, 24, 5);
		addComponentUI(tfSilver);
		tfSilver.setLabelText(Param.getInstance().majorCityInformation.getJunGong() + "");
		tlPage = new TextLabel(iPage + 1 + "", 640, 595, 295, 40, -1, 24, 17);
		addComponentUI(tlPage);
		bFullScreen = false;
		upNextPageTitle(505, 595);
		downNextPageTitle(692, 595);
		// Must come before updateItemInfo, which dereferences every slot array entry without a
		// null check.
		addItemList();
		updateItemInfo();
		addMallTabList();
		if(shopItemList != null){
			// Ceiling division by six: 13 items give 13/6 = 2 plus 1 for the remainder, so 3
			// pages. An empty list gives 0, so the label reads "1/0".
			int iTotlePage = shopItemList.size()/6;
			if(shopItemList.size()%6 > 0){ iTotlePage++; }
			if(tlPage != null){
				tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
			}
		}
		closeButton(1105, 10);
		setListener();
	}

	public void updatePoints(){
		if(tfGold != null){
			tfGold.setLabelText(Param.getInstance().majorCityInformation.getGold() + "");
		}
		if(tfSilver != null){
			tfSilver.setLabelText(Param.getInstance().majorCityInformation.getJunGong() + "");
		}
	}

	/**
	 * Creates only the entries that are missing. A repeated call from showWindow therefore reloads
	 * only what releaseItemTypeName cleared.
	 */
	private void loadItemTypeName(){
		if(unItemTypeList != null){
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] == null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "unmallname" + (i + 1),
							"ui_menu");
				}
			}
		}
		if(itemTypeList != null){
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] == null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "mallname" + (i + 1),
							"ui_menu");
				}
			}
		}
	}

	/**
	 * Each bitmap is recycled and its slot set to null, so the next loadItemTypeName creates it
	 * again instead of keeping a recycled bitmap.
	 */
	private void releaseItemTypeName(){
		if(unItemTypeList != null){
			for (int i = 0; i < unItemTypeList.length; i++) {
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if(itemTypeList != null){
			for (int i = 0; i < itemTypeList.length; i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
	}
	/**
	 * Each tab's data string carries its index, which the listener parses back. The starting
	 * positions (167 + 95*i) are overwritten at once by setTabByIndex(0).
	 */
	public void addMallTabList(){
		final int iX = 167;
		final int iY = 65;
		final int iW = 95;
		for(int i = 0;i < titleButton.length;i++){
			titleButton[i] = new Button();
			titleButton[i].setData(i + "");
			titleButton[i].setLocation(new Vec2(i*iW + iX,iY));
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener(){
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
				idTitle = Integer.parseInt(strData);
				// Switching tabs always returns to the first page; the page total is then counted
				// from the newly filtered list.
				iPage = 0;
				setTitleByIndex(idTitle);
				int iTotlePage = shopItemList.size()/6;
				if(shopItemList.size()%6 > 0){ iTotlePage++; }
				if(tlPage != null){
					tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
				}
			}					
			});
		}
		setTabByIndex(0);
	}
	/**
	 * Tab idx maps to page id idx + 1. This method does not reset iPage or the page label, so
	 * callers must do that, as the tab listener does.
	 */
	public void setTitleByIndex(int idx){
		shopItemList = getItemList(idx+1);
		setTabByIndex(idx);
		updateItemInfo();
	}
	/**
	 * The selected tab sits higher (y 118) and is wider (step 190) than the others (y 135, step
	 * 142). For idx 0: tab 0 at (150,118), tab 1 at (340,135). For idx 1: tab 0 at (150,135), tab
	 * 1 at (292,118).
	 */
	public void setTabByIndex(int idx){
		int iX = 150;
		int iY = 135;
		int iW = 142;
		if(titleButton != null){
			for(int i = 0;i < titleButton.length;i++){
				if(i == idx){
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX,118));
					iX += 190;
				}else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX,iY));
					iX += iW;
				}
			}
		}
	}
	/**
	 * Linear scan that keeps the source order. It returns an empty list, never null, when nothing
	 * matches.
	 */
	public List<PackageObject> getItemList(int iPageId){
		List<PackageObject> tempItemList = new ArrayList<PackageObject>();
		for(int i = 0;i < Param.getInstance().rmShopItemList.size();i++){
			PackageObject po = Param.getInstance().rmShopItemList.get(i);
			if(po.getPageId() == iPageId){
				tempItemList.add(po);
			}
		}
		return tempItemList;
	}
	/**
	 * Entry chosen by the most recent exchange click, or null if that slot was past the end of the
	 * list.
	 */
	private PackageObject pkMale;
	/**
	 * Three columns by two rows: slot i goes to column i%3 and row i/3. For example, slot 4 puts
	 * its item button at (500,400) and its background 18 pixels up and left, at (482,382).
	 */
	public void addItemList(){
		final int iX = 190;
		final int iY = 240;
		final int iW = 310;
		final int iH = 160;
		for(int i = 0;i < bItemBg.length;i++){
			bItemBg[i] = new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setButtonBack("itemexchangebg2");
			bItemBg[i].setLocation(new Vec2(i%3*iW + iX - 18,i/3*iH + iY - 18));
			addComponentUI(bItemBg[i]);

			bItem[i] = new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2(i%3*iW + iX,i/3*iH + iY));
			bItem[i].setData(i + "");
			addComponentUI(bItem[i]);
			bItem[i].addOnClickListener(new ButtonListener(){
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
				int idx = Integer.parseInt(strData);
				PackageObject pk = null;
				// On a partly filled last page, the higher slots have no entry, so the bounds
				// check leaves pk null and nothing opens.
				if(iPage*6 + idx < shopItemList.size()){
					pk = shopItemList.get(iPage*6 + idx);
				}
				if(pk != null){
					ItemInfoWindow iWindow = new ItemInfoWindow(61, pk, -1);
					Windows.getInstance().addWindows(iWindow);
					ManageWindow.getManageWindow().setCurrentFrame(iWindow);
				}
			}
			});

			bExchange[i] = new Button();
			bExchange[i].setScale(false);
			bExchange[i].setButtonBack("sale1");
			bExchange[i].setLocation(new Vec2(i%3*iW + iX + 160,i/3*iH + iY + 80));
			bExchange[i].setData(i + "");
			addComponentUI(bExchange[i]);
			bExchange[i].addOnClickListener(new ButtonListener(){

				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					pkMale = null;
					if (iPage*6 + idx < shopItemList.size()){
						pkMale = shopItemList.get(iPage*6 + idx);
					}
					if(pkMale != null){
						// Page id 1 passes getCoin as the price and page id 2 passes getSalecoin.
						// idTitle is set so that returning to this window restores the matching
						// tab. Any other page id opens nothing.
						if(pkMale.getPageId() == 1){
							idTitle = 0;
							MallInputCountWindow window = new MallInputCountWindow(148, pkMale.getItemid(),pkMale.getItemname(),pkMale.getIcon(),pkMale.getCoin(),pkMale.getTrait(),idHero,pkMale.getPageId());
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}else if(pkMale.getPageId() == 2){
							idTitle = 1;
							MallInputCountWindow window = new MallInputCountWindow(148, pkMale.getItemid(),pkMale.getItemname(),pkMale.getIcon(),pkMale.getSalecoin(),pkMale.getTrait(),idHero,pkMale.getPageId());
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
					}
				}
			});

			bMoney[i] = new Button();
			bMoney[i].setScale(false);
			bMoney[i].setLocation(new Vec2(i%3*iW + iX + 110,i/3*iH + iY + 32));
			addComponentUI(bMoney[i]);

			tlItemName[i] = new TextLabel(null,i%3*iW + iX + 190,i/3*iH + iY,330,80,-1,24,17);
			addComponentUI(tlItemName[i]);

			tlItemPrice[i] = new TextLabel(null,i%3*iW + iX + 190,i/3*iH + iY + 40,330,80,-1,24,17);
			addComponentUI(tlItemPrice[i]);
		}
	}
	/**
	 * A slot with an entry gets focus and visible labels; a slot without one loses focus and hides
	 * its labels. The price shows the coin when it is above zero, otherwise the sale coin: coin 0
	 * and sale coin 50 display "50".
	 */
	public void updateItemInfo(){
		for(int i = 0;i < tlItemName.length;i++){
			if((iPage*6 + i) < shopItemList.size()){
				PackageObject pk = null;
				if(iPage*6 +i < shopItemList.size()){
					pk = shopItemList.get(iPage*6 +i);
				}
				bItemBg[i].setFocus(true);
				bItem[i].setFocus(true);
				bExchange[i].setFocus(true);
				bMoney[i].setFocus(true);
				tlItemName[i].setVisiable(true);
				tlItemPrice[i].setVisiable(true);
				// pk is never null inside this branch, because the outer condition already checks
				// the same index.
				if(tlItemName[i] != null){
					tlItemName[i].setLabelText(pk.getItemname());
					tlItemName[i].setColor(Common.getHeroColor(pk.getTrait()));
				}
				String strItemPrice = null;
				if(pk != null){
					if(pk != null && pk.getCoin() > 0){
						strItemPrice = pk.getCoin() + "";
					}else{
						strItemPrice = pk.getSalecoin() + "";
					}
				}
				tlItemPrice[i].setLabelText(strItemPrice);
				// A bitmap is created on every refresh, keyed by the item's icon value.
				Bitmap icon = ResourcesPool.CreatBitmap(2, "" + pk.getIcon(), "prop");
				bItem[i].setIcon(icon);
				bItem[i].setButtonBack("rheadbg" + pk.getTrait());
				if(pk.getPageId() == 1){
					bMoney[i].setButtonBack("minijungong");
				}else if(pk.getPageId() == 2){
					bMoney[i].setButtonBack("minigold");
				}
			}else{
				bItemBg[i].setFocus(false);
				bItem[i].setFocus(false);
				bExchange[i].setFocus(false);
				bMoney[i].setFocus(false);
				tlItemName[i].setVisiable(false);
				tlItemPrice[i].setVisiable(false);
			}
		}
	}
	/**
	 * Moves forward only while not on the last page. With 13 items (3 pages) and iPage 2, a click
	 * changes nothing. Leaving page 0 switches the up button to its active art.
	 */
	public void downNextPageTitle(int iX,int iY){		
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX,iY));
		addComponentUI(bDownNextPage);
		
		bDownNextPage.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The total is computed at click time, so it always reflects the current tab's
				// list.
				int iTotlePage = shopItemList.size()/6;
				if(shopItemList.size()%6 > 0){ iTotlePage++; }
				if(iPage < iTotlePage - 1){
					iPage++;
					if(tlPage != null){
						tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
					}
					if(shopItemList != null){
						updateItemInfo();
					}
					if(iPage > 0){
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				}						
			}					
		});
	}
	/**
	 * Starts with inactive art because the window opens on page 0. Going back to page 0 restores
	 * that art.
	 */
	public void upNextPageTitle(int iX,int iY){		
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX,iY));
		addComponentUI(bUpNextPage);
		
		bUpNextPage.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {				
				if(iPage >= 1){
					int iTotlePage = shopItemList.size()/6;
					if(shopItemList.size()%6 > 0){ iTotlePage++; }
					iPage--;
					if(tlPage != null){
						tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
					}
					if(shopItemList != null){
						updateItemInfo();
					}
					if(iPage == 0){
						bUpNextPage.setButtonBack("unupnextpage");
					}
				}							
			}					
		});
	}
	
	/**
	 * Returns the first backpack entry whose itemID matches, or null.
	 */
	private NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST  getExchangeItem(int idItem){
		for(int i = 0;i < Param.getInstance().itemHeroBackPackList.size();i++){
			NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST temp = Param.getInstance().itemHeroBackPackList.get(i);
			if(temp != null && temp.itemID == idItem){
				return temp;
			}
		}
		return null;
	}
	
	/**
	 * The close button removes this window from Windows by its id.
	 */
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				close();
			}
		});
	}
	@Override
	public boolean paint(Canvas canvas) {	
		return true;
	}

	public void setListener() {		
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
	public boolean loadResource(int current) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventDown(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventMove(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent motionevent,
			float mouseX, float mouseY) {		
		super.onTouchEventPointerDown(motionevent, mouseX, mouseY);
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent motionevent, float mouseX, float mouseY) {		
		super.onTouchEventUp(motionevent, mouseX, mouseY);
		return true;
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
		Windows.getInstance().removeWindows(this.windowID);
	}

	/**
	 * Recycles the tab bitmaps while hidden; showWindow reloads them and reapplies idTitle so the
	 * tabs point at fresh bitmaps, not recycled ones.
	 */
	@Override
	public void hideWindow() {
		releaseItemTypeName();
	}

	@Override
	public void showWindow() {
		super.showWindow();
		loadItemTypeName();
		setTabByIndex(idTitle);
	}
}
