/*
 * Puts HTML into a TextView, replacing each link with one that opens an in-app search for the
 * link's text. It also routes a clicked URI to video, news or match details, or to an in-app
 * browser. The context is stored by setTextViewHTML or setmContext and read only when a span or
 * link is clicked. After clearContext, clicks do nothing until a context is set again.
 */
package com.renvodex.reyada.ui.utilities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;
import com.renvodex.reyada.ui.search.SearchListActivity;

public class InAppBrowserUtils {

    /**
     * Path tags are lowercase so they can be matched against the lowercased last path segment.
     */
    private static final String VIDEO_VIEW_TAG = "VideoView".toLowerCase();
    private static final String NEWS_VIEW_TAG = "News".toLowerCase();
    private static final String MATCH_INFO_TAG = "MatchInfo".toLowerCase();

    private static final String VIDEO_PARAM_KEY = "AudioVideoID".toLowerCase();
    private static final String MATCH_PARAM_KEY = "MatchId".toLowerCase();
    private static final String NEWS_PARAM_KEY = "NewsID".toLowerCase();



    /**
     * Held between calls, so the context passed in stays referenced until clearContext or a new
     * one replaces it.
     */
    private Context mContext;

    /**
     * Replaces a URL span with one over the same range and flags that searches for the link's
     * visible text, not its href. A link showing "Salah" searches "Salah".
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        char[] temp = new char[end - start];
        strBuilder.getChars(start, end, temp, 0);
        final String tag = new String(temp);
        ClickableSpan myClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (mContext != null) {
                    Intent newIntent = new Intent(mContext, SearchListActivity.class);
                    newIntent.setAction(Intent.ACTION_SEARCH);
                    newIntent.putExtra(SearchManager.QUERY, tag);
                    newIntent.putExtra("searchList", (short) 1);
                    newIntent.putExtra("secId", 0);
                    mContext.startActivity(newIntent);
                }
            }
        };
        // The new span is set before the old one is removed, using the range and flags read from
        // the old span earlier.
        strBuilder.setSpan(myClickableSpan, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @SuppressWarnings("deprecation")
    public void setTextViewHTML(TextView textView, String html, Context context) {
        // Null or empty HTML leaves both the TextView and the stored context unchanged.
        if (!TextUtils.isEmpty(html)) {
            mContext = context;

            CharSequence sequence = Html.fromHtml(html);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // The spans are collected into an array first, so replacing them inside the loop does
            // not disturb the iteration.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            textView.setText(strBuilder);
        }
    }

    public void clearContext() {
        this.mContext = null;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A URI routes to a details screen only when its last segment contains a tag and the matching
     * query parameter is present and non-empty. A path ending "VideoView" with audiovideoid=12
     * opens video 12.
     */
    public void handleOnLinkClicked(Uri uri) {
        String lastSegment = uri.getLastPathSegment();
        // A URI with no path segment becomes "", which contains no tag, so it goes to the browser
        // branch.
        String url = lastSegment == null ? "" : lastSegment.toLowerCase();
        String queryParam;

        // Checked in order video, news, match; the first branch whose tag and parameter both match
        // wins.
        if (url.contains(VIDEO_VIEW_TAG) && uri.getBooleanQueryParameter(VIDEO_PARAM_KEY, false)) {
            queryParam = uri.getQueryParameter(VIDEO_PARAM_KEY);
            if (mContext != null && !TextUtils.isEmpty(queryParam)) {
                // A non-numeric value is ignored.
                try {
                    startVideoDetailsActivity(mContext, Integer.valueOf(queryParam));
                } catch (NumberFormatException ignored) {
                }
            }
        } else if (url.contains(NEWS_VIEW_TAG) && uri.getBooleanQueryParameter(NEWS_PARAM_KEY, false)) {
            queryParam = uri.getQueryParameter(NEWS_PARAM_KEY);
            if (mContext != null && !TextUtils.isEmpty(queryParam)) {
                try {
                    UIManager.startNewsDetailsActivity(mContext, Integer.valueOf(queryParam));
                } catch (NumberFormatException ignored) {
                }
            }
        } else if (url.contains(MATCH_INFO_TAG) && uri.getBooleanQueryParameter(MATCH_PARAM_KEY, false)) {
            queryParam = uri.getQueryParameter(MATCH_PARAM_KEY);
            if (mContext != null && !TextUtils.isEmpty(queryParam)) {
                try {
                    UIManager.startMatchesDetailsActivity(mContext, Integer.valueOf(queryParam));
                } catch (NumberFormatException ignored) {
                }
            }
        } else {
            // Every other URI opens as its full string in the in-app browser.
            if (mContext != null){
                UIManager.startInAppBrowserScreenActivity(mContext, uri.toString());
            }
        }
    }

    private void startVideoDetailsActivity(Context mContext, int videoId){
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        // NEW_TASK lets a non-Activity context start the screen, and together with MULTIPLE_TASK
        // each start opens a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("videoId", videoId);
        intent.putExtra("push_notification_key", false);
        mContext.startActivity(intent);
    }
}
