/*
 * Shows one mixed list of Matches in which each entry's ID picks the row kind. The four title
 * string ids and matches_group_id give header rows, the two "more" ids give link rows, and every
 * other ID gives a match row. getItemViewType both picks the kind and writes the header or link
 * text into mTitle or mMoreText, and onBindViewHolder calls it again for the same position so the
 * stored text belongs to the row being bound. Match rows open match details with the entry's ID.
 * "More" rows open the full results or fixtures screen with the adapter's ChampInfo.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.ChampInfo;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.ViewModel.MatchesComponent;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class MatchesRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers, link entries and matches share this one list, and both clickable holders get the
     * same reference, so an adapter position indexes it the same way everywhere.
     */
    private ArrayList<Matches> mMatchesArrayList;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_MORE = 2;
    /**
     * Holds the text for the most recent header position. It is written in getItemViewType and
     * read straight after in onBindViewHolder.
     */
    private String mTitle;
    private Context mContext;
    private Activity mActivity;
    private String mMoreText;
    /**
     * Stays null when the activity constructor is used, so "more" rows built from that adapter
     * pass a null info on click.
     */
    private ChampInfo mInfo;

    /**
     * Used where "more" rows need championship info to open the full lists. The context, when it
     * is an activity, is also the activity the rows act through.
     */
    public MatchesRecycleViewAdapter(ArrayList<Matches> matchesArrayList, ChampInfo info, Context context) {
        super();
        this.mMatchesArrayList = matchesArrayList;
        this.mContext = context;
        this.mInfo = info;
        // When the context is not an Activity, mActivity stays null and match rows receive null in
        // bindData.
        if (context instanceof Activity)
            this.mActivity = (Activity) context;
    }

    /**
     * This constructor sets no ChampInfo.
     */
    public MatchesRecycleViewAdapter(ArrayList<Matches> matchesList, Activity activity, Context context) {
        super();
        this.mMatchesArrayList = matchesList;
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // Only TYPE_HEADER and TYPE_MORE are tested, so TYPE_ITEM and any other value inflate a
        // match row.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matches_title_card_view_layout, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else if (viewType == TYPE_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matches_more_card_view_layout, parent, false);
            viewHolder = new MoreViewHolder(view, mContext, mMatchesArrayList,mInfo);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matches_card_view_layout, parent, false);
            viewHolder = new MatchesViewHolder(view, mContext, mMatchesArrayList);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calling getItemViewType here refreshes mTitle or mMoreText for this exact position
        // before the text is read below.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            ((TitleViewHolder) holder).mTvTitle.setText(mTitle);
        } else if (viewType == TYPE_MORE) {
            ((MoreViewHolder) holder).mTvText.setText(mMoreText);
        } else {
            // Header and link entries take up list slots too, so the adapter position indexes the
            // list directly with no offset.
            Matches model = mMatchesArrayList.get(position);
            ((MatchesViewHolder) holder).mMatchesComponent.bindData(model, mActivity);
        }
    }

    /**
     * @return the Matches ArrayList size
     */
    @Override
    public int getItemCount() {
        // The count includes header and link entries, not just matches.
        return mMatchesArrayList.size();
    }

    /**
     * This method gets the view types
     */
    @Override
    public int getItemViewType(int position) {
        // The entry ID is compared with string resource ids, and a match whose ID happens to equal
        // one of them is shown as that row kind. For example, an entry whose ID is
        // R.string.live_matches_title becomes a header showing that string's localized text.
        if (mMatchesArrayList.get(position).getID() == R.string.fixures_matches_title ||
                mMatchesArrayList.get(position).getID() == R.string.main_matches_title ||
                mMatchesArrayList.get(position).getID() == R.string.results_matches_title ||
                mMatchesArrayList.get(position).getID() == R.string.live_matches_title) {
            mTitle = mContext.getString(mMatchesArrayList.get(position).getID());
            return TYPE_HEADER;
        } else if (mMatchesArrayList.get(position).getID() == R.string.more_fixures_matches_title ||
                mMatchesArrayList.get(position).getID() == R.string.more_results_matches_title) {
            mMoreText = mContext.getString(mMatchesArrayList.get(position).getID());
            return TYPE_MORE;
        } else if (mMatchesArrayList.get(position).getID() == R.string.matches_group_id) {
            // Group headers show the entry's championship name instead of a resource string.
            mTitle = mMatchesArrayList != null ?
                    mMatchesArrayList.get(position).getChampName() : "";
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public ChampInfo getInfo() {
        return mInfo;
    }

    /**
     * The click reads the entry at the holder's current adapter position, so the ID follows the
     * row even after items shift.
     */
    public static class MatchesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.matchComponents)
        MatchesComponent mMatchesComponent;
        private ArrayList<Matches> mMatchesArrayList;
        private Context mContext;

        MatchesViewHolder(View itemView, Context context, ArrayList<Matches> matchesArrayList) {
            super(itemView);
            this.mMatchesArrayList = matchesArrayList;
            this.mContext = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the holder is being removed or its position is not yet
            // known, and such clicks are ignored.
            if (mMatchesArrayList != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int id = mMatchesArrayList.get(getAdapterPosition()).getID();
                UIManager.startMatchesDetailsActivity(mContext, id);
            }
        }
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text)
        TextView mTvText;
        private Context mContext;
        private ArrayList<Matches> mMatchesArrayList;
        private ChampInfo mInfo;

        MoreViewHolder(View itemView, Context context, ArrayList<Matches> matchesArrayList, ChampInfo info) {
            super(itemView);
            this.mContext = context;
            this.mMatchesArrayList = matchesArrayList;
            this.mInfo = info;
            ButterKnife.bind(this, itemView);
            // Only the "more" and header holders set the medium font, once when the holder is
            // created.
            UIUtilities.setMediumTextFont(mTvText, itemView.getContext());
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the two "more" ids start a screen. Clicks on any other ID do nothing.
            if(mMatchesArrayList != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                int id = mMatchesArrayList.get(getAdapterPosition()).getID();
                if(id == R.string.more_results_matches_title){
                   UIManager.startChampAllResultsActivity(mContext,mInfo);

                } else if(id == R.string.more_fixures_matches_title){
                    UIManager.startChampAllFixturesActivity(mContext,mInfo);

                }
            }
        }
    }

    /**
     * Header rows have no click listener.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            UIUtilities.setMediumTextFont(mTvTitle, itemView.getContext());

        }
    }
}
