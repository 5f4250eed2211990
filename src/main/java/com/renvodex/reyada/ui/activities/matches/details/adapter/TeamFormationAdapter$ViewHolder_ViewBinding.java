/*
 * Fills the four view fields of a team formation row holder from its inflated layout and clears
 * them again on unbind; findRequiredViewAsType fails when an id is absent or has another view
 * type, so a layout missing any of the four views breaks holder creation.
 */
package com.renvodex.reyada.ui.activities.matches.details.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class TeamFormationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamFormationAdapter.ViewHolder target;

  public TeamFormationAdapter$ViewHolder_ViewBinding(TeamFormationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPlayer_name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayer_name'", TextView.class);
    target.mPlayer_pos = Utils.findRequiredViewAsType(source, R.id.player_pos, "field 'mPlayer_pos'", TextView.class);
    target.mTshirt_no1 = Utils.findRequiredViewAsType(source, R.id.tshirt_no1, "field 'mTshirt_no1'", TextView.class);
    target.mLayAction1Icons = Utils.findRequiredViewAsType(source, R.id.lay_action1_icons, "field 'mLayAction1Icons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamFormationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the exception above, so each
    // binding can be released once.
    this.target = null;

    target.mPlayer_name = null;
    target.mPlayer_pos = null;
    target.mTshirt_no1 = null;
    target.mLayAction1Icons = null;
  }
}
