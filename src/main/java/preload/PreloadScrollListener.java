/*
 * Adapts Glide's ListPreloader, which expects AbsListView scroll callbacks, to a RecyclerView. The
 * constructors build a ListPreloader and wrap it in an AbsListScrollAdapter, and onScrolled hands
 * each scroll event to that adapter. Scroll-state changes are not forwarded. The RecyclerView must
 * use a StaggeredGridLayoutManager, because AbsListScrollAdapter casts its layout manager to that
 * type.
 */
package preload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

/***
 * {@link ListPreloader} 对应的滚动监听类
 * <p>
 *
 * @param <T> 预加载数据类型
 */
public final class PreloadScrollListener<T> extends RecyclerView.OnScrollListener{
    /**
     * Converts the RecyclerView's visible range into the first-visible, visible-count and total
     * values that ListPreloader.onScroll reads.
     */
    public final AbsListScrollAdapter delegate;

    /**
     * 使用Context构造
     *
     * @param context                  上下文
     * @param preloadProvider          预加载提供者
     * @param preloadDimensionProvider 预加载尺寸
     * @param maxPreload               最多预加载数量
     */
    public PreloadScrollListener(@NonNull Context context, @NonNull ListPreloader.PreloadModelProvider<T> preloadProvider, @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider,
                                 int maxPreload) {
        // Glide.with(context) supplies the RequestManager bound to that context's lifecycle.
        this(Glide.with(context), preloadProvider, preloadDimensionProvider,
                maxPreload);
    }

    /**
     * 使用RequestManager构造
     *
     * @param requestManager           requestManager
     * @param preloadProvider          预加载提供者
     * @param preloadDimensionProvider 预加载尺寸
     * @param maxPreload               最多预加载数量
     */
    public PreloadScrollListener(@NonNull RequestManager requestManager, @NonNull ListPreloader.PreloadModelProvider<T> preloadProvider, @NonNull ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider,
                                 int maxPreload) {

        // maxPreload caps how many items beyond the visible window ListPreloader requests.
        ListPreloader scrollListener = new ListPreloader<>(requestManager, preloadProvider,
                preloadDimensionProvider, maxPreload);

        delegate = new AbsListScrollAdapter(scrollListener);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dx and dy pass through unchanged; ListPreloader works out the scroll direction from how
        // the first visible position moves between calls.
        delegate.onScrolled(recyclerView, dx, dy);
    }
}
