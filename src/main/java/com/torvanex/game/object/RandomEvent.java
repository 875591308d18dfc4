/*
 * Holds an event's id, texts, option image and an initially empty option-name list.
 */
package com.torvanex.game.object;

import java.util.Vector;

public class RandomEvent {
	public int eventID;
	public String eventname;
	public String describe;
	public int optionpng;
	public Vector<String> vOptionName = new Vector<String>();	
}
