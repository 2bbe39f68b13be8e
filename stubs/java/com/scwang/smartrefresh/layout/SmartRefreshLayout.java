/*
 * Turns vertical drags that the content cannot absorb into a spinner offset: half the finger
 * distance, capped at 2.5 header or footer heights. The offset moves the content and the header or
 * footer and steps RefreshState from pull through release to Refreshing or Loading, where it calls
 * the listeners. The finish methods animate the offset back to 0 and the state back to None.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import refresh.RefreshComponent;
import refresh.RefreshFooter;
import refresh.RefreshKernel;
import refresh.RefreshLayout;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): a ViewGroup that hosts one content
 * child plus an optional header (a RefreshHeader child) and footer (a RefreshFooter child). A pull
 * down past the header height, or autoRefresh(), starts a refresh; a pull up past the footer height,
 * or (with auto load-more on) scrolling the content to its end, starts loading more. The finish
 * calls close the header or footer again. No fling or over-scroll bounce.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_DURATION = 250;
    private static final float MAX_DRAG_RATE = 2.5f;

    private View mContent;
    /** The view inside the content that scrolls (the content itself if none is found). */
    private View mScrollTarget;
    private RefreshComponent mHeader;
    private RefreshComponent mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mHeaderHeightFixed;
    private boolean mFooterHeightFixed;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;
    private boolean mChildrenSetUp;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    /**
     * These three flags are stored by their setters but never read in this stub, so over-scroll
     * bounce, over-scroll drag and footer follow have no effect, unlike the library, where each
     * one changes how the layout behaves.
     */
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScroll = true;
    private boolean mEnableFooterFollow = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnablePureScroll = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;
    private float mDragRate = 0.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int mDragDirection;

    private final RefreshKernel mKernel = new Kernel();

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(100 * density);
        mFooterHeight = Math.round(60 * density);
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    /** Sorts the children into header, footer and content, once, when inflated or first attached. */
    private void setupChildren() {
        if (mChildrenSetUp) {
            return;
        }
        mChildrenSetUp = true;
        List<View> behind = new ArrayList<>();
        List<View> front = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshComponent) child;
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshComponent) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // Components fixed behind the content are drawn first, the others after it.
        for (RefreshComponent component : new RefreshComponent[]{mHeader, mFooter}) {
            if (component != null) {
                SpinnerStyle style = component.getSpinnerStyle();
                if (style == SpinnerStyle.FixedBehind || style == SpinnerStyle.MatchLayout) {
                    behind.add(component.getView());
                } else {
                    front.add(component.getView());
                }
            }
        }
        for (View view : behind) {
            removeView(view);
            addView(view, 0);
        }
        for (View view : front) {
            view.bringToFront();
        }
        for (RefreshComponent component : new RefreshComponent[]{mHeader, mFooter}) {
            if (component != null) {
                component.getView().setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
        mScrollTarget = findScrollTarget(mContent);
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(mRecyclerScrollListener);
        } else if (mScrollTarget != null) {
            getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).removeOnScrollListener(mRecyclerScrollListener);
        } else {
            getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private static View findScrollTarget(View view) {
        if (view == null) {
            return null;
        }
        List<View> queue = new ArrayList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = mContent.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            mContent.measure(childWidthSpec, childHeightSpec);
            contentHeight = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, contentHeight) : contentHeight;
        }
        if (mHeader != null) {
            mHeaderHeight = measureComponent(mHeader.getView(), width, height, mHeaderHeight, mHeaderHeightFixed);
        }
        if (mFooter != null) {
            mFooterHeight = measureComponent(mFooter.getView(), width, height, mFooterHeight, mFooterHeightFixed);
        }
        setMeasuredDimension(width, height);
    }

    private int measureComponent(View view, int width, int height, int current, boolean fixed) {
        LayoutParams lp = view.getLayoutParams();
        int heightSpec;
        if (fixed) {
            heightSpec = MeasureSpec.makeMeasureSpec(current, MeasureSpec.EXACTLY);
        } else if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.max(height, current), MeasureSpec.AT_MOST);
        }
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int measured = view.getMeasuredHeight();
        return measured > 0 ? measured : current;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null && mContent.getVisibility() != GONE) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.layout(0, 0, width, view.getMeasuredHeight());
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
            }
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.layout(0, height - view.getMeasuredHeight(), width, height);
            if (!mFooterInitialized) {
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
            }
        }
        applySpinner();
    }

    // ---------------------------------------------------------------- spinner

    /** Places header, content and footer for the current spinner (positive: pulled down). */
    private void applySpinner() {
        int spinner = mSpinner;
        float contentOffset = 0;
        if (spinner > 0) {
            contentOffset = styleOf(mHeader) == SpinnerStyle.FixedFront ? 0 : spinner;
        } else if (spinner < 0) {
            contentOffset = styleOf(mFooter) == SpinnerStyle.FixedFront ? 0 : spinner;
        }
        if (mContent != null) {
            mContent.setTranslationY(contentOffset);
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
            view.setTranslationY(styleOf(mHeader) == SpinnerStyle.Translate ? Math.max(spinner, 0) - mHeaderHeight : 0);
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
            view.setTranslationY(styleOf(mFooter) == SpinnerStyle.Translate ? Math.min(spinner, 0) + mFooterHeight : 0);
        }
    }

    private static SpinnerStyle styleOf(RefreshComponent component) {
        return component == null ? SpinnerStyle.Translate : component.getSpinnerStyle();
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        int old = mSpinner;
        mSpinner = spinner;
        applySpinner();
        if (mHeader != null && (spinner > 0 || old > 0)) {
            int offset = Math.max(spinner, 0);
            mHeader.onMoving(isDragging, offset * 1f / mHeaderHeight, offset, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
        if (mFooter != null && (spinner < 0 || old < 0)) {
            int offset = Math.max(-spinner, 0);
            mFooter.onMoving(isDragging, offset * 1f / mFooterHeight, offset, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
        }
    }

    private ValueAnimator animateSpinner(int end, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, end);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
        return animator;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canStartRefresh() {
        // Pure scroll mode blocks every drag in this stub, unlike the library, where the content
        // can still be dragged past its ends without starting a refresh or load.
        return mEnableRefresh && !mEnablePureScroll && mState == RefreshState.None;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && !mEnablePureScroll && !mNoMoreData && mState == RefreshState.None;
    }

    private boolean contentCanScroll(int direction) {
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDragIfNeeded(ev);
            default:
                return mDragDirection != 0;
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canStartRefresh() && !contentCanScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < 0 && canStartLoadMore() && !contentCanScroll(1)
                && (mEnableLoadMoreWhenContentNotFull || contentCanScroll(-1))) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mTouchY += dy > 0 ? mTouchSlop : -mTouchSlop;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDragIfNeeded(ev)) {
                    return true;
                }
                onDrag(ev.getY() - mTouchY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    onRelease();
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void onDrag(float dy) {
        if (mDragDirection > 0) {
            int spinner = (int) Math.min(Math.max(dy, 0) * mDragRate, mHeaderHeight * MAX_DRAG_RATE);
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(spinner, true);
        } else {
            int spinner = (int) Math.max(Math.min(dy, 0) * mDragRate, -mFooterHeight * MAX_DRAG_RATE);
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            moveSpinner(spinner, true);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (mState == RefreshState.PullDownToRefresh) {
            setState(RefreshState.PullDownCanceled);
            animateSpinner(0, resetToNone());
        } else if (mState == RefreshState.PullUpToLoad) {
            setState(RefreshState.PullUpCanceled);
            animateSpinner(0, resetToNone());
        }
    }

    private Runnable resetToNone() {
        return new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        };
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                if (mHeader != null) {
                    mHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
        }
        animateSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Loading);
                if (mFooter != null) {
                    mFooter.onStartAnimator(SmartRefreshLayout.this, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** With auto load-more on, loading starts once the content is scrolled to its end. */
    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && canStartLoadMore() && mDragDirection == 0
                && contentCanScroll(-1) && !contentCanScroll(1)) {
            setState(RefreshState.PullUpToLoad);
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- public api

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A load-more listener turns load-more on unless setEnableLoadMore was called.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled the header down; false when refresh is off or the
     * layout is busy.
     */
    public boolean autoRefresh() {
        if (!canStartRefresh()) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Closes the header after the delay; does nothing unless a refresh is running then. */
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
                    return;
                }
                int duration = mHeader != null ? mHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, resetToNone());
                    }
                }, Math.max(duration, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /**
     * Closes the footer after the delay if loading is running then; with noMoreData the layout
     * stops offering load-more until resetNoMoreData.
     */
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState != RefreshState.Loading && mState != RefreshState.LoadReleased) {
                    return;
                }
                int duration = mFooter != null ? mFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.LoadFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loaded items take the place of the footer.
                        if (success && mEnableScrollContentWhenLoaded && styleOf(mFooter) == SpinnerStyle.Translate
                                && mScrollTarget != null && mSpinner < 0) {
                            int distance = -mSpinner;
                            moveSpinner(0, false);
                            if (mScrollTarget instanceof AbsListView) {
                                ((AbsListView) mScrollTarget).scrollListBy(distance);
                            } else {
                                mScrollTarget.scrollBy(0, distance);
                            }
                            setState(RefreshState.None);
                        } else {
                            animateSpinner(0, resetToNone());
                        }
                    }
                }, Math.max(duration, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter instanceof RefreshFooter) {
            ((RefreshFooter) mFooter).setNoMoreData(noMoreData);
        }
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enableLoadMore) {
        mManualLoadMore = true;
        mEnableLoadMore = enableLoadMore;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollow(boolean isFollow) {
        mEnableFooterFollow = isFollow;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScroll(boolean enable) {
        mEnablePureScroll = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable) {
        mEnableLoadMoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(int dp) {
        mHeaderHeight = Math.round(dp * getResources().getDisplayMetrics().density);
        mHeaderHeightFixed = true;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(int dp) {
        mFooterHeight = Math.round(dp * getResources().getDisplayMetrics().density);
        mFooterHeightFixed = true;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    /**
     * Takes color resource ids and resolves them here, unlike the library, where setPrimaryColors
     * takes color values and setPrimaryColorsId takes resource ids.
     */
    @Override
    public RefreshLayout setPrimaryColors(@ColorRes int... primaryColors) {
        int[] colors = new int[primaryColors.length];
        for (int i = 0; i < primaryColors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColors[i]);
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /** The kernel handed to header and footer in onInitialized. */
    private class Kernel implements RefreshKernel {

        @Override
        public ValueAnimator animateOffset(int endOffset) {
            return animateSpinner(endOffset, null);
        }

        @Override
        public RefreshKernel animateSpring(int animSpringOffset, float velocity, float overSpinner) {
            animateSpinner(animSpringOffset, null);
            return this;
        }

        @Override
        public RefreshKernel setFooter(@NonNull RefreshComponent footer, boolean isFollowSpinner) {
            replaceComponent(mFooter, footer);
            mFooter = footer;
            mFooterInitialized = false;
            mEnableFooterFollow = isFollowSpinner;
            return this;
        }

        @Override
        public RefreshKernel setHeader(@NonNull RefreshComponent header, int noMoreOffset) {
            replaceComponent(mHeader, header);
            mHeader = header;
            mHeaderInitialized = false;
            return this;
        }

        private void replaceComponent(RefreshComponent old, RefreshComponent component) {
            if (old != null) {
                removeView(old.getView());
            }
            View view = component.getView();
            if (view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            view.setVisibility(INVISIBLE);
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            SmartRefreshLayout.this.setState(state);
            return this;
        }

        @Override
        public RefreshKernel setNestedScrollingEnabled(boolean enable) {
            // Only sets the View flag here, because this stub handles no nested-scroll callbacks,
            // unlike the library, which acts as a nested scrolling parent so that a nested child's
            // over-scroll can drive the header and footer.
            SmartRefreshLayout.this.setNestedScrollingEnabled(enable);
            return this;
        }

        @Override
        public RefreshKernel finishRefreshWithDelay(int delay, boolean success) {
            finishRefresh(delay, success);
            return this;
        }

        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel resetRefresh() {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            moveSpinner(0, false);
            SmartRefreshLayout.this.setState(RefreshState.None);
            return this;
        }
    }
}
