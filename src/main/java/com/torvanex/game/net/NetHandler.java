package com.torvanex.game.net;

/** 会话信息: sessionId comes with CSPT_SYSTEM_SESSIONID and goes into every frame sent after it. */
public class NetHandler {
	/**
	 * Frames sent before CSPT_SYSTEM_SESSIONID arrives carry 0.
	 */
	public static int sessionId;
}
