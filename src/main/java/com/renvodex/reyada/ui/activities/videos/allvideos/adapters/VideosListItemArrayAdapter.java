/*
 * Shows Videos rows in a RecyclerView, each with a title, the source's age text, a source logo, a
 * preview image and a play icon, and any of these opens the video details screen. Both
 * constructors and setVideos rebuild the set of video ids that carry an inline ad, so
 * collectAdPositions must follow every change of mItemsList. onBindViewHolder then shows or hides
 * the ad container for each row by matching the row's video id against that set. The list passed
 * in is stored as given.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.AdsUtils;

import java.util.ArrayList;

public class VideosListItemArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Videos> mItemsList;
    private String mSearchKeyword;
    private int mSectionId;
    private boolean isFromSearch, isFromClub;
    /**
     * Holds video ids, not positions, of the rows that show an ad; a video whose id is here gets
     * the ad wherever it sits in the list.
     */
    private ArrayList<Integer> mVideoIdsThatContainsAds;
    private boolean isFromHome;

    public VideosListItemArrayAdapter(Context context, ArrayList<Videos> values,
                                      int secId, boolean isFromSearch,
                                      String searchKeyword, boolean isFromHome) {
        this.isFromSearch = isFromSearch;
        this.isFromHome = isFromHome;
        this.mSearchKeyword = searchKeyword;
        this.mContext = context;
        this.mItemsList = values;
        this.mSectionId = secId;
        collectAdPositions();
    }

    /**
     * Club variant: the search keyword stays null, the search and home flags stay false, and
     * clicks open the club details screen instead.
     */
    public VideosListItemArrayAdapter(Context context, ArrayList<Videos> values,
                                      int secId, boolean isFromClub) {
        this.isFromClub = isFromClub;
        this.mContext = context;
        this.mItemsList = values;
        this.mSectionId = secId;
        collectAdPositions();
    }

    /**
     * Every row uses the same layout whatever the viewType, and the ad container in it is toggled
     * in onBindViewHolder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.home_videos_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTvVideoTitle.setText(TextUtils.isEmpty(mItemsList.get(position).getVideo_title()) ?
                "" : mItemsList.get(position).getVideo_title());
        // Every branch below resets the date text and the logo, because a recycled holder still
        // shows the previous row's values; Glide's clear cancels any pending load into the view
        // before it is emptied.
        Source source = mItemsList.get(position).getVideo_source();
        if (source != null) {
            viewHolder.mTvVideoDate.setText(!TextUtils.isEmpty(source.getTime_ago()) ?
                    source.getTime_ago() : "");
            if (!TextUtils.isEmpty(source.getSource_logo())) {
                Glide.with(mContext)
                        .load(source.getSource_logo())
                        .into(viewHolder.mIvNewsSourceLogo);

            } else {
                Glide.with(mContext).clear(viewHolder.mIvNewsSourceLogo);
                viewHolder.mIvNewsSourceLogo.setImageDrawable(null);
            }
        } else {
            viewHolder.mTvVideoDate.setText("");
            Glide.with(mContext).clear(viewHolder.mIvNewsSourceLogo);
            viewHolder.mIvNewsSourceLogo.setImageDrawable(null);
        }
        // Without a preview URL the placeholder is set right after clearing, so an earlier load
        // for a recycled holder cannot overwrite it.
        if (!TextUtils.isEmpty(mItemsList.get(position).getVideo_preview_image())) {
            Glide.with(mContext)
                    .load(mItemsList.get(position).getVideo_preview_image())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_main_article_img))
                    .into(viewHolder.mIvVideoImage);
        } else {
            Glide.with(mContext).clear(viewHolder.mIvVideoImage);
            viewHolder.mIvVideoImage.setImageResource(R.drawable.place_holder_main_article_img);
        }

        // One listener serves the play icon, the image and the whole row. It captures the bound
        // position, so the details screen opens with the whole list at the index this row had when
        // it was bound.
        View.OnClickListener clickListener = view -> {
            if (isFromClub)
                UIManager.startClubVideoDetailsActivity(mContext, mItemsList, position);
            else
                UIManager.startVideoDetailsActivity(mContext, mItemsList, position, true, mSectionId, isFromSearch, mSearchKeyword, isFromHome);
        };

        viewHolder.mIvPlayImage.setOnClickListener(clickListener);
        viewHolder.mIvVideoImage.setOnClickListener(clickListener);
        viewHolder.itemView.setOnClickListener(clickListener);

        //Set adv
        if (mVideoIdsThatContainsAds.contains(mItemsList.get(position).getVideo_id())) {
            // Ad rows, for example the 5th and 10th videos of a 12-item list, show the container.
            // An ad view is only created while the ScrollView is still empty, so rebinding a
            // recycled row keeps its existing ad instead of adding a second one.
            viewHolder.itemView.findViewById(R.id.list_mpu).setVisibility(View.VISIBLE);
            if (((ScrollView) viewHolder.itemView.findViewById(R.id.list_mpu)).getChildAt(0) == null)
                AdsUtils.createMpuAdView(
                        (ScrollView) viewHolder.itemView.findViewById(R.id.list_mpu),
                        new PublisherAdView(mContext), mContext, holder.getAdapterPosition());

        } else {
            viewHolder.itemView.findViewById(R.id.list_mpu).setVisibility(View.GONE); //Hide ADS view
        }
    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }


    /**
     * Uses the row's video id as its item id.
     */
    public long getItemId(int position) {
        return mItemsList.get(position).getVideo_id();
    }

    /**
     * Replaces the list, recomputes the ad ids for the new contents and redraws every row.
     */
    public void setVideos(ArrayList<Videos> items) {
        this.mItemsList = items;
        collectAdPositions();
        notifyDataSetChanged();
    }

    /**
     * Collects the id of every fifth video, at indices 4, 9, 14 and so on: a 12-item list yields
     * the ids at 4 and 9, and a list of fewer than five yields none.
     */
    private void collectAdPositions() {
        mVideoIdsThatContainsAds = new ArrayList<>();
        // Every fifth video carries an ad
        if (mItemsList.size() >= 5)
            for (int index = 4; index < mItemsList.size(); index += 5) {
                mVideoIdsThatContainsAds.add(mItemsList.get(index).getVideo_id());
            }
    }

    /**
     * The bound fields are package-visible so that the binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
