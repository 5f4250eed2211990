package com.renvodex.reyada.ui.activities.teamProfile;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
    }

    @Test
    public void explore() {
        Activity host = AppHost.startToMain(AppHost.launcherIntent(null));
        UIManager.openTeamProfile(101, host);
        TeamProfileActivity a = AppHost.launchNext(TeamProfileActivity.class, 5000);
        assertNotNull(a);
        AppHost.pump(5000);
        ViewPager pager = a.findViewById(R.id.viewpager);
        for (int i = 0; i < 6; i++) { pager.setCurrentItem(i); AppHost.pump(1500); }
        dump(a.getWindow().getDecorView(), "");
        UIManager.openPlayerProfile(host, 301);
        PlayerProfileActivity p = AppHost.launchNext(PlayerProfileActivity.class, 5000);
        AppHost.pump(3000);
        dump(p.getWindow().getDecorView(), "");
    }

    static String name(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; } }
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + name(v) + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
