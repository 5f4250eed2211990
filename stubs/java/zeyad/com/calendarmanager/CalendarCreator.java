// Stand-in for the calendarmanager library (not served): builds a local calendar owned by the given
// account and inserts it into the device's calendar provider (CalendarContract.Calendars, as sync adapter).
package zeyad.com.calendarmanager;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;

public class CalendarCreator {

    public enum CalendarAccessLevel {
        OWNER(Calendars.CAL_ACCESS_OWNER);

        final int value;

        CalendarAccessLevel(int value) {
            this.value = value;
        }
    }

    private final String account;
    private final Context context;
    private final ContentValues values = new ContentValues();

    public CalendarCreator(String account, Context context) {
        this.account = account;
        this.context = context;
        values.put(Calendars.ACCOUNT_NAME, account);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
    }

    public CalendarCreator addCalendarAccessLevel(CalendarAccessLevel level) {
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, level.value);
        return this;
    }

    /** A colour in Color.parseColor form, e.g. "#33cc33". */
    public CalendarCreator addColor(String color) {
        values.put(Calendars.CALENDAR_COLOR, Color.parseColor(color));
        return this;
    }

    public CalendarCreator addDisplayName(String displayName) {
        values.put(Calendars.NAME, displayName);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, displayName);
        return this;
    }

    public CalendarCreator addOwnerAccount(String ownerAccount) {
        values.put(Calendars.OWNER_ACCOUNT, ownerAccount);
        return this;
    }

    /** 1 shows the calendar's events, 0 hides them. */
    public CalendarCreator setVisibility(int visible) {
        values.put(Calendars.VISIBLE, visible);
        return this;
    }

    /** 1 keeps the calendar's events on the device. */
    public CalendarCreator syncData(int syncEvents) {
        values.put(Calendars.SYNC_EVENTS, syncEvents);
        return this;
    }

    public void build() {
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        context.getContentResolver().insert(uri, values);
    }
}
