/*
 * Builds a tree of view descriptions that serialises recursively to JSON. Each node writes its
 * bounds, tag, text and clickable flags, then an array of its children's objects. The array keeps
 * insertion order, so the order of addChild calls is the order the tool receives. toJson needs
 * bounds set first, as it calls bounds.toJson directly.
 */
package com.huawei.hms.dtm.core.visual.model;

import com.huawei.hms.dtm.core.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of the snapshot's tree: bounds relative to its parent, its path tag, whether it shows
 * text or takes clicks, and its children.
 */
public class ViewNode {
    private ViewNodeBounds bounds;

    private String tag;

    private boolean textNode;

    private boolean clickable;

    /**
     * Final and never cleared; children accumulate in the order added, and this class offers no
     * way to remove one.
     */
    private final List<ViewNode> children = new ArrayList<>();

    public void setBounds(ViewNodeBounds bounds) {
        this.bounds = bounds;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void addChild(ViewNode child) {
        children.add(child);
    }

    public void setTextNode(boolean textNode) {
        this.textNode = textNode;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException is only logged, so the caller still gets an object back, empty or partly
        // filled.
        try {
            json.put("bounds", bounds.toJson())
                    .put("tag", tag)
                    .put("text", textNode)
                    .put("clickable", clickable);
            JSONArray childArray = new JSONArray();
            // Recursion follows the tree's depth, and each child's object is built in full before
            // it is appended.
            for (ViewNode child : children) {
                childArray.put(child.toJson());
            }
            json.put("children", childArray);
        } catch (JSONException e) {
            Logger.warn("DTM-AutoTrace", "view node toJson: " + e.getMessage());
        }
        return json;
    }

    /**
     * Position and size in pixels; written multiplied by the scale (1/density), so they match the
     * scaled image.
     */
    public static class ViewNodeBounds {
        private final float scale;

        private float left;

        private float top;

        private int width;

        private int height;

        public ViewNodeBounds(float scale) {
            this.scale = scale;
        }

        public ViewNodeBounds setLeft(float left) {
            this.left = left;
            return this;
        }

        public ViewNodeBounds setTop(float top) {
            this.top = top;
            return this;
        }

        public ViewNodeBounds setWidth(int width) {
            this.width = width;
            return this;
        }

        public ViewNodeBounds setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each value is scaled, then rounded. At density 3 the scale is 1/3, so left 100 gives
         * round(33.33) = 33 and width 301 gives round(100.33) = 100.
         */
        JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("left", Math.round(left * scale))
                    .put("top", Math.round(top * scale))
                    .put("width", Math.round(width * scale))
                    .put("height", Math.round(height * scale));
        }
    }
}
