/*
 * Footer component that adds only the switch into and out of the no-more-data state, which the
 * library and subclasses may call.
 */
package refresh;

import androidx.annotation.RestrictTo;

public interface RefreshFooter extends RefreshComponent {
    /**
     * 显示没有更多数据的状态
     *
     * @param noMoreData 是否没有更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
