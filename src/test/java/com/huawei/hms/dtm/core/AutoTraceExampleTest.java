package com.huawei.hms.dtm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.dtm.core.autotrace.AutoTraceRegistrar;
import com.huawei.hms.dtm.core.stub.AutoTraceServerStandIn;
import com.huawei.hms.dtm.core.visual.AutoTraceManager;
import com.renvodex.reyada.ui.activities.main.TermsAndConditionsActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Example of the DTM auto-trace pieces: an activity of the app sends its screen snapshots (view
 * tree and image) to a local stand-in of the auto-trace tool; an unchanged screen is not sent
 * again, a changed one is; the overlay's dialog ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoTraceExampleTest {

    @Test
    public void sendsSnapshotsOfAnActivityAsItResumesAndChanges() throws Exception {
        AutoTraceServerStandIn server = new AutoTraceServerStandIn();
        String url = server.startAndGetUrl();
        AutoTraceRegistrar.registerCallbacks(RuntimeEnvironment.getApplication());
        ActivityController<TermsAndConditionsActivity> controller =
                Robolectric.buildActivity(TermsAndConditionsActivity.class).setup();
        TermsAndConditionsActivity activity = controller.get();
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        try {
            AutoTraceManager.getInstance().connect(url);
            View overlay = null;
            for (int i = 0; i < 100 && overlay == null; i++) {
                Thread.sleep(100);
                mainLooper.idle();
                overlay = activity.getWindow().getDecorView().findViewById(R.id.dtm_visual_control_button_id);
            }
            assertNotNull("overlay shown once connected", overlay);
            assertEquals(View.VISIBLE, overlay.getVisibility());

            // First check, 0.5 s after connecting: the screen as it resumed.
            mainLooper.idleFor(Duration.ofMillis(500));
            JSONObject first = new JSONObject(print("resumed", server.nextMessage(5000)));
            assertEquals(TermsAndConditionsActivity.class.getName(), first.getString("activity"));
            assertTrue(first.getString("image").startsWith("data:image/png;base64,iVBORw0KGgo"));

            // Second check: nothing changed, so nothing is sent.
            mainLooper.idleFor(Duration.ofMillis(2000));
            assertNull(server.nextMessage(500));

            // A clickable text is added: the third check sends the changed tree.
            final TextView text = new TextView(activity);
            text.setText("نص");
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text.setText("نص أطول بكثير بعد النقر");
                }
            });
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(text, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainLooper.idleFor(Duration.ofMillis(2000));
            JSONObject added = new JSONObject(print("view added", server.nextMessage(5000)));
            JSONObject textNode = lastChild(added.getJSONObject("root"));
            assertTrue(textNode.getBoolean("text"));
            assertTrue(textNode.getBoolean("clickable"));
            assertTrue(textNode.getString("tag").endsWith("TextView[" + (content.getChildCount() - 1) + "]"));

            // A click (through the wrapper the tracer set) changes the text and its width; the
            // click re-arms the checks, and the next one sends the tree again.
            text.performClick();
            mainLooper.idleFor(Duration.ofMillis(500));
            JSONObject clicked = new JSONObject(print("text changed", server.nextMessage(5000)));
            assertNotEquals(textNode.getJSONObject("bounds").getInt("width"),
                    lastChild(clicked.getJSONObject("root")).getJSONObject("bounds").getInt("width"));

            // The overlay's dialog: confirming disconnects and the overlay goes.
            overlay.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            mainLooper.idle();
            assertTrue(server.awaitClientClosed(5000));
            for (int i = 0; i < 50 && activity.getWindow().getDecorView()
                    .findViewById(R.id.dtm_visual_control_button_id) != null; i++) {
                Thread.sleep(100);
                mainLooper.idle();
            }
            assertNull(activity.getWindow().getDecorView().findViewById(R.id.dtm_visual_control_button_id));
        } finally {
            AutoTraceManager.getInstance().disconnect();
            controller.pause().stop().destroy();
            server.stop();
        }
    }

    private static JSONObject lastChild(JSONObject node) throws Exception {
        return node.getJSONArray("children").getJSONObject(node.getJSONArray("children").length() - 1);
    }

    // Prints a snapshot as it reached the server, the image shortened.
    private static String print(String when, String message) throws Exception {
        assertNotNull(when, message);
        JSONObject json = new JSONObject(message);
        String image = json.getString("image");
        json.put("image", image.substring(0, Math.min(40, image.length())) + "... (" + image.length() + " chars)");
        System.out.println("snapshot (" + when + "): " + json);
        return message;
    }
}
