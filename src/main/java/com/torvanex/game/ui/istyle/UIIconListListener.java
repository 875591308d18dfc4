/*
 * Callback taking a selected index and two more integers.
 */
package com.torvanex.game.ui.istyle;

public interface UIIconListListener {
	public void onClickSelectIndex(int index,int indexLenth,int subIndex);
}
