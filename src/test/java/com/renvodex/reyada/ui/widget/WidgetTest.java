package com.renvodex.reyada.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.core.app.JobIntentService;

import com.renvodex.reyada.AppHost;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.main.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

/**
 * The home-screen widget under Robolectric's app-widget manager, fed by the local server's widget
 * feed (stubs/content/matches.json): its lists, day buttons, refresh and a tapped row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.WorkRecorder.class)
public class WidgetTest {

    private static final long WAIT = 10000;

    /** The job scheduler as the system runs it, keeping each enqueued piece of work to be run. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkRecorder extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Queue<Object[]> WORK = new ArrayDeque<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            WORK.add(new Object[]{job, work});
            return super.enqueue(job, work);
        }
    }

    private Context mContext;
    private ShadowAppWidgetManager mWidgets;
    private Intent mLastWork;

    @Before
    public void setUp() {
        AppHost.useServedBaseUrl();
        WorkRecorder.WORK.clear();
        WidgetReceiver.mMatchesObj = null;
        mContext = RuntimeEnvironment.getApplication();
        mWidgets = shadowOf(AppWidgetManager.getInstance(mContext));
        // each update is applied inside an AppWidgetHostView, as a launcher does, so the lists get
        // their remote adapters
        mWidgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    @Test
    public void theWidgetShowsTheServedMatchesSwitchesDaysRefreshesAndOpensAMatch() throws Exception {
        // placed before the terms are accepted: it loads, and a tapped match starts the app first
        int id = mWidgets.createWidget(WidgetProvider.class, R.layout.widget_matches);
        runWork();
        assertTrue(AppHost.pumpUntil(() -> WidgetReceiver.mMatchesObj != null, WAIT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set(SplashActivity.class.getName()), opened(id, R.id.matches_list_tod, null));

        AppHost.startToMain(AppHost.launcherIntent(null));
        clickOn(id, R.id.btn_today);
        assertEquals(set(1003, 1008, 1015, 1004, 1011), opened(id, R.id.matches_list_tod, "matchId"));
        clickOn(id, R.id.btn_tomorrow);
        assertEquals(set(1005, 1006, 1016, 1012, 1009), opened(id, R.id.matches_list_tom, "matchId"));
        clickOn(id, R.id.btn_yesterday);
        assertEquals(set(1010, 1001, 1002, 1007), opened(id, R.id.matches_list_yes, "matchId"));

        // refresh, and a restored connection, download the feed again and show today
        for (Runnable trigger : new Runnable[]{() -> clickOn(id, R.id.btn_refresh),
                () -> mContext.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))}) {
            Object before = WidgetReceiver.mMatchesObj;
            trigger.run();
            shadowOf(Looper.getMainLooper()).idle();
            runWork();
            assertTrue(AppHost.pumpUntil(() -> WidgetReceiver.mMatchesObj != before, WAIT));
            AppHost.pump(200);
            assertEquals(set(1003, 1008, 1015, 1004, 1011), opened(id, R.id.matches_list_tod, "matchId"));
        }
        assertEquals(id, mLastWork.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    private void clickOn(int widgetId, int button) {
        while (AppHost.nextStarted() != null) {
        }
        mWidgets.getViewFor(widgetId).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown list's rows as the launcher binds them from the widget's list service, each tapped:
     * the id extra of every activity they start (or the activity's name without an extra).
     */
    private Set<Object> opened(int widgetId, int list, String idExtra) throws Exception {
        View widget = mWidgets.getViewFor(widgetId);
        ListView shown = widget.findViewById(list);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // the list's adapter from the widget's list service, which the host connects it to
        Field remote = AbsListView.class.getDeclaredField("mRemoteAdapter");
        remote.setAccessible(true);
        Adapter rows = (Adapter) remote.get(shown);
        Set<Object> opened = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ViewGroup matches = rows.getView(i, null, shown).findViewById(R.id.match_row);
            for (int m = 0; m < matches.getChildCount(); m++) {
                matches.getChildAt(m).performClick();
                Intent started = AppHost.nextStarted();
                opened.add(idExtra == null ? started.getComponent().getClassName() : started.getIntExtra(idExtra, 0));
            }
        }
        return opened;
    }

    private static Set<Object> set(Object... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    /** Runs the enqueued work as the system would, until none is left. */
    private void runWork() throws Exception {
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        Object[] next;
        while ((next = WorkRecorder.WORK.poll()) != null) {
            JobInfo job = (JobInfo) next[0];
            @SuppressWarnings("unchecked")
            Class<? extends JobIntentService> type = (Class<? extends JobIntentService>) Class.forName(job.getService().getClassName());
            JobIntentService service = Robolectric.buildService(type).create().get();
            mLastWork = ((JobWorkItem) next[1]).getIntent();
            handle.invoke(service, mLastWork);
        }
    }
}
