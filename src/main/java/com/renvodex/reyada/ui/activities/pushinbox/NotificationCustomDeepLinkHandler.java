/*
 * Acts as an invisible step for notification deep links: onCreate reads the intent's data URI,
 * routes it, and then finishes itself, so no screen of its own stays open. A URI with both type
 * and id goes straight to the current activity when there is one and terms are accepted. Otherwise
 * it is saved in shared preferences and the splash screen is launched. Any other URI without a url
 * parameter also just opens the splash screen.
 */
package com.renvodex.reyada.ui.activities.pushinbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.utilities.Logger;

public class NotificationCustomDeepLinkHandler extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotification(getIntent().getData());

        // Finishes in every case, including null data or a url parameter, where nothing else
        // happens first.
        if (!isFinishing())
            finish();


    }

    private void handleNotification(Uri pData) {
        if (null == pData)
            return;

        // A non-empty url parameter ends handling here, without opening any screen.
        if (!TextUtils.isEmpty(pData.getQueryParameter("url"))) {
            return;
        }

        CustomFragmentActivity mActivity = GApplication.getCurrentActivity();

        if (!TextUtils.isEmpty(pData.getQueryParameter("type")) && !TextUtils.isEmpty(pData.getQueryParameter("id")))// not a link
        {
            String notification_type = pData.getQueryParameter("type");
            String notification_id = pData.getQueryParameter("id");
            Logger.Log_D("Current Activity is " + String.valueOf(mActivity == null));
            if (null != mActivity && GApplication.isTermsAccepted(this))// current activity exists and terms are accepted
            {
                mActivity.handleNotification(notification_type, notification_id);
            } else {
                // Save notification to shared preference
                DataStorageManager.setUpDataStorageManager(this);
                // Stored under string-resource keys, with the read flag set to false, before the
                // splash screen is started.
                DataStorageManager.getInstance().addString(getString(R.string.notification_type_pref), notification_type);
                DataStorageManager.getInstance().addString(getString(R.string.notification_id_pref), notification_id);
                DataStorageManager.getInstance().addBoolean(getString(R.string.notification_is_read_pref), false);
                startSplashScreen();
            }
        } else {
            startSplashScreen();
        }
    }

    private void startSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        // setFlags replaces any existing flags with CLEAR_TOP, then addFlags adds NEW_TASK, so
        // this order keeps both.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
