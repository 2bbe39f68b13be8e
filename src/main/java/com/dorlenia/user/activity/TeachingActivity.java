/*
 * Shows a paged list of author guide entries with pull-to-refresh and load-more, and opens an
 * entry's linked destination when it is tapped. initData and a refresh load page 1, while a
 * load-more advances the page first. Each of them calls TeachPresenter.loadGuides with the current
 * page and page size. The presenter returns results through showAuthorGuides, which replaces the
 * adapter's list on the first page and appends on later pages. The adapter field is set in
 * createAdapter and is shared by the display code and the click code.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.TeachAdapter;
import com.dorlenia.user.contract.TeachContract;
import com.dorlenia.user.presenter.TeachPresenter;

import app.support.CollectionUtils;

import java.util.List;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/user/TeachingActivity")
public class TeachingActivity extends BaseRefreshActivity<TeachContract.IView, TeachPresenter> implements TeachContract.IView {

    public TeachAdapter adapter;
    public ILoginService loginService;

    @Override
    public TeachPresenter createPresenter() {
        return new TeachPresenter();
    }

    @Override
    public TeachContract.IView getMvpView() {
        return this;
    }

    /**
     * The empty view is only switched on here, and only from showAuthorGuides when the first page
     * comes back with no items.
     */
    public final void showEmptyView() {
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.layout_common_empty);
    }

    @Override
    public void showAuthorGuides(List<RespAuthorGuide> authorGuideList) {
        // isFirstPage reflects the page set before the request was made, so a result from initData
        // or a refresh replaces the list and a result from a load-more is appended.
        if (isFirstPage()) {
            // A null or empty first page switches on the empty layout before the list is handed to
            // the adapter.
            if (!CollectionUtils.isNotEmpty(authorGuideList)) {
                showEmptyView();
            }
            adapter.setList(authorGuideList);
        } else {
            adapter.addData(authorGuideList);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the adapter passed to the listener, whose data holds
                // RespAuthorGuide entries.
                RespAuthorGuide respAuthorGuide = (RespAuthorGuide) adapter.getData().get(position);
                if (loginService == null) {
                    // The login service is looked up through ARouter on the first tap only and
                    // kept in the field for later taps.
                    loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                }
                if (respAuthorGuide.getAction() != null) {
                    // Navigation happens only when the entry has an action with both a non-empty
                    // link type and a non-empty jump target; otherwise the tap does nothing. An
                    // empty string is passed as the third argument.
                    if (!TextUtils.isEmpty(respAuthorGuide.getAction().getLink_type()) && !TextUtils.isEmpty(respAuthorGuide.getAction().getJump())) {
                        loginService.goDetailNavigation(activity, respAuthorGuide.getAction().getLink_type(), "", respAuthorGuide.getAction().getJump());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.creation_guide));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new TeachAdapter();
        return adapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both indicators are closed at once rather than when data arrives. nextPage must
                // run before getPage is read so that the request asks for the following page, e.g.
                // page 2 after page 1.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                nextPage();
                getPresenter().loadGuides(getPage(), getPageSize());
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refresh starts again from page 1, so showAuthorGuides replaces the list instead
                // of appending to it.
                setPage(1);
                getPresenter().loadGuides(getPage(), getPageSize());
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        setPage(1);
        // The first load starts from page 1, as a refresh does, so showAuthorGuides treats its
        // result as the first page.
        getPresenter().loadGuides(getPage(), getPageSize());
    }
}
