/*
 * Shows a championship's name as a tappable header row, and opens that championship's section
 * screen when it is tapped. init inflates the layout into this view, binds and styles the name
 * TextView, and registers the view as its own click listener. bindData sets the name and stores
 * the Championship as the view's tag, and onClick reads that tag back to find the section.
 * bindData must have run before a click, because onClick casts the tag without a check.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SectionDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.Championship;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class MatchesHeaderComponent extends RelativeLayout implements View.OnClickListener{
    @BindView(R.id.champ_name)
    TextView mTextView;

    public MatchesHeaderComponent(Context context) {
        super(context);
        init();
    }

    public MatchesHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchesHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; ButterKnife.bind must follow inflate, because champ_name exists
     * only after the layout has been added to this view.
     */
    public void init(){
        inflate(getContext(), R.layout.matches_header ,this);
        ButterKnife.bind(this);
        UIUtilities.setMediumTextFont(mTextView,getContext());
        mTextView.setTextColor(getContext().getResources().getColor(R.color.home_match_champion_text));

        setOnClickListener(this);

    }

    public void bindData(Championship  championship){
        mTextView.setText(championship.getChamp_name());
        // The tag is the only link between the bound data and onClick, so each rebind replaces the
        // championship that a tap will open.
        setTag(championship);

    }

    @Override
    public void onClick(View v) {
        int sectionID = ((Championship  )v.getTag()).getSectionid();

        Logger.Log_I("sectionID: "+sectionID);
        // Only positive ids navigate. For example, a sectionid of 0 logs "sectionID: 0" and the
        // tap does nothing.
        if(sectionID > 0){
            SectionDataHelper sectionDataHelper=new SectionDataHelper();
            // A new helper does the lookup on each tap, and the found Section is passed straight
            // to the screen launcher.
            Section sectionById=sectionDataHelper.getSectionByID(sectionID);
            UIManager.startSectionMainScreen(getContext(),sectionById);
        }

    }

}
