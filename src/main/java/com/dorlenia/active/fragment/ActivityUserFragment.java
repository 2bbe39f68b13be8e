/*
 * Lists the people taking part in a topic activity in a four-column grid, in one of two modes
 * picked by the injected userType. Type 1 asks the presenter once for the apply list and hides the
 * horizontal type list. Type 2 enables load-more and fetches applicants page by page, with the
 * presenter holding the page counter. The presenter answers through showApplyList, appendApplyList
 * or showApplyEmpty, which all write to the adapter created in initView; initListener also needs
 * that adapter to exist. Tapping a cell opens that user's home page, and tapping its submission
 * label opens the submitted content.
 */
package com.dorlenia.active.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.ActivityUserAdapter;
import com.dorlenia.active.contract.ActivityUserContract;
import com.dorlenia.active.databinding.FragmentApplyUserBinding;
import com.dorlenia.active.presenter.ActivityUserPresenter;
import com.dorlenia.basebean.resp.RespAllApplyList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.service.ILoginService;

import java.util.List;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 活动参与人/类型
 */
@Route(path = "/active/ActivityUserFragment")
public class ActivityUserFragment extends BaseBindingFragment<FragmentApplyUserBinding, ActivityUserContract.IView,
        ActivityUserPresenter> implements ActivityUserContract.IView {

    /**
     * Mode selector: 1 is the single apply list and 2 the paged applicant list. Any other value,
     * such as 0 from a missing argument, shows the type list and loads nothing.
     */
    @Autowired(name = "key_activity_user_type")
    public int userType;

    /**
     * Parsed with Integer.parseInt before every request, so it must hold a decimal integer; an
     * empty value skips loading altogether.
     */
    @Autowired(name = "topic_detail_id")
    public String topicDetailId;

    public ActivityUserAdapter adapter;

    /**
     * Fetched from ARouter on the first qualifying child click and reused after that.
     */
    public ILoginService loginService;

    @Override
    public ActivityUserPresenter createPresenter() {
        return new ActivityUserPresenter();
    }

    @Override
    public FragmentApplyUserBinding createBinding(LayoutInflater inflater) {
        return FragmentApplyUserBinding.inflate(inflater);
    }

    @Override
    public void showApplyEmpty() {
        // Load-more is turned off first, so an empty result cannot trigger further page requests.
        binding.baseRefresh.smartRefreshLayout.setEnableLoadMore(false);
        View emptyView = View.inflate(activity, R.layout.layout_common_empty, null);

        TextView emptyTitleTv = emptyView.findViewById(R.id.tv_empty_title);
        emptyTitleTv.setText(ResourceUtils.getString(R.string.active_no_people_apply));

        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showApplyList(List<RespAllApplyList> applyList) {
        // setList replaces the adapter's data, while appendApplyList below adds later pages to the
        // end.
        adapter.setList(applyList);
    }

    @Override
    public void appendApplyList(List<RespAllApplyList> applyList) {
        adapter.addData(applyList);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.baseRefresh.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed at once rather than when data arrives. The presenter's page
                // then goes up by one, for example from 1 to 2, before applicants for that page
                // are requested.
                binding.baseRefresh.smartRefreshLayout.finishLoadMore();
                getPresenter().setPage(getPresenter().getPage() + 1);
                getPresenter().loadApplyUser(Integer.parseInt(topicDetailId));
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RespAllApplyList listUp = (RespAllApplyList) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/user/UserHomeActivity")
                        .withInt("key_follow_source", 1)
                        .withString("key_person_uid", listUp.getUid())
                        .navigation();
            }
        });

        // Child clicks fire only for views registered here.
        adapter.addChildClickViewIds(R.id.tv_submit_desc);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only submit type 1 leads anywhere; any other value makes the tap do nothing.
                int submit = ActivityUserFragment.this.adapter.getData().get(position).getSubmit_type();
                if (submit == 1) {
                    if (loginService == null) {
                        loginService = (ILoginService) ARouter.getInstance()
                                .build("/login/StartActivityUtilsImpl")
                                .navigation();
                    }
                    // Passes the row's master type, content type and cid so the login service can
                    // route to that content.
                    loginService.goContentNavigation(activity,
                            ActivityUserFragment.this.adapter.getData().get(position).getMaster_type(),
                            ActivityUserFragment.this.adapter.getData().get(position).getContent_type(),
                            ActivityUserFragment.this.adapter.getData().get(position).getCid());
                }

            }

        });
    }

    @Override
    public void initView(View view) {

        // Pull-to-refresh is off in both modes; only load-more is ever enabled, and only for type
        // 2.
        binding.baseRefresh.smartRefreshLayout.setEnableRefresh(false);

        binding.baseRefresh.rvBaseList.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new ActivityUserAdapter();
        binding.baseRefresh.rvBaseList.setAdapter(adapter);

        binding.rvUserTypeList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        if (userType == 1) {
            binding.rvUserTypeList.setVisibility(View.GONE);
        } else {
            binding.rvUserTypeList.setVisibility(View.VISIBLE);
        }
        // Hands userType to the adapter as its display mode.
        adapter.setDisplayMode(userType);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {

        // Without a topic id neither mode can build its request, so nothing loads.
        if (TextUtils.isEmpty(topicDetailId)) {
            return;
        }
        if (userType == 1) {
            getPresenter().loadApplyList(Integer.parseInt(topicDetailId));
            binding.baseRefresh.smartRefreshLayout.setEnableLoadMore(false);
        } else if (userType == 2) {
            binding.baseRefresh.smartRefreshLayout.setEnableLoadMore(true);
            getPresenter().loadApplyUser(Integer.parseInt(topicDetailId));
        }
    }

}
