package com.torvanex.game.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import com.torvanex.constant.VariableUtil;

/**
 * 网络管理: getDOS begins a packet (module byte, type byte) for the calling thread, whose body
 * the caller then writes; addPacket queues it, and the sender thread sends what is queued as one
 * frame laid out as NetParse reads it: byte 0, int NetHandler.sessionId, byte count, and each
 * packet after its u16 length. The frame goes through a SocketConnector to the "host:port" set by
 * setConnectionType, connecting on the first send; after clean() that is Macro.URL_LAND again.
 * The heartbeat thread (startHeart) starts with the manager (the first getInstance, at the latest
 * in MessageDos.startNet) and beats only while a connection is open.
 */
public class NetManager implements Runnable {

	private static NetManager nm;
	/** 每个线程正在写的包 (senders run on the game, parse and UI threads) */
	private static ThreadLocal curPacket = new ThreadLocal();

	/** 待发送的包 */
	private Vector packets = new Vector(8, 8);
	/** 连接地址 "host:port" */
	private String url = Macro.URL_LAND;
	private volatile NetConnector connector;

	public static synchronized NetManager getInstance() {
		if (nm == null) {
			// This is the only construction, and it starts the sender and heartbeat threads.
			nm = new NetManager();
		}
		return nm;
	}

	private NetManager() {
		Thread t = new Thread(this, "NetManager");
		t.setDaemon(true);
		t.start();
		startHeart();
	}

	/** 开始一个包: module, type, then the caller writes the body */
	public static DataOutputStream getDOS(byte module, byte type) {
		DataOutputStream dos = newPacket();
		try {
			dos.writeByte(module);
			dos.writeByte(type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dos;
	}

	/** 心跳包: the short takes the place of module and type */
	public static DataOutputStream getDOS(short code) {
		DataOutputStream dos = newPacket();
		try {
			// Big-endian, so the short fills the same two bytes that module and type would.
			dos.writeShort(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dos;
	}

	private static DataOutputStream newPacket() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Each thread has one open packet. A second getDOS before addPacket discards the first.
		curPacket.set(baos);
		return new DataOutputStream(baos);
	}

	/** 把本线程最后一次getDOS开始的包加入发送队列 */
	public void addPacket() {
		ByteArrayOutputStream baos = (ByteArrayOutputStream) curPacket.get();
		if (baos == null) {
			return;
		}
		// Cleared first, so a second addPacket without a new getDOS queues nothing.
		curPacket.set(null);
		synchronized (packets) {
			packets.addElement(baos.toByteArray());
			packets.notify();
		}
	}

	/** 设置连接: type 2 is a socket to "host:port", the only type the code uses */
	public synchronized void setConnectionType(byte type, String url) {
		closeConnector();
		this.url = url;
	}

	/** 清理所有指令: drops queued packets and the connection; the next send goes to the login address */
	public void clean() {
		synchronized (packets) {
			// The two locks are taken one after the other and never nested, as in run().
			packets.removeAllElements();
		}
		synchronized (this) {
			closeConnector();
			url = Macro.URL_LAND;
		}
	}

	private void closeConnector() {
		if (connector != null) {
			connector.close();
			connector = null;
		}
	}

	/** 发送线程 */
	public void run() {
		while (true) {
			byte[][] sends;
			synchronized (packets) {
				while (packets.isEmpty()) {
					try {
						packets.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				// 一帧最多127个包 (the count is a signed byte)
				sends = new byte[Math.min(packets.size(), 127)][];
				// For example, 200 queued packets go as a frame of 127, then one of 73, in queue
				// order.
				for (int i = 0; i < sends.length; i++) {
					sends[i] = (byte[]) packets.elementAt(0);
					packets.removeElementAt(0);
				}
			}
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				dos.writeByte(0);
				dos.writeInt(NetHandler.sessionId);
				dos.writeByte(sends.length);
				for (int i = 0; i < sends.length; i++) {
					// Each length is written as an unsigned 16-bit value, as NetParse reads it.
					dos.writeShort(sends[i].length);
					dos.write(sends[i]);
				}
				NetConnector c;
				synchronized (this) {
					c = connector;
					if (c == null || !c.isRunning()) {
						// A connector is made only when there is none or the last one has stopped.
						c = connector = new SocketConnector(url);
					}
				}
				// 连接在锁外建立, so clean() on the UI thread does not wait for it
				if (!c.isRunning()) {
					// If start() fails, c is left not running. The send below then throws and the
					// handler closes it.
					c.start();
				}
				synchronized (this) {
					if (c != connector) {
						// cleaned while connecting: the packets are dropped
						c.close();
						continue;
					}
				}
				c.send(baos.toByteArray());
			} catch (Exception e) {
				// 发送失败: the packets are dropped and the next send connects again
				e.printStackTrace();
				synchronized (this) {
					closeConnector();
				}
			}
		}
	}

	/**
	 * 心跳: sends MessageDos.sendHeart every Macro.TIME_HEART_LAND ms before the main city and
	 * every Macro.TIME_HEART_INGAME ms in it, while a connection is open.
	 */
	private void startHeart() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						// The interval is chosen before each sleep, so a state change applies from
						// the next beat.
						Thread.sleep(VariableUtil.STR_INGAME_FIRST_STATE ? Macro.TIME_HEART_LAND : Macro.TIME_HEART_INGAME);
					} catch (InterruptedException e) {
						return;
					}
					// connector is read here without the lock, which is why it is volatile.
					if (connector != null && connector.isRunning()) {
						MessageDos.sendHeart();
					}
				}
			}
		}, "NetHeart");
		t.setDaemon(true);
		t.start();
	}
}
