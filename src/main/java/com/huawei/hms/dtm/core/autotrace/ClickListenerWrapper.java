package com.huawei.hms.dtm.core.autotrace;

import android.view.View;

import com.huawei.hms.dtm.core.R;
import com.huawei.hms.dtm.core.util.Logger;
import com.huawei.hms.dtm.core.visual.AutoTraceManager;

/**
 * Set by ViewTreeTracer in place of a view's click listener. It runs the app's listener (if any),
 * logs the view's path and asks AutoTraceManager to check the screen for changes.
 */
final class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener listener;

    ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        Logger.debug("DTM-AutoTrace", "click: " + view.getTag(R.id.view_tree_id));
        AutoTraceManager.getInstance().dispatchTouchEvent();
    }
}
