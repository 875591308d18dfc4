/*
 * Runs a background thread that takes queued raw frames, splits each one into sub-packets and
 * hands every sub-packet to MessageDos while holding the Windows lock. A frame is a length byte
 * that is skipped, a four-byte session ID kept in intPSessionId, a one-byte sub-packet count, then
 * each sub-packet as an unsigned two-byte length followed by that many bytes. The thread polls
 * every 100 ms and parses at most one frame per pass until stopParse is called.
 */
package com.torvanex.game.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import com.torvanex.game.ui.system.Windows;

/**
 * 解析包数据
 */
public class NetParse implements Runnable {
	
	private static NetParse np;
	private Vector packetNet;
	private boolean isParse;
	private boolean isRun;
	
	/**服务器ID*/
	public int intPSessionId;
	
	public NetParse(){
		
		// Each construction makes this the shared instance and starts its own polling thread.
		np = this;
		packetNet = new Vector(2,1);
		isParse = false;
		isRun = true;
		new Thread(this).start();
	}
	
	public static NetParse getInstance(){
		
		if(np == null){
			np = new NetParse();
		}
		return np;
	}
	
		//~------------------------------------~//
		// 添加网络包
		//~------------------------------------~//
	public void addNetPacket(byte[] _data){
		
		// Only appends; the frame is parsed later on the polling thread.
		packetNet.addElement(_data);
	}
	
		//~------------------------------------~//
		// 释放所有资源
		//~------------------------------------~//
	public void clean(){
		
		// Clearing np means the next getInstance builds a fresh instance with a new thread.
		stopParse();
		np = null;
	}
	
	/**
	 * Swaps in an empty queue and clears isParse without stopping the thread, so pending frames
	 * are dropped and polling goes on.
	 */
	public void reload(){
		
		packetNet = new Vector(2,1);
		isParse = false;
	}
	
		//~------------------------------------~//
		// 解析数据
		//~------------------------------------~//
	private void parse(){
		
		
		isParse = true;
		
		// The oldest frame is taken first, so frames are parsed in the order they were queued.
		byte[] _data = (byte[])packetNet.elementAt(0);		//Vector类型的，赋值成byte[]类型的
		packetNet.removeElementAt(0);
		
		ByteArrayInputStream bais = new ByteArrayInputStream(_data);
		DataInputStream dis = new DataInputStream(bais);
		int length;
		
		try {
			
			dis.readByte();					// 长度
			intPSessionId = dis.readInt();	// 服务器ID
			// The count is a signed byte, so at most 127 sub-packets are read; a count byte of
			// 0x80 or above is negative and reads none.
			byte _num = dis.readByte();		// 包的个数
			
			for (byte i = 0; i < _num; i++) {
				try {
					length=0;
					try{
						// The mask makes the length unsigned: bytes 0xFF 0xFE give 65534, not -2.
						length = dis.readShort()&0xffff;	
						//是服务器给的数据的长度
					}catch(Exception ex){
						ex.printStackTrace();
					}
					
					byte[] data = new byte[length];	// 单个包的长度
					dis.readFully(data);

					// A failure in one sub-packet is caught inside the loop, so the frame's
					// remaining sub-packets are still tried.
					parsePacket(data);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();	
		}
		isParse = false;
	}

	public void run() {
		
		while(isRun){
			
			try {
				
				if(!isParse){
					if(!packetNet.isEmpty()){
						parse();
					}
				}
				
				Thread.sleep(100);
			}catch (InterruptedException e) {
				e.printStackTrace();	
			}
		}
	}
	
	/**
	 * The run loop exits at its next check, after any parse and sleep already under way.
	 */
	public void stopParse(){
		
		isRun = false;
		isParse = false;
		packetNet.removeAllElements();
	}
	
	private void parsePacket(byte[] _disData){
		
		
		try {
			
			// Each sub-packet gets its own stream over its copied bytes, so a handler cannot read
			// into the next sub-packet.
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(_disData));
			
			// A packet changes windows (opens, closes, releases their images) under the lock that
			// the game thread draws them under, so the two threads take turns.
			synchronized (Windows.getInstance()) {
				MessageDos.messageAnalytical(dis);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
