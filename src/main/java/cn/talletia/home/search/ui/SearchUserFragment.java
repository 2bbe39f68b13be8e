/*
 * Lists users who match a keyword, with pull-to-refresh and paged load-more of 15 per page.
 * onLazyInit and the refresh listener ask the presenter for page 1, and load-more asks for the
 * next page, always passing the fixed value 2 to searchUsers. The presenter answers through
 * showSearchUsers, updateUserFollow or onRequestFailed. A refresh replaces the list or shows the
 * empty view, while a load-more appends its users and ends further loading once a page comes back
 * short.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.adapter.SearchUserAdapter;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentSearchUserBinding;
import cn.talletia.home.search.contract.SearchUserContracts;
import cn.talletia.home.search.presenter.SearchUserPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.basebean.resp.RespSearchUserList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.response.BaseResponse;

import refresh.RefreshLayout;

import resource.ResourceUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @文件描述：用户搜索结果
 */
public class SearchUserFragment extends BaseBindingFragment<HomeFragmentSearchUserBinding, SearchUserContracts.IView, SearchUserPresenter> implements SearchUserContracts.IView {
    public SearchUserAdapter userAdapter;
    public LayoutCommonEmptyBinding emptyLayoutBinding;
    /**
     * One-based page: reset to 1 on refresh, raised on load-more and lowered by onRequestFailed.
     */
    public int page = 1;
    /**
     * Also the threshold for detecting the last page in showSearchUsers.
     */
    public int pageSize = 15;
    public String keyword = "";

    public static SearchUserFragment newInstance(String keyword) {
        SearchUserFragment f = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putString("key_home_search_result", keyword);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onRequestFailed(BaseResponse response) {
        // A failure hides loading and steps back a load-more page. The list and empty view stay as
        // they were.
        if (page > 1) page--;
        hideLoading();
    }

    @Override
    public SearchUserPresenter createPresenter() {
        return new SearchUserPresenter();
    }


    public void requestSearch(boolean isRefresh, String keyword) {
        // A refresh forces page 1; otherwise the page already raised by load-more is sent.
        if (isRefresh) page = 1;
        getPresenter().searchUsers(isRefresh, keyword, 2, page, pageSize);
    }

    @Override
    public HomeFragmentSearchUserBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentSearchUserBinding.inflate(inflater);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //更新关键词
    public void updateKeyword(String keyword) {
        // Updating the arguments lets a recreated fragment pick up the new keyword in onCreate;
        // the caller must request a new search itself.
        setKeyword(keyword);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("key_home_search_result", keyword);

        }
    }

    @Override
    public void showSearchUsers(boolean isRefresh, RespMulSearch.RespSearchUser result) {
        // On a refresh, a null result or zero users shows the empty view; otherwise the list is
        // shown and the follow listener is bound to this result's list.
        if (isRefresh) {
            if (result == null) {
                showEmpty();
            } else {
                if (result.getList().size() == 0) {
                    //没数据，显示默认样式
                    showEmpty();
                } else {
                    binding.rec.setVisibility(View.VISIBLE);
                    emptyLayoutBinding.getRoot().setVisibility(View.GONE);
                    userAdapter.updateUsers(isRefresh, result.getList());
                    userAdapter.setmOnUserFollowListener(new SearchUserAdapter.FollowListener() {
                        @Override
                        public void onFollow(int position) {
                            RespSearchUserList resp = result.getList().get(position);
                            getPresenter().followUser(resp.getUid(), resp.getIs_fan(), position);
                        }
                    });
                }
            }

        } else {
            // Example: with pageSize 15, a load-more page of 7 users tells the refresh layout
            // there is no more data, and the 7 are still appended; a full page of 15 keeps
            // load-more open.
            if (result.getList().size() < pageSize) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            userAdapter.updateUsers(isRefresh, result.getList());
        }
    }

    @Override
    public void updateUserFollow(boolean isSuccess, int position) {
        // This toggles regardless of isSuccess, unlike the comprehensive view.
        userAdapter.toggleFollow(position);
    }

    public void showEmpty() {
        // The GONE check keeps repeated calls from recomputing the padding; the offset is screen
        // height times 0.68 minus 463 dp minus the status bar.
        if (emptyLayoutBinding.getRoot().getVisibility() == View.GONE) {
            binding.rec.setVisibility(View.GONE);
            emptyLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            int systemBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            int height = (int) (DeviceUtils2.getScreenHeight() * 0.68) - DeviceUtils2.dpToPx(463.0f) - systemBarHeight;
            emptyLayoutBinding.getRoot().setPadding(0, height, 0, 0);
            emptyLayoutBinding.tvEmptyTitle.setText(ResourceUtils.getString(R.string.search_not));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("key_home_search_result");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // These listeners call the presenter directly rather than through requestSearch, and close
        // their indicator before sending the request.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.smartRefreshLayout.finishRefresh();
                page = 1;
                getPresenter().searchUsers(true, keyword, 2, page, pageSize);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request so the next page is fetched; onRequestFailed
                // steps it back if the request fails.
                page++;
                binding.smartRefreshLayout.finishLoadMore();
                getPresenter().searchUsers(false, keyword, 2, page, pageSize);
            }
        });

    }

    @Override
    public void initView(View view) {
        // The empty view and adapter are set up here; showSearchUsers and showEmpty use both.
        emptyLayoutBinding = binding.emptyLayout;
        userAdapter = new SearchUserAdapter(getActivity(), new SearchUserAdapter.UserClickListener() {
            @Override
            public void onUserClick(RespSearchUserList resp) {
                ARouter.getInstance()
                        .build("/user/UserHomeActivity")
                        .withString("key_person_uid", String.valueOf(resp.getUid()))
                        .withInt("key_follow_source", 1)
                        .navigation();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rec.setLayoutManager(layoutManager);
        binding.rec.setAdapter(userAdapter);
    }

    @Override
    public void onLazyInit() {
        // The first load starts here with page 1 and the keyword read in onCreate.
        page = 1;
        requestSearch(true, keyword);
    }
}
