/*
 * Shows a row of featured news items: bindData rebuilds one NewsFeatureComponent per News and tags
 * each with its list position, and the shared click handler reads that tag back to open the news
 * details screen for that item within the whole list.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.ui.UIManager;

import java.util.ArrayList;

public class FeaturedArea extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the caller's list itself rather than a copy, so onClick resolves indexes against
     * whatever that list holds at click time.
     */
    private ArrayList<News> mTopNewsList;

    public FeaturedArea(Context context) {
        this(context, null);
    }

    public FeaturedArea(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding data of top news
     *
     * @param topNewsList
     */

    public void bindData(ArrayList<News> topNewsList) {
        this.removeAllViews();
        if (topNewsList == null) {
            mTopNewsList = new ArrayList<>();
        } else {
            mTopNewsList = topNewsList;
        }

        int topNewsListSize = mTopNewsList.size();
        for (int i = 0; i < topNewsListSize; i++) {
            News news = mTopNewsList.get(i);
            NewsFeatureComponent newsFeatureComponent = new NewsFeatureComponent(getContext(), false);
            newsFeatureComponent.bindData(news, this , i);
            newsFeatureComponent.setTag(i);
            newsFeatureComponent.setOnClickListener(this);

            this.addView(newsFeatureComponent);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in bindData is the item's position, e.g. with three items the second carries
        // 1, and that index is passed along with the list.
        int index = (int) v.getTag();
        UIManager.startNewsDetailsActivity(getContext(), index, mTopNewsList , true);
    }
}
