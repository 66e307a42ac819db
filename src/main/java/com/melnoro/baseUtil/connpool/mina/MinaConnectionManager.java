/*
 * Builds and holds one MinaConnectionPool for each manager instance. getInstance fixes short or
 * long mode and the protocol, and init records host, sizes and timeouts and then builds the pool.
 * getSocketConnectionPool hands out that pool, which stays null until init has run.
 */
package com.melnoro.baseUtil.connpool.mina;

import org.apache.log4j.Logger;

/**
 * Socket连接池管理器
 */
public class MinaConnectionManager {

	static final Logger logger = Logger
			.getLogger(MinaConnectionManager.class.getName());
	private String s_host = null;
	private int s_port = 0;
	private int s_max_size = 1;
	private int s_min_size = 1;
	private int s_pool_timeout = 10;
	private int s_timeout = 30;
	private int s_heart_time = 30;

	private MinaConnectionPool minaConnectionPool;
	private boolean isLongConnect;
	private IMsgProtocol msgProtocol;

	private MinaConnectionManager(boolean isLongConnect, IMsgProtocol msgProtocol) {
		this.isLongConnect = isLongConnect;
		this.msgProtocol = msgProtocol;
	}

	/**
	 * The pool is built from the values init() has set.
	 */
	private void createPool() {

		// Only the first init builds a pool; later init calls update the fields but keep the
		// existing pool.
		if (null == minaConnectionPool) {
			MinaConnectionPoolFactory minaConnectionPoolFactory = new MinaConnectionPoolFactory();

			// Short mode uses the overload without a heartbeat, so the pool's heartbeat time is 0.
			// Long mode passes heart_time, but a value of 0 still gives short connections inside
			// the pool.
			if (!isLongConnect) {
				// 创建短连接
				minaConnectionPool = minaConnectionPoolFactory
						.createConnectionPool(s_host, s_port, s_max_size,
								s_min_size, s_pool_timeout, s_timeout, msgProtocol);

				logger.info("短连接Socket连接池已经创建。");
			} else {
				// 创建长连接
				minaConnectionPool = minaConnectionPoolFactory
						.createConnectionPool(s_host, s_port, s_max_size,
								s_min_size, s_pool_timeout, s_timeout, s_heart_time, msgProtocol);
				logger.info("长连接Socket连接池已经创建。");
			}
			logger.info("Socket连接池已经创建。");
		}
	}

	/**
	 * 获取本类的实例
	 */
	public static MinaConnectionManager getInstance(boolean isLongConnect, IMsgProtocol msgProtocol) {
		// Each call builds a new manager, so callers who want to share one pool must keep the
		// returned instance.
		return new MinaConnectionManager(isLongConnect, msgProtocol);
	}

	public void init(String host, int port, int maxSize, int minSize, int pool_timeout, int timeout, int heart_time) {
		this.s_host = host;
		this.s_port = port;
		this.s_max_size = maxSize;
		this.s_min_size = minSize;
		this.s_pool_timeout = pool_timeout;
		this.s_timeout = timeout;
		this.s_heart_time = heart_time;
		createPool();
	}

	/**
	 * 获取Socket连接池
	 */
	public synchronized MinaConnectionPool getSocketConnectionPool() {

		return minaConnectionPool;

	}

}
