/*
 * Manages one control button per activity's decor view. The button is found again by its fixed
 * view id rather than held in a field, so each call looks it up afresh. attachOverlay must run
 * before showOverlay or hideOverlay can have any effect. Those two and removeOverlay do nothing
 * when the window or the button is absent. The button's click opens a confirmation dialog whose
 * positive choice calls AutoTraceManager.disconnect.
 */
package com.huawei.hms.dtm.core.visual;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.dtm.core.R;

/**
 * The floating control button shown on the decor view while the auto-trace tool is connected.
 * Tapping it asks whether to end the session; confirming disconnects.
 */
final class VisualOverlay {

    private VisualOverlay() {
    }

    /**
     * Adds the button to the activity's decor view once; it starts hidden.
     */
    static void attachOverlay(final Activity activity) {
        ViewGroup decorView = getDecorView(activity);
        // The id lookup keeps a second call for the same activity from adding a second button.
        if (decorView == null || decorView.findViewById(R.id.dtm_visual_control_button_id) != null) {
            return;
        }
        ImageView button = new ImageView(activity);
        button.setId(R.id.dtm_visual_control_button_id);
        button.setImageResource(R.mipmap.dtm_visual_control_button);
        // Hidden until showOverlay, so attaching alone puts nothing on screen.
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnectDialog(activity);
            }
        });
        // The FrameLayout params pin the button to the end edge, vertically centred, on top of the
        // content.
        decorView.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    static void showOverlay(Activity activity) {
        setVisibility(activity, View.VISIBLE);
    }

    static void hideOverlay(Activity activity) {
        setVisibility(activity, View.GONE);
    }

    static void removeOverlay(Activity activity) {
        ViewGroup decorView = getDecorView(activity);
        View button = decorView == null ? null : decorView.findViewById(R.id.dtm_visual_control_button_id);
        if (button != null) {
            decorView.removeView(button);
        }
    }

    static void setVisibility(Activity activity, int visibility) {
        ViewGroup decorView = getDecorView(activity);
        View button = decorView == null ? null : decorView.findViewById(R.id.dtm_visual_control_button_id);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    private static ViewGroup getDecorView(Activity activity) {
        Window window = activity.getWindow();
        // Activity.getWindow can return null; the null decor view then makes every caller return
        // without doing anything.
        return window == null ? null : (ViewGroup) window.getDecorView();
    }

    private static void showDisconnectDialog(Activity activity) {
        // Cancel has no listener, so it only dismisses the dialog; only confirm ends the session.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dtm_visual_dialog_message)
                .setNegativeButton(R.string.dtm_visual_dialog_button_cancel, null)
                .setPositiveButton(R.string.dtm_visual_dialog_button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AutoTraceManager.getInstance().disconnect();
                    }
                })
                .show();
    }
}
