package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import refresh.RefreshLayout;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): called when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
