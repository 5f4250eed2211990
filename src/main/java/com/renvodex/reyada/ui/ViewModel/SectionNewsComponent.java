/*
 * Builds a vertical news block for one section. bindData replaces the children with a
 * SectionHeader, one NewsComponent per news item tagged with its position, and a trailing more
 * row. updateData later rebinds those same children in place, so it depends on the order and count
 * that bindData created. Taps on a news row or the more row go to the listener from setListener
 * along with the current NewsSectionModel, and are ignored while no listener is set.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.NewsSectionModel;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class SectionNewsComponent extends LinearLayout implements View.OnClickListener {


    private final LayoutInflater mLayoutInflater;
    private onSectionNewsComponentClicked mListener;
    private NewsSectionModel mNewsSection;
    private int mSectionID;


    public SectionNewsComponent(Context context) {
        this(context, null);
    }

    public SectionNewsComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionNewsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setListener(onSectionNewsComponentClicked listener) {
        this.mListener = listener;
    }


    public void bindData(NewsSectionModel newsSection) {
        bindData(newsSection, false);
    }

    /**
     * On a normal screen only the first item is built with the true flag and later items with
     * false; on a detail screen every item gets true. For example, three items on a normal screen
     * give true, false, false.
     */
    public void bindData(NewsSectionModel newsSection, boolean isDetailScreen) {

        // A null model leaves the previous children in place; a model with no news clears them and
        // adds nothing, not even a header.
        if (newsSection != null) {
            removeAllViews();
            mNewsSection = newsSection;
            ArrayList<News> news = newsSection.getSection_news();
            if (news != null && news.size() > 0) {
                SectionHeader header = new SectionHeader(getContext());
                header.initHeader(mNewsSection.getSection_name());
                addView(header);
                int newsSize = news.size();
                NewsComponent newsComponent;
                News newsItem;
                for (int i = 0; i < newsSize; i++) {
                    newsItem = news.get(i);
                    if (isDetailScreen)
                        newsComponent = new NewsComponent(getContext(), true);
                    else if (i == 0)
                        newsComponent = new NewsComponent(getContext(), true);
                    else
                        newsComponent = new NewsComponent(getContext(), false);
                    newsComponent.bindData(newsItem, this, i, R.string.current_pos_tag);
                    // onClick reads this tag back to report which item was tapped.
                    newsComponent.setTag(R.string.current_pos_tag, i);
                    newsComponent.setOnClickListener(this);
                    addView(newsComponent);

                }
                // Inflated with no parent, so the root's layout attributes from the XML are not
                // applied when it is added below.
                View moreRow = mLayoutInflater.inflate(R.layout.more_row, null, false);
                TextView tvMore = (TextView) moreRow.findViewById(R.id.more);
                // The longer label, which appends the section name, is chosen whenever the section
                // id differs from mSectionID.
                String text= mSectionID != mNewsSection.getSection_id() ? "المزيد من الاخبار عن " + mNewsSection.getSection_name() : "المزيد من الاخبار";
                tvMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.video_title_font_size));
                UIUtilities.setMediumTextFont(tvMore, getContext());
                tvMore.setText(text);
                // The handler reads mNewsSection when tapped, so after updateData it reports the
                // latest model rather than the one bound here.
                tvMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mNewsSection != null && mListener != null) {
                            Section sec=new Section(mNewsSection);
                            mListener.onMoreSectionNewsClicked(sec);
                        }
                    }
                });

                addView(moreRow);


            }
        }
    }




    /**
     * Walks the children and news items together. The header gets the new name, each NewsComponent
     * takes the next item, and any other child holding a more view gets a fresh label. The loop
     * stops when either side runs out, so news beyond the existing rows is dropped and surplus
     * rows keep old data. news must be non-null here, since its size is read before any check.
     */
    public void updateData(NewsSectionModel newsSection) {

        if (newsSection != null) {
            mNewsSection = newsSection;
            ArrayList<News> news = newsSection.getSection_news();
            int childCount = getChildCount();
            int newsSize = news.size();
            if (news.size() > 0) {
                int j = 0;
                for (int i = 0; j < newsSize && i < childCount; i++) {
                    View child = getChildAt(i);
                    if (child != null) {
                        if (child instanceof SectionHeader) {
                            ((SectionHeader) child).initHeader(mNewsSection.getSection_name());
                        } else if (child instanceof NewsComponent) {
                            News newsItem = news.get(j);
                            NewsComponent newsComponent = (NewsComponent) child;
                            // The position tag set in bindData is left on the view, so a tap still
                            // reports the index the row was built with.
                            newsComponent.bindData(newsItem, null, null, 0);
                            j++;

                        } else {
                            TextView tvMore = (TextView) child.findViewById(R.id.more);
                            if (tvMore != null) {
                                String txt= mSectionID != mNewsSection.getSection_id() ? "المزيد من الاخبار عن " + mNewsSection.getSection_name() : "المزيد من الاخبار";
                                tvMore.setText(txt);

                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (mListener != null && mNewsSection != null) {
            // Only rows added in bindData carry this tag, and unboxing it to int requires it to be
            // present.
            int currentPos = (int) v.getTag(R.string.current_pos_tag);
            mListener.onSectionNewsClicked(currentPos, mNewsSection);
        }
    }

    /**
     * The first callback gets the tapped item's index within section_news; the second gets a
     * Section built from the whole model.
     */
    public interface onSectionNewsComponentClicked {

        void onSectionNewsClicked(int pos, NewsSectionModel newsSectionModel);


        void onMoreSectionNewsClicked(Section section);
    }


}
