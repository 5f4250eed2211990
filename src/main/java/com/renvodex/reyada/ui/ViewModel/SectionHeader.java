/*
 * Section title bar used by the list components in this package. Construction inflates the header
 * layout, binds its text and container views, sets the font and pixel text size, and tags the view
 * as sticky. initHeader sets the title afterwards, and switchReadMode recolors the view, its text
 * and its container between dark and light.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class SectionHeader extends RelativeLayout {

    @BindView(R.id.list_header_text)
    TextView mTvHeaderSectionName;
    @BindView(R.id.header_lay)
    View mHeaderLay;


    public SectionHeader(Context context) {
        this(context, null);
    }

    public SectionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every header is inflated, styled and tagged however
     * it is created.
     */
    public SectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.list_header, this);
        ButterKnife.bind(this);
        UIUtilities.setMediumTextFont(mTvHeaderSectionName, this.getContext());
        float matchesTitleFontSize = getContext().getResources().getDimension(R.dimen.matches_title_font_size);
        // getDimension returns pixels, so the size is applied in pixel units.
        mTvHeaderSectionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, matchesTitleFontSize);

        // tag used to find headers that stick to the top while scrolling
        setTag("sticky");
    }

    /**
     * Called right after construction by the section and results components, and again by
     * SectionNewsComponent.updateData when it refreshes an existing header.
     */
    public void initHeader(String mainCatName) {
        mTvHeaderSectionName.setText(mainCatName);
    }

    public void switchReadMode(boolean readModeOn) {
        // Read mode puts the dark body color on all three backgrounds with white text; normal mode
        // inverts the pair.
        if (readModeOn) {
            this.setBackgroundColor(getContext().getResources().getColor(R.color.news_details_body));
            mTvHeaderSectionName.setBackgroundColor(getContext().getResources().getColor(R.color.news_details_body));
            mTvHeaderSectionName.setTextColor(getContext().getResources().getColor(R.color.white_bg));
            mHeaderLay.setBackgroundColor(getContext().getResources().getColor(R.color.news_details_body));
        } else {
            this.setBackgroundColor(getContext().getResources().getColor(R.color.white_bg));
            mTvHeaderSectionName.setBackgroundColor(getContext().getResources().getColor(R.color.white_bg));
            mTvHeaderSectionName.setTextColor(getContext().getResources().getColor(R.color.news_details_body));
            mHeaderLay.setBackgroundColor(getContext().getResources().getColor(R.color.white_bg));
        }
    }
}
