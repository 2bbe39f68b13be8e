package reyun.tracking;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the nubia ReYun analytics SDK (not served): stored events read for one send, by
 * row id, as a JSON payload, plus their raw strings in extra when asked for.
 */
public class EventBatch {
    public final ArrayList<String> ids;
    public final JSONArray payload;
    public final List<String> extra;

    public EventBatch(ArrayList<String> ids, JSONArray payload, List<String> extra) {
        this.ids = ids;
        this.payload = payload;
        this.extra = extra;
    }
}
