/*
 * Keeps one TCP connection to a fixed host and port through a MINA NioSocketConnector and acts as
 * that connection's own IoHandler. connect builds the connector and chains a reconnection filter,
 * a logger and the codec made from the caller's IMsgProtocol; with the four-argument constructor
 * it also adds a keepalive filter. It then blocks until the first connect attempt completes.
 * Decoded MsgPack objects reach messageReceived and are handed to the IMsgProtocol, and write
 * sends a pack on the current session. The reconnection loop replaces the session field on an I/O
 * thread, and write, isAlive and close use whichever session was set last.
 */
package com.melnoro.baseUtil.connpool.mina;

import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;

import org.apache.log4j.Logger;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LogLevel;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Socket 长连接客户端
 */
public class MinaSocketClient extends IoHandlerAdapter
{

    /**
     * Also used by the static nested timeout handler, which has no outer instance.
     */
    static final Logger log = Logger.getLogger(MinaSocketClient.class);

    /**
     * Created anew by each call to connect; close and the reconnection loop both act on it, so
     * close relies on connect having run.
     */
    private IoConnector connector;
    private IoSession session;
    /**
     * Only stored and returned by getID and setID; the connection itself never reads it.
     */
    private int connId = 0;
    private IMsgProtocol msgProtocol = null;

    private String host;
    private int port;
    /**
     * In seconds for the connect timeout, and passed unchanged to setWriteTimeout.
     */
    private int timeout;
    private boolean isKeepAlive;
    /**
     * In seconds; it serves as the writer idle time, the keepalive interval and the keepalive
     * timeout, and stays 0 with the three-argument constructor.
     */
    private int heartbeat_time;

    public MinaSocketClient(String host, int port, int timeout)
    {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.isKeepAlive = false;
    }

    public MinaSocketClient(String host, int port, int timeout, int heartbeat_time)
    {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.heartbeat_time = heartbeat_time;
        this.isKeepAlive = true;
    }

    /**
     * 获取连接ID
     * 
     * @return ID
     */
    public int getID()
    {
        return connId;
    }

    /**
     * 设置连接ID
     * 
     * @param id
     *            ID
     */
    public void setID(int id)
    {
        this.connId = id;
    }

    /**
     * 连接服务器
     * 
     * @param msgProtocol
     * @return true：连接成功，false：失败
     */
    public boolean connect(IMsgProtocol msgProtocol)
    {
        connector = new NioSocketConnector();
        // Seconds become milliseconds, so a timeout of 5 allows 5000 ms to connect.
        connector.setConnectTimeoutMillis(this.timeout * 1000);
        connector.getSessionConfig().setMaxReadBufferSize(10240000);
        // With the three-argument constructor this is 0, which MINA treats as no writer idle
        // detection.
        connector.getSessionConfig().setWriterIdleTime(heartbeat_time);
        connector.getSessionConfig().setWriteTimeout(this.timeout);

        ((SocketSessionConfig) connector.getSessionConfig()).setTcpNoDelay(true);

        // 配置日志打印
        LoggingFilter loggingFilter = new LoggingFilter();
        // Every session event the logging filter reports goes out at DEBUG level.
        loggingFilter.setExceptionCaughtLogLevel(LogLevel.DEBUG);
        loggingFilter.setMessageReceivedLogLevel(LogLevel.DEBUG);
        loggingFilter.setMessageSentLogLevel(LogLevel.DEBUG);
        loggingFilter.setSessionClosedLogLevel(LogLevel.DEBUG);
        loggingFilter.setSessionCreatedLogLevel(LogLevel.DEBUG);
        loggingFilter.setSessionIdleLogLevel(LogLevel.DEBUG);
        loggingFilter.setSessionOpenedLogLevel(LogLevel.DEBUG);

        // The final chain order is reconnection, logger, codec and heartbeat, so the heartbeat
        // filter sees the codec's output: either MsgPack objects or the heartbeat IoBuffers the
        // decoder writes.
        connector.getFilterChain().addLast("logger", loggingFilter);

        // 设置消息解析的filter
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new MsgProtocol(msgProtocol)));

        // 设置状态保持
        if (isKeepAlive)
        {
            KeepAliveMessageFactory heartBeatFactory = new KeepAliveMessageFactoryImpl();
            KeepAliveRequestTimeoutHandler heartBeatHandler = new KeepAliveRequestTimeoutHandlerImpl();
            // WRITER_IDLE means a heartbeat request goes out once nothing has been written for
            // heartbeat_time seconds.
            KeepAliveFilter heartBeat = new KeepAliveFilter(heartBeatFactory, IdleStatus.WRITER_IDLE, heartBeatHandler);
            // Idle events stop at this filter and never reach sessionIdle.
            heartBeat.setForwardEvent(false);
            heartBeat.setRequestInterval(this.heartbeat_time);
            // Interval and timeout are equal. For example, with 30 a request is sent after 30 s
            // without writes, and the timeout handler runs if no response arrives within the next
            // 30 s.
            heartBeat.setRequestTimeout(this.heartbeat_time);
            connector.getFilterChain().addLast("heartbeat", heartBeat);
        }

        // 断线后每3秒重连一次，直到成功或连接器被释放
        connector.getFilterChain().addFirst("reconnection", new IoFilterAdapter()
        {
            @Override
            public void sessionClosed(NextFilter nextFilter, IoSession ioSession) throws Exception
            {
                // Runs on the I/O thread that reported the close and returns only once a new
                // session is connected or the connector is disposed. The event is not passed to
                // nextFilter, so the later filters and this class's sessionClosed are not called
                // for this close.
                for (;;)
                {
                    try
                    {
                        if (!connector.isDisposed())
                        {
                            Thread.sleep(3000);
                            // connect() with no argument targets the default remote address set in
                            // connect before the first session opened.
                            ConnectFuture future = connector.connect();
                            future.awaitUninterruptibly();// 等待连接创建完成
                            // getSession throws when the attempt failed, and the catch below then
                            // retries after another 3 s.
                            session = future.getSession();// 获取新session
                            if (session.isConnected())
                            {
                                log.info("断线重连[" + connector.getDefaultRemoteAddress().toString() + "]成功");
                                return;
                            }
                        }
                        else
                        {
                            log.info("应用服务器已经关闭，长连接线程将退出！！！！！");
                            return;
                        }

                    }
                    catch (Exception ex)
                    {
                        log.info("重连服务器登录失败,3秒再连接一次:" + ex.getMessage());
                    }
                }
            }
        });

        try
        {
            // The handler and the default address must be set before connecting; the reconnection
            // loop reuses that default address.
            connector.setHandler(this);
            connector.setDefaultRemoteAddress(new InetSocketAddress(host, port));
            // Read by messageReceived and by the heartbeat factory, so set before the session opens.
            this.msgProtocol = msgProtocol;
            ConnectFuture cf = connector.connect(new InetSocketAddress(host, port));
            cf.awaitUninterruptibly();
            // getSession throws when the connection failed or timed out, and the catch returns
            // false. In that case session keeps its earlier value, which is null on the first
            // call.
            this.session = cf.getSession();
        }
        catch (Exception e)
        {
            log.error("创建Mina Connector的Session发生异常", e);
            return false;
        }

        return true;
    }

    /**
     * 获取连接客户端状态
     * 
     * @return true：正常，false：断开
     */
    public boolean isAlive()
    {
        // The session is null until a connect call has obtained one.
        if (this.session == null)
            return false;
        return this.session.isConnected();
    }

    /**
     * 关闭Socket客户端
     */
    public void close()
    {
        // isActive holds while the connector manages a session. close(false) lets queued writes
        // flush before the session closes.
        if (connector.isActive())
        {
            log.info("开始关闭socket[" + session.getRemoteAddress() + "]连接....");
            this.session.close(false);// 异步任务
            this.session.getCloseFuture().awaitUninterruptibly();// 等待最后一个任务结束
            this.connector.dispose();// 释放所有资源
            log.info("开始关闭socket[" + session.getRemoteAddress() + "]连接关闭成功。");
        }
        else if (!this.connector.isDisposed())
        {
            // Ends a pending reconnection loop and releases the I/O threads.
            this.connector.dispose();
        }
    }

    /**
     * 向服务器发送消息
     * 
     * @param msg
     *            消息体
     */
    public void write(MsgPack msg)
    {
        // The write is queued and this method returns before the data is sent; the WriteFuture is
        // dropped, so the caller cannot see the send result.
        session.write(msg);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception
    {
        // The error is only logged; the session is not closed here.
        log.error("Socket[" + this.host + ":" + this.port + "]发生异常", cause);
        return;
    }

    /**
     * 接收到消息时触发
     * 
     * @param session
     * @param message
     */
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception
    {
        // Heartbeat buffers that the keepalive factory recognizes are handled by KeepAliveFilter.
        // Any other non-null object that is not a MsgPack is only logged as JSON.
        if (message instanceof MsgPack)
        {
            MsgPack msg = (MsgPack) message;
            msgProtocol.onReceived(msg);
        }
        else if (message != null)
        {
            log.debug("收到未知消息包： " + JSONObject.toJSONString(message));
        }
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception
    {
        MsgPack pack = (MsgPack) message;

    }

    @Override
    public void sessionClosed(IoSession session) throws Exception
    {
        log.info("Socket[" + this.host + ":" + this.port + "] session 已关闭");

    }

    @Override
    public void sessionCreated(IoSession session) throws Exception
    {
        log.info("Socket[" + this.host + ":" + this.port + "] session 已创建");

    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception
    {

    }

    @Override
    public void sessionOpened(IoSession session) throws Exception
    {
        log.info("Socket[" + this.host + ":" + this.port + "] session 已打开");

    }

    /**
     * Only logs the timeout, so the session stays open and no reconnection is started by it.
     */
    private static class KeepAliveRequestTimeoutHandlerImpl implements KeepAliveRequestTimeoutHandler
    {

        @Override
        public void keepAliveRequestTimedOut(KeepAliveFilter filter, IoSession session) throws Exception
        {
            log.info("没有收到心跳消息!");
            return;
        }
    }

    /**
     * Non-static so that it can read the outer msgProtocol. KeepAliveFilter asks isRequest and
     * isResponse about each message passing through it.
     */
    private class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory
    {

        /**
         * A buffer counts as a request only when its leading getHeartbeatSize bytes match the
         * request heartbeat; MsgPack objects and empty buffers never match.
         */
        @Override
        public boolean isRequest(IoSession session, Object message)
        {
            boolean result = false;
            if (message instanceof IoBuffer)
            {
                IoBuffer realMessage = (IoBuffer) message;
                if (realMessage.hasRemaining())
                {

                    // get(byte[]) throws if fewer than getHeartbeatSize bytes remain. It reads a
                    // duplicate, so the keepalive filter's later checks see the same bytes.
                    byte[] heartbeat = new byte[msgProtocol.getHeartbeatSize()];

                    realMessage.duplicate().get(heartbeat);
                    result = msgProtocol.isReqHeartbeat(heartbeat);

                }

            }

            return result;
        }

        /**
         * Mirrors isRequest but checks the response heartbeat, which resets the keepalive timeout.
         */
        @Override
        public boolean isResponse(IoSession session, Object message)
        {
            boolean result = false;
            if (message instanceof IoBuffer)
            {
                IoBuffer realMessage = (IoBuffer) message;
                if (realMessage.hasRemaining())
                {
                    byte[] heartbeat = new byte[msgProtocol.getHeartbeatSize()];

                    realMessage.duplicate().get(heartbeat);
                    result = msgProtocol.isResHeartbeat(heartbeat);

                }

            }

            return result;
        }

        @Override
        public Object getRequest(IoSession session)
        {
            // A null request means that no heartbeat is sent for that idle period.
            byte[] datas = msgProtocol.getReqHeartbeat();
            IoBuffer hearbeat = null;
            if (datas == null)
            {
                log.info("无需发送心跳消息");
            }
            else
            {
                hearbeat = IoBuffer.wrap(datas);
                log.info("心跳请求信息,hex-string=" + hearbeat.getHexDump());
            }
            return hearbeat;
        }

        @Override
        public Object getResponse(IoSession session, Object request)
        {
            // Built as the reply to a received heartbeat request; null means no reply is written.
            byte[] datas = msgProtocol.getResHeartbeat();
            IoBuffer hearbeatRes = null;
            if (datas == null)
            {
                log.info("无需发送心跳响应消息");
            }
            else
            {
                hearbeatRes = IoBuffer.wrap(datas);
                log.info("心跳响应信息,hex-string=" + hearbeatRes.getHexDump());
            }
            return hearbeatRes;
        }

    }
}
