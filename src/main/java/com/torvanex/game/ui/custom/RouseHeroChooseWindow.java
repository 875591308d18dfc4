/*
 * Shows the player's package items of item type 7 in a 4-by-2 grid, eight per page, lets the
 * player tick any number of them across pages, and sends the ticked item ids to the server for
 * hero idHero. The constructor filters the shared package table into vItemList, sizes iSelect to
 * match, builds the grid and controls, and fills the first page through setHeroData. Paging
 * buttons change iPage and refill the grid. Cell clicks flip iSelect entries and recompute
 * iTotleRouse from the shared juexingExpList. The confirm button closes the window, then sends the
 * request and turns on the network-loading state.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.AnimationConfig;
import com.torvanex.constant.Param;
import com.torvanex.game.net.NetHero;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.AniButton;
import com.torvanex.game.ui.istyle.BackGround;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.List;
import java.util.Vector;

/**
 * Most ParentWindow hooks here are empty or return fixed values; the visible content is the
 * components registered through addComponentUI.
 */
public class RouseHeroChooseWindow extends ParentWindow{
    
    /**
     * Both paging buttons are replaced by new instances in downNextPageTitle and upNextPageTitle
     * before anything is added, so these initial objects are not the ones on screen.
     */
    private Button bDownNextPage = new Button();
    private Button bUpNextPage = new Button();
    
    /**
     * Tick marks per slot; slot i has focus when the item at vItemList index iPage*8+i is
     * selected.
     */
    private Button cHeroList[] = new Button[8];
    
    /**
     * Clickable cell backgrounds; each carries its slot index 0..7 as its data string, which the
     * click handler parses back.
     */
    private Button herobgList[] = new Button[8];
    
    /**
     * Item icons, each showing the item's count.
     */
    private Button heroIconList[] = new Button[8];
    
    private AniButton bRouseIconList[] = new AniButton[8];
        
    private TextLabel heroDesList[] = new TextLabel[8];
    
    /**
     * Per-slot rouse value, taken from getRouseByTrait for the item's trait.
     */
    private TextLabel tlRouseCountList[] = new TextLabel[8];
    //总觉醒
    private int iTotleRouse;

    private TextLabel tlPage;

    private Button bTrain;

    private Button bThreeTrain;
    // 选择列表
    private int[] iSelect;
    
    /**
     * Slot of the most recent cell click; it is only read inside that click handler.
     */
    private int idxHeroBg;
    
    //玩家拥有觉醒列表
    private Vector<PackageObject> vItemList;
    
    /**
     * Zero-based page being shown; slot i maps to vItemList index iPage*8+i.
     */
    private int iPage;
    
    /**
     * Kept at least 1, so an empty list still reads 1/1.
     */
    private int iTotlePage;
    
    private TextLabel tlPrompt;
    
    /**
     * Hero that the rouse request is sent for.
     */
    private int idHero;
    
    public RouseHeroChooseWindow(int idWindow,int idHero) {
        super(idWindow);
        this.idHero = idHero;
        bFullScreen = false;
        BackGround b1 = new BackGround("rouseherochoosebg", AnimationConfig.ROUSE_HERO_CHOOSE_BG_PNG, 0, 0);
        addComponentUI(b1);
        addHeroButtonList();
        
        // With 17 items, 17/8 = 2 plus 1 for the remainder gives 3 pages. iSelect stays null when
        // there are no items, and the click and confirm handlers check for that.
        vItemList = getItemListByPage(7);
        iTotlePage = 0;
        if (vItemList != null && vItemList.size() > 0) {
            iTotlePage = vItemList.size() / 8;
            if (vItemList.size() % 8 != 0) {
                iTotlePage += 1;
            }
            iSelect = new int[vItemList.size()];
        }
        if (iTotlePage < 1) {
            iTotlePage = 1;
        }
        upNextPageTitle(320, 570);
        pageBgButton(423, 573);
        // Reads iPage+1 over iTotlePage, e.g. 1/3 when the window opens.
        tlPage = new TextLabel((iPage + 1) + "/" + iTotlePage, 455, 570,
                295,40 , 0xFFFFFFFF, 20, 17);
        addComponentUI(tlPage);
        downNextPageTitle(507, 570);
        tlPrompt = new TextLabel("可增加觉醒度:", 350, 530,
                295,40 , 0xFFFFFFFF, 20, 5);
        addComponentUI(tlPrompt);
        // setHeroData indexes the grid arrays, vItemList and iSelect, so it must run after all
        // three exist.
        setHeroData();
        trainButton(665,542);
        trainThreeButton(830,542);
        closeButton(970, 65);
        setQuickClose(true);
        setCurrentFrameShowWindow(true);
        setFocus(true);
        setListener();
    }
    
    /**
     * Adds a backdrop for the page label, with no click listener.
     */
    private void pageBgButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false); 
        b.setButtonBack("pagebg");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    public void downNextPageTitle(int iX, int iY) {
        bDownNextPage = new Button();
        bDownNextPage.setScale(false);
        bDownNextPage.setButtonBack("downnextpage1");
        bDownNextPage.setButtonPressedEffect("downnextpage2");
        bDownNextPage.setLocation(new Vec2(iX, iY));
        addComponentUI(bDownNextPage);
        
        bDownNextPage.addOnClickListener(new ButtonListener() {
            
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Stops at the last page: with 3 pages iPage can rise only to 2.
                if (iPage < iTotlePage - 1) {
                    iPage++;
                    if (tlPage != null) {
                        tlPage.setLabelText((iPage + 1) + "/"
                                + iTotlePage);
                    }
                    // The grid is refilled from vItemList only while Param's jhShopItemList is
                    // non-null; the page label is updated either way.
                    if (Param.getInstance().jhShopItemList != null) {
                        setHeroData();
                    }
                    // Leaving page 0 swaps the up button from the unupnextpage image to the
                    // upnextpage1/upnextpage2 pair.
                    if (iPage > 0) {
                        bUpNextPage.setButtonBack("upnextpage1");
                        bUpNextPage.setButtonPressedEffect("upnextpage2");
                    }
                }
            }
        });
    }
    
    /**
     * Starts with the unupnextpage image and no pressed effect, matching page 0 at open.
     */
    public void upNextPageTitle(int iX, int iY) {
        bUpNextPage = new Button();
        bUpNextPage.setScale(false);
        bUpNextPage.setButtonBack("unupnextpage");
        bUpNextPage.setLocation(new Vec2(iX, iY));
        addComponentUI(bUpNextPage);
        bUpNextPage.addOnClickListener(new ButtonListener() {
            
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                if (iPage >= 1) {
                    iPage--;
                    if (tlPage != null) {
                        tlPage.setLabelText((iPage + 1) + "/"
                                + iTotlePage);
                    }
                    if (Param.getInstance().jhShopItemList != null) {
                        setHeroData();
                    }
                    // Back on page 0 only the back image reverts; the pressed effect set by the
                    // down button stays.
                    if (iPage == 0) {
                        bUpNextPage.setButtonBack("unupnextpage");
                    }
                }
            }
        });
    }
    
    /**
     * Collects every entry of Param's hsPackageTable whose getItemttype equals iPageId, in table
     * order. When the table is null it returns an empty vector, not null.
     */
    public Vector<PackageObject> getItemListByPage(int iPageId) {
        Vector<PackageObject> vItemList = new Vector<PackageObject>();
        if (Param.getInstance().hsPackageTable != null) {
            if (Param.getInstance().hsPackageTable != null) {
                for (int i = 0; i < Param.getInstance().hsPackageTable.size(); i++) {
                    PackageObject value = Param.getInstance().hsPackageTable
                            .elementAt(i);
                    if (value.getItemttype() == iPageId) {
                        vItemList.add(value);
                    }
                }
                return vItemList;
            }
        }
        return vItemList;
    }
    /**
     * 添加图标
     */
    private void addHeroButtonList() {
        // Cells are 174 wide and 210 high starting at (292,120).
        int iX = 292;
        int iY = 120;
        int iW = 174;
        int iH = 210;
        
        for (int i = 0; i < heroIconList.length; i++) {
             herobgList[i] = new Button();
             herobgList[i].setScale(false);
             // Slot i sits at column i%4 and row i/4, so slot 5 is drawn at (466,330).
             herobgList[i].setLocation(new Vec2(i % 4 * iW + iX,i / 4 * iH + iY));
             herobgList[i].setData(i+"");
             addComponentUI(herobgList[i]);
             herobgList[i].addOnClickListener(new ButtonListener() {
                
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    // Slot index plus iPage*8 gives the item index; on page 1, slot 2 is item 10.
                    idxHeroBg = Integer.parseInt(strData);
                    if (iSelect != null&&idxHeroBg+iPage*8<iSelect.length) {
                        // 1 minus the flag flips it between 0 and 1, so a second click unticks.
                        iSelect[idxHeroBg+iPage*8] = 1- iSelect[idxHeroBg+iPage*8];
                    }
                    if (cHeroList[idxHeroBg] != null) {
                        // The tick mark is flipped on its own focus, outside the bounds check on
                        // iSelect.
                        cHeroList[idxHeroBg].setFocus(!cHeroList[idxHeroBg].getFocus());
                    }
                    if ( iSelect != null) {
                        // The total is rebuilt over the selections on every page, not only the
                        // visible one; two ticked items whose traits map to 10 and 20 give 30.
                        iTotleRouse = 0;
                        for (int j = 0; j < iSelect.length; j++) {
                            if (iSelect[j] > 0) {
                                iTotleRouse += getRouseByTrait(vItemList.elementAt(j).getTrait());
                            }
                        }
                        tlPrompt.setLabelText("可增加觉醒度:"+iTotleRouse);
                    }
                }
            });
             cHeroList[i] = new Button();
             cHeroList[i].setScale(false);
             // The tick sits 110 to the right of its cell's origin.
             cHeroList[i].setLocation(new Vec2(i % 4 * iW + iX+110,i / 4 * iH + iY));
             cHeroList[i].setButtonBack("ok");
             cHeroList[i].setFocus(false);
             addComponentUI(cHeroList[i]);
             
             heroIconList[i] =  new Button();
             heroIconList[i].setScale(false);
             heroIconList[i].setLocation(new Vec2(i % 4 * iW + iX+31,i / 4 * iH + iY+45));
             addComponentUI(heroIconList[i]);
            
             bRouseIconList[i] = new AniButton();
             bRouseIconList[i].setIcon("rouseani", AnimationConfig.ROUSE_ANI_PNG,"ui_menu");
             bRouseIconList[i].setFocus(false);
             bRouseIconList[i].setLocation(new Vec2(i % 4 * iW + iX+30,i / 4 * iH + iY+195));
             addComponentUI(bRouseIconList[i]);
             
        }
        for (int i = 0; i < heroDesList.length; i++) {
            // Name labels and rouse-count labels start with no text; setHeroData fills or hides
            // them per slot.
            heroDesList[i] = new TextLabel(null, i % 4 * iW + iX + 78,i / 4 * iH + iY + 10,
                    150,80 , 0xFF00FF42, 18, 17);
            addComponentUI(heroDesList[i]);
            
            tlRouseCountList[i] =  new TextLabel(null, i % 4 * iW + iX + 70 ,i / 4 * iH + iY + 165,
                    150,80 , 0xFFFFFF00, 22, 5);
            addComponentUI(tlRouseCountList[i]);
        }
    }
    
    private void trainButton(int iX, int iY) {
        bTrain = new Button();
        bTrain.setScale(false);
        bTrain.setButtonBack("selecthero1");
        bTrain.setButtonPressedEffect("selecthero2");
        bTrain.setLocation(new Vec2(iX,iY));
        addComponentUI(bTrain);
        bTrain.addOnClickListener(new ButtonListener() {
            
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                boolean bSelected = false;
                // When iSelect is null or no flag is set, the loop finds nothing and no dialog
                // opens.
                for(int i=0;iSelect!=null&&i<iSelect.length;i++){
                    if (iSelect[i]>0) {
                        bSelected = true;
                        break;
                    }
                }
                if (bSelected) {
                    // The confirmation text includes iTotleRouse as it stood at the last cell
                    // click.
                    PopDialog.showDialog("武将卡使用后，可以提供~&15&"+iTotleRouse+"~&0&觉醒度，\n同一组武将卡选择后之后只会使用一张。\n使用后不可恢复，确定继续？").addOnClickListener(new ButtonListener() {
                        
                        @Override
                        public void buttonOnClickAction(int buttonID, String strData) {
                            // The window is closed before the request is built; the loop below
                            // still reads this instance's iSelect and vItemList.
                            close();
                            List<NetHero.UST_ITEMLIST_HERO_HEROJUEXING> itemlist = new Vector<NetHero.UST_ITEMLIST_HERO_HEROJUEXING>();
                            for (int i = 0; i < iSelect.length; i++) {
                                if (iSelect[i] > 0) {
                                    NetHero.UST_ITEMLIST_HERO_HEROJUEXING t = new NetHero.UST_ITEMLIST_HERO_HEROJUEXING();
                                    // Only item ids are sent, each read from vItemList at the
                                    // ticked index.
                                    t.itemid = vItemList.elementAt(i).getItemid();
                                    itemlist.add(t);
                                }
                            }
                            if (itemlist.size()>0) {
                                ManageWindow.getManageWindow().setNetLoad(true);
                                // Sends the hero id, the id list and a byte flag of 0; the
                                // network-loading state is set just before.
                                NetHero.getInstance().sendReplyPacket_hero_herojuexing(idHero, itemlist,(byte)0);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Closes the window, sends a newjiuguanmsg request with byte 0 and turns on network loading;
     * ticked items are not used.
     */
    private void trainThreeButton(int iX, int iY) {
        bThreeTrain = new Button();
        bThreeTrain.setScale(false);
        bThreeTrain.setButtonBack("gosearchhero1");
        bThreeTrain.setButtonPressedEffect("gosearchhero2");
        bThreeTrain.setLocation(new Vec2(iX,iY));
        addComponentUI(bThreeTrain);
        
        bThreeTrain.addOnClickListener(new ButtonListener() {
            
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
                NetHero.getInstance().sendReplyPacket_hero_newjiuguanmsg((byte)0);
                ManageWindow.getManageWindow().setNetLoad(true);
            }
        });
    }
    
    private void closeButton(int iX, int iY) {
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("guanbi1");
        b.setButtonPressedEffect("guanbi2");
        b.setLocation(new Vec2(iX,iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {

            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                // Removes the window registered under id 51; close() instead removes this
                // instance's windowID.
                Windows.getInstance().removeWindows(51);
            }
        });
    }
    
    /**
     * Scans juexingExpList in order and returns num from the first non-null entry whose color
     * equals the trait. It returns 0 when the list is null or no entry matches.
     */
    private int getRouseByTrait(int iTrait){
        int iRouse = 0;
        if(Param.getInstance().juexingExpList!=null){
            for(int i = 0;i<Param.getInstance().juexingExpList.size();i++){
                NetHero.UST_JUEXINGEXPLIST_HERO_JUEXINGEXPINFO t = Param.getInstance().juexingExpList.get(i);
                if(t!=null&&t.color==iTrait){
                    iRouse = t.num;
                    break;
                }
            }
        }
        return iRouse;
    }

    /**
     * Called at the end of the constructor; all listeners are attached in the builder methods, so
     * it has no body.
     */
    public void setListener() {

    }

    /**
     * Removes this window by its own windowID.
     */
    public void close() {
        Windows.getInstance().removeWindows(windowID);
    }

    /**
     * Reports no resources to load.
     */
    public int getResourceCount() {
        return 0;
    }

    public void hideWindow() {

    }

    /**
     * Loads nothing and returns false for any id.
     */
    public boolean loadResource(int resId) {
        return false;
    }

    public void onClick() {

    }

    /**
     * Draws nothing here and returns false.
     */
    public boolean paint(Canvas canvas) {
        return false;
    }

    public void ready() {

    }

    public void showWindow() {
        super.showWindow();
    }

    /**
     * Each touch handler forwards the event to ParentWindow and then returns true to report it
     * handled.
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
    
    /**
     * Refreshes all eight slots for iPage, filling those that have an item and hiding the rest.
     */
    public void setHeroData(){
        for (int i = 0; i < herobgList.length; i++) {
            // The bound check keeps the iSelect read below in range, because iSelect has the same
            // length as vItemList.
            if (vItemList != null&&iPage*8+i<vItemList.size()) {
                PackageObject item = vItemList.elementAt(iPage*8+i);
                if (item != null) {
                    herobgList[i].setFocus( true);
                    heroIconList[i].setFocus(true);
                    heroDesList[i].setVisiable(true);
                    tlRouseCountList[i].setVisiable(true);
                    bRouseIconList[i].setFocus(true);
                    // The icon is loaded from the prop group by the item's icon id, passed as a
                    // string.
                    Bitmap icon = ResourcesPool.CreatBitmap(2,item.getIcon()+"","prop");
                    heroIconList[i].setButtonBack(icon);
                    heroIconList[i].setNum(item.getCount());
                    heroDesList[i].setLabelText(item.getItemname());
                    heroDesList[i].setColor(Common.getHeroColor(item.getTrait()));
                    // The background image name is herocolor followed by the trait number.
                    herobgList[i].setButtonBack("herocolor" + item.getTrait());
                    tlRouseCountList[i].setLabelText(getRouseByTrait(item.getTrait())+"");
                    // Ticks come from iSelect, so selections made on other pages reappear when
                    // paging back.
                    if (iSelect[iPage*8+i] > 0) {
                        cHeroList[i].setFocus( true );
                    } else {
                        cHeroList[i].setFocus( false );
                    }
                }
            } 
            else {
                // Slots past the last item are hidden, e.g. slots 1 to 7 on the third page of 17
                // items.
                herobgList[i].setFocus(false);
                heroIconList[i].setFocus(false);
                bRouseIconList[i].setFocus(false);
                heroDesList[i].setVisiable(false);
                tlRouseCountList[i].setVisiable(false);
                cHeroList[i].setFocus(false);
            }
        }
    }
}
