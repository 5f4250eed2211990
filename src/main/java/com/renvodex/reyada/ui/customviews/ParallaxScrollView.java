package com.renvodex.reyada.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose top view moves slower than the scrolled content, by PARALLAX_RATE.
 */
public class ParallaxScrollView extends ScrollView {

    private static final float PARALLAX_RATE = 0.5f;

    private View mParallaxView;

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the first view of the scrolled content the parallax view. Without content nothing
     * moves.
     */
    public void makeViewsParallax() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                mParallaxView = content.getChildAt(0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mParallaxView != null) {
            // Pushed down by part of the scroll, so on screen it rises at (1 - PARALLAX_RATE).
            mParallaxView.setTranslationY(t * PARALLAX_RATE);
        }
    }
}
