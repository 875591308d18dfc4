/*
 * Plain public-field record of one chat message, with no methods or logic.
 */
package com.torvanex.game.ui.custom;

public class ChatContent {
	public byte channel;
	public byte type;
	public String name, character;
	// 密聊人名字
	public String receiveName;
	// 聊天內容
	public String strsContent;
	public int imageID, fontColor;
	public int sX, sY, mX, mY;
}
