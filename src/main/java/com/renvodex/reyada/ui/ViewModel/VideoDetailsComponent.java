/*
 * A header for the details of one video. On construction it inflates videos_details_header, binds
 * its views, sets their fonts and sizes, creates the top banner and MPU ad views, and makes the
 * preview image open the full-screen player. bindData and updateData copy a Videos entity into the
 * title, the HTML description, the view count, the source line and the preview image. The last
 * entity given is kept in mVideos for the click handler. setViewsFontSize and switchReadMode
 * restyle the text after binding.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.AdsUtils;
import com.renvodex.reyada.ui.utilities.InAppBrowserUtils;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class VideoDetailsComponent extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.video_image)
    ImageView mVideoImage;

    @BindView(R.id.videos_sourceLogo)
    ImageView mIvVideosSourceLogo;

    @BindView(R.id.video_title)
    TextView mVideoTitle;

    @BindView(R.id.video_date)
    TextView mTvVideoDate;

    @BindView(R.id.video_details)
    TextView mVideoDetails;

    @BindView(R.id.video_no_of_views)
    TextView mVideoNoOfViews;

    @BindView(R.id.ic_views)
    ImageView mIvNumOfViews;

    @BindView(R.id.feature_videos_section)
    SectionHeader mSectionHeader;


    /**
     * Stays null until a non-null video is bound; onClick does nothing while it is null.
     */
    private Videos mVideos;

    private final InAppBrowserUtils mAppBrowserUtils = new InAppBrowserUtils();
    /**
     * Field initializers run after super() returns and before initializeView, so getContext() is
     * already set here. The two entries are used as the width and height of the preview image;
     * when the array is null, no preview is loaded.
     */
    private final int[] mLargePlaceHolder = UIUtilities.getLargePlaceHolder(getContext());

    /**
     * The other two constructors chain to this one, so initializeView runs once for each instance.
     */
    public VideoDetailsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    public VideoDetailsComponent(Context context) {
        this(context, null);
    }

    public VideoDetailsComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflate must come before ButterKnife.bind so the bound ids exist. The placeholder is
     * shown until bindData or updateData loads a preview.
     */
    private void initializeView() {
        inflate(getContext(), R.layout.videos_details_header, this);
        ButterKnife.bind(this);
        mVideoImage.setOnClickListener(this);
        mVideoImage.setImageResource(R.drawable.place_holder_main_article_img);

        UIUtilities.setMediumTextFont(mVideoTitle, getContext());
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time as sp.
        mVideoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.tabs_font_size));

        UIUtilities.setMediumTextFont(mTvVideoDate, getContext());
        mTvVideoDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_date_font_size));

        UIUtilities.setMediumTextFont(mVideoNoOfViews, getContext());
        mVideoNoOfViews.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_date_font_size));

        mVideoDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.news_details_font_size));
        UIUtilities.setMediumTextFont(mVideoDetails, getContext());

        //SectionHeader
        mSectionHeader.initHeader(getContext().getString(R.string.section_features_videos));


        // findViewById searches the layout that was just inflated. Both ad containers must be
        // ScrollViews there, or the casts throw.
        AdsUtils.createStandardAdView((ScrollView) findViewById(R.id.top_banner), new PublisherAdView(getContext()), getContext());
        AdsUtils.createMpuAdView((ScrollView) findViewById(R.id.details_mpu), new PublisherAdView(getContext()), getContext(), 0);

    }

    /**
     * A null video is ignored. Any Throwable from the steps below is logged with its message only,
     * and the steps after the failing one are skipped for that call.
     */
    public void bindData(Videos mVideos) {
        if (mVideos != null) {
            try {

                this.mVideos = mVideos;
                mVideoTitle.setText(mVideos.getVideo_title());
                // Null or empty details hide the description entirely rather than showing an empty
                // block.
                if (TextUtils.isEmpty(this.mVideos.getVideo_details())) {
                    mVideoDetails.setVisibility(View.GONE);
                } else {
                    // LinkMovementMethod makes the links in the HTML text respond to taps.
                    mVideoDetails.setMovementMethod(LinkMovementMethod.getInstance());
                    mAppBrowserUtils.setTextViewHTML(mVideoDetails, this.mVideos.getVideo_details(), getContext());
                    mVideoDetails.setVisibility(View.VISIBLE);
                }

                // The count and its icon appear or disappear together. A count of 0 or less hides
                // both; a count of 1200 shows "1200".
                if (this.mVideos.getNUM_OF_Views() > 0) {
                    mVideoNoOfViews.setText(String.valueOf(this.mVideos.getNUM_OF_Views()));
                    mVideoNoOfViews.setVisibility(View.VISIBLE);
                    mIvNumOfViews.setVisibility(View.VISIBLE);
                } else {
                    mVideoNoOfViews.setVisibility(View.GONE);
                    mIvNumOfViews.setVisibility(View.GONE);
                }


                // The source line is filled only while the date text is still empty. The first
                // video bound with a source therefore sets the date and logo, and later binds keep
                // them. checkSourceLogoURL runs before the logo URL is read.
                if (this.mVideos.getVideo_source() != null && mTvVideoDate != null && mTvVideoDate.getText().length() == 0) {
                    UIUtilities.checkSourceLogoURL(this.mVideos.getVideo_source());
                    mTvVideoDate.setText(this.mVideos.getVideo_source().getTime_ago());
                    Glide.with(this).load(this.mVideos.getVideo_source().getSource_logo()).into(mIvVideosSourceLogo);
                }

                // The preview is requested at the placeholder size held in mLargePlaceHolder, as
                // width and height.
                if (mLargePlaceHolder != null && !TextUtils.isEmpty(this.mVideos.getVideo_preview_image())) {
                    Glide.with(this).load(this.mVideos.getVideo_preview_image())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img)
                                    .override(mLargePlaceHolder[0], mLargePlaceHolder[1]))
                            .into(mVideoImage);
                }

            } catch (Throwable e) {
                Logger.Log_E(e.getMessage());
            }
        }
    }

    /**
     * As in bindData, this decides the description's visibility from the new video's details. Null
     * or empty details hide it. Only the preview loading is inside the try block.
     */
    public void updateData(Videos mVideos) {
        if (mVideos != null) {
            this.mVideos = mVideos;
            mVideoTitle.setText(mVideos.getVideo_title());
            if (TextUtils.isEmpty(this.mVideos.getVideo_details()))
                mVideoDetails.setVisibility(GONE);
            else {
                mVideoDetails.setMovementMethod(LinkMovementMethod.getInstance());
                mAppBrowserUtils.setTextViewHTML(mVideoDetails, this.mVideos.getVideo_details(), getContext());
                mVideoDetails.setVisibility(VISIBLE);
            }
            if (this.mVideos.getNUM_OF_Views() > 0) {
                mVideoNoOfViews.setText(String.valueOf(this.mVideos.getNUM_OF_Views()));
                mVideoNoOfViews.setVisibility(View.VISIBLE);
                mIvNumOfViews.setVisibility(View.VISIBLE);
            } else {
                mVideoNoOfViews.setVisibility(View.GONE);
                mIvNumOfViews.setVisibility(View.GONE);
            }
            if (this.mVideos.getVideo_source() != null && mTvVideoDate != null && mTvVideoDate.getText().length() == 0) {
                UIUtilities.checkSourceLogoURL(this.mVideos.getVideo_source());
                mTvVideoDate.setText(this.mVideos.getVideo_source().getTime_ago());
                // Unlike bindData, this load shows a placeholder while the source logo downloads.
                Glide.with(this).load(this.mVideos.getVideo_source().getSource_logo())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                        .into(mIvVideosSourceLogo);
            }
            // Failures while loading the preview are dropped here without being logged.
            try {
                if (mLargePlaceHolder != null && !TextUtils.isEmpty(this.mVideos.getVideo_preview_image()))
                    Glide.with(this).load(this.mVideos.getVideo_preview_image())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img)
                                    .override(mLargePlaceHolder[0], mLargePlaceHolder[1]))
                            .into(mVideoImage);


                if (mLargePlaceHolder != null && !TextUtils.isEmpty(this.mVideos.getVideo_preview_image())) {
                    Glide.with(this).load(this.mVideos.getVideo_preview_image())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img)
                                    .override(mLargePlaceHolder[0], mLargePlaceHolder[1]))
                            .into(mVideoImage);
                }
            } catch (Throwable e) {

            }
        }
    }

    /**
     * setTextSize(float) reads its values as sp, whereas initializeView set these sizes in pixels.
     */
    public void setViewsFontSize(float titleFontSize, float detailsFontSize) {
        mVideoTitle.setTextSize(titleFontSize);
        mVideoDetails.setTextSize(detailsFontSize);
    }

    /**
     * Read mode swaps the two colours: a body-coloured background with white text, or a white
     * background with body-coloured text. The section header is switched as well. The view-count
     * icon and the source logo are left unchanged.
     */
    public void switchReadMode(boolean activated) {
        if (activated) {
            setBackgroundColor(getContext().getResources().getColor(R.color.news_details_body));
            mVideoTitle.setTextColor(getContext().getResources().getColor(R.color.white_bg));
            mVideoNoOfViews.setTextColor(getContext().getResources().getColor(R.color.white_bg));
            mTvVideoDate.setTextColor(getContext().getResources().getColor(R.color.white_bg));
            mVideoDetails.setTextColor(getContext().getResources().getColor(R.color.white_bg));
        } else {
            setBackgroundColor(getContext().getResources().getColor(R.color.white_bg));
            mVideoTitle.setTextColor(getContext().getResources().getColor(R.color.news_details_body));
            mVideoNoOfViews.setTextColor(getContext().getResources().getColor(R.color.news_details_body));
            mTvVideoDate.setTextColor(getContext().getResources().getColor(R.color.news_details_body));
            mVideoDetails.setTextColor(getContext().getResources().getColor(R.color.news_details_body));
        }
        mSectionHeader.switchReadMode(activated);
    }

    /**
     * Only the preview image is registered with this listener, so only its id is handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_image:
                if (mVideos != null) {
                    // Both the id and the whole entity are passed to the full-screen screen.
                    UIManager.startVideoFullScreenActivity(getContext(), mVideos.getVideo_id(), mVideos);
                }
        }
    }

}
