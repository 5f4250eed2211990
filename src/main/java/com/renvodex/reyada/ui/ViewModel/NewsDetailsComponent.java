/*
 * Shows one news article as a custom RelativeLayout: title, date, view count, main image,
 * first-source logo and link, two ad slots, and a WebView that renders the article body. The
 * constructors inflate the layout, bind views through ButterKnife and configure the WebView.
 * bindData or updateNewsDetailsComponent then store the News in mNews and fill the views. Every
 * body render goes through getFullHtmlData, which wraps the description in an RTL Arabic HTML page
 * whose text colour and font size come from stored preferences or the caller. switchReadMode and
 * the fullscreen-video exit both rebuild that page from mNews.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.news.details.FullScreenNewsImage;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebChromeClient;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebView;
import com.renvodex.reyada.ui.utilities.AdsUtils;
import com.renvodex.reyada.ui.utilities.InAppBrowserUtils;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class NewsDetailsComponent extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.news_date)           TextView       mTvNewsDate;
    @BindView(R.id.news_title)          TextView       mTvNewsTitle;
    @BindView(R.id.news_no_of_views)    TextView       mTvNewsNoOfViews;
    @BindView(R.id.news_details)        VideoEnabledWebView  mWvNewsDetails;
    @BindView(R.id.main_image)          ImageView      mIvNewsImage;
    @BindView(R.id.newsSources)         TextView       mTvNewsSources;
    @BindView(R.id.news_sourceLogo)     ImageView      mIvNewsSourceLogo;
    @BindView(R.id.btnReadAllNews)      Button         mBtnReadAllNews;
    @BindView(R.id.tvOtherSourceCount)  TextView       mTvOtherSourceCount;
    @BindView(R.id.feature_news_section)SectionHeader  mSectionHeader;
    @BindView(R.id.anotherSources)      View           mAnotherSources;
    @BindView(R.id.nonVideoLayout)      View           mNonVideoLayout;
    @BindView(R.id.ic_views)            ImageView      mIvNumOfViews;

    /**
     * CSS colours as #RRGGBB strings; masking with 0xFFFFFF drops the alpha byte, so a colour int
     * of 0xFF1A2B3C formats as "#1A2B3C". Field initialisers run right after the super
     * constructor, so getContext() is already set here.
     */
    final String news_details_body_color = String.format("#%06X", (0xFFFFFF & getContext().getResources().getColor(R.color.news_details_body)));
    final String white_bg = String.format("#%06X", (0xFFFFFF & getContext().getResources().getColor(R.color.white_bg)));
    /**
     * Container and loading view handed to the video chrome client for fullscreen playback; only
     * the three-argument constructor sets them, and the other constructors leave both null.
     */
    private ViewGroup mVideoLayout;
    private View mFullscreenVideoLoadingView;

    public NewsDetailsComponent(Context context, ViewGroup layout, View loadingView) {
        super(context);
        mVideoLayout = layout;
        mFullscreenVideoLoadingView = loadingView;
        initializeView();
    }

    public NewsDetailsComponent(Context context) {
        super(context);
        initializeView();
    }

    public NewsDetailsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public NewsDetailsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();

    }


    private void initializeView(){
       // Inflating must come before ButterKnife.bind, which finds views by id among the children
       // just added; setWebViewSettings then relies on the bound WebView and nonVideoLayout.
       inflate(getContext(), R.layout.news_details_header, this);
       ButterKnife.bind(this);
       setOnClickListener();
       UIUtilities.setMediumTextFont(mTvNewsTitle, getContext());
       UIUtilities.setMediumTextFont(mTvNewsSources, getContext());
       UIUtilities.setMediumButtonTextFont(mBtnReadAllNews, getContext());
       UIUtilities.setMediumTextFont(mTvNewsDate, getContext());
       UIUtilities.setMediumTextFont(mTvNewsNoOfViews, getContext());
       mTvNewsNoOfViews.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_date_font_size));
       mTvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_details_title_font_size));

       mTvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_date_font_size));
       mSectionHeader.initHeader(getContext().getString(R.string.section_features_news));
       setWebViewSettings();
       // Each ad slot gets its own new PublisherAdView, placed into the ScrollView with that id.
       AdsUtils.createStandardAdView((ScrollView) findViewById(R.id.top_banner), new PublisherAdView(getContext()), getContext());
       AdsUtils.createMpuAdView((ScrollView) findViewById(R.id.details_mpu),  new PublisherAdView(getContext()), getContext(), 0);

    }

    private void setOnClickListener() {
        mAnotherSources.setOnClickListener(this);
        mBtnReadAllNews.setOnClickListener(this);
        mIvNewsSourceLogo.setOnClickListener(this);
        mIvNewsImage.setOnClickListener(this);
    }
    /**
     * The asset folder as base URL makes relative paths such as fonts/... resolve to bundled
     * assets.
     */
    public void mWvNewsDetailsLoadDataWithBaseURL(String html) {

        mWvNewsDetails.loadDataWithBaseURL("file:///android_asset/", html, "text/html;", "UTF-8", null);
    }
    /**
     * No base URL is given here, so relative asset paths in the HTML have nothing to resolve
     * against.
     */
    public void mWvNewsDetailsLoadData(String html) {
        mWvNewsDetails.loadData(html, "text/html; charset=UTF-8", "UTF-8");
    }
    /**
     * setTextSize(float) takes scaled sp units, unlike the pixel sizes applied in initializeView.
     */
    public void setTitleFontSize(float size){
        mTvNewsTitle.setTextSize(size);
    }

    /**
     * A null item is ignored and the previous state stays. An empty title or description leaves
     * the current title or WebView content untouched.
     */
    public void bindData(News newsItem){
        if(newsItem != null) {
            mNews = newsItem;
            if (!TextUtils.isEmpty(mNews.getNews_title())) {
                mTvNewsTitle.setText(mNews.getNews_title());
            }

            if (!TextUtils.isEmpty(mNews.getNews_description())) {

                // API 18 and up load with the asset base URL; older versions fall back to
                // loadData.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWvNewsDetails.loadDataWithBaseURL("file:///android_asset/", getFullHtmlData(mNews), "text/html;", "UTF-8", null);
                }else {
                    mWvNewsDetails.loadData(getFullHtmlData(mNews), "text/html; charset=UTF-8", "UTF-8");
                }
            }
            // A count of zero or less hides both the number and its icon.
            if (mNews.getNUM_OF_Views() > 0) {
                mTvNewsNoOfViews.setText(String.valueOf(mNews.getNUM_OF_Views()));
                mTvNewsNoOfViews.setVisibility(VISIBLE);
                mIvNumOfViews.setVisibility(VISIBLE);
            } else {
                mTvNewsNoOfViews.setVisibility(GONE);
                mIvNumOfViews.setVisibility(GONE);
            }
            //Glide load news image
            try{
            // An empty URL keeps the current image, and anything thrown while starting the Glide
            // load is swallowed so binding still reaches the source data.
            if (!TextUtils.isEmpty(mNews.getNews_xlarge_image_url()))
                Glide.with(this)
                        .load(mNews.getNews_xlarge_image_url())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                        .into(mIvNewsImage);
            }catch (Throwable ignored){};
            // Bind Source data
            setSourceData(mNews.getNews_sources());
        }
    }

    /**
     * Unlike bindData, this sets the title and reloads the body even when they are empty, uses API
     * 19 as the base-URL threshold, and leaves the view count as it was.
     */
    public void updateNewsDetailsComponent(News newsItem){
        if(newsItem != null) {
            mNews = newsItem;

            mTvNewsTitle.setText(newsItem.getNews_title());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                mWvNewsDetails.loadDataWithBaseURL("file:///android_asset/", getFullHtmlData(mNews), "text/html;", "UTF-8", null);
            }else{
                mWvNewsDetails.loadData(getFullHtmlData(mNews), "text/html; charset=UTF-8", "UTF-8");

            }
            try{
                if (!TextUtils.isEmpty(mNews.getNews_xlarge_image_url())) {
                    Glide.with(this)
                            .load(mNews.getNews_xlarge_image_url())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                            .into(mIvNewsImage);
                }
            }catch (Throwable ignored){};
            // Bind Source data
            setSourceData(mNews.getNews_sources());
        }
    }

    /**
     * Only the first source is used. The date view doubles as a guard: once it holds text, later
     * calls leave count, date and logo as they are, so the first bound source stays. A null or
     * empty list changes nothing.
     */
    private void setSourceData(ArrayList<Source> newsSources){
        if(newsSources != null && newsSources.size() > 0) {
            Source source = newsSources.get(0);
            if(source != null && mTvNewsDate != null && mTvNewsDate.getText().length() == 0){
                // Spaces pad the count, so 3 shows as " 3 ".
                mTvOtherSourceCount.setText(" " + source.getNumber_of_sources() + " ");
                mTvNewsDate.setText(source.getTime_ago());
                UIUtilities.checkSourceLogoURL(source);
                Glide.with(this)
                .load(source.getSource_logo())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                        .into(mIvNewsSourceLogo);
            }
        }
    }

    /**
     * Night mode paints the background with news_details_body and the text with white_bg; day mode
     * swaps them. The body HTML is rebuilt with the matching text colour and the section header
     * follows the same mode.
     */
    public void switchReadMode(boolean isNightMode){

            int darker = getContext().getResources().getColor(R.color.news_details_body);
        int lighter = getContext().getResources().getColor(R.color.white_bg);
        if(isNightMode){
            this.setBackgroundColor(darker);
            mWvNewsDetails.setBackgroundColor(darker);
            mTvNewsTitle.setTextColor(lighter);
            mTvNewsSources.setTextColor(lighter);
            mTvNewsDate.setTextColor(lighter);
            mTvNewsNoOfViews.setTextColor(lighter);
        } else {
            this.setBackgroundColor(lighter);
            mWvNewsDetails.setBackgroundColor(lighter);
            mTvNewsTitle.setTextColor(darker);
            mTvNewsSources.setTextColor(darker);
            mTvNewsDate.setTextColor(darker);
            mTvNewsNoOfViews.setTextColor(darker);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mWvNewsDetails.loadDataWithBaseURL("file:///android_asset/",  getFullHtmlData(mNews, isNightMode) , "text/html;", "UTF-8", null);
        }else{
            mWvNewsDetails.loadData(getFullHtmlData(mNews, isNightMode), "text/html; charset=UTF-8", "UTF-8");
        }
        mSectionHeader.switchReadMode(isNightMode);
    }

    @Override
    public void onClick(View view) {
        // Ids match the views registered in setOnClickListener; the source logo is registered but
        // has no case here, so its taps do nothing.
        switch (view.getId()) {
            case R.id.anotherSources:
                openSourceListActivity();
                break;
            case R.id.btnReadAllNews:
                openSourceUrl();
                break;
            case R.id.main_image:
                Intent openFullScreenImage = new Intent(getContext(), FullScreenNewsImage.class);
                // The full-screen image screen opens only when an image URL exists, passed under
                // the "imgUrl" extra.
                if(mNews != null && !TextUtils.isEmpty(mNews.getNews_xlarge_image_url())) {
                    openFullScreenImage.putExtra("imgUrl", mNews.getNews_xlarge_image_url());
                    getContext().startActivity(openFullScreenImage);
                }
                break;
        }
    }


    private void setWebViewSettings() {
        mWvNewsDetails.getSettings().setBlockNetworkImage(false);
        // sets whether the WebView should not load resources from the network.
        mWvNewsDetails.getSettings().setBlockNetworkLoads(false);
        // JavaScript, app cache and database storage are enabled for scripts in the article body.
        mWvNewsDetails.getSettings().setJavaScriptEnabled(true);
        mWvNewsDetails.getSettings().setAppCacheEnabled(true);
        mWvNewsDetails.getSettings().setDatabaseEnabled(true);
        mWvNewsDetails.getSettings().setLoadWithOverviewMode(true);
        mWvNewsDetails.getSettings().setUseWideViewPort(false);
        mWvNewsDetails.getSettings().setSupportZoom(false);
        mWvNewsDetails.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWvNewsDetails.getSettings().setAllowFileAccess(true);
        // File access stays on, but from API 16 pages loaded from file URLs may not read other
        // files or reach other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWvNewsDetails.getSettings().setAllowFileAccessFromFileURLs(false);
            mWvNewsDetails.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mWvNewsDetails.setVerticalScrollBarEnabled(false);
        mWvNewsDetails.setHorizontalScrollBarEnabled(false);
        mWvNewsDetails.setPadding(0,0,0,0);
        mWvNewsDetails.getSettings().setStandardFontFamily("DinNextMedium");
        mWvNewsDetails.getSettings().setFixedFontFamily("DinNextMedium");

        // Video Support
        VideoEnabledWebChromeClient client = new VideoEnabledWebChromeClient(mNonVideoLayout, mVideoLayout, mFullscreenVideoLoadingView, mWvNewsDetails);
        // Entering fullscreen shows mVideoLayout; leaving it hides the layout and reloads the
        // article page rebuilt from mNews.
        client.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    mVideoLayout.setVisibility(View.VISIBLE);

                } else {
                    mVideoLayout.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mWvNewsDetails.loadDataWithBaseURL("file:///android_asset/", getFullHtmlData(mNews), "text/html;", "UTF-8", null);
                    }else {
                        mWvNewsDetails.loadData(getFullHtmlData(mNews), "text/html; charset=UTF-8", "UTF-8");
                    }
                }
            }
        });
        mWvNewsDetails.setWebChromeClient(client);
        mWvNewsDetails.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {

                // Returning true for every URL keeps the WebView on the article: file URLs are
                // dropped, and all others go to InAppBrowserUtils.
                if (!url.startsWith("file")) {
                    Logger.Log_D("NewsDetailsWebView shouldOverrideUrlLoading " + url);
                    InAppBrowserUtils  mInAppBrowserUtils = new InAppBrowserUtils();
                    mInAppBrowserUtils.setmContext(getContext());
                    mInAppBrowserUtils.handleOnLinkClicked(Uri.parse(url));
                }
                return true;
            }
        });

    }

    /**
     * Current article, null until bindData or updateNewsDetailsComponent gets a non-null item;
     * click handlers and every HTML rebuild read it.
     */
    private News mNews;

    /**
     * Stored reading-mode flag, false when unset.
     */
    private boolean getNightMode(){
        return DataStorageManager.getInstance().getBooleanValue(getContext().getString(R.string.reading_mood_pref), false);
    }
    /**
     * Stored index into the font-size table, 0 when unset.
     */
    private int getFontValue(){
        return DataStorageManager.getInstance().getIntValue(getContext().getString(R.string.font_size_id_pref), 0);
    }

    /**
     * Night mode takes white_bg as text colour and day mode the body colour, so the text contrasts
     * with the background chosen in switchReadMode.
     */
    private String getFullHtmlData(News mNews) {
        return getFullHtmlData(mNews, getFontValue(), getNightMode() ? white_bg : news_details_body_color);
    }
    private String getFullHtmlData(News mNews, boolean isNightMode) {
        return getFullHtmlData(mNews, getFontValue(), isNightMode ? white_bg : news_details_body_color);
    }
    public String getFullHtmlData(News mNews, int font) {
        return getFullHtmlData(mNews, font,getNightMode() ? white_bg : news_details_body_color);
    }
    public String getFullHtmlData(News mNews, int font,String text_color) {
        try {
        // The stored index picks a size from UIManager.DETAILS_TEXT_FONT_SIZES; an index outside
        // the table throws and, like any failure here, is logged and yields an empty string.
        int size = UIManager.DETAILS_TEXT_FONT_SIZES[DataStorageManager.getInstance().getIntValue(getContext().getString(R.string.font_size_id_pref), 0)];
            String body = "";
            // A null News leaves the body empty.
            if (mNews != null) {
       body = mNews.getNews_description();}

    // Building the page also sets the WebView's default font size as a side effect.
    mWvNewsDetails.getSettings().setDefaultFontSize(size);
    // API 19 and up load the font by a path relative to the asset base URL; older versions use the
    // absolute asset URL and also put the size in pt into the body rule. The replaceAll calls act
    // on the whole page, so width="640" anywhere becomes width="100%".
    return ("<!DOCTYPE HTML>\n" +
"<html dir=\"rtl\" lang=\"ar\">\n" +
"<head>\n" +
"<style>\n" +  
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 
        "@font-face {\n" +
"\tfont-family: 'feast';\n" +
"\tsrc: url('fonts/NotoKufiArabic-Regular.ttf')\n" +
"}\n"  +
"body {\n" +
"\tfont-family: 'feast';\n" : 
        "@font-face {\n" +
"\tfont-family: 'feast';\n" +
"\tsrc: url('file:///android_asset/fonts/NotoKufiArabic-Regular.ttf')\n" +
"}\n"  +
"body {\n" +
"\tfont-family: 'feast';\n") +
(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "\tfont-size: " + String.valueOf(size) + "pt;\n" : "") +
"\talign-content: center;\n" +
"\tbackground-color: trasparent;\n" +
"\tcolor: "+text_color+"\n"+
"}\n" +
"a {\n" +
"\tcolor: #172983;\n" +
"}\n" +
"blockquote {\n" +  
"\twidth : 100%;\n" +
"\theight : auto\n" +
"}\n" +
"iframe {\n" +  
"\twidth : 100%\n" +
"}\n" +
"img {\n" +  
"\twidth : 100%;\n" +
"\theight:auto\n" +
"}\n" +
"</style>\n" +
"</head>\n" +
"<body>\n" +  
body +  
'\n'+
"</body>\n" +
"</html>")
            // protocol-relative sources get http, fixed widths become full width
            .replaceAll("src=\"//", "src=\"http://")
            .replaceAll("src='//", "src='http://")
            .replaceAll("width=\"\\d+\"", "width=\"100%\"")
            .replaceAll("width='\\d+'", "width='100%'");}catch (Throwable e){Logger.Log_E(e); return "";}
    }
    /**
     * Opens the source list only when the article has at least one source, passing the list and
     * the article id.
     */
    private void openSourceListActivity(){
        if(mNews != null &&
                mNews.getNews_sources() != null &&
                mNews.getNews_sources().size() > 0)
            UIManager.startNewsSourceList(getContext(), mNews.getNews_sources(), mNews.getNews_id());
    }
    private void openSourceUrl(){
        if(mNews != null &&
                mNews.getNews_sources() != null &&
                mNews.getNews_sources().size() > 0) {
            // Only the first source's link is opened; an empty link shows a toast instead.
            Source source = mNews.getNews_sources().get(0);
            String url = source.getNews_link();
            if (!TextUtils.isEmpty(url)) {
                UIManager.startInAppBrowserScreenActivity(getContext(),url );
            }else{
                Toast.makeText(getContext(), "No Url Available !", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
