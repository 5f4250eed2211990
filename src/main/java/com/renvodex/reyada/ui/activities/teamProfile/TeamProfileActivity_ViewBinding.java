/*
 * Binds the six view fields of a TeamProfileActivity to views found by ID, either under the
 * window's decor view or under a given root, and clears them again in unbind.
 */
package com.renvodex.reyada.ui.activities.teamProfile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.TeamProfileHeaderComponent;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class TeamProfileActivity_ViewBinding implements Unbinder {
    private TeamProfileActivity target;

    /**
     * The decor view is the search root, so IDs are looked up across the whole window.
     */
    public TeamProfileActivity_ViewBinding(TeamProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing ID or a view of another type fails with an exception that
     * names the field, so the layout must keep all six IDs with these types.
     */
    public TeamProfileActivity_ViewBinding(TeamProfileActivity target, View source) {
        this.target = target;

        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.fragmentTitle, "field 'mToolbarTitle'", NotoKufiArabicRegularTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTeamProfileHeaderComponent = Utils.findRequiredViewAsType(source, R.id.team_profile_header, "field 'mTeamProfileHeaderComponent'", TeamProfileHeaderComponent.class);
    }

    /**
     * A second unbind throws IllegalStateException because the first call clears target; nulling
     * the fields stops the activity from holding its views.
     */
    @Override
    public void unbind() {
        TeamProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppbar = null;
        target.mActionBarToolbar = null;
        target.mToolbarTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTeamProfileHeaderComponent = null;
    }
}
