/*
 * Hooks the application's activity lifecycle so that each resumed activity's content view gets
 * path tags and wrapped listeners through ViewTreeTracer. Resume and pause events are also
 * forwarded to AutoTraceManager's singleton. registerCallbacks installs one listener. An activity
 * already on screen will not receive a fresh resume, so the listener's onActivityResumed is
 * replayed for ActivityStack's top activity on that activity's UI thread. Creation and destruction
 * add activities to and remove them from ActivityStack.
 */
package com.huawei.hms.dtm.core.autotrace;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.hms.dtm.core.util.ActivityStack;
import com.huawei.hms.dtm.core.visual.AutoTraceManager;

public final class AutoTraceRegistrar {
    public static void registerCallbacks(Context context) {
        Context appContext = context.getApplicationContext();
        // Lifecycle callbacks can only be registered on an Application, so any other kind of
        // application context makes registration a silent no-op.
        if (!(appContext instanceof Application)) {
            return;
        }

        Application app = (Application) appContext;
        final Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleListener();
        app.registerActivityLifecycleCallbacks(callbacks);
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // 对当前已显示的页面补充执行一次 resumed 处理
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callbacks.onActivityResumed(activity);
                }
            });
        }
    }

    private static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().addActivity(activity);
        }

        public void onActivityStarted(Activity activity) {}

        public void onActivityResumed(Activity activity) {
            View content = activity.findViewById(android.R.id.content);
            // 标记内容视图的路径并遍历视图树
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) {
                ViewTreeTracer.tagViewPath((ViewGroup) parent, content, 0);
            }
            ViewTreeTracer.traverseViewTree(content);

            // AutoTraceManager is notified only after the view tree has been tagged and wrapped.
            AutoTraceManager.getInstance().onActivityResumed(activity);
        }

        public void onActivityPaused(Activity activity) {
            AutoTraceManager.getInstance().onActivityPaused(activity);
        }

        public void onActivityStopped(Activity activity) {}

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    }
}
