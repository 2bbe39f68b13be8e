package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import refresh.RefreshLayout;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): called when loading more starts.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
