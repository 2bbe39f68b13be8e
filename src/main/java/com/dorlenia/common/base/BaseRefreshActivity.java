/*
 * Base for list screens: initView takes the included refresh layout from the content binding,
 * enables refresh and load-more as the hooks say, and installs the layout manager and the subclass
 * adapter; initListener then attaches the subclass listeners. It keeps page and pageSize, which a
 * presenter reads through the refresh-view interface, and ends the refresh or load-more indicator
 * through the finish methods.
 */
package com.dorlenia.common.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.CommonBaseListUiBinding;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;

import app.mvp.LifecyclePresenter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description : 列表Activity基类
 *
 */
public abstract class BaseRefreshActivity<V extends IBaseRefreshView, P extends LifecyclePresenter<V>>
        extends BaseBindingActivity<CommonBaseListUiBinding, V, P> implements IBaseRefreshView {

    /**
     * Pages count from 1; isFirstPage and onDataLoaded both treat 1 as the first page.
     */
    public int page = 1;
    public int pageSize = 10;
    public LayoutBaseRefreshBinding refreshBinding;

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void initListener() {
        super.initListener();
        // refreshBinding is assigned in initView, so this relies on initView having run first.
        refreshBinding.smartRefreshLayout.setOnRefreshListener(getOnRefreshListener());
        refreshBinding.smartRefreshLayout.setOnLoadMoreListener(getOnLoadMoreListener());
    }

    /**
     * Returns null unless overridden, so the layout gets no listener for that gesture.
     */
    public OnRefreshListener getOnRefreshListener() {
        return null;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        refreshBinding = binding.includeBaseRefresh;
        refreshBinding.smartRefreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshBinding.smartRefreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        refreshBinding.rvBaseList.setLayoutManager(createLayoutManager());
        refreshBinding.rvBaseList.setAdapter(createAdapter());
    }

    public abstract RecyclerView.Adapter createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Only increments, with no upper bound: after page 1 a call makes getPage return 2; going back
     * to the first page takes setPage(1).
     */
    public void nextPage() {
        page += 1;
    }

    @Override
    public CommonBaseListUiBinding createContentBinding() {
        return CommonBaseListUiBinding.inflate(getLayoutInflater());
    }

    /**
     * Ends the indicator of a load that brought nothing: refresh on page 1, else load-more.
     */
    @Override
    public void onDataLoaded() {
        if (getPage() == 1) {
            refreshBinding.smartRefreshLayout.finishRefresh(false);
        } else {
            refreshBinding.smartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * The flag is passed straight to SmartRefreshLayout.
     */
    public void finishRefresh(boolean success) {
        refreshBinding.smartRefreshLayout.finishRefresh(success);
    }

    public void finishLoadMore(boolean success) {
        refreshBinding.smartRefreshLayout.finishLoadMore(success);
    }
}
