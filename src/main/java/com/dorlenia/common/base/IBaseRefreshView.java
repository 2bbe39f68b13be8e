package com.dorlenia.common.base;

import app.mvp.MvpView;

/**
 * description : 集成列表接口
 */
public interface IBaseRefreshView extends MvpView {
    /**
     * 获取页码
     */
    int getPage();

    /**
     * 获取分页数
     */
    int getPageSize();

    /**
     * 数据加载完毕
     */
    void onDataLoaded();
}
