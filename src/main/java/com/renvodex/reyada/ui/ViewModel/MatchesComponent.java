/*
 * Renders one match as a list row: it inflates a fixed layout, binds its child views, and on each
 * bindData call fills names, time, date, channels, status badge, scores, penalty scores and team
 * logos from a Matches record. The view id is set to the match id so that a plain tap on the row
 * can pass that id to the match details screen, while a tap on either logo opens that team's
 * profile. For status id 0 it shows an add or a remove calendar icon, depending on whether a
 * calendar event already exists, and their click handlers add or delete the event together with a
 * scheduled notification. The last bound match is kept in mMatch and read by the click handlers at
 * click time, so a reused row is redrawn by calling bindData again.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class MatchesComponent extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.tv_team1)
    TextView mFirstClubName;

    @BindView(R.id.tv_team2)
    TextView mSecondClubName;

    @BindView(R.id.tv_result1)
    TextView mFirstClubScore;

    @BindView(R.id.tv_result2)
    TextView mSecondClubScore;

    @BindView(R.id.tv_pen_score1)
    TextView mFirstPenScore;

    @BindView(R.id.tv_pen_score2)
    TextView mSecondPenScore;

    @BindView(R.id.pen_sperator)
    View mPenSperator;

    @BindView(R.id.tv_match_status)
    TextView mMatchStatus;

    @BindView(R.id.tv_time)
    TextView mMatchTime;

    @BindView(R.id.logo_team1)
    ImageView mFirstClubLogo;

    @BindView(R.id.logo_team2)
    ImageView mSecondClubLogo;

    @BindView(R.id.lay_status_now)
    FrameLayout mLayStatusNow;

    @BindView(R.id.tv_channels)
    TextView mTvChannels;

    @BindView(R.id.tv_pen)
    TextView mTvPen;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.tv_times_layout)
    View mTvTimesLayout;

    @BindView(R.id.add_to_calendar)
    ImageView mIvAddToCalendar;

    @BindView(R.id.remove_from_calendar)
    ImageView mIvRemoveFromCalendar;

    final int[] mMatchesLogoPlaceHolder;
    /**
     * Badge colors are read once at construction, so each bind only assigns them: not started for
     * status 0, finished for status 6, live for statuses 1 to 5 and 7.
     */
    private final int mMatchNotStartColor;
    private final int mMatchFinishedColor;
    private final int mMatchLiveColor;
    /**
     * Null until the first bindData call, which is why onClick checks it before opening a team
     * profile.
     */
    private Matches mMatch;
    /**
     * Created in init and read only by isEventExists; the calendar click handlers build their own
     * CalendarManager instances.
     */
    private CalendarManager mCalendarManager;

    public MatchesComponent(Context context) {
        this(context, null);
    }

    public MatchesComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchesComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The final fields are set before init runs, because init is the last step of
        // construction.
        mMatchesLogoPlaceHolder = UIUtilities.getMatchesLogoPlaceHolder(context);
        final Resources resources = getResources();
        mMatchNotStartColor = resources.getColor(R.color.home_match_not_started);
        mMatchFinishedColor = resources.getColor(R.color.home_match_finished);
        mMatchLiveColor = resources.getColor(R.color.home_match_status_online);
        init();
    }

    private void init() {
        // Passing this as root attaches the row layout as children of this view, and it has to
        // come before binding, since the lookups search this hierarchy.
        inflate(getContext(), R.layout.matches_details_row, this);
        // Fills every @BindView field; a missing id or a view of the wrong type throws here, and
        // the font and listener calls below rely on these fields being set.
        ButterKnife.bind(this);
        mCalendarManager = new CalendarManager(getContext());
        UIUtilities.setMediumTextFont(mFirstClubName,getContext());
        UIUtilities.setMediumTextFont(mSecondClubName,getContext());
        UIUtilities.setMediumTextFont(mFirstClubScore,getContext());
        UIUtilities.setMediumTextFont(mSecondClubScore,getContext());
        UIUtilities.setMediumTextFont(mFirstPenScore,getContext());
        UIUtilities.setMediumTextFont(mSecondPenScore,getContext());
        UIUtilities.setMediumTextFont(mMatchStatus,getContext());
        UIUtilities.setMediumTextFont(mMatchTime,getContext());
        UIUtilities.setMediumTextFont(mTvChannels,getContext());
        UIUtilities.setMediumTextFont(mTvPen,getContext());
        UIUtilities.setMediumTextFont(mTvDate,getContext());
        // The row and both logos share onClick, which tells them apart by view id.
        this.setOnClickListener(this);
        mFirstClubLogo.setOnClickListener(this);
        mSecondClubLogo.setOnClickListener(this);
    }

    /**
     * Delegates with isGoogleLanguage false; the delegate assigns mMatch again.
     */
    public void bindData(Matches matches, Activity activity) {
        mMatch = matches;
        bindData(matches, activity, false);
    }

    /**
     * A null match changes nothing, so the views keep whatever the previous bind left.
     */
    public void bindData(Matches matches, Activity activity, boolean isGoogleLanguage) {
        mMatch = matches;
        if (matches != null) {
            // The view id becomes the match id and is read back by the default branch of onClick;
            // for a match with id 512, tapping the row opens details for 512.
            setId(matches.getID());
            mFirstClubName.setText(matches.getFClubName());
            mSecondClubName.setText(matches.getSClubName());
            mMatchTime.setText(matches.getTime());
            mTvDate.setText(UIUtilities.getDateTime(matches.getDate()));
            mTvDate.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(matches.getChannels())) {
                mTvChannels.setText(matches.getChannels());
                mTvChannels.setVisibility(VISIBLE);
                mTvTimesLayout.setVisibility(VISIBLE);
            } else {
                mTvChannels.setText(getContext().getResources().getString(R.string.data_not_provided));
            }
            setMatchesStatus(matches);
            setClubScores(matches);
            setClubsLogo(matches);

            // Calendar icons appear only for status 0, and which one is chosen by querying the
            // calendar on each bind.
            if (mMatch.getStatusId() == 0) {
                if (isEventExists()) {
                    mIvAddToCalendar.setVisibility(GONE);
                    mIvRemoveFromCalendar.setVisibility(VISIBLE);
                } else {
                    mIvRemoveFromCalendar.setVisibility(GONE);
                    mIvAddToCalendar.setVisibility(VISIBLE);
                }
            } else {
                mIvAddToCalendar.setVisibility(GONE);
                mIvRemoveFromCalendar.setVisibility(GONE);
            }

            // A new listener replaces the old one on every bind; it reads mMatch when clicked, so
            // it acts on the latest bound match and uses the activity from that bind.
            mIvAddToCalendar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without permission it only asks for it; nothing retries, so the user must
                    // tap again after granting.
                    if (UIUtilities.isCalendarPermissionGranted(activity)) {
                        // The status is checked again here, since mMatch may have been rebound
                        // after the icon was shown.
                        if (mMatch.getStatusId() == 0) {
                            CalendarManager calendarManager = new CalendarManager(getContext());
                            calendarManager.addEventToCalendar(mMatch);
                            // The event and the notification are paired; the remove handler
                            // deletes and cancels both.
                            NotificationManager.getInstance().scheduleMatchNotification(mMatch, getContext());
                            mIvAddToCalendar.setVisibility(GONE);
                            mIvRemoveFromCalendar.setVisibility(VISIBLE);
                            GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Add To Calendar", "Button Pressed");
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.cannot_add), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        UIUtilities.requestCalenderPermisson(activity);
                    }
                }
            });

            mIvRemoveFromCalendar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike adding, removing does not check the status id.
                    if (UIUtilities.isCalendarPermissionGranted(activity)) {
                        CalendarManager calendarManager = new CalendarManager(getContext());
                        calendarManager.deleteEvent(mMatch);
                        //delete notification
                        NotificationManager.getInstance().cancelNotification(mMatch, getContext());
                        mIvRemoveFromCalendar.setVisibility(GONE);
                        mIvAddToCalendar.setVisibility(VISIBLE);
                        GoogleAnalyticsUtilities.setTrackerAppInterActions(getContext(), "Remove From Calendar", "Button Pressed");
                    } else {
                        UIUtilities.requestCalenderPermisson(activity);
                    }
                }
            });
        }
    }

    private boolean isEventExists() {
        // Looks the match up in the calendar whose id mCalendarManager reports.
        return mCalendarManager.checkEventExists(mMatch, mCalendarManager.getCalendarID());
    }


    /**
     * Maps the status id to badge text and color; any id other than 0 to 7 changes none of these
     * views.
     */
    private void setMatchesStatus(Matches matches) {
        if (matches.getStatusId() == 0) {
            mMatchStatus.setText(getContext().getResources().getString(R.string.status0));
            mLayStatusNow.setBackgroundColor(mMatchNotStartColor);
            // Each branch hides the penalty views first, so penalty scores from a previous bind
            // never linger.
            hidePenViews();

        } else if (matches.getStatusId() == 1 || matches.getStatusId() == 3 || matches.getStatusId() == 4 || matches.getStatusId() == 5) {
            mMatchStatus.setText(getContext().getResources().getString(R.string.general_status));
            mLayStatusNow.setBackgroundColor(mMatchLiveColor);
            hidePenViews();
        } else if (matches.getStatusId() == 2) {
            mMatchStatus.setText(getContext().getResources().getString(R.string.status2));
            mLayStatusNow.setBackgroundColor(mMatchLiveColor);
            hidePenViews();
        } else if (matches.getStatusId() == 6) {
            // Status 6 takes the finished color and may add penalty scores.
            hidePenViews();
            mMatchStatus.setText(getContext().getResources().getString(R.string.status6));
            mLayStatusNow.setBackgroundColor(mMatchFinishedColor);
            // A penalty score of -1 means none; with 4 and -1 the first side shows "(4)" with the
            // pen label and separator, while the second side stays hidden.
            if (matches.getFClubScorePen() != -1) {
                showPenFClubViews(matches);
            }
            if (matches.getSClubScorePen() != -1) {
                showPenSClubViews(matches);
            }
        } else if (matches.getStatusId() == 7 ) {
            // Status 7 uses the live color and general text like statuses 1, 3, 4 and 5, but may
            // also show penalty scores.
            hidePenViews();
            mMatchStatus.setText(getContext().getResources().getString(R.string.general_status));
            mLayStatusNow.setBackgroundColor(mMatchLiveColor);
            if (matches.getFClubScorePen() != -1) {
                showPenFClubViews(matches);
            }
            if (matches.getSClubScorePen() != -1) {
                showPenSClubViews(matches);
            }

        }
    }

    private void showPenFClubViews(Matches matches) {
        mFirstPenScore.setVisibility(VISIBLE);
        // The pen label and separator are shared, so either side's score alone makes them visible.
        mTvPen.setVisibility(VISIBLE);
        mFirstPenScore.setText("(" + matches.getFClubScorePen() + ")");
        mPenSperator.setVisibility(VISIBLE);
    }

    private void showPenSClubViews(Matches matches) {
        mSecondPenScore.setVisibility(VISIBLE);
        mTvPen.setVisibility(VISIBLE);
        mSecondPenScore.setText("(" + matches.getSClubScorePen() + ")");
        mPenSperator.setVisibility(VISIBLE);
    }

    private void hidePenViews() {
        mFirstPenScore.setVisibility(GONE);
        mSecondPenScore.setVisibility(GONE);
        mTvPen.setVisibility(GONE);
        mPenSperator.setVisibility(GONE);
    }

    /**
     * Status 0 shows dashes, statuses 1 to 5 show live scores and 6 and 7 show result scores; a
     * stored -1 prints "-", so live scores of 2 and -1 read "2" and "-".
     */
    private void setClubScores(Matches matches) {
        if (matches.getStatusId() == 0) {
            mFirstClubScore.setText("-");
            mSecondClubScore.setText("-");

        } else if (matches.getStatusId() == 1 || matches.getStatusId() == 2 || matches.getStatusId() == 3 || matches.getStatusId() == 4 || matches.getStatusId() == 5) {
            if (matches.getFClubScoreLive() == -1) {
                mFirstClubScore.setText("-");
            } else {
                mFirstClubScore.setText(String.valueOf(matches.getFClubScoreLive()));
            }
            if (matches.getSClubScoreLive() == -1) {
                mSecondClubScore.setText("-");
            } else {
                mSecondClubScore.setText(String.valueOf(matches.getSClubScoreLive()));
            }
        } else if (matches.getStatusId() == 6 || matches.getStatusId() == 7 ) {
            if (matches.getFClubScoreResult() == -1) {
                mFirstClubScore.setText("-");
            } else {
                mFirstClubScore.setText(String.valueOf(matches.getFClubScoreResult()));
            }
            if (matches.getSClubScoreResult() == -1) {
                mSecondClubScore.setText("-");
            } else {
                mSecondClubScore.setText(String.valueOf(matches.getSClubScoreResult()));
            }
        }
    }

    /**
     * Glide.with(View) throws IllegalArgumentException when the host activity is already
     * destroyed. The exception is logged so binding can finish. An empty logo URL starts no load
     * and shows the placeholder.
     */
    private void setClubsLogo(Matches matches) {
        try {
            {
                if (!TextUtils.isEmpty(matches.getFClubLogo())) {
                    Glide.with(this).load(matches.getFClubLogo()).apply(new RequestOptions().placeholder(R.drawable.team_placeholder)).into(mFirstClubLogo);
                } else {
                    // Clearing cancels any load started by an earlier bind, so a late image cannot
                    // replace the placeholder set next.
                    Glide.with(this).clear(mFirstClubLogo);
                    mFirstClubLogo.setImageResource(R.drawable.team_placeholder);
                }
                if (!TextUtils.isEmpty(matches.getSClubLogo())) {
                    Glide.with(this).load(matches.getSClubLogo()).apply(new RequestOptions().placeholder(R.drawable.team_placeholder)).into(mSecondClubLogo);
                } else {
                    Glide.with(this).clear(mSecondClubLogo);
                    mSecondClubLogo.setImageResource(R.drawable.team_placeholder);
                }
            }
        } catch (IllegalArgumentException e) {
            // Logs the host context's class name with the message and lets the rest of bindData
            // continue.
            Logger.Log_I(getContext().getClass().getName() + " : " + e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        Logger.Log_I("view id: " + v.getId());
        switch (v.getId()) {
            // The logo and name views are passed along with the club id, logo URL and name.
            case R.id.logo_team1:
                if (getContext() != null && mMatch != null) {
                    UIManager.openTeamProfile(mMatch.getClub1Id(), getContext(), mMatch.getFClubLogo(),
                            mMatch.getFClubName(), mFirstClubLogo, mFirstClubName);
                }
                break;

            case R.id.logo_team2:
                if (getContext() != null && mMatch != null) {
                    UIManager.openTeamProfile(mMatch.getClub2Id(), getContext(), mMatch.getSClubLogo(),
                            mMatch.getSClubName(), mSecondClubLogo, mSecondClubName);
                }
                break;
            // The row itself is the only other view sending clicks here, so its id is the match id
            // set in bindData.
            default:
                UIManager.startMatchesDetailsActivity(getContext(), v.getId());
        }


    }
}
