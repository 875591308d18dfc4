/*
 * Builds a two-tab reward window with a background, two title buttons, a regular reward list, a
 * VIP reward list and a close button. Both lists sit at the same spot (145,175). They are filled
 * from the shared Param singleton's rewardList, vipRewardList and itemList, and each VIP entry is
 * joined to its item rows by matching id. Title clicks swap the title images and move focus
 * between the two lists. The list listeners look the clicked record up again by id, then open an
 * exchange-code window, open an item info window, or send a claim request with the net-loading
 * flag on. updateRewardData and updateVipData rebuild list contents from Param, so they rely on
 * the lists the constructor creates.
 */
package com.torvanex.game.ui.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetSystem;
import com.torvanex.game.object.ItemsMenu;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.tool.ResourcesPool;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.istyle.ButtonListener;
import com.torvanex.game.ui.istyle.GuiButtonListListener;
import com.torvanex.game.ui.istyle.RewardItemList;
import com.torvanex.game.ui.istyle.VipButtonListListener;
import com.torvanex.game.ui.istyle.VipRewardItemList;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.ParentWindow;
import com.torvanex.game.ui.system.Windows;

import java.util.Vector;

/**
 * 奖励列表窗口
 */
public class RewardListWindow extends ParentWindow{

    private Button titleButton[] = new Button[2];      // 标题按钮
    private Bitmap itemTypeList[] = new Bitmap[2];              // 选中状态的标题图片
    private Bitmap unItemTypeList[] = new Bitmap[2];            // 未选中状态的标题图片
    private RewardItemList guiButtonList = null;             // 奖励列表
    private VipRewardItemList vipRewardList = null;         // VIP奖励列表
    /**
     * Index of the last clicked title button, parsed from the button data: 0 for the VIP list, 1
     * for the regular list.
     */
    private int iOperateType;

    public RewardListWindow(int idWindow) {
        super(idWindow);
        bgButton(125,77);
        // Must run before addTitleList, which sets button images from itemTypeList, and whose
        // updateTitle call reads both bitmap arrays.
        loadItemTypeName();
        // 添加标题按钮
        addTitleList();

        // One array variable serves both lists; it is reset to null before the VIP list is built.
        ItemsMenu itemList[] = null;
        float buttonListX = 145 ;
        float buttonListY = 175;
        // Each rewardList entry becomes one ItemsMenu in the same order. A null entry leaves a
        // null slot, and a null or empty rewardList passes a null array to the list. titleIcon
        // holds buttonname, the same field setListener reads to choose the click action.
        if(guiButtonList == null){
            if(Param.getInstance().rewardList != null){
                int size = Param.getInstance().rewardList.size();
                if(size > 0){
                    itemList = new ItemsMenu[size];
                    for(int i = 0; i<itemList.length; i++){
                        NetSystem.UST_REWARDLIST_SYSTEM_REWARD_INFO temp = Param.getInstance().rewardList.get(i);
                        if(temp != null){
                            itemList[i] = new ItemsMenu();
                            itemList[i].id = temp.ID;
                            itemList[i].titleName = temp.title;
                            itemList[i].titleIcon = temp.buttonname;
                            itemList[i].strUpName = temp.upname;
                            itemList[i].strUpDes = temp.updes;
                            itemList[i].strDownName = temp.downname;
                            itemList[i].strDownDes = temp.downdes;
                            // The numeric icon id is turned into a resource name by string
                            // concatenation and loaded from the "prop" group.
                            itemList[i].bIcon = ResourcesPool.CreatBitmap(0, "" + temp.icon,"prop");
                        }
                    }
                }
            }
            guiButtonList = new RewardItemList(itemList,buttonListX ,buttonListY , 215,"dikuang2");
            // The regular list starts unfocused; the VIP list keeps whatever focus it has by
            // default until a title click sets both.
            guiButtonList.setFocus(false);
            // Both lists share position and show rect, so they overlap; the focus set on title
            // clicks decides which one is active.
            guiButtonList.setShowRect(0, 0, 540, 215);
            addComponentUI(guiButtonList);
        }

        if(vipRewardList == null){
            // Cleared so that a null or empty vipRewardList does not hand the regular reward array
            // to the VIP list.
            itemList = null;
            if(Param.getInstance().vipRewardList != null){
                int size = Param.getInstance().vipRewardList.size();
                if(size > 0){
                    itemList = new ItemsMenu[size];
                    for(int i = 0; i<itemList.length; i++){
                        NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST temp = Param.getInstance().vipRewardList.get(i);
                        if(temp != null){
                            itemList[i] = new ItemsMenu();
                            itemList[i].id = temp.id;
                            itemList[i].titleName = temp.taskName;
                            itemList[i].titleIcon = temp.state;
                            itemList[i].describe = temp.describe;

                            // Collects every itemList row whose id equals this VIP entry's id, in
                            // itemList order. For example, rows for id 7 at positions 2, 5 and 8
                            // give a three-slot icon array.
                            if(Param.getInstance().itemList != null){
                                Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST> vTemp = new Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST>();
                                for(int j = 0; j<Param.getInstance().itemList.size(); j++){
                                    NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = Param.getInstance().itemList.get(j) ;
                                    if(t.id == temp.id){
                                        vTemp.add(t);
                                    }
                                }

                                // With no matching rows, itemIconList is left unset for this
                                // entry.
                                if(vTemp != null && vTemp.size() > 0){
                                    itemList[i].itemIconList = new Bitmap[vTemp.size()];
                                    for(int j = 0; j<itemList[i].itemIconList.length; j++){
                                        NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = vTemp.elementAt(j);
                                        // Slots whose item1icon is 0 or negative stay null. For
                                        // example, icons 12, 0 and 40 load slots 0 and 2 only.
                                        if(t != null && t.item1icon > 0){
                                            itemList[i].itemIconList[j] = ResourcesPool.CreatBitmap(0, "" + t.item1icon,"prop");
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            vipRewardList = new VipRewardItemList(itemList,buttonListX ,buttonListY , 215,"dikuang2");
            vipRewardList.setShowRect(0, 0, 540, 215);
            addComponentUI(vipRewardList);
        }
        // 关闭按钮
        closeButton(675, 80);

        // Called after both lists exist; setListener skips any list that is null.
        setListener();

        // 隐藏底
        bFullScreen = false;

    }

    /**
     * 加载标题按钮的图片
     */
    private void loadItemTypeName(){
        // Only null slots are loaded, so a second call reloads nothing. Index i uses suffix i+2,
        // giving names ending in 2 and 3.
        if(unItemTypeList != null){
            for(int i = 0; i<unItemTypeList.length; i++){
                if(unItemTypeList[i] == null){
                    unItemTypeList[i] = ResourcesPool.CreatBitmap(2,"rewardlisttitle" + (i + 2),"ui_menu");
                }
            }
        }

        if(itemTypeList != null){
            for(int i = 0; i<itemTypeList.length; i++){
                if(itemTypeList[i] == null){
                    itemTypeList[i] = ResourcesPool.CreatBitmap(2, "unrewardlisttitle" + (i + 2), "ui_menu");
                }
            }
        }
    }

    /**
     * Places two title buttons 135 apart, at x 283 and 418 with y 115. The closing updateTitle(0)
     * changes only the images and leaves list focus untouched. The click listeners read the list
     * fields when clicked, so the lists must exist by then.
     */
    public void addTitleList(){
        // 标题按钮
        int iX = 283;
        int iY = 115;
        int iW = 135;
        for(int i = 0; i < titleButton.length; i++)
        {
            titleButton[i] = new Button();
            titleButton[i].setButtonBack(itemTypeList[i]);
            titleButton[i].setScale(false);
            titleButton[i].setLocation(new Vec2(i * iW + iX,iY));
            // The button index travels as its data string and is parsed back with Integer.parseInt
            // on click.
            titleButton[i].setData("" + i);
            addComponentUI(titleButton[i]);

            // 标题按钮添加监听
            titleButton[i].addOnClickListener(new ButtonListener() {
                @Override
                public void buttonOnClickAction(int buttonID, String strData) {
                    iOperateType = Integer.parseInt(strData);
                    // 更新标题按钮状态  0：VIP奖励列表  1：奖励列表
                    updateTitle(iOperateType);

                    // Index 0 focuses the VIP list and 1 focuses the regular list; each click sets
                    // both focus flags.
                    if(iOperateType == 0){
                        vipRewardList.setFocus(true);
                        guiButtonList.setFocus(false);
                    }else{
                        vipRewardList.setFocus(false);
                        guiButtonList.setFocus(true);
                    }
                }
            });
        }

        // 默认选中第一项
        updateTitle(0);
    }

    /**
     * 更新标题按钮状态
     * @param idx 被点击的按钮
     */
    private void updateTitle(int idx){
        // Index idx gets the selected image and every other index gets the unselected one. An
        // out-of-range idx such as -1 leaves all buttons unselected.
        for(int i = 0; i< titleButton.length; i++){
            if(i == idx){
                titleButton[i].setButtonBack(itemTypeList[i]);
            }else{
                titleButton[i].setButtonBack(unItemTypeList[i]);
            }
        }
    }

    /**
     * 关闭按钮
     * @param iX x坐标
     * @param iY y坐标
     */
    private void closeButton(int iX,int iY){
        // A plain "X" image button whose click runs close(), which removes this window by
        // windowID.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("X");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
        b.addOnClickListener(new ButtonListener() {
            @Override
            public void buttonOnClickAction(int buttonID, String strData) {
                close();
            }
        });
    }

    /**
     * 奖励窗口背景
     * @param iX x坐标
     * @param iY y坐标
     */
    public void bgButton(int iX,int iY){
        // An image-only button added first, with no click listener.
        Button b = new Button();
        b.setScale(false);
        b.setButtonBack("rewardlistbg");
        b.setLocation(new Vec2(iX, iY));
        addComponentUI(b);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public boolean paint(Canvas canvas) {
        return false;
    }

    /**
     * 设置监听
     */
    public void setListener(){
        if(guiButtonList != null){
            guiButtonList.addOnClickSelectIndexListener(new GuiButtonListListener() {
                @Override
                public void onClickSelectIndex(int selectIndex) {
                    NetSystem.UST_REWARDLIST_SYSTEM_REWARD_INFO pk = null;
                    // selectIndex is matched against the record ID, not its position. With IDs 5
                    // and 9, a selectIndex of 9 picks the second record.
                    for(int i = 0; i<Param.getInstance().rewardList.size(); i++){
                        NetSystem.UST_REWARDLIST_SYSTEM_REWARD_INFO temp = Param.getInstance().rewardList.get(i);
                        if(temp != null && temp.ID == selectIndex){
                            pk = temp;
                            break;
                        }
                    }

                    if(pk != null){
                        // buttonname 1 opens exchange-code window 104 and makes it the current
                        // frame. Value 2 sends a type-2 claim with the id as text. Any other value
                        // does nothing.
                        if(pk.buttonname == 1){
                            ExchangCodeWindow ecWindoe = new ExchangCodeWindow(104, 1);
                            Windows.getInstance().addWindows(ecWindoe);
                            ManageWindow.getManageWindow().setCurrentFrame(ecWindoe);
                        }else if(pk.buttonname == 2){
                            NetSystem.getInstance().sendReplyPacket_system_reward_rew(2,selectIndex+"",(byte)0);
                            // Turns on the net-loading flag right after the request is sent.
                            ManageWindow.getManageWindow().setNetLoad(true);
                        }
                    }
                }

                @Override
                public void onClickSelectIndex(int selectIndex, int idxButton) {

                }
            });
        }

        if(vipRewardList != null){
            vipRewardList.addOnClickSelectIndexListener(new VipButtonListListener() {
                @Override
                public void onClickSelectItemIndex(int selectIndex, final int idxItem) {
                    NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST pk = null;
                    for(int i = 0; i<Param.getInstance().vipRewardList.size(); i++){
                        NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST temp = Param.getInstance().vipRewardList.get(i);
                        if(temp != null && temp.id == selectIndex){
                            pk = temp;
                            break;
                        }
                    }

                    if(pk != null){
                        if(Param.getInstance().itemList != null){
                            // Rebuilds the id-filtered rows in the same order the icon array was
                            // built, so idxItem names the same row as the clicked icon. For id 7
                            // with rows at positions 2, 5 and 8, idxItem 1 gives the row at 5.
                            Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST> vTemp = new Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST>();
                            for(int j = 0; j<Param.getInstance().itemList.size(); j++){
                                NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = Param.getInstance().itemList.get(j) ;
                                if(t.id == pk.id){
                                    vTemp.add(t);
                                }
                            }

                            // An idxItem past the last matching row does nothing.
                            if(vTemp != null && vTemp.size() > 0 && idxItem < vTemp.size()){
                                NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = vTemp.elementAt(idxItem);
                                // Copies the row's item1 fields into a PackageObject for display
                                // in item info window 61.
                                PackageObject item = new PackageObject();
                                item.setIcon(t.item1icon);
                                item.setNeedLevel(t.item1level);
                                item.setCount(t.item1num);
                                item.setTrait(t.item1trait);
                                item.setDescription(t.item1desc);
                                item.setItemname(t.item1Name);
                                item.setPropertyDescription(t.item1propertydesc);

                                ItemInfoWindow iWindow = new ItemInfoWindow(61, item, -1);
                                Windows.getInstance().addWindows(iWindow);
                                ManageWindow.getManageWindow().setCurrentFrame(iWindow);
                            }
                        }
                    }

                }

                @Override
                public void onClickSelectIndex(int selectIndex) {
                    // As in the handler above, pk is checked for null before pk.state is read, so
                    // an id with no match in vipRewardList does nothing.
                    NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST pk = null;
                    for(int i = 0; i<Param.getInstance().vipRewardList.size(); i++){
                        NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST temp = Param.getInstance().vipRewardList.get(i);
                        if(temp != null && temp.id == selectIndex){
                            pk = temp;
                            break;
                        }
                    }

                    // Only a VIP entry with state 2 sends a type-3 claim; state is also what the
                    // list shows as titleIcon.
                    if(pk != null && pk.state == 2){
                        NetSystem.getInstance().sendReplyPacket_system_reward_rew(3,"" + selectIndex,(byte)0);
                        ManageWindow.getManageWindow().setNetLoad(true);
                    }
                }
            });
        }


    }

    /**
     * 更新奖励兑换列表数据
     */
    public void updateRewardData(){
        // Uses the same mapping as the constructor, so a null or empty rewardList replaces the
        // contents with a null array.
        ItemsMenu itemList[] = null;
        if(Param.getInstance().rewardList != null){
            int size = Param.getInstance().rewardList.size();
            if(size > 0){
                itemList = new ItemsMenu[size];
                for(int i = 0; i<itemList.length; i++){
                    NetSystem.UST_REWARDLIST_SYSTEM_REWARD_INFO temp = Param.getInstance().rewardList.get(i);
                    if(temp != null){
                        itemList[i] = new ItemsMenu();
                        itemList[i].id = temp.ID;
                        itemList[i].titleName = temp.title;
                        itemList[i].titleIcon = temp.buttonname;
                        itemList[i].strUpName = temp.upname;
                        itemList[i].strUpDes = temp.updes;
                        itemList[i].strDownName = temp.downname;
                        itemList[i].strDownDes = temp.downdes;
                        itemList[i].bIcon = ResourcesPool.CreatBitmap(0, "" + temp.icon, "prop");
                    }
                }
            }
        }
        // Requires guiButtonList, which the constructor always creates.
        guiButtonList.setItemsMenuArray(itemList);
    }

    /**
     * 更新VIP奖励兑换列表数据
     */
    public void updateVipData(){
        // Mirrors the constructor's VIP build, joining item rows by id and skipping icons that are
        // not positive.
        ItemsMenu itemList[] = null;
        if(Param.getInstance().vipRewardList != null){
            int size = Param.getInstance().vipRewardList.size();
            if(size > 0){
                itemList = new ItemsMenu[size];
                for(int i = 0; i<itemList.length; i++){
                    NetSystem.UST_TASKLIST_SYSTEM_VIPREWARD_LIST temp = Param.getInstance().vipRewardList.get(i);
                    if(temp != null){
                        itemList[i] = new ItemsMenu();
                        itemList[i].id = temp.id;
                        itemList[i].titleName = temp.taskName;
                        itemList[i].titleIcon = temp.state;
                        itemList[i].describe = temp.describe;

                        if(Param.getInstance().itemList != null){
                            Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST> vTemp = new Vector<NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST>();
                            for(int j = 0; j<Param.getInstance().itemList.size(); j++){
                                NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = Param.getInstance().itemList.get(j) ;
                                if(t.id == temp.id){
                                    vTemp.add(t);
                                }
                            }

                            if(vTemp != null && vTemp.size() > 0){
                                itemList[i].itemIconList = new Bitmap[vTemp.size()];
                                for(int j = 0; j<itemList[i].itemIconList.length; j++){
                                    NetSystem.UST_ITEMLIST_SYSTEM_VIPREWARD_LIST t = vTemp.elementAt(j);
                                    if(t != null && t.item1icon > 0){
                                        itemList[i].itemIconList[j] = ResourcesPool.CreatBitmap(0, "" + t.item1icon,"prop");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Requires vipRewardList, which the constructor always creates.
        vipRewardList.setItemsMenuArray(itemList);
    }

    @Override
    public int getResourceCount() {
        // Reports no resources to load; loadResource likewise loads nothing.
        return 0;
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
            // Marks this window as shown in the current frame when it becomes ready.
            setCurrentFrameShowWindow(true);
    }

    @Override
    public boolean onTouchEventDown(MotionEvent event, float mouseX, float mouseY) {
        // Each touch handler forwards to the parent and returns true no matter what the parent
        // returns.
        super.onTouchEventDown(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventMove(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventMove(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventPointerDown(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventPointerDown(event,mouseX,mouseY);
        return true;
    }

    @Override
    public boolean onTouchEventUp(MotionEvent event, float mouseX, float mouseY) {
        super.onTouchEventUp(event,mouseX,mouseY);
        return true;
    }

    @Override
    public void close() {
        // Removes only this window, using its own windowID.
        Windows.getInstance().removeWindows(windowID);
    }

    @Override
    public void showWindow() {
        super.showWindow();
    }

    @Override
    public void hideWindow() {

    }
}
