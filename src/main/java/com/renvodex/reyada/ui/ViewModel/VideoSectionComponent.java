/*
 * A vertical section that lists videos. bindData rebuilds every child: a SectionHeader, one
 * VideoComponent row per video, then a "more" row. updateData rebinds the VideoComponent children
 * already present, without adding or removing any. A click on a row, or on its image or play icon,
 * reaches onClick. onClick reads the position tag set in bindData and reports it to the optional
 * listener along with the list. The more row reports through its own callback. The last list given
 * to either method is kept in mVideosList.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class VideoSectionComponent extends LinearLayout implements View.OnClickListener {

    /**
     * Bound from the inflated more_row inside bindData, not at construction, so it stays null
     * until bindData has run with a non-empty list.
     */
    @BindView(R.id.more)
    TextView mTvMoreRow;
    private final LayoutInflater mLayoutInflater;
    private ArrayList<Videos> mVideosList;
    /**
     * Optional; while it is null, clicks are ignored.
     */
    private onSectionVideoCompoentClicked mListener;

    public VideoSectionComponent(Context context) {
        this(context, null);
    }

    public VideoSectionComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSectionComponent(final Context context,
                                 final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnSectionVideoCompoentClicked(onSectionVideoCompoentClicked listener) {
        mListener = listener;
    }

    /**
     * Children are walked in order, and only VideoComponent children use up a video. Example:
     * children [header, row0, row1, more] with two videos. The header is skipped with i still 0,
     * row0 gets video 0, row1 gets video 1, and i reaches 2. Extra rows keep their old data, and
     * extra videos are dropped. The rows' own click listeners from bindData stay, but the play
     * icons lose theirs because null is passed.
     */
    public void updateData(ArrayList<Videos> videosList) {
        if (videosList != null && videosList.size() > 0) {
            mVideosList = videosList;
            int size = mVideosList.size();
            int count = 0;
            int childrenCount = getChildCount();
            // the next video is consumed only when a VideoComponent child takes it
            for (int i = 0; i < size; ) {
                // Without this break, getChildAt past the end returns null, i never advances, and
                // the loop never ends.
                if (count >= childrenCount)
                    break;
                View child = getChildAt(count++);
                Videos videos = mVideosList.get(i);
                if (child != null && child instanceof VideoComponent) {
                    VideoComponent videoComponent = (VideoComponent) child;
                    videoComponent.bindData(videos, null, null, 0);
                    i++;
                }
            }
        }
    }

    /**
     * A null or empty list leaves the current children as they are.
     */
    public void bindData(ArrayList<Videos> videosList) {
        if (videosList != null && videosList.size() > 0) {
            removeAllViews();
            mVideosList = videosList;
            /*header*/
            SectionHeader headerView = new SectionHeader(getContext());
            headerView.initHeader(getContext().getResources().getString(R.string.videos_tab));
            addView(headerView);

            /*rows*/
            int size = mVideosList.size();
            for (int i = 0; i < size; i++) {
                Videos videos = mVideosList.get(i);
                VideoComponent row = new VideoComponent(getContext());
                // The row's play icon and preview image get this as their listener and index i
                // under R.string.current_pos_tag, the key onClick reads back. The row itself is
                // tagged and wired the same way.
                row.bindData(videos, this, i, R.string.current_pos_tag);
                row.setTag(R.string.current_pos_tag, i);
                row.setOnClickListener(this);
                addView(row);
            }



            /*More Row*/
            View more = mLayoutInflater.inflate(R.layout.more_row, null, false);
            // Rebinding on every call points mTvMoreRow at the newest more row. The Unbinder that
            // bind returns is not kept.
            ButterKnife.bind(this, more);
            mTvMoreRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.video_title_font_size));
            UIUtilities.setMediumTextFont(mTvMoreRow, getContext());
            mTvMoreRow.setText(R.string.more_videos_tab);
            mTvMoreRow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMoreSectionVideosClicked();
                    }
                }
            });
            addView(more);
        }
    }

    @Override
    public void onClick(View view) {
        // Every view that routes here carries the position tag set in bindData. The Integer is
        // unboxed when it is passed as int, so a view without that tag would throw.
        if (mListener != null && mVideosList != null) {
            Integer pos = (Integer) view.getTag(R.string.current_pos_tag);
            mListener.onSectionVideoClicked(pos, mVideosList);
        }
    }

    /**
     * onSectionVideoClicked receives the tapped index and the whole list, and
     * onMoreSectionVideosClicked receives the tap on the more row.
     */
    public interface onSectionVideoCompoentClicked {

        void onSectionVideoClicked(int pos, ArrayList<Videos> videos);

        void onMoreSectionVideosClicked();
    }
}
