/*
 * Entry screen of the app. On creation it first consumes any pending notification stored in
 * DataStorageManager: it either opens RichNotificationActivity for a stored link or passes the
 * stored type and id to handleNotification. It then installs the toolbar, the side-menu fragment
 * and the drawer toggle. On a fresh start it adds HomeFragment to the content frame, and it opens
 * the tutorial while the first-run flag is true or unset. isActive reports whether the activity is
 * between onStart and onStop.
 */
package com.renvodex.reyada.ui.activities.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.home.HomeFragment;
import com.renvodex.reyada.ui.activities.notification.RichNotificationActivity;
import com.renvodex.reyada.ui.activities.settings.TutorialActivity;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import org.codechimp.apprater.AppRater;

public class MainActivity extends CustomFragmentActivity {

    /**
     * Created in settingNavigationDrawer during onCreate; onPostCreate and onConfigurationChanged
     * need it to be set by then.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Set true in onStart and false in onStop; returned by isActive.
     */
    private boolean isActive;

    private final DataStorageManager mDataStorageManager = DataStorageManager.getInstance();

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Override
    public void onBitmapFailed(Drawable drawable) {
        Logger.Log_E("MainActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRater.app_launched(this);//session start
        setContentView(R.layout.main_activity);
        // Below Android O the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        // A notification is handled only when the read flag is stored as false. A missing flag
        // defaults to true, so nothing is handled.
        // A stored link url (rich notification) opens in its own page instead, once.
        String notificationUrl = mDataStorageManager == null ? "" : mDataStorageManager.getStringValue(getString(R.string.notification_url_pref), "");
        // If the manager is null, the url is "", so isEmpty skips this branch before the manager
        // is used. Example: url "x" with the read flag stored as false opens the rich
        // notification.
        if (!TextUtils.isEmpty(notificationUrl) && !mDataStorageManager.getBooleanValue(getString(R.string.notification_is_read_pref), true)) {
            // Both preferences are reset before the activity starts, so a later onCreate finds an
            // empty url and the flag true and does not open it again.
            mDataStorageManager.addString(getString(R.string.notification_url_pref), "");
            mDataStorageManager.addBoolean(getString(R.string.notification_is_read_pref), true);
            startActivity(new Intent(this, RichNotificationActivity.class).putExtra("rich notification url", notificationUrl));
        } else if (mDataStorageManager != null && !mDataStorageManager.getBooleanValue(getString(R.string.notification_is_read_pref), true))
            handleNotification(mDataStorageManager.getStringValue(getString(R.string.notification_type_pref), ""),
                    mDataStorageManager.getStringValue(getString(R.string.notification_id_pref), ""));

        setSupportActionBar(mActionBarToolBar);
        initActionBar();
        // setting the navigation drawer.


        settingNavigationDrawer();
        GeneralUtilities.checkMessage(getCurrentContext());
        // savedInstanceState is null only on a fresh start; after recreation the fragment manager
        // restores HomeFragment, and this keeps it from being replaced by a new one.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Forwards the launching intent's "hasHomeData" flag to HomeFragment; it is false when
            // the extra is absent.
            bundle.putBoolean("hasHomeData", getIntent().getBooleanExtra("hasHomeData", false));
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction fTran = fmanger.beginTransaction();
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setArguments(bundle);
            fTran.replace(R.id.content_frame, homeFragment, "home_fragment");
            fTran.commit();
        }
        // checking if the app running first time to open the tutorial.
        boolean isFirstTime = DataStorageManager.getInstance().getBooleanValue(getString(R.string.first_time_run_app_pref), true);
        if (isFirstTime)
            startActivity(new Intent(MainActivity.this, TutorialActivity.class));
        // to avoid overdraw for the background.
        getWindow().setBackgroundDrawable(null);
        SettingsDataHelper.isNotificationActive(this);
    }

    /**
     * To init the navigation drawer components.
     */
    private void settingNavigationDrawer() {
        // The side menu goes into the fragment1 container on every onCreate, recreation included.
        SideMenuListFragment mSideMenuListFragment = SideMenuListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, mSideMenuListFragment, "side_menu").commit();
        // Ties the drawer to the toolbar's navigation icon; the two string resources are the
        // accessibility descriptions for open and closed. Each opening of the drawer also records
        // an analytics interaction.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mActionBarToolBar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                GoogleAnalyticsUtilities.setTrackerAppInterActions(MainActivity.this, "Menu-Icon ", "Menu-Icon ");
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after the state is restored, so the toolbar indicator matches whether the drawer
        // is open or closed.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration so the toggle can update its indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
        finish();
    }

    @Override
    public boolean isActive() {
        // Returns the flag maintained by onStart and onStop.
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

}
