/*
 * Shows a match's live minute-by-minute commentary, which is HTML text read once from the
 * application's match details when the fragment is created. onCreateView binds the layout and runs
 * initView, which starts a task that does no background work. The task's onPostExecute then runs
 * on the main thread and does one of two things. If there is no commentary, it shows the no-data
 * view. Otherwise it wraps the HTML in a full page and loads it into a web view that can show
 * full-screen video. Links tapped in that page go to the in-app browser helper.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebChromeClient;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebView;
import com.renvodex.reyada.ui.utilities.InAppBrowserUtils;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class MatchesMinByMinFragment extends Fragment {

    /**
     * Gets the activity context through setTextViewHTML in onPostExecute and lets go of it in
     * onDetach.
     */
    private final InAppBrowserUtils mAppBrowserUtils = new InAppBrowserUtils();
    @BindView(R.id.web_view_container)
    VideoEnabledWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.min_by_min)
    TextView mTvMinByMin;
    @BindView(R.id.rlMinByMinLayout)
    RelativeLayout mRlMinByMinLayout;
    @BindView(R.id.tv_no_data)
    View mViewNoData;
    @BindView(R.id.noDataImage)
    ImageView mNoDataImage;
    @BindView(R.id.noDataText)
    TextView mNoDataText;
    /**
     * Root of the inflated layout; it is also handed to the chrome client for full-screen video
     * switching.
     */
    private View mMainView;
    /**
     * Commentary HTML; it is replaced with "" when empty, so later reads never see null.
     */
    private String mMatchesLiveComment;
    /**
     * Full-screen video container supplied by the hosting activity.
     */
    private ViewGroup mVideoLayout;
    private View mFullscreenVideoLoadingView;

    /*
     *  Creates a new instance of the fragment with an empty arguments bundle
     */
    public static Fragment newInstance() {

        Fragment fragment = new MatchesMinByMinFragment();
        fragment.setArguments(new Bundle());
        return fragment;

    }

    /*
     * Lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated on configuration change, so onCreate and this read
        // of the commentary happen once per instance.
        setRetainInstance(true);

        // Match details must already be set in GApplication when this fragment is created.
        mMatchesLiveComment = GApplication.getMatchDetails().getMatchLiveComment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAppBrowserUtils.clearContext();
    }

    /*
     * Lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_matches_minbymin, container, false);
        // Must come before initView, which uses the bound fields.
        ButterKnife.bind(this, mMainView);

        initView(inflater, container);

        return mMainView;
    }

    /**
     * Fragment layout/view initialization
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {

        // Inflated without attaching (false); it is only passed on to the chrome client.
        mFullscreenVideoLoadingView = inflater.inflate(R.layout.view_loading_video, container, false);

        UIUtilities.setMediumTextFont(mTvMinByMin, getActivity());

        // Nothing in this class makes the text view visible again; the commentary appears through
        // the web view.
        mTvMinByMin.setVisibility(View.GONE);

        mNoDataText.setText(getString(R.string.empty_content));

        mNoDataImage.setImageResource(UIManager.getFormationRandomImage());

        // The cast requires the host activity to be a MatchesDetailsActivity.
        mVideoLayout = (ViewGroup) ((MatchesDetailsActivity) getActivity()).getFullScreenVideoViewInterface().getView();

        MinByMinLoaderAsyncTask minByMinLoaderAsyncTask = new MinByMinLoaderAsyncTask();
        // doInBackground is empty, so the task only moves the UI work to onPostExecute, which runs
        // on the main thread after onCreateView has returned. The thread-pool executor keeps it
        // from waiting behind other serial AsyncTasks.
        minByMinLoaderAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Configures the web view settings, chrome client and link handling.
     *
     * @param webview the web view to configure
     */
    private void setWebViewSettings(VideoEnabledWebView webview) {

        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setBlockNetworkLoads(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setAllowFileAccess(false);
        // The two file-URL access setters exist only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webview.getSettings().setAllowFileAccessFromFileURLs(false);
            webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        // The default font size is computed from the screen size, and the LARGER text size above
        // is applied on top of it.
        webview.getSettings().setDefaultFontSize(UIUtilities.getWebViewFontSizeRelativeToScreenSize(getActivity()));

        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setPadding(0, 0, 0, 0);
        // Starts at 100% scale, and zoom is disabled, so the page width is fixed.
        webview.setInitialScale(100);

        // The web view is given both the root view and the activity's container, which it needs
        // for its full-screen video handling.
        webview.setWebChromeClient(new VideoEnabledWebChromeClient(mMainView, mVideoLayout, mFullscreenVideoLoadingView, webview));

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links other than local files are opened through the in-app browser
                if (!url.startsWith("file")) {

                    Logger.Log_D("MatchesMinByMinFragment shouldOverrideUrlLoading " + url);
                    // Each click creates a new helper bound to the current activity; the field
                    // mAppBrowserUtils is not used here.
                    InAppBrowserUtils inAppBrowserUtils = new InAppBrowserUtils();
                    inAppBrowserUtils.setmContext(getActivity());
                    inAppBrowserUtils.handleOnLinkClicked(Uri.parse(url));

                }
                return true;
            }
        });
    }

    /**
     * @param data
     * @return Fully formatted html with {@code data} as body's content.
     */
    private String getFullHtmlData(String data) {
        try {

            // Any numeric width attribute is forced to full width; width="560" becomes
            // width="100%". The CSS uses "width :", which this pattern does not match.
            String bodyChildIframWidthRegex = "width=\"\\d+\"";
            String widthHundPercent = "width=\"100%\"";
            String srcHttpRegex = "src=\"//";
            String srcHttpReplacement = "src=\"http://";


            String pageCss = "<style>\n"
                    + "body{ \n"
                    + "\talign-content: center;\n"
                    + "\twidth : 100%;\n"
                    + "\tfont-weight: bold\n"
                    + "}\n"
                    + "a {\n"
                    + "\tcolor: #172983 \n"
                    + "}\n"
                    + "iframe {\n"
                    + "\twidth : 100%;\n"
                    + "}\n"
                    + "img {\n"
                    + "\twidth : 100%;\n"
                    + "\theight:auto\n"
                    + "}\n"
                    + "</style>\n";

            StringBuilder htmlStringBuilder = new StringBuilder();
            htmlStringBuilder.append("<!DOCTYPE HTML>\n");
            // The page is laid out right-to-left, with Arabic as its language.
            htmlStringBuilder.append("<html dir=\"rtl\" lang=\"ar\">\n");
            htmlStringBuilder.append("<head>\n").append(pageCss).append("</head>\n");
            htmlStringBuilder.append("<body>\n ").append(data).append(" \n").append("</body>\n").append("</html>");

            Logger.Log_D(htmlStringBuilder.toString().replaceAll(srcHttpRegex, srcHttpReplacement).replaceAll(bodyChildIframWidthRegex, widthHundPercent));
            // The source is rewritten before the widths, across the whole page. The logged string
            // above is the same one that is returned.
            return htmlStringBuilder.toString().replaceAll(srcHttpRegex, srcHttpReplacement).replaceAll(bodyChildIframWidthRegex, widthHundPercent);

        } catch (Throwable e) {
            // Any failure yields "", so the web view loads an empty page.
            Logger.Log_E(e);
            return "";
        }
    }

    private class MinByMinLoaderAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A null or empty commentary shows only the no-data view and hides the progress bar
            // and content.
            if (TextUtils.isEmpty(mMatchesLiveComment)) {
                mMatchesLiveComment = "";

                mViewNoData.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mRlMinByMinLayout.setVisibility(View.GONE);
            } else {
                mTvMinByMin.setMovementMethod(LinkMovementMethod.getInstance());
                mTvMinByMin.setText(Html.fromHtml(mMatchesLiveComment));

                mProgressBar.setVisibility(View.GONE);
                mViewNoData.setVisibility(View.GONE);
                mRlMinByMinLayout.setVisibility(View.VISIBLE);

                // The same HTML is also passed to the helper, together with the text view and the
                // activity.
                mAppBrowserUtils.setTextViewHTML(mTvMinByMin, mMatchesLiveComment, getActivity());


                mWebView.setVisibility(View.VISIBLE);
                setWebViewSettings(mWebView);

                // From KitKat on, the page is loaded with the asset folder as its base URL, so
                // relative links resolve to file: URLs, which the click handler leaves alone.
                // Older versions use loadData and give the charset in the MIME type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    mWebView.loadDataWithBaseURL("file:///android_asset/", getFullHtmlData(mMatchesLiveComment), "text/html;", "UTF-8", null);
                } else {
                    mWebView.loadData(getFullHtmlData(mMatchesLiveComment), "text/html; charset=UTF-8", null);
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // No background work; the task exists only to trigger onPostExecute.
            return null;
        }

    }
}
