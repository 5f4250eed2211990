/*
 * Builds a league standings list for a pinned-section ListView. The constructor turns each
 * Standings entry into a GroupItem and puts a single header item in front of them. getView then
 * binds those items to a recycled standing_row layout. The header uses view type 1 and team rows
 * use type 0; that value drives view recycling, the styling branch in getView, and which row the
 * list pins. Team rows alternate background colors, load the club logo through Glide at a fixed
 * size, and open the team profile when the logo is tapped, finding the club in the original
 * standings list by position.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.hb.views.PinnedSectionListView;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Standings;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.items.GroupItem;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class StandingsPinnedAdapter extends ArrayAdapter<GroupItem>
    implements PinnedSectionListView.PinnedSectionListAdapter {

  /**
   * Context used to inflate rows, read colors and dimensions, apply fonts and scope Glide
   * requests.
   */
  private final Context mActivity;
  /**
   * Size handed to Glide's override for every logo, taken from the champion_list_holder drawable.
   * That drawable is also the placeholder, so a loaded logo takes the same footprint as the
   * placeholder; Glide reads index 0 as width and index 1 as height.
   */
  private final int[] mImageDim;
  /**
   * Kept only so the logo click can fetch the club id. Its indexes equal adapter positions minus
   * one, so its order must stay in step with the items built from it.
   */
  private ArrayList<Standings> mStandings;

  /**
   * Caches a row's child views once per inflated row so rebinding avoids repeated lookups. It is
   * stored on the row under the view_holder_tag key.
   */
  private static class StandingsViewHolder {
    TextView mTvTeamRank;
    ImageView mIvTeamLogo;
    TextView mTvTeamName;
    TextView mTvTeamPlayedMatches;
    LinearLayout mLlTeamLogoContainer;
    TextView mTvTeamHomePoints;
    TextView mTvTeamAwayPoints;
    TextView mTvTeamWins;
    TextView mTvTeamLosses;
    TextView mTvTeamDraws;
    TextView mTvTeamForGoals;
    TextView mTvTeamAgainstGoals;
    TextView mTvTeamDiffGoals;
    TextView mTvTeamScore;
  }


  /**
   * Items are copied into GroupItems here, once, so later changes to the passed list do not reach
   * the rows. The layout id given to super is not used for drawing, because getView inflates its
   * own rows.
   */
  public StandingsPinnedAdapter(Context activity, ArrayList<Standings> standings) {
    super(activity, R.layout.standing_row);
    this.mActivity = activity;
    this.mStandings = standings;
    prepareViewData(standings);
    mImageDim = UIUtilities.getWidthAndHeightOfDrawable(activity, R.drawable.champion_list_holder);
  }


  /**
   * Returns 1 for the header and 0 for team rows. ListView uses this together with
   * getViewTypeCount, so a recycled view passed in as v always comes from a row of the same type.
   */
  @Override
  public int getItemViewType(int position) {
    GroupItem item = getItem(position);
    return item.getViewType();
  }

  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    final GroupItem item = getItem(position);
    StandingsViewHolder standingsViewHolder;

    // A new row builds its holder and sets its fonts once. A recycled row reuses the holder stored
    // under the same tag key.
    if (v == null) {
      standingsViewHolder = new StandingsViewHolder();
      v = LayoutInflater.from(mActivity).inflate(R.layout.standing_row, parent, false);
      rowViewInit(v, standingsViewHolder);
      v.setTag(R.string.view_holder_tag, standingsViewHolder);
    } else {
      standingsViewHolder = (StandingsViewHolder) v.getTag(R.string.view_holder_tag);
    }

    // Stores the current position on the row; settingStandingRowData reads it back.
    v.setTag(R.string.current_pos_tag, position);

    // The header row binds no text, so it shows whatever the standing_row layout defines. It gets
    // the header colors and font size, with the logo hidden.
    if (item.getViewType() == 1) {
      standingsViewHolder.mIvTeamLogo.setVisibility(View.GONE);
      setRowStyle(v, standingsViewHolder, R.color.champs_row_bg,
          R.color.scorer_team, mActivity.getResources()
              .getDimension(R.dimen.champs_standing_title_row_font_size));
    } else {
      settingStandingRowData(v, standingsViewHolder, item, position);
    }
    return v;
  }


  /**
   * Fills the adapter with one header item followed by one item per standing, in list order, so
   * team i sits at adapter position i + 1. Each number is turned into a String here. For example,
   * the third standing (i = 2) gets the string "3" as its fifth argument and availableRank 3 as
   * its last. An empty list leaves only the header.
   */
  private void prepareViewData(ArrayList<Standings> standings) {
    int availableRank = 1;
    // pinned title row
    add(new GroupItem(1, 0, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, false, 0, 0));
    for (int i = 0; i < standings.size(); i++) {
      Standings standing = standings.get(i);
      add(new GroupItem(0, standing.getClub().getClub_id(), standing.getClub().getClub_name(),
          standing.getClub().getClub_logo_url(),
          String.valueOf(i + 1), String.valueOf(
          standing.getScore()),
          String.valueOf(standing.getForGoals()), String.valueOf(standing.getAgainstGoals()),
          String.valueOf(standing.getGoalDiff()), String.valueOf(standing.getHome()),
          String.valueOf(standing.getAway()), String.valueOf(standing.getLoss()),
          String.valueOf(standing.getDraw()), String.valueOf(standing.getWins()),
          String.valueOf(standing.getWins1()), String.valueOf(standing.getWins2()),
          String.valueOf(standing.getLoss1()), String.valueOf(standing.getLoss2()),
          String.valueOf(standing.getPlayed()), true, 0, availableRank++));
    }
  }


  /**
   * Looks up every child view once for a newly inflated row and applies the medium font.
   * findViewById returns null when the layout has no view with that id. The eight statistic
   * columns are null-checked here and at every later use. Rank, logo, name, played and score are
   * used without checks, so standing_row must contain those.
   */
  private void rowViewInit(View view, StandingsViewHolder standingsViewHolder) {
    standingsViewHolder.mTvTeamRank = view.findViewById(R.id.team_rank);
    UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamRank, mActivity);
    standingsViewHolder.mIvTeamLogo = view.findViewById(R.id.team_logo);
    standingsViewHolder.mIvTeamLogo.setVisibility(View.VISIBLE);
    standingsViewHolder.mTvTeamName = view.findViewById(R.id.team_name);
    UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamName, mActivity);
    standingsViewHolder.mTvTeamPlayedMatches = view.findViewById(R.id.team_matches_played);
    UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamPlayedMatches, mActivity);
    standingsViewHolder.mLlTeamLogoContainer = view.findViewById(R.id.team_logo_container);
    standingsViewHolder.mTvTeamHomePoints = view.findViewById(R.id.home);
    if (standingsViewHolder.mTvTeamHomePoints != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamHomePoints, mActivity);
    }
    standingsViewHolder.mTvTeamAwayPoints = view.findViewById(R.id.away);
    if (standingsViewHolder.mTvTeamAwayPoints != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamAwayPoints, mActivity);
    }
    standingsViewHolder.mTvTeamWins = view.findViewById(R.id.win);
    if (standingsViewHolder.mTvTeamWins != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamWins, mActivity);
    }
    standingsViewHolder.mTvTeamLosses = view.findViewById(R.id.loss);
    if (standingsViewHolder.mTvTeamLosses != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamLosses, mActivity);
    }
    standingsViewHolder.mTvTeamDraws = view.findViewById(R.id.draw);
    if (standingsViewHolder.mTvTeamDraws != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamDraws, mActivity);
    }
    standingsViewHolder.mTvTeamForGoals = view.findViewById(R.id.for_goals);
    if (standingsViewHolder.mTvTeamForGoals != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamForGoals, mActivity);
    }
    standingsViewHolder.mTvTeamAgainstGoals = view.findViewById(R.id.against_goals);
    if (standingsViewHolder.mTvTeamAgainstGoals != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamAgainstGoals, mActivity);
    }
    standingsViewHolder.mTvTeamDiffGoals = view.findViewById(R.id.goals_diff);
    if (standingsViewHolder.mTvTeamDiffGoals != null) {
      UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamDiffGoals, mActivity);
    }
    standingsViewHolder.mTvTeamScore = view.findViewById(R.id.team_score);
    UIUtilities.setMediumTextFont(standingsViewHolder.mTvTeamScore, mActivity);
  }


  /**
   * Binds one team row in this order: background by position parity, logo visibility, logo load,
   * click handler, then all text fields.
   */
  private void settingStandingRowData(View v, StandingsViewHolder standingsViewHolder,
      final GroupItem item, final int position) {
    float championRowTextSize = mActivity.getResources().getDimension(
        R.dimen.champs_standing_data_row_font_size);

    // Position 0 is the header, so the first team at position 1 gets the white background. The
    // second team at position 2 gets grey, and the colors keep alternating.
    if (position % 2 == 0) {
      standingsViewHolder.mIvTeamLogo.setVisibility(View.VISIBLE);

      // Only grey rows hide the logo when the URL is null. White rows keep the ImageView visible,
      // and loadImageUrl then clears it.
      int tagPos = (int) v.getTag(R.string.current_pos_tag);
      if (tagPos == position) {
        if (item.getImageUrl() != null) {
          standingsViewHolder.mIvTeamLogo.setVisibility(View.VISIBLE);
        } else {
          standingsViewHolder.mIvTeamLogo.setVisibility(View.GONE);
        }
      }
      setRowStyle(v, standingsViewHolder, R.color.grey_row, R.color.champ_name,
          championRowTextSize);
    } else {
      standingsViewHolder.mIvTeamLogo.setVisibility(View.VISIBLE);
      setRowStyle(v, standingsViewHolder, R.color.white_bg, R.color.champ_name,
          championRowTextSize);
    }
    // Runs on every bind, including rows with no URL. This way a recycled ImageView never keeps a
    // logo or a pending request from the team it showed before.
    loadImageUrl(item.getImageUrl(), standingsViewHolder.mIvTeamLogo);

    // A new listener is set on each bind, so the captured position and item always match the team
    // currently shown.
    standingsViewHolder.mIvTeamLogo.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (getContext() != null) {
          // position 0 is the title row, so standings are shifted by one
          UIManager.openTeamProfile(mStandings.get(position - 1).getClub().getClub_id(), getContext(),
              item.getImageUrl(), item.getTitle(), standingsViewHolder.mIvTeamLogo,
              standingsViewHolder.mTvTeamName);
        }
      }
    });

    standingsViewHolder.mTvTeamRank.setText(item.getRank());
    standingsViewHolder.mTvTeamName.setText(item.getTitle());
    // The played count is the home and away strings parsed back to integers and added. For
    // example, "10" and "9" give "19".
    standingsViewHolder.mTvTeamPlayedMatches.setText(String.valueOf((Integer.valueOf(item.getHome
        ())+Integer.valueOf(item.getAway()))));
    if (standingsViewHolder.mTvTeamHomePoints != null) {
      standingsViewHolder.mTvTeamHomePoints.setText(item.getHome());
    }
    if (standingsViewHolder.mTvTeamAwayPoints != null) {
      standingsViewHolder.mTvTeamAwayPoints.setText(item.getAway());
    }
    if (standingsViewHolder.mTvTeamWins != null) {
      standingsViewHolder.mTvTeamWins.setText(item.getWins());
    }
    if (standingsViewHolder.mTvTeamLosses != null) {
      standingsViewHolder.mTvTeamLosses.setText(item.getLoss());
    }
    if (standingsViewHolder.mTvTeamDraws != null) {
      standingsViewHolder.mTvTeamDraws.setText(item.getDraw());
    }
    if (standingsViewHolder.mTvTeamForGoals != null) {
      standingsViewHolder.mTvTeamForGoals.setText(item.getForGoals());
    }
    if (standingsViewHolder.mTvTeamAgainstGoals != null) {
      standingsViewHolder.mTvTeamAgainstGoals.setText(item.getAgainstGoals());
    }
    if (standingsViewHolder.mTvTeamDiffGoals != null) {
      standingsViewHolder.mTvTeamDiffGoals.setText(item.getGoalDiff());
    }
    standingsViewHolder.mTvTeamScore.setText(item.getScore());
  }


  /**
   * A null view is ignored. A null or empty URL goes to the clear branch, which cancels any Glide
   * request still bound to the view.
   */
  private void loadImageUrl(final String imageUrl, ImageView ivImageViewRef) {
    if (ivImageViewRef != null) {
      if (!TextUtils.isEmpty(imageUrl)) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(mActivity)
            .load(imageUrl);
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.champion_list_holder);
        // The placeholder shows until the logo arrives, and override makes Glide decode the image
        // at mImageDim's size rather than the view's measured size.
        requestBuilder.apply(options
            .override(mImageDim[0], mImageDim[1])).into(ivImageViewRef);
      } else {
        Glide.with(mActivity).clear(ivImageViewRef);
      }
    }
  }


  /**
   * getDimension returns pixels already scaled for the display, so sizes are set with
   * COMPLEX_UNIT_PX to avoid scaling them twice. Every call resets the background, sizes and
   * colors, because recycled rows keep the style of their previous position.
   */
  private void setRowStyle(View v, StandingsViewHolder standingsViewHolder, int bgColorId,
      int textColorId, float textSize) {
    int rowBgColor = ContextCompat.getColor(mActivity, bgColorId);
    int rowTextColor = ContextCompat.getColor(mActivity, textColorId);
    v.setBackgroundColor(rowBgColor);
    standingsViewHolder.mTvTeamRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    standingsViewHolder.mTvTeamRank.setTextColor(rowTextColor);
    standingsViewHolder.mTvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    standingsViewHolder.mTvTeamName.setTextColor(rowTextColor);
    standingsViewHolder.mTvTeamPlayedMatches.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    standingsViewHolder.mTvTeamPlayedMatches.setTextColor(rowTextColor);
    if (standingsViewHolder.mTvTeamHomePoints != null) {
      standingsViewHolder.mTvTeamHomePoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamHomePoints.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamAwayPoints != null) {
      standingsViewHolder.mTvTeamAwayPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamAwayPoints.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamWins != null) {
      standingsViewHolder.mTvTeamWins.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamWins.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamLosses != null) {
      standingsViewHolder.mTvTeamLosses.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamLosses.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamDraws != null) {
      standingsViewHolder.mTvTeamDraws.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamDraws.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamForGoals != null) {
      standingsViewHolder.mTvTeamForGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamForGoals.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamAgainstGoals != null) {
      standingsViewHolder.mTvTeamAgainstGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamAgainstGoals.setTextColor(rowTextColor);
    }
    if (standingsViewHolder.mTvTeamDiffGoals != null) {
      standingsViewHolder.mTvTeamDiffGoals.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      standingsViewHolder.mTvTeamDiffGoals.setTextColor(rowTextColor);
    }
    standingsViewHolder.mTvTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    standingsViewHolder.mTvTeamScore.setTextColor(rowTextColor);
  }


  /**
   * Pins only the header type, so the header row stays at the top while team rows scroll under it.
   */
  @Override
  public boolean isItemViewTypePinned(int viewType) {
    return viewType == 1;
  }

  /**
   * Must cover every value getItemViewType returns, here 0 and 1. ListView expects view types in
   * the range from 0 to this count minus one.
   */
  @Override
  public int getViewTypeCount() {
    return 2;
  }
}
