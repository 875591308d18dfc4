/*
 * Static holders for SDK ids and a debug flag, zero or false by default.
 */
package com.torvanex.game.lshf.uc;

public class UCSdkConfig {
	public static int cpId = 0;
	public static int gameId = 0;
	public static int serverId = 0;
	public static boolean debugMode = false;
}
