/*
 * onScroll compares the first visible item index and the first child's top with the values from
 * the last call to tell the scroll direction. animate then slides the view by translationY, but
 * only when its shown state changes. configureListView has to be called, and it replaces any
 * scroll listener the list had.
 */
package com.renvodex.reyada.ui.utilities;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Slides a view out (down by its height) while a list scrolls down and back in while it scrolls
 * up.
 */
public class ScrollAnimatorHelper implements AbsListView.OnScrollListener {

    private final View mAnimatedView;
    private int mDurationInMillis = 300;
    private boolean mIsShown = true;
    private int mLastFirstVisibleItem;
    private int mLastTop;

    public ScrollAnimatorHelper(View animatedView) {
        mAnimatedView = animatedView;
    }

    public void configureListView(ListView listView) {
        listView.setOnScrollListener(this);
    }

    public void setDurationInMillis(int durationInMillis) {
        mDurationInMillis = durationInMillis;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstChild = view.getChildAt(0);
        int top = firstChild == null ? 0 : firstChild.getTop();
        // Example: the last call saw item 4 at top -2 and this call sees item 4 at top -10. The
        // top fell on the same item, so the list is scrolling down and the view hides.
        if (firstVisibleItem > mLastFirstVisibleItem || (firstVisibleItem == mLastFirstVisibleItem && top < mLastTop)) {
            animate(false);
        } else if (firstVisibleItem < mLastFirstVisibleItem || (firstVisibleItem == mLastFirstVisibleItem && top > mLastTop)) {
            animate(true);
        }
        // These are stored after every call, even when no direction was found, so each comparison
        // is with the previous event only.
        mLastFirstVisibleItem = firstVisibleItem;
        mLastTop = top;
    }

    private void animate(boolean show) {
        // Returning early when the state is unchanged keeps each scroll event from restarting the
        // animation.
        if (mIsShown == show) {
            return;
        }
        mIsShown = show;
        // The height is read when hiding, so a view not yet laid out (height 0) does not move.
        mAnimatedView.animate().translationY(show ? 0 : mAnimatedView.getHeight()).setDuration(mDurationInMillis);
    }
}
