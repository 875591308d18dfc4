/*
 * Two callbacks: an entry selected by id, and the menu closed.
 */
package com.torvanex.game.ui.istyle;

public interface GuiWheelMenuListener {
	public void onClickSelectIndex(int selectId);
	public void onClickClose();
}
