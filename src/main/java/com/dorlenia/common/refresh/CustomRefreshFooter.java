/*
 * Draws the pull-up-to-load footer for the refresh layout: an arrow or loading icon next to a
 * status text, held in an inflated view binding. onStateChanged drives everything by swapping the
 * icon and text and running rotation animations, which are loaded on first use and kept in fields
 * for reuse. The releaseToLoad flag records that the user passed the release threshold, so that
 * falling back to the pull-up state rotates the arrow back. onInitialized pushes the auto-load
 * setting from the XML attribute into the layout, and onFinish stops the loading spin.
 */
package com.dorlenia.common.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skin.support.content.res.SkinCompatResources;

import refresh.RefreshFooter;
import refresh.RefreshKernel;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.LayoutCustomFooterBinding;

import resource.ResourceUtils;

import log.Logger2;

public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Created on the first Loading state and reused after that; it stays null if loading never
     * starts.
     */
    private Animation rotateLoading;
    LayoutCustomFooterBinding binding;
    /**
     * Set on ReleaseToLoad and cleared on PullUpToLoad or Loading, so the back-rotation plays only
     * right after the arrow was turned to the release position.
     */
    boolean releaseToLoad = false;
    private boolean autoLoad;    //是否自动加载
    /**
     * Both are created lazily with fillAfter, so the arrow keeps its final rotation once an
     * animation ends.
     */
    private Animation rotateAnimToDown, rotateAnimToUp;

    public CustomRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the footer's custom attributes from XML; the array must be recycled after use,
        // which happens right after the value is read.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRefreshFooter);
        if (ta != null) {
            autoLoad = ta.getBoolean(R.styleable.CustomRefreshFooter_auto_load, false);//默认不自动加载
            ta.recycle();
        }
        // attachToRoot is true, so the footer layout becomes this LinearLayout's own child and
        // getView can return this.
        binding = LayoutCustomFooterBinding.inflate(LayoutInflater.from(context), this, true);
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
     * 结束加载，停止加载动画
     *
     * @param success 是否成功
     * @return 结束此动画需要的时间
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The null check covers a finish that arrives before any Loading state; clearing the
        // view's animation as well as cancelling it resets the icon.
        if (rotateLoading != null && !rotateLoading.hasEnded()) {
            rotateLoading.cancel();
            binding.ivAnim.clearAnimation();
        }
        // Zero, per the return description above, so the layout waits no extra time before closing
        // the footer.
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
     * 根据新的刷新状态切换图标、文字和动画
     *
     * @param oldState
     * @param newState
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        Logger2.debug("load state ===" + newState);
        switch (newState) {
            case PullUpCanceled:
                // Cancels whichever arrow rotation is still running when the pull is abandoned;
                // icon and text stay as they were.
                if (rotateAnimToDown != null && !rotateAnimToDown.hasEnded()) {
                    rotateAnimToDown.cancel();
                }
                if (rotateAnimToUp != null && !rotateAnimToUp.hasEnded()) {
                    rotateAnimToUp.cancel();
                }
                break;
            case PullUpToLoad:
                binding.ivAnim.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_up));
                binding.tvStateDesc.setText(ResourceUtils.getString(R.string.pull_up_to_load_more));
                // On the first entry into this state only the icon and text change; the down-to-up
                // rotation runs only when returning from ReleaseToLoad.
                if (releaseToLoad) {
                    releaseToLoad = false;
                    if (rotateAnimToUp == null) {
                        rotateAnimToUp = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_footer_down_to_up);
                        rotateAnimToUp.setFillAfter(true);
                    }
                    binding.ivAnim.startAnimation(rotateAnimToUp);
                    binding.tvStateDesc.setText(ResourceUtils.getString(R.string.pull_up_to_load_more));
                }
                break;
            case Loading:
                binding.ivAnim.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_loading));
                binding.tvStateDesc.setText(ResourceUtils.getString(R.string.refresh_loading));
                if (rotateLoading == null) {
                    rotateLoading = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_footer_loading);
                }
                // Cleared here so that the first pull-up after a load starts without a stale
                // back-rotation.
                releaseToLoad = false;
                // The same cached animation object is started again on every load and stopped in
                // onFinish.
                binding.ivAnim.startAnimation(rotateLoading);
                break;
            case ReleaseToLoad:
                // Marks the threshold as crossed so a later PullUpToLoad knows to rotate the arrow
                // back.
                releaseToLoad = true;
                if (rotateAnimToDown == null) {
                    rotateAnimToDown = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_footer_up_to_down);
                    rotateAnimToDown.setFillAfter(true);
                }
                binding.ivAnim.startAnimation(rotateAnimToDown);
                binding.tvStateDesc.setText(ResourceUtils.getString(R.string.release_to_load_more_immediately));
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
        // This is the only place the autoLoad attribute takes effect, once the layout initializes
        // the footer.
        kernel.getRefreshLayout().setEnableAutoLoadMore(autoLoad);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false and changes no view, whatever value is passed.
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
