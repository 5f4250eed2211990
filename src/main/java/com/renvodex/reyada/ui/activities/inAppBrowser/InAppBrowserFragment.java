/*
 * Shows one web page in a WebView with a progress bar. Views are bound in onCreateView. In
 * onActivityCreated the link is read from the arguments, the WebView is configured and the page is
 * loaded. The hosting activity calls goForword, goBack and refresh. The WebView is resumed and
 * paused with the fragment's start and stop, and destroyed along with its view, after which the
 * bindings are released.
 */
package com.renvodex.reyada.ui.activities.inAppBrowser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;

/**
 * Details Fragment class which contain the web view.
 *
 */
public class InAppBrowserFragment extends ServiceFragment {

    /**
     * Becomes "" when the argument is absent or null; stays null when the fragment has no
     * arguments bundle at all.
     */
    private String mLinkUrl;


    /**
     * myWebClient shows this bar while a page loads and hides it when the page finishes.
     */
    @BindView(R.id.progressBar1)
    ProgressBar mPbWebView;


    @BindView(R.id.main_browser)
    WebView mInAppBrowseWebView;

    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can null both bound views.
     */
    private Unbinder mUnbinder;

    @Override
    protected void sendDataTobeShown(Object data, String key) {

    }

    @Override
    protected ArrayMap<String, String> getUiData(String key) {
        return null;
    }

    @Override
    protected void handleException(ServiceException exception) {
    }

    @Override
    protected boolean isRunning() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate custom layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inapp_browser, container, false);
        // Binding happens on the inflated view, so both views are set before onActivityCreated
        // uses them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //get data from bundle
        getDataFromBundle(getArguments());
        // Must follow getDataFromBundle, because initializeViews loads mLinkUrl.
        initializeViews();
    }

    /**
     * To initialize the views.
     */
    private void initializeViews() {
        mInAppBrowseWebView.setVisibility(View.VISIBLE);
        setWebViewSettings(mInAppBrowseWebView);
        // The settings and client are applied first, so the first load already uses JavaScript and
        // shows the progress bar.
        mInAppBrowseWebView.loadUrl(mLinkUrl);
    }

    /**
     * Get data from the bundle and assign it to the global parameters.
     *
     * @param data
     */
    private void getDataFromBundle(Bundle data) {
        if (data != null) {
            // The "In App Browser" analytics tracker is set only when arguments exist, together
            // with reading the link.
            mLinkUrl = data.getString("inapp_browser_link", "");
            GoogleAnalyticsUtilities.setTracker(getActivity(), "In App Browser", -1);
        }
    }

    /**
     * Go forword in webview.
     */
    public void goForword() {
        // The null check covers calls before the view is bound or after unbind; canGoForward makes
        // the call a no-op at the end of the history.
        if (mInAppBrowseWebView != null && mInAppBrowseWebView.canGoForward()) {
            mInAppBrowseWebView.goForward();
        }
    }

    /**
     * go back in webview.
     */
    public void goBack() {
        // The same guards as goForword: nothing happens on the first page of the history or
        // without a bound WebView.
        if (mInAppBrowseWebView != null && mInAppBrowseWebView.canGoBack()) {
            mInAppBrowseWebView.goBack();
        }
    }

    /**
     * Refresh the webview
     */
    public void refresh() {
        if (mInAppBrowseWebView != null) {
            // A reload fires onPageStarted again, so the progress bar reappears until the page
            // finishes.
            mInAppBrowseWebView.reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the WebView processing that onStop paused, such as animations, when the fragment
        // becomes visible again.
        if (mInAppBrowseWebView != null)
            mInAppBrowseWebView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses processing the WebView can pause, such as animations, while the fragment is not
        // visible.
        if (mInAppBrowseWebView != null)
            mInAppBrowseWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses the WebView before it is destroyed.
        onStop();
        if (mInAppBrowseWebView != null)
            mInAppBrowseWebView.destroy();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    /**
     * Set the WebView Settings
     *
     * @param view
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setWebViewSettings(WebView view) {
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With the wide viewport enabled, overview mode zooms the page out to fit the screen
        // width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(PluginState.ON);
        webSettings.setAllowFileAccess(false);
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        // don't add any padding or border to the WebView result COMPLETELY
        view.setPadding(0, 0, 0, 0);
        // 100 sets the initial zoom to 100 percent instead of letting the WebView choose.
        view.setInitialScale(100);
        view.setWebViewClient(new myWebClient());

        // A plain WebChromeClient gives default handling for browser-chrome events such as
        // JavaScript dialogs.
        view.setWebChromeClient(new WebChromeClient());
        // A transparent background lets whatever lies behind the WebView in the layout show
        // through before a page paints.
        view.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * WebViewClient to handle the url loading.
     */
    private class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            mPbWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mPbWebView.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every clicked link inside this WebView instead of handing it
            // to another app.
            return false;
        }
    }


}
