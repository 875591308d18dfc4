/*
 * Shows a paged storage grid of 21 slots (7 columns by 3 rows) under five tab buttons. Tabs 0 to 3
 * take their items from the shared package table in Param, filtered by item type and sorted by
 * building id. Tab 4 takes its entries from the soul list that ResourceQueueManager returns,
 * sorted by trait. The constructor creates every component once, and later changes only refill
 * icons, counts and labels through updateItemListInfo. The click handlers share idxStoreHouseType,
 * iPage, iTotalPage and iFocusItem. A slot tap maps the slot and page back into the same sorted
 * list, then either sends a NetItem request or opens an ItemInfoWindow.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.net.NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG;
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

import java.util.List;
import java.util.Vector;

//------------------------------------------------------------------
//* 文件名称：	StoreHouseWindow.java
//* 功能描述：	道具仓库
//------------------------------------------------------------------
public class StoreHouseWindow extends ParentWindow {
//--------------------------------------------------------------------------------------
//							变量定义	
//--------------------------------------------------------------------------------------
	private PackageObject item;
	/**
	 * Selected tab, 0 to 4. Tab 0 lists every non-null package entry, 1 lists type 7, 2 lists
	 * types up to 4, 3 lists the other types, and 4 lists the soul list.
	 */
	private int idxStoreHouseType = 0;
	/**
	 * updateTitle indexes titleButton, itemTypeList and unItemTypeList with the same i, so all
	 * three arrays must keep the same length of five.
	 */
	private Button[] titleButton = new Button[5];
	//已选中
	private Bitmap[] itemTypeList = new Bitmap[5];
	//未选中
	private Bitmap[] unItemTypeList = new Bitmap[5];
	//道具背景框
	private Button[] bItemBg = new Button[21];
	//道具
	private Button[] bItem = new Button[21];
	//道具名称
	private TextLabel[] tlItemName = new TextLabel[21];
	//下一页按钮
	private Button bDownNextPage = new Button();
	//上一页按钮
	private Button bUpNextPage = new Button();
	//当前道具第几页
	private int iPage;
	//总页数
	private int iTotalPage = 1;
	//页码
	private TextLabel tlPage;
	//选中的道具
	private int iFocusItem;

	/**
	 * Assigned only when tab 4 is refreshed in updateItemListInfo. The tab 4 slot handler reads
	 * it, so that refresh must have run first.
	 */
	private List<UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList;
	
//--------------------------------------------------------------------------------------
//							构造函数
//--------------------------------------------------------------------------------------
	public StoreHouseWindow(int idWindow) {
		super(idWindow);
		
		bFullScreen = false;
		//背景
		BackGround storebg = new BackGround("storebg", AnimationConfig.STORE_BG_PNG, 0, 0);
		// The calls below depend on their order. Tab bitmaps must exist before addTitleList,
		// because addTitleList ends with updateTitle, which assigns them. addItemList must fill
		// the slot arrays before updateItemBg and updateItemListInfo use them.
		addComponentUI(storebg);
		//标题显示资源
		loadItemTypeName();
		//标题栏
		addTitleList();
		//添加道具
		addItemList();
		//选中时的背景
		updateItemBg();
		//道具信息
		updateItemListInfo();
		//上一页
		upNextPageTitle(495, 650);
		//页码背景
		pageBgButton(598, 653);
		//下一页
		downuNxtPageTitle(680, 650);
		//页码
		tlPage = new TextLabel(iPage + 1 + "/" + iTotalPage, 625, 653, 295, 40, -1, 24, 17);
		// tlPage is created after the first updateItemListInfo, which is why that method and the
		// page handlers check it for null. Its first text uses the iTotalPage computed by that
		// first refresh.
		addComponentUI(tlPage);
		//关闭
		closeButton(1105, 5);
		setCurrentFrameShowWindow(true);
		setFocus(true);
		//监听
		setListener();
		
	}
//--------------------------------------------------------------------------------------
//							公有方法	
//--------------------------------------------------------------------------------------
	/*标题栏按钮*/
	public void addTitleList(){
		for(int i = 0; i < titleButton.length; i++){
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			// The tab index is stored as text, and the click handler parses it back into
			// idxStoreHouseType.
			titleButton[i].setData(""+i);
			addComponentUI(titleButton[i]);
		
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Returning to the first page keeps iPage within the new tab's page count,
					// which can be smaller than the old tab's.
					iPage = 0;
					//仓库类型
					idxStoreHouseType = Integer.parseInt(strData);
					
					// Swaps the tab bitmaps and positions before the grid is refilled for the new
					// tab.
					updateTitle(idxStoreHouseType);
					//选中的道具
					iFocusItem = 0;
					updateItemListInfo();
				}
			});
		}
		// Lays out the tabs once at build time, with tab 0 highlighted.
		updateTitle(idxStoreHouseType);
	}
	
	/**
	 * Indexes outside 0 to 4 are ignored. Unlike a tab tap, this leaves iPage as it is and resets
	 * only the focused slot.
	 */
	public void setPageId(int idx){
		if(idx>=0&&idx<5){
			idxStoreHouseType = idx;
			
			updateTitle(idxStoreHouseType);
			//选中的道具
			iFocusItem = 0;
			updateItemListInfo();
		}
	}
	/**
	 * A decorative button behind the page label. It has no listener.
	 */
	private void pageBgButton(int iX, int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	
	/*下一页按钮*/
	public void downuNxtPageTitle(int iX, int iY){
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		
		bDownNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
			
				// Advances only while pages remain. For example, 30 items give 2 pages, so iPage
				// moves from 0 to 1 and then stops.
				if(iPage < iTotalPage-1){
					iPage++;
					if(tlPage != null){
						// The label is set here and set again by updateItemListInfo, which also
						// recomputes iTotalPage.
						tlPage.setLabelText(iPage + 1 + "/" + iTotalPage);
					}
					updateItemListInfo();
				}		
			}
		});
	}
	
	/*上一页按钮*/
	public void upNextPageTitle(int iX, int iY){
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("upnextpage1");
		bUpNextPage.setButtonPressedEffect("upnextpage2");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		
		bUpNextPage.addOnClickListener(new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
			
				// Stops at the first page, so iPage never goes below 0.
				if(iPage > 0){
					iPage--;
					if(tlPage != null){
						tlPage.setLabelText(iPage + 1 + "/" + iTotalPage);
					}
					updateItemListInfo();
				}						
			}
		});
	}
	
	/*切换标题栏*/
	private void updateTitle(int idx){
		// Places the tabs left to right from x 140. A selected tab uses the selected bitmap, sits
		// at y 100 instead of 117, and takes 48 extra pixels. With idx 1, the tabs land at x 140,
		// 282 (raised), 472, 614 and 756.
		int iX = 140;
		int iY = 117;
		int iW = 142;
		if(titleButton != null){
			for(int i = 0; i < titleButton.length; i++){
				if(i == idx){
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX,100));
					iX += iW+48;
				}else{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}
	/*添加道具列表*/
	private void addItemList(){
		/*初始X*/
		int iX = 142;
		/*初始Y*/
		int iY = 180;
		/*道具宽*/
		int iW = 143;
		/*道具高*/
		int iH = 155;
		//道具列表
		for(int i = 0; i < bItemBg.length; i++){
			bItemBg[i] = new Button();
			bItemBg[i].setScale(false);
			// Column is i%7 and row is i/7. Slot 9 is column 2, row 1, so it sits at x
			// 142+2*143=428 and y 180+155=335.
			bItemBg[i].setLocation(new Vec2(iX + (i%7)*iW, iY+(i/7)*iH));
			bItemBg[i].setData("" + i);
			addComponentUI(bItemBg[i]);
			
			bItemBg[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					 // This index is 0 to 20 within the visible page. The page offset iPage*21 is
					 // added only when the list is read.
					 iFocusItem = Integer.parseInt(strData);
					// The highlight moves on every tap, even on an empty slot.
					updateItemBg();
					if(idxStoreHouseType > 0){ 
					
					switch(idxStoreHouseType){
					case 1:
					case 2:{
					if(!(Param.getInstance().hsPackageTable== null)){
							
						// Rebuilds the same filtered and sorted list that updateItemListInfo
						// shows, so slot plus page offset points at the item drawn in that slot.
						Vector<PackageObject> vItemList = getItemListByPage(idxStoreHouseType);
						// A tap past the end of the list does nothing beyond moving the highlight.
						if(iFocusItem+iPage*21 < vItemList.size()){
							item = vItemList.elementAt(iFocusItem + iPage*21);
							if(item != null){
								//如果是英雄。
								if(item.getItemttype() == 7) {
									// For type 7 items, sends the item id over NetItem and turns
									// on the network load flag. The return skips opening the info
									// window.
									NetItem.getInstance().sendReplyPacket_item_heroiteminfo(item.getItemid(), (byte)0);
									ManageWindow.getManageWindow().setNetLoad(true);
									return;
								}
								
								// Opens the info window with id 61, passing the item and the
								// current tab. It is registered with Windows and then made the
								// current frame.
								ItemInfoWindow iWindow = new ItemInfoWindow(61, item, idxStoreHouseType);
								Windows.getInstance().addWindows(iWindow);
								ManageWindow.getManageWindow().setCurrentFrame(iWindow);
								
								
							}
						}}
						break;}
					// Tab 3 uses the same steps as tabs 1 and 2, with getItemListByPage choosing
					// its own filter.
					case 3:{
                    if(!(Param.getInstance().hsPackageTable== null)){
							
						Vector<PackageObject> vItemList = getItemListByPage(idxStoreHouseType);
						if(iFocusItem+iPage*21 < vItemList.size()){
							item = vItemList.elementAt(iFocusItem + iPage*21);
							if(item != null){
								//如果是英雄。
								if(item.getItemttype() == 7) {
									NetItem.getInstance().sendReplyPacket_item_heroiteminfo(item.getItemid(), (byte)0);
									ManageWindow.getManageWindow().setNetLoad(true);
									return;
								}
								
								ItemInfoWindow iWindow = new ItemInfoWindow(61, item, idxStoreHouseType);
								Windows.getInstance().addWindows(iWindow);
								ManageWindow.getManageWindow().setCurrentFrame(iWindow);
								
								
							}
						}}
						break;}
					case 4:{
						 // Reads soulList as it was last filled by updateItemListInfo for tab 4.
						 if(iFocusItem+iPage*21 < soulList.size()){
                         UST_JIANGHUNLIST_ITEM_JIANGHUNBAG temp = soulList.get(iFocusItem+iPage*21);
                         if(temp != null){
                          // This local PackageObject hides the field item, so the field keeps its
                          // old value. Type is set to 5 and count takes the entry's exp.
                          PackageObject item = new PackageObject();
                          item.setIcon(temp.anu);        //道具图标
                          item.setDescription(temp.desc);       //道具描述
                          item.setItemname(temp.name);         //道具名字
                          item.setItemttype(5);          //道具类型
                          item.setCount(temp.exp);        //道具数量
                          item.setTrait(temp.trait);        //道具品质
                          
                          // Passes -1 where the other tabs pass their tab index.
                          ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
                          Windows.getInstance().addWindows(iWindow);
                          ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                          
                            
                         }}
					}
					// Case 4 reaches this by falling through. The default branch only breaks.
					default:{ break;}
					}
					
					}else if(idxStoreHouseType == 0){
						if(!(Param.getInstance().hsPackageTable== null)){
							
							// Tab 0 gathers every non-null package entry and sorts it, matching
							// what updateItemListInfo shows.
							Vector<PackageObject> vItemListTotle = new Vector<PackageObject>();
							for(int i = 0; i < Param.getInstance().hsPackageTable.size(); i++){
								PackageObject value = Param.getInstance().hsPackageTable.elementAt(i);
								if(value != null){
									vItemListTotle.add(value);
								}
					}
							adjustRoleOrder(vItemListTotle);
							if(iFocusItem+iPage*21 < vItemListTotle.size()){
								 item = vItemListTotle.elementAt(iFocusItem + iPage*21);
								if(item != null){
									//如果是英雄。
									if(item.getItemttype() == 7) {
										NetItem.getInstance().sendReplyPacket_item_heroiteminfo(item.getItemid(), (byte)0);
										ManageWindow.getManageWindow().setNetLoad(true);
										return;
									}
									
									ItemInfoWindow iWindow = new ItemInfoWindow(61, item, idxStoreHouseType);
									Windows.getInstance().addWindows(iWindow);
									ManageWindow.getManageWindow().setCurrentFrame(iWindow);
									
									
								}
							}}
			}
				}
			
		});
			
			bItem[i] = new Button();
			bItem[i].setScale(false);
			// The icon sits 13 pixels inside its background frame, and the name label sits 60
			// pixels right and 122 pixels down from the frame's corner.
			bItem[i].setLocation(new Vec2(iX + (i%7)*iW + 13, iY+(i/7)*iH + 13));
			addComponentUI(bItem[i]);
			
			//名字
			tlItemName[i] = new TextLabel(null, iX + (i%7)*iW + 60, iY + (i/7)*iH+122, 295, 40, 
					-1, 18, 17);
			addComponentUI(tlItemName[i]);
		}
	}
	/*读取道具类型名字*/
	private void loadItemTypeName(){
		// Creates only the entries that are null, so a call after releaseItemTypeName reloads what
		// was released and leaves loaded bitmaps alone. Resource names count from 1, so slot 0
		// uses suffix 1.
		if(unItemTypeList != null){
			for(int i = 0; i < unItemTypeList.length; i++){
				if(unItemTypeList[i] == null){
					unItemTypeList[i] = ResourcesPool.CreatBitmap(2,
							"unstoretitle" + (i+1), "ui_menu");
				}
			}
		}
		
		if(itemTypeList != null){
			for(int i = 0; i < itemTypeList.length; i++){
				if(itemTypeList[i] == null){
					itemTypeList[i] = ResourcesPool.CreatBitmap(2,
							"storetitle" + (i+1), "ui_menu");
				}
			}
		}
	}
	
	/*释放道具类型名字*/
	private void releaseItemTypeName(){
		// Each bitmap is recycled and then set to null, so the next loadItemTypeName creates a
		// fresh one instead of reusing a recycled bitmap.
		if(unItemTypeList != null){
			for(int i = 0; i < unItemTypeList.length; i++){
				if(unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()){
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;

				}
			}
		}
		
		if(itemTypeList != null){
			for(int i = 0; i < itemTypeList.length; i++){
				if(itemTypeList[i] != null && !itemTypeList[i].isRecycled()){
					itemTypeList[i].recycle();
					itemTypeList[i] = null;

				}
			}
		}
	}
		
	/*界面关闭按钮*/
	private void closeButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		
		b.addOnClickListener(new ButtonListener() {
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under id 45, whereas close() removes by this
				// window's own windowID.
				Windows.getInstance().removeWindows(45);
				
			}
		});
	}
	
	/*更新道具列表*/
	public void updateItemListInfo(){
		// For each tab, the page count is the ceiling of size/21 with a minimum of 1. For example,
		// 43 items give 43/21=2 with remainder 1, so 3 pages; 0 items give 1 page. Each of the 21
		// slots is then filled or cleared.
		if(idxStoreHouseType > 0){
				
				switch(idxStoreHouseType){
				case 1:{
					if(Param.getInstance().hsPackageTable != null){
						Vector<PackageObject> vItemList = getItemListByPage(idxStoreHouseType);
						//总页数
						iTotalPage = vItemList.size() / 21;
						if(vItemList.size() % 21 > 0){
							iTotalPage++;
						}
						if(iTotalPage < 1){
							iTotalPage = 1;
						}
						if(tlPage != null){
							tlPage.setLabelText((iPage+1) + "/" + iTotalPage);
						}
						
						for(int i = 0; i < bItem.length; i++){
							// Slot i shows list index iPage*21+i, so page 1, slot 0 shows index
							// 21.
							if(iPage*21 + i < vItemList.size()){
								PackageObject value = vItemList.elementAt(iPage*21 + i);
								// A null entry leaves this slot showing whatever it showed before.
								if(value != null){
									// The icon is looked up by its number as a string under
									// "prop". The frame name is rheadbg plus the trait, and the
									// name colour comes from Common.getHeroColor with the same
									// trait.
									Bitmap bIcon = ResourcesPool.CreatBitmap(3, ""+value.getIcon(), "prop");
									bItem[i].setButtonBack("rheadbg" + value.getTrait());
									bItem[i].setIcon(bIcon);
									bItem[i].setNum(value.getCount());
									//名字
									tlItemName[i].setLabelText(value.getItemname());
									tlItemName[i].setColor(Common.getHeroColor(value.getTrait()));
								}
							}else{
								//当道具为空时
								bItem[i].setNum(0);
								bItem[i].setIcon(null);
								bItem[i].setButtonBackNull();
								tlItemName[i].setLabelText(null);
							}
						}
					}else{
						// Without a package table, every slot is cleared, while iTotalPage and the
						// page label keep their previous values.
						for(int i = 0; i < bItem.length; i++){
							//当道具为空时
							bItem[i].setNum(0);
							bItem[i].setIcon(null);
							bItem[i].setButtonBackNull();
							tlItemName[i].setLabelText(null);
						}
					}
				
					break;
				}
				// Same steps as case 1, with getItemListByPage applying the tab 2 filter.
				case 2:{
					if(Param.getInstance().hsPackageTable != null){
						Vector<PackageObject> vItemList = getItemListByPage(idxStoreHouseType);
						//总页数
						iTotalPage = vItemList.size() / 21;
						if(vItemList.size() % 21 > 0){
							iTotalPage++;
						}
						if(iTotalPage < 1){
							iTotalPage = 1;
						}
						if(tlPage != null){
							tlPage.setLabelText((iPage+1) + "/" + iTotalPage);
						}
						
						for(int i = 0; i < bItem.length; i++){
							if(iPage*21 + i < vItemList.size()){
								PackageObject value = vItemList.elementAt(iPage*21 + i);
								if(value != null){
									Bitmap bIcon = ResourcesPool.CreatBitmap(3, ""+value.getIcon(), "prop");
									bItem[i].setButtonBack("rheadbg" + value.getTrait());
									bItem[i].setIcon(bIcon);
									bItem[i].setNum(value.getCount());
									//名字
									tlItemName[i].setLabelText(value.getItemname());
									tlItemName[i].setColor(Common.getHeroColor(value.getTrait()));
								}
							}else{
								//当道具为空时
								bItem[i].setNum(0);
								bItem[i].setIcon(null);
								bItem[i].setButtonBackNull();
								tlItemName[i].setLabelText(null);
							}
						}
					}else{
						for(int i = 0; i < bItem.length; i++){
							//当道具为空时
							bItem[i].setNum(0);
							bItem[i].setIcon(null);
							bItem[i].setButtonBackNull();
							tlItemName[i].setLabelText(null);
						}
					}
					
					break;
				}
				// Same steps as case 1, with getItemListByPage applying the tab 3 filter.
				case 3:{
					if(Param.getInstance().hsPackageTable != null){
						Vector<PackageObject> vItemList = getItemListByPage(idxStoreHouseType);
						//总页数
						iTotalPage = vItemList.size() / 21;
						if(vItemList.size() % 21 > 0){
							iTotalPage++;
						}
						if(iTotalPage < 1){
							iTotalPage = 1;
						}
						if(tlPage != null){
							tlPage.setLabelText((iPage+1) + "/" + iTotalPage);
						}
						
						for(int i = 0; i < bItem.length; i++){
							if(iPage*21 + i < vItemList.size()){
								PackageObject value = vItemList.elementAt(iPage*21 + i);
								if(value != null){
									Bitmap bIcon = ResourcesPool.CreatBitmap(3, ""+value.getIcon(), "prop");
									bItem[i].setButtonBack("rheadbg" + value.getTrait());
									bItem[i].setIcon(bIcon);
									bItem[i].setNum(value.getCount());
									//名字
									tlItemName[i].setLabelText(value.getItemname());
									tlItemName[i].setColor(Common.getHeroColor(value.getTrait()));
								}
							}else{
								//当道具为空时
								bItem[i].setNum(0);
								bItem[i].setIcon(null);
								bItem[i].setButtonBackNull();
								tlItemName[i].setLabelText(null);
							}
						}
					}else{
						for(int i = 0; i < bItem.length; i++){
							//当道具为空时
							bItem[i].setNum(0);
							bItem[i].setIcon(null);
							bItem[i].setButtonBackNull();
							tlItemName[i].setLabelText(null);
						}
					}
					
					break;
				}
				case 4:{
					//魂魄
					soulList = ResourceQueueManager.getInstance().getSoulListByType(SoulSocietyWindow.SOUL_BAG_TYPE);
					adjustSoulOrder();
					iTotalPage = soulList.size() / 21;
					if (soulList.size() % 21 > 0) {
						iTotalPage++;
					}
					if (iTotalPage < 1) {
						iTotalPage = 1;
					}
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + iTotalPage);
					}

					if (soulList != null) {
						for (int i = 0; i < this.bItem.length; i++) {
							if (iPage * 21 + i < soulList.size()) {
								UST_JIANGHUNLIST_ITEM_JIANGHUNBAG value = soulList.get(iPage * 21 + i);
								if (value != null) {
									
									Bitmap bIcon = ResourcesPool.CreatBitmap(
											3, "" + value.anu,
											"prop");
									bItem[i].setButtonBack("rheadbg" + value.trait);
									bItem[i].setIcon(bIcon);
									// The count badge shows exp, and the name colour is fixed at
									// getHeroColor(2) rather than taken from the trait.
									bItem[i].setNum(value.exp);
									tlItemName[i].setLabelText(value.name);
									tlItemName[i].setColor(Common.getHeroColor(2));
								}
							} else {
								// 当道具为空时
								bItem[i].setNum(0);
								bItem[i].setIcon(null);
								bItem[i].setButtonBackNull();
								tlItemName[i].setLabelText(null);
							}
						}
					}else{
						for (int i = 0; i < this.bItem.length; i++) {
							
								// 当道具为空时
								bItem[i].setNum(0);
								bItem[i].setIcon(null);
								bItem[i].setButtonBackNull();
								tlItemName[i].setLabelText(null);
						}
					}
					
					break;
				}
				}
		} else if(idxStoreHouseType == 0){
			if(Param.getInstance().hsPackageTable != null){
				
				// Copies the non-null entries into a new vector, so sorting never reorders the
				// shared package table.
				Vector<PackageObject> vItemListTotle = new Vector<PackageObject>();
				for(int i = 0; i < Param.getInstance().hsPackageTable.size(); i++){
					PackageObject value = Param.getInstance().hsPackageTable.elementAt(i);
					if(value != null){
						vItemListTotle.add(value);
					}
				}
				
				adjustRoleOrder(vItemListTotle);
				//总页数
				iTotalPage = vItemListTotle.size() / 21;
				if(vItemListTotle.size() % 21 > 0){
					iTotalPage++;
				}
				if(iTotalPage < 1){
					iTotalPage = 1;
				}
				if(tlPage != null){
					tlPage.setLabelText((iPage+1) + "/" + iTotalPage);
				}
				
				for(int i = 0; i < bItem.length; i++){
					if(iPage*21 + i < vItemListTotle.size()){
						PackageObject value = vItemListTotle.elementAt(iPage*21 + i);
						if(value != null){
							Bitmap bIcon = ResourcesPool.CreatBitmap(3, ""+value.getIcon(), "prop");
							bItem[i].setButtonBack("rheadbg" + value.getTrait());
							
							bItem[i].setIcon(bIcon);
							
							bItem[i].setNum(value.getCount());
							//名字
							tlItemName[i].setLabelText(value.getItemname());
							tlItemName[i].setColor(Common.getHeroColor(value.getTrait()));
						}
					}else{
						//当道具为空时
						bItem[i].setNum(0);
						bItem[i].setIcon(null);
						bItem[i].setButtonBackNull();
						tlItemName[i].setLabelText(null);
					}
				}
			}else{
				for(int i = 0; i < bItem.length; i++){
					//当道具为空时
					bItem[i].setNum(0);
					bItem[i].setIcon(null);
					bItem[i].setButtonBackNull();
					tlItemName[i].setLabelText(null);
				}
			}
		}
	}
	
	/*根据分页类型获得不同的道具列表*/
	public Vector<PackageObject> getItemListByPage(int iPageId){
		// Returns a new vector that is empty when there is no table. Id 1 keeps type 7, id 2 keeps
		// types up to 4, and any other id keeps types above 4 except 7, so types 5, 6 and 8 and up
		// land together.
		Vector<PackageObject> vItemList = new Vector<PackageObject>();
		if(Param.getInstance().hsPackageTable != null){
			
			if(Param.getInstance().hsPackageTable != null){
				for(int i = 0; i < Param.getInstance().hsPackageTable.size(); i++){
					PackageObject value = Param.getInstance().hsPackageTable.elementAt(i);
					if(iPageId == 1){
						if(value.getItemttype() == 7){
							vItemList.add(value);
						}
					}else if(iPageId == 2){
						if(value.getItemttype() <= 4){
							vItemList.add(value);
						}
					}else{
						if(value.getItemttype() > 4 && value.getItemttype() != 7){
							vItemList.add(value);
						}
					}
				}
			}
			
		}
		 // Sorting an empty or one-element vector leaves it unchanged, because adjustRoleOrder
		 // skips empty input and its loop needs at least two items.
		 adjustRoleOrder(vItemList);
		return vItemList;
	}
	
	/*排序*/
	public void adjustRoleOrder(Vector<PackageObject> vItemList){
		// A selection sort by building id, largest first, in place. Each pass finds the largest
		// remaining id and swaps it into position i. Because the comparison is strict, the first
		// of equal ids wins. For example, ids [3,5,4] become [5,3,4] and then [5,4,3].
		if(vItemList != null && vItemList.size() > 0){
			PackageObject rMin;
			PackageObject roleTemp;
			int iMin;
			int size = vItemList.size();
			for(int i = 0; i < size - 1; i++){
				iMin = i;
				rMin = vItemList.elementAt(i);
				for(int j = i+1; j < size; j++){
					roleTemp = vItemList.elementAt(j);
					if(rMin.getBuildingId() < roleTemp.getBuildingId()){
						rMin = roleTemp;
						iMin = j;
					}
				}
				if(i != iMin){
					roleTemp = vItemList.get(i);
					vItemList.set(i, rMin);
					vItemList.set(iMin, roleTemp);
				}
			}
		}
	}
	
	
	
	
	/**
	 * The same selection sort as adjustRoleOrder, applied to soulList by trait, highest first.
	 * soulList must be assigned before this call.
	 */
	public void adjustSoulOrder(){
		if(soulList != null && soulList.size() > 0){
			 UST_JIANGHUNLIST_ITEM_JIANGHUNBAG rMin;
			 UST_JIANGHUNLIST_ITEM_JIANGHUNBAG roleTemp;
			int iMin;
			int size = soulList.size();
			for(int i = 0; i < size - 1; i++){
				iMin = i;
				rMin = soulList.get(i);
				for(int j = i+1; j < size; j++){
					roleTemp = soulList.get(j);
					if(rMin.trait < roleTemp.trait){
						rMin = roleTemp;
						iMin = j;
					}
				}
				if(i != iMin){
					roleTemp = soulList.get(i);
					soulList.set(i, rMin);
					soulList.set(iMin, roleTemp);
				}
			}
		}
	}
	
	
//--------------------------------------------------------------------------------------
//							私有方法	
//--------------------------------------------------------------------------------------
	/*选中时的背景*/
	private void updateItemBg(){
		// Exactly one slot shows the selected frame. The page buttons never change iFocusItem, so
		// the highlight stays on the same grid position when the page changes.
		for(int i = 0; i < bItemBg.length; i++){
			if(iFocusItem == i){
				bItemBg[i].setButtonBack("storeitembg2");
			}else{
				bItemBg[i].setButtonBack("storeitembg1");
			}
		}
	}
	/*监听*/
	public void setListener(){

	}

//--------------------------------------------------------------------------------------
//							组件体系方法	
//--------------------------------------------------------------------------------------
	@Override
	public void close() {
		// Removes this window by its own id.
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		// Reports no resources, and loadResource below likewise does no loading.
		return 0;
	}

	@Override
	public void hideWindow() {
		// Frees the tab bitmaps while hidden. showWindow recreates them.
		releaseItemTypeName();
	}

	@Override
	public boolean loadResource(int count) {
		return false;
	}

	@Override
	public void onClick() {
		
	}

	@Override
	public boolean paint(Canvas c) {
		return false;
	}

	@Override
	public void ready() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
		super.showWindow();
		// Reloads the bitmaps released in hideWindow, and updateTitle assigns them to the tabs
		// again, so no tab keeps a recycled bitmap.
		loadItemTypeName();		
		updateTitle(idxStoreHouseType);
	}
	@Override
	public boolean onTouchEventDown(MotionEvent event, float x, float y) {
		// Each touch handler forwards to the parent and then returns true, whatever the parent
		// returned.
		super.onTouchEventDown(event, x, y);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent event, float x, float y) {
		super.onTouchEventMove(event, x, y);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float x, float y) {
		super.onTouchEventPointerDown(event, x, y);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent event, float x, float y) {
		super.onTouchEventUp(event, x, y);
		
		return true;
	}
}
