/*
 * Connects the views of a team-profile home fragment's layout to that fragment's fields, and later
 * clears those fields. The constructor looks up five views in the source view by resource ID and
 * assigns each to its field, checking the type. unbind clears the same fields and this binding's
 * link to the fragment.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.ParallaxScrollView;

/**
 * @see TeamProfileHomeFragment TeamProfileHomeFragment
 */
public class TeamProfileHomeFragment_ViewBinding implements Unbinder {
    private TeamProfileHomeFragment target;

    /**
     * Each lookup requires the view to exist under that ID and to have the given class, so the
     * fragment's fields are all set once this returns. The quoted field name is the label
     * ButterKnife uses in the error it raises when a view is missing or has the wrong type.
     */
    public TeamProfileHomeFragment_ViewBinding(TeamProfileHomeFragment target, View source) {
        this.target = target;

        target.mEmpty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmpty_text'", NestedScrollView.class);
        target.mHomeItemListCollections = Utils.findRequiredViewAsType(source, R.id.home_items_list_collections, "field 'mHomeItemListCollections'", LinearLayout.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        target.mHomeListView = Utils.findRequiredViewAsType(source, R.id.home_items_list, "field 'mHomeListView'", ParallaxScrollView.class);
    }

    @Override
    public void unbind() {
        // A binding can be cleared only once: the first call nulls the target, so a second call
        // finds null and throws.
        TeamProfileHomeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty_text = null;
        target.mHomeItemListCollections = null;
        target.mLoadingProgress = null;
        target.mPullToRefreshLayout = null;
        target.mHomeListView = null;
    }
}
