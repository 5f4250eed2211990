/*
 * Adds and removes match events in a device calendar through the calendarmanager wrapper library,
 * creating a dedicated calendar on first use. A match is identified in the calendar only by its
 * title, built from the two club names, and its start value parsed from getUTCDate. Adding,
 * checking and deleting must therefore all build these two values the same way. Outcomes are shown
 * to the user as toasts.
 */
package com.renvodex.reyada.engine.manager;

import android.content.Context;
import android.widget.Toast;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Matches;

import java.util.ArrayList;
import java.util.TimeZone;

import zeyad.com.calendarmanager.CalendarCreator;
import zeyad.com.calendarmanager.CalendarFunctionsWrapper;
import zeyad.com.calendarmanager.EventCreator;
import zeyad.com.calendarmanager.EventFunctionWrapper;

public class CalendarManager {

	/**
	 * The calendar is found by display name plus account name, so renaming either constant means
	 * earlier calendars are no longer found and a new one is created.
	 */
	private final String CALENDAR_NAME = "Reyada-App-Matches", ACCOUNT_NAME = "Reyada-App",
			CALENDAR_COLOR = "#33cc33";
	private CalendarFunctionsWrapper calendarFunctionsWrapper;
	private EventFunctionWrapper eventFunctionWrapper;
	private Context context;

	public CalendarManager(Context context) {
		this.context = context;
		calendarFunctionsWrapper = new CalendarFunctionsWrapper(context);
		eventFunctionWrapper = new EventFunctionWrapper(context);
	}

	/**
	 * Creation must come before getCalendarID, otherwise the ID lookup would run before the
	 * calendar exists.
	 */
	public void addEventToCalendar(Matches match) {
		// Log all user's calendars
		calendarFunctionsWrapper.logAllCalendars();
		// Check if the calendar exists or not
		if (!calendarFunctionsWrapper.checkCalendarExistsByDisplayName(CALENDAR_NAME))
			// Create new calender
			createCalendar();
		addEvent(match, getCalendarID());
	}

	/**
	 * Skips duplicates by title and start. The event ends 105 × 60000 = 6,300,000 after the start,
	 * which is 105 minutes in milliseconds. A non-numeric getUTCDate makes Long.parseLong throw
	 * NumberFormatException before anything is written.
	 */
	private void addEvent(Matches match, int calendarId) {
		if (!checkEventExists(match, calendarId)) {
			// Create new event
			new EventCreator(context, calendarId).setEventStartingDate(Long.parseLong(match.getUTCDate()))
					.setEventEndDate(Long.parseLong(match.getUTCDate()) + (105 * 60000))
					.setEventTitle(getMatchTitle(match)).setEventDescription(getMatchDescription(match))
					.setAvailability(EventCreator.Availability.FREE).setEventTimeZone(TimeZone.getDefault().getID())
					.create(match.getID());
			Toast.makeText(context, context.getResources().getString(R.string.added), Toast.LENGTH_LONG).show();
		} else
			Toast.makeText(context, context.getResources().getString(R.string.added_before), Toast.LENGTH_LONG).show();
	}

	private void createCalendar() {
		// Create a new calendar
		new CalendarCreator(ACCOUNT_NAME, context).addCalendarAccessLevel(CalendarCreator.CalendarAccessLevel.OWNER)
				.addColor(CALENDAR_COLOR).addDisplayName(CALENDAR_NAME).addOwnerAccount(ACCOUNT_NAME).setVisibility(1)
				.syncData(1).build();
	}

	/**
	 * Any event in the calendar with the same title and start counts, so a single match is enough
	 * to return true.
	 */
	public boolean checkEventExists(Matches match, int calendarId) {
		ArrayList<Long> eventsIds = eventFunctionWrapper.getEventsID(calendarId, getMatchTitle(match),
				Long.parseLong(match.getUTCDate()));
		return eventsIds.size() > 0;
	}

	public int getCalendarID() {
		int calendarId = calendarFunctionsWrapper.getCalendarID(CALENDAR_NAME, ACCOUNT_NAME);
		return calendarId;
	}

	/**
	 * Removes every event matching the title and start, not just the first; the toast appears only
	 * when at least one event was found.
	 */
	public void deleteEvent(Matches match) {
		ArrayList<Long> eventsIds = eventFunctionWrapper.getEventsID(getCalendarID(), getMatchTitle(match),
				Long.valueOf(match.getUTCDate()));
		if (eventsIds.size() > 0) {
			for (int i = 0; i < eventsIds.size(); i++) {
				eventFunctionWrapper.deleteEvent(eventsIds.get(i));
			}
			Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Example: clubs A and B give "A VS B". This string is also the lookup key, so changing its
	 * format stops existing events from being found.
	 */
	private String getMatchTitle(Matches match) {
		return match.getFClubName() + " VS " + match.getSClubName();
	}

	public void deleteCalendar(int calendarId) {
		calendarFunctionsWrapper.deleteCalendar(calendarId);
		Toast.makeText(context, context.getString(R.string.calendar_deleted), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends to a string resource three labelled lines holding the championship name, the
	 * channels and the place, then a web link ending in the match ID.
	 */
	private String getMatchDescription(Matches match) {
		String description = context.getResources().getString(R.string.calendar_match_description);
		description += "\n";
		description += "\u0627\u0644\u0628\u0637\u0648\u0644\u0629 : " + match.getChampName() + "\n";
		description += "\u064a\u0639\u0631\u0636 \u0639\u0644\u0649 : " + match.getChannels() + "\n";
		description += " \u0627\u0644\u0627\u0633\u062a\u0627\u062f" + match.getPlace() + "\n";
		description += "http://www.matchsite.example/matches/" + match.getID();
		return description;
	}
}
