/*
 * Shows featured news as rows of title, large image, date and source logo; a tap on the image or
 * the row opens the details screen for that position. The day or night palette comes from a stored
 * preference read in the constructor and can be changed through switchReadMode. Rows pick up the
 * new palette on their next bind. Both colors are resolved once and reused for every row.
 */
package com.renvodex.reyada.ui.activities.news.details.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.ArrayList;

public class FeaturedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<News> mFeaturedNewsList;
    private boolean isNightMode;

    private final int mWhiteBg;
    private final int mNewsDetailsBody;

    public FeaturedNewsAdapter(Context context, final ArrayList<News> newsList) {
        mContext = context;

        // A null list is replaced with an empty one, so getItemCount and binding never see null.
        if (newsList == null) {
            mFeaturedNewsList = new ArrayList<>();
        } else {
            mFeaturedNewsList = newsList;
        }

        isNightMode = DataStorageManager.getInstance().getBooleanValue(context.getString(R.string.reading_mood_pref), false);

        mNewsDetailsBody = mContext.getResources().getColor(R.color.news_details_body);
        mWhiteBg = mContext.getResources().getColor(R.color.white_bg);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_section_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        ViewHolder viewHolder = (ViewHolder) vh;

        viewHolder.mTvNewsTitle.setText(mFeaturedNewsList.get(position).getNews_title());

        // Only the first source supplies the date and logo. Rows without sources show no date or
        // logo.
        viewHolder.mTvNewsDate.setText("");
        // Row views are recycled, so the date text, any pending logo load and the logo image are
        // reset first. Without this, a row with no sources would keep the previous item's date and
        // logo.
        Glide.with(mContext).clear(viewHolder.mIvNewsSourceLogo);
        viewHolder.mIvNewsSourceLogo.setImageDrawable(null);
        if (mFeaturedNewsList.get(position).getNews_sources() != null && mFeaturedNewsList.get(position).getNews_sources().size() > 0) {
            // The first element of the sources list is cast to Source, so any other element type
            // fails here.
            Source source = (Source) mFeaturedNewsList.get(position).getNews_sources().get(0);

            if (source != null) {
                viewHolder.mTvNewsDate.setText(source.getTime_ago());

                if (!TextUtils.isEmpty(source.getSource_logo())) {
                    Glide.with(mContext).load(source.getSource_logo()).into(viewHolder.mIvNewsSourceLogo);
                }
            }
        }

        // Without an image URL, any pending load is cancelled before the placeholder is set, so a
        // late load for an earlier item cannot overwrite it.
        if (!TextUtils.isEmpty(mFeaturedNewsList.get(position).getNews_xlarge_image_url())) {
            Glide.with(mContext).load(mFeaturedNewsList.get(position).getNews_xlarge_image_url())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img)).into(viewHolder.mIvNewsImage);
        } else {
            Glide.with(mContext).clear(viewHolder.mIvNewsImage);
            viewHolder.mIvNewsImage.setImageResource(R.drawable.place_holder_main_article_img);
        }

        // Night mode swaps the roles of the two colors: the body color becomes the background and
        // the white color the text. Day mode does the reverse.
        if (isNightMode) {
            viewHolder.itemView.setBackgroundColor(mNewsDetailsBody);
            viewHolder.itemView.findViewById(R.id.text_lay).setBackgroundColor(mNewsDetailsBody);
            viewHolder.mTvNewsTitle.setTextColor(mWhiteBg);
            viewHolder.mTvNewsDate.setTextColor(mWhiteBg);
        } else {
            viewHolder.itemView.setBackgroundColor(mWhiteBg);
            viewHolder.itemView.findViewById(R.id.text_lay).setBackgroundColor(mWhiteBg);
            viewHolder.mTvNewsTitle.setTextColor(mNewsDetailsBody);
            viewHolder.mTvNewsDate.setTextColor(mNewsDetailsBody);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound.
                UIManager.startNewsDetailsActivity(mContext, position, mFeaturedNewsList, true);
            }
        };

        viewHolder.mIvNewsImage.setOnClickListener(listener);
        viewHolder.itemView.setOnClickListener(listener);

    }


    @Override
    public int getItemCount() {
        return mFeaturedNewsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the news ids.
        return mFeaturedNewsList.get(position).getNews_id();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_title) NotoKufiArabicRegularTextView mTvNewsTitle;
        @BindView(R.id.news_image) ImageView mIvNewsImage;
        @BindView(R.id.news_date) TextView mTvNewsDate;
        @BindView(R.id.news_sourceLogo) ImageView mIvNewsSourceLogo;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the flag changes. Existing rows keep their colors until they are bound again, for
     * example after the caller notifies the adapter.
     */
    public void switchReadMode(boolean isDark) {
        isNightMode = isDark;
    }

}
