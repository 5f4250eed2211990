package com.renvodex.reyada.ui.activities.news.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.NewsFeatureComponent;
import com.renvodex.reyada.ui.activities.home.HomeFragment;
import com.renvodex.reyada.ui.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    private MainActivity mMain;

    @Before
    public void setUp() {
        mMain = AppHost.startToMain(AppHost.launcherIntent(null));
    }

    @Test
    public void explore() {
        HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().findFragmentByTag("home_fragment");
        first(home.getView(), NewsFeatureComponent.class).performClick();
        NewsDetailsMainActivity a = AppHost.launchNext(NewsDetailsMainActivity.class, 5000);
        assertNotNull(a);
        AppHost.pump(3000);
        ViewPager pager = a.findViewById(R.id.pager);
        System.out.println("pages " + pager.getAdapter().getCount() + " cur " + pager.getCurrentItem());
        NewsDetailsFragment f = (NewsDetailsFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView rv = f.getView().findViewById(R.id.items_list);
        System.out.println("RV: " + (rv.getAdapter() == null ? null : rv.getAdapter().getItemCount()));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
