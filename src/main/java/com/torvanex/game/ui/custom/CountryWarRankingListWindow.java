/*
 * Shows the country-war ranking window. Four tab buttons switch between a summary tab (index 0)
 * and three paged tabs. The summary tab fills three name labels from the first three entries of
 * ranking type 1, and each paged tab fills a ten-row, four-column table from ranking types 2 to 4.
 * Rankings are read from Param's countryWarRankingListMap, keyed by type (tab index plus one), and
 * updateButtonList copies them into labels only when its type matches the open tab. The page
 * buttons request the adjacent page through NetCombat, each tab's current page is kept in
 * iPageList, and close recycles the tab bitmaps loaded at construction.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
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

/**
 * The static selfRank below is shared by every instance and is only read in this class, when the
 * my-ranking label is written.
 */
public class CountryWarRankingListWindow extends ParentWindow{
	// 当前玩家排名
	public static int selfRank	 = 0;
	// 背景
	private BackGround bg;
	/**
	 * Plain backdrop for the page number; pageBgButton creates it, and it must run in the
	 * constructor before bPageBg.setFocus is called on it.
	 */
	private Button bPageBg;
	// 每种窗口分页码
	private int[] iPageList		 = new int[4];
	// 下一页、上一页按钮
	private Button bDownNextPage = new Button();
	/**
	 * Both page buttons are replaced with new instances by downuNxtPageTitle and upNextPageTitle
	 * during construction, so these initial objects are not the ones added to the window.
	 */
	private Button bUpNextPage	 = new Button();
	// 显示页位置
	private TextLabel tlPage;
	/**
	 * The three summary labels start with a placeholder and keep their last text whenever ranking
	 * type 1 has fewer than three entries.
	 */
	private TextLabel tlKingName;
	private TextLabel tlGeneralName;
	private TextLabel tlPrimeMinisterName;
	private TextLabel tlMyRanking;
	private TextLabel tlPrompt;
	// 排行列表各列文本：排名、名字、积分、职位
	private TextLabel[] tlValue1	 = new TextLabel[10];
	/**
	 * The four column arrays share one index: entry i of the current ranking list fills slot i of
	 * each.
	 */
	private TextLabel[] tlValue2     = new TextLabel[10];
	private TextLabel[] tlValue3	 = new TextLabel[10];
	private TextLabel[] tlValue4	 = new TextLabel[10];
	
	// 当前打开的排行类型
	private int idxStoreHouseType 				   = 0;
	// 页面按钮
	private Button titleButton[] 				   = new Button[4];
	// 图片列表
	private Bitmap itemTypeList[] 				   = new Bitmap[4];
	/**
	 * Unselected and selected tab images indexed by tab; loadItemTypeName fills them before
	 * addTitleList positions the tabs, and releaseItemTypeName recycles them on close.
	 */
	private Bitmap unItemTypeList[] 			   = new Bitmap[4];
	// 国战没有开时特殊界面
	private boolean bNoTotle = true;
	
	/**
	 * Order matters here: the background must exist before the tab listeners and updateButtonList
	 * use it. The tab bitmaps must be loaded before addTitleList, and tlPage and tlMyRanking must
	 * exist before updateButtonList(1, 0) writes the page number and the player's rank.
	 */
	public CountryWarRankingListWindow(int idWindow) {
		super(idWindow);
		// 背景
		if (bNoTotle == false) {
			bg = new BackGround("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_TOTLE_RANKING_LIST_BG_PNG, 0, 0);
		}else {
			bg = new BackGround("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_NO_TOTLE_RANKING_LIST_BG_PNG, 0, 0);			
		}
		this.addComponentUI(bg);
		loadItemTypeName();
		// 加入页面按钮
		addTitleList();
		downuNxtPageTitle(692 , 620);
		this.pageBgButton(608 , 623);		
		 // 加入页码区域
		upNextPageTitle(505 , 620);
    	tlPage = new TextLabel(null, 635, 622, 295, 40, Color.WHITE, 24, 17);
    	this.addComponentUI(tlPage);
		// The window opens on tab 0, which has no paging, so the page controls start with focus
		// off and the page label hidden.
		bDownNextPage.setFocus(false);
		bUpNextPage.setFocus(false);
		tlPage.setVisiable(false);
		bPageBg.setFocus(false);
    	// 加入BUTTON
    	addButtonList();
    	// 加入国战总排行数据
    	tlKingName = new TextLabel("虚位以待", 635, 254, 295, 40, Color.WHITE, 24, 17);
    	this.addComponentUI(tlKingName);
    	tlGeneralName = new TextLabel("虚位以待", 340, 340, 295, 40, Color.WHITE, 24, 17);
    	this.addComponentUI(tlGeneralName);
    	tlPrimeMinisterName = new TextLabel("虚位以待", 900, 340, 295, 40, Color.WHITE, 24, 17);
    	this.addComponentUI(tlPrimeMinisterName);
    	tlMyRanking = new TextLabel("我的本周国战排名：" + selfRank, 165, 617, 295, 40, Color.WHITE, 24, 5);
    	tlMyRanking.setVisiable(false);
    	this.addComponentUI(tlMyRanking);
    	tlPrompt = new TextLabel("每五分钟刷新一次", 950, 617, 295, 40, Color.YELLOW, 24, 5);
    	tlPrompt.setVisiable(false);
    	this.addComponentUI(tlPrompt);
    	// 添加更新数据
    	updateButtonList(1 , 0);
    	// 关闭按钮
    	closeButton(1100 , 10);
    	this.setCurrentFrameShowWindow(true);
		this.setFocus(true);
		this.setListener();
		
		this.bFullScreen = false;
	}
	
	/**
	 * @Title addTitleList
	 * @Description: 加入页面按钮
	 */
	public void addTitleList(){
		// Each tab stores its index as button data, and its listener parses it back to pick the
		// tab; tab i therefore maps to ranking type i + 1.
		for (int i = 0; i < titleButton.length; i++) {
    		titleButton[i] = new Button();
    		titleButton[i].setScale(false);
    		titleButton[i].setData(i + "");
    		this.addComponentUI(titleButton[i]);
    		titleButton[i].addOnClickListener(new ButtonListener() {
    			public void buttonOnClickAction(int buttonID , String strData){
    				idxStoreHouseType = Integer.parseInt(strData);
    				if (bg != null) {
    					// Tab 0 shows the three summary names and hides the table and paging; tabs
    					// 1 to 3 do the reverse and share one background image.
    					if (idxStoreHouseType == 0) {
    						if (bNoTotle == false) {    							
    							bg.setBackground("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_TOTLE_RANKING_LIST_BG_PNG);
    						}else {
    							bg.setBackground("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_NO_TOTLE_RANKING_LIST_BG_PNG);
    						}
    						tlKingName.setVisiable(true);
    						tlPrimeMinisterName.setVisiable(true);
    						tlGeneralName.setVisiable(true);
    						bDownNextPage.setFocus(false);
    						bUpNextPage.setFocus(false);
    						tlPage.setVisiable(false);
    						bPageBg.setFocus(false);
    						for (int i = 0; i < tlValue1.length; i++) {
    							tlValue1[i].setVisiable(false);
    							tlValue2[i].setVisiable(false);
    							tlValue3[i].setVisiable(false);
    							tlValue4[i].setVisiable(false);
    						}
    						tlMyRanking.setVisiable(false);
    						tlPrompt.setVisiable(false);
    					}else {
    						bg.setBackground("countrywarrankingbg", AnimationConfig.COUNTRY_WAR_RANKING_LIST_BG_PNG);
    						bDownNextPage.setFocus(true);
    						bUpNextPage.setFocus(true);
    						tlPage.setVisiable(true);
    						bPageBg.setFocus(true);
    						tlMyRanking.setVisiable(true);
    						tlPrompt.setVisiable(true);
    						for (int i = 0; i < tlValue1.length; i++) {
    							tlValue1[i].setVisiable(true);
    							tlValue2[i].setVisiable(true);
    							tlValue3[i].setVisiable(true);
    							tlValue4[i].setVisiable(true);
    						}
    						tlKingName.setVisiable(false);
    						tlPrimeMinisterName.setVisiable(false);
    						tlGeneralName.setVisiable(false);
    	    			}
					}
    					// Switching tabs only redraws from the cached map at that tab's remembered
    					// page; no request is sent here, so a tab without cached data shows empty
    					// rows.
    					updateTitle(idxStoreHouseType);
    					updateButtonList(idxStoreHouseType + 1 , iPageList[idxStoreHouseType]);
    				}
    		});
    	}
		// 加入标题
		this.updateTitle(idxStoreHouseType);
	}
	
	/**
	 * @Title updateTitle
	 * @Description: 更新页面按钮
	 * @param idx
	 */
	private void updateTitle(int idx){
		// Lays the tabs out left to right from x 150. The selected tab is raised to y 118 and
		// advances x by 190, and the others sit at y 135 and advance it by 142. For idx 1, tabs 0
		// to 3 land at x 150, 292, 482 and 624.
		int iX = 150;
		int iY = 135;
		int iW = 142;
		if(titleButton != null){
			for(int i = 0;i < titleButton.length;i++){
				if (i == idx) {
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX , 118));
					iX += 190;
				}else {
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX , iY));
					iX += iW;
				}
			}
		}
	}
	
	/**
	 * @Title loadItemTypeName
	 * @Description: 加载图片
	 */
	private void loadItemTypeName() {
	    // Only empty slots are loaded, so images already present are not loaded again; suffixes 1
	    // to 4 belong to tabs 0 to 3.
	    if (this.unItemTypeList != null) {
	      for (int i = 0; i < this.unItemTypeList.length; i++) {
	        if (this.unItemTypeList[i] == null) {
	        	this.unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "uncountrywarrankinglist" + (i + 1), "ui_menu");
	        }
	      }
	    }
	    if (this.itemTypeList != null) {
	      for (int i = 0; i < this.itemTypeList.length; i++) {
	        if (this.itemTypeList[i] == null) {
	        	this.itemTypeList[i] = ResourcesPool.CreatBitmap(2, "countrywarrankinglist" + (i + 1), "ui_menu");
	        }
	      }
	    }
	}
	
	/**
	 * @Title releaseItemTypeName
	 * @Description: 释放图片
	 */
	private void releaseItemTypeName() {
	    if (this.unItemTypeList != null) {
	      for (int i = 0; i < this.unItemTypeList.length; i++) {
	        // Already-recycled bitmaps are skipped, and each slot is nulled after recycling, so a
	        // later loadItemTypeName would load it again.
	        if ((this.unItemTypeList[i] != null) && (!this.unItemTypeList[i].isRecycled())) {
	          this.unItemTypeList[i].recycle();
	          this.unItemTypeList[i] = null;
	        }
	      }
	    }
	    if (this.itemTypeList != null) {
	      for (int i = 0; i < this.itemTypeList.length; i++) {
	        if ((this.itemTypeList[i] != null) && (!this.itemTypeList[i].isRecycled())) {
	          this.itemTypeList[i].recycle();
	          this.itemTypeList[i] = null;
	        }
	      }
	    }
	}
	
	/**
	 * @Title addButtonList
	 * @Description: 加入界面数据BUTTON
	 */
	public void addButtonList() {
		int iX = 280;
		int iY = 245;
		int iH = 37;
		 for (int i = 0; i < tlValue1.length; i++) {
			 // Row i sits at y = 245 + i * 37, so rows 0 to 9 span y 245 to 578. The first column
			 // starts as the row index and the rest as placeholder text, all hidden until a tab
			 // other than 0 is chosen.
			 tlValue1[i] = new TextLabel(i + "", iX, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			 tlValue1[i].setVisiable(false);
			 this.addComponentUI(tlValue1[i]);
			 tlValue2[i] = new TextLabel("玩家名字", 520, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			 tlValue2[i].setVisiable(false);
			 this.addComponentUI(tlValue2[i]);
			 tlValue3[i] = new TextLabel("9999999", 765, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			 tlValue3[i].setVisiable(false);
			 this.addComponentUI(tlValue3[i]);
			 tlValue4[i] = new TextLabel("职位", 1005, iY + i * iH, 295, 40, Color.WHITE, 24, 17);
			 tlValue4[i].setVisiable(false);
			 this.addComponentUI(tlValue4[i]);
		}
	}
	
	/**
	 * @Title updateButtonList
	 * @Description: 刷新界面数据BUTTON
	 */
	public void updateButtonList(int iType , int iPageNum){
		// Updates for any type other than the open tab's are ignored, apart from the player-rank
		// label at the end.
		if (idxStoreHouseType + 1 == iType) {
			ArrayList<NetCombat.UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING> rankingList = Param.getInstance().countryWarRankingListMap.get(iType);
			if (rankingList != null) {
				// Type 1 feeds only the summary labels, with list entries 0, 1 and 2 going to
				// tlKingName, tlGeneralName and tlPrimeMinisterName; finding the list also clears
				// bNoTotle.
				if (iType == 1) {
					bNoTotle = false;
					// 如果是总排行
					bg.setBackground("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_TOTLE_RANKING_LIST_BG_PNG);
					if (rankingList.size() >= 3) {
						tlKingName.setLabelText(rankingList.get(0).name);
						tlGeneralName.setLabelText(rankingList.get(1).name);
						tlPrimeMinisterName.setLabelText(rankingList.get(2).name);
					}
				}else {
					for (int i = 0; i < tlValue1.length; i++) {
						// Rows past the list's end, or whose entry is null, get null text; a list
						// of 4 fills rows 0 to 3 and clears rows 4 to 9.
						if (i < rankingList.size()) {
							NetCombat.UST_GUOZHANRANKINGLIST_COMBAT_GUOZHAN_RANKING t = rankingList.get(i);
							if (t != null) {
								tlValue1[i].setLabelText(t.ranking + "");
								tlValue2[i].setLabelText(t.name);
								tlValue3[i].setLabelText(t.point + "");
								tlValue4[i].setLabelText(t.title);
							}else {
								tlValue1[i].setLabelText(null);
								tlValue2[i].setLabelText(null);
								tlValue3[i].setLabelText(null);
								tlValue4[i].setLabelText(null);
							}
						}else {
							tlValue1[i].setLabelText(null);
							tlValue2[i].setLabelText(null);
							tlValue3[i].setLabelText(null);
							tlValue4[i].setLabelText(null);
						}
					}
				}
			}else {
				// With no cached list, type 1 switches to the no-data background, and every table
				// row is cleared for any type.
				if (iType == 1) {
					bNoTotle = true;
					// 如果是总排行
					bg.setBackground("countrywartotlerankingbg", AnimationConfig.COUNTRY_WAR_NO_TOTLE_RANKING_LIST_BG_PNG);
				}
				for (int i = 0; i < tlValue1.length; i++) {
					tlValue1[i].setLabelText(null);
					tlValue2[i].setLabelText(null);
					tlValue3[i].setLabelText(null);
					tlValue4[i].setLabelText(null);
				}
			}
			if (tlPage != null) {
				// Stores the page at index iType - 1; the label adds one, so stored page 0 reads
				// as 1.
				iPageList[iType - 1] = iPageNum;
				// 页码从第一页开始显示
				tlPage.setLabelText((iPageList[iType - 1] + 1) + "");
				// The previous-page button gets its active images only from page 1 on, matching
				// the check in its listener; on page 0 it shows the inactive image with no pressed
				// effect.
				if (iPageList[iType - 1] >= 1) {
					bUpNextPage.setButtonBack("upnextpage1");
					bUpNextPage.setButtonPressedEffect("upnextpage2");
				}else {
					bUpNextPage.setButtonBack("unupnextpage");
					bUpNextPage.setButtonPressedEffect(null);
				}
			}
		} 
		if (tlMyRanking != null) {
			// Runs on every call, whatever iType is; rank 57 shows as 57 and rank 140 as 100+.
			if (selfRank <= 100) {
				tlMyRanking.setLabelText("我的本周国战排名：" + selfRank);
			}else {
				tlMyRanking.setLabelText("我的本周国战排名：" + "100+");
			}
		}
	}
	
	/**
     	* @Title pageBgButton
     	* @Description: 页码文本框
     	* @param iX 	位置X
     	* @param iY 	位置Y
     */
	private void pageBgButton(int iX , int iY){
		// 翻页
		bPageBg = new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX , iY));
		this.addComponentUI(bPageBg);
	}
	
	/**
    * @Title downuNxtPageTitle
    * @Description: 下一页按钮
    * @param iX 	位置X
    * @param iY 	位置Y
	 */
	public void downuNxtPageTitle(int iX , int iY){
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX , iY));
		this.addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID , String strData){
				// Requests the page after the stored one for the open tab's type, e.g. type 3 page
				// 2 from stored page 1. The stored page changes only when updateButtonList is
				// later called with the new number.
				if (iPageList[idxStoreHouseType] >= 0) {
					// 发包打开下一页
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_ranking(idxStoreHouseType + 1 , iPageList[idxStoreHouseType] + 1 , (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
    * @Title upNextPageTitle
    * @Description: 上一页按钮
    * @param iX 	位置X
    * @param iY 	位置Y
	 */
	public void upNextPageTitle(int iX , int iY){
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX , iY));
		this.addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID , String strData){
				// Asks for the previous page only from stored page 1 on, so page 0 never requests
				// page -1.
				if (iPageList[idxStoreHouseType] >= 1) {
					// 发包打开上一页
					NetCombat.getInstance().sendReplyPacket_combat_guozhan_ranking(idxStoreHouseType + 1 , iPageList[idxStoreHouseType] - 1, (byte)0);
					ManageWindow.getManageWindow().setNetLoad(true);
				}
			}
		});
	}
	
	/**
     	* @Title closeButton
     	* @Description: 关闭按钮
     */
	private void closeButton(int iX , int iY){
		// 加入关闭按钮
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX , iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID , String strData){
				// close recycles the tab bitmaps before removing this window by its id.
				close();
			}
		});
	}
	
	public void setListener(){
		
	}
	
	public void close(){
		releaseItemTypeName();
		Windows.getInstance().removeWindows(windowID);
	}
	
	public int getResourceCount() {
		return 0;
	}
	public void hideWindow() {
		
	}
	public boolean loadResource(int arg0) {
		return false;
	}
	public void onClick() {
		
	}
	public boolean paint(Canvas canvas) {
		return false;
	}
	public void ready() {
		
	}
	public void showWindow() {
		super.showWindow();
	}
	/**
	 * Each touch handler passes the event to ParentWindow, then returns true whatever the parent
	 * returned, reporting the event as handled.
	 */
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		return true;
	}

	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventMove(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventPointerDown(event, mouseX, mouseY);
		return true;
	}
	
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
