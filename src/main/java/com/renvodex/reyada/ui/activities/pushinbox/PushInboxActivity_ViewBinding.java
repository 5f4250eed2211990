/*
 * Connects PushInboxActivity's two view fields to views found by id, by default under the window's
 * decor view, and clears them again on unbind. findRequiredViewAsType fails with an exception
 * naming the field if a view is missing or of another type.
 */
package com.renvodex.reyada.ui.activities.pushinbox;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class PushInboxActivity_ViewBinding implements Unbinder {
  private PushInboxActivity target;

  public PushInboxActivity_ViewBinding(PushInboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushInboxActivity_ViewBinding(PushInboxActivity target, View source) {
    this.target = target;

    target.mPushInboxList = Utils.findRequiredViewAsType(source, R.id.pushInboxList, "field 'mPushInboxList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    PushInboxActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushInboxList = null;
    target.mEmptyView = null;
  }
}
