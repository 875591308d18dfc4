/*
 * Callback reporting the index of the tapped item.
 */
package com.torvanex.game.ui.istyle;

public interface GuiMallGalleryItemListener {
	// 用户点击选择索引
	public void onClickSelectIndex(int index);

}
