package com.melnoro.baseUtil.connpool;

/**
 * init() must run before other calls. getConnection may return null when stopped, timed out or
 * interrupted.
 */
public interface SocketConnectionPool {
	/**
	 * 获取一个连接
	 * @return
	 */
	public SocketConnection getConnection(); 
	
	/**
	 * 返回一个连接到连接池
	 * @param connection
	 * @return
	 */
	public boolean returnConnection(SocketConnection connection);
	
	/**
	 * 初始化
	 */
	public void init();
	/**
	 * 重启
	 */
	public void restart();
	/**
	 * 摧毁
	 */
	public void destory();
}
