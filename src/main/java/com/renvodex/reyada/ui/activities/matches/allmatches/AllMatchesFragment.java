/*
 * Embeds the three-page match pager inside a fragment, with the page fragments owned by its child
 * fragment manager. The tabs are wired with setupWithViewPager, and the pager opens on page 1. The
 * section id comes from the secId argument and feeds analytics, the adapter and the section
 * sponsor image.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.matches.allmatches.adapter.AllMatchesPagerAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class AllMatchesFragment extends Fragment {

    private FragmentActivity mContext;
    private int mSecId = 0;
    private View mMatchesView;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.tab_buttons)
    RelativeLayout mRvButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so onCreate runs once per
        // instance while onCreateView runs for each new view; that is why mContext is read again
        // there.
        setRetainInstance(true);
        mContext = getActivity();
        // The arguments bundle must be present, or this throws; a missing secId key gives 0.
        mSecId = getArguments().getInt("secId");

        GoogleAnalyticsUtilities.setTracker(mContext, "Matches List Screen", mSecId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        mMatchesView = inflater.inflate(R.layout.fragment_allmatches, container, false);
        initView(mMatchesView);
        UIUtilities.setMediumTextFont(mTvNoData, mContext);

        mRvButtons.setVisibility(View.VISIBLE);
        mPager.setOffscreenPageLimit(3);

        // The child fragment manager nests the page fragments under this fragment rather than the
        // activity.
        AllMatchesPagerAdapter adapter = new AllMatchesPagerAdapter(mContext, getChildFragmentManager(), null, mSecId);
        mPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's page titles.
        mTabs.setupWithViewPager(mPager);

        mPager.setCurrentItem(1);

        return mMatchesView;
    }


    private void initView(View mMatchesView) {
        // Binds the annotated fields to views inside the inflated layout; must run before any of
        // those fields is used.
        ButterKnife.bind(this, mMatchesView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSecId = getArguments().getInt("secId");
        // The host activity is cast to CustomFragmentActivity, so this works only inside such an
        // activity; the sponsor image comes from the layout inflated in onCreateView.
        UIManager.checkSectionSponsor((CustomFragmentActivity) mContext, mSecId
                , (ImageView) mMatchesView.findViewById(R.id.sponsor_img), true);

    }
}
