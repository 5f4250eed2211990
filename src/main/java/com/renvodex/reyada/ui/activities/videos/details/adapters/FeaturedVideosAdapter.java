/*
 * Feeds a RecyclerView of related videos: each row is a RelatedVideosComponent built in code,
 * bound to the video at its position and styled by a night-mode flag. The flag comes from the
 * reading-mood preference at construction, and switchReadMode can change it later. A tap passes
 * the whole list and the row's position to UIManager to open the video details.
 */
package com.renvodex.reyada.ui.activities.videos.details.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.RelatedVideosComponent;

import java.util.ArrayList;

/**
 * Related videos of a video, one RelatedVideosComponent row each; a tap opens the tapped video
 * within the related list.
 */
public class FeaturedVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Videos> mFeaturedVideosList;
    private boolean isNightMode;

    /**
     * A null list is replaced by an empty one. Otherwise the caller's list itself is kept.
     */
    public FeaturedVideosAdapter(Context context, final ArrayList<Videos> videosList) {
        mContext = context;
        mFeaturedVideosList = videosList == null ? new ArrayList<Videos>() : videosList;
        // With no stored preference the default false gives day mode.
        isNightMode = DataStorageManager.getInstance().getBooleanValue(context.getString(R.string.reading_mood_pref), false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelatedVideosComponent row = new RelatedVideosComponent(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty anonymous subclass is enough; the row itself is the
        // itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        // The cast holds because onCreateViewHolder builds a RelatedVideosComponent for every view
        // type.
        RelatedVideosComponent row = (RelatedVideosComponent) vh.itemView;
        row.bindData(mFeaturedVideosList.get(position));
        row.switchReadMode(isNightMode);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.startVideoDetailsActivity(mContext, mFeaturedVideosList, position, false, 0, false, null, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFeaturedVideosList.size();
    }

    /**
     * This only stores the flag and notifies nothing, so rows already shown keep their mode until
     * they are bound again.
     */
    public void switchReadMode(boolean isDark) {
        isNightMode = isDark;
    }
}
