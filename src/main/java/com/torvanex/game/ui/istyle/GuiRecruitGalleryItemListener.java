/*
 * Single callback receiving the clicked entry's type code from a gallery.
 */
package com.torvanex.game.ui.istyle;

/**
 * 描述：招募介面监听事件
 */
public interface GuiRecruitGalleryItemListener {
	public void onClickSelectIndex(int type);
}
