/*
 * Shows a person's liked content in a two-column staggered grid, loaded ten items per page.
 * initView builds the adapter and the extra CommonPresenter and looks up the login service.
 * onLazyInit asks MyLikePresenter for page one, and the presenter hands results back through
 * showLikedContents. The refresh and load-more listeners change the shared page counter before
 * they reload. A tap on an item opens that content, and a tap on the praise button toggles the
 * like; both are ignored while the grid is scrolling.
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
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyLikeAdapter;
import com.dorlenia.user.contract.MyLikeContract;
import com.dorlenia.user.presenter.MyLikePresenter;

import java.util.List;

import app.presenter2.PraiseCallback;

import resource.ResourceUtils;

import app.support.CollectionUtils;

import refresh.RefreshLayout;

import click.DebouncedItemClickListener;

@Route(path = "/user/LikeContentFragment")
public class LikeContentFragment extends BaseBindingFragment<LayoutBaseRefreshBinding, MyLikeContract.IView, MyLikePresenter>
        implements MyLikeContract.IView, CommonContracts.IView {
    /**
     * Looked up through ARouter at the end of initView and cleared in onDestroyView. Item taps
     * rely on it being set.
     */
    public ILoginService loginService;
    @Autowired(name = "key_from_type")
    public int fromType = 1;
    @Autowired(name = "key_person_uid")
    public String personUid;
    @Autowired(name = "key_content_praise_flag")
    public int contentPraiseFlag;
    /**
     * Page number starting at 1. Refresh resets it to 1 and load-more increments it before the
     * request, and showLikedContents reads it to choose between replacing and appending.
     */
    public int page = 1;
    public final int pageSize = 10;
    public MyLikeAdapter adapter;
    public CommonPresenter commonPresenter;

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public MyLikePresenter createPresenter() {
        return new MyLikePresenter();
    }

    @Override
    public LayoutBaseRefreshBinding createBinding(LayoutInflater inflater) {
        return LayoutBaseRefreshBinding.inflate(inflater);
    }

    @Override
    public void onLazyInit() {
        getPresenter().loadLikedContents(page, pageSize, personUid);
    }

    @Override
    public void showLikedContents(List<RespUserContent> contents) {
        // A page shorter than pageSize counts as the last one. For example, 7 items turns
        // load-more off, while exactly 10 leaves it on, so one more request follows that may come
        // back empty.
        if (contents.size() < pageSize) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true);
        }
        // Page 1, from the first load or a refresh, replaces the whole list; later pages are
        // appended.
        if (page == 1) {
            adapter.setList(contents);
        } else {
            adapter.addData(contents);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginService != null) {
            loginService = null;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Keeps the scrolling flag current so that taps arriving mid-scroll are dropped by both
        // click handlers.
        binding.rvBaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                } else {
                    scrolling = true;
                }
            }
        });

        adapter.addChildClickViewIds(R.id.my_priase);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(scrolling){
                return;
            }
            // Checks the position against the current data before indexing, so a stale position
            // cannot read past the list.
            if (CollectionUtils.isNotEmpty(adapter.getData()) && position < adapter.getData().size() && position >= 0) {
                RespUserContent item = adapter.getData().get(position);
                if(view.getId() == R.id.my_priase){
                    if (contentPraiseFlag == 1) {
                        // Sends 1 if the item is currently praised and 0 otherwise. In the
                        // callback, praiseState 0 means the item is now praised. For example, with
                        // is_praise 0 and praise_num "5", a callback reporting 0 sets is_praise to
                        // 1 and praise_num to "6".
                        commonPresenter.praiseContentListener(item.getIs_praise() != 1 ? 0 : 1, item.getContent_id(), new PraiseCallback() {
                            @Override
                            public void onPraised(int praiseState, String message) {
                                // praise_num is stored as a string, so it is parsed, shifted by
                                // one and written back as text.
                                item.setIs_praise(praiseState == 0 ? 1 : 0);
                                //刷新当前item
                                if (praiseState == 0) {
                                    //点赞成功加1
                                    item.setPraise_num(String.valueOf(Integer.parseInt(item.getPraise_num()) + 1));
                                } else {
                                    //取消点赞
                                    item.setPraise_num(String.valueOf(Integer.parseInt(item.getPraise_num()) -1));
                                }
                                // Puts the changed item back at the same position, which redraws
                                // only that cell.
                                adapter.setData(position, item);
                            }
                        });
                    }
                }
            }

        });

        binding.smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes both indicators right away, before the reload finishes, so neither
                // spinner stays open.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                page = 1;
                getPresenter().loadLikedContents(page, pageSize, personUid);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The pre-increment advances the shared counter first; after the first load, the
                // first load-more asks for page 2.
                getPresenter().loadLikedContents(++page, pageSize, personUid);
            }
        });
    }

    public boolean scrolling = false;

    /**
     * The debounced wrapper filters out rapid repeat taps. Its adapter parameter hides the field
     * of the same name, so the item is cast from the generic data.
     */
    public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if(scrolling){
                return;
            }
            if (CollectionUtils.isNotEmpty(adapter.getData()) && position < adapter.getData().size() && position >= 0) {
                RespUserContent item = (RespUserContent) adapter.getData().get(position);
                // Depends on loginService, which is assigned at the end of initView.
                loginService.goContentNavigation(activity, item.getMaster_type(), item.getType(), item.getContent_id());
            }
        }
    });

    @Override
    public void initView(View root) {
        commonPresenter = new CommonPresenter();
        // Connects the second presenter to this view; the praise toggle relies on it.
        initPresenter(commonPresenter, this);

        binding.rvBaseList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data; the first list arrives through showLikedContents.
        adapter = new MyLikeAdapter(null);
        binding.rvBaseList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.my_layout_like_empty);

        binding.rvBaseList.setPadding(0, 0, ResourceUtils.getDimension(R.dimen.dp_8), 0);
        // The empty layout is read only after setEmptyView, and the text choice depends on
        // contentPraiseFlag already having been injected.
        if (adapter.getEmptyLayout() != null) {
            TextView textView = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
            if (contentPraiseFlag != 1) {
                textView.setText(ResourceUtils.getString(R.string.he_hasnt_liked_the_content_yet));
            }
        }
        if (fromType == 6) {
            binding.smartRefreshLayout.setEnableRefresh(false);
        } else {
            binding.smartRefreshLayout.setEnableRefresh(true);
        }

        // Resolves the login service by its route path and casts it to ILoginService.
        loginService = (ILoginService)
                ARouter.getInstance()
                        .build("/login/StartActivityUtilsImpl")
                        .navigation(activity);
    }
}
