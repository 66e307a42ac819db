/*
 * Builds a GenericSocketConnectionPool and initializes it before returning it. The Properties
 * variant reads the server address, pool sizes and timeouts, and uses defaults when an optional
 * key is missing or empty. It then chooses the heartbeat variant only when KEEP_ALIVE equals
 * "true" in any letter case. Both explicit variants create a new GenericSocketConnectionFactory
 * for each pool and call init, so the returned pool already holds its initial idle connections.
 */
package com.melnoro.baseUtil.connpool;

import java.util.Properties;

import org.apache.log4j.Logger;

public class GenericSocketConnectionPoolFactory implements SocketConnectionPoolFactory {
	final static Logger logger = Logger.getLogger(GenericSocketConnectionPoolFactory.class.getName());
	
	/* (non-Javadoc)
	 * @see com.melnoro.baseUtil.connpool.SocketConnectionPoolFactory#createConnectionPool(java.util.Properties)
	 */
	public SocketConnectionPool createConnectionPool(Properties properties){
		String host = properties.getProperty("SERVER_HOST");
		// SERVER_PORT has no default, so a missing or non-numeric value makes Integer.parseInt
		// throw NumberFormatException. SERVER_HOST is passed on as read, even when it is null.
		int port = Integer.parseInt(properties.getProperty("SERVER_PORT"));
		String max_size_str = properties.getProperty("MAX_SIZE");
		String min_size_str = properties.getProperty("MIN_SIZE");
		String timeout_str = properties.getProperty("TIMEOUT");
		String pool_timeout_str = properties.getProperty("POOL_TIMEOUT");
		String keep_alive_str = properties.getProperty("KEEP_ALIVE");
		
		// These are the defaults. The log calls timeout seconds, and the pool multiplies
		// pool_timeout by 1000, so the default 60 becomes a 60000 ms wait for an idle connection.
		int max_size = 20;
		int min_size = 10;
		int timeout = 5;
		int pool_timeout = 60;
		boolean keep_alive = false;
		
		if(max_size_str != null && !max_size_str.isEmpty()){
			max_size = Integer.parseInt(max_size_str);
		}
		if(min_size_str != null && !min_size_str.isEmpty()){
			min_size = Integer.parseInt(min_size_str);
		}
		if(timeout_str != null && !timeout_str.isEmpty()){
			timeout = Integer.parseInt(timeout_str);
		}
		if(pool_timeout_str != null && !pool_timeout_str.isEmpty()){
			pool_timeout = Integer.parseInt(pool_timeout_str);
		}
		if(keep_alive_str != null && !keep_alive_str.isEmpty()){
			// Any other value, such as "yes" or "1", leaves keep_alive false and selects the pool
			// without heartbeat.
			keep_alive = keep_alive_str.equalsIgnoreCase("true");
		}
		SocketConnectionPool pool = null;
		if(keep_alive){
			String heartbeat_time_str = properties.getProperty("HEARTBEAT_TIME");
			String heartbeat_data_str = properties.getProperty("HEARTBEAT_DATA");
			
			// The bean starts with its own defaults, so a missing or empty HEARTBEAT_TIME or
			// HEARTBEAT_DATA keeps the default value.
			HeartbeatBean heartbeat = new HeartbeatBean();
			if(heartbeat_time_str != null && !heartbeat_time_str.isEmpty()){
				heartbeat.setHeartbeat_time(Integer.parseInt(heartbeat_time_str));
			}
			if(heartbeat_data_str != null && !heartbeat_data_str.isEmpty()){
				heartbeat.setHeartbeat_data(heartbeat_data_str);
			}
			
			// The order is pool_timeout and then timeout, which matches the pool constructor's
			// parameters. Swapping them would mix up the idle-wait and socket timeouts.
			pool = createConnectionPool(host, port, max_size, min_size, pool_timeout, timeout, heartbeat);
		}else{
			pool = createConnectionPool(host, port, max_size, min_size, pool_timeout, timeout);
		}
		
		return pool; 
	}
	
	/* (non-Javadoc)
	 * @see com.melnoro.baseUtil.connpool.SocketConnectionPoolFactory#createConnectionPool(java.lang.String, int, int, int, int, int)
	 */
	public SocketConnectionPool createConnectionPool(String host, int port, int maxSize,
			int minSize, int pool_timeout, int timeout) {
		SocketConnectionFactory connectionFactory = new GenericSocketConnectionFactory();
		logger.info("创建socket短连接池。主机IP：" + host + ", 端口：" + port + ", 最大连接数：" + maxSize + 
				", 最小连接数：" + minSize + ", socket超时时间：" + timeout+"秒。");
		SocketConnectionPool socketConnectionPool = new GenericSocketConnectionPool(connectionFactory, host, port, maxSize,
				minSize, pool_timeout, timeout);
		// init creates the queues that getConnection and returnConnection use, so the pool must
		// not be handed out before this call.
		socketConnectionPool.init();
		
		return socketConnectionPool;
	}
	

	/* (non-Javadoc)
	 * @see com.melnoro.baseUtil.connpool.SocketConnectionPoolFactory#createConnectionPool(java.lang.String, int, int, int, int, int, com.melnoro.baseUtil.connpool.HeartbeatBean)
	 */
	public SocketConnectionPool createConnectionPool(String host, int port, int maxSize,
			int minSize, int pool_timeout, int timeout, HeartbeatBean heartbeat) {
		SocketConnectionFactory connectionFactory = new GenericSocketConnectionFactory();
		logger.info("创建socket长连接池。主机IP：" + host + ", 端口：" + port + ", 最大连接数：" + maxSize + 
				", 最小连接数：" + minSize + ", socket超时时间：" + timeout + 
				"秒：, 心跳时间：" + heartbeat.getHeartbeat_time() +"秒");
		SocketConnectionPool socketConnectionPool = new GenericSocketConnectionPool(connectionFactory, host, port, maxSize, 
				minSize, pool_timeout, timeout, heartbeat);
		socketConnectionPool.init();
		
		return socketConnectionPool;
	}
}
