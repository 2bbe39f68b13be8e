/*
 * Shows a combined search result page with three sections (users, circles and works), each filled
 * from one presenter call per page. onLazyInit and pull-to-refresh request page 1, load-more
 * raises page first, and the presenter answers through showMulSearch or onRequestFailed, which
 * rolls page back. Users and circles change only on a refresh, while works are replaced on a
 * refresh and appended on load-more into a two-column grid. Follow and join taps go to the
 * presenter, which calls updateUserFollow or updateCircleFollow with the row position.
 * initListener uses workAdapter, so initView must have created it first.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.search.adapter.SearchCircleAdapter;
import app.search.adapter.SearchUserAdapter;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentSearchComprehensiveBinding;
import cn.talletia.home.search.adapter.SearchWorksAdapter;
import cn.talletia.home.search.contract.SearchComprehensiveContracts;
import cn.talletia.home.search.presenter.SearchComprehensivePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.basebean.resp.RespSearchCircle;
import com.dorlenia.basebean.resp.RespSearchContentList;
import com.dorlenia.basebean.resp.RespSearchUserList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ILoginService;

import refresh.RefreshLayout;

import resource.ResourceUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @文件描述：综合搜索结果
 */
public class SearchComprehensiveFragment extends BaseBindingFragment<HomeFragmentSearchComprehensiveBinding, SearchComprehensiveContracts.IView, SearchComprehensivePresenter> implements SearchComprehensiveContracts.IView, View.OnClickListener {
    /**
     * Empty-state view taken from the binding in initView; its visibility also serves as the flag
     * that stops showEmpty from running twice.
     */
    public LayoutCommonEmptyBinding emptyLayoutBinding;
    /**
     * One-based page of the works list: reset to 1 on refresh, raised on load-more and lowered on
     * failure, so a failed load-more retries the same page.
     */
    public int page = 1;
    public int pageSize = 10;
    public String keyword = "";
    public SearchCircleAdapter circleAdapter;
    public SearchUserAdapter userAdapter;
    public SearchWorksAdapter workAdapter;

    /**
     * Stores the keyword under the same argument key that onCreate reads and updateKeyword
     * rewrites.
     */
    public static SearchComprehensiveFragment newInstance(String keyword) {
        SearchComprehensiveFragment f = new SearchComprehensiveFragment();
        Bundle args = new Bundle();
        args.putString("key_home_search_result", keyword);
        f.setArguments(args);
        return f;
    }

    @Override
    public SearchComprehensivePresenter createPresenter() {
        return new SearchComprehensivePresenter();
    }

    /**
     * A refresh forces page 1; otherwise the current page is sent, which the load-more listener
     * has already raised.
     */
    public void requestSearch(boolean isRefresh, String keyword) {
        if (isRefresh) page = 1;
        getPresenter().searchComprehensive(isRefresh, keyword, page, pageSize);
    }

    @Override
    public HomeFragmentSearchComprehensiveBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentSearchComprehensiveBinding.inflate(inflater);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //更新关键词
    public void updateKeyword(String keyword) {
        // Writing the arguments as well means a recreated fragment reads the new keyword in
        // onCreate; no request is sent here, so the caller must call requestSearch.
        setKeyword(keyword);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("key_home_search_result", keyword);

        }
    }

    @Override
    public void showMulSearch(boolean isRefresh, RespMulSearch result) {
        // Failure text and the empty view are hidden first, so showEmpty below can show the empty
        // view again with freshly computed padding.
        binding.failTv.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        emptyLayoutBinding.getRoot().setVisibility(View.GONE);
        // Users and circles are read only from a refresh response; load-more pages only touch the
        // works section.
        if (isRefresh) {
            if (result.getUser_list() != null) {
                if (result.getUser_list().getList() != null) {
                    if (result.getUser_list().getList().size() > 0) {
                        binding.llUser.setVisibility(View.VISIBLE);
                        binding.tvUserNum.setText(ResourceUtils.getString(R.string.search_look_all, result.getUser_list().getCount()));

                        userAdapter.updateUsers(isRefresh, result.getUser_list().getList());
                        // The listener captures this result, so a tapped position indexes the user
                        // list from this refresh response.
                        userAdapter.setmOnUserFollowListener(new SearchUserAdapter.FollowListener() {
                            @Override
                            public void onFollow(int position) {
                                RespSearchUserList resp = result.getUser_list().getList().get(position);
                                getPresenter().followUser(resp.getUid(), resp.getIs_fan(), position);
                            }
                        });
                    } else {
                        binding.llUser.setVisibility(View.GONE);
                    }
                } else {
                    binding.llUser.setVisibility(View.GONE);
                }
            } else {
                binding.llUser.setVisibility(View.GONE);
            }

            if (result.getGroup_list() != null) {
                if (result.getGroup_list().getList() != null) {
                    if (result.getGroup_list().getList().size() > 0) {
                        binding.llCircle.setVisibility(View.VISIBLE);
                        binding.llCircleInto.setVisibility(View.VISIBLE);
                        binding.tvCircleNum.setText(ResourceUtils.getString(R.string.search_look_all, result.getGroup_list().getCount()));

                        circleAdapter.updateCircles(isRefresh, result.getGroup_list().getList());
                        circleAdapter.setAttentionListener(new SearchCircleAdapter.AttentionListener() {
                            @Override
                            public void onAttention(int position) {
                                RespSearchCircle resp = result.getGroup_list().getList().get(position);
                                // The circle id arrives as a string and is parsed to int before
                                // being sent with the current membership flag and the row
                                // position.
                                getPresenter().joinCircle(resp.getIsMember(), Integer.parseInt(resp.getId()), position);
                            }
                        });
                    } else {
                        binding.llCircle.setVisibility(View.GONE);
                    }
                } else {
                    binding.llCircle.setVisibility(View.GONE);
                }
            } else {
                binding.llCircle.setVisibility(View.GONE);
            }

        }
        if (result.getContent_list() != null) {
            if (result.getContent_list().getList() != null) {
                if (result.getContent_list().getList().size() > 0) {
                    binding.llWork.setVisibility(View.VISIBLE);
                    binding.llWorkInto.setVisibility(View.VISIBLE);
                    binding.tvWorkNum.setText(ResourceUtils.getString(R.string.search_look_all, result.getContent_list().getCount()));
                    // Example: a refresh with 10 works replaces the grid, and a load-more with 10
                    // more appends them to give 20; an empty load-more page leaves the section as
                    // it was.
                    if (isRefresh) {
                        workAdapter.setList(result.getContent_list().getList());
                    } else {
                        workAdapter.addData(result.getContent_list().getList());
                    }
                } else {
                    if (isRefresh) {
                        binding.llWork.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.llWork.setVisibility(View.GONE);
            }
        } else {
            binding.llWork.setVisibility(View.GONE);
        }
        // Only circles and works decide the empty state: a response with 3 users but no circles or
        // works still swaps the scroll view for the empty view.
        if ((result.getGroup_list() == null || result.getGroup_list().getCount() == 0)
                && (result.getContent_list() == null || result.getContent_list().getCount() == 0)) {
            showEmpty();
        }


    }

    @Override
    public void updateUserFollow(boolean isSuccess, int position) {
        // The follow toggle applies only when the presenter reports the request as a success.
        if (isSuccess)
            userAdapter.toggleFollow(position);
    }

    @Override
    public void updateCircleFollow(int position) {
        // No success flag is passed here; the presenter decides when to call this.
        circleAdapter.toggleMember(position);
    }

    @Override
    public void onRequestFailed(BaseResponse response) {
        // Example: load-more raised page from 2 to 3 and failed, so page goes back to 2 and the
        // next load-more asks for 3 again. The scroll view stays visible under the failure text.
        hideLoading();
        if (page > 1) page--;
        binding.failTv.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        // The GONE check makes repeated calls do nothing until showMulSearch hides the empty view
        // again.
        if (emptyLayoutBinding.getRoot().getVisibility() == View.GONE) {
            binding.scrollView.setVisibility(View.GONE);
            emptyLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            int systemBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // Top padding places the empty text: with a 2400 px screen, 463 dp taken as 926 px and
            // a 50 px status bar, the padding is 1632 - 926 - 50 = 656 px.
            int height = (int) (DeviceUtils2.getScreenHeight() * 0.68) - DeviceUtils2.dpToPx(463.0f) - systemBarHeight;
            emptyLayoutBinding.getRoot().setPadding(0, height, 0, 0);
            emptyLayoutBinding.tvEmptyTitle.setText(ResourceUtils.getString(R.string.search_not));
        }
    }

    @Override
    public void onClick(View v) {
        // Each header row switches the parent's tab, 1 for works, 2 for users and 3 for circles;
        // the cast needs the parent to be a ContentSearchFragment.
        if (v.getId() == R.id.ll_work_into) {
                ((ContentSearchFragment) getParentFragment()).selectTab(1);
        } else if (v.getId() == R.id.ll_user_into) {
            ((ContentSearchFragment)getParentFragment()).selectTab(2);
        } else if (v.getId() == R.id.ll_circle_into) {
            ((ContentSearchFragment) getParentFragment()).selectTab(3);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist the keyword is overwritten from them, and becomes null if the key
        // is absent.
        if (getArguments() != null) {
            keyword = getArguments().getString("key_home_search_result");
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The login service is looked up through the router on each tap and opens the
                // tapped item by its master type, type and id.
                ILoginService iLoginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                RespSearchContentList resp = (RespSearchContentList) adapter.getData().get(position);
                iLoginService.goContentNavigation(activity, resp.getMaster_type(), resp.getType(), resp.getId());
            }
        });
        binding.martRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestSearch(true, keyword);
                binding.martRefreshLayout.finishLoadMore();
                binding.martRefreshLayout.finishRefresh();
            }
        });
        binding.martRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request so requestSearch sends the next page;
                // onRequestFailed lowers it if the request fails.
                page++;
                requestSearch(false, keyword);
                binding.martRefreshLayout.finishLoadMore();
                binding.martRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initView(View view) {
        // The empty view and all three adapters are created here, and initListener and
        // showMulSearch depend on them.
        emptyLayoutBinding = binding.emptyLayout;
        binding.llWorkInto.setOnClickListener(this);
        binding.llUserInto.setOnClickListener(this);
        binding.llCircleInto.setOnClickListener(this);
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
        binding.userRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.userRec.setAdapter(userAdapter);

        circleAdapter = new SearchCircleAdapter(getActivity(), new SearchCircleAdapter.CircleClickListener() {
            @Override
            public void onCircleClick(RespSearchCircle resp) {
                // A group_attr_auth of 0 blocks opening the circle and shows a toast instead.
                if (resp.getGroup_attr_auth() == 0) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_permission_to_view));
                } else {
                    ARouter.getInstance().build("/topic/TopicDetailsActivity")
                            .withString("key_shop_topic_id", resp.getId())
                            .navigation();
                }
            }
        });


        binding.circleRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.circleRec.setAdapter(circleAdapter);


        workAdapter = new SearchWorksAdapter();
        // Works use two vertical staggered columns, while users and circles use plain vertical
        // lists.
        binding.workRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.workRec.setAdapter(workAdapter);
    }

    @Override
    public void onLazyInit() {
        // The first data load starts here with page 1 and the keyword read in onCreate.
        page = 1;
        requestSearch(true, keyword);
    }
}
