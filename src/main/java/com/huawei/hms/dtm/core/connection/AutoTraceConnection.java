package com.huawei.hms.dtm.core.connection;

/**
 * Link from the app to the auto-trace tool that receives the screen snapshots.
 */
public interface AutoTraceConnection {
    boolean isConnected();

    void init();

    void connect(String url);

    void disconnect();

    void send(String message);
}
