/*
 * Builds a fixed-layout, non-fullscreen window with five tab buttons and four property columns.
 * Each column's labels show a level, a current value, a next value and an item count, all read
 * from Param's shared soldierList. Two state fields drive the screen: heroType (1 to 5, set by the
 * tabs) and addType (1 to 4, set by the column backgrounds). heroType picks which list entries
 * fill the columns, and both values go out with the request sent by the two action buttons. Tab
 * bitmaps must be loaded before the tabs are styled; hideWindow recycles them and showWindow
 * reloads them and restores the selected tab.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

public class HeroIntensityWindow extends ParentWindow {
	/**
	 * One tab per hero type: tab index i stands for heroType i+1 and is stored as the button's
	 * data string.
	 */
	private Button[] titleButton= new Button[5];
	/**
	 * Selected-tab images, indexed like titleButton; loadItemTypeName fills them and
	 * releaseItemTypeName recycles them and sets them to null.
	 */
	private Bitmap[] itemTypeList = new Bitmap[5];
	private Bitmap[] unItemTypeList = new Bitmap[5];
	
	/**
	 * Parallel arrays for the four columns: index i is column i and matches addType i+1.
	 */
	private Button[] bIntensityPropertyBg = new Button[4];
	private Button[] bIntensityProperty = new Button[4];
	private Button[] bIntensityPropertyIcon = new Button[4];
	private Button[] bIntensityPropertyLvBg = new Button[4];
	private TextLabel[]  tlIntensityPropertyLv = new TextLabel[4];
	private Button[] bIntensityPropertyValueBg = new Button[4];
	private TextLabel[]  tlIntensityPropertyCurValue = new TextLabel[4];
	private TextLabel[]  tlIntensityPropertyNextValue = new TextLabel[4];
	
	private Button[] bIntensityDisscussFont = new Button[4];
	private Button[] bIntensityDisscussIcon = new Button[4];
	private Button[] bIntensityDisscussBg = new Button[4];
	private TextLabel[]  tlIntensityDisscussValue = new TextLabel[4];
	
	private TextLabel tlBuildingLevel;
	
	/**
	 * One-based; it must stay within 1..5 because showWindow converts it to a tab index with
	 * heroType-1.
	 */
	private int heroType=1;
	private int addType=1;
	
	public HeroIntensityWindow(int idWindow) {
		super(idWindow);
		
		BackGround bg = new BackGround("herointensitybg",AnimationConfig.HERO_INTENSITY_BG_PNG, 0, 0);
		addComponentUI(bg);
		
		// Order matters: loadItemTypeName has to run before addTitleList, because addTitleList
		// calls updateTitle(0), which assigns the tab bitmaps. Reversing the two would give the
		// tabs null images.
		addUpdateComponent();
		loadItemTypeName();
		addTitleList();
		addHeroIntensityBgList();
		intensityButton(440,610);
		intensityTenButton(690,610);
		
		closeButton(1105, 10);
		
		setCurrentFrameShowWindow(true);
		setFocus(true);
		setListener();
		bFullScreen = false;
	}
	
	public void addTitleList() {
		for (int i=0;i<titleButton.length;i++) {
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			// The index travels as the data string and is parsed back in the listener, so every
			// tab can share the same listener code.
			titleButton[i].setData(""+i);
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// Example: tapping the third tab passes "2", so idx is 2, heroType becomes 3,
					// and the tabs are restyled before the labels refresh.
					heroType = idx+1;
					updateTitle(idx);
					updateHeroIntensityData();
				}
			});
		}
		// Starts with the first tab highlighted, matching heroType's default of 1.
		updateTitle(0);
	}
	
	public void addUpdateComponent(){
		int iX =465;
		int iY =62;
		
		// building level badge and value
		LvButton(iX, iY);
		// The level is read once here from building area 6's rolePro; it changes only when
		// updateBuildingLevel is called.
		tlBuildingLevel = new TextLabel(""+ MajorCityMap.getTargetBuildingAllArea(
				 6).rolePro.getLevel(), 510, 60, 225, 180, -256, 24, 5);
		addComponentUI(tlBuildingLevel);
		buildingUpdateButton(570, 42);
	}
	
	private void LvButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("lv");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
	}
	
	private void buildingUpdateButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("buildingupdate1");
		b.setButtonPressedEffect("buildingupdate1");
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);	
		// opens the building upgrade window in place of this one
		b.addOnClickListener(	 new ButtonListener() {
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				BuildingUpdateWindow rWindow = new BuildingUpdateWindow(43, MajorCityMap.getTargetBuildingAllArea(
						6));
				Windows.getInstance().addWindows(rWindow);
				ManageWindow.getManageWindow().setCurrentFrame(rWindow);
				// close() removes this window by its own windowID after the upgrade window has
				// been made the current frame.
				close();
			}
		});
	}
	
	public void updateBuildingLevel() {	
		// Skips the refresh if the label has not been created yet.
		if(tlBuildingLevel != null){
			tlBuildingLevel.setLabelText(""+MajorCityMap.getTargetBuildingAllArea(
					6).rolePro.getLevel());
		}
	}
	
	public void addHeroIntensityBgList(){
		int iX=153;
		int iY=200;
		int iW=250;
		for (int i=0;i<bIntensityPropertyBg.length;i++) {
			bIntensityPropertyBg[i] = new Button();
			bIntensityPropertyBg[i].setScale(false);
			bIntensityPropertyBg[i].setData(""+i);
			// Columns are 250 px apart: column i starts at x = 153 + 250*i, so the fourth column
			// starts at 903. All of its child widgets are offset from that x.
			bIntensityPropertyBg[i].setLocation(new Vec2(i*iW+iX, iY));
			addComponentUI(bIntensityPropertyBg[i]);
			
			bIntensityPropertyBg[i].addOnClickListener(new ButtonListener() {
				@Override
				public void buttonOnClickAction(int buttonID, String strData) {
					int idx = Integer.parseInt(strData);
					// addType changes only the highlight and what the action buttons send.
					// updateHeroIntensityData always fills all four columns, whichever column is
					// selected.
					addType = idx+1;
					updateHeroIntensityBgTitle(idx);
					updateHeroIntensityData();
				}
			});
			
			bIntensityProperty[i] = new Button();
			bIntensityProperty[i].setScale(false);
			bIntensityProperty[i].setButtonBack("hproperty"+(i+1));
			bIntensityProperty[i].setLocation(new Vec2(i*iW+iX+72, 220));
			addComponentUI(bIntensityProperty[i]);
			
			bIntensityPropertyIcon[i] = new Button();
			bIntensityPropertyIcon[i].setScale(false);
			bIntensityPropertyIcon[i].setButtonBack("hpropertyicon"+(i+1));
			bIntensityPropertyIcon[i].setLocation(new Vec2(i*iW+iX+67, 265));
			addComponentUI(bIntensityPropertyIcon[i]);
			
			bIntensityPropertyLvBg[i] = new Button();
			bIntensityPropertyLvBg[i].setScale(false);
			bIntensityPropertyLvBg[i].setButtonBack("herointensitylvbg");
			bIntensityPropertyLvBg[i].setLocation(new Vec2(i*iW+iX+57,385));
			addComponentUI(bIntensityPropertyLvBg[i]);
			
			// Starts with no text; updateHeroIntensityData fills it in.
			tlIntensityPropertyLv[i] = new TextLabel(null, i*iW+iX+112, 392, 150, 80, -600054, 24, 17);
			addComponentUI(tlIntensityPropertyLv[i]);
			
			bIntensityPropertyValueBg[i] = new Button();
			bIntensityPropertyValueBg[i].setScale(false);
			bIntensityPropertyValueBg[i].setButtonBack("herointensityvaluebg");
			bIntensityPropertyValueBg[i].setLocation(new Vec2(i*iW+iX+21, 430));
			addComponentUI(bIntensityPropertyValueBg[i]);
			
			tlIntensityPropertyCurValue[i] = new TextLabel(null, i*iW+iX+100, 440, 150, 80, -600054, 24, 5);
			addComponentUI(tlIntensityPropertyCurValue[i]);
			tlIntensityPropertyNextValue[i] = new TextLabel(null, i*iW+iX+100, 482, 150, 80, -600054, 24, 5);
			addComponentUI(tlIntensityPropertyNextValue[i]);
			
			bIntensityDisscussFont[i] = new Button();
			bIntensityDisscussFont[i].setScale(false);
			bIntensityDisscussFont[i].setButtonBack("discussfont");
			bIntensityDisscussFont[i].setLocation(new Vec2(i*iW+iX+17, 560));
			addComponentUI(bIntensityDisscussFont[i]);
			
			bIntensityDisscussBg[i] = new Button();
			bIntensityDisscussBg[i].setScale(false);
			bIntensityDisscussBg[i].setButtonBack("herotransferbg2");
			bIntensityDisscussBg[i].setLocation(new Vec2(i*iW+iX+97, 560));
			addComponentUI(bIntensityDisscussBg[i]);
			
			tlIntensityDisscussValue[i] = new TextLabel(null, i*iW+iX+142, 560, 150, 80, -600054, 24, 5);
			addComponentUI(tlIntensityDisscussValue[i]);
			
			bIntensityDisscussIcon[i] = new Button();
			bIntensityDisscussIcon[i].setScale(false);
			bIntensityDisscussIcon[i].setButtonBack("minijungong");
			bIntensityDisscussIcon[i].setLocation(new Vec2(i*iW+iX+90, 560));
			addComponentUI(bIntensityDisscussIcon[i]);
		}
		
		// Highlights the first column, matching addType's default of 1, and fills the labels for
		// the default hero type.
		updateHeroIntensityBgTitle(0);
		updateHeroIntensityData();
	}
	
	private void updateHeroIntensityBgTitle(int idx) {
		// Exactly one background, the one at idx, gets the selected image.
		for (int i=0;i<bIntensityPropertyBg.length;i++) {
			if(i == idx) {
				bIntensityPropertyBg[i].setButtonBack("sintensitybg1");
			}else {
				bIntensityPropertyBg[i].setButtonBack("sintensitybg2");
			}
		}
	}
	
	private void updateTitle(int idx) {
		int iX = 150;
		int iY = 135;
		int iW = 142;
		// the selected tab is drawn higher and wider than the others
		for (int i=0;i<titleButton.length;i++) {
			if(i == idx) {
				titleButton[i].setButtonBack(itemTypeList[i]);
				titleButton[i].setLocation(new Vec2(iX, 118));
				// The selected tab takes 190 px and the others 142 px. Example with idx 1: the
				// tabs land at x 150, 292, 482, 624 and 766, and only the second sits at y 118.
				iX = iX + 190;
			}else {
				titleButton[i].setButtonBack(unItemTypeList[i]);
				titleButton[i].setLocation(new Vec2(iX, iY));
				iX = iX + iW;
			}
		}
	}
	
	private void loadItemTypeName() {
		// Only null entries are created, so a repeated call after the constructor loads nothing
		// again until releaseItemTypeName has cleared the slots.
		if(unItemTypeList != null) {
			for (int i=0;i<unItemTypeList.length;i++) {
				if(unItemTypeList[i]==null) {
					unItemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "unhititle"+(i+1),
							"ui_menu");
				}
			}
		}
		
		if(itemTypeList != null) {
			for (int i=0;i<itemTypeList.length;i++) {
				if(itemTypeList[i]==null) {
					itemTypeList[i] = ResourcesPool.CreatBitmap(
							2, "hititle"+(i+1),
							"ui_menu");
				}
			}
		}
	}
	
	private void releaseItemTypeName() {
		if(unItemTypeList != null) {
			for (int i=0;i<unItemTypeList.length;i++) {
				// Already recycled bitmaps are skipped; each freed slot is set to null so the next
				// loadItemTypeName creates it again.
				if (unItemTypeList[i] != null && !unItemTypeList[i].isRecycled()) {
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		
		if(itemTypeList != null) {
			for (int i=0;i<itemTypeList.length;i++) {
				if (itemTypeList[i] != null && !itemTypeList[i].isRecycled()) {
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
	}
	
	// fills each property column with the entry matching the selected hero type
	public void updateHeroIntensityData(){
		// When the list is null, every label keeps its previous text.
		if(Param.getInstance().soldierList!=null){
			 for (int i=0;i<tlIntensityPropertyLv.length;i++) {
				 // Each column is a linear scan of the list, and the break keeps the first entry
				 // whose heroType and addType (column i+1) both match. If no entry matches, that
				 // column keeps whatever it showed before.
				 for(int j = 0; j<Param.getInstance().soldierList.size();j++) {
					 NetHero.UST_SOLDIERLIST_HERO_HEROTYPEINTENSIFYLIST t = Param.getInstance().soldierList.get(j);					
				 if(t.heroType == heroType && t.addType == (i+1)) {
					 // Every column shows the atk-named fields of its matched entry, whichever
					 // property the column stands for.
					 tlIntensityPropertyLv[i].setLabelText("Lv"+t.atklevel);
					 tlIntensityPropertyCurValue[i].setLabelText(""+t.atk);
					 tlIntensityPropertyNextValue[i].setLabelText(""+t.atkNext);
					 tlIntensityDisscussValue[i].setLabelText(""+t.atkNeedItemNUm);
					 break;
				 }
			 }
		 }			
		 		
		}
	}
	
	public void updateAttackHun(){
	}
	
	private void intensityButton(int iX,int iY){
		Button b = new Button();
		b.setButtonBack("herointensity1");
		b.setButtonPressedEffect("herointensity2");
		b.setScale(false);
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// The manager's network-load flag is set just before the request goes out.
				ManageWindow.getManageWindow().setNetLoad(true);
				// Sends the current heroType and addType; the third argument is 1 here and 2 in
				// the ten-times button, which is the only difference between the two requests.
				NetHero.getInstance().sendReplyPacket_hero_dillsoldier(
						heroType,addType,1, (byte)0);
			}
		});
	}
	
	private void intensityTenButton(int iX,int iY){
		Button b = new Button();
		b.setButtonBack("herointensityten1");
		b.setButtonPressedEffect("herointensityten2");
		b.setScale(false);
		b.setLocation(new Vec2(iX,iY));
		addComponentUI(b);
		b.addOnClickListener(new  ButtonListener(){
			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				ManageWindow.getManageWindow().setNetLoad(true);
				NetHero.getInstance().sendReplyPacket_hero_dillsoldier(
						heroType,addType,2, (byte)0);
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
			public void buttonOnClickAction(int buttonID, String strData) {
				// Removes the window registered under id 38 from Windows.
				Windows.getInstance().removeWindows(38);
			}
		});
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public int getResourceCount() {
		return 0;
	}

	@Override
	public void hideWindow() {
		// Only the tab bitmaps are released here; showWindow reloads them and reassigns them to
		// the tabs through updateTitle.
		releaseItemTypeName();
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
	}

	@Override
	public boolean paint(Canvas c) {
		return false;
	}

	public void setListener() {
	}

	@Override
	public void showWindow() {
		super.showWindow();
		// Reloads the bitmaps first so that updateTitle hands the tabs fresh images, then restores
		// the tab last selected through heroType.
		loadItemTypeName();
		updateTitle(heroType-1);
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX,
			float mouseY) {
		super.onTouchEventDown(event, mouseX, mouseY);
		// Reports the event as handled whatever the parent returned, and the other touch handlers
		// below do the same.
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
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
		super.onTouchEventUp(event, mouseX, mouseY);
		return true;
	}
}
