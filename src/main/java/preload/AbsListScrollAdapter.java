package preload;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

import log.Logger2;

/**
 * Bridges RecyclerView scroll callbacks to an AbsListView.OnScrollListener such as Glide's
 * ListPreloader, passing null where that interface expects the list view.
 */
public final class AbsListScrollAdapter extends RecyclerView.OnScrollListener {
    public final AbsListView.OnScrollListener listener;

    /**
     * Constructor for this class
     *
     * @param listener implementation of {@link AbsListView.OnScrollListener}
     */
    public AbsListScrollAdapter(@NonNull AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 当RecyclerView的滚动状态改变时，将其转换为AbsListView的状态并通知监听器
     *
     * @param recyclerView 状态发生改变的recyclerview
     * @param newState     RecyclerView的新状态：<br>
     *                     0 -> SCROLL_STATE_IDLE -> 闲置或停止滚动  <br>
     *                     1 -> SCROLL_STATE_DRAGGING -> 拖动<br>
     *                     2 -> SCROLL_STATE_SETTLING -> 一个惯性滑动
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int state = Integer.MIN_VALUE;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                state = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                state = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                state = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                break;
            default:
                // Unknown state: passed on as Integer.MIN_VALUE
                break;
        }
        // The listener receives null as its view and must not use it.
        listener.onScrollStateChanged(null, state);
    }

    /**
     * 监听RecyclerView内容滚动
     * <p>
     * <p> 它获取正在使用的布局管理器，并为其计算第一个和最后一个可见的视图，以便告诉侦听器的visibleItemCount。
     * <br>
     *
     * @param recyclerView the RecyclerView that is being scrolled
     * @param dx           the change in the scrolling X value. It is 0 if the scrolling is done on the vertical axis
     * @param dy           the change in the scrolling Y value. It is 0 if the scrolling is done on the horizontal axis.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only StaggeredGridLayoutManager is supported: any other manager throws
        // ClassCastException, and a missing one throws NullPointerException.
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();//瀑布流布局管理器
        int[] firstVisibleItems = null;
        firstVisibleItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);///得到第一个可见的列表位置
        int[] lastVisibleItems = null;
        lastVisibleItems = staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItems);//最后一个可见的列表位置
        Logger2.log("onScrolled", "firstVisible=" + Arrays.toString(firstVisibleItems));
        Logger2.log("onScrolled", "lastVisible=" + Arrays.toString(lastVisibleItems));
        int visibleItemCount = 0;  //可见部分的item数量
        int min = 0;
        int max = 0;
        if ((firstVisibleItems != null && firstVisibleItems.length > 0) && (lastVisibleItems != null && lastVisibleItems.length > 0)) {
            min = firstVisibleItems[0];
            max = lastVisibleItems[0];
            Logger2.log("onScrolled", "min=" + min + ", max=" + max);

            // Each array may hold several positions; the smallest first and the largest last bound
            // the visible range.
            for (int i : firstVisibleItems) {
                //选出一个最小的位置
                if (i < min)
                    min = i;
            }
            for (int i : lastVisibleItems) {
                //选出一个最大的位置
                if (i > max)
                    max = i;
            }
            // E.g. min=3, max=8 gives 6. When both are 0 the count is 0, so a single item at
            // position 0 counts as none.
            visibleItemCount = (max - min) + ((max != 0 || min != 0) ? 1 : 0);
        }
        Logger2.log("onScrolled", "visibleCount=" + visibleItemCount);
        // Runs on every scroll event; a RecyclerView without an adapter throws
        // NullPointerException here.
        int totalItem = recyclerView.getAdapter().getItemCount();
        Logger2.log("onScrolled", "itemCount=" + totalItem);
        // min is reported as the first visible item; it stays 0 when either array is null or
        // empty.
        this.listener.onScroll(null, min, visibleItemCount, totalItem);
    }
}
