/*
 * Shows a paged shop grid of nine slots over Param.jhShopItemList, a shared list that is read
 * again on every page change and every click. The constructor builds all widgets once: the
 * background, a points counter seeded from iHelpCount, a page label with previous and next
 * buttons, and nine slot groups from addItemList, then fills them for page 0 through
 * updateItemInfo. Paging only changes iPage and re-runs updateItemInfo, which rebinds slot text,
 * icons and button art, or hides slots past the end of the list. Tapping a slot's icon opens an
 * ItemInfoWindow for that entry; tapping its exchange button either opens FhelpInputCountWindow in
 * guild mode or posts a system message when the entry is not sellable.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.ChatMessage;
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

public class FhelpMallWindow extends ParentWindow {
	/**
	 * Entry chosen by the most recent exchange click; it is reset to null at the start of each
	 * click, before the lookup.
	 */
	private PackageObject pkMale;
	private Button bDownNextPage=new Button();
	private Button bUpNextPage=new Button();
	/**
	 * iPage is zero-based. iTotleCount is both the slot count per page and the size of the arrays
	 * below, so it must stay declared before them: field initializers run in declaration order.
	 */
	private int iPage,iTotleCount=9;
	private TextLabel tlPage;
	private Button[] bItemBg=new Button[iTotleCount];
	private Button[] bItem=new Button[iTotleCount];
	private Button[] bMoney=new Button[iTotleCount];
	private Button[] bExchange=new Button[iTotleCount];
	private TextLabel[] tlItemName=new TextLabel[iTotleCount];
	private TextLabel[] tlItemPrice=new TextLabel[iTotleCount];
	private TextLabel tfGold=null;
	
	public FhelpMallWindow(int idWindow, int iHelpCount) {
		super(idWindow);
		this.addComponentUI(new BackGround("fhelpmallbg", AnimationConfig.FHELP_MALL_BG_PNG, 0, 0));
		helpIconButton(165, 590);
		tfGold=new TextLabel(null, 225, 610, 150, 80, 0xfff6d80a, 24, 5);
		this.addComponentUI(tfGold);
		// The counter starts from the constructor argument; updatePoints later replaces it with
		// the faction contribution value.
		tfGold.setLabelText(""+iHelpCount);
		this.addComponentUI(new TextLabel("联盟商店每组道具限购一次\n每天凌晨刷新联盟商店", 850, 590, 650, 80, 0xffffff00, 18, 5));
		pageBgButton(608, 598);
		// Shows only the page number at first; it is replaced by "page/total" below when the list
		// is non-null.
		tlPage=new TextLabel(""+(iPage+1), 640, 595, 295, 40, 0xffffffff, 24, 17);
		this.addComponentUI(tlPage);
		upNextPageTitle(505, 595);
		downNextPageTitle(692, 595);
		// addItemList must run before updateItemInfo, because updateItemInfo writes into the slot
		// arrays that addItemList fills. updateItemInfo calls jhShopItemList.size() without a null
		// check, so the list must already be set when the window is built.
		addItemList();
		updateItemInfo();
		
		if(Param.getInstance().jhShopItemList!=null){
			// Page count is the size divided by 9, rounded up. For example, 20 entries give 20/9 =
			// 2 with remainder 2, so there are 3 pages.
			int iTotlePage=Param.getInstance().jhShopItemList.size()/iTotleCount;
			if(Param.getInstance().jhShopItemList.size()%iTotleCount>0){
				iTotlePage++;
			}
			if(tlPage!=null){
				tlPage.setLabelText((iPage+1)+"/"+iTotlePage);
			}
		}
		this.bFullScreen=false;
		closeButton(1105, 10);
		setListener();
	}
	private void pageBgButton(int iX,int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	private void helpIconButton(int iX, int iY){
		Button b=new Button();
		b.setScale(false);
		b.setButtonBack("fhelpicon");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	
	public void updatePoints(){
		if(tfGold!=null){
			tfGold.setLabelText(""+FactionWindow.fInfo.factionGongxian);
		}
	}
	
	/**
	 * Lays the nine slots out in a 3-by-3 grid: i%3 gives the column (step 325) and i/3 gives the
	 * row (step 150). For example, slot 5 is column 2, row 1, so its icon sits at (170+650,
	 * 160+150) = (820, 310); the other parts of a slot are offset from that point.
	 */
	public void addItemList(){
		int iX=170;
		int iY=160;
		int iW=325;
		int iH=150;
		
		for(int i=0;i<bItemBg.length;i++){
			bItemBg[i]=new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setButtonBack("itemexchangebg2");
			bItemBg[i].setLocation(new Vec2(iX-18+i%3*iW,iY-18+i/3*iH));
			addComponentUI(bItemBg[i]);

			bItem[i]=new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2(iX+i%3*iW,iY+i/3*iH));
			// The slot index travels as button data so the shared listener code can tell which
			// slot was tapped.
			bItem[i].setData(""+i);
			addComponentUI(bItem[i]);
			bItem[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx=Integer.parseInt(strData);
					PackageObject pk=null;
					// Maps the slot to a list position for the current page. For example, page 1,
					// slot 4 gives 9+4 = 13; positions past the end leave pk null, and the tap
					// does nothing.
					if(iPage*iTotleCount+idx<Param.getInstance().jhShopItemList.size()){
						pk=Param.getInstance().jhShopItemList.get(iPage*iTotleCount+idx);
					}
					if(pk!=null){
						ItemInfoWindow iWindow;
						// Opens the detail window with window id 61 and a third argument of -1,
						// then makes it the current frame.
						iWindow = new ItemInfoWindow(61, pk, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});
			
			bExchange[i]=new Button();
			bExchange[i].setScale(false);
			bExchange[i].setLocation(new Vec2(iX+160+i%3*iW,iY+80+i/3*iH));
			bExchange[i].setData(""+i);
			addComponentUI(bExchange[i]);
			bExchange[i].addOnClickListener(new ButtonListener() {		
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx=Integer.parseInt(strData);
					pkMale=null;
					if(iPage*iTotleCount+idx<Param.getInstance().jhShopItemList.size()){
						pkMale=Param.getInstance().jhShopItemList.get(iPage*iTotleCount+idx);
					}
					if(pkMale!=null){
						// Only entries whose sellable flag is 0 can be exchanged; any other value
						// posts a moving system message instead of opening the purchase popup.
						if(pkMale.getSellable()==0){
							// Window id 148, with iType 0, selects the guild mall badge and guild
							// buy request in the popup.
							FhelpInputCountWindow window=new FhelpInputCountWindow(148, pkMale,0);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}else{
							ChatMessage cMessage=new ChatMessage();
							cMessage.setChatMessageContent("此商品不可兑换");
							cMessage.setMoveDirect(1);
							ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
						}
					}
				}
			});
			
			bMoney[i]=new Button();
			bMoney[i].setScale(false);
			bMoney[i].setButtonBack("mfhelpicon");
			bMoney[i].setLocation(new Vec2(iX+110+i%3*iW,iY+32+i/3*iH));
			addComponentUI(bMoney[i]);

			tlItemName[i]=new TextLabel(null,iX+190+i%3*iW,iY+i/3*iH,330,80,0xffffffff,24,17);
			addComponentUI(tlItemName[i]);

			tlItemPrice[i]=new TextLabel(null,iX+190+i%3*iW,iY+40+i/3*iH,330,80,0xffffffff,24,17);
			addComponentUI(tlItemPrice[i]);
		}
	}
	
	/**
	 * For each slot, a list entry at iPage*9+i gives the slot focus, visible labels and that
	 * entry's name, colour, price, icon, frame and count; a slot with no entry has focus removed
	 * and its labels hidden. The last page can therefore show fewer than nine slots.
	 */
	public void updateItemInfo(){
		String strItemPrice;
		for(int i=0;i<tlItemName.length;i++){
			if(iPage*iTotleCount+i<Param.getInstance().jhShopItemList.size()){
				PackageObject pk=null;
				if(iPage*iTotleCount+i<Param.getInstance().jhShopItemList.size()){
					pk=Param.getInstance().jhShopItemList.get(iPage*iTotleCount+i);
				}
				bItemBg[i].setFocus(true);
				bItem[i].setFocus(true);
				bExchange[i].setFocus(true);
				bMoney[i].setFocus(true);

				tlItemName[i].setVisiable(true);
				tlItemPrice[i].setVisiable(true);
				if(tlItemName[i]!=null){
					tlItemName[i].setLabelText(getItemName(pk));
					tlItemName[i].setColor(Common.getHeroColor(pk.getTrait()));
				}
				
				// Sellable entries get the pressable exchange art; the rest get a static art with
				// no pressed effect.
				if(pk.getSellable()==0){
					bExchange[i].setButtonBack("fhelpexchange1");
					bExchange[i].setButtonPressedEffect("fhelpexchange2");
				}else{
					bExchange[i].setButtonBack("fhelpexchange3");
					bExchange[i].setButtonPressedEffect(null);
				}
				
				strItemPrice=null;
				if(pk!=null){
					// The price shows coin when it is positive and otherwise falls back to the
					// sale coin. For example, coin 0 with sale coin 50 shows "50".
					if(pk!=null&&pk.getCoin()>0){
						strItemPrice="";
						strItemPrice+=pk.getCoin();
					}else{
						strItemPrice="";
						strItemPrice+=pk.getSalecoin();
					}
				}
				tlItemPrice[i].setLabelText(strItemPrice);
				bItem[i].setIcon(getIcon(pk.getItemid(), pk.getIcon()));
				bItem[i].setButtonBack("rheadbg"+pk.getTrait());
				bItem[i].setNum(pk.getCount());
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
	 * Same mapping as the popup's getIcon: ids 1 to 8 use fixed "ui_menu" art, and other ids use
	 * the icon number as the bitmap name in "prop".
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
	 * Ids 1 to 8 get fixed resource labels; other ids use the entry's item name.
	 */
	public String getItemName(PackageObject pk){
		String strItemName=null;
		if(pk.getItemid()==1){									//需要的资源是铜钱
			strItemName="铜币";
		}else if(pk.getItemid()==2){							//需要的资源是粮草
			strItemName="粮食";
		}else if(pk.getItemid()==3){							//需要的资源是木材
			strItemName="木头";
		}else if(pk.getItemid()==4){							//需要的资源是军功
			strItemName="军功";
		}else if(pk.getItemid()==5){							//需要的资源是声望
			strItemName="声望";
		}else if(pk.getItemid()==6){							//需要的资源是元宝
			strItemName="元宝";
		}else if(pk.getItemid()==7){							//需要的资源是行动力
			strItemName="行动力";
		}else if(pk.getItemid()==8){							//需要的资源是将魂
			strItemName="将魂";
		}else{
			strItemName = pk.getItemname();
		}
		return strItemName;
	}
	
	public void downNextPageTitle(int iX,int iY){
		bDownNextPage=new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX,iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The page count is recomputed on each tap, so it follows the current list size
				// rather than the count from construction time.
				int iTotlePage=Param.getInstance().jhShopItemList.size()/iTotleCount;
				if(Param.getInstance().jhShopItemList.size()%iTotleCount>0){
					iTotlePage++;
				}
				// On the last page the tap returns early, leaving the page, label and slots
				// unchanged.
				if(iPage<iTotlePage-1){
					iPage++;
					if(tlPage!=null){
						tlPage.setLabelText((iPage+1)+"/"+iTotlePage);
					}
				}else{
					return;
				}
				if(Param.getInstance().jhShopItemList!=null){
					updateItemInfo();
				}
				// After leaving page 0, the previous-page button switches from its inactive art to
				// pressable art.
				if(iPage>0){
					bUpNextPage.setButtonBack("upnextpage1");
					bUpNextPage.setButtonPressedEffect("upnextpage2");
				}
			}
		});
	}
	public void upNextPageTitle(int iX,int iY){
		bUpNextPage=new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX,iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// On the first page the tap does nothing.
				if(iPage<1){
					return;
				}
				int iTotlePage=Param.getInstance().jhShopItemList.size()/iTotleCount;
				if(Param.getInstance().jhShopItemList.size()%iTotleCount>0){
					iTotlePage++;
				}
				iPage--;
				if(tlPage!=null){
					tlPage.setLabelText((iPage+1)+"/"+iTotlePage);
				}
				if(Param.getInstance().jhShopItemList!=null){
					updateItemInfo();
				}
				// Back on the first page, the previous-page button returns to its inactive art,
				// matching how it was built.
				if(iPage==0){
					bUpNextPage.setButtonBack("unupnextpage");
				}
			}
		});
	}
	
	/**
	 * Linear search of Param.itemHeroBackPackList for the first non-null entry whose itemID
	 * matches; returns null when none match.
	 */
	private NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST getExchangeItem(int idItem){
		NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST temp;
		for(int i=0;i<Param.getInstance().itemHeroBackPackList.size();i++){
			temp=Param.getInstance().itemHeroBackPackList.get(i);
			if(temp!=null&&temp.itemID==idItem){
				return temp;
			}
		}
		return null;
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
		// Removes this window from the Windows registry by its window id.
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
