package com.renvodex.reyada.ui.activities.pushinbox;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.ui.CustomFragmentActivity;

/**
 * The push inbox. A tapped item opens its content the way a push of the same type and id does,
 * through the current app screen's handleNotification, as NotificationCustomDeepLinkHandler does.
 */
public class PushInboxListActivity extends PushInboxActivity {

    @Override
    public void onItemClicked(int page, int id) {
        CustomFragmentActivity activity = GApplication.getCurrentActivity();
        if (null != activity) {
            activity.handleNotification(String.valueOf(page), String.valueOf(id));
        }
    }
}
