package com.scwang.smartrefresh.layout.api;

import refresh.RefreshComponent;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): the header interface. Its
 * members are those of the component interface in the tree's `refresh` package.
 */
public interface RefreshHeader extends RefreshComponent {
}
