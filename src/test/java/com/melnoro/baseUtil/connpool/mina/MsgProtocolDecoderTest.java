package com.melnoro.baseUtil.connpool.mina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.junit.Test;

/** The decoder's framing: partial head, partial body, heartbeat, and two frames in one read. */
public class MsgProtocolDecoderTest {

    private static IoBuffer bytes(String s) {
        return IoBuffer.wrap(s.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void waitsForWholeFramesAndPassesHeartbeatsRaw() throws Exception {
        ProtocolCodecSession session = new ProtocolCodecSession();
        // A stream transport: bytes may arrive in pieces, so the decoder keeps what it cannot use yet.
        session.setTransportMetadata(new DefaultTransportMetadata("mina", "test", false, true,
                SocketAddress.class, IoSessionConfig.class, Object.class));
        ProtocolDecoder decoder = new MsgProtocol(new TextProtocol()).getDecoder(session);
        Queue<Object> out = session.getDecoderOutputQueue();

        decoder.decode(session, bytes("L0"), session.getDecoderOutput());
        assertTrue(out.isEmpty());
        decoder.decode(session, bytes("05ab"), session.getDecoderOutput());
        assertTrue(out.isEmpty());
        decoder.decode(session, bytes("cdeHBRQL002xy"), session.getDecoderOutput());
        assertEquals("abcde", ((TextProtocol.TextPack) out.poll()).text());
        IoBuffer heartbeat = (IoBuffer) out.poll();
        assertEquals("HBRQ", heartbeat.getString(StandardCharsets.US_ASCII.newDecoder()));
        assertEquals("xy", ((TextProtocol.TextPack) out.poll()).text());
        assertTrue(out.isEmpty());

        // A head of no known kind is dropped, and a frame behind it in the same read still comes out.
        decoder.decode(session, bytes("X000L002xy"), session.getDecoderOutput());
        assertEquals("xy", ((TextProtocol.TextPack) out.poll()).text());
    }
}
