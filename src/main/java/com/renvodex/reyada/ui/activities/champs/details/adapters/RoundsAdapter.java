/*
 * Feeds Round rows to a BaseAdapter list view, showing each round's name in a rounds_row layout.
 * Recycled rows keep their RoundViewHolder as the view tag, so the name view is looked up only
 * when a row is inflated. A null round list is replaced by an empty one, so the count is then 0.
 */
package com.renvodex.reyada.ui.activities.champs.details.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Round;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoundsAdapter extends BaseAdapter {
    private final List<Round> mRounds;
    private final int mSize;
    private final LayoutInflater mInflater;

    public RoundsAdapter(Context context, ArrayList<Round> rounds) {
        //if rounds is null, use an empty list to avoid NPEs
        if (rounds != null) {
            mRounds = rounds;
        } else
        {
            mRounds = Collections.emptyList();
        }
        // The size is read once here, so getValidIndex clamps against the size the list had when
        // the adapter was built.
        mSize = mRounds.size();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(mRounds != null && mRounds.size() > 0)
            return mRounds.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return mRounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions map to the first round. For example, position 7 with 3 rounds
        // returns round 0's id, and an empty list returns 0.
        if(mRounds != null && mRounds.size() > 0)
            return mRounds.get(getValidIndex(position)).getRoundId();
        else
            return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from round data and the clamp can give two positions the same id, so they are
        // not reported as stable.
        return false;
    }

    /**
     * Clamps input index to array bounds
     * @param inputIndex an input index of the array
     * @return A valid index of the array
     */
    private int getValidIndex(int inputIndex) {
        // Negative indexes and indexes at or past mSize both fall back to 0.
        if (inputIndex < 0 || inputIndex >= mSize) {
            return 0;
        }
        return inputIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundViewHolder holder;
        // A row is inflated only when none is offered for reuse. Otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.rounds_row, parent, false);
            holder = new RoundViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (RoundViewHolder) convertView.getTag();
        }
        holder.mTvRoundName.setText(mRounds.get(position).getRoundName());
        return convertView;
    }

    /**
     * This represents the layout and content of the row in the list
     */
    private static class RoundViewHolder {
        NotoKufiArabicRegularTextView mTvRoundName;

        RoundViewHolder(View root) {
            mTvRoundName = root.findViewById(R.id.round_name);
        }
    }
}
