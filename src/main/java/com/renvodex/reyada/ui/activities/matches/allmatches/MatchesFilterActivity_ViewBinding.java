/*
 * Binds the activity's toolbar and date text view fields to views found under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the source, so it needs the content view to be set already.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class MatchesFilterActivity_ViewBinding implements Unbinder {
  private MatchesFilterActivity target;

  public MatchesFilterActivity_ViewBinding(MatchesFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchesFilterActivity_ViewBinding(MatchesFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.mActionBarToolBar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolBar'", Toolbar.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date_filter, "field 'mDate'", NotoKufiArabicRegularTextView.class);
  }

  @Override
  public void unbind() {
    MatchesFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any second unbind fails the check above.
    this.target = null;

    target.mActionBarToolBar = null;
    target.mDate = null;
  }
}
