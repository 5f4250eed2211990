/*
 * Builds impression URLs from device, app and visit data and sends them to a collection server on
 * a background thread, or queues them in EmApplication when offline. getInstance creates the
 * single tracker. Its constructor loads config.properties and initializes TrackerUtil and
 * VisitUtil, which must happen before getParamsMap reads their static values. sendImpression
 * starts an EmThread, which calls getStringURI, and that fills the shared params list through
 * getParamsMap. NetworkChangeReceiver later sends any queued URIs.
 */
package em.app.tracker;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import em.app.application.EmApplication;
import em.app.http.HttpInterfaceImpl;
import em.app.log.EmLog;
import em.app.network.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class EmTracker {
    /**
     * The constants from here through SDK_VERSION are the query parameter names of the impression
     * URL.
     */
    private static final String USER_AGENT = "ua";
    private static final String PUBLICATION_PU = "pu";
    private static final String VISITOR = "fv";
    private static final String VISIT = "ft";
    private static final String DURATION = "dur";
    private static final String SCREEN_ORIENTATION = "so";
    private static final String APP_NAME = "an";
    private static final String APP_VERSION = "av";
    private static final String APP_ID = "aid";
    private static final String DISPLAY_SIZE = "ds";
    private static final String DEVICE_INFO = "di";
    private static final String TIME_ZONE = "tz";
    private static final String APP_INSTALATION_ID = "aiid";
    private static final String SDK_KEY = "sk";
    private static final String SDK_VERSION = "sv";
    HttpResponse response;
    DefaultHttpClient client = new DefaultHttpClient();
    /**
     * Reused across calls: getParamsMap clears and refills this one list, so a list it returned
     * changes on the next call.
     */
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();
    private static EmTracker sInstance;
    private final Context con;
    private final String app_name;
    private final String tld;
    private final String content;
    private final String sdk_key;
    Properties prop = new Properties();
    InputStream input = null;
    private boolean isSecureMode;
    /**
     * The user agent string of a WebView, or null when the tracker was created off the main
     * thread.
     */
    private final String webUA;

    private EmTracker(Context ctx, String tld, String app_name,String content, String sdk_key, boolean isSecureMode) {
        // Assigns and checks in one step; a null context throws IllegalArgumentException before
        // any other field is set.
        if ((con = ctx) == null) {
            EmLog.error("context cannot be null");
            throw new IllegalArgumentException("context cannot be null");
        }
        this.tld = tld;
        this.app_name = app_name;
        this.content = content;
        this.sdk_key = sdk_key;
        this.isSecureMode = isSecureMode;
        // A WebView is created only on the main thread; off it, webUA stays null and
        // TrackerUtil.getUserAgent decides Mobile or Tablet from the screen size instead.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            webUA = new WebView(ctx).getSettings().getUserAgentString();
        } else {
            webUA = null;
        }
        // The order matters: the config supplies the version and the server host, and both util
        // initializers must run before any impression reads their data.
        loadConfig();
        TrackerUtil.initializeUtil(ctx);
        VisitUtil.initializeUtil(ctx);
    }

    /**
     * Only the first call's arguments take effect; later calls return the existing tracker and
     * ignore theirs.
     */
    public static EmTracker getInstance(Context ctx, String com_tld,String app_name, String content, String sdk_key, boolean isSecureMode) {
        synchronized (EmTracker.class) {
            if (sInstance == null) {
                sInstance = new EmTracker(ctx, com_tld, app_name,content, sdk_key, isSecureMode);
            }

            return sInstance;
        }
    }

    public List<? extends NameValuePair> getParamsMap() throws UnsupportedEncodingException {
        params.clear();
        // Fifteen name-value pairs in a fixed order; the visit id and duration come from what
        // VisitUtil stored in EmApplication during construction.
        params.add(new BasicNameValuePair(USER_AGENT, TrackerUtil.getUserAgent(webUA)));
        params.add(new BasicNameValuePair(PUBLICATION_PU, TrackerUtil.getPublicationURL(app_name, tld, content)));
        params.add(new BasicNameValuePair(VISITOR, TrackerUtil.getVisitorId()));
        params.add(new BasicNameValuePair(VISIT, EmApplication.getInstance().getVisitId()));
        params.add(new BasicNameValuePair(DURATION, EmApplication.getInstance().getDuration()));
        params.add(new BasicNameValuePair(SCREEN_ORIENTATION, TrackerUtil.getOrientation()));
        params.add(new BasicNameValuePair(APP_NAME, TrackerUtil.getAppName()));
        params.add(new BasicNameValuePair(APP_VERSION, TrackerUtil.getAppVersion()));
        params.add(new BasicNameValuePair(APP_ID, TrackerUtil.getAppId()));
        params.add(new BasicNameValuePair(DISPLAY_SIZE, TrackerUtil.getsize()));
        params.add(new BasicNameValuePair(DEVICE_INFO, TrackerUtil.getDeviceInfo()));
        params.add(new BasicNameValuePair(TIME_ZONE, TrackerUtil.getTimeZone()));
        params.add(new BasicNameValuePair(APP_INSTALATION_ID, TrackerUtil.getAppInstallerId()));
        params.add(new BasicNameValuePair(SDK_KEY, sdk_key));
        // Properties.getProperty returns null when the loaded config has no version key.
        params.add(new BasicNameValuePair(SDK_VERSION, prop.getProperty("version")));
        return params;
    }

    public String getStringURI() throws UnsupportedEncodingException {
        StringBuilder build;

        // isSecureMode only picks the scheme; the host and path come from the collection_server
        // property.
        if (isSecureMode) {
            build = new StringBuilder("https://");
        } else {
            build = new StringBuilder("http://");
        }
        build.append(prop.getProperty("collection_server"));
        String url = build.toString();
        // Parameters are form-encoded as UTF-8 and appended after "?", giving scheme, server, then
        // "?ua=...&pu=..." and so on.
        String  paramString = URLEncodedUtils.format(getParamsMap(), "utf-8");
        url += "?" + paramString;
        return url;
    }

    /**
     * Handles one impression: it reads connectivity, builds the URI, then either sends it now or
     * queues it.
     */
    class EmThread extends Thread {

        public void run() {
            EmLog.verbose("Starting of EM tracker");
            try {
                int status = NetworkUtil.getConnectivityStatus(con);
                HttpInterfaceImpl httpInterface = new HttpInterfaceImpl();
                EmLog.verbose("Sending impression to collection server");
                // Locking an interned string literal makes every EmThread build and send one at a
                // time, so no two threads refill the shared params list together.
                synchronized ("") {

                    // The URI is built before the connectivity branch, so a queued copy carries
                    // the same parameters and duration as an immediate send would.
                    String uri = getStringURI();
                    if (status != 0) {
                        httpInterface.sendgetRequest(uri);
                        EmLog.debug(uri);
                    } else {
                        EmLog.verbose("Network not connected, storing impression in list");
                        // NetworkChangeReceiver sends queued URIs on its next connected broadcast.
                        EmApplication.getInstance().addURI(uri);
                    }
                }
            } catch (HttpException e) {
                EmLog.error("Fatal protocol violation: " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                EmLog.error("Fatal transport error: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once, and the work happens on the new EmThread. A VerifyError raised while
     * creating the thread is printed, and the impression is skipped.
     */
    public void sendImpression() {
        try {
            EmThread e1 = new EmThread();
            EmLog.verbose("Starting of new EM thread");
            e1.start();
        } catch (VerifyError error) {
            error.printStackTrace();
        }
    }

    public void loadConfig() {

        try {
            // Loaded from the classpath root; the keys read elsewhere are version and
            // collection_server.
            input = EmTracker.class.getResourceAsStream("/config.properties");
            prop.load(input);
        } catch (IOException io) {
            io.printStackTrace();

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
