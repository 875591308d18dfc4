/*
 * Callbacks a Button raises with its data string; subclasses must handle clicks, while the down
 * and cancel callbacks do nothing by default.
 */
package com.torvanex.game.ui.istyle;

public abstract class ButtonListener {
	public void buttonOnDownAction(int buttonID, String strData){}
	public abstract void buttonOnClickAction(int buttonID, String strData);
	public void buttonCancelAction(int buttonID, String strData){}
}
