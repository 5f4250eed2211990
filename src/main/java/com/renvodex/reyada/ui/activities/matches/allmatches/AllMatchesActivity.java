/*
 * Hosts a three-tab pager of match lists and opens on the tab given by the intent, defaulting to
 * index 1. The intent's section id goes to the pager adapter and to analytics. Between onResume
 * and onPause, the app bar's scroll offset switches pull-to-refresh in the current page's
 * fragment: on when the bar is fully expanded, off otherwise. A calendar menu item opens a date
 * picker, and the chosen day launches MatchesFilterActivity.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.matches.allmatches.adapter.AllMatchesPagerAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.Calendar;

public class AllMatchesActivity extends CustomFragmentActivity implements AppBarLayout
        .OnOffsetChangedListener {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Section id from the secId extra; 0 when absent.
     */
    private int mSecId = 0;
    /**
     * Pager index shown first; 1 is the today tab in the order the tabs are added in onCreate.
     */
    private short mCurrentTab = 1;
    /**
     * True between onStart and onStop, and returned by isActive.
     */
    private boolean isActive = false;
    /**
     * Last refresh state pushed to a page fragment, so onOffsetChanged acts only when the state
     * changes.
     */
    private boolean isEnableSwipeToRefresh;
    private AllMatchesPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_matches);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must follow setContentView so the toolbar, tabs, app bar and pager can be found;
        // every step below uses them.
        ButterKnife.bind(this);

        // Runs before the adapter is built and before setCurrentItem, since both use the values it
        // sets.
        getDataFromIntent(getIntent());
        setSupportActionBar(mActionBarToolBar);
        initActionBar();

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs are added in this order, so index 0 is tomorrow, 1 today and 2 yesterday.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(R.string.tomorrow_matches)).setContentDescription(R.string.tomorrow_matches).setText(R.string.tomorrow_matches));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(R.string.today_matches)).setContentDescription(R.string.today_matches).setText(R.string.today_matches));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(R.string.yesterday_matches)).setContentDescription(R.string.yesterday_matches).setText(R.string.yesterday_matches));

        // A limit of 3 with three pages keeps every page created so far alive as the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(3);

        mAdapter = new AllMatchesPagerAdapter(this,getSupportFragmentManager(), null, mSecId);
        mViewPager.setAdapter(mAdapter);

        // The two listeners sync both ways: selecting a tab moves the pager, and swiping the pager
        // moves the tab indicator.
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setCurrentItem(mCurrentTab);

        // Removes the window's background drawable, so only the layout's own views paint the
        // screen.
        getWindow().setBackgroundDrawable(null);

    }

    /**
     * Inflates custom_tab_indicator as a TextView; if inflation returns null, a plain TextView is
     * used instead.
     */
    private View getTabView(int titleRes) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_indicator, null);
        if (textView == null) {
            textView = new TextView(this);
        }
        textView.setText(getResources().getText(titleRes));
        return textView;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("AllMatchesActivity : onBitmapFailed");
    }

    private void getDataFromIntent(Intent i) {
        mSecId = i.getIntExtra("secId", 0);
        mCurrentTab = i.getShortExtra("currentTab", (short) 1);
        GoogleAnalyticsUtilities.setTracker(AllMatchesActivity.this, "Matches List Screen", mSecId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so offset changes are handled only while the
        // activity is in the foreground.
        mAppbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppbar.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu to use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.matches_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.calendar:
                // Shows the picker; unlike home, this case goes on to the superclass call.
                DialogFragment date = new DatePickerFragment();
                date.show(getSupportFragmentManager(), "date picker");
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 only when the app bar is fully expanded. Collapsing to, say, -40 turns
        // refresh off, and scrolling back to 0 turns it on again.
        boolean curMode = verticalOffset == 0;
        if (isEnableSwipeToRefresh != curMode) {
            isEnableSwipeToRefresh = curMode;
            // Looks up the fragment for the page on screen through the adapter's registered
            // fragments.
            mAdapter.getRegisteredFragment(mViewPager.getCurrentItem()).setSwipeToRefreshEnabled(isEnableSwipeToRefresh);
        }
    }

    /**
     * A static nested class, so the system can recreate the dialog without a reference to an
     * enclosing activity.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar months are 0-based, and the dialog's callback months are too.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {

            Intent i = new Intent(getActivity(), MatchesFilterActivity.class);
            // The month is shifted to 1-based and nothing is zero-padded. Month index 2 and day 5
            // give date "<year>-3-5" and title "5-3-<year>".
            i.putExtra("date", year + "-" + (month + 1) + "-" + day);
            i.putExtra("title", (day) + "-" + (month + 1) + "-" + year);
            startActivity(i);

        }
    }
}
