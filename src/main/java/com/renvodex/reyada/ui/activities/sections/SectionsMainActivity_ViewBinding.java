/*
 * Generated ButterKnife binding that fills the activity's five annotated view fields by id and
 * clears them again on unbind.
 */
package com.renvodex.reyada.ui.activities.sections;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class SectionsMainActivity_ViewBinding implements Unbinder {
    private SectionsMainActivity target;

    public SectionsMainActivity_ViewBinding(SectionsMainActivity target) {
        // Searches the window's decor view, so the layout must already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public SectionsMainActivity_ViewBinding(SectionsMainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, naming the field
        // in the message.
        target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.fragmentTitle, "field 'mToolbarTitle'", NotoKufiArabicRegularTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mChampionLogo = Utils.findRequiredViewAsType(source, R.id.championLogo, "field 'mChampionLogo'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SectionsMainActivity target = this.target;
        // Unbinding twice throws, because the first call clears the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code reading them later must handle
        // null.
        target.mActionBarToolbar = null;
        target.mToolbarTitle = null;
        target.mTabLayout = null;
        target.mChampionLogo = null;
        target.mViewPager = null;
    }
}
