/*
 * Binds the toolbar and the page-title view of AllVideosActivity to its fields, and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Both views are required
 * and must match the declared types.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

public class AllVideosActivity_ViewBinding implements Unbinder {
    private AllVideosActivity target;

    @UiThread
    public AllVideosActivity_ViewBinding(AllVideosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllVideosActivity_ViewBinding(AllVideosActivity target, View source) {
        this.target = target;

        target.mActionBarToolBar = Utils.findRequiredViewAsType(source, R.id.actionBarToolBar, "field 'mActionBarToolBar'", Toolbar.class);
        target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.PageTitle, "field 'mPageTitle'", NotoKufiArabicRegularTextView.class);
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a second unbind call finds null and throws instead of
        // clearing again.
        AllVideosActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBarToolBar = null;
        target.mPageTitle = null;
    }
}
