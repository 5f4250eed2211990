/*
 * Keeps a visit cookie in a persistent cookie store and publishes the visit id and elapsed visit
 * duration to EmApplication. initializeUtil runs setCookie once, from EmTracker's constructor. A
 * stored cookie continues the existing visit, and no stored cookie starts a new visit with a
 * random id.
 */
package em.app.tracker;

import android.content.Context;

import em.app.application.EmApplication;
import em.app.log.EmLog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class VisitUtil {

    private static VisitUtil sInstance;
    private static Object sInstanceLock = new Object();
    protected static Context context;
    protected static String visitId;

    private VisitUtil(Context mcontext) {
        context = mcontext;
        setCookie();
    }

    public static void initializeUtil(Context ctx) {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                sInstance = new VisitUtil(ctx);
            }
        }
    }

    public void setCookie() {

        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(context);
        BasicClientCookie cookie = new BasicClientCookie("v", "v.effectivemeasure.net");
        // The stored cookies are read before the new cookie is added below.
        List<Cookie> cookies = persistentCookieStore.getCookies();


        Calendar expiryDate = Calendar.getInstance();
        // Every write sets the expiry 30 minutes ahead, which is why the loop subtracts 30 minutes
        // to recover when the cookie was last written.
        expiryDate.add(Calendar.MINUTE, 30);
        cookie.setDomain(".effectivemeasure.net");
        cookie.setExpiryDate(expiryDate.getTime());
        cookie.setPath("/");

        persistentCookieStore.addCookie(cookie);

        // With several stored cookies, each pass overwrites visitId and the duration, so the last
        // cookie's values are the ones kept.
        if (cookies.size() > 0) {
            for (int i = 0; i < cookies.size(); i++) {
                visitId = cookies.get(i).getValue();
                EmLog.debug("Visit Id duration less than 1800, updating time");
                cookie.setValue(visitId);
                Date storedTime = cookies.get(i).getExpiryDate();
                Calendar lastWrite = Calendar.getInstance();
                lastWrite.setTime(storedTime);
                // Example: a stored expiry of 10:30 gives a last write at 10:00; at 10:12 the
                // difference is 720000 ms, stored as the duration "720".
                lastWrite.add(Calendar.MINUTE, -30);
                Calendar timeNow = Calendar.getInstance();
                Date currentTime = new Date();
                timeNow.setTime(currentTime);
                long diff = timeNow.getTime().getTime() - lastWrite.getTime().getTime();
                long duration = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
                EmApplication.getInstance().setDuration(String.valueOf(duration));
            }
        } else {
            EmLog.debug("Creating new visit id");
            // A UUID string is 36 characters; keeping the first 31 drops the last five hex digits.
            visitId = UUID.randomUUID().toString().substring(0, 31);
            EmApplication.getInstance().setDuration(String.valueOf(0));
            cookie.setValue(visitId);
        }
        // Adding again stores the cookie with its final value, either the carried-over visit id or
        // the new one.
        persistentCookieStore.addCookie(cookie);
        EmApplication.getInstance().setVisitId(visitId);

    }

}
