package com.huawei.hms.dtm.core.visual.model;

import android.text.TextUtils;

import com.huawei.hms.dtm.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen as sent to the auto-trace tool: activity name, screen size, view tree and image.
 */
public class ScreenSnapshot {
    private SnapshotMetrics metrics;

    private String activityName;

    private ViewNode root;

    private String image;

    public ScreenSnapshot setMetrics(SnapshotMetrics metrics) {
        this.metrics = metrics;
        return this;
    }

    public ScreenSnapshot setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public ScreenSnapshot setRoot(ViewNode root) {
        this.root = root;
        return this;
    }

    public ScreenSnapshot setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Same activity and same view tree (bounds, paths, flags). The image is not compared, so a
     * change that moves or resizes no view is not sent again.
     */
    public boolean isSameAs(ScreenSnapshot other) {
        return other != null
                && TextUtils.equals(activityName, other.activityName)
                && root.toJson().toString().equals(other.root.toJson().toString());
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("activity", activityName)
                    .put("metrics", metrics.toJson())
                    .put("root", root.toJson())
                    .put("image", image);
        } catch (JSONException e) {
            Logger.warn("DTM-AutoTrace", "snapshot toJson: " + e.getMessage());
        }
        return json;
    }

    /**
     * Decor view size in pixels; written multiplied by the scale (1/density), as the image is.
     */
    public static class SnapshotMetrics {
        private final float scale;

        private int width;

        private int height;

        public SnapshotMetrics(float scale) {
            this.scale = scale;
        }

        public SnapshotMetrics setWidth(int width) {
            this.width = width;
            return this;
        }

        public SnapshotMetrics setHeight(int height) {
            this.height = height;
            return this;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("width", Math.round(width * scale))
                    .put("height", Math.round(height * scale));
        }
    }
}
