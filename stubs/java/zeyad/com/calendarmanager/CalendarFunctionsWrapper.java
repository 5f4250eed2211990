// Stand-in for the calendarmanager library (not served): finds, lists and deletes calendars in the
// device's calendar provider (CalendarContract.Calendars).
package zeyad.com.calendarmanager;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Calendars;
import android.util.Log;

public class CalendarFunctionsWrapper {

    private final Context context;

    public CalendarFunctionsWrapper(Context context) {
        this.context = context;
    }

    private Cursor query(String selection, String... selectionArgs) {
        return context.getContentResolver().query(Calendars.CONTENT_URI,
                new String[]{Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME},
                selection, selectionArgs, null);
    }

    public void logAllCalendars() {
        try (Cursor cursor = query(null)) {
            while (cursor != null && cursor.moveToNext())
                Log.d("CalendarManager", "calendar " + cursor.getLong(0) + " " + cursor.getString(1)
                        + " (" + cursor.getString(2) + ")");
        }
    }

    public boolean checkCalendarExistsByDisplayName(String displayName) {
        try (Cursor cursor = query(Calendars.CALENDAR_DISPLAY_NAME + " = ?", displayName)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /** The id of the calendar with this display name in this account, or -1 if there is none. */
    public int getCalendarID(String displayName, String accountName) {
        try (Cursor cursor = query(Calendars.CALENDAR_DISPLAY_NAME + " = ? AND " + Calendars.ACCOUNT_NAME + " = ?",
                displayName, accountName)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    public void deleteCalendar(int calendarId) {
        context.getContentResolver().delete(ContentUris.withAppendedId(Calendars.CONTENT_URI, calendarId), null, null);
    }
}
