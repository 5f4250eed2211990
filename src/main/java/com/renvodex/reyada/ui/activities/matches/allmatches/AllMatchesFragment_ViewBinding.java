/*
 * Assigns AllMatchesFragment's four bound views from the given root, requiring each to exist with
 * the expected type. unbind clears them again and may be called only once.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;

public class AllMatchesFragment_ViewBinding implements Unbinder {
    private AllMatchesFragment target;

    @UiThread
    public AllMatchesFragment_ViewBinding(AllMatchesFragment target, View source) {
        this.target = target;

        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRvButtons = Utils.findRequiredViewAsType(source, R.id.tab_buttons, "field 'mRvButtons'", RelativeLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AllMatchesFragment target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNoData = null;
        target.mRvButtons = null;
        target.mTabs = null;
        target.mPager = null;
    }
}
