package com.torvanex.game.object;

import com.torvanex.game.net.NetBuilding;

import java.util.ArrayList;
import java.util.List;

/**
 * 丹药物品列表
 */
public class AchemyItem {
    /**丹药ID*/
    public int danID;
    /**丹药名字*/
    public String danName;
    /**铜钱价格*/
    public int price;
    /**丹药icon*/
    public int icon;
    /**丹药成功率*/
    public int successrate;
    /**材料列表*/
    public List<NetBuilding.UST_ITEMLIST_BUILDING_LIANDAN> itemList = new ArrayList<NetBuilding.UST_ITEMLIST_BUILDING_LIANDAN>();
}
