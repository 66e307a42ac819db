/*
 * MINA encoder that writes each outgoing message as the bytes MsgPack produces for the configured
 * charset.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 自定义协议编码器：写出MsgPack.getMsgBytes(charset)的字节
 */
public class MsgProtocolEncoder extends ProtocolEncoderAdapter {
    private Charset charset = null;
    IMsgProtocol iMsgProtocol = null;

    public MsgProtocolEncoder(Charset charset, IMsgProtocol iMsgProtocol) {
        this.charset = charset;
        this.iMsgProtocol = iMsgProtocol;
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        // Every message given to this encoder must be a MsgPack; anything else fails the cast with
        // ClassCastException.
        MsgPack mp = (MsgPack) message;
        // No length prefix or delimiter is added here. The bytes go out exactly as getMsgBytes
        // returns them.
        out.write(IoBuffer.wrap(mp.getMsgBytes(charset)));
    }
}
