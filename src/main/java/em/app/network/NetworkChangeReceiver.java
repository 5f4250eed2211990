/*
 * Reacts to connectivity broadcasts by sending impression URIs that EmTracker queued while
 * offline. When a connection is present, it starts a background thread that snapshots the queue in
 * EmApplication, empties it, and sends a GET request for each snapshot entry outside the lock.
 */
package em.app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import em.app.application.EmApplication;
import em.app.http.HttpInterfaceImpl;
import em.app.log.EmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A status of 0 means no connection; EmTracker uses the same rule when it decides whether
        // to queue.
        int status = NetworkUtil.getConnectivityStatus(context);

        // Boot-completed broadcasts are ignored, so the queue is drained only on other broadcasts
        // that find a connection.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (status == 0) {
                EmLog.verbose("Network not connected");
            } else {
                // Requests run on a new thread because onReceive runs on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EmLog.debug("Network connected");
                        HttpInterfaceImpl httpInterface = new HttpInterfaceImpl();
                        List<String> pending;
                        // The queue is cleared before sending, so URIs whose send throws
                        // IOException are dropped rather than retried.
                        synchronized (EmApplication.getInstance().getURIArrayList()) {
                            // Copying under the list's lock lets the sends proceed without holding
                            // it, so EmTracker can keep queuing while they run.
                            pending = new ArrayList<String>(EmApplication.getInstance().getURIArrayList());
                            EmApplication.getInstance().getURIArrayList().clear();
                        }
                        if (pending.size() > 0) {
                            for (String uri : pending) {
                                try {
                                    EmLog.debug("Send impression to EM");
                                    httpInterface.sendgetRequest(uri);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                thread.start();

            }
        }
    }
}
