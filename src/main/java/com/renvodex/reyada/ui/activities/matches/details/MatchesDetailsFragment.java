/*
 * Shows one match's details. It requests the match by id when its activity is created, fills the
 * header component and tab state from the returned MatchesDetails, and swaps three tab fragments
 * in and out of a shared container as the header's tab callbacks fire. While the status counts as
 * live, a Handler re-runs the request after a stored period, and each result goes back through
 * fillingView, which schedules or cancels the next run. The latest details are kept in
 * mMatchesDetails, for redraws on resume or after the terms screen, and in GApplication, where
 * MatchesFormationFragment reads them when it is created.
 */
package com.renvodex.reyada.ui.activities.matches.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.MatchesDetails;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.ServiceFragment;
import com.renvodex.reyada.ui.ViewModel.MatchesDetailComponent;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.activities.main.TermsAndConditionsActivity;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Implements both MatchesDetailComponent callbacks, which initView registers on the header, so tab
 * taps and the header's back button come back to this fragment.
 */
public class MatchesDetailsFragment extends ServiceFragment implements MatchesDetailComponent.onMatchesTabsSelectedListener, MatchesDetailComponent.onBackButtonClicked {

    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.empty_text)
    View mEmptyContent;
    @BindView(R.id.match_lay)
    MatchesDetailComponent mMatchInfoLayout;
    @BindView(R.id.noDataText)
    NotoKufiArabicRegularTextView mNoDataText;
    @BindView(R.id.sticky_list)
    ScrollView mStickyList;

    /**
     * Posts mRunnable for auto-refresh and is bound to the looper of the thread that runs
     * onCreate. At most one run is pending at a time, because every scheduling path removes
     * callbacks before posting.
     */
    private Handler mRefreshHandler;

    /**
     * Set to true when setExecuteService issues a request and back to false once sendDataTobeShown
     * has handled the result; isRunning() reports it to ServiceFragment.
     */
    private boolean isRunning;
    private int mMatchId;

    private FragmentActivity mContext;
    /**
     * The last details that were drawn. onResume and onActivityResult redraw from it without a new
     * request, and getFormationFragment reads the club logos from it.
     */
    private MatchesDetails mMatchesDetails;

    /**
     * The three tab fragments are created the first time their tab is selected and are only shown
     * or hidden after that; null means that tab has not been opened yet.
     */
    private Fragment mMatchesMinByMinFragment;
    private Fragment mMatchesActionsFragment;
    private Fragment mFormationFragment;


    /**
     * Stores the match id and the push flag under the keys that onCreate reads back; a missing
     * push flag is read as false.
     */
    public static MatchesDetailsFragment newInstance(int matchId, boolean isPushNotification) {

        MatchesDetailsFragment fragment = new MatchesDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putBoolean("push_notification_key", isPushNotification);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The instance is retained across configuration changes, so the cached details, tab
        // fragment fields and handler survive. onActivityCreated then refreshes mContext and
        // issues a new request.
        setRetainInstance(true);

        mContext = getActivity();
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance; a missing id reads as 0.
        mMatchId = getArguments().getInt("matchId");
        boolean isInPushNotification = getArguments().getBoolean("push_notification_key", false);

        GoogleAnalyticsUtilities.setTracker(mContext, "Matches Details Screen", mMatchId, isInPushNotification);

        mRefreshHandler = new Handler();
    }

    /**
     * The options menu is enabled in onCreate but no items are added, and onOptionsItemSelected
     * always returns false, so item handling is left to other handlers.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_details, container, false);

        initView(view);
        return view;
    }

    /**
     * Binds the annotated views, then hands the videoLayout view to the host's full-screen video
     * interface; the cast requires the host to be a MatchesDetailsActivity, otherwise it throws
     * ClassCastException.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);

        ((MatchesDetailsActivity) getActivity()).getFullScreenVideoViewInterface().setView(view.findViewById(R.id.videoLayout));

        mMatchInfoLayout.setListener(this);
        mMatchInfoLayout.setOnBackButtonClicked(this);
        mNoDataText.setText(getString(R.string.empty_content));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // This runs on every activity creation of the retained instance, including after a
        // configuration change, so each new host triggers a fresh request.
        setExecuteService();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached details. onPause cancels auto-refresh, so for a live status this
        // redraw is what schedules it again through setTabs.
        if (mMatchesDetails != null) {
            fillingView(mMatchesDetails);
        }
    }

    /**
     * Returns the same parameters for every key tag, holding only the match id; for example, id
     * 1234 gives {"id": "1234"}.
     */
    @Override
    protected ArrayMap<String, String> getUiData(String keyTag) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", String.valueOf(mMatchId));
        return params;
    }


    /**
     * Result hook. The data is cast to MatchesDetails, so the service for this tag must return
     * that type. If the terms are not accepted, the app restarts at SplashActivity in a cleared
     * task instead of drawing.
     */
    @Override
    protected void sendDataTobeShown(Object data, String keyTag) {
        if (GApplication.isTermsAccepted(getActivity())) {
            fillingView((MatchesDetails) data);
        } else {
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Cleared on both paths, whether the data was drawn or the app was restarted.
        isRunning = false;

    }


    /**
     * Failure hook: replaces the spinner with the empty-state view and leaves the header and
     * scroll views as they were.
     */
    @Override
    protected void handleException(ServiceException e) {
        mLoadingProgress.setVisibility(View.GONE);
        mEmptyContent.setVisibility(View.VISIBLE);
    }


    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    /**
     * Null details show the empty state. Otherwise the details are published to GApplication and
     * cached before the tabs are set, because the formation fragment reads them when it is
     * created.
     */
    private void fillingView(MatchesDetails matchesDetails) {
        if (matchesDetails != null) {
            GApplication.setMatchDetails(matchesDetails);
            try {
                Matches mMatches = matchesDetails.getInfo();
                // Must be assigned before any tab fragment can be created, because
                // getFormationFragment reads the logos from this field.
                mMatchesDetails = matchesDetails;
                mEmptyContent.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mMatchInfoLayout.setVisibility(View.VISIBLE);
                mStickyList.setVisibility(View.VISIBLE);
                // Depending on the match status, this schedules or cancels the next auto-refresh.
                setMatchesTabs(mMatches);

                mMatchInfoLayout.bindData(mMatches, getActivity());
                mMatchInfoLayout.setMatchesTimer(mMatches);

            } catch (IllegalStateException e) {
                Logger.Log_I(getClass().getName() + " : " + e.getMessage());
            }
        } else {
            mLoadingProgress.setVisibility(View.GONE);
            mEmptyContent.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Detach, view destruction and stop each cancel outstanding requests and the refresh loop;
     * onPause only stops the refresh.
     */
    @Override
    public void onDetach() {
        cancelRunningTasks();
        disableAutoRefresh();
        super.onDetach();
    }

    /**
     * Schedules the next refresh only on Wi-Fi and only when the stored period is non-zero. The
     * period is passed straight to postDelayed as milliseconds, so a stored 30000 refreshes after
     * 30 s. When either check fails, nothing is removed, so a run that is already pending stays.
     */
    private void enableAutoRefreshIfWIFI() {
        if (HttpConnectionUtilities.isConnectedWifi(GApplication.getAppContext())
                && DataStorageManager.getInstance().getIntValue(GApplication.getAppContext().getString(R.string.auto_refresh_period), 0) != 0) {
            // Removing first keeps a single pending run, even when both fillingView and mRunnable
            // reschedule.
            mRefreshHandler.removeCallbacks(mRunnable);
            mRefreshHandler.postDelayed(mRunnable, DataStorageManager.getInstance().getIntValue(GApplication.getAppContext().getString(R.string.auto_refresh_period), 0));

        }
    }

    /**
     * Accepts mobile data as well as Wi-Fi. With neither connection, it stops the timer and the
     * pending run; with a connection but a zero period, it changes nothing.
     */
    private void enableAutoRefreshIfWIFIOr3G() {
        if (HttpConnectionUtilities.isConnectedWifi(GApplication.getAppContext())
                || HttpConnectionUtilities.isConnectedMobile(GApplication.getAppContext())) {
            if (DataStorageManager.getInstance().getIntValue(GApplication.getAppContext().getString(R.string.auto_refresh_period), 0) != 0) {
                mRefreshHandler.removeCallbacks(mRunnable);
                mRefreshHandler.postDelayed(mRunnable, DataStorageManager.getInstance().getIntValue(GApplication.getAppContext().getString(R.string.auto_refresh_period), 0));
            }
        } else {
            disableAutoRefresh();
        }
    }

    /**
     * Stops both the header's match timer and any pending refresh; every teardown callback calls
     * it.
     */
    private void disableAutoRefresh() {
        mMatchInfoLayout.stopMatchTimer();
        mRefreshHandler.removeCallbacks(mRunnable);
    }


    @Override
    public void onDestroyView() {
        cancelRunningTasks();
        disableAutoRefresh();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        cancelRunningTasks();
        disableAutoRefresh();
        super.onStop();
    }

    @Override
    public void onPause() {
        disableAutoRefresh();
        super.onPause();
    }

    /**
     * Marks a request as in flight and calls GeneralUtilities.updateBaseUrl while
     * ServicesUrl.REYADA_BASEUrl is null. It then asks ServiceFragment to execute the service
     * under key tag "16", with false as the second argument.
     */
    private void setExecuteService() {
        isRunning = true;
        if (ServicesUrl.REYADA_BASEUrl == null) {
            GeneralUtilities.updateBaseUrl("");
        }

        String mMatchDetail = "16";

        executeService(mMatchDetail, false);

    }

    /**
     * These wrappers pass the current field, so each get...Fragment method can tell first creation
     * (null) from a later show.
     */
    private void setMinByMinList() {
        getMinByMinFragment(mMatchesMinByMinFragment);
    }

    private void setActionsList() {
        getActionsFragment(mMatchesActionsFragment);
    }

    private void setFormationList() {
        getFormationFragment(mFormationFragment);
    }

    private void setMatchesTabs(Matches mMatches) {
        setTabs(mMatches);

    }


    /**
     * Status 0 goes to setTabsInNotStartedStatus, 1 to 5 go to setTabsInLiveStatus, and 6 goes to
     * setTabsInFinishStatus. Status 7 picks live or finish from isLive(); for example, 7 with
     * isLive() false takes the finish path and cancels the next refresh. Any other id changes
     * nothing, including a pending refresh.
     */
    private void setTabs(Matches mMatches) {
        if (mMatches.getStatusId() == 0) {
            setTabsInNotStartedStatus();
        } else if (mMatches.getStatusId() == 1 ||
                mMatches.getStatusId() == 2 ||
                mMatches.getStatusId() == 3 ||
                mMatches.getStatusId() == 4 ||
                mMatches.getStatusId() == 5) {
            setTabsInLiveStatus();
        } else if (mMatches.getStatusId() == 6) {
            setTabsInFinishStatus();
        } else if (mMatches.getStatusId() == 7) {
            if (mMatches.isLive()) {
                setTabsInLiveStatus();
            } else {
                setTabsInFinishStatus();
            }
        }

    }

    /**
     * Leaves the refresh schedule untouched; like every status path, it ends in setMinByMinButton.
     */
    private void setTabsInNotStartedStatus() {
        try {
            mMatchInfoLayout.setMinByMinButton();
        } catch (IllegalStateException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }

    /**
     * Cancels the pending refresh so polling stops, but unlike disableAutoRefresh it does not stop
     * the header's match timer.
     */
    private void setTabsInFinishStatus() {
        try {
            mRefreshHandler.removeCallbacks(mRunnable);
            mMatchInfoLayout.setMinByMinButton();
        } catch (IllegalStateException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }

    /**
     * Reads the refresh mode from default shared preferences, falling back to the wifi_value
     * resource, and picks the matching scheduler. A value matching none of the three
     * SettingsDataHelper constants leaves the schedule as it is.
     */
    private void setTabsInLiveStatus() {
        try {
            String refreshWay = PreferenceManager.getDefaultSharedPreferences(GApplication.getAppContext())
                    .getString(GApplication.getAppContext().getResources().getString(R.string.auto_refresh_way_key),
                            GApplication.getAppContext().getResources().getString(R.string.wifi_value));
            switch (refreshWay) {
                case SettingsDataHelper.AUTO_REFRESH_WIFI:
                    enableAutoRefreshIfWIFI();
                    break;
                case SettingsDataHelper.AUTO_REFRESH_WIFI_3G:
                    enableAutoRefreshIfWIFIOr3G();
                    break;
                case SettingsDataHelper.AUTO_REFRESH_NONE:
                    disableAutoRefresh();
                    break;
                default:
                    break;
            }

            mMatchInfoLayout.setMinByMinButton();
        } catch (IllegalStateException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }


    /**
     * All three tab switchers follow the same pattern. The first call creates the fragment and
     * adds it to fragment_container in the host activity's fragment manager, later calls show it,
     * and the other two are hidden only if they were added. commit() throws IllegalStateException
     * after the activity has saved its state; that exception, and a NullPointerException such as
     * one from mMatchesDetails still being null, are logged and the switch is skipped.
     */
    private void getFormationFragment(Fragment formationFragment) {
        try {
            FragmentTransaction mFragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
            if (formationFragment == null) {
                // The logos come from the cached details; the new fragment reads the lineups
                // itself from GApplication, which fillingView sets.
                mFormationFragment = MatchesFormationFragment.newInstance(mMatchesDetails.getInfo().getFClubLogo(), mMatchesDetails.getInfo().getSClubLogo());
                mFragmentTransaction.add(R.id.fragment_container, mFormationFragment);
            } else {
                mFragmentTransaction.show(mFormationFragment);
            }
            if (mMatchesActionsFragment != null && mMatchesActionsFragment.isAdded()) {
                mFragmentTransaction.hide(mMatchesActionsFragment);
            }
            if (mMatchesMinByMinFragment != null && mMatchesMinByMinFragment.isAdded()) {
                mFragmentTransaction.hide(mMatchesMinByMinFragment);
            }
            mFragmentTransaction.commit();
        } catch (IllegalStateException | NullPointerException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }

    /**
     * Follows the same pattern as getFormationFragment, but needs no match data to create its
     * fragment.
     */
    private void getMinByMinFragment(Fragment minByMinFragment) {
        try {

            FragmentTransaction mFragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
            if (minByMinFragment == null) {
                mMatchesMinByMinFragment = MatchesMinByMinFragment.newInstance();
                mFragmentTransaction.add(R.id.fragment_container, mMatchesMinByMinFragment);
            } else {
                mFragmentTransaction.show(mMatchesMinByMinFragment);
            }
            if (mMatchesActionsFragment != null && mMatchesActionsFragment.isAdded()) {
                mFragmentTransaction.hide(mMatchesActionsFragment);
            }
            if (mFormationFragment != null && mFormationFragment.isAdded()) {
                mFragmentTransaction.hide(mFormationFragment);
            }
            mFragmentTransaction.commit();
        } catch (IllegalStateException | NullPointerException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }

    private void getActionsFragment(Fragment ActionsFragment) {
        try {
            FragmentTransaction mFragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
            if (ActionsFragment == null) {
                mMatchesActionsFragment = MatchesActionsFragment.newInstance();
                mFragmentTransaction.add(R.id.fragment_container, mMatchesActionsFragment);
            } else {
                mFragmentTransaction.show(mMatchesActionsFragment);
            }
            if (mMatchesMinByMinFragment != null && mMatchesMinByMinFragment.isAdded()) {
                mFragmentTransaction.hide(mMatchesMinByMinFragment);
            }
            if (mFormationFragment != null && mFormationFragment.isAdded()) {
                mFragmentTransaction.hide(mFormationFragment);
            }

            mFragmentTransaction.commit();
        } catch (IllegalStateException | NullPointerException e) {
            Logger.Log_I(getClass().getName() + " : " + e.getMessage());
        }
    }


    /**
     * Cancels outstanding requests as a side effect and stores the boolean returned by
     * cancelRunningTasks under "isRunning" in a new intent.
     */
    public Intent putIntentResults() {
        Intent intent = new Intent();
        intent.putExtra("isRunning", cancelRunningTasks());
        return intent;
    }


    /**
     * Tab callbacks from the header, each routed to the matching switcher.
     */
    @Override
    public void onMinByMinListSelected() {
        setMinByMinList();
    }

    @Override
    public void onActionListSelected() {
        setActionsList();
    }

    @Override
    public void onFormationListSelected() {
        setFormationList();
    }


    /**
     * The header's back button is delegated to the host activity.
     */
    @Override
    public void onBackClicked() {
        getActivity().onBackPressed();
    }


    /**
     * One refresh tick: it issues a new request, then reschedules according to the current mode.
     * The result's fillingView can reschedule too, which is why every scheduler removes before
     * posting. An unknown mode neither reschedules nor cancels here or in setTabsInLiveStatus, so
     * the loop stops.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String refreshWay = PreferenceManager.getDefaultSharedPreferences(GApplication.getAppContext())
                    .getString(GApplication.getAppContext().getResources().getString(R.string.auto_refresh_way_key),
                            GApplication.getAppContext().getResources().getString(R.string.wifi_value));
            // The request goes out before the mode is applied, so with AUTO_REFRESH_NONE this last
            // tick still fetches once.
            setExecuteService();

            switch (refreshWay) {
                case SettingsDataHelper.AUTO_REFRESH_WIFI:
                    enableAutoRefreshIfWIFI();
                    break;
                case SettingsDataHelper.AUTO_REFRESH_WIFI_3G:
                    enableAutoRefreshIfWIFIOr3G();
                    break;
                case SettingsDataHelper.AUTO_REFRESH_NONE:
                    disableAutoRefresh();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Clears the shared details so GApplication no longer holds this match after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GApplication.setMatchDetails(null);
    }

    /**
     * Opens the terms screen with isFromSplash set; its result comes back through onActivityResult
     * under request code 1001.
     */
    private void displayAlertForTerms() {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        intent.putExtra("isFromSplash", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * For request 1001, RESULT_OK redraws from the cached details, which shows the empty state if
     * none have arrived yet, and RESULT_CANCELED finishes the host activity; other codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                fillingView(mMatchesDetails);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                getActivity().finish();
            }
        }
    }
}
