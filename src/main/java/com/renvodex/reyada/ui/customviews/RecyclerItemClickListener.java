/*
 * Watches every touch that reaches the RecyclerView without consuming it. onInterceptTouchEvent
 * stores the RecyclerView and hands each event to a GestureDetector. A single tap up is reported
 * as onItemClick for the row under the finger. A long press is reported from inside the detector's
 * callback, which finds the row through the stored RecyclerView. Interception always returns
 * false, so the rows still get their own touches.
 */
package com.renvodex.reyada.ui.customviews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView, with the row's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View childView, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // mRecyclerView is set in onInterceptTouchEvent before the detector sees the
                // event, so it is already set here.
                View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    mListener.onItemLongPress(childView, mRecyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        mRecyclerView = view;
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector sees every event, so it can time a long press; a tap is reported on its
        // up event.
        if (mGestureDetector.onTouchEvent(e) && childView != null && mListener != null) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for example for a
            // row being removed, and the listener receives that value as it is.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        return false;
    }

    /**
     * This method is not called, because onInterceptTouchEvent never returns true.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
