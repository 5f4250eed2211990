/*
 * Fills the two header fields of a TeamProfileHomeFragment.HomeHeaderClass from views under the
 * given root, and fails with an exception that names the field if either ID is missing or holds a
 * view of another type.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.FeaturedArea;
import com.renvodex.reyada.ui.ViewModel.NewsListSectionComponent;

public class TeamProfileHomeFragment$HomeHeaderClass_ViewBinding implements Unbinder {
    private TeamProfileHomeFragment.HomeHeaderClass target;

    public TeamProfileHomeFragment$HomeHeaderClass_ViewBinding(final TeamProfileHomeFragment.HomeHeaderClass target, View source) {
        this.target = target;

        target.topNewsFeaturedArea = Utils.findRequiredViewAsType(source, R.id.top_news_featured_area, "field 'topNewsFeaturedArea'", FeaturedArea.class);
        target.newsListSectionComponent = Utils.findRequiredViewAsType(source, R.id.newsListSectionComponent, "field 'newsListSectionComponent'", NewsListSectionComponent.class);
    }

    /**
     * Clears both fields; calling it twice throws, since the first call sets target to null.
     */
    @Override
    public void unbind() {
        final TeamProfileHomeFragment.HomeHeaderClass target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNewsFeaturedArea = null;
        target.newsListSectionComponent = null;
    }
}
