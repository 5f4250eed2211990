/*
 * Each test starts from empty stored preferences. parseZone turns a time zone answer into a
 * TimeZone, which TimeZoneManager saves as the manual zone. A Matches object built before a zone
 * change gives the shifted time of the new zone afterwards, so its getters apply whatever zone is
 * current when they are called. The matches handler puts the same offset string into the URL it
 * builds.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.TimeZone;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.GsonManager;
import com.renvodex.reyada.engine.manager.TimeZoneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The time zone from the time zone service is saved, read back through Globals and used in match
 * times and in the matches URL.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneOffsetTest {

    private final Gson gson = GsonManager.getInstance().getGson();

    @Before
    public void clearStoredZones() {
        // Without this, the manual zone saved in one test would remain and override the detected
        // zone the other test writes.
        DataStorageManager.getInstance().clear();
    }

    @Test
    public void savedZoneShiftsMatchTimeAndDateAndGoesIntoMatchesUrl() {
        TimeZoneManager.getInstance().saveManualTimeZone(parseZone("{\"code\":\"EG\",\"timezone\":\"+02:00\"}"));

        Matches match = new Matches(gson.fromJson("{\"ID\":7,\"Time\":\"22:30\",\"Date\":\"1700000000000\"}",
                MatchesListItemResponse.class));
        // 22:30 plus 2 hours is 24:30, which wraps to 00:30.
        assertEquals("00:30", match.getTime());
        // The date is epoch milliseconds as a string, moved by 2 × 3600 × 1000 = 7,200,000 ms to
        // 1700007200000.
        assertEquals(String.valueOf(1700000000000L + 2 * 3600 * 1000), match.getDate());

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("SecId", "0");
        String url = new AllMatchesDataAccessHandler(new ServiceProperties()).getCompleteUrl("http://127.0.0.1/v2/matches/all/", params);
        // The offset text goes into the URL unchanged, sign and colon included.
        assertTrue(url, url.endsWith("/time_offset/+02:00.json"));

        TimeZoneManager.getInstance().saveManualTimeZone(parseZone("{\"code\":\"US\",\"timezone\":\"-05:00\"}"));
        // The same match object now reads 22:30 minus 5 hours = 17:30.
        assertEquals("17:30", match.getTime());
    }

    @Test
    public void manualZoneWinsOverDetectedZone() {
        // Writes a detected zone directly under the "current_time_zone" key as JSON, and Globals
        // reads it back as SA.
        DataStorageManager.getInstance().addString("current_time_zone", "{\"code\":\"SA\",\"timezone\":\"+03:00\"}");
        assertEquals("SA", Globals.getInstance().getTimeZone().getCode());

        TimeZoneManager.getInstance().saveManualTimeZone(parseZone("{\"code\":\"MA\",\"timezone\":\"+01:00\"}"));

        // Once a manual zone is saved, Globals returns +01:00 instead of the detected +03:00.
        assertEquals("+01:00", Globals.getInstance().getTimeZone().getTimezone());
    }

    /**
     * Parses a time zone service answer as the service's handler does.
     */
    private TimeZone parseZone(String json) {
        // parseJsonItemData returns the parsed item untyped, so it is cast to TimeZone.
        return (TimeZone) new TimeZoneDataAccessHandler(new ServiceProperties()).parseJsonItemData(json, gson);
    }
}
