/*
 * Wraps one TCP socket with data streams for blocking sends and reads. The three-argument
 * constructor makes a short connection. The five-argument one makes a long connection and starts a
 * task that writes heartbeat_data every heartbeat_time seconds. Send methods are synchronized on
 * the connection and open a new socket if the old one is gone; the heartbeat task locks the same
 * object, so its writes never interleave with a send. close() clears isKeepAlive, which ends the
 * heartbeat loop, and nulls the socket and streams.
 */
package com.melnoro.baseUtil.connpool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class GenericSocketConnection implements SocketConnection {
	static final Logger logger = Logger.getLogger(GenericSocketConnection.class.getName());
	private Socket socket;
	private int connId = 0;// 连接id
	/**
	 * Set true once a constructor has opened the streams, and false in close() after the socket
	 * closes.
	 */
	private boolean alive = false;// 连接是否存活
	/**
	 * Pause gate for the heartbeat task; while false, the task waits on locker until
	 * enableHeartBreak(true).
	 */
	private Boolean bHearBreak = true;// 是否启用心跳包
	/**
	 * Monitor used only for the pause and resume handshake with the heartbeat task.
	 */
	private Object locker = new Object();
	private HeartBreakThread heartBreaker = null;// 发送心跳包
	private String host;
	private int port;
	private int timeout ;
	/**
	 * Written by close() on caller threads and read by the heartbeat thread; volatile makes the
	 * stop visible there.
	 */
	private volatile boolean isKeepAlive;
	private int heartbeat_time;
	private String heartbeat_data;
	private DataInputStream in;
	private DataOutputStream out;

	public GenericSocketConnection(String host, int port,int timeout) throws IOException {// 短连接
		this.host = host;
		this.port = port;
		// Seconds become milliseconds; for example, 30 becomes a 30000 ms read timeout, after
		// which a blocked read throws SocketTimeoutException.
		this.timeout = timeout * 1000;
		isKeepAlive = false;
		heartbeat_time=0;
		heartbeat_data=null;
		// ctreateSocket reads the host, port and timeout fields rather than its parameters, so
		// these fields must be assigned first.
		ctreateSocket(host, port,timeout);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		alive = true;
	}

	public GenericSocketConnection(String host, int port, int timeout, int heartbeat_time, String heartbeat_data)
			throws IOException {// 长连接
		this.host = host;
		this.port = port;
		this.timeout = timeout * 1000;
		isKeepAlive = true;
		this.heartbeat_time = heartbeat_time * 1000;
		this.heartbeat_data = heartbeat_data;
		ctreateSocket(host, port,timeout);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		alive = true;
		heartBreaker = new HeartBreakThread(this);
		// Each long connection gets its own cached pool to run its heartbeat task.
		Executors.newCachedThreadPool().execute(heartBreaker);
	}

	private void ctreateSocket(String host, int port, int timeout) throws IOException {
		socket = new Socket(this.host, this.port);
		socket.setSoTimeout(this.timeout);
		socket.setKeepAlive(true);
		if (this.isKeepAlive) {
			socket.setKeepAlive(true);
		}
		// 调用Socket.close()时最多阻塞5秒，以便将未发送完的数据发送出去
		socket.setSoLinger(true, 5);

	}

	@Override
	public int getID() {
		return this.connId;
	}

	@Override
	public void setID(int id) {
		this.connId = id;
	}

	@Override
	public boolean isAlive() {
		return this.alive;
	}

	@Override
	public void setAlive(boolean alive) {
		this.alive = alive;

	}

	@Override
	public boolean isServerClose() {
		boolean failed = false;
		try {
			// Sends one out-of-band byte; an exception means the connection can no longer be used
			// and is reported as true.
			socket.sendUrgentData(0);// Send One byte urgent data to check
										// whether server alive 发送一个字节紧急数据监测是否中断
		} catch (Exception se) {
			failed = true; // java.net.SocketException
							// java.net.SocketException: Connection reset
		}
		return failed;
	}

	@Override
	public synchronized int sendData(byte[] data) throws Exception {
		if (data == null) {
			return 0;
		}
		// After close() the socket is null, so the next send opens a new socket and new streams.
		if (socket == null || socket.isClosed()) {// 若连接已关闭，则重连一次
			ctreateSocket(host, port, timeout);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
		}

		out.write(data);
		out.flush();

		return data.length;
	}

	@Override
	public synchronized int sendData(String data) throws Exception {
		if (data == null) {
			return 0;
		}
		if (socket == null || socket.isClosed()) {
			ctreateSocket(host, port, timeout);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
		}
		// writeBytes writes only the low eight bits of each char, so the returned length equals
		// the number of bytes written.
		out.writeBytes(data);
		out.flush();// 刷新输出流
		return data.length();
	}

	@Override
	public synchronized byte[] receiveData() throws IOException {
		// Returns the bytes read, at most 1024. Returns null at end of stream, with the connection
		// closed.
		byte[] data = new byte[1024];
		// Blocks until at least one byte arrives, end of stream, or the socket timeout.
		int len = in.read(data);
		if (len == -1) {
			logger.error("读取数据失败，len=-1。");
			close();
			data = null;
		} else {
			logger.debug("接收到" + len + "字节的数据");
			data = Arrays.copyOf(data, len);
		}
		return data;
	}

	@Override
	public synchronized byte[] receiveData(int read_size) throws IOException {
		ByteArrayOutputStream recvbuf = new ByteArrayOutputStream(read_size);
		byte[] data = new byte[read_size];
		int recv_size = 0;
		while (true) {// 直到读取到需要的字节数
			// Asks only for the bytes still missing, so the result never goes past read_size.
			int len = in.read(data, 0, read_size - recv_size);
			if (len == -1) {
				logger.error("读取数据失败，len=-1。");
				close();
				data = null;
				break;
			}
			recv_size += len;
			recvbuf.write(data, 0, len);
			if (read_size - recv_size == 0) {// 如果读取的字节数跟设置的字节数相等
				logger.debug("接收到" + recv_size + "字节的数据");
				data = recvbuf.toByteArray();
				break;
			}
		}

		return data;
	}

	public boolean isKeepAlive() {
		return isKeepAlive;
	}

	public void setKeepAlive(boolean isKeepAlive) {
		this.isKeepAlive = isKeepAlive;
	}

	@Override
	public void close() {
		// Cleared first so the heartbeat loop sees the stop before the streams disappear.
		isKeepAlive = false;// 停止心跳包发送
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				logger.error("关闭inputstream发生异常。", e);
			}
		}
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				logger.error("关闭outputstream发生异常。", e);
			}
		}
		if (socket != null) {
			try {
				socket.close();
				this.alive = false;
			} catch (IOException e) {
				logger.error("关闭socket连接发送异常", e);
			}
		}

		// Nulling these makes the next sendData reconnect and lets the heartbeat task see a null
		// stream and stop.
		out = null;
		in = null;
		socket = null;
	}

	@Override
	public void enableHeartBreak(boolean bEnable) {
		synchronized (locker) {
			bHearBreak = bEnable;
			if (bHearBreak) {
				// Wakes the heartbeat task if it is waiting in run().
				locker.notifyAll(); // 将心跳包发送线程激活
			}
		}
	}

	protected boolean isEnableHeartBreak() {
		return bHearBreak;
	}

	@Override
	public void connect() throws IOException {

	}

	public class HeartBreakThread implements Runnable {
		private GenericSocketConnection request;

		public HeartBreakThread(GenericSocketConnection request) {
			this.request = request;
		}

		@Override
		public void run() {
			while (isKeepAlive) {
				// 持续发送心跳包的任务
				try {
					synchronized (locker) {
						// Rechecked in a loop so that a wakeup while still disabled goes back to
						// waiting.
						while (!isEnableHeartBreak()) { // 如果心跳包发送线程暂停则进行等待操作
							locker.wait();
						}
					}
					logger.debug("开始发送心跳包");
					synchronized (request) {
						// Writes without sendData's reconnect: after close() the write throws and
						// the loop ends, so no new socket is left open.
						DataOutputStream o = out;
						if (!isKeepAlive || o == null) {
							break;
						}
						if (heartbeat_data != null) {
							o.writeBytes(heartbeat_data);
							o.flush();
						}
					}
					logger.debug("完成发送心跳包");
					// Sleeps outside the connection lock, so sends are not blocked between
					// heartbeats.
					Thread.sleep(heartbeat_time);
				} catch (IOException e) {
					logger.error("发送 心跳包发生IO异常", e);
					// Any failure closes the connection; close() clears isKeepAlive, so the loop
					// then exits.
					request.close();
					request = null;
				} catch (InterruptedException e) {
					logger.error("发送 心跳包发生中断异常", e);
					request.close();
					request = null;
				} catch (Exception e) {
					logger.error("发送 心跳包发生中断异常", e);
					request.close();
					request = null;
				}
			}
			logger.info("心跳线程结束。");
		}
	}

}
