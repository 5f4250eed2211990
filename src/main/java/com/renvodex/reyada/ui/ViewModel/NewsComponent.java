/*
 * Renders one news card with a title, the source's time and logo, and a main image that becomes
 * clickable only once it has loaded. The constructor picks one of two layouts, from a styled
 * attribute or the flag it is passed, then inflates that layout and binds the four views. bindData
 * fills the card from the first news source and loads both images through Glide. Changing the
 * layout choice after construction has no effect, because the layout is inflated only once.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class NewsComponent extends RelativeLayout {

    @BindView(R.id.news_title)
    NotoKufiArabicRegularTextView mTvNewsTitle;
    @BindView(R.id.news_image)
    ImageView mIvNewsImage;
    @BindView(R.id.news_date)
    TextView mTvNewsDate;
    @BindView(R.id.news_sourceLogo)
    ImageView mIvNewsSourceLogo;
    private final int mWhiteBg;
    private final int mNewsDetailsBody;
    /**
     * Decides which layout init inflates; it is fixed once the constructor has finished.
     */
    private boolean isPrimaryNewsView;

    public NewsComponent(Context context, boolean isPrimaryNewsView) {
        this(context, null, isPrimaryNewsView);
    }

    public NewsComponent(Context context, AttributeSet attrs, boolean isPrimaryNewsView) {
        this(context, attrs, 0, isPrimaryNewsView);
    }


    public NewsComponent(Context context, AttributeSet attrs, int defStyleAttr, boolean isPrimaryNewsView) {
        super(context, attrs, defStyleAttr);
        // The value at index 0 of the NewsComponent styleable overrides the flag when it is set in
        // XML. For example, new NewsComponent(ctx, true) passes null attrs, so the default of true
        // is kept.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.NewsComponent);
        this.isPrimaryNewsView = t.getBoolean(0, isPrimaryNewsView);
        // After recycle the TypedArray goes back to a shared pool and must not be read.
        t.recycle();
        mNewsDetailsBody = getResources().getColor(R.color.news_details_body);
        mWhiteBg = getResources().getColor(R.color.white_bg);
        init();
    }

    /**
     * Both layouts must contain all four bound ids, otherwise ButterKnife.bind throws.
     */
    private void init() {
        if (isPrimaryNewsView) {
            inflate(getContext(), R.layout.home_section_news_item_first_item, this);
        } else {
            inflate(getContext(), R.layout.home_section_news_item, this);
        }
        ButterKnife.bind(this);
    }

    /**
     * A null news leaves every view unchanged. The tag key must be a valid resource id, because
     * View.setTag(int, Object) rejects other keys.
     */
    public void bindData(News news, final View.OnClickListener clickListener, final Object mNewsImageViewTag, final int mNewsImageViewTagKey) {
        if (news != null) {
            mTvNewsTitle.setText(news.getNews_title());
            if (news.getNews_sources() != null && news.getNews_sources().size() > 0) {
                // Only the first source is shown. If that entry is null, the date and logo keep
                // whatever they showed before.
                Source source = (Source) news.getNews_sources().get(0);
                if (source != null) {
                    mTvNewsDate.setText(source.getTime_ago());
                    // A null or empty logo URL skips the load, so a logo from an earlier bind
                    // stays in place.
                    if (!TextUtils.isEmpty(source.getSource_logo())) {
                        Glide.with(this)
                                .load(source.getSource_logo())
                                .into(mIvNewsSourceLogo);
                    }
                }
            }

            // The placeholder is shown until the large image arrives. With no URL, nothing is
            // loaded and no click listener is attached.
            if (!TextUtils.isEmpty(news.getNews_xlarge_image_url())) {
                Glide.with(this)
                        .load(news.getNews_xlarge_image_url())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure itself, and the
                                // image never gets the click listener.
                                return false;
                            }


                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The tag and the click listener are attached only after a
                                // successful load, so a card whose image has not loaded does not
                                // set them.
                                if (mNewsImageViewTag != null)
                                    mIvNewsImage.setTag(mNewsImageViewTagKey, mNewsImageViewTag);
                                mIvNewsImage.setOnClickListener(clickListener);
                                // Returning false lets Glide still put the drawable into
                                // mIvNewsImage.
                                return false;
                            }
                        }).into(mIvNewsImage);
            }
        }
    }
}
