// Stand-in for the calendarmanager library (not served): finds and deletes events in the device's
// calendar provider (CalendarContract.Events).
package zeyad.com.calendarmanager;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Events;

import java.util.ArrayList;

public class EventFunctionWrapper {

    private final Context context;

    public EventFunctionWrapper(Context context) {
        this.context = context;
    }

    /** Ids of the events in the calendar with exactly this title and start (epoch milliseconds). */
    public ArrayList<Long> getEventsID(int calendarId, String title, long start) {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI, new String[]{Events._ID},
                Events.CALENDAR_ID + " = ? AND " + Events.TITLE + " = ? AND " + Events.DTSTART + " = ?",
                new String[]{String.valueOf(calendarId), title, String.valueOf(start)}, null)) {
            while (cursor != null && cursor.moveToNext())
                ids.add(cursor.getLong(0));
        }
        return ids;
    }

    public void deleteEvent(long eventId) {
        context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null);
    }
}
