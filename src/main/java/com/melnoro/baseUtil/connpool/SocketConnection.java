package com.melnoro.baseUtil.connpool;

import java.io.IOException;

public interface SocketConnection {
	/**
	 * 连接
	 * 
	 * @throws IOException
	 */
	public void connect() throws IOException;

	/**
	 * 关闭
	 */
	public void close();

	/**
	 * 发送数据
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public int sendData(String data) throws Exception;

	/**
	 * 发送数据
	 * 
	 * @param data
	 * @return 发送数据的字节数
	 * @throws Exception
	 */
	public int sendData(byte[] data) throws Exception;

	/**
	 * 接收数据
	 * 
	 * @return
	 * @throws IOException
	 */
	public byte[] receiveData() throws IOException;

	/**
	 * 接收数据
	 * 
	 * @param timeout
	 * @return
	 * @throws IOException
	 */
	public byte[] receiveData(int timeout) throws IOException;

	/**
	 * The pool writes this ID in its log lines to trace a connection.
	 */
	public int getID();

	/**
	 * The pool rebuilds a pooled connection when this returns true or isAlive returns false.
	 */
	public boolean isServerClose();

	public void setID(int ID);

	public boolean isAlive();

	public void setAlive(boolean b);

	/**
	 * 允许心跳
	 */
	public void enableHeartBreak(boolean enable);
}
