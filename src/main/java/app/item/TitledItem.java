package app.item;

/**
 * 标题和数量的Item
 */
public interface TitledItem extends TypedItem{
    /**
     * 获取标题
     *
     * @return 标题
     */
    String getTitle();

    /**
     * 获取数量
     *
     * @return 数量
     */
    int getCount();
}
