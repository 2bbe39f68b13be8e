/*
 * Shows a paged list of follow notifications and opens a follower's home page on tap. A
 * NewsCommonPresenter with type 1 works with a FollowMeAdapter. The refresh and load-more
 * listeners move the page counter and request a page, and the presenter answers through
 * showNotificationList or showEmpty. Those methods replace or append rows depending on
 * isFirstPage. When the first page comes back empty, a recommendation fragment is committed into
 * the fm container instead.
 */
package com.dorlenia.news.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.news.R;
import com.dorlenia.news.adapter.FollowMeAdapter;
import com.dorlenia.news.contract.NewsCommonContract;
import com.dorlenia.news.presenter.NewsCommonPresenter;

import app.support.CollectionUtils;
import presenter.RefreshPresenter;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description：关注我的
 */
@Route(path = "/news/FollowMeActivity")
public class FollowMeActivity extends BaseRefreshActivity<NewsCommonContract.IView, RefreshPresenter> implements NewsCommonContract.IView {
    /**
     * Assigned only in createAdapter. The listeners and both show methods dereference it, so
     * createAdapter must run before them.
     */
    public FollowMeAdapter followMeAdapter;

    @Override
    public RefreshPresenter createPresenter() {
        return new NewsCommonPresenter();
    }

    @Override
    public NewsCommonContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showNotificationList(List<RespSysNotificationList> data) {
        // The listeners set the page before each request, so this check decides whether the reply
        // replaces the rows and ends a refresh, or extends them and ends a load-more.
        if (isFirstPage()) {
            followMeAdapter.setList(data);
            finishRefresh(true);
        } else {
            followMeAdapter.addData(data);
            finishLoadMore(true);
        }
    }

    @Override
    public void showEmpty() {
        // An empty first page shows the fragment and ends the refresh with false. An empty later
        // page only ends the load-more.
        if (isFirstPage()) {
            //首页没有关注推荐用户
            showRecommendUserFragment();
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only the avatar and name are registered, and no item-click listener is set, so a tap
        // elsewhere in the row does nothing.
        followMeAdapter.addChildClickViewIds(R.id.like_user_avatar, R.id.like_user_name);
        followMeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Stops a child click that arrives while the list has no rows.
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    RespSysNotificationList data = (RespSysNotificationList) adapter.getData().get(position);
                    // The home page is opened for operate_uid, the user who acted on the
                    // notification, with follow source 2.
                    if (data != null) {
                        //去个人中心
                        ARouter.getInstance().build("/user/UserHomeActivity")
                                //用户id
                                .withString("key_person_uid", data.operate_uid)
                                .withInt("key_follow_source", 2)
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.fan));
    }

    public void showRecommendUserFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/RecommendUserFragment").navigation();
        // Replace clears any fragment already in fm, so repeated empty first pages keep a single
        // recommendation fragment.
        fragmentTransaction.replace(R.id.fm, fragment);
        // commitNow applies the change before finishRefresh runs. The state-loss variant lets it
        // proceed after the activity's state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        followMeAdapter = new FollowMeAdapter();
        return followMeAdapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before getPage() is read, so the reply counts as a later
                // page and is appended.
                nextPage();
                getPresenter().loadNotifications(getPage(), getPageSize());
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the list.
                setPage(1);
                getPresenter().loadNotifications(getPage(), getPageSize());
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        // Page size 20 and type 1 are set before the first request. The refresh and load-more
        // listeners reuse them later.
        setPageSize(20);
        getPresenter().setType(1);
        getPresenter().loadNotifications(getPage(), getPageSize());
    }

}
