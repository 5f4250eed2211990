/*
 * A RelativeLayout that shows the header of one match: club names and logos, scores and penalty
 * scores, a status label, the date, channels, stadium, a running match clock, three tab buttons
 * and icons to add the match to or remove it from the device calendar. The constructor inflates
 * the layout, binds the views and registers this view as click and touch listener. bindData then
 * stores the Matches object in mMatchObj and fills the views from it. setMatchesTimer must come
 * after bindData, because starting the clock reads mMatchObj and does nothing while it is null.
 * Tab touches recolour the buttons and report the chosen tab through
 * onMatchesTabsSelectedListener.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.manager.CalendarManager;
import com.renvodex.reyada.engine.manager.NotificationManager;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class MatchesDetailComponent extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    @BindView(R.id.backBtn)
    ImageButton mIvBtnBack;
    @BindView(R.id.tv_team1)
    TextView mTvFirstClubName;
    @BindView(R.id.tv_team2)
    TextView mTvSecondClubName;
    @BindView(R.id.logo_team1)
    ImageView mIvFirstClubLogo;
    @BindView(R.id.logo_team2)
    ImageView mIvSecondClubLogo;
    @BindView(R.id.tv_match_status)
    NotoKufiArabicRegularTextView mTvMatchStatus;
    @BindView(R.id.tvMatchDate)
    TextView mTvMatchDate;
    @BindView(R.id.timer)
    TextView mTvMatchTimer;
    @BindView(R.id.flTimerLayout)
    View mFirstTimerLayout;
    @BindView(R.id.tab_buttons)
    View mTabsLayout;
    @BindView(R.id.tv_result1)
    TextView mTvFirstClubScore;
    @BindView(R.id.tv_result2)
    TextView mTvSecondClubScore;
    @BindView(R.id.fPenScore)
    TextView mFirstPenScore;
    @BindView(R.id.sPenScore)
    TextView mSecondPenScore;
    @BindView(R.id.pen_sperator)
    TextView mPenSperator;

    @BindView(R.id.tv_channels)
    TextView mTvChannels;

    @BindView(R.id.tv_stadiumName)
    TextView mTvStadium;

    @BindView(R.id.tv_refereeName)
    TextView mTvvReferee;

    @BindView(R.id.btn_formation)
    Button mBtnFormation;

    @BindView(R.id.btn_actions)
    Button mBtnActions;

    @BindView(R.id.btn_minbymin)
    Button mBtnMinByMin;

    @BindView(R.id.add_to_calendar)
    ImageView mIvAddToCalendar;

    @BindView(R.id.remove_from_calendar)
    ImageView mIvRemoveFromCalendar;



    /**
     * Runs the startTimer chain on the thread that built this view, so the clock updates can touch
     * the views directly.
     */
    private Handler mTimerHandler;

    private Resources mResources;

    private onMatchesTabsSelectedListener mListener;

    /**
     * Id of the highlighted tab button; it starts at 0, which matches no button id, so the first
     * touch on any tab always switches.
     */
    private int mCurrentSelectedTabId;

    /**
     * Kick-off moment from UIUtilities.getStartTimeFormat, compared with
     * System.currentTimeMillis() on every tick to get the elapsed time.
     */
    private long mStartTime;

    /**
     * Last match passed to bindData; the clock, the logo clicks and the remove-from-calendar
     * handler all read it.
     */
    private Matches mMatchObj;
    private onBackButtonClicked mOnBackButtonClicked;

    public MatchesDetailComponent(Context context) {
        this(context, null);
    }

    public MatchesDetailComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchesDetailComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mResources = getResources();
        // init must run after the super constructor, because inflate attaches the child views to
        // this layout.
        init();
    }

    public void setOnBackButtonClicked(onBackButtonClicked onBackButtonClicked) {
        this.mOnBackButtonClicked = onBackButtonClicked;
    }

    public void setListener(onMatchesTabsSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Used only to check in bindData whether the match is already in the calendar; the add and
     * remove handlers build their own CalendarManager.
     */
    private CalendarManager mCalendarManager;

    private void init() {
        inflate(getContext(), R.layout.matches_details_component_layout, this);
        // Binding must follow inflate, because the @BindView fields are looked up among the
        // children that inflate just added.
        ButterKnife.bind(this);
        mCalendarManager = new CalendarManager(getContext());
        mTimerHandler = new Handler();
        mIvFirstClubLogo.setOnClickListener(this);
        mIvSecondClubLogo.setOnClickListener(this);
        mFirstTimerLayout.setOnClickListener(this);
        // The tabs use touch instead of click listeners, so a tab switches as soon as it is
        // pressed (see onTouch).
        mBtnFormation.setOnTouchListener(this);
        mBtnActions.setOnTouchListener(this);
        mBtnMinByMin.setOnTouchListener(this);
        mIvBtnBack.setOnClickListener(this);
        UIUtilities.setMediumTextFont(mTvFirstClubName,getContext());
        UIUtilities.setMediumTextFont(mTvFirstClubScore,getContext());
        UIUtilities.setMediumTextFont(mTvSecondClubName,getContext());
        UIUtilities.setMediumTextFont(mTvSecondClubScore,getContext());
        UIUtilities.setMediumTextFont(mTvChannels,getContext());
        UIUtilities.setMediumTextFont(mTvStadium,getContext());
        UIUtilities.setMediumTextFont(mTvvReferee,getContext());
        UIUtilities.setMediumTextFont(mTvMatchTimer,getContext());
        UIUtilities.setMediumTextFont(mBtnFormation,getContext());
        UIUtilities.setMediumTextFont(mBtnActions,getContext());
        UIUtilities.setMediumTextFont(mBtnMinByMin,getContext());
    }

    /**
     * A null match leaves every view and listener as it was. The calendar listeners are replaced
     * on each call, and they capture the activity passed here for the permission check and
     * request.
     */
    public void bindData(final Matches matchObjParam, final Activity activity) {
        if (matchObjParam != null) {
            mMatchObj = matchObjParam;

            try {
                mTvFirstClubName.setText(matchObjParam.getFClubName() == null ? "" : mMatchObj.getFClubName());
                mTvSecondClubName.setText(mMatchObj.getSClubName() == null ? "" : mMatchObj.getSClubName());
                // Channel text gets a localized prefix; an empty or null value shows the "data not
                // provided" string instead.
                if (!TextUtils.isEmpty(mMatchObj.getChannels())) {
                    mTvChannels.setText(mResources.getString(R.string.the_channel) + " " + mMatchObj.getChannels());
                } else {
                    mTvChannels.setText(getContext().getResources().getString(R.string.data_not_provided));
                    mTvChannels.setVisibility(VISIBLE);
                }

                // The place is trimmed first, so a value made only of spaces also counts as
                // missing.
                if (TextUtils.isEmpty(mMatchObj.getPlace().trim())) {
                    mTvStadium.setText(R.string.data_not_provided);
                } else {
                    mTvStadium.setText(mMatchObj.getPlace());
                }
                if (TextUtils.isEmpty(mMatchObj.getDate())) {
                    mTvMatchDate.setVisibility(GONE);
                } else {
                    mTvMatchDate.setText(UIUtilities.getDateTime(mMatchObj.getDate()));
                    mTvMatchDate.setVisibility(VISIBLE);
                }

                Glide.with(this).load(mMatchObj.getFClubLogo()).apply(new RequestOptions().placeholder(R.drawable.team_placeholder)).into(mIvFirstClubLogo);
                Glide.with(this).load(mMatchObj.getSClubLogo()).apply(new RequestOptions().placeholder(R.drawable.team_placeholder)).into(mIvSecondClubLogo);

                setClubScores(mMatchObj);
                setMatchesStatus(mMatchObj);

                // A match that has not started (status 0) always shows exactly one of the two
                // icons. For any other status the remove icon is shown only if the event exists,
                // and otherwise both icons keep the visibility they had.
                if (mMatchObj.getStatusId() == 0) {

                    if (mCalendarManager.checkEventExists(mMatchObj, mCalendarManager.getCalendarID())) {
                        mIvAddToCalendar.setVisibility(GONE);
                        mIvRemoveFromCalendar.setVisibility(VISIBLE);
                    } else {
                        mIvRemoveFromCalendar.setVisibility(GONE);
                        mIvAddToCalendar.setVisibility(VISIBLE);
                    }
                } else {

                    if (mCalendarManager.checkEventExists(mMatchObj, mCalendarManager.getCalendarID())) {
                        mIvAddToCalendar.setVisibility(GONE);
                        mIvRemoveFromCalendar.setVisibility(VISIBLE);
                    }
                }


                mIvAddToCalendar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without permission the tap only starts the request; the user has to tap
                        // again once permission is granted.
                        if (isCalendarPermissionGranted(activity)) {
                            // Only a match that has not started can be added; any other status
                            // shows the "cannot add" toast and changes nothing.
                            if (matchObjParam.getStatusId() == 0) {
                                CalendarManager calendarManager = new CalendarManager(getContext());

                                calendarManager.addEventToCalendar(matchObjParam);
                                // The calendar event and the match notification are created
                                // together here, and the remove handler deletes both together.
                                NotificationManager.getInstance().scheduleMatchNotification(matchObjParam, getContext());
                                mIvAddToCalendar.setVisibility(GONE);
                                mIvRemoveFromCalendar.setVisibility(VISIBLE);
                                GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Add To Calendar", "Button Pressed");
                            } else
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.cannot_add), Toast.LENGTH_LONG).show();
                        } else {
                            requestCalenderPermisson(activity);
                        }
                    }
                });


                mIvRemoveFromCalendar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCalendarPermissionGranted(activity)) {
                            CalendarManager calendarManager = new CalendarManager(getContext());
                            // This reads mMatchObj instead of the captured parameter, so it acts
                            // on whichever match was bound most recently.
                            calendarManager.deleteEvent(mMatchObj);
                            NotificationManager.getInstance().cancelNotification(mMatchObj, getContext());
                            mIvRemoveFromCalendar.setVisibility(GONE);
                            // The add icon comes back only for a match that has not started,
                            // matching the rule in the add handler.
                            if (mMatchObj.getStatusId() == 0) {
                                mIvAddToCalendar.setVisibility(VISIBLE);
                            }
                            GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Remove From Calendar", "Button Pressed");
                        } else {
                            requestCalenderPermisson(activity);
                        }
                    }
                });
            } catch (IllegalArgumentException e) {
                // Any IllegalArgumentException thrown while binding is only logged, and the steps
                // after the failing one are skipped for this call.
                Logger.Log_I(getContext().getClass().getName() + " : " + e.getMessage());
            }
        }
    }

    /**
     * Reposts itself after every tick, so it keeps running until removeCallbacks is called in
     * stopMatchTimer or startMatchTimer.
     */
    private final Runnable startTimer = new Runnable() {
        @Override
        public void run() {
            // get elapsed time
            long elapsedTime = Math.abs(System.currentTimeMillis() - mStartTime);
            // The absolute value keeps the clock positive when the start time is still in the
            // future; in that case it counts down toward kick-off.
            updateTimer(elapsedTime);

            // set timer to run again in 100 milliseconds
            mTimerHandler.postDelayed(this, 100);

        }
    };


    /**
     * Turns milliseconds into "mm:ss". For example, 754,000 ms gives secs 754.0, minutes 12 and
     * seconds 34, so the text is "12:34"; 65,000 ms gives "01:05"; 0 ms gives "00:00".
     */
    private void updateTimer(float time) {
        float secs = time / 1000.0f;

        // Getting the minutes
        long minutes = (long) (secs / 60);

        // Getting the seconds left
        long seconds = (long) secs % 60;
        String minutesString = String.valueOf(minutes);
        String secsString = String.valueOf(seconds);

        // A zero value becomes "00" here, because the padding steps below only handle values from
        // 1 to 9.
        if (String.valueOf(minutes).equals("0"))
            minutesString = "00";

        if (String.valueOf(seconds).equals("0"))
            secsString = "00";


        if (seconds < 10 && seconds > 0) {
            secsString = "0" + secsString;
        }

        if (minutes < 10 && minutes > 0) {
            minutesString = "0" + minutesString;
        }


        String text = minutesString + ":" + secsString;

        // The clock is capped: from 150 minutes on it shows "150:00" and stays there. Between 100
        // and 149 minutes the text has three minute digits, such as "125:07".
        if (minutes < 150)
            mTvMatchTimer.setText(text);
        else
            mTvMatchTimer.setText("150:00");
    }

    /**
     * Shows the clock area but freezes it. If the match has a time string, that string replaces
     * the clock text; otherwise the last tick's text stays.
     */
    public void stopMatchTimer() {
        mFirstTimerLayout.setVisibility(VISIBLE);
        mTvMatchTimer.setVisibility(VISIBLE);
        mTimerHandler.removeCallbacks(startTimer);
        if (mMatchObj != null && !TextUtils.isEmpty(mMatchObj.getTime()))
            mTvMatchTimer.setText(mMatchObj.getTime());

    }

    private void startMatchTimer() {

        if (mMatchObj != null)
            if (mMatchObj.getStartTime() != null) {
                mTvMatchTimer.setVisibility(VISIBLE);
                mFirstTimerLayout.setVisibility(VISIBLE);
                mStartTime = UIUtilities.getStartTimeFormat(mMatchObj.getStartTime());
                // Removing any pending tick before posting makes sure only one chain of updates
                // runs, even if this is called again for a live match.
                mTimerHandler.removeCallbacks(startTimer);
                mTimerHandler.postDelayed(startTimer, 0);
            } else {
                // A live match without a start time hides the clock area completely.
                mTvMatchTimer.setVisibility(GONE);
                mFirstTimerLayout.setVisibility(GONE);
            }


    }

    /**
     * Statuses 1, 3, 4 and 5 run the clock; 0, 2, 6 and 7 freeze it; any other id leaves it as it
     * is. Only the status of the argument is read, while the start time comes from mMatchObj.
     */
    public void setMatchesTimer(Matches matchesParam) {
        if (matchesParam.getStatusId() == 0) {
            stopMatchTimer();
        } else if (matchesParam.getStatusId() == 1) {
            startMatchTimer();
        } else if (matchesParam.getStatusId() == 2) {
            stopMatchTimer();
        } else if (matchesParam.getStatusId() == 3) {
            startMatchTimer();
        } else if (matchesParam.getStatusId() == 4) {
            startMatchTimer();
        } else if (matchesParam.getStatusId() == 5) {
            startMatchTimer();
        } else if (matchesParam.getStatusId() == 6) {
            stopMatchTimer();
        } else if (matchesParam.getStatusId() == 7) {
            stopMatchTimer();
        }
    }

    /**
     * A value of -1 means the score is unknown and shows "-". Statuses 1 to 5 read the live
     * scores, 6 and 7 read the result scores, and any other status leaves the text unchanged.
     */
    private void setClubScores(Matches matchesParam) {
        if (matchesParam.getStatusId() == 0) {
            mTvFirstClubScore.setText("-");
            mTvSecondClubScore.setText("-");
        } else if (matchesParam.getStatusId() == 1 || matchesParam.getStatusId() == 2
                || matchesParam.getStatusId() == 3 || matchesParam.getStatusId() == 4
                || matchesParam.getStatusId() == 5) {
            if (matchesParam.getFClubScoreLive() == -1) {
                mTvFirstClubScore.setText("-");
            } else {
                mTvFirstClubScore.setText(String.valueOf(matchesParam.getFClubScoreLive()));
            }
            if (matchesParam.getSClubScoreLive() == -1) {
                mTvSecondClubScore.setText("-");
            } else {
                mTvSecondClubScore.setText(String.valueOf(matchesParam.getSClubScoreLive()));
            }

        } else if (matchesParam.getStatusId() == 6 || matchesParam.getStatusId() == 7) {

            if (matchesParam.getFClubScoreResult() == -1) {
                mTvFirstClubScore.setText("-");
            } else {
                mTvFirstClubScore.setText(String.valueOf(matchesParam.getFClubScoreResult()));
            }
            if (matchesParam.getSClubScoreResult() == -1) {
                mTvSecondClubScore.setText("-");
            } else {
                mTvSecondClubScore.setText(String.valueOf(matchesParam.getSClubScoreResult()));
            }

        }
    }

    /**
     * Returning false lets the button handle the touch as usual. Every touch event (down, move,
     * up) arrives here, but the id check means only the first one after a tab change opens that
     * tab.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mCurrentSelectedTabId != v.getId())
            openSelectedFragment(v.getId());
        return false;
    }

    /**
     * Ids other than the three tab buttons are ignored. The formation tab is handled only when a
     * listener is set, so without one it neither changes colour nor becomes selected.
     */
    private void openSelectedFragment(int id) {

        switch (id) {
            case R.id.btn_actions:
                setActionsButton();
                break;

            case R.id.btn_formation:
                if (mListener != null)
                    setFormationButton();
                break;

            case R.id.btn_minbymin:
                setMinByMinButton();
                break;
        }
    }

    /**
     * Public, so the host can select a tab in code. It greys the other two buttons, whitens this
     * one, records it as the current tab and then notifies the listener; the two methods below
     * follow the same steps.
     */
    public void setMinByMinButton() {
        mBtnActions.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnFormation.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnMinByMin.setTextColor(Color.WHITE);
        mCurrentSelectedTabId = R.id.btn_minbymin;
        if (mListener != null)
            mListener.onMinByMinListSelected();

    }

    public void setActionsButton() {
        mBtnFormation.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnMinByMin.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnActions.setTextColor(Color.WHITE);
        mCurrentSelectedTabId = R.id.btn_actions;
        if (mListener != null)
            mListener.onActionListSelected();

    }

    public void setFormationButton() {
        mBtnActions.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnMinByMin.setTextColor(getResources().getColor(R.color.light_gray));
        mBtnFormation.setTextColor(Color.WHITE);
        mCurrentSelectedTabId = R.id.btn_formation;
        if (mListener != null)
            mListener.onFormationListSelected();

    }

    /**
     * Only the back button and the two logos are handled; a click on the timer layout arrives here
     * but has no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                if (mOnBackButtonClicked != null)
                    mOnBackButtonClicked.onBackClicked();
                break;
            }
            case R.id.logo_team1: {
                // The club id, logo URL and name come from the bound match, and the image and name
                // views are passed along with them to UIManager.openTeamProfile.
                if (getContext() != null)
                    if (mMatchObj != null)
                        UIManager.openTeamProfile(mMatchObj.getClub1Id(), getContext(), mMatchObj.getFClubLogo(),mMatchObj.getFClubName(), mIvFirstClubLogo, mTvFirstClubName);
                break;
            }

            case R.id.logo_team2: {
                if (getContext() != null)
                    if (mMatchObj != null)
                        UIManager.openTeamProfile(mMatchObj.getClub2Id(), getContext(), mMatchObj.getSClubLogo(),mMatchObj.getSClubName(), mIvSecondClubLogo,mTvSecondClubName);
                break;
            }
        }
    }

    /**
     * Implemented by the host to swap the content when a tab is chosen; each method is called
     * after the button colours have been updated.
     */
    public interface onMatchesTabsSelectedListener {
        void onFormationListSelected();

        void onActionListSelected();

        void onMinByMinListSelected();

    }

    public interface onBackButtonClicked {
        void onBackClicked();
    }

    /**
     * Each status id from 0 to 7 sets its own text and colour, and any other id leaves the label
     * unchanged. Statuses 6 and 7 hide the penalty views first and then show each side whose
     * penalty score is not -1. Status 7 uses the live colour.
     */
    private void setMatchesStatus(Matches matchesParam) {
        if (matchesParam.getStatusId() == 0) {
            mTvMatchStatus.setText(mResources.getString(R.string.status0));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_not_started));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 1) {
            mTvMatchStatus.setText(mResources.getString(R.string.status1));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 2) {
            mTvMatchStatus.setText(mResources.getString(R.string.status2));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 3) {
            mTvMatchStatus.setText(mResources.getString(R.string.status3));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 4) {
            mTvMatchStatus.setText(mResources.getString(R.string.status4));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 5) {
            mTvMatchStatus.setText(mResources.getString(R.string.status5));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));
            hidePenViews();
        } else if (matchesParam.getStatusId() == 6) {
            hidePenViews();
            mTvMatchStatus.setText(mResources.getString(R.string.status6));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.match_details_status_finished));
            if (matchesParam.getFClubScorePen() != -1) {
                showPenFClubViews(matchesParam);
            }

            if (matchesParam.getSClubScorePen() != -1) {
                showPenSClubViews(matchesParam);
            }
        } else if (matchesParam.getStatusId() == 7) {

            hidePenViews();
            mTvMatchStatus.setText(mResources.getString(R.string.status7));
            mTvMatchStatus.setTextColor(mResources.getColor(R.color.home_match_status_online));

            if (matchesParam.getFClubScorePen() != -1) {
                showPenFClubViews(matchesParam);
            }

            if (matchesParam.getSClubScorePen() != -1) {
                showPenSClubViews(matchesParam);
            }

        }
    }

    private void showPenFClubViews(Matches matchesParam) {
        mFirstPenScore.setVisibility(VISIBLE);
        mFirstPenScore.setText("(" + (matchesParam.getFClubScorePen()) + ")");
        // Either side's penalty score is enough to show the separator, so it also appears when
        // only one side has a penalty value.
        mPenSperator.setVisibility(VISIBLE);
    }

    private void showPenSClubViews(Matches matchesParam) {
        mSecondPenScore.setVisibility(VISIBLE);
        mSecondPenScore.setText("(" + (matchesParam.getSClubScorePen()) + ")");
        mPenSperator.setVisibility(VISIBLE);

    }


    private void hidePenViews() {
        mFirstPenScore.setVisibility(GONE);
        mSecondPenScore.setVisibility(GONE);
        mPenSperator.setVisibility(GONE);
    }


    /**
     * Before API 23 calendar permissions are granted at install time, so this returns true. From
     * API 23 on, both read and write permission must be granted at runtime.
     */
    public boolean isCalendarPermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                    activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void requestCalenderPermisson(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The answer reaches the activity's onRequestPermissionsResult with request code 101;
            // nothing in this view retries the calendar action. Before API 23 this does nothing.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR}, 101);
        }
    }
}
