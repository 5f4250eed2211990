package com.renvodex.reyada.ui.activities.sections;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.ui.activities.home.HomeFragment;

/**
 * Main tab of a section: the section's home from service 29, laid out as the app's home. Its own
 * "more" links move to the section's news and videos tabs.
 */
public class SectionHomeFragment extends HomeFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceId = "29";
        mSecId = getArguments().getInt("secId");
    }

    @Override
    public void onMoreSectionNewsClicked(Section section) {
        if (section.getSection_id() == mSecId)
            ((SectionsMainActivity) getActivity()).switchToNewsTab();
        else
            super.onMoreSectionNewsClicked(section);
    }

    @Override
    public void onMoreSectionVideosClicked() {
        // The videos tab is third from last, before news and main.
        ViewPager viewPager = ((SectionsMainActivity) getActivity()).mViewPager;
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 3, true);
    }
}
