/*
 * Flattens a list of groups into one list of GroupItem entries: a header item (view type 1) for
 * each group, followed by one row item (view type 0) for each of its clubs. Headers are the pinned
 * type, so PinnedSectionListView keeps the current group's title at the top while scrolling.
 * getView inflates a layout for each type, keeps a view holder in a view tag, and fills the row
 * from its item. The header holder extends the row holder, so rowViewInits and setRowStyle serve
 * both layouts, with null checks for the optional columns. Club logos load through Glide, sized to
 * the placeholder drawable.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hb.views.PinnedSectionListView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.GroupStandings;
import com.renvodex.reyada.engine.caching.database.entities.Standings;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.items.GroupItem;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

/**
 * Adapter class for population standings
 */
public class GroupStandingsAdapter extends ArrayAdapter<GroupItem> implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Width at index 0 and height at index 1 of the placeholder drawable. loadImageUrl uses them
     * as Glide's override size, so loaded logos are decoded at the placeholder's size.
     */
    private final int[] mWidthAndHeightOfDrawable;
    private Context mContext;

    public GroupStandingsAdapter(Context context,
                                 ArrayList<GroupStandings> data) {
        // getView inflates its own layouts, so the layout passed to super is not used to build
        // rows here.
        super(context, R.layout.groups_pinned_title);

        mContext = context;
        // Fills the adapter through add before the constructor returns. data, each group's
        // standings list and each standing's club must be non-null.
        prepareViewData(data);
        mWidthAndHeightOfDrawable = UIUtilities.getWidthAndHeightOfDrawable(mContext, R.drawable.champion_list_holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The item stores its own type: 1 for a group header and 0 for a club row.
        return getItem(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires getItemViewType to return values from 0 to count minus 1, so 2 covers
        // both types, 0 and 1.
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only headers are pinned, so club rows scroll under the pinned title.
        return viewType == 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final GroupItem item = getItem(position);
        // ListView passes back only a convertView of the same view type, so a holder taken from a
        // recycled view matches the branch it is used in.
        if (item.getViewType() == 1) {
            GroupViewHolder holder;
            if (convertView == null) {
                holder = new GroupViewHolder();
                row = LayoutInflater.from(mContext).inflate(
                        R.layout.groups_pinned_title, parent, false);
                // The header layout must also contain team_rank, team_name, team_matches_played
                // and team_score, because rowViewInits and setRowStyle use those views without
                // null checks.
                holder.groupName = row.findViewById(R.id.pinned_text);

                rowViewInits(row, holder);

                UIUtilities.setMediumTextFont(holder.groupName, mContext);

                holder.groupName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.champ_group_name_font_size));

                // Header styling is applied once at inflation and carries over when the view is
                // recycled, because a header view is only reused for another header. Club rows are
                // restyled on each bind, since their background depends on rank.
                setRowStyle(row, holder, R.color.champs_row_bg, R.color.scorer_team,
                        mContext.getResources().getDimension(R.dimen.champs_standing_title_row_font_size),
                        mContext.getResources().getDimension(R.dimen.champs_standing_title_row_font_size),
                        mContext.getResources().getDimension(R.dimen.champs_standing_title_row_font_size));

                row.setTag(R.string.view_holder_tag, holder);
            } else {

                holder = (GroupViewHolder) convertView
                        .getTag(R.string.view_holder_tag);
            }
            // Unlike the holder tag, which is set once, the position tag is rewritten on every
            // bind. settingStandingRowData compares against it.
            row.setTag(R.string.current_pos_tag, position);
            settingGroupRowData(holder, item);

        } else {// this is if the row is a standing
            // row
            final GroupStandingsViewHolder holder;

            if (convertView == null) {
                holder = new GroupStandingsViewHolder();
                row = LayoutInflater.from(mContext).inflate(R.layout.standing_row, parent, false);


                rowViewInits(row, holder);

                row.setTag(R.string.view_holder_tag, holder);
            } else {
                holder = (GroupStandingsViewHolder) row
                        .getTag(R.string.view_holder_tag);
            }
            row.setTag(R.string.current_pos_tag, position);
            settingStandingRowData(row, holder, item, position);
        }
        return row;
    }

    /**
     * Prepare standings & groups data
     *
     * @param data : groups with their standings
     */
    private void prepareViewData(
            ArrayList<GroupStandings> data) {

        // groupCount counts groups. viewCount rises on every add, so each item records its own
        // adapter position. For example, group A with two clubs and group B with one club gives
        // A(g0,v0), 1(g0,v1), 2(g0,v2), B(g1,v3), 1(g1,v4).
        int groupCount = 0;
        int viewCount = 0;

        for (int i = 0; i < data.size(); i++) {
            GroupStandings groupStandingsObjet = data.get(i);

            // A header carries only the group name as its title. All its stat fields are null, and
            // its flag is false where club rows pass true.
            add(new GroupItem(1, 0, groupStandingsObjet.getGroupName(), null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, groupCount, viewCount++));

            ArrayList<Standings> clubLst = groupStandingsObjet.getStandings();

            for (int j = 0; j < clubLst.size(); j++) {
                Standings cloObject = clubLst.get(j);


                // The rank comes from the club's index in its group list plus one, not from a
                // stored field, so the list order decides the ranks. Each numeric stat is turned
                // into a String once here.
                add(new GroupItem(0, cloObject.getClub().getClub_id(), cloObject.getClub().getClub_name(), cloObject.getClub().getClub_logo_url(),
                        String.valueOf(j + 1), String.valueOf(cloObject.getScore()),
                        String.valueOf(cloObject.getForGoals()), String.valueOf(cloObject.getAgainstGoals()), String.valueOf(cloObject.getGoalDiff()),
                        String.valueOf(cloObject.getHome()), String.valueOf(cloObject.getAway()),
                        String.valueOf(cloObject.getLoss()), String.valueOf(cloObject.getDraw()),
                        String.valueOf(cloObject.getWins()), String.valueOf(cloObject.getWins1()),
                        String.valueOf(cloObject.getWins2()), String.valueOf(cloObject.getLoss1()), String.valueOf(cloObject.getLoss2()),
                        String.valueOf(cloObject.getPlayed()), true, groupCount, viewCount++));

            }
            groupCount++;

        }
    }

    private void settingGroupRowData(final GroupViewHolder holder, GroupItem item) {
        holder.groupName.setText(item.getTitle());

    }

    /**
     * The columns from home through goals_diff may be missing from a layout, so they are left null
     * and checked wherever they are used.
     */
    private void rowViewInits(View row, GroupStandingsViewHolder holder) {

        holder.teamRank = row.findViewById(R.id.team_rank);

        UIUtilities.setMediumTextFont(holder.teamRank, mContext);
        holder.teamLogo = row.findViewById(R.id.team_logo);

        holder.teamName = row.findViewById(R.id.team_name);

        UIUtilities.setMediumTextFont(holder.teamName, mContext);
        holder.teamPlayedMatches = row.findViewById(R.id.team_matches_played);
        UIUtilities.setMediumTextFont(holder.teamPlayedMatches, mContext);
        holder.teamHomePoints = row.findViewById(R.id.home);

        if (holder.teamHomePoints != null) {
            UIUtilities.setMediumTextFont(holder.teamHomePoints, mContext);
        }

        holder.teamAwayPoints = row.findViewById(R.id.away);

        if (holder.teamAwayPoints != null) {
            UIUtilities.setMediumTextFont(holder.teamAwayPoints, mContext);
        }

        holder.teamWins = row.findViewById(R.id.win);

        if (holder.teamWins != null) {
            UIUtilities.setMediumTextFont(holder.teamWins, mContext);
        }

        holder.teamLosses = row.findViewById(R.id.loss);

        if (holder.teamLosses != null) {
            UIUtilities.setMediumTextFont(holder.teamLosses, mContext);
        }

        holder.teamDraws = row.findViewById(R.id.draw);

        if (holder.teamDraws != null) {
            UIUtilities.setMediumTextFont(holder.teamDraws, mContext);
        }

        holder.teamForGoals = row.findViewById(R.id.for_goals);

        if (holder.teamForGoals != null) {
            UIUtilities.setMediumTextFont(holder.teamForGoals, mContext);
        }
        holder.teamAgainstGoals = row.findViewById(R.id.against_goals);

        if (holder.teamAgainstGoals != null) {
            UIUtilities.setMediumTextFont(holder.teamAgainstGoals, mContext);
        }
        holder.teamDiffGoals = row.findViewById(R.id.goals_diff);

        if (holder.teamDiffGoals != null) {
            UIUtilities.setMediumTextFont(holder.teamDiffGoals, mContext);
        }
        holder.teamScore = row.findViewById(R.id.team_score);
        UIUtilities.setMediumTextFont(holder.teamScore, mContext);
    }

    /**
     * Set text views & standing row data
     *
     * @param row      : standing row to add data to it
     * @param holder   : view holder assigned to that row
     * @param position : view position
     */
    private void settingStandingRowData(View row,
                                        final GroupStandingsViewHolder holder, final GroupItem item, final int position) {

        // The background alternates with the parity of the rank: rank "3" gets the odd colour and
        // "4" the even one. Ranks restart at 1 in each group, so every group begins with the same
        // colour. The rank must parse as an integer.
        int color = UIUtilities.isEven(Integer.parseInt(item.getRank())) ? R.color.group_standing_even_row_bg : R.color.group_standing_odd_row_bg;
        setRowStyle(row, holder, color
                , R.color.champ_name,
                mContext.getResources().getDimension(R.dimen.champs_standing_data_row_font_size),
                mContext.getResources().getDimension(R.dimen.champs_standing_data_row_font_size),
                mContext.getResources().getDimension(R.dimen.champs_standing_data_row_font_size));
        holder.teamRank.setText(item.getRank());
        holder.teamName.setText(item.getTitle());

        // to prevent the faster scrolling prevent the image in wrong place
        if (((Integer) row.getTag(R.string.current_pos_tag)).intValue() == position) {
            loadImageUrl(
                    item.getImageUrl(),
                    holder.teamLogo);

            // The listener is replaced on each bind, so it captures this bind's position, item and
            // views. It opens the team profile using the club id of the item at that position.
            holder.teamLogo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getContext() != null) {
                        UIManager.openTeamProfile(getItem(position).getClubID(), getContext(), item.getImageUrl(), item.getTitle(), holder.teamLogo, holder.teamName);
                        Logger.Log_I(" " + position);
                    }

                }
            });
        }
        holder.teamPlayedMatches.setText(item.getPlayed());

        if (holder.teamHomePoints != null) {
            holder.teamHomePoints.setText(item.getHome());
        }

        if (holder.teamAwayPoints != null) {
            holder.teamAwayPoints.setText(item.getAway());
        }

        if (holder.teamWins != null) {
            holder.teamWins.setText(item.getWins());
        }

        if (holder.teamLosses != null) {
            holder.teamLosses.setText(item.getLoss());
        }

        if (holder.teamDraws != null) {
            holder.teamDraws.setText(item.getDraw());
        }

        if (holder.teamForGoals != null) {
            holder.teamForGoals.setText(item.getForGoals());
        }
        if (holder.teamAgainstGoals != null) {
            holder.teamAgainstGoals.setText(item.getAgainstGoals());
        }
        if (holder.teamDiffGoals != null) {
            holder.teamDiffGoals.setText(item.getGoalDiff());
        }
        holder.teamScore.setText(item.getScore());


    }

    /**
     * Sizes are in pixels, as getDimension returns. Colours are resource ids resolved on every
     * call. Both callers pass the same size for rank, name and data.
     */
    private void setRowStyle(View row, GroupStandingsViewHolder holder, int bgColor, int textColor, float rankSize, float nameSize, float dataSize) {
        row.setBackgroundColor(mContext.getResources().getColor(bgColor));

        holder.teamRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankSize);
        holder.teamRank.setTextColor(mContext.getResources().getColor(textColor));

        holder.teamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
        holder.teamName.setTextColor(mContext.getResources().getColor(textColor));


        holder.teamPlayedMatches.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        holder.teamPlayedMatches.setTextColor(mContext.getResources().getColor(textColor));


        if (holder.teamHomePoints != null) {
            holder.teamHomePoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamHomePoints.setTextColor(mContext.getResources().getColor(textColor));
        }

        if (holder.teamAwayPoints != null) {
            holder.teamAwayPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamAwayPoints.setTextColor(mContext.getResources().getColor(textColor));
        }

        if (holder.teamWins != null) {
            holder.teamWins.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamWins.setTextColor(mContext.getResources().getColor(textColor));
        }

        if (holder.teamLosses != null) {
            holder.teamLosses.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamLosses.setTextColor(mContext.getResources().getColor(textColor));
        }

        if (holder.teamDraws != null) {
            holder.teamDraws.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamDraws.setTextColor(mContext.getResources().getColor(textColor));
        }
        if (holder.teamForGoals != null) {
            holder.teamForGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamForGoals.setTextColor(mContext.getResources().getColor(textColor));
        }
        if (holder.teamAgainstGoals != null) {
            holder.teamAgainstGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamAgainstGoals.setTextColor(mContext.getResources().getColor(textColor));
        }
        if (holder.teamDiffGoals != null) {
            holder.teamDiffGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
            holder.teamDiffGoals.setTextColor(mContext.getResources().getColor(textColor));
        }
        holder.teamScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        holder.teamScore.setTextColor(mContext.getResources().getColor(textColor));


    }

    /**
     * The placeholder is shown until the logo is loaded.
     */
    private void loadImageUrl(String url, ImageView holder) {
        // For a null or empty URL nothing loads, and the view keeps its visibility while an
        // earlier load into it is cleared.
        if (holder != null && !TextUtils.isEmpty(url)) {
            holder.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.champion_list_holder)
                            .override(mWidthAndHeightOfDrawable[0], mWidthAndHeightOfDrawable[1])).into(holder);

        } else if (holder != null) {
            Glide.with(mContext).clear(holder);
        }

    }

    /**
     * Holds the text and image views of a club row. A field stays null when its layout lacks that
     * id.
     */
    private class GroupStandingsViewHolder {


        TextView teamRank;
        ImageView teamLogo;
        TextView teamName;
        TextView teamPlayedMatches;
        TextView teamHomePoints;
        TextView teamAwayPoints;
        TextView teamWins;
        TextView teamLosses;
        TextView teamDraws;
        TextView teamForGoals;
        TextView teamAgainstGoals;
        TextView teamDiffGoals;
        TextView teamScore;
    }

    /**
     * Extends the row holder so a header holder can be passed to rowViewInits and setRowStyle,
     * which take the base type.
     */
    private class GroupViewHolder extends GroupStandingsViewHolder {

        TextView groupName;

    }

}
