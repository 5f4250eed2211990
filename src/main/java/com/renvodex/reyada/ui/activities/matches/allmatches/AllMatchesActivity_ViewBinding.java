/*
 * Fills AllMatchesActivity's four view fields by looking up each ID in the window's decor view or
 * in a given root. Each lookup requires the view to exist with the expected type. unbind sets all
 * four fields back to null.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;

public class AllMatchesActivity_ViewBinding implements Unbinder {
    private AllMatchesActivity target;

    @UiThread
    public AllMatchesActivity_ViewBinding(AllMatchesActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllMatchesActivity_ViewBinding(AllMatchesActivity target, View source) {
        this.target = target;

        target.mActionBarToolBar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolBar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AllMatchesActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBarToolBar = null;
        target.mTabLayout = null;
        target.mAppbar = null;
        target.mViewPager = null;
    }
}
