/*
 * Gathers shared network constants: message codes, heartbeat intervals, and the socket host and
 * port used to build the landing address.
 */
package com.torvanex.game.net;

public class Macro {
  public static final short RECV_MAP_DATA = 0x0402;				//地图数据                 
  public static final short SEND_LOGIN = 0x0403;
  public static final short SEND_HEART = (short) 0x1400;
  /**
   * Receive and send use the same code, 1028 (0x0404).
   */
  public static final short RECV_RES = 1028;		
  public static final short SEND_RES = 1028;	
  public static final short RECV_MAP_EXTEND = 1029;	//接收地图扩展信息

  public static final short TIME_HEART_INGAME = 1000;
  public static final short TIME_HEART_LAND = 6000;

	/**
	 * 是否使用新的服务器 
	 */
	public static final boolean new_server = true;
 	

	
	public static String CON_SOCKET_URL = "203.0.113.10";
	 
  public static int CON_SOCKET_PORT = 9821;               
  public static boolean blnSelectCMWAP = false;
	public static byte FirstConntor=0;
  /**
   * Computed once at class load, so later changes to the host or port do not update it.
   */
  public static String URL_LAND = CON_SOCKET_URL + ":" + CON_SOCKET_PORT;
}
