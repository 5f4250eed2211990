/*
 * Converts an activity's view hierarchy into a ScreenSnapshot. buildSnapshot finds the content
 * container, adds up its offset within the decor view, then walks each descendant, recording
 * bounds, string tag, text flag and clickability into a ViewNode tree with the same scale factor
 * the screenshot uses. isSoftKeyboardShowing guesses whether the keyboard is up from the height of
 * the visible window frame; the checker calls it before building a snapshot.
 */
package com.huawei.hms.dtm.core.visual;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.dtm.core.R;
import com.huawei.hms.dtm.core.util.Logger;
import com.huawei.hms.dtm.core.visual.model.ScreenSnapshot;
import com.huawei.hms.dtm.core.visual.model.ScreenSnapshot.SnapshotMetrics;
import com.huawei.hms.dtm.core.visual.model.ViewNode;
import com.huawei.hms.dtm.core.visual.model.ViewNode.ViewNodeBounds;

final class ViewTreeInspector {
    static ScreenSnapshot buildSnapshot(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View rootView = window.getDecorView();
        // Every bounds object receives this factor along with raw pixel values.
        float scale = 1.0f / Resources.getSystem().getDisplayMetrics().density;
        View contentView = activity.findViewById(android.R.id.content);
        // A missing or non-ViewGroup content view yields null, and the caller then sends nothing.
        if (!(contentView instanceof ViewGroup)) {
            return null;
        }

        // Adds each ancestor's left and top until the decor view is reached, so the offsets are
        // relative to it. For example, content at top 0 inside a parent at top 63 gives absoluteY
        // 63.
        ViewParent contentParent = contentView.getParent();
        int absoluteX = contentView.getLeft();
        int absoluteY = contentView.getTop();
        while (contentParent != null && contentParent != rootView) {
            if (contentParent instanceof View) {
                View viewParent = (View) contentParent;
                absoluteY += viewParent.getTop();
                absoluteX += viewParent.getLeft();
            }
            contentParent = contentParent.getParent();
        }

        ViewNode root = new ViewNode();
        ViewNodeBounds bounds = new ViewNodeBounds(scale)
                .setLeft(absoluteX).setTop(absoluteY)
                .setWidth(contentView.getWidth())
                .setHeight(contentView.getHeight());
        root.setBounds(bounds);

        ViewGroup viewGroup = (ViewGroup) contentView;
        int childCount = viewGroup.getChildCount();
        // Direct children of content get zero scroll offsets, so their positions are relative to
        // the content view.
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            addViewNode(child, root, 0, 0, scale);
        }

        SnapshotMetrics metrics = new SnapshotMetrics(scale)
                .setWidth(rootView.getWidth())
                .setHeight(rootView.getHeight());
        return new ScreenSnapshot()
                .setMetrics(metrics)
                .setActivityName(activity.getClass().getName())
                .setRoot(root);
    }

    private static void addViewNode(View view, ViewNode parent, int xDiff, int yDiff, float scale) {
        ViewNode viewNode = new ViewNode();
        // getX and getY include translation, and the parent's scroll is subtracted: a child at x
        // 100 in a container scrolled by 40 gets left 60.
        ViewNodeBounds viewNodeBounds = new ViewNodeBounds(scale)
                .setLeft(view.getX() - xDiff)
                .setTop(view.getY() - yDiff)
                .setWidth(view.getWidth())
                .setHeight(view.getHeight());
        viewNode.setBounds(viewNodeBounds);
        // Only String tags stored under this key are kept; any other tag type is ignored.
        Object viewTag = view.getTag(R.id.view_tree_id);
        if (viewTag instanceof String) {
            viewNode.setTag((String) viewTag);
        }
        parent.addChild(viewNode);

        // Containers are only recursed into. Text and clickable flags are set on leaves alone, so
        // a clickable ViewGroup is not marked.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childrenCount = viewGroup.getChildCount();
            for (int i = 0; i < childrenCount; i++) {
                View child = viewGroup.getChildAt(i);
                addViewNode(child, viewNode, viewGroup.getScrollX(), viewGroup.getScrollY(), scale);
            }
        } else {
            // This also covers TextView subclasses such as Button.
            if (view instanceof TextView) {
                viewNode.setTextNode(true);
            }
            viewNode.setClickable(isClickable(view));
        }
    }

    private static boolean isClickable(View view) {
        // Buttons, checked text views and any view with a click listener count as clickable.
        boolean isClickable = view instanceof Button
                || view instanceof CheckedTextView
                || view.hasOnClickListeners();
        // && binds tighter than ||, so an ImageView counts only when it has an id.
        isClickable = isClickable || view instanceof ImageView && view.getId() != View.NO_ID;
        return isClickable;
    }

    static boolean isSoftKeyboardShowing(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Uses whole-display metrics from the system resources, not the window's size.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        Rect rect = new Rect();
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }

        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        int contentHeight = rect.bottom - rect.top;
        int contentWidth = rect.right - rect.left;
        boolean isSoftShowing = false;

        Logger.debug("DTM-AutoTrace", "isSoftShowing screenHeight:" + screenHeight + " screenWidth : " + screenWidth);
        Logger.debug("DTM-AutoTrace",
                "isSoftShowing contentHeight:" + contentHeight + " contentWidth : " + contentWidth);

        // Integer arithmetic: with a 2340-pixel screen the threshold is 1560, so any visible frame
        // shorter than that reports the keyboard as shown.
        if (screenHeight * 2 / 3 > contentHeight) {
            isSoftShowing = true;
        }
        return isSoftShowing;
    }
}
