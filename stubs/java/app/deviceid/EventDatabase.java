package app.deviceid;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import reyun.tracking.EventBatch;
import reyun.tracking.EventRecord;

/*
 * Stand-in for the nubia ReYun analytics SDK's event database (not served). Events and audit
 * statistics are kept in memory for the life of the process; open and close only count users.
 */
public class EventDatabase {
    private static EventDatabase instance;

    /** Stored events by row id, oldest first. */
    private final Map<String, byte[]> events = new LinkedHashMap<>();
    /** Event counts per audit window, then per event name. */
    private final TreeMap<Long, Map<String, Long>> stats = new TreeMap<>();
    private final Map<Long, Long> windowTimes = new LinkedHashMap<>();
    private long nextId = 1;
    private int openCount;

    public static synchronized EventDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EventDatabase();
        }
        return instance;
    }

    public synchronized void open() {
        openCount++;
    }

    public synchronized void close() {
        if (openCount > 0) {
            openCount--;
        }
    }

    public synchronized int count() {
        return events.size();
    }

    synchronized void insert(String eventName, byte[] data) {
        events.put(String.valueOf(nextId++), data);
    }

    /**
     * Up to limit stored events (all for a negative limit), oldest first; with withExtra their
     * raw strings too. Null when nothing is stored.
     */
    public synchronized EventBatch queryBatch(int limit, boolean withExtra) {
        if (events.isEmpty()) {
            return null;
        }
        ArrayList<String> ids = new ArrayList<>();
        JSONArray payload = new JSONArray();
        List<String> extra = withExtra ? new ArrayList<String>() : null;
        for (Map.Entry<String, byte[]> entry : events.entrySet()) {
            if (limit >= 0 && ids.size() >= limit) {
                break;
            }
            ids.add(entry.getKey());
            payload.put(decryptRecord(entry.getValue()));
            if (extra != null) {
                extra.add(new String(entry.getValue(), StandardCharsets.ISO_8859_1));
            }
        }
        return new EventBatch(ids, payload, extra);
    }

    /** A stored record as JSON when it is plain JSON text, otherwise its bytes as a string. */
    public Object decryptRecord(byte[] data) {
        if (data == null) {
            return JSONObject.NULL;
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new String(data, StandardCharsets.ISO_8859_1);
        }
    }

    public synchronized void deleteById(String id) {
        events.remove(id);
    }

    /** Counts one occurrence of the event in the audit window starting at timestamp. */
    public synchronized void insertStat(String eventName, long timestamp, long window) {
        Map<String, Long> counts = stats.get(window);
        if (counts == null) {
            counts = new LinkedHashMap<>();
            stats.put(window, counts);
            windowTimes.put(window, timestamp);
        }
        Long count = counts.get(eventName);
        counts.put(eventName, count == null ? 1 : count + 1);
    }

    /** The counts of every window before the given one, one record per event name. */
    public synchronized List<EventRecord> queryAuditEvents(long window) {
        List<EventRecord> list = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Long>> entry : stats.headMap(window).entrySet()) {
            Long time = windowTimes.get(entry.getKey());
            for (Map.Entry<String, Long> count : entry.getValue().entrySet()) {
                JSONObject content = new JSONObject();
                try {
                    content.put("event", count.getKey());
                    content.put("count", count.getValue());
                    content.put("window", entry.getKey());
                } catch (JSONException e) {
                    continue;
                }
                list.add(new EventRecord(time == null ? 0 : time, content.toString()));
            }
        }
        return list;
    }

    public synchronized void deleteAuditEvents(long window) {
        Iterator<Long> it = stats.headMap(window).keySet().iterator();
        while (it.hasNext()) {
            windowTimes.remove(it.next());
            it.remove();
        }
    }
}
