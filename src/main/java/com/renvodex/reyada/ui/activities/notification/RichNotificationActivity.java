/*
 * Shows a web page in a full-screen WebView, using the URL passed in the intent extra "rich
 * notification url", and shows a progress bar while each page loads. onCreate sets the layout,
 * binds the views, reads the URL and sets up the WebView. It then loads the page, or finishes at
 * once if no URL arrived. Binding has to come before setWebViewSettings, because that method uses
 * both bound views.
 */
package com.renvodex.reyada.ui.activities.notification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.utilities.Logger;

public class RichNotificationActivity extends CustomFragmentActivity {

    @BindView(R.id.rich_webview)
    WebView mWebView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingBar;
    private String mUrl;

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        // Always reports the screen as not active to the CustomFragmentActivity base, whatever its
        // real state.
        return false;
    }

    @Override
    public void onBitmapFailed(Drawable placeHolderDrawable) {
        Logger.Log_E("RichNotificationActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_notification);
        // Below API 26 the screen is locked to portrait. From API 26 on, the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ButterKnife.bind(this);
        getIntentData();
        setWebViewSettings(mWebView);
        // A missing extra leaves mUrl null and an empty one leaves it "", and both close the
        // activity without loading anything.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            finish();
        }
    }

    private void getIntentData() {
        // Any failure while reading the extras is logged and leaves mUrl unset, which makes
        // onCreate finish.
        try {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                if (bundle.containsKey("rich notification url")) {
                    // The default applies when the key exists but holds null, so mUrl becomes ""
                    // rather than null.
                    mUrl = bundle.getString("rich notification url", "");
                }
            }
        } catch (Throwable e) {
            Logger.Log_E(e);
        }
    }

    private void setWebViewSettings(WebView mWebView) {
        try {

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setPadding(0, 0, 0, 0);
            mWebView.setInitialScale(100);
            // The client gets the bound progress bar, which it shows when each page starts and
            // hides when it finishes.
            mWebView.setWebViewClient(new myWebClient(mLoadingBar));
            mWebView.setWebChromeClient(new WebChromeClient());
            // An ARGB value of zero makes the WebView background fully transparent, so the layout
            // behind it shows through.
            mWebView.setBackgroundColor(0x00000000);

        } catch (Throwable e) {
            Logger.Log_E(e);
        }
    }

    /**
     * Static, so it keeps only the progress bar and no reference to the activity.
     */
    private static class myWebClient extends WebViewClient {

        private final ProgressBar mProgress;

        myWebClient(ProgressBar progressBar) {
            mProgress = progressBar;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself instead of handing it off
            // elsewhere.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
            // Makes the WebView visible after every finished load, whatever visibility the layout
            // gave it.
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

}
