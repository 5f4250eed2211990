package com.huawei.hms.dtm.core.resource;

import android.app.Activity;

import com.huawei.hms.dtm.core.util.ActivityStack;

/**
 * Texts of the auto-trace pieces by their ids in com.huawei.hms.dtm.core.R, read through the
 * activity on top.
 */
public final class ResourceText {

    private ResourceText() {
    }

    public static String getString(int resId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        return activity == null ? "" : activity.getString(resId);
    }
}
