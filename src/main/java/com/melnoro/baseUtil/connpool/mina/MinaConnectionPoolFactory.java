package com.melnoro.baseUtil.connpool.mina;

import org.apache.log4j.Logger;

/**
 * Socket连接池工厂类
 */
public class MinaConnectionPoolFactory {

	static final Logger logger = Logger
			.getLogger(MinaConnectionPoolFactory.class.getName());

	/**
	 * 创建Socket连接池
	 * 
	 * @param host
	 *            IP地址
	 * @param port
	 *            端口号
	 * @param maxSize
	 *            最大连接数
	 * @param minSize
	 *            最小连接数
	 * @param timeout
	 *            连接超时时间
	 */
	public MinaConnectionPool createConnectionPool(String host, int port,
			int maxSize, int minSize, int pool_timeout, int timeout, IMsgProtocol msgProtocol) {

		logger.info("创建socket短连接池。主机IP：" + host + ", 端口：" + port
				+ ", 最大连接数：" + maxSize + ", 最小连接数：" + minSize + ", socket超时时间："
				+ timeout + "秒。");

		MinaConnectionPool minaConnectionPool = new MinaConnectionPool(host,
				port, maxSize, minSize, pool_timeout, timeout, msgProtocol);
		minaConnectionPool.init();
		return minaConnectionPool;

	}

	/**
	 * 创建Socket连接池
	 * 
	 * @param host
	 *            IP地址
	 * @param port
	 *            端口号
	 * @param maxSize
	 *            最大连接数
	 * @param minSize
	 *            最小连接数
	 * @param timeout
	 *            连接超时时间
	 * @param heartTime
	 *            心跳包时间
	 */
	public MinaConnectionPool createConnectionPool(String host, int port,
			int maxSize, int minSize, int pool_timeout, int timeout, int heartTime, IMsgProtocol msgProtocol) {

		logger.info("创建socket短连接池。主机IP：" + host + ", 端口：" + port
				+ ", 最大连接数：" + maxSize + ", 最小连接数：" + minSize + ", socket超时时间："
				+ timeout + "秒。");

		MinaConnectionPool minaConnectionPool = new MinaConnectionPool(host,
				port, maxSize, minSize, pool_timeout, timeout, heartTime, msgProtocol);
		minaConnectionPool.init();
		return minaConnectionPool;

	}
}
