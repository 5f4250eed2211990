package com.renvodex.reyada.layoutsbtmp;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsBInflateTmpTest {
    static final String[] PLAIN = {"news_details_main","news_details_settings_tools","news_list","news_list_source","news_list_source_fragment","news_source_row","next_previous_matches_component","push_inbox_activity","push_inbox_activtiy_list_item","related_vidoes_row","replacement_header","rounds_row","score_fragment_layout","scorer_row_linear","search_list","section_all_news_activity","section_home_header","section_main_activity","side_menu_featured_item","side_menu_footer_layout","side_menu_list_fragment","side_menu_list_item","splash","standing_row","standings_component","standings_item","team_profile_header","team_profile_home_fragment","teams_formations_row","the_list","time_zone_settings_activity","top_news_item","top_news_item_firstlook","tut_fragment","tutorial_screen","update_message_fragment","videos_details_header","videos_fullscreen","videos_list","view_loading_video","progressbar_layout","widget_matches","widget_matches_row","widget_matches_section_row","widget_no_data"};
    static final String[] REMOTE = {"progressbar_layout","widget_matches","widget_matches_row","widget_matches_section_row","widget_no_data"};
    static final Object[][] BIND = {
        {"com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity","news_details_main"},
        {"com.renvodex.reyada.ui.activities.teamProfile.ClubAllNewsFragment","news_list"},
        {"com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsFragment","news_list"},
        {"com.renvodex.reyada.ui.activities.news.newssources.NewsSourceListActivity","news_list_source"},
        {"com.renvodex.reyada.ui.activities.news.newssources.NewsSourceListFragment","news_list_source_fragment"},
        {"com.renvodex.reyada.ui.activities.teamProfile.ClubPlayerFragment","score_fragment_layout"},
        {"com.renvodex.reyada.ui.activities.champs.details.ScorersFragment","score_fragment_layout"},
        {"com.renvodex.reyada.ui.search.SearchListActivity","search_list"},
        {"com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsActivity","section_all_news_activity"},
        {"com.renvodex.reyada.ui.activities.sections.SectionsMainActivity","section_main_activity"},
        {"com.renvodex.reyada.ui.activities.main.SideMenuListFragment","side_menu_list_fragment"},
        {"com.renvodex.reyada.ui.activities.teamProfile.TeamProfileHomeFragment","team_profile_home_fragment"},
        {"com.renvodex.reyada.ui.activities.news.details.NewsDetailsFragment","the_list"},
        {"com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity","time_zone_settings_activity"},
        {"com.renvodex.reyada.ui.activities.settings.TutorialFragment","tut_fragment"},
        {"com.renvodex.reyada.ui.activities.settings.TutorialActivity","tutorial_screen"},
        {"com.renvodex.reyada.ui.activities.videos.details.VideoFullScreenFragment","videos_fullscreen"},
        {"com.renvodex.reyada.ui.activities.videos.details.VideoYouTubeOnWebviewFullScreenFragment","videos_fullscreen"},
        {"com.renvodex.reyada.ui.activities.videos.details.VideoDetailsFragment","videos_list"},
    };

    static int id(String n) throws Exception { return R.layout.class.getField(n).getInt(null); }

    @Test
    public void all() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar);
        LayoutInflater inf = LayoutInflater.from(ctx);
        List<String> fails = new ArrayList<>();
        com.renvodex.reyada.engine.caching.database.entities.InAppNotification n = new com.renvodex.reyada.engine.caching.database.entities.InAppNotification();
        java.lang.reflect.Field rc = n.getClass().getDeclaredField("adsRepeatCount"); rc.setAccessible(true); rc.setInt(n, 3);
        com.renvodex.reyada.engine.manager.Globals.getInstance().setInAppNotification(n);
        for (String n : PLAIN) {
            try { inf.inflate(id(n), new FrameLayout(ctx), false); } catch (Throwable t) { fails.add(n + ": " + t); t.printStackTrace(); }
        }
        try { inf.inflate(id("news_details_header"), new FrameLayout(ctx), true); } catch (Throwable t) { fails.add("news_details_header: " + t); }
        for (String n : REMOTE) {
            try { new RemoteViews(ctx.getPackageName(), id(n)).apply(ctx, new FrameLayout(ctx)); } catch (Throwable t) { fails.add("remote " + n + ": " + t); t.printStackTrace(); }
        }
        Runnable[] comps = {
            () -> new NewsDetailsComponent(ctx),
            () -> new NewsDetailsSettingsComponent(ctx),
            () -> new NextAndPreviousMatchesComponent(ctx),
            () -> new RelatedVideosComponent(ctx),
            () -> new StandingsComponent(ctx).init(),
            () -> new TeamProfileHeaderComponent(ctx).init(),
            () -> new NewsFeatureComponent(ctx, true),
            () -> new NewsFeatureComponent(ctx, false),
            () -> new VideoDetailsComponent(ctx),
        };
        for (int i = 0; i < comps.length; i++) {
            try { comps[i].run(); } catch (Throwable t) { fails.add("component " + i + ": " + t); t.printStackTrace(); }
        }
        sun.misc.Unsafe u;
        java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); f.setAccessible(true); u = (sun.misc.Unsafe) f.get(null);
        for (Object[] b : BIND) {
            try {
                Object target = u.allocateInstance(Class.forName((String) b[0]));
                View v = inf.inflate(id((String) b[1]), new FrameLayout(ctx), false);
                ButterKnife.bind(target, v);
            } catch (Throwable t) { fails.add("bind " + b[0] + ": " + t); t.printStackTrace(); }
        }
        for (String s : fails) System.out.println("FAIL " + s);
        assertTrue(fails.toString(), fails.isEmpty());
    }
}
