/*
 * Runs a visual tracing session. A single shared manager opens a connection to a given URL, and
 * while it is connected it keeps an overlay on the foreground activity and sends snapshots of that
 * activity's view tree with a scaled screenshot. Lifecycle calls, touch dispatch and connection
 * callbacks are handed, under stateLock, to the current State object. That object is a
 * DefaultState until the connection reports success, a ConnectedState after that, and a
 * DefaultState again after a disconnect or failure. Touch and resume events reset a countdown and
 * post a ScreenChecker, which sends a snapshot only when it differs from the last one sent and
 * reposts itself every two seconds until the countdown runs out.
 */
package com.huawei.hms.dtm.core.visual;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.huawei.hms.dtm.core.R;
import com.huawei.hms.dtm.core.connection.AutoTraceConnection;
import com.huawei.hms.dtm.core.connection.ConnectionImpl;
import com.huawei.hms.dtm.core.util.ActivityStack;
import com.huawei.hms.dtm.core.util.BitmapEncoder;
import com.huawei.hms.dtm.core.util.Logger;
import com.huawei.hms.dtm.core.resource.ResourceText;
import com.huawei.hms.dtm.core.visual.model.ScreenSnapshot;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Auto Trace Manager
 *
 */
public class AutoTraceManager {
    /**
     * Number of screen checks after each scheduleRefresh. The first runs 500 ms after the last
     * trigger and the others follow every 2000 ms, so one burst checks at about 0.5, 2.5 and 4.5
     * seconds.
     */
    private final int maxRefreshCount = 3;

    /**
     * Guards reading and replacing state, so that a lifecycle event never runs against a state
     * that is being swapped.
     */
    private final Object stateLock = new Object();

    /**
     * Guards creating the connection, connecting, disconnecting and sending snapshots over it.
     */
    private final Object connectionLock = new Object();

    /**
     * Created lazily by scheduleRefresh and bound to the looper of the thread that first calls it;
     * the connect and resume paths call it from runOnUiThread.
     */
    private Handler uiHandler;

    private AutoTraceConnection connection;

    private Runnable refreshTask;

    /**
     * Starts disconnected and is replaced only by the state classes themselves.
     */
    private State state = new DefaultState();

    private AutoTraceManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, thread-safe
     * creation through class initialisation.
     */
    private static final class SingletonHolder {
        static final AutoTraceManager INSTANCE = new AutoTraceManager();
    }

    /**
     * return the singleton object
     *
     * @return instance of AutoTraceManager
     */
    public static AutoTraceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * connect to the devices
     *
     * @param ws URL
     */
    public void connect(String ws) {
        // The connection object is created once and reused. A call made while already connected
        // does nothing; otherwise init runs before each connect attempt.
        synchronized (connectionLock) {
            if (connection == null) {
                // Create connection
                connection = new ConnectionImpl(new ConnectionHandler());
            }
            if (!connection.isConnected()) {
                Logger.info("DTM-AutoTrace", "begin to connect");
                connection.init();
                connection.connect(ws);
            }
        }
    }

    /**
     * disConnect to the devices
     */
    public void disconnect() {
        // Does nothing if connect was never called, and keeps the connection object so a later
        // connect reuses it.
        synchronized (connectionLock) {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * handles when its activity resumed
     *
     * @param activity current activity
     */
    public void onActivityResumed(Activity activity) {
        // The three event entry points all delegate under stateLock to whichever state is current.
        synchronized (stateLock) {
            state.onActivityResumed(activity);
        }
    }

    /**
     * handles if an activity paused
     *
     * @param activity Current activity
     */
    public void onActivityPaused(Activity activity) {
        synchronized (stateLock) {
            state.onActivityPaused(activity);
        }
    }

    /**
     * disptaches an action to check if there are any UI changes
     */
    public void dispatchTouchEvent() {
        synchronized (stateLock) {
            state.dispatchTouchEvent();
        }
    }

    /**
     * When jobInit is true, the checker is replaced by a fresh one, which drops its last snapshot
     * and cached bitmap so comparison starts over. When false, the existing checker and its
     * history are kept.
     */
    private void scheduleRefresh(boolean jobInit) {
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
        if (refreshTask == null || jobInit) {
            if (refreshTask != null) {
                uiHandler.removeCallbacks(refreshTask);
            }
            refreshTask = new ScreenChecker();
        }
        // Resets the countdown even if a burst is already under way, so a new event extends it to
        // three more checks.
        pendingRefreshes.set(maxRefreshCount);
        // Removing before posting keeps at most one pending run and also cancels the checker's own
        // 2000 ms repost. Touches arriving every 100 ms therefore keep pushing the next check back
        // until they pause for 500 ms.
        uiHandler.removeCallbacks(refreshTask);
        uiHandler.postDelayed(refreshTask, 500L);
    }

    /**
     * Checks left in the current burst. It is atomic because it is set from the refresh and
     * disconnect paths and decremented by the checker on the handler thread.
     */
    private AtomicInteger pendingRefreshes = new AtomicInteger(0);

    /**
     * Forwards each connection callback to the current state while holding stateLock.
     */
    private class ConnectionHandler implements ConnectionImpl.ConnectionCallback {
        @Override
        public void onConnected() {
            synchronized (stateLock) {
                AutoTraceManager.this.state.onConnected();
            }
        }

        @Override
        public void onFailure() {
            synchronized (stateLock) {
                AutoTraceManager.this.state.onFailure();
            }
        }

        @Override
        public void onDisconnected() {
            synchronized (stateLock) {
                AutoTraceManager.this.state.onDisconnected();
            }
        }
    }

    private interface State {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void dispatchTouchEvent();

        void onDisconnected();

        void onConnected();

        void onFailure();
    }

    /**
     * Not connected: events are only logged, except that a resume removes any overlay left on the
     * activity.
     */
    private class DefaultState implements State {
        /**
         * handles when its activity resumed
         *
         * @param activity current activity
         */
        @Override
        public void onActivityResumed(final Activity activity) {
            Logger.warn("DTM-AutoTrace", "DefaultState#onActivityResumed");
            // Null or finishing activities are skipped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VisualOverlay.removeOverlay(activity);
                }
            });
        }

        /**
         * handles if an activity paused
         *
         * @param activity Current activity
         */
        @Override
        public void onActivityPaused(Activity activity) {
            Logger.warn("DTM-AutoTrace", "DefaultState#onActivityPaused");
        }

        /**
         * dispatch event
         */
        @Override
        public void dispatchTouchEvent() {
            Logger.warn("DTM-AutoTrace", "DefaultState#dispatchTouchEvent");
        }

        /**
         * handles disconnection
         */
        @Override
        public void onDisconnected() {
            Logger.warn("DTM-AutoTrace", "DefaultState#onDisconnected");
        }

        /**
         * handles connection success
         */
        @Override
        public void onConnected() {
            Logger.warn("DTM-AutoTrace", "DefaultState#onConnected");
            // The caller, ConnectionHandler, already holds stateLock, and Java monitors are
            // reentrant, so this nested lock succeeds. Switching state before posting UI work
            // means events that arrive in between already reach ConnectedState.
            synchronized (stateLock) {
                AutoTraceManager.this.state = new ConnectedState();
            }
            // Only the top activity gets the overlay at this point; other activities get it when
            // they are resumed under ConnectedState.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VisualOverlay.attachOverlay(activity);
                    VisualOverlay.showOverlay(activity);
                    // True here, so every new session starts with a fresh checker.
                    scheduleRefresh(true);
                }
            });
        }

        /**
         * handles connection failure
         */
        @Override
        public void onFailure() {
            Logger.warn("DTM-AutoTrace", "DefaultState#onFailure");
            // State stays DefaultState, so a later connect can try again; the user only sees a
            // toast.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String text = ResourceText.getString(R.string.dtm_visual_toast_connect_failed);
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Connected: the overlay follows the foreground activity, and resumes and touches start new
     * check bursts.
     */
    private class ConnectedState implements State {

        /**
         * handles when its activity resumed
         *
         * @param activity current activity
         */
        @Override
        public void onActivityResumed(final Activity activity) {
            // Attaches and shows the overlay on each resume, then restarts the countdown while
            // keeping the current checker and its last snapshot.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VisualOverlay.attachOverlay(activity);
                    VisualOverlay.showOverlay(activity);
                    scheduleRefresh(false);
                }
            });
        }

        /**
         * handles if an activity paused
         *
         * @param activity Current activity
         */
        @Override
        public void onActivityPaused(final Activity activity) {
            // The overlay is hidden rather than removed, so the next resume can show it again.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VisualOverlay.hideOverlay(activity);
                }
            });
        }

        /**
         * dispatch a ui messge event
         */
        @Override
        public void dispatchTouchEvent() {
            // Each touch restarts a burst of up to three checks.
            scheduleRefresh(false);
        }

        /**
         * handles disconnection
         */
        @Override
        public void onDisconnected() {
            Logger.warn("DTM-AutoTrace", "ConnectedState#onDisconnected");
            // Switching back first sends all later events and callbacks to DefaultState.
            synchronized (stateLock) {
                AutoTraceManager.this.state = new DefaultState();
            }
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String text = ResourceText.getString(R.string.dtm_visual_toast_disconnect);
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    VisualOverlay.removeOverlay(activity);
                    // Zeroing the countdown stops the loop: the next pending checker run
                    // decrements it to -1 and returns without reposting.
                    pendingRefreshes.set(0);
                }
            });
        }

        /**
         * handles connection success
         */
        @Override
        public void onConnected() {
        }

        @Override
        public void onFailure() {
            Logger.warn("DTM-AutoTrace", "ConnectedState#onFailure");
            // A failure while connected is handled the same way as a disconnect.
            onDisconnected();
        }
    }

    /**
     * Reused across refreshes until scheduleRefresh(true) replaces it. It holds the screenshot
     * buffer and the last snapshot it sent.
     */
    private class ScreenChecker implements Runnable {
        private ScreenCapturer capturer = new ScreenCapturer();

        private ScreenSnapshot lastSnapshot;

        /**
         * run task
         */
        @Override
        public void run() {
            // After set(3), successive runs see 2, 1 and 0 and check the screen; the fourth sees
            // -1, returns and does not repost.
            if (pendingRefreshes.decrementAndGet() < 0) {
                return;
            }
            checkScreen();
            if (uiHandler != null) {
                // Posting this same instance keeps lastSnapshot across ticks of a burst.
                uiHandler.postDelayed(this, 2000L);
            }
        }

        private void checkScreen() {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // While the keyboard appears to be shown, the tick is skipped but still counts toward
            // the three.
            boolean softShowing = ViewTreeInspector.isSoftKeyboardShowing(activity);
            Logger.debug("DTM-AutoTrace", "checkScreenChanged isSoftShowing:" + softShowing);
            if (softShowing) {
                return;
            }
            ScreenSnapshot snapshot = ViewTreeInspector.buildSnapshot(activity);
            if (snapshot != null) {
                // Captures only when the view tree was read. If capture fails, captureScreen
                // returns "", and the image is just the data-URI prefix.
                String imageDataUri = "data:image/png;base64," + capturer.captureScreen(activity);
                snapshot.setImage(imageDataUri);
            }
            // Only changed snapshots are sent. lastSnapshot is updated even when connection is
            // null.
            if (snapshot != null && !snapshot.isSameAs(lastSnapshot)) {
                synchronized (connectionLock) {
                    if (connection != null) {
                        connection.send(snapshot.toJson().toString());
                    }
                }
                lastSnapshot = snapshot;
            }
        }
    }

    /**
     * Keeps one bitmap that is reused between captures while the scaled size stays the same.
     */
    private static class ScreenCapturer {
        private Bitmap cachedBitmap = null;

        String captureScreen(Activity activity) {
            Window window = activity.getWindow();
            if (window == null) {
                return "";
            }
            View rootView = window.getDecorView();
            // A scale of 1/density turns pixels into density-independent units; for example, at
            // density 3 a 1080x2340 decor view becomes a 360x780 bitmap.
            drawViewToBitmap(activity, rootView, 1.0f / Resources.getSystem().getDisplayMetrics().density);
            // Null here means the drawing cache gave no bitmap.
            if (cachedBitmap == null) {
                return "";
            }
            return BitmapEncoder.encode(cachedBitmap);
        }

        /**
         * draws the view into the cached bitmap, scaled, with the overlay hidden
         *
         * @param activity activity
         * @param view view
         * @param scale scale
         */
        private void drawViewToBitmap(Activity activity, View view, float scale) {
            // The view's drawing-cache setting is saved so it can be restored afterwards, leaving
            // the view as it was found.
            boolean originalEnabled = view.isDrawingCacheEnabled();
            view.setDrawingCacheEnabled(true);
            try {
                // The overlay is hidden so it does not appear in the screenshot; the finally block
                // shows it again even if drawing throws.
                VisualOverlay.setVisibility(activity, View.INVISIBLE);
                Bitmap unscaledBitmap = view.getDrawingCache();
                if (unscaledBitmap == null) {
                    // Cleared so that captureScreen returns "" rather than a stale image.
                    cachedBitmap = null;
                    return;
                }
                scaleBitmap(unscaledBitmap, scale);
            } finally {
                VisualOverlay.setVisibility(activity, View.VISIBLE);
                if (!originalEnabled) {
                    view.setDrawingCacheEnabled(false);
                }
            }
        }

        private void scaleBitmap(Bitmap unscaledBitmap, float scale) {
            if (unscaledBitmap == null) {
                return;
            }
            // The int cast truncates: a width of 1081 at scale 1/3 gives 360.
            int width = (int) (unscaledBitmap.getWidth() * scale);
            int height = (int) (unscaledBitmap.getHeight() * scale);
            // A new bitmap is allocated only when the scaled size changes; otherwise the previous
            // one is drawn over.
            if (cachedBitmap == null || cachedBitmap.getWidth() != width || cachedBitmap.getHeight() != height) {
                cachedBitmap = Bitmap.createBitmap(width, height, unscaledBitmap.getConfig());
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Canvas canvas = new Canvas(cachedBitmap);
            // Bitmap filtering smooths the downscaled image.
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(unscaledBitmap, matrix, paint);
        }
    }
}
