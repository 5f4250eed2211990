/*
 * Keeps one web-socket client at a time and turns its lifecycle into three events for the owner's
 * callback. init closes and forgets the current client, connect builds and starts a new one, and
 * send writes only while that client is open, otherwise it logs a warning.
 */
package com.huawei.hms.dtm.core.connection;

import com.huawei.hms.dtm.core.util.Logger;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Web-socket client to the address given to connect. Its callbacks run on the client's own
 * thread.
 */
public class ConnectionImpl implements AutoTraceConnection {

    private final ConnectionCallback callback;

    /**
     * Null before the first connect and after init; volatile so each read sees the latest client
     * set by connect or init.
     */
    private volatile WebSocketClient client;

    public ConnectionImpl(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isConnected() {
        // A client still in its handshake or already closed gives false.
        return client != null && client.isOpen();
    }

    /**
     * Drops an earlier client (closed, or still trying to connect), so connect starts a fresh one.
     */
    @Override
    public void init() {
        disconnect();
        client = null;
    }

    @Override
    public void connect(String url) {
        client = new Client(URI.create(url));
        // Returns at once; the result arrives later through onOpen or onClose.
        client.connect();
    }

    @Override
    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }

    @Override
    public void send(String message) {
        // Nothing is queued: a message sent while closed or still connecting is dropped after the
        // warning.
        if (isConnected()) {
            client.send(message);
        } else {
            Logger.warn("DTM-AutoTrace", "send: not connected");
        }
    }

    /**
     * A client that never opened reports onFailure; one that was open reports onDisconnected.
     */
    private class Client extends WebSocketClient {
        Client(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            Logger.info("DTM-AutoTrace", "connected to " + getURI());
            callback.onConnected();
        }

        @Override
        public void onMessage(String message) {
            Logger.debug("DTM-AutoTrace", "message: " + message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Logger.info("DTM-AutoTrace", "closed: " + code + " " + reason);
            // The library gives NEVER_CONNECTED when no handshake ever completed, e.g. for an
            // unreachable host.
            if (code == CloseFrame.NEVER_CONNECTED) {
                callback.onFailure();
            } else {
                callback.onDisconnected();
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.warn("DTM-AutoTrace", "connection error: " + e.getMessage());
        }
    }

    public interface ConnectionCallback {
        void onConnected();

        void onFailure();

        void onDisconnected();
    }
}
