/*
 * Callback for a chosen index and for closing.
 */
package com.torvanex.game.ui.istyle;

public interface GuiMallBackGroundListener {
	// 用户点击选择索引
	void onClickSelectIndex(int index);
	// 关闭
	void onClickClose();
	

}
