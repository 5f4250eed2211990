/*
 * Before each test the app is driven to the main screen, started intents are drained, and the list
 * of the fragment tagged side_menu is kept. rows collects titles of SideMenuRow items, and
 * clickRow finds a row by title, performs the list's item click at its position and returns the
 * next started intent. The tests check row order, the screen and current section each row opens,
 * drilling into sub-sections with the title and back button, the featured header and the country
 * footer.
 */
package com.renvodex.reyada.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.main.entities.SideMenuRow;
import com.renvodex.reyada.ui.activities.matches.allmatches.AllMatchesActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsActivity;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxListActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.settings.SettingsMainActivity;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The side menu of the main screen: fixed rows, served sections and their sub-sections, featured item, country footer. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuListFragmentTest {

    /**
     * Main screen and its side-menu list, both set in openMenu before every test.
     */
    private MainActivity mMain;
    private ListView mList;

    @Before
    public void openMenu() {
        AppHost.useServedBaseUrl();
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
        assertNotNull("main screen not reached", mMain);
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial and other screens started on the way are passed over
        }
        // If no fragment has this tag, findFragmentByTag returns null and getListView throws a
        // NullPointerException.
        mList = ((SideMenuListFragment) mMain.getSupportFragmentManager().findFragmentByTag("side_menu")).getListView();
    }

    @Test
    public void menuListsItsRowsAndEachOpensItsScreen() {
        // Ten top-level rows in this order; the same count is checked after coming back from a
        // sub-section.
        assertEquals(Arrays.asList("الرئيسية", "الأخبار", "الفيديوهات", "المباريات", "الدوري الممتاز", "دوري الأبطال",
                "الكرة العالمية", "رياضات أخرى", "الإعدادات", "الإشعارات المستلمة"), rows());

        assertEquals(SectionAllNewsActivity.class.getName(), clickRow("الأخبار").getComponent().getClassName());
        assertEquals(AllVideosActivity.class.getName(), clickRow("الفيديوهات").getComponent().getClassName());
        Intent matches = clickRow("المباريات");
        assertEquals(AllMatchesActivity.class.getName(), matches.getComponent().getClassName());
        // secId is 0, not the -1 default, so the row sets the extra itself.
        assertEquals(0, matches.getIntExtra("secId", -1));
        assertEquals(SettingsMainActivity.class.getName(), clickRow("الإعدادات").getComponent().getClassName());
        assertEquals(PushInboxListActivity.class.getName(), clickRow("الإشعارات المستلمة").getComponent().getClassName());
        assertEquals(SectionsMainActivity.class.getName(), clickRow("الدوري الممتاز").getComponent().getClassName());
        // Opening a section row also makes its section the current one in GApplication, id 1 here.
        assertEquals(1, GApplication.getSection().getSection_id());

        DrawerLayout drawer = mMain.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before the tap.
        drawer.openDrawer(GravityCompat.START, false);
        clickRow("الرئيسية");
        // the drawer slides shut frame by frame
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            // Each step advances the main looper by a 16 ms frame and lets the drawer continue its
            // scroll; 100 steps cap the wait at about 1.6 s of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void sectionWithSubSectionsIsDrilledIntoAndBack() {
        TextView title = mMain.findViewById(R.id.title);
        View back = mMain.findViewById(R.id.back_button);

        // A section with sub-sections starts no screen; the list shows its children instead.
        assertNull(clickRow("الكرة العالمية"));
        assertEquals(Arrays.asList("دوري الشمال", "دوري الجنوب"), rows());
        assertEquals("الكرة العالمية - الكل", title.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());

        // without the featured header the rows are not shifted
        assertEquals(SectionsMainActivity.class.getName(), clickRow("دوري الجنوب").getComponent().getClassName());
        // Id 5 shows the second child row was not offset by a missing header.
        assertEquals(5, GApplication.getSection().getSection_id());
        // the title opens the parent section itself
        title.performClick();
        assertEquals(SectionsMainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // The title click opens the parent, section 3.
        assertEquals(3, GApplication.getSection().getSection_id());

        back.performClick();
        // Back restores the ten top-level rows, hides title and back button, and brings back the
        // one header view.
        assertEquals(10, rows().size());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(1, mList.getHeaderViewsCount());
        assertEquals(SectionsMainActivity.class.getName(), clickRow("دوري الأبطال").getComponent().getClassName());
        assertEquals(2, GApplication.getSection().getSection_id());
    }

    @Test
    public void featuredItemAndCountryFooter() {
        ListAdapter adapter = mList.getAdapter();
        // Position 0 is the featured header; clicking the view the adapter builds opens its
        // section.
        adapter.getView(0, null, mList).performClick();
        assertEquals(SectionsMainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals("دوري الأبطال", GApplication.getSection().getSection_name());

        // The last position is the footer, naming the country version and holding its flag.
        View footer = adapter.getView(adapter.getCount() - 1, null, mList);
        assertEquals("نسخة المملكة العربية السعودية", ((TextView) footer.findViewById(R.id.country_version)).getText().toString());
        ImageView flag = footer.findViewById(R.id.country_flag);
        // The flag image arrives later, so the test waits until a drawable is set.
        assertTrue(AppHost.pumpUntil(() -> flag.getDrawable() != null, 10000));
        footer.findViewById(R.id.country_flag).performClick();
        assertEquals(TimeZoneSettingsActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    /** Titles of the list's rows (header and footer left out). */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        // getCount includes header and footer, so the type check leaves them out.
        for (int i = 0; i < mList.getAdapter().getCount(); i++) {
            if (mList.getAdapter().getItem(i) instanceof SideMenuRow) {
                titles.add(((SideMenuRow) mList.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** Taps the row with this title as the list does and returns the screen it started, if any. */
    private Intent clickRow(String title) {
        ListAdapter adapter = mList.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SideMenuRow && ((SideMenuRow) item).getTitle().equals(title)) {
                // Position i counts the header too, as the list's own position does on a real tap.
                mList.performItemClick(adapter.getView(i, null, mList), i, adapter.getItemId(i));
                // Null when the row starts nothing, as with a section that has sub-sections.
                return AppHost.nextStarted();
            }
        }
        // Thrown when no row has this title, so a renamed row fails loudly.
        throw new AssertionError("no row " + title);
    }
}
