/*
 * Three argument-free callbacks: see action, menu action, and close.
 */
package com.torvanex.game.ui.istyle;

/**
 * 描述：任务系统监听事件
 */
public interface GuiTaskPanelListener {
	public void onClickSeeAction();
	public void onClickMenuAciton();
	public void onClickClose();
}
