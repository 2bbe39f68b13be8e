/*
 * Declares the home-screen refresh operations that another module supplies as an ARouter provider.
 * Each call takes the fragment currently shown plus an optional value choosing what to reload, so
 * callers never reference the implementation directly.
 */
package com.dorlenia.common.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 首页相关服务接口
 */
public interface IHomeService extends IProvider {

    void refreshByTaskType(Fragment fragment, String taskReleaseId);

    void refreshByTabCode(Fragment fragment, int startorTypeId);

    void refreshFlow(Fragment fragment);

    /**
     * Unlike its siblings, takes no selector value, only the fragment.
     */
    void autoRefresh(Fragment fragment);

    void refreshByOrderType(Fragment fragment,int pageType);

    void refreshByOnlyWork(Fragment fragment,int postType);

    void refreshByVote(Fragment mCurrentFragment,  int pageType);

    void refreshCollectionType(Fragment mCurrentFragment, int pageType);

    void setHomeTab(Fragment mCurrentFragment,int pageType);
}
