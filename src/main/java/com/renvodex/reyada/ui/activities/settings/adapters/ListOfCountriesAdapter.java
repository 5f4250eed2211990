/*
 * Backs the country list of TimeZoneSettingsActivity. Each row shows a country name and a flag
 * loaded with Glide. Tapping a row closes the task's activities and restarts the app at
 * SplashActivity, passing that country's ip as the "ip" extra. The adapter and every holder share
 * one country list and one activity, and a holder looks up its item at tap time using its current
 * adapter position.
 */
package com.renvodex.reyada.ui.activities.settings.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.items.response.CountryListItemResponse;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;

import java.util.ArrayList;

public class ListOfCountriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list reference it was given, so later changes to that list appear only after a
     * notify call.
     */
    private ArrayList<CountryListItemResponse> mCountries;
    protected Context mContext;
    private Activity mActivity;

    public ListOfCountriesAdapter(ArrayList<CountryListItemResponse> countries,
                                  Context context,
                                  Activity activity) {
        super();
        mCountries = countries;
        mContext = context;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View mCountryListItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_list_item
                , parent, false);
        // The holder receives the whole list, not one element, because the clicked item is found
        // only when the tap happens.
        return new CountryViewHolder(mCountryListItemView, mContext, mActivity, mCountries);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryVH = (CountryViewHolder) holder;
        countryVH.mCountryName.setText(mCountries.get(position).getName());
        // Glide crops the flag to fill its frame at 75 by 50 pixels; loading into a reused view
        // replaces any earlier request for that view.
        Glide.with(mContext)
                .load(mCountries.get(position).getFlag())
                .apply(new RequestOptions().centerCrop().override(75, 50))
                .into(countryVH.mFlagImage);

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mCountries.size();
    }


    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name)
        NotoKufiArabicRegularTextView mCountryName;

        @BindView(R.id.time_offset)
        NotoKufiArabicRegularTextView mTimeOffset;

        @BindView(R.id.flag_image)
        ImageView mFlagImage;

        @BindView(R.id.container_view)
        RelativeLayout mContainer;

        protected Context mContext;
        private Activity mActivity;

        CountryViewHolder(View itemView, Context context, Activity activity, ArrayList<CountryListItemResponse> mCountries) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = context;
            mActivity = activity;

            // The listener reads getAdapterPosition at tap time, so it stays correct after the
            // holder is reused for another row.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, SplashActivity.class);
                intent.putExtra("ip", mCountries.get(getAdapterPosition()).getIp());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // finishAffinity closes this activity and those beneath it in the task that
                    // share its affinity. The ActivityCompat branch covers releases before Jelly
                    // Bean, which lack this method.
                    mActivity.finishAffinity();
                } else {
                    ActivityCompat.finishAffinity(mActivity);
                }
                // SplashActivity starts after the task's activities are finishing, so it becomes
                // the remaining screen.
                mActivity.startActivity(intent);
                mActivity.finish();
            });
        }
    }
}
