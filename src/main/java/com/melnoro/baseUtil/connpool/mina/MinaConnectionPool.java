/*
 * Keeps up to MAX_SIZE socket clients, split between an idle queue and an in-use queue. init must
 * run first: it creates both queues and opens MIN_SIZE connections. getConnection moves an idle or
 * freshly opened client into the in-use queue, and returnConnection moves it back. destory closes
 * every client and blocks borrowing until restart rebuilds the pool.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Socket连接池
 */
public class MinaConnectionPool {

	static final Logger logger = Logger
			.getLogger(MinaConnectionPool.class.getName());
	/**
	 * Static, so every pool draws its IDs from this one counter through getConnectionId.
	 */
	private static int connId = 1;
	private boolean isStopping = false;
	private ArrayBlockingQueue<MinaSocketClient> connections = null;
	private ArrayBlockingQueue<MinaSocketClient> usingConnections = null;
	// IP地址
	private String HOST;
	// 端口
	private int PORT;
	// 最大连接数
	private int MAX_SIZE;
	// 最小连接数
	private int MIN_SIZE;
	// 超时时间
	private int TIMEOUT;
	// 从连接池获取连接的等待时间（毫秒）
	private int POOL_TIMEOUT;
	// 心跳包时间，为0时创建短连接
	private int HEARTBEAT_TIME;
	private IMsgProtocol iMsgProtocol;

	public MinaConnectionPool(String HOST, int PORT, int MAX_SIZE, int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT, int heartTime, IMsgProtocol msgProtocol) {
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		this.TIMEOUT = TIMEOUT;
		// Converts seconds to milliseconds: 10 becomes 10000, the wait getConnection uses when the
		// pool is full.
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		this.HEARTBEAT_TIME = heartTime;
		this.iMsgProtocol = msgProtocol;
	}

	public MinaConnectionPool(String HOST, int PORT, int MAX_SIZE, int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT, IMsgProtocol msgProtocol) {
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		this.TIMEOUT = TIMEOUT;
		this.HEARTBEAT_TIME = 0;
		this.iMsgProtocol = msgProtocol;
	}

	/**
	 * 从连接池获取连接
	 */
	public synchronized MinaSocketClient getConnection() {
		MinaSocketClient result = null;
		if (isStopping) {
			result = null;

		} else {
			try {
				// Example with MAX_SIZE 5: 2 in use plus 1 idle is 3, which is below 5, so the
				// idle client is taken, or a new one is opened if none is idle. With 5 in total,
				// the call waits up to POOL_TIMEOUT ms for a returned client and gets null on
				// timeout.
				if (usingConnections.size() + connections.size() < MAX_SIZE) {

					result = connections.poll();
					if (result == null) {

						MinaSocketClient newConnection = createConnection(
								HOST, PORT, TIMEOUT, HEARTBEAT_TIME);

						logger.info("连接池没有空闲的连接，且当前连接数小于" + MAX_SIZE
								+ ",所以创建一个新的连接。");
						result = newConnection;
					}

				} else {
					result = connections.poll(POOL_TIMEOUT,
							TimeUnit.MILLISECONDS);
				}

			} catch (InterruptedException e) {
				logger.error("获取空闲连接发送中断异常", e);
			}

			// A borrowed client that is no longer alive is closed and replaced. If the replacement
			// also fails, null is returned and nothing is recorded as in use.
			if (result != null) {
				// 检测连接是否正常
				if (!result.isAlive()) {
					result.close();
					result = createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME);
					logger.info("从连接池获取的连接已经关闭，重新创建。");
				}
				if (result != null) {
					if (!usingConnections.offer(result)) {
						logger.error("已使用连接已满，无法将连接放入队列！！！");
					}

					logger.info("从连接池获取的连接一个连接。连接ID：" + result.getID());
				}
			}

			logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为："
					+ usingConnections.size());
		}

		return result;
	}

	/**
	 * 返回连接
	 * 
	 * @param connection
	 *            连接
	 * @return 是否执行成功
	 */
	public boolean returnConnection(MinaSocketClient connection) {
		// 删除此次的连接无论是否成功
		usingConnections.remove(connection);
		boolean z;
		// The idle queue holds at most MAX_SIZE, so offer fails and false is returned when it is
		// already full. The client has been dropped from the in-use queue in either case.
		if (!connections.offer(connection)) {
			logger.error("空闲连接已满，无法将连接放入队列！！！");
			logger.error("连接ID[" + connection.getID() + "]返回空闲队列失败。");
			z = false;

		} else {
			logger.info("连接ID[" + connection.getID() + "]返回空闲队列成功。");
			logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为："
					+ usingConnections.size());
			z = true;
		}
		return z;
	}

	/**
	 * 连接池初始化
	 */
	public void init() {

		usingConnections = new ArrayBlockingQueue<MinaSocketClient>(MAX_SIZE);
		// The fair flag serves threads waiting in getConnection in arrival order.
		connections = new ArrayBlockingQueue<MinaSocketClient>(MAX_SIZE, true);
		MinaSocketClient conn;

		int i = 0;
		// Stops at the first failed connect, so fewer than MIN_SIZE clients may be pooled.
		while (i < MIN_SIZE) {
			conn = createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME);
			if (conn == null) {
				logger.error("连接" + HOST + ":" + PORT + "失败");
				break;
			}
			boolean ret = connections.offer(conn);
			if (!ret) {
				logger.error("连接放入连接池时失败。");
			}
			i++;
		}

		logger.info("Socket连接池已创建，连接数：" + connections.size());
	}

	/**
	 * 连接池重启
	 */
	public void restart() {
		destory();
		init();
		// Cleared only after init, because destory set it to block borrowing.
		isStopping = false;
	}

	/**
	 * 销毁连接池
	 */
	public void destory() {
		isStopping = true;
		MinaSocketClient conn;
		while ((conn = connections.poll()) != null) {
			conn.close();
		}
		while ((conn = usingConnections.poll()) != null) {
			conn.close();
		}
	}

	/**
	 * 创建连接
	 * 
	 * @param host
	 *            IP地址
	 * @param port
	 *            端口号
	 * @param timeout
	 *            超时时间
	 * @param heartbeat_time
	 *            心跳包时间，为0时创建短连接
	 * @return 连接失败时为null
	 */
	private MinaSocketClient createConnection(String host, int port,
			int timeout, int heartbeat_time) {
		MinaSocketClient connection = null;
		try {
			// A zero heartbeat selects the short client; any other value builds a long client with
			// that heartbeat.
			if(heartbeat_time == 0){
				logger.info("开始创建到" + host + ":" + port + "的短连接...");
				connection = new MinaSocketClient(host, port, timeout);
				logger.info("创建到" + host + ":" + port + "的短连接成功。");
			}else{
				logger.info("开始创建到" + host + ":" + port + "的长连接...");
				connection = new MinaSocketClient(host, port, timeout, heartbeat_time);
				logger.info("创建到" + host + ":" + port + "的长连接成功。");
			}
			connection.setID(getConnectionId());
			logger.info("连接ID：" + connection.getID());
			// A failed connect or any exception gives null, which callers treat as a connection
			// failure.
			if (!connection.connect(iMsgProtocol)) {
				logger.error("连接到" + host + ":" + port + "失败！");
				connection.close();
				connection = null;
			} else {
				logger.error("连接到" + host + ":" + port + "成功！");
			}
		} catch (Exception e) {
			logger.error("创建Mina socket连接异常。",e);
			connection = null;
		}
		return connection;
	}

	/**
	 * 连接ID，创建连接时使用
	 */
	private static synchronized int getConnectionId() {
		// Returns the current value, then advances it: the first call gives 1 and the next gives
		// 2. Synchronizing on the class keeps concurrent pools from drawing the same value.
		return connId++;
	}
}
