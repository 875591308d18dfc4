/*
 * Callback for a row index chosen in a button list.
 */
package com.torvanex.game.ui.istyle;

public interface GuiButtonListListener {
  void onClickSelectIndex(int _selectedIndex);
  void onClickSelectIndex(int _selectedIndex,int selectType);
}
