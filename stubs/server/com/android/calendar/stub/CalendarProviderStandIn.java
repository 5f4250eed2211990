// Test stand-in for the device's calendar provider (authority com.android.calendar), which
// Robolectric lacks: Calendars and Events tables in an in-memory SQLite database, with
// insert/query/update/delete by selection and selection args. Register it with register().
package com.android.calendar.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import org.robolectric.Robolectric;

/**
 * Unlike the device's calendar provider, this checks no READ_CALENDAR or WRITE_CALENDAR
 * permission, and it serves only the calendars and events uris, with no reminders, attendees or
 * instances.
 */
public class CalendarProviderStandIn extends ContentProvider {

    private static final String CALENDARS = "Calendars", EVENTS = "Events";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", 0);
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars/#", 1);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events", 2);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events/#", 3);
    }

    private SQLiteDatabase db;

    /** Registers a fresh stand-in provider for the calendar authority in the running Robolectric test. */
    public static CalendarProviderStandIn register() {
        return Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + CALENDARS + " (" + Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Calendars.ACCOUNT_NAME + " TEXT, " + Calendars.ACCOUNT_TYPE + " TEXT, " + Calendars.NAME + " TEXT, "
                + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, " + Calendars.CALENDAR_COLOR + " INTEGER, "
                + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, " + Calendars.OWNER_ACCOUNT + " TEXT, "
                + Calendars.VISIBLE + " INTEGER, " + Calendars.SYNC_EVENTS + " INTEGER)");
        db.execSQL("CREATE TABLE " + EVENTS + " (" + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Events.CALENDAR_ID + " INTEGER, " + Events.TITLE + " TEXT, " + Events.DESCRIPTION + " TEXT, "
                + Events.DTSTART + " INTEGER, " + Events.DTEND + " INTEGER, " + Events.EVENT_TIMEZONE + " TEXT, "
                + Events.AVAILABILITY + " INTEGER, " + Events.UID_2445 + " TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0)
            throw new IllegalArgumentException("unknown calendar uri " + uri);
        return match < 2 ? CALENDARS : EVENTS;
    }

    private static boolean byId(Uri uri) {
        return MATCHER.match(uri) % 2 == 1;
    }

    /** For a uri that ends in an id: "_id = ?" before the given selection. */
    private static String selection(Uri uri, String selection) {
        if (!byId(uri))
            return selection;
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** For a uri that ends in an id: that id before the given selection args. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!byId(uri))
            return selectionArgs;
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = uri.getLastPathSegment();
        if (selectionArgs != null)
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    /**
     * Events go in without the checks the device's provider makes; that provider rejects an event
     * that lacks DTSTART or EVENT_TIMEZONE.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // like the device's provider, only a sync adapter may add calendars
        if (table(uri).equals(CALENDARS) && !uri.getBooleanQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, false))
            throw new UnsupportedOperationException("only a sync adapter may insert calendars");
        long id = db.insertOrThrow(table(uri), null, values);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // This gives null for every uri, while the device's provider gives MIME types for its
        // event uris.
        return null;
    }
}
