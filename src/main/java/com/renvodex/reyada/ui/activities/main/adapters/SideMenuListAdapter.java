/*
 * Supplies side-menu rows from a list of SideMenuRow items. It inflates side_menu_list_item only
 * when no recycled row is offered and caches the title view in a ViewHolder tag. Only the last two
 * positions can get a trailing icon, and only when their title matches the settings or
 * received-notification string.
 */
package com.renvodex.reyada.ui.activities.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.main.entities.SideMenuRow;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.List;

public class SideMenuListAdapter extends BaseAdapter {

    private final List<SideMenuRow> mSideMenuRowList;
    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public SideMenuListAdapter(List<SideMenuRow> sideMenuRowList,Context context) {
        mSideMenuRowList = sideMenuRowList;
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext=context;
    }

    @Override
    public int getCount() {
        return mSideMenuRowList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSideMenuRowList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order doesn't
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored as the tag for later reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.side_menu_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SideMenuRow sideMenuRow = mSideMenuRowList.get(position);
        holder.titleView.setText(sideMenuRow.getTitle());

        // With 6 rows, position 4 is checked for the settings title and position 5 for the
        // notification title; positions 0 to 3 go to the last branch.
        if(position==mSideMenuRowList.size()-2){
            // The icon is added only when the title just set equals the localized string.
            if (holder.titleView.getText().equals(mContext.getString(R.string.settings))) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.settings, 0);

            }
        }
        else if(position==mSideMenuRowList.size()-1){
            if (holder.titleView.getText().equals(mContext.getString(R.string.received_notification))) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.received_notification_icon, 0);
            }
        }
        else {
            // Clearing drawables here matters because a recycled view may still carry an icon from
            // one of the last two positions.
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        return convertView;
    }

    /**
     * Keeps the title view so getView skips findViewById on recycled rows.
     */
    private static class ViewHolder {
        private final NotoKufiArabicRegularTextView titleView;

        public ViewHolder(View root) {
            titleView = (NotoKufiArabicRegularTextView) root.findViewById(R.id.title);
        }
    }
}
