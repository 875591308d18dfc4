/*
 * Callback for an index chosen in a city gallery.
 */
package com.torvanex.game.ui.istyle;

public interface GuiCityGalleryItemListener {
    void onClickSelectIndex(int _selectedIndex);
}
