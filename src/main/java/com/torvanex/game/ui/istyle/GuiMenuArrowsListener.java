/*
 * Callbacks from GuiMenuArrows: item id tapped in either menu, or toggle tapped.
 */
package com.torvanex.game.ui.istyle;

public interface GuiMenuArrowsListener {
	public void onClickHorizontalSelectIndex(int id);
	public void onClickVerticalSelectIndex(int id);
	public void onClickButtonState();
}
