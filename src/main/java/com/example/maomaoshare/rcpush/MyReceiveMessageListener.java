/*
 * Listens for RongIM messages; onReceived ignores the message and its int argument and always
 * returns false.
 */
package com.example.maomaoshare.rcpush;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int i) {
        return false;
    }
}
