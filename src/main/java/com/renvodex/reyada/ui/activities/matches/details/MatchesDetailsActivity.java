package com.renvodex.reyada.ui.activities.matches.details;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.matches.details.Interfaces.FullScreenVideoView;
import com.renvodex.reyada.ui.constants.WidgetConstants;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Hosts MatchesDetailsFragment for the "matchId" extra. It keeps the fragment's full-screen video
 * layout, where a video played in the min-by-min text is shown full screen.
 */
public class MatchesDetailsActivity extends CustomFragmentActivity implements FullScreenVideoView {

    private boolean isActive;
    private View mVideoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_details);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The fragment is retained, so after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // A match opened from a push or from the home-screen widget is tracked as opened from
            // outside the app.
            boolean isFromOutside = getIntent().getBooleanExtra("push_notification_key", false)
                    || getIntent().getBooleanExtra(WidgetConstants.INTENT_KEY_IS_FROM_WIDGET, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MatchesDetailsFragment.newInstance(
                            getIntent().getIntExtra("matchId", 0), isFromOutside)).commit();
        }
    }

    public FullScreenVideoView getFullScreenVideoViewInterface() {
        return this;
    }

    @Override
    public void setView(View customView) {
        mVideoLayout = customView;
    }

    @Override
    public View getView() {
        return mVideoLayout;
    }

    @Override
    public void onBackPressed() {
        // As the video details screen does: the fragment's running tasks are cancelled and
        // reported as the result before finishing.
        setResult(Activity.RESULT_OK, ((MatchesDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container)).putIntentResults());
        finish();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("MatchesDetailsActivity : onBitmapFailed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
