/*
 * Generic container pairing an int event id with a payload; both are public fields, so callers can
 * read or change them directly as well as through the accessors.
 */
package holder;

public class Holder<T> {
    public T payload;
    public int eventId;

    public T getPayload() {
        return payload;
    }

    public int getEventId() {
        return eventId;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    /**
     * eventId stays 0 here, just as the id-only constructor leaves payload null.
     */
    public Holder(T payload) {
        this.payload = payload;
    }

    public Holder(int eventId) {
        this.eventId = eventId;
    }

    public Holder(int eventId, T payload) {
        this.eventId = eventId;
        this.payload = payload;
    }
}
