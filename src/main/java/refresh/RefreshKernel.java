/*
 * Operations that a header, footer or content can call back into the refresh layout: animate the
 * spinner offset, change the RefreshState, register itself as header or footer, and finish or
 * reset a refresh. Most of them return the kernel, so calls can be chained.
 */
package refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {

    ValueAnimator animateOffset(int endOffset);

    RefreshKernel animateSpring(int animSpringOffset, float velocity, float overSpinner);

    RefreshKernel setFooter(@NonNull RefreshComponent footer, boolean isFollowSpinner);

    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel setNestedScrollingEnabled(boolean enable);

    RefreshKernel finishRefreshWithDelay(int delay, boolean success);

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setHeader(@NonNull RefreshComponent header, int noMoreOffset);

    RefreshKernel resetRefresh();
}
