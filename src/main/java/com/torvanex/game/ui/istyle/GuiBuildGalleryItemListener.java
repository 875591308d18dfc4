package com.torvanex.game.ui.istyle;

/**
 * 建筑商城响应接口
 */
public interface GuiBuildGalleryItemListener {

	/** 菜单点击事件 */
	void onClickSelectIndex(int menuIndex);

}
