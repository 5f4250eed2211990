/*
 * Looks up the four views of a push inbox row in an inflated layout and assigns them to the
 * holder's fields, then later sets those fields back to null. The constructor does the lookups.
 * unbind works only once: it sets target to null, so a second call throws.
 */
package com.renvodex.reyada.ui.activities.pushinbox.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;

public class PushInboxAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private PushInboxAdapter.NotificationViewHolder target;

  public PushInboxAdapter$NotificationViewHolder_ViewBinding(
      PushInboxAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted field
    // name is used in that error message.
    target.mPushInboxView = Utils.findRequiredViewAsType(source, R.id.pushInboxView, "field 'mPushInboxView'", RelativeLayout.class);
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'mNotificationTitle'", TextView.class);
    target.mNotificationPhoto = Utils.findRequiredViewAsType(source, R.id.notification_photo, "field 'mNotificationPhoto'", ImageView.class);
    target.mNotificationPhotoSelectedIcon = Utils.findRequiredViewAsType(source, R.id.notification_photo_selected, "field 'mNotificationPhotoSelectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushInboxAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees null and throws instead of clearing the
    // fields again.
    this.target = null;

    target.mPushInboxView = null;
    target.mNotificationTitle = null;
    target.mNotificationPhoto = null;
    target.mNotificationPhotoSelectedIcon = null;
  }
}
