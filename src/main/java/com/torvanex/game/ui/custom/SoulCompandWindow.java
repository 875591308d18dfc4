/*
 * Builds a fixed window that lists NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG entries eight per
 * page, lets one be picked, sets how many times to combine it, and sends a combine request. The
 * constructor lays out the buttons and labels. It then calls addSoulList to create the eight grid
 * slots and updateSoulList to fill them from ResourceQueueManager in level order. Clicking a slot
 * sets the shared fields soul and iCompandCount and shows the current and next icons. The minus
 * and plus buttons keep iCompandCount between 1 and soul.exp/3, and the combine button sends the
 * selection, the count and iLuckType. updateCompandRatio is public and refreshes the success-rate
 * label and iLuckType.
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

public class SoulCompandWindow extends ParentWindow
{
    /**
     * The selected entry, or null when nothing valid is picked; slot clicks set it, while
     * updateSoulList and a pick with exp below 3 clear it, and every action button checks it
     * before use.
     */
    private NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul;
    /**
     * Sorted by ascending level in updateSoulList; slot i on page p shows index p*8+i.
     */
    private List<NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG> soulList;
    /**
     * Eight slots laid out four across and two down, matching the page size of 8 used throughout.
     */
    private Button[] aSoulList = new Button[8];
    /**
     * Name labels paired by index with the slots in aSoulList.
     */
    private TextLabel[] tlSoulDesList = new TextLabel[8];
    private TextLabel tlCompandRatioCount, tlCompandCount, tlCurName, tlNextName;
    
    /**当前魂ICON*/
    private Button bCurSoul;
    
    /**合成后得到的魂ICON*/
    private Button bNextSoul;
    
    /**下一次合成次数*/
    private Button bDownNextCompandCount = new Button();
    
    /**上一次合成次数*/
    private Button bUpCompandCount = new Button();
    /**下一页*/
    private Button bDownNextPage = new Button();
    
    /**上一页*/
    private Button bUpNextPage = new Button();
    
    /**合成次数*/
    private int iCompandCount;
    
    /**
     * Sent with the combine request; set to the added success rate divided by ten, for example 30
     * gives 3. A rate refreshed with no bonus sets it back to 0.
     */
    private int iLuckType;
    
    /**
     * Zero-based page index; the page label shows iPage+1.
     */
    private int iPage;
    
    /**
     * Ceiling of list size over 8, worked out in updateSoulList; for example 17 entries gives 2,
     * plus 1 for the remainder, so 3.
     */
    private int iTotalPage = 1;
    
    /**
     * -1 loads the whole list for SoulSocietyWindow.SOUL_BAG_TYPE; any other value is passed to
     * getSoulListBySoulType as a filter.
     */
    private int iType;

    private TextLabel tlPage;
    
    public SoulCompandWindow(int idWindow, int iType)
    {
        super(idWindow);
        BackGround bgImage = new BackGround("jadecompandbg", AnimationConfig.SOUL_COMPAND_BG_PNG, 0, 0);
        this.addComponentUI(bgImage);
        this.iType = iType;
        jadeCompandButton(580, 115);
        addRatioNumButton(743, 185);
        curSoulButton(366, 137);
        nextSoulButton(800, 137);
        this.upNextCompandCountTitle(590, 240);
        this.downuNxtCompandCountTitle(733, 240);
        // Empty until a slot is picked; the count buttons and updateCompandRatio write the current
        // iCompandCount here.
        tlCompandCount = new TextLabel(null, 683, 240, 295, 40, -1, 24, 17);
        this.addComponentUI(tlCompandCount);
        
        tlCompandRatioCount = new TextLabel(null, 655, 180, 295, 40, -1, 24, 17);
        this.addComponentUI(tlCompandRatioCount);
        
        tlCurName = new TextLabel(null, 415, 255, 295, 40, -1, 24, 17);
        this.addComponentUI(tlCurName);
        
        tlNextName = new TextLabel(null, 855, 255, 295, 40, -1, 24, 17);
        this.addComponentUI(tlNextName);
        this.addComponentUI(new TextLabel("合成次数",490,240, 295, 40, -1, 24, 5));
        this.upNextPageTitle(500, 645);
        this.downuNxtPageTitle(685, 645);
        
        tlPage = new TextLabel(iPage + 1 + "", 625, 645, 295, 40, -1, 24, 17);
        this.addComponentUI(tlPage);
        
        // Order matters: updateSoulList writes into the slot buttons and labels that addSoulList
        // creates, and it also clears tlCurName, tlNextName, tlCompandCount, bCurSoul and
        // bNextSoul, so all of these must already exist.
        addSoulList();
        updateSoulList();
        if (tlPage != null)
        {
            // The label was created showing only the page number; this rewrites it as page/total
            // now that updateSoulList has set iTotalPage.
            this.tlPage.setLabelText(iPage + 1 + "/" + iTotalPage);
        }
        closeButton(950, 0);
        bFullScreen = false;
    }
    
    /** 打开增加合成成功率的窗口 */
    private void addRatioNumButton(int iX, int iY)
    {
        Button b = new Button();
        b.setButtonBack("addresource1");
        b.setButtonPressedEffect("addresource2");
        b.setScale(false);
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
            	// Passes the current selection and count as they stand, which are null and 0 when
            	// no slot has been picked yet.
            	AddCompandRatioWindow window = new AddCompandRatioWindow(201, soul, iCompandCount);
            	Windows.getInstance().addWindows(window);
            	ManageWindow.getManageWindow().setCurrentFrame(window);
            }
        });
    }

    /**当前魂*/
    private void curSoulButton(int iX, int iY)
    {
        bCurSoul = new Button();
        bCurSoul.setScale(false);
        bCurSoul.setButtonBack("itembg");
        bCurSoul.setLocation(new Vec2(iX, iY));
        addComponentUI(bCurSoul);
        bCurSoul.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (soul != null)
                {
                    // Wraps the selected entry in a PackageObject with its icon, name, description
                    // and item type 5, so ItemInfoWindow can show it like a package item.
                    PackageObject item = new PackageObject();
                    item.setIcon(soul.anu);
                    item.setDescription(soul.desc);
                    item.setItemname(soul.name);
                    item.setItemttype(5);
                    ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
                    Windows.getInstance().addWindows(iWindow);
                    ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                }
            }
        });
    }
    
    /**下一个魂*/
    private void nextSoulButton(int iX, int iY)
    {
        // Display only, with no listener; a slot click sets its icon and background from the
        // entry's Nextanu and Nexttrait.
        bNextSoul = new Button();
        bNextSoul.setScale(false);
        bNextSoul.setButtonBack("itembg");
        bNextSoul.setLocation(new Vec2(iX, iY));
        addComponentUI(bNextSoul);
    }
    
    private void jadeCompandButton(int iX, int iY)
    {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("jadecompand1");
        b.setButtonPressedEffect("jadecompand2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (soul != null)
                {
                    // Sends only when an entry is selected and the count is positive; a network
                    // load is flagged on the window manager before the request goes out.
                    if (iCompandCount > 0)
                    {
                        ManageWindow.getManageWindow().setNetLoad(true);
                        NetItem.getInstance().sendReplyPacket_item_jianghuncombing(soul.jhInstanceID, iCompandCount, iLuckType, (byte)0);
                    }
                }
            }
        });
    }
    
    public void addSoulList()
    {
        /***
         * 每个背包的XY和WH
         */
        final int iX = 321;
        final int iY = 282;
        final int iW = 160;
        final int iH = 181;
        
        for (int i = 0; i < aSoulList.length; i++)
        {
            aSoulList[i] = new Button();
            // Column is i%4 and row is i/4; for example slot 5 is column 1, row 1, at x =
            // 160+321+22 = 503 and y = 181+282+52 = 515.
            aSoulList[i].setLocation(new Vec2((i % 4) * iW + iX + 22, (i / 4) * iH + iY + 52));
            // The slot index is stored as the button's data string and parsed back in the click
            // handler.
            aSoulList[i].setData((i) + "");
            this.addComponentUI(aSoulList[i]);
            aSoulList[i].addOnClickListener(new ButtonListener()
            {
                @Override
                public void buttonOnClickAction(int buttonID, String strData)
                {
                    int idx = Integer.parseInt(strData);
                    if (null != soulList)
                    {
                        // Maps the slot to a list index, e.g. page 1, slot 3 gives 11; clicks past
                        // the end of a partial last page are ignored.
                        int iAll = iPage * 8 + idx;
                        if (iAll < soulList.size())
                        {
                            soul = soulList.get(iPage * 8 + idx);
                            // At least 3 exp is required, and the count starts at its maximum
                            // exp/3, so exp 10 gives 3.
                            if (soul != null && soul.exp>=3)
                            {
                            	iCompandCount = soul.exp/3;
                            	Bitmap  icon = ResourcesPool.CreatBitmap(2,  ""+soul.anu, "prop");
                            	bCurSoul.setIcon(icon);
                            	bCurSoul.setButtonBack("rheadbg" + soul.trait);
                            	bCurSoul.setNum(soul.exp);
                            	
                            	if ((soul.exp/3)>=1)
                            	{
                            		icon = ResourcesPool.CreatBitmap(2,  ""+soul.Nextanu, "prop");
                            		bNextSoul.setIcon(icon);
                            		bNextSoul.setButtonBack("rheadbg" + soul.Nexttrait);
                            		// A bonus of 0 resets iLuckType to 0, shows the base rate, and
                            		// sets the count label to exp/3.
                            		updateCompandRatio(0, soul.exp/3);
                            	}
                            	tlCurName.setLabelText(soul.name);
                            	tlNextName.setLabelText(soul.NextName);
                            }
                            else
                            {
                            	// For an entry below 3 exp, posts a system chat message and clears
                            	// the selection, the labels and both icons, so the combine and
                            	// count buttons then do nothing.
                            	ChatMessage cMessage = new ChatMessage();
                            	cMessage.setChatMessageContent("至少三颗同级宝玉");
                            	cMessage.setMoveDirect(1);
                            	ResourceQueueManager.getInstance().addSystemtMessageList(cMessage);
                            	soul = null;
                            	tlCurName.setLabelText(null);
                            	tlNextName.setLabelText(null);
                            	tlCompandCount.setLabelText(null);
                            	bCurSoul.setIcon(null);
                            	bNextSoul.setIcon(null);
                            }
                        }
                    }
                }
            });
            
            // Name label placed to the right of each slot, on the same 160 by 181 cell grid.
            tlSoulDesList[i] = new TextLabel(null, i % 4 * iW + iX + 70, i / 4 * iH + iY + 10, 150, 100, -1, 24,
                    17);
            this.addComponentUI(tlSoulDesList[i]);
        }
    }
    
    /**
     * Looks up the base rate for soul.level as the num of the first matching successList entry, or
     * 0 if none matches. It shows "rate%", or with a bonus "rate%~&3&+bonus%". For example, num 40
     * with iAddRation 20 shows 40%~&3&+20% and sets iLuckType to 2. Nothing happens when nothing
     * is selected or iCompandCount is 0.
     */
    public void updateCompandRatio(int iAddRation, int iCount)
    {
    	if (soul != null)
    	{
    		if (iCompandCount >0)
        	{
        		if (tlCompandRatioCount != null)
    	    	{
    	    		int iRatio = 0;
    	    		if(Param.getInstance().successList != null)
    	            {
    	                for (int i = 0; i < Param.getInstance().successList.size(); i++)
    	                {
    	                    NetItem.UST_SUCCESSLIST_ITEM_JIANGHUNCOMBINGSUCCESS t = Param
    	                            .getInstance().successList.get(i);
    	                    if (t.level == soul.level)
    	                    {
    	                        iRatio = t.num;
    	                        break;
    	                    }
    	                }
    	            }
    	    		if (iAddRation > 0)
    	    		{
    	    			iLuckType = iAddRation/10;
    	    			tlCompandRatioCount.setLabelText(new StringBuilder(String.valueOf(iRatio)).append("%~&3&+")
    			                    .append(iAddRation).append("%").toString());
    	    		}
    	    		else
    	    		{
    	    			iLuckType = 0;
    	    			tlCompandRatioCount.setLabelText(new StringBuilder(String.valueOf(iRatio)).append("%").toString());
    	    		}
    	    	}
    	    	// iCount replaces the chosen count only when positive, and only inside the checks
    	    	// above, so it cannot set a count while nothing is selected.
    	    	if (iCount >0)
    	    	{
    	    		iCompandCount = iCount;
    	    		tlCompandCount.setLabelText(iCount+"");
    	    	}
        	}
    	}
    }
    
    public void updateSoulList()
    {
    	// Every call drops the current selection and resets both preview buttons, so paging or
    	// refreshing always leaves nothing selected.
    	soul = null;
    	tlCurName.setLabelText(null);
    	tlNextName.setLabelText(null);
    	tlCompandCount.setLabelText(null);
    	bCurSoul.setNum(0);
    	bCurSoul.setButtonBack("itembg");
    	bCurSoul.setIcon(null);
    	bNextSoul.setIcon(null);
    	bNextSoul.setNum(0);
    	bNextSoul.setButtonBack("itembg");
        if(iType == -1)
        {
            soulList = ResourceQueueManager.getInstance().getSoulListByType(SoulSocietyWindow.SOUL_BAG_TYPE);
        }
        else
        {
        	soulList = ResourceQueueManager.getInstance().getSoulListBySoulType(iType);
        }
        if (soulList != null)
        {
            iTotalPage = soulList.size()/8;
            if (soulList.size()%8 > 0)
            {
                iTotalPage += 1;
            }
        }
        // Reorders soulList in place into ascending level: for every pair, element i is swapped
        // with element j whenever i's level is lower. temp is re-read on each j because earlier
        // swaps change what sits at i.
        for (int i = 0; i < soulList.size(); i++)
        {
            for (int j = 0; j < soulList.size(); j++)
            {
                NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG temp = soulList.get(i);
                if (temp.level < soulList.get(j).level)
                {
                    soulList.set(i, soulList.get(j));
                    soulList.set(j, temp);
                }
            }
        }
        for (int i = 0; i < aSoulList.length; i++)
        {   
            // Slots past the end of the list, or holding a null entry, are shown empty with the
            // "soulicon" background and a hidden label.
            if (soulList != null && iPage * 8 + i < soulList.size())
            {
                NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul = soulList.get(iPage * 8 + i);
                if (soul != null)
                {
                    tlSoulDesList[i].setVisiable(true);
                    aSoulList[i].setFocus(true);
                    tlSoulDesList[i].setLabelText(soul.name);
                    Bitmap  icon = ResourcesPool.CreatBitmap(2,  ""+soul.anu, "prop");
                    aSoulList[i].setIcon(icon);
                    aSoulList[i].setButtonBack("rheadbg" + soul.trait);
                    aSoulList[i].setNum(soul.exp);
                }
                else
                {
                    tlSoulDesList[i].setVisiable(false);
                    aSoulList[i].setIcon(null);
                    aSoulList[i].setButtonBack("soulicon");
                    aSoulList[i].setNum(0);
                }
            }
            else
            {
                tlSoulDesList[i].setVisiable(false);
                aSoulList[i].setIcon(null);
                aSoulList[i].setButtonBack("soulicon");
                aSoulList[i].setNum(0);
            }
        }
    }
    
    public void downuNxtPageTitle(int iX, int iY)
    {
        bDownNextPage = new Button();
        bDownNextPage.setScale(false);
        bDownNextPage.setButtonBack("downnextpage1");
        bDownNextPage.setButtonPressedEffect("downnextpage2");
        bDownNextPage.setLocation(new Vec2(iX, iY));
        addComponentUI(bDownNextPage);
        bDownNextPage.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // Recomputes the page count from the current list, e.g. 9 entries gives 2 pages,
                // so Next moves only while iPage is 0.
                int iTotlePage = soulList.size()/8;
                if (soulList.size()%8 > 0)
                {
                    iTotlePage += 1;
                }
                
                if (iPage < iTotlePage-1)
                {
                    iPage++;
                    if (tlPage != null)
                    {
                        // The label total comes from the iTotalPage field, which updateSoulList
                        // recalculates on the following line.
                        tlPage.setLabelText(iPage+1 + "/" + iTotalPage);
                    }
                    if (null != soulList)
                    {
                        updateSoulList();
                    }
                    
                    // After moving forward a previous page always exists, so the previous-page
                    // button switches to its active images.
                    if (iPage > 0)
                    {
                        bUpNextPage.setButtonBack("upnextpage1");
                        bUpNextPage.setButtonPressedEffect("upnextpage2");
                    }
                }
            }
        });
    }
    
    /** 上一次合成次数*/
    public void upNextCompandCountTitle(int iX, int iY)
    {
        bUpCompandCount = new Button();
        bUpCompandCount.setScale(false);
        bUpCompandCount.setButtonBack("jadecompandremove1");
        bUpCompandCount.setButtonPressedEffect("jadecompandremove2");
        bUpCompandCount.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bUpCompandCount);
        bUpCompandCount.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
            	// The count never drops below 1 through this button.
            	if (iCompandCount>1)
            	{
            		iCompandCount--;
            		if(tlCompandCount !=null)
                	{
                		tlCompandCount.setLabelText(iCompandCount+"");
                	}
            	}
        		
            }
        });
    }
    
    /** 下一次合成次数*/
    public void downuNxtCompandCountTitle(int iX, int iY)
    {
        bDownNextCompandCount = new Button();
        bDownNextCompandCount.setScale(false);
        bDownNextCompandCount.setButtonBack("jadecompandadd1");
        bDownNextCompandCount.setButtonPressedEffect("jadecompandadd2");
        bDownNextCompandCount.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bDownNextCompandCount);
        bDownNextCompandCount.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
            	// The upper bound is soul.exp/3, so exp 7 allows at most 2 combines.
            	if (soul!=null && iCompandCount< (soul.exp/3))
                {
            		iCompandCount++;
            		if(tlCompandCount !=null)
                	{
                		tlCompandCount.setLabelText(iCompandCount+"");
                	}
                }
            }
        });
    }
    
    public void upNextPageTitle(int iX, int iY)
    {
        bUpNextPage = new Button();
        bUpNextPage.setScale(false);
        // Starts with the inactive image because iPage starts at 0; the handler restores it on
        // returning to page 0.
        bUpNextPage.setButtonBack("unupnextpage");
        bUpNextPage.setLocation(new Vec2(iX, iY));
        this.addComponentUI(bUpNextPage);
        bUpNextPage.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                if (iPage >= 1)
                {
                    iPage--;
                    if (tlPage != null)
                    {
                        tlPage.setLabelText(iPage + 1 + "/" + iTotalPage);
                    }
                    if (null != soulList)
                    {
                        updateSoulList();
                    }
                    if (iPage == 0)
                    {
                        bUpNextPage.setButtonBack("unupnextpage");
                    }
                   
                }
            }
        });
    }
    private void closeButton(int iX, int iY)
    {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener()
        {
            @Override
            public void buttonOnClickAction(int buttonID, String strData)
            {
                // Removes this window from Windows by its windowID.
                close();
            }
        });
    }
    
    @Override
    public boolean loadResource(int resourceId)
    {
        return false;
    }
    
    @Override
    public void onClick()
    {}
    
    @Override
    public void ready()
    {
        setCurrentFrameShowWindow(true);
    }
	/**
	 * Each touch handler passes the event to ParentWindow and then reports it as handled.
	 */
	public boolean onTouchEventDown(MotionEvent e, float fX, float fY)
	{
		
		super.onTouchEventDown(e, fX, fY);
		return true;
	}
	public boolean onTouchEventMove(MotionEvent e, float fX, float fY) 
	{
		super.onTouchEventMove(e, fX, fY);
		return true;
	}
	public boolean onTouchEventPointerDown(MotionEvent e, float fX, float fY) 
	{
		super.onTouchEventPointerDown(e, fX, fY);
		return true;
	}
	public boolean onTouchEventUp(MotionEvent e, float fX, float fY)
	{
		super.onTouchEventUp(e, fX, fY);
		return true;
	}
	@Override
	public boolean paint(Canvas canvas) 
	{
		return false;
	}

	@Override
	public void close() {
		Windows.getInstance().removeWindows(windowID);
	}

	@Override
	public void hideWindow() {
		
	}

	@Override
	public void showWindow() {
		super.showWindow();
	}

    @Override
    public int getResourceCount()
    {
        return 0;
    }



}
