package com.torvanex.game.ui.istyle;

/**
 * 道具分组UI选择监听接口
 * 
 */
public interface GuiFriendItemListener {
	/**
	 * 点击回调事件
	 * 
	 * @param _index
	 *            点击菜单索引值
	 */
	public void onClickSelectIndex(int _index);
}
