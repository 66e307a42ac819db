/*
 * Runs a Mina NioSocketAcceptor on a free loopback port with the MsgProtocol codec over
 * TextProtocol, and connects MinaConnectionPool clients to it. The acceptor's handler receives
 * either decoded TextProtocol.TextPack messages, which it answers upper-cased, or raw IoBuffers
 * taken as heartbeats, which it queues in serverHeartbeats and answers with TextProtocol.RES when
 * they are "HBRQ". Replies on the client side are read from the TextProtocol instance's received
 * queue. serverSession, the last session opened on the server, lets tests write raw bytes to the
 * client.
 */
package com.melnoro.baseUtil.connpool.mina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Mina client pool against a Mina acceptor on loopback that uses the same framing (the
 * library's MsgProtocol codec with TextProtocol): it answers each message upper-cased, answers
 * heartbeat requests, and records the heartbeats it gets.
 */
public class MinaConnectionPoolTest {
    private NioSocketAcceptor acceptor;
    private int port;
    private final BlockingQueue<String> serverHeartbeats = new LinkedBlockingQueue<>();
    /**
     * volatile because a Mina I/O thread sets it while the test thread reads it; it holds only the
     * most recently opened session.
     */
    private volatile IoSession serverSession;

    @Before
    public void startServer() throws Exception {
        acceptor = new NioSocketAcceptor();
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new MsgProtocol(new TextProtocol())));
        acceptor.setHandler(new IoHandlerAdapter() {
            @Override
            public void sessionOpened(IoSession session) {
                serverSession = session;
            }

            @Override
            public void messageReceived(IoSession session, Object message) {
                // A TextPack is a framed text message; anything else arrives as an IoBuffer and is
                // read as an ASCII heartbeat.
                if (message instanceof TextProtocol.TextPack) {
                    session.write(new TextProtocol.TextPack(((TextProtocol.TextPack) message).text().toUpperCase()));
                } else {
                    IoBuffer buf = (IoBuffer) message;
                    byte[] b = new byte[buf.remaining()];
                    buf.get(b);
                    String hb = new String(b, StandardCharsets.US_ASCII);
                    serverHeartbeats.add(hb);
                    if (hb.equals("HBRQ")) {
                        // Only the request "HBRQ" is answered; other heartbeat values, such as
                        // "HBRS", are only recorded.
                        session.write(IoBuffer.wrap(TextProtocol.RES));
                    }
                }
            }
        });
        acceptor.bind(new InetSocketAddress("127.0.0.1", 0));
        // The port chosen by binding to 0 is read back for the clients.
        port = acceptor.getLocalAddress().getPort();
    }

    @After
    public void stopServer() {
        // dispose(true) waits for the acceptor's threads to end before the next test binds a new
        // acceptor.
        acceptor.dispose(true);
    }

    @Test
    public void framedMessageAndAnswerThroughPool() throws Exception {
        TextProtocol proto = new TextProtocol();
        MinaConnectionPool pool = new MinaConnectionPoolFactory().createConnectionPool("127.0.0.1", port, 2, 1, 5, 5, proto);
        MinaSocketClient client = pool.getConnection();
        // The reply is compared with "HELLO 你好": toUpperCase leaves the Chinese characters as they
        // are, so they must survive the framing in both directions.
        client.write(new TextProtocol.TextPack("hello 你好"));
        assertEquals("HELLO 你好", proto.received.poll(5, TimeUnit.SECONDS));
        assertTrue(pool.returnConnection(client));
        pool.destory();
    }

    @Test
    public void replyInPiecesThenAnotherReplyBothArrive() throws Exception {
        TextProtocol proto = new TextProtocol();
        MinaConnectionPool pool = new MinaConnectionPoolFactory().createConnectionPool("127.0.0.1", port, 1, 1, 5, 5, proto);
        MinaSocketClient client = pool.getConnection();
        long end = System.currentTimeMillis() + 5000;
        // sessionOpened runs on a Mina thread, so the test waits up to 5000 ms for serverSession
        // before writing through it.
        while (serverSession == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // One frame in three TCP writes (so three reads on the client), then a whole frame.
        for (String piece : new String[] { "L0", "05ab", "cde", "L005after" }) {
            serverSession.write(IoBuffer.wrap(piece.getBytes(StandardCharsets.US_ASCII))).awaitUninterruptibly();
            // Each write is awaited and followed by a 100 ms pause so the pieces reach the client
            // as separate reads.
            Thread.sleep(100);
        }
        assertEquals("abcde", proto.received.poll(5, TimeUnit.SECONDS));
        assertEquals("after", proto.received.poll(5, TimeUnit.SECONDS));
        assertTrue(pool.returnConnection(client));
        pool.destory();
    }

    @Test
    public void managerLongConnectionKeepsHeartbeatAndMessages() throws Exception {
        TextProtocol proto = new TextProtocol();
        MinaConnectionManager manager = MinaConnectionManager.getInstance(true, proto);
        manager.init("127.0.0.1", port, 1, 1, 5, 5, 1);
        MinaConnectionPool pool = manager.getSocketConnectionPool();
        MinaSocketClient client = pool.getConnection();
        assertTrue(client.isAlive());

        // The client is idle: it sends a heartbeat request each second, and the server answers.
        assertEquals("HBRQ", serverHeartbeats.poll(5, TimeUnit.SECONDS));
        assertEquals("HBRQ", serverHeartbeats.poll(5, TimeUnit.SECONDS));
        // A server's heartbeat request is answered by the client.
        serverSession.write(IoBuffer.wrap(TextProtocol.REQ));
        String hb;
        long end = System.currentTimeMillis() + 5000;
        // Entries other than "HBRS", such as further "HBRQ" requests, are skipped until the reply
        // arrives or 5000 ms pass.
        do {
            hb = serverHeartbeats.poll(1, TimeUnit.SECONDS);
        } while (!"HBRS".equals(hb) && System.currentTimeMillis() < end);
        assertEquals("HBRS", hb);
        // Messages still pass both ways after the heartbeats.
        client.write(new TextProtocol.TextPack("after heartbeats"));
        assertEquals("AFTER HEARTBEATS", proto.received.poll(5, TimeUnit.SECONDS));
        // Heartbeat traffic never lands in received; only the echoed message does.
        assertTrue(proto.received.isEmpty());
        pool.destory();
    }
}
