package com.renvodex.reyada.ui.activities.news.details;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.UIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
    }

    @Test
    public void explore() {
        UIManager.startNewsDetailsActivity(org.robolectric.Robolectric.setupActivity(android.app.Activity.class), 1001);
        NewsDetailsMainActivity a = AppHost.launchNext(NewsDetailsMainActivity.class, 5000);
        assertNotNull(a);
        AppHost.pump(3000);
        dump(a.getWindow().getDecorView(), "");
        WebView wv = a.findViewById(R.id.news_details);
        System.out.println("WV: " + shadowOf(wv).getLastLoadDataWithBaseURL().data);
        RecyclerView rv = a.findViewById(R.id.items_list);
        System.out.println("RV: " + (rv.getAdapter() == null ? null : rv.getAdapter().getItemCount()));
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
