package com.renvodex.reyada.ui.activities.videos.details.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of VideoDetailsFragment, one per video of the list shared through GApplication (ad pages
 * carry the id -110), or a single page built from a video id.
 */
public class VideosDetailsStatePagerAdapter extends FragmentStatePagerAdapter {
    private boolean isFromNotification = false;
    private ArrayList<Videos> mVideosList;
    private int mVideoId;
    private final boolean mHasVideoObject;

    /**
     * Without a list the pager has exactly one page, which is built from videoId. selectedPos is
     * the page the activity opens on; the activity moves the pager there itself.
     */
    public VideosDetailsStatePagerAdapter(FragmentManager fm, int videoId, boolean hasVideoObject, int selectedPos, boolean isFromNotification) {
        super(fm);
        mVideoId = videoId;
        mHasVideoObject = hasVideoObject;
        this.isFromNotification = isFromNotification;
    }

    public VideosDetailsStatePagerAdapter(FragmentManager fm, boolean hasVideoObject, int selectedPos, boolean isFromNotification) {
        super(fm);
        mVideosList = GApplication.getVideosList();
        mHasVideoObject = hasVideoObject;
        this.isFromNotification = isFromNotification;
    }

    @Override
    public VideoDetailsFragment getItem(int position) {
        Bundle args = new Bundle();
        if (mVideosList != null) {
            Videos video = mVideosList.get(position);
            args.putBoolean("isAds", video.getVideo_id() == ServicesConstant.AD_PLACEHOLDER_ID);
            args.putInt("videoId", video.getVideo_id());
            // With the video object, the page shows the list item at once before asking for it.
            if (mHasVideoObject) {
                GApplication.setVideo(video);
                args.putInt("videoObj", video.getVideo_id());
            }
        } else {
            args.putInt("videoId", mVideoId);
        }
        args.putBoolean("push_notification_key", isFromNotification);
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Count is 1 when built from an id.
        return (mVideosList != null) ? mVideosList.size() : 1;
    }

    /**
     * Appends to the existing list, so it needs the list constructor.
     */
    public void setVideos(List<Videos> list) {
        mVideosList.addAll(list);
        notifyDataSetChanged();
    }
}
