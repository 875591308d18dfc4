/*
 * Callback receiving a selected index together with an integer result value.
 */
package com.torvanex.game.ui.istyle;

public interface InaternetMessageListener {
	void onClickSelectIndex(int selectIndex ,int result);
}
