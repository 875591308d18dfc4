/*
 * Callbacks for the confirm and cancel buttons of a dialog.
 */
package com.torvanex.game.ui.istyle;

public interface GuiConfrimCancelListener {
	// 点击确认按钮鼠标点击事件
		void onClickConfrim();

		// 点击取消按钮鼠标点击事件
		void onClickCancel();
}
