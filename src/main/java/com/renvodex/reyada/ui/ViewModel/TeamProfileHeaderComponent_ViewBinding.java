/*
 * Looks up six required child views of a TeamProfileHeaderComponent by resource id and stores them
 * in its fields: three ImageViews, one LinearLayout and two NotoKufiArabicRegularTextViews.
 * unbind() later sets those fields back to null. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails at bind time if an id is missing or has another view
 * type, so the layout and these fields must stay in step.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class TeamProfileHeaderComponent_ViewBinding implements Unbinder {
  private TeamProfileHeaderComponent target;

  /**
   * With no separate root, the component itself is searched for its child views.
   */
  public TeamProfileHeaderComponent_ViewBinding(TeamProfileHeaderComponent target) {
    this(target, target);
  }

  public TeamProfileHeaderComponent_ViewBinding(TeamProfileHeaderComponent target, View view) {
    // The target is kept only so unbind() can find the component whose fields it must clear.
    this.target = target;

    target.mIvTeamImage = Utils.findRequiredViewAsType(view, R.id.team_image, "field 'mIvTeamImage'", ImageView.class);
    target.mIvTeamLogo = Utils.findRequiredViewAsType(view, R.id.team_logo, "field 'mIvTeamLogo'", ImageView.class);
    target.mIvTshirtLogo = Utils.findRequiredViewAsType(view, R.id.t_shirt_logo, "field 'mIvTshirtLogo'", ImageView.class);
    target.mWebsiteContainer = Utils.findRequiredViewAsType(view, R.id.website_container, "field 'mWebsiteContainer'", LinearLayout.class);
    target.mTvCoachName = Utils.findRequiredViewAsType(view, R.id.coach_name, "field 'mTvCoachName'", NotoKufiArabicRegularTextView.class);
    target.mTvClubWebsite = Utils.findRequiredViewAsType(view, R.id.club_website, "field 'mTvClubWebsite'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  public void unbind() {
    TeamProfileHeaderComponent target = this.target;
    // unbind() may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTeamImage = null;
    target.mIvTeamLogo = null;
    target.mIvTshirtLogo = null;
    target.mWebsiteContainer = null;
    target.mTvCoachName = null;
    target.mTvClubWebsite = null;
  }
}
