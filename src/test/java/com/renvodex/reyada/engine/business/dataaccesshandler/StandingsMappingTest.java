/*
 * Two club objects are spliced into standings payloads shaped like a service answer. The data
 * access handlers parse them and pick out what is to be shown, and the resulting lists go to the
 * two list adapters. Assertions then read the adapter items by position: an item of view type 1
 * comes before the club rows, and every field of a row is returned as a string. The rank is not in
 * the JSON, so it must come from the club's place in its list.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.GroupStandings;
import com.renvodex.reyada.engine.caching.database.entities.Standings;
import com.renvodex.reyada.engine.manager.GsonManager;
import com.renvodex.reyada.ui.activities.champs.details.adapters.GroupStandingsAdapter;
import com.renvodex.reyada.ui.activities.champs.details.adapters.StandingsPinnedAdapter;
import com.renvodex.reyada.ui.items.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Standings JSON is mapped by the services' handlers to Standings and then to the rows the
 * standings lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingsMappingTest {

    private static final String AHLY = "{\"ID\":11,\"AName\":\"الأهلي\",\"Score\":30,\"FGoals\":25,\"AGoals\":8,\"diff\":17,"
            + "\"Played\":12,\"Home\":18,\"Away\":12,\"Losses\":1,\"Draw\":3,\"Wins\":9,\"clubLogo\":\"http://127.0.0.1/11.png\"}";
    private static final String ZAMALEK = "{\"ID\":12,\"AName\":\"الزمالك\",\"Score\":27,\"FGoals\":20,\"AGoals\":10,\"diff\":10,"
            + "\"Played\":12,\"Home\":15,\"Away\":12,\"Losses\":2,\"Draw\":3,\"Wins\":8,\"clubLogo\":\"http://127.0.0.1/12.png\"}";

    /**
     * Uses the same shared Gson instance that the handlers are given in the app.
     */
    private final Gson gson = GsonManager.getInstance().getGson();

    @Test
    @SuppressWarnings("unchecked")
    public void standingsRowsCarryTheClubAndItsCountsInListOrder() {
        StandingsDataAccessHandler handler = new StandingsDataAccessHandler(new ServiceProperties());
        // parseJsonItemData reads the wrapper object with its "standings" array. getDataToBeShown,
        // called with a null second argument, returns the list, which is cast without a check to
        // ArrayList<Standings>.
        ArrayList<Standings> standings = (ArrayList<Standings>) handler.getDataToBeShown(
                handler.parseJsonItemData("{\"standings\":[" + AHLY + "," + ZAMALEK + "]}", gson), null);

        StandingsPinnedAdapter adapter = new StandingsPinnedAdapter(RuntimeEnvironment.getApplication(), standings);

        // Two clubs plus the one type-1 item at the top make 3 items.
        assertEquals(3, adapter.getCount());
        assertEquals(1, adapter.getItem(0).getViewType());
        // Index 0 is the type-1 item and index 1 is the first club, so index 2 is the second club,
        // ID 12.
        GroupItem row = adapter.getItem(2);
        assertEquals(0, row.getViewType());
        assertEquals(12, row.getClubID());
        assertEquals("الزمالك", row.getTitle());
        assertEquals("http://127.0.0.1/12.png", row.getImageUrl());
        // The JSON has no rank field, so "2" can only come from the row's list position, counted
        // from 1.
        assertEquals("2", row.getRank());
        assertEquals("27", row.getScore());
        assertEquals("20", row.getForGoals());
        assertEquals("10", row.getAgainstGoals());
        // The goal difference comes from the "diff" key (10), not from subtracting AGoals from
        // FGoals, although both give 10 here.
        assertEquals("10", row.getGoalDiff());
        assertEquals("15", row.getHome());
        assertEquals("12", row.getAway());
        assertEquals("8", row.getWins());
        assertEquals("3", row.getDraw());
        // The losses getter reads the "Losses" key, 2 for this club.
        assertEquals("2", row.getLoss());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupStandingsRankRestartsInEachGroup() {
        GroupStandingsDataAccessHandler handler = new GroupStandingsDataAccessHandler(new ServiceProperties());
        // Group A holds both clubs and group B holds only club 12, so the same club appears in two
        // groups at different positions.
        ArrayList<GroupStandings> groups = (ArrayList<GroupStandings>) handler.getDataToBeShown(handler.parseJsonItemData(
                "{\"groupstandings\":[{\"GroupName\":\"المجموعة أ\",\"standings\":[" + AHLY + "," + ZAMALEK + "]},"
                        + "{\"GroupName\":\"المجموعة ب\",\"standings\":[" + ZAMALEK + "]}]}", gson), null);

        GroupStandingsAdapter adapter = new GroupStandingsAdapter(RuntimeEnvironment.getApplication(), groups);

        // Group A gives 1 title item plus 2 rows and group B gives 1 plus 1, so 3 + 2 = 5 items.
        assertEquals(5, adapter.getCount());
        // Group A fills indexes 0 to 2, so group B's title item is at index 3.
        assertEquals("المجموعة ب", adapter.getItem(3).getTitle());
        assertEquals(1, adapter.getItem(3).getViewType());
        GroupItem row = adapter.getItem(4);
        // Club 12 is ranked "2" in group A but "1" here, which shows that the numbering restarts
        // in each group.
        assertEquals("1", row.getRank());
        assertEquals(12, row.getClubID());
        assertEquals("12", row.getPlayed());
    }
}
