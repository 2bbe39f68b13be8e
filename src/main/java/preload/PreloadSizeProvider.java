/*
 * Size source for ListPreloader that logs its arguments and then returns a new two-element
 * width-and-height array. Because the size never varies with the item or position, a preloaded
 * image is reused from the cache only when the on-screen request asks for the same size.
 */
package preload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;

import log.Logger2;

/***
 * 给{@link ListPreloader.PreloadSizeProvider}使用，用于在每个缩略图预加载时，获取所有加载目标相同尺寸
 */
public class PreloadSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T> {
    /**
     * 返回加载图片大小
     *
     * @param item              预加载的item
     * @param adapterPosition   adapter position
     * @param itemPositionIndex 在itemPositions中的索引
     * @return 图片大小：[500,500]
     */
    @Override

    public  @Nullable int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPositionIndex) {
        // These three logs record what ListPreloader asked for; none of the arguments affects the
        // returned size.
        Logger2.log("onScrolled", "getPreloadSize(): item=" + item);
        Logger2.log("onScrolled", "getPreloadSize(): adapterPosition=" + adapterPosition);
        Logger2.log("onScrolled", "getPreloadSize(): itemPosition=" + itemPositionIndex);

        // 返回固定的尺寸
        return new int[]{500, 500};
    }
}
