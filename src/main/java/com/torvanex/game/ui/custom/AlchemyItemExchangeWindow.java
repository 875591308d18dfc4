/*
 * Shows the alchemy exchange list as pages of six slots, three across and two down, where each
 * slot reads entry iPage*6+slot of Param.getInstance().alchemyList. The constructor builds every
 * widget once and then calls updateItemInfo, which fills or hides each slot for the current page.
 * The page buttons change iPage and call updateItemInfo again. Clicking a slot icon opens an
 * ItemInfoWindow for that entry, and clicking its exchange button opens an ItemCountWindow; each
 * new window is added to Windows and made the current frame.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.AchemyItem;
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

//炼丹兑换界面
public class AlchemyItemExchangeWindow extends ParentWindow {

	private Button bDownNextPage=new Button();
	private Button bUpNextPage=new Button();
	/**
	 * All six slot arrays are indexed by position on the page (0 to 5), not by list position; the
	 * list index is always iPage*6 plus the slot.
	 */
	private Button[]bItemBg=new Button[6];
	private Button[]bItem=new Button[6];

	private Button[]bMoney=new Button[6];
	private Button[]bExchange=new Button[6];
	private TextLabel[]tlItemName=new TextLabel[6];
	private TextLabel[]tlItemPrice=new TextLabel[6];
	private TextLabel tlPage;

	/**
	 * Zero-based page number. It starts at 0, so tlPage first reads "1", and the two page buttons
	 * keep it between 0 and the last page.
	 */
	private int iPage;

	public AlchemyItemExchangeWindow(int idWindow) {
		super(idWindow);
		this.addComponentUI(new BackGround("alchemyexchange", AnimationConfig.ALCHEMY_ITEM_EXCHANGE_BG_PNG, 0, 0));

		tlPage=new TextLabel(""+(iPage+1), 640, 510, 295,40, -1, 24, 17);
		this.addComponentUI(tlPage);

		bFullScreen=false;
 		//翻页按钮
        upNextPageTitle(505,502);    //上一页按钮
        downNextPageTitle(690,502);  //下一页按钮
        //物品列表
		addItemList();

		//更新物品信息
		updateItemInfo();
		//关闭按钮
        closeButton(1095, 140);
		this.setListener();
	}

	/**
	 * Builds six slots, each with an item background, a clickable icon, a coin icon, an exchange
	 * button, and name and price labels, all placed from the slot's grid cell. They start empty,
	 * and updateItemInfo gives them content.
	 */
	public void addItemList () {
		// Column is i%3 and row is i/3, each cell 310 wide and 160 high from origin (178,200). For
		// slot 4 that gives column 1 and row 1, so the icon sits at (488,360) and its background
		// 18 pixels up and left at (470,342).
		int iX=138+40;
		int iY=200;
		int iW=310;
		int iH=160;
		for(int i=0;i<bItemBg.length;i++){
			//item背景
			bItemBg[i]=new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setButtonBack("itemexchangebg2");
			bItemBg[i].setLocation(new Vec2(i%3*iW+iX-18,i/3*iH+iY-18));
			this.addComponentUI(bItemBg[i]);

			//item
			bItem[i]= new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2(i%3*iW+iX,i/3*iH+iY));
			// The slot index is stored as the button's data string and parsed back in the
			// listener, so one listener body serves all six slots.
			bItem[i].setData(""+i);
			//buttonClick进行点击item显示item信息
			this.addComponentUI(bItem[i]);
			bItem[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx=Integer.parseInt(strData);
					// The bound check ignores clicks on empty slots of the last page. The entry is
					// looked up at click time, so it follows whichever page is shown then.
					if(iPage*6+idx<Param.getInstance().alchemyList.size()){
						AchemyItem achemyItem=Param.getInstance().alchemyList.get(iPage*6+idx);
    					PackageObject item=new PackageObject();
    					item.setIcon(achemyItem.icon);
    					item.setItemname(achemyItem.danName);
    					// Only the icon, the name and type 5 are copied into the new PackageObject
    					// handed to the info window.
    					item.setItemttype(5);

						ItemInfoWindow iWindow=new ItemInfoWindow(61,item ,-1);
    					Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
			});

			//兑换
			bExchange[i]=new Button();
			bExchange[i].setScale(false);
			bExchange[i].setButtonBack("exchange1");
			bExchange[i].setButtonPressedEffect("exchange2");
			bExchange[i].setLocation(new Vec2(i%3*iW+iX+160,i/3*iH+iY+80));
			bExchange[i].setData(""+i);
			this.addComponentUI(bExchange[i]);
			bExchange[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {

					int idx=Integer.parseInt(strData);
					if(iPage*6+idx<Param.getInstance().alchemyList.size()){
						AchemyItem temp = Param.getInstance().alchemyList.get(iPage * 6 + idx);

						//进行兑换
						ItemCountWindow window = new ItemCountWindow(148, temp.danID, temp.danName, temp.icon, temp.price,3,5);
						Windows.getInstance().addWindows(window);
						ManageWindow.getManageWindow().setCurrentFrame(window);
					}

				}
			});

			//金钱图标
			bMoney[i]=new Button();
			bMoney[i].setScale(false);
			bMoney[i].setButtonBack("alchemyfregment");
			bMoney[i].setLocation(new Vec2(i%3*iW+iX+110,i/3*iH+iY+32));
			this.addComponentUI(bMoney[i]);

			//文字块
			tlItemName[i]=new TextLabel(null, i%3*iW+iX+190, i/3*iH+iY, 330, 80, -1,24,17);
			this.addComponentUI(tlItemName[i]);

			tlItemPrice[i]=new TextLabel(null, i%3*iW+iX+190, i/3*iH+iY+40, 330, 80, -1, 24, 17);
			this.addComponentUI(tlItemPrice[i]);
		}
	}

	//更新item
	public void updateItemInfo(){
		// For each slot, an entry at iPage*6+i fills it with name, price, icon bitmap and
		// background. Otherwise every widget of the slot is switched off, so an empty list hides
		// all six slots.
		for(int i=0;i<tlItemName.length;i++){
			if(iPage*6+i<Param.getInstance().alchemyList.size()){
				bItemBg[i].setFocus(true);
				bItem[i].setFocus(true);
				bExchange[i].setFocus(true);
				bMoney[i].setFocus(true);
				tlItemName[i].setVisiable(true);
				tlItemPrice[i].setVisiable(true);
				if(tlItemName[i]!=null){
					tlItemName[i].setLabelText(Param.getInstance().alchemyList.get(iPage*6+i).danName);
				}
				if(tlItemPrice[i]!=null){
					tlItemPrice[i].setLabelText(""+Param.getInstance().alchemyList.get(iPage*6+i).price);
				}
				// The icon bitmap is fetched from the pool by the entry's icon number each time
				// the page changes.
				Bitmap icon=ResourcesPool.CreatBitmap(2,""+Param.getInstance().alchemyList.get(iPage*6+i).icon,"prop");
				bItem[i].setIcon(icon);
				bItem[i].setButtonBack("rheadbg5");
				// The slot index stays the data, as addItemList set it.
				bItem[i].setData(""+i);
			}else{
				bItemBg[i].setFocus(false); //整个item背景不显示
				bItem[i].setFocus(false);
				bExchange[i].setFocus(false);
				bMoney[i].setFocus(false);
				tlItemName[i].setVisiable(false);
				tlItemPrice[i].setVisiable(false);
			}
		}
	}



	//下一页按钮
	public void downNextPageTitle(int iX,int iY){
		// The listener works out the page count on every click, so it follows changes to the list
		// size.
		bDownNextPage=new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Page count is the size divided by six, rounded up. For example, 13 entries give
				// 2 plus 1 for the remainder, which is 3 pages, so iPage can rise to 2, where only
				// slot 0 is filled. An empty list gives 0 pages, and the page never moves.
				int iTotlePage=Param.getInstance().alchemyList.size()/6;
 				if(Param.getInstance().alchemyList.size()%6>0){
					iTotlePage+=1;
				}
				if(iPage<iTotlePage-1){
					iPage+=1;
					if(tlPage!=null){
						tlPage.setLabelText(""+(iPage+1));
					}
					if(Param.getInstance().alchemyList!=null){
						updateItemInfo();
					}

					// Once past page 0, the up button gets its active images; the up listener puts
					// back the inactive background on reaching page 0.
					if(iPage>0){
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}
				}

			}
		});
	}


	//上一页按钮
	public void upNextPageTitle(int iX,int iY){
		// Starts with the inactive image because the window opens on page 0. Going back to page 0
		// resets only the background, so the pressed effect set by the down button stays.
		bUpNextPage=new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID, String strData) {
				// Going back is refused on page 0, so iPage never goes negative.
				if(iPage>=1){
					iPage-=1;
					if(tlPage!=null){
						tlPage.setLabelText(""+(iPage+1));
					}
					if(Param.getInstance().alchemyList!=null){
						updateItemInfo();
					}

					if(iPage==0){
						bUpNextPage.setButtonBack("unupnextpage");
					}
				}

			}
		});
	}

	//按物品ID在背包列表中查找
	private NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST getExchangeItem(int idItem){
		// Linear search over Param's backpack list. Null entries are skipped, the first entry with
		// a matching itemID is returned, and null means no match.
		for(int i=0;i<Param.getInstance().itemHeroBackPackList.size();i++){
			NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST temp=Param.getInstance().itemHeroBackPackList.get(i);
			if(temp!=null&&temp.itemID==idItem){
				return temp;
			}
		}
		return null;
	}


	private void closeButton(int iX,int iY){
		Button b=new Button();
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

	public void setListener(){

	}

	@Override
	public boolean paint(Canvas canvas) {
		return true;
	}

	@Override
	public void update() {	super.update();}

	@Override
	public void onClick() { }

	/**
	 * Closing removes this window from Windows by its id.
	 */
	@Override
	public void close() { 	Windows.getInstance().removeWindows(windowID);}

	@Override
	public void hideWindow() {}

	@Override
	public void showWindow(){super.showWindow();}

	@Override
	public void ready() { this.setCurrentFrameShowWindow(true);}

	@Override
	public int getResourceCount() { return 0; }

	@Override
	public boolean loadResource(int resourceIndex) { return false;}

	@Override
	public void onTouch(MotionEvent event) { super.onTouch(event);}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		// Each touch handler passes the event to ParentWindow and then returns true whatever the
		// parent did, so the window reports every touch as handled.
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
}
