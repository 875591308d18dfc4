/*
 * Keeps one TCP connection per instance. start opens the socket, sets running, sends the optional
 * parameter as the first frame, and only then starts the receive thread. send writes each frame
 * under the instance lock so that frames from different threads do not interleave. close clears
 * running and closes the socket, which makes a blocked receive throw and ends the receive thread
 * quietly.
 */
package com.torvanex.game.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Socket连接 (NetConnector over TCP): each frame goes on the stream after an int32 big-endian
 * length, both ways. start() connects to "host:port" and starts the receive thread, which hands
 * every frame to NetParse.addNetPacket until the connection closes.
 */
public class SocketConnector implements NetConnector, Runnable {

	private String url;
	private String parameter;
	private Socket socket;
	private DataInputStream dis;
	private DataOutputStream dos;
	/**
	 * This flag is volatile because send, isRunning and the receive loop read it on other threads
	 * than the one that sets it.
	 */
	private volatile boolean running;

	public SocketConnector(String url) {
		this.url = url;
	}

	public void send(byte[] data) throws Exception {
		if (!running) {
			throw new IOException("not connected: " + url);
		}
		synchronized (this) {
			dos.writeInt(data.length);
			dos.write(data);
			dos.flush();
		}
	}

	public byte[] receive() throws Exception {
		byte[] data = new byte[dis.readInt()];
		dis.readFully(data);
		return data;
	}

	public void setParameter(String parame) {
		parameter = parame;
	}

	/** 连接并启动接收线程 */
	public void start() {
		try {
			int i = url.lastIndexOf(':');
			socket = new Socket(url.substring(0, i), Integer.parseInt(url.substring(i + 1)));
			dis = new DataInputStream(socket.getInputStream());
			dos = new DataOutputStream(socket.getOutputStream());
			running = true;
			if (parameter != null) {
				send(parameter.getBytes("UTF-8"));
			}
			Thread t = new Thread(this, "NetReceive");
			t.setDaemon(true);
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
	}

	public void run() {
		try {
			while (running) {
				NetParse.getInstance().addNetPacket(receive());
			}
		} catch (Exception e) {
			// Only an unexpected failure is printed. An exception after close has cleared running
			// is the normal end of the thread.
			if (running) {
				e.printStackTrace();
			}
		}
		close();
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void reload() {
		close();
		start();
	}

	public void close() {
		running = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
	}
}
