/*
 * Shows the result of a recruit draw as a grid of up to ten cards, revealing them one at a time.
 * The constructor builds every card part hidden. Each update call, while this window is the
 * current one, shows the card at idxDraw and moves on once that card's background no longer
 * reports rotation. The card buttons' listeners, called with button IDs -1 and -2, fill in each
 * card's frame, icon and text from the matching list entry; entries whose itemID is above 1000 are
 * drawn as heroes and the rest as resource items. The draw-again, confirm and storehouse buttons
 * act only after idxDraw has passed the last entry.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetHero;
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

public class RecriutedHeroListWindow extends ParentWindow{	//招募完成英雄列表窗口
		/**
		 * Parallel arrays indexed by slot: slot i's background, head frame, icon, type badge,
		 * currency icon and labels all sit in the same grid cell and show list entry i. Ten slots
		 * fill the 5 by 2 grid.
		 */
		private Button[] heroBbgList = new Button[10];
		private Button[] heroSbgList = new Button[10];
		private Button[] heroIconList = new Button[10];
		private Button[] heroTypeList = new Button[10];
		private Button[] bMoneyList = new Button[10];
		private TextLabel[] heroNameList = new TextLabel[10];
		private TextLabel[] recruitDesList = new TextLabel[10];
		/**
		 * Index of the card being revealed; it starts at 0 and only rises in update. Once it
		 * reaches heroList.size() every card is shown and the bottom buttons unlock, which with an
		 * empty list is true from the start.
		 */
		private int idxDraw;
		/**
		 * Draw results from the caller; the reference is kept and read on every update, and its
		 * size is read during construction, so it must not be null when the window is built.
		 */
		private List<NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE> heroList;
		/**
		 * 1 selects money for the title, balance and currency icon and is sent back unchanged when
		 * drawing again; any other value selects gold.
		 */
		private int iType;
		
		/**
		 * Parts are added in a fixed order: background, title, card grid, balance text, then the
		 * bottom buttons. The window is then marked as a focused, non-full-screen popup.
		 */
		public RecriutedHeroListWindow(int idWindow , int iType,List<NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE> heroList){
			super(idWindow);
			this.heroList = heroList;
			this.iType = iType;
			addComponentUI(new BackGround("recruitedherolistbg", AnimationConfig.RECRUITED_HERO_LIST_BG_PNG, 0, 0));
			titleButton(550, 75,iType);
			addHeroButtonList();
			// The balance is read from the shared city information once, at build time, so it is
			// not refreshed while the window stays open.
			addComponentUI(new TextLabel((iType==1?Param.getInstance().majorCityInformation.getMoney():Param.getInstance().majorCityInformation.getGold())+"", 300, 555, 538, 80, 0xffffff00, 24, 5));	
			bMoreButton(430, 550);
			MoneyTypeButton(250, 555,iType);
			getRewardButton(650, 550);
			storeHouseButton(870, 550);
			closeButton(1040, 50);
			setCurrentFrameShowWindow(true);
			setFocus(true);
			setListener();
			bFullScreen = false;
		}
		
		private void addHeroButtonList(){
			// Grid origin and cell size: slot i sits at column i%5 and row i/5, so slot 7 lands at
			// x = 2*165+225 = 555, y = 1*194+158 = 352.
			int iX = 225,iY=158,iW=165,iH=194;
			// A single result moves the origin to (550, 250) so card 0 is centred; the other nine
			// slots keep their offsets from that point but are never revealed.
			if(heroList.size() == 1){
				iX = 550;
				iY = 250;
			}
			for(int i=0;i<heroBbgList.length;i++){
				heroBbgList[i] = new Button();
				heroBbgList[i].setScale(false);
				heroBbgList[i].setLocation(new Vec2(i%5*iW+iX, i/5*iH+iY));
				heroBbgList[i].setData(i+"");
				heroBbgList[i].setUnMove(false);
				heroBbgList[i].setRotateY(true);
				heroBbgList[i].setFocus(false);
				heroBbgList[i].setData(i+"");
				// Only slots that have an entry get the placeholder background; slots past the
				// list get none.
				if(i < heroList.size()){
					heroBbgList[i].setButtonBack("recruitherobg");
				}
				addComponentUI(heroBbgList[i]);
				heroBbgList[i].addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						int i = Integer.parseInt(strData);
						// On ID -1 the placeholder is swapped for the rarity frame: herocolor plus
						// the entry's color for heroes, herocolor1 for items.
						if(buttonID == -1){	//挤下去
							if(i<RecriutedHeroListWindow.this.heroList.size()){
								NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE temp = RecriutedHeroListWindow.this.heroList.get(i);
								if(temp != null){
									if(temp.itemID>1000){
										RecriutedHeroListWindow.this.heroBbgList[i].setButtonBack("herocolor"+temp.color);
									}else{
										RecriutedHeroListWindow.this.heroBbgList[i].setButtonBack("herocolor1");
									}
								}
							}
							// This reads idxDraw rather than i, so the prompt window (ID 218)
							// opens for the card being revealed when its color is above 3 and it
							// has a big icon.
							if(RecriutedHeroListWindow.this.heroList.get(idxDraw).color>3 && RecriutedHeroListWindow.this.heroList.get(idxDraw).bigiconId>0 ){
								HeroTopPromptWindow window = new HeroTopPromptWindow(218, RecriutedHeroListWindow.this.heroList.get(idxDraw));
								Windows.getInstance().addWindows(window);
								ManageWindow.getManageWindow().setCurrentFrame(window);
							}
						}else if(buttonID == -2){	//挤上来
							if(i<RecriutedHeroListWindow.this.heroList.size()){
								NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE temp = RecriutedHeroListWindow.this.heroList.get(i);
								if(temp != null){
									if(temp.itemID>1000){
										if(temp.herotype > 0){
											RecriutedHeroListWindow.this.heroTypeList[i].setButtonBack("rstype"+temp.herotype);
										}
										RecriutedHeroListWindow.this.heroNameList[i].setLabelText(temp.heroname);
										RecriutedHeroListWindow.this.heroNameList[i].setColor(Common.getHeroColor(temp.color));
										RecriutedHeroListWindow.this.recruitDesList[i].setLabelText(temp.heroname2);
										RecriutedHeroListWindow.this.bMoneyList[i].setFocus(false);
									}else{
										RecriutedHeroListWindow.this.heroTypeList[i].setFocus(false);
										RecriutedHeroListWindow.this.heroNameList[i].setLabelText(temp.heroname);
										RecriutedHeroListWindow.this.heroNameList[i].setColor(Common.getHeroColor(1));
										RecriutedHeroListWindow.this.bMoneyList[i].setFocus(true);
										RecriutedHeroListWindow.this.recruitDesList[i].setLabelText(""+temp.num);
										
									}
								}
							}
						}
					}
				});
				heroSbgList[i] = new Button();
				heroSbgList[i].setScale(false);
				heroSbgList[i].setLocation(new Vec2(i%5*iW+iX+29, i/5*iH+iY+42));
				heroSbgList[i].setButtonBack("rheadbg1");
				heroSbgList[i].setFocus(false);
				heroSbgList[i].setRotateY(true);
				heroSbgList[i].setFocus(false);
				heroSbgList[i].setData(i+"");
				addComponentUI(heroSbgList[i]);
				heroSbgList[i].addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						int i = Integer.parseInt(strData);
						// On ID -1 the head frame becomes visible and takes rheadbg plus the color
						// for heroes, or rheadbg1 for items.
						if(buttonID == -1){	//挤下去
							if(i<RecriutedHeroListWindow.this.heroList.size()){
								RecriutedHeroListWindow.this.heroSbgList[i].setFocus(true);
								NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE temp = RecriutedHeroListWindow.this.heroList.get(i);
								if(temp != null){
									if(temp.itemID>1000){
										RecriutedHeroListWindow.this.heroSbgList[i].setButtonBack("rheadbg"+temp.color);
									}else{
										RecriutedHeroListWindow.this.heroSbgList[i].setButtonBack("rheadbg1");
									}
								}
							}
						}
					}
				});
				heroIconList[i] = new Button();
				heroIconList[i].setScale(false);
				heroIconList[i].setButtonBack("rheadbg1");
				heroIconList[i].setFocus(false);
				heroIconList[i].setRotateY(true);
				heroIconList[i].setData(i+"");
				heroIconList[i].setFocus(false);
				heroIconList[i].setLocation(new Vec2(i%5*iW+iX+29, i/5*iH+iY+42));
				addComponentUI(heroIconList[i]);
				heroIconList[i].addOnClickListener(new ButtonListener() {
					
					@Override
					public void buttonOnClickAction(int buttonID, String strData) {
						int i = Integer.parseInt(strData);
						// On ID -1 the icon becomes visible. Heroes load their prop bitmap by
						// iconId, and items 1 to 10 each load a fixed ui_menu bitmap. Any other
						// itemID up to 1000 leaves icon null when it is set as the back.
						if(buttonID == -1){	//挤下去
							if(i<RecriutedHeroListWindow.this.heroList.size()){
								NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE temp = RecriutedHeroListWindow.this.heroList.get(i);
								Bitmap icon=null;
								if(temp != null){
									RecriutedHeroListWindow.this.heroIconList[i].setFocus(true);
									if(temp.itemID>1000){
										icon = ResourcesPool.CreatBitmap(2,temp.iconId + "", "prop");
										RecriutedHeroListWindow.this.heroIconList[i].setButtonBack(icon);
									}else{
										if(temp.itemID == 1){
											icon = ResourcesPool.CreatBitmap(2,"lmoney", "ui_menu");
										}else if(temp.itemID == 2){
											icon = ResourcesPool.CreatBitmap(2,"lfood", "ui_menu");
										}else if(temp.itemID == 3){
											icon = ResourcesPool.CreatBitmap(2,"lpbuildingbg5", "ui_menu");
										}else if(temp.itemID == 4){
											icon = ResourcesPool.CreatBitmap(2,"ljungong", "ui_menu");
										}else if(temp.itemID == 5){
											icon = ResourcesPool.CreatBitmap(2,"lshengwangicon", "ui_menu");
										}else if(temp.itemID == 6){
											icon = ResourcesPool.CreatBitmap(2,"lgold", "ui_menu");
										}else if(temp.itemID == 7){
											icon = ResourcesPool.CreatBitmap(2,"lactive", "ui_menu");
										}else if(temp.itemID == 8){
											icon = ResourcesPool.CreatBitmap(2,"lherosoulicon", "ui_menu");
										}else if(temp.itemID == 9){
											icon = ResourcesPool.CreatBitmap(2,"taskexp", "ui_menu");
										}else if(temp.itemID == 10){
											icon = ResourcesPool.CreatBitmap(2,"taskrewardheroexp", "ui_menu");
										}
										RecriutedHeroListWindow.this.heroIconList[i].setButtonBack(icon);
									}
								}
							}
						}
					}
				});
				heroTypeList[i] = new Button();
				heroTypeList[i].setScale(false);
				heroTypeList[i].setFocus(false);
				// The type badge sits 10 pixels left of the card corner and has no listener; its
				// image comes from the -2 handler or updateHeroList.
				heroTypeList[i].setLocation(new Vec2(i%5*iW+iX-10, i/5*iH+iY));
				addComponentUI(heroTypeList[i]);
				bMoneyList[i] = new Button();
				bMoneyList[i].setScale(false);
				bMoneyList[i].setButtonBack("sherosoulicon");
				// The currency icon sits 145 pixels below the card corner; it starts hidden and is
				// shown only for item entries.
				bMoneyList[i].setLocation(new Vec2(i%5*iW+iX+10, i/5*iH+iY+145));
				bMoneyList[i].setFocus(false);
				addComponentUI(bMoneyList[i]);
				// Name and description labels start with null text and hidden. update makes them
				// visible when the card is revealed, and the -2 handler gives them text.
				heroNameList[i] = new TextLabel(null, i%5*iW+iX+81, i/5*iH+iY+5, 150, 80, -600054, 24, 17);
				addComponentUI(heroNameList[i]);
				heroNameList[i].setVisiable(false);
				recruitDesList[i] = new TextLabel(null, i%5*iW+iX+81, i/5*iH+iY+155, 150, 80, -600054, 24, 17);
				addComponentUI(recruitDesList[i]);
				recruitDesList[i].setVisiable(false);
				
			}
		}
		//更新英雄列表信息
		public void updateHeroList(){
			// Fills every slot at once with no animation, using the same per-entry choices as the
			// card listeners. Slots past the list, or all slots when heroList is null, have their
			// parts hidden; a null entry leaves its slot unchanged.
			for(int i=0;i<heroBbgList.length;i++){
				Bitmap icon=null;
				if(heroList == null || i >= heroList.size()){
					heroBbgList[i].setFocus(false);
					heroSbgList[i].setFocus(false);
					heroIconList[i].setFocus(false);
					heroTypeList[i].setFocus(false);
					heroNameList[i].setVisiable(false);
					recruitDesList[i].setVisiable(false);
				}else{
					NetHero.UST_HEROLIST_HERO_NEWJIUGUANHANDLE temp = heroList.get(i);
					if(temp == null)continue;
					if(temp.itemID > 1000){
						heroBbgList[i].setButtonBack("herocolor"+temp.color);
						heroSbgList[i].setButtonBack("rheadbg"+temp.color);
						icon = ResourcesPool.CreatBitmap(2,temp.iconId + "", "prop");
						heroIconList[i].setButtonBack(icon);
						heroTypeList[i].setButtonBack("rstype"+temp.herotype);
						heroNameList[i].setLabelText(temp.heroname);
						heroNameList[i].setColor(Common.getHeroColor(temp.color));
						recruitDesList[i].setLabelText(temp.heroname2);
						bMoneyList[i].setFocus(false);
					}else{
						heroBbgList[i].setButtonBack("herocolor1");
						heroSbgList[i].setButtonBack("rheadbg1");
						heroTypeList[i].setFocus(false);
						heroNameList[i].setLabelText(temp.heroname);
						heroNameList[i].setColor(Common.getHeroColor(1));
						bMoneyList[i].setFocus(true);
						recruitDesList[i].setLabelText(""+temp.num);
						if(temp.itemID == 1){
							icon = ResourcesPool.CreatBitmap(2,"lmoney", "ui_menu");
						}else if(temp.itemID == 2){
							icon = ResourcesPool.CreatBitmap(2,"lfood", "ui_menu");
						}else if(temp.itemID == 3){
							icon = ResourcesPool.CreatBitmap(2,"lpbuildingbg5", "ui_menu");
						}else if(temp.itemID == 4){
							icon = ResourcesPool.CreatBitmap(2,"ljungong", "ui_menu");
						}else if(temp.itemID == 5){
							icon = ResourcesPool.CreatBitmap(2,"lshengwangicon", "ui_menu");
						}else if(temp.itemID == 6){
							icon = ResourcesPool.CreatBitmap(2,"lgold", "ui_menu");
						}else if(temp.itemID == 7){
							icon = ResourcesPool.CreatBitmap(2,"lactive", "ui_menu");
						}else if(temp.itemID == 8){
							icon = ResourcesPool.CreatBitmap(2,"lherosoulicon", "ui_menu");
						}else if(temp.itemID == 9){
							icon = ResourcesPool.CreatBitmap(2,"taskexp", "ui_menu");
						}else if(temp.itemID == 10){
							icon = ResourcesPool.CreatBitmap(2,"taskrewardheroexp", "ui_menu");
						}
						heroIconList[i].setButtonBack(icon);
					}
					
				}
			}
		}
		
		/**
		 * Draw-again button, labelled for ten draws when more than one result is shown and for one
		 * draw otherwise.
		 */
		private void bMoreButton(int iX , int iY){
			Button b = new Button();
			b.setScale(false);
			if(heroList.size() > 1){
				b.setButtonBack("tenmore1");
				b.setButtonPressedEffect("tenmore2");
			}else{
				b.setButtonBack("onemore1");
				b.setButtonPressedEffect("onemore2");
			}
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
			b.addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					// Taps are ignored until every card has been revealed.
					if(idxDraw >= heroList.size()){
						close();
						// Closes first, then requests another draw with the same currency type, 2
						// for a multi-draw or 1 for a single draw, and sets network loading on.
						NetHero.getInstance().sendReplyPacket_hero_newjiuguanhandle(iType, heroList.size()>1 ? 2:1, (byte)0);
						ManageWindow.getManageWindow().setNetLoad(true);
					}
				}
			});
		}
		
		/**
		 * Confirm button; it closes the window once all cards are revealed.
		 */
		private void getRewardButton(int iX , int iY){
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("confirm1");
			b.setButtonPressedEffect("confirm2");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
			b.addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					if(idxDraw >= heroList.size()){
						close();
					}
				}
			});
		}
		
		/**
		 * Storehouse button; after the reveal it closes this window and opens the storehouse
		 * window (ID 45) on page 1 as the current frame.
		 */
		private void storeHouseButton(int iX , int iY){
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("gotostorehouse1");
			b.setButtonPressedEffect("gotostorehouse2");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
			b.addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					if(idxDraw >= heroList.size()){
						close();
						StoreHouseWindow shWindow = new StoreHouseWindow(45);
						shWindow.setPageId(1);
						Windows.getInstance().addWindows(shWindow);
						ManageWindow.getManageWindow().setCurrentFrame(shWindow);
					}
				}
			});
		}
		
		/**
		 * Static title image, money or gold depending on iType, with no listener.
		 */
		private void titleButton(int iX , int iY,int iType){
			Button b = new Button();
			b.setScale(false);
			if(iType == 1){
				b.setButtonBack("moneyrecruittitle");
			}else{
				b.setButtonBack("goldrecruittitle");
			}
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		/**
		 * Static currency icon beside the balance text, chosen the same way as the title.
		 */
		private void MoneyTypeButton(int iX , int iY,int iType){
			Button b = new Button();
			b.setScale(false);
			if(iType == 1){
				b.setButtonBack("money1");
			}else{
				b.setButtonBack("minigold");
			}
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		/**
		 * Places a static soul icon at the given point with no listener.
		 */
		private void soulIconButton(int iX , int iY){
			Button b = new Button();
			b.setScale(false);
			b.setButtonBack("sherosoulicon");
			b.setLocation(new Vec2(iX, iY));
			addComponentUI(b);
		}
		
		/**
		 * Closes at any time, unlike the bottom buttons, which wait for the reveal to finish.
		 */
		private void closeButton(int iX , int iY){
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

		

		/**
		 * Nothing is painted here and no resources are loaded: paint returns true,
		 * getResourceCount returns 0 and loadResource returns false.
		 */
		@Override
		public boolean paint(Canvas canvas) {
			return true;
		}

		@Override
		public int getResourceCount() {
			return 0;
		}

		@Override
		public void ready() {
			setCurrentFrameShowWindow(true);
		}

	

		@Override
		public boolean loadResource(int paramInt) {
			return false;
		}
		
		/**
		 * Drives the reveal one step per call, and does nothing while another window ID is the
		 * current one.
		 */
		@Override
		public void update() {
			super.update();
			if(Windows.getInstance().getCurrentWindowID() != this.windowID){
				return;
			}
			// The first call for a card shows all of its parts. A later call, once the
			// background's rotation flag is clear, moves idxDraw on. With three results the index
			// goes 0, 1, 2 and stops at 3.
			if(idxDraw>=0 && idxDraw < heroList.size()){
				if(!heroBbgList[idxDraw].getFocus()){
					heroBbgList[idxDraw].setFocus(true);
					heroSbgList[idxDraw].setFocus(true);
					heroIconList[idxDraw].setFocus(true);
					heroTypeList[idxDraw].setFocus(true);
					heroNameList[idxDraw].setVisiable(true);
					recruitDesList[idxDraw].setVisiable(true);
				}else{
					if(!heroBbgList[idxDraw].getRotateY()){
						idxDraw ++;
					}
				}
			}
		}

		@Override
		public void onTouch(MotionEvent event) {
			super.onTouch(event);
		}
		
		/**
		 * Each touch handler passes the event to the parent window and returns true to report it
		 * handled.
		 */
		@Override
		public boolean onTouchEventDown(MotionEvent event, float mouseX,
				float mouseY) {
			super.onTouchEventDown(event, mouseX, mouseY);
			return true;
		}
		
		@Override
		public boolean onTouchEventMove(MotionEvent event, float mouseX,
				float mouseY) {
			super.onTouchEventMove(event, mouseX, mouseY);
			return true;
		}
		
		@Override
		public boolean onTouchEventPointerDown(MotionEvent event, float mouseX,
				float mouseY) {
			super.onTouchEventPointerDown(event, mouseX, mouseY);
			return true;
		}
		
		@Override
		public boolean onTouchEventUp(MotionEvent event, float mouseX,
				float mouseY) {
			super.onTouchEventUp(event, mouseX, mouseY);
			return true;
		}

		

		@Override
		public void onClick() {
			
		}

		/**
		 * Removes this window by its ID; every close path, including the bottom buttons, goes
		 * through here.
		 */
		@Override
		public void close() {
			Windows.getInstance().removeWindows(this.windowID);
		}

		@Override
		public void showWindow() {
			super.showWindow();
		}

		@Override
		public void hideWindow() {
			
		}

	}
