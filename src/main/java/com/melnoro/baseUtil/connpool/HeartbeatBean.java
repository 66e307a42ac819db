/*
 * Carries the heartbeat interval and payload given to each connection. The factory replaces a
 * default only when the matching property is present and non-empty.
 */
package com.melnoro.baseUtil.connpool;

/**
 * 心跳参数
 *
 */
public class HeartbeatBean {
	private int heartbeat_time = 30;	// 心跳时间间隔
	private String heartbeat_data = "00000000";	// 心跳数据
	
	public int getHeartbeat_time() {
		return heartbeat_time;
	}
	public void setHeartbeat_time(int heartbeat_time) {
		this.heartbeat_time = heartbeat_time;
	}
	public String getHeartbeat_data() {
		return heartbeat_data;
	}
	public void setHeartbeat_data(String heartbeat_data) {
		this.heartbeat_data = heartbeat_data;
	}
	
}
