/*
 * Wires Glide's list preloading into a RecyclerView. attachPreload builds three pieces: a
 * PreloadProvider that maps an adapter position to the URL at the same index of imageUrls, a
 * PreloadSizeProvider that gives every request one fixed size, and a PreloadScrollListener that
 * feeds scroll positions to Glide's ListPreloader with a limit of 1000 items ahead. The URL list
 * must line up with the adapter's positions, because getPreloadItems indexes it directly.
 */
package preload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import log.Logger2;

/***
 * 帮助初始化预加载util
 */
public final class PreloadHelper {
    /**
     * 添加预加载监听
     */
    public static final void attachPreload(@NonNull RecyclerView recyclerView, @NonNull List<String> imageUrls) {
        // A single size provider serves every position, so all preloads use the same target size.
        PreloadSizeProvider sizeProvider = new PreloadSizeProvider();

        // The provider keeps the caller's list reference rather than a copy, so later changes to
        // imageUrls are what the preloader sees.
        PreloadProvider preLoaderProvider = new PreloadProvider(recyclerView.getContext(), imageUrls);

        // The listener forwards only onScrolled, so preloading is driven by scroll offsets, not by
        // scroll-state changes.
        recyclerView.addOnScrollListener(new PreloadScrollListener(recyclerView.getContext(), preLoaderProvider, sizeProvider, 1000));
    }

    /**
     * 预加载图片提供者（实现{@link ListPreloader.PreloadModelProvider}，用于告知 Glide 预加载哪些图片）
     */
    public static final class PreloadProvider implements ListPreloader.PreloadModelProvider<String> {

        public Context context;
        /**
         * This list is indexed by adapter position, so its size must cover every position
         * ListPreloader asks for.
         */
        public List<String> items;

        public PreloadProvider(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * 获取对应position缩略图的url
         */
        @NonNull
        @Override
        public List<String> getPreloadItems(int position) {
            Logger2.log("onScrolled", "getPreloadItems(position)=" + position);
            final String url = items.get(position);
            // A null or empty URL yields no model, so Glide starts no request for that position.
            if (TextUtils.isEmpty(url)) {
                Logger2.log("onScrolled", "getPreloadItems list=" + Arrays.toString(Collections.emptyList().toArray()));
                return Collections.emptyList();
            }
            // Exactly one model per position; ListPreloader then asks getPreloadRequestBuilder and
            // the size provider about this URL.
            List<String> list = Collections.singletonList(url);
            Logger2.log("onScrolled", "getPreloadItems list=" + Arrays.toString(list.toArray()));
            return list;
        }

        /**
         * 获取对应url的预加载请求
         */
        @Nullable
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String url) {
            Logger2.log("onScrolled", "getPreloadRequestBuilder(item)=" + url);
            // Built with the context captured in the constructor; ListPreloader starts this
            // request into a target sized by PreloadSizeProvider.
            return ImageLoaderHelper.getRequestBuilder(url, context, 4.0F);
        }
    }
}
