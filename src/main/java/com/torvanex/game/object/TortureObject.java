/*
 * Plain holder of public text and number fields, with no methods or checks.
 */
package com.torvanex.game.object;

public class TortureObject {
	public String desc;
	public String png;
	public String targetname;
	public int tortureID;
	public int anu;
	public int type;
	public int sendType;

}
