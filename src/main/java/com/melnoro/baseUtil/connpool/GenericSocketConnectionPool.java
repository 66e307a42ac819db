package com.melnoro.baseUtil.connpool;

import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;

public class GenericSocketConnectionPool implements SocketConnectionPool {
	final static Logger logger = Logger.getLogger(GenericSocketConnectionPool.class.getName());
	private boolean isStopping = false;
	/**
	 * Both queues stay null until init() runs, so init() must be called before getConnection,
	 * returnConnection or destory.
	 */
	private ArrayBlockingQueue<SocketConnection> connections = null;
	private ArrayBlockingQueue<SocketConnection> usingConnections = null;

	private SocketConnectionFactory connectionFactory;

	private String HOST;
	private int PORT;
	private int MAX_SIZE;
	private int MIN_SIZE;
	private int POOL_TIMEOUT;
	private int TIMEOUT;
	private int HEARTBEAT_TIME;
	private String HEARTBEAT_DATA;

	/**
	 * 构造函数
	 * 
	 * @param connectionFactory Socket连接工厂
	 * @param HOST 服务地址
	 * @param PORT 服务端口
	 * @param MAX_SIZE 最大连接数
	 * @param MIN_SIZE 最小连接数
	 * @param TIMEOUT 连接超时时间
	 * @param POOL_TIMEOUT 等待空闲连接超时时间
	 */
	public GenericSocketConnectionPool(SocketConnectionFactory connectionFactory, String HOST, int PORT, int MAX_SIZE,
			int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT) {
		this.connectionFactory = connectionFactory;
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		// Converts seconds to milliseconds for the timed poll, so POOL_TIMEOUT 60 becomes 60000
		// ms. TIMEOUT is passed on unchanged.
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		this.TIMEOUT = TIMEOUT;
		// With no heartbeat configured, the connection factory receives a zero interval and null
		// data.
		this.HEARTBEAT_TIME = 0;
		this.HEARTBEAT_DATA = null;
	}
	
	/**
	 * 构造函数
	 * 
	 * @param connectionFactory Socket连接工厂
	 * @param HOST 服务地址
	 * @param PORT 服务端口
	 * @param MAX_SIZE 最大连接数
	 * @param MIN_SIZE 最小连接数
	 * @param TIMEOUT 连接超时时间
	 * @param POOL_TIMEOUT 等待空闲连接超时时间
	 * @param heartbeat 心跳参数
	 */
	public GenericSocketConnectionPool(SocketConnectionFactory connectionFactory, String HOST, int PORT, int MAX_SIZE,
			int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT, HeartbeatBean heartbeat) {
		this.connectionFactory = connectionFactory;
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		this.TIMEOUT = TIMEOUT;
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		// heartbeat must not be null. Both of its values are read once here.
		this.HEARTBEAT_TIME = heartbeat.getHeartbeat_time();
		this.HEARTBEAT_DATA = heartbeat.getHeartbeat_data();
	}

	/**
	 * 设置Socket连接工厂
	 * @param connectionFactory
	 */
	public void setConnectionFactory(SocketConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}
	
	/**
	 * 获取连接
	 * @return
	 */
	public synchronized SocketConnection getConnection() {
		SocketConnection result = null;
		if (isStopping) {
			result = null;
		} else {
			try {
				// This counts idle plus handed-out connections. Below MAX_SIZE an idle connection
				// is reused or a new one is created, with no waiting.
				if (usingConnections.size() + connections.size() < MAX_SIZE) {
					result = connections.poll();
					if (result == null) {
						// 创建连接
						SocketConnection newConnection = connectionFactory.createConnection(HOST, PORT, TIMEOUT, 
								HEARTBEAT_TIME, HEARTBEAT_DATA);
						logger.info("连接池没有空闲的连接，且当前连接数小于" + MAX_SIZE + ",所以创建一个新的连接。");
						result = newConnection;
					}
				} else {
					// At the limit this waits up to POOL_TIMEOUT ms for an idle connection and
					// leaves null on timeout. wait() lets go of the pool's lock meanwhile, so
					// returnConnection can run and wake it.
					long left = POOL_TIMEOUT;
					long deadline = System.currentTimeMillis() + left;
					while ((result = connections.poll()) == null && left > 0) {
						wait(left);
						left = deadline - System.currentTimeMillis();
					}
				}
			} catch (InterruptedException e) {
				// After an interrupt, result stays null and the caller gets null.
				logger.error("获取空闲连接发送中断异常", e);
			}
			// 成功获取连接
			if (result != null) {
				// The connection is replaced when it is not alive or reports a server close.
				// Otherwise it is handed out as is.
				if (!result.isAlive() || result.isServerClose()) {
					result = connectionFactory.createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME, HEARTBEAT_DATA);
					logger.info("从连接池获取的连接已经关闭，重新创建。");
				}
				// 放入已使用连接池（重新创建失败时result为null）
				if (result != null) {
				if (!usingConnections.offer(result)) {
					logger.error("已使用连接已满，无法将连接放入队列！！！");
				}
				logger.info("从连接池获取的连接一个连接。连接ID：" + result.getID());
				}
			}
			
			// 记录排队连接数和使用连接数
			logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为：" + usingConnections.size());
		}
		return result;
	}

	/**
	 * 返回连接
	 * @param connection
	 * @return
	 */
	public synchronized boolean returnConnection(SocketConnection connection) {
		boolean res;
		// 从已使用连接池中清除
		usingConnections.remove(connection);
		// 将连接返回到空闲队列
		if (!connections.offer(connection)) {
			// The idle queue holds at most MAX_SIZE. A rejected connection stays with the caller
			// and is not closed here.
			logger.error("空闲连接已满，无法将连接放入队列！！！");
			logger.error("连接ID[" + connection.getID() + "]返回空闲队列失败。");
			res = false;
		} else {
			logger.info("连接ID[" + connection.getID() + "]返回空闲队列成功。");
			// 唤醒等待空闲连接的调用者
			notifyAll();
			
			// 记录排队连接数和使用连接数
			logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为：" + usingConnections.size());
			
			res = true;
		}
		return res;
	}

	/**
	 * 初始化
	 */
	public void init() {
		// 已使用连接
		usingConnections = new ArrayBlockingQueue<SocketConnection>(MAX_SIZE);
		// 创建空闲连接池
		connections = new ArrayBlockingQueue<SocketConnection>(MAX_SIZE, true);
		// Prefill stops at the first null from the factory, so the pool may start with fewer than
		// MIN_SIZE connections, even none. getConnection then creates them on demand.
		for (int i = 0; i < MIN_SIZE; i++) {
			SocketConnection conn = connectionFactory.createConnection(HOST, PORT, TIMEOUT, 
					HEARTBEAT_TIME, HEARTBEAT_DATA);
			if(conn == null){
				logger.error("连接" + HOST +":" + PORT + "失败");
				break;
			}
			boolean ret = connections.offer(conn);
			if(!ret){
				logger.error("连接放入连接池时失败。");
			}
		}
		logger.info("Socket连接池已创建，连接数：" + connections.size());
	}

	/**
	 * 重新启动
	 */
	public void restart() {
		// isStopping stays true through init(), so getConnection returns null until the flag is
		// cleared below.
		destory();
		init();
		// 重新启动后恢复可用状态
		isStopping = false;
	}

	/**
	 * 摧毁
	 */
	public synchronized void destory() {
		// This is set first so getConnection returns null from now on. Connections already handed
		// out are closed as well.
		isStopping = true;
		// 关闭所有连接
		SocketConnection conn = null;
		while ((conn = connections.poll()) != null) {
			conn.close();
		}
		while ((conn = usingConnections.poll()) != null) {
			conn.close();
		}
	}
}
