/*
 * Pull-down refresh header that swaps between two images. While the user drags, onMoving scales a
 * static foreground image by the pull fraction using one Matrix that is reused for every move.
 * Entering the refreshing state hides that image and plays an SVGA animation, which onFinish stops
 * again. A new pull-down after that stops any running animation and brings the foreground image
 * back.
 */
package com.dorlenia.common.refresh;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import refresh.RefreshKernel;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dorlenia.common.R;

import resource.ResourceUtils;

public class CustomRefreshHeader extends FrameLayout implements RefreshHeader {
    private SVGAImageView iv_svga;
    private ImageView iv_foreground;
    private Matrix matrix;
    /**
     * Horizontal shift of the scaling pivot, read once from the dp_14 dimension when the header is
     * constructed.
     */
    private final float offsetX = ResourceUtils.getDimension(R.dimen.dp_14);

    public CustomRefreshHeader(@NonNull Context context) {
        this(context, null,0 );
    }

    public CustomRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CustomRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated and attached to this FrameLayout, so the child views are found
        // through the returned view.
        View view = View.inflate(context, R.layout.layout_base_refresh_header, this);
        iv_svga = view.findViewById(R.id.iv_svga);
        iv_foreground = view.findViewById(R.id.iv_foreground);
        // Kept as a field so that frequent onMoving calls reuse one Matrix instead of allocating a
        // new one each time.
        matrix = new Matrix();
    }

    /**
     * 开始伴随上拉，下拉，自动刷新 动画
     *
     * @param height       HeaderHeight or FooterHeight
     * @param extendHeight 可拉动的距离
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    /**
     * 当释放时会触发此方法
     *
     * @param height       HeaderHeight or FooterHeight
     * @param extendHeight 可拉动的最大距离
     */
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    /**
     * 结束刷新，停止 SVGA 动画
     *
     * @param success 是否成功
     * @return 结束此动画需要的时间
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops only while playing; the argument passed here is true, while the pull-down case
        // passes false.
        if (iv_svga.isAnimating()) {
            iv_svga.stopAnimation(true);
        }
        return 0;
    }

    /**
     * 获取此控件的拉动样式
     */
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己
    }

    /**
     * 下拉时显示前景图，刷新时播放 SVGA 动画
     *
     * @param oldState
     * @param newState
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // Stops any animation still playing and hides the SVGA view, so only the
                // foreground image is shown and scaled during the drag.
                iv_svga.stopAnimation(false);
                iv_svga.setVisibility(GONE);
                iv_foreground.setVisibility(VISIBLE);
                break;
            case Refreshing:
                // From here onMoving may still update the hidden foreground image's matrix, but
                // only the SVGA animation is visible.
                iv_foreground.setVisibility(GONE);
                iv_svga.setVisibility(VISIBLE);
                iv_svga.startAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        // 按下拉比例缩放前景图
        if (percent <= 1) {
            // The pivot is the header's own x plus offsetX and its own y, so the image grows from
            // a point offsetX to the right of the header's left edge.
            matrix.setScale(percent, percent, getX() + offsetX, getY());
            iv_foreground.setImageMatrix(matrix);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }


}
