// Stand-in for the calendarmanager library (not served): builds an event and inserts it into a
// calendar of the device's calendar provider (CalendarContract.Events).
package zeyad.com.calendarmanager;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract.Events;

public class EventCreator {

    public enum Availability {
        FREE(Events.AVAILABILITY_FREE);

        final int value;

        Availability(int value) {
            this.value = value;
        }
    }

    private final Context context;
    private final ContentValues values = new ContentValues();

    public EventCreator(Context context, int calendarId) {
        this.context = context;
        values.put(Events.CALENDAR_ID, calendarId);
    }

    /** Start in epoch milliseconds. */
    public EventCreator setEventStartingDate(long start) {
        values.put(Events.DTSTART, start);
        return this;
    }

    /** End in epoch milliseconds. */
    public EventCreator setEventEndDate(long end) {
        values.put(Events.DTEND, end);
        return this;
    }

    public EventCreator setEventTitle(String title) {
        values.put(Events.TITLE, title);
        return this;
    }

    public EventCreator setEventDescription(String description) {
        values.put(Events.DESCRIPTION, description);
        return this;
    }

    public EventCreator setAvailability(Availability availability) {
        values.put(Events.AVAILABILITY, availability.value);
        return this;
    }

    public EventCreator setEventTimeZone(String timeZone) {
        values.put(Events.EVENT_TIMEZONE, timeZone);
        return this;
    }

    /** Inserts the event; uid is the caller's own id for it (the app passes the match id), kept as its UID. */
    public void create(int uid) {
        values.put(Events.UID_2445, String.valueOf(uid));
        context.getContentResolver().insert(Events.CONTENT_URI, values);
    }
}
