/*
 * Describes a message protocol: building message packs, the character set, making and recognising
 * heartbeats, and handling received packs; the pool passes it to each connection's connect call.
 */
package com.melnoro.baseUtil.connpool.mina;

public interface IMsgProtocol {

	MsgPack createMsgPack();
	String getCharset();
	boolean isReqHeartbeat(byte[] b);
	
	byte[] getReqHeartbeat();
	
	boolean isResHeartbeat(byte[] b);
	
	byte[] getResHeartbeat();
	
	int getHeartbeatSize();
	
	void onReceived(MsgPack msgPack);
}
