/*
 * Extends ListView with a pull-down header that stretches under the finger and a footer row that
 * asks for more data. onTouchEvent resizes the header while the list is at the top. When the
 * finger lifts, it either starts a refresh or collapses the header. That release, an idle scroll
 * with auto-load on, or a footer tap all go through startLoadMore. The refreshing and loading
 * flags keep the two from starting twice or together until the caller clears them with stopRefresh
 * or stopLoadMore. The list is its own scroll listener and forwards every event to the listener
 * set by the caller.
 */
package cn.talletia.bbs.ui.view.pulltorefreshwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header that is always the first row) and load-more (a
 * footer added with the adapter). The listener gets onRefresh / onLoadMore; the caller ends them
 * with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same listener under its other name. */
    public interface IXListViewListener extends XListViewListener {
    }

    /**
     * Finger movement is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 1.8f;

    private XListViewListener listener;
    private OnScrollListener scrollListener;

    private final LinearLayout headerView;
    private final TextView headerHint;
    private final TextView headerTime;
    private final ProgressBar headerProgress;
    /**
     * Pull height past which releasing starts a refresh, and the height held while refreshing: 60
     * dp, which is 180 px at density 3.
     */
    private final int headerHeight;

    private final LinearLayout footerView;
    private final TextView footerHint;
    private final ProgressBar footerProgress;
    /**
     * Keeps the footer from being added again when setAdapter is called more than once.
     */
    private boolean footerAdded;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadEnable;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 marks no gesture in progress; a move that arrives without a down first uses its own
     * position as the start, so its delta is 0.
     */
    private float lastY = -1;
    /**
     * Row count from the last onScroll, header and footer rows included, so position
     * totalItemCount - 1 is the footer once an adapter is set.
     */
    private int totalItemCount;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);

        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        headerProgress.setLayoutParams(new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        headerProgress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerTime.setTextSize(12);
        texts.addView(headerHint);
        texts.addView(headerTime);
        headerView.addView(headerProgress);
        headerView.addView(texts);
        // The list measures a header of height 0 at its full height, so the pulled-out part is a child of a
        // wrapping row and its own height is what changes.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.addView(headerView);
        // Not selectable, so taps on the header row do not reach item click listeners.
        addHeaderView(headerRow, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setMinimumHeight((int) (48 * density));
        footerProgress = new ProgressBar(context);
        footerProgress.setLayoutParams(new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
        footerProgress.setVisibility(GONE);
        footerHint = new TextView(context);
        footerHint.setText("查看更多");
        footerView.addView(footerProgress);
        footerView.addView(footerHint);
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });

        // The list listens to itself through super, because the overridden setOnScrollListener
        // only stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            // Added before super.setAdapter so the list wraps the adapter together with the
            // footer.
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Turning load-more on or off also clears a load in progress and resets the footer to its
        // idle text.
        loading = false;
        footerView.setVisibility(enable ? VISIBLE : GONE);
        footerHint.setVisibility(enable ? VISIBLE : GONE);
        footerProgress.setVisibility(GONE);
        footerHint.setText("查看更多");
    }

    /** Loads more by itself when the last row comes into view. */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        headerHint.setText("下拉刷新");
        // Collapses the header fully; the header row itself stays in the list.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerProgress.setVisibility(GONE);
        footerHint.setText("查看更多");
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Clamped at zero because an upward drag can push the computed height below zero.
        params.height = Math.max(height, 0);
        headerView.setLayoutParams(params);
    }

    private void startLoadMore() {
        // Only one load runs at a time, and none while a refresh runs; loading stays true until
        // stopLoadMore or setPullLoadEnable clears it.
        if (pullLoadEnable && !loading && !refreshing) {
            loading = true;
            footerProgress.setVisibility(VISIBLE);
            footerHint.setText("正在加载...");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int current = headerView.getLayoutParams().height;
                // The header follows the finger only at the top of the list and not mid-refresh;
                // once it is open, upward moves shrink it again.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (current > 0 || deltaY > 0)) {
                    setHeaderHeight(current + (int) (deltaY / DRAG_RATE));
                    // The hint uses the height from before this move, so it flips one event after
                    // crossing headerHeight.
                    headerHint.setText(current > headerHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header row pinned at the top while it grows.
                    setSelection(0);
                    // The move is consumed so the list does not scroll as well.
                    return true;
                }
                break;
            // Any other action, such as up or cancel, ends the gesture.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && !refreshing) {
                    // A release beyond headerHeight snaps the header to headerHeight and starts
                    // the refresh; a shorter pull just collapses it.
                    if (pullRefreshEnable && headerView.getLayoutParams().height > headerHeight) {
                        refreshing = true;
                        setHeaderHeight(headerHeight);
                        headerProgress.setVisibility(VISIBLE);
                        headerHint.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // A release with the last row in view also asks for more, even with auto-load off;
                // startLoadMore still checks pullLoadEnable.
                if (getLastVisiblePosition() == totalItemCount - 1 && totalItemCount > 0) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        // Auto-load fires when scrolling stops with the last row in view.
        if (autoLoadEnable && scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == totalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Saved before forwarding, so the touch and scroll-state checks compare against the latest
        // count.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
