package com.renvodex.reyada.ui.activities.pushinbox;

import android.content.Context;

import com.orm.SugarContext;

public final class PushInbox {

    /**
     * Initialises the notification database.
     *
     * @param context  app context
     */
    public static void onStartApp(Context context) {

        // Must run before any PushInboxModel query or save.
        SugarContext.init(context);
    }

    /**
     * Pairs with onStartApp and releases the database.
     */
    public static void onTerminateApp() {
        SugarContext.terminate();
    }

}
