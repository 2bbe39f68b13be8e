/*
 * Shows a paged list of activities for the type it was routed with, and a presenter loads each
 * page. onLazyInit passes activeType to the presenter and loads the first page. Pull-to-refresh
 * resets the page to 1 and load-more advances it, and both then call the same loader. The
 * presenter replies through showActiveList, which replaces or appends rows depending on the page.
 * Tapping a row opens it through the login service, and tapping its sponsor view opens the group's
 * topic page.
 */
package com.dorlenia.active.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.ActiveAdapter;
import com.dorlenia.active.contract.ActiveListContract;
import com.dorlenia.active.presenter.ActiveListPresenter;
import com.dorlenia.basebean.resp.RespActiveList;
import com.dorlenia.common.base.BaseRefreshFragment;
import com.dorlenia.common.service.ILoginService;

import java.util.List;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/active/ActiveListFragment")
public class ActiveListFragment extends BaseRefreshFragment<ActiveListContract.IView, ActiveListPresenter>
        implements ActiveListContract.IView {

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Autowired(name = "key_active_type")
    public String activeType = "";

    @Override
    public boolean isDecorationEnabled() {
        return true;
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        addThemedDecoration(lightMode);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // initListener uses this adapter right away, so createAdapter must have run before it.
        activeAdapter = new ActiveAdapter();
        return activeAdapter;
    }

    @Override
    public void showActiveList(List<RespActiveList> list) {
        // Page 1 is a fresh load: the rows are replaced and the refresh is finished. A later page
        // is appended and the load-more is finished.
        if (getPage() == 1) {
            activeAdapter.setList(list);
            finishRefresh(true);
        } else {
            activeAdapter.addData(list);
            finishLoadMore(true);
        }
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the load, so showActiveList can tell this reply
                // apart from a refresh, which sets page 1.
                nextPage();
                getPresenter().loadActiveList();
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {

        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setPage(1);
                getPresenter().loadActiveList();
            }
        };
    }

    @Override
    public ActiveListPresenter createPresenter() {
        return new ActiveListPresenter();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }


    public ActiveAdapter activeAdapter;

    public ILoginService loginService;

    @Override
    public void initListener() {
        super.initListener();
        activeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RespActiveList bean = (RespActiveList) adapter.getData().get(position);
                // The login service is looked up on the first tap and reused for later taps.
                if (loginService == null) {
                    loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                }
                // The row's type and id are passed on with the activity for navigation.
                loginService.goActiveNavigation(activity, bean.getType(), bean.getId());
            }
        });

        //增加活动头内部点击的小组id
        activeAdapter.addChildClickViewIds(R.id.active_sponsor_tv);
        // Child clicks fire only for views registered with addChildClickViewIds, here the sponsor
        // view. They open the topic of that row's group_id.
        activeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RespActiveList bean = (RespActiveList) adapter.getData().get(position);
                ARouter.getInstance().build("/topic/TopicDetailsActivity").withString("key_shop_topic_id", bean.getGroup_id()).navigation();
            }
        });
    }


    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onLazyInit() {
        // loadActiveList takes no arguments, so the type has to reach the presenter before the
        // first load.
        getPresenter().setActiveId(activeType);
        getPresenter().loadActiveList();

    }
}
