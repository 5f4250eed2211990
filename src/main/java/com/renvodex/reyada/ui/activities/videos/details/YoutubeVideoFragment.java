package com.renvodex.reyada.ui.activities.videos.details;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * YouTube player of the Play-store build: the embedded player page of the video's key, played in
 * the web view of the full-screen web player it extends (same layout, clean-up on stop).
 */
public class YoutubeVideoFragment extends VideoYouTubeOnWebviewFullScreenFragment {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    /**
     * @param url the video's YouTube key, as VideoFullScreenActivity passes it
     */
    public static YoutubeVideoFragment newInstance(String url) {
        YoutubeVideoFragment fragment = new YoutubeVideoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.getSettings().setJavaScriptEnabled(true);
        mVideoView.setWebChromeClient(new WebChromeClient());
        mVideoView.loadUrl(EMBED_URL + getArguments().getString("url"));
    }
}
