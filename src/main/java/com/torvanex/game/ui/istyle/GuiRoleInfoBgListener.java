/*
 * Two callbacks: panel closed, and an entry selected by type code.
 */
package com.torvanex.game.ui.istyle;

/**
 * 角色介面监听事件
 *
 */
public interface GuiRoleInfoBgListener {
	public void onClickClose();
	public void onClickSelectIndex(int type);
}
