/*
 * Hosts a full-screen video player and picks the fragment that plays it from the video's type and
 * the build. The video is looked up in GApplication by the "videoObj" id extra. A YouTube video
 * gets YoutubeVideoFragment with its key when GApplication.isPlay_Store() is true, and a
 * YouTube-in-webview fragment otherwise; any other video gets the web-client fragment. The service
 * hooks inherited from ServiceActivity do nothing here: there is no request data and no running
 * state, and results and errors are ignored. Only isActive changes, being true from onStart to
 * onStop.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.utilities.Logger;

public class VideoFullScreenActivity extends ServiceActivity {
    private boolean isActive;

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("VideoFullScreenActivity : onBitmapFailed");
    }

    @Override
    protected void sendDataTobeShown(Object result, String mode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        //Enable full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With no extras, or no cached video for the id (the default is -1000), no fragment is
        // added and the container stays empty.
        getDataFromIntent(getIntent());

        // Removes the window background so only the layout is drawn behind the player.
        getWindow().setBackgroundDrawable(null);
    }

    private void getDataFromIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Videos videos = GApplication.getVideo(intent.getExtras().getInt("videoObj", -1000));
            if (videos != null) {
                if (videos.isYoutubeVideo()) {
                    if (GApplication.isPlay_Store()) {
                        loadYoutubeVideoFragment(videos.getYoutubeVideoKey());
                    } else {
                        loadYouTubeOnWebClientVideoFragment(videos);
                    }
                } else {
                    loadWebClientVideoFragment(videos);
                }


            }
        }
    }

    private void loadYoutubeVideoFragment(String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        YoutubeVideoFragment youtubeVideoFragment = YoutubeVideoFragment.newInstance(url);
        // All three loaders call replace with the same tag, so the container holds one player
        // fragment at a time and a later load swaps the old one out.
        fragmentTransaction.replace(R.id.flFullScreenContainer, youtubeVideoFragment, "mVideoFullScreenFragment");
        fragmentTransaction.commit();

    }

    private void loadWebClientVideoFragment(Videos videos) {
        VideoFullScreenFragment videoFullScreenFragment = new VideoFullScreenFragment();
        Bundle bundle = new Bundle();
        // The video is stored in GApplication again so the new fragment can look it up by the id
        // put under "videoObj", the same hand-off this activity received.
        GApplication.setVideo(videos);
        bundle.putInt("videoObj", videos.getVideo_id());
        videoFullScreenFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flFullScreenContainer, videoFullScreenFragment, "mVideoFullScreenFragment");
        fragmentTransaction.commit();
    }

    private void loadYouTubeOnWebClientVideoFragment(Videos videos) {
        VideoYouTubeOnWebviewFullScreenFragment videoFullScreenFragment = new VideoYouTubeOnWebviewFullScreenFragment();
        Bundle bundle = new Bundle();
        GApplication.setVideo(videos);
        bundle.putInt("videoObj", videos.getVideo_id());
        videoFullScreenFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flFullScreenContainer, videoFullScreenFragment, "mVideoFullScreenFragment");
        fragmentTransaction.commit();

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

    // ---------------------------------------------------- Menu Items Code

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like Back and closes the player.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActive() {
        // True only from onStart to onStop.
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return VideoFullScreenActivity.this;
    }

    @Override
    protected ArrayMap<String, String> getUiData(String extra) {
        return null;
    }

    @Override
    protected void handleException(ServiceException serviceException) {

    }

    @Override
    protected boolean isRunning() {
        return false;
    }
}
