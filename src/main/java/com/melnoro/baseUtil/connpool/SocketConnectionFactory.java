/*
 * Creates one connection. The pool treats a null result as a failed connect.
 */
package com.melnoro.baseUtil.connpool;

public interface SocketConnectionFactory {
	public SocketConnection createConnection(String host, int port,
			int timeout, int heartbeat_time, String heartbeat_data);
}
