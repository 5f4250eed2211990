package com.renvodex.reyada.ui.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a web page's video full screen: the video's custom view goes into the video container and
 * the rest of the screen is hidden until the video leaves full screen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View mActivityNonVideoView;
    private final ViewGroup mActivityVideoView;
    private final View mLoadingView;
    private final VideoEnabledWebView mWebView;
    private View mVideoView;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    /**
     * @param activityNonVideoView the view hidden while the video is full screen
     * @param activityVideoView    the container the video is shown in
     * @param loadingView          shown while the video loads, or null for the default
     * @param webView              the web view this client serves
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
                                       View loadingView, VideoEnabledWebView webView) {
        mActivityNonVideoView = activityNonVideoView;
        mActivityVideoView = activityVideoView;
        mLoadingView = loadingView;
        mWebView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideoView = view;
        mVideoViewCallback = callback;
        mActivityNonVideoView.setVisibility(View.INVISIBLE);
        mActivityVideoView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActivityVideoView.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mVideoView == null) {
            return;
        }
        mActivityVideoView.setVisibility(View.INVISIBLE);
        mActivityVideoView.removeView(mVideoView);
        mActivityNonVideoView.setVisibility(View.VISIBLE);
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onCustomViewHidden();
        }
        mVideoView = null;
        mVideoViewCallback = null;
        mWebView.requestFocus();
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mLoadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        mLoadingView.setVisibility(View.VISIBLE);
        return mLoadingView;
    }
}
