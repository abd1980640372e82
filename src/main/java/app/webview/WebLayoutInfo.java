/*
 * Wraps a WebInfoBase node with layout data: position, size, index, visibility and a child list;
 * toJson exports only position and size.
 */
package app.webview;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import logging.DefaultLogger;

/**
 * web info
 */

public final class WebLayoutInfo extends WebInfoBase {

    public int[] position;

    public int width;

    public int height;

    public int index;

    public boolean visible;

    public final ArrayList children;

    /**
     * Copies the inherited fields from the given node; children starts empty and is not filled
     * from info.childNodes.
     */
    public WebLayoutInfo(WebInfoBase info) {
        children = new ArrayList<>();

        this.className = info.className;
        this.nodeType = info.nodeType;
        this.name = info.name;
        this.value = info.value;
        this.attrs = info.attrs;
        this.clazz = info.clazz;
        this.styles = info.styles;
        this.left = info.left;
        this.top = info.top;
        this.right = info.right;
        this.bottom = info.bottom;
        this.childNodes = info.childNodes;
        this.className = info.className;
        this.name = info.name;
        this.styles = info.styles;
        this.clazz = info.clazz;
    }


    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // Needs at least two entries: position {10, 20} yields x 10 and y 20, while a null or
            // one-entry array omits both keys.
            if (position != null && position.length > 1) {
                json.put("x", position[0]);
                json.put("y", position[1]);
            }
            json.put("width", width);
            json.put("height", height);
            return json;
        } catch (JSONException e) {
            ((DefaultLogger) getLogger()).error(tag, "JSON handle failed", e);
        }
        // Reached only after a JSON error was logged, so callers get null.
        return null;
    }
}
