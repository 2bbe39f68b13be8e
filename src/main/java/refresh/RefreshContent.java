/*
 * Contract for the scrolling content inside a pull-to-refresh layout. The kernel passes it the
 * header and footer views on layout and moves it by the current spinner offset. It also asks the
 * content whether dragging and nested scrolling are allowed, and a ScrollBoundaryDecider can be
 * plugged in to judge the scroll edges.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshContent {

    boolean isDragging();

    @NonNull
    View getView();

    boolean isNestedEnabled();

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    void onActionDown(MotionEvent event);

    void onLayoutChanged(RefreshKernel kernel, View headerView, View footerView);

    void setSpinnerOffset(int spinner, int headerHeight, int footerHeight);

    ValueAnimator.AnimatorUpdateListener createOffsetAnimator(int spinner);

    void setEnabledDragging(boolean enable);

    @NonNull
    View getFloatingView();
}
