/*
 * Builds a vertical stack of news section views from a list of home-page parts, with one video
 * section placed just before the last news section. bindData rebuilds the children from scratch.
 * updateData reuses the existing children and pushes fresh section and video data into them by
 * type. The two listeners are handed to children only when they are created, so they must be set
 * before bindData.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renvodex.reyada.engine.business.datahelper.HomeDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.NewsSectionModel;
import com.renvodex.reyada.engine.caching.database.entities.Part;
import com.renvodex.reyada.engine.caching.database.entities.Videos;

import java.util.ArrayList;

public class NewsListSectionComponent extends LinearLayout {

    /**
     * Stored and handed to each child when it is created; setting a listener later does not reach
     * children that already exist.
     */
    private SectionNewsComponent.onSectionNewsComponentClicked mNewsListener;
    private VideoSectionComponent.onSectionVideoCompoentClicked mVideoListener;

    public NewsListSectionComponent(final Context context) {
        super(context);
    }

    public NewsListSectionComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListSectionComponent(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNewsListener(final SectionNewsComponent.onSectionNewsComponentClicked newsListener) {
        mNewsListener = newsListener;
    }

    public void setVideoListener(final VideoSectionComponent.onSectionVideoCompoentClicked videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * Assumes the children come from an earlier bindData. i counts news sections and j counts
     * children, and only news children advance i. With children N0, N1, V, N2 and three sections,
     * N0 gets section 0, N1 section 1, V the videos and N2 section 2.
     */
    public void updateData(final ArrayList<Part> data) {
        ArrayList<NewsSectionModel> newsSectionsList = HomeDataHelper.getNewsSectionsList(data);
        ArrayList<Videos> homeVideos = HomeDataHelper.getHomeVideos(data);

        // With no news sections nothing is refreshed, not even the video child.
        if (null != newsSectionsList && newsSectionsList.size() > 0) {
            final int sectionsSize = newsSectionsList.size();
            // Stops when either the sections or the children run out, so extra children or extra
            // sections are skipped.
            for (int i = 0, j = 0; i < sectionsSize && j < getChildCount(); j++) {
                View childAt = getChildAt(j);
                if (null != childAt) {
                    if (childAt instanceof SectionNewsComponent) {
                        ((SectionNewsComponent) childAt).updateData(newsSectionsList.get(i));
                        i++;
                    } else if (childAt instanceof VideoSectionComponent) {
                        ((VideoSectionComponent) childAt).updateData(homeVideos);
                    }
                }
            }
        }
    }

    public void bindData(final ArrayList<Part> data) {
        ArrayList<NewsSectionModel> newsSectionsList = HomeDataHelper.getNewsSectionsList(data);

        if (newsSectionsList != null && newsSectionsList.size() > 0) {
            // The index test below matches the last section, so only the last section is bound with
            // true.
            int lastModuleIndex = 1;
            // Old children are removed only when new sections exist; an empty or null result keeps
            // the previous views.
            removeAllViews();
            final int sectionsSize = newsSectionsList.size();
            for (int i = 0; i < sectionsSize; i++) {
                NewsSectionModel newsSectionModel = newsSectionsList.get(i);
                SectionNewsComponent newsComponent = new SectionNewsComponent(getContext());
                newsComponent.setListener(mNewsListener);
                newsComponent.bindData(newsSectionModel, i == (sectionsSize - lastModuleIndex));
                addView(newsComponent);
                // Inserts the video section after the second-to-last news section: with three
                // sections the order is N0, N1, video, N2. With one section sectionsSize minus 2
                // is -1, so no video section is added.
                if (i == (sectionsSize - 2)) {
                    setVideosUI(data);
                }
            }
        }
    }

    private void setVideosUI(final ArrayList<Part> data) {

        ArrayList<Videos> videos = HomeDataHelper.getHomeVideos(data);
        // The video list must be non-null; an empty list adds no video section.
        if (videos.size() > 0) {
            VideoSectionComponent videoSectionComponent = new VideoSectionComponent(getContext());
            videoSectionComponent.setOnSectionVideoCompoentClicked(mVideoListener);
            videoSectionComponent.bindData(videos);
            addView(videoSectionComponent);
        }
    }
}
