package torlelia.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Built events waiting to be reported, oldest first, at most 10000.
 */
public final class EventStore {
    private final List<JSONObject> events = new ArrayList<>();

    public final synchronized void add(JSONObject event) {
        if (events.size() >= 10000) {
            events.remove(0);
        }
        events.add(event);
    }

    /** The first count events as one JSON array (the report body). */
    public final synchronized JSONArray head(int count) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < Math.min(count, events.size()); i++) {
            array.put(events.get(i));
        }
        return array;
    }

    public final synchronized void removeHead(int count) {
        events.subList(0, Math.min(count, events.size())).clear();
    }

    public final synchronized int size() {
        return events.size();
    }
}
