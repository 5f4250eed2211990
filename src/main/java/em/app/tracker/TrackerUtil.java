/*
 * Gathers app, device, screen and locale details into static fields and getters that EmTracker
 * turns into impression parameters. initializeUtil builds a single instance whose constructor
 * stores the context and fills in the app id, installer, name and version. The display, Android ID
 * and tablet checks read that stored context, so initializeUtil must run before them.
 */
package em.app.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import em.app.log.EmLog;

import java.io.UnsupportedEncodingException;
import java.util.TimeZone;

public class TrackerUtil {

    private static TrackerUtil sInstance;
    private static Object sInstanceLock = new Object();
    private static String mAppId;
    private static String mAppVersion;
    private static String mAppName;
    private static String mAppInstallerId;
    /**
     * Set by the first initializeUtil call; the static display and settings getters all read it.
     */
    protected static Context context;

    private TrackerUtil(Context ctx) {
        context = ctx;
        final PackageManager pm = ctx.getPackageManager();
        setAppId(ctx.getPackageName());
        // Stores whatever installer package name the PackageManager reports, which can be null.
        setAppInstallerId(pm.getInstallerPackageName(getAppId()));
        // The package name serves as the fallback app name when package info is unavailable.
        String appName = getAppId();
        try {
            PackageInfo packageInfoInternal = pm.getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfoInternal != null) {
                // Uses the app's visible label as its name and the manifest versionName as its
                // version.
                setAppName(pm.getApplicationLabel(packageInfoInternal.applicationInfo).toString());
                setAppVersion(packageInfoInternal.versionName);
            } else {
                setAppName(appName);
                setAppVersion(null);
            }
        } catch (PackageManager.NameNotFoundException e) {
            EmLog.error("Error retrieving package info: appName set to " + appName);
            setAppName(appName);
            setAppVersion(null);
        }
    }

    private TrackerUtil() {
    }

    /**
     * Later calls do nothing, so the first context passed in wins.
     */
    public static void initializeUtil(Context ctx) {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                sInstance = new TrackerUtil(ctx);
            }
        }
    }

    public static String getAppId() {
        return mAppId;
    }

    public static void setAppId(String mAppId) {
        TrackerUtil.mAppId = mAppId;
    }

    public static String getAppInstallerId() {
        return mAppInstallerId;
    }

    public static void setAppInstallerId(String mAppInstallerId) {
        TrackerUtil.mAppInstallerId = mAppInstallerId;
    }

    public static String getAppName() {
        return mAppName;
    }

    public static void setAppName(String mAppName) {
        TrackerUtil.mAppName = mAppName;
    }

    public static String getAppVersion() {
        return mAppVersion;
    }

    public static void setAppVersion(String mAppVersion) {
        TrackerUtil.mAppVersion = mAppVersion;
    }

    public static Display getDisplay() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public static String getOrientation() {
        // The display rotation constant as a string, 0 to 3 for the four rotations.
        return String.valueOf(getDisplay().getRotation());
    }

    public static String getsize() {
        // Display.getSize needs API 13 (HONEYCOMB_MR2); older devices report an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            getDisplay().getSize(size);
            // Width and height in pixels joined by a semicolon, e.g. "1080;1920".
            return size.x + ";" + size.y;
        }
        return "";
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVisitorId() {
        // The visitor id is the Android ID with a fixed suffix appended.
        return getAndroidId() + "-xxxxxxxxxxxxxxx";
    }

    public static String getTimeZone() throws UnsupportedEncodingException {
        TimeZone tz = TimeZone.getDefault();
        // The raw offset from UTC in milliseconds, ignoring daylight saving; for example, UTC+2
        // gives "7200000".
        return String.valueOf(tz.getRawOffset());
    }

    public static boolean isTablet() {
        // True for the large and extra-large screen size classes.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getPublicationURL(String app_name,String tld, String content) {
       String pubURL;
        // The content segment is added only when content is non-null and non-empty; otherwise the
        // URL ends after the tld.
        if (content != null && !content.isEmpty()) {

            pubURL = "http://appsdk.android."+app_name+".a" + "-" + tld+"/content=" + content;
        } else {
            pubURL = "http://appsdk.android."+app_name+".a" + "-" + tld;
        }
        return pubURL;
    }

    public static String getDeviceInfo() throws UnsupportedEncodingException {
        // A bracketed, semicolon-separated list of key=value pairs for the OS and build fields.
        return "[OS_version=" + System.getProperty("os.version") + ";" + "Release=" + Build.VERSION.RELEASE + ";"
                + "Device=" + Build.DEVICE + ";" + "Product=" + Build.PRODUCT + ";" + "Brand=" + Build.BRAND + ";"
                + "Hardware=" + Build.HARDWARE + ";" + "User=" + Build.USER + ";" + "Host=" + Build.HOST + "]";
    }

    public static String getUserAgent(String webUa) throws UnsupportedEncodingException {
        String androidUa = System.getProperty("http.agent");
        // The base is the http.agent system property. When a WebView agent is present, containing
        // "Mobile" picks Mobile, otherwise Tablet; without one, the screen size class decides.
        if (webUa != null) {
            if (webUa.contains("Mobile")) {
                androidUa = androidUa + " Mobile";
            } else {
                androidUa = androidUa + " Tablet";
            }
        } else {
            if (!isTablet()) {
                androidUa = androidUa + " Mobile";
            } else {
                androidUa = androidUa + " Tablet";
            }
        }
        return androidUa;
    }

}
