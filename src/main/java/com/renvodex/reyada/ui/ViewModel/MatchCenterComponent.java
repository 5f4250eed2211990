/*
 * Home-screen match center with tomorrow, today and yesterday tabs over one AllMatches object. The
 * host must call setAllMatchesObj before prepareMatchesCenter or any tab method, since each does
 * nothing while that object is null. Touching a tab button goes through onTouch, which calls the
 * matching set*List method. Each of those sets the three buttons' selected state and colors,
 * rebuilds the match container through bindMatchesData and records mCurrentTab, which the more
 * link forwards when opening the all matches screen.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class MatchCenterComponent extends RelativeLayout implements View.OnTouchListener {

    @BindView(R.id.btn_tomorrow)
    Button mBtnTomorrow;
    @BindView(R.id.btn_today)
    Button mBtnToday;
    @BindView(R.id.btn_yesterday)
    Button mBtnYesterday;
    @BindView(R.id.matches_center_container)
    LinearLayout mLlMatchesContainer;
    @BindView(R.id.title_matches)
    TextView mMatchesTitle;
    @BindView(R.id.more_lay)
    RelativeLayout mMatchesMore;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private int mSecId;
    private AllMatches mAllMatchesObj;
    /**
     * Code of the shown tab as sent to the all matches screen: 0 for tomorrow, 1 for today, 2 for
     * yesterday; it stays 0 until a tab method runs.
     */
    private short mCurrentTab;
    /**
     * View id of the last tab touched; it starts at 0, which no button's resource id matches, so
     * the first touch on any tab always acts.
     */
    private int mCurrentSelectedTabId;
    private final int mUnSelectedColor = getResources().
            getColor(R.color.black_bg);
    private final int mSelectedColor = getResources().
            getColor(R.color.home_match_selected);
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here; the cast means the view must be created with an Activity context.
     */
    private Activity mActivity = (Activity) getContext();

    public MatchCenterComponent(Context context) {
        this(context, null);
    }

    public MatchCenterComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCenterComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAllMatchesObj(AllMatches allMatchesObj) {
        mAllMatchesObj = allMatchesObj;
    }

    /**
     * Setting section id that matches center belong to
     *
     * @param secID
     */

    public void setSecId(int secID) {
        this.mSecId = secID;
    }


    private void init() {
        // Inflates the layout into this view before ButterKnife.bind, because binding looks up the
        // buttons, container and text views among the inflated children.
        inflate(getContext(), R.layout.home_match_center, this);
        ButterKnife.bind(this);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        mMatchesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.matches_title_font_size));
        mBtnTomorrow.setOnTouchListener(this);
        mBtnToday.setOnTouchListener(this);
        mBtnYesterday.setOnTouchListener(this);

        UIUtilities.setMediumTextFont(mBtnTomorrow, getContext());
        UIUtilities.setMediumTextFont(mBtnToday, getContext());
        UIUtilities.setMediumTextFont(mBtnYesterday, getContext());
        UIUtilities.setMediumTextFont(mMatchesTitle, getContext());
        UIUtilities.setMediumTextFont((TextView) findViewById(R.id.more), getContext());
        UIUtilities.setMediumTextFont(mTvNoData, getContext());



        mMatchesMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link only opens the all matches screen when hosted in MainActivity; the
                // bundle carries section 0 and the current tab code.
                if (getContext() instanceof MainActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("secId", 0);
                    bundle.putShort("currentTab", mCurrentTab);
                    UIManager.startAllMatchesActivity(getContext(), bundle);
                }
            }
        });

    }


    /**
     * Binding data of matches center
     */

    public void prepareMatchesCenter() {

        if (mAllMatchesObj != null) {

            // Picks the list from the buttons' selected state: tomorrow takes precedence over
            // yesterday, and when neither is selected the final branch shows today, so a fresh
            // view with nothing selected falls back to today.
            if (mBtnToday.isSelected()) {
                setTodayList();
            }
            if (mBtnTomorrow.isSelected()) {
                setTomorrowList();
            } else if (mBtnYesterday.isSelected()) {
                setYesterdayList();
            } else {
                setTodayList();
            }

        }
    }

    /**
     * Setting matches container with today data
     */
    public void setTodayList() {
        if (mAllMatchesObj != null) {
            this.mBtnToday.setSelected(true);
            this.mBtnTomorrow.setSelected(false);
            this.mBtnYesterday.setSelected(false);
            this.mBtnTomorrow.setTextColor(mUnSelectedColor);
            mBtnToday.setTextColor(mSelectedColor);
            this.mBtnYesterday.setTextColor(mUnSelectedColor);


            bindMatchesData(mAllMatchesObj.getToday());

            // Recorded after the list is bound; today is code 1.
            this.mCurrentTab = new Short((short) 1);

        }
    }

    /**
     * Setting matches container with tomorrow data
     */
    public void setTomorrowList() {
        if (mAllMatchesObj != null) {
            this.mBtnToday.setSelected(false);
            this.mBtnTomorrow.setSelected(true);
            this.mBtnYesterday.setSelected(false);
            this.mBtnTomorrow.setTextColor(mSelectedColor);
            this.mBtnToday.setTextColor(mUnSelectedColor);
            this.mBtnYesterday.setTextColor(mUnSelectedColor);


            bindMatchesData(mAllMatchesObj.getTomorrow());
            this.mCurrentTab = new Short((short) 0);
        }
    }

    /**
     * Setting matches container with yesterday data
     */
    public void setYesterdayList() {
        if (mAllMatchesObj != null) {
            this.mBtnToday.setSelected(false);
            this.mBtnTomorrow.setSelected(false);
            this.mBtnYesterday.setSelected(true);
            this.mBtnTomorrow.setTextColor(mUnSelectedColor);
            this.mBtnToday.setTextColor(mUnSelectedColor);
            this.mBtnYesterday.setTextColor(mSelectedColor);


            bindMatchesData(mAllMatchesObj.getYesterday());
            this.mCurrentTab = new Short((short) 2);
        }
    }

    /**
     * Check if matches list has data or not and prepare UI according to that
     *
     * @param matchesList
     */

    private void bindMatchesData(ArrayList<Matches> matchesList) {
        // A non-empty list is drawn only when the context is a FragmentActivity; otherwise the
        // container and no-data label keep their previous state. A null or empty list hides the
        // container and shows the no-data label instead.
        if (matchesList != null && matchesList.size() > 0) {
            if (getContext() instanceof FragmentActivity) {
                mTvNoData.setVisibility(View.GONE);
                mLlMatchesContainer.setVisibility(View.VISIBLE);
                FragmentActivity fragmentActivity = (FragmentActivity) getContext();
                // Old rows are cleared first so switching tabs replaces the previous day's matches
                // rather than appending to them.
                mLlMatchesContainer.removeAllViews();
                UIUtilities.setMatchesGroups(fragmentActivity, this.mLlMatchesContainer, matchesList ,mActivity);
            }

        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mLlMatchesContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Touch events arrive repeatedly during one gesture; comparing against the last touched id
        // means only the first event on a newly touched tab counts the click, logs analytics and
        // rebinds, and touching the current tab again does nothing.
        if (mCurrentSelectedTabId != v.getId()) {

            mCurrentSelectedTabId = v.getId();


            switch (v.getId()) {
                case R.id.btn_today:
                    GApplication.countNumbersOfClicks();
                    GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Matches-Tabs-Today" , "Matches-Tabs-Today");
                    setTodayList();
                    break;

                case R.id.btn_tomorrow:
                    GApplication.countNumbersOfClicks();
                    GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Matches-Tabs-Tomorrow" , "Matches-Tabs-Tomorrow");
                    setTomorrowList();
                    break;

                case R.id.btn_yesterday:
                    GApplication.countNumbersOfClicks();
                    GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Matches-Tab-Yesterday" , "Matches-Tab-Yesterday");
                    setYesterdayList();
                    break;

            }
        }

        // Returning false leaves the event unconsumed, so the button still handles it normally,
        // for example showing its pressed state.
        return false;
    }
}
