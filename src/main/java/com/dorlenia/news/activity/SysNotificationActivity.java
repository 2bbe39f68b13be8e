/*
 * Shows a paged list of system notifications and opens a notification's linked detail when its row
 * or detail button is tapped. The presenter is a NewsCommonPresenter with type 0. Refresh and
 * load-more listeners move the page counter before each request. Replies come back through
 * showNotificationList or showEmpty, which replace or append rows according to isFirstPage. An
 * empty first page shows a text message rather than a fragment. Both tap paths run through
 * openNotificationDetail.
 */
package com.dorlenia.news.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.news.R;
import com.dorlenia.news.adapter.SysNotificationAdapter;
import com.dorlenia.news.contract.NewsCommonContract;
import com.dorlenia.news.presenter.NewsCommonPresenter;

import presenter.RefreshPresenter;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description：系统通知
 */
@Route(path = "/news/SysNotificationActivity")
public class SysNotificationActivity extends BaseRefreshActivity<NewsCommonContract.IView, RefreshPresenter> implements NewsCommonContract.IView {
    /**
     * Assigned only in createAdapter. openNotificationDetail, the listeners and both show methods
     * read it, so createAdapter must run first.
     */
    public SysNotificationAdapter sysNotificationAdapter;

    @Override
    public RefreshPresenter createPresenter() {
        return new NewsCommonPresenter();
    }

    @Override
    public NewsCommonContract.IView getMvpView() {
        return this;
    }

    /**
     * Does nothing unless extra_data exists and has a non-empty link_type and jump. Otherwise it
     * opens the detail and passes extraData.data, turned into JSON by GsonUtils, as a fifth
     * argument.
     */
    public final void openNotificationDetail(int position) {
        RespSysNotificationList data = sysNotificationAdapter.getData().get(position);
        if (data.extra_data == null || TextUtils.isEmpty(data.extra_data.link_type) || TextUtils.isEmpty(data.extra_data.jump)) {
            return;
        }
        RespSysNotificationList.Action extraData = data.extra_data;
        // The service is looked up again on every call rather than kept in a field.
        ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        loginService.goDetailNavigation(getContext(), extraData.link_type, "", extraData.jump, GsonUtils.toJson(extraData.data));
    }

    @Override
    public void showNotificationList(List<RespSysNotificationList> data) {
        // The listeners set the page before each request. A first page replaces the rows and ends
        // the refresh; any later page is appended and ends the load-more.
        if (isFirstPage()) {
            sysNotificationAdapter.setList(data);
            finishRefresh(true);
        } else {
            sysNotificationAdapter.addData(data);
            finishLoadMore(true);
        }
    }

    @Override
    public void showEmpty() {
        // An empty first page ends the refresh with false and then shows the no-news text. An
        // empty later page only ends the load-more.
        if (isFirstPage()) {
            //首页没有系统通知
            finishRefresh(false);
            showEmptyText(ResourceUtils.getString(R.string.you_have_no_new_news));
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only the detail button is registered, so other views in the row fall through to the
        // item-click listener.
        sysNotificationAdapter.addChildClickViewIds(
                R.id.m_detail_btn);
        sysNotificationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A child click for any id other than m_detail_btn is ignored.
                if (view.getId() == R.id.m_detail_btn) {
                    openNotificationDetail(position);
                }
            }
        });

        sysNotificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A whole-row tap behaves exactly like the detail button and is bound by the same
                // extra_data checks.
                openNotificationDetail(position);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.system_notification));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The field is assigned here, so later code reaches the same adapter instance the list is
        // showing.
        sysNotificationAdapter = new SysNotificationAdapter();
        return sysNotificationAdapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before getPage() is read, so the reply is appended as a
                // later page.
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
        // Page size 20 and type 0 are set before the first request. The refresh and load-more
        // listeners reuse them.
        setPageSize(20);
        getPresenter().setType(0);
        getPresenter().loadNotifications(getPage(), getPageSize());
    }
}
