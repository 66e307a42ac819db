/*
 * Codec factory that gives each session a new MsgProtocolDecoder and MsgProtocolEncoder sharing
 * one charset and one IMsgProtocol. The charset is UTF-8 unless an IMsgProtocol is supplied; in
 * that case the constructor resolves its getCharset name, and Charset.forName throws on an unknown
 * name.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.charset.Charset;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * 实现自定义协议编码解码器
 */
public class MsgProtocol implements ProtocolCodecFactory {
    private Charset charset = Charset.forName("UTF-8");
    private IMsgProtocol iMsgProtocol = null;

    public MsgProtocol(IMsgProtocol msgProtocol) {
        iMsgProtocol = msgProtocol;
        if (iMsgProtocol != null) {
            charset = Charset.forName(iMsgProtocol.getCharset());
        }
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return new MsgProtocolDecoder(charset, iMsgProtocol);
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return new MsgProtocolEncoder(charset, iMsgProtocol);
    }

}
