package em.app.http;

import em.app.log.EmLog;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Sends an impression URI to the collection server as a plain GET. Only the status is read.
 */
public class HttpInterfaceImpl {

    /**
     * Throws HttpException (an IOException) on a protocol violation and IOException on a transport
     * error.
     */
    public void sendgetRequest(String uri) throws IOException {
        GetMethod method = new GetMethod(uri);
        try {
            int status = new HttpClient().executeMethod(method);
            EmLog.debug("Collection server answered " + status);
        } finally {
            method.releaseConnection();
        }
    }
}
