package app.item;

/**
 * 数据
 */
public interface TypedItem {
    /**
     * 数据类型
     * @return 数据类型
     */
    int getItemType();
}
