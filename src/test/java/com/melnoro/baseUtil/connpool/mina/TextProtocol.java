/*
 * Implements IMsgProtocol for the mina decoder tests. Each frame is a 4-byte head, 'L' plus a
 * three-digit decimal body length, followed by that many body bytes, and the bare heads HBRQ and
 * HBRS are heartbeats. createMsgPack hands out a TextPack, which reads its body length from the
 * head and rebuilds the whole frame in getMsgBytes. onReceived appends each decoded text to
 * received, in the order it is called.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A caller's framing for the tests: a 4-byte head "L" + 3-digit body length, then the body;
 * heartbeats are the bare heads "HBRQ" (request) and "HBRS" (response).
 */
public class TextProtocol implements IMsgProtocol {
    static final byte[] REQ = "HBRQ".getBytes(StandardCharsets.US_ASCII);
    static final byte[] RES = "HBRS".getBytes(StandardCharsets.US_ASCII);
    /**
     * Filled by onReceived; being a blocking queue, it lets a test thread take() a text that
     * another thread adds.
     */
    final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    public static class TextPack extends MsgPack {
        public TextPack() {
        }

        public TextPack(String text) {
            // The body is kept as UTF-8 bytes, and text() decodes it with the same charset.
            msgObject = text.getBytes(StandardCharsets.UTF_8);
        }

        public String text() {
            return new String((byte[]) msgObject, StandardCharsets.UTF_8);
        }

        @Override
        public int getMsgHeadLen() {
            return 4;
        }

        @Override
        public int getMsgBodyLen() {
            // Any head not starting with 'L' gives -1; the decoder test shows such a head (X000)
            // being dropped.
            if (msgHead[0] != 'L') {
                return -1;
            }
            // Head bytes 1 to 3 are the length, so "L005" gives 5; anything but digits there makes
            // parseInt throw NumberFormatException.
            return Integer.parseInt(new String(msgHead, 1, 3, StandardCharsets.US_ASCII));
        }

        @Override
        public String getMsgName() {
            return "text";
        }

        @Override
        public byte[] getMsgBytes(Charset charset) {
            byte[] body = (byte[]) msgObject;
            // The head is rebuilt from the body's byte count, zero-padded, so a 5-byte body gives
            // "L005".
            byte[] head = String.format("L%03d", body.length).getBytes(charset);
            // copyOf returns an array of the full frame length that starts with the head and is
            // zero after it; arraycopy then fills that tail with the body.
            byte[] all = Arrays.copyOf(head, head.length + body.length);
            System.arraycopy(body, 0, all, head.length, body.length);
            return all;
        }
    }

    @Override
    public MsgPack createMsgPack() {
        return new TextPack();
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public boolean isReqHeartbeat(byte[] b) {
        return Arrays.equals(REQ, b);
    }

    @Override
    public byte[] getReqHeartbeat() {
        return REQ;
    }

    @Override
    public boolean isResHeartbeat(byte[] b) {
        return Arrays.equals(RES, b);
    }

    @Override
    public byte[] getResHeartbeat() {
        return RES;
    }

    @Override
    public int getHeartbeatSize() {
        return 4;
    }

    @Override
    public void onReceived(MsgPack msgPack) {
        received.add(((TextPack) msgPack).text());
    }
}
