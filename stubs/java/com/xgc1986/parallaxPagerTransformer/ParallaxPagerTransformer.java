// Stand-in for the ParallaxPagerTransformer library (not served): as a page scrolls, the view with
// the given id inside it moves back against the scroll at half the page's speed.
package com.xgc1986.parallaxPagerTransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

    private static final float RATE = 0.5f;

    private final int viewId;

    public ParallaxPagerTransformer(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void transformPage(View page, float position) {
        View view = page.findViewById(viewId);
        if (view != null)
            view.setTranslationX(-position * page.getWidth() * RATE);
    }
}
