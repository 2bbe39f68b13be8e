/*
 * Holds one EditItem in a public field, exposed through a typed getter.
 */
package app.edit.span;

public class ItemRef<T extends EditItem> {
    public T item;

    public ItemRef(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
