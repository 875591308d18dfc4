package com.torvanex.game.ui.istyle;

/**
 * 
 * 
 * 栅格式菜单监听
 */
public interface GridButtonListener {

	/** 点击菜单项回调,根据index参数分出选择项 */
	public void onClickSelectIndex(float startX, float startY, int index);
}
