/*
 * Before each test, starts a loopback ServerSocket on a free port. A daemon thread accepts
 * clients, and each accepted client is served on its own thread. Every byte read is appended to
 * received and, while echo is true, written back upper-cased. Accepted sockets are kept in clients
 * so tests can close or reset them from the server side. props() builds a pool of exactly one
 * connection with a short POOL_TIMEOUT, so a second getConnection while that connection is out has
 * to wait and returns null. The tests then put the pool against a live, silent, closed, reset or
 * refusing peer.
 */
package com.melnoro.baseUtil.connpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The blocking socket pool against a TCP server on loopback that answers each read upper-cased. */
public class GenericSocketConnectionPoolTest {
    private ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * volatile because the test thread sets it while serve threads read it.
     */
    private volatile boolean echo = true;
    /**
     * Guarded by synchronizing on the list itself: the accept thread adds to it while the test
     * thread reads and closes its sockets.
     */
    private final List<Socket> clients = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port. The backlog is 50, and the socket is bound to loopback only.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            // The loop ends when accept() throws after server.close().
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    synchronized (clients) {
                        clients.add(s);
                    }
                    new Thread(() -> serve(s)).start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        // A daemon thread, so a blocked accept() does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket s) {
        try (Socket socket = s; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            byte[] buf = new byte[256];
            int n;
            // A blocking read into a non-empty buffer returns -1 at end of stream, which ends the
            // loop and closes the socket.
            while ((n = in.read(buf)) > 0) {
                synchronized (received) {
                    received.write(buf, 0, n);
                }
                if (echo) {
                    // For the ASCII the tests send, ISO_8859_1 maps each byte to one char and
                    // back, so "ping" (4 bytes) comes back as "PING" (4 bytes).
                    out.write(new String(buf, 0, n, StandardCharsets.ISO_8859_1).toUpperCase().getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
            }
        } catch (Exception e) {
            // client went away
        }
    }

    private int clientCount() {
        synchronized (clients) {
            return clients.size();
        }
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    private Properties props() {
        Properties p = new Properties();
        p.setProperty("SERVER_HOST", "127.0.0.1");
        p.setProperty("SERVER_PORT", String.valueOf(server.getLocalPort()));
        // MIN_SIZE and MAX_SIZE of 1 leave exactly one connection to share.
        p.setProperty("MAX_SIZE", "1");
        p.setProperty("MIN_SIZE", "1");
        p.setProperty("TIMEOUT", "5");
        p.setProperty("POOL_TIMEOUT", "1");
        return p;
    }

    @Test
    public void sendsAndReceivesThroughPooledConnection() throws Exception {
        SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(props());
        SocketConnection conn = pool.getConnection();
        // sendData returns the number of bytes sent: 4 for "ping".
        assertEquals(4, conn.sendData("ping"));
        assertEquals("PING", new String(conn.receiveData(4), StandardCharsets.ISO_8859_1));
        // The only connection is out: the next caller waits POOL_TIMEOUT and gets none.
        assertNull(pool.getConnection());
        assertTrue(pool.returnConnection(conn));
        SocketConnection again = pool.getConnection();
        // The same ID shows that the returned connection is handed out again, not replaced.
        assertEquals(conn.getID(), again.getID());
        again.sendData("abc".getBytes(StandardCharsets.ISO_8859_1));
        // receiveData() without a length returns what has arrived: here the three bytes "ABC".
        assertEquals("ABC", new String(again.receiveData(), StandardCharsets.ISO_8859_1));
        // A caller waiting at the limit gets the connection that another thread returns meanwhile.
        new Thread(() -> {
            try {
                // The return happens while the main thread is already waiting in getConnection for
                // the pool's only connection.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            pool.returnConnection(again);
        }).start();
        assertSame(again, pool.getConnection());
        pool.destory();
        // After destory, the pool hands out nothing.
        assertNull(pool.getConnection());
    }

    @Test
    public void longConnectionSendsHeartbeats() throws Exception {
        // With echo off, received holds only what the client sends: "data" and heartbeats.
        echo = false;
        Properties p = props();
        p.setProperty("KEEP_ALIVE", "TRUE");
        p.setProperty("HEARTBEAT_TIME", "1");
        p.setProperty("HEARTBEAT_DATA", "HB");
        SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(p);
        SocketConnection conn = pool.getConnection();
        assertNotNull(conn);
        conn.sendData("data");
        long end = System.currentTimeMillis() + 5000;
        String seen = "";
        // The loop polls every 100 ms until, with "data" removed, at least six heartbeat
        // characters have arrived or 5000 ms have passed; for example "HBdataHBHB" leaves
        // "HBHBHB".
        while (System.currentTimeMillis() < end && seen.replace("data", "").length() < 6) {
            Thread.sleep(100);
            synchronized (received) {
                seen = received.toString("ISO-8859-1");
            }
        }
        // The first heartbeat goes out on connect, then one each HEARTBEAT_TIME.
        assertTrue(seen, seen.replace("data", "").startsWith("HBHBHB"));
        pool.destory();
    }

    @Test
    public void deadConnectionIsNotHandedOutWhenServerIsGone() throws Exception {
        SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(props());
        SocketConnection conn = pool.getConnection();
        // The test waits up to 50 × 50 ms = 2500 ms for the server to accept the pool's
        // connection.
        for (int i = 0; i < 50 && clientCount() == 0; i++) {
            Thread.sleep(50); // the server has taken the connection before it goes away
        }
        server.close();
        // Closing the server's end of each accepted socket ends the client's stream.
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
        assertNull(conn.receiveData()); // end of stream: the connection closes itself
        // The pool still takes back a connection that has closed itself.
        assertTrue(pool.returnConnection(conn));
        // The closed connection is replaced by a new connect: null when refused, or a new live one
        // (the server socket still accepts for a moment after close() while its accept() returns), never the dead one.
        assertNotSame(conn, pool.getConnection());
    }

    @Test
    public void idleConnectionResetByServerIsReplaced() throws Exception {
        SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(props());
        SocketConnection conn = pool.getConnection();
        for (int i = 0; i < 50 && clientCount() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(pool.returnConnection(conn));
        synchronized (clients) {
            for (Socket s : clients) {
                // SO_LINGER on with timeout 0 makes close() send a reset instead of a normal end
                // of stream.
                s.setSoLinger(true, 0); // the close resets the connection
                s.close();
            }
        }
        // 200 ms lets the reset reach the client side before the pool hands the connection out
        // again.
        Thread.sleep(200);
        SocketConnection fresh = pool.getConnection();
        assertNotSame(conn, fresh);
        // The server is still listening, so the replacement is a new live connection that echoes.
        assertEquals(4, fresh.sendData("ping"));
        assertEquals("PING", new String(fresh.receiveData(4), StandardCharsets.ISO_8859_1));
        pool.destory();
    }

    @Test
    public void poolWithoutServerHandsOutNothing() throws Exception {
        // A port held by a socket that does not listen: connections to it are refused.
        try (Socket idle = new Socket()) {
            // Binding to port 0 holds a free port for the length of the try block without
            // listening on it.
            idle.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            Properties p = props();
            p.setProperty("SERVER_PORT", String.valueOf(idle.getLocalPort()));
            SocketConnectionPool pool = new GenericSocketConnectionPoolFactory().createConnectionPool(p);
            // The pool is still created but hands out null, because every connect is refused.
            assertNull(pool.getConnection());
        }
    }
}
