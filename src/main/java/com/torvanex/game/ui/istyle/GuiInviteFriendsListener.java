package com.torvanex.game.ui.istyle;

/**
 * 邀请好友确认监听接口
 * */
public interface GuiInviteFriendsListener {
	/**
	 * 点击回调事件
	 */
	public void onClickConfrim(String version);
}
