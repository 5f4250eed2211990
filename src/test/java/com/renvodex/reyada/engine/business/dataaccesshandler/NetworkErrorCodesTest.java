/*
 * Each test first sets what the shadow connectivity manager reports as the active network, then
 * calls runServiceError. That method starts the standings service with a listener that records the
 * error and polls the main looper until the listener has been called. The test compares the
 * returned exception's code with a ServiceException constant. The before method runs ahead of each
 * test and points the app's base URL at the local server.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.engine.business.services.ChampStandingsService;
import com.renvodex.reyada.engine.business.services.Service;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.business.services.listener.OnServiceChangeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A service run fails with code 4 when no network exists and with code 2 when the network is not
 * connected yet; neither run sends a request.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorCodesTest {

    @Before
    public void servedBaseUrl() {
        // Sets the base URL to server() + "/api/legacy/", which also starts the local server the
        // first time it is called in this sandbox.
        AppHost.useServedBaseUrl();
    }

    @Test
    public void noNetworkGivesCode4() throws Exception {
        // Passing null leaves the app with no active network info at all.
        setActiveNetwork(null);
        assertEquals(ServiceException.ERROR_CODE_INTERNET_CONNECTION_ERROR, runServiceError().getErrorCode());
    }

    @Test
    public void networkStillConnectingGivesCode2() throws Exception {
        // The network is a Wi-Fi network with subtype 0, marked available, but both its detailed
        // and its plain state are CONNECTING.
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(ServiceException.ERROR_CODE_NO_INTERNET_CONNECTION, runServiceError().getErrorCode());
    }

    private static void setActiveNetwork(NetworkInfo networkInfo) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow changes what getActiveNetworkInfo returns across the whole application, so
        // the service sees this value.
        shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
    }

    /**
     * Runs the standings service as the standings screen does and waits for its error callback.
     */
    private static ServiceException runServiceError() throws InterruptedException {
        // A one-element array lets the anonymous listener write its result back, because a
        // captured local must be effectively final.
        final ServiceException[] error = new ServiceException[1];
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", "1");
        new ChampStandingsService().executeService(params, new OnServiceChangeListener() {
            @Override
            public void onServiceDataFinish(Service source, Object data, boolean isFromCache) {
            }

            @Override
            public void onServiceExecutionError(Service source, ServiceException e) {
                error[0] = e;
            }
        }, false);
        // Polls at most 500 rounds with a 10 ms sleep each, about 5 seconds in total. Each round
        // idles the main looper so that callbacks posted to it run, and the loop stops as soon as
        // an error is stored.
        for (int i = 0; i < 500 && error[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A missing callback fails the test here with a message, instead of with a null error
        // later.
        assertNotNull("no error reported", error[0]);
        return error[0];
    }
}
