/*
 * Shows one featured news card. A flag fixed at construction picks between two layouts that must
 * share the same view ids. bindData fills the category and title, takes the time and logo from the
 * first source, and loads the extra-large image with a placeholder. The image gets its tag and
 * click listener only after that image has loaded.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.List;

public class NewsFeatureComponent extends LinearLayout {

    @BindView(R.id.top_news_image)
    ImageView mIvTopNewsImage;
    @BindView(R.id.top_news_title)
    TextView  mTvTopNewsTitle;
    @BindView(R.id.top_news_category)
    TextView  mTvTopNewsCategory;
    @BindView(R.id.top_news_timeAgo)
    TextView  mTvTopNewsTimeAgo;
    @BindView(R.id.top_news_sourceLogo)
    ImageView mIvTopNewsSourceLogo;

    /**
     * Must be assigned before initializeViews runs, because it decides which layout is inflated;
     * the constructor below keeps that order.
     */
    private boolean isFirstItem;

    public NewsFeatureComponent(final Context context, boolean isFirstItem) {
        this(context, null, isFirstItem);
    }

    public NewsFeatureComponent(final Context context, final AttributeSet attrs, boolean isFirstItem) {
        this(context, attrs, 0, isFirstItem);
    }

    /**
     * Every constructor funnels here, passing a null attribute set and style 0 when they are
     * omitted.
     */
    public NewsFeatureComponent(final Context context, final AttributeSet attrs, final int defStyleAttr, boolean isFirstItem) {
        super(context, attrs, defStyleAttr);
        this.isFirstItem = isFirstItem;
        initializeViews();
    }

    /**
     * Initialize layout views
     */
    private void initializeViews() {
        // Both layouts need every id bound below, or binding throws.
        if (isFirstItem) {
            inflate(getContext(), R.layout.top_news_item_firstlook, this);
        } else {
            inflate(getContext(), R.layout.top_news_item, this);
        }
        ButterKnife.bind(this);
        UIUtilities.setMediumTextFont(mTvTopNewsTitle, getContext());
        UIUtilities.setMediumTextFont(mTvTopNewsCategory, getContext());
        UIUtilities.setMediumTextFont(mTvTopNewsTimeAgo, getContext());

        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        mTvTopNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.top_news_title_font_size));
    }

    /**
     * Bind data to views
     */

    public void bindData(final News news, final View.OnClickListener onClickListener, final Object tag) {
        // news must be non-null; fields it leaves unset are not cleared, so a reused card keeps
        // earlier text where sources or the image are missing.
        mTvTopNewsCategory.setText(news.getMain_section_name());
        List<Source> sources = news.getNews_sources();
        // Only the first source is shown; a null or empty list, or a null first entry, leaves the
        // time and logo views as they were.
        if (sources != null && sources.size() > 0) {
            Source source = sources.get(0);
            if (source != null) {
                mTvTopNewsTimeAgo.setText(source.getTime_ago());
                Glide.with(this).load(source.getSource_logo()).into(mIvTopNewsSourceLogo);
            }
        }
        mTvTopNewsTitle.setText(news.getNews_title());
        // With a null or empty URL no load starts, so the image gets no new picture, tag or click
        // listener.
        if (!TextUtils.isEmpty(news.getNews_xlarge_image_url())) {
            Glide.with(this)
                    .load(news.getNews_xlarge_image_url())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                            // A null tag keeps whatever tag the image already had.
                            if (tag != null) {
                                mIvTopNewsImage.setTag(tag);
                            }
                            // The click listener is attached only on success, so a card whose
                            // image failed to load is not made clickable by this call.
                            mIvTopNewsImage.setOnClickListener(onClickListener);
                            // Returning false lets Glide place the loaded drawable into the image
                            // view as usual.
                            return false;
                        }
                    }).into(mIvTopNewsImage);
        }
    }
}
