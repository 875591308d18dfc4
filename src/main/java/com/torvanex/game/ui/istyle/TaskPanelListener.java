package com.torvanex.game.ui.istyle;

/**
 * Callback for a selected menu item. The selection arrives as JSON text.
 */
public interface TaskPanelListener {

	
	/**
	 * 菜单项回调监听接口
	 * @param jsonDate 返回菜单项的Json数据
	 */
	public void onClickVerticalSelectIndex(String jsonDate);
}
