package com.scwang.smartrefresh.layout.constant;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): the states the layout passes
 * through while pulling, refreshing and loading.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
