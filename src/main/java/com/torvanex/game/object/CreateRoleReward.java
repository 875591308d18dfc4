/*
 * Public-field record of one reward: icon, color, name, description, obtained state.
 */
package com.torvanex.game.object;

public class CreateRoleReward
{
	public int icon;
	public int color;
	public String desc;
	public String name;
	public int state; //0-未获得  1-已获得
}
