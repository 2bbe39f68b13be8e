package refresh;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/*
 * Stand-in for SmartRefreshLayout's base component interface (RefreshComponent / RefreshInternal,
 * not served), under the tree's renamed api package `refresh` beside RefreshFooter, RefreshKernel
 * and RefreshLayout: the calls a SmartRefreshLayout makes on its header and footer.
 */
public interface RefreshComponent {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the layout knows the component's height; extendHeight is the largest drag. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /** Called whenever the spinner moves; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight);

    void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    /** Returns the time in ms the component needs to show its finish state. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetY);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
