/*
 * Two callbacks: tab selected by id, and panel closed.
 */
package com.torvanex.game.ui.istyle;

public interface GuiTabPanelListener {
	public void onClickSelectIndex(int selectId);
	public void onClickClose();
}
