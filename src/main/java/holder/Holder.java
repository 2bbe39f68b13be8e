package holder;

/**
 * Each constructor leaves any field it doesn't take at its default, null or 0.
 */
public class Holder<T> {
    public T payload;
    public int size;

    public T getPayload() {
        return payload;
    }

    public int getSize() {
        return size;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public Holder(T payload) {
        this.payload = payload;
    }

    public Holder(int size) {
        this.size = size;
    }

    public Holder(int size, T payload) {
        this.size = size;
        this.payload = payload;
    }
}
