/*
 * Holds a text string and a waiting or rank value, exposed through plain getters and setters with
 * no checks.
 */
package com.torvanex.game.object;

public class FightTowerMessage {
	private String strText;//简要介绍信息
	private int iWaiting;//获得的排名
	
	public String getFightTowerText() {
		return strText;
	}
	public void setFightTowerText(String strText) {
		this.strText = strText;
	}
	public void setWaiting(int iWaiting) {
		this.iWaiting = iWaiting;
	}
	public int getWaiting() {
		return iWaiting;
	}

}
