/*
 * Feeds a RecyclerView with News rows that all share one layout: a title, a large image, the first
 * source's time text and logo, and an ad slot. Rows alternate between two background colours. The
 * constructor and setNews both rebuild the set of news ids that get an ad before any binding
 * happens, and onBindViewHolder checks each row against that set. Tapping a row or its image opens
 * the details screen with the row's position, the whole current list and the search flag given at
 * construction.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.AdsUtils;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class NewsListItemArrayAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;

    private ArrayList<News> mItemsList;
    private final LayoutInflater mInflater;

    /**
     * Holds news ids, not positions, so the check in onBindViewHolder is by item identity; it is
     * rebuilt whenever the list is replaced.
     */
    private ArrayList<Integer> mNewsIdsThatContainsAds;
    private boolean isFromSearch = false;


    public NewsListItemArrayAdapter(Context context, ArrayList<News> items, boolean isFromSearch) {
        this.mContext = context;
        this.mItemsList = items;
        this.isFromSearch = isFromSearch;
        this.mInflater = LayoutInflater.from(context);
        collectAdPositions();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewLayout = null;
        // viewType is ignored, so every row, ad-carrying or not, inflates the same layout.
        viewLayout = (ViewGroup)mInflater.inflate(R.layout.home_section_news_item_first_item, parent,false);
        return new NewsViewHolder(viewLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        int position = i;
        NewsViewHolder newsHolder = (NewsViewHolder)holder;

        News feed = mItemsList.get(position);


        // Setting news title text
        newsHolder.mTvNewsTitle.setText(feed.getNews_title());

        // Only the first source supplies the time text and logo. With no source, the date and logo
        // views are cleared.
        newsHolder.mTvNewsDate.setText("");
        // Cancelling the recycled holder's pending logo load keeps the previous row's logo from
        // appearing in a row that has no logo.
        Glide.with(mContext).clear(newsHolder.mIvNewsSourceLogo);
        newsHolder.mIvNewsSourceLogo.setImageDrawable(null);
        if (feed.getNews_sources() != null && feed.getNews_sources().size() > 0) {

            Source newsSource = feed.getNews_sources().get(0);

            if (newsSource != null) {

                newsHolder.mTvNewsDate.setText(newsSource.getTime_ago());

                if (!TextUtils.isEmpty(newsSource.getSource_logo())) {
                    Glide.with(mContext)
                            .load(newsSource.getSource_logo())
                            .into(newsHolder.mIvNewsSourceLogo);

                }

            }

        }

        // Setting large news image with its placeHolder
        if (!TextUtils.isEmpty(feed.getNews_xlarge_image_url())) {

            Glide.with(mContext)
                    .load(feed.getNews_xlarge_image_url())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                    .into(newsHolder.mIvNewsImage);

        } else {
            // Cancels a load left over from the recycled row, so a late result can't replace the
            // placeholder set next.
            Glide.with(mContext).clear(newsHolder.mIvNewsImage);
            newsHolder.mIvNewsImage.setImageResource(R.drawable.place_holder_main_article_img);
        }

        // The listener captures the position at bind time. mItemsList is read when the tap
        // happens, so after setNews it is the new list with the old position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIManager.startNewsDetailsActivity(mContext, position, mItemsList,true, true,isFromSearch);
            }
        };

        // Handle press on image
        newsHolder.mIvNewsImage.setOnClickListener(listener);

        // Handle press on item
        newsHolder.itemView.setOnClickListener(listener);


        // Stores the bound position on the row view under the current_pos_tag key, where anything
        // holding the view can read it.
        newsHolder.itemView.setTag(R.string.current_pos_tag, position);
        if (UIUtilities.isEven(position)) {
            newsHolder.itemView.setBackgroundResource(R.color.even_row_bg);
        } else {
            newsHolder.itemView.setBackgroundResource(R.color.odd_row_bg);
        }

        // The check is by id, so if the same id appears again elsewhere in the list, that row
        // shows the ad slot too.
        if (mNewsIdsThatContainsAds.contains(mItemsList.get(position).getNews_id()))
        {
            newsHolder.itemView.findViewById(R.id.list_mpu).setVisibility(View.VISIBLE);

            // An ad view is built only while the slot's ScrollView is empty, so a recycled row
            // that already holds an ad keeps it and never gets a second one.
            if (((ScrollView) newsHolder.itemView.findViewById(R.id.list_mpu)).getChildAt(0) == null) {
                PublisherAdView mpuAdView = new PublisherAdView(mContext);
                AdsUtils.createMpuAdView((ScrollView) newsHolder.itemView.findViewById(R.id.list_mpu),
                        mpuAdView, mContext, holder.getAdapterPosition());
            }
        }
        else {
            // Hiding the slot leaves any ad view already inside it in place, ready to show again
            // if the holder is reused for an ad row.
            newsHolder.itemView.findViewById(R.id.list_mpu).setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }

    @Override
    public long getItemId(int position) {
        return mItemsList.get(position).getNews_id();
    }


    /**
     * Set Updated news list to adapter
     */
    public void setNews(ArrayList<News> mItemsList) {
        this.mItemsList = mItemsList;
        collectAdPositions();
        // Redraws every row because the whole list, and with it the ad set, may have changed.
        notifyDataSetChanged();
    }


    /**
     * Picks every fifth item, at indices 4, 9, 14 and so on. A 12-item list marks the ids at
     * indices 4 and 9, and a list of fewer than 5 items marks none. It reads mItemsList, so the
     * list must be set first.
     */
    private void collectAdPositions() {
        mNewsIdsThatContainsAds = new ArrayList<>();
        if (mItemsList.size() >= 5)
            for (int i = 4; i < mItemsList.size(); i = i + 5) {
                mNewsIdsThatContainsAds.add(mItemsList.get(i).getNews_id());
            }
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.news_title)
        NotoKufiArabicRegularTextView mTvNewsTitle;

        @BindView(R.id.news_image)
        ImageView mIvNewsImage;

        @BindView(R.id.news_date)
        TextView mTvNewsDate;

        @BindView(R.id.news_sourceLogo)
        ImageView mIvNewsSourceLogo;

        NewsViewHolder(View itemView) {
            super(itemView);

            // Fills the four annotated fields through the generated binding, which
            // onBindViewHolder needs before it touches them.
            ButterKnife.bind(this, itemView);
        }

    }

}
