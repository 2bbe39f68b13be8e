package reyun.tracking;

/*
 * Stand-in for the nubia ReYun analytics SDK (not served): one audit statistic read back from the
 * event database.
 */
public class EventRecord {
    public final long time;
    public final String content;

    public EventRecord(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
