/*
 * Pairs an EditItem with start and end offsets; ImageEditSpan keeps one as its position.
 */
package app.edit.span;

public class PositionedItem<T extends EditItem> {
    public int start;
    public int end;
    public T item;

    public PositionedItem(T item, int start, int end) {
        this.start = start;
        this.end = end;
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
