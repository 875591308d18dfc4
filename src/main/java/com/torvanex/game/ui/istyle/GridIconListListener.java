/*
 * Receives a grid cell's index and content id, or -1 when the cell has none.
 */
package com.torvanex.game.ui.istyle;

public interface GridIconListListener {

	public void onClickSelectIndex(int index,int content);
	
	public void onTouchMove(int index,int content);

}
