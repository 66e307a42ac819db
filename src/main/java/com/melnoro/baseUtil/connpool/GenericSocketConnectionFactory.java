/*
 * Creates a long connection when heartbeat_time is non-zero or heartbeat_data is non-null, and a
 * short one otherwise. Each connection gets an ID from a static counter that starts at 1. If
 * opening the socket throws IOException, it logs the error and returns null.
 */
package com.melnoro.baseUtil.connpool;

import java.io.IOException;

import org.apache.log4j.Logger;

public class GenericSocketConnectionFactory implements SocketConnectionFactory {

	static final Logger logger = Logger.getLogger(GenericSocketConnectionFactory.class.getName());
	private static int connId = 1;

	@Override
	public SocketConnection createConnection(String host, int port, int timeout, int heartbeat_time,
			String heartbeat_data) {
		SocketConnection connection = null;
		try {
			if (heartbeat_time != 0 || heartbeat_data != null) {
				logger.info("开始创建到" + host + ":" + port + "的长连接...");
				connection = new GenericSocketConnection(host, port, timeout, heartbeat_time, heartbeat_data);
				logger.info("创建到" + host + ":" + port + "的长连接成功。");
			} else {
				logger.info("开始创建到" + host + ":" + port + "的短连接...");
				connection = new GenericSocketConnection(host, port, timeout);
				logger.info("创建到" + host + ":" + port + "的短连接成功。");
			}
			connection.setID(getConnectionId());
			logger.info("连接ID：" + connection.getID());
		} catch (IOException e) {
			logger.error("创建socket连接异常。", e);
		}
		return connection;
	}

	/**
	 * Static and synchronized, so IDs stay unique across all factory instances and threads.
	 */
	private static synchronized int getConnectionId() {
		return connId++;
	}

}
