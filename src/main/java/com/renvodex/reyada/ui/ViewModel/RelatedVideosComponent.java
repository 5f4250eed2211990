/*
 * Renders one related-video row. Construction inflates the row layout, binds its views through
 * ButterKnife and sets the title text size. bindData then fills the title, the source's time and
 * logo, and the preview image from a Videos entity. switchReadMode swaps the row between a dark
 * background with white text and a white background with dark text. The placeholder size is read
 * once at construction and reused for every preview load.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class RelatedVideosComponent extends RelativeLayout {


    @BindView(R.id.videos_image)
    ImageView mIvVideos;
    @BindView(R.id.videos_title)
    NotoKufiArabicRegularTextView mTvVideosTitle;
    @BindView(R.id.videos_date)
    NotoKufiArabicRegularTextView mTvVideosDate;
    @BindView(R.id.videos_sourceLogo)
    ImageView mVideosSourceLogo;
    /**
     * Width at index 0 and height at index 1 for the preview image override, filled from
     * UIUtilities before init runs.
     */
    private final int[] mLargePlaceHolder;

    public RelatedVideosComponent(Context context) {
        this(context, null);
    }

    public RelatedVideosComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and style 0, so every construction
     * path reads the placeholder size and inflates the layout.
     */
    public RelatedVideosComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLargePlaceHolder = UIUtilities.getLargePlaceHolder(getContext());
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.related_vidoes_row, this);
        // Binding must follow the inflate call, since the annotated views only exist once the row
        // layout is attached to this view.
        ButterKnife.bind(this);
        UIUtilities.setMediumTextFont(mTvVideosTitle, getContext());
        UIUtilities.setMediumTextFont(mTvVideosDate, getContext());
        // getDimension yields pixels, which is why the size is applied with the pixel unit rather
        // than as sp.
        float videosTitleFontSize = getContext().getResources().getDimension(R.dimen.top_news_title_font_size);
        mTvVideosTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, videosTitleFontSize);

    }

    public void bindData(Videos mVideos) {
        mTvVideosTitle.setText(mVideos.getVideo_title());
        // Without a source object the date text and logo are left untouched, so a second bindData
        // call can keep the previous video's values there.
        if (mVideos.getVideo_source() != null) {
            mTvVideosDate.setText(mVideos.getVideo_source().getTime_ago());
            Glide.with(this).load(mVideos.getVideo_source().getSource_logo()).into(mVideosSourceLogo);
        }
        // A null or empty preview URL skips the load and leaves the image view as it was;
        // otherwise Glide shows the main article placeholder until the image arrives, sized to the
        // stored placeholder dimensions.
        if (!TextUtils.isEmpty(mVideos.getVideo_preview_image())) {
            RequestBuilder<Drawable> builder = Glide.with(this).load(mVideos.getVideo_preview_image());
            builder.apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img)
                    .override(mLargePlaceHolder[0], mLargePlaceHolder[1]))
                    .into(mIvVideos);
        }
    }

    public void switchReadMode(boolean readModeOn) {
        // The same two colors are swapped between background and text, so the two modes are exact
        // inverses; text_lay is found by id because it has no bound field.
        int whiteColor = getContext().getResources().getColor(R.color.white_bg);
        int darkGrey = getContext().getResources().getColor(R.color.news_details_body);
        if (readModeOn) {
            this.setBackgroundColor(darkGrey);
            findViewById(R.id.text_lay).setBackgroundColor(darkGrey);
            mTvVideosTitle.setTextColor(whiteColor);
            mTvVideosDate.setTextColor(whiteColor);
        } else {
            this.setBackgroundColor(whiteColor);
            findViewById(R.id.text_lay).setBackgroundColor(whiteColor);
            mTvVideosTitle.setTextColor(darkGrey);
            mTvVideosDate.setTextColor(darkGrey);
        }
    }
}
