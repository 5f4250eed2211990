/*
 * Runs the startup sequence: it shows a fading logo, stores any incoming deep link, makes sure the
 * terms were accepted, then chains the service calls before opening MainActivity. Service "34"
 * returns a TimeZone, and saving it triggers service "20". The InAppNotification from "20" drives
 * the sponsor image, the update prompts and notification setup, then requests services "1" and
 * "2". Those two complete in either order, and each sets its flag in isMetaServiceDone or
 * isHomeServiceDone. startMainActivity launches MainActivity only once both flags are true.
 * Service errors and cancelled steps end in a dialog or in finish().
 */
package com.renvodex.reyada.ui.activities.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.business.datahelper.AppInfoDataHelper;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.MetaData;
import com.renvodex.reyada.engine.caching.database.entities.SponsorInfo;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.NotificationProviderManager;
import com.renvodex.reyada.engine.manager.TimeZoneManager;
import com.renvodex.reyada.engine.push.CustomPushReceiver;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.notification.NotificationActivation;
import com.renvodex.reyada.ui.activities.notification.NotificationTags;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class SplashActivity extends ServiceActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.splashLogoImage) ImageView mSplashLogoImage;

    /**
     * Set true when loading starts and false only when MainActivity is launched; the base class
     * reads it through isRunning().
     */
    private boolean isRunning;
    /**
     * True only between onStart and onStop; the base class reads it through isActive().
     */
    private boolean isActive;
    /**
     * Set by the "1" and "2" result branches, which finish in either order; startMainActivity
     * needs both true.
     */
    private boolean isMetaServiceDone = false, isHomeServiceDone = false;

    /**
     * Only logs the failure; no retry or fallback image is set.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("SplashActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ButterKnife.bind(this);

        // Fades from fully transparent (0.0) to opaque (1.0) over 1000 ms, speeding up toward the
        // end.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(1000L);

        mSplashLogoImage.startAnimation(anim);

        // The splash layout covers the screen, so the window background would only be overdrawn.
        getWindow().setBackgroundDrawable(null);
        isRunning = true;
        // Runs before the terms check, so a link that opened the app is kept in storage while the
        // terms screen is shown.
        checkDeepLinking(); // save deeplink in DataStorageManager if exist
        if (GApplication.isTermsAccepted(this)) {
            checkConnection();
        } else {
            displayAlertForTerms();
        }
    }

    /**
     * Starts the chain with service "34"; every later step is triggered from sendDataTobeShown.
     */
    private void checkConnection() {
        isRunning = true;
        executeService("34", false);
    }

    private void displayAlertForTerms() {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        intent.putExtra("isFromSplash", true);
        // The result comes back to onActivityResult under request code 1001.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // Seeds the timestamp that the update check in case "20" parses with
                // Long.parseLong.
                DataStorageManager.getInstance().addString("lastShowUpdateMessageTime", "1000000000");
                checkConnection();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // Declining the terms closes the splash without loading anything.
                finish();
            }
        }

        // Request 1002 is the optional update screen; loading continues whether the user accepted
        // or dismissed it.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                executeService("1", true);
                executeService("2", true);
            }
            if (resultCode == RESULT_CANCELED) {
                executeService("1", true);
                executeService("2", true);
            }
        }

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

    /**
     * Returns request parameters per service id, or null when a service sends none.
     */
    @Override
    protected ArrayMap<String, String> getUiData(String serviceId) {
        ArrayMap<String, String> map = null;
        if (serviceId.equals("1")) {
            map = new ArrayMap<>();
            map.put("countryid", String.valueOf(1));
        } else if (serviceId.equals("2")) {
            map = new ArrayMap<>();
            map.put("SecId", String.valueOf(0));
        } else if (serviceId.equalsIgnoreCase("34") && getIntent().hasExtra("ip")) {
            String stringExtra = getIntent().getStringExtra("ip");
            if (stringExtra != null) {
                map = new ArrayMap<>();
                map.put("ip", stringExtra);
            }
        }
        return map;
    }

    /**
     * Routes each service result to the next step of the chain; the cast in each case must match
     * the service id.
     */
    @Override
    protected void sendDataTobeShown(Object data, String serviceId) {
        Globals globals = Globals.getInstance();
        switch (serviceId) {
            case "20":
                InAppNotification inAppNotification = (InAppNotification) data;
                // A null result falls back to the copy already held in Globals.
                if (inAppNotification == null) {
                    inAppNotification = globals.getInAppNotification();
                }
                // The base URL from the response is applied before services "1" and "2" are
                // requested below.
                GeneralUtilities.updateBaseUrl(inAppNotification.getNew_app_manager().getBase_url());
                SponsorInfo sponsorInfo = inAppNotification.getSponsor();
                // The sponsor image loads only when the sponsor is enabled and AppInfoDataHelper
                // returns a non-empty URL.
                if (inAppNotification.isSponsorEnabled()) {
                    String sponsorImgUrl = AppInfoDataHelper.getSponsorImageUrl(this, sponsorInfo.getImgs_base_url(),
                            "/MainSponsor/", getString(R.string.splash_sponsor_img));
                    if (!TextUtils.isEmpty(sponsorImgUrl)) {
                        Glide.with(this)
                             .load(sponsorImgUrl)
                             .into((ImageView) findViewById(R.id.sponsor));
                    }
                }

                globals.setInAppNotification(inAppNotification);
                // When the app is not active, none of the update branches run, so services "1" and
                // "2" are not requested from here.
                if (GeneralUtilities.checkAppIsActive(getCurrentContext())) {
                    if (GeneralUtilities.checkNeedUpdate(getCurrentContext())) {
                        // Example: a repeat of 3 days gives repeatDays = 259,200,000 ms and time =
                        // now − 259,200,000. The prompt shows only if the last stored time is at
                        // or before that point.
                        long now = Calendar.getInstance().getTimeInMillis();
                        long repeatDays = TimeUnit.DAYS.toMillis(Globals.getInstance().getInAppNotification().getNew_app_manager().getUpdate_message_repeat_per_days());
                        long time = now - repeatDays;
                        long lastUpdateMessageTime = Long.parseLong(DataStorageManager.getInstance().getStringValue("lastShowUpdateMessageTime", ""));

                        if (lastUpdateMessageTime <= time) {
                            showUpdateDialog(getCurrentContext(),
                                    Globals.getInstance().getInAppNotification().getNew_app_manager().getStore_url(),
                                    Globals.getInstance().getInAppNotification().getNew_app_manager().getVersion(), false);
                            // Stores time + repeatDays, which equals now, so the next prompt is
                            // due a full repeat period later.
                            DataStorageManager.getInstance().addString("lastShowUpdateMessageTime", String.valueOf(time + repeatDays));
                        } else {
                            executeService("1", true);
                            executeService("2", true);
                        }
                    } else if (GeneralUtilities.checkNeedCoreUpdate(getCurrentContext())) {
                        String message = Globals.getInstance().getInAppNotification().getNew_app_manager().getMsg();
                        showCoreUpdateDialog(getCurrentContext(),
                                Globals.getInstance().getInAppNotification().getNew_app_manager().getStore_url(),
                                String.valueOf(AppProperties.getAppVersionCode(getCurrentContext())), true, message);
                    } else {
                        executeService("1", true);
                        executeService("2", true);
                    }
                }
                // Notification activation, provider setup and tag registration run after every
                // "20" result, whatever the update checks decided.
                NotificationActivation.addActivationStatus(this, true);
                NotificationProviderManager.getInstance(getApplication()).initNotificationProvider();
                NotificationProviderManager.getInstance(getApplication()).enableNotificationProvider();
                final ArrayList<String> tags = UIUtilities.getTags();
                NotificationTags.addTags(this, tags);
                UIUtilities.registerNetmera(this,tags,new ArrayList<>());

                break;
            case "1":
                MetaData metaData = (MetaData) data;
                // An empty section list is reported as a no-data error, which shows the time-out
                // message and finishes on OK.
                if (metaData.getAllSections().size() > 0) {
                    globals.setMetaData(metaData);
                    isMetaServiceDone = true;
                    startMainActivity(true, isHomeServiceDone);
                } else {
                    //show exception
                    handleException(new ServiceException(ServiceException.ERROR_CODE_NO_DATA_AVAILABLE, GApplication.getAppContext().getResources().getString(R.string.time_out_error)));
                }
                break;
            case "2":
                final ArrayList homeData = (ArrayList) data;
                // A null list leaves isHomeServiceDone false, so MainActivity is not opened.
                if (homeData != null) {
                    Globals.getInstance().setHomePartData(homeData);
                    isHomeServiceDone = true;
                    startMainActivity(isMetaServiceDone, isHomeServiceDone);
                }
                break;
            case "34":
                // With an "ip" extra, the time zone is saved as manual and "20" runs at once.
                // Otherwise handleTimeZone runs "20" only after the save completes.
                if (getIntent().hasExtra("ip")) {
                    TimeZoneManager.getInstance().saveManualTimeZone((TimeZone) data);
                    executeService("20", false);
                } else {
                    handleTimeZone((TimeZone) data);
                }
                break;
        }

    }

    /**
     * The parameters shadow the fields of the same name. Callers pass the field for the other
     * service and true for their own.
     */
    private void startMainActivity(boolean isMetaServiceDone, boolean isHomeServiceDone) {
        if (isMetaServiceDone && isHomeServiceDone) {
            isRunning = false;
            final Intent mainActivityIntent = new Intent(this, MainActivity.class);
            mainActivityIntent.putExtra("hasHomeData", true);
            startActivity(mainActivityIntent);
            // Finishing removes the splash, so Back from MainActivity does not return here.
            finish();
        }
    }

    @Override
    protected void handleException(ServiceException e) {
        e.printStackTrace();

        // The no-data case uses the time-out string, and unknown codes show the exception's own
        // message.
        switch (e.getErrorCode()) {
            case ServiceException.ERROR_CODE_INTERNET_CONNECTION_ERROR:
                showConnectionErrorDialog(getString(R.string.internet_error));
                break;
            case ServiceException.ERROR_CODE_NO_DATA_AVAILABLE:
                showConnectionErrorDialog(getString(R.string.time_out_error));
                break;
            default:
                showConnectionErrorDialog(e.getMessage());
                break;
        }
    }

    /**
     * Pressing OK dismisses the dialog and finishes the activity, so every service error ends the
     * splash.
     */
    private void showConnectionErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
               .setPositiveButton(R.string.ok, (dialog, id) -> {

                   dialog.dismiss();
                   finish();
               })
               .setTitle(R.string.app_name);
        // Showing a dialog on a finishing activity would fail because its window is going away.
        if (!isFinishing()) {
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels pending service work first, then ends the app's own process.
        cancelRunningTasks();
        Process.killProcess(Process.myPid());
        super.onBackPressed();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /**
     * Passed to TimeZoneManager as the save callback; it moves the chain on to service "20".
     */
    private final TimeZoneManager.OnCompleteTimeZoneSaving ON_COMPLETE_SAVING = () -> executeService("20", false);

    private void handleTimeZone(TimeZone timeZone) {
        TimeZoneManager timeZoneManager = TimeZoneManager.getInstance();
        // The listener is set before saveTimeZone so that the completion callback is not missed.
        timeZoneManager.setListener(ON_COMPLETE_SAVING);
        timeZoneManager.saveTimeZone(timeZone, getCurrentContext());
    }

    /**
     * Turns the launch URI into stored notification preferences for a later screen. The "Reyada"
     * scheme carries query parameters, known site paths yield a type and id, and any other URI is
     * stored whole as a URL.
     */
    private void checkDeepLinking() {
        try {
            if (getIntent() != null) {
                Uri dataUri = getIntent().getData();
                Logger.Log_D("Splash intent data " + (dataUri == null ? "null" : dataUri.toString()));
                if (dataUri != null) {
                    // Replacing "https" with "http" lets one http prefix match links of both
                    // schemes.
                    String url = dataUri.toString().replace("https", "http");
                    if (dataUri.getScheme().equalsIgnoreCase("Reyada")) {
                        handleNotificationDeepLink(dataUri);
                    } else if (url.contains("http://www.sportsportal.example/articles/")) {
                        String idPart = url.replace("http://www.sportsportal.example/articles/", "");
                        // Example: a link ending in "articles/12345" leaves idPart "12345", which
                        // is all digits and is stored as TYPE_NEWS with id "12345".
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_NEWS), idPart);
                        } else if (url.contains("articles/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("articles/") + 9, endIndex);
                            // Example: "articles/12345-match-report" gives slug
                            // "12345-match-report"; with no "/", the id runs up to the first "-",
                            // giving "12345".
                            String id = (slug.contains("/")) ? slug.substring(0, slug.indexOf("/")) : slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_NEWS), id);
                            }
                        }
                    } else if (url.contains("http://www.sportsportal.example/videos/")) {
                        String idPart = url.replace("http://www.sportsportal.example/videos/", "");
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_VIDEO), idPart);
                        } else if (url.contains("videos/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("videos/") + 7, endIndex);
                            // Unlike articles, this path cuts only at the first hyphen. A slug
                            // without one makes substring throw, which the outer catch logs, and
                            // nothing is stored.
                            String id = slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_VIDEO), id);
                            }
                        }
                    } else if (url.contains("http://www.sportsportal.example/matches/")) {
                        String idPart = url.replace("http://www.sportsportal.example/matches/", "");
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_MATCH), idPart);
                        } else if (url.contains("matches/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("matches/") + 8, endIndex);
                            String id = slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_MATCH), id);
                            }
                        }
                    } else if (url.contains("http://www.sportsportal.example/teams/")) {
                        String idPart = url.replace("http://www.sportsportal.example/teams/", "");
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_TEAMS), idPart);
                        } else if (url.contains("teams/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("teams/") + 6, endIndex);
                            String id = slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_TEAMS), id);
                            }
                        }
                    } else if (url.contains("http://www.sportsportal.example/players/")) {
                        String idPart = url.replace("http://www.sportsportal.example/players/", "");
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_PLAYERS), idPart);
                        } else if (url.contains("players/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("players/") + 8, endIndex);
                            String id = slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_PLAYERS), id);
                            }
                        }
                    } else if (url.contains("http://www.sportsportal.example/sections/")) {
                        String idPart = url.replace("http://www.sportsportal.example/sections/", "");
                        if (TextUtils.isDigitsOnly(idPart)) {
                            sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_SECTIONS), idPart);
                        } else if (url.contains("sections/")) {
                            int endIndex = url.length();
                            String slug = url.substring(url.indexOf("sections/") + 9, endIndex);
                            String id = slug.substring(0, slug.indexOf("-"));
                            if (TextUtils.isDigitsOnly(id)) {
                                sendDataFromDeepLink(Integer.toString(CustomPushReceiver.TYPE_SECTIONS), id);
                            }
                        }
                    } else {
                        // Unmatched URIs are stored whole as a notification URL, marked unread.
                        DataStorageManager.setUpDataStorageManager(this);
                        DataStorageManager.getInstance().addString(getString(R.string.notification_url_pref), dataUri.toString());
                        DataStorageManager.getInstance().addBoolean(getString(R.string.notification_is_read_pref), false);
                    }
                }
            }
        } catch (Throwable e) {
            // Any parse failure only logs, so startup continues without a deep link.
            Logger.Log_E(e.getMessage());
        }
    }

    /**
     * Stores type, id and an unread flag; the setup call runs before getInstance is used.
     */
    private void sendDataFromDeepLink(String type, String id) {
        DataStorageManager.setUpDataStorageManager(this);
        DataStorageManager.getInstance().addString(getString(R.string.notification_type_pref), type);
        DataStorageManager.getInstance().addString(getString(R.string.notification_id_pref), id);
        DataStorageManager.getInstance().addBoolean(getString(R.string.notification_is_read_pref), false);
    }

    private void handleNotificationDeepLink(Uri dataUri) {
        if (dataUri == null)
            return;
        // A "url" query parameter takes priority; type and id are stored only when both are
        // non-empty.
        if (!TextUtils.isEmpty(dataUri.getQueryParameter("url"))) {
            Logger.Log_D("Rich notification - " + dataUri.getQueryParameter("url"));
            DataStorageManager.setUpDataStorageManager(this);
            DataStorageManager.getInstance().addString(getString(R.string.notification_url_pref), dataUri.getQueryParameter("url"));
            DataStorageManager.getInstance().addBoolean(getString(R.string.notification_is_read_pref), false);
        } else if (!TextUtils.isEmpty(dataUri.getQueryParameter("type")) && !TextUtils.isEmpty(dataUri.getQueryParameter("id"))) {
            sendDataFromDeepLink(dataUri.getQueryParameter("type"), dataUri.getQueryParameter("id"));
        }
    }

    private void showUpdateDialog(final Context context, String strURL, String version, boolean notDismissable) {
        final Intent intent = new Intent(context, UpdateMessageActivity.class);
        // The extra is the inverse of the parameter; this caller passes false, so the screen is
        // dismissible.
        intent.putExtra("Dismissible", !notDismissable);
        intent.putExtra("StoreUrl", strURL);
        intent.putExtra("VersionName", version);
        startActivityForResult(intent, 1002);
    }

    /**
     * Same extras as showUpdateDialog plus a message, but it uses request code 1003.
     */
    private void showCoreUpdateDialog(final Context context, String strURL, String version, boolean notDismissable, String message) {
        final Intent intent = new Intent(context, UpdateMessageActivity.class);
        intent.putExtra("Dismissible", !notDismissable);
        intent.putExtra("StoreUrl", strURL);
        intent.putExtra("VersionName", version);
        intent.putExtra("updateMessage", message);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Service "20" runs on every resume unless TimeZoneSettingsActivity reports that a country
        // is being chosen there.
        if (!TimeZoneSettingsActivity.isChooseCountryFromTimeZoneSettingsActivity()) {
            executeService("20", false);
        }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
