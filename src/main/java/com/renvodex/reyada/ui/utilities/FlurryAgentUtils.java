/*
 * Wraps the Flurry analytics SDK under one fixed API key. initializeFlurry turns off the SDK's own
 * logging and initializes it. Each activity's visible time is bracketed by startSession and
 * endSession, and startSession also turns on capture of uncaught exceptions.
 */
package com.renvodex.reyada.ui.utilities;

import android.app.Activity;
import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryAgentUtils {

    public static final String FLURRY_AGENT_API_KEY = "YOUR_FLURRY_API_KEY";

    public static void initializeFlurry(Context context){
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(context, FLURRY_AGENT_API_KEY);
    }

    public static void startSession(Activity context){
        // It explicitly starts session
        FlurryAgent.onStartSession(context, FLURRY_AGENT_API_KEY);
        // Set up uncaught exception integration
        FlurryAgent.setCaptureUncaughtExceptions(true);
    }

    public static void endSession(Activity context) {
        // It explicitly ends session.
        FlurryAgent.onEndSession(context);
    }

}
