/*
 * Abstract message holding a message id, raw head bytes, a body object and a length field.
 * Subclasses define the head and body lengths, the message name and how the message is turned into
 * bytes in a given charset. MsgProtocolDecoder fills the head through setMsgHead, asks
 * getMsgBodyLen how many body bytes follow, and stores those bytes as the body object.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.io.Serializable;
import java.nio.charset.Charset;

public abstract class MsgPack implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	protected String msgId;
	protected byte[] msgHead;
	protected Object msgObject;
	protected int msgLength;
	public String getMsgId() {
		return msgId;
	}
	
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	
	public byte[] getMsgHead() {
		return msgHead;
	}
	
	/**
	 * 设置消息包头
	 * @param msgHead 消息包头
	 */
	public void setMsgHead(byte[] msgHead) {
		this.msgHead = msgHead;
	}
	
	public Object getMsgObject() {
		return msgObject;
	}
	
	/**
	 * 设置消息包体
	 * @param msgObject 消息包体
	 */
	public void setMsgObject(Object msgObject) {
		this.msgObject = msgObject;
	}
	
	public int getMsgLength() {
		return msgLength;
	}

	public void setMsgLength(int msgLength) {
		this.msgLength = msgLength;
	}
	
	/**
	 * 获取消息包头长度
	 */
	public abstract int getMsgHeadLen();

	/**
	 * 获取消息包体长度
	 */
	public abstract int getMsgBodyLen();
	
	/**
	 * 获取消息主题内容(消息体包名)
	 */
	public abstract String getMsgName();
	
	/**
	 * 获取消息字节流
	 */
	public abstract byte[] getMsgBytes(Charset charset);
	

}
