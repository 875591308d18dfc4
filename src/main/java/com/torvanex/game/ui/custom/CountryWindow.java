/*
 * Builds a two-tab country window: the first tab shows the player's country name, level and
 * experience plus two other countries, and the second shows a policy list with upgrade and
 * activate actions. The constructor reads shared data from Param (majorCityInformation,
 * guojiaInfolist, guocelist) and builds every component once. After that, the tab buttons only
 * swap the background and toggle which components show. A click on a policy opens a confirmation
 * dialog whose confirm handler sends an upgrade or activate packet through NetCombat and sets the
 * window manager's net-load flag. updateCountryInfo and updatePolicy can be called again to refill
 * the labels and list from Param, and close recycles the tab title bitmaps before removing the
 * window.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetCombat;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.CountryPolicyList;
import com.torvanex.game.ui.istyle.FightExpBar;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description: 国家窗口（国家信息与国策）
 * 
 */
public class CountryWindow extends ParentWindow
{
	/**
	 * Help text handed to CountryHelpWindow. It is read when the help button is clicked, not at
	 * construction, so a value set after the window is built is still used.
	 */
	public static String rule = null;

	private BackGround             bg                  = null;

	/**
	 * Two tabs: titleButton[i] is drawn with itemTypeList[i] when selected and unItemTypeList[i]
	 * otherwise. Both bitmap arrays must be filled by loadItemTypeName before any updateTitle
	 * call.
	 */
	private Button[]               titleButton         = new Button[2];
	private Bitmap[]               itemTypeList        = new Bitmap[2];
	private Bitmap[]               unItemTypeList      = new Bitmap[2];
	private CountryPolicyList      guiButtonList       = null;						// 国策列表

	private Button                 bHelp               = null;

	/**
	 * Index i of these five arrays describes the i-th other country, in the order
	 * updateCountryInfo finds them in guojiaInfolist.
	 */
	private TextLabel[]            tlCountryNameList   = new TextLabel[2];			// 名字
	private TextLabel[]            tlCountryPromptList = new TextLabel[2];			// 提示
	private TextLabel[]            tlCountryLevelList  = new TextLabel[2];			// 等级
	private TextLabel[]            tlCountryExpValueList = new TextLabel[2];			// 经验值
	private FightExpBar[]          fCountryExpBarList  = new FightExpBar[2];		// 经验条

	private TextLabel              tlMyCountryName = null;							// 名字
	private TextLabel              tlMyCountryPrompt = null;						// 提示
	private TextLabel              tlMyCountryLevel  = null;						// 等级
	private FightExpBar            fMyCountryExpBar  = null;						// 经验
	private TextLabel              tlMyCountryExpValue = null;						// 经验值

	/**
	 * Compared against guoid in updateCountryInfo. It stays 0 when the constructor finds no nation
	 * information.
	 */
	private int                    iMyCountry          = 0;							// 我的国家
	
	/**
	 * Policy row of the last click, computed as selectIndex / 2 because each row owns two button
	 * indexes.
	 */
	private int                    idxSelect          = 0;
	/**
	 * Shows the player's country fushi count. It is visible only on the policy tab.
	 */
	private TextLabel              tlItemCount        = null;

	/**
	 * 构造函数: 
	 * 
	 * @param idWindow  窗口ID
	 */
	public CountryWindow(int idWindow)
	{
		super(idWindow);
		bg = new BackGround("countrywarcountrybg", AnimationConfig.COUNTRY_WAR_COUNTRY_BG_PNG, 0, 0);
		this.addComponentUI(bg);		// 背景
	
		// Must run before addTitleList, because its closing updateTitle(0) reads these bitmaps.
		loadItemTypeName();				// 加载类型名字
		
		// 头
		addTitleList();
		
		// 获取我的国家
		if(Param.getInstance().majorCityInformation != null && Param.getInstance().majorCityInformation.getNation() != null)
		{
			// Maps the nation text to a code: a name containing 魏 gives 0, one containing 蜀 gives
			// 1, and any other non-null name gives 2.
			if(Param.getInstance().majorCityInformation.getNation().indexOf("魏") >= 0)
			{
				iMyCountry = 0;
			}
			else if(Param.getInstance().majorCityInformation.getNation().indexOf("蜀") >= 0)
			{
				iMyCountry = 1;
			}
			else
			{
				iMyCountry = 2;
			}
		}
				
		// 我的国家
		tlMyCountryName = new TextLabel(null, 195, 230, 395, 80, 0xFFFFFFFF, 35, 5);
		this.addComponentUI(tlMyCountryName);

		tlMyCountryPrompt = new TextLabel("国家经验", 285, 260, 395, 80, 0xFFFFFF00, 24, 5);
		this.addComponentUI(tlMyCountryPrompt);
		
		fMyCountryExpBar = new FightExpBar("countryexpbg", "countryexp", 0, 0, 420, 315);
		this.addComponentUI(fMyCountryExpBar);

		tlMyCountryLevel = new TextLabel("Lv5", 360, 305, 395, 80, 0xFFFFFF00, 20, 5);
		this.addComponentUI(tlMyCountryLevel);

		tlMyCountryExpValue = new TextLabel(null, 880, 305, 390, 80, 0xFFFFFFFF, 20, 5);
		this.addComponentUI(tlMyCountryExpValue);
		
		tlItemCount = new TextLabel(null, 250, 207, 390, 80, 0xFFFFFFFF, 20, 5);
		// Hidden at start because the country tab is shown first; updateTab toggles it with the
		// tab.
		tlItemCount.setVisiable(false);
		this.addComponentUI(tlItemCount);		
		
		// 其他国家
		addCountryInfoList();
		
		// 刷新显示
		updateCountryInfo();		

		// 国策
		if (guiButtonList == null)
		{		
			// 按钮列表
			float buttonListX = 125;
			float buttonListY = 240;
			// Stays null when guocelist is null or empty, so the list is then built with no items.
			ItemsMenu [] itemList = null;
			if(Param.getInstance().guocelist != null)
			{
				int size = Param.getInstance().guocelist.size();
				if(size > 0)
				{
					itemList = new ItemsMenu[size];
					
					for (int i = 0; i < itemList.length; i++)		// 必须先初始化
					{
						itemList[i] = new ItemsMenu();
						NetCombat.UST_GUOCELIST_COMBAT_GUOCE item = Param.getInstance().guocelist.get(i); 
						itemList[i].roleName = item.name;
						itemList[i].level = "Lv" + item.level;
						itemList[i].describe = item.desc;
						// gtime is multiplied by 1000 before building the timer, so a gtime of 90
						// gives 90000. Each timer is started as soon as it is created.
						itemList[i].cTimer = new CountdownTimer(item.gtime * 1000);
						itemList[i].cTimer.start();
						itemList[i].bIcon = ResourcesPool.CreatBitmap(2, item.icon, "ui_menu");
						itemList[i].isOnline = item.state;
						itemList[i].iMoney = item.upgradefushi;
					}
					
				}
			}
			guiButtonList = new CountryPolicyList(itemList, buttonListX, buttonListY, 390, "countrypolicyitembg");
			guiButtonList.setShowRect(0, 0, 1070,340);
			// Starts inactive because the country tab is shown first.
			guiButtonList.setFocus(false);
			this.addComponentUI(guiButtonList);
		}

		// 帮助
		helpButton(1030, 230);
		
		// 添加关闭按钮
		closeButton(1100, 10);
		
		setCurrentFrameShowWindow(true);								// 设置窗口前台显示
		setFocus(true);
		
		// Must follow the creation of guiButtonList, since setListener does nothing while the list
		// is null.
		setListener();
		
		bFullScreen = false;
	}
	
	/**
	 * Each button stores its own index as string data, and its click handler parses that index
	 * back to pick the tab. The final updateTitle(0) draws tab 0 as selected, matching the
	 * components shown at start.
	 */
	public void addTitleList()
	{
		for(int i = 0; i < titleButton.length; i++)
		{
			titleButton[i] = new Button();
			titleButton[i].setScale(false);
			titleButton[i].setData(i + "");
			addComponentUI(titleButton[i]);
			titleButton[i].addOnClickListener(new ButtonListener()
			{
				
				@Override
				public void buttonOnClickAction(int buttonID, String strData)
				{
					int idx = Integer.parseInt(strData);
					updateTitle(idx);
					updateTab(idx);
				}
			});
		}
		
		updateTitle(0);
	}
	
	/**
	 * Lays out two rows 115 pixels apart starting at y 410. For example, row 1's name label sits
	 * at 410 + 115 - 10 = 515.
	 */
	private void addCountryInfoList()
	{
		// 其他国家
		int iY = 410;
		int iH = 115;
		for(int i = 0; i < tlCountryNameList.length; i++)
		{
			// 国家名称
			tlCountryNameList[i] = new TextLabel(null, 200, iY + i * iH - 10, 395, 80, 0xFFFFFFFF, 30, 5);
			this.addComponentUI(tlCountryNameList[i]);

			// 国家
			tlCountryPromptList[i] = new TextLabel("国家经验", 288, iY + i * iH + 5, 395, 80, 0xFFFFFF00, 24, 5);
			this.addComponentUI(tlCountryPromptList[i]);
						
			// 等级
			tlCountryLevelList[i] = new TextLabel(null, 360, iY + i * iH + 50, 395, 80, 0xFFFFFF00, 24, 5);
			this.addComponentUI(tlCountryLevelList[i]);

			// 经验条
			fCountryExpBarList[i] = new FightExpBar("countryexpbg", "countryexp", 0, 0, 420, iY + i * iH + 60);
			this.addComponentUI(fCountryExpBarList[i]);

			// 经验值
			tlCountryExpValueList[i] = new TextLabel(null, 880, iY + i * iH + 55, 395, 80, 0xFFFFFFFF, 24, 5);
			this.addComponentUI(tlCountryExpValueList[i]);
		}
	}
	
	/**
	 * 功能：刷新国家信息
	 */
	public void updateCountryInfo()
	{
		// Entries whose guoid equals iMyCountry fill the player's labels, and all others are kept
		// in order in temp. With guoids 0, 1 and 2 and iMyCountry 1, rows 0 and 1 show guoids 0
		// and 2. When several entries match, the last one wins. A row with no matching country
		// keeps its earlier text.
		List<NetCombat.UST_GUOJIALIST_COMBAT_GUOJIA> temp = new ArrayList<NetCombat.UST_GUOJIALIST_COMBAT_GUOJIA>();
		if(Param.getInstance().guojiaInfolist != null)
		{
			if (Param.getInstance().guojiaInfolist.size() > 0)	// 存在国家
			{
				for (int i = 0; i < Param.getInstance().guojiaInfolist.size(); i++)
				{
					NetCombat.UST_GUOJIALIST_COMBAT_GUOJIA t = Param.getInstance().guojiaInfolist.get(i);
					if(t != null)
					{
						if(t.guoid == iMyCountry)
						{
							// 我的国家
							tlMyCountryName.setLabelText(t.name);
							tlMyCountryLevel.setLabelText("Lv" + t.level);
							fMyCountryExpBar.setExpValue(t.exp, t.maxexp);
							tlMyCountryExpValue.setLabelText(t.exp + "/" + t.maxexp);
							
							// Only the player's country sets the fushi label; other countries'
							// fushi is not shown.
							tlItemCount.setLabelText("战争符石：" + t.fushi);
						}
						else
						{
							// 存起来
							temp.add(t);
						}
					}
				}
			}
		}
		
		// 显示
		for(int i = 0; i < tlCountryNameList.length; i++)
		{
			if(temp != null)
			{
				if(temp.size() > i)
				{
					NetCombat.UST_GUOJIALIST_COMBAT_GUOJIA t = temp.get(i);
					
					// 显示
					tlCountryNameList[i].setLabelText(t.name);
					tlCountryLevelList[i].setLabelText("Lv" + t.level);
					tlCountryExpValueList[i].setLabelText(t.exp + "/" + t.maxexp);
					fCountryExpBarList[i].setExpValue(t.exp, t.maxexp);
				}
			}
		}
	}
	
	/**
	 * The click creates a CountryHelpWindow with id 236 and the static rule, registers it with
	 * Windows, and makes it the manager's current frame.
	 */
	private void helpButton(int iX, int iY)
	{
		// 帮助按钮
		bHelp = new Button();
		bHelp.setScale(false);
		bHelp.setButtonBack("countrypolicyhelp1");
		bHelp.setButtonPressedEffect("countrypolicyhelp2");
		bHelp.setLocation(new Vec2(iX, iY));
		this.addComponentUI(bHelp);
		bHelp.addOnClickListener(new ButtonListener()
		{
			
			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				CountryHelpWindow window = new CountryHelpWindow(236, rule);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
		});

	}

	/**
	 * idx 0 shows the country tab, and any other value shows the policy tab. Labels are toggled
	 * with setVisiable, while the help button, experience bars and policy list are toggled with
	 * setFocus.
	 */
	private void updateTab(int idx)
	{
		if(idx == 0)
		{
			bg.setBackground("countrywarcountrybg", AnimationConfig.COUNTRY_WAR_COUNTRY_BG_PNG);
			bHelp.setFocus(true);
			tlMyCountryName.setVisiable(true);
			tlMyCountryPrompt.setVisiable(true);
			tlMyCountryLevel.setVisiable(true);
			tlMyCountryExpValue.setVisiable(true);
			fMyCountryExpBar.setFocus(true);
			for(int i = 0; i < tlCountryNameList.length; i++)
			{
				tlCountryNameList[i].setVisiable(true);
				tlCountryPromptList[i].setVisiable(true);
				tlCountryLevelList[i].setVisiable(true);
				tlCountryExpValueList[i].setVisiable(true);
				fCountryExpBarList[i].setFocus(true);
			}
			guiButtonList.setFocus(false);
			
			tlItemCount.setVisiable(false);
		}
		else
		{
			bg.setBackground("countrypolicybg", AnimationConfig.COUNTRY_WAR_COUNTRY_POLICY_BG_PNG);
			bHelp.setFocus(false);
			tlMyCountryName.setVisiable(false);
			tlMyCountryPrompt.setVisiable(false);
			tlMyCountryLevel.setVisiable(false);
			tlMyCountryExpValue.setVisiable(false);
			fMyCountryExpBar.setFocus(false);
			for(int i = 0; i < tlCountryNameList.length; i++)
			{
				tlCountryNameList[i].setVisiable(false);
				tlCountryPromptList[i].setVisiable(false);
				tlCountryLevelList[i].setVisiable(false);
				tlCountryExpValueList[i].setVisiable(false);
				fCountryExpBarList[i].setFocus(false);
			}
			guiButtonList.setFocus(true);
			
			tlItemCount.setVisiable(true);
		}
	}
	
	/**
	 * The selected button is placed at y 118 and advances x by 190; the others are placed at y 135
	 * and advance x by 142. With idx 1, button 0 lands at (150, 135) and button 1 at (292, 118).
	 */
	private void updateTitle(int idx)
	{
		int iX = 150;
		int iY = 135;
		int iW = 142;
		if(titleButton != null)
		{
			for(int i = 0; i < titleButton.length; i++)
			{
				
				if(i == idx)
				{
					titleButton[i].setButtonBack(itemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, 118));
					iX += 190;
				}
				else
				{
					titleButton[i].setButtonBack(unItemTypeList[i]);
					titleButton[i].setLocation(new Vec2(iX, iY));
					iX += iW;
				}
			}
		}
	}
	
	/**
	 * Fills the same fields as the constructor and replaces the list's items. When guocelist is
	 * empty it passes a zero-length array, and when guocelist is null it passes null. It relies on
	 * guiButtonList, which the constructor always creates.
	 */
	public void updatePolicy()
	{
		ItemsMenu [] itemList = null;
		if(Param.getInstance().guocelist != null)
		{
			int size = Param.getInstance().guocelist.size();
			itemList = new ItemsMenu[size];
			
			if(size > 0)
			{
				for (int i = 0; i < itemList.length; i++)		// 必须先初始化
				{
					itemList[i] = new ItemsMenu();
					NetCombat.UST_GUOCELIST_COMBAT_GUOCE item = Param.getInstance().guocelist.get(i); 
					itemList[i].roleName = item.name;
					itemList[i].level = "Lv" + item.level;
					itemList[i].describe = item.desc;
					itemList[i].cTimer = new CountdownTimer(item.gtime * 1000);
					itemList[i].cTimer.start();
					itemList[i].bIcon = ResourcesPool.CreatBitmap(2, item.icon, "ui_menu");
					itemList[i].isOnline = item.state;
					itemList[i].iMoney = item.upgradefushi;
				}
			}
		}
		
		guiButtonList.setItemsMenuArray(itemList);
	}

	@Override
	public boolean paint(Canvas canvas)
	{
		return false;
	}

	/**
	 * Recycles the title bitmaps first, then removes this window from Windows by windowID.
	 */
	@Override
	public void close()
	{
		releaseItemTypeName();
		
		// 关闭
		Windows.getInstance().removeWindows(windowID); // 删除窗口
	}

	@Override
	public void hideWindow()
	{
	}

	@Override
	public boolean loadResource(int threadId)
	{
		return false;
	}

	@Override
	public void onClick()
	{

	}

	@Override
	public void ready()
	{

	}

	@Override
	public int getResourceCount()
	{
		return 0;
	}

	/**
	 * 功能:显示窗口
	 */
	@Override
	public void showWindow()
	{
		super.showWindow();
	}
	
	private void loadItemTypeName()
	{
		if(unItemTypeList != null)
		{
			for(int i = 0; i < unItemTypeList.length; i++)
			{
				// Loads only empty slots, so repeated calls keep the existing bitmaps. Names use a
				// 1-based suffix, so slot 0 loads title 1.
				if(unItemTypeList[i] == null)
				unItemTypeList[i] = ResourcesPool.CreatBitmap(2, "uncountrywarcountrytitle" + (i + 1), "ui_menu");
			}
		}
		if(itemTypeList != null)
		{
			for(int i = 0; i < itemTypeList.length; i++)
			{
				if(itemTypeList[i] == null)
				itemTypeList[i] = ResourcesPool.CreatBitmap(2, "countrywarcountrytitle" + (i + 1), "ui_menu");
			}
		}
	}
	
	/**
	 * Each live bitmap is recycled and its slot set to null, so a later loadItemTypeName call
	 * would load fresh ones.
	 */
	private void releaseItemTypeName()
	{
		if(unItemTypeList != null)
		{
			for(int i = 0; i < unItemTypeList.length; i++)
			{
				if(unItemTypeList[i] != null && unItemTypeList[i].isRecycled() == false)
				{
					unItemTypeList[i].recycle();
					unItemTypeList[i] = null;
				}
			}
		}
		if(itemTypeList != null)
		{
			for(int i = 0; i < itemTypeList.length; i++)
			{
				if(itemTypeList[i] != null && itemTypeList[i].isRecycled() == false)
				{
					itemTypeList[i].recycle();
					itemTypeList[i] = null;
				}
			}
		}
	}

	@Override
	public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY)
	{
		// Forwards to the parent, then returns true whatever the parent returned; the other touch
		// handlers below do the same.
		super.onTouchEventDown(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventMove(event, mouseX, mouseY);
		
		return true;
	}

	@Override
	public boolean onTouchEventPointerDown(MotionEvent event, float mouseclickX, float mouseclickY)
	{
		super.onTouchEventPointerDown(event, mouseclickX, mouseclickY);
		
		return true;
	}

	@Override
	public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY)
	{
		super.onTouchEventUp(event, mouseX, mouseY);
		
		return true;
	}

	/**
	 * 功能：添加关闭按钮
	 * 
	 * @param iX
	 *            X轴位置
	 * @param iY
	 *            Y轴位置
	 */
	private void closeButton(int iX, int iY)
	{
		// 关闭按钮
		Button b = new Button();
		// The button is placed at (1100, 10), and its click calls close(), which also releases the
		// title bitmaps.
		b.setScale(false);
		b.setButtonBack("guanbi1");
		b.setButtonPressedEffect("guanbi2");
		b.setLocation(new Vec2(iX, iY));
		this.addComponentUI(b);
		b.addOnClickListener(new ButtonListener()
		{

			@Override
			public void buttonOnClickAction(int buttonID, String strData)
			{
				close();
			}
		});
	}
	
	/**
	 * Only the single-argument callback acts; the two-argument one is left empty.
	 */
	public void setListener()
	{
		if(guiButtonList != null)
		{
			guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener()
			{

				@Override
				public void onClickSelectIndex(int selectIndex, int idxButton)
				{
					
				}

				@Override
				public void onClickSelectIndex(int selectIndex)
				{
					// 每项两个按钮：偶数为升级，奇数为激活
					idxSelect = selectIndex / 2;
					// Rows are checked against the size of guocelist. For example, selectIndex 5
					// gives row 2, and 5 % 2 = 1 selects activation for that row.
					if(idxSelect < Param.getInstance().guocelist.size())
					{
						final NetCombat.UST_GUOCELIST_COMBAT_GUOCE p = Param.getInstance().guocelist.get(idxSelect);
						
						if(selectIndex % 2 == 0)
						{
							// 升级
							if(p.upgradefushi > 0)
							{
								// The upgrade dialog appears only when the cost is above zero; a
								// zero cost sends no request.
								PopDialog.showDialog("升级需要消耗" + p.upgradefushi + "符石，是否继续？").addOnClickListener(new ButtonListener()
								{
									
									@Override
									public void buttonOnClickAction(int buttonID, String strData)
									{
										// The confirm callback runs later and sends the id of the
										// captured p, so another row tapped before confirming
										// does not change which policy id is sent.
										NetCombat.getInstance().sendReplyPacket_combat_guoceupgrade(p.guoceid, (byte)0);
										// Set right after the request is sent.
										ManageWindow.getManageWindow().setNetLoad(true);
										return;
									}
								});
							}
						}
						else
						{
							// 激活
							PopDialog.showDialog("激活需要消耗" + p.jihuofushi + "符石，是否继续？").addOnClickListener(new ButtonListener()
							{
								
								@Override
								public void buttonOnClickAction(int buttonID, String strData)
								{
									// Activation always asks for confirmation, whatever jihuofushi
									// is, then sends the captured policy's id.
									NetCombat.getInstance().sendReplyPacket_combat_guocejihuo(p.guoceid, (byte)0);
									ManageWindow.getManageWindow().setNetLoad(true);
									return;
								}
							});
						}
					}
					
				}
				
			});
		}
	}
}
