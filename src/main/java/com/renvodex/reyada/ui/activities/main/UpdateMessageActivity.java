/*
 * Shows an update prompt. It reads the launching intent's extras (Dismissible, StoreUrl,
 * VersionName, updateMessage), copies them into an UpdateMessageFragment's arguments and places
 * that fragment in the fragment container. The Dismissible extra decides how the screen can be
 * left: when set, a tap on the outer container or Back closes it; otherwise Back ends the whole
 * process.
 */
package com.renvodex.reyada.ui.activities.main;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.renvodex.reyada.R;

public class UpdateMessageActivity extends Activity {

    private boolean isNeedUpdate = false;
    private boolean isDismissible;
    private String mUrl;
    private String mVersion;
    private String mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Bundle data = getIntent().getExtras();
        // Dismissible counts as true only when the bundle exists, holds the key and the key is
        // true; a missing bundle or key leaves the prompt non-dismissible.
        if (data != null && data.containsKey("Dismissible") && data.getBoolean("Dismissible"))
            isDismissible = true;
        else
            isDismissible = false;

        if (data != null && data.containsKey("StoreUrl")) {
            mUrl = data.getString("StoreUrl");
        }
        if (data != null && data.containsKey("VersionName")) {
            mVersion = data.getString("VersionName");
        }

        // isNeedUpdate records that a custom message was supplied, so the fragment gets it and
        // shows it instead of its default text.
        if (data != null && data.containsKey("updateMessage")) {
            mMessage = data.getString("updateMessage");
            isNeedUpdate = true;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        UpdateMessageFragment fragment = UpdateMessageFragment.newInstance(isDismissible, mUrl);
        // This bundle replaces the arguments that newInstance set, so these are the values the
        // fragment reads in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putBoolean("Dismissible", isDismissible);
        bundle.putString("StoreUrl", mUrl);
        bundle.putString("VersionName", mVersion);
        if (isNeedUpdate) {
            bundle.putString("updateMessage", mMessage);
        }
        fragment.setArguments(bundle);
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();

        // A tap outside the fragment closes the screen only in dismissible mode; the isFinishing
        // check stops finish from being called twice.
        if (isDismissible) {
            findViewById(R.id.main_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFinishing())
                        finish();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        if (isDismissible) {
            super.onBackPressed();
        } else {
            // When the prompt cannot be dismissed, Back ends the process instead of returning to
            // an earlier screen.
            System.exit(0);
        }
    }
}
