/*
 * Plays one video full screen, chosen by an integer id in the fragment arguments.
 * getDataFromBundle resolves the Videos entry, and viewsInit then picks a path. A //vk.com URL is
 * scraped by VideoAsync in the background, and the last source tag found plays in the VideoView.
 * Any other URL loads the YouTube watch page for the entry's YouTube key into the WebView. The
 * shared ProgressBar is hidden by the WebView client, the prepared callback or the scrape's error
 * branch. Contexts are taken from the bound views, not from the stored activity.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VideoYouTubeOnWebviewFullScreenFragment extends ServiceFragment {
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBarWebView;

    @BindView(R.id.main_videView)
    VideoView mVkVideoView;

    @BindView(R.id.main_video)
    WebView mVideoView;

    /**
     * prepareVKVideos sets this once, and this class never resets it. Each fragment instance
     * therefore runs at most one scrape, even if its view is recreated.
     */
    private VideoAsync mVkVideoAsync;

    private View mVideoDetailsView;

    private Videos mVideoObj;

    private Context mContext;

    private MediaController mController;

    /**
     * Filled by ParseHtml off the main thread and read in onPostExecute after AsyncTask has
     * ordered the two steps. It is never cleared.
     */
    private final List<String> mListOfVkVideos = new ArrayList<>();

    public VideoYouTubeOnWebviewFullScreenFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVideoDetailsView = inflater.inflate(R.layout.videos_fullscreen, container, false);
        ButterKnife.bind(this, mVideoDetailsView);
        return mVideoDetailsView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDataFromBundle must run first, because viewsInit reads the mVideoObj it sets. This
        // requires an arguments bundle.
        getDataFromBundle(getArguments());
        viewsInit();
    }

    private void viewsInit() {
        // An empty or missing URL loads nothing. The choice between the two paths is a plain
        // substring test on the stored URL.
        if (mVideoObj != null && !TextUtils.isEmpty(mVideoObj.getVideo_url())) {
            String url = mVideoObj.getVideo_url();
            if (url.contains("//vk.com")) {
                mProgressBarWebView.setVisibility(View.VISIBLE);
                prepareVKVideos(url);
            } else if (mVideoDetailsView != null) {
                mVideoView.setVisibility(View.VISIBLE);
                // The colour is resolved from the WebView's own context, which is available for as
                // long as the view exists.
                mVideoView.setBackgroundColor(ContextCompat.getColor(mVideoView.getContext(), R.color.black_bg));
                // The page comes from the entry's YouTube key. The stored URL only decides which
                // branch is taken.
                mVideoView.loadUrl("https://www.youtube.com/watch?v=" + mVideoObj.getYoutubeVideoKey());
                setWebViewSettings(mVideoView);
            }
        }
    }


    private void getDataFromBundle(Bundle bundle) {
        // A missing key passes -1000 to GApplication.getVideo. If the result is null, it is
        // replaced by a blank Videos so that later reads still have an object.
        mVideoObj = GApplication.getVideo(bundle.getInt("videoObj", -1000));
        if (mVideoObj == null)
            mVideoObj = new Videos();
        GoogleAnalyticsUtilities.setTracker(getActivity(), "Videos Full Screen", mVideoObj.getVideo_id());
    }

    private void prepareVKVideos(String url) {
        // A task is started only while none is held.
        if (null == mVkVideoAsync) {
            mVkVideoAsync = new VideoAsync(url);
            mVkVideoAsync.execute();
        }
    }


    private class VideoAsync extends AsyncTask<Void, Void, Void> {
        private final String vkUrl;
        private Exception ex = null;

        VideoAsync(String url) {
            this.vkUrl = url;
        }
        @Override
        protected Void doInBackground(Void... params) {
            ParseHtml(vkUrl);
                return null;
            }

        // Collects the src of every <source> element on the page
        private void ParseHtml(String url) {
            // An empty URL skips the fetch and leaves ex null. onPostExecute then takes the
            // success branch with an empty list and plays nothing.
            if (!TextUtils.isEmpty(url)) {
            Document doc = null;
            try {
                // This is a blocking network fetch and parse, so it runs off the main thread. Only
                // an IOException is caught, and it is stored in ex.
                doc = Jsoup.connect(url).get();
                Elements elements = doc.select("source");
                String src;
                for (Element element : elements) {
                    src = element.attr("src");
                    // An empty src is skipped. For example, sources a, empty and b give the list
                    // [a, b].
                    if (!TextUtils.isEmpty(src))
                        mListOfVkVideos.add(src);
                }

            } catch (IOException e) {
                e.printStackTrace();
                ex = e;
            }

            }
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The success path comes first here; any stored IOException falls through to the else
            // branch below.
            if(ex == null) {
                final VideoView videoView = mVkVideoView;
                if (videoView != null && mListOfVkVideos.size() > 0) {

                    // The last collected source is the one played
                    final String url = mListOfVkVideos.get(mListOfVkVideos.size() - 1);
                    if(mController == null) {
                        // Built from the VideoView's context the first time and kept for reuse.
                        mController = new MediaController(videoView.getContext());
                    }
                    videoView.setVideoURI(Uri.parse(url));
                    videoView.setMediaController(mController);
                    // The spinner is hidden and playback starts only after the player reports it
                    // is prepared.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mProgressBarWebView.setVisibility(View.GONE);
                            mVkVideoView.setVisibility(View.VISIBLE);
                            mVkVideoView.start();
                        }
                    });
                }
            } else {
                mProgressBarWebView.setVisibility(View.GONE);
                // The toast is shown only while the fragment is attached, which is when
                // getActivity returns an activity. The spinner is hidden either way.
                if (isAdded())
                    Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        // Drops the activity reference taken in onCreate.
        mContext = null;
        if (mVideoView != null)
            mVideoView.loadUrl("");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reuses onStop's cleanup once the view is destroyed. Any scrape task still in flight
        // keeps running.
        onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Enables JavaScript and DOM storage and fits the page to the view width at 100 percent
     * initial scale. It also installs myWebClient, so the shared progress bar tracks each page
     * load.
     */
    private void setWebViewSettings(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setPadding(0, 0, 0, 0);
        webview.setInitialScale(100);
        webview.setWebViewClient(new myWebClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shows the progress bar as each page starts and hides it when the page finishes. Returning
     * false keeps link navigation inside this WebView.
     */
    private class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBarWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            mProgressBarWebView.setVisibility(View.GONE);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }
    }

    /**
     * ServiceFragment hooks: this fragment reports that it is not running, supplies no UI data,
     * and ignores pushed data and service errors.
     */
    @Override
    protected boolean isRunning() {
        return false;
    }

    @Override
    protected void sendDataTobeShown(Object data, String url) {

    }

    @Override
    protected ArrayMap<String, String> getUiData(String tag) {
        return null;
    }

    @Override
    protected void handleException(ServiceException exception) {

    }
}
