/*
 * Binds and releases the view fields of PlayerProfileActivity. The constructor looks up each
 * layout ID under a root view and stores the typed view in the matching field. unbind later sets
 * every field back to null and drops the activity reference, so it can run only once per instance.
 */
package com.renvodex.reyada.ui.activities.playerProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class PlayerProfileActivity_ViewBinding implements Unbinder {
  private PlayerProfileActivity target;

  public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent or has a different view type, and the
    // message names the field. This makes a layout change fail at bind time rather than leave a
    // null to crash later.
    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolbar'", Toolbar.class);
    target.mPlayerImage = Utils.findRequiredViewAsType(source, R.id.player_image_view, "field 'mPlayerImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_title, "field 'mPlayerName'", NotoKufiArabicRegularTextView.class);
    target.mPlayerPosition = Utils.findRequiredViewAsType(source, R.id.player_position, "field 'mPlayerPosition'", NotoKufiArabicRegularTextView.class);
    target.mPlayerAge = Utils.findRequiredViewAsType(source, R.id.player_age, "field 'mPlayerAge'", NotoKufiArabicRegularTextView.class);
    target.mPlayerCountry = Utils.findRequiredViewAsType(source, R.id.player_country, "field 'mPlayerCountry'", NotoKufiArabicRegularTextView.class);
    target.mPlayerClub = Utils.findRequiredViewAsType(source, R.id.player_club, "field 'mPlayerClub'", NotoKufiArabicRegularTextView.class);
    target.mPlayerBirthDate = Utils.findRequiredViewAsType(source, R.id.player_birth_date, "field 'mPlayerBirthDate'", NotoKufiArabicRegularTextView.class);
    target.mPlayerChampionships = Utils.findRequiredViewAsType(source, R.id.player_championships, "field 'mPlayerChampionships'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerProfileActivity target = this.target;
    // A second unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarToolbar = null;
    target.mPlayerImage = null;
    target.mProgressBar = null;
    target.mPlayerName = null;
    target.mPlayerPosition = null;
    target.mPlayerAge = null;
    target.mPlayerCountry = null;
    target.mPlayerClub = null;
    target.mPlayerBirthDate = null;
    target.mPlayerChampionships = null;
  }
}
