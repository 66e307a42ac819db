/*
 * Creates socket connection pools from a Properties configuration or from explicit settings. The
 * optional HeartbeatBean is passed through the pool to each connection it creates.
 */
package com.melnoro.baseUtil.connpool;

import java.util.Properties;

public interface SocketConnectionPoolFactory {
	/*
	 * 根据配置创建连接池
	 */
	public SocketConnectionPool createConnectionPool(Properties properties);
	
	/*
	 * 创建连接池
	 */
	public SocketConnectionPool createConnectionPool(String host, int port, int maxSize, int minSize,
			int pool_timeout, int timeout);
		
	/*
	 * 创建连接池
	 */
	public SocketConnectionPool createConnectionPool(String host, int port, int maxSize, int minSize,
			int pool_timeout, int timeout, HeartbeatBean heartbeat);
}
