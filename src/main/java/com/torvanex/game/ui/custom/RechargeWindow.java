/*
 * Shows a recharge window with a VIP progress panel above a two-by-three grid of recharge offers,
 * paged six at a time from Param.getInstance().rechargeList. The constructor builds every widget
 * once, then updateItemInfo fills the six slots for the current page (iPage) or blanks slots past
 * the end of the list. The page arrows change iPage, rewrite the "page/total" label and call
 * updateItemInfo again. Tapping a filled slot sends a recharge check for that entry's pid and sets
 * the manager's net-load flag. updateVipInfo re-reads the VIP figures from Param into the panel
 * widgets.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.TextImageLabel;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

public class RechargeWindow extends ParentWindow{
	/**
	 * Zero-based index of the page on show; starts at 0 and is shown to the player as iPage + 1.
	 */
	private int iPage;
	private Button bPageBg;//页码
	/**
	 * These initial buttons are replaced when the constructor calls downNextPageTitle and
	 * upNextPageTitle.
	 */
	private Button bDownNextPage = new Button();//下一页
	private Button bUpNextPage = new Button();//上一页
	
	/**
	 * Parallel per-slot arrays: index i is the same on-screen slot in each, and slot i shows
	 * rechargeList entry iPage * 6 + i.
	 */
	private Button[] bItemBg=new Button[6];
	private Button[] bItem=new Button[6];
	private Button[] bMoney = new Button[6];
	private TextLabel[] tlItemName=new TextLabel[6];
	private TextLabel[] tlItemPrice = new TextLabel[6];
	private TextLabel[] tlItemDes1 = new TextLabel[6];
	private TextLabel[] tlItemDes2 = new TextLabel[6];
	
	/**
	 * VIP panel widgets, created in the constructor and refreshed by updateVipInfo.
	 */
	private TextImageLabel vipNum = null;
	private FightExpBar bExp = null;
	private TextLabel tlCount = null;
	private TextImageLabel vipLNum = null;
	private TextLabel tlAddCount = null;
	private TextImageLabel vipNextLevel = null;
	
	private TextLabel tlPage;
	
	public RechargeWindow(int idWindow) {
		super(idWindow);
		addComponentUI(new BackGround("rechangebg",AnimationConfig.RECHANGE_BG_PNG,0,0));
		
		// vip
		vipNum = new TextImageLabel(Param.getInstance().majorCityInformation.getViplevel(), 325, 162, "viplnum");
		addComponentUI(vipNum);
		
		bExp = new FightExpBar("alchemyexpbg", "alchemyexp", Param.getInstance().majorCityInformation.getVipCurrentNum(),
				Param.getInstance().majorCityInformation.getVipNextNum(), 425, 180);
		addComponentUI(bExp);
		tlCount = new TextLabel(Param.getInstance().majorCityInformation.getVipCurrentNum() + "/"
				+ Param.getInstance().majorCityInformation.getVipNextNum(), 590, 172, 295, 40, -1, 24, 17);
		addComponentUI(tlCount);

		vipLNum = new TextImageLabel(Param.getInstance().majorCityInformation.getViplevel(), 625, 145, "vipmnum");
		addComponentUI(vipLNum);

		// The remaining amount and next-level number are only built below level 10, so at level 10
		// or more those two fields stay null.
		if (Param.getInstance().majorCityInformation.getViplevel() < 10) {

			// Amount still needed for the next level, e.g. current 300 and next 500 shows "200".
			tlAddCount = new TextLabel("" + (Param.getInstance().majorCityInformation.getVipNextNum() - Param.getInstance().majorCityInformation.getVipCurrentNum()), 545, 205, 350, 80, -1, 24, 17);
			addComponentUI(tlAddCount);

			vipNextLevel = new TextImageLabel((Param.getInstance().majorCityInformation.getViplevel() + 1), 815, 212, "vipmnum");
			addComponentUI(vipNextLevel);
		}
		
		
		pageBgButton(610 , 618);
		tlPage = new TextLabel("" + (iPage + 1), 640, 615, 295, 40, -1, 24, 17);
		addComponentUI(tlPage);
		
		upNextPageTitle(505 , 615);
		downNextPageTitle(692 , 615);
		vipButton(945,155);
		
		// Must run before updateItemInfo, which indexes the slot arrays this fills.
		addItemList();
		
		//刷新商品信息
		updateItemInfo();
		
		//根据rechargeList的内容确定页码显示
		if(Param.getInstance().rechargeList != null)
		{
			// Rounds up to whole pages: 13 entries gives 13 / 6 = 2 plus one for the remainder, so
			// the label reads "1/3".
			int iTotlePage = Param.getInstance().rechargeList.size()/6 ;
			if (Param.getInstance().rechargeList.size() % 6 > 0) {
				iTotlePage++;
			}
			if(tlPage != null)
			{
				tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
			}
		}
		closeButton(1105,10);
		setListener();
		
		bFullScreen=false;
		
		
	}
	
	/**
	 * Re-reads the same Param values the constructor used; the null checks cover the widgets that
	 * were never built because the level was 10 or more at construction.
	 */
	public void updateVipInfo(){
		if(vipNum!=null){
			vipNum.setLabelText(""+Param.getInstance().majorCityInformation.getViplevel());
		}
		
		if(bExp!=null){
			
			bExp.setExpValue(Param.getInstance().majorCityInformation.getVipCurrentNum(), Param.getInstance().majorCityInformation.getVipNextNum());
		}
		
		if(tlCount!=null){
			tlCount.setLabelText((Param.getInstance().majorCityInformation.getVipCurrentNum())+"/"+Param.getInstance().majorCityInformation.getVipNextNum());
		}
		
		if(vipLNum!=null){
			vipLNum.setLabelText(Param.getInstance().majorCityInformation.getViplevel()+"");
		}
		
		// Even if the level drops below 10 later, nothing new is created here; only existing
		// labels are updated.
		if (Param.getInstance().majorCityInformation.getViplevel() < 10) {

			if(tlAddCount!=null){
				tlAddCount.setLabelText(""+(Param.getInstance().majorCityInformation.getVipNextNum() - Param.getInstance().majorCityInformation.getVipCurrentNum()));
			}
			
			if(vipNextLevel!=null){
				vipNextLevel.setLabelText((Param.getInstance().majorCityInformation.getViplevel()+1)+"");
			}
		}
		
	}
	
	public void  updatePoints(){
		
	}
	
	
	//页码的背景
	private void pageBgButton(int iX,int iY)
	{
		bPageBg= new Button();
		bPageBg.setScale(false);
		bPageBg.setButtonBack("pagebg");
		bPageBg.setLocation(new Vec2(iX,iY));
		addComponentUI(bPageBg);
	}
	
	
	//vip
	private void vipButton(int iX,int iY){
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("rolevip1");
		b.setButtonPressedEffect("rolevip2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData) {
				// Opens the VIP window with id 82, makes it the current frame, then closes this
				// window.
				VipWindow window = new VipWindow(82);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
				RechargeWindow.this.close();
			}
		});
	}
	
	
	//取得具体页数的itemlist
	public List<PackageObject> getItemList(int iPageId) 
	{
		// Collects rmShopItemList entries whose pageId equals the argument, keeping list order;
		// returns an empty list when none match.
		List<PackageObject> tempItemList = new ArrayList<PackageObject>();
		for (int i = 0; i < Param.getInstance().rmShopItemList.size(); i++) {
			PackageObject po = Param.getInstance().rmShopItemList.get(i);
			if (po.getPageId() == iPageId) {
				tempItemList.add(po);
			}
		}
		return tempItemList;
	}
	

	
	
	public void addItemList()
	{
		// Slot grid origin and cell size: column is i % 2, row is i / 2, so slot 3 sits at (158 +
		// 492, 263 + 117) = (650, 380).
		int iX = 158,iY = 263;
		int iW = 492,iH = 117;
		for(int i = 0;i < bItemBg.length;i++)
		{
			
			//背景
			bItemBg[i]=new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setButtonBack("rechangeitembg");
			bItemBg[i].setButtonPressedEffect("rechangeitembgp");
			bItemBg[i].setLocation(new Vec2(iX + (i % 2)*iW,iY + (i / 2)*iH));
			// The slot index travels as the button's data string so the shared listener code can
			// parse it back.
			bItemBg[i].setData(""+i);
			addComponentUI(bItemBg[i]);
			
			bItemBg[i].addOnClickListener(new ButtonListener() {
			public void buttonOnClickAction(int buttonID,String strData) {
				
				// Maps the slot to a list entry, e.g. page 1 (second page) slot 2 gives entry 8;
				// taps on slots beyond the list end do nothing.
				int idx = Integer.parseInt(strData);
				if (Param.getInstance().rechargeList != null
						&& iPage * 6 + idx < Param.getInstance().rechargeList
								.size()) {
					NetSystem.UST_RECHARGELIST_SYSTEM_RECHARGE pk = null;
					if (iPage * 6 + idx < Param.getInstance().rechargeList.size())
					{
						pk = Param.getInstance().rechargeList
								.get(iPage * 6 + idx);

					}
					if(pk!=null){
						NetSystem.getInstance().sendReplyPacket_system_rechargecheck(pk.pid, (byte)0);
						// Raised after the check request is sent, while the reply is pending.
						ManageWindow.getManageWindow().setNetLoad(true);
					}
					
					
				}
			}
			});
			
			//物品图标
			bItem[i]= new Button();
			bItem[i].setScale(false);
			// Icon and recommend badge share the slot background's top-left corner and draw over
			// it.
			bItem[i].setLocation(new Vec2(iX + (i % 2)*iW,iY + (i / 2)*iH));
			bItem[i].setData(""+i);
			addComponentUI(bItem[i]);
			
			//推荐标志
			bMoney[i]= new Button();
			bMoney[i].setScale(false);
			bMoney[i].setButtonBack("recommend");
			bMoney[i].setLocation(new Vec2(iX + (i % 2)*iW,iY + (i / 2)*iH));
			addComponentUI(bMoney[i]);
			
			//name
			tlItemName[i]= new TextLabel(null,iX+ (i % 2)*iW +135, iY + (i/2)*iH +5, 330,80, -1,24,5);
			addComponentUI(tlItemName[i]);
			
			//price
			tlItemPrice[i] = new TextLabel(null,iX+ (i % 2)*iW +360, iY + (i/2)*iH +5, 330,80, -256,24,5);
			addComponentUI(tlItemPrice[i]);
			
			tlItemDes1[i] = new TextLabel(null,iX+ (i % 2)*iW +135, iY + (i/2)*iH +42, 430,80, -1,20,5);
			addComponentUI(tlItemDes1[i]);
			
			tlItemDes2[i] = new TextLabel(null,iX+ (i % 2)*iW +135, iY + (i/2)*iH +67, 430,80, -1,20,5);
			addComponentUI(tlItemDes2[i]);
			
		}
	}
	
	/**
	 * Returns without touching the slots when rechargeList is null; otherwise each slot either
	 * shows its entry or is cleared.
	 */
	public void updateItemInfo()
	{

		if(Param.getInstance().rechargeList == null)
			return;
		
		for(int i = 0 ;i < tlItemName.length;i++)
		{
			if(iPage * 6 + i < Param.getInstance().rechargeList.size())
			{
				NetSystem.UST_RECHARGELIST_SYSTEM_RECHARGE pk = null;
				if(iPage * 6 + i < Param.getInstance().rechargeList.size())
				{
					pk = Param.getInstance().rechargeList.get(iPage * 6 + i);
					
				}
				// Focus on the background and icon buttons is set true for filled slots and false
				// for empty ones.
				bItemBg[i].setFocus(true);
				bItem[i].setFocus(true);
				Bitmap icon = ResourcesPool.CreatBitmap(2, ""+pk.icon, "prop");
				bItem[i].setIcon(icon);
				// dikuang value 1 picks the second frame art; any other value picks the first.
				if(pk.dikuang==1)
				bItem[i].setButtonBack("rechangeitembg2");
				else
				bItem[i].setButtonBack("rechangeitembg1");
					
				tlItemPrice[i].setLabelText(pk.money + "元");
				
				tlItemDes1[i].setLabelText(pk.desc1);
				tlItemDes2[i].setLabelText(pk.desc2);
				
				if(tlItemName[i] != null)
					tlItemName[i].setLabelText(pk.name);
				// A positive tuijian shows the recommend badge; zero or less hides it.
				if(pk.tuijian > 0)
					bMoney[i].setFocus(true);
				else
					bMoney[i].setFocus(false);
				
			}else
			{
				// Slots past the list end lose focus and their text is cleared, so leftovers from
				// the previous page do not stay visible.
				bItemBg[i].setFocus(false);
				bItem[i].setFocus(false);
				bMoney[i].setFocus(false);
				tlItemName[i].setLabelText(null);
				tlItemDes1[i].setLabelText(null);
				tlItemPrice[i].setLabelText(null);
				tlItemDes2[i].setLabelText(null);
			}
		}
	}
	
	// 下一页
	public void downNextPageTitle(int iX, int iY) {
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID,String strData) {

				if (Param.getInstance().rechargeList == null) {
					return;
				}

				int iTotlePage = Param.getInstance().rechargeList.size()/6 ;
				if (Param.getInstance().rechargeList.size() % 6 > 0) {
					iTotlePage++;
				}

				// Only advances when not already on the last page, e.g. with 3 pages iPage stops
				// at 2.
				if (iPage < iTotlePage - 1) {
					iPage++;

					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
					}
					if (Param.getInstance().rechargeList != null) {

						updateItemInfo();

					}
					// Swaps the previous-page arrow from its disabled art to its active art once
					// past the first page.
					if (iPage > 0) {
						bUpNextPage.setButtonBack("upnextpage1");
						bUpNextPage.setButtonPressedEffect("upnextpage2");
					}

				}

			}
		});
	}
	
	// 上一页
	public void upNextPageTitle(int iX, int iY) {

		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		// Starts with disabled art because the window opens on page 0.
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID,String strData) {
				// Ignored on the first page; otherwise recounts pages from the list and steps back
				// one.
				if (iPage >= 1) {

					int iTotlePage = Param.getInstance().rechargeList.size() / 6;
					if (Param.getInstance().rechargeList.size() % 6 > 0) {
						iTotlePage++;
					}

					iPage--;
					if (tlPage != null) {
						tlPage.setLabelText((iPage + 1) + "/" + iTotlePage);
					}
					if (Param.getInstance().rechargeList != null) {
						updateItemInfo();
					}
					// Back on the first page, the arrow returns to its disabled art and loses its
					// pressed effect setting.
					if (iPage == 0) {
						bUpNextPage.setButtonBack("unupnextpage");
					}

				}
			}

		});
	
	}
	

	//关闭
	private void closeButton(int iX, int iY) {
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener() {

			public void buttonOnClickAction(int buttonID,String strData) {
				// Goes through this class's close, which removes the window by its id.
				RechargeWindow.this.close();
			}
		});
	}
	
	public void setListener(){  
		

	}
	

	@Override
	public boolean paint(Canvas canvas) {
		// Reports success without drawing anything itself; the added components are handled
		// elsewhere.
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	

	@Override
	public int getResourceCount() {
		// No resources are loaded in steps, so the count is zero and loadResource reports false.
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
		// Passes the event to the base window, then always reports it as consumed.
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
		
		// Marks the window to be shown in the current frame once it is ready.
		setCurrentFrameShowWindow( true );
        
	}

	
	
	
	@Override
	public void close() {
		// Removes this window from the Windows registry by its windowID.
		Windows.getInstance().removeWindows( windowID );
	}

	

	@Override
	public void hideWindow() {
		
	}

	

	@Override
	public void showWindow() {
		super.showWindow();
		
	}
}
