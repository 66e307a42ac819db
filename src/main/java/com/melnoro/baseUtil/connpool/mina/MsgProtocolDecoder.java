/*
 * Splits the incoming byte stream into heartbeats and MsgPack messages in two steps, first a head
 * and then a body. A half-read message is kept in the session attribute nac-msg-pack between
 * calls. As a CumulativeProtocolDecoder, a true return from doDecode makes MINA call it again on
 * the bytes that remain, while false keeps the unread bytes until more data arrives.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.apache.log4j.Logger;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class MsgProtocolDecoder extends CumulativeProtocolDecoder {
    static final Logger log = Logger.getLogger(MsgProtocolDecoder.class);
    private Charset            charset             = null;
    IMsgProtocol               iMsgProtocol        = null;

    public MsgProtocolDecoder(Charset charset, IMsgProtocol iMsgProtocol) {
        this.charset = charset;
        this.iMsgProtocol = iMsgProtocol;
    }

    public MsgProtocolDecoder() {
        // Uses the platform default charset and no IMsgProtocol.
        this(Charset.defaultCharset(), null);
    }

    @Override
    public void dispose(IoSession session) throws Exception {

    }

    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer ioBuffer, ProtocolDecoderOutput out) throws Exception {
        boolean result = false;
        ioBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // 消息头 --> 消息体
        MsgPack mp = (MsgPack) session.getAttribute("nac-msg-pack");
        if (mp == null) {
            // Every frame starts with a head of heartbeat size; with a size of 8 and only 5 bytes
            // buffered, nothing is read and false waits for more.
            if (ioBuffer.remaining() >= iMsgProtocol.getHeartbeatSize()) {
                byte[] msgHead = new byte[iMsgProtocol.getHeartbeatSize()];
                // 读取消息头
                ioBuffer.get(msgHead);
                if (iMsgProtocol.isReqHeartbeat(msgHead) || iMsgProtocol.isResHeartbeat(msgHead)) {
                    // 收到心跳消息，进行心跳应答
                    IoBuffer hearBeat = IoBuffer.wrap(msgHead);
                    out.write(hearBeat);
                    session.removeAttribute("nac-msg-pack");
                    result = true;
                } else {
                    // Any other head starts a new pack, and its body is read on the next call.
                    mp = iMsgProtocol.createMsgPack();
                    mp.setMsgHead(msgHead);
                    session.setAttribute("nac-msg-pack", mp);
                    result = true;
                }
            }
        } else {
            // A body length of -1 drops that head, and the next bytes are read as a new head.
            if (mp.getMsgBodyLen() == -1) {
                log.debug("收到异常数据，不做处理");
                session.removeAttribute("nac-msg-pack");
                return doDecode(session, ioBuffer, out);
            } else {
                int remaining = ioBuffer.remaining();
                int bodyLen = mp.getMsgBodyLen();// 得到消息体长度
                // Example with a head size of 8 and a body length of 20: 25 bytes arrive, the
                // first call takes the 8-byte head, and this call sees 17 < 20 and returns false.
                // Once 3 more bytes arrive, the 20-byte body is read and the pack is emitted.
                if (remaining < mp.getMsgBodyLen()) {
                    log.debug("缓冲区中数据不够(" + remaining + "<" + mp.getMsgBodyLen() + ")，继续收取");
                } else {
                    byte[] msgBody = new byte[bodyLen];
                    // 读取消息体
                    ioBuffer.get(msgBody);
                    mp.setMsgObject(msgBody);
                    session.removeAttribute("nac-msg-pack");
                    out.write(mp);
                    result = true;
                }
            }
        }

        // A true result always follows a read from the buffer, which CumulativeProtocolDecoder
        // requires before it calls doDecode again.
        return result;
    }
}
