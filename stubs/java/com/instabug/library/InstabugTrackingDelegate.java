// Stand-in for the Instabug SDK's touch tracking (not served): logs the touches it is given.
package com.instabug.library;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public final class InstabugTrackingDelegate {

    private InstabugTrackingDelegate() {
    }

    public static void notifyActivityGotTouchEvent(MotionEvent event, Activity activity) {
        Log.v(Instabug.TAG, "touch " + MotionEvent.actionToString(event.getActionMasked())
                + " in " + activity.getClass().getSimpleName());
    }
}
