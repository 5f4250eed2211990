/*
 * Feeds a RecyclerView with one team's line-up at a time: starting players, then a single
 * substitutes header, then the substitutes, with mSelectedTeam choosing team A (0) or team B (any
 * other value). getItemCount and getItemViewType derive this layout from the list sizes,
 * onCreateViewHolder inflates a row or header for the view type, and onBindViewHolder maps each
 * position back to a player and fills the row through setTeamLineData, which adds one icon per
 * match action. showFirstTeamFormation and showSecondTeamFormation swap the visible team in place
 * and redraw the whole list.
 */
package com.renvodex.reyada.ui.activities.matches.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.ActionItem;
import com.renvodex.reyada.engine.caching.database.entities.TeamLineUps;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class TeamFormationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The four lists are kept by reference, not copied; the line-up sizes below are read once, so
     * the lists are expected to keep their sizes while the adapter is in use.
     */
    private final ArrayList<TeamLineUps> mTeamALineUps;
    private final ArrayList<TeamLineUps> mTeamASubs;
    private final ArrayList<TeamLineUps> mTeamBLineUps;
    private final ArrayList<TeamLineUps> mTeamBSubs;
    /**
     * Cached line-up sizes that getItemViewType uses to find the header position.
     */
    private final int mTeamASize;
    private final int mTeamBSize;
    private final int mDarkWhiteColor;
    private final int mLightWhiteColor;
    /**
     * 0 shows team A, any other value team B; changed only by the constructor and the two show
     * methods.
     */
    private int mSelectedTeam = 0;
    private LayoutInflater mInflater;

    public TeamFormationAdapter(Context context, int selectedTeam, ArrayList<TeamLineUps> teamALineUps,
                                ArrayList<TeamLineUps> teamASubs,
                                ArrayList<TeamLineUps> teamBLineUps,
                                ArrayList<TeamLineUps> teamBSubs) {
        this.mContext = context;
        mSelectedTeam = selectedTeam;
        mTeamALineUps = teamALineUps;
        mTeamASubs = teamASubs;
        mTeamBLineUps = teamBLineUps;
        mTeamBSubs = teamBSubs;
        // Both line-up lists must be non-null here, since their sizes are read at once.
        mTeamASize = mTeamALineUps.size();
        mTeamBSize = mTeamBLineUps.size();
        mInflater = LayoutInflater.from(context);
        // The colours are resolved once so each bind only chooses between two ints.
        mDarkWhiteColor = mContext.getResources().getColor(R.color.matches_item_dark_white_bg);
        mLightWhiteColor = mContext.getResources().getColor(R.color.matches_item_light_white_bg);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating from the parent's context gives rows the parent's theme rather than that of
        // the constructor context.
        mInflater = LayoutInflater.from(parent.getContext());
        // Type 0 is a player row and type 1 the substitutes header, matching getItemViewType; any
        // other type falls through to null.
        switch (viewType) {
            case 0:
                View view = mInflater.inflate(R.layout.teams_formations_row, parent,
                        false);

                if (mSelectedTeam == 0) {
                    return new ViewHolder(view, mContext);
                } else {
                    return new ViewHolder(view, mContext);
                }

            case 1:
                view = mInflater.inflate(R.layout.replacement_header, parent, false);
                return new ReplacementHeaderVH(view, mContext);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays null when the position matches no player, in which case setTeamLineData changes
        // nothing in the row.
        TeamLineUps mTeam = null;
        switch (holder.getItemViewType()) {
            case 0:

                ViewHolder vh = (ViewHolder) holder;
                if (mSelectedTeam == 0) {
                    // Rows before the header are starters at the same index.
                    if (position < mTeamALineUps.size()) {
                        mTeam = mTeamALineUps.get(position);
                    } else {

                        // Past the header, subPos counts back from the last row and is mirrored
                        // into the subs list, which works out to position - lineUpSize - 1: with
                        // 11 starters and 5 subs there are 17 rows and the header is row 11; row
                        // 12 gives subPos 16-12 = 4 and sub index 5-1-4 = 0, while row 16 gives
                        // sub index 4.
                        int last = getItemCount() - 1;
                        // The strict comparison skips the header position, which getItemViewType
                        // already sends to the header holder.
                        if (position > mTeamALineUps.size() && position <= last) {
                            int subPos = last - position;

                            if (subPos >= 0 && subPos < mTeamASubs.size()) {
                                mTeam = mTeamASubs.get(mTeamASubs.size() - 1 - subPos);
                            }
                        }
                    }
                    // The background follows UIUtilities.isEven on the raw position, counting the
                    // header and substitute rows too, so the stripes run unbroken across the whole
                    // list.
                    vh.itemView.setBackgroundColor(UIUtilities.isEven(position) ? mDarkWhiteColor : mLightWhiteColor);

                    setTeamLineData(vh, mTeam);
                } else {

                    // Same mapping as for team A, using team B's lists.
                    if (position < mTeamBLineUps.size()) {
                        mTeam = mTeamBLineUps.get(position);
                    } else {

                        int last = getItemCount() - 1;
                        if (position > mTeamBLineUps.size() && position <= last) {
                            int subPos = last - position;

                            if (subPos >= 0 && subPos < mTeamBSubs.size()) {
                                mTeam = mTeamBSubs.get(mTeamBSubs.size() - 1 - subPos);
                            }
                        }
                    }
                    vh.itemView.setBackgroundColor(UIUtilities.isEven(position) ? mDarkWhiteColor : mLightWhiteColor);

                    setTeamLineData(vh, mTeam);
                }
                break;
            case 1:
                ReplacementHeaderVH rh = (ReplacementHeaderVH) holder;
                // The header gets the same striping as player rows, so it takes its turn in the
                // alternation.
                rh.itemView.setBackgroundColor(UIUtilities.isEven(position) ? mDarkWhiteColor : mLightWhiteColor);

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the substitutes header, which is counted whenever the line-up is
        // non-empty, even with no substitutes: 11 starters and 0 subs give 12 rows.
        int titlesCount = 1;
        int subscount;
        if (mSelectedTeam == 0) {
            // An empty or null line-up hides everything, the header and substitutes included; once
            // the line-up is non-empty, the matching substitutes list must be non-null.
            if (mTeamALineUps == null || mTeamALineUps.size() == 0)
                return 0;
            titlesCount += mTeamALineUps.size();
            subscount = mTeamASubs.size();
        } else {
            if (mTeamBLineUps == null || mTeamBLineUps.size() == 0)
                return 0;

            titlesCount += mTeamBLineUps.size();
            subscount = mTeamBSubs.size();
        }

        return titlesCount + subscount;
    }

    private void setTeamLineData(ViewHolder holder, TeamLineUps line) {
        if (line != null) {
            holder.mPlayer_name.setText(line.getAName());
            holder.mPlayer_pos.setText(line.getAPosName());
            // Concatenating with an empty string turns the shirt number into a String so it is
            // shown as text.
            holder.mTshirt_no1.setText("" + line.getTshirtNumber());


            // Recycled rows still carry the previous player's icons, so the container is emptied
            // before this player's are added.
            holder.mLayAction1Icons.removeAllViews();
            int actionsCount = line.getActions() == null ? 0 : line.getActions().size();
            if (line.getActions() != null && actionsCount != 0) {
                for (int i = 0; i < actionsCount; i++) {
                    ArrayList<ActionItem> actions = line.getActions();
                    // One icon per action, in list order, each built by getImageViewAction from
                    // the action's type code.
                    holder.mLayAction1Icons.addView(getImageViewAction(actions.get(i).getType()));
                }

            }
        }
    }

    /**
     * Builds a wrap-content icon with padding given in pixels; types 1 to 6 pick the player_in,
     * player_out, goal, self_goal, yellowcard and redcard drawables, and any other type returns an
     * ImageView with no image set.
     */
    private ImageView getImageViewAction(int actionType) {

        ImageView img = new ImageView(mContext);
        img.setPadding(5, 5, 5, 10);
        img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switch (actionType) {
            case 1:

                img.setImageResource(R.drawable.player_in);
                break;
            case 2:

                img.setImageResource(R.drawable.player_out);
                break;
            case 3:

                img.setImageResource(R.drawable.goal);

                break;
            case 4:

                img.setImageResource(R.drawable.self_goal);

                break;
            case 5:

                img.setImageResource(R.drawable.yellowcard);

                break;
            case 6:

                img.setImageResource(R.drawable.redcard);

                break;
        }
        return img;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one row, the one right after the starters, is the header; with 11 starters that
        // is row 11. The cached size from construction is used here, while onBindViewHolder reads
        // the live list size.
        if (mSelectedTeam == 0) {
            if (position == mTeamASize)
                return 1;
            else return 0;

        } else {
            if (position == mTeamBSize)
                return 1;
            else
                return 0;
        }


    }


    /**
     * Switches to team A and rebuilds every row; a call while team A is already shown does
     * nothing.
     */
    public void showFirstTeamFormation() {
        if (mSelectedTeam != 0) {
            mSelectedTeam = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * Switches to team B the same way, also doing nothing when team B is already shown.
     */
    public void showSecondTeamFormation() {
        if (mSelectedTeam != 1) {
            mSelectedTeam = 1;
            notifyDataSetChanged();
        }
    }

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_name)
        TextView mPlayer_name;

        @BindView(R.id.player_pos)
        TextView mPlayer_pos;
        @BindView(R.id.tshirt_no1)
        TextView mTshirt_no1;

        @BindView(R.id.lay_action1_icons)
        LinearLayout mLayAction1Icons;

        /**
         * ButterKnife.bind must run before the font calls, since it fills the fields they use.
         */
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            UIUtilities.setMediumTextFont(mPlayer_name, context);
            UIUtilities.setMediumTextFont(mPlayer_pos, context);
            UIUtilities.setMediumTextFont(mTshirt_no1, context);

        }
    }

    /**
     * Holder for the single header row shown between starters and substitutes.
     */
    static class ReplacementHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.replacement_title)
        TextView mReplacementHeader;


        ReplacementHeaderVH(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            UIUtilities.setMediumTextFont(mReplacementHeader, context);
        }
    }


}
