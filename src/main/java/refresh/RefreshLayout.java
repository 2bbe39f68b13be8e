/*
 * Public settings of a pull-to-refresh container. Every setter and finish call returns the layout
 * itself, so a whole configuration can be written as one chained expression. getState and
 * getLayout are the only members that return something else.
 */
package refresh;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    RefreshLayout setEnableFooterFollow(boolean isFollow);

    RefreshLayout setHeaderHeight(int dp);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout resetNoMoreData();

    RefreshLayout setFooterHeight(int dp);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnablePureScroll(boolean enable);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable);

    RefreshLayout setEnableRefresh(boolean enableRefresh);

    RefreshLayout setEnableLoadMore(boolean enableLoadMore);

    RefreshLayout setEnableOverScroll(boolean enable);

    /**
     * The annotation limits the rate to 1 through 10 for lint checks only; nothing in this
     * interface enforces it at run time.
     */
    RefreshLayout setDragRate(@FloatRange(from = 1,to = 10) float rate);

    @NonNull
    RefreshState getState();

    @NonNull
    ViewGroup getLayout();

    RefreshLayout setPrimaryColors(@ColorRes int... primaryColors);
}
