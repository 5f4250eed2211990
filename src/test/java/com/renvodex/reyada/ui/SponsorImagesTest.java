package com.renvodex.reyada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.activities.champs.details.ChampDetailsMatchesFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsFragment;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sponsor images named by the app config: the main sponsor under <imgs_base_url>/MainSponsor/,
 * a section's and a championship's sponsor at <img_url>, each with the screen density (mdpi here),
 * loaded from the local server; the "send feedback" menu of the screens opens the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorImagesTest {

    private static final long WAIT = 10000;

    @Before
    public void firstRun() {
        AppHost.useServedBaseUrl();
        DataStorageManager.getInstance().clear();
        TimeZoneSettingsActivity.setChooseCountryFromTimeZoneSettingsActivity(true);
    }

    @Test
    public void mainSectionAndChampionshipSponsorsLoadTheServedImages() {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        String images = AppHost.server() + "/static/img/";
        assertLoaded(main.findViewById(R.id.menu_sponsor), images + "MainSponsor/" + main.getString(R.string.menu_sponsor_img) + "_mdpi.png");

        // section 1 (championship 11) has its own sponsor in both lists of the served config
        UIManager.startSectionMainScreen(main, Globals.getInstance().getMetaData().getAllSections().get(0));
        SectionsMainActivity section = AppHost.launchNext(SectionsMainActivity.class, WAIT);
        assertLoaded(tab(section, R.string.news_tab, SectionAllNewsFragment.class).findViewById(R.id.sponsor_img), images + "sponsor_mdpi.png");
        assertLoaded(tab(section, R.string.matches_tab, ChampDetailsMatchesFragment.class).findViewById(R.id.sponsor_img), images + "sponsor_mdpi.png");
    }

    @Test
    public void sendFeedbackMenuOpensTheFeedbackForm() {
        MainActivity main = AppHost.startToMain(AppHost.launcherIntent(null));
        while (AppHost.nextStarted() != null) {
            // the first-run tutorial is passed over
        }
        shadowOf(main).clickMenuItem(R.id.send_feedback);
        Intent feedback = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** Waits for the image view's request to end, then checks that it asked for the URL and got the image. */
    private static void assertLoaded(ImageView view, String url) {
        Request[] request = new Request[1];
        assertTrue(AppHost.pumpUntil(() -> (request[0] = new DrawableImageViewTarget(view).getRequest()) != null
                && !request[0].isRunning(), WAIT));
        assertTrue(request[0].toString(), request[0].toString().contains("[model=" + url + ","));
        assertTrue(url + " not loaded", request[0].isComplete() && view.getDrawable() != null);
    }

    /** Selects the section's tab with the title and returns the view of its fragment. */
    private static View tab(SectionsMainActivity section, int title, Class<? extends Fragment> type) {
        ViewPager pager = section.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            if (section.getString(title).contentEquals(pager.getAdapter().getPageTitle(i)))
                pager.setCurrentItem(i);
        Fragment[] found = new Fragment[1];
        assertTrue(AppHost.pumpUntil(() -> {
            for (Fragment f : section.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null)
                    found[0] = f;
            return found[0] != null;
        }, WAIT));
        assertNotNull(found[0]);
        return found[0].getView();
    }
}
