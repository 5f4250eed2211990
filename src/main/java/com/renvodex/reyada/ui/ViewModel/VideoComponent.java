/*
 * A FrameLayout row that inflates home_videos_row into itself and then fills it from a Videos
 * entity. bindData sets the title and the time-ago text, falling back to empty strings, and loads
 * the source logo and the preview image through Glide. The click listener and the optional
 * position tag go onto the play icon at once. The preview image gets them only when its picture
 * has loaded. VideoSectionComponent creates these rows and passes itself as the listener.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class VideoComponent extends FrameLayout {

    @BindView(R.id.video_title)
    NotoKufiArabicRegularTextView mTvVideoTitle;
    @BindView(R.id.video_image)
    ImageView mIvVideoImage;
    @BindView(R.id.play_view)
    ImageView mIvPlayImage;
    @BindView(R.id.video_date)
    NotoKufiArabicRegularTextView mTvVideoDate;
    @BindView(R.id.news_sourceLogo)
    ImageView mIvNewsSourceLogo;


    public VideoComponent(Context context) {
        this(context, null);
    }

    public VideoComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.home_videos_row, this);
        ButterKnife.bind(this);
    }

    /**
     * A null mVideos leaves the row untouched. newsPos is stored under tagKey only when it is
     * non-null; tagKey is passed to View.setTag(int, Object), so it must be a resource id.
     */
    public void bindData(Videos mVideos, final View.OnClickListener onclick, final Object newsPos, final int tagKey) {

        if (mVideos != null) {
            // Text is cleared rather than left as is, so a row that is rebound keeps none of the
            // previous video's title.
            if (!TextUtils.isEmpty(mVideos.getVideo_title()))
                mTvVideoTitle.setText(mVideos.getVideo_title());
            else mTvVideoTitle.setText("");

            if (mVideos.getVideo_source() != null) {
                if (!TextUtils.isEmpty(mVideos.getVideo_source().getTime_ago()))
                    mTvVideoDate.setText(mVideos.getVideo_source().getTime_ago());
                else mTvVideoDate.setText("");
                // With no logo URL, the logo view is not cleared and keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty((mVideos.getVideo_source().getSource_logo())))
                    Glide.with(this).load(mVideos.getVideo_source().getSource_logo()).into(mIvNewsSourceLogo);
            }

            if (!TextUtils.isEmpty(mVideos.getVideo_preview_image())) {

                // The placeholder is shown while the preview image downloads.
                Glide.with(this).load(mVideos.getVideo_preview_image())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling; the
                        // image then stays without a listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The tag and listener are attached only after a successful load, so a
                        // preview that fails to load is never clickable. Returning false lets
                        // Glide still put the drawable into the view.
                        if (newsPos != null) mIvVideoImage.setTag(tagKey, newsPos);
                        mIvVideoImage.setOnClickListener(onclick);
                        return false;
                    }
                }).into(mIvVideoImage);

            }
            // The play icon is wired whether or not there is a preview. If onclick is null, as
            // VideoSectionComponent.updateData passes it, any earlier listener is replaced by
            // none.
            if (newsPos != null) mIvPlayImage.setTag(tagKey, newsPos);
            mIvPlayImage.setOnClickListener(onclick);
        }
    }
}
