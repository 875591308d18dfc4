/*
 * Callback that receives a chosen custom UI element and its index.
 */
package com.torvanex.game.ui.istyle;

import com.torvanex.game.ui.custom.CustomUI;

public interface GuiCustomUIListListener {
  void onClickSelectItemCustom(CustomUI _customUI,int _selectedIndex);

}
