/*
 * Click callbacks: one reports a pressed menu index, the other adds an item index.
 */
package com.torvanex.game.ui.istyle;

/**
 * 玩家点击UI的回调接口
 * 
 */
public interface VipButtonListListener {
	/**
	 * 玩家点击菜单项时的响应接口
	 * 
	 * @param pressIndex
	 *            玩家所点击的菜单项索引
	 */
	public void onClickSelectIndex(int pressIndex);

	public void onClickSelectItemIndex(int pressIndex, int iItemIndex);

}
