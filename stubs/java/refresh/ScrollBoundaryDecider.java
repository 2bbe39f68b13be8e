/*
 * Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDecider (not served), which the project's copy of the
 * library's RefreshContent takes: it tells whether the content may be pulled for refresh or load more.
 */
package refresh;

import android.view.View;

public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
