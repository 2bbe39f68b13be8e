package com.scwang.smart.refresh.layout.listener;

/*
 * Stand-in for the SmartRefreshLayout 2.x listener name (2.x is not a dependency). It is the 1.x
 * listener under its 2.x name, so the same SmartRefreshLayout takes either.
 */
public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
}
