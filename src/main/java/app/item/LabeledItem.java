package app.item;

/**
 * A typed item that also carries a display label and an enabled flag.
 */
public interface LabeledItem extends TypedItem {
    /**
     * 获取label
     *
     * @return label
     */
    String getLabel();

    /**
     * 是否可用
     *
     * @return 是否可用
     */
    boolean isEnabled();
}
