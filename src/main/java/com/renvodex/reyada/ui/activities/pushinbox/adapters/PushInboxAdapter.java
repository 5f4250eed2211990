/*
 * Feeds a RecyclerView of push inbox rows from a list of PushInboxModel, binding each row's title,
 * image, read background and selection state. Selection is kept apart from the items, as a sparse
 * map from adapter position to true. toggleSelection and unSelectAllItems change that map and then
 * trigger a rebind through notify calls. onBindViewHolder reads the map to decide which of two
 * image views the holder shows, cross-fading between them. reload swaps the list without touching
 * the selection map.
 */
package com.renvodex.reyada.ui.activities.pushinbox.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxModel;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class PushInboxAdapter extends RecyclerView.Adapter<PushInboxAdapter.NotificationViewHolder> {

    /**
     * Never null after the constructor or reload, since null input becomes an empty list;
     * getItemCount and onBindViewHolder rely on this.
     */
    private List<PushInboxModel> mPushInboxModelList;
    private final Context mContext;
    /**
     * Used to inflate the view
     */
    private final LayoutInflater mInflater;
    /**
     * Hold all selected ids
     */
    private final SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();


    /**
     * Constructor takes the list of the push inbox items
     *
     * @param list is List containing all push inbox items
     */
    public PushInboxAdapter(List<PushInboxModel> list, Context context) {
        // A null list gives an empty adapter, so getItemCount returns 0 instead of failing.
        if (list != null) {
            mPushInboxModelList = list;
        } else {
            mPushInboxModelList = new ArrayList<>();
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row root's layout params are kept.
        View view = mInflater.inflate(R.layout.push_inbox_activtiy_list_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        PushInboxModel item = mPushInboxModelList.get(position);
        if (item != null) {
            holder.mNotificationTitle.setText(item.getItem_text());
            loadNotificationImage(item.getImage_url(), holder.mNotificationPhoto);
            holder.setSetReading(item.getIsRead());
            // The map lookup returns false for any position that was never selected or has been
            // deselected.
            holder.setSetSelected(mSelectedItemsIds != null && mSelectedItemsIds.get(position));
        }
    }

    /**
     * An empty URL, missing context or missing view skips the load; an empty URL also clears the
     * view. Any error from loading is logged and never reaches onBindViewHolder.
     */
    private void loadNotificationImage(String notificationImageUrl, ImageView imageView) {
        try {
            if (mContext == null
                    || imageView == null) {
                return;
            }
            if (TextUtils.isEmpty(notificationImageUrl)) {
                Glide.with(mContext).clear(imageView);
                return;
            }
            // The load is asynchronous; starting a new request on a view replaces the one still
            // tied to it, so a recycled row does not end up with the previous row's image.
            Glide.with(mContext)
                    .load(notificationImageUrl)
                    .into(imageView);
        } catch (Throwable t) {
            Logger.Log_E(t);
        }
    }

    @Override
    public int getItemCount() {
        return mPushInboxModelList.size();
    }

    /**
     * Clear the list and reload a new one
     *
     * @param list New list
     */
    public void reload(List<PushInboxModel> list) {
        if (list == null) {
            mPushInboxModelList = new ArrayList<>();
        } else {
            mPushInboxModelList = list;
        }
        // A full refresh is used because the whole list is replaced and no diff is computed.
        notifyDataSetChanged();
    }

    public void unSelectAllItems() {
        // Notifies only when something was selected, avoiding a needless full rebind.
        if (mSelectedItemsIds != null && mSelectedItemsIds.size() > 0) {
            mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isItemsSelected() {
        // Works as "any selected" because deselected positions are deleted, not stored as false.
        return mSelectedItemsIds != null && mSelectedItemsIds.size() > 0;
    }

    public void toggleSelection(int position) {
        // An absent key reads as false, so toggling position 3 first stores 3→true and toggling it
        // again deletes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }


    private void selectView(int position, boolean value) {
        if (value) {
            // Deleting instead of storing false keeps size() equal to the number of selected rows,
            // which isItemsSelected and unSelectAllItems depend on.
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        // Rebinds only this row, which runs setSetSelected and starts its cross-fade.
        notifyItemChanged(position);
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live map itself, so changes a caller makes reach the adapter without any
        // notify call.
        return mSelectedItemsIds;
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_title)
        TextView mNotificationTitle;
        @BindView(R.id.notification_photo)
        ImageView mNotificationPhoto;
        @BindView(R.id.notification_photo_selected)
        ImageView mNotificationPhotoSelectedIcon;
        @BindView(R.id.pushInboxView)
        RelativeLayout mPushInboxView;

        NotificationViewHolder(View view) {
            super(view);
            // Fills the annotated fields; they are null until this runs, so it must come before
            // any setter.
            ButterKnife.bind(this, view);
        }

        void setSetReading(boolean readOrNot) {
            mPushInboxView.setBackgroundResource(readOrNot
                    ? R.color.PIM_read_row_bg : R.color.PIM_unread_row_bg);
        }

        void setSetSelected(boolean readOrNot) {
            // true fades in the selected icon over the photo; false fades back to the photo.
            if (readOrNot) {
                switchViews(mNotificationPhotoSelectedIcon, mNotificationPhoto);
            } else {
                switchViews(mNotificationPhoto, mNotificationPhotoSelectedIcon);
            }
        }

        /**
         * Switches two views with a cross fade animation
         *
         * @param inView  View that fades in
         * @param outView Views that fades out
         */
        private void switchViews(final View inView, final View outView) {
            // Stops any fade still running from an earlier call before a new one starts.
            inView.clearAnimation();
            outView.clearAnimation();

            // The outgoing view is made visible so its fade-out can be seen, while the incoming
            // view stays hidden until then.
            inView.setVisibility(View.INVISIBLE);
            outView.setVisibility(View.VISIBLE);

            anim_out = AnimationUtils.loadAnimation(outView.getContext(), R.anim.fade_out);
            anim_in = AnimationUtils.loadAnimation(inView.getContext(), R.anim.fade_in);

            anim_out.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                // The fade-in starts only when the fade-out ends, with visibility swapped first so
                // the incoming view is the one left showing.
                @Override
                public void onAnimationEnd(Animation animation) {
                    inView.setVisibility(View.VISIBLE);
                    outView.setVisibility(View.INVISIBLE);
                    inView.startAnimation(anim_in);
                }
            });
            outView.startAnimation(anim_out);
        }

        // Animation
        private Animation anim_in;
        /**
         * Both are reassigned on every switchViews call, and the listener reads anim_in at the
         * moment the fade-out ends.
         */
        private Animation anim_out;
    }
}
