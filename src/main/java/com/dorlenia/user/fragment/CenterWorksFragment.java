/*
 * Shows a user's works in a two-column staggered grid with load-more. For personType 1, pending
 * works page in first. Once a pending response reports no more, paging switches to regular works
 * from page 1, appended below the pending ones. Other users page regular works directly. The
 * presenter calls back showPendingWorks, showUserWorks and showWorksLoadFailed, which share
 * pageNum, pendingPageNum and hasMore with the load-more listener. Event id 85 restarts both
 * sequences.
 */
package com.dorlenia.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespPendingWorks;
import com.dorlenia.basebean.resp.RespUserWorkList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.UserWorksAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.CollectionUtils;
import holder.Holder;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * <pre>
 *      des   : 作品
 * </pre>
 */
@Route(path = "/user/CenterWorksFragment")
public class CenterWorksFragment extends BaseBindingFragment<LayoutBaseRefreshBinding, CenterWorksContacts.ViewI, CenterWorksPresenter> implements CenterWorksContacts.ViewI {

    public UserWorksAdapter worksAdapter;
    public Map<String, Object> requestParams;
    /**
     * Page of regular works. Load-more advances it before the request, and a failed load steps it
     * back.
     */
    public int pageNum = 1;
    /**
     * Page of pending works, used only when personType is 1.
     */
    public int pendingPageNum = 1;
    /**
     * Holds isMore from the last pending response. It is only consulted when personType is 1.
     */
    public boolean hasMore = true;
    /**
     * Resolved through the router on the first tap of a status-1 item, then reused.
     */
    public ILoginService loginService;
    /**
     * True while the list is dragging or settling, so item taps are ignored mid-scroll.
     */
    public boolean scrolling = false;


    @Autowired(name = "key_person_uid")
    public String personUid;

    /**
     * 1 自己
     * 其他 他人
     */
    @Autowired(name = "key_person_type")
    public int personType;

    @Override
    public CenterWorksPresenter createPresenter() {
        return new CenterWorksPresenter();
    }

    @Override
    public LayoutBaseRefreshBinding createBinding(LayoutInflater inflater) {
        return LayoutBaseRefreshBinding.inflate(inflater);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // The regular list is not requested here for personType 1; showPendingWorks asks for it
        // once pending works run out.
        if (personType == 1) {
            pendingPageNum = 1;
            getPresenter().loadPendingWorks(pendingPageNum);
        } else {
            pageNum = 1;
            buildRequestParams();
            getPresenter().loadUserWorks(requestParams);
        }
    }

    /**
     * Reuses one map and overwrites its four keys, so it must run after pageNum changes for the
     * request to carry the new page.
     */
    public final void buildRequestParams() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", 10);
        requestParams.put("uid", personUid);
        requestParams.put("type", personType);
    }

    @Override
    public void initListener() {
        super.initListener();
        worksAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (scrolling) {
                    return;
                }

                // Drops taps whose position no longer fits the adapter data, including taps on an
                // empty list.
                if (!CollectionUtils.isNotEmpty(worksAdapter.getData()) || position >= worksAdapter.getData().size() || position < 0) {
                    return;
                }

                // View type 0 opens the draft list instead of a work.
                int viewType = worksAdapter.getItemViewType(position);
                if (viewType == 0) {
                    ARouter.getInstance().build("/user/UserDraftActivity").navigation();
                } else {
                    RespUserWorkList dataBean = worksAdapter.getData().get(position);
                    // Status-1 items open through the login service with the type as text. For
                    // other statuses the type picks the screen: 1 or 2 open the recommend video, 3
                    // or 4 the work detail video, 6 the article. Any other type does nothing.
                    if (dataBean.getStatus() == 1) {
                        int type = dataBean.getType();
                        if (loginService == null) {
                            loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation(activity);
                        }
                        loginService.goContentNavigation(activity, "0", String.valueOf(type), dataBean.getContent_id());
                    } else {
                        if (dataBean.getType() == 2 || dataBean.getType() == 1) {
                            ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_eid", dataBean.getId()).navigation();
                        } else if (dataBean.getType() == 4 || dataBean.getType() == 3) {
                            ARouter.getInstance().build("/home/WorkDetailVideoActivity").withString("key_content_eid", dataBean.getId()).navigation();
                        } else if (dataBean.getType() == 6) {
                            ARouter.getInstance().build("/home/WorkDetailArticleActivity").withString("key_content_eid", dataBean.getId()).navigation();
                        }
                    }
                }
            }
        });

        //加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                //如果是作品页 并且有更多的悬浮作品 则先走悬浮作品 否则走正常作品
                if (personType == 1 && hasMore) {
                    // Advanced before the request; showWorksLoadFailed rolls it back if the load
                    // fails.
                    pendingPageNum++;
                    getPresenter().loadPendingWorks(pendingPageNum);
                } else {
                    pageNum++;
                    buildRequestParams();
                    getPresenter().loadUserWorks(requestParams);
                }
            }
        });


        binding.rvBaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle counts as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                } else {
                    scrolling = true;
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        binding.smartRefreshLayout.setEnableOverScrollBounce(false);
        binding.rvBaseList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        worksAdapter = new UserWorksAdapter();
        binding.rvBaseList.setAdapter(worksAdapter);
        binding.rvBaseList.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_8), 0);
        // The empty-view text depends on personType, so the field must already be injected by this
        // point.
        showEmptyView();
    }

    public final void showEmptyView() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.my_layout_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty_desc_m);
        if (personType != 1) {
            textView.setText(ResourceUtils.getString(R.string.this_user_has_not_publish));
        } else {
            textView.setText(ResourceUtils.getString(R.string.you_havent_published_your_work_yet));
        }
        worksAdapter.setUseEmpty(true);
        worksAdapter.setEmptyView(emptyView);
    }


    /**
     * 仅在非首页时更新加载状态
     */
    public void finishLoadMore() {
        // Either counter above 1 counts as past the first page. For example, pendingPageNum 1 and
        // pageNum 2 still finish the load-more as failed.
        if (pendingPageNum != 1 || pageNum != 1) {
            binding.smartRefreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void showUserWorks(List<RespUserWorkList> worksList) {
        // An empty page, which the presenter also sends for a null one, ends the load-more without
        // success.
        binding.smartRefreshLayout.finishLoadMore(worksList.size() != 0);
        // For personType 1, regular page 1 replaces the list only when both counters are 1 and the
        // last pending page was empty, that is, when no pending items are shown. Otherwise it is
        // appended: if pending page 1 held 3 items with isMore false, regular page 1 goes below
        // them.
        if (personType == 1) {
            if (pageNum == 1 && pendingPageNum == 1 && getPresenter().isNoMoreData()) {
                worksAdapter.setList(worksList);
            } else {
                worksAdapter.addData(worksList);
            }
        } else {
            if (pageNum == 1) {
                worksAdapter.setList(worksList);
            } else {
                worksAdapter.addData(worksList);
            }
        }

        // An empty page past the first also marks the load-more as finished without success.
        if (worksList.size() <= 0) {
            finishLoadMore();
        }

    }

    /**
     * Ends the failed load-more and steps back the page it advanced, so the next one asks for it
     * again.
     */
    @Override
    public void showWorksLoadFailed() {
        finishLoadMore();
        // Takes the same branch test as onLoadMore, so the counter that was advanced is the one
        // rolled back. Neither counter goes below 1.
        if (personType == 1 && hasMore) {
            if (pendingPageNum > 1) {
                pendingPageNum--;
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showPendingWorks(RespPendingWorks data) {
        // A null list leaves the adapter untouched, but hasMore is still updated below.
        if (data.getList() != null) {
            if (pendingPageNum == 1) {
                worksAdapter.setList(data.getList());
            } else {
                worksAdapter.addData(data.getList());
            }
        }

        hasMore = data.isMore();
        /**
         * 没有更多了 走正常显示
         */
        if (!hasMore) {
            // Switches to regular works from their first page. The params are rebuilt so the
            // request carries page 1.
            pageNum = 1;
            buildRequestParams();
            getPresenter().loadUserWorks(requestParams);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder event) {
        // An event with id 85 resets both counters and reloads from the first page.
        if (event.getEventId() == 85) {
            pendingPageNum = 1;
            pageNum = 1;
            onLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached references with the view. The next load rebuilds requestParams through
        // buildRequestParams.
        if (loginService != null) {
            loginService = null;
        }
        if (requestParams != null) {
            requestParams.clear();
            requestParams = null;
        }
    }
}
