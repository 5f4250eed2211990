/*
 * Supplies one details fragment per news entry to the pager, and entries carrying the ad
 * placeholder id get a fragment created in ad mode. Without a list it reports a single page built
 * from the news id alone. Each fragment receives the page position, the stored news id and the two
 * flags.
 */
package com.renvodex.reyada.ui.activities.news.details.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.constants.ServicesConstant;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsStatePagerAdapter extends FragmentStatePagerAdapter {
    private boolean isFromNotification=false;
    private ArrayList<News> mNewsList;
    private int mNewsId;
    private final boolean mHasNewsObject;

    public NewsDetailsStatePagerAdapter(FragmentManager fm, int newsId, boolean hasNewsObject, boolean isFromNotification) {
        super(fm);
        mNewsId = newsId;
        mHasNewsObject = hasNewsObject;
        this.isFromNotification=isFromNotification;
    }

    public NewsDetailsStatePagerAdapter(FragmentManager fm, final ArrayList<News> newsList, boolean hasNewsObject, boolean isFromNotification) {
        super(fm);
        mNewsList = newsList;
        mHasNewsObject = hasNewsObject;
        this.isFromNotification=isFromNotification;
    }

    @Override
    public NewsDetailsFragment getItem(int position) {
        // The two branches differ only in the last argument, and a null entry is treated as news.
        // The list constructor never sets mNewsId, so list pages pass 0 as the id.
        if (mNewsList != null && mNewsList.get(position) != null && mNewsList.get(position).getNews_id() == ServicesConstant.AD_PLACEHOLDER_ID) {
            return NewsDetailsFragment.newInstance(mHasNewsObject, position, mNewsId, isFromNotification, true);
        } else {
            return NewsDetailsFragment.newInstance(mHasNewsObject, position, mNewsId, isFromNotification, false);
        }
    }

    @Override
    public int getCount() {
        // The id-only constructor leaves the list null, which gives exactly one page.
        return (mNewsList != null) ? mNewsList.size() : 1;
    }

    /**
     * Needs an adapter built with a list, since the id-only constructor leaves mNewsList null.
     * Entries are appended, and the pager is notified to pick up the new count.
     */
    public void setNews(List<News> list) {
        mNewsList.addAll(list);
        notifyDataSetChanged();
    }
}
