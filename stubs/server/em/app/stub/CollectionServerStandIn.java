// Test stand-in for the visit tracker's collection server (the host that collection_server in
// config.properties names): an HTTP server on 127.0.0.1 at a free port that answers every request
// with 200 and no body, and records each request's path and query.
package em.app.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CollectionServerStandIn implements Closeable {

    private final HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    public CollectionServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** Host, port and path in the form collection_server takes (no scheme). */
    public String getAddress() {
        return "127.0.0.1:" + server.getAddress().getPort() + "/collect";
    }

    /** The next recorded path and query, or null if none arrives within the time. */
    public String nextRequest(long millis) throws InterruptedException {
        return requests.poll(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
