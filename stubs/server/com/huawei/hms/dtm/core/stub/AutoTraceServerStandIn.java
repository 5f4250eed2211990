// Test stand-in for the auto-trace tool that AutoTraceManager.connect links to: a web-socket
// server on 127.0.0.1 at a free port that keeps every text message it receives (one screen
// snapshot as JSON each) and notes when the client closes.
package com.huawei.hms.dtm.core.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AutoTraceServerStandIn extends WebSocketServer {

    private final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch closed = new CountDownLatch(1);

    public AutoTraceServerStandIn() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    /** Starts the server and returns its address once it listens. */
    public String startAndGetUrl() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return "ws://127.0.0.1:" + getPort() + "/autotrace";
    }

    /** The next message, or null if none arrives within the time. */
    public String nextMessage(long millis) throws InterruptedException {
        return messages.poll(millis, TimeUnit.MILLISECONDS);
    }

    public boolean awaitClientClosed(long millis) throws InterruptedException {
        return closed.await(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        messages.add(message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        closed.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
