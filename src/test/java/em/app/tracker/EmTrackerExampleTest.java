package em.app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import em.app.application.EmApplication;
import em.app.stub.CollectionServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Example of the em.app visit tracker: an impression sent to a local stand-in collection server,
 * and one made offline that is queued and sent by em.app.network.NetworkChangeReceiver when the
 * connection returns. The test sits in em.app.tracker to point the tracker's loaded config
 * (its package-private Properties) at the stand-in server's free port.
 */
@RunWith(RobolectricTestRunner.class)
public class EmTrackerExampleTest {

    @Test
    public void sendsImpressionsAndQueuesThemWhileOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity =
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        try (CollectionServerStandIn server = new CollectionServerStandIn()) {
            EmTracker tracker = EmTracker.getInstance(app, "com", "reyada", "home", "sdk-key", false);
            assertEquals("collect.tracker.example/", tracker.prop.getProperty("collection_server"));
            tracker.prop.setProperty("collection_server", server.getAddress());

            // Online: the impression goes straight to the collection server.
            setNetwork(connectivity, true);
            tracker.sendImpression();
            String sent = server.nextRequest(10000);
            System.out.println("impression sent online: " + sent);
            assertNotNull(sent);
            Uri impression = Uri.parse(sent);
            assertEquals("/collect", impression.getPath());
            assertEquals("http://appsdk.android.reyada.a-com/content=home", impression.getQueryParameter("pu"));
            assertEquals("sdk-key", impression.getQueryParameter("sk"));
            assertEquals("1.0", impression.getQueryParameter("sv"));
            assertEquals(app.getPackageName(), impression.getQueryParameter("aid"));
            assertEquals("0", impression.getQueryParameter("dur"));
            // The visit id of the first visit, kept in the persistent cookie store.
            String visitId = impression.getQueryParameter("ft");
            assertEquals(31, visitId.length());
            List<org.apache.http.cookie.Cookie> cookies = new PersistentCookieStore(app).getCookies();
            assertEquals(visitId, cookies.get(0).getValue());

            // Offline: the impression is queued, nothing reaches the server.
            setNetwork(connectivity, false);
            tracker.sendImpression();
            List<String> queue = EmApplication.getInstance().getURIArrayList();
            for (int i = 0; i < 100 && queuedCount(queue) == 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(1, queuedCount(queue));
            String queued = queue.get(0);
            System.out.println("impression queued offline: " + queued);
            assertNull(server.nextRequest(500));

            // The connection returns: the system broadcasts CONNECTIVITY_CHANGE to the receiver
            // registered in the manifest, which sends the queue.
            setNetwork(connectivity, true);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            String resent = server.nextRequest(10000);
            System.out.println("queued impression sent on reconnect: " + resent);
            assertNotNull(resent);
            assertTrue(queued.endsWith(resent));
        }
    }

    private static void setNetwork(ShadowConnectivityManager connectivity, boolean connected) {
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    // Read under the lock EmTracker's thread holds while it queues (the interned "").
    private static int queuedCount(List<String> queue) {
        synchronized ("") {
            return queue.size();
        }
    }
}
