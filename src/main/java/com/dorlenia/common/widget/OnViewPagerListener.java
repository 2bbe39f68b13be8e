package com.dorlenia.common.widget;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page was laid out. */
    void onInitComplete(int position);

    /** A page left the screen; isNext when it went off towards the start (the user moved on). */
    void onPageRelease(boolean isNext, int position);

    /** Scrolling settled on a page; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);

    /** The page at the snap position while scrolling. */
    void onScrolling(int position);

    /** The vertical scroll distance of a scroll step. */
    void scrollVertically(int dy);
}
