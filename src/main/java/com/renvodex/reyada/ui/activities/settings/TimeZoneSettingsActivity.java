/*
 * Shows a list of countries fetched through the ServiceActivity request flow and lets the user
 * pick one. onCreate binds the views and starts the request. The overrides below receive the
 * outcome: sendDataTobeShown gets a CountriesListResponse and handleException gets a failure, and
 * each hides the progress bar first. The list is built by ListOfCountriesAdapter, which is given
 * this activity so that tapping a row can restart the app at SplashActivity. A static flag starts
 * as true, and is cleared when the user leaves with back or the toolbar home button.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.items.response.CountriesListResponse;
import com.renvodex.reyada.engine.business.items.response.CountryListItemResponse;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.settings.adapters.ListOfCountriesAdapter;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;

public class TimeZoneSettingsActivity extends ServiceActivity {

    @BindView(R.id.list_of_countries)
    RecyclerView mListOfCountries;

    @BindView(R.id.loading_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;

    /**
     * Because the field is static, its value is shared by every instance for the life of the
     * process. Within this class it is only cleared, in onBackPressed, so once false it stays
     * false unless the setter below is called.
     */
    static boolean isChooseCountryFromTimeZoneSettingsActivity = true;

    public static boolean isChooseCountryFromTimeZoneSettingsActivity() {
        return isChooseCountryFromTimeZoneSettingsActivity;
    }

    public static void setChooseCountryFromTimeZoneSettingsActivity(
            boolean isChooseCountryFromTimeZoneSettingsActivity) {
        TimeZoneSettingsActivity.isChooseCountryFromTimeZoneSettingsActivity =
                isChooseCountryFromTimeZoneSettingsActivity;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("TimeZoneSettingsActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_zone_settings_activity);
        // The portrait lock applies only below Android O; on O and later the requested orientation
        // is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The views must be bound before the request starts, because both result overrides write
        // to mProgressBar and mListOfCountries.
        initializeViews();
        GoogleAnalyticsUtilities.setTracker(this, "Timezone Settings", 0);
        // Requests the base-class service action named "39" with false as the second argument; the
        // outcome is handled by sendDataTobeShown or handleException below.
        executeService("39", false);

    }

    private void initializeViews() {
        // ButterKnife.bind fills the three @BindView fields, so setSupportActionBar has to come
        // after it; before the bind, mActionBarToolBar is still null.
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolBar);
        initActionBar();
    }

    @Override
    protected ArrayMap<String, String> getUiData(String actionName) {
        // Supplies no UI data map for any action name.
        return null;
    }

    @Override
    protected void sendDataTobeShown(Object serviceOutput, String actionName) {
        mProgressBar.setVisibility(View.GONE);
        // The cast assumes every successful output here is a CountriesListResponse; any other type
        // would throw ClassCastException.
        fillRecyclerView(((CountriesListResponse) serviceOutput).getCountries());
    }

    private void fillRecyclerView(ArrayList<CountryListItemResponse> countries) {
        // Each call creates a new layout manager and adapter, so a repeated response replaces the
        // whole list rather than appending to it.
        LinearLayoutManager recylerLayoutManger = new LinearLayoutManager(getCurrentContext());
        mListOfCountries.setLayoutManager(recylerLayoutManger);
        RecyclerView.Adapter<RecyclerView.ViewHolder> listOfCountriesAdapter
                = new ListOfCountriesAdapter(countries, getCurrentContext(), this);
        mListOfCountries.setAdapter(listOfCountriesAdapter);
        listOfCountriesAdapter.notifyDataSetChanged();

    }

    @Override
    protected void handleException(ServiceException exception) {
        mProgressBar.setVisibility(View.GONE);
        // The exception's message is shown as a long toast, and the list stays empty.
        Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared after super.onBackPressed. The toolbar home button also routes here,
        // so it clears the flag too.
        isChooseCountryFromTimeZoneSettingsActivity = false;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow reports android.R.id.home and is handled exactly like the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isRunning() {
        return false;
    }

}
