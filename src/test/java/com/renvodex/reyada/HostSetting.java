package com.renvodex.reyada;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Surefire run listener (pom): before any test class loads, takes a free local port for the
 * stand-in server and points the "reyada.host" setting at it, so that no class of the app reads
 * its fixed URLs first. AppHost starts the server on that port inside the test sandbox.
 */
public class HostSetting extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        if (System.getProperty("reyada.host") != null) {
            return;
        }
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("reyada.host", "http://127.0.0.1:" + socket.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
