/*
 * Event object that carries one string, set once in the constructor and returned by getMsg.
 */
package com.example.utils.eventbus;

// EventBusUtil事件
public class EventBusUtil {
    private String mStrEvent;

    public EventBusUtil(String strEvent) {
        this.mStrEvent = strEvent;
    }

    public String getMsg() {
        return mStrEvent;
    }
}
