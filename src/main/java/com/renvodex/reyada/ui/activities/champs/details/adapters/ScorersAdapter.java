/*
 * Lists goal scorers in a RecyclerView, one row each, with rank, photo, name, club, goal count and
 * a singular or plural label. Rows alternate background colours by position. Tapping a row opens
 * PlayerProfileActivity with the player's image URL, name and id, using a shared element
 * transition of the photo and name on Lollipop and later. addMoreScorers appends further scorers
 * to the same list and refreshes every row.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Player;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.ArrayList;

public class ScorersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null or empty input is replaced with a new list so addMoreScorers can always append. A
     * non-empty list is kept by reference, so appends also change the caller's list.
     */
    private final ArrayList<Player> mAllScorers;
    private final Activity mActivity;
    /**
     * These three fields are overwritten on each click just before the extras are put. They are
     * not read anywhere else.
     */
    private String mPlayerName;
    private long mPlayerID;
    private String mImageURL;
    private final LayoutInflater mInflater;


    public ScorersAdapter(final Activity activity, ArrayList<Player> scorers) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        if (scorers != null && scorers.size() > 0)
            mAllScorers = scorers;
        else
            mAllScorers = new ArrayList<Player>(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) mInflater.inflate(R.layout.scorer_row_linear, parent, false);
        return new ScorerViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ScorerViewHolder scorerViewHolder = (ScorerViewHolder) holder;
        final Player player = mAllScorers.get(position);

        // Even positions are grey_row and odd ones scorers_row_bg, so rank 1 is grey, rank 2 uses
        // the other colour, and so on.
        if (position % 2 == 0) {
            scorerViewHolder.itemView.setBackgroundColor(mActivity.getResources().getColor(R.color.grey_row));
        } else
            scorerViewHolder.itemView.setBackgroundColor(mActivity.getResources().getColor(R.color.scorers_row_bg));

        // Rank comes from list order, not from player data: position 0 shows 1.
        scorerViewHolder.mTvPlayerRank.setText(String.valueOf(position + 1));
        // With no URL, any pending load into this recycled image view is cleared so an earlier
        // player's photo cannot arrive later, and the placeholder is set directly.
        if (!TextUtils.isEmpty(player.getPlayer_logo_url()))
            Glide.with(mActivity).load(player.getPlayer_logo_url()).apply(new RequestOptions()
                    .placeholder(R.drawable.soccerplayer_placeholder))
                    .into(scorerViewHolder.mIvPlayerImage);
        else {
            Glide.with(mActivity).clear(scorerViewHolder.mIvPlayerImage);
            scorerViewHolder.mIvPlayerImage.setImageResource(R.drawable.soccerplayer_placeholder);
        }
        scorerViewHolder.mTvPlayerName.setText(player.getPlayer_name());
        // The player's club must be non-null, or binding this row throws.
        scorerViewHolder.mTvPlayerClubName.setText(player.getPlayer_club().getClub_name());
        scorerViewHolder.mTvPlayerNumOfGoals.setText("" + player.getPlayer_num_of_goals());
        // Exactly one goal takes the singular label. Zero and two or more take the plural one.
        if (player.getPlayer_num_of_goals() == 1)
            scorerViewHolder.mTvScoreLabel.setText(mActivity.getResources().getString(R.string.goal));
        else
            scorerViewHolder.mTvScoreLabel.setText(mActivity.getResources().getString(R.string.goals));

        // attach listener to each row
        scorerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // open the player profile for this scorer
                Intent intent = new Intent(mActivity, PlayerProfileActivity.class);
                mImageURL = player.getPlayer_logo_url();
                mPlayerName = player.getPlayer_name();
                mPlayerID = player.getPlayer_id();
                intent.putExtra(mActivity.getString(R.string.playerImage), mImageURL);
                intent.putExtra(mActivity.getString(R.string.playerName), mPlayerName);
                // The id extra uses a literal key, while the image and name extras use string
                // resources.
                intent.putExtra("playerID", mPlayerID);
                // The transition names for the image and name views are the same strings used as
                // the extra keys for image and name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(mActivity,
                                    new Pair<View, String>(scorerViewHolder.mIvPlayerImage, mActivity.getString(R.string.playerImage)), new Pair<View, String>(scorerViewHolder.mTvPlayerName, mActivity.getString(R.string.playerName))
                            );
                    ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                } else
                    mActivity.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        return mAllScorers.size();
    }


    /**
     * Gives the player at the position. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Player getItem(int position) {
        return mAllScorers.get(position);
    }

    /**
     * The holder is an inner class, so each instance holds a reference to its adapter.
     */
    class ScorerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_rank)
        NotoKufiArabicRegularTextView mTvPlayerRank;
        @BindView(R.id.player_image)
        ImageView mIvPlayerImage;
        @BindView(R.id.player_name)
        NotoKufiArabicRegularTextView mTvPlayerName;
        @BindView(R.id.player_club)
        NotoKufiArabicRegularTextView mTvPlayerClubName;
        @BindView(R.id.player_score)
        NotoKufiArabicRegularTextView mTvPlayerNumOfGoals;
        @BindView(R.id.score_label)
        NotoKufiArabicRegularTextView mTvScoreLabel;

        ScorerViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Appends to the list and refreshes every row rather than only the new range. A null argument
     * makes addAll throw NullPointerException.
     */
    public void addMoreScorers(ArrayList<Player> scorers) {
        mAllScorers.addAll(scorers);
        notifyDataSetChanged();
    }


}
