/*
 * Fragment counterpart of the list base: since BaseUiFragment builds content lazily, initView and
 * initListener here run only when the fragment first becomes both visible and resumed, and
 * refreshBinding exists only from then until onDestroyView. initView wires the refresh layout,
 * layout manager, adapter and an optional divider; addThemedDecoration adds a divider with a light
 * or dark drawable. Paging state lives in page and pageSize, and the finish methods end the
 * refresh or load-more indicator.
 */
package com.dorlenia.common.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.support.content.res.SkinCompatResources;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonBaseListUiBinding;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;

import app.mvp.MvpView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description : 列表Fragment基类
 *
 */
public abstract class BaseRefreshFragment<V extends MvpView, P extends BasePresenter<V>>
        extends BaseBindingFragment<CommonBaseListUiBinding, V, P> implements IBaseRefreshView {
    public LayoutBaseRefreshBinding refreshBinding;

    /**
     * Kept on the fragment instance, so it survives a destroyed and recreated view; only setPage
     * moves it back.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass drops the bindings; finishRefresh, finishLoadMore,
        // onDataLoaded and addThemedDecoration dereference it, so they throw NullPointerException
        // if called after this.
        refreshBinding = null;
        super.onDestroyView();
    }

    public OnRefreshListener getOnRefreshListener() {
        return null;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshBinding.smartRefreshLayout.setOnRefreshListener(getOnRefreshListener());
        refreshBinding.smartRefreshLayout.setOnLoadMoreListener(getOnLoadMoreListener());
    }

    @Override
    public void initView(View view) {
        // binding is the CommonBaseListUiBinding built by createBinding in
        // BaseUiFragment.initLayout just before this call.
        refreshBinding = binding.includeBaseRefresh;
        refreshBinding.smartRefreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshBinding.smartRefreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        refreshBinding.rvBaseList.setLayoutManager(createLayoutManager());
        refreshBinding.rvBaseList.setAdapter(createAdapter());
        // set decoration
        if (isDecorationEnabled()) {
            // Off by default, since isDecorationEnabled returns false; the divider uses the bg_c8
            // drawable from createItemDecoration.
            refreshBinding.rvBaseList.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public CommonBaseListUiBinding createBinding(LayoutInflater inflater) {
        return CommonBaseListUiBinding.inflate(inflater);
    }

    public abstract RecyclerView.Adapter createAdapter();

    public RecyclerView.ItemDecoration createItemDecoration() {
        // activity is set in onCreateView, so this needs a created view.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bg_c8));
        return itemDecoration;
    }

    public boolean isDecorationEnabled() {
        return false;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void nextPage() {
        page += 1;
    }

    public void finishLoadMore(boolean success) {
        refreshBinding.smartRefreshLayout.finishLoadMore(success);
    }

    public void finishRefresh(boolean success) {
        refreshBinding.smartRefreshLayout.finishRefresh(success);
    }

    @Override
    public void onDataLoaded() {
        // Passes false in either branch, so the indicator closes as not successful; page itself is
        // left unchanged.
        if (getPage() == 1) {
            refreshBinding.smartRefreshLayout.finishRefresh(false);
        } else {
            refreshBinding.smartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Adds a divider without removing earlier ones, so each call stacks another decoration on the
     * list.
     */
    public void addThemedDecoration(boolean lightMode) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        if (lightMode) {
            itemDecoration.setDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bg_c8));
        } else {
            itemDecoration.setDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bg_c8_dark));
        }
        refreshBinding.rvBaseList.addItemDecoration(itemDecoration);
    }

}
