/*
 * Each of the three constructors first lets TextView build itself and then passes the view to
 * UIUtilities.setMediumTextFont. The font step therefore runs whether the view is made in code or
 * inflated from a layout.
 */
package com.renvodex.reyada.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvodex.reyada.ui.utilities.UIUtilities;

/**
 * A TextView drawn in the app's NotoKufiArabic-Regular asset font.
 */
public class NotoKufiArabicRegularTextView extends TextView {

    public NotoKufiArabicRegularTextView(Context context) {
        super(context);
        UIUtilities.setMediumTextFont(this, context);
    }

    public NotoKufiArabicRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        UIUtilities.setMediumTextFont(this, context);
    }

    public NotoKufiArabicRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UIUtilities.setMediumTextFont(this, context);
    }
}
