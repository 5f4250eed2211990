/*
 * Looks up each child view of a MatchesComponent by layout id, stores it in the matching field,
 * and clears those fields again on unbind. ButterKnife.bind(this) in MatchesComponent finds this
 * class by name and calls the one-argument constructor, so the component is its own search root.
 * Every lookup is required: a missing id or a view of another type fails with an exception naming
 * the field, so the layout and the fields must stay in step. After unbind the instance cannot be
 * used again.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class MatchesComponent_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private MatchesComponent target;

    public MatchesComponent_ViewBinding(MatchesComponent target) {
        // The component is both the object whose fields are set and the root searched for views.
        this(target, target);
    }

    public MatchesComponent_ViewBinding(MatchesComponent target, View source) {
        this.target = target;

        // The quoted text only labels the field in the error message; the found view is cast to
        // TextView.
        target.mFirstClubName = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'mFirstClubName'", TextView.class);
        target.mSecondClubName = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'mSecondClubName'", TextView.class);
        target.mFirstClubScore = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'mFirstClubScore'", TextView.class);
        target.mSecondClubScore = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'mSecondClubScore'", TextView.class);
        target.mFirstPenScore = Utils.findRequiredViewAsType(source, R.id.tv_pen_score1, "field 'mFirstPenScore'", TextView.class);
        target.mSecondPenScore = Utils.findRequiredViewAsType(source, R.id.tv_pen_score2, "field 'mSecondPenScore'", TextView.class);
        // A plain View lookup with no cast, matching the field's declared type.
        target.mPenSperator = Utils.findRequiredView(source, R.id.pen_sperator, "field 'mPenSperator'");
        target.mMatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'mMatchStatus'", TextView.class);
        target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mMatchTime'", TextView.class);
        target.mFirstClubLogo = Utils.findRequiredViewAsType(source, R.id.logo_team1, "field 'mFirstClubLogo'", ImageView.class);
        target.mSecondClubLogo = Utils.findRequiredViewAsType(source, R.id.logo_team2, "field 'mSecondClubLogo'", ImageView.class);
        target.mLayStatusNow = Utils.findRequiredViewAsType(source, R.id.lay_status_now, "field 'mLayStatusNow'", FrameLayout.class);
        target.mTvChannels = Utils.findRequiredViewAsType(source, R.id.tv_channels, "field 'mTvChannels'", TextView.class);
        target.mTvPen = Utils.findRequiredViewAsType(source, R.id.tv_pen, "field 'mTvPen'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTimesLayout = Utils.findRequiredView(source, R.id.tv_times_layout, "field 'mTvTimesLayout'");
        target.mIvAddToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'mIvAddToCalendar'", ImageView.class);
        target.mIvRemoveFromCalendar = Utils.findRequiredViewAsType(source, R.id.remove_from_calendar, "field 'mIvRemoveFromCalendar'", ImageView.class);
    }

    @Override
    public void unbind() {
        MatchesComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call throws.
        this.target = null;

        // Once these are null, MatchesComponent must not call bindData or setClubsLogo, since both
        // use these views directly.
        target.mFirstClubName = null;
        target.mSecondClubName = null;
        target.mFirstClubScore = null;
        target.mSecondClubScore = null;
        target.mFirstPenScore = null;
        target.mSecondPenScore = null;
        target.mPenSperator = null;
        target.mMatchStatus = null;
        target.mMatchTime = null;
        target.mFirstClubLogo = null;
        target.mSecondClubLogo = null;
        target.mLayStatusNow = null;
        target.mTvChannels = null;
        target.mTvPen = null;
        target.mTvDate = null;
        target.mTvTimesLayout = null;
        target.mIvAddToCalendar = null;
        target.mIvRemoveFromCalendar = null;
    }
}
