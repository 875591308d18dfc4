/*
 * Shows the national-war exchange shop as a paged grid of six slots, three columns by two rows,
 * over the shared list Param.getInstance().cwShopItemList. The constructor builds the backdrop,
 * contribution label, page controls and slot widgets, then fills the slots through updateItemInfo
 * and sets the page label. The page buttons move iPage and refill the slots. Each slot's buttons
 * turn their slot number into a list index, iPage * iTotleCount + slot, at click time. Those
 * clicks open a detail window, open a quantity window for the exchange, or post a "cannot
 * exchange" system message.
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

/********************************************
 * 功能说明：国战兑换商店界面
 ********************************************/
public class CountryWarMallWindow extends ParentWindow
{
	//下一页
	private Button bDownNextPage = new Button();
	//上一页
	private Button bUpNextPage = new Button();
	
	/**
	 * Slots per page. Field initializers run in order, so this is set before the six arrays below
	 * are sized from it. The grid layout (column i%3, row i/3) and every list index depend on it.
	 */
	private int iTotleCount = 6;//页显示数目
	private Button [] bItemBg = new Button [iTotleCount];//道具底框
	private Button [] bItem = new Button [iTotleCount];//道具框
	private Button [] bMoney = new Button [iTotleCount];//此兑换消耗的物品类型
	private Button [] bExchange = new Button [iTotleCount];//兑换按钮
	private TextLabel [] tlItemName = new TextLabel [iTotleCount];//道具名字
	private TextLabel [] tlItemPrice = new TextLabel [iTotleCount];//道具价格
	
	private TextLabel tfGold = null;//国战贡献
	
	private TextLabel tlPage;//页数文字
	/**
	 * Zero-based current page, shown to the player as iPage+1. It starts at 0.
	 */
	private int iPage;//页数
	/**
	 * Entry picked by the last exchange click. Each click resets it to null first, so an empty
	 * slot never reuses an earlier pick.
	 */
	private PackageObject selectedPackage;
	public CountryWarMallWindow(int idWindow)
	{
		super(idWindow);
		
		//背景
		BackGround imgBg = new BackGround("countrywarmallbg", AnimationConfig.COUNTRY_WAR_MALL_BG_PNG, 0, 0);
		addComponentUI(imgBg);
		
		//国战贡献
		tfGold = new TextLabel(null, 250, 155, 450, 80, 0xfff6d80a, 24, 5);
		addComponentUI(tfGold);
		
		//翻页按钮区域
		pageBgButton(608, 598);
		//页数
		tlPage = new TextLabel(""+(iPage+1), 640, 595, 295, 40, 0xffffffff, 24, 17);
		addComponentUI(tlPage);
		
		//上一页
		upNextPageTitle(505, 595);
		//下一页
		downNextPageTitle(692, 595);
		
		//添加所有商品的列表
		addItemList();
		
		//更新商品属性
		updateItemInfo();
		
		//设置页数
		if (Param.getInstance().cwShopItemList != null)
		{
			// Ceiling division for the page count. For example, 14 items give 14/6 = 2, plus one
			// for the remainder of 2, so 3 pages. 12 items give exactly 2 pages, and an empty list
			// gives 0, shown as "1/0".
			int iTotlePage = Param.getInstance().cwShopItemList.size() / iTotleCount;
			if (Param.getInstance().cwShopItemList.size() % iTotleCount > 0)
			{
				iTotlePage += 1;
			}
			if (tlPage != null)
			{
				tlPage.setLabelText("" + (iPage + 1) + "/" + iTotlePage);
			}
		}
		
		// Fills the contribution label from majorCityInformation. Call it again to refresh the
		// label when the value changes.
		updatePoints();
		
		// Inherited flag that marks this window as not full-screen.
		bFullScreen = false;
		
		//关闭按钮
		closeButton(1105, 10);
		
		setListener();
	}
	
	//按钮区域背景
	private void pageBgButton(int iX, int iY)
	{
		// A bare button with no listener, used only as the image behind the page controls.
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("pagebg");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
	}
	
	public void updatePoints()
	{
		if (tfGold != null)
		{
			tfGold.setLabelText("国战贡献：" + Param.getInstance().majorCityInformation.getCountryGongxian());
		}
	}
	
	//添加所有商品的列表
	public void addItemList()
	{
		// Grid origin and cell size. For example, slot 4 sits in column 4%3 = 1 and row 4/3 = 1.
		// Its item frame lands at (175+330, 220+195) = (505, 415), and its backdrop, offset by
		// -18, lands at (487, 397).
		int iX = 175;
		int iY = 220;
		int iW = 330;
		int iH = 195;
		
		for(int i = 0; i < bItemBg.length; i ++)
		{
			//底
			bItemBg[i] = new Button();
			bItemBg[i].setScale(false);
			bItemBg[i].setButtonBack("itemexchangebg2");
			bItemBg[i].setLocation(new Vec2(((i%3)*iW + iX - 18), ((i/3)*iH + iY - 18)));
			addComponentUI(bItemBg[i]);
			
			//道具框
			bItem[i] = new Button();
			bItem[i].setScale(false);
			bItem[i].setLocation(new Vec2((i%3)*iW + iX, ((i/3)*iH + iY)));
			// Stores the slot number, not an item. The listener parses it back and combines it
			// with iPage at click time, so the same button serves every page.
			bItem[i].setData(""+i);
			addComponentUI(bItem[i]);
			bItem[i].addOnClickListener(new ButtonListener(){

				@Override
				public void buttonOnClickAction(int buttonID,String strData)
				{
					int idx = Integer.parseInt(strData);
					
					PackageObject pk = null;
					// On a partly filled last page, clicks on empty slots do nothing because the
					// index runs past the list.
					if (iPage * iTotleCount + idx < Param.getInstance().cwShopItemList.size())
					{
						pk = Param.getInstance().cwShopItemList.get(iPage * iTotleCount + idx);
					}
					
					if (pk != null)
					{
						// Opens the detail window for the clicked entry, registers it and makes it
						// the current frame.
						ItemInfoWindow iWindow = new ItemInfoWindow(61, pk, -1);
						Windows.getInstance().addWindows(iWindow);
						ManageWindow.getManageWindow().setCurrentFrame(iWindow);
					}
				}
				
			});
			
			//兑换按钮
			bExchange[i] = new Button();
			bExchange[i].setScale(false);
			bExchange[i].setLocation(new Vec2((i%3)*iW + iX + 160, ((i/3)*iH + iY + 80)));
			bExchange[i].setData(""+i);
			addComponentUI(bExchange[i]);
			bExchange[i].addOnClickListener(new ButtonListener() {
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData)
				{
					int idx = Integer.parseInt(strData);
					selectedPackage = null;
					if (iPage * iTotleCount + idx < Param.getInstance().cwShopItemList.size())
					{
						selectedPackage = Param.getInstance().cwShopItemList.get(iPage * iTotleCount + idx);
					}
					
					if (selectedPackage != null)
					{
						// A sellable value of 0 marks an exchangeable entry here, matching the
						// pressable button art set in updateItemInfo.
						if (selectedPackage.getSellable() == 0)
						{
							//打开输入数量的窗口
							FhelpInputCountWindow window = new FhelpInputCountWindow(148, selectedPackage, 1);
							Windows.getInstance().addWindows(window);
							ManageWindow.getManageWindow().setCurrentFrame(window);
						}
						else
						{
							//提示不可兑换
							ChatMessage cMessage = new ChatMessage();
							// Non-exchangeable entries only produce a queued system message; no
							// window opens.
							cMessage.setChatMessageContent("此商品不可兑换");
							cMessage.setMoveDirect(1);
							ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
						}
					}
				}
			});
			
			//商品价值
			bMoney[i] = new Button();
			bMoney[i].setScale(false);
			bMoney[i].setButtonBack("countrywarmallbg2");
			// The icon for the cost currency sits 110 px right and 32 px below the item frame.
			bMoney[i].setLocation(new Vec2((i%3)*iW + iX + 110, ((i/3)*iH + iY + 32)));
			addComponentUI(bMoney[i]);
			
			//商品名
			tlItemName[i] = new TextLabel(null, (i%3)*iW + iX + 190, ((i/3)*iH + iY), 330, 80, -1, 24, 17);
			addComponentUI(tlItemName[i]);
			
			//商品价格
			tlItemPrice[i] = new TextLabel(null, (i%3)*iW + iX + 190, ((i/3)*iH + iY + 40), 330, 80, -1, 24, 17);
			addComponentUI(tlItemPrice[i]);
		}
	}
	
	//更新商品信息
	public void updateItemInfo()
	{
		// Covers all six slots. Slots backed by a list entry are enabled and filled. The rest have
		// their buttons unfocused and their labels hidden, so a short last page shows no leftovers
		// from the previous page.
		for(int i = 0; i < tlItemName.length; i ++)
		{
			if (iPage * iTotleCount + i < Param.getInstance().cwShopItemList.size())//有数据
			{
				PackageObject pk = null;
				if (iPage * iTotleCount + i < Param.getInstance().cwShopItemList.size())
				{
					pk = Param.getInstance().cwShopItemList.get(iPage * iTotleCount + i);
				}
				
				bItemBg[i].setFocus(true);
				bItem[i].setFocus(true);
				bExchange[i].setFocus(true);
				bMoney[i].setFocus(true);
				tlItemName[i].setVisiable(true);
				tlItemPrice[i].setVisiable(true);
				
				if (tlItemName[i] != null)
				{
					tlItemName[i].setLabelText(getItemName(pk));
					// The entry's trait picks the name colour, and also the frame background
					// "rheadbg" + trait further down.
					tlItemName[i].setColor(Common.getHeroColor(pk.getTrait()));
				}
				
				// Exchangeable entries get pressable art. Others get the fhelpexchange3 art with
				// the press effect cleared.
				if (pk.getSellable() == 0)
				{
					bExchange[i].setButtonBack("fhelpexchange1");
					bExchange[i].setButtonPressedEffect("fhelpexchange2");
				}
				else
				{
					bExchange[i].setButtonBack("fhelpexchange3");
					bExchange[i].setButtonPressedEffect(null);
				}
				
				String strItemPrice = null;
				if (pk != null)
				{
					// Shows coin when it is positive, otherwise salecoin. For example, coin 0 and
					// salecoin 50 display "50".
					if (pk != null && pk.getCoin() > 0)
					{
						strItemPrice = "" + pk.getCoin();
					}
					else
					{
						strItemPrice = "" + pk.getSalecoin();
					}
				}
				tlItemPrice[i].setLabelText(strItemPrice);
				
				// The count badge shows how many units one exchange gives, as stored in the entry.
				bItem[i].setIcon(getIcon(pk.getItemid(), pk.getIcon()));
				bItem[i].setButtonBack("rheadbg" + pk.getTrait());
				bItem[i].setNum(pk.getCount());
			}
			else
			{
				bItemBg[i].setFocus(false);
				bItem[i].setFocus(false);
				bExchange[i].setFocus(false);
				bMoney[i].setFocus(false);
				tlItemName[i].setVisiable(false);
				tlItemPrice[i].setVisiable(false);
			}
		}
	}
	
	//计算对应物品的图标
	public Bitmap getIcon(int itemID, int iIcon)
	{
		Bitmap icon;
		// Item ids 1 to 8 are resources with fixed icons from "ui_menu". Any other id loads the
		// entry's numeric icon from "prop".
		if (itemID == 1)//铜钱
		{
			icon = ResourcesPool.CreatBitmap(2, "lmoney", "ui_menu");
		}
		else if (itemID == 2)//粮食
		{
			icon = ResourcesPool.CreatBitmap(2, "lfood", "ui_menu");
		}
		else if (itemID == 3)//木头
		{
			icon = ResourcesPool.CreatBitmap(2, "lpbuildingbg5", "ui_menu");
		}
		else if (itemID == 4)//军功
		{
			icon = ResourcesPool.CreatBitmap(2, "ljungong", "ui_menu");
		}
		else if (itemID == 5)//声望
		{
			icon = ResourcesPool.CreatBitmap(2, "lshengwangicon", "ui_menu");
		}
		else if (itemID == 6)//元宝
		{
			icon = ResourcesPool.CreatBitmap(2, "lgold", "ui_menu");
		}
		else if (itemID == 7)//行动力
		{
			icon = ResourcesPool.CreatBitmap(2, "lactive", "ui_menu");
		}
		else if (itemID == 8)//将魂
		{
			icon = ResourcesPool.CreatBitmap(2, "lherosoulicon", "ui_menu");
		}
		else
		{
			icon = ResourcesPool.CreatBitmap(2, "" + iIcon, "prop");
		}
		return icon;
	}
	
	//计算对应物品的名称
	public String getItemName(PackageObject pk)
	{
		String strItemName;
		// Uses the same id table as getIcon. Ids 1 to 8 get fixed resource names, and any other id
		// uses the entry's own name.
		if (pk.getItemid() == 1)//铜钱
		{
			strItemName = "铜币";
		}
		else if (pk.getItemid() == 2)//粮食
		{
			strItemName = "粮食";
		}
		else if (pk.getItemid() == 3)//木头
		{
			strItemName = "木头";
		}
		else if (pk.getItemid() == 4)//军功
		{
			strItemName = "军功";
		}
		else if (pk.getItemid() == 5)//声望
		{
			strItemName = "声望";
		}
		else if (pk.getItemid() == 6)//元宝
		{
			strItemName = "元宝";
		}
		else if (pk.getItemid() == 7)//行动力
		{
			strItemName = "行动力";
		}
		else if (pk.getItemid() == 8)//将魂
		{
			strItemName = "将魂";
		}
		else
		{
			strItemName = pk.getItemname();
		}
		return strItemName;
	}
	
	//下一页
	public void downNextPageTitle(int iX, int iY)
	{
		bDownNextPage = new Button();
		bDownNextPage.setScale(false);
		bDownNextPage.setButtonBack("downnextpage1");
		bDownNextPage.setButtonPressedEffect("downnextpage2");
		bDownNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bDownNextPage);
		bDownNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// Recomputed on every click, so a change in list size since construction is
				// reflected in the bound and the label.
				int iTotlePage = Param.getInstance().cwShopItemList.size() / iTotleCount;
				if (Param.getInstance().cwShopItemList.size() % iTotleCount > 0)
				{
					iTotlePage += 1;
				}
				
				// Advances only when another page exists. With 3 pages, it moves from 0 to 1 and
				// from 1 to 2, then stops.
				if (iPage < iTotlePage - 1)
				{
					iPage++;
				}
				else
				{
					return;
				}
				
				if (tlPage != null)
				{
					tlPage.setLabelText("" + (iPage + 1) + "/" + iTotlePage);
				}
				
				if (Param.getInstance().cwShopItemList != null)
				{
					updateItemInfo();
				}
				
				// After a successful advance iPage is at least 1, so the previous-page button
				// switches to its active art.
				if (iPage > 0)//改变上一页按钮的显示状态
				{
					bUpNextPage.setButtonBack("upnextpage1");
					bUpNextPage.setButtonPressedEffect("upnextpage2");
				}
			}
		});
	}
	
	//上一页
	public void upNextPageTitle(int iX, int iY)
	{
		bUpNextPage = new Button();
		bUpNextPage.setScale(false);
		bUpNextPage.setButtonBack("unupnextpage");
		bUpNextPage.setLocation(new Vec2(iX, iY));
		addComponentUI(bUpNextPage);
		bUpNextPage.addOnClickListener(new ButtonListener() {

			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				// On the first page the click is ignored and nothing changes.
				if (iPage < 1)
				{
					return;
				}
				
				int iTotlePage = Param.getInstance().cwShopItemList.size() / iTotleCount;
				if (Param.getInstance().cwShopItemList.size() % iTotleCount > 0)
				{
					iTotlePage += 1;
				}
				
				iPage--;
				if (tlPage != null)
				{
					tlPage.setLabelText("" + (iPage + 1) + "/" + iTotlePage);
				}
				
				if (Param.getInstance().cwShopItemList != null)
				{
					updateItemInfo();
				}
				
				// Back on the first page, the previous-page button returns to the inactive art it
				// was created with.
				if (iPage == 0)//改变上一页按钮的显示状态
				{
					bUpNextPage.setButtonBack("unupnextpage");
				}
			}
		});
	}
	
	//通过客户端物品列表获取网络物品对象 传入  物品的网络ID
	private NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST getExchangeItem(int idItem)
	{
		// Linear scan of itemHeroBackPackList. Returns the first non-null entry whose itemID
		// matches, or null when none does.
		NetItem.UST_ITEMHEROBACKPACKLIST_ITEM_EXCHANGE_ITEM_LIST temp = null;
		for (int i = 0; i < Param.getInstance().itemHeroBackPackList.size(); i++)
		{
			temp = Param.getInstance().itemHeroBackPackList.get(i);
			if (temp != null)
			{
				if (temp.itemID == idItem)
				{
					return temp;
				}
			}
		}
		return null;
	}
	
	private void closeButton(int iX, int iY)
	{
		Button b = new Button();
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		addComponentUI(b);
		b.addOnClickListener(new ButtonListener(){
			@Override
			public void buttonOnClickAction(int iButtonID,String strData)
			{
				// Closing removes this window from the Windows registry by its id.
				close();
			}
			
		});
	}
	
	public void setListener()
	{
	}
	
	@Override
	public boolean paint(Canvas c)
	{
		// Draws nothing of its own and always reports true.
		return true;
	}
	
	@Override
	public void update()
	{
		super.update();
	}
	
	@Override
	public int getResourceCount()
	{
		// There are no staged resources: zero to count, and loading reports false.
		return 0;
	}
	
	@Override
	public boolean loadResource(int iStep)
	{
		return false;
	}
	
	@Override
	public void onTouch(MotionEvent e){
		super.onTouch(e);
	}
	
	@Override
	public boolean onTouchEventDown(MotionEvent e, float mouseX, float mouseY)
	{
		// Each touch handler passes the event to the parent, then returns true whatever the parent
		// returned.
		super.onTouchEventDown(e, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventMove(MotionEvent e, float mouseX, float mouseY)
	{
		super.onTouchEventMove(e, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventPointerDown(MotionEvent e, float mouseX, float mouseY)
	{
		super.onTouchEventPointerDown(e, mouseX, mouseY);
		return true;
	}
	
	@Override
	public boolean onTouchEventUp(MotionEvent e, float mouseX, float mouseY)
	{
		super.onTouchEventUp(e, mouseX, mouseY);
		return true;
	}
	
	@Override
	public void onClick()
	{
	}
	
	@Override
	public void ready()
	{
		// Marks the window as shown once it becomes ready.
		setCurrentFrameShowWindow(true);
	}
	
	@Override
	public void close()
	{
		Windows.getInstance().removeWindows(windowID);
	}
	
	@Override
	public void hideWindow(){}
	
	@Override
	public void showWindow(){
		super.showWindow();
	}
}
